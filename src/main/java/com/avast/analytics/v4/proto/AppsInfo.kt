/*
 * Describes one application with six optional strings and an optional 64-bit number, as a proto2
 * message encoded and decoded by the companion ADAPTER. Decode collects each tag into a local
 * variable and then constructs the immutable instance. Encode and encodedSize walk tags 1 to 7 in
 * the same order and add the preserved unknown bytes last. Builder and copy let callers change
 * fields without mutating an instance, and both carry the unknown bytes along so unrecognised tags
 * survive a round trip. equals, hashCode and toString all cover the same seven fields plus the
 * unknown bytes.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class AppsInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val app_name: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val app_vendor: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val app_version: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val app_lastMod: Long? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val app_lang: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val app_home_page: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val idate: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AppsInfo, AppsInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Every field and the unknown bytes are copied, so build() on the untouched builder returns a
     * message equal to this one. A field added to the class must be added here too, or it is lost
     * on rebuild.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.appName = app_name
        builder.appVendor = app_vendor
        builder.appVersion = app_version
        builder.appLastMod = app_lastMod
        builder.appLang = app_lang
        builder.appHomePage = app_home_page
        builder.idate = idate
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Compares unknown bytes first, then each field in tag order. Two messages that differ only in
     * bytes from an unrecognised tag are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppsInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (app_name != other.app_name) return false
        if (app_vendor != other.app_vendor) return false
        if (app_version != other.app_version) return false
        if (app_lastMod != other.app_lastMod) return false
        if (app_lang != other.app_lang) return false
        if (app_home_page != other.app_home_page) return false
        if (idate != other.idate) return false
        return true
    }

    /**
     * The hash is cached in the base class, with 0 meaning not computed yet, so a true hash of 0
     * is recomputed every time. Each field folds in as result*37 plus its own hash, or plus 0 when
     * null, in tag order from app_name to idate.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (app_name?.hashCode() ?: 0)
            result = result * 37 + (app_vendor?.hashCode() ?: 0)
            result = result * 37 + (app_version?.hashCode() ?: 0)
            result = result * 37 + (app_lastMod?.hashCode() ?: 0)
            result = result * 37 + (app_lang?.hashCode() ?: 0)
            result = result * 37 + (app_home_page?.hashCode() ?: 0)
            result = result * 37 + (idate?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * String fields pass through sanitize before printing, while app_lastMod prints as a plain
     * number. Null fields are skipped, so a message with only app_name set prints
     * AppsInfo{app_name=...} with nothing else.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (app_name != null) result += """app_name=${sanitize(app_name)}"""
        if (app_vendor != null) result += """app_vendor=${sanitize(app_vendor)}"""
        if (app_version != null) result += """app_version=${sanitize(app_version)}"""
        if (app_lastMod != null) result += """app_lastMod=$app_lastMod"""
        if (app_lang != null) result += """app_lang=${sanitize(app_lang)}"""
        if (app_home_page != null) result += """app_home_page=${sanitize(app_home_page)}"""
        if (idate != null) result += """idate=${sanitize(idate)}"""
        return result.joinToString(prefix = "AppsInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(app_version = v) changes one field and
     * keeps the rest, unknown bytes included.
     */
    fun copy(
        app_name: String? = this.app_name,
        app_vendor: String? = this.app_vendor,
        app_version: String? = this.app_version,
        app_lastMod: Long? = this.app_lastMod,
        app_lang: String? = this.app_lang,
        app_home_page: String? = this.app_home_page,
        idate: String? = this.idate,
        unknownFields: ByteString = this.unknownFields
    ): AppsInfo = AppsInfo(app_name, app_vendor, app_version, app_lastMod, app_lang, app_home_page, idate,
        unknownFields)

    /**
     * Mutable holder for the seven fields. All start null, and build() passes them with the
     * accumulated unknown bytes to the constructor in declaration order.
     */
    class Builder : Message.Builder<AppsInfo, Builder>() {
        @JvmField
        var appName: String? = null

        @JvmField
        var appVendor: String? = null

        @JvmField
        var appVersion: String? = null

        @JvmField
        var appLastMod: Long? = null

        @JvmField
        var appLang: String? = null

        @JvmField
        var appHomePage: String? = null

        @JvmField
        var idate: String? = null

        override fun build(): AppsInfo = AppsInfo(
            appName,
            appVendor,
            appVersion,
            appLastMod,
            appLang,
            appHomePage,
            idate,
            buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AppsInfo> = object : ProtoAdapter<AppsInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            AppsInfo::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.AppsInfo",
            Syntax.PROTO_2,
            null
        ) {
            // Must add up exactly what encode writes. Each non-null field costs its tag plus
            // payload, null fields cost nothing, and the unknown bytes are counted by their raw
            // size.
            override fun encodedSize(value: AppsInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_vendor)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.app_version)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.app_lastMod)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.app_lang)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.app_home_page)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.idate)
                return size
            }

            override fun encode(writer: ProtoWriter, value: AppsInfo) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_vendor)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.app_version)
                // Tag 4 uses INT64 varint encoding, the only non-string field in this message.
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.app_lastMod)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.app_lang)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.app_home_page)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.idate)
                // Unknown bytes are written unchanged after the known tags.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): AppsInfo {
                var appName: String? = null
                var appVendor: String? = null
                var appVersion: String? = null
                var appLastMod: Long? = null
                var appLang: String? = null
                var appHomePage: String? = null
                var idate: String? = null
                // Tags may arrive in any order and may repeat. Each assignment overwrites, so the
                // last occurrence wins, and tags other than 1 to 7 are skipped into the returned
                // unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> appName = ProtoAdapter.STRING.decode(reader)
                        2 -> appVendor = ProtoAdapter.STRING.decode(reader)
                        3 -> appVersion = ProtoAdapter.STRING.decode(reader)
                        4 -> appLastMod = ProtoAdapter.INT64.decode(reader)
                        5 -> appLang = ProtoAdapter.STRING.decode(reader)
                        6 -> appHomePage = ProtoAdapter.STRING.decode(reader)
                        7 -> idate = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields absent from the input stay null rather than taking any default.
                return AppsInfo(
                    app_name = appName,
                    app_vendor = appVendor,
                    app_version = appVersion,
                    app_lastMod = appLastMod,
                    app_lang = appLang,
                    app_home_page = appHomePage,
                    idate = idate,
                    unknownFields = unknownFields
                )
            }

            // No field is marked for redaction, so all seven values remain and only the unknown
            // bytes are cleared.
            override fun redact(value: AppsInfo): AppsInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
