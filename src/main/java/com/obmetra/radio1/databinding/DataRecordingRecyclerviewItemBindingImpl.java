/*
 * Fills one recording row from a DataRecording: its Name field goes into one text view and its
 * Time field, a Date, is turned into text for the second. Both are read directly as public fields,
 * so they must be set on the object before a rebind runs. Bit 0x1 marks a new recording and bit
 * 0x2 a full refresh; executeBindings updates both texts when either is set, and the menu button
 * is located by id and handed to the base binding.
 */
package com.obmetra.radio1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obmetra.radio1.BR;
import com.obmetra.radio1.R;
import com.obmetra.radio1.data.player.DataRecording;

import java.util.Date;

public class DataRecordingRecyclerviewItemBindingImpl extends DataRecordingRecyclerviewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // buttonMenu goes into slot 3 by id; slots 0 to 2 are the tagged layout and text views.
        sViewsWithIds.put(R.id.buttonMenu, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;

    public DataRecordingRecyclerviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size: three tagged views plus the id-mapped button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DataRecordingRecyclerviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone requests a full refresh.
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
        // Returns false for any variable id other than datarecording.
        if (BR.datarecording == variableId) {
            setDatarecording((DataRecording) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDatarecording(@Nullable DataRecording Datarecording) {
        this.mDatarecording = Datarecording;
        synchronized(this) {
            // Example: from flags 0 this sets 0x1, and 0x1 & 0x3 is nonzero, so the next pass
            // rewrites both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.datarecording);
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
            mDirtyFlags = 0;
        }
        String datarecordingName = null;
        Date datarecordingTime = null;
        String datarecordingTimeToString = null;
        DataRecording datarecording = mDatarecording;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null recording leaves both the name and the time null, and both views are set
                // from those nulls.
                if (datarecording != null) {
                    // read datarecording.Name
                    datarecordingName = datarecording.Name;
                    // read datarecording.Time
                    datarecordingTime = datarecording.Time;
                }


                // Time is checked on its own because a recording can carry a Name without a Time,
                // in which case only the second view gets null text; otherwise Date.toString gives
                // its fixed weekday, month, day, time, zone and year pattern in the default time
                // zone, not a locale-aware format.
                if (datarecordingTime != null) {
                    // read datarecording.Time.toString()
                    datarecordingTimeToString = datarecordingTime.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, datarecordingName);
            TextViewBindingAdapter.setText(this.mboundView2, datarecordingTimeToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): datarecording
        flag 1 (0x2L): null
    flag mapping end*/
}
