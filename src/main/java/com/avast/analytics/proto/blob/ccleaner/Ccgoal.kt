/*
 * Ccgoal is an immutable proto2 message for Wire with seven optional fields, a repeated list of
 * StringPair entries, and any unknown fields it receives. The companion ADAPTER sizes, encodes,
 * decodes and redacts instances. Decoding fills local variables tag by tag and then builds the
 * message once. Builder and newBuilder move the values into a mutable form and back, and copy
 * returns an instance with some fields changed. hashCode is computed once and stored in the base
 * class's hashCode slot.
 */
package com.avast.analytics.proto.blob.ccleaner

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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * A null constructor value means the field is absent: the adapter neither writes it nor counts it
 * in the size. The ftu and userdata fields are nested messages with their own adapters.
 */
class Ccgoal(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val goal_type: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val goal_label: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#SINT64"
    )
    @JvmField
    val goal_value: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.proto.blob.ccleaner.FtuData#ADAPTER"
    )
    @JvmField
    val ftu: FtuData? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val isbeta: Boolean? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.proto.blob.ccleaner.UserData#ADAPTER"
    )
    @JvmField
    val userdata: UserData? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val acquisitionsource: String? = null,
    string_pair: List<StringPair> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Ccgoal, Ccgoal.Builder>(ADAPTER, unknownFields) {
    /**
     * The constructor argument is passed through immutableCopyOf, so later changes to the caller's
     * list cannot alter this message.
     */
    @field:WireField(
        tag = 8,
        adapter = "com.avast.analytics.proto.blob.ccleaner.StringPair#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val string_pair: List<StringPair> = immutableCopyOf("string_pair", string_pair)

    /**
     * Lists and nested messages are handed over by reference. The builder's string_pair is the
     * immutable copy, so a caller must assign a new list rather than change it in place.
     * addUnknownFields keeps the unknown bytes across a builder round trip.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.goal_type = goal_type
        builder.goal_label = goal_label
        builder.goal_value = goal_value
        builder.ftu = ftu
        builder.isbeta = isbeta
        builder.userdata = userdata
        builder.acquisitionsource = acquisitionsource
        builder.string_pair = string_pair
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each argument defaults to the current value. The result goes through the constructor again,
     * so string_pair is copied again.
     */
    fun copy(
        goal_type: String? = this.goal_type,
        goal_label: String? = this.goal_label,
        goal_value: Long? = this.goal_value,
        ftu: FtuData? = this.ftu,
        isbeta: Boolean? = this.isbeta,
        userdata: UserData? = this.userdata,
        acquisitionsource: String? = this.acquisitionsource,
        string_pair: List<StringPair> = this.string_pair,
        unknownFields: ByteString = this.unknownFields
    ): Ccgoal = Ccgoal(goal_type, goal_label, goal_value, ftu, isbeta, userdata, acquisitionsource,
        string_pair, unknownFields)

    /**
     * unknownFields are compared first. Two messages with equal known fields but different unknown
     * bytes are unequal, which matches hashCode, since that includes them too.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Ccgoal) return false
        if (unknownFields != other.unknownFields) return false
        if (goal_type != other.goal_type) return false
        if (goal_label != other.goal_label) return false
        if (goal_value != other.goal_value) return false
        if (ftu != other.ftu) return false
        if (isbeta != other.isbeta) return false
        if (userdata != other.userdata) return false
        if (acquisitionsource != other.acquisitionsource) return false
        if (string_pair != other.string_pair) return false
        return true
    }

    /**
     * A cached value of 0 stands for "not yet computed". A real hash of 0 is therefore recomputed
     * on every call, with the same result. Each step is result * 37 + fieldHash, with 0 for a null
     * field. Int overflow wraps silently, which does no harm here.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (goal_type?.hashCode() ?: 0)
            result = result * 37 + (goal_label?.hashCode() ?: 0)
            result = result * 37 + (goal_value?.hashCode() ?: 0)
            result = result * 37 + (ftu?.hashCode() ?: 0)
            result = result * 37 + (isbeta?.hashCode() ?: 0)
            result = result * 37 + (userdata?.hashCode() ?: 0)
            result = result * 37 + (acquisitionsource?.hashCode() ?: 0)
            result = result * 37 + string_pair.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields and an empty string_pair are left out, so a message with nothing set prints
     * "Ccgoal{}". Strings go through sanitize, and unknown fields are never shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (goal_type != null) result += """goal_type=${sanitize(goal_type)}"""
        if (goal_label != null) result += """goal_label=${sanitize(goal_label)}"""
        if (goal_value != null) result += """goal_value=$goal_value"""
        if (ftu != null) result += """ftu=$ftu"""
        if (isbeta != null) result += """isbeta=$isbeta"""
        if (userdata != null) result += """userdata=$userdata"""
        if (acquisitionsource != null) result +=
                """acquisitionsource=${sanitize(acquisitionsource)}"""
        if (string_pair.isNotEmpty()) result += """string_pair=$string_pair"""
        return result.joinToString(prefix = "Ccgoal{", separator = ", ", postfix = "}")
    }

    /**
     * The builder does not validate anything. Every field starts null, or empty for the list,
     * which matches the constructor defaults.
     */
    class Builder : com.squareup.wire.Message.Builder<Ccgoal, Builder>() {
        @JvmField
        var goal_type: String? = null

        @JvmField
        var goal_label: String? = null

        @JvmField
        var goal_value: Long? = null

        @JvmField
        var ftu: FtuData? = null

        @JvmField
        var isbeta: Boolean? = null

        @JvmField
        var userdata: UserData? = null

        @JvmField
        var acquisitionsource: String? = null

        @JvmField
        var string_pair: List<StringPair> = emptyList()

        /**
         * buildUnknownFields gathers the bytes added through addUnknownFields. The constructor
         * copies string_pair, so reusing the builder after build does not affect the built
         * message.
         */
        override fun build(): Ccgoal = Ccgoal(
            goal_type = goal_type,
            goal_label = goal_label,
            goal_value = goal_value,
            ftu = ftu,
            isbeta = isbeta,
            userdata = userdata,
            acquisitionsource = acquisitionsource,
            string_pair = string_pair,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * LENGTH_DELIMITED is used because the message is written as a length-prefixed embedded
         * value. The type URL names it when it is packed into an Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Ccgoal> = object : ProtoAdapter<Ccgoal>(
            FieldEncoding.LENGTH_DELIMITED,
            Ccgoal::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.ccleaner.Ccgoal",
            Syntax.PROTO_2,
            null
        ) {
            // This must add up exactly the bytes that encode writes, or a parent message's length
            // prefix will be wrong. A new field needs a line both here and in encode.
            override fun encodedSize(value: Ccgoal): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.goal_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.goal_label)
                // SINT64 uses zigzag encoding, so small negative numbers stay short: -1 encodes as
                // 1, 1 as 2 and -2 as 3, each in a single byte.
                size += ProtoAdapter.SINT64.encodedSizeWithTag(3, value.goal_value)
                size += FtuData.ADAPTER.encodedSizeWithTag(4, value.ftu)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.isbeta)
                size += UserData.ADAPTER.encodedSizeWithTag(6, value.userdata)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.acquisitionsource)
                size += StringPair.ADAPTER.asRepeated().encodedSizeWithTag(8, value.string_pair)
                return size
            }

            // Known fields are written in tag order, then the saved unknown bytes are appended
            // unchanged. On re-encoding, unknown fields therefore come after the known ones,
            // whatever their original position.
            override fun encode(writer: ProtoWriter, value: Ccgoal) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.goal_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.goal_label)
                ProtoAdapter.SINT64.encodeWithTag(writer, 3, value.goal_value)
                FtuData.ADAPTER.encodeWithTag(writer, 4, value.ftu)
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.isbeta)
                UserData.ADAPTER.encodeWithTag(writer, 6, value.userdata)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.acquisitionsource)
                StringPair.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.string_pair)
                writer.writeBytes(value.unknownFields)
            }

            // forEachTag reads fields until the message ends and returns the bytes saved by
            // readUnknownField. A field missing from the input stays null. If a singular tag
            // repeats, the last occurrence wins, and for tags 4 and 6 a later nested message
            // replaces an earlier one instead of being merged.
            override fun decode(reader: ProtoReader): Ccgoal {
                var goal_type: String? = null
                var goal_label: String? = null
                var goal_value: Long? = null
                var ftu: FtuData? = null
                var isbeta: Boolean? = null
                var userdata: UserData? = null
                var acquisitionsource: String? = null
                val string_pair = mutableListOf<StringPair>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> goal_type = ProtoAdapter.STRING.decode(reader)
                        2 -> goal_label = ProtoAdapter.STRING.decode(reader)
                        3 -> goal_value = ProtoAdapter.SINT64.decode(reader)
                        4 -> ftu = FtuData.ADAPTER.decode(reader)
                        5 -> isbeta = ProtoAdapter.BOOL.decode(reader)
                        6 -> userdata = UserData.ADAPTER.decode(reader)
                        7 -> acquisitionsource = ProtoAdapter.STRING.decode(reader)
                        // Each occurrence of tag 8 appends one element, so the list keeps the
                        // order of the wire input.
                        8 -> string_pair.add(StringPair.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Ccgoal(
                    goal_type = goal_type,
                    goal_label = goal_label,
                    goal_value = goal_value,
                    ftu = ftu,
                    isbeta = isbeta,
                    userdata = userdata,
                    acquisitionsource = acquisitionsource,
                    string_pair = string_pair,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into ftu, userdata and every StringPair, and drops unknown fields
            // because their contents cannot be inspected. The scalar fields are kept as they are,
            // since none of them is marked redacted.
            override fun redact(value: Ccgoal): Ccgoal = value.copy(
                ftu = value.ftu?.let(FtuData.ADAPTER::redact),
                userdata = value.userdata?.let(UserData.ADAPTER::redact),
                string_pair = value.string_pair.redactElements(StringPair.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * This fixes the Java serialization version, because the Wire Message base class is
         * Serializable.
         */
        private const val serialVersionUID: Long = 0L
    }
}
