/*
 * Holds three optional 64-bit integers and one optional enum as an immutable proto2 message on the
 * Wire library, and converts it to and from protobuf bytes. The nested WindowsAutoUpdateOptions
 * enum has its own adapter, which the message ADAPTER calls for tag 4 when it sizes, writes and
 * reads. When decoding, an enum number that has no constant does not fail the message. It is moved
 * into unknownFields and written back out on the next encode. newBuilder, copy, equals, hashCode
 * and toString all carry or compare the same four fields plus the unknown bytes.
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
import okio.ByteString

/**
 * policy_au_options is null both when tag 4 is absent and when tag 4 carries a number the enum
 * does not list. In the second case the number lives in unknownFields.
 */
class WindowsUpdates(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val paused_feature_status: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val paused_quality_status: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val policy_no_auto_update: Long? = null,
    @field:WireField(
        tag = 4,
        adapter =
                "com.avast.analytics.v4.proto.WindowsUpdates${'$'}WindowsAutoUpdateOptions#ADAPTER"
    )
    @JvmField
    val policy_au_options: WindowsAutoUpdateOptions? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<WindowsUpdates, WindowsUpdates.Builder>(ADAPTER, unknownFields) {
    /**
     * Moves all four fields and the unknown bytes into a new Builder and leaves this message
     * untouched.
     */
    override fun newBuilder(): Builder = Builder().apply {
        paused_feature_status = this@WindowsUpdates.paused_feature_status
        paused_quality_status = this@WindowsUpdates.paused_quality_status
        policy_no_auto_update = this@WindowsUpdates.policy_no_auto_update
        policy_au_options = this@WindowsUpdates.policy_au_options
        addUnknownFields(unknownFields)
    }

    /**
     * Any argument left out keeps its current value, and an explicit null clears that field.
     */
    fun copy(
        paused_feature_status: Long? = this.paused_feature_status,
        paused_quality_status: Long? = this.paused_quality_status,
        policy_no_auto_update: Long? = this.policy_no_auto_update,
        policy_au_options: WindowsAutoUpdateOptions? = this.policy_au_options,
        unknownFields: ByteString = this.unknownFields
    ): WindowsUpdates = WindowsUpdates(paused_feature_status, paused_quality_status,
            policy_no_auto_update, policy_au_options, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WindowsUpdates) return false
        // An unrecognised enum number is stored in unknownFields, so it alone can make two
        // otherwise matching messages unequal.
        if (unknownFields != other.unknownFields) return false
        if (paused_feature_status != other.paused_feature_status) return false
        if (paused_quality_status != other.paused_quality_status) return false
        if (policy_no_auto_update != other.policy_no_auto_update) return false
        if (policy_au_options != other.policy_au_options) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the base class, with zero meaning not computed, so a true hash of
        // zero is recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (paused_feature_status?.hashCode() ?: 0)
            result = result * 37 + (paused_quality_status?.hashCode() ?: 0)
            result = result * 37 + (policy_no_auto_update?.hashCode() ?: 0)
            result = result * 37 + (policy_au_options?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * The enum prints by constant name, for example
     * WindowsUpdates{policy_au_options=AUTO_DOWNLOAD_AND_SCHEDULE_INSTALL}, and null fields are
     * left out.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (paused_feature_status != null) result +=
                """paused_feature_status=$paused_feature_status"""
        if (paused_quality_status != null) result +=
                """paused_quality_status=$paused_quality_status"""
        if (policy_no_auto_update != null) result +=
                """policy_no_auto_update=$policy_no_auto_update"""
        if (policy_au_options != null) result +=
                """policy_au_options=$policy_au_options"""
        return result.joinToString(prefix = "WindowsUpdates{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<WindowsUpdates, Builder>() {
        @JvmField
        var paused_feature_status: Long? = null

        @JvmField
        var paused_quality_status: Long? = null

        @JvmField
        var policy_no_auto_update: Long? = null

        @JvmField
        var policy_au_options: WindowsAutoUpdateOptions? = null

        /**
         * No field is required, so an empty builder yields a message with all four fields null.
         */
        override fun build(): WindowsUpdates = WindowsUpdates(paused_feature_status,
                paused_quality_status, policy_no_auto_update, policy_au_options, buildUnknownFields())
    }

    /**
     * Each constant's value is its number on the wire. Every number from 0 to 7 has a constant,
     * and fromValue must list each one, or that number will be decoded as unknown.
     */
    enum class WindowsAutoUpdateOptions(
        override val value: Int
    ) : WireEnum {
        AU_NO_OPTIONS(0),
        AU_UNDEF1(1),
        NOTIFY_FOR_DOWNLOAD_AND_AUTO_INSTALL(2),
        AUTO_DOWNLOAD_AND_NOTIFY_FOR_INSTALL(3),
        AUTO_DOWNLOAD_AND_SCHEDULE_INSTALL(4),
        ALLOW_LOCAL_ADMIN_CHOOSE_SETTINGS(5),
        AU_UNDEF6(6),
        AUTO_DOWNLOAD_AND_NOTIFY_FOR_INSTALL_NOTIFY_RESTART(7);

        companion object {
            /**
             * The adapter reads a varint and looks it up through fromValue. A number with no
             * constant makes it throw EnumConstantNotFoundException, which the message decode
             * below catches. AU_NO_OPTIONS is passed as the adapter's identity value.
             */
            @JvmField val ADAPTER : ProtoAdapter<WindowsAutoUpdateOptions> = object :
                    EnumAdapter<WindowsAutoUpdateOptions>(
                    WindowsAutoUpdateOptions::class,
                    Syntax.PROTO_2,
                    AU_NO_OPTIONS
            ) {
                override fun fromValue(value: Int): WindowsAutoUpdateOptions? =
                        WindowsAutoUpdateOptions.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): WindowsAutoUpdateOptions? = when (value) {
                0 -> AU_NO_OPTIONS
                1 -> AU_UNDEF1
                2 -> NOTIFY_FOR_DOWNLOAD_AND_AUTO_INSTALL
                3 -> AUTO_DOWNLOAD_AND_NOTIFY_FOR_INSTALL
                4 -> AUTO_DOWNLOAD_AND_SCHEDULE_INSTALL
                5 -> ALLOW_LOCAL_ADMIN_CHOOSE_SETTINGS
                6 -> AU_UNDEF6
                7 -> AUTO_DOWNLOAD_AND_NOTIFY_FOR_INSTALL_NOTIFY_RESTART
                else -> null
            }
        }
    }

    companion object {
        @JvmField val ADAPTER : ProtoAdapter<WindowsUpdates> = object :
                ProtoAdapter<WindowsUpdates>(
                FieldEncoding.LENGTH_DELIMITED,
                WindowsUpdates::class,
                "type.googleapis.com/com.avast.analytics.v4.proto.WindowsUpdates",
                Syntax.PROTO_2,
                null
        ) {
            // A null field adds nothing. INT64 is a varint and negative numbers are sign-extended,
            // so 300 under tag 1 costs 1 key byte plus 2 value bytes, while -1 costs 1 plus 10.
            override fun encodedSize(value: WindowsUpdates): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.paused_feature_status)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.paused_quality_status)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.policy_no_auto_update)
                size += WindowsAutoUpdateOptions.ADAPTER.encodedSizeWithTag(4, value.policy_au_options)
                return size
            }

            override fun encode(writer: ProtoWriter, value: WindowsUpdates) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.paused_feature_status)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.paused_quality_status)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.policy_no_auto_update)
                WindowsAutoUpdateOptions.ADAPTER.encodeWithTag(writer, 4, value.policy_au_options)
                // Unknown bytes, including any saved enum numbers, are written last, after all
                // known tags.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): WindowsUpdates {
                var paused_feature_status: Long? = null
                var paused_quality_status: Long? = null
                var policy_no_auto_update: Long? = null
                var policy_au_options: WindowsAutoUpdateOptions? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> paused_feature_status = ProtoAdapter.INT64.decode(reader)
                        2 -> paused_quality_status = ProtoAdapter.INT64.decode(reader)
                        3 -> policy_no_auto_update = ProtoAdapter.INT64.decode(reader)
                        // Example: a varint 9 under tag 4 leaves policy_au_options null and stores
                        // 9 as an unknown tag-4 varint. Re-encoding then writes it back after the
                        // known fields instead of losing it.
                        4 -> try {
                            policy_au_options =
                                    WindowsAutoUpdateOptions.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unrecognised enum values are kept as unknown varint fields
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return WindowsUpdates(
                        paused_feature_status = paused_feature_status,
                        paused_quality_status = paused_quality_status,
                        policy_no_auto_update = policy_no_auto_update,
                        policy_au_options = policy_au_options,
                        unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared. The three numbers and any known enum value are kept,
            // but an unrecognised enum number held in the unknown bytes is lost.
            override fun redact(value: WindowsUpdates): WindowsUpdates =
                    value.copy(unknownFields = ByteString.EMPTY)
        }

        /**
         * Fixes the Java serialization version for this message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
