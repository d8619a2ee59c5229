/*
 * Bundles one uninstall survey: an optional nested UninstalledApp at tag 1, any number of
 * UninstallReason entries at tag 2 and an optional survey_id string at tag 3. The companion
 * ADAPTER sizes, writes, reads and redacts the nested values by delegating to the ADAPTER of each
 * nested class. Reasons keep the order in which they were read or given. As in the nested types,
 * unrecognized tags ride along in unknownFields, and an instance changes only through copy or the
 * Builder.
 */
package com.avast.analytics.proto.blob

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class UninstallSurvey(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.UninstalledApp#ADAPTER",
  )
  @JvmField
  val uninstalled_app: UninstalledApp? = null,
  uninstall_reason: List<UninstallReason> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val survey_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UninstallSurvey, UninstallSurvey.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated nested messages are written as one tag 2 entry per element and are never packed,
   * because packing applies only to scalar types.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.UninstallReason#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * The constructor parameter is stored through Wire's immutableCopyOf. The message therefore
   * holds a read-only list rather than the caller's list, including the mutable list built in
   * decode.
   */
  @JvmField
  val uninstall_reason: List<UninstallReason> = immutableCopyOf("uninstall_reason", uninstall_reason)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.uninstalled_app = uninstalled_app
    // The builder receives the message's read-only list, and build hands it back through the
    // constructor, which applies immutableCopyOf again.
    builder.uninstall_reason = uninstall_reason
    builder.survey_id = survey_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    uninstalled_app: UninstalledApp? = this.uninstalled_app,
    uninstall_reason: List<UninstallReason> = this.uninstall_reason,
    survey_id: String? = this.survey_id,
    unknownFields: ByteString = this.unknownFields,
  ): UninstallSurvey = UninstallSurvey(uninstalled_app, uninstall_reason, survey_id,
      unknownFields)

  /**
   * Lists compare element by element in order, so the same reasons in a different order make two
   * surveys unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UninstallSurvey) return false
    if (unknownFields != other.unknownFields) return false
    if (uninstalled_app != other.uninstalled_app) return false
    if (uninstall_reason != other.uninstall_reason) return false
    if (survey_id != other.survey_id) return false
    return true
  }

  /**
   * The value is cached like in the other messages. The list always contributes its own hash,
   * which is 1 for an empty list under the List contract. With everything null or empty, the
   * result is u*50653+37, where u is the unknown-bytes hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (uninstalled_app?.hashCode() ?: 0)
      result = result * 37 + uninstall_reason.hashCode()
      result = result * 37 + (survey_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Nested values print through their own toString, so only survey_id needs sanitize here. An
   * empty reason list is omitted rather than printed as [].
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (uninstalled_app != null) result += """uninstalled_app=$uninstalled_app"""
    if (uninstall_reason.isNotEmpty()) result += """uninstall_reason=$uninstall_reason"""
    if (survey_id != null) result += """survey_id=${sanitize(survey_id)}"""
    return result.joinToString(prefix = "UninstallSurvey{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<UninstallSurvey, Builder>() {
    @JvmField
    var uninstalled_app: UninstalledApp? = null

    @JvmField
    var uninstall_reason: List<UninstallReason> = emptyList()

    @JvmField
    var survey_id: String? = null

    override fun build(): UninstallSurvey = UninstallSurvey(
      uninstalled_app = uninstalled_app,
      uninstall_reason = uninstall_reason,
      survey_id = survey_id,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UninstallSurvey> = object : ProtoAdapter<UninstallSurvey>(
      FieldEncoding.LENGTH_DELIMITED, 
      UninstallSurvey::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.UninstallSurvey", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each reason costs its own key byte, a length prefix and its body. For two reasons with
      // 4-byte bodies, tag 2 adds 2 × (1 + 1 + 4) = 12 bytes.
      override fun encodedSize(`value`: UninstallSurvey): Int {
        var size = value.unknownFields.size
        size += UninstalledApp.ADAPTER.encodedSizeWithTag(1, value.uninstalled_app)
        size += UninstallReason.ADAPTER.asRepeated().encodedSizeWithTag(2, value.uninstall_reason)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.survey_id)
        return size
      }

      // Fields are written in tag order with unknown bytes last. When this survey is nested, the
      // writer uses encodedSize as its length prefix, so that method must match what is written
      // here.
      override fun encode(writer: ProtoWriter, `value`: UninstallSurvey) {
        UninstalledApp.ADAPTER.encodeWithTag(writer, 1, value.uninstalled_app)
        UninstallReason.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.uninstall_reason)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.survey_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UninstallSurvey {
        var uninstalled_app: UninstalledApp? = null
        val uninstall_reason = mutableListOf<UninstallReason>()
        var survey_id: String? = null
        // Each tag 2 appends one reason, so entries spread across the input keep their order. A
        // second tag 1 replaces the earlier app instead of merging with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uninstalled_app = UninstalledApp.ADAPTER.decode(reader)
            2 -> uninstall_reason.add(UninstallReason.ADAPTER.decode(reader))
            3 -> survey_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UninstallSurvey(
          uninstalled_app = uninstalled_app,
          uninstall_reason = uninstall_reason,
          survey_id = survey_id,
          unknownFields = unknownFields
        )
      }

      // Redaction reaches into nested values: the app and each reason pass through their own
      // adapter's redact, which in both cases only drops unknown fields. survey_id is kept.
      override fun redact(`value`: UninstallSurvey): UninstallSurvey = value.copy(
        uninstalled_app = value.uninstalled_app?.let(UninstalledApp.ADAPTER::redact),
        uninstall_reason = value.uninstall_reason.redactElements(UninstallReason.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
