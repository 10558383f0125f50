/*
 * Product lookups by search text, by text within a class, or a single product by id. Each lookup
 * is gated by opening and closing a PostgreSQL connection before ProdutosDAO runs, and the list
 * variants clear the caller's list first.
 */
package com.syvelia.wagerestaurante.controler;

import com.syvelia.wagerestaurante.DAO.ConexaoDAO;
import com.syvelia.wagerestaurante.DAO.ProdutosDAO;
import com.syvelia.wagerestaurante.modelo.Produtos;

import java.util.ArrayList;

public class ctrProdutos {

	public boolean buscarProdutos(ArrayList<Produtos> list, String texto){
		if (list.size() > 0){
			list.clear();
		}
		ConexaoDAO conexao = new ConexaoDAO();
		ProdutosDAO produtosDao = new ProdutosDAO() ;
		if (conexao.PostgreSqlConectar()){
			conexao.PostgreSqlDesconectar();
			return produtosDao.buscarProdutos(list, texto);
		}
		return false;
	}
	
	public boolean buscarProdutosClasses(ArrayList<Produtos> list, String texto, String classe){
		if (list.size() > 0){
			list.clear();
		}
		ConexaoDAO conexao = new ConexaoDAO();
		ProdutosDAO produtosDao = new ProdutosDAO() ;
		if (conexao.PostgreSqlConectar()){
			conexao.PostgreSqlDesconectar();
			// An empty class falls back to the plain text search, which clears the list and checks
			// the connection a second time.
			if (!classe.equals("")){
				return produtosDao.buscarProdutosClasses(list, texto, classe);
			} else{
				return buscarProdutos(list, texto);
			}
		}
		return false;
	}
	
	public boolean buscarProdutos(Produtos produto, String id){
		try {
			// Parses id only to validate it: a non-numeric value such as "12a" throws, and the
			// catch turns that, or any DAO exception, into false.
			Integer.valueOf(id);
			ConexaoDAO conexao = new ConexaoDAO();
			ProdutosDAO produtosDao = new ProdutosDAO();
			if (conexao.PostgreSqlConectar()) {
				conexao.PostgreSqlDesconectar();
				return produtosDao.buscarProdutos(produto, id);
			}
		} catch (Exception e){

		}
		return false;
	}

	/**
	 * Creates the local produtos table while a connection is open, returning the DAO's result, or
	 * false if the connection fails.
	 */
	public boolean criarTabelaLocal(int idComercio){
		ConexaoDAO conexao = new ConexaoDAO();
		boolean resp = false;
		if (conexao.PostgreSqlConectar()){
			resp = conexao.criarTabelaLocal("produtos");
			conexao.PostgreSqlDesconectar();
			return resp;
		}
		return false;
	}
}
