/*
 * Carries the Android context together with static and dynamic parameters for initialization.
 */
package com.rendavia.mobile.params

import android.content.Context

class InitParameters(
    val context: Context,
    val androidStaticParameters: AndroidStaticParameters,
    val dynamicParameters: DynamicParameters,
)
