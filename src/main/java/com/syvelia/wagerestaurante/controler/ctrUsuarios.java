/*
 * Passes user lookups straight to a new UsuariosDAO, either from a Usuarios object alone or by
 * user name and password with u, returning the DAO's boolean unchanged.
 */
package com.syvelia.wagerestaurante.controler;

import com.syvelia.wagerestaurante.DAO.UsuariosDAO;
import com.syvelia.wagerestaurante.modelo.Usuarios;

public class ctrUsuarios {

	public boolean buscarUsuarios(Usuarios u){
		UsuariosDAO usuarios = new UsuariosDAO();
		return usuarios.buscarUsuario(u);
	}
	
	public boolean buscarUsuarios(String user, String senha, Usuarios u){
		UsuariosDAO usuarios = new UsuariosDAO();
		return usuarios.buscarUsuario(user, senha, u);
	}
	
}
