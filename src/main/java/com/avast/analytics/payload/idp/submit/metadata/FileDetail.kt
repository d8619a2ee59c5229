/*
 * Models one file record as a proto2 message that the Wire runtime can encode, decode, compare,
 * print and redact. Values enter through the constructor, the Builder, copy or ADAPTER.decode, and
 * every path ends in the primary constructor, which copies the three repeated lists into immutable
 * lists. ADAPTER.encodedSize and ADAPTER.encode walk the same tags in the same order and must stay
 * in step, because the writer relies on the computed size. Field tags that the decoder does not
 * know are kept as raw bytes in unknownFields, take part in equality and hashing, and are written
 * back unchanged when the message is encoded.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Immutable message whose singular fields are all nullable, where null means the field was absent
 * on the wire, and whose repeated fields are non-null lists that are empty when absent. Each
 * WireField annotation ties a property to its tag and adapter. Changing a tag number breaks
 * compatibility with data already encoded under the old number.
 */
class FileDetail(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val p_file_id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.idp.submit.metadata.NormalizedFilePath#ADAPTER",
    )
    @JvmField
    val path: NormalizedFilePath? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.payload.idp.submit.metadata.Hash#ADAPTER",
    )
    @JvmField
    val hash: Hash? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    val file_not_exists: Boolean? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    val file_size: Long? = null,
    characteristics: List<Int> = emptyList(),
    prompt_characteristics: List<Int> = emptyList(),
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    val node_id: Long? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val response_type: Int? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val response_match: Int? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val response_action: Int? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val verification_id: String? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    val server_response_code: Long? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    val is_lead_executable: Boolean? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val error_description: String? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val service_removed_description: String? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val service_removed_name: String? = null,
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val service_removed_display_name: String? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val archive_path: String? = null,
    registry_entries: List<RegistryDetail> = emptyList(),
    @field:WireField(
        tag = 21,
        adapter = "com.avast.analytics.payload.idp.submit.metadata.AssociatedProcessDetail#ADAPTER",
    )
    @JvmField
    val associated_process: AssociatedProcessDetail? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FileDetail, FileDetail.Builder>(ADAPTER, unknownFields) {
    // Repeated INT32 values under tag 6. The constructor argument is copied through
    // immutableCopyOf, so later changes to the caller's mutable list, such as the one that decode
    // fills, cannot reach this message. The field name is passed so that a rejected list can be
    // reported by name.
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val characteristics: List<Int> = immutableCopyOf("characteristics", characteristics)

    // Repeated INT32 values under tag 7, copied and frozen the same way as characteristics so the
    // message stays immutable.
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val prompt_characteristics: List<Int> = immutableCopyOf("prompt_characteristics", prompt_characteristics)

    // Repeated nested messages under tag 20, held in an immutable copy. Element order is kept as
    // given and is significant for equals and hashCode.
    @field:WireField(
        tag = 20,
        adapter = "com.avast.analytics.payload.idp.submit.metadata.RegistryDetail#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val registry_entries: List<RegistryDetail> = immutableCopyOf("registry_entries", registry_entries)

    // Returns a mutable Builder seeded with every field, so that newBuilder().build() produces an
    // equal message. The lists are passed by reference, which is harmless because they are
    // immutable, and build() copies them again.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.p_file_id = p_file_id
        builder.path = path
        builder.hash = hash
        builder.file_not_exists = file_not_exists
        builder.file_size = file_size
        builder.characteristics = characteristics
        builder.prompt_characteristics = prompt_characteristics
        builder.node_id = node_id
        builder.response_type = response_type
        builder.response_match = response_match
        builder.response_action = response_action
        builder.verification_id = verification_id
        builder.server_response_code = server_response_code
        builder.is_lead_executable = is_lead_executable
        builder.error_description = error_description
        builder.service_removed_description = service_removed_description
        builder.service_removed_name = service_removed_name
        builder.service_removed_display_name = service_removed_display_name
        builder.archive_path = archive_path
        builder.registry_entries = registry_entries
        builder.associated_process = associated_process
        // Carries unknown tags over so that a round trip through the Builder does not lose them.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Two messages are equal only when every field matches, null matching only null, and the
    // retained unknown bytes match as well. A message decoded with an extra unknown tag is
    // therefore not equal to one built from the same known fields.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FileDetail) return false
        // Unknown fields are compared before the known ones, which is a cheap way to reject
        // messages that came from differently extended inputs.
        if (unknownFields != other.unknownFields) return false
        if (p_file_id != other.p_file_id) return false
        if (path != other.path) return false
        if (hash != other.hash) return false
        if (file_not_exists != other.file_not_exists) return false
        if (file_size != other.file_size) return false
        // List equality is element by element and depends on order, so [1, 2] and [2, 1] are
        // different values.
        if (characteristics != other.characteristics) return false
        if (prompt_characteristics != other.prompt_characteristics) return false
        if (node_id != other.node_id) return false
        if (response_type != other.response_type) return false
        if (response_match != other.response_match) return false
        if (response_action != other.response_action) return false
        if (verification_id != other.verification_id) return false
        if (server_response_code != other.server_response_code) return false
        if (is_lead_executable != other.is_lead_executable) return false
        if (error_description != other.error_description) return false
        if (service_removed_description != other.service_removed_description) return false
        if (service_removed_name != other.service_removed_name) return false
        if (service_removed_display_name != other.service_removed_display_name) return false
        if (archive_path != other.archive_path) return false
        if (registry_entries != other.registry_entries) return false
        if (associated_process != other.associated_process) return false
        return true
    }

    // Computes the hash once and caches it in the base class's hashCode slot, where 0 means not
    // yet computed. If the real hash happens to be 0, it is recomputed on every call, which gives
    // the same answer each time.
    override fun hashCode(): Int {
        var result = super.hashCode
        // Each step multiplies by 37 and adds the next field's hash, with null adding 0. For
        // example, a running value of 2 followed by a null p_file_id gives 2*37+0 = 74, so the
        // position of a field changes the result and equal messages always hash alike.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (p_file_id?.hashCode() ?: 0)
            result = result * 37 + (path?.hashCode() ?: 0)
            result = result * 37 + (hash?.hashCode() ?: 0)
            result = result * 37 + (file_not_exists?.hashCode() ?: 0)
            result = result * 37 + (file_size?.hashCode() ?: 0)
            result = result * 37 + characteristics.hashCode()
            result = result * 37 + prompt_characteristics.hashCode()
            result = result * 37 + (node_id?.hashCode() ?: 0)
            result = result * 37 + (response_type?.hashCode() ?: 0)
            result = result * 37 + (response_match?.hashCode() ?: 0)
            result = result * 37 + (response_action?.hashCode() ?: 0)
            result = result * 37 + (verification_id?.hashCode() ?: 0)
            result = result * 37 + (server_response_code?.hashCode() ?: 0)
            result = result * 37 + (is_lead_executable?.hashCode() ?: 0)
            result = result * 37 + (error_description?.hashCode() ?: 0)
            result = result * 37 + (service_removed_description?.hashCode() ?: 0)
            result = result * 37 + (service_removed_name?.hashCode() ?: 0)
            result = result * 37 + (service_removed_display_name?.hashCode() ?: 0)
            result = result * 37 + (archive_path?.hashCode() ?: 0)
            result = result * 37 + registry_entries.hashCode()
            result = result * 37 + (associated_process?.hashCode() ?: 0)
            // Stores the result so later calls skip the recomputation. Races between threads can
            // only store the same value.
            super.hashCode = result
        }
        return result
    }

    // Prints only the fields that are set and the lists that are not empty, in tag order. For
    // example, a message with only file_size = 10 prints as FileDetail{file_size=10}, and an empty
    // message prints as FileDetail{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // String fields go through sanitize so that separators inside the text do not make the
        // printed form ambiguous. Numbers, booleans and nested messages are printed directly
        // through their own toString.
        if (p_file_id != null) result += """p_file_id=${sanitize(p_file_id)}"""
        if (path != null) result += """path=$path"""
        if (hash != null) result += """hash=$hash"""
        if (file_not_exists != null) result += """file_not_exists=$file_not_exists"""
        if (file_size != null) result += """file_size=$file_size"""
        if (characteristics.isNotEmpty()) result += """characteristics=$characteristics"""
        if (prompt_characteristics.isNotEmpty()) result += """prompt_characteristics=$prompt_characteristics"""
        if (node_id != null) result += """node_id=$node_id"""
        if (response_type != null) result += """response_type=$response_type"""
        if (response_match != null) result += """response_match=$response_match"""
        if (response_action != null) result += """response_action=$response_action"""
        if (verification_id != null) result += """verification_id=${sanitize(verification_id)}"""
        if (server_response_code != null) result += """server_response_code=$server_response_code"""
        if (is_lead_executable != null) result += """is_lead_executable=$is_lead_executable"""
        if (error_description != null) result += """error_description=${sanitize(error_description)}"""
        if (service_removed_description != null) result += """service_removed_description=${sanitize(service_removed_description)}"""
        if (service_removed_name != null) result += """service_removed_name=${sanitize(service_removed_name)}"""
        if (service_removed_display_name != null) result += """service_removed_display_name=${sanitize(service_removed_display_name)}"""
        if (archive_path != null) result += """archive_path=${sanitize(archive_path)}"""
        if (registry_entries.isNotEmpty()) result += """registry_entries=$registry_entries"""
        if (associated_process != null) result += """associated_process=$associated_process"""
        return result.joinToString(prefix = "FileDetail{", separator = ", ", postfix = "}")
    }

    // Returns a new message with any named fields replaced and the rest taken from this one,
    // including unknownFields. Because it goes through the primary constructor, the list arguments
    // are copied and frozen as usual. ADAPTER.redact depends on this to rebuild a message with a
    // few fields changed.
    fun copy(
        p_file_id: String? = this.p_file_id,
        path: NormalizedFilePath? = this.path,
        hash: Hash? = this.hash,
        file_not_exists: Boolean? = this.file_not_exists,
        file_size: Long? = this.file_size,
        characteristics: List<Int> = this.characteristics,
        prompt_characteristics: List<Int> = this.prompt_characteristics,
        node_id: Long? = this.node_id,
        response_type: Int? = this.response_type,
        response_match: Int? = this.response_match,
        response_action: Int? = this.response_action,
        verification_id: String? = this.verification_id,
        server_response_code: Long? = this.server_response_code,
        is_lead_executable: Boolean? = this.is_lead_executable,
        error_description: String? = this.error_description,
        service_removed_description: String? = this.service_removed_description,
        service_removed_name: String? = this.service_removed_name,
        service_removed_display_name: String? = this.service_removed_display_name,
        archive_path: String? = this.archive_path,
        registry_entries: List<RegistryDetail> = this.registry_entries,
        associated_process: AssociatedProcessDetail? = this.associated_process,
        unknownFields: ByteString = this.unknownFields,
    ): FileDetail = FileDetail(
        p_file_id, path, hash, file_not_exists, file_size, characteristics,
        prompt_characteristics, node_id, response_type, response_match, response_action,
        verification_id, server_response_code, is_lead_executable, error_description,
        service_removed_description, service_removed_name, service_removed_display_name,
        archive_path, registry_entries, associated_process, unknownFields
    )

    // Mutable counterpart used to assemble a message field by field, with the same defaults as the
    // constructor: null for singular fields and empty lists for repeated ones. It is not thread
    // safe, and build() may be called repeatedly, each call producing an independent message.
    class Builder : Message.Builder<FileDetail, Builder>() {
        @JvmField
        var p_file_id: String? = null

        @JvmField
        var path: NormalizedFilePath? = null

        @JvmField
        var hash: Hash? = null

        @JvmField
        var file_not_exists: Boolean? = null

        @JvmField
        var file_size: Long? = null

        // Replacing this list is the way to set the repeated field. Whatever list is assigned is
        // copied when build() runs, so later mutation of it does not affect messages that have
        // already been built.
        @JvmField
        var characteristics: List<Int> = emptyList()

        @JvmField
        var prompt_characteristics: List<Int> = emptyList()

        @JvmField
        var node_id: Long? = null

        @JvmField
        var response_type: Int? = null

        @JvmField
        var response_match: Int? = null

        @JvmField
        var response_action: Int? = null

        @JvmField
        var verification_id: String? = null

        @JvmField
        var server_response_code: Long? = null

        @JvmField
        var is_lead_executable: Boolean? = null

        @JvmField
        var error_description: String? = null

        @JvmField
        var service_removed_description: String? = null

        @JvmField
        var service_removed_name: String? = null

        @JvmField
        var service_removed_display_name: String? = null

        @JvmField
        var archive_path: String? = null

        @JvmField
        var registry_entries: List<RegistryDetail> = emptyList()

        @JvmField
        var associated_process: AssociatedProcessDetail? = null

        // Builds the message from the current field values plus any unknown fields added through
        // addUnknownFields, for example by newBuilder.
        override fun build(): FileDetail = FileDetail(
            p_file_id = p_file_id,
            path = path,
            hash = hash,
            file_not_exists = file_not_exists,
            file_size = file_size,
            characteristics = characteristics,
            prompt_characteristics = prompt_characteristics,
            node_id = node_id,
            response_type = response_type,
            response_match = response_match,
            response_action = response_action,
            verification_id = verification_id,
            server_response_code = server_response_code,
            is_lead_executable = is_lead_executable,
            error_description = error_description,
            service_removed_description = service_removed_description,
            service_removed_name = service_removed_name,
            service_removed_display_name = service_removed_display_name,
            archive_path = archive_path,
            registry_entries = registry_entries,
            associated_process = associated_process,
            unknownFields = buildUnknownFields()
        )
    }

    // Holds the adapter that the base Message uses to serialize this type, and the serialization
    // version constant.
    companion object {
        /**
         * Singleton adapter passed to the Message superclass. LENGTH_DELIMITED is the wire type
         * under which this message is embedded in an enclosing message, and the type URL
         * identifies it when it is packed into an Any. The PROTO_2 syntax means absent optional
         * fields stay null rather than taking default values.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<FileDetail> = object : ProtoAdapter<FileDetail>(
            FieldEncoding.LENGTH_DELIMITED,
            FileDetail::class,
            "type.googleapis.com/com.avast.analytics.payload.idp.submit.metadata.FileDetail",
            Syntax.PROTO_2,
            null
        ) {
            // Sums the tagged size of every field plus the raw unknown bytes. Null fields and
            // empty lists contribute 0, so an empty message with no unknown fields has size 0. It
            // has to count exactly what encode writes, field for field.
            override fun encodedSize(value: FileDetail): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.p_file_id)
                size += NormalizedFilePath.ADAPTER.encodedSizeWithTag(2, value.path)
                size += Hash.ADAPTER.encodedSizeWithTag(3, value.hash)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.file_not_exists)
                size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.file_size)
                // Repeated INT32 through asRepeated is counted as one tag and one varint per
                // element, not as a packed block, matching what encode writes under tag 6.
                size += ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(6, value.characteristics)
                size += ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(7, value.prompt_characteristics)
                size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.node_id)
                size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.response_type)
                size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.response_match)
                size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.response_action)
                size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.verification_id)
                size += ProtoAdapter.INT64.encodedSizeWithTag(13, value.server_response_code)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(14, value.is_lead_executable)
                size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.error_description)
                size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.service_removed_description)
                size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.service_removed_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.service_removed_display_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.archive_path)
                // Each registry entry is sized as a tag, a length prefix and the nested message's
                // own encoded size.
                size += RegistryDetail.ADAPTER.asRepeated().encodedSizeWithTag(20, value.registry_entries)
                size += AssociatedProcessDetail.ADAPTER.encodedSizeWithTag(21, value.associated_process)
                return size
            }

            // Writes the fields in ascending tag order. encodeWithTag writes nothing for a null
            // value, so absent fields cost no bytes, and a repeated field writes one tagged entry
            // for each element in list order.
            override fun encode(writer: ProtoWriter, value: FileDetail) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.p_file_id)
                NormalizedFilePath.ADAPTER.encodeWithTag(writer, 2, value.path)
                Hash.ADAPTER.encodeWithTag(writer, 3, value.hash)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.file_not_exists)
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.file_size)
                // Non-packed repeated encoding: a list [3, 5] produces two separate tag 6 entries,
                // one for each value.
                ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 6, value.characteristics)
                ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 7, value.prompt_characteristics)
                ProtoAdapter.INT64.encodeWithTag(writer, 8, value.node_id)
                ProtoAdapter.INT32.encodeWithTag(writer, 9, value.response_type)
                ProtoAdapter.INT32.encodeWithTag(writer, 10, value.response_match)
                ProtoAdapter.INT32.encodeWithTag(writer, 11, value.response_action)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.verification_id)
                ProtoAdapter.INT64.encodeWithTag(writer, 13, value.server_response_code)
                ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.is_lead_executable)
                ProtoAdapter.STRING.encodeWithTag(writer, 15, value.error_description)
                ProtoAdapter.STRING.encodeWithTag(writer, 16, value.service_removed_description)
                ProtoAdapter.STRING.encodeWithTag(writer, 17, value.service_removed_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 18, value.service_removed_display_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 19, value.archive_path)
                RegistryDetail.ADAPTER.asRepeated().encodeWithTag(writer, 20, value.registry_entries)
                AssociatedProcessDetail.ADAPTER.encodeWithTag(writer, 21, value.associated_process)
                // Unknown fields are written last, after all known tags, in the same bytes they
                // were read as. This keeps data from newer writers intact when it is passed
                // through.
                writer.writeBytes(value.unknownFields)
            }

            // Reads tags until the reader reports the end of the message at -1. Singular fields
            // keep the last value seen if a tag repeats, repeated fields append in arrival order,
            // and any unrecognized tag is stored by the reader for unknownFields. Absent tags
            // leave their fields null or empty.
            override fun decode(reader: ProtoReader): FileDetail {
                var p_file_id: String? = null
                var path: NormalizedFilePath? = null
                var hash: Hash? = null
                var file_not_exists: Boolean? = null
                var file_size: Long? = null
                // Local mutable lists collect repeated values during the loop. The constructor
                // then copies them, so the message never holds these lists.
                val characteristics = mutableListOf<Int>()
                val prompt_characteristics = mutableListOf<Int>()
                var node_id: Long? = null
                var response_type: Int? = null
                var response_match: Int? = null
                var response_action: Int? = null
                var verification_id: String? = null
                var server_response_code: Long? = null
                var is_lead_executable: Boolean? = null
                var error_description: String? = null
                var service_removed_description: String? = null
                var service_removed_name: String? = null
                var service_removed_display_name: String? = null
                var archive_path: String? = null
                val registry_entries = mutableListOf<RegistryDetail>()
                var associated_process: AssociatedProcessDetail? = null
                // beginMessage returns a token that must be passed to
                // endMessageAndGetUnknownFields once the loop ends. That call closes the nested
                // read and returns the bytes gathered for unrecognized tags.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // A second tag 1 entry in the input overwrites the first, as proto2
                        // requires for singular fields.
                        1 -> p_file_id = ProtoAdapter.STRING.decode(reader)
                        2 -> path = NormalizedFilePath.ADAPTER.decode(reader)
                        3 -> hash = Hash.ADAPTER.decode(reader)
                        4 -> file_not_exists = ProtoAdapter.BOOL.decode(reader)
                        5 -> file_size = ProtoAdapter.INT64.decode(reader)
                        // Each tag 6 entry adds one value. Two entries holding 3 and then 5 decode
                        // to [3, 5].
                        6 -> characteristics.add(ProtoAdapter.INT32.decode(reader))
                        7 -> prompt_characteristics.add(ProtoAdapter.INT32.decode(reader))
                        8 -> node_id = ProtoAdapter.INT64.decode(reader)
                        9 -> response_type = ProtoAdapter.INT32.decode(reader)
                        10 -> response_match = ProtoAdapter.INT32.decode(reader)
                        11 -> response_action = ProtoAdapter.INT32.decode(reader)
                        12 -> verification_id = ProtoAdapter.STRING.decode(reader)
                        13 -> server_response_code = ProtoAdapter.INT64.decode(reader)
                        14 -> is_lead_executable = ProtoAdapter.BOOL.decode(reader)
                        15 -> error_description = ProtoAdapter.STRING.decode(reader)
                        16 -> service_removed_description = ProtoAdapter.STRING.decode(reader)
                        17 -> service_removed_name = ProtoAdapter.STRING.decode(reader)
                        18 -> service_removed_display_name = ProtoAdapter.STRING.decode(reader)
                        19 -> archive_path = ProtoAdapter.STRING.decode(reader)
                        // Each tag 20 entry is decoded as a complete nested message and appended,
                        // so order follows the input.
                        20 -> registry_entries.add(RegistryDetail.ADAPTER.decode(reader))
                        21 -> associated_process = AssociatedProcessDetail.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Builds the result only after the loop ends, so the unknown bytes are collected
                // before the message is constructed.
                return FileDetail(
                    p_file_id = p_file_id,
                    path = path,
                    hash = hash,
                    file_not_exists = file_not_exists,
                    file_size = file_size,
                    characteristics = characteristics,
                    prompt_characteristics = prompt_characteristics,
                    node_id = node_id,
                    response_type = response_type,
                    response_match = response_match,
                    response_action = response_action,
                    verification_id = verification_id,
                    server_response_code = server_response_code,
                    is_lead_executable = is_lead_executable,
                    error_description = error_description,
                    service_removed_description = service_removed_description,
                    service_removed_name = service_removed_name,
                    service_removed_display_name = service_removed_display_name,
                    archive_path = archive_path,
                    registry_entries = registry_entries,
                    associated_process = associated_process,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Returns a copy in which the nested messages are replaced by their own adapters'
            // redacted forms and unknown fields are dropped. All scalar and string fields, and the
            // two INT32 lists, are kept unchanged. A null nested field stays null because let is
            // not called on it.
            override fun redact(value: FileDetail): FileDetail = value.copy(
                path = value.path?.let(NormalizedFilePath.ADAPTER::redact),
                hash = value.hash?.let(Hash.ADAPTER::redact),
                registry_entries = value.registry_entries.redactElements(RegistryDetail.ADAPTER),
                associated_process = value.associated_process?.let(AssociatedProcessDetail.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version number used by Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
