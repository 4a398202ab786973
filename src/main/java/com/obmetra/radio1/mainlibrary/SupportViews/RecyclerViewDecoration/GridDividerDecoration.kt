/*
 * Reserves a one-pixel strip under every item and fills it with a translucent line spanning the
 * list's width inside its padding.
 */
package com.obmetra.radio1.mainlibrary.SupportViews.RecyclerViewDecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/** Draws a 1px divider below each row of a list. */
class GridDividerDecoration(@Suppress("UNUSED_PARAMETER") context: Context?) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = 0x1F000000 }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // This bottom offset is the room the line in onDraw is painted into, so it does not cover
        // the item itself.
        outRect.set(0, 0, 0, 1)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Adding translationY keeps the line under a row while item animations move it.
            val top = child.bottom + child.translationY
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + 1, paint)
        }
    }
}
