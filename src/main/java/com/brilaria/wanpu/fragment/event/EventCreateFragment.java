package com.brilaria.wanpu.fragment.event;

import com.brilaria.wanpu.base.BaseFragment;

/**
 * The event create/edit wizard, whose pages are CommunityFragmentList's four step views. Only its
 * type is here so far: its view, navigation and submit come with the event screens that open it.
 */
public abstract class EventCreateFragment extends BaseFragment {
}
