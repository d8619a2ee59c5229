/*
 * Wraps category data as a response and stores missing extras as an empty list.
 */
package com.avast.android.cleaner.api.wrapper.categorydata

import com.avast.android.cleaner.api.model.CategoryDataResponse

class CategoryData(
    val data: List<*>,
    extras: List<*>? = null
) : CategoryDataResponse {

    private val extras: List<*> = extras ?: ArrayList<Any?>(0)

}
