/*
 * Holds four optional severity values (two 64-bit ids and two names) as an immutable proto2
 * message that Wire can encode, decode and compare. Callers construct it directly, derive variants
 * with copy, or fill a Builder, whose build passes the fields plus any collected unknown bytes to
 * the constructor. ADAPTER in the companion does all wire-format work. Decode fills locals tag by
 * tag and then calls the constructor, while encode writes tags 1 to 4 in order followed by the
 * retained unknown bytes. Unrecognised tags therefore survive a decode-then-encode round trip
 * through unknownFields.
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
import kotlin.jvm.JvmField

public class Taxonomy(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public val severity_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val severity_name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public val severity_type_id: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val severity_type_name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Taxonomy, Taxonomy.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the retained unknown bytes, so calling build() on an untouched builder
   * yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
      val builder = Builder()
      builder.severityId = severity_id
      builder.severityName = severity_name
      builder.severityTypeId = severity_type_id
      builder.severityTypeName = severity_type_name
      builder.addUnknownFields(unknownFields)
      return builder
  }

  public fun copy(
    severity_id: Long? = this.severity_id,
    severity_name: String? = this.severity_name,
    severity_type_id: Long? = this.severity_type_id,
    severity_type_name: String? = this.severity_type_name,
    unknownFields: ByteString = this.unknownFields
  ):
      Taxonomy =
          Taxonomy(severity_id, severity_name, severity_type_id, severity_type_name, unknownFields)

  /**
   * Unknown bytes take part in equality, so two messages with identical severity values but
   * different unrecognised tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    } else if (other !is Taxonomy) {
      return false
    } else if (unknownFields != other.unknownFields) {
      return false
    } else if (severity_id != other.severity_id) {
      return false
    } else if (severity_name != other.severity_name) {
      return false
    } else if (severity_type_id != other.severity_type_id) {
      return false
    } else if (severity_type_name != other.severity_type_name) {
      return false
    }
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed; a
   * message whose hash really works out to 0 is recomputed on every call. Null fields contribute 0
   * through Kotlin's null-safe hashCode.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + severity_id.hashCode()
        result = result * 37 + severity_name.hashCode()
        result = result * 37 + severity_type_id.hashCode()
        result = result * 37 + severity_type_name.hashCode()
        hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so an empty message prints as Taxonomy{}. String values pass
   * through sanitize before being embedded.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (severity_id != null) result += """severity_id=$severity_id"""
    if (severity_name != null) result += """severity_name=${sanitize(severity_name)}"""
    if (severity_type_id != null) result += """severity_type_id=$severity_type_id"""
    if (severity_type_name != null) result += """severity_type_name=${sanitize(severity_type_name)}"""
    return result.joinToString(prefix = "Taxonomy{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart with camel-case names; any field left null is omitted when the built
   * message is encoded.
   */
  public class Builder : Message.Builder<Taxonomy, Builder>() {
    @JvmField
    public var severityId: Long? = null

    @JvmField
    public var severityName: String? = null

    @JvmField
    public var severityTypeId: Long? = null

    @JvmField
    public var severityTypeName: String? = null

    override fun build(): Taxonomy {
        return Taxonomy(severityId, severityName, severityTypeId, severityTypeName,
                buildUnknownFields())
    }
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Serialises with proto2 rules; the type URL string identifies this message type when it is
     * packed into an Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Taxonomy> = object : ProtoAdapter<Taxonomy>(
      FieldEncoding.LENGTH_DELIMITED, 
      Taxonomy::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Taxonomy", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must count exactly the bytes encode writes, and a null field adds 0. Example: severity_id
      // = 5 costs a one-byte key plus a one-byte varint, 2 bytes; severity_name "ab" costs a key,
      // a length byte and 2 bytes of text, 4 bytes in all; a negative id needs a 10-byte varint.
      override fun encodedSize(`value`: Taxonomy): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.severity_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.severity_name)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.severity_type_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.severity_type_name)
        return size
      }

      // Known fields go out in tag order and unknown bytes last, so a decoded message whose
      // unknown tags were interleaved is re-encoded with them moved to the end.
      override fun encode(writer: ProtoWriter, `value`: Taxonomy) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.severity_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.severity_name)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.severity_type_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.severity_type_name)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Taxonomy {
        var severity_id: Long? = null
        var severity_name: String? = null
        var severity_type_id: Long? = null
        var severity_type_name: String? = null
        // forEachTag loops over the message body and returns the bytes gathered by
        // readUnknownField for tags not handled here. If a known tag appears twice, the later
        // value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> severity_id = ProtoAdapter.INT64.decode(reader)
            2 -> severity_name = ProtoAdapter.STRING.decode(reader)
            3 -> severity_type_id = ProtoAdapter.INT64.decode(reader)
            4 -> severity_type_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Taxonomy(
          severity_id = severity_id,
          severity_name = severity_name,
          severity_type_id = severity_type_id,
          severity_type_name = severity_type_name,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so redaction keeps all four values and only drops the
      // unknown bytes.
      override fun redact(`value`: Taxonomy): Taxonomy = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
