/*
 * Sets the fragment's recyclerView from the source view when constructed and nulls it on unbind.
 * The lookup throws if no view with that id exists or if the view is not a RecyclerView. unbind
 * throws on a second call because the first call already cleared target.
 */
package com.obmetra.radio1.fragments.audioFragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetra.radio1.R;

public final class AudioListFragment_ViewBinding implements Unbinder {
  private AudioListFragment target;

  public AudioListFragment_ViewBinding(AudioListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AudioListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
