/*
 * Defines an immutable protocol-buffer message, RemovalSubmitRecord, that carries a detection,
 * exclusions, an alert id, a Logs block of repeated LogRecord entries and a reboot counter, plus
 * the Wire adapters that convert each level to and from proto2 wire bytes. Each message class
 * pairs with a Builder for field-by-field construction and a companion ADAPTER whose encodedSize,
 * encode, decode and redact drive serialization. Encoding nests from the top: the outer adapter
 * calls Logs.ADAPTER, which calls LogRecord.ADAPTER once per list element. Tags that no branch
 * recognises are kept as unknownFields and written back after the known fields, so a decode
 * followed by an encode keeps them.
 */
package com.avast.analytics.proto.blob.secapi

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is nullable and defaults to null, which stands for "absent on the wire"; the
 * WireField annotations record each field's tag and the adapter that serializes it, and
 * unknownFields holds the raw bytes of tags this class does not model.
 */
class RemovalSubmitRecord(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord#ADAPTER"
    )
    @JvmField
    val detection: DetectionRecord? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}Exclusions#ADAPTER"
    )
    @JvmField
    val exclusions: Exclusions? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val alert_id: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}Logs#ADAPTER"
    )
    @JvmField
    val logs: Logs? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val reboot_counter: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RemovalSubmitRecord, RemovalSubmitRecord.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies each field into a new Builder and renames the snake_case properties to camelCase;
     * unknownFields are carried across so that build() puts them back unchanged.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.detection = detection
        builder.exclusions = exclusions
        builder.alertId = alert_id
        builder.logs = logs
        builder.rebootCounter = reboot_counter
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Equality is value-based over every field and the unknown bytes, so two records that differ
     * only in an unrecognised tag are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RemovalSubmitRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (detection != other.detection) return false
        if (exclusions != other.exclusions) return false
        if (alert_id != other.alert_id) return false
        if (logs != other.logs) return false
        if (reboot_counter != other.reboot_counter) return false
        return true
    }

    /**
     * The hash is computed once and cached in the base class field; 0 means "not yet computed", so
     * a record whose hash really comes out as 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step folds the next field in as result * 37 + hash, with null counting as 0, so
            // the field order affects the result.
            result = result * 37 + (detection?.hashCode() ?: 0)
            result = result * 37 + (exclusions?.hashCode() ?: 0)
            result = result * 37 + (alert_id?.hashCode() ?: 0)
            result = result * 37 + (logs?.hashCode() ?: 0)
            result = result * 37 + (reboot_counter?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed; an empty record prints as RemovalSubmitRecord{}, and
     * alert_id "a,b" with reboot_counter 2 prints as RemovalSubmitRecord{alert_id=a\,b,
     * reboot_counter=2}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (detection != null) result += """detection=$detection"""
        if (exclusions != null) result += """exclusions=$exclusions"""
        // sanitize escapes delimiter characters such as commas and braces so a string value cannot
        // be mistaken for the separators of this listing.
        if (alert_id != null) result += """alert_id=${sanitize(alert_id)}"""
        if (logs != null) result += """logs=$logs"""
        if (reboot_counter != null) result += """reboot_counter=$reboot_counter"""
        return result.joinToString(prefix = "RemovalSubmitRecord{", separator = ", ", postfix = "}")
    }

    /**
     * Every parameter defaults to the current value, so copy(reboot_counter = 3) returns a new
     * record that differs only in that field, including the same unknownFields.
     */
    fun copy(
        detection: DetectionRecord? = this.detection,
        exclusions: Exclusions? = this.exclusions,
        alert_id: String? = this.alert_id,
        logs: Logs? = this.logs,
        reboot_counter: Int? = this.reboot_counter,
        unknownFields: ByteString = this.unknownFields
    ): RemovalSubmitRecord = RemovalSubmitRecord(detection, exclusions, alert_id, logs, reboot_counter,
        unknownFields)

    /**
     * Mutable counterpart of the record; fields start as null and build() hands them to the
     * constructor in declaration order.
     */
    class Builder : Message.Builder<RemovalSubmitRecord, Builder>() {
        @JvmField
        var detection: DetectionRecord? = null

        @JvmField
        var exclusions: Exclusions? = null

        @JvmField
        var alertId: String? = null

        @JvmField
        var logs: Logs? = null

        @JvmField
        var rebootCounter: Int? = null

        // buildUnknownFields returns the bytes gathered with addUnknownFields, for example those
        // copied in by newBuilder.
        override fun build(): RemovalSubmitRecord = RemovalSubmitRecord(detection, exclusions, alertId, logs,
            rebootCounter, buildUnknownFields())
    }

    /**
     * Groups the repeated log entries with a flags value; log_records is a plain constructor
     * parameter, not a property, because the stored list is produced from it in the body.
     */
    class Logs(
        log_records: List<LogRecord> = emptyList(),
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
        )
        @JvmField
        val log_flags: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Logs, Logs.Builder>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 1,
            adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}Logs${'$'}LogRecord#ADAPTER",
            label = WireField.Label.REPEATED
        )
        /**
         * Wire's immutableCopyOf turns the given list into the field's unmodifiable list, so the
         * mutable list the decoder fills never becomes visible through the message.
         */
        @JvmField
        val log_records: List<LogRecord> = immutableCopyOf("log_records", log_records)

        /**
         * Passes the list itself to the builder; build() runs it through the constructor again.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.logRecords = log_records
            builder.logFlags = log_flags
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Logs) return false
            if (unknownFields != other.unknownFields) return false
            if (log_records != other.log_records) return false
            if (log_flags != other.log_flags) return false
            return true
        }

        /**
         * An empty log_records contributes the List hash of an empty list, 1, so log_flags = 3
         * with no records gives (u * 37 + 1) * 37 + 3, where u is the unknown-fields hash.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + log_records.hashCode()
                result = result * 37 + (log_flags?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // The list is printed only when it has at least one element, because an empty repeated
            // field and an absent one are the same on the wire.
            if (log_records.isNotEmpty()) result += """log_records=$log_records"""
            if (log_flags != null) result += """log_flags=$log_flags"""
            return result.joinToString(prefix = "Logs{", separator = ", ", postfix = "}")
        }

        /**
         * Defaults to the current values like the outer copy; a list passed here is processed by
         * the constructor in the same way.
         */
        fun copy(
            log_records: List<LogRecord> = this.log_records,
            log_flags: Int? = this.log_flags,
            unknownFields: ByteString = this.unknownFields
        ): Logs = Logs(log_records, log_flags, unknownFields)

        class Builder : Message.Builder<Logs, Builder>() {
            // Starts as an empty list rather than null, matching the non-null list type of the
            // message.
            @JvmField
            var logRecords: List<LogRecord> = emptyList()

            @JvmField
            var logFlags: Int? = null

            override fun build(): Logs = Logs(logRecords, logFlags, buildUnknownFields())
        }

        /**
         * One log entry: time and value are unsigned 64-bit on the wire, error is a signed 32-bit
         * integer, and type is an enum whose unrecognised numbers are never stored in this field.
         */
        class LogRecord(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#UINT64"
            )
            @JvmField
            val time: Long? = null,
            @field:WireField(
                tag = 2,
                adapter =
                        "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}Logs${'$'}LogRecord${'$'}LogRecordType#ADAPTER"
            )
            @JvmField
            val type: LogRecordType? = null,
            @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#UINT64"
            )
            @JvmField
            val value: Long? = null,
            @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
            )
            @JvmField
            val error: Int? = null,
            @field:WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            val msg: String? = null,
            @field:WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            val object_id: String? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<LogRecord, LogRecord.Builder>(ADAPTER, unknownFields) {
            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.time = time
                builder.type = type
                builder.value = value
                builder.error = error
                builder.msg = msg
                builder.objectId = object_id
                builder.addUnknownFields(unknownFields)
                return builder
            }

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is LogRecord) return false
                if (unknownFields != other.unknownFields) return false
                if (time != other.time) return false
                if (type != other.type) return false
                if (value != other.value) return false
                if (error != other.error) return false
                if (msg != other.msg) return false
                if (object_id != other.object_id) return false
                return true
            }

            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (time?.hashCode() ?: 0)
                    result = result * 37 + (type?.hashCode() ?: 0)
                    result = result * 37 + (value?.hashCode() ?: 0)
                    result = result * 37 + (error?.hashCode() ?: 0)
                    result = result * 37 + (msg?.hashCode() ?: 0)
                    result = result * 37 + (object_id?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            /**
             * msg and object_id go through sanitize like every other string field in this file;
             * numbers and the enum are printed as they are.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (time != null) result += """time=$time"""
                if (type != null) result += """type=$type"""
                if (value != null) result += """value=$value"""
                if (error != null) result += """error=$error"""
                if (msg != null) result += """msg=${sanitize(msg)}"""
                if (object_id != null) result += """object_id=${sanitize(object_id)}"""
                return result.joinToString(prefix = "LogRecord{", separator = ", ", postfix = "}")
            }

            /**
             * Returns a new entry with selected fields replaced, for example copy(error = 0) keeps
             * time, type, value, msg, object_id and the unknown bytes.
             */
            fun copy(
                time: Long? = this.time,
                type: LogRecordType? = this.type,
                value: Long? = this.value,
                error: Int? = this.error,
                msg: String? = this.msg,
                object_id: String? = this.object_id,
                unknownFields: ByteString = this.unknownFields
            ): LogRecord = LogRecord(time, type, value, error, msg, object_id, unknownFields)

            /**
             * The camelCase objectId here maps to the message's object_id in build().
             */
            class Builder : Message.Builder<LogRecord, Builder>() {
                @JvmField
                var time: Long? = null

                @JvmField
                var type: LogRecordType? = null

                @JvmField
                var value: Long? = null

                @JvmField
                var error: Int? = null

                @JvmField
                var msg: String? = null

                @JvmField
                var objectId: String? = null

                override fun build(): LogRecord = LogRecord(time, type, value, error, msg, objectId,
                    buildUnknownFields())
            }

            /**
             * The adapter is a public static field so the WireField annotations and the enclosing
             * Logs adapter can reach it by name.
             */
            companion object {
                /**
                 * The type URL names the fully qualified message, and PROTO_2 selects proto2
                 * semantics, under which an absent optional field stays null instead of taking a
                 * default.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<LogRecord> = object : ProtoAdapter<LogRecord>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    LogRecord::class, 
                    "type.googleapis.com/com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord.Logs.LogRecord", 
                    Syntax.PROTO_2, 
                    null
                ) {
                    // The size must agree byte for byte with encode; a null field adds 0 because
                    // encodedSizeWithTag writes nothing for null, and unknown bytes are counted as
                    // they are.
                    override fun encodedSize(value: LogRecord): Int {
                        var size = value.unknownFields.size
                        // UINT64 is read into a signed Long, so values above Long.MAX_VALUE come
                        // back negative, as in 2^64 - 1 becoming -1.
                        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.time)
                        size += LogRecordType.ADAPTER.encodedSizeWithTag(2, value.type)
                        size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.value)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.error)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.msg)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.object_id)
                        return size
                    }

                    // Fields are written in tag order with null fields skipped; the unknown bytes
                    // go last, so a round trip can move them behind the known fields.
                    override fun encode(writer: ProtoWriter, value: LogRecord) {
                        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.time)
                        LogRecordType.ADAPTER.encodeWithTag(writer, 2, value.type)
                        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.value)
                        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.error)
                        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.msg)
                        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.object_id)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Locals begin as null and are set as their tags appear; a tag that repeats
                    // overwrites the earlier value, so the last occurrence wins.
                    override fun decode(reader: ProtoReader): LogRecord {
                        var time: Long? = null
                        var type: LogRecordType? = null
                        var value: Long? = null
                        var error: Int? = null
                        var msg: String? = null
                        var object_id: String? = null
                        // forEachTag reads tag after tag until the message ends and returns the
                        // bytes that were added through readUnknownField or addUnknownField.
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> time = ProtoAdapter.UINT64.decode(reader)
                                // An enum number with no constant leaves type null but keeps the
                                // raw number as a varint unknown field, so encoding the entry
                                // again still emits it.
                                2 ->
                                        try {
                                            type = LogRecordType.ADAPTER.decode(reader)
                                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                            // Keep unrecognised enum values as unknown fields
                                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                        }
                                3 -> value = ProtoAdapter.UINT64.decode(reader)
                                4 -> error = ProtoAdapter.INT32.decode(reader)
                                5 -> msg = ProtoAdapter.STRING.decode(reader)
                                6 -> object_id = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // Named arguments tie each local to its constructor parameter regardless
                        // of position.
                        return LogRecord(
                            time = time,
                            type = type,
                            value = value,
                            error = error,
                            msg = msg,
                            object_id = object_id,
                            unknownFields = unknownFields
                        )
                    }

                    // Redaction here only drops unknownFields; every declared field, including msg
                    // and object_id, is kept.
                    override fun redact(value: LogRecord): LogRecord = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                /**
                 * Fixed serialization version for the Java-serializable message class.
                 */
                private const val serialVersionUID: Long = 0L
            }
        }

        companion object {
            /**
             * Adapter for the Logs block, reached by the outer record's adapter for tag 4.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Logs> = object : ProtoAdapter<Logs>(
                FieldEncoding.LENGTH_DELIMITED, 
                Logs::class, 
                "type.googleapis.com/com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord.Logs", 
                Syntax.PROTO_2, 
                null
            ) {
                // asRepeated sizes the list as one tagged, length-prefixed LogRecord per element;
                // an empty list adds 0.
                override fun encodedSize(value: Logs): Int {
                    var size = value.unknownFields.size
                    size += LogRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.log_records)
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.log_flags)
                    return size
                }

                // Each element is written under tag 1 in list order, then the flags, then the
                // unknown bytes.
                override fun encode(writer: ProtoWriter, value: Logs) {
                    LogRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.log_records)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.log_flags)
                    writer.writeBytes(value.unknownFields)
                }

                // Unlike the singular fields, each tag 1 occurrence is appended, so records arrive
                // in wire order, for example three tag 1 entries give a list of three.
                override fun decode(reader: ProtoReader): Logs {
                    val log_records = mutableListOf<LogRecord>()
                    var log_flags: Int? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // LogRecord.ADAPTER.decode reads one length-delimited entry, including
                            // its own unknown fields.
                            1 -> log_records.add(LogRecord.ADAPTER.decode(reader))
                            // UINT32 is held in a signed Int, so 4294967295 on the wire reads as
                            // -1.
                            2 -> log_flags = ProtoAdapter.UINT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Logs(
                        log_records = log_records,
                        log_flags = log_flags,
                        unknownFields = unknownFields
                    )
                }

                // Runs each entry through LogRecord.ADAPTER's redaction and drops this level's
                // unknown bytes; log_flags is kept.
                override fun redact(value: Logs): Logs = value.copy(
                    log_records = value.log_records.redactElements(LogRecord.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    companion object {
        /**
         * Top-level adapter; the nested messages under tags 1, 2 and 4 are sized, written and read
         * by their own adapters.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<RemovalSubmitRecord> = object : ProtoAdapter<RemovalSubmitRecord>(
            FieldEncoding.LENGTH_DELIMITED, 
            RemovalSubmitRecord::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord", 
            Syntax.PROTO_2, 
            null
        ) {
            // A null nested message adds nothing; a present one is counted as tag, length prefix
            // and body, as reported by its adapter.
            override fun encodedSize(value: RemovalSubmitRecord): Int {
                var size = value.unknownFields.size
                size += DetectionRecord.ADAPTER.encodedSizeWithTag(1, value.detection)
                size += Exclusions.ADAPTER.encodedSizeWithTag(2, value.exclusions)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.alert_id)
                size += Logs.ADAPTER.encodedSizeWithTag(4, value.logs)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.reboot_counter)
                return size
            }

            // Writes tags 1 to 5 in order and appends the unknown bytes after them.
            override fun encode(writer: ProtoWriter, value: RemovalSubmitRecord) {
                DetectionRecord.ADAPTER.encodeWithTag(writer, 1, value.detection)
                Exclusions.ADAPTER.encodeWithTag(writer, 2, value.exclusions)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.alert_id)
                Logs.ADAPTER.encodeWithTag(writer, 4, value.logs)
                // reboot_counter is written as an unsigned 32-bit value, so a negative Int is
                // encoded as its unsigned 32-bit form.
                ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.reboot_counter)
                writer.writeBytes(value.unknownFields)
            }

            // Same pattern as the nested decoders: nullable locals, one branch per known tag,
            // everything else kept as unknown bytes.
            override fun decode(reader: ProtoReader): RemovalSubmitRecord {
                var detection: DetectionRecord? = null
                var exclusions: Exclusions? = null
                var alert_id: String? = null
                var logs: Logs? = null
                var reboot_counter: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A nested message that appears twice replaces the first one instead of
                        // being merged with it.
                        1 -> detection = DetectionRecord.ADAPTER.decode(reader)
                        2 -> exclusions = Exclusions.ADAPTER.decode(reader)
                        3 -> alert_id = ProtoAdapter.STRING.decode(reader)
                        4 -> logs = Logs.ADAPTER.decode(reader)
                        5 -> reboot_counter = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RemovalSubmitRecord(
                    detection = detection,
                    exclusions = exclusions,
                    alert_id = alert_id,
                    logs = logs,
                    reboot_counter = reboot_counter,
                    unknownFields = unknownFields
                )
            }

            // Drops only the outer unknown bytes; the nested detection, exclusions and logs are
            // copied as they are, without calling their adapters' redact.
            override fun redact(value: RemovalSubmitRecord): RemovalSubmitRecord = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serialization version for the Java-serializable outer record.
         */
        private const val serialVersionUID: Long = 0L
    }
}
