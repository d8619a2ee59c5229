/*
 * Holds one proto2 record with five optional fields (sha256, guid, type, time and source) and
 * converts it to and from wire bytes through the ADAPTER in the companion object. Decoding fills
 * local variables tag by tag and then calls the constructor. Encoding writes each non-null field
 * in tag order, then the preserved unknown-field bytes, so tags this class does not know survive a
 * decode/encode round trip. The Builder and copy both start from the current values, unknown
 * fields included. equals, hashCode and toString all read the same five fields plus those bytes.
 */
package com.avast.analytics.payload.phx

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

/**
 * Immutable message where every field is nullable; null means the tag was absent, and the encoder
 * writes nothing for it.
 */
class IncomingInput(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val sha256: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val guid: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.payload.phx.IncomingInput${'$'}Type#ADAPTER"
  )
  @JvmField
  val type: Type? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val time: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val source: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IncomingInput, IncomingInput.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a fresh Builder, so build() on the untouched
   * builder gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sha256 = sha256
    builder.guid = guid
    builder.type = type
    builder.time = time
    builder.source = source
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part in equality: two messages with identical known fields but different
   * unrecognised tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IncomingInput) return false
    if (unknownFields != other.unknownFields) return false
    if (sha256 != other.sha256) return false
    if (guid != other.guid) return false
    if (type != other.type) return false
    if (time != other.time) return false
    if (source != other.source) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode slot, with 0 meaning not yet computed. A
   * message whose hash really comes out as 0 is recomputed on every call, which still gives the
   * same answer.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (sha256?.hashCode() ?: 0)
      result = result * 37 + (guid?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (time?.hashCode() ?: 0)
      result = result * 37 + (source?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, and strings are passed through sanitize; for example
   * type=File with time=5 gives IncomingInput{type=File, time=5}.
   */
  override fun toString(): String {
    val result = ArrayList<String>()
    if (sha256 != null) result += "sha256=" + sanitize(sha256)
    if (guid != null) result += "guid=" + sanitize(guid)
    if (type != null) result += "type=" + type
    if (time != null) result += "time=" + time
    if (source != null) result += "source=" + sanitize(source)
    return result.joinToString(prefix = "IncomingInput{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, unknown fields included; the result is a new
   * message, and this one is untouched.
   */
  fun copy(
    sha256: String? = this.sha256,
    guid: String? = this.guid,
    type: Type? = this.type,
    time: Long? = this.time,
    source: String? = this.source,
    unknownFields: ByteString = this.unknownFields
  ): IncomingInput = IncomingInput(sha256, guid, type, time, source, unknownFields)

  /**
   * Mutable counterpart used by newBuilder. Its fields are public and unchecked, and build() reads
   * them once, so later changes to the builder do not reach a message already built.
   */
  class Builder : Message.Builder<IncomingInput, Builder>() {
    @JvmField
    var sha256: String? = null

    @JvmField
    var guid: String? = null

    @JvmField
    var type: Type? = null

    @JvmField
    var time: Long? = null

    @JvmField
    var source: String? = null

    override fun build(): IncomingInput = IncomingInput(
        sha256 = sha256,
        guid = guid,
        type = type,
        time = time,
        source = source,
        unknownFields = buildUnknownFields()
    )
  }

  /**
   * Kinds carried in tag 3; the number given to each constructor is what goes on the wire, not the
   * ordinal.
   */
  enum class Type(
    override val `value`: Int
  ) : WireEnum {
    Haruspex(0),
    File(1),
    ;

    companion object {
      /**
       * Haruspex is passed as the adapter's identity value. Decoding a number that fromValue does
       * not recognise makes the adapter throw EnumConstantNotFoundException, which decode catches.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
          Type::class, 
          Syntax.PROTO_2, 
          Haruspex) {
        override fun fromValue(`value`: Int): Type? = Type.fromValue(`value`)
      }

      @JvmStatic
      fun fromValue(`value`: Int): Type? = when (`value`) {
        0 -> Haruspex
        1 -> File
        else -> null
      }
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<IncomingInput> = object : ProtoAdapter<IncomingInput>(
        FieldEncoding.LENGTH_DELIMITED, 
        IncomingInput::class, 
        "type.googleapis.com/com.avast.analytics.payload.phx.IncomingInput", 
        Syntax.PROTO_2, 
        null
    ) {
      // Must add up exactly what encode writes. Each encodedSizeWithTag counts tag plus value and
      // counts 0 for a null field, and the raw unknown bytes are added as they are.
      override fun encodedSize(`value`: IncomingInput): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sha256)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.guid)
        size += Type.ADAPTER.encodedSizeWithTag(3, value.type)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.time)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.source)
        return size
      }

      // Known fields go out in ascending tag order, then the unknown bytes are appended verbatim,
      // so those bytes follow the known fields rather than keeping their original position.
      override fun encode(writer: ProtoWriter, `value`: IncomingInput) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sha256)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.guid)
        Type.ADAPTER.encodeWithTag(writer, 3, value.type)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.time)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.source)
        writer.writeBytes(value.unknownFields)
      }

      // If a tag repeats, the later value overwrites the earlier one; tags other than 1–5 are
      // captured by forEachTag into the returned unknown-field bytes.
      override fun decode(reader: ProtoReader): IncomingInput {
        var sha256: String? = null
        var guid: String? = null
        var type: Type? = null
        var time: Long? = null
        var source: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sha256 = ProtoAdapter.STRING.decode(reader)
            2 -> guid = ProtoAdapter.STRING.decode(reader)
            // For example, a tag-3 value of 7 leaves type null and keeps 7 as an unknown varint
            // under tag 3, so re-encoding writes it back.
            3 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unknown enum values are kept as unknown fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> time = ProtoAdapter.INT64.decode(reader)
            5 -> source = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IncomingInput(
          sha256 = sha256,
          guid = guid,
          type = type,
          time = time,
          source = source,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so only the unknown bytes are dropped and the five known
      // fields are kept.
      override fun redact(`value`: IncomingInput): IncomingInput = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
