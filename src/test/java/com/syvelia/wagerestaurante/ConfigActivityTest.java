/*
 * Tests the Settings screen. Saving writes the settings to the local config table and ends the
 * app, which Apoio.saiu detects in place of a real exit. Reopening through the login screen's
 * settings icon shows the saved values, and a second save keeps one row. Testar toasts whether the
 * server answers. A blank server or a missing port blocks both actions with a prompt. Reset clears
 * the settings, the local items table and the log. Back on a Settings screen opened at first start
 * ends the process.
 */
package com.syvelia.wagerestaurante;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Switch;

import com.syvelia.wagerestaurante.DAO.ConexaoDAO;
import com.syvelia.wagerestaurante.util.Diversos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ConfigActivityTest {

    private static String texto(Activity tela, int id) {
        return ((EditText) tela.findViewById(id)).getText().toString();
    }

    private static ConfigActivity abrirConfig() {
        Activity login = Apoio.iniciarApp();
        // Once settings are stored, the launcher shows login, whose settings icon opens this
        // screen.
        login.findViewById(R.id.imgLoginConfig).performClick();
        return Apoio.proxima(login, ConfigActivity.class);
    }

    @Test
    public void salvarInsereNaPrimeiraVezAtualizaDepoisEMostraOQueGuardou() {
        Apoio.concederPermissoes();
        ConfigActivity config = Apoio.proxima(Apoio.iniciarApp(), ConfigActivity.class);
        Apoio.digitar(config, R.id.edtServer, "127.0.0.1");
        Apoio.digitar(config, R.id.edtPorta, "5432");
        Apoio.digitar(config, R.id.edtCnpj, "12345678000199");
        ((Switch) config.findViewById(R.id.swKeyNomeConta)).setChecked(true);
        // A successful save ends the app, and saiu reports it as true.
        assertTrue(Apoio.saiu(() -> config.findViewById(R.id.clSalvar).performClick()));

        ConfigActivity outra = abrirConfig();
        assertEquals("127.0.0.1", texto(outra, R.id.edtServer));
        assertEquals("5432", texto(outra, R.id.edtPorta));
        assertEquals("12345678000199", texto(outra, R.id.edtCnpj));
        assertTrue(((Switch) outra.findViewById(R.id.swKeyNomeConta)).isChecked());

        Apoio.digitar(outra, R.id.edtPorta, "5433");
        assertTrue(Apoio.saiu(() -> outra.findViewById(R.id.clSalvar).performClick()));
        // The second save updated the existing row rather than adding one, and the port changed
        // from 5432 to 5433.
        assertEquals("1", Apoio.local("select count(*) from config"));
        assertEquals("5433", Apoio.local("select porta from config"));
    }

    @Test
    public void testarDizSeOServidorResponde() {
        Apoio.concederPermissoes();
        ConfigActivity config = Apoio.proxima(Apoio.iniciarApp(), ConfigActivity.class);
        Apoio.digitar(config, R.id.edtServer, Apoio.SERVIDOR);
        Apoio.digitar(config, R.id.edtPorta, Apoio.PORTA);
        config.findViewById(R.id.clTestar).performClick();
        assertEquals("OK : Conexão realizada com sucesso!", ShadowToast.getTextOfLatestToast());

        // No server listens on port 1, so the same button now reports the failure.
        Apoio.digitar(config, R.id.edtPorta, "1");
        config.findViewById(R.id.clTestar).performClick();
        assertEquals("ERRO : Conexão não pode ser estabelecida.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void semServidorOuPortaTestarESalvarPedemAsConfiguracoes() {
        Apoio.concederPermissoes();
        ConfigActivity config = Apoio.proxima(Apoio.iniciarApp(), ConfigActivity.class);
        Apoio.digitar(config, R.id.edtServer, "127.0.0.1");
        config.findViewById(R.id.clTestar).performClick();
        assertEquals("Insira as configurações!", ShadowToast.getTextOfLatestToast());

        // A single space counts as a missing server.
        Apoio.digitar(config, R.id.edtServer, " ");
        Apoio.digitar(config, R.id.edtPorta, "5432");
        // Clearing the toasts makes the next assertion read a toast raised by this click, not by
        // the earlier one.
        ShadowToast.reset();
        assertFalse(Apoio.saiu(() -> config.findViewById(R.id.clSalvar).performClick()));
        assertEquals("Insira as configurações!", ShadowToast.getTextOfLatestToast());
        // The blocked save wrote no row to config.
        assertEquals("0", Apoio.local("select count(*) from config"));
    }

    @Test
    public void resetApagaConfiguracoesTabelaLocalELog() {
        Apoio.configurar(Apoio.SERVIDOR, Apoio.PORTA);
        ConfigActivity config = abrirConfig();
        new ConexaoDAO().apagarTabelaLocal("mov_mesas_itens");
        // The table is dropped and then recreated in a minimal form, so its absence after reset
        // shows that reset dropped it.
        Apoio.local("create table mov_mesas_itens(msi_id integer)");
        Diversos.log("mensagem");
        File log = new File(Diversos.getDiretorio(), "/wage_rest/log.txt");
        assertTrue(log.exists());

        config.findViewById(R.id.clReset).performClick();

        assertEquals("OK : Resetado com sucesso!", ShadowToast.getTextOfLatestToast());
        assertEquals("0", Apoio.local("select count(*) from config"));
        assertEquals("0", Apoio.local("select count(*) from sqlite_master where name = 'mov_mesas_itens'"));
        assertFalse(log.exists());
    }

    @Test
    public void voltarSemOrigemEncerraOProcesso() {
        Apoio.concederPermissoes();
        ConfigActivity config = Apoio.proxima(Apoio.iniciarApp(), ConfigActivity.class);
        // With no screen to return to, going back ends the process, which saiu catches.
        assertTrue(Apoio.saiu(config::onBackPressed));
    }
}
