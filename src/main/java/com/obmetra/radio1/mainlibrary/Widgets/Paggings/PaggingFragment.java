/*
 * Fragment that shows a PaggingView built from a label array and a starting index passed in its
 * arguments bundle, and turns pod clicks into label-plus-index selections. getInstance stores both
 * values, and onViewCreated reads them back, so that is how the fragment gets its data. The view
 * gets the labels first, then the starting pod is selected, and it is selected once more a second
 * later. A listener set through setOnPageSelectListener receives each click; with none set, clicks
 * are dropped.
 */
package com.obmetra.radio1.mainlibrary.Widgets.Paggings;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obmetra.radio1.mainlibrary.R;
import com.obmetra.radio1.mainlibrary.Widgets.Paggings.Pod.OnPodClickListener;

public class PaggingFragment    extends Fragment {
    public OnPageSelectListener onPageSelectListener;
    PaggingView pageview;
    public void setOnPageSelectListener(OnPageSelectListener onPageSelectListener) {
        this.onPageSelectListener = onPageSelectListener;

    }
    String[] pagges;
    public static String PAGGES_FLAG = "PAGGES_FLAG";
    public static String CURRENT_FLAG = "CURRENT_FLAG";

    /**
     * Packs the labels and the starting index under PAGGES_FLAG and CURRENT_FLAG, which
     * onViewCreated reads.
     */
    public static PaggingFragment getInstance(String[] pagges,int current) {
        PaggingFragment fragment = new PaggingFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArray(PAGGES_FLAG, pagges);
        bundle.putInt(CURRENT_FLAG, current);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.pagging_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageview = view.findViewById(R.id.pageview);
        // Needs the arguments bundle that getInstance sets.
        pagges = getArguments().getStringArray(PAGGES_FLAG);
        final int Current = getArguments().getInt(CURRENT_FLAG);
        pageview.setPods(pagges);
        pageview.setcurrentpod(Current);
        // The selection is repeated after 1000 ms. With PaggingView's own 100 ms delay, the pod
        // animates to Current about 1.1 s after the view is created.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageview.setcurrentpod(Current);
            }
        },1000);
        pageview.setOnPodClickListener(new OnPodClickListener() {
            @Override
            public void onPodClick(int which) {
                if(onPageSelectListener!=null)
                {
                    // which indexes pagges, the same array that set the pod count, so every pod
                    // has a label.
                    onPageSelectListener.Onselect(pagges[which],which);
                }
            }
        });
    }

}
