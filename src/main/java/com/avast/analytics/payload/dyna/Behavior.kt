/*
 * Models a proto2 record of observed process behaviour as immutable Wire messages. The root
 * Behavior holds an optional Summary and a list of Process records. Summary groups an Artifacts
 * set for the whole record and one per process through ProcessSummary, and Artifacts gathers lists
 * of named objects plus KeyValueAccess pairs. Each message class keeps read-only fields, offers
 * newBuilder, Builder.build and copy to derive changed instances, and caches its hash in the
 * inherited hashCode field. Each companion ADAPTER sizes and writes fields in ascending tag order,
 * decodes by looping over tags and keeping unrecognised ones as raw bytes, and redacts by clearing
 * those bytes recursively.
 */
package com.avast.analytics.payload.dyna

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Root message. summary is field 1 and stays null when the data has no summary. processes comes in
 * as a plain constructor parameter so the class body can store it as a separate field.
 * unknownFields holds the bytes of fields this class does not recognise, and it is passed to
 * Message together with ADAPTER.
 */
class Behavior(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.dyna.Behavior${'$'}Summary#ADAPTER"
    )
    @JvmField
    val summary: Summary? = null,
    processes: List<Process> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Behavior, Behavior.Builder>(ADAPTER, unknownFields) {
    /**
     * Field 2 is REPEATED, so on the wire each Process is its own tag-2 record. The adapter string
     * names the nested adapter as Class$Nested#ADAPTER. ${'$'} is the Kotlin way to put a literal
     * dollar sign in a string where $ would otherwise start a template.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.dyna.Behavior${'$'}Process#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * Stores the result of immutableCopyOf, not the argument itself. decode passes a mutable
     * working list here. The cached hash in hashCode stays valid only while this list cannot
     * change after construction.
     */
    @JvmField
    val processes: List<Process> = immutableCopyOf("processes", processes)

    /**
     * Returns a fresh Builder preloaded with this message's values, so a caller can change some
     * fields and call build while this message stays as it is. The builder gets the same list
     * object as processes, so change it by assigning a new list.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.summary = this.summary
        builder.processes = this.processes
        // Carries the unrecognised field bytes over, so a message decoded from richer data and
        // rebuilt through its builder still encodes those fields.
        builder.addUnknownFields(this.unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value. For example, copy(summary = null) keeps the
     * same processes and unknown bytes and drops only the summary. The constructor runs
     * immutableCopyOf on the list again.
     */
    public fun copy(
        summary: Summary? = this.summary,
        processes: List<Process> = this.processes,
        unknownFields: ByteString = this.unknownFields
    ): Behavior = Behavior(summary, processes, unknownFields)

    /**
     * Value equality over every field plus the unknown bytes. The identity check first lets a
     * message equal itself without comparing lists.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Behavior) return false
        // Unknown bytes are compared first. Two messages with the same known fields are therefore
        // unequal when one was decoded with extra fields the other lacks.
        if (unknownFields != other.unknownFields) return false
        if (summary != other.summary) return false
        if (processes != other.processes) return false
        return true
    }

    /**
     * Computes the hash once and keeps it in the inherited hashCode field. It can be reused
     * because every field is read-only and the list comes from immutableCopyOf.
     */
    override fun hashCode(): Int {
        var result = hashCode
        // Zero means not yet computed. A message whose combined hash is exactly 0 is recomputed on
        // every call, with the same result each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (summary?.hashCode() ?: 0)
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
            // With no summary and an empty list (List hash 1), the result is (U*37 + 0)*37 + 1 =
            // 1369U + 1, where U is the unknown-fields hash. Int overflow simply wraps.
            result = result * 37 + processes.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Lists only fields that are set; a null summary or an empty processes list is left out. A
     * default Behavior prints as Behavior{}. Nested messages print through their own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (summary != null) result += """summary=$summary"""
        if (processes.isNotEmpty()) result += """processes=$processes"""
        return result.joinToString(prefix = "Behavior{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<Behavior, Builder>() {
        @JvmField
        public var summary: Summary? = null

        @JvmField
        public var processes: List<Process> = emptyList()

        /**
         * Creates a Behavior from the current builder values, with buildUnknownFields supplying
         * the bytes gathered by addUnknownFields. Reassigning builder fields afterwards does not
         * alter the message already built.
         */
        public override fun build(): Behavior =
                Behavior(summary, processes, buildUnknownFields())
    }

    /**
     * Pairs an optional name string (field 1) with an optional 64-bit count (field 2). Both stay
     * null when absent, which keeps "not sent" distinct from an empty name or a zero count.
     */
    public class ApiCall(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val name: String? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
        )
        @JvmField
        val count: Long? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ApiCall, ApiCall.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies both values and the unknown bytes into a new builder. Both fields are immutable
         * values, so edits to the builder never reach this message.
         */
        public override fun newBuilder(): Builder {
            val builder = Builder()
            builder.name = this.name
            builder.count = this.count
            builder.addUnknownFields(this.unknownFields)
            return builder
        }

        /**
         * Builds a changed ApiCall. Omitted arguments keep their current value, including the
         * unknown bytes.
         */
        public fun copy(
            name: String? = this.name,
            count: Long? = this.count,
            unknownFields: ByteString = this.unknownFields
        ): ApiCall = ApiCall(name, count, unknownFields)

        /**
         * Equal only when name, count and unknown bytes all match. A null count differs from 0L.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ApiCall) return false
            if (unknownFields != other.unknownFields) return false
            if (name != other.name) return false
            if (count != other.count) return false
            return true
        }

        /**
         * Cached like Behavior.hashCode. For name null and count 5, Long hashes 5 to 5, so the
         * result is (U*37 + 0)*37 + 5 = 1369U + 5.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (name?.hashCode() ?: 0)
                result = result * 37 + (count?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * The name passes through sanitize before it is embedded, while count prints as is. Null
         * fields are omitted, so ApiCall(count = 5) prints ApiCall{count=5}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (name != null) result += """name=${sanitize(name)}"""
            if (count != null) result += """count=$count"""
            return result.joinToString(prefix = "ApiCall{", separator = ", ", postfix = "}")
        }

        /**
         * Builder for ApiCall. Unset fields stay null and build passes them through unchanged.
         */
        public class Builder : Message.Builder<ApiCall, Builder>() {
            @JvmField
            public var name: String? = null

            @JvmField
            public var count: Long? = null

            public override fun build(): ApiCall = ApiCall(name, count,
                    buildUnknownFields())
        }

        /**
         * Holds the single adapter that sizes, writes, reads and redacts ApiCall. The class header
         * hands it to Message as ADAPTER.
         */
        public companion object {
            /**
             * Declared length-delimited because an ApiCall nested in another message is written as
             * a length prefix followed by its body. The class, type URL and proto2 syntax identify
             * the message to Wire.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<ApiCall> = object : ProtoAdapter<ApiCall>(
                FieldEncoding.LENGTH_DELIMITED, 
                ApiCall::class, 
                "type.googleapis.com/com.avast.analytics.payload.dyna.Behavior.ApiCall", 
                PROTO_2, 
                null
            ) {
                // Must return exactly the number of bytes encode writes, because an enclosing
                // message writes this number as its length prefix. Example: name "ab" costs key
                // byte 10, length byte 2 and two data bytes, 4 in all. count 5 costs key byte 16
                // and one varint byte, 2 in all. With no unknown fields the total is 6.
                public override fun encodedSize(value: ApiCall): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.count)
                    return size
                }

                // Writes known fields in ascending tag order, then appends the unknown bytes. A
                // null field writes nothing, matching the zero it adds in encodedSize.
                public override fun encode(writer: ProtoWriter, value: ApiCall) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.count)
                    // Unknown bytes already carry their own keys, so they are written raw. After a
                    // decode-encode round trip they follow all known fields, even if they
                    // originally sat between them.
                    writer.writeBytes(value.unknownFields)
                }

                // Reads one ApiCall body. Fields may arrive in any order, and missing ones stay
                // null.
                public override fun decode(reader: ProtoReader): ApiCall {
                    var name: String? = null
                    var count: Long? = null
                    // forEachTag runs the block once per field record until the end of this
                    // message. It returns the bytes of the records handed to readUnknownField, and
                    // these become unknownFields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // An optional field seen twice is overwritten, so the last name in the
                            // data wins; count behaves the same way.
                            1 -> name = ProtoAdapter.STRING.decode(reader)
                            2 -> count = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ApiCall(
                        name = name,
                        count = count,
                        unknownFields = unknownFields
                    )
                }

                // Redaction here only drops unknown bytes. No ApiCall field is marked redacted, so
                // name and count survive unchanged.
                public override fun redact(value: ApiCall): ApiCall = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
            /**
             * Fixed version number for Java serialization of this message class.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Collects named objects seen during execution: 25 string lists plus key_value_access. Every
     * field is a list that defaults to empty, so an empty Artifacts encodes to nothing apart from
     * its unknown fields.
     */
    public class Artifacts(
        mutexes: List<String> = emptyList(),
        events: List<String> = emptyList(),
        semaphores: List<String> = emptyList(),
        atoms: List<String> = emptyList(),
        sections: List<String> = emptyList(),
        jobs: List<String> = emptyList(),
        timers: List<String> = emptyList(),
        read_files: List<String> = emptyList(),
        write_files: List<String> = emptyList(),
        delete_files: List<String> = emptyList(),
        pipes: List<String> = emptyList(),
        mailslots: List<String> = emptyList(),
        read_keys: List<String> = emptyList(),
        write_keys: List<String> = emptyList(),
        delete_keys: List<String> = emptyList(),
        executed_commands: List<String> = emptyList(),
        started_services: List<String> = emptyList(),
        created_services: List<String> = emptyList(),
        scheduled_tasks: List<String> = emptyList(),
        resolved_apis: List<String> = emptyList(),
        files: List<String> = emptyList(),
        keys: List<String> = emptyList(),
        key_value_access: List<KeyValueAccess> = emptyList(),
        desktops: List<String> = emptyList(),
        windows_created: List<String> = emptyList(),
        windows_searched: List<String> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Artifacts, Artifacts.Builder>(ADAPTER, unknownFields) {
        /**
         * Every Artifacts field follows this pattern: a REPEATED string at its own tag, stored as
         * an immutable list. The list keeps the order in which values were added or decoded. Tags
         * run 1 through 26 in declaration order, which is also the order encode writes them.
         */
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val mutexes: List<String> = immutableCopyOf("mutexes", mutexes)

        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val events: List<String> = immutableCopyOf("events", events)

        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val semaphores: List<String> = immutableCopyOf("semaphores", semaphores)

        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val atoms: List<String> = immutableCopyOf("atoms", atoms)

        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val sections: List<String> = immutableCopyOf("sections", sections)

        @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val jobs: List<String> = immutableCopyOf("jobs", jobs)

        @field:WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val timers: List<String> = immutableCopyOf("timers", timers)

        @field:WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        /**
         * read_files, write_files and delete_files are independent lists at tags 8 to 10. The same
         * string may appear in several of them, and duplicates within one list are kept, since
         * nothing here removes them.
         */
        @JvmField
        val read_files: List<String> = immutableCopyOf("read_files", read_files)

        @field:WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val write_files: List<String> = immutableCopyOf("write_files", write_files)

        @field:WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val delete_files: List<String> = immutableCopyOf("delete_files", delete_files)

        @field:WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val pipes: List<String> = immutableCopyOf("pipes", pipes)

        @field:WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val mailslots: List<String> = immutableCopyOf("mailslots", mailslots)

        @field:WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val read_keys: List<String> = immutableCopyOf("read_keys", read_keys)

        @field:WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val write_keys: List<String> = immutableCopyOf("write_keys", write_keys)

        @field:WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        /**
         * Tag 15 is the last whose key fits in one byte. From executed_commands (tag 16) onward,
         * each element spends an extra byte on its key.
         */
        @JvmField
        val delete_keys: List<String> = immutableCopyOf("delete_keys", delete_keys)

        @field:WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val executed_commands: List<String> = immutableCopyOf("executed_commands", executed_commands)

        @field:WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val started_services: List<String> = immutableCopyOf("started_services", started_services)

        @field:WireField(
            tag = 18,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val created_services: List<String> = immutableCopyOf("created_services", created_services)

        @field:WireField(
            tag = 19,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val scheduled_tasks: List<String> = immutableCopyOf("scheduled_tasks", scheduled_tasks)

        @field:WireField(
            tag = 20,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val resolved_apis: List<String> = immutableCopyOf("resolved_apis", resolved_apis)

        @field:WireField(
            tag = 21,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val files: List<String> = immutableCopyOf("files", files)

        @field:WireField(
            tag = 22,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val keys: List<String> = immutableCopyOf("keys", keys)

        /**
         * The only non-string field. Each KeyValueAccess is a nested message written as a
         * length-delimited record at tag 23. Its adapter is resolved from this string via the
         * nested class path Behavior$Artifacts$KeyValueAccess.
         */
        @field:WireField(
            tag = 23,
            adapter = "com.avast.analytics.payload.dyna.Behavior${'$'}Artifacts${'$'}KeyValueAccess#ADAPTER",
            label = WireField.Label.REPEATED
        )
        /**
         * Stored through immutableCopyOf like the string lists; the elements are themselves
         * immutable messages.
         */
        @JvmField
        val key_value_access: List<KeyValueAccess> = immutableCopyOf("key_value_access", key_value_access)

        @field:WireField(
            tag = 24,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val desktops: List<String> = immutableCopyOf("desktops", desktops)

        @field:WireField(
            tag = 25,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val windows_created: List<String> = immutableCopyOf("windows_created", windows_created)

        @field:WireField(
            tag = 26,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        /**
         * Tag 26 is the highest. A new field needs an unused tag and must be added to the
         * constructor, newBuilder, copy, equals, hashCode, toString, Builder, build and the
         * adapter's encodedSize, encode and decode, each in matching order.
         */
        @JvmField
        val windows_searched: List<String> = immutableCopyOf("windows_searched", windows_searched)

        /**
         * Hands all 26 lists and the unknown bytes to a new builder. The builder gets the
         * message's own lists, so edit a builder field by assigning a new list.
         */
        public override fun newBuilder(): Builder {
            val builder = Builder()
            builder.mutexes = this.mutexes
            builder.events = this.events
            builder.semaphores = this.semaphores
            builder.atoms = this.atoms
            builder.sections = this.sections
            builder.jobs = this.jobs
            builder.timers = this.timers
            builder.read_files = this.read_files
            builder.write_files = this.write_files
            builder.delete_files = this.delete_files
            builder.pipes = this.pipes
            builder.mailslots = this.mailslots
            builder.read_keys = this.read_keys
            builder.write_keys = this.write_keys
            builder.delete_keys = this.delete_keys
            builder.executed_commands = this.executed_commands
            builder.started_services = this.started_services
            builder.created_services = this.created_services
            builder.scheduled_tasks = this.scheduled_tasks
            builder.resolved_apis = this.resolved_apis
            builder.files = this.files
            builder.keys = this.keys
            builder.key_value_access = this.key_value_access
            builder.desktops = this.desktops
            builder.windows_created = this.windows_created
            builder.windows_searched = this.windows_searched
            builder.addUnknownFields(this.unknownFields)
            return builder
        }

        /**
         * Calls the constructor positionally, so the argument order must follow the constructor's
         * parameter order exactly. Every parameter but key_value_access is a List<String>, so
         * swapping two string lists would still compile and move values to another tag.
         */
        public fun copy(
            mutexes: List<String> = this.mutexes,
            events: List<String> = this.events,
            semaphores: List<String> = this.semaphores,
            atoms: List<String> = this.atoms,
            sections: List<String> = this.sections,
            jobs: List<String> = this.jobs,
            timers: List<String> = this.timers,
            read_files: List<String> = this.read_files,
            write_files: List<String> = this.write_files,
            delete_files: List<String> = this.delete_files,
            pipes: List<String> = this.pipes,
            mailslots: List<String> = this.mailslots,
            read_keys: List<String> = this.read_keys,
            write_keys: List<String> = this.write_keys,
            delete_keys: List<String> = this.delete_keys,
            executed_commands: List<String> = this.executed_commands,
            started_services: List<String> = this.started_services,
            created_services: List<String> = this.created_services,
            scheduled_tasks: List<String> = this.scheduled_tasks,
            resolved_apis: List<String> = this.resolved_apis,
            files: List<String> = this.files,
            keys: List<String> = this.keys,
            key_value_access: List<KeyValueAccess> = this.key_value_access,
            desktops: List<String> = this.desktops,
            windows_created: List<String> = this.windows_created,
            windows_searched: List<String> = this.windows_searched,
            unknownFields: ByteString = this.unknownFields
        ): Artifacts = Artifacts(mutexes, events, semaphores, atoms, sections, jobs, timers,
                read_files, write_files, delete_files, pipes, mailslots, read_keys, write_keys,
                delete_keys, executed_commands, started_services, created_services,
                scheduled_tasks, resolved_apis, files, keys, key_value_access, desktops,
                windows_created, windows_searched, unknownFields)

        /**
         * Lists compare element by element and in order. ["a","b"] and ["b","a"] in the same field
         * make two Artifacts unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Artifacts) return false
            if (unknownFields != other.unknownFields) return false
            if (mutexes != other.mutexes) return false
            if (events != other.events) return false
            if (semaphores != other.semaphores) return false
            if (atoms != other.atoms) return false
            if (sections != other.sections) return false
            if (jobs != other.jobs) return false
            if (timers != other.timers) return false
            if (read_files != other.read_files) return false
            if (write_files != other.write_files) return false
            if (delete_files != other.delete_files) return false
            if (pipes != other.pipes) return false
            if (mailslots != other.mailslots) return false
            if (read_keys != other.read_keys) return false
            if (write_keys != other.write_keys) return false
            if (delete_keys != other.delete_keys) return false
            if (executed_commands != other.executed_commands) return false
            if (started_services != other.started_services) return false
            if (created_services != other.created_services) return false
            if (scheduled_tasks != other.scheduled_tasks) return false
            if (resolved_apis != other.resolved_apis) return false
            if (files != other.files) return false
            if (keys != other.keys) return false
            if (key_value_access != other.key_value_access) return false
            if (desktops != other.desktops) return false
            if (windows_created != other.windows_created) return false
            if (windows_searched != other.windows_searched) return false
            return true
        }

        /**
         * Same 37-multiplier chain, over 27 inputs. List hashes depend on order, so the cache
         * agrees with equals. For example, mutexes ["a"] contributes 31*1 + 97 = 128.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + mutexes.hashCode()
                result = result * 37 + events.hashCode()
                result = result * 37 + semaphores.hashCode()
                result = result * 37 + atoms.hashCode()
                result = result * 37 + sections.hashCode()
                result = result * 37 + jobs.hashCode()
                result = result * 37 + timers.hashCode()
                result = result * 37 + read_files.hashCode()
                result = result * 37 + write_files.hashCode()
                result = result * 37 + delete_files.hashCode()
                result = result * 37 + pipes.hashCode()
                result = result * 37 + mailslots.hashCode()
                result = result * 37 + read_keys.hashCode()
                result = result * 37 + write_keys.hashCode()
                result = result * 37 + delete_keys.hashCode()
                result = result * 37 + executed_commands.hashCode()
                result = result * 37 + started_services.hashCode()
                result = result * 37 + created_services.hashCode()
                result = result * 37 + scheduled_tasks.hashCode()
                result = result * 37 + resolved_apis.hashCode()
                result = result * 37 + files.hashCode()
                result = result * 37 + keys.hashCode()
                result = result * 37 + key_value_access.hashCode()
                result = result * 37 + desktops.hashCode()
                result = result * 37 + windows_created.hashCode()
                result = result * 37 + windows_searched.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Each non-empty list adds one entry. String lists pass through sanitize. key_value_access
         * prints through each element's toString, which sanitizes its own strings.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (mutexes.isNotEmpty()) result += """mutexes=${sanitize(mutexes)}"""
            if (events.isNotEmpty()) result += """events=${sanitize(events)}"""
            if (semaphores.isNotEmpty()) result += """semaphores=${sanitize(semaphores)}"""
            if (atoms.isNotEmpty()) result += """atoms=${sanitize(atoms)}"""
            if (sections.isNotEmpty()) result += """sections=${sanitize(sections)}"""
            if (jobs.isNotEmpty()) result += """jobs=${sanitize(jobs)}"""
            if (timers.isNotEmpty()) result += """timers=${sanitize(timers)}"""
            if (read_files.isNotEmpty()) result += """read_files=${sanitize(read_files)}"""
            if (write_files.isNotEmpty()) result += """write_files=${sanitize(write_files)}"""
            if (delete_files.isNotEmpty()) result += """delete_files=${sanitize(delete_files)}"""
            if (pipes.isNotEmpty()) result += """pipes=${sanitize(pipes)}"""
            if (mailslots.isNotEmpty()) result += """mailslots=${sanitize(mailslots)}"""
            if (read_keys.isNotEmpty()) result += """read_keys=${sanitize(read_keys)}"""
            if (write_keys.isNotEmpty()) result += """write_keys=${sanitize(write_keys)}"""
            if (delete_keys.isNotEmpty()) result += """delete_keys=${sanitize(delete_keys)}"""
            if (executed_commands.isNotEmpty()) result +=
                    """executed_commands=${sanitize(executed_commands)}"""
            if (started_services.isNotEmpty()) result +=
                    """started_services=${sanitize(started_services)}"""
            if (created_services.isNotEmpty()) result +=
                    """created_services=${sanitize(created_services)}"""
            if (scheduled_tasks.isNotEmpty()) result +=
                    """scheduled_tasks=${sanitize(scheduled_tasks)}"""
            if (resolved_apis.isNotEmpty()) result += """resolved_apis=${sanitize(resolved_apis)}"""
            if (files.isNotEmpty()) result += """files=${sanitize(files)}"""
            if (keys.isNotEmpty()) result += """keys=${sanitize(keys)}"""
            if (key_value_access.isNotEmpty()) result += """key_value_access=$key_value_access"""
            if (desktops.isNotEmpty()) result += """desktops=${sanitize(desktops)}"""
            if (windows_created.isNotEmpty()) result += """windows_created=${sanitize(windows_created)}"""
            if (windows_searched.isNotEmpty()) result += """windows_searched=${sanitize(windows_searched)}"""
            return result.joinToString(prefix = "Artifacts{", separator = ", ", postfix = "}")
        }

        /**
         * Builder with one public list per field, all starting empty.
         */
        public class Builder : Message.Builder<Artifacts, Builder>() {
            @JvmField
            public var mutexes: List<String> = emptyList()

            @JvmField
            public var events: List<String> = emptyList()

            @JvmField
            public var semaphores: List<String> = emptyList()

            @JvmField
            public var atoms: List<String> = emptyList()

            @JvmField
            public var sections: List<String> = emptyList()

            @JvmField
            public var jobs: List<String> = emptyList()

            @JvmField
            public var timers: List<String> = emptyList()

            @JvmField
            public var read_files: List<String> = emptyList()

            @JvmField
            public var write_files: List<String> = emptyList()

            @JvmField
            public var delete_files: List<String> = emptyList()

            @JvmField
            public var pipes: List<String> = emptyList()

            @JvmField
            public var mailslots: List<String> = emptyList()

            @JvmField
            public var read_keys: List<String> = emptyList()

            @JvmField
            public var write_keys: List<String> = emptyList()

            @JvmField
            public var delete_keys: List<String> = emptyList()

            @JvmField
            public var executed_commands: List<String> = emptyList()

            @JvmField
            public var started_services: List<String> = emptyList()

            @JvmField
            public var created_services: List<String> = emptyList()

            @JvmField
            public var scheduled_tasks: List<String> = emptyList()

            @JvmField
            public var resolved_apis: List<String> = emptyList()

            @JvmField
            public var files: List<String> = emptyList()

            @JvmField
            public var keys: List<String> = emptyList()

            @JvmField
            public var key_value_access: List<KeyValueAccess> = emptyList()

            @JvmField
            public var desktops: List<String> = emptyList()

            @JvmField
            public var windows_created: List<String> = emptyList()

            @JvmField
            public var windows_searched: List<String> = emptyList()

            /**
             * Argument order mirrors the constructor. As in copy, a misplaced string list would
             * compile and silently move its values to another tag.
             */
            public override fun build(): Artifacts = Artifacts(mutexes, events, semaphores, atoms,
                    sections, jobs, timers, read_files, write_files, delete_files, pipes, mailslots,
                    read_keys, write_keys, delete_keys, executed_commands, started_services,
                    created_services, scheduled_tasks, resolved_apis, files, keys,
                    key_value_access, desktops, windows_created, windows_searched,
                    buildUnknownFields())
        }

        /**
         * Nested message with two optional strings: content at tag 1 and regkey at tag 2. Either
         * may be null independently.
         */
        public class KeyValueAccess(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            val content: String? = null,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            val regkey: String? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<KeyValueAccess, KeyValueAccess.Builder>(ADAPTER, unknownFields) {
            /**
             * Seeds a builder with both strings and the unknown bytes.
             */
            public override fun newBuilder(): Builder {
                val builder = Builder()
                builder.content = this.content
                builder.regkey = this.regkey
                builder.addUnknownFields(this.unknownFields)
                return builder
            }

            /**
             * Returns a new KeyValueAccess. Arguments left out keep this instance's values.
             */
            public fun copy(
                content: String? = this.content,
                regkey: String? = this.regkey,
                unknownFields: ByteString = this.unknownFields
            ): KeyValueAccess = KeyValueAccess(content, regkey, unknownFields)

            /**
             * Equal when unknown bytes, content and regkey all match; null equals only null.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is KeyValueAccess) return false
                if (unknownFields != other.unknownFields) return false
                if (content != other.content) return false
                if (regkey != other.regkey) return false
                return true
            }

            /**
             * Cached 37-multiplier hash. For content "a" and no regkey it is (U*37 + 97)*37 + 0,
             * since "a".hashCode() is 97.
             */
            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (content?.hashCode() ?: 0)
                    result = result * 37 + (regkey?.hashCode() ?: 0)
                    hashCode = result
                }
                return result
            }

            /**
             * Both strings are sanitized before printing. Unset ones are left out, so an empty
             * instance prints KeyValueAccess{}.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (content != null) result += """content=${sanitize(content)}"""
                if (regkey != null) result += """regkey=${sanitize(regkey)}"""
                return result.joinToString(prefix = "KeyValueAccess{", separator = ", ", postfix =
                        "}")
            }

            /**
             * Builder for KeyValueAccess; both fields start null.
             */
            public class Builder : Message.Builder<KeyValueAccess, Builder>() {
                @JvmField
                public var content: String? = null

                @JvmField
                public var regkey: String? = null

                public override fun build(): KeyValueAccess = KeyValueAccess(content, regkey,
                        buildUnknownFields())
            }

            /**
             * This adapter is used directly and also by Artifacts for field 23, where it is
             * wrapped with asRepeated.
             */
            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<KeyValueAccess> = object : ProtoAdapter<KeyValueAccess>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    KeyValueAccess::class, 
                    "type.googleapis.com/com.avast.analytics.payload.dyna.Behavior.Artifacts.KeyValueAccess", 
                    PROTO_2, 
                    null
                ) {
                    // Adds both strings and the unknown bytes. content "ab" alone gives 1 + 1 + 2
                    // = 4. Nested at tag 23 of Artifacts, that body also needs a two-byte key (23
                    // shifted left 3, OR 2, is 186) and a one-byte length, 7 bytes in all.
                    public override fun encodedSize(value: KeyValueAccess): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.content)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.regkey)
                        return size
                    }

                    // The field order here and in encodedSize must stay in step. A field written
                    // but not counted would make the enclosing length prefix wrong.
                    public override fun encode(writer: ProtoWriter, value: KeyValueAccess) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.regkey)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Decodes one KeyValueAccess body. Unrecognised tags are kept through
                    // readUnknownField, and a repeated tag keeps its later value.
                    public override fun decode(reader: ProtoReader): KeyValueAccess {
                        var content: String? = null
                        var regkey: String? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> content = ProtoAdapter.STRING.decode(reader)
                                2 -> regkey = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return KeyValueAccess(
                            content = content,
                            regkey = regkey,
                            unknownFields = unknownFields
                        )
                    }

                    // Only unknown bytes are dropped; content and regkey carry into the redacted
                    // copy.
                    public override fun redact(value: KeyValueAccess): KeyValueAccess = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }
                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Adapter for Artifacts, used by Summary for field 1 and by ProcessSummary for field 2.
         */
        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<Artifacts> = object : ProtoAdapter<Artifacts>(
                FieldEncoding.LENGTH_DELIMITED, 
                Artifacts::class, 
                "type.googleapis.com/com.avast.analytics.payload.dyna.Behavior.Artifacts", 
                PROTO_2, 
                null
            ) {
                // Counts each list element as its own tagged record, because repeated strings are
                // not packed. For example, mutexes ["a","bc"] costs (1+1+1) + (1+1+2) = 7 bytes,
                // and an empty list costs 0.
                public override fun encodedSize(value: Artifacts): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.mutexes)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.events)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3,
                        value.semaphores)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.atoms)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.sections)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.jobs)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.timers)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(8, value.read_files)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9,
                        value.write_files)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10,
                        value.delete_files)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(11, value.pipes)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(12, value.mailslots)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(13, value.read_keys)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(14,
                        value.write_keys)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(15,
                        value.delete_keys)
                    // From tag 16 the key needs two bytes: 16 shifted left 3, OR 2, is 130, above
                    // the one-byte limit of 127. So executed_commands ["x"] costs 2 + 1 + 1 = 4
                    // bytes.
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(16,
                        value.executed_commands)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(17,
                        value.started_services)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(18,
                        value.created_services)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(19,
                        value.scheduled_tasks)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(20,
                        value.resolved_apis)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(21, value.files)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(22, value.keys)
                    // For each KeyValueAccess this adds the key, a varint length equal to that
                    // element's encodedSize, and the body. Any change in KeyValueAccess sizing
                    // flows into this total.
                    size += KeyValueAccess.ADAPTER.asRepeated().encodedSizeWithTag(23,
                        value.key_value_access)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(24, value.desktops)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(25,
                        value.windows_created)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(26,
                        value.windows_searched)
                    return size
                }

                // Writes each list in tag order, one record per element in list order. decode
                // appends in reading order, so list order survives a round trip.
                public override fun encode(writer: ProtoWriter, value: Artifacts) {
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.mutexes)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.events)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.semaphores)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.atoms)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.sections)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.jobs)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.timers)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.read_files)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.write_files)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.delete_files)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.pipes)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12, value.mailslots)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, value.read_keys)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 14, value.write_keys)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.delete_keys)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 16,
                        value.executed_commands)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 17,
                        value.started_services)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 18,
                        value.created_services)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 19,
                        value.scheduled_tasks)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 20, value.resolved_apis)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 21, value.files)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 22, value.keys)
                    // Each KeyValueAccess is written with a length prefix taken from
                    // KeyValueAccess.ADAPTER.encodedSize, followed by its body.
                    KeyValueAccess.ADAPTER.asRepeated().encodeWithTag(writer, 23,
                        value.key_value_access)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 24, value.desktops)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 25,
                        value.windows_created)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 26,
                        value.windows_searched)
                    // Unknown bytes go last, after tag 26.
                    writer.writeBytes(value.unknownFields)
                }

                // Every field starts as an empty mutable list. Records for one tag can then arrive
                // in any order, even interleaved with other tags, and still collect in their own
                // list.
                public override fun decode(reader: ProtoReader): Artifacts {
                    val mutexes = mutableListOf<String>()
                    val events = mutableListOf<String>()
                    val semaphores = mutableListOf<String>()
                    val atoms = mutableListOf<String>()
                    val sections = mutableListOf<String>()
                    val jobs = mutableListOf<String>()
                    val timers = mutableListOf<String>()
                    val read_files = mutableListOf<String>()
                    val write_files = mutableListOf<String>()
                    val delete_files = mutableListOf<String>()
                    val pipes = mutableListOf<String>()
                    val mailslots = mutableListOf<String>()
                    val read_keys = mutableListOf<String>()
                    val write_keys = mutableListOf<String>()
                    val delete_keys = mutableListOf<String>()
                    val executed_commands = mutableListOf<String>()
                    val started_services = mutableListOf<String>()
                    val created_services = mutableListOf<String>()
                    val scheduled_tasks = mutableListOf<String>()
                    val resolved_apis = mutableListOf<String>()
                    val files = mutableListOf<String>()
                    val keys = mutableListOf<String>()
                    val key_value_access = mutableListOf<KeyValueAccess>()
                    val desktops = mutableListOf<String>()
                    val windows_created = mutableListOf<String>()
                    val windows_searched = mutableListOf<String>()
                    // Runs once per record until the end of the Artifacts body. Records with tags
                    // outside 1 to 26 are kept as unknown bytes instead of failing the decode.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // Each tag-1 record adds one string. Three mutexes records yield a
                            // three-element list in the order they appeared.
                            1 -> mutexes.add(ProtoAdapter.STRING.decode(reader))
                            2 -> events.add(ProtoAdapter.STRING.decode(reader))
                            3 -> semaphores.add(ProtoAdapter.STRING.decode(reader))
                            4 -> atoms.add(ProtoAdapter.STRING.decode(reader))
                            5 -> sections.add(ProtoAdapter.STRING.decode(reader))
                            6 -> jobs.add(ProtoAdapter.STRING.decode(reader))
                            7 -> timers.add(ProtoAdapter.STRING.decode(reader))
                            8 -> read_files.add(ProtoAdapter.STRING.decode(reader))
                            9 -> write_files.add(ProtoAdapter.STRING.decode(reader))
                            10 -> delete_files.add(ProtoAdapter.STRING.decode(reader))
                            11 -> pipes.add(ProtoAdapter.STRING.decode(reader))
                            12 -> mailslots.add(ProtoAdapter.STRING.decode(reader))
                            13 -> read_keys.add(ProtoAdapter.STRING.decode(reader))
                            14 -> write_keys.add(ProtoAdapter.STRING.decode(reader))
                            15 -> delete_keys.add(ProtoAdapter.STRING.decode(reader))
                            16 -> executed_commands.add(ProtoAdapter.STRING.decode(reader))
                            17 -> started_services.add(ProtoAdapter.STRING.decode(reader))
                            18 -> created_services.add(ProtoAdapter.STRING.decode(reader))
                            19 -> scheduled_tasks.add(ProtoAdapter.STRING.decode(reader))
                            20 -> resolved_apis.add(ProtoAdapter.STRING.decode(reader))
                            21 -> files.add(ProtoAdapter.STRING.decode(reader))
                            22 -> keys.add(ProtoAdapter.STRING.decode(reader))
                            // KeyValueAccess.ADAPTER.decode reads one embedded record, and the
                            // result is appended to the list.
                            23 -> key_value_access.add(KeyValueAccess.ADAPTER.decode(reader))
                            24 -> desktops.add(ProtoAdapter.STRING.decode(reader))
                            25 -> windows_created.add(ProtoAdapter.STRING.decode(reader))
                            26 -> windows_searched.add(ProtoAdapter.STRING.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Passes the working lists to the constructor, which runs each through
                    // immutableCopyOf before storing it.
                    return Artifacts(
                        mutexes = mutexes,
                        events = events,
                        semaphores = semaphores,
                        atoms = atoms,
                        sections = sections,
                        jobs = jobs,
                        timers = timers,
                        read_files = read_files,
                        write_files = write_files,
                        delete_files = delete_files,
                        pipes = pipes,
                        mailslots = mailslots,
                        read_keys = read_keys,
                        write_keys = write_keys,
                        delete_keys = delete_keys,
                        executed_commands = executed_commands,
                        started_services = started_services,
                        created_services = created_services,
                        scheduled_tasks = scheduled_tasks,
                        resolved_apis = resolved_apis,
                        files = files,
                        keys = keys,
                        key_value_access = key_value_access,
                        desktops = desktops,
                        windows_created = windows_created,
                        windows_searched = windows_searched,
                        unknownFields = unknownFields
                    )
                }

                // Drops unknown bytes and redacts each KeyValueAccess through its adapter. The
                // string lists are kept as they are, since none is marked redacted.
                public override fun redact(value: Artifacts): Artifacts = value.copy(
                    key_value_access = value.key_value_access.redactElements(KeyValueAccess.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Aggregate view: artifacts (tag 1) for the whole record, plus one ProcessSummary per process
     * (tag 2), each with its own Artifacts.
     */
    public class Summary(
        @field:WireField(
            tag = 1,
            adapter = "com.avast.analytics.payload.dyna.Behavior${'$'}Artifacts#ADAPTER"
        )
        @JvmField
        val artifacts: Artifacts? = null,
        processes: List<ProcessSummary> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Summary, Summary.Builder>(ADAPTER, unknownFields) {
        /**
         * REPEATED field 2. Its adapter string points at the ProcessSummary class nested inside
         * Summary.
         */
        @field:WireField(
            tag = 2,
            adapter = "com.avast.analytics.payload.dyna.Behavior${'$'}Summary${'$'}ProcessSummary#ADAPTER",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val processes: List<ProcessSummary> = immutableCopyOf("processes", processes)

        /**
         * Preloads a builder with the same artifacts reference, the process summaries and the
         * unknown bytes.
         */
        public override fun newBuilder(): Builder {
            val builder = Builder()
            builder.artifacts = this.artifacts
            builder.processes = this.processes
            builder.addUnknownFields(this.unknownFields)
            return builder
        }

        /**
         * Returns a changed Summary. Passing artifacts = null explicitly clears it, which differs
         * from leaving the parameter out.
         */
        public fun copy(
            artifacts: Artifacts? = this.artifacts,
            processes: List<ProcessSummary> = this.processes,
            unknownFields: ByteString = this.unknownFields
        ): Summary = Summary(artifacts, processes, unknownFields)

        /**
         * Compares artifacts through Artifacts.equals and the list element by element, so equality
         * reaches every nested list.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Summary) return false
            if (unknownFields != other.unknownFields) return false
            if (artifacts != other.artifacts) return false
            if (processes != other.processes) return false
            return true
        }

        /**
         * Hash chain over unknown bytes, artifacts (0 when null) and processes. Nested messages
         * contribute their own cached hashes.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (artifacts?.hashCode() ?: 0)
                result = result * 37 + processes.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Nested values print through their own toString without sanitize here, since Artifacts
         * and ProcessSummary sanitize their strings themselves.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (artifacts != null) result += """artifacts=$artifacts"""
            if (processes.isNotEmpty()) result += """processes=$processes"""
            return result.joinToString(prefix = "Summary{", separator = ", ", postfix = "}")
        }

        /**
         * Builder for Summary; artifacts starts null and processes starts empty.
         */
        public class Builder : Message.Builder<Summary, Builder>() {
            @JvmField
            public var artifacts: Artifacts? = null

            @JvmField
            public var processes: List<ProcessSummary> = emptyList()

            public override fun build(): Summary = Summary(artifacts, processes,
                    buildUnknownFields())
        }

        /**
         * Per-process slice of the summary: an optional 64-bit process_id (tag 1) and an optional
         * Artifacts (tag 2). Nothing here checks that process_id matches any Process in
         * Behavior.processes.
         */
        public class ProcessSummary(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#INT64"
            )
            @JvmField
            val process_id: Long? = null,
            @field:WireField(
                tag = 2,
                adapter = "com.avast.analytics.payload.dyna.Behavior${'$'}Artifacts#ADAPTER"
            )
            @JvmField
            val artifacts: Artifacts? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<ProcessSummary, ProcessSummary.Builder>(ADAPTER, unknownFields) {
            /**
             * Copies both values and the unknown bytes into a new builder.
             */
            public override fun newBuilder(): Builder {
                val builder = Builder()
                builder.process_id = this.process_id
                builder.artifacts = this.artifacts
                builder.addUnknownFields(this.unknownFields)
                return builder
            }

            /**
             * Builds a changed ProcessSummary, keeping any value not passed.
             */
            public fun copy(
                process_id: Long? = this.process_id,
                artifacts: Artifacts? = this.artifacts,
                unknownFields: ByteString = this.unknownFields
            ): ProcessSummary = ProcessSummary(process_id, artifacts, unknownFields)

            /**
             * Equality covers unknown bytes, process_id and the whole nested Artifacts.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is ProcessSummary) return false
                if (unknownFields != other.unknownFields) return false
                if (process_id != other.process_id) return false
                if (artifacts != other.artifacts) return false
                return true
            }

            /**
             * For process_id 5 and no artifacts: (U*37 + 5)*37 + 0 = 1369U + 185.
             */
            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (process_id?.hashCode() ?: 0)
                    result = result * 37 + (artifacts?.hashCode() ?: 0)
                    hashCode = result
                }
                return result
            }

            /**
             * process_id prints as a number and artifacts through Artifacts.toString; null fields
             * are omitted.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (process_id != null) result += """process_id=$process_id"""
                if (artifacts != null) result += """artifacts=$artifacts"""
                return result.joinToString(prefix = "ProcessSummary{", separator = ", ", postfix =
                        "}")
            }

            /**
             * Builder for ProcessSummary; both fields start null.
             */
            public class Builder : Message.Builder<ProcessSummary, Builder>() {
                @JvmField
                public var process_id: Long? = null

                @JvmField
                public var artifacts: Artifacts? = null

                public override fun build(): ProcessSummary = ProcessSummary(process_id, artifacts,
                        buildUnknownFields())
            }

            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<ProcessSummary> = object : ProtoAdapter<ProcessSummary>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    ProcessSummary::class, 
                    "type.googleapis.com/com.avast.analytics.payload.dyna.Behavior.Summary.ProcessSummary", 
                    PROTO_2, 
                    null
                ) {
                    // Worked size: process_id 5 takes 2 bytes (key 8, value 5). An artifacts
                    // holding only mutexes ["a"] has a 3-byte body, written at tag 2 as key 18,
                    // length 3 and the body, 5 bytes. The total is 7.
                    public override fun encodedSize(value: ProcessSummary): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.process_id)
                        size += Artifacts.ADAPTER.encodedSizeWithTag(2, value.artifacts)
                        return size
                    }

                    // Nested artifacts are written after process_id, with their length prefix
                    // computed by Artifacts.ADAPTER.encodedSize.
                    public override fun encode(writer: ProtoWriter, value: ProcessSummary) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.process_id)
                        Artifacts.ADAPTER.encodeWithTag(writer, 2, value.artifacts)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Decodes one ProcessSummary body. A second artifacts record replaces the
                    // earlier one rather than merging with it.
                    public override fun decode(reader: ProtoReader): ProcessSummary {
                        var process_id: Long? = null
                        var artifacts: Artifacts? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> process_id = ProtoAdapter.INT64.decode(reader)
                                2 -> artifacts = Artifacts.ADAPTER.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return ProcessSummary(
                            process_id = process_id,
                            artifacts = artifacts,
                            unknownFields = unknownFields
                        )
                    }

                    // Redacts the nested Artifacts when present and leaves a null artifacts null.
                    // Unknown bytes are dropped, and process_id is kept.
                    public override fun redact(value: ProcessSummary): ProcessSummary = value.copy(
                        artifacts = value.artifacts?.let(Artifacts.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY
                    )
                }
                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Adapter for Summary, called by Behavior for field 1.
         */
        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<Summary> = object : ProtoAdapter<Summary>(
                FieldEncoding.LENGTH_DELIMITED, 
                Summary::class, 
                "type.googleapis.com/com.avast.analytics.payload.dyna.Behavior.Summary", 
                PROTO_2, 
                null
            ) {
                // Adds the artifacts record and one record per ProcessSummary. Continuing the
                // 7-byte ProcessSummary example, that entry costs key 18, length 7 and the body, 9
                // bytes.
                public override fun encodedSize(value: Summary): Int {
                    var size = value.unknownFields.size
                    size += Artifacts.ADAPTER.encodedSizeWithTag(1, value.artifacts)
                    size += ProcessSummary.ADAPTER.asRepeated().encodedSizeWithTag(2, value.processes)
                    return size
                }

                // artifacts is written before the process list, following tag order.
                public override fun encode(writer: ProtoWriter, value: Summary) {
                    Artifacts.ADAPTER.encodeWithTag(writer, 1, value.artifacts)
                    ProcessSummary.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.processes)
                    writer.writeBytes(value.unknownFields)
                }

                // Collects process summaries in reading order; artifacts takes the last tag-1
                // record seen.
                public override fun decode(reader: ProtoReader): Summary {
                    var artifacts: Artifacts? = null
                    val processes = mutableListOf<ProcessSummary>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> artifacts = Artifacts.ADAPTER.decode(reader)
                            2 -> processes.add(ProcessSummary.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Summary(
                        artifacts = artifacts,
                        processes = processes,
                        unknownFields = unknownFields
                    )
                }

                // Redaction recurses: artifacts goes through Artifacts.ADAPTER, and each
                // ProcessSummary through its own adapter, which redacts its Artifacts in turn.
                // Unknown bytes at this level are cleared.
                public override fun redact(value: Summary): Summary = value.copy(
                    artifacts = value.artifacts?.let(Artifacts.ADAPTER::redact),
                    processes = value.processes.redactElements(ProcessSummary.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * One observed process with fields 1 to 6: module_path, parent_id, process_id, process_name,
     * first_seen and a thread list. first_seen is kept as text and never parsed here. All scalars
     * are nullable, so absence differs from an empty or zero value.
     */
    public class Process(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val module_path: String? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
        )
        @JvmField
        val parent_id: Long? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
        )
        @JvmField
        val process_id: Long? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val process_name: String? = null,
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val first_seen: String? = null,
        threads: List<String> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Process, Process.Builder>(ADAPTER, unknownFields) {
        /**
         * threads holds REPEATED strings at tag 6 and is the only list in Process.
         */
        @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val threads: List<String> = immutableCopyOf("threads", threads)

        /**
         * Preloads a builder with all six fields and the unknown bytes.
         */
        public override fun newBuilder(): Builder {
            val builder = Builder()
            builder.module_path = this.module_path
            builder.parent_id = this.parent_id
            builder.process_id = this.process_id
            builder.process_name = this.process_name
            builder.first_seen = this.first_seen
            builder.threads = this.threads
            builder.addUnknownFields(this.unknownFields)
            return builder
        }

        /**
         * Calls the constructor positionally. parent_id and process_id are both Long? and
         * adjacent, so swapping them would compile unnoticed; keep the declared order.
         */
        public fun copy(
            module_path: String? = this.module_path,
            parent_id: Long? = this.parent_id,
            process_id: Long? = this.process_id,
            process_name: String? = this.process_name,
            first_seen: String? = this.first_seen,
            threads: List<String> = this.threads,
            unknownFields: ByteString = this.unknownFields
        ): Process = Process(module_path, parent_id, process_id, process_name, first_seen, threads,
                unknownFields)

        /**
         * All six fields and the unknown bytes must match. A process with parent_id null differs
         * from one with parent_id 0.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Process) return false
            if (unknownFields != other.unknownFields) return false
            if (module_path != other.module_path) return false
            if (parent_id != other.parent_id) return false
            if (process_id != other.process_id) return false
            if (process_name != other.process_name) return false
            if (first_seen != other.first_seen) return false
            if (threads != other.threads) return false
            return true
        }

        /**
         * Same cached chain over seven inputs. A Long hashes as its low and high 32 bits XORed
         * together, so process_id 5 contributes 5.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (module_path?.hashCode() ?: 0)
                result = result * 37 + (parent_id?.hashCode() ?: 0)
                result = result * 37 + (process_id?.hashCode() ?: 0)
                result = result * 37 + (process_name?.hashCode() ?: 0)
                result = result * 37 + (first_seen?.hashCode() ?: 0)
                result = result * 37 + threads.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * String fields pass through sanitize, ids print as numbers, and threads is sanitized as a
         * list. Unset fields are omitted.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (module_path != null) result += """module_path=${sanitize(module_path)}"""
            if (parent_id != null) result += """parent_id=$parent_id"""
            if (process_id != null) result += """process_id=$process_id"""
            if (process_name != null) result += """process_name=${sanitize(process_name)}"""
            if (first_seen != null) result += """first_seen=${sanitize(first_seen)}"""
            if (threads.isNotEmpty()) result += """threads=${sanitize(threads)}"""
            return result.joinToString(prefix = "Process{", separator = ", ", postfix = "}")
        }

        /**
         * Builder for Process; scalars start null and threads starts empty.
         */
        public class Builder : Message.Builder<Process, Builder>() {
            @JvmField
            public var module_path: String? = null

            @JvmField
            public var parent_id: Long? = null

            @JvmField
            public var process_id: Long? = null

            @JvmField
            public var process_name: String? = null

            @JvmField
            public var first_seen: String? = null

            @JvmField
            public var threads: List<String> = emptyList()

            /**
             * Constructs the Process in the constructor's positional order, adding the unknown
             * bytes collected by the builder.
             */
            public override fun build(): Process = Process(module_path, parent_id, process_id,
                    process_name, first_seen, threads, buildUnknownFields())
        }

        /**
         * Adapter for Process, used by Behavior for each element of field 2.
         */
        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<Process> = object : ProtoAdapter<Process>(
                FieldEncoding.LENGTH_DELIMITED, 
                Process::class, 
                "type.googleapis.com/com.avast.analytics.payload.dyna.Behavior.Process", 
                PROTO_2, 
                null
            ) {
                // Sizes follow the varint rules. process_id 5 costs 2 bytes, but a negative id
                // such as -1 is sign-extended to 64 bits and costs a key byte plus 10 value bytes,
                // 11 in all.
                public override fun encodedSize(value: Process): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.module_path)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.parent_id)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.process_id)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.process_name)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.first_seen)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.threads)
                    return size
                }

                // Writes fields 1 to 6 in order, threads as one record per element, then the
                // unknown bytes.
                public override fun encode(writer: ProtoWriter, value: Process) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.module_path)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.parent_id)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.process_id)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.process_name)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.first_seen)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.threads)
                    writer.writeBytes(value.unknownFields)
                }

                // Decodes one Process body. Each scalar keeps the last value seen for its tag, and
                // threads grows by one entry per tag-6 record.
                public override fun decode(reader: ProtoReader): Process {
                    var module_path: String? = null
                    var parent_id: Long? = null
                    var process_id: Long? = null
                    var process_name: String? = null
                    var first_seen: String? = null
                    val threads = mutableListOf<String>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> module_path = ProtoAdapter.STRING.decode(reader)
                            // INT64 reads the varint as a signed 64-bit value, so the 10-byte
                            // encoding of -1 comes back as -1.
                            2 -> parent_id = ProtoAdapter.INT64.decode(reader)
                            3 -> process_id = ProtoAdapter.INT64.decode(reader)
                            4 -> process_name = ProtoAdapter.STRING.decode(reader)
                            5 -> first_seen = ProtoAdapter.STRING.decode(reader)
                            6 -> threads.add(ProtoAdapter.STRING.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Process(
                        module_path = module_path,
                        parent_id = parent_id,
                        process_id = process_id,
                        process_name = process_name,
                        first_seen = first_seen,
                        threads = threads,
                        unknownFields = unknownFields
                    )
                }

                // Only unknown bytes are removed; all six fields are kept.
                public override fun redact(value: Process): Process = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Adapter for the root message. Sizing, writing, reading and redacting a Behavior reach the
     * nested adapters through the calls below.
     */
    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Behavior> = object : ProtoAdapter<Behavior>(
            FieldEncoding.LENGTH_DELIMITED, 
            Behavior::class, 
            "type.googleapis.com/com.avast.analytics.payload.dyna.Behavior", 
            PROTO_2, 
            null
        ) {
            // The total is the unknown bytes plus the summary record and one record per Process.
            // Each nested size is computed recursively down to Artifacts, so sizing a large record
            // walks the whole tree.
            public override fun encodedSize(value: Behavior): Int {
                var size = value.unknownFields.size
                size += Summary.ADAPTER.encodedSizeWithTag(1, value.summary)
                size += Process.ADAPTER.asRepeated().encodedSizeWithTag(2, value.processes)
                return size
            }

            // Writes summary (tag 1), then every Process (tag 2) in list order, then the unknown
            // bytes. encodedSize must count exactly these records.
            public override fun encode(writer: ProtoWriter, value: Behavior) {
                Summary.ADAPTER.encodeWithTag(writer, 1, value.summary)
                Process.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.processes)
                writer.writeBytes(value.unknownFields)
            }

            // Decodes a full Behavior. Process records may be interleaved with the summary record
            // and still collect in order.
            public override fun decode(reader: ProtoReader): Behavior {
                var summary: Summary? = null
                val processes = mutableListOf<Process>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A second tag-1 record replaces the first Summary rather than merging
                        // with it.
                        1 -> summary = Summary.ADAPTER.decode(reader)
                        2 -> processes.add(Process.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The constructor runs the processes working list through immutableCopyOf before
                // storing it.
                return Behavior(
                    summary = summary,
                    processes = processes,
                    unknownFields = unknownFields
                )
            }

            // Redacts the whole tree: the summary if present, each Process, and the root's unknown
            // bytes. Every level clears its own unknown bytes, so the result encodes only
            // recognised fields throughout.
            public override fun redact(value: Behavior): Behavior = value.copy(
                summary = value.summary?.let(Summary.ADAPTER::redact),
                processes = value.processes.redactElements(Process.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
