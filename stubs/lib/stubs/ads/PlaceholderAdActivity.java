// Stand-in ad screen for the ad network stand-ins (see StandInAds): a plain full-screen
// placeholder naming the network and ad unit, with a close button. Showing it reports "shown",
// tapping the ad area reports "clicked", closing it (button or back) reports "closed".
package stubs.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PlaceholderAdActivity extends Activity {
    static final String EXTRA_KEY = "stand_in_ad_key";
    static final String EXTRA_NETWORK = "stand_in_ad_network";
    static final String EXTRA_UNIT = "stand_in_ad_unit";

    private String key;
    private boolean closed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        key = getIntent().getStringExtra(EXTRA_KEY);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.rgb(38, 50, 56));
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        TextView ad = new TextView(this);
        ad.setText("Ad\n" + getIntent().getStringExtra(EXTRA_NETWORK) + "\n" + getIntent().getStringExtra(EXTRA_UNIT));
        ad.setTextColor(Color.WHITE);
        ad.setTextSize(20);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.rgb(69, 90, 100));
        ad.setPadding(pad, pad, pad, pad);
        ad.setOnClickListener(v -> {
            StandInAds.Screen screen = StandInAds.screen(key);
            if (screen != null) screen.onClicked();
        });
        root.addView(ad, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        Button close = new Button(this);
        close.setId(android.R.id.closeButton);
        close.setText("Close");
        close.setTextColor(Color.BLACK);
        close.setBackgroundColor(Color.rgb(255, 193, 7));
        close.setOnClickListener(v -> close());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        root.addView(close, lp);
        setContentView(root);

        if (savedInstanceState == null) {
            StandInAds.Screen screen = StandInAds.screen(key);
            if (screen != null) screen.onShown();
        }
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    protected void onDestroy() {
        if (isFinishing()) report();
        super.onDestroy();
    }

    private void close() {
        report();
        finish();
    }

    private void report() {
        if (closed) return;
        closed = true;
        StandInAds.Screen screen = StandInAds.close(key);
        if (screen != null) screen.onClosed();
    }
}
