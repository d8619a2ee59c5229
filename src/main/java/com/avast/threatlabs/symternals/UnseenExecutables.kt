/*
 * Wraps a repeated list of PeFile messages in a proto2 message and converts it to and from wire
 * format through its companion ADAPTER. PeFile.ADAPTER encodes each list element under tag 1.
 * Unknown tags are kept as raw bytes and written back unchanged after the list.
 */
package com.avast.threatlabs.symternals

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class UnseenExecutables(
  pe_files: List<PeFile> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UnseenExecutables, UnseenExecutables.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.threatlabs.symternals.PeFile#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * immutableCopyOf keeps the stored list separate from the list passed in, so later changes to
   * the argument, the builder's list or the decoder's mutable list do not reach the message.
   */
  @JvmField
  val pe_files: List<PeFile> = immutableCopyOf("pe_files", pe_files)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.peFiles = pe_files
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps this message's value, including its unknown field bytes.
   */
  fun copy(pe_files: List<PeFile> = this.pe_files, unknownFields: ByteString =
      this.unknownFields): UnseenExecutables = UnseenExecutables(pe_files, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnseenExecutables) return false
    if (unknownFields != other.unknownFields) return false
    if (pe_files != other.pe_files) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A list's hashCode depends on the order of its elements and on each PeFile's own hashCode,
      // so the same files in a different order give a different hash.
      result = result * 37 + pe_files.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, giving UnseenExecutables{}.
    if (pe_files.isNotEmpty()) result += """pe_files=$pe_files"""
    return result.joinToString(prefix = "UnseenExecutables{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<UnseenExecutables, Builder>() {
    @JvmField
    var peFiles: List<PeFile> = emptyList()

    /**
     * The constructor copies peFiles, so changing the builder's list afterwards does not alter the
     * built message.
     */
    override fun build(): UnseenExecutables = UnseenExecutables(
        peFiles, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UnseenExecutables> = object : ProtoAdapter<UnseenExecutables>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnseenExecutables::class, 
      "type.googleapis.com/com.avast.threatlabs.symternals.UnseenExecutables", 
      PROTO_2, 
      null
    ) {
      // Each element is written as its own tag 1 record rather than packed. For example, two
      // PeFile messages of 10 and 3 bytes cost (1+1+10)+(1+1+3) = 17 bytes, plus any unknown
      // bytes.
      override fun encodedSize(value: UnseenExecutables): Int = 
          PeFile.ADAPTER.asRepeated().encodedSizeWithTag(1, value.pe_files) +
          value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: UnseenExecutables) {
        PeFile.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.pe_files)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UnseenExecutables {
        val pe_files = mutableListOf<PeFile>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag 1 record appends one PeFile, so elements keep their input order and
            // duplicates are kept.
            1 -> pe_files.add(PeFile.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UnseenExecutables(
          pe_files = pe_files,
          unknownFields = unknownFields
        )
      }

      // Redacts each element with PeFile.ADAPTER, which removes their unknown fields, and also
      // removes this message's own unknown fields.
      override fun redact(value: UnseenExecutables): UnseenExecutables = value.copy(
        pe_files = value.pe_files.redactElements(PeFile.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
