/*
 * Reads and writes Network JSON with Moshi. Each field takes its Kotlin default when its key is
 * absent, so fromJson records the keys it finds in a bit mask. It then uses the mask to choose
 * between the direct constructor and the reflective defaults constructor. An explicit JSON null is
 * an error rather than a default.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Network>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "label")

  /**
   * One adapter serves all three strings; it is non-null, so an explicit null makes fromJson throw
   * unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<Network>? = null

  override fun toString(): String {
    // 29 is the exact length: 21 for the prefix, 7 for the type name and 1 for the bracket.
    return buildString(29) {
      append("GeneratedJsonAdapter(").append("Network").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): Network {
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var label: String? = null
    // Bits 0, 1 and 2 are cleared as id, name and label are read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          label = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("label", "label", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three bits are cleared, so every field was present. Example: JSON with
    // only id gives 0xfffffffe, bits 1 and 2 stay set, and the defaults constructor fills name and
    // label while ignoring the null placeholders passed for them.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Network(
        id = id as String,
        name = name as String,
        label = label as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Network> = this.constructorRef ?: Network::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(id, name, label, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: Network?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.endObject()
  }
}
