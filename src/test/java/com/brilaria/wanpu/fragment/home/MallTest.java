package com.brilaria.wanpu.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import com.brilaria.wanpu.QDApplication;
import com.wanpu.blueX.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import testing.AppRunner;
import testing.Server.Member;

import static testing.Server.member;

@RunWith(RobolectricTestRunner.class)
public class MallTest {

    private static String loaded(AppRunner app) {
        HomeFragment home = (HomeFragment) app.current();
        return shadowOf(((HomeMallController) home.controllers.get(HomeFragment.ControllerType.MALL)).webView).getLastLoadedUrl();
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Test
    public void mallTabLoadsTheShopForTheMemberAndLanguage() throws Exception {
        Member me = member();
        AppRunner app = AppRunner.startAs(me);
        app.click(app.activity().getString(R.string.商城)).settle();
        assertEquals(QDApplication.H5Url + "?token=" + me.token + "&lang=en&platform=1", loaded(app));

        // the back key goes back in the page's history
        HomeMallController mall = (HomeMallController) ((HomeFragment) app.current()).controllers.get(HomeFragment.ControllerType.MALL);
        // (Robolectric's web view keeps no history of its own: the pages a user went through are pushed)
        shadowOf(mall.webView).pushEntryToHistory(loaded(app));
        shadowOf(mall.webView).pushEntryToHistory(QDApplication.H5Url + "/item/1");
        // nor does it pass keys to the key listener: the back key is handed to the one the page set
        Object listeners = field(View.class, "mListenerInfo").get(mall.webView);
        ((View.OnKeyListener) field(listeners.getClass(), "mOnKeyListener").get(listeners))
                .onKey(mall.webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(mall.webView).getGoBackInvocations());

        // a language change reloads it in that language
        app.myTab().click("my_language").click("España").settle();
        app.click(app.activity().getString(R.string.商城)).settle();
        assertEquals(QDApplication.H5Url + "?token=" + me.token + "&lang=spain&platform=1", loaded(app));
    }
}
