/*
 * Holds one lifecycle record keyed by a SHA-256 byte string, with a timestamp, event type, payload
 * and source, and turns it into proto2 protobuf bytes and back. The immutable message is made
 * through its constructor, copy, or the mutable Builder, whose camelCase fields map onto the
 * snake_case properties. The companion ADAPTER does all serialization: encodedSize and encode walk
 * the same five tags in the same order, and decode reverses them. Tags it does not know are
 * carried in unknownFields, so a decode-then-encode round trip keeps them.
 */
package com.avast.analytics.payload.dod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is nullable and defaults to null, which means the tag is left off the wire; the tag
 * numbers here must stay in step with the adapter's size, encode and decode branches.
 */
class SHALifecycleEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val sha256: ByteString? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val timestamp: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val event_type: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val payload: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val source: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SHALifecycleEvent, SHALifecycleEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field plus the unknown-field bytes, so calling build() on an untouched builder
   * gives a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sha256 = sha256
    builder.timestamp = timestamp
    builder.eventType = event_type
    builder.payload = payload
    builder.source = source
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part in equality, so two events with the same known values but different
   * extra tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SHALifecycleEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (sha256 != other.sha256) return false
    if (timestamp != other.timestamp) return false
    if (event_type != other.event_type) return false
    if (payload != other.payload) return false
    if (source != other.source) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode field, with 0 meaning not yet computed, so a hash
   * that really is 0 is recomputed on every call. Null fields add 0 at each step: with all five
   * null and an unknown-field hash of 1, the result is 1*37^5 = 69343957.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + sha256.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + event_type.hashCode()
      result = result * 37 + payload.hashCode()
      result = result * 37 + source.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields and passes the strings through sanitize; with every field null the
   * result is "SHALifecycleEvent{}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (sha256 != null) result += """sha256=$sha256"""
    if (timestamp != null) result += """timestamp=$timestamp"""
    if (event_type != null) result += """event_type=${sanitize(event_type)}"""
    if (payload != null) result += """payload=${sanitize(payload)}"""
    if (source != null) result += """source=${sanitize(source)}"""
    return result.joinToString(prefix = "SHALifecycleEvent{", separator = ", ", postfix = "}")
  }

  public fun copy(
    sha256: ByteString? = this.sha256,
    timestamp: Long? = this.timestamp,
    event_type: String? = this.event_type,
    payload: String? = this.payload,
    source: String? = this.source,
    unknownFields: ByteString = this.unknownFields
  ): SHALifecycleEvent = SHALifecycleEvent(sha256, timestamp, event_type, payload, source, unknownFields)

  public class Builder : Message.Builder<SHALifecycleEvent, Builder>() {
    @JvmField
    public var sha256: ByteString? = null

    @JvmField
    public var timestamp: Long? = null

    @JvmField
    public var eventType: String? = null

    @JvmField
    public var payload: String? = null

    @JvmField
    public var source: String? = null

    // The unknown fields come from whatever was added to the builder, including those copied in by
    // newBuilder.
    public override fun build(): SHALifecycleEvent = SHALifecycleEvent(
      sha256 = sha256,
      timestamp = timestamp,
      event_type = eventType,
      payload = payload,
      source = source,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SHALifecycleEvent> = object :
        ProtoAdapter<SHALifecycleEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      SHALifecycleEvent::class, 
      "type.googleapis.com/com.avast.analytics.payload.dod.SHALifecycleEvent", 
      PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode; a null field adds 0, and unknown fields count at
      // their raw stored length.
      public override fun encodedSize(value: SHALifecycleEvent): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.sha256)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.timestamp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.event_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.payload)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.source)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: SHALifecycleEvent) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.sha256)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timestamp)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.event_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.payload)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.source)
        // Unknown fields go after the known tags as raw bytes that already hold their own tag
        // keys.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): SHALifecycleEvent {
        var sha256: ByteString? = null
        var timestamp: Long? = null
        var eventType: String? = null
        var payload: String? = null
        var source: String? = null
        // forEachTag reads until the message ends and returns the bytes gathered by
        // readUnknownField; if a known tag appears twice, the later value overwrites the earlier
        // one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sha256 = ProtoAdapter.BYTES.decode(reader)
            2 -> timestamp = ProtoAdapter.INT64.decode(reader)
            3 -> eventType = ProtoAdapter.STRING.decode(reader)
            4 -> payload = ProtoAdapter.STRING.decode(reader)
            5 -> source = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SHALifecycleEvent(
          sha256 = sha256,
          timestamp = timestamp,
          event_type = eventType,
          payload = payload,
          source = source,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; the SHA-256, payload and other known values are kept
      // as they are.
      public override fun redact(value: SHALifecycleEvent): SHALifecycleEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed Java serialization version for the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
