/*
 * Defines a proto2 message, Metadata, that holds two optional nested messages, Apk and ScanInfo,
 * along with the Wire adapters that size, write, read and redact them. Reading starts in
 * Metadata.ADAPTER.decode, which passes tags 2 and 4 to the nested adapters. Those in turn pass
 * their enum tags to the enum adapters. Any tag or enum number that is not recognised is kept as
 * raw unknown-field bytes on the message that met it, so it survives a decode and re-encode. Each
 * encode must write exactly the bytes its encodedSize counts. Messages are immutable and change
 * only through copy or newBuilder followed by build.
 */
package com.avast.analytics.proto.blob.filerepdebugv3

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Top-level message whose two nested fields are null when absent from the input; unknownFields
 * holds the raw bytes of every other tag read.
 */
public class Metadata(
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.filerepdebugv3.Metadata${'$'}Apk#ADAPTER"
  )
  public val apk: Apk? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.filerepdebugv3.Metadata${'$'}ScanInfo#ADAPTER"
  )
  public val scan_info: ScanInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Metadata, Metadata.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies each property into a fresh Builder, mapping scan_info to scanInfo, and carries
   * unknownFields over so that build() yields a message equal to this one. The builder shares the
   * nested Apk and ScanInfo instances, whose properties are all read-only.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.apk = apk
    builder.scanInfo = scan_info
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Every parameter defaults to the current value, so copy(apk = null) drops only apk and keeps
   * scan_info and the unknown bytes; the redact adapters use this to clear unknownFields alone.
   */
  public fun copy(
    apk: Apk? = this.apk,
    scan_info: ScanInfo? = this.scan_info,
    unknownFields: ByteString = this.unknownFields,
  ): Metadata = Metadata(apk, scan_info, unknownFields)

  /**
   * Unknown bytes count toward equality, so a message decoded from input with an extra
   * unrecognised tag differs from one built with the same known fields. The identity and type
   * checks come first because they cost nothing.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Metadata) return false
    if (unknownFields != other.unknownFields) return false
    if (apk != other.apk) return false
    if (scan_info != other.scan_info) return false
    return true
  }

  /**
   * Caches the hash in the base class slot, where 0 means not yet computed; a hash that really
   * works out to 0 is recomputed on every call but always comes out the same. It starts from the
   * unknown-bytes hash u and folds in each field with a multiplier of 37. With apk hash a and no
   * scan_info, the result is (u*37 + a)*37 + 0, wrapping on Int overflow.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (apk?.hashCode() ?: 0)
      result = result * 37 + (scan_info?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields and never unknownFields, so a message with neither field prints
   * Metadata{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (apk != null) result += """apk=$apk"""
    if (scan_info != null) result += """scan_info=$scan_info"""
    return result.joinToString(prefix = "Metadata{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<Metadata, Builder>() {
    @JvmField
    public var apk: Apk? = null

    @JvmField
    public var scanInfo: ScanInfo? = null

    /**
     * Reads the builder's current values and the unknown bytes it has collected; later changes to
     * the builder do not reach the returned message.
     */
    public override fun build(): Metadata = Metadata(apk, scanInfo, buildUnknownFields())
  }

  /**
   * Carries information related to scan request.
   */
  public class ScanInfo(
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.proto.blob.filerepdebugv3.Metadata${'$'}ScanInfo${'$'}RequestType#ADAPTER"
    )
    public val request_type: RequestType? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.proto.blob.filerepdebugv3.Metadata${'$'}ScanInfo${'$'}Provider#ADAPTER"
    )
    public val provider: Provider? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.proto.blob.filerepdebugv3.Metadata${'$'}ScanInfo${'$'}ScanTrigger#ADAPTER"
    )
    public val scan_trigger: ScanTrigger? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ScanInfo, ScanInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Same mapping as Metadata.newBuilder, with request_type going to requestType and scan_trigger
     * going to scanTrigger; provider keeps its name.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.requestType = request_type
      builder.provider = provider
      builder.scanTrigger = scan_trigger
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public fun copy(
      request_type: RequestType? = this.request_type,
      provider: Provider? = this.provider,
      scan_trigger: ScanTrigger? = this.scan_trigger,
      unknownFields: ByteString = this.unknownFields,
    ): ScanInfo = ScanInfo(request_type, provider, scan_trigger, unknownFields)

    /**
     * Enum fields compare by constant identity, so two messages that decoded the same wire number
     * are equal. A number kept only in unknownFields compares as raw bytes instead.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ScanInfo) return false
      if (unknownFields != other.unknownFields) return false
      if (request_type != other.request_type) return false
      if (provider != other.provider) return false
      if (scan_trigger != other.scan_trigger) return false
      return true
    }

    /**
     * Each enum contributes Enum.hashCode, which is identity-based rather than derived from its
     * wire value. The resulting hash is therefore consistent only within one running process.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (request_type?.hashCode() ?: 0)
        result = result * 37 + (provider?.hashCode() ?: 0)
        result = result * 37 + (scan_trigger?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (request_type != null) result += """request_type=$request_type"""
      if (provider != null) result += """provider=$provider"""
      if (scan_trigger != null) result += """scan_trigger=$scan_trigger"""
      return result.joinToString(prefix = "ScanInfo{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<ScanInfo, Builder>() {
      @JvmField
      public var requestType: RequestType? = null

      @JvmField
      public var provider: Provider? = null

      @JvmField
      public var scanTrigger: ScanTrigger? = null

      public override fun build(): ScanInfo = ScanInfo(requestType, provider, scanTrigger,
          buildUnknownFields())
    }

    /**
     * Closed set of request kinds and their wire numbers. The value is what gets written and read,
     * so renumbering a constant changes the encoding, while renaming it changes only toString
     * output.
     */
    public enum class RequestType(
      override val `value`: Int,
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
      REQUEST_TYPE_ON_EXEC_NPE(21),
      REQUEST_TYPE_ON_FIRST_TOUCH_NPE(22),
      REQUEST_TYPE_ON_PWD_PROTECTED_ARCHIVE(23),
      REQUEST_TYPE_ON_ISO_IMG(24),
      REQUEST_TYPE_ON_WEB_NPE(25),
      REQUEST_TYPE_ON_EXEC_DOC(26),
      /**
       * No constant exists for 27 to 29, so an incoming 27, 28 or 29 makes fromValue return null,
       * and ScanInfo's decoder keeps that number as an unknown field.
       */
      REQUEST_TYPE_ON_EXEC_DEEPSCAN_BAD_HASH_ON_CLEAN_CERT(30),
      ;

      public companion object {
        /**
         * Reads and writes RequestType as a varint. Decoding calls fromValue below, and when that
         * returns null the EnumAdapter throws EnumConstantNotFoundException, which ScanInfo's
         * decoder catches.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<RequestType> = object : EnumAdapter<RequestType>(
            RequestType::class, 
            Syntax.PROTO_2, 
            REQUEST_TYPE_INVALID
        ) {
          public override fun fromValue(`value`: Int): RequestType? = RequestType.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): RequestType? = when (value) {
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
          21 -> REQUEST_TYPE_ON_EXEC_NPE
          22 -> REQUEST_TYPE_ON_FIRST_TOUCH_NPE
          23 -> REQUEST_TYPE_ON_PWD_PROTECTED_ARCHIVE
          24 -> REQUEST_TYPE_ON_ISO_IMG
          25 -> REQUEST_TYPE_ON_WEB_NPE
          26 -> REQUEST_TYPE_ON_EXEC_DOC
          30 -> REQUEST_TYPE_ON_EXEC_DEEPSCAN_BAD_HASH_ON_CLEAN_CERT
          else -> null
        }
      }
    }

    /**
     * Has no constant for 0, and its numbers are sparse: 13 to 15, 17, 18, 20 to 31 and 34 to 79
     * are unused. As a result fromValue(0) returns null, and the adapter below is given null where
     * the other enums pass their 0 constant.
     */
    public enum class Provider(
      override val `value`: Int,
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
      PROVIDER_ARPOT(81),
      ;

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Provider> = object : EnumAdapter<Provider>(
            Provider::class, 
            Syntax.PROTO_2, 
            null
        ) {
          public override fun fromValue(`value`: Int): Provider? = Provider.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): Provider? = when (value) {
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
     * Runs without gaps from 0 to 27, so fromValue rejects only numbers below 0 or above 27.
     * TRIGGER_Unknown is a real constant, so an incoming 0 decodes to a non-null value.
     */
    public enum class ScanTrigger(
      override val `value`: Int,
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
      TRIGGER_ON_DELETE(27),
      ;

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ScanTrigger> = object : EnumAdapter<ScanTrigger>(
            ScanTrigger::class, 
            Syntax.PROTO_2, 
            TRIGGER_Unknown
        ) {
          public override fun fromValue(`value`: Int): ScanTrigger? = ScanTrigger.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): ScanTrigger? = when (value) {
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

    public companion object {
      /**
       * Fixes the Java serialization version used when a ScanInfo is serialized as a Serializable
       * Wire Message.
       */
      private const val serialVersionUID: Long = 0L

      /**
       * Treats ScanInfo as a length-delimited message under proto2 rules; the string argument is
       * the type URL used when the message is packed into a google.protobuf.Any.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ScanInfo> = object : ProtoAdapter<ScanInfo>(
        FieldEncoding.LENGTH_DELIMITED, 
        ScanInfo::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.filerepdebugv3.Metadata.ScanInfo", 
        Syntax.PROTO_2, 
        null
      ) {
        // Adds the unknown bytes to each field's tagged size, where a null field adds 0. For
        // example, request_type REQUEST_TYPE_ON_EXEC (14), provider PROVIDER_AR (80), no trigger
        // and no unknown bytes give 0 + 2 + 2 + 0 = 4. That is one key byte and one value byte per
        // field, since 14 and 80 are both below 128.
        public override fun encodedSize(`value`: ScanInfo): Int {
          var size = value.unknownFields.size
          size += RequestType.ADAPTER.encodedSizeWithTag(1, value.request_type)
          size += Provider.ADAPTER.encodedSizeWithTag(2, value.provider)
          size += ScanTrigger.ADAPTER.encodedSizeWithTag(3, value.scan_trigger)
          return size
        }

        // Writes known fields in tag order 1, 2, 3 and then the raw unknown bytes, so null fields
        // write nothing. A number kept as unknown during decoding, such as request_type 28, is
        // written after the known fields even if it came first in the input.
        public override fun encode(writer: ProtoWriter, `value`: ScanInfo) {
          RequestType.ADAPTER.encodeWithTag(writer, 1, value.request_type)
          Provider.ADAPTER.encodeWithTag(writer, 2, value.provider)
          ScanTrigger.ADAPTER.encodeWithTag(writer, 3, value.scan_trigger)
          writer.writeBytes(value.unknownFields)
        }

        // Every field starts at null, and forEachTag visits each tag in the input, so when a tag
        // repeats the later value overwrites the earlier one. forEachTag returns the unknown bytes
        // gathered along the way, including those passed to addUnknownField and readUnknownField.
        public override fun decode(reader: ProtoReader): ScanInfo {
          var request_type: RequestType? = null
          var provider: Provider? = null
          var scan_trigger: ScanTrigger? = null
          val unknownFields = reader.forEachTag { tag -> when (tag) {
            // An enum number with no constant, for example 28 under tag 1, makes decode throw. The
            // catch records tag 1 with varint 28 as an unknown field and leaves request_type at
            // its previous value, so one odd number does not fail the whole message.
            1 -> try {
              request_type = RequestType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              provider = Provider.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              scan_trigger = ScanTrigger.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          } }
          return ScanInfo(
            request_type = request_type,
            provider = provider,
            scan_trigger = scan_trigger,
            unknownFields = unknownFields
          )
        }

        // Clears only unknownFields and keeps the three enum values, because none of their
        // WireField annotations carries a redacted flag.
        public override fun redact(`value`: ScanInfo): ScanInfo = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * Carries APK related filerep metadata.
   */
  public class Apk(
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public val sdk_key: ByteString? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.proto.blob.filerepdebugv3.Metadata${'$'}Apk${'$'}ScanType#ADAPTER"
    )
    public val scan_type: ScanType? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Apk, Apk.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.sdkKey = sdk_key
      builder.scanType = scan_type
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public fun copy(
      sdk_key: ByteString? = this.sdk_key,
      scan_type: ScanType? = this.scan_type,
      unknownFields: ByteString = this.unknownFields,
    ): Apk = Apk(sdk_key, scan_type, unknownFields)

    /**
     * sdk_key is compared by ByteString content, so two Apk values holding equal bytes in separate
     * ByteString instances are equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Apk) return false
      if (unknownFields != other.unknownFields) return false
      if (sdk_key != other.sdk_key) return false
      if (scan_type != other.scan_type) return false
      return true
    }

    /**
     * sdk_key contributes ByteString's content hash, while scan_type contributes its
     * identity-based enum hash.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (sdk_key?.hashCode() ?: 0)
        result = result * 37 + (scan_type?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (sdk_key != null) result += """sdk_key=$sdk_key"""
      if (scan_type != null) result += """scan_type=$scan_type"""
      return result.joinToString(prefix = "Apk{", separator = ", ", postfix = "}")
    }

    /**
     * sdkKey and scanType are the builder-side names for sdk_key and scan_type.
     */
    public class Builder : Message.Builder<Apk, Builder>() {
      @JvmField
      public var sdkKey: ByteString? = null

      @JvmField
      public var scanType: ScanType? = null

      public override fun build(): Apk = Apk(sdkKey, scanType, buildUnknownFields())
    }

    /**
     * Numbers 0 to 4 are the full range. UNSPECIFIED is the 0 constant passed to the adapter, and
     * any other number is rejected by fromValue and kept as an unknown field by Apk's decoder.
     */
    public enum class ScanType(
      override val `value`: Int,
    ) : WireEnum {
      UNSPECIFIED(0),
      SCAN_ON_INSTALL(1),
      SCAN_ON_DEMAND(2),
      SCAN_ON_DEMAND_MULTI(3),
      SCAN_ON_VERIFY(4),
      ;

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ScanType> = object : EnumAdapter<ScanType>(
            ScanType::class, 
            Syntax.PROTO_2, 
            UNSPECIFIED
        ) {
          public override fun fromValue(`value`: Int): ScanType? = ScanType.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): ScanType? = when (value) {
          0 -> UNSPECIFIED
          1 -> SCAN_ON_INSTALL
          2 -> SCAN_ON_DEMAND
          3 -> SCAN_ON_DEMAND_MULTI
          4 -> SCAN_ON_VERIFY
          else -> null
        }
      }
    }

    public companion object {
      private const val serialVersionUID: Long = 0L

      @JvmField
      public val ADAPTER: ProtoAdapter<Apk> = object : ProtoAdapter<Apk>(
        FieldEncoding.LENGTH_DELIMITED, 
        Apk::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.filerepdebugv3.Metadata.Apk", 
        Syntax.PROTO_2, 
        null
      ) {
        // For example, a 16-byte sdk_key costs 1 key byte, 1 length byte and 16 data bytes, 18 in
        // all. Adding scan_type SCAN_ON_DEMAND (2) costs 2 more, giving 20 when there are no
        // unknown bytes.
        public override fun encodedSize(`value`: Apk): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.sdk_key)
          size += ScanType.ADAPTER.encodedSizeWithTag(5, value.scan_type)
          return size
        }

        // Writes sdk_key, then scan_type, then the unknown bytes. This order matches encodedSize
        // and does not depend on the order the fields arrived in.
        public override fun encode(writer: ProtoWriter, `value`: Apk) {
          ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.sdk_key)
          ScanType.ADAPTER.encodeWithTag(writer, 5, value.scan_type)
          writer.writeBytes(value.unknownFields)
        }

        // Tag 4 is read as raw bytes with no lookup, so only tag 5 can fail its enum lookup and be
        // kept as an unknown field. A repeated tag keeps only its last value.
        public override fun decode(reader: ProtoReader): Apk {
          var sdk_key: ByteString? = null
          var scan_type: ScanType? = null
          val unknownFields = reader.forEachTag { tag -> when (tag) {
            4 -> sdk_key = ProtoAdapter.BYTES.decode(reader)
            5 -> try {
              scan_type = ScanType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          } }
          return Apk(
            sdk_key = sdk_key,
            scan_type = scan_type,
            unknownFields = unknownFields
          )
        }

        // Drops only the unknown bytes and returns sdk_key unchanged, because neither field
        // carries a redacted flag.
        public override fun redact(`value`: Apk): Apk = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<Metadata> = object : ProtoAdapter<Metadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      Metadata::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.filerepdebugv3.Metadata", 
      Syntax.PROTO_2, 
      null
    ) {
      // A nested message costs its key byte, a varint length and its own size. Continuing the
      // 4-byte ScanInfo example, scan_info under tag 4 adds 1 + 1 + 4 = 6, so with no apk and no
      // unknown bytes the total is 6.
      public override fun encodedSize(`value`: Metadata): Int {
        var size = value.unknownFields.size
        size += Apk.ADAPTER.encodedSizeWithTag(2, value.apk)
        size += ScanInfo.ADAPTER.encodedSizeWithTag(4, value.scan_info)
        return size
      }

      // Each nested adapter writes its own key, length and body, and the unknown bytes go last, as
      // in the nested adapters.
      public override fun encode(writer: ProtoWriter, `value`: Metadata) {
        Apk.ADAPTER.encodeWithTag(writer, 2, value.apk)
        ScanInfo.ADAPTER.encodeWithTag(writer, 4, value.scan_info)
        writer.writeBytes(value.unknownFields)
      }

      // Each nested message is decoded in full by its own adapter, which consumes exactly its
      // length-delimited bytes. When tag 2 or 4 appears twice, only the last nested message is
      // kept.
      public override fun decode(reader: ProtoReader): Metadata {
        var apk: Apk? = null
        var scan_info: ScanInfo? = null
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          2 -> apk = Apk.ADAPTER.decode(reader)
          4 -> scan_info = ScanInfo.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        } }
        return Metadata(
          apk = apk,
          scan_info = scan_info,
          unknownFields = unknownFields
        )
      }

      // Unlike the nested adapters, this one recurses. Each present nested message goes through
      // its own redact, which strips its unknown bytes, while ?.let leaves absent ones null. The
      // whole tree loses its unknown fields, and every known value remains.
      public override fun redact(`value`: Metadata): Metadata = value.copy(
        apk = value.apk?.let(Apk.ADAPTER::redact),
        scan_info = value.scan_info?.let(ScanInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
