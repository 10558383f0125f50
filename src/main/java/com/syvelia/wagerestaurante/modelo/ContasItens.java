/*
 * Holds one item line: the idMesa it belongs to, the product id and description, the quantity, the
 * unit and total values as floats, and codes and text fields such as obs, cp_un, operacao and
 * ms_descricao. Values are stored exactly as set, and nothing here derives valorTot from
 * quantidade and valorUnit or checks that they agree. Text getters return an empty string in place
 * of null, while getImprimir returns the Boolean as stored.
 */
package com.syvelia.wagerestaurante.modelo;

public class ContasItens {
    private int id;
    private int idMesa;
    private int idProduto;
    private String descProduto;
    /**
     * Quantities and values are floats, so fractional amounts are allowed but are held only
     * approximately; 0.1f, for example, is not exact.
     */
    private float quantidade;
    private float valorUnit;
    private float valorTot;
    private int col_codigo;
    private int grp_id;
    private String cpComposto;
    private String obs;
    private String cp_un;
    private int ambiente;
    /**
     * A Boolean object, unlike the text fields, keeps null when it has never been set.
     */
    private Boolean imprimir;
    private  String operacao;
    private  String ms_descricao;

    public int getId() {
        return id;
    }

    public int getIdMesa() {
        return idMesa;
    }

    public int getIdProduto() {
        return idProduto;
    }

    public String getDescProduto() {
        return convertNullToString(descProduto);
    }

    public float getValorUnit() {
        return valorUnit;
    }

    public float getQuantidade() {
        return quantidade;
    }

    public float getValorTot() {
        return valorTot;
    }

    public int getCol_codigo() {
        return col_codigo;
    }

    public String getCpComposto() {
        return convertNullToString(cpComposto);
    }

    public int getGrp_id() {
        return grp_id;
    }

    public String getObs() {
        return convertNullToString(obs);
    }

    public String getCp_un() {
        return convertNullToString(cp_un);
    }

    /**
     * Unlike the text getters, this returns null when the field is unset, so unboxing the result
     * directly in a condition would throw NullPointerException.
     */
    public Boolean getImprimir() {
        return imprimir;
    }

    public int getAmbiente() {
        return ambiente;
    }

    public String getOperacao() {
        return convertNullToString(operacao);
    }

    public String getMs_descricao() {
        return convertNullToString(ms_descricao);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdMesa(int idMesa) {
        this.idMesa = idMesa;
    }

    public void setIdProduto(int idProduto) {
        this.idProduto = idProduto;
    }

    public void setDescProduto(String descProduto) {
        this.descProduto = descProduto;
    }

    public void setValorUnit(float valorUnit) {
        this.valorUnit = valorUnit;
    }

    public void setQuantidade(float quantidade) {
        this.quantidade = quantidade;
    }

    public void setValorTot(float valorTot) {
        this.valorTot = valorTot;
    }

    public void setCol_codigo(int col_codigo) {
        this.col_codigo = col_codigo;
    }

    public void setCpComposto(String cpComposto) {
        this.cpComposto = cpComposto;
    }

    public void setGrp_id(int grp_id) {
        this.grp_id = grp_id;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public void setCp_un(String cp_un) {
        this.cp_un = cp_un;
    }

    public void setImprimir(Boolean imprimir) {
        this.imprimir = imprimir;
    }

    public void setAmbiente(int ambiente) { this.ambiente = ambiente; }

    public void setOperacao(String operacao) {
        this.operacao = operacao;
    }

    public void setMs_descricao(String ms_descricao) {
        this.ms_descricao = ms_descricao;
    }

    private String convertNullToString(String string) {
        return string == null ? "" : string;
    }

    }
