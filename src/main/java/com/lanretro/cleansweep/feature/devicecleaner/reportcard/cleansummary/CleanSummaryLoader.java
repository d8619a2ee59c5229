/*
 * Feeds the clean-summary report card with pie segments. When the listener is attached, it opens
 * an ActivityLogReader and registers a cursor loader whose background query fetches freed-space
 * totals per component. When the load finishes, each row becomes a (component id, total) pair; the
 * pairs are sorted largest first, mapped to segments with a colour and label resource, and passed
 * to the report card. On destruction, the loader is destroyed and the reader is closed, so
 * onAttached must have run before onDestroyed.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleansummary;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.util.Pair;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.feature.devicecleaner.activitylog.ActivityLogReader;
import com.lanretro.cleansweep.framework.LifecycleListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * This loader ultimately loads data from {@link ActivityLogReader} and
 * transforms data to segments and provides segments to the {@link CleanSummaryReportCard}.
 */
public class CleanSummaryLoader extends LifecycleListener {
    /* package */ static final int LOADER_ID = CleanSummaryLoader.class.hashCode();
    /* package */ final CleanSummaryReportCard reportCard;
    /**
     * Orders pairs by their second value, largest first. It compares the values instead of
     * subtracting them, so a large difference between longs cannot overflow the int result; for
     * example, (1,100) and (3,500) sort as (3,500), (1,100).
     */
    private static final Comparator<Pair<Integer, Long>> COMPARATOR =
            new Comparator<Pair<Integer, Long>>() {
                public int compare(Pair<Integer, Long> o1, Pair<Integer, Long> o2) {
                    return (o2.second > o1.second ? 1 : (o2.second < o1.second ? -1 : 0));
                }
            };
    /**
     * Set in onAttached and closed in onDestroyed; loadInBackground reads it on the loader's
     * worker thread.
     */
    ActivityLogReader activityLogReader;

    /* package */ CleanSummaryLoader(CleanSummaryReportCard reportCard) {
        this.reportCard = reportCard;
    }


    @Override
    public void onAttached() {
        super.onAttached();
        // The reader has to exist before initLoader runs, because the loader may start loading at
        // once, and its query uses this field.
        activityLogReader = new ActivityLogReader(reportCard.getContext());
        reportCard.getLoaderManager().initLoader(LOADER_ID, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                // Only the id registered here gets a loader; any other id yields null.
                if (id == LOADER_ID) {
                    return new CursorLoader(reportCard.getContext()) {
                        @Override
                        public Cursor loadInBackground() {
                            return activityLogReader.queryComponentTotals();
                        }
                    };
                }

                return null;
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
                if (loader.getId() == LOADER_ID) {
                    // The rows are read into pairs, then sorted and mapped to segments before
                    // being given to the card.
                    reportCard.showSegments(toSegments(readTotals(data)));
                }
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
                // do nothing
            }
        });
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        // The loader is destroyed before the reader it queries is closed.
        reportCard.getLoaderManager().destroyLoader(LOADER_ID);
        activityLogReader.close();
    }


    /**
     * Reads the totals from input cursor and returns a list of pair that
     * the first item of pair is component id; the second item of pair is
     * total freed space for that component id.
     */
    protected List<Pair<Integer, Long>> readTotals(Cursor cursor) {
        List<Pair<Integer, Long>> totals = new ArrayList<>();
        // An empty cursor fails moveToFirst, so the loop is skipped and an empty list is returned.
        if (cursor.moveToFirst()) {
            // Column indices are looked up once and reused for every row.
            int componentColumnIndex = cursor.getColumnIndex("ComponentId");
            int totalColumnIndex = cursor.getColumnIndex("TotalFreedSpace");
            do {
                int componentId = cursor.getInt(componentColumnIndex);
                long total = cursor.getLong(totalColumnIndex);
                totals.add(new Pair<>(componentId, total));
            } while (cursor.moveToNext());
        }

        return totals;
    }

    /**
     * Builds one segment per known component id, in descending order of total. Ids 1 to 5 each map
     * to a fixed colour and label; any other id leaves portion null and is dropped. For example,
     * (2,40), (9,70), (1,90) become a segment for id 1 of size 90, then one for id 2 of size 40.
     */
    private Collection<PieSegment> toSegments(List<Pair<Integer, Long>> totals) {
        Collection<PieSegment> segments = new ArrayList<>();
        // Sorts the caller's list in place, which sets the order of the segments.
        Collections.sort(totals, COMPARATOR);
        for (Pair<Integer, Long> pair : totals) {
            int componentId = pair.first;
            long total = pair.second;
            PieSegment portion = null;
            switch(componentId) {
                case 1:
                    portion = new PieSegment();
                    portion.setColorRes(R.color.report_card_clean_summary_legend_color_cache);
                    portion.setLabelRes(R.string.report_card_clean_summary_legend_cache);
                    // setSize throws IllegalArgumentException for a total of zero or less.
                    portion.setSize(total);
                    break;
                case 3:
                    portion = new PieSegment();
                    portion.setColorRes(R.color.report_card_clean_summary_legend_color_obsolete_apks);
                    portion.setLabelRes(R.string.report_card_clean_summary_legend_obsolete_apk);
                    portion.setSize(total);
                    break;
                case 5:
                    portion = new PieSegment();
                    portion.setColorRes(
                            R.color.report_card_clean_summary_legend_color_misc_junk_files);
                    portion.setLabelRes(R.string.report_card_clean_summary_legend_misc);
                    portion.setSize(total);
                    break;
                case 2:
                    portion = new PieSegment();
                    portion.setColorRes(
                            R.color.report_card_clean_summary_legend_color_residual_file);
                    portion.setLabelRes(R.string.report_card_clean_summary_legend_residual_files);
                    portion.setSize(total);
                    break;
                case 4:
                    portion = new PieSegment();
                    portion.setColorRes(
                            R.color.report_card_clean_summary_legend_color_download_folder);
                    portion.setLabelRes(R.string.report_card_clean_summary_legend_download_folder);
                    portion.setSize(total);
                    break;

            }

            // Null here means the id matched no case above.
            if (portion != null) {
                segments.add(portion);
            }
        }

        return segments;
    }

}
