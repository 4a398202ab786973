// Small stand-in for com.github.florent37.viewanimator.AnimationBuilder (not served here), written from the app's
// caller (SplashPermissionFragment): one step of a ViewAnimator chain.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private final ViewAnimator mViewAnimator;
    private final View[] mViews;
    private final List<Animator> mAnimators = new ArrayList<>();

    AnimationBuilder(ViewAnimator viewAnimator, View... views) {
        mViewAnimator = viewAnimator;
        mViews = views;
    }

    public AnimationBuilder alpha(float... alpha) {
        for (View view : mViews) {
            mAnimators.add(ObjectAnimator.ofFloat(view, View.ALPHA, alpha));
        }
        return this;
    }

    public AnimationBuilder thenAnimate(View... views) {
        return mViewAnimator.addStep(views);
    }

    public ViewAnimator start() {
        return mViewAnimator.start();
    }

    List<Animator> getAnimators() {
        return mAnimators;
    }
}
