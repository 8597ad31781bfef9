package app.task;

import com.tamsiree.rxkit.view.RxToast;
import com.wanpu.blueX.R;

import util.StringUtils;

/** What the screen tells once a background job is done, run on the main thread. */
public final class StatusCheckTask {
    /** A photo or video copied into the phone's gallery. */
    public static final Runnable SAVE_DONE = () -> RxToast.successNotIcon(StringUtils.getString(R.string.已存到系统相册));

    /** Clips fetched from the GoPro into the phone. */
    public static final Runnable DOWNLOAD_DONE = () -> RxToast.successNotIcon(StringUtils.getString(R.string.下载完成));

    private StatusCheckTask() {
    }
}
