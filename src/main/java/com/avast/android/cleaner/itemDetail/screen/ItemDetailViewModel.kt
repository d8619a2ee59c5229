/*
 * Builds the labelled rows shown on an item detail screen for a file, an app cache entry or a
 * directory, and publishes them through LiveData. A screen calls load with an ItemDetailInfo, and
 * the matching builder runs on the IO dispatcher. Each builder reads strings from the application
 * context and may call thumbnailService or apkFileUtil. The finished list goes through
 * config.overrideRows before it reaches observers. Rows are created in display order, so
 * reordering the add calls changes what the user sees.
 */
package com.avast.android.cleaner.itemDetail.screen

import android.app.Activity
import android.view.View
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.cleaner.itemDetail.config.ItemDetailConfig
import com.avast.android.cleaner.itemDetail.model.AppCacheItemDetailInfo
import com.avast.android.cleaner.itemDetail.model.DirectoryItemDetailInfo
import com.avast.android.cleaner.itemDetail.model.FileItemDetailInfo
import com.avast.android.cleaner.itemDetail.model.ItemDetailInfo
import com.avast.android.cleaner.itemDetail.util.ApkFileUtil
import com.avast.android.cleaner.thumbnail.ThumbnailService
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.util.TimeFormatUtil
import dev.zacsweers.metro.Inject
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected

/**
 * Its constructor dependencies are supplied by injection, and the application context is used only
 * to look up string resources.
 */
@Inject
@Injected
class ItemDetailViewModel(
    private val applicationContext: Context,
    private val thumbnailService: ThumbnailService,
    private val apkFileUtil: ApkFileUtil,
    private val config: ItemDetailConfig,
) : ViewModel() {

    /**
     * Only this class writes the mutable backing field, while observers see the read-only rows
     * view.
     */
    private val _rows = MutableLiveData<List<ItemDetailRow>>()

    val rows: LiveData<List<ItemDetailRow>>
        get() = _rows

    /**
     * Every call starts a new coroutine without cancelling earlier ones, so when calls overlap,
     * the last coroutine to finish sets the rows.
     */
    fun load(info: ItemDetailInfo) {
        viewModelScope.launch {
            val rows =
                withContext(Dispatchers.IO) {
                    when (info) {
                        is FileItemDetailInfo -> buildFileRows(info)
                        is AppCacheItemDetailInfo -> buildAppCacheRows(info)
                        is DirectoryItemDetailInfo -> buildDirectoryRows(info)
                        else -> throw IllegalArgumentException("Unsupported ItemDetailInfo type: ${info.javaClass.simpleName}")
                    }
                }
            // This runs after withContext returns, back on viewModelScope's main dispatcher, which
            // setting LiveData.value requires; config.overrideRows receives both the info and the
            // built rows.
            _rows.value = config.overrideRows(info, rows)
        }
    }

    private fun buildFileRows(info: FileItemDetailInfo): List<ItemDetailRow> {
        val context = this@ItemDetailViewModel.applicationContext
        return buildList {
            add(
                ItemDetailRow(
                    header = context.getString(R.string.item_detail_file_name),
                    content = info.filename,
                ),
            )
            // The path row is the only file row that carries an action, taken from config for this
            // info.
            add(
                ItemDetailRow(
                    header = context.getString(R.string.item_detail_path),
                    content = info.path,
                    action = config.getActionHandler(info)?.let { handler -> { view: View -> handler(view.context as Activity) } },
                ),
            )
            add(
                ItemDetailRow(
                    header = context.getString(R.string.item_detail_size),
                    content = ConvertUtils.formatSize(info.size),
                ),
            )
            // The same lastModified timestamp is formatted twice, once as a date and once as a
            // time, and the two parts are joined with a single space.
            val timeStr = String.format("%s %s", TimeFormatUtil.formatDate(context, info.lastModified), TimeFormatUtil.formatTime(context, info.lastModified))
            add(
                ItemDetailRow(
                    header = context.getString(R.string.item_detail_last_modified),
                    content = timeStr,
                ),
            )
            // APK files additionally show their version and installation status
            if (info.suffixMatched) {
                // If getApkFile returns null, neither the version row nor the installation status
                // row is added.
                apkFileUtil.getApkFile(info.path)?.let { apk ->
                    add(
                        ItemDetailRow(
                            header = context.getString(R.string.item_detail_version),
                            content = "${apk.getVersionName()} (${apk.versionCode})",
                        ),
                    )
                    // A null or blank installation status leaves out the status row, while the
                    // version row above is still added.
                    apkFileUtil.getInstallationStatus(apk)?.takeIf { it.isNotBlank() }?.let { status ->
                        add(
                            ItemDetailRow(
                                header = context.getString(R.string.item_detail_installation_status),
                                content = status,
                            ),
                        )
                    }
                }
            }
        }
    }

    private fun buildAppCacheRows(info: AppCacheItemDetailInfo): List<ItemDetailRow> {
        val context = this@ItemDetailViewModel.applicationContext
        return buildList {
            // The icon is attached only to the app name row that follows.
            val icon = thumbnailService.getPackageIcon(info.appItemDetailInfo.packageName)
            add(
                ItemDetailRow(
                    header = context.getString(R.string.item_detail_app_name),
                    content = info.appName,
                    icon = icon,
                ),
            )
            add(
                ItemDetailRow(
                    header = context.getString(R.string.item_detail_package_name),
                    content = info.appItemDetailInfo.packageName,
                ),
            )
            val version = apkFileUtil.getAppVersion(info.appItemDetailInfo.packageName)
            // A null or blank version leaves out the version row, so the type row comes directly
            // after the package name.
            if (!version.isNullOrBlank()) {
                add(
                    ItemDetailRow(
                        header = context.getString(R.string.item_detail_version),
                        content = version,
                    ),
                )
            }
            add(
                ItemDetailRow(
                    header = context.getString(R.string.item_detail_type),
                    content = info.dataType,
                ),
            )
            // Show each path of the list on its own line
            val formattedPath = info.path.replace(File.pathSeparator.toRegex(), "\n")
            // After the replacement, a path value such as "a:b" is shown as "a" and "b" on
            // separate lines, with the colon being File.pathSeparator on Android.
            add(
                ItemDetailRow(
                    header = context.getString(R.string.item_detail_path),
                    content = formattedPath,
                    action = config.getActionHandler(info)?.let { handler -> { view: View -> handler(view.context as Activity) } },
                ),
            )
            // The size comes from appItemDetail, not from the info object itself.
            add(
                ItemDetailRow(
                    header = context.getString(R.string.item_detail_app_size),
                    content = ConvertUtils.formatSize(info.appItemDetailInfo.size),
                ),
            )
        }
    }

    /**
     * Directory details have no name row, and the path row comes first and carries the config
     * action.
     */
    private fun buildDirectoryRows(info: DirectoryItemDetailInfo): List<ItemDetailRow> {
        val context = this@ItemDetailViewModel.applicationContext
        return buildList {
            add(
                ItemDetailRow(
                    header = context.getString(R.string.item_detail_path),
                    content = info.path,
                    action = config.getActionHandler(info)?.let { handler -> { view: View -> handler(view.context as Activity) } },
                ),
            )
            add(
                ItemDetailRow(
                    header = context.getString(R.string.item_detail_size),
                    content = ConvertUtils.formatSize(info.size),
                ),
            )
            // The type text is resolved here from the labelRes string resource id that the info
            // carries.
            add(
                ItemDetailRow(
                    header = context.getString(R.string.item_detail_type),
                    content = context.getString(info.labelRes),
                ),
            )
        }
    }
}
