/*
 * setViewPager builds one white circle per adapter page, highlights the current one, and registers
 * a single page-change listener on the pager. That listener keeps the highlight in step on each
 * selection and relays scroll, selection and state events to the optional outside listener, which
 * can be set before or after the pager. Calling setViewPager again detaches from the old pager and
 * rebuilds the dots.
 */
package com.obmetra.radio1.mainlibrary.ViewPagerIndicator.CircleIndicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.obmetra.radio1.mainlibrary.ViewPagerIndicator.OnViewPagerIndicatorListener;

/**
 * One dot per page of a ViewPager, the current page's dot highlighted; forwards the pager's page events
 * to an OnViewPagerIndicatorListener.
 */
public class CircleIndicator extends LinearLayout {

    private ViewPager viewPager;
    private OnViewPagerIndicatorListener onViewPagerIndicatorListener;

    /**
     * One listener instance for the life of the view, so the one added to a pager can later be
     * removed from it in setViewPager.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (onViewPagerIndicatorListener != null) {
                onViewPagerIndicatorListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The dots are updated before the outside listener hears of the new page.
            selectDot(position);
            if (onViewPagerIndicatorListener != null) {
                onViewPagerIndicatorListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (onViewPagerIndicatorListener != null) {
                onViewPagerIndicatorListener.onPageScrollStateChanged(state);
            }
        }
    };

    public CircleIndicator(Context context) {
        super(context);
        init();
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaching first stops the previous pager from moving these dots.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        // The dot count is read only here, so a pager whose adapter count changes needs
        // setViewPager again; a null adapter gives no dots.
        removeAllViews();
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        // 8 dp in pixels; at density 2.0 each dot is 16 px with 8 px margins on both sides, 16 px
        // between neighbours.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.WHITE);
            dot.setBackground(circle);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        // Highlighting before the listener is added shows the current page at once, before any
        // page event fires.
        selectDot(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    public void setOnViewPagerIndicatorListener(OnViewPagerIndicatorListener onViewPagerIndicatorListener) {
        this.onViewPagerIndicatorListener = onViewPagerIndicatorListener;
    }

    private void selectDot(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            boolean selected = i == position;
            // Unselected dots are at 40% opacity; the selected one is opaque and 1.3 times larger.
            // A position outside the dot range leaves every dot dimmed.
            dot.setAlpha(selected ? 1f : 0.4f);
            dot.setScaleX(selected ? 1.3f : 1f);
            dot.setScaleY(selected ? 1.3f : 1f);
        }
    }
}
