/*
 * Defines a protobuf record that bundles shared analytics context (event, identity, product,
 * platform, geo, installation, license) with an app-classifier-errors payload, plus its Wire
 * runtime support. Values are immutable. Changes go through copy() or through newBuilder(), then
 * edits, then build(). The companion ADAPTER turns records into protobuf bytes and back. Fields it
 * does not recognise are kept as raw unknownFields bytes, so they survive a decode/encode round
 * trip. equals, hashCode and toString all treat every field as optional and nullable.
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
 * Every field is an optional proto2 message that defaults to null, and null means absent on the
 * wire. Tags 1 to 7 carry context and tag 1000 carries the payload.
 */
class AppClassifierErrorsRecord(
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
        tag = 1000,
        adapter = "com.avast.analytics.v4.proto.AppClassifierErrors#ADAPTER"
    )
    @JvmField
    val app_classifier_errors: AppClassifierErrors? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AppClassifierErrorsRecord, AppClassifierErrorsRecord.Builder>(ADAPTER, unknownFields) {
    /**
     * Returns a mutable Builder seeded with this record's values. Calling build() on it unchanged
     * gives a record equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.identity = identity
        builder.product = product
        builder.platform = platform
        builder.geo = geo
        builder.installation = installation
        builder.license = license
        builder.appClassifierErrors = app_classifier_errors
        // Copying unknownFields into the builder means a record edited through the builder still
        // re-emits the fields it did not understand.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so copy(geo = null) changes only geo. The
     * nested messages are shared, not duplicated.
     */
    fun copy(
        event: Event? = this.event,
        identity: Identity? = this.identity,
        product: Product? = this.product,
        platform: Platform? = this.platform,
        geo: Geo? = this.geo,
        installation: Installation? = this.installation,
        license: License? = this.license,
        app_classifier_errors: AppClassifierErrors? = this.app_classifier_errors,
        unknownFields: ByteString = this.unknownFields
    ): AppClassifierErrorsRecord {
        return AppClassifierErrorsRecord(
            event,
            identity,
            product,
            platform,
            geo,
            installation,
            license,
            app_classifier_errors,
            unknownFields
        )
    }

    /**
     * Two records are equal only if their unknownFields bytes also match. Two records with
     * identical known fields but different unrecognised tags are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppClassifierErrorsRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (identity != other.identity) return false
        if (product != other.product) return false
        if (platform != other.platform) return false
        if (geo != other.geo) return false
        if (installation != other.installation) return false
        if (license != other.license) return false
        if (app_classifier_errors != other.app_classifier_errors) return false
        return true
    }

    /**
     * The hash is computed once and cached in the inherited hashCode field, with 0 meaning not yet
     * computed. If the real hash comes out as 0, it is recomputed on each call, but the result is
     * the same every time.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with 0 for null, so field
            // order affects the result.
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (identity?.hashCode() ?: 0)
            result = result * 37 + (product?.hashCode() ?: 0)
            result = result * 37 + (platform?.hashCode() ?: 0)
            result = result * 37 + (geo?.hashCode() ?: 0)
            result = result * 37 + (installation?.hashCode() ?: 0)
            result = result * 37 + (license?.hashCode() ?: 0)
            result = result * 37 + (app_classifier_errors?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed and unknownFields are never shown. A record with no fields
     * set prints as "AppClassifierErrorsRecord{}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event != null) result += """event=$event"""
        if (identity != null) result += """identity=$identity"""
        if (product != null) result += """product=$product"""
        if (platform != null) result += """platform=$platform"""
        if (geo != null) result += """geo=$geo"""
        if (installation != null) result += """installation=$installation"""
        if (license != null) result += """license=$license"""
        if (app_classifier_errors != null) result +=
            """app_classifier_errors=$app_classifier_errors"""
        return result.joinToString(
            prefix =
                "AppClassifierErrorsRecord{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Mutable counterpart used by newBuilder() and by callers building records step by step. Its
     * properties are public fields with no validation.
     */
    class Builder : Message.Builder<AppClassifierErrorsRecord, Builder>() {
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

        /**
         * This camelCase property feeds the constructor's app_classifier_errors parameter in
         * build(); the two names refer to the same field.
         */
        @JvmField
        var appClassifierErrors: AppClassifierErrors? = null

        /**
         * buildUnknownFields() supplies whatever unknown bytes were added to this builder, such as
         * those copied in by newBuilder().
         */
        override fun build(): AppClassifierErrorsRecord {
            return AppClassifierErrorsRecord(
                event = event,
                identity = identity,
                product = product,
                platform = platform,
                geo = geo,
                installation = installation,
                license = license,
                app_classifier_errors = appClassifierErrors,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Singleton codec that Message uses for serialization. It writes length-delimited proto2
         * data and identifies itself by the given type URL.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<AppClassifierErrorsRecord> =
            object : ProtoAdapter<AppClassifierErrorsRecord>(
                FieldEncoding.LENGTH_DELIMITED,
                AppClassifierErrorsRecord::class,
                "type.googleapis.com/com.avast.analytics.v4.proto.AppClassifierErrorsRecord",
                Syntax.PROTO_2,
                null
            ) {
                // Sums the tagged size of every field, and a null field adds nothing. Keys for
                // tags 1 to 7 fit in one byte: for tag 7, (7<<3)|2 = 58. The tag 1000 key needs
                // two varint bytes, because (1000<<3)|2 = 8002 is above 127. The total must match
                // exactly what encode() writes.
                override fun encodedSize(value: AppClassifierErrorsRecord): Int {
                    var size = value.unknownFields.size
                    size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                    size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
                    size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
                    size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
                    size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
                    size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
                    size += License.ADAPTER.encodedSizeWithTag(7, value.license)
                    size += AppClassifierErrors.ADAPTER.encodedSizeWithTag(1000,
                            value.app_classifier_errors)
                    return size
                }

                // Known fields are written in ascending tag order, skipping nulls.
                override fun encode(writer: ProtoWriter, value: AppClassifierErrorsRecord) {
                    Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                    Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
                    Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                    Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                    Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
                    Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
                    License.ADAPTER.encodeWithTag(writer, 7, value.license)
                    AppClassifierErrors.ADAPTER.encodeWithTag(writer, 1000,
                            value.app_classifier_errors)
                    // The preserved unknown bytes are appended as they are after all known fields,
                    // so their original relative order is kept.
                    writer.writeBytes(value.unknownFields)
                }

                // forEachTag reads tag after tag until the message ends. The closure fills the
                // local variables, and forEachTag returns the bytes gathered by readUnknownField()
                // for tags not handled here.
                override fun decode(reader: ProtoReader): AppClassifierErrorsRecord {
                    var event: Event? = null
                    var identity: Identity? = null
                    var product: Product? = null
                    var platform: Platform? = null
                    var geo: Geo? = null
                    var installation: Installation? = null
                    var license: License? = null
                    var appClassifierErrors: AppClassifierErrors? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // Each match assigns the field, so if the same tag appears twice the
                            // later value replaces the earlier one rather than being merged with
                            // it.
                            1 -> event = Event.ADAPTER.decode(reader)
                            2 -> identity = Identity.ADAPTER.decode(reader)
                            3 -> product = Product.ADAPTER.decode(reader)
                            4 -> platform = Platform.ADAPTER.decode(reader)
                            5 -> geo = Geo.ADAPTER.decode(reader)
                            6 -> installation = Installation.ADAPTER.decode(reader)
                            7 -> license = License.ADAPTER.decode(reader)
                            // Tag 1000 is matched explicitly. Without this branch the payload
                            // would be kept only as unknown bytes and never parsed.
                            1000 -> appClassifierErrors = AppClassifierErrors.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Fields whose tags never appeared stay null, so an empty input decodes to a
                    // record with every field null and empty unknownFields.
                    return AppClassifierErrorsRecord(
                        event = event,
                        identity = identity,
                        product = product,
                        platform = platform,
                        geo = geo,
                        installation = installation,
                        license = license,
                        app_classifier_errors = appClassifierErrors,
                        unknownFields = unknownFields
                    )
                }

                // Builds a redacted copy by passing each present nested message through its own
                // adapter's redact, leaving null fields null. Unknown fields are dropped, because
                // their contents cannot be inspected.
                override fun redact(value: AppClassifierErrorsRecord): AppClassifierErrorsRecord =
                        value.copy(
                    event = value.event?.let(Event.ADAPTER::redact),
                    identity = value.identity?.let(Identity.ADAPTER::redact),
                    product = value.product?.let(Product.ADAPTER::redact),
                    platform = value.platform?.let(Platform.ADAPTER::redact),
                    geo = value.geo?.let(Geo.ADAPTER::redact),
                    installation = value.installation?.let(Installation.ADAPTER::redact),
                    license = value.license?.let(License.ADAPTER::redact),
                    app_classifier_errors =
                        value.app_classifier_errors?.let(AppClassifierErrors.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
    }
}
