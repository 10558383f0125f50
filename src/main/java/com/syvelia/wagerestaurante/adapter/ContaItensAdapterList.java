package com.syvelia.wagerestaurante.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvelia.wagerestaurante.R;
import com.syvelia.wagerestaurante.modelo.ContasItens;
import com.syvelia.wagerestaurante.util.Diversos;

import java.util.List;

public class ContaItensAdapterList extends BaseAdapter{
	private Dialog dlg;
	private ContasItens selectItens;
	private LayoutInflater inflater;
	private Context context;
	private List<ContasItens> lista;
	private String origem;

	public ContaItensAdapterList(Context context, List<ContasItens> lista){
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Held in a field, which after each call refers to the last row drawn.
		selectItens = lista.get(position);
		// A recycled convertView already has its holder in the tag, so lookups happen once per
		// inflated row.
		if(view == null){
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.adapter_contas_itens,null);

			ViewHolder holder = new ViewHolder();
			holder.txtDescProd = view.findViewById(R.id.txt_itens_adapt_descricao);
			holder.txtQtd = view.findViewById(R.id.txt_itens_adapt_qtd);
			holder.txtUnit = view.findViewById(R.id.txt_itens_adapt_unit);
			holder.txtTotal = view.findViewById(R.id.txt_itens_adapt_total);
			holder.txtOperacao = view.findViewById(R.id.txt_itens_adapt_operacao);
			holder.txtObs = view.findViewById(R.id.txt_itens_adapt_obs);

			view.setTag(holder);
		}

		ViewHolder holderTmp = (ViewHolder) view.getTag();
		holderTmp.txtDescProd.setText(selectItens.getDescProduto().toUpperCase());
		holderTmp.txtQtd.setText( String.valueOf(selectItens.getQuantidade()));
		holderTmp.txtUnit.setText( Diversos.convertFloatToStringDecimal(selectItens.getValorUnit()));
		holderTmp.txtTotal.setText( Diversos.convertFloatToStringDecimal(selectItens.getValorTot()));
		holderTmp.txtObs.setText( selectItens.getObs());

		// Exact match on "I" or "D"; getOperacao must not be null. When neither matches, the label
		// text is not set here.
		if(selectItens.getOperacao().equals("I")){
			holderTmp.txtOperacao.setText( "+ Incluir" );
		}else
		if(selectItens.getOperacao().equals("D")) {
			holderTmp.txtOperacao.setText( "- Remover" );
		}

		// Operacao
		holderTmp.txtOperacao.setVisibility(View.GONE);

		if( selectItens.getOperacao().toUpperCase().equals("I") ) {
			holderTmp.txtOperacao.setVisibility(View.VISIBLE);
			holderTmp.txtOperacao.setTextColor( Color.parseColor( "#99CC00" ));

		}else
		if( selectItens.getOperacao().toUpperCase().equals("D") ){
			holderTmp.txtOperacao.setVisibility(View.VISIBLE);
			holderTmp.txtOperacao.setTextColor( Color.parseColor( "#FF4444" ));

		}


		return view;
	}

	static class ViewHolder {
		TextView txtDescProd;
		TextView txtQtd;
		TextView txtUnit;
		TextView txtTotal;
		TextView txtOperacao;
		TextView txtObs;
	}


}
