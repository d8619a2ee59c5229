/*
 * The segment a user was in when exposed to an experiment: installation age and licensing stage.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class ExperimentSegment(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val installation_age: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val licensing_stage: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ExperimentSegment, ExperimentSegment.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.installation_age = installation_age
    builder.licensing_stage = licensing_stage
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExperimentSegment) return false
    if (unknownFields != other.unknownFields) return false
    if (installation_age != other.installation_age) return false
    if (licensing_stage != other.licensing_stage) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (installation_age?.hashCode() ?: 0)
      result = result * 37 + (licensing_stage?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (installation_age != null) result += """installation_age=$installation_age"""
    if (licensing_stage != null) result += """licensing_stage=$licensing_stage"""
    return result.joinToString(prefix = "ExperimentSegment{", separator = ", ", postfix = "}")
  }

  fun copy(
    installation_age: Int? = this.installation_age,
    licensing_stage: Int? = this.licensing_stage,
    unknownFields: ByteString = this.unknownFields
  ): ExperimentSegment = ExperimentSegment(installation_age, licensing_stage, unknownFields)

  class Builder : Message.Builder<ExperimentSegment, Builder>() {
    @JvmField
    var installation_age: Int? = null

    @JvmField
    var licensing_stage: Int? = null

    fun installation_age(installation_age: Int?): Builder {
      this.installation_age = installation_age
      return this
    }

    fun licensing_stage(licensing_stage: Int?): Builder {
      this.licensing_stage = licensing_stage
      return this
    }

    override fun build(): ExperimentSegment = ExperimentSegment(
      installation_age = installation_age,
      licensing_stage = licensing_stage,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ExperimentSegment> = object : ProtoAdapter<ExperimentSegment>(
      FieldEncoding.LENGTH_DELIMITED,
      ExperimentSegment::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.ExperimentSegment",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: ExperimentSegment): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.installation_age)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.licensing_stage)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ExperimentSegment) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.installation_age)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.licensing_stage)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ExperimentSegment {
        var installation_age: Int? = null
        var licensing_stage: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> installation_age = ProtoAdapter.INT32.decode(reader)
            2 -> licensing_stage = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExperimentSegment(
          installation_age = installation_age,
          licensing_stage = licensing_stage,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: ExperimentSegment): ExperimentSegment = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
