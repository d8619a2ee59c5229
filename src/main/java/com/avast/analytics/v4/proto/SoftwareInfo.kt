/*
 * SoftwareInfo is an immutable proto2 message with eleven optional fields, and it is read and
 * written through the Wire protobuf runtime. Instances come from the constructor, from copy, or
 * from the Builder reached through newBuilder. The companion ADAPTER turns a message into bytes
 * and back again. Decoding collects fields into locals and then builds one message, keeping any
 * tags or enum numbers it does not recognise as unknownFields. Encoding writes those unknown bytes
 * back out, so a decode followed by an encode does not lose them.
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
import okio.ByteString
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * A null field means the field is absent on the wire. unknownFields holds the raw bytes of tags
 * this class does not map, and equals, hashCode, encodedSize and encode all take it into account.
 */
public class SoftwareInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val publisher: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val version: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.SoftwareInfo${'$'}AppKind#ADAPTER",
  )
  @JvmField
  public val kind: AppKind? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  public val preinstalled: Boolean? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  public val antivirus: Boolean? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  public val mandatory: Boolean? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  public val recommended_for_removal: Boolean? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val last_usage: Long? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.avast.analytics.v4.proto.SoftwareInfo${'$'}UninstallMode#ADAPTER",
  )
  @JvmField
  public val supported_uninstall_mode: UninstallMode? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SoftwareInfo, SoftwareInfo.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown bytes, so calling build() on an unchanged builder gives a
  // message equal to this one.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.name = name
    builder.publisher = publisher
    builder.version = version
    builder.kind = kind
    builder.preinstalled = preinstalled
    builder.antivirus = antivirus
    builder.mandatory = mandatory
    builder.recommended_for_removal = recommended_for_removal
    builder.last_usage = last_usage
    builder.supported_uninstall_mode = supported_uninstall_mode
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so copy(version = "2") changes only version and
  // keeps every other field, including unknownFields.
  public fun copy(
    id: String? = this.id,
    name: String? = this.name,
    publisher: String? = this.publisher,
    version: String? = this.version,
    kind: AppKind? = this.kind,
    preinstalled: Boolean? = this.preinstalled,
    antivirus: Boolean? = this.antivirus,
    mandatory: Boolean? = this.mandatory,
    recommended_for_removal: Boolean? = this.recommended_for_removal,
    last_usage: Long? = this.last_usage,
    supported_uninstall_mode: UninstallMode? = this.supported_uninstall_mode,
    unknownFields: ByteString = this.unknownFields,
  ): SoftwareInfo = SoftwareInfo(id, name, publisher, version, kind, preinstalled, antivirus,
      mandatory, recommended_for_removal, last_usage, supported_uninstall_mode, unknownFields)

  // unknownFields is compared first, so two messages with identical known fields but different
  // unknown bytes are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SoftwareInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (publisher != other.publisher) return false
    if (version != other.version) return false
    if (kind != other.kind) return false
    if (preinstalled != other.preinstalled) return false
    if (antivirus != other.antivirus) return false
    if (mandatory != other.mandatory) return false
    if (recommended_for_removal != other.recommended_for_removal) return false
    if (last_usage != other.last_usage) return false
    if (supported_uninstall_mode != other.supported_uninstall_mode) return false
    return true
  }

  // The result is cached in the inherited hashCode field, and 0 marks it as not yet computed, so a
  // message whose hash really is 0 is recomputed on every call. A null field adds 0. With only id
  // set and an unknown-fields hash h, the result is h*37^11 + id.hashCode()*37^10, wrapping on Int
  // overflow.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (publisher?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (kind?.hashCode() ?: 0)
      result = result * 37 + (preinstalled?.hashCode() ?: 0)
      result = result * 37 + (antivirus?.hashCode() ?: 0)
      result = result * 37 + (mandatory?.hashCode() ?: 0)
      result = result * 37 + (recommended_for_removal?.hashCode() ?: 0)
      result = result * 37 + (last_usage?.hashCode() ?: 0)
      result = result * 37 + (supported_uninstall_mode?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Null fields are left out and string fields pass through sanitize. The parts follow tag order,
  // so a message with no fields set prints SoftwareInfo{}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=${sanitize(id)}"""
    if (name != null) result += """name=${sanitize(name)}"""
    if (publisher != null) result += """publisher=${sanitize(publisher)}"""
    if (version != null) result += """version=${sanitize(version)}"""
    if (kind != null) result += """kind=$kind"""
    if (preinstalled != null) result += """preinstalled=$preinstalled"""
    if (antivirus != null) result += """antivirus=$antivirus"""
    if (mandatory != null) result += """mandatory=$mandatory"""
    if (recommended_for_removal != null) result +=
        """recommended_for_removal=$recommended_for_removal"""
    if (last_usage != null) result += """last_usage=$last_usage"""
    if (supported_uninstall_mode != null) result +=
        """supported_uninstall_mode=$supported_uninstall_mode"""
    return result.joinToString(prefix = "SoftwareInfo{", separator = ", ", postfix = "}")
  }

  // A mutable builder whose fields all start null. build() adds whatever was collected through
  // addUnknownFields.
  public class Builder : Message.Builder<SoftwareInfo, Builder>() {
    @JvmField
    public var id: String? = null

    @JvmField
    public var name: String? = null

    @JvmField
    public var publisher: String? = null

    @JvmField
    public var version: String? = null

    @JvmField
    public var kind: AppKind? = null

    @JvmField
    public var preinstalled: Boolean? = null

    @JvmField
    public var antivirus: Boolean? = null

    @JvmField
    public var mandatory: Boolean? = null

    @JvmField
    public var recommended_for_removal: Boolean? = null

    @JvmField
    public var last_usage: Long? = null

    @JvmField
    public var supported_uninstall_mode: UninstallMode? = null

    public override fun build(): SoftwareInfo = SoftwareInfo(id, name, publisher, version, kind,
        preinstalled, antivirus, mandatory, recommended_for_removal, last_usage,
        supported_uninstall_mode, buildUnknownFields())
  }

  // value is the number written on the wire for each constant.
  public enum class AppKind(
    override val `value`: Int,
  ) : WireEnum {
    APP_KIND_WINDOWS_APP(0),
    APP_KIND_APP_STORE_APP(1),
    ;

    public companion object {
      /**
       * The adapter reads and writes the constant's value as a varint, and APP_KIND_WINDOWS_APP is
       * passed to it as the default constant.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<AppKind> = object : EnumAdapter<AppKind>(
        AppKind::class,
        Syntax.PROTO_2,
        APP_KIND_WINDOWS_APP
      ) {
        // A null result here makes the adapter throw EnumConstantNotFoundException, which
        // SoftwareInfo's decode catches.
        public override fun fromValue(`value`: Int): AppKind? = AppKind.fromValue(`value`)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): AppKind? = when (value) {
        0 -> APP_KIND_WINDOWS_APP
        1 -> APP_KIND_APP_STORE_APP
        else -> null
      }
    }
  }

  // Wire numbers 0 to 2, handled by the same adapter pattern as AppKind.
  public enum class UninstallMode(
    override val `value`: Int,
  ) : WireEnum {
    UNINSTALL_MODE_DEFAULT(0),
    UNINSTALL_MODE_LEGACY(1),
    UNINSTALL_MODE_LEGACY_SILENT(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<UninstallMode> = object : EnumAdapter<UninstallMode>(
        UninstallMode::class,
        Syntax.PROTO_2,
        UNINSTALL_MODE_DEFAULT
      ) {
        // Delegates to the companion lookup, so an unlisted number leads to
        // EnumConstantNotFoundException during decoding.
        public override fun fromValue(`value`: Int): UninstallMode? =
            UninstallMode.fromValue(`value`)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): UninstallMode? = when (value) {
        0 -> UNINSTALL_MODE_DEFAULT
        1 -> UNINSTALL_MODE_LEGACY
        2 -> UNINSTALL_MODE_LEGACY_SILENT
        else -> null
      }
    }
  }

  public companion object {
    /**
     * LENGTH_DELIMITED encoding means that when SoftwareInfo is nested in another message, it is
     * written as a length prefix followed by these bytes.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<SoftwareInfo> = object : ProtoAdapter<SoftwareInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      SoftwareInfo::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SoftwareInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must add up exactly what encode writes. encodedSizeWithTag returns 0 for a null value, so
      // absent fields cost nothing and the total is the unknown bytes plus tag and payload for
      // each field present.
      public override fun encodedSize(value: SoftwareInfo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.publisher)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.version)
        size += AppKind.ADAPTER.encodedSizeWithTag(5, value.kind)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.preinstalled)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.antivirus)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.mandatory)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.recommended_for_removal)
        size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.last_usage)
        size += UninstallMode.ADAPTER.encodedSizeWithTag(11, value.supported_uninstall_mode)
        return size
      }

      // Present fields are written in ascending tag order and null ones are skipped. The preserved
      // unknown bytes are appended last, so they appear after all known fields.
      public override fun encode(writer: ProtoWriter, `value`: SoftwareInfo) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.publisher)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.version)
        AppKind.ADAPTER.encodeWithTag(writer, 5, value.kind)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.preinstalled)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.antivirus)
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.mandatory)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.recommended_for_removal)
        ProtoAdapter.INT64.encodeWithTag(writer, 10, value.last_usage)
        UninstallMode.ADAPTER.encodeWithTag(writer, 11, value.supported_uninstall_mode)
        writer.writeBytes(value.unknownFields)
      }

      // Every local starts as null, so a tag that never appears leaves its field absent. If the
      // same tag appears twice, the later value overwrites the earlier one.
      public override fun decode(reader: ProtoReader): SoftwareInfo {
        var id: String? = null
        var name: String? = null
        var publisher: String? = null
        var version: String? = null
        var kind: AppKind? = null
        var preinstalled: Boolean? = null
        var antivirus: Boolean? = null
        var mandatory: Boolean? = null
        var recommended_for_removal: Boolean? = null
        var last_usage: Long? = null
        var supported_uninstall_mode: UninstallMode? = null
        // forEachTag calls the lambda once per field and returns the unknown bytes gathered along
        // the way. readUnknownField in the else branch is what stores tags this class does not
        // list.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> publisher = ProtoAdapter.STRING.decode(reader)
            4 -> version = ProtoAdapter.STRING.decode(reader)
            // An enum number with no constant is kept as a varint unknown field instead of failing
            // the whole decode. For example, tag 5 with value 9 leaves kind null and puts field 5
            // = 9 into unknownFields, so it is re-encoded later.
            5 -> try {
              kind = AppKind.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> preinstalled = ProtoAdapter.BOOL.decode(reader)
            7 -> antivirus = ProtoAdapter.BOOL.decode(reader)
            8 -> mandatory = ProtoAdapter.BOOL.decode(reader)
            9 -> recommended_for_removal = ProtoAdapter.BOOL.decode(reader)
            10 -> last_usage = ProtoAdapter.INT64.decode(reader)
            // Same recovery as tag 5: supported_uninstall_mode stays null and the raw number is
            // kept.
            11 -> try {
              supported_uninstall_mode = UninstallMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Built once after the loop, so the message is never seen partly filled.
        return SoftwareInfo(
          id = id,
          name = name,
          publisher = publisher,
          version = version,
          kind = kind,
          preinstalled = preinstalled,
          antivirus = antivirus,
          mandatory = mandatory,
          recommended_for_removal = recommended_for_removal,
          last_usage = last_usage,
          supported_uninstall_mode = supported_uninstall_mode,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and every known field is kept as it is.
      public override fun redact(`value`: SoftwareInfo): SoftwareInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed value for Java serialization of this companion's enclosing message type.
     */
    private const val serialVersionUID: Long = 0L
  }
}
