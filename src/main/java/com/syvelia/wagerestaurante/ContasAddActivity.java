/*
 * Collects the name for a new account and hands it to ContasItensActivity. A flag read through
 * ctrConfig picks the keyboard: digits only, or text in capitals. The name is checked with
 * ctrContas.buscarConta, and only a name that gets false back opens ContasItensActivity. That
 * activity receives origem "add" and nomeConta but no idConta, and this screen then closes.
 */
package com.syvelia.wagerestaurante;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvelia.wagerestaurante.controler.ctrConfig;
import com.syvelia.wagerestaurante.controler.ctrContas;
import com.syvelia.wagerestaurante.modelo.Contas;
import com.syvelia.wagerestaurante.util.ParamSingleton;

public class ContasAddActivity extends AppCompatActivity {
    private Context ctx;
    private ParamSingleton sing;
    private Contas conta;
    private EditText txtContaNome;
    private TextView txtResp;
    private ImageButton imgBtnBack;
    private ConstraintLayout clContaAddOk;
    private Intent it;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.contas_add);
        ctx = this;

        sing = ParamSingleton.getInstance();
        conta = new Contas();
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.fade_btn);

        txtContaNome = findViewById(R.id.edtContaAddNome);
        ctrConfig ctrConf = new ctrConfig();
        // When the config flag is true, the field takes digits only. Otherwise it takes text with
        // capitals forced.
        if(ctrConf.buscarConfig().getKeyNumNomeConta()) {
            txtContaNome.setInputType(InputType.TYPE_CLASS_NUMBER);
        }else{
            txtContaNome.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        }

        txtResp = findViewById(R.id.edtContaAddResp);
        // Shows the name of the logged-in user from ParamSingleton, so a user must already be set
        // there before this screen opens.
        txtResp.setText(sing.getUserLogado().getCol_nome());

        clContaAddOk = findViewById(R.id.clContaAddOk);
        clContaAddOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nomeConta = txtContaNome.getText().toString();

                // Only an exactly empty string is rejected here, so a name made only of spaces
                // passes this check.
                if (!nomeConta.equals("")) {
                    ctrContas ctrC = new ctrContas();
                    //Adiciona o nome da conta no objeto conta
                    conta = new Contas();
                    conta.setDescricao(nomeConta);

                        //não pode deixar gravar uma conta com o mesmo nome.
                        if(!ctrC.buscarConta(conta)) {

                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

                            // With no idConta extra, ContasItensActivity builds a new account from
                            // nomeConta. Because origem is "add", it does not try to load any
                            // items.
                            it = new Intent(ctx, ContasItensActivity.class);
                            it.putExtra("origem", "add");
                            it.putExtra("nomeConta", nomeConta);
                            startActivity(it);
                            // Finishing here keeps this screen off the back stack, so leaving the
                            // items screen does not come back to it.
                            finish();
                        }else{
                            Toast.makeText(ctx, "ERRO: Conta já aberta!!", Toast.LENGTH_SHORT).show();
                        }
                }else{
                    Toast.makeText(ctx, "ERRO: Nome da conta não pode ser vazio!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        imgBtnBack = findViewById(R.id.imgBtnContaAddBack);
        imgBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(myAnim);
                finish();
            }
        });

        // Focus goes to the name field and the keyboard is requested, so typing can start at once.
        txtContaNome.requestFocus();
        //Ao iniciar a activity jã esta com o teclado aberto
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
