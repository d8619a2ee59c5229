/*
 * Defines a proto2 Wire message holding four optional 32-bit scores and an optional nested
 * UrlFeatures message. Values are immutable; copy and newBuilder produce changed versions, and
 * Builder.build sends its mutable fields back through the constructor. The companion ADAPTER
 * sizes, writes and reads the message. Fields go out in tag order 1 to 5, followed by the
 * preserved unknown-field bytes. decode fills locals by tag and sends anything unrecognised to the
 * unknown-field buffer that forEachTag returns.
 */
package com.avast.analytics.payload.urlrefinery

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is nullable, and null means the field was absent on the wire, so it is neither
 * encoded nor printed.
 */
class PhishingDetective(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val score_total: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val score_domain: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val score_subdomain: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val score_path: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.payload.urlrefinery.UrlFeatures#ADAPTER"
  )
  @JvmField
  val url_features: UrlFeatures? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PhishingDetective, PhishingDetective.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder receives the current values and the unknown-field bytes, so building it unchanged
   * gives an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.score_total = score_total
    builder.score_domain = score_domain
    builder.score_subdomain = score_subdomain
    builder.score_path = score_path
    builder.url_features = url_features
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Arguments default to the current values, so naming one argument replaces only that field. The
   * nested url_features is passed along as the same reference.
   */
  fun copy(
    score_total: Int? = this.score_total, 
    score_domain: Int? = this.score_domain, 
    score_subdomain: Int? = this.score_subdomain, 
    score_path: Int? = this.score_path, 
    url_features: UrlFeatures? = this.url_features, 
    unknownFields: ByteString = this.unknownFields
  ): PhishingDetective = PhishingDetective(score_total, score_domain, score_subdomain, score_path, url_features, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PhishingDetective) return false
    // Unknown fields count toward equality, so messages that differ only in unrecognised bytes are
    // not equal.
    if (unknownFields != other.unknownFields) return false
    if (score_total != other.score_total) return false
    if (score_domain != other.score_domain) return false
    if (score_subdomain != other.score_subdomain) return false
    if (score_path != other.score_path) return false
    if (url_features != other.url_features) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in Message's hashCode field, where 0 means not yet computed. A hash that
    // actually comes out as 0 is recomputed each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (score_total?.hashCode() ?: 0)
      result = result * 37 + (score_domain?.hashCode() ?: 0)
      result = result * 37 + (score_subdomain?.hashCode() ?: 0)
      result = result * 37 + (score_path?.hashCode() ?: 0)
      result = result * 37 + (url_features?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null scores are skipped, so a message with nothing set prints as PhishingDetective{}.
    if (score_total != null) result += """score_total=$score_total"""
    if (score_domain != null) result += """score_domain=$score_domain"""
    if (score_subdomain != null) result += """score_subdomain=$score_subdomain"""
    if (score_path != null) result += """score_path=$score_path"""
    if (url_features != null) result += """url_features=$url_features"""
    return result.joinToString(prefix = "PhishingDetective{", separator = ", ", postfix = "}")
  }

  /**
   * All fields start null. build passes them to the constructor together with the unknown fields
   * gathered through addUnknownFields.
   */
  class Builder : Message.Builder<PhishingDetective, Builder>() {
    var score_total: Int? = null

    var score_domain: Int? = null

    var score_subdomain: Int? = null

    var score_path: Int? = null

    var url_features: UrlFeatures? = null

    override fun build(): PhishingDetective = PhishingDetective(
      score_total = score_total,
      score_domain = score_domain,
      score_subdomain = score_subdomain,
      score_path = score_path,
      url_features = url_features,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<PhishingDetective> = object : ProtoAdapter<PhishingDetective>(
      FieldEncoding.LENGTH_DELIMITED, 
      PhishingDetective::class, 
      "type.googleapis.com/com.avast.analytics.payload.urlrefinery.PhishingDetective", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match encode byte for byte. INT32 uses plain varints, so a score of 5 at tag 1 costs
      // 2 bytes. A negative score such as -1 is sign-extended to a 10-byte varint and costs 11
      // bytes with its tag. url_features costs its tag, a length varint and its own encoded size.
      override fun encodedSize(value: PhishingDetective): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.score_total)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.score_domain)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.score_subdomain)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.score_path)
        size += UrlFeatures.ADAPTER.encodedSizeWithTag(5, value.url_features)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PhishingDetective) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.score_total)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.score_domain)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.score_subdomain)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.score_path)
        UrlFeatures.ADAPTER.encodeWithTag(writer, 5, value.url_features)
        // Unknown fields are appended after the known tags, the same order that encodedSize
        // counts.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PhishingDetective {
        // Each local stays null unless its tag appears. A repeated tag overwrites the earlier
        // value, so the last value read wins.
        var score_total: Int? = null
        var score_domain: Int? = null
        var score_subdomain: Int? = null
        var score_path: Int? = null
        var url_features: UrlFeatures? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> score_total = ProtoAdapter.INT32.decode(reader)
            2 -> score_domain = ProtoAdapter.INT32.decode(reader)
            3 -> score_subdomain = ProtoAdapter.INT32.decode(reader)
            4 -> score_path = ProtoAdapter.INT32.decode(reader)
            // The nested message is decoded whole by UrlFeatures.ADAPTER. A second tag-5 record
            // replaces the first rather than being merged with it.
            5 -> url_features = UrlFeatures.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PhishingDetective(
          score_total = score_total,
          score_domain = score_domain,
          score_subdomain = score_subdomain,
          score_path = score_path,
          url_features = url_features,
          unknownFields = unknownFields
        )
      }

      // Scores are kept unchanged. Only the nested UrlFeatures is redacted by its own adapter, a
      // null url_features stays null through let, and unknown fields are dropped.
      override fun redact(value: PhishingDetective): PhishingDetective = value.copy(
        url_features = value.url_features?.let(UrlFeatures.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
