/*
 * Converts SerializedAutoCleanResultItem to and from a JSON object keyed by its six constructor
 * fields, with each value handled by an adapter obtained from the Moshi instance at construction.
 * fromJson reads keys in any order into nullable locals, skips unknown keys, and builds the item
 * only after the object closes, so an explicit null or a missing key for any field raises an
 * error. toJson writes all six keys in a fixed order.
 */
package com.avast.android.cleaner.autoclean

import com.avast.android.cleanercore2.model.AnyFailReason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.reflect.KClass

public class SerializedAutoCleanResultItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SerializedAutoCleanResultItem>() {
  /**
   * The position of each name is the index that selectName returns, so this order must match the
   * numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groupClass",
      "groupItem",
      "cleanedSpace",
      "cleanedRealSpace",
      "failReason",
      "operationType")

  /**
   * Shared by groupClass and operationType, because both fields are KClass<*>.
   */
  private val groupClassAdapter: JsonAdapter<KClass<*>> =
      moshi.adapter(Types.newParameterizedType(KClass::class.java, Types.subtypeOf(Any::class.java)),
      emptySet(), "groupClass")

  private val groupItemAdapter: JsonAdapter<SerializedGroupItem> =
      moshi.adapter(SerializedGroupItem::class.java, emptySet(), "groupItem")

  /**
   * A single primitive long adapter serves both cleanedSpace and cleanedRealSpace.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "cleanedSpace")

  private val failReasonAdapter: JsonAdapter<AnyFailReason> =
      moshi.adapter(AnyFailReason::class.java, emptySet(), "failReason")

  public override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(").
      append("SerializedAutoCleanResultItem").append(')') }

  public override fun fromJson(reader: JsonReader): SerializedAutoCleanResultItem {
    reader.beginObject()
    var groupClass: KClass<*>? = null
    var groupItem: SerializedGroupItem? = null
    var cleanedSpace: Long? = null
    var cleanedRealSpace: Long? = null
    var failReason: AnyFailReason? = null
    var operationType: KClass<*>? = null
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, so the last occurrence
      // wins.
      when (reader.selectName(this.options)) {
        0 -> groupClass = groupClassAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("groupClass", "groupClass", reader)

        1 -> groupItem = groupItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("groupItem", "groupItem", reader)

        2 -> cleanedSpace = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cleanedSpace", "cleanedSpace", reader)

        3 -> cleanedRealSpace = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cleanedRealSpace", "cleanedRealSpace", reader)

        4 -> failReason = failReasonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("failReason", "failReason", reader)

        // Reuses the KClass adapter, but reports errors under the operationType name.
        5 -> operationType = groupClassAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("operationType", "operationType", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, or the reader would be left in the
          // middle of the unknown entry.
          reader.skipValue()
        }
      }
    }
    // The object is closed before validation, so a missing property is reported only after every
    // key has been read.
    reader.endObject()
    // Each elvis catches a key that never appeared; a key that appeared with a null value has
    // already thrown inside the loop.
    return SerializedAutoCleanResultItem(
        groupClass = groupClass ?: throw Util.missingProperty("groupClass", "groupClass", reader),
        groupItem = groupItem ?: throw Util.missingProperty("groupItem", "groupItem", reader),
        cleanedSpace = cleanedSpace ?: throw Util.missingProperty("cleanedSpace", "cleanedSpace", reader),
        cleanedRealSpace = cleanedRealSpace ?: throw Util.missingProperty("cleanedRealSpace",
            "cleanedRealSpace", reader),
        failReason = failReason ?: throw Util.missingProperty("failReason", "failReason", reader),
        operationType = operationType ?: throw Util.missingProperty("operationType", "operationType",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: SerializedAutoCleanResultItem?) {
    // A null value is rejected outright, because this adapter writes only non-null items unless it
    // is wrapped with nullSafe.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupClass")
    groupClassAdapter.toJson(writer, `value`.groupClass)
    writer.name("groupItem")
    groupItemAdapter.toJson(writer, `value`.groupItem)
    writer.name("cleanedSpace")
    longAdapter.toJson(writer, `value`.cleanedSpace)
    writer.name("cleanedRealSpace")
    longAdapter.toJson(writer, `value`.cleanedRealSpace)
    writer.name("failReason")
    failReasonAdapter.toJson(writer, `value`.failReason)
    writer.name("operationType")
    groupClassAdapter.toJson(writer, `value`.operationType)
    writer.endObject()
  }
}
