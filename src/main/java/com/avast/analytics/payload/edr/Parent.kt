/*
 * Holds a protobuf (proto2) record of fourteen optional process attributes, numbered by wire tags
 * 1 to 14, plus a nested Thread message, and converts it to and from bytes with the Wire runtime.
 * An instance is immutable: changes go through copy() or through newBuilder(), whose Builder holds
 * the same nullable fields and turns back into a message with build(). The ADAPTER in the
 * companion does all byte work: encodedSize and encode walk the fields in tag order, and decode
 * fills local variables tag by tag before building one instance. Bytes with unrecognised tags are
 * kept in unknownFields, so they survive a decode and encode round trip.
 */
package com.avast.analytics.payload.edr

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every field is nullable and defaults to null, so null means the tag was absent on the wire and
 * not zero or empty; each WireField tag must match the numbers used in the adapter's when branches
 * and encode calls.
 */
class Parent(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val pid: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val ppid: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val pgid: Long? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val command_line: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val args: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val args_count: Long? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val executable: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val title: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.avast.analytics.payload.edr.Thread#ADAPTER"
    )
    @JvmField
    val thread: Thread? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val start_time: Long? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val uptime: Long? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val working_directory: String? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val exit_code: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Parent, Parent.Builder>(ADAPTER, unknownFields) {
    // Copies every field and the unknown bytes, so newBuilder().build() gives back a message equal
    // to this one.
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.pid = pid
        builder.name = name
        builder.ppid = ppid
        builder.pgid = pgid
        builder.command_line = command_line
        builder.args = args
        builder.args_count = args_count
        builder.executable = executable
        builder.title = title
        builder.thread = thread
        builder.start_time = start_time
        builder.uptime = uptime
        builder.working_directory = working_directory
        builder.exit_code = exit_code
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Unknown bytes are compared before any field, so two messages with identical known fields but
    // different unrecognised tags are not equal.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Parent) return false
        if (unknownFields != other.unknownFields) return false
        if (pid != other.pid) return false
        if (name != other.name) return false
        if (ppid != other.ppid) return false
        if (pgid != other.pgid) return false
        if (command_line != other.command_line) return false
        if (args != other.args) return false
        if (args_count != other.args_count) return false
        if (executable != other.executable) return false
        if (title != other.title) return false
        if (thread != other.thread) return false
        if (start_time != other.start_time) return false
        if (uptime != other.uptime) return false
        if (working_directory != other.working_directory) return false
        if (exit_code != other.exit_code) return false
        return true
    }

    // The result is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose hash really comes out as 0 is recomputed on every call, which gives the same
    // value because all fields are immutable.
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with 0 for a null field,
            // so the fields are combined in tag order.
            result = result * 37 + (pid?.hashCode() ?: 0)
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (ppid?.hashCode() ?: 0)
            result = result * 37 + (pgid?.hashCode() ?: 0)
            result = result * 37 + (command_line?.hashCode() ?: 0)
            result = result * 37 + (args?.hashCode() ?: 0)
            result = result * 37 + (args_count?.hashCode() ?: 0)
            result = result * 37 + (executable?.hashCode() ?: 0)
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (thread?.hashCode() ?: 0)
            result = result * 37 + (start_time?.hashCode() ?: 0)
            result = result * 37 + (uptime?.hashCode() ?: 0)
            result = result * 37 + (working_directory?.hashCode() ?: 0)
            result = result * 37 + (exit_code?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Only non-null fields are listed, and an all-null message prints as Parent{}. String fields
    // go through sanitize, while numbers and the nested thread are printed directly.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (pid != null) result += """pid=$pid"""
        if (name != null) result += """name=${sanitize(name)}"""
        if (ppid != null) result += """ppid=$ppid"""
        if (pgid != null) result += """pgid=$pgid"""
        if (command_line != null) result += """command_line=${sanitize(command_line)}"""
        if (args != null) result += """args=${sanitize(args)}"""
        if (args_count != null) result += """args_count=$args_count"""
        if (executable != null) result += """executable=${sanitize(executable)}"""
        if (title != null) result += """title=${sanitize(title)}"""
        if (thread != null) result += """thread=$thread"""
        if (start_time != null) result += """start_time=$start_time"""
        if (uptime != null) result += """uptime=$uptime"""
        if (working_directory != null) result += """working_directory=${sanitize(working_directory)}"""
        if (exit_code != null) result += """exit_code=$exit_code"""
        // For example, pid 5 and name "sh" give Parent{pid=5, name=sh}.
        return result.joinToString(prefix = "Parent{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so copy(pid = 7) changes only pid and keeps
    // the unknown bytes; redact relies on this to replace just two values.
    public fun copy(
        pid: Long? = this.pid,
        name: String? = this.name,
        ppid: Long? = this.ppid,
        pgid: Long? = this.pgid,
        command_line: String? = this.command_line,
        args: String? = this.args,
        args_count: Long? = this.args_count,
        executable: String? = this.executable,
        title: String? = this.title,
        thread: Thread? = this.thread,
        start_time: Long? = this.start_time,
        uptime: Long? = this.uptime,
        working_directory: String? = this.working_directory,
        exit_code: Long? = this.exit_code,
        unknownFields: ByteString = this.unknownFields
    ): Parent = Parent(pid, name, ppid, pgid, command_line, args, args_count, executable, title, thread, start_time,
            uptime, working_directory, exit_code, unknownFields)

    // Mutable counterpart of the message with the same nullable fields, all starting as null;
    // unrecognised bytes are collected through the inherited addUnknownFields.
    public class Builder : Message.Builder<Parent, Builder>() {
        @JvmField
        public var pid: Long? = null

        @JvmField
        public var name: String? = null

        @JvmField
        public var ppid: Long? = null

        @JvmField
        public var pgid: Long? = null

        @JvmField
        public var command_line: String? = null

        @JvmField
        public var args: String? = null

        @JvmField
        public var args_count: Long? = null

        @JvmField
        public var executable: String? = null

        @JvmField
        public var title: String? = null

        @JvmField
        public var thread: Thread? = null

        @JvmField
        public var start_time: Long? = null

        @JvmField
        public var uptime: Long? = null

        @JvmField
        public var working_directory: String? = null

        @JvmField
        public var exit_code: Long? = null

        // Creates a new immutable message from the current field values and whatever unknown bytes
        // were added, and performs no checks because no field is required.
        public override fun build(): Parent = Parent(
            pid,
            name,
            ppid,
            pgid,
            command_line,
            args,
            args_count,
            executable,
            title,
            thread,
            start_time,
            uptime,
            working_directory,
            exit_code,
            buildUnknownFields()
        )
    }

    // Holds the single adapter that Message uses for this type, which is passed to the superclass
    // constructor.
    public companion object {
        /**
         * The message is length-delimited when embedded in another message; the type URL and
         * PROTO_2 syntax describe it to Wire's reflection and Any support.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<Parent> = object : ProtoAdapter<Parent>(
            FieldEncoding.LENGTH_DELIMITED,
            Parent::class,
            "type.googleapis.com/com.avast.analytics.payload.edr.Parent",
            Syntax.PROTO_2,
            null
        ) {
            // The sum must match what encode writes byte for byte. A null field adds nothing, and
            // a set INT64 costs one key byte plus its varint: pid = 5 adds 2 bytes, while pid = -1
            // adds 11, because a negative int64 always takes ten varint bytes.
            public override fun encodedSize(`value`: Parent): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.pid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.ppid)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.pgid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.command_line)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.args)
                size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.args_count)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.executable)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.title)
                // The nested message adds its key, a length prefix and its own encoded size, which
                // Thread.ADAPTER computes.
                size += Thread.ADAPTER.encodedSizeWithTag(10, value.thread)
                size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.start_time)
                size += ProtoAdapter.INT64.encodedSizeWithTag(12, value.uptime)
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.working_directory)
                size += ProtoAdapter.INT64.encodedSizeWithTag(14, value.exit_code)
                return size
            }

            // Fields are written in ascending tag order and skipped when null, so only present
            // values reach the output.
            public override fun encode(writer: ProtoWriter, `value`: Parent) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.pid)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.ppid)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.pgid)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.command_line)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.args)
                ProtoAdapter.INT64.encodeWithTag(writer, 7, value.args_count)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.executable)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.title)
                Thread.ADAPTER.encodeWithTag(writer, 10, value.thread)
                ProtoAdapter.INT64.encodeWithTag(writer, 11, value.start_time)
                ProtoAdapter.INT64.encodeWithTag(writer, 12, value.uptime)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.working_directory)
                ProtoAdapter.INT64.encodeWithTag(writer, 14, value.exit_code)
                // Unrecognised bytes are written after the known fields, so data carried from a
                // decode is passed on unchanged.
                writer.writeBytes(value.unknownFields)
            }

            // Starts with every field null and sets a field only when its tag appears, so any tag
            // missing from the input stays null in the result.
            public override fun decode(reader: ProtoReader): Parent {
                var pid: Long? = null
                var name: String? = null
                var ppid: Long? = null
                var pgid: Long? = null
                var command_line: String? = null
                var args: String? = null
                var args_count: Long? = null
                var executable: String? = null
                var title: String? = null
                var thread: Thread? = null
                var start_time: Long? = null
                var uptime: Long? = null
                var working_directory: String? = null
                var exit_code: Long? = null
                // forEachTag reads tags until the message ends and returns the bytes saved by
                // readUnknownField. If a tag appears twice, the later value overwrites the earlier
                // one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> pid = ProtoAdapter.INT64.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        3 -> ppid = ProtoAdapter.INT64.decode(reader)
                        4 -> pgid = ProtoAdapter.INT64.decode(reader)
                        5 -> command_line = ProtoAdapter.STRING.decode(reader)
                        6 -> args = ProtoAdapter.STRING.decode(reader)
                        7 -> args_count = ProtoAdapter.INT64.decode(reader)
                        8 -> executable = ProtoAdapter.STRING.decode(reader)
                        9 -> title = ProtoAdapter.STRING.decode(reader)
                        // The nested message is decoded by Thread.ADAPTER and replaces any thread
                        // read earlier.
                        10 -> thread = Thread.ADAPTER.decode(reader)
                        11 -> start_time = ProtoAdapter.INT64.decode(reader)
                        12 -> uptime = ProtoAdapter.INT64.decode(reader)
                        13 -> working_directory = ProtoAdapter.STRING.decode(reader)
                        14 -> exit_code = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments keep each decoded value bound to the right constructor parameter
                // even though several fields share the type Long? or String?.
                return Parent(
                    pid = pid,
                    name = name,
                    ppid = ppid,
                    pgid = pgid,
                    command_line = command_line,
                    args = args,
                    args_count = args_count,
                    executable = executable,
                    title = title,
                    thread = thread,
                    start_time = start_time,
                    uptime = uptime,
                    working_directory = working_directory,
                    exit_code = exit_code,
                    unknownFields = unknownFields
                )
            }

            // Keeps every Parent field unchanged, redacts only the nested thread through its own
            // adapter (null stays null), and drops all unknown bytes.
            public override fun redact(`value`: Parent): Parent = value.copy(
                thread = value.thread?.let(Thread.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the serialized-form version of the class for Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
