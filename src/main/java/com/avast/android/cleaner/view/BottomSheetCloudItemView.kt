/*
 * Fills an action row with a cloud connector's storage icon, tint and title, plus an optional
 * free-space label. setData resolves the storage type from the connector, and setFreeSpaceInfo
 * formats a byte count into the label.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleanercore.cloud.enums.CloudStorage
import com.avast.android.lib.cloud.ICloudConnector
import com.avast.android.ui.view.list.ActionRow

class BottomSheetCloudItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ActionRow(context, attrs, defStyleAttr) {

    fun setData(cloudConnector: ICloudConnector) {
        // Hides the footer and separator so the row appears as a bare item.
        setFooterVisible(false)
        setSeparatorVisible(false)

        with(CloudStorage.getByConnector(cloudConnector)) {
            this@BottomSheetCloudItemView.setSmallIconResource(iconSmallColoredResId)
            this@BottomSheetCloudItemView.setSmallIconTintColor(
                com.avast.android.cleaner.util.AttrUtil.resolveThemeData(context, com.avast.android.ui.R.attr.ι)
            )
            // The title falls back in order: the connector tag, then the account name, then the
            // storage type's default title.
            setTitle(if (!TextUtils.isEmpty(cloudConnector.tag)) {
                cloudConnector.tag
            } else if (!TextUtils.isEmpty(cloudConnector.accountName)) {
                cloudConnector.accountName
            } else {
                resources.getString(titleResId)
            })
        }
    }

    fun setFreeSpaceInfo(freeSpaceBytes: Long) {
        // A negative size means no known value, and the current label is left unchanged.
        if (freeSpaceBytes < 0) {
            return
        }
        val formattedSize: String = ConvertUtils.formatSize(freeSpaceBytes)
        setLabel(resources.getString(R.string.free_space_format, formattedSize))
    }
}
