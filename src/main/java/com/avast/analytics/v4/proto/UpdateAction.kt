/*
 * UpdateAction names the success or failure of a download or update step as proto2 enum constants,
 * each tied to a wire number, and its ADAPTER turns numbers back into constants through fromValue.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class UpdateAction(
  override val `value`: Int,
) : WireEnum {
  DOWNLOADING_SUCCESS(1),

  DOWNLOADING_FAILED(2),

  UPDATING_SUCCESS(3),

  UPDATING_FAILED(4);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateAction> = object : EnumAdapter<UpdateAction>(
      UpdateAction::class, 
      Syntax.PROTO_2, 
      null
    ) {
      override fun fromValue(`value`: Int): UpdateAction? = UpdateAction.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): UpdateAction? = when (value) {
      1 -> DOWNLOADING_SUCCESS
      2 -> DOWNLOADING_FAILED
      3 -> UPDATING_SUCCESS
      4 -> UPDATING_FAILED
      else -> null
    }
  }
}
