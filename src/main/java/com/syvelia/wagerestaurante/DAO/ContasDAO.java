/*
 * Moves account rows of mov_mesas between a JDBC database and the local SQLite database, each
 * reached through a fresh ConexaoDAO per call. inserirTabelaLocal pulls the open accounts through
 * buscarContasListAll and copies them locally in one transaction. buscarContasListAll and
 * buscarContasList append to a caller-supplied list and return true once their query runs, even
 * with no rows. buscarConta and abrirConta fill the object they are given, and salvarConta writes
 * it back. Every JDBC method returns false when PostgreSqlConectar fails and calls
 * PostgreSqlDesconectar after its try block.
 */
package com.syvelia.wagerestaurante.DAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.syvelia.wagerestaurante.modelo.Contas;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;

public class ContasDAO {

    /**
     * Shared by all methods and reassigned on each call.
     */
    private SQLiteDatabase db = null;
    private String sql = null;

    /**
     * Writes the open accounts as one multi-row INSERT into local mov_mesas. Ids and payer counts
     * are spliced in as numbers, and four text values per account are bound in the order
     * descricao, status, responsavel, data. For example, accounts 3 and 7 give VALUES
     * (3,?,?,?,?,n),(7,?,?,?,?,m) with eight parameters. The result of buscarContasListAll is not
     * checked, so a failed read leaves the list empty, nothing is inserted, and true is still
     * returned.
     */
    public boolean inserirTabelaLocal() {
        ConexaoDAO conexao = new ConexaoDAO();

        boolean ok = false;
        try {
            ArrayList<Contas> lista = new ArrayList<>();
            // Must run before sql is assigned below, because buscarContasListAll also writes the
            // shared sql field.
            buscarContasListAll(lista);

            db = conexao.abrirBanco();
            sql = " INSERT INTO mov_mesas(" +
                    " ms_id, ms_descricao, ms_status, ms_responsavel, ms_data_abertura," +
                    " ms_pagantes)  VALUES ";

            Integer i = 0;

            // Valores enviados como parâmetros, na ordem dos "?"
            ArrayList<Object> parametros = new ArrayList<>();

            // Opened before the loop so that the single execSQL below commits all rows or none.
            db.beginTransaction();
            Iterator<Contas> itr = lista.iterator();
            while (itr.hasNext()) {
                Contas mesa = itr.next();
                sql += "(" + String.valueOf(mesa.getId()) + ","
                        + "?,"
                        + "?,"
                        + "?,"
                        + "?,"
                        + String.valueOf(mesa.getNum_pagantes()) + ")";
                parametros.add(String.valueOf(mesa.getDescricao()));
                parametros.add(String.valueOf(mesa.getStatus()));
                parametros.add(mesa.getResponsavel());
                parametros.add(String.valueOf(mesa.getData()));

                // Adiciona uma virgula entre uma mesa e outra
                if (itr.hasNext()) {
                    sql += ",";

                }
                i++;
            }

            // Sem contas no servidor não há linhas: "VALUES" sozinho seria um SQL inválido
            if (i > 0) {
                db.execSQL(sql, parametros.toArray());
            }
            db.setTransactionSuccessful();
            db.endTransaction();


            conexao.fecharBanco(db);
            ok = true;
        } catch (Exception e) {
            // Ending the transaction without setTransactionSuccessful rolls back whatever the
            // failed statement wrote.
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
            conexao.fecharBanco(db);
            ok = false;
        }

        return ok;
    }

    /**
     * Appends, without clearing the list first, every account whose ms_status is not F. SQL <> is
     * not true for a null status, so accounts with a null ms_status are left out here, unlike
     * buscarContasList, which wraps the column in coalesce.
     */
    public boolean buscarContasListAll(ArrayList<Contas> contas) {
        boolean ok = false;
        ConexaoDAO conexao = new ConexaoDAO();

        if (conexao.PostgreSqlConectar()) {
            // conectou
            try {
                // Define a variável "statement" como responsável pelo Statement do banco
                Statement statement = conexao.getStatement();
                sql = " select * from mov_mesas where ms_status <> 'F' ";
                // The loop below relies on getRow returning 0 once next has gone past the last
                // row, or when the result is empty, which is why next is called once before the
                // while test.
                ResultSet resultado = statement.executeQuery(sql);

                // se houver retorno

                if (resultado != null) {
                    // Posiciona no primeiro registro
                    resultado.next();


                    // Enquanto houver um registro, haverá a captura do nome da mesa.
                    while (resultado.getRow() > 0) {
                        Contas conta = new Contas();
                        conta.setId(resultado.getInt("ms_id"));
                        conta.setDescricao(resultado.getString("ms_descricao"));
                        conta.setStatus(resultado.getString("ms_status"));
                        conta.setResponsavel(resultado.getString("ms_responsavel"));
                        conta.setData(resultado.getString("ms_data_abertura"));
                        conta.setNum_pagantes(resultado.getInt("ms_pagantes"));

                        contas.add(conta);
                        resultado.next();
                    }

                    ok = true;
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }

            conexao.PostgreSqlDesconectar();
        }

        return ok;
    }


    /**
     * Uses the same mapping as buscarContasListAll, narrowed to descriptions containing filtro
     * anywhere and sorted by description. The wildcards go into the bound value, not the SQL text:
     * filtro "10" binds "%10%" and matches both "Mesa 10" and "110". A null filtro becomes
     * "%null%" through string concatenation.
     */
    public boolean buscarContasList(ArrayList<Contas> contas, String filtro) {
        boolean ok = false;
        ConexaoDAO conexao = new ConexaoDAO();

        if (conexao.PostgreSqlConectar()) {
            // conectou
            try {
                // Define a variável "statement" como responsável pelo Statement do banco
                Statement statement = conexao.getStatement();
                // coalesce turns a null status into an empty string, so accounts with no status
                // are listed here.
                sql = " select * from mov_mesas where coalesce(ms_status, '') <> 'F' " +
                        "and ms_descricao like ?  order by ms_descricao ";

                PreparedStatement comando = statement.getConnection().prepareStatement(sql);
                comando.setString(1, "%" + filtro + "%");
                ResultSet resultado = comando.executeQuery();

                // se houver retorno
                if (resultado != null) {
                    // Posiciona no primeiro registro
                    resultado.next();

                    // Enquanto houver um registro, haverá a captura do nome da mesa.
                    while (resultado.getRow() > 0) {
                        Contas conta = new Contas();
                        conta.setId(resultado.getInt("ms_id"));
                        conta.setDescricao(resultado.getString("ms_descricao"));
                        conta.setStatus(resultado.getString("ms_status"));
                        conta.setResponsavel(resultado.getString("ms_responsavel"));
                        conta.setData(resultado.getString("ms_data_abertura"));
                        conta.setNum_pagantes(resultado.getInt("ms_pagantes"));

                        contas.add(conta);
                        resultado.next();
                    }

                    ok = true;
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }

            conexao.PostgreSqlDesconectar();
        }

        return ok;
    }


    /**
     * Reads the local items table rather than mov_mesas, so only accounts with at least one copied
     * item appear, each once because of distinct, ordered by id. The filtro argument does not
     * enter the query, and only id and description are filled in. Unlike the JDBC lists, an empty
     * result returns false.
     */
    public boolean buscarContasListLocal(ArrayList<Contas> mesas, String filtro) {
        boolean ok = false;
        ConexaoDAO conexao = new ConexaoDAO();

        try {
            db = conexao.abrirBanco();

            sql = "select distinct ms_id, ms_descricao from mov_mesas_itens" +
                    " order by ms_id";

            Cursor cursorResultadoSql = db.rawQuery(sql, null);

            cursorResultadoSql.moveToLast();
            if ((cursorResultadoSql != null) && (cursorResultadoSql.getCount() > 0)) {
                // The loop starts from moveToFirst, so the earlier moveToLast does not change
                // which rows are read.
                cursorResultadoSql.moveToFirst();
                while (!cursorResultadoSql.isAfterLast()) {

                    Contas mesa = new Contas();
                    mesa.setId(cursorResultadoSql.getInt(cursorResultadoSql.getColumnIndex("ms_id")));
                    mesa.setDescricao(cursorResultadoSql.getString(cursorResultadoSql.getColumnIndex("ms_descricao")));

                    mesas.add(mesa);
                    cursorResultadoSql.moveToNext();
                }

                ok = true;
            }
            cursorResultadoSql.close();
            conexao.fecharBanco(db);
        } catch (Exception e) {
            conexao.fecharBanco(db);
            ok = false;
        }

        return ok;
    }

    /**
     * Fills the given object in place, with the filter chosen by what it holds: an id above zero
     * selects that id; otherwise a non-empty description is matched exactly as a bound value; with
     * id 0 and an empty description there is no where clause at all. Every returned row overwrites
     * the same object, so with several matches the last one wins. ok becomes true only if at least
     * one row came back.
     */
    public boolean buscarConta(Contas contas) {

        boolean ok = false;
        ConexaoDAO conexao = new ConexaoDAO();

        if (conexao.PostgreSqlConectar()) {
            // conectou
            try {
                // Define a variável "statement" como responsável pelo Statement do banco
                Statement statement = conexao.getStatement();
                sql = " select * from mov_mesas ";
                boolean filtraDescricao = false;

                if (contas.getId() > 0) {
                    sql += " where ms_id = " + String.valueOf(contas.getId());
                } else if (!contas.getDescricao().equals("")) {
                    sql += " where ms_descricao = ?";
                    filtraDescricao = true;
                }

                PreparedStatement comando = statement.getConnection().prepareStatement(sql);
                if (filtraDescricao) {
                    comando.setString(1, contas.getDescricao());
                }
                ResultSet resultado = comando.executeQuery();

                // se houver retorno
                if (resultado != null) {
                    // Posiciona no primeiro registro
                    resultado.next();

                    // Enquanto houver um registro, haverá a captura do nome da mesa.
                    while (resultado.getRow() > 0) {
                        contas.setId(resultado.getInt("ms_id"));
                        contas.setDescricao(resultado.getString("ms_descricao"));
                        contas.setStatus(resultado.getString("ms_status"));
                        contas.setResponsavel(resultado.getString("ms_responsavel"));
                        contas.setData(resultado.getString("ms_data_abertura"));
                        contas.setNum_pagantes(resultado.getInt("ms_pagantes"));

                        resultado.next();
                        ok = true;
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }

            conexao.PostgreSqlDesconectar();
        }

        return ok;

    }

    /**
     * Inserts a new account with ms_data_abertura set by the database's now() and
     * ms_incluirservico true, and reads the generated ms_id back through returning. That result
     * set is why executeQuery is used instead of executeUpdate. Description and status are bound,
     * while responsavel and the payer count are spliced into the text. On success the object's id
     * is set to the new key.
     */
    public boolean abrirConta(Contas contas) {
        boolean ok = false;
        ConexaoDAO conexao = new ConexaoDAO();

        if (conexao.PostgreSqlConectar()) {
            // conectou
            try {
                // Define a variável "statement" como responsável pelo Statement do banco
                Statement statement = conexao.getStatement();

                sql = " insert into mov_mesas(ms_descricao, ms_status, ms_responsavel, ms_data_abertura, " +
                        "ms_pagantes, ms_incluirservico)  values( ?, ?, " +
                        contas.getResponsavel() + ",  " +
                        "now() , " +
                        String.valueOf(contas.getNum_pagantes())+ ",  true )" +
                        " returning ms_id";

                PreparedStatement comando = statement.getConnection().prepareStatement(sql);
                comando.setString(1, String.valueOf(contas.getDescricao()));
                comando.setString(2, String.valueOf(contas.getStatus()));
                ResultSet resultado = comando.executeQuery();

                // se houver retorno
                if (resultado != null) {
                    // Posiciona no primeiro registro
                    resultado.next();

                    // Captura o id da conta criada.
                    while (!resultado.isAfterLast()) {
                        contas.setId(resultado.getInt("ms_id"));

                        resultado.next();
                        ok = true;
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }

            conexao.PostgreSqlDesconectar();
        }

        return ok;
    }


    /**
     * Updates the description, status and payer count of the account whose id the object holds;
     * the id and count are spliced in, and the two texts are bound. ok is set without looking at
     * the update count, so an id that matches nothing still returns true.
     */
    public boolean salvarConta(Contas contas) {
        boolean ok = false;
        ConexaoDAO conexao = new ConexaoDAO();

        if (conexao.PostgreSqlConectar()) {
            // conectou
            try {
                // Define a variável "statement" como responsável pelo Statement do banco
                Statement statement = conexao.getStatement();

                sql = " update mov_mesas set " +
                        " ms_descricao = ?, " +
                        " ms_status = ?, " +
                        " ms_pagantes = " + String.valueOf(contas.getNum_pagantes()) +
                        " where ms_id = " + String.valueOf(contas.getId());

                PreparedStatement comando = statement.getConnection().prepareStatement(sql);
                comando.setString(1, String.valueOf(contas.getDescricao()));
                comando.setString(2, String.valueOf(contas.getStatus()));
                comando.executeUpdate();
                ok = true;
            } catch (SQLException e) {
                e.printStackTrace();
            }

            conexao.PostgreSqlDesconectar();
        }

        return ok;
    }
}
