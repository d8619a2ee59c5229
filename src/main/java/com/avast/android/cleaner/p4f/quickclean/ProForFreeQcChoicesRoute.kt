/*
 * A Parcelable route to the quick-clean choices screen that carries only the resultKey that
 * BaseProForFreeRoute requires.
 */
package com.avast.android.cleaner.p4f.quickclean

import com.avast.android.cleaner.p4f.BaseProForFreeRoute
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProForFreeQcChoicesRoute(
    override val resultKey: String,
) : BaseProForFreeRoute
