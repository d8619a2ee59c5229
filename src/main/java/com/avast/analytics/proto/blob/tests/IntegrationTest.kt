/*
 * Defines a proto2 message with three optional fields (a string at tag 1, a 32-bit int at tag 2
 * and raw bytes at tag 3) and the Wire adapter that reads and writes it. Instances are immutable,
 * so changes go through copy, or through newBuilder followed by edits to the mutable Builder and a
 * call to build. The companion ADAPTER is handed to the Message base class, so encoding, sizing
 * and decoding all run through its overrides. Bytes for tags it does not recognize are kept as
 * unknownFields and written back out on encode.
 */
package com.avast.analytics.proto.blob.tests

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class IntegrationTest(
    @JvmField
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    val test_id: String? = null,
    @JvmField
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    val counter: Int? = null,
    @JvmField
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    )
    val binary_data: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<IntegrationTest, IntegrationTest.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the unknown field bytes as well as the three fields, so a message rebuilt from this
     * builder re-encodes any tags it did not recognize.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.test_id = test_id
        builder.counter = counter
        builder.binary_data = binary_data
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntegrationTest) return false
        // Unknown field bytes take part in equality, so two messages with the same fields but
        // different unrecognized tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (test_id != other.test_id) return false
        if (counter != other.counter) return false
        if (binary_data != other.binary_data) return false
        return true
    }

    override fun hashCode(): Int {
        // The base class field caches the hash, and 0 means not yet computed, so a hash that works
        // out to 0 is recomputed on every call.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Each field folds in as result * 37 plus its own hash, and an absent (null) field adds 0.
        result = result * 37 + (test_id?.hashCode() ?: 0)
        result = result * 37 + (counter?.hashCode() ?: 0)
        result = result * 37 + (binary_data?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    override fun toString(): String {
        // Only non-null fields are listed, so a message with just counter 5 prints as
        // IntegrationTest{counter=5}, and strings pass through sanitize.
        val result = mutableListOf<String>()
        if (test_id != null) result += """test_id=${sanitize(test_id)}"""
        if (counter != null) result += """counter=$counter"""
        if (binary_data != null) result += """binary_data=$binary_data"""
        return result.joinToString(prefix = "IntegrationTest{", separator = ", ", postfix = "}")
    }

    fun copy(
        test_id: String? = this.test_id,
        counter: Int? = this.counter,
        binary_data: ByteString? = this.binary_data,
        unknownFields: ByteString = this.unknownFields,
    ): IntegrationTest = IntegrationTest(test_id, counter, binary_data, unknownFields)

    class Builder : Message.Builder<IntegrationTest, Builder>() {
        @JvmField
        var test_id: String? = null

        @JvmField
        var counter: Int? = null

        @JvmField
        var binary_data: ByteString? = null

        override fun build(): IntegrationTest = IntegrationTest(
            test_id = test_id,
            counter = counter,
            binary_data = binary_data,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IntegrationTest> = object : ProtoAdapter<IntegrationTest>(
            FieldEncoding.LENGTH_DELIMITED,
            IntegrationTest::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.tests.IntegrationTest",
            Syntax.PROTO_2,
            null
        ) {
            // Must match the bytes encode writes: each present field's tag and payload size, with
            // null fields adding nothing, plus the raw unknown bytes.
            override fun encodedSize(value: IntegrationTest): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.test_id)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.counter)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.binary_data)
                return size
            }

            override fun encode(writer: ProtoWriter, value: IntegrationTest) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.test_id)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.counter)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.binary_data)
                // Unknown fields go after the known ones, as the same raw bytes that were read.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): IntegrationTest {
                var test_id: String? = null
                var counter: Int? = null
                var binary_data: ByteString? = null
                // The token from beginMessage must be passed to endMessageAndGetUnknownFields to
                // close this message and collect the bytes skipped by readUnknownField.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If a tag appears more than once, the last value read wins, and nextTag
                        // returns -1 at the end of the message.
                        1 -> test_id = ProtoAdapter.STRING.decode(reader)
                        2 -> counter = ProtoAdapter.INT32.decode(reader)
                        3 -> binary_data = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IntegrationTest(
                    test_id = test_id,
                    counter = counter,
                    binary_data = binary_data,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only the unknown fields are dropped, and all three known fields are kept unchanged.
            override fun redact(value: IntegrationTest): IntegrationTest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version of this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
