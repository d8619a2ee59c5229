/*
 * Defines a Wire protocol-buffer message for a backup restore event, with Kotlin-side copying,
 * equality, hashing, printing and a binary adapter. A message is built either through the primary
 * constructor, `copy`, or a mutable `Builder` whose `build()` calls that constructor. `ADAPTER` in
 * the companion turns instances into proto2 wire bytes and back, and keeps unrecognised tags in
 * `unknownFields` so they survive a decode/encode round trip. The two nested enums carry their own
 * adapters and `fromValue` lookups. The message itself is immutable, but its cached hash lives in
 * the inherited `hashCode` field.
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
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

class BackupRestoreStats(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    )
    @JvmField
    val result: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    val full_restore: Boolean? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val download_size: Int? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.v4.proto.BackupUsageStats#ADAPTER",
    )
    @JvmField
    val usage: BackupUsageStats? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    val custom_location_used: Boolean? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    val remote_files_targetted: Boolean? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    val cloud_file_count_restored: Long? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    val cloud_failed_file_count: Long? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    val local_file_count_restored: Long? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    val local_failed_file_count: Long? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    val bytes_downloaded: Long? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val error_description: String? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    val event_duration: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BackupRestoreStats, BackupRestoreStats.Builder>(ADAPTER, unknownFields) {
    // Copies each property into a fresh `Builder` under its camel-case name, so
    // `newBuilder().build()` yields an instance equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.result = result
        builder.fullRestore = full_restore
        builder.downloadSize = download_size
        builder.usage = usage
        builder.customLocationUsed = custom_location_used
        builder.remoteFilesTargetted = remote_files_targetted
        builder.cloudFileCountRestored = cloud_file_count_restored
        builder.cloudFailedFileCount = cloud_failed_file_count
        builder.localFileCountRestored = local_file_count_restored
        builder.localFailedFileCount = local_failed_file_count
        builder.bytesDownloaded = bytes_downloaded
        builder.errorDescription = error_description
        builder.eventDuration = event_duration
        // Without this step, tags this class does not model would be lost when a message is
        // rebuilt through the builder.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so a caller names only the fields to change.
    // `unknownFields` is carried over too unless it is replaced, which `redact` relies on to clear
    // it.
    fun copy(
        result: Int? = this.result,
        full_restore: Boolean? = this.full_restore,
        download_size: Int? = this.download_size,
        usage: BackupUsageStats? = this.usage,
        custom_location_used: Boolean? = this.custom_location_used,
        remote_files_targetted: Boolean? = this.remote_files_targetted,
        cloud_file_count_restored: Long? = this.cloud_file_count_restored,
        cloud_failed_file_count: Long? = this.cloud_failed_file_count,
        local_file_count_restored: Long? = this.local_file_count_restored,
        local_failed_file_count: Long? = this.local_failed_file_count,
        bytes_downloaded: Long? = this.bytes_downloaded,
        error_description: String? = this.error_description,
        event_duration: Long? = this.event_duration,
        unknownFields: ByteString = this.unknownFields,
    ): BackupRestoreStats = BackupRestoreStats(result, full_restore, download_size, usage,
            custom_location_used, remote_files_targetted, cloud_file_count_restored,
            cloud_failed_file_count, local_file_count_restored, local_failed_file_count,
            bytes_downloaded, error_description, event_duration, unknownFields)

    // Two instances are equal only if their unknown bytes and all thirteen fields match. `usage`
    // is compared through `BackupUsageStats.equals`, so nested messages compare by content rather
    // than identity.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BackupRestoreStats) return false
        // The unknown bytes are checked first, so messages decoded from different wire data with
        // extra tags are never equal even when every modelled field matches.
        if (unknownFields != other.unknownFields) return false
        if (result != other.result) return false
        if (full_restore != other.full_restore) return false
        if (download_size != other.download_size) return false
        if (usage != other.usage) return false
        if (custom_location_used != other.custom_location_used) return false
        if (remote_files_targetted != other.remote_files_targetted) return false
        if (cloud_file_count_restored != other.cloud_file_count_restored) return false
        if (cloud_failed_file_count != other.cloud_failed_file_count) return false
        if (local_file_count_restored != other.local_file_count_restored) return false
        if (local_failed_file_count != other.local_failed_file_count) return false
        if (bytes_downloaded != other.bytes_downloaded) return false
        if (error_description != other.error_description) return false
        if (event_duration != other.event_duration) return false
        return true
    }

    // The hash is computed once and cached in the inherited `hashCode` field, which is safe
    // because the message is immutable. Zero doubles as "not yet computed", so a message whose
    // hash really is 0 is recomputed on every call.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // `this.` is needed because the local `result` accumulator shadows the property of the
            // same name. Each step multiplies by 37 and adds the field's hash, or 0 when the field
            // is null.
            result = result * 37 + (this.result?.hashCode() ?: 0)
            result = result * 37 + (full_restore?.hashCode() ?: 0)
            result = result * 37 + (download_size?.hashCode() ?: 0)
            result = result * 37 + (usage?.hashCode() ?: 0)
            result = result * 37 + (custom_location_used?.hashCode() ?: 0)
            result = result * 37 + (remote_files_targetted?.hashCode() ?: 0)
            result = result * 37 + (cloud_file_count_restored?.hashCode() ?: 0)
            result = result * 37 + (cloud_failed_file_count?.hashCode() ?: 0)
            result = result * 37 + (local_file_count_restored?.hashCode() ?: 0)
            result = result * 37 + (local_failed_file_count?.hashCode() ?: 0)
            result = result * 37 + (bytes_downloaded?.hashCode() ?: 0)
            result = result * 37 + (error_description?.hashCode() ?: 0)
            result = result * 37 + (event_duration?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Only non-null fields are listed, in tag order. A message with just `result = 3` and
    // `full_restore = true` prints as `BackupRestoreStats{result=3, full_restore=true}`, and one
    // with no fields set prints `BackupRestoreStats{}`.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (this.result != null) result += """result=${this.result}"""
        if (full_restore != null) result += """full_restore=$full_restore"""
        if (download_size != null) result += """download_size=$download_size"""
        if (usage != null) result += """usage=$usage"""
        if (custom_location_used != null) result += """custom_location_used=$custom_location_used"""
        if (remote_files_targetted != null) result += """remote_files_targetted=$remote_files_targetted"""
        if (cloud_file_count_restored != null) result += """cloud_file_count_restored=$cloud_file_count_restored"""
        if (cloud_failed_file_count != null) result += """cloud_failed_file_count=$cloud_failed_file_count"""
        if (local_file_count_restored != null) result += """local_file_count_restored=$local_file_count_restored"""
        if (local_failed_file_count != null) result += """local_failed_file_count=$local_failed_file_count"""
        if (bytes_downloaded != null) result += """bytes_downloaded=$bytes_downloaded"""
        // `error_description` is the only free-text field, and it passes through Wire's `sanitize`
        // helper before being put into the output instead of being interpolated raw.
        if (error_description != null) result += """error_description=${sanitize(error_description)}"""
        if (event_duration != null) result += """event_duration=$event_duration"""
        return result.joinToString(prefix = "BackupRestoreStats{", separator = ", ", postfix = "}")
    }

    // A mutable counterpart of the message with camel-case field names. Fields start as null and
    // can be set in any order before `build()`, which also attaches whatever unknown fields were
    // added to the builder.
    class Builder : Message.Builder<BackupRestoreStats, Builder>() {
        /**
         * Each builder field maps one-to-one onto the snake-case constructor parameter of the same
         * meaning, and `build()` passes them positionally, so the argument order there must follow
         * the constructor.
         */
        @JvmField
        var result: Int? = null

        @JvmField
        var fullRestore: Boolean? = null

        @JvmField
        var downloadSize: Int? = null

        @JvmField
        var usage: BackupUsageStats? = null

        @JvmField
        var customLocationUsed: Boolean? = null

        @JvmField
        var remoteFilesTargetted: Boolean? = null

        @JvmField
        var cloudFileCountRestored: Long? = null

        @JvmField
        var cloudFailedFileCount: Long? = null

        @JvmField
        var localFileCountRestored: Long? = null

        @JvmField
        var localFailedFileCount: Long? = null

        @JvmField
        var bytesDownloaded: Long? = null

        @JvmField
        var errorDescription: String? = null

        @JvmField
        var eventDuration: Long? = null

        /**
         * Build the [BackupRestoreStats].
         */
        override fun build(): BackupRestoreStats = BackupRestoreStats(result,
                fullRestore, downloadSize, usage, customLocationUsed, remoteFilesTargetted,
                cloudFileCountRestored, cloudFailedFileCount, localFileCountRestored,
                localFailedFileCount, bytesDownloaded, errorDescription, eventDuration,
                buildUnknownFields())
    }

    // A proto2 enum whose wire value is the integer in parentheses. The companion adapter names
    // `ORIGINAL` as its default, at value 0.
    enum class RestoreLocation(
        override val `value`: Int,
    ) : WireEnum {
        ORIGINAL(0),
        CUSTOM(1),
        ;

        companion object {
            /**
             * Protocol Buffer adapter for this enum.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<RestoreLocation> = object :
                    EnumAdapter<RestoreLocation>(
                RestoreLocation::class,
                Syntax.PROTO_2,
                ORIGINAL
            ) {
                // Delegates to the companion lookup, so the adapter and direct callers agree on
                // which integers are valid.
                override fun fromValue(`value`: Int): RestoreLocation? = RestoreLocation.fromValue(value)
            }

            @JvmStatic
            fun fromValue(`value`: Int): RestoreLocation? = when (value) {
                0 -> ORIGINAL
                1 -> CUSTOM
                else -> null
            }
        }
    }

    // Built the same way as `RestoreLocation`: values 0 and 1, with `RESTORE_CURRENT_MACHINE` at 0
    // as the adapter's default.
    enum class RestoreSource(
        override val `value`: Int,
    ) : WireEnum {
        RESTORE_CURRENT_MACHINE(0),
        RESTORE_REMOTE_MACHINE(1),
        ;

        companion object {
            /**
             * Protocol Buffer adapter for this enum.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<RestoreSource> = object :
                    EnumAdapter<RestoreSource>(
                RestoreSource::class,
                Syntax.PROTO_2,
                RESTORE_CURRENT_MACHINE
            ) {
                // Routes the adapter's lookups through `fromValue` below, keeping a single mapping
                // table.
                override fun fromValue(`value`: Int): RestoreSource? =
                        RestoreSource.fromValue(value)
            }

            @JvmStatic
            fun fromValue(`value`: Int): RestoreSource? = when (value) {
                // Values outside 0 and 1 fall through to the `else` branch and give null.
                0 -> RESTORE_CURRENT_MACHINE
                1 -> RESTORE_REMOTE_MACHINE
                else -> null
            }
        }
    }

    companion object {
        /**
         * A length-delimited proto2 adapter registered under a `type.googleapis.com` type URL. The
         * final `null` is the source-file argument of Wire's `ProtoAdapter` constructor.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<BackupRestoreStats> = object : ProtoAdapter<BackupRestoreStats>(
            FieldEncoding.LENGTH_DELIMITED,
            BackupRestoreStats::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.BackupRestoreStats",
            Syntax.PROTO_2,
            null
        ) {
            // Sums the unknown bytes and the size of each field with its tag key, and null fields
            // add nothing. For example, `result = 5` adds 2 bytes: key (1 shl 3) = 8 in one varint
            // byte, plus 5 in one byte. `event_duration` at tag 16 has key 128, which already
            // takes two varint bytes.
            override fun encodedSize(`value`: BackupRestoreStats): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.full_restore)
                // As a protobuf `int32`, a negative `download_size` is sign-extended and takes ten
                // bytes on the wire, so the size here grows accordingly.
                size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.download_size)
                size += BackupUsageStats.ADAPTER.encodedSizeWithTag(7, value.usage)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.custom_location_used)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.remote_files_targetted)
                size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.cloud_file_count_restored)
                size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.cloud_failed_file_count)
                size += ProtoAdapter.INT64.encodedSizeWithTag(12, value.local_file_count_restored)
                size += ProtoAdapter.INT64.encodedSizeWithTag(13, value.local_failed_file_count)
                size += ProtoAdapter.INT64.encodedSizeWithTag(14, value.bytes_downloaded)
                size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.error_description)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(16, value.event_duration)
                return size
            }

            // Writes fields in ascending tag order and skips nulls, then appends the preserved
            // unknown bytes unchanged at the end. The sizes from `encodedSize` must match what
            // this writes.
            override fun encode(writer: ProtoWriter, `value`: BackupRestoreStats) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.full_restore)
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.download_size)
                BackupUsageStats.ADAPTER.encodeWithTag(writer, 7, value.usage)
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.custom_location_used)
                ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.remote_files_targetted)
                ProtoAdapter.INT64.encodeWithTag(writer, 10, value.cloud_file_count_restored)
                ProtoAdapter.INT64.encodeWithTag(writer, 11, value.cloud_failed_file_count)
                ProtoAdapter.INT64.encodeWithTag(writer, 12, value.local_file_count_restored)
                ProtoAdapter.INT64.encodeWithTag(writer, 13, value.local_failed_file_count)
                ProtoAdapter.INT64.encodeWithTag(writer, 14, value.bytes_downloaded)
                ProtoAdapter.STRING.encodeWithTag(writer, 15, value.error_description)
                ProtoAdapter.UINT64.encodeWithTag(writer, 16, value.event_duration)
                writer.writeBytes(value.unknownFields)
            }

            // Starts every field at null, fills the fields whose tags appear, and builds the
            // message once the reader is exhausted. Absent tags therefore stay null rather than
            // taking protobuf defaults.
            override fun decode(reader: ProtoReader): BackupRestoreStats {
                var result: Int? = null
                var full_restore: Boolean? = null
                var download_size: Int? = null
                var usage: BackupUsageStats? = null
                var custom_location_used: Boolean? = null
                var remote_files_targetted: Boolean? = null
                var cloud_file_count_restored: Long? = null
                var cloud_failed_file_count: Long? = null
                var local_file_count_restored: Long? = null
                var local_failed_file_count: Long? = null
                var bytes_downloaded: Long? = null
                var error_description: String? = null
                var event_duration: Long? = null
                // `forEachTag` runs the block for each tag in the message and returns the bytes
                // collected by `readUnknownField`, which become the new message's `unknownFields`.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A tag that appears more than once simply reassigns the local variable,
                        // so the last occurrence wins for these scalar fields.
                        1 -> result = ProtoAdapter.UINT32.decode(reader)
                        4 -> full_restore = ProtoAdapter.BOOL.decode(reader)
                        6 -> download_size = ProtoAdapter.INT32.decode(reader)
                        // A repeated tag 7 also keeps only the last decoded `BackupUsageStats`
                        // here. This code does not merge the repeated occurrences.
                        7 -> usage = BackupUsageStats.ADAPTER.decode(reader)
                        8 -> custom_location_used = ProtoAdapter.BOOL.decode(reader)
                        9 -> remote_files_targetted = ProtoAdapter.BOOL.decode(reader)
                        10 -> cloud_file_count_restored = ProtoAdapter.INT64.decode(reader)
                        11 -> cloud_failed_file_count = ProtoAdapter.INT64.decode(reader)
                        12 -> local_file_count_restored = ProtoAdapter.INT64.decode(reader)
                        13 -> local_failed_file_count = ProtoAdapter.INT64.decode(reader)
                        14 -> bytes_downloaded = ProtoAdapter.INT64.decode(reader)
                        15 -> error_description = ProtoAdapter.STRING.decode(reader)
                        // A `uint64` is held in a signed `Long`, so durations above
                        // `Long.MAX_VALUE` come back as negative numbers.
                        16 -> event_duration = ProtoAdapter.UINT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BackupRestoreStats(
                    result = result,
                    full_restore = full_restore,
                    download_size = download_size,
                    usage = usage,
                    custom_location_used = custom_location_used,
                    remote_files_targetted = remote_files_targetted,
                    cloud_file_count_restored = cloud_file_count_restored,
                    cloud_failed_file_count = cloud_failed_file_count,
                    local_file_count_restored = local_file_count_restored,
                    local_failed_file_count = local_failed_file_count,
                    bytes_downloaded = bytes_downloaded,
                    error_description = error_description,
                    event_duration = event_duration,
                    unknownFields = unknownFields
                )
            }

            // Keeps every scalar and string field as is, runs the nested `usage` through its own
            // adapter's `redact`, and drops all unknown bytes. A null `usage` stays null because
            // of the safe call.
            override fun redact(`value`: BackupRestoreStats): BackupRestoreStats = value.copy(
                usage = value.usage?.let(BackupUsageStats.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * A fixed serial version for Java serialization of the message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
