/*
 * Base for the audio list fragments: it enables vector drawables from resources when created,
 * holds a title resource id (0 by default) and requires three query handlers.
 */
package com.obmetra.radio1.fragments.audioFragments

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment

import com.obmetra.radio1.filteration.Filtration

abstract class IAudioFragment : Fragment() {
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    var resTitle : Int = 0

    abstract fun refresh(filter: Filtration)

    abstract fun filter(filter: Filtration)

    abstract fun typing(filter: Filtration)
}
