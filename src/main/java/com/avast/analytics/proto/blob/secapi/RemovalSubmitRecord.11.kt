/*
 * Defines immutable protobuf messages, built on the Wire runtime, for a removal submission: a
 * top-level record with an optional detection, exclusions, an alert id string, a reboot counter
 * and a Logs block, where Logs holds a repeated list of LogRecord entries plus a flag word. Each
 * message can be constructed directly with named arguments or through its nested mutable Builder.
 * A Builder's build() passes every field, plus buildUnknownFields(), into the constructor, which
 * hands the shared ADAPTER and the unknown-field bytes to the Message base. LogRecord tags each
 * entry with a LogRecordType, a WireEnum whose wire number is held in value apart from its ordinal
 * and is mapped back by fromValue. Every property of the built messages is a val, so an instance's
 * fields do not change after construction.
 */
package com.avast.analytics.proto.blob.secapi

import com.squareup.wire.Message
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every field is nullable and defaults to null, so a record built with no arguments is valid, and
 * null means absent rather than zero or empty. The tag in each WireField annotation, not the
 * property name or position, identifies a field on the wire. Renaming a property keeps encoded
 * data readable, but changing a tag does not. reboot_counter is INT32, so a negative count still
 * encodes as a full ten-byte varint under the protobuf rules. unknownFields keeps the bytes of
 * tags this class does not declare, so they survive a decode followed by a re-encode.
 */
public class RemovalSubmitRecord(
    @field:WireField(adapter = "com.avast.analytics.proto.blob.secapi.DetectionRecord#ADAPTER", tag = 1)
    public val detection: DetectionRecord? = null,
    @field:WireField(adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}Exclusions#ADAPTER", tag = 2)
    public val exclusions: Exclusions? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public val alert_id: String? = null,
    @field:WireField(adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}Logs#ADAPTER", tag = 4)
    public val logs: Logs? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 5)
    public val reboot_counter: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RemovalSubmitRecord, RemovalSubmitRecord.Builder>(ADAPTER, unknownFields) {
    /**
     * Mutable counterpart of the record: callers set any subset of the public fields and then call
     * build(). build() reads the values at that moment, so assigning a builder field afterwards
     * does not change a record already built.
     */
    public class Builder : Message.Builder<RemovalSubmitRecord, Builder>() {
        @JvmField
        public var detection: DetectionRecord? = null

        @JvmField
        public var exclusions: Exclusions? = null

        /**
         * alert_id distinguishes an empty string from null; only null leaves the field out of the
         * message.
         */
        @JvmField
        public var alert_id: String? = null

        /**
         * Logs is itself a message with its own Builder, so it is usually built first and then
         * assigned here.
         */
        @JvmField
        public var logs: Logs? = null

        /**
         * Left null unless set; build() passes the null through, so an unset counter stays absent
         * instead of becoming 0.
         */
        @JvmField
        public var reboot_counter: Int? = null

        /**
         * Arguments are passed by position in the constructor's order, with the unknown fields
         * last. Reordering the constructor's parameters would require the same reordering here.
         * buildUnknownFields() supplies the unknown-field bytes the builder has collected.
         */
        override fun build(): RemovalSubmitRecord = RemovalSubmitRecord(
            detection,
            exclusions,
            alert_id,
            logs,
            reboot_counter,
            buildUnknownFields(),
        )
    }

    /**
     * Groups the log entries for one record. log_records is repeated and defaults to an empty
     * list, never null, so callers can iterate it without a null check. An empty list contributes
     * nothing to the encoded message. log_flags is a single optional INT32 whose bits are not
     * interpreted anywhere in this class.
     */
    public class Logs(
        @field:WireField(adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}Logs${'$'}LogRecord#ADAPTER",
                label = WireField.Label.REPEATED, tag = 1)
        public val log_records: List<LogRecord> = emptyList(),
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
        public val log_flags: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Logs, Logs.Builder>(ADAPTER, unknownFields) {
        public class Builder : Message.Builder<Logs, Builder>() {
            @JvmField
            public var log_flags: Int? = null

            /**
             * Starts as an empty list, so a builder that never touches it still produces a Logs
             * with zero entries. Assigning a new list replaces the old one wholesale rather than
             * appending to it.
             */
            @JvmField
            public var log_records: List<LogRecord> = emptyList()

            /**
             * Passes log_records before log_flags to match the constructor, even though the
             * builder declares the two fields in the opposite order.
             */
            override fun build(): Logs = Logs(
                log_records,
                log_flags,
                buildUnknownFields(),
            )
        }

        /**
         * One log entry. time and value use SINT64, which zigzag-encodes so that small negative
         * numbers stay short: -1 becomes 1 and 1 becomes 2 before the varint step. error uses
         * SFIXED32, which always takes four bytes, so a negative code costs no more than a
         * positive one. type holds a LogRecordType, and msg and object_id are free-form optional
         * strings.
         */
        public class LogRecord(
            @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#SINT64", tag = 1)
            public val time: Long? = null,
            @field:WireField(adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}Logs${'$'}LogRecord${'$'}LogRecordType#ADAPTER", tag = 2)
            public val type: LogRecordType? = null,
            @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#SINT64", tag = 3)
            public val value: Long? = null,
            @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#SFIXED32", tag = 4)
            public val error: Int? = null,
            @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
            public val msg: String? = null,
            @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
            public val object_id: String? = null,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<LogRecord, LogRecord.Builder>(ADAPTER, unknownFields) {
            /**
             * This builder declares its fields in a different order from the constructor; only the
             * positional call in build() ties the two together.
             */
            public class Builder : Message.Builder<LogRecord, Builder>() {
                @JvmField
                public var object_id: String? = null

                @JvmField
                public var time: Long? = null

                @JvmField
                public var type: LogRecordType? = null

                /**
                 * value has the same Long type as time, so swapping them in build() would still
                 * compile and would silently exchange the two numbers.
                 */
                @JvmField
                public var value: Long? = null

                @JvmField
                public var error: Int? = null

                /**
                 * msg and object_id are both String, so build() must keep them in constructor
                 * order for the same reason.
                 */
                @JvmField
                public var msg: String? = null

                /**
                 * Arguments follow the constructor order time, type, value, error, msg, object_id,
                 * with unknown fields last; the builder's own declaration order plays no part.
                 */
                override fun build(): LogRecord = LogRecord(
                    time,
                    type,
                    value,
                    error,
                    msg,
                    object_id,
                    buildUnknownFields(),
                )
            }

            /**
             * Each constant carries an explicit wire number in value, and that number, not the
             * ordinal, is what is encoded. The ordinal is the constant's position in this list and
             * usually differs from value. For example, DIL_UNKNOWN has ordinal 0 and value 0, but
             * DIL_ENTERING_IDP_SHOW_DIALOG_IDP_IN_IDPWRAPPER has ordinal 1 and value 100. Code
             * that stores or compares these constants should use value rather than ordinal.
             */
            public enum class LogRecordType(
                override val `value`: Int,
            ) : WireEnum {
                /**
                 * DIL_UNKNOWN is a real constant with value 0. A LogRecord whose type is null is
                 * therefore a different state from one whose type is DIL_UNKNOWN.
                 */
                DIL_UNKNOWN(0),

                /**
                 * Numbers run from 100 to 107 and then jump to 1000. No constants fill that gap,
                 * so fromValue returns null for values such as 108 or 999.
                 */
                DIL_ENTERING_IDP_SHOW_DIALOG_IDP_IN_IDPWRAPPER(100),

                DIL_ENTERING_IDP_SHOW_PROTECTION_DIALOG_IDP_IN_IDPWRAPPER(101),

                DIL_ENTERING_RPC_AAVM_SECAPI_SHOW_DIALOG_IN_IDPWRAPPER(102),

                DIL_SWITCH_PROCESSING_FROM_ENGINE_TO_SECAPI(103),

                DIL_SWITCH_PROCESSING_FROM_SECAPI_TO_ENGINE(104),

                DIL_USING_INTERACTIVE_MODE_IN_TASK(105),

                DIL_INTERACTIVE_SELECTED_ACTION_IN_TASK(106),

                DIL_GOING_TO_ACTION_IN_TASK(107),

                /**
                 * Values 1000 through 1016 form the next contiguous run, after which numbering
                 * jumps to 10000.
                 */
                DIL_SELECTED_ACTION_FOR_IDP_IN_IDPWRAPPER(1000),

                DIL_SELECTED_ACTION_FOR_FS_IN_IDPWRAPPER(1001),

                DIL_SELECTED_ACTION_FOR_CHEST_IN_IDPWRAPPER(1002),

                DIL_CUSTODY_RESOLVED_NO_ACTION_IN_IDPWRAPPER(1003),

                DIL_PROCESS_ACTION_CHANGE_GOING_TO_ACTION_IN_IDPWRAPPER(1004),

                DIL_ON_ACTION_FINISHED_IN_IDPWRAPPER(1005),

                DIL_REPORT_ONLY_AMSI_ACTION_IN_TASK(1006),

                DIL_REPORT_ONLY_ACTION_IN_TASK(1007),

                DIL_FORCED_SKIP_ACTION_IN_TASK(1008),

                DIL_SWITCHED_TO_POSTPROCESS_IN_TASK(1009),

                DIL_IGNORE_ACTION_IN_TASK(1010),

                DIL_NONE_ACTION_IN_TASK(1011),

                DIL_FORCE_SUCCESS_DUE_LAST_PATH_MATCH_IN_TASK(1012),

                DIL_LOCATED_ON_VIRTUAL_DISC(1013),

                DIL_REBOOT_REQUESTED_BY_ERROR_CODE(1014),

                DIL_REBOOT_REQUESTED_BY_STATE(1015),

                DIL_REBOOT_REQUESTED_ON_NONREBOOTED_DEVICE(1016),

                /**
                 * From 10000 the numbers continue through 10010 here; the run then resumes with
                 * 10076 to 10078 before returning to 10011.
                 */
                DIL_UNKNOWN_NEW_DETECTION_IN_IDPWRAPPER(10000),

                DIL_UNKNOWN_NEW_DETECTION_LEAD_SOURCE_IN_IDPWRAPPER(10001),

                DIL_AAVM_IDP_SHOW_DIALOG_FAILED_IN_IDPWRAPPER(10002),

                DIL_IDP_GET_DETECTION_INFO_FROM_DETECTION_ENUM_FAILED_IN_IDPWRAPPER(10003),

                DIL_IDP_SHOW_PROTECTION_DIALOG_RPC_FAILED_IN_IDPWRAPPER(10004),

                DIL_IDP_SHOW_PROTECTION_DIALOG_NO_TARGET_IN_IDPWRAPPER(10005),

                DIL_IDP_SHOW_PROTECTION_DIALOG_ENUM_FAILED_IN_IDPWRAPPER(10006),

                DIL_AAVM_INFO_MESSAGE_WINDOW_THREAD_FAILED_IN_IDPWRAPPER(10007),

                DIL_CANNOT_OBTAIN_DETECTION_FOR_ACTION_CHANGE_IN_IDPWRAPPER(10008),

                DIL_ON_ACTION_CHANGE_FINISHED_FAILED_IN_IDPWRAPPER(10009),

                DIL_PROCESS_ACTION_CHANGE_FAILED_IN_IDPWRAPPER(10010),

                /**
                 * These three constants, 10076 to 10078, are declared between 10010 and 10011.
                 * That placement gives them lower ordinals than their numbers suggest but does not
                 * change their wire values, and fromValue still finds them by value.
                 */
                DIL_ON_ACTION_POSTPONE_FINISHED_FAILED_IN_IDPWRAPPER(10076),

                DIL_CANNOT_OBTAIN_DETECTION_FOR_ACTION_POSTPONED_IN_IDPWRAPPER(10077),

                DIL_CANNOT_OBTAIN_DETECTION_FOR_ACTION_RESUME_IN_IDPWRAPPER(10078),

                /**
                 * Numbering resumes at 10011 after the three out-of-sequence constants above.
                 */
                DIL_DELETE_FILE_FAILED_IN_ENGINE(10011),

                DIL_MOVE_FILE_FAILED_IN_ENGINE(10012),

                DIL_REPAIR_FILE_FAILED_IN_ENGINE(10013),

                DIL_OBJECT_PROCESSING_FAILED_IN_SECAPI(10014),

                DIL_CANNOT_SWITCH_TO_SECAPI_DUE_INVALID_ARGUMENTS_IN_ENGINE(10015),

                DIL_CANNOT_CONSTRUCT_PATH_FOR_SECAPI_IN_ENGINE(10016),

                DIL_OBJECT_FOR_SECAPI_NOT_FOUND_IN_DETECTION_IN_ENGINE(10017),

                DIL_NO_OBJECT_TO_APPEND_TO_DETECTION_IN_ENGINE(10018),

                DIL_NO_INTERFACE_FOR_OBJECT_CREATION_IN_ENGINE(10019),

                DIL_CANNOT_ALLOCATE_NEW_DETECTION_IN_ENGINE(10020),

                DIL_CANNOT_SET_ACTIONS_IN_NEW_DETECTION_IN_ENGINE(10021),

                DIL_CANNOT_SET_FLAGS_IN_NEW_DETECTION_IN_ENGINE(10022),

                DIL_CANNOT_SET_TIME_IN_NEW_DETECTION_IN_ENGINE(10023),

                DIL_CANNOT_SET_REASON_IN_NEW_DETECTION_IN_ENGINE(10024),

                DIL_CANNOT_SET_STATE_IN_NEW_DETECTION_IN_ENGINE(10025),

                DIL_CANNOT_GET_UID_FROM_OLD_DETECTION_IN_ENGINE(10026),

                DIL_CANNOT_SET_UID_IN_NEW_DETECTION_IN_ENGINE(10027),

                DIL_CANNOT_CREATE_EMPTY_OBJECT_IN_NEW_DETECTION_IN_ENGINE(10028),

                DIL_CANNOT_SET_OBJECT_TYPE_IN_ENGINE(10029),

                DIL_CANNOT_SET_OBJECT_NAME_IN_ENGINE(10030),

                DIL_CANNOT_GENERATE_OBJECT_ID_IN_ENGINE(10031),

                DIL_CANNOT_SET_OBJECT_STATE_IN_ENGINE(10032),

                DIL_CANNOT_GET_LEAD_OBJECT_IN_ENGINE(10033),

                DIL_CANNOT_SETUP_LEAD_OBJECT_IN_ENGINE(10034),

                DIL_CANNOT_GET_LEAD_OBJECT_SEVERITY_IN_ENGINE(10035),

                DIL_CANNOT_SET_OBJECT_SEVERITY_IN_ENGINE(10036),

                DIL_CANNOT_SET_OBJECT_ENGINE_ID_IN_ENGINE(10037),

                DIL_CANNOT_GET_LEAD_OBJECT_SOURCE_IN_ENGINE(10038),

                DIL_CANNOT_SET_OBJECT_SOURCE_IN_ENGINE(10039),

                DIL_CANNOT_SET_OBJECT_FLAGS_IN_ENGINE(10040),

                DIL_DO_NOT_APPEND_OBJECT_IN_ENGINE(10041),

                DIL_ADD_NEW_OBJECT_TO_NEW_DETECTION_FAILED_IN_ENGINE(10042),

                DIL_ADD_NEW_OBJECT_TO_DETECTION_AS_LEAD_FAILED_IN_ENGINE(10043),

                DIL_SET_NEW_LEAD_OBJECT_IN_DETECTION_FAILED_IN_ENGINE(10044),

                DIL_CANNOT_ADD_NEW_OBJECT_TO_NEW_DETECTION_TO_POSITION_IN_ENGINE(10045),

                DIL_CANNOT_ADD_NEW_OBJECT_TO_DETECTION_AS_CHILD_IN_ENGINE(10046),

                DIL_CANNOT_ADD_NEW_OBJECT_TO_DETECTION_AS_NEXT_IN_ENGINE(10047),

                DIL_CANNOT_ADD_NEW_OBJECT_TO_DETECTION_TO_POSITION_IN_ENGINE(10048),

                DIL_PREPARE_DETECTION_OBJECT_GENERIC_ERROR_IN_ENGINE(10049),

                DIL_INVALID_ACTION_FOR_OBJECT_IN_ENGINE(10050),

                DIL_REPORT_NEW_DETECTION_FOR_OBJECT_FAILED_IN_ENGINE(10051),

                DIL_OBJECT_ACTION_FAILED_IN_ENGINE(10052),

                DIL_INVALID_ARGS_FOR_SECAPI_INIT_IN_ENGINE(10053),

                DIL_NO_INTERFACE_FOR_REG_VAL_CREATION_IN_ENGINE(10054),

                DIL_REG_VAL_STREAM_CREATION_FAILED_IN_ENGINE(10055),

                DIL_NO_INTERFACE_FOR_REG_VAL_REPLACE_IN_ENGINE(10056),

                DIL_REG_VAL_STREAM_CREATION_FOR_REPLACE_FAILED_IN_ENGINE(10057),

                DIL_GENERAL_CRASH_IN_TASK(10058),

                DIL_ERROR_USER_CANCELED_IN_TASK(10059),

                DIL_NO_INTERACTIVE_IN_INTERACTIVE_IN_TASK(10060),

                DIL_SELECT_SECAPI_ACTION_FAILED_IN_TASK(10061),

                DIL_NO_INTERACTIVE_IMPLEMENTATION_IN_TASK(10062),

                DIL_SELECT_INTERACTIVE_ACTION_FAILED_IN_TASK(10063),

                DIL_NOT_ENOUGH_MEMORY_IN_TASK(10064),

                DIL_PREPARE_SECPAI_TO_ACTION_FAILED_IN_TASK(10065),

                DIL_UNKNOWN_ACTION_IN_TASK(10066),

                DIL_ACTION_PROCESSING_FAILED_IN_TASK(10067),

                DIL_IMPERSONATION_OF_ACTION_FAILED_IN_TASK(10068),

                DIL_ERROR_ON_ACTION_FINISHED_IN_IDPWRAPPER(10069),

                DIL_NO_INTERFACE_FOR_STREAM_CREATION_IN_ENGINE(10070),

                DIL_CANNOT_CREATE_STREAM_IN_ENGINE(10071),

                DIL_INVALID_PATH_FOR_PARSING_IN_ENGINE(10072),

                DIL_CANNOT_RELEASE_STREAM_IN_ENGINE(10073),

                DIL_MARK_OBJECT_FAILED_IN_TASK(10074),

                /**
                 * 10075 closes this block; together with 10076 to 10078 declared earlier, the
                 * 10000 series covers every number from 10000 to 10078 with no holes.
                 */
                DIL_POSTPONED_CHECK_FAILED_IN_TASK(10075),

                ;

                /**
                 * Holds fromValue so callers can look up a constant without an instance, as in
                 * LogRecordType.fromValue(1005).
                 */
                public companion object {
                    // Maps a wire value to its constant; unknown values give null.
                    public fun fromValue(`value`: Int): LogRecordType? {
                        // Each branch returns directly, so branch order affects only readability;
                        // the cases mirror the declaration order above, including the early
                        // placement of 10076 to 10078. For example, 1005 returns
                        // DIL_ON_ACTION_FINISHED_IN_IDPWRAPPER, while 17, 108 or any negative
                        // number reaches else and returns null. A new constant needs a matching
                        // case here; otherwise fromValue returns null for its number.
                        when (value) {
                            0 -> return DIL_UNKNOWN
                            100 -> return DIL_ENTERING_IDP_SHOW_DIALOG_IDP_IN_IDPWRAPPER
                            101 -> return DIL_ENTERING_IDP_SHOW_PROTECTION_DIALOG_IDP_IN_IDPWRAPPER
                            102 -> return DIL_ENTERING_RPC_AAVM_SECAPI_SHOW_DIALOG_IN_IDPWRAPPER
                            103 -> return DIL_SWITCH_PROCESSING_FROM_ENGINE_TO_SECAPI
                            104 -> return DIL_SWITCH_PROCESSING_FROM_SECAPI_TO_ENGINE
                            105 -> return DIL_USING_INTERACTIVE_MODE_IN_TASK
                            106 -> return DIL_INTERACTIVE_SELECTED_ACTION_IN_TASK
                            107 -> return DIL_GOING_TO_ACTION_IN_TASK
                            1000 -> return DIL_SELECTED_ACTION_FOR_IDP_IN_IDPWRAPPER
                            1001 -> return DIL_SELECTED_ACTION_FOR_FS_IN_IDPWRAPPER
                            1002 -> return DIL_SELECTED_ACTION_FOR_CHEST_IN_IDPWRAPPER
                            1003 -> return DIL_CUSTODY_RESOLVED_NO_ACTION_IN_IDPWRAPPER
                            1004 -> return DIL_PROCESS_ACTION_CHANGE_GOING_TO_ACTION_IN_IDPWRAPPER
                            1005 -> return DIL_ON_ACTION_FINISHED_IN_IDPWRAPPER
                            1006 -> return DIL_REPORT_ONLY_AMSI_ACTION_IN_TASK
                            1007 -> return DIL_REPORT_ONLY_ACTION_IN_TASK
                            1008 -> return DIL_FORCED_SKIP_ACTION_IN_TASK
                            1009 -> return DIL_SWITCHED_TO_POSTPROCESS_IN_TASK
                            1010 -> return DIL_IGNORE_ACTION_IN_TASK
                            1011 -> return DIL_NONE_ACTION_IN_TASK
                            1012 -> return DIL_FORCE_SUCCESS_DUE_LAST_PATH_MATCH_IN_TASK
                            1013 -> return DIL_LOCATED_ON_VIRTUAL_DISC
                            1014 -> return DIL_REBOOT_REQUESTED_BY_ERROR_CODE
                            1015 -> return DIL_REBOOT_REQUESTED_BY_STATE
                            1016 -> return DIL_REBOOT_REQUESTED_ON_NONREBOOTED_DEVICE
                            10000 -> return DIL_UNKNOWN_NEW_DETECTION_IN_IDPWRAPPER
                            10001 -> return DIL_UNKNOWN_NEW_DETECTION_LEAD_SOURCE_IN_IDPWRAPPER
                            10002 -> return DIL_AAVM_IDP_SHOW_DIALOG_FAILED_IN_IDPWRAPPER
                            10003 -> return DIL_IDP_GET_DETECTION_INFO_FROM_DETECTION_ENUM_FAILED_IN_IDPWRAPPER
                            10004 -> return DIL_IDP_SHOW_PROTECTION_DIALOG_RPC_FAILED_IN_IDPWRAPPER
                            10005 -> return DIL_IDP_SHOW_PROTECTION_DIALOG_NO_TARGET_IN_IDPWRAPPER
                            10006 -> return DIL_IDP_SHOW_PROTECTION_DIALOG_ENUM_FAILED_IN_IDPWRAPPER
                            10007 -> return DIL_AAVM_INFO_MESSAGE_WINDOW_THREAD_FAILED_IN_IDPWRAPPER
                            10008 -> return DIL_CANNOT_OBTAIN_DETECTION_FOR_ACTION_CHANGE_IN_IDPWRAPPER
                            10009 -> return DIL_ON_ACTION_CHANGE_FINISHED_FAILED_IN_IDPWRAPPER
                            10010 -> return DIL_PROCESS_ACTION_CHANGE_FAILED_IN_IDPWRAPPER
                            // These cases sit out of numeric order to match the enum; because each
                            // case is a distinct literal, the same branch is chosen wherever it is
                            // listed.
                            10076 -> return DIL_ON_ACTION_POSTPONE_FINISHED_FAILED_IN_IDPWRAPPER
                            10077 -> return DIL_CANNOT_OBTAIN_DETECTION_FOR_ACTION_POSTPONED_IN_IDPWRAPPER
                            10078 -> return DIL_CANNOT_OBTAIN_DETECTION_FOR_ACTION_RESUME_IN_IDPWRAPPER
                            10011 -> return DIL_DELETE_FILE_FAILED_IN_ENGINE
                            10012 -> return DIL_MOVE_FILE_FAILED_IN_ENGINE
                            10013 -> return DIL_REPAIR_FILE_FAILED_IN_ENGINE
                            10014 -> return DIL_OBJECT_PROCESSING_FAILED_IN_SECAPI
                            10015 -> return DIL_CANNOT_SWITCH_TO_SECAPI_DUE_INVALID_ARGUMENTS_IN_ENGINE
                            10016 -> return DIL_CANNOT_CONSTRUCT_PATH_FOR_SECAPI_IN_ENGINE
                            10017 -> return DIL_OBJECT_FOR_SECAPI_NOT_FOUND_IN_DETECTION_IN_ENGINE
                            10018 -> return DIL_NO_OBJECT_TO_APPEND_TO_DETECTION_IN_ENGINE
                            10019 -> return DIL_NO_INTERFACE_FOR_OBJECT_CREATION_IN_ENGINE
                            10020 -> return DIL_CANNOT_ALLOCATE_NEW_DETECTION_IN_ENGINE
                            10021 -> return DIL_CANNOT_SET_ACTIONS_IN_NEW_DETECTION_IN_ENGINE
                            10022 -> return DIL_CANNOT_SET_FLAGS_IN_NEW_DETECTION_IN_ENGINE
                            10023 -> return DIL_CANNOT_SET_TIME_IN_NEW_DETECTION_IN_ENGINE
                            10024 -> return DIL_CANNOT_SET_REASON_IN_NEW_DETECTION_IN_ENGINE
                            10025 -> return DIL_CANNOT_SET_STATE_IN_NEW_DETECTION_IN_ENGINE
                            10026 -> return DIL_CANNOT_GET_UID_FROM_OLD_DETECTION_IN_ENGINE
                            10027 -> return DIL_CANNOT_SET_UID_IN_NEW_DETECTION_IN_ENGINE
                            10028 -> return DIL_CANNOT_CREATE_EMPTY_OBJECT_IN_NEW_DETECTION_IN_ENGINE
                            10029 -> return DIL_CANNOT_SET_OBJECT_TYPE_IN_ENGINE
                            10030 -> return DIL_CANNOT_SET_OBJECT_NAME_IN_ENGINE
                            10031 -> return DIL_CANNOT_GENERATE_OBJECT_ID_IN_ENGINE
                            10032 -> return DIL_CANNOT_SET_OBJECT_STATE_IN_ENGINE
                            10033 -> return DIL_CANNOT_GET_LEAD_OBJECT_IN_ENGINE
                            10034 -> return DIL_CANNOT_SETUP_LEAD_OBJECT_IN_ENGINE
                            10035 -> return DIL_CANNOT_GET_LEAD_OBJECT_SEVERITY_IN_ENGINE
                            10036 -> return DIL_CANNOT_SET_OBJECT_SEVERITY_IN_ENGINE
                            10037 -> return DIL_CANNOT_SET_OBJECT_ENGINE_ID_IN_ENGINE
                            10038 -> return DIL_CANNOT_GET_LEAD_OBJECT_SOURCE_IN_ENGINE
                            10039 -> return DIL_CANNOT_SET_OBJECT_SOURCE_IN_ENGINE
                            10040 -> return DIL_CANNOT_SET_OBJECT_FLAGS_IN_ENGINE
                            10041 -> return DIL_DO_NOT_APPEND_OBJECT_IN_ENGINE
                            10042 -> return DIL_ADD_NEW_OBJECT_TO_NEW_DETECTION_FAILED_IN_ENGINE
                            10043 -> return DIL_ADD_NEW_OBJECT_TO_DETECTION_AS_LEAD_FAILED_IN_ENGINE
                            10044 -> return DIL_SET_NEW_LEAD_OBJECT_IN_DETECTION_FAILED_IN_ENGINE
                            10045 -> return DIL_CANNOT_ADD_NEW_OBJECT_TO_NEW_DETECTION_TO_POSITION_IN_ENGINE
                            10046 -> return DIL_CANNOT_ADD_NEW_OBJECT_TO_DETECTION_AS_CHILD_IN_ENGINE
                            10047 -> return DIL_CANNOT_ADD_NEW_OBJECT_TO_DETECTION_AS_NEXT_IN_ENGINE
                            10048 -> return DIL_CANNOT_ADD_NEW_OBJECT_TO_DETECTION_TO_POSITION_IN_ENGINE
                            10049 -> return DIL_PREPARE_DETECTION_OBJECT_GENERIC_ERROR_IN_ENGINE
                            10050 -> return DIL_INVALID_ACTION_FOR_OBJECT_IN_ENGINE
                            10051 -> return DIL_REPORT_NEW_DETECTION_FOR_OBJECT_FAILED_IN_ENGINE
                            10052 -> return DIL_OBJECT_ACTION_FAILED_IN_ENGINE
                            10053 -> return DIL_INVALID_ARGS_FOR_SECAPI_INIT_IN_ENGINE
                            10054 -> return DIL_NO_INTERFACE_FOR_REG_VAL_CREATION_IN_ENGINE
                            10055 -> return DIL_REG_VAL_STREAM_CREATION_FAILED_IN_ENGINE
                            10056 -> return DIL_NO_INTERFACE_FOR_REG_VAL_REPLACE_IN_ENGINE
                            10057 -> return DIL_REG_VAL_STREAM_CREATION_FOR_REPLACE_FAILED_IN_ENGINE
                            10058 -> return DIL_GENERAL_CRASH_IN_TASK
                            10059 -> return DIL_ERROR_USER_CANCELED_IN_TASK
                            10060 -> return DIL_NO_INTERACTIVE_IN_INTERACTIVE_IN_TASK
                            10061 -> return DIL_SELECT_SECAPI_ACTION_FAILED_IN_TASK
                            10062 -> return DIL_NO_INTERACTIVE_IMPLEMENTATION_IN_TASK
                            10063 -> return DIL_SELECT_INTERACTIVE_ACTION_FAILED_IN_TASK
                            10064 -> return DIL_NOT_ENOUGH_MEMORY_IN_TASK
                            10065 -> return DIL_PREPARE_SECPAI_TO_ACTION_FAILED_IN_TASK
                            10066 -> return DIL_UNKNOWN_ACTION_IN_TASK
                            10067 -> return DIL_ACTION_PROCESSING_FAILED_IN_TASK
                            10068 -> return DIL_IMPERSONATION_OF_ACTION_FAILED_IN_TASK
                            10069 -> return DIL_ERROR_ON_ACTION_FINISHED_IN_IDPWRAPPER
                            10070 -> return DIL_NO_INTERFACE_FOR_STREAM_CREATION_IN_ENGINE
                            10071 -> return DIL_CANNOT_CREATE_STREAM_IN_ENGINE
                            10072 -> return DIL_INVALID_PATH_FOR_PARSING_IN_ENGINE
                            10073 -> return DIL_CANNOT_RELEASE_STREAM_IN_ENGINE
                            10074 -> return DIL_MARK_OBJECT_FAILED_IN_TASK
                            // This is the last case before else. It is the highest number among
                            // the cases in this part, but 10076 to 10078 are matched higher up in
                            // the same when.
                            10075 -> return DIL_POSTPONED_CHECK_FAILED_IN_TASK
                            else -> return null
                        }
                    }
                }
            }

            public companion object
        }

        public companion object
    }

    public companion object
}
