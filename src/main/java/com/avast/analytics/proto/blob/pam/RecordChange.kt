/*
 * Holds one record change as an immutable proto2 message: optional common data, a zigzag-encoded
 * count, a change kind, repeated domain/URL entries and a source string, plus any bytes the
 * decoder did not recognise. The companion ADAPTER writes the fields in tag order, reads them back
 * while keeping unknown tags and unknown enum numbers, and redacts nested messages. Builder and
 * copy are the two ways to derive a changed instance, and both end in the constructor, so the list
 * is always re-wrapped.
 */
package com.avast.analytics.proto.blob.pam

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field defaults to null or empty, so an instance built with no arguments encodes to zero
 * bytes; the domainurl parameter is not a property itself but is copied into the annotated
 * property below.
 */
class RecordChange(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.pam.CommonData#ADAPTER"
  )
  @JvmField
  val common: CommonData? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32"
  )
  @JvmField
  val count: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.pam.RecordChangeType#ADAPTER"
  )
  @JvmField
  val type: RecordChangeType? = null,
  domainurl: List<DomainUrl> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val source: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RecordChange, RecordChange.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 4 is REPEATED, so each element goes out as its own tagged entry and decode appends one
   * element per occurrence, keeping wire order.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.pam.DomainUrl#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * immutableCopyOf wraps the caller's list, so later changes to that list, such as a Builder's,
   * do not reach this message.
   */
  @JvmField
  val domainurl: List<DomainUrl> = immutableCopyOf("domainurl", domainurl)

  /**
   * The builder gets every current value plus the unknown bytes, so calling build() on an
   * untouched builder yields an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.common = common
    builder.count = count
    builder.type = type
    builder.domainurl = domainurl
    builder.source = source
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so callers name only what changes.
   */
  fun copy(
    common: CommonData? = this.common,
    count: Int? = this.count,
    type: RecordChangeType? = this.type,
    domainurl: List<DomainUrl> = this.domainurl,
    source: String? = this.source,
    unknownFields: ByteString = this.unknownFields,
  ): RecordChange = RecordChange(common, count, type, domainurl, source, unknownFields)

  /**
   * Unknown bytes count toward equality, so two messages that differ only in unrecognised tags are
   * not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RecordChange) return false
    if (unknownFields != other.unknownFields) return false
    if (common != other.common) return false
    if (count != other.count) return false
    if (type != other.type) return false
    if (domainurl != other.domainurl) return false
    if (source != other.source) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed; each
   * field folds in as result*37 + hash, with null counting as 0, so a result that happens to be 0
   * is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      result = result * 37 + (count?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + domainurl.hashCode()
      result = result * 37 + (source?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields and an empty list are left out, so a message with only count=3 prints as
   * RecordChange{count=3}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (common != null) result += """common=$common"""
    if (count != null) result += """count=$count"""
    if (type != null) result += """type=$type"""
    if (domainurl.isNotEmpty()) result += """domainurl=$domainurl"""
    // Only the string field goes through sanitize before being embedded in the text.
    if (source != null) result += """source=${sanitize(source)}"""
    return result.joinToString(prefix = "RecordChange{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<RecordChange, Builder>() {
    @JvmField
    var common: CommonData? = null

    @JvmField
    var count: Int? = null

    @JvmField
    var type: RecordChangeType? = null

    @JvmField
    var domainurl: List<DomainUrl> = emptyList()

    @JvmField
    var source: String? = null

    /**
     * buildUnknownFields gathers the bytes added through addUnknownFields, including those carried
     * over by newBuilder.
     */
    override fun build(): RecordChange = RecordChange(
      common = common,
      count = count,
      type = type,
      domainurl = domainurl,
      source = source,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * LENGTH_DELIMITED is the encoding this message uses when another message embeds it.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<RecordChange> = object : ProtoAdapter<RecordChange>(
      FieldEncoding.LENGTH_DELIMITED, 
      RecordChange::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.pam.RecordChange", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must add up to exactly what encode writes; null fields and an empty list add 0.
      override fun encodedSize(`value`: RecordChange): Int {
        var size = value.unknownFields.size
        size += CommonData.ADAPTER.encodedSizeWithTag(1, value.common)
        // SINT32 zigzag-maps the value, so -1 becomes varint 1 and 1 becomes varint 2; count -1
        // then takes 2 bytes including the tag byte.
        size += ProtoAdapter.SINT32.encodedSizeWithTag(2, value.count)
        size += RecordChangeType.ADAPTER.encodedSizeWithTag(3, value.type)
        size += DomainUrl.ADAPTER.asRepeated().encodedSizeWithTag(4, value.domainurl)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.source)
        return size
      }

      // Known fields are written in tag order and the unrecognised bytes are appended last, so a
      // decode-then-encode round trip keeps them.
      override fun encode(writer: ProtoWriter, `value`: RecordChange) {
        CommonData.ADAPTER.encodeWithTag(writer, 1, value.common)
        ProtoAdapter.SINT32.encodeWithTag(writer, 2, value.count)
        RecordChangeType.ADAPTER.encodeWithTag(writer, 3, value.type)
        DomainUrl.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.domainurl)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.source)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): RecordChange {
        var common: CommonData? = null
        var count: Int? = null
        var type: RecordChangeType? = null
        val domainurl = mutableListOf<DomainUrl>()
        var source: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears twice, the later value replaces the earlier one and is not merged
            // with it.
            1 -> common = CommonData.ADAPTER.decode(reader)
            2 -> count = ProtoAdapter.SINT32.decode(reader)
            // For a number with no RecordChangeType constant, such as 7, the exception is caught
            // and the raw number is stored as an unknown varint under tag 3, so type stays null
            // but re-encoding still emits it.
            3 -> try {
              type = RecordChangeType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> domainurl.add(DomainUrl.ADAPTER.decode(reader))
            5 -> source = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RecordChange(
          common = common,
          count = count,
          type = type,
          domainurl = domainurl,
          source = source,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested message and each list element and drops unknown bytes;
      // count, type and source are kept as they are.
      override fun redact(`value`: RecordChange): RecordChange = value.copy(
        common = value.common?.let(CommonData.ADAPTER::redact),
        domainurl = value.domainurl.redactElements(DomainUrl.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
