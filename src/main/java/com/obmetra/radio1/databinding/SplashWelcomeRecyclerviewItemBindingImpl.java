/*
 * Renders a welcome item by passing the current SplashWelcomeEntity whole to three BindingUtil2
 * helpers, one each for the brief text, the image and the title. Setting the entity or
 * invalidating sets a bit in a dirty mask and requests a rebind. executeBindings takes and clears
 * the mask under the lock and calls all three helpers whenever either bit is set. The container
 * view is found by id and exposed through the base class, but nothing here writes to it.
 */
package com.obmetra.radio1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obmetra.radio1.BR;
import com.obmetra.radio1.R;
import com.obmetra.radio1.data.entities.SplashWelcomeEntity;
import com.obmetra.radio1.helpers.BindingUtil2;

public class SplashWelcomeRecyclerviewItemBindingImpl extends SplashWelcomeRecyclerviewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no bound expression to a slot; the container goes into
        // slot 4, after the four bound views.
        sViewsWithIds = new SparseIntArray();
        // The slot number must stay below the count of 5 passed to mapBindings.
        sViewsWithIds.put(R.id.container, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public SplashWelcomeRecyclerviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 root, 1 image, 2 title, 3 brief text and 4 container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SplashWelcomeRecyclerviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: container 4, brief 3, image 1, title 2.
        // Swapping indices would hand a view to the wrong field.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sectionBriefTitleTextView.setTag(null);
        this.sectionImageView.setTag(null);
        // The bound views drop the tags used to locate them; the container is left as is.
        this.sectionTitleTextView.setTag(null);
        setRootTag(root);
        // Forces a first pass, which calls the helpers with a null entity if none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, which alone still passes the 0x3 test.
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
        if (BR.splashWelcomeEntity == variableId) {
            setSplashWelcomeEntity((SplashWelcomeEntity) variable);
        }
        else {
            variableSet = false;
        }
            // Returns true only for BR.splashWelcomeEntity; a value of another type throws
            // ClassCastException.
            return variableSet;
    }

    @Override
    public void setSplashWelcomeEntity(@Nullable SplashWelcomeEntity SplashWelcomeEntity) {
        this.mSplashWelcomeEntity = SplashWelcomeEntity;
        synchronized(this) {
            // Example: from 0 the mask becomes 0x1. Since 0x1 & 0x3 is nonzero, the next pass
            // calls all three helpers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.splashWelcomeEntity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change inside the entity object needs a new set call or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The swap happens under the lock, so a bit set during this pass survives to the next
            // one.
            mDirtyFlags = 0;
        }
        SplashWelcomeEntity splashWelcomeEntity = mSplashWelcomeEntity;

        // The entity may be null here, and it is passed to the helpers without a null check.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingUtil2.splashWelcomeBrief(this.sectionBriefTitleTextView, splashWelcomeEntity);
            BindingUtil2.splashWelcomeImageView(this.sectionImageView, splashWelcomeEntity);
            BindingUtil2.splashWelcomeTitle(this.sectionTitleTextView, splashWelcomeEntity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): splashWelcomeEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
