/*
 * Reacts to page changes of the home ViewPager. Each selection schedules a timer task that, about
 * 100 ms later, sends the page index to a Handler on the main looper. The Handler applies the
 * last-page style when the index is the final tab and the normal page style otherwise. Selecting
 * the MY page also posts an EventMessage carrying 0 on the default EventBus.
 */
package com.brilaria.wanpu.fragment.home;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.util.Timer;
import java.util.TimerTask;

import app.event.EventMessage;
import ui.PageStyleHelper;
import org.greenrobot.eventbus.EventBus;

public final class HomePageChangeListener implements ViewPager.OnPageChangeListener {
  public Handler handler;
  public final HomeFragment fragment;

  @Override
  public final void onPageScrollStateChanged(int state) {
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public final void onPageSelected(final int position) {
    // The 100 ms period is never reached a second time, because the task cancels its timer on the
    // first run, so it fires once. The Handler moves the styling from the timer thread onto the
    // main thread.
    final Timer timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public final void run() {
        HomePageChangeListener.this.handler.sendEmptyMessage(position);
        timer.cancel();
      }
    }, 100, 100);
    // an out-of-range page falls back to the first controller type
    HomeFragment.ControllerType[] types = {HomeFragment.ControllerType.COMMUNITY, HomeFragment.ControllerType.MEDIA, HomeFragment.ControllerType.REMOTE, HomeFragment.ControllerType.EVENT, HomeFragment.ControllerType.MALL, HomeFragment.ControllerType.MY};
    HomeFragment.ControllerType type;
    try {
      type = types[position];
    } catch (Exception e) {
      type = types[0];
    }
    // The types follow the tab order of HomeTabList, so position 5, the last entry, is MY.
    if (type == HomeFragment.ControllerType.MY) {
      EventBus.getDefault().post(new EventMessage<>(Integer.valueOf(0)));
    }
  }

  public HomePageChangeListener(HomeFragment homeFragment) {
    this.fragment = homeFragment;
    this.handler = new Handler(Looper.getMainLooper()) {
      @Override
      public final void handleMessage(@NonNull Message message) {
        try {
          // message.what holds the page index, so with 6 tabs index 5 gets the last-page style.
          // Any exception while styling is printed and dropped.
          if (fragment.tabItems.size() - 1 == message.what) {
            PageStyleHelper.applyLastPageStyle(fragment.getBaseFragmentActivity());
          } else {
            PageStyleHelper.applyPageStyle(fragment.getBaseFragmentActivity());
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    };
  }
}
