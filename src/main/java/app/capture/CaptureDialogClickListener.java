/*
 * Button handler for the capture-result dialog, switching on a type number. Types 0 and the
 * default discard the captured frames. Type 1 saves with no follow-up, and type 2 saves and then
 * opens the details screen through CaptureActionFunction type 5. Type 3 encodes every captured
 * frame into an animated GIF in memory, stores it through MediaStore, and uploads it when the user
 * is logged in. Every branch ends by hiding and dismissing the dialog.
 */
package app.capture;

import android.app.Dialog;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.brilaria.wanpu.QDApplication;
import com.brilaria.wanpu.fragment.media.CaptureFragment;
import com.brilaria.wanpu.utils.UploadUtils;
import com.tamsiree.rxkit.RxFileTool;
import com.tamsiree.rxui.view.dialog.RxDialog;
import com.wanpu.blueX.R;

import app.core.GifEncoder;
import app.core.Geometry;
import app.core.PrefsCache;
import app.core.ToastUtil;
import util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Objects;

public final class CaptureDialogClickListener implements View.OnClickListener {
    public final int type;
    public final CaptureFragment fragment;
    public final RxDialog dialog;

    public CaptureDialogClickListener(CaptureFragment captureFragment, RxDialog dialog, int i) {
        this.type = i;
        this.fragment = captureFragment;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CaptureFragment captureFragment = this.fragment;
                Dialog dialog = this.dialog;
                // Discarding the frames here means a later save or GIF starts from an empty
                // collection.
                captureFragment.capturedFrames.clear();
                dialog.hide();
                dialog.dismiss();
                return;
            case 1:
                CaptureFragment captureFragment2 = this.fragment;
                Dialog dialog2 = this.dialog;
                captureFragment2.saveCapture(null);
                dialog2.hide();
                dialog2.dismiss();
                return;
            case 2:
                CaptureFragment captureFragment3 = this.fragment;
                Dialog dialog3 = this.dialog;
                Objects.requireNonNull(captureFragment3);
                // Type 5 reaches CaptureActionFunction's default branch, which opens a details
                // fragment from the saved record's map.
                captureFragment3.saveCapture(new CaptureActionFunction(captureFragment3, 5));
                dialog3.hide();
                dialog3.dismiss();
                return;
            case 3: {
                String str;
                CaptureFragment sourceFragment = this.fragment;
                Dialog dialog4 = this.dialog;
                Collection values = sourceFragment.capturedFrames.values();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                GifEncoder gifEncoder = new GifEncoder();
                // The encoder writes straight into a byte buffer, so the whole GIF is held in
                // memory before anything reaches storage.
                gifEncoder.out = byteArrayOutputStream;
                boolean z = false;
                try {
                    // GIF89a is the standard GIF header; the encoder is marked started only if
                    // this write succeeds, and every later write checks started.
                    gifEncoder.writeString("GIF89a");
                    z = true;
                } catch (IOException e) {
                }

                gifEncoder.started = z;
                for (Bitmap bitmap : (Collection<Bitmap>) values) {
                    int screenWidth = Geometry.getScreenWidth(sourceFragment.getContext()) / 30;
                    // Halve each frame and pass it through JPEG to keep the GIF small
                    Bitmap composed = sourceFragment.composeFrame(bitmap);
                    // Each dimension is halved with integer division, so 1081x1921 becomes
                    // 540x960.
                    Bitmap scaled = Bitmap.createScaledBitmap(composed, composed.getWidth() / 2,
                            composed.getHeight() / 2, true);
                    ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
                    // JPEG quality 55 is applied; the decoded result is what the encoder sees, so
                    // a frame that fails to decode is skipped.
                    scaled.compress(Bitmap.CompressFormat.JPEG, 55, jpegStream);
                    byte[] jpegBytes = jpegStream.toByteArray();
                    Bitmap frame = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length);
                    if (frame != null && gifEncoder.started) {
                        try {
                            // The canvas size is taken from the first frame that decodes, and
                            // every later frame is written with that same width and height.
                            if (!gifEncoder.sizeSet) {
                                int width = frame.getWidth();
                                int height = frame.getHeight();
                                gifEncoder.width = width;
                                gifEncoder.height = height;
                                if (width < 1) {
                                    // A zero or negative size falls back to 320x240.
                                    gifEncoder.width = 320;
                                }
                                if (height < 1) {
                                    gifEncoder.height = 240;
                                }
                                gifEncoder.sizeSet = true;
                            }
                            Bitmap previous = gifEncoder.bitmap;
                            if (previous != null) {
                                // The previous frame is recycled before it is replaced, so at most
                                // one decoded frame is kept by the encoder.
                                previous.recycle();
                            }
                            gifEncoder.bitmap = frame;
                            gifEncoder.readPixels();
                            // readPixels and then quantize must run before the color table and
                            // pixels are written, since those writes use their results.
                            gifEncoder.quantize();
                            if (gifEncoder.firstFrame) {
                                // Logical screen descriptor followed by the global color table
                                gifEncoder.writeShort(gifEncoder.width);
                                gifEncoder.writeShort(gifEncoder.height);
                                // In the packed byte, 0xf0 sets the global color table flag and
                                // the highest color resolution; paletteSize fills the low three
                                // bits.
                                gifEncoder.out.write(gifEncoder.paletteSize | 0xf0);
                                gifEncoder.out.write(0);
                                gifEncoder.out.write(0);
                                gifEncoder.writeColorTable();
                            }
                            // Graphic control extension
                            gifEncoder.out.write(33);
                            gifEncoder.out.write(249);
                            gifEncoder.out.write(4);
                            gifEncoder.out.write(0);
                            gifEncoder.writeShort(0);
                            gifEncoder.out.write(0);
                            gifEncoder.out.write(0);
                            // Image descriptor
                            gifEncoder.out.write(44);
                            gifEncoder.writeShort(0);
                            gifEncoder.writeShort(0);
                            gifEncoder.writeShort(gifEncoder.width);
                            gifEncoder.writeShort(gifEncoder.height);
                            if (gifEncoder.firstFrame) {
                                // The first frame uses the global table written above; every later
                                // frame sets the local-table flag 0x80 and writes its own table.
                                gifEncoder.out.write(0);
                            } else {
                                gifEncoder.out.write(gifEncoder.paletteSize | 0x80);
                            }
                            if (!gifEncoder.firstFrame) {
                                gifEncoder.writeColorTable();
                            }
                            gifEncoder.writePixels();
                            // An IOException skips the rest of that frame, and the loop moves on
                            // to the next bitmap.
                            gifEncoder.firstFrame = false;
                        } catch (IOException e) {
                        }
                    }
                }
                // Write the GIF trailer and release the encoder state
                if (gifEncoder.started) {
                    gifEncoder.started = false;
                    try {
                        // The value 59 is the GIF trailer, which ends the file.
                        gifEncoder.out.write(59);
                        gifEncoder.out.flush();
                    } catch (IOException e) {
                    }
                    gifEncoder.out = null;
                    gifEncoder.bitmap = null;
                    gifEncoder.rawPixels = null;
                    gifEncoder.indexedPixels = null;
                    gifEncoder.colorTable = null;
                    // The buffers are released and firstFrame is reset, so the encoder can start a
                    // new file from a clean state.
                    gifEncoder.firstFrame = true;
                }
                try {
                    // The GIF is written into a new MediaStore row; its path is what is uploaded.
                    Uri insert = sourceFragment.getContext().getContentResolver()
                            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                    str = RxFileTool.getPathFromUri(QDApplication.getContext(), insert);
                    try (OutputStream fileOutputStream = sourceFragment.getContext().getContentResolver().openOutputStream(insert)) {
                        fileOutputStream.write(byteArrayOutputStream.toByteArray());
                    }
                    // The frames are cleared once the GIF is stored, before the login check below.
                    sourceFragment.capturedFrames.clear();
                    ToastUtil.showToast(StringUtils.getStringR(R.string.已存到系统相册, "!"));
                } catch (Exception e) {
                    e.printStackTrace();
                    str = "";
                }
                if (!PrefsCache.isLoggedIn()) {
                    sourceFragment.capturedFrames.clear();
                } else {
                    // When logged in, CaptureResultCallback type 1 records the upload and clears
                    // the frames again when the upload returns.
                    UploadUtils.uploads(sourceFragment.getContext(), new File(str), new CaptureResultCallback(sourceFragment, 1));
                }
                dialog4.hide();
                dialog4.dismiss();
                return;
            }
            default:
                CaptureFragment captureFragment4 = this.fragment;
                Dialog dialog5 = this.dialog;
                captureFragment4.capturedFrames.clear();
                dialog5.hide();
                dialog5.dismiss();
                return;
        }
    }
}
