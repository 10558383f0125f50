/*
 * Checks that against an emptied server, the class, product and account queries return true and
 * add nothing to their lists. It also checks that creating and filling the local table from that
 * server leaves mov_mesas with zero rows.
 */
package com.syvelia.wagerestaurante;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvelia.wagerestaurante.DAO.ContasDAO;
import com.syvelia.wagerestaurante.controler.ctrClasses;
import com.syvelia.wagerestaurante.controler.ctrContas;
import com.syvelia.wagerestaurante.controler.ctrProdutos;
import com.syvelia.wagerestaurante.modelo.Classes;
import com.syvelia.wagerestaurante.modelo.Contas;
import com.syvelia.wagerestaurante.modelo.Produtos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ServidorSemLinhasTest {

    /** A query that finds no rows succeeds with nothing added, unlike a query that fails. */
    @Test
    public void consultasSemLinhasDevolvemSucessoSemNada() throws Exception {
        Apoio.entrarComCardapio();
        // The server is emptied only after login with the menu has succeeded, so the queries below
        // run on a reachable but empty server.
        Apoio.limparServidor();

        ArrayList<Classes> classes = new ArrayList<>();
        assertTrue(new ctrClasses().buscarClasses(classes));
        ArrayList<Produtos> produtos = new ArrayList<>();
        assertTrue(new ctrProdutos().buscarProdutos(produtos, "SUCO"));
        // Both product queries fill the same list, so the sum on the next lines covers both.
        assertTrue(new ctrProdutos().buscarProdutosClasses(produtos, "SUCO", "1"));
        ArrayList<Contas> contas = new ArrayList<>();
        assertTrue(new ctrContas().buscarContasList(contas, ""));
        assertEquals(0, classes.size() + produtos.size() + contas.size());

        // The local table is created before the insert that fills it.
        assertTrue(new ctrContas().criarTabelaLocal());
        assertTrue(new ContasDAO().inserirTabelaLocal());
        // The count comes back as the string "0".
        assertEquals("0", Apoio.local("select count(*) from mov_mesas"));
    }
}
