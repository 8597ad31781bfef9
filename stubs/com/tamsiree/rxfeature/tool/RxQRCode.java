// Stand-in for RxTool's RxQRCode (RxTool is not served): only the members this app calls, drawn with ZXing core.
package com.tamsiree.rxfeature.tool;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/** A Kotlin object in RxTool, so Java callers reach it through INSTANCE. */
public final class RxQRCode {
    public static final RxQRCode INSTANCE = new RxQRCode();

    private RxQRCode() {
    }

    /** Draws content as a black-on-white QR code of width x height pixels into imageView. */
    public void createQRCode(String content, int width, int height, ImageView imageView) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            Log.w("RxQRCode", "QR code not made", e);
            return;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        imageView.setImageBitmap(bitmap);
    }
}
