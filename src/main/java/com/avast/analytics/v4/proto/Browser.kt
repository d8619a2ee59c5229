/*
 * Holds a browser description (type enum, version, language, client-hint strings, mobile flag and
 * user agent) as an immutable protobuf message and converts it to and from proto2 wire bytes.
 * Callers construct it directly, change it through copy, or fill the mutable Builder and call
 * build. The companion ADAPTER does all size calculation, encoding, decoding and redaction. Fields
 * absent on the wire stay null, and tags the adapter does not recognise are kept in unknownFields
 * so they survive a decode followed by a re-encode.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Browser information.
 */
public class Browser(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.BrowserType#ADAPTER"
  )
  @JvmField
  public val type: BrowserType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val version: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val lang: String? = null,
  /**
   * A browser header to retrieve the users' browser and version.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val secchua: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val secchua_platform: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val secchua_mobile: Boolean? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val user_agent: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Browser, Browser.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Moves every field into a fresh Builder, mapping the snake_case properties onto the Builder's
   * camelCase ones, and carries the unknown-field bytes so that build() produces an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.version = version
    builder.lang = lang
    builder.secchua = secchua
    builder.secchuaPlatform = secchua_platform
    builder.secchuaMobile = secchua_mobile
    builder.userAgent = user_agent
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Returns a new message in which each argument defaults to the current value, so only the named
   * arguments change and the receiver is left as it was.
   */
  public fun copy(
    type: BrowserType? = this.type,
    version: String? = this.version,
    lang: String? = this.lang,
    secchua: String? = this.secchua,
    secchua_platform: String? = this.secchua_platform,
    secchua_mobile: Boolean? = this.secchua_mobile,
    user_agent: String? = this.user_agent,
    unknownFields: ByteString = this.unknownFields,
  ): Browser = Browser(type, version, lang,
      secchua, secchua_platform, secchua_mobile, user_agent, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Browser) return false
    // Unknown-field bytes take part in equality, so two messages with the same known fields but
    // different unrecognised data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (version != other.version) return false
    if (lang != other.lang) return false
    if (secchua != other.secchua) return false
    if (secchua_platform != other.secchua_platform) return false
    if (secchua_mobile != other.secchua_mobile) return false
    if (user_agent != other.user_agent) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is a cache inherited from Message in which 0 means not yet computed, so a message
    // whose real hash is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the field's hash, with null counted
      // as 0, so swapping the values of two fields usually changes the result.
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (lang?.hashCode() ?: 0)
      result = result * 37 + (secchua?.hashCode() ?: 0)
      result = result * 37 + (secchua_platform?.hashCode() ?: 0)
      result = result * 37 + (secchua_mobile?.hashCode() ?: 0)
      result = result * 37 + (user_agent?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, and strings pass through sanitize first; a message with every
   * field null prints as Browser{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=$type"""
    if (version != null) result += """version=${sanitize(version)}"""
    if (lang != null) result += """lang=${sanitize(lang)}"""
    if (secchua != null) result += """secchua=${sanitize(secchua)}"""
    if (secchua_platform != null) result +=
        """secchua_platform=${sanitize(secchua_platform)}"""
    if (secchua_mobile != null) result += """secchua_mobile=$secchua_mobile"""
    if (user_agent != null) result += """user_agent=${sanitize(user_agent)}"""
    return result.joinToString(prefix = "Browser{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart for assembling a message step by step; every property starts null and
   * build checks none of them.
   */
  public class Builder : Message.Builder<Browser, Builder>() {
    @JvmField
    public var type: BrowserType? = null

    @JvmField
    public var version: String? = null

    @JvmField
    public var lang: String? = null

    @JvmField
    public var secchua: String? = null

    @JvmField
    public var secchuaPlatform: String? = null

    @JvmField
    public var secchuaMobile: Boolean? = null

    @JvmField
    public var userAgent: String? = null

    /**
     * buildUnknownFields supplies whatever was added through addUnknownFields, such as the bytes
     * that newBuilder copies over.
     */
    public override fun build(): Browser = Browser(
      type,
      version,
      lang,
      secchua,
      secchuaPlatform,
      secchuaMobile,
      userAgent,
      buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Browser> = object : ProtoAdapter<Browser>(
      FieldEncoding.LENGTH_DELIMITED, 
      Browser::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Browser", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must count exactly what encode writes, using the same tags and adapters: null fields
      // add nothing, and the raw unknown bytes are added as they are.
      public override fun encodedSize(`value`: Browser): Int {
        var size = value.unknownFields.size
        size += BrowserType.ADAPTER.encodedSizeWithTag(1, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.lang)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.secchua)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.secchua_platform)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.secchua_mobile)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.user_agent)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Browser) {
        BrowserType.ADAPTER.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.lang)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.secchua)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.secchua_platform)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.secchua_mobile)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.user_agent)
        // Unknown fields are appended after all known fields, so re-encoding a decoded message
        // moves them to the end whatever their original position.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Browser {
        var type: BrowserType? = null
        var version: String? = null
        var lang: String? = null
        var secchua: String? = null
        var secchua_platform: String? = null
        var secchua_mobile: Boolean? = null
        var user_agent: String? = null
        // forEachTag visits every field in the input and returns the unrecognised ones as bytes;
        // when a tag repeats, the later assignment wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              type = BrowserType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number with no BrowserType constant, such as 42, leaves type null but
              // keeps 42 as a varint under tag 1, so encode writes it back unchanged among the
              // unknown fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> version = ProtoAdapter.STRING.decode(reader)
            3 -> lang = ProtoAdapter.STRING.decode(reader)
            4 -> secchua = ProtoAdapter.STRING.decode(reader)
            5 -> secchua_platform = ProtoAdapter.STRING.decode(reader)
            6 -> secchua_mobile = ProtoAdapter.BOOL.decode(reader)
            7 -> user_agent = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Browser(
          type = type,
          version = version,
          lang = lang,
          secchua = secchua,
          secchua_platform = secchua_platform,
          secchua_mobile = secchua_mobile,
          user_agent = user_agent,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps every known value here and only drops unknownFields.
      public override fun redact(`value`: Browser): Browser = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
