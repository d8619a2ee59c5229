/*
 * Holds two repeated string lists, test at tag 1 and test_comp at tag 3, as an immutable protobuf
 * message, and moves them to and from the wire format through the Wire runtime. Instances come
 * from the constructor, from copy, or from Builder, where the second list is named testComp.
 * newBuilder and build carry the values and the unknown-field bytes across that rename. ADAPTER
 * handles size, encoding, decoding and redaction. Both lists default to empty rather than null.
 */
package com.avast.analytics.v4.proto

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

class Campaign(
  test: List<String> = emptyList(),
  test_comp: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Campaign, Campaign.Builder>(ADAPTER, unknownFields) {
  /**
   * No field uses tag 2, so a tag-2 entry in the input ends up among the unknownFields kept by
   * decode.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val test: List<String> = immutableCopyOf("test", test)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val test_comp: List<String> = immutableCopyOf("test_comp", test_comp)

  /**
   * The message field test_comp maps to the builder field testComp. Renaming either side means
   * updating this method and build together.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.test = test
    builder.testComp = test_comp
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    test: List<String> = this.test,
    test_comp: List<String> = this.test_comp,
    unknownFields: ByteString = this.unknownFields
  ) = Campaign(test, test_comp, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Campaign) return false
    if (unknownFields != other.unknownFields) return false
    if (test != other.test) return false
    if (test_comp != other.test_comp) return false
    return true
  }

  /**
   * The cached value 0 means not yet computed. With unknown-field hash u and list hashes t and c,
   * the result is (u*37+t)*37+c.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + test.hashCode()
    result = result * 37 + test_comp.hashCode()
    hashCode = result
    return result
  }

  /**
   * Empty lists are skipped, so a message with nothing set prints as Campaign{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (test.isNotEmpty()) result += """test=${sanitize(test)}"""
    if (test_comp.isNotEmpty()) result += """test_comp=${sanitize(test_comp)}"""
    return result.joinToString(prefix = "Campaign{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Campaign, Campaign.Builder>() {
    @JvmField
    var test: List<String> = emptyList()

    @JvmField
    var testComp: List<String> = emptyList()

    override fun build(): Campaign = Campaign(
      test,
      testComp,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Campaign> = object : ProtoAdapter<Campaign>(
      FieldEncoding.LENGTH_DELIMITED, 
      Campaign::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Campaign", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each string is sized as its own key, length prefix and bytes, and an empty list adds 0.
      // For example, test = ["ab"] costs 1 key byte, 1 length byte and 2 data bytes, 4 in total.
      override fun encodedSize(value: Campaign): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.test)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.test_comp)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Campaign) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.test)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.test_comp)
        writer.writeBytes(value.unknownFields)
      }

      // Each occurrence of a tag appends one string in input order. Input tag 1 "a", tag 3 "b",
      // tag 1 "c" gives test = [a, c] and test_comp = [b].
      override fun decode(reader: ProtoReader): Campaign {
        val test = mutableListOf<String>()
        val test_comp = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> test.add(ProtoAdapter.STRING.decode(reader))
            3 -> test_comp.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Campaign(
          test = test,
          test_comp = test_comp,
          unknownFields = unknownFields
        )
      }

      // Neither list is treated as sensitive, so redaction keeps both and only drops the unknown
      // fields.
      override fun redact(value: Campaign): Campaign = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
