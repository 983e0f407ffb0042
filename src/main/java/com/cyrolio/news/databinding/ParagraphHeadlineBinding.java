/*
 * Wraps the paragraph_headline layout, whose root is the headline TextView itself, so getRoot and
 * headline return the same view. bind needs no id lookups: it checks the root for null and casts
 * it.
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

public final class ParagraphHeadlineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView headline;

  private ParagraphHeadlineBinding(@NonNull TextView rootView, @NonNull TextView headline) {
    this.rootView = rootView;
    this.headline = headline;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParagraphHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; with attachToParent true, a non-null parent is needed for the addView
    // call.
    View root = inflater.inflate(R.layout.paragraph_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParagraphHeadlineBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check keeps a binding from holding a null root; the
    // message names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView headline = (TextView) rootView;

    return new ParagraphHeadlineBinding((TextView) rootView, headline);
  }
}
