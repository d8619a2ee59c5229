/*
 * Holds one network history record (a network name, two INT64 timestamps and a category) as an
 * immutable protobuf message whose fields are all nullable, and converts it to and from the wire
 * format. The companion ADAPTER does all encoding and decoding and is also handed to the Message
 * base class. The nested PlatformCategory enum has its own ADAPTER, which the main one calls for
 * tag 4. Builder and copy produce changed instances, and every path that creates an instance
 * carries the unknown-field bytes along, so tags this class does not know survive a decode and
 * re-encode.
 */
package com.avast.analytics.skyline

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class NetworkHistoryEntry(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val platform_network_name: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val time_created: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val time_last_connected: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.skyline.NetworkHistoryEntry${'$'}PlatformCategory#ADAPTER"
    )
    @JvmField
    val platform_category: NetworkHistoryEntry.PlatformCategory? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NetworkHistoryEntry, NetworkHistoryEntry.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the retained unknown-field bytes into a fresh Builder, so calling
     * build() on an unchanged builder yields an instance equal to this one.
     */
    override fun newBuilder(): NetworkHistoryEntry.Builder {
        val builder = NetworkHistoryEntry.Builder()
        builder.platformNetworkName = platform_network_name
        builder.timeCreated = time_created
        builder.timeLastConnected = time_last_connected
        builder.platformCategory = platform_category
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Returns a new immutable instance directly instead of a builder; any argument left out keeps
     * this instance's value, including the unknown fields.
     */
    fun copy(
        platform_network_name: String? = this.platform_network_name,
        time_created: Long? = this.time_created,
        time_last_connected: Long? = this.time_last_connected,
        platform_category: NetworkHistoryEntry.PlatformCategory? = this.platform_category,
        unknownFields: ByteString = this.unknownFields
    ): NetworkHistoryEntry = NetworkHistoryEntry(platform_network_name, time_created, time_last_connected, platform_category, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NetworkHistoryEntry) return false
        // Unknown fields take part in equality, so two entries with the same four values but
        // different unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (platform_network_name != other.platform_network_name) return false
        if (time_created != other.time_created) return false
        if (time_last_connected != other.time_last_connected) return false
        if (platform_category != other.platform_category) return false
        return true
    }

    /**
     * The result is cached in the base class's hashCode field, where 0 means not yet computed, so
     * a message whose hash really is 0 is recomputed on every call. Each step multiplies by 37 and
     * adds the next field's hash, using 0 for a null field.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (platform_network_name?.hashCode() ?: 0)
            result = result * 37 + (time_created?.hashCode() ?: 0)
            result = result * 37 + (time_last_connected?.hashCode() ?: 0)
            result = result * 37 + (platform_category?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed, so an entry with every field null prints as
        // NetworkHistoryEntry{}; the network name goes through Internal.sanitize first.
        if (platform_network_name != null) result += """platform_network_name=${sanitize(platform_network_name)}"""
        if (time_created != null) result += """time_created=$time_created"""
        if (time_last_connected != null) result += """time_last_connected=$time_last_connected"""
        if (platform_category != null) result += """platform_category=$platform_category"""
        return result.joinToString(prefix = "NetworkHistoryEntry{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart filled by newBuilder; fields stay null unless set, and build() does no
     * validation, so an entry with every field null is valid.
     */
    class Builder : Message.Builder<NetworkHistoryEntry, NetworkHistoryEntry.Builder>() {
        @JvmField
        var platformNetworkName: String? = null

        @JvmField
        var timeCreated: Long? = null

        @JvmField
        var timeLastConnected: Long? = null

        @JvmField
        var platformCategory: NetworkHistoryEntry.PlatformCategory? = null

        override fun build(): NetworkHistoryEntry = NetworkHistoryEntry(
            platform_network_name = platformNetworkName,
            time_created = timeCreated,
            time_last_connected = timeLastConnected,
            platform_category = platformCategory,
            unknownFields = buildUnknownFields()
        )
    }

    /**
     * The numbers are what goes on the wire for field 4; fromValue maps them back and returns null
     * for any number outside 0 to 3, for example 5.
     */
    enum class PlatformCategory(
        override val `value`: Int
    ) : WireEnum {
        UnknownCategory(0),
        Public(1),
        Private(2),
        Managed(3),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<PlatformCategory> = object : EnumAdapter<PlatformCategory>(
                PlatformCategory::class,
                Syntax.PROTO_2,
                UnknownCategory
            ) {
                // Delegating to fromValue lets the base EnumAdapter turn a null result into
                // EnumConstantNotFoundException, which decode catches.
                override fun fromValue(`value`: Int): PlatformCategory? = PlatformCategory.fromValue(value)
            }

            @JvmStatic
            fun fromValue(`value`: Int): PlatformCategory? = when (value) {
                0 -> UnknownCategory
                1 -> Public
                2 -> Private
                3 -> Managed
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NetworkHistoryEntry> = object : ProtoAdapter<NetworkHistoryEntry>(
            FieldEncoding.LENGTH_DELIMITED,
            NetworkHistoryEntry::class,
            "type.googleapis.com/com.avast.analytics.skyline.NetworkHistoryEntry",
            Syntax.PROTO_2,
            null
        ) {
            // Must count exactly the bytes that encode writes: tag plus value for each non-null
            // field, plus the raw unknown-field bytes. A null field adds 0.
            override fun encodedSize(value: NetworkHistoryEntry): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.platform_network_name)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.time_created)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.time_last_connected)
                size += PlatformCategory.ADAPTER.encodedSizeWithTag(4, value.platform_category)
                return size
            }

            override fun encode(writer: ProtoWriter, value: NetworkHistoryEntry) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.platform_network_name)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.time_created)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.time_last_connected)
                PlatformCategory.ADAPTER.encodeWithTag(writer, 4, value.platform_category)
                // Unknown fields are written after the known ones, so re-encoding a decoded
                // message keeps the tags this class cannot interpret.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): NetworkHistoryEntry {
                var platformNetworkName: String? = null
                var timeCreated: Long? = null
                var timeLastConnected: Long? = null
                var platformCategory: NetworkHistoryEntry.PlatformCategory? = null
                // forEachTag reads tags until the message ends and returns the bytes gathered by
                // readUnknownField and addUnknownField; if a tag appears twice, the later value
                // overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> platformNetworkName = ProtoAdapter.STRING.decode(reader)
                        2 -> timeCreated = ProtoAdapter.INT64.decode(reader)
                        3 -> timeLastConnected = ProtoAdapter.INT64.decode(reader)
                        4 -> try {
                            platformCategory = PlatformCategory.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            // An out-of-range category number such as 9 is not dropped. It is
                            // stored as a VARINT unknown field under tag 4 while platformCategory
                            // stays null, so encoding the result writes 9 back.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NetworkHistoryEntry(
                    platform_network_name = platformNetworkName,
                    time_created = timeCreated,
                    time_last_connected = timeLastConnected,
                    platform_category = platformCategory,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown-field bytes are cleared; none of the four fields is marked for
            // redaction, so their values are kept as they are.
            override fun redact(value: NetworkHistoryEntry): NetworkHistoryEntry = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
