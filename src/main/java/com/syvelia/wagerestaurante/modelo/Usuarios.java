/*
 * Serializable user record holding int ids and codes, a name, a col_senha string, a col_vendedor
 * flag and a status string. Each text getter maps null to an empty string, and the primitive
 * fields default to 0 or false.
 */
package com.syvelia.wagerestaurante.modelo;

import java.io.Serializable;

public class Usuarios implements Serializable  {
    private int col_id;
    private int col_codigo;
    private int ent_codigo;
    private String col_nome;
    private String col_senha;
    private boolean col_vendedor;
    private String col_status;

    public int getCol_id() {
        return col_id;
    }

    public int getCol_codigo() {
        return col_codigo;
    }

    public int getEnt_codigo() {
        return ent_codigo;
    }

    public String getCol_nome() {
        return convertNullToString(col_nome);
    }

    /**
     * Returns the stored col_senha unchanged, with no hashing or other transformation done in this
     * class.
     */
    public String getCol_senha() {
        return convertNullToString(col_senha);
    }

    /**
     * Named getCol_vendedor rather than isCol_vendedor even though it returns a primitive boolean,
     * so bean tools that look for the isX form will not match it.
     */
    public boolean getCol_vendedor() {
        return col_vendedor;
    }

    public String getCol_status() {
        return convertNullToString(col_status);
    }

    public void setCol_id(int col_id) {
        this.col_id = col_id;
    }

    public void setCol_codigo(int col_codigo) {
        this.col_codigo = col_codigo;
    }

    public void setEnt_codigo(int ent_codigo) {
        this.ent_codigo = ent_codigo;
    }

    public void setCol_nome(String col_nome) {
        this.col_nome = col_nome;
    }

    public void setCol_senha(String col_senha) {
        this.col_senha = col_senha;
    }

    public void setCol_vendedor(boolean col_vendedor) {
        this.col_vendedor = col_vendedor;
    }

    public void setCol_status(String col_status) {
        this.col_status = col_status;
    }

    private String convertNullToString(String string) {
        return string == null ? "" : string;
    }
}
