/*
 * Maps the two audit event kinds to their protobuf numbers. ADAPTER turns wire integers back into
 * constants through byValue, with INSTALL as the proto2 default.
 */
package com.avast.analytics.v4.proto.browser

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Type of audit event
 */
public enum class AuditEventType(
  override val `value`: Int,
) : WireEnum {
  INSTALL(0),
  KEEPALIVE(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AuditEventType> = object : EnumAdapter<AuditEventType>(
      AuditEventType::class,
      Syntax.PROTO_2,
      INSTALL
    ) {
      protected override fun fromValue(`value`: Int): AuditEventType? = AuditEventType.byValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): AuditEventType? = byValue(value)

    /**
     * Any number other than 0 or 1 gives null rather than a fallback constant; byValue(2), for
     * example, returns null.
     */
    public fun byValue(`value`: Int): AuditEventType? = when (value) {
      0 -> INSTALL
      1 -> KEEPALIVE
      else -> null
    }
  }
}
