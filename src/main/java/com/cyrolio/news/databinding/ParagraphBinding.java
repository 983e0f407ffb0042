/*
 * Wraps the paragraph layout, whose root is itself the single TextView, so the root and
 * textParagraph refer to the same view. inflate creates it, and bind casts the root directly
 * without any id lookup.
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

public final class ParagraphBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textParagraph;

  private ParagraphBinding(@NonNull TextView rootView, @NonNull TextView textParagraph) {
    this.rootView = rootView;
    this.textParagraph = textParagraph;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParagraphBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check keeps a binding from holding a null root; the
    // message names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed because the text view is the root; a root of another type throws
    // ClassCastException.
    TextView textParagraph = (TextView) rootView;

    return new ParagraphBinding((TextView) rootView, textParagraph);
  }
}
