/*
 * Fills a caller's ArrayList with classes: the list is emptied first, then ClassesDAO fills it
 * only if a PostgreSQL connection opens; otherwise false comes back and the list stays empty.
 */
package com.syvelia.wagerestaurante.controler;

import com.syvelia.wagerestaurante.DAO.ClassesDAO;
import com.syvelia.wagerestaurante.DAO.ConexaoDAO;
import com.syvelia.wagerestaurante.modelo.Classes;

import java.util.ArrayList;

public class ctrClasses {

	public boolean buscarClasses(ArrayList<Classes> list){
		if (list.size() > 0){
			list.clear();
		}
		ConexaoDAO conexao = new ConexaoDAO();
		ClassesDAO classesDao = new ClassesDAO();
		if (conexao.PostgreSqlConectar()){
			conexao.PostgreSqlDesconectar();
			return classesDao.buscarClasses(list);
		}
		return false;
	}
}
