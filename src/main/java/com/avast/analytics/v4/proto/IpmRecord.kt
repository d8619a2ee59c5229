/*
 * An immutable proto2 message that groups optional nested records under field tags 1, 2, 3, 4, 5,
 * 7, 8, 11, 15, 22 and 1000. Instances can be built directly, through the mutable Builder, or
 * through copy. The companion ADAPTER is the only path to and from wire bytes. When decoding, it
 * reads each tag into a local, builds the record, and keeps any unrecognised bytes in
 * unknownFields. When encoding, it writes each present field with its tag and then appends those
 * unknown bytes unchanged, so a decode/encode round trip keeps fields this class does not declare.
 * encodedSize must agree with encode byte for byte.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every property is nullable, and null means the field is absent from the encoded form. Tags such
 * as 6, 9 or 10 have no property here, so any such fields read from input end up in unknownFields.
 */
class IpmRecord(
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
        tag = 7,
        adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
    )
    @JvmField
    val license: License? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.avast.analytics.v4.proto.Shepherd#ADAPTER"
    )
    @JvmField
    val shepherd: Shepherd? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.avast.analytics.v4.proto.ABTest#ADAPTER"
    )
    @JvmField
    val ab_test: ABTest? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.avast.analytics.v4.proto.InstalledProducts#ADAPTER"
    )
    @JvmField
    val installed_products: InstalledProducts? = null,
    @field:WireField(
        tag = 22,
        adapter = "com.avast.analytics.v4.proto.LAGLicense#ADAPTER"
    )
    @JvmField
    val lag_license: LAGLicense? = null,
    @field:WireField(
        tag = 1000,
        adapter = "com.avast.analytics.v4.proto.Ipm#ADAPTER"
    )
    @JvmField
    val ipm: Ipm? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<IpmRecord, IpmRecord.Builder>(ADAPTER, unknownFields) {
    // Maps each snake_case property onto the Builder's camelCase field (ab_test to abTest, and so
    // on), and hands over the unknown bytes so that build() reproduces an equal record.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.identity = identity
        builder.product = product
        builder.platform = platform
        builder.geo = geo
        builder.license = license
        builder.shepherd = shepherd
        builder.abTest = ab_test
        builder.installedProducts = installed_products
        builder.lagLicense = lag_license
        builder.ipm = ipm
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Value equality over every property plus the unknown bytes: two records with the same known
    // fields but different unrecognised fields compare unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is IpmRecord) {
            return false
        }
        return unknownFields == other.unknownFields &&
                event == other.event &&
                identity == other.identity &&
                product == other.product &&
                platform == other.platform &&
                geo == other.geo &&
                license == other.license &&
                shepherd == other.shepherd &&
                ab_test == other.ab_test &&
                installed_products == other.installed_products &&
                lag_license == other.lag_license &&
                ipm == other.ipm
    }

    // The result is cached in the hashCode field inherited from Message, with 0 meaning "not yet
    // computed". A record whose hash really works out to 0 therefore recomputes it on every call.
    override fun hashCode(): Int {
        var temp = hashCode
        if (temp != 0) {
            return temp
        }
        // Starts from the unknown bytes' hash, then for each field in declaration order multiplies
        // by 37 and adds that field's hash, with null counting as 0. For example, a starting value
        // h followed by an event hashing to 5 gives h*37+5 before identity is folded in, so the
        // same values in different fields give different hashes.
        temp = unknownFields.hashCode()
        temp = temp * 37 + (event?.hashCode() ?: 0)
        temp = temp * 37 + (identity?.hashCode() ?: 0)
        temp = temp * 37 + (product?.hashCode() ?: 0)
        temp = temp * 37 + (platform?.hashCode() ?: 0)
        temp = temp * 37 + (geo?.hashCode() ?: 0)
        temp = temp * 37 + (license?.hashCode() ?: 0)
        temp = temp * 37 + (shepherd?.hashCode() ?: 0)
        temp = temp * 37 + (ab_test?.hashCode() ?: 0)
        temp = temp * 37 + (installed_products?.hashCode() ?: 0)
        temp = temp * 37 + (lag_license?.hashCode() ?: 0)
        temp = temp * 37 + (ipm?.hashCode() ?: 0)
        // Since the record is immutable, concurrent callers that miss the cache compute the same
        // value and store the same number.
        hashCode = temp
        return temp
    }

    // Lists only the non-null fields, in tag order, and never prints unknownFields. A record with
    // every field null prints as IpmRecord{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event != null) {
            result += """event=$event"""
        }
        if (identity != null) {
            result += """identity=$identity"""
        }
        if (product != null) {
            result += """product=$product"""
        }
        if (platform != null) {
            result += """platform=$platform"""
        }
        if (geo != null) {
            result += """geo=$geo"""
        }
        if (license != null) {
            result += """license=$license"""
        }
        if (shepherd != null) {
            result += """shepherd=$shepherd"""
        }
        if (ab_test != null) {
            result += """ab_test=$ab_test"""
        }
        if (installed_products != null) {
            result += """installed_products=$installed_products"""
        }
        if (lag_license != null) {
            result += """lag_license=$lag_license"""
        }
        if (ipm != null) {
            result += """ipm=$ipm"""
        }
        return result.joinToString(
            separator = ", ",
            prefix = "IpmRecord{",
            postfix = "}",
        )
    }

    // Each parameter defaults to the current value, so callers name only what changes. Passing
    // null explicitly clears a field, and unknown bytes are kept unless replaced. redact relies on
    // this.
    fun copy(
        event: Event? = this.event,
        identity: Identity? = this.identity,
        product: Product? = this.product,
        platform: Platform? = this.platform,
        geo: Geo? = this.geo,
        license: License? = this.license,
        shepherd: Shepherd? = this.shepherd,
        ab_test: ABTest? = this.ab_test,
        installed_products: InstalledProducts? = this.installed_products,
        lag_license: LAGLicense? = this.lag_license,
        ipm: Ipm? = this.ipm,
        unknownFields: ByteString = this.unknownFields,
    ): IpmRecord =
        IpmRecord(event, identity, product, platform, geo, license, shepherd, ab_test,
            installed_products, lag_license, ipm, unknownFields)

    // Mutable counterpart of the record, with public fields assigned directly. build() can be
    // called repeatedly and takes a snapshot of the current values each time.
    class Builder : Message.Builder<IpmRecord, Builder>() {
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
        var license: License? = null

        @JvmField
        var shepherd: Shepherd? = null

        @JvmField
        var abTest: ABTest? = null

        @JvmField
        var installedProducts: InstalledProducts? = null

        @JvmField
        var lagLicense: LAGLicense? = null

        @JvmField
        var ipm: Ipm? = null

        // buildUnknownFields returns the bytes collected through addUnknownFields, for example
        // those carried over by newBuilder.
        override fun build(): IpmRecord =
            IpmRecord(
                event = event,
                identity = identity,
                product = product,
                platform = platform,
                geo = geo,
                license = license,
                shepherd = shepherd,
                ab_test = abTest,
                installed_products = installedProducts,
                lag_license = lagLicense,
                ipm = ipm,
                unknownFields = buildUnknownFields(),
            )
    }

    companion object {
        /**
         * LENGTH_DELIMITED because the record is encoded as an embedded message. The type URL
         * string identifies the message type when it is packed into a google.protobuf.Any, and the
         * trailing null means no source file is recorded for the adapter.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<IpmRecord> = object : ProtoAdapter<IpmRecord>(
            FieldEncoding.LENGTH_DELIMITED,
            IpmRecord::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.IpmRecord",
            Syntax.PROTO_2,
            null
        ) {
            // encodedSizeWithTag contributes 0 for a null value, so absent fields cost nothing.
            // The unknown bytes are counted at their raw length because encode writes them
            // verbatim. Any field added here must also be added to encode, or the length prefix
            // written for an enclosing message will be wrong.
            override fun encodedSize(`value`: IpmRecord): Int = 0 +
                    (Event.ADAPTER.encodedSizeWithTag(1, value.event)) +
                    (Identity.ADAPTER.encodedSizeWithTag(2, value.identity)) +
                    (Product.ADAPTER.encodedSizeWithTag(3, value.product)) +
                    (Platform.ADAPTER.encodedSizeWithTag(4, value.platform)) +
                    (Geo.ADAPTER.encodedSizeWithTag(5, value.geo)) +
                    (License.ADAPTER.encodedSizeWithTag(7, value.license)) +
                    (Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd)) +
                    (ABTest.ADAPTER.encodedSizeWithTag(11, value.ab_test)) +
                    (InstalledProducts.ADAPTER.encodedSizeWithTag(15, value.installed_products)) +
                    (LAGLicense.ADAPTER.encodedSizeWithTag(22, value.lag_license)) +
                    (Ipm.ADAPTER.encodedSizeWithTag(1000, value.ipm)) +
                    value.unknownFields.size

            // Fields are written in ascending tag order, and null ones are skipped by
            // encodeWithTag. Unknown bytes always go last, already carrying their own tags and
            // lengths.
            override fun encode(writer: ProtoWriter, `value`: IpmRecord) {
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
                Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
                License.ADAPTER.encodeWithTag(writer, 7, value.license)
                Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
                ABTest.ADAPTER.encodeWithTag(writer, 11, value.ab_test)
                InstalledProducts.ADAPTER.encodeWithTag(writer, 15, value.installed_products)
                LAGLicense.ADAPTER.encodeWithTag(writer, 22, value.lag_license)
                Ipm.ADAPTER.encodeWithTag(writer, 1000, value.ipm)
                writer.writeBytes(value.unknownFields)
            }

            // Every field starts as null, so a field missing from the input stays absent in the
            // result.
            override fun decode(reader: ProtoReader): IpmRecord {
                var event: Event? = null
                var identity: Identity? = null
                var product: Product? = null
                var platform: Platform? = null
                var geo: Geo? = null
                var license: License? = null
                var shepherd: Shepherd? = null
                var ab_test: ABTest? = null
                var installed_products: InstalledProducts? = null
                var lag_license: LAGLicense? = null
                var ipm: Ipm? = null
                // forEachTag reads tags until the end of this message and returns whatever
                // readUnknownField collected for unmatched tags. Each matched tag is a plain
                // assignment, so if the same tag appears twice the later sub-message replaces the
                // earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> event = Event.ADAPTER.decode(reader)
                        2 -> identity = Identity.ADAPTER.decode(reader)
                        3 -> product = Product.ADAPTER.decode(reader)
                        4 -> platform = Platform.ADAPTER.decode(reader)
                        5 -> geo = Geo.ADAPTER.decode(reader)
                        7 -> license = License.ADAPTER.decode(reader)
                        8 -> shepherd = Shepherd.ADAPTER.decode(reader)
                        11 -> ab_test = ABTest.ADAPTER.decode(reader)
                        15 -> installed_products = InstalledProducts.ADAPTER.decode(reader)
                        22 -> lag_license = LAGLicense.ADAPTER.decode(reader)
                        1000 -> ipm = Ipm.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Built through the constructor rather than the Builder, so decoding creates no
                // intermediate mutable object.
                return IpmRecord(
                    event = event,
                    identity = identity,
                    product = product,
                    platform = platform,
                    geo = geo,
                    license = license,
                    shepherd = shepherd,
                    ab_test = ab_test,
                    installed_products = installed_products,
                    lag_license = lag_license,
                    ipm = ipm,
                    unknownFields = unknownFields
                )
            }

            // Passes each present sub-record through its own adapter's redact, leaving null fields
            // null, and discards all unknown bytes entirely because this adapter cannot inspect
            // their contents.
            override fun redact(`value`: IpmRecord): IpmRecord = value.copy(
                event = value.event?.let(Event.ADAPTER::redact),
                identity = value.identity?.let(Identity.ADAPTER::redact),
                product = value.product?.let(Product.ADAPTER::redact),
                platform = value.platform?.let(Platform.ADAPTER::redact),
                geo = value.geo?.let(Geo.ADAPTER::redact),
                license = value.license?.let(License.ADAPTER::redact),
                shepherd = value.shepherd?.let(Shepherd.ADAPTER::redact),
                ab_test = value.ab_test?.let(ABTest.ADAPTER::redact),
                installed_products = value.installed_products?.let(InstalledProducts.ADAPTER::redact),
                lag_license = value.lag_license?.let(LAGLicense.ADAPTER::redact),
                ipm = value.ipm?.let(Ipm.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version identifier used by Java serialization of this message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
