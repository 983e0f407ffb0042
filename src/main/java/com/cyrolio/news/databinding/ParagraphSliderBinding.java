/*
 * Binds paragraph_slider: a ConstraintLayout root with a guideline view, two ImageViews for
 * sliding left and right, and a FrameLayout named viewPager. inflate builds the root, and bind
 * then looks up the four children in a fixed order and throws on the first one missing. A returned
 * binding therefore has all four fields non-null.
 */
package com.cyrolio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.news.R;

public final class ParagraphSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so this field offers only the base View API.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final ImageView slideLeft;

  @NonNull
  public final ImageView slideRight;

  @NonNull
  public final FrameLayout viewPager;

  private ParagraphSliderBinding(@NonNull ConstraintLayout rootView, @NonNull View guideline,
      @NonNull ImageView slideLeft, @NonNull ImageView slideRight, @NonNull FrameLayout viewPager) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.slideLeft = slideLeft;
    this.slideRight = slideRight;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParagraphSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the slider root itself, which bind needs; the parent is used for
    // layout params and is attached only by the addView below.
    View root = inflater.inflate(R.layout.paragraph_slider, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParagraphSliderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run guideline, slide_left, slide_right, view_pager; a break leaves id at the failing
    // lookup, e.g. a missing slide_right puts its name in the message even though guideline and
    // slide_left were found.
    missingId: {
      id = R.id.guideline;
      View guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.slide_left;
      ImageView slideLeft = rootView.findViewById(id);
      if (slideLeft == null) {
        break missingId;
      }

      id = R.id.slide_right;
      ImageView slideRight = rootView.findViewById(id);
      if (slideRight == null) {
        break missingId;
      }

      id = R.id.view_pager;
      FrameLayout viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found, so a root of the wrong type
      // surfaces as ClassCastException, not as the missing-view message.
      return new ParagraphSliderBinding((ConstraintLayout) rootView, guideline, slideLeft,
          slideRight, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
