/*
 * Carries one client record with four optional strings (uid, sha256, legacy_json, amsi_log) and
 * three optional nested messages for client identity, file context and client classification.
 * ADAPTER converts it to and from protobuf wire format. The constructor, newBuilder, copy and
 * Builder.build all pass unknownFields along, so unrecognised tags survive round trips.
 * encodedSize, encode and decode share one tag table, 1 to 7, and must stay in step when a field
 * is added. redact reaches only the nested messages; the strings pass through unchanged.
 */
package com.avast.analytics.proto.blob.haruspex

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class HaruspexRPC(
    uid: String? = null,
    client: ClientIdentity? = null,
    sha256: String? = null,
    file_context: ClientContext? = null,
    client_classification: ClientClassification? = null,
    legacy_json: String? = null,
    amsi_log: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<HaruspexRPC, HaruspexRPC.Builder>(ADAPTER, unknownFields) {

    /**
     * Tag 1 is read and written by ProtoAdapter.STRING as UTF-8. Null means absent and costs no
     * bytes.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val uid: String? = uid

    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.haruspex.ClientIdentity#ADAPTER"
    )
    val client: ClientIdentity? = client

    /**
     * Held as text, not bytes, so it is encoded as whatever string it holds, with no length or
     * format check here.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val sha256: String? = sha256

    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.proto.blob.haruspex.ClientContext#ADAPTER"
    )
    val file_context: ClientContext? = file_context

    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.proto.blob.haruspex.ClientClassification#ADAPTER"
    )
    val client_classification: ClientClassification? = client_classification

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * Stored as an opaque string; nothing in this class parses or validates it as JSON.
     */
    val legacy_json: String? = legacy_json

    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val amsi_log: String? = amsi_log

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.uid = uid
        builder.client = client
        builder.sha256 = sha256
        builder.file_context = file_context
        builder.client_classification = client_classification
        builder.legacy_json = legacy_json
        builder.amsi_log = amsi_log
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HaruspexRPC) return false
        // unknownFields are compared first, so messages that differ only in preserved unknown tags
        // are unequal. The seven known fields follow, with nested messages compared by their own
        // equals.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (client != other.client) return false
        if (sha256 != other.sha256) return false
        if (file_context != other.file_context) return false
        if (client_classification != other.client_classification) return false
        if (legacy_json != other.legacy_json) return false
        if (amsi_log != other.amsi_log) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in super.hashCode, where 0 means not computed. Each field folds in as
        // result * 37 + its hash, with 0 for null, so reordering these lines changes every hash.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (uid?.hashCode() ?: 0)
            result = result * 37 + (client?.hashCode() ?: 0)
            result = result * 37 + (sha256?.hashCode() ?: 0)
            result = result * 37 + (file_context?.hashCode() ?: 0)
            result = result * 37 + (client_classification?.hashCode() ?: 0)
            result = result * 37 + (legacy_json?.hashCode() ?: 0)
            result = result * 37 + (amsi_log?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // String fields go through sanitize before joining, while nested messages print through
        // their own toString. Absent fields are left out entirely, so an empty message prints as
        // HaruspexRPC{}.
        if (uid != null) result += """uid=${sanitize(uid)}"""
        if (client != null) result += """client=$client"""
        if (sha256 != null) result += """sha256=${sanitize(sha256)}"""
        if (file_context != null) result += """file_context=$file_context"""
        if (client_classification != null) result += """client_classification=$client_classification"""
        if (legacy_json != null) result += """legacy_json=${sanitize(legacy_json)}"""
        if (amsi_log != null) result += """amsi_log=${sanitize(amsi_log)}"""
        return result.joinToString(prefix = "HaruspexRPC{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(amsi_log = null) clears one field and
     * keeps the other six plus unknownFields. The positional call below relies on the
     * constructor's parameter order.
     */
    fun copy(
        uid: String? = this.uid,
        client: ClientIdentity? = this.client,
        sha256: String? = this.sha256,
        file_context: ClientContext? = this.file_context,
        client_classification: ClientClassification? = this.client_classification,
        legacy_json: String? = this.legacy_json,
        amsi_log: String? = this.amsi_log,
        unknownFields: ByteString = this.unknownFields
    ): HaruspexRPC = HaruspexRPC(
        uid, client, sha256, file_context, client_classification, legacy_json, amsi_log, unknownFields
    )

    /**
     * Mutable builder whose fields all start as null. newBuilder fills them from an existing
     * message.
     */
    class Builder : Message.Builder<HaruspexRPC, Builder>() {
        @JvmField
        var uid: String? = null

        @JvmField
        var client: ClientIdentity? = null

        @JvmField
        var sha256: String? = null

        @JvmField
        var file_context: ClientContext? = null

        @JvmField
        var client_classification: ClientClassification? = null

        @JvmField
        var legacy_json: String? = null

        @JvmField
        var amsi_log: String? = null

        // Unset builder fields stay null, so build never fails for missing data.
        // buildUnknownFields supplies whatever addUnknownFields collected.
        override fun build(): HaruspexRPC = HaruspexRPC(
            uid = uid,
            client = client,
            sha256 = sha256,
            file_context = file_context,
            client_classification = client_classification,
            legacy_json = legacy_json,
            amsi_log = amsi_log,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<HaruspexRPC> = object : ProtoAdapter<HaruspexRPC>(
            FieldEncoding.LENGTH_DELIMITED,
            HaruspexRPC::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.HaruspexRPC",
            Syntax.PROTO_2,
            null
        ) {
            // The result must match exactly the bytes encode writes, because it becomes the length
            // prefix when this message is nested. Null fields add 0. For example, uid "ab" adds 4:
            // one key byte for tag 1, one length byte, and two UTF-8 bytes.
            override fun encodedSize(value: HaruspexRPC): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
                size += ClientIdentity.ADAPTER.encodedSizeWithTag(2, value.client)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.sha256)
                size += ClientContext.ADAPTER.encodedSizeWithTag(4, value.file_context)
                size += ClientClassification.ADAPTER.encodedSizeWithTag(5, value.client_classification)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.legacy_json)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.amsi_log)
                return size
            }

            // Fields are written in ascending tag order, and each null value writes nothing.
            override fun encode(writer: ProtoWriter, value: HaruspexRPC) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
                ClientIdentity.ADAPTER.encodeWithTag(writer, 2, value.client)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sha256)
                ClientContext.ADAPTER.encodeWithTag(writer, 4, value.file_context)
                ClientClassification.ADAPTER.encodeWithTag(writer, 5, value.client_classification)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.legacy_json)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.amsi_log)
                // Preserved unknown bytes are appended after all known fields, unchanged.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): HaruspexRPC {
                var uid: String? = null
                var client: ClientIdentity? = null
                var sha256: String? = null
                var file_context: ClientContext? = null
                var client_classification: ClientClassification? = null
                var legacy_json: String? = null
                var amsi_log: String? = null
                // forEachTag loops until the message ends and returns the bytes that
                // readUnknownField kept for unrecognised tags. A tag that repeats keeps its last
                // value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uid = ProtoAdapter.STRING.decode(reader)
                        2 -> client = ClientIdentity.ADAPTER.decode(reader)
                        3 -> sha256 = ProtoAdapter.STRING.decode(reader)
                        4 -> file_context = ClientContext.ADAPTER.decode(reader)
                        5 -> client_classification = ClientClassification.ADAPTER.decode(reader)
                        6 -> legacy_json = ProtoAdapter.STRING.decode(reader)
                        7 -> amsi_log = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return HaruspexRPC(
                    uid = uid,
                    client = client,
                    sha256 = sha256,
                    file_context = file_context,
                    client_classification = client_classification,
                    legacy_json = legacy_json,
                    amsi_log = amsi_log,
                    unknownFields = unknownFields
                )
            }

            // copy keeps uid, sha256, legacy_json and amsi_log as they are. Only the three nested
            // messages are passed to their adapters' redact, null ones stay null, and unknown
            // fields are dropped.
            override fun redact(value: HaruspexRPC): HaruspexRPC = value.copy(
                client = value.client?.let { ClientIdentity.ADAPTER.redact(it) },
                file_context = value.file_context?.let { ClientContext.ADAPTER.redact(it) },
                client_classification = value.client_classification?.let {
                    ClientClassification.ADAPTER.redact(it)
                },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
