/*
 * Names the two kinds of primary vault login, with wire numbers 1 and 2; fromValue maps a number
 * back to its constant.
 */
package com.avast.analytics.proto.blob.pam

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class PrimaryLogin(override val value: Int) : WireEnum {
  MASTER_PASSWORD_VAULT(1),
  SYSTEM_LOGIN_VAULT(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PrimaryLogin> = object : EnumAdapter<PrimaryLogin>(
      PrimaryLogin::class, 
      Syntax.PROTO_2, 
      null
    ) {
      // Sends the adapter to the companion lookup, so any number other than 1 or 2 gives null
      // rather than a constant.
      override fun fromValue(value: Int): PrimaryLogin? = PrimaryLogin.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): PrimaryLogin? = when (value) {
      1 -> MASTER_PASSWORD_VAULT
      2 -> SYSTEM_LOGIN_VAULT
      else -> null
    }
  }
}
