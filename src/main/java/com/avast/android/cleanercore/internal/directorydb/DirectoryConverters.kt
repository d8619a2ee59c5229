/*
 * Lets Room store DataType values as their constant names; valueOf throws on a stored name that no
 * constant has.
 */
package com.avast.android.cleanercore.internal.directorydb

import androidx.room.TypeConverter
import com.avast.android.cleanercore.internal.directorydb.model.DataType

class DirectoryConverters {
    @TypeConverter
    fun dataTypeToString(dataType: DataType) = dataType.name

    @TypeConverter
    fun stringToDataType(value: String): DataType = DataType.valueOf(value)
}
