/*
 * Wires a CountriesFragment to its views. It stores the recycler and the state layout in the
 * fragment, routes clicks on the refresh and close views to the fragment's handlers, and forwards
 * search text changes to the fragment. The view references and the text watcher are kept in fields
 * so that unbind can detach exactly what was attached, and unbind may run only once.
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

public final class CountriesFragment_ViewBinding implements Unbinder {
  private CountriesFragment target;

  private View view7f0a0124;

  private View view7f0a0137;

  private View view7f0a014a;

  private TextWatcher view7f0a014aTextWatcher;

  public CountriesFragment_ViewBinding(final CountriesFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", Stateslayoutview.class);
    view = Utils.findRequiredView(source, R.id.refreshImageView, "method 'onRefreshButtonClick'");
    view7f0a0124 = view;
    // The listener is debounced, so a rapid second tap does not trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClick'");
    view7f0a0137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchEditText, "method 'onSearchEditTextNameChange'");
    view7f0a014a = view;
    // Only onTextChanged forwards anything. p1 to p3 are TextWatcher's start, the count of
    // characters replaced and the new count, passed on unchanged.
    view7f0a014aTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f0a014aTextWatcher);
  }

  @Override
  public void unbind() {
    CountriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.stateLayout = null;

    // Listeners are removed before their references are nulled. Removing the watcher needs the
    // same instance that was added, which is why that instance was kept in a field.
    view7f0a0124.setOnClickListener(null);
    view7f0a0124 = null;
    view7f0a0137.setOnClickListener(null);
    view7f0a0137 = null;
    ((TextView) view7f0a014a).removeTextChangedListener(view7f0a014aTextWatcher);
    view7f0a014aTextWatcher = null;
    view7f0a014a = null;
  }
}
