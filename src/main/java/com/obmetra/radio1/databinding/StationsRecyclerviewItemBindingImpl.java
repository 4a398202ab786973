/*
 * Fills a station list row from a Stations object and routes clicks on the share and web-link
 * buttons back to that station. Setting the station ORs dirty bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings takes and clears the bits under a lock, updates views whenever either bit
 * is set, and attaches the two click listeners only when 0x2 is set. Each click reads the current
 * mStations, so a listener attached once keeps working after the row gets a different station.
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

/**
 * Implementing Listener lets both click wrappers call _internalCallbackOnClick, each passing its
 * own source id.
 */
public class StationsRecyclerviewItemBindingImpl extends StationsRecyclerviewItemBinding 
        implements 
            com.obmetra.radio1.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 14 are views with ids but no expressions.
        sViewsWithIds.put(R.id.station_foreground, 10);
        sViewsWithIds.put(R.id.layoutMain, 11);
        sViewsWithIds.put(R.id.buttonMore, 12);
        sViewsWithIds.put(R.id.layoutDetails, 13);
        sViewsWithIds.put(R.id.buttonSetTimer, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 and mCallback2 are created once in the constructor with source ids 1 and 2, then
     * reused on every pass that attaches listeners.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public StationsRecyclerviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: 0 through 9 for views with expressions and 10 through 14 for the id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private StationsRecyclerviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot map: 12 more, 14 set timer, 8 share, 7 web link, 9 favorite, 1 icon, 13 details, 11
        // main, 2 star, 10 foreground, 4 description, 5 tags text, 3 title, 6 tags view.
        super(bindingComponent, root, 0
            , (android.widget.ToggleButton) bindings[12]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ToggleButton) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ToggleButton) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.obmetra.radio1.mainlibrary.views.TagsView) bindings[6]
            );
        this.buttonShare.setTag(null);
        this.buttonStationWebLink.setTag(null);
        this.favoriteBtn.setTag(null);
        this.imageViewIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.starredStatusIcon.setTag(null);
        this.textViewShortDescription.setTag(null);
        this.textViewTags.setTag(null);
        this.textViewTitle.setTag(null);
        this.viewTags.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obmetra.radio1.generated.callback.OnClickListener(this, 1);
        // Both callbacks exist before invalidateAll schedules the first pass, which is the pass
        // that attaches them.
        mCallback2 = new com.obmetra.radio1.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone selects every block in executeBindings, including the listener block,
                // which tests only this bit.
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
        // Only BR.stations is handled; any other id returns false.
        if (BR.stations == variableId) {
            setStations((com.obmetra.radio1.data.entities.Stations) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStations(@Nullable com.obmetra.radio1.data.entities.Stations Stations) {
        this.mStations = Stations;
        synchronized(this) {
            // OR keeps a pending full-refresh bit, so listener attachment is not skipped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stations);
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
            // Taking and zeroing the flags under the lock keeps changes that arrive mid-pass for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String stationsId = null;
        java.lang.String stationsFavicon = null;
        com.obmetra.radio1.data.entities.Stations stations = mStations;
        java.lang.String stationsName = null;
        java.lang.String stationsCountry = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null station leaves all four strings null, while the description and tags
                // adapters receive the null station itself.
                if (stations != null) {
                    // read stations.name
                    stationsName = stations.getName();
                    // read stations.favicon
                    stationsFavicon = stations.getFavicon();
                    // read stations.id
                    stationsId = stations.getId();
                    // read stations.country
                    stationsCountry = stations.getCountry();
                }
        }
        // Listeners are tied to bit 0x2 only. For example, setStations alone gives flags 0x1, so
        // 0x1 & 0x2 is 0 and this block is skipped while the view block still runs. The callbacks
        // need no re-attaching because they read mStations at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonShare.setOnClickListener(mCallback2);
            this.buttonStationWebLink.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both toggles are driven by the station id through different adapters: setFavorite
            // for favoriteBtn and setFavoriteView for starredStatusIcon.
            com.obmetra.radio1.helpers.BindingUtils.setFavorite(this.favoriteBtn, stationsId);
            com.obmetra.radio1.helpers.BindingUtils.loadImage(this.imageViewIcon, stationsFavicon);
            com.obmetra.radio1.helpers.BindingUtils.setFavoriteView(this.starredStatusIcon, stationsId);
            com.obmetra.radio1.helpers.BindingUtils.stationDescription(this.textViewShortDescription, stations);
            // This runs after stationDescription on the same text view, so stationFlag's effect on
            // that view comes last.
            com.obmetra.radio1.helpers.BindingUtils.stationFlag(this.textViewShortDescription, stationsCountry);
            com.obmetra.radio1.helpers.BindingUtils.stationTags(this.textViewTags, stations);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, stationsName);
            // The same adapter name is called with a TagsView here and with a TextView above. Java
            // picks the overload from the static view type.
            com.obmetra.radio1.helpers.BindingUtils.stationTags(this.viewTags, stations);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the web-link button and calls setShareHomeUrl. Source id 2 is the share
        // button and calls setShareStationUrl. Other ids do nothing.
        switch(sourceId) {
            case 1: {
                // stations != null
                boolean stationsJavaLangObjectNull = false;
                // stations
                com.obmetra.radio1.data.entities.Stations stations = mStations;
                // stations != null
                stationsJavaLangObjectNull = (stations) != (null);
                // With no station bound, the click is ignored.
                if (stationsJavaLangObjectNull) {
                    stations.setShareHomeUrl(callbackArg_0);
                }
                break;
            }
            case 2: {
                // stations != null
                boolean stationsJavaLangObjectNull = false;
                // stations
                com.obmetra.radio1.data.entities.Stations stations = mStations;
                // stations != null
                stationsJavaLangObjectNull = (stations) != (null);
                if (stationsJavaLangObjectNull) {
                    stations.setShareStationUrl(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stations
        flag 1 (0x2L): null
    flag mapping end*/
}
