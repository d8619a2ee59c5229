/*
 * The section of a multi-section purchase screen that an event refers to, by name.
 */
package com.avast.analytics.proto.blob.mobilepurchaseflow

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

class PurchaseScreenSection(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val section_name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PurchaseScreenSection, PurchaseScreenSection.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.section_name = section_name
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PurchaseScreenSection) return false
    if (unknownFields != other.unknownFields) return false
    if (section_name != other.section_name) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (section_name?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (section_name != null) result += """section_name=${sanitize(section_name)}"""
    return result.joinToString(prefix = "PurchaseScreenSection{", separator = ", ", postfix = "}")
  }

  fun copy(
    section_name: String? = this.section_name,
    unknownFields: ByteString = this.unknownFields
  ): PurchaseScreenSection = PurchaseScreenSection(section_name, unknownFields)

  class Builder : Message.Builder<PurchaseScreenSection, Builder>() {
    @JvmField
    var section_name: String? = null

    fun section_name(section_name: String?): Builder {
      this.section_name = section_name
      return this
    }

    override fun build(): PurchaseScreenSection = PurchaseScreenSection(
      section_name = section_name,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PurchaseScreenSection> = object : ProtoAdapter<PurchaseScreenSection>(
      FieldEncoding.LENGTH_DELIMITED,
      PurchaseScreenSection::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseScreenSection",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: PurchaseScreenSection): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.section_name)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PurchaseScreenSection) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.section_name)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PurchaseScreenSection {
        var section_name: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> section_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PurchaseScreenSection(
          section_name = section_name,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: PurchaseScreenSection): PurchaseScreenSection = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
