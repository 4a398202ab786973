/*
 * Compound layout that inflates a pod slider, gives it text labels and passes its pod clicks on to
 * one outer listener. setPods and setcurrentpod use pod_slider, which is set only by Init. Only
 * the constructors that take attributes call Init. setcurrentpod removes this view as the slider's
 * listener, waits 100 ms, animates the selection and then reattaches itself, so clicks in that
 * window are not passed on.
 */
package com.obmetra.radio1.mainlibrary.Widgets.Paggings;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.obmetra.radio1.mainlibrary.R;
import com.obmetra.radio1.mainlibrary.Widgets.Paggings.Pod.OnPodClickListener;
import com.obmetra.radio1.mainlibrary.Widgets.Paggings.Pod.PodSlider;

public class PaggingView extends RelativeLayout  implements

        OnPodClickListener {

    public PodSlider pod_slider;
    /**
     * A single label until setPods replaces it.
     */
    private String[] pods={"1"};
    public PaggingView(Context context) {
        super(context);

    }

    public PaggingView(Context context, AttributeSet attrs){
        super(context, attrs);
        Init(context,attrs);
    }

    public PaggingView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        Init(context,attrs);
    }
    private OnPodClickListener onPodClickListener;

    public void setOnPodClickListener(OnPodClickListener onPodClickListener) {
        this.onPodClickListener = onPodClickListener;
    }


    public void Init(Context context, AttributeSet attrs)
    {
        // Inflated without a parent, then added with match-parent params so it fills this view.
        View layout = inflate(context,
                R.layout.pagging_layout, null);
        layout.setVisibility(View.VISIBLE);
        addView(layout,new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                ));

        pod_slider = layout.findViewById(R.id.pod_slider);
        pod_slider.setPodClickListener(this);
    }

    public String[] getPods() {
        return pods;
    }

    public void setPods(String[] pods) {
        this.pods = pods;
        pod_slider.clearAnimation();
        // The count and the texts both come from the same array, so they stay in step.
        pod_slider.setNumberOfPods(pods.length);
        pod_slider.setPodTexts(pods);
    }
    public void setcurrentpod(final int cnt)
    {
        // Until the delayed run reattaches this view, slider clicks reach no listener.
        pod_slider.setPodClickListener(null);
        pod_slider.clearAnimation();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pod_slider.setCurrentlySelectedPodAndAnimate(cnt);
                invalidate();
                pod_slider.setPodClickListener(PaggingView.this);
            }
        }, 100);
    }
    @Override
    public void onPodClick(int i) {
        // With no outer listener set, the click is dropped.
        if(onPodClickListener!=null)
        {
            onPodClickListener.onPodClick(i);
        }
    }
}
