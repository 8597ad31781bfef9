/*
 * Shows one event held in a SectionItem: its name, time, share code, a status badge and a status
 * button, plus a two-column sticky-section grid fed by GridSectionAdapter. The event status, read
 * as an integer from the item's "status" entry, drives the screen: 0, 1 and 2 choose labels,
 * dialog texts and whether the capture button shows. A confirmed change goes through
 * resetActivity, which on a successful reply advances the status with nextStatus and redraws with
 * refreshStatus. sectionItem must be set before onCreateView runs, and the edit, capture and share
 * screens are each handed that same item.
 */
package com.brilaria.wanpu.fragment.event;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.capture.CaptureResultCallback2;
import app.core.PrefsCache;
import app.core.TipDialogHelper;
import app.task.CallbackByKind;
import app.event.DialogCancelActions;
import app.event.EventMessage;

import http.HttpRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.wanpu.QDApplication;
import com.brilaria.wanpu.adaptor.GridSectionAdapter;
import com.brilaria.wanpu.base.BaseFragment;
import com.brilaria.wanpu.fragment.WebViewFragment;
import com.brilaria.wanpu.fragment.home.ContentPage;
import com.brilaria.wanpu.fragment.home.HomeFragment;
import com.brilaria.wanpu.fragment.media.CaptureFragment;
import com.brilaria.wanpu.model.SectionHeader;
import com.brilaria.wanpu.model.SectionItem;
import com.brilaria.wanpu.view.ShareItemView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.tamsiree.rxkit.view.RxToast;
import com.wanpu.blueX.R;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ui.EventCreateCallback;
import ui.SectionDecoration;
import ui.SpanSizeLookup;
import ui.StatusDialogListener;

import org.greenrobot.eventbus.EventBus;

import util.StringUtils;

import callback.ApiCallback;

public class EventDetailFragment extends BaseFragment {

	public GridLayoutManager layoutManager;
	/**
	 * The event shown; it is set before onCreateView, read by every method, and its "status" entry
	 * is rewritten in place by resetActivity.
	 */
	public SectionItem sectionItem;// Activity
	public GridSectionAdapter gridAdapter;

	@BindView(R.id.topbar)
	public QMUITopBarLayout mTopBar;
	@BindView(R.id.section_layout)
	public QMUIStickySectionLayout mSectionLayout;
	@BindView(R.id.media_event_text)
	public TextView media_event_text;
	@BindView(R.id.tvtitle)
	public TextView tvtitle;
	@BindView(R.id.tvtime)
	public TextView tvtime;
	@BindView(R.id.sharecode)
	public TextView sharecode;
	@BindView(R.id.actpwd)
	public TextView actpwd;
	@BindView(R.id.restart)
	public TextView restart;
	@BindView(R.id.share_tool)
	public ShareItemView shareTool;
	@BindView(R.id.taking_img_btn)
	public ImageView taking_img_btn;

	/**
	 * Both lists are indexed by the current status, so entry 0 serves status 0, entry 1 status 1
	 * and entry 2 status 2; they are filled when the fragment is constructed.
	 */
	public List<String> actionLabels = Arrays.asList(StringUtils.getString(R.string.开始), StringUtils.getString(R.string.结束), StringUtils.getString(R.string.重新开始));
	public List<String> confirmMessages = Arrays.asList(StringUtils.getString(R.string.是否现在开始这个活动), StringUtils.getString(R.string.是否结束该活动), StringUtils.getString(R.string.是否重新开启本活动));

	
	public static final int defaultIndex = 0;

	@Override
	public final boolean canDragBack() {
		return false;
	}

	@Override
	public final Object onLastFragmentFinish() {
		return new HomeFragment();
	}

	@Override
	public final View onCreateView() {

		FrameLayout rootView = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_event_detail, null);
		ButterKnife.bind(this, rootView);

		// Without an event only the bare layout is returned: no listeners, texts or adapter are
		// set up, and gridAdapter stays null, which onResume checks for.
		if (sectionItem == null) {
			return rootView;
		}

		shareTool.setSectionItem(sectionItem);
		shareTool.setActivityMode(true);
		shareTool.setActivity(getActivity());

		mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popBackStack();
			}
		});
		mTopBar.setTitle(StringUtils.getString(R.string.活动详情));

		View change_img_btn = mTopBar.addRightImageButton(R.mipmap.remote_right, true, R.id.topbar_right_change_button);
		change_img_btn.setContentDescription(StringUtils.getString(R.string.设置));
		change_img_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The settings button opens EventCreateFragment on the same event item, with a
				// callback bound back to this fragment.
				EventCreateFragment fragment = new EventCreateFragment();
				fragment.sectionItem = sectionItem;
				fragment.callback = new EventCreateCallback(EventDetailFragment.this, 0);
				startFragment(fragment);
			}
		});

		// Both refreshes need the bound views and sectionItem, so they can only run after
		// ButterKnife.bind and the null check above.
		this.refreshInfo();
		this.refreshStatus();

		layoutManager = new GridLayoutManager(getContext(), 2);
		layoutManager.setSpanSizeLookup(new SpanSizeLookup(this, layoutManager));

		mSectionLayout.setLayoutManager(this.layoutManager);
		mSectionLayout.getRecyclerView().addItemDecoration(new SectionDecoration(this));

		gridAdapter = new GridSectionAdapter(ContentPage.NOW);
		gridAdapter.setCallback(new EventMaterialSectionCallback(this));

		mSectionLayout.setAdapter(gridAdapter, false);

		// The loop runs once, so the adapter always starts with exactly one empty section.
		List<QMUISection<SectionHeader, SectionItem>> list = new ArrayList<>();
		for (int i = 0; i < 1; i++) {
			String title = "";
			QMUISection<SectionHeader, SectionItem> section = createSection(title);

			list.add(section);
		}
		gridAdapter.setData(list);

		EventMessage<String> message2 = new EventMessage<String>(500000);
		// String concatenation turns a missing "pic" value into the text "null" rather than a null
		// tag.
		message2.tag = sectionItem.get("pic") + "";
		EventBus.getDefault().post(message2);

		return rootView;
	}

	public final QMUISection<SectionHeader, SectionItem> createSection(String title) {
		SectionHeader header = new SectionHeader("", ContentPage.NOW);
		List<SectionItem> items = new ArrayList<SectionItem>();
		QMUISection<SectionHeader, SectionItem> section = new QMUISection<>(header, items);
		section.setExistAfterDataToLoad(true);
		return section;
	}

	@OnClick({ R.id.restart })
	public void restart1(View view) {

		// The status indexes confirmMessages and actionLabels directly, so it must be 0, 1 or 2,
		// and a non-numeric value makes parseInt throw here outside any catch. Example: status "1"
		// picks the second message and label, and confirming passes 1 to StatusDialogListener.
		int nowStatus = Integer.parseInt(StringUtils.asString(sectionItem.get("status")));

		QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getContext());
		builder.setTitle(StringUtils.getString(R.string.活动));

		builder.setMessage(confirmMessages.get(nowStatus));
		builder.addAction(new QMUIDialogAction(actionLabels.get(nowStatus), new StatusDialogListener(this, nowStatus)));
		builder.addAction(new QMUIDialogAction(StringUtils.getString(R.string.取消), DialogCancelActions.CANCEL_STATUS_CHANGE));
		builder.show();

	}

	@OnClick({ R.id.taking_img_btn })
	public void takingImgBtn(View view) {
		try {
			// Unlike restart1, a parse failure here is caught and only printed, so a bad status
			// makes the tap do nothing.
			int nowStatus = Integer.parseInt(StringUtils.asString(sectionItem.get("status")));

			// An event at status 0 must be confirmed first; any other status opens the capture
			// screen directly.
			if (nowStatus == 0) {
				QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getContext());
				builder.setTitle(StringUtils.getString(R.string.活动));
				builder.setMessage(StringUtils.getString(R.string.是否现在开始这个活动));
				builder.addAction(new QMUIDialogAction(StringUtils.getString(R.string.开始),
					new CallbackByKind(this, 14)));
				builder.addAction(new QMUIDialogAction(StringUtils.getString(R.string.取消), DialogCancelActions.CANCEL_START));
				builder.show();
			} else {
				CaptureFragment fragment = new CaptureFragment();
				fragment.sectionItem = sectionItem;
				startFragment(fragment);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The "start" of the dialog that asks before capture on an event not started yet: the event
	 * starts (0 → 1), and the capture screen opens for it.
	 */
	public final void onEnterConfirmed() {
		// resetActivity only sends the request, so the capture screen opens right away, before any
		// reply updates the status.
		resetActivity();
		CaptureFragment fragment = new CaptureFragment();
		fragment.sectionItem = sectionItem;
		startFragment(fragment);
	}

	public static int nextStatus(EventDetailFragment activetyDetailFragment) {
		int nowStatus = Integer.parseInt(StringUtils.asString(activetyDetailFragment.sectionItem.get("status")));
		// Cycles 0 → 1 → 2 → 0, and any other number also maps to 0; for example "5" gives 0.
		return nowStatus == 0 ? 1 : nowStatus == 1 ? 2 : 0;
	}

	public final void refreshInfo() {
		tvtitle.setText(StringUtils.toText(sectionItem.get("name")));
		tvtime.setText(StringUtils.toText(sectionItem.get("actTime")));
		actpwd.setText("" + StringUtils.getString(R.string.分享码) + "：" + StringUtils.toText(sectionItem.get("actPwd")));

	}

	public final void refreshStatus() {

		int nowStatus = Integer.parseInt(StringUtils.asString(sectionItem.get("status")));

		// The capture button is made visible first so that leaving status 2 after a reset shows it
		// again; only the last branch hides it.
		taking_img_btn.setVisibility(View.VISIBLE);

		// Each branch tints the badge's background drawable in place with its own color and sets
		// its label, and any status other than 0 or 1 is drawn like 2.
		if (nowStatus == 0) {
			Drawable drawable = media_event_text.getBackground();
			drawable.setTint(Color.parseColor("#00E1A9"));
			media_event_text.setText(StringUtils.getString(R.string.即将开始));
		} else if (nowStatus == 1) {
			Drawable drawable = media_event_text.getBackground();
			drawable.setTint(Color.parseColor("#396AF5"));
			media_event_text.setText(StringUtils.getString(R.string.进行中));
		} else {
			Drawable drawable = media_event_text.getBackground();
			drawable.setTint(Color.parseColor("#999999"));
			media_event_text.setText(StringUtils.getString(R.string.已结束));
			taking_img_btn.setVisibility(View.GONE);
		}

		// This second chain leaves the button text unchanged for a status outside 0–2, while the
		// badge above still shows the third style.
		if (nowStatus == 0) {
			restart.setText(StringUtils.getString(R.string.开始));
		} else if (nowStatus == 1) {
			restart.setText(StringUtils.getString(R.string.结束));
		} else if (nowStatus == 2) {
			restart.setText(StringUtils.getString(R.string.重新开始));
		} else {
			return;
		}

	}

	@Override
	public final void onResume() {
		super.onResume();
		// gridAdapter is null when onCreateView returned early or has not run yet, so nothing is
		// rebuilt then.
		if (gridAdapter == null) return;

		List<QMUISection<SectionHeader, SectionItem>> list = new ArrayList<>();
		for (int i = 0; i < 1; i++) {
			String title = "";
			QMUISection<SectionHeader, SectionItem> section = createSection(title);

			list.add(section);
		}
		gridAdapter.setData(list);

	}

	public final void resetActivity() {
		HashMap<String, String> params = new HashMap<>();
		params.put("actId", StringUtils.asString(sectionItem.get("id")));

		TipDialogHelper.showTip(getContext(), "");
		HttpRequest rq = new HttpRequest("/prod-api/resetAct");
		rq.params.put(params);
		rq.silent = true;
		rq.withAuth = true;
		rq.execute(new ApiCallback<Object>() {
			@Override
			public void onSuccess(Object body) {
				TipDialogHelper.dismissTip();
				// The body is cast to Double, and only a value of exactly 1 changes anything; any
				// other reply leaves the status and the screen as they were.
				double result = ((Double) body).doubleValue();
				if (result == 1) {
					EventBus.getDefault().post(new EventMessage<Object>(-20));
					// The next status is read from the old entry before it is overwritten and then
					// stored back as text; for example "1" becomes "2", and refreshStatus then
					// shows the third badge and button text and hides the capture button.
					int nextStatus = nextStatus(EventDetailFragment.this);
					sectionItem.put("status", "" + nextStatus);
					refreshStatus();
				}

			}

			@Override
			public void onError(ApiException error) {
				super.onError(error);
				TipDialogHelper.dismissTip();
				if (error != null) {
					RxToast.warningNotIcon(error.getMessage());
				}
			}
		});

	}

	@OnClick({ R.id.share_tx })
	public void shareTx(View view) {
		WebViewFragment webViewFragment = new WebViewFragment();
		webViewFragment.setTitle(StringUtils.getString(R.string.分享站));
		webViewFragment.sectionItem = sectionItem;
		// The share page address is the H5 base plus a query of type=1, the event id, the language
		// code, the platform parameter as returned, and app=1.
		webViewFragment.setUrl(QDApplication.H5Url + "/pages/share/myShare" + "?type=1&actId=" + StringUtils.asString(sectionItem.get("id"))
			+ "&lang=" + PrefsCache.getLanguageCode() + PrefsCache.getPlatformParam() + "&app=1");
		startFragment(webViewFragment);
		webViewFragment.setTopBarCallback(new CaptureResultCallback2(this, webViewFragment, 2));
	}
}
