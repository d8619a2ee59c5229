/*
 * Maps the wire numbers 1 to 3 to return codes. The adapter has no identity value because no
 * constant uses 0.
 */
package com.avast.analytics.proto.blob.androidvps

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ApkRepReturnCode(
  override val value: Int
) : WireEnum {
  SUCCESS(1),

  UNSPECIFIED_ERROR(2),

  QUICK_HASH_NOT_FOUND(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ApkRepReturnCode> = object : EnumAdapter<ApkRepReturnCode>(
        ApkRepReturnCode::class, 
        Syntax.PROTO_2,
        null
    ) {
      override fun fromValue(value: Int): ApkRepReturnCode? = ApkRepReturnCode.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): ApkRepReturnCode? = when (value) {
      1 -> SUCCESS
      2 -> UNSPECIFIED_ERROR
      3 -> QUICK_HASH_NOT_FOUND
      else -> null
    }
  }
}
