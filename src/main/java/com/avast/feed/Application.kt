/*
 * Defines an application record as an immutable proto2 message on the Wire runtime, with three
 * optional fields under tags 1 to 3: two strings and a 64-bit version code. The companion ADAPTER
 * converts between bytes and instances. decode gathers each tag into a local and then calls the
 * constructor. encodedSize and encode visit the same three tags and then append any unknown-field
 * bytes, so those bytes survive a round trip. Builder, newBuilder and copy are the ways to derive
 * a changed instance.
 */
package com.avast.feed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Application(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val package_name: String? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#INT64"
        )
        @JvmField
        val version_code: Long? = null,
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val version_name: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<Application, Application.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every declared field into the Builder's camelCase field and carries the unknown-field
     * bytes over, so build() on an untouched builder returns an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.packageName = package_name
        builder.versionCode = version_code
        builder.versionName = version_name
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Any argument not passed keeps this instance's value, including the unknown-field bytes. The
     * constructor call is positional, so it must stay in constructor order.
     */
    fun copy(
            package_name: String? = this.package_name,
            version_code: Long? = this.version_code,
            version_name: String? = this.version_name,
            unknownFields: ByteString = this.unknownFields
    ): Application = Application(package_name, version_code, version_name, unknownFields)

    /**
     * Unknown-field bytes count toward equality. Two messages with the same three fields but
     * different unrecognised data decoded with them are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Application) return false
        if (unknownFields != other.unknownFields) return false
        if (package_name != other.package_name) return false
        if (version_code != other.version_code) return false
        if (version_name != other.version_name) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * message whose hash really is 0 recomputes it on every call. Worked example with
     * unknown-field hash u and only version_code = 5 set: ((u*37 + 0)*37 + 5)*37 + 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (package_name?.hashCode() ?: 0)
            result = result * 37 + (version_code?.hashCode() ?: 0)
            result = result * 37 + (version_name?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out and strings go through Internal.sanitize. Application(version_code
     * = 3) prints as Application{version_code=3}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (package_name != null) result += """package_name=${sanitize(package_name)}"""
        if (version_code != null) result += """version_code=$version_code"""
        if (version_name != null) result += """version_name=${sanitize(version_name)}"""
        return result.joinToString(prefix = "Application{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Application, Builder>() {
        @JvmField
        var packageName: String? = null

        @JvmField
        var versionCode: Long? = null

        @JvmField
        var versionName: String? = null

        /**
         * Unknown fields added to this builder are attached to the new message.
         */
        override fun build(): Application = Application(packageName, versionCode, versionName, buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Application> = object : ProtoAdapter<Application>(
                FieldEncoding.LENGTH_DELIMITED,
                Application::class,
                "type.googleapis.com/com.avast.feed.Application",
                Syntax.PROTO_2,
                null
        ) {
            // Must count exactly the bytes encode writes: the same three tags plus the raw
            // unknown-field bytes.
            override fun encodedSize(value: Application): Int {
                var size = value.unknownFields.size
                size += STRING.encodedSizeWithTag(1, value.package_name)
                size += INT64.encodedSizeWithTag(2, value.version_code)
                size += STRING.encodedSizeWithTag(3, value.version_name)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Application) {
                STRING.encodeWithTag(writer, 1, value.package_name)
                INT64.encodeWithTag(writer, 2, value.version_code)
                STRING.encodeWithTag(writer, 3, value.version_name)
                // Unknown-field bytes go after the known fields, unchanged.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Application {
                var package_name: String? = null
                var version_code: Long? = null
                var version_name: String? = null
                // A tag read twice overwrites its local, so the last value wins. Unlisted tags end
                // up in the returned unknown-field bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> package_name = STRING.decode(reader)
                        2 -> version_code = INT64.decode(reader)
                        3 -> version_name = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Application(
                        package_name = package_name,
                        version_code = version_code,
                        version_name = version_name,
                        unknownFields = unknownFields
                )
            }

            // Only the unknown-field bytes are dropped; all three declared fields are kept as they
            // are.
            override fun redact(value: Application): Application = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }
    }
}
