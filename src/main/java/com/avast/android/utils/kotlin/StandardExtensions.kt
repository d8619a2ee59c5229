@file:JvmName("StandardExtensions")

package com.avast.android.utils.kotlin
