/*
 * Holds one proto2 message with two optional strings, app at tag 1 and browser at tag 3, an
 * optional AppStatus at tag 2, and any unrecognised bytes. The companion ADAPTER sizes, encodes
 * and decodes the fields in tag order and appends the unknown bytes last. newBuilder,
 * Builder.build and copy move the values between immutable instances and a mutable builder, under
 * the builder's own field names. Redaction only clears the unknown bytes.
 */
package com.avast.analytics.proto.blob.passwordprotection

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class AppData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val app: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.passwordprotection.AppStatus#ADAPTER"
  )
  @JvmField
  val app_status: AppStatus? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val browser: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AppData, AppData.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): AppData.Builder {
    val builder = Builder()
    builder.app = app
    // The builder spells this field appStatus, while the message keeps the proto name app_status.
    // Any new field has to be mapped by hand in both newBuilder and build.
    builder.appStatus = app_status
    builder.browser = browser
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    app: String? = this.app,
    app_status: AppStatus? = this.app_status,
    browser: String? = this.browser,
    unknownFields: ByteString = this.unknownFields
  ): AppData = AppData(app, app_status, browser, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppData) return false
    // Unknown bytes count toward equality, so messages that differ only in unrecognised data are
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (app != other.app) return false
    if (app_status != other.app_status) return false
    if (browser != other.browser) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cached value 0 means the hash is not computed yet, so a true hash of 0 is recomputed on
    // every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (app?.hashCode() ?: 0)
      result = result * 37 + (app_status?.hashCode() ?: 0)
      // Fields are folded in tag order, each as previous*37 plus its hash or 0 for null. With
      // hashes u, a, s and b this gives ((u*37+a)*37+s)*37+b.
      result = result * 37 + (browser?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both strings go through sanitize before being added to the text. The enum prints its
    // constant name.
    if (app != null) result += """app=${sanitize(app)}"""
    if (app_status != null) result += """app_status=$app_status"""
    if (browser != null) result += """browser=${sanitize(browser)}"""
    return result.joinToString(prefix = "AppData{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<AppData, Builder>() {
    @JvmField
    public var app: String? = null

    @JvmField
    public var appStatus: AppStatus? = null

    @JvmField
    public var browser: String? = null

    public override fun build(): AppData = AppData(
      app = app,
      app_status = appStatus,
      browser = browser,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AppData> = object : ProtoAdapter<AppData>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppData::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.passwordprotection.AppData", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: AppData): Int {
        // This must match the bytes that encode writes, and null fields add 0.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app)
        size += AppStatus.ADAPTER.encodedSizeWithTag(2, value.app_status)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.browser)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: AppData) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app)
        AppStatus.ADAPTER.encodeWithTag(writer, 2, value.app_status)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.browser)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): AppData {
        var app: String? = null
        var app_status: AppStatus? = null
        var browser: String? = null
        // Assignments overwrite, so a repeated tag keeps its last value. Any tag other than 1 to 3
        // is read into the unknown bytes that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app = ProtoAdapter.STRING.decode(reader)
            2 -> try {
              app_status = AppStatus.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // A status number other than 0 to 2 is kept as a varint unknown field, so decoding
              // does not fail and the number is encoded again later.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> browser = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AppData(
          app = app,
          app_status = app_status,
          browser = browser,
          unknownFields = unknownFields
        )
      }

      // app, app_status and browser come back unchanged, and only the unknown bytes are dropped.
      public override fun redact(`value`: AppData): AppData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
