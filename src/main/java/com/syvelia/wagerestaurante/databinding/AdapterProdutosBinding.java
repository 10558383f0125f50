/*
 * Inflates the adapter_produtos layout and keeps typed handles to its root ConstraintLayout, a
 * nested ConstraintLayout and three TextViews. inflate builds the views and delegates to bind,
 * which fetches the four children by id in order. bind returns an instance only if all four are
 * present and otherwise throws with the first absent id. Because the root is also stored as
 * clprodutosContainer, getRoot and that field return the same view.
 */
package com.syvelia.wagerestaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvelia.wagerestaurante.R;

public final class AdapterProdutosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is not looked up; bind assigns the cast root view here.
   */
  @NonNull
  public final ConstraintLayout clprodutosContainer;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView txtProdAdaptDescricao;

  @NonNull
  public final TextView txtadPrecoProduto;

  private AdapterProdutosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clprodutosContainer, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextView textView11, @NonNull TextView txtProdAdaptDescricao,
      @NonNull TextView txtadPrecoProduto) {
    this.rootView = rootView;
    this.clprodutosContainer = clprodutosContainer;
    this.constraintLayout2 = constraintLayout2;
    this.textView11 = textView11;
    this.txtProdAdaptDescricao = txtProdAdaptDescricao;
    this.txtadPrecoProduto = txtadPrecoProduto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProdutosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProdutosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so root is always the
    // layout's own top view for bind to inspect. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_produtos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProdutosBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Cast directly because the child search below does not examine rootView itself. A root of a
      // different class fails here with ClassCastException.
      ConstraintLayout clprodutosContainer = (ConstraintLayout) rootView;

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.txt_prod_adapt_descricao;
      TextView txtProdAdaptDescricao = ViewBindings.findChildViewById(rootView, id);
      if (txtProdAdaptDescricao == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor means none of the four children was
      // null.
      id = R.id.txtad_precoProduto;
      TextView txtadPrecoProduto = ViewBindings.findChildViewById(rootView, id);
      if (txtadPrecoProduto == null) {
        break missingId;
      }

      return new AdapterProdutosBinding((ConstraintLayout) rootView, clprodutosContainer,
          constraintLayout2, textView11, txtProdAdaptDescricao, txtadPrecoProduto);
    }
    // Reached only through a break, so id has been assigned and names one of the ids listed above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
