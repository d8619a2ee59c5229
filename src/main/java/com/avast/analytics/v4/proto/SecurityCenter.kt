/*
 * Wire protocol-buffer message with two repeated SCRecord fields, av on tag 1 and firewalls on tag
 * 2, plus any unrecognised tags kept as raw unknown bytes. The companion ADAPTER does all wire
 * work: encode and encodedSize walk the fields in tag order, decode rebuilds an instance from a
 * ProtoReader, and redact strips unknown data. Builder is the mutable counterpart; newBuilder
 * fills it from an instance and build turns it back into an immutable message, so adding a field
 * means editing the constructor, Builder, adapter, equals, hashCode and toString together.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

public class SecurityCenter(
  av: List<SCRecord> = emptyList(),
  firewalls: List<SCRecord> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SecurityCenter, SecurityCenter.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.SCRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * immutableCopyOf stores a read-only copy, so mutating the list that was passed in later does
   * not change this message.
   */
  @JvmField
  public val av: List<SCRecord> = immutableCopyOf("av", av)

  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.SCRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val firewalls: List<SCRecord> = immutableCopyOf("firewalls", firewalls)

  /**
   * Carries av into the Builder field named antivirusRecords; the two names must stay paired here
   * and in build, or the list is lost on a builder round trip.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.antivirusRecords = av
    builder.firewalls = firewalls
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    av: List<SCRecord> = this.av,
    firewalls: List<SCRecord> = this.firewalls,
    unknownFields: ByteString = this.unknownFields,
  ): SecurityCenter = SecurityCenter(av, firewalls, unknownFields)

  /**
   * Messages are equal only when their unknown bytes match too, so a decoded message that carried
   * extra tags differs from one built with the same two lists.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SecurityCenter) return false
    if (unknownFields != other.unknownFields) return false
    if (av != other.av) return false
    if (firewalls != other.firewalls) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed; a message
   * whose real hash is 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + av.hashCode()
      result = result * 37 + firewalls.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Empty lists are left out, so a message with nothing set prints as SecurityCenter{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (av.isNotEmpty()) result += """av=$av"""
    if (firewalls.isNotEmpty()) result += """firewalls=$firewalls"""
    return result.joinToString(prefix = "SecurityCenter{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<SecurityCenter, Builder>() {
    @JvmField
    public var antivirusRecords: List<SCRecord> = emptyList()

    @JvmField
    public var firewalls: List<SCRecord> = emptyList()

    public override fun build(): SecurityCenter = SecurityCenter(
      av = antivirusRecords,
      firewalls = firewalls,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SecurityCenter> = object :
        ProtoAdapter<SecurityCenter>(
      FieldEncoding.LENGTH_DELIMITED, 
      SecurityCenter::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SecurityCenter",
      Syntax.PROTO_2, 
      null
    ) {
      // Must count exactly what encode writes: each record with its tag and length prefix, plus
      // the raw unknown bytes.
      public override fun encodedSize(`value`: SecurityCenter): Int {
        var size = value.unknownFields.size
        size += SCRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.av)
        size += SCRecord.ADAPTER.asRepeated().encodedSizeWithTag(2, value.firewalls)
        return size
      }

      // Unknown bytes go after the known tags, so a decode-then-encode pass keeps them, though
      // possibly at a different position.
      public override fun encode(writer: ProtoWriter, `value`: SecurityCenter) {
        SCRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.av)
        SCRecord.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.firewalls)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): SecurityCenter {
        val antivirusRecords = mutableListOf<SCRecord>()
        val firewalls = mutableListOf<SCRecord>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one record, so the list follows wire order.
            1 -> antivirusRecords.add(SCRecord.ADAPTER.decode(reader))
            2 -> firewalls.add(SCRecord.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SecurityCenter(
          av = antivirusRecords,
          firewalls = firewalls,
          unknownFields = unknownFields
        )
      }

      // Every record is redacted through SCRecord's own adapter and the unknown bytes are dropped
      // entirely.
      public override fun redact(`value`: SecurityCenter): SecurityCenter = value.copy(
        av = value.av.redactElements(SCRecord.ADAPTER),
        firewalls = value.firewalls.redactElements(SCRecord.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
