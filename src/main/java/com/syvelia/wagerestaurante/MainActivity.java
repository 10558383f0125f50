/*
 * Hosts the main menu, where five tappable tiles each open another screen. On creation it wraps
 * the default uncaught-exception handler so crashes are written to the Diversos log. Then, if all
 * permissions are already granted, it prepares the data directory, loads the stored Config and
 * tests the PostgreSQL connection. A reachable server starts BuscarDadosBackgroundService; an
 * unreachable one closes the menu. Back asks for confirmation before leaving.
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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvelia.wagerestaurante.controler.ctrConfig;
import com.syvelia.wagerestaurante.modelo.Config;
import com.syvelia.wagerestaurante.servico.BuscarDadosBackgroundService;
import com.syvelia.wagerestaurante.util.Diversos;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
	
	private Context ctx;

	private Intent it;

	/**
	 * Loaded through ctrConfig in onCreate; stays null if permissions were missing or no config
	 * exists.
	 */
	private Config conf;

	private ConstraintLayout clContas, clContasAdd, clProdutos, clProdutosAll, clConfig;

	private String[] permissions;
	public static final int MULTIPLE_PERMISSIONS = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ctx = this;


		// Recebendo o handler padrão
		final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

		// Installed for every thread of the process, not only this activity; it logs the message
		// and then the full throwable before passing it on.
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable throwable) {
				// Registra o erro no log

				Diversos.log("|* ERRO uncaughtException *| ");
				Diversos.log(" - "+throwable.getMessage());
				Diversos.log(throwable);

				// É muito IMPORTANTE chamar a execução do handler padrão
				defaultHandler.uncaughtException(thread, throwable);
			}
		});

		permissions = new String[] {
				android.Manifest.permission.READ_EXTERNAL_STORAGE,
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
				android.Manifest.permission.INTERNET,
				android.Manifest.permission.ACCESS_NETWORK_STATE
		};
		
		// ********************** CONTAS
		clContas = findViewById(R.id.clMainContas);
		// The tile listeners only start activities and never finish this one, so Back from any of
		// them returns to the menu.
		clContas.setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View view) {

    			it = new Intent(ctx, ContasActivity.class);
    				startActivity(it);
				}
   		});
		
		// ********************** CONTAS ADD
		clContasAdd = findViewById(R.id.clMainContasAdd);
		clContasAdd.setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View view) {

    			it = new Intent(ctx,ContasAddActivity.class);
    				startActivity(it);
				}
 		});

		// ********************** PRODUTOS
		clProdutos = findViewById(R.id.clMainProdutos);
		clProdutos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				it = new Intent(ctx,ClassesActivity.class);
				startActivity(it);
			}
 		});
		
		// ********************** PRODUTOS ALL
		clProdutosAll = findViewById(R.id.clMainProdutosAll);
		// ProdutosActivity is opened with no extras here, so it lists every product with no class
		// filter, and a tap only highlights the row.
		clProdutosAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				it = new Intent(ctx,ProdutosActivity.class);
				startActivity(it);
			}
 		});

		// ********************** CONFIG
		clConfig = findViewById(R.id.clMainConfig);
		clConfig.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				it = new Intent(ctx,ConfigActivity.class);
				startActivity(it);
			}
 		});
	
		// Runs after the listeners are set, so the tiles work even while permissions are missing;
		// in that case the request dialog appears and onRequestPermissionsResult finishes the
		// activity.
		if (checkPermissions()) {
			// CARREGANDO CONFIGURAÇÕES DO SISTEMA
	
			Diversos diversos = new Diversos();
			try {
				diversos.verificaDiretorio();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			ctrConfig ctrConf = new ctrConfig();
			
			conf = ctrConf.buscarConfig();
			
			 // Without a saved config, ConfigActivity is opened on top and this menu stays
			 // underneath without testing the server.
			 if(conf==null){
				it = new Intent(ctx, ConfigActivity.class);
				startActivity(it);
				
			}else{

				 // Static connection test called with a null argument; its result decides whether
				 // BuscarDadosBackgroundService starts or the menu closes.
				 boolean teste = ctrConfig.testarConexaoPostgresql(null);

				 if(teste){
					 // The service intent is built on the base context; this local it hides the
					 // field of the same name.
					 Intent it = new Intent(getBaseContext(), BuscarDadosBackgroundService.class);

					 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						 startService(it);
					 } else {
						 startService(it);
					 }
				 }else{
					 // Server unreachable: the toast is shown and the menu activity finishes.
					 Toast.makeText(ctx, "Erro de conexão com o servidor SQL", Toast.LENGTH_LONG).show();
					 finish();
				 }
			}
		}
	}
	
	/**
	 * Same check as on the login screen: true when all are granted or below Lollipop, otherwise
	 * the missing ones are requested under MULTIPLE_PERMISSIONS and it returns false. The relaxed
	 * StrictMode policy matters here because onCreate calls testarConexaoPostgresql on the UI
	 * thread right after.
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

		// Example: with INTERNET granted but both storage permissions denied, a two-element array
		// is requested and onCreate skips loading the config.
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
	 * Only grantResults[0] is checked; every outcome finishes the menu, and a grant comes with a
	 * prompt to restart the app.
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
	 * Back does not leave at once: a dialog that can't be dismissed by tapping outside asks for
	 * 'Sim' to finish or 'Não' to stay.
	 */
	@Override
	public void onBackPressed() {

		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setMessage("Deseja realmente sair?")
				.setCancelable(false)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle("Atenção:")
				.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						finish();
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
