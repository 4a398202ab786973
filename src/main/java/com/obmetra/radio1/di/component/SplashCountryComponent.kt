/*
 * Dagger component that injects a SplashCountryFragment from RadioFragmentModule; the fragment's
 * injected fields are filled only when inject runs.
 */
package com.obmetra.radio1.di.component

import com.obmetra.radio1.di.module.RadioFragmentModule
import com.obmetra.radio1.di.scope.PerActivity
import com.obmetra.radio1.fragments.splashFragments.SplashCountryFragment
import dagger.Component

@PerActivity
@Component(modules = [(RadioFragmentModule::class)])
interface SplashCountryComponent {
    fun inject(splashCountryFragment: SplashCountryFragment)
}
