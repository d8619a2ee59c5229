/*
 * Tags a request as a first check or a recheck using proto2 wire numbers 0 and 1; ADAPTER
 * serializes through value and deserializes through fromValue.
 */
package com.avast.analytics.payload.filerep.idp.check

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class RequestType(override val value: Int) : WireEnum {
  REQUEST_TYPE_CHECK(0),
  REQUEST_TYPE_RECHECK(1);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RequestType> = object : EnumAdapter<RequestType>(
      RequestType::class,
      Syntax.PROTO_2,
      REQUEST_TYPE_CHECK
    ) {
      override fun fromValue(`value`: Int): RequestType? = RequestType.fromValue(`value`)
    }

    /**
     * Only 0 and 1 map to constants; every other number, including negatives, returns null.
     */
    @JvmStatic
    fun fromValue(`value`: Int): RequestType? = when (value) {
      0 -> REQUEST_TYPE_CHECK
      1 -> REQUEST_TYPE_RECHECK
      else -> null
    }
  }
}
