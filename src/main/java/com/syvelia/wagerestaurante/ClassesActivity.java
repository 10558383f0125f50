/*
 * Shows a list of product classes loaded on a worker thread, passes the chosen class to
 * ProdutosActivity, then relays that screen's result back to its own caller. onCreate reads an
 * optional origem extra, fills listClasses through ctrClasses and attaches an adapter on the UI
 * thread; an empty list closes the screen. A tap starts ProdutosActivity with the class id and
 * origem through activityResultLaunch. That launcher's callback copies produto, qtd and obs into a
 * new result with code 1 and finishes.
 */
package com.syvelia.wagerestaurante;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.syvelia.wagerestaurante.adapter.ClassesAdapterList;
import com.syvelia.wagerestaurante.controler.ctrClasses;
import com.syvelia.wagerestaurante.modelo.Classes;
import com.syvelia.wagerestaurante.modelo.Produtos;

import java.util.ArrayList;

public class ClassesActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private Context ctx;

    private ListView lvClasses;

    private ImageButton imgBtnClassesBack;

    private ArrayList<Classes> listClasses;

    private ClassesAdapterList adapterListView;

    private Intent it;

    private Classes select_classe;

    private ProgressDialog wait;

    private String origem;

    private Integer idClasse;

    /**
     * Registered as a field initializer, so it exists before the activity is created, as the
     * activity result API requires. Only result code 1 is handled; any other code leaves this list
     * open.
     */
    ActivityResultLauncher<Intent> activityResultLaunch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == 1) {
                // The extras are read straight from the returned data, so a code 1 result is
                // expected to carry an Intent with all three keys.
                Produtos p = (Produtos) result.getData().getExtras().getSerializable("produto");
                String quantidade = result.getData().getExtras().getString("qtd");
                String observacao = result.getData().getExtras().getString("obs");

                Intent i = new Intent();
                i.putExtra("produto", p);
                i.putExtra("qtd", quantidade);
                i.putExtra("obs", observacao);

                setResult(1, i);
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classes);

        this.ctx = this;
        // Left as an empty string when the caller sent no origem extra.
        this.origem = "";

        this.it = getIntent();
        if (it.hasExtra("origem"))
            origem = this.it.getStringExtra("origem");

        lvClasses = findViewById(R.id.lvClasses);
        lvClasses.setFastScrollEnabled(true);
        lvClasses.setOnItemClickListener(this);

        listClasses = new ArrayList<>();

        imgBtnClassesBack = findViewById(R.id.imgBtnClassesBack);
        imgBtnClassesBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        wait = ProgressDialog.show(this, "Aguarde", "Buscando dados.");
        new Thread(new Runnable() {
            public void run() {
                // Fills listClasses in place off the UI thread; the resulting size decides between
                // showing the list and closing the screen.
                new ctrClasses().buscarClasses(listClasses);
                if (!listClasses.isEmpty()) {
                    // Adapter work is posted to the ListView so it runs on the UI thread. Both
                    // adapters wrap the same listClasses, so a position means the same class in
                    // each.
                    lvClasses.post(new Runnable() {
                        public void run() {
                            lvClasses.setAdapter(new ClassesAdapterList(ctx, listClasses));
                            adapterListView = new ClassesAdapterList(ctx, listClasses);
                        }
                    });
                } else {
                    lvClasses.post(new Runnable() {
                        public void run() {
                            Toast.makeText(ctx, "Lista de classes vazia. Tente atualizar a base de dados.", Toast.LENGTH_LONG).show();
                        }
                    });
                    finish();
                }
                wait.dismiss();
            }
        }).start();
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // adapterListView is assigned in the same UI-thread runnable that sets the list's adapter,
        // so it is in place before any row can be tapped.
        select_classe = (Classes) adapterListView.getItem(position);
        view.setSelected(true);

        this.it = new Intent(ctx, ProdutosActivity.class);
        // The class id travels as a string under cl_id.
        this.it.putExtra("cl_id", String.valueOf(select_classe.getCla_id()));
        this.it.putExtra("origem", origem);
        activityResultLaunch.launch(this.it);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
