/*
 * Typed handle to paragraph_webview, whose root is a FrameLayout with no bound children, reached
 * through getRoot. inflate hands the inflated view to bind, which only null-checks the view and
 * casts it.
 */
package com.cyrolio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.news.R;

public final class ParagraphWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ParagraphWebviewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParagraphWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the FrameLayout root itself; the parent is used only for layout params.
    View root = inflater.inflate(R.layout.paragraph_webview, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParagraphWebviewBinding bind(@NonNull View rootView) {
    // A null argument fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException.
    return new ParagraphWebviewBinding((FrameLayout) rootView);
  }
}
