/*
 * Holds two repeated string fields, test at tag 3 and ipm_test at tag 4, as an immutable protobuf
 * message. Its companion ADAPTER sizes, writes, reads and redacts it. Construction copies both
 * lists into read-only lists. newBuilder and copy derive changed instances, and Builder.build
 * turns builder state back into a message. Tags the reader does not know are kept as unknownFields
 * and written back after the known fields, so a decode followed by an encode keeps them.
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

public class ABTest(
  test: List<String> = emptyList(),
  ipm_test: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ABTest, ABTest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val test: List<String> = immutableCopyOf("test", test)

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val ipm_test: List<String> = immutableCopyOf("ipm_test", ipm_test)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder starts from the message's read-only lists, so edits are made by assigning new
    // lists rather than mutating these.
    builder.test = test
    builder.ipmTest = ipm_test
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    test: List<String> = this.test,
    ipm_test: List<String> = this.ipm_test,
    unknownFields: ByteString = this.unknownFields,
  ): ABTest = ABTest(test, ipm_test, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ABTest) return false
    if (unknownFields != other.unknownFields) return false
    if (test != other.test) return false
    if (ipm_test != other.ipm_test) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value stays 0 until the first call. A result that happens to be 0 is just
    // recomputed on each call, which still gives the right answer.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + test.hashCode()
      result = result * 37 + ipm_test.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists are left out of the text, so a message with no entries prints as ABTest{}.
    if (test.isNotEmpty()) result += """test=${sanitize(test)}"""
    if (ipm_test.isNotEmpty()) result += """ipm_test=${sanitize(ipm_test)}"""
    return result.joinToString(prefix = "ABTest{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<ABTest, Builder>() {
    @JvmField
    public var test: List<String> = emptyList()

    @JvmField
    public var ipmTest: List<String> = emptyList()

    public override fun build(): ABTest = ABTest(
      test = test,
      ipm_test = ipmTest,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ABTest> = object : ProtoAdapter<ABTest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ABTest::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.ABTest", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: ABTest): Int {
        var size = value.unknownFields.size
        // Each list element is sized as its own tag-3 entry, so the total grows with the number of
        // strings and an empty list adds nothing.
        size += STRING.asRepeated().encodedSizeWithTag(3, value.test)
        size += STRING.asRepeated().encodedSizeWithTag(4, value.ipm_test)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ABTest) {
        STRING.asRepeated().encodeWithTag(writer, 3, value.test)
        STRING.asRepeated().encodeWithTag(writer, 4, value.ipm_test)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ABTest {
        val test = mutableListOf<String>()
        val ipm_test = mutableListOf<String>()
        // Every occurrence of a tag appends one string in wire order. For example, tag 3 "x", tag
        // 4 "y", tag 3 "z" yields test [x, z] and ipm_test [y]. Any other tag goes into the
        // returned unknown-field bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            3 -> test.add(STRING.decode(reader))
            4 -> ipm_test.add(STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ABTest(
          test = test,
          ipm_test = ipm_test,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; both string lists are kept unchanged.
      public override fun redact(value: ABTest): ABTest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
