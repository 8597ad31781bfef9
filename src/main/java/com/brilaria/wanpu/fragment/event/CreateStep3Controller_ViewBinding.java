/*
 * Connects CreateStep3Controller to its inflated layout: the constructor finds each required view
 * by id, casts it into the target's public fields, and attaches a click listener that forwards to
 * the target's handler method. ButterKnife.bind in the controller reaches this class by the target
 * class name with _ViewBinding added. Clickable views are kept in fields so unbind can detach
 * their listeners and clear the target's fields. unbind succeeds once; a second call finds target
 * null and throws.
 */
package com.brilaria.wanpu.fragment.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wanpu.blueX.R;

public class CreateStep3Controller_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; null means the bindings are already
     * gone.
     */
    private CreateStep3Controller target;

    /**
     * Each of these view fields keeps a clickable view so unbind can remove its listener.
     */
    public View viewCreateHb;

    public View viewCreateXk;

    public View viewCreateLj;

    public View viewCreateMy;

    public View viewCreateMusic;

    public View viewHbInfo;

    public View viewXkInfo;

    public View viewVipLv;

    public View viewVipMy;

    @UiThread
    public CreateStep3Controller_ViewBinding(final CreateStep3Controller target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.create_hb, "field 'create_hb' and method 'selectHb'");
        target.create_hb = Utils.castView(view, R.id.create_hb, "field 'create_hb'", ImageView.class);
        viewCreateHb = view;
        // Each listener extends DebouncingOnClickListener, which ignores a click arriving before
        // the main thread re-enables clicks after the previous one, so a double tap does not start
        // the image choice twice.
        view.setOnClickListener(new HbClickListener(target));
        view = Utils.findRequiredView(source, R.id.create_xk, "field 'create_xk' and method 'selectXk'");
        target.create_xk = Utils.castView(view, R.id.create_xk, "field 'create_xk'", ImageView.class);
        viewCreateXk = view;
        view.setOnClickListener(new XkClickListener(target));
        view = Utils.findRequiredView(source, R.id.create_lj, "field 'create_lj' and method 'selectLj'");
        target.create_lj = Utils.castView(view, R.id.create_lj, "field 'create_lj'", TextView.class);
        viewCreateLj = view;
        // Opens the shared lens picker through selectLj.
        view.setOnClickListener(new LjClickListener(target));
        view = Utils.findRequiredView(source, R.id.create_my, "field 'create_my' and method 'selectMy'");
        target.create_my = Utils.castView(view, R.id.create_my, "field 'create_my'", TextView.class);
        viewCreateMy = view;
        view.setOnClickListener(new MyClickListener(target));
        // The switch, tv1, llv1 and llv2 are bound without listeners; the controller only reads
        // them or sets their visibility.
        target.create_swich = Utils.castView(Utils.findRequiredView(source, R.id.create_swich, "field 'create_swich'"), R.id.create_swich, "field 'create_swich'", Switch.class);
        view = Utils.findRequiredView(source, R.id.create_music, "field 'create_music' and method 'selectMusic'");
        target.create_music = Utils.castView(view, R.id.create_music, "field 'create_music'", TextView.class);
        viewCreateMusic = view;
        view.setOnClickListener(new MusicClickListener(target));
        target.tv1 = Utils.castView(Utils.findRequiredView(source, R.id.tv1, "field 'tv1'"), R.id.tv1, "field 'tv1'", TextView.class);
        target.llv1 = Utils.castView(Utils.findRequiredView(source, R.id.llv1, "field 'llv1'"), R.id.llv1, "field 'llv1'", LinearLayout.class);
        target.llv2 = Utils.castView(Utils.findRequiredView(source, R.id.llv2, "field 'llv2'"), R.id.llv2, "field 'llv2'", LinearLayout.class);
        // All four info views call infoClick, which tells them apart by view id; each still gets
        // its own listener instance.
        view = Utils.findRequiredView(source, R.id.hbinfo, "method 'infoClick'");
        viewHbInfo = view;
        view.setOnClickListener(new HbInfoClickListener(target));
        view = Utils.findRequiredView(source, R.id.xkinfo, "method 'infoClick'");
        viewXkInfo = view;
        view.setOnClickListener(new XkInfoClickListener(target));
        view = Utils.findRequiredView(source, R.id.vip_lv, "method 'infoClick'");
        viewVipLv = view;
        view.setOnClickListener(new VipLvClickListener(target));
        view = Utils.findRequiredView(source, R.id.vip_my, "method 'infoClick'");
        viewVipMy = view;
        view.setOnClickListener(new VipMyClickListener(target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field before anything else makes a second
        // unbind throw IllegalStateException instead of clearing twice.
        CreateStep3Controller target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the controller's view fields are null, so none of its methods that touch them
        // may run on this target again.
        target.create_hb = null;
        target.create_xk = null;
        target.create_lj = null;
        target.create_my = null;
        target.create_music = null;
        target.create_swich = null;
        target.tv1 = null;
        target.llv1 = null;
        target.llv2 = null;

        // Removing each listener drops the view's reference back to the target through that
        // listener.
        viewCreateHb.setOnClickListener(null);
        viewCreateHb = null;
        viewCreateXk.setOnClickListener(null);
        viewCreateXk = null;
        viewCreateLj.setOnClickListener(null);
        viewCreateLj = null;
        viewCreateMy.setOnClickListener(null);
        viewCreateMy = null;
        viewCreateMusic.setOnClickListener(null);
        viewCreateMusic = null;
        viewHbInfo.setOnClickListener(null);
        viewHbInfo = null;
        viewXkInfo.setOnClickListener(null);
        viewXkInfo = null;
        viewVipLv.setOnClickListener(null);
        viewVipLv = null;
        viewVipMy.setOnClickListener(null);
        viewVipMy = null;
    }

    /**
     * Forwards a poster click to selectHb; it holds the target strongly until unbind removes it
     * from the view.
     */
    public static final class HbClickListener extends DebouncingOnClickListener {
        public final CreateStep3Controller target;

        public HbClickListener(CreateStep3Controller target) {
            this.target = target;
        }

        @Override
        public final void doClick(View view) {
            target.selectHb(view);
        }
    }

    /**
     * Forwards a frame image click to selectXk.
     */
    public static final class XkClickListener extends DebouncingOnClickListener {
        public final CreateStep3Controller target;

        public XkClickListener(CreateStep3Controller target) {
            this.target = target;
        }

        @Override
        public final void doClick(View view) {
            target.selectXk(view);
        }
    }

    /**
     * Forwards a lens click to selectLj, which refills the shared picker with lens labels.
     */
    public static final class LjClickListener extends DebouncingOnClickListener {
        public final CreateStep3Controller target;

        public LjClickListener(CreateStep3Controller target) {
            this.target = target;
        }

        @Override
        public final void doClick(View view) {
            target.selectLj(view);
        }
    }

    /**
     * Forwards a fair click to selectMy, which refills the shared picker with fair labels.
     */
    public static final class MyClickListener extends DebouncingOnClickListener {
        public final CreateStep3Controller target;

        public MyClickListener(CreateStep3Controller target) {
            this.target = target;
        }

        @Override
        public final void doClick(View view) {
            target.selectMy(view);
        }
    }

    /**
     * Forwards a music click to selectMusic.
     */
    public static final class MusicClickListener extends DebouncingOnClickListener {
        public final CreateStep3Controller target;

        public MusicClickListener(CreateStep3Controller target) {
            this.target = target;
        }

        @Override
        public final void doClick(View view) {
            target.selectMusic(view);
        }
    }

    /**
     * Forwards to infoClick, which shows the poster message dialog for this id.
     */
    public static final class HbInfoClickListener extends DebouncingOnClickListener {
        public final CreateStep3Controller target;

        public HbInfoClickListener(CreateStep3Controller target) {
            this.target = target;
        }

        @Override
        public final void doClick(View view) {
            target.infoClick(view);
        }
    }

    /**
     * Forwards to infoClick, which shows the frame message dialog for this id.
     */
    public static final class XkInfoClickListener extends DebouncingOnClickListener {
        public final CreateStep3Controller target;

        public XkInfoClickListener(CreateStep3Controller target) {
            this.target = target;
        }

        @Override
        public final void doClick(View view) {
            target.infoClick(view);
        }
    }

    /**
     * Forwards to infoClick, which opens a web page for this VIP id.
     */
    public static final class VipLvClickListener extends DebouncingOnClickListener {
        public final CreateStep3Controller target;

        public VipLvClickListener(CreateStep3Controller target) {
            this.target = target;
        }

        @Override
        public final void doClick(View view) {
            target.infoClick(view);
        }
    }

    /**
     * Forwards to infoClick, which opens a web page for this VIP id.
     */
    public static final class VipMyClickListener extends DebouncingOnClickListener {
        public final CreateStep3Controller target;

        public VipMyClickListener(CreateStep3Controller target) {
            this.target = target;
        }

        @Override
        public final void doClick(View view) {
            target.infoClick(view);
        }
    }
}
