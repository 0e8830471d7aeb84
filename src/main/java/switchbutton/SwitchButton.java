package switchbutton;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.view.View;

/**
 * The animation state of com.suke.widget.SwitchButton that AnimatorUpdateHandler kind 2 drives;
 * the library keeps these fields private, so the copy's handler works on this view.
 */
public class SwitchButton extends View {
    /**
     * Public so the animator update handler can write them. beforeState and afterState are the
     * ends an animation runs between; viewState is the current one.
     */
    public int animateState;
    public SwitchColorState viewState = new SwitchColorState();
    public SwitchColorState beforeState = new SwitchColorState();
    public SwitchColorState afterState = new SwitchColorState();
    public float buttonMinX;
    public float buttonMaxX;
    public final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    public int uncheckColor;
    public int checkedColor;
    public float viewRadius;
    public int checkLineColor;

    public SwitchButton(Context context) {
        super(context);
    }
}
