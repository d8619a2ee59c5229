/*
 * Defines an immutable proto2 message that holds optional identity, product and metadata
 * submessages and a repeated list of file descriptors, together with its Builder and its companion
 * Wire ProtoAdapter. You can create a value directly, through copy, or through the Builder.
 * ADAPTER writes fields in tag order 1 to 4 and then appends any preserved unknown bytes. Decoding
 * reads tags until the end marker and rebuilds the message. Unknown fields survive a decode and
 * re-encode, take part in equality and hashing, and are dropped by redact, which also recurses
 * into each submessage.
 */
package com.avast.analytics.proto.blob.filerepdebugv3

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

class FileRepRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.filerepdebugv3.Identity#ADAPTER"
  )
  @JvmField
  val identity: Identity? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.filerepdebugv3.Product#ADAPTER"
  )
  @JvmField
  val product: Product? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.filerepdebugv3.Metadata#ADAPTER"
  )
  @JvmField
  val metadata: Metadata? = null,
  requests: List<FileDescriptor> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FileRepRequest, FileRepRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.filerepdebugv3.FileDescriptor#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val requests: List<FileDescriptor> = immutableCopyOf("requests", requests)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin callers, who use copy instead. Java callers get a Builder preloaded with
   * every field and the unknown bytes, so calling build() on it reproduces an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.identity = identity
    builder.product = product
    builder.metadata = metadata
    builder.requests = requests
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FileRepRequest) return false
    // Unknown fields count toward equality, so two messages with identical known fields but
    // different preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (metadata != other.metadata) return false
    if (requests != other.requests) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose hash really is 0 recomputes it on each call but always returns the same value.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, and an absent
      // submessage contributes 0. For example, unknown hash 5 and identity hash 2 give 5*37+2 =
      // 187 before product is mixed in.
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (metadata?.hashCode() ?: 0)
      result = result * 37 + requests.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only present fields are listed, so an empty message prints as FileRepRequest{}.
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (metadata != null) result += """metadata=$metadata"""
    if (requests.isNotEmpty()) result += """requests=$requests"""
    return result.joinToString(prefix = "FileRepRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Kotlin replacement for newBuilder. Any omitted argument keeps the current value, and the
   * constructor copies the list argument again.
   */
  fun copy(
    identity: Identity? = this.identity,
    product: Product? = this.product,
    metadata: Metadata? = this.metadata,
    requests: List<FileDescriptor> = this.requests,
    unknownFields: ByteString = this.unknownFields
  ): FileRepRequest = FileRepRequest(identity, product, metadata, requests, unknownFields)

  class Builder : Message.Builder<FileRepRequest, Builder>() {
    @JvmField
    var identity: Identity? = null

    @JvmField
    var product: Product? = null

    @JvmField
    var metadata: Metadata? = null

    @JvmField
    var requests: List<FileDescriptor> = emptyList()

    // unknownFields comes from bytes added through addUnknownFields, so a Builder obtained from
    // newBuilder carries them into the built message.
    override fun build(): FileRepRequest = FileRepRequest(
      identity = identity,
      product = product,
      metadata = metadata,
      requests = requests,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FileRepRequest> = object : ProtoAdapter<FileRepRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      FileRepRequest::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.filerepdebugv3.FileRepRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // This sum must match exactly what encode writes, because an enclosing message uses it as
      // this message's length prefix. Null submessages and an empty list add nothing.
      override fun encodedSize(`value`: FileRepRequest): Int {
        var size = value.unknownFields.size
        size += Identity.ADAPTER.encodedSizeWithTag(1, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(2, value.product)
        size += Metadata.ADAPTER.encodedSizeWithTag(3, value.metadata)
        size += FileDescriptor.ADAPTER.asRepeated().encodedSizeWithTag(4, value.requests)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FileRepRequest) {
        // The let calls pass possibly null values straight through. encodeWithTag writes nothing
        // for null, so absent fields are omitted from the output.
        value.identity.let { Identity.ADAPTER.encodeWithTag(writer, 1, it) }
        value.product.let { Product.ADAPTER.encodeWithTag(writer, 2, it) }
        value.metadata.let { Metadata.ADAPTER.encodeWithTag(writer, 3, it) }
        value.requests.let{FileDescriptor.ADAPTER.asRepeated().encodeWithTag(writer, 4, it)}
        // Unknown bytes are written last, after all known tags. Re-encoding a decoded message
        // therefore keeps their content but can move them relative to known fields.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FileRepRequest {
        var identity: Identity? = null
        var product: Product? = null
        var metadata: Metadata? = null
        val requests = mutableListOf<FileDescriptor>()
        // The token from beginMessage must be handed to endMessageAndGetUnknownFields. Between
        // those two calls, nextTag returns -1 once this message's bytes are exhausted.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // A repeated occurrence of tag 1, 2 or 3 replaces the earlier decoded value; the two
            // values are not merged.
            1 -> identity = Identity.ADAPTER.decode(reader)
            2 -> product = Product.ADAPTER.decode(reader)
            3 -> metadata = Metadata.ADAPTER.decode(reader)
            // Each tag-4 record appends one descriptor, so the list keeps the order of the input.
            4 -> requests.add(FileDescriptor.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FileRepRequest(
          identity = identity,
          product = product,
          metadata = metadata,
          requests = requests,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Returns a copy in which every submessage and list element has passed through its own
      // adapter's redact, and the unknown bytes are cleared.
      override fun redact(`value`: FileRepRequest): FileRepRequest = value.copy(
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        metadata = value.metadata?.let(Metadata.ADAPTER::redact),
        requests = value.requests.redactElements(FileDescriptor.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
