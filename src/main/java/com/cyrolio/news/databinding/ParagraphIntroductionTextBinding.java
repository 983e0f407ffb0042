/*
 * Wraps the paragraph_introduction_text layout, whose root TextView is also exposed as
 * introductionText, so both fields hold the same view. inflate creates the layout and hands it to
 * bind, which checks the root for null and casts it; no child lookups occur.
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

public final class ParagraphIntroductionTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView introductionText;

  private ParagraphIntroductionTextBinding(@NonNull TextView rootView,
      @NonNull TextView introductionText) {
    this.rootView = rootView;
    this.introductionText = introductionText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphIntroductionTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParagraphIntroductionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.paragraph_introduction_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParagraphIntroductionTextBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds silently; the message names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the layout root is not a TextView.
    TextView introductionText = (TextView) rootView;

    return new ParagraphIntroductionTextBinding((TextView) rootView, introductionText);
  }
}
