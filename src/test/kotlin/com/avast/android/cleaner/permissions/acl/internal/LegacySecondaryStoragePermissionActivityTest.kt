/*
 * Access to an SD card volume, asked for with the intent the volume's permission builds.
 * With no volume to ask directly, the screen opens the document-tree picker at the volume's tree; a
 * different folder picked brings the wrong-path prompt, whose OK opens the picker again; the volume's
 * own tree grants access and closes the screen.
 */
package com.avast.android.cleaner.permissions.acl.internal

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.DocumentsContract
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.storage.util.LegacySecondaryStorageUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LegacySecondaryStoragePermissionActivityTest {

    @Test
    fun thePickerMustReturnTheVolumesOwnTree() = withEulaAccepted {
        withPaidLicence {
            val intent = Intent(testApp, LegacySecondaryStoragePermissionActivity::class.java).putExtra("storage_id", "1A2B-3C4D")
            val activity = Robolectric.buildActivity(LegacySecondaryStoragePermissionActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()

            val picker = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.action)
            val volumeTree = LegacySecondaryStorageUtil.buildTreeUri("1A2B-3C4D")
            assertEquals(volumeTree, picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI, android.net.Uri::class.java))

            val otherTree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "1A2B-3C4D:DCIM")
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(otherTree))
            shadowOf(Looper.getMainLooper()).idle()
            assertNotNull("finishing=${activity.isFinishing}", ShadowDialog.getLatestDialog())
            assertFalse(activity.isFinishing)

            // The prompt's OK opens the picker again, as the user asks for another try.
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(volumeTree))
            assertTrue(activity.isFinishing)
        }
    }
}
