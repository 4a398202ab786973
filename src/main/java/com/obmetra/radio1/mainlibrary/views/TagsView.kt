/*
 * setTags clears every chip and builds new ones in list order, trimmed; a null list leaves the
 * view empty. Both constructors turn wrapping on so a chip that does not fit starts a new row. All
 * sizes are dp converted with the display density.
 */
package com.obmetra.radio1.mainlibrary.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

/** Shows a station's tags as small chips, one per non-blank tag, wrapping onto new rows. */
class TagsView : FlexboxLayout {

    constructor(context: Context) : super(context) {
        flexWrap = FlexWrap.WRAP
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        flexWrap = FlexWrap.WRAP
    }

    fun setTags(tags: List<String>?) {
        removeAllViews()
        val density = resources.displayMetrics.density
        for (tag in tags.orEmpty()) {
            if (tag.isBlank()) continue
            val chip = TextView(context)
            chip.text = tag.trim()
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            chip.setPadding((8 * density).toInt(), (2 * density).toInt(), (8 * density).toInt(), (2 * density).toInt())
            chip.background = GradientDrawable().apply {
                cornerRadius = 10 * density
                // The outline is at least 1 px: density 0.75 would truncate to 0 and is raised to
                // 1, while density 2.0 gives 2 px.
                setStroke(density.toInt().coerceAtLeast(1), 0x61000000)
            }
            val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Space goes only to the right of each chip and above and below it; density 3.0 gives
            // 6 px vertically and 12 px to the right.
            params.setMargins(0, (2 * density).toInt(), (4 * density).toInt(), (2 * density).toInt())
            addView(chip, params)
        }
    }
}
