/*
 * AndroidDependency is an immutable protobuf (proto2) message of five optional string coordinates,
 * together with a Builder and a Wire ProtoAdapter that reads and writes it. Fields with tags this
 * class doesn't define are kept as raw bytes, so decoding and then re-encoding carries them
 * through unchanged. Every field may be null: encode and encodedSize skip null fields, toString
 * leaves them out, and equals and hashCode treat null as a value of its own. Use newBuilder or
 * copy to derive changed instances.
 */
package com.avast.analytics.v4.proto.release

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * The constructor takes every field plus the raw unknown-field bytes, and the adapter's decode
 * calls it with everything it read.
 */
class AndroidDependency(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val groupId: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val artifactId: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val version: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val classifier: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val packaging: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AndroidDependency, AndroidDependency.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every known field and the unknown bytes, so calling build() on an untouched builder
   * yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.groupId = groupId
    builder.artifactId = artifactId
    builder.version = version
    builder.classifier = classifier
    builder.packaging = packaging
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AndroidDependency) return false
    // Unknown bytes are part of equality, so two messages with the same five strings but different
    // unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (groupId != other.groupId) return false
    if (artifactId != other.artifactId) return false
    if (version != other.version) return false
    if (classifier != other.classifier) return false
    if (packaging != other.packaging) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; a hash that
    // really comes out as 0 is recomputed on every call but gives the same value.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with 0 for null, so the result
      // depends on field order: ((u·37+g)·37+a)…
      result = result * 37 + (groupId?.hashCode() ?: 0)
      result = result * 37 + (artifactId?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (classifier?.hashCode() ?: 0)
      result = result * 37 + (packaging?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only non-null fields are listed, and sanitize escapes the strings, so a message with all
    // fields null prints as AndroidDependency{}.
    val result = mutableListOf<String>()
    if (groupId != null) result += """groupId=${sanitize(groupId)}"""
    if (artifactId != null) result += """artifactId=${sanitize(artifactId)}"""
    if (version != null) result += """version=${sanitize(version)}"""
    if (classifier != null) result += """classifier=${sanitize(classifier)}"""
    if (packaging != null) result += """packaging=${sanitize(packaging)}"""
    return result.joinToString(prefix = "AndroidDependency{", separator = ", ", postfix = "}")  
  }

  /**
   * Any argument left out keeps this instance's value, including its unknown bytes.
   */
  fun copy(
    groupId: String? = this.groupId,
    artifactId: String? = this.artifactId,
    version: String? = this.version,
    classifier: String? = this.classifier,
    packaging: String? = this.packaging,
    unknownFields: ByteString = this.unknownFields
  ): AndroidDependency = AndroidDependency(groupId, artifactId, version, classifier, packaging,
      unknownFields)

  class Builder : Message.Builder<AndroidDependency, Builder>() {
    @JvmField
    var groupId: String? = null

    @JvmField
    var artifactId: String? = null

    @JvmField
    var version: String? = null

    @JvmField
    var classifier: String? = null

    @JvmField
    var packaging: String? = null

    // buildUnknownFields gathers whatever unknown bytes were added to this builder, for example
    // those copied in by newBuilder.
    override fun build(): AndroidDependency = AndroidDependency(
      groupId = groupId,
      artifactId = artifactId,
      version = version,
      classifier = classifier,
      packaging = packaging,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AndroidDependency> = object : ProtoAdapter<AndroidDependency>(
      FieldEncoding.LENGTH_DELIMITED, 
      AndroidDependency::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.release.AndroidDependency", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: AndroidDependency): Int {
        // Must equal the number of bytes encode writes; the unknown bytes are counted at their raw
        // length because encode writes them as they are.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.groupId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.artifactId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.classifier)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.packaging)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AndroidDependency) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.groupId)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.artifactId)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.version)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.classifier)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.packaging)
        // Unknown fields go after the known tags, so a decode followed by an encode keeps them,
        // though they may end up in a different position.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AndroidDependency {
        var groupId: String? = null
        var artifactId: String? = null
        var version: String? = null
        var classifier: String? = null
        var packaging: String? = null
        // The token marks this message's bounds; nextTag returns -1 once they are reached, and the
        // same token must then be passed to endMessageAndGetUnknownFields.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // If a tag repeats in the input, each read overwrites the last, so the final
            // occurrence wins.
            1 -> groupId = ProtoAdapter.STRING.decode(reader)
            2 -> artifactId = ProtoAdapter.STRING.decode(reader)
            3 -> version = ProtoAdapter.STRING.decode(reader)
            4 -> classifier = ProtoAdapter.STRING.decode(reader)
            5 -> packaging = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AndroidDependency(
          groupId = groupId,
          artifactId = artifactId,
          version = version,
          classifier = classifier,
          packaging = packaging,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // No field is marked redacted, so redaction only removes the unknown bytes.
      override fun redact(`value`: AndroidDependency): AndroidDependency = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The serialization version is fixed at 0, so the Java-serialized form stays compatible across
     * builds.
     */
    private const val serialVersionUID: Long = 0L
  }
}
