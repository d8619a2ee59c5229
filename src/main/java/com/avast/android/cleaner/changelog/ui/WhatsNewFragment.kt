/*
 * Shows the What's New screen: a list of changelog versions from ChangelogHelper, with a back
 * arrow in the toolbar. When the view is created, it registers on the event bus, loads the
 * changelog and passes the versions to the adapter. The adapter's expand callback animates the
 * expanded row inside the scroll view. A premium change reloads the versions into the same
 * adapter, and the bus registration is removed when the view is destroyed.
 */
package com.avast.android.cleaner.changelog.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import com.avast.android.cleaner.busEvents.PremiumChangedEvent
import com.avast.android.cleaner.changelog.ChangelogHelper
import com.avast.android.cleaner.databinding.FragmentWhatsNewBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.ktextensions.animateChildView
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.service.EventBusService
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.translations.R
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected
import org.greenrobot.eventbus.Subscribe

@Injected
@FragmentDestination
@StabilityInferred(parameters = 0)
class WhatsNewFragment :
    BaseToolbarFragment(com.avast.android.cleaner.R.layout.fragment_whats_new),
    TrackedFragment {
    override val isBackEnabled: Boolean = true
    private val isImpressionTracked: Boolean = true
    override val trackedScreen: TrackedScreenList = TrackedScreenList.WHATS_NEW
    private val viewBinding: FragmentWhatsNewBinding by fragmentViewBinding(FragmentWhatsNewBinding::bind)
    /**
     * Created in onViewCreated and reused by onPremiumChangedEvent, which swaps its items instead
     * of building a new adapter.
     */
    private lateinit var itemsAdapter: ChangelogVersionItemAdapter

    @Inject
    lateinit var changelogHelper: ChangelogHelper

    /**
     * Always returns true, so every visit to this screen is reported as an impression.
     */
    override fun isImpressionTracked(): Boolean {
        return isImpressionTracked
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(R.string.whats_new)
        // Paired with the unregister in onDestroyView, so the subscription lasts as long as the
        // view.
        EventBusService.register(this)

        // load runs before getVersions is read for the adapter below.
        changelogHelper.load()

        with(viewBinding) {
            itemsAdapter =
                ChangelogVersionItemAdapter(
                    context = requireContext(),
                    itemMap = changelogHelper.getVersions(),
                    onClick = { index -> animateChildAt(this, index) },
                )

            recyclerView.adapter = itemsAdapter
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        (requireActivity() as AppCompatActivity)
            .supportActionBar
            ?.setHomeAsUpIndicator(com.avast.android.ui.R.drawable.ic_back)
    }

    private fun animateChildAt(
        binding: FragmentWhatsNewBinding,
        index: Int,
    ) {
        with(binding) {
            val recyclerView = binding.recyclerView
            // index is used as a child index of the RecyclerView, and that child is cast to
            // ViewGroup. content_main and content_secondary name the views inside it that
            // animateChildView works with.
            val itemView = (recyclerView.getChildAt(index) as ViewGroup)
            itemView.animateChildView(
                container = scrollView,
                recyclerView = recyclerView,
                contentMain = com.avast.android.cleaner.R.id.content_main,
                contentSecondary = com.avast.android.cleaner.R.id.content_secondary,
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusService.unregister(this)
    }

    @Subscribe
    fun onPremiumChangedEvent(event: PremiumChangedEvent) {
        // Runs in the view lifecycle's scope, so the work is tied to the current view rather than
        // to the fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            itemsAdapter.setItems(changelogHelper.getVersions())
        }
    }
}
