/*
 * Fills one audio list row from an AudioEntity: an image view goes to BindingUtils.stationType and
 * two text views show the entity's TITLE and DISPLAY_NAME. Setting the entity marks a dirty bit
 * and schedules a rebind; executeBindings later takes and clears the bits under the object's lock
 * and refreshes the views when either the variable bit or the full-refresh bit is set. The menu
 * button is found by id and passed to the base binding rather than filled here.
 */
package com.obmetra.radio1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obmetra.radio1.BR;
import com.obmetra.radio1.R;
import com.obmetra.radio1.data.entities.AudioEntity;
import com.obmetra.radio1.helpers.BindingUtils;

public class AudioRecyclerviewItemBindingImpl extends AudioRecyclerviewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // buttonMenu is found by its id and placed in slot 4 of the bindings array, while slots 0
        // to 3 hold the views marked for binding in the layout.
        sViewsWithIds.put(R.id.buttonMenu, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    private final AppCompatTextView mboundView3;

    public AudioRecyclerviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of that array, one slot per tagged or id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AudioRecyclerviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once located, each view's binding tag is removed so the tag is free again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Construction ends with a full rebind request so the row is filled even before any entity
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 on its own stands for refresh everything.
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
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (BR.audioentity == variableId) {
            setAudioentity((AudioEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudioentity(@Nullable AudioEntity Audioentity) {
        this.mAudioentity = Audioentity;
        synchronized(this) {
            // Example: with the flags at 0 they become 0x1, and 0x1 & 0x3 is nonzero, so the next
            // executeBindings refreshes all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.audioentity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside an already set entity never
        // trigger a rebind; the entity has to be set again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a set arriving after this point
        // schedules its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String audioentityTITLE = null;
        AudioEntity audioentity = mAudioentity;
        String audioentityDISPLAYNAME = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null entity both strings stay null, the text views receive null text, and
                // stationType still gets called with the null entity.
                if (audioentity != null) {
                    // read audioentity.TITLE
                    audioentityTITLE = audioentity.getTITLE();
                    // read audioentity.DISPLAY_NAME
                    audioentityDISPLAYNAME = audioentity.getDISPLAY_NAME();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingUtils.stationType(this.mboundView1, audioentity);
            TextViewBindingAdapter.setText(this.mboundView2, audioentityTITLE);
            TextViewBindingAdapter.setText(this.mboundView3, audioentityDISPLAYNAME);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audioentity
        flag 1 (0x2L): null
    flag mapping end*/
}
