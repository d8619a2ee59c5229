/*
 * Defines a proto2 message describing one scan result: an optional engine version string, an
 * optional VpsClassification and a repeated list of detection names, with Wire-based encoding and
 * decoding in ADAPTER. The constructor takes detections as a plain parameter and stores it through
 * immutableCopyOf, so that field is declared in the class body rather than in the parameter list.
 * Builder collects values in mutable fields, and build() sends them back through that constructor,
 * as copy and decode also do. Unknown tags are carried in unknownFields along every path, and
 * equality, hashing and encoding all include them.
 */
package com.avast.apkscanner.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ScanMetadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val av_version: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.apkscanner.proto.VpsClassification#ADAPTER"
  )
  @JvmField
  val classification: VpsClassification? = null,
  detections: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ScanMetadata, ScanMetadata.Builder>(ADAPTER, unknownFields) {
  /**
   * Holds values in the order the tag-3 records appeared on the wire; an empty list means none
   * were sent, since proto2 repeated fields have no separate absent state.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val detections: List<String> = immutableCopyOf("detections", detections)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.av_version = av_version
    builder.classification = classification
    // The builder receives the message's list, and build() passes it through immutableCopyOf again
    // before it reaches a new message.
    builder.detections = detections
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    av_version: String? = this.av_version,
    classification: VpsClassification? = this.classification,
    detections: List<String> = this.detections,
    unknownFields: ByteString = this.unknownFields
  ): ScanMetadata {
    return ScanMetadata(av_version, classification, detections, unknownFields)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ScanMetadata) return false
    if (unknownFields != other.unknownFields) return false
    if (av_version != other.av_version) return false
    if (classification != other.classification) return false
    if (detections != other.detections) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (av_version?.hashCode() ?: 0)
      result = result * 37 + (classification?.hashCode() ?: 0)
      // detections is never null, so it always contributes; an empty list hashes to 1 under the
      // List contract.
      result = result * 37 + detections.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings go through sanitize before printing, and null or empty fields are left out, so an
    // empty message prints ScanMetadata{}.
    if (av_version != null) result += """av_version=${sanitize(av_version)}"""
    if (classification != null) result += """classification=$classification"""
    if (detections.isNotEmpty()) result += """detections=${sanitize(detections)}"""
    return result.joinToString(prefix = "ScanMetadata{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<ScanMetadata, Builder>() {
    @JvmField
    var av_version: String? = null

    @JvmField
    var classification: VpsClassification? = null

    @JvmField
    var detections: List<String> = emptyList()

    override fun build(): ScanMetadata {
      return ScanMetadata(av_version, classification, detections, buildUnknownFields())
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ScanMetadata> = object : ProtoAdapter<ScanMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      ScanMetadata::class, 
      "type.googleapis.com/com.avast.apkscanner.proto.ScanMetadata", 
      Syntax.PROTO_2, 
    ) {
      override fun encodedSize(value: ScanMetadata): Int = value.unknownFields.size +
        ProtoAdapter.STRING.encodedSizeWithTag(1, value.av_version) +
        VpsClassification.ADAPTER.encodedSizeWithTag(2, value.classification) +
        ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.detections)

      override fun encode(writer: ProtoWriter, value: ScanMetadata) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.av_version)
        VpsClassification.ADAPTER.encodeWithTag(writer, 2, value.classification)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.detections)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ScanMetadata {
        var av_version: String? = null
        var classification: VpsClassification? = null
        // Mutable only while decoding; every tag-3 record appends one entry, and duplicates are
        // kept.
        val detections = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> av_version = ProtoAdapter.STRING.decode(reader)
            // An unrecognized classification number, such as 7, is saved as a varint unknown field
            // while classification stays null, so the number is written back out on re-encode.
            2 -> try {
              classification = VpsClassification.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> detections.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ScanMetadata(
          av_version = av_version,
          classification = classification,
          detections = detections,
          unknownFields = unknownFields
        )
      }

      // Keeps av_version, classification and detections as they are and clears only the preserved
      // unknown bytes.
      override fun redact(value: ScanMetadata): ScanMetadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
