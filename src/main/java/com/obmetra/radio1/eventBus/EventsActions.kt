/*
 * Holds seven compile-time string constants in a companion object, so callers reach them without
 * an instance. Each value is spelled exactly like its constant's name, so comparing the strings
 * and comparing the constants give the same result.
 */
package com.obmetra.radio1.eventBus

class EventsActions {
    companion object {
        const val Splash_Station_Country_Action_Tag = "Splash_Station_Country_Action_Tag"
        const val Splash_Station_Language_Action_Tag = "Splash_Station_Language_Action_Tag"
        const val Splash_Station_Query_Action_Tag = "Splash_Station_Query_Action_Tag"
        const val Splash_Station_Tag_Action_Tag = "Splash_Station_Tag_Action_Tag"
        const val Splash_Station_Remove_Filter_Action_Tag = "Splash_Station_Remove_Filter_Action_Tag"
        const val Splash_Select_Country_Action_Tag = "Splash_Select_Country_Action_Tag"
        const val Splash_Station_States_Action_Tag = "Splash_Station_States_Action_Tag"

    }
}
