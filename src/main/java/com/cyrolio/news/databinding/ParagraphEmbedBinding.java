/*
 * Binds the paragraph_embed layout, which exposes no child views, only its LinearLayout root.
 * inflate creates that root, and bind checks it for null and casts it, so the binding serves only
 * as a typed handle on the root.
 */
package com.cyrolio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.news.R;

public final class ParagraphEmbedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ParagraphEmbedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphEmbedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParagraphEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a parent only lends layout parameters; attachToParent true
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.paragraph_embed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParagraphEmbedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ParagraphEmbedBinding((LinearLayout) rootView);
  }
}
