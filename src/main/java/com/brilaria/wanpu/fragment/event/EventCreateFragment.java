package com.brilaria.wanpu.fragment.event;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.ButterKnife;

import com.brilaria.wanpu.base.BaseFragment;
import com.brilaria.wanpu.fragment.community.CommunityFragmentList;
import com.brilaria.wanpu.model.SectionItem;
import com.brilaria.wanpu.utils.UploadUtils;
import com.qmuiteam.qmui.widget.QMUISlider;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tamsiree.rxkit.view.RxToast;
import com.wanpu.blueX.R;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import app.event.EventMessage;
import callback.ApiCallback;
import device.DeviceInfo;
import form.FormController;
import http.HttpRequest;
import kotlin.jvm.functions.Function1;
import util.StringUtils;

/**
 * The event create/edit wizard: the four steps of CommunityFragmentList, one page each, with pre
 * and next. Next checks the page; on the last page the four steps' values go to the server
 * (/prod-api/saveAct, with the event's id when editing), and the event lists refresh (-100).
 */
public class EventCreateFragment extends BaseFragment {
    public QMUIViewPager mViewPager;
    public QMUISlider mSeekBar;
    public QMUITopBarLayout mTopBar;
    public QMUIRoundButton pre;
    public QMUIRoundButton next;

    /** The event being edited; null when a new one is made. */
    public SectionItem sectionItem;
    /** Told the saved event after an edit (the detail screen's EventCreateCallback). */
    public Function1 callback;
    public UploadUtils uploadUtils;
    /** The step views, in step order. */
    public CommunityFragmentList steps;

    @Override
    public final View onCreateView() {
        FrameLayout root = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_event_create, null);
        ButterKnife.bind(this, root);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> popBackStack());
        mTopBar.setTitle(sectionItem == null ? StringUtils.getString(R.string.创建活动) : StringUtils.getString(R.string.设置));

        // registered while the fragment is being created, before it starts
        uploadUtils = UploadUtils.getResultLuanch(this);
        steps = new CommunityFragmentList(this, uploadUtils);
        if (sectionItem != null) {
            for (Object step : steps) {
                ((FormController) step).setParams(sectionItem);
            }
        }
        step2().setActType(actType());

        mViewPager.setSwipeable(false);
        mViewPager.setAdapter(new StepPagerAdapter());
        mSeekBar.setTickCount(steps.size());
        mSeekBar.setEnabled(false);
        showStep(0);
        return root;
    }

    @Override
    public final boolean canDragBack() {
        return false;
    }

    private CreateStep2Controller step2() {
        return (CreateStep2Controller) steps.get(1);
    }

    /** Step 1's event type (0 or 1), which decides the rows step 2 shows. */
    private int actType() {
        return Integer.parseInt(StringUtils.asString(((FormController) steps.get(0)).getParams().get("actType")));
    }

    private void showStep(int index) {
        mViewPager.setCurrentItem(index, false);
        mSeekBar.setCurrentProgress(index + 1);
        pre.setVisibility(index == 0 ? View.INVISIBLE : View.VISIBLE);
        next.setText(StringUtils.getString(index == steps.size() - 1 ? R.string.保存 : R.string.下一步));
    }

    public void pre(View view) {
        if (mViewPager.getCurrentItem() > 0) {
            showStep(mViewPager.getCurrentItem() - 1);
        }
    }

    public void next(View view) {
        int index = mViewPager.getCurrentItem();
        if (!((FormController) steps.get(index)).isValid()) {
            return;
        }
        if (index == 0) {
            step2().setActType(actType());
        }
        if (index < steps.size() - 1) {
            showStep(index + 1);
        } else {
            save();
        }
    }

    /** Sends the four steps' values as one event; the saved event comes back. */
    public final void save() {
        Map<String, Object> event = new HashMap<>();
        for (Object step : steps) {
            event.putAll(((FormController) step).getParams());
        }
        if (sectionItem != null) {
            event.put("id", StringUtils.asString(sectionItem.get("id")));
        }
        HttpRequest request = new HttpRequest("/prod-api/saveAct");
        request.withAuth = true;
        request.hasLoading = true;
        request.isJson = true;
        request.params.put(event);
        request.execute(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object saved) {
                EventBus.getDefault().post(new EventMessage<Object>(-100));
                if (callback != null) {
                    callback.invoke(saved);
                }
                popBackStack();
            }

            @Override
            public void onError(ApiException e) {
                if (e != null) RxToast.warningNotIcon(e.getMessage());
            }
        });
    }

    @Override
    public final void messageEvent(EventMessage message) {
        if (message.code == -9) {
            // the song picked on the music screen
            CreateStep3Controller step3 = (CreateStep3Controller) steps.get(2);
            step3.musicInfo = (Map) message.data;
            step3.create_music.setText(StringUtils.toText(step3.musicInfo.get("name")));
        } else if (message.code == -10) {
            // the turntable picked on the devices screen
            String name = DeviceInfo.deviceName;
            ((CreateStep4Controller) steps.get(3)).create_device.setText(name != null ? name.trim() : "");
        }
    }

    /** Shows the step views, one page each. */
    public final class StepPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return steps.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View step = (View) steps.get(position);
            container.addView(step);
            return step;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
