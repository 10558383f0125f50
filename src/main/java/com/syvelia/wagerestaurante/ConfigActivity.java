/*
 * Edits and checks the connection settings stored through ctrConfig (server, port, CNPJ and the
 * account-name switch), and offers maintenance actions. onCreate prefills the fields from the
 * saved Config when there is one. It then wires one click handler per action: testing a PostgreSQL
 * connection, saving and ending the process, resetting settings and deleting the log, checking for
 * an app update, and sharing the database or log file through a chooser. The origem extra decides
 * whether back returns normally or kills the process.
 */
package com.syvelia.wagerestaurante;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.syvelia.wagerestaurante.controler.ctrConfig;
import com.syvelia.wagerestaurante.modelo.Config;
import com.syvelia.wagerestaurante.util.Diversos;
import com.syvelia.wagerestaurante.util.Download;

import java.io.File;

public class ConfigActivity extends AppCompatActivity {

    private Context ctx;

    private EditText edtServer, edtPorta, edtCnpj;

    private Intent intent;

    private String origem;

    private ConstraintLayout clTestar, clSalvar, clAtualizarApp, clReset, clBackupDB, clEnviarLog;

    private Switch swKeyNomeConta;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.config);

        this.ctx = this;

        //verifica a origem
        this.intent = getIntent();
        // origem stays null when the extra is absent; onBackPressed calls equals on the literal,
        // so a null value is handled there.
        this.origem = intent.getStringExtra("origem");

        edtServer = findViewById(R.id.edtServer);
        edtPorta = findViewById(R.id.edtPorta);
        edtCnpj = findViewById(R.id.edtCnpj);

        swKeyNomeConta = findViewById(R.id.swKeyNomeConta);

        // A null result leaves every field empty and the switch in its layout state.
        Config config = new ctrConfig().buscarConfig();

        if (config != null) {
            edtServer.setText(config.getServer());
            edtPorta.setText(config.getPorta());
            edtCnpj.setText(config.getCnpj());
            swKeyNomeConta.setChecked(config.getKeyNumNomeConta());
        }

        clTestar = findViewById(R.id.clTestar);
        clTestar.setOnClickListener(view -> {
            // Builds a throwaway Config from the current field text only for the test; nothing is
            // saved and the switch is not read.
            Config config1 = new Config();
            config1.setServer(edtServer.getText().toString());
            config1.setPorta(edtPorta.getText().toString());
            config1.setCnpj(edtCnpj.getText().toString());

            // Server and port must both be non-blank after trimming, while CNPJ may be empty. For
            // example, a server of "  " trims to "" and shows the prompt instead of testing.
            if (!config1.getServer().trim().equals("") && !config1.getPorta().trim().equals("")) {
                String ret = "ERRO : Conexão não pode ser estabelecida.";

                // The test result is a boolean that only picks which of the two messages is shown.
                if (ctrConfig.testarConexaoPostgresql(config1))
                    ret = "OK : Conexão realizada com sucesso!";

                Toast.makeText(ctx, ret, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(ctx, "Insira as configurações!", Toast.LENGTH_LONG).show();
            }

        });

        clSalvar = findViewById(R.id.clSalvar);
        clSalvar.setOnClickListener(view -> {
            Config config1 = new Config();
            config1.setServer(edtServer.getText().toString());
            config1.setPorta(edtPorta.getText().toString());
            config1.setCnpj(edtCnpj.getText().toString());
            config1.setKeyNumNomeConta(swKeyNomeConta.isChecked());

            // Same non-blank rule for server and port as the test button.
            if (!config1.getServer().trim().equals("") && !config1.getPorta().trim().equals("")) {
                if (new ctrConfig().inserirConfig(config1)) {
                    // After a successful insert the activity finishes and the process exits with
                    // status 1, so the app's next start begins in a new process.
                    finish();
                    System.exit(1);
                } else {
                    Toast.makeText(ctx, "ERRO : Configurações não inseridas.", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(ctx, "Insira as configurações!", Toast.LENGTH_LONG).show();
            }
        });

        clReset = findViewById(R.id.clReset);
        clReset.setOnClickListener(view -> {
            StringBuilder msg = new StringBuilder();
            // resetConfig returns success as a boolean and writes any error text into msg, which
            // is shown after the ERRO prefix when it fails.
            if (new ctrConfig().resetConfig(msg)) {
                // The log file is removed only after a successful reset. A missing file is
                // skipped, and the result of delete is not checked.
                File f = new File(Diversos.getDiretorio(), "/wage_rest/log.txt");
                if (f.exists()) {
                    f.delete();
                }
                Toast.makeText(ctx, "OK : Resetado com sucesso!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(ctx, "ERRO : " + msg, Toast.LENGTH_LONG).show();
            }
        });

        clAtualizarApp = findViewById(R.id.clAtualizarApp);
        clAtualizarApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The update check runs only when Diversos.checkConexao reports a connection;
                // otherwise only a short toast is shown.
                if (Diversos.checkConexao(ctx))
                    new Download(ctx).atualizarStatusApp();
                else
                    Toast.makeText(ctx, "Erro: Sem conexão com a internet.", Toast.LENGTH_SHORT).show();
            }
        });

        clBackupDB = findViewById(R.id.clBakcupDB);
        clBackupDB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The database file is shared without an existence check. Any exception from
                // building the URI or starting the chooser is shown as a toast.
                File f = new File(Diversos.getDiretorio(), "/wage_rest/dados.db");
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("application/octet-stream");
                    // From Android 7 on, the file goes out as a FileProvider content URI, whose
                    // authority must match the provider registered as "wage_rest.provider"; a file
                    // URI there would throw FileUriExposedException. Older versions pass a file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ctx, "wage_rest.provider", f));
                    } else {
                        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
                    }

                    Intent shareIntent = Intent.createChooser(share, "Compartilhar com ...");
                    // The grant flags let the receiving app open the content URI;
                    // FLAG_ACTIVITY_NEW_TASK is added to the chooser intent as well.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(shareIntent);
                } catch (Exception ex) {
                    Toast.makeText(ctx, "erro: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        clEnviarLog = findViewById(R.id.clEnviarLog);
        clEnviarLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File f = new File(Diversos.getDiretorio(), "/wage_rest/log.txt");
                // Unlike the database share, the log share first checks that the file exists and
                // reports when it does not. It then follows the same URI and chooser steps.
                if (f.exists()) {
                    try {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("application/octet-stream");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ctx, "wage_rest.provider", f));
                        } else {
                            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
                        }

                        Intent shareIntent = Intent.createChooser(share, "Compartilhar com ...");
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(shareIntent);
                    } catch (Exception ex) {
                        Toast.makeText(ctx, "erro: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ctx, "erro: Arquivo não existe", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When origem is not "inicial", or no caller passed one, back sends the task to the
        // background and kills the process instead of returning to a previous screen.
        if (!"inicial".equals(origem)) {
            // The task is moved to the background first, then the process is killed and exited, so
            // no activity of this app is left to return to.
            moveTaskToBack(true);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        } else
            super.onBackPressed();
    }
}
