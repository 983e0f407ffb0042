/*
 * Binds one item row of the additional links layout: a LinearLayout root with an
 * additional_links_name TextView. Passing a parent with attachToParent true adds the row to that
 * parent in the same call. bind either returns the binding or throws a NullPointerException naming
 * the absent ID.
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

public final class ParagraphAdditionalLinksItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalLinksName;

  private ParagraphAdditionalLinksItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionalLinksName) {
    this.rootView = rootView;
    this.additionalLinksName = additionalLinksName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphAdditionalLinksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParagraphAdditionalLinksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching, so bind receives the row itself and not the parent,
    // which is what attaching through the inflater would return.
    View root = inflater.inflate(R.layout.paragraph_additional_links_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParagraphAdditionalLinksItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // If this view is absent, a NullPointerException is thrown whose message ends with the ID's
      // resource name.
      TextView additionalLinksName = rootView.findViewById(R.id.additional_links_name);
      if (additionalLinksName == null) {
        id = R.id.additional_links_name;
        break missingId;
      }

      return new ParagraphAdditionalLinksItemBinding((LinearLayout) rootView, additionalLinksName);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.cyrolio.news:id/additional_links_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
