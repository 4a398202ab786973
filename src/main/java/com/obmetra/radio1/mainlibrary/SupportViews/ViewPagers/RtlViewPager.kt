/*
 * Reverses paging for right-to-left layouts by translating positions with flip at three
 * boundaries: the ReversingAdapter between ViewPager and the caller's adapter, the currentItem
 * overrides, and the ReversingListener wrappers that replace each added page-change listener.
 * Whether to reverse is decided only inside setAdapter, from the resources configuration, so a
 * direction change takes effect at the next setAdapter call. The pagingOnKey flag, set around key
 * handling, lets ViewPager's own internal setCurrentItem calls skip the translation.
 */
package com.obmetra.radio1.mainlibrary.SupportViews.ViewPagers

import android.content.Context
import android.database.DataSetObserver
import android.os.Parcelable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that, under a right-to-left layout direction, lays its pages out from right to left:
 * the adapter is wrapped so that page p sits at position count-1-p, and currentItem and the page-change
 * callbacks speak in the adapter's own positions. Left to right it is a plain ViewPager.
 */
class RtlViewPager : ViewPager {

    /**
     * Null in left-to-right mode, which turns flip into the identity and makes every override pass
     * values through.
     */
    private var reversed: ReversingAdapter? = null
    /**
     * Keyed by the caller's listener so removeOnPageChangeListener can find the wrapper that was
     * actually registered.
     */
    private val listeners = HashMap<OnPageChangeListener, ReversingListener>()

    /** True while ViewPager pages on a key: it then calls setCurrentItem with its own positions. */
    private var pagingOnKey = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun isRtl(): Boolean =
        resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /** Maps a position between the adapter's order and the pager's (the mapping is its own inverse). */
    private fun flip(position: Int): Int {
        val adapter = reversed ?: return position
        // With 5 pages, 0 and 4 swap, 1 and 3 swap, and 2 maps to itself.
        return adapter.inner.count - 1 - position
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        // The old wrapper stops observing its adapter, so later changes there no longer notify
        // this pager.
        reversed?.detach()
        reversed = if (adapter != null && isRtl()) ReversingAdapter(adapter) else null
        super.setAdapter(reversed ?: adapter)
        // Pager position count-1 is adapter page 0, so a reversed pager opens on the first page at
        // its right end. super is called to skip flip, and an empty adapter skips the jump.
        if (reversed != null && adapter!!.count > 0) {
            super.setCurrentItem(adapter.count - 1, false)
        }
    }

    /**
     * Callers get back the adapter they passed, never the wrapper.
     */
    override fun getAdapter(): PagerAdapter? = reversed?.inner ?: super.getAdapter()

    override fun executeKeyEvent(event: KeyEvent): Boolean {
        pagingOnKey = true
        try {
            return super.executeKeyEvent(event)
        } finally {
            pagingOnKey = false
        }
    }

    override fun getCurrentItem(): Int = flip(super.getCurrentItem())

    override fun setCurrentItem(item: Int) {
        // During key paging ViewPager steps from its own item, e.g. current+1, which is already a
        // pager position; flipping it again would jump to the mirrored page.
        super.setCurrentItem(if (pagingOnKey) item else flip(item))
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(if (pagingOnKey) item else flip(item), smoothScroll)
    }

    override fun addOnPageChangeListener(listener: OnPageChangeListener) {
        val wrapper = ReversingListener(listener)
        listeners[listener] = wrapper
        super.addOnPageChangeListener(wrapper)
    }

    override fun removeOnPageChangeListener(listener: OnPageChangeListener) {
        // A listener never added, or already removed, is ignored.
        val wrapper = listeners.remove(listener) ?: return
        super.removeOnPageChangeListener(wrapper)
    }

    /** Reports the pager's positions in the adapter's order. */
    private inner class ReversingListener(val listener: OnPageChangeListener) : OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (reversed == null) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels)
            } else if (positionOffset == 0f) {
                listener.onPageScrolled(flip(position), 0f, 0)
            } else {
                // Example: with 5 pages, pager page 2 at offset 0.25 lies between adapter pages 2
                // and 1, so it is reported as position 1 at offset 0.75. The pixel value is that
                // offset times the page width plus margin.
                val pageWidth = width - paddingLeft - paddingRight + pageMargin
                val offset = 1f - positionOffset
                listener.onPageScrolled(flip(position) - 1, offset, (offset * pageWidth).toInt())
            }
        }

        override fun onPageSelected(position: Int) {
            listener.onPageSelected(flip(position))
        }

        override fun onPageScrollStateChanged(state: Int) {
            listener.onPageScrollStateChanged(state)
        }
    }

    /** Presents the wrapped adapter's pages in reverse order. */
    private class ReversingAdapter(val inner: PagerAdapter) : PagerAdapter() {

        private val observer = object : DataSetObserver() {
            override fun onChanged() {
                this@ReversingAdapter.notifyDataSetChanged()
            }
        }

        init {
            inner.registerDataSetObserver(observer)
        }

        fun detach() {
            inner.unregisterDataSetObserver(observer)
        }

        private fun flip(position: Int) = inner.count - 1 - position

        override fun getCount(): Int = inner.count

        override fun startUpdate(container: ViewGroup) = inner.startUpdate(container)

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            inner.instantiateItem(container, flip(position))

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) =
            inner.destroyItem(container, flip(position), `object`)

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) =
            inner.setPrimaryItem(container, flip(position), `object`)

        override fun finishUpdate(container: ViewGroup) = inner.finishUpdate(container)

        override fun isViewFromObject(view: View, `object`: Any): Boolean = inner.isViewFromObject(view, `object`)

        override fun getItemPosition(`object`: Any): Int {
            val position = inner.getItemPosition(`object`)
            // Negative results are ViewPager's POSITION_UNCHANGED and POSITION_NONE flags and must
            // not be flipped.
            return if (position >= 0) flip(position) else position
        }

        override fun getPageTitle(position: Int): CharSequence? = inner.getPageTitle(flip(position))

        override fun getPageWidth(position: Int): Float = inner.getPageWidth(flip(position))

        override fun saveState(): Parcelable? = inner.saveState()

        override fun restoreState(state: Parcelable?, loader: ClassLoader?) = inner.restoreState(state, loader)
    }
}
