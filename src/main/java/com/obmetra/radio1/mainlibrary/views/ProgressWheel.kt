/*
 * While spinning, every onDraw advances the arc's start angle by the time since the previous frame
 * and asks for the next frame at once, so the loop runs only as long as isSpinning is true and the
 * view keeps drawing. The arc takes the theme's colorAccent when that is a plain colour. With no
 * exact size from the parent the view wants 48 dp square.
 */
package com.obmetra.radio1.mainlibrary.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/** A spinning progress arc: spin() starts it, stopSpinning() stops it. */
class ProgressWheel : View {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()
    private var angle = 0f
    /**
     * Uptime of the previous frame; spin resets it so time spent stopped does not jump the angle
     * forward.
     */
    private var lastFrame = 0L

    var isSpinning = false
        private set

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        val accent = TypedValue()
        // Falls back to a fixed colour when colorAccent is missing or does not resolve to a plain
        // colour value.
        paint.color = if (context.theme.resolveAttribute(android.R.attr.colorAccent, accent, true) &&
            accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT
        ) accent.data else 0xFF2196F3.toInt()
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = 4 * resources.displayMetrics.density
    }

    fun spin() {
        isSpinning = true
        lastFrame = SystemClock.uptimeMillis()
        invalidate()
    }

    fun stopSpinning() {
        isSpinning = false
        // Resetting the angle makes the next spin start again from 0°.
        angle = 0f
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (48 * resources.displayMetrics.density).toInt()
        // resolveSize keeps the wish unless the parent's spec is exact or smaller; at density 3.0
        // the wish is 144 px.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isSpinning) return
        val now = SystemClock.uptimeMillis()
        // 0.36° per ms is one turn per second: 16 ms since the last frame adds 5.76°; the modulo
        // keeps the angle below 360.
        angle = (angle + (now - lastFrame) * 0.36f) % 360f
        lastFrame = now
        // The arc sits in the largest square centred in the padded area, inset by half the stroke
        // so the stroke stays inside it.
        val inset = paint.strokeWidth / 2
        val side = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        val left = paddingLeft + (width - paddingLeft - paddingRight - side) / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - side) / 2
        oval.set(left + inset, top + inset, left + side - inset, top + side - inset)
        canvas.drawArc(oval, angle, 270f, false, paint)
        // Schedules the next frame; once isSpinning is false the early return ends the loop.
        postInvalidateOnAnimation()
    }
}
