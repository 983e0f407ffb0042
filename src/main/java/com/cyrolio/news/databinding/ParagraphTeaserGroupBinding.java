/*
 * Binds paragraph_teaser_group, a LinearLayout root that holds one CustomViewPager. With only one
 * child to find, bind does not use the labeled block of the multi-view bindings and throws
 * directly when the pager is absent. On success teaserPager is non-null.
 */
package com.cyrolio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.news.CustomViewPager;
import com.cyrolio.news.R;

public final class ParagraphTeaserGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewPager teaserPager;

  private ParagraphTeaserGroupBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager teaserPager) {
    this.rootView = rootView;
    this.teaserPager = teaserPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphTeaserGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParagraphTeaserGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the LinearLayout root; the parent is only for layout params unless added
    // below.
    View root = inflater.inflate(R.layout.paragraph_teaser_group, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParagraphTeaserGroupBinding bind(@NonNull View rootView) {
    int id = R.id.teaser_pager;
    // findViewById's result is cast to CustomViewPager on assignment, so a view with this id of
    // another type throws ClassCastException here.
    CustomViewPager teaserPager = rootView.findViewById(id);
    if (teaserPager == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the pager check, so a non-LinearLayout root throws
    // ClassCastException at this point.
    return new ParagraphTeaserGroupBinding((LinearLayout) rootView, teaserPager);
  }
}
