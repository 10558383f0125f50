/*
 * Serializable product record holding an id, a description, a float price, ambiente and group ids,
 * a unit, and the cp_fraciona and cp_composto values kept as strings. Text getters return an empty
 * string for null, and cp_exporta_mesa is a primitive boolean that stays false until it is set.
 */
package com.syvelia.wagerestaurante.modelo;

import java.io.Serializable;

public class Produtos implements Serializable {
    private int cp_id;
    private boolean cp_exporta_mesa;
    private int amb_id;
    private int grp_id;
    private String cp_descricao;
    /**
     * The price is a float, so decimal prices are held approximately; for example, 0.1f is not
     * exactly one tenth.
     */
    private float tpp_preco;
    /**
     * Kept as a String rather than a boolean; the getter yields an empty string when the field is
     * unset, so an empty result means no value was given.
     */
    private String cp_fraciona;
    private String cp_composto;
    private String cp_un;

    public int getCp_id() {
        return cp_id;
    }

    public String getCp_descricao() {
        return convertNullToString(cp_descricao);
    }

    public String getCp_fraciona() {
        return convertNullToString(cp_fraciona);
    }

    /**
     * Uses the isX form because the field is a primitive boolean, while the Boolean fields
     * elsewhere use getX.
     */
    public boolean isCp_exporta_mesa() {
        return cp_exporta_mesa;
    }

    public int getAmb_id() {
        return amb_id;
    }

    public int getGrp_id() {
        return grp_id;
    }

    public float getTpp_preco() {
        return tpp_preco;
    }

    public String getCp_composto() {
        return convertNullToString(cp_composto);
    }

    public String getCp_un() {
        return convertNullToString(cp_un);
    }

    public void setCp_id(int cp_id) {
        this.cp_id = cp_id;
    }

    public void setCp_descricao(String cp_descricao) {
        this.cp_descricao = cp_descricao;
    }

    public void setCp_fraciona(String cp_fraciona) {
        this.cp_fraciona = cp_fraciona;
    }

    public void setCp_exporta_mesa(boolean cp_exporta_mesa) {
        this.cp_exporta_mesa = cp_exporta_mesa;
    }

    public void setAmb_id(int amb_id) {
        this.amb_id = amb_id;
    }

    public void setGrp_id(int grp_id) {
        this.grp_id = grp_id;
    }

    public void setTpp_preco(float tpp_preco) {
        this.tpp_preco = tpp_preco;
    }

    public void setCp_composto(String cp_composto) {
        this.cp_composto = cp_composto;
    }

    public void setCp_un(String cp_un) {
        this.cp_un = cp_un;
    }

    private String convertNullToString(String string) {
        return string == null ? "" : string;
    }
  }
