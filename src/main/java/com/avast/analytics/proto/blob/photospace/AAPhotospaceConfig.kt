/*
 * Groups three optional sub-messages into one proto2 message: app settings, upload settings and an
 * AAOptimization. The adapter hands each field's sizing, encoding, decoding and redaction to that
 * child's own ADAPTER. encode and encodedSize walk the children in tag order, and decode builds
 * each child from the same reader. Unknown tags are kept through newBuilder, copy and round trips,
 * but redact strips them at every level.
 */
package com.avast.analytics.proto.blob.photospace

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

class AAPhotospaceConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.photospace.AAAppConfig#ADAPTER"
  )
  @JvmField
  val app_config: AAAppConfig? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.photospace.AAUploadConfig#ADAPTER"
  )
  @JvmField
  val upload_config: AAUploadConfig? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.photospace.AAOptimization#ADAPTER"
  )
  @JvmField
  val optimization: AAOptimization? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AAPhotospaceConfig, AAPhotospaceConfig.Builder>(ADAPTER, unknownFields) {
  /**
   * Children are shared by reference, not copied. Messages are immutable, so sharing them between
   * the builder and this instance is harmless.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.app_config = app_config
    builder.upload_config = upload_config
    builder.optimization = optimization
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Child comparison calls the children's own equals, so two configs are equal only when every
   * nested field and every level of unknown bytes match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AAPhotospaceConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (app_config != other.app_config) return false
    if (upload_config != other.upload_config) return false
    if (optimization != other.optimization) return false
    return true
  }

  /**
   * Child hashes feed in, in tag order, and a missing child contributes 0. The result is cached in
   * the inherited field, where 0 means not yet computed.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (app_config?.hashCode() ?: 0)
      result = result * 37 + (upload_config?.hashCode() ?: 0)
      result = result * 37 + (optimization?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Children print through their own toString. A config holding only an optimization with
   * files_deleted = 2 shows AAPhotospaceConfig{optimization=AAOptimization{files_deleted=2}}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (app_config != null) result += """app_config=$app_config"""
    if (upload_config != null) result += """upload_config=$upload_config"""
    if (optimization != null) result += """optimization=$optimization"""
    return result.joinToString(prefix = "AAPhotospaceConfig{", separator = ", ", postfix = "}")
  }

  fun copy(
    app_config: AAAppConfig? = this.app_config,
    upload_config: AAUploadConfig? = this.upload_config,
    optimization: AAOptimization? = this.optimization,
    unknownFields: ByteString = this.unknownFields
  ): AAPhotospaceConfig = AAPhotospaceConfig(app_config, upload_config, optimization,
      unknownFields)

  /**
   * All three children start null, and build() joins them with any unknown fields added through
   * the base builder.
   */
  class Builder : Message.Builder<AAPhotospaceConfig, Builder>() {
    @JvmField
    var app_config: AAAppConfig? = null

    @JvmField
    var upload_config: AAUploadConfig? = null

    @JvmField
    var optimization: AAOptimization? = null

    override fun build(): AAPhotospaceConfig = AAPhotospaceConfig(app_config, upload_config,
        optimization, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AAPhotospaceConfig> = object :
        ProtoAdapter<AAPhotospaceConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      AAPhotospaceConfig::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.photospace.AAPhotospaceConfig", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each child is length-delimited, so its size is tag, length prefix and body. An
      // optimization holding only files_optimized = 3 has a 2-byte body, plus one tag byte and one
      // length byte, so it adds 4.
      override fun encodedSize(value: AAPhotospaceConfig): Int {
        var size = value.unknownFields.size
        size += AAAppConfig.ADAPTER.encodedSizeWithTag(1, value.app_config)
        size += AAUploadConfig.ADAPTER.encodedSizeWithTag(2, value.upload_config)
        size += AAOptimization.ADAPTER.encodedSizeWithTag(3, value.optimization)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AAPhotospaceConfig) {
        AAAppConfig.ADAPTER.encodeWithTag(writer, 1, value.app_config)
        AAUploadConfig.ADAPTER.encodeWithTag(writer, 2, value.upload_config)
        AAOptimization.ADAPTER.encodeWithTag(writer, 3, value.optimization)
        writer.writeBytes(value.unknownFields)
      }

      // Each child adapter reads exactly its own length-delimited span from the shared reader. A
      // second occurrence of tag 3 replaces the earlier optimization instead of merging with it.
      override fun decode(reader: ProtoReader): AAPhotospaceConfig {
        var app_config: AAAppConfig? = null
        var upload_config: AAUploadConfig? = null
        var optimization: AAOptimization? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_config = AAAppConfig.ADAPTER.decode(reader)
            2 -> upload_config = AAUploadConfig.ADAPTER.decode(reader)
            3 -> optimization = AAOptimization.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AAPhotospaceConfig(
          app_config = app_config,
          upload_config = upload_config,
          optimization = optimization,
          unknownFields = unknownFields
        )
      }

      // Null children stay null through the safe calls. Present children are redacted by their own
      // adapters, so unknown bytes are removed from nested messages too, not only from this one.
      override fun redact(value: AAPhotospaceConfig): AAPhotospaceConfig = value.copy(
        app_config = value.app_config?.let(AAAppConfig.ADAPTER::redact),
        upload_config = value.upload_config?.let(AAUploadConfig.ADAPTER::redact),
        optimization = value.optimization?.let(AAOptimization.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
