/*
 * Enum of the HTTPTimeToDetectPrelimResult.result field. No caller names a constant, so it lists
 * none: every number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.smarthome_monitoring

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class HTTPURLTestResultStatus(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HTTPURLTestResultStatus> = object : EnumAdapter<HTTPURLTestResultStatus>(
      HTTPURLTestResultStatus::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): HTTPURLTestResultStatus? = HTTPURLTestResultStatus.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): HTTPURLTestResultStatus? = when (`value`) {
      else -> null
    }
  }
}
