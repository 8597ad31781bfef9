/*
 * Shows one community post in a nested scroll layout: a header with the author, a follow or delete
 * control, the text, pictures and comment count, then a comment list, plus an input for posting
 * comments. The detail field must already hold at least an id when onCreateView runs. onCreateView
 * binds the views, builds the top and bottom scroll areas and calls loadDetail, which fills the
 * header from what is known, fetches the full record and fills the header again. A follow change
 * fetches the header again through loadDetail, a new comment resets the list by giving the adapter
 * a fresh empty section, and a like only shows a toast.
 */
package com.brilaria.wanpu.fragment.community;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.brilaria.wanpu.adaptor.CommunityDetailAdapter;
import com.brilaria.wanpu.base.BaseFragment;
import com.brilaria.wanpu.model.PageableList;
import com.brilaria.wanpu.model.SectionHeader;
import com.brilaria.wanpu.model.SectionItem;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomAreaBehavior;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomRecyclerView;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopAreaBehavior;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopLinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tamsiree.rxkit.view.RxToast;
import com.wanpu.blueX.R;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ApiCallback;
import app.core.GsonHolder;
import app.core.ImageLoader;
import app.core.PrefsCache;
import request.ApiRequest;
import http.HttpRequest;
import util.StringUtils;

public class CommunityDetailFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.coordinator)
    public QMUIContinuousNestedScrollLayout mCoordinatorLayout;
    @BindView(R.id.topbar)
    public QMUITopBarLayout mTopBar;
    @BindView(R.id.et_edit)
    public EditText etEdit;
    public CommunityDetailAdapter adapter;
    public QMUIContinuousNestedTopLinearLayout topView;
    public QMUIContinuousNestedBottomRecyclerView bottomRecyclerView;
    public CustomLinearLayoutManager layoutManager;

    public PageableList pageableList;
    public View headerView;
    /**
     * Post record as a map; it starts as whatever the caller set and is replaced whole by the
     * detail response, so keys the response lacks are dropped.
     */
    public SectionItem detail;

    /**
     * Fills the header at once from the current record so it is not blank during the request, then
     * asks the detail endpoint for this id; on success the record is replaced and the header
     * filled again.
     */
    public final void loadDetail() {
        fillHeader(headerView);
        // 获取详细的数据
        HttpRequest request = new HttpRequest("/prod-api/contact/detail");
        request.withAuth = true;
        request.hasLoading = true;
        request.params.put("id", StringUtils.toText(detail.get("id")));
        request.execute(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object res) {
                detail = new SectionItem();
                // The response is expected to be a map of the post's fields.
                detail.putAll((Map) res);
                fillHeader(headerView);
            }
        });
    }

    /**
     * Deletes this post by its id, sent as a JSON body; DeleteCallback leaves the page on success.
     */
    public final void deletePost() {
        Map<String, String> map = new HashMap<>();
        map.put("id", StringUtils.toText(detail.get("id")));
        ApiRequest request = new ApiRequest("/prod-api/contact/delete");
        request.withAuth = true;
        request.isJson = true;
        request.params.put(map);
        request.execute(new DeleteCallback(this));
    }

    /**
     * Gets the header container and rewrites each shown field from detail, resetting views as well
     * as filling them, since it runs on every load. Any failure inside, such as a missing view or
     * a comment count that won't parse, is caught and printed, and the header stays filled only up
     * to that point.
     */
    public final void fillHeader(View view) {
        //填充头
        if (detail == null) return; // 还没有获取到任何信息前，先返回。
        // 填充各项数据
        try {
            LinearLayout detail_card = (LinearLayout) view;
            final QMUIRadiusImageView2 event_image = detail_card.findViewById(R.id.event_image); //发布人头像
            ImageLoader.loadWithCallback(StringUtils.toText(detail.get("headImg")), event_image, null);

            TextView nickname = detail_card.findViewById(R.id.user_name); // 用户名
            nickname.setText(StringUtils.toTextOrDefault(detail.get("nickname"), StringUtils.getString(R.string.匿名用户)));

            TextView tx_fens = detail_card.findViewById(R.id.tx_fens); // 粉丝数量
            tx_fens.setText(String.format("%s：%s", StringUtils.getString(R.string.粉丝), StringUtils.toText(detail.get("favs"))));

            TextView btn_guanzhu = detail_card.findViewById(R.id.btn_guanzhu);     // 关注按钮
            TextView btn_edit_del = detail_card.findViewById(R.id.event_del);     // 删除按钮，删除自己的消息所用
            // 仅当该消息是自己的消息（自己编辑的消息）时，才显示删除按钮
            if (StringUtils.toText(PrefsCache.getUserInfoPrefs().getMember().get("id")).equals(StringUtils.toText(detail.get("memberId")))) {
                btn_guanzhu.setVisibility(View.GONE);
                btn_edit_del.setVisibility(View.VISIBLE);
                btn_edit_del.setOnClickListener(new ClickDispatcher(this, 0));
            } else {
                btn_guanzhu.setVisibility(View.VISIBLE);
                Integer isFollow = 0; // 是否已经关注了。
                if (detail.get("isfollow") != null && StringUtils.toText(detail.get("isfollow")).equals("1")) {
                    isFollow = 1;
                    btn_guanzhu.setText(StringUtils.getString(R.string.取消关注));
                } else {
                    btn_guanzhu.setText("+" + StringUtils.getString(R.string.关注));
                }
                // The follow state goes on the button's tag (1 followed, 0 not), so the click
                // handler below picks the request without reading detail again.
                btn_guanzhu.setTag(isFollow);

                btn_guanzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Without an author id there is no one to follow or unfollow, so the click
                        // does nothing.
                        if (detail.get("memberId") == null) return;
                        final Map<String, String> params = new HashMap<>();
                        String url;
                        // Appending "" turns the Integer tag into text, so tag 1 matches "1" and
                        // picks unfollow; unfollow sends the author's id as id, follow sends it as
                        // memberId.
                        if ("1".equals(v.getTag() + "")) {
                            // 点击了取消关注
                            params.put("id", StringUtils.toText(detail.get("memberId")));
                            url = "/prod-api/member/deleteollow";
                        } else {
                            // 点击了关注
                            params.put("memberId", StringUtils.toText(detail.get("memberId")));
                            url = "/prod-api/member/addFollow";
                        }
                        HttpRequest request = new HttpRequest(url);
                        request.withAuth = true;
                        request.hasLoading = true;
                        request.params.put(params);
                        request.execute(new ApiCallback<Object>() {
                            @Override
                            public void onSuccess(Object res) {
                                // The tag still holds the state from before the click, so 1 gives
                                // the unfollowed message and 0 the followed one; loadDetail then
                                // fetches again and the next fillHeader writes the new tag and
                                // label.
                                RxToast.successNotIcon(StringUtils.getStringR("1".equals(v.getTag() + "") ? R.string.已取消关注 : R.string.已关注, "！"));
                                loadDetail();
                            }
                        });
                    }
                });
            }

            TextView content = detail_card.findViewById(R.id.content); // 消息内容
            content.setText(StringUtils.toText(detail.get("title")));

            LinearLayout images_list = detail_card.findViewById(R.id.image_list);     // 消息下配图列表
            // An empty img text splits into a single empty string, which the pics[0] check below
            // treats as no pictures; e.g. "a.jpg,b.jpg" fills the first two image children.
            String[] pics = StringUtils.toText(detail.get("img")).split(",");
            images_list.setVisibility(View.GONE);
            //先统一把图改空了
            for (int i = 0; i < images_list.getChildCount(); i++) {
                final ImageView img = (ImageView) images_list.getChildAt(i);   // 配图
                img.setImageDrawable(null);
            }
            if (pics.length > 0 && !pics[0].isEmpty()) {
                images_list.setVisibility(View.VISIBLE);
                // Picture i goes into child i of the list, in the order of the img text.
                for (int i = 0; i < pics.length; i++) {
                    final ImageView img = (ImageView) images_list.getChildAt(i);   // 配图
                    ImageLoader.loadWithCallback(pics[i], img, null);
                }
            }
            TextView txt_help = detail_card.findViewById(R.id.my_txt_help);
            // The count may arrive as a decimal such as "12.0"; parsing it as a double and casting
            // gives 12. A value that won't parse throws and is caught below.
            txt_help.setText(StringUtils.getStringR(R.string.评论, "(") + (int) Double.parseDouble(StringUtils.asString(detail.get("comments"))) + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView() {
        FrameLayout root = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_community_detail, null);
        // The binding fills mCoordinatorLayout, mTopBar and etEdit and wires the comment input and
        // both action buttons; the lines below need those fields set.
        ButterKnife.bind(this, root);
        //toolbar初始化
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });
        mTopBar.setTitle(StringUtils.getString(R.string.详情));

        topView = new QMUIContinuousNestedTopLinearLayout(getContext());
        topView.setOrientation(LinearLayout.VERTICAL);
        // With attachToRoot true the header is added inside topView and topView itself is
        // returned, so headerView is the container and fillHeader finds the header's views through
        // it.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_community_detail_header, topView, true);
        // The header views already exist here, so the first fill works from whatever detail holds,
        // before the areas are attached to the layout.
        loadDetail();

        // 头部作为嵌套滚动的顶部区域
        CoordinatorLayout.LayoutParams topParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        // The top-area behavior on the header and the bottom-area behavior on the list make the
        // layout scroll the header away first and then the list, as one continuous scroll.
        topParams.setBehavior(new QMUIContinuousNestedTopAreaBehavior(getContext(), null));
        mCoordinatorLayout.setTopAreaView(topView, topParams);

        // 评论列表作为嵌套滚动的底部区域
        bottomRecyclerView = new QMUIContinuousNestedBottomRecyclerView(getContext());
        CoordinatorLayout.LayoutParams bottomParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        bottomParams.setBehavior(new QMUIContinuousNestedBottomAreaBehavior());
        mCoordinatorLayout.setBottomAreaView(bottomRecyclerView, bottomParams);

        bottomRecyclerView.setBackground(getResources().getDrawable(R.drawable.event_tab_white_bg, getContext().getTheme()));
        // The tint forces the background drawable to white.
        bottomRecyclerView.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
        layoutManager = new CustomLinearLayoutManager(getContext());
        bottomRecyclerView.setLayoutManager(layoutManager);

        adapter = new CommunityDetailAdapter(true);
        adapter.clickViewIds = new int[]{R.id.comm_dz, R.id.event_del, R.id.event_hf};       // 设置监听类型的按钮

        adapter.setCallback(new CommunityDetailSectionCallback(this)); // 回调各种功能
        bottomRecyclerView.setAdapter(adapter);

        List<QMUISection<SectionHeader, SectionItem>> list = new ArrayList<>();
        // Builds exactly one section (len is 1) with no items; its comments are filled in later
        // through the adapter.
        for (int i = 0, len = 1; i < len; i++) {
            QMUISection<SectionHeader, SectionItem> section = createSection(this);
            list.add(section);
        }

        adapter.setData(list);

        return root;
    }

    /**
     * Gives an empty header title and an empty item list; setExistAfterDataToLoad(true) tells the
     * QMUI adapter that more items follow, so the section starts empty and asks for them instead
     * of being shown as complete.
     */
    public static QMUISection createSection(CommunityDetailFragment fragment) {
        SectionHeader header = new SectionHeader(""); //  标题,
        List<SectionItem> items = new ArrayList<>(); // 列表各项
        QMUISection<SectionHeader, SectionItem> section = new QMUISection<>(header, items);

        section.setExistAfterDataToLoad(true);
        return section;
    }

    /**
     * The binding wires this to comms_gzs and comms_dzs. comms_gzs sends type 2 and any other view
     * type 1; e.g. tapping comms_dzs posts contactId set to the post id and type "1" as JSON. The
     * result only shows a toast from FollowLikeCallback; the header is not fetched again.
     */
    @OnClick
    public void onclickComms(View v) {
        //判断点击动作
        Map<String, String> params = new HashMap<>();
        params.put("contactId", StringUtils.toText(detail.get("id")));
        Integer i = R.id.comms_gzs == v.getId() ? 2 : 1;    // 0:评论，1：点赞，2：关注
        params.put("type", i + "");

        ApiRequest request = new ApiRequest("/prod-api/contact/detailadd");
        request.withAuth = true;
        request.hasLoading = true;
        request.jsonBody = GsonHolder.toJson(params);
        request.execute(new FollowLikeCallback(v));
    }

    /**
     * Runs for any editor action on etEdit through EditorActionHandler. Focus and keyboard are
     * dropped before the empty check, so an empty submit still closes the keyboard.
     */
    @OnEditorAction
    public void onActionComms(TextView v, int actionId, KeyEvent event) {
        etEdit.clearFocus();
        KeyboardUtils.INSTANCE.hideKeyboard(etEdit);
        if (etEdit.getText() == null || StringUtils.isEmpty(etEdit.getText())) return; //空文字
        // 发表评论的动作
        final TextView finalET = etEdit;

        // A tag set elsewhere marks the comment being replied to; an empty tag text falls back to
        // the post id.
        String pid = etEdit.getTag() + ""; // pid指的是在哪个评论里面回复的。
        if (StringUtils.isEmpty(pid)) {
            pid = StringUtils.toText(detail.get("id"));
        }
        // Cleared right after reading so the next comment is not sent as a reply to the same one.
        etEdit.setTag(null);
        Map<String, String> params = new HashMap<>();
        params.put("contactId", StringUtils.toText(detail.get("id")));
        // A null tag becomes the text "null" through the concatenation above; if pid is still that
        // text, it is left out of the request.
        if (!"null".equals(pid)) {
            params.put("pid", pid);
        }
        params.put("type", "0"); // 0:评论，1：点赞，2：关注

        params.put("comment", etEdit.getText().toString()); // 回复的内容

        // 创建一条评论
        ApiRequest request = new ApiRequest("/prod-api/contact/detailadd");
        request.withAuth = true;
        request.hasLoading = true;
        request.jsonBody = GsonHolder.toJson(params);
        request.execute(new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                // Shows the server's message as a warning toast; a null exception shows nothing.
                if (e != null) RxToast.warningNotIcon(e.getMessage());
            }

            @Override
            public void onSuccess(Object res) {
                //评论之后会发生变化, 重载列表
                List<QMUISection<SectionHeader, SectionItem>> list = new ArrayList<>();
                for (int i = 0, len = 1; i < len; i++) {
                    QMUISection<SectionHeader, SectionItem> section = createSection(CommunityDetailFragment.this);
                    list.add(section);
                }
                pageableList = null; // 清空当前的数据记录
                adapter.setData(list);
                finalET.setText("");
            }
        });
    }
}
