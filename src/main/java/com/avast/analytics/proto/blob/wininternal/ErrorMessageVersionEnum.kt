/*
 * Declares a proto2 enum with a single constant, numbered 1, together with an adapter that maps
 * wire integers back to it.
 */
package com.avast.analytics.proto.blob.wininternal

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class ErrorMessageVersionEnum(
  override val value: Int,
) : WireEnum {
  errorMessageVersion(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ErrorMessageVersionEnum> = object :
        EnumAdapter<ErrorMessageVersionEnum>(ErrorMessageVersionEnum::class, Syntax.PROTO_2, null) {
      public override fun fromValue(`value`: Int): ErrorMessageVersionEnum? = ErrorMessageVersionEnum.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ErrorMessageVersionEnum? = when (value) {
      1 -> errorMessageVersion
      else -> null
    }
  }
}
