/*
 * Binds the paragraph ad layout, whose root is itself the ad view, so the binding exposes that
 * view and nothing else. Both inflating and binding end in the cast in bind.
 */
package com.cyrolio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.news.R;
import com.yieldlove.adIntegration.YieldloveAdView;

public final class ParagraphAdBinding implements ViewBinding {
  @NonNull
  private final YieldloveAdView rootView;

  private ParagraphAdBinding(@NonNull YieldloveAdView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public YieldloveAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters come from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParagraphAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.paragraph_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParagraphAdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException; a null root has already
    // been rejected above.
    return new ParagraphAdBinding((YieldloveAdView) rootView);
  }
}
