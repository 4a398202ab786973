/*
 * Sheet that lists tags, built on FilterSheetFragment with its own layout, fragment tag and the
 * tag-selection event action. It injects the presenter through a Dagger component and requests
 * tags with an empty string. On success it replaces the recycler's adapter with a
 * TagsRecyclerViewAdapter over the returned list.
 */
package com.obmetra.radio1.fragments.bottomSheetFragments

import com.obmetra.radio1.R
import com.obmetra.radio1.adapters.TagsRecyclerViewAdapter
import com.obmetra.radio1.data.entities.Tags
import com.obmetra.radio1.di.component.DaggerTagsComponent
import com.obmetra.radio1.di.module.RadioFragmentModule
import com.obmetra.radio1.eventBus.EventsActions

class TagsFragment : FilterSheetFragment(
    R.layout.tags_fragment_layout, "TagsFragment_Tag", EventsActions.Splash_Station_Tag_Action_Tag
) {

    companion object {
        fun getNewInstance(): TagsFragment {
            return TagsFragment()
        }
    }

    override fun inject() {
        DaggerTagsComponent.builder().radioFragmentModule(RadioFragmentModule(this)).build().inject(this)
    }

    override fun load() {
        presenter.loadTags("")
    }

    override fun onLoadTagsOk(tagsList: MutableList<Tags>) {
        recyclerView.adapter = TagsRecyclerViewAdapter(requireContext(), tagsList)
    }
}
