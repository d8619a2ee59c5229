/*
 * Defines the four invite kinds as protobuf enum constants with fixed wire numbers, and an adapter
 * that reads and writes them as numbers through fromValue.
 */
package com.avast.analytics.v4.proto.feedback

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class CCInviteType(
  override val value: Int
) : WireEnum {
  UNKNOWN_CC_INVITE_TYPE(0),
  JOURNEY(1),
  TRANSACTIONAL(2),
  GET_HELPCOMPLAINT(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CCInviteType> = object : EnumAdapter<CCInviteType>(
      CCInviteType::class,
      Syntax.PROTO_2,
      UNKNOWN_CC_INVITE_TYPE,
    ) {
      override fun fromValue(value: Int) = CCInviteType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): CCInviteType? = when (value) {
      0 -> UNKNOWN_CC_INVITE_TYPE
      1 -> JOURNEY
      2 -> TRANSACTIONAL
      3 -> GET_HELPCOMPLAINT
      else -> null
    }
  }
}
