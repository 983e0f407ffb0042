/*
 * Binds paragraph_table, exposing two TableLayouts (table and tableFixedColumn), a
 * HorizontalScrollView and a title TextView. The tableContainer field is the same ConstraintLayout
 * as the root. inflate passes the inflated root to bind, which looks up table, fixed column,
 * scroll view and title in that order and throws on the first one missing.
 */
package com.cyrolio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.news.R;

public final class ParagraphTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final ConstraintLayout tableContainer;

  @NonNull
  public final TableLayout tableFixedColumn;

  @NonNull
  public final HorizontalScrollView tableScrollView;

  @NonNull
  public final TextView tableTitle;

  private ParagraphTableBinding(@NonNull ConstraintLayout rootView, @NonNull TableLayout table,
      @NonNull ConstraintLayout tableContainer, @NonNull TableLayout tableFixedColumn,
      @NonNull HorizontalScrollView tableScrollView, @NonNull TextView tableTitle) {
    this.rootView = rootView;
    this.table = table;
    this.tableContainer = tableContainer;
    this.tableFixedColumn = tableFixedColumn;
    this.tableScrollView = tableScrollView;
    this.tableTitle = tableTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParagraphTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the table layout's own root; the parent, when given, supplies
    // layout params.
    View root = inflater.inflate(R.layout.paragraph_table, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParagraphTableBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed: with table found but table_fixed_column
    // missing, the message names table_fixed_column, and the scroll view and title are never
    // searched.
    missingId: {
      id = R.id.table;
      TableLayout table = rootView.findViewById(id);
      if (table == null) {
        break missingId;
      }

      // The root layout itself is the table container.
      ConstraintLayout tableContainer = (ConstraintLayout) rootView;

      // The container cast above has already run, so a root of another type fails with
      // ClassCastException before the remaining lookups.
      id = R.id.table_fixed_column;
      TableLayout tableFixedColumn = rootView.findViewById(id);
      if (tableFixedColumn == null) {
        break missingId;
      }

      id = R.id.table_scroll_view;
      HorizontalScrollView tableScrollView = rootView.findViewById(id);
      if (tableScrollView == null) {
        break missingId;
      }

      id = R.id.table_title;
      TextView tableTitle = rootView.findViewById(id);
      if (tableTitle == null) {
        break missingId;
      }

      return new ParagraphTableBinding((ConstraintLayout) rootView, table, tableContainer,
          tableFixedColumn, tableScrollView, tableTitle);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
