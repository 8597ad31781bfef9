package ble;

import android.content.Context;
import android.content.Intent;

import cn.songhaiqing.walle.ble.service.WalleBleService;

/**
 * Run shortly after a disconnect was asked for: stops the BLE service, which closes what is left
 * of the link. The next connect starts it again.
 */
public final class DisconnectTask implements Runnable {
    public final Context context;

    public DisconnectTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        context.stopService(new Intent(context, WalleBleService.class));
    }
}
