/*
 * Describes an item by an optional kind, size, path, origin, origin IP and version string, and
 * converts it to and from proto2 wire bytes through the companion ADAPTER. The Type enum maps
 * sparse wire numbers to constants, and its own adapter handles tag 1, while the size and the
 * strings use Wire's built-in UINT64 and STRING adapters. Decoding gathers each field into locals
 * before building an immutable instance. Encoding writes tags 1 to 6 in order and then appends
 * unknown-field bytes retained from decoding. newBuilder, Builder and copy carry every field plus
 * those bytes, and equals, hashCode and toString use them all.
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
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

class FileInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.filerepdebugv3.FileInfo${'$'}Type#ADAPTER"
  )
  @JvmField
  val type: Type? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val size: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val path: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val origin: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val origin_ip: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val version: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FileInfo, FileInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.size = size
    builder.path = path
    builder.origin = origin
    builder.origin_ip = origin_ip
    builder.version = version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields are compared first and take part in equality, so instances with identical known
   * fields but different retained unknown bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FileInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (size != other.size) return false
    if (path != other.path) return false
    if (origin != other.origin) return false
    if (origin_ip != other.origin_ip) return false
    if (version != other.version) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning not yet computed; the unknown bytes and
   * all six fields are folded in with a multiplier of 37, and null counts as 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (size?.hashCode() ?: 0)
      result = result * 37 + (path?.hashCode() ?: 0)
      result = result * 37 + (origin?.hashCode() ?: 0)
      result = result * 37 + (origin_ip?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * String fields go through Wire's sanitize before being placed in the text, while type and size
   * print directly; null fields are skipped, so an all-null instance prints FileInfo{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=$type"""
    if (size != null) result += """size=$size"""
    if (path != null) result += """path=${sanitize(path)}"""
    if (origin != null) result += """origin=${sanitize(origin)}"""
    if (origin_ip != null) result += """origin_ip=${sanitize(origin_ip)}"""
    if (version != null) result += """version=${sanitize(version)}"""
    return result.joinToString(prefix = "FileInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, unknown bytes included; redact relies on this
   * to replace only unknownFields.
   */
  fun copy(
    type: Type? = this.type,
    size: Long? = this.size,
    path: String? = this.path,
    origin: String? = this.origin,
    origin_ip: String? = this.origin_ip,
    version: String? = this.version,
    unknownFields: ByteString = this.unknownFields
  ): FileInfo = FileInfo(type, size, path, origin, origin_ip, version, unknownFields)

  /**
   * Every field starts null, and build hands the unknown fields collected by the builder to the
   * new FileInfo, so no field has to be set before building.
   */
  class Builder : Message.Builder<FileInfo, Builder>() {
    @JvmField
    var type: Type? = null

    @JvmField
    var size: Long? = null

    @JvmField
    var path: String? = null

    @JvmField
    var origin: String? = null

    @JvmField
    var origin_ip: String? = null

    @JvmField
    var version: String? = null

    override fun build(): FileInfo {
      return FileInfo(
        type = type,
        size = size,
        path = path,
        origin = origin,
        origin_ip = origin_ip,
        version = version,
        unknownFields = buildUnknownFields()
      )
    }
  }

  /**
   * Wire numbers are sparse: 1 is not used, and after 10 the numbers jump to the 301, 401, 600 and
   * 701 groups, so any number between these groups is unknown to this enum.
   */
  enum class Type(
    override val value: Int
  ) : WireEnum {
    unknown(0),

    file_chunk(2),

    file_executable(3),

    file_media(4),

    file_archive(5),

    file_doc(6),

    file_text(7),

    detection_name(8),

    certificate(9),

    url(10),

    file_executable_windows_pe(301),

    file_executable_linux_elf(302),

    file_executable_android_dex(303),

    file_executable_android_apk(304),

    file_executable_apple_mach(305),

    file_executable_java(306),

    file_media_audio(401),

    file_media_video(402),

    file_media_image(403),

    file_doc_pdf(600),

    file_text_javascript(701),

    file_text_vbscript(702),

    file_text_html(703),

    file_lnk(704),

    file_url_lnk(705),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class,
        Syntax.PROTO_2,
        unknown
      ) {
        override fun fromValue(value: Int): Type? = Type.fromValue(value)
      }

      /**
       * Returns null for any number not listed, e.g. 1 or 404, which the adapter then reports as a
       * constant not found.
       */
      @JvmStatic
      fun fromValue(value: Int): Type? = when (value) {
        0 -> unknown
        2 -> file_chunk
        3 -> file_executable
        4 -> file_media
        5 -> file_archive
        6 -> file_doc
        7 -> file_text
        8 -> detection_name
        9 -> certificate
        10 -> url
        301 -> file_executable_windows_pe
        302 -> file_executable_linux_elf
        303 -> file_executable_android_dex
        304 -> file_executable_android_apk
        305 -> file_executable_apple_mach
        306 -> file_executable_java
        401 -> file_media_audio
        402 -> file_media_video
        403 -> file_media_image
        600 -> file_doc_pdf
        701 -> file_text_javascript
        702 -> file_text_vbscript
        703 -> file_text_html
        704 -> file_lnk
        705 -> file_url_lnk
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FileInfo> = object : ProtoAdapter<FileInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      FileInfo::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.filerepdebugv3.FileInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      // Null fields add nothing, and the sum must match exactly what encode writes, including the
      // appended unknown bytes.
      override fun encodedSize(value: FileInfo): Int {
        var size = value.unknownFields.size
        size += Type.ADAPTER.encodedSizeWithTag(1, value.type)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.size)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.path)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.origin)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.origin_ip)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.version)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FileInfo) {
        Type.ADAPTER.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.size)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.path)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.origin)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.origin_ip)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.version)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FileInfo {
        var type: Type? = null
        var size: Long? = null
        var path: String? = null
        var origin: String? = null
        var origin_ip: String? = null
        var version: String? = null
        // forEachTag returns the unknown fields gathered during the loop; a repeated tag
        // overwrites the earlier value, so the last occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A Type number not in the enum, e.g. 1, is kept as a varint unknown field under tag 1
            // while type stays null, so re-encoding writes the number back after the known fields.
            1 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // UINT64 on the wire is held in a signed Long, so a size above Long.MAX_VALUE reads
            // back as a negative number.
            2 -> size = ProtoAdapter.UINT64.decode(reader)
            3 -> path = ProtoAdapter.STRING.decode(reader)
            4 -> origin = ProtoAdapter.STRING.decode(reader)
            5 -> origin_ip = ProtoAdapter.STRING.decode(reader)
            6 -> version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FileInfo(
          type = type,
          size = size,
          path = path,
          origin = origin,
          origin_ip = origin_ip,
          version = version,
          unknownFields = unknownFields
        )
      }

      // Redaction only clears the unknown-field bytes; path, origin, origin_ip and every other
      // field are kept as they are.
      override fun redact(value: FileInfo): FileInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
