/*
 * Models a proto2 message holding optional APK details and scan context, and converts it to and
 * from the protobuf binary format with the Wire and Okio libraries. Metadata nests two messages,
 * Apk and ScanInfo, and each of the three holds enum-typed fields. Every message has a companion
 * ADAPTER, and Metadata's adapter hands off to the nested adapters whenever it meets tag 2 or 4.
 * Builders copy a message's values and unknown fields so that an edited copy can be rebuilt. Field
 * values and tags the decoders do not recognise are kept as unknownFields bytes and written back
 * out after the known fields.
 */
package com.avast.filerep.proxy.file.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Immutable top-level message: apk travels under tag 2 and scan_info under tag 4, and either may
 * be null when it is absent. The adapter names in the WireField annotations must match the
 * companion ADAPTER objects, because the library looks them up by that string.
 */
class Metadata(
  @field:WireField(
    tag = 2,
    adapter = "com.avast.filerep.proxy.file.proto.Metadata\$Apk#ADAPTER"
  )
  val apk: Apk? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.filerep.proxy.file.proto.Metadata\$ScanInfo#ADAPTER"
  )
  val scan_info: ScanInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Metadata, Metadata.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both fields and the unknown bytes, so build() on an untouched builder gives a message
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.apk = apk
    builder.scanInfo = scan_info
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Parameter names differ from the properties (info rather than scan_info), so callers that pass
   * named arguments must write info=.
   */
  fun copy(
      apk: Apk? = this.apk,
      info: ScanInfo? = this.scan_info,
      unknownFields: ByteString = this.unknownFields
  ): Metadata = Metadata(apk, info, unknownFields)

  /**
   * Unknown fields are compared first, so two messages with the same apk and scan_info but
   * different unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Metadata) return false
    if (unknownFields != other.unknownFields) return false
    if (apk != other.apk) return false
    if (scan_info != other.scan_info) return false
    return true
  }

  /**
   * Caches its result in the inherited hashCode field, using 0 as "not yet computed"; a result
   * that is truly 0 is recomputed on every call. The seed is unknownFields' hash, and each field
   * is folded in with a multiplier of 37, with null fields adding 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (apk?.hashCode() ?: 0)
      result = result * 37 + (scan_info?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the non-null fields, so an empty message prints as Metadata{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (apk != null) result += """apk=$apk"""
    if (scan_info != null) result += """scan_info=$scan_info"""
    return result.joinToString(prefix = "Metadata{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable holder whose camelCase fields map to the message's snake_case properties in build().
   */
  class Builder : Message.Builder<Metadata, Builder>() {
    @JvmField
    var apk: Apk? = null

    @JvmField
    var scanInfo: ScanInfo? = null

    /**
     * buildUnknownFields() collects whatever bytes were added through addUnknownFields, so those
     * bytes survive a newBuilder/build round trip.
     */
    override fun build(): Metadata = Metadata(
      apk = apk,
      scan_info = scanInfo,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Nested message: sdk_key holds raw bytes under tag 4, and scan_type is a varint enum under tag
   * 5.
   */
  class Apk(
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    val sdk_key: ByteString? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.avast.filerep.proxy.file.proto.Metadata\$Apk\$ScanType#ADAPTER"
    )
    val scan_type: ScanType? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Apk, Apk.Builder>(ADAPTER, unknownFields) {
    /**
     * Same copy-out as Metadata.newBuilder, with sdkKey and scanType taken straight from the
     * properties.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.sdkKey = sdk_key
      builder.scanType = scan_type
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Named arguments here are sdkKey and type, not the property names.
     */
    fun copy(
        sdkKey: ByteString? = this.sdk_key,
        type: ScanType? = this.scan_type,
        unknownFields: ByteString = this.unknownFields
    ): Apk = Apk(sdkKey, type, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Apk) return false
      if (unknownFields != other.unknownFields) return false
      if (sdk_key != other.sdk_key) return false
      if (scan_type != other.scan_type) return false
      return true
    }

    /**
     * The cache-and-fold scheme is the same as in Metadata.hashCode; the ByteString hash is taken
     * from its content.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (sdk_key?.hashCode() ?: 0)
        result = result * 37 + (scan_type?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * sdk_key is printed through ByteString's own text form, not as a raw string.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (sdk_key != null) result += """sdk_key=$sdk_key"""
      if (scan_type != null) result += """scan_type=$scan_type"""
      return result.joinToString(prefix = "Apk{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Apk, Builder>() {
      @JvmField
      var sdkKey: ByteString? = null

      @JvmField
      var scanType: ScanType? = null

      override fun build(): Apk = Apk(
        sdk_key = sdkKey,
        scan_type = scanType,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Wire numbers for scan_type. fromValue must list every constant, or decoding that number will
     * treat it as unknown.
     */
    enum class ScanType(
      override val value: Int
    ) : WireEnum {
      UNSPECIFIED(0),
      SCAN_ON_INSTALL(1),
      SCAN_ON_DEMAND(2),
      SCAN_ON_DEMAND_MULTI(3),
      SCAN_ON_VERIFY(4);

      companion object {
        /**
         * UNSPECIFIED is passed as the adapter's identity value; numbers the adapter cannot map
         * make decode throw EnumConstantNotFoundException.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ScanType> = object : EnumAdapter<ScanType>(ScanType::class,
            Syntax.PROTO_2, UNSPECIFIED) {
          override fun fromValue(value: Int): ScanType? = ScanType.fromValue(value)
        }

        /**
         * Returns null for any number outside 0..4. For example, 7 gives null.
         */
        @JvmStatic
        fun fromValue(value: Int): ScanType? = when (value) {
          0 -> UNSPECIFIED
          1 -> SCAN_ON_INSTALL
          2 -> SCAN_ON_DEMAND
          3 -> SCAN_ON_DEMAND_MULTI
          4 -> SCAN_ON_VERIFY
          else -> null
        }
      }
    }

    companion object {
      /**
       * Writes Apk as a length-delimited message; the type URL names it within the package
       * namespace.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Apk> = object : ProtoAdapter<Apk>(
        FieldEncoding.LENGTH_DELIMITED, 
        Apk::class, 
        "type.googleapis.com/com.avast.filerep.proxy.file.proto.Metadata.Apk", 
        Syntax.PROTO_2, 
        null
      ) {
        // Must return exactly the byte count that encode writes, because an enclosing message
        // writes this size as the length prefix. Example: a 16-byte sdk_key costs 1 key byte + 1
        // length byte + 16 = 18, and SCAN_ON_DEMAND costs 1 key byte + 1 value byte = 2, giving 20
        // plus the unknown bytes.
        override fun encodedSize(value: Apk): Int {
          var size = value.unknownFields.size
          if (value.sdk_key != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.sdk_key)
          if (value.scan_type != null) size +=
              ScanType.ADAPTER.encodedSizeWithTag(5, value.scan_type)
          return size
        }

        // Null fields are skipped, so an absent field takes no bytes. Known fields go first and
        // the unknown bytes last, in the same order whatever order they were read in.
        override fun encode(writer: ProtoWriter, value: Apk) {
          if (value.sdk_key != null) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.sdk_key)
          if (value.scan_type != null) ScanType.ADAPTER.encodeWithTag(writer, 5, value.scan_type)
          writer.writeBytes(value.unknownFields)
        }

        // Locals start as null and stay null when their tag never appears. A repeated tag
        // overwrites the earlier value, so the last one wins.
        override fun decode(reader: ProtoReader): Apk {
          var sdk_key: ByteString? = null
          var scan_type: ScanType? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              4 -> sdk_key = ProtoAdapter.BYTES.decode(reader)
              // An out-of-range number such as 9 is not dropped: it goes into unknownFields as
              // varint tag 5, scan_type stays null, and a later encode writes the 9 back out.
              5 -> try {
                scan_type = ScanType.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return Apk(
            sdk_key = sdk_key,
            scan_type = scan_type,
            unknownFields = unknownFields
          )
        }

        // Keeps sdk_key and scan_type as they are and drops only the unknown bytes.
        override fun redact(value: Apk): Apk = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * The base Message is Java-serializable, so each message class pins its serial version.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Nested message of three enum fields under tags 1, 2 and 3, each nullable when it is absent.
   */
  class ScanInfo(
    @field:WireField(
      tag = 1,
      adapter = "com.avast.filerep.proxy.file.proto.Metadata\$ScanInfo\$RequestType#ADAPTER"
    )
    val request_type: RequestType? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.avast.filerep.proxy.file.proto.Metadata\$ScanInfo\$Provider#ADAPTER"
    )
    val provider: Provider? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.avast.filerep.proxy.file.proto.Metadata\$ScanInfo\$Trigger#ADAPTER"
    )
    val trigger: Trigger? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ScanInfo, ScanInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all three fields plus the unknown bytes into a fresh builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.requestType = request_type
      builder.provider = provider
      builder.trigger = trigger
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * The request_type argument is named type; the other names match their properties.
     */
    fun copy(
        type: RequestType? = this.request_type,
        provider: Provider? = this.provider,
        trigger: Trigger? = this.trigger,
        unknownFields: ByteString = this.unknownFields
    ): ScanInfo = ScanInfo(type, provider, trigger, unknownFields)

    /**
     * Field-by-field comparison after unknownFields. Enum constants compare by identity, so equal
     * numbers mean equal fields.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ScanInfo) return false
      if (unknownFields != other.unknownFields) return false
      if (request_type != other.request_type) return false
      if (provider != other.provider) return false
      if (trigger != other.trigger) return false
      return true
    }

    /**
     * Folds three fields into the seed in declaration order; changing that order changes every
     * hash value but not equality.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (request_type?.hashCode() ?: 0)
        result = result * 37 + (provider?.hashCode() ?: 0)
        result = result * 37 + (trigger?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (request_type != null) result += """request_type=$request_type"""
      if (provider != null) result += """provider=$provider"""
      if (trigger != null) result += """trigger=$trigger"""
      return result.joinToString(prefix = "ScanInfo{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ScanInfo, Builder>() {
      @JvmField
      var requestType: RequestType? = null

      @JvmField
      var provider: Provider? = null

      @JvmField
      var trigger: Trigger? = null

      override fun build(): ScanInfo = ScanInfo(
        request_type = requestType,
        provider = provider,
        trigger = trigger,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Numbers run 0..20 and then jump to 30; values 21..29 have no constant and decode as unknown.
     */
    enum class RequestType(
      override val value: Int
    ) : WireEnum {
      REQUEST_TYPE_INVALID(0),
      REQUEST_TYPE_BATCH_QUERY(1),
      REQUEST_TYPE_ON_SUBMIT(2),
      REQUEST_TYPE_ON_ENGINE_QUERY(3),
      REQUEST_TYPE_ON_DETECTION(4),
      REQUEST_TYPE_ON_INCOMPLETE_FILE(5),
      REQUEST_TYPE_ON_DEMAND(6),
      REQUEST_TYPE_ON_DEMAND_DEEPSCAN(7),
      REQUEST_TYPE_ON_DEMAND_DEEPSCAN_SUSPIC(8),
      REQUEST_TYPE_ON_DOWNLOAD(9),
      REQUEST_TYPE_TOUCH(10),
      REQUEST_TYPE_NONPE_AMSI_BEHAV(11),
      REQUEST_TYPE_NONPE_MACRO(12),
      REQUEST_TYPE_NONPE_SCRIPEXEC(13),
      REQUEST_TYPE_ON_EXEC(14),
      REQUEST_TYPE_ON_EXEC_RUNDL32(15),
      REQUEST_TYPE_ON_EXEC_DEEPSCAN(16),
      REQUEST_TYPE_ON_EXEC_DEEPSCAN_SUSPIC(17),
      REQUEST_TYPE_ON_EXEC_FILENAME(18),
      REQUEST_TYPE_ON_EMAIL(19),
      REQUEST_TYPE_ON_MSI_INSTALL(20),
      REQUEST_TYPE_ON_EXEC_DEEPSCAN_BAD_HASH_ON_CLEAN_CERT(30);

      companion object {
        /**
         * REQUEST_TYPE_INVALID, the 0 constant, is the identity value handed to EnumAdapter.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<RequestType> = object : EnumAdapter<RequestType>(RequestType::class, Syntax.PROTO_2, REQUEST_TYPE_INVALID) {
          override fun fromValue(value: Int): RequestType? = RequestType.fromValue(value)
        }

        /**
         * Must stay in step with the constants above. For example, 30 maps to the last constant,
         * and 25 yields null.
         */
        @JvmStatic
        fun fromValue(value: Int): RequestType? = when (value) {
          0 -> REQUEST_TYPE_INVALID
          1 -> REQUEST_TYPE_BATCH_QUERY
          2 -> REQUEST_TYPE_ON_SUBMIT
          3 -> REQUEST_TYPE_ON_ENGINE_QUERY
          4 -> REQUEST_TYPE_ON_DETECTION
          5 -> REQUEST_TYPE_ON_INCOMPLETE_FILE
          6 -> REQUEST_TYPE_ON_DEMAND
          7 -> REQUEST_TYPE_ON_DEMAND_DEEPSCAN
          8 -> REQUEST_TYPE_ON_DEMAND_DEEPSCAN_SUSPIC
          9 -> REQUEST_TYPE_ON_DOWNLOAD
          10 -> REQUEST_TYPE_TOUCH
          11 -> REQUEST_TYPE_NONPE_AMSI_BEHAV
          12 -> REQUEST_TYPE_NONPE_MACRO
          13 -> REQUEST_TYPE_NONPE_SCRIPEXEC
          14 -> REQUEST_TYPE_ON_EXEC
          15 -> REQUEST_TYPE_ON_EXEC_RUNDL32
          16 -> REQUEST_TYPE_ON_EXEC_DEEPSCAN
          17 -> REQUEST_TYPE_ON_EXEC_DEEPSCAN_SUSPIC
          18 -> REQUEST_TYPE_ON_EXEC_FILENAME
          19 -> REQUEST_TYPE_ON_EMAIL
          20 -> REQUEST_TYPE_ON_MSI_INSTALL
          30 -> REQUEST_TYPE_ON_EXEC_DEEPSCAN_BAD_HASH_ON_CLEAN_CERT
          else -> null
        }
      }
    }

    /**
     * Provider has no constant for 0, and its numbers have gaps (13..15, 17..18, 20..31, 34..79).
     */
    enum class Provider(
      override val value: Int
    ) : WireEnum {
      PROVIDER_JAVASCRIPT(1),
      PROVIDER_MAIL(2),
      PROVIDER_INSTANT_MESSAGING(3),
      PROVIDER_NETWORK(4),
      PROVIDER_PEER_TO_PEER(5),
      PROVIDER_FILESYSTEM(6),
      PROVIDER_WEB(7),
      PROVIDER_ANTISPAM(8),
      PROVIDER_BEHAVIOR(9),
      PROVIDER_IDP(10),
      PROVIDER_RSW(11),
      PROVIDER_PAP(12),
      PROVIDER_EXCHANGE(16),
      PROVIDER_SHAREPOINT(19),
      PROVIDER_SECURE_DNS(32),
      PROVIDER_REMOTE_ACCESS(33),
      PROVIDER_AR(80),
      PROVIDER_ARPOT(81);

      companion object {
        /**
         * Passes null as the identity because no Provider constant carries 0.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Provider> = object : EnumAdapter<Provider>(Provider::class, Syntax.PROTO_2, null) {
          override fun fromValue(value: Int): Provider? = Provider.fromValue(value)
        }

        /**
         * 0 and every number in the gaps return null; for example, 16 maps to PROVIDER_EXCHANGE,
         * and 17 returns null.
         */
        @JvmStatic
        fun fromValue(value: Int): Provider? = when (value) {
          1 -> PROVIDER_JAVASCRIPT
          2 -> PROVIDER_MAIL
          3 -> PROVIDER_INSTANT_MESSAGING
          4 -> PROVIDER_NETWORK
          5 -> PROVIDER_PEER_TO_PEER
          6 -> PROVIDER_FILESYSTEM
          7 -> PROVIDER_WEB
          8 -> PROVIDER_ANTISPAM
          9 -> PROVIDER_BEHAVIOR
          10 -> PROVIDER_IDP
          11 -> PROVIDER_RSW
          12 -> PROVIDER_PAP
          16 -> PROVIDER_EXCHANGE
          19 -> PROVIDER_SHAREPOINT
          32 -> PROVIDER_SECURE_DNS
          33 -> PROVIDER_REMOTE_ACCESS
          80 -> PROVIDER_AR
          81 -> PROVIDER_ARPOT
          else -> null
        }
      }
    }

    /**
     * Contiguous numbers 0..27; TRIGGER_Unknown keeps its mixed-case name, which is also its
     * toString text.
     */
    enum class Trigger(
      override val value: Int
    ) : WireEnum {
      TRIGGER_Unknown(0),
      TRIGGER_ON_EXEC(1),
      TRIGGER_ON_OPEN(2),
      TRIGGER_ON_WRITE(3),
      TRIGGER_ON_ATTACH(4),
      TRIGGER_ON_EMAIL(5),
      TRIGGER_ON_WEB(6),
      TRIGGER_ON_URL(7),
      TRIGGER_ON_IDS(8),
      TRIGGER_ON_BEHAV(9),
      TRIGGER_ON_EMAIL_POP(10),
      TRIGGER_ON_EMAIL_IMAP(11),
      TRIGGER_ON_EMAIL_SMTP(12),
      TRIGGER_ON_EMAIL_NNTP_IN(13),
      TRIGGER_ON_EMAIL_NNTP_OUT(14),
      TRIGGER_ON_ANTIROOTKIT(15),
      TRIGGER_ON_DRIVER_LOAD(16),
      TRIGGER_ON_AMSI(17),
      TRIGGER_ON_IDP_RTL_DECOMP(18),
      TRIGGER_ON_IDP_WRITE_MEM(19),
      TRIGGER_ON_IDP_DRV_LIST(20),
      TRIGGER_ON_PACKET(21),
      TRIGGER_ON_EXPLOIT(22),
      TRIGGER_ON_DISK_WRITE(23),
      TRIGGER_ON_AMSI_EVAL(24),
      TRIGGER_ON_AMSI_END(25),
      TRIGGER_ON_BROWSER_SCAN(26),
      TRIGGER_ON_DELETE(27);

      companion object {
        /**
         * TRIGGER_Unknown, the 0 constant, is the identity value for this adapter.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Trigger> = object : EnumAdapter<Trigger>(Trigger::class, Syntax.PROTO_2, TRIGGER_Unknown) {
          override fun fromValue(value: Int): Trigger? = Trigger.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): Trigger? = when (value) {
          0 -> TRIGGER_Unknown
          1 -> TRIGGER_ON_EXEC
          2 -> TRIGGER_ON_OPEN
          3 -> TRIGGER_ON_WRITE
          4 -> TRIGGER_ON_ATTACH
          5 -> TRIGGER_ON_EMAIL
          6 -> TRIGGER_ON_WEB
          7 -> TRIGGER_ON_URL
          8 -> TRIGGER_ON_IDS
          9 -> TRIGGER_ON_BEHAV
          10 -> TRIGGER_ON_EMAIL_POP
          11 -> TRIGGER_ON_EMAIL_IMAP
          12 -> TRIGGER_ON_EMAIL_SMTP
          13 -> TRIGGER_ON_EMAIL_NNTP_IN
          14 -> TRIGGER_ON_EMAIL_NNTP_OUT
          15 -> TRIGGER_ON_ANTIROOTKIT
          16 -> TRIGGER_ON_DRIVER_LOAD
          17 -> TRIGGER_ON_AMSI
          18 -> TRIGGER_ON_IDP_RTL_DECOMP
          19 -> TRIGGER_ON_IDP_WRITE_MEM
          20 -> TRIGGER_ON_IDP_DRV_LIST
          21 -> TRIGGER_ON_PACKET
          22 -> TRIGGER_ON_EXPLOIT
          23 -> TRIGGER_ON_DISK_WRITE
          24 -> TRIGGER_ON_AMSI_EVAL
          25 -> TRIGGER_ON_AMSI_END
          26 -> TRIGGER_ON_BROWSER_SCAN
          27 -> TRIGGER_ON_DELETE
          else -> null
        }
      }
    }

    companion object {
      /**
       * Length-delimited adapter for ScanInfo. It is used on its own and also by Metadata's
       * adapter for tag 4.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<ScanInfo> = object : ProtoAdapter<ScanInfo>(
        FieldEncoding.LENGTH_DELIMITED, 
        ScanInfo::class, 
        "type.googleapis.com/com.avast.filerep.proxy.file.proto.Metadata.ScanInfo", 
        Syntax.PROTO_2, 
        null
      ) {
        // Each enum field costs one key byte plus a varint of its number. For example,
        // request_type 30 (1+1) and provider 81 (1+1) give 4 bytes, since both numbers are below
        // 128.
        override fun encodedSize(value: ScanInfo): Int {
          var size = value.unknownFields.size
          if (value.request_type != null) size +=
              RequestType.ADAPTER.encodedSizeWithTag(1, value.request_type)
          if (value.provider != null) size +=
              Provider.ADAPTER.encodedSizeWithTag(2, value.provider)
          if (value.trigger != null) size += Trigger.ADAPTER.encodedSizeWithTag(3, value.trigger)
          return size
        }

        // Writes fields in tag order 1, 2, 3, skipping nulls, then appends the unknown bytes
        // unchanged.
        override fun encode(writer: ProtoWriter, value: ScanInfo) {
          if (value.request_type != null) RequestType.ADAPTER.encodeWithTag(writer, 1,
              value.request_type)
          if (value.provider != null) Provider.ADAPTER.encodeWithTag(writer, 2, value.provider)
          if (value.trigger != null) Trigger.ADAPTER.encodeWithTag(writer, 3, value.trigger)
          writer.writeBytes(value.unknownFields)
        }

        // Each enum tag has its own catch, so a bad number in one field does not stop the others
        // from decoding.
        override fun decode(reader: ProtoReader): ScanInfo {
          var request_type: RequestType? = null
          var provider: Provider? = null
          var trigger: Trigger? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // An unmapped request_type such as 25 is kept as varint tag 1 in unknownFields, and
              // the property stays null.
              1 -> try {
                request_type = RequestType.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              // Provider 0 also lands here as unknown, because fromValue(0) returns null for
              // Provider.
              2 -> try {
                provider = Provider.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              3 -> try {
                trigger = Trigger.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return ScanInfo(
            request_type = request_type,
            provider = provider,
            trigger = trigger,
            unknownFields = unknownFields
          )
        }

        // All three enum fields are kept; only the unknown bytes are removed.
        override fun redact(value: ScanInfo): ScanInfo = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Pins the serial version for Java serialization of ScanInfo.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * Root adapter for encoding and decoding whole Metadata messages; nested fields go through
     * Apk.ADAPTER and ScanInfo.ADAPTER.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Metadata> = object : ProtoAdapter<Metadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      Metadata::class, 
      "type.googleapis.com/com.avast.filerep.proxy.file.proto.Metadata", 
      Syntax.PROTO_2, 
      null
    ) {
      // A nested message costs a key byte, a varint length and its own size. For example, an Apk
      // of 20 bytes under tag 2 adds 1 + 1 + 20 = 22.
      override fun encodedSize(value: Metadata): Int {
        var size = value.unknownFields.size
        if (value.apk != null) size += Apk.ADAPTER.encodedSizeWithTag(2, value.apk)
        if (value.scan_info != null) size +=
            ScanInfo.ADAPTER.encodedSizeWithTag(4, value.scan_info)
        return size
      }

      // Calls the nested adapters, which write their own length prefix before their fields, then
      // writes the unknown bytes.
      override fun encode(writer: ProtoWriter, value: Metadata) {
        if (value.apk != null) Apk.ADAPTER.encodeWithTag(writer, 2, value.apk)
        if (value.scan_info != null) ScanInfo.ADAPTER.encodeWithTag(writer, 4, value.scan_info)
        writer.writeBytes(value.unknownFields)
      }

      // Nested messages are decoded by handing the same reader to the child adapter, which reads
      // only within that field's length.
      override fun decode(reader: ProtoReader): Metadata {
        var apk: Apk? = null
        var scan_info: ScanInfo? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 2 replaces the first Apk entirely; the two are not merged.
            2 -> apk = Apk.ADAPTER.decode(reader)
            4 -> scan_info = ScanInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Metadata(
          apk = apk,
          scan_info = scan_info,
          unknownFields = unknownFields
        )
      }

      // Redacts both children as well, so unknown bytes are stripped at every level while all
      // declared fields stay.
      override fun redact(value: Metadata): Metadata = value.copy(
        apk = value.apk?.let(Apk.ADAPTER::redact),
        info = value.scan_info?.let(ScanInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Pins the serial version for Java serialization of Metadata.
     */
    private const val serialVersionUID: Long = 0L
  }
}
