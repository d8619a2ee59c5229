/*
 * Defines FileRepRequest, a protobuf message that bundles an optional Identity, Product and
 * Metadata with a repeated list of FileDescriptor entries, plus the Wire adapter that serialises
 * it. Decoding hands each nested field to that type's own adapter. Every tag-4 record is appended
 * to the list, so the order of descriptors on the wire is kept. Encoding and size calculation call
 * the same nested adapters in tag order, and redaction also works through those adapters, so the
 * sensitive parts of each nested message are cleared by its own rules.
 */
package com.avast.filerep.proxy.file.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * The requests constructor argument is not a property itself. It feeds the requests field declared
 * in the class body.
 */
class FileRepRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.filerep.proxy.file.proto.Identity#ADAPTER"
  )
  @JvmField
  val identity: Identity? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.filerep.proxy.file.proto.Product#ADAPTER"
  )
  @JvmField
  val product: Product? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.filerep.proxy.file.proto.Metadata#ADAPTER"
  )
  @JvmField
  val metadata: Metadata? = null,
  requests: List<FileDescriptor> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FileRepRequest, FileRepRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * A repeated field is never null: an absent field decodes to an empty list, and that list is
   * what the constructor default and the builder start with.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.avast.filerep.proxy.file.proto.FileDescriptor#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val requests: List<FileDescriptor> = immutableCopyOf("requests", requests)

  /**
   * Hands the builder the current requests list. Build passes it through the constructor again, so
   * the built message gets its own list from immutableCopyOf.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.identity = identity
    builder.product = product
    builder.metadata = metadata
    builder.requests = requests
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    identity: Identity? = this.identity,
    product: Product? = this.product,
    metadata: Metadata? = this.metadata,
    requests: List<FileDescriptor> = this.requests,
    unknownFields: ByteString = this.unknownFields
  ): FileRepRequest = FileRepRequest(identity, product, metadata, requests, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FileRepRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (metadata != other.metadata) return false
    // List equality depends on order, so the same descriptors in a different order give unequal
    // requests.
    if (requests != other.requests) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (metadata?.hashCode() ?: 0)
      // The list is hashed even when empty, unlike the nullable fields, which add zero when
      // absent.
      result = result * 37 + requests.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (metadata != null) result += """metadata=$metadata"""
    // An empty requests list is left out, just as a null field is, so an empty message prints
    // FileRepRequest{}.
    if (requests.isNotEmpty()) result += """requests=$requests"""
    return result.joinToString(prefix = "FileRepRequest{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<FileRepRequest, Builder>() {
    @JvmField
    public var identity: Identity? = null

    @JvmField
    public var product: Product? = null

    @JvmField
    public var metadata: Metadata? = null

    @JvmField
    public var requests: List<FileDescriptor> = listOf()

    public override fun build(): FileRepRequest = FileRepRequest(identity, product, metadata,
        requests, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FileRepRequest> = object : ProtoAdapter<FileRepRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      FileRepRequest::class, 
      "type.googleapis.com/com.avast.filerep.proxy.file.proto.FileRepRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // asRepeated counts each descriptor as its own length-delimited tag-4 record, so ten entries
      // add ten tag and length headers.
      public override fun encodedSize(value: FileRepRequest): Int {
        var size = value.unknownFields.size
        size += Identity.ADAPTER.encodedSizeWithTag(1, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(2, value.product)
        size += Metadata.ADAPTER.encodedSizeWithTag(3, value.metadata)
        size += FileDescriptor.ADAPTER.asRepeated().encodedSizeWithTag(4, value.requests)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: FileRepRequest) {
        Identity.ADAPTER.encodeWithTag(writer, 1, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 2, value.product)
        Metadata.ADAPTER.encodeWithTag(writer, 3, value.metadata)
        FileDescriptor.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.requests)
        writer.writeBytes(value.unknownFields)
      }

      // Nested messages are decoded by their own adapters from the length-limited region of each
      // tag, so a malformed nested field fails the whole decode.
      public override fun decode(reader: ProtoReader): FileRepRequest {
        var identity: Identity? = null
        var product: Product? = null
        var metadata: Metadata? = null
        val requests = mutableListOf<FileDescriptor>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> identity = Identity.ADAPTER.decode(reader)
            2 -> product = Product.ADAPTER.decode(reader)
            3 -> metadata = Metadata.ADAPTER.decode(reader)
            // Each occurrence of tag 4 adds one element, whereas tags 1 to 3 overwrite on repeat.
            4 -> requests.add(FileDescriptor.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FileRepRequest(
          identity = identity,
          product = product,
          metadata = metadata,
          requests = requests,
          unknownFields = unknownFields
        )
      }

      // Recurses into each present nested message and into every descriptor, so their own
      // redaction rules apply. Absent nested fields stay null and all unknown bytes are dropped.
      public override fun redact(value: FileRepRequest): FileRepRequest = value.copy(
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
