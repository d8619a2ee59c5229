/*
 * Holds a proto2 message with an optional trigger record (tag 1), a repeated list of URL history
 * items (tag 2) and an optional client record (tag 3), and converts it to and from the wire format
 * through the companion ADAPTER. Decoding reads the tags into locals, appends every tag-2 item to
 * a list and keeps any other tag as raw unknown-field bytes. Encoding writes tags 1, 2 and 3 and
 * then those saved bytes. Builder and copy always construct a new instance, so a built message
 * never changes.
 */
package com.avast.analytics.proto.blob.ams

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

class UrlHistoryBlob(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.ams.TriggerInfo#ADAPTER"
  )
  @JvmField
  val trigger_info: TriggerInfo? = null,
  url_history: List<UrlHistoryItem> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.ams.ClientInfo#ADAPTER"
  )
  @JvmField
  val client_info: ClientInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UrlHistoryBlob, UrlHistoryBlob.Builder>(ADAPTER, unknownFields) {
  /**
   * Stores an unmodifiable copy of the list passed in, so later changes to the caller's list do
   * not reach the message.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.ams.UrlHistoryItem#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val url_history: List<UrlHistoryItem> = immutableCopyOf("url_history", url_history)

  /**
   * Carries the unknown-field bytes into the builder, so build() after edits still re-emits fields
   * this type does not know.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.triggerInfo = trigger_info
    builder.urlHistory = url_history
    builder.clientInfo = client_info
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    trigger_info: TriggerInfo? = this.trigger_info,
    url_history: List<UrlHistoryItem> = this.url_history,
    client_info: ClientInfo? = this.client_info,
    unknownFields: ByteString = this.unknownFields
  ): UrlHistoryBlob = UrlHistoryBlob(trigger_info, url_history, client_info, unknownFields)

  /**
   * Unknown bytes take part in equality, so two messages with the same known fields but different
   * unrecognized tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UrlHistoryBlob) return false
    if (unknownFields != other.unknownFields) return false
    if (trigger_info != other.trigger_info) return false
    if (url_history != other.url_history) return false
    if (client_info != other.client_info) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, where 0 means not yet computed; a hash that really comes
   * out as 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (trigger_info?.hashCode() ?: 0)
      result = result * 37 + url_history.hashCode()
      result = result * 37 + (client_info?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields and an empty list are left out, so a message with only client_info set prints as
   * UrlHistoryBlob{client_info=...}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (trigger_info != null) result += """trigger_info=$trigger_info"""
    if (url_history.isNotEmpty()) result += """url_history=$url_history"""
    if (client_info != null) result += """client_info=$client_info"""
    return result.joinToString(prefix = "UrlHistoryBlob{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<UrlHistoryBlob, Builder>() {
    @JvmField
    var triggerInfo: TriggerInfo? = null

    @JvmField
    var urlHistory: List<UrlHistoryItem> = emptyList()

    @JvmField
    var clientInfo: ClientInfo? = null

    /**
     * The constructor copies urlHistory, so changing the builder's list after build() leaves the
     * message untouched.
     */
    override fun build(): UrlHistoryBlob = UrlHistoryBlob(triggerInfo, urlHistory, clientInfo,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UrlHistoryBlob> = object : ProtoAdapter<UrlHistoryBlob>(
      FieldEncoding.LENGTH_DELIMITED, 
      UrlHistoryBlob::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.ams.UrlHistoryBlob", 
      PROTO_2, 
      null
    ) {
      // Must count exactly the bytes encode writes; a null field and an empty list each add 0.
      override fun encodedSize(`value`: UrlHistoryBlob): Int {
        var size = value.unknownFields.size
        size += TriggerInfo.ADAPTER.encodedSizeWithTag(1, value.trigger_info)
        size += UrlHistoryItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.url_history)
        size += ClientInfo.ADAPTER.encodedSizeWithTag(3, value.client_info)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UrlHistoryBlob) {
        TriggerInfo.ADAPTER.encodeWithTag(writer, 1, value.trigger_info)
        UrlHistoryItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.url_history)
        ClientInfo.ADAPTER.encodeWithTag(writer, 3, value.client_info)
        // Unknown bytes go after all known fields, so a round trip can move them but keeps them.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UrlHistoryBlob {
        var trigger_info: TriggerInfo? = null
        val url_history = mutableListOf<UrlHistoryItem>()
        var client_info: ClientInfo? = null
        // The token from beginMessage must be handed back to endMessageAndGetUnknownFields to
        // close this nested message.
        val token = reader.beginMessage()
        while (true) {
          // nextTag returns -1 once the message's bytes are used up, which ends the loop.
          when (val tag = reader.nextTag()) {
            -1 -> break
            // For single fields, a later occurrence of the same tag overwrites the earlier one.
            1 -> trigger_info = TriggerInfo.ADAPTER.decode(reader)
            // Each tag-2 occurrence appends one item, keeping wire order.
            2 -> url_history.add(UrlHistoryItem.ADAPTER.decode(reader))
            3 -> client_info = ClientInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UrlHistoryBlob(
          trigger_info = trigger_info,
          url_history = url_history,
          client_info = client_info,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Runs each nested adapter's redact on present records and on every list item, leaves absent
      // records null and drops all unknown bytes.
      override fun redact(`value`: UrlHistoryBlob): UrlHistoryBlob = value.copy(
        trigger_info = value.trigger_info?.let(TriggerInfo.ADAPTER::redact),
        url_history = value.url_history.redactElements(UrlHistoryItem.ADAPTER),
        client_info = value.client_info?.let(ClientInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
