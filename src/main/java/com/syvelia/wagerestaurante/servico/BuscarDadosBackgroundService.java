/*
 * Started Android service that runs one background thread. While the device reports a connection,
 * the thread calls ctrContasItens.gravarContasItensLocal and then sleeps three minutes, repeating
 * until it is interrupted. onStartCommand creates a notification channel on Android 8 and later,
 * returns START_STICKY so the system may recreate the service after killing it, and skips starting
 * a new thread while the earlier one is still alive. onDestroy interrupts the thread, which then
 * ends at its next sleep or loop check.
 */
package com.syvelia.wagerestaurante.servico;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.syvelia.wagerestaurante.controler.ctrContasItens;
import com.syvelia.wagerestaurante.util.Diversos;

public class BuscarDadosBackgroundService extends Service {
    /**
     * Captures the service itself as the Context that the worker thread passes to
     * Diversos.checkConexao.
     */
    private Context ctx = this;
    // a única thread de cópia deste serviço; onDestroy a interrompe
    private Thread t;
    public BuscarDadosBackgroundService() {

    }

    /**
     * Binding is unsupported, and a bind request that reaches here throws, so the service is used
     * only through startService.
     */
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        String CHANNEL_ID = "wage_rest";
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // NotificationChannel exists only from API 26, so older versions skip channel creation,
        // and the compat builder there ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_MAX; // Set the importance level
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "My Notifications", importance);
            notificationChannel.setDescription("Wage Restaurante ");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0});
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,CHANNEL_ID);

        // um novo start com a thread ainda viva não cria outra
        if (t != null && t.isAlive()) {
            return START_STICKY;
        }

        // grava periodicamente os itens das contas enquanto houver conexão
        t = new Thread(new Runnable() {

            @Override
            public void run() {

                // The interrupt flag is checked on every pass, so an interrupt that arrives while
                // gravarContasItensLocal runs stops the loop at the next check or sleep.
                while (!Thread.currentThread().isInterrupted()) {
                    if (!Diversos.checkConexao(ctx)) {
                    } else {

                        // A new ctrContasItens is created on each pass, so no controller state
                        // carries over between runs.
                        ctrContasItens cci = new ctrContasItens();
                        cci.gravarContasItensLocal();

                        //aguarda 3 minutos para tentar novamente
                        try {
                            // 180000 ms is 3 × 60 × 1000; an interrupt during the sleep throws and
                            // ends run().
                            Thread.sleep(180000);
                        } catch (InterruptedException e) {
                            // interrompida por onDestroy: o serviço parou
                            return;
                        }
                    }
                }
            }
        });
        t.start();

         return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (t != null) {
            // Only signals the thread and does not wait for it, so a save already in progress may
            // still be running when super.onDestroy returns.
            t.interrupt();
        }
        super.onDestroy();
    }
}
