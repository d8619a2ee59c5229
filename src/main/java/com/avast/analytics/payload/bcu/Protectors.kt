/*
 * Carries one proto2 message that groups lists of RegKey messages and strings (tags 1, 2, 3 and 5)
 * with an optional name and an optional 32-bit internal_id, and converts it to and from bytes
 * through ADAPTER. The constructor turns every incoming list into a read-only copy, so neither the
 * caller, the Builder nor decode can change a built message afterwards. Decoding appends each
 * repeated element in arrival order and keeps tags it does not handle, tag 4 included, as
 * unknownFields. Encoding writes those bytes back after the known fields. RegKey's own adapter
 * handles the nested messages on every path, including redact.
 */
package com.avast.analytics.payload.bcu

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
import kotlin.jvm.JvmField

class Protectors(
    regkeys: List<RegKey> = emptyList(),
    processes: List<String> = emptyList(),
    services: List<String> = emptyList(),
    uninstall: List<String> = emptyList(),
    @field:WireField(
        tag = 6,
        adapter =
        "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
        tag = 7,
        adapter =
        "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val internal_id: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Protectors, Protectors.Builder>(ADAPTER, unknownFields) {
    /**
     * Each RegKey is written as its own nested message under tag 1, one entry per element.
     */
    @field:WireField(
        tag = 1,
        adapter =
        "com.avast.analytics.payload.bcu.RegKey#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * immutableCopyOf stores a read-only copy, so later edits to the list that was passed in do
     * not reach this message.
     */
    @JvmField
    val regkeys: List<RegKey> = immutableCopyOf("regkeys", regkeys)

    @field:WireField(
        tag = 2,
        adapter =
        "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val processes: List<String> = immutableCopyOf("processes", processes)

    @field:WireField(
        tag = 3,
        adapter =
        "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val services: List<String> = immutableCopyOf("services", services)

    /**
     * Tags jump from 3 to 5, so a tag 4 in the input is not decoded into any field and lands in
     * unknownFields.
     */
    @field:WireField(
        tag = 5,
        adapter =
        "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val uninstall: List<String> = immutableCopyOf("uninstall", uninstall)

    /**
     * Hands the builder the same read-only lists; to change them, assign new lists to the builder,
     * and build copies them again.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.regkeys = regkeys
        builder.processes = processes
        builder.services = services
        builder.uninstall = uninstall
        builder.name = name
        builder.internalId = internal_id
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Lists compare element by element in order, so the same strings in another order make two
     * messages unequal; unknown bytes also count.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Protectors) return false
        if (unknownFields != other.unknownFields) return false
        if (regkeys != other.regkeys) return false
        if (processes != other.processes) return false
        if (services != other.services) return false
        if (uninstall != other.uninstall) return false
        if (name != other.name) return false
        if (internal_id != other.internal_id) return false
        return true
    }

    /**
     * Cached in the base class's hashCode field, where 0 means not yet computed. An empty list
     * contributes List's hashCode of 1, while a null name or internal_id adds 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + regkeys.hashCode()
            result = result * 37 + processes.hashCode()
            result = result * 37 + services.hashCode()
            result = result * 37 + uninstall.hashCode()
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (internal_id?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Empty lists and null fields are omitted. The string lists and name go through sanitize,
     * regkeys use RegKey's own toString, and internal_id prints as a plain number.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (regkeys.isNotEmpty()) result += """regkeys=$regkeys"""
        if (processes.isNotEmpty()) result += """processes=${sanitize(processes)}"""
        if (services.isNotEmpty()) result += """services=${sanitize(services)}"""
        if (uninstall.isNotEmpty()) result += """uninstall=${sanitize(uninstall)}"""
        if (name != null) result += """name=${sanitize(name)}"""
        if (internal_id != null) result += """internal_id=$internal_id"""
        return result.joinToString(prefix = "Protectors{", separator = ", ", postfix = "}")
    }

    /**
     * Named internalId here and in the Builder, but it fills internal_id; the constructor copies
     * the lists passed in again.
     */
    fun copy(
        regkeys: List<RegKey> = this.regkeys,
        processes: List<String> = this.processes,
        services: List<String> = this.services,
        uninstall: List<String> = this.uninstall,
        name: String? = this.name,
        internalId: Int? = this.internal_id,
        unknownFields: ByteString = this.unknownFields
    ): Protectors = Protectors(regkeys, processes, services, uninstall, name, internalId,
            unknownFields)

    /**
     * Starts with empty lists and null scalars, so build() without any assignment gives a message
     * whose encoded size is 0.
     */
    class Builder : Message.Builder<Protectors, Builder>() {
        @JvmField
        var regkeys: List<RegKey> = emptyList()

        @JvmField
        var processes: List<String> = emptyList()

        @JvmField
        var services: List<String> = emptyList()

        @JvmField
        var uninstall: List<String> = emptyList()

        @JvmField
        var name: String? = null

        @JvmField
        var internalId: Int? = null

        override fun build(): Protectors = Protectors(
            regkeys = regkeys,
            processes = processes,
            services = services,
            uninstall = uninstall,
            name = name,
            internal_id = internalId,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Protectors> = object : ProtoAdapter<Protectors>(
            FieldEncoding.LENGTH_DELIMITED,
            Protectors::class,
            "type.googleapis.com/com.avast.analytics.payload.bcu.Protectors",
            Syntax.PROTO_2,
            null
        ) {
            // Repeated strings and messages are not packed, so each element costs its own key. For
            // example, processes ["ab"] adds 4 bytes (key, length and two characters), and
            // internal_id 5 adds 2 (key 56 for tag 7, then value 5). A negative internal_id takes
            // 10 value bytes.
            override fun encodedSize(`value`: Protectors): Int {
                var size = value.unknownFields.size
                size += RegKey.ADAPTER.asRepeated().encodedSizeWithTag(1, value.regkeys)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.processes)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.services)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.uninstall)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.name)
                size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.internal_id)
                return size
            }

            // Writes fields in tag order, skipping null scalars and writing nothing for empty
            // lists; it must stay in step with encodedSize.
            override fun encode(writer: ProtoWriter, `value`: Protectors) {
                RegKey.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.regkeys)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.processes)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.services)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.uninstall)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.name)
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.internal_id)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Protectors {
                // These lists live for the whole message, so entries for one tag may be
                // interleaved with other tags and still come out in arrival order.
                var regkeys = mutableListOf<RegKey>()
                var processes = mutableListOf<String>()
                var services = mutableListOf<String>()
                var uninstall = mutableListOf<String>()
                var name: String? = null
                var internalId: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> regkeys.add(RegKey.ADAPTER.decode(reader))
                        2 -> processes.add(ProtoAdapter.STRING.decode(reader))
                        3 -> services.add(ProtoAdapter.STRING.decode(reader))
                        5 -> uninstall.add(ProtoAdapter.STRING.decode(reader))
                        // For name and internal_id, a later occurrence replaces an earlier one.
                        6 -> name = ProtoAdapter.STRING.decode(reader)
                        7 -> internalId = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The constructor copies the mutable lists into read-only ones, so no caller keeps
                // a live reference to them.
                return Protectors(
                    regkeys = regkeys,
                    processes = processes,
                    services = services,
                    uninstall = uninstall,
                    name = name,
                    internal_id = internalId,
                    unknownFields = unknownFields
                )
            }

            // redactElements passes each RegKey through RegKey.ADAPTER.redact; the string lists,
            // name and internal_id are kept, and the unknown bytes are dropped.
            override fun redact(`value`: Protectors): Protectors = value.copy(
                regkeys = value.regkeys.redactElements(RegKey.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
