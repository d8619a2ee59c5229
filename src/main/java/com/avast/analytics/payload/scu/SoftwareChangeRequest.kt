/*
 * Defines a proto2 message describing a change to one software entry: a string hash, an int
 * rating, removed, trashed and restored flags, a SoftwareCategory and a nested GamingModeRequest.
 * Every field is optional and null when absent, and the adapter writes only the fields that are
 * set. Decoding does not fail on a category number this enum lacks; it keeps the raw number as an
 * unknown field so it survives re-encoding. Messages are immutable and change only through copy or
 * newBuilder and build.
 */
package com.avast.analytics.payload.scu

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

class SoftwareChangeRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val hash: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val rating: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val removed: Boolean? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val trashed: Boolean? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val restored: Boolean? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.payload.scu.SoftwareCategory#ADAPTER"
    )
    @JvmField
    val category: SoftwareCategory? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.payload.scu.GamingModeRequest#ADAPTER"
    )
    @JvmField
    val gaming_mode: GamingModeRequest? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SoftwareChangeRequest, SoftwareChangeRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * Builder properties use camelCase, so gaming_mode is copied into gamingMode. Unknown fields
     * are carried over as well.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.hash = hash
        builder.rating = rating
        builder.removed = removed
        builder.trashed = trashed
        builder.restored = restored
        builder.category = category
        builder.gamingMode = gaming_mode
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * The constructor is called by position, so a new field must be added to this call in the
     * constructor's parameter order.
     */
    fun copy(
        hash: String? = this.hash,
        rating: Int? = this.rating,
        removed: Boolean? = this.removed,
        trashed: Boolean? = this.trashed,
        restored: Boolean? = this.restored,
        category: SoftwareCategory? = this.category,
        gaming_mode: GamingModeRequest? = this.gaming_mode,
        unknownFields: ByteString = this.unknownFields
    ): SoftwareChangeRequest = SoftwareChangeRequest(hash, rating, removed, trashed, restored,
            category, gaming_mode, unknownFields)

    /**
     * A null field equals only null. An unset flag therefore differs from one explicitly set to
     * false.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SoftwareChangeRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (hash != other.hash) return false
        if (rating != other.rating) return false
        if (removed != other.removed) return false
        if (trashed != other.trashed) return false
        if (restored != other.restored) return false
        if (category != other.category) return false
        if (gaming_mode != other.gaming_mode) return false
        return true
    }

    /**
     * A null field adds 0, while a Boolean true adds 1231 and false adds 1237, so unset, false and
     * true all hash differently. The value is cached, with 0 meaning not yet computed.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (hash?.hashCode() ?: 0)
            result = result * 37 + (rating?.hashCode() ?: 0)
            result = result * 37 + (removed?.hashCode() ?: 0)
            result = result * 37 + (trashed?.hashCode() ?: 0)
            result = result * 37 + (restored?.hashCode() ?: 0)
            result = result * 37 + (category?.hashCode() ?: 0)
            result = result * 37 + (gaming_mode?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only hash is passed through Wire's sanitize before printing. The other set fields are
     * printed as they are, and unset ones are left out.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (hash != null) result += """hash=${sanitize(hash)}"""
        if (rating != null) result += """rating=$rating"""
        if (removed != null) result += """removed=$removed"""
        if (trashed != null) result += """trashed=$trashed"""
        if (restored != null) result += """restored=$restored"""
        if (category != null) result += """category=$category"""
        if (gaming_mode != null) result += """gaming_mode=$gaming_mode"""
        return result.joinToString(prefix = "SoftwareChangeRequest{", separator = ", ", postfix =
                "}")
    }

    /**
     * All fields start null; building without setting any gives a message that encodes to no bytes
     * beyond its unknown fields.
     */
    class Builder : Message.Builder<SoftwareChangeRequest, Builder>() {
        @JvmField
        var hash: String? = null

        @JvmField
        var rating: Int? = null

        @JvmField
        var removed: Boolean? = null

        @JvmField
        var trashed: Boolean? = null

        @JvmField
        var restored: Boolean? = null

        @JvmField
        var category: SoftwareCategory? = null

        @JvmField
        var gamingMode: GamingModeRequest? = null

        /**
         * The arguments are positional and must follow the constructor's parameter order. Two
         * swapped Boolean flags would still compile.
         */
        override fun build(): SoftwareChangeRequest {
            return SoftwareChangeRequest(hash, rating, removed, trashed, restored, category, gamingMode,
                    buildUnknownFields())
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SoftwareChangeRequest> = object :
                ProtoAdapter<SoftwareChangeRequest>(
                FieldEncoding.LENGTH_DELIMITED, 
                SoftwareChangeRequest::class, 
                "type.googleapis.com/com.avast.analytics.payload.scu.SoftwareChangeRequest", 
                Syntax.PROTO_2, 
                null
            ) {
            // Each set field adds its tag key plus its value, and a null field adds 0. For
            // example, rating = 150 costs 3 bytes: key (2 << 3) | 0 = 16 takes one byte and 150
            // takes a two-byte varint. A negative rating takes a ten-byte varint, and removed =
            // true costs 2 bytes.
            override fun encodedSize(value: SoftwareChangeRequest): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.hash)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.rating)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.removed)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.trashed)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.restored)
                size += SoftwareCategory.ADAPTER.encodedSizeWithTag(6, value.category)
                size += GamingModeRequest.ADAPTER.encodedSizeWithTag(7, value.gaming_mode)
                return size
            }

            // Fields are written in tag order 1 to 7 with unknown fields last, and this must match
            // what encodedSize counts.
            override fun encode(writer: ProtoWriter, value: SoftwareChangeRequest) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hash)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.rating)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.removed)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.trashed)
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.restored)
                SoftwareCategory.ADAPTER.encodeWithTag(writer, 6, value.category)
                GamingModeRequest.ADAPTER.encodeWithTag(writer, 7, value.gaming_mode)
                writer.writeBytes(value.unknownFields)
            }

            // Each local starts null and is overwritten by every occurrence of its tag, so a
            // repeated scalar tag keeps its last value.
            override fun decode(reader: ProtoReader): SoftwareChangeRequest {
                var hash: String? =null
                var rating: Int? =null
                var removed: Boolean? =null
                var trashed: Boolean? =null
                var restored: Boolean? =null
                var category: SoftwareCategory? =null
                var gaming_mode: GamingModeRequest? =null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> hash = ProtoAdapter.STRING.decode(reader)
                        2 -> rating = ProtoAdapter.INT32.decode(reader)
                        3 -> removed = ProtoAdapter.BOOL.decode(reader)
                        4 -> trashed = ProtoAdapter.BOOL.decode(reader)
                        5 -> restored = ProtoAdapter.BOOL.decode(reader)
                        // A number other than 0 or 1 makes the enum adapter throw. The catch
                        // records the raw number as a varint unknown field under tag 6, so
                        // category keeps any earlier value or stays null. For example, wire value
                        // 5 leaves category null and is written back as 6 = 5 after the known
                        // fields.
                        6 -> try {
                            category = SoftwareCategory.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        7 -> gaming_mode = GamingModeRequest.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SoftwareChangeRequest(
                    hash = hash,
                    rating = rating,
                    removed = removed,
                    trashed = trashed,
                    restored = restored,
                    category = category,
                    gaming_mode = gaming_mode,
                    unknownFields = unknownFields
                )
            }

            // Only gaming_mode is passed through its adapter's redact, and unknown fields are
            // dropped; hash, rating, the flags and category are kept unchanged.
            override fun redact(value: SoftwareChangeRequest): SoftwareChangeRequest = value.copy(
                gaming_mode = value.gaming_mode?.let(GamingModeRequest.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
