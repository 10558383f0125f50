/*
 * Tests login against the waiters stored on the server. Setup stores waiter 7 MARIA SILVA, an
 * inactive waiter 8 and a non-seller 9, all with one password, and points the configuration at the
 * server. tentar starts the app, types a code or name and a password, sets "keep login" and
 * clicks. A valid login opens MainActivity and fills ParamSingleton. Keeping the login prefills
 * the next start, and not keeping it clears the stored user.
 */
package com.syvelia.wagerestaurante;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Switch;

import com.syvelia.wagerestaurante.util.ParamSingleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void garcons() throws Exception {
        Apoio.limparServidor();
        Apoio.garcom(7, "MARIA SILVA", "segredo");
        // Passwords are stored as the upper-case MD5 hex of the plain text. Codes 8 and 9 differ
        // from 7 only in col_status or col_vendedor, so each refusal below has a single cause.
        Apoio.sql("insert into cad_colaboradores(col_codigo, col_nome, col_senha, col_vendedor, col_status)"
                + " values (8, 'INATIVO', upper(md5('segredo')), true, 'I'),"
                + " (9, 'CAIXA', upper(md5('segredo')), false, 'A')");
        Apoio.configurar(Apoio.SERVIDOR, Apoio.PORTA);
    }

    /**
     * Each call starts a new LoginActivity, so only what the app stored carries over from an
     * earlier call.
     */
    private static Activity tentar(String usuario, String senha, boolean manter) {
        Activity login = Apoio.iniciarApp();
        Apoio.digitar(login, R.id.edtLoginNome, usuario);
        Apoio.digitar(login, R.id.edtLoginSenha, senha);
        ((Switch) login.findViewById(R.id.swManterLogin)).setChecked(manter);
        login.findViewById(R.id.clBtnLogin).performClick();
        return login;
    }

    private static String campo(Activity tela, int id) {
        return ((EditText) tela.findViewById(id)).getText().toString();
    }

    @Test
    public void codigoESenhaAbremOMenuEManterLoginPreencheOProximoInicio() {
        Activity login = tentar("7", "segredo", true);

        Apoio.proxima(login, MainActivity.class);
        ParamSingleton sing = ParamSingleton.getInstance();
        assertEquals(7, sing.getUserLogado().getCol_codigo());
        assertEquals("MARIA SILVA", sing.getUserLogado().getCol_nome());
        assertNotNull(sing.getConexao());
        // After an online login a connection is held and the offline flag is false.
        assertFalse(sing.getServidorOffline());

        // A second start reads back the code, the password and the switch that the kept login
        // stored.
        Activity outro = Apoio.iniciarApp();
        assertEquals("7", campo(outro, R.id.edtLoginNome));
        assertEquals("segredo", campo(outro, R.id.edtLoginSenha));
        assertTrue(((Switch) outro.findViewById(R.id.swManterLogin)).isChecked());
    }

    @Test
    public void nomeEmQualquerCaixaEntraESemManterLoginLimpaOsCampos() {
        // The first login stores the fields, so the blank fields after the second login show that
        // not keeping them clears them.
        tentar("7", "segredo", true);
        // The name in mixed case logs in just as the code does.
        Activity login = tentar("Maria Silva", "segredo", false);

        Apoio.proxima(login, MainActivity.class);
        assertEquals("", Apoio.local("select user from config"));
        Activity outro = Apoio.iniciarApp();
        assertEquals("", campo(outro, R.id.edtLoginNome));
        assertFalse(((Switch) outro.findViewById(R.id.swManterLogin)).isChecked());
    }

    @Test
    public void senhaErradaInativoOuNaoVendedorNaoEntram() {
        for (String usuario : new String[] {"7", "8", "9"}) {
            // Waiter 7 uses a wrong password, while 8 and 9 use the right one; all three get the
            // same toast and no screen.
            Activity login = tentar(usuario, usuario.equals("7") ? "errada" : "segredo", false);
            assertEquals("Usuário ou senha inválidos.", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(login).getNextStartedActivity());
        }
    }

    @Test
    public void campoVazioPedeLoginESenha() {
        // An empty password is refused with its own message.
        Activity login = tentar("7", "", false);
        assertEquals("Insira login e senha.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void oCnpjGuardadoSobreviveAoLogin() {
        // The CNPJ is saved through ConfigActivity, opened from the login screen's config icon,
        // and the login that follows must leave it in the local config.
        ConfigActivity config = configAberta();
        Apoio.digitar(config, R.id.edtCnpj, "12345678000199");
        Apoio.saiu(() -> config.findViewById(R.id.clSalvar).performClick());

        Apoio.proxima(tentar("7", "segredo", false), MainActivity.class);
        assertEquals("12345678000199", Apoio.local("select cnpj from config"));
    }

    private static ConfigActivity configAberta() {
        Activity login = Apoio.iniciarApp();
        login.findViewById(R.id.imgLoginConfig).performClick();
        return Apoio.proxima(login, ConfigActivity.class);
    }
}
