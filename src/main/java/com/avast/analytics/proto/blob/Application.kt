/*
 * Defines an immutable proto2 message describing an application, together with its Builder and a
 * Wire ProtoAdapter that turns it to and from protobuf bytes. Decoding walks the tagged fields
 * into local variables and builds the message once at the end. Encoding writes tags 1 to 9 in
 * order, then appends any unknown fields the message carried. The repeated fields 7 and 8 are held
 * as read-only lists, while nested DisabledRule, FileInfo and Category values are handled by their
 * own adapters. The Builder and copy both feed the same constructor, so unknown fields travel
 * through newBuilder, copy and encode, and only redact drops them.
 */
package com.avast.analytics.proto.blob

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every scalar field is nullable, with null meaning the field is absent from the wire. The two
 * repeated fields are plain constructor parameters so the class body can wrap them before they
 * become properties. unknownFields keeps the bytes of tags this class does not know, so they
 * survive a decode and encode round trip.
 */
class Application(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val id: String? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val renamed_name: String? = null,
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val name: String? = null,
        @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val publisher: String? = null,
        @field:WireField(
                tag = 5,
                adapter = "com.avast.analytics.proto.blob.Category#ADAPTER"
        )
        @JvmField
        val category: Category? = null,
        @field:WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        @JvmField
        val enabled: Boolean? = null,
        disabled_rule: List<DisabledRule> = emptyList(),
        executable_name: List<String> = emptyList(),
        @field:WireField(
                tag = 9,
                adapter = "com.avast.analytics.proto.blob.FileInfo#ADAPTER"
        )
        @JvmField
        val file_info: FileInfo? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<Application, Application.Builder>(ADAPTER, unknownFields) {
    // Field 7 is repeated: each DisabledRule is written as its own tag 7 entry, and decode appends
    // them in wire order.
    @field:WireField(
            tag = 7,
            adapter = "com.avast.analytics.proto.blob.DisabledRule#ADAPTER",
            label = WireField.Label.REPEATED
    )
    // immutableCopyOf gives the property a read-only list, even when the constructor is handed the
    // mutable list that decode fills.
    @JvmField
    val disabled_rule: List<DisabledRule> = immutableCopyOf("disabled_rule", disabled_rule)

    // Field 8 is a repeated string, and strings are never packed, so each executable name is a
    // separate tag 8 record.
    @field:WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    @JvmField
    val executable_name: List<String> = immutableCopyOf("executable_name", executable_name)

    // Copies every field into a fresh Builder, including unknown fields. The lists are handed over
    // as the same read-only instances, so growing them means assigning a new list to the Builder.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.renamed_name = renamed_name
        builder.name = name
        builder.publisher = publisher
        builder.category = category
        builder.enabled = enabled
        builder.disabled_rule = disabled_rule
        builder.executable_name = executable_name
        builder.file_info = file_info
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Unknown fields are compared first, then each field by value. Lists compare element by
    // element, so two messages holding the same rules in a different order are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Application) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (renamed_name != other.renamed_name) return false
        if (name != other.name) return false
        if (publisher != other.publisher) return false
        if (category != other.category) return false
        if (enabled != other.enabled) return false
        if (disabled_rule != other.disabled_rule) return false
        if (executable_name != other.executable_name) return false
        if (file_info != other.file_info) return false
        return true
    }

    // The result is cached in the base class's hashCode field, where 0 means not yet computed; a
    // hash that really comes out as 0 is recomputed on each call. Each step multiplies the running
    // value by 37 and adds the next field's hash, with a null field adding 0.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + (renamed_name?.hashCode() ?: 0)
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (publisher?.hashCode() ?: 0)
            result = result * 37 + (category?.hashCode() ?: 0)
            result = result * 37 + (enabled?.hashCode() ?: 0)
            result = result * 37 + disabled_rule.hashCode()
            result = result * 37 + executable_name.hashCode()
            result = result * 37 + (file_info?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Only fields that are set or non-empty are listed, and strings go through sanitize. For
    // example, id "a" with enabled true prints as Application{id=a, enabled=true}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (id != null) result += """id=${sanitize(id)}"""
        if (renamed_name != null) result += """renamed_name=${sanitize(renamed_name)}"""
        if (name != null) result += """name=${sanitize(name)}"""
        if (publisher != null) result += """publisher=${sanitize(publisher)}"""
        if (category != null) result += """category=$category"""
        if (enabled != null) result += """enabled=$enabled"""
        if (disabled_rule.isNotEmpty()) result += """disabled_rule=$disabled_rule"""
        if (executable_name.isNotEmpty()) result += """executable_name=${sanitize(executable_name)}"""
        if (file_info != null) result += """file_info=$file_info"""
        return result.joinToString(prefix = "Application{", separator = ", ", postfix = "}")
    }

    // Builds a new message with any subset of fields replaced. The list arguments pass through
    // immutableCopyOf again in the constructor.
    fun copy(
            id: String? = this.id,
            renamed_name: String? = this.renamed_name,
            name: String? = this.name,
            publisher: String? = this.publisher,
            category: Category? = this.category,
            enabled: Boolean? = this.enabled,
            disabled_rule: List<DisabledRule> = this.disabled_rule,
            executable_name: List<String> = this.executable_name,
            file_info: FileInfo? = this.file_info,
            unknownFields: ByteString = this.unknownFields
    ): Application = Application(id, renamed_name, name, publisher, category, enabled, disabled_rule,
            executable_name, file_info, unknownFields)

    // Mutable counterpart used to assemble a message field by field; every field starts as null or
    // as an empty list.
    class Builder : Message.Builder<Application, Builder>() {
        @JvmField
        var id: String? = null

        @JvmField
        var renamed_name: String? = null

        @JvmField
        var name: String? = null

        @JvmField
        var publisher: String? = null

        @JvmField
        var category: Category? = null

        @JvmField
        var enabled: Boolean? = null

        @JvmField
        var disabled_rule: List<DisabledRule> = emptyList()

        @JvmField
        var executable_name: List<String> = emptyList()

        @JvmField
        var file_info: FileInfo? = null

        // buildUnknownFields returns whatever addUnknownFields collected, so a message rebuilt
        // from newBuilder keeps its unknown bytes.
        override fun build(): Application = Application(
                id = id,
                renamed_name = renamed_name,
                name = name,
                publisher = publisher,
                category = category,
                enabled = enabled,
                disabled_rule = disabled_rule,
                executable_name = executable_name,
                file_info = file_info,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * The shared codec for this message. It is length-delimited because the message can be
         * nested inside others, and it carries its type URL, proto2 syntax and a null identity.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Application> = object : ProtoAdapter<Application>(
                FieldEncoding.LENGTH_DELIMITED,
                Application::class,
                "type.googleapis.com/asw.gamingmode.proto.Application",
                Syntax.PROTO_2,
                null
        ) {
            // This must agree byte for byte with encode, because the size is used for the length
            // prefix when the message is nested. Null fields add 0, and each list element is
            // counted with its own tag.
            override fun encodedSize(value: Application): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.renamed_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.publisher)
                size += Category.ADAPTER.encodedSizeWithTag(5, value.category)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.enabled)
                size += DisabledRule.ADAPTER.asRepeated().encodedSizeWithTag(7, value.disabled_rule)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(8, value.executable_name)
                size += FileInfo.ADAPTER.encodedSizeWithTag(9, value.file_info)
                return size
            }

            // Writes the known fields in tag order, skipping nulls, then appends the saved unknown
            // bytes. After a round trip, the unknown fields therefore always come after the known
            // ones.
            override fun encode(writer: ProtoWriter, value: Application) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.renamed_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.publisher)
                Category.ADAPTER.encodeWithTag(writer, 5, value.category)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.enabled)
                DisabledRule.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.disabled_rule)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.executable_name)
                FileInfo.ADAPTER.encodeWithTag(writer, 9, value.file_info)
                writer.writeBytes(value.unknownFields)
            }

            // Reads until nextTag returns -1 at the end of this message. A scalar tag seen twice
            // keeps its last value, while tags 7 and 8 append to their lists.
            override fun decode(reader: ProtoReader): Application {
                var id: String? = null
                var renamed_name: String? = null
                var name: String? = null
                var publisher: String? = null
                var category: Category? = null
                var enabled: Boolean? = null
                val disabled_rule = mutableListOf<DisabledRule>()
                val executable_name = mutableListOf<String>()
                var file_info: FileInfo? = null
                // The token marks where this message starts, so endMessageAndGetUnknownFields can
                // close it and return only this message's unknown bytes.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> renamed_name = ProtoAdapter.STRING.decode(reader)
                        3 -> name = ProtoAdapter.STRING.decode(reader)
                        4 -> publisher = ProtoAdapter.STRING.decode(reader)
                        // A Category number outside 0 to 3 leaves category null. For example, a
                        // wire value of 7 is stored as an unknown varint under tag 5 and is
                        // written back out by encode.
                        5 -> try {
                            category = Category.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unknown enum values are kept as unknown varint fields.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> enabled = ProtoAdapter.BOOL.decode(reader)
                        7 -> disabled_rule.add(DisabledRule.ADAPTER.decode(reader))
                        8 -> executable_name.add(ProtoAdapter.STRING.decode(reader))
                        9 -> file_info = FileInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return Application(
                        id = id,
                        renamed_name = renamed_name,
                        name = name,
                        publisher = publisher,
                        category = category,
                        enabled = enabled,
                        disabled_rule = disabled_rule,
                        executable_name = executable_name,
                        file_info = file_info,
                        unknownFields = unknownFields
                )
            }

            // Drops unknown fields and redacts the nested rules and file_info through their own
            // adapters. The string, category and enabled fields are kept as they are.
            override fun redact(value: Application): Application = value.copy(
                    disabled_rule = value.disabled_rule.redactElements(DisabledRule.ADAPTER),
                    file_info = value.file_info?.let(FileInfo.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Message is serializable on the JVM, and this pins the serial version of this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
