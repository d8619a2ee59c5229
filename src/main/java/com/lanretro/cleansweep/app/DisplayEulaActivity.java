/*
 * Shows the license text. The activity sets its layout, binds the text view, then reads the raw
 * eula resource into one string and displays it. If reading fails, the error is logged and the
 * activity closes itself.
 */
package com.lanretro.cleansweep.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.framework.FrameworkActivity;
import com.lanretro.symlog.SymLog;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public final class DisplayEulaActivity extends FrameworkActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, DisplayEulaActivity.class));
    }

    @Bind(R.id.textView) TextView mEulaTextView;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_eula);

        // This must come after setContentView so the view exists, and before loadEula, which
        // writes to mEulaTextView.
        ButterKnife.bind(this);

        loadEula();
    }

    private void loadEula() {
        InputStream inputStream = null;
        try {
            inputStream = getResources().openRawResource(R.raw.eula);
            String eula = IOUtils.toString(inputStream);
            mEulaTextView.setText(eula);
        } catch (IOException ex) {
            SymLog.e("DisplayEulaActivity", ex.getMessage(), ex);
            finish();
        } finally {
            // This runs whether or not the read succeeded. closeQuietly accepts the null left when
            // opening fails and ignores errors on close.
            IOUtils.closeQuietly(inputStream);
        }
    }
}
