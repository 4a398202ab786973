/*
 * Dagger component whose inject call supplies a CountriesFragment's injected fields from
 * RadioFragmentModule bindings, keeping PerActivity-scoped ones single per component.
 */
package com.obmetra.radio1.di.component

import com.obmetra.radio1.di.module.RadioFragmentModule
import com.obmetra.radio1.di.scope.PerActivity
import com.obmetra.radio1.fragments.bottomSheetFragments.CountriesFragment
import dagger.Component

@PerActivity
@Component(modules = [(RadioFragmentModule::class)])
interface CountriesComponent {
    fun inject(countriesFragment: CountriesFragment)
}
