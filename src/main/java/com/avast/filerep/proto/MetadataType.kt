/*
 * A proto2 enum listing five metadata kinds with wire values 0 to 4, paired with an adapter that
 * converts between those integers and constants when messages are encoded or decoded.
 */
package com.avast.filerep.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class MetadataType(
  override val `value`: Int
) : WireEnum {
  odp(0),
  legacy_filerep_single_request(1),
  legacy_filerep_response_event(2),
  apk(3),
  apkcert(4),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MetadataType> = object : EnumAdapter<MetadataType>(
      MetadataType::class, 
      Syntax.PROTO_2, 
      MetadataType.odp
    ) {
      override fun fromValue(`value`: Int): MetadataType? = MetadataType.fromValue(`value`)
    }

    /**
     * Any number outside 0 to 4 returns null, which lets callers detect values this enum does not
     * know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): MetadataType? = when (value) {
      0 -> odp
      1 -> legacy_filerep_single_request
      2 -> legacy_filerep_response_event
      3 -> apk
      4 -> apkcert
      else -> null
    }
  }
}
