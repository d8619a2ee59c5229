/*
 * A single legend row with a tinted icon, a name and a formatted value, laid out horizontally. The
 * constructor inflates the row into itself, sets its padding and a full-width layout with a bottom
 * margin, then binds the child views. The fluent setters fill the row. getAnimator fades it in
 * from transparent and makes it visible when the fade starts.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleansummary;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

public class CleanSummaryPieLegendView extends LinearLayout {
    @Bind(R.id.clean_summary_legend_icon)
    ImageView mIconView;
    @Bind(R.id.clean_summary_legend_name)
    TextView mNameView;
    @Bind(R.id.clean_summary_legend_value)
    TextView mValueView;

    public CleanSummaryPieLegendView(Context context) {
        // Rows created in code have no attributes, so null is passed on.
        this(context, null);
    }

    public CleanSummaryPieLegendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.report_card_clean_summary_legend, this);

        int paddingH = (int) context.getResources()
                .getDimension(R.dimen.report_card_clean_summary_legend_padding_horizontal);
        int marginB = (int) context.getResources()
                .getDimension(R.dimen.report_card_clean_summary_legend_margin_bottom);

        setOrientation(HORIZONTAL);
        setPadding(paddingH, 0, paddingH, 0);
        // These parameters belong to the row itself, so a parent that adds it without its own
        // parameters uses this width and bottom margin.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, marginB);
        setLayoutParams(params);
        // Binding runs after inflate so the child views exist.
        ButterKnife.bind(this, this);
    }

    public CleanSummaryPieLegendView setColor(int colorId) {
        int color = ContextCompat.getColor(getContext(), colorId);
        Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_clean_summary_legend);
        // mutate gives this drawable its own state, so tinting it does not change other icons
        // loaded from the same resource.
        icon.mutate();
        // Wrapping lets DrawableCompat apply the tint on platform versions without built-in
        // drawable tinting.
        icon = DrawableCompat.wrap(icon);
        DrawableCompat.setTint(icon, color);
        mIconView.setImageDrawable(icon);
        return this;
    }

    public CleanSummaryPieLegendView setName(String name) {
        mNameView.setText(name);
        return this;
    }

    public CleanSummaryPieLegendView setValue(String value) {
        mValueView.setText(value);
        return this;
    }

    Animator getAnimator() {
        // The listener sets VISIBLE at start, so a row hidden beforehand appears as its fade
        // begins.
        Animator animator = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(VISIBLE);
            }
        });
        return animator;
    }
}
