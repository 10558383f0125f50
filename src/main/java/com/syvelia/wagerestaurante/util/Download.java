/*
 * Downloads the app's APK from a fixed HTTPS address into wage_rest/WageRestaurante.apk under
 * Diversos.getDiretorio, then starts the package installer for it. atualizarStatusApp is the entry
 * point: it creates and shows the ProgressDialog that getApp writes to, then runs getApp on a new
 * thread. If getApp is called first, progressBarD is null, the exception is caught and getApp
 * returns false. After getApp, the thread either waits until the progress reaches the content
 * length and closes the dialog, or shows a failure toast.
 */
package com.syvelia.wagerestaurante.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class Download {

    /**
     * progressBarStatus and progressBarMaxValue are written by getApp on the worker thread and
     * read by the waiting loop and the posted runnables.
     */
    private int progressBarStatus = 0;
    private int progressBarMaxValue = 0;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds Download, so the
     * object must be created on such a thread, usually the UI thread; posted runnables run there.
     */
    private Handler progressBarHandler = new Handler();
    private long fileSize = 0;

    private Dialog dialog;
    private Context context;
    private TextView txtSite;
    private String site;
    int maxBarValue, typeBar;
    private File file;
    private ProgressDialog loading;
    private ProgressDialog progressBarD;
    private ParamSingleton sing;



    public Download(Context context){
        this.context = context;
    }


    /**
     * Returns true once the file has been written and, if it exists, the install intent has been
     * started; any exception prints its stack trace and returns false.
     */
    public boolean getApp() {
        try {
            URL url = new URL("https://downloads.example/soft/android/WageRestaurante.apk");

            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod("GET");
            c.setDoInput(true);
            c.connect();
            File file = new File(Diversos.getDiretorio(), "/wage_rest/WageRestaurante.apk");
            FileOutputStream fos = new FileOutputStream(file);
            InputStream is = c.getInputStream();
            // getContentLength returns -1 when the server sends no length; the max then becomes
            // -1, and the waiting loop in atualizarStatusApp is skipped.
            int fileSize = c.getContentLength();
            byte[] buffer = new byte[1024];
            int len = 0;
            int total = 0;

            progressBarMaxValue = fileSize;
            progressBarD.setMax(fileSize);

            // read returns -1 at end of stream; the running total goes into progressBarStatus and
            // is also pushed straight to the dialog from this worker thread.
            while ((len = is.read(buffer)) > 0) {

                fos.write(buffer, 0, len);
                total += len;
                progressBarStatus = total;

                progressBarD.setProgress(total);
            }


            fos.close();
            is.close();
            c.disconnect();

            File file1 = new File(Diversos.getDiretorio() + "/wage_rest/WageRestaurante.apk");
            if (file1.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri apkUri = FileProvider.getUriForFile(context, "wage_rest.provider", file1);
                    Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                    intent.setData(apkUri);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(intent);
                } else {
                    Uri uri = Uri.fromFile(file1);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

            }


            return  true;


        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public void atualizarStatusApp() {

        // The dialog is created and shown on the calling thread before the worker starts, so
        // getApp finds progressBarD already set.
        progressBarD = new ProgressDialog(context);
        progressBarD.setMessage("Atualizando aplicativo, aguarde ...");
        progressBarD.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressBarD.setProgress(0);
        progressBarD.show();

        progressBarStatus = 0;
        fileSize = 0;

        new Thread(new Runnable() {
            public void run() {

                // The toast is posted through progressBarHandler so it runs on that Handler's
                // thread, while dismiss is called directly from the worker.
                if (! getApp()) {
                    progressBarHandler.post(new Runnable() {
                        public void run() {
                            Toast.makeText(context, "Problemas ao atualizar.", Toast.LENGTH_LONG).show();
                        }
                    });
                    progressBarD.dismiss();
                } else {
                    // Runs only while the counted bytes are below the content length, waiting 1 s
                    // on each pass and posting the current value to the dialog.
                    while (progressBarStatus < progressBarMaxValue) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // Altualizar o progressbar
                        progressBarHandler.post(new Runnable() {
                            public void run() {
                                progressBarD.setProgress(progressBarStatus);
                            }
                        });
                    }


                // Quando o download estiver completo
                if (progressBarStatus >= progressBarMaxValue) {

                    try {
                        // Tempo de espera 2 segundos.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Close the progress dialog
                    progressBarD.dismiss();

                    }
                }
                }
        }).start();

    }

}
