/*
 * Lists the form origins as protobuf enum constants keyed by wire number, with an adapter that
 * converts numbers to constants through fromValue.
 */
package com.avast.analytics.v4.proto.feedback

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class FormOrigin(
  override val value: Int
) : WireEnum {
  UNKNOWN_ORIGIN(0),
  IPM(1),
  SALESFORCE(2),
  WEB(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FormOrigin> = object : EnumAdapter<FormOrigin>(
      FormOrigin::class,
      Syntax.PROTO_2,
      UNKNOWN_ORIGIN,
    ) {
      override fun fromValue(value: Int) = FormOrigin.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): FormOrigin? = when (value) {
      0 -> UNKNOWN_ORIGIN
      1 -> IPM
      2 -> SALESFORCE
      3 -> WEB
      else -> null
    }
  }
}
