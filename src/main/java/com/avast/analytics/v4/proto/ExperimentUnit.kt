/*
 * One unit an experiment exposure is counted for: the kind of id and the id.
 */
package com.avast.analytics.v4.proto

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

class ExperimentUnit(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.ExperimentUnitType#ADAPTER"
  )
  @JvmField
  val type: ExperimentUnitType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ExperimentUnit, ExperimentUnit.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.id = id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExperimentUnit) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (id != other.id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=$type"""
    if (id != null) result += """id=${sanitize(id)}"""
    return result.joinToString(prefix = "ExperimentUnit{", separator = ", ", postfix = "}")
  }

  fun copy(
    type: ExperimentUnitType? = this.type,
    id: String? = this.id,
    unknownFields: ByteString = this.unknownFields
  ): ExperimentUnit = ExperimentUnit(type, id, unknownFields)

  class Builder : Message.Builder<ExperimentUnit, Builder>() {
    @JvmField
    var type: ExperimentUnitType? = null

    @JvmField
    var id: String? = null

    fun type(type: ExperimentUnitType?): Builder {
      this.type = type
      return this
    }

    fun id(id: String?): Builder {
      this.id = id
      return this
    }

    override fun build(): ExperimentUnit = ExperimentUnit(
      type = type,
      id = id,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ExperimentUnit> = object : ProtoAdapter<ExperimentUnit>(
      FieldEncoding.LENGTH_DELIMITED,
      ExperimentUnit::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.ExperimentUnit",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: ExperimentUnit): Int {
        var size = value.unknownFields.size
        size += ExperimentUnitType.ADAPTER.encodedSizeWithTag(1, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ExperimentUnit) {
        ExperimentUnitType.ADAPTER.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ExperimentUnit {
        var type: ExperimentUnitType? = null
        var id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              type = ExperimentUnitType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExperimentUnit(
          type = type,
          id = id,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: ExperimentUnit): ExperimentUnit = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
