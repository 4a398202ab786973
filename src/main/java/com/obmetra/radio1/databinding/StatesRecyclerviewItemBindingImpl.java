/*
 * Writes the name of the current States item into the row's only text view. setStates or
 * invalidateAll sets a bit in a dirty mask and requests a rebind. executeBindings later reads and
 * zeroes the mask under the object's lock and writes the text when either known bit is set.
 * Nothing inside the item is observed, so a changed name shows only after the item is set again or
 * invalidateAll is called.
 */
package com.obmetra.radio1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obmetra.radio1.BR;
import com.obmetra.radio1.data.entities.States;

public class StatesRecyclerviewItemBindingImpl extends StatesRecyclerviewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;

    public StatesRecyclerviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: 0 the root layout and 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StatesRecyclerviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        // The tags used to find the two views are cleared once the views are held in fields.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs a first pass so the text is written, empty when no item is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites earlier bits; 0x2 by itself still passes the 0x3 check.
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
        if (BR.states == variableId) {
            setStates((States) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than BR.states, so the caller knows this layout has
            // no such variable.
            return variableSet;
    }

    @Override
    public void setStates(@Nullable States States) {
        this.mStates = States;
        synchronized(this) {
            // Example: a mask of 0 becomes 0x1. Since 0x1 & 0x3 = 1, the next pass rewrites the
            // text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen together under the lock, so the bit from a concurrent
            // setStates call is kept for the next pass.
            mDirtyFlags = 0;
        }
        String statesName = null;
        States states = mStates;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves statesName null, which empties the text view.
                if (states != null) {
                    // read States.name
                    statesName = states.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The androidx adapter leaves the view alone when the text is unchanged, which avoids
            // a needless layout pass.
            TextViewBindingAdapter.setText(this.mboundView1, statesName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states
        flag 1 (0x2L): null
    flag mapping end*/
}
