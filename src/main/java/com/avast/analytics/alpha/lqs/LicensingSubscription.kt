/*
 * Models a proto2 licensing subscription message for the Wire runtime. It is an immutable value
 * holding an id, repeated wallet keys, repeated containers, a version, two 64-bit timestamps and
 * any unrecognised wire bytes. The companion ADAPTER is the only route to and from bytes: decode
 * creates instances through the constructor, and encode writes tags in the order 1, 2, 7, 4, 5, 6
 * and then the preserved unknown bytes. Builder and copy also call the constructor, so every
 * instance goes through the same list wrapping. Equality and hashing cover all six fields plus the
 * unknown bytes.
 */
package com.avast.analytics.alpha.lqs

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

class LicensingSubscription(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val id: String? = null,
    walletKeys: List<String> = emptyList(),
    containers: List<Container> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val version: Int? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val created: Long? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val lastModified: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LicensingSubscription, LicensingSubscription.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    /**
     * Tag 2 is repeated, and decoding appends each occurrence in order, so two tag-2 entries "a"
     * then "b" give [a, b].
     */
    @JvmField
    val walletKeys: List<String> = immutableCopyOf("walletKeys", walletKeys)

    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.alpha.lqs.Container#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * Containers use tag 7 although they are the third property. The adapter writes them after the
     * wallet keys and before the version, and redact clears each element through
     * Container.ADAPTER.
     */
    @JvmField
    val containers: List<Container> = immutableCopyOf("containers", containers)

    /**
     * The builder receives the same list references, not copies. They pass through immutableCopyOf
     * again when build calls the constructor.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.walletKeys = walletKeys
        builder.containers = containers
        builder.version = version
        builder.created = created
        builder.lastModified = lastModified
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Compares the unknown bytes first and then each field, so two messages that differ only in an
     * unrecognised tag are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LicensingSubscription) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (walletKeys != other.walletKeys) return false
        if (containers != other.containers) return false
        if (version != other.version) return false
        if (created != other.created) return false
        if (lastModified != other.lastModified) return false
        return true
    }

    /**
     * Stores the result in Message's hashCode field, where 0 means not yet computed. A message
     * whose hash really is 0 is therefore recomputed on every call. Each field is folded in with
     * multiplier 37, and a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + walletKeys.hashCode()
            result = result * 37 + containers.hashCode()
            result = result * 37 + (version?.hashCode() ?: 0)
            result = result * 37 + (created?.hashCode() ?: 0)
            result = result * 37 + (lastModified?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only the fields that are set, skipping null scalars and empty lists, so an all-default
     * instance prints LicensingSubscription{}. Unknown bytes are never shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (id != null) result += """id=${sanitize(id)}"""
        if (walletKeys.isNotEmpty()) result += """walletKeys=${sanitize(walletKeys)}"""
        if (containers.isNotEmpty()) result += """containers=$containers"""
        if (version != null) result += """version=$version"""
        if (created != null) result += """created=$created"""
        if (lastModified != null) result += """lastModified=$lastModified"""
        return result.joinToString(prefix = "LicensingSubscription{", separator = ", ", postfix =
        "}")
    }

    /**
     * Each argument defaults to the current value, so copy(version = 2) changes only the version
     * and keeps the unknown bytes.
     */
    fun copy(
        id: String? = this.id,
        walletKeys: List<String> = this.walletKeys,
        containers: List<Container> = this.containers,
        version: Int? = this.version,
        created: Long? = this.created,
        lastModified: Long? = this.lastModified,
        unknownFields: ByteString = this.unknownFields
    ): LicensingSubscription = LicensingSubscription(id, walletKeys, containers, version, created,
            lastModified, unknownFields)

    /**
     * A mutable staging object with public fields and no validation. build hands these fields to
     * the constructor and turns the collected unknown fields into bytes.
     */
    class Builder : Message.Builder<LicensingSubscription, Builder>() {
        @JvmField
        var id: String? = null

        @JvmField
        var walletKeys: List<String> = emptyList()

        @JvmField
        var containers: List<Container> = emptyList()

        @JvmField
        var version: Int? = null

        @JvmField
        var created: Long? = null

        @JvmField
        var lastModified: Long? = null

        override fun build(): LicensingSubscription = LicensingSubscription(
                id = id,
                walletKeys = walletKeys,
                containers = containers,
                version = version,
                created = created,
                lastModified = lastModified,
                unknownFields = buildUnknownFields()
                )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LicensingSubscription> = object :
                ProtoAdapter<LicensingSubscription>(
                FieldEncoding.LENGTH_DELIMITED, 
                LicensingSubscription::class, 
                "type.googleapis.com/com.avast.analytics.alpha.lqs.LicensingSubscription", 
                Syntax.PROTO_2, 
                null
                ) {
            // Must agree byte for byte with encode. Null fields and empty lists add nothing, and
            // the unknown bytes count by their raw length.
            override fun encodedSize(value: LicensingSubscription): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.walletKeys)
                size += Container.ADAPTER.asRepeated().encodedSizeWithTag(7, value.containers)
                size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.version)
                size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.created)
                size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.lastModified)
                return size
            }

            // Writes the unknown bytes last, so a message that is read and then re-encoded keeps
            // its unrecognised tags after the known ones.
            override fun encode(writer: ProtoWriter, value: LicensingSubscription) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.walletKeys)
                Container.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.containers)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.version)
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.created)
                ProtoAdapter.INT64.encodeWithTag(writer, 6, value.lastModified)
                writer.writeBytes(value.unknownFields)
            }

            // Scalars keep the last value seen: tag 4 sent as 1 then 3 decodes as version 3.
            // Repeated tags accumulate, and readUnknownField collects any other tag into the bytes
            // that forEachTag returns.
            override fun decode(reader: ProtoReader): LicensingSubscription {
                var id: String? = null
                val walletKeys = mutableListOf<String>()
                val containers = mutableListOf<Container>()
                var version: Int? = null
                var created: Long? = null
                var lastModified: Long? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> walletKeys.add(ProtoAdapter.STRING.decode(reader))
                        7 -> containers.add(Container.ADAPTER.decode(reader))
                        4 -> version = ProtoAdapter.INT32.decode(reader)
                        5 -> created = ProtoAdapter.INT64.decode(reader)
                        6 -> lastModified = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LicensingSubscription(
                    id = id,
                    walletKeys = walletKeys,
                    containers = containers,
                    version = version,
                    created = created,
                    lastModified = lastModified,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy with each container redacted and the unknown bytes dropped. The id,
            // wallet keys and numeric fields pass through unchanged.
            override fun redact(value: LicensingSubscription): LicensingSubscription = 
                    value.copy(
                containers = 
                    value.containers.redactElements(Container.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
