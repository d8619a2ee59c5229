/*
 * Lists the four kinds of record change with their wire numbers. fromValue maps a number back to
 * its constant and returns null for any other number; the enum adapter relies on it when decoding.
 */
package com.avast.analytics.proto.blob.pam

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class RecordChangeType(
  override val value: Int,
) : WireEnum {
  MANUAL(1),
  PLUGIN(2),
  BROWSER_STORAGE(3),
  IMPORT(4),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RecordChangeType> = object : EnumAdapter<RecordChangeType>(
      RecordChangeType::class, 
      Syntax.PROTO_2, 
      null
    ) {
      override fun fromValue(`value`: Int): RecordChangeType? = RecordChangeType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): RecordChangeType? = when (value) {
      1 -> MANUAL
      2 -> PLUGIN
      3 -> BROWSER_STORAGE
      4 -> IMPORT
      else -> null
    }
  }
}
