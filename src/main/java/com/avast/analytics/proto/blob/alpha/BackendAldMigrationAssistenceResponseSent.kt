/*
 * Defines an immutable proto2 message that reports the outcome of an ALD migration-assistance
 * response: the operation, client info, a success flag, mapped licenses and an error text.
 * Instances are built directly, through copy, or through Builder, and the companion ADAPTER turns
 * them into protobuf bytes and back. The constructor, newBuilder, copy, build and decode all pass
 * the same five fields plus unknownFields, so a new field has to be added in all of them. Unknown
 * tags read during decode are kept in unknownFields and written back out on encode, so they
 * survive a round trip.
 */
package com.avast.analytics.proto.blob.alpha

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
import okio.ByteString

class BackendAldMigrationAssistenceResponseSent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.alpha.AldOperation#ADAPTER"
  )
  @JvmField
  val operation: AldOperation? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.alpha.ClientInfo#ADAPTER"
  )
  @JvmField
  val client_info: ClientInfo? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val success: Boolean? = null,
  licenses: List<MappedLicense> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val error: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BackendAldMigrationAssistenceResponseSent, BackendAldMigrationAssistenceResponseSent.Builder>(ADAPTER, unknownFields) {
  /**
   * licenses is a plain constructor parameter and becomes a body property only after it passes
   * through immutableCopyOf under the label "licenses", so callers can hand in mutable lists such
   * as the one decode builds.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.alpha.MappedLicense#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val licenses: List<MappedLicense> = immutableCopyOf("licenses", licenses)

  /**
   * Copies every field and the unknown-field bytes, so calling build on the result without changes
   * gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.operation = operation
    builder.client_info = client_info
    builder.success = success
    builder.licenses = licenses
    builder.error = error
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackendAldMigrationAssistenceResponseSent) return false
    // Unknown fields take part in equality, so two messages whose known fields match but whose
    // preserved extra bytes differ are not equal.
    if (unknownFields != other.unknownFields) return false
    if (operation != other.operation) return false
    if (client_info != other.client_info) return false
    if (success != other.success) return false
    if (licenses != other.licenses) return false
    if (error != other.error) return false
    return true
  }

  override fun hashCode(): Int {
    // Caches the hash in the inherited hashCode field, where 0 means "not computed yet", so a hash
    // that really is 0 is recomputed on every call. As a worked example, with an unknown-field
    // hash of 1 and only success=true set, the folds are 37, 1369, 51884, 1919709 (the empty list
    // hashes to 1) and 71029233.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (operation?.hashCode() ?: 0)
      result = result * 37 + (client_info?.hashCode() ?: 0)
      result = result * 37 + (success?.hashCode() ?: 0)
      result = result * 37 + licenses.hashCode()
      result = result * 37 + (error?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields and an empty licenses list are left out, and strings go through sanitize.
    if (operation != null) result += """operation=$operation"""
    if (client_info != null) result += """client_info=$client_info"""
    if (success != null) result += """success=$success"""
    if (licenses.isNotEmpty()) result += """licenses=$licenses"""
    if (error != null) result += """error=${sanitize(error)}"""
    return result.joinToString(prefix =
        "BackendAldMigrationAssistenceResponseSent{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, and the result goes back through the constructor,
   * so licenses is run through immutableCopyOf again.
   */
  fun copy(
    operation: AldOperation? = this.operation,
    client_info: ClientInfo? = this.client_info,
    success: Boolean? = this.success,
    licenses: List<MappedLicense> = this.licenses,
    error: String? = this.error,
    unknownFields: ByteString = this.unknownFields
  ): BackendAldMigrationAssistenceResponseSent = BackendAldMigrationAssistenceResponseSent(operation,
      client_info, success, licenses, error, unknownFields)

  class Builder : Message.Builder<BackendAldMigrationAssistenceResponseSent, Builder>() {
    @JvmField
    var operation: AldOperation? = null

    @JvmField
    var client_info: ClientInfo? = null

    @JvmField
    var success: Boolean? = null

    @JvmField
    var licenses: List<MappedLicense> = emptyList()

    @JvmField
    var error: String? = null

    // buildUnknownFields gathers whatever was passed to addUnknownFields, such as the bytes
    // newBuilder carried over.
    override fun build(): BackendAldMigrationAssistenceResponseSent =
        BackendAldMigrationAssistenceResponseSent(
      operation = operation,
      client_info = client_info,
      success = success,
      licenses = licenses,
      error = error,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Uses length-delimited encoding, proto2 syntax, and the type URL that identifies this message
     * when it is packed into an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<BackendAldMigrationAssistenceResponseSent> = object :
        ProtoAdapter<BackendAldMigrationAssistenceResponseSent>(
      FieldEncoding.LENGTH_DELIMITED,
      BackendAldMigrationAssistenceResponseSent::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.alpha.BackendAldMigrationAssistenceResponseSent",
      Syntax.PROTO_2,
      null
    ) {
      override fun decode(reader: ProtoReader): BackendAldMigrationAssistenceResponseSent {
        var operation: AldOperation? = null
        var client_info: ClientInfo? = null
        var success: Boolean? = null
        val licenses = mutableListOf<MappedLicense>()
        var error: String? = null
        // The token from beginMessage must be handed to endMessageAndGetUnknownFields once the
        // loop ends. Scalar tags that appear more than once keep their last value, and fields that
        // never appear stay null.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // When the enum number is not a known constant, it is stored as a VARINT unknown field
            // under tag 1 and operation stays null. This keeps the number for re-encoding.
            1 -> try {
              operation = AldOperation.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> client_info = ClientInfo.ADAPTER.decode(reader)
            3 -> success = ProtoAdapter.BOOL.decode(reader)
            // Each tag-4 record adds one element, so licenses keeps the order of the wire.
            4 -> licenses.add(MappedLicense.ADAPTER.decode(reader))
            5 -> error = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BackendAldMigrationAssistenceResponseSent(
          operation = operation,
          client_info = client_info,
          success = success,
          licenses = licenses,
          error = error,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      override fun encode(writer: ProtoWriter, value: BackendAldMigrationAssistenceResponseSent) {
        // Writes fields in tag order, and encodeWithTag writes nothing for a null value. The
        // preserved unknown bytes go last.
        AldOperation.ADAPTER.encodeWithTag(writer, 1, value.operation)
        ClientInfo.ADAPTER.encodeWithTag(writer, 2, value.client_info)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.success)
        MappedLicense.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.licenses)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.error)
        writer.writeBytes(value.unknownFields)
      }

      // Must add up to exactly the byte count that encode writes, because the total is used as the
      // length prefix when this message is nested.
      override fun encodedSize(value: BackendAldMigrationAssistenceResponseSent): Int = 
          value.unknownFields.size + 
          AldOperation.ADAPTER.encodedSizeWithTag(1, value.operation) + 
          ClientInfo.ADAPTER.encodedSizeWithTag(2, value.client_info) + 
          ProtoAdapter.BOOL.encodedSizeWithTag(3, value.success) +
          MappedLicense.ADAPTER.asRepeated().encodedSizeWithTag(4, value.licenses) + 
          ProtoAdapter.STRING.encodedSizeWithTag(5, value.error)

      // Redacts client_info and every license through their own adapters and drops the unknown
      // bytes. operation, success and error are kept as they are.
      override fun redact(value: BackendAldMigrationAssistenceResponseSent):
          BackendAldMigrationAssistenceResponseSent = value.copy(
        client_info = value.client_info?.let(ClientInfo.ADAPTER::redact),
        licenses = value.licenses.redactElements(MappedLicense.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
