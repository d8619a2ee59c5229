/*
 * Wraps a list of strings under tag 1 as an immutable proto2 message and carries unrecognised
 * records along as unknown bytes. ADAPTER writes each list item as its own tag-1 record and reads
 * the items back in order. newBuilder, Builder.build and copy move the list between the message
 * and its builder.
 */
package com.avast.analytics.proto.blob.haruspex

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

class Digests(
  sha256_digest: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Digests, Digests.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  /**
   * The constructor's list passes through immutableCopyOf, under the name sha256_digest, before it
   * is stored. An empty list is the default in place of null.
   */
  @JvmField
  val sha256_digest: List<String> = immutableCopyOf("sha256_digest", sha256_digest)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sha256Digest = sha256_digest
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(sha256_digest: List<String> = this.sha256_digest, unknownFields: ByteString =
      this.unknownFields): Digests = Digests(sha256_digest, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Digests) return false
    if (unknownFields != other.unknownFields) return false
    if (sha256_digest != other.sha256_digest) return false
    return true
  }

  /**
   * Caches the combined hash in the inherited slot. The list hash depends on element order, so the
   * same strings in a different order give a different hash and are not equal.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + sha256_digest.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out entirely, which gives Digests{}.
    if (sha256_digest.isNotEmpty()) result += """sha256_digest=${sanitize(sha256_digest)}"""
    return result.joinToString(prefix = "Digests{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Digests, Builder>() {
    @JvmField
    var sha256Digest: List<String> = emptyList()

    override fun build(): Digests = Digests(sha256Digest, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Digests> = object : ProtoAdapter<Digests>(
      FieldEncoding.LENGTH_DELIMITED, 
      Digests::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.Digests",
      Syntax.PROTO_2, 
      null
    ) {
      // asRepeated counts one key and one length prefix for each item, so ["a", "bc"] takes 3 plus
      // 4 bytes, 7 in all, and an empty list takes 0.
      override fun encodedSize(value: Digests): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.sha256_digest)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: Digests) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.sha256_digest)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): Digests {
        // Each tag-1 record appends one string in wire order, and duplicates are kept. The mutable
        // list is then handed to the constructor.
        val sha256_digest = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1       -> sha256_digest.add(ProtoAdapter.STRING.decode(reader))
            else    -> reader.readUnknownField(tag)
          }
        }
        return Digests(
          sha256_digest = sha256_digest,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes and keeps every string.
      override fun redact(value: Digests): Digests = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
