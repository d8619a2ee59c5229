/*
 * Defines an immutable proto2 message with nine optional fields: eight int64 values and one
 * repeated string list, BuildName at tag 5. Callers either construct it directly or fill the
 * mutable Builder and call build(). The companion ADAPTER turns instances into wire bytes and
 * back. Unrecognised tags are kept as raw unknownFields bytes, and every path carries them along:
 * decode captures them, and newBuilder, copy, equals, hashCode and encode all pass them on or
 * include them.
 */
package com.avast.analytics.proto.blob.alpha.client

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

/**
 * A null Long means the field is absent, and encode writes nothing for it, so null and 0 are
 * different states. The repeated field comes in as the plain buildName parameter and is exposed
 * only through the BuildName property declared in the body.
 */
class ClientParameters(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val Product: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val ProductVersionPrimary: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val ProductVersionSecondary: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val ProductBuildNumber: Long? = null,
    buildName: List<String> = emptyList(),
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val LicensesCount: Long? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val LicenseSubscriptionLength: Long? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val LicensingStage: Long? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val RemainingDaysUntilExpiration: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientParameters, ClientParameters.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 5 sits in the body, not the constructor, because its value is derived from buildName
     * through immutableCopyOf.
     */
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val BuildName: List<String> = immutableCopyOf("BuildName", buildName)

    /**
     * The unknown fields are copied into the builder so that a newBuilder().build() round trip
     * keeps bytes this class does not understand.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.Product = Product
        builder.ProductVersionPrimary = ProductVersionPrimary
        builder.ProductVersionSecondary = ProductVersionSecondary
        builder.ProductBuildNumber = ProductBuildNumber
        builder.buildName = BuildName
        builder.LicensesCount = LicensesCount
        builder.LicenseSubscriptionLength = LicenseSubscriptionLength
        builder.LicensingStage = LicensingStage
        builder.RemainingDaysUntilExpiration = RemainingDaysUntilExpiration
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Every parameter defaults to the current value, so callers name only what changes. For
     * example, copy(LicensesCount = 2) keeps the other eight fields and the unknown bytes. The
     * repeated field is still called buildName here, matching the constructor.
     */
    fun copy(
        Product: Long? = this.Product,
        ProductVersionPrimary: Long? = this.ProductVersionPrimary,
        ProductVersionSecondary: Long? = this.ProductVersionSecondary,
        ProductBuildNumber: Long? = this.ProductBuildNumber,
        buildName: List<String> = this.BuildName,
        LicensesCount: Long? = this.LicensesCount,
        LicenseSubscriptionLength: Long? = this.LicenseSubscriptionLength,
        LicensingStage: Long? = this.LicensingStage,
        RemainingDaysUntilExpiration: Long? = this.RemainingDaysUntilExpiration,
        unknownFields: ByteString = this.unknownFields
    ): ClientParameters = ClientParameters(
        Product = Product,
        ProductVersionPrimary = ProductVersionPrimary,
        ProductVersionSecondary = ProductVersionSecondary,
        ProductBuildNumber = ProductBuildNumber,
        buildName = buildName,
        LicensesCount = LicensesCount,
        LicenseSubscriptionLength = LicenseSubscriptionLength,
        LicensingStage = LicensingStage,
        RemainingDaysUntilExpiration = RemainingDaysUntilExpiration,
        unknownFields = unknownFields
    )

    /**
     * The unknown bytes are compared before any known field. Two messages with identical known
     * values but different unrecognised content are therefore unequal. BuildName is compared
     * element by element, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientParameters) return false
        if (unknownFields != other.unknownFields) return false
        if (Product != other.Product) return false
        if (ProductVersionPrimary != other.ProductVersionPrimary) return false
        if (ProductVersionSecondary != other.ProductVersionSecondary) return false
        if (ProductBuildNumber != other.ProductBuildNumber) return false
        if (BuildName != other.BuildName) return false
        if (LicensesCount != other.LicensesCount) return false
        if (LicenseSubscriptionLength != other.LicenseSubscriptionLength) return false
        if (LicensingStage != other.LicensingStage) return false
        if (RemainingDaysUntilExpiration != other.RemainingDaysUntilExpiration) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, and 0 means "not yet computed". A
     * message whose hash really comes out as 0 is recomputed on every call. Each step folds one
     * field in as result * 37 + fieldHash, and an absent field adds 0. For example, with the
     * running value at r and Product = 5, the next value is r * 37 + 5.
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
     * Null fields and an empty BuildName are left out, and unknown fields are never shown. For
     * example, Product = 3 and LicensesCount = 1 with nothing else set gives
     * "ClientParameters{Product=3, LicensesCount=1}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (Product != null) result += """Product=$Product"""
        if (ProductVersionPrimary != null) result += """ProductVersionPrimary=$ProductVersionPrimary"""
        if (ProductVersionSecondary != null) result += """ProductVersionSecondary=$ProductVersionSecondary"""
        if (ProductBuildNumber != null) result += """ProductBuildNumber=$ProductBuildNumber"""
        // BuildName is printed through sanitize rather than by direct interpolation of the list.
        if (BuildName.isNotEmpty()) result += """BuildName=${
            sanitize(
                BuildName
            )
        }"""
        if (LicensesCount != null) result += """LicensesCount=$LicensesCount"""
        if (LicenseSubscriptionLength != null) result += """LicenseSubscriptionLength=$LicenseSubscriptionLength"""
        if (LicensingStage != null) result += """LicensingStage=$LicensingStage"""
        if (RemainingDaysUntilExpiration != null) result += """RemainingDaysUntilExpiration=$RemainingDaysUntilExpiration"""
        return result.joinToString(prefix = "ClientParameters{", separator = ", ", postfix = "}")
    }

    /**
     * The Builder is a mutable counterpart with public fields and no validation, so any
     * combination of nulls builds successfully. Unknown bytes added through addUnknownFields are
     * kept by the base builder until build.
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
         * This defaults to an empty list, not null, because the message's repeated field is never
         * nullable.
         */
        @JvmField
        var buildName: List<String> = emptyList()

        /**
         * A new message is created on each call, so one builder can produce several independent
         * instances.
         */
        override fun build(): ClientParameters = ClientParameters(
            Product = Product,
            ProductVersionPrimary = ProductVersionPrimary,
            ProductVersionSecondary = ProductVersionSecondary,
            ProductBuildNumber = ProductBuildNumber,
            buildName = buildName,
            LicensesCount = LicensesCount,
            LicenseSubscriptionLength = LicenseSubscriptionLength,
            LicensingStage = LicensingStage,
            RemainingDaysUntilExpiration = RemainingDaysUntilExpiration,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * LENGTH_DELIMITED is used because a message value is written as a length-prefixed byte
         * block when it is nested in another message. The string is the type URL used when the
         * message is packed as an Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ClientParameters> = object : ProtoAdapter<ClientParameters>(
            FieldEncoding.LENGTH_DELIMITED,
            ClientParameters::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.alpha.client.ClientParameters",
            Syntax.PROTO_2,
            null
        ) {
            // This must return exactly the byte count that encode writes, because writers use it
            // to size length prefixes. Absent fields add nothing here. Each BuildName element is
            // counted with its own tag, as a repeated string is not packed.
            override fun encodedSize(value: ClientParameters): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.Product)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.ProductVersionPrimary)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.ProductVersionSecondary)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.ProductBuildNumber)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.BuildName)
                size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.LicensesCount)
                size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.LicenseSubscriptionLength)
                size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.LicensingStage)
                size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.RemainingDaysUntilExpiration)
                return size
            }

            // Known fields go out in tag order, then the saved unknown bytes are appended. As a
            // result, re-encoding a decoded message moves unrecognised fields after the known
            // ones, although their content is unchanged.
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

            // Every field starts absent, and only tags actually found in the input set a value.
            // Empty input therefore yields a message with all fields null and an empty BuildName.
            override fun decode(reader: ProtoReader): ClientParameters {
                var Product: Long? = null
                var ProductVersionPrimary: Long? = null
                var ProductVersionSecondary: Long? = null
                var ProductBuildNumber: Long? = null
                val BuildName = mutableListOf<String>()
                var LicensesCount: Long? = null
                var LicenseSubscriptionLength: Long? = null
                var LicensingStage: Long? = null
                var RemainingDaysUntilExpiration: Long? = null
                // The token marks where this message's bytes begin and must be passed back to
                // endMessageAndGetUnknownFields once the loop ends.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If a scalar tag appears more than once, each later value overwrites the
                        // earlier one, so the last occurrence wins.
                        1 -> Product = ProtoAdapter.INT64.decode(reader)
                        2 -> ProductVersionPrimary = ProtoAdapter.INT64.decode(reader)
                        3 -> ProductVersionSecondary = ProtoAdapter.INT64.decode(reader)
                        4 -> ProductBuildNumber = ProtoAdapter.INT64.decode(reader)
                        // Repeated entries accumulate in arrival order. Three tag-5 records "a",
                        // "b" and "c" become ["a", "b", "c"].
                        5 -> BuildName.add(ProtoAdapter.STRING.decode(reader))
                        6 -> LicensesCount = ProtoAdapter.INT64.decode(reader)
                        7 -> LicenseSubscriptionLength = ProtoAdapter.INT64.decode(reader)
                        8 -> LicensingStage = ProtoAdapter.INT64.decode(reader)
                        9 -> RemainingDaysUntilExpiration = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Tags outside 1 to 9 were handed to readUnknownField during the loop and come
                // back here as one ByteString, which is then stored on the new instance.
                return ClientParameters(
                    Product = Product,
                    ProductVersionPrimary = ProductVersionPrimary,
                    ProductVersionSecondary = ProductVersionSecondary,
                    ProductBuildNumber = ProductBuildNumber,
                    LicensesCount = LicensesCount,
                    LicenseSubscriptionLength = LicenseSubscriptionLength,
                    LicensingStage = LicensingStage,
                    RemainingDaysUntilExpiration = RemainingDaysUntilExpiration,
                    buildName = BuildName,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction clears only the unknown bytes. All nine known fields are returned
            // unchanged, since none of them is marked for redaction.
            override fun redact(value: ClientParameters): ClientParameters = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * A fixed value keeps the serialized form compatible when the class is recompiled.
         */
        private const val serialVersionUID: Long = 0L
    }
}
