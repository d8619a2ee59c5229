/*
 * Holds a proto2 message for one gaming-mode entry: enabled and deleted flags, a renamed name, a
 * run count and time spent as 64-bit numbers, a detection source and an executable name, each
 * optional and null when absent. The companion ADAPTER encodes the seven fields in tag order
 * followed by any unknown bytes. It decodes by looping over tags, letting the last value for a tag
 * win and storing unrecognised tags as unknown bytes. A detection-source number with no matching
 * constant is kept as an unknown varint under tag 6 rather than dropped, so encoding the message
 * again writes it back.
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

/**
 * Every argument defaults to null, and a null field is omitted when encoded, so a message built
 * with no arguments encodes to zero bytes.
 */
class GamingModeRequest(
    is_enabled: Boolean? = null,
    is_deleted: Boolean? = null,
    renamed_name: String? = null,
    run_count: Long? = null,
    time_spent: Long? = null,
    detection_source: DetectionSource? = null,
    executable_name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GamingModeRequest, GamingModeRequest.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_enabled: Boolean? = is_enabled

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_deleted: Boolean? = is_deleted

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val renamed_name: String? = renamed_name

    /**
     * Encoded as a plain varint, so a negative count takes the full ten bytes on the wire while
     * small positive counts take one or two.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val run_count: Long? = run_count

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val time_spent: Long? = time_spent

    /**
     * After decoding, this is null both when tag 6 was absent and when its number matched no
     * constant; only the second case leaves bytes in unknownFields.
     */
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.payload.scu.DetectionSource#ADAPTER"
    )
    @JvmField
    val detection_source: DetectionSource? = detection_source

    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val executable_name: String? = executable_name

    /**
     * All seven values and the unknown bytes are carried over, so build() on an untouched builder
     * returns a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.is_enabled = is_enabled
        builder.is_deleted = is_deleted
        builder.renamed_name = renamed_name
        builder.run_count = run_count
        builder.time_spent = time_spent
        builder.detection_source = detection_source
        builder.executable_name = executable_name
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Arguments left out keep the current values, unknownFields included; redact passes only
     * unknownFields.
     */
    fun copy(
      is_enabled: Boolean? = this.is_enabled,
      is_deleted: Boolean? = this.is_deleted,
      renamed_name: String? = this.renamed_name,
      run_count: Long? = this.run_count,
      time_spent: Long? = this.time_spent,
      detection_source: DetectionSource? = this.detection_source,
      executable_name: String? = this.executable_name,
            unknownFields: ByteString = this.unknownFields
    ) = GamingModeRequest(is_enabled, is_deleted, renamed_name, run_count, time_spent,
        detection_source, executable_name, unknownFields)

    /**
     * unknownFields is compared first. Two entries whose decoded detection source was unrecognised
     * are equal only if the retained numbers match too, even though both show detection_source as
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GamingModeRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (is_enabled != other.is_enabled) return false
        if (is_deleted != other.is_deleted) return false
        if (renamed_name != other.renamed_name) return false
        if (run_count != other.run_count) return false
        if (time_spent != other.time_spent) return false
        if (detection_source != other.detection_source) return false
        if (executable_name != other.executable_name) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. With
     * every field null and unknown hash u, the result is u*37^7, since each step multiplies by 37
     * and adds 0. A final value of 0 is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (is_enabled?.hashCode() ?: 0)
            result = result * 37 + (is_deleted?.hashCode() ?: 0)
            result = result * 37 + (renamed_name?.hashCode() ?: 0)
            result = result * 37 + (run_count?.hashCode() ?: 0)
            result = result * 37 + (time_spent?.hashCode() ?: 0)
            result = result * 37 + (detection_source?.hashCode() ?: 0)
            result = result * 37 + (executable_name?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are skipped, and both string fields are passed through sanitize before being
     * joined, so names print in a form that does not break the brace-and-comma layout.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (is_enabled != null) result += """is_enabled=$is_enabled"""
        if (is_deleted != null) result += """is_deleted=$is_deleted"""
        if (renamed_name != null) result += """renamed_name=${sanitize(renamed_name)}"""
        if (run_count != null) result += """run_count=$run_count"""
        if (time_spent != null) result += """time_spent=$time_spent"""
        if (detection_source != null) result += """detection_source=$detection_source"""
        if (executable_name != null) result += """executable_name=${sanitize(executable_name)}"""
        return result.joinToString(prefix = "GamingModeRequest{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<GamingModeRequest, Builder>() {
        @JvmField
        var is_enabled: Boolean? = null

        @JvmField
        var is_deleted: Boolean? = null

        @JvmField
        var renamed_name: String? = null

        @JvmField
        var run_count: Long? = null

        @JvmField
        var time_spent: Long? = null

        @JvmField
        var detection_source: DetectionSource? = null

        @JvmField
        var executable_name: String? = null

        /**
         * Unknown bytes come from buildUnknownFields, so anything added via addUnknownFields on
         * the builder is kept in the built message.
         */
        override fun build(): GamingModeRequest {
            return GamingModeRequest(
                is_enabled = is_enabled,
                is_deleted = is_deleted,
                renamed_name = renamed_name,
                run_count = run_count,
                time_spent = time_spent,
                detection_source = detection_source,
                executable_name = executable_name,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GamingModeRequest> = object : ProtoAdapter<GamingModeRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            GamingModeRequest::class, 
            "type.googleapis.com/com.avast.analytics.payload.scu.GamingModeRequest", 
            Syntax.PROTO_2, 
            null
        ) {
            // Each line mirrors one line of encode with the same adapter and tag. Null fields add
            // 0, so the total is the unknown byte count plus the sizes of the fields that are set.
            override fun encodedSize(value: GamingModeRequest): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_enabled)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_deleted)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.renamed_name)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.run_count)
                size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.time_spent)
                size += DetectionSource.ADAPTER.encodedSizeWithTag(6, value.detection_source)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.executable_name)
                return size
            }

            // Fields go out in tag order 1 to 7, then the retained unknown bytes, which is also
            // where an unrecognised detection-source number reappears.
            override fun encode(writer: ProtoWriter, value: GamingModeRequest) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_enabled)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_deleted)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.renamed_name)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.run_count)
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.time_spent)
                DetectionSource.ADAPTER.encodeWithTag(writer, 6, value.detection_source)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.executable_name)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): GamingModeRequest {
                var is_enabled: Boolean? = null
                var is_deleted: Boolean? = null
                var renamed_name: String? = null
                var run_count: Long? = null
                var time_spent: Long? = null
                var detection_source: DetectionSource? = null
                var executable_name: String? = null
                // forEachTag calls the block once per field until the message ends, then returns
                // the bytes gathered by readUnknownField and addUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> is_enabled = ProtoAdapter.BOOL.decode(reader)
                        2 -> is_deleted = ProtoAdapter.BOOL.decode(reader)
                        3 -> renamed_name = ProtoAdapter.STRING.decode(reader)
                        4 -> run_count = ProtoAdapter.INT64.decode(reader)
                        5 -> time_spent = ProtoAdapter.INT64.decode(reader)
                        // If tag 6 holds 9, fromValue gives null and the adapter throws. The catch
                        // records tag 6 with value 9 as a varint unknown field, and
                        // detection_source keeps any earlier value, or null. A later encode then
                        // writes 9 back after tag 7.
                        6 -> try {
                          detection_source = DetectionSource.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        7 -> executable_name = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GamingModeRequest(
                    is_enabled = is_enabled,
                    is_deleted = is_deleted,
                    renamed_name = renamed_name,
                    run_count = run_count,
                    time_spent = time_spent,
                    detection_source = detection_source,
                    executable_name = executable_name,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared, which also discards any detection-source number
            // retained from decode. All seven known fields, including both names, are kept as they
            // are.
            override fun redact(value: GamingModeRequest): GamingModeRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
