/*
 * Concrete filter whose one-argument constructor stores the query in the base field.
 */
package com.obmetra.radio1.filteration

class Filtration : BaseFilter {
    constructor() : super()

    constructor(query : String) : super(){
        super.query=query
    }
}
