/*
 * Lists the outcomes of an operation with their proto2 wire numbers: success, a general failure,
 * not allowed, and two specific update failures. The companion object maps numbers back to
 * constants for Wire decoding.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class OperationResult(
    override val value: Int
) : WireEnum {
    OPERATION_RESULT_SUCCESS(0),
    OPERATION_RESULT_FAILURE(1),
    OPERATION_RESULT_NOT_ALLOWED(2),
    OPERATION_RESULT_UPDATE_INSTALL_FOLDER_FAILED(3),
    OPERATION_RESULT_UPDATE_SOFTWARE_INFO_FAILED(4);

    companion object {
        /**
         * OPERATION_RESULT_SUCCESS, with value 0, is handed to EnumAdapter as the enum's default
         * constant. An unset result is therefore not told apart from an explicit success by this
         * value alone.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<OperationResult> = object : EnumAdapter<OperationResult>(
            OperationResult::class,
            Syntax.PROTO_2,
            OPERATION_RESULT_SUCCESS
        ) {
            override fun fromValue(`value`: Int): OperationResult? = OperationResult.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): OperationResult? = when (value) {
            0 -> OPERATION_RESULT_SUCCESS
            1 -> OPERATION_RESULT_FAILURE
            2 -> OPERATION_RESULT_NOT_ALLOWED
            3 -> OPERATION_RESULT_UPDATE_INSTALL_FOLDER_FAILED
            4 -> OPERATION_RESULT_UPDATE_SOFTWARE_INFO_FAILED
            else -> null
        }
    }
}
