/*
 * Holds a message of twelve optional fields as an immutable proto2 value and converts it to and
 * from the protobuf wire format through the Wire ProtoAdapter in the companion object. Decoding
 * runs through ADAPTER.decode, which reads tags into local variables and then builds one instance.
 * Encoding runs through encodedSize and encode, which walk the same tags 1 to 12 in order and
 * append any unknown fields last. Since every property is read-only, Builder and copy are the two
 * ways to derive a changed instance. equals, hashCode and toString all treat null as the field
 * being absent on the wire.
 */
package com.avast.analytics.payload.idp.submit.metadata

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
 * Every property defaults to null, so a field that was never set stays distinct from one set to
 * false, 0 or an empty string. unknownFields keeps the raw bytes of tags this class does not
 * declare, so they survive a decode followed by a re-encode.
 */
class RegistryDetail(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_error: Boolean? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val time: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val t_id: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val root: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val key_path: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val value: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val value_type: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val archive_path: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val error_description: String? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val error_time: Long? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_value_removed: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RegistryDetail, RegistryDetail.Builder>(ADAPTER, unknownFields) {
    // Each property is copied into the mutable builder under its camelCase name. Calling build()
    // on the result yields a message equal to this one.
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.isError = is_error
        builder.time = time
        builder.tId = t_id
        builder.root = root
        builder.keyPath = key_path
        builder.name = name
        builder.value = value
        builder.valueType = value_type
        builder.archivePath = archive_path
        builder.errorDescription = error_description
        builder.errorTime = error_time
        builder.isValueRemoved = is_value_removed
        // Without this step a builder round trip would drop unrecognized tags, and the rebuilt
        // message would no longer compare equal to its source.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Every parameter defaults to the current value, so copy(name = "x") changes only name. redact
    // below relies on this to clear unknownFields alone.
    fun copy(
        is_error: Boolean? = this.is_error,
        time: Long? = this.time,
        t_id: Long? = this.t_id,
        root: String? = this.root,
        key_path: String? = this.key_path,
        name: String? = this.name,
        value: String? = this.value,
        value_type: String? = this.value_type,
        archive_path: String? = this.archive_path,
        error_description: String? = this.error_description,
        error_time: Long? = this.error_time,
        is_value_removed: Boolean? = this.is_value_removed,
        unknownFields: ByteString = this.unknownFields
    ): RegistryDetail = RegistryDetail(is_error, time, t_id, root, key_path, name, value, value_type, 
    archive_path, error_description, error_time, is_value_removed, unknownFields)

    // unknownFields is compared first. Two messages with identical known fields but different
    // extra bytes are therefore unequal, which matches hashCode mixing those bytes in.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RegistryDetail) return false
        if (unknownFields != other.unknownFields) return false
        if (is_error != other.is_error) return false
        if (time != other.time) return false
        if (t_id != other.t_id) return false
        if (root != other.root) return false
        if (key_path != other.key_path) return false
        if (name != other.name) return false
        if (value != other.value) return false
        if (value_type != other.value_type) return false
        if (archive_path != other.archive_path) return false
        if (error_description != other.error_description) return false
        if (error_time != other.error_time) return false
        if (is_value_removed != other.is_value_removed) return false
        return true
    }

    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // message whose hash really is 0 therefore recomputes it on every call. Each step multiplies
    // by 37 and adds the field's hash, or 0 for null, so field order matters: swapping the values
    // of time and t_id changes the result.
    public override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (is_error?.hashCode() ?: 0)
        result = result * 37 + (time?.hashCode() ?: 0)
        result = result * 37 + (t_id?.hashCode() ?: 0)
        result = result * 37 + (root?.hashCode() ?: 0)
        result = result * 37 + (key_path?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (value?.hashCode() ?: 0)
        result = result * 37 + (value_type?.hashCode() ?: 0)
        result = result * 37 + (archive_path?.hashCode() ?: 0)
        result = result * 37 + (error_description?.hashCode() ?: 0)
        result = result * 37 + (error_time?.hashCode() ?: 0)
        result = result * 37 + (is_value_removed?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    // Null fields are left out, and string fields pass through sanitize. A message with only
    // time=5 and name="a" prints RegistryDetail{time=5, name=a}, and an empty message prints
    // RegistryDetail{}.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (is_error != null) result += """is_error=$is_error"""
        if (time != null) result += """time=$time"""
        if (t_id != null) result += """t_id=$t_id"""
        if (root != null) result += """root=${sanitize(root)}"""
        if (key_path != null) result += """key_path=${sanitize(key_path)}"""
        if (name != null) result += """name=${sanitize(name)}"""
        if (value != null) result += """value=${sanitize(value)}"""
        if (value_type != null) result += """value_type=${sanitize(value_type)}"""
        if (archive_path != null) result += """archive_path=${sanitize(archive_path)}"""
        if (error_description != null) result += """error_description=${sanitize(error_description)}"""
        if (error_time != null) result += """error_time=$error_time"""
        if (is_value_removed != null) result += """is_value_removed=$is_value_removed"""
        return result.joinToString(prefix = "RegistryDetail{", separator = ", ", postfix = "}")
    }

    // The builder is the mutable counterpart of the message. Its fields are public JVM fields, so
    // Java callers can assign them directly before calling build.
    class Builder : Message.Builder<RegistryDetail, Builder>() {
        /**
         * Each var mirrors the constructor property with the same tag, and null means unset. The
         * camelCase names are mapped back to snake_case in build.
         */
        @JvmField
        var isError: Boolean? = null

        @JvmField
        var time: Long? = null

        @JvmField
        var tId: Long? = null

        @JvmField
        var root: String? = null

        @JvmField
        var keyPath: String? = null

        @JvmField
        var name: String? = null

        @JvmField
        var value: String? = null

        @JvmField
        var valueType: String? = null

        @JvmField
        var archivePath: String? = null

        @JvmField
        var errorDescription: String? = null

        @JvmField
        var errorTime: Long? = null

        @JvmField
        var isValueRemoved: Boolean? = null
        /**
         * No field is required, so build succeeds even when every field is null. The unknown bytes
         * gathered by the builder become the new message's unknownFields.
         */
        public override fun build(): RegistryDetail = RegistryDetail(
                is_error = isError,
                time = time,
                t_id = tId,
                root = root,
                key_path = keyPath,
                name = name,
                value = value,
                value_type = valueType,
                archive_path = archivePath,
                error_description = errorDescription,
                error_time = errorTime,
                is_value_removed = isValueRemoved,
                unknownFields = buildUnknownFields()
            )
    }

    companion object {
        /**
         * LENGTH_DELIMITED is used because a message embedded in another is written as a
         * length-prefixed byte run. The type URL identifies this message when it is packed inside
         * a google.protobuf.Any. PROTO_2 keeps field presence, so null fields are simply left out
         * rather than written as defaults.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<RegistryDetail> = object : ProtoAdapter<RegistryDetail>(
      FieldEncoding.LENGTH_DELIMITED, 
      RegistryDetail::class, 
      "type.googleapis.com/com.avast.analytics.payload.idp.submit.metadata.RegistryDetail", 
      Syntax.PROTO_2, 
      null
    ) {
            // encodedSizeWithTag gives 0 for a null value, so absent fields cost nothing. For
            // example, time=5 alone adds one key byte for tag 2 as a varint plus one value byte,
            // giving 2. This total must match exactly what encode writes, because a length prefix
            // for nesting is taken from it.
            public override fun encodedSize(`value`: RegistryDetail): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_error)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.time)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.t_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.root)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.key_path)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.value)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.value_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.archive_path)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.error_description)
                size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.error_time)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.is_value_removed)
                return size
            }

            // Fields are written in ascending tag order, and null values are skipped by
            // encodeWithTag.
            public override fun encode(writer: ProtoWriter, `value`: RegistryDetail) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_error)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.time)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.t_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.root)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.key_path)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.name)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.value)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.value_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.archive_path)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.error_description)
                ProtoAdapter.INT64.encodeWithTag(writer, 11, value.error_time)
                ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.is_value_removed)
                // The unknown bytes are appended after all known fields. Their original position
                // among the known tags is therefore not kept, although their content is.
                writer.writeBytes(value.unknownFields)
            }

            // Every local starts as null, so a tag missing from the input leaves its property null
            // in the result. If a tag appears more than once, the later assignment overwrites the
            // earlier one, so the last value wins.
            public override fun decode(reader: ProtoReader): RegistryDetail {
                var is_error: Boolean? = null
                var time: Long? = null
                var t_id: Long? = null
                var root: String? = null
                var key_path: String? = null
                var name: String? = null
                var value: String? = null
                var value_type: String? = null
                var archive_path: String? = null
                var error_description: String? = null
                var error_time: Long? = null
                var is_value_removed: Boolean? = null
                // forEachTag calls the lambda once per field in the input. It returns the bytes of
                // every field handed to readUnknownField, which become this message's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each branch reads exactly one value with the adapter matching the
                        // field's declared type. Using the wrong adapter here would misread the
                        // bytes that follow.
                        1 -> is_error = ProtoAdapter.BOOL.decode(reader)
                        2 -> time = ProtoAdapter.INT64.decode(reader)
                        3 -> t_id = ProtoAdapter.INT64.decode(reader)
                        4 -> root = ProtoAdapter.STRING.decode(reader)
                        5 -> key_path = ProtoAdapter.STRING.decode(reader)
                        6 -> name = ProtoAdapter.STRING.decode(reader)
                        7 -> value = ProtoAdapter.STRING.decode(reader)
                        8 -> value_type = ProtoAdapter.STRING.decode(reader)
                        9 -> archive_path = ProtoAdapter.STRING.decode(reader)
                        10 -> error_description = ProtoAdapter.STRING.decode(reader)
                        11 -> error_time = ProtoAdapter.INT64.decode(reader)
                        12 -> is_value_removed = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The locals are passed by name into the constructor, so only fields seen in the
                // input carry values. Unknown tags are preserved through unknownFields.
                return RegistryDetail(
                    is_error = is_error,
                    time = time,
                    t_id = t_id,
                    root = root,
                    key_path = key_path,
                    name = name,
                    value = value,
                    value_type = value_type,
                    archive_path = archive_path,
                    error_description = error_description,
                    error_time = error_time,
                    is_value_removed = is_value_removed,
                    unknownFields = unknownFields
                )
            }

            // No field in this class is marked redacted, so only the unknown bytes are dropped.
            // Every known value, including all strings, is kept as it is.
            public override fun redact(`value`: RegistryDetail): RegistryDetail = value.copy(
        unknownFields = ByteString.EMPTY
      )
        }

        /**
         * This is a fixed serialization version for Java serialization of the message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
