/*
 * setNumberOfPods rebuilds the row of circular TextViews labelled 1 to n, each with a click
 * handler that keeps its own index; selected holds the chosen index and showSelection repaints
 * every pod from it. A tap goes through setCurrentlySelectedPodAndAnimate before the listener is
 * called, so the listener sees the new selection already drawn. setPodTexts only relabels pods
 * that already exist, so it must follow setNumberOfPods.
 */
package com.obmetra.radio1.mainlibrary.Widgets.Paggings.Pod;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of numbered pods, one selected; tapping a pod selects it and reports its index to the listener.
 */
public class PodSlider extends LinearLayout {

    /**
     * One colour drives the ring of every pod, the fill of the selected pod and the text of the
     * others.
     */
    private static final int SELECTED_COLOR = 0xFF2196F3;

    private OnPodClickListener podClickListener;
    /**
     * Kept across setNumberOfPods calls while it is still in range.
     */
    private int selected = 0;

    public PodSlider(Context context) {
        super(context);
        init();
    }

    public PodSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setPodClickListener(OnPodClickListener podClickListener) {
        this.podClickListener = podClickListener;
    }

    public void setNumberOfPods(int numberOfPods) {
        removeAllViews();
        // 36 dp per pod with an eighth of it as margin on every side; at density 2.0 that is 72 px
        // pods with 9 px margins.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        int margin = size / 8;
        for (int i = 0; i < numberOfPods; i++) {
            // A final copy, so each click handler captures its own index rather than the loop
            // variable.
            final int index = i;
            TextView pod = new TextView(getContext());
            pod.setGravity(Gravity.CENTER);
            pod.setText(String.valueOf(i + 1));
            pod.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentlySelectedPodAndAnimate(index);
                    if (podClickListener != null) {
                        podClickListener.onPodClick(index);
                    }
                }
            });
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            addView(pod, params);
        }
        // With pod 4 selected and the count cut to 3, selection falls back to the first pod; with
        // a count of 0 it is 0 but no pod exists to show it.
        if (selected >= numberOfPods) {
            selected = 0;
        }
        showSelection();
    }

    public void setPodTexts(String[] podTexts) {
        // Stops at the shorter of pods and texts: extra texts are dropped and pods without one
        // keep their number.
        for (int i = 0; i < getChildCount() && i < podTexts.length; i++) {
            ((TextView) getChildAt(i)).setText(podTexts[i]);
        }
    }

    public void setCurrentlySelectedPodAndAnimate(int position) {
        // Out-of-range positions are ignored and the old selection stays.
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        selected = position;
        showSelection();
        View pod = getChildAt(position);
        // Shrinks the pod to 70% and grows it back over 200 ms as a tap cue.
        pod.setScaleX(0.7f);
        pod.setScaleY(0.7f);
        pod.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }

    private void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView pod = (TextView) getChildAt(i);
            boolean isSelected = i == selected;
            // A new drawable for each pod on every repaint: a 2 px ring, filled only for the
            // selected pod.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setStroke(2, SELECTED_COLOR);
            circle.setColor(isSelected ? SELECTED_COLOR : Color.TRANSPARENT);
            pod.setBackground(circle);
            pod.setTextColor(isSelected ? Color.WHITE : SELECTED_COLOR);
            pod.setSelected(isSelected);
        }
    }
}
