/*
 * Which store catalog to build: products to buy, renew, upgrade, cross-sell, cross-grade, or the
 * purchases to restore.
 */
package com.pritario.license.provider.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class StoreCatalogAction : Parcelable {
    @Parcelize data object Purchase : StoreCatalogAction()
    @Parcelize data object Renew : StoreCatalogAction()
    @Parcelize data object Upsell : StoreCatalogAction()
    @Parcelize data object CrossSell : StoreCatalogAction()
    @Parcelize data object CrossGrade : StoreCatalogAction()
    @Parcelize data object Restore : StoreCatalogAction()
}
