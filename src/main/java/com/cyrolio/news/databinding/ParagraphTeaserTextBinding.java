/*
 * Binds paragraph_teaser_text: a ConstraintLayout root with two dividers, an image, a title and a
 * second TextView, text. bind looks up divider_bottom, divider_top, image, text and title in that
 * order. It wraps each divider with DividerBinding.bind as soon as it is found, and throws naming
 * the first missing view, so every field is non-null on success.
 */
package com.cyrolio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.news.R;

public final class ParagraphTeaserTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the DividerBinding made from the divider_bottom view, not the raw view.
   */
  @NonNull
  public final DividerBinding dividerBottom;

  @NonNull
  public final DividerBinding dividerTop;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private ParagraphTeaserTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerBinding dividerBottom, @NonNull DividerBinding dividerTop,
      @NonNull ImageView image, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.image = image;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphTeaserTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParagraphTeaserTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself; the parent, when given, only provides layout params.
    View root = inflater.inflate(R.layout.paragraph_teaser_text, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParagraphTeaserTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_bottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }
      // Bound right after its null check and before divider_top is searched, so a failure inside
      // DividerBinding.bind stops bind before the remaining lookups.
      DividerBinding binding_dividerBottom = DividerBinding.bind(dividerBottom);

      id = R.id.divider_top;
      View dividerTop = rootView.findViewById(id);
      if (dividerTop == null) {
        break missingId;
      }
      DividerBinding binding_dividerTop = DividerBinding.bind(dividerTop);

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // If every earlier lookup succeeds but text is missing, id is R.id.text, the message names
      // text, and title is never searched.
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ParagraphTeaserTextBinding((ConstraintLayout) rootView, binding_dividerBottom,
          binding_dividerTop, image, text, title);
    }
    // getResourceName converts the last attempted id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
