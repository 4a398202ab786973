/*
 * Dagger module that supplies one FragmentActivity as both Context and Activity, plus a
 * RadioPresenter built on it.
 */
package com.obmetra.radio1.di.module

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.obmetra.radio1.di.ui.RadioPresenter

import dagger.Module
import dagger.Provides

@Module
class RadioModule(private val activity: FragmentActivity) {
    @Provides
    fun provideContext(): Context {
        // This cannot be null, because the activity itself serves as the context.
        return activity
    }

    @Provides
    fun provideActivity(): Activity {
        return activity
    }

    @Provides
    fun getRadioPresenter() = RadioPresenter(provideContext())


}
