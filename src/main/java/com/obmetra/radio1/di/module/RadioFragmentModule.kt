/*
 * Dagger module exposing a fragment's context and activity, and building a RadioPresenter on that
 * context.
 */
package com.obmetra.radio1.di.module

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

import com.obmetra.radio1.di.ui.RadioPresenter

import dagger.Module
import dagger.Provides

@Module
class RadioFragmentModule(private val fragment: Fragment) {
    @Provides
    fun provideContext(): Context {
        // Throws NullPointerException while the fragment is detached.
        return fragment.context!!
    }

    @Provides
    fun provideActivity(): Activity {
        return fragment.activity!!
    }

    @Provides
    fun getRadioPresenter() = RadioPresenter(provideContext())

}
