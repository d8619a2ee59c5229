/*
 * Defines an immutable proto2 message with nine optional fields: two 64-bit integers and seven
 * strings. It also keeps a ByteString of tags this code does not know. newBuilder() copies the
 * message into a mutable Builder, and build() turns the Builder back into a message. The companion
 * ADAPTER writes each non-null field with its tag and then the unknown bytes. It decodes by
 * reading tags until the input ends. equals and hashCode cover the unknown bytes, while toString
 * skips null fields.
 */
package com.avast.analytics.payload.urlrefinery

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

/**
 * Every field is nullable and defaults to null, which means absent on the wire. The tag numbers in
 * the annotations are what identify a field in encoded data, so changing a tag makes data already
 * written decode into the wrong field or into unknown bytes.
 */
class Spidy(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val key: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val method: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val fingerprint: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val size: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val classification_quality: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val classification_severity: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val classification_severity_type: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val classification_reason: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Spidy, Spidy.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies each snake_case property into the builder's camelCase field and carries over the
   * unknown bytes, so build() on an untouched builder gives a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.key = key
    builder.method = method
    builder.fingerprint = fingerprint
    builder.size = size
    builder.classificationQuality = classification_quality
    builder.classificationSeverity = classification_severity
    builder.classificationSeverityType = classification_severity_type
    builder.classificationReason = classification_reason
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Spidy) return false
    // Unknown bytes take part in equality: two messages with the same known fields but different
    // unrecognized tags compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (key != other.key) return false
    if (method != other.method) return false
    if (fingerprint != other.fingerprint) return false
    if (size != other.size) return false
    if (classification_quality != other.classification_quality) return false
    if (classification_severity != other.classification_severity) return false
    if (classification_severity_type != other.classification_severity_type) return false
    if (classification_reason != other.classification_reason) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose hash really is 0 recomputes it on every call. Each step multiplies by 37 and
    // adds the next field's hash, with null counting as 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (key?.hashCode() ?: 0)
      result = result * 37 + (method?.hashCode() ?: 0)
      result = result * 37 + (fingerprint?.hashCode() ?: 0)
      result = result * 37 + (size?.hashCode() ?: 0)
      result = result * 37 + (classification_quality?.hashCode() ?: 0)
      result = result * 37 + (classification_severity?.hashCode() ?: 0)
      result = result * 37 + (classification_severity_type?.hashCode() ?: 0)
      result = result * 37 + (classification_reason?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear, strings passed through sanitize and numbers printed as they are;
   * id=5 and size=10 with everything else null gives Spidy{id=5, size=10}, and an empty message
   * gives Spidy{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=$id"""
    if (key != null) result += """key=${sanitize(key)}"""
    if (method != null) result += """method=${sanitize(method)}"""
    if (fingerprint != null) result += """fingerprint=${sanitize(fingerprint)}"""
    if (size != null) result += """size=$size"""
    if (classification_quality != null) result +=
        """classification_quality=${sanitize(classification_quality)}"""
    if (classification_severity != null) result +=
        """classification_severity=${sanitize(classification_severity)}"""
    if (classification_severity_type != null) result +=
        """classification_severity_type=${sanitize(classification_severity_type)}"""
    if (classification_reason != null) result +=
        """classification_reason=${sanitize(classification_reason)}"""
    return result.joinToString(prefix = "Spidy{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new message rather than changing this one; every argument left out keeps this
   * message's value, including the unknown bytes.
   */
  public fun copy(
    id: Long? = this.id,
    key: String? = this.key,
    method: String? = this.method,
    fingerprint: String? = this.fingerprint,
    size: Long? = this.size,
    classification_quality: String? = this.classification_quality,
    classification_severity: String? = this.classification_severity,
    classification_severity_type: String? = this.classification_severity_type,
    classification_reason: String? = this.classification_reason,
    unknownFields: ByteString = this.unknownFields
  ): Spidy = Spidy(id, key, method, fingerprint, size, classification_quality, classification_severity,
      classification_severity_type, classification_reason, unknownFields)

  /**
   * Mutable counterpart of the message with the same nine fields under camelCase names, all
   * starting as null.
   */
  public class Builder : Message.Builder<Spidy, Builder>() {
    @JvmField
    public var id: Long? = null

    @JvmField
    public var key: String? = null

    @JvmField
    public var method: String? = null

    @JvmField
    public var fingerprint: String? = null

    @JvmField
    public var size: Long? = null

    @JvmField
    public var classificationQuality: String? = null

    @JvmField
    public var classificationSeverity: String? = null

    @JvmField
    public var classificationSeverityType: String? = null

    @JvmField
    public var classificationReason: String? = null

    // buildUnknownFields returns what addUnknownFields gathered, so unknown bytes taken in by
    // newBuilder survive a round trip through the builder.
    public override fun build(): Spidy = Spidy(
      id = id,
      key = key,
      method = method,
      fingerprint = fingerprint,
      size = size,
      classification_quality = classificationQuality,
      classification_severity = classificationSeverity,
      classification_severity_type = classificationSeverityType,
      classification_reason = classificationReason,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * LENGTH_DELIMITED is the wire type this message takes when nested in another message.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Spidy> = object : ProtoAdapter<Spidy>(
      FieldEncoding.LENGTH_DELIMITED, 
      Spidy::class, 
      "type.googleapis.com/com.avast.analytics.payload.urlrefinery.Spidy", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must add up to exactly the bytes encode writes, so a field added to one of the two must be
      // added to the other. A null field costs 0 and a set one costs tag plus value; id = 1 takes
      // one tag byte and one varint byte, while any negative INT64 takes ten varint bytes.
      public override fun encodedSize(`value`: Spidy): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.method)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.fingerprint)
        size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.size)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.classification_quality)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.classification_severity)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.classification_severity_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.classification_reason)
        return size
      }

      // Writes fields in tag order, skipping nulls; under proto2 a value of 0 or an empty string
      // is still written, so the reader sees it as set rather than absent.
      public override fun encode(writer: ProtoWriter, `value`: Spidy): Unit {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.key)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.method)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.fingerprint)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.size)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.classification_quality)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.classification_severity)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.classification_severity_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.classification_reason)
        // Unknown bytes go last, after all known fields, exactly as they were read.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Spidy {
        var id: Long? = null
        var key: String? = null
        var method: String? = null
        var fingerprint: String? = null
        var size: Long? = null
        var classificationQuality: String? = null
        var classificationSeverity: String? = null
        var classificationSeverityType: String? = null
        var classificationReason: String? = null
        // forEachTag loops until the input ends and returns the bytes of every tag handed to
        // readUnknownField, so tags not listed here are kept, not dropped. If a known tag appears
        // twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.INT64.decode(reader)
            2 -> key = ProtoAdapter.STRING.decode(reader)
            3 -> method = ProtoAdapter.STRING.decode(reader)
            4 -> fingerprint = ProtoAdapter.STRING.decode(reader)
            5 -> size = ProtoAdapter.INT64.decode(reader)
            6 -> classificationQuality = ProtoAdapter.STRING.decode(reader)
            7 -> classificationSeverity = ProtoAdapter.STRING.decode(reader)
            8 -> classificationSeverityType = ProtoAdapter.STRING.decode(reader)
            9 -> classificationReason = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields never seen in the input stay null.
        return Spidy(
          id = id,
          key = key,
          method = method,
          fingerprint = fingerprint,
          size = size,
          classification_quality = classificationQuality,
          classification_severity = classificationSeverity,
          classification_severity_type = classificationSeverityType,
          classification_reason = classificationReason,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so redaction keeps every known field and drops only the
      // unknown bytes.
      public override fun redact(`value`: Spidy): Spidy = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the Serializable base message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
