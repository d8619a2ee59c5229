/*
 * Holds an immutable proto2 message with an optional string, an optional 64-bit integer and an
 * optional `Source` enum, plus any unrecognised wire bytes kept as `unknownFields`. `ADAPTER`
 * handles the wire format: `encodedSize` and `encode` write tags 1 to 3 and then the retained
 * unknown bytes, and `decode` reads tags back in any order. `Builder` and `copy` make changed
 * instances, since the message fields are read-only. `Source` has its own adapter, and it maps
 * wire numbers to constants.
 */
package com.avast.analytics.payload.dod

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class NewListMessage(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val hostname: String? = null,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val seen_timestamp: Long? = null,
  @WireField(
    tag = 3,
    adapter = "com.avast.analytics.payload.dod.NewListMessage${'$'}Source#ADAPTER"
  )
  @JvmField
  val src: Source? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NewListMessage, NewListMessage.Builder>(ADAPTER, unknownFields) {

  /**
   * Unknown bytes are carried into the builder as well, so `newBuilder().build()` gives a message
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.hostname = hostname
    builder.seen_timestamp = seen_timestamp
    builder.src = src
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is NewListMessage) {
      return false
    }
    // Retained unknown bytes count toward equality, so two messages with the same known fields but
    // different unrecognised data are not equal.
    if (unknownFields != other.unknownFields) {
      return false
    }
    if (hostname != other.hostname) {
      return false
    }
    if (seen_timestamp != other.seen_timestamp) {
      return false
    }
    if (src != other.src) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited `hashCode` field, and 0 means it has not been computed
    // yet; a hash that really comes out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding, so field order matters, and a null field adds 0.
      result = result * 37 + (hostname?.hashCode() ?: 0)
      result = result * 37 + (seen_timestamp?.hashCode() ?: 0)
      result = result * 37 + (src?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (hostname != null) {
      // Only the string field goes through `sanitize`; the number and the enum print as they are,
      // and null fields are left out.
      result += """hostname=${sanitize(hostname)}"""
    }
    if (seen_timestamp != null) {
      result += """seen_timestamp=$seen_timestamp"""
    }
    if (src != null) {
      result += """src=$src"""
    }
    // A message with no fields set prints as "NewListMessage{}".
    return result.joinToString(prefix = "NewListMessage{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value, including its unknown bytes.
   */
  fun copy(
    hostname: String? = this.hostname,
    seen_timestamp: Long? = this.seen_timestamp,
    src: Source? = this.src,
    unknownFields: ByteString = this.unknownFields
  ): NewListMessage = NewListMessage(hostname, seen_timestamp, src, unknownFields)

  /**
   * Every field starts as null, and `build` passes it through unchanged, so an unset field stays
   * absent in the message.
   */
  class Builder : Message.Builder<NewListMessage, Builder>() {
    @JvmField
    var hostname: String? = null

    @JvmField
    var seen_timestamp: Long? = null

    @JvmField
    var src: Source? = null

    override fun build(): NewListMessage = NewListMessage(
      hostname = hostname,
      seen_timestamp = seen_timestamp,
      src = src,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * `value` is the number written on the wire for each constant.
   */
  enum class Source(
    override val value: Int
  ) : WireEnum {
    DOMAINS(1),
    HOSTS(2);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Source> = object : EnumAdapter<Source>(
        Source::class,
        Syntax.PROTO_2,
        null
      ) {
        // A null from `fromValue` marks an unrecognised number; the enum adapter then raises
        // `EnumConstantNotFoundException`, which `decode` below catches.
        override fun fromValue(value: Int): Source? = Source.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Source? = when (value) {
        1 -> DOMAINS
        2 -> HOSTS
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NewListMessage> = object : ProtoAdapter<NewListMessage>(
      FieldEncoding.LENGTH_DELIMITED,
      NewListMessage::class,
      "type.googleapis.com/com.avast.analytics.payload.dod.NewListMessage",
      Syntax.PROTO_2,
      null
    ) {
      // `encodedSizeWithTag` gives 0 for a null value, so absent fields add no bytes; the result
      // must match exactly what `encode` writes.
      override fun encodedSize(value: NewListMessage): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.hostname)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.seen_timestamp)
        size += NewListMessage.Source.ADAPTER.encodedSizeWithTag(3, value.src)
        return size
      }

      override fun encode(writer: ProtoWriter, value: NewListMessage) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hostname)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seen_timestamp)
        NewListMessage.Source.ADAPTER.encodeWithTag(writer, 3, value.src)
        // Unknown bytes are appended after the known fields, which keeps data this class cannot
        // read when a message is re-encoded.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): NewListMessage {
        var hostname: String? = null
        var seen_timestamp: Long? = null
        var src: NewListMessage.Source? = null
        // `forEachTag` runs the block once per field in the input and returns the bytes collected
        // by `readUnknownField`/`addUnknownField` as the unknown-field `ByteString`.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the later value overwrites the earlier one.
            1 -> hostname = ProtoAdapter.STRING.decode(reader)
            2 -> seen_timestamp = ProtoAdapter.INT64.decode(reader)
            // An unrecognised enum number, such as 5, leaves `src` null and is kept as a varint
            // unknown field under tag 3, so encoding the message again writes the 5 back out.
            3 -> try {
              src = NewListMessage.Source.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return NewListMessage(
          hostname = hostname,
          seen_timestamp = seen_timestamp,
          src = src,
          unknownFields = unknownFields
        )
      }

      // Redaction removes only the unknown bytes; all three known fields are kept.
      override fun redact(value: NewListMessage): NewListMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
