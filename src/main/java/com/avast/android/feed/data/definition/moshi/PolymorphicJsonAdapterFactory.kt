/*
 * Moshi adapter factory for a sealed base type whose JSON objects name their subtype in a label
 * field ("type"). Each label maps to one subtype; several labels may share a subtype, and a value
 * is written back with the first label of its class. An object with an unknown label gives the
 * default value, or, when the default is set with parseAsDefaultType, is decoded as the default
 * value's own class (so unknown custom condition types keep their fields).
 */
package com.avast.android.feed.data.definition.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class PolymorphicJsonAdapterFactory<T> private constructor(
    private val baseType: Class<T>,
    private val labelKey: String,
    private val labels: List<String>,
    private val subtypes: List<Type>,
    private val defaultValue: T?,
    private val defaultValueSet: Boolean,
    private val parseAsDefaultType: Boolean,
) : JsonAdapter.Factory {

    fun withSubtype(subtype: Class<out T>, label: String): PolymorphicJsonAdapterFactory<T> {
        require(label !in labels) { "Labels must be unique." }
        return PolymorphicJsonAdapterFactory(
            baseType, labelKey, labels + label, subtypes + subtype, defaultValue, defaultValueSet, parseAsDefaultType
        )
    }

    fun withDefaultValue(defaultValue: T?, parseAsDefaultType: Boolean = false): PolymorphicJsonAdapterFactory<T> =
        PolymorphicJsonAdapterFactory(baseType, labelKey, labels, subtypes, defaultValue, true, parseAsDefaultType)

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (Types.getRawType(type) != baseType || annotations.isNotEmpty()) return null
        val adapters = subtypes.map { moshi.adapter<Any>(it) }
        val defaultAdapter = if (parseAsDefaultType && defaultValue != null) {
            moshi.adapter<Any>(defaultValue!!::class.java)
        } else {
            null
        }
        return PolymorphicAdapter(adapters, defaultAdapter).nullSafe()
    }

    private inner class PolymorphicAdapter(
        private val adapters: List<JsonAdapter<Any>>,
        private val defaultAdapter: JsonAdapter<Any>?,
    ) : JsonAdapter<Any>() {

        override fun fromJson(reader: JsonReader): Any? {
            val label = reader.peekJson().use { findLabel(it) }
            val index = labels.indexOf(label)
            return when {
                index != -1 -> adapters[index].fromJson(reader)
                defaultAdapter != null -> defaultAdapter.fromJson(reader)
                defaultValueSet -> {
                    reader.skipValue()
                    defaultValue
                }
                else -> throw JsonDataException("Expected one of $labels for key '$labelKey' but found '$label'.")
            }
        }

        private fun findLabel(reader: JsonReader): String? {
            reader.beginObject()
            while (reader.hasNext()) {
                if (reader.nextName() == labelKey && reader.peek() == JsonReader.Token.STRING) {
                    return reader.nextString()
                }
                reader.skipValue()
            }
            return null
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            val index = subtypes.indexOf(value!!::class.java)
            val adapter = if (index != -1) adapters[index] else defaultAdapter
                ?: throw IllegalArgumentException("Expected one of $subtypes but found $value, a ${value::class.java}.")
            writer.beginObject()
            if (index != -1) {
                writer.name(labelKey).value(labels[index])
            }
            val flattenToken = writer.beginFlatten()
            adapter.toJson(writer, value)
            writer.endFlatten(flattenToken)
            writer.endObject()
        }
    }

    companion object {
        fun <T> of(baseType: Class<T>, labelKey: String): PolymorphicJsonAdapterFactory<T> =
            PolymorphicJsonAdapterFactory(baseType, labelKey, emptyList(), emptyList(), null, false, false)
    }
}
