/*
 * Tests the new-account screen opened from the main menu. A free name starts ContasItensActivity
 * with origem "add" and the name as nomeConta. An empty name, or the name of an account already
 * open, shows an error toast and starts nothing. The responsible field comes filled, and a
 * configuration switch turns the name keyboard from capitalised text into numbers.
 */
package com.syvelia.wagerestaurante;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContasAddActivityTest {

    private MainActivity main;

    @Before
    public void entrar() throws Exception {
        main = Apoio.entrarComCardapio();
    }

    /**
     * Each call clicks the menu entry again and returns a new ContasAddActivity, so a test can
     * open the screen both before and after it changes the configuration.
     */
    private ContasAddActivity abrir() {
        main.findViewById(R.id.clMainContasAdd).performClick();
        return Apoio.proxima(main, ContasAddActivity.class);
    }

    @Test
    public void nomeNovoAbreOsItensComOGarcomResponsavel() {
        ContasAddActivity add = abrir();
        // The responsible field already holds the waiter's name before anything is typed.
        assertEquals("MARIA SILVA", ((TextView) add.findViewById(R.id.edtContaAddResp)).getText().toString());
        Apoio.digitar(add, R.id.edtContaAddNome, "MESA 9");
        add.findViewById(R.id.clContaAddOk).performClick();

        Intent it = shadowOf(add).getNextStartedActivity();
        assertEquals(ContasItensActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("add", it.getStringExtra("origem"));
        assertEquals("MESA 9", it.getStringExtra("nomeConta"));
    }

    @Test
    public void nomeVazioOuJaAbertoERecusadoEONomeLivreSeguinteAbreOsItens() {
        ContasAddActivity add = abrir();
        add.findViewById(R.id.clContaAddOk).performClick();
        assertEquals("ERRO: Nome da conta não pode ser vazio!", ShadowToast.getTextOfLatestToast());

        Apoio.digitar(add, R.id.edtContaAddNome, "MESA 1");
        add.findViewById(R.id.clContaAddOk).performClick();
        // MESA 1 is open in the data, so it is refused like the empty name.
        assertEquals("ERRO: Conta já aberta!!", ShadowToast.getTextOfLatestToast());
        // Neither refusal started an activity.
        assertNull(shadowOf(add).getNextStartedActivity());

        // Typing again on the same screen replaces the refused name, and a name that is not open
        // goes through.
        Apoio.digitar(add, R.id.edtContaAddNome, "TERRACO 7");
        add.findViewById(R.id.clContaAddOk).performClick();
        Intent it = shadowOf(add).getNextStartedActivity();
        assertEquals(ContasItensActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("TERRACO 7", it.getStringExtra("nomeConta"));
    }

    @Test
    public void tecladoSegueAConfiguracao() {
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS,
                ((EditText) abrir().findViewById(R.id.edtContaAddNome)).getInputType());

        main.findViewById(R.id.clMainConfig).performClick();
        ConfigActivity config = Apoio.proxima(main, ConfigActivity.class);
        ((Switch) config.findViewById(R.id.swKeyNomeConta)).setChecked(true);
        Apoio.saiu(() -> config.findViewById(R.id.clSalvar).performClick());
        assertEquals(InputType.TYPE_CLASS_NUMBER,
                ((EditText) abrir().findViewById(R.id.edtContaAddNome)).getInputType());
    }
}
