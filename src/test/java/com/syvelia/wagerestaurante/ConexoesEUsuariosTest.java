/*
 * Tests the two database access paths. MySQLConectar connects to a local MySQL-compatible server
 * under a fixed user and database, and returns false once that user's password no longer matches.
 * The test changes the password and puts it back in finally. buscarUsuarios looks up a waiter on
 * the configured server by code or by name, fills in the other field, and returns false when no
 * waiter matches.
 */
package com.syvelia.wagerestaurante;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvelia.wagerestaurante.DAO.ConexaoDAO;
import com.syvelia.wagerestaurante.controler.ctrUsuarios;
import com.syvelia.wagerestaurante.modelo.Usuarios;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

@RunWith(RobolectricTestRunner.class)
public class ConexoesEUsuariosTest {

    /**
     * Connects as an administrator with no default database, to run account statements.
     */
    private static void mariadb(String sql) throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/", "root", "");
             Statement st = c.createStatement()) {
            st.execute(sql);
        }
    }

    @Test
    public void mySqlConectaComUsuarioFixoOuDevolveFalse() throws Exception {
        Apoio.concederPermissoes();
        Apoio.iniciarApp();
        ConexaoDAO conexao = new ConexaoDAO();
        assertTrue(conexao.MySQLConectar());
        try (ResultSet rs = conexao.MySQL_CONN.createStatement().executeQuery("select database(), current_user()")) {
            rs.next();
            // current_user() reports the account as user@host, which here is the % wildcard host.
            assertEquals("appdb app_user@%", rs.getString(1) + " " + rs.getString(2));
        }
        conexao.MySQL_CONN.close();

        mariadb("alter user 'app_user'@'%' identified by 'outra'");
        try {
            assertFalse(new ConexaoDAO().MySQLConectar());
        } finally {
            // The password is restored in finally, so later runs still connect even if the
            // assertion above fails.
            mariadb("alter user 'app_user'@'%' identified by 'CHANGE_ME'");
        }
    }

    @Test
    public void buscaUsuarioPorCodigoOuNome() throws Exception {
        Apoio.limparServidor();
        Apoio.garcom(7, "MARIA SILVA", "segredo");
        // Stores the local server's settings, since ctrUsuarios reaches the server through them.
        Apoio.configurar(Apoio.SERVIDOR, Apoio.PORTA);
        ctrUsuarios usuarios = new ctrUsuarios();

        Usuarios porCodigo = new Usuarios();
        porCodigo.setCol_codigo(7);
        assertTrue(usuarios.buscarUsuarios(porCodigo));
        assertEquals("MARIA SILVA", porCodigo.getCol_nome());

        Usuarios porNome = new Usuarios();
        porNome.setCol_nome("Maria Silva");
        // The stored name is MARIA SILVA, so a lookup with different letter case still finds the
        // waiter.
        assertTrue(usuarios.buscarUsuarios(porNome));
        assertEquals(7, porNome.getCol_codigo());

        Usuarios codigoDesconhecido = new Usuarios();
        codigoDesconhecido.setCol_codigo(99);
        assertFalse(usuarios.buscarUsuarios(codigoDesconhecido));
        Usuarios nomeDesconhecido = new Usuarios();
        nomeDesconhecido.setCol_nome("JOAO");
        assertFalse(usuarios.buscarUsuarios(nomeDesconhecido));
    }
}
