/*
 * Replaces whatever fragment is in the given container with a new, tagged fragment and adds that
 * change to the back stack, so Back undoes it.
 */
package com.obmetra.radio1.helpers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class ActivityUtil {

    fun replaceFragmentToActivity(fragmentManager: FragmentManager , fragment : Fragment , frameId : Int , fragmentTag : String) {
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(frameId, fragment, fragmentTag).addToBackStack("")
        transaction.commit()
    }
}
