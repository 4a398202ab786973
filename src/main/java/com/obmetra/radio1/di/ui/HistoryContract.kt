/*
 * History screen contract: the presenter loads by a query string and hands the view a History
 * list.
 */
package com.obmetra.radio1.di.ui

import com.obmetra.radio1.data.entities.History

class HistoryContract {
    interface View : BaseContract.View {
        fun onLoadHistoryOk(historyList: MutableList<History>)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun loadHistory(query: String)
    }
}
