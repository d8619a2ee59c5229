/*
 * Maps seven entity kinds to proto2 numbers 0 to 6 and back, with ENTITY_TYPE_UNSPECIFIED as 0.
 * ADAPTER decodes through fromValue.
 */
package com.avast.analytics.v4.proto.genscoreservice

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class EntityType(override val value: Int) : WireEnum {
  ENTITY_TYPE_UNSPECIFIED(0),
  WINDOWS(1),
  OSX(2),
  ANDROID(3),
  IOS(4),
  WEB(5),
  ACCOUNT(6),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EntityType> = object : EnumAdapter<EntityType>(
      EntityType::class, 
      Syntax.PROTO_2, 
      ENTITY_TYPE_UNSPECIFIED
    ) {
      override fun fromValue(value: Int): EntityType? = EntityType.fromValue(value)
    }

    /**
     * Returns null for any number outside 0 to 6, for example 7. EnumAdapter then throws
     * EnumConstantNotFoundException, which a message decoder can catch to keep the raw value.
     */
    @JvmStatic
    fun fromValue(value: Int): EntityType? = when (value) {
      0 -> ENTITY_TYPE_UNSPECIFIED
      1 -> WINDOWS
      2 -> OSX
      3 -> ANDROID
      4 -> IOS
      5 -> WEB
      6 -> ACCOUNT
      else -> null
    }
  }
}
