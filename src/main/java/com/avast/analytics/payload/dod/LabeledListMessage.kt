/*
 * Models a proto2 record of five optional strings (url, target, type and two timestamps kept as
 * unparsed text) and an optional Source enum. ADAPTER encodes the strings as length-delimited
 * fields 1 to 5 and src as a varint on tag 6, then appends the unknown-field bytes captured at
 * decode. On decode, an enum number with no Source constant is not lost: it is stored as an
 * unknown varint field, so re-encoding still emits it. Builder, newBuilder and copy carry every
 * field plus those unknown bytes, so round trips through any of them produce an equal message.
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

class LabeledListMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val url: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val target: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val type: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val url_timestamp: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val domain_timestamp: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.payload.dod.LabeledListMessage${'$'}Source#ADAPTER"
  )
  @JvmField
  val src: Source? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LabeledListMessage, LabeledListMessage.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every known field and the unknown bytes, so newBuilder().build() equals this message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.url = url
    builder.target = target
    builder.type = type
    builder.url_timestamp = url_timestamp
    builder.domain_timestamp = domain_timestamp
    builder.src = src
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    url: String? = this.url,
    target: String? = this.target,
    type: String? = this.type,
    url_timestamp: String? = this.url_timestamp,
    domain_timestamp: String? = this.domain_timestamp,
    src: Source? = this.src,
    unknownFields: ByteString = this.unknownFields
  ): LabeledListMessage = LabeledListMessage(url, target, type, url_timestamp, domain_timestamp,
      src, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LabeledListMessage) return false
    // Unknown bytes take part in equality, so two otherwise identical messages whose unrecognized
    // src numbers differ are unequal.
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (target != other.target) return false
    if (type != other.type) return false
    if (url_timestamp != other.url_timestamp) return false
    if (domain_timestamp != other.domain_timestamp) return false
    if (src != other.src) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      // Each field folds in as result * 37 + its hash, with 0 for null, in declaration order. The
      // total is cached in the base class and recomputed only while it is 0.
      result = unknownFields.hashCode()
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + (target?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (url_timestamp?.hashCode() ?: 0)
      result = result * 37 + (domain_timestamp?.hashCode() ?: 0)
      result = result * 37 + (src?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (url != null) result += """url=${sanitize(url)}"""
    if (target != null) result += """target=${sanitize(target)}"""
    if (type != null) result += """type=${sanitize(type)}"""
    if (url_timestamp != null) result += """url_timestamp=${sanitize(url_timestamp)}"""
    if (domain_timestamp != null) result += """domain_timestamp=${sanitize(domain_timestamp)}"""
    // src is printed by its enum constant name and is not passed through sanitize, unlike the
    // strings.
    if (src != null) result += """src=$src"""
    return result.joinToString(prefix = "LabeledListMessage{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<LabeledListMessage, Builder>() {
    @JvmField
    var url: String? = null

    @JvmField
    var target: String? = null

    @JvmField
    var type: String? = null

    @JvmField
    var url_timestamp: String? = null

    @JvmField
    var domain_timestamp: String? = null

    @JvmField
    var src: Source? = null

    override fun build(): LabeledListMessage = LabeledListMessage(
      url = url,
      target = target,
      type = type,
      url_timestamp = url_timestamp,
      domain_timestamp = domain_timestamp,
      src = src,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Each constant carries its wire number in value. The numbers, not the names or declaration
   * order, are what go on the wire, so renumbering breaks compatibility with data that is already
   * encoded.
   */
  enum class Source(
    override val value: Int
  ) : WireEnum {
    PHISH(1),
    SCAM(2),
    MALWARE(3),
    CONTENT(4),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Source> = object : EnumAdapter<Source>(
        Source::class, 
        Syntax.PROTO_2, 
        null
      ) {
        // Delegates to the companion lookup, and a null result is what makes EnumAdapter reject
        // the number during decode.
        override fun fromValue(`value`: Int): Source? = Source.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): Source? = when (value) {
        1 -> PHISH
        2 -> SCAM
        3 -> MALWARE
        4 -> CONTENT
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LabeledListMessage> = object : ProtoAdapter<LabeledListMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      LabeledListMessage::class, 
      "type.googleapis.com/com.avast.analytics.payload.dod.LabeledListMessage", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: LabeledListMessage): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.target)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.url_timestamp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.domain_timestamp)
        // src = MALWARE adds one key byte for tag 6 and one varint byte for the value 3, 2 bytes
        // in all, while null adds nothing.
        size += LabeledListMessage.Source.ADAPTER.encodedSizeWithTag(6, value.src)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LabeledListMessage) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.target)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.url_timestamp)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.domain_timestamp)
        LabeledListMessage.Source.ADAPTER.encodeWithTag(writer, 6, value.src)
        // Unknown bytes go last, so an unrecognized src value captured at decode is written after
        // the known fields rather than in its tag position.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LabeledListMessage {
        var url: String? = null
        var target: String? = null
        var type: String? = null
        var url_timestamp: String? = null
        var domain_timestamp: String? = null
        var src: LabeledListMessage.Source? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = ProtoAdapter.STRING.decode(reader)
            2 -> target = ProtoAdapter.STRING.decode(reader)
            3 -> type = ProtoAdapter.STRING.decode(reader)
            4 -> url_timestamp = ProtoAdapter.STRING.decode(reader)
            5 -> domain_timestamp = ProtoAdapter.STRING.decode(reader)
            // Source.ADAPTER throws EnumConstantNotFoundException for numbers that fromValue maps
            // to null. Catching it leaves src null and records the raw number under tag 6 as a
            // varint unknown field, so a value of 7 decodes to src = null but is still written out
            // again on encode.
            6 -> try {
              src = LabeledListMessage.Source.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return LabeledListMessage(
          url = url,
          target = target,
          type = type,
          url_timestamp = url_timestamp,
          domain_timestamp = domain_timestamp,
          src = src,
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes are cleared, including any unrecognized src number kept there, and all
      // six declared fields pass through unchanged.
      override fun redact(`value`: LabeledListMessage): LabeledListMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
