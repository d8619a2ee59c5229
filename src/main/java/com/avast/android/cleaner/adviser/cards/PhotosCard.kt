/*
 * Builds an adviser card that shows a strip of photo thumbnails with a header and a button. A
 * PhotoProvider copies a group's items, orders them with a subclass comparator and filters them
 * into the visible list that drives both the header text and the strip. bind must run before
 * setupView, because it creates the view binding that setupView and the click handlers read. Total
 * size and header text are computed in a coroutine, and the views are then updated on the main
 * dispatcher.
 */
package com.avast.android.cleaner.adviser.cards

import com.avast.android.cleanercore.adviser.advices.Advice
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.avast.android.cleaner.R
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.databinding.TipPhotosCardBinding
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.thumbnail.ThumbnailLoaderService
import com.avast.android.cleaner.ui.ktextensions.getActivity
import com.avast.android.cleaner.view.ImagesStripView
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.model.FileItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Comparator

/**
 *  Basically we have two variations of PhotosCard:
 *  1. Card which has 1 button and get number of photos and size based on
 *  @param photoProvider. Min. number of photos must be 2.
 *  2. Card which has 2 buttons and need two photos
 */
open class PhotosCard(
    private val title: String,
    adviceClass: Class<out Advice>,
    private val buttonText: String,
    private val photoProvider: PhotoProvider,
    private val listener: OnButtonClickedListener?
) : AdviceCard(adviceClass) {

    /**
     * Assigned only in bind; reading it before bind throws, because the property is lateinit.
     */
    protected lateinit var binding: TipPhotosCardBinding

    /**
     * Construction fails when fewer than two photos are visible at that moment.
     */
    init {
        if (photoProvider.getVisiblePhotos().size < 2) {
            throw NotEnoughPhotosGiven("PhotosCard() - There must be at least 2 photos.")
        }
    }

    fun interface OnButtonClickedListener {
        fun onButtonClicked(activity: AppCompatActivity)
    }

    abstract class PhotoProvider(
        groupItem: AbstractGroup
    ) {

        /**
         * Copy of the group's items, so sorting here leaves the order of the group's own list
         * unchanged.
         */
        private val photos = ArrayList(groupItem.getItems().filterIsInstance<FileItem>())

        protected abstract fun getComparator(): Comparator<FileItem>

        init {
            allPhotos.sortWith(getComparator())
        }

        fun hasVisiblePhotos(): Boolean {
            return getVisiblePhotos().isNotEmpty()
        }

        /**
         * Builds a new list on each call, leaving out every item for which isStateFlagLocked(35)
         * is true; the result keeps the order of allPhotos.
         */
        fun getVisiblePhotos(): List<FileItem> {
            return allPhotos.filter { !it.isStateFlagLocked(35) }
                .toMutableList()
        }

        /**
         * Sorting and filtering both read through this property, so an override changes what they
         * see.
         */
        open val allPhotos: MutableList<FileItem>
            get() = photos

        abstract fun formatTitle(photoCount: Int): String
        abstract fun formatSubtitle(photoCount: Int, filesSize: Long): String
    }

    private fun calculateTotalSize(files: List<FileItem>) = files.sumOf { it.size }

    open fun setupView() {
        val photos = photoProvider.getVisiblePhotos()
        val totalPhotos = photos.size

        // Chooses how many thumbnails to show and in how many columns: for example, 12 visible
        // photos give 10 thumbnails in 5 columns, while 2 to 10 photos give 2 thumbnails in 2
        // columns.
        val (photosCount, spanCount) = when {
            totalPhotos > 10 -> {
                Pair(10, 5)
            }
            totalPhotos >= 2 -> {
                Pair(2, 2)
            }
            else -> {
                Pair(totalPhotos, 1)
            }
        }
        // The size sum and the text formatting run on AppCoroutineScope's dispatcher; only the
        // view updates are moved to Main.
        AppCoroutineScope.scope.launch {
            val photoFilesSize = calculateTotalSize(photos)
            val headerTitle = photoProvider.formatTitle(totalPhotos)
            val headerSubtitle = photoProvider.formatSubtitle(totalPhotos, photoFilesSize)
            withContext(Dispatchers.Main) {
                binding.headerView.setTitle(headerTitle)
                binding.headerView.setSubtitle(headerSubtitle)
                binding.headerView.showSubtitle()
                // Only the two-thumbnail layout uses big thumbnails; the ten-thumbnail grid uses
                // small ones.
                val style =
                    if (photosCount == 2) {
                        ImagesStripView.Style.BIG_THUMBNAILS
                    } else {
                        ImagesStripView.Style.SMALL_THUMBNAILS
                    }
                binding.imagesStrip.populate(
                    photos,
                    photosCount,
                    spanCount,
                    style
                )
            }
        }
        // This is the single-button layout: the third button is shown and the two-button container
        // is hidden. A tap records the card tap and then passes the hosting activity to the
        // listener, or does nothing more when the listener is null.
        binding.thirdButton.apply {
            visibility = View.VISIBLE
            text = buttonText
            setAccessibilityDescription(ClickContentDescription.OpenList)
            setOnClickListener {
                onCardTapped()
                listener?.let {
                    val context = binding.getActivity() as AppCompatActivity
                    listener.onButtonClicked(context)
                }
            }
        }
        binding.containerTwoButtons.visibility = View.GONE
    }

    /**
     * The title also serves as the advice id, so cards with the same title share one id.
     */
    override fun getAdviceId() = title

    override val cardType: Int
        get() = R.layout.tip_photos_card

    override fun bind(rootView: View, thumbnailLoaderService: ThumbnailLoaderService) {
        super.bind(rootView, thumbnailLoaderService)
        // The binding must exist before setupView runs, since setupView reads it directly.
        binding = TipPhotosCardBinding.bind(rootView)
        setupView()
    }

    /**
     * The card stays active while at least one photo is visible, even though construction needed
     * two.
     */
    override val isActive: Boolean get() = photoProvider.hasVisiblePhotos()

    class NotEnoughPhotosGiven(message: String?) : Exception(message)
}
