/*
 * Pairs two optional strings, package_id and skup, in an immutable proto2 message that the
 * companion ADAPTER reads from and writes to protobuf bytes. Both strings are UTF-8
 * length-delimited fields under tags 1 and 2. Bytes under any other tag are preserved in
 * unknownFields and written back after the known fields. Builder and newBuilder convert to and
 * from a mutable form, and copy makes an altered copy without one.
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
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * A null string is absent from the wire, which is distinct from an empty string that is written
 * with length 0.
 */
class AddedPackages(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val package_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val skup: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AddedPackages, AddedPackages.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.package_id = package_id
    builder.skup = skup
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AddedPackages) return false
    if (unknownFields != other.unknownFields) return false
    if (package_id != other.package_id) return false
    if (skup != other.skup) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Strings hash by content, and a null string adds 0 to the running result.
      result = result * 37 + package_id.hashCode()
      result = result * 37 + skup.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Each value passes through sanitize before being placed in the brace-and-comma list. Null
    // values are omitted entirely.
    if (package_id != null) result += """package_id=${sanitize(package_id)}"""
    if (skup != null) result += """skup=${sanitize(skup)}"""
    return result.joinToString(prefix = "AddedPackages{", separator = ", ", postfix = "}")
  }

  public fun copy(
    package_id: String? = this.package_id,
    skup: String? = this.skup,
    unknownFields: ByteString = this.unknownFields
  ): AddedPackages = AddedPackages(package_id, skup, unknownFields)

  /**
   * Public mutable fields; nothing is checked until build(), and both strings may stay null.
   */
  public class Builder : Message.Builder<AddedPackages, Builder>() {
    @JvmField
    public var package_id: String? = null

    @JvmField
    public var skup: String? = null

    public override fun build(): AddedPackages = AddedPackages(
      package_id = package_id,
      skup = skup,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AddedPackages> = object : ProtoAdapter<AddedPackages>(
      FieldEncoding.LENGTH_DELIMITED, 
      AddedPackages::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.AddedPackages", 
      Syntax.PROTO_2, 
      null
    ) {
      // For package_id = "abc" alone, one key byte, one length byte and three UTF-8 bytes give 5.
      // Non-ASCII characters take more than one byte each, so the size follows the encoded byte
      // length rather than the character count.
      public override fun encodedSize(value: AddedPackages): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.package_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.skup)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: AddedPackages) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.package_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.skup)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): AddedPackages {
        var package_id: String? = null
        var skup: String? = null
        // A repeated tag overwrites the earlier string, and any tag other than 1 or 2 is stored as
        // unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> package_id = ProtoAdapter.STRING.decode(reader)
            2 -> skup = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AddedPackages(
          package_id = package_id,
          skup = skup,
          unknownFields = unknownFields
        )
      }

      // Neither string is marked for redaction, so package_id and skup pass through and only
      // unrecognised bytes are removed.
      public override fun redact(value: AddedPackages): AddedPackages = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
