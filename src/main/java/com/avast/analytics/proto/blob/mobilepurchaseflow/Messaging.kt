/*
 * The messaging (notification, overlay or purchase screen) that started a purchase flow, with the
 * IPM test it ran under and an error text.
 */
package com.avast.analytics.proto.blob.mobilepurchaseflow

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

class Messaging(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val messaging_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.mobilepurchaseflow.Messaging${'$'}MessagingType#ADAPTER"
  )
  @JvmField
  val type: MessagingType? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val error: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.mobilepurchaseflow.Test#ADAPTER"
  )
  @JvmField
  val ipm_test: Test? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Messaging, Messaging.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.messaging_id = messaging_id
    builder.type = type
    builder.error = error
    builder.ipm_test = ipm_test
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Messaging) return false
    if (unknownFields != other.unknownFields) return false
    if (messaging_id != other.messaging_id) return false
    if (type != other.type) return false
    if (error != other.error) return false
    if (ipm_test != other.ipm_test) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (messaging_id?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (error?.hashCode() ?: 0)
      result = result * 37 + (ipm_test?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (messaging_id != null) result += """messaging_id=${sanitize(messaging_id)}"""
    if (type != null) result += """type=$type"""
    if (error != null) result += """error=${sanitize(error)}"""
    if (ipm_test != null) result += """ipm_test=$ipm_test"""
    return result.joinToString(prefix = "Messaging{", separator = ", ", postfix = "}")
  }

  fun copy(
    messaging_id: String? = this.messaging_id,
    type: MessagingType? = this.type,
    error: String? = this.error,
    ipm_test: Test? = this.ipm_test,
    unknownFields: ByteString = this.unknownFields
  ): Messaging = Messaging(messaging_id, type, error, ipm_test, unknownFields)

  class Builder : Message.Builder<Messaging, Builder>() {
    @JvmField
    var messaging_id: String? = null

    @JvmField
    var type: MessagingType? = null

    @JvmField
    var error: String? = null

    @JvmField
    var ipm_test: Test? = null

    fun messaging_id(messaging_id: String?): Builder {
      this.messaging_id = messaging_id
      return this
    }

    fun type(type: MessagingType?): Builder {
      this.type = type
      return this
    }

    fun error(error: String?): Builder {
      this.error = error
      return this
    }

    fun ipm_test(ipm_test: Test?): Builder {
      this.ipm_test = ipm_test
      return this
    }

    override fun build(): Messaging = Messaging(
      messaging_id = messaging_id,
      type = type,
      error = error,
      ipm_test = ipm_test,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Where the messaging is placed.
   */
  enum class MessagingType(
    override val `value`: Int
  ) : WireEnum {
    NOTIFICATION(1),
    OVERLAY(2),
    PURCHASE_SCREEN(3);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<MessagingType> = object : EnumAdapter<MessagingType>(
        MessagingType::class,
        Syntax.PROTO_2,
        null
      ) {
        override fun fromValue(`value`: Int): MessagingType? = MessagingType.fromValue(`value`)
      }

      @JvmStatic
      fun fromValue(`value`: Int): MessagingType? = when (`value`) {
        1 -> NOTIFICATION
        2 -> OVERLAY
        3 -> PURCHASE_SCREEN
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Messaging> = object : ProtoAdapter<Messaging>(
      FieldEncoding.LENGTH_DELIMITED,
      Messaging::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.mobilepurchaseflow.Messaging",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Messaging): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.messaging_id)
        size += MessagingType.ADAPTER.encodedSizeWithTag(2, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.error)
        size += Test.ADAPTER.encodedSizeWithTag(4, value.ipm_test)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Messaging) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.messaging_id)
        MessagingType.ADAPTER.encodeWithTag(writer, 2, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error)
        Test.ADAPTER.encodeWithTag(writer, 4, value.ipm_test)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Messaging {
        var messaging_id: String? = null
        var type: MessagingType? = null
        var error: String? = null
        var ipm_test: Test? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> messaging_id = ProtoAdapter.STRING.decode(reader)
            2 -> try {
              type = MessagingType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> error = ProtoAdapter.STRING.decode(reader)
            4 -> ipm_test = Test.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Messaging(
          messaging_id = messaging_id,
          type = type,
          error = error,
          ipm_test = ipm_test,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Messaging): Messaging = value.copy(
        ipm_test = value.ipm_test?.let(Test.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
