/*
 * Defines a proto2 message of optional client details, two nested messages for browser and
 * extension data, and the Wire adapters that turn them to and from the protobuf binary format.
 * Each message is immutable, so changes go through copy or through newBuilder, whose Builder
 * collects field values and unknown bytes and returns a fresh message from build. Decoding runs
 * through each companion ADAPTER: the outer adapter reads tags in any order, hands tags 4, 5 and 9
 * to the nested adapters, and keeps any unrecognised tag as raw unknownFields so that re-encoding
 * writes it back. Enum numbers that match no constant are kept the same way rather than dropped.
 */
package com.avast.analytics.proto.blob.safepricemultiprovider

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
import com.squareup.wire.internal.sanitize

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import okio.ByteString

/**
 * Every field is nullable and defaults to null, so an absent field and one never set look the
 * same. The tag numbers in the annotations must match the ones the ADAPTER below reads and writes.
 * Tags 6 and 7 are not used by this class, so input bytes carrying them end up in unknownFields.
 */
class ClientInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val language: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val referer: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val extension_guid: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.ClientInfo${'$'}Browser#ADAPTER"
    )
    @JvmField
    val browser: Browser? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.ClientInfo${'$'}Extension#ADAPTER"
    )
    @JvmField
    val extension: Extension? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val campaign_id: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.UserSettings#ADAPTER"
    )
    @JvmField
    val user_settings: UserSettings? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val transaction_id: String? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#SINT64"
    )
    @JvmField
    val install_time: Long? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val source_id: String? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val request_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientInfo, ClientInfo.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown bytes into a new Builder, so newBuilder().build() yields a
  // message equal to this one.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.language = language
    builder.referer = referer
    builder.extension_guid = extension_guid
    builder.browser = browser
    builder.extension = extension
    builder.campaign_id = campaign_id
    builder.user_settings = user_settings
    builder.transaction_id = transaction_id
    builder.install_time = install_time
    builder.source_id = source_id
    builder.request_id = request_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Two messages are equal only when every field and the raw unknownFields bytes match.
  // unknownFields is compared first, so messages with the same known fields but different leftover
  // bytes from decoding are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (language != other.language) return false
    if (referer != other.referer) return false
    if (extension_guid != other.extension_guid) return false
    if (browser != other.browser) return false
    if (extension != other.extension) return false
    if (campaign_id != other.campaign_id) return false
    if (user_settings != other.user_settings) return false
    if (transaction_id != other.transaction_id) return false
    if (install_time != other.install_time) return false
    if (source_id != other.source_id) return false
    if (request_id != other.request_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode serves as a cache in which 0 means not yet computed, so the hash is built
    // once and stored. If the computed hash is itself 0, the cache never fills and the whole chain
    // runs again on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, using 0 for
      // null; with a running value of 2 and a language hash of 5, this line gives 2 * 37 + 5 = 79.
      result = result * 37 + (language?.hashCode() ?: 0)
      result = result * 37 + (referer?.hashCode() ?: 0)
      result = result * 37 + (extension_guid?.hashCode() ?: 0)
      result = result * 37 + (browser?.hashCode() ?: 0)
      result = result * 37 + (extension?.hashCode() ?: 0)
      result = result * 37 + (campaign_id?.hashCode() ?: 0)
      result = result * 37 + (user_settings?.hashCode() ?: 0)
      result = result * 37 + (transaction_id?.hashCode() ?: 0)
      result = result * 37 + (install_time?.hashCode() ?: 0)
      result = result * 37 + (source_id?.hashCode() ?: 0)
      result = result * 37 + (request_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Only non-null fields appear, in tag order. Strings go through sanitize and nested messages
    // use their own toString, so a message holding only language "en" and install_time 5 prints as
    // ClientInfo{language=en, install_time=5}.
    val result = mutableListOf<String>()
    if (language != null) result += """language=${sanitize(language)}"""
    if (referer != null) result += """referer=${sanitize(referer)}"""
    if (extension_guid != null) result += """extension_guid=${sanitize(extension_guid)}"""
    if (browser != null) result += """browser=$browser"""
    if (extension != null) result += """extension=$extension"""
    if (campaign_id != null) result += """campaign_id=${sanitize(campaign_id)}"""
    if (user_settings != null) result += """user_settings=$user_settings"""
    if (transaction_id != null) result += """transaction_id=${sanitize(transaction_id)}"""
    if (install_time != null) result += """install_time=$install_time"""
    if (source_id != null) result += """source_id=${sanitize(source_id)}"""
    if (request_id != null) result += """request_id=${sanitize(request_id)}"""
    return result.joinToString(prefix = "ClientInfo{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to the current value, so copy(referer = null) changes one field and
  // keeps the rest, including the unknown bytes, while the receiver stays unchanged.
  public fun copy(
    language: String? = this.language,
    referer: String? = this.referer,
    extension_guid: String? = this.extension_guid,
    browser: Browser? = this.browser,
    extension: Extension? = this.extension,
    campaign_id: String? = this.campaign_id,
    user_settings: UserSettings? = this.user_settings,
    transaction_id: String? = this.transaction_id,
    install_time: Long? = this.install_time,
    source_id: String? = this.source_id,
    request_id: String? = this.request_id,
    unknownFields: ByteString = this.unknownFields
  ): ClientInfo = ClientInfo(language, referer, extension_guid, browser, extension, campaign_id,
      user_settings, transaction_id, install_time, source_id, request_id, unknownFields)

  // Mutable holder whose public fields callers set directly before calling build. It performs no
  // checks, so any mix of nulls builds.
  public class Builder : Message.Builder<ClientInfo, Builder>() {
    @JvmField
    public var language: String? = null

    @JvmField
    public var referer: String? = null

    @JvmField
    public var extension_guid: String? = null

    @JvmField
    public var browser: Browser? = null

    @JvmField
    public var extension: Extension? = null

    @JvmField
    public var campaign_id: String? = null

    @JvmField
    public var user_settings: UserSettings? = null

    @JvmField
    public var transaction_id: String? = null

    @JvmField
    public var install_time: Long? = null

    @JvmField
    public var source_id: String? = null

    @JvmField
    public var request_id: String? = null

    // buildUnknownFields returns the bytes gathered through addUnknownFields, which is how
    // newBuilder carries unknown data across a rebuild.
    override fun build(): ClientInfo = ClientInfo(
      language = language,
      referer = referer,
      extension_guid = extension_guid,
      browser = browser,
      extension = extension,
      campaign_id = campaign_id,
      user_settings = user_settings,
      transaction_id = transaction_id,
      install_time = install_time,
      source_id = source_id,
      request_id = request_id,
      unknownFields = buildUnknownFields()
    )
  }

  // Nested message with its own tag space, 1 to 3, independent of the outer tags. The outer
  // message stores it under tag 4 as a length-delimited field.
  public class Browser(
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.ClientInfo${'$'}Browser${'$'}BrowserType#ADAPTER"
    )
    @JvmField
    val type: BrowserType? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val version: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val language: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Browser, Browser.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.type = type
      builder.version = version
      builder.language = language
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Follows the same rule as the outer equals: unknownFields first, then each field in tag
     * order.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Browser) return false
      if (unknownFields != other.unknownFields) return false
      if (type != other.type) return false
      if (version != other.version) return false
      if (language != other.language) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (type?.hashCode() ?: 0)
        result = result * 37 + (version?.hashCode() ?: 0)
        result = result * 37 + (language?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (type != null) result += """type=$type"""
      if (version != null) result += """version=${sanitize(version)}"""
      if (language != null) result += """language=${sanitize(language)}"""
      return result.joinToString(prefix = "Browser{", separator = ", ", postfix = "}")
    }

    public fun copy(
      type: BrowserType? = this.type,
      version: String? = this.version,
      language: String? = this.language,
      unknownFields: ByteString = this.unknownFields
    ): Browser = Browser(type, version, language, unknownFields)

    /**
     * Each constant carries the number written on the wire. The numbers, not the declaration
     * order, decide the encoding, so renumbering a constant changes the meaning of already stored
     * data.
     */
    public enum class BrowserType(
      override val `value`: Int
    ) : WireEnum {
      CHROME(0),
      FIREFOX(1),
      IE(2),
      OPERA(3),
      SAFARI(4),
      MS_EDGE(5),
      AVAST(6),
      AVG(7),
      CCLEANER(8),
      ;

      public companion object {
        /**
         * Wraps fromValue so the enum decodes from a varint. When fromValue returns null, the
         * adapter raises EnumConstantNotFoundException, which the Browser decoder catches.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<BrowserType> = object : EnumAdapter<BrowserType>(
            BrowserType::class,
            Syntax.PROTO_2,
            CHROME) {
          public override fun fromValue(`value`: Int): BrowserType? = BrowserType.fromValue(`value`)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): BrowserType? = when (`value`) {
          0 -> CHROME
          1 -> FIREFOX
          2 -> IE
          3 -> OPERA
          4 -> SAFARI
          5 -> MS_EDGE
          6 -> AVAST
          7 -> AVG
          8 -> CCLEANER
          else -> null
        }
      }
    }

    public class Builder : Message.Builder<Browser, Builder>() {
      @JvmField
      public var type: BrowserType? = null

      @JvmField
      public var version: String? = null

      @JvmField
      public var language: String? = null

      override fun build(): Browser = Browser(
        type = type,
        version = version,
        language = language,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      /**
       * LENGTH_DELIMITED makes a nested Browser a length-prefixed field. encodedSize and encode
       * must agree byte for byte, because the enclosing writer uses the size as the length prefix
       * before calling encode.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Browser> = object : ProtoAdapter<Browser>(
        FieldEncoding.LENGTH_DELIMITED, 
        Browser::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.ClientInfo.Browser", 
        Syntax.PROTO_2, 
        null
      ) {
        override fun encodedSize(`value`: Browser): Int {
          // Starts from the raw unknown bytes, which encode appends unchanged at the end. For
          // example, type value 1 costs 2 bytes (key 0x08 plus a one-byte varint), and version
          // "1.0" costs 5 (key, length 3, then three bytes).
          var size = value.unknownFields.size
          size += BrowserType.ADAPTER.encodedSizeWithTag(1, value.type)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.language)
          return size
        }

        // Known fields go out in ascending tag order, followed by the saved unknown bytes, so a
        // decoded message also re-encodes its unrecognised data.
        override fun encode(writer: ProtoWriter, `value`: Browser) {
          BrowserType.ADAPTER.encodeWithTag(writer, 1, value.type)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.language)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): Browser {
          var type: BrowserType? = null
          var version: String? = null
          var language: String? = null
          // forEachTag walks every field in the input and returns the bytes of all fields passed
          // to readUnknownField or addUnknownField. If a tag repeats, the later value overwrites
          // the earlier one.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> try {
                type = BrowserType.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                // An enum number with no constant, say 9, is stored back as a varint under tag 1
                // so it survives re-encoding, while type stays null.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
              }
              2 -> version = ProtoAdapter.STRING.decode(reader)
              3 -> language = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Browser(
            type = type,
            version = version,
            language = language,
            unknownFields = unknownFields
          )
        }

        // None of the Browser fields are marked for redaction, so redaction only drops the unknown
        // bytes.
        override fun redact(`value`: Browser): Browser = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Follows the same pattern as Browser but with two fields; the outer message stores it under tag
  // 5.
  public class Extension(
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.ClientInfo${'$'}Extension${'$'}ExtensionType#ADAPTER"
    )
    @JvmField
    val type: ExtensionType? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val version: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Extension, Extension.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.type = type
      builder.version = version
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Extension) return false
      if (unknownFields != other.unknownFields) return false
      if (type != other.type) return false
      if (version != other.version) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (type?.hashCode() ?: 0)
        result = result * 37 + (version?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (type != null) result += """type=$type"""
      if (version != null) result += """version=${sanitize(version)}"""
      return result.joinToString(prefix = "Extension{", separator = ", ", postfix = "}")
    }

    public fun copy(
      type: ExtensionType? = this.type,
      version: String? = this.version,
      unknownFields: ByteString = this.unknownFields
    ): Extension = Extension(type, version, unknownFields)

    /**
     * Wire numbers are 0 and 1. fromValue returns null for anything else, which makes the adapter
     * throw and the decoder keep the number as an unknown field.
     */
    public enum class ExtensionType(
      override val `value`: Int
    ) : WireEnum {
      SP(0),
      SPAP(1),
      ;

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ExtensionType> = object : EnumAdapter<ExtensionType>(
            ExtensionType::class,
            Syntax.PROTO_2,
            SP) {
          public override fun fromValue(`value`: Int): ExtensionType? = ExtensionType.fromValue(`value`)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): ExtensionType? = when (`value`) {
          0 -> SP
          1 -> SPAP
          else -> null
        }
      }
    }

    public class Builder : Message.Builder<Extension, Builder>() {
      @JvmField
      public var type: ExtensionType? = null

      @JvmField
      public var version: String? = null

      override fun build(): Extension = Extension(
        type = type,
        version = version,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Extension> = object : ProtoAdapter<Extension>(
        FieldEncoding.LENGTH_DELIMITED, 
        Extension::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.ClientInfo.Extension", 
        Syntax.PROTO_2, 
        null
      ) {
        // Type value 1 plus version "2" sizes to 2 + 3 = 5 bytes before any unknown bytes are
        // added.
        override fun encodedSize(`value`: Extension): Int {
          var size = value.unknownFields.size
          size += ExtensionType.ADAPTER.encodedSizeWithTag(1, value.type)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Extension) {
          ExtensionType.ADAPTER.encodeWithTag(writer, 1, value.type)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): Extension {
          var type: ExtensionType? = null
          var version: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> try {
                type = ExtensionType.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                // Mirrors the Browser case: an unmatched number under tag 1 is kept as a varint
                // unknown field, and type is left null.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
              }
              2 -> version = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Extension(
            type = type,
            version = version,
            unknownFields = unknownFields
          )
        }

        // Redaction only empties unknownFields here, because neither field is marked for
        // redaction.
        override fun redact(`value`: Extension): Extension = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Passed to the Message base class through the constructor. It delegates the nested fields to
     * Browser.ADAPTER, Extension.ADAPTER and the UserSettings ADAPTER, so the layout of a nested
     * message is handled entirely by that message's own adapter.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ClientInfo> = object : ProtoAdapter<ClientInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClientInfo::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.ClientInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: ClientInfo): Int {
        // Sums each field's tagged size on top of the unknown bytes. For example, language "en"
        // alone gives 4 bytes (key 0x0A, length 2, two characters), and a nested 5-byte Browser
        // under tag 4 adds 7 more (key 0x22, one length byte, then the body).
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.language)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.referer)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.extension_guid)
        size += Browser.ADAPTER.encodedSizeWithTag(4, value.browser)
        size += Extension.ADAPTER.encodedSizeWithTag(5, value.extension)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.campaign_id)
        size +=
            com.avast.analytics.proto.blob.safepricemultiprovider.UserSettings.ADAPTER.encodedSizeWithTag(9, value.user_settings)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.transaction_id)
        // SINT64 uses zigzag encoding, so small negative values stay short: -1 becomes 1 and fits,
        // with its key 0x58, in 2 bytes, where plain INT64 would need 11.
        size += ProtoAdapter.SINT64.encodedSizeWithTag(11, value.install_time)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.source_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.request_id)
        return size
      }

      // Writes fields in ascending tag order, with 6 and 7 skipped. The saved unknown bytes are
      // appended last and may carry tags 6 or 7 from the input.
      public override fun encode(writer: ProtoWriter, `value`: ClientInfo) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.language)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.referer)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.extension_guid)
        Browser.ADAPTER.encodeWithTag(writer, 4, value.browser)
        Extension.ADAPTER.encodeWithTag(writer, 5, value.extension)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.campaign_id)
        com.avast.analytics.proto.blob.safepricemultiprovider.UserSettings.ADAPTER.encodeWithTag(writer, 9, value.user_settings)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.transaction_id)
        ProtoAdapter.SINT64.encodeWithTag(writer, 11, value.install_time)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.source_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.request_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ClientInfo {
        var language: String? = null
        var referer: String? = null
        var extension_guid: String? = null
        var browser: Browser? = null
        var extension: Extension? = null
        var campaign_id: String? = null
        var user_settings: com.avast.analytics.proto.blob.safepricemultiprovider.UserSettings? = null
        var transaction_id: String? = null
        var install_time: Long? = null
        var source_id: String? = null
        var request_id: String? = null
        // Tags may arrive in any order. Each recognised tag overwrites its local variable, so a
        // repeated nested message such as browser replaces the earlier one rather than merging
        // with it. Any other tag, including 6 and 7, is read into unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> language = ProtoAdapter.STRING.decode(reader)
            2 -> referer = ProtoAdapter.STRING.decode(reader)
            3 -> extension_guid = ProtoAdapter.STRING.decode(reader)
            4 -> browser = Browser.ADAPTER.decode(reader)
            5 -> extension = Extension.ADAPTER.decode(reader)
            8 -> campaign_id = ProtoAdapter.STRING.decode(reader)
            9 -> user_settings =
                com.avast.analytics.proto.blob.safepricemultiprovider.UserSettings.ADAPTER.decode(reader)
            10 -> transaction_id = ProtoAdapter.STRING.decode(reader)
            11 -> install_time = ProtoAdapter.SINT64.decode(reader)
            12 -> source_id = ProtoAdapter.STRING.decode(reader)
            13 -> request_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields never seen in the input stay null.
        return ClientInfo(
          language = language,
          referer = referer,
          extension_guid = extension_guid,
          browser = browser,
          extension = extension,
          campaign_id = campaign_id,
          user_settings = user_settings,
          transaction_id = transaction_id,
          install_time = install_time,
          source_id = source_id,
          request_id = request_id,
          unknownFields = unknownFields
        )
      }

      // Passes each nested message through its own adapter's redact and drops unknown bytes at
      // every level. Plain string and number fields pass through unchanged, since none are marked
      // for redaction.
      public override fun redact(`value`: ClientInfo): ClientInfo = value.copy(
        browser = value.browser?.let(Browser.ADAPTER::redact),
        extension = value.extension?.let(Extension.ADAPTER::redact),
        user_settings =
            value.user_settings?.let(com.avast.analytics.proto.blob.safepricemultiprovider.UserSettings.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
