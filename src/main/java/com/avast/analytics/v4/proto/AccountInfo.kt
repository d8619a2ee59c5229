/*
 * Defines an immutable protobuf message for account information: a PlatformStack, a string account
 * id and an ApplicationModule. It also defines a mutable Builder and a Wire ProtoAdapter that
 * converts it to and from bytes. The two non-string fields are decoded with enum-aware handling: a
 * number this code does not know is kept as an unknown field rather than failing the whole decode.
 * Unknown bytes are carried in every instance and written back on encode, and equality and hashing
 * include them.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class AccountInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.PlatformStack#ADAPTER"
  )
  @JvmField
  val stack: PlatformStack? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val account_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.ApplicationModule#ADAPTER"
  )
  @JvmField
  val app_module: ApplicationModule? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AccountInfo, AccountInfo.Builder>(ADAPTER, unknownFields) {

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.stack = stack
    builder.account_id = account_id
    builder.app_module = app_module
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    stack: PlatformStack? = this.stack,
    account_id: String? = this.account_id,
    app_module: ApplicationModule? = this.app_module,
    unknownFields: ByteString = this.unknownFields
  ): AccountInfo = AccountInfo(stack, account_id, app_module, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AccountInfo) return false
    // Unknown fields count toward equality. A message that holds an unrecognised stack number in
    // its unknown bytes therefore differs from one where stack is simply unset.
    if (unknownFields != other.unknownFields) return false
    if (stack != other.stack) return false
    if (account_id != other.account_id) return false
    if (app_module != other.app_module) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // A cached value of 0 means not computed yet; the cache is filled on the first call, and an
    // actual hash of 0 is recomputed each time.
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (stack?.hashCode() ?: 0)
    result = result * 37 + (account_id?.hashCode() ?: 0)
    result = result * 37 + (app_module?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (stack != null) result += """stack=$stack"""
    // Only the string field is passed through sanitize before printing; the other two rely on
    // their own toString.
    if (account_id != null) result += """account_id=${sanitize(account_id)}"""
    if (app_module != null) result += """app_module=$app_module"""
    return result.joinToString(prefix = "AccountInfo{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<AccountInfo, Builder>() {
    @JvmField
    var stack: PlatformStack? = null

    @JvmField
    var account_id: String? = null

    @JvmField
    var app_module: ApplicationModule? = null

    /**
     * Unknown fields come from buildUnknownFields(), so a builder obtained from newBuilder() keeps
     * the original unrecognised bytes.
     */
    override fun build(): AccountInfo = AccountInfo(
        stack = stack,
        account_id = account_id,
        app_module = app_module,
        unknownFields = buildUnknownFields()
        )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AccountInfo> = object : ProtoAdapter<AccountInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      AccountInfo::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.AccountInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match encode byte for byte; a null field contributes 0, so an empty message with no
      // unknown bytes has size 0.
      override fun encodedSize(`value`: AccountInfo): Int =
        PlatformStack.ADAPTER.encodedSizeWithTag(1, value.stack) +
        ProtoAdapter.STRING.encodedSizeWithTag(2, value.account_id) +
        ApplicationModule.ADAPTER.encodedSizeWithTag(3, value.app_module) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: AccountInfo) {
        PlatformStack.ADAPTER.encodeWithTag(writer, 1, value.stack)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.account_id)
        ApplicationModule.ADAPTER.encodeWithTag(writer, 3, value.app_module)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AccountInfo {
        var stack: PlatformStack? = null
        var account_id: String? = null
        var app_module: ApplicationModule? = null
        // forEachTag returns the unknown-field bytes, including those added through
        // addUnknownField in the catch blocks below.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A stack number with no matching constant leaves stack null. The raw number is stored
            // as a varint unknown field under tag 1, so re-encoding writes it back unchanged.
            1 -> try {
              stack = PlatformStack.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> account_id = ProtoAdapter.STRING.decode(reader)
            // Same recovery as tag 1: an unmatched app_module number is kept under tag 3 as an
            // unknown varint.
            3 -> try {
              app_module = ApplicationModule.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return AccountInfo(
          stack = stack,
          account_id = account_id,
          app_module = app_module,
          unknownFields = unknownFields
        )
      }

      // Keeps stack, account_id and app_module exactly as they are and only discards the unknown
      // bytes.
      override fun redact(`value`: AccountInfo): AccountInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
