/*
 * Shows one country row: the country name in a text view, a call to BindingUtils.stationFlag with
 * the item's value, and the station count in the badge. setCountries or invalidateAll sets a bit
 * in the dirty mask and requests a rebind. executeBindings later swaps the mask to zero under the
 * lock and, if either bit is set, reads all three strings from the current item and writes them in
 * one go. No observable fields are tracked, so edits inside a Countries object already set are not
 * picked up until the item is set again or invalidateAll runs.
 */
package com.obmetra.radio1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obmetra.radio1.BR;
import com.obmetra.radio1.data.entities.Countries;
import com.obmetra.radio1.helpers.BindingUtils;
import com.obmetra.radio1.views.NotificationBadge;

public class SplashCountriesRecyclerviewItemBindingImpl extends SplashCountriesRecyclerviewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;

    public SplashCountriesRecyclerviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 the root, 1 the name view and 2 the badge. The constructor
        // below casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SplashCountriesRecyclerviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The badge in slot 2 goes to the base class, which keeps it as the public stationCount
        // field.
        super(bindingComponent, root, 0
            , (NotificationBadge) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        // All three captured views drop the tags used to find them.
        this.stationCount.setTag(null);
        setRootTag(root);
        // Forces a first pass that writes the row even with no item set: the name becomes empty
        // and the badge receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits; 0x2 alone still satisfies the 0x3 test.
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
        if (BR.countries == variableId) {
            setCountries((Countries) variable);
        }
        else {
            variableSet = false;
        }
            // Only BR.countries is accepted; any other id returns false and leaves the binding
            // unchanged.
            return variableSet;
    }

    @Override
    public void setCountries(@Nullable Countries Countries) {
        this.mCountries = Countries;
        synchronized(this) {
            // Example: a mask of 0 becomes 0x1. Since 0x1 & 0x3 = 1, the next pass refreshes name,
            // flag and count together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.countries);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local observable fields, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask in one locked step keeps the bit from a concurrent
            // setCountries call for the following pass.
            mDirtyFlags = 0;
        }
        Countries countries = mCountries;
        String countriesName = null;
        String countriesStationcount = null;
        String countriesValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three strings stay null, and they are still passed on to
                // the setters below.
                if (countries != null) {
                    // read Countries.name
                    countriesName = countries.getName();
                    // read Countries.stationcount
                    countriesStationcount = countries.getStationcount();
                    // read Countries.value
                    countriesValue = countries.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, countriesName);
            // Runs after the name is set, on the same text view; the value string drives this
            // call, not the name.
            BindingUtils.stationFlag(this.mboundView1, countriesValue);
            // The badge is set through its own setText rather than through the adapter.
            this.stationCount.setText(countriesStationcount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countries
        flag 1 (0x2L): null
    flag mapping end*/
}
