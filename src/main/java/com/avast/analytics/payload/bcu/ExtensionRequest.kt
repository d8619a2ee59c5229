/*
 * Defines an immutable protobuf (proto2) message for the Wire library that carries fifteen
 * optional fields describing one extension, plus any unrecognised fields. Values enter either
 * through the constructor, the mutable Builder, or decoding by the companion ADAPTER, and leave
 * again through ADAPTER encoding, newBuilder or copy. ADAPTER is shared by every instance, because
 * the Message base constructor receives it along with the unknown field bytes. equals, hashCode
 * and toString all cover the same fifteen fields plus unknownFields, so a field added to the class
 * must be added to each of them, to the Builder and to every adapter method.
 */
package com.avast.analytics.payload.bcu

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
 * Every field defaults to null, meaning absent on the wire. unknownFields keeps the raw bytes of
 * tags this class does not know, so a decode followed by an encode keeps them.
 */
class ExtensionRequest(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val id: kotlin.String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val creator: kotlin.String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val name: kotlin.String? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val version: kotlin.String? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val homepage: kotlin.String? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val enabled: kotlin.Boolean? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val ignored: kotlin.Boolean? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val detected_by_engine: kotlin.Boolean? = null,
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val flags: kotlin.String? = null,
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val hash: kotlin.String? = null,
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val from_shop: kotlin.Boolean? = null,
    @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val cluster: kotlin.Int? = null,
    @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
    @JvmField
    val distance: kotlin.Double? = null,
    @field:WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val ml_rating: kotlin.Int? = null,
    @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val ml_category: kotlin.String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ExtensionRequest, ExtensionRequest.Builder>(ADAPTER, unknownFields) {
    // Produces a Builder that holds the same values, so callers can change a few fields and build
    // a new instance while this one stays unchanged.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.creator = creator
        builder.name = name
        builder.version = version
        builder.homepage = homepage
        builder.enabled = enabled
        builder.ignored = ignored
        builder.detected_by_engine = detected_by_engine
        builder.flags = flags
        builder.hash = hash
        builder.from_shop = from_shop
        builder.cluster = cluster
        builder.distance = distance
        builder.ml_rating = ml_rating
        builder.ml_category = ml_category
        // Carrying the unknown bytes over keeps fields from newer senders through a rebuild;
        // without this step, build() would drop them.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Two messages are equal only when their unknown bytes and all fifteen fields match, so a
    // message carrying an extra unknown tag is not equal to one without it.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExtensionRequest) return false
        // The unknown bytes are compared first, before any declared field.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (creator != other.creator) return false
        if (name != other.name) return false
        if (version != other.version) return false
        if (homepage != other.homepage) return false
        if (enabled != other.enabled) return false
        if (ignored != other.ignored) return false
        if (detected_by_engine != other.detected_by_engine) return false
        if (flags != other.flags) return false
        if (hash != other.hash) return false
        if (from_shop != other.from_shop) return false
        if (cluster != other.cluster) return false
        if (distance != other.distance) return false
        if (ml_rating != other.ml_rating) return false
        if (ml_category != other.ml_category) return false
        return true
    }

    // The hash is cached in the base class field, where 0 means not yet computed; a message whose
    // computed hash really is 0 is recomputed on each call, with the same result.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null adding 0. For
            // unknown hash u and field hashes a and b, the first two steps give (u*37 + a)*37 + b,
            // and Int overflow wraps silently.
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + (creator?.hashCode() ?: 0)
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (version?.hashCode() ?: 0)
            result = result * 37 + (homepage?.hashCode() ?: 0)
            result = result * 37 + (enabled?.hashCode() ?: 0)
            result = result * 37 + (ignored?.hashCode() ?: 0)
            result = result * 37 + (detected_by_engine?.hashCode() ?: 0)
            result = result * 37 + (flags?.hashCode() ?: 0)
            result = result * 37 + (hash?.hashCode() ?: 0)
            result = result * 37 + (from_shop?.hashCode() ?: 0)
            result = result * 37 + (cluster?.hashCode() ?: 0)
            result = result * 37 + (distance?.hashCode() ?: 0)
            result = result * 37 + (ml_rating?.hashCode() ?: 0)
            result = result * 37 + (ml_category?.hashCode() ?: 0)
            // Caching is sound only because every field is a val, so the hash cannot change after
            // construction.
            super.hashCode = result
        }
        return result
    }

    // Only non-null fields appear, in tag order. For example, id "a" and enabled true give
    // ExtensionRequest{id=a, enabled=true}, and a message with no fields set gives
    // ExtensionRequest{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // String values pass through Wire's sanitize, which escapes characters such as commas and
        // braces so the joined output stays readable; booleans and numbers are printed as they
        // are.
        if (id != null) result += """id=${sanitize(id)}"""
        if (creator != null) result += """creator=${sanitize(creator)}"""
        if (name != null) result += """name=${sanitize(name)}"""
        if (version != null) result += """version=${sanitize(version)}"""
        if (homepage != null) result += """homepage=${sanitize(homepage)}"""
        if (enabled != null) result += """enabled=$enabled"""
        if (ignored != null) result += """ignored=$ignored"""
        if (detected_by_engine != null) result += """detected_by_engine=$detected_by_engine"""
        if (flags != null) result += """flags=${sanitize(flags)}"""
        if (hash != null) result += """hash=${sanitize(hash)}"""
        if (from_shop != null) result += """from_shop=$from_shop"""
        if (cluster != null) result += """cluster=$cluster"""
        if (distance != null) result += """distance=$distance"""
        if (ml_rating != null) result += """ml_rating=$ml_rating"""
        if (ml_category != null) result += """ml_category=${sanitize(ml_category)}"""
        return result.joinToString(prefix = "ExtensionRequest{", separator = ", ", postfix = "}")
    }

    // Any argument left out keeps the current value, and unknownFields is carried over as well.
    // For example, copy(enabled = false) changes one field and keeps the other fourteen and the
    // unknown bytes.
    fun copy(
        id: kotlin.String? = this.id,
        creator: kotlin.String? = this.creator,
        name: kotlin.String? = this.name,
        version: kotlin.String? = this.version,
        homepage: kotlin.String? = this.homepage,
        enabled: kotlin.Boolean? = this.enabled,
        ignored: kotlin.Boolean? = this.ignored,
        detected_by_engine: kotlin.Boolean? = this.detected_by_engine,
        flags: kotlin.String? = this.flags,
        hash: kotlin.String? = this.hash,
        from_shop: kotlin.Boolean? = this.from_shop,
        cluster: kotlin.Int? = this.cluster,
        distance: kotlin.Double? = this.distance,
        ml_rating: kotlin.Int? = this.ml_rating,
        ml_category: kotlin.String? = this.ml_category,
        unknownFields: ByteString = this.unknownFields
    ): ExtensionRequest = ExtensionRequest(id, creator, name, version, homepage, enabled, ignored,
        detected_by_engine, flags, hash, from_shop, cluster, distance, ml_rating, ml_category, unknownFields)

    // The Builder is mutable and not thread-safe. Its fields start as null, so build() on a fresh
    // builder yields a message with nothing set.
    class Builder : Message.Builder<ExtensionRequest, Builder>() {
        @JvmField
        var id: kotlin.String? = null

        @JvmField
        var creator: kotlin.String? = null

        @JvmField
        var name: kotlin.String? = null

        @JvmField
        var version: kotlin.String? = null

        @JvmField
        var homepage: kotlin.String? = null

        @JvmField
        var enabled: kotlin.Boolean? = null

        @JvmField
        var ignored: kotlin.Boolean? = null

        @JvmField
        var detected_by_engine: kotlin.Boolean? = null

        @JvmField
        var flags: kotlin.String? = null

        @JvmField
        var hash: kotlin.String? = null

        @JvmField
        var from_shop: kotlin.Boolean? = null

        @JvmField
        var cluster: kotlin.Int? = null

        @JvmField
        var distance: kotlin.Double? = null

        @JvmField
        var ml_rating: kotlin.Int? = null

        @JvmField
        var ml_category: kotlin.String? = null

        // buildUnknownFields gathers whatever bytes were passed in through addUnknownFields, such
        // as those copied by newBuilder.
        override fun build(): ExtensionRequest = ExtensionRequest(
            id = id,
            creator = creator,
            name = name,
            version = version,
            homepage = homepage,
            enabled = enabled,
            ignored = ignored,
            detected_by_engine = detected_by_engine,
            flags = flags,
            hash = hash,
            from_shop = from_shop,
            cluster = cluster,
            distance = distance,
            ml_rating = ml_rating,
            ml_category = ml_category,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * The adapter uses length-delimited encoding, proto2 syntax and this type URL, which
         * identifies the message when it is packed inside a protobuf Any. The null final argument
         * gives no source file path.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ExtensionRequest> = object : ProtoAdapter<ExtensionRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            ExtensionRequest::class,
            "type.googleapis.com/com.avast.analytics.payload.bcu.ExtensionRequest",
            Syntax.PROTO_2,
            null
        ) {
            // Must return exactly the number of bytes that encode writes. encodedSizeWithTag
            // returns 0 for a null value, so absent fields add nothing. For example, id "ab" alone
            // costs 1 tag byte, 1 length byte and 2 data bytes, which is 4.
            override fun encodedSize(`value`: ExtensionRequest): Int {
                // The unknown bytes are counted first but written last by encode; the order makes
                // no difference to the total.
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.creator)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.version)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.homepage)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.enabled)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.ignored)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.detected_by_engine)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.flags)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.hash)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.from_shop)
                size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.cluster)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(13, value.distance)
                size += ProtoAdapter.INT32.encodedSizeWithTag(14, value.ml_rating)
                size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.ml_category)
                return size
            }

            // Fields are written in ascending tag order, and null fields are skipped entirely, so
            // an all-null message with no unknown bytes encodes to zero bytes.
            override fun encode(writer: ProtoWriter, `value`: ExtensionRequest) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.creator)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.version)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.homepage)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.enabled)
                ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.ignored)
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.detected_by_engine)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.flags)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.hash)
                ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.from_shop)
                ProtoAdapter.INT32.encodeWithTag(writer, 12, value.cluster)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 13, value.distance)
                ProtoAdapter.INT32.encodeWithTag(writer, 14, value.ml_rating)
                ProtoAdapter.STRING.encodeWithTag(writer, 15, value.ml_category)
                // Writing the preserved bytes unchanged after the known fields lets a value pass
                // through this code without losing tags it cannot interpret.
                writer.writeBytes(value.unknownFields)
            }

            // Starts with every field null, so a tag that never appears in the input stays absent
            // rather than taking a default value.
            override fun decode(reader: ProtoReader): ExtensionRequest {
                var id: kotlin.String? = null
                var creator: kotlin.String? = null
                var name: kotlin.String? = null
                var version: kotlin.String? = null
                var homepage: kotlin.String? = null
                var enabled: kotlin.Boolean? = null
                var ignored: kotlin.Boolean? = null
                var detected_by_engine: kotlin.Boolean? = null
                var flags: kotlin.String? = null
                var hash: kotlin.String? = null
                var from_shop: kotlin.Boolean? = null
                var cluster: kotlin.Int? = null
                var distance: kotlin.Double? = null
                var ml_rating: kotlin.Int? = null
                var ml_category: kotlin.String? = null
                // forEachTag loops over the tags up to the end of this message and returns the
                // bytes gathered by readUnknownField. If a tag appears twice, the later assignment
                // overwrites the earlier one, so the last value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> creator = ProtoAdapter.STRING.decode(reader)
                        3 -> name = ProtoAdapter.STRING.decode(reader)
                        4 -> version = ProtoAdapter.STRING.decode(reader)
                        5 -> homepage = ProtoAdapter.STRING.decode(reader)
                        // BOOL decodes a varint, so a value sent as 1 becomes true; encoding
                        // writes true back as 1.
                        6 -> enabled = ProtoAdapter.BOOL.decode(reader)
                        7 -> ignored = ProtoAdapter.BOOL.decode(reader)
                        8 -> detected_by_engine = ProtoAdapter.BOOL.decode(reader)
                        9 -> flags = ProtoAdapter.STRING.decode(reader)
                        10 -> hash = ProtoAdapter.STRING.decode(reader)
                        11 -> from_shop = ProtoAdapter.BOOL.decode(reader)
                        // INT32 stores negative numbers as ten-byte varints, so a cluster of -1
                        // takes 11 bytes including its tag.
                        12 -> cluster = ProtoAdapter.INT32.decode(reader)
                        13 -> distance = ProtoAdapter.DOUBLE.decode(reader)
                        14 -> ml_rating = ProtoAdapter.INT32.decode(reader)
                        15 -> ml_category = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The constructor is called directly here rather than through a Builder, and the
                // gathered unknown bytes are passed in so they survive decoding.
                return ExtensionRequest(
                    id = id,
                    creator = creator,
                    name = name,
                    version = version,
                    homepage = homepage,
                    enabled = enabled,
                    ignored = ignored,
                    detected_by_engine = detected_by_engine,
                    flags = flags,
                    hash = hash,
                    from_shop = from_shop,
                    cluster = cluster,
                    distance = distance,
                    ml_rating = ml_rating,
                    ml_category = ml_category,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are removed; all fifteen declared fields are kept, since none
            // is marked for redaction.
            override fun redact(`value`: ExtensionRequest): ExtensionRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version for the Serializable behaviour that Wire's Message
         * base class provides, so serialized forms stay compatible as long as this value is
         * unchanged.
         */
        private const val serialVersionUID: Long = 0L
    }
}
