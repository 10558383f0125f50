/*
 * Process-wide holder, reached through getInstance, for the application Context, the logged-in
 * Usuarios, a ConexaoDAO, the Config and a servidorOffline flag. Every field starts null, except
 * servidorOffline, which starts false, until its setter runs. Readers such as
 * Diversos.getDiretorio therefore depend on setContext having been called earlier.
 */
package com.syvelia.wagerestaurante.util;

import android.content.Context;

import com.syvelia.wagerestaurante.DAO.ConexaoDAO;
import com.syvelia.wagerestaurante.modelo.Config;
import com.syvelia.wagerestaurante.modelo.Usuarios;

public class ParamSingleton {
    private static ParamSingleton instance;
    private boolean servidorOffline;
    private Context context = null;
    private Usuarios userLogado = null;
    private ConexaoDAO conexao = null;
    private Config config = null;


    private  ParamSingleton () {
        this.servidorOffline = false;
    }

    public static ParamSingleton getInstance() {

        // Created on the first call; later calls return the same object, so values set by one
        // caller are seen by all others.
        if(instance == null) {
            instance = new ParamSingleton();
        }

        return instance;

    }

    public boolean getServidorOffline() {
        return servidorOffline;
    }
    public void setServidorOffline(boolean value) {
        this.servidorOffline = value;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context value) {
        this.context = value;
    }

    public Usuarios getUserLogado() {
        return userLogado;
    }

    public void setUserLogado(Usuarios value) {
        this.userLogado = value;
    }

    public ConexaoDAO getConexao() {
        return conexao;
    }

    public void setConexao(ConexaoDAO value) {this.conexao = value; }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config value) {
        this.config = value;
    }


}
