/*
 * Describes one application as a proto2 message with name, version, a full_scan_time double,
 * total_size and last_used as fixed 64-bit integers, and an is_in_trash flag, plus a Builder and
 * the ProtoAdapter that converts it to and from the wire format.
 * AppUninstallerTrashWatcherTriggered embeds it as field 3 and calls this adapter to encode,
 * decode and redact it. As with that message, copy and newBuilder keep the unknown-field bytes,
 * while redact is the one path that discards them.
 */
package com.avast.analytics.proto.blob.maccleanup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

class Application(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val version: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val full_scan_time: Double? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED64"
  )
  @JvmField
  val total_size: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED64"
  )
  @JvmField
  val last_used: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val is_in_trash: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Application, Application.Builder>(ADAPTER, unknownFields) {
  /**
   * Transfers all six fields and the unknown bytes, so a builder taken from an existing instance
   * rebuilds an equal Application unless a field is changed.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = this.name
    builder.version = this.version
    builder.full_scan_time = this.full_scan_time
    builder.total_size = this.total_size
    builder.last_used = this.last_used
    builder.is_in_trash = this.is_in_trash
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Named arguments default to the current values, letting callers change one field, for example
   * copy(is_in_trash = true), and keep the rest.
   */
  public fun copy(
    name: String? = this.name,
    version: String? = this.version,
    full_scan_time: Double? = this.full_scan_time,
    total_size: Long? = this.total_size,
    last_used: Long? = this.last_used,
    is_in_trash: Boolean? = this.is_in_trash,
    unknownFields: ByteString = this.unknownFields
  ): Application = Application(name, version, full_scan_time, total_size, last_used, is_in_trash,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Application) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (version != other.version) return false
    if (full_scan_time != other.full_scan_time) return false
    if (total_size != other.total_size) return false
    if (last_used != other.last_used) return false
    if (is_in_trash != other.is_in_trash) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Nulls contribute 0, so an Application with every field null hashes to the unknown-field
      // hash multiplied by 37 six times, with Int overflow wrapping around.
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (full_scan_time?.hashCode() ?: 0)
      result = result * 37 + (total_size?.hashCode() ?: 0)
      result = result * 37 + (last_used?.hashCode() ?: 0)
      result = result * 37 + (is_in_trash?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both strings pass through sanitize before joining, while numbers and the flag print raw, so
    // total_size=1024 appears exactly as stored.
    if (name != null) result += """name=${sanitize(name)}"""
    if (version != null) result += """version=${sanitize(version)}"""
    if (full_scan_time != null) result += """full_scan_time=$full_scan_time"""
    if (total_size != null) result += """total_size=$total_size"""
    if (last_used != null) result += """last_used=$last_used"""
    if (is_in_trash != null) result += """is_in_trash=$is_in_trash"""
    return "Application{${result.joinToString(", ")}}"
  }

  /**
   * Holds mutable nullable fields; anything left unset stays null and is simply omitted when the
   * built message is encoded.
   */
  public class Builder : Message.Builder<Application, Builder>() {
    @JvmField
    public var name: String? = null

    @JvmField
    public var version: String? = null

    @JvmField
    public var full_scan_time: Double? = null

    @JvmField
    public var total_size: Long? = null

    @JvmField
    public var last_used: Long? = null

    @JvmField
    public var is_in_trash: Boolean? = null

    public override fun build(): Application = Application(
      name = name,
      version = version,
      full_scan_time = full_scan_time,
      total_size = total_size,
      last_used = last_used,
      is_in_trash = is_in_trash,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Application> = object : ProtoAdapter<Application>(
      FieldEncoding.LENGTH_DELIMITED, 
      Application::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.maccleanup.Application", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums key plus payload for each present field. Every FIXED64 or DOUBLE field costs 9 bytes
      // (a 1-byte key and an 8-byte value) whatever its magnitude, so total_size = 5 and last_used
      // = 0 together add 18. Strings add a key, a length prefix and their UTF-8 bytes.
      public override fun encodedSize(`value`: Application): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.full_scan_time)
        size += ProtoAdapter.FIXED64.encodedSizeWithTag(4, value.total_size)
        size += ProtoAdapter.FIXED64.encodedSizeWithTag(5, value.last_used)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_in_trash)
        return size
      }

      // Writes fields in tag order 1 to 6 and then the unknown bytes; null fields write nothing,
      // which keeps the output length equal to encodedSize.
      public override fun encode(writer: ProtoWriter, `value`: Application): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.full_scan_time)
        ProtoAdapter.FIXED64.encodeWithTag(writer, 4, value.total_size)
        ProtoAdapter.FIXED64.encodeWithTag(writer, 5, value.last_used)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_in_trash)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Application {
        var name: String? = null
        var version: String? = null
        var full_scan_time: Double? = null
        var total_size: Long? = null
        var last_used: Long? = null
        var is_in_trash: Boolean? = null
        // Unrecognised tags are kept through readUnknownField and returned by forEachTag, so
        // decoding data with extra fields loses nothing; a repeated tag keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> version = ProtoAdapter.STRING.decode(reader)
            3 -> full_scan_time = ProtoAdapter.DOUBLE.decode(reader)
            // FIXED64 reads exactly 8 bytes into a signed Long, so a wire value above
            // Long.MAX_VALUE arrives negative.
            4 -> total_size = ProtoAdapter.FIXED64.decode(reader)
            5 -> last_used = ProtoAdapter.FIXED64.decode(reader)
            6 -> is_in_trash = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Application(
          name = name,
          version = version,
          full_scan_time = full_scan_time,
          total_size = total_size,
          last_used = last_used,
          is_in_trash = is_in_trash,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; all six known fields, including name and version, are
      // returned unchanged.
      public override fun redact(`value`: Application): Application = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
