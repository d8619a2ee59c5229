/*
 * Lists the setup commands a record can carry, each tied to its proto2 integer value, and converts
 * wire integers back into constants.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Setup (install) command to perform
 *
 */
enum class SetupAction(override val `value`: Int) : WireEnum {
  INSTALL(1),
  REINSTALL(2),
  REPAIR(3),
  UPGRADE(4),
  MIGRATION(5),
  UNINSTALL(6),
  CHANGE(7),
  CHECKFORUPDATES(8),
  COMPLETEOPERATION(9),
  OTHER(10),
  CLEAR(11);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SetupAction> = object : EnumAdapter<SetupAction>(
        SetupAction::class,
        Syntax.PROTO_2,
        null
    ) {
      // Delegates to the companion lookup so decoding and direct callers share one mapping.
      override fun fromValue(`value`: Int): SetupAction? = SetupAction.fromValue(value)
    }

    /**
     * Maps a wire integer back to its constant; for example 8 gives CHECKFORUPDATES, while 0, 12
     * or any other value outside 1 to 11 gives null.
     */
    @JvmStatic
    fun fromValue(`value`: Int): SetupAction? = when (value) {
      1 -> INSTALL
      2 -> REINSTALL
      3 -> REPAIR
      4 -> UPGRADE
      5 -> MIGRATION
      6 -> UNINSTALL
      7 -> CHANGE
      8 -> CHECKFORUPDATES
      9 -> COMPLETEOPERATION
      10 -> OTHER
      11 -> CLEAR
      else -> null
    }
  }
}
