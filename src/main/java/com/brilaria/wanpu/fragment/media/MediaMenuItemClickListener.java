/*
 * Dispatches taps on the detail popup menu to save, delete or group actions for the fragment's
 * current item. Save either writes the snapshot image or downloads the first media url into
 * DownloadCallback. Delete posts the item id and hands the reply to DeleteCallback. Group builds a
 * checkable dialog whose taps go to GroupSelectListener. selectedGroup is state shared with
 * GroupSelectListener and GroupUpdateCallback, and holds the checked dialog index or -1 for none.
 */
package com.brilaria.wanpu.fragment.media;

import android.view.View;
import android.widget.AdapterView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tamsiree.rxkit.view.RxToast;
import com.wanpu.blueX.R;
import com.zhouyou.http.EasyHttp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.ImageSaver;
import app.core.TipDialogHelper;

import util.StringUtils;
import http.HttpRequest;

/**
 * 详情菜单的点击监听
 */
final class MediaMenuItemClickListener implements AdapterView.OnItemClickListener {
    final PhotosDetailsFragment fragment;

    /**
     * -1 means no group; any other value is an index into fragment.groups.
     */
    int selectedGroup;

    public MediaMenuItemClickListener(PhotosDetailsFragment fragment) {
        this.fragment = fragment;
        this.selectedGroup = -1;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        fragment.popup.dismiss();

        // Maps a menu row position to an action code: 0 save, 1 delete, 2 group, matching the row
        // order Save, Delete, Group. For example, position 1 when not read-only gives 1, which is
        // delete.
        int[] scopes = new int[]{0, 1, 2};

        //只读状态下菜单中没有删除选项
        if (fragment.readOnly) scopes = new int[]{0, 2};

        //保存
        if (scopes[position] == 0) {
            if (fragment.snapshotView != null) {
                ImageSaver.saveImageView(fragment.snapshotView);
            } else {
                TipDialogHelper.showTip(fragment.getContext(), StringUtils.getString(R.string.downloader_notifier_channel_name));
                DownloadCallback callback = new DownloadCallback(this);
                EasyHttp.downLoad((String) fragment.mediaUrls.get(0)).execute(callback);
            }
        }
        //删除
        else if (scopes[position] == 1) {
            TipDialogHelper.showTip(fragment.getContext(), StringUtils.getString(R.string.删除中));
            HttpRequest request = new HttpRequest("/prod-api/delMaterial");
            String materialId = StringUtils.toText(fragment.sectionItem.get("id"));
            request.params.put("id", materialId);
            request.withAuth = true;
            request.execute(new DeleteCallback(this));
        }

        //分组
        if (scopes[position] == 2) {

            if (fragment.groups != null && fragment.groups.size() > 0) {

                List<String> groupNames = new ArrayList<String>();

                for (int i = 0; i < fragment.groups.size(); i++) {
                    Map map = fragment.groups.get(i);
                    groupNames.add("" + map.get("name"));
                    // Compares ids as text. When no id matches, selectedGroup keeps its earlier
                    // value, and that value becomes the checked row.
                    if (StringUtils.toText(map.get("id")).equals(StringUtils.toText(fragment.sectionItem.get("groupId"))))
                        selectedGroup = i;
                }

                QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(fragment.getContext());
                builder.addItems(groupNames.toArray(new String[groupNames.size()]), new GroupSelectListener(this));
                builder.setTitle(StringUtils.getString(R.string.分组选择));
                builder.setCanceledOnTouchOutside(true);

                builder.setCheckedIndex(selectedGroup);

                builder.show();
            } else {
                // Shown while groups is null or empty.
                RxToast.showToast(StringUtils.getString(R.string.正在加载分组));
            }
        }

    }


}
