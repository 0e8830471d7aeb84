package menu;

/** A menu handed to menu callbacks (the role of appcompat's MenuBuilder); no member is read through this type. */
public class MenuItemModel {
}
