/*
 * Defines a proto2 enum whose wire numbers start at 1. Its adapter maps a number back to a
 * constant through `fromValue`, and returns null for any number not listed.
 */
package com.avast.analytics.proto.blob.piriform

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class AutoUpdate(
  override val `value`: Int
) : WireEnum {
  OFF(1),
  ON(2),
  ON_SILENT_UPDATE_ON(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AutoUpdate> = object : EnumAdapter<AutoUpdate>(
      AutoUpdate::class, 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun fromValue(`value`: Int): AutoUpdate? = AutoUpdate.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): AutoUpdate? = when (value) {
      1 -> OFF
      2 -> ON
      3 -> ON_SILENT_UPDATE_ON
      else -> null
    }
  }
}
