/*
 * Holds the navigation arguments for the choices screen, kept parcelable so they survive saved
 * state.
 */
package com.avast.android.cleaner.p4f.sleepmode

import com.avast.android.cleaner.p4f.BaseProForFreeRoute
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProForFreeSleepModeChoicesRoute(
    override val resultKey: String,
    val selectedAppCount: Int
) : BaseProForFreeRoute
