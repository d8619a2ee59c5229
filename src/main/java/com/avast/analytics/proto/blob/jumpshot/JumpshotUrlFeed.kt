/*
 * Defines an immutable protobuf (proto2) message holding a repeated list of entry records,
 * together with its builder, wire adapter and a small enum used inside each entry. Each entry
 * holds optional text fields, an unsigned 32-bit access_time, an unsigned 64-bit
 * request_content_length and an enum request_length_type. Encoding goes through the companion
 * ADAPTER objects: the outer adapter hands each list element to entry.ADAPTER, which in turn uses
 * request_length_types.ADAPTER for tag 15. Decoding keeps any tag it does not recognise as raw
 * unknownFields bytes, so re-encoding a decoded message writes those bytes back out. Builders are
 * the mutable side; messages, once built, never change, which lets hashCode be cached.
 */
package com.avast.analytics.proto.blob.jumpshot

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Both constructor arguments have defaults, so JumpshotUrlFeed() is a valid empty message that
 * encodes to zero bytes.
 */
class JumpshotUrlFeed(
    entries: List<entry> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<JumpshotUrlFeed, JumpshotUrlFeed.Builder>(ADAPTER, unknownFields) {
    /**
     * Wire resolves the adapter string reflectively to the nested entry ADAPTER, so renaming entry
     * or moving the package means changing this string too; REPEATED makes tag 1 appear once per
     * list element on the wire.
     */
    @field:WireField(
        tag = 1,
        adapter =
            "com.avast.analytics.proto.blob.jumpshot." +
                "JumpshotUrlFeed${'$'}entry#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * immutableCopyOf gives the message its own unmodifiable list, so a caller who later changes
     * the list it passed in does not change this message.
     */
    @JvmField
    val entries: List<entry> = immutableCopyOf("entries", entries)

    /**
     * The builder gets the same immutable list object; a caller who wants different entries
     * assigns a new list to builder.entries rather than mutating this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.entries = entries
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Defaults take the current values, so copy() with no arguments yields an equal but distinct
     * message, and copy(entries = x) keeps the unknown fields.
     */
    fun copy(entries: List<entry> = this.entries, unknownFields: ByteString = this.unknownFields): JumpshotUrlFeed =
            JumpshotUrlFeed(entries, unknownFields)

    /**
     * Unknown fields take part in equality, so two feeds with identical entries are unequal when
     * one carries extra undecoded bytes.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is JumpshotUrlFeed) return false
        if (unknownFields != other.unknownFields) return false
        if (entries != other.entries) return false
        return true
    }

    /**
     * The hash is cached in the base class field, with 0 meaning not yet computed; a message whose
     * real hash is 0 is simply recomputed on each call, and caching is sound only because every
     * field is immutable.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + entries.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * An empty list is left out entirely, so an empty feed prints as JumpshotUrlFeed{}; unknown
     * fields are never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (entries.isNotEmpty()) result += """entries=$entries"""
        return result.joinToString(prefix = "JumpshotUrlFeed{", separator = ", ", postfix = "}")
    }

    /**
     * build does not check anything: leaving entries at its default gives an empty feed, and
     * unknown fields gathered through addUnknownFields are attached as bytes.
     */
    class Builder : Message.Builder<JumpshotUrlFeed, Builder>() {
        @JvmField
        var entries: List<entry> = emptyList()

        override fun build(): JumpshotUrlFeed = JumpshotUrlFeed(entries = entries, unknownFields = buildUnknownFields())
    }

    /**
     * Each constant's value is its protobuf number; those numbers, not the ordinal or the name,
     * are what is written to and read from the wire.
     */
    enum class request_length_types(
        override val value: Int
    ) : WireEnum {
        LENGTH_UNKNOWN(0),
        LENGTH_FIXED(1),
        LENGTH_VARIABLE(2),
        LENGTH_CONNECTION_CLOSED(3);

        companion object {
            /**
             * Under PROTO_2 the adapter is given LENGTH_UNKNOWN as the constant for value 0; a
             * number that fromValue maps to null makes decode throw EnumConstantNotFoundException,
             * which entry decoding catches.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<request_length_types> = object :
                    EnumAdapter<request_length_types>(request_length_types::class, Syntax.PROTO_2, LENGTH_UNKNOWN) {
                override fun fromValue(value: Int): request_length_types? = request_length_types.fromValue(value)
            }

            /**
             * Returns null for any number outside 0 to 3; for example fromValue(7) is null, and
             * that null is what signals an unknown value to the adapter.
             */
            @JvmStatic
            fun fromValue(value: Int): request_length_types? = when (value) {
                0 -> LENGTH_UNKNOWN
                1 -> LENGTH_FIXED
                2 -> LENGTH_VARIABLE
                3 -> LENGTH_CONNECTION_CLOSED
                else -> null
            }
        }
    }

    /**
     * Every field is nullable and defaults to null, meaning absent on the wire; null fields are
     * skipped when encoding and left out of toString.
     */
    class entry(
        access_time: Int? = null,
        url: String? = null,
        referrer: String? = null,
        process_path: String? = null,
        geo_ip_city: String? = null,
        geo_ip_continent: String? = null,
        geo_ip_country: String? = null,
        geo_ip_timezone: String? = null,
        http_method: String? = null,
        request_length_type: request_length_types? = null,
        request_content_length: Long? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<entry, entry.Builder>(ADAPTER, unknownFields) {
        /**
         * The field holds an unsigned 32-bit value in a signed Kotlin Int, so values above
         * 2147483647 show up as negative numbers; for example 4294967295 reads as -1.
         */
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
        )
        @JvmField
        val access_time: Int? = access_time

        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val url: String? = url

        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val referrer: String? = referrer

        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val process_path: String? = process_path

        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val geo_ip_city: String? = geo_ip_city

        @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val geo_ip_continent: String? = geo_ip_continent

        @field:WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val geo_ip_country: String? = geo_ip_country

        @field:WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val geo_ip_timezone: String? = geo_ip_timezone

        @field:WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val http_method: String? = http_method

        /**
         * Tag 15 is declared, encoded and sized before tag 13; protobuf readers match fields by
         * tag rather than position, so this order does not affect decoding.
         */
        @field:WireField(
            tag = 15,
            adapter =
                "com.avast.analytics.proto.blob.jumpshot." +
                    "JumpshotUrlFeed${'$'}request_length_types#ADAPTER"
        )
        @JvmField
        val request_length_type: request_length_types? = request_length_type

        /**
         * An unsigned 64-bit value held in a signed Long, so values at or above 2^63 appear
         * negative.
         */
        @field:WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        @JvmField
        val request_content_length: Long? = request_content_length

        /**
         * Copies every field plus the unknown bytes, so newBuilder().build() yields a message
         * equal to this one.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.access_time = access_time
            builder.url = url
            builder.referrer = referrer
            builder.process_path = process_path
            builder.geo_ip_city = geo_ip_city
            builder.geo_ip_continent = geo_ip_continent
            builder.geo_ip_country = geo_ip_country
            builder.geo_ip_timezone = geo_ip_timezone
            builder.http_method = http_method
            builder.request_length_type = request_length_type
            builder.request_content_length = request_content_length
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Any argument left out keeps this message's value; passing null explicitly clears that
         * field so it is no longer encoded.
         */
        fun copy(
            access_time: Int? = this.access_time,
            url: String? = this.url,
            referrer: String? = this.referrer,
            process_path: String? = this.process_path,
            geo_ip_city: String? = this.geo_ip_city,
            geo_ip_continent: String? = this.geo_ip_continent,
            geo_ip_country: String? = this.geo_ip_country,
            geo_ip_timezone: String? = this.geo_ip_timezone,
            http_method: String? = this.http_method,
            request_length_type: request_length_types? = this.request_length_type,
            request_content_length: Long? = this.request_content_length,
            unknownFields: ByteString = this.unknownFields
        ): entry =
                entry(access_time, url, referrer, process_path, geo_ip_city, geo_ip_continent, geo_ip_country, geo_ip_timezone, http_method, request_length_type, request_content_length, unknownFields)

        /**
         * Fields are compared one by one after the unknown bytes, using value equality for
         * strings, the boxed numbers and the enum.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is entry) return false
            if (unknownFields != other.unknownFields) return false
            if (access_time != other.access_time) return false
            if (url != other.url) return false
            if (referrer != other.referrer) return false
            if (process_path != other.process_path) return false
            if (geo_ip_city != other.geo_ip_city) return false
            if (geo_ip_continent != other.geo_ip_continent) return false
            if (geo_ip_country != other.geo_ip_country) return false
            if (geo_ip_timezone != other.geo_ip_timezone) return false
            if (http_method != other.http_method) return false
            if (request_length_type != other.request_length_type) return false
            if (request_content_length != other.request_content_length) return false
            return true
        }

        /**
         * Each step multiplies by 37 and adds the field's hash, with 0 standing in for null, so
         * the order of these lines fixes the result; the cached value is kept in the base class
         * just as in the outer message.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (access_time?.hashCode() ?: 0)
                result = result * 37 + (url?.hashCode() ?: 0)
                result = result * 37 + (referrer?.hashCode() ?: 0)
                result = result * 37 + (process_path?.hashCode() ?: 0)
                result = result * 37 + (geo_ip_city?.hashCode() ?: 0)
                result = result * 37 + (geo_ip_continent?.hashCode() ?: 0)
                result = result * 37 + (geo_ip_country?.hashCode() ?: 0)
                result = result * 37 + (geo_ip_timezone?.hashCode() ?: 0)
                result = result * 37 + (http_method?.hashCode() ?: 0)
                result = result * 37 + (request_length_type?.hashCode() ?: 0)
                result = result * 37 + (request_content_length?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Only non-null fields appear; text values pass through sanitize while numbers and the
         * enum name are printed as is, so an entry with only url set prints as entry{url=...}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (access_time != null) result += """access_time=$access_time"""
            if (url != null) result += """url=${sanitize(url)}"""
            if (referrer != null) result += """referrer=${sanitize(referrer)}"""
            if (process_path != null) result += """process_path=${sanitize(process_path)}"""
            if (geo_ip_city != null) result += """geo_ip_city=${sanitize(geo_ip_city)}"""
            if (geo_ip_continent != null) result += """geo_ip_continent=${sanitize(geo_ip_continent)}"""
            if (geo_ip_country != null) result += """geo_ip_country=${sanitize(geo_ip_country)}"""
            if (geo_ip_timezone != null) result += """geo_ip_timezone=${sanitize(geo_ip_timezone)}"""
            if (http_method != null) result += """http_method=${sanitize(http_method)}"""
            if (request_length_type != null) result += """request_length_type=$request_length_type"""
            if (request_content_length != null) result += """request_content_length=$request_content_length"""
            return result.joinToString(prefix = "entry{", separator = ", ", postfix = "}")
        }

        /**
         * Fields start null and build passes them through without checks, so a builder with
         * nothing set gives an entry that encodes to zero bytes apart from any unknown fields.
         */
        class Builder : Message.Builder<entry, Builder>() {
            @JvmField
            var access_time: Int? = null

            @JvmField
            var url: String? = null

            @JvmField
            var referrer: String? = null

            @JvmField
            var process_path: String? = null

            @JvmField
            var geo_ip_city: String? = null

            @JvmField
            var geo_ip_continent: String? = null

            @JvmField
            var geo_ip_country: String? = null

            @JvmField
            var geo_ip_timezone: String? = null

            @JvmField
            var http_method: String? = null

            @JvmField
            var request_length_type: request_length_types? = null

            @JvmField
            var request_content_length: Long? = null

            override fun build(): entry = entry(access_time = access_time, url = url, referrer = referrer, process_path = process_path, geo_ip_city = geo_ip_city, geo_ip_continent = geo_ip_continent, geo_ip_country = geo_ip_country, geo_ip_timezone = geo_ip_timezone, http_method = http_method, request_length_type = request_length_type, request_content_length = request_content_length, unknownFields = buildUnknownFields())
        }

        companion object {
            /**
             * The type URL string identifies this message type by name;
             * FieldEncoding.LENGTH_DELIMITED is how an entry is framed when it sits inside the
             * outer feed.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<entry> = object : ProtoAdapter<entry>(
                FieldEncoding.LENGTH_DELIMITED,
                entry::class,
                "type.googleapis.com/com.avast.analytics.proto.blob.jumpshot.JumpshotUrlFeed.entry",
                PROTO_2
            ) {
                // Must match encode byte for byte, because the outer adapter uses this size as the
                // entry's length prefix; each null field adds 0 and unknown bytes are counted as
                // they are.
                override fun encodedSize(`value`: entry): Int {
                    var size = value.unknownFields.size
                    size += UINT32.encodedSizeWithTag(1, value.access_time)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.referrer)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.process_path)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.geo_ip_city)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.geo_ip_continent)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.geo_ip_country)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.geo_ip_timezone)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.http_method)
                    size += request_length_types.ADAPTER.encodedSizeWithTag(15, value.request_length_type)
                    size += UINT64.encodedSizeWithTag(13, value.request_content_length)
                    return size
                }

                // Writes fields in declaration order and writes nothing for null ones; the unknown
                // bytes go last, exactly as they were kept at decode time.
                override fun encode(writer: ProtoWriter, `value`: entry) {
                    UINT32.encodeWithTag(writer, 1, value.access_time)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.referrer)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.process_path)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.geo_ip_city)
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.geo_ip_continent)
                    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.geo_ip_country)
                    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.geo_ip_timezone)
                    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.http_method)
                    request_length_types.ADAPTER.encodeWithTag(writer, 15, value.request_length_type)
                    UINT64.encodeWithTag(writer, 13, value.request_content_length)
                    writer.writeBytes(value.unknownFields)
                }

                // Locals start null, so a field missing from the input stays null in the result;
                // if a tag appears more than once, the later value overwrites the earlier one.
                override fun decode(reader: ProtoReader): entry {
                    var access_time: Int? = null
                    var url: String? = null
                    var referrer: String? = null
                    var process_path: String? = null
                    var geo_ip_city: String? = null
                    var geo_ip_continent: String? = null
                    var geo_ip_country: String? = null
                    var geo_ip_timezone: String? = null
                    var http_method: String? = null
                    var request_length_type: request_length_types? = null
                    var request_content_length: Long? = null
                    // forEachTag runs the block once per field in the input and returns the bytes
                    // of every field handed to readUnknownField or addUnknownField.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> access_time = UINT32.decode(reader)
                            2 -> url = ProtoAdapter.STRING.decode(reader)
                            3 -> referrer = ProtoAdapter.STRING.decode(reader)
                            4 -> process_path = ProtoAdapter.STRING.decode(reader)
                            5 -> geo_ip_city = ProtoAdapter.STRING.decode(reader)
                            6 -> geo_ip_continent = ProtoAdapter.STRING.decode(reader)
                            7 -> geo_ip_country = ProtoAdapter.STRING.decode(reader)
                            8 -> geo_ip_timezone = ProtoAdapter.STRING.decode(reader)
                            9 -> http_method = ProtoAdapter.STRING.decode(reader)
                            // A number this enum does not know makes the adapter throw; catching
                            // it here keeps the rest of the entry decodable.
                            15 -> try {
                                request_length_type = request_length_types.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // The raw number is kept as a varint under tag 15 in
                                // unknownFields, so re-encoding writes it back; for example value
                                // 7 leaves request_length_type null but still comes out as tag 15
                                // with value 7.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            13 -> request_content_length = UINT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return entry(access_time = access_time, url = url, referrer = referrer, process_path = process_path, geo_ip_city = geo_ip_city, geo_ip_continent = geo_ip_continent, geo_ip_country = geo_ip_country, geo_ip_timezone = geo_ip_timezone, http_method = http_method, request_length_type = request_length_type, request_content_length = request_content_length, unknownFields = unknownFields)
                }

                // No field is marked redacted, so redaction only drops the unknown bytes and keeps
                // every known value.
                override fun redact(`value`: entry): entry = value.copy(unknownFields = ByteString.EMPTY)
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        /**
         * Top-level adapter for the feed; entries are the only known field, with everything else
         * kept as unknown bytes.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<JumpshotUrlFeed> = object : ProtoAdapter<JumpshotUrlFeed>(
            FieldEncoding.LENGTH_DELIMITED,
            JumpshotUrlFeed::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.jumpshot.JumpshotUrlFeed",
            PROTO_2
        ) {
            // asRepeated counts each entry separately as a tag-1 field plus its length prefix, so
            // three entries add three tag-and-length headers to the total.
            override fun encodedSize(`value`: JumpshotUrlFeed): Int {
                var size = value.unknownFields.size
                size += entry.ADAPTER.asRepeated().encodedSizeWithTag(1, value.entries)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: JumpshotUrlFeed) {
                // Each entry is written as its own tag-1 field in list order, and an empty list
                // writes nothing.
                entry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.entries)
                writer.writeBytes(value.unknownFields)
            }

            // The list is mutable only while decoding; the constructor then keeps it as an
            // unmodifiable copy.
            override fun decode(reader: ProtoReader): JumpshotUrlFeed {
                val entries = mutableListOf<entry>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 occurrence adds one entry in input order, so duplicate
                        // entries are kept, and tag-1 fields need not be next to each other on the
                        // wire.
                        1 -> entries.add(entry.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return JumpshotUrlFeed(entries = entries, unknownFields = unknownFields)
            }

            // Runs entry redaction on every element and drops the feed's own unknown bytes, so
            // unknown data is removed at both levels while all known entry values stay.
            override fun redact(`value`: JumpshotUrlFeed): JumpshotUrlFeed = value.copy(entries = value.entries.redactElements(entry.ADAPTER), unknownFields = ByteString.EMPTY)
        }

        /**
         * Fixed version id used when the message is serialized through Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
