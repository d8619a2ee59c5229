/*
 * Defines a Wire protobuf message for a removal submission that groups an optional detection,
 * exclusions, alert id, log section and reboot counter. Instances come either straight from the
 * constructors or from the nested builders: callers set the builder's public fields and call
 * build(), which also carries over the unknown fields the builder collected. The log section holds
 * a list of log records plus flags. Each record holds a time, an event code, a numeric value, an
 * error number, a message and an object id. The event codes form a proto2 enum whose adapter maps
 * wire integers to constants by searching the enum's values.
 */
package com.avast.analytics.proto.blob.secapi

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Every field defaults to null, so an empty record is valid. unknownFields keeps bytes for tags
 * this class does not model, so they can travel through a decode and re-encode unchanged.
 */
class RemovalSubmitRecord(
    detection: DetectionRecord? = null,
    exclusions: Exclusions? = null,
    alert_id: String? = null,
    logs: Logs? = null,
    reboot_counter: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RemovalSubmitRecord, RemovalSubmitRecord.Builder>(ADAPTER, unknownFields) {

    /**
     * A mutable builder whose fields all start as null, meaning unset. The camelCase names map
     * onto the snake_case constructor parameters in build(), for example alertId to alert_id and
     * rebootCounter to reboot_counter.
     */
    class Builder : Message.Builder<RemovalSubmitRecord, RemovalSubmitRecord.Builder>() {
        @JvmField var detection: DetectionRecord? = null
        @JvmField var exclusions: Exclusions? = null
        @JvmField var alertId: String? = null
        @JvmField var logs: Logs? = null
        @JvmField var rebootCounter: Int? = null

        /**
         * Creates a new message from the current field values. The builder stays usable, so
         * calling build() twice gives two messages with the same contents.
         */
        override fun build(): RemovalSubmitRecord {
            return RemovalSubmitRecord(
                detection = detection,
                exclusions = exclusions,
                alert_id = alertId,
                logs = logs,
                reboot_counter = rebootCounter,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
    }

    /**
     * A repeated field of log records plus an optional flags integer. An absent repeated field
     * shows up as an empty list, never as null.
     */
    class Logs(
        log_records: List<LogRecord> = emptyList(),
        log_flags: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Logs, Logs.Builder>(ADAPTER, unknownFields) {

        /**
         * The fields are declared in a different order from the constructor parameters. The order
         * does not matter, because build() passes every value by name.
         */
        class Builder : Message.Builder<Logs, Logs.Builder>() {
            @JvmField var logFlags: Int? = null
            /**
             * Defaults to an empty list rather than null, so build() always passes a non-null list
             * even when no records were added.
             */
            @JvmField var logRecords: List<LogRecord> = emptyList()

            /**
             * Builds a Logs message from the current records and flags, attaching the unknown
             * fields the builder has gathered so far.
             */
            override fun build(): Logs {
                return Logs(
                    log_records = logRecords,
                    log_flags = logFlags,
                    unknownFields = buildUnknownFields()
                )
            }
        }

        companion object {
        }

        /**
         * One logged event. type holds a LogRecordType constant, and value, error and msg are
         * free-form details. Only value is declared below as a public field with a wire
         * annotation.
         */
        class LogRecord(
            time: Long? = null,
            type: LogRecordType? = null,
            value: Long? = null,
            error: Int? = null,
            msg: String? = null,
            object_id: String? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<LogRecord, LogRecord.Builder>(ADAPTER, unknownFields) {

            /**
             * The field uses wire tag 3 with the unsigned 64-bit adapter, so it is a uint64 on the
             * wire held in a signed Long. Values above Long.MAX_VALUE read back as negative
             * numbers: the maximum uint64, 2^64 − 1, arrives as -1.
             */
            @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#UINT64",
                tag = 3
            )
            @JvmField val value: Long? = value

            /**
             * Builder for one log record. Every field starts out unset, and objectId becomes the
             * object_id constructor argument.
             */
            class Builder : Message.Builder<LogRecord, LogRecord.Builder>() {
                @JvmField var objectId: String? = null
                @JvmField var time: Long? = null
                @JvmField var type: LogRecordType? = null
                @JvmField var value: Long? = null
                @JvmField var error: Int? = null
                @JvmField var msg: String? = null

                /**
                 * Passes every field by name, including the enum type, so a record built with only
                 * type set has null time, value, error, msg and object id.
                 */
                override fun build(): LogRecord {
                    return LogRecord(
                        time = time,
                        type = type,
                        value = value,
                        error = error,
                        msg = msg,
                        object_id = objectId,
                        unknownFields = buildUnknownFields()
                    )
                }
            }

            companion object {
            }

            /**
             * Each constant stores its wire number in value, which WireEnum requires. The numbers
             * fall into bands, 0, 100–107, 1000–1016 and 10000–10078, and numbers between the
             * bands, such as 108 or 999, match no constant.
             */
            enum class LogRecordType(override val value: Int) : WireEnum {
                /**
                 * The constant for wire number 0, which the adapter below also uses as its
                 * identity value.
                 */
                DIL_UNKNOWN(0),
                DIL_ENTERING_IDP_SHOW_DIALOG_IDP_IN_IDPWRAPPER(100),
                DIL_ENTERING_IDP_SHOW_PROTECTION_DIALOG_IDP_IN_IDPWRAPPER(101),
                DIL_ENTERING_RPC_AAVM_SECAPI_SHOW_DIALOG_IN_IDPWRAPPER(102),
                DIL_SWITCH_PROCESSING_FROM_ENGINE_TO_SECAPI(103),
                DIL_SWITCH_PROCESSING_FROM_SECAPI_TO_ENGINE(104),
                DIL_USING_INTERACTIVE_MODE_IN_TASK(105),
                DIL_INTERACTIVE_SELECTED_ACTION_IN_TASK(106),
                DIL_GOING_TO_ACTION_IN_TASK(107),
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
                DIL_POSTPONED_CHECK_FAILED_IN_TASK(10075),
                DIL_ON_ACTION_POSTPONE_FINISHED_FAILED_IN_IDPWRAPPER(10076),
                DIL_CANNOT_OBTAIN_DETECTION_FOR_ACTION_POSTPONED_IN_IDPWRAPPER(10077),
                DIL_CANNOT_OBTAIN_DETECTION_FOR_ACTION_RESUME_IN_IDPWRAPPER(10078),
                ;

                companion object {

                    /**
                     * Adapter for proto2 encoding. Encoding writes a constant's value as a varint.
                     * Decoding reads an integer and looks it up with fromValue. When the lookup
                     * returns null, EnumAdapter reports an unknown enum constant rather than
                     * substituting DIL_UNKNOWN.
                     */
                    @JvmField val ADAPTER: ProtoAdapter<LogRecordType> = object : EnumAdapter<LogRecordType>(
                        LogRecordType::class,
                        Syntax.PROTO_2,
                        LogRecordType.DIL_UNKNOWN
                    ) {
                        // Hands the lookup to the companion's fromValue, so the adapter and
                        // callers resolve numbers the same way.
                        override fun fromValue(value: Int): LogRecordType? = LogRecordType.fromValue(value)
                    }

                    // Returns null for values without a matching constant.
                    @JvmStatic
                    fun fromValue(value: Int): LogRecordType? = values().firstOrNull { it.value == value }
                }
            }
        }
    }
}
