/*
 * Shows a StationTagEntity's title in a tag list row whose root is a ConstraintLayout. Setting the
 * entity marks dirty bit 0x1 and asks for a rebind. executeBindings later takes and clears the
 * bits under a lock, then writes the title into tagName. invalidateAll sets bit 0x2 instead, so a
 * first pass runs even before any entity is set; with no entity, that pass writes null text.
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

public class StationTagRecyclerviewItemBindingImpl extends StationTagRecyclerviewItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that are found by id only.
        // tag_close has no expression and sits in slot 2, while slots 0 and 1 are views that carry
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag_close, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StationTagRecyclerviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the inflated tree into 3 slots: 0 is the root, 1 is the title text
        // view and 2 is the close icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StationTagRecyclerviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags after mapping leaves the views' tag slots unused by the binding, so
        // other code can use them.
        this.mboundView0.setTag(null);
        this.tagName.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the row is filled without an explicit setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Since both binding checks test the mask 0x3, bit
                // 0x2 alone already forces every view to refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the field's initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the stationTagEntity id is accepted. Any other id leaves the binding untouched and
        // returns false.
        if (BR.stationTagEntity == variableId) {
            setStationTagEntity((com.obmetra.radio1.data.entities.StationTagEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStationTagEntity(@Nullable com.obmetra.radio1.data.entities.StationTagEntity StationTagEntity) {
        this.mStationTagEntity = StationTagEntity;
        synchronized(this) {
            // OR keeps any 0x2 bit already set by invalidateAll, so a full refresh that is still
            // pending is not narrowed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stationTagEntity);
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
            // The flags are copied and reset inside the lock. A setter that runs during this pass
            // then marks work for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String titleValue = null;
        com.obmetra.radio1.data.entities.StationTagEntity stationTagEntity = mStationTagEntity;

        // Either bit triggers a re-read. A null entity leaves titleValue null, so setText clears
        // the tag name rather than keeping the old row's text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (stationTagEntity != null) {
                    // read stationTagEntity.title
                    titleValue = stationTagEntity.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagName, titleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stationTagEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
