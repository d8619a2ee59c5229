/*
 * Lists the hash kinds a HashRecord can name, each tied to the integer written on the wire.
 */
package com.avast.analytics.proto.blob.morphisec

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class HashType(
  override val value: Int
) : WireEnum {
  NONE_HASH_TYPE(0),
  SHA256(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HashType> = object : EnumAdapter<HashType>(
      HashType::class, 
      Syntax.PROTO_2, 
      HashType.NONE_HASH_TYPE
    ) {
      override fun fromValue(value: Int): HashType? = HashType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): HashType? = when (value) {
      0 -> NONE_HASH_TYPE
      1 -> SHA256
      else -> null
    }
  }
}
