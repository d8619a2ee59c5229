/*
 * Holds a proto2 message for the Wire runtime: a file's SHA-256 bytes, a computed timestamp, a
 * float reputation and a nested FileSnapshot. Instances come from the constructor, from
 * Builder.build or from ADAPTER.decode, and newBuilder and copy carry the values back out. ADAPTER
 * writes tags 1 to 4 in order and then appends unknownFields, so bytes from tags it does not
 * recognise survive a decode and re-encode. hashCode caches its result in the hashCode field
 * inherited from Message.
 */
package com.avast.analytics.payload.idp.reputation

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every field is optional; null means the field is absent and nothing is written for it.
 */
class IdpReputation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val sha256: ByteString? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val computed_timestamp: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  val file_reputation: Float? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.payload.idp.reputation.FileSnapshot#ADAPTER"
  )
  @JvmField
  val file_snapshot: FileSnapshot? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IdpReputation, IdpReputation.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sha256 = sha256
    builder.computed_timestamp = computed_timestamp
    builder.file_reputation = file_reputation
    builder.file_snapshot = file_snapshot
    // Copying unknownFields lets build() reproduce the unrecognised bytes, so a round trip through
    // the builder loses nothing.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IdpReputation) return false
    // Unknown bytes take part in equality, so two messages with the same known fields but
    // different unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (sha256 != other.sha256) return false
    if (computed_timestamp != other.computed_timestamp) return false
    if (file_reputation != other.file_reputation) return false
    if (file_snapshot != other.file_snapshot) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero marks "not yet computed", so a message whose combined hash is really 0 is recomputed on
    // every call. Each field is folded in as result * 37 + fieldHash, with 0 for null.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (sha256?.hashCode() ?: 0)
      result = result * 37 + (computed_timestamp?.hashCode() ?: 0)
      result = result * 37 + (file_reputation?.hashCode() ?: 0)
      result = result * 37 + (file_snapshot?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, so a message with every field null prints as
    // IdpReputation{}.
    if (sha256 != null) result += """sha256=$sha256"""
    if (computed_timestamp != null) result += """computed_timestamp=$computed_timestamp"""
    if (file_reputation != null) result += """file_reputation=$file_reputation"""
    if (file_snapshot != null) result += """file_snapshot=$file_snapshot"""
    return result.joinToString(prefix = "IdpReputation{", separator = ", ", postfix = "}")
  }

  /**
   * Fields are passed through as they are, so the new message shares the same ByteString and
   * FileSnapshot objects.
   */
  fun copy(
    sha256: ByteString? = this.sha256,
    computed_timestamp: Long? = this.computed_timestamp,
    file_reputation: Float? = this.file_reputation,
    file_snapshot: FileSnapshot? = this.file_snapshot,
    unknownFields: ByteString = this.unknownFields
  ): IdpReputation = IdpReputation(sha256, computed_timestamp, file_reputation, file_snapshot,
      unknownFields)

  class Builder : Message.Builder<IdpReputation, Builder>() {
    @JvmField
    var sha256: ByteString? = null

    @JvmField
    var computed_timestamp: Long? = null

    @JvmField
    var file_reputation: Float? = null

    @JvmField
    var file_snapshot: FileSnapshot? = null

    // buildUnknownFields returns the bytes gathered through addUnknownFields, such as those
    // newBuilder copied in.
    override fun build(): IdpReputation {
      return IdpReputation(
        sha256 = sha256,
        computed_timestamp = computed_timestamp,
        file_reputation = file_reputation,
        file_snapshot = file_snapshot,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IdpReputation> = object : ProtoAdapter<IdpReputation>(
      FieldEncoding.LENGTH_DELIMITED, 
      IdpReputation::class, 
      "type.googleapis.com/com.avast.analytics.payload.idp.reputation.IdpReputation", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null field adds 0 through encodedSizeWithTag. The total must equal the number of bytes
      // that encode writes.
      override fun encodedSize(value: IdpReputation): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.sha256)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.computed_timestamp)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.file_reputation)
        size += FileSnapshot.ADAPTER.encodedSizeWithTag(4, value.file_snapshot)
        return size
      }

      override fun encode(writer: ProtoWriter, value: IdpReputation) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.sha256)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.computed_timestamp)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.file_reputation)
        FileSnapshot.ADAPTER.encodeWithTag(writer, 4, value.file_snapshot)
        // Unknown bytes go after all known fields, whatever position they held in the decoded
        // input.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): IdpReputation {
        var sha256: ByteString? = null
        var computed_timestamp: Long? = null
        var file_reputation: Float? = null
        var file_snapshot: FileSnapshot? = null
        // forEachTag reads tags until the message ends and returns the bytes that readUnknownField
        // kept. If a tag appears twice, the later value wins, because each branch assigns its
        // variable again.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sha256 = ProtoAdapter.BYTES.decode(reader)
            2 -> computed_timestamp = ProtoAdapter.INT64.decode(reader)
            3 -> file_reputation = ProtoAdapter.FLOAT.decode(reader)
            4 -> file_snapshot = FileSnapshot.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IdpReputation(
          sha256 = sha256,
          computed_timestamp = computed_timestamp,
          file_reputation = file_reputation,
          file_snapshot = file_snapshot,
          unknownFields = unknownFields
        )
      }

      // The nested snapshot goes through its own adapter's redact and unknown bytes are dropped.
      // The other fields are kept as they are.
      override fun redact(value: IdpReputation): IdpReputation = value.copy(
        file_snapshot = value.file_snapshot?.let(FileSnapshot.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0 for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
