/*
 * Pairs an action string with an optional payload of any type; equality compares both.
 */
package com.obmetra.radio1.eventBus

data class MessageEvent(val action:String, val message: Any?){

}
