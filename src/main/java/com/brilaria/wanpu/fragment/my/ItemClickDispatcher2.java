/*
 * Sends a list item click on the devices screen to one of two static handlers on the fragment,
 * chosen by kind, with all click arguments passed through.
 */
package com.brilaria.wanpu.fragment.my;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickDispatcher2 implements AdapterView.OnItemClickListener {
    public final int kind;
    public final MyDevicesFragment fragment;

    public ItemClickDispatcher2(MyDevicesFragment fragment, int k) {
        kind = k;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0:
                MyDevicesFragment.onDeviceItemClick(fragment, parent, view, position, id);
                break;
            // Every kind other than 0 is treated as a settings click.
            default:
                MyDevicesFragment.onDeviceSettingClick(fragment, parent, view, position, id);
                break;
        }
    }
}
