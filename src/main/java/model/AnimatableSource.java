package model;

import animation.Animation;

import java.util.List;

/** An animatable value made of keyframes (the role of Lottie's AnimatableValue). */
public interface AnimatableSource {
    Animation createAdapter();

    /**
     * Returns the keyframes; createAdapter builds the animation over them.
     */
    List getList();

    boolean isSingleCompleted();
}
