/*
 * Maps three app statuses to the wire numbers 0 to 2 and gives Wire an adapter that reads and
 * writes them as proto2 enum varints.
 */
package com.avast.analytics.proto.blob.passwordprotection

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class AppStatus(
  override val value: Int
) : WireEnum {
  blacklisted_app(0),

  whitelisted_app(1),

  new_app(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AppStatus> = object : EnumAdapter<AppStatus>(AppStatus::class, Syntax.PROTO_2, blacklisted_app) {
      override fun fromValue(value: Int): AppStatus? = AppStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): AppStatus? = when (value) {
      0 -> blacklisted_app
      1 -> whitelisted_app
      2 -> new_app
      else -> null
    }
  }
}
