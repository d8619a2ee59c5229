/*
 * Defines a proto2 Wire message that holds statistics about one backup run, together with an
 * adapter that converts it to and from the protobuf wire format. Instances are immutable. Changes
 * go through copy(), or through newBuilder(), which copies every field into a mutable Builder
 * whose build() makes a new instance. encodedSize and encode walk the same fields in tag order.
 * decode reads tags in any order and keeps the ones it does not know as raw bytes, so they survive
 * a round trip. Two nested enums map small integer codes to named constants.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is optional, and null means the field is absent on the wire. unknownFields carries
 * the bytes of tags this class does not declare, so re-encoding does not lose them. UINT32 and
 * UINT64 fields are held in signed Int and Long, so a wire value above the signed maximum reads
 * back negative; for example, uint32 4294967295 appears as -1.
 */
class BackupRunStats(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val result: Int? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.v4.proto.BackupUsageStats#ADAPTER"
    )
    @JvmField
    val usage: BackupUsageStats? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val launch_source_id: Int? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val cloud_success_count: Long? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val cloud_failure_count: Long? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val local_success_count: Long? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val local_failure_count: Long? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val sensitive_files_count: Long? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val upload_bytes: Long? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val error_description: String? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val drive_letter_count: Int? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val drive_removal_error: Int? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val event_duration: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BackupRunStats, BackupRunStats.Builder>(ADAPTER, unknownFields) {
    // Copies all thirteen fields and the unknown bytes into a fresh Builder, so editing the
    // builder never alters this instance. A field added to the class must also be copied here, or
    // it is lost on the round trip through build().
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.result = result
        builder.usage = usage
        builder.launchSourceId = launch_source_id
        builder.cloudSuccessCount = cloud_success_count
        builder.cloudFailureCount = cloud_failure_count
        builder.localSuccessCount = local_success_count
        builder.localFailureCount = local_failure_count
        builder.sensitiveFilesCount = sensitive_files_count
        builder.uploadBytes = upload_bytes
        builder.errorDescription = error_description
        builder.driveLetterCount = drive_letter_count
        builder.driveRemovalError = drive_removal_error
        builder.eventDuration = event_duration
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Compares unknownFields first, then each field by value. usage relies on
    // BackupUsageStats.equals, so two messages differ if their nested usage differs. Every field
    // compared here is also hashed in hashCode, which keeps the two methods consistent.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BackupRunStats) return false
        if (unknownFields != other.unknownFields) return false
        if (result != other.result) return false
        if (usage != other.usage) return false
        if (launch_source_id != other.launch_source_id) return false
        if (cloud_success_count != other.cloud_success_count) return false
        if (cloud_failure_count != other.cloud_failure_count) return false
        if (local_success_count != other.local_success_count) return false
        if (local_failure_count != other.local_failure_count) return false
        if (sensitive_files_count != other.sensitive_files_count) return false
        if (upload_bytes != other.upload_bytes) return false
        if (error_description != other.error_description) return false
        if (drive_letter_count != other.drive_letter_count) return false
        if (drive_removal_error != other.drive_removal_error) return false
        if (event_duration != other.event_duration) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode is a cache kept in Message, and 0 means not yet computed. The value is
        // built once and reused, but a hash that happens to come out as 0 is recomputed on every
        // call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running total by 37 before adding the next field's hash,
            // and a null field adds 0. Field order therefore matters: swapping the values of two
            // counts usually changes the hash.
            result = result * 37 + this.result.hashCode()
            result = result * 37 + usage.hashCode()
            result = result * 37 + launch_source_id.hashCode()
            result = result * 37 + cloud_success_count.hashCode()
            result = result * 37 + cloud_failure_count.hashCode()
            result = result * 37 + local_success_count.hashCode()
            result = result * 37 + local_failure_count.hashCode()
            result = result * 37 + sensitive_files_count.hashCode()
            result = result * 37 + upload_bytes.hashCode()
            result = result * 37 + error_description.hashCode()
            result = result * 37 + drive_letter_count.hashCode()
            result = result * 37 + drive_removal_error.hashCode()
            result = result * 37 + event_duration.hashCode()
            // Storing the result works because every field is a val, so the cached hash cannot go
            // stale.
            super.hashCode = result
        }
        return result
    }

    // Lists only non-null fields. For example, result=0 and upload_bytes=512 with everything else
    // null gives BackupRunStats{result=0, upload_bytes=512}, and a message with every field null
    // gives BackupRunStats{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // this.result is needed because the local list named result shadows the property.
        if (this.result != null) result += """result=${this.result}"""
        if (usage != null) result += """usage=$usage"""
        if (launch_source_id != null) result += """launch_source_id=$launch_source_id"""
        if (cloud_success_count != null) result += """cloud_success_count=$cloud_success_count"""
        if (cloud_failure_count != null) result += """cloud_failure_count=$cloud_failure_count"""
        if (local_success_count != null) result += """local_success_count=$local_success_count"""
        if (local_failure_count != null) result += """local_failure_count=$local_failure_count"""
        if (sensitive_files_count != null) result += """sensitive_files_count=$sensitive_files_count"""
        if (upload_bytes != null) result += """upload_bytes=$upload_bytes"""
        // error_description is the only free-text field, and it passes through Wire's sanitize
        // instead of being printed raw.
        if (error_description != null) result += """error_description=${sanitize(error_description)}"""
        if (drive_letter_count != null) result += """drive_letter_count=$drive_letter_count"""
        if (drive_removal_error != null) result += """drive_removal_error=$drive_removal_error"""
        if (event_duration != null) result += """event_duration=$event_duration"""
        return result.joinToString(prefix = "BackupRunStats{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so copy(upload_bytes = 0L) changes one field
    // and keeps the rest, including unknownFields. Passing null explicitly clears a field.
    fun copy(
        result: Int? = this.result,
        usage: BackupUsageStats? = this.usage,
        launch_source_id: Int? = this.launch_source_id,
        cloud_success_count: Long? = this.cloud_success_count,
        cloud_failure_count: Long? = this.cloud_failure_count,
        local_success_count: Long? = this.local_success_count,
        local_failure_count: Long? = this.local_failure_count,
        sensitive_files_count: Long? = this.sensitive_files_count,
        upload_bytes: Long? = this.upload_bytes,
        error_description: String? = this.error_description,
        drive_letter_count: Int? = this.drive_letter_count,
        drive_removal_error: Int? = this.drive_removal_error,
        event_duration: Long? = this.event_duration,
        unknownFields: ByteString = this.unknownFields
    ): BackupRunStats = BackupRunStats(result, usage, launch_source_id, cloud_success_count,
            cloud_failure_count, local_success_count, local_failure_count, sensitive_files_count,
            upload_bytes, error_description, drive_letter_count, drive_removal_error, event_duration,
            unknownFields)

    // Mutable counterpart filled by newBuilder(). Its property names are camelCase forms of the
    // message's snake_case fields, and build() maps them back by name.
    class Builder : Message.Builder<BackupRunStats, Builder>() {
        @JvmField
        var result: Int? = null

        @JvmField
        var usage: BackupUsageStats? = null

        @JvmField
        var launchSourceId: Int? = null

        @JvmField
        var cloudSuccessCount: Long? = null

        @JvmField
        var cloudFailureCount: Long? = null

        @JvmField
        var localSuccessCount: Long? = null

        @JvmField
        var localFailureCount: Long? = null

        @JvmField
        var sensitiveFilesCount: Long? = null

        @JvmField
        var uploadBytes: Long? = null

        @JvmField
        var errorDescription: String? = null

        @JvmField
        var driveLetterCount: Int? = null

        @JvmField
        var driveRemovalError: Int? = null

        @JvmField
        var eventDuration: Long? = null

        // Takes a snapshot of the builder's current values, so later changes to the builder do not
        // affect the returned message. The unknown bytes come from whatever addUnknownFields
        // collected.
        override fun build(): BackupRunStats {
            return BackupRunStats(
                result = result,
                usage = usage,
                launch_source_id = launchSourceId,
                cloud_success_count = cloudSuccessCount,
                cloud_failure_count = cloudFailureCount,
                local_success_count = localSuccessCount,
                local_failure_count = localFailureCount,
                sensitive_files_count = sensitiveFilesCount,
                upload_bytes = uploadBytes,
                error_description = errorDescription,
                drive_letter_count = driveLetterCount,
                drive_removal_error = driveRemovalError,
                event_duration = eventDuration,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * Single shared adapter for the message, passed to the Message constructor above.
         * LENGTH_DELIMITED is the encoding used when this message is nested in another one, and
         * the type URL names the message when it is packed into an Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<BackupRunStats> = object : ProtoAdapter<BackupRunStats>(
            FieldEncoding.LENGTH_DELIMITED, 
            BackupRunStats::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.BackupRunStats", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must agree byte for byte with encode so that an outer writer can prefix the correct
            // length. encodedSizeWithTag returns 0 for a null value, so absent fields cost
            // nothing. INT64 fields use plain varints, so a negative count takes ten bytes plus
            // its tag.
            override fun encodedSize(value: BackupRunStats): Int {
                // Starts from the length of the unknown bytes because encode writes them back
                // verbatim.
                var size = value.unknownFields.size
                size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
                // usage is sized as a nested message: its tag, a length prefix, and the size that
                // BackupUsageStats.ADAPTER reports.
                size += BackupUsageStats.ADAPTER.encodedSizeWithTag(6, value.usage)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.launch_source_id)
                size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.cloud_success_count)
                size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.cloud_failure_count)
                size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.local_success_count)
                size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.local_failure_count)
                size += ProtoAdapter.INT64.encodedSizeWithTag(12, value.sensitive_files_count)
                size += ProtoAdapter.INT64.encodedSizeWithTag(13, value.upload_bytes)
                size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.error_description)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(15, value.drive_letter_count)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(16, value.drive_removal_error)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(17, value.event_duration)
                return size
            }

            // Writes known fields in ascending tag order, skipping nulls, then appends the unknown
            // bytes unchanged at the end. A message that is decoded and then re-encoded therefore
            // keeps fields it did not understand, though possibly in a different position.
            override fun encode(writer: ProtoWriter, value: BackupRunStats) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result)
                BackupUsageStats.ADAPTER.encodeWithTag(writer, 6, value.usage)
                ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.launch_source_id)
                ProtoAdapter.INT64.encodeWithTag(writer, 8, value.cloud_success_count)
                ProtoAdapter.INT64.encodeWithTag(writer, 9, value.cloud_failure_count)
                ProtoAdapter.INT64.encodeWithTag(writer, 10, value.local_success_count)
                ProtoAdapter.INT64.encodeWithTag(writer, 11, value.local_failure_count)
                ProtoAdapter.INT64.encodeWithTag(writer, 12, value.sensitive_files_count)
                ProtoAdapter.INT64.encodeWithTag(writer, 13, value.upload_bytes)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.error_description)
                ProtoAdapter.UINT32.encodeWithTag(writer, 15, value.drive_letter_count)
                ProtoAdapter.UINT32.encodeWithTag(writer, 16, value.drive_removal_error)
                ProtoAdapter.UINT64.encodeWithTag(writer, 17, value.event_duration)
                writer.writeBytes(value.unknownFields)
            }

            // Each local starts null and stays null unless its tag appears, so an empty input
            // yields a message with every field null and empty unknownFields.
            override fun decode(reader: ProtoReader): BackupRunStats {
                var result: Int? = null
                var usage: BackupUsageStats? = null
                var launch_source_id: Int? = null
                var cloud_success_count: Long? = null
                var cloud_failure_count: Long? = null
                var local_success_count: Long? = null
                var local_failure_count: Long? = null
                var sensitive_files_count: Long? = null
                var upload_bytes: Long? = null
                var error_description: String? = null
                var drive_letter_count: Int? = null
                var drive_removal_error: Int? = null
                var event_duration: Long? = null
                // forEachTag reads tags until the end of the message and returns the bytes
                // gathered by readUnknownField. If a tag repeats, the later value overwrites the
                // earlier one, and this includes usage, which is replaced rather than merged.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Tags not listed in the when, such as 2 through 5 or anything above 17,
                        // fall through to readUnknownField and are kept as raw bytes.
                        1 -> result = ProtoAdapter.UINT32.decode(reader)
                        6 -> usage = BackupUsageStats.ADAPTER.decode(reader)
                        7 -> launch_source_id = ProtoAdapter.UINT32.decode(reader)
                        8 -> cloud_success_count = ProtoAdapter.INT64.decode(reader)
                        9 -> cloud_failure_count = ProtoAdapter.INT64.decode(reader)
                        10 -> local_success_count = ProtoAdapter.INT64.decode(reader)
                        11 -> local_failure_count = ProtoAdapter.INT64.decode(reader)
                        12 -> sensitive_files_count = ProtoAdapter.INT64.decode(reader)
                        13 -> upload_bytes = ProtoAdapter.INT64.decode(reader)
                        14 -> error_description = ProtoAdapter.STRING.decode(reader)
                        15 -> drive_letter_count = ProtoAdapter.UINT32.decode(reader)
                        16 -> drive_removal_error = ProtoAdapter.UINT32.decode(reader)
                        17 -> event_duration = ProtoAdapter.UINT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Built through the constructor directly, so decoding involves no Builder.
                return BackupRunStats(
                    result = result,
                    usage = usage,
                    launch_source_id = launch_source_id,
                    cloud_success_count = cloud_success_count,
                    cloud_failure_count = cloud_failure_count,
                    local_success_count = local_success_count,
                    local_failure_count = local_failure_count,
                    sensitive_files_count = sensitive_files_count,
                    upload_bytes = upload_bytes,
                    error_description = error_description,
                    drive_letter_count = drive_letter_count,
                    drive_removal_error = drive_removal_error,
                    event_duration = event_duration,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy in which the nested usage is redacted by its own adapter and the
            // unknown bytes are dropped. Every scalar field, including error_description, is kept
            // as is, because none of them is marked redacted here.
            override fun redact(value: BackupRunStats): BackupRunStats = value.copy(
                usage = value.usage?.let(BackupUsageStats.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version id for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }

    // Maps the integer codes 0 through 5 to named constants; value is the number written on the
    // wire.
    enum class BackupRunLaunchSource(
        override val value: Int
    ) : WireEnum {
        RUN_HOME_PAGE(0),
        RUN_CONTROL_PANEL(1),
        RUN_BACKUP_PAGE(2),
        RUN_BACKUP_SETTINGS_PAGE(3),
        RUN_ONBOARDING_WIZARD(4),
        RUN_CAMPAIGN(5);

        companion object {
            /**
             * Looks up a constant by its wire number. A number outside 0..5, such as 6 or -1,
             * returns null instead of throwing. JvmName keeps the Java-visible name as fromValue.
             */
            @JvmStatic
            @JvmName("fromValue")
            fun fromValue(value: Int): BackupRunLaunchSource? = when (value) {
                0 -> RUN_HOME_PAGE
                1 -> RUN_CONTROL_PANEL
                2 -> RUN_BACKUP_PAGE
                3 -> RUN_BACKUP_SETTINGS_PAGE
                4 -> RUN_ONBOARDING_WIZARD
                5 -> RUN_CAMPAIGN
                else -> null
            }

            /**
             * EnumAdapter reads a varint and hands it to fromValue. RUN_HOME_PAGE, the constant
             * for 0, is passed as the identity value.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<BackupRunLaunchSource> = object :
                    EnumAdapter<BackupRunLaunchSource>(
                BackupRunLaunchSource::class,
                Syntax.PROTO_2,
                RUN_HOME_PAGE
            ) {
                override fun fromValue(value: Int): BackupRunLaunchSource? =
                        BackupRunLaunchSource.fromValue(value)
            }
        }
    }

    // Two-value code that follows the same lookup and adapter pattern as BackupRunLaunchSource: 0
    // maps to BACKUP_RUN_MANUAL, 1 maps to BACKUP_RUN_SCHEDULED, and anything else maps to null.
    enum class BackupRunLaunchMode(
        override val value: Int
    ) : WireEnum {
        BACKUP_RUN_MANUAL(0),
        BACKUP_RUN_SCHEDULED(1);

        companion object {
            @JvmStatic
            @JvmName("fromValue")
            fun fromValue(value: Int): BackupRunLaunchMode? = when (value) {
                0 -> BACKUP_RUN_MANUAL
                1 -> BACKUP_RUN_SCHEDULED
                else -> null
            }

            @JvmField
            val ADAPTER: ProtoAdapter<BackupRunLaunchMode> = object :
                    EnumAdapter<BackupRunLaunchMode>(
                BackupRunLaunchMode::class,
                Syntax.PROTO_2,
                BACKUP_RUN_MANUAL
            ) {
                // Delegates to the companion lookup, so the adapter and direct callers agree on
                // which numbers are valid.
                override fun fromValue(value: Int): BackupRunLaunchMode? =
                        BackupRunLaunchMode.fromValue(value)
            }
        }
    }
}
