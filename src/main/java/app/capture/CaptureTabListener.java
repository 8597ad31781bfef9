/*
 * Passes tab selection from a QMUI tab segment on to a CaptureFragment, which switches its capture
 * mode.
 */
package app.capture;

import com.brilaria.wanpu.fragment.media.CaptureFragment;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;

/**
 * Only onTabSelected reacts to tab events. The other events are ignored.
 */
public final class CaptureTabListener implements QMUIBasicTabSegment.OnTabSelectedListener {
    public final CaptureFragment fragment;

    public CaptureTabListener(CaptureFragment captureFragment) {
        this.fragment = captureFragment;
    }

    @Override
    public final void onDoubleTap(int i) {
    }

    @Override
    public final void onTabReselected(int i) {
    }

    @Override
    public final void onTabUnselected(int i) {
    }

    @Override
    public final void onTabSelected(int i) {
        CaptureFragment captureFragment = this.fragment;
        captureFragment.selectTab(i, true);
        // The recording flag is cleared before refreshCaptureMode runs, so the refreshed mode
        // starts from a not-recording state.
        captureFragment.recording = Boolean.FALSE;
        captureFragment.refreshCaptureMode();
    }
}
