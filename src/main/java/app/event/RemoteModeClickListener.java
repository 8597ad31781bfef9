/*
 * Handles a choice in the remote-mode dialog. After checking the device connection, it stops any
 * recording, sends a 7-byte mode command over DeviceInfo, and saves the choice in the user prefs.
 */
package app.event;

import android.content.DialogInterface;

import com.brilaria.wanpu.fragment.home.HomeRemoteController;
import com.tamsiree.rxkit.view.RxToast;
import com.wanpu.blueX.R;

import device.DeviceInfo;
import app.core.PrefsCache;
import app.util.HexCodec;
import util.StringUtils;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class RemoteModeClickListener implements DialogInterface.OnClickListener {

    public final HomeRemoteController controller;

    public RemoteModeClickListener(HomeRemoteController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // When not connected, nothing is sent or saved and the selection index stays as it was.
        if (!DeviceInfo.isConnected()) {
            RxToast.warningNotIcon(StringUtils.getString(R.string.请连接蓝牙));
            return;
        }
        controller.stopRecording();
        controller.ddSelectIndex = which;
        // Mode is the 1-based choice. For which 0 the mode is 1 and the last byte is 0x53 + 0x20 +
        // 1 = 0x74, kept to its low 8 bits.
        byte mode = (byte)(which + 1);
        // the last byte is the checksum of the preceding bytes
        byte[] buffer = {
                (byte)0x53,
                (byte)0x20,
                mode,
                (byte)0,
                (byte)0,
                (byte)0x00, (byte)(0x53 + 0x20 + mode & 0x00FF)
        };
        DeviceInfo.send(controller.getContext(), buffer);
        // Read-modify-write: the device's stored map is fetched, gets ddSelectIndex, and is
        // written back under the same deviceKey.
        Map deviceCache = PrefsCache.getUserInfoPrefs().getMap(DeviceInfo.deviceKey);
        deviceCache.put("ddSelectIndex", controller.ddSelectIndex);
        PrefsCache.getUserInfoPrefs().putMap(DeviceInfo.deviceKey, deviceCache);
        // The whole command is also saved, in hex, under "_follow".
        PrefsCache.getUserInfoPrefs().put2("_follow", new String(HexCodec.encode(buffer), StandardCharsets.UTF_8));
    }

}
