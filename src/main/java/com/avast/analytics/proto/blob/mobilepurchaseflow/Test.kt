/*
 * An IPM A/B test as a name and the variant shown.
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

class Test(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val test_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val test_variant: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Test, Test.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.test_name = test_name
    builder.test_variant = test_variant
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Test) return false
    if (unknownFields != other.unknownFields) return false
    if (test_name != other.test_name) return false
    if (test_variant != other.test_variant) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (test_name?.hashCode() ?: 0)
      result = result * 37 + (test_variant?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (test_name != null) result += """test_name=${sanitize(test_name)}"""
    if (test_variant != null) result += """test_variant=${sanitize(test_variant)}"""
    return result.joinToString(prefix = "Test{", separator = ", ", postfix = "}")
  }

  fun copy(
    test_name: String? = this.test_name,
    test_variant: String? = this.test_variant,
    unknownFields: ByteString = this.unknownFields
  ): Test = Test(test_name, test_variant, unknownFields)

  class Builder : Message.Builder<Test, Builder>() {
    @JvmField
    var test_name: String? = null

    @JvmField
    var test_variant: String? = null

    fun test_name(test_name: String?): Builder {
      this.test_name = test_name
      return this
    }

    fun test_variant(test_variant: String?): Builder {
      this.test_variant = test_variant
      return this
    }

    override fun build(): Test = Test(
      test_name = test_name,
      test_variant = test_variant,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Test> = object : ProtoAdapter<Test>(
      FieldEncoding.LENGTH_DELIMITED,
      Test::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.mobilepurchaseflow.Test",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Test): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.test_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.test_variant)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Test) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.test_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.test_variant)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Test {
        var test_name: String? = null
        var test_variant: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> test_name = ProtoAdapter.STRING.decode(reader)
            2 -> test_variant = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Test(
          test_name = test_name,
          test_variant = test_variant,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Test): Test = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
