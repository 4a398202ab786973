package com.obmetra.radio1.manga.data.orm.Domain

object InvalidData {

    // A missing value (null) becomes "", anything else is kept as it is
    fun Validate(value: Any?): Any {
        return value ?: ""
    }
}
