/*
 * Plain holder for connection and login settings: server, port, CNPJ, user, password, two Boolean
 * flags and a GUID. Every String getter returns an empty string for an unset field, and each
 * Boolean getter replaces a null with false before returning it.
 */
package com.syvelia.wagerestaurante.modelo;

public class Config {

    private String server;
    private String porta;
    private String cnpj;
    private String user;
    private String senha;
    private Boolean keyNumNomeConta;
    private Boolean manterLogin;
    private String GUID;

    public String getServer() {
        return convertNullToString(server);
    }

    public String getPorta() {
        return convertNullToString(porta);
    }

    public String getCnpj() { return convertNullToString(cnpj); }

    public String getUser() {
        return convertNullToString(user);
    }

    public String getSenha() {
        return convertNullToString(senha);
    }

    /**
     * A getter with a side effect: an unset flag is stored as false on the first read, so later
     * reads return false without the check unless setKeyNumNomeConta(null) is called again.
     */
    public Boolean getKeyNumNomeConta() {
        if (this.keyNumNomeConta == null ) {
            this.keyNumNomeConta = false;
        }
        return keyNumNomeConta;
    }

    /**
     * Same lazy default as getKeyNumNomeConta: a null manterLogin becomes a stored false.
     */
    public Boolean getManterLogin() {
        if (this.manterLogin == null ) {
            this.manterLogin = false;
        }

        return manterLogin;
    }


    public void setServer(String server) {
        this.server = server;
    }

    public void setPorta(String porta) {
        this.porta = porta;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public void setKeyNumNomeConta(Boolean keyNumNomeConta) { this.keyNumNomeConta = keyNumNomeConta; }

    public void setManterLogin(Boolean manterLogin) {
        this.manterLogin = manterLogin;
    }

    private String convertNullToString(String string) {
        return string == null ? "" : string;
    }

    public String getGUID() {
        return convertNullToString(GUID);
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }
}
