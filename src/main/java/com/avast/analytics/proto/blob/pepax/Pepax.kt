/*
 * Models a proto2 message with a file name and a setup cookie as strings and two unsigned 32-bit
 * counters, and converts it to and from the wire format through the companion ADAPTER. Its field
 * tags are sparse and large (999, 1127, 10000, 10001), which makes every field key take more than
 * one byte. encodedSize and encode must stay in step, listing the same fields, tags and adapters.
 * decode maps each known tag back to its field and keeps everything else in unknownFields. The
 * Builder uses camelCase names and hands its values to the constructor in declaration order.
 */
package com.avast.analytics.proto.blob.pepax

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
 * The uint32 fields are held as Kotlin Int, so a wire value above 2147483647 shows up here as a
 * negative number. All four fields default to null, meaning absent.
 */
class Pepax(
  @field:WireField(
    tag = 999,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val file_name: String? = null,
  @field:WireField(
    tag = 1127,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val setup_cookie: String? = null,
  @field:WireField(
    tag = 10000,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val vps_version: Int? = null,
  @field:WireField(
    tag = 10001,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val submit_unid: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Pepax, Pepax.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.fileName = file_name
    builder.setupCookie = setup_cookie
    builder.vpsVersion = vps_version
    builder.submitUnid = submit_unid
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    file_name: String? = this.file_name,
    setup_cookie: String? = this.setup_cookie,
    vps_version: Int? = this.vps_version,
    submit_unid: Int? = this.submit_unid,
    unknownFields: ByteString = this.unknownFields
  ): Pepax = Pepax(file_name, setup_cookie, vps_version, submit_unid, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Pepax) return false
    // unknownFields is compared first, so two messages with equal known fields but different
    // unread bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (file_name != other.file_name) return false
    if (setup_cookie != other.setup_cookie) return false
    if (vps_version != other.vps_version) return false
    if (submit_unid != other.submit_unid) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + file_name.hashCode()
      result = result * 37 + setup_cookie.hashCode()
      result = result * 37 + vps_version.hashCode()
      result = result * 37 + submit_unid.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (file_name != null) result += """file_name=${sanitize(file_name)}"""
    if (setup_cookie != null) result += """setup_cookie=${sanitize(setup_cookie)}"""
    // The counters are printed as raw numbers, while the strings pass through Internal.sanitize
    // before they are joined. Null fields are left out, so an empty message prints Pepax{}.
    if (vps_version != null) result += """vps_version=$vps_version"""
    if (submit_unid != null) result += """submit_unid=$submit_unid"""
    return result.joinToString(prefix = "Pepax{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<Pepax, Builder>() {
    @JvmField
    public var fileName: String? = null

    @JvmField
    public var setupCookie: String? = null

    @JvmField
    public var vpsVersion: Int? = null

    @JvmField
    public var submitUnid: Int? = null

    public override fun build(): Pepax = Pepax(fileName, setupCookie, vpsVersion, submitUnid,
        buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Pepax> = object : ProtoAdapter<Pepax>(
      FieldEncoding.LENGTH_DELIMITED, 
      Pepax::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.pepax.Pepax", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: Pepax): Int {
        var size = value.unknownFields.size
        // Tag 999 with wire type 2 makes the key 7994, a two-byte varint, so file_name "a" costs 2
        // + 1 + 1 = 4 bytes. Tag 10000 as a varint key is 80000, which needs three bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(999, value.file_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(1127, value.setup_cookie)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(10000, value.vps_version)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(10001, value.submit_unid)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: Pepax) {
        // Null fields write nothing. Fields go out in ascending tag order, with the unknown bytes
        // last.
        ProtoAdapter.STRING.encodeWithTag(writer, 999, value.file_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 1127, value.setup_cookie)
        ProtoAdapter.UINT32.encodeWithTag(writer, 10000, value.vps_version)
        ProtoAdapter.UINT32.encodeWithTag(writer, 10001, value.submit_unid)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Pepax {
        var fileName: String? = null
        var setupCookie: String? = null
        var vpsVersion: Int? = null
        var submitUnid: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            999 -> fileName = ProtoAdapter.STRING.decode(reader)
            1127 -> setupCookie = ProtoAdapter.STRING.decode(reader)
            10000 -> vpsVersion = ProtoAdapter.UINT32.decode(reader)
            // Every other tag is read as raw bytes and collected into the ByteString that
            // forEachTag returns. A repeated known tag overwrites the earlier value.
            10001 -> submitUnid = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Pepax(
          file_name = fileName,
          setup_cookie = setupCookie,
          vps_version = vpsVersion,
          submit_unid = submitUnid,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps all four known fields, including the cookie, and clears only the unknown
      // bytes.
      public override fun redact(value: Pepax): Pepax = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
