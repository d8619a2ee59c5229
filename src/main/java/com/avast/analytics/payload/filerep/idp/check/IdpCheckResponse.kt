/*
 * Carries the outcome of one check: two enum values, a float reputation and a threat name. The
 * companion ADAPTER converts it to and from protobuf wire format. Encoding walks tags 1 to 4 and
 * then appends retained unknown bytes. Decoding collects fields into locals and builds an
 * immutable instance. Enum numbers this code does not recognise are kept as unknown varint fields,
 * so they survive a decode and re-encode.
 */
package com.avast.analytics.payload.filerep.idp.check

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class IdpCheckResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.filerep.idp.check.Type#ADAPTER"
  )
  @JvmField
  val type: Type? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.filerep.idp.check.Match#ADAPTER"
  )
  @JvmField
  val match: Match? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  val file_reputation: Float? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val threat_name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IdpCheckResponse, IdpCheckResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.match = match
    builder.file_reputation = file_reputation
    builder.threat_name = threat_name
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are compared before the declared fields, so retained unrecognised enum numbers
   * affect equality.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IdpCheckResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (match != other.match) return false
    if (file_reputation != other.file_reputation) return false
    if (threat_name != other.threat_name) return false
    return true
  }

  /**
   * The same caching scheme as the event applies: 0 means not computed, fields fold with
   * multiplier 37, and null adds 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (match?.hashCode() ?: 0)
      result = result * 37 + (file_reputation?.hashCode() ?: 0)
      result = result * 37 + (threat_name?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Enums and the float print through their own toString, only threat_name goes through sanitize,
   * and absent fields are left out.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=$type"""
    if (match != null) result += """match=$match"""
    if (file_reputation != null) result += """file_reputation=$file_reputation"""
    if (threat_name != null) result += """threat_name=${sanitize(threat_name!!)}"""
    return result.joinToString(prefix = "IdpCheckResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    type: Type? = this.type,
    match: Match? = this.match,
    file_reputation: Float? = this.file_reputation,
    threat_name: String? = this.threat_name,
    unknownFields: ByteString = this.unknownFields
  ): IdpCheckResponse = IdpCheckResponse(type, match, file_reputation, threat_name, unknownFields)

  class Builder : Message.Builder<IdpCheckResponse, Builder>() {
    @JvmField
    var type: Type? = null

    @JvmField
    var match: Match? = null

    @JvmField
    var file_reputation: Float? = null

    @JvmField
    var threat_name: String? = null

    override fun build(): IdpCheckResponse = IdpCheckResponse(
      type = type,
      match = match,
      file_reputation = file_reputation,
      threat_name = threat_name,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IdpCheckResponse> = object : ProtoAdapter<IdpCheckResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      IdpCheckResponse::class, 
      "type.googleapis.com/com.avast.analytics.payload.filerep.idp.check.IdpCheckResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      // FLOAT is a fixed 32-bit field, so a present file_reputation always adds 5 bytes: key
      // (3<<3)|5 = 29 takes one byte, plus 4 bytes of value. threat_name "abc" adds 1 key byte, 1
      // length byte and 3 data bytes.
      override fun encodedSize(value: IdpCheckResponse): Int = 
        Type.ADAPTER.encodedSizeWithTag(1, value.type) +
        Match.ADAPTER.encodedSizeWithTag(2, value.match) +
        ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.file_reputation) +
        ProtoAdapter.STRING.encodedSizeWithTag(4, value.threat_name) +
        value.unknownFields.size
      
      // Field order and the trailing unknown bytes must match encodedSize exactly.
      override fun encode(writer: ProtoWriter, value: IdpCheckResponse) {
        Type.ADAPTER.encodeWithTag(writer, 1, value.type)
        Match.ADAPTER.encodeWithTag(writer, 2, value.match)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.file_reputation)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.threat_name)
        writer.writeBytes(value.unknownFields)
      }
      
      // An enum number outside Type or Match throws EnumConstantNotFoundException. The catch
      // stores the raw number as an unknown VARINT field under the same tag, and type or match
      // keeps its previous value. For example, tag 1 carrying 99 leaves type null, and encode
      // later writes tag 1 with 99 among the unknown bytes.
      override fun decode(reader: ProtoReader): IdpCheckResponse {
        var type: Type? = null
        var match: Match? = null
        var file_reputation: Float? = null
        var threat_name: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              match = Match.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> file_reputation = ProtoAdapter.FLOAT.decode(reader)
            4 -> threat_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IdpCheckResponse(
          type = type,
          match = match,
          file_reputation = file_reputation,
          threat_name = threat_name,
          unknownFields = unknownFields
        )
      }
      
      // Only unknown fields are cleared; copy keeps every declared field.
      override fun redact(value: IdpCheckResponse): IdpCheckResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
