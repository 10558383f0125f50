/*
 * With no stored configuration, the launcher's LoginActivity finishes and starts ConfigActivity.
 * Permissions are granted first, as a user would grant them at the prompt.
 */
package com.syvelia.wagerestaurante;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InicioTest {

    @Test
    public void semConfiguracaoOLauncherAbreAsConfiguracoes() {
        Apoio.concederPermissoes();
        Activity login = Apoio.iniciarApp();

        assertTrue(login instanceof LoginActivity);
        assertTrue(login.isFinishing());
        Apoio.proxima(login, ConfigActivity.class);
    }
}
