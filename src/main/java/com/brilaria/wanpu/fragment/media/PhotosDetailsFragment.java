/*
 * Shows one media item's detail screen: a looping pager over its url, a share bar, and a top bar
 * whose right button opens a popup menu of save, delete and group actions. onCreateView binds the
 * layout views, requests the group list with PhotosListCallback, and builds the menu.
 * MediaMenuItemClickListener and its callbacks then read and write the public fields here:
 * sectionItem, groups, mediaUrls, snapshotView, popup and readOnly. sectionItem and readOnly must
 * be set before the view is created, since the view setup reads both.
 */
package com.brilaria.wanpu.fragment.media;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.VideoView;

import androidx.core.view.ViewCompat;

import http.HttpRequest;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.wanpu.base.BaseFragment;
import com.brilaria.wanpu.fragment.home.HomeFragment;
import com.brilaria.wanpu.model.SectionItem;
import com.brilaria.wanpu.view.CardTransformer;
import com.brilaria.wanpu.view.ShareItemView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.QMUIWrapContentListView;
import com.wanpu.blueX.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;

import app.capture.PhotosPagerAdapter;
import app.capture.PhotosListCallback;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;

import util.StringUtils;

import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.qmuiteam.qmui.skin.QMUISkinHelper;

public class PhotosDetailsFragment extends BaseFragment {

    @BindView(R.id.topbar)
    public QMUITopBarLayout mTopBar;

    /**
     * Each onCreateView call appends the item url, so index 0, which the save action downloads, is
     * the first url added.
     */
    public ArrayList mediaUrls = new ArrayList();


    /**
     * Assigned at the end of onCreateView and dismissed by the menu listener before it acts.
     */
    public QMUIPopup popup;

    @BindView(R.id.pager)
    public QMUIViewPager mViewPager;
    @BindView(R.id.share_tool)
    public ShareItemView shareTool;
    @BindView(R.id.video_pre_view)
    public VideoView video_pre_view;

    /**
     * When non-null, save stores this view's image instead of downloading mediaUrls entry 0.
     */
    public ImageView snapshotView;
    public SectionItem sectionItem;

    public static final int DEFAULT_CODE = 0;

    /**
     * Group maps with "id" and "name" keys. The group action shows a loading toast until this list
     * is non-empty.
     */
    public List<Map> groups;

    //是否只读
    public boolean readOnly;

    @Override
    public final Object onLastFragmentFinish() {
        return new HomeFragment();
    }


    @Override
    public final View onCreateView() {
        FrameLayout view = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_media_photos_details, null);
        ButterKnife.bind(this, view);

        // Without an item the bare layout is returned, with no share bar data, pager adapter,
        // group request or menu.
        if(sectionItem==null) return view;

        shareTool.setSectionItem(sectionItem);
        shareTool.setActivity(getActivity());

        mediaUrls.add(StringUtils.toText(sectionItem.get("url")));


        final PhotosPagerAdapter mAdapter = new PhotosPagerAdapter(this);
        int initPosition = mViewPager.getCurrentItem();
        mViewPager.setPageTransformer(false, new com.brilaria.wanpu.view.CardTransformer(), 2);

        // Enables looping with an infinite ratio of 500 before the adapter is attached.
        mViewPager.setInfiniteRatio(500);
        mViewPager.setEnableLoop(true);
        mViewPager.setAdapter(mAdapter);

        HttpRequest request = new HttpRequest("/prod-api/groupList");
        request.withAuth = true;
        request.execute(new PhotosListCallback(this));

        mTopBar.addLeftBackImageButton().setOnClickListener(v -> popBackStack());
        mTopBar.setTitle(StringUtils.getString(R.string.媒体详情));
        View menuButton = mTopBar.addRightImageButton(R.mipmap.media_detail_dot, true, View.generateViewId());
        menuButton.setContentDescription(StringUtils.getString(R.string.详情));
        menuButton.setOnClickListener(v -> {
            // 在按钮位置弹出菜单
            popup.show(v);
        });

        // Row order here must match the scopes array in MediaMenuItemClickListener. A read-only
        // item gets only the Save row.
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>() {{
            add(new MenuItemSave());
            if (!readOnly) {
                add(new MenuItemDelete());
                add(new MenuItemGroup());
            }
        }};


        // The "text" and "img" keys of each row map fill the text and image views of
        // simple_list_item.
        SimpleAdapter adapter = new SimpleAdapter(getContext(), data,
                R.layout.simple_list_item,
                new String[]{"text", "img"},
                new int[]{butterknife.R.id.text, R.id.image});

        MediaMenuItemClickListener itemClickListener = new MediaMenuItemClickListener(this);

        Context context = getContext();
        int width = QMUIDisplayHelper.dp2px(getContext(), 130);
        int height = QMUIDisplayHelper.dp2px(getContext(), 250);
        // The 130dp width goes to the popup, while 250dp caps the list height.
        QMUIWrapContentListView listView = new QMUIWrapContentListView(context, height);
        listView.setAdapter(adapter);
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnItemClickListener(itemClickListener);
        listView.setDivider(null);


        QMUIPopup newPopup = QMUIPopups.popup(context, width);
        newPopup.view(listView);
        newPopup.bgColor(Color.parseColor("#000000"));
        newPopup.borderWidth(0);
        int padding = QMUIDisplayHelper.dp2px(getContext(), 5);
        newPopup.edgeProtection(padding);
        newPopup.animStyle(QMUIPopup.ANIM_GROW_FROM_RIGHT);
        newPopup.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
        newPopup.shadow(true);
        popup = newPopup;

        return view;
    }


}
