/*
 * CommonActivity is an immutable protobuf (proto2) message that carries three strings, an optional
 * 32-bit integer and three more optional strings under tags 11 to 13, and it round-trips through
 * the companion ADAPTER. To change a value, newBuilder copies every field into a mutable Builder,
 * and build turns it back into a new instance. The Builder's extra1, extra2 and extra3 map onto
 * f1, f2 and f3. Tags the adapter does not know are kept as raw bytes in unknownFields, written
 * back after the known fields and counted in equals and hashCode.
 */
package com.avast.analytics.v4.proto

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
 * Every property is nullable, and null means the field was absent; such fields add nothing to the
 * encoded size or the output bytes.
 */
class CommonActivity(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val category: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val action: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val label: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val value: Int? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val f1: String? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val f2: String? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val f3: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CommonActivity, CommonActivity.Builder>(ADAPTER, unknownFields) {
    /**
     * Fills the Builder's extra1..extra3 from f1..f3, so a rename on one side must be matched on
     * the other or values are silently dropped on rebuild.
     */
    override fun newBuilder(): Builder = Builder().also {
        it.category = category
        it.action = action
        it.label = label
        it.value = value
        it.extra1 = f1
        it.extra2 = f2
        it.extra3 = f3
        it.addUnknownFields(unknownFields)
    }

    /**
     * Any argument left out keeps the current value, which is how redact clears only
     * unknownFields.
     */
    fun copy(
        category: String? = this.category,
        action: String? = this.action,
        label: String? = this.label,
        value: Int? = this.value,
        f1: String? = this.f1,
        f2: String? = this.f2,
        f3: String? = this.f3,
        unknownFields: ByteString = this.unknownFields,
    ): CommonActivity = CommonActivity(category, action, label, value, f1, f2, f3,
            unknownFields)

    /**
     * Two messages with equal known fields but different retained unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CommonActivity) return false
        if (unknownFields != other.unknownFields) return false
        if (category != other.category) return false
        if (action != other.action) return false
        if (label != other.label) return false
        if (value != other.value) return false
        if (f1 != other.f1) return false
        if (f2 != other.f2) return false
        if (f3 != other.f3) return false
        return true
    }

    /**
     * The hash is cached in the base class's hashCode slot, and zero marks it as not yet computed,
     * so a hash that works out to exactly 0 is recomputed on every call. The hash folds fields
     * with a factor of 37 and uses 0 for nulls: with empty unknown bytes (hash h) and only value =
     * 5 set, the steps give h*37^4+5, which is then multiplied by 37 three more times.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (category?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            result = result * 37 + (label?.hashCode() ?: 0)
            result = result * 37 + (value?.hashCode() ?: 0)
            result = result * 37 + (f1?.hashCode() ?: 0)
            result = result * 37 + (f2?.hashCode() ?: 0)
            result = result * 37 + (f3?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed. Strings pass through sanitize and value is printed as is,
     * so a message with category "a" and value 3 prints CommonActivity{category=a, value=3}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (category != null) result += """category=${sanitize(category)}"""
        if (action != null) result += """action=${sanitize(action)}"""
        if (label != null) result += """label=${sanitize(label)}"""
        if (value != null) result += """value=$value"""
        if (f1 != null) result += """f1=${sanitize(f1)}"""
        if (f2 != null) result += """f2=${sanitize(f2)}"""
        if (f3 != null) result += """f3=${sanitize(f3)}"""
        return result.joinToString(prefix = "CommonActivity{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart used by newBuilder, and all its fields start null. Unknown fields added
     * through addUnknownFields end up in unknownFields of the built message.
     */
    class Builder : Message.Builder<CommonActivity, Builder>() {
        @JvmField
        var category: String? = null

        @JvmField
        var action: String? = null

        @JvmField
        var label: String? = null

        @JvmField
        var value: Int? = null

        /**
         * Feeds the message's f1 (tag 11), just as extra2 feeds f2 and extra3 feeds f3.
         */
        @JvmField
        var extra1: String? = null

        @JvmField
        var extra2: String? = null

        @JvmField
        var extra3: String? = null

        /**
         * Each call makes a new immutable message from the current Builder values, so later setter
         * calls don't touch earlier results.
         */
        override fun build(): CommonActivity = CommonActivity(
            category = category,
            action = action,
            label = label,
            value = value,
            f1 = extra1,
            f2 = extra2,
            f3 = extra3,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Declared as length-delimited, proto2 syntax, under its type.googleapis.com type URL.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CommonActivity> = object : ProtoAdapter<CommonActivity>(
            FieldEncoding.LENGTH_DELIMITED,
            CommonActivity::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.CommonActivity",
            Syntax.PROTO_2,
            null
        ) {
            // Must agree byte for byte with encode: the retained unknown bytes plus each present
            // field's tag and payload.
            override fun encodedSize(value: CommonActivity): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.category)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.action)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.label)
                size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.value)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.f1)
                size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.f2)
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.f3)
                return size
            }

            // Known fields are written in ascending tag order, and the saved unknown bytes are
            // appended at the end.
            override fun encode(writer: ProtoWriter, value: CommonActivity) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.category)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.action)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.label)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.value)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.f1)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.f2)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.f3)
                writer.writeBytes(value.unknownFields)
            }

            // Locals start null, so any tag missing from the input stays null. If a tag repeats,
            // the last value read wins.
            override fun decode(reader: ProtoReader): CommonActivity {
                var category: String? = null
                var action: String? = null
                var label: String? = null
                var value: Int? = null
                var f1: String? = null
                var f2: String? = null
                var f3: String? = null
                // forEachTag returns the bytes of every tag routed to readUnknownField, and these
                // become the new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> category = ProtoAdapter.STRING.decode(reader)
                        2 -> action = ProtoAdapter.STRING.decode(reader)
                        3 -> label = ProtoAdapter.STRING.decode(reader)
                        4 -> value = ProtoAdapter.INT32.decode(reader)
                        11 -> f1 = ProtoAdapter.STRING.decode(reader)
                        12 -> f2 = ProtoAdapter.STRING.decode(reader)
                        13 -> f3 = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CommonActivity(
                    category = category,
                    action = action,
                    label = label,
                    value = value,
                    f1 = f1,
                    f2 = f2,
                    f3 = f3,
                    unknownFields = unknownFields
                )
            }

            // No field here is marked for redaction, so only unknownFields is cleared and all
            // known values are kept.
            override fun redact(value: CommonActivity): CommonActivity = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
