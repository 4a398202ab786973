/*
 * Wraps one RecyclerView, created with the view and given a horizontal layout in init, filling the
 * width and wrapping its height. The adapter property reads and writes that inner list's adapter,
 * and getSelectedTags hands out the list itself for further setup.
 */
package com.obmetra.radio1.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The row of selected filter chips: a horizontal list whose adapter is this view's adapter. */
class SelectedTagsView : FrameLayout {

    private val selectedTags = RecyclerView(context)

    /**
     * Setting null removes the inner list's adapter.
     */
    var adapter: RecyclerView.Adapter<*>?
        get() = selectedTags.adapter
        set(value) {
            selectedTags.adapter = value
        }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        selectedTags.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addView(selectedTags, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun getSelectedTags(): RecyclerView = selectedTags
}
