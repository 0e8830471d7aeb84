package switchbutton;

/**
 * Drawing state of a switch button (SwitchButton.ViewState of com.github.zcweng:switch-button,
 * private there).
 */
public class SwitchColorState {
    public float buttonX;
    public int checkStateColor;
    public int checkedLineColor;
    public float radius;
}
