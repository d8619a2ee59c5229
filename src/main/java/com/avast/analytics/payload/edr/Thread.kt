/*
 * Models a protobuf thread record with an optional signed 64-bit id and an optional name, and
 * keeps unrecognised fields as raw bytes for re-encoding. Decoding through ADAPTER collects tags
 * into locals and then constructs the message once. Encoding writes tag 1, then tag 2, then the
 * stored unknown bytes, and encodedSize must count exactly what encode writes.
 */
package com.avast.analytics.payload.edr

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
 * Both fields default to null, and null means absent from the wire, not zero or empty.
 */
public class Thread(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public val id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Thread, Thread.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.name = name
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    id: Long? = this.id,
    name: String? = this.name,
    unknownFields: ByteString = this.unknownFields
  ): Thread = Thread(id, name, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Thread) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (name != other.name) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base message after the first nonzero result; null fields
    // contribute 0 before each multiply by 37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=$id"""
    // The name goes through Internal.sanitize, so commas or braces inside it do not blur the field
    // boundaries of the output; the numeric id needs no escaping.
    if (name != null) result += """name=${sanitize(name)}"""
    return result.joinToString(prefix = "Thread{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<Thread, Builder>() {
    @JvmField
    public var id: Long? = null

    @JvmField
    public var name: String? = null

    public override fun build(): Thread = Thread(
      id = id,
      name = name,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Thread> = object : ProtoAdapter<Thread>(
      FieldEncoding.LENGTH_DELIMITED, 
      Thread::class, 
      "type.googleapis.com/com.avast.analytics.payload.edr.Thread", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: Thread): Int {
        var size = value.unknownFields.size
        // INT64 is a plain varint, so an id of 300 costs 3 bytes with its tag while -1 costs 11,
        // because negative values are sign-extended to ten varint bytes.
        size += INT64.encodedSizeWithTag(1, value.id)
        size += STRING.encodedSizeWithTag(2, value.name)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Thread) {
        INT64.encodeWithTag(writer, 1, value.id)
        STRING.encodeWithTag(writer, 2, value.name)
        // Unknown bytes are appended after both known fields, matching the unknownFields.size term
        // counted first in encodedSize.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Thread {
        var id: Long? = null
        var name: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Any tag other than 1 or 2 is skipped into the unknown-field buffer that forEachTag
            // returns, and a repeated tag keeps its last value.
            1 -> id = INT64.decode(reader)
            2 -> name = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Thread(id, name, unknownFields)
      }

      // Redaction removes only the unrecognised bytes, so id and name pass through unchanged.
      public override fun redact(`value`: Thread): Thread = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
