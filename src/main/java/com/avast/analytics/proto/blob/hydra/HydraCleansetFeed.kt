/*
 * Models one proto2 message that groups a host's IP, host name, process name, proxy flag and a
 * repeated list of certificate records, and moves it to and from the Wire wire format. Values are
 * immutable once built. Changes go through the Builder or copy, and both produce a new instance.
 * The companion ADAPTER does all byte-level work: it sizes and writes fields in tag order, then
 * reads them back while keeping tags it does not recognise as unknownFields, so the bytes survive
 * a round trip.
 */
package com.avast.analytics.proto.blob.hydra

import com.avast.analytics.proto.blob.Webcert.CertInfo
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Tag 4 is taken as a plain constructor parameter, not a property, so that the class body can
 * store a defensive immutable copy of it.
 */
class HydraCleansetFeed(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val host_ip: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val host: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val process_name: String? = null,
  certificates: List<CertInfo> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val proxy: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HydraCleansetFeed, HydraCleansetFeed.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared here rather than in the constructor so the caller's list is copied. Later changes to
   * that list therefore cannot alter this message or its cached hash.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.Webcert.CertInfo#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val certificates: List<CertInfo> = immutableCopyOf("certificates", certificates)

  /**
   * Hands the unknown field bytes to the builder as well, so that build() carries them into the
   * new message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.host_ip = host_ip
    builder.host = host
    builder.process_name = process_name
    builder.certificates = certificates
    builder.proxy = proxy
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Omitted arguments keep the current values. Passing the certificates list again is harmless
   * because the constructor copies it.
   */
  fun copy(
    host_ip: String? = this.host_ip,
    host: String? = this.host,
    process_name: String? = this.process_name,
    certificates: List<CertInfo> = this.certificates,
    proxy: Boolean? = this.proxy,
    unknownFields: ByteString = this.unknownFields
  ): HydraCleansetFeed = HydraCleansetFeed(host_ip, host, process_name, certificates, proxy,
      unknownFields)

  /**
   * Unknown fields count toward equality, so two messages with equal known fields but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HydraCleansetFeed) return false
    if (unknownFields != other.unknownFields) return false
    if (host_ip != other.host_ip) return false
    if (host != other.host) return false
    if (process_name != other.process_name) return false
    if (certificates != other.certificates) return false
    if (proxy != other.proxy) return false
    return true
  }

  override fun hashCode(): Int {
    // A stored zero means not yet computed. A message whose hash really is zero is recomputed on
    // every call, and the result is still correct.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (host_ip?.hashCode() ?: 0)
      result = result * 37 + (host?.hashCode() ?: 0)
      result = result * 37 + (process_name?.hashCode() ?: 0)
      result = result * 37 + certificates.hashCode()
      result = result * 37 + (proxy?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields and an empty certificate list are left out. For example, a message with only host
   * "a" prints as HydraCleansetFeed{host=a}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (host_ip != null) result += """host_ip=${sanitize(host_ip)}"""
    if (host != null) result += """host=${sanitize(host)}"""
    if (process_name != null) result += """process_name=${sanitize(process_name)}"""
    if (certificates.isNotEmpty()) result += """certificates=$certificates"""
    if (proxy != null) result += """proxy=$proxy"""
    return result.joinToString(prefix = "HydraCleansetFeed{", separator = ", ", postfix = "}")
  }

  /**
   * A mutable staging area with no checks. Every field may stay null or empty, because proto2
   * fields here are optional or repeated.
   */
  class Builder : Message.Builder<HydraCleansetFeed, Builder>() {
    @JvmField
    var host_ip: String? = null

    @JvmField
    var host: String? = null

    @JvmField
    var process_name: String? = null

    @JvmField
    var proxy: Boolean? = null

    @JvmField
    var certificates: List<CertInfo> = emptyList()

    /**
     * Collects any unknown fields added through the builder into the message being built.
     */
    override fun build(): HydraCleansetFeed = HydraCleansetFeed(
      host_ip = host_ip,
      host = host,
      process_name = process_name,
      proxy = proxy,
      certificates = certificates,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Uses LENGTH_DELIMITED so this message can be nested inside others. The type URL identifies
     * it when it is packed into Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<HydraCleansetFeed> = object : ProtoAdapter<HydraCleansetFeed>(
      FieldEncoding.LENGTH_DELIMITED, 
      HydraCleansetFeed::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.hydra.HydraCleansetFeed", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match encode field for field. Otherwise a caller that reserves space from this size
      // would get a length prefix that does not fit the bytes.
      override fun encodedSize(value: HydraCleansetFeed): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.host_ip)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.host)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.process_name)
        size += CertInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.certificates)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.proxy)
        return size
      }

      // Known fields go out in tag order, 1 to 5. Unknown bytes are appended last, unchanged.
      override fun encode(writer: ProtoWriter, value: HydraCleansetFeed) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.host_ip)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.host)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.process_name)
        CertInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.certificates)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.proxy)
        writer.writeBytes(value.unknownFields)
      }

      // For a single-valued tag the last occurrence wins. For example, tag 1 read as "a" and then
      // "b" gives host_ip "b". Each tag 4 appends one more CertInfo instead.
      override fun decode(reader: ProtoReader): HydraCleansetFeed {
        var host_ip: String? = null
        var host: String? = null
        var process_name: String? = null
        var proxy: Boolean? = null
        val certificates = mutableListOf<CertInfo>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> host_ip = ProtoAdapter.STRING.decode(reader)
            2 -> host = ProtoAdapter.STRING.decode(reader)
            3 -> process_name = ProtoAdapter.STRING.decode(reader)
            4 -> certificates.add(CertInfo.ADAPTER.decode(reader))
            5 -> proxy = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HydraCleansetFeed(
          host_ip = host_ip,
          host = host,
          process_name = process_name,
          proxy = proxy,
          certificates = certificates,
          unknownFields = unknownFields
        )
      }

      // Strips unknown fields and redacts each certificate through its own adapter. The host, IP,
      // process name and proxy values are kept as they are.
      override fun redact(value: HydraCleansetFeed): HydraCleansetFeed = value.copy(
        certificates = value.certificates.redactElements(CertInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
