/*
 * Resolves twelve list-item layouts to their binding classes and translates ids in both
 * directions. getDataBinder turns an R.layout id into a local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag is exactly the expected
 * "layout/<name>_0" string, and only then builds the matching binding. getLayoutId does the
 * reverse, from tag to layout id, through InnerLayoutIdLookup, and convertBrIdToString turns BR
 * ids into names through InnerBrLookup. Adding a layout means keeping four places in step: a local
 * index constant, the lookup entry, a switch case with its tag, and the tag-to-id map.
 */
package com.obmetra.radio1;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obmetra.radio1.databinding.AudioRecyclerviewItemBindingImpl;
import com.obmetra.radio1.databinding.CountriesRecyclerviewItemBindingImpl;
import com.obmetra.radio1.databinding.DataRecordingRecyclerviewItemBindingImpl;
import com.obmetra.radio1.databinding.LanguageRecyclerviewItemBindingImpl;
import com.obmetra.radio1.databinding.LanguagesRecyclerviewItemBindingImpl;
import com.obmetra.radio1.databinding.SplashCountriesRecyclerviewItemBindingImpl;
import com.obmetra.radio1.databinding.SplashWelcomeRecyclerviewItemBindingImpl;
import com.obmetra.radio1.databinding.StatesRecyclerviewItemBindingImpl;
import com.obmetra.radio1.databinding.StationTagRecyclerviewItemBindingImpl;
import com.obmetra.radio1.databinding.StationsAlarmRecyclerviewItemBindingImpl;
import com.obmetra.radio1.databinding.StationsRecyclerviewItemBindingImpl;
import com.obmetra.radio1.databinding.TagsRecyclerviewItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any value that is not above 0 as a layout this mapper does not know.
   */
  private static final int LAYOUT_AUDIORECYCLERVIEWITEM = 1;

  private static final int LAYOUT_COUNTRIESRECYCLERVIEWITEM = 2;

  private static final int LAYOUT_DATARECORDINGRECYCLERVIEWITEM = 3;

  private static final int LAYOUT_LANGUAGERECYCLERVIEWITEM = 4;

  private static final int LAYOUT_LANGUAGESRECYCLERVIEWITEM = 5;

  private static final int LAYOUT_SPLASHCOUNTRIESRECYCLERVIEWITEM = 6;

  private static final int LAYOUT_SPLASHWELCOMERECYCLERVIEWITEM = 7;

  private static final int LAYOUT_STATESRECYCLERVIEWITEM = 8;

  private static final int LAYOUT_STATIONTAGRECYCLERVIEWITEM = 9;

  private static final int LAYOUT_STATIONSALARMRECYCLERVIEWITEM = 10;

  private static final int LAYOUT_STATIONSRECYCLERVIEWITEM = 11;

  private static final int LAYOUT_TAGSRECYCLERVIEWITEM = 12;

  /**
   * Keys are R.layout resource ids and values are the local indexes above. The capacity of 12
   * matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Each line pairs one layout resource with its local index; for example,
    // R.layout.audio_recyclerview_item maps to 1, which selects the first switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_recyclerview_item, LAYOUT_AUDIORECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.countries_recyclerview_item, LAYOUT_COUNTRIESRECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_recording_recyclerview_item, LAYOUT_DATARECORDINGRECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_recyclerview_item, LAYOUT_LANGUAGERECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.languages_recyclerview_item, LAYOUT_LANGUAGESRECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_countries_recyclerview_item, LAYOUT_SPLASHCOUNTRIESRECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_welcome_recyclerview_item, LAYOUT_SPLASHWELCOMERECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.states_recyclerview_item, LAYOUT_STATESRECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_tag_recyclerview_item, LAYOUT_STATIONTAGRECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stations_alarm_recyclerview_item, LAYOUT_STATIONSALARMRECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stations_recyclerview_item, LAYOUT_STATIONSRECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tags_recyclerview_item, LAYOUT_TAGSRECYCLERVIEWITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 for a layout id that was never registered, so such a call skips the whole block and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is required before any binding is built; a missing tag throws rather than falling
      // back to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case accepts only the exact tag string for its layout and throws
      // IllegalArgumentException, naming the tag it received, for anything else. Calling equals on
      // the literal means a tag of another type just fails the comparison instead of causing a
      // cast error.
      switch(localizedLayoutId) {
        case  LAYOUT_AUDIORECYCLERVIEWITEM: {
          // Example: a view inflated from audio_recyclerview_item passes layoutId
          // R.layout.audio_recyclerview_item, which gives local index 1, and its tag
          // "layout/audio_recyclerview_item_0" selects AudioRecyclerviewItemBindingImpl.
          if ("layout/audio_recyclerview_item_0".equals(tag)) {
            return new AudioRecyclerviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_recyclerview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTRIESRECYCLERVIEWITEM: {
          if ("layout/countries_recyclerview_item_0".equals(tag)) {
            return new CountriesRecyclerviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for countries_recyclerview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DATARECORDINGRECYCLERVIEWITEM: {
          if ("layout/data_recording_recyclerview_item_0".equals(tag)) {
            return new DataRecordingRecyclerviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_recording_recyclerview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGERECYCLERVIEWITEM: {
          if ("layout/language_recyclerview_item_0".equals(tag)) {
            return new LanguageRecyclerviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for language_recyclerview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGESRECYCLERVIEWITEM: {
          if ("layout/languages_recyclerview_item_0".equals(tag)) {
            return new LanguagesRecyclerviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for languages_recyclerview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHCOUNTRIESRECYCLERVIEWITEM: {
          if ("layout/splash_countries_recyclerview_item_0".equals(tag)) {
            return new SplashCountriesRecyclerviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_countries_recyclerview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHWELCOMERECYCLERVIEWITEM: {
          if ("layout/splash_welcome_recyclerview_item_0".equals(tag)) {
            return new SplashWelcomeRecyclerviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_welcome_recyclerview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STATESRECYCLERVIEWITEM: {
          if ("layout/states_recyclerview_item_0".equals(tag)) {
            return new StatesRecyclerviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for states_recyclerview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONTAGRECYCLERVIEWITEM: {
          if ("layout/station_tag_recyclerview_item_0".equals(tag)) {
            return new StationTagRecyclerviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for station_tag_recyclerview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONSALARMRECYCLERVIEWITEM: {
          if ("layout/stations_alarm_recyclerview_item_0".equals(tag)) {
            return new StationsAlarmRecyclerviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stations_alarm_recyclerview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONSRECYCLERVIEWITEM: {
          if ("layout/stations_recyclerview_item_0".equals(tag)) {
            return new StationsRecyclerviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stations_recyclerview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TAGSRECYCLERVIEWITEM: {
          if ("layout/tags_recyclerview_item_0".equals(tag)) {
            return new TagsRecyclerviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tags_recyclerview_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no entry in the lookup table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Even for a known layout with a tag, this method goes
      // on to return null; its only other outcome is the exception for a missing tag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value used for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // A tag that is absent from the map gives null, which becomes 0; for example,
    // "layout/tags_recyclerview_item_0" gives R.layout.tags_recyclerview_item.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 11, so callers receive null for unknown
    // BR ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A single dependency is returned: the base adapters mapper from the data binding library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its entries must match the BR constants one for one, since the id-to-name mapping only holds
   * while both agree. Being a nested holder class, its table is filled on first access, when
   * convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "stationTagEntity");
      sKeys.put(2, "splashWelcomeEntity");
      sKeys.put(3, "languages");
      sKeys.put(4, "audioentity");
      sKeys.put(5, "language");
      sKeys.put(6, "countries");
      sKeys.put(7, "stations");
      sKeys.put(8, "datarecording");
      sKeys.put(9, "states");
      sKeys.put(10, "stationalarm");
      sKeys.put(11, "tags");
    }
  }

  /**
   * This is the inverse of the tag checks in getDataBinder. Each key is the same tag string the
   * switch expects, and each value is the R.layout id used as the key of
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/audio_recyclerview_item_0", R.layout.audio_recyclerview_item);
      sKeys.put("layout/countries_recyclerview_item_0", R.layout.countries_recyclerview_item);
      sKeys.put("layout/data_recording_recyclerview_item_0", R.layout.data_recording_recyclerview_item);
      sKeys.put("layout/language_recyclerview_item_0", R.layout.language_recyclerview_item);
      sKeys.put("layout/languages_recyclerview_item_0", R.layout.languages_recyclerview_item);
      sKeys.put("layout/splash_countries_recyclerview_item_0", R.layout.splash_countries_recyclerview_item);
      sKeys.put("layout/splash_welcome_recyclerview_item_0", R.layout.splash_welcome_recyclerview_item);
      sKeys.put("layout/states_recyclerview_item_0", R.layout.states_recyclerview_item);
      sKeys.put("layout/station_tag_recyclerview_item_0", R.layout.station_tag_recyclerview_item);
      sKeys.put("layout/stations_alarm_recyclerview_item_0", R.layout.stations_alarm_recyclerview_item);
      sKeys.put("layout/stations_recyclerview_item_0", R.layout.stations_recyclerview_item);
      sKeys.put("layout/tags_recyclerview_item_0", R.layout.tags_recyclerview_item);
    }
  }
}
