/*
 * A report card that inflates the clean-summary layout, binds its pie compound view and attaches a
 * presenter obtained from its data source. showSlices receives the slices and feeds each one to
 * the compound view. It then sets the summed size and starts the combined animation.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleansummary;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.reportcard.ReportCard;

import java.util.Collection;

public class CleanSummaryReportCard extends ReportCard {
    private CleanSummaryDataSource dataSource;

    @Bind(R.id.clean_summary_content)
    CleanSummaryPieCompoundView mSummaryView;

    public CleanSummaryReportCard(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup root,
                              Bundle savedInstanceState) {
        // With a non-null root, the layout is attached and root itself is returned, so binding
        // searches under root.
        View viewRoot = inflater.inflate(R.layout.report_card_clean_summary_content, root);
        ButterKnife.bind(this, viewRoot);

        // Created once and kept, so later createView calls reuse the same data source.
        if (dataSource == null)
            dataSource = new CleanSummaryDataSource(this);
        attachController(dataSource.createData());

        return viewRoot;
    }

    void showSlices(Collection<PieSegment> slices) {
        long totalValue = 0;
        for (PieSegment slice : slices) {
            totalValue += slice.getSize();
            mSummaryView.addSlice(slice);
        }
        // Set before getAnimator, which reads the total when it builds the counter.
        mSummaryView.setTotalSize(totalValue);
        mSummaryView.getAnimator().start();
    }

    public static class CleanSummaryDataSource {
        private CleanSummaryReportCard reportCard;

        CleanSummaryDataSource(CleanSummaryReportCard reportCard) {
            this.reportCard = reportCard;
        }

        protected CleanSummaryPresenter createData() {
            return new CleanSummaryPresenter(reportCard);
        }
    }
}
