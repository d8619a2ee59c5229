/*
 * A bottom panel that slides up to show report-card sections in a RecyclerView and slides back
 * down until only its toggle bar shows. The constructor inflates and binds the views, then creates
 * the adapter and two sections. setCallback must run after layout and before any expand, since it
 * measures the collapsed offset and installs the swipe, drag and scroll handlers. Expanding shows
 * a spinner and tells each section to show, and sections send results back through setItems, which
 * tells the adapter once all sections are loaded. The animating flag stops a new expand or
 * collapse from starting mid-animation.
 */
package com.lanretro.cleansweep.reportcard;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.dm;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.feature.appmanager.AppManagerSection;
import com.lanretro.cleansweep.feature.devicecleaner.DeviceCleanerSection;

import java.util.ArrayList;
import java.util.List;

public class ReportCardCompoundView extends LinearLayout implements
        ReportCardExpandable,
        ReportCardDataSource {

    @Bind(R.id.report_card_toggle) TextView mReportCardToggle;
    @Bind(R.id.report_card_rate_or_share_app) TextView mRateOrShareAppBar;
    @Bind(R.id.report_card_recycler_view) RecyclerView mReportCardRecyclerView;
    @Bind(R.id.report_card_content_view) LinearLayout mReportCardContentView;
    @Bind(R.id.report_card_content_view_bg) FrameLayout mReportCardContentViewBG;
    @Bind(R.id.report_card_loading_progress) ProgressBar mLoadingProgress;

    /**
     * The distance the content view sits below its expanded position. For example, content height
     * 800 and toggle height 100 give 700, leaving just the toggle on screen.
     */
    private int collapsedOffset;
    private boolean expanded;

    LinearLayoutManager layoutManager;

    /**
     * Set when an expand or collapse starts and cleared in its end action. While it is set, both
     * methods return without doing anything.
     */
    boolean animating;

    /**
     * Stays null until setCallback. The expand end action and the scroll listener both call it.
     */
    ReportCardListener callback;
    private ArrayList<ReportCardSection> sections;
    private ReportCardAdapter adapter;

    public ReportCardCompoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_reportcard_main_layout, this);

        // Must run before the field accesses below, which would otherwise see null views.
        ButterKnife.bind(this);

        // Setup the linear layout manager for the recycler view
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.b(LinearLayoutManager.VERTICAL);
        mReportCardRecyclerView.setLayoutManager(layoutManager);

        // Setup the recycler view adapter
        adapter = new ReportCardAdapter(getContext(), this);
        mReportCardRecyclerView.setAdapter(adapter);

        // Setup the sections for the adapter
        sections = new ArrayList<>(2);
        sections.add(new DeviceCleanerSection(context, this));
        sections.add(new AppManagerSection(context, this));
    }

    /**
     * Runs from expand's start action, so sections begin loading as the panel slides up.
     */
    final void showLoading() {
        mLoadingProgress.setVisibility(VISIBLE);
        for (ReportCardSection section : sections) {
            section.show();
        }
    }

    /**
     * The spinner is not touched here; setItems hides it. Runs after a collapse finishes and when
     * the view detaches.
     */
    final void hideLoading() {
        for (ReportCardSection section : sections) {
            section.hide();
        }
        adapter.reset();
    }

    @Override
    public dm createViewHolder(ViewGroup parent, int viewType) {
        dm rval = null;
        // The first section returning a non-null holder for viewType wins. If no section handles
        // the type, null is returned.
        for (ReportCardSection section : sections) {
            rval = section.createViewHolder(viewType, parent);
            if (rval != null) {
                break;
            }
        }
        return rval;
    }

    @Override
    public void setItems(int section, List<ReportCardItem> items) {
        // The first batch of items from any section removes the spinner.
        if (mLoadingProgress.getVisibility() == VISIBLE) {
            mLoadingProgress.setVisibility(GONE);
        }

        // The flag stays true only if every section reports isLoaded. With one section loaded and
        // one not, the adapter gets false.
        boolean finishedLoading = true;
        for (ReportCardSection sec: sections) {
            if (!sec.isLoaded()) {
                finishedLoading = false;
            }
        }
        adapter.setItems(section, items, finishedLoading);
    }

    public void setCallback(final ReportCardListener callback) {
        this.callback = callback;

        callback.setAppBarView(mRateOrShareAppBar);

        // Depends on measured heights. Called before layout, both heights are 0 and the panel
        // stays fully open.
        collapsedOffset = mReportCardContentView.getHeight() - mReportCardToggle.getHeight();

        // A zero duration snaps the panel to its collapsed position without visible motion.
        mReportCardContentView.animate().translationY(collapsedOffset).setDuration(0);

        // Handle swipe up on the report card toggle
        mReportCardToggle.setOnTouchListener(new OnTouchListener() {
            private float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                final float y = event.getY();
                // Upward motion gives a negative difference. For example, pressing at y=120 and
                // lifting at 40 gives -80, which passes -50 and expands.
                final float YDelta = 50;

                switch (action & MotionEvent.ACTION_MASK) {

                    // User starts pressing down and set off the start swipe
                    case MotionEvent.ACTION_DOWN: {
                        downY = y;
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        float up = y - downY;

                        // If up swipe and not expanded, allow to expand
                        if (up < -YDelta && !isExpanded()) {
                            expand();
                            // Consuming the up event keeps the view from also handling it as a
                            // click on the toggle.
                            return true;
                        }

                        break;
                    }
                }

                // Event not consumed
                return false;
            }
        });

        // Handle drag down on recycler view
        mReportCardRecyclerView.setOnTouchListener(new OnTouchListener() {
            private float downY;

            private boolean startedAtTop;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                final float y = event.getY();
                final float YDelta = 200;

                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN: {
                        // startedAtTop records whether layoutManager.m() was 0 at press time. A
                        // collapse also requires it to be 0 on release.
                        startedAtTop = layoutManager.m() == 0;
                        downY = y;
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        float down = y - downY;
                        boolean noMoreScrolling = layoutManager.m() == 0;

                        // For example, pressing at 100 and lifting at 350 is a 250 px drag, which
                        // passes 200 and collapses when both checks hold.
                        if (startedAtTop && down > YDelta && noMoreScrolling) {
                            collapse();
                            return true;
                        }

                        break;
                    }
                }

                return false;
            }
        });

        // Notify the callback of scrolling on the recycler view
        mReportCardRecyclerView.a(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 5) {
                    ReportCardCompoundView.this.callback.onScrollDown();
                } else if (dy < -5) {
                    ReportCardCompoundView.this.callback.onScrollUp();
                }
            }
        });
    }

    @Override
    public void collapse(final Runnable end) {
        // Does nothing when already collapsed or mid-animation, so repeated taps can't stack
        // animations.
        if (!isExpanded() || animating) {
            return;
        }

        expanded = false;
        animating = true;

        // translationYBy adds to the current translation, so starting from 0 it lands at
        // collapsedOffset over 195 ms.
        mReportCardContentView.animate().translationYBy(collapsedOffset).setDuration(195).withEndAction(new Runnable() {

            @Override
            public void run() {
                // The caller's runnable runs first, before the toggle returns and the sections are
                // hidden.
                if (end != null) {
                    end.run();
                }
                mReportCardToggle.setVisibility(View.VISIBLE);
                mReportCardContentViewBG.setVisibility(View.GONE);
                animating = false;
                hideLoading();
            }
        }).start();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        if (isExpanded() || animating) {
            return;
        }

        expanded = true;
        animating = true;

        // translationY(0) is absolute, so the panel ends fully open wherever it started. The start
        // action hides the toggle, shows the background and begins loading as the motion begins.
        mReportCardContentView.animate()
                .translationY(0)
                .setDuration(225)
                .withStartAction(new Runnable() {

                    @Override
                    public void run() {
                        mReportCardToggle.setVisibility(View.GONE);
                        mReportCardContentViewBG.setVisibility(View.VISIBLE);
                        showLoading();
                    }
                })
                .withEndAction(new Runnable() {

                    @Override
                    public void run() {
                        // Cleared before notifying, so the callback may immediately collapse.
                        animating = false;
                        callback.onExpanded();
                    }
                })
                .start();
    }

    public void collapse() {
        collapse(null);
    }

    @OnClick(R.id.report_card_content_view_bg)
    void onBackgroundClicked() {
        collapse();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Sections are hidden and the adapter reset even if the panel was already collapsed.
        hideLoading();
    }

    @OnClick(R.id.report_card_toggle)
    void onToggleClicked() {
        if (isExpanded()) {
            collapse();
        } else {
            expand();
        }
    }
}
