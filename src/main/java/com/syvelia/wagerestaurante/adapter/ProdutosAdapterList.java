/*
 * Supplies a list of Produtos to an Android list view. Each row shows the product description in
 * uppercase and its tpp_preco formatted by Diversos.convertFloatToStringDecimal. Rows inflated
 * from adapter_produtos are recycled. A ViewHolder with both text views is built and stored as the
 * tag only when a row is first inflated, so later calls skip the view lookups.
 */
package com.syvelia.wagerestaurante.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvelia.wagerestaurante.R;
import com.syvelia.wagerestaurante.modelo.Produtos;
import com.syvelia.wagerestaurante.util.Diversos;

import java.util.List;

public class ProdutosAdapterList extends BaseAdapter{
	private Dialog dlg;
	private Produtos selecProd;
	private String nomeCli;
	private LayoutInflater inflater;
	private Context context;
	private List<Produtos> lista;
	private String origem;

	public ProdutosAdapterList(Context context, List<Produtos> lista){
		this.context = context;
		this.lista = lista;
		this.origem = origem;
	}

	@Override
	public int getCount() {
		return lista.size();
	}

	@Override
	public Object getItem(int position) {
		return lista.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order rather than the product.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Kept in a field, which after each call holds the last product drawn.
		selecProd = lista.get(position);
		// A recycled convertView already carries its holder in the tag, so the lookups run once
		// per inflated row.
		if(view == null){
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.adapter_produtos,null);

			ViewHolder holder = new ViewHolder();
			holder.txtDesc = view.findViewById(R.id.txt_prod_adapt_descricao);
			holder.txtPreco = view.findViewById(R.id.txtad_precoProduto);

			view.setTag(holder);
		}

		ViewHolder holderTmp = (ViewHolder) view.getTag();
		// getCp_descricao must not return null for any product, because toUpperCase is called on
		// it.
		holderTmp.txtDesc.setText(selecProd.getCp_descricao().toUpperCase());
		holderTmp.txtPreco.setText(Diversos.convertFloatToStringDecimal(selecProd.getTpp_preco()));

		return view;
	}

	static class ViewHolder {
		TextView txtDesc;
		TextView txtPreco;
	}

}
