/*
 * Holds one process record as an immutable proto2 message: numeric ids, names, command line and
 * arguments, timings and exit code, plus nested Parent, Thread and Hash messages. ADAPTER is the
 * single path to and from bytes. Its decode collects tags into locals and then builds a Process.
 * Its encode writes known fields in tag order and then the preserved unknown bytes. The Builder,
 * newBuilder and copy give mutable and copy-with-change routes around the immutable fields, and
 * hashCode caches its result in the base class field.
 */
package com.avast.analytics.payload.edr

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable and defaults to null, which stands for a field absent on the wire.
 * unknownFields keeps the raw bytes of tags this class does not recognise, so decoding and then
 * re-encoding does not lose them. Passing ADAPTER to Message ties this type to its serializer.
 */
class Process(
    pid: Long? = null,
    parent: Parent? = null,
    name: String? = null,
    ppid: Long? = null,
    pgid: Long? = null,
    command_line: String? = null,
    args: String? = null,
    args_count: Long? = null,
    executable: String? = null,
    title: String? = null,
    thread: Thread? = null,
    start_time: Long? = null,
    uptime: Long? = null,
    working_directory: String? = null,
    exit_code: Long? = null,
    hash: Hash? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Process, Process.Builder>(ADAPTER, unknownFields) {
    /**
     * Each tag number here must match the same number in encodedSize, encode and decode. INT64 is
     * a varint, so a negative pid takes ten bytes on the wire while small positive ones take one
     * or two.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    val pid: Long? = pid

    /**
     * Nested messages are encoded as length-delimited submessages through their own ADAPTER, and
     * redact recurses into them.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.edr.Parent#ADAPTER"
    )
    val parent: Parent? = parent

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val name: String? = name

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    val ppid: Long? = ppid

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    val pgid: Long? = pgid

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * The message uses snake_case names while the Builder uses camelCase, for example commandLine.
     * newBuilder and build are the only places that map one to the other, so a renamed or added
     * field must be kept consistent in both.
     */
    val command_line: String? = command_line

    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val args: String? = args

    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    val args_count: Long? = args_count

    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val executable: String? = executable

    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val title: String? = title

    @field:WireField(
        tag = 11,
        adapter = "com.avast.analytics.payload.edr.Thread#ADAPTER"
    )
    val thread: Thread? = thread

    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    val start_time: Long? = start_time

    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    val uptime: Long? = uptime

    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val working_directory: String? = working_directory

    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    val exit_code: Long? = exit_code

    @field:WireField(
        tag = 16,
        adapter = "com.avast.analytics.payload.edr.Hash#ADAPTER"
    )
    val hash: Hash? = hash

    /**
     * Copies every field and the unknown bytes into a fresh Builder. A new field has to be added
     * here and also to Builder, build, copy, equals, hashCode, toString and all three adapter
     * methods, or it is silently dropped on some path.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.pid = pid
        builder.parent = parent
        builder.name = name
        builder.ppid = ppid
        builder.pgid = pgid
        builder.commandLine = command_line
        builder.args = args
        builder.argsCount = args_count
        builder.executable = executable
        builder.title = title
        builder.thread = thread
        builder.startTime = start_time
        builder.uptime = uptime
        builder.workingDirectory = working_directory
        builder.exitCode = exit_code
        builder.hash = hash
        // Without this, a message built from newBuilder().build() would lose the unknown tags read
        // during decode.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so copy(exit_code = 0) changes only the exit
     * code and keeps everything else, including unknownFields. Passing null explicitly clears a
     * field.
     */
    fun copy(
        pid: Long? = this.pid,
        parent: Parent? = this.parent,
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
        hash: Hash? = this.hash,
        unknownFields: ByteString = this.unknownFields
    ): Process = Process(pid, parent, name, ppid, pgid, command_line, args, args_count, executable, title, thread, start_time, uptime, working_directory, exit_code, hash, unknownFields)

    /**
     * unknownFields is compared first, so two messages with identical known fields but different
     * unknown bytes are not equal. Nested messages are compared with their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Process) return false
        if (unknownFields != other.unknownFields) return false
        if (pid != other.pid) return false
        if (parent != other.parent) return false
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
        if (hash != other.hash) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode acts as a cache where 0 means not yet computed. The class is immutable,
        // so the value can be reused. If the real hash happens to be 0, it is just recomputed on
        // every call, with the same result.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Folds each field with multiplier 37, and a null field contributes 0. For example,
            // with only pid = 5 set and empty unknown bytes hashing to e, the step gives e*37+5,
            // because Long.hashCode(5) is 5. Each of the fifteen later null fields then multiplies
            // the result by 37 again.
            result = result * 37 + (pid?.hashCode() ?: 0)
            result = result * 37 + (parent?.hashCode() ?: 0)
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
            result = result * 37 + (hash?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields, in tag order. String fields pass through sanitize, while numbers
     * and nested messages print through their own toString. For example, pid = 1 and name = "sh"
     * give Process{pid=1, name=sh}, and an empty message gives Process{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (pid != null) result += """pid=$pid"""
        if (parent != null) result += """parent=$parent"""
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
        if (hash != null) result += """hash=$hash"""
        return result.joinToString(prefix = "Process{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Process, Builder>() {
        @JvmField
        var pid: Long? = null

        @JvmField
        var parent: Parent? = null

        @JvmField
        var name: String? = null

        @JvmField
        var ppid: Long? = null

        @JvmField
        var pgid: Long? = null

        @JvmField
        var commandLine: String? = null

        @JvmField
        var args: String? = null

        @JvmField
        var argsCount: Long? = null

        @JvmField
        var executable: String? = null

        @JvmField
        var title: String? = null

        @JvmField
        var thread: Thread? = null

        @JvmField
        var startTime: Long? = null

        @JvmField
        var uptime: Long? = null

        @JvmField
        var workingDirectory: String? = null

        @JvmField
        var exitCode: Long? = null

        @JvmField
        var hash: Hash? = null

        /**
         * Nothing is required in this message, so build performs no presence checks. Unset fields
         * stay null, and any unknown bytes added to the builder are attached.
         */
        override fun build(): Process = Process(pid, parent, name, ppid, pgid, commandLine, args, argsCount, executable, title, thread, startTime, uptime, workingDirectory, exitCode, hash, buildUnknownFields())
    }

    companion object {
        /**
         * LENGTH_DELIMITED is the wire form this message takes when embedded in another message.
         * The type URL is the name used when the message is packed into a google.protobuf.Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Process> = object : ProtoAdapter<Process>(
            FieldEncoding.LENGTH_DELIMITED,
            Process::class,
            "type.googleapis.com/com.avast.analytics.payload.edr.Process",
            Syntax.PROTO_2,
            null
        ) {
            // encodedSizeWithTag returns 0 for a null value, so absent fields cost nothing. The
            // total must equal exactly the bytes encode writes, because an enclosing message's
            // length prefix is computed from it.
            override fun encodedSize(`value`: Process): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.pid)
                size += Parent.ADAPTER.encodedSizeWithTag(2, value.parent)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.ppid)
                size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.pgid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.command_line)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.args)
                size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.args_count)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.executable)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.title)
                size += Thread.ADAPTER.encodedSizeWithTag(11, value.thread)
                size += ProtoAdapter.INT64.encodedSizeWithTag(12, value.start_time)
                size += ProtoAdapter.INT64.encodedSizeWithTag(13, value.uptime)
                size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.working_directory)
                size += ProtoAdapter.INT64.encodedSizeWithTag(15, value.exit_code)
                size += Hash.ADAPTER.encodedSizeWithTag(16, value.hash)
                return size
            }

            // Null fields are skipped by encodeWithTag. The unknown bytes are appended after all
            // known fields, so a decode-then-encode round trip keeps them, though they may end up
            // in a different position from the original stream.
            override fun encode(writer: ProtoWriter, `value`: Process) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.pid)
                Parent.ADAPTER.encodeWithTag(writer, 2, value.parent)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.ppid)
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.pgid)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.command_line)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.args)
                ProtoAdapter.INT64.encodeWithTag(writer, 8, value.args_count)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.executable)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.title)
                Thread.ADAPTER.encodeWithTag(writer, 11, value.thread)
                ProtoAdapter.INT64.encodeWithTag(writer, 12, value.start_time)
                ProtoAdapter.INT64.encodeWithTag(writer, 13, value.uptime)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.working_directory)
                ProtoAdapter.INT64.encodeWithTag(writer, 15, value.exit_code)
                Hash.ADAPTER.encodeWithTag(writer, 16, value.hash)
                writer.writeBytes(value.unknownFields)
            }

            // All locals start as null, so a tag missing from the input leaves that field null in
            // the result. A tag that appears more than once simply overwrites its local, so the
            // last occurrence is kept, including for the nested message tags.
            override fun decode(reader: ProtoReader): Process {
                var pid: Long? = null
                var parent: Parent? = null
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
                var hash: Hash? = null
                // forEachTag loops until the message ends and returns the bytes of every field
                // sent to readUnknownField in the else branch. Those bytes become unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> pid = ProtoAdapter.INT64.decode(reader)
                        2 -> parent = Parent.ADAPTER.decode(reader)
                        3 -> name = ProtoAdapter.STRING.decode(reader)
                        4 -> ppid = ProtoAdapter.INT64.decode(reader)
                        5 -> pgid = ProtoAdapter.INT64.decode(reader)
                        6 -> command_line = ProtoAdapter.STRING.decode(reader)
                        7 -> args = ProtoAdapter.STRING.decode(reader)
                        8 -> args_count = ProtoAdapter.INT64.decode(reader)
                        9 -> executable = ProtoAdapter.STRING.decode(reader)
                        10 -> title = ProtoAdapter.STRING.decode(reader)
                        11 -> thread = Thread.ADAPTER.decode(reader)
                        12 -> start_time = ProtoAdapter.INT64.decode(reader)
                        13 -> uptime = ProtoAdapter.INT64.decode(reader)
                        14 -> working_directory = ProtoAdapter.STRING.decode(reader)
                        15 -> exit_code = ProtoAdapter.INT64.decode(reader)
                        16 -> hash = Hash.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments keep each decoded local bound to its matching parameter, even
                // though several parameters share the same type.
                return Process(
                  pid = pid,
                  parent = parent,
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
                  hash = hash,
                  unknownFields = unknownFields
                )
            }

            // Produces a redacted copy by running the nested Parent, Thread and Hash messages
            // through their own redact and dropping all unknown bytes. No scalar or string field
            // here is cleared, so pid, names, the command line and the other fields pass through
            // unchanged.
            override fun redact(`value`: Process): Process = value.copy(
                parent = value.parent?.let(Parent.ADAPTER::redact),
                thread = value.thread?.let(Thread.ADAPTER::redact),
                hash = value.hash?.let(Hash.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version id for Java serialization of this message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
