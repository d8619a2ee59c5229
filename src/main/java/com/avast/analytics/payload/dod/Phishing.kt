/*
 * Holds an immutable proto2 message with three optional signed 32-bit integers, plus any
 * unrecognised wire bytes kept as `unknownFields`. `ADAPTER` sizes and writes tags 1 to 3 with
 * zigzag (`SINT32`) encoding and then the unknown bytes, and `decode` rebuilds an instance from a
 * reader. `Builder` and `copy` produce changed instances.
 */
package com.avast.analytics.payload.dod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class Phishing(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32"
  )
  @JvmField
  val phishing: Int? = null,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32"
  )
  @JvmField
  val phishingDomain: Int? = null,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32"
  )
  @JvmField
  val ttl: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Phishing, Phishing.Builder>(ADAPTER, unknownFields) {

  /**
   * The builder starts from all current values and the unknown bytes, so building it unchanged
   * gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.phishing = phishing
    builder.phishingDomain = phishingDomain
    builder.ttl = ttl
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is Phishing) {
      return false
    }
    // Unknown bytes are compared as well, so messages that differ only in unrecognised data are
    // not equal.
    if (unknownFields != other.unknownFields) {
      return false
    }
    if (phishing != other.phishing) {
      return false
    }
    if (phishingDomain != other.phishingDomain) {
      return false
    }
    if (ttl != other.ttl) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // A hash of 0 means it has not been computed yet; the computed value is stored in the
    // inherited field and reused afterwards.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Null fields add 0, and multiplying by 37 at each step makes the order of fields affect the
      // hash.
      result = result * 37 + (phishing?.hashCode() ?: 0)
      result = result * 37 + (phishingDomain?.hashCode() ?: 0)
      result = result * 37 + (ttl?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (phishing != null) {
      result += """phishing=$phishing"""
    }
    if (phishingDomain != null) {
      result += """phishingDomain=$phishingDomain"""
    }
    if (ttl != null) {
      result += """ttl=$ttl"""
    }
    // Only non-null fields are listed, so a message with nothing set prints as "Phishing{}".
    return result.joinToString(prefix = "Phishing{", separator = ", ", postfix = "}")
  }

  /**
   * Unspecified arguments default to this instance's values, including its unknown bytes.
   */
  fun copy(
    phishing: Int? = this.phishing,
    phishingDomain: Int? = this.phishingDomain,
    ttl: Int? = this.ttl,
    unknownFields: ByteString = this.unknownFields
  ): Phishing = Phishing(phishing, phishingDomain, ttl, unknownFields)

  class Builder : Message.Builder<Phishing, Builder>() {
    @JvmField
    var phishing: Int? = null

    @JvmField
    var phishingDomain: Int? = null

    @JvmField
    var ttl: Int? = null

    // Fields never set on the builder stay null in the built message.
    override fun build(): Phishing = Phishing(
      phishing = phishing,
      phishingDomain = phishingDomain,
      ttl = ttl,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Phishing> = object : ProtoAdapter<Phishing>(
      FieldEncoding.LENGTH_DELIMITED,
      Phishing::class,
      "type.googleapis.com/com.avast.analytics.payload.dod.Phishing",
      Syntax.PROTO_2,
      null
    ) {
      // Zigzag encoding keeps small negative numbers short: -1 becomes 1 and 1 becomes 2, so `ttl
      // = -1` costs one key byte (tag 3, varint type, 24) plus one value byte. Null fields cost 0.
      override fun encodedSize(value: Phishing): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.SINT32.encodedSizeWithTag(1, value.phishing)
        size += ProtoAdapter.SINT32.encodedSizeWithTag(2, value.phishingDomain)
        size += ProtoAdapter.SINT32.encodedSizeWithTag(3, value.ttl)
        return size
      }

      // Fields are written in tag order, and the unknown bytes go last so they survive a
      // decode/encode round trip.
      override fun encode(writer: ProtoWriter, value: Phishing) {
        ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.phishing)
        ProtoAdapter.SINT32.encodeWithTag(writer, 2, value.phishingDomain)
        ProtoAdapter.SINT32.encodeWithTag(writer, 3, value.ttl)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Phishing {
        var phishing: Int? = null
        var phishingDomain: Int? = null
        var ttl: Int? = null
        // `forEachTag` visits every field in the input and returns whatever `readUnknownField`
        // collected as the unknown-field bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats, the last value read wins.
            1 -> phishing = ProtoAdapter.SINT32.decode(reader)
            2 -> phishingDomain = ProtoAdapter.SINT32.decode(reader)
            3 -> ttl = ProtoAdapter.SINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Phishing(
          phishing = phishing,
          phishingDomain = phishingDomain,
          ttl = ttl,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; the three integer fields are left as they are.
      override fun redact(value: Phishing): Phishing = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
