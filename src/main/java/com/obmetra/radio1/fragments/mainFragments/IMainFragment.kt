/*
 * Base type for fragments that accept refresh, filter and typing calls carrying a Filtration.
 */
package com.obmetra.radio1.fragments.mainFragments

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import com.obmetra.radio1.filteration.Filtration

abstract class IMainFragment : Fragment() {

    /**
     * The init block runs for every subclass instance and turns on a global flag for loading
     * vector drawables from resources.
     */
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    abstract fun refresh(filter: Filtration)
    abstract fun filter(filter: Filtration)
    abstract fun typing(filter: Filtration)

}
