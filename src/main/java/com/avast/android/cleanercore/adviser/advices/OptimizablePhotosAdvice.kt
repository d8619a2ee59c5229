/*
 * Produces the photo-optimization advice for the scanned group, backed by an
 * ImagesOptimizeEstimator fetched lazily from the AdviserEntryPoint component. canBeConsumed gates
 * the advice on the group having items and the estimator reporting enough potential savings.
 * createCardCore then builds a PhotosCard whose subtitle shows the estimated savings rather than
 * the photos' own size. The card's button starts the image optimizer stepper with this advice's
 * class in the bundle.
 */
package com.avast.android.cleanercore.adviser.advices

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.avast.android.cleaner.R
import com.avast.android.cleaner.adviser.cards.AdviceCard
import com.avast.android.cleaner.adviser.cards.PhotosCard
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleaner.imageOptimize.ImageOptimizerStepperActivity
import com.avast.android.cleaner.imageOptimize.ImagesOptimizeEstimator
import com.avast.android.cleaner.translations.R as TranslationsR
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.util.MoreFileUtils
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.model.FileItem
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class OptimizablePhotosAdvice(group: AbstractGroup) :
    AbstractPhotosAdvice(group, ProjectApp.instance.getString(R.string.stringNineteenth)) {

    /**
     * Resolved on first use and cached; if no component is registered for AdviserEntryPoint, the
     * first access throws IllegalStateException via error.
     */
    private val estimator: ImagesOptimizeEstimator by lazy {
        EntryPoints.checkEntryPoint(AdviserEntryPoint::class.java)
        val component = ComponentHolder.findAppComponent(AdviserEntryPoint::class)
            ?: error("Component for " + AdviserEntryPoint::class.simpleName + " was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[AdviserEntryPoint::class] as AdviserEntryPoint).getImagesOptimizeEstimator()
    }

    override val canBeConsumed: Boolean
        get() {
            val potentialBytes = estimator.optimizationPotentialBytes
            // Both conditions must hold: an empty group is rejected even with large savings, and
            // exactly 2,000,000 bytes is not enough because the comparison is strict.
            return group.itemCount > 0 && potentialBytes > 2000000L
        }

    @Throws(PhotosCard.NotEnoughPhotosGiven::class)
    override fun createCardCore(context: Context): AdviceCard {
       // The value is not used here; only the call is needed
       estimator.getOptimizationPotential()

       return PhotosCard(analyticsId, javaClass, context.getString(TranslationsR.string.stringOptimizePhotos),
            object : PhotosCard.PhotoProvider(group) {
                override fun formatSubtitle(count: Int, size: Long): String {
                    // Ignores the size argument and formats the estimator's potential bytes
                    // instead, so the subtitle reports what can be saved.
                    return context.getString(TranslationsR.string.stringOptimizeSizeSubtitle, ConvertUtils.formatSize(estimator.optimizationPotentialBytes))
                }

                override fun formatTitle(count: Int): String {
                    return context.resources.getQuantityString(TranslationsR.plurals.pluralsPhotosToOptimize, count, count)
                }

                override fun getComparator(): Comparator<FileItem> {
                    return MoreFileUtils.defaultComparator
                }
            },
            object : PhotosCard.OnButtonClickedListener {
                override fun onButtonClicked(activity: AppCompatActivity) {
                    openImageOptimizer(activity)
                }
            })

    }

    companion object {
        private fun openImageOptimizer(activity: AppCompatActivity) {
            val params = Bundle(1)
            params.putSerializable("ADVICE_CLASS", OptimizablePhotosAdvice::class.java)

            // Starts the optimizer activity directly instead of going through the collection
            // filter used by the other photo advices.
            ImageOptimizerStepperActivity.start(activity, params)
        }
    }
}
