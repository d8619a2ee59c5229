/*
 * Wraps one optional campaign string in a proto2 message that also keeps wire fields it does not
 * define. The companion ADAPTER encodes and decodes it, and Builder and copy produce altered
 * instances. Unknown-field bytes move unchanged through every path except redact.
 */
package com.avast.analytics.payload.account

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

public class Utm(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val campaign: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Utm, Utm.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder receives both the campaign and the unknown-field bytes, so rebuilding loses
   * nothing.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.campaign = campaign
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Utm) return false
    if (unknownFields != other.unknownFields) return false
    if (campaign != other.campaign) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cached value is reused when nonzero; a computed hash of zero is never cached, so it is
    // recalculated on each call.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (campaign?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The campaign is sanitized before printing; when it is null, the output is just Utm{}.
    if (campaign != null) result += """campaign=${sanitize(campaign)}"""
    return result.joinToString(prefix = "Utm{", separator = ", ", postfix = "}")
  }

  public fun copy(campaign: String? = this.campaign, unknownFields: ByteString = this.unknownFields):
      Utm = Utm(campaign, unknownFields)

  public class Builder : Message.Builder<Utm, Utm.Builder>() {
    public var campaign: String? = null

    public override fun build(): Utm = Utm(campaign, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Utm> = object : ProtoAdapter<Utm>(
      FieldEncoding.LENGTH_DELIMITED, 
      Utm::class, 
      "type.googleapis.com/com.avast.analytics.payload.account.Utm", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: Utm): Int {
        var size = value.unknownFields.size
        // A null campaign adds nothing, while campaign = "spring" adds one key byte, one length
        // byte and six data bytes, eight in all.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.campaign)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Utm): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.campaign)
        // The unknown-field bytes are appended after the campaign, so fields this class does not
        // define are re-emitted as they were read.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Utm {
        var campaign: String? = null
        // Every tag except 1 is stored as an unknown field; a repeated tag 1 keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> campaign = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Utm(
          campaign = campaign,
          unknownFields = unknownFields
        )
      }

      // The campaign is kept, and only the unknown-field bytes are dropped.
      public override fun redact(`value`: Utm): Utm = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version of this class at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
