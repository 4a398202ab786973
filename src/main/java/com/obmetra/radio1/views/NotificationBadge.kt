/*
 * Holds a single centred TextView styled as a rounded red pill. setText shows it only for
 * non-empty text and, when asked, pops it in from half size; the one-argument setText never
 * animates.
 */
package com.obmetra.radio1.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/** A small round count badge; hidden while its text is empty. */
class NotificationBadge : FrameLayout {

    private val badgeText = TextView(context)

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        val density = resources.displayMetrics.density
        badgeText.gravity = Gravity.CENTER
        badgeText.setTextColor(Color.WHITE)
        badgeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        // Short counts stay at least 20 dp wide; longer text widens the badge while the corners
        // stay 10 dp.
        badgeText.minWidth = (20 * density).toInt()
        badgeText.setPadding((6 * density).toInt(), (2 * density).toInt(), (6 * density).toInt(), (2 * density).toInt())
        badgeText.background = GradientDrawable().apply {
            setColor(0xFFE53935.toInt())
            cornerRadius = 10 * density
        }
        badgeText.visibility = View.GONE
        addView(badgeText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setText(text: String?) {
        setText(text, false)
    }

    fun setText(text: String?, animate: Boolean) {
        badgeText.text = text
        // Null and empty text both hide the badge; the text is stored either way.
        badgeText.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Only a badge that ends up visible is animated; hiding is immediate.
        if (animate && badgeText.visibility == View.VISIBLE) {
            badgeText.scaleX = 0.5f
            // Starts from half size each time, even when the badge was already showing, and grows
            // back to full over 200 ms.
            badgeText.scaleY = 0.5f
            badgeText.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
        }
    }
}
