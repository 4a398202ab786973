/*
 * Base class for splash steps. Each subclass reports through isNextValid whether its step may be
 * left, and onSelected gets the hosting activity when the step is chosen.
 */
package com.obmetra.radio1.fragments.splashFragments

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

abstract class SplashBaseFragment : Fragment() {


    init {
        // Lets AppCompat load vector drawables from resources for fragments of every subclass.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

    }

    internal fun animate(from: Int, to: Int) {

    }

    internal abstract fun isNextValid(): Boolean


    abstract fun onSelected(fragmentActivity : FragmentActivity)


}
