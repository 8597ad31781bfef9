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

import b4.d_2;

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

import k2.g_2;

import app.capture.PhotosPagerAdapter;
import app.capture.PhotosListCallback;

import q2.e_2;
import q2.h_2;

import app.util.StringUtils;

import app.popup.c;

/**
 * sectionItem and readOnly are read in onCreateView, so they must be set before the view is
 * created.
 */
public class PhotosDetailsFragment extends BaseFragment {

    @BindView(R.id.topbar)
    public QMUITopBarLayout mTopBar;

    /**
     * Index 0 is the URL the save action downloads when no snapshot is shown.
     */
    public ArrayList mediaUrls = new ArrayList();


    public c popup;

    @BindView(R.id.pager)
    public QMUIViewPager mViewPager;
    @BindView(R.id.share_tool)
    public ShareItemView shareTool;
    @BindView(R.id.video_pre_view)
    public VideoView video_pre_view;

    /**
     * When non-null, the save action writes this view's image instead of downloading the URL.
     */
    public ImageView snapshotView;
    public SectionItem sectionItem;

    public static final int DEFAULT_CODE = 0;

    /**
     * While this is null or empty, the group action shows a loading toast instead of a dialog.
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

        // Without an item nothing else is wired: no share data, pager, request or menu, and popup
        // stays null.
        if(sectionItem==null) return view;

        shareTool.setSectionItem(sectionItem);
        shareTool.setActivity(getActivity());

        mediaUrls.add(StringUtils.urlOf(sectionItem.get("url")));


        final PhotosPagerAdapter mAdapter = new PhotosPagerAdapter(this);
        int initPosition = mViewPager.getCurrentItem();
        mViewPager.setPageTransformer(false, new com.brilaria.wanpu.view.CardTransformer(), 2);

        mViewPager.setInfiniteRatio(500);
        mViewPager.setEnableLoop(true);
        mViewPager.setAdapter(mAdapter);

        d_2 request = new d_2("/prod-api/groupList");
        request.r = true;
        request.b(new PhotosListCallback(this));

        mTopBar.f().setOnClickListener(v -> popBackStack());
        mTopBar.j(StringUtils.getString(R.string.媒体详情));
        // The handler reads the popup field at click time, so popup can be built after this
        // listener, at the end of this method.
        mTopBar.g(R.mipmap.media_detail_dot, true, View.generateViewId(), StringUtils.getString(R.string.详情)).setOnClickListener(v -> {
            // 在按钮位置弹出菜单
            c shownPopup = popup;
            int anchorWidth = v.getWidth();
            int anchorHeight = v.getHeight();
            View content = shownPopup.G;
            // G holds the content view; this menu sets it to the list view below.
            if (content == null) {
                throw new RuntimeException("you should call view() to set your content view");
            }
            int contentWidth = shownPopup.B;
            int contentHeight = shownPopup.C;
            t2.b_2.a wrapper = new t2.b_2.a(content.getContext());
            // A view can have only one parent, so it is detached before being wrapped; reopening
            // the menu would otherwise throw.
            if (content.getParent() != null) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            wrapper.addView(content, new FrameLayout.LayoutParams(contentWidth, contentHeight));
            g_2 skinBuilder = g_2.a();
            int borderColorAttr = shownPopup.r;
            // A non-zero border attribute is resolved to a color and registered with the skin
            // builder.
            if (borderColorAttr != 0) {
                shownPopup.q = h_2.b(shownPopup.c, borderColorAttr);
                skinBuilder.a.put("border", String.valueOf(shownPopup.r));
            }
            // With x set, the fixed color w wins and attribute z is ignored; this menu sets x and
            // w to black.
            if (shownPopup.x) {
                shownPopup.y = shownPopup.w;
            } else {
                int bgColorAttr = shownPopup.z;
                if (bgColorAttr != 0) {
                    shownPopup.y = h_2.b(shownPopup.c, bgColorAttr);
                    skinBuilder.b(shownPopup.z);
                }
            }
            // -1 means unset and is resolved from the theme; this menu sets s to 0, so it draws no
            // border.
            if (shownPopup.s == -1) {
                shownPopup.s = h_2.e(shownPopup.c, com.qmuiteam.qmui.R.attr.qmui_popup_border_width);
            }
            com.qmuiteam.qmui.skin.a.e(wrapper, skinBuilder);
            g_2.d(skinBuilder);
            wrapper.setBackgroundColor(shownPopup.y);
            wrapper.setBorderColor(shownPopup.q);
            wrapper.setBorderWidth(shownPopup.s);
            wrapper.setShowBorderOnlyBeforeL(false);
            // Same rule for the radius: -1 is resolved from the theme.
            if (shownPopup.p == -1) {
                shownPopup.p = h_2.e(shownPopup.c, com.qmuiteam.qmui.R.attr.qmui_popup_radius);
            }
            // When e() is true, the radius goes through the layout helper with t and u; otherwise
            // one uniform radius is used.
            if (shownPopup.e()) {
                h2.c layoutHelper = wrapper.e;
                layoutHelper.r(shownPopup.p, layoutHelper.F, shownPopup.t, shownPopup.u);
            } else {
                wrapper.setRadius(shownPopup.p);
            }
            t2.b_2.b_3 decorRoot = shownPopup.F;
            // The root holds one wrapper at a time; the previous one is removed before the new one
            // is added.
            View oldContent = decorRoot.e;
            if (oldContent != null) {
                decorRoot.removeView(oldContent);
            }
            if (wrapper.getParent() != null) {
                ((ViewGroup) wrapper.getParent()).removeView(wrapper);
            }
            decorRoot.e = wrapper;
            decorRoot.addView(wrapper);
            t2.b_2.c showInfo = shownPopup.new c(v, anchorWidth, anchorHeight);
            int popupWidth = shownPopup.B;
            boolean measureWidth;
            // A positive B is used as the exact width. Otherwise the space is showInfo.a() minus
            // paddings k and l, e.g. 1080 - 15 - 15 = 1050. That space is exact when B is -1 and
            // an upper bound to measure against otherwise.
            if (popupWidth <= 0) {
                popupWidth = showInfo.a() - shownPopup.k - shownPopup.l;
                if (shownPopup.B != -1) {
                    showInfo.k = View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.AT_MOST);
                    measureWidth = true;
                } else {
                    showInfo.d = popupWidth;
                    showInfo.k = View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.EXACTLY);
                    measureWidth = false;
                }
            } else {
                showInfo.d = popupWidth;
                showInfo.k = View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.EXACTLY);
                measureWidth = false;
            }
            int popupHeight = shownPopup.C;
            boolean measureHeight;
            // Height follows the same rule, using C, the height of showInfo.c, and paddings j and
            // m.
            if (popupHeight <= 0) {
                popupHeight = showInfo.c.height() - shownPopup.j - shownPopup.m;
                if (shownPopup.C != -1) {
                    showInfo.l = View.MeasureSpec.makeMeasureSpec(popupHeight, View.MeasureSpec.AT_MOST);
                    measureHeight = true;
                } else {
                    showInfo.e = popupHeight;
                    showInfo.l = View.MeasureSpec.makeMeasureSpec(popupHeight, View.MeasureSpec.EXACTLY);
                    measureHeight = false;
                }
            } else {
                showInfo.e = popupHeight;
                showInfo.l = View.MeasureSpec.makeMeasureSpec(popupHeight, View.MeasureSpec.EXACTLY);
                measureHeight = false;
            }
            // Content is measured only when H is set; otherwise d and e keep the values set above.
            if (shownPopup.H && (measureWidth || measureHeight)) {
                shownPopup.G.measure(showInfo.k, showInfo.l);
                if (measureWidth) {
                    showInfo.d = shownPopup.G.getMeasuredWidth();
                }
                if (measureHeight) {
                    showInfo.e = shownPopup.G.getMeasuredHeight();
                }
            }
            shownPopup.c(showInfo);
            shownPopup.b(showInfo);
            t2.b_2.b_3 root = shownPopup.F;
            root.c = showInfo;
            root.requestFocus();
            // ratio is i - f over the width d, e.g. 40 / 200 = 0.2 picks the left style, 0.5
            // center, 0.8 right.
            float ratio = (float) (showInfo.i - showInfo.f) / showInfo.d;
            boolean directionTop = showInfo.j == 0;
            // i selects the style: 0 by ratio, 1 left, 2 right, 3 center, 4 none; other values
            // leave the window's style unchanged. This menu uses 2.
            PopupWindow window = shownPopup.a;
            // 根据动画类型和弹出方向选择动画
            switch (shownPopup.i) {
                case 0:
                    if (ratio <= 0.25F) {
                        window.setAnimationStyle(directionTop
                                ? com.qmuiteam.qmui.R.style.QMUI_Animation_PopUpMenu_Left
                                : com.qmuiteam.qmui.R.style.QMUI_Animation_PopDownMenu_Left);
                    } else if (ratio < 0.75F) {
                        window.setAnimationStyle(directionTop
                                ? com.qmuiteam.qmui.R.style.QMUI_Animation_PopUpMenu_Center
                                : com.qmuiteam.qmui.R.style.QMUI_Animation_PopDownMenu_Center);
                    } else {
                        window.setAnimationStyle(directionTop
                                ? com.qmuiteam.qmui.R.style.QMUI_Animation_PopUpMenu_Right
                                : com.qmuiteam.qmui.R.style.QMUI_Animation_PopDownMenu_Right);
                    }
                    break;
                case 1:
                    window.setAnimationStyle(directionTop
                            ? com.qmuiteam.qmui.R.style.QMUI_Animation_PopUpMenu_Left
                            : com.qmuiteam.qmui.R.style.QMUI_Animation_PopDownMenu_Left);
                    break;
                case 2:
                    window.setAnimationStyle(directionTop
                            ? com.qmuiteam.qmui.R.style.QMUI_Animation_PopUpMenu_Right
                            : com.qmuiteam.qmui.R.style.QMUI_Animation_PopDownMenu_Right);
                    break;
                case 3:
                    window.setAnimationStyle(directionTop
                            ? com.qmuiteam.qmui.R.style.QMUI_Animation_PopUpMenu_Center
                            : com.qmuiteam.qmui.R.style.QMUI_Animation_PopDownMenu_Center);
                    break;
                case 4:
                    window.setAnimationStyle(0);
                    break;
            }
            window.setWidth(showInfo.c());
            window.setHeight(showInfo.b());
            // The offsets subtract showInfo.a, so x and y are relative to it for showAtLocation
            // with no gravity.
            int x = showInfo.f - showInfo.a[0];
            int y = showInfo.g - showInfo.a[1];
            // An anchor that is not attached to a window shows nothing; only the layout work above
            // has run.
            if (ViewCompat.isAttachedToWindow(v)) {
                // The attach listener g moves to the new anchor, so it is never registered on two
                // anchors; the weak reference does not keep the old anchor alive.
                Reference anchorRef = shownPopup.d;
                if (anchorRef != null) {
                    View oldAnchor = (View) anchorRef.get();
                    if (oldAnchor != null) {
                        oldAnchor.removeOnAttachStateChangeListener(shownPopup.g);
                    }
                }
                v.addOnAttachStateChangeListener(shownPopup.g);
                shownPopup.d = new WeakReference<>(v);
                window.showAtLocation(v, 0, x, y);
                float dimAmount = shownPopup.e;
                // -1 means no dimming.
                if (dimAmount != -1.0F) {
                    shownPopup.a(dimAmount);
                }
            }
        });

        // Row order must match the scopes table in MediaMenuItemClickListener, which maps a
        // clicked position to save, delete or group.
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>() {{
            add(new MenuItemSave());
            if (!readOnly) {
                add(new MenuItemDelete());
                add(new MenuItemGroup());
            }
        }};


        // The keys "text" and "img" must match the maps built by the menu item classes.
        SimpleAdapter adapter = new SimpleAdapter(getContext(), data,
                R.layout.simple_list_item,
                new String[]{"text", "img"},
                new int[]{butterknife.R.id.text, R.id.image});

        MediaMenuItemClickListener itemClickListener = new MediaMenuItemClickListener(this);

        Context context = getContext();
        int width = e_2.a(getContext(), 130);
        int height = e_2.a(getContext(), 250);
        QMUIWrapContentListView listView = new QMUIWrapContentListView(context, height);
        listView.setAdapter(adapter);
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnItemClickListener(itemClickListener);
        listView.setDivider(null);


        // Black background, no border, equal padding on all four sides and the right-side
        // animation, style 2.
        c newPopup = new c(context, width);
        newPopup.G = listView;
        newPopup.w = Color.parseColor("#000000");
        newPopup.x = true;
        newPopup.s = 0;
        int padding = e_2.a(getContext(), 5);
        newPopup.k = padding;
        newPopup.l = padding;
        newPopup.j = padding;
        newPopup.m = padding;
        newPopup.i = 2;
        newPopup.A = 1;
        newPopup.o = true;
        popup = newPopup;

        return view;
    }


}
