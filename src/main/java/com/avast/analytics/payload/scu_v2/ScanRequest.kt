/*
 * Defines a proto2 request message and a nested record type. The request holds an optional
 * ClientInfo, a list of SoftwareInfo records and a list of InformationType values. Each message
 * class keeps immutable fields plus any bytes it did not recognise, and a Builder gives mutable
 * construction that newBuilder fills from an existing message. Each companion ADAPTER sizes,
 * writes and reads the wire form; the outer adapter hands every software element to the nested
 * adapter and every enum entry to InformationType's adapter. Unknown tags read during decoding are
 * kept and written back after the known fields, so re-encoding does not lose them.
 */
package com.avast.analytics.payload.scu_v2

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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Immutable request message. client_info is stored as given, while the property initializers below
 * copy the two list parameters into read-only lists, so later changes to a caller's list do not
 * show through. unknownFields holds the bytes of tags this class does not recognise and is passed
 * on to Message.
 */
class ScanRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.scu_v2.ClientInfo#ADAPTER"
  )
  @JvmField
  val client_info: ClientInfo? = null,
  software: List<SoftwareInfo> = emptyList(),
  information_type: List<InformationType> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ScanRequest, ScanRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 2 is repeated: on the wire each element is a separate tag-2 entry, and an empty list
   * writes nothing.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.scu_v2.ScanRequest${'$'}SoftwareInfo#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val software: List<SoftwareInfo> = immutableCopyOf("software", software)

  /**
   * Tag 3 holds enum values. During decoding, entries whose number InformationType does not know
   * are not put here; they are kept in the unknown fields instead.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.payload.scu_v2.InformationType#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val information_type: List<InformationType> = immutableCopyOf("information_type", information_type)

  /**
   * Copies every field, unknown bytes included, so build() on the returned builder yields a
   * message equal to this one. The lists are shared rather than copied, since they are read-only
   * and the constructor copies them again on build.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.clientInfo = client_info
    builder.software = software
    builder.informationType = information_type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Omitted arguments keep their current values, including the unknown bytes. The client parameter
   * is named info, so callers write copy(info = ...).
   */
  fun copy(
    info: ClientInfo? = client_info,
    software: List<SoftwareInfo> = this.software,
    information_type: List<InformationType> = this.information_type,
    unknownFields: ByteString = this.unknownFields
  ): ScanRequest = ScanRequest(info, software, information_type, unknownFields)

  /**
   * Two messages are equal only when every field and the retained unknown bytes match, so a
   * message carrying an unrecognised tag differs from one without it. Lists compare element by
   * element, in order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ScanRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (client_info != other.client_info) return false
    if (software != other.software) return false
    if (information_type != other.information_type) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. A
   * message whose hash really is 0 is recomputed on every call, which still gives the same value
   * because the message is immutable. Fields are folded in with factor 37 in declaration order,
   * unknown bytes first.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (client_info?.hashCode() ?: 0)
      result = result * 37 + software.hashCode()
      result = result * 37 + information_type.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the fields that are set, skipping a null client_info and empty lists. A message
   * holding just one software entry prints as ScanRequest{software=[SoftwareInfo{...}]}. Unknown
   * bytes are never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (client_info != null) result += """client_info=$client_info"""
    if (software.isNotEmpty()) result += """software=$software"""
    if (information_type.isNotEmpty()) result += """information_type=$information_type"""
    return result.joinToString(prefix = "ScanRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart for building a ScanRequest step by step. Fields start null or empty, and
   * unknown bytes are collected through the base class methods.
   */
  class Builder : Message.Builder<ScanRequest, Builder>() {
    @JvmField
    var clientInfo: ClientInfo? = null

    @JvmField
    var software: List<SoftwareInfo> = emptyList()

    @JvmField
    var informationType: List<InformationType> = emptyList()

    /**
     * Each call builds a new message. Because the constructor copies the lists, the builder can be
     * reused or changed afterwards without affecting messages already built.
     */
    override fun build(): ScanRequest = ScanRequest(
      clientInfo,
      software,
      informationType,
      buildUnknownFields()
    )
  }

  /**
   * One software record with ten optional fields, where null means the tag was absent. Tags 5 and
   * 8 use the unsigned 64-bit wire type but are held in a signed Long, so values of 2^63 or more
   * read back as negative numbers.
   */
  class SoftwareInfo(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val hash_sha256: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val publisher: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val version: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val regkey_last_modified: Long? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val regkey_name: String? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val cert_issuer: String? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val cert_expiration: Long? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val cert_email: String? = null,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val cert_publisher: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<SoftwareInfo, SoftwareInfo.Builder>(ADAPTER, unknownFields) {
    // Mirrors every field into the builder under its camelCase name, plus the unknown bytes, so
    // build() reproduces an equal record.
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.hashSha256 = hash_sha256
      builder.name = name
      builder.publisher = publisher
      builder.version = version
      builder.regkeyLastModified = regkey_last_modified
      builder.regkeyName = regkey_name
      builder.certIssuer = cert_issuer
      builder.certExpiration = cert_expiration
      builder.certEmail = cert_email
      builder.certPublisher = cert_publisher
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Any argument left out keeps its current value. Passing unknownFields = ByteString.EMPTY is
    // how the adapter's redact drops unrecognised tags.
    fun copy(
      hash_sha256: String? = this.hash_sha256,
      name: String? = this.name,
      publisher: String? = this.publisher,
      version: String? = this.version,
      regkey_last_modified: Long? = this.regkey_last_modified,
      regkey_name: String? = this.regkey_name,
      cert_issuer: String? = this.cert_issuer,
      cert_expiration: Long? = this.cert_expiration,
      cert_email: String? = this.cert_email,
      cert_publisher: String? = this.cert_publisher,
      unknownFields: ByteString = this.unknownFields
    ): SoftwareInfo = SoftwareInfo(hash_sha256, name, publisher, version, regkey_last_modified,
        regkey_name, cert_issuer, cert_expiration, cert_email, cert_publisher, unknownFields)

    // Compares the unknown bytes first, then each of the ten fields in turn; null equals only
    // null.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SoftwareInfo) return false
      if (unknownFields != other.unknownFields) return false
      if (hash_sha256 != other.hash_sha256) return false
      if (name != other.name) return false
      if (publisher != other.publisher) return false
      if (version != other.version) return false
      if (regkey_last_modified != other.regkey_last_modified) return false
      if (regkey_name != other.regkey_name) return false
      if (cert_issuer != other.cert_issuer) return false
      if (cert_expiration != other.cert_expiration) return false
      if (cert_email != other.cert_email) return false
      if (cert_publisher != other.cert_publisher) return false
      return true
    }

    // Same caching scheme as the outer hashCode. A null field contributes 0, and each step
    // multiplies the running value by 37 before adding, so field order affects the result.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (hash_sha256?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (publisher?.hashCode() ?: 0)
        result = result * 37 + (version?.hashCode() ?: 0)
        result = result * 37 + (regkey_last_modified?.hashCode() ?: 0)
        result = result * 37 + (regkey_name?.hashCode() ?: 0)
        result = result * 37 + (cert_issuer?.hashCode() ?: 0)
        result = result * 37 + (cert_expiration?.hashCode() ?: 0)
        result = result * 37 + (cert_email?.hashCode() ?: 0)
        result = result * 37 + (cert_publisher?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // String fields pass through sanitize before printing, while the two Long fields print as
    // plain numbers. Null fields are left out, so a record with only name set prints as
    // SoftwareInfo{name=...}.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (hash_sha256 != null) result += """hash_sha256=${sanitize(hash_sha256)}"""
      if (name != null) result += """name=${sanitize(name)}"""
      if (publisher != null) result += """publisher=${sanitize(publisher)}"""
      if (version != null) result += """version=${sanitize(version)}"""
      if (regkey_last_modified != null) result += """regkey_last_modified=$regkey_last_modified"""
      if (regkey_name != null) result += """regkey_name=${sanitize(regkey_name)}"""
      if (cert_issuer != null) result += """cert_issuer=${sanitize(cert_issuer)}"""
      if (cert_expiration != null) result += """cert_expiration=$cert_expiration"""
      if (cert_email != null) result += """cert_email=${sanitize(cert_email)}"""
      if (cert_publisher != null) result += """cert_publisher=${sanitize(cert_publisher)}"""
      return result.joinToString(prefix = "SoftwareInfo{", separator = ", ", postfix = "}")
    }

    // Builder properties use camelCase names (hashSha256 for hash_sha256, and so on) and all start
    // null.
    class Builder : Message.Builder<SoftwareInfo, Builder>() {
      @JvmField
      var hashSha256: String? = null

      @JvmField
      var name: String? = null

      @JvmField
      var publisher: String? = null

      @JvmField
      var version: String? = null

      @JvmField
      var regkeyLastModified: Long? = null

      @JvmField
      var regkeyName: String? = null

      @JvmField
      var certIssuer: String? = null

      @JvmField
      var certExpiration: Long? = null

      @JvmField
      var certEmail: String? = null

      @JvmField
      var certPublisher: String? = null

      /**
       * Passes the builder's values by position, so the argument order here must match the
       * constructor's parameter order.
       */
      override fun build(): SoftwareInfo = SoftwareInfo(
        hashSha256,
        name,
        publisher,
        version,
        regkeyLastModified,
        regkeyName,
        certIssuer,
        certExpiration,
        certEmail,
        certPublisher,
        buildUnknownFields()
      )
    }

    // Holds the adapter used to size, write, read and redact SoftwareInfo values; the outer
    // adapter calls it for each tag-2 element.
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SoftwareInfo> = object : ProtoAdapter<SoftwareInfo>(
        FieldEncoding.LENGTH_DELIMITED, 
        SoftwareInfo::class, 
        "type.googleapis.com/com.avast.analytics.payload.scu_v2.ScanRequest.SoftwareInfo", 
        Syntax.PROTO_2, 
        null
      ) {
        // Must agree byte for byte with encode, because this size becomes the length prefix when
        // the record is nested in a ScanRequest. A null field adds 0. A 64-character ASCII
        // hash_sha256 adds 66: one key byte, one length byte and 64 content bytes.
        override fun encodedSize(value: SoftwareInfo): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.hash_sha256)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.publisher)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.version)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.regkey_last_modified)
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.regkey_name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.cert_issuer)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(8, value.cert_expiration)
          size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.cert_email)
          size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.cert_publisher)
          return size
        }

        // Writes the known fields in tag order 1 to 10, skipping nulls. It then appends the
        // unknown bytes unchanged, so tags this class does not know survive a read and rewrite.
        override fun encode(writer: ProtoWriter, value: SoftwareInfo) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hash_sha256)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.publisher)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.version)
          ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.regkey_last_modified)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.regkey_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.cert_issuer)
          ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.cert_expiration)
          ProtoAdapter.STRING.encodeWithTag(writer, 9, value.cert_email)
          ProtoAdapter.STRING.encodeWithTag(writer, 10, value.cert_publisher)
          writer.writeBytes(value.unknownFields)
        }

        // Every field starts as null, so a tag that never appears stays null. If a tag repeats,
        // the later value replaces the earlier one.
        override fun decode(reader: ProtoReader): SoftwareInfo {
          var hash_sha256: String? = null
          var name: String? = null
          var publisher: String? = null
          var version: String? = null
          var regkey_last_modified: Long? = null
          var regkey_name: String? = null
          var cert_issuer: String? = null
          var cert_expiration: Long? = null
          var cert_email: String? = null
          var cert_publisher: String? = null
          // forEachTag calls the lambda once per tag and returns the bytes of every tag handed to
          // readUnknownField.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> hash_sha256 = ProtoAdapter.STRING.decode(reader)
              2 -> name = ProtoAdapter.STRING.decode(reader)
              3 -> publisher = ProtoAdapter.STRING.decode(reader)
              4 -> version = ProtoAdapter.STRING.decode(reader)
              5 -> regkey_last_modified = ProtoAdapter.UINT64.decode(reader)
              6 -> regkey_name = ProtoAdapter.STRING.decode(reader)
              7 -> cert_issuer = ProtoAdapter.STRING.decode(reader)
              8 -> cert_expiration = ProtoAdapter.UINT64.decode(reader)
              9 -> cert_email = ProtoAdapter.STRING.decode(reader)
              10 -> cert_publisher = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return SoftwareInfo(
            hash_sha256 = hash_sha256,
            name = name,
            publisher = publisher,
            version = version,
            regkey_last_modified = regkey_last_modified,
            regkey_name = regkey_name,
            cert_issuer = cert_issuer,
            cert_expiration = cert_expiration,
            cert_email = cert_email,
            cert_publisher = cert_publisher,
            unknownFields = unknownFields
          )
        }

        // Redaction only drops the unknown bytes; all ten known fields, hash and certificate
        // strings included, stay in the result.
        override fun redact(value: SoftwareInfo): SoftwareInfo = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed version number for Java serialization of this class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Holds the adapter for the whole request, which hands nested values to ClientInfo.ADAPTER,
   * SoftwareInfo.ADAPTER and InformationType.ADAPTER.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ScanRequest> = object : ProtoAdapter<ScanRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ScanRequest::class, 
      "type.googleapis.com/com.avast.analytics.payload.scu_v2.ScanRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // Adds up exactly what encode writes. A null client_info adds 0, and asRepeated sizes each
      // list element as its own tagged entry, so an empty list adds 0.
      override fun encodedSize(value: ScanRequest): Int {
        var size = value.unknownFields.size
        size += ClientInfo.ADAPTER.encodedSizeWithTag(1, value.client_info)
        size += SoftwareInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.software)
        size += InformationType.ADAPTER.asRepeated().encodedSizeWithTag(3, value.information_type)
        return size
      }

      // Writes client_info first, then each software record, then each enum value, and finally the
      // retained unknown bytes. This order fixes the exact byte output.
      override fun encode(writer: ProtoWriter, value: ScanRequest) {
        ClientInfo.ADAPTER.encodeWithTag(writer, 1, value.client_info)
        SoftwareInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.software)
        InformationType.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.information_type)
        writer.writeBytes(value.unknownFields)
      }

      // The lists start empty and grow as tags arrive, so repeated entries keep their wire order
      // even when other tags come between them.
      override fun decode(reader: ProtoReader): ScanRequest {
        var info: ClientInfo? = null
        val software = mutableListOf<SoftwareInfo>()
        val information_type = mutableListOf<InformationType>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag-1 entry replaces the first rather than merging with it.
            1 -> info = ClientInfo.ADAPTER.decode(reader)
            2 -> software.add(SoftwareInfo.ADAPTER.decode(reader))
            // An enum number that InformationType does not know raises
            // EnumConstantNotFoundException here, which is caught rather than failing the whole
            // message.
            3 -> try {
              information_type.add(InformationType.ADAPTER.decode(reader))
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The unknown number is stored as a varint unknown field under tag 3. Re-encoding
              // writes it back after the known fields, even though it never appears in
              // information_type.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ScanRequest(
          client_info = info,
          software = software,
          information_type = information_type,
          unknownFields = unknownFields
        )
      }

      // Redacts client_info with ClientInfo's own adapter and each software record with
      // SoftwareInfo's adapter. information_type is kept as it is, and the request's own unknown
      // bytes are dropped.
      override fun redact(value: ScanRequest): ScanRequest = value.copy(
        info = value.client_info?.let(ClientInfo.ADAPTER::redact),
        software = value.software.redactElements(SoftwareInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
