/*
 * Holds two optional 32-bit counts as a proto2 message and converts it to and from the protobuf
 * wire format through the companion ADAPTER. Instances are immutable, and changes go through
 * newBuilder or copy. Both carry every field plus the unknown-field bytes, so tags this class does
 * not know survive a decode and re-encode. The adapter's encodedSize and encode must cover the
 * same tags the same way, because a nested message's length prefix is taken from encodedSize.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class ApplicationsOutdated(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val ipm_outdated_apps: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val installed_apps_number: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ApplicationsOutdated, ApplicationsOutdated.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both fields and the retained unknown bytes, so build() on an unchanged builder yields
     * a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.ipmOutdatedApps = ipm_outdated_apps
        builder.installedAppsNumber = installed_apps_number
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ApplicationsOutdated) return false
        if (unknownFields != other.unknownFields) return false
        if (ipm_outdated_apps != other.ipm_outdated_apps) return false
        if (installed_apps_number != other.installed_apps_number) return false
        return true
    }

    /**
     * Caches the hash in the base class field, where 0 means not yet computed, so a hash that
     * truly equals 0 is recomputed on each call. Example: with ipm_outdated_apps=3 and
     * installed_apps_number=null the result is (u*37+3)*37+0, where u is the unknown fields' hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (ipm_outdated_apps?.hashCode() ?: 0)
            result = result * 37 + (installed_apps_number?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields appear, so ipm_outdated_apps=3 with the other field null prints
     * ApplicationsOutdated{ipm_outdated_apps=3}, and all-null prints ApplicationsOutdated{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (ipm_outdated_apps != null) result += """ipm_outdated_apps=$ipm_outdated_apps"""
        if (installed_apps_number != null) result +=
            """installed_apps_number=$installed_apps_number"""
        return result.joinToString(prefix = "ApplicationsOutdated{", separator = ", ", postfix = "}")
    }

    fun copy(
        ipm_outdated_apps: Int? = this.ipm_outdated_apps,
        installed_apps_number: Int? = this.installed_apps_number,
        unknownFields: ByteString = this.unknownFields
    ): ApplicationsOutdated = ApplicationsOutdated(ipm_outdated_apps, installed_apps_number, unknownFields)

    class Builder : Message.Builder<ApplicationsOutdated, Builder>() {
        @JvmField
        var ipmOutdatedApps: Int? = null

        @JvmField
        var installedAppsNumber: Int? = null

        override fun build(): ApplicationsOutdated = ApplicationsOutdated(
            ipmOutdatedApps,
            installedAppsNumber,
            buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ApplicationsOutdated> = object :
            ProtoAdapter<ApplicationsOutdated>(
                FieldEncoding.LENGTH_DELIMITED,
                ApplicationsOutdated::class,
                "type.googleapis.com/com.avast.analytics.v4.proto.ApplicationsOutdated",
                Syntax.PROTO_2,
                null
            ) {
            override fun encodedSize(value: ApplicationsOutdated): Int {
                var size = value.unknownFields.size
                // A null field adds nothing, so a message with both fields null sizes to just its
                // unknown bytes.
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.ipm_outdated_apps)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.installed_apps_number)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ApplicationsOutdated) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.ipm_outdated_apps)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.installed_apps_number)
                // Unknown bytes go last, after the known tags, matching the size counted in
                // encodedSize.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ApplicationsOutdated {
                var ipmOutdatedApps: Int? = null
                var installedAppsNumber: Int? = null
                // forEachTag loops over every tag and returns the bytes kept by readUnknownField;
                // a tag seen twice keeps its last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> ipmOutdatedApps = ProtoAdapter.INT32.decode(reader)
                        2 -> installedAppsNumber = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ApplicationsOutdated(
                    ipm_outdated_apps = ipmOutdatedApps,
                    installed_apps_number = installedAppsNumber,
                    unknownFields = unknownFields
                )
            }

            // Both counts are kept as they are; only the unknown bytes are dropped.
            override fun redact(value: ApplicationsOutdated): ApplicationsOutdated = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
