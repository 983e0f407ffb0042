/*
 * Binds the paragraph_content_box layout, a LinearLayout root holding a title and a content text
 * view. inflate produces the root and bind casts it, then looks up the two text views by id. bind
 * returns the filled object or throws with the name of the first id not found.
 */
package com.cyrolio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.news.R;

public final class ParagraphContentBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentBoxContainer;

  @NonNull
  public final TextView contentBoxContent;

  @NonNull
  public final TextView contentBoxTitle;

  private ParagraphContentBoxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentBoxContainer, @NonNull TextView contentBoxContent,
      @NonNull TextView contentBoxTitle) {
    this.rootView = rootView;
    this.contentBoxContainer = contentBoxContainer;
    this.contentBoxContent = contentBoxContent;
    this.contentBoxTitle = contentBoxTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphContentBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParagraphContentBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters; the view is attached by addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.paragraph_content_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParagraphContentBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The container is the root itself, so contentBoxContainer and rootView end up as the same
      // LinearLayout; the cast happens before any lookup.
      LinearLayout contentBoxContainer = (LinearLayout) rootView;
      // Content is searched before title, so a layout missing both reports content_box_content.
      id = R.id.content_box_content;
      TextView contentBoxContent = rootView.findViewById(id);
      if (contentBoxContent == null) {
        break missingId;
      }

      id = R.id.content_box_title;
      TextView contentBoxTitle = rootView.findViewById(id);
      if (contentBoxTitle == null) {
        break missingId;
      }

      return new ParagraphContentBoxBinding((LinearLayout) rootView, contentBoxContainer,
          contentBoxContent, contentBoxTitle);
    }
    // Runs only after a break, turning the failed id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
