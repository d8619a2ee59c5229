/*
 * Builds and starts Android intents to view, share and open files, directories, URIs and other
 * apps. Paths become FileProvider content URIs with read grants, so receivers can open them.
 * Instances come only from the companion factories, which fix the context and whether every intent
 * gets FLAG_ACTIVITY_NEW_TASK. The open methods let launch failures propagate, while the try
 * variants catch the expected ones and show a toast instead.
 */
package com.avast.android.cleaner.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.TransactionTooLargeException
import android.provider.DocumentsContract
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AlignmentSpan
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import com.avast.android.cleaner.storage.filesystem.FS
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.video.VideoDetailActivity
import com.avast.android.cleanercore.scanner.FileTypeSuffix
import eu.inmite.android.fw.DebugLog
import java.io.File
import java.util.Locale

class IntentHelper private constructor(private val context: Context, private val newTask: Boolean) {

    /**
     * The authority, package name plus ".FileProvider", must match the provider in the manifest.
     * FileProvider throws IllegalArgumentException for files outside its configured roots, which
     * is one of the failures the try variants catch.
     */
    private fun getFileUri(path: String): Uri {
        return FileProvider.getUriForFile(
            context,
            context.applicationContext.packageName + ".FileProvider",
            FS.getFile(path)
        )
    }

    /**
     * Used when a multi-file share exceeds the binder transaction limit; the span centres the
     * toast text.
     */
    private fun showCenteredToast() {
        val text = context.resources.getString(R.string.share_too_many_files)
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
            0,
            text.length - 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        val toast = Toast.makeText(context, spannableString, Toast.LENGTH_LONG)
        toast.show()
    }

    fun openVideoDetail(path: String) {
        // A missing file gets a toast and no launch; the raw path, not a content URI, goes under
        // ITEM_URI.
        if (!File(path).exists()) {
            Toast.makeText(context, context.getString(R.string.photo_manager_file_doesnt_exists_message), Toast.LENGTH_SHORT).show()
            return
        }

        val intent = Intent(context, VideoDetailActivity::class.java)
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val extras = bundleOf("ITEM_URI" to path)
        intent.putExtras(extras)
        context.startActivity(intent)
    }

    fun shareFile(path: String, shareText: CharSequence) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val uri = getFileUri(path)
        intent.putExtra(Intent.EXTRA_STREAM, uri)

        val mimeTypeMap = MimeTypeMap.getSingleton()
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(path)
        val mimeType = mimeTypeMap.getMimeTypeFromExtension(fileExtension)
        intent.type = if (TextUtils.isEmpty(mimeType)) {
            "*/*"
        } else {
            mimeType
        }
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(Intent.createChooser(intent, shareText))
    }

    fun shareFiles(paths: Array<String>, shareText: CharSequence) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND_MULTIPLE
        val uris = ArrayList<Uri>(paths.size)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        for (path in paths) {
            uris.add(getFileUri(path))
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        intent.type = "*/*"
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Every URI travels in one intent, so a large selection can exceed the binder limit. Any
        // launch exception is caught, and only one caused by TransactionTooLargeException shows
        // the toast and logs a warning.
        try {
            context.startActivity(Intent.createChooser(intent, shareText))
        } catch (e: Exception) {
            if (e.cause is TransactionTooLargeException) {
                showCenteredToast()
                DebugLog.warn("IntentHelper.shareFiles() - " + e.message)
            }
        }
    }

    /**
     * A missing handler, a denied permission or a path FileProvider cannot map becomes a toast and
     * an error log, and any other exception is rethrown. tryOpenFile handles openFile the same
     * way.
     */
    fun tryOpenDirectory(path: String) {
        try {
            openDirectory(path)
        } catch (e: Exception) {
            when (e) {
                is ActivityNotFoundException, is SecurityException, is IllegalArgumentException -> {
                    Toast.makeText(context, context.getString(R.string.unable_to_open_directory), Toast.LENGTH_SHORT).show()

                    DebugLog.error("IntentHelper.tryOpenDirectory() failed", e)
                }
                else -> throw e
            }
        }
    }

    fun tryOpenFile(path: String) {
        try {
            openFile(path)
        } catch (e: Exception) {
            when (e) {
                is ActivityNotFoundException, is SecurityException, is IllegalArgumentException -> {
                    Toast.makeText(context, context.getString(R.string.unable_to_open_directory), Toast.LENGTH_SHORT).show()

                    DebugLog.error("IntentHelper.tryOpenFile() failed", e)
                }
                else -> throw e
            }
        }
    }

    fun openUri(googlePlayUri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, googlePlayUri)
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    fun openApplication(packageName: String) {
        val pm: PackageManager = context.packageManager
        // A null launch intent, meaning the package has no launcher activity or is not installed,
        // becomes ActivityNotFoundException, which tryOpenApplication turns into a toast.
        val launchIntent = pm.getLaunchIntentForPackage(packageName)
            ?: throw ActivityNotFoundException()
        if (newTask) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(launchIntent)
    }

    fun openDirectory(path: String) {
        val intent = Intent()

        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.action = Intent.ACTION_VIEW
        // The DocumentsContract directory type limits matches to apps that handle directories.
        intent.setDataAndType(getFileUri(path), DocumentsContract.Document.MIME_TYPE_DIR)
        context.startActivity(intent)
    }

    fun openFile(path: String) {
        val fileExtension = FileTypeSuffix.getExtension(path)
        // Lowercasing with Locale.US keeps the mapping stable under any default locale. An unknown
        // extension gives a null type, and the intent then carries only the URI.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase(Locale.US))

        val intent = Intent()
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.action = Intent.ACTION_VIEW
        intent.setDataAndType(getFileUri(path), mimeType)
        context.startActivity(intent)
    }

    fun tryOpenApplication(packageName: String) {
        try {
            openApplication(packageName)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, context.getString(R.string.application_is_no_longer_installed), Toast.LENGTH_SHORT).show()
            DebugLog.error("IntentHelper.tryOpenApplication() failed", e)
        }
    }

    companion object {
        /**
         * No new-task flag is set, so launched screens join the calling Activity's task.
         */
        fun forActivity(activity: Activity): IntentHelper {
            return IntentHelper(activity, false)
        }

        /**
         * The application context avoids holding an Activity, and newTask is set because starting
         * an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
         */
        fun forContext(context: Context): IntentHelper {
            val applicationContext = context.applicationContext
            return IntentHelper(applicationContext, true)
        }
    }
}
