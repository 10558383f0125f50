/*
 * Tests the Settings screen's file actions: downloading the app update and asking for its install,
 * and sharing the local database and the log through a content provider. It also tests the log
 * writer and the uncaught error handler. Before each test, FileProvider's static path cache is
 * emptied, permissions are granted, and the first start is expected to open ConfigActivity.
 * compartilhado clicks a button and unwraps the chooser down to the shared URI. noAndroid10 runs a
 * block with SDK_INT set to Q and always restores the real value.
 */
package com.syvelia.wagerestaurante;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.syvelia.wagerestaurante.util.Diversos;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ArquivosTest {

    private ConfigActivity config;

    @Before
    public void abrirConfiguracoes() throws Exception {
        // FileProvider keeps the folders it first saw, and each test has folders of its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so reflection must open it before reading.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Apoio.concederPermissoes();
        // With no stored settings, the launcher screen starts Settings, and proxima asserts that
        // it did.
        config = Apoio.proxima(Apoio.iniciarApp(), ConfigActivity.class);
    }

    private static File arquivo(String nome) {
        // With an empty name this gives the wage_rest folder itself, which noAndroid10 relies on.
        return new File(Diversos.getDiretorio(), "/wage_rest/" + nome);
    }

    /** The path of the content URI that the chooser started by the click shares. */
    private String compartilhado(int botao) {
        config.findViewById(botao).performClick();
        Intent escolha = shadowOf(config).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, escolha.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and that inner intent carries
        // the file as EXTRA_STREAM.
        Uri uri = escolha.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        // This authority shows the file went out as a provider content URI, not as a file URI.
        assertEquals("wage_rest.provider", uri.getAuthority());
        return uri.getPath();
    }

    @Test
    public void atualizarAppBaixaOPacoteEPedeAInstalacao() throws Exception {
        config.findViewById(R.id.clAtualizarApp).performClick();
        // The download does not finish within the click, so the main looper is pumped until the
        // install intent is posted. peek leaves that intent queued for the next line.
        Apoio.esperar(() -> shadowOf(config).peekNextStartedActivity() != null);

        Intent instalar = shadowOf(config).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, instalar.getAction());
        assertEquals("wage_rest.provider", instalar.getData().getAuthority());
        assertTrue(instalar.getData().getPath().endsWith("/wage_rest/WageRestaurante.apk"));
        // The saved package must match, byte for byte, the file that the local update server
        // serves.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/update-server/www/soft/android/WageRestaurante.apk")),
                Files.readAllBytes(arquivo("WageRestaurante.apk").toPath()));
    }

    @Test
    public void atualizarAppAvisaQuandoODownloadFalha() {
        // A directory now sits where the package would be written, so writing the download fails
        // and the app must show its failure toast.
        assertTrue(arquivo("WageRestaurante.apk").mkdir());
        config.findViewById(R.id.clAtualizarApp).performClick();
        Apoio.esperar(() -> "Problemas ao atualizar.".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs acao as on Android 10, where a file URI sent to another app throws. */
    private static void noAndroid10(Runnable acao) {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static final field, so ReflectionHelpers rewrites it. Code that checks the
        // version then takes its Android 10 path.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            // The wage_rest folder must exist, whether it was created here or was already present.
            assertTrue(arquivo("").mkdirs() || arquivo("").isDirectory());
            acao.run();
        } finally {
            // This runs in finally, so the real SDK level comes back even when the block's
            // assertion fails.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void backupDbCompartilhaOBancoLocal() {
        assertTrue(compartilhado(R.id.clBakcupDB).endsWith("/wage_rest/dados.db"));
        noAndroid10(() -> assertTrue(compartilhado(R.id.clBakcupDB).endsWith("/wage_rest/dados.db")));
    }

    @Test
    public void enviarLogCompartilhaOLogOuAvisaQueNaoExiste() {
        config.findViewById(R.id.clEnviarLog).performClick();
        // Each test starts with folders of its own, so no log exists yet and the button reports it
        // as missing.
        assertEquals("erro: Arquivo não existe", ShadowToast.getTextOfLatestToast());

        Diversos.log("mensagem do garçom");
        assertTrue(compartilhado(R.id.clEnviarLog).endsWith("/wage_rest/log.txt"));
        noAndroid10(() -> {
            Diversos.log("mensagem do garçom");
            assertTrue(compartilhado(R.id.clEnviarLog).endsWith("/wage_rest/log.txt"));
        });
    }

    @Test
    public void logGuardaMensagensComHoraEPilhas() throws Exception {
        Diversos.log("primeira");
        Diversos.log(new IllegalStateException("falhou"));

        String log = new String(Files.readAllBytes(arquivo("log.txt").toPath()), StandardCharsets.UTF_8);
        // (?s) lets the closing .* span the stack lines. The expected text is a dd-MM-yyyy
        // HH:mm:ss stamp with the message, then the exception's toString and its first frame.
        assertTrue(log, log.matches("(?s)\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d primeira\n"
                + "java.lang.IllegalStateException: falhou\n\tat .*"));
    }

    @Test
    public void errosNaoTratadosVaoAoLogEDepoisAoTratadorPadrao() throws Exception {
        Throwable[] repassado = new Throwable[1];
        // The recorder is set before login, so the handler in place after login is expected to
        // pass each error on to it.
        Thread.setDefaultUncaughtExceptionHandler((thread, erro) -> repassado[0] = erro);
        // Only the waiters table is emptied, because logging in needs nothing else from the
        // server.
        Apoio.sql("truncate cad_colaboradores restart identity");
        Apoio.garcom(7, "MARIA SILVA", "segredo");
        Apoio.entrar("7", "segredo");

        RuntimeException erro = new RuntimeException("tela travou");
        // Calling the handler directly stands for an uncaught error without throwing on the test
        // thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), erro);

        assertSame(erro, repassado[0]);
        String log = new String(Files.readAllBytes(arquivo("log.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(log, log.contains(" |* ERRO uncaughtException *| \n"));
        assertTrue(log, log.contains("  - tela travou\n"));
        assertTrue(log, log.contains("java.lang.RuntimeException: tela travou\n\tat "));
    }
}
