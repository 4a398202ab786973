/*
 * Abstract holder of a mutable query string, empty by default.
 */
package com.obmetra.radio1.filteration

abstract class BaseFilter{
    var query:String = ""
}
