/*
 * Defines a proto2 telemetry record serialized with the Wire runtime, whose fields cover detection
 * versions, severity, download and install timings and results, vendor and product identifiers,
 * and session data. The immutable message class holds 23 nullable fields. Its Builder and copy
 * produce modified instances, and the companion ADAPTER converts instances to and from the wire
 * format. Three nested enums map integer wire values to constants. Decoding keeps unrecognized
 * enum numbers and unknown tags in unknownFields, so a decode-then-encode round trip does not drop
 * them. Equality, hashing and string output all consider every known field, and equality and
 * hashing also include the unknown bytes.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

class OpswatUpdateTelemetry(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val detection_name: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val current_version: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val latest_version: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.v4.proto.OpswatUpdateTelemetry${'$'}OpswatDetectionSeverity#ADAPTER",
    )
    @JvmField
    val severity: OpswatDetectionSeverity? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.v4.proto.OpswatUpdateTelemetry${'$'}OpswatDetectionType#ADAPTER",
    )
    @JvmField
    val detection_type: OpswatDetectionType? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    val download_size: Long? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    val download_duration: Long? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val download_status: Int? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    val update_duration: Long? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.avast.analytics.v4.proto.OpswatUpdateTelemetry${'$'}OpswatInstallStatus#ADAPTER",
    )
    @JvmField
    val install_status: OpswatInstallStatus? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val installer_ret_code: Int? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val architecture: String? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    )
    @JvmField
    val vendor_id: Int? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val vendor: String? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    )
    @JvmField
    val product_id: Int? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val product: String? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val signature_id: String? = null,
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val scan_session_id: String? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val launcher: String? = null,
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    val job_auto_update: Boolean? = null,
    @field:WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val sdk_version: String? = null,
    @field:WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    )
    @JvmField
    val retries: Int? = null,
    @field:WireField(
        tag = 23,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val download_url: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OpswatUpdateTelemetry, OpswatUpdateTelemetry.Builder>(ADAPTER, unknownFields) {
  // Copies every field into a fresh Builder, translating snake_case property names to the
  // Builder's camelCase fields. A field added to the constructor but not copied here would be lost
  // whenever a caller edits a message through its builder.
  override fun newBuilder(): Builder {
    val builder = Builder()
        builder.detectionName = detection_name
        builder.currentVersion = current_version
        builder.latestVersion = latest_version
        builder.severity = severity
        builder.detectionType = detection_type
        builder.downloadSize = download_size
        builder.downloadDuration = download_duration
        builder.downloadStatus = download_status
        builder.updateDuration = update_duration
        builder.installStatus = install_status
        builder.installerRetCode = installer_ret_code
        builder.architecture = architecture
        builder.vendorId = vendor_id
        builder.vendor = vendor
        builder.productId = product_id
        builder.product = product
        builder.signatureId = signature_id
        builder.scanSessionId = scan_session_id
        builder.launcher = launcher
        builder.jobAutoUpdate = job_auto_update
        builder.sdkVersion = sdk_version
        builder.retries = retries
        builder.downloadUrl = download_url
        // Carries the unrecognized bytes over as well, so calling build() on an untouched builder
        // yields a message equal to this one.
        builder.addUnknownFields(unknownFields)
    return builder
  }

  // Returns a new instance with any named arguments replaced and the rest taken from this one. For
  // example, copy(retries = 2) keeps every other field and the unknown bytes. redact() relies on
  // this to clear only unknownFields.
  fun copy(
    detection_name: String? = this.detection_name,
    current_version: String? = this.current_version,
    latest_version: String? = this.latest_version,
    severity: OpswatDetectionSeverity? = this.severity,
    detection_type: OpswatDetectionType? = this.detection_type,
    download_size: Long? = this.download_size,
    download_duration: Long? = this.download_duration,
    download_status: Int? = this.download_status,
    update_duration: Long? = this.update_duration,
    install_status: OpswatInstallStatus? = this.install_status,
    installer_ret_code: Int? = this.installer_ret_code,
    architecture: String? = this.architecture,
    vendor_id: Int? = this.vendor_id,
    vendor: String? = this.vendor,
    product_id: Int? = this.product_id,
    product: String? = this.product,
    signature_id: String? = this.signature_id,
    scan_session_id: String? = this.scan_session_id,
    launcher: String? = this.launcher,
    job_auto_update: Boolean? = this.job_auto_update,
    sdk_version: String? = this.sdk_version,
    retries: Int? = this.retries,
    download_url: String? = this.download_url,
    unknownFields: ByteString = this.unknownFields,
  ): OpswatUpdateTelemetry = OpswatUpdateTelemetry(detection_name, current_version, latest_version, severity, detection_type, download_size, download_duration, download_status, update_duration, install_status, installer_ret_code, architecture, vendor_id, vendor, product_id, product, signature_id, scan_session_id, launcher, job_auto_update, sdk_version, retries, download_url, unknownFields)

  // Value equality over all 23 fields plus unknownFields, so two messages with identical known
  // fields but different unknown bytes compare unequal. Enum fields compare by constant and
  // nullable boxed numbers by value.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OpswatUpdateTelemetry) return false
    // Unknown bytes are compared first; ByteString equality compares content, not identity.
    if (unknownFields != other.unknownFields) return false
    if (detection_name != other.detection_name) return false
    if (current_version != other.current_version) return false
    if (latest_version != other.latest_version) return false
    if (severity != other.severity) return false
    if (detection_type != other.detection_type) return false
    if (download_size != other.download_size) return false
    if (download_duration != other.download_duration) return false
    if (download_status != other.download_status) return false
    if (update_duration != other.update_duration) return false
    if (install_status != other.install_status) return false
    if (installer_ret_code != other.installer_ret_code) return false
    if (architecture != other.architecture) return false
    if (vendor_id != other.vendor_id) return false
    if (vendor != other.vendor) return false
    if (product_id != other.product_id) return false
    if (product != other.product) return false
    if (signature_id != other.signature_id) return false
    if (scan_session_id != other.scan_session_id) return false
    if (launcher != other.launcher) return false
    if (job_auto_update != other.job_auto_update) return false
    if (sdk_version != other.sdk_version) return false
    if (retries != other.retries) return false
    if (download_url != other.download_url) return false
    return true
  }

  // Computes the hash lazily and caches it in the inherited hashCode field, which works because
  // every field is immutable. The value starts from the unknown bytes' hash and folds in each
  // field as result * 37 + fieldHash, with null contributing 0, in the same field order equals
  // uses. For example, a running value of 2 followed by a field hashing to 5 gives 2 * 37 + 5 =
  // 79. Int overflow wraps around without error.
  override fun hashCode(): Int {
    var result = hashCode
    // Zero doubles as "not yet computed", so a message whose real hash is 0 is recomputed on every
    // call; the result stays correct but is never cached.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (detection_name?.hashCode() ?: 0)
      result = result * 37 + (current_version?.hashCode() ?: 0)
      result = result * 37 + (latest_version?.hashCode() ?: 0)
      result = result * 37 + (severity?.hashCode() ?: 0)
      result = result * 37 + (detection_type?.hashCode() ?: 0)
      result = result * 37 + (download_size?.hashCode() ?: 0)
      result = result * 37 + (download_duration?.hashCode() ?: 0)
      result = result * 37 + (download_status?.hashCode() ?: 0)
      result = result * 37 + (update_duration?.hashCode() ?: 0)
      result = result * 37 + (install_status?.hashCode() ?: 0)
      result = result * 37 + (installer_ret_code?.hashCode() ?: 0)
      result = result * 37 + (architecture?.hashCode() ?: 0)
      result = result * 37 + (vendor_id?.hashCode() ?: 0)
      result = result * 37 + (vendor?.hashCode() ?: 0)
      result = result * 37 + (product_id?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (signature_id?.hashCode() ?: 0)
      result = result * 37 + (scan_session_id?.hashCode() ?: 0)
      result = result * 37 + (launcher?.hashCode() ?: 0)
      result = result * 37 + (job_auto_update?.hashCode() ?: 0)
      result = result * 37 + (sdk_version?.hashCode() ?: 0)
      result = result * 37 + (retries?.hashCode() ?: 0)
      result = result * 37 + (download_url?.hashCode() ?: 0)
      // The cache is written only after the full computation, so concurrent callers at worst
      // compute the same value twice.
      hashCode = result
    }
    return result
  }

  // Builds a debug string listing only non-null fields, in tag order. For example, a message with
  // just retries = 3 and vendor_id = 7 prints "{vendor_id=7, retries=3}" after the type name.
  // Unknown bytes are never printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields pass through Internal.sanitize so that characters which would confuse the
    // comma-separated format are escaped. Numbers and booleans print as-is, and enum fields print
    // their constant name.
    if (detection_name != null) result += """detection_name=${sanitize(detection_name)}"""
    if (current_version != null) result += """current_version=${sanitize(current_version)}"""
    if (latest_version != null) result += """latest_version=${sanitize(latest_version)}"""
    if (severity != null) result += """severity=$severity"""
    if (detection_type != null) result += """detection_type=$detection_type"""
    if (download_size != null) result += """download_size=$download_size"""
    if (download_duration != null) result += """download_duration=$download_duration"""
    if (download_status != null) result += """download_status=$download_status"""
    if (update_duration != null) result += """update_duration=$update_duration"""
    if (install_status != null) result += """install_status=$install_status"""
    if (installer_ret_code != null) result += """installer_ret_code=$installer_ret_code"""
    if (architecture != null) result += """architecture=${sanitize(architecture)}"""
    if (vendor_id != null) result += """vendor_id=$vendor_id"""
    if (vendor != null) result += """vendor=${sanitize(vendor)}"""
    if (product_id != null) result += """product_id=$product_id"""
    if (product != null) result += """product=${sanitize(product)}"""
    if (signature_id != null) result += """signature_id=${sanitize(signature_id)}"""
    if (scan_session_id != null) result += """scan_session_id=${sanitize(scan_session_id)}"""
    if (launcher != null) result += """launcher=${sanitize(launcher)}"""
    if (job_auto_update != null) result += """job_auto_update=$job_auto_update"""
    if (sdk_version != null) result += """sdk_version=${sanitize(sdk_version)}"""
    if (retries != null) result += """retries=$retries"""
    if (download_url != null) result += """download_url=${sanitize(download_url)}"""
    // An all-null message prints just the type name followed by "{}".
    return result.joinToString(prefix = "OpswatUpdateTelemetry{", separator = ", ", postfix = "}")
  }

  // Integer codes for field 10. fromValue is the only mapping from wire numbers to constants, so a
  // new constant needs both an entry here and a branch in fromValue with the same number.
  enum class OpswatInstallStatus(
    override val value: Int,
  ) : WireEnum {
    SUCCESS(0),
    UPDATE_FAILED(1),
    DOWNLOAD_FAILED(2),
    CANCELLED(3),
    PENDING_RESTART(4),
    CLOSE_NEEDED(5),
    UNINSTALL_NEEDED(6),
    DOWNLOAD_ABORTED(7),
    UPDATE_ABORTED(8),
    ;

    companion object {
      /**
       * Adapter the message codec uses for tag 10. It declares proto2 syntax and SUCCESS as its
       * identity constant, and delegates number lookup to fromValue below.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<OpswatInstallStatus> = object : EnumAdapter<OpswatInstallStatus>(
          OpswatInstallStatus::class, 
          Syntax.PROTO_2, 
          SUCCESS
      ) {
        // Returning null here makes the library's decode throw
        // ProtoAdapter.EnumConstantNotFoundException, which the message decoder catches for tag
        // 10.
        override fun fromValue(value: Int): OpswatInstallStatus? = OpswatInstallStatus.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): OpswatInstallStatus? = when (value) {
        0 -> SUCCESS
        1 -> UPDATE_FAILED
        2 -> DOWNLOAD_FAILED
        3 -> CANCELLED
        4 -> PENDING_RESTART
        5 -> CLOSE_NEEDED
        6 -> UNINSTALL_NEEDED
        7 -> DOWNLOAD_ABORTED
        8 -> UPDATE_ABORTED
        else -> null
      }
    }
  }

  // Codes for field 4. Note that 0 is LOW rather than an unknown marker; UNKNOWN is the explicit
  // value 4.
  enum class OpswatDetectionSeverity(
    override val value: Int,
  ) : WireEnum {
    LOW(0),
    MODERATE(1),
    IMPORTANT(2),
    CRITICAL(3),
    UNKNOWN(4),
    ;

    companion object {
      /**
       * Adapter for tag 4, with LOW as its identity constant; number lookup goes through
       * fromValue.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<OpswatDetectionSeverity> = object : EnumAdapter<OpswatDetectionSeverity>(
          OpswatDetectionSeverity::class, 
          Syntax.PROTO_2, 
          LOW
      ) {
        override fun fromValue(value: Int): OpswatDetectionSeverity? = OpswatDetectionSeverity.fromValue(value)
      }

      /**
       * Accepts only 0 to 4. For example, 3 yields CRITICAL, while 5 or -1 yield null, which the
       * message decoder records as an unknown field instead of failing.
       */
      @JvmStatic
      fun fromValue(value: Int): OpswatDetectionSeverity? = when (value) {
        0 -> LOW
        1 -> MODERATE
        2 -> IMPORTANT
        3 -> CRITICAL
        4 -> UNKNOWN
        else -> null
      }
    }
  }

  // Codes for field 5, with just two values: APP = 0 and PATCH = 1.
  enum class OpswatDetectionType(
    override val value: Int,
  ) : WireEnum {
    APP(0),
    PATCH(1),
    ;

    companion object {
      /**
       * Adapter for tag 5, with APP as its identity constant.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<OpswatDetectionType> = object : EnumAdapter<OpswatDetectionType>(
          OpswatDetectionType::class, 
          Syntax.PROTO_2, 
          APP
      ) {
        override fun fromValue(value: Int): OpswatDetectionType? = OpswatDetectionType.fromValue(value)
      }

      /**
       * Any number other than 0 or 1 returns null. The message then keeps detection_type null and
       * preserves the raw number among its unknown bytes.
       */
      @JvmStatic
      fun fromValue(value: Int): OpswatDetectionType? = when (value) {
        0 -> APP
        1 -> PATCH
        else -> null
      }
    }
  }

  // Mutable counterpart used to assemble a message field by field. Its public, nullable fields
  // have camelCase names and default to null, so an unset field stays absent in the built message.
  // Unknown bytes are managed through the inherited addUnknownFields and buildUnknownFields.
  class Builder : Message.Builder<OpswatUpdateTelemetry, Builder>() {
    @JvmField
    var detectionName: String? = null

    @JvmField
    var currentVersion: String? = null

    @JvmField
    var latestVersion: String? = null

    @JvmField
    var severity: OpswatDetectionSeverity? = null

    @JvmField
    var detectionType: OpswatDetectionType? = null

    @JvmField
    var downloadSize: Long? = null

    @JvmField
    var downloadDuration: Long? = null

    @JvmField
    var downloadStatus: Int? = null

    @JvmField
    var updateDuration: Long? = null

    @JvmField
    var installStatus: OpswatInstallStatus? = null

    @JvmField
    var installerRetCode: Int? = null

    @JvmField
    var architecture: String? = null

    @JvmField
    var vendorId: Int? = null

    @JvmField
    var vendor: String? = null

    @JvmField
    var productId: Int? = null

    @JvmField
    var product: String? = null

    @JvmField
    var signatureId: String? = null

    @JvmField
    var scanSessionId: String? = null

    @JvmField
    var launcher: String? = null

    @JvmField
    var jobAutoUpdate: Boolean? = null

    @JvmField
    var sdkVersion: String? = null

    @JvmField
    var retries: Int? = null

    @JvmField
    var downloadUrl: String? = null

    /**
     * Passes arguments positionally, so their order must match the constructor's parameter order
     * exactly. Swapping two entries of the same type, such as vendorId and productId, would still
     * compile but exchange their values without any error.
     */
    override fun build(): OpswatUpdateTelemetry = OpswatUpdateTelemetry(
      detectionName, 
      currentVersion, 
      latestVersion, 
      severity, 
      detectionType, 
      downloadSize, 
      downloadDuration, 
      downloadStatus, 
      updateDuration, 
      installStatus, 
      installerRetCode, 
      architecture, 
      vendorId, 
      vendor, 
      productId, 
      product, 
      signatureId, 
      scanSessionId, 
      launcher, 
      jobAutoUpdate, 
      sdkVersion, 
      retries, 
      downloadUrl, 
      buildUnknownFields()
    )
  }

  companion object {
    /**
     * Single codec for the message. It is declared length-delimited, so when it is nested inside
     * another message it is written with a length prefix. The string argument is the type URL used
     * when the message is packed into a protobuf Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<OpswatUpdateTelemetry> = object : ProtoAdapter<OpswatUpdateTelemetry>(
        FieldEncoding.LENGTH_DELIMITED, 
        OpswatUpdateTelemetry::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.OpswatUpdateTelemetry", 
        Syntax.PROTO_2, 
        null
    ) {
      // Must agree byte for byte with encode, since writers may reserve exactly this many bytes
      // for a length prefix. Each encodedSizeWithTag returns 0 for a null value, so only present
      // fields and the raw unknown bytes count.
      override fun encodedSize(value: OpswatUpdateTelemetry): Int {
        // Unknown bytes are written back verbatim, so their length counts directly.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.detection_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.current_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.latest_version)
        size += OpswatDetectionSeverity.ADAPTER.encodedSizeWithTag(4, value.severity)
        size += OpswatDetectionType.ADAPTER.encodedSizeWithTag(5, value.detection_type)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.download_size)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(7, value.download_duration)
        // INT32 writes negative numbers as 10-byte varints. A download_status of -1 therefore
        // costs 11 bytes including its one-byte tag, against 2 bytes for a value of 1. The same
        // holds for installer_ret_code at tag 11.
        size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.download_status)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(9, value.update_duration)
        size += OpswatInstallStatus.ADAPTER.encodedSizeWithTag(10, value.install_status)
        size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.installer_ret_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.architecture)
        // UINT32 and UINT64 values are held in signed Kotlin types. A wire value above
        // Int.MAX_VALUE or Long.MAX_VALUE appears negative here, and a negative value is encoded
        // as the corresponding large unsigned number.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(13, value.vendor_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.vendor)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(15, value.product_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.product)
        size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.signature_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.scan_session_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.launcher)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.job_auto_update)
        size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.sdk_version)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(22, value.retries)
        size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.download_url)
        return size
      }

      // Writes present fields in ascending tag order, skipping nulls, then appends the unknown
      // bytes unchanged. After a decode-encode round trip, unknown fields therefore move to the
      // end of the output even if they came first. Readers that process fields by tag are
      // unaffected.
      override fun encode(writer: ProtoWriter, value: OpswatUpdateTelemetry) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.detection_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.current_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.latest_version)
        OpswatDetectionSeverity.ADAPTER.encodeWithTag(writer, 4, value.severity)
        OpswatDetectionType.ADAPTER.encodeWithTag(writer, 5, value.detection_type)
        ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.download_size)
        ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.download_duration)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.download_status)
        ProtoAdapter.UINT64.encodeWithTag(writer, 9, value.update_duration)
        OpswatInstallStatus.ADAPTER.encodeWithTag(writer, 10, value.install_status)
        ProtoAdapter.INT32.encodeWithTag(writer, 11, value.installer_ret_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.architecture)
        ProtoAdapter.UINT32.encodeWithTag(writer, 13, value.vendor_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.vendor)
        ProtoAdapter.UINT32.encodeWithTag(writer, 15, value.product_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.product)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.signature_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 18, value.scan_session_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 19, value.launcher)
        ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.job_auto_update)
        ProtoAdapter.STRING.encodeWithTag(writer, 21, value.sdk_version)
        ProtoAdapter.UINT32.encodeWithTag(writer, 22, value.retries)
        ProtoAdapter.STRING.encodeWithTag(writer, 23, value.download_url)
        // Unrecognized enum numbers preserved during decode live in these bytes too, so they are
        // re-emitted here under their original tags.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field as null and fills it as matching tags arrive, so a field that never
      // appears stays null. If a tag occurs more than once, the later value overwrites the earlier
      // one.
      override fun decode(reader: ProtoReader): OpswatUpdateTelemetry {
        var detection_name: String? = null
        var current_version: String? = null
        var latest_version: String? = null
        var severity: OpswatDetectionSeverity? = null
        var detection_type: OpswatDetectionType? = null
        var download_size: Long? = null
        var download_duration: Long? = null
        var download_status: Int? = null
        var update_duration: Long? = null
        var install_status: OpswatInstallStatus? = null
        var installer_ret_code: Int? = null
        var architecture: String? = null
        var vendor_id: Int? = null
        var vendor: String? = null
        var product_id: Int? = null
        var product: String? = null
        var signature_id: String? = null
        var scan_session_id: String? = null
        var launcher: String? = null
        var job_auto_update: Boolean? = null
        var sdk_version: String? = null
        var retries: Int? = null
        var download_url: String? = null
        // forEachTag drives the read loop over each field header. It returns the collected bytes
        // of every field routed to readUnknownField or addUnknownField, and these become the
        // message's unknownFields. Each branch must consume its value from reader, or the next tag
        // read would start mid-field.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> detection_name = ProtoAdapter.STRING.decode(reader)
            2 -> current_version = ProtoAdapter.STRING.decode(reader)
            3 -> latest_version = ProtoAdapter.STRING.decode(reader)
            // An out-of-range enum number throws inside the adapter. Catching it keeps decoding
            // going instead of rejecting the whole message.
            4 -> try {
              severity = OpswatDetectionSeverity.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Re-records the number as a varint under the same tag so it survives re-encoding.
              // For example, severity 9 on the wire leaves severity null but puts tag 4 with value
              // 9 into unknownFields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> try {
              detection_type = OpswatDetectionType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> download_size = ProtoAdapter.UINT64.decode(reader)
            7 -> download_duration = ProtoAdapter.UINT64.decode(reader)
            8 -> download_status = ProtoAdapter.INT32.decode(reader)
            9 -> update_duration = ProtoAdapter.UINT64.decode(reader)
            10 -> try {
              install_status = OpswatInstallStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            11 -> installer_ret_code = ProtoAdapter.INT32.decode(reader)
            12 -> architecture = ProtoAdapter.STRING.decode(reader)
            13 -> vendor_id = ProtoAdapter.UINT32.decode(reader)
            14 -> vendor = ProtoAdapter.STRING.decode(reader)
            15 -> product_id = ProtoAdapter.UINT32.decode(reader)
            16 -> product = ProtoAdapter.STRING.decode(reader)
            17 -> signature_id = ProtoAdapter.STRING.decode(reader)
            18 -> scan_session_id = ProtoAdapter.STRING.decode(reader)
            19 -> launcher = ProtoAdapter.STRING.decode(reader)
            20 -> job_auto_update = ProtoAdapter.BOOL.decode(reader)
            21 -> sdk_version = ProtoAdapter.STRING.decode(reader)
            22 -> retries = ProtoAdapter.UINT32.decode(reader)
            23 -> download_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Uses named arguments, so the ordering mistakes possible in Builder.build cannot happen
        // here.
        return OpswatUpdateTelemetry(
          detection_name = detection_name,
          current_version = current_version,
          latest_version = latest_version,
          severity = severity,
          detection_type = detection_type,
          download_size = download_size,
          download_duration = download_duration,
          download_status = download_status,
          update_duration = update_duration,
          install_status = install_status,
          installer_ret_code = installer_ret_code,
          architecture = architecture,
          vendor_id = vendor_id,
          vendor = vendor,
          product_id = product_id,
          product = product,
          signature_id = signature_id,
          scan_session_id = scan_session_id,
          launcher = launcher,
          job_auto_update = job_auto_update,
          sdk_version = sdk_version,
          retries = retries,
          download_url = download_url,
          unknownFields = unknownFields
        )
      }

      // Redaction here only drops the unknown bytes. Every known field, including strings such as
      // download_url, is kept as is, because the copy call overrides nothing else.
      override fun redact(value: OpswatUpdateTelemetry): OpswatUpdateTelemetry = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed Java serialization version for instances of this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
