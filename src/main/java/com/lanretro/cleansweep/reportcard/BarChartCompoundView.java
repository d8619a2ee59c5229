/*
 * Inflates a layout holding the bar-chart canvas, a description label and two total-size text
 * views, then configures them from the BarChart styleable attributes set in XML. Unset attributes
 * fall back to 20 px padding per side, 30 bars and a holo blue light label background. The setters
 * return this so callers can chain the dataset and total-size text updates.
 */
package com.lanretro.cleansweep.reportcard;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

public class BarChartCompoundView extends LinearLayout {

    private BarChartCanvasView canvasView;
    private TextView descText;
    private TextView totalSizeNumber;
    private TextView totalSizeUnit;

    public BarChartCompoundView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_barchart_layout, this);

        canvasView = ButterKnife.findById(this, R.id.barchart_canvas_view);

        // Values are read by position within the BarChart styleable array, so reordering its
        // declared attributes changes which value each read gets.
        TypedArray attrsArray = context.obtainStyledAttributes(attrs, R.styleable.BarChart, 0, 0);

        // get left and right padding for bar chart
        int paddingLeft = attrsArray.getDimensionPixelOffset( 0, 20);
        int paddingRight = attrsArray.getDimensionPixelOffset( 1, 20);

        // get max number of bars
        int maxBarNum = attrsArray.getInteger(4, 30);
        // Padding and bar count reach the canvas before any dataset, so its first real draw
        // already uses them.
        canvasView.setCanvasPaddingLeft(paddingLeft);
        canvasView.setCanvasPaddingRight(paddingRight);
        canvasView.setMaxBarNum(maxBarNum);

        descText = ButterKnife.findById(this, R.id.barchart_desc_text);
        String descTxt = attrsArray.getString(2);
        // The third argument of getColor is a null theme, so the fallback color resolves without
        // theme attributes.
        int bgColor = attrsArray.getColor(3, ResourcesCompat.getColor(getResources(), android.R.color.holo_blue_light, null));
        descText.setText(descTxt);
        descText.setBackgroundColor(bgColor);
        // Recycling must come after the last attribute read. The text views fetched below don't
        // need the array.
        attrsArray.recycle();

        totalSizeNumber = ButterKnife.findById(this, R.id.barchart_total_size_number);
        totalSizeUnit = ButterKnife.findById(this, R.id.barchart_total_size_unit);

    }

    public BarChartCompoundView setTotalSizeNumber(String totalSizeNumber) {
        this.totalSizeNumber.setText(totalSizeNumber);
        return this;
    }

    /**
     * The canvas recomputes its maximum from this array and schedules a redraw.
     */
    public BarChartCompoundView setDataset(BarChartData[] data) {
        canvasView.setDataset(data);
        return this;
    }

    public BarChartCompoundView setTotalSizeUnit(String totalSizeUnit) {
        this.totalSizeUnit.setText(totalSizeUnit);
        return this;
    }
}
