/*
 * Describes a user's role in one company as an immutable proto2 message with three optional
 * fields: company id, role name and a suspended flag. Changes go through copy() or through
 * newBuilder() and Builder.build(), which keep any unknown-field bytes. The companion ADAPTER
 * writes fields in tag order and then appends the unknown bytes, and its decode keeps unrecognised
 * tags so they survive re-encoding. Because equals and hashCode include those bytes, messages that
 * differ only in unknown fields are not equal.
 */
package com.avast.analytics.payload.smb

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A null field is absent on the wire and is skipped by toString; the tags here must match those
 * used by ADAPTER.
 */
public class CompanyRole(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public val company_id: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public val role: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public val suspended: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CompanyRole, CompanyRole.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all three fields and the unknown bytes, so build() gives back an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.company_id = company_id
    builder.role = role
    builder.suspended = suspended
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    company_id: String? = this.company_id,
    role: String? = this.role,
    suspended: Boolean? = this.suspended,
    unknownFields: ByteString = this.unknownFields
  ): CompanyRole = CompanyRole(company_id, role, suspended, unknownFields)

  /**
   * Compares unknownFields first, then each field with null-aware equality.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CompanyRole) return false
    if (unknownFields != other.unknownFields) return false
    if (company_id != other.company_id) return false
    if (role != other.role) return false
    if (suspended != other.suspended) return false
    return true
  }

  /**
   * Caches the hash in the inherited field, and 0 means not yet computed. Null fields add 0, so
   * with suspended = null the last step is just result * 37.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (company_id?.hashCode() ?: 0)
      result = result * 37 + (role?.hashCode() ?: 0)
      result = result * 37 + (suspended?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * company_id and role go through sanitize while suspended prints as it is; a message with only
   * suspended = true prints CompanyRole{suspended=true}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (company_id != null) result += """company_id=${sanitize(company_id)}"""
    if (role != null) result += """role=${sanitize(role)}"""
    if (suspended != null) result += """suspended=$suspended"""
    return result.joinToString(prefix = "CompanyRole{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<CompanyRole, Builder>() {
    @JvmField
    public var company_id: String? = null

    @JvmField
    public var role: String? = null

    @JvmField
    public var suspended: Boolean? = null

    /**
     * Takes the unknown bytes gathered by the builder, so fields added through newBuilder() are
     * not lost.
     */
    public override fun build(): CompanyRole = CompanyRole(
      company_id = company_id,
      role = role,
      suspended = suspended,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CompanyRole> = object : ProtoAdapter<CompanyRole>(
      FieldEncoding.LENGTH_DELIMITED, 
      CompanyRole::class, 
      "type.googleapis.com/com.avast.analytics.payload.smb.CompanyRole", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match the byte count encode produces. Null fields add nothing, and a false suspended
      // value still costs a tag byte plus a value byte.
      public override fun encodedSize(value: CompanyRole): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.company_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.role)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.suspended)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: CompanyRole) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.company_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.role)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.suspended)
        writer.writeBytes(value.unknownFields)
      }

      // Absent tags leave their local null; a repeated tag keeps its last value, and an unmatched
      // tag is stored as unknown.
      public override fun decode(reader: ProtoReader): CompanyRole {
        var company_id: String? = null
        var role: String? = null
        var suspended: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> company_id = ProtoAdapter.STRING.decode(reader)
            2 -> role = ProtoAdapter.STRING.decode(reader)
            3 -> suspended = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CompanyRole(
          company_id = company_id,
          role = role,
          suspended = suspended,
          unknownFields = unknownFields
        )
      }

      // Keeps every known field and clears only the unknown bytes.
      public override fun redact(value: CompanyRole): CompanyRole = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
