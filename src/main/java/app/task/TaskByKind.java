package app.task;

import android.media.AudioRecord;

import com.brilaria.wanpu.fragment.home.HomeRemoteController;

import device.DeviceInfo;

// Runs one of several tasks, chosen by kind.
public final class TaskByKind implements Runnable {
    public final Object target;
    public final Object arg;
    public final int kind;

    public TaskByKind(Object target, Object arg, int kind) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    /**
     * Kind 9 reads the remote page's microphone while it records and sends the sound level to the
     * device: the loudest sample of each read, as a level 1..10 in the frame 53 41 L 0 0 0 sum,
     * sent when the level changes.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 9: {
                HomeRemoteController controller = (HomeRemoteController) this.target;
                byte[] buffer = (byte[]) this.arg;
                int lastLevel = 0;
                while (controller.recording) {
                    AudioRecord audioRecord = controller.audioRecord;
                    if (audioRecord == null) {
                        break;
                    }
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    int peak = 0;
                    // 16-bit little-endian samples
                    for (int i = 0; i + 1 < read; i += 2) {
                        peak = Math.max(peak, Math.abs((short) ((buffer[i] & 0xFF) | (buffer[i + 1] << 8))));
                    }
                    int level = peak * 10 / 32769 + 1;
                    if (read > 0 && level != lastLevel) {
                        lastLevel = level;
                        byte L = (byte) level;
                        byte sum = (byte) (L + 0x53 + 0x41 + 0 + 0 + 0 & 0xFF);
                        DeviceInfo.send(controller.getContext(), new byte[]{0x53, 0x41, L, 0, 0, 0, sum});
                    }
                }
                return;
            }
            case 12: {
                // the capture screen's GoPro: connected, or the tip to connect it
                com.brilaria.wanpu.fragment.media.CaptureFragment fragment = (com.brilaria.wanpu.fragment.media.CaptureFragment) this.target;
                boolean connected = (Boolean) this.arg;
                fragment.connected.setVisibility(connected ? android.view.View.VISIBLE : android.view.View.GONE);
                fragment.tips.setVisibility(connected ? android.view.View.GONE : android.view.View.VISIBLE);
                return;
            }
            default:
                return;
        }
    }
}
