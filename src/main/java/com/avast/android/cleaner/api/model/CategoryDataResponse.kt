/*
 * What a data wrapper hands back for a collection list: the categorized rows.
 */
package com.avast.android.cleaner.api.model

interface CategoryDataResponse
