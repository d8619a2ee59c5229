/*
 * Describes one Git request (operation, repository, host and a length) as an immutable,
 * Wire-generated proto2 message with only optional fields. The companion ADAPTER encodes and
 * decodes it, and `newBuilder` and `Builder.build` move values between the immutable and mutable
 * forms. Tags that the decoder does not know are kept in `unknownFields` and written back out when
 * the message is encoded.
 */
package com.avast.analytics.honeypots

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

/**
 * One GIT request
 */
class GitRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val operation: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val repository: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val host: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val length: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GitRequest, GitRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * Moves all four fields and the preserved unknown bytes into a new builder, so building it
     * straight away reproduces an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.operation = operation
        builder.repository = repository
        builder.host = host
        builder.length = length
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Arguments that are left out keep the current values, and unknown fields are carried over
     * unless a new value is passed in.
     */
    fun copy(
        operation: String? = this.operation,
        repository: String? = this.repository,
        host: String? = this.host,
        length: Int? = this.length,
        unknownFields: ByteString = this.unknownFields,
    ): GitRequest = GitRequest(operation, repository, host, length, unknownFields)

    /**
     * Compares the unknown bytes first and then each known field. Nullable values count as equal
     * only when both are null or both are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GitRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (operation != other.operation) return false
        if (repository != other.repository) return false
        if (host != other.host) return false
        if (length != other.length) return false
        return true
    }

    /**
     * Computes the hash once and caches it in the inherited `hashCode` field, where 0 means "not
     * computed". Each field is folded in with a multiplier of 37, and a null field contributes 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (operation?.hashCode() ?: 0)
            result = result * 37 + (repository?.hashCode() ?: 0)
            result = result * 37 + (host?.hashCode() ?: 0)
            result = result * 37 + (length?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Leaves out null fields, so `GitRequest(host = "h", length = 5)` renders as
     * `GitRequest{host=h, length=5}`.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (operation != null) result += """operation=${sanitize(operation)}"""
        if (repository != null) result += """repository=${sanitize(repository)}"""
        if (host != null) result += """host=${sanitize(host)}"""
        if (length != null) result += """length=$length"""
        return result.joinToString(prefix = "GitRequest{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<GitRequest, Builder>() {
        @JvmField
        var operation: String? = null
        @JvmField
        var repository: String? = null
        @JvmField
        var host: String? = null
        @JvmField
        var length: Int? = null

        override fun build(): GitRequest =
            GitRequest(
                operation = operation,
                repository = repository,
                host = host,
                length = length,
                unknownFields = buildUnknownFields()
            )

    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GitRequest> = object : ProtoAdapter<GitRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GitRequest::class,
            "type.googleapis.com/com.avast.analytics.honeypots.GitRequest",
            syntax = Syntax.PROTO_2,
        ) {
            // Has to match what `encode` writes. For example, host "ab" costs one tag byte, one
            // length byte and two UTF-8 bytes, 4 in total, and a null field costs 0.
            override fun encodedSize(value: GitRequest): Int {
                var size = value.unknownFields.size
                size += STRING.encodedSizeWithTag(1, value.operation)
                size += STRING.encodedSizeWithTag(2, value.repository)
                size += STRING.encodedSizeWithTag(3, value.host)
                size += INT32.encodedSizeWithTag(4, value.length)
                return size
            }

            // Writes the fields in tag order and appends the unrecognised bytes afterwards. Fields
            // that are null produce no output.
            override fun encode(writer: ProtoWriter, value: GitRequest) {
                STRING.encodeWithTag(writer, 1, value.operation)
                STRING.encodeWithTag(writer, 2, value.repository)
                STRING.encodeWithTag(writer, 3, value.host)
                INT32.encodeWithTag(writer, 4, value.length)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): GitRequest {
                var operation: String? = null
                var repository: String? = null
                var host: String? = null
                var length: Int? = null
                // A repeated tag overwrites the earlier value. Any tag other than 1 to 4 is read
                // as an unknown field and becomes part of the returned bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> operation = STRING.decode(reader)
                        2 -> repository = STRING.decode(reader)
                        3 -> host = STRING.decode(reader)
                        4 -> length = INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GitRequest(
                    operation = operation,
                    repository = repository,
                    host = host,
                    length = length,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy with every field set to null and the unknown bytes dropped, so the
            // redacted form is always an empty message.
            override fun redact(value: GitRequest): GitRequest = value.copy(
                operation = null,
                repository = null,
                host = null,
                length = null,
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization identifier for this message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
