/*
 * Holds an optional id string and an optional data string and turns them into and out of protobuf
 * bytes with the ADAPTER in the companion object. The second field's wire name is data, while the
 * Kotlin property is data_ and the builder property is data, and newBuilder, Builder.build, decode
 * and copy all translate between these names. Unrecognised tags read during decode are kept as
 * unknown-field bytes and written back after the known fields on encode.
 */
package com.avast.analytics.v4.proto.browser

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

public class StringTuple(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    declaredName = "data"
  )
  public val data_: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<StringTuple, StringTuple.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.data = data_
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StringTuple) return false
    // Unknown-field bytes count towards equality as well as the two strings.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (data_ != other.data_) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    // A stored 0 means the hash is not yet computed. For example, with both strings null, the
    // result is the unknown-field hash times 37 twice, which is times 1369 with Int overflow
    // wrapping.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (data_?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a tuple with neither value prints as StringTuple{}.
    if (id != null) result += """id=${sanitize(id)}"""
    if (data_ != null) result += """data_=${sanitize(data_)}"""
    return result.joinToString(prefix = "StringTuple{", separator = ", ", postfix = "}")
  }

  public fun copy(
    id: String? = this.id,
    data_: String? = this.data_,
    unknownFields: ByteString = this.unknownFields
  ): StringTuple = StringTuple(id, data_, unknownFields)

  public class Builder : Message.Builder<StringTuple, Builder>() {
    public var id: String? = null

    public var data: String? = null

    public override fun build(): StringTuple = StringTuple(
        id = id,
        data_ = data,
        unknownFields = buildUnknownFields()
      )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StringTuple> = object : ProtoAdapter<StringTuple>(
      FieldEncoding.LENGTH_DELIMITED, 
      StringTuple::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.browser.StringTuple", 
      Syntax.PROTO_2, 
      null
    ) {
      // Null strings add no bytes, so an empty tuple with no unknown fields has size 0.
      public override fun encodedSize(value: StringTuple): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.data_)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: StringTuple): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.data_)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): StringTuple {
        var id: String? = null
        var data: String? = null
        // If a known tag repeats, the last value read wins. Any other tag goes to readUnknownField
        // and ends up in the returned bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> data = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StringTuple(
          id = id,
          data_ = data,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and id and data_ stay unchanged.
      public override fun redact(value: StringTuple): StringTuple = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
