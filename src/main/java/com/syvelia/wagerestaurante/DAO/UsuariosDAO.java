/*
 * Loads an active salesperson from cad_colaboradores into a Usuarios object through a ConexaoDAO
 * connection. A search condition is appended to a fixed query. When login data is given, it
 * searches by numeric code or name and checks an MD5 password. Otherwise it uses the code or name
 * already set on the passed object. Each matching row overwrites the object's fields, so the
 * object ends with the last row read.
 */
package com.syvelia.wagerestaurante.DAO;

import android.database.sqlite.SQLiteDatabase;

import com.syvelia.wagerestaurante.modelo.Usuarios;
import com.syvelia.wagerestaurante.util.Diversos;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class UsuariosDAO {

    private String sql;
    private SQLiteDatabase db;

    public UsuariosDAO() {
    }

    /**
     * Passes an empty code and password, so the search uses the code or name already set on
     * usuario and checks no password.
     */
    public boolean buscarUsuario(Usuarios usuario) {
        return buscarUsuario("","",usuario);
    }


    /**
     * codNome must not be null, because equals is called on it. Returns true whenever the query
     * ran, whether or not a collaborator was found, so callers must inspect colaborador.
     */
    public boolean buscarUsuario(String codNome, String senha, Usuarios colaborador) {
        //pega todos os dados do usuário/colaborador informado no Aplicacao

        String codPesq = "";
        String valorPesq = null;
        String senhaMD5 = "";
        Integer tempInt= -1;

        boolean ok = false;

        ConexaoDAO objCon = new ConexaoDAO();
        if (objCon.PostgreSqlConectar()) {


            try {

                Statement st = objCon.getStatement();

                // prepara o codigo/nome de pesquisa, e a senha
                if(!codNome.equals("")){
                    // The hash is uppercased before the comparison, so col_senha must hold the
                    // uppercase form of what Diversos.md5 returns.
                    senhaMD5 = Diversos.md5(senha).toUpperCase();
                    // verifica se é codigo numerico
                    try{
                        // A numeric codNome such as "15" selects by col_codigo. Text such as
                        // "caixa" throws, and the search falls back to the uppercased name
                        // compared with upper(col_nome).
                        tempInt = Integer.valueOf(codNome);
                        codPesq = " and col_codigo = '" + codNome + "' and col_senha = '" + senhaMD5 + "'";
                    }catch(Exception e){
                        codPesq = " and upper(col_nome) = ? and col_senha = '" + senhaMD5 + "'";
                        valorPesq = codNome.toUpperCase();
                    }
                }else{
                    // busca colaborador pelo codigo
                    if(colaborador.getCol_codigo() > 0){
                        codPesq = " and col_codigo = " + String.valueOf(colaborador.getCol_codigo());
                    }else
                    // busca colaborador pelo nome
                    if(!colaborador.getCol_nome().equals("")){
                        codPesq = " and upper(col_nome) = ?";
                        valorPesq = colaborador.getCol_nome().toUpperCase();
                    }

                }

                sql =  " select col_id, col_codigo, ent_codigo, col_nome, col_senha, col_vendedor, col_status "
                     + " from cad_colaboradores "
                     + " where col_status = 'A' "
                     + " and col_vendedor = true "
                     + codPesq;

                // o nome vai como parametro, nao concatenado no SQL
                PreparedStatement pst = st.getConnection().prepareStatement(sql,
                        st.getResultSetType(), st.getResultSetConcurrency());
                // Only the name branches have a placeholder; the code branches bind nothing.
                if (valorPesq != null) {
                    pst.setString(1, valorPesq);
                }

                ResultSet rs = pst.executeQuery();
                if (rs != null) {

                    ok = true;

                    rs.next();

                    while (rs.isAfterLast() == false) {

                        colaborador.setCol_codigo(rs.getInt("col_codigo"));
                        colaborador.setCol_id(rs.getInt("col_id"));
                        // trim is called on col_nome, col_senha and col_status, so these columns
                        // are expected to be non-null.
                        colaborador.setCol_nome(rs.getString("col_nome").trim());
                        colaborador.setCol_senha(rs.getString("col_senha").trim());
                        colaborador.setCol_status(rs.getString("col_status").trim());
                        colaborador.setCol_vendedor(rs.getBoolean("col_vendedor"));
                        colaborador.setEnt_codigo(rs.getInt("ent_codigo"));

                        rs.next();

                    }

                }

            } catch (SQLException e) {
                ok = false;
                e.printStackTrace();
            }

            objCon.PostgreSqlDesconectar();
        }

        return ok;
    }

}
