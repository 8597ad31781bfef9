/*
 * Handles tab selection on the remote controller. After a connection check, every selection sends
 * a 7-byte mode command over DeviceInfo. Tab 0 then tints the microphone icon and starts capturing
 * audio on a background task, and any other tab clears the tint and stops recording. The selected
 * index is saved on the controller at the end.
 */
package app.event;

import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.brilaria.wanpu.fragment.home.HomeRemoteController;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.tamsiree.rxkit.view.RxToast;
import com.wanpu.blueX.R;

import app.task.TaskByKind;
import device.DeviceInfo;
import util.StringUtils;

public final class TabSelectListener implements QMUIBasicTabSegment.OnTabSelectedListener {

    public final HomeRemoteController controller;

    public TabSelectListener(HomeRemoteController controller) {
        this.controller = controller;
    }

    @Override
    public void onDoubleTap(int index) {
    }

    @Override
    public void onTabSelected(int index) {
        // When not connected, nothing is sent and tabSelectIndex is left unchanged.
        if (!DeviceInfo.isConnected()) {
            RxToast.warningNotIcon(StringUtils.getString(R.string.请连接蓝牙));
            return;
        }
        // Mode is the 1-based tab index. For index 0 the last byte is 0x53 + 0x40 + 1 = 0x94 after
        // the low-8-bit mask, which is -108 as a signed Java byte.
        byte mode = (byte)(index + 1);
        // the last byte is the checksum of the preceding bytes
        byte[] buffer = {
                (byte)0x53,
                (byte)0x40,
                mode,
                (byte)0,
                (byte)0,
                (byte)0x00, (byte)(0x53 + 0x40 + mode & 0x00FF)
        };
        DeviceInfo.send(controller.getContext(), buffer);
        if (0 == index) {
            HomeRemoteController controller = this.controller;
            controller.remote_microphone.setColorFilter(controller.getResources().getColor(R.color.app_color_blue,controller.getContext().getTheme()));
            // An AudioRecord is created only when none exists yet, and it is assigned before its
            // state is checked. An existing instance skips straight to the recording check.
            if (null == controller.audioRecord
                    && AudioRecord.STATE_INITIALIZED != (controller.audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, controller.sampleRate, controller.channelConfig, controller.audioFormat, controller.minBufferSize)).getState()) {
                RxToast.warningNotIcon( "audio is error");
            } else {
                int state0 = controller.audioRecord.getRecordingState();
                // Recording starts only when the recorder reports stopped and the controller's
                // flag is false, so a repeat selection of tab 0 does not start a second capture
                // thread.
                if (AudioRecord.RECORDSTATE_STOPPED == state0 && !controller.recording) {
                    controller.audioRecord.startRecording();
                    controller.recording = true;
                    // The read buffer is sized to the controller's minBufferSize and given, with
                    // the controller, to a kind-9 TaskByKind on its own thread.
                    byte[] buffer0 = new byte[controller.minBufferSize];
                    new Thread(new TaskByKind(controller,buffer0, 9)).start();
                }
            }
        }else{
            this.controller.remote_microphone.clearColorFilter();
            controller.stopRecording();
        }
        // Also set when the audio warning fired, because only the connection check returns early.
        controller.tabSelectIndex = index;
    }

    @Override
    public void onTabReselected(int i) {
    }

    @Override
    public void onTabUnselected(int i) {
    }
}
