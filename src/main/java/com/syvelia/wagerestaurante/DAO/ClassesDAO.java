/*
 * Reads from the PostgreSQL server each active class that has at least one product with
 * cp_exporta_mesa set, without repeats and sorted by description, and appends them to the caller's
 * list. The connection comes from a ConexaoDAO that is opened and then closed on each call.
 */
package com.syvelia.wagerestaurante.DAO;

import android.database.sqlite.SQLiteDatabase;

import com.syvelia.wagerestaurante.modelo.Classes;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class ClassesDAO {
    private SQLiteDatabase db;
    private String sql;

    /**
     * Returns true once the query has run, even if it returned no rows. Returns false if
     * connecting fails or the query throws; any rows added before the exception stay in the list,
     * since the list is never cleared.
     */
    public boolean buscarClasses(ArrayList<Classes> classes) {
        ConexaoDAO conn = new ConexaoDAO();
        boolean ok = false;
        if (conn.PostgreSqlConectar()) {
            try {
                Statement st = conn.getStatement();
                this.sql = " select distinct cl.cla_id, cl.cla_descricao from cad_classes as cl  inner join cad_produtos as prd on cl.cla_id = prd.cla_id and cl.cla_status = 'A' and prd.cp_exporta_mesa = true  order by cl.cla_descricao ";
                ResultSet rs = st.executeQuery(this.sql);
                if (rs != null) {
                    rs.next();
                    // JDBC getRow() reports 0 once next() has moved past the last row, so this
                    // loop ends after the final class and is skipped entirely for an empty result.
                    while (rs.getRow() > 0) {
                        Classes classe = new Classes();
                        classe.setCla_id(rs.getInt("cla_id"));
                        classe.setCla_descricao(rs.getString("cla_descricao"));
                        classes.add(classe);
                        rs.next();
                    }
                    ok = true;
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            conn.PostgreSqlDesconectar();
        }
        return ok;
    }
}
