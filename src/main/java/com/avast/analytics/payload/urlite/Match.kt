/*
 * Holds one Match as a proto2 protobuf message: an optional byte key plus two repeated lists of
 * Finding, one under tag 2 and one under tag 3. The companion ADAPTER reads and writes the wire
 * form. copy() and the Builder make changed instances, because the fields are fixed after
 * construction. Tags the decoder does not know, and the raw numbers that Finding decoding rejects,
 * are kept in unknownFields so they are written back on encode.
 */
package com.avast.analytics.payload.urlite

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString
import kotlin.jvm.JvmField

class Match(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val match_key: ByteString? = null,
    findings: List<Finding> = emptyList(),
    dry_runs: List<Finding> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Match, Match.Builder>(ADAPTER, unknownFields) {
    /**
     * Repeated, not packed: each Finding takes its own tag-2 record. The field is set in the body
     * so that the constructor argument passes through immutableCopyOf.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.urlite.Finding#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val findings: List<Finding> = immutableCopyOf("findings", findings)

    /**
     * Has the same element type as findings, and only the tag number keeps the two lists apart on
     * the wire. Tag 3 must therefore never be swapped with tag 2.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.payload.urlite.Finding#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val dry_runs: List<Finding> = immutableCopyOf("dry_runs", dry_runs)

    /**
     * The builder gets the same ByteString and list references. The current unknownFields are
     * added so that a rebuild keeps them.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.matchKey = match_key
        builder.findings = findings
        builder.dryRuns = dry_runs
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Compares unknownFields before the known fields. A Match that kept a rejected Finding value
     * is therefore unequal to one that did not.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Match) return false
        if (unknownFields != other.unknownFields) return false
        if (match_key != other.match_key) return false
        if (findings != other.findings) return false
        if (dry_runs != other.dry_runs) return false
        return true
    }

    /**
     * Cached after the first call, with 0 read as "not computed". For example, with a null key and
     * empty lists the result is ((u*37)*37 + f)*37 + r, where u, f and r are the hashes of
     * unknownFields and the two lists.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (match_key?.hashCode() ?: 0)
            result = result * 37 + findings.hashCode()
            result = result * 37 + dry_runs.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The key prints through ByteString's own toString, not as text. Empty lists and a null key
     * are left out.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (match_key != null) result += """match_key=$match_key"""
        if (findings.isNotEmpty()) result += """findings=$findings"""
        if (dry_runs.isNotEmpty()) result += """dry_runs=$dry_runs"""
        return result.joinToString(prefix = "Match{", separator = ", ", postfix = "}")
    }

    /**
     * Only the named arguments change. Lists passed in go through immutableCopyOf again in the
     * constructor.
     */
    fun copy(
        match_key: ByteString? = this.match_key,
        findings: List<Finding> = this.findings,
        dry_runs: List<Finding> = this.dry_runs,
        unknownFields: ByteString = this.unknownFields
    ): Match = Match(match_key, findings, dry_runs, unknownFields)

    class Builder : Message.Builder<Match, Builder>() {
        @JvmField
        var matchKey: ByteString? = null

        @JvmField
        var findings: List<Finding> = emptyList()

        @JvmField
        var dryRuns: List<Finding> = emptyList()

        // Every field is optional or a list, so build() never fails on a missing value.
        override fun build(): Match = Match(
            matchKey,
            findings,
            dryRuns,
            buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Match> = object : ProtoAdapter<Match>(
          FieldEncoding.LENGTH_DELIMITED,
          Match::class,
          "type.googleapis.com/com.avast.analytics.payload.urlite.Match",
          Syntax.PROTO_2,
          null
        ) {
            // Must agree byte for byte with encode. A null match_key adds nothing, and each list
            // element carries its own tag and length prefix.
            override fun encodedSize(value: Match): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.match_key)
                size += Finding.ADAPTER.asRepeated().encodedSizeWithTag(2, value.findings)
                size += Finding.ADAPTER.asRepeated().encodedSizeWithTag(3, value.dry_runs)
                return size
            }

            // Writes tags 1, 2 and 3 in that order, then the unknown bytes, so re-encoding can
            // move unknown tags behind the known ones.
            override fun encode(writer: ProtoWriter, value: Match) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.match_key)
                Finding.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.findings)
                Finding.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.dry_runs)
                writer.writeBytes(value.unknownFields)
            }

            // A repeated tag 1 keeps only the last key read. Tags 2 and 3 add one element per
            // occurrence, and forEachTag returns the collected unknown bytes.
            override fun decode(reader: ProtoReader): Match {
                var match_key: ByteString? = null
                val findings = mutableListOf<Finding>()
                val dry_runs = mutableListOf<Finding>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> match_key = ProtoAdapter.BYTES.decode(reader)
                        // Unrecognised enum values are kept as unknown fields.
                        2 -> try {
                            findings.add(Finding.ADAPTER.decode(reader))
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // The rejected number is saved under the same tag as a varint. encode
                            // then writes it back through unknownFields instead of losing it.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> try {
                            dry_runs.add(Finding.ADAPTER.decode(reader))
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Match(
                  match_key = match_key,
                  findings = findings,
                  dry_runs = dry_runs,
                  unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared. match_key and both Finding lists are returned
            // unchanged, with no per-element redaction.
            override fun redact(value: Match): Match = value.copy(
              unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
