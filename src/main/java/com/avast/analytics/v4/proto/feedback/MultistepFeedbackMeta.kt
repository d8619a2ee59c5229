/*
 * Holds one immutable proto2 message of four optional strings, instance_id, origin, name and lang,
 * under tags 1 to 4, along with any unrecognised bytes. The companion ADAPTER writes each non-null
 * string with its tag and then the unknown bytes, and reads them back tag by tag into locals
 * before calling the constructor. The Builder names the first field instanceId rather than
 * instance_id, and build() passes the fields by position in constructor order. equals and hashCode
 * cover all fields, and toString prints only the strings that are set.
 */
package com.avast.analytics.v4.proto.feedback

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class MultistepFeedbackMeta(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val instance_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val origin: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val name: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val lang: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MultistepFeedbackMeta, MultistepFeedbackMeta.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    // The Builder property is camelCase while the message field keeps its underscore. Any code
    // moving values between the two has to map the names by hand.
    builder.instanceId = instance_id
    builder.origin = origin
    builder.name = name
    builder.lang = lang
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    instance_id: String? = this.instance_id,
    origin: String? = this.origin,
    name: String? = this.name,
    lang: String? = this.lang,
    unknownFields: ByteString = this.unknownFields
  ): MultistepFeedbackMeta = MultistepFeedbackMeta(instance_id, origin, name, lang, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MultistepFeedbackMeta) return false
    // unknownFields are compared first, so equal strings alone do not make two messages equal.
    if (unknownFields != other.unknownFields) return false
    if (instance_id != other.instance_id) return false
    if (origin != other.origin) return false
    if (name != other.name) return false
    if (lang != other.lang) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached with 0 meaning "not yet computed". Each null string contributes 0, so
    // with all strings null the result is the unknownFields hash times 37 to the fourth power.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (instance_id?.hashCode() ?: 0)
      result = result * 37 + (origin?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (lang?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Values go through sanitize before printing, and a null field is left out altogether rather
    // than shown as null.
    if (instance_id != null) result += """instance_id=${sanitize(instance_id)}"""
    if (origin != null) result += """origin=${sanitize(origin)}"""
    if (name != null) result += """name=${sanitize(name)}"""
    if (lang != null) result += """lang=${sanitize(lang)}"""
    return result.joinToString(prefix = "MultistepFeedbackMeta{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<MultistepFeedbackMeta, Builder>() {
    @JvmField
    public var instanceId: String? = null

    @JvmField
    public var origin: String? = null

    @JvmField
    public var name: String? = null

    @JvmField
    public var lang: String? = null

    /**
     * The arguments are positional, so reordering the constructor parameters would silently swap
     * fields here.
     */
    public override fun build(): MultistepFeedbackMeta = MultistepFeedbackMeta(instanceId, origin,
        name, lang, buildUnknownFields())
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<MultistepFeedbackMeta> = object :
        ProtoAdapter<MultistepFeedbackMeta>(
      FieldEncoding.LENGTH_DELIMITED, 
      MultistepFeedbackMeta::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.feedback.MultistepFeedbackMeta", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null string contributes no bytes, which keeps this total equal to what encode() writes.
      public override fun encodedSize(value: MultistepFeedbackMeta): Int =
          STRING.encodedSizeWithTag(1, value.instance_id) +
          STRING.encodedSizeWithTag(2, value.origin) +
          STRING.encodedSizeWithTag(3, value.name) +
          STRING.encodedSizeWithTag(4, value.lang) +
          value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: MultistepFeedbackMeta) {
        STRING.encodeWithTag(writer, 1, value.instance_id)
        STRING.encodeWithTag(writer, 2, value.origin)
        STRING.encodeWithTag(writer, 3, value.name)
        STRING.encodeWithTag(writer, 4, value.lang)
        // Unrecognised bytes go out last, after the tagged strings.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): MultistepFeedbackMeta {
        var instance_id: String? = null
        var origin: String? = null
        var name: String? = null
        var lang: String? = null
        // A tag that appears more than once is simply reassigned, so the last value read wins.
        // Tags other than 1 to 4 are kept as unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> instance_id = STRING.decode(reader)
            2 -> origin = STRING.decode(reader)
            3 -> name = STRING.decode(reader)
            4 -> lang = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MultistepFeedbackMeta(
          instance_id = instance_id,
          origin = origin,
          name = name,
          lang = lang,
          unknownFields = unknownFields
        )
      }

      // No field carries a redaction mark, so only the unknown bytes are cleared and all four
      // strings stay as they are.
      public override fun redact(value: MultistepFeedbackMeta): MultistepFeedbackMeta = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
