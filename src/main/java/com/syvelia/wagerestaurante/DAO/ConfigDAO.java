/*
 * Keeps the app's settings in a local SQLite table named config, using a fresh ConexaoDAO on every
 * call. Construction first makes sure the table exists, optionally after dropping it, so later
 * reads and writes find it. buscarConfig then maps the last stored row into a Config, while
 * inserirConfig and editarConfig write one. Each method opens its own database handle, stores it
 * and the statement text in the two shared fields, and closes the handle before returning. Methods
 * report success as a boolean or, for the read, as a null Config.
 */
package com.syvelia.wagerestaurante.DAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.syvelia.wagerestaurante.modelo.Config;
import com.syvelia.wagerestaurante.util.Diversos;

public class ConfigDAO {

    /**
     * Overwritten by every method with the handle it just opened, so between calls it refers only
     * to the most recent one; sql likewise holds the last statement text.
     */
    private SQLiteDatabase db = null;
    private String sql = null;

    public ConfigDAO() {
        verificaTabelaConfig();
    }

    /**
     * The value of resetar is not read: any call through this constructor drops config, along with
     * whatever ResetTabelaConfig clears, and then recreates the table empty.
     */
    public ConfigDAO(Boolean resetar) {
        ResetTabelaConfig();
        verificaTabelaConfig();
    }

    /**
     * Probes for the table with a select whose cursor is closed at once; a thrown exception is
     * taken to mean the table is missing, so the handle is closed and reopened before the create
     * runs. Returns true when either the probe or the create succeeds, false only when both fail:
     * for example, the probe throws, the create succeeds, erro ends false and the inversion yields
     * true.
     */
    public boolean verificaTabelaConfig() {
        boolean erro = false;
        ConexaoDAO conexao = new ConexaoDAO();

        try {
            db = conexao.abrirBanco();
            sql = "select * from config";
            db.rawQuery(sql, null).close();
        } catch (Exception e) {
            erro = true;
        }

        if (erro) {
            conexao.fecharBanco(db);
            db = conexao.abrirBanco();

            sql = " create table config(" +
                    "    server VARCHAR(50)," +
                    "   porta VARCHAR (10)," +
                    "   cnpj VARCHAR(20)," +
                    "     user varchar(50)," +
                    "     senha varchar(50)," +
                    "     key_num_nome_conta boolean," +
                    "  manter_login boolean  " +
                    ")";

            try {
                db.execSQL(sql);
                conexao.fecharBanco(db);
                erro = false;
            } catch (Exception e) {
                conexao.fecharBanco(db);
                erro = true;
            }
        }

        conexao.fecharBanco(db);

        // erro -> Se houver erro na criação do banco é definido erro como "true". Assim é necessário definir como "false".
        erro = !erro;

        return erro;
    }

    /**
     * Passes mov_mesas_itens to apagarTabelaLocal outside the try, so an exception there reaches
     * the caller instead of becoming a false result. Returns true unless the drop itself throws;
     * "if exists" makes a missing table count as success.
     */
    public boolean ResetTabelaConfig() {
        boolean erro = false;

        ConexaoDAO conexao = new ConexaoDAO();
        conexao.apagarTabelaLocal("mov_mesas_itens");

        try {
            db = conexao.abrirBanco();

            sql = "drop table if exists config";
            db.execSQL(sql);

            conexao.fecharBanco(db);
        } catch (Exception e) {
            erro = true;
        }

        conexao.fecharBanco(db);

        // erro -> Se houver erro ao apagar a tabela é definido erro como "true". Assim é necessário definir como "false".
        erro = !erro;

        return erro;
    }

    /**
     * Reads only the row that moveToLast lands on, so if several rows were inserted the last one
     * in cursor order wins. An empty table yields the default Config built at the top rather than
     * null; null comes back only when the query or a column read throws, for example when the
     * table does not exist.
     */
    public Config buscarConfig() {
        Config config = new Config();
        ConexaoDAO conexao = new ConexaoDAO();

        try {
            db = conexao.abrirBanco();
            sql = "select * from config";

            Cursor cursorResultadoSql = db.rawQuery(sql, null);

            cursorResultadoSql.moveToLast();
            if ((cursorResultadoSql != null) && (cursorResultadoSql.getCount() > 0)) {
                config = new Config();
                config.setServer(cursorResultadoSql.getString(cursorResultadoSql.getColumnIndex("server")));
                config.setPorta(cursorResultadoSql.getString(cursorResultadoSql.getColumnIndex("porta")));
                config.setCnpj(cursorResultadoSql.getString(cursorResultadoSql.getColumnIndex("cnpj")));
                config.setUser(cursorResultadoSql.getString(cursorResultadoSql.getColumnIndex("user")));
                config.setSenha(cursorResultadoSql.getString(cursorResultadoSql.getColumnIndex("senha")));
                // Flags are read back as integers and any value above zero counts as true: 1 gives
                // true, 0 gives false.
                config.setKeyNumNomeConta(cursorResultadoSql.getInt(cursorResultadoSql.getColumnIndex("key_num_nome_conta")) > 0);
                config.setManterLogin(cursorResultadoSql.getInt(cursorResultadoSql.getColumnIndex("manter_login")) > 0);
            }
            cursorResultadoSql.close();

        } catch (Exception e) {
            config = null;
            Diversos.log("|* ERRO *|: " + e.getMessage().toString());
            conexao.fecharBanco(db);
        }

        conexao.fecharBanco(db);
        return config;
    }

    /**
     * The five text fields are bound to the ? placeholders in order, while the two flags are
     * spliced into the statement text through boolToStr. Adds a row without touching existing
     * ones.
     */
    public boolean inserirConfig(Config config) {
        boolean ok = false;
        ConexaoDAO conexao = new ConexaoDAO();

        try {
            db = conexao.abrirBanco();

            sql = " insert into config(" +
                    "server, porta, cnpj, user, senha, key_num_nome_conta, manter_login" +
                    ")  values(" +
                    "?," +
                    "?," +
                    "?," +
                    "?," +
                    "?," +
                    Diversos.boolToStr(config.getKeyNumNomeConta()) + ", " +
                    Diversos.boolToStr(config.getManterLogin()) + ")";

            db.execSQL(sql, new Object[]{
                    String.valueOf(config.getServer()),
                    String.valueOf(config.getPorta()),
                    String.valueOf(config.getCnpj()),
                    String.valueOf(config.getUser()),
                    String.valueOf(config.getSenha())});
            conexao.fecharBanco(db);
            ok = true;
        } catch (Exception e) {
            Diversos.log("Erro: Insert Config - " + e.getMessage().toString());
            conexao.fecharBanco(db);
            ok = false;
        }

        return ok;
    }

    /**
     * The update has no where clause, so it rewrites every row of config; on an empty table
     * nothing changes and the method still returns true, because only an exception sets false.
     */
    public boolean editarConfig(Config config) {
        boolean ok = false;
        ConexaoDAO conexao = new ConexaoDAO();

        try {
            db = conexao.abrirBanco();

            sql = " update config" +
                    " set " +
                    " server = ?, " +
                    "porta = ?, " +
                    "cnpj = ?, " +
                    "user = ?, " +
                    "senha = ?, " +
                    "key_num_nome_conta = " + Diversos.boolToStr(config.getKeyNumNomeConta()) + ", " +
                    " manter_login = " + Diversos.boolToStr(config.getManterLogin());

            db.execSQL(sql, new Object[]{
                    String.valueOf(config.getServer()),
                    String.valueOf(config.getPorta()),
                    String.valueOf(config.getCnpj()),
                    String.valueOf(config.getUser()),
                    String.valueOf(config.getSenha())});
            conexao.fecharBanco(db);
            ok = true;
        } catch (Exception e) {
            Diversos.log("Erro: Edit Config" + e.getMessage().toString());
            conexao.fecharBanco(db);
            ok = false;
        }

        return ok;
    }

    public boolean SqliteWalMode(){
        boolean ok = false;
        ConexaoDAO conexao = new ConexaoDAO();

        try {
            db = conexao.abrirBanco();

            sql = "PRAGMA journal_mode=WAL;";
            // This PRAGMA answers with a row, which Android's execSQL refuses.
            db.rawQuery(sql, null).moveToFirst();
            conexao.fecharBanco(db);
            ok = true;
        } catch (Exception e) {
            conexao.fecharBanco(db);
            ok = false;
        }

        return ok;
    }
}
