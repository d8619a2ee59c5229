/*
 * Maps the wire integers 1, 2 and 3 to the three constants for proto2 encoding, and gives null for
 * any other number.
 */
package com.avast.analytics.payload.smb

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Action(override val value: Int) : WireEnum {
  ADDED(1),
  REMOVED(2),
  MODIFIED(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Action> = object : EnumAdapter<Action>(
      Action::class,
      Syntax.PROTO_2,
      null
    ) {
      // A null from fromValue makes the Wire enum adapter reject the number during decode.
      override fun fromValue(value: Int): Action? = Action.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): Action? = when (value) {
      1 -> ADDED
      2 -> REMOVED
      3 -> MODIFIED
      else -> null
    }
  }
}
