/*
 * Supplies a list of Contas to an Android list view, one row per account, showing its description
 * in uppercase in a row inflated from adapter_contas. Rows are recycled. The ViewHolder is created
 * and attached as the view's tag only when a new row is inflated, and is reused whenever Android
 * passes that view back.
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
import com.syvelia.wagerestaurante.modelo.Contas;

import java.util.List;

public class ContasAdapterList extends BaseAdapter{
	private Dialog dlg;
	private Contas selectConta;
	private LayoutInflater inflater;
	private Context context;
	private List<Contas> lista;
	private String origem;

	public ContasAdapterList(Context context, List<Contas> lista){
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
		// The position is returned as the id, so ids follow list order, not the account.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Stored in a field, which after each call holds the last row drawn.
		selectConta = lista.get(position);
		// Only a newly inflated row needs a holder; a recycled convertView already carries one.
		if(view == null){
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.adapter_contas,null);

			ViewHolder holder = new ViewHolder();
			holder.txtDesc = view.findViewById(R.id.txt_contas_adapt_descricao);

			view.setTag(holder);
		}

		ViewHolder holderTmp = (ViewHolder) view.getTag();
		// getDescricao must not return null for any account, because toUpperCase is called on it.
		holderTmp.txtDesc.setText(selectConta.getDescricao().toUpperCase());

		return view;
	}

	static class ViewHolder {
		TextView txtDesc;
	}

}
