/*
 * Holds one column's description: its name, data type, maximum character length and numeric
 * precision and scale, each set through a setter. The two text getters return an empty string in
 * place of null, while the three int fields read 0 until set.
 */
package com.syvelia.wagerestaurante.modelo;

public class EstruturaTabela {
    private String column_name;
    private String data_type;
    private int character_maximum_length;
    private int numeric_precision;
    private int numeric_scale;

    public String getColumn_name() {
        return convertNullToString(column_name);
    }

    public String getData_type() {
        return convertNullToString(data_type);
    }

    public int getCharacter_maximum_length() {
        return character_maximum_length;
    }

    public int getNumeric_precision() {
        return numeric_precision;
    }

    public int getNumeric_scale() {
        return numeric_scale;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public void setCharacter_maximum_length(int character_maximum_length) {
        this.character_maximum_length = character_maximum_length;
    }

    public void setNumeric_precision(int numeric_precision) {
        this.numeric_precision = numeric_precision;
    }

    public void setNumeric_scale(int numeric_scale) {
        this.numeric_scale = numeric_scale;
    }

    /**
     * Maps null to "" so callers can compare or join the name and type without a null check. Any
     * other value, "" included, passes through unchanged.
     */
    private String convertNullToString(String string) {
        return string == null ? "" : string;
    }
}
