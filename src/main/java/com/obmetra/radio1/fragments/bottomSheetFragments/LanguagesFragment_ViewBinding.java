/*
 * Connects LanguagesFragment to its inflated layout. The constructor looks up the list and state
 * views and stores them in the fragment, wires the refresh and close buttons to the fragment's
 * click handlers, and forwards search text edits to it. The views that carry listeners are kept in
 * fields so that unbind can detach every listener and clear the fragment's view fields. unbind
 * must follow the constructor and may run only once.
 */
package com.obmetra.radio1.fragments.bottomSheetFragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.radio1.R;
import com.obmetra.radio1.mainlibrary.views.Stateslayoutview;

public final class LanguagesFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind sees the null and throws.
   */
  private LanguagesFragment target;

  private View view7f0a015d;

  private View view7f0a0170;

  private View view7f0a0183;

  private TextWatcher view7f0a0183TextWatcher;

  /**
   * Each lookup throws if the id is missing from source, so a layout without any of these five
   * views fails here rather than later.
   */
  public LanguagesFragment_ViewBinding(final LanguagesFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", Stateslayoutview.class);
    view = Utils.findRequiredView(source, R.id.refreshButton, "method 'onRefreshButtonClick'");
    view7f0a015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClick'");
    view7f0a0170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchEditText, "method 'onSearchEditTextNameChange'");
    view7f0a0183 = view;
    // Only onTextChanged is forwarded, with its text, start, before and count arguments unchanged;
    // the other two callbacks do nothing.
    view7f0a0183TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSearchEditTextNameChange(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0183TextWatcher);
  }

  @Override
  public void unbind() {
    LanguagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.stateLayout = null;

    view7f0a015d.setOnClickListener(null);
    view7f0a015d = null;
    view7f0a0170.setOnClickListener(null);
    view7f0a0170 = null;
    ((TextView) view7f0a0183).removeTextChangedListener(view7f0a0183TextWatcher);
    view7f0a0183TextWatcher = null;
    view7f0a0183 = null;
  }
}
