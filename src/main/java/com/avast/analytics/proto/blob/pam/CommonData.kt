/*
 * Groups the data shared by PAM blob records (identity, status, error, install source and feature
 * flags) into an immutable proto2 message that also keeps bytes from unrecognised tags. Four of
 * its fields are messages in their own right, so the companion ADAPTER delegates sizing, encoding,
 * decoding and redaction of each to that type's ADAPTER. It handles only install_source as a
 * string itself. Instances come from the constructor, copy, Builder.build or decode, and
 * newBuilder round-trips all fields including unknown bytes.
 */
package com.avast.analytics.proto.blob.pam

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * PAM blob common data
 */
class CommonData(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.pam.Identity#ADAPTER"
  )
  @JvmField
  val identity: Identity? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.pam.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.pam.Error#ADAPTER"
  )
  @JvmField
  val error: Error? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val install_source: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.proto.blob.pam.FeatureFlags#ADAPTER"
  )
  @JvmField
  val feature_flags: FeatureFlags? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CommonData, CommonData.Builder>(ADAPTER, unknownFields) {
  /**
   * Transfers every field and the unknown bytes, so calling build on the untouched Builder returns
   * an equal instance.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.identity = identity
    builder.status = status
    builder.error = error
    builder.install_source = install_source
    builder.feature_flags = feature_flags
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Parameters default to the current values; redact relies on this to replace only the nested
   * messages and the unknown bytes.
   */
  public fun copy(
    identity: Identity? = this.identity,
    status: Status? = this.status,
    error: Error? = this.error,
    install_source: String? = this.install_source,
    feature_flags: FeatureFlags? = this.feature_flags,
    unknownFields: ByteString = this.unknownFields
  ): CommonData = CommonData(identity, status, error, install_source, feature_flags, unknownFields)

  /**
   * Compares unknown bytes first, then each field using the nested types' own equals.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CommonData) return false
    if (unknownFields != other.unknownFields) return false
    if (identity != other.identity) return false
    if (status != other.status) return false
    if (error != other.error) return false
    if (install_source != other.install_source) return false
    if (feature_flags != other.feature_flags) return false
    return true
  }

  /**
   * 0 marks a hash not yet computed, so a genuine 0 is recomputed each call. Each field folds in
   * as result * 37 plus its hash, with 0 when null.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (error?.hashCode() ?: 0)
      result = result * 37 + (install_source?.hashCode() ?: 0)
      result = result * 37 + (feature_flags?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Nested messages print through their own toString, while install_source, the only string, goes
   * through sanitize; null fields are left out entirely.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (identity != null) result += """identity=$identity"""
    if (status != null) result += """status=$status"""
    if (error != null) result += """error=$error"""
    if (install_source != null) result += """install_source=${sanitize(install_source)}"""
    if (feature_flags != null) result += """feature_flags=$feature_flags"""
    return result.joinToString(prefix = "CommonData{", separator = ", ", postfix = "}")
  }

  /**
   * Builder fields are public and unchecked, and build attaches whatever unknown bytes were added.
   */
  public class Builder : Message.Builder<CommonData, Builder>() {
    @JvmField
    public var identity: Identity? = null

    @JvmField
    public var status: Status? = null

    @JvmField
    public var error: Error? = null

    @JvmField
    public var install_source: String? = null

    @JvmField
    public var feature_flags: FeatureFlags? = null

    public override fun build(): CommonData = CommonData(
      identity = identity,
      status = status,
      error = error,
      install_source = install_source,
      feature_flags = feature_flags,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Codec that Activity's adapter calls for its tag 1 field; the WireField annotation on
     * Activity.common also names it.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<CommonData> = object : ProtoAdapter<CommonData>(
      FieldEncoding.LENGTH_DELIMITED, 
      CommonData::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.pam.CommonData", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the nested adapters' tagged sizes plus the unknown bytes. It must match what encode
      // writes, because the result becomes the length prefix when this message is nested.
      public override fun encodedSize(`value`: CommonData): Int {
        var size = value.unknownFields.size
        size += Identity.ADAPTER.encodedSizeWithTag(1, value.identity)
        size += Status.ADAPTER.encodedSizeWithTag(2, value.status)
        size += Error.ADAPTER.encodedSizeWithTag(3, value.error)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.install_source)
        size += FeatureFlags.ADAPTER.encodedSizeWithTag(5, value.feature_flags)
        return size
      }

      // Emits tags 1 to 5 in ascending order, with null fields skipped by encodeWithTag, then the
      // preserved unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: CommonData): Unit {
        Identity.ADAPTER.encodeWithTag(writer, 1, value.identity)
        Status.ADAPTER.encodeWithTag(writer, 2, value.status)
        Error.ADAPTER.encodeWithTag(writer, 3, value.error)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.install_source)
        FeatureFlags.ADAPTER.encodeWithTag(writer, 5, value.feature_flags)
        writer.writeBytes(value.unknownFields)
      }

      // A repeated tag overwrites the earlier value, so the last occurrence wins. Unknown tags are
      // captured by readUnknownField and returned by forEachTag as one ByteString.
      public override fun decode(reader: ProtoReader): CommonData {
        var identity: Identity? = null
        var status: Status? = null
        var error: Error? = null
        var install_source: String? = null
        var feature_flags: FeatureFlags? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> identity = Identity.ADAPTER.decode(reader)
            2 -> status = Status.ADAPTER.decode(reader)
            3 -> error = Error.ADAPTER.decode(reader)
            4 -> install_source = ProtoAdapter.STRING.decode(reader)
            5 -> feature_flags = FeatureFlags.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CommonData(
          identity = identity,
          status = status,
          error = error,
          install_source = install_source,
          feature_flags = feature_flags,
          unknownFields = unknownFields
        )
      }

      // Each present nested message goes through its own adapter's redact and the unknown bytes
      // are cleared; install_source is kept as it is.
      public override fun redact(`value`: CommonData): CommonData = value.copy(
        identity = value.identity?.let(Identity.ADAPTER::redact),
        status = value.status?.let(Status.ADAPTER::redact),
        error = value.error?.let(Error.ADAPTER::redact),
        feature_flags = value.feature_flags?.let(FeatureFlags.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
