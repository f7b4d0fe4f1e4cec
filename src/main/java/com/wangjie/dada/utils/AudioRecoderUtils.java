/*
 * Owns one MediaRecorder at a time. startRecord creates the file and starts recording, then starts
 * a 100 ms loop on the main looper. Each tick reports the level in decibels and the elapsed time.
 * stopRecord ends the loop, releases the recorder and reports the file path. mMediaRecorder being
 * non-null means recording; both the loop and stopRecord check it.
 */
package com.wangjie.dada.utils;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.wangjie.dada.App;
import com.wangjie.dada.logger.Logger;

import java.io.File;
import java.io.IOException;

/**
 * Records from the microphone to a new AMR file in the app's files, reporting the level and the
 * elapsed time while recording and the file when stopped.
 */
public class AudioRecoderUtils {
    /**
     * Milliseconds between level reports.
     */
    private static final int SPACE = 100;

    private MediaRecorder mMediaRecorder;
    private String filePath;
    private long startTime;
    private OnAudioStatusUpdateListener audioStatusUpdateListener;
    /**
     * Bound to the main looper, so every report after the first runs on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {
            updateMicStatus();
        }
    };

    public interface OnAudioStatusUpdateListener {
        /**
         * @param db   the sound level in decibels
         * @param time the time recorded so far, in ms
         */
        void onUpdate(double db, long time);

        void onStop(String filePath);
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener audioStatusUpdateListener) {
        this.audioStatusUpdateListener = audioStatusUpdateListener;
    }

    public void startRecord() {
        File dir = new File(App.getInstance().getFilesDir(), "record");
        dir.mkdirs();
        // Named by the start time in epoch milliseconds, so each recording gets its own file.
        filePath = new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
        mMediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, then format, then encoder and output file,
            // then prepare and start.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            startTime = System.currentTimeMillis();
            // Called directly here, so the first onUpdate runs on the caller's thread with a time
            // near 0.
            updateMicStatus();
        } catch (IOException | IllegalStateException e) {
            Logger.i("record failed " + e.getMessage());
            // On failure the recorder is released and nulled, so a later stopRecord returns at
            // once and onStop is not called.
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    public void stopRecord() {
        if (mMediaRecorder == null) {
            return;
        }
        // Removed first, so no tick reads a recorder that is being released.
        mHandler.removeCallbacks(mUpdateMicStatusTimer);
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            Logger.i("record stop failed " + e.getMessage());
        }
        mMediaRecorder.reset();
        mMediaRecorder.release();
        mMediaRecorder = null;
        if (audioStatusUpdateListener != null) {
            audioStatusUpdateListener.onStop(filePath);
        }
    }

    private void updateMicStatus() {
        if (mMediaRecorder != null) {
            int amplitude = mMediaRecorder.getMaxAmplitude();
            // getMaxAmplitude gives the peak since the last call. A peak of 1000 gives 20 × 3 = 60
            // dB, and 0 or 1 gives 0.
            double db = amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
            if (audioStatusUpdateListener != null) {
                audioStatusUpdateListener.onUpdate(db, System.currentTimeMillis() - startTime);
            }
            // Re-posts itself while the recorder exists, so stopRecord ends the loop by nulling it
            // and removing the callback.
            mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }
}
