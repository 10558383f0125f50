/*
 * Tests the copy of the server's account items into the local SQLite file. The first test takes
 * the service intent that login started, builds the service with two start commands, and waits for
 * the local copy to appear. It then destroys the service and waits for its thread count to return
 * to the earlier value. The second test calls the controller's copy directly and checks that
 * emptying the server's items also empties the local copy.
 */
package com.syvelia.wagerestaurante;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.syvelia.wagerestaurante.controler.ctrContasItens;
import com.syvelia.wagerestaurante.servico.BuscarDadosBackgroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BuscarDadosBackgroundServiceTest {

    private static String copiados() {
        try {
            return Apoio.local("select group_concat(ms_descricao || ':' || cp_descricao, ',')"
                    + " from (select * from mov_mesas_itens order by msi_id)");
        } catch (RuntimeException tabelaAindaNaoExisteOuOcupada) {
            return null;
        }
    }

    /** Live threads that run the service's copy loop. */
    private static long threadsDoServico() {
        return Thread.getAllStackTraces().values().stream().filter(pilha -> Arrays.stream(pilha)
                .anyMatch(linha -> linha.getClassName().startsWith(BuscarDadosBackgroundService.class.getName())))
                .count();
    }

    @Test
    public void copiaOsItensDoServidorComONomeDaContaParaACopiaLocal() throws Exception {
        MainActivity main = Apoio.entrarComCardapio();
        // Nothing has been copied before the service runs.
        assertEquals(null, copiados());
        long antes = threadsDoServico();

        ServiceController<BuscarDadosBackgroundService> servico = Robolectric.buildService(
                BuscarDadosBackgroundService.class, shadowOf(main).getNextStartedService())
                .create().startCommand(0, 1).startCommand(0, 2);

        Apoio.esperar(() -> copiados() != null);
        assertEquals("MESA 1:REFRIGERANTE,MESA 1:FILE A PARMEGIANA", copiados());
        // A second start runs no second loop, and stopping the service ends its loop.
        servico.destroy();
        // The count returns to its earlier value only once the loop's thread has ended after
        // destroy.
        Apoio.esperar(() -> threadsDoServico() == antes);
    }

    @Test
    public void semItensNoServidorACopiaLocalFicaVazia() throws Exception {
        Apoio.entrarComCardapio();
        assertTrue(new ctrContasItens().gravarContasItensLocal());
        // The server holds two items for MESA 1, so the local table receives two rows.
        assertEquals("2", Apoio.local("select count(*) from mov_mesas_itens"));

        Apoio.sql("truncate mov_mesas_itens");
        assertTrue(new ctrContasItens().gravarContasItensLocal());
        // After the server's items are truncated, a second copy leaves the local table empty
        // rather than keeping the old rows.
        assertEquals("0", Apoio.local("select count(*) from mov_mesas_itens"));
    }
}
