/*
 * Binds a Tags item to a row layout: a RelativeLayout holding one AppCompatTextView that shows the
 * tag's name. setTags or setVariable stores the item and raises flag 0x1, and invalidateAll raises
 * flag 0x2; each of these then asks for a rebind. executeBindings later takes and clears the flags
 * under the object's lock and writes the name into the text view. The dirty-flag field is the
 * state shared between the setters, which may run on any thread, and the binding pass.
 */
package com.obmetra.radio1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obmetra.radio1.BR;

public class TagsRecyclerviewItemBindingImpl extends TagsRecyclerviewItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public TagsRecyclerviewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of view slots mapBindings fills from the root: slot 0 is the
        // RelativeLayout and slot 1 is the text view, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TagsRecyclerviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked here, which is why onFieldChange can always return
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the binding marker the layout put on the view, now that the
        // view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at construction, so the first pass writes the text even if
        // setTags is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so a pending 0x1 is replaced. Both bits
                // fall inside the 0x3 mask, so the next pass still rebinds the text.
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
        // Only the tags variable belongs to this layout. Any other id returns false, so the caller
        // can tell the value was not taken.
        if (BR.tags == variableId) {
            setTags((com.obmetra.radio1.data.entities.Tags) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTags(@Nullable com.obmetra.radio1.data.entities.Tags Tags) {
        // The item is stored before the flag is raised, so a binding pass that sees the flag also
        // reads the new item.
        this.mTags = Tags;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tags);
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
            // Flags are copied and cleared in one locked step. A setTags that arrives during this
            // pass raises a fresh flag and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tagsName = null;

        com.obmetra.radio1.data.entities.Tags tags = mTags;

        // The 0x3 mask covers flag 0 (tags changed) and flag 1 (invalidateAll). For example, after
        // setTags alone dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the name is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no item set, tagsName stays null and the text view is handed null.
                if (tags != null) {
                    tagsName = tags.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, tagsName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tags
        flag 1 (0x2L): null
    flag mapping end*/
}
