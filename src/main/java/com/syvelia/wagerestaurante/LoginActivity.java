/*
 * Shows the login screen, checks the typed name and password against the server, and on success
 * opens MainActivity. onCreate first checks for storage and network permissions. Only when all are
 * already granted does it prepare the data directory and load the stored Config, which either
 * redirects to ConfigActivity or fills in the fields when keep-login is saved. The login button
 * probes connectivity and the PostgreSQL connection, then looks the user up through ctrUsuarios.
 * It saves or clears the credentials in Config according to the switch and publishes the user,
 * connection, config and online flag in ParamSingleton. When the probe fails it marks the server
 * offline and offers ContasActivity instead.
 */
package com.syvelia.wagerestaurante;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvelia.wagerestaurante.DAO.ConexaoDAO;
import com.syvelia.wagerestaurante.controler.ctrConfig;
import com.syvelia.wagerestaurante.controler.ctrUsuarios;
import com.syvelia.wagerestaurante.modelo.Config;
import com.syvelia.wagerestaurante.modelo.Usuarios;
import com.syvelia.wagerestaurante.util.Diversos;
import com.syvelia.wagerestaurante.util.ParamSingleton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends AppCompatActivity {

	private Context ctx;

	/**
	 * Loaded in onCreate, then changed and saved again in the login handler; it stays null when
	 * checkPermissions returned false at onCreate.
	 */
	private Config conf;
	private ctrConfig ctrConf;

	private Intent it;
	private ConstraintLayout btnLogin;
	private EditText edtNomeId,edtSenha;

	private ImageView imgConfig;
	private Switch swManterLogin;

	/**
	 * Permissions checked by checkPermissions; all the ones not yet granted are requested together
	 * under MULTIPLE_PERMISSIONS.
	 */
	private String[] permissions;
	public static final int MULTIPLE_PERMISSIONS = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);

		ctx = this;
		
		// The singleton gets this activity as its context now, and later gets the logged user,
		// connection, config and offline flag from the click handlers.
		final ParamSingleton sing = ParamSingleton.getInstance();
		sing.setContext(ctx);
		
		edtNomeId 	= 	findViewById(R.id.edtLoginNome);
		edtSenha	=	findViewById(R.id.edtLoginSenha);
		swManterLogin = 	findViewById(R.id.swManterLogin);

		permissions = new String[] {
				android.Manifest.permission.READ_EXTERNAL_STORAGE,
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
				android.Manifest.permission.INTERNET,
				android.Manifest.permission.ACCESS_NETWORK_STATE
		};
		
		// When a permission is missing the request dialog is shown and the whole config block is
		// skipped; the result callback then closes this activity.
		if (checkPermissions()) {
			// CARREGANDO CONFIGURAÇÕES DO SISTEMA

			Diversos diversos = new Diversos();
			try {
				diversos.verificaDiretorio();
			} catch (IOException e) {
				e.printStackTrace();
			}

			ctrConf = new ctrConfig();
			
			// SE JÁ EXISTE ENTÃO USA A CONFIG ATUAL
			Config find_conf = ctrConf.buscarConfig();
			conf = find_conf;
			// No saved config yet: the user is sent to ConfigActivity and this screen finishes, so
			// going back does not return to login.
			if(find_conf==null){

			// CASO ELA NÃO EXISTA, ABRE A TELA DE CONFIGURAÇÃO
				it = new Intent(ctx, ConfigActivity.class);
				startActivity(it);
				finish();
			}else if(conf.getManterLogin()){
			// CONFIGURANDO "MANTER LOGIN ATIVO"
				edtNomeId.setText(conf.getUser());
				edtSenha.setText(conf.getSenha());
				swManterLogin.setChecked(true);
			}else{
				// Keep-login is off, so the fields start empty and the switch unchecked.
				edtNomeId.setText("");
				edtSenha.setText("");
				swManterLogin.setChecked(false);
			}
		}

		imgConfig = findViewById(R.id.imgLoginConfig);
		// The gear icon opens ConfigActivity without finishing, so the login screen is still there
		// when the user comes back.
		imgConfig.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				it = new Intent(ctx,ConfigActivity.class);
				startActivity(it);
			}
		});

		btnLogin = findViewById(R.id.clBtnLogin);
		btnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				String nome = edtNomeId.getText().toString();
				String senha = edtSenha.getText().toString();

				ConexaoDAO POSTGRESQL = new ConexaoDAO();
				// Login goes on only if the device reports connectivity and a PostgreSQL
				// connection can be opened; that test connection is closed at once, because the
				// user lookup below goes through ctrUsuarios.
				if(Diversos.checkConexao(ctx) && POSTGRESQL.PostgreSqlConectar()){
					POSTGRESQL.PostgreSqlDesconectar();

					// Both fields must be non-empty; input made only of spaces still passes this
					// check.
					if(!nome.equals("") && !senha.equals("")){
					
						// ACESSANDO USUARIO
						
						ctrUsuarios ctrUser = new ctrUsuarios();
						Usuarios visit = new Usuarios();

						// buscarUsuarios fills visit in place; a col_codigo above zero counts as a
						// match, and zero or below is reported as an invalid name or password.
						ctrUser.buscarUsuarios(edtNomeId.getText().toString(),edtSenha.getText().toString(),visit);

						if(visit.getCol_codigo()>0){
							sing.setUserLogado(visit);

						// NOVA INSTÂNCIA DE CONEXÃO COM O SERVIDOR
							sing.setConexao(new ConexaoDAO());
							
							// Credentials are kept in Config only when the switch is on; otherwise
							// user and password are blanked. In both cases the updated Config is
							// written back through editarConfig before it is shared.
							ctrConfig ctr = new ctrConfig();
							// COLOCANDO NOVO LOGIN E SENHA NO CONF
							if(swManterLogin.isChecked()){
								conf.setManterLogin(true);

								conf.setUser(edtNomeId.getText().toString());
								conf.setSenha(edtSenha.getText().toString());

								ctr.editarConfig(conf);

							}else{
								conf.setManterLogin(false);

								conf.setUser("");
								conf.setSenha("");

								ctr.editarConfig(conf);
							}

												// Repasse a configuração
							sing.setConfig(conf);
							
												// Conexão autêntica
							sing.setServidorOffline(false);
							
							// The singleton state is set before MainActivity starts, and finish
							// removes login from the back stack.
							it = new Intent(ctx,MainActivity.class);
							startActivity(it);
							finish();
						}else{
						// USUÁRIO OU SENHA ERRADOS
							Toast.makeText(ctx, "Usuário ou senha inválidos.", Toast.LENGTH_SHORT).show();
						}
					}else{
					// FALTA LOGIN OU SENHA
						Toast.makeText(ctx, "Insira login e senha.", Toast.LENGTH_SHORT).show();
					}
				}else{
					// Either the network check or the database probe failed; the offline flag is
					// set before the dialog, so ContasActivity, if chosen, opens with the flag
					// already true.
					sing.setServidorOffline(true);

							// The dialog can't be dismissed by tapping outside. 'Sim' opens
							// ContasActivity on top of this screen without finishing it, and 'Não'
							// only closes the dialog.
							AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
							builder.setMessage("Sistema OFFLINE, deseja acessar dados de backup?")
									.setCancelable(false)
									.setIcon(android.R.drawable.ic_dialog_alert)
									.setTitle("Atenção:")
									.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											it = new Intent(ctx,ContasActivity.class);
											startActivity(it);
										}
									})
									.setNegativeButton("Não", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											dialog.cancel();
										}
									});
							AlertDialog alert = builder.create();
							alert.show();
						}
					}
		});
		
	}
	
	/**
	 * Returns true when each listed permission is granted, or below Lollipop, where none are
	 * checked at runtime; otherwise it requests the missing ones and returns false. It first sets
	 * a permit-all StrictMode thread policy, which lets network work done later on the UI thread
	 * run without being blocked.
	 */
	private boolean checkPermissions() {
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		int result;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			return true;
		}
		List<String> listPermissionsNeeded = new ArrayList<>();

		for (String p : permissions) {
			result = ContextCompat.checkSelfPermission(this, p);
			if (result != PackageManager.PERMISSION_GRANTED) {
				listPermissionsNeeded.add(p);
			}
		}

		// Example: if only WRITE_EXTERNAL_STORAGE is denied, a one-element array is requested and
		// onCreate skips loading the config.
		if (!listPermissionsNeeded.isEmpty()) {
			ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MULTIPLE_PERMISSIONS);
			return false;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			int size = listPermissionsNeeded.size();
			if (size > 0) {
				Intent intent = new Intent();
				intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
				Uri uri = Uri.fromParts("package", getPackageName(), null);
				intent.setData(uri);
				startActivity(intent);
			}
		}

		return true;
	}
	
	/**
	 * Only grantResults[0] is looked at; granted or not, the activity finishes, and on a grant the
	 * toast asks the user to restart the app.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
	switch (requestCode) {
	case MULTIPLE_PERMISSIONS: {
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			
			Toast.makeText(ctx, "Reinicie a aplicação", Toast.LENGTH_LONG).show();
			finish();
			
		} else {
			Toast.makeText(ctx, "Permissões não definidas pelo usuário.", Toast.LENGTH_LONG).show();
			finish();
		}
		return;
	}
	default:
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	}
	
	/**
	 * Back closes the login screen directly, with no prompt.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}
		
}
