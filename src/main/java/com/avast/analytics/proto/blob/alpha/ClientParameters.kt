/*
 * Defines an immutable proto2 message of nine optional fields: eight 64-bit integers and one
 * repeated string list, where null or empty means the field is absent on the wire. The primary
 * constructor is the single entry point: newBuilder/Builder.build, copy and ADAPTER.decode all end
 * by calling it, so every path gets the same list copy for BuildName. ADAPTER.encode writes tags 1
 * to 9 in order and then appends the preserved unknown bytes. decode gathers values by tag and
 * keeps unrecognised tags as unknown fields, so a decode and encode round trip does not lose them.
 * equals and hashCode cover all nine fields plus the unknown fields, while toString leaves the
 * unknown fields out.
 */
package com.avast.analytics.proto.blob.alpha

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException

/**
 * BuildName is a plain constructor parameter rather than a property, so the annotated, read-only
 * property further down can hold a copy of it instead of the caller's list.
 */
class ClientParameters(

        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
        @JvmField
        val Product: Long? = null,

        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
        @JvmField
        val ProductVersionPrimary: Long? = null,

        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
        @JvmField
        val ProductVersionSecondary: Long? = null,

        @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
        @JvmField
        val ProductBuildNumber: Long? = null,

        BuildName: List<String> = emptyList(),

        @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64")
        @JvmField
        val LicensesCount: Long? = null,

        @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT64")
        @JvmField
        val LicenseSubscriptionLength: Long? = null,

        @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#INT64")
        @JvmField
        val LicensingStage: Long? = null,

        @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#INT64")
        @JvmField
        val RemainingDaysUntilExpiration: Long? = null,

        unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientParameters, ClientParameters.Builder>(ADAPTER, unknownFields) {

    /**
     * Filled from the constructor argument through immutableCopyOf, so later changes to the list
     * passed in do not reach the message. The "BuildName" string only names the field for that
     * helper.
     */
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
    @JvmField
    val BuildName: List<String> = immutableCopyOf("BuildName", BuildName)

    /**
     * Moves every field and the unknown bytes into a fresh Builder, so calling build() without
     * changes gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.Product = Product
        builder.ProductVersionPrimary = ProductVersionPrimary
        builder.ProductVersionSecondary = ProductVersionSecondary
        builder.ProductBuildNumber = ProductBuildNumber
        builder.BuildName = BuildName
        builder.LicensesCount = LicensesCount
        builder.LicenseSubscriptionLength = LicenseSubscriptionLength
        builder.LicensingStage = LicensingStage
        builder.RemainingDaysUntilExpiration = RemainingDaysUntilExpiration
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so naming one argument changes just that
     * field. The result goes through the constructor, which makes a new list copy of BuildName.
     */
    fun copy(
            Product: Long? = this.Product,
            ProductVersionPrimary: Long? = this.ProductVersionPrimary,
            ProductVersionSecondary: Long? = this.ProductVersionSecondary,
            ProductBuildNumber: Long? = this.ProductBuildNumber,
            BuildName: List<String> = this.BuildName,
            LicensesCount: Long? = this.LicensesCount,
            LicenseSubscriptionLength: Long? = this.LicenseSubscriptionLength,
            LicensingStage: Long? = this.LicensingStage,
            RemainingDaysUntilExpiration: Long? = this.RemainingDaysUntilExpiration,
            unknownFields: ByteString = this.unknownFields
    ): ClientParameters = ClientParameters(
            Product,
            ProductVersionPrimary,
            ProductVersionSecondary,
            ProductBuildNumber,
            BuildName,
            LicensesCount,
            LicenseSubscriptionLength,
            LicensingStage,
            RemainingDaysUntilExpiration,
            unknownFields
    )

    /**
     * Unknown fields take part in equality, so two messages with identical declared values but
     * different unrecognised bytes are not equal. BuildName is compared as a list, so element
     * order matters.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientParameters) return false
        return unknownFields == other.unknownFields
                && Product == other.Product
                && ProductVersionPrimary == other.ProductVersionPrimary
                && ProductVersionSecondary == other.ProductVersionSecondary
                && ProductBuildNumber == other.ProductBuildNumber
                && BuildName == other.BuildName
                && LicensesCount == other.LicensesCount
                && LicenseSubscriptionLength == other.LicenseSubscriptionLength
                && LicensingStage == other.LicensingStage
                && RemainingDaysUntilExpiration == other.RemainingDaysUntilExpiration
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
     * hash that really comes out as 0 is recomputed on each call, and it is still correct. Each
     * step multiplies the sum so far by 37 and adds the next field's hash, and an absent field
     * adds 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (Product?.hashCode() ?: 0)
            result = result * 37 + (ProductVersionPrimary?.hashCode() ?: 0)
            result = result * 37 + (ProductVersionSecondary?.hashCode() ?: 0)
            result = result * 37 + (ProductBuildNumber?.hashCode() ?: 0)
            result = result * 37 + BuildName.hashCode()
            result = result * 37 + (LicensesCount?.hashCode() ?: 0)
            result = result * 37 + (LicenseSubscriptionLength?.hashCode() ?: 0)
            result = result * 37 + (LicensingStage?.hashCode() ?: 0)
            result = result * 37 + (RemainingDaysUntilExpiration?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only fields that are set are listed, and the unknown fields are never shown. For example,
     * Product=5 alone gives "ClientParameters{Product=5}", and an empty message gives
     * "ClientParameters{}". BuildName goes through sanitize before it is printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (Product != null) result += """Product=$Product"""
        if (ProductVersionPrimary != null) result += """ProductVersionPrimary=$ProductVersionPrimary"""
        if (ProductVersionSecondary != null) result += """ProductVersionSecondary=$ProductVersionSecondary"""
        if (ProductBuildNumber != null) result += """ProductBuildNumber=$ProductBuildNumber"""
        if (BuildName.isNotEmpty()) result += """BuildName=${sanitize(BuildName)}"""
        if (LicensesCount != null) result += """LicensesCount=$LicensesCount"""
        if (LicenseSubscriptionLength != null) result += """LicenseSubscriptionLength=$LicenseSubscriptionLength"""
        if (LicensingStage != null) result += """LicensingStage=$LicensingStage"""
        if (RemainingDaysUntilExpiration != null) result += """RemainingDaysUntilExpiration=$RemainingDaysUntilExpiration"""
        return result.joinToString(prefix = "ClientParameters{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart of the message with no checks of its own; all rules are applied when
     * build() calls the constructor.
     */
    class Builder : Message.Builder<ClientParameters, Builder>() {

        @JvmField
        var Product: Long? = null

        @JvmField
        var ProductVersionPrimary: Long? = null

        @JvmField
        var ProductVersionSecondary: Long? = null

        @JvmField
        var ProductBuildNumber: Long? = null

        @JvmField
        var LicensesCount: Long? = null

        @JvmField
        var LicenseSubscriptionLength: Long? = null

        @JvmField
        var LicensingStage: Long? = null

        @JvmField
        var RemainingDaysUntilExpiration: Long? = null

        /**
         * Assigned as a whole list, not added to; the list is only copied when build() runs, so
         * changing it before then changes what gets built.
         */
        @JvmField
        var BuildName: List<String> = emptyList()

        /**
         * buildUnknownFields returns whatever was passed to addUnknownFields, for example by
         * newBuilder.
         */
        override fun build(): ClientParameters = ClientParameters(
                Product,
                ProductVersionPrimary,
                ProductVersionSecondary,
                ProductBuildNumber,
                BuildName,
                LicensesCount,
                LicenseSubscriptionLength,
                LicensingStage,
                RemainingDaysUntilExpiration,
                buildUnknownFields()
        )
    }

    companion object {
        /**
         * LENGTH_DELIMITED because an embedded message is written as a length prefix followed by
         * its bytes. The type URL is the name used when a message is packed into an Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ClientParameters> = object : ProtoAdapter<ClientParameters>(
                FieldEncoding.LENGTH_DELIMITED,
                ClientParameters::class,
                "type.googleapis.com/com.avast.analytics.proto.blob.alpha.ClientParameters",
                Syntax.PROTO_2,
                null
        ) {
            // Must match encode byte for byte, since writers use it to size length prefixes. A
            // null field adds 0. For example, Product = 1 costs 2 bytes: one tag byte and one
            // varint byte. Each BuildName element costs tag, length and UTF-8 bytes, so "ab" costs
            // 1 + 1 + 2 = 4.
            override fun encodedSize(value: ClientParameters): Int = value.unknownFields.size +
                    ProtoAdapter.INT64.encodedSizeWithTag(1, value.Product) +
                    ProtoAdapter.INT64.encodedSizeWithTag(2, value.ProductVersionPrimary) +
                    ProtoAdapter.INT64.encodedSizeWithTag(3, value.ProductVersionSecondary) +
                    ProtoAdapter.INT64.encodedSizeWithTag(4, value.ProductBuildNumber) +
                    ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.BuildName) +
                    ProtoAdapter.INT64.encodedSizeWithTag(6, value.LicensesCount) +
                    ProtoAdapter.INT64.encodedSizeWithTag(7, value.LicenseSubscriptionLength) +
                    ProtoAdapter.INT64.encodedSizeWithTag(8, value.LicensingStage) +
                    ProtoAdapter.INT64.encodedSizeWithTag(9, value.RemainingDaysUntilExpiration)

            // Null fields and an empty BuildName write nothing. Unknown bytes go last and are not
            // re-parsed, so their content and order are kept as they were read.
            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: ClientParameters) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.Product)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.ProductVersionPrimary)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.ProductVersionSecondary)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.ProductBuildNumber)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.BuildName)
                ProtoAdapter.INT64.encodeWithTag(writer, 6, value.LicensesCount)
                ProtoAdapter.INT64.encodeWithTag(writer, 7, value.LicenseSubscriptionLength)
                ProtoAdapter.INT64.encodeWithTag(writer, 8, value.LicensingStage)
                ProtoAdapter.INT64.encodeWithTag(writer, 9, value.RemainingDaysUntilExpiration)
                writer.writeBytes(value.unknownFields)
            }

            // Values are held in locals and the message is only built after the end of input,
            // because fields can arrive in any order.
            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): ClientParameters {
                var Product: Long? = null
                var ProductVersionPrimary: Long? = null
                var ProductVersionSecondary: Long? = null
                var ProductBuildNumber: Long? = null
                var LicensesCount: Long? = null
                var LicenseSubscriptionLength: Long? = null
                var LicensingStage: Long? = null
                var RemainingDaysUntilExpiration: Long? = null
                // Grows by one string for each tag-5 record; when none appear, the message gets an
                // empty list.
                val BuildName = mutableListOf<String>()
                val token = reader.beginMessage()
                // nextTag returns -1 at the end of this message. When a scalar tag appears more
                // than once, the last value wins. Any tag outside 1 to 9 goes to readUnknownField,
                // which keeps it for the unknown-field bytes.
                while (true) when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> Product = ProtoAdapter.INT64.decode(reader)
                    2 -> ProductVersionPrimary = ProtoAdapter.INT64.decode(reader)
                    3 -> ProductVersionSecondary = ProtoAdapter.INT64.decode(reader)
                    4 -> ProductBuildNumber = ProtoAdapter.INT64.decode(reader)
                    // Each record adds exactly one string, so BuildName keeps the order in which
                    // the records were read.
                    5 -> BuildName.add(ProtoAdapter.STRING.decode(reader))
                    6 -> LicensesCount = ProtoAdapter.INT64.decode(reader)
                    7 -> LicenseSubscriptionLength = ProtoAdapter.INT64.decode(reader)
                    8 -> LicensingStage = ProtoAdapter.INT64.decode(reader)
                    9 -> RemainingDaysUntilExpiration = ProtoAdapter.INT64.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                // endMessageAndGetUnknownFields must get the token from beginMessage above; it
                // closes this message's span and returns the skipped fields as bytes.
                return ClientParameters(
                        Product,
                        ProductVersionPrimary,
                        ProductVersionSecondary,
                        ProductBuildNumber,
                        BuildName,
                        LicensesCount,
                        LicenseSubscriptionLength,
                        LicensingStage,
                        RemainingDaysUntilExpiration,
                        reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only the unknown fields are dropped; all declared fields are kept.
            override fun redact(value: ClientParameters): ClientParameters = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed at 0 so the serialized class identity stays the same when the class changes.
         */
        private const val serialVersionUID: Long = 0L
    }
}
