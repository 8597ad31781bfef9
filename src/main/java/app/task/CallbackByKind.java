/*
 * Single object that can act as an activity-result, permission, wheel-option, pull-action or
 * dialog-action listener, forwarding each event to code on the object held in target. Each method
 * casts target to one fixed type, so an instance only works in the role matching what it was built
 * with. Any other call fails with ClassCastException. For kind 15, onActivityResult parses a
 * colon-separated scan value, then either sends an authenticated request built from an id or opens
 * a share page in a web view fragment.
 */
package app.task;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brilaria.wanpu.QDApplication;
import com.brilaria.wanpu.activity.LauncherActivity;
import com.brilaria.wanpu.fragment.WebViewFragment;
import com.brilaria.wanpu.fragment.event.EventDetailFragment;
import com.brilaria.wanpu.fragment.home.HomeFragment;
import com.brilaria.wanpu.fragment.home.HomeRemoteController;
import com.brilaria.wanpu.fragment.my.MyBuyListFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.tamsiree.rxkit.view.RxToast;
import com.wanpu.blueX.R;

import device.DeviceInfo;

import java.util.List;
import java.util.Map;

import com.permissionx.guolindev.callback.RequestCallback;
import java.util.Objects;



import app.core.PrefsCache;
import app.event.PhotoOpenCallback;
import http.HttpRequest;
import params.IdArguments;
import app.core.TipDialogHelper;



import util.StringUtils;

// Dispatches to one of several callbacks, chosen by kind.
public final class CallbackByKind implements ActivityResultCallback, RequestCallback, OnOptionSelectedListener, QMUIPullLayout.ActionListener, QMUIDialogAction.ActionListener {
    /**
     * Chooses the branch in onActivityResult. The other methods never read it.
     */
    public final int kind;
    public final Object target;

    public CallbackByKind(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 15 handles a scan result for HomeFragment.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Any kind other than 15 returns without touching the result.
        switch (this.kind) {
            case 15:
                HomeFragment homeFragment = (HomeFragment) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                Objects.requireNonNull(homeFragment);
                Intent data = activityResult.getData();
                // A missing intent or a missing value extra ends here silently, without the tip
                // dialog.
                if (data != null && data.getStringExtra("value") != null) {
                    // String.split drops trailing empty pieces. "id:42" gives ["id","42"],
                    // "actId:7:9" gives three pieces, and a value made only of colons, such as
                    // ":", gives an empty array.
                    String[] split = data.getStringExtra("value").split(":");
                    // Only an all-colons value reaches this tip. Unknown prefixes fall through
                    // every branch and show nothing.
                    if (split.length == 0) {
                        TipDialogHelper.showTip(homeFragment.getContext(), StringUtils.getString(R.string.扫描不可用));
                    } else if (split[0].equals("id")) {
                        // No length check precedes this branch, so a bare "id" passes a
                        // one-element array on. The whole split array, prefix included, goes to
                        // IdArguments.
                        IdArguments idArguments = new IdArguments(split);
                        HttpRequest httpRequest = new HttpRequest("/prod-api/materialInfo");
                        httpRequest.params.put(idArguments);
                        httpRequest.withAuth = true;
                        httpRequest.execute(new PhotoOpenCallback(homeFragment));
                    } else if (split[0].equals("actId") && split.length > 1) {
                        WebViewFragment webViewFragment = new WebViewFragment();
                        webViewFragment.setTitle(StringUtils.getString(R.string.分享站));
                        // Only split[1] is used, inserted as is. For "actId:7" the URL is H5Url +
                        // "/pages/share/myShare?type=1&actId=7&lang=", followed by the language
                        // code, the platform parameter and "&app=1".
                        webViewFragment.setUrl(QDApplication.H5Url + "/pages/share/myShare?type=1&actId=" + split[1] + "&lang=" + PrefsCache.getLanguageCode() + PrefsCache.getPlatformParam() + "&app=1");
                        homeFragment.startFragment(webViewFragment);
                    }
                }
                return;
        }
    }

    @Override // com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout.ActionListener
    public final void onActionTriggered(QMUIPullLayout.PullAction pullAction) {
        // Ignores kind; target must be a MyBuyListFragment, which receives the pull action.
        MyBuyListFragment.onPullAction((MyBuyListFragment) this.target, pullAction);
    }

    /**
     * Kind 14: "start" in the event detail's dialog before capture. The fragment's confirm step
     * runs before dismiss. If onEnterConfirmed throws, the dialog stays open.
     */
    @Override
    public final void onClick(QMUIDialog qMUIDialog, int index) {
        EventDetailFragment eventDetailFragment = (EventDetailFragment) this.target;
        eventDetailFragment.onEnterConfirmed();
        qMUIDialog.dismiss();
    }

    @Override
    public final void onResult(boolean granted, List list, List list2) {
        // Ignores kind. PermissionX passes whether all requested permissions were granted, then
        // the granted and denied lists, and all three are forwarded unchanged to the activity.
        LauncherActivity.onPermissionResult((LauncherActivity) this.target, granted, list, list2);
    }

    /**
     * Kind 16: an effect picked on the remote page's microphone wheel. The index is kept in the
     * connected device's saved map, which the restore on connecting reads.
     */
    @Override // com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener
    public final void onOptionSelected(int position, Object item) {
        HomeRemoteController controller = (HomeRemoteController) this.target;
        // With no connection, the toast is shown and neither the controller nor the saved map
        // changes, so the pick is not kept.
        if (!DeviceInfo.isConnected()) {
            RxToast.warningNotIcon(StringUtils.getString(R.string.请连接蓝牙));
            return;
        }
        // The in-memory index is set before the saved copy. Picking position 2 sets rowSelectIndex
        // to 2 and then stores 2 under "rowSelectIndex".
        controller.rowSelectIndex = position;
        // This reads, modifies and writes back the whole device map, so other entries saved under
        // the same deviceKey are written back as they were read.
        Map<String, Object> map = PrefsCache.getUserInfoPrefs().getMap(DeviceInfo.deviceKey);
        map.put("rowSelectIndex", position);
        PrefsCache.getUserInfoPrefs().putMap(DeviceInfo.deviceKey, map);
    }

}
