/*
 * Pairs an optional Application message with an optional file path string as a proto2 message
 * encoded through the Wire library. The companion ADAPTER hands tag 1 to Application.ADAPTER for
 * sizing, writing, reading and redaction, so the nested message's bytes sit inside this one as a
 * length-delimited field. Builder, copy and newBuilder carry both fields and any unknown bytes
 * between instances.
 */
package com.avast.analytics.proto.blob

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

class SubmitEntry(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.Application#ADAPTER"
  )
  @JvmField
  val application: Application? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val file_path: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SubmitEntry, SubmitEntry.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.application = application
    builder.file_path = file_path
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitEntry) return false
    // Retained unknown bytes take part in equality, so entries that differ only there compare
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (application != other.application) return false
    if (file_path != other.file_path) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field contributes 0 before the next multiply by 37, so the result still depends on
      // which field is absent.
      result = result * 37 + (application?.hashCode() ?: 0)
      result = result * 37 + (file_path?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // application is printed through its own toString, while the path string goes through
    // sanitize; null fields are omitted.
    if (application != null) result += """application=$application"""
    if (file_path != null) result += """file_path=${sanitize(file_path)}"""
    return result.joinToString(prefix = "SubmitEntry{", separator = ", ", postfix = "}")
  }

  fun copy(
    application: Application? = this.application,
    file_path: String? = this.file_path,
    unknownFields: ByteString = this.unknownFields
  ): SubmitEntry = SubmitEntry(application, file_path, unknownFields)

  class Builder : Message.Builder<SubmitEntry, Builder>() {
    @JvmField
    var application: Application? = null

    @JvmField
    var file_path: String? = null

    override fun build(): SubmitEntry = SubmitEntry(
      application = application,
      file_path = file_path,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SubmitEntry> = object : ProtoAdapter<SubmitEntry>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubmitEntry::class, 
      "type.googleapis.com/asw.gamingmode.proto.SubmitEntry", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: SubmitEntry): Int {
        var size = value.unknownFields.size
        // Application.ADAPTER counts the tag, a length prefix and the nested message's own encoded
        // size, and adds nothing for a null application.
        size += Application.ADAPTER.encodedSizeWithTag(1, value.application)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.file_path)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SubmitEntry) {
        Application.ADAPTER.encodeWithTag(writer, 1, value.application)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.file_path)
        // Unknown bytes go last, after both known fields, keeping encode in step with encodedSize,
        // which counted them too.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SubmitEntry {
        var application: Application? = null
        var file_path: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The nested length-delimited body is decoded by Application.ADAPTER; if tag 1 appears
            // more than once, the last decoded Application replaces earlier ones.
            1 -> application = Application.ADAPTER.decode(reader)
            2 -> file_path = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubmitEntry(
          application = application,
          file_path = file_path,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into application through its adapter and drops unknown bytes, while
      // file_path is kept unchanged.
      override fun redact(value: SubmitEntry): SubmitEntry = value.copy(
        application = value.application?.let(Application.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
