/*
 * Binds PublishCommunityFragment's top bar, image list, text_size view and text input. It sends
 * every change to the input through ContentTextWatcher to change, and clicks on the
 * community_commit view to clickSubmit. Each id must be in the layout or findRequiredView throws,
 * and castView throws on a wrong view type.
 */
package com.brilaria.wanpu.fragment.community;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brilaria.wanpu.view.ImageListView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.wanpu.blueX.R;
import butterknife.internal.Utils;

public final class PublishCommunityFragment_ViewBinding implements Unbinder {
  @UiThread
  public PublishCommunityFragment_ViewBinding(PublishCommunityFragment target, View source) {
    target.mTopBar = Utils.castView(Utils.findRequiredView(source, R.id.topbar, "field 'mTopBar'"), R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.listImageView = Utils.castView(Utils.findRequiredView(source, R.id.list_imageView, "field 'listImageView'"), R.id.list_imageView, "field 'listImageView'", ImageListView.class);
    target.textSize = Utils.castView(Utils.findRequiredView(source, R.id.text_size, "field 'textSize'"), R.id.text_size, "field 'textSize'", TextView.class);
    // The input view is looked up once and used for both the field and the watcher. The later cast
    // to TextView holds because an EditText is a TextView.
    etTextView = Utils.findRequiredView(source, R.id.et_text, "field 'etText' and method 'change'");
    target.etText = Utils.castView(etTextView, R.id.et_text, "field 'etText'", EditText.class);
    // The watcher is kept in a field on the binding.
    contentTextWatcher = new ContentTextWatcher(target);
    ((TextView) etTextView).addTextChangedListener(contentTextWatcher);
    commitView = Utils.findRequiredView(source, R.id.community_commit, "method 'clickSubmit'");
    commitView.setOnClickListener(new ClickSubmitListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
  }

  public View etTextView;

  public View commitView;

  public ContentTextWatcher contentTextWatcher;
}
