/*
 * Collects ApkTouchResponse messages into one ordered list for a batch reply and supplies the
 * proto2 ProtoAdapter for it. Decoding appends one response for each tag-1 occurrence and keeps
 * every other tag as unknown bytes. Encoding writes the list under tag 1 and then those bytes, so
 * a round trip keeps both the order and the unknown data. The list is made immutable in the
 * constructor, and Builder and copy both go through that constructor.
 */
package com.avast.filerep.apk.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

class ApkTouchResponseMulti(
  responses: List<ApkTouchResponse> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ApkTouchResponseMulti, ApkTouchResponseMulti.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.filerep.apk.proto.ApkTouchResponse#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Because of the copy made here, a list passed in, including one from a Builder, can be changed
   * afterward without affecting this message.
   */
  @JvmField
  val responses: List<ApkTouchResponse> = immutableCopyOf("responses", responses)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.responses = responses
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    responses: List<ApkTouchResponse> = this.responses,
    unknownFields: ByteString = this.unknownFields
  ): ApkTouchResponseMulti = ApkTouchResponseMulti(responses, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApkTouchResponseMulti) return false
    if (unknownFields != other.unknownFields) return false
    if (responses != other.responses) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Only the list and the unknown bytes feed the cached hash, matching the two fields that
      // equals compares.
      result = result * 37 + responses.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a message with no responses prints as ApkTouchResponseMulti{}.
    if (responses.isNotEmpty()) result += """responses=$responses"""
    return result.joinToString(prefix = "ApkTouchResponseMulti{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<ApkTouchResponseMulti, Builder>() {
    @JvmField
    var responses: List<ApkTouchResponse> = emptyList()

    override fun build(): ApkTouchResponseMulti = ApkTouchResponseMulti(
      responses = responses,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ApkTouchResponseMulti> = object : ProtoAdapter<ApkTouchResponseMulti>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApkTouchResponseMulti::class, 
      "type.googleapis.com/com.avast.filerep.apk.proto.ApkTouchResponseMulti", 
      Syntax.PROTO_2, 
      null
    ) {
      // Repeated message fields are not packed: each response is written with its own tag and
      // length prefix. So n responses cost n keys and n length varints plus their bodies, and an
      // empty list adds 0.
      override fun encodedSize(`value`: ApkTouchResponseMulti): Int = 
        ApkTouchResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.responses) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: ApkTouchResponseMulti) {
        ApkTouchResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.responses)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ApkTouchResponseMulti {
        val responses = mutableListOf<ApkTouchResponse>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Responses are appended in wire order, and several tag-1 runs, even with other tags
            // between them, all end up in the one list.
            1 -> responses.add(ApkTouchResponse.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ApkTouchResponseMulti(
          responses = responses,
          unknownFields = unknownFields
        )
      }

      // Each response is redacted by ApkTouchResponse's adapter, which clears only its unknown
      // bytes, and this message's own unknown bytes are dropped.
      override fun redact(`value`: ApkTouchResponseMulti): ApkTouchResponseMulti = value.copy(
        responses = value.responses.redactElements(ApkTouchResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
