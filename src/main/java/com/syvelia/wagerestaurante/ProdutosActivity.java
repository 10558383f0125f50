/*
 * Lists products in a ListView, either all of them or only those of the class id passed in the
 * 'cl_id' extra, with an optional text filter typed into a search panel. Each search runs on a
 * worker thread behind a progress dialog and posts the new adapter back to the list. When a
 * non-empty 'origem' extra is present, tapping a product opens a dialog for quantity and note. The
 * screen then returns these with the product as result code 1; without that extra, a tap only
 * highlights the row.
 */
package com.syvelia.wagerestaurante;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvelia.wagerestaurante.adapter.ProdutosAdapterList;
import com.syvelia.wagerestaurante.controler.ctrProdutos;
import com.syvelia.wagerestaurante.modelo.Produtos;

import java.util.ArrayList;

public class ProdutosActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

	private Context ctx;
	private Intent it;
	/**
	 * Product picked in onItemClick; read by the quantity dialog and put in the result intent.
	 */
	private Produtos select_prod;
	private ArrayList<Produtos> listProd;
	private ProgressDialog wait;
	/**
	 * Class filter taken from 'cl_id'; zero means no class filter.
	 */
	private int idClasse;
	/**
	 * Empty means browse-only; any non-empty value turns on the quantity dialog.
	 */
	private String origem;

	private Dialog dlg;
	private TextView prodTxtNome;
	private EditText prodEdtObs, prodEdtQtd;
	private ImageView imgOk;

	/**
	 * Adapter over the same list shown in lvProdutos, used to map a tapped position to its
	 * Produtos.
	 */
	private ProdutosAdapterList adapterListView;

	private ListView lvProdutos;
	private ConstraintLayout clPesquisaProd;
	private ImageButton imgBtnProdPesq, imgBtnProdBack;
	private TextView txtPesquisaProd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.produtos);

		ctx = this;
		idClasse = 0;
		origem = "";

		it = getIntent();
		if(it.hasExtra("cl_id")){
			// 'cl_id' arrives as a String and is parsed here; a non-numeric value throws
			// NumberFormatException out of onCreate.
			idClasse = Integer.valueOf(it.getStringExtra("cl_id"));
		}
		if(it.hasExtra("origem")){
			origem = it.getStringExtra("origem");
		}

		lvProdutos =  findViewById(R.id.lvProdutos);
		lvProdutos.setFastScrollEnabled(true);
		lvProdutos.setOnItemClickListener(this);
		
		txtPesquisaProd =  findViewById(R.id.txtPesquisaProd);

		listProd = new ArrayList<>();

		//carrega ambiente de pesquisa
		clPesquisaProd =  findViewById(R.id.clProdPesq);
		// The search panel starts hidden; the first tap on the search button reveals it, and later
		// taps run the search.
		clPesquisaProd.setVisibility(View.GONE);

		final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.fade_btn);

		imgBtnProdPesq =  findViewById(R.id.imgBtnProdPesq);
		imgBtnProdPesq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(myAnim);
				if(clPesquisaProd.getVisibility() == View.GONE){
					clPesquisaProd.setVisibility(View.VISIBLE);
					txtPesquisaProd.requestFocus();

					//ABRIR TECLADO E FOCAR NO EDIT
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					// SHOW_IMPLICIT asks for the keyboard on the field that just got focus.
					imm.showSoftInput(txtPesquisaProd, InputMethodManager.SHOW_IMPLICIT);

				}else{
					//buscar pesquisa lvProdutos
					buscarProdutos(txtPesquisaProd.getText().toString());

				}

			}
		});

		imgBtnProdBack = findViewById(R.id.imgBtnProdBack);
		imgBtnProdBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(myAnim);
				finish();
			}
		});
		
		// The first load runs at once with the search field's current text while the panel is
		// still hidden.
		buscarProdutos(txtPesquisaProd.getText().toString());
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// position indexes the same list that is displayed, so it gives the tapped product.
		select_prod = (Produtos)adapterListView.getItem(position);

		view.setSelected(true);

		if(!origem.equals("")){
			showDialogQuant();
		}

	}
	
	@Override
	public void onBackPressed(){
		finish();
	}
		
	//LOCALIZAR PRODUTOS
	public void buscarProdutos(final String pValue){
		// função popup mensagem de aguarde
    	wait = ProgressDialog.show(this, "Aguarde", "Buscando dados.");
    	
    	// The query runs off the UI thread; list changes are posted to lvProdutos so they run on
    	// the UI thread.
    	new Thread(new Runnable() {
    	public void run() {
		// rotina buscar produtos
			ctrProdutos ctrProd = new ctrProdutos();
			// lista nova a cada busca: o adapter na tela segue com a sua até a troca abaixo
			final ArrayList<Produtos> lista = new ArrayList<>();

			// With a class id, the class query gets the id as a string along with the text;
			// otherwise only the text filter is applied.
			if(idClasse>0){
				ctrProd.buscarProdutosClasses(lista,pValue,String.valueOf(idClasse));
			}else{
				ctrProd.buscarProdutos(lista,pValue);
			}

			if(listProd!=null){

				lvProdutos.post(new Runnable() {
					public void run() {
						// carregar lvProdutos
						listProd = lista;
						// Two adapters are built over the same list: one for display, one kept for
						// position lookups in onItemClick.
						lvProdutos.setAdapter(new ProdutosAdapterList(ctx,listProd));
						adapterListView = new ProdutosAdapterList(ctx,listProd);
					}
				});

			}else{
				lvProdutos.post(new Runnable() {
					public void run() {
						Toast.makeText(ctx, "Lista de produtos vazia. Tente atualizar a base de dados.", Toast.LENGTH_LONG).show();
					}
				});

				finish();
			}

        	wait.dismiss();
		}
    }).start();
		
	}

	/**
	 * A new dialog is built on each call; the keyboard is forced open first so the quantity field,
	 * focused below, can be typed into at once.
	 */
	private void showDialogQuant(){
		InputMethodManager lManager =(InputMethodManager)ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
		lManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

		dlg = new Dialog(ctx);
		dlg.setContentView(R.layout.dlg_produto_quant);

		prodTxtNome		= dlg.findViewById(R.id.txtDlgPrd_nomeProd);
		prodEdtQtd 		= dlg.findViewById(R.id.edtDlgPrd_qtdProd);
		prodEdtObs		= dlg.findViewById(R.id.edtDlgPrd_obs);
		imgOk			= dlg.findViewById(R.id.imgDlgPrd_ok);

		prodTxtNome.setText(select_prod.getCp_descricao());

		prodEdtQtd.requestFocus();

		imgOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				String obs = prodEdtObs.getText().toString();
				String qtd = prodEdtQtd.getText().toString();

				// Only the quantity is required, and it is passed on as raw text; the note may be
				// empty. Example: qtd '2' and obs '' return the product with result code 1 and
				// close both the dialog and the screen.
				if(!qtd.equals("")){

					Intent it = new Intent();
					it.putExtra("produto",select_prod);
					it.putExtra("qtd",qtd);
					it.putExtra("obs",obs);

					setResult(1,it);

					InputMethodManager lManager =(InputMethodManager)ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
					// Toggles the keyboard again, pairing with the forced toggle done when the
					// dialog opened.
					lManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

					dlg.dismiss();
					finish();

				}else{
					Toast.makeText(ctx, "Insira a quantidade.", Toast.LENGTH_LONG).show();
				}
			}

		});

		dlg.show();
	}
	
}
