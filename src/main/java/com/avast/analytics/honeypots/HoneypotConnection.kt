/*
 * Defines an immutable proto2 message describing one observed honeypot connection: a seconds
 * timestamp, a name and family, source and destination endpoints, a repeated list of tags and
 * three acknowledgement flags. The companion ADAPTER is the single path to and from bytes. decode
 * collects tagged fields into locals and builds one instance, while encodedSize and encode walk
 * tags 1 to 9 in the same order. Builder, newBuilder and copy each produce a fresh instance and
 * never mutate an existing one. equals, hashCode and toString cover every field, and the first two
 * also cover the retained unknown bytes.
 */
package com.avast.analytics.honeypots

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every scalar and nested field is nullable, with null meaning absent on the wire. Only tag
 * defaults to an empty list, and unknownFields defaults to empty bytes.
 */
class HoneypotConnection(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val timestamp_seconds: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val family: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.honeypots.Connection#ADAPTER"
  )
  @JvmField
  val source: Connection? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.honeypots.Connection#ADAPTER"
  )
  @JvmField
  val destination: Connection? = null,
  tag: List<ConnectionTag> = emptyList(),
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val is_ack: Boolean? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val is_syn_ack: Boolean? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val is_incorrect_ack: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HoneypotConnection, HoneypotConnection.Builder>(ADAPTER, unknownFields) {
  /**
   * tag is declared in the body rather than as a constructor property because the constructor's
   * list must first go through immutableCopyOf under the field name "tag" before it is stored.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.honeypots.ConnectionTag#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val tag: List<ConnectionTag> = immutableCopyOf("tag", tag)

  /**
   * Transfers every field, including unknown bytes, into a fresh builder, so calling build() on it
   * unchanged yields a message equal to this one. The builder uses camelCase names for the
   * snake_case fields.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.timestampSeconds = timestamp_seconds
    builder.name = name
    builder.family = family
    builder.source = source
    builder.destination = destination
    builder.tag = tag
    builder.isAck = is_ack
    builder.isSynAck = is_syn_ack
    builder.isIncorrectAck = is_incorrect_ack
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to the current value, so callers name only what changes. The result
   * goes through the primary constructor, so tag passes through immutableCopyOf again.
   */
  fun copy(
    timestamp_seconds: Long? = this.timestamp_seconds,
    name: String? = this.name,
    family: String? = this.family,
    source: Connection? = this.source,
    destination: Connection? = this.destination,
    tag: List<ConnectionTag> = this.tag,
    is_ack: Boolean? = this.is_ack,
    is_syn_ack: Boolean? = this.is_syn_ack,
    is_incorrect_ack: Boolean? = this.is_incorrect_ack,
    unknownFields: ByteString = this.unknownFields
  ): HoneypotConnection = HoneypotConnection(timestamp_seconds, name, family, source, destination, tag,
      is_ack, is_syn_ack, is_incorrect_ack, unknownFields)

  /**
   * unknownFields is compared first. Two messages with identical known fields but different
   * unrecognised bytes are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HoneypotConnection) return false
    if (unknownFields != other.unknownFields) return false
    if (timestamp_seconds != other.timestamp_seconds) return false
    if (name != other.name) return false
    if (family != other.family) return false
    if (source != other.source) return false
    if (destination != other.destination) return false
    if (tag != other.tag) return false
    if (is_ack != other.is_ack) return false
    if (is_syn_ack != other.is_syn_ack) return false
    if (is_incorrect_ack != other.is_incorrect_ack) return false
    return true
  }

  /**
   * The hash is cached in the base class, and 0 means not yet computed. A message whose real hash
   * is 0 is therefore recomputed on every call. Each step multiplies by 37 and adds the field's
   * hash, or 0 when the field is null.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (timestamp_seconds?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (family?.hashCode() ?: 0)
      result = result * 37 + (source?.hashCode() ?: 0)
      result = result * 37 + (destination?.hashCode() ?: 0)
      result = result * 37 + tag.hashCode()
      result = result * 37 + (is_ack?.hashCode() ?: 0)
      result = result * 37 + (is_syn_ack?.hashCode() ?: 0)
      result = result * 37 + (is_incorrect_ack?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields and an empty tag list are left out, so a message with only timestamp_seconds=5 and
   * is_ack=true prints HoneypotConnection{timestamp_seconds=5, is_ack=true}. A message with every
   * field empty prints HoneypotConnection{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (timestamp_seconds != null) result += """timestamp_seconds=$timestamp_seconds"""
    if (name != null) result += """name=${sanitize(name)}"""
    if (family != null) result += """family=${sanitize(family)}"""
    if (source != null) result += """source=$source"""
    if (destination != null) result += """destination=$destination"""
    if (tag.isNotEmpty()) result += """tag=$tag"""
    if (is_ack != null) result += """is_ack=$is_ack"""
    if (is_syn_ack != null) result += """is_syn_ack=$is_syn_ack"""
    if (is_incorrect_ack != null) result += """is_incorrect_ack=$is_incorrect_ack"""
    return result.joinToString(prefix = "HoneypotConnection{", separator = ", ", postfix = "}")
  }

  /**
   * A mutable counterpart with the same defaults as the constructor. Fields can be set in any
   * order before build().
   */
  class Builder : Message.Builder<HoneypotConnection, Builder>() {
    @JvmField
    var timestampSeconds: Long? = null

    @JvmField
    var name: String? = null

    @JvmField
    var family: String? = null

    @JvmField
    var source: Connection? = null

    @JvmField
    var destination: Connection? = null

    @JvmField
    var tag: List<ConnectionTag> = emptyList()

    @JvmField
    var isAck: Boolean? = null

    @JvmField
    var isSynAck: Boolean? = null

    @JvmField
    var isIncorrectAck: Boolean? = null

    /**
     * Unknown fields gathered by the base builder, including those passed to addUnknownFields from
     * newBuilder, are attached here.
     */
    override fun build(): HoneypotConnection = HoneypotConnection(
        timestamp_seconds = timestampSeconds,
        name = name,
        family = family,
        source = source,
        destination = destination,
        tag = tag,
        is_ack = isAck,
        is_syn_ack = isSynAck,
        is_incorrect_ack = isIncorrectAck,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * The adapter is registered as length-delimited proto2 under the shown type URL. Nested
     * Connection and ConnectionTag values are delegated to their own ADAPTERs.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<HoneypotConnection> = object : ProtoAdapter<HoneypotConnection>(
      FieldEncoding.LENGTH_DELIMITED, 
      HoneypotConnection::class, 
      "type.googleapis.com/com.avast.analytics.honeypots.HoneypotConnection", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must sum exactly what encode writes, field for field. Null singular fields and an empty
      // tag list add nothing, and the unknown bytes are counted once.
      override fun encodedSize(value: HoneypotConnection): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp_seconds)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.family)
        size += Connection.ADAPTER.encodedSizeWithTag(4, value.source)
        size += Connection.ADAPTER.encodedSizeWithTag(5, value.destination)
        size += ConnectionTag.ADAPTER.asRepeated().encodedSizeWithTag(6, value.tag)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_ack)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.is_syn_ack)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.is_incorrect_ack)
        return size
      }

      // Known fields are written in tag order, and the retained unknown bytes are always written
      // last. Re-encoding a decoded message can therefore move unknown fields after known ones.
      override fun encode(writer: ProtoWriter, value: HoneypotConnection) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp_seconds)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.family)
        Connection.ADAPTER.encodeWithTag(writer, 4, value.source)
        Connection.ADAPTER.encodeWithTag(writer, 5, value.destination)
        ConnectionTag.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.tag)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_ack)
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_syn_ack)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_incorrect_ack)
        writer.writeBytes(value.unknownFields)
      }

      // Repeated occurrences of a singular tag overwrite the earlier value, so the last one read
      // wins. Occurrences of tag 6 accumulate in order instead.
      override fun decode(reader: ProtoReader): HoneypotConnection {
        var timestamp_seconds: Long? = null
        var name: String? = null
        var family: String? = null
        var source: Connection? = null
        var destination: Connection? = null
        val tag = mutableListOf<ConnectionTag>()
        var is_ack: Boolean? = null
        var is_syn_ack: Boolean? = null
        var is_incorrect_ack: Boolean? = null
        val unknownFields = reader.forEachTag { nextTag ->
          when (nextTag) {
            1 -> timestamp_seconds = ProtoAdapter.INT64.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> family = ProtoAdapter.STRING.decode(reader)
            4 -> source = Connection.ADAPTER.decode(reader)
            5 -> destination = Connection.ADAPTER.decode(reader)
            // An enum number that ConnectionTag does not recognise does not fail the decode. It is
            // kept as a varint unknown field under tag 6, so it stays out of the tag list but is
            // still written back out by encode.
            6 -> try {
              tag.add(ConnectionTag.ADAPTER.decode(reader))
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(nextTag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> is_ack = ProtoAdapter.BOOL.decode(reader)
            8 -> is_syn_ack = ProtoAdapter.BOOL.decode(reader)
            9 -> is_incorrect_ack = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(nextTag)
          }
        }
        // The local tag list is passed through the constructor, which runs it through
        // immutableCopyOf before storing it.
        return HoneypotConnection(
          timestamp_seconds = timestamp_seconds,
          name = name,
          family = family,
          source = source,
          destination = destination,
          tag = tag,
          is_ack = is_ack,
          is_syn_ack = is_syn_ack,
          is_incorrect_ack = is_incorrect_ack,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into both endpoints through Connection.ADAPTER and discards all unknown
      // bytes. The timestamp, names, tags and flags are kept unchanged.
      override fun redact(value: HoneypotConnection): HoneypotConnection = value.copy(
        source = value.source?.let(Connection.ADAPTER::redact),
        destination = value.destination?.let(Connection.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0L, which pins the Java serialization version identifier for this type.
     */
    private const val serialVersionUID: Long = 0L
  }
}
