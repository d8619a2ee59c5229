/*
 * Stand-in for the Kotlin helpers of Firebase Storage (SDK not served): storageMetadata { }.
 */
package com.google.firebase.storage.ktx

import com.google.firebase.storage.StorageMetadata

fun storageMetadata(init: StorageMetadata.Builder.() -> Unit): StorageMetadata =
    StorageMetadata.Builder().apply(init).build()
