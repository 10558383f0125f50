/*
 * Holds one record with an id, a description, a responsible person, a status, a date kept as text
 * and a payer count, and its text getters return an empty string in place of null.
 */
package com.syvelia.wagerestaurante.modelo;

public class Contas {
    private int id;
    private String descricao;
    private String responsavel;
    private String status;
    private String data;
    private int num_pagantes;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescricao() {
        return convertNullToString(descricao);
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getStatus() {
        return convertNullToString(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResponsavel() {
        return convertNullToString(responsavel);
    }

    public void setResponsavel(String responsavel) {
        this.responsavel = responsavel;
    }

    public String getData() { return convertNullToString(data);
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Zero counts as unset, and the first read stores 1 in its place; for example,
     * setNum_pagantes(0) followed by getNum_pagantes() returns 1. Negative values are returned
     * unchanged.
     */
    public int getNum_pagantes() {
        if (this.num_pagantes == 0) {
            this.num_pagantes = 1;
        }
        return num_pagantes;
    }

    public void setNum_pagantes(int num_pagantes) {
        this.num_pagantes = num_pagantes;
    }

    private String convertNullToString(String string) {
        return string == null ? "" : string;
    }

}
