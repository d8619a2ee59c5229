/*
 * Holds one record of a blocked driver image as an immutable protocol buffers message and converts
 * it to and from the wire format. The companion ADAPTER does the conversion: decode gathers tagged
 * fields into locals and then builds a message, while encode writes them back in tag order
 * followed by any unknown fields kept from decoding. Builder and copy both produce new instances.
 * The nested enum has its own adapter, and an unrecognised enum number survives a round trip as an
 * unknown field.
 */
package com.avast.analytics.proto.blob.wininternal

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

/**
 * All five fields are optional and default to null, which means absent on the wire. unknownFields
 * holds the raw bytes of tags this class does not recognise. process_id is read with the UINT32
 * adapter into a signed Int, so an id of 4294967295 appears as -1.
 */
public class DriverBlockage(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.wininternal.DriverBlockage${'$'}DriverBlockType#ADAPTER",
  )
  @JvmField
  public val type: DriverBlockage.DriverBlockType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  public val process_id: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val process_path: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val image_path: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
  )
  @JvmField
  public val image_sha256: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DriverBlockage, DriverBlockage.Builder>(ADAPTER, unknownFields) {
  /**
   * This is hidden from Kotlin callers, who use copy instead; Java callers get a Builder preloaded
   * with every field plus the unknown fields, so build() on an unchanged builder yields an equal
   * message.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.process_id = process_id
    builder.process_path = process_path
    builder.image_path = image_path
    builder.image_sha256 = image_sha256
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    type: DriverBlockage.DriverBlockType? = this.type,
    process_id: Int? = this.process_id,
    process_path: String? = this.process_path,
    image_path: String? = this.image_path,
    image_sha256: ByteString? = this.image_sha256,
    unknownFields: ByteString = this.unknownFields,
  ): DriverBlockage = DriverBlockage(type, process_id, process_path, image_path, image_sha256,
      unknownFields)

  /**
   * Unknown fields count toward equality, so identical known fields with different unrecognised
   * bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DriverBlockage) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (process_id != other.process_id) return false
    if (process_path != other.process_path) return false
    if (image_path != other.image_path) return false
    if (image_sha256 != other.image_sha256) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * message whose hash is 0 is recomputed on each call. Each field is folded in as result * 37 +
   * fieldHash, and a null field adds 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (type?.hashCode() ?: 0)
    result = result * 37 + (process_id?.hashCode() ?: 0)
    result = result * 37 + (process_path?.hashCode() ?: 0)
    result = result * 37 + (image_path?.hashCode() ?: 0)
    result = result * 37 + (image_sha256?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  /**
   * Only non-null fields are listed, so an empty message prints DriverBlockage{}; the two path
   * strings pass through Internal.sanitize first.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=$type"""
    if (process_id != null) result += """process_id=$process_id"""
    if (process_path != null) result += """process_path=${sanitize(process_path)}"""
    if (image_path != null) result += """image_path=${sanitize(image_path)}"""
    if (image_sha256 != null) result += """image_sha256=$image_sha256"""
    return result.joinToString(prefix = "DriverBlockage{", separator = ", ", postfix = "}")
  }

  /**
   * Fields start null, and build() snapshots them together with any unknown fields added through
   * the base builder.
   */
  public class Builder : Message.Builder<DriverBlockage, Builder>() {
    @JvmField
    public var type: DriverBlockage.DriverBlockType? = null

    @JvmField
    public var process_id: Int? = null

    @JvmField
    public var process_path: String? = null

    @JvmField
    public var image_path: String? = null

    @JvmField
    public var image_sha256: ByteString? = null

    override fun build(): DriverBlockage = DriverBlockage(type, process_id, process_path,
        image_path, image_sha256, buildUnknownFields())
  }

  public enum class DriverBlockType(
    override val `value`: Int,
  ) : WireEnum {
    DrvBlockTypeImgName(0),
    DrvBlockTypeImgSha256(1),
    DrvBlockTypePdbName(2),
    DrvBlockTypePdbGuid(3),
    DrvBlockTypeCertThumbprint(4),
    DrvBlockTypePeImgHash(5),
    DrvBlockTypeImgNameVer(6),
    DrvBlockTypePdbNameVer(7),
    DrvBlockTypeCertThumbprintVer(8),
    DrvBlockTypeOrigImgName(9),
    DrvBlockTypeOrigImgNameVer(10),
    ;

    public companion object {
      /**
       * This is a proto2 adapter whose identity value is DrvBlockTypeImgName (0). When fromValue
       * returns null, the adapter throws EnumConstantNotFoundException, which the message decoder
       * catches.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<DriverBlockType> = object :
          EnumAdapter<DriverBlockType>(DriverBlockType::class, Syntax.PROTO_2,
          DrvBlockTypeImgName) {
        override fun fromValue(`value`: Int): DriverBlockType? = DriverBlockType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): DriverBlockType? = when (value) {
        0 -> DrvBlockTypeImgName
        1 -> DrvBlockTypeImgSha256
        2 -> DrvBlockTypePdbName
        3 -> DrvBlockTypePdbGuid
        4 -> DrvBlockTypeCertThumbprint
        5 -> DrvBlockTypePeImgHash
        6 -> DrvBlockTypeImgNameVer
        7 -> DrvBlockTypePdbNameVer
        8 -> DrvBlockTypeCertThumbprintVer
        9 -> DrvBlockTypeOrigImgName
        10 -> DrvBlockTypeOrigImgNameVer
        else -> null
      }
    }
  }

  public companion object {
    /**
     * Wire tags 1 to 5 are tied to the fields here. The three methods below must agree on tags and
     * adapters, or the computed sizes will not match the written bytes.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<DriverBlockage> = object : ProtoAdapter<DriverBlockage>(
      FieldEncoding.LENGTH_DELIMITED, 
      DriverBlockage::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.wininternal.DriverBlockage", 
      Syntax.PROTO_2, 
      null
    ) {
      // The result must equal the number of bytes encode writes; a null field adds nothing.
      override fun encodedSize(`value`: DriverBlockage): Int {
        var size = value.unknownFields.size
        size += DriverBlockType.ADAPTER.encodedSizeWithTag(1, value.type)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.process_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.process_path)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.image_path)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(5, value.image_sha256)
        return size
      }

      // Unknown fields are appended verbatim after the known ones, so unrecognised data from an
      // earlier decode is preserved.
      override fun encode(writer: ProtoWriter, `value`: DriverBlockage) {
        DriverBlockType.ADAPTER.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.process_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.process_path)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.image_path)
        ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.image_sha256)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DriverBlockage {
        var type: DriverBlockage.DriverBlockType? = null
        var process_id: Int? = null
        var process_path: String? = null
        var image_path: String? = null
        var image_sha256: ByteString? = null
        // Each tag overwrites its local, so a tag repeated in the input keeps its last value;
        // forEachTag returns the unknown fields collected along the way.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no constant, such as 11, is stored as a VARINT unknown field
            // under tag 1 instead of failing. In that case type keeps whatever it held before.
            1 -> try {
              type = DriverBlockType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> process_id = ProtoAdapter.UINT32.decode(reader)
            3 -> process_path = ProtoAdapter.STRING.decode(reader)
            4 -> image_path = ProtoAdapter.STRING.decode(reader)
            5 -> image_sha256 = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DriverBlockage(
          type = type,
          process_id = process_id,
          process_path = process_path,
          image_path = image_path,
          image_sha256 = image_sha256,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so redaction drops only the unknown fields.
      override fun redact(`value`: DriverBlockage): DriverBlockage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
