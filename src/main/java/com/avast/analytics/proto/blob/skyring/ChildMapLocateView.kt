/*
 * Holds one immutable protobuf record describing a map or locate view: an event name, three nested
 * messages (UserProperties, DeviceParams, LocationParams), two optional booleans and a source
 * string. It also holds the Wire adapter that turns the record into bytes and back. Decoding fills
 * a local per tag 1–7 and builds the record once the input ends. Encoding writes tags in numeric
 * order and then the retained unknown bytes, and encodedSize must predict exactly that length.
 * Builder and copy are the two ways to derive a changed record, and redact strips nested data
 * through each nested adapter.
 */
package com.avast.analytics.proto.blob.skyring

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * All seven fields are nullable with null defaults, so the booleans are three-valued: null means
 * the tag was absent, which is distinct from false.
 */
class ChildMapLocateView(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val event_name: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.skyring.UserProperties#ADAPTER"
    )
    @JvmField
    val user_properties: UserProperties? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.skyring.DeviceParams#ADAPTER"
    )
    @JvmField
    val device_params: DeviceParams? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.proto.blob.skyring.LocationParams#ADAPTER"
    )
    @JvmField
    val location_params: LocationParams? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val locate_displayed: Boolean? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val first_time_displayed: Boolean? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val source: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ChildMapLocateView, ChildMapLocateView.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all seven fields plus the unknown bytes, so the builder starts as an exact image of
     * this record.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.eventName = event_name
        builder.userProperties = user_properties
        builder.deviceParams = device_params
        builder.locationParams = location_params
        builder.locateDisplayed = locate_displayed
        builder.firstTimeDisplayed = first_time_displayed
        builder.source = source
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Any argument left out keeps the current value, unknownFields included; redact passes
     * ByteString.EMPTY here to discard them.
     */
    fun copy(
        eventName: String? = event_name,
        userProperties: UserProperties? = user_properties,
        deviceParams: DeviceParams? = device_params,
        locationParams: LocationParams? = location_params,
        locateDisplayed: Boolean? = locate_displayed,
        firstTimeDisplayed: Boolean? = first_time_displayed,
        source: String? = this.source,
        unknownFields: ByteString = this.unknownFields
    ): ChildMapLocateView = ChildMapLocateView(
        eventName,
        userProperties,
        deviceParams,
        locationParams,
        locateDisplayed,
        firstTimeDisplayed,
        source,
        unknownFields
    )

    /**
     * Fields are compared in declaration order after the unknown bytes, and a null field equals
     * only null, so a missing locate_displayed differs from false.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChildMapLocateView) return false
        if (unknownFields != other.unknownFields) return false
        if (event_name != other.event_name) return false
        if (user_properties != other.user_properties) return false
        if (device_params != other.device_params) return false
        if (location_params != other.location_params) return false
        if (locate_displayed != other.locate_displayed) return false
        if (first_time_displayed != other.first_time_displayed) return false
        if (source != other.source) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 counts as not computed, so the loop below reruns whenever the real
        // hash comes out as 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Seven fields follow the unknown-bytes hash u, each step being result*37 plus the
            // field hash or 0; with every field null the result is u*37^7, wrapping on overflow.
            result = result * 37 + (event_name?.hashCode() ?: 0)
            result = result * 37 + (user_properties?.hashCode() ?: 0)
            result = result * 37 + (device_params?.hashCode() ?: 0)
            result = result * 37 + (location_params?.hashCode() ?: 0)
            result = result * 37 + (locate_displayed?.hashCode() ?: 0)
            result = result * 37 + (first_time_displayed?.hashCode() ?: 0)
            result = result * 37 + (source?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are skipped entirely, so an empty record prints ChildMapLocateView{}; the
        // booleans print as true or false, and the strings go through Internal.sanitize.
        if (event_name != null) result += """event_name=${sanitize(event_name)}"""
        if (user_properties != null) result += """user_properties=$user_properties"""
        if (device_params != null) result += """device_params=$device_params"""
        if (location_params != null) result += """location_params=$location_params"""
        if (locate_displayed != null) result += """locate_displayed=$locate_displayed"""
        if (first_time_displayed != null) result += """first_time_displayed=$first_time_displayed"""
        if (source != null) result += """source=${sanitize(source)}"""
        return result.joinToString(prefix = "ChildMapLocateView{", separator = ", ", postfix = "}")
    }

    /**
     * Public mutable fields that build() reads at call time, together with unknown bytes added
     * through addUnknownFields.
     */
    class Builder : Message.Builder<ChildMapLocateView, Builder>() {
        @JvmField
        var eventName: String? = null

        @JvmField
        var userProperties: UserProperties? = null

        @JvmField
        var deviceParams: DeviceParams? = null

        @JvmField
        var locationParams: LocationParams? = null

        @JvmField
        var locateDisplayed: Boolean? = null

        @JvmField
        var firstTimeDisplayed: Boolean? = null

        @JvmField
        var source: String? = null

        override fun build(): ChildMapLocateView = ChildMapLocateView(
            event_name = eventName,
            user_properties = userProperties,
            device_params = deviceParams,
            location_params = locationParams,
            locate_displayed = locateDisplayed,
            first_time_displayed = firstTimeDisplayed,
            source = source,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Declared LENGTH_DELIMITED, so the record is written as a length-prefixed blob when
         * nested; the type URL and PROTO_2 syntax describe it to Wire.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ChildMapLocateView> = object : ProtoAdapter<ChildMapLocateView>(
            FieldEncoding.LENGTH_DELIMITED,
            ChildMapLocateView::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.skyring.ChildMapLocateView",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(value: ChildMapLocateView): Int {
                // Starts from the raw unknown-byte count, then adds each tag's share; for example,
                // locate_displayed = true adds 2 bytes (key and one varint byte), and a null
                // boolean adds 0.
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event_name)
                size += UserProperties.ADAPTER.encodedSizeWithTag(2, value.user_properties)
                size += DeviceParams.ADAPTER.encodedSizeWithTag(3, value.device_params)
                size += LocationParams.ADAPTER.encodedSizeWithTag(4, value.location_params)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.locate_displayed)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.first_time_displayed)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.source)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ChildMapLocateView) {
                // The field order here matches encodedSize and the tag numbers; unknown bytes
                // always come last, so their original position among known tags is not kept.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_name)
                UserProperties.ADAPTER.encodeWithTag(writer, 2, value.user_properties)
                DeviceParams.ADAPTER.encodeWithTag(writer, 3, value.device_params)
                LocationParams.ADAPTER.encodeWithTag(writer, 4, value.location_params)
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.locate_displayed)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.first_time_displayed)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.source)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ChildMapLocateView {
                var eventName: String? = null
                var userProperties: UserProperties? = null
                var deviceParams: DeviceParams? = null
                var locationParams: LocationParams? = null
                var locateDisplayed: Boolean? = null
                var firstTimeDisplayed: Boolean? = null
                var source: String? = null
                // Locals stay null for tags the input lacks, and forEachTag hands back the
                // unrecognized bytes collected by readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> eventName = ProtoAdapter.STRING.decode(reader)
                        2 -> userProperties = UserProperties.ADAPTER.decode(reader)
                        // Nested messages are replaced rather than merged, so if tag 3 or 4 occurs
                        // twice, only the last copy survives.
                        3 -> deviceParams = DeviceParams.ADAPTER.decode(reader)
                        4 -> locationParams = LocationParams.ADAPTER.decode(reader)
                        // A boolean is decoded only when its tag is present, so an input without
                        // tags 5 and 6 leaves both fields null.
                        5 -> locateDisplayed = ProtoAdapter.BOOL.decode(reader)
                        6 -> firstTimeDisplayed = ProtoAdapter.BOOL.decode(reader)
                        7 -> source = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ChildMapLocateView(
                    event_name = eventName,
                    user_properties = userProperties,
                    device_params = deviceParams,
                    location_params = locationParams,
                    locate_displayed = locateDisplayed,
                    first_time_displayed = firstTimeDisplayed,
                    source = source,
                    unknownFields = unknownFields
                )
            }

            // The three nested messages are redacted through their own adapters, and each stays
            // null if it was null; the event name, source and both booleans pass through
            // unchanged.
            override fun redact(value: ChildMapLocateView): ChildMapLocateView = value.copy(
                userProperties = value.user_properties?.let(UserProperties.ADAPTER::redact),
                deviceParams = value.device_params?.let(DeviceParams.ADAPTER::redact),
                locationParams = value.location_params?.let(LocationParams.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serial version for Java serialization of the record.
         */
        private const val serialVersionUID: Long = 0L
    }
}
