/*
 * Holds a list of protected directory paths as a proto2 message and converts it to and from the
 * protocol buffer wire format. Instances are immutable: newBuilder puts the list and the
 * unknown-field bytes into a mutable Builder, and build turns them back into a new message. The
 * companion ADAPTER does all reading and writing. Its decode gathers every tag 1 string in arrival
 * order and keeps other tags as unknown fields. Its encode writes the strings and then appends
 * those unknown bytes, so fields this code does not know survive a round trip.
 */
package com.avast.analytics.proto.blob.fileprotection

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class FileProtection(
  protected_dirs: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FileProtection, FileProtection.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val protected_dirs: List<String> = immutableCopyOf("protected_dirs", protected_dirs)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.protected_dirs = protected_dirs
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(protected_dirs: List<String> = this.protected_dirs, unknownFields: ByteString =
      this.unknownFields): FileProtection = FileProtection(protected_dirs, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FileProtection) return false
    if (unknownFields != other.unknownFields) return false
    if (protected_dirs != other.protected_dirs) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached hash stays 0 until first computed; a hash that really comes out as 0 is simply
    // recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + protected_dirs.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a message with no directories prints as FileProtection{}.
    if (protected_dirs.isNotEmpty()) result += """protected_dirs=${sanitize(protected_dirs)}"""
    return result.joinToString(prefix = "FileProtection{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<FileProtection, Builder>() {
    @JvmField
    var protected_dirs: List<String> = emptyList()

    override fun build(): FileProtection = FileProtection(protected_dirs, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FileProtection> = object : ProtoAdapter<FileProtection>(
      FieldEncoding.LENGTH_DELIMITED, 
      FileProtection::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.fileprotection.FileProtection", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: FileProtection): Int {
        var size = value.unknownFields.size
        // Each string costs one key byte for tag 1, a length varint and its bytes, so ["a", "bc"]
        // counts 3 + 4 = 7 bytes on top of the unknown bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.protected_dirs)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FileProtection) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.protected_dirs)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FileProtection {
        var protected_dirs = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag appends rather than replaces, so several tag 1 entries build the list
            // in wire order.
            1 -> protected_dirs.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FileProtection(
          protected_dirs = protected_dirs,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; the directory strings are kept as they are.
      override fun redact(value: FileProtection): FileProtection = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
