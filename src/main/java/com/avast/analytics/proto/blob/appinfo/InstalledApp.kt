/*
 * Holds an immutable protobuf message with two optional strings naming packages at tags 1 and 3,
 * an optional nested Resources message at tag 2, and any unrecognized bytes kept alongside.
 * ADAPTER reads and writes the strings itself but hands tag 2 to Resources.ADAPTER for sizing,
 * encoding, decoding and redaction, so the nested message goes through its own adapter at every
 * step. Builder and newBuilder give a mutable path back to a new instance, and copy changes
 * selected fields. A null field is left out of both the wire form and toString.
 */
package com.avast.analytics.proto.blob.appinfo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class InstalledApp(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val package_name: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.appinfo.Resources#ADAPTER"
    )
    @JvmField
    val resources: Resources? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val source_package: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<InstalledApp, InstalledApp.Builder>(ADAPTER, unknownFields) {

    /**
     * Assigns the same Resources reference into the builder, so the builder and this message share
     * one nested object.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.packageName = package_name
        builder.resources = resources
        builder.sourcePackage = source_package
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InstalledApp) return false
        if (unknownFields != other.unknownFields) return false
        if (package_name != other.package_name) return false
        if (resources != other.resources) return false
        if (source_package != other.source_package) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode field, where 0 means not yet computed; the
     * Resources hash is mixed in between the two strings, so field order affects the result.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (package_name?.hashCode() ?: 0)
            result = result * 37 + (resources?.hashCode() ?: 0)
            result = result * 37 + (source_package?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Strings pass through Internal.sanitize, while resources is inserted using its own
        // toString; only non-null fields are listed.
        if (package_name != null) result += """package_name=${sanitize(package_name)}"""
        if (resources != null) result += """resources=$resources"""
        if (source_package != null) result += """source_package=${sanitize(source_package)}"""
        return result.joinToString(
            prefix = "InstalledApp{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(
        package_name: String? = this.package_name,
        resources: Resources? = this.resources,
        source_package: String? = this.source_package,
        unknownFields: ByteString = this.unknownFields
    ): InstalledApp = InstalledApp(package_name, resources, source_package, unknownFields)

    class Builder : Message.Builder<InstalledApp, Builder>() {
        @JvmField
        var packageName: String? = null

        @JvmField
        var resources: Resources? = null

        @JvmField
        var sourcePackage: String? = null

        override fun build(): InstalledApp = InstalledApp(
            package_name = packageName, resources = resources, source_package = sourcePackage,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<InstalledApp> = object :
                ProtoAdapter<InstalledApp>(
                FieldEncoding.LENGTH_DELIMITED, 
                InstalledApp::class, 
                "type.googleapis.com/com.avast.analytics.proto.blob.appinfo.InstalledApp", 
                Syntax.PROTO_2, 
                null
            ) {
            // Adds up the unknown bytes, each present string as key, length prefix and UTF-8
            // bytes, and the nested message with its key and a length prefix based on
            // Resources.ADAPTER's size; null fields add 0.
            override fun encodedSize(value: InstalledApp): Int {
                var size = value.unknownFields.size
                // For example, a 7-character ASCII package name adds 1 key byte, 1 length byte and
                // 7 data bytes, 9 bytes in all.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.package_name)
                size += Resources.ADAPTER.encodedSizeWithTag(2, value.resources)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.source_package)
                return size
            }

            override fun encode(writer: ProtoWriter, value: InstalledApp) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.package_name)
                Resources.ADAPTER.encodeWithTag(writer, 2, value.resources)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.source_package)
                // Known fields are written in tag order 1, 2, 3, and the kept unknown bytes come
                // last.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): InstalledApp {
                var package_name: String? = null
                var resources: Resources? = null
                var source_package: String? = null
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> package_name = ProtoAdapter.STRING.decode(reader)
                        // The nested message is read through Resources.ADAPTER; if tag 2 appears
                        // twice, only the last decoded value is kept.
                        2 -> resources = Resources.ADAPTER.decode(reader)
                        3 -> source_package = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Gathers the bytes of every tag outside 1 to 3 that readUnknownField skipped, so
                // a later encode writes them back.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return InstalledApp(
                    package_name = package_name,
                    resources = resources,
                    source_package = source_package,
                    unknownFields = unknownFields
                )
            }

            // Redacts the nested Resources with its own adapter and drops the unknown bytes; a
            // null resources stays null, and both strings are kept unchanged.
            override fun redact(value: InstalledApp): InstalledApp = value.copy(
                resources = value.resources?.let(Resources.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
