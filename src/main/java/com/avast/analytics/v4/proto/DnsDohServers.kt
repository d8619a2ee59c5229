/*
 * Defines a proto2 message tree: a DnsDohServers holds a repeated list of DestinationServer
 * entries and an optional blob_version, and each DestinationServer may nest one Certificate. Every
 * type keeps immutable fields, offers a Builder plus newBuilder and copy for edits, and keeps tags
 * it does not recognise as unknownFields so they survive a decode and re-encode. Each companion
 * ADAPTER does the wire work. encodedSize and encode walk the fields in tag order and then append
 * the unknown bytes. decode loops over the tags and rebuilds the object, and outer adapters call
 * the nested adapters for DestinationServer and Certificate.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Top-level message. Constructor arguments become read-only fields, and unknownFields carries the
 * raw bytes of any tags the decoder did not recognise.
 */
class DnsDohServers(
  origin_dns: List<DestinationServer> = emptyList(),
  blob_version: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DnsDohServers, DnsDohServers.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is repeated, so on the wire each element is its own tag-1 record. The adapter string
   * names DestinationServer's ADAPTER in JVM nested-class form, and `${'$'}` produces a literal
   * dollar sign.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.DnsDohServers${'$'}DestinationServer#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * Unlike the scalar fields, this one is stored through immutableCopyOf rather than assigned
   * directly; the decode adapter hands a MutableList to the constructor.
   */
  @JvmField
  public val origin_dns: List<DestinationServer> = immutableCopyOf("origin_dns", origin_dns)

  /**
   * Optional int32. Null means tag 2 was absent on decode and is skipped on encode.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val blob_version: Int? = blob_version

  /**
   * The builder gets the current values and unknown bytes. Because the message fields are vals,
   * reassigning builder fields never alters this instance; build() makes a new one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.origin_dns = origin_dns
    builder.blob_version = blob_version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument not named keeps its current value, including unknownFields. Passing
   * ByteString.EMPTY drops them, which is exactly what redact does.
   */
  public fun copy(
    origin_dns: List<DestinationServer> = this.origin_dns,
    blob_version: Int? = this.blob_version,
    unknownFields: ByteString = this.unknownFields,
  ): DnsDohServers = DnsDohServers(origin_dns, blob_version, unknownFields)

  /**
   * unknownFields take part in equality. Two messages with identical known fields but different
   * unrecognised tags are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DnsDohServers) return false
    if (unknownFields != other.unknownFields) return false
    if (origin_dns != other.origin_dns) return false
    if (blob_version != other.blob_version) return false
    return true
  }

  /**
   * The hash is cached in the base-class field, and 0 means "not computed". A message whose hash
   * really comes out as 0 is recomputed on every call. The seed is unknownFields, and each field
   * is then folded in with multiplier 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + origin_dns.hashCode()
      result = result * 37 + (blob_version?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only set fields are listed, and unknownFields are never shown. An empty origin_dns with a null
   * blob_version prints as DnsDohServers{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (origin_dns.isNotEmpty()) result += """origin_dns=$origin_dns"""
    if (blob_version != null) result += """blob_version=$blob_version"""
    return result.joinToString(prefix = "DnsDohServers{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable staging area whose fields start empty or null, so build() on a fresh Builder yields a
   * message with nothing set.
   */
  public class Builder : Message.Builder<DnsDohServers, Builder>() {
    @JvmField
    public var origin_dns: List<DestinationServer> = emptyList()

    @JvmField
    public var blob_version: Int? = null

    /**
     * buildUnknownFields returns the bytes gathered through addUnknownFields, such as those copied
     * in by newBuilder.
     */
    override fun build(): DnsDohServers = DnsDohServers(
      origin_dns = origin_dns,
      blob_version = blob_version,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * One server entry. Every field is optional: a string at tag 1, a nested Certificate at tag 2,
   * boolean flags at tags 3 to 10 and an unsigned 64-bit counter at tag 11.
   */
  public class DestinationServer(
    ip_address: String? = null,
    certificate: Certificate? = null,
    get_: Boolean? = null,
    post: Boolean? = null,
    json: Boolean? = null,
    raw: Boolean? = null,
    doh_over_tls: Boolean? = null,
    doh_over_http2: Boolean? = null,
    doh_over_http3: Boolean? = null,
    raw_standard_dns: Boolean? = null,
    total_queries: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<DestinationServer, DestinationServer.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    public val ip_address: String? = ip_address

    @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.v4.proto.DnsDohServers${'$'}DestinationServer${'$'}Certificate#ADAPTER",
    )
    @JvmField
    public val certificate: Certificate? = certificate

    /**
     * declaredName keeps the schema name get for tag 3, while the Kotlin property is get_.
     */
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      declaredName = "get",
    )
    @JvmField
    public val get_: Boolean? = get_

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    public val post: Boolean? = post

    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    public val json: Boolean? = json

    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    public val raw: Boolean? = raw

    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    public val doh_over_tls: Boolean? = doh_over_tls

    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    public val doh_over_http2: Boolean? = doh_over_http2

    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    public val doh_over_http3: Boolean? = doh_over_http3

    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    public val raw_standard_dns: Boolean? = raw_standard_dns

    /**
     * UINT64 is held in a signed Long. Counts above Long.MAX_VALUE read back as negative numbers
     * with the same 64 bits, and encoding writes those bits back unchanged.
     */
    @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    public val total_queries: Long? = total_queries

    /**
     * Copies all eleven fields and the unknown bytes into a fresh builder. The Certificate
     * reference is shared, which is harmless because Certificate is immutable.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.ip_address = ip_address
      builder.certificate = certificate
      builder.get_ = get_
      builder.post = post
      builder.json = json
      builder.raw = raw
      builder.doh_over_tls = doh_over_tls
      builder.doh_over_http2 = doh_over_http2
      builder.doh_over_http3 = doh_over_http3
      builder.raw_standard_dns = raw_standard_dns
      builder.total_queries = total_queries
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public fun copy(
      ip_address: String? = this.ip_address,
      certificate: Certificate? = this.certificate,
      get_: Boolean? = this.get_,
      post: Boolean? = this.post,
      json: Boolean? = this.json,
      raw: Boolean? = this.raw,
      doh_over_tls: Boolean? = this.doh_over_tls,
      doh_over_http2: Boolean? = this.doh_over_http2,
      doh_over_http3: Boolean? = this.doh_over_http3,
      raw_standard_dns: Boolean? = this.raw_standard_dns,
      total_queries: Long? = this.total_queries,
      unknownFields: ByteString = this.unknownFields,
    ): DestinationServer = DestinationServer(ip_address, certificate, get_, post, json, raw,
        doh_over_tls, doh_over_http2, doh_over_http3, raw_standard_dns, total_queries, unknownFields)

    /**
     * certificate is compared with Certificate.equals, so differing unknown bytes inside the
     * nested message also make two entries unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DestinationServer) return false
      if (unknownFields != other.unknownFields) return false
      if (ip_address != other.ip_address) return false
      if (certificate != other.certificate) return false
      if (get_ != other.get_) return false
      if (post != other.post) return false
      if (json != other.json) return false
      if (raw != other.raw) return false
      if (doh_over_tls != other.doh_over_tls) return false
      if (doh_over_http2 != other.doh_over_http2) return false
      if (doh_over_http3 != other.doh_over_http3) return false
      if (raw_standard_dns != other.raw_standard_dns) return false
      if (total_queries != other.total_queries) return false
      return true
    }

    /**
     * A null field adds 0 but still shifts the multiplier, so position matters. With only
     * ip_address set (hash h) and unknown-field hash u, the result is u*37^11 + h*37^10.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (ip_address?.hashCode() ?: 0)
        result = result * 37 + (certificate?.hashCode() ?: 0)
        result = result * 37 + (get_?.hashCode() ?: 0)
        result = result * 37 + (post?.hashCode() ?: 0)
        result = result * 37 + (json?.hashCode() ?: 0)
        result = result * 37 + (raw?.hashCode() ?: 0)
        result = result * 37 + (doh_over_tls?.hashCode() ?: 0)
        result = result * 37 + (doh_over_http2?.hashCode() ?: 0)
        result = result * 37 + (doh_over_http3?.hashCode() ?: 0)
        result = result * 37 + (raw_standard_dns?.hashCode() ?: 0)
        result = result * 37 + (total_queries?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * String values pass through sanitize before printing. certificate is rendered by its own
     * toString, nested inside the braces.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (ip_address != null) result += """ip_address=${sanitize(ip_address)}"""
      if (certificate != null) result += """certificate=$certificate"""
      if (get_ != null) result += """get_=$get_"""
      if (post != null) result += """post=$post"""
      if (json != null) result += """json=$json"""
      if (raw != null) result += """raw=$raw"""
      if (doh_over_tls != null) result += """doh_over_tls=$doh_over_tls"""
      if (doh_over_http2 != null) result += """doh_over_http2=$doh_over_http2"""
      if (doh_over_http3 != null) result += """doh_over_http3=$doh_over_http3"""
      if (raw_standard_dns != null) result += """raw_standard_dns=$raw_standard_dns"""
      if (total_queries != null) result += """total_queries=$total_queries"""
      return result.joinToString(prefix = "DestinationServer{", separator = ", ", postfix = "}")
    }

    /**
     * Mirrors the message fields one for one; anything left null is simply absent from the built
     * message.
     */
    public class Builder : Message.Builder<DestinationServer, Builder>() {
      @JvmField
      public var ip_address: String? = null

      @JvmField
      public var certificate: Certificate? = null

      @JvmField
      public var get_: Boolean? = null

      @JvmField
      public var post: Boolean? = null

      @JvmField
      public var json: Boolean? = null

      @JvmField
      public var raw: Boolean? = null

      @JvmField
      public var doh_over_tls: Boolean? = null

      @JvmField
      public var doh_over_http2: Boolean? = null

      @JvmField
      public var doh_over_http3: Boolean? = null

      @JvmField
      public var raw_standard_dns: Boolean? = null

      @JvmField
      public var total_queries: Long? = null

      /**
       * Fields are passed by name, so adding a field means updating this call, the constructor,
       * copy and the adapter together.
       */
      override fun build(): DestinationServer = DestinationServer(
        ip_address = ip_address,
        certificate = certificate,
        get_ = get_,
        post = post,
        json = json,
        raw = raw,
        doh_over_tls = doh_over_tls,
        doh_over_http2 = doh_over_http2,
        doh_over_http3 = doh_over_http3,
        raw_standard_dns = raw_standard_dns,
        total_queries = total_queries,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Three optional strings. Having no nested messages, its adapter deals only with strings and
     * unknown bytes.
     */
    public class Certificate(
      subject_cn: String? = null,
      alternative_cn: String? = null,
      certificate_hash: String? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Certificate, Certificate.Builder>(ADAPTER, unknownFields) {
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
      )
      @JvmField
      public val subject_cn: String? = subject_cn

      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
      )
      @JvmField
      public val alternative_cn: String? = alternative_cn

      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
      )
      @JvmField
      public val certificate_hash: String? = certificate_hash

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.subject_cn = subject_cn
        builder.alternative_cn = alternative_cn
        builder.certificate_hash = certificate_hash
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * Returns a new instance; unnamed arguments fall back to this instance's values.
       */
      public fun copy(
        subject_cn: String? = this.subject_cn,
        alternative_cn: String? = this.alternative_cn,
        certificate_hash: String? = this.certificate_hash,
        unknownFields: ByteString = this.unknownFields,
      ): Certificate = Certificate(subject_cn, alternative_cn, certificate_hash, unknownFields)

      /**
       * Compares unknown bytes first, then the three strings in tag order.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Certificate) return false
        if (unknownFields != other.unknownFields) return false
        if (subject_cn != other.subject_cn) return false
        if (alternative_cn != other.alternative_cn) return false
        if (certificate_hash != other.certificate_hash) return false
        return true
      }

      /**
       * With only subject_cn set (hash h) and unknown-field hash u, the result is (u*37 +
       * h)*37*37, since the two null strings each add 0.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (subject_cn?.hashCode() ?: 0)
          result = result * 37 + (alternative_cn?.hashCode() ?: 0)
          result = result * 37 + (certificate_hash?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * All three strings pass through sanitize, and unset ones are left out, so an empty
       * certificate prints as Certificate{}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (subject_cn != null) result += """subject_cn=${sanitize(subject_cn)}"""
        if (alternative_cn != null) result += """alternative_cn=${sanitize(alternative_cn)}"""
        if (certificate_hash != null) result += """certificate_hash=${sanitize(certificate_hash)}"""
        return result.joinToString(prefix = "Certificate{", separator = ", ", postfix = "}")
      }

      public class Builder : Message.Builder<Certificate, Builder>() {
        @JvmField
        public var subject_cn: String? = null

        @JvmField
        public var alternative_cn: String? = null

        @JvmField
        public var certificate_hash: String? = null

        override fun build(): Certificate = Certificate(
          subject_cn = subject_cn,
          alternative_cn = alternative_cn,
          certificate_hash = certificate_hash,
          unknownFields = buildUnknownFields()
        )
      }

      public companion object {
        /**
         * LENGTH_DELIMITED means that, when this message is embedded at tag 2 of
         * DestinationServer, it is written with a byte-length prefix. The string is its type URL,
         * and PROTO_2 marks the syntax.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<Certificate> = object :
            ProtoAdapter<Certificate>(
          FieldEncoding.LENGTH_DELIMITED, 
          Certificate::class, 
          "type.googleapis.com/com.avast.analytics.v4.proto.DnsDohServers.DestinationServer.Certificate",
          PROTO_2, 
          null
        ) {
          // Null fields add 0 bytes. Example: subject_cn = "ab" costs one tag byte ((1 shl 3) or 2
          // = 10), one length byte and two data bytes, 4 in total.
          override fun encodedSize(`value`: Certificate): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.subject_cn)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.alternative_cn)
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.certificate_hash)
            return size
          }

          // Writes tags 1 to 3 and then the unknown bytes last, whatever position those bytes held
          // in the input. The total must agree with encodedSize, because a parent uses that figure
          // as the length prefix.
          override fun encode(writer: ProtoWriter, `value`: Certificate) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.subject_cn)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.alternative_cn)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.certificate_hash)
            writer.writeBytes(value.unknownFields)
          }

          // If a tag repeats, the last value wins. Unrecognised tags are kept by readUnknownField
          // and returned by forEachTag as one ByteString.
          override fun decode(reader: ProtoReader): Certificate {
            var subject_cn: String? = null
            var alternative_cn: String? = null
            var certificate_hash: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> subject_cn = ProtoAdapter.STRING.decode(reader)
                2 -> alternative_cn = ProtoAdapter.STRING.decode(reader)
                3 -> certificate_hash = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Certificate(
              subject_cn = subject_cn,
              alternative_cn = alternative_cn,
              certificate_hash = certificate_hash,
              unknownFields = unknownFields
            )
          }

          // No field is marked for redaction, so this only drops unknown bytes and keeps all three
          // strings as they are.
          override fun redact(`value`: Certificate): Certificate = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      /**
       * Length-delimited adapter for DestinationServer, used directly and through asRepeated for
       * the parent's tag 1.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<DestinationServer> = object :
          ProtoAdapter<DestinationServer>(
        FieldEncoding.LENGTH_DELIMITED, 
        DestinationServer::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.DnsDohServers.DestinationServer", 
        PROTO_2, 
        null
      ) {
        override fun encodedSize(`value`: DestinationServer): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ip_address)
          size += DnsDohServers.DestinationServer.Certificate.ADAPTER.encodedSizeWithTag(2,
              value.certificate)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.get_)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.post)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.json)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.raw)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.doh_over_tls)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.doh_over_http2)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.doh_over_http3)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.raw_standard_dns)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(11, value.total_queries)
          return size
        }

        // Field order here sets the byte order on the wire. Unknown bytes are appended after tag
        // 11.
        override fun encode(writer: ProtoWriter, `value`: DestinationServer) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ip_address)
          DnsDohServers.DestinationServer.Certificate.ADAPTER.encodeWithTag(writer, 2,
              value.certificate)
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.get_)
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.post)
          ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.json)
          ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.raw)
          ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.doh_over_tls)
          ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.doh_over_http2)
          ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.doh_over_http3)
          ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.raw_standard_dns)
          ProtoAdapter.UINT64.encodeWithTag(writer, 11, value.total_queries)
          writer.writeBytes(value.unknownFields)
        }

        // A second tag 2 replaces the earlier certificate instead of merging with it, and repeated
        // boolean or counter tags likewise keep only the last value.
        override fun decode(reader: ProtoReader): DestinationServer {
          var ip_address: String? = null
          var certificate: Certificate? = null
          var get_: Boolean? = null
          var post: Boolean? = null
          var json: Boolean? = null
          var raw: Boolean? = null
          var doh_over_tls: Boolean? = null
          var doh_over_http2: Boolean? = null
          var doh_over_http3: Boolean? = null
          var raw_standard_dns: Boolean? = null
          var total_queries: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> ip_address = ProtoAdapter.STRING.decode(reader)
              // The nested adapter reads exactly the length-prefixed span and leaves the reader at
              // the next outer tag.
              2 -> certificate = DnsDohServers.DestinationServer.Certificate.ADAPTER.decode(reader)
              3 -> get_ = ProtoAdapter.BOOL.decode(reader)
              4 -> post = ProtoAdapter.BOOL.decode(reader)
              5 -> json = ProtoAdapter.BOOL.decode(reader)
              6 -> raw = ProtoAdapter.BOOL.decode(reader)
              7 -> doh_over_tls = ProtoAdapter.BOOL.decode(reader)
              8 -> doh_over_http2 = ProtoAdapter.BOOL.decode(reader)
              9 -> doh_over_http3 = ProtoAdapter.BOOL.decode(reader)
              10 -> raw_standard_dns = ProtoAdapter.BOOL.decode(reader)
              11 -> total_queries = ProtoAdapter.UINT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DestinationServer(
            ip_address = ip_address,
            certificate = certificate,
            get_ = get_,
            post = post,
            json = json,
            raw = raw,
            doh_over_tls = doh_over_tls,
            doh_over_http2 = doh_over_http2,
            doh_over_http3 = doh_over_http3,
            raw_standard_dns = raw_standard_dns,
            total_queries = total_queries,
            unknownFields = unknownFields
          )
        }

        // Recurses into certificate, where a null stays null through ?.let, and clears unknown
        // bytes at this level. All scalar fields are kept.
        override fun redact(`value`: DestinationServer): DestinationServer = value.copy(
          certificate = value.certificate?.let(DnsDohServers.DestinationServer.Certificate.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Adapter for the top-level message; it delegates every origin_dns element to
     * DestinationServer.ADAPTER.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<DnsDohServers> = object : ProtoAdapter<DnsDohServers>(
      FieldEncoding.LENGTH_DELIMITED, 
      DnsDohServers::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DnsDohServers", 
      PROTO_2, 
      null
    ) {
      // asRepeated charges each element separately, as a tag byte, a length varint and the element
      // size, while an empty list costs 0. Example: blob_version = 5 adds tag byte 16 plus one
      // value byte, 2 bytes.
      override fun encodedSize(`value`: DnsDohServers): Int {
        var size = value.unknownFields.size
        size += DnsDohServers.DestinationServer.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.origin_dns)
        // A negative blob_version is sign-extended to a ten-byte varint under standard int32
        // encoding.
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.blob_version)
        return size
      }

      // Elements are written in list order, each as its own tag-1 record, before blob_version and
      // the unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: DnsDohServers) {
        DnsDohServers.DestinationServer.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.origin_dns)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.blob_version)
        writer.writeBytes(value.unknownFields)
      }

      // Each tag-1 record is appended, so list order follows wire order even if other tags come in
      // between. A missing tag 1 gives an empty list.
      override fun decode(reader: ProtoReader): DnsDohServers {
        val origin_dns = mutableListOf<DestinationServer>()
        var blob_version: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> origin_dns.add(DnsDohServers.DestinationServer.ADAPTER.decode(reader))
            2 -> blob_version = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DnsDohServers(
          origin_dns = origin_dns,
          blob_version = blob_version,
          unknownFields = unknownFields
        )
      }

      // Applies DestinationServer's redact to every element through redactElements, which clears
      // their unknown bytes and those of nested certificates, then drops this message's own
      // unknown bytes.
      override fun redact(`value`: DnsDohServers): DnsDohServers = value.copy(
        origin_dns = value.origin_dns.redactElements(DnsDohServers.DestinationServer.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
