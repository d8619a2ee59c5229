/*
 * Maps breach check outcomes to their proto2 numbers 0 to 3 and back. Wire's enum adapter handles
 * encoding and decoding, and it relies on fromValue to turn numbers into constants.
 */
package com.avast.analytics.payload.id

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class BreachCheckResult(
  override val value: Int
) : WireEnum {
  BCR_OK(0),

  BCR_BREACHED(1),

  BCR_TIMEOUT(2),

  BCR_FAILED(3);

  companion object {
    /**
     * BCR_OK is passed as the identity because it is the constant with the number 0.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<BreachCheckResult> = object : EnumAdapter<BreachCheckResult>(
      BreachCheckResult::class,
      Syntax.PROTO_2,
      BCR_OK
    ) {
      override fun fromValue(value: Int): BreachCheckResult? = BreachCheckResult.fromValue(value)
    }

    /**
     * Numbers with no matching constant return null, so 4 or -1 gives null.
     */
    @JvmStatic
    fun fromValue(`value`: Int): BreachCheckResult? = when (value) {
      0 -> BCR_OK
      1 -> BCR_BREACHED
      2 -> BCR_TIMEOUT
      3 -> BCR_FAILED
      else -> null
    }
  }
}
