package app.capture;

import com.brilaria.wanpu.fragment.media.CaptureFragment;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;

/**
 * Only d reacts to tab events. The a, b and c events are ignored.
 */
public final class CaptureTabListener implements QMUIBasicTabSegment.e_2 {
    public final CaptureFragment fragment;

    public CaptureTabListener(CaptureFragment captureFragment) {
        this.fragment = captureFragment;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(int i) {
    }

    @Override
    public final void c(int i) {
    }

    @Override
    public final void d(int i) {
        CaptureFragment captureFragment = this.fragment;
        captureFragment.selectTab(i, true);
        // recording is cleared after the tab switch and before refreshCaptureMode runs.
        captureFragment.recording = Boolean.FALSE;
        captureFragment.refreshCaptureMode();
    }
}
