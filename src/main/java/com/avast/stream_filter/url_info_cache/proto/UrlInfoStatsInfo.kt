/*
 * Defines an immutable protocol buffer message holding fourteen optional statistics values:
 * thirteen 64-bit counters and one 32-bit size. Each value is null when it was never set or was
 * absent from the input bytes. The companion ADAPTER converts between the message and its wire
 * bytes, encoding each value as a varint under its tag (1 to 14). The Builder, newBuilder and copy
 * give mutable and copy-with-changes routes to new instances. Bytes under tags this class does not
 * recognise are kept in unknownFields, so they survive decode, copy, Builder and encode unchanged.
 */
package com.avast.stream_filter.url_info_cache.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.io.IOException
import kotlin.jvm.JvmField

/**
 * Every constructor value is optional and defaults to null, so an instance with no arguments is a
 * valid empty message. The annotations bind each property to its tag and its wire adapter (UINT64
 * or UINT32), and the base Message keeps the unknown-field bytes alongside them.
 */
class UrlInfoStatsInfo(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val total_request_count: Long? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val urlcache_request_count: Long? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val urlcache_hit_count: Long? = null,
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val urlinfo_request_count: Long? = null,
  @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val urlinfo_response_count: Long? = null,
  @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val urlinfo_response_err_count: Long? = null,
  @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val vps_malware_count: Long? = null,
  @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val vps_phishing_count: Long? = null,
  @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val urlcache_malware_count: Long? = null,
  @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val urlcache_phishing_count: Long? = null,
  @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val urlinfo_malware_count: Long? = null,
  @field:WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val urlinfo_phishing_count: Long? = null,
  @field:WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val urlinfo_syn_request_count: Long? = null,
  @field:WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val urlcache_size: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UrlInfoStatsInfo, UrlInfoStatsInfo.Builder>(ADAPTER, unknownFields) {
  // Copies every known value and the unknown-field bytes into a fresh Builder, so calling build()
  // straight away yields a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.total_request_count = total_request_count
    builder.urlcache_request_count = urlcache_request_count
    builder.urlcache_hit_count = urlcache_hit_count
    builder.urlinfo_request_count = urlinfo_request_count
    builder.urlinfo_response_count = urlinfo_response_count
    builder.urlinfo_response_err_count = urlinfo_response_err_count
    builder.vps_malware_count = vps_malware_count
    builder.vps_phishing_count = vps_phishing_count
    builder.urlcache_malware_count = urlcache_malware_count
    builder.urlcache_phishing_count = urlcache_phishing_count
    builder.urlinfo_malware_count = urlinfo_malware_count
    builder.urlinfo_phishing_count = urlinfo_phishing_count
    builder.urlinfo_syn_request_count = urlinfo_syn_request_count
    builder.urlcache_size = urlcache_size
    // Without this line, a message rebuilt through the Builder would lose tags this class cannot
    // read, and re-encoding it would drop them from the output.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each argument defaults to the current value, so callers pass only the fields they change. For
  // example, copy(urlcache_size = 10) keeps the thirteen counters and the unknown fields and
  // replaces only the size. The redact method in ADAPTER relies on this to clear just the unknown
  // fields.
  fun copy(
    total_request_count: Long? = this.total_request_count,
    urlcache_request_count: Long? = this.urlcache_request_count,
    urlcache_hit_count: Long? = this.urlcache_hit_count,
    urlinfo_request_count: Long? = this.urlinfo_request_count,
    urlinfo_response_count: Long? = this.urlinfo_response_count,
    urlinfo_response_err_count: Long? = this.urlinfo_response_err_count,
    vps_malware_count: Long? = this.vps_malware_count,
    vps_phishing_count: Long? = this.vps_phishing_count,
    urlcache_malware_count: Long? = this.urlcache_malware_count,
    urlcache_phishing_count: Long? = this.urlcache_phishing_count,
    urlinfo_malware_count: Long? = this.urlinfo_malware_count,
    urlinfo_phishing_count: Long? = this.urlinfo_phishing_count,
    urlinfo_syn_request_count: Long? = this.urlinfo_syn_request_count,
    urlcache_size: Int? = this.urlcache_size,
    unknownFields: ByteString = this.unknownFields
  ): UrlInfoStatsInfo = UrlInfoStatsInfo(total_request_count, urlcache_request_count,
      urlcache_hit_count, urlinfo_request_count, urlinfo_response_count,
      urlinfo_response_err_count, vps_malware_count, vps_phishing_count, urlcache_malware_count,
      urlcache_phishing_count, urlinfo_malware_count, urlinfo_phishing_count,
      urlinfo_syn_request_count, urlcache_size, unknownFields)

  // Null and an explicit zero are different values here, so a message with urlcache_hit_count = 0
  // is not equal to one where it is absent. Unknown-field bytes count as well: two messages with
  // the same known values but different unrecognised tags are unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UrlInfoStatsInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (total_request_count != other.total_request_count) return false
    if (urlcache_request_count != other.urlcache_request_count) return false
    if (urlcache_hit_count != other.urlcache_hit_count) return false
    if (urlinfo_request_count != other.urlinfo_request_count) return false
    if (urlinfo_response_count != other.urlinfo_response_count) return false
    if (urlinfo_response_err_count != other.urlinfo_response_err_count) return false
    if (vps_malware_count != other.vps_malware_count) return false
    if (vps_phishing_count != other.vps_phishing_count) return false
    if (urlcache_malware_count != other.urlcache_malware_count) return false
    if (urlcache_phishing_count != other.urlcache_phishing_count) return false
    if (urlinfo_malware_count != other.urlinfo_malware_count) return false
    if (urlinfo_phishing_count != other.urlinfo_phishing_count) return false
    if (urlinfo_syn_request_count != other.urlinfo_syn_request_count) return false
    if (urlcache_size != other.urlcache_size) return false
    return true
  }

  // The base class's hashCode field caches the result, and 0 means it has not been computed yet.
  // The hash starts from the unknown-field hash and folds in each field as result * 37 +
  // fieldHash, with null contributing 0. For example, with an unknown-field hash of h and
  // total_request_count = 5 (Long hash 5), the second step gives h * 37 + 5. If the final sum
  // happens to be 0, it is simply recomputed on every call.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (total_request_count?.hashCode() ?: 0)
      result = result * 37 + (urlcache_request_count?.hashCode() ?: 0)
      result = result * 37 + (urlcache_hit_count?.hashCode() ?: 0)
      result = result * 37 + (urlinfo_request_count?.hashCode() ?: 0)
      result = result * 37 + (urlinfo_response_count?.hashCode() ?: 0)
      result = result * 37 + (urlinfo_response_err_count?.hashCode() ?: 0)
      result = result * 37 + (vps_malware_count?.hashCode() ?: 0)
      result = result * 37 + (vps_phishing_count?.hashCode() ?: 0)
      result = result * 37 + (urlcache_malware_count?.hashCode() ?: 0)
      result = result * 37 + (urlcache_phishing_count?.hashCode() ?: 0)
      result = result * 37 + (urlinfo_malware_count?.hashCode() ?: 0)
      result = result * 37 + (urlinfo_phishing_count?.hashCode() ?: 0)
      result = result * 37 + (urlinfo_syn_request_count?.hashCode() ?: 0)
      result = result * 37 + (urlcache_size?.hashCode() ?: 0)
      // This is safe to cache because every property is a val and the message cannot change after
      // construction.
      hashCode = result
    }
    return result
  }

  // Only non-null fields are listed, in tag order, and unknown fields are never printed. For
  // example, a message with only urlcache_size = 3 prints as UrlInfoStatsInfo{urlcache_size=3},
  // and an empty message prints as UrlInfoStatsInfo{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (total_request_count != null) result += """total_request_count=$total_request_count"""
    if (urlcache_request_count != null) result +=
        """urlcache_request_count=$urlcache_request_count"""
    if (urlcache_hit_count != null) result += """urlcache_hit_count=$urlcache_hit_count"""
    if (urlinfo_request_count != null) result += """urlinfo_request_count=$urlinfo_request_count"""
    if (urlinfo_response_count != null) result +=
        """urlinfo_response_count=$urlinfo_response_count"""
    if (urlinfo_response_err_count != null) result +=
        """urlinfo_response_err_count=$urlinfo_response_err_count"""
    if (vps_malware_count != null) result += """vps_malware_count=$vps_malware_count"""
    if (vps_phishing_count != null) result += """vps_phishing_count=$vps_phishing_count"""
    if (urlcache_malware_count != null) result +=
        """urlcache_malware_count=$urlcache_malware_count"""
    if (urlcache_phishing_count != null) result +=
        """urlcache_phishing_count=$urlcache_phishing_count"""
    if (urlinfo_malware_count != null) result +=
        """urlinfo_malware_count=$urlinfo_malware_count"""
    if (urlinfo_phishing_count != null) result +=
        """urlinfo_phishing_count=$urlinfo_phishing_count"""
    if (urlinfo_syn_request_count != null) result +=
        """urlinfo_syn_request_count=$urlinfo_syn_request_count"""
    if (urlcache_size != null) result += """urlcache_size=$urlcache_size"""
    return result.joinToString(prefix = "UrlInfoStatsInfo{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart of the message whose fields are public vars, so callers set them directly
  // before calling build(). It can be reused: each build() takes a snapshot of the current values.
  class Builder : Message.Builder<UrlInfoStatsInfo, Builder>() {
    @JvmField
    var total_request_count: Long? = null

    @JvmField
    var urlcache_request_count: Long? = null

    @JvmField
    var urlcache_hit_count: Long? = null

    @JvmField
    var urlinfo_request_count: Long? = null

    @JvmField
    var urlinfo_response_count: Long? = null

    @JvmField
    var urlinfo_response_err_count: Long? = null

    @JvmField
    var vps_malware_count: Long? = null

    @JvmField
    var vps_phishing_count: Long? = null

    @JvmField
    var urlcache_malware_count: Long? = null

    @JvmField
    var urlcache_phishing_count: Long? = null

    @JvmField
    var urlinfo_malware_count: Long? = null

    @JvmField
    var urlinfo_phishing_count: Long? = null

    @JvmField
    var urlinfo_syn_request_count: Long? = null

    @JvmField
    var urlcache_size: Int? = null

    /**
     * No field is required, so build() never rejects a half-filled Builder; unset values just stay
     * null. buildUnknownFields() supplies the bytes added through addUnknownFields, for example
     * those carried over by newBuilder().
     */
    override fun build(): UrlInfoStatsInfo = UrlInfoStatsInfo(
      total_request_count = total_request_count,
      urlcache_request_count = urlcache_request_count,
      urlcache_hit_count = urlcache_hit_count,
      urlinfo_request_count = urlinfo_request_count,
      urlinfo_response_count = urlinfo_response_count,
      urlinfo_response_err_count = urlinfo_response_err_count,
      vps_malware_count = vps_malware_count,
      vps_phishing_count = vps_phishing_count,
      urlcache_malware_count = urlcache_malware_count,
      urlcache_phishing_count = urlcache_phishing_count,
      urlinfo_malware_count = urlinfo_malware_count,
      urlinfo_phishing_count = urlinfo_phishing_count,
      urlinfo_syn_request_count = urlinfo_syn_request_count,
      urlcache_size = urlcache_size,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * This constant keeps the serialized form stable for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * It is declared LENGTH_DELIMITED because, when this message is nested inside another, it is
     * written as a length prefix followed by its bytes. It uses proto2 rules, so an absent field
     * is reported as null rather than as a default zero.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<UrlInfoStatsInfo> = object : ProtoAdapter<UrlInfoStatsInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      UrlInfoStatsInfo::class,
      "type.googleapis.com/com.avast.stream_filter.url_info_cache.proto.UrlInfoStatsInfo",
      Syntax.PROTO_2,
      null
    ) {
      // Must return exactly the number of bytes encode writes, because a length prefix for this
      // message is taken from it. A null value adds 0 bytes. A set value adds a one-byte key for
      // tags up to 15 plus its varint. For example, total_request_count = 300 costs 1 + 2 = 3
      // bytes, since 300 needs two 7-bit groups.
      override fun encodedSize(value: UrlInfoStatsInfo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.total_request_count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.urlcache_request_count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.urlcache_hit_count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.urlinfo_request_count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.urlinfo_response_count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.urlinfo_response_err_count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(7, value.vps_malware_count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(8, value.vps_phishing_count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(9, value.urlcache_malware_count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(10, value.urlcache_phishing_count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(11, value.urlinfo_malware_count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(12, value.urlinfo_phishing_count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(13, value.urlinfo_syn_request_count)
        // urlcache_size is the only field carried as a 32-bit unsigned varint into a Kotlin Int. A
        // value above Int.MAX_VALUE therefore appears negative here, just as UINT64 values at or
        // above 2^63 appear as negative Longs in the other fields.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(14, value.urlcache_size)
        return size
      }

      // Writes the set fields in ascending tag order, skipping nulls, and then the raw unknown
      // bytes. Its output length matches encodedSize for the same message.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: UrlInfoStatsInfo) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.total_request_count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.urlcache_request_count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.urlcache_hit_count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.urlinfo_request_count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.urlinfo_response_count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.urlinfo_response_err_count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.vps_malware_count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.vps_phishing_count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 9, value.urlcache_malware_count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 10, value.urlcache_phishing_count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 11, value.urlinfo_malware_count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 12, value.urlinfo_phishing_count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 13, value.urlinfo_syn_request_count)
        ProtoAdapter.UINT32.encodeWithTag(writer, 14, value.urlcache_size)
        // The unknown bytes already hold their own tags and wire types, so they are appended
        // verbatim with no further framing.
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts as null, and a value is assigned only when its tag appears in the
      // input. A tag that is missing from the input leaves that field null.
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): UrlInfoStatsInfo {
        var total_request_count: Long? = null
        var urlcache_request_count: Long? = null
        var urlcache_hit_count: Long? = null
        var urlinfo_request_count: Long? = null
        var urlinfo_response_count: Long? = null
        var urlinfo_response_err_count: Long? = null
        var vps_malware_count: Long? = null
        var vps_phishing_count: Long? = null
        var urlcache_malware_count: Long? = null
        var urlcache_phishing_count: Long? = null
        var urlinfo_malware_count: Long? = null
        var urlinfo_phishing_count: Long? = null
        var urlinfo_syn_request_count: Long? = null
        var urlcache_size: Int? = null
        // forEachTag reads one field key per iteration until the end of this message's bytes.
        // Anything read through readUnknownField is gathered and returned as the unknownFields
        // ByteString. If a known tag appears twice, the later assignment overwrites the earlier
        // one, so the last occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> total_request_count = ProtoAdapter.UINT64.decode(reader)
            2 -> urlcache_request_count = ProtoAdapter.UINT64.decode(reader)
            3 -> urlcache_hit_count = ProtoAdapter.UINT64.decode(reader)
            4 -> urlinfo_request_count = ProtoAdapter.UINT64.decode(reader)
            5 -> urlinfo_response_count = ProtoAdapter.UINT64.decode(reader)
            6 -> urlinfo_response_err_count = ProtoAdapter.UINT64.decode(reader)
            7 -> vps_malware_count = ProtoAdapter.UINT64.decode(reader)
            8 -> vps_phishing_count = ProtoAdapter.UINT64.decode(reader)
            9 -> urlcache_malware_count = ProtoAdapter.UINT64.decode(reader)
            10 -> urlcache_phishing_count = ProtoAdapter.UINT64.decode(reader)
            11 -> urlinfo_malware_count = ProtoAdapter.UINT64.decode(reader)
            12 -> urlinfo_phishing_count = ProtoAdapter.UINT64.decode(reader)
            13 -> urlinfo_syn_request_count = ProtoAdapter.UINT64.decode(reader)
            // A UINT32 varint is read into an Int, so its unsigned range wraps as described for
            // encodedSize.
            14 -> urlcache_size = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The decoded values and the collected unknown bytes go straight into the constructor, so
        // decoding and then encoding gives back the same fields.
        return UrlInfoStatsInfo(
          total_request_count = total_request_count,
          urlcache_request_count = urlcache_request_count,
          urlcache_hit_count = urlcache_hit_count,
          urlinfo_request_count = urlinfo_request_count,
          urlinfo_response_count = urlinfo_response_count,
          urlinfo_response_err_count = urlinfo_response_err_count,
          vps_malware_count = vps_malware_count,
          vps_phishing_count = vps_phishing_count,
          urlcache_malware_count = urlcache_malware_count,
          urlcache_phishing_count = urlcache_phishing_count,
          urlinfo_malware_count = urlinfo_malware_count,
          urlinfo_phishing_count = urlinfo_phishing_count,
          urlinfo_syn_request_count = urlinfo_syn_request_count,
          urlcache_size = urlcache_size,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared; every known counter stays in place. An empty copy is
      // substituted for them because there is no way to tell what those bytes contain.
      override fun redact(value: UrlInfoStatsInfo): UrlInfoStatsInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
