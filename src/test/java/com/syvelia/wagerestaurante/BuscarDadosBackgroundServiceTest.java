package com.syvelia.wagerestaurante;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.syvelia.wagerestaurante.servico.BuscarDadosBackgroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

    @Test
    public void copiaOsItensDoServidorComONomeDaContaParaACopiaLocal() throws Exception {
        MainActivity main = Apoio.entrarComCardapio();
        assertEquals(null, copiados());

        Robolectric.buildService(BuscarDadosBackgroundService.class, shadowOf(main).getNextStartedService())
                .create().startCommand(0, 1);

        Apoio.esperar(() -> copiados() != null);
        assertEquals("MESA 1:REFRIGERANTE,MESA 1:FILE A PARMEGIANA", copiados());
    }
}
