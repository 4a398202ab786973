/*
 * Dagger module exposing a fragment's context and activity, and building a HistoryPresenter on
 * that context.
 */
package com.obmetra.radio1.di.module

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

import com.obmetra.radio1.di.ui.HistoryPresenter

import dagger.Module
import dagger.Provides

@Module
class HistoryModule(private val fragment: Fragment) {
    @Provides
    fun provideContext(): Context {
        // Throws NullPointerException while the fragment is not attached.
        return fragment.context!!
    }

    @Provides
    fun provideActivity(): Activity {
        return fragment.activity!!
    }

    @Provides
    fun getHistoryPresenter() = HistoryPresenter(provideContext())
}
