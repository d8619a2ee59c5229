/*
 * The scheduled notification settings as tabs, one per notification category, each a list of
 * switches for its notifications. A notification that can't be switched because its permissions
 * are missing starts the permission request of its flow.
 */
package com.avast.android.cleaner.notifications.settings.tabs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.tabSettings.BaseTabSettingsMainFragment
import com.avast.android.cleaner.tabSettings.BaseTabSettingsTabFragment
import com.avast.android.cleaner.tabSettings.TabSettingsAdapter
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.annotations.Injected

class ScheduledNotificationTabsFragment : BaseTabSettingsMainFragment<ScheduledNotificationTab>() {

    override val viewModel: ScheduledNotificationTabsMainViewModel by viewModels()

    override fun createTabFragment(): BaseTabSettingsTabFragment<ScheduledNotificationTab> = TabFragment()

    @Injected
    class TabFragment : BaseTabSettingsTabFragment<ScheduledNotificationTab>() {

        @Inject
        lateinit var permissionManager: PermissionManager

        override val viewModel: ScheduledNotificationTabsTabViewModel by viewModels {
            ComponentHolder.requireAppComponent(this::class).viewModelFactory
        }

        override val adapter: TabSettingsAdapter by lazy { ScheduledNotificationTabsAdapter(viewModel) }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            viewModel.notificationEventLiveData.observe(viewLifecycleOwner) { notification ->
                notification.permissionFlow?.let { permissionManager.requestPermissionsWithInstructions(requireActivity(), it) }
            }
        }
    }
}
