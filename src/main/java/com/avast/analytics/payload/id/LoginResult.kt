/*
 * Enum of the LoginEvent.loginResult field. No caller names a constant, so it lists none: every
 * number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.payload.id

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class LoginResult(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LoginResult> = object : EnumAdapter<LoginResult>(
      LoginResult::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): LoginResult? = LoginResult.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): LoginResult? = when (`value`) {
      else -> null
    }
  }
}
