/*
 * Holds a proto2 message, read and written with the Wire runtime, that carries a list of DNS
 * lookup records. Each record has a domain, a response code, a record type, its answer strings and
 * the transport protocol used. Messages are immutable. To change one, call copy, or call
 * newBuilder, set the Builder's public fields, then call build. Each class's companion ADAPTER
 * does the binary encoding: the outer adapter passes every entry to Entry.ADAPTER under tag 10000,
 * and the two enum adapters handle the type and protocol fields. Fields not recognised on decode
 * are kept as unknownFields, written back on encode and counted in equals and hashCode, but redact
 * drops them.
 */
package com.avast.analytics.proto.blob.hydra

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * The top-level message has one repeated field of Entry under tag 10000, plus any unrecognised
 * fields kept as raw bytes; an empty feed with no unknown bytes encodes to zero bytes.
 */
class HydraDnsFeed(
        entries: List<Entry> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
) : Message<HydraDnsFeed, HydraDnsFeed.Builder>(ADAPTER, unknownFields) {
    /**
     * Each element goes on the wire as a length-delimited field numbered 10000, so any reader of
     * this schema must use the same tag; the adapter string names Entry's companion ADAPTER by its
     * JVM class name, where ${'$'} yields a literal dollar sign.
     */
    @field:WireField(
            tag = 10000,
            adapter = "com.avast.analytics.proto.blob.hydra.HydraDnsFeed${'$'}Entry#ADAPTER",
            label = WireField.Label.REPEATED
    )
    @JvmField
    val entries: List<Entry> = immutableCopyOf("entries", entries)

    /**
     * The builder gets this message's entries and unknown bytes; build sends the list back through
     * the constructor, so assigning a new list to builder.entries leaves this message unchanged.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.entries = entries
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Every default comes from this message, so copy() with no arguments yields an equal message.
     */
    fun copy(entries: List<Entry> = this.entries, unknownFields: ByteString = this.unknownFields): HydraDnsFeed {
        return HydraDnsFeed(entries, unknownFields)
    }

    /**
     * Compares unknown bytes first, then entries with list equality, which calls Entry.equals
     * element by element in order; the same entries in a different order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HydraDnsFeed) return false
        if (unknownFields != other.unknownFields) return false
        if (entries != other.entries) return false
        return true
    }

    /**
     * The result is cached in the base class field, where 0 means not yet computed; a hash that
     * really comes out 0 is just recomputed on each call. Example: unknown-bytes hash u and list
     * hash e give u*37+e.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + entries.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-empty fields are printed, so an empty feed prints HydraDnsFeed{}; each Entry prints
     * through its own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (entries.isNotEmpty()) result += """entries=$entries"""
        return result.joinToString(prefix = "HydraDnsFeed{", separator = ", ", postfix = "}")
    }

    /**
     * Transport used for the lookup; value is the number written on the wire for Entry field 5.
     */
    enum class Protocol(override val value: Int) : WireEnum {
        /**
         * Traditional, plaintext DNS
         */
        DNS(0),
        /**
         * DNS over https (DoH), encapsulated to HTTPS
         */
        DOH(1);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Protocol> = object : EnumAdapter<Protocol>(
                    Protocol::class,
                    Syntax.PROTO_2,
                    Protocol.DNS
            ) {
                // EnumAdapter calls this on decode, and a null result makes decode throw
                // EnumConstantNotFoundException, which Entry's decoder catches.
                override fun fromValue(value: Int): Protocol? = Protocol.fromValue(value)
            }

            /**
             * Maps wire numbers to constants; any other number, such as 2 or -1, gives null rather
             * than an exception.
             */
            @JvmStatic
            fun fromValue(value: Int): Protocol? = when (value) {
                0 -> DNS
                1 -> DOH
                else -> null
            }
        }
    }

    /**
     * Record kind for Entry field 3; the numbers 0, 1 and 2 belong to this schema only and are not
     * the type codes DNS itself uses for these records.
     */
    enum class DnsType(override val value: Int) : WireEnum {
        /**
         * IPv4 record
         */
        A(0),
        /**
         * IPv6 record
         */
        AAAA(1),
        /**
         * TXT record
         */
        TXT(2);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<DnsType> = object : EnumAdapter<DnsType>(
                    DnsType::class,
                    Syntax.PROTO_2,
                    DnsType.A
            ) {
                override fun fromValue(value: Int): DnsType? = DnsType.fromValue(value)
            }

            /**
             * Same pattern as Protocol.fromValue: 3 or any other number gives null.
             */
            @JvmStatic
            fun fromValue(value: Int): DnsType? = when (value) {
                0 -> A
                1 -> AAAA
                2 -> TXT
                else -> null
            }
        }
    }

    /**
     * A fresh builder's entries start empty, so build() with nothing set gives an empty feed,
     * still carrying any unknown fields added to the builder.
     */
    class Builder : Message.Builder<HydraDnsFeed, Builder>() {
        @JvmField
        var entries: List<Entry> = emptyList()

        override fun build(): HydraDnsFeed {
            return HydraDnsFeed(
                    entries = entries,
                    unknownFields = buildUnknownFields()
            )
        }
    }

    /**
     * One DNS observation. Every scalar field is optional in proto2, and null means absent, so
     * that field is left out of both the encoding and toString.
     */
    class Entry(
            @field:WireField(
                    tag = 1,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            val domain: String? = null,
            @field:WireField(
                    tag = 2,
                    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
            )
            @JvmField
            val response_code: Int? = null,
            @field:WireField(
                    tag = 3,
                    adapter = "com.avast.analytics.proto.blob.hydra.HydraDnsFeed${'$'}DnsType#ADAPTER"
            )
            @JvmField
            val type: DnsType? = null,
            record: List<String> = emptyList(),
            @field:WireField(
                    tag = 5,
                    adapter = "com.avast.analytics.proto.blob.hydra.HydraDnsFeed${'$'}Protocol#ADAPTER"
            )
            @JvmField
            val protocol: Protocol? = null,
            unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Entry, Entry.Builder>(ADAPTER, unknownFields) {
        /**
         * Answer strings, repeated under tag 4: each string is its own field occurrence, and list
         * order is kept on encode and decode.
         */
        @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.REPEATED
        )
        @JvmField
        val record: List<String> = immutableCopyOf("record", record)

        /**
         * Passes the record list itself, and build sends it back through the constructor.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.domain = domain
            builder.response_code = response_code
            builder.type = type
            builder.record = record
            builder.protocol = protocol
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * With no arguments this returns an equal Entry; give only the fields to change.
         */
        fun copy(
                domain: String? = this.domain,
                response_code: Int? = this.response_code,
                type: DnsType? = this.type,
                record: List<String> = this.record,
                protocol: Protocol? = this.protocol,
                unknownFields: ByteString = this.unknownFields
        ): Entry {
            return Entry(domain, response_code, type, record, protocol, unknownFields)
        }

        /**
         * Compares every field and the unknown bytes; record lists compare in order, and enum
         * fields compare by constant.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Entry) return false
            if (unknownFields != other.unknownFields) return false
            if (domain != other.domain) return false
            if (response_code != other.response_code) return false
            if (type != other.type) return false
            if (record != other.record) return false
            if (protocol != other.protocol) return false
            return true
        }

        /**
         * Uses the same caching as the outer hashCode. Null scalars count as 0, so for an Entry
         * with nothing set, each step multiplies by 37 and adds 0 (the empty record list also
         * hashes to 1 here).
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (domain?.hashCode() ?: 0)
                result = result * 37 + (response_code?.hashCode() ?: 0)
                result = result * 37 + (type?.hashCode() ?: 0)
                result = result * 37 + record.hashCode()
                result = result * 37 + (protocol?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * domain and record are passed through sanitize before printing, while numbers and enums
         * print as they are; absent fields are skipped, so Entry() prints Entry{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (domain != null) result += """domain=${sanitize(domain)}"""
            if (response_code != null) result += """response_code=$response_code"""
            if (type != null) result += """type=$type"""
            if (record.isNotEmpty()) result += """record=${sanitize(record)}"""
            if (protocol != null) result += """protocol=$protocol"""
            return result.joinToString(prefix = "Entry{", separator = ", ", postfix = "}")
        }

        class Builder : Message.Builder<Entry, Builder>() {
            @JvmField
            var domain: String? = null

            @JvmField
            var response_code: Int? = null

            @JvmField
            var type: DnsType? = null

            @JvmField
            var record: List<String> = emptyList()

            @JvmField
            var protocol: Protocol? = null

            /**
             * Sends the builder's record list through the constructor, so the builder can be
             * changed and built again without affecting earlier results.
             */
            override fun build(): Entry {
                return Entry(
                        domain = domain,
                        response_code = response_code,
                        type = type,
                        record = record,
                        protocol = protocol,
                        unknownFields = buildUnknownFields()
                )
            }
        }

        companion object {
            /**
             * Adapter for one Entry, encoded as a length-delimited proto2 message; the type URL
             * string identifies it when it is packed inside an Any.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Entry> = object : ProtoAdapter<Entry>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Entry::class,
                    "type.googleapis.com/com.avast.analytics.proto.blob.hydra.HydraDnsFeed.Entry",
                    PROTO_2,
                    null
            ) {
                // This must equal the byte count that encode writes, because the outer adapter
                // uses it as each entry's length prefix; absent fields add 0, and each record
                // string adds its own tag and length.
                override fun encodedSize(value: Entry): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.domain)
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.response_code)
                    size += DnsType.ADAPTER.encodedSizeWithTag(3, value.type)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.record)
                    size += Protocol.ADAPTER.encodedSizeWithTag(5, value.protocol)
                    return size
                }

                // Writes fields in tag order 1 to 5 and skips nulls, then appends the saved
                // unknown bytes unchanged, so re-encoded unknown fields come after the known ones.
                override fun encode(writer: ProtoWriter, value: Entry) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.domain)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.response_code)
                    DnsType.ADAPTER.encodeWithTag(writer, 3, value.type)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.record)
                    Protocol.ADAPTER.encodeWithTag(writer, 5, value.protocol)
                    writer.writeBytes(value.unknownFields)
                }

                // Tags may come in any order. For a repeated occurrence of a single-valued tag,
                // the last value wins, while every tag 4 occurrence is appended to record.
                override fun decode(reader: ProtoReader): Entry {
                    var domain: String? = null
                    var response_code: Int? = null
                    var type: DnsType? = null
                    val record = mutableListOf<String>()
                    var protocol: Protocol? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> domain = ProtoAdapter.STRING.decode(reader)
                            2 -> response_code = ProtoAdapter.UINT32.decode(reader)
                            // An enum number DnsType doesn't know, such as 7, is not lost: it is
                            // saved as a varint unknown field under tag 3, so re-encoding keeps it
                            // while type stays null.
                            3 -> try {
                                type = DnsType.ADAPTER.decode(reader)
                            } catch (e: EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            4 -> record.add(ProtoAdapter.STRING.decode(reader))
                            // Same handling as tag 3: an unrecognised protocol number becomes a
                            // tag 5 unknown field and protocol stays null.
                            5 -> try {
                                protocol = Protocol.ADAPTER.decode(reader)
                            } catch (e: EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The mutable record list goes through the constructor's immutableCopyOf
                    // before it is stored.
                    return Entry(
                            domain = domain,
                            response_code = response_code,
                            type = type,
                            record = record,
                            protocol = protocol,
                            unknownFields = unknownFields
                    )
                }

                // No Entry field is marked for redaction, so redact only drops the unknown bytes.
                override fun redact(value: Entry): Entry = value.copy(
                        unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<HydraDnsFeed> = object : ProtoAdapter<HydraDnsFeed>(
                FieldEncoding.LENGTH_DELIMITED, 
                HydraDnsFeed::class, 
                "type.googleapis.com/com.avast.analytics.proto.blob.hydra.HydraDnsFeed", 
                PROTO_2, 
                null
        ) {
            // Each entry costs its key, a length varint, and Entry.ADAPTER.encodedSize. The key is
            // 10000 shifted left by 3, OR 2, which is 80002; that needs 3 varint bytes, because it
            // is at least 16384 and below 2097152.
            override fun encodedSize(value: HydraDnsFeed): Int {
                var size = value.unknownFields.size
                size += Entry.ADAPTER.asRepeated().encodedSizeWithTag(10000, value.entries)
                return size
            }

            // Entries are written in list order, each as a separate tag 10000 field, then the
            // feed's unknown bytes follow.
            override fun encode(writer: ProtoWriter, value: HydraDnsFeed) {
                Entry.ADAPTER.asRepeated().encodeWithTag(writer, 10000, value.entries)
                writer.writeBytes(value.unknownFields)
            }

            // Each tag 10000 occurrence is decoded as a nested Entry and appended, so two encoded
            // feeds joined end to end decode as one feed with both lists in order.
            override fun decode(reader: ProtoReader): HydraDnsFeed {
                val entries = mutableListOf<Entry>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        10000 -> entries.add(Entry.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return HydraDnsFeed(
                        entries = entries,
                        unknownFields = unknownFields
                )
            }

            // Each entry is redacted through Entry.ADAPTER, which drops its unknown bytes, and
            // then the feed's own unknown bytes are dropped too.
            override fun redact(value: HydraDnsFeed): HydraDnsFeed = value.copy(
                    entries = value.entries.redactElements(Entry.ADAPTER),
                    unknownFields = ByteString.EMPTY
            )
        }
    }
}
