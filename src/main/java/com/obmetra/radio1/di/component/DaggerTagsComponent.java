/*
 * Gives a TagsFragment a RadioPresenter from a caller-supplied RadioFragmentModule. The order is
 * builder(), then radioFragmentModule(...), then build(). build() checks the module and runs
 * initialize, which creates a provider from the module's presenter factory and a fragment members
 * injector that uses it. inject(...) then runs that injector.
 */
package com.obmetra.radio1.di.component;

import com.obmetra.radio1.di.module.RadioFragmentModule;
import com.obmetra.radio1.di.module.RadioFragmentModule_GetRadioPresenterFactory;
import com.obmetra.radio1.di.ui.RadioPresenter;
import com.obmetra.radio1.fragments.bottomSheetFragments.TagsFragment;
import com.obmetra.radio1.fragments.bottomSheetFragments.TagsFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTagsComponent implements TagsComponent {
  private Provider<RadioPresenter> getRadioPresenterProvider;

  private MembersInjector<TagsFragment> tagsFragmentMembersInjector;

  private DaggerTagsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Built first, since the injector created next keeps and calls this provider.
    this.getRadioPresenterProvider =
        RadioFragmentModule_GetRadioPresenterFactory.create(builder.radioFragmentModule);

    this.tagsFragmentMembersInjector =
        TagsFragment_MembersInjector.create(getRadioPresenterProvider);
  }

  @Override
  @SuppressWarnings("resource")
  public void inject(TagsFragment tagsFragment) {
    // Delegates to the injector, which gets a presenter from the provider for this fragment.
    tagsFragmentMembersInjector.injectMembers(tagsFragment);
  }

  public static final class Builder {
    private RadioFragmentModule radioFragmentModule;

    private Builder() {}

    public TagsComponent build() {
      // Throws when the module is absent, naming its class.
      if (radioFragmentModule == null) {
        throw new IllegalStateException(
            RadioFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerTagsComponent(this);
    }

    public Builder radioFragmentModule(RadioFragmentModule radioFragmentModule) {
      // A null module throws here, and the builder is returned for chaining.
      this.radioFragmentModule = Preconditions.checkNotNull(radioFragmentModule);
      return this;
    }
  }
}
