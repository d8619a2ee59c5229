/*
 * Room column converters of the personal dashboard card table: the card type and design are
 * stored as their enum ordinals, the filter config as Base64 text of its serialized form.
 */
package com.avast.android.cleaner.dashboard.personalhome.db

import android.util.Base64
import androidx.room.TypeConverter
import com.avast.android.cleaner.dashboard.personalhome.model.DashboardCardData.CardDesign
import com.avast.android.cleaner.dashboard.personalhome.model.DashboardCardData.CardType
import com.avast.android.cleaner.listAndGrid.filter.FilterConfig
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class DashboardCardDataRoomConverter {

    @TypeConverter
    fun fromCardType(cardType: CardType): Int = cardType.ordinal

    @TypeConverter
    fun toCardType(value: Int): CardType = CardType.entries[value]

    @TypeConverter
    fun fromCardDesign(cardDesign: CardDesign?): Int? = cardDesign?.ordinal

    @TypeConverter
    fun toCardDesign(value: Int): CardDesign = CardDesign.entries[value]

    @TypeConverter
    fun fromFilterConfig(config: FilterConfig?): String? {
        config ?: return null
        val bytes = ByteArrayOutputStream().also { out -> ObjectOutputStream(out).use { it.writeObject(config) } }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }

    @TypeConverter
    fun toFilterConfig(value: String?): FilterConfig? {
        value ?: return null
        return ObjectInputStream(ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP))).use { it.readObject() as FilterConfig }
    }
}
