/*
 * Tests offline access to the local backup. Setup logs in with the menu data, copies the items
 * locally and stores port "1". Logging in then asks about backup data, and yes opens
 * ContasActivity straight from the login screen with only the copied accounts. There, opening an
 * account, adding an item, closing and saving all leave the screen and the server unchanged.
 */
package com.syvelia.wagerestaurante;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.syvelia.wagerestaurante.controler.ctrContasItens;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    @Before
    public void copiaLocalEServidorForaDoAr() throws Exception {
        MainActivity main = Apoio.entrarComCardapio();
        // What the backup service's thread does on each round.
        assertTrue(new ctrContasItens().gravarContasItensLocal());

        main.findViewById(R.id.clMainConfig).performClick();
        ConfigActivity config = Apoio.proxima(main, ConfigActivity.class);
        // Saving port "1" through ConfigActivity leaves the server unreachable for the next login.
        Apoio.digitar(config, R.id.edtPorta, "1");
        Apoio.saiu(() -> config.findViewById(R.id.clSalvar).performClick());
    }

    @Test
    public void loginOfflineMostraContasEItensDaCopiaSemAlterarNada() throws Exception {
        Activity login = Apoio.iniciarApp();
        Apoio.digitar(login, R.id.edtLoginNome, "7");
        Apoio.digitar(login, R.id.edtLoginSenha, "segredo");
        login.findViewById(R.id.clBtnLogin).performClick();

        AlertDialog pergunta = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Sistema OFFLINE, deseja acessar dados de backup?",
                ((TextView) pergunta.findViewById(android.R.id.message)).getText().toString());
        pergunta.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The yes answer takes effect only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        ContasActivity contas = Apoio.proxima(login, ContasActivity.class);
        ListView lista = contas.findViewById(R.id.lvContas);
        // Only MESA 1 comes back, since MESA 2 has no items to copy.
        assertArrayEquals(new String[] {"MESA 1"}, Apoio.linhas(lista, R.id.txt_contas_adapt_descricao));

        contas.findViewById(R.id.imgBtnContasAbrir).performClick();
        assertNull(shadowOf(contas).getNextStartedActivity());
        // Clearing the toasts first means a null afterwards shows that "Fechar Conta" showed no
        // message.
        ShadowToast.reset();
        Apoio.tocar(lista, 0);
        Apoio.escolher("Fechar Conta");
        assertNull(ShadowToast.getTextOfLatestToast());

        Apoio.tocar(lista, 0);
        Apoio.escolher("Exibir Itens");
        ContasItensActivity itens = Apoio.proxima(contas, ContasItensActivity.class);
        String[] copiados = Apoio.linhas(itens.findViewById(R.id.lvContasItens), R.id.txt_itens_adapt_descricao);
        // The rows are sorted because this test does not fix the copy's row order.
        Arrays.sort(copiados);
        assertArrayEquals(new String[] {"FILE A PARMEGIANA", "REFRIGERANTE"}, copiados);

        itens.findViewById(R.id.imgBtnContasItensAdd).performClick();
        assertNull(shadowOf(itens).getNextStartedActivity());
        itens.findViewById(R.id.imgBtnContasItensSave).performClick();
        // After the click, the save button is still enabled and the server status of ms_id 1 stays
        // A.
        assertTrue(itens.findViewById(R.id.imgBtnContasItensSave).isEnabled());
        assertEquals("A", Apoio.valor("select ms_status from mov_mesas where ms_id = 1"));
    }
}
