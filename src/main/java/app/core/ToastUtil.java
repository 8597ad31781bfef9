package app.core;

import android.widget.Toast;

import com.brilaria.wanpu.QDApplication;

public final class ToastUtil {
    public static final void showToast(final String s) {
        // Posting to the main handler lets any thread show a toast.
        MainHandler.getInstance().mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                Toast.makeText(QDApplication.getContext(), s, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
