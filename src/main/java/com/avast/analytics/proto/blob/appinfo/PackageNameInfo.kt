/*
 * Pairs an optional package name with a repeated list of AppInfoEvent messages as an immutable
 * proto2 message coded by Wire's ADAPTER. decode appends each tag-2 entry to a growing list and
 * hands it to the constructor, which stores an immutable copy. encode writes the name, then each
 * event, then the unknown bytes. Builder and newBuilder expose a mutable copy, and redact passes
 * each event to AppInfoEvent's own adapter.
 */
package com.avast.analytics.proto.blob.appinfo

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
import kotlin.jvm.JvmField
import okio.ByteString

class PackageNameInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val pckg: String? = null,
    events: List<AppInfoEvent> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PackageNameInfo, PackageNameInfo.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.appinfo.AppInfoEvent#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val events: List<AppInfoEvent> = immutableCopyOf("events", events)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.pckg = pckg
        // Builder.events is a read-only List, so events are changed by assigning a new list, which
        // build copies again.
        builder.events = events
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PackageNameInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (pckg != other.pckg) return false
        // List equality compares events in order, so the same events in a different order make the
        // messages unequal.
        if (events != other.events) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (pckg?.hashCode() ?: 0)
            // events is never null, so its list hash is used directly; an empty list hashes to 1,
            // unlike a null pckg, which adds 0.
            result = result * 37 + events.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The name goes through Wire's sanitize before printing, and an empty events list is left
        // out, so a message with neither prints PackageNameInfo{}.
        if (pckg != null) result += """pckg=${sanitize(pckg)}"""
        if (events.isNotEmpty()) result += """events=$events"""
        return result.joinToString(prefix = "PackageNameInfo{", separator = ", ", postfix = "}")
    }

    fun copy(
        pckg: String? = this.pckg,
        events: List<AppInfoEvent> = this.events,
        unknownFields: ByteString = this.unknownFields
    ): PackageNameInfo = PackageNameInfo(pckg, events, unknownFields)

    class Builder : Message.Builder<PackageNameInfo, Builder>() {
        @JvmField
        var pckg: String? = null

        @JvmField
        var events: List<AppInfoEvent> = emptyList()

        public override fun build(): PackageNameInfo {
            return PackageNameInfo(
                pckg = pckg,
                events = events,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PackageNameInfo> = object : ProtoAdapter<PackageNameInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            PackageNameInfo::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.appinfo.PackageNameInfo", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: PackageNameInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.pckg)
                // asRepeated sizes each event as its own tag-2 entry, so the total grows with the
                // list, and an empty list adds 0.
                size += AppInfoEvent.ADAPTER.asRepeated().encodedSizeWithTag(2, value.events)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PackageNameInfo) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pckg)
                // Events are written in list order, and decode restores that order because it
                // appends each event as it is read.
                AppInfoEvent.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.events)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): PackageNameInfo {
                var pckg: String? = null
                val events = mutableListOf<AppInfoEvent>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> pckg = ProtoAdapter.STRING.decode(reader)
                        // Each tag-2 entry decodes one event and appends it, so events scattered
                        // through the input are gathered in the order they are read.
                        2 -> events.add(AppInfoEvent.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PackageNameInfo(
                    pckg = pckg,
                    events = events,
                    unknownFields = unknownFields
                )
            }

            // Each event is redacted through AppInfoEvent.ADAPTER, while pckg is kept as is and
            // the unknown bytes are dropped.
            override fun redact(value: PackageNameInfo): PackageNameInfo = value.copy(
                events = value.events.redactElements(AppInfoEvent.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
