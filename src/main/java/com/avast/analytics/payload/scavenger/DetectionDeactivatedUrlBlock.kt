/*
 * Holds a proto2 message reporting a deactivated URL-block detection: type, name and scan_name
 * strings, a repeated affected_files list, a nested UrlBlock definition and a time string. The
 * companion ADAPTER serialises it field by field in tag order, 1 to 6, and decodes the reverse
 * way: scalar tags overwrite, tag 4 appends and unknown tags are kept as raw bytes. Builder,
 * newBuilder and copy all finish in the constructor, so every instance has affected_files passed
 * through Internal.immutableCopyOf. Redaction goes into the nested definition through UrlBlock's
 * own adapter.
 */
package com.avast.analytics.payload.scavenger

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

class DetectionDeactivatedUrlBlock(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val type: String? = null,
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val scan_name: String? = null,
    affected_files: List<String> = emptyList(),
    @field:WireField(
            tag = 5,
            adapter = "com.avast.analytics.payload.scavenger.UrlBlock#ADAPTER"
    )
    @JvmField
    val definition: UrlBlock? = null,
    @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val time: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DetectionDeactivatedUrlBlock, DetectionDeactivatedUrlBlock.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Declared in the body rather than as a constructor val so the incoming list goes through
   * Internal.immutableCopyOf before being stored. REPEATED means each element is written as its
   * own tag-4 entry.
   */
  @field:WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.REPEATED
  )
  @JvmField
  val affected_files: List<String> = immutableCopyOf("affected_files", affected_files)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.name = name
    builder.scan_name = scan_name
    // The builder gets the stored list itself; changing the list means assigning a new one, and
    // build() sends it through the constructor again.
    builder.affected_files = affected_files
    builder.definition = definition
    builder.time = time
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DetectionDeactivatedUrlBlock) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (name != other.name) return false
    if (scan_name != other.scan_name) return false
    // List equality compares elements pairwise in order, so the same file names in another order
    // make the messages unequal.
    if (affected_files != other.affected_files) return false
    if (definition != other.definition) return false
    if (time != other.time) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (scan_name?.hashCode() ?: 0)
      // An empty list still adds its hash, which is 1 for an empty List, instead of the 0 that
      // null scalars add.
      result = result * 37 + affected_files.hashCode()
      result = result * 37 + (definition?.hashCode() ?: 0)
      result = result * 37 + (time?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=${sanitize(type)}"""
    if (name != null) result += """name=${sanitize(name)}"""
    if (scan_name != null) result += """scan_name=${sanitize(scan_name)}"""
    // An empty list is left out just like a null field; definition is printed with UrlBlock's own
    // toString rather than through sanitize.
    if (affected_files.isNotEmpty()) result += """affected_files=${sanitize(affected_files)}"""
    if (definition != null) result += """definition=$definition"""
    if (time != null) result += """time=${sanitize(time)}"""
    return result.joinToString(prefix = "DetectionDeactivatedUrlBlock{", separator = ", ", postfix = "}")
  }

  fun copy(
    type: String? = this.type,
    name: String? = this.name,
    scan_name: String? = this.scan_name,
    affected_files: List<String> = this.affected_files,
    definition: UrlBlock? = this.definition,
    time: String? = this.time,
    unknownFields: ByteString = this.unknownFields
  ): DetectionDeactivatedUrlBlock = DetectionDeactivatedUrlBlock(type, name, scan_name, affected_files,
      definition, time, unknownFields)

  class Builder : Message.Builder<DetectionDeactivatedUrlBlock, Builder>() {
    @JvmField
    var type: String? = null

    @JvmField
    var name: String? = null

    @JvmField
    var scan_name: String? = null

    // Defaults to an empty list, never null, which matches the non-null constructor parameter.
    @JvmField
    var affected_files: List<String> = emptyList()

    @JvmField
    var definition: UrlBlock? = null

    @JvmField
    var time: String? = null

    override fun build(): DetectionDeactivatedUrlBlock = DetectionDeactivatedUrlBlock(
        type = type,
        name = name,
        scan_name = scan_name,
        affected_files = affected_files,
        definition = definition,
        time = time,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DetectionDeactivatedUrlBlock> = object :
        ProtoAdapter<DetectionDeactivatedUrlBlock>(
      FieldEncoding.LENGTH_DELIMITED, 
      DetectionDeactivatedUrlBlock::class, 
      "type.googleapis.com/com.avast.analytics.payload.scavenger.DetectionDeactivatedUrlBlock", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: DetectionDeactivatedUrlBlock): Int = value.unknownFields.size +
        STRING.encodedSizeWithTag(1, value.type) +
        STRING.encodedSizeWithTag(2, value.name) +
        STRING.encodedSizeWithTag(3, value.scan_name) +
        STRING.asRepeated().encodedSizeWithTag(4, value.affected_files) +
        UrlBlock.ADAPTER.encodedSizeWithTag(5, value.definition) +
        STRING.encodedSizeWithTag(6, value.time)

      override fun encode(writer: ProtoWriter, value: DetectionDeactivatedUrlBlock) {
        STRING.encodeWithTag(writer, 1, value.type)
        STRING.encodeWithTag(writer, 2, value.name)
        STRING.encodeWithTag(writer, 3, value.scan_name)
        STRING.asRepeated().encodeWithTag(writer, 4, value.affected_files)
        // The nested UrlBlock is written as a length-delimited submessage under tag 5 by its own
        // adapter; null writes nothing.
        UrlBlock.ADAPTER.encodeWithTag(writer, 5, value.definition)
        STRING.encodeWithTag(writer, 6, value.time)
        // Unknown bytes are written last, after every known tag.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DetectionDeactivatedUrlBlock {
        var type: String? = null
        var name: String? = null
        var scan_name: String? = null
        // Collects every tag-4 entry in arrival order, so repeated entries add up rather than
        // replace each other.
        val affected_files = mutableListOf<String>()
        var definition: UrlBlock? = null
        var time: String? = null
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> type = STRING.decode(reader)
            2 -> name = STRING.decode(reader)
            3 -> scan_name = STRING.decode(reader)
            4 -> affected_files.add(STRING.decode(reader))
            // A second tag-5 occurrence replaces the first decoded UrlBlock.
            5 -> definition = UrlBlock.ADAPTER.decode(reader)
            // For scalar tags such as 6, a later occurrence likewise overwrites an earlier one.
            6 -> time = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list goes through the constructor, so the returned message keeps it only
        // after immutableCopyOf.
        return DetectionDeactivatedUrlBlock(
          type = type,
          name = name,
          scan_name = scan_name,
          affected_files = affected_files,
          definition = definition,
          time = time,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // The nested definition is redacted with UrlBlock's adapter when present and stays null
      // otherwise; the strings and affected_files are kept, and unknown fields are dropped.
      override fun redact(value: DetectionDeactivatedUrlBlock): DetectionDeactivatedUrlBlock =
          value.copy(
        definition = value.definition?.let(UrlBlock.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
