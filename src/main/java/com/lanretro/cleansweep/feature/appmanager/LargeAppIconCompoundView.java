/*
 * Compound view that shows one app's icon and name. The constructor inflates its layout into
 * itself and binds the two children. Each setter shows its child when given a value and hides it
 * when given null.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

public class LargeAppIconCompoundView extends LinearLayout{

    @Bind(R.id.large_app_icon)
    ImageView mAppIcon;
    @Bind(R.id.large_app_name)
    TextView mAppName;

    public LargeAppIconCompoundView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the layout's views as children, which
        // ButterKnife.bind(this) then looks up. Binding before inflating would fail the required
        // lookups.
        inflater.inflate(R.layout.view_reportcard_large_app_icon_layout, this);
        ButterKnife.bind(this);
    }

    public void hideContents() {
        mAppIcon.setVisibility(View.GONE);
        mAppName.setVisibility(View.GONE);
    }

    public void setAppIcon(Drawable icon) {
        if (icon != null) {
            mAppIcon.setImageDrawable(icon);
            mAppIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, not GONE, so the icon keeps its space and the name stays in place.
            // hideContents uses GONE to collapse both.
            mAppIcon.setVisibility(View.INVISIBLE);
        }
    }

    public void setAppName(String name) {
        if (name != null) {
            mAppName.setText(name);
            mAppName.setVisibility(View.VISIBLE);
        } else {
            mAppName.setVisibility(View.INVISIBLE);
        }
    }
}
