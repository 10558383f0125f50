package com.syvelia.wagerestaurante;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here: grants the permissions that a user grants at
 * the prompt, launches the manifest's launcher activity and prints the screens it goes through.
 * Run it with: mvn test -Dtest=Iniciar
 */
@RunWith(RobolectricTestRunner.class)
public class Iniciar {

    @Test
    public void iniciar() {
        Apoio.concederPermissoes();
        Activity tela = Apoio.iniciarApp();
        System.out.println("Tela: " + tela.getClass().getSimpleName());
        while (shadowOf(tela).peekNextStartedActivity() != null) {
            tela = Apoio.abrir(shadowOf(tela).getNextStartedActivity());
            System.out.println("Tela: " + tela.getClass().getSimpleName());
        }
    }
}
