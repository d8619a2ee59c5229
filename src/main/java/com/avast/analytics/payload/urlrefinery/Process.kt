/*
 * Holds a proto2 message of five optional strings about a process and its parent, built on the
 * Wire runtime. A value arrives through the constructor, through Builder.build or through
 * ADAPTER.decode, and leaves through ADAPTER.encode, newBuilder or copy. Tags 1 to 5 are repeated
 * in decode, encode and encodedSize, so those three must always change together. Bytes under tags
 * this class does not know are kept in unknownFields and written back on encode, so they survive a
 * decode-encode pass.
 */
package com.avast.analytics.payload.urlrefinery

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
 * Immutable message in which every field may be null, meaning the tag was absent on the wire; an
 * empty string that was present stays distinct from null.
 */
class Process(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val name: String? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val sha: String? = null,
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val type: String? = null,
        @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val parent_name: String? = null,
        @field:WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val parent_sha: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<Process, Process.Builder>(ADAPTER, unknownFields) {
    /**
     * Builder spells the parent fields in camelCase, so parent_name goes to parentName and
     * parent_sha to parentSha. A new field must be copied here and in Builder.build, or a builder
     * round trip drops it.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.name = name
        builder.sha = sha
        builder.type = type
        builder.parentName = parent_name
        builder.parentSha = parent_sha
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each argument defaults to the current value, so copy(sha = null) returns the same message
     * except that tag 2 is left out on encode.
     */
    fun copy(name: String? = this.name, sha: String? = this.sha, type: String? = this.type,
             parent_name: String? = this.parent_name, parent_sha: String? = this.parent_sha,
             unknownFields: ByteString = this.unknownFields): Process = Process(name, sha, type, parent_name, parent_sha, unknownFields)

    /**
     * unknownFields is compared too, so two messages with equal known fields are unequal when only
     * one carries unrecognized tags.
     */
    override fun equals(`other`: Any?): Boolean {
        if (other === this) return true
        if (other !is Process) return false
        return unknownFields == other.unknownFields
                && name == other.name
                && sha == other.sha
                && type == other.type
                && parent_name == other.parent_name
                && parent_sha == other.parent_sha
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The cache in the inherited hashCode field uses 0 for "not computed", so a hash that
        // really is 0 is recomputed on each call; this stays correct because the fields never
        // change.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (sha?.hashCode() ?: 0)
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (parent_name?.hashCode() ?: 0)
            result = result * 37 + (parent_sha?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Fields that are null are skipped and the rest go through Internal.sanitize, so a message
     * with every field null prints as Process{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (name != null) result += """name=${sanitize(name)}"""
        if (sha != null) result += """sha=${sanitize(sha)}"""
        if (type != null) result += """type=${sanitize(type)}"""
        if (parent_name != null) result += """parent_name=${sanitize(parent_name)}"""
        if (parent_sha != null) result += """parent_sha=${sanitize(parent_sha)}"""
        return result.joinToString(prefix = "Process{", separator = ", ", postfix = "}")
    }

    /**
     * Every field is optional, so build() checks nothing and never fails for a missing value.
     */
    class Builder : Message.Builder<Process, Builder>() {
        @JvmField
        var name: String? = null

        @JvmField
        var sha: String? = null

        @JvmField
        var type: String? = null

        @JvmField
        var parentName: String? = null

        @JvmField
        var parentSha: String? = null

        override fun build(): Process {
            return Process(
                    name = name,
                    sha = sha,
                    type = type,
                    parent_name = parentName,
                    parent_sha = parentSha,
                    unknownFields = buildUnknownFields()
            )
        }
    }

    /**
     * ADAPTER is handed to the Message superclass by the constructor, so every Process serializes,
     * sizes and redacts through this one object.
     */
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Process> = object : ProtoAdapter<Process>(
                FieldEncoding.LENGTH_DELIMITED,
                Process::class,
                "type.googleapis.com/com.avast.analytics.payload.urlrefinery.Process",
                Syntax.PROTO_2,
                null
        ) {
            // This must match encode byte for byte, because Wire uses it for the length prefix
            // when this message is nested. A null field adds 0, so a message with all fields null
            // and no unknown bytes has size 0.
            override fun encodedSize(value: Process): Int = value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.sha) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.type) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.parent_name) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.parent_sha)

            override fun encode(writer: ProtoWriter, value: Process) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sha)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.parent_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.parent_sha)
                // Unknown bytes go after the known tags, so after a round trip they may sit in a
                // different place than where they arrived.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Process {
                var name: String? = null
                var sha: String? = null
                var type: String? = null
                var parent_name: String? = null
                var parent_sha: String? = null
                // forEachTag passes each tag in arrival order and returns the unknown bytes it
                // gathered. A repeated tag overwrites the earlier value, and a tag that never
                // appears leaves its local null.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> sha = ProtoAdapter.STRING.decode(reader)
                        3 -> type = ProtoAdapter.STRING.decode(reader)
                        4 -> parent_name = ProtoAdapter.STRING.decode(reader)
                        5 -> parent_sha = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Process(
                        name = name,
                        sha = sha,
                        type = type,
                        parent_name = parent_name,
                        parent_sha = parent_sha,
                        unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared; no field is marked as redacted, so all five strings
            // stay visible.
            override fun redact(value: Process): Process = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
