/*
 * Models one submission record as an immutable proto2 message with nine optional fields: a
 * SubmitReason enum, unsigned and signed counters, two strings, a flag and two nested Files
 * messages. The companion ADAPTER converts it to and from protobuf bytes by delegating each field
 * to a Wire scalar adapter, SubmitReason.ADAPTER or Files.ADAPTER. Tags this class does not know,
 * and enum numbers SubmitReason cannot map, are kept as raw unknown-field bytes and written back
 * out after the known fields. Builder, newBuilder and copy are the only ways to derive a changed
 * instance; Builder uses camelCase names that map one to one onto the snake_case properties.
 */
package com.avast.analytics.proto.blob.idp

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class Submission(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.idp.SubmitReason#ADAPTER",
  )
  @JvmField
  public val submit_reason: SubmitReason? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  public val result: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val configurable_submit_name: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val lead_hash: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val posponed_time: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.proto.blob.idp.Files#ADAPTER",
  )
  @JvmField
  public val files_add_to_submit: Files? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.proto.blob.idp.Files#ADAPTER",
  )
  @JvmField
  public val files_in_final_submit: Files? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  public val submit_id: Int? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  public val drop_received: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Submission, Submission.Builder>(ADAPTER, unknownFields) {
  // Each snake_case property goes into its camelCase builder field; posponed_time lands in
  // postponedTime, so renaming either side means updating this mapping, build and copy together.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.submitReason = submit_reason
    builder.result = result
    builder.configurableSubmitName = configurable_submit_name
    builder.leadHash = lead_hash
    builder.postponedTime = posponed_time
    builder.filesAddToSubmit = files_add_to_submit
    builder.filesInFinalSubmit = files_in_final_submit
    builder.submitId = submit_id
    builder.dropReceived = drop_received
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Every parameter defaults to the current value, so passing an explicit null clears that field,
  // and the nested Files instances are shared rather than rebuilt.
  public fun copy(
    submit_reason: SubmitReason? = this.submit_reason,
    result: Int? = this.result,
    configurable_submit_name: String? = this.configurable_submit_name,
    lead_hash: String? = this.lead_hash,
    posponed_time: Int? = this.posponed_time,
    files_add_to_submit: Files? = this.files_add_to_submit,
    files_in_final_submit: Files? = this.files_in_final_submit,
    submit_id: Int? = this.submit_id,
    drop_received: Boolean? = this.drop_received,
    unknownFields: ByteString = this.unknownFields,
  ): Submission = Submission(
    submit_reason, 
    result, 
    configurable_submit_name, 
    lead_hash, 
    posponed_time, 
    files_add_to_submit, 
    files_in_final_submit, 
    submit_id, 
    drop_received, 
    unknownFields
  )


  // Nested Files values are compared with their own equals, and unknown fields count, so an
  // unmapped enum number kept there makes two otherwise equal submissions differ.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Submission) return false
    if (unknownFields != other.unknownFields) return false
    if (submit_reason != other.submit_reason) return false
    if (result != other.result) return false
    if (configurable_submit_name != other.configurable_submit_name) return false
    if (lead_hash != other.lead_hash) return false
    if (posponed_time != other.posponed_time) return false
    if (files_add_to_submit != other.files_add_to_submit) return false
    if (files_in_final_submit != other.files_in_final_submit) return false
    if (submit_id != other.submit_id) return false
    if (drop_received != other.drop_received) return false
    return true
  }


  // The cached value lives in the inherited hashCode field, where 0 means not yet computed.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (submit_reason?.hashCode() ?: 0)
      // this.result is needed because the local accumulator named result shadows the property.
      result = result * 37 + (this.result?.hashCode() ?: 0)
      result = result * 37 + (configurable_submit_name?.hashCode() ?: 0)
      result = result * 37 + (lead_hash?.hashCode() ?: 0)
      result = result * 37 + (posponed_time?.hashCode() ?: 0)
      result = result * 37 + (files_add_to_submit?.hashCode() ?: 0)
      result = result * 37 + (files_in_final_submit?.hashCode() ?: 0)
      result = result * 37 + (submit_id?.hashCode() ?: 0)
      result = result * 37 + (drop_received?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (submit_reason != null) result += """submit_reason=$submit_reason"""
    // this.result refers to the property, because result here is the local list of parts.
    if (this.result != null) result += """result=${this.result}"""
    if (configurable_submit_name != null) result +=
        """configurable_submit_name=${sanitize(configurable_submit_name)}"""
    if (lead_hash != null) result += """lead_hash=${sanitize(lead_hash)}"""
    if (posponed_time != null) result += """posponed_time=$posponed_time"""
    if (files_add_to_submit != null) result += """files_add_to_submit=$files_add_to_submit"""
    if (files_in_final_submit != null) result += """files_in_final_submit=$files_in_final_submit"""
    if (submit_id != null) result += """submit_id=$submit_id"""
    if (drop_received != null) result += """drop_received=$drop_received"""
    return result.joinToString(prefix = "Submission{", separator = ", ", postfix = "}")
  }


  // Mutable counterpart of Submission; all fields start as null, and build does no validation, so
  // any combination of set fields is accepted.
  public class Builder : Message.Builder<Submission, Builder>() {
    @JvmField
    public var submitReason: SubmitReason? = null

    @JvmField
    public var result: Int? = null

    @JvmField
    public var configurableSubmitName: String? = null

    @JvmField
    public var leadHash: String? = null

    @JvmField
    public var postponedTime: Int? = null

    @JvmField
    public var filesAddToSubmit: Files? = null

    @JvmField
    public var filesInFinalSubmit: Files? = null

    @JvmField
    public var submitId: Int? = null

    @JvmField
    public var dropReceived: Boolean? = null

    /**
     * The argument order must match the Submission constructor exactly, since the arguments are
     * positional.
     */
    public override fun build(): Submission = Submission(
      submitReason, 
      result, 
      configurableSubmitName, 
      leadHash, 
      postponedTime, 
      filesAddToSubmit, 
      filesInFinalSubmit, 
      submitId, 
      dropReceived, 
      buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Submission> = object : ProtoAdapter<Submission>(
      FieldEncoding.LENGTH_DELIMITED, 
      Submission::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.idp.Submission", 
      Syntax.PROTO_2, 
      null, 
    ) {
      // Must equal what encode writes, and null fields contribute 0. A negative posponed_time such
      // as -1 is written as a 10-byte varint under INT32, so with its 1-byte key it costs 11
      // bytes.
      public override fun encodedSize(value: Submission): Int {
        var size = value.unknownFields.size
        size += SubmitReason.ADAPTER.encodedSizeWithTag(1, value.submit_reason)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.result)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.configurable_submit_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.lead_hash)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.posponed_time)
        size += Files.ADAPTER.encodedSizeWithTag(6, value.files_add_to_submit)
        size += Files.ADAPTER.encodedSizeWithTag(7, value.files_in_final_submit)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(8, value.submit_id)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.drop_received)
        return size
      }

      // Fields go out in tag order 1 to 9, and the unknown-field bytes always come last, including
      // any enum number kept during decode.
      public override fun encode(writer: ProtoWriter, value: Submission) {
        SubmitReason.ADAPTER.encodeWithTag(writer, 1, value.submit_reason)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.result)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.configurable_submit_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.lead_hash)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.posponed_time)
        Files.ADAPTER.encodeWithTag(writer, 6, value.files_add_to_submit)
        Files.ADAPTER.encodeWithTag(writer, 7, value.files_in_final_submit)
        ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.submit_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.drop_received)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Submission {
        var submit_reason: SubmitReason? = null
        var result: Int? = null
        var configurable_submit_name: String? = null
        var lead_hash: String? = null
        var posponed_time: Int? = null
        var files_add_to_submit: Files? = null
        var files_in_final_submit: Files? = null
        var submit_id: Int? = null
        var drop_received: Boolean? = null
        // forEachTag reads until the end of the message and returns the unknown-field bytes
        // collected along the way; a repeated tag simply overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the wire carries an enum number SubmitReason has no constant for, submit_reason
            // stays null and the number is stored as a varint unknown field under tag 1, so
            // re-encoding still carries it.
            1 -> try {
              submit_reason = SubmitReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Under UINT32 the unsigned value is held in an Int, so 4294967295 on the wire decodes
            // to -1 here; submit_id follows the same rule.
            2 -> result = ProtoAdapter.UINT32.decode(reader)
            3 -> configurable_submit_name = ProtoAdapter.STRING.decode(reader)
            4 -> lead_hash = ProtoAdapter.STRING.decode(reader)
            5 -> posponed_time = ProtoAdapter.INT32.decode(reader)
            // Each nested message is decoded by Files.ADAPTER from its length-delimited bytes; a
            // second occurrence of tag 6 or 7 replaces the first instead of merging with it.
            6 -> files_add_to_submit = Files.ADAPTER.decode(reader)
            7 -> files_in_final_submit = Files.ADAPTER.decode(reader)
            8 -> submit_id = ProtoAdapter.UINT32.decode(reader)
            9 -> drop_received = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Submission(
          submit_reason = submit_reason,
          result = result,
          configurable_submit_name = configurable_submit_name,
          lead_hash = lead_hash,
          posponed_time = posponed_time,
          files_add_to_submit = files_add_to_submit,
          files_in_final_submit = files_in_final_submit,
          submit_id = submit_id,
          drop_received = drop_received,
          unknownFields = unknownFields
        )
      }

      // Besides dropping this message's unknown fields, the two nested Files values are passed
      // through Files.ADAPTER.redact, so whatever that adapter removes is removed here as well;
      // null nested values stay null.
      public override fun redact(value: Submission): Submission = value.copy(
        files_add_to_submit = value.files_add_to_submit?.let(Files.ADAPTER::redact),
        files_in_final_submit = value.files_in_final_submit?.let(Files.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
