/*
 * Holds one optional string, package_name, as an immutable protobuf message and converts it to and
 * from bytes through the companion ADAPTER. Decoding runs from the reader through ADAPTER.decode
 * into the constructor, and encoding runs through encodedSize and encode. Builder and copy make
 * changed copies and leave the original alone. Tags the adapter does not recognise are kept as raw
 * unknownFields bytes. These bytes count in equals and hashCode and are written back after the
 * known field, so data from a wider schema survives a decode-then-encode round trip.
 */
package com.avast.analytics.proto.blob.cleanup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class SideMenu(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val package_name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SideMenu, SideMenu.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the field and the unknown bytes into a fresh Builder, so calling build() on an
     * unchanged builder gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.packageName = package_name
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(package_name: String? = this.package_name, unknownFields: ByteString =
            this.unknownFields): SideMenu = SideMenu(package_name, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SideMenu) return false
        if (unknownFields != other.unknownFields) return false
        if (package_name != other.package_name) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, and zero means it has not been computed yet. A
        // message whose real hash is zero therefore recomputes it on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (package_name?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null package_name is left out entirely, so an empty message prints as SideMenu{}. The
        // string is passed through sanitize before it is embedded.
        if (package_name != null) result += """package_name=${sanitize(package_name)}"""
        return result.joinToString(prefix = "SideMenu{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<SideMenu, Builder>() {
        @JvmField
        var packageName: String? = null

        override fun build(): SideMenu = SideMenu(packageName, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SideMenu> = object : ProtoAdapter<SideMenu>(
            FieldEncoding.LENGTH_DELIMITED, 
            SideMenu::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.cleanup.SideMenu", 
            Syntax.PROTO_2, 
            null
        ) {
            // A null field adds nothing. For example, package_name "abc" costs 1 tag byte, 1
            // length byte and 3 data bytes, 5 in all, plus any unknown bytes.
            override fun encodedSize(value: SideMenu): Int = ProtoAdapter.STRING.encodedSizeWithTag(1,
                    value.package_name) + value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: SideMenu) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.package_name)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): SideMenu {
                var packageName: String? = null
                // forEachTag passes every field to this lambda and returns the bytes of those
                // handed to readUnknownField. If tag 1 appears twice, the last value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> packageName = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SideMenu(
                    package_name = packageName,
                    unknownFields = unknownFields
                )
            }

            // Keeps package_name and drops only the unknown bytes, because the field is not marked
            // for redaction.
            override fun redact(value: SideMenu): SideMenu = value.copy(
                    unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0
    }
}
