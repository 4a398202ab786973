/*
 * Custom javax.inject scope annotation, retained at runtime for reflection.
 */
package com.obmetra.radio1.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
