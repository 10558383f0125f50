/*
 * Shows and edits the item list of one restaurant account, then saves it on a worker thread. A new
 * account is built from the nomeConta extra; an existing one is chosen by idConta, and its items
 * are loaded through ctrContasItens unless origem is "add". Items come back from ClassesActivity
 * through the result launcher, and a context menu on each row changes them. listItens is shared by
 * the adapter, atualizarValores and the save calls, and totals are recomputed after every change.
 * Worker threads reach the UI only through View.post, and a save calls abrirConta when idConta is
 * 0 and salvarConta otherwise.
 */
package com.syvelia.wagerestaurante;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvelia.wagerestaurante.adapter.ContaItensAdapterList;
import com.syvelia.wagerestaurante.controler.ctrContas;
import com.syvelia.wagerestaurante.controler.ctrContasItens;
import com.syvelia.wagerestaurante.modelo.Contas;
import com.syvelia.wagerestaurante.modelo.ContasItens;
import com.syvelia.wagerestaurante.modelo.Produtos;
import com.syvelia.wagerestaurante.util.Diversos;
import com.syvelia.wagerestaurante.util.ParamSingleton;

import java.util.ArrayList;

public class ContasItensActivity extends AppCompatActivity implements ListView.OnItemClickListener {
    private Context ctx;
    private Activity act;
    private ParamSingleton sing;
    private ProgressDialog wait;
    private TextView txtNomeConta;
    private ImageButton imgBtnContasItensAdd, imgBtnContasBack, imgBtnContasSave, imgBtnContasPesq;
    private ListView lvContasItens;
    /**
     * The single list of items for this account. The ListView shows it, atualizarValores sums it,
     * and it is passed whole to abrirConta or salvarConta.
     */
    private ArrayList<ContasItens> listItens;
    private Contas conta;
    private Intent it;
    private String nomeConta;
    private String origem;
    /**
     * Stays 0 for a new account. The save button uses it to choose abrirConta or salvarConta, and
     * printing only runs when it is above 0.
     */
    private int idConta;
    /**
     * Set by onItemClick before the context menu opens. The menu handlers and the quantity dialog
     * read it to know which row they act on.
     */
    private ContasItens select_itens;
    private int select_pos;
    private TextView txtNumPagantes;
    private TextView txtTotalPagantes;
    private TextView txtTotal;

    //MODAL DE QUANTIDADE
    private Dialog dlg, dlgPagan;
    private TextView prodTxtNome;
    private EditText prodEdtQtd, prodEdtObs, edtDlgPagNum;
    private ImageView imgOk;
    private ConstraintLayout clDlgPagOk;
    //MODAL DE QUANTIDADE

    private ContaItensAdapterList adapterListView;//ADAPTER PERSONALIZADO

    /**
     * Registered as a field initializer so it exists before the activity starts; the launcher must
     * be registered before the STARTED state. Result code 1 carries a Produtos under "produto" and
     * the quantity and notes as strings under "qtd" and "obs".
     */
    ActivityResultLauncher<Intent> activityResultLaunch = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    if(result.getResultCode() == 1) {
                        Produtos prod = (Produtos) result.getData().getExtras().getSerializable("produto");
                        String quant = result.getData().getExtras().getString("qtd");
                        String obs = result.getData().getExtras().getString("obs");

                        ContasItens item = new ContasItens();
                        item.setIdMesa(idConta);
                        item.setIdProduto(prod.getCp_id());
                        item.setDescProduto(prod.getCp_descricao());
                        item.setValorUnit(prod.getTpp_preco());
                        item.setQuantidade(Float.valueOf(quant));
                        // The total is price times quantity, formatted to two decimals, passed
                        // through trocaVirgulaPonto and parsed back into a Float. For example,
                        // 12.5 × 3 gives 37.5.
                        item.setValorTot(Float.valueOf(Diversos.trocaVirgulaPonto(Diversos.convertFloatToStringDecimal((prod.getTpp_preco() * Float.valueOf(quant)), 2))));
                        item.setCol_codigo(sing.getUserLogado().getCol_codigo());
                        item.setCpComposto(prod.getCp_composto());
                        item.setGrp_id(prod.getGrp_id());
                        item.setObs(obs);
                        item.setCp_un(prod.getCp_un());
                        item.setImprimir(true);
                        item.setAmbiente(prod.getAmb_id());
                        item.setOperacao("I");//INSERT/DELETE/UPDATE
                        listItens.add(item);

                        // The ListView gets a fresh adapter, and adapterListView becomes a second
                        // one over the same list, so both see the new item.
                        lvContasItens.setAdapter(new ContaItensAdapterList(ctx, listItens));
                        adapterListView = new ContaItensAdapterList(ctx, listItens);

                        atualizarValores();
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.contas_itens);

        ctx = this;
        act = this;
        it = getIntent();
        sing = ParamSingleton.getInstance();
        // Defaults for when extras are missing. nomeConta is still "" when the new-account branch
        // runs, and the nomeConta extra below replaces it.
        origem = ""; nomeConta = ""; idConta = 0;
        conta = new Contas();

        if(it.hasExtra("origem"))
        {
            origem = it.getStringExtra("origem");
        }

        if(it.hasExtra("idConta"))//Se tiver idConta, a conta já existe.
        {
            // The id arrives as a String extra and is parsed here. A value that is not a number
            // makes Integer.valueOf throw.
            idConta = Integer.valueOf(it.getStringExtra("idConta"));

            if (idConta > 0) {
                ctrContas ctrC = new ctrContas();
                conta.setId(idConta);
                ctrC.buscarConta(conta);
            }
        }else{//Se não tem idConta significa que é uma conta nova.
            conta.setId(idConta);
            conta.setDescricao(nomeConta);
            // A new account starts with one payer, so atualizarValores has a non-zero divisor
            // before the payer dialog is ever used.
            conta.setNum_pagantes(1);
            conta.setStatus("A");
            conta.setResponsavel(String.valueOf(sing.getUserLogado().getCol_codigo()));
        }

        // This runs after both branches, so a nomeConta extra overrides the description of an
        // existing account too.
        if(it.hasExtra("nomeConta"))
        {
            nomeConta = it.getStringExtra("nomeConta");
            conta.setDescricao(nomeConta);
        }

        txtNomeConta = findViewById(R.id.txtItensContaNome);
        txtNomeConta.setText(conta.getDescricao());

        txtNumPagantes = findViewById(R.id.txtItensContaNumPagantes);
        txtTotalPagantes = findViewById(R.id.txtItensContaTotalPagantes);
        txtTotal = findViewById(R.id.txtItensContaTotal);

        lvContasItens = findViewById(R.id.lvContasItens);
        lvContasItens.setFastScrollEnabled(true);
        lvContasItens.setOnItemClickListener(this);

        listItens = new ArrayList<>();

        imgBtnContasItensAdd = findViewById(R.id.imgBtnContasItensAdd);
        imgBtnContasItensAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While ParamSingleton reports the server offline, the button does nothing.
                if(!sing.getServidorOffline()) {
                    it = new Intent(ctx, ClassesActivity.class);
                    it.putExtra("origem", "add");
                    activityResultLaunch.launch(it);

                }
            }
        });

        imgBtnContasBack = findViewById(R.id.imgBtnContasItensBack);
        imgBtnContasBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving only needs this confirmation. Items not yet saved are dropped on finish.
                AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                builder.setMessage("Deseja realmente sair?")
                        .setCancelable(false)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Atenção:")
                        .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }
                        })
                        .setNegativeButton("Não", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        imgBtnContasSave = findViewById(R.id.imgBtnContasItensSave);
        imgBtnContasSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!sing.getServidorOffline()) {
                    final ctrContas ctContas = new ctrContas();
                    conta.setStatus("A");

                    // The button is disabled while the save thread runs, to stop a second save
                    // from starting. Only the failure paths turn it back on; on success the
                    // activity finishes.
                    imgBtnContasSave.setEnabled(false);
                    imgBtnContasSave.setClickable(false);
                    wait = ProgressDialog.show(ContasItensActivity.this, "Aguarde", "Gravando dados.");
                    // The save runs off the main thread. Toasts, button state and finish are
                    // posted back to the UI thread through the button.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (idConta > 0) {
                                //Atualiza a conta que está aberta
                                if (ctContas.salvarConta(conta, listItens)) {
                                    imgBtnContasSave.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast toast = Toast.makeText(ctx, "Inserido com sucesso.", Toast.LENGTH_SHORT);
                                            toast.show();

                                            //Finaliza a atividade
                                            finish();
                                        }
                                    });
                                } else {
                                    imgBtnContasSave.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast toast = Toast.makeText(ctx, "Erro ao realizar operação", Toast.LENGTH_LONG);
                                            toast.show();
                                            imgBtnContasSave.setEnabled(true);
                                            imgBtnContasSave.setClickable(true);
                                        }
                                    });
                                }

                            } else {
                                //Abre uma nova conta
                                //O Status da conta já está como "A"

                                if (ctContas.abrirConta(conta, listItens)) {
                                    imgBtnContasSave.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    });
                                } else {
                                    imgBtnContasSave.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast toast = Toast.makeText(ctx, "Erro ao realizar operação", Toast.LENGTH_LONG);
                                            toast.show();
                                            imgBtnContasSave.setEnabled(true);
                                            imgBtnContasSave.setClickable(true);
                                        }
                                    });
                                }
                            }
                            // This runs on the worker thread after the result is posted, whether
                            // the save succeeded or failed.
                            wait.dismiss();
                        }
                    }).start();
                }
            }
        });

        // An account coming from ContasAddActivity has no stored items yet, so loading is skipped.
        // Otherwise the items are fetched by the account id.
        if(!origem.equals("add")) {
            //Faz a busca dos itens
            buscarContasItens(String.valueOf(conta.getId()));
        }
    }

    //Deixa a ação do click na lista dos itens da conta.
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if(!sing.getServidorOffline()) {
            // adapterListView is assigned at the same moment an adapter is put on the ListView, so
            // any row that can be clicked already has it set.
            select_itens = (ContasItens) adapterListView.getItem(position);
            select_pos = position;

            //Adiciona uma cor ao estar selecionando
            view.setSelected(true);

            //Ativa o Context Menu
            registerForContextMenu(lvContasItens);
            act.openContextMenu(lvContasItens);
        }
    }

    @Override //Passa os comandos para o context menu
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        menu.setHeaderTitle("Menu de Opções ");
        menu.setHeaderIcon(android.R.drawable.arrow_down_float);

        // An id of 0 marks an item that is not saved yet: it can be edited or removed but not
        // printed. A saved item can only be printed. "Num. Pagantes" is offered in both cases.
        if(select_itens.getId() == 0) {
            menu.add(0, view.getId(), 0, "Editar Item");
            menu.add(0, view.getId(), 0, "Remover Item");
        }else{
            menu.add(0, view.getId(), 0, "Imprimir");
        }

        menu.add(0, view.getId(), 0, "Num. Pagantes");
    }

    @Override //Recebe o valor do context menu
    public boolean onContextItemSelected(MenuItem item) {
        // Menu actions are matched by title text, so these strings must stay the same as the ones
        // added in onCreateContextMenu.
        if(item.getTitle().equals("Editar Item"))
        {
           showDialogQuant();
        }

        if(item.getTitle().equals("Remover Item"))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            builder.setMessage("Deseja realmente excluir?")
                    .setCancelable(false)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Atenção:")
                    .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Guards against a position that is no longer inside the list before
                            // removing it.
                            if(select_pos <= listItens.size()-1) {
                                listItens.remove(select_pos);
                                lvContasItens.invalidateViews();
                                adapterListView.notifyDataSetChanged();
                                lvContasItens.setAdapter(adapterListView);
                                atualizarValores();
                            }
                        }
                    })
                    .setNegativeButton("Não", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
        }

        if(item.getTitle().equals("Imprimir"))
        {
            final ctrContas ctContas = new ctrContas();
            // For a new account (idConta 0), choosing "Imprimir" does nothing.
            if(idConta > 0) {
                //Atualiza a conta que está aberta
                conta.setStatus("A");
                // The id is read before the thread starts, because select_itens may point at
                // another row once the user taps again.
                final int idItem = select_itens.getId();
                // All items are saved before printing so the chosen item exists in the store. Both
                // run on a worker thread, as the network may not be used on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (ctContas.salvarConta(conta, listItens)) {//Grava primeiro todos os itens

                            //E depois imprime
                            ctrContasItens ctChk = new ctrContasItens();
                            ctChk.imprimirItem(idItem);
                            // After printing, the account status is cleared on the shared conta
                            // object. The next save sets it back to "A".
                            conta.setStatus("");
                        }
                    }
                }).start();
            }
        }

        if(item.getTitle().equals("Num. Pagantes"))
        {
            showDialogNumPagantes();
        }

        // Returning true marks every menu selection as handled here.
        return true;
    }

    private void showDialogQuant(){
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        dlg = new Dialog(ctx);
        dlg.setContentView(R.layout.dlg_produto_quant);
        prodTxtNome = dlg.findViewById(R.id.txtDlgPrd_nomeProd);
        prodEdtQtd = dlg.findViewById(R.id.edtDlgPrd_qtdProd);
        prodEdtObs = dlg.findViewById(R.id.edtDlgPrd_obs);
        imgOk = dlg.findViewById(R.id.imgDlgPrd_ok);

        // Only the name and the notes are filled in. The quantity field starts empty, so a
        // quantity has to be typed again.
        prodTxtNome.setText(select_itens.getDescProduto());
        prodEdtObs.setText(select_itens.getObs());
        prodEdtQtd.requestFocus();

        imgOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String obs = prodEdtObs.getText().toString();
                String quant = prodEdtQtd.getText().toString();
                // An empty field and values at or below zero are rejected with a toast. The dialog
                // stays open until a positive quantity is given.
                if(!quant.equals("")) {
                    if(Float.valueOf(quant) > 0) {
                        select_itens.setQuantidade(Float.valueOf(quant));
                        // Here the total is unit price times the new quantity with no rounding
                        // step. For example, 2.5 × 3 gives 7.5.
                        select_itens.setValorTot(select_itens.getValorUnit() * select_itens.getQuantidade());
                        select_itens.setObs(obs);
                        // The same object is put back at its own position. The row keeps its place
                        // and its id, so a saved item stays saved.
                        listItens.set(select_pos, select_itens);
                        adapterListView.notifyDataSetChanged();
                        lvContasItens.setAdapter(adapterListView);
                        atualizarValores();
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        dlg.dismiss();
                    }else{
                        Toast.makeText(ctx, "A quantidade não pode ser zero", Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(ctx, "Insira a quantidade", Toast.LENGTH_LONG).show();
                }
            }
        });

        dlg.show();
    }

    private void showDialogNumPagantes(){
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        dlgPagan = new Dialog(ctx);
        dlgPagan.setContentView(R.layout.dlg_num_pagantes);
        edtDlgPagNum = dlgPagan.findViewById(R.id.edtDlgPagan_numero);
        clDlgPagOk = dlgPagan.findViewById(R.id.clDlgPagan_ok);

        edtDlgPagNum.requestFocus();

        clDlgPagOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numero = edtDlgPagNum.getText().toString();

                // The empty check comes first, so an empty field never reaches Integer.valueOf.
                // Only values of 1 or more are accepted, which keeps the divisor in
                // atualizarValores non-zero.
                if(!numero.equals("") && Integer.valueOf(numero) > 0) {
                    conta.setNum_pagantes(Integer.valueOf(numero));
                    atualizarValores();
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    dlgPagan.dismiss();
                }else{
                    Toast.makeText(ctx, "Insira o número de pagantes", Toast.LENGTH_LONG).show();
                }
            }
        });

        dlgPagan.show();
    }

    /**
     * Sums valorTot over every item and splits the sum by the number of payers. For example, items
     * of 30 and 15 with 3 payers show a total of 45 and 15 per payer.
     */
    public void atualizarValores(){
        Float valaux = 0f;
        for (ContasItens itens : listItens) {
            valaux = valaux + Float.valueOf( itens.getValorTot());
        }

        txtTotal.setText(Diversos.convertFloatToStringPadrao(valaux));
        txtNumPagantes.setText(String.valueOf(conta.getNum_pagantes()));
        txtTotalPagantes.setText(Diversos.convertFloatToStringPadrao((valaux/conta.getNum_pagantes())));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * pValue is the account id as a string. The call runs on a worker thread and fills the shared
     * listItens in place.
     */
    public void buscarContasItens(final String pValue){
        wait = ProgressDialog.show(ContasItensActivity.this, "Aguarde", "Buscando dados.");

        new Thread(new Runnable() {
            @Override
            public void run()
            {
//				CONEXÃO
                ctrContasItens ctCiten = new ctrContasItens();
                // listItens is handed to ctrContasItens to be filled, and the boolean it returns
                // decides between showing the list and closing.
                final boolean carregou = ctCiten.buscarContasItens(listItens, pValue);
                //				CONEXÃO

                if(carregou) {
                    // Setting the adapter and the totals must happen on the UI thread, so both are
                    // posted to the ListView.
                    lvContasItens.post(new Runnable() {
                        @Override
                        public void run() {
                            //ADAPTER PERSONALIZADO
                            lvContasItens.setAdapter(new ContaItensAdapterList(ctx, listItens));
                            //ADAPTER PERSONALIZADO

                            adapterListView = new ContaItensAdapterList(ctx, listItens);

                            atualizarValores();
                        }
                    });
                }else{
                    lvContasItens.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast toast = Toast.makeText(ctx, "Lista de itens vazia. Tente atualizar a base de dados.", Toast.LENGTH_LONG);
                            toast.show();
                        }
                    });
                    // On failure the toast is posted first and the activity then finishes, so an
                    // account whose items cannot be loaded is not left open for editing.
                    finish();
                }
                wait.dismiss();
            }
        }).start();
    }

}
