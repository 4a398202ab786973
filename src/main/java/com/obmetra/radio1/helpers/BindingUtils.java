/*
 * Data-binding adapters that turn station and audio data into view state: a Picasso image,
 * description and tag text, a country flag beside text, favourite toggles read from the app
 * database, and a type icon. Each adapter wraps its work in try/catch, so a bad value is logged or
 * falls back instead of breaking binding. The favourite adapters fall back to an unchecked toggle
 * rather than logging.
 */
package com.obmetra.radio1.helpers;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.BindingAdapter;

import com.squareup.picasso.Picasso;
import com.obmetra.radio1.R;
import com.obmetra.radio1.data.entities.AudioEntity;
import com.obmetra.radio1.data.entities.Stations;
import com.obmetra.radio1.data.orm.AppDatabase;
import com.obmetra.radio1.mainlibrary.views.TagsView;

import java.util.Arrays;

public class BindingUtils {

    @BindingAdapter({"android:imageUrl"})
    public static void loadImage(ImageView view, String imageUrl) {
        try {

            // When the preference turns image loading off, the launcher icon is shown and no
            // Picasso request is started.
            if (!Prefs.Companion.IsLoadImage(view.getContext())) {
                view.setImageResource(R.drawable.ic_launcher);
                return;
            }

            // estimate width
            float resizeEstimates = 70;

            // 70 dp becomes pixels for this display, e.g. 210 px at density 3.0. Resize with
            // height 0 scales to that width and keeps the image's aspect ratio.
            float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, resizeEstimates, view.getResources().getDisplayMetrics());

            Picasso.with(view.getContext())
                    .load(imageUrl)
                    .resize((int) dp, 0)
                    .placeholder(R.drawable.ic_launcher)
                    .error(R.drawable.ic_launcher)
                    .into(view);
        } catch (Exception e) {
            Log.v("image load", e.getMessage());
        }
    }

    @BindingAdapter({"stationDescription"})
    public static void stationDescription(TextView textView, Stations station) {
        try {
            // A null station throws here and is only logged, leaving the text unchanged.
            String stationTxt = station.getShortDetails(textView.getContext());
            textView.setText(stationTxt);
        } catch (Exception e) {
            Log.v("image load", e.getMessage());
        }
    }

    @BindingAdapter({"stationTags"})
    public static void stationTags(TextView textView, Stations station) {
        try {
            String tags = station.getTags();
            // Adds a space after each comma, so "rock,pop" shows as "rock, pop". Null tags throw
            // and are only logged.
            tags = tags.replace(",", ", ");
            textView.setText(tags);
        } catch (Exception e) {
            Log.v("image load", e.getMessage());
        }
    }

    /**
     * Same attribute as the TextView overload; data binding chooses this one when the view is a
     * TagsView.
     */
    @BindingAdapter({"stationTags"})
    public static void stationTags(TagsView tagsView, Stations station) {
        try {
            // Splits on bare commas with no trimming, so "rock,pop" gives the two tags "rock" and
            // "pop".
            tagsView.setTags(Arrays.asList(station.getTags().split(",")));
        } catch (Exception e) {
            Log.v("image load", e.getMessage());
        }
    }

    @BindingAdapter({"android:stationFlag"})
    public static void stationFlag(TextView textView, String country) {
        try {
            // getFlag returns null for an unknown country. Null is still passed on below, which
            // clears the start drawable.
            Drawable flag = CountryFlagsLoader.getInstance().getFlag(textView.getContext(), country);

            if (flag != null) {
                // Scales the flag to the text height while keeping its shape: a 64x48 flag with 36
                // px text gets bounds of 48x36.
                float aspectRatio = ((float) flag.getMinimumWidth() / flag.getMinimumHeight());

                float textSize = textView.getTextSize();
                flag.setBounds(0, 0, (int) (aspectRatio * textSize), (int) textSize);
            }
            // From API 17 the flag goes on the start side, which is the right side in RTL layouts;
            // earlier versions always place it on the left.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                textView.setCompoundDrawablesRelative(flag, null, null, null);
            else
                textView.setCompoundDrawables(flag, null, null, null);

        } catch (Exception e) {
            Log.v("image load", e.getMessage());
        }
    }

    @BindingAdapter({"isfavorite"})
    public static void setFavorite(ToggleButton view, String id) {
        try {
            AppDatabase appDatabase = AppDatabase.Companion.getINSTANCE();
            if (appDatabase != null) {
                // Any stored row for this id marks the station as favourite. A missing database or
                // a failing query leaves the toggle unchecked.
                int count = appDatabase.stationDao().countStationDB(id);
                if (count > 0)
                    view.setChecked(true);
                else
                    view.setChecked(false);
            } else {
                view.setChecked(false);
            }
        } catch (Exception e) {
            view.setChecked(false);
        }
    }

    @BindingAdapter({"isfavoriteview"})
    public static void setFavoriteView(ToggleButton view, String id) {
        try {
            AppDatabase appDatabase = AppDatabase.Companion.getINSTANCE();
            if (appDatabase != null) {
                int count = appDatabase.stationDao().countStationDB(id);
                if (count > 0)
                    view.setChecked(true);
                else {
                    // Unlike setFavorite, a non-favourite station hides the toggle as well as
                    // unchecking it, and so does every failure path.
                    view.setVisibility(View.GONE);
                    view.setChecked(false);
                }
            } else {
                view.setVisibility(View.GONE);
                view.setChecked(false);
            }
        } catch (Exception e) {
            view.setVisibility(View.GONE);
            view.setChecked(false);
        }
    }

    @BindingAdapter({"android:stationType"})
    public static void stationType(ImageView view, AudioEntity audio) {
        try {
            // The icon resource id comes from the audio entity. A null audio throws and is only
            // logged.
            view.setImageResource(audio.getTypeIcon());
        } catch (Exception e) {
            Log.v("image load", e.getMessage());
        }
    }

}
