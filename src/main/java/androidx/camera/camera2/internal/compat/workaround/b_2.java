package androidx.camera.camera2.internal.compat.workaround;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.camera.core.CameraX;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.internal.YuvToJpegProcessor;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.common.util.concurrent.ListenableFuture;
import com.brilaria.wanpu.QDApplication;
import com.brilaria.wanpu.activity.LauncherActivity;
import com.brilaria.wanpu.fragment.WebViewFragment;
import com.brilaria.wanpu.fragment.event.EventDetailFragment;
import com.brilaria.wanpu.fragment.home.HomeFragment;
import com.brilaria.wanpu.fragment.my.MyBuyListFragment;
import com.brilaria.wanpu.utils.UploadUtils;
import com.qmuiteam.photo.activity.QMUIPhotoPickerActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.g_2;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.tamsiree.rxui.view.mark.TMarker;
import com.wanpu.blueX.R;

import java.util.List;
import java.util.Objects;

import app.event.PhotoOpenCallback;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import app.core.PrefsCache;
import app.core.TipDialogHelper;

import task.ResultCallback;

import dialog.DialogCallback;

import params.IdArguments;

import http.HttpRequest;

import text.StringUtils;

import progress.ProgressCallback;

// Dispatches to one of several callbacks, chosen by kind.
public final class b_2 implements CallbackToFutureAdapter.Resolver, Function, Interpolator, InputConnectionCompat.OnCommitContentListener, SynchronizationGuard.CriticalSection, DialogCallback, g_2.a, ActivityResultCallback, ResultCallback, QMUIBottomSheet.d_2.a, QMUIPullLayout.b_2, ProgressCallback, EventListener.Factory {
    /**
     * Chooses the branch in attachCompleter, onActivityResult and execute. The other methods never
     * read it. Any value a switch does not list falls to that switch's default branch.
     */
    public final int kind;
    /**
     * The one captured object. Each method casts it to the type its branch needs, so a wrong
     * pairing of kind and target throws ClassCastException only when the callback fires, not at
     * construction.
     */
    public final Object target;

    /**
     * Target comes first and kind second, the reverse of the field order.
     */
    public b_2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Ignores kind. The target must be a Context and the input a CameraX.
     */
    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return ProcessCameraProvider.d((Context) this.target, (CameraX) obj);
    }

    @Override // com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout.b_2
    public final void c(QMUIPullLayout.g_2 pullAction) {
        MyBuyListFragment.onPullAction((MyBuyListFragment) this.target, pullAction);
    }

    /**
     * Ignores kind. The target must be a RecyclerView and the value an Integer.
     */
    @Override
    public final void accept(Object obj) {
        TMarker.b((RecyclerView) this.target, (Integer) obj);
    }

    /**
     * Kinds 0 to 4 pick a branch. Every other kind reaches the YuvToJpegProcessor branch and fails
     * the cast unless the target is one.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                return WaitForRepeatingRequestStart.a((WaitForRepeatingRequestStart) this.target, completer);
            case 1:
                return CameraRepository.a((CameraRepository) this.target, completer);
            case 2:
                return DeferrableSurface.b((DeferrableSurface) this.target, completer);
            case 3:
                return LiveDataObservable.d((LiveDataObservable) this.target, completer);
            case 4:
                return Futures.a((ListenableFuture) this.target, completer);
            default:
                return YuvToJpegProcessor.a((YuvToJpegProcessor) this.target, completer);
        }
    }

    /**
     * Kind 15 handles a scan result for HomeFragment and 20 forwards to UploadUtils. Every other
     * kind casts the result to Boolean for QMUIPhotoPickerActivity.k.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 15:
                HomeFragment homeFragment = (HomeFragment) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                int i = HomeFragment.DEFAULT_INDEX;
                // A null fragment throws NullPointerException here, before the intent is read.
                Objects.requireNonNull(homeFragment);
                Intent data = activityResult.getData();
                // A missing intent or a missing "value" extra is dropped without any tip. Only
                // present values are parsed.
                if (data != null && data.getStringExtra("value") != null) {
                    // The value is read as prefix:payload. For example, "id:42" splits to ["id",
                    // "42"].
                    String[] split = data.getStringExtra("value").split(":");
                    // Only a value made entirely of colons, such as "::", splits to an empty
                    // array, because split drops trailing empty strings.
                    if (split.length == 0) {
                        TipDialogHelper.showTip(homeFragment.getContext(), StringUtils.getString(R.string.扫描不可用));
                    } else if (split[0].equals("id")) {
                        // The whole split array, prefix included, goes into IdArguments.
                        IdArguments idArguments = new IdArguments(split);
                        HttpRequest httpRequest = new HttpRequest("/prod-api/materialInfo");
                        httpRequest.params.put(idArguments);
                        httpRequest.flag = true;
                        httpRequest.send(new PhotoOpenCallback(homeFragment));
                    } else if (split[0].equals("actId")) {
                        WebViewFragment webViewFragment = new WebViewFragment();
                        webViewFragment.setTitle(StringUtils.getString(R.string.分享站));
                        // For ["actId", "7"] the URL contains actId=7&lang= followed by the
                        // language code. getPlatformParam() is appended directly after the code,
                        // with no separator added here.
                        webViewFragment.setUrl(QDApplication.H5Url + "/pages/share/myShare?type=1&actId=" + split[1] + "&lang=" + PrefsCache.getLanguageCode() + PrefsCache.getPlatformParam() + "&app=1");
                        homeFragment.startFragment(webViewFragment);
                    }
                }
                return;
            case 20:
                UploadUtils.onActivityResult((Fragment) this.target, (ActivityResult) obj);
                return;
            default:
                QMUIPhotoPickerActivity.k((QMUIPhotoPickerActivity) this.target, (Boolean) obj);
                return;
        }
    }

    /**
     * The fragment's confirm step runs before dismiss. If onEnterConfirmed throws, the dialog
     * stays open.
     */
    @Override
    public final void a(QMUIDialog qMUIDialog) {
        EventDetailFragment eventDetailFragment = (EventDetailFragment) this.target;
        int i = EventDetailFragment.defaultIndex;
        eventDetailFragment.onEnterConfirmed();
        qMUIDialog.dismiss();
    }

    /**
     * The grant flag and both lists are passed on unchanged.
     */
    @Override
    public final void b(boolean granted, List list, List list2) {
        LauncherActivity.onPermissionResult((LauncherActivity) this.target, granted, list, list2);
    }

    /**
     * Kinds 9 to 11 pick a branch. Every other kind runs WorkInitializer.a.
     */
    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        switch (this.kind) {
            case 9:
                return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
            case 10:
                return ((EventStore) this.target).cleanUp();
            case 11:
                return Uploader.i((Uploader) this.target);
            default:
                return WorkInitializer.a((WorkInitializer) this.target);
        }
    }

    /**
     * Ignores kind. The target must be an EventListener.
     */
    @Override // okhttp3.EventListener.Factory
    public final EventListener create(Call call) {
        return Util.b((EventListener) this.target, call);
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f) {
        return Transition.f((String) this.target, f);
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, i, bundle);
    }
}
