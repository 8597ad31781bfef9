/*
 * Computes a point on a circle around (n, n2) with radius n3, at the angle n5 + n4 in degrees, and
 * reads the screen width in pixels.
 */
package app.core;

import android.content.Context;
import android.graphics.PointF;

import androidx.annotation.Nullable;

public final class Geometry {
    public static PointF getPointAtAngle(final float n, final float n2, final float n3, final float n4, final float n5) {
        float n6 = 0.0f;
        float n7 = 0.0f;
        // The % keeps the sign, so a negative sum takes the first branch, where cos and sin still
        // give the right point.
        final float n8 = (n5 + n4) % 360.0f;
        final float n9 = (float)(n8 * 3.141592653589793 / 180.0);
        // Each quadrant works from the angle to the nearest horizontal axis, and y grows with the
        // sine. For example, centre (100,100), radius 50 and angle 120 give a reference angle of
        // 60°, so the result is (75, 143.3).
        if (n8 < 90.0f) {
            n6 = n + (float)Math.cos(n9) * n3;
            n7 = n2 + n3 * (float)Math.sin(n9);
        }
        else if (n8 == 90.0f) {
            n6 = n;
            n7 = n2 + n3;
        }
        else if (n8 > 90.0f && n8 < 180.0f) {
            final float n10 = (float)((180.0f - n8) * 3.141592653589793 / 180.0);
            n6 = n - (float)Math.cos(n10) * n3;
            n7 = n2 + n3 * (float)Math.sin(n10);
        }
        else if (n8 == 180.0f) {
            n6 = n - n3;
            n7 = n2;
        }
        else if (n8 > 180.0f && n8 < 270.0f) {
            final float n11 = (float)((n8 - 180.0f) * 3.141592653589793 / 180.0);
            n6 = n - (float)Math.cos(n11) * n3;
            n7 = n2 - n3 * (float)Math.sin(n11);
        }
        else if (n8 == 270.0f) {
            n6 = n;
            n7 = n2 - n3;
        }
        else {
            final float n12 = (float)((360.0f - n8) * 3.141592653589793 / 180.0);
            n6 = n + (float)Math.cos(n12) * n3;
            n7 = n2 - n3 * (float)Math.sin(n12);
        }
        return new PointF(n6, n7);
    }

    public static int getScreenWidth(@Nullable final Context context) {
        if (context == null) {
            // A null context yields a width of 0 instead of throwing.
            return 0;
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
