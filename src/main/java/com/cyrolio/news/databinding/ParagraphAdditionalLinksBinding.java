/*
 * Binds the additional links layout, a LinearLayout root holding a title TextView and a list
 * LinearLayout. The root is also exposed as additionalLinksContainer, so that field and getRoot
 * return the same object. bind checks the list before the title and throws a NullPointerException
 * naming whichever required ID it finds absent first.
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

public final class ParagraphAdditionalLinksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout additionalLinksContainer;

  @NonNull
  public final LinearLayout additionalLinksList;

  @NonNull
  public final TextView additionalLinksTitle;

  private ParagraphAdditionalLinksBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalLinksContainer, @NonNull LinearLayout additionalLinksList,
      @NonNull TextView additionalLinksTitle) {
    this.rootView = rootView;
    this.additionalLinksContainer = additionalLinksContainer;
    this.additionalLinksList = additionalLinksList;
    this.additionalLinksTitle = additionalLinksTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphAdditionalLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParagraphAdditionalLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only for layout parameters; attaching happens afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.paragraph_additional_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParagraphAdditionalLinksBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // Taken from the root instead of looked up by ID, so it can never be the missing view; it
      // fails only with a ClassCastException when the root is not a LinearLayout.
      LinearLayout additionalLinksContainer = (LinearLayout) rootView;

      LinearLayout additionalLinksList = rootView.findViewById(R.id.additional_links_list);
      if (additionalLinksList == null) {
        id = R.id.additional_links_list;
        break missingId;
      }

      // If both children are absent, the message names additional_links_list, because that lookup
      // runs first.
      TextView additionalLinksTitle = rootView.findViewById(R.id.additional_links_title);
      if (additionalLinksTitle == null) {
        id = R.id.additional_links_title;
        break missingId;
      }

      return new ParagraphAdditionalLinksBinding((LinearLayout) rootView, additionalLinksContainer,
          additionalLinksList, additionalLinksTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
