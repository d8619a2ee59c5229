/*
 * Models a proto2 message with a single optional bytes field at tag 1. Any other wire fields are
 * kept as raw unknownFields, so they survive a parse and re-encode. Instances are immutable, so
 * changes go through copy or through newBuilder, edit and build. The companion ADAPTER does all
 * serialization: encodedSize and encode must agree byte for byte, and decode rebuilds an instance
 * from a reader.
 */
package com.avast.analytics.proto.blob.alpha

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Both constructor values are kept as given. A null dummy means field 1 is absent, so it is
 * neither encoded nor counted in the size.
 */
class IosDeviceInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
  )
  @JvmField
  public val dummy: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IosDeviceInfo, IosDeviceInfo.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.dummy = dummy
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(dummy: ByteString? = this.dummy, unknownFields: ByteString = this.unknownFields):
      IosDeviceInfo = IosDeviceInfo(dummy, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IosDeviceInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (dummy != other.dummy) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class caches the hash, and zero means not yet computed, so a message whose hash is
    // zero is recomputed on every call. The cached value stays valid because both inputs are
    // immutable.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (dummy?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (dummy != null) result += """dummy=$dummy"""
    return result.joinToString(prefix = "IosDeviceInfo{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<IosDeviceInfo, Builder>() {
    @JvmField
    public var dummy: ByteString? = null

    public override fun build(): IosDeviceInfo = IosDeviceInfo(
      dummy = dummy,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IosDeviceInfo> = object : ProtoAdapter<IosDeviceInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      IosDeviceInfo::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.alpha.IosDeviceInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: IosDeviceInfo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.dummy)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: IosDeviceInfo): Unit {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.dummy)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): IosDeviceInfo {
        var dummy: ByteString? = null
        // forEachTag returns the bytes of every field passed to readUnknownField. If tag 1 appears
        // more than once, each read overwrites dummy, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> dummy = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IosDeviceInfo(
          dummy = dummy,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped. dummy is kept because its field carries no redaction
      // marker.
      public override fun redact(`value`: IosDeviceInfo): IosDeviceInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
