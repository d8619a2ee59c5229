/*
 * Holds one company license event record as an immutable proto2 message, together with the Wire
 * codec that turns it into bytes and reads it back. Incoming bytes go through ADAPTER.decode,
 * which fills local variables tag by tag and then calls the constructor. Outgoing bytes come from
 * ADAPTER.encode, which writes tags 1 to 25 in order and then the retained unknown bytes. Builder
 * gives a mutable path: newBuilder copies every field out, callers change some of them, and build
 * makes a fresh instance. Each tag number appears in the WireField annotation, encodedSize, encode
 * and decode, and all four places must agree.
 */
package com.avast.analytics.payload.smb

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every property is nullable and defaults to null, so a field absent from the bytes looks the same
 * as one never set. Enum-typed properties use their own types' adapters. The Long properties are
 * read and written as UINT64, so wire values above Long.MAX_VALUE show up as negative numbers.
 * unknownFields keeps the bytes of tags this class does not map, and of enum numbers its enums
 * lack, so they survive a decode and re-encode round trip.
 */
class CompanyLicenseData(
    @field:WireField(
            tag = 1,
            adapter = "com.avast.analytics.payload.smb.EventType#ADAPTER"
    )
    @JvmField
    val event_type: EventType? = null,
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val created_date: Long? = null,
    @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val company_id: String? = null,
    @field:WireField(
            tag = 4,
            adapter = "com.avast.analytics.payload.smb.BillingAdministrationType#ADAPTER"
    )
    @JvmField
    val billing_administration_type: BillingAdministrationType? = null,
    @field:WireField(
            tag = 5,
            adapter = "com.avast.analytics.payload.smb.BillingModel#ADAPTER"
    )
    @JvmField
    val billing_model: BillingModel? = null,
    @field:WireField(
            tag = 6,
            adapter = "com.avast.analytics.payload.smb.Channel#ADAPTER"
    )
    @JvmField
    val channel: Channel? = null,
    @field:WireField(
            tag = 7,
            adapter = "com.avast.analytics.payload.smb.ConsoleType#ADAPTER"
    )
    @JvmField
    val console_type: ConsoleType? = null,
    @field:WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val product_group: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val license_product: String? = null,
    @field:WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val license_units: Long? = null,
    @field:WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val used_units: Long? = null,
    @field:WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val unit_type: String? = null,
    @field:WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val trial: Boolean? = null,
    @field:WireField(
            tag = 14,
            adapter = "com.avast.analytics.payload.smb.RenewalType#ADAPTER"
    )
    @JvmField
    val renewal_type: RenewalType? = null,
    @field:WireField(
            tag = 15,
            adapter = "com.avast.analytics.payload.smb.BillingModel#ADAPTER"
    )
    @JvmField
    val license_billing_model: BillingModel? = null,
    @field:WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val license_start: Long? = null,
    @field:WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val license_end: Long? = null,
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val container_id: String? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val origin: String? = null,
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val wallet_key: String? = null,
    @field:WireField(
        tag = 21,
        adapter = "com.avast.analytics.payload.smb.Brand#ADAPTER"
    )
    @JvmField
    val brand: Brand? = null,
    @field:WireField(
            tag = 22,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val migrated: Boolean? = null,
    @field:WireField(
            tag = 23,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val sf_customer_id: String? = null,
    @field:WireField(
            tag = 24,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val bundle_name: String? = null,
    @field:WireField(
            tag = 25,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val schema_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CompanyLicenseData, CompanyLicenseData.Builder>(ADAPTER, unknownFields) {
    // Copies each snake_case property into the matching camelCase Builder field, then appends
    // unknownFields, so build() on an untouched builder returns an instance equal to this one. The
    // mapping is written out by hand: a new property must also be added to Builder, build, copy
    // and this method, or the builder path drops it.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.eventType = event_type
        builder.createdDate = created_date
        builder.companyId = company_id
        builder.billingAdministrationType = billing_administration_type
        builder.billingModel = billing_model
        builder.channel = channel
        builder.consoleType = console_type
        builder.productGroup = product_group
        builder.licenseProduct = license_product
        builder.licenseUnits = license_units
        builder.usedUnits = used_units
        builder.unitType = unit_type
        builder.trial = trial
        builder.renewalType = renewal_type
        builder.licenseBillingModel = license_billing_model
        builder.licenseStart = license_start
        builder.licenseEnd = license_end
        builder.containerId = container_id
        builder.origin = origin
        builder.walletKey = wallet_key
        builder.brand = brand
        builder.migrated = migrated
        builder.sfCustomerId = sf_customer_id
        builder.bundleName = bundle_name
        builder.schemaId = schema_id
        // Without this call, a decode, modify and encode cycle through the builder would lose
        // every unrecognized tag and unknown enum number read earlier.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so copy(trial = true) changes one field and
    // keeps the rest, unknownFields included. Arguments go to the constructor by position, so this
    // list must match the constructor's parameter order; swapping two parameters of the same type
    // would still compile and would exchange their values.
    fun copy(
        event_type: EventType? = this.event_type,
        created_date: Long? = this.created_date,
        company_id: String? = this.company_id,
        billing_administration_type: BillingAdministrationType? = this.billing_administration_type,
        billing_model: BillingModel? = this.billing_model,
        channel: Channel? = this.channel,
        console_type: ConsoleType? = this.console_type,
        product_group: String? = this.product_group,
        license_product: String? = this.license_product,
        license_units: Long? = this.license_units,
        used_units: Long? = this.used_units,
        unit_type: String? = this.unit_type,
        trial: Boolean? = this.trial,
        renewal_type: RenewalType? = this.renewal_type,
        license_billing_model: BillingModel? = this.license_billing_model,
        license_start: Long? = this.license_start,
        license_end: Long? = this.license_end,
        container_id: String? = this.container_id,
        origin: String? = this.origin,
        wallet_key: String? = this.wallet_key,
        brand: Brand? = this.brand,
        migrated: Boolean? = this.migrated,
        sf_customer_id: String? = this.sf_customer_id,
        bundle_name: String? = this.bundle_name,
        schema_id: String? = this.schema_id,
        unknownFields: ByteString = this.unknownFields
    ): CompanyLicenseData = CompanyLicenseData(event_type, created_date, company_id, billing_administration_type, billing_model, channel, console_type, product_group, license_product, license_units, used_units, unit_type, trial, renewal_type, license_billing_model, license_start, license_end, container_id, origin, wallet_key, brand, migrated, sf_customer_id, bundle_name, schema_id, unknownFields)

    // Compares unknownFields and all 25 properties by value. A null property equals only null. Two
    // instances with the same known fields but different unknown bytes are unequal.
    override fun equals(other: Any?): Boolean {
        // Returns true at once for the same reference without visiting any field.
        if (other === this) return true
        // Rejects null and every other type, so comparing with a Builder always gives false.
        if (other !is CompanyLicenseData) return false
        // Unknown bytes take part in equality, so a message decoded from input that carries extra
        // tags never equals one built from the same known values.
        if (unknownFields != other.unknownFields) return false
        if (event_type != other.event_type) return false
        if (created_date != other.created_date) return false
        if (company_id != other.company_id) return false
        if (billing_administration_type != other.billing_administration_type) return false
        if (billing_model != other.billing_model) return false
        if (channel != other.channel) return false
        if (console_type != other.console_type) return false
        if (product_group != other.product_group) return false
        if (license_product != other.license_product) return false
        if (license_units != other.license_units) return false
        if (used_units != other.used_units) return false
        if (unit_type != other.unit_type) return false
        if (trial != other.trial) return false
        if (renewal_type != other.renewal_type) return false
        if (license_billing_model != other.license_billing_model) return false
        if (license_start != other.license_start) return false
        if (license_end != other.license_end) return false
        if (container_id != other.container_id) return false
        if (origin != other.origin) return false
        if (wallet_key != other.wallet_key) return false
        if (brand != other.brand) return false
        if (migrated != other.migrated) return false
        if (sf_customer_id != other.sf_customer_id) return false
        if (bundle_name != other.bundle_name) return false
        if (schema_id != other.schema_id) return false
        // Reached only when every property and the unknown bytes match.
        return true
    }

    // Folds unknownFields and all 25 properties, in declaration order, into a 37-multiplier
    // rolling hash. The result is cached in the inherited hashCode property. Reusing it is valid
    // because every property is a val and never changes after construction.
    override fun hashCode(): Int {
        var result = hashCode
        // 0 serves as the "not yet computed" marker. An instance whose hash really comes out as 0
        // recomputes it on every call but still returns the same value.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the property's hash, counting
            // null as 0. Int arithmetic wraps on overflow, which only scrambles the bits further.
            // Example: if unknownFields hashes to h and event_type is null, this line gives h*37.
            // A created_date of 5 then gives (h*37)*37 + 5, because Long.hashCode(5) is 5.
            result = result * 37 + (event_type?.hashCode() ?: 0)
            result = result * 37 + (created_date?.hashCode() ?: 0)
            result = result * 37 + (company_id?.hashCode() ?: 0)
            result = result * 37 + (billing_administration_type?.hashCode() ?: 0)
            result = result * 37 + (billing_model?.hashCode() ?: 0)
            result = result * 37 + (channel?.hashCode() ?: 0)
            result = result * 37 + (console_type?.hashCode() ?: 0)
            result = result * 37 + (product_group?.hashCode() ?: 0)
            result = result * 37 + (license_product?.hashCode() ?: 0)
            result = result * 37 + (license_units?.hashCode() ?: 0)
            result = result * 37 + (used_units?.hashCode() ?: 0)
            result = result * 37 + (unit_type?.hashCode() ?: 0)
            result = result * 37 + (trial?.hashCode() ?: 0)
            result = result * 37 + (renewal_type?.hashCode() ?: 0)
            result = result * 37 + (license_billing_model?.hashCode() ?: 0)
            result = result * 37 + (license_start?.hashCode() ?: 0)
            result = result * 37 + (license_end?.hashCode() ?: 0)
            result = result * 37 + (container_id?.hashCode() ?: 0)
            result = result * 37 + (origin?.hashCode() ?: 0)
            result = result * 37 + (wallet_key?.hashCode() ?: 0)
            result = result * 37 + (brand?.hashCode() ?: 0)
            result = result * 37 + (migrated?.hashCode() ?: 0)
            result = result * 37 + (sf_customer_id?.hashCode() ?: 0)
            result = result * 37 + (bundle_name?.hashCode() ?: 0)
            result = result * 37 + (schema_id?.hashCode() ?: 0)
            // Written only after the full fold, so the cache never holds a partial value.
            hashCode = result
        }
        return result
    }

    // Builds a readable dump of the non-null properties only, in tag order, as name=value pairs.
    // unknownFields never appears in it. Example: an instance with only trial = true prints
    // CompanyLicenseData{trial=true}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event_type != null) result += """event_type=$event_type"""
        if (created_date != null) result += """created_date=$created_date"""
        // String properties go through sanitize before being embedded. Enums, numbers and booleans
        // use their own toString. A new String property should follow the same pattern to keep the
        // output consistent.
        if (company_id != null) result += """company_id=${sanitize(company_id)}"""
        if (billing_administration_type != null) result += """billing_administration_type=$billing_administration_type"""
        if (billing_model != null) result += """billing_model=$billing_model"""
        if (channel != null) result += """channel=$channel"""
        if (console_type != null) result += """console_type=$console_type"""
        if (product_group != null) result += """product_group=${sanitize(product_group)}"""
        if (license_product != null) result += """license_product=${sanitize(license_product)}"""
        if (license_units != null) result += """license_units=$license_units"""
        if (used_units != null) result += """used_units=$used_units"""
        if (unit_type != null) result += """unit_type=${sanitize(unit_type)}"""
        if (trial != null) result += """trial=$trial"""
        if (renewal_type != null) result += """renewal_type=$renewal_type"""
        if (license_billing_model != null) result += """license_billing_model=$license_billing_model"""
        if (license_start != null) result += """license_start=$license_start"""
        if (license_end != null) result += """license_end=$license_end"""
        if (container_id != null) result += """container_id=${sanitize(container_id)}"""
        if (origin != null) result += """origin=${sanitize(origin)}"""
        if (wallet_key != null) result += """wallet_key=${sanitize(wallet_key)}"""
        if (brand != null) result += """brand=$brand"""
        if (migrated != null) result += """migrated=$migrated"""
        if (sf_customer_id != null) result += """sf_customer_id=${sanitize(sf_customer_id)}"""
        if (bundle_name != null) result += """bundle_name=${sanitize(bundle_name)}"""
        if (schema_id != null) result += """schema_id=${sanitize(schema_id)}"""
        // joinToString still emits the prefix and postfix for an empty list, so a message with
        // nothing set prints CompanyLicenseData{}.
        return result.joinToString(prefix = "CompanyLicenseData{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart used by newBuilder and by callers that assemble a message field by
    // field. It does no validation: any mix of nulls is accepted, and build() never fails for a
    // missing field. Unknown fields collect through the inherited addUnknownFields and come back
    // out through buildUnknownFields.
    class Builder : Message.Builder<CompanyLicenseData, Builder>() {
        /**
         * Builder fields are plain public vars, exposed to Java by JvmField in place of setters.
         * Each feeds the constructor parameter of the same position in build().
         */
        @JvmField
        var eventType: EventType? = null

        @JvmField
        var createdDate: Long? = null

        @JvmField
        var companyId: String? = null

        @JvmField
        var billingAdministrationType: BillingAdministrationType? = null

        @JvmField
        var billingModel: BillingModel? = null

        @JvmField
        var channel: Channel? = null

        @JvmField
        var consoleType: ConsoleType? = null

        @JvmField
        var productGroup: String? = null

        @JvmField
        var licenseProduct: String? = null

        /**
         * Holds the raw UINT64 value in a Long. Nothing here relates it to usedUnits.
         */
        @JvmField
        var licenseUnits: Long? = null

        @JvmField
        var usedUnits: Long? = null

        @JvmField
        var unitType: String? = null

        @JvmField
        var trial: Boolean? = null

        @JvmField
        var renewalType: RenewalType? = null

        /**
         * Shares the BillingModel type with billingModel but travels under its own tag 15, so the
         * two values are independent.
         */
        @JvmField
        var licenseBillingModel: BillingModel? = null

        /**
         * licenseStart and licenseEnd are never compared in this class, so any pair of values is
         * accepted.
         */
        @JvmField
        var licenseStart: Long? = null

        @JvmField
        var licenseEnd: Long? = null

        @JvmField
        var containerId: String? = null

        @JvmField
        var origin: String? = null

        @JvmField
        var walletKey: String? = null

        @JvmField
        var brand: Brand? = null

        @JvmField
        var migrated: Boolean? = null

        @JvmField
        var sfCustomerId: String? = null

        @JvmField
        var bundleName: String? = null

        @JvmField
        var schemaId: String? = null

        /**
         * Passes the builder fields by position in constructor order, ending with
         * buildUnknownFields(). Each call creates a new instance whose vals hold the current
         * references, so the builder can be changed and built again without affecting messages
         * already built.
         */
        override fun build(): CompanyLicenseData = CompanyLicenseData(
                eventType,
                createdDate,
                companyId,
                billingAdministrationType,
                billingModel,
                channel,
                consoleType,
                productGroup,
                licenseProduct,
                licenseUnits,
                usedUnits,
                unitType,
                trial,
                renewalType,
                licenseBillingModel,
                licenseStart,
                licenseEnd,
                containerId,
                origin,
                walletKey,
                brand,
                migrated,
                sfCustomerId,
                bundleName,
                schemaId,
                buildUnknownFields()
        )
    }

    companion object {
        /**
         * Fixed Java serialization id for this class, so it is not derived from the class shape.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * One shared codec for this message, also handed to the Message superclass constructor.
         * LENGTH_DELIMITED is used because a message is written as a length-prefixed block when
         * embedded. The type URL is the name used when the message is packed inside a protobuf
         * Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CompanyLicenseData> = object : ProtoAdapter<CompanyLicenseData>(
                FieldEncoding.LENGTH_DELIMITED, 
                CompanyLicenseData::class, 
                "type.googleapis.com/com.avast.analytics.payload.smb.CompanyLicenseData", 
                Syntax.PROTO_2, 
                null
        ) {
            // Adds up the key-plus-value size of every property. encodedSizeWithTag contributes 0
            // for a null property, so unset fields cost nothing. Example: trial = true alone adds
            // a 1-byte key (13 << 3 = 104, below 128) and a 1-byte value, giving
            // unknownFields.size + 2. license_start at tag 16 needs a 2-byte key, since 16 << 3 =
            // 128.
            override fun encodedSize(value: CompanyLicenseData): Int {
                // Unknown bytes are counted as they are, because encode writes them back
                // unchanged.
                var size = value.unknownFields.size
                size += EventType.ADAPTER.encodedSizeWithTag(1, value.event_type)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.created_date)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.company_id)
                size += BillingAdministrationType.ADAPTER.encodedSizeWithTag(4, value.billing_administration_type)
                size += BillingModel.ADAPTER.encodedSizeWithTag(5, value.billing_model)
                size += Channel.ADAPTER.encodedSizeWithTag(6, value.channel)
                size += ConsoleType.ADAPTER.encodedSizeWithTag(7, value.console_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.product_group)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.license_product)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(10, value.license_units)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(11, value.used_units)
                size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.unit_type)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(13, value.trial)
                size += RenewalType.ADAPTER.encodedSizeWithTag(14, value.renewal_type)
                size += BillingModel.ADAPTER.encodedSizeWithTag(15, value.license_billing_model)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(16, value.license_start)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(17, value.license_end)
                size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.container_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.origin)
                size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.wallet_key)
                size += Brand.ADAPTER.encodedSizeWithTag(21, value.brand)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(22, value.migrated)
                size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.sf_customer_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.bundle_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.schema_id)
                // Callers that length-prefix this message rely on this matching exactly the bytes
                // encode writes. Each property here must therefore use the same adapter and tag as
                // in encode.
                return size
            }

            // Writes known properties in ascending tag order, skipping nulls, and then the unknown
            // bytes. Re-encoding a decoded message can therefore reorder fields relative to the
            // input while keeping their values.
            override fun encode(writer: ProtoWriter, value: CompanyLicenseData) {
                EventType.ADAPTER.encodeWithTag(writer, 1, value.event_type)
                ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.created_date)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.company_id)
                BillingAdministrationType.ADAPTER.encodeWithTag(writer, 4, value.billing_administration_type)
                BillingModel.ADAPTER.encodeWithTag(writer, 5, value.billing_model)
                Channel.ADAPTER.encodeWithTag(writer, 6, value.channel)
                ConsoleType.ADAPTER.encodeWithTag(writer, 7, value.console_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.product_group)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.license_product)
                ProtoAdapter.UINT64.encodeWithTag(writer, 10, value.license_units)
                ProtoAdapter.UINT64.encodeWithTag(writer, 11, value.used_units)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.unit_type)
                ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.trial)
                RenewalType.ADAPTER.encodeWithTag(writer, 14, value.renewal_type)
                BillingModel.ADAPTER.encodeWithTag(writer, 15, value.license_billing_model)
                ProtoAdapter.UINT64.encodeWithTag(writer, 16, value.license_start)
                ProtoAdapter.UINT64.encodeWithTag(writer, 17, value.license_end)
                ProtoAdapter.STRING.encodeWithTag(writer, 18, value.container_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 19, value.origin)
                ProtoAdapter.STRING.encodeWithTag(writer, 20, value.wallet_key)
                Brand.ADAPTER.encodeWithTag(writer, 21, value.brand)
                ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.migrated)
                ProtoAdapter.STRING.encodeWithTag(writer, 23, value.sf_customer_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 24, value.bundle_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 25, value.schema_id)
                // Unknown fields always go last, after tag 25, wherever they appeared in the
                // original bytes.
                writer.writeBytes(value.unknownFields)
            }

            // Reads tags in whatever order they arrive and stores each in a local variable. Tags
            // without a branch go to readUnknownField, and forEachTag returns them gathered into
            // one ByteString. A tag absent from the input leaves its local null.
            override fun decode(reader: ProtoReader): CompanyLicenseData {
                // Locals start as null, so a missing tag yields a null property rather than a zero
                // or empty default.
                var event_type: EventType? = null
                var created_date: Long? = null
                var company_id: String? = null
                var billing_administration_type: BillingAdministrationType? = null
                var billing_model: BillingModel? = null
                var channel: Channel? = null
                var console_type: ConsoleType? = null
                var product_group: String? = null
                var license_product: String? = null
                var license_units: Long? = null
                var used_units: Long? = null
                var unit_type: String? = null
                var trial: Boolean? = null
                var renewal_type: RenewalType? = null
                var license_billing_model: BillingModel? = null
                var license_start: Long? = null
                var license_end: Long? = null
                var container_id: String? = null
                var origin: String? = null
                var wallet_key: String? = null
                var brand: Brand? = null
                var migrated: Boolean? = null
                var sf_customer_id: String? = null
                var bundle_name: String? = null
                var schema_id: String? = null
                // If a tag repeats, the later value overwrites the earlier one, as proto2 does for
                // singular fields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // When the wire number has no constant in EventType, the adapter throws.
                        // The catch stores the raw number as a VARINT unknown field under the same
                        // tag. event_type then keeps any earlier value or null, and the number is
                        // written out again on encode.
                        1 -> try {
                            event_type = EventType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // e.value is the unrecognized enum number, widened to Long for the
                            // VARINT unknown-field form.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // UINT64 decodes into a signed Long, so a wire value of 2^64 - 1 comes
                        // back as -1.
                        2 -> created_date = ProtoAdapter.UINT64.decode(reader)
                        3 -> company_id = ProtoAdapter.STRING.decode(reader)
                        // Every enum-typed tag (4, 5, 6, 7, 14, 15 and 21) gets the same recovery
                        // as tag 1.
                        4 -> try {
                            billing_administration_type = BillingAdministrationType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> try {
                            billing_model = BillingModel.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> try {
                            channel = Channel.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        7 -> try {
                            console_type = ConsoleType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        8 -> product_group = ProtoAdapter.STRING.decode(reader)
                        9 -> license_product = ProtoAdapter.STRING.decode(reader)
                        10 -> license_units = ProtoAdapter.UINT64.decode(reader)
                        11 -> used_units = ProtoAdapter.UINT64.decode(reader)
                        12 -> unit_type = ProtoAdapter.STRING.decode(reader)
                        13 -> trial = ProtoAdapter.BOOL.decode(reader)
                        14 -> try {
                            renewal_type = RenewalType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Decoded with the same BillingModel adapter as tag 5 but assigned to
                        // license_billing_model. Swapping the two tag numbers here would quietly
                        // exchange the two properties.
                        15 -> try {
                            license_billing_model = BillingModel.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        16 -> license_start = ProtoAdapter.UINT64.decode(reader)
                        17 -> license_end = ProtoAdapter.UINT64.decode(reader)
                        18 -> container_id = ProtoAdapter.STRING.decode(reader)
                        19 -> origin = ProtoAdapter.STRING.decode(reader)
                        20 -> wallet_key = ProtoAdapter.STRING.decode(reader)
                        21 -> try {
                            brand = Brand.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        22 -> migrated = ProtoAdapter.BOOL.decode(reader)
                        23 -> sf_customer_id = ProtoAdapter.STRING.decode(reader)
                        24 -> bundle_name = ProtoAdapter.STRING.decode(reader)
                        // Any tag outside 1 to 25 falls to the else branch and is kept as an
                        // unknown field rather than dropped.
                        25 -> schema_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments make this call independent of parameter order, unlike copy and
                // Builder.build, which pass arguments by position.
                return CompanyLicenseData(
                        event_type = event_type,
                        created_date = created_date,
                        company_id = company_id,
                        billing_administration_type = billing_administration_type,
                        billing_model = billing_model,
                        channel = channel,
                        console_type = console_type,
                        product_group = product_group,
                        license_product = license_product,
                        license_units = license_units,
                        used_units = used_units,
                        unit_type = unit_type,
                        trial = trial,
                        renewal_type = renewal_type,
                        license_billing_model = license_billing_model,
                        license_start = license_start,
                        license_end = license_end,
                        container_id = container_id,
                        origin = origin,
                        wallet_key = wallet_key,
                        brand = brand,
                        migrated = migrated,
                        sf_customer_id = sf_customer_id,
                        bundle_name = bundle_name,
                        schema_id = schema_id,
                        unknownFields = unknownFields
                )
            }

            // Returns a copy that keeps all 25 properties and drops only unknownFields, since no
            // property carries a redaction marker. The result equals the input only when the input
            // had no unknown bytes.
            override fun redact(value: CompanyLicenseData): CompanyLicenseData = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }
    }
}
