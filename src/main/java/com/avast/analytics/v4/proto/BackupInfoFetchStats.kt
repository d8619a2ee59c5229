/*
 * Holds one analytics record of backup-set fetch results as an immutable proto2 message and
 * converts it to and from the protobuf wire format through the Wire library. Callers either fill a
 * Builder and call build, or start from an existing message with copy or newBuilder.
 * ADAPTER.encode writes each set field under its tag and then appends any unknown bytes, and
 * ADAPTER.decode reads tags in any order back into a new instance. Every field is optional and
 * nullable, so null stands for a field that was not set rather than zero or false. The message,
 * its Builder and the adapter all repeat the same tag-to-field mapping, so a tag or codec changed
 * in one place must be changed in all of them.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Each constructor property maps to one proto tag through its WireField annotation, and the
 * adapter string names the codec. result uses UINT32 and event_duration uses UINT64, while the
 * counts use INT32. Unsigned wire values are held in signed Kotlin types, so a result of
 * 3_000_000_000 shows up here as a negative Int, and the encoder writes the same bits back.
 * unknownFields carries the bytes of tags this class does not map, so a decode followed by an
 * encode keeps them. Instances are immutable; change one through copy or newBuilder.
 */
public class BackupInfoFetchStats(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    public val result: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    public val active_cloud_backup_sets_fetched: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    public val active_local_backup_sets_fetched: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    public val active_removable_backup_sets_fetched: Int? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    public val active_network_backup_sets_fetched: Int? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    public val inactive_cloud_backup_sets_fetched: Int? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    public val inactive_local_backup_sets_fetched: Int? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    public val inactive_removable_backup_sets_fetched: Int? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    public val inactive_network_backup_sets_fetched: Int? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    public val remote_cloud_backup_sets_fetched: Int? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    public val event_duration: Long? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    public val storage_type: Int? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    public val cloud_task_created: Boolean? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    public val cloud_task_reused: Boolean? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    public val local_task_created: Boolean? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    public val local_task_reused: Boolean? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    public val removable_task_created: Boolean? = null,
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    public val removable_task_reused: Boolean? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    public val network_task_created: Boolean? = null,
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    public val network_task_reused: Boolean? = null,
    @field:WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    public val cloud_task_completed: Boolean? = null,
    @field:WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    public val local_task_completed: Boolean? = null,
    @field:WireField(
        tag = 23,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    public val removable_task_completed: Boolean? = null,
    @field:WireField(
        tag = 24,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    public val network_task_completed: Boolean? = null,
    @field:WireField(
        tag = 25,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    public val get_info_timeout_seconds: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BackupInfoFetchStats, BackupInfoFetchStats.Builder>(ADAPTER, unknownFields) {
    // Returns a mutable Builder seeded with every field of this message, including the unknown
    // bytes, so build() on an untouched builder yields a message equal to this one. Builder
    // property names are camelCase forms of the snake_case fields, and each line below pairs them
    // explicitly. A new field therefore needs a line here too, or it is lost on the builder path.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.result = result
        // The active, inactive and remote counts are copied as the same Int? values; nothing is
        // summed or checked between them.
        builder.activeCloudBackupSetsFetched = active_cloud_backup_sets_fetched
        builder.activeLocalBackupSetsFetched = active_local_backup_sets_fetched
        builder.activeRemovableBackupSetsFetched = active_removable_backup_sets_fetched
        builder.activeNetworkBackupSetsFetched = active_network_backup_sets_fetched
        builder.inactiveCloudBackupSetsFetched = inactive_cloud_backup_sets_fetched
        builder.inactiveLocalBackupSetsFetched = inactive_local_backup_sets_fetched
        builder.inactiveRemovableBackupSetsFetched = inactive_removable_backup_sets_fetched
        builder.inactiveNetworkBackupSetsFetched = inactive_network_backup_sets_fetched
        builder.remoteCloudBackupSetsFetched = remote_cloud_backup_sets_fetched
        builder.eventDuration = event_duration
        builder.storageType = storage_type
        // The created, reused and completed flags are copied independently; no relation between
        // them is enforced, so any mix of true, false and null passes through.
        builder.cloudTaskCreated = cloud_task_created
        builder.cloudTaskReused = cloud_task_reused
        builder.localTaskCreated = local_task_created
        builder.localTaskReused = local_task_reused
        builder.removableTaskCreated = removable_task_created
        builder.removableTaskReused = removable_task_reused
        builder.networkTaskCreated = network_task_created
        builder.networkTaskReused = network_task_reused
        builder.cloudTaskCompleted = cloud_task_completed
        builder.localTaskCompleted = local_task_completed
        builder.removableTaskCompleted = removable_task_completed
        builder.networkTaskCompleted = network_task_completed
        builder.getInfoTimeoutSeconds = get_info_timeout_seconds
        // Without this step, tags this class does not map would be dropped when a message is
        // rebuilt through its builder, and the rebuilt message would no longer equal the original.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Makes a new instance with any subset of fields replaced by named argument, and every
    // parameter defaults to the current value. Passing null clears a field: copy(result = null)
    // removes result but keeps the other 24 fields and unknownFields. The positional constructor
    // call below must follow the constructor's parameter order exactly. All counts share the type
    // Int? and all flags share Boolean?, so a swapped pair would still compile.
    public fun copy(
        result: Int? = this.result,
        active_cloud_backup_sets_fetched: Int? = this.active_cloud_backup_sets_fetched,
        active_local_backup_sets_fetched: Int? = this.active_local_backup_sets_fetched,
        active_removable_backup_sets_fetched: Int? = this.active_removable_backup_sets_fetched,
        active_network_backup_sets_fetched: Int? = this.active_network_backup_sets_fetched,
        inactive_cloud_backup_sets_fetched: Int? = this.inactive_cloud_backup_sets_fetched,
        inactive_local_backup_sets_fetched: Int? = this.inactive_local_backup_sets_fetched,
        inactive_removable_backup_sets_fetched: Int? = this.inactive_removable_backup_sets_fetched,
        inactive_network_backup_sets_fetched: Int? = this.inactive_network_backup_sets_fetched,
        remote_cloud_backup_sets_fetched: Int? = this.remote_cloud_backup_sets_fetched,
        event_duration: Long? = this.event_duration,
        storage_type: Int? = this.storage_type,
        cloud_task_created: Boolean? = this.cloud_task_created,
        cloud_task_reused: Boolean? = this.cloud_task_reused,
        local_task_created: Boolean? = this.local_task_created,
        local_task_reused: Boolean? = this.local_task_reused,
        removable_task_created: Boolean? = this.removable_task_created,
        removable_task_reused: Boolean? = this.removable_task_reused,
        network_task_created: Boolean? = this.network_task_created,
        network_task_reused: Boolean? = this.network_task_reused,
        cloud_task_completed: Boolean? = this.cloud_task_completed,
        local_task_completed: Boolean? = this.local_task_completed,
        removable_task_completed: Boolean? = this.removable_task_completed,
        network_task_completed: Boolean? = this.network_task_completed,
        get_info_timeout_seconds: Int? = this.get_info_timeout_seconds,
        unknownFields: ByteString = this.unknownFields,
    ): BackupInfoFetchStats = BackupInfoFetchStats(result, active_cloud_backup_sets_fetched,
        active_local_backup_sets_fetched, active_removable_backup_sets_fetched,
        active_network_backup_sets_fetched, inactive_cloud_backup_sets_fetched,
        inactive_local_backup_sets_fetched, inactive_removable_backup_sets_fetched,
        inactive_network_backup_sets_fetched, remote_cloud_backup_sets_fetched, event_duration,
        storage_type, cloud_task_created, cloud_task_reused, local_task_created, local_task_reused,
        removable_task_created, removable_task_reused, network_task_created, network_task_reused,
        cloud_task_completed, local_task_completed, removable_task_completed,
        network_task_completed, get_info_timeout_seconds, unknownFields)

    // Two messages are equal only when their unknown bytes and all 25 fields match, with null
    // equal only to null. The cheap identity and type checks come first. unknownFields is compared
    // next, so two records with identical known fields still differ if one was decoded with an
    // extra unmapped tag.
    public override fun equals(other: Any?): Boolean {
        // A message always equals itself, so this returns without walking the fields.
        if (other === this) return true
        if (other !is BackupInfoFetchStats) return false
        // ByteString equality compares content, so unknown data that was decoded separately but
        // holds the same bytes counts as equal.
        if (unknownFields != other.unknownFields) return false
        if (result != other.result) return false
        if (active_cloud_backup_sets_fetched != other.active_cloud_backup_sets_fetched) return false
        if (active_local_backup_sets_fetched != other.active_local_backup_sets_fetched) return false
        if (active_removable_backup_sets_fetched != other.active_removable_backup_sets_fetched) return false
        if (active_network_backup_sets_fetched != other.active_network_backup_sets_fetched) return false
        if (inactive_cloud_backup_sets_fetched != other.inactive_cloud_backup_sets_fetched) return false
        if (inactive_local_backup_sets_fetched != other.inactive_local_backup_sets_fetched) return false
        if (inactive_removable_backup_sets_fetched != other.inactive_removable_backup_sets_fetched) return false
        if (inactive_network_backup_sets_fetched != other.inactive_network_backup_sets_fetched) return false
        if (remote_cloud_backup_sets_fetched != other.remote_cloud_backup_sets_fetched) return false
        if (event_duration != other.event_duration) return false
        if (storage_type != other.storage_type) return false
        if (cloud_task_created != other.cloud_task_created) return false
        if (cloud_task_reused != other.cloud_task_reused) return false
        if (local_task_created != other.local_task_created) return false
        if (local_task_reused != other.local_task_reused) return false
        if (removable_task_created != other.removable_task_created) return false
        if (removable_task_reused != other.removable_task_reused) return false
        if (network_task_created != other.network_task_created) return false
        if (network_task_reused != other.network_task_reused) return false
        if (cloud_task_completed != other.cloud_task_completed) return false
        if (local_task_completed != other.local_task_completed) return false
        if (removable_task_completed != other.removable_task_completed) return false
        if (network_task_completed != other.network_task_completed) return false
        if (get_info_timeout_seconds != other.get_info_timeout_seconds) return false
        // Reaching this line means the unknown bytes and all 25 fields matched. hashCode mixes the
        // same values, so equal messages produce the same hash.
        return true
    }

    // Computes the hash once and caches it in the hashCode property inherited from Message; the
    // cached value stays valid because every field is a val. Each step multiplies the running
    // total by 37 and adds the next field's hash, so field order changes the result. A null field
    // contributes 0 through Kotlin's Any?.hashCode. With all fields null, the result is h × 37^25
    // wrapped to 32 bits, where h is the hash of unknownFields.
    public override fun hashCode(): Int {
        var result = hashCode
        // Zero also serves as the not-yet-computed marker. A message whose real hash comes out as
        // 0 is therefore recomputed on every call; the value is the same each time, and only the
        // caching is lost.
        if (result == 0) {
            result = unknownFields.hashCode()
            // this.result is needed because the local var named result shadows the property here.
            // Without the qualifier, the running total would be hashed into itself.
            result = result * 37 + this.result.hashCode()
            result = result * 37 + active_cloud_backup_sets_fetched.hashCode()
            result = result * 37 + active_local_backup_sets_fetched.hashCode()
            result = result * 37 + active_removable_backup_sets_fetched.hashCode()
            result = result * 37 + active_network_backup_sets_fetched.hashCode()
            result = result * 37 + inactive_cloud_backup_sets_fetched.hashCode()
            result = result * 37 + inactive_local_backup_sets_fetched.hashCode()
            result = result * 37 + inactive_removable_backup_sets_fetched.hashCode()
            result = result * 37 + inactive_network_backup_sets_fetched.hashCode()
            result = result * 37 + remote_cloud_backup_sets_fetched.hashCode()
            result = result * 37 + event_duration.hashCode()
            result = result * 37 + storage_type.hashCode()
            result = result * 37 + cloud_task_created.hashCode()
            result = result * 37 + cloud_task_reused.hashCode()
            result = result * 37 + local_task_created.hashCode()
            result = result * 37 + local_task_reused.hashCode()
            result = result * 37 + removable_task_created.hashCode()
            result = result * 37 + removable_task_reused.hashCode()
            result = result * 37 + network_task_created.hashCode()
            result = result * 37 + network_task_reused.hashCode()
            result = result * 37 + cloud_task_completed.hashCode()
            result = result * 37 + local_task_completed.hashCode()
            result = result * 37 + removable_task_completed.hashCode()
            result = result * 37 + network_task_completed.hashCode()
            result = result * 37 + get_info_timeout_seconds.hashCode()
            // Stores the finished sum. The running total lives in a local, so the cached field
            // never holds a partial value.
            hashCode = result
        }
        return result
    }

    // Lists only the fields that are set, in tag order, as name=value pairs under their snake_case
    // proto names. A message with result 3 and event_duration 120 prints
    // BackupInfoFetchStats{result=3, event_duration=120}, and an empty message prints
    // BackupInfoFetchStats{}. unknownFields is never printed.
    public override fun toString(): String {
        // The list is named result like the field, so the field has to be read as this.result on
        // the next line.
        val result = mutableListOf<String>()
        // Values print with Kotlin's default conversion, so an unsigned value held as a negative
        // number prints negative, for example result=-1.
        if (this.result != null) result += """result=${this.result}"""
        if (active_cloud_backup_sets_fetched != null) result +=
                """active_cloud_backup_sets_fetched=${active_cloud_backup_sets_fetched}"""
        if (active_local_backup_sets_fetched != null) result +=
                """active_local_backup_sets_fetched=${active_local_backup_sets_fetched}"""
        if (active_removable_backup_sets_fetched != null) result +=
                """active_removable_backup_sets_fetched=${active_removable_backup_sets_fetched}"""
        if (active_network_backup_sets_fetched != null) result +=
                """active_network_backup_sets_fetched=${active_network_backup_sets_fetched}"""
        if (inactive_cloud_backup_sets_fetched != null) result +=
                """inactive_cloud_backup_sets_fetched=${inactive_cloud_backup_sets_fetched}"""
        if (inactive_local_backup_sets_fetched != null) result +=
                """inactive_local_backup_sets_fetched=${inactive_local_backup_sets_fetched}"""
        if (inactive_removable_backup_sets_fetched != null) result +=
                """inactive_removable_backup_sets_fetched=${inactive_removable_backup_sets_fetched}"""
        if (inactive_network_backup_sets_fetched != null) result +=
                """inactive_network_backup_sets_fetched=${inactive_network_backup_sets_fetched}"""
        if (remote_cloud_backup_sets_fetched != null) result +=
                """remote_cloud_backup_sets_fetched=${remote_cloud_backup_sets_fetched}"""
        if (event_duration != null) result += """event_duration=${event_duration}"""
        if (storage_type != null) result += """storage_type=${storage_type}"""
        if (cloud_task_created != null) result += """cloud_task_created=${cloud_task_created}"""
        if (cloud_task_reused != null) result += """cloud_task_reused=${cloud_task_reused}"""
        if (local_task_created != null) result += """local_task_created=${local_task_created}"""
        if (local_task_reused != null) result += """local_task_reused=${local_task_reused}"""
        if (removable_task_created != null) result +=
                """removable_task_created=${removable_task_created}"""
        if (removable_task_reused != null) result +=
                """removable_task_reused=${removable_task_reused}"""
        if (network_task_created != null) result +=
                """network_task_created=${network_task_created}"""
        if (network_task_reused != null) result += """network_task_reused=${network_task_reused}"""
        if (cloud_task_completed != null) result +=
                """cloud_task_completed=${cloud_task_completed}"""
        if (local_task_completed != null) result +=
                """local_task_completed=${local_task_completed}"""
        if (removable_task_completed != null) result +=
                """removable_task_completed=${removable_task_completed}"""
        if (network_task_completed != null) result +=
                """network_task_completed=${network_task_completed}"""
        if (get_info_timeout_seconds != null) result +=
                """get_info_timeout_seconds=${get_info_timeout_seconds}"""
        // joinToString adds the prefix and postfix even when the list is empty, which gives the
        // braces for an all-null message.
        return result.joinToString(prefix = "BackupInfoFetchStats{", separator = ", ", postfix =
                "}")
    }

    // Mutable counterpart used by newBuilder and by callers that set fields one at a time before
    // calling build(). Properties are public JvmField vars with no setters or checks, so any
    // value, including null, is stored as given. A builder can be reused: each build() call makes
    // a fresh immutable message from the values at that moment.
    public class Builder : Message.Builder<BackupInfoFetchStats, Builder>() {
        /**
         * Holds the raw UINT32 value, so a number above Int.MAX_VALUE has to be stored as its
         * negative two's-complement Int.
         */
        @JvmField
        public var result: Int? = null

        @JvmField
        public var activeCloudBackupSetsFetched: Int? = null

        @JvmField
        public var activeLocalBackupSetsFetched: Int? = null

        @JvmField
        public var activeRemovableBackupSetsFetched: Int? = null

        @JvmField
        public var activeNetworkBackupSetsFetched: Int? = null

        @JvmField
        public var inactiveCloudBackupSetsFetched: Int? = null

        @JvmField
        public var inactiveLocalBackupSetsFetched: Int? = null

        @JvmField
        public var inactiveRemovableBackupSetsFetched: Int? = null

        @JvmField
        public var inactiveNetworkBackupSetsFetched: Int? = null

        @JvmField
        public var remoteCloudBackupSetsFetched: Int? = null

        /**
         * A Long for a UINT64 field: values past Long.MAX_VALUE wrap to negative here, just as in
         * the message.
         */
        @JvmField
        public var eventDuration: Long? = null

        /**
         * A plain Int with no range check; whatever value is set is encoded as INT32 under tag 12.
         */
        @JvmField
        public var storageType: Int? = null

        /**
         * Each task flag is a separate nullable Boolean, so "not reported" (null) stays distinct
         * from false.
         */
        @JvmField
        public var cloudTaskCreated: Boolean? = null

        @JvmField
        public var cloudTaskReused: Boolean? = null

        @JvmField
        public var localTaskCreated: Boolean? = null

        @JvmField
        public var localTaskReused: Boolean? = null

        @JvmField
        public var removableTaskCreated: Boolean? = null

        @JvmField
        public var removableTaskReused: Boolean? = null

        @JvmField
        public var networkTaskCreated: Boolean? = null

        @JvmField
        public var networkTaskReused: Boolean? = null

        @JvmField
        public var cloudTaskCompleted: Boolean? = null

        @JvmField
        public var localTaskCompleted: Boolean? = null

        @JvmField
        public var removableTaskCompleted: Boolean? = null

        @JvmField
        public var networkTaskCompleted: Boolean? = null

        /**
         * Sent as INT32 under tag 25, the highest tag in this message.
         */
        @JvmField
        public var getInfoTimeoutSeconds: Int? = null

        /**
         * Creates the message from the current builder values using named arguments, which pair
         * the camelCase properties with the snake_case parameters. buildUnknownFields returns the
         * bytes collected through addUnknownFields, which is how newBuilder keeps unmapped tags
         * across a rebuild.
         */
        override fun build(): BackupInfoFetchStats = BackupInfoFetchStats(
            result = result,
            active_cloud_backup_sets_fetched = activeCloudBackupSetsFetched,
            active_local_backup_sets_fetched = activeLocalBackupSetsFetched,
            active_removable_backup_sets_fetched = activeRemovableBackupSetsFetched,
            active_network_backup_sets_fetched = activeNetworkBackupSetsFetched,
            inactive_cloud_backup_sets_fetched = inactiveCloudBackupSetsFetched,
            inactive_local_backup_sets_fetched = inactiveLocalBackupSetsFetched,
            inactive_removable_backup_sets_fetched = inactiveRemovableBackupSetsFetched,
            inactive_network_backup_sets_fetched = inactiveNetworkBackupSetsFetched,
            remote_cloud_backup_sets_fetched = remoteCloudBackupSetsFetched,
            event_duration = eventDuration,
            storage_type = storageType,
            cloud_task_created = cloudTaskCreated,
            cloud_task_reused = cloudTaskReused,
            local_task_created = localTaskCreated,
            local_task_reused = localTaskReused,
            removable_task_created = removableTaskCreated,
            removable_task_reused = removableTaskReused,
            network_task_created = networkTaskCreated,
            network_task_reused = networkTaskReused,
            cloud_task_completed = cloudTaskCompleted,
            local_task_completed = localTaskCompleted,
            removable_task_completed = removableTaskCompleted,
            network_task_completed = networkTaskCompleted,
            get_info_timeout_seconds = getInfoTimeoutSeconds,
            unknownFields = buildUnknownFields()
        )
    }

    // Holds the single stateless ADAPTER that every instance passes to the Message base class in
    // the constructor.
    public companion object {
        /**
         * Codec for this message, registered as length-delimited (the form used when it is nested
         * inside another message) together with its type URL and proto2 syntax. encodedSize,
         * encode and decode below must agree on tags and codecs. If one of them changes alone,
         * bytes written by one side are misread by the other.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<BackupInfoFetchStats> = object :
                ProtoAdapter<BackupInfoFetchStats>(
            FieldEncoding.LENGTH_DELIMITED, 
            BackupInfoFetchStats::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.BackupInfoFetchStats", 
            Syntax.PROTO_2, 
            null
        ) {
            // Predicts the exact byte count that encode will produce. It starts from the raw
            // unknown bytes and adds each field's key plus value. Callers that write this message
            // inside another use this number as the length prefix, so it must match encode byte
            // for byte. Keys for tags 1 to 15 take one byte and keys for tags 16 to 25 take two,
            // so a set flag at tag 13 costs 2 bytes while the same flag at tag 16 costs 3.
            override fun encodedSize(value: BackupInfoFetchStats): Int {
                var size = value.unknownFields.size
                // UINT32 sizes the value as unsigned, so a negative Int in result counts as a
                // large unsigned number of at most 5 bytes, not the 10 bytes INT32 would use.
                size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
                // INT32 sign-extends negative values, so -1 in any of these count fields is
                // written as a 10-byte varint plus its key.
                size += ProtoAdapter.INT32.encodedSizeWithTag(2,
                    value.active_cloud_backup_sets_fetched)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3,
                    value.active_local_backup_sets_fetched)
                size += ProtoAdapter.INT32.encodedSizeWithTag(4,
                    value.active_removable_backup_sets_fetched)
                size += ProtoAdapter.INT32.encodedSizeWithTag(5,
                    value.active_network_backup_sets_fetched)
                size += ProtoAdapter.INT32.encodedSizeWithTag(6,
                    value.inactive_cloud_backup_sets_fetched)
                size += ProtoAdapter.INT32.encodedSizeWithTag(7,
                    value.inactive_local_backup_sets_fetched)
                size += ProtoAdapter.INT32.encodedSizeWithTag(8,
                    value.inactive_removable_backup_sets_fetched)
                size += ProtoAdapter.INT32.encodedSizeWithTag(9,
                    value.inactive_network_backup_sets_fetched)
                size += ProtoAdapter.INT32.encodedSizeWithTag(10,
                    value.remote_cloud_backup_sets_fetched)
                // A UINT64 varint takes between 1 and 10 bytes; an event_duration of 300 takes 2
                // bytes plus a 1-byte key.
                size += ProtoAdapter.UINT64.encodedSizeWithTag(11, value.event_duration)
                size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.storage_type)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(13, value.cloud_task_created)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(14, value.cloud_task_reused)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(15, value.local_task_created)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(16, value.local_task_reused)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(17, value.removable_task_created)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(18, value.removable_task_reused)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(19, value.network_task_created)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.network_task_reused)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(21, value.cloud_task_completed)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(22, value.local_task_completed)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(23, value.removable_task_completed)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(24, value.network_task_completed)
                // The key for tag 25 also needs two bytes, so a timeout of 30 adds 3 bytes in
                // total.
                size += ProtoAdapter.INT32.encodedSizeWithTag(25, value.get_info_timeout_seconds)
                return size
            }

            // Writes the fields in ascending tag order, then copies unknownFields verbatim at the
            // end. Because unknown bytes always go last, re-encoding a decoded message can move
            // them after the known fields even if they arrived earlier. The decoded values stay
            // the same, but the output bytes need not match the input.
            override fun encode(writer: ProtoWriter, value: BackupInfoFetchStats) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.active_cloud_backup_sets_fetched)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.active_local_backup_sets_fetched)
                ProtoAdapter.INT32.encodeWithTag(writer, 4,
                    value.active_removable_backup_sets_fetched)
                ProtoAdapter.INT32.encodeWithTag(writer, 5,
                    value.active_network_backup_sets_fetched)
                ProtoAdapter.INT32.encodeWithTag(writer, 6,
                    value.inactive_cloud_backup_sets_fetched)
                ProtoAdapter.INT32.encodeWithTag(writer, 7,
                    value.inactive_local_backup_sets_fetched)
                ProtoAdapter.INT32.encodeWithTag(writer, 8,
                    value.inactive_removable_backup_sets_fetched)
                ProtoAdapter.INT32.encodeWithTag(writer, 9,
                    value.inactive_network_backup_sets_fetched)
                ProtoAdapter.INT32.encodeWithTag(writer, 10,
                    value.remote_cloud_backup_sets_fetched)
                ProtoAdapter.UINT64.encodeWithTag(writer, 11, value.event_duration)
                ProtoAdapter.INT32.encodeWithTag(writer, 12, value.storage_type)
                ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.cloud_task_created)
                ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.cloud_task_reused)
                ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.local_task_created)
                ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.local_task_reused)
                ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.removable_task_created)
                ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.removable_task_reused)
                ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.network_task_created)
                ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.network_task_reused)
                ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.cloud_task_completed)
                ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.local_task_completed)
                ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.removable_task_completed)
                ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.network_task_completed)
                ProtoAdapter.INT32.encodeWithTag(writer, 25, value.get_info_timeout_seconds)
                // Unknown data is appended untouched, so tags this adapter does not map still
                // reach a reader that can decode them.
                writer.writeBytes(value.unknownFields)
            }

            // Reads tags in any order into nullable locals and builds the message once all bytes
            // are consumed. A tag that appears twice keeps its last value, because each branch
            // simply overwrites its local. A tag that never appears stays null, so an empty input
            // gives a message with every field null.
            override fun decode(reader: ProtoReader): BackupInfoFetchStats {
                var result: Int? = null
                var active_cloud_backup_sets_fetched: Int? = null
                var active_local_backup_sets_fetched: Int? = null
                var active_removable_backup_sets_fetched: Int? = null
                var active_network_backup_sets_fetched: Int? = null
                var inactive_cloud_backup_sets_fetched: Int? = null
                var inactive_local_backup_sets_fetched: Int? = null
                var inactive_removable_backup_sets_fetched: Int? = null
                var inactive_network_backup_sets_fetched: Int? = null
                var remote_cloud_backup_sets_fetched: Int? = null
                var event_duration: Long? = null
                var storage_type: Int? = null
                var cloud_task_created: Boolean? = null
                var cloud_task_reused: Boolean? = null
                var local_task_created: Boolean? = null
                var local_task_reused: Boolean? = null
                var removable_task_created: Boolean? = null
                var removable_task_reused: Boolean? = null
                var network_task_created: Boolean? = null
                var network_task_reused: Boolean? = null
                var cloud_task_completed: Boolean? = null
                var local_task_completed: Boolean? = null
                var removable_task_completed: Boolean? = null
                var network_task_completed: Boolean? = null
                var get_info_timeout_seconds: Int? = null
                // forEachTag runs the block once per field key and returns the bytes of every tag
                // passed to readUnknownField; those bytes become the message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Decoded as UINT32 into an Int, so a wire value of 4294967295 appears
                        // here as -1.
                        1 -> result = ProtoAdapter.UINT32.decode(reader)
                        2 -> active_cloud_backup_sets_fetched = ProtoAdapter.INT32.decode(reader)
                        3 -> active_local_backup_sets_fetched = ProtoAdapter.INT32.decode(reader)
                        4 ->
                                active_removable_backup_sets_fetched = ProtoAdapter.INT32.decode(reader)
                        5 ->
                                active_network_backup_sets_fetched = ProtoAdapter.INT32.decode(reader)
                        6 ->
                                inactive_cloud_backup_sets_fetched = ProtoAdapter.INT32.decode(reader)
                        7 ->
                                inactive_local_backup_sets_fetched = ProtoAdapter.INT32.decode(reader)
                        8 ->
                                inactive_removable_backup_sets_fetched = ProtoAdapter.INT32.decode(reader)
                        9 ->
                                inactive_network_backup_sets_fetched = ProtoAdapter.INT32.decode(reader)
                        10 ->
                                remote_cloud_backup_sets_fetched = ProtoAdapter.INT32.decode(reader)
                        // UINT64 into a Long: wire values above Long.MAX_VALUE appear negative.
                        11 -> event_duration = ProtoAdapter.UINT64.decode(reader)
                        12 -> storage_type = ProtoAdapter.INT32.decode(reader)
                        // BOOL reads a varint in which 0 means false and 1 means true.
                        13 -> cloud_task_created = ProtoAdapter.BOOL.decode(reader)
                        14 -> cloud_task_reused = ProtoAdapter.BOOL.decode(reader)
                        15 -> local_task_created = ProtoAdapter.BOOL.decode(reader)
                        16 -> local_task_reused = ProtoAdapter.BOOL.decode(reader)
                        17 -> removable_task_created = ProtoAdapter.BOOL.decode(reader)
                        18 -> removable_task_reused = ProtoAdapter.BOOL.decode(reader)
                        19 -> network_task_created = ProtoAdapter.BOOL.decode(reader)
                        20 -> network_task_reused = ProtoAdapter.BOOL.decode(reader)
                        21 -> cloud_task_completed = ProtoAdapter.BOOL.decode(reader)
                        22 -> local_task_completed = ProtoAdapter.BOOL.decode(reader)
                        23 -> removable_task_completed = ProtoAdapter.BOOL.decode(reader)
                        24 -> network_task_completed = ProtoAdapter.BOOL.decode(reader)
                        // Tag 25 is the last one mapped. Any other tag number goes to
                        // readUnknownField in the else branch and is kept rather than rejected.
                        25 -> get_info_timeout_seconds = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The message is built only after the loop, so it is never seen half-filled. Named
                // arguments pair each local with its parameter regardless of declaration order.
                return BackupInfoFetchStats(
                    result = result,
                    active_cloud_backup_sets_fetched = active_cloud_backup_sets_fetched,
                    active_local_backup_sets_fetched = active_local_backup_sets_fetched,
                    active_removable_backup_sets_fetched = active_removable_backup_sets_fetched,
                    active_network_backup_sets_fetched = active_network_backup_sets_fetched,
                    inactive_cloud_backup_sets_fetched = inactive_cloud_backup_sets_fetched,
                    inactive_local_backup_sets_fetched = inactive_local_backup_sets_fetched,
                    inactive_removable_backup_sets_fetched =
                            inactive_removable_backup_sets_fetched,
                    inactive_network_backup_sets_fetched = inactive_network_backup_sets_fetched,
                    remote_cloud_backup_sets_fetched = remote_cloud_backup_sets_fetched,
                    event_duration = event_duration,
                    storage_type = storage_type,
                    cloud_task_created = cloud_task_created,
                    cloud_task_reused = cloud_task_reused,
                    local_task_created = local_task_created,
                    local_task_reused = local_task_reused,
                    removable_task_created = removable_task_created,
                    removable_task_reused = removable_task_reused,
                    network_task_created = network_task_created,
                    network_task_reused = network_task_reused,
                    cloud_task_completed = cloud_task_completed,
                    local_task_completed = local_task_completed,
                    removable_task_completed = removable_task_completed,
                    network_task_completed = network_task_completed,
                    get_info_timeout_seconds = get_info_timeout_seconds,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy with all 25 fields intact and only unknownFields emptied. No field
            // here is marked for redaction, so the recorded counts, flags and durations are all
            // kept.
            override fun redact(value: BackupInfoFetchStats): BackupInfoFetchStats = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Static serialization version for the class. Java serialization compares it when reading
         * instances back, so changing it stops earlier serialized forms from being read.
         */
        private const val serialVersionUID: Long = 0L
    }
}
