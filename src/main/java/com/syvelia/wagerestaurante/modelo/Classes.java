/*
 * Holds an id and a description, and the description getter returns an empty string instead of
 * null, so callers never receive null from it.
 */
package com.syvelia.wagerestaurante.modelo;

public class Classes {
    private int cla_id;
    private String cla_descricao;

    public int getCla_id() {
        return cla_id;
    }

    public String getCla_descricao() {
        return convertNullToString(cla_descricao);
    }

    public void setCla_id(int cla_id) {
        this.cla_id = cla_id;
    }

    public void setCla_descricao(String cla_descricao) {
        this.cla_descricao = cla_descricao;
    }

    private String convertNullToString(String string) {
        return string == null ? "" : string;
    }

}
