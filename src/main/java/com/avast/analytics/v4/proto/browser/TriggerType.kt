/*
 * Maps each trigger kind to a fixed protobuf integer. fromValue goes from a number back to its
 * constant, and ADAPTER reads and writes the constants as varints.
 */
package com.avast.analytics.v4.proto.browser

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class TriggerType(
  override val `value`: Int
) : WireEnum {
  DOMLOAD(0),
  ADSOBSERVER(1),
  FEEDSOBSERVER(2),
  MESSAGEOBSERVER(3),
  INVIDEOADSOBSERVER(4),
  COMMENTSOBSERVER(5),
  LIVECHATCOMMENTSOBSERVER(6);

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TriggerType> = object : EnumAdapter<TriggerType>(
      TriggerType::class, 
      Syntax.PROTO_2, 
      DOMLOAD
    ) {
      public override fun fromValue(`value`: Int): TriggerType? = TriggerType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): TriggerType? = when (value) {
      0 -> DOMLOAD
      1 -> ADSOBSERVER
      2 -> FEEDSOBSERVER
      3 -> MESSAGEOBSERVER
      4 -> INVIDEOADSOBSERVER
      5 -> COMMENTSOBSERVER
      6 -> LIVECHATCOMMENTSOBSERVER
      else -> null
    }
  }
}
