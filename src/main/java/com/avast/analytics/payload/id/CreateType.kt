/*
 * Maps the kinds of account creation to their proto2 numbers 0 to 5 and back. A Wire enum adapter
 * serializes the constants, and it looks numbers up through fromValue.
 */
package com.avast.analytics.payload.id

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class CreateType(
  override val value: Int
) : WireEnum {
  CREATE_PASSWORD(0),

  CREATE_NO_PASSWORD(1),

  CREATE_FACEBOOK(2),

  CREATE_GOOGLE(3),

  CREATE_SHADOW(4),

  CREATE_APPLE(5);

  companion object {
    /**
     * CREATE_PASSWORD is the identity because it has the number 0.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CreateType> = object : EnumAdapter<CreateType>(
      CreateType::class,
      Syntax.PROTO_2,
      CREATE_PASSWORD
    ) {
      override fun fromValue(value: Int): CreateType? = CreateType.fromValue(value)
    }

    /**
     * The match is exact. For example, 5 gives CREATE_APPLE, while 6 or any negative number gives
     * null.
     */
    @JvmStatic
    fun fromValue(`value`: Int): CreateType? = when (value) {
      0 -> CREATE_PASSWORD
      1 -> CREATE_NO_PASSWORD
      2 -> CREATE_FACEBOOK
      3 -> CREATE_GOOGLE
      4 -> CREATE_SHADOW
      5 -> CREATE_APPLE
      else -> null
    }
  }
}
