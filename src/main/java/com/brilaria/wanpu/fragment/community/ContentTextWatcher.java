/*
 * Calls PublishCommunityFragment.change on every edit, from onTextChanged, so it runs before
 * afterTextChanged. The before and after callbacks do nothing.
 */
package com.brilaria.wanpu.fragment.community;

import android.text.Editable;
import android.text.TextWatcher;

public final class ContentTextWatcher implements TextWatcher {
  public ContentTextWatcher(PublishCommunityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    fragment.change();
  }

  @Override
  public final void afterTextChanged(Editable s) {
  }

  public final PublishCommunityFragment fragment;
}
