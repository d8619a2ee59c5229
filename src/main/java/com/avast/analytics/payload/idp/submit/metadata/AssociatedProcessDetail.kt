/*
 * Holds the details of one process as an immutable proto2 message and converts it to and from the
 * protobuf wire format through the Wire runtime. Values enter through the constructor, the
 * Builder, copy or ADAPTER.decode, and every route ends in the primary constructor, which stores
 * the three repeated fields through immutableCopyOf. ADAPTER.encodedSize and ADAPTER.encode walk
 * the fields in tag order and must agree byte for byte. Decode reads tags in any order and keeps
 * unrecognised ones in unknownFields, so encode writes them back out. equals, hashCode and
 * toString cover every field, and hashCode caches its result in the inherited hashCode field.
 */
package com.avast.analytics.payload.idp.submit.metadata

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
 * Every scalar field is nullable with a null default, meaning absent on the wire, and the repeated
 * fields default to empty lists. copy passes its arguments to this constructor by position, so a
 * new field must be added here, in copy, in the Builder, in equals, hashCode and toString, and in
 * all three adapter methods together.
 */
class AssociatedProcessDetail(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val path: String? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val instance_of_path: String? = null,
        @field:WireField(
                tag = 3,
                adapter = "com.avast.analytics.payload.idp.submit.metadata.Hash#ADAPTER"
        )
        @JvmField
        val instance_of_hash: Hash? = null,
        @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val process_id: String? = null,
        @field:WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#INT64"
        )
        @JvmField
        val creation_time: Long? = null,
        @field:WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        @JvmField
        val is_lead_executable: Boolean? = null,
        scores: List<Double> = emptyList(),
        @field:WireField(
                tag = 8,
                adapter = "com.squareup.wire.ProtoAdapter#INT64"
        )
        @JvmField
        val node_id: Long? = null,
        @field:WireField(
                tag = 9,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val response_type: Int? = null,
        @field:WireField(
                tag = 10,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val response_match: Int? = null,
        @field:WireField(
                tag = 11,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val response_action: Int? = null,
        @field:WireField(
                tag = 12,
                adapter = "com.squareup.wire.ProtoAdapter#INT64"
        )
        @JvmField
        val process_killed_date_time: Long? = null,
        characteristics: List<Int> = emptyList(),
        prompt_characteristics: List<Int> = emptyList(),
        @field:WireField(
                tag = 15,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val verification_id: String? = null,
        @field:WireField(
                tag = 16,
                adapter = "com.squareup.wire.ProtoAdapter#INT64"
        )
        @JvmField
        val server_response_code: Long? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<AssociatedProcessDetail, AssociatedProcessDetail.Builder>(ADAPTER, unknownFields) {
    // The three repeated fields arrive as plain constructor parameters and are declared here as
    // properties so each can be stored through immutableCopyOf. Their tags 7, 13 and 14 sit
    // between the constructor-declared tags, and encode follows numeric tag order, not declaration
    // order.
    @field:WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            label = WireField.Label.REPEATED
    )
    // Read-only copy of the caller's list, so changing that list after passing it in does not
    // change this message. Label.REPEATED without packing makes each element its own tag-7 entry
    // on the wire.
    @JvmField
    val scores: List<Double> = immutableCopyOf("scores", scores)

    @field:WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REPEATED
    )
    // Same copying rule as scores. Elements are int32 values written as varints, so a negative
    // value takes ten bytes on the wire.
    @JvmField
    val characteristics: List<Int> = immutableCopyOf("characteristics", characteristics)

    @field:WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REPEATED
    )
    // Same rules as characteristics but under tag 14; decode appends each tag-14 entry here in
    // arrival order.
    @JvmField
    val prompt_characteristics: List<Int> = immutableCopyOf("prompt_characteristics", prompt_characteristics)

    // Returns a mutable Builder primed with every current value, including the unknown fields, so
    // build() on an untouched builder yields a message equal to this one. The lists are handed
    // over as they are.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.path = path
        builder.instanceOfPath = instance_of_path
        builder.instanceOfHash = instance_of_hash
        builder.processId = process_id
        builder.creationTime = creation_time
        builder.isLeadExecutable = is_lead_executable
        builder.scores = scores
        builder.nodeId = node_id
        builder.responseType = response_type
        builder.responseMatch = response_match
        builder.responseAction = response_action
        builder.processKilledDateTime = process_killed_date_time
        builder.characteristics = characteristics
        builder.promptCharacteristics = prompt_characteristics
        builder.verificationId = verification_id
        builder.serverResponseCode = server_response_code
        // Without this call, a message rebuilt through the builder would lose fields that were
        // read from the wire under tags this class does not know.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Mutable staging area whose fields mirror the message in camelCase. Nothing is checked until
    // build(), and any field left untouched stays null or empty.
    class Builder : Message.Builder<AssociatedProcessDetail, Builder>() {
        @JvmField
        var path: String? = null

        @JvmField
        var instanceOfPath: String? = null

        @JvmField
        var instanceOfHash: Hash? = null

        @JvmField
        var processId: String? = null

        @JvmField
        var creationTime: Long? = null

        @JvmField
        var isLeadExecutable: Boolean? = null

        /**
         * To change a list, assign a new one. A list that came from newBuilder is read-only, so
         * adding to it in place can throw.
         */
        @JvmField
        var scores: List<Double> = emptyList()

        @JvmField
        var nodeId: Long? = null

        @JvmField
        var responseType: Int? = null

        @JvmField
        var responseMatch: Int? = null

        @JvmField
        var responseAction: Int? = null

        @JvmField
        var processKilledDateTime: Long? = null

        @JvmField
        var characteristics: List<Int> = emptyList()

        @JvmField
        var promptCharacteristics: List<Int> = emptyList()

        @JvmField
        var verificationId: String? = null

        @JvmField
        var serverResponseCode: Long? = null

        /**
         * Each call makes a new message, and the constructor copies the lists again, so the
         * builder can be changed and built again without affecting messages already built.
         */
        override fun build(): AssociatedProcessDetail {
            return AssociatedProcessDetail(
                    path = path,
                    instance_of_path = instanceOfPath,
                    instance_of_hash = instanceOfHash,
                    process_id = processId,
                    creation_time = creationTime,
                    is_lead_executable = isLeadExecutable,
                    scores = scores,
                    node_id = nodeId,
                    response_type = responseType,
                    response_match = responseMatch,
                    response_action = responseAction,
                    process_killed_date_time = processKilledDateTime,
                    characteristics = characteristics,
                    prompt_characteristics = promptCharacteristics,
                    verification_id = verificationId,
                    server_response_code = serverResponseCode,
                    unknownFields = buildUnknownFields()
            )
        }
    }

    // Works like a data-class copy: every parameter defaults to the current value, so copy(node_id
    // = 3) changes only node_id and keeps unknownFields. The arguments are passed by position and
    // must follow the constructor's parameter order.
    fun copy(
            path: String? = this.path,
            instance_of_path: String? = this.instance_of_path,
            instance_of_hash: Hash? = this.instance_of_hash,
            process_id: String? = this.process_id,
            creation_time: Long? = this.creation_time,
            is_lead_executable: Boolean? = this.is_lead_executable,
            scores: List<Double> = this.scores,
            node_id: Long? = this.node_id,
            response_type: Int? = this.response_type,
            response_match: Int? = this.response_match,
            response_action: Int? = this.response_action,
            process_killed_date_time: Long? = this.process_killed_date_time,
            characteristics: List<Int> = this.characteristics,
            prompt_characteristics: List<Int> = this.prompt_characteristics,
            verification_id: String? = this.verification_id,
            server_response_code: Long? = this.server_response_code,
            unknownFields: ByteString = this.unknownFields
    ): AssociatedProcessDetail = AssociatedProcessDetail(path, instance_of_path, instance_of_hash,
            process_id,
            creation_time, is_lead_executable, scores, node_id, response_type, response_match,
            response_action, process_killed_date_time, characteristics, prompt_characteristics,
            verification_id, server_response_code, unknownFields)

    // Compares unknownFields first and then every field by value. Lists compare element by element
    // in order, and the boxed elements of scores use Double.equals, so NaN equals NaN while 0.0
    // and -0.0 differ.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AssociatedProcessDetail) return false
        return unknownFields == other.unknownFields
                && path == other.path
                && instance_of_path == other.instance_of_path
                && instance_of_hash == other.instance_of_hash
                && process_id == other.process_id
                && creation_time == other.creation_time
                && is_lead_executable == other.is_lead_executable
                && scores == other.scores
                && node_id == other.node_id
                && response_type == other.response_type
                && response_match == other.response_match
                && response_action == other.response_action
                && process_killed_date_time == other.process_killed_date_time
                && characteristics == other.characteristics
                && prompt_characteristics == other.prompt_characteristics
                && verification_id == other.verification_id
                && server_response_code == other.server_response_code
    }

    // Combines the hashes with a multiply-by-37 chain over the same fields as equals, so equal
    // messages give equal hashes. For example, a running value of 2 followed by a field hash of 5
    // becomes 2 * 37 + 5 = 79.
    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks the cache as empty, so the hash is computed on first use and then stored. A
        // message whose hash really comes out as 0 is recomputed on every call, which gives the
        // same value each time because the fields are all read-only.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Absent scalars add 0, so null and a value whose own hash is 0 mix in the same way
            // here, though equals still tells them apart.
            result = result * 37 + (path?.hashCode() ?: 0)
            result = result * 37 + (instance_of_path?.hashCode() ?: 0)
            result = result * 37 + (instance_of_hash?.hashCode() ?: 0)
            result = result * 37 + (process_id?.hashCode() ?: 0)
            result = result * 37 + (creation_time?.hashCode() ?: 0)
            result = result * 37 + (is_lead_executable?.hashCode() ?: 0)
            // Lists are never null, so their hashCode is used directly; an empty list and a
            // missing repeated field are the same thing in this class.
            result = result * 37 + scores.hashCode()
            result = result * 37 + (node_id?.hashCode() ?: 0)
            result = result * 37 + (response_type?.hashCode() ?: 0)
            result = result * 37 + (response_match?.hashCode() ?: 0)
            result = result * 37 + (response_action?.hashCode() ?: 0)
            result = result * 37 + (process_killed_date_time?.hashCode() ?: 0)
            result = result * 37 + characteristics.hashCode()
            result = result * 37 + prompt_characteristics.hashCode()
            result = result * 37 + (verification_id?.hashCode() ?: 0)
            result = result * 37 + (server_response_code?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Lists only the fields that are set, skipping nulls and empty lists, in tag order. For
    // example, a message with only creation_time = 5 and node_id = 7 prints as
    // AssociatedProcessDetail{creation_time=5, node_id=7}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // String fields pass through sanitize before they are added. Numbers, booleans, lists and
        // the nested hash are printed with their own toString.
        if (path != null) result += "path=${sanitize(path)}"
        if (instance_of_path != null) result += "instance_of_path=${sanitize(instance_of_path)}"
        if (instance_of_hash != null) result += "instance_of_hash=$instance_of_hash"
        if (process_id != null) result += "process_id=${sanitize(process_id)}"
        if (creation_time != null) result += "creation_time=$creation_time"
        if (is_lead_executable != null) result += "is_lead_executable=$is_lead_executable"
        if (scores.isNotEmpty()) result += "scores=$scores"
        if (node_id != null) result += "node_id=$node_id"
        if (response_type != null) result += "response_type=$response_type"
        if (response_match != null) result += "response_match=$response_match"
        if (response_action != null) result += "response_action=$response_action"
        if (process_killed_date_time != null) result += "process_killed_date_time=$process_killed_date_time"
        if (characteristics.isNotEmpty()) result += "characteristics=$characteristics"
        if (prompt_characteristics.isNotEmpty()) result += "prompt_characteristics=$prompt_characteristics"
        if (verification_id != null) result += "verification_id=${sanitize(verification_id)}"
        if (server_response_code != null) result += "server_response_code=$server_response_code"
        return result.joinToString(prefix = "AssociatedProcessDetail{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * The one adapter for this type, also handed to the Message superclass by the constructor.
         * It is length-delimited because an embedded message is written as a length prefix
         * followed by its bytes.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<AssociatedProcessDetail> = object : ProtoAdapter<AssociatedProcessDetail>(FieldEncoding.LENGTH_DELIMITED,
                AssociatedProcessDetail::class,
                "type.googleapis.com/com.avast.analytics.payload.idp.submit.metadata.AssociatedProcessDetail",
                Syntax.PROTO_2,
                null
        ) {
            // Must return exactly the number of bytes encode writes, because Wire uses it as the
            // length prefix when this message is embedded. Null fields and empty lists add 0. For
            // example, three scores cost 3 × (1 key byte + 8 bytes) = 27 bytes, and
            // server_response_code = 5 costs 3 bytes because tag 16 needs a two-byte key.
            override fun encodedSize(value: AssociatedProcessDetail): Int = 0 + value.unknownFields.size +
                    STRING.encodedSizeWithTag(1, value.path) +
                    STRING.encodedSizeWithTag(2, value.instance_of_path) +
                    Hash.ADAPTER.encodedSizeWithTag(3, value.instance_of_hash) +
                    STRING.encodedSizeWithTag(4, value.process_id) +
                    INT64.encodedSizeWithTag(5, value.creation_time) +
                    BOOL.encodedSizeWithTag(6, value.is_lead_executable) +
                    DOUBLE.asRepeated().encodedSizeWithTag(7, value.scores) +
                    INT64.encodedSizeWithTag(8, value.node_id) +
                    INT32.encodedSizeWithTag(9, value.response_type) +
                    INT32.encodedSizeWithTag(10, value.response_match) +
                    INT32.encodedSizeWithTag(11, value.response_action) +
                    INT64.encodedSizeWithTag(12, value.process_killed_date_time) +
                    INT32.asRepeated().encodedSizeWithTag(13, value.characteristics) +
                    INT32.asRepeated().encodedSizeWithTag(14, value.prompt_characteristics) +
                    STRING.encodedSizeWithTag(15, value.verification_id) +
                    INT64.encodedSizeWithTag(16, value.server_response_code)

            // Writes the fields in ascending tag order and appends the preserved unknown fields
            // last. Each encodeWithTag call writes nothing when its value is null or its list is
            // empty.
            override fun encode(writer: ProtoWriter, value: AssociatedProcessDetail) {
                STRING.encodeWithTag(writer, 1, value.path)
                STRING.encodeWithTag(writer, 2, value.instance_of_path)
                Hash.ADAPTER.encodeWithTag(writer, 3, value.instance_of_hash)
                STRING.encodeWithTag(writer, 4, value.process_id)
                INT64.encodeWithTag(writer, 5, value.creation_time)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_lead_executable)
                // Unpacked repeated encoding: each element is written with its own tag, so a list
                // of n doubles produces n separate tag-7 entries.
                DOUBLE.asRepeated().encodeWithTag(writer, 7, value.scores)
                INT64.encodeWithTag(writer, 8, value.node_id)
                INT32.encodeWithTag(writer, 9, value.response_type)
                INT32.encodeWithTag(writer, 10, value.response_match)
                INT32.encodeWithTag(writer, 11, value.response_action)
                INT64.encodeWithTag(writer, 12, value.process_killed_date_time)
                INT32.asRepeated().encodeWithTag(writer, 13, value.characteristics)
                INT32.asRepeated().encodeWithTag(writer, 14, value.prompt_characteristics)
                STRING.encodeWithTag(writer, 15, value.verification_id)
                INT64.encodeWithTag(writer, 16, value.server_response_code)
                // Unknown fields are already held as raw tagged bytes, so they are copied out
                // unchanged after the known fields.
                writer.writeBytes(value.unknownFields)
            }

            // Redacts the nested hash and drops unknown fields; other fields are kept.
            override fun redact(value: AssociatedProcessDetail): AssociatedProcessDetail = value.copy(
                    instance_of_hash = value.instance_of_hash?.let(Hash.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY)

            // Starts with every scalar null and every list empty, then reads tags until the
            // message ends. Fields may arrive in any order and may repeat.
            override fun decode(reader: ProtoReader): AssociatedProcessDetail {
                var path: String? = null
                var instance_of_path: String? = null
                var instance_of_hash: Hash? = null
                var process_id: String? = null
                var creation_time: Long? = null
                var is_lead_executable: Boolean? = null
                var node_id: Long? = null
                var response_type: Int? = null
                var response_match: Int? = null
                var response_action: Int? = null
                var process_killed_date_time: Long? = null
                var verification_id: String? = null
                var server_response_code: Long? = null
                // Mutable lists collect repeated elements during the read, and the constructor
                // then stores them through immutableCopyOf.
                val scores = mutableListOf<Double>()
                val characteristics = mutableListOf<Int>()
                val prompt_characteristics = mutableListOf<Int>()
                // The token from beginMessage must be passed to endMessageAndGetUnknownFields.
                // That call closes this message's bounds and returns the unknown fields gathered
                // within them.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once this message's bytes are used up, which is the only
                    // normal way out of the loop.
                    when (val tag = reader.nextTag()) {
                        -1 -> {
                            // Absent tags keep their defaults, so an empty message decodes to
                            // nulls and empty lists, and no field is checked for presence.
                            return AssociatedProcessDetail(
                                    path = path,
                                    instance_of_path = instance_of_path,
                                    instance_of_hash = instance_of_hash,
                                    process_id = process_id,
                                    creation_time = creation_time,
                                    is_lead_executable = is_lead_executable,
                                    scores = scores,
                                    node_id = node_id,
                                    response_type = response_type,
                                    response_match = response_match,
                                    response_action = response_action,
                                    process_killed_date_time = process_killed_date_time,
                                    characteristics = characteristics,
                                    prompt_characteristics = prompt_characteristics,
                                    verification_id = verification_id,
                                    server_response_code = server_response_code,
                                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                            )
                        }
                        // When a scalar tag appears more than once, each assignment replaces the
                        // earlier one, so the last occurrence wins. For example, two tag-8 entries
                        // of 3 and 9 leave node_id as 9.
                        1 -> path = STRING.decode(reader)
                        2 -> instance_of_path = STRING.decode(reader)
                        // A repeated tag 3 likewise replaces the whole Hash with the later one.
                        3 -> instance_of_hash = Hash.ADAPTER.decode(reader)
                        4 -> process_id = STRING.decode(reader)
                        5 -> creation_time = INT64.decode(reader)
                        6 -> is_lead_executable = ProtoAdapter.BOOL.decode(reader)
                        // Repeated tags append rather than replace, so elements keep their wire
                        // order. For example, tag-7 entries of 1.5 and then 2.5 give scores =
                        // [1.5, 2.5].
                        7 -> scores.add(DOUBLE.decode(reader))
                        8 -> node_id = INT64.decode(reader)
                        9 -> response_type = INT32.decode(reader)
                        10 -> response_match = INT32.decode(reader)
                        11 -> response_action = INT32.decode(reader)
                        12 -> process_killed_date_time = INT64.decode(reader)
                        13 -> characteristics.add(INT32.decode(reader))
                        14 -> prompt_characteristics.add(INT32.decode(reader))
                        15 -> verification_id = STRING.decode(reader)
                        // Tag 16 is the highest known tag. Any other tag reaches the else branch,
                        // where readUnknownField keeps its raw bytes for the result's
                        // unknownFields instead of failing.
                        16 -> server_response_code = INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
            }
        }

        /**
         * Wire's Message is Java-serializable, and this fixed value pins the serialized class
         * version at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
