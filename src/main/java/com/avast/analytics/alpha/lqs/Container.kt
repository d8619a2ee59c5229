/*
 * An immutable proto2 message that carries a container record: string identifiers, an enum mode,
 * repeated strings, nested resource and feature messages, two 64-bit values and a 32-bit
 * multiplier. Instances come from the constructor, from the Builder via build(), or from
 * ADAPTER.decode. ADAPTER writes and reads the protobuf wire format, and encodedSize and encode
 * must stay in step field by field. Tags the decoder does not recognise, and enum numbers it
 * cannot map, are kept in unknownFields, so a decode followed by an encode gives them back.
 * equals, hashCode and toString all take every field into account, and hashCode caches its result
 * once computed.
 */
package com.avast.analytics.alpha.lqs

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The constructor takes the repeated fields as plain parameters and copies them into the immutable
 * properties declared in the class body. A null scalar means the field is absent, and the adapter
 * writes nothing for it. Adding a field means touching the constructor, copy, newBuilder, Builder,
 * equals, hashCode, toString and all three adapter methods, using the same tag number in every
 * place.
 */
class Container(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val schemaId: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.alpha.lqs.ContainerMode#ADAPTER",
    )
    @JvmField
    val mode: ContainerMode? = null,
    recentCorrelationIds: List<String> = emptyList(),
    resources: List<LicensedResource> = emptyList(),
    features: List<LicensedFeature> = emptyList(),
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val origin: String? = null,
    productFamilyCodes: List<String> = emptyList(),
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val productName: String? = null,
    productEditions: List<String> = emptyList(),
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    val created: Long? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    val furthestExpiration: Long? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val multiplier: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Container, Container.Builder>(ADAPTER, unknownFields) {
    // Tag 4 is repeated: each string is written as its own tagged entry, so an empty list costs no
    // bytes on the wire.
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
    )
    // immutableCopyOf copies the caller's list into an unmodifiable one, so changing the passed
    // list later cannot change this message or its cached hash.
    @JvmField
    val recentCorrelationIds: List<String> = immutableCopyOf("recentCorrelationIds", recentCorrelationIds)

    // Tag 5 holds nested LicensedResource messages, each encoded with that type's own ADAPTER.
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.alpha.lqs.LicensedResource#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val resources: List<LicensedResource> = immutableCopyOf("resources", resources)

    // Tag 6 holds nested LicensedFeature messages; redact passes these through their own adapter.
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.alpha.lqs.LicensedFeature#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val features: List<LicensedFeature> = immutableCopyOf("features", features)

    // Tag 8 is a repeated string field, kept in the order the entries were added or decoded.
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val productFamilyCodes: List<String> = immutableCopyOf("productFamilyCodes", productFamilyCodes)

    // Tag 10 is a repeated string field, treated the same way as tag 8.
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val productEditions: List<String> = immutableCopyOf("productEditions", productEditions)

    // The Builder receives the already immutable lists by reference. build() copies them again, so
    // the message and the builder never share a mutable list.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.schemaId = schemaId
        builder.mode = mode
        builder.recentCorrelationIds = recentCorrelationIds
        builder.resources = resources
        builder.features = features
        builder.origin = origin
        builder.productFamilyCodes = productFamilyCodes
        builder.productName = productName
        builder.productEditions = productEditions
        builder.created = created
        builder.furthestExpiration = furthestExpiration
        builder.multiplier = multiplier
        // Unknown fields are handed over so that a message rebuilt from this builder still carries
        // the unrecognised bytes.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Every parameter defaults to the current value, so copy(multiplier = 3) changes only the
    // multiplier. Because the result goes through the constructor, any lists passed in are copied
    // again.
    fun copy(
        id: String? = this.id,
        schemaId: String? = this.schemaId,
        mode: ContainerMode? = this.mode,
        recentCorrelationIds: List<String> = this.recentCorrelationIds,
        resources: List<LicensedResource> = this.resources,
        features: List<LicensedFeature> = this.features,
        origin: String? = this.origin,
        productFamilyCodes: List<String> = this.productFamilyCodes,
        productName: String? = this.productName,
        productEditions: List<String> = this.productEditions,
        created: Long? = this.created,
        furthestExpiration: Long? = this.furthestExpiration,
        multiplier: Int? = this.multiplier,
        unknownFields: ByteString = this.unknownFields,
    ): Container = Container(id, schemaId, mode, recentCorrelationIds, resources, features, origin,
        productFamilyCodes, productName, productEditions, created, furthestExpiration, multiplier,
        unknownFields)

    // Unknown fields are compared as well. Two messages with equal known fields are not equal if
    // one carries extra unrecognised tags.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Container) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (schemaId != other.schemaId) return false
        if (mode != other.mode) return false
        if (recentCorrelationIds != other.recentCorrelationIds) return false
        if (resources != other.resources) return false
        if (features != other.features) return false
        if (origin != other.origin) return false
        if (productFamilyCodes != other.productFamilyCodes) return false
        if (productName != other.productName) return false
        if (productEditions != other.productEditions) return false
        if (created != other.created) return false
        if (furthestExpiration != other.furthestExpiration) return false
        if (multiplier != other.multiplier) return false
        return true
    }

    // The result is cached in the base class's hashCode field, with 0 meaning not yet computed. A
    // real hash of 0 is therefore recomputed on every call. Each step multiplies by 37 and adds
    // the next field's hash, and a null field adds 0. For example, with only id set, the result is
    // unknownFields.hashCode()·37¹² + id.hashCode()·37¹¹, with overflow wrapping as usual for Int.
    override fun hashCode(): Int {
        var result = hashCode
        // The cache is safe only because every field is immutable after construction.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + (schemaId?.hashCode() ?: 0)
            result = result * 37 + (mode?.hashCode() ?: 0)
            result = result * 37 + recentCorrelationIds.hashCode()
            result = result * 37 + resources.hashCode()
            result = result * 37 + features.hashCode()
            result = result * 37 + (origin?.hashCode() ?: 0)
            result = result * 37 + productFamilyCodes.hashCode()
            result = result * 37 + (productName?.hashCode() ?: 0)
            result = result * 37 + productEditions.hashCode()
            result = result * 37 + (created?.hashCode() ?: 0)
            result = result * 37 + (furthestExpiration?.hashCode() ?: 0)
            result = result * 37 + (multiplier?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Null scalars and empty lists are left out, and string values pass through sanitize. A
    // message holding only id "a" and multiplier 2 prints as Container{id=a, multiplier=2}. Nested
    // resources and features print through their own toString.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (id != null) result += """id=${sanitize(id)}"""
        if (schemaId != null) result += """schemaId=${sanitize(schemaId)}"""
        if (mode != null) result += """mode=$mode"""
        // recentCorrelationIds is tested with isNotEmpty rather than null because repeated fields
        // are never null, only empty.
        if (recentCorrelationIds.isNotEmpty())
            result += """recentCorrelationIds=${sanitize(recentCorrelationIds)}"""
        if (resources.isNotEmpty()) result += """resources=$resources"""
        if (features.isNotEmpty()) result += """features=$features"""
        if (origin != null) result += """origin=${sanitize(origin)}"""
        if (productFamilyCodes.isNotEmpty())
            result += """productFamilyCodes=${sanitize(productFamilyCodes)}"""
        if (productName != null) result += """productName=${sanitize(productName)}"""
        if (productEditions.isNotEmpty()) result += """productEditions=${sanitize(productEditions)}"""
        if (created != null) result += """created=$created"""
        if (furthestExpiration != null) result += """furthestExpiration=$furthestExpiration"""
        if (multiplier != null) result += """multiplier=$multiplier"""
        return result.joinToString(prefix = "Container{", separator = ", ", postfix = "}")
    }

    // A mutable builder whose public fields start out absent (null) or as empty lists. Assigning a
    // list replaces it whole; nothing here appends to it.
    class Builder : Message.Builder<Container, Builder>() {
        @JvmField
        var id: String? = null

        @JvmField
        var schemaId: String? = null

        @JvmField
        var mode: ContainerMode? = null

        /**
         * The default is an empty list rather than null, which matches the non-null list parameter
         * of the constructor.
         */
        @JvmField
        var recentCorrelationIds: List<String> = emptyList()

        @JvmField
        var resources: List<LicensedResource> = emptyList()

        @JvmField
        var features: List<LicensedFeature> = emptyList()

        @JvmField
        var origin: String? = null

        @JvmField
        var productFamilyCodes: List<String> = emptyList()

        @JvmField
        var productName: String? = null

        @JvmField
        var productEditions: List<String> = emptyList()

        @JvmField
        var created: Long? = null

        @JvmField
        var furthestExpiration: Long? = null

        @JvmField
        var multiplier: Int? = null

        /**
         * Unknown fields that were added earlier, for example by newBuilder, are collected by
         * buildUnknownFields and attached to the new message.
         */
        override fun build(): Container {
            return Container(
                id = id,
                schemaId = schemaId,
                mode = mode,
                recentCorrelationIds = recentCorrelationIds,
                resources = resources,
                features = features,
                origin = origin,
                productFamilyCodes = productFamilyCodes,
                productName = productName,
                productEditions = productEditions,
                created = created,
                furthestExpiration = furthestExpiration,
                multiplier = multiplier,
                unknownFields = buildUnknownFields())
        }
    }

    // The adapter encodes as length-delimited, so a Container nested inside another message is
    // written with a length prefix. The string is the type URL used when the message is packed as
    // Any.
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Container> = object : ProtoAdapter<Container>(
            FieldEncoding.LENGTH_DELIMITED, 
            Container::class, 
            "type.googleapis.com/com.avast.analytics.alpha.lqs.Container", 
            Syntax.PROTO_2, 
            null
        ) {
            // The size must match exactly what encode writes, because callers use it to write
            // length prefixes. A null scalar adds 0 bytes, and each repeated element adds its own
            // tag and length. The unknown fields add their raw byte count.
            override fun encodedSize(value: Container): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.schemaId)
                size += ContainerMode.ADAPTER.encodedSizeWithTag(3, value.mode)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4,
                    value.recentCorrelationIds)
                size += LicensedResource.ADAPTER.asRepeated().encodedSizeWithTag(5, value.resources)
                size += LicensedFeature.ADAPTER.asRepeated().encodedSizeWithTag(6, value.features)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.origin)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(8,
                    value.productFamilyCodes)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.productName)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10,
                    value.productEditions)
                size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.created)
                size += ProtoAdapter.INT64.encodedSizeWithTag(12, value.furthestExpiration)
                size += ProtoAdapter.INT32.encodedSizeWithTag(13, value.multiplier)
                return size
            }

            // Known fields are written in ascending tag order and the raw unknown bytes come last.
            // Null scalars and empty lists write nothing.
            override fun encode(writer: ProtoWriter, value: Container) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.schemaId)
                ContainerMode.ADAPTER.encodeWithTag(writer, 3, value.mode)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.recentCorrelationIds)
                LicensedResource.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.resources)
                LicensedFeature.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.features)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.origin)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.productFamilyCodes)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.productName)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.productEditions)
                ProtoAdapter.INT64.encodeWithTag(writer, 11, value.created)
                ProtoAdapter.INT64.encodeWithTag(writer, 12, value.furthestExpiration)
                ProtoAdapter.INT32.encodeWithTag(writer, 13, value.multiplier)
                writer.writeBytes(value.unknownFields)
            }

            // Scalars start as null and lists start empty, so any field missing from the input
            // keeps its default. If a scalar tag appears more than once, the last value wins,
            // while repeated tags add one element per occurrence.
            override fun decode(reader: ProtoReader): Container {
                var id: String? = null
                var schemaId: String? = null
                var mode: ContainerMode? = null
                val recentCorrelationIds = mutableListOf<String>()
                val resources = mutableListOf<LicensedResource>()
                val features = mutableListOf<LicensedFeature>()
                var origin: String? = null
                val productFamilyCodes = mutableListOf<String>()
                var productName: String? = null
                val productEditions = mutableListOf<String>()
                var created: Long? = null
                var furthestExpiration: Long? = null
                var multiplier: Int? = null
                // forEachTag loops until the message ends and returns the bytes that were saved
                // through readUnknownField or addUnknownField as unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> schemaId = ProtoAdapter.STRING.decode(reader)
                        // An enum number with no ContainerMode constant leaves mode null. The
                        // number is saved as a varint unknown field under tag 3, so re-encoding
                        // writes it back instead of losing it.
                        3 -> try {
                            mode = ContainerMode.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> recentCorrelationIds.add(ProtoAdapter.STRING.decode(reader))
                        5 -> resources.add(LicensedResource.ADAPTER.decode(reader))
                        6 -> features.add(LicensedFeature.ADAPTER.decode(reader))
                        7 -> origin = ProtoAdapter.STRING.decode(reader)
                        8 -> productFamilyCodes.add(ProtoAdapter.STRING.decode(reader))
                        9 -> productName = ProtoAdapter.STRING.decode(reader)
                        10 -> productEditions.add(ProtoAdapter.STRING.decode(reader))
                        11 -> created = ProtoAdapter.INT64.decode(reader)
                        12 -> furthestExpiration = ProtoAdapter.INT64.decode(reader)
                        13 -> multiplier = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists are passed to the constructor, which copies them into
                // immutable ones.
                return Container(
                    id = id,
                    schemaId = schemaId,
                    mode = mode,
                    recentCorrelationIds = recentCorrelationIds,
                    resources = resources,
                    features = features,
                    origin = origin,
                    productFamilyCodes = productFamilyCodes,
                    productName = productName,
                    productEditions = productEditions,
                    created = created,
                    furthestExpiration = furthestExpiration,
                    multiplier = multiplier,
                    unknownFields = unknownFields
                )
            }

            // The scalar and string fields are kept as they are. Only the nested resources and
            // features are redacted, each by its own adapter, and all unknown fields are dropped
            // because their content cannot be checked.
            override fun redact(value: Container): Container = value.copy(
                resources = value.resources.redactElements(LicensedResource.ADAPTER),
                features = value.features.redactElements(LicensedFeature.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * A fixed serialization version for the message class; changing it makes earlier
         * serialized forms unreadable by Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
