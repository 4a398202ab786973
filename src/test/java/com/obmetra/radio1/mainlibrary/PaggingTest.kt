/*
 * Robolectric tests for two widgets of the main library. The first checks the pager fragment: its
 * slider shows one text pod per page, selects the pod at the starting index, and on a tap moves
 * the selection and reports that page and index. The second checks the states layout: switching
 * states hides or shows the wrapped content, and its single button calls the refresh or the
 * permission callback depending on the current state. Both tests use the activity built in the
 * shared field.
 */
package com.obmetra.radio1.mainlibrary

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.obmetra.radio1.mainlibrary.Widgets.Paggings.PaggingFragment
import com.obmetra.radio1.mainlibrary.Widgets.Paggings.Pod.PodSlider
import com.obmetra.radio1.mainlibrary.enums.LayoutStatesEnum
import com.obmetra.radio1.mainlibrary.listeners.OnRefreshLayoutListener
import com.obmetra.radio1.mainlibrary.views.Stateslayoutview
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PaggingTest {
    /**
     * JUnit makes a new test-class instance for each test, so each test gets a fresh activity;
     * setup() takes it to the resumed state so fragments can be committed to it.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun podsShowPagesWithCurrentSelectedAndReportTheTappedOne() {
        val fragment = PaggingFragment.getInstance(arrayOf("A", "B", "C"), 1)
        val picked = mutableListOf<Pair<String, Int>>()
        fragment.setOnPageSelectListener { page, index -> picked += page to index }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs the main-thread work the fragment has posted or delayed, up to 2 s, before the
        // slider is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val slider = fragment.requireView().findViewById<PodSlider>(R.id.pod_slider)
        // The cast assumes every slider child is a TextView, one per page, in page order.
        val pods = (0 until slider.childCount).map { slider.getChildAt(it) as TextView }
        assertEquals(listOf("A", "B", "C"), pods.map { it.text.toString() })
        // The index 1 passed to getInstance selects "B" and leaves the other pods unselected.
        assertEquals(listOf(false, true, false), pods.map { it.isSelected })

        pods[2].performClick()
        // A single tap reports exactly one pair, and only the tapped pod stays selected.
        assertEquals(listOf("C" to 2), picked)
        assertEquals(listOf(false, false, true), pods.map { it.isSelected })
    }

    @Test
    fun stateButtonRetriesOrAsksPermissionAndHidesContent() {
        val states = Stateslayoutview(activity)
        val content = View(activity).also { states.addView(it) }
        val calls = mutableListOf<String>()
        states.setOnRefreshLayoutListener(object : OnRefreshLayoutListener {
            override fun onRefresh() { calls += "refresh" }
            override fun onRequestPermission() { calls += "permission" }
        })
        // Looks only one level down, among the Button children of the layout's direct ViewGroup
        // children; single() fails the test if that finds none or more than one.
        val button = (0 until states.childCount).map { states.getChildAt(it) }.filterIsInstance<android.view.ViewGroup>()
            .flatMap { g -> (0 until g.childCount).map { g.getChildAt(it) } }.filterIsInstance<Button>().single()

        states.FlipLayout(LayoutStatesEnum.Noconnectionlayout)
        assertEquals(View.GONE, content.visibility)
        // The same button calls onRefresh in the no-connection state and onRequestPermission in
        // the no-permission state; the list checked at the end also fixes their order.
        button.performClick()
        states.FlipLayout(LayoutStatesEnum.NopermissionLayout)
        button.performClick()
        states.FlipLayout(LayoutStatesEnum.Nodatalayout)
        assertEquals(View.GONE, button.visibility)
        states.FlipLayout(LayoutStatesEnum.SuccessLayout)
        assertEquals(View.VISIBLE, content.visibility)
        assertEquals(listOf("refresh", "permission"), calls)
    }
}
