/*
 * View binding for the adapter_classes layout, built the same way as the activity binding. inflate
 * builds the views, and bind looks up three required children by id and keeps them, along with the
 * root, in final fields. Any missing child makes bind throw NullPointerException naming that id.
 */
package com.syvelia.wagerestaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvelia.wagerestaurante.R;

public final class AdapterClassesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, cast to ConstraintLayout, so both fields refer to one view.
   */
  @NonNull
  public final ConstraintLayout clclassesContainer;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView txtClassAdaptDescricao;

  private AdapterClassesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clclassesContainer, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ImageView imageView7, @NonNull TextView txtClassAdaptDescricao) {
    this.rootView = rootView;
    this.clclassesContainer = clclassesContainer;
    this.constraintLayout2 = constraintLayout2;
    this.imageView7 = imageView7;
    this.txtClassAdaptDescricao = txtClassAdaptDescricao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the layout is inflated unattached and
   * then added with addView.
   */
  @NonNull
  public static AdapterClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that isn't a ConstraintLayout fails with
   * ClassCastException even if all the children exist.
   */
  @NonNull
  public static AdapterClassesBinding bind(@NonNull View rootView) {
    // The root view itself serves as the container; the remaining views are looked up by id.
    ConstraintLayout clclassesContainer = (ConstraintLayout) rootView;

    int id;
    // A break leaves the block with id set to the view that was not found, for example
    // R.id.imageView7 when only constraintLayout2 is present.
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.txt_class_adapt_descricao;
      TextView txtClassAdaptDescricao = ViewBindings.findChildViewById(rootView, id);
      if (txtClassAdaptDescricao == null) {
        break missingId;
      }

      return new AdapterClassesBinding((ConstraintLayout) rootView, clclassesContainer,
          constraintLayout2, imageView7, txtClassAdaptDescricao);
    }
    // Reached only after a break; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
