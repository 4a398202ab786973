/*
 * Presenter for the history screen; it stores the view passed to attachView in a nullable field
 * that starts as null.
 */
package com.obmetra.radio1.di.ui

import android.content.Context

import com.obmetra.radio1.di.scope.PerActivity

import javax.inject.Inject

class HistoryPresenter @Inject constructor(@PerActivity val context: Context) : HistoryContract.Presenter {
    private var view: HistoryContract.View? = null
    override fun attachView(view: HistoryContract.View) {
        this.view = view
    }

    override fun subscribe() {

    }

    override fun unSubscribe() {
    }

    override fun loadHistory(query: String) {

    }
}
