/*
 * The theme of a purchase screen: where the theme setting came from, which theme was asked for and
 * which one was shown.
 */
package com.avast.analytics.proto.blob.mobilepurchaseflow

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

class ScreenTheme(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.mobilepurchaseflow.ScreenTheme${'$'}ConfigurationSource#ADAPTER"
  )
  @JvmField
  val configuration_source: ConfigurationSource? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.mobilepurchaseflow.ScreenTheme${'$'}RequestedThemeConfiguration#ADAPTER"
  )
  @JvmField
  val requested_theme_configuration: RequestedThemeConfiguration? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.mobilepurchaseflow.ScreenTheme${'$'}ShownThemeConfiguration#ADAPTER"
  )
  @JvmField
  val shown_theme_configuration: ShownThemeConfiguration? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ScreenTheme, ScreenTheme.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.configuration_source = configuration_source
    builder.requested_theme_configuration = requested_theme_configuration
    builder.shown_theme_configuration = shown_theme_configuration
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ScreenTheme) return false
    if (unknownFields != other.unknownFields) return false
    if (configuration_source != other.configuration_source) return false
    if (requested_theme_configuration != other.requested_theme_configuration) return false
    if (shown_theme_configuration != other.shown_theme_configuration) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (configuration_source?.hashCode() ?: 0)
      result = result * 37 + (requested_theme_configuration?.hashCode() ?: 0)
      result = result * 37 + (shown_theme_configuration?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (configuration_source != null) result += """configuration_source=$configuration_source"""
    if (requested_theme_configuration != null) result += """requested_theme_configuration=$requested_theme_configuration"""
    if (shown_theme_configuration != null) result += """shown_theme_configuration=$shown_theme_configuration"""
    return result.joinToString(prefix = "ScreenTheme{", separator = ", ", postfix = "}")
  }

  fun copy(
    configuration_source: ConfigurationSource? = this.configuration_source,
    requested_theme_configuration: RequestedThemeConfiguration? = this.requested_theme_configuration,
    shown_theme_configuration: ShownThemeConfiguration? = this.shown_theme_configuration,
    unknownFields: ByteString = this.unknownFields
  ): ScreenTheme = ScreenTheme(configuration_source, requested_theme_configuration, shown_theme_configuration, unknownFields)

  class Builder : Message.Builder<ScreenTheme, Builder>() {
    @JvmField
    var configuration_source: ConfigurationSource? = null

    @JvmField
    var requested_theme_configuration: RequestedThemeConfiguration? = null

    @JvmField
    var shown_theme_configuration: ShownThemeConfiguration? = null

    fun configuration_source(configuration_source: ConfigurationSource?): Builder {
      this.configuration_source = configuration_source
      return this
    }

    fun requested_theme_configuration(requested_theme_configuration: RequestedThemeConfiguration?): Builder {
      this.requested_theme_configuration = requested_theme_configuration
      return this
    }

    fun shown_theme_configuration(shown_theme_configuration: ShownThemeConfiguration?): Builder {
      this.shown_theme_configuration = shown_theme_configuration
      return this
    }

    override fun build(): ScreenTheme = ScreenTheme(
      configuration_source = configuration_source,
      requested_theme_configuration = requested_theme_configuration,
      shown_theme_configuration = shown_theme_configuration,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Where the theme configuration came from.
   */
  enum class ConfigurationSource(
    override val `value`: Int
  ) : WireEnum {
    SRC_APPLICATION(1),
    SRC_REMOTE_CONFIGURATION(2),
    SRC_APPLICATION_OVERRIDE(3);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ConfigurationSource> = object : EnumAdapter<ConfigurationSource>(
        ConfigurationSource::class,
        Syntax.PROTO_2,
        null
      ) {
        override fun fromValue(`value`: Int): ConfigurationSource? = ConfigurationSource.fromValue(`value`)
      }

      @JvmStatic
      fun fromValue(`value`: Int): ConfigurationSource? = when (`value`) {
        1 -> SRC_APPLICATION
        2 -> SRC_REMOTE_CONFIGURATION
        3 -> SRC_APPLICATION_OVERRIDE
        else -> null
      }
    }
  }

  /**
   * The theme that was asked for.
   */
  enum class RequestedThemeConfiguration(
    override val `value`: Int
  ) : WireEnum {
    REQ_CURRENT(1),
    REQ_LIGHT(2),
    REQ_DARK(3),
    REQ_INVERSE(4);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<RequestedThemeConfiguration> = object : EnumAdapter<RequestedThemeConfiguration>(
        RequestedThemeConfiguration::class,
        Syntax.PROTO_2,
        null
      ) {
        override fun fromValue(`value`: Int): RequestedThemeConfiguration? = RequestedThemeConfiguration.fromValue(`value`)
      }

      @JvmStatic
      fun fromValue(`value`: Int): RequestedThemeConfiguration? = when (`value`) {
        1 -> REQ_CURRENT
        2 -> REQ_LIGHT
        3 -> REQ_DARK
        4 -> REQ_INVERSE
        else -> null
      }
    }
  }

  /**
   * The theme that was shown.
   */
  enum class ShownThemeConfiguration(
    override val `value`: Int
  ) : WireEnum {
    SHWN_DARK(1),
    SHWN_LIGHT(2),
    SHWN_NOT_SUPPORTED(3);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ShownThemeConfiguration> = object : EnumAdapter<ShownThemeConfiguration>(
        ShownThemeConfiguration::class,
        Syntax.PROTO_2,
        null
      ) {
        override fun fromValue(`value`: Int): ShownThemeConfiguration? = ShownThemeConfiguration.fromValue(`value`)
      }

      @JvmStatic
      fun fromValue(`value`: Int): ShownThemeConfiguration? = when (`value`) {
        1 -> SHWN_DARK
        2 -> SHWN_LIGHT
        3 -> SHWN_NOT_SUPPORTED
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ScreenTheme> = object : ProtoAdapter<ScreenTheme>(
      FieldEncoding.LENGTH_DELIMITED,
      ScreenTheme::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.mobilepurchaseflow.ScreenTheme",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: ScreenTheme): Int {
        var size = value.unknownFields.size
        size += ConfigurationSource.ADAPTER.encodedSizeWithTag(1, value.configuration_source)
        size += RequestedThemeConfiguration.ADAPTER.encodedSizeWithTag(2, value.requested_theme_configuration)
        size += ShownThemeConfiguration.ADAPTER.encodedSizeWithTag(3, value.shown_theme_configuration)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ScreenTheme) {
        ConfigurationSource.ADAPTER.encodeWithTag(writer, 1, value.configuration_source)
        RequestedThemeConfiguration.ADAPTER.encodeWithTag(writer, 2, value.requested_theme_configuration)
        ShownThemeConfiguration.ADAPTER.encodeWithTag(writer, 3, value.shown_theme_configuration)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ScreenTheme {
        var configuration_source: ConfigurationSource? = null
        var requested_theme_configuration: RequestedThemeConfiguration? = null
        var shown_theme_configuration: ShownThemeConfiguration? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              configuration_source = ConfigurationSource.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              requested_theme_configuration = RequestedThemeConfiguration.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              shown_theme_configuration = ShownThemeConfiguration.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ScreenTheme(
          configuration_source = configuration_source,
          requested_theme_configuration = requested_theme_configuration,
          shown_theme_configuration = shown_theme_configuration,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: ScreenTheme): ScreenTheme = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
