/*
 * Carries a version string and an unsigned numeric result as an immutable proto2 message that the
 * companion ADAPTER reads and writes. decode collects tags 1 and 2 into locals, stores everything
 * else as unknown bytes, and builds the instance. encode writes version, then result, then those
 * bytes. Builder, newBuilder and copy pass unknownFields along, and redact clears only them.
 */
package com.avast.analytics.proto.blob.wininternal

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

class GuiCacheUpdate(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val version: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  public val result: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GuiCacheUpdate, GuiCacheUpdate.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.version = version
    builder.result = result
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    version: String? = this.version,
    result: Int? = this.result,
    unknownFields: ByteString = this.unknownFields,
  ): GuiCacheUpdate = GuiCacheUpdate(version, result, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GuiCacheUpdate) return false
    // unknownFields is compared first, so extra unrecognized bytes alone make two otherwise equal
    // updates unequal.
    if (unknownFields != other.unknownFields) return false
    if (version != other.version) return false
    if (result != other.result) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (version?.hashCode() ?: 0)
      // The local result shadows the property here, so this.result is required to hash the field
      // rather than the running total.
      result = result * 37 + (this.result?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (version != null) result += """version=${sanitize(version)}"""
    // The same shadowing applies as in hashCode: result is the list being built, so the field is
    // read through this.
    if (this.result != null) result += """result=${this.result}"""
    return result.joinToString(prefix = "GuiCacheUpdate{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<GuiCacheUpdate, Builder>() {
    @JvmField
    public var version: String? = null

    @JvmField
    public var result: Int? = null

    /**
     * Building attaches whatever unknown fields were added to the builder, for instance those
     * copied in by newBuilder.
     */
    override fun build(): GuiCacheUpdate = GuiCacheUpdate(version, result, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GuiCacheUpdate> = object : ProtoAdapter<GuiCacheUpdate>(
      FieldEncoding.LENGTH_DELIMITED, 
      GuiCacheUpdate::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.wininternal.GuiCacheUpdate", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: GuiCacheUpdate): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
        // UINT32 writes the Int's bits as unsigned, so a negative result such as -1 is sent as
        // 4294967295 and takes five varint bytes plus the key.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.result)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GuiCacheUpdate) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.result)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GuiCacheUpdate {
        var version: String? = null
        var result: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> version = ProtoAdapter.STRING.decode(reader)
            // Decoding reverses that mapping into a signed Int. A repeated tag overwrites the
            // earlier value, and a missing one leaves result null.
            2 -> result = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GuiCacheUpdate(
          version = version,
          result = result,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: GuiCacheUpdate): GuiCacheUpdate = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
