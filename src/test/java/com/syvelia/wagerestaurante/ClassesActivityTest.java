/*
 * Tests the product class screen, reached from the main menu after a login with the sample menu
 * loaded. The first test checks which classes are listed and that tapping one starts the product
 * screen for that class. The second test checks that the screen ignores a result of 0 and that,
 * for a result of 1, it finishes and passes the chosen product, quantity and note back unchanged.
 */
package com.syvelia.wagerestaurante;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.syvelia.wagerestaurante.modelo.Produtos;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ClassesActivityTest {

    private ClassesActivity classes;
    private ListView lista;

    @Before
    public void abrirClasses() throws Exception {
        MainActivity main = Apoio.entrarComCardapio();
        main.findViewById(R.id.clMainProdutos).performClick();
        classes = Apoio.proxima(main, ClassesActivity.class);
        lista = classes.findViewById(R.id.lvClasses);
    }

    @Test
    public void listaAsAtivasComProdutosNaMesaEAbreOsProdutosDaEscolhida() {
        // INATIVA has status I, and CAFE, the only product of SEM MESA, is not exported to tables,
        // so only these two classes are listed.
        assertArrayEquals(new String[] {"BEBIDAS", "PRATOS"}, Apoio.linhas(lista, R.id.txt_class_adapt_descricao));

        Apoio.tocar(lista, 1);
        Intent it = shadowOf(classes).getNextStartedActivityForResult().intent;
        // Ids restart on each clearing of the server, and PRATOS is the second class inserted, so
        // its id is 2.
        assertEquals("2", it.getStringExtra("cl_id"));
        ProdutosActivity produtos = (ProdutosActivity) Apoio.abrir(it);
        assertArrayEquals(new String[] {"FILE A PARMEGIANA"},
                Apoio.linhas(produtos.findViewById(R.id.lvProdutos), R.id.txt_prod_adapt_descricao));
    }

    @Test
    public void devolveAoChamadorOProdutoEscolhidoComQuantidadeEObservacao() {
        // linhas waits for the adapter to exist, so the tap below has a row to press.
        Apoio.linhas(lista, R.id.txt_class_adapt_descricao);
        Apoio.tocar(lista, 0);
        ShadowActivity.IntentForResult paraProdutos = shadowOf(classes).getNextStartedActivityForResult();

        // Result code 0 with no data must leave the screen open.
        shadowOf(classes).receiveResult(paraProdutos.intent, 0, null);
        assertFalse(classes.isFinishing());

        Produtos suco = new Produtos();
        suco.setCp_descricao("SUCO DE LARANJA");
        Intent escolha = new Intent().putExtra("produto", suco).putExtra("qtd", "2").putExtra("obs", "sem gelo");
        shadowOf(classes).receiveResult(paraProdutos.intent, 1, escolha);

        assertTrue(classes.isFinishing());
        // Result code 1 and all three extras are passed through to this screen's own caller.
        assertEquals(1, shadowOf(classes).getResultCode());
        Intent devolvido = shadowOf(classes).getResultIntent();
        assertEquals("SUCO DE LARANJA", ((Produtos) devolvido.getSerializableExtra("produto")).getCp_descricao());
        assertEquals("2", devolvido.getStringExtra("qtd"));
        assertEquals("sem gelo", devolvido.getStringExtra("obs"));
    }
}
