/*
 * Fills an alarm list row from a StationAlarm: the favicon, time, favorite toggle, description
 * with flag, tags and name. Setting the alarm ORs dirty bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears these bits under a lock, reads every field once, then passes
 * the values to TextViewBindingAdapter and to BindingUtils. The delete, timer and two layout views
 * are found by id only and get no binding here.
 */
package com.obmetra.radio1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obmetra.radio1.BR;
import com.obmetra.radio1.R;

public class StationsAlarmRecyclerviewItemBindingImpl extends StationsAlarmRecyclerviewItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 10 hold views that have ids but no expressions; slots 0 to 6 are views that
        // carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.station_foreground, 7);
        sViewsWithIds.put(R.id.layoutMain, 8);
        sViewsWithIds.put(R.id.buttonSetTimer, 9);
        sViewsWithIds.put(R.id.buttonDelete, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;

    public StationsAlarmRecyclerviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots in all: 0 through 6 for bound views and 7 through 10 for the id-only views
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private StationsAlarmRecyclerviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot map: 10 delete, 9 set timer, 1 icon, 8 main layout, 2 star toggle, 7 foreground, 4
        // short description, 5 tags, 3 title. The order must match the parent constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ToggleButton) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.imageViewIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 6 is the time text view. It has no public handle, so it is kept privately here for
        // setText.
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.starredStatusIcon.setTag(null);
        this.textViewShortDescription.setTag(null);
        this.textViewTags.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing it. That is enough because every binding check
                // here uses the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the stationalarm id is handled; any other id returns false.
        if (BR.stationalarm == variableId) {
            setStationalarm((com.obmetra.radio1.data.entities.StationAlarm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStationalarm(@Nullable com.obmetra.radio1.data.entities.StationAlarm Stationalarm) {
        this.mStationalarm = Stationalarm;
        synchronized(this) {
            // OR preserves a pending full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stationalarm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and reset inside the lock, so setter calls made during this pass
            // are kept for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String stationalarmTime = null;
        java.lang.String stationalarmFavicon = null;
        java.lang.String stationalarmCountry = null;
        java.lang.String stationalarmId = null;
        com.obmetra.radio1.data.entities.StationAlarm stationalarm = mStationalarm;
        java.lang.String stationalarmName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null alarm, all five strings stay null. The description and tags adapters
                // still receive the alarm object itself, so they get null.
                if (stationalarm != null) {
                    // read stationalarm.realTime
                    stationalarmTime = stationalarm.getRealTime();
                    // read stationalarm.favicon
                    stationalarmFavicon = stationalarm.getFavicon();
                    // read stationalarm.country
                    stationalarmCountry = stationalarm.getCountry();
                    // read stationalarm.id
                    stationalarmId = stationalarm.getId();
                    // read stationalarm.name
                    stationalarmName = stationalarm.getName();
                }
        }
        // Either bit re-runs every view update below, since all of them depend only on the alarm.
        if ((dirtyFlags & 0x3L) != 0) {

            com.obmetra.radio1.helpers.BindingUtils.loadImage(this.imageViewIcon, stationalarmFavicon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stationalarmTime);
            // The star toggle receives only the alarm id, not the whole object.
            com.obmetra.radio1.helpers.BindingUtils.setFavorite(this.starredStatusIcon, stationalarmId);
            // stationDescription and stationFlag both target textViewShortDescription and run in
            // this fixed order. Whatever stationFlag does to that view therefore happens after
            // stationDescription.
            com.obmetra.radio1.helpers.BindingUtils.stationDescription(this.textViewShortDescription, stationalarm);
            com.obmetra.radio1.helpers.BindingUtils.stationFlag(this.textViewShortDescription, stationalarmCountry);
            com.obmetra.radio1.helpers.BindingUtils.stationTags(this.textViewTags, stationalarm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, stationalarmName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stationalarm
        flag 1 (0x2L): null
    flag mapping end*/
}
