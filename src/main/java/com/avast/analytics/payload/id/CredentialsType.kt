/*
 * Maps ten credential kinds to their proto2 numbers 0 to 9 and back. A Wire enum adapter
 * serializes these constants by their value field and decodes numbers by calling fromValue. Each
 * constant's number is the one written on the wire, so changing a number breaks data that was
 * already encoded.
 */
package com.avast.analytics.payload.id

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class CredentialsType(
  override val value: Int
) : WireEnum {
  CREDENTIALS_EMAIL_PASSWORD(0),

  CREDENTIALS_USERNAME_PASSWORD(1),

  CREDENTIALS_FACEBOOK(2),

  CREDENTIALS_GOOGLE(3),

  CREDENTIALS_TICKET(4),

  CREDENTIALS_ACCOUNT(5),

  CREDENTIALS_ZEN(6),

  CREDENTIALS_AUID(7),

  CREDENTIALS_APPLE(8),

  CREDENTIALS_TOTP(9);

  companion object {
    /**
     * CREDENTIALS_EMAIL_PASSWORD is the identity because it holds the number 0.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CredentialsType> = object : EnumAdapter<CredentialsType>(
      CredentialsType::class,
      Syntax.PROTO_2,
      CREDENTIALS_EMAIL_PASSWORD
    ) {
      override fun fromValue(value: Int): CredentialsType? = CredentialsType.fromValue(value)
    }

    /**
     * Each number from 0 to 9 maps to exactly one constant. For example, 9 gives CREDENTIALS_TOTP,
     * and 10 gives null.
     */
    @JvmStatic
    fun fromValue(`value`: Int): CredentialsType? = when (value) {
      0 -> CREDENTIALS_EMAIL_PASSWORD
      1 -> CREDENTIALS_USERNAME_PASSWORD
      2 -> CREDENTIALS_FACEBOOK
      3 -> CREDENTIALS_GOOGLE
      4 -> CREDENTIALS_TICKET
      5 -> CREDENTIALS_ACCOUNT
      6 -> CREDENTIALS_ZEN
      7 -> CREDENTIALS_AUID
      8 -> CREDENTIALS_APPLE
      9 -> CREDENTIALS_TOTP
      else -> null
    }
  }
}
