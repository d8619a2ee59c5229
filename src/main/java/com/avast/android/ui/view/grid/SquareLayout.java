/*
 * Passing the width spec as the height spec makes RelativeLayout measure both sides under the same
 * constraint, so with an exact width the height equals it.
 */
package com.avast.android.ui.view.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Measures its height with the width spec, so the layout stays square.
 */
public class SquareLayout extends RelativeLayout {

	public SquareLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
