/*
 * Dagger component that injects MainActivity from RadioModule, scoping PerActivity bindings to one
 * component instance.
 */
package com.obmetra.radio1.di.component

import com.obmetra.radio1.activities.MainActivity
import com.obmetra.radio1.di.module.RadioModule
import com.obmetra.radio1.di.scope.PerActivity
import dagger.Component

@PerActivity
@Component(modules = [(RadioModule::class)])
interface MainComponent {
    fun inject(mainActivity: MainActivity)
}
