/*
 * Converts AnalyticsInfo to and from a JSON object through Moshi's streaming API. fromJson walks
 * the object key by key and sends each value to a string, nullable string or Int adapter, chosen
 * by the key's index in options. The results stay in locals until the object ends. Required fields
 * are checked twice: a JSON null fails at once with unexpectedNull, and a key never seen fails at
 * the end with missingProperty. toJson writes all six keys in declaration order, nulls included.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * {@link JsonAdapter} for {@link AnalyticsInfo}.
 *
 *
 */
public class AnalyticsInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnalyticsInfo>() {
  /**
   * Positions here are the branch numbers in fromJson, from cardId at 0 to messageId at 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardId",
      "feedId",
      "testId",
      "testVariant",
      "feedProtocolVersion",
      "messageId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "cardId")

  /**
   * Results from this adapter are stored without a null check, so testId and testVariant accept
   * JSON null and stay null when absent.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "testId")

  /**
   * A null result from this adapter is still rejected in fromJson, so feedProtocolVersion must be
   * a present, non-null number.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "feedProtocolVersion")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AnalyticsInfo").append(')')
  }

  public override fun fromJson(reader: JsonReader): AnalyticsInfo {
    var cardId: String? = null
    var feedId: String? = null
    var testId: String? = null
    var testVariant: String? = null
    var feedProtocolVersion: Int? = null
    var messageId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A cardId that is present but null is reported here, naming both the JSON key and the
        // property, before any later keys are read.
        0 -> cardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId",
            "cardId", reader)
        1 -> feedId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedId",
            "feedId", reader)
        2 -> testId = nullableStringAdapter.fromJson(reader)
        3 -> testVariant = nullableStringAdapter.fromJson(reader)
        4 -> feedProtocolVersion = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("feedProtocolVersion", "feedProtocolVersion", reader)
        5 -> messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
            "messageId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: the input {"cardId":"a","feedId":"b","feedProtocolVersion":1} reaches this point
    // with messageId still null, so construction throws missingProperty for messageId.
    return AnalyticsInfo(
        cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
        feedId = feedId ?: throw Util.missingProperty("feedId", "feedId", reader),
        testId = testId,
        testVariant = testVariant,
        feedProtocolVersion = feedProtocolVersion ?: throw
            Util.missingProperty("feedProtocolVersion", "feedProtocolVersion", reader),
        messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AnalyticsInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardId")
    stringAdapter.toJson(writer, value.cardId)
    writer.name("feedId")
    stringAdapter.toJson(writer, value.feedId)
    writer.name("testId")
    nullableStringAdapter.toJson(writer, value.testId)
    writer.name("testVariant")
    nullableStringAdapter.toJson(writer, value.testVariant)
    writer.name("feedProtocolVersion")
    intAdapter.toJson(writer, value.feedProtocolVersion)
    writer.name("messageId")
    stringAdapter.toJson(writer, value.messageId)
    writer.endObject()
  }
}
