/*
 * Tests the accounts list screen reached from the main menu. Each test starts from the
 * ContasActivity opened in abrirContas, whose data holds two open accounts, MESA 1 and MESA 2,
 * shown in that order. A test touches a row, picks an option by its label, then checks the started
 * intent, the latest toast or the ms_status stored for that account. The status checks tie ms_id 1
 * to MESA 1 and ms_id 2 to MESA 2.
 */
package com.syvelia.wagerestaurante;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContasActivityTest {

    private ContasActivity contas;
    private ListView lista;

    @Before
    public void abrirContas() throws Exception {
        MainActivity main = Apoio.entrarComCardapio();
        // The click on clMainContas is what starts ContasActivity; Apoio.proxima(main,
        // ContasActivity.class) yields that started screen.
        main.findViewById(R.id.clMainContas).performClick();
        contas = Apoio.proxima(main, ContasActivity.class);
        lista = contas.findViewById(R.id.lvContas);
    }

    @Test
    public void listaAsAbertasEPesquisaPorParteDoNome() {
        assertArrayEquals(new String[] {"MESA 1", "MESA 2"}, Apoio.linhas(lista, R.id.txt_contas_adapt_descricao));
        View barra = contas.findViewById(R.id.clContasPesq);
        assertEquals(View.GONE, barra.getVisibility());

        // The search bar starts hidden and this button shows it. Its second click, after "2" is
        // typed, runs the search.
        contas.findViewById(R.id.imgBtnContasPesq).performClick();
        assertEquals(View.VISIBLE, barra.getVisibility());
        Apoio.digitar(contas, R.id.txtPesquisaContas, "2");
        ListAdapter mostrado = lista.getAdapter();
        // With the adapter cleared, the rows read after the second click can only come from an
        // adapter that the search sets itself.
        lista.setAdapter(null);
        contas.findViewById(R.id.imgBtnContasPesq).performClick();
        assertArrayEquals(new String[] {"MESA 2"}, Apoio.linhas(lista, R.id.txt_contas_adapt_descricao));
        // The search fills a list of its own: the adapter shown until then keeps its rows.
        assertEquals(2, mostrado.getCount());
    }

    @Test
    public void exibirItensAbreOsItensDaConta() {
        Apoio.linhas(lista, R.id.txt_contas_adapt_descricao);
        Apoio.tocar(lista, 0);
        Apoio.escolher("Exibir Itens");

        Intent it = shadowOf(contas).getNextStartedActivity();
        assertEquals(ContasItensActivity.class.getName(), it.getComponent().getClassName());
        // The id travels as a string, "1" for MESA 1, next to the account name.
        assertEquals("1", it.getStringExtra("idConta"));
        assertEquals("MESA 1", it.getStringExtra("nomeConta"));
    }

    @Test
    public void imprimirComandaGuardaStatusC() throws Exception {
        Apoio.linhas(lista, R.id.txt_contas_adapt_descricao);
        Apoio.tocar(lista, 1);
        Apoio.escolher("Imprimir Comanda");

        assertEquals("Enviado para a impressora.", ShadowToast.getTextOfLatestToast());
        // Position 1 is MESA 2, so the comanda print stores status C for ms_id 2.
        assertEquals("C", Apoio.valor("select ms_status from mov_mesas where ms_id = 2"));
    }

    @Test
    public void fecharContaSoComItens() throws Exception {
        Apoio.linhas(lista, R.id.txt_contas_adapt_descricao);
        Apoio.tocar(lista, 1);
        Apoio.escolher("Fechar Conta");
        // MESA 2 has no items, so closing is refused with a toast and its status stays A.
        assertEquals("Conta sem itens, não pode ser fechada.", ShadowToast.getTextOfLatestToast());
        assertEquals("A", Apoio.valor("select ms_status from mov_mesas where ms_id = 2"));

        Apoio.tocar(lista, 0);
        // The adapter is cleared before closing, so the rows read afterwards show that the list
        // was reloaded. MESA 1 has items, so it turns F and drops out, leaving only MESA 2.
        lista.setAdapter(null);
        Apoio.escolher("Fechar Conta");
        assertEquals("F", Apoio.valor("select ms_status from mov_mesas where ms_id = 1"));
        assertArrayEquals(new String[] {"MESA 2"}, Apoio.linhas(lista, R.id.txt_contas_adapt_descricao));
    }

    @Test
    public void abrirLevaANovaConta() {
        contas.findViewById(R.id.imgBtnContasAbrir).performClick();
        // The click must lead to ContasAddActivity, as Apoio.proxima takes it from this screen.
        Apoio.proxima(contas, ContasAddActivity.class);
    }
}
