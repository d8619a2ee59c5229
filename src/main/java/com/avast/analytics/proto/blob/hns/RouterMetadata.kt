/*
 * Carries optional router description fields, two strings and one unsigned 32-bit number, as a
 * Wire proto2 message. The companion ADAPTER encodes and decodes it, copy and Builder create new
 * immutable instances, and newBuilder turns an instance back into a Builder. Tags this class does
 * not recognise are held as raw bytes in unknownFields and written out again on encode, so they
 * survive a round trip through this type.
 */
package com.avast.analytics.proto.blob.hns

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

/**
 * Information about the router
 */
public class RouterMetadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val routerModelName: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val routerVendor: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  public val ianaIfType: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RouterMetadata, RouterMetadata.Builder>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin, where copy serves instead; Java callers get a Builder holding every field
   * plus the unknown bytes.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.routerModelName = routerModelName
    builder.routerVendor = routerVendor
    builder.ianaIfType = ianaIfType
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Strings are compared by content, and unknown bytes count too, so identical known fields with
   * different unrecognised tags are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RouterMetadata) return false
    if (unknownFields != other.unknownFields) return false
    if (routerModelName != other.routerModelName) return false
    if (routerVendor != other.routerVendor) return false
    if (ianaIfType != other.ianaIfType) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // Computed once and stored in the base class; 0 marks the cache as empty.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (routerModelName?.hashCode() ?: 0)
      result = result * 37 + (routerVendor?.hashCode() ?: 0)
      result = result * 37 + (ianaIfType?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out and strings pass through sanitize, which escapes characters that
   * would confuse the brace-and-comma layout. For example, routerModelName "X1" and ianaIfType 6
   * print RouterMetadata{routerModelName=X1, ianaIfType=6}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (routerModelName != null) result += """routerModelName=${sanitize(routerModelName)}"""
    if (routerVendor != null) result += """routerVendor=${sanitize(routerVendor)}"""
    if (ianaIfType != null) result += """ianaIfType=$ianaIfType"""
    return result.joinToString(prefix = "RouterMetadata{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, so copy(ianaIfType = 5) changes only that field
   * and keeps the unknown bytes.
   */
  public fun copy(
    routerModelName: String? = this.routerModelName,
    routerVendor: String? = this.routerVendor,
    ianaIfType: Int? = this.ianaIfType,
    unknownFields: ByteString = this.unknownFields,
  ): RouterMetadata = RouterMetadata(routerModelName, routerVendor, ianaIfType, unknownFields)

  /**
   * Mutable counterpart whose fields start as null; build() takes a snapshot of them with any
   * added unknown bytes.
   */
  public class Builder : Message.Builder<RouterMetadata, Builder>() {
    @JvmField
    public var routerModelName: String? = null

    @JvmField
    public var routerVendor: String? = null

    @JvmField
    public var ianaIfType: Int? = null

    public override fun build(): RouterMetadata = RouterMetadata(
      routerModelName = routerModelName,
      routerVendor = routerVendor,
      ianaIfType = ianaIfType,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RouterMetadata> = object : ProtoAdapter<RouterMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      RouterMetadata::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.RouterMetadata", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each string costs a tag byte, a varint length and its UTF-8 bytes, so routerVendor "abc"
      // adds 1 + 1 + 3 = 5. Null fields add nothing.
      public override fun encodedSize(`value`: RouterMetadata): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.routerModelName)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.routerVendor)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.ianaIfType)
        return size
      }

      // Writes fields in tag order and must match encodedSize exactly, because enclosing messages
      // rely on that length.
      public override fun encode(writer: ProtoWriter, `value`: RouterMetadata) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.routerModelName)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.routerVendor)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.ianaIfType)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): RouterMetadata {
        var routerModelName: String? = null
        var routerVendor: String? = null
        var ianaIfType: Int? = null
        // Fields whose tags never appear stay null, and a repeated tag keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> routerModelName = ProtoAdapter.STRING.decode(reader)
            2 -> routerVendor = ProtoAdapter.STRING.decode(reader)
            // UINT32 values above Int.MAX_VALUE come back as negative Ints.
            3 -> ianaIfType = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RouterMetadata(
          routerModelName = routerModelName,
          routerVendor = routerVendor,
          ianaIfType = ianaIfType,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; no known field is marked for redaction, so the model
      // name, vendor and number are kept.
      public override fun redact(`value`: RouterMetadata): RouterMetadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
