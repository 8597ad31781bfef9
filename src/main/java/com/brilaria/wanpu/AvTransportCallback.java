/*
 * Receives the outcome of a DLNA transport action and discards it, ignoring both success and
 * failure.
 */
package com.brilaria.wanpu;

import androidx.annotation.NonNull;

import com.android.cast.dlna.dmc.control.ServiceActionCallback;

public final class AvTransportCallback implements ServiceActionCallback {
	@Override
	public final void onSuccess(Object obj) {
	}

	@Override
	public final void onFailure(@NonNull String error) {
	}
}
