/*
 * Broadcast receiver for system network changes; onReceive acts only when the intent action is the
 * connectivity-change action and ignores every other intent.
 */
package com.brilaria.wanpu.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;

//定义广播接收者，用来接收系统网络变化
public class NetchangeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, @NonNull Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            throw null;
        }
    }
}
