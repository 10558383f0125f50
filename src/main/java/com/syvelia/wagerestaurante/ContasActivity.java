/*
 * Lists accounts matching a search text, loaded on a worker thread through ctrContas, and acts on
 * a tapped account through a context menu. The search panel starts hidden; the first tap on the
 * search button shows it and opens the keyboard, and later taps run buscarContas with the typed
 * text. A row tap stores select_conta and opens the menu, whose entries show the account's items,
 * mark it for comanda printing, or close it. ParamSingleton's offline flag blocks opening,
 * printing, closing and the back key while the server is offline.
 */
package com.syvelia.wagerestaurante;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvelia.wagerestaurante.adapter.ContasAdapterList;
import com.syvelia.wagerestaurante.controler.ctrContas;
import com.syvelia.wagerestaurante.modelo.Contas;
import com.syvelia.wagerestaurante.util.ParamSingleton;

import java.util.ArrayList;

public class ContasActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private Context ctx;

    private ListView lvContas;

    private Activity act;

    private ConstraintLayout clPesquisaContas;

    private TextView txtPesquisa;

    private ParamSingleton sing;

    private ArrayList<Contas> listContas;

    private ContasAdapterList adapterListView;

    private Intent it;

    private Contas select_conta;

    private ProgressDialog wait;

    private ImageButton imgBtnContasBack, imgBtnContasPesq, imgBtnContasAbrir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contas);

        this.ctx = this;
        this.act = this;

        // Only the server-offline flag of this shared object is read here, and it is read each
        // time an action runs. A change while the screen is open therefore takes effect on the
        // next tap.
        this.sing = ParamSingleton.getInstance();

        lvContas = findViewById(R.id.lvContas);
        lvContas.setFastScrollEnabled(true);
        lvContas.setOnItemClickListener(this);

        txtPesquisa = findViewById(R.id.txtPesquisaContas);

        this.listContas = new ArrayList<Contas>();

        clPesquisaContas = findViewById(R.id.clContasPesq);
        // Hidden at start; the search button's first tap reveals it.
        clPesquisaContas.setVisibility(View.GONE);

        // One fade animation is loaded once and reused by the search and back buttons.
        Animation myAnim = AnimationUtils.loadAnimation(ContasActivity.this, R.anim.fade_btn);
        imgBtnContasPesq = findViewById(R.id.imgBtnContasPesq);
        imgBtnContasPesq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(myAnim);
                if (clPesquisaContas.getVisibility() == View.GONE) {
                    clPesquisaContas.setVisibility(View.VISIBLE);
                    txtPesquisa.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(txtPesquisa, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    // Once the panel is open, each tap reruns the search with the field's current
                    // text.
                    buscarContas(txtPesquisa.getText().toString());
                }
            }
        });

        imgBtnContasBack = findViewById(R.id.imgBtnContasBack);
        imgBtnContasBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(myAnim);
                finish();
            }
        });

        imgBtnContasAbrir = findViewById(R.id.imgBtnContasAbrir);
        imgBtnContasAbrir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening a new account is ignored, with no message, while the server is offline.
                if (!sing.getServidorOffline()) {
                    it = new Intent(ctx, ContasAddActivity.class);
                    startActivity(it);
                }
            }
        });

        // The first load uses whatever text the search field holds at creation.
        buscarContas(txtPesquisa.getText().toString());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // adapterListView is built from the same listContas as the adapter on screen, in the same
        // runnable, so the position maps to the tapped account.
        select_conta = (Contas) adapterListView.getItem(position);
        view.setSelected(true);

        // The list is registered for the context menu on each tap and the menu is then opened
        // programmatically; the chosen entry acts on select_conta.
        registerForContextMenu(lvContas);
        act.openContextMenu(lvContas);
    }

    @Override
    public void onBackPressed() {
        // While the server is offline, the back key does nothing and the screen stays open.
        if (!sing.getServidorOffline())
            finish();
    }

    /**
     * Fills a new list on a worker thread, filtered by pValue, and posts the adapter update to the
     * UI thread, which then takes that list as listContas. The adapter on screen keeps its own
     * list until then.
     */
    public void buscarContas(final String pValue) {
        // The worker thread dismisses this dialog after it posts the list update.
        wait = ProgressDialog.show(this, "Aguarde", "Buscando dados.");
        new Thread(new Runnable() {
            public void run() {
                final ArrayList<Contas> lista = new ArrayList<Contas>();
                new ctrContas().buscarContasList(lista, pValue);
                if (listContas != null) {
                    lvContas.post(new Runnable() {
                        public void run() {
                            listContas = lista;
                            lvContas.setAdapter(new ContasAdapterList(ctx, listContas));
                            adapterListView = new ContasAdapterList(ctx, listContas);
                        }
                    });
                } else {
                    lvContas.post(new Runnable() {
                        public void run() {
                            Toast.makeText(ctx, "Lista de contas vazia. Tente atualizar a base de dados.", Toast.LENGTH_LONG).show();
                        }
                    });

                    finish();
                }
                wait.dismiss();
            }
        }).start();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle("Menu de Opções ");
        menu.setHeaderIcon(android.R.drawable.arrow_down_float);
        // All three items share group 0, order 0 and the list's id, so onContextItemSelected tells
        // them apart only by title text. A title changed here must be changed there too.
        menu.add(0, v.getId(), 0, "Exibir Itens");
        menu.add(0, v.getId(), 0, "Imprimir Comanda");
        menu.add(0, v.getId(), 0, "Fechar Conta");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // ret is never changed, so every selection is reported as handled whatever its title.
        boolean ret = true;

        if (item.getTitle().equals("Exibir Itens")) {
            it = new Intent(ctx, ContasItensActivity.class);
            // The account id is passed as a string under idConta, with its description as
            // nomeConta.
            it.putExtra("idConta", String.valueOf(select_conta.getId()));
            it.putExtra("nomeConta", select_conta.getDescricao());
            startActivity(it);
        }

        if (item.getTitle().equals("Imprimir Comanda")) {
            if (!sing.getServidorOffline()) {
                ctrContas cc = new ctrContas();

                // Status C is set on the in-memory account for this save and reset to empty only
                // when salvarConta succeeds. On failure it stays C and no message is shown.
                select_conta.setStatus("C"); // add comanda
                if (cc.salvarConta(select_conta, null)) {
                    Toast.makeText(ctx, "Enviado para a impressora.", Toast.LENGTH_SHORT).show();
                    select_conta.setStatus("");
                }
            }
        }

        if (item.getTitle().equals("Fechar Conta")) {
            if (!sing.getServidorOffline()) {
                ctrContas cc = new ctrContas();

                // checkFecharConta gates the close. When it returns false, the account is left
                // unchanged and the user is told it has no items.
                if (cc.checkFecharConta(select_conta.getId())) {
                    // Status F is saved the same way as C above, then reset to empty. The list is
                    // then reloaded with the current search text.
                    select_conta.setStatus("F"); //add fechamento
                    if (cc.salvarConta(select_conta, null)) {
                        Toast.makeText(ctx, "Fechamento em processamento.", Toast.LENGTH_SHORT).show();

                        select_conta.setStatus("");
                        buscarContas(txtPesquisa.getText().toString());
                    }
                } else {
                    Toast.makeText(ctx, "Conta sem itens, não pode ser fechada.", Toast.LENGTH_LONG).show();
                }
            }
        }

        return ret;
    }

}
