/*
 * Holds one app record as an immutable proto2 message with eight optional fields and converts it
 * to and from the protobuf wire format. Values can enter through the constructor, through copy or
 * through the Builder, and all three end in the same constructor. The companion ADAPTER is passed
 * to Message, so the base class serializes through it. Decoding reads tags in any order into
 * locals and builds the message once at the end. Encoding writes tags 1 to 8 in order, followed by
 * the retained unknown bytes, so fields the reader did not recognise survive a decode-then-encode
 * round trip.
 */
package com.avast.analytics.proto.blob.appinfo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable, and null means the field is absent on the wire. The tag numbers in the
 * WireField annotations must match the ones used in ADAPTER's encode and decode, or values would
 * be written under one tag and read back under another.
 */
public class App(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val package_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
  )
  @JvmField
  public val hash: ByteString? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.appinfo.Source#ADAPTER",
  )
  @JvmField
  public val source: Source? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val version_code: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val timestamp: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val size: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val min_sdk: Int? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val source_package: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<App, App.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers, who use copy instead. It seeds a mutable Builder with every field
   * plus the unknown bytes, so Java callers can change some fields and rebuild without losing the
   * rest.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.package_name = package_name
    builder.hash = hash
    builder.source = source
    builder.version_code = version_code
    builder.timestamp = timestamp
    builder.size = size
    builder.min_sdk = min_sdk
    builder.source_package = source_package
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(size = 10) changes one field and keeps
   * all others, including unknownFields.
   */
  public fun copy(
    package_name: String? = this.package_name,
    hash: ByteString? = this.hash,
    source: Source? = this.source,
    version_code: Int? = this.version_code,
    timestamp: Long? = this.timestamp,
    size: Int? = this.size,
    min_sdk: Int? = this.min_sdk,
    source_package: String? = this.source_package,
    unknownFields: ByteString = this.unknownFields,
  ): App = App(package_name, hash, source, version_code, timestamp, size, min_sdk,
      source_package, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is App) return false
    // Unknown bytes count toward equality, so two messages with equal known fields but different
    // unrecognised data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (package_name != other.package_name) return false
    if (hash != other.hash) return false
    if (source != other.source) return false
    if (version_code != other.version_code) return false
    if (timestamp != other.timestamp) return false
    if (size != other.size) return false
    if (min_sdk != other.min_sdk) return false
    if (source_package != other.source_package) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class field caches the hash, with 0 meaning not yet computed, so a hash that really
    // comes out as 0 is recomputed on every call. Null fields contribute 0 through Kotlin's
    // nullable hashCode.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + package_name.hashCode()
      result = result * 37 + hash.hashCode()
      result = result * 37 + source.hashCode()
      result = result * 37 + version_code.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + size.hashCode()
      result = result * 37 + min_sdk.hashCode()
      result = result * 37 + source_package.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only set fields are listed, so an App with no fields prints App{}. Strings pass through
    // sanitize, while hash prints through ByteString's own toString.
    if (package_name != null) result += """package_name=${sanitize(package_name)}"""
    if (hash != null) result += """hash=$hash"""
    if (source != null) result += """source=$source"""
    if (version_code != null) result += """version_code=$version_code"""
    if (timestamp != null) result += """timestamp=$timestamp"""
    if (size != null) result += """size=$size"""
    if (min_sdk != null) result += """min_sdk=$min_sdk"""
    if (source_package != null) result += """source_package=${sanitize(source_package)}"""
    return result.joinToString(prefix = "App{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<App, Builder>() {
    @JvmField
    public var package_name: String? = null

    @JvmField
    public var hash: ByteString? = null

    @JvmField
    public var source: Source? = null

    @JvmField
    public var version_code: Int? = null

    @JvmField
    public var timestamp: Long? = null

    @JvmField
    public var size: Int? = null

    @JvmField
    public var min_sdk: Int? = null

    @JvmField
    public var source_package: String? = null

    /**
     * buildUnknownFields collects whatever was added with addUnknownFields, so unknown data copied
     * in by newBuilder carries through to the new message.
     */
    public override fun build(): App = App(
      package_name = package_name,
      hash = hash,
      source = source,
      version_code = version_code,
      timestamp = timestamp,
      size = size,
      min_sdk = min_sdk,
      source_package = source_package,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Uses length-delimited encoding because a message nested in another, as in AppEvent, is
     * written as a length-prefixed blob.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<App> = object : ProtoAdapter<App>(
      FieldEncoding.LENGTH_DELIMITED,
      App::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.appinfo.App",
      Syntax.PROTO_2,
      null
    ) {
      // Must equal the byte count that encode writes, since a parent message writes this number as
      // the length prefix. Absent fields add nothing. For example, a package_name of "abc" adds 5
      // bytes: one tag byte, one length byte and three data bytes. The local size shadows the
      // field, which is read as value.size.
      public override fun encodedSize(`value`: App): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.package_name)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.hash)
        size += Source.ADAPTER.encodedSizeWithTag(3, value.source)
        // A negative INT32 value takes ten varint bytes because it is sign-extended to 64 bits, so
        // negative version_code, size or min_sdk values cost far more than small positive ones.
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.version_code)
        size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.timestamp)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.size)
        size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.min_sdk)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.source_package)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: App) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.package_name)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.hash)
        Source.ADAPTER.encodeWithTag(writer, 3, value.source)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.version_code)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.timestamp)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.size)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.min_sdk)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.source_package)
        // Unknown fields are appended after the known tags, so a round trip keeps them but may
        // move them to the end of the encoding.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): App {
        var package_name: String? = null
        var hash: ByteString? = null
        var source: Source? = null
        var version_code: Int? = null
        var timestamp: Long? = null
        var size: Int? = null
        var min_sdk: Int? = null
        var source_package: String? = null
        // forEachTag returns the bytes of every field handed to readUnknownField or
        // addUnknownField. A tag seen twice simply overwrites the earlier local, so the last value
        // wins.
        val unknownFields = reader.forEachTag {
          when(it) {
            1 -> package_name = ProtoAdapter.STRING.decode(reader)
            2 -> hash = ProtoAdapter.BYTES.decode(reader)
            // An enum number that Source does not define is not dropped. It is stored as an
            // unknown varint under tag 3 while source stays null, so re-encoding still emits the
            // original number.
            3 -> try {
              source = Source.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(it, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> version_code = ProtoAdapter.INT32.decode(reader)
            5 -> timestamp = ProtoAdapter.INT64.decode(reader)
            6 -> size = ProtoAdapter.INT32.decode(reader)
            7 -> min_sdk = ProtoAdapter.INT32.decode(reader)
            8 -> source_package = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(it)
          }
        }
        return App(
          package_name = package_name,
          hash = hash,
          source = source,
          version_code = version_code,
          timestamp = timestamp,
          size = size,
          min_sdk = min_sdk,
          source_package = source_package,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; all eight known fields, including hash and
      // package_name, are kept as they are.
      public override fun redact(`value`: App): App = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
