/*
 * Wraps one SplashWelcomeEnum value in a property that can be reassigned.
 */
package com.obmetra.radio1.data.entities

import com.obmetra.radio1.enums.SplashWelcomeEnum

class SplashWelcomeEntity(
    var splashWelcomeEnum: SplashWelcomeEnum
)
