/*
 * Room entity for one dashboard card, storing its type, title, design and a filter config that is
 * normalized when read. Cards made by create get negative temporary ids from a shared atomic
 * counter, and copyForInserting turns those ids into 0 before storage.
 */
package com.avast.android.cleaner.dashboard.personalhome.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.avast.android.cleaner.listAndGrid.filter.FilterConfig
import java.io.Serializable
import java.util.concurrent.atomic.AtomicLong

@Entity
data class DashboardCardData(
    @PrimaryKey
    val id: Long = 0,
    val order: Int = -1,
    @ColumnInfo
    val cardType: CardType,
    val title: String?,
    @ColumnInfo
    val unsafeFilterConfig: FilterConfig?,
    @ColumnInfo
    val cardDesign: CardDesign?,
) : Serializable {
    val safeFilterConfig: FilterConfig?
        get() {
            // Fills null fields of the stored config in place on every access, so
            // unsafeFilterConfig itself changes; returns null when no config is stored.
            return unsafeFilterConfig?.apply { setNonNullDefaultsIfNull() }
        }

    fun requiresPhotoAnalysis(): Boolean {
        return safeFilterConfig?.sourceFileProperty?.requiresPhotoAnalysis == true
    }

    enum class CardType {
        MATRIX,
        PERSONAL,
    }

    enum class CardDesign {
        SMALL,
        BIG,
    }

    companion object {
        // Unsaved cards get negative temporary ids counting up from Long.MIN_VALUE
        private val maxTemporaryId = AtomicLong(Long.MIN_VALUE)

        fun create(cardType: CardType): DashboardCardData {
            return DashboardCardData(
                id = nextTemporaryId(),
                order = 0,
                cardType = cardType,
                title = "",
                unsafeFilterConfig = null,
                cardDesign = CardDesign.BIG,
            )
        }

        fun nextTemporaryId(): Long {
            // Atomic, so concurrent callers get distinct ids: the first call returns
            // Long.MIN_VALUE, the next call Long.MIN_VALUE + 1.
            return maxTemporaryId.getAndIncrement()
        }
    }

    // Temporary (negative) ids are reset to 0 before the card is stored
    fun copyForInserting(): DashboardCardData {
        // For example, an id of Long.MIN_VALUE becomes 0, while a stored id of 12 stays 12.
        return copy(id = id.coerceAtLeast(0))
    }
}
