/*
 * Holds one client record for the genscore protocol-buffer message: nine optional nested messages
 * under tags 1–8 and 1000, plus the raw bytes of any tags it does not recognise. Data leaves
 * through ADAPTER.encode, which writes present fields in tag order and then the kept unknown
 * bytes. It comes back through ADAPTER.decode, which rebuilds an instance through the constructor.
 * Instances never change after construction, so edits go through copy, or through newBuilder
 * followed by Builder.build. equals, hashCode and toString all cover the same nine fields.
 */
package com.avast.analytics.v4.proto.genscore

import com.avast.analytics.v4.proto.Event
import com.avast.analytics.v4.proto.Geo
import com.avast.analytics.v4.proto.Identity
import com.avast.analytics.v4.proto.Installation
import com.avast.analytics.v4.proto.LAGLicense
import com.avast.analytics.v4.proto.License
import com.avast.analytics.v4.proto.Platform
import com.avast.analytics.v4.proto.Product
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every field defaults to null, so a no-argument call yields a record that encodes to zero bytes.
 * unknownFields carries undecoded tags so that re-encoding does not drop them.
 */
class GenScoreClientRecord(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
    )
    @JvmField
    val event: Event? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
    )
    @JvmField
    val identity: Identity? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.v4.proto.Product#ADAPTER"
    )
    @JvmField
    val product: Product? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER"
    )
    @JvmField
    val platform: Platform? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
    )
    @JvmField
    val geo: Geo? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER"
    )
    @JvmField
    val installation: Installation? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
    )
    @JvmField
    val license: License? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.avast.analytics.v4.proto.LAGLicense#ADAPTER"
    )
    @JvmField
    val lag_license: LAGLicense? = null,
    @field:WireField(
        tag = 1000,
        adapter = "com.avast.analytics.v4.proto.genscore.VectorStatesFromClient#ADAPTER"
    )
    @JvmField
    val vectorsState: VectorStatesFromClient? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GenScoreClientRecord, GenScoreClientRecord.Builder>(ADAPTER, unknownFields) {
    // Fills a fresh Builder with references to the same nested objects. The builder's lagLicense
    // receives lag_license, and passing on unknownFields lets build() produce a record equal to
    // this one.
    override fun newBuilder(): Builder = Builder().apply {
        event = this@GenScoreClientRecord.event
        identity = this@GenScoreClientRecord.identity
        product = this@GenScoreClientRecord.product
        platform = this@GenScoreClientRecord.platform
        geo = this@GenScoreClientRecord.geo
        installation = this@GenScoreClientRecord.installation
        license = this@GenScoreClientRecord.license
        lagLicense = lag_license
        vectorsState = this@GenScoreClientRecord.vectorsState
        addUnknownFields(unknownFields)
    }

    // Compares unknownFields first, so two records with identical known fields but different
    // unrecognised bytes are unequal. Each nested field is compared with its own equals, and null
    // matches only null.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GenScoreClientRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (identity != other.identity) return false
        if (product != other.product) return false
        if (platform != other.platform) return false
        if (geo != other.geo) return false
        if (installation != other.installation) return false
        if (license != other.license) return false
        if (lag_license != other.lag_license) return false
        if (vectorsState != other.vectorsState) return false
        return true
    }

    // Caches the result in the inherited hashCode field, with 0 meaning not yet computed, so a mix
    // that happens to come out as 0 is recomputed on every call. Each step multiplies by 37 and
    // adds the next field's hash, with null counting as 0. For example, an empty record yields
    // unknownFields.hashCode() * 37^9, wrapped by Int overflow.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (identity?.hashCode() ?: 0)
            result = result * 37 + (product?.hashCode() ?: 0)
            result = result * 37 + (platform?.hashCode() ?: 0)
            result = result * 37 + (geo?.hashCode() ?: 0)
            result = result * 37 + (installation?.hashCode() ?: 0)
            result = result * 37 + (license?.hashCode() ?: 0)
            result = result * 37 + (lag_license?.hashCode() ?: 0)
            result = result * 37 + (vectorsState?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Lists only non-null fields, in tag order. A record with only geo set prints as
    // GenScoreClientRecord{geo=...}, an empty one prints as GenScoreClientRecord{}, and
    // unknownFields never appear.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event != null) result.add("event=$event")
        if (identity != null) result.add("identity=$identity")
        if (product != null) result.add("product=$product")
        if (platform != null) result.add("platform=$platform")
        if (geo != null) result.add("geo=$geo")
        if (installation != null) result.add("installation=$installation")
        if (license != null) result.add("license=$license")
        if (lag_license != null) result.add("lag_license=$lag_license")
        if (vectorsState != null) result.add("vectorsState=$vectorsState")
        return result.joinToString(
            prefix = "GenScoreClientRecord{",
            separator = ", ",
            postfix = "}"
        )
    }

    // Each parameter defaults to the current value, so copy(geo = null) clears only that field and
    // keeps the unknown bytes. redact relies on this to swap fields selectively.
    fun copy(
        event: Event? = this.event,
        identity: Identity? = this.identity,
        product: Product? = this.product,
        platform: Platform? = this.platform,
        geo: Geo? = this.geo,
        installation: Installation? = this.installation,
        license: License? = this.license,
        lag_license: LAGLicense? = this.lag_license,
        vectorsState: VectorStatesFromClient? = this.vectorsState,
        unknownFields: ByteString = this.unknownFields,
    ): GenScoreClientRecord = GenScoreClientRecord(
        event,
        identity,
        product,
        platform,
        geo,
        installation,
        license,
        lag_license,
        vectorsState,
        unknownFields
    )

    // Mutable staging object whose fields mirror the record's. Nothing is checked, and build() can
    // be called repeatedly, each time making a new record from the current values.
    class Builder : Message.Builder<GenScoreClientRecord, Builder>() {
        @JvmField
        var event: Event? = null

        @JvmField
        var identity: Identity? = null

        @JvmField
        var product: Product? = null

        @JvmField
        var platform: Platform? = null

        @JvmField
        var geo: Geo? = null

        @JvmField
        var installation: Installation? = null

        @JvmField
        var license: License? = null

        // Named lagLicense here, but build() passes it to the record's lag_license parameter and
        // newBuilder() fills it from lag_license.
        @JvmField
        var lagLicense: LAGLicense? = null

        @JvmField
        var vectorsState: VectorStatesFromClient? = null

        // Arguments are positional, so their order must match the constructor's parameter order.
        // buildUnknownFields() supplies any bytes added through addUnknownFields.
        override fun build(): GenScoreClientRecord = GenScoreClientRecord(
            event,
            identity,
            product,
            platform,
            geo,
            installation,
            license,
            lagLicense,
            vectorsState, buildUnknownFields()
        )
    }

    companion object {
        /**
         * Codec for this type, also handed to the Message superclass. LENGTH_DELIMITED means that,
         * when embedded in another message, the record is written as a length prefix followed by
         * its bytes.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<GenScoreClientRecord> = object :
            ProtoAdapter<GenScoreClientRecord>(
                FieldEncoding.LENGTH_DELIMITED,
                GenScoreClientRecord::class,
                "type.googleapis.com/com.avast.analytics.v4.proto.genscore.GenScoreClientRecord",
                Syntax.PROTO_2,
                null
            ) {
            // Must count exactly the bytes that encode writes, because a length prefix is taken
            // from it. Null fields add nothing. Tag 1000 costs a two-byte key, since (1000 << 3) |
            // 2 = 8002 exceeds 127, the largest one-byte varint.
            override fun encodedSize(value: GenScoreClientRecord): Int {
                var size = value.unknownFields.size
                size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
                size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
                size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
                size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
                size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
                size += License.ADAPTER.encodedSizeWithTag(7, value.license)
                size += LAGLicense.ADAPTER.encodedSizeWithTag(8, value.lag_license)
                size += VectorStatesFromClient.ADAPTER.encodedSizeWithTag(1000, value.vectorsState)
                return size
            }

            // Writes present fields in ascending tag order and appends unknownFields last. A
            // decoded record therefore re-emits its unknown tags after all known fields, wherever
            // they first appeared.
            override fun encode(writer: ProtoWriter, value: GenScoreClientRecord) {
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
                Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
                Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
                License.ADAPTER.encodeWithTag(writer, 7, value.license)
                LAGLicense.ADAPTER.encodeWithTag(writer, 8, value.lag_license)
                VectorStatesFromClient.ADAPTER.encodeWithTag(writer, 1000, value.vectorsState)
                writer.writeBytes(value.unknownFields)
            }

            // Reads tags until the message ends, and each known tag overwrites its local variable.
            // If a tag appears twice, the later value replaces the earlier one, and any other tag
            // is copied into the unknown bytes that forEachTag returns.
            override fun decode(reader: ProtoReader): GenScoreClientRecord {
                var event: Event? = null
                var identity: Identity? = null
                var product: Product? = null
                var platform: Platform? = null
                var geo: Geo? = null
                var installation: Installation? = null
                var license: License? = null
                var lagLicense: LAGLicense? = null
                var vectorsState: VectorStatesFromClient? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> event = Event.ADAPTER.decode(reader)
                        2 -> identity = Identity.ADAPTER.decode(reader)
                        3 -> product = Product.ADAPTER.decode(reader)
                        4 -> platform = Platform.ADAPTER.decode(reader)
                        5 -> geo = Geo.ADAPTER.decode(reader)
                        6 -> installation = Installation.ADAPTER.decode(reader)
                        7 -> license = License.ADAPTER.decode(reader)
                        8 -> lagLicense = LAGLicense.ADAPTER.decode(reader)
                        1000 -> vectorsState = VectorStatesFromClient.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments map the local lagLicense onto lag_license, and fields never seen
                // in the input stay null.
                return GenScoreClientRecord(
                    event = event,
                    identity = identity,
                    product = product,
                    platform = platform,
                    geo = geo,
                    installation = installation,
                    license = license,
                    lag_license = lagLicense,
                    vectorsState = vectorsState,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy in which each present nested message is replaced by its own adapter's
            // redacted form, and all unknown bytes are dropped. Null fields stay null because
            // ?.let skips them.
            override fun redact(value: GenScoreClientRecord): GenScoreClientRecord = value.copy(
                event = value.event?.let { Event.ADAPTER.redact(it) },
                identity = value.identity?.let { Identity.ADAPTER.redact(it) },
                product = value.product?.let { Product.ADAPTER.redact(it) },
                platform = value.platform?.let { Platform.ADAPTER.redact(it) },
                geo = value.geo?.let { Geo.ADAPTER.redact(it) },
                installation = value.installation?.let { Installation.ADAPTER.redact(it) },
                license = value.license?.let { License.ADAPTER.redact(it) },
                lag_license = value.lag_license?.let { LAGLicense.ADAPTER.redact(it) },
                vectorsState = value.vectorsState?.let { VectorStatesFromClient.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed identifier used by Java serialization of this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
