/*
 * Models a removal-submission record as Wire protobuf messages: an outer record with an optional
 * detection, exclusions, alert id, logs and reboot counter, and a nested DetectionRecord with its
 * own fields and enum vocabularies. Messages are immutable; callers fill a mutable Builder and
 * call build(), which also carries over any unknown fields gathered on the builder.
 * DetectionRecord defines equality, a cached hash and a sanitized toString over all of its fields
 * plus the unknown bytes. Each enum maps wire integers to constants through a companion fromValue,
 * which its ProtoAdapter delegates to. Most enum values are single bits, while the record itself
 * stores state, flags and actions as raw Int.
 */
package com.avast.analytics.proto.blob.secapi

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Every field is optional and defaults to null. unknownFields keeps bytes read for tags this class
 * does not declare, so they survive re-encoding. The constructor passes ADAPTER and unknownFields
 * to Message, and instances are normally made through Builder.
 */
class RemovalSubmitRecord(
    detection: DetectionRecord? = null,
    exclusions: Exclusions? = null,
    alert_id: String? = null,
    logs: Logs? = null,
    reboot_counter: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY!!
) : Message<RemovalSubmitRecord, RemovalSubmitRecord.Builder>(ADAPTER, unknownFields) {

    companion object

    class Builder : Message.Builder<RemovalSubmitRecord, Builder>() {
        @JvmField
        var detection: DetectionRecord? = null

        @JvmField
        var exclusions: Exclusions? = null

        @JvmField
        var alertId: String? = null

        @JvmField
        var logs: Logs? = null

        /**
         * Nullable, so null means not set and stays distinct from a counter of zero.
         */
        @JvmField
        var rebootCounter: Int? = null

        /**
         * Named arguments map the camelCase builder fields onto the snake_case constructor
         * parameters, alertId to alert_id and rebootCounter to reboot_counter, so their order here
         * does not matter. buildUnknownFields returns whatever unknown bytes were added to this
         * builder.
         */
        override fun build(): RemovalSubmitRecord {
            return RemovalSubmitRecord(
                detection = detection,
                exclusions = exclusions,
                alert_id = alertId,
                logs = logs,
                reboot_counter = rebootCounter,
                unknownFields = super.buildUnknownFields()
            )
        }
    }

    /**
     * Nested message for one detection. Scalars are nullable so that absence stays distinguishable
     * from zero. objects is a repeated field that defaults to an empty list and is never null.
     */
    class DetectionRecord(
        detectionId: String? = null,
        objects: List<ObjectRecord> = listOf(),
        lastChangeTime: Long? = null,
        state: Int? = null,
        flags: Int? = null,
        actions: Int? = null,
        userIdentifier: String? = null,
        reason: DetectionReason? = null,
        unknownFields: ByteString = ByteString.EMPTY!!
    ) :
        Message<DetectionRecord, DetectionRecord.Builder>(ADAPTER, unknownFields) {

        /**
         * Fields are declared in a different order from the constructor; only build() has to
         * follow constructor order.
         */
        class Builder : Message.Builder<DetectionRecord, Builder>() {
            @JvmField
            var actions: Int? = null

            @JvmField
            var userIdentifier: String? = null

            @JvmField
            var reason: DetectionReason? = null

            @JvmField
            var detectionId: String? = null

            /**
             * Defaults to an empty list, so an untouched builder yields a record with no objects
             * rather than a null list.
             */
            @JvmField
            var objects: List<ObjectRecord> = listOf()

            @JvmField
            var lastChangeTime: Long? = null

            @JvmField
            var state: Int? = null

            @JvmField
            var flags: Int? = null

            /**
             * Arguments are positional, so they must stay in constructor order. Swapping state and
             * flags, both Int?, would still compile and silently store each value in the other's
             * field.
             */
            override fun build(): DetectionRecord {
                return DetectionRecord(
                    detectionId, objects, lastChangeTime, state, flags, actions, userIdentifier, reason, super.buildUnknownFields()
                )
            }
        }

        @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
        @JvmField
        val detection_id: String? = detectionId

        /**
         * Repeated tag 2, with each element encoded by ObjectRecord's adapter. The incoming list
         * goes through immutableCopyOf, with the field name "objects", before it is stored.
         */
        @WireField(adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord\$DetectionRecord\$ObjectRecord#ADAPTER", label = WireField.Label.REPEATED, tag = 2)
        @JvmField
        val objects: List<ObjectRecord> = immutableCopyOf("objects", objects)

        /**
         * Wire's UINT64 lands in a signed Long, so wire values above Long.MAX_VALUE read back
         * negative. Use unsigned helpers such as toULong() when comparing or printing.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT64", tag = 3)
        @JvmField
        val last_change_time: Long? = lastChangeTime

        /**
         * UINT32 lands in a signed Int, so 4294967295 on the wire reads back as -1; flags and
         * actions behave the same. The field is a plain Int rather than DetectionState, so it can
         * hold a combination such as 1 or 256, giving 257.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 4)
        @JvmField
        val state: Int? = state

        @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 5)
        @JvmField
        val flags: Int? = flags

        @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 6)
        @JvmField
        val actions: Int? = actions

        @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
        @JvmField
        val user_identifier: String? = userIdentifier

        /**
         * The only enum-typed field. It is decoded through DetectionReason.ADAPTER, whereas state,
         * flags and actions stay raw integers.
         */
        @WireField(adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord\$DetectionRecord\$DetectionReason#ADAPTER", tag = 8)
        @JvmField
        val reason: DetectionReason? = reason

        /**
         * Structural equality over every declared field and over unknownFields.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is DetectionRecord) return false
            // Unknown bytes are compared first, so two records with identical declared fields
            // still differ if one carries extra unrecognised tags.
            if (unknownFields != other.unknownFields) return false
            if (detection_id != other.detection_id) return false
            // List equality is element-wise and order-sensitive, so objects [a, b] and [b, a] are
            // unequal.
            if (objects != other.objects) return false
            if (last_change_time != other.last_change_time) return false
            if (state != other.state) return false
            if (flags != other.flags) return false
            if (actions != other.actions) return false
            if (user_identifier != other.user_identifier) return false
            if (reason != other.reason) return false
            return true
        }

        /**
         * Folds unknownFields and each field with multiply-by-37, with null fields adding 0. The
         * result is cached in the inherited hashCode slot, which holds because every field is a
         * val.
         */
        override fun hashCode(): Int {
            var result = hashCode
            // Zero doubles as "not computed yet". A record whose fold happens to equal 0 is
            // recomputed on every call; the result is still correct, just not cached.
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (detection_id?.hashCode() ?: 0)
                result = result * 37 + objects.hashCode()
                result = result * 37 + (last_change_time?.hashCode() ?: 0)
                result = result * 37 + (state?.hashCode() ?: 0)
                result = result * 37 + (flags?.hashCode() ?: 0)
                result = result * 37 + (actions?.hashCode() ?: 0)
                result = result * 37 + (user_identifier?.hashCode() ?: 0)
                result = result * 37 + (reason?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Lists only the fields that are set, so a record with nothing set prints
         * DetectionRecord{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            // String fields pass through sanitize before printing; numeric fields and the nested
            // list are printed as they are.
            if (detection_id != null) result += """detection_id=${sanitize(detection_id)}"""
            // An empty objects list is omitted, matching how null scalars are treated.
            if (objects.isNotEmpty()) result += """objects=$objects"""
            if (last_change_time != null) result += """last_change_time=$last_change_time"""
            if (state != null) result += """state=$state"""
            if (flags != null) result += """flags=$flags"""
            if (actions != null) result += """actions=$actions"""
            if (user_identifier != null) result += """user_identifier=${sanitize(user_identifier)}"""
            if (reason != null) result += """reason=$reason"""
            return result.joinToString(prefix = "DetectionRecord{", separator = ", ", postfix = "}")
        }

        companion object {}

        /**
         * Every constant other than D_STATE_INVALID is a distinct power of two from 1 to 8192, so
         * several can be OR'd into one Int mask.
         */
        enum class DetectionState(override val value: Int) : WireEnum {
            D_STATE_INVALID(0),

            D_STATE_INFECTED(1),

            D_STATE_CLEAN(2),

            D_STATE_HEALED(4),

            D_STATE_DELETED(8),

            D_STATE_BLOCKED(16),

            D_STATE_FALSE_POSITIVE(32),

            D_STATE_IN_EXCEPTIONS(64),

            D_STATE_STRIPPED(128),

            D_STATE_PENDING_REBOOT(256),

            D_STATE_RESTORED(512),

            D_STATE_NOT_FOR_UI(1024),

            D_STATE_TERMINATED(2048),

            D_STATE_REPORTED(4096),

            D_STATE_PENDING_ASYNC(8192);

            /**
             * The adapter's fromValue delegates to the companion fromValue below, so adapter
             * decoding and direct lookups accept exactly the same numbers. D_STATE_INVALID is
             * passed to EnumAdapter as the zero-valued constant.
             */
            companion object {
                /**
                 * @suppress
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<DetectionState> = object : EnumAdapter<DetectionState>(
                    DetectionState::class, Syntax.PROTO_2, D_STATE_INVALID
                ) {
                    override fun fromValue(value: Int): DetectionState? = DetectionState.fromValue(value)
                }

                /**
                 * Matches exact values only. fromValue(257), the OR of INFECTED (1) and
                 * PENDING_REBOOT (256), returns null, as does any other combined or unlisted
                 * number. To inspect a mask, test it bit by bit with `and` against each constant's
                 * value.
                 */
                @JvmStatic
                fun fromValue(value: Int): DetectionState? = when (value) {
                    0 -> D_STATE_INVALID
                    1 -> D_STATE_INFECTED
                    2 -> D_STATE_CLEAN
                    4 -> D_STATE_HEALED
                    8 -> D_STATE_DELETED
                    16 -> D_STATE_BLOCKED
                    32 -> D_STATE_FALSE_POSITIVE
                    64 -> D_STATE_IN_EXCEPTIONS
                    128 -> D_STATE_STRIPPED
                    256 -> D_STATE_PENDING_REBOOT
                    512 -> D_STATE_RESTORED
                    1024 -> D_STATE_NOT_FOR_UI
                    2048 -> D_STATE_TERMINATED
                    4096 -> D_STATE_REPORTED
                    8192 -> D_STATE_PENDING_ASYNC
                    else -> null
                }
            }
        }

        /**
         * Unlike the other enums, these values are sequential rather than bit flags, and 19 is
         * skipped.
         */
        enum class DetectionSource(override val value: Int) : WireEnum {
            D_SOURCE_INVALID(0),

            D_SOURCE_ONDEMAND_SCANNER(1),

            D_SOURCE_RS(2),

            D_SOURCE_IDP(3),

            D_SOURCE_FW(4),

            D_SOURCE_NS(5),

            D_SOURCE_LS(6),

            D_SOURCE_EMS(7),

            D_SOURCE_ROOTKIT(8),

            D_SOURCE_SHAREPOINT(9),

            D_SOURCE_EXCH_ASPAM(10),

            D_SOURCE_EXCH_SMTP_TA(11),

            D_SOURCE_EXCH_ROUTING_TA(12),

            D_SOURCE_EXCH_VSAPI(13),

            D_SOURCE_OUTLOOK(14),

            D_SOURCE_API(15),

            D_SOURCE_AMSI(16),

            D_SOURCE_FILE_PROTECTION(17),

            D_SOURCE_PASSWORD_PROTECTION(18),

            D_SOURCE_UI_CHEST(20),

            D_SOURCE_RS_CUSTODY(21);

            companion object {
                /**
                 * @suppress
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<DetectionSource> = object : EnumAdapter<DetectionSource>(
                    DetectionSource::class, Syntax.PROTO_2, D_SOURCE_INVALID
                ) {
                    override fun fromValue(value: Int): DetectionSource? = DetectionSource.fromValue(value)
                }

                @JvmStatic
                fun fromValue(value: Int): DetectionSource? = when (value) {
                    0 -> D_SOURCE_INVALID
                    1 -> D_SOURCE_ONDEMAND_SCANNER
                    2 -> D_SOURCE_RS
                    3 -> D_SOURCE_IDP
                    4 -> D_SOURCE_FW
                    5 -> D_SOURCE_NS
                    6 -> D_SOURCE_LS
                    7 -> D_SOURCE_EMS
                    8 -> D_SOURCE_ROOTKIT
                    9 -> D_SOURCE_SHAREPOINT
                    10 -> D_SOURCE_EXCH_ASPAM
                    11 -> D_SOURCE_EXCH_SMTP_TA
                    12 -> D_SOURCE_EXCH_ROUTING_TA
                    13 -> D_SOURCE_EXCH_VSAPI
                    14 -> D_SOURCE_OUTLOOK
                    15 -> D_SOURCE_API
                    16 -> D_SOURCE_AMSI
                    17 -> D_SOURCE_FILE_PROTECTION
                    18 -> D_SOURCE_PASSWORD_PROTECTION
                    20 -> D_SOURCE_UI_CHEST
                    21 -> D_SOURCE_RS_CUSTODY
                    else -> null
                }
            }
        }

        /**
         * Single-bit values run from 1 to 65536 (2 to the 16th), with D_ACTION_NONE as zero, so a
         * raw actions Int may combine several of them.
         */
        enum class DetectionAction(override val value: Int) : WireEnum {
            D_ACTION_NONE(0),

            D_ACTION_IGNORE(1),

            D_ACTION_TRUST(2),

            D_ACTION_PROTECT_US(4),

            D_ACTION_RESTORE(8),

            D_ACTION_DELETE_FROM_VAULT(16),

            D_ACTION_RESCAN(32),

            D_ACTION_RESTORE_AS(64),

            D_ACTION_UPDATE(128),

            D_ACTION_SEND_FOR_ANALYSIS(256),

            D_ACTION_PROTECT_US_DELETE(512),

            D_ACTION_PROTECT_US_REPAIR(1024),

            D_ACTION_PROTECT_US_STOP(2048),

            D_ACTION_PROTECT_US_MOVE(4096),

            D_ACTION_PROTECT_US_MOVE_TO_VAULT(8192),

            D_ACTION_PREPARE(16384),

            D_ACTION_NOTHING(32768),

            D_ACTION_POSTPONED_PREPARE(65536);

            companion object {
                /**
                 * @suppress
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<DetectionAction> = object : EnumAdapter<DetectionAction>(
                    DetectionAction::class, Syntax.PROTO_2, D_ACTION_NONE
                ) {
                    override fun fromValue(value: Int): DetectionAction? = DetectionAction.fromValue(value)
                }

                /**
                 * Exact-match lookup, as for DetectionState. 4 gives D_ACTION_PROTECT_US, but 6
                 * (TRUST 2 plus PROTECT_US 4) gives null.
                 */
                @JvmStatic
                fun fromValue(value: Int): DetectionAction? = when (value) {
                    0 -> D_ACTION_NONE
                    1 -> D_ACTION_IGNORE
                    2 -> D_ACTION_TRUST
                    4 -> D_ACTION_PROTECT_US
                    8 -> D_ACTION_RESTORE
                    16 -> D_ACTION_DELETE_FROM_VAULT
                    32 -> D_ACTION_RESCAN
                    64 -> D_ACTION_RESTORE_AS
                    128 -> D_ACTION_UPDATE
                    256 -> D_ACTION_SEND_FOR_ANALYSIS
                    512 -> D_ACTION_PROTECT_US_DELETE
                    1024 -> D_ACTION_PROTECT_US_REPAIR
                    2048 -> D_ACTION_PROTECT_US_STOP
                    4096 -> D_ACTION_PROTECT_US_MOVE
                    8192 -> D_ACTION_PROTECT_US_MOVE_TO_VAULT
                    16384 -> D_ACTION_PREPARE
                    32768 -> D_ACTION_NOTHING
                    65536 -> D_ACTION_POSTPONED_PREPARE
                    else -> null
                }
            }
        }

        /**
         * Bits run from 1 to 1024, with D_FLAG_NONE as zero; DetectionRecord's flags field is a
         * raw Int that can hold several of them at once.
         */
        enum class DetectionFlag(override val value: Int) : WireEnum {
            D_FLAG_NONE(0),

            D_FLAG_IS_KNOWN_THREAT(1),

            D_FLAG_IS_IN_VAULT(2),

            D_FLAG_ALLOW_BY_ANY_USER(4),

            D_FLAG_CREATE_DESKTOP(8),

            D_FLAG_SEND_FOR_FP_RECHECK(16),

            D_FLAG_FORCE_INTERACTIVE(32),

            D_FLAG_FORCE_NONINTERACTIVE(64),

            D_FLAG_FORCE_PREPARE_FIRST(128),

            D_FLAG_FORCE_ENGINE_TOKEN(256),

            D_FLAG_FORCE_INTERACTIVE_ON_FINISH(512),

            D_FLAG_POSTPONED(1024);

            companion object {
                /**
                 * @suppress
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<DetectionFlag> = object : EnumAdapter<DetectionFlag>(
                    DetectionFlag::class, Syntax.PROTO_2, D_FLAG_NONE
                ) {
                    override fun fromValue(value: Int): DetectionFlag? = DetectionFlag.fromValue(value)
                }

                /**
                 * Combinations return null. For example, 96 (FORCE_INTERACTIVE 32 plus
                 * FORCE_NONINTERACTIVE 64) has no constant.
                 */
                @JvmStatic
                fun fromValue(value: Int): DetectionFlag? = when (value) {
                    0 -> D_FLAG_NONE
                    1 -> D_FLAG_IS_KNOWN_THREAT
                    2 -> D_FLAG_IS_IN_VAULT
                    4 -> D_FLAG_ALLOW_BY_ANY_USER
                    8 -> D_FLAG_CREATE_DESKTOP
                    16 -> D_FLAG_SEND_FOR_FP_RECHECK
                    32 -> D_FLAG_FORCE_INTERACTIVE
                    64 -> D_FLAG_FORCE_NONINTERACTIVE
                    128 -> D_FLAG_FORCE_PREPARE_FIRST
                    256 -> D_FLAG_FORCE_ENGINE_TOKEN
                    512 -> D_FLAG_FORCE_INTERACTIVE_ON_FINISH
                    1024 -> D_FLAG_POSTPONED
                    else -> null
                }
            }
        }

        /**
         * Plain ordinal values from 0 to 2. D_REASON_THREAT is the zero value and is the constant
         * handed to EnumAdapter.
         */
        enum class DetectionReason(override val value: Int) : WireEnum {
            D_REASON_THREAT(0),

            D_REASON_LOCKED_OBJECT(1),

            D_REASON_INFORMATION(2);

            companion object {
                /**
                 * @suppress
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<DetectionReason> = object : EnumAdapter<DetectionReason>(
                    DetectionReason::class, Syntax.PROTO_2, D_REASON_THREAT
                ) {
                    override fun fromValue(value: Int): DetectionReason? = DetectionReason.fromValue(value)
                }

                /**
                 * Any value other than 0, 1 or 2 gives null.
                 */
                @JvmStatic
                fun fromValue(value: Int): DetectionReason? = when (value) {
                    0 -> D_REASON_THREAT
                    1 -> D_REASON_LOCKED_OBJECT
                    2 -> D_REASON_INFORMATION
                    else -> null
                }
            }
        }
    }


}
