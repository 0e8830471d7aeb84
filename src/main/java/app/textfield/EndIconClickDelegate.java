package app.textfield;

/**
 * End-icon delegate of a text field whose icon reacts to clicks (Material TextInputLayout's
 * dropdown end icon). Only the member ActionClickListener case 5 uses.
 */
public interface EndIconClickDelegate {
    /**
     * Called on each end-icon click; takes no arguments and returns nothing.
     */
    void onIconClicked();
}
