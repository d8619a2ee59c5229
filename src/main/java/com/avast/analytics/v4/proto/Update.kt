/*
 * Update is a proto2 message with seven optional fields: three enums for the update's action,
 * component and type, and four nested messages for time, target version, product setting and
 * error. Instances are immutable, so changes go through newBuilder or copy, and Builder.build
 * gathers the fields and any kept unknown bytes into a new instance. The companion ADAPTER is the
 * only route to and from bytes. Its encode and encodedSize walk tags 1 to 7 and then append
 * unknown bytes, while decode accepts tags in any order and keeps the ones it does not recognize.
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

/**
 * The trailing unknownFields holds bytes for tags this class does not declare, so a message that
 * is decoded and then re-encoded unchanged still carries them.
 */
class Update(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.UpdateAction#ADAPTER")
  @JvmField
  val action: UpdateAction? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.UpdateComponent#ADAPTER")
  @JvmField
  val component: UpdateComponent? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.UpdateType#ADAPTER")
  @JvmField
  val type: UpdateType? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.UpdateTime#ADAPTER")
  @JvmField
  val time: UpdateTime? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.UpdateTargetVersion#ADAPTER")
  @JvmField
  val version: UpdateTargetVersion? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.UpdateProductSetting#ADAPTER")
  @JvmField
  val setting: UpdateProductSetting? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.UpdateError#ADAPTER")
  @JvmField
  val error: UpdateError? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Update, Update.Builder>(ADAPTER, unknownFields) {
  /**
   * Every field and the unknown bytes are copied into the Builder, so calling build() on an
   * unmodified builder gives an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.action = action
    builder.component = component
    builder.type = type
    builder.time = time
    builder.version = version
    builder.setting = setting
    builder.error = error
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Arguments default to this instance's values, so copy(error = null) keeps the other six fields
   * and the unknown bytes and clears only error; redact depends on this.
   */
  fun copy(
    action: UpdateAction? = this.action,
    component: UpdateComponent? = this.component,
    type: UpdateType? = this.type,
    time: UpdateTime? = this.time,
    version: UpdateTargetVersion? = this.version,
    setting: UpdateProductSetting? = this.setting,
    error: UpdateError? = this.error,
    unknownFields: ByteString = this.unknownFields,
  ): Update = Update(
    action, component, type, time, version, setting, error, unknownFields
  )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Update) return false
    // Unknown bytes are compared first, so two messages with identical declared fields but
    // different kept unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (action != other.action) return false
    if (component != other.component) return false
    if (type != other.type) return false
    if (time != other.time) return false
    if (version != other.version) return false
    if (setting != other.setting) return false
    if (error != other.error) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // super.hashCode caches the result in the Message base, and zero means not yet computed, so a
    // hash that really comes out as zero is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, using 0 for a null field; with
      // all fields null the result is just the unknown bytes' hash.
      result = result * 37 + (action?.hashCode() ?: 0)
      result = result * 37 + (component?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (time?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (setting?.hashCode() ?: 0)
      result = result * 37 + (error?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so a message with only action = UPDATING_FAILED prints as
   * Update{action=UPDATING_FAILED} and an empty one as Update{}.
   */
  override fun toString(): String = buildList {
    if (action != null) add("action=$action")
    if (component != null) add("component=$component")
    if (type != null) add("type=$type")
    if (time != null) add("time=$time")
    if (version != null) add("version=$version")
    if (setting != null) add("setting=$setting")
    if (error != null) add("error=$error")
  }.joinToString(prefix = "Update{", separator = ", ", postfix = "}")

  class Builder : Message.Builder<Update, Builder>() {
    @JvmField
    var action: UpdateAction? = null

    @JvmField
    var component: UpdateComponent? = null

    @JvmField
    var type: UpdateType? = null

    @JvmField
    var time: UpdateTime? = null

    @JvmField
    var version: UpdateTargetVersion? = null

    @JvmField
    var setting: UpdateProductSetting? = null

    @JvmField
    var error: UpdateError? = null

    override fun build(): Update = Update(
      action, component, type, time, version, setting, error, buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Update> = object : ProtoAdapter<Update>(
      FieldEncoding.LENGTH_DELIMITED,
      Update::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.Update", Syntax.PROTO_2, null
    ) {
      // This total must equal the bytes encode writes, because a parent message writes it as the
      // length prefix; a field added to one method but not the other breaks that framing.
      override fun encodedSize(`value`: Update): Int {
        var size = value.unknownFields.size
        size += UpdateAction.ADAPTER.encodedSizeWithTag(1, value.action)
        size += UpdateComponent.ADAPTER.encodedSizeWithTag(2, value.component)
        size += UpdateType.ADAPTER.encodedSizeWithTag(3, value.type)
        size += UpdateTime.ADAPTER.encodedSizeWithTag(4, value.time)
        size += UpdateTargetVersion.ADAPTER.encodedSizeWithTag(5, value.version)
        size += UpdateProductSetting.ADAPTER.encodedSizeWithTag(6, value.setting)
        size += UpdateError.ADAPTER.encodedSizeWithTag(7, value.error)
        return size
      }

      // Declared fields go out in tag order and the kept unknown bytes are written last,
      // unchanged.
      override fun encode(writer: ProtoWriter, `value`: Update) {
        UpdateAction.ADAPTER.encodeWithTag(writer, 1, value.action)
        UpdateComponent.ADAPTER.encodeWithTag(writer, 2, value.component)
        UpdateType.ADAPTER.encodeWithTag(writer, 3, value.type)
        UpdateTime.ADAPTER.encodeWithTag(writer, 4, value.time)
        UpdateTargetVersion.ADAPTER.encodeWithTag(writer, 5, value.version)
        UpdateProductSetting.ADAPTER.encodeWithTag(writer, 6, value.setting)
        UpdateError.ADAPTER.encodeWithTag(writer, 7, value.error)
        writer.writeBytes(value.unknownFields)
      }

      // Fields start null and are set as their tags arrive, and a tag seen twice keeps the later
      // value. forEachTag returns the bytes of every tag sent to the unknown-field store, and
      // those become unknownFields.
      override fun decode(reader: ProtoReader): Update {
        var action: UpdateAction? = null
        var component: UpdateComponent? = null
        var type: UpdateType? = null
        var time: UpdateTime? = null
        var version: UpdateTargetVersion? = null
        var setting: UpdateProductSetting? = null
        var error: UpdateError? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number with no UpdateAction constant, such as 9, throws
            // EnumConstantNotFoundException. The raw number is then stored as a varint unknown
            // field, so action stays null but the value is still re-encoded.
            1 -> try {
              action = UpdateAction.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              component = UpdateComponent.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              type = UpdateType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> time = UpdateTime.ADAPTER.decode(reader)
            5 -> version = UpdateTargetVersion.ADAPTER.decode(reader)
            6 -> setting = UpdateProductSetting.ADAPTER.decode(reader)
            7 -> error = UpdateError.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Update(
          action = action,
          component = component,
          type = type,
          time = time,
          version = version,
          setting = setting,
          error = error,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted by their own adapters, the three enum fields are kept as they
      // are, and all unknown bytes are dropped.
      override fun redact(`value`: Update): Update = value.copy(
        time = value.time?.let(UpdateTime.ADAPTER::redact),
        version = value.version?.let(UpdateTargetVersion.ADAPTER::redact),
        setting = value.setting?.let(UpdateProductSetting.ADAPTER::redact),
        error = value.error?.let(UpdateError.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
