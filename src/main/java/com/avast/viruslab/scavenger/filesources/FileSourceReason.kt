/*
 * Lists the reasons a file source can carry, each tied to its proto2 number, and maps numbers back
 * to constants for the enum adapter.
 */
package com.avast.viruslab.scavenger.filesources

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class FileSourceReason(
  override val value: Int
) : WireEnum {
  REASON_UNKNOWN(0),

  REASON_VIRUS(1),

  REASON_FALSE_POSITIVE(2),

  REASON_CLEAN(3),

  REASON_SUSPICIOUS(4),

  REASON_CLEAN_PUP(5),

  REASON_CLEAN_FALSE(6);

  companion object {
    /**
     * Decodes through fromValue; when that returns null, the adapter throws the
     * EnumConstantNotFoundException that FileSource.decode catches. REASON_UNKNOWN is passed as
     * the identity value.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<FileSourceReason> = object : EnumAdapter<FileSourceReason>(
      FileSourceReason::class, 
      Syntax.PROTO_2, 
      REASON_UNKNOWN
    ) {
      override fun fromValue(value: Int): FileSourceReason? = FileSourceReason.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): FileSourceReason? = when (value) {
      0 -> REASON_UNKNOWN
      1 -> REASON_VIRUS
      2 -> REASON_FALSE_POSITIVE
      3 -> REASON_CLEAN
      4 -> REASON_SUSPICIOUS
      5 -> REASON_CLEAN_PUP
      6 -> REASON_CLEAN_FALSE
      else -> null
    }
  }
}
