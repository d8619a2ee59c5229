/*
 * Wraps one optional nested cyber-hygiene event under tag 1 as a proto2 message. Sizing, encoding,
 * decoding and redaction of that nested value are all handed to the event type's own ADAPTER.
 * Decoding reads the nested event when tag 1 appears and keeps every other tag as raw bytes, which
 * encoding appends after the nested field. Builder, copy, equality and the cached hash follow one
 * pattern: unknown bytes take part in equality and hashing, and new instances are always made
 * rather than changed.
 */
package com.avast.analytics.proto.blob.chs

import com.avast.analytics.v4.proto.CyberHygieneEvent
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

public class CyberHygieneEventV3(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.CyberHygieneEvent#ADAPTER",
  )
  @JvmField
  public val cyber_hygiene: CyberHygieneEvent? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CyberHygieneEventV3, CyberHygieneEventV3.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    // The nested event is shared by reference with the builder, and the unknown bytes are copied
    // over so an unchanged rebuild stays equal.
    builder.cyber_hygiene = cyber_hygiene
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(cyber_hygiene: CyberHygieneEvent? = this.cyber_hygiene,
      unknownFields: ByteString = this.unknownFields): CyberHygieneEventV3 =
      CyberHygieneEventV3(cyber_hygiene, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CyberHygieneEventV3) return false
    if (unknownFields != other.unknownFields) return false
    // This comparison relies on the nested event's own equals.
    if (cyber_hygiene != other.cyber_hygiene) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the base-class field with 0 meaning uncomputed; a null nested event adds 0 before
    // the multiply chain ends.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (cyber_hygiene?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (cyber_hygiene != null) result += """cyber_hygiene=$cyber_hygiene"""
    return result.joinToString(prefix = "CyberHygieneEventV3{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<CyberHygieneEventV3, Builder>() {
    @JvmField
    public var cyber_hygiene: CyberHygieneEvent? = null

    public override fun build(): CyberHygieneEventV3 = CyberHygieneEventV3(
      cyber_hygiene = cyber_hygiene,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CyberHygieneEventV3> = object :
        ProtoAdapter<CyberHygieneEventV3>(
      FieldEncoding.LENGTH_DELIMITED, 
      CyberHygieneEventV3::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.chs.CyberHygieneEventV3", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: CyberHygieneEventV3): Int {
        var size = value.unknownFields.size
        // When the nested event is present, this counts its tag, its length prefix and its body. A
        // null event adds nothing.
        size += CyberHygieneEvent.ADAPTER.encodedSizeWithTag(1, value.cyber_hygiene)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: CyberHygieneEventV3) {
        CyberHygieneEvent.ADAPTER.encodeWithTag(writer, 1, value.cyber_hygiene)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): CyberHygieneEventV3 {
        var cyber_hygiene: CyberHygieneEvent? = null
        // Each occurrence of tag 1 replaces the previously decoded event, and all other tags end
        // up in the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> cyber_hygiene = CyberHygieneEvent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CyberHygieneEventV3(
          cyber_hygiene = cyber_hygiene,
          unknownFields = unknownFields
        )
      }

      // The nested event is passed through its own redact, so whatever that adapter strips inside
      // it is removed here too. A null event stays null through ?.let, and the outer unknown bytes
      // are cleared.
      public override fun redact(value: CyberHygieneEventV3): CyberHygieneEventV3 = value.copy(
        cyber_hygiene = value.cyber_hygiene?.let(CyberHygieneEvent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
