/*
 * Forwards a submitted search query from MaterialSearchView to RxBus as a MessageEvent tagged
 * "Splash_Station_Query_Action_Tag"; null queries and text changes publish nothing. Returning
 * false lets the view go on with its default handling.
 */
package com.obmetra.radio1.activities

import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.obmetra.radio1.eventBus.MessageEvent
import com.obmetra.radio1.eventBus.RxBus

class SearchQueryListener internal constructor() : MaterialSearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        if (query != null) {
            RxBus.publish(MessageEvent("Splash_Station_Query_Action_Tag", query))
        }
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        return false
    }

}
