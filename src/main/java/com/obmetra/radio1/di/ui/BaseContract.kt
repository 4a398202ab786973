/*
 * Shared MVP contracts: a presenter receives its view through attachView and brackets its work
 * with subscribe and unSubscribe.
 */
package com.obmetra.radio1.di.ui

class BaseContract {

    interface Presenter<in T> {
        fun attachView(view: T)
        fun subscribe()
        fun unSubscribe()
    }

    interface View {
        fun showProgress(show: Boolean)
        fun showLoadErrorMessage(visible: Boolean)
        fun showEmptyView(visible: Boolean)
    }

}
