/*
 * An immutable proto2 message with three optional fields: a nested product info message, an enum
 * status and a string name. It comes with the Wire adapter that reads and writes it. Builder and
 * newBuilder convert between the message and a mutable form, carrying unknown field bytes both
 * ways. The companion ADAPTER handles all wire I/O: decode fills locals tag by tag and constructs
 * the message, and encode writes set fields in tag order. Absent fields stay null and are neither
 * written nor counted.
 */
package com.avast.analytics.proto.blob.maccleanup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class StartupManagerItemToggled(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.maccleanup.ProductInfo#ADAPTER"
    )
    @JvmField
    val product_info: ProductInfo? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.maccleanup.StartupStatus#ADAPTER"
    )
    @JvmField
    val status: StartupStatus? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<StartupManagerItemToggled, StartupManagerItemToggled.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field, including unknown field bytes, so building the returned builder without
     * edits gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.productInfo = product_info
        builder.status = status
        builder.name = name
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        product_info: ProductInfo? = this.product_info,
        status: StartupStatus? = this.status,
        name: String? = this.name,
        unknownFields: ByteString = this.unknownFields
    ): StartupManagerItemToggled = StartupManagerItemToggled(product_info, status, name, unknownFields)

    /**
     * Equality covers the three fields and the raw unknown field bytes, so two messages that
     * differ only in preserved unknown data are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StartupManagerItemToggled) return false
        if (unknownFields != other.unknownFields) return false
        if (product_info != other.product_info) return false
        if (status != other.status) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, and zero means not yet computed, so a
        // message whose hash really is zero is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (product_info?.hashCode() ?: 0)
            result = result * 37 + (status?.hashCode() ?: 0)
            result = result * 37 + (name?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only non-null fields are listed, so an empty message prints as
        // StartupManagerItemToggled{}, and unknown fields never appear.
        val result = mutableListOf<String>()
        if (product_info != null) result += """product_info=$product_info"""
        if (status != null) result += """status=$status"""
        if (name != null) result += """name=${sanitize(name)}"""
        return result.joinToString(prefix = "StartupManagerItemToggled{", separator = ", ", postfix = "}")
    }

    /**
     * The builder uses camelCase names where the message uses snake_case; newBuilder and build map
     * productInfo to product_info.
     */
    class Builder : Message.Builder<StartupManagerItemToggled, Builder>() {
        @JvmField
        var productInfo: ProductInfo? = null

        @JvmField
        var status: StartupStatus? = null

        @JvmField
        var name: String? = null

        override fun build(): StartupManagerItemToggled = StartupManagerItemToggled(
                product_info = productInfo,
                status = status,
                name = name,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<StartupManagerItemToggled> = object : ProtoAdapter<StartupManagerItemToggled>(
            FieldEncoding.LENGTH_DELIMITED,
            StartupManagerItemToggled::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.maccleanup.StartupManagerItemToggled",
            Syntax.PROTO_2,
            null
        ) {
            // encodedSizeWithTag returns zero for a null value, so only set fields count. For
            // example, status ENABLED adds a key byte and a one-byte varint, and name "abc" adds a
            // key byte, a length byte and three data bytes: 7 bytes before product info and
            // unknown fields.
            override fun encodedSize(value: StartupManagerItemToggled): Int = ProductInfo.ADAPTER.encodedSizeWithTag(1, value.product_info) +
                    StartupStatus.ADAPTER.encodedSizeWithTag(2, value.status) +
                    ProtoAdapter.STRING.encodedSizeWithTag(3, value.name) +
                    value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: StartupManagerItemToggled) {
                ProductInfo.ADAPTER.encodeWithTag(writer, 1, value.product_info)
                StartupStatus.ADAPTER.encodeWithTag(writer, 2, value.status)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
                // Unknown bytes go after the known fields, so values kept during decoding are
                // written back out rather than lost.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): StartupManagerItemToggled {
                var productInfo: ProductInfo? = null
                var status: StartupStatus? = null
                var name: String? = null
                // forEachTag returns the bytes of every field recorded as unknown. A tag seen
                // twice overwrites the earlier local here, so the last occurrence wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> productInfo = ProductInfo.ADAPTER.decode(reader)
                        // A status number with no StartupStatus constant, such as 3, is kept as an
                        // unknown varint field under tag 2 instead of failing the whole decode,
                        // and status stays null.
                        2 -> try {
                            status = StartupStatus.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> name = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return StartupManagerItemToggled(
                        product_info = productInfo,
                        status = status,
                        name = name,
                        unknownFields = unknownFields
                )
            }

            // Redaction keeps status and name as they are, passes product info through its own
            // adapter's redact, and drops all unknown fields.
            override fun redact(value: StartupManagerItemToggled): StartupManagerItemToggled = value.copy(
                product_info = value.product_info?.let(ProductInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID = 0L
    }
}
