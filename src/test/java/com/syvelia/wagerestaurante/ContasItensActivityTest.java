/*
 * Tests the items screen of an account: the listed items, the total and the share per payer,
 * adding items through the class and product screens, editing, removing, printing and saving to
 * the server. abrirConta walks from the main menu through the accounts list and "Exibir Itens" to
 * the screen. adicionar drives the screens started for result and hands each result back by hand.
 * In the data, MESA 1 holds 2 REFRIGERANTE and 1 FILE A PARMEGIANA for 57.50, and MESA 2 has no
 * items.
 */
package com.syvelia.wagerestaurante;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.SQLException;

@RunWith(RobolectricTestRunner.class)
public class ContasItensActivityTest {

    private MainActivity main;

    @Before
    public void entrar() throws Exception {
        main = Apoio.entrarComCardapio();
    }

    /** Opens the items of the account at posicao in the accounts list. */
    private ContasItensActivity abrirConta(int posicao) {
        main.findViewById(R.id.clMainContas).performClick();
        ContasActivity contas = Apoio.proxima(main, ContasActivity.class);
        ListView lista = contas.findViewById(R.id.lvContas);
        Apoio.linhas(lista, R.id.txt_contas_adapt_descricao);
        Apoio.tocar(lista, posicao);
        Apoio.escolher("Exibir Itens");
        ContasItensActivity itens = Apoio.proxima(contas, ContasItensActivity.class);
        // The item rows are read once here as well, with the value discarded, before the screen is
        // handed to a test.
        Apoio.linhas(lista(itens), R.id.txt_itens_adapt_descricao);
        return itens;
    }

    private static ListView lista(Activity itens) {
        return itens.findViewById(R.id.lvContasItens);
    }

    private static String texto(Activity tela, int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    private static void digitarNoDialogo(int id, String texto) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(id)).setText(texto);
    }

    /** "+", then the class and the product at those positions, then the quantity dialog. */
    private static void adicionar(ContasItensActivity itens, int classe, int produto, String qtd, String obs) {
        itens.findViewById(R.id.imgBtnContasItensAdd).performClick();
        // Robolectric records startActivityForResult without running the target, so
        // ClassesActivity is built from the recorded intent with Apoio.abrir.
        ShadowActivity.IntentForResult paraClasses = shadowOf(itens).getNextStartedActivityForResult();
        ClassesActivity classes = (ClassesActivity) Apoio.abrir(paraClasses.intent);
        ListView lvClasses = classes.findViewById(R.id.lvClasses);
        Apoio.linhas(lvClasses, R.id.txt_class_adapt_descricao);
        Apoio.tocar(lvClasses, classe);

        ShadowActivity.IntentForResult paraProdutos = shadowOf(classes).getNextStartedActivityForResult();
        ProdutosActivity produtos = (ProdutosActivity) Apoio.abrir(paraProdutos.intent);
        ListView lvProdutos = produtos.findViewById(R.id.lvProdutos);
        Apoio.linhas(lvProdutos, R.id.txt_prod_adapt_descricao);
        Apoio.tocar(lvProdutos, produto);
        // Touching a product opens the quantity dialog. Both of its fields are filled before OK is
        // clicked.
        digitarNoDialogo(R.id.edtDlgPrd_qtdProd, qtd);
        digitarNoDialogo(R.id.edtDlgPrd_obs, obs);
        ShadowDialog.getLatestDialog().findViewById(R.id.imgDlgPrd_ok).performClick();

        assertTrue(produtos.isFinishing());
        // Results are handed back by hand, in stack order: the product screen's code and intent go
        // to classes, and only after classes has finished is its own result passed to itens.
        shadowOf(classes).receiveResult(paraProdutos.intent, shadowOf(produtos).getResultCode(),
                shadowOf(produtos).getResultIntent());
        assertTrue(classes.isFinishing());
        shadowOf(itens).receiveResult(paraClasses.intent, shadowOf(classes).getResultCode(),
                shadowOf(classes).getResultIntent());
    }

    @Test
    public void mostraItensTotalEParteDeCadaPagante() {
        ContasItensActivity itens = abrirConta(0);

        assertEquals("MESA 1", texto(itens, R.id.txtItensContaNome));
        assertArrayEquals(new String[] {"REFRIGERANTE", "FILE A PARMEGIANA"},
                Apoio.linhas(lista(itens), R.id.txt_itens_adapt_descricao));
        assertEquals("57.50", texto(itens, R.id.txtItensContaTotal));
        assertEquals("2", texto(itens, R.id.txtItensContaNumPagantes));
        // 57.50 split between 2 payers gives 28.75 each.
        assertEquals("28.75", texto(itens, R.id.txtItensContaTotalPagantes));
    }

    @Test
    public void maisAdicionaOProdutoEscolhidoComoItemNovo() {
        ContasItensActivity itens = abrirConta(0);
        // Class 0, product 1 is SUCO DE LARANJA. Three units take the total from 57.50 to 125.00,
        // so 22.50 each.
        adicionar(itens, 0, 1, "3", "sem gelo");

        assertArrayEquals(new String[] {"REFRIGERANTE", "FILE A PARMEGIANA", "SUCO DE LARANJA"},
                Apoio.linhas(lista(itens), R.id.txt_itens_adapt_descricao));
        // Quantities show one decimal place, and the new third row carries the observation and the
        // mark "+ Incluir".
        assertArrayEquals(new String[] {"2.0", "1.0", "3.0"}, Apoio.linhas(lista(itens), R.id.txt_itens_adapt_qtd));
        assertEquals("sem gelo", Apoio.linhas(lista(itens), R.id.txt_itens_adapt_obs)[2]);
        assertEquals("+ Incluir", Apoio.linhas(lista(itens), R.id.txt_itens_adapt_operacao)[2]);
        assertEquals("125.00", texto(itens, R.id.txtItensContaTotal));
    }

    @Test
    public void itemNovoEditaERemove() {
        ContasItensActivity itens = abrirConta(0);
        // One unit of class 0, product 0 becomes a third row, at position 2.
        adicionar(itens, 0, 0, "1", "");

        Apoio.tocar(lista(itens), 2);
        Apoio.escolher("Editar Item");
        digitarNoDialogo(R.id.edtDlgPrd_qtdProd, "0");
        ShadowDialog.getLatestDialog().findViewById(R.id.imgDlgPrd_ok).performClick();
        // A zero quantity is refused with a toast and the dialog stays the latest one, so the next
        // values are typed into it.
        assertEquals("A quantidade não pode ser zero", ShadowToast.getTextOfLatestToast());
        digitarNoDialogo(R.id.edtDlgPrd_qtdProd, "4");
        digitarNoDialogo(R.id.edtDlgPrd_obs, "com limão");
        ShadowDialog.getLatestDialog().findViewById(R.id.imgDlgPrd_ok).performClick();
        assertEquals("4.0", Apoio.linhas(lista(itens), R.id.txt_itens_adapt_qtd)[2]);
        assertEquals("com limão", Apoio.linhas(lista(itens), R.id.txt_itens_adapt_obs)[2]);
        // Four units of class 0, product 0 add 50.00 to 57.50, so 12.50 each.
        assertEquals("107.50", texto(itens, R.id.txtItensContaTotal));

        Apoio.tocar(lista(itens), 2);
        Apoio.escolher("Remover Item");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the work from the confirm button finish. After that, the
        // list is back to two rows and 57.50.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, lista(itens).getAdapter().getCount());
        assertEquals("57.50", texto(itens, R.id.txtItensContaTotal));
    }

    @Test
    public void contaSemItensAbreComListaVazia() {
        ContasItensActivity itens = abrirConta(1);

        assertEquals("MESA 2", texto(itens, R.id.txtItensContaNome));
        // MESA 2 has no items, so it opens with an empty list and the screen does not close.
        assertEquals(0, lista(itens).getAdapter().getCount());
        assertFalse(itens.isFinishing());
    }

    @Test
    public void numeroDePagantesDivideOTotal() {
        ContasItensActivity itens = abrirConta(0);
        // The payers dialog is reached from a row's menu; row 0 is only the row touched.
        Apoio.tocar(lista(itens), 0);
        Apoio.escolher("Num. Pagantes");
        Dialog dialogo = ShadowDialog.getLatestDialog();
        dialogo.findViewById(R.id.clDlgPagan_ok).performClick();
        // OK with the field empty shows a toast and keeps the dialog open, and 5 is then typed
        // into it.
        assertEquals("Insira o número de pagantes", ShadowToast.getTextOfLatestToast());

        digitarNoDialogo(R.id.edtDlgPagan_numero, "5");
        dialogo.findViewById(R.id.clDlgPagan_ok).performClick();
        assertEquals("5", texto(itens, R.id.txtItensContaNumPagantes));
        // 57.50 divided by 5 payers gives 11.50.
        assertEquals("11.50", texto(itens, R.id.txtItensContaTotalPagantes));
    }

    /**
     * Reads msi_imprimir for one item from the server and counts "t" as printed. SQLException is
     * rethrown as an AssertionError, so the helper declares no checked exception and fits in the
     * lambda given to Apoio.esperar.
     */
    private static boolean impresso(int idItem) {
        try {
            return "t".equals(Apoio.valor("select msi_imprimir from mov_mesas_itens where msi_id = ?", idItem));
        } catch (SQLException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void imprimirMarcaOItemGuardado() throws Exception {
        ContasItensActivity itens = abrirConta(0);
        Apoio.tocar(lista(itens), 1);
        // Row 1 is FILE A PARMEGIANA, msi_id 2. The choice is made inside
        // Apoio.semRedeNaThreadPrincipal.
        Apoio.semRedeNaThreadPrincipal(() -> Apoio.escolher("Imprimir"));

        // The flag is polled through Apoio.esperar rather than read at once. The other item,
        // msi_id 1, stays "f".
        Apoio.esperar(() -> impresso(2));
        assertEquals("f", Apoio.valor("select msi_imprimir from mov_mesas_itens where msi_id = 1"));
    }

    @Test
    public void salvarAbreContaNovaComSeusItens() throws Exception {
        // The account is created through ContasAddActivity, so the items screen opens for a name
        // not yet stored.
        main.findViewById(R.id.clMainContasAdd).performClick();
        ContasAddActivity add = Apoio.proxima(main, ContasAddActivity.class);
        Apoio.digitar(add, R.id.edtContaAddNome, "MESA 9");
        add.findViewById(R.id.clContaAddOk).performClick();
        ContasItensActivity itens = Apoio.proxima(add, ContasItensActivity.class);
        // Class 1, product 0 is FILE A PARMEGIANA. Two units give 65.00, which is 32.50 each.
        adicionar(itens, 1, 0, "2", "ao ponto");

        itens.findViewById(R.id.imgBtnContasItensSave).performClick();
        // Saving ends by finishing the screen, and the test waits for that before reading the
        // server.
        Apoio.esperar(itens::isFinishing);

        // The new account is stored open, with responsible 7 and 1 payer. Its item keeps quantity
        // 2, the total 65.00 and the observation upper-cased as AO PONTO, is marked to print, and
        // has amb_id 2.
        assertEquals("A|7|1", Apoio.valor("select ms_status || '|' || ms_responsavel || '|' || ms_pagantes"
                + " from mov_mesas where ms_descricao = 'MESA 9'"));
        assertEquals("FILE A PARMEGIANA|2.000|65.00|AO PONTO|true|2", Apoio.valor("select cp_descricao || '|' ||"
                + " msi_quantidade || '|' || msi_valor_total || '|' || msi_observacao || '|' || msi_imprimir"
                + " || '|' || amb_id from mov_mesas_itens i join mov_mesas m on m.ms_id = i.ms_id"
                + " where ms_descricao = 'MESA 9'"));
    }

    @Test
    public void salvarAcrescentaItensAContaAberta() throws Exception {
        ContasItensActivity itens = abrirConta(0);
        // Class 0, product 0 has cp_id 1, the same product as one of MESA 1's items. After saving,
        // 2 of the account's 3 items have cp_id 1.
        adicionar(itens, 0, 0, "1", "");

        itens.findViewById(R.id.imgBtnContasItensSave).performClick();
        Apoio.esperar(itens::isFinishing);

        assertEquals("Inserido com sucesso.", ShadowToast.getTextOfLatestToast());
        assertEquals("3", Apoio.valor("select count(*) from mov_mesas_itens where ms_id = 1"));
        assertEquals("2", Apoio.valor("select count(*) from mov_mesas_itens where ms_id = 1 and cp_id = 1"));
    }
}
