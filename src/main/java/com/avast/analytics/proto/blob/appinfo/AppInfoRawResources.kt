/*
 * Defines an immutable proto2 message that holds an optional int32, an optional nested
 * Permissions, a repeated list of AppInfoStats and five optional int64 values. Each field is bound
 * to a protobuf tag number. Instances come from the constructor, from copy, from Builder.build or
 * from ADAPTER.decode, and every one of those paths ends in the primary constructor, so the list
 * is always copied into an immutable form. ADAPTER turns messages into bytes and back, and
 * encodedSize has to add up exactly what encode writes. Tags this class does not know are kept as
 * raw bytes in unknownFields and written back out on encode.
 */
package com.avast.analytics.proto.blob.appinfo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Every scalar field is nullable, and null means the tag was absent. app_info_raw is a plain
 * parameter rather than a property, so the constructor can copy it into the read-only property
 * declared in the class body.
 */
class AppInfoRawResources(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val api_level: Int? = null,
    @field:WireField(tag = 2, adapter = "com.avast.analytics.proto.blob.appinfo.Permissions#ADAPTER")
    @JvmField
    val permissions: Permissions? = null,
    app_info_raw: List<AppInfoStats> = emptyList(),
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    @JvmField
    val cpu_current: Long? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    @JvmField
    val radio_current: Long? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    @JvmField
    val wifi_current: Long? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    @JvmField
    val last_check: Long? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    @JvmField
    val up_time: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppInfoRawResources, AppInfoRawResources.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.appinfo.AppInfoStats#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val app_info_raw: List<AppInfoStats> = immutableCopyOf("app_info_raw", app_info_raw)

    /**
     * Moves every known field and the unknown bytes into a fresh Builder, so calling build() right
     * away gives a message equal to this one. The list is handed over by reference, which works
     * because it is read-only.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.api_level = api_level
        builder.permissions = permissions
        builder.app_info_raw = app_info_raw
        builder.cpu_current = cpu_current
        builder.radio_current = radio_current
        builder.wifi_current = wifi_current
        builder.last_check = last_check
        builder.up_time = up_time
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Every argument defaults to the current value, so only the named fields change. The result
     * goes through the constructor, which copies app_info_raw again.
     */
    fun copy(
        api_level: Int? = this.api_level,
        permissions: Permissions? = this.permissions,
        app_info_raw: List<AppInfoStats> = this.app_info_raw,
        cpu_current: Long? = this.cpu_current,
        radio_current: Long? = this.radio_current,
        wifi_current: Long? = this.wifi_current,
        last_check: Long? = this.last_check,
        up_time: Long? = this.up_time,
        unknownFields: ByteString = this.unknownFields
    ): AppInfoRawResources = AppInfoRawResources(
        api_level = api_level,
        permissions = permissions,
        app_info_raw = app_info_raw,
        cpu_current = cpu_current,
        radio_current = radio_current,
        wifi_current = wifi_current,
        last_check = last_check,
        up_time = up_time,
        unknownFields = unknownFields
    )

    /**
     * unknownFields is checked first, so two messages with identical known fields still differ
     * when their unknown bytes differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppInfoRawResources) return false
        if (unknownFields != other.unknownFields) return false
        if (api_level != other.api_level) return false
        if (permissions != other.permissions) return false
        if (app_info_raw != other.app_info_raw) return false
        if (cpu_current != other.cpu_current) return false
        if (radio_current != other.radio_current) return false
        if (wifi_current != other.wifi_current) return false
        if (last_check != other.last_check) return false
        if (up_time != other.up_time) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, and 0 means it has not been computed
     * yet. A message whose real hash is 0 is therefore recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field adds 0, so it only shifts the running value, for example r becomes
            // r*37. With api_level = 5, this step gives u*37+5, where u is the unknown-fields
            // hash.
            result = result * 37 + (api_level?.hashCode() ?: 0)
            result = result * 37 + (permissions?.hashCode() ?: 0)
            result = result * 37 + app_info_raw.hashCode()
            result = result * 37 + (cpu_current?.hashCode() ?: 0)
            result = result * 37 + (radio_current?.hashCode() ?: 0)
            result = result * 37 + (wifi_current?.hashCode() ?: 0)
            result = result * 37 + (last_check?.hashCode() ?: 0)
            result = result * 37 + (up_time?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Leaves out null fields, the empty list and unknown bytes. A message with only api_level = 3
     * prints as AppInfoRawResources{api_level=3}, and an empty message prints as
     * AppInfoRawResources{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (api_level != null) result += """api_level=$api_level"""
        if (permissions != null) result += """permissions=$permissions"""
        if (app_info_raw.isNotEmpty()) result += """app_info_raw=$app_info_raw"""
        if (cpu_current != null) result += """cpu_current=$cpu_current"""
        if (radio_current != null) result += """radio_current=$radio_current"""
        if (wifi_current != null) result += """wifi_current=$wifi_current"""
        if (last_check != null) result += """last_check=$last_check"""
        if (up_time != null) result += """up_time=$up_time"""
        return result.joinToString(prefix = "AppInfoRawResources{", separator = ", ", postfix = "}")
    }

    /**
     * A mutable counterpart of the message whose fields all start out null or empty. build() does
     * not check anything, because proto2 optional and repeated fields have no required values.
     */
    class Builder : Message.Builder<AppInfoRawResources, Builder>() {
        @JvmField
        var api_level: Int? = null

        @JvmField
        var permissions: Permissions? = null

        @JvmField
        var cpu_current: Long? = null

        @JvmField
        var radio_current: Long? = null

        @JvmField
        var wifi_current: Long? = null

        @JvmField
        var last_check: Long? = null

        @JvmField
        var up_time: Long? = null

        /**
         * The list stored here may be mutable. The constructor called by build() takes an
         * immutable copy, so changing the list afterwards does not affect built messages.
         */
        @JvmField
        var app_info_raw: List<AppInfoStats> = emptyList()

        override fun build(): AppInfoRawResources = AppInfoRawResources(
            api_level = api_level,
            permissions = permissions,
            app_info_raw = app_info_raw,
            cpu_current = cpu_current,
            radio_current = radio_current,
            wifi_current = wifi_current,
            last_check = last_check,
            up_time = up_time,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * A length-delimited adapter, registered under its type URL with proto2 syntax, that
         * nested messages and callers use to size, write, read and redact this type.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<AppInfoRawResources> = object : ProtoAdapter<AppInfoRawResources>(
            FieldEncoding.LENGTH_DELIMITED,
            AppInfoRawResources::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.appinfo.AppInfoRawResources",
            Syntax.PROTO_2,
            null
        ) {
            // encodedSizeWithTag returns 0 for a null value, so absent fields add no bytes. The
            // repeated adapter counts a tag and a length prefix for each element.
            override fun encodedSize(`value`: AppInfoRawResources): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.api_level)
                size += Permissions.ADAPTER.encodedSizeWithTag(2, value.permissions)
                size += AppInfoStats.ADAPTER.asRepeated().encodedSizeWithTag(3, value.app_info_raw)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.cpu_current)
                size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.radio_current)
                size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.wifi_current)
                size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.last_check)
                size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.up_time)
                return size
            }

            // Fields are written in tag order, and the unknown bytes are appended unchanged at the
            // end. This keeps the output length equal to encodedSize, and fields this class does
            // not know survive a decode followed by an encode.
            override fun encode(writer: ProtoWriter, `value`: AppInfoRawResources) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.api_level)
                Permissions.ADAPTER.encodeWithTag(writer, 2, value.permissions)
                AppInfoStats.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.app_info_raw)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.cpu_current)
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.radio_current)
                ProtoAdapter.INT64.encodeWithTag(writer, 6, value.wifi_current)
                ProtoAdapter.INT64.encodeWithTag(writer, 7, value.last_check)
                ProtoAdapter.INT64.encodeWithTag(writer, 8, value.up_time)
                writer.writeBytes(value.unknownFields)
            }

            // Each tag read goes into a local variable. A tag that never appears leaves its value
            // null, and a scalar tag that appears twice keeps the last value read.
            override fun decode(reader: ProtoReader): AppInfoRawResources {
                var apiLevel: Int? = null
                var permissions: Permissions? = null
                val appInfoRaw = mutableListOf<AppInfoStats>()
                var cpuCurrent: Long? = null
                var radioCurrent: Long? = null
                var wifiCurrent: Long? = null
                var lastCheck: Long? = null
                var upTime: Long? = null
                // forEachTag loops until the message ends and returns the bytes collected by
                // readUnknownField as the unknown-fields ByteString.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> apiLevel = ProtoAdapter.INT32.decode(reader)
                        2 -> permissions = Permissions.ADAPTER.decode(reader)
                        4 -> cpuCurrent = ProtoAdapter.INT64.decode(reader)
                        5 -> radioCurrent = ProtoAdapter.INT64.decode(reader)
                        6 -> wifiCurrent = ProtoAdapter.INT64.decode(reader)
                        7 -> lastCheck = ProtoAdapter.INT64.decode(reader)
                        8 -> upTime = ProtoAdapter.INT64.decode(reader)
                        // Tag 3 adds to the list instead of replacing it, so every occurrence
                        // becomes one element, kept in wire order. Its position in the when makes
                        // no difference, since matching is by value.
                        3 -> appInfoRaw.add(AppInfoStats.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AppInfoRawResources(
                    api_level = apiLevel,
                    permissions = permissions,
                    app_info_raw = appInfoRaw,
                    cpu_current = cpuCurrent,
                    radio_current = radioCurrent,
                    wifi_current = wifiCurrent,
                    last_check = lastCheck,
                    up_time = upTime,
                    unknownFields = unknownFields
                )
            }

            // Nested messages are passed through their own adapters' redact, and unknown bytes are
            // dropped. The int32 and int64 fields carry no redaction marking, so they are copied
            // unchanged.
            override fun redact(`value`: AppInfoRawResources): AppInfoRawResources = value.copy(
                permissions = value.permissions?.let(Permissions.ADAPTER::redact),
                app_info_raw = value.app_info_raw.redactElements(AppInfoStats.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * A fixed version number for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
