/*
 * Holds four optional text fields as an immutable protocol-buffer message and converts it to and
 * from the proto2 wire format through ADAPTER in the companion object. Decoding walks the tags
 * into local variables and then builds the message. Encoding writes tags 1 to 4 in order, followed
 * by any preserved unknown bytes. Builder is the mutable route: newBuilder copies every field and
 * the unknown bytes into it, and build creates a fresh message from them. equals, hashCode and
 * toString all read the same four fields plus the unknown bytes.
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
import okio.ByteString

class RemoteManagementData(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val remote_task: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val status: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val issues_to_fix: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val failure_description: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RemoteManagementData, RemoteManagementData.Builder>(ADAPTER, unknownFields) {

    /**
     * The unknown bytes are carried over too, so a message rebuilt through the builder keeps the
     * fields this class does not recognize.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.remoteTask = remote_task
        builder.status = status
        builder.issuesToFix = issues_to_fix
        builder.failureDescription = failure_description
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RemoteManagementData) return false
        // Unknown bytes take part in equality, so two messages with the same four strings but
        // different unrecognized fields are not equal.
        return unknownFields == other.unknownFields &&
                remote_task == other.remote_task &&
                status == other.status &&
                issues_to_fix == other.issues_to_fix &&
                failure_description == other.failure_description
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means it has not been
        // computed yet, so a real result of 0 is recomputed on every call. Each step multiplies by
        // 37 and adds one field's hash, with null counting as 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (remote_task?.hashCode() ?: 0)
            result = result * 37 + (status?.hashCode() ?: 0)
            result = result * 37 + (issues_to_fix?.hashCode() ?: 0)
            result = result * 37 + (failure_description?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only fields that are set appear, each passed through sanitize. For example, a message
        // with only status "done" prints RemoteManagementData{status=done}, and one with nothing
        // set prints RemoteManagementData{}.
        val result = mutableListOf<String>()
        if (remote_task != null) result += "remote_task=${sanitize(remote_task)}"
        if (status != null) result += "status=${sanitize(status)}"
        if (issues_to_fix != null) result += "issues_to_fix=${sanitize(issues_to_fix)}"
        if (failure_description != null) result += "failure_description=${sanitize(failure_description)}"
        return result.joinToString(prefix = "RemoteManagementData{", separator = ", ", postfix = "}")
    }

    /**
     * Every parameter defaults to the current value, so copy(status = "x") changes one field and
     * keeps the rest, including the unknown bytes; redact relies on this.
     */
    fun copy(
        remote_task: String? = this.remote_task,
        status: String? = this.status,
        issues_to_fix: String? = this.issues_to_fix,
        failure_description: String? = this.failure_description,
        unknownFields: ByteString = this.unknownFields
    ): RemoteManagementData = RemoteManagementData(remote_task, status, issues_to_fix, failure_description, unknownFields)

    /**
     * Mutable counterpart whose camelCase properties map one to one onto the message's snake_case
     * fields in build.
     */
    class Builder : Message.Builder<RemoteManagementData, Builder>() {
        @JvmField
        var remoteTask: String? = null

        @JvmField
        var status: String? = null

        @JvmField
        var issuesToFix: String? = null

        @JvmField
        var failureDescription: String? = null

        override fun build(): RemoteManagementData {
            return RemoteManagementData(
                remote_task = remoteTask,
                status = status,
                issues_to_fix = issuesToFix,
                failure_description = failureDescription,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<RemoteManagementData> = object : ProtoAdapter<RemoteManagementData>(
            FieldEncoding.LENGTH_DELIMITED,
            RemoteManagementData::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.RemoteManagementData",
            Syntax.PROTO_2,
            null
        ) {
            // Must equal the exact byte count that encode writes: the four tagged strings plus the
            // raw unknown bytes.
            override fun encodedSize(value: RemoteManagementData): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.remote_task)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.status)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.issues_to_fix)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.failure_description)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RemoteManagementData) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.remote_task)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.status)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.issues_to_fix)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.failure_description)
                // Unknown bytes are written last, so a decode-then-encode round trip keeps
                // unrecognized fields but places them after tags 1 to 4.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): RemoteManagementData {
                var remote_task: String? = null
                var status: String? = null
                var issues_to_fix: String? = null
                var failure_description: String? = null
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 when the message ends. A tag seen twice overwrites the
                    // earlier value, so the last occurrence wins. Any tag other than 1 to 4 is
                    // kept through readUnknownField.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> remote_task = ProtoAdapter.STRING.decode(reader)
                        2 -> status = ProtoAdapter.STRING.decode(reader)
                        3 -> issues_to_fix = ProtoAdapter.STRING.decode(reader)
                        4 -> failure_description = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RemoteManagementData(
                    remote_task = remote_task,
                    status = status,
                    issues_to_fix = issues_to_fix,
                    failure_description = failure_description,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            override fun redact(value: RemoteManagementData): RemoteManagementData {
                // Keeps all four strings and drops only the unknown bytes.
                return value.copy(unknownFields = ByteString.EMPTY)
            }
        }
    }
}
