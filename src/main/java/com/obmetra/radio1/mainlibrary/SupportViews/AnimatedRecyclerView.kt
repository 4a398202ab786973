/*
 * Both constructors run init, which fixes a vertical LinearLayoutManager and builds the row
 * animation once; notifyDataSetChanged only forwards to the current adapter and does nothing when
 * none is set.
 */
package com.obmetra.radio1.mainlibrary.SupportViews

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LayoutAnimationController
import android.view.animation.TranslateAnimation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A vertical list whose rows fade and slide in, one after another, when a layout animation is scheduled. */
class AnimatedRecyclerView : RecyclerView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // true makes the fade and the slide share one interpolator.
        val rowAnimation = AnimationSet(true)
        rowAnimation.addAnimation(AlphaAnimation(0f, 1f))
        // Each row starts half its own height below its place (0.5 relative to self on Y) and
        // moves up to 0 while its alpha goes from 0 to 1, both over the 300 ms below.
        rowAnimation.addAnimation(
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f
            )
        )
        rowAnimation.duration = 300
        // The delay is a fraction of the 300 ms duration, so each row starts 60 ms after the one
        // before it; the fifth row starts at 240 ms.
        layoutAnimation = LayoutAnimationController(rowAnimation, 0.2f)
    }

    fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }
}
