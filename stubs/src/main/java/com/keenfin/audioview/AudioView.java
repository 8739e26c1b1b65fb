/*
 * setDataSource releases any previous player and prepares a new one synchronously; start posts a
 * runnable that moves the seek bar and time every 200 ms while playing, pause and detaching stop
 * it, and a drag on the bar seeks the player.
 */
package com.keenfin.audioview;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.Locale;

import ru.zenlelix.topcontrol.R;

/**
 * Stand-in for AudioView of keenfin's audioview library (com.keenfin.audioview), which no registry
 * serves. A play button (the app's R.id.play, whose clicks the owner handles), a seek bar and the
 * elapsed time over a MediaPlayer; the owner plays and pauses it with start and pause.
 */
public class AudioView extends LinearLayout {

    private final ImageButton play;
    private final SeekBar seekBar;
    private final TextView time;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                showPosition(player.getCurrentPosition());
                handler.postDelayed(this, 200);
            }
        }
    };

    public AudioView(Context context) {
        this(context, null);
    }

    public AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        play = new ImageButton(context);
        play.setId(R.id.play);
        play.setImageResource(android.R.drawable.ic_media_play);
        addView(play);
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        time = new TextView(context);
        addView(time);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int position, boolean fromUser) {
                if (fromUser && player != null) {
                    player.seekTo(position);
                    showPosition(position);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    public void setDataSource(String path) throws IOException {
        release();
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(path);
        mediaPlayer.prepare();
        mediaPlayer.setOnCompletionListener(mp -> {
            play.setImageResource(android.R.drawable.ic_media_play);
            showPosition(0);
        });
        player = mediaPlayer;
        seekBar.setMax(mediaPlayer.getDuration());
        showPosition(0);
    }

    public void start() {
        if (player != null && !player.isPlaying()) {
            player.start();
            play.setImageResource(android.R.drawable.ic_media_pause);
            handler.post(progress);
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            play.setImageResource(android.R.drawable.ic_media_play);
            handler.removeCallbacks(progress);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pause();
    }

    private void release() {
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void showPosition(int millis) {
        seekBar.setProgress(millis);
        int seconds = millis / 1000;
        time.setText(String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60));
    }
}
