/*
 * Inflates the permissions_item layout, uses its root directly as a TextView, and wraps it so that
 * getRoot returns that same view.
 */
package com.brilaria.wanpu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wanpu.blueX.R;

public final class PermissionsItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public PermissionsItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.permissions_item, parent, false);
    // The null check runs on the inflate result before the cast; the cast to TextView throws
    // ClassCastException if the layout root is another type.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new PermissionsItemBinding((TextView) root);
  }
}
