/*
 * Binds SANDBOX and PRODUCTION to wire numbers 1 and 2 and provides the proto2 EnumAdapter that
 * Wire uses to convert between numbers and constants.
 */
package com.avast.analytics.alpha.anbf

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Apple environment (sandbox or production).
 */
enum class AppleEnvironment(
  override val value: Int
) : WireEnum {
  SANDBOX(1),

  PRODUCTION(2)
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AppleEnvironment> = object : EnumAdapter<AppleEnvironment>(
      AppleEnvironment::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): AppleEnvironment? {
        return AppleEnvironment.fromValue(value)
      }
    }

    /**
     * The only number-to-constant table, also reached through ADAPTER.fromValue; an unlisted
     * number such as 0 gives null.
     */
    @JvmStatic
    fun fromValue(value: Int): AppleEnvironment? = when (value) {
      1 -> SANDBOX
      2 -> PRODUCTION
      else -> null
    }
  }
}
