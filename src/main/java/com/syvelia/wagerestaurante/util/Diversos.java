/*
 * Static helpers shared across the app: copying a file, resolving the app and Downloads
 * directories from the Android version and the Context held in ParamSingleton, appending text or
 * stack traces to wage_rest/log.txt, formatting floats with fixed decimals, MD5 hex digests, a
 * network check and boolean-to-0/1 conversion. On Android 11 and later the directory helpers need
 * ParamSingleton's context to be set first, and the log error toasts need it on every version. Log
 * writing also expects the wage_rest folder to exist, which verificaDiretorio creates.
 */
package com.syvelia.wagerestaurante.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Diversos {

    /**
     * Read when the class loads; getDiretorio and the log catch blocks fetch it again, and
     * ParamSingleton returns the same instance each time.
     */
    private static ParamSingleton sing = ParamSingleton.getInstance();

    //copiar um arquivo para outro diretório
    public void copyFile(File src, File dst) throws IOException {
        // try-with-resources closes both streams even if a read or write throws; dst is created if
        // missing or truncated if it exists.
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[1024];

            int len;
            // read returns -1 at end of stream, so the > 0 test stops there, and only the len
            // bytes actually read are written on each pass.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
    }

    public static String getDiretorioDownload(){
        String caminhoArquivo = "";
        // From API 30 the path is built from the first listed storage volume plus the Downloads
        // folder name; older versions use the public Downloads directory. Both results end with a
        // slash.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ) {
            StorageManager sm = (StorageManager) sing.getContext().getSystemService(Context.STORAGE_SERVICE);
            StorageVolume sv = sm.getStorageVolumes().get(0);
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ) {
                caminhoArquivo = sv.getDirectory().getPath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/";
            }
        } else {
            caminhoArquivo = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/";
        }

        return caminhoArquivo;
    }

    public static String getDiretorio(){
        String caminhoArquivo = "";
        sing = ParamSingleton.getInstance();

        // From API 30 this is the app-specific external files directory, taken through the
        // application context; older versions return the external storage root. Neither result has
        // a trailing slash.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ) {
            caminhoArquivo = sing.getContext().getApplicationContext().getExternalFilesDir(null).getAbsolutePath();
        } else {
            caminhoArquivo = Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        return caminhoArquivo;
    }

    public void verificaDiretorio() throws IOException {
        // mkdir creates only the wage_rest level under getDiretorio's path, and its boolean result
        // is not checked.
        File folder = new File( Diversos.getDiretorio(), "/wage_rest/");
        if (!folder.exists()) {
            folder.mkdir();
        }
    }

    public static void log(String texto) {
        // Each entry is one line made of the timestamp in dd-MM-yyyy HH:mm:ss form, a space, the
        // text and a newline.
        String dataHoraMsg = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());
        File pathLog = new File(Diversos.getDiretorio(),  "/wage_rest/log.txt");
        // Append mode keeps earlier entries; getBytes uses the platform default charset.
        try (FileOutputStream f = new FileOutputStream(pathLog, true)) {
            byte[] dataHora = dataHoraMsg.getBytes();
            f.write(dataHora);
            byte[] msg = (" " + texto).getBytes();
            f.write(msg);
            f.write('\n');
            f.flush();
        } catch (Exception e) {
            sing = ParamSingleton.getInstance();
            Toast.makeText(sing.getContext(), e.getMessage() + " " + e.getClass().getName(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends the full stack trace with no timestamp; printStackTrace already ends in a newline,
     * so the extra '\n' leaves a blank line between traces.
     */
    public static void log(Throwable throwable) {
        File pathLog = new File(Diversos.getDiretorio(),  "/wage_rest/log.txt");
        try {
            PrintWriter out = new PrintWriter(new FileOutputStream(pathLog, true));
            throwable.printStackTrace(out);
            out.write('\n');
            out.flush();
            out.close();
        } catch (Exception e) {
            sing = ParamSingleton.getInstance();
            Toast.makeText(sing.getContext(), e.getMessage() + " " + e.getClass().getName() , Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Truncates to two decimals rather than rounding, and uses a dot separator. For 2.5f, "2.5"
     * has 1 decimal, so one "0" is appended to give "2.50". For 2.999f, the split gives "2" and
     * "999", and the first two digits produce "2.99".
     */
    public static String convertFloatToStringPadrao(float valor) {
        String formatado;
        DecimalFormat df = new DecimalFormat("0.00");

        int casasDecimais = Diversos.verificaCasasDecimais(String.valueOf(valor));

        if (casasDecimais < 2) {
            formatado = String.valueOf(valor);
            for (int i = 0; i < 2 - casasDecimais; i++) {
                formatado = formatado + "0";
            }
        } else {
            formatado = String.valueOf(valor);
        }

        String[] textoSeparado = formatado.split("[.]");
        formatado = textoSeparado[0] + "." + String.valueOf(textoSeparado[1].charAt(0)) + String.valueOf(textoSeparado[1].charAt(1)) ;

        return formatado;

    }

    /**
     * Fixed at four decimals, so the mask is "0.0000". DecimalFormat rounds (HALF_EVEN by
     * default), any locale comma is turned into a dot so split can separate the parts, and the
     * result uses a comma; for example, 1.5f gives "1,5000".
     */
    public static String convertFloatToStringDecimal(float valor) {
        String formatado;
        Integer decimais = 4;
        String textoMasc;

        if (decimais > 2) {
            textoMasc = "0.";
            for(int i = 1; i <= decimais; i++) {
                textoMasc += "0";
            }
        } else {
            textoMasc = "0.00";
        }

        DecimalFormat df = new DecimalFormat(textoMasc);

        formatado = df.format(valor);
        formatado = trocaVirgulaPonto(formatado);

        // After formatting, textoSeparado[1] has exactly as many digits as the mask, so charAt
        // stays within range for decimais ≥ 2.
        String[] textoSeparado = formatado.split("[.]");
        formatado = textoSeparado[0] + ",";
        for (int i = 0; i < decimais ; i++){
            formatado = formatado + String.valueOf(textoSeparado[1].charAt(i)) ;
        }


        return formatado;

    }

    /**
     * Like the fixed form but with a chosen count. For decimais of 2 or less the mask stays "0.00"
     * and only the first decimais digits are kept: (2.567f, 1) formats to "2.57" and returns
     * "2,5", and (x, 0) returns the integer part followed by a comma.
     */
    public static String convertFloatToStringDecimal(float valor, Integer decimais) {
        String formatado;
        String textoMasc;

        if (decimais > 2) {
            textoMasc = "0.";
            for(int i = 1; i <= decimais; i++) {
                textoMasc += "0";
            }
        } else {
            textoMasc = "0.00";
        }

        DecimalFormat df = new DecimalFormat(textoMasc);
        formatado = df.format(valor);
        formatado = trocaVirgulaPonto(formatado);

        String[] textoSeparado = formatado.split("[.]");
        formatado = textoSeparado[0] + ",";
        for (int i = 0; i < decimais ; i++){
            formatado = formatado + String.valueOf(textoSeparado[1].charAt(i)) ;
        }

        return formatado;

    }


    /**
     * Counts the characters after the last '.', or returns 0 when there is none, because later
     * matches overwrite indexPonto: "2.5" gives 1 and "12.345" gives 3.
     */
    public static Integer verificaCasasDecimais (String texto) {
        Integer indexPonto = 0;
        for (int i = 0; i < texto.length() ; i++) {
            String caracter = String.valueOf(texto.charAt(i));
            if (caracter.trim().equals(".")) {
                indexPonto = texto.length() -1 - i;
            }
        }
        return indexPonto;
    }

    /**
     * Replaces every comma with a dot, one character at a time; for example, "1,50" becomes
     * "1.50".
     */
    public static String trocaVirgulaPonto(String texto) {
        String novoTexto = "";
        for (int i = 0; i < texto.length() ; i++) {
            String caracter = String.valueOf(texto.charAt(i));
            if (caracter.trim().equals(",")) {
                novoTexto = novoTexto + ".";
            } else {
                novoTexto = novoTexto + caracter;
            }
        }
        return novoTexto;
    }

    /**
     * Hex MD5 of s's bytes in the platform default charset. %032x left-pads with zeros, because
     * BigInteger drops leading zero bytes, so the result is always 32 lowercase characters.
     * Returns null only if MD5 is unavailable.
     */
    public static String md5(String s){
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            BigInteger hash = new BigInteger(1, md.digest(s.getBytes()));
            return String.format("%032x", hash);
        } catch (NoSuchAlgorithmException e){
            e.printStackTrace();
            return null;
        }
    }

    //verifica a conexão com a internet
    public static boolean checkConexao(Context ctx) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and is both available and connected; the null
        // test comes first because getActiveNetworkInfo returns null when there is no active
        // network.
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected();

    }

    //converter boolean para int
    public static int boolToInt(boolean check) {
        int i = 0;
        if (check) {
            i = 1;
        }
        return  i;
    }

    //converter boolean para String
    public static String boolToStr(boolean check) {
        String i = "0";
        if (check) {
            i = "1";
        }
        return  i;
    }
}
