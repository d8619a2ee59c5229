/*
 * Provides static factories and view holders for the large-app summary card. Each create method
 * inflates its own layout against the parent without attaching it and wraps it in a head, end or
 * icon-row holder. HeadViewHolder and AppIconViewHolder bind their views through ButterKnife in
 * their constructors. Tapping an icon hands a task to the holder's taskRunner, which reads the
 * AppInfo stored as the view's tag and opens AppCardActivity with it.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.reportcard.ReportCardDataSource;

import java.util.List;
import java.util.regex.Pattern;

public class LargeAppSummaryCard {
    // A number with optional decimals, whitespace, then a unit word
    static final Pattern sizePattern = Pattern.compile("(\\d+(\\.\\d+)?)\\s+(\\w+)");

    static RecyclerView.ViewHolder createHeadViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.view_reportcard_large_app_head_layout, parent, false);

        return new HeadViewHolder(view);
    }

    static RecyclerView.ViewHolder createEndViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.view_reportcard_large_app_end_layout, parent, false);

        return new LargeAppEndViewHolder(view);
    }

    static RecyclerView.ViewHolder createAppIconViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.view_reportcard_large_app_icon_list_layout, parent, false);

        return new AppIconViewHolder(view);
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.large_app_total_num)
        TextView mTotalAppTextView;
        @Bind(R.id.large_app_size)
        TextView mLargeAppSizeView;
        @Bind(R.id.large_app_size_unit)
        TextView mLargeAppSizeUnitView;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class AppIconViewHolder extends RecyclerView.ViewHolder {
        @Bind({R.id.large_app_1, R.id.large_app_2, R.id.large_app_3,
                R.id.large_app_4, R.id.large_app_5, R.id.large_app_6})
        List<LargeAppIconCompoundView> mAppIconViewList;

        /**
         * This must be set before any icon is clicked, since onAppIconClicked calls execute on it.
         */
        ReportCardDataSource taskRunner;

        public AppIconViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.large_app_1, R.id.large_app_2, R.id.large_app_3,
                R.id.large_app_4, R.id.large_app_5, R.id.large_app_6})
        void onAppIconClicked(final View v) {
            taskRunner.execute(new Runnable() {
                @Override
                public void run() {
                    // The tag is read when the task runs, not at click time. It must hold an
                    // AppInfo or the cast throws.
                    AppInfo appInfo = (AppInfo)v.getTag();
                    Intent intent = new Intent(v.getContext(), AppCardActivity.class);
                    intent.putExtra("intent.extra.APP_INFO", appInfo);
                    v.getContext().startActivity(intent);
                }
            });
        }
    }
}
