/*
 * Inflates the adapter_contas layout and keeps typed references to its root ConstraintLayout, a
 * nested ConstraintLayout, an ImageView and a TextView. Both inflate overloads funnel into bind.
 * bind looks up each required child by id in a fixed order and either returns a fully populated
 * instance or throws, naming the first id it could not find. Callers then reach the views through
 * the public final fields and getRoot.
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

public final class AdapterContasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fills this field and rootView from the same object, because the layout's root itself
   * serves as the container, so both refer to one view.
   */
  @NonNull
  public final ConstraintLayout clContasContainer;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView txtContasAdaptDescricao;

  private AdapterContasBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContasContainer, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ImageView imageView8, @NonNull TextView txtContasAdaptDescricao) {
    this.rootView = rootView;
    this.clContasContainer = clContasContainer;
    this.constraintLayout2 = constraintLayout2;
    this.imageView8 = imageView8;
    this.txtContasAdaptDescricao = txtContasAdaptDescricao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterContasBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attachment, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterContasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout
    // parameters and returns the layout's own top view. addView attaches it separately, and with
    // attachToParent true a null parent makes that call throw NullPointerException.
    View root = inflater.inflate(R.layout.adapter_contas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterContasBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The root is cast rather than looked up because findChildViewById searches only below
      // rootView. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clContasContainer = (ConstraintLayout) rootView;

      // Each lookup stores its id first so that a break leaves the failing id behind. The result
      // type is inferred from the local variable, so a view of another class under this id fails
      // with ClassCastException rather than breaking out.
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.txt_contas_adapt_descricao;
      TextView txtContasAdaptDescricao = ViewBindings.findChildViewById(rootView, id);
      if (txtContasAdaptDescricao == null) {
        break missingId;
      }

      return new AdapterContasBinding((ConstraintLayout) rootView, clContasContainer,
          constraintLayout2, imageView8, txtContasAdaptDescricao);
    }
    // Reached only through a break, so id is the first lookup that failed, giving a message like
    // "Missing required view with ID: com.syvelia.wagerestaurante:id/imageView8".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
