/*
 * Empty class with no members; it declares only the type.
 */
package com.obmetra.radio1.data.entities

class History
