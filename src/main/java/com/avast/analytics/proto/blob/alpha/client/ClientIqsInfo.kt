/*
 * Defines an immutable protobuf message (proto2) that reports, for a token or wallet key, whether
 * data was found, whether the call succeeded, and any error code and message. Every field is
 * optional, and null means absent. Values are built through the constructor, copy() or the mutable
 * Builder; newBuilder() and build() carry fields across in both directions. The companion ADAPTER
 * turns messages into wire bytes and back. Tags it does not recognise are kept in unknownFields,
 * which travel through copy, Builder, encoding, equals and hashCode.
 */
package com.avast.analytics.proto.blob.alpha.client

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Each constructor parameter maps to one wire tag through its WireField annotation; data_ is
 * declared on the wire as "data".
 */
class ClientIqsInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val token: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val wallet_key: String? = null,
  @field:WireField(
    tag = 3,
    declaredName = "data",
    adapter = "com.avast.analytics.proto.blob.alpha.client.ClientIqsInfo${'$'}IqsDataFound#ADAPTER"
  )
  @JvmField
  val data_: IqsDataFound? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val success: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val error_code: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val error_msg: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientIqsInfo, ClientIqsInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Check if is there any data found for particular token/wallet.
   */
  public enum class IqsDataFound(
    override val `value`: Int
  ) : WireEnum {
    /**
     * Number 0 is also passed to EnumAdapter below as the enum's identity value.
     */
    UNKNOWN_DATA(0),
    NO_DATA(1),
    SOME_DATA(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<IqsDataFound> = object : EnumAdapter<IqsDataFound>(
        IqsDataFound::class, 
        Syntax.PROTO_2, 
        UNKNOWN_DATA
      ) {
        // Delegates to the companion lookup. A null result makes EnumAdapter.decode throw
        // EnumConstantNotFoundException, which decode() below catches for tag 3.
        override fun fromValue(`value`: Int): IqsDataFound? = IqsDataFound.fromValue(`value`)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): IqsDataFound? = when (value) {
        0 -> UNKNOWN_DATA
        1 -> NO_DATA
        2 -> SOME_DATA
        else -> null
      }
    }
  }

  /**
   * Builder fields use camelCase names, so each snake_case property is assigned across by hand.
   * Unknown fields are added too, so that newBuilder().build() keeps bytes this class cannot
   * parse.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.token = token
    builder.walletKey = wallet_key
    builder.data = data_
    builder.success = success
    builder.errorCode = error_code
    builder.errorMsg = error_msg
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Every parameter defaults to the current value, so copy(success = false) changes only that
   * field and keeps unknownFields.
   */
  public fun copy(
    token: String? = this.token,
    wallet_key: String? = this.wallet_key,
    data_: IqsDataFound? = this.data_,
    success: Boolean? = this.success,
    error_code: String? = this.error_code,
    error_msg: String? = this.error_msg,
    unknownFields: ByteString = this.unknownFields
  ): ClientIqsInfo = ClientIqsInfo(token, wallet_key, data_, success, error_code, error_msg,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientIqsInfo) return false
    // Unknown bytes take part in equality. Two messages with identical known fields but different
    // unparsed tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (token != other.token) return false
    if (wallet_key != other.wallet_key) return false
    if (data_ != other.data_) return false
    if (success != other.success) return false
    if (error_code != other.error_code) return false
    if (error_msg != other.error_msg) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, and 0 means "not yet computed". A
    // message whose hash really comes out as 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with a multiplier of 37, and a null field contributes 0. This
      // matches equals, so equal messages hash alike.
      result = result * 37 + (token?.hashCode() ?: 0)
      result = result * 37 + (wallet_key?.hashCode() ?: 0)
      result = result * 37 + (data_?.hashCode() ?: 0)
      result = result * 37 + (success?.hashCode() ?: 0)
      result = result * 37 + (error_code?.hashCode() ?: 0)
      result = result * 37 + (error_msg?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields pass through Internal.sanitize while the enum and the boolean print directly.
    // Null fields are skipped, so an empty message prints ClientIqsInfo{}.
    if (token != null) result += """token=${sanitize(token)}"""
    if (wallet_key != null) result += """wallet_key=${sanitize(wallet_key)}"""
    if (data_ != null) result += """data_=$data_"""
    if (success != null) result += """success=$success"""
    if (error_code != null) result += """error_code=${sanitize(error_code)}"""
    if (error_msg != null) result += """error_msg=${sanitize(error_msg)}"""
    return result.joinToString(prefix = "ClientIqsInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart used to assemble a message field by field before build().
   */
  public class Builder : Message.Builder<ClientIqsInfo, Builder>() {
    @JvmField
    public var token: String? = null

    @JvmField
    public var walletKey: String? = null

    @JvmField
    public var data: IqsDataFound? = null

    @JvmField
    public var success: Boolean? = null

    @JvmField
    public var errorCode: String? = null

    @JvmField
    public var errorMsg: String? = null

    /**
     * Maps the camelCase builder fields back onto the snake_case constructor parameters and
     * attaches any unknown fields collected so far.
     */
    public override fun build(): ClientIqsInfo = ClientIqsInfo(
      token = token,
      wallet_key = walletKey,
      data_ = data,
      success = success,
      error_code = errorCode,
      error_msg = errorMsg,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ClientIqsInfo> = object : ProtoAdapter<ClientIqsInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClientIqsInfo::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.alpha.client.ClientIqsInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must equal the byte count that encode() writes. A null field adds 0, because
      // encodedSizeWithTag writes nothing for absent values.
      public override fun encodedSize(`value`: ClientIqsInfo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.wallet_key)
        size += IqsDataFound.ADAPTER.encodedSizeWithTag(3, value.data_)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.success)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.error_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.error_msg)
        return size
      }

      // Fields are written in tag order, and unknown bytes are appended last, unchanged.
      public override fun encode(writer: ProtoWriter, `value`: ClientIqsInfo) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.wallet_key)
        IqsDataFound.ADAPTER.encodeWithTag(writer, 3, value.data_)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.success)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.error_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.error_msg)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ClientIqsInfo {
        var token: String? = null
        var wallet_key: String? = null
        var data_: IqsDataFound? = null
        var success: Boolean? = null
        var error_code: String? = null
        var error_msg: String? = null
        // forEachTag reads tags until the end of the message and returns the bytes saved by
        // readUnknownField and addUnknownField. If a tag repeats, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> token = ProtoAdapter.STRING.decode(reader)
            2 -> wallet_key = ProtoAdapter.STRING.decode(reader)
            // An enum number outside 0 to 2, say 5, does not fail decoding. It is stored as a
            // varint unknown field under tag 3, so data_ stays null but re-encoding keeps the 5.
            3 -> try {
              data_ = IqsDataFound.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> success = ProtoAdapter.BOOL.decode(reader)
            5 -> error_code = ProtoAdapter.STRING.decode(reader)
            6 -> error_msg = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ClientIqsInfo(
          token = token,
          wallet_key = wallet_key,
          data_ = data_,
          success = success,
          error_code = error_code,
          error_msg = error_msg,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared. Token, wallet key and error text stay, since no field is
      // marked for redaction.
      public override fun redact(`value`: ClientIqsInfo): ClientIqsInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the Java-serializable message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
