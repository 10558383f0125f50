/*
 * Tests the local copy. ConexaoDAO and the controllers read the server that Apoio fills and write
 * SQLite tables of the same names, read here with Apoio.local, while Apoio.valor queries the
 * PostgreSQL server. Each test first points the configuration at the server, or at port "1" where
 * no server answers.
 */
package com.syvelia.wagerestaurante;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvelia.wagerestaurante.DAO.ConexaoDAO;
import com.syvelia.wagerestaurante.DAO.ContasDAO;
import com.syvelia.wagerestaurante.controler.ctrConfig;
import com.syvelia.wagerestaurante.controler.ctrContas;
import com.syvelia.wagerestaurante.controler.ctrProdutos;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CopiaLocalTest {

    @Before
    public void servidor() throws Exception {
        Apoio.limparServidor();
        Apoio.cardapioEContas();
    }

    @Test
    public void tabelaLocalNasceDasColunasDoServidor() {
        Apoio.configurar(Apoio.SERVIDOR, Apoio.PORTA);
        ConexaoDAO conexao = new ConexaoDAO();
        assertFalse(conexao.verificarTabelaLocal("mov_mesas_itens"));

        // The local table takes the server table's 15 columns, in the server's order.
        assertTrue(conexao.criarTabelaLocal("mov_mesas_itens"));
        assertTrue(conexao.verificarTabelaLocal("mov_mesas_itens"));
        assertEquals("msi_id,ms_id,cp_id,cp_descricao,msi_valor_unitario,msi_quantidade,msi_valor_total,"
                        + "col_codigo,cp_composto,grp_id,msi_observacao,cp_un,msi_imprimir,amb_id,ms_descricao",
                Apoio.local("select group_concat(name) from pragma_table_info('mov_mesas_itens')"));

        assertTrue(conexao.apagarTabelaLocal("mov_mesas_itens"));
        assertFalse(conexao.verificarTabelaLocal("mov_mesas_itens"));
        // Dropping a table that no longer exists still returns true.
        assertTrue(conexao.apagarTabelaLocal("mov_mesas_itens"));

        // The server has no table "produtos": nothing to copy, and still true.
        assertTrue(new ctrProdutos().criarTabelaLocal(1));
        assertFalse(conexao.verificarTabelaLocal("produtos"));
    }

    @Test
    public void contasAbertasCopiadasParaAMovMesasLocal() {
        Apoio.configurar(Apoio.SERVIDOR, Apoio.PORTA);
        assertTrue(new ctrContas().criarTabelaLocal());
        // Only the open accounts are copied, each with its id, status, responsible and payers:
        // MESA 1 with 2 payers and MESA 2 with 1.
        assertTrue(new ContasDAO().inserirTabelaLocal());

        assertEquals("1:MESA 1:A:7:2,2:MESA 2:A:7:1", Apoio.local("select group_concat(ms_id || ':' || ms_descricao"
                + " || ':' || ms_status || ':' || ms_responsavel || ':' || ms_pagantes) from mov_mesas"));
    }

    @Test
    public void walEDatasDoServidor() throws Exception {
        Apoio.configurar(Apoio.SERVIDOR, Apoio.PORTA);
        ctrConfig config = new ctrConfig();
        assertTrue(config.SqliteWalMode());

        // Both sides give the date as dd/mm/yyyy, and a date two days before the server's today
        // yields "2".
        assertEquals(Apoio.valor("select to_char(now(), 'dd/mm/yyyy')"), config.buscarHoraServidor());
        String anteontem = Apoio.valor("select to_char(now() - interval '2 days', 'dd/mm/yyyy')");
        assertEquals("2", config.buscarDiffAtuServidor(anteontem));
    }

    @Test
    public void semServidorNadaVoltaENadaECriado() {
        // With port "1" the server is unreachable. Both date queries return "", criarTabelaLocal
        // returns false and no local mov_mesas is made.
        Apoio.configurar(Apoio.SERVIDOR, "1");
        assertEquals("", new ctrConfig().buscarHoraServidor());
        assertEquals("", new ctrConfig().buscarDiffAtuServidor("01/01/2026"));
        assertFalse(new ctrContas().criarTabelaLocal());
        assertFalse(new ConexaoDAO().verificarTabelaLocal("mov_mesas"));
    }
}
