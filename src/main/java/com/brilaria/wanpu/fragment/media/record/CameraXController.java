package com.brilaria.wanpu.fragment.media.record;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;

import device.PhoneCamera;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The capture screen's camera: this view shows its preview; it takes shots and records clips with
 * the front or the back lens, the light on or off, at the size the settings give.
 */
public class CameraXController extends FrameLayout {
    private final ImageView preview;
    public boolean front;
    public boolean torch;
    public int width = 480;
    public int height = 640;
    private File recording;
    private long recordStart;
    private Function1<String, Unit> onRecorded;

    public CameraXController(Context context) {
        super(context);
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Starts (or refreshes) the preview. */
    public void onResume() {
        preview.setImageBitmap(PhoneCamera.shoot(width, height, front, torch));
    }

    /** Stops the preview. */
    public void onPause() {
        preview.setImageDrawable(null);
    }

    public Bitmap takePicture() {
        Bitmap shot = PhoneCamera.shoot(width, height, front, torch);
        preview.setImageBitmap(shot);
        return shot;
    }

    /** Records into the file until stopRecord, which hands its path to onRecorded. */
    public void startRecord(File file, Function1<String, Unit> onRecorded) {
        recording = file;
        recordStart = SystemClock.uptimeMillis();
        this.onRecorded = onRecorded;
    }

    public void stopRecord() {
        if (recording == null) {
            return;
        }
        File clip = recording;
        recording = null;
        if (PhoneCamera.record(clip, SystemClock.uptimeMillis() - recordStart, width, height, front, torch)) {
            onRecorded.invoke(clip.getPath());
        }
    }
}
