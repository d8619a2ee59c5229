/*
 * Pairs a rationale with the permission states for one preview case.
 */
package com.pritario.permission.unified

import com.pritario.permission.unified.rationale.VerticalListRationale

internal data class PreviewParams(
    val rationale: VerticalListRationale,
    val states: List<PermissionState>,
)
