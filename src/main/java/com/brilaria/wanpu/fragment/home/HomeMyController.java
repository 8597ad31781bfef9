/*
 * Builds the home "my" page: profile name, masked phone, avatar, four counters and an
 * unread-message badge in the top bar, plus click handlers that open feature fragments. Rendering
 * is driven by events. Code 0 redraws everything from the member map cached in PrefsCache and
 * fetches the message total. Code -100, when logged in, fetches member details, which
 * MemberInfoCallback stores before posting code 0 again. The constructor posts code 0 itself, so
 * cached data shows at once.
 */
package com.brilaria.wanpu.fragment.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.wanpu.QDApplication;
import com.brilaria.wanpu.fragment.WebViewFragment;
import com.brilaria.wanpu.fragment.login.LoginFragment;
import com.brilaria.wanpu.fragment.my.DiskBuyFragment;
import com.brilaria.wanpu.fragment.my.FansListFragment;
import com.brilaria.wanpu.fragment.my.MyFabuListFragment;
import com.brilaria.wanpu.fragment.my.MyMsgListFragment;
import com.brilaria.wanpu.fragment.my.MyMusicFragment;
import com.brilaria.wanpu.fragment.my.MySettingFragment;
import com.brilaria.wanpu.fragment.my.VipBuyFragment;
import com.brilaria.wanpu.fragment.my.VipCodeFragment;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tamsiree.rxkit.RxDataTool;
import com.wanpu.blueX.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.LocaleHelper;
import app.core.PrefsCache;
import app.core.ImageLoader;
import app.event.EventMessage;
import util.StringUtils;

import request.ApiRequest;
import http.HttpRequest;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import org.greenrobot.eventbus.EventBus;

public class HomeMyController extends HomeController {

    @BindView(R.id.my_txt_event)
    public TextView myTxtEvent;
    @BindView(R.id.event_image)
    public QMUIRadiusImageView2 event_image;
    @BindView(R.id.person_name)
    public TextView person_name;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    /**
     * Each child must be a LinearLayout whose first child is the TextView of one counter, in the
     * order fans, contacts, follows, comments.
     */
    @BindView(R.id.my_sum_num)
    public GridLayout mySumNum;

    @BindView(R.id.my_look_history)
    public LinearLayout myLookHistory;

    /**
     * Inflates view_my into this view, adds the message badge to the right side of the top bar,
     * and posts code 0 so that onMessage renders the cached profile.
     */
    public HomeMyController(Context context) {
        super(context);
        ButterKnife.bind(this, View.inflate(context, R.layout.view_my, this));

        // 消息虚拟角标
        View view = View.inflate(context, R.layout.view_my_msg, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The badge is centered in its slot with a 5 dp right margin, converted to pixels for this
        // display.
        params.setMargins(0, 0, QMUIDisplayHelper.dp2px(context, 5), 0);
        // The badge gets a runtime id from generateViewId. Its count text is found later through
        // R.id.message_count.
        mTopBar.addRightView(view,
                View.generateViewId(),
                params
        );

        // Tapping the badge opens the message list.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragment(new MyMsgListFragment());
            }
        });

        // 触发刷新用户信息
        EventBus.getDefault().post(new EventMessage<>(0));
    }

    @Override
    public final void onMessage(EventMessage message) {
        // Details are requested only when logged in. The reply is not drawn directly; it comes
        // back as a code 0 event through MemberInfoCallback.
        if (message.code.intValue() == -100 && PrefsCache.isLoggedIn()) {
            // 已登录时拉取用户详情
            ApiRequest request = new ApiRequest("/prod-api/customerdetail");
            request.withAuth = true;
            request.execute(new MemberInfoCallback());
        } else if (message.code.intValue() == 0) {
            Map<String, Object> member = PrefsCache.getUserInfoPrefs().getMember();
            // A missing member map becomes an empty one, which renders as logged out: the login
            // prompt as the name and zero counters.
            if (member == null) {
                member = new HashMap<>();
            }
            String phone = StringUtils.toText(member.get("mobile"));
            // An empty map shows the 请登录 string. Otherwise the nickname and lastname are joined
            // with one space.
            person_name.setText(member.size() == 0 ? StringUtils.getString(R.string.请登录) : StringUtils.toText(member.get("nickname")) + " " + StringUtils.toText(member.get("lastname")));
            // Prefixing "" turns even a null phone into text before it is masked together with the
            // 暂无 string.
            tv_phone.setText(RxDataTool.hideMobilePhone4("" + phone, StringUtils.getString(R.string.暂无)));

            // 粉丝数、关注数...
            List<String> nums = Arrays.asList("0", "0", "0", "0");
            // Without a reportMap, all four counters stay at "0".
            Object reportMap = member.get("reportMap");
            if (reportMap != null) {
                Map map = (Map) reportMap;
                nums = Arrays.asList(
                        StringUtils.asString(map.get("fans")),
                        StringUtils.asString(map.get("contacts")),
                        StringUtils.asString(map.get("follows")),
                        StringUtils.asString(map.get("comments"))
                );
            }
            // The loop covers every grid child, but nums holds four entries, so the grid must have
            // at most four children.
            for (int i = 0; i < mySumNum.getChildCount(); i++) {
                LinearLayout childAt = (LinearLayout) mySumNum.getChildAt(i);
                TextView nTv = (TextView) childAt.getChildAt(0);
                nTv.setText(nums.get(i));
            }
            // 加载图片
            ImageLoader.loadWithCallback(StringUtils.toText(member.get("image")), event_image, null);

            // 刷新消息
            TextView view = mTopBar.findViewById(R.id.message_count);
            // The badge TextView is found in the top bar and passed to MessageCountCallback, which
            // shows or hides it when the total arrives.
            HttpRequest request = new HttpRequest("/prod-api/message/total");
            request.withAuth = true;
            request.execute(new MessageCountCallback(view));
        }
    }

    /**
     * 设置语言
     */
    @OnClick
    public void setLanguage(View v) {
        // The dialog rows follow the key set's iteration order. LanguageDialogListener gets this
        // same array, so a tapped index maps back to the right key.
        Set<String> keys = LocaleHelper.languages.keySet();
        // 集合转数组
        String[] languages = keys.toArray(new String[keys.size()]);
        QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(getContext());
        builder.addItems(languages, new LanguageDialogListener(languages));
        builder.setTitle(StringUtils.getString(R.string.语言选择));
        builder.setCanceledOnTouchOutside(true);
        // The checked row is set after show(), using the index from LocaleHelper.getLanguageIndex
        // read against this array's order.
        builder.show();
        // 默认选中
        builder.setCheckedIndex(LocaleHelper.getLanguageIndex());
    }

    /**
     * 粉丝
     */
    @OnClick
    public void gotoFansh(View v) {
        openFragment(new FansListFragment(FansListFragment.ListType.FANS));
    }

    /**
     * 关注
     */
    @OnClick
    public void gotoGuanzhu(View v) {
        openFragment(new FansListFragment(FansListFragment.ListType.FOLLOW));
    }

    /**
     * 我的
     */
    @OnClick
    public void gotoZhuoping(View v) {
        openFragment(new MyFabuListFragment(MyFabuListFragment.ListType.FABU));
    }

    /**
     * 点赞
     */
    @OnClick
    public void gotodianzan(View v) {
        openFragment(new MyFabuListFragment(MyFabuListFragment.ListType.DIANZAN));
    }

    /**
     * 浏览
     */
    @OnClick
    public void gotoLiulan(View v) {
        openFragment(new MyFabuListFragment(MyFabuListFragment.ListType.LIULAN));
    }

    @OnClick
    public void gotoLogin(View v) {
        // A logged-out user gets the login page; a logged-in user gets settings.
        openFragment(!PrefsCache.isLoggedIn() ? new LoginFragment() : new MySettingFragment());
    }

    /**
     * 我的音乐
     */
    @OnClick
    public void myMusic(View v) {
        openFragment(new MyMusicFragment());
    }

    /**
     * vip码
     */
    @OnClick
    public void myVipCode(View v) {
        openFragment(new VipCodeFragment());
    }

    /**
     * vip购买
     */
    @OnClick
    public void myVipBuy(View v) {
        openFragment(new VipBuyFragment());
    }

    /**
     * U盘购买
     */
    @OnClick
    public void myDiskBuy(View v) {
        openFragment(new DiskBuyFragment());
    }

    /**
     * 去WebView页面
     */
    @OnClick
    public void toWeb(ViewGroup group) {
        // 获取标题文字控件
        View textView = group.getChildAt(1);
        // The title defaults to empty and is replaced by the text of the group's second child when
        // that child is a TextView.
        WebViewFragment fragment = new WebViewFragment();
        fragment.setTitle("");
        if (textView != null && textView instanceof TextView) {
            fragment.setTitle(((TextView) textView).getText() + "");
        }
        // The URL is picked by the clicked group's id, and each page adds lang as the language
        // code followed by the platform param. For example, my_useragree opens tips with type=3
        // and my_about opens it with type=4. An unlisted id leaves the URL unset, but the fragment
        // still opens.
        switch (group.getId()) {
            // 帮助使用
            case R.id.my_help:
                fragment.setUrl(QDApplication.H5Url + "/pages/mine/set/editionIntro?lang=" + PrefsCache.getLanguageCode() + PrefsCache.getPlatformParam());
                break;
            // 意见反馈
            case R.id.my_feedback:
                fragment.setUrl(QDApplication.H5Url + "/pages/mine/set/feedBack?lang=" + PrefsCache.getLanguageCode() + PrefsCache.getPlatformParam());
                break;
            // 用户协议
            case R.id.my_useragree:
                fragment.setUrl(QDApplication.H5Url + "/pages/mine/help/tips?type=3&lang=" + PrefsCache.getLanguageCode() + PrefsCache.getPlatformParam());
                break;
            // 关于我们
            case R.id.my_about:
                fragment.setUrl(QDApplication.H5Url + "/pages/mine/help/tips?type=4&lang=" + PrefsCache.getLanguageCode() + PrefsCache.getPlatformParam());
                break;
        }
        openFragment(fragment);
    }
}
