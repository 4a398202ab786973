/*
 * Sheet that lists languages. It hands FilterSheetFragment its layout, its fragment tag and the
 * language-selection event action, and injects its presenter through a Dagger component built
 * around itself. It asks the presenter to load languages with an empty string, and on success sets
 * a new LanguagesRecyclerViewAdapter on the recycler.
 */
package com.obmetra.radio1.fragments.bottomSheetFragments

import com.obmetra.radio1.R
import com.obmetra.radio1.adapters.LanguagesRecyclerViewAdapter
import com.obmetra.radio1.data.entities.Languages
import com.obmetra.radio1.di.component.DaggerLanguagesComponent
import com.obmetra.radio1.di.module.RadioFragmentModule
import com.obmetra.radio1.eventBus.EventsActions

class LanguagesFragment : FilterSheetFragment(
    R.layout.languages_fragment_layout, "LanguagesFragment_Tag", EventsActions.Splash_Station_Language_Action_Tag
) {

    companion object {
        fun getNewInstance(): LanguagesFragment {
            return LanguagesFragment()
        }
    }

    override fun inject() {
        DaggerLanguagesComponent.builder().radioFragmentModule(RadioFragmentModule(this)).build().inject(this)
    }

    override fun load() {
        presenter.loadLanguages("")
    }

    override fun onLoadLanguagesOk(languagesList: MutableList<Languages>) {
        recyclerView.adapter = LanguagesRecyclerViewAdapter(requireContext(), languagesList)
    }
}
