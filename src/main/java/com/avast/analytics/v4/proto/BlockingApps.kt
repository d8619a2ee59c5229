/*
 * Holds one record of four optional fields (a string app_id, an Int reason, a string type and a
 * display_name) and converts it to and from protocol buffer bytes. It also keeps the bytes of any
 * tags it does not recognise. Instances are immutable, so changes go through copy() or through
 * newBuilder() followed by Builder.build(). Both paths carry unknownFields along, so decoding and
 * then re-encoding keeps unrecognised tags. ADAPTER does the wire work: encodedSize must count
 * exactly the bytes that encode writes.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A null field means its tag is absent from the encoded bytes, because proto2 supplies no default.
 */
class BlockingApps(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val app_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val reason: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val type: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val display_name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BlockingApps, BlockingApps.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder receives every field and the retained unknown bytes, so build() without edits
   * yields an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.app_id = app_id
    builder.reason = reason
    builder.type = type
    builder.display_name = display_name
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    app_id: String? = this.app_id,
    reason: Int? = this.reason,
    type: String? = this.type,
    display_name: String? = this.display_name,
    unknownFields: ByteString = this.unknownFields
  ): BlockingApps = BlockingApps(app_id, reason, type, display_name, unknownFields)

  /**
   * Unknown bytes are compared as well, so messages with the same four fields but different
   * unrecognised tags are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BlockingApps) return false
    if (unknownFields != other.unknownFields) return false
    if (app_id != other.app_id) return false
    if (reason != other.reason) return false
    if (type != other.type) return false
    if (display_name != other.display_name) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed; each field folds in as
    // result*37 plus its hash, and a null field adds 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (app_id?.hashCode() ?: 0)
      result = result * 37 + (reason?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (display_name?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize backslash-escapes commas, brackets and braces so values cannot break the list
    // format; null fields are left out, so a message with only reason 3 prints
    // BlockingApps{reason=3}.
    if (app_id != null) result += """app_id=${sanitize(app_id)}"""
    if (reason != null) result += """reason=$reason"""
    if (type != null) result += """type=${sanitize(type)}"""
    if (display_name != null) result += """display_name=${sanitize(display_name)}"""
    return result.joinToString(prefix = "BlockingApps{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<BlockingApps, Builder>() {
    @JvmField
    public var app_id: String? = null

    @JvmField
    public var reason: Int? = null

    @JvmField
    public var type: String? = null

    @JvmField
    public var display_name: String? = null

    public override fun build(): BlockingApps = BlockingApps(
      app_id,
      reason,
      type,
      display_name,
      buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BlockingApps> = object : ProtoAdapter<BlockingApps>(
      FieldEncoding.LENGTH_DELIMITED, 
      BlockingApps::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BlockingApps", 
      Syntax.PROTO_2, 
      null
    ) {
      // Null fields add 0. For example, app_id "abc" costs 1 tag byte + 1 length byte + 3 = 5
      // bytes, while a negative reason costs 11 because INT32 writes it as a 10-byte varint.
      public override fun encodedSize(value: BlockingApps): Int = 0 +
        STRING.encodedSizeWithTag(1, value.app_id) +
        INT32.encodedSizeWithTag(2, value.reason) +
        STRING.encodedSizeWithTag(3, value.type) +
        STRING.encodedSizeWithTag(4, value.display_name) +
        value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: BlockingApps): Unit {
        STRING.encodeWithTag(writer, 1, value.app_id)
        INT32.encodeWithTag(writer, 2, value.reason)
        STRING.encodeWithTag(writer, 3, value.type)
        STRING.encodeWithTag(writer, 4, value.display_name)
        // Unknown bytes go last, after the known tags in ascending order, matching the total from
        // encodedSize.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): BlockingApps {
        var app_id: String? = null
        var reason: Int? = null
        var type: String? = null
        var display_name: String? = null
        // forEachTag returns the collected unknown bytes; if a tag repeats, the last value wins,
        // and unlisted tags are kept through readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_id = STRING.decode(reader)
            2 -> reason = INT32.decode(reader)
            3 -> type = STRING.decode(reader)
            4 -> display_name = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BlockingApps(
          app_id = app_id,
          reason = reason,
          type = type,
          display_name = display_name,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so only the unknown bytes are cleared and all four known
      // values stay.
      public override fun redact(value: BlockingApps): BlockingApps = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
