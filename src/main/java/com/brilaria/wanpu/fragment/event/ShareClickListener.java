/*
 * Shares an event as plain text through the system chooser: the event's own "url" entry when
 * present, otherwise the web page's address with "app=1" removed, so that "…&lang=x&app=1" becomes
 * "…&lang=x&".
 */
package com.brilaria.wanpu.fragment.event;

import android.content.Intent;
import android.view.View;

import com.brilaria.wanpu.fragment.WebViewFragment;

public final class ShareClickListener implements View.OnClickListener {

	private final EventDetailFragment detailFragment;
	private final WebViewFragment webFragment;

	public ShareClickListener(EventDetailFragment detailFragment, WebViewFragment webFragment) {
		this.detailFragment = detailFragment;
		this.webFragment = webFragment;
	}

	@Override
	public void onClick(View v) {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_TEXT, detailFragment.sectionItem.get("url") != null ? ("" + detailFragment.sectionItem.get("url"))
			: webFragment.getUrl().replace("app=1", ""));
		// The chooser is started from the detail fragment's activity.
		detailFragment.getActivity().startActivity(Intent.createChooser(sendIntent, "Coozap"));

	}

}
