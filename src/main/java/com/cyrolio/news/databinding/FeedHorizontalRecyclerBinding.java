/*
 * Binds a layout whose root is a RecyclerView, used as it is with no child views looked up.
 * getRoot returns it typed as RecyclerView, so callers need no cast.
 */
package com.cyrolio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.news.R;

public final class FeedHorizontalRecyclerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private FeedHorizontalRecyclerBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedHorizontalRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedHorizontalRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the view detached, then attaches it only when asked to; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.feed_horizontal_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedHorizontalRecyclerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RecyclerView.
    return new FeedHorizontalRecyclerBinding((RecyclerView) rootView);
  }
}
