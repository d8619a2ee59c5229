/*
 * Bundles optional Event, Identity and Segment2Destination messages into one protobuf record and
 * converts it to and from wire bytes through ADAPTER. All three parts are nested messages: encode
 * skips the null ones, decode leaves missing ones null, and redact recurses into whichever are
 * present. Every way of making an instance (constructor, copy, Builder.build, decode) ends in the
 * primary constructor. Bytes for unrecognised tags travel along in unknownFields and are written
 * after the known fields, so they survive a decode and re-encode.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class Segment2DestinationRecord(
  event: Event? = null,
  identity: Identity? = null,
  segment2destination: Segment2Destination? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Segment2DestinationRecord, Segment2DestinationRecord.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
  )
  @JvmField
  val event: Event? = event

  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
  )
  @JvmField
  val identity: Identity? = identity

  /**
   * Stored under tag 1000, whose key (1000 << 3 | 2 = 8002) needs a two-byte varint, while the
   * keys for tags 1 and 2 fit in one byte.
   */
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.Segment2Destination#ADAPTER"
  )
  @JvmField
  val segment2destination: Segment2Destination? = segment2destination

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.segment2destination = segment2destination
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Segment2DestinationRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (segment2destination != other.segment2destination) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode with 0 meaning empty; every absent part adds 0, so a
    // record with nothing set hashes to unknownFields.hashCode() * 50653 (37 cubed).
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + event.hashCode()
      result = result * 37 + identity.hashCode()
      result = result * 37 + segment2destination.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null parts are omitted, so a record with no parts set prints as Segment2DestinationRecord{}.
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (segment2destination != null) result += """segment2destination=$segment2destination"""
    return result.joinToString(prefix = "Segment2DestinationRecord{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    segment2destination: Segment2Destination? = this.segment2destination,
    unknownFields: ByteString = this.unknownFields
  ): Segment2DestinationRecord =
      Segment2DestinationRecord(event, identity, segment2destination, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Segment2DestinationRecord> = object :
        ProtoAdapter<Segment2DestinationRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      Segment2DestinationRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Segment2DestinationRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: Segment2DestinationRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        // The sum must match encode byte for byte, since nesting uses it as the length prefix; for
        // example, a Segment2Destination with a 10-byte body adds 2 key bytes + 1 length byte + 10
        // = 13.
        size += Segment2Destination.ADAPTER.encodedSizeWithTag(1000, value.segment2destination)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Segment2DestinationRecord) {
        // Fields go out in tag order with unknownFields last, and encodeWithTag writes nothing for
        // a null value.
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Segment2Destination.ADAPTER.encodeWithTag(writer, 1000, value.segment2destination)
        writer.writeBytes(value.unknownFields)
      }

      // Each present part is redacted by its own adapter, absent ones stay null, and unknown bytes
      // are discarded.
      override fun redact(value: Segment2DestinationRecord): Segment2DestinationRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        segment2destination = value.segment2destination?.let(Segment2Destination.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )

      override fun decode(reader: ProtoReader): Segment2DestinationRecord {
        var event: Event? = null
        var identity: Identity? = null
        var segment2destination: Segment2Destination? = null
        // Each known tag overwrites its variable, so if a tag repeats in the input, the last
        // occurrence is kept; any other tag goes to readUnknownField and ends up in the returned
        // ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            1000 -> segment2destination = Segment2Destination.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Segment2DestinationRecord(
          event = event,
          identity = identity,
          segment2destination = segment2destination,
          unknownFields = unknownFields
        )
      }
    }
  }

  /**
   * newBuilder pre-fills these fields and the unknown fields from an existing record, so calling
   * build without changes gives an equal record.
   */
  class Builder : Message.Builder<Segment2DestinationRecord, Builder>() {
    @JvmField
    var event: Event? = null

    @JvmField
    var identity: Identity? = null

    @JvmField
    var segment2destination: Segment2Destination? = null

    override fun build(): Segment2DestinationRecord = Segment2DestinationRecord(
      event = event,
      identity = identity,
      segment2destination = segment2destination,
      unknownFields = buildUnknownFields()
    )
  }
}
