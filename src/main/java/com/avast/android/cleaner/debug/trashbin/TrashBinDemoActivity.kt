/*
 * Hosts the trash bin demo screen, with TrashBinDemoFragment as its first fragment. On creation it
 * launches a coroutine that asks the permission manager whether the storage flow is granted and,
 * if not, requests it directly from this activity. The companion start method opens the screen
 * from any context.
 */
package com.avast.android.cleaner.debug.trashbin

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.avast.android.cleaner.activity.BaseBindingActivity
import com.avast.android.cleaner.permissions.flow.StoragePermissionFlow
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.util.ActivityHelper
import kotlinx.coroutines.launch
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class TrashBinDemoActivity : BaseBindingActivity() {

    /**
     * Both lateinit fields must be set before onCreate runs, because the permission check reads
     * them at once and would otherwise throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var storagePermissionFlow: StoragePermissionFlow

    override val trackedScreen: TrackedScreenList = TrackedScreenList.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkStoragePermissions()
    }

    private fun checkStoragePermissions() {
        // The check runs in lifecycleScope, so it is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            if (permissionManager.isGranted(storagePermissionFlow).not()) {
                permissionManager.requestPermissionDirectly(this@TrashBinDemoActivity, storagePermissionFlow)
            }
        }
    }

    override fun createInitialFragment(): Fragment = TrashBinDemoFragment()

    companion object {
        fun start(context: Context) {
            ActivityHelper(context, TrashBinDemoActivity::class.java).startActivity()
        }
    }
}
