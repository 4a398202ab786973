/*
 * Connects MainActivity to a RadioPresenter from a RadioModule given to the Builder. After
 * builder() and radioModule(...), build() creates the component; initialize wraps the module's
 * presenter factory in a provider and passes it to the activity's members injector. inject(...)
 * fills the activity's fields through that chain.
 */
package com.obmetra.radio1.di.component;

import com.obmetra.radio1.activities.MainActivity;
import com.obmetra.radio1.activities.MainActivity_MembersInjector;
import com.obmetra.radio1.di.module.RadioModule;
import com.obmetra.radio1.di.module.RadioModule_GetRadioPresenterFactory;
import com.obmetra.radio1.di.ui.RadioPresenter;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
  private Provider<RadioPresenter> getRadioPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Uses RadioModule, not RadioFragmentModule, as the presenter source.
    this.getRadioPresenterProvider =
        RadioModule_GetRadioPresenterFactory.create(builder.radioModule);

    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(getRadioPresenterProvider);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  public static final class Builder {
    private RadioModule radioModule;

    private Builder() {}

    public MainComponent build() {
      // The module must be set before build(); otherwise an IllegalStateException is thrown.
      if (radioModule == null) {
        throw new IllegalStateException(RadioModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder radioModule(RadioModule radioModule) {
      // Null is refused immediately, and the builder is returned for chaining.
      this.radioModule = Preconditions.checkNotNull(radioModule);
      return this;
    }
  }
}
