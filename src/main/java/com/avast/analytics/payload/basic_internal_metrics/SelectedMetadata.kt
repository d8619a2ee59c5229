/*
 * Holds one proto2 message record as an immutable value on the Wire runtime: two repeated string
 * fields, one nested DetectionDetails message and six optional strings. Values come from the
 * constructor, the Builder, copy or the companion ADAPTER's decode, and newBuilder followed by
 * build rebuilds an equal value. The ADAPTER writes fields in ascending tag order and then appends
 * preserved unknown bytes, and encodedSize must count exactly what encode writes. equals and
 * hashCode cover every field plus unknownFields, and hashCode caches its result in the inherited
 * hashCode field.
 */
package com.avast.analytics.payload.basic_internal_metrics

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each parameter maps to one wire field through the tag in its WireField annotation, and a null
 * optional field is skipped when encoding. The two repeated fields are plain parameters, not
 * properties, so the class body can store them through immutableCopyOf. unknownFields keeps the
 * bytes of tags that decode does not handle, so they are written back on encode.
 */
class SelectedMetadata(
    detection_names: List<String> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.basic_internal_metrics.DetectionDetails#ADAPTER"
    )
    @JvmField
    val detection_details: DetectionDetails? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val sdk_key: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val file_path: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val package_name: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val package_installer_package_name: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val app_language: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val app_guid: String? = null,
    signing_certificate: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SelectedMetadata, SelectedMetadata.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 1 is repeated: encode writes each element as its own tag-1 string record, and decode
     * appends one element per record in the order they arrive.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    /**
     * The stored list comes from immutableCopyOf under the field name, not from the caller's list
     * object itself.
     */
    @JvmField
    val detection_names: List<String> = immutableCopyOf("detection_names", detection_names)

    /**
     * Tag 10 is repeated with the same one-record-per-element layout as tag 1, but encode writes
     * it last among the known fields.
     */
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val signing_certificate: List<String> = immutableCopyOf("signing_certificate", signing_certificate)

    /**
     * The Builder receives the stored lists directly, and assigning a new list to a Builder field
     * replaces that reference. addUnknownFields carries the preserved bytes over, so build() on an
     * unchanged builder yields a message equal to this one.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.detectionNames = detection_names
        builder.detectionDetails = detection_details
        builder.sdkKey = sdk_key
        builder.filePath = file_path
        builder.packageName = package_name
        builder.packageInstallerPackageName = package_installer_package_name
        builder.appLanguage = app_language
        builder.appGuid = app_guid
        builder.signingCertificate = signing_certificate
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * unknownFields takes part in the comparison, so two messages whose known fields match but
     * whose preserved unknown bytes differ are unequal. Lists compare element by element in order,
     * so [a, b] does not equal [b, a].
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SelectedMetadata) return false
        if (unknownFields != other.unknownFields) return false
        if (detection_names != other.detection_names) return false
        if (detection_details != other.detection_details) return false
        if (sdk_key != other.sdk_key) return false
        if (file_path != other.file_path) return false
        if (package_name != other.package_name) return false
        if (package_installer_package_name != other.package_installer_package_name) return false
        if (app_language != other.app_language) return false
        if (app_guid != other.app_guid) return false
        if (signing_certificate != other.signing_certificate) return false
        return true
    }

    /**
     * A cached value of 0 means not yet computed, so a message whose hash really is 0 recomputes
     * it on every call and gets the same result. Each step multiplies by 37 and adds the next
     * field's hash, a null field adding 0, and Int overflow simply wraps. For example, an
     * unknownFields hash of 5 followed by a detection_names hash of 3 gives 5 * 37 + 3 = 188 after
     * two steps.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + detection_names.hashCode()
            result = result * 37 + (detection_details?.hashCode() ?: 0)
            result = result * 37 + (sdk_key?.hashCode() ?: 0)
            result = result * 37 + (file_path?.hashCode() ?: 0)
            result = result * 37 + (package_name?.hashCode() ?: 0)
            result = result * 37 + (package_installer_package_name?.hashCode() ?: 0)
            result = result * 37 + (app_language?.hashCode() ?: 0)
            result = result * 37 + (app_guid?.hashCode() ?: 0)
            result = result * 37 + signing_certificate.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only set fields are printed: null strings and empty lists are skipped, so a default instance
     * prints SelectedMetadata{}. Strings and lists pass through Wire's sanitize, while
     * detection_details is printed with its own toString.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (detection_names.isNotEmpty()) result += """detection_names=${sanitize(detection_names)}"""
        if (detection_details != null) result += """detection_details=$detection_details"""
        if (sdk_key != null) result += """sdk_key=${sanitize(sdk_key)}"""
        if (file_path != null) result += """file_path=${sanitize(file_path)}"""
        if (package_name != null) result += """package_name=${sanitize(package_name)}"""
        if (package_installer_package_name != null)
            result += """package_installer_package_name=${sanitize(package_installer_package_name)}"""
        if (app_language != null) result += """app_language=${sanitize(app_language)}"""
        if (app_guid != null) result += """app_guid=${sanitize(app_guid)}"""
        if (signing_certificate.isNotEmpty()) result += """signing_certificate=${sanitize(signing_certificate)}"""
        return result.joinToString(prefix = "SelectedMetadata{", separator = ", ", postfix = "}")
    }

    /**
     * Every argument defaults to the current value, so copy(sdk_key = null) clears only that
     * field. The result goes through the primary constructor, so list arguments pass through
     * immutableCopyOf again.
     */
    public fun copy(
        detection_names: List<String> = this.detection_names,
        detection_details: DetectionDetails? = this.detection_details,
        sdk_key: String? = this.sdk_key,
        file_path: String? = this.file_path,
        package_name: String? = this.package_name,
        package_installer_package_name: String? = this.package_installer_package_name,
        app_language: String? = this.app_language,
        app_guid: String? = this.app_guid,
        signing_certificate: List<String> = this.signing_certificate,
        unknownFields: ByteString = this.unknownFields
    ): SelectedMetadata = SelectedMetadata(detection_names, detection_details, sdk_key, file_path, package_name,
        package_installer_package_name, app_language, app_guid, signing_certificate, unknownFields)

    /**
     * A mutable counterpart of the message with camelCase fields. build() does no checking and may
     * be called more than once, with each call creating a new message from the current field
     * values.
     */
    public class Builder : Message.Builder<SelectedMetadata, Builder>() {
        @JvmField
        public var detectionNames: List<String> = emptyList()

        @JvmField
        public var detectionDetails: DetectionDetails? = null

        @JvmField
        public var sdkKey: String? = null

        @JvmField
        public var filePath: String? = null

        @JvmField
        public var packageName: String? = null

        @JvmField
        public var packageInstallerPackageName: String? = null

        @JvmField
        public var appLanguage: String? = null

        @JvmField
        public var appGuid: String? = null

        @JvmField
        public var signingCertificate: List<String> = emptyList()

        // buildUnknownFields returns the bytes gathered through addUnknownFields, such as those
        // that newBuilder copies in.
        public override fun build(): SelectedMetadata = SelectedMetadata(
            detection_names = detectionNames,
            detection_details = detectionDetails,
            sdk_key = sdkKey,
            file_path = filePath,
            package_name = packageName,
            package_installer_package_name = packageInstallerPackageName,
            app_language = appLanguage,
            app_guid = appGuid,
            signing_certificate = signingCertificate,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        /**
         * FieldEncoding.LENGTH_DELIMITED matches how a message is embedded in another, as a
         * length-prefixed block. PROTO_2 keeps the difference between an absent optional field and
         * a set one.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<SelectedMetadata> = object : ProtoAdapter<SelectedMetadata>(
            FieldEncoding.LENGTH_DELIMITED,
            SelectedMetadata::class,
            "type.googleapis.com/com.avast.analytics.payload.basic_internal_metrics.SelectedMetadata",
            Syntax.PROTO_2,
            null
        ) {
            // The total must match encode byte for byte, because the length prefix written for
            // this message when it is nested comes from this size. Null optional fields and empty
            // lists add 0, and unknownFields adds its raw byte count.
            public override fun encodedSize(`value`: SelectedMetadata): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.detection_names)
                size += DetectionDetails.ADAPTER.encodedSizeWithTag(2, value.detection_details)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.sdk_key)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.file_path)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.package_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.package_installer_package_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.app_language)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.app_guid)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.signing_certificate)
                return size
            }

            // The preserved unknown bytes are written after every known field. A message decoded
            // with an unknown tag in the middle therefore re-encodes with that record moved to the
            // end.
            public override fun encode(writer: ProtoWriter, `value`: SelectedMetadata) {
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.detection_names)
                DetectionDetails.ADAPTER.encodeWithTag(writer, 2, value.detection_details)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sdk_key)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.file_path)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.package_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.package_installer_package_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.app_language)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.app_guid)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.signing_certificate)
                writer.writeBytes(value.unknownFields)
            }

            // Tags 1 and 10 accumulate every occurrence. For a singular tag that appears more than
            // once, including tag 2, each new value overwrites the earlier one, so the last
            // occurrence is kept.
            public override fun decode(reader: ProtoReader): SelectedMetadata {
                val detectionNames = mutableListOf<String>()
                var detectionDetails: DetectionDetails? = null
                var sdkKey: String? = null
                var filePath: String? = null
                var packageName: String? = null
                var packageInstallerPackageName: String? = null
                var appLanguage: String? = null
                var appGuid: String? = null
                val signingCertificate = mutableListOf<String>()
                // forEachTag runs the block once per field record until the message ends, then
                // returns the bytes stored by readUnknownField. For example, a record with tag 3
                // or 11 falls to else, is kept in unknownFields and is written back by encode.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> detectionNames.add(ProtoAdapter.STRING.decode(reader))
                        2 -> detectionDetails = DetectionDetails.ADAPTER.decode(reader)
                        4 -> sdkKey = ProtoAdapter.STRING.decode(reader)
                        5 -> filePath = ProtoAdapter.STRING.decode(reader)
                        6 -> packageName = ProtoAdapter.STRING.decode(reader)
                        7 -> packageInstallerPackageName = ProtoAdapter.STRING.decode(reader)
                        8 -> appLanguage = ProtoAdapter.STRING.decode(reader)
                        9 -> appGuid = ProtoAdapter.STRING.decode(reader)
                        10 -> signingCertificate.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists built above are handed to the constructor, which stores them
                // through immutableCopyOf.
                return SelectedMetadata(
                    detection_names = detectionNames,
                    detection_details = detectionDetails,
                    sdk_key = sdkKey,
                    file_path = filePath,
                    package_name = packageName,
                    package_installer_package_name = packageInstallerPackageName,
                    app_language = appLanguage,
                    app_guid = appGuid,
                    signing_certificate = signingCertificate,
                    unknownFields = unknownFields
                )
            }

            // Every string and list field stays as it is. detection_details is redacted by its own
            // adapter when present, and unknownFields is emptied so no unhandled bytes remain in
            // the result.
            public override fun redact(`value`: SelectedMetadata): SelectedMetadata = value.copy(
                detection_details = value.detection_details?.let(DetectionDetails.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * As a const in the companion it becomes a static field of SelectedMetadata, which fixes
         * the Java serialization version at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
