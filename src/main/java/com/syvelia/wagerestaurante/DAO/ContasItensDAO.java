/*
 * Handles account item rows of mov_mesas_itens both on the JDBC database and in the local SQLite
 * copy. inserirTabelaLocal takes a list, such as the one buscarContaItensAll fills, and replaces
 * the whole local table with it. buscarContaItensLocal then reads one account's items from that
 * copy, and the local ms_descricao column written here is what ContasDAO.buscarContasListLocal
 * lists. The JDBC methods read one account's items, insert new items in a single statement and
 * flag an item as printed. Each method opens its own connection except buscarContaItensAll, which
 * uses, and leaves open, the ConexaoDAO its caller passes in.
 */
package com.syvelia.wagerestaurante.DAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.syvelia.wagerestaurante.modelo.ContasItens;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;

public class ContasItensDAO {

    /**
     * Reassigned by every method; between calls they keep only the last handle and statement text.
     */
    private SQLiteDatabase db = null;
    private String sql = null;

    /**
     * Replaces the local copy rather than merging: the delete and the multi-row insert run in one
     * transaction. Numeric fields are spliced into the text, and four texts per item are bound in
     * the order cp_descricao, msi_observacao, cp_un, ms_descricao, so two items need eight
     * parameters.
     */
    public boolean inserirTabelaLocal(ArrayList<ContasItens> contasItens) {
        boolean ok = false;
        ConexaoDAO conexao = new ConexaoDAO();

        try {

            db = conexao.abrirBanco();

            db.beginTransaction();
            sql = " delete from mov_mesas_itens ";
            db.execSQL(sql);

            sql = " INSERT INTO mov_mesas_itens(" +
                    "             msi_id, cp_id, cp_descricao, msi_valor_unitario, msi_quantidade, " +
                    "            msi_valor_total, col_codigo, ms_id, msi_observacao, " +
                    "            cp_un, ms_descricao)  VALUES ";

            // Valores de texto enviados como parâmetros, na ordem dos "?"
            ArrayList<Object> parametros = new ArrayList<>();

            Iterator<ContasItens> itr = contasItens.iterator();
            while (itr.hasNext()){

                ContasItens contaItem = itr.next();
                sql += "(" + String.valueOf(contaItem.getId()) + ", "
                        + String.valueOf(contaItem.getIdProduto()) + ", "
                        + "?, "
                        + contaItem.getValorUnit() + ", "
                        + contaItem.getQuantidade() + ", "
                        + contaItem.getValorTot() + ", "
                        + String.valueOf(contaItem.getCol_codigo()) + ", "
                        + String.valueOf(contaItem.getIdMesa()) + ", "
                        + "?, "
                        + "?, "
                        + "?)";
                parametros.add(String.valueOf(contaItem.getDescProduto()));
                parametros.add(String.valueOf(contaItem.getObs()));
                parametros.add(String.valueOf(contaItem.getCp_un()));
                parametros.add(String.valueOf(contaItem.getMs_descricao()));

                // Adiciona uma virgula entre um item e outro
                if (itr.hasNext()) {
                    sql += ",";
                }
            }

            // Sem itens no servidor a cópia local fica só com o delete: "VALUES" sozinho seria inválido
            if (!contasItens.isEmpty()) {
                db.execSQL(sql, parametros.toArray());
            }
            db.setTransactionSuccessful();
            db.endTransaction();

            conexao.fecharBanco(db);
            ok = true;


        } catch (Exception e) {
            // Ending without setTransactionSuccessful undoes the delete as well, leaving the
            // earlier local items in place.
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
            conexao.fecharBanco(db);
            ok = false;
        }

        return ok;
    }

    /**
     * Reads one account's items from the local copy. idMesa is placed into the where clause as
     * given, so it has to be a numeric id text such as "12". Returns true only when at least one
     * row matches; an account with no items returns false and leaves the list untouched.
     */
    public boolean buscarContaItensLocal(ArrayList<ContasItens> contasItens, String idMesa) {
        boolean ok = false;
        ConexaoDAO conexao = new ConexaoDAO();

        try {
            db = conexao.abrirBanco();

            sql = " select * from mov_mesas_itens"
                    + " where ms_id = " + idMesa;

            Cursor cursorResultadoSql = db.rawQuery(sql, null);

            cursorResultadoSql.moveToLast();
            if ((cursorResultadoSql != null) && (cursorResultadoSql.getCount() > 0)) {
                // moveToFirst rewinds from the earlier moveToLast, so the loop visits every row in
                // cursor order.
                cursorResultadoSql.moveToFirst();
                while (!cursorResultadoSql.isAfterLast()) {
                    ContasItens itens = new ContasItens();

                    itens.setId(cursorResultadoSql.getInt(cursorResultadoSql.getColumnIndex("msi_id")));
                    itens.setIdMesa(cursorResultadoSql.getInt(cursorResultadoSql.getColumnIndex("ms_id")));
                    itens.setIdProduto(cursorResultadoSql.getInt(cursorResultadoSql.getColumnIndex("cp_id")));
                    itens.setDescProduto(cursorResultadoSql.getString(cursorResultadoSql.getColumnIndex("cp_descricao")));
                    itens.setValorUnit(cursorResultadoSql.getFloat(cursorResultadoSql.getColumnIndex("msi_valor_unitario")));
                    itens.setQuantidade(cursorResultadoSql.getFloat(cursorResultadoSql.getColumnIndex("msi_quantidade")));
                    itens.setValorTot(cursorResultadoSql.getFloat(cursorResultadoSql.getColumnIndex("msi_valor_total")));
                    itens.setCol_codigo(cursorResultadoSql.getInt(cursorResultadoSql.getColumnIndex("col_codigo")));
                    itens.setCpComposto(cursorResultadoSql.getString(cursorResultadoSql.getColumnIndex("cp_composto")));
                    itens.setGrp_id(cursorResultadoSql.getInt(cursorResultadoSql.getColumnIndex("grp_id")));
                    itens.setObs(cursorResultadoSql.getString(cursorResultadoSql.getColumnIndex("msi_observacao")));
                    itens.setCp_un(cursorResultadoSql.getString(cursorResultadoSql.getColumnIndex("cp_un")));


                    contasItens.add(itens);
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
     * Loads every item, each with its account's description joined in from mov_mesas; the inner
     * join drops items whose ms_id has no account row. It connects on the ConexaoDAO it is given
     * and never disconnects it, so closing that connection is left to the caller. Returns true
     * once the query runs, even with no items, and appends without clearing the list.
     */
    public boolean buscarContaItensAll(ArrayList<ContasItens> contasItens, ConexaoDAO conexao) {
        boolean ok = false;

        if (conexao.PostgreSqlConectar()) {
            // conectou
            try {
                // Define a variável "statement" como responsável pelo Statement do banco
                Statement statement = conexao.getStatement();

                sql = " select m.ms_descricao, mi.* from mov_mesas_itens as mi " +
                        " inner join mov_mesas as m on m.ms_id = mi.ms_id ";


                // getRow returns 0 after next passes the last row, or when there are none, and
                // that is what ends the loop below.
                ResultSet resultado = statement.executeQuery(sql);

                // se houver retorno
                if (resultado != null) {
                    // Posiciona no primeiro registro
                    resultado.next();

                    // Enquanto houver um registro, haverá a captura dos dados do item.
                    while (resultado.getRow() > 0) {
                        ContasItens itens = new ContasItens();

                        itens.setId(resultado.getInt("msi_id"));
                        itens.setIdMesa(resultado.getInt("ms_id"));
                        itens.setIdProduto(resultado.getInt("cp_id"));
                        itens.setDescProduto(resultado.getString("cp_descricao"));
                        itens.setValorUnit(resultado.getFloat("msi_valor_unitario"));
                        itens.setQuantidade(resultado.getFloat("msi_quantidade"));
                        itens.setValorTot(resultado.getFloat("msi_valor_total"));
                        itens.setCol_codigo(resultado.getInt("col_codigo"));
                        itens.setCpComposto(resultado.getString("cp_composto"));
                        itens.setGrp_id(resultado.getInt("grp_id"));
                        itens.setObs(resultado.getString("msi_observacao"));
                        itens.setCp_un(resultado.getString("cp_un"));
                        itens.setImprimir(resultado.getBoolean("msi_imprimir"));
                        itens.setAmbiente(resultado.getInt("amb_id"));
                        // Taken from the joined mov_mesas row; this is the value
                        // inserirTabelaLocal stores locally.
                        itens.setMs_descricao(resultado.getString("ms_descricao"));

                        contasItens.add(itens);
                        resultado.next();
                    }

                    ok = true;
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return ok;
    }

    /**
     * Uses the same row mapping as buscarContaItensAll, but for one account and without the joined
     * description. idMesa is spliced into the query text, and the connection is opened and closed
     * here.
     */
    public boolean buscarContaItens(ArrayList<ContasItens> contasItens, String idMesa) {
        boolean ok = false;
        ConexaoDAO conexao = new ConexaoDAO();

        if (conexao.PostgreSqlConectar()) {
            // conectou
            try {
                // Define a variável "statement" como responsável pelo Statement do banco
                Statement statement = conexao.getStatement();

                sql = " select * from mov_mesas_itens where ms_id = " + idMesa;

                ResultSet resultado = statement.executeQuery(sql);

                // se houver retorno
                if (resultado != null) {
                    // Posiciona no primeiro registro
                    resultado.next();

                    // Enquanto houver um registro, haverá a captura dos dados do item.
                    while (resultado.getRow() > 0) {
                        ContasItens itens = new ContasItens();

                        itens.setId(resultado.getInt("msi_id"));
                        itens.setIdMesa(resultado.getInt("ms_id"));
                        itens.setIdProduto(resultado.getInt("cp_id"));
                        itens.setDescProduto(resultado.getString("cp_descricao"));
                        itens.setValorUnit(resultado.getFloat("msi_valor_unitario"));
                        itens.setQuantidade(resultado.getFloat("msi_quantidade"));
                        itens.setValorTot(resultado.getFloat("msi_valor_total"));
                        itens.setCol_codigo(resultado.getInt("col_codigo"));
                        itens.setCpComposto(resultado.getString("cp_composto"));
                        itens.setGrp_id(resultado.getInt("grp_id"));
                        itens.setObs(resultado.getString("msi_observacao"));
                        itens.setCp_un(resultado.getString("cp_un"));
                        itens.setImprimir(resultado.getBoolean("msi_imprimir"));
                        itens.setAmbiente(resultado.getInt("amb_id"));

                        contasItens.add(itens);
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
     * Adds all given items in one multi-row insert, tagging every row with the idMesa argument
     * rather than each item's own account id. Per item, cp_descricao, msi_observacao and cp_un are
     * bound in that order, three parameters per row, and the database's upper() stores the
     * observation upper-cased. With an empty list no row follows values, the statement is not
     * valid SQL, and ok stays false.
     */
    public boolean gravarContaItens(ArrayList<ContasItens> contasItens, int idMesa) {
        boolean ok = false;
        ConexaoDAO conexao = new ConexaoDAO();

        if (conexao.PostgreSqlConectar()) {
            // conectou
            try {
                // Define a variável "statement" como responsável pelo Statement do banco
                Statement statement = conexao.getStatement();

                sql = " insert into mov_mesas_itens(cp_id, cp_descricao, msi_valor_unitario, msi_quantidade, " +
                        " msi_valor_total, col_codigo, ms_id, cp_composto, grp_id, msi_observacao, cp_un, msi_imprimir, amb_id) values ";

                // Valores de texto enviados como parâmetros, na ordem dos "?"
                ArrayList<String> parametros = new ArrayList<>();

                Iterator<ContasItens> itr = contasItens.iterator();
                while (itr.hasNext()){

                    ContasItens contaItem = itr.next();
                    sql += "(" + String.valueOf(contaItem.getIdProduto()) + ", "
                            + "?, "
                            + String.valueOf(contaItem.getValorUnit()) + ", "
                            + String.valueOf(contaItem.getQuantidade()) + ", "
                            + String.valueOf(contaItem.getValorTot()) + ", "
                            + String.valueOf(contaItem.getCol_codigo())+ ", "
                            + String.valueOf(idMesa) + ", "
                            + "'" + contaItem.getCpComposto() + "', "
                            + String.valueOf(contaItem.getGrp_id()) + ", "
                            + "upper(?), "
                            + "?, ";
                    parametros.add(String.valueOf(contaItem.getDescProduto()));
                    parametros.add(String.valueOf(contaItem.getObs()));
                    parametros.add(String.valueOf(contaItem.getCp_un()));

                    // Items with an environment id above zero are stored with msi_imprimir true
                    // and that id, so ambiente 3 gives "true, 3"; all others get false and 0.
                    if (contaItem.getAmbiente() > 0){
                        sql +=  " true, " + String.valueOf(contaItem.getAmbiente()) + ")";
                    } else {
                        sql +=  " false, 0)";
                    }

                    // Adiciona uma virgula entre um item e outro
                    if (itr.hasNext()) {
                        sql += ",";
                    }
                }

                PreparedStatement comando = statement.getConnection().prepareStatement(sql);
                // JDBC parameters are numbered from 1, so list entry i fills placeholder i + 1, in
                // the same order the placeholders were appended.
                for (int i = 0; i < parametros.size(); i++) {
                    comando.setString(i + 1, parametros.get(i));
                }
                comando.executeUpdate();
                ok = true;
            } catch (SQLException e) {
                e.printStackTrace();
            }

            conexao.PostgreSqlDesconectar();
        }

        return ok;
    }

    /**
     * Sets msi_imprimir true for the single item with this id. An id that matches nothing still
     * returns true, since the update count is ignored.
     */
    public boolean imprimirItem(int idItem) {
        boolean ok = false;
        ConexaoDAO conexao = new ConexaoDAO();

        if (conexao.PostgreSqlConectar()) {
            // conectou
            try {
                // Define a variável "statement" como responsável pelo Statement do banco
                Statement statement = conexao.getStatement();

                sql = " update mov_mesas_itens set msi_imprimir = true where msi_id = " + String.valueOf(idItem);

                statement.executeUpdate(sql);
                ok = true;

            } catch (SQLException e) {
                e.printStackTrace();
            }

            conexao.PostgreSqlDesconectar();
        }

        return ok;
    }
}
