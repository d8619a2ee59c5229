/*
 * Holds an immutable proto2 message with four optional scalar fields and one repeated string
 * field. Wire's `ADAPTER` turns it into bytes and back. `decode` gathers tagged fields into locals
 * and builds the message through the constructor. `encode` writes the fields in tag order 1 to 5
 * and then appends the bytes it did not recognise. `newBuilder` and `Builder.build` round-trip
 * every field, unknown bytes included. `equals` and `hashCode` cover those unknown bytes too, so
 * two messages with the same known fields can still differ.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every optional field defaults to null, which means absent on the wire. `ids` is a plain
 * constructor parameter so the property below can wrap it.
 */
class LicensedProduct(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val family: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val edition: Int? = null,
    ids: List<String> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val wallet_key: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val active_container_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LicensedProduct, LicensedProduct.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 3 is repeated: each occurrence in the input adds one element, and "none" is an empty
     * list, never null.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val ids: List<String> = immutableCopyOf("ids", ids)

    /**
     * Copies every known field plus the unknown bytes, so `build()` on an untouched builder gives
     * a message equal to this one.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.family = family
        builder.edition = edition
        builder.ids = ids
        builder.wallet_key = wallet_key
        builder.active_container_id = active_container_id
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each argument defaults to this message's current value, so `copy(edition = 2)` changes only
     * `edition`. The result is built through the constructor again.
     */
    public fun copy(
        family: String? = this.family,
        edition: Int? = this.edition,
        ids: List<String> = this.ids,
        wallet_key: String? = this.wallet_key,
        active_container_id: String? = this.active_container_id,
        unknownFields: ByteString = this.unknownFields
    ): LicensedProduct = LicensedProduct(family, edition, ids, wallet_key, active_container_id, unknownFields)

    /**
     * The unknown bytes are compared first, so messages that agree on all five fields but carry
     * different unrecognised data are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LicensedProduct) return false
        if (unknownFields != other.unknownFields) return false
        if (family != other.family) return false
        if (edition != other.edition) return false
        if (ids != other.ids) return false
        if (wallet_key != other.wallet_key) return false
        if (active_container_id != other.active_container_id) return false
        return true
    }

    public override fun hashCode(): Int {
        // `super.hashCode` caches the result, with 0 meaning "not yet computed". A hash that
        // really is 0 is therefore recomputed on every call. Each step multiplies by 37 and adds
        // the next field's hash, and a null field adds 0.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (family?.hashCode() ?: 0)
            result = result * 37 + (edition?.hashCode() ?: 0)
            result = result * 37 + ids.hashCode()
            result = result * 37 + (wallet_key?.hashCode() ?: 0)
            result = result * 37 + (active_container_id?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        // Only set fields are listed, so a message with nothing set prints `LicensedProduct{}`.
        // String values pass through `sanitize` before printing.
        val result = mutableListOf<String>()
        if (family != null) result += """family=${sanitize(family)}"""
        if (edition != null) result += """edition=$edition"""
        if (ids.isNotEmpty()) result += """ids=${sanitize(ids)}"""
        if (wallet_key != null) result += """wallet_key=${sanitize(wallet_key)}"""
        if (active_container_id != null) result += """active_container_id=${sanitize(active_container_id)}"""
        return result.joinToString(prefix = "LicensedProduct{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart of the message. Unknown bytes added via `addUnknownFields` reach the
     * built message through `buildUnknownFields()`.
     */
    public class Builder : Message.Builder<LicensedProduct, Builder>() {
        public var family: String? = null

        public var edition: Int? = null

        public var ids: List<String> = emptyList()

        public var wallet_key: String? = null

        public var active_container_id: String? = null

        public override fun build(): LicensedProduct = LicensedProduct(
            family = family,
            edition = edition,
            ids = ids,
            wallet_key = wallet_key,
            active_container_id = active_container_id,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<LicensedProduct> = object : ProtoAdapter<LicensedProduct>(
            FieldEncoding.LENGTH_DELIMITED, 
            LicensedProduct::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.alpha.client.LicensedProduct", 
            Syntax.PROTO_2, 
            null
        ) {
            // This total must equal the byte count `encode` writes. Null fields and an empty `ids`
            // list contribute nothing.
            public override fun encodedSize(`value`: LicensedProduct): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.family)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.edition)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.ids)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.wallet_key)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.active_container_id)
                return size
            }

            // The unknown bytes are written last, so a message decoded and re-encoded keeps data
            // from fields this class does not define.
            public override fun encode(writer: ProtoWriter, `value`: LicensedProduct): Unit {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.family)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.edition)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.ids)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.wallet_key)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.active_container_id)
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): LicensedProduct {
                var family: String? = null
                var edition: Int? = null
                val ids = mutableListOf<String>()
                var wallet_key: String? = null
                var active_container_id: String? = null
                // The token from `beginMessage` must be handed to `endMessageAndGetUnknownFields`
                // once the loop ends. That call closes this nested message and returns the skipped
                // data.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // -1 marks the end of the message
                    if (tag == -1) break
                    when (tag) {
                        // If a single-value tag such as 1 appears twice, the later value
                        // overwrites the earlier one.
                        1 -> family = ProtoAdapter.STRING.decode(reader)
                        2 -> edition = ProtoAdapter.INT32.decode(reader)
                        // Appends rather than assigns: two tag-3 entries "a" then "b" yield `ids`
                        // of [a, b].
                        3 -> ids.add(ProtoAdapter.STRING.decode(reader))
                        4 -> wallet_key = ProtoAdapter.STRING.decode(reader)
                        5 -> active_container_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Collects every tag handled by the `else` branch, so unrecognised fields survive
                // into the built message.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return LicensedProduct(
                    family = family,
                    edition = edition,
                    ids = ids,
                    wallet_key = wallet_key,
                    active_container_id = active_container_id,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared. All five known fields are kept as they are.
            public override fun redact(`value`: LicensedProduct): LicensedProduct = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
