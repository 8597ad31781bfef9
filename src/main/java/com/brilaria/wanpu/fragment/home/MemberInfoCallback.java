/*
 * Stores the fetched member details in the user-info prefs under "member", then posts code 0 so
 * the "my" page redraws from that cache.
 */
package com.brilaria.wanpu.fragment.home;

import java.util.Map;

import app.event.EventMessage;
import app.core.PrefsCache;

import callback.ApiCallback;
import org.greenrobot.eventbus.EventBus;

public final class MemberInfoCallback extends ApiCallback<Map<String, Object>> {
    
    @Override
    public final void onSuccess(Map<String, Object> data) {
        PrefsCache.getUserInfoPrefs().putMap("member", data);
        EventBus.getDefault().post(new EventMessage<>(0));
    }
}
