/*
 * Hosts the app's fragment screens and its DLNA casting session. Before any resources load,
 * attachBaseContext picks a UI language from the saved preference or the system locale, and wraps
 * the base context in that language. onCreate subscribes to EventBus, whose message codes drive
 * three actions: switching to the login screen, restarting under a new language, and sending a
 * media URI to a renderer. Discovered renderers flow through deviceListener into the devices list
 * and the shared deviceControl field, which the casting event reads. The listener and the cast
 * service are bound in onStart and released in onStop.
 */
package com.brilaria.wanpu;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.android.cast.dlna.dmc.DLNACastManager;
import com.android.cast.dlna.dmc.OnDeviceRegistryListener;
import com.android.cast.dlna.dmc.control.DeviceControl;
import com.android.cast.dlna.dmc.control.OnDeviceControlListener;
import com.brilaria.wanpu.base.BaseFragmentActivity;
import com.brilaria.wanpu.fragment.home.HomeFragment;
import com.brilaria.wanpu.fragment.login.LoginFragment;
import com.permissionx.guolindev.PermissionMediator;
import com.permissionx.guolindev.callback.RequestCallback;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.qmuiteam.qmui.arch.annotation.DefaultFirstFragment;
import com.qmuiteam.qmui.arch.annotation.LatestVisitRecord;
import com.qmuiteam.qmui.QMUILog;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.wanpu.blueX.R;

import app.event.EventMessage;
import app.core.LocaleHelper;
import app.core.PrefsCache;
import app.core.TipDialogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.support.lastchange.EventedValue;
import org.fourthline.cling.support.model.TransportState;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@DefaultFirstFragment(HomeFragment.class)
@LatestVisitRecord
public class QDMainActivity extends BaseFragmentActivity {
    /**
     * Control handle for the most recently connected renderer; it is replaced on each new device
     * and set to null on disconnect, so callers must check it before use.
     */
    public DeviceControl deviceControl;
    /**
     * Discovered devices, newest first; casting only checks whether this list is empty.
     */
    public ArrayList devices = new ArrayList<>();
    /**
     * Static so other code can reach the localized context; it is rebuilt each time the activity
     * attaches.
     */
    public static ContextWrapper localizedContext;

    /**
     * Runs before onCreate, so the locale must be chosen here for the activity's resources to load
     * in that language.
     */
    @Override
    public final void attachBaseContext(Context base) {
        Locale locale = null;
        String language = "";
        PrefsCache appLanguagePrefs = PrefsCache.getAppLanguagePrefs();
        // The string concatenation always yields a String, so a null stored value becomes "null"
        // and falls to the default branch.
        String savedLanguage = "" + appLanguagePrefs.get("appLanguage", "");
        // Known codes map directly; any other saved value reaches the default branch and becomes
        // Chinese, so a stored "fr" resolves to zh.
        switch (savedLanguage) {
            case "zh":
                language = "zh";
                locale = Locale.CHINESE;
                break;
            case "en":
                language = "en";
                locale = Locale.ENGLISH;
                break;
            case "es":
                language = "es";
                locale = new Locale(language);
                break;
            case "":
                // No saved choice yet: follow the system language
                language = Locale.getDefault().getLanguage();
                // These are substring checks on the system language code: a system language of
                // "en" gives English, while "fr" reaches the else branch and gives Chinese.
                if (TextUtils.isEmpty(language)) {
                    language = "zh";
                    locale = Locale.CHINESE;
                } else if (language.contains("en")) {
                    language = "en";
                    locale = Locale.ENGLISH;
                } else if (language.contains("zh")) {
                    language = "zh";
                    locale = Locale.CHINESE;
                } else if (language.contains("es")) {
                    language = "es";
                    locale = new Locale(language);
                } else {
                    language = "zh";
                    locale = Locale.CHINESE;
                }
                break;
            default:
                language = "zh";
                locale = Locale.CHINESE;
                break;
        }
        // Writes the resolved code back, so the empty first-run value is replaced and later
        // launches take a direct case branch.
        appLanguagePrefs.put2("appLanguage", language);
        Resources res = base.getApplicationContext().getResources();
        Configuration config = res.getConfiguration();
        // Sets both the single locale and the locale list, and makes the list the process default,
        // so lookups through either API agree.
        config.setLocale(locale);
        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);
        config.setLocales(localeList);
        // createConfigurationContext returns a new context with these settings, while base keeps
        // its own configuration.
        Context context = base.createConfigurationContext(config);
        LocaleHelper.setAppLocale(locale);
        localizedContext = new ContextWrapper(context);
        super.attachBaseContext(localizedContext);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context applicationContext = getApplicationContext();
        QMUISkinManager skinManager = QMUISkinManager.of("default", applicationContext.getResources(),
                applicationContext.getPackageName());
        // Swap the activity's skin manager, registering the new one only once started
        setSkinManager(skinManager);
        // Pairs with the unregister in onDestroy; without it, onMessageEvent never receives
        // events.
        EventBus eventBus = EventBus.getDefault();
        eventBus.register(this);

        // The device listener is registered once the user answers, whether or not every permission
        // was granted, because onResult ignores its arguments.
        new PermissionMediator(this).permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).request(new RequestCallback() {
            @Override
            public final void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                DLNACastManager.INSTANCE.registerDeviceListener(QDMainActivity.this.deviceListener);
            }
        });
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registered again on every start because onStop removes it; binding the cast service here
        // pairs with the unbind in onStop.
        DLNACastManager.INSTANCE.registerDeviceListener(this.deviceListener);
        DLNACastManager.INSTANCE.bindCastService(this);

    }

    @Override
    public final void onStop() {
        // Undoes both steps of onStart, so the listener and the service binding do not outlive the
        // started period.
        DLNACastManager.INSTANCE.unregisterListener(this.deviceListener);
        DLNACastManager.INSTANCE.unbindCastService(this);
        super.onStop();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate; leaving it out would keep the default EventBus holding
        // this activity after destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so the fragment transactions and activity restarts here run on the
     * UI thread. Code 100000 means login, 300000 means a language change and 500000 means casting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        if (message.code == 100000) {
            // Does nothing if the login screen is already showing, so repeated events do not stack
            // login screens.
            if (!(getCurrentFragment() instanceof LoginFragment)) {
                // Drops the top back-stack entry and any tip dialog before the container content
                // is replaced with the login screen.
                getSupportFragmentManager().popBackStack();
                TipDialogHelper.dismissTip();
                LoginFragment loginFragment = new LoginFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (!fragmentManager.isDestroyed()) {
                    // Committing after state is saved would throw, so the request is logged and
                    // dropped instead of queued.
                    if (fragmentManager.isStateSaved()) {

                        QMUILog.d("QMUIFragmentActivity", "startFragment can not be invoked after onSaveInstanceState");
                    } else {
                        // Uses the login fragment's own transition animations for enter, exit and
                        // their pop reverses.
                        QMUIFragment.TransitionConfig config = loginFragment.onFetchTransitionConfig();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.setCustomAnimations(config.enter, config.exit, config.popenter, config.popout);
                        transaction.replace(
                                com.qmuiteam.qmui.arch.R.id.qmui_activity_fragment_container_id,
                                loginFragment,
                                "LoginFragment");
                        transaction.setPrimaryNavigationFragment(null);
                        // Tagged and added to the back stack, so back navigation leaves the login
                        // screen.
                        transaction.addToBackStack("LoginFragment");
                        transaction.commit();
                    }
                }
            }
        } else if (message.code == 300000) {
            PrefsCache appLanguagePrefs = PrefsCache.getAppLanguagePrefs();
            // message.data is stored as the new language; attachBaseContext in the restarted
            // activity reads it, and any unknown value resolves to Chinese.
            appLanguagePrefs.put2("appLanguage", message.data);
            Intent intent = new Intent(this, QDMainActivity.class);
            // CLEAR_TASK together with NEW_TASK discards the existing task, so the relaunched
            // activity attaches a fresh context with the new locale.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.anim_change_lang_enter, R.anim.anim_change_lang_exit);
            finish();
        } else if (message.code == 500000) {
            // Casting needs a connected control and at least one known device, otherwise the event
            // is ignored; message.tag carries the media URI and the title is fixed.
            if (this.deviceControl != null) {
                if (this.devices.size() > 0) {
                    this.deviceControl.setAVTransportURI(message.tag,
                            "360BoothX",
                            new AvTransportCallback());
                }
            }
        }
    }

    @Override
    public final QMUIFragmentActivity.RootView onCreateRootView(int id) {
        // Replaces QMUI's default root with one built around a FragmentContainerView.
        return new ContainerRootView(this, id);
    }

    public final class ContainerRootView extends QMUIFragmentActivity.RootView {
        public FragmentContainerView container;

        public ContainerRootView(Context context, int id) {
            super(context, id);

            // The container takes the id QMUI passed in, so transactions that target that id land
            // in this view.
            container = new FragmentContainerView(context);
            container.setId(id);

            // -1 by -1 is MATCH_PARENT for both width and height, so the container fills the root.
            addView(container, new FrameLayout.LayoutParams(-1, -1));
        }

        @Override
        public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
        }

        @Override
        public final FragmentContainerView getFragmentContainerView() {
            return container;
        }
    }

    /**
     * Used by both the onCreate and onStart registrations; it tracks devices and keeps
     * deviceControl on the newest connection.
     */
    public OnDeviceRegistryListener deviceListener = new OnDeviceRegistryListener() {
        @Override
        public final void onDeviceAdded(@NonNull Device<?, ?, ?> dlnaDevice) {
            // Skips a device already in the list so it is not connected twice; a new device goes
            // to the front.
            if (!QDMainActivity.this.devices.contains(dlnaDevice)) {
                QDMainActivity.this.devices.add(0, dlnaDevice);
                DLNACastManager dLNACastManager = DLNACastManager.INSTANCE;
                // Each new device replaces the control handle, so casting targets the most
                // recently added renderer.
                deviceControl = dLNACastManager.connectDevice(dlnaDevice, new OnDeviceControlListener() {
                    @Override
                    public final void onAvTransportStateChanged(@NonNull TransportState transportState) {
                    }

                    @Override
                    public final void onConnected(@NonNull Device<?, ?, ?> dlnaDevice) {
                    }

                    @Override
                    public final void onDisconnected(@NonNull Device<?, ?, ?> dlnaDevice) {
                        // Disconnect is the only place a device leaves the list; clearing
                        // deviceControl makes cast events no-ops until another device is added.
                        QDMainActivity.this.devices.remove(dlnaDevice);
                        deviceControl = null;
                    }

                    @Override
                    public final void onEventChanged(@NonNull EventedValue<?> stateVariable) {
                    }

                    @Override
                    public final void onRendererVolumeChanged(int volume) {
                    }

                    @Override
                    public final void onRendererVolumeMuteChanged(boolean muted) {
                    }
                });
            }
        }

        // Removal from the registry leaves the list and the control untouched, so cleanup waits
        // for onDisconnected.
        @Override
        public final void onDeviceRemoved(@NonNull Device<?, ?, ?> dlnaDevice) {
        }
    };
}
