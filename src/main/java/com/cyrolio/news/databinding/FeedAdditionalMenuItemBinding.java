/*
 * Binds a feed menu-item layout whose whole content is a single TextView, so the binding holds
 * only that root and has no child fields. Both inflate overloads inflate the layout and hand the
 * result to bind.
 */
package com.cyrolio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.news.R;

public final class FeedAdditionalMenuItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FeedAdditionalMenuItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedAdditionalMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedAdditionalMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_additional_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedAdditionalMenuItemBinding bind(@NonNull View rootView) {
    // With this check, a null view fails at once with the message rootView; a root that is not a
    // TextView makes the cast below throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FeedAdditionalMenuItemBinding((TextView) rootView);
  }
}
