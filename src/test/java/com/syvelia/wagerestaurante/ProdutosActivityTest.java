/*
 * Runs Robolectric screen tests of the product list, each starting from a MainActivity that setup
 * reaches through the helper that logs in with a menu loaded. Tests reach ProdutosActivity either
 * by clicking the all-products tile or through ClassesActivity opened with an "origem" extra, then
 * read rows through the helper. They check row descriptions and prices, the search by name or
 * code, and whether tapping a row only selects it or asks for a quantity and returns the chosen
 * product with it.
 */
package com.syvelia.wagerestaurante;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.syvelia.wagerestaurante.modelo.Produtos;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProdutosActivityTest {

    /**
     * Fresh starting screen for each test, set by entrar before it runs.
     */
    private MainActivity main;

    @Before
    public void entrar() throws Exception {
        main = Apoio.entrarComCardapio();
    }

    /**
     * Clicking the all-products tile starts ProdutosActivity from main, and the helper returns
     * that started activity.
     */
    private ProdutosActivity todos() {
        main.findViewById(R.id.clMainProdutosAll).performClick();
        return Apoio.proxima(main, ProdutosActivity.class);
    }

    @Test
    public void mostraTodosComPrecoEPesquisaPorNomeOuCodigo() {
        ProdutosActivity produtos = todos();
        ListView lista = produtos.findViewById(R.id.lvProdutos);
        // All four products are expected in this order, with prices written with a decimal comma
        // and four decimals.
        assertArrayEquals(new String[] {"FILE A PARMEGIANA", "REFRIGERANTE", "SUCO DE LARANJA", "VINHO"},
                Apoio.linhas(lista, R.id.txt_prod_adapt_descricao));
        assertArrayEquals(new String[] {"32,5000", "12,5000", "22,5000", "42,5000"},
                Apoio.linhas(lista, R.id.txtad_precoProduto));

        // The first click only opens the search panel, as the next assertion checks.
        produtos.findViewById(R.id.imgBtnProdPesq).performClick();
        assertEquals(View.VISIBLE, produtos.findViewById(R.id.clProdPesq).getVisibility());
        Apoio.digitar(produtos, R.id.txtPesquisaProd, "suco");
        ListAdapter mostrado = lista.getAdapter();
        // Clearing the adapter means the rows read next can only come from an adapter the search
        // sets, so stale rows cannot pass the assertion.
        lista.setAdapter(null);
        produtos.findViewById(R.id.imgBtnProdPesq).performClick();
        assertArrayEquals(new String[] {"SUCO DE LARANJA"}, Apoio.linhas(lista, R.id.txt_prod_adapt_descricao));
        // The search fills a list of its own: the adapter shown until then keeps its rows.
        assertEquals(4, mostrado.getCount());

        // A query of "3" is expected to find only FILE A PARMEGIANA, whose name holds no 3, so
        // this exercises the match on code.
        Apoio.digitar(produtos, R.id.txtPesquisaProd, "3");
        lista.setAdapter(null);
        produtos.findViewById(R.id.imgBtnProdPesq).performClick();
        assertArrayEquals(new String[] {"FILE A PARMEGIANA"}, Apoio.linhas(lista, R.id.txt_prod_adapt_descricao));
    }

    @Test
    public void semOrigemOToqueSoSeleciona() {
        ProdutosActivity produtos = todos();
        ListView lista = produtos.findViewById(R.id.lvProdutos);
        Apoio.linhas(lista, R.id.txt_prod_adapt_descricao);
        Apoio.tocar(lista, 1);

        // Without an "origem" extra, the latest dialog has no quantity field and the screen stays
        // open.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.edtDlgPrd_qtdProd));
        assertFalse(produtos.isFinishing());
    }

    @Test
    public void comOrigemOToquePedeAQuantidade() {
        // With "origem" set to "add", tapping a class starts ProdutosActivity for a result, and
        // the test opens the intent that was started.
        ClassesActivity classes = (ClassesActivity) Apoio.abrir(
                new Intent(main, ClassesActivity.class).putExtra("origem", "add"));
        ListView lvClasses = classes.findViewById(R.id.lvClasses);
        Apoio.linhas(lvClasses, R.id.txt_class_adapt_descricao);
        Apoio.tocar(lvClasses, 0);
        ProdutosActivity produtos = (ProdutosActivity) Apoio.abrir(
                shadowOf(classes).getNextStartedActivityForResult().intent);
        ListView lista = produtos.findViewById(R.id.lvProdutos);
        Apoio.linhas(lista, R.id.txt_prod_adapt_descricao);
        Apoio.tocar(lista, 0);

        // Confirming with an empty quantity shows a toast and does not finish the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.imgDlgPrd_ok).performClick();
        assertEquals("Insira a quantidade.", ShadowToast.getTextOfLatestToast());
        assertFalse(produtos.isFinishing());

        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtDlgPrd_qtdProd)).setText("2");
        ShadowDialog.getLatestDialog().findViewById(R.id.imgDlgPrd_ok).performClick();
        // With "2" entered, the screen finishes with result code 1, the product serialized under
        // "produto" and the quantity as a string under "qtd".
        assertTrue(produtos.isFinishing());
        assertEquals(1, shadowOf(produtos).getResultCode());
        assertEquals("REFRIGERANTE",
                ((Produtos) shadowOf(produtos).getResultIntent().getSerializableExtra("produto")).getCp_descricao());
        assertEquals("2", shadowOf(produtos).getResultIntent().getStringExtra("qtd"));
    }
}
