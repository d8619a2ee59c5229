/*
 * Describes the uninstalled app with three optional fields: appId and version as text at tags 1
 * and 2, and hours_since_install as a 64-bit integer at tag 3. UninstallSurvey nests it at its own
 * tag 1 and calls this ADAPTER to size, write, read and redact it. The shape matches the other
 * messages in this package: immutable fields, a Builder that mirrors them, unknown tags kept as
 * bytes, and equality and hashing that include those bytes.
 */
package com.avast.analytics.proto.blob

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class UninstalledApp(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val appId: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val version: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  val hours_since_install: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UninstalledApp, UninstalledApp.Builder>(ADAPTER, unknownFields) {
  /**
   * Copying the unknown fields lets a value read from richer data be edited and re-sent without
   * losing tags this class does not know.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.appId = appId
    builder.version = version
    builder.hours_since_install = hours_since_install
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    appId: String? = this.appId,
    version: String? = this.version,
    hours_since_install: Long? = this.hours_since_install,
    unknownFields: ByteString = this.unknownFields,
  ): UninstalledApp = UninstalledApp(appId, version, hours_since_install, unknownFields)

  /**
   * hours_since_install is a boxed Long compared by value, so two separately decoded values of 5
   * are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UninstalledApp) return false
    if (unknownFields != other.unknownFields) return false
    if (appId != other.appId) return false
    if (version != other.version) return false
    if (hours_since_install != other.hours_since_install) return false
    return true
  }

  /**
   * With all three fields null, the result is the unknown-bytes hash times 50653 (37 cubed). A
   * result of zero is never cached and is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (appId?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (hours_since_install?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * The number is printed without sanitize, while the text fields go through it. Null fields are
   * skipped.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (appId != null) result += """appId=${sanitize(appId)}"""
    if (version != null) result += """version=${sanitize(version)}"""
    if (hours_since_install != null) result += """hours_since_install=$hours_since_install"""
    return result.joinToString(prefix = "UninstalledApp{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<UninstalledApp, Builder>() {
    @JvmField
    var appId: String? = null

    @JvmField
    var version: String? = null

    @JvmField
    var hours_since_install: Long? = null

    override fun build(): UninstalledApp = UninstalledApp(
      appId = appId,
      version = version,
      hours_since_install = hours_since_install,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UninstalledApp> = object : ProtoAdapter<UninstalledApp>(
      FieldEncoding.LENGTH_DELIMITED, 
      UninstalledApp::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.UninstalledApp", 
      Syntax.PROTO_2, 
      null
    ) {
      // INT64 is a plain varint, so an hours_since_install of 5 costs 2 bytes with its key. Any
      // negative value sign-extends to 10 bytes plus the key, 11 in all.
      override fun encodedSize(`value`: UninstalledApp): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.appId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.hours_since_install)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UninstalledApp) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.appId)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.hours_since_install)
        writer.writeBytes(value.unknownFields)
      }

      // Any tag missing from the input leaves its field null, while a 0 that was actually sent
      // decodes as 0, so absence and zero stay distinct.
      override fun decode(reader: ProtoReader): UninstalledApp {
        var appId: String? = null
        var version: String? = null
        var hours_since_install: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> appId = ProtoAdapter.STRING.decode(reader)
            2 -> version = ProtoAdapter.STRING.decode(reader)
            // Repeated tags overwrite each other, so the last value read wins.
            3 -> hours_since_install = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UninstalledApp(
          appId = appId,
          version = version,
          hours_since_install = hours_since_install,
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes are stripped. appId, version and hours_since_install are kept because
      // no field is marked for redaction.
      override fun redact(`value`: UninstalledApp): UninstalledApp = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
