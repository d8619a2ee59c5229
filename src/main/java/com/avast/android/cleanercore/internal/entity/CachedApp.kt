/*
 * Room entity storing an app's package name together with its title.
 */
package com.avast.android.cleanercore.internal.entity

import androidx.room.Entity

@Entity
data class CachedApp(val packageName: String, val title: String)
