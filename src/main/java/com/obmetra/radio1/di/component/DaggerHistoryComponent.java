/*
 * Produces a HistoryComponent whose inject(AlarmFragment) does nothing to the fragment. No module
 * is needed, so create() builds one directly. The builder's historyModule method only checks its
 * argument for null and then drops it.
 */
package com.obmetra.radio1.di.component;

import com.obmetra.radio1.di.module.HistoryModule;
import com.obmetra.radio1.fragments.mainFragments.AlarmFragment;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerHistoryComponent implements HistoryComponent {
  private DaggerHistoryComponent(Builder builder) {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build(), which is possible because the builder needs no arguments.
   */
  public static HistoryComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(AlarmFragment alarmFragment) {
    // The no-op injector leaves every field of the fragment untouched.
    MembersInjectors.<AlarmFragment>noOp().injectMembers(alarmFragment);
  }

  public static final class Builder {
    private Builder() {}

    public HistoryComponent build() {
      return new DaggerHistoryComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder historyModule(HistoryModule historyModule) {
      // The module is checked for null but never stored, so passing it has no effect on the
      // component.
      Preconditions.checkNotNull(historyModule);
      return this;
    }
  }
}
