/*
 * Room type converters of the photo analyzer database: a duplicate set's photos (media id to path)
 * are stored as one JSON text column.
 */
package com.avast.android.cleaner.photoCleanup.db

import androidx.room.TypeConverter
import com.avast.android.cleaner.photoCleanup.util.GsonUtil
import com.google.gson.reflect.TypeToken

class Converters {

    @TypeConverter
    fun photosToJson(photos: MutableMap<Long, String>): String = GsonUtil.getGson().toJson(photos)

    @TypeConverter
    fun jsonToPhotos(json: String): MutableMap<Long, String> {
        val type = object : TypeToken<LinkedHashMap<Long, String>>() {}.type
        return GsonUtil.getGson().fromJson<LinkedHashMap<Long, String>>(json, type) ?: linkedMapOf()
    }
}
