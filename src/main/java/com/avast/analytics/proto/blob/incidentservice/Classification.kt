/*
 * Maps four classification labels to their proto2 wire integers and back. fromValue returns null
 * for any other integer, such as 7, and ADAPTER then rejects that value as an unknown constant.
 */
package com.avast.analytics.proto.blob.incidentservice

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Classification(
  override val value: Int
) : WireEnum {
  CLEAN(0),
  MALWARE(1),
  PUP(2),
  TOOL(3);

  companion object {
    /**
     * CLEAN (0) is the identity value handed to EnumAdapter.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Classification> = object : EnumAdapter<Classification>(
      Classification::class, 
      Syntax.PROTO_2, 
      CLEAN
    ) {
      override fun fromValue(value: Int): Classification? = Classification.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): Classification? = when (value) {
      0 -> CLEAN
      1 -> MALWARE
      2 -> PUP
      3 -> TOOL
      else -> null
    }
  }
}
