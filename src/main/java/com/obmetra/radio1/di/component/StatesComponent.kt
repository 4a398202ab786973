/*
 * Dagger component that fills a StatesFragment's injected fields from RadioFragmentModule, with
 * PerActivity-scoped bindings shared per component instance.
 */
package com.obmetra.radio1.di.component

import com.obmetra.radio1.di.module.RadioFragmentModule
import com.obmetra.radio1.di.scope.PerActivity
import com.obmetra.radio1.fragments.bottomSheetFragments.StatesFragment
import dagger.Component

@PerActivity
@Component(modules = [(RadioFragmentModule::class)])
interface StatesComponent {
    fun inject(statesFragment: StatesFragment)
}
