/*
 * An NPS survey answer: the score given.
 */
package com.avast.analytics.proto.blob.ipmcontenttracking

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class Survey(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val score: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Survey, Survey.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.score = score
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Survey) return false
    if (unknownFields != other.unknownFields) return false
    if (score != other.score) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (score?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (score != null) result += """score=$score"""
    return result.joinToString(prefix = "Survey{", separator = ", ", postfix = "}")
  }

  fun copy(
    score: Int? = this.score,
    unknownFields: ByteString = this.unknownFields
  ): Survey = Survey(score, unknownFields)

  class Builder : Message.Builder<Survey, Builder>() {
    @JvmField
    var score: Int? = null

    fun score(score: Int?): Builder {
      this.score = score
      return this
    }

    override fun build(): Survey = Survey(
      score = score,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Survey> = object : ProtoAdapter<Survey>(
      FieldEncoding.LENGTH_DELIMITED,
      Survey::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.ipmcontenttracking.Survey",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Survey): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.score)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Survey) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.score)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Survey {
        var score: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> score = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Survey(
          score = score,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Survey): Survey = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
