/*
 * Wraps the paragraph_related_tags_item layout, whose root is a single Button with no children
 * looked up. inflate hands the inflated view to bind, which only null-checks and casts it, so the
 * binding is just a typed handle to that Button.
 */
package com.cyrolio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.news.R;

public final class ParagraphRelatedTagsItemBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ParagraphRelatedTagsItemBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphRelatedTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParagraphRelatedTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the Button itself comes back; the parent only supplies layout params
    // before the optional addView.
    View root = inflater.inflate(R.layout.paragraph_related_tags_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParagraphRelatedTagsItemBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button throws ClassCastException.
    return new ParagraphRelatedTagsItemBinding((Button) rootView);
  }
}
