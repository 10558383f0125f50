/*
 * Tests the main menu after login. It checks that the data service starts, that each of the five
 * entries starts its own screen, that an unreachable server ends the screen with a toast and no
 * service, and that back asks before closing.
 */
package com.syvelia.wagerestaurante;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.syvelia.wagerestaurante.controler.ctrConfig;
import com.syvelia.wagerestaurante.modelo.Config;
import com.syvelia.wagerestaurante.servico.BuscarDadosBackgroundService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void garcom() throws Exception {
        Apoio.limparServidor();
        Apoio.garcom(7, "MARIA SILVA", "segredo");
    }

    @Test
    public void asCincoEntradasAbremSuasTelasEOServicoComeca() {
        MainActivity main = Apoio.entrar("7", "segredo");

        assertEquals(BuscarDadosBackgroundService.class.getName(),
                shadowOf(main).getNextStartedService().getComponent().getClassName());
        int[] entradas = {R.id.clMainContas, R.id.clMainContasAdd, R.id.clMainProdutos,
                R.id.clMainProdutosAll, R.id.clMainConfig};
        Class<?>[] telas = {ContasActivity.class, ContasAddActivity.class, ClassesActivity.class,
                ProdutosActivity.class, ConfigActivity.class};
        // getNextStartedActivity consumes the intent, so each round checks only the screen that
        // its entry just started.
        for (int i = 0; i < entradas.length; i++) {
            main.findViewById(entradas[i]).performClick();
            assertEquals(telas[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void semServidorAvisaEFecha() {
        Apoio.entrar("7", "segredo");
        Config config = new ctrConfig().buscarConfig();
        // Storing port "1" leaves the next MainActivity unable to reach the server.
        config.setPorta("1");
        new ctrConfig().editarConfig(config);
        // Clearing the services started at login makes the null check below refer only to the new
        // activity.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();

        // The activity is built directly through Robolectric, not through login, so the menu
        // starts up with the bad port.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Erro de conexão com o servidor SQL", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedService());
    }

    @Test
    public void voltarPerguntaESimFecha() {
        MainActivity main = Apoio.entrar("7", "segredo");

        main.onBackPressed();
        AlertDialog pergunta = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Deseja realmente sair?",
                ((TextView) pergunta.findViewById(android.R.id.message)).getText().toString());
        // The question alone does not close the screen; the yes button followed by an idle main
        // looper does.
        assertFalse(main.isFinishing());
        pergunta.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
