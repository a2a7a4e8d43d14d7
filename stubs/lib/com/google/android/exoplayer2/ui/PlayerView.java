// Stand-in for ExoPlayer's PlayerView (com.google.android.exoplayer2:exoplayer-ui; the registry does
// not serve ExoPlayer): the video area of the SDK landing layout, a plain frame with no player.
// The landing shows its placeholder image instead of playing video.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
