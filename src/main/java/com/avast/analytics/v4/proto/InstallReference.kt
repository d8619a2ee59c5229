/*
 * Holds one optional string, ref, as an immutable proto2 message that Wire converts to and from
 * bytes. The companion ADAPTER is what the Message base class uses to encode it. Its decode builds
 * a new instance from a ProtoReader. newBuilder and Builder.build go through a mutable copy, and
 * copy makes a changed immutable one. Tags the adapter does not know are kept as raw bytes in
 * unknownFields and written back after the known field, so re-encoding keeps them.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class InstallReference(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val ref: String? = null,
  /**
   * Unknown fields will be captured and retained in encoded form.
   */
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<InstallReference, InstallReference.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.ref = ref
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstallReference) return false
    if (unknownFields != other.unknownFields) return false
    if (ref != other.ref) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means not yet computed, so a hash that works out to
    // 0 is recomputed on every call. A null ref adds 0 through Kotlin's nullable hashCode.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + ref.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (ref != null) result += """ref=${sanitize(ref)}"""
    return result.joinToString(prefix = "InstallReference{", separator = ", ", postfix = "}")
  }

  fun copy(ref: String? = this.ref, unknownFields: ByteString = this.unknownFields): InstallReference =
      InstallReference(ref, unknownFields)

  class Builder : Message.Builder<InstallReference, Builder>() {
    @JvmField
    var ref: String? = null

    override fun build(): InstallReference = InstallReference(
      ref = ref,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
     val ADAPTER: ProtoAdapter<InstallReference> = object :
       ProtoAdapter<InstallReference>(
        FieldEncoding.LENGTH_DELIMITED, 
        InstallReference::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.InstallReference", 
        Syntax.PROTO_2, 
        null
      ) {
      override fun encodedSize(`value`: InstallReference): Int {
        var size = value.unknownFields.size
        // A null ref adds nothing. For "abc" it adds 5 bytes: one key byte (tag 1,
        // length-delimited), one length byte and three characters.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ref)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: InstallReference) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ref)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): InstallReference {
        var ref: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last one read wins.
            1 -> ref = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InstallReference(
          ref = ref,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: InstallReference): InstallReference = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
