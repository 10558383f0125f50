/*
 * Gathers two data paths: a local SQLite file under Diversos.getDiretorio(), and a JDBC connection
 * to a PostgreSQL server whose host and port come from a Config. Remote methods follow one
 * sequence: PostgreSqlConectar stores the connection in POSTGRESQL_CONN, getStatement creates a
 * statement on it, the query runs, and PostgreSqlDesconectar closes it. Because that connection
 * sits in one field, an instance serves one remote operation at a time. The local helpers each
 * open the file, run one statement and close it again. criarTabelaLocal joins both paths by
 * copying a server table's column layout into a local CREATE TABLE.
 */
package com.syvelia.wagerestaurante.DAO;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.syvelia.wagerestaurante.controler.ctrConfig;
import com.syvelia.wagerestaurante.modelo.Config;
import com.syvelia.wagerestaurante.modelo.EstruturaTabela;
import com.syvelia.wagerestaurante.util.Diversos;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

public class ConexaoDAO {
    private static final String TAG = "Conexao";
    /**
     * Set only by MySQLConectar.
     */
    public Connection MySQL_CONN;
    /**
     * Shared by PostgreSqlConectar, getStatement and PostgreSqlDesconectar, and replaced on every
     * successful connect.
     */
    public Connection POSTGRESQL_CONN;
    /**
     * Each local-table helper stores the handle it opened here, so that its catch block can close
     * that same handle.
     */
    private SQLiteDatabase db;
    private String sql;
    private String POSTGRESQL_DRIVER = "org.postgresql.Driver";
    private String POSTGRESQL_URL = "";
    private String POSTGRESQL_USERNAME = "postgres";
    private String POSTGRESQL_PASSWORD = "CHANGE_ME";
    /**
     * Empty by default; when a caller sets it, buscarEstruturaTabela adds it as one more
     * table_schema condition.
     */
    public String POSTGRESQL_SCHEMA = "";
    private String MySQL_DRIVER = "com.mysql.jdbc.Driver";
    private String MySQL_URL = "jdbc:mysql://db.example:3306/appdb";
    private String MySQL_USERNAME = "app_user";
    private String MySQL_PASSWORD = "CHANGE_ME";
    private File dbfile = new File(Diversos.getDiretorio(), "/wage_rest/dados.db");

    static {
        // Loads the MySQL driver class once, when ConexaoDAO is first initialised; a missing
        // driver is only logged.
        try {
            Class.forName("com.mysql.jdbc.Driver");
        } catch (ClassNotFoundException e) {
            Log.d(TAG, "static initializer: ");
        }
    }

    // Doubles single quotes so a value can sit inside an SQL string literal
    private static String escapar(String valor) {
        return valor == null ? null : valor.replace("'", "''");
    }

    /**
     * openOrCreateDatabase opens the file if it exists and creates it otherwise. Both branches
     * therefore reach the same file, and each returns null on failure; only the first branch logs
     * the error.
     */
    public SQLiteDatabase abrirBanco() {
        if (this.dbfile.exists()) {
            SQLiteDatabase sqLiteDatabase = null;
            try {
                sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(this.dbfile, null);
            } catch (Exception e) {
                Log.i(TAG, "Erro ao abrir o banco: " + e);
            }
            return sqLiteDatabase;
        }
        try {
            return SQLiteDatabase.openOrCreateDatabase(this.dbfile, null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Closes only while the file exists; a failure to close is logged, not thrown.
     */
    public void fecharBanco(SQLiteDatabase db) {
        if (this.dbfile.exists()) {
            try {
                db.close();
            } catch (Exception e) {
                Log.i(TAG, "Erro ao fechar o banco: " + e);
            }
        }
    }

    /**
     * Returns true when every step succeeds, and also when the server reports no columns, since
     * erro is cleared without creating anything. Returns false if any step throws.
     */
    public boolean criarTabelaLocal(String tabela) {
        boolean erro = true;
        try {
            ArrayList<EstruturaTabela> arrayEstrutura = new ArrayList<>();
            buscarEstruturaTabela(arrayEstrutura, tabela);
            if (arrayEstrutura.size() > 0) {
                // This table gets one local-only column, ms_descricao, of 100 characters, added
                // after the server's columns.
                if (tabela.equals("mov_mesas_itens")) {
                    EstruturaTabela ms_descricao = new EstruturaTabela();
                    ms_descricao.setColumn_name("ms_descricao");
                    ms_descricao.setData_type("character varying");
                    ms_descricao.setCharacter_maximum_length(100);
                    arrayEstrutura.add(ms_descricao);
                }
                String sqlCreate = "CREATE TABLE " + tabela + "(";
                Iterator<EstruturaTabela> it = arrayEstrutura.iterator();
                while (it.hasNext()) {
                    EstruturaTabela estrutura = it.next();
                    // Integer-like types take precision and scale, so an integer column with
                    // precision 32 and scale 0 becomes "integer(32,0)". Every other type takes the
                    // character length, for example "nome character varying(60)". A length that is
                    // null on the server reads as 0 through getInt.
                    if (!estrutura.getData_type().equals("numeric") && !estrutura.getData_type().equals("integer") && !estrutura.getData_type().equals("smallint")) {
                        sqlCreate = sqlCreate + estrutura.getColumn_name() + " " + estrutura.getData_type() + "(" + estrutura.getCharacter_maximum_length() + ")";
                    } else {
                        sqlCreate = sqlCreate + estrutura.getColumn_name() + " " + estrutura.getData_type() + "(" + estrutura.getNumeric_precision() + "," + estrutura.getNumeric_scale() + ")";
                    }
                    if (it.hasNext()) {
                        sqlCreate = sqlCreate + ",";
                    }
                }
                // The local file is opened only after the whole column list is built.
                this.db = abrirBanco();
                this.db.execSQL(sqlCreate + ")");
                fecharBanco(this.db);
            }
            erro = false;
        } catch (Exception e) {
            fecharBanco(this.db);
        }
        return !erro;
    }

    /**
     * Because of "if exists", dropping a table that is absent still returns true.
     */
    public boolean apagarTabelaLocal(String tabela) {
        boolean erro = true;
        try {
            String sql = "drop table if exists " + tabela;
            this.db = abrirBanco();
            this.db.execSQL(sql);
            fecharBanco(this.db);
            erro = false;
        } catch (Exception e) {
            fecharBanco(this.db);
        }
        return !erro;
    }

    /**
     * Only the query's success matters: a missing table makes rawQuery throw and returns false,
     * while an empty table still returns true.
     */
    public boolean verificarTabelaLocal(String tabela) {
        boolean erro = true;
        try {
            String sql = " select * from  " + tabela + " limit 1";
            this.db = abrirBanco();
            this.db.rawQuery(sql, null).close();
            fecharBanco(this.db);
            erro = false;
        } catch (Exception e) {
            fecharBanco(this.db);
        }
        return !erro;
    }

    public boolean PostgreSqlConectar() {
        return PostgreSqlConectar(null);
    }

    public boolean PostgreSqlConectar(Config config) {
        Config cfg;
        if (config == null) {
            cfg = new ctrConfig().buscarConfig();
        } else {
            cfg = config;
        }
        this.POSTGRESQL_URL = "jdbc:postgresql://" + cfg.getServer() + ":" + cfg.getPorta() + "/NewAlfa?currentSchema=alfadados";
        boolean ok = true;
        try {
            Properties props = new Properties();
            props.setProperty("user", this.POSTGRESQL_USERNAME);
            props.setProperty("password", this.POSTGRESQL_PASSWORD);
            props.setProperty("currentSchema ", "alfadados");
            props.setProperty("search_path", "alfadados");
            Class.forName(this.POSTGRESQL_DRIVER);
            // DriverManager's login timeout applies across the process. It limits an unreachable
            // server to blocking the caller for about 20 seconds.
            DriverManager.setLoginTimeout(20);
            this.POSTGRESQL_CONN = DriverManager.getConnection(this.POSTGRESQL_URL, props);
        } catch (ClassNotFoundException | SQLException e) {
            ok = false;
        }
        return ok;
    }

    /**
     * Must follow a successful PostgreSqlConectar, which sets POSTGRESQL_CONN; close errors are
     * printed and swallowed.
     */
    public void PostgreSqlDesconectar() {
        try {
            this.POSTGRESQL_CONN.close();
        } catch (SQLException e) {
            System.out.println("Erro ao fechar conexao");
        }
    }

    /**
     * Any failure while creating the statement is swallowed, and null is returned instead.
     */
    public Statement getStatement() throws SQLException {
        Statement st = null;
        try {
            st = this.POSTGRESQL_CONN.createStatement();
        } catch (Exception e) {
        }
        return st;
    }

    /**
     * Adds one entry per column of the named table; nullable numeric metadata reads as 0 through
     * getInt. Returns true once the query has run, even with zero rows, and false if connecting or
     * the query fails.
     */
    public boolean buscarEstruturaTabela(ArrayList<EstruturaTabela> arrayEstrutura, String tabela) {
        boolean ok = false;
        if (PostgreSqlConectar()) {
            try {
                Statement st = getStatement();
                // escapar doubles single quotes, so a name such as o'x is sent as o''x and stays
                // inside the literal.
                this.sql = " SELECT column_name, data_type, character_maximum_length, numeric_precision, numeric_scale FROM information_schema.columns  WHERE table_schema = 'alfadados' and table_name = '" + escapar(tabela) + "'";
                if (!this.POSTGRESQL_SCHEMA.equals("")) {
                    this.sql += " and table_schema = '" + escapar(this.POSTGRESQL_SCHEMA) + "'";
                }
                ResultSet rs = st.executeQuery(this.sql);
                if (rs != null) {
                    rs.next();
                    while (rs.getRow() > 0) {
                        EstruturaTabela estrutura = new EstruturaTabela();
                        estrutura.setColumn_name(rs.getString("column_name"));
                        estrutura.setData_type(rs.getString("data_type"));
                        estrutura.setCharacter_maximum_length(rs.getInt("character_maximum_length"));
                        estrutura.setNumeric_precision(rs.getInt("numeric_precision"));
                        estrutura.setNumeric_scale(rs.getInt("numeric_scale"));
                        arrayEstrutura.add(estrutura);
                        rs.next();
                    }
                    ok = true;
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            PostgreSqlDesconectar();
        }
        return ok;
    }

    /**
     * Returns the server's current date as day/month/year text. On a failed connection or query it
     * returns an empty string, and closes the connection first when it was open.
     */
    public String buscarHoraServidor() {
        if (PostgreSqlConectar()) {
            try {
                Statement st = getStatement();
                ResultSet rs = st.executeQuery("select to_char(now(), 'dd/mm/yyyy') as data_atu");
                String data_atu = "";
                if (rs != null) {
                    rs.next();
                    // now() yields exactly one row, so this loop runs once and data_atu holds that
                    // row's value.
                    while (!rs.isAfterLast()) {
                        data_atu = rs.getString("data_atu");
                        rs.next();
                    }
                }
                PostgreSqlDesconectar();
                return data_atu;
            } catch (SQLException e) {
                e.printStackTrace();
                PostgreSqlDesconectar();
                return "";
            }
        }
        return "";
    }

    /**
     * The server subtracts date(ultbd) from today's date; subtracting dates gives a whole number
     * of days, returned as text. For example, ultbd three days ago gives "3" and a future ultbd
     * gives a negative number. Returns an empty string on failure.
     */
    public String buscarDiffAtuServidor(String ultbd) {
        if (PostgreSqlConectar()) {
            try {
                Statement st = getStatement();
                ResultSet rs = st.executeQuery("select date(to_char(now(), 'dd/mm/yyyy')) - date('" + escapar(ultbd) + "') as diff_data");
                String diff_data = "";
                if (rs != null) {
                    rs.next();
                    while (!rs.isAfterLast()) {
                        diff_data = rs.getString("diff_data");
                        rs.next();
                    }
                }
                PostgreSqlDesconectar();
                return diff_data;
            } catch (SQLException e) {
                e.printStackTrace();
                PostgreSqlDesconectar();
                return "";
            }
        }
        return "";
    }

    /**
     * Connects with the fixed MySQL URL and credentials and keeps the connection in MySQL_CONN.
     * Returns false instead of throwing when the connection fails.
     */
    public boolean MySQLConectar() {
        try {
            this.MySQL_CONN = DriverManager.getConnection(this.MySQL_URL, this.MySQL_USERNAME, this.MySQL_PASSWORD);
            return true;
        } catch (SQLException e) {
            return false;
        }
    }
}
