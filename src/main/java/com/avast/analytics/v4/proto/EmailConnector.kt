/*
 * Lists the email connector kinds, each bound to its protobuf number, and supplies an adapter that
 * turns wire integers back into constants.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class EmailConnector(
  override val `value`: Int
) : WireEnum {
  OTHER_CONNECTOR(0),
  GMAIL(1),
  IMAP(2),
  OFFICE_365(3);

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EmailConnector> = object : EnumAdapter<EmailConnector>(
      EmailConnector::class, 
      Syntax.PROTO_2, 
      fromValue(0)
    ) {
      public override fun fromValue(`value`: Int): EmailConnector? = EmailConnector.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): EmailConnector? = when (value) {
      0 -> OTHER_CONNECTOR
      1 -> GMAIL
      2 -> IMAP
      3 -> OFFICE_365
      else -> null
    }
  }
}
