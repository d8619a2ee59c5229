/*
 * Holds two repeated message lists, last_installed_app and process_chain, and converts them to and
 * from protobuf bytes through the Wire library. Bytes come in through ADAPTER.decode, which builds
 * each element with the ApplicationData and ProcessData adapters. They go out through encode,
 * which writes every tag 1 element, then every tag 2 element, then any unrecognised bytes.
 * Instances are immutable and are changed through copy, or through newBuilder, edits and build.
 */
package com.avast.analytics.proto.blob.emupdate.ironsource

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class IronSourcePpiData(
    last_installed_app: List<ApplicationData> = emptyList(),
    process_chain: List<ProcessData> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IronSourcePpiData, IronSourcePpiData.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.emupdate.ironsource.ApplicationData#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val last_installed_app: List<ApplicationData> = immutableCopyOf("last_installed_app", last_installed_app)

    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.emupdate.ironsource.ProcessData#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val process_chain: List<ProcessData> = immutableCopyOf("process_chain", process_chain)

    public override fun newBuilder(): Builder {
        val builder = Builder()
        // The builder gets the same immutable list reference, and build passes it through the
        // constructor again.
        builder.last_installed_app = last_installed_app
        builder.process_chain = process_chain
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IronSourcePpiData) return false
        // unknownFields take part in equality, so two messages with equal lists but different
        // unrecognised bytes are not equal.
        return (unknownFields == other.unknownFields
                && last_installed_app == other.last_installed_app
                && process_chain == other.process_chain)
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // hash that really is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // With unknownFields hashing to u, the result is (u*37 + appsHash)*37 + chainHash, so
            // swapping the two lists changes the hash.
            result = result * 37 + last_installed_app.hashCode()
            result = result * 37 + process_chain.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // Empty lists are left out, so a message with nothing set prints as IronSourcePpiData{}.
        if (last_installed_app.isNotEmpty()) result += """last_installed_app=$last_installed_app"""
        if (process_chain.isNotEmpty()) result += """process_chain=$process_chain"""
        return result.joinToString(prefix = "IronSourcePpiData{", separator = ", ", postfix = "}")
    }

    fun copy(
        last_installed_app: List<ApplicationData> = this.last_installed_app,
        process_chain: List<ProcessData> = this.process_chain,
        unknownFields: ByteString = this.unknownFields
    ): IronSourcePpiData = IronSourcePpiData(last_installed_app, process_chain, unknownFields)

    /**
     * Both lists start empty, and build wraps them and the buffered unknown fields into a new
     * message.
     */
    class Builder : Message.Builder<IronSourcePpiData, Builder>() {
        @JvmField
        var last_installed_app: List<ApplicationData> = emptyList()

        @JvmField
        var process_chain: List<ProcessData> = emptyList()

        public override fun build(): IronSourcePpiData = IronSourcePpiData(
            last_installed_app = last_installed_app,
            process_chain = process_chain,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IronSourcePpiData> = object : ProtoAdapter<IronSourcePpiData>(
            FieldEncoding.LENGTH_DELIMITED,
            IronSourcePpiData::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.emupdate.ironsource.IronSourcePpiData",
            Syntax.PROTO_2,
            null
        ) {
            // This must match encode byte for byte: each element counts its own tag, length prefix
            // and body, and an empty list adds 0.
            public override fun encodedSize(value: IronSourcePpiData): Int =
                value.unknownFields.size +
                ApplicationData.ADAPTER.asRepeated().encodedSizeWithTag(1, value.last_installed_app) +
                ProcessData.ADAPTER.asRepeated().encodedSizeWithTag(2, value.process_chain)

            public override fun encode(writer: ProtoWriter, value: IronSourcePpiData) {
                ApplicationData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.last_installed_app)
                ProcessData.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.process_chain)
                // Unknown fields are always written after the known tags, so a decode and
                // re-encode can move them relative to known fields.
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): IronSourcePpiData {
                val last_installed_app = mutableListOf<ApplicationData>()
                val process_chain = mutableListOf<ProcessData>()
                // forEachTag reads until the message ends and returns the bytes of every tag
                // handed to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag 1 record appends one element, so wire order becomes list order:
                        // three tag 1 records decode to a list of size 3.
                        1 -> last_installed_app.add(ApplicationData.ADAPTER.decode(reader))
                        2 -> process_chain.add(ProcessData.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IronSourcePpiData(
                    last_installed_app = last_installed_app,
                    process_chain = process_chain,
                    unknownFields = unknownFields
                )
            }

            // Redaction runs each element through its own adapter's redact and drops the unknown
            // bytes.
            public override fun redact(value: IronSourcePpiData): IronSourcePpiData = value.copy(
                last_installed_app = value.last_installed_app.redactElements(ApplicationData.ADAPTER),
                process_chain = value.process_chain.redactElements(ProcessData.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version of this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
