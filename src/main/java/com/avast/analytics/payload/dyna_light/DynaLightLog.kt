/*
 * Represents one analysis log and converts it to and from protobuf wire bytes. It nests other
 * message types under fixed tags: a target file, behavior, network, signatures, dropped files,
 * clipboard changes, analysis info, Suricata data and an analysis source enum. ADAPTER delegates
 * each nested field to that type's own ADAPTER, both when sizing and writing and when reading. Any
 * tag it does not know is kept in unknownFields and written back after the known fields. Instances
 * are immutable, and newBuilder, copy and redact all construct new ones.
 */
package com.avast.analytics.payload.dyna_light

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString
import kotlin.collections.joinToString
import kotlin.jvm.JvmField

/**
 * Singular fields are nullable, and null means absent. The three repeated fields arrive as plain
 * constructor parameters and are stored by the property declarations in the class body. Tags 6 to
 * 12 and 16 are not handled here, so incoming data with those tags ends up in unknownFields.
 */
class DynaLightLog(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.dyna_light.File#ADAPTER"
    )
    @JvmField
    val target: File? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.dyna_light.Behavior#ADAPTER"
    )
    @JvmField
    val behavior: Behavior? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.payload.dyna_light.Network#ADAPTER"
    )
    @JvmField
    val network: Network? = null,
    signatures: List<Signature> = emptyList(),
    dropped: List<File> = emptyList(),
    clipboard_changes: List<ClipboardChange> = emptyList(),
    @field:WireField(
        tag = 14,
        adapter = "com.avast.analytics.payload.dyna_light.AnalysisInfo#ADAPTER"
    )
    @JvmField
    val info: AnalysisInfo? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.avast.analytics.payload.dyna_light.Suricata#ADAPTER"
    )
    @JvmField
    val suricata: Suricata? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.avast.analytics.payload.dyna_light.AnalysisSource#ADAPTER"
    )
    @JvmField
    val analysis_source: AnalysisSource? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DynaLightLog, DynaLightLog.Builder>(ADAPTER, unknownFields) {
    /**
     * The passed list is stored through immutableCopyOf, and the field name is given to it for its
     * error reporting. The dropped and clipboard_changes properties follow the same pattern.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.payload.dyna_light.Signature#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val signatures: List<Signature> = immutableCopyOf("signatures", signatures)

    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.payload.dyna_light.File#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val dropped: List<File> = immutableCopyOf("dropped", dropped)

    @field:WireField(
        tag = 13,
        adapter = "com.avast.analytics.payload.dyna_light.ClipboardChange#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val clipboard_changes: List<ClipboardChange> = immutableCopyOf("clipboard_changes", clipboard_changes)

    /**
     * The three lists are handed to the builder as the message's own immutable lists. A caller who
     * wants to add elements must assign a new list rather than mutate these.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.target = target
        builder.behavior = behavior
        builder.network = network
        builder.signatures = signatures
        builder.dropped = dropped
        builder.clipboardChanges = clipboard_changes
        builder.info = info
        builder.suricata = suricata
        builder.analysisSource = analysis_source
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Defaults reuse the current values, so copy(info = x) changes only info. The call still
     * passes through the constructor, which applies immutableCopyOf to the lists again.
     */
    fun copy(
        target: File? = this.target,
        behavior: Behavior? = this.behavior,
        network: Network? = this.network,
        signatures: List<Signature> = this.signatures,
        dropped: List<File> = this.dropped,
        clipboard_changes: List<ClipboardChange> = this.clipboard_changes,
        info: AnalysisInfo? = this.info,
        suricata: Suricata? = this.suricata,
        analysis_source: AnalysisSource? = this.analysis_source,
        unknownFields: ByteString = this.unknownFields
    ): DynaLightLog = DynaLightLog(target, behavior, network, signatures, dropped, clipboard_changes, info, suricata, analysis_source, unknownFields)

    /**
     * Lists are compared element by element through each element type's equals, and unknownFields
     * take part in the comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DynaLightLog) return false
        if (unknownFields != other.unknownFields) return false
        if (target != other.target) return false
        if (behavior != other.behavior) return false
        if (network != other.network) return false
        if (signatures != other.signatures) return false
        if (dropped != other.dropped) return false
        if (clipboard_changes != other.clipboard_changes) return false
        if (info != other.info) return false
        if (suricata != other.suricata) return false
        if (analysis_source != other.analysis_source) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, and a computed value of exactly 0 is
     * recomputed on each call. Lists always contribute their hashCode, even when empty, while null
     * singular fields contribute 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (target?.hashCode() ?: 0)
            result = result * 37 + (behavior?.hashCode() ?: 0)
            result = result * 37 + (network?.hashCode() ?: 0)
            result = result * 37 + signatures.hashCode()
            result = result * 37 + dropped.hashCode()
            result = result * 37 + clipboard_changes.hashCode()
            result = result * 37 + (info?.hashCode() ?: 0)
            result = result * 37 + (suricata?.hashCode() ?: 0)
            result = result * 37 + (analysis_source?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Empty lists and null fields are omitted, so a message with nothing set prints as
     * DynaLightLog{}. Nested messages use their own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (target != null) result += """target=$target"""
        if (behavior != null) result += """behavior=$behavior"""
        if (network != null) result += """network=$network"""
        if (signatures.isNotEmpty()) result += """signatures=$signatures"""
        if (dropped.isNotEmpty()) result += """dropped=$dropped"""
        if (clipboard_changes.isNotEmpty()) result += """clipboard_changes=$clipboard_changes"""
        if (info != null) result += """info=$info"""
        if (suricata != null) result += """suricata=$suricata"""
        if (analysis_source != null) result += """analysis_source=$analysis_source"""
        return result.joinToString(prefix = "DynaLightLog{", separator = ", ", postfix = "}")
    }

    /**
     * The list fields default to empty lists, never null, and are replaced as whole lists. Unknown
     * bytes are gathered through the base builder's addUnknownFields.
     */
    class Builder : Message.Builder<DynaLightLog, Builder>() {
        @JvmField
        var target: File? = null
        @JvmField
        var behavior: Behavior? = null
        @JvmField
        var network: Network? = null
        @JvmField
        var info: AnalysisInfo? = null
        @JvmField
        var suricata: Suricata? = null
        @JvmField
        var analysisSource: AnalysisSource? = null
        @JvmField
        var signatures: List<Signature> = emptyList()
        @JvmField
        var dropped: List<File> = emptyList()
        @JvmField
        var clipboardChanges: List<ClipboardChange> = emptyList()

        /**
         * Named arguments make the argument order here irrelevant. The constructor wraps the
         * builder's lists with immutableCopyOf.
         */
        override fun build(): DynaLightLog = DynaLightLog(
            target = target,
            behavior = behavior,
            network = network,
            info = info,
            suricata = suricata,
            analysis_source = analysisSource,
            signatures = signatures,
            dropped = dropped,
            clipboard_changes = clipboardChanges,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<DynaLightLog> = object : ProtoAdapter<DynaLightLog>(
            FieldEncoding.LENGTH_DELIMITED,
            DynaLightLog::class,
            "type.googleapis.com/com.avast.analytics.payload.dyna_light.DynaLightLog",
            Syntax.PROTO_2,
            null
        ) {
            // This must equal the byte count encode writes. Null singular fields add 0. A repeated
            // field adds one key, length and body for each element, so three signatures add three
            // tagged entries. Tags 16 and 17 need a two-byte key.
            override fun encodedSize(value: DynaLightLog): Int {
                var size = value.unknownFields.size
                size += File.ADAPTER.encodedSizeWithTag(1, value.target)
                size += Behavior.ADAPTER.encodedSizeWithTag(2, value.behavior)
                size += Network.ADAPTER.encodedSizeWithTag(3, value.network)
                size += Signature.ADAPTER.asRepeated().encodedSizeWithTag(4, value.signatures)
                size += File.ADAPTER.asRepeated().encodedSizeWithTag(5, value.dropped)
                size += ClipboardChange.ADAPTER.asRepeated().encodedSizeWithTag(13, value.clipboard_changes)
                size += AnalysisInfo.ADAPTER.encodedSizeWithTag(14, value.info)
                size += Suricata.ADAPTER.encodedSizeWithTag(15, value.suricata)
                size += AnalysisSource.ADAPTER.encodedSizeWithTag(17, value.analysis_source)
                return size
            }

            // Output order is ascending by tag, followed by the raw unknown bytes. That is the
            // same order encodedSize counts.
            override fun encode(writer: ProtoWriter, value: DynaLightLog) {
                File.ADAPTER.encodeWithTag(writer, 1, value.target)
                Behavior.ADAPTER.encodeWithTag(writer, 2, value.behavior)
                Network.ADAPTER.encodeWithTag(writer, 3, value.network)
                Signature.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.signatures)
                File.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.dropped)
                ClipboardChange.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.clipboard_changes)
                AnalysisInfo.ADAPTER.encodeWithTag(writer, 14, value.info)
                Suricata.ADAPTER.encodeWithTag(writer, 15, value.suricata)
                AnalysisSource.ADAPTER.encodeWithTag(writer, 17, value.analysis_source)
                writer.writeBytes(value.unknownFields)
            }

            // Singular fields start as null and repeated ones as empty mutable lists, so a field
            // missing from the input keeps its default.
            override fun decode(reader: ProtoReader): DynaLightLog {
                var target: File? = null
                var behavior: Behavior? = null
                var network: Network? = null
                var info: AnalysisInfo? = null
                var suricata: Suricata? = null
                var analysis_source: AnalysisSource? = null
                val signatures = mutableListOf<Signature>()
                val dropped = mutableListOf<File>()
                val clipboard_changes = mutableListOf<ClipboardChange>()
                // Entries are handled in the order they appear in the input, and the bytes of
                // unhandled tags are collected and returned as unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated singular tag overwrites the earlier value rather than merging
                        // with it. Tags 4, 5 and 13 instead append one element per occurrence.
                        1 -> target = File.ADAPTER.decode(reader)
                        2 -> behavior = Behavior.ADAPTER.decode(reader)
                        3 -> network = Network.ADAPTER.decode(reader)
                        4 -> signatures.add(Signature.ADAPTER.decode(reader))
                        5 -> dropped.add(File.ADAPTER.decode(reader))
                        13 -> clipboard_changes.add(ClipboardChange.ADAPTER.decode(reader))
                        14 -> info = AnalysisInfo.ADAPTER.decode(reader)
                        15 -> suricata = Suricata.ADAPTER.decode(reader)
                        // If the number read is not a known AnalysisSource constant,
                        // analysis_source stays null. The raw number is stored as a varint unknown
                        // field under tag 17, so re-encoding writes it again.
                        17 -> try {
                            analysis_source = AnalysisSource.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unknown enum values are kept as unknown fields.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists are passed to the constructor, which stores them through
                // immutableCopyOf.
                return DynaLightLog(
                    target = target,
                    behavior = behavior,
                    network = network,
                    info = info,
                    suricata = suricata,
                    analysis_source = analysis_source,
                    signatures = signatures,
                    dropped = dropped,
                    clipboard_changes = clipboard_changes,
                    unknownFields = unknownFields
                )
            }

            // Each non-null nested message and each list element is redacted by its own adapter,
            // and this message's unknown bytes are cleared. analysis_source is copied unchanged.
            override fun redact(value: DynaLightLog): DynaLightLog = value.copy(
                target = value.target?.let(File.ADAPTER::redact),
                behavior = value.behavior?.let(Behavior.ADAPTER::redact),
                network = value.network?.let(Network.ADAPTER::redact),
                signatures = value.signatures.redactElements(Signature.ADAPTER),
                dropped = value.dropped.redactElements(File.ADAPTER),
                clipboard_changes = value.clipboard_changes.redactElements(ClipboardChange.ADAPTER),
                info = value.info?.let(AnalysisInfo.ADAPTER::redact),
                suricata = value.suricata?.let(Suricata.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
