/*
 * Holds an optional unsigned status code, a config name, an error reason and an ordered list of
 * LicensedProduct messages, and converts the record to and from the protobuf wire format through
 * ADAPTER. The fields are declared in the class body from the constructor parameters, so the list
 * can be copied into an immutable list on construction. Decoding appends every tag-3 record to a
 * list and keeps unrecognized tags as unknown bytes. Encoding writes tags 1 to 4 in order and then
 * those bytes. Builder and copy produce modified instances, and redact hands each list element to
 * LicensedProduct's own redaction.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

class AlphaClientParameters(
    status_code: Int? = null,
    config_name: String? = null,
    licensed_product: List<LicensedProduct> = emptyList(),
    error_reason: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AlphaClientParameters, AlphaClientParameters.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    )
    /**
     * Holds a uint32 wire value in a signed Int, so values above Int.MAX_VALUE read as negative;
     * for example, wire value 4294967295 decodes to -1.
     */
    @JvmField
    val status_code: Int? = status_code

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val config_name: String? = config_name

    /**
     * Tag 4 is declared before tag 3 here, but encoding and decoding follow tag numbers, not
     * declaration order.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val error_reason: String? = error_reason

    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.alpha.client.LicensedProduct#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    /**
     * immutableCopyOf stores a copy, so later changes to a mutable list passed in, such as the one
     * decode builds, do not reach the message.
     */
    @JvmField
    val licensed_product: List<LicensedProduct> = immutableCopyOf("licensed_product",
            licensed_product)

    /**
     * The builder receives the message's already immutable list, and build() copies it again, so
     * assigning a new list on the builder is the way to change the products.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.statusCode = status_code
        builder.configName = config_name
        builder.licensedProduct = licensed_product
        builder.errorReason = error_reason
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public fun copy(
        status_code: Int? = this.status_code,
        config_name: String? = this.config_name,
        licensed_product: List<LicensedProduct> = this.licensed_product,
        error_reason: String? = this.error_reason,
        unknownFields: ByteString = this.unknownFields,
    ): AlphaClientParameters = AlphaClientParameters(status_code, config_name, licensed_product,
            error_reason, unknownFields)

    /**
     * List equality compares elements in order, so the same products in a different order make the
     * messages unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AlphaClientParameters) return false
        if (unknownFields != other.unknownFields) return false
        if (status_code != other.status_code) return false
        if (config_name != other.config_name) return false
        if (licensed_product != other.licensed_product) return false
        if (error_reason != other.error_reason) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (status_code?.hashCode() ?: 0)
            result = result * 37 + (config_name?.hashCode() ?: 0)
            // An empty list contributes hash 1 under the List contract, not the 0 that null scalar
            // fields contribute.
            result = result * 37 + licensed_product.hashCode()
            result = result * 37 + (error_reason?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (status_code != null) result += """status_code=$status_code"""
        if (config_name != null) result += """config_name=${sanitize(config_name)}"""
        // An empty licensed_product list is left out just like null scalars, and each product
        // prints through its own toString inside brackets.
        if (licensed_product.isNotEmpty()) result += """licensed_product=$licensed_product"""
        if (error_reason != null) result += """error_reason=${sanitize(error_reason)}"""
        return result.joinToString(prefix = "AlphaClientParameters{", separator = ", ", postfix =
                "}")
    }

    public class Builder : Message.Builder<AlphaClientParameters, Builder>() {
        @JvmField
        public var statusCode: Int? = null

        @JvmField
        public var configName: String? = null

        @JvmField
        public var licensedProduct: List<LicensedProduct> = emptyList()

        @JvmField
        public var errorReason: String? = null

        public override fun build(): AlphaClientParameters = AlphaClientParameters(
            status_code = statusCode,
            config_name = configName,
            licensed_product = licensedProduct,
            error_reason = errorReason,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<AlphaClientParameters> = object :
                ProtoAdapter<AlphaClientParameters>(
            FieldEncoding.LENGTH_DELIMITED, 
            AlphaClientParameters::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.alpha.client.AlphaClientParameters", 
            Syntax.PROTO_2, 
            null
        ) {
            // Each list element is sized as its own tag-3 length-delimited record; an empty list
            // adds 0 bytes, as do null scalars.
            public override fun encodedSize(`value`: AlphaClientParameters): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.status_code)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.config_name)
                size += LicensedProduct.ADAPTER.asRepeated().encodedSizeWithTag(3,
                        value.licensed_product)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.error_reason)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: AlphaClientParameters): Unit {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.status_code)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.config_name)
                // Products are written as repeated tag-3 records in list order, and decode
                // restores that order by appending.
                LicensedProduct.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.licensed_product)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.error_reason)
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): AlphaClientParameters {
                var statusCode: Int? = null
                var configName: String? = null
                val licensedProduct = mutableListOf<LicensedProduct>()
                var errorReason: String? = null
                val beginMessage = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> statusCode = ProtoAdapter.UINT32.decode(reader)
                        2 -> configName = ProtoAdapter.STRING.decode(reader)
                        // Every tag-3 occurrence appends, so the order of records on the wire
                        // becomes the list order, while the other tags overwrite and keep their
                        // last value.
                        3 -> licensedProduct.add(LicensedProduct.ADAPTER.decode(reader))
                        4 -> errorReason = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Collects the bytes of the unrecognized tags read above into the unknownFields
                // value.
                val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
                return AlphaClientParameters(
                    status_code = statusCode,
                    config_name = configName,
                    licensed_product = licensedProduct,
                    error_reason = errorReason,
                    unknownFields = unknownFields
                )
            }

            // Redacts each product with LicensedProduct's adapter and drops the unknown bytes,
            // keeping the three scalar fields as they are.
            public override fun redact(`value`: AlphaClientParameters): AlphaClientParameters =
                    value.copy(
                licensed_product = value.licensed_product.redactElements(LicensedProduct.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
