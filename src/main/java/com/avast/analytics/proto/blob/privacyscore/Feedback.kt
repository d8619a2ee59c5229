/*
 * Defines an immutable privacy-score feedback record that is serialized in the protobuf proto2
 * wire format through the Wire runtime. Instances come from the constructor, from `copy`, from
 * `Builder.build`, or from `ADAPTER.decode` reading bytes. `ADAPTER` writes the fields in tag
 * order and appends any unknown fields, and `decode` collects unrecognized tags back into
 * `unknownFields` so a decode-then-encode round trip keeps them. `newBuilder` and `Builder.build`
 * move every field, unknown fields included, between the immutable message and the mutable
 * builder.
 */
package com.avast.analytics.proto.blob.privacyscore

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
import java.io.IOException

/**
 * Every scalar and nested field is nullable with a null default, so an absent proto2 field reads
 * back as null rather than a type default; the permissions parameter is declared without `val` so
 * the class can store a defensive copy below.
 */
class Feedback(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val guid: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.privacyscore.AppId#ADAPTER"
  )
  @JvmField
  val app_identifier: AppId? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.privacyscore.AppId#ADAPTER"
  )
  @JvmField
  val score_app_identifier: AppId? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val installer_package_name: String? = null,
  permissions: List<String> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val library_info: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val feedback_timestamp: Long? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.proto.blob.privacyscore.ComplainReason#ADAPTER"
  )
  @JvmField
  val complain_reason: ComplainReason? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val free_text_feedback: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val metainfo_last_updated: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Feedback, Feedback.Builder>(ADAPTER, unknownFields) {
  // Tag 5 is the only repeated field; the gap it leaves in the constructor's tag numbering is
  // filled here.
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val permissions: List<String> = immutableCopyOf("permissions", permissions)

  // Produces a builder holding every current value plus the unknown fields, so
  // `newBuilder().build()` yields a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.guid = guid
    builder.appIdentifier = app_identifier
    builder.scoreAppIdentifier = score_app_identifier
    builder.installerPackageName = installer_package_name
    builder.permissions = permissions
    builder.libraryInfo = library_info
    builder.feedbackTimestamp = feedback_timestamp
    builder.complainReason = complain_reason
    builder.freeTextFeedback = free_text_feedback
    builder.metainfoLastUpdated = metainfo_last_updated
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Unknown fields take part in equality, so two messages with identical known fields but
  // different preserved unrecognized tags are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Feedback) return false
    if (unknownFields != other.unknownFields) return false
    if (guid != other.guid) return false
    if (app_identifier != other.app_identifier) return false
    if (score_app_identifier != other.score_app_identifier) return false
    if (installer_package_name != other.installer_package_name) return false
    if (permissions != other.permissions) return false
    if (library_info != other.library_info) return false
    if (feedback_timestamp != other.feedback_timestamp) return false
    if (complain_reason != other.complain_reason) return false
    if (free_text_feedback != other.free_text_feedback) return false
    if (metainfo_last_updated != other.metainfo_last_updated) return false
    return true
  }

  // The result is cached in the inherited `hashCode` field, where 0 means not computed yet; a
  // message whose hash really works out to 0 is recomputed on every call, which is correct but
  // uncached. The fields are folded in the same order `equals` checks them.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // Arithmetic wraps on Int overflow; null fields add 0, so for example a message with only
      // guid set gives unknownFields.hashCode() times 37, plus guid's hash, then times 37 nine
      // more times.
      result = unknownFields.hashCode()
      result = result * 37 + (guid?.hashCode() ?: 0)
      result = result * 37 + (app_identifier?.hashCode() ?: 0)
      result = result * 37 + (score_app_identifier?.hashCode() ?: 0)
      result = result * 37 + (installer_package_name?.hashCode() ?: 0)
      result = result * 37 + permissions.hashCode()
      result = result * 37 + (library_info?.hashCode() ?: 0)
      result = result * 37 + (feedback_timestamp?.hashCode() ?: 0)
      result = result * 37 + (complain_reason?.hashCode() ?: 0)
      result = result * 37 + (free_text_feedback?.hashCode() ?: 0)
      result = result * 37 + (metainfo_last_updated?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Only fields that are set appear, so a message holding just a guid prints as a single guid
  // entry inside `Feedback{...}`, and an empty message prints `Feedback{}`.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (guid != null) result += """guid=${sanitize(guid)}"""
    if (app_identifier != null) result += """app_identifier=$app_identifier"""
    if (score_app_identifier != null) result += """score_app_identifier=$score_app_identifier"""
    if (installer_package_name != null) result +=
        """installer_package_name=${sanitize(installer_package_name)}"""
    // An empty permissions list is left out the same way null fields are, because a repeated field
    // has no null state.
    if (permissions.isNotEmpty()) result += """permissions=${sanitize(permissions)}"""
    if (library_info != null) result += """library_info=${sanitize(library_info)}"""
    if (feedback_timestamp != null) result += """feedback_timestamp=$feedback_timestamp"""
    if (complain_reason != null) result += """complain_reason=$complain_reason"""
    if (free_text_feedback != null) result += """free_text_feedback=${sanitize(free_text_feedback)}"""
    if (metainfo_last_updated != null) result += """metainfo_last_updated=$metainfo_last_updated"""
    return result.joinToString(prefix = "Feedback{", separator = ", ", postfix = "}")
  }

  // Each argument defaults to the current value, so callers name only what changes; the
  // constructor then copies the permissions list again.
  fun copy(
    guid: String? = this.guid,
    appIdentifier: AppId? = this.app_identifier,
    scoreAppIdentifier: AppId? = this.score_app_identifier,
    installerPackageName: String? = this.installer_package_name,
    permissions: List<String> = this.permissions,
    libraryInfo: String? = this.library_info,
    feedbackTimestamp: Long? = this.feedback_timestamp,
    complainReason: ComplainReason? = this.complain_reason,
    freeTextFeedback: String? = this.free_text_feedback,
    metainfoLastUpdated: Long? = this.metainfo_last_updated,
    unknownFields: ByteString = this.unknownFields,
  ): Feedback = Feedback(guid, appIdentifier, scoreAppIdentifier, installerPackageName, permissions,
      libraryInfo, feedbackTimestamp, complainReason, freeTextFeedback, metainfoLastUpdated,
      unknownFields)

  // Mutable counterpart used for step-by-step construction; its camelCase fields map one-to-one
  // onto the message's snake_case fields.
  class Builder : Message.Builder<Feedback, Builder>() {
    @JvmField
    var guid: String? = null

    @JvmField
    var appIdentifier: AppId? = null

    @JvmField
    var scoreAppIdentifier: AppId? = null

    @JvmField
    var installerPackageName: String? = null

    // Assigned by reference, and `build` later copies it, so the list must not be changed between
    // assignment and `build` if the change is not meant to show up.
    @JvmField
    var permissions: List<String> = emptyList()

    @JvmField
    var libraryInfo: String? = null

    @JvmField
    var feedbackTimestamp: Long? = null

    @JvmField
    var complainReason: ComplainReason? = null

    @JvmField
    var freeTextFeedback: String? = null

    @JvmField
    var metainfoLastUpdated: Long? = null

    // Unknown fields gathered through `addUnknownFields` are carried into the new message via
    // `buildUnknownFields`.
    override fun build(): Feedback = Feedback(
      guid = guid,
      app_identifier = appIdentifier,
      score_app_identifier = scoreAppIdentifier,
      installer_package_name = installerPackageName,
      permissions = permissions,
      library_info = libraryInfo,
      feedback_timestamp = feedbackTimestamp,
      complain_reason = complainReason,
      free_text_feedback = freeTextFeedback,
      metainfo_last_updated = metainfoLastUpdated,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Feedback> = object : ProtoAdapter<Feedback>(
      FieldEncoding.LENGTH_DELIMITED, 
      Feedback::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.privacyscore.Feedback", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with `encode`, since writers use it to size the length prefix; a
      // null field contributes 0, and the repeated field is sized as one tagged entry per element.
      override fun encodedSize(`value`: Feedback): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.guid)
        size += AppId.ADAPTER.encodedSizeWithTag(2, value.app_identifier)
        size += AppId.ADAPTER.encodedSizeWithTag(3, value.score_app_identifier)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.installer_package_name)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.permissions)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.library_info)
        size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.feedback_timestamp)
        size += ComplainReason.ADAPTER.encodedSizeWithTag(8, value.complain_reason)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.free_text_feedback)
        size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.metainfo_last_updated)
        return size
      }

      // Writes fields in ascending tag order and skips nulls; unknown fields are written last as
      // their raw bytes, so fields that were preserved may end up after known ones in the output.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: Feedback) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.guid)
        AppId.ADAPTER.encodeWithTag(writer, 2, value.app_identifier)
        AppId.ADAPTER.encodeWithTag(writer, 3, value.score_app_identifier)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.installer_package_name)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.permissions)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.library_info)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.feedback_timestamp)
        ComplainReason.ADAPTER.encodeWithTag(writer, 8, value.complain_reason)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.free_text_feedback)
        ProtoAdapter.INT64.encodeWithTag(writer, 10, value.metainfo_last_updated)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): Feedback {
        var guid: String? = null
        var appIdentifier: AppId? = null
        var scoreAppIdentifier: AppId? = null
        var installerPackageName: String? = null
        val permissions = mutableListOf<String>()
        var libraryInfo: String? = null
        var feedbackTimestamp: Long? = null
        var complainReason: ComplainReason? = null
        var freeTextFeedback: String? = null
        var metainfoLastUpdated: Long? = null
        // `forEachTag` reads tag after tag until the message ends and returns the unknown fields
        // it recorded as bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For a singular field that appears more than once, the last value read wins.
            1 -> guid = ProtoAdapter.STRING.decode(reader)
            2 -> appIdentifier = AppId.ADAPTER.decode(reader)
            3 -> scoreAppIdentifier = AppId.ADAPTER.decode(reader)
            4 -> installerPackageName = ProtoAdapter.STRING.decode(reader)
            // Each occurrence of tag 5 appends an element, so the values "a" then "b" decode to
            // the list [a, b] in wire order.
            5 -> permissions.add(ProtoAdapter.STRING.decode(reader))
            6 -> libraryInfo = ProtoAdapter.STRING.decode(reader)
            7 -> feedbackTimestamp = ProtoAdapter.INT64.decode(reader)
            // An enum number with no matching ComplainReason constant does not fail the decode;
            // complain_reason stays null and the raw number is saved as an unknown varint under
            // tag 8, so re-encoding writes it back.
            8 -> try {
              complainReason = ComplainReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            9 -> freeTextFeedback = ProtoAdapter.STRING.decode(reader)
            10 -> metainfoLastUpdated = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Feedback(
          guid = guid,
          app_identifier = appIdentifier,
          score_app_identifier = scoreAppIdentifier,
          installer_package_name = installerPackageName,
          permissions = permissions,
          library_info = libraryInfo,
          feedback_timestamp = feedbackTimestamp,
          complain_reason = complainReason,
          free_text_feedback = freeTextFeedback,
          metainfo_last_updated = metainfoLastUpdated,
          unknownFields = unknownFields
        )
      }

      // Redaction is applied only to the nested AppId messages, through their own adapter, while
      // all strings, numbers, permissions and the enum pass through unchanged; unknown fields are
      // dropped because their content cannot be inspected.
      override fun redact(`value`: Feedback): Feedback = value.copy(
        appIdentifier = value.app_identifier?.let(AppId.ADAPTER::redact),
        scoreAppIdentifier = value.score_app_identifier?.let(AppId.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the Java-serializable message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
