// Small stand-in for com.github.florent37.viewanimator.ViewAnimator (not served here), written from the app's
// caller (SplashPermissionFragment): animate(views).alpha(...).thenAnimate(views).alpha(...).start(), played
// as real android.animation animators, one step after another (3000 ms each, the library's default).
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {
    private static final long DEFAULT_DURATION = 3000;

    private final List<AnimationBuilder> mSteps = new ArrayList<>();

    public static AnimationBuilder animate(View... views) {
        return new ViewAnimator().addStep(views);
    }

    AnimationBuilder addStep(View... views) {
        AnimationBuilder step = new AnimationBuilder(this, views);
        mSteps.add(step);
        return step;
    }

    public ViewAnimator start() {
        List<Animator> steps = new ArrayList<>();
        for (AnimationBuilder step : mSteps) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(step.getAnimators());
            set.setDuration(DEFAULT_DURATION);
            steps.add(set);
        }
        AnimatorSet all = new AnimatorSet();
        all.playSequentially(steps);
        all.start();
        return this;
    }
}
