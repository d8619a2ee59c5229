/*
 * Loads per-component totals of freed space in the background and turns them into pie legend
 * segments for a clean-summary report card. start() builds an ActivityLogReader and registers a
 * loader whose background task calls getComponentTotals(). When the cursor arrives, parseCursor()
 * reads it into (component id, bytes) pairs. buildLegend() then sorts them largest first and maps
 * ids 1 to 5 to colored, labeled PieSegments, which go to reportCard.showSlices(). stop() destroys
 * the loader by the same id that start() registered.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleansummary;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.support.v4.os.OperationCanceledException;
import android.support.v4.util.Pair;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.feature.devicecleaner.junk.ActivityLogReader;
import com.lanretro.cleansweep.framework.BasePresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CleanSummaryPresenter extends BasePresenter {

  /**
   * One id keys the loader in initLoader, in both callbacks and in destroyLoader in stop(), so
   * those checks match only the loader this presenter created.
   */
  private static final int loaderId = CleanSummaryPresenter.class.hashCode();

  private final CleanSummaryReportCard reportCard;

  private ActivityLogReader cleanupSource;

  CleanSummaryPresenter(CleanSummaryReportCard reportCard) {
    this.reportCard = reportCard;
  }

  @Override
  public void start() {
    super.start();

    // Must be assigned before initLoader, because the background load reads this field once the
    // loader starts.
    cleanupSource = new ActivityLogReader(reportCard.getContext());

    reportCard.getFragmentManager().initLoader(loaderId, null,
        new LoaderManager.LoaderCallbacks<Cursor>() {
          @Override
          public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Any other id gets null, so only this presenter's loader is built here.
            if (id == loaderId) {
              return new AsyncTaskLoader<Cursor>(reportCard.getContext()) {
                @Override
                public Cursor loadInBackground() {
                  // Checking for cancellation before the query lets a cancelled load end with
                  // OperationCanceledException instead of opening a cursor.
                  synchronized (this) {
                    if (isLoadInBackgroundCanceled()) {
                      throw new OperationCanceledException();
                    }
                  }
                  return cleanupSource.getComponentTotals();
                }

                @Override
                protected void onStartLoading() {
                  // No result is cached, so each start of the loader runs a fresh background query
                  // through forceLoad().
                  if (isStarted()) {
                    forceLoad();
                  }
                }
              };
            }
            return null;
          }

          @Override
          public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            if (loader.getId() == loaderId) {
              reportCard.showSlices(buildLegend(parseCursor(data)));
              // The cursor is closed right after parsing, since the legend holds only the values
              // read from it and onLoaderReset does nothing.
              data.close();
            }
          }

          @Override
          public void onLoaderReset(Loader<Cursor> loader) {
            // do nothing
          }
        }
    );
  }

  @Override
  public void stop() {
    super.stop();
    reportCard.getFragmentManager().destroyLoader(loaderId);
  }

  protected List<Pair<Integer, Long>> parseCursor(Cursor data) {
    List<Pair<Integer, Long>> slices = new ArrayList<>();
    // An empty cursor skips the loop and yields an empty list, which gives an empty legend.
    if (data.moveToFirst()) {
      // Column indices are looked up once, then each row becomes a (ComponentId, TotalFreedSpace)
      // pair.
      int componentColumn = data.getColumnIndex("ComponentId");
      int bytesRemovedColumn = data.getColumnIndex("TotalFreedSpace");

      do {
        int componentIndex = data.getInt(componentColumn);
        long bytesRemoved = data.getLong(bytesRemovedColumn);

        slices.add(new Pair<>(componentIndex, bytesRemoved));
      } while (data.moveToNext());
    }
    return slices;
  }

  // Sorts slices by freed size, largest first.
  private static final Comparator<Pair<Integer, Long>> sizeComparator =
      new Comparator<Pair<Integer, Long>>() {
        @Override
        public int compare(Pair<Integer, Long> lhs, Pair<Integer, Long> rhs) {
          // Comparing rather than subtracting keeps a long difference from being narrowed to int.
          // Example: sizes 10, 50 and 30 sort to 50, 30, 10.
          if (rhs.second > lhs.second) {
            return 1;
          } else if (rhs.second < lhs.second) {
            return -1;
          } else {
            return 0;
          }
        }
  };

  private Collection<PieSegment> buildLegend(List<Pair<Integer, Long>> slices) {
    Collection<PieSegment> legendItems = new ArrayList<>();

    // Sorts the caller's list in place; legendItems is an ArrayList, so the legend keeps this
    // largest-first order.
    Collections.sort(slices, sizeComparator);

    for (Pair<Integer, Long> slice : slices) {
      int component = slice.first;
      long size = slice.second;
      PieSegment item = null;
      // Only component ids 1 through 5 get a segment; any other id leaves item null and is
      // dropped, so its bytes do not appear in the chart.
      switch (component) {
        case 1:
          item = new PieSegment();
          item.setColorRes(R.color.report_card_clean_summary_legend_color_cache);
          item.setLabelRes(com.lanretro.cleansweep.R.string.report_card_clean_summary_legend_cache);
          item.setSize(size);
          break;
        case 2:
          item = new PieSegment();
          item.setColorRes(R.color.report_card_clean_summary_legend_color_residual_file);
          item.setLabelRes(
              com.lanretro.cleansweep.R.string.report_card_clean_summary_legend_residual_files);
          item.setSize(size);
          break;
        case 3:
          item = new PieSegment();
          item.setColorRes(R.color.report_card_clean_summary_legend_color_obsolete_apks);
          item.setLabelRes(
              com.lanretro.cleansweep.R.string.report_card_clean_summary_legend_obsolete_apk);
          item.setSize(size);
          break;
        case 4:
          item = new PieSegment();
          item.setColorRes(R.color.report_card_clean_summary_legend_color_download_folder);
          item.setLabelRes(
              com.lanretro.cleansweep.R.string.report_card_clean_summary_legend_download_folder);
          item.setSize(size);
          break;
        case 5:
          item = new PieSegment();
          item.setColorRes(R.color.report_card_clean_summary_legend_color_misc_junk_files);
          item.setLabelRes(com.lanretro.cleansweep.R.string.report_card_clean_summary_legend_misc);
          item.setSize(size);
          break;
        default:
          break;
      }

      if (item != null) {
        legendItems.add(item);
      }
    }

    return legendItems;
  }
}
