/*
 * Holds one process record as an immutable proto2 message and converts it to and from the protobuf
 * wire format through the ADAPTER in the companion object. Values can come in through the
 * constructor, through copy, or through Builder, whose build passes every field back into the
 * constructor. decode also ends in that constructor, so the list fields are always wrapped by
 * immutableCopyOf on the way in. encode and encodedSize must walk the same tags with the same
 * adapters, or the size reported before writing will not match the bytes written. Tags the adapter
 * does not recognise are kept in unknownFields and written back out unchanged.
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
import okio.ByteString

/**
 * Every singular field is nullable and defaults to null, which in proto2 means absent. The adapter
 * writes nothing for a null value, but a set value such as creation_time = 0 is still written. The
 * three repeated fields arrive as plain constructor parameters and are stored in the class body
 * below, not as constructor properties.
 */
class ProcessDetail(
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
    @field:WireField(
        tag = 17,
        adapter = "com.avast.analytics.payload.idp.submit.metadata.AssociatedFileDetail#ADAPTER"
    )
    @JvmField
    val associated_file: AssociatedFileDetail? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ProcessDetail, com.avast.analytics.payload.idp.submit.metadata.ProcessDetail.Builder>(ADAPTER, unknownFields) {
    // Tag 7 is repeated and not packed, so each score is written as its own tag-7 entry, and
    // decode appends them in the order they appear.
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        label = WireField.Label.REPEATED
    )
    // Stored through immutableCopyOf, so the message keeps its own read-only list, and later
    // changes to the list the caller passed do not show up here.
    @JvmField
    val scores: List<Double> = immutableCopyOf("scores", scores)

    // Repeated INT32 under tag 13. As with scores, the wire holds one entry per element, and
    // element order is kept.
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val characteristics: List<Int> = immutableCopyOf("characteristics", characteristics)

    // Handled the same way as characteristics but under tag 14. The two lists are separate and are
    // never merged.
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val prompt_characteristics: List<Int> = immutableCopyOf("prompt_characteristics", prompt_characteristics)

    // Copies every field and the unknown bytes into a fresh Builder, so calling build on an
    // unchanged builder yields a message equal to this one. List references are handed over as
    // they are; they are read-only, so the builder replaces a list instead of editing it.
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
        builder.associatedFile = associated_file
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Compares unknownFields first and then every field, so two messages with the same known
    // values but different unrecognised bytes are not equal. Lists compare element by element, so
    // order matters: scores [1.0, 2.0] differs from [2.0, 1.0].
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProcessDetail) return false
        if (unknownFields != other.unknownFields) return false
        if (path != other.path) return false
        if (instance_of_path != other.instance_of_path) return false
        if (instance_of_hash != other.instance_of_hash) return false
        if (process_id != other.process_id) return false
        if (creation_time != other.creation_time) return false
        if (is_lead_executable != other.is_lead_executable) return false
        if (scores != other.scores) return false
        if (node_id != other.node_id) return false
        if (response_type != other.response_type) return false
        if (response_match != other.response_match) return false
        if (response_action != other.response_action) return false
        if (process_killed_date_time != other.process_killed_date_time) return false
        if (characteristics != other.characteristics) return false
        if (prompt_characteristics != other.prompt_characteristics) return false
        if (verification_id != other.verification_id) return false
        if (server_response_code != other.server_response_code) return false
        if (associated_file != other.associated_file) return false
        return true
    }

    // Folds each field into the running result as result * 37 + field hash, using 0 for a null
    // field. It starts from the hash of unknownFields so that it agrees with equals.
    override fun hashCode(): Int {
        var result = super.hashCode
        // super.hashCode serves as the cache, with 0 meaning not yet computed. A message whose
        // hash happens to come out as 0 is recomputed on every call, and each call gives the same
        // answer.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (path?.hashCode() ?: 0)
            result = result * 37 + (instance_of_path?.hashCode() ?: 0)
            result = result * 37 + (instance_of_hash?.hashCode() ?: 0)
            result = result * 37 + (process_id?.hashCode() ?: 0)
            result = result * 37 + (creation_time?.hashCode() ?: 0)
            result = result * 37 + (is_lead_executable?.hashCode() ?: 0)
            // A list contributes its List.hashCode, which depends on element order, matching the
            // ordered comparison in equals.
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
            result = result * 37 + (associated_file?.hashCode() ?: 0)
            // Storing the result relies on no field changing after construction, which holds
            // because every field is a val over an immutable value or read-only list.
            super.hashCode = result
        }
        return result
    }

    // Lists only the fields that are set; null singular fields and empty lists are left out. For
    // example, ProcessDetail(path = "a", node_id = 5) prints as ProcessDetail{path=a, node_id=5}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // String fields go through sanitize before printing, while numbers and nested messages use
        // their own toString.
        if (path != null) result += """path=${sanitize(path)}"""
        if (instance_of_path != null) result += """instance_of_path=${sanitize(instance_of_path)}"""
        if (instance_of_hash != null) result += """instance_of_hash=$instance_of_hash"""
        if (process_id != null) result += """process_id=${sanitize(process_id)}"""
        if (creation_time != null) result += """creation_time=$creation_time"""
        if (is_lead_executable != null) result += """is_lead_executable=$is_lead_executable"""
        if (scores.isNotEmpty()) result += """scores=$scores"""
        if (node_id != null) result += """node_id=$node_id"""
        if (response_type != null) result += """response_type=$response_type"""
        if (response_match != null) result += """response_match=$response_match"""
        if (response_action != null) result += """response_action=$response_action"""
        if (process_killed_date_time != null) result += """process_killed_date_time=$process_killed_date_time"""
        if (characteristics.isNotEmpty()) result += """characteristics=$characteristics"""
        if (prompt_characteristics.isNotEmpty()) result += """prompt_characteristics=$prompt_characteristics"""
        if (verification_id != null) result += """verification_id=${sanitize(verification_id)}"""
        if (server_response_code != null) result += """server_response_code=$server_response_code"""
        if (associated_file != null) result += """associated_file=$associated_file"""
        // With no field set the result is just ProcessDetail{}, since joinToString puts the prefix
        // and postfix around an empty list. unknownFields are never printed.
        return result.joinToString(prefix = "ProcessDetail{", separator = ", ", postfix = "}")
    }

    // Every parameter defaults to the current value, so copy(node_id = 9) changes only node_id and
    // keeps the rest, unknownFields included. The call goes through the constructor, so any new
    // list is wrapped by immutableCopyOf again.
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
        associated_file: AssociatedFileDetail? = this.associated_file,
        unknownFields: ByteString = this.unknownFields
    ): ProcessDetail = ProcessDetail(path, instance_of_path, instance_of_hash, process_id, creation_time, is_lead_executable, scores, node_id, response_type, response_match, response_action, process_killed_date_time, characteristics, prompt_characteristics, verification_id, server_response_code, associated_file, unknownFields)

    // Mutable staging area for a ProcessDetail. Its camelCase fields map one to one onto the
    // message's snake_case fields. Unknown bytes are not held in a field here; they are gathered
    // through the base Message.Builder via addUnknownFields.
    class Builder : Message.Builder<ProcessDetail, Builder>() {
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

        // Assigning a list replaces it whole. build routes it through the constructor's
        // immutableCopyOf, so changing this list after build does not alter the built message.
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

        @JvmField
        var associatedFile: AssociatedFileDetail? = null

        // Named arguments tie each builder field to its message field regardless of parameter
        // order. unknownFields comes from buildUnknownFields, which returns the bytes gathered by
        // addUnknownFields.
        override fun build(): ProcessDetail = ProcessDetail(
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
            associated_file = associatedFile,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * ADAPTER is the single codec for this type: the Message base class receives it in the
         * constructor, and parent messages reach this type through it. It declares
         * length-delimited encoding, the form an embedded message takes inside a parent, and
         * proto2 syntax.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ProcessDetail> = object : ProtoAdapter<ProcessDetail>(
            FieldEncoding.LENGTH_DELIMITED,
            ProcessDetail::class,
            "type.googleapis.com/com.avast.analytics.payload.idp.submit.metadata.ProcessDetail",
            Syntax.PROTO_2,
            null
        ) {
            // Starts every singular field at null and every list empty, so a tag missing from the
            // input leaves that field absent. If the same singular tag appears twice, the later
            // value overwrites the earlier one.
            override fun decode(reader: ProtoReader): ProcessDetail {
                var path: String? = null
                var instance_of_path: String? = null
                var instance_of_hash: Hash? = null
                var process_id: String? = null
                var creation_time: Long? = null
                var is_lead_executable: Boolean? = null
                val scores = mutableListOf<Double>()
                var node_id: Long? = null
                var response_type: Int? = null
                var response_match: Int? = null
                var response_action: Int? = null
                var process_killed_date_time: Long? = null
                val characteristics = mutableListOf<Int>()
                val prompt_characteristics = mutableListOf<Int>()
                var verification_id: String? = null
                var server_response_code: Long? = null
                var associated_file: AssociatedFileDetail? = null
                // forEachTag reads tags until the end of this message and returns the bytes of any
                // tags handed to readUnknownField; those bytes become the message's unknownFields.
                // Each branch must consume exactly its own value, or the reader loses its place
                // for the next tag.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> path = STRING.decode(reader)
                        2 -> instance_of_path = STRING.decode(reader)
                        // Nested message fields are decoded by their own type's ADAPTER from the
                        // length-prefixed bytes that follow the tag.
                        3 -> instance_of_hash = Hash.ADAPTER.decode(reader)
                        4 -> process_id = STRING.decode(reader)
                        5 -> creation_time = INT64.decode(reader)
                        6 -> is_lead_executable = BOOL.decode(reader)
                        // Repeated tags append instead of overwriting: input holding tag 7 three
                        // times yields a three-element scores list.
                        7 -> scores.add(DOUBLE.decode(reader))
                        8 -> node_id = INT64.decode(reader)
                        9 -> response_type = INT32.decode(reader)
                        10 -> response_match = INT32.decode(reader)
                        11 -> response_action = INT32.decode(reader)
                        12 -> process_killed_date_time = INT64.decode(reader)
                        13 -> characteristics.add(INT32.decode(reader))
                        14 -> prompt_characteristics.add(INT32.decode(reader))
                        15 -> verification_id = STRING.decode(reader)
                        16 -> server_response_code = INT64.decode(reader)
                        17 -> associated_file = AssociatedFileDetail.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Returns through the constructor, so the three mutable lists built above are
                // wrapped by immutableCopyOf before the message is shared.
                return ProcessDetail(path, instance_of_path, instance_of_hash, process_id, creation_time, is_lead_executable, scores, node_id, response_type, response_match, response_action, process_killed_date_time, characteristics, prompt_characteristics, verification_id, server_response_code, associated_file, unknownFields)
            }

            // Writes known fields in ascending tag order, skipping every null field and every
            // empty list, then appends the stored unknown bytes verbatim. A message decoded from
            // input with extra tags therefore re-encodes with those tags still present, placed
            // after the known ones.
            override fun encode(writer: ProtoWriter, value: ProcessDetail) {
                STRING.encodeWithTag(writer, 1, value.path)
                STRING.encodeWithTag(writer, 2, value.instance_of_path)
                Hash.ADAPTER.encodeWithTag(writer, 3, value.instance_of_hash)
                STRING.encodeWithTag(writer, 4, value.process_id)
                INT64.encodeWithTag(writer, 5, value.creation_time)
                BOOL.encodeWithTag(writer, 6, value.is_lead_executable)
                // asRepeated writes one tag-7 key per element, and each double takes one key byte
                // plus eight value bytes, so scores [0.5, 0.9] adds 18 bytes.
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
                AssociatedFileDetail.ADAPTER.encodeWithTag(writer, 17, value.associated_file)
                writer.writeBytes(value.unknownFields)
            }

            // Must add up exactly what encode writes, tag by tag. A field added to one method but
            // not the other makes the length prefix written for this message wrong.
            override fun encodedSize(value: ProcessDetail): Int {
                // Unknown bytes are counted at their stored size, since encode writes them
                // unchanged.
                var size = value.unknownFields.size
                size += STRING.encodedSizeWithTag(1, value.path)
                size += STRING.encodedSizeWithTag(2, value.instance_of_path)
                size += Hash.ADAPTER.encodedSizeWithTag(3, value.instance_of_hash)
                size += STRING.encodedSizeWithTag(4, value.process_id)
                size += INT64.encodedSizeWithTag(5, value.creation_time)
                size += BOOL.encodedSizeWithTag(6, value.is_lead_executable)
                // An empty list adds 0, matching encode, which writes nothing for it.
                size += DOUBLE.asRepeated().encodedSizeWithTag(7, value.scores)
                size += INT64.encodedSizeWithTag(8, value.node_id)
                // INT32 values are varints. response_type = 3 costs one key byte and one value
                // byte, 2 in all. A negative value such as -1 is sign-extended to ten value bytes,
                // 11 in all.
                size += INT32.encodedSizeWithTag(9, value.response_type)
                size += INT32.encodedSizeWithTag(10, value.response_match)
                size += INT32.encodedSizeWithTag(11, value.response_action)
                size += INT64.encodedSizeWithTag(12, value.process_killed_date_time)
                size += INT32.asRepeated().encodedSizeWithTag(13, value.characteristics)
                size += INT32.asRepeated().encodedSizeWithTag(14, value.prompt_characteristics)
                size += STRING.encodedSizeWithTag(15, value.verification_id)
                size += INT64.encodedSizeWithTag(16, value.server_response_code)
                size += AssociatedFileDetail.ADAPTER.encodedSizeWithTag(17, value.associated_file)
                return size
            }

            // Returns a copy with unknownFields dropped and with the nested instance_of_hash and
            // associated_file passed through their own adapters' redact. A null nested field stays
            // null. Every other field, strings and numbers included, is kept as it is.
            override fun redact(value: ProcessDetail): ProcessDetail = value.copy(
                instance_of_hash = value.instance_of_hash?.let(Hash.ADAPTER::redact),
                associated_file = value.associated_file?.let(AssociatedFileDetail.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
