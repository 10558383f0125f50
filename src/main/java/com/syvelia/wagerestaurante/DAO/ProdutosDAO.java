/*
 * Reads products from a PostgreSQL database through ConexaoDAO. Each product is joined with its
 * active grade row (grade 1) and its price from price table 1, and only products flagged
 * cp_exporta_mesa are kept. Each method opens its own connection and builds its query text in the
 * shared sql field. It then binds the search values on a PreparedStatement created with the same
 * cursor type and concurrency as the connection's Statement, and copies each row into Produtos
 * objects. Two methods append matches to a caller's list and one fills a single Produtos. Each
 * returns true once the query has run, even with no rows, and false when the connection fails or
 * an SQLException occurs.
 */
package com.syvelia.wagerestaurante.DAO;

import android.database.sqlite.SQLiteDatabase;

import com.syvelia.wagerestaurante.modelo.Produtos;
import com.syvelia.wagerestaurante.util.Diversos;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class ProdutosDAO {

    /**
     * Every method rewrites sql before using it, so it only ever holds the most recently built
     * query.
     */
    private String sql;
    private SQLiteDatabase db;

    public ProdutosDAO() {
    }


    /**
     * Appends every exported product whose description contains filtro, or whose code equals
     * filtro when filtro is an integer. The list is not cleared first, so earlier entries stay,
     * and true is returned even when nothing matched.
     */
    public boolean buscarProdutos(ArrayList<Produtos> lstProdutos , String filtro){
        //filtro poderá ser pesquisado pelo codigo produto ou pela descricao, por uma pequena parte

        boolean ok = false;

        ConexaoDAO objCon = new ConexaoDAO();
        // If the connection cannot be opened the query is skipped, the list is left unchanged and
        // false is returned.
        if (objCon.PostgreSqlConectar()) {

            try {

                Statement st = objCon.getStatement();

                sql = " select distinct prd.cp_id, prd.cp_descricao, prd.cp_composto,  prd.cp_un, "
                    + " prd.cp_fraciona, prd.cp_exporta_mesa, prd.amb_id, cpt.tpp_preco, "
                    + " gr.grp_id "
                    + " from cad_produtos as prd "
                    + " inner join cad_produtos_grade as gr on prd.cp_id = gr.cp_id and gr.grp_status = 'A' and prd.gr_id = 1 "
                    + " inner join cad_produtos_tab_precos as cpt on prd.cp_id = cpt.cp_id and cpt.tpr_id = 1 ";

                    // pesquisa por inteiro seria o codigo do produto
                    try {
                        // The parsed value is discarded; the call only tests whether filtro is an
                        // int. For example "12" takes this branch (description contains 12 or code
                        // 12), while "pizza" or "" throws NumberFormatException and falls to the
                        // description-only query. filtro enters the SQL text only here, after it
                        // has parsed as an integer.
                        Integer.valueOf(filtro);
                        sql = sql + " where (prd.cp_descricao like upper(?) "
                                + " or cast(prd.cp_id as integer) = " + filtro + ") "
                                + " and prd.cp_exporta_mesa = true "
                                + " order by prd.cp_descricao ";

                    }catch(Exception e){
                        // em exceção pesquisa por parte da descrição do produto
                        sql = sql + " where prd.cp_descricao like upper(?) "
                                + " and prd.cp_exporta_mesa = true "
                                + " order by prd.cp_descricao ";
                    }

                // o filtro de texto vai como parametro, nao concatenado no SQL
                PreparedStatement pst = st.getConnection().prepareStatement(sql,
                        st.getResultSetType(), st.getResultSetConcurrency());
                // With filtro "piz" the bound value is "%piz%", which upper() in the query turns
                // into "%PIZ%". The stored description must therefore contain that uppercase text
                // anywhere. Both query forms have exactly one placeholder, so index 1 fits either
                // branch.
                pst.setString(1, "%" + filtro + "%");

                ResultSet rs = pst.executeQuery();

                if (rs != null) {

                    ok = true;

                    // Moves to the first row. On an empty result there is no row, getRow() returns
                    // 0 and the loop body never runs.
                    rs.next();

                    // The loop ends when next() has moved past the last row, where getRow() is 0.
                    // Because the distinct also covers grp_id, a product with two active grade
                    // rows appears twice in the list.
                    while (rs.getRow() > 0) {

                        Produtos aux = new Produtos();

                        aux.setCp_id(rs.getInt("cp_id"));
                        aux.setCp_descricao(rs.getString("cp_descricao"));
                        aux.setCp_fraciona(rs.getString("cp_fraciona"));
                        aux.setCp_exporta_mesa(rs.getBoolean("cp_exporta_mesa"));
                        aux.setAmb_id(rs.getInt("amb_id"));
                        aux.setTpp_preco(rs.getFloat("tpp_preco"));
                        aux.setGrp_id(rs.getInt("grp_id"));
                        aux.setCp_composto(rs.getString("cp_composto"));
                        aux.setCp_un(rs.getString("cp_un"));

                        // formata o preco com 2 casas e converte de volta para float
                        aux.setTpp_preco(Float.valueOf(Diversos.trocaVirgulaPonto(
                                Diversos.convertFloatToStringDecimal(aux.getTpp_preco(), 2))));

                        // atualiza array list
                        lstProdutos.add(aux);

                        rs.next();
                    }
                }

            } catch (SQLException e) {
                // Products added before the error stay in the list even though false is returned.
                ok = false;
                e.printStackTrace();
            }

            // Runs after both success and SQLException, but only when the connection was opened.
            objCon.PostgreSqlDesconectar();
        }

        return ok;
    }


    /**
     * Same search as the list form of buscarProdutos, further limited to products whose cla_id
     * equals selClass. selClass is bound as text and cast to integer by the database, so a
     * non-numeric value makes the query fail and the method return false.
     */
    public boolean buscarProdutosClasses(ArrayList<Produtos> lstProdutos , String filtro,
                                            String selClass){
        //filtro poderá ser pesquisado pelo codigo produto ou pela descricao, por uma pequena parte
        //filtro pela classe do produto

        boolean ok = false;

        ConexaoDAO objCon = new ConexaoDAO();
        if (objCon.PostgreSqlConectar()) {

            try {

                Statement st = objCon.getStatement();

                sql = " select distinct prd.cp_id, prd.cp_descricao,  prd.cp_fraciona, prd.cp_composto, "
                        + " prd.cp_un, prd.cp_exporta_mesa, prd.amb_id, cpt.tpp_preco, "
                        + " gr.grp_id "
                        + " from cad_produtos as prd "
                        + " inner join cad_produtos_grade as gr on prd.cp_id = gr.cp_id and gr.grp_status = 'A' and prd.gr_id = 1 "
                        + " inner join cad_produtos_tab_precos as cpt on prd.cp_id = cpt.cp_id and cpt.tpr_id = 1 ";

                // pesquisa por inteiro seria o codigo do produto
                try {
                    // Here "7" searches code 7 or a description containing "7", and any
                    // non-integer searches by description only. Both branches keep two
                    // placeholders in the same order, so the binding below works for either.
                    Integer.valueOf(filtro);
                    sql = sql + " where (prd.cp_descricao like upper(?) "
                            + " or cast(prd.cp_id as integer) = " + filtro + ") "
                            + " and prd.cp_exporta_mesa = true "
                            + " and prd.cla_id = cast(? as integer) "
                            + " order by prd.cp_descricao ";

                }catch(Exception e){
                    // em exceção pesquisa por parte da descrição do produto
                    sql = sql + " where prd.cp_descricao like upper(?) "
                            + " and prd.cp_exporta_mesa = true "
                            + " and prd.cla_id = cast(? as integer) "
                            + " order by prd.cp_descricao ";
                }

                // filtro e classe vao como parametros, nao concatenados no SQL
                PreparedStatement pst = st.getConnection().prepareStatement(sql,
                        st.getResultSetType(), st.getResultSetConcurrency());
                pst.setString(1, "%" + filtro + "%");
                // The second placeholder is the class id in both query forms.
                pst.setString(2, selClass);

                ResultSet rs = pst.executeQuery();

                if (rs != null) {

                    ok = true;

                    rs.next();

                    // As in the search without class: the loop stops when getRow() drops to 0 past
                    // the last row, so an empty result adds nothing but still returns true.
                    while (rs.getRow() > 0) {

                        Produtos aux = new Produtos();

                        aux.setCp_id(rs.getInt("cp_id"));
                        aux.setCp_descricao(rs.getString("cp_descricao"));
                        aux.setCp_fraciona(rs.getString("cp_fraciona"));
                        aux.setCp_exporta_mesa(rs.getBoolean("cp_exporta_mesa"));
                        aux.setAmb_id(rs.getInt("amb_id"));
                        aux.setTpp_preco(rs.getFloat("tpp_preco"));
                        aux.setGrp_id(rs.getInt("grp_id"));
                        aux.setCp_composto(rs.getString("cp_composto"));
                        aux.setCp_un(rs.getString("cp_un"));

                        // formata o preco com 2 casas e converte de volta para float
                        aux.setTpp_preco(Float.valueOf(Diversos.trocaVirgulaPonto(
                                Diversos.convertFloatToStringDecimal(aux.getTpp_preco(), 2))));

                        // atualiza array list
                        lstProdutos.add(aux);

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


    /**
     * Looks up one exported product by code and writes its columns into produto. cp_id is cast to
     * integer by the database, so non-numeric text ends in SQLException and false. When no row
     * matches, produto is left as it was but true is still returned.
     */
    public boolean buscarProdutos(Produtos produto, String cp_id){
        //filtro pelo codigo do produto

        boolean ok = false;

        ConexaoDAO objCon = new ConexaoDAO();
        if (objCon.PostgreSqlConectar()) {

            try {

                Statement st = objCon.getStatement();

                sql = " select distinct prd.cp_id, prd.cp_descricao,  prd.cp_fraciona, prd.cp_composto, "
                        + " prd.cp_un, prd.cp_exporta_mesa, prd.amb_id, cpt.tpp_preco, "
                        + " gr.grp_id "
                        + " from cad_produtos as prd "
                        + " inner join cad_produtos_grade as gr on prd.cp_id = gr.cp_id and gr.grp_status = 'A' and prd.gr_id = 1 "
                        + " inner join cad_produtos_tab_precos as cpt on prd.cp_id = cpt.cp_id and cpt.tpr_id = 1 ";

                // Unlike the list searches, there is no description match here; only the code is
                // compared.
                sql = sql + " where prd.cp_id = cast(? as integer) "
                        + " and prd.cp_exporta_mesa = true "
                        + " order by prd.cp_descricao ";

                // o codigo vai como parametro, nao concatenado no SQL
                PreparedStatement pst = st.getConnection().prepareStatement(sql,
                        st.getResultSetType(), st.getResultSetConcurrency());
                pst.setString(1, cp_id);

                ResultSet rs = pst.executeQuery();

                if (rs != null) {

                    ok = true;

                    rs.next();

                    // Each row overwrites produto. When a product has several active grade rows,
                    // the last row read decides grp_id and the other fields.
                    while (rs.getRow() > 0) {

                        produto.setCp_id(rs.getInt("cp_id"));
                        produto.setCp_descricao(rs.getString("cp_descricao"));
                        produto.setCp_fraciona(rs.getString("cp_fraciona"));
                        produto.setCp_exporta_mesa(rs.getBoolean("cp_exporta_mesa"));
                        produto.setAmb_id(rs.getInt("amb_id"));
                        produto.setTpp_preco(rs.getFloat("tpp_preco"));
                        produto.setGrp_id(rs.getInt("grp_id"));
                        produto.setCp_composto(rs.getString("cp_composto"));
                        produto.setCp_un(rs.getString("cp_un"));

                        // formata o preco com 2 casas e converte de volta para float
                        produto.setTpp_preco(Float.valueOf(Diversos.trocaVirgulaPonto(
                                Diversos.convertFloatToStringDecimal(produto.getTpp_preco(), 2))));

                        rs.next();
                    }
                }

            } catch (SQLException e) {
                // produto may already hold values copied from rows read before the error.
                ok = false;
                e.printStackTrace();
            }

            objCon.PostgreSqlDesconectar();
        }

        return ok;
    }
}
