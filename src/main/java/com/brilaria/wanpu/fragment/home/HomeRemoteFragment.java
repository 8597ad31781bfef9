/*
 * Fragment whose content view is a new HomeRemoteController, built on the hosting activity and
 * titled from the same string resource that RemoteTabInfo uses as its title.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;

import com.brilaria.wanpu.base.BaseFragment;
import com.wanpu.blueX.R;

import util.StringUtils;

public class HomeRemoteFragment extends BaseFragment {
    @Override
    public final View onCreateView() {
        // Each onCreateView call builds a fresh controller.
        HomeRemoteController homeRemoteController = new HomeRemoteController(getActivity());
        homeRemoteController.setTitle(StringUtils.getString(R.string.无线遥控));
        return homeRemoteController;
    }
}
