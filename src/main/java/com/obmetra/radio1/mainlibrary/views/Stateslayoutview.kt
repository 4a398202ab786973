/*
 * init builds one hidden overlay column (progress wheel, message, action button) during
 * construction, before any XML child is added, so it is the frame's first child. FlipLayout
 * records the state, shows either the other children or the overlay, runs the wheel only while
 * waiting, and picks the message and button texts. The button's handler reads the recorded state
 * to choose between the refresh and permission callbacks.
 */
package com.obmetra.radio1.mainlibrary.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.obmetra.radio1.mainlibrary.R
import com.obmetra.radio1.mainlibrary.enums.LayoutStatesEnum
import com.obmetra.radio1.mainlibrary.listeners.OnRefreshLayoutListener

/**
 * The state frame of a list screen: its XML children are the content; FlipLayout shows either the content
 * (SuccessLayout) or one overlay state (waiting, no connection, no data, no permission).
 */
class Stateslayoutview : FrameLayout {

    private val overlay = LinearLayout(context)
    private val progressWheel = ProgressWheel(context)
    private val messageView = TextView(context)
    private val actionButton = Button(context)
    private var onRefreshLayoutListener: OnRefreshLayoutListener? = null
    /**
     * Starts as SuccessLayout, matching the hidden overlay, so content shows before the first
     * FlipLayout call.
     */
    private var state = LayoutStatesEnum.SuccessLayout

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        val padding = (16 * resources.displayMetrics.density).toInt()
        val wheelSize = (48 * resources.displayMetrics.density).toInt()
        overlay.orientation = LinearLayout.VERTICAL
        overlay.gravity = Gravity.CENTER
        overlay.setPadding(padding, padding, padding, padding)
        overlay.addView(progressWheel, LinearLayout.LayoutParams(wheelSize, wheelSize))
        messageView.gravity = Gravity.CENTER
        overlay.addView(
            messageView,
            LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        )
        overlay.addView(
            actionButton,
            LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        )
        // Only the no-connection and no-permission states act on a click; in other states show
        // hides the button, and with no listener set a click does nothing.
        actionButton.setOnClickListener {
            when (state) {
                LayoutStatesEnum.Noconnectionlayout -> onRefreshLayoutListener?.onRefresh()
                LayoutStatesEnum.NopermissionLayout -> onRefreshLayoutListener?.onRequestPermission()
                else -> {}
            }
        }
        overlay.visibility = View.GONE
        addView(overlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnRefreshLayoutListener(onRefreshLayoutListener: OnRefreshLayoutListener?) {
        this.onRefreshLayoutListener = onRefreshLayoutListener
    }

    fun FlipLayout(layoutState: LayoutStatesEnum) {
        state = layoutState
        val success = layoutState == LayoutStatesEnum.SuccessLayout
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The identity check skips the overlay, so every other child, from XML or added later,
            // follows the success flag.
            if (child !== overlay) {
                child.visibility = if (success) View.VISIBLE else View.GONE
            }
        }
        overlay.visibility = if (success) View.GONE else View.VISIBLE

        val waiting = layoutState == LayoutStatesEnum.Waitinglayout
        progressWheel.visibility = if (waiting) View.VISIBLE else View.GONE
        // stopSpinning also resets the wheel's angle, so each waiting state starts it from 0°.
        if (waiting) progressWheel.spin() else progressWheel.stopSpinning()

        // Any other state, including SuccessLayout and Waitinglayout, hides both message and
        // button, so the waiting overlay shows only the wheel.
        when (layoutState) {
            LayoutStatesEnum.Noconnectionlayout -> show(R.string.stateslayout_no_connection, R.string.stateslayout_retry)
            LayoutStatesEnum.Nodatalayout -> show(R.string.stateslayout_no_data, 0)
            LayoutStatesEnum.NopermissionLayout ->
                show(R.string.stateslayout_no_permission, R.string.stateslayout_grant_permission)
            else -> show(0, 0)
        }
    }

    private fun show(message: Int, button: Int) {
        messageView.visibility = if (message != 0) View.VISIBLE else View.GONE
        // Text is set only for a real id; a hidden view keeps its previous text.
        if (message != 0) messageView.setText(message)
        actionButton.visibility = if (button != 0) View.VISIBLE else View.GONE
        if (button != 0) actionButton.setText(button)
    }
}
