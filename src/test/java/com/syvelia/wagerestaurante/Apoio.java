package com.syvelia.wagerestaurante;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syvelia.wagerestaurante.util.Diversos;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.function.BooleanSupplier;

/** Test helper: drives the app's screens under Robolectric and reads and writes the server's rows. */
final class Apoio {
    static final String SERVIDOR = "127.0.0.1";
    static final String PORTA = "5432";
    private static final String URL = "jdbc:postgresql://127.0.0.1:5432/NewAlfa?currentSchema=alfadados";

    private Apoio() {
    }

    /** Thrown instead of ending the test JVM when the app calls System.exit. */
    static final class SaidaBloqueada extends SecurityException {
        SaidaBloqueada() {
            super("System.exit");
        }
    }

    /** Runs acao, turning the app's System.exit into SaidaBloqueada; true when the app exited. */
    @SuppressWarnings("removal")
    static boolean saiu(Runnable acao) {
        SecurityManager antes = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SaidaBloqueada();
            }
        });
        try {
            acao.run();
            return false;
        } catch (SaidaBloqueada e) {
            return true;
        } finally {
            System.setSecurityManager(antes);
        }
    }

    /** Runs acao with the main thread refused any connection, as Android refuses it there. */
    @SuppressWarnings("removal")
    static void semRedeNaThreadPrincipal(Runnable acao) {
        SecurityManager antes = System.getSecurityManager();
        Thread principal = Thread.currentThread();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkConnect(String host, int port) {
                if (Thread.currentThread() == principal) {
                    throw new SecurityException("network on the main thread");
                }
            }
        });
        try {
            acao.run();
        } finally {
            System.setSecurityManager(antes);
        }
    }

    static Connection servidor() throws SQLException {
        return DriverManager.getConnection(URL, "postgres", "");
    }

    /** Empties every table of the server and restarts its ids. */
    static void limparServidor() throws SQLException {
        sql("truncate cad_colaboradores, cad_classes, cad_produtos, cad_produtos_grade, "
                + "cad_produtos_tab_precos, mov_mesas, mov_mesas_itens restart identity");
    }

    static void sql(String sql, Object... valores) throws SQLException {
        try (Connection c = servidor(); PreparedStatement st = c.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                st.setObject(i + 1, valores[i]);
            }
            st.execute();
        }
    }

    /** The first column of the first row, as text, or null when there is no row. */
    static String valor(String sql, Object... valores) throws SQLException {
        try (Connection c = servidor(); PreparedStatement st = c.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                st.setObject(i + 1, valores[i]);
            }
            try (ResultSet rs = st.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }

    /** The first column of the first row in the app's local SQLite file, or null. */
    static String local(String sql, String... valores) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(Diversos.getDiretorio() + "/wage_rest/dados.db", null);
        try (Cursor c = db.rawQuery(sql, valores)) {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            db.close();
        }
    }

    /** A waiter, active seller, with an MD5 password as the app checks it. */
    static void garcom(int codigo, String nome, String senha) throws SQLException {
        sql("insert into cad_colaboradores(col_codigo, ent_codigo, col_nome, col_senha, col_vendedor, col_status)"
                + " values (?, 1, ?, upper(md5(?)), true, 'A')", codigo, nome, senha);
    }

    /** Classes, products with a grade and a price in table 1, and a waiter's accounts with items. */
    static void cardapioEContas() throws SQLException {
        sql("insert into cad_classes(cla_descricao, cla_status) values ('BEBIDAS', 'A'), ('PRATOS', 'A'),"
                + " ('INATIVA', 'I'), ('SEM MESA', 'A')");
        sql("insert into cad_produtos(cp_descricao, cp_composto, cp_un, cp_fraciona, cp_exporta_mesa, amb_id,"
                + " gr_id, cla_id) values ('REFRIGERANTE', 'N', 'UN', 'N', true, 1, 1, 1),"
                + " ('SUCO DE LARANJA', 'N', 'UN', 'N', true, 1, 1, 1), ('FILE A PARMEGIANA', 'N', 'UN', 'N', true, 2, 1, 2),"
                + " ('VINHO', 'N', 'UN', 'N', true, 1, 1, 3), ('CAFE', 'N', 'UN', 'N', false, 1, 1, 4)");
        sql("insert into cad_produtos_grade(cp_id, grp_status) select cp_id, 'A' from cad_produtos");
        // Prices: 12.50, 22.50, 32.50, 42.50 and 52.50, by product id.
        sql("insert into cad_produtos_tab_precos(cp_id, tpr_id, tpp_preco) select cp_id, 1, cp_id * 10 + 2.5 from cad_produtos");
        sql("insert into mov_mesas(ms_descricao, ms_status, ms_responsavel, ms_data_abertura, ms_pagantes, ms_incluirservico)"
                + " values ('MESA 1', 'A', 7, now(), 2, true), ('MESA 2', 'A', 7, now(), 1, true),"
                + " ('MESA 3', 'F', 7, now(), 1, true)");
        sql("insert into mov_mesas_itens(ms_id, cp_id, cp_descricao, msi_valor_unitario, msi_quantidade, msi_valor_total,"
                + " col_codigo, cp_composto, grp_id, msi_observacao, cp_un, msi_imprimir, amb_id) values"
                + " (1, 1, 'REFRIGERANTE', 12.5, 2, 25, 7, 'N', 1, '', 'UN', false, 1),"
                + " (1, 3, 'FILE A PARMEGIANA', 32.5, 1, 32.5, 7, 'N', 3, 'BEM PASSADO', 'UN', false, 2)");
    }

    /** Waits for the list's adapter, then gives the text that each row shows in the given view. */
    static String[] linhas(ListView lista, int idTexto) {
        esperar(() -> lista.getAdapter() != null);
        ListAdapter adapter = lista.getAdapter();
        String[] textos = new String[adapter.getCount()];
        for (int i = 0; i < textos.length; i++) {
            textos[i] = ((TextView) adapter.getView(i, null, lista).findViewById(idTexto))
                    .getText().toString();
        }
        return textos;
    }

    /** Taps the list's row at posicao. */
    static void tocar(ListView lista, int posicao) {
        lista.performItemClick(lista.getAdapter().getView(posicao, null, lista), posicao, posicao);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an entry of the menu or list dialog on screen by its title. */
    static void escolher(String titulo) {
        ListView opcoes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < opcoes.getAdapter().getCount(); i++) {
            if (opcoes.getAdapter().getItem(i).toString().equals(titulo)) {
                opcoes.performItemClick(opcoes.getAdapter().getView(i, null, opcoes), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no menu entry " + titulo);
    }

    /** The waiter 7, the menu and the accounts on the server, then that waiter's login. */
    static MainActivity entrarComCardapio() throws SQLException {
        limparServidor();
        garcom(7, "MARIA SILVA", "segredo");
        cardapioEContas();
        return entrar("7", "segredo");
    }

    /** Grants what the user grants at the prompt. */
    static void concederPermissoes() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    /** Starts the manifest's launcher activity, as Android does on the app's start. */
    static Activity iniciarApp() {
        Application app = RuntimeEnvironment.getApplication();
        return abrir(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    static Activity abrir(Intent it) {
        try {
            Class<? extends Activity> classe =
                    (Class<? extends Activity>) Class.forName(it.getComponent().getClassName());
            return Robolectric.buildActivity(classe, it).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen that atual started last, checking that it is the expected one. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T proxima(Activity atual, Class<T> esperada) {
        Intent it = shadowOf(atual).getNextStartedActivity();
        if (it == null) {
            fail("no screen was started from " + atual.getClass().getSimpleName());
        }
        assertEquals(esperada.getName(), it.getComponent().getClassName());
        return (T) abrir(it);
    }

    /** Runs the main thread's posted work until condicao holds, for 20 seconds at the most. */
    static void esperar(BooleanSupplier condicao) {
        long limite = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condicao.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > limite) {
                fail("timed out");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void digitar(Activity tela, int id, String texto) {
        ((EditText) tela.findViewById(id)).setText(texto);
    }

    /** Stores the settings through the Settings screen that the first start opens. */
    static void configurar(String servidor, String porta) {
        concederPermissoes();
        ConfigActivity config = proxima(iniciarApp(), ConfigActivity.class);
        digitar(config, R.id.edtServer, servidor);
        digitar(config, R.id.edtPorta, porta);
        saiu(() -> config.findViewById(R.id.clSalvar).performClick());
    }

    /** Stores the local server's settings, logs in from the app's start and opens the main menu. */
    static MainActivity entrar(String usuario, String senha) {
        configurar(SERVIDOR, PORTA);
        Activity login = iniciarApp();
        digitar(login, R.id.edtLoginNome, usuario);
        digitar(login, R.id.edtLoginSenha, senha);
        login.findViewById(R.id.clBtnLogin).performClick();
        return proxima(login, MainActivity.class);
    }
}
