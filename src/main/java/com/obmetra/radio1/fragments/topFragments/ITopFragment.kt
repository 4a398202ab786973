/*
 * A base for tabs that list top stations. It holds a title resource and the ranking to show, and
 * declares the three Filtration callbacks a host uses to reload or narrow the list.
 */
package com.obmetra.radio1.fragments.topFragments

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment

import com.obmetra.radio1.enums.StationsTopEnum
import com.obmetra.radio1.filteration.Filtration

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
 abstract   class ITopFragment : Fragment() {


    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    var resTitle:Int=0
    var stationsTopEnum: StationsTopEnum = StationsTopEnum.TopVote
    abstract fun refresh(filter: Filtration)
    abstract fun filter(filter: Filtration)
    abstract fun typing(filter: Filtration)
}
