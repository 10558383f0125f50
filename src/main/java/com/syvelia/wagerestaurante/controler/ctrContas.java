/*
 * Coordinates account reads and writes between callers and ContasDAO/ContasItensDAO. Most methods
 * first open and immediately close a PostgreSQL connection as a reachability check, then delegate
 * to the DAO. Opening or saving an account also passes its items to ctrContasItens.gravarItens.
 * Listing accounts reads local storage when ParamSingleton reports the server offline.
 */
package com.syvelia.wagerestaurante.controler;

import com.syvelia.wagerestaurante.DAO.ConexaoDAO;
import com.syvelia.wagerestaurante.DAO.ContasDAO;
import com.syvelia.wagerestaurante.DAO.ContasItensDAO;
import com.syvelia.wagerestaurante.modelo.Contas;
import com.syvelia.wagerestaurante.modelo.ContasItens;
import com.syvelia.wagerestaurante.util.ParamSingleton;

import java.util.ArrayList;

public class ctrContas {

	/**
	 * Creates the local mov_mesas table while a PostgreSQL connection is open, closing it before
	 * returning the DAO's result.
	 */
	public boolean criarTabelaLocal(){
		ConexaoDAO conexao = new ConexaoDAO();
		boolean resp = false;
		if (conexao.PostgreSqlConectar()){
			resp = conexao.criarTabelaLocal("mov_mesas");
			conexao.PostgreSqlDesconectar();
			return resp;
		}
		return false;
	}

	public boolean buscarContasList(ArrayList<Contas> list, String filtro){
		if (list.size() > 0){
			list.clear();
		}
		ConexaoDAO conexao = new ConexaoDAO();
		ContasDAO contas = new ContasDAO();
		// Offline mode skips the connection check entirely and reads accounts from local storage.
		if (ParamSingleton.getInstance().getServidorOffline()){
			return contas.buscarContasListLocal(list, filtro);
		}

		if (conexao.PostgreSqlConectar()){
			conexao.PostgreSqlDesconectar();
			return contas.buscarContasList(list, filtro);
		}
		return false;
	}

	public boolean buscarConta(Contas conta){
		ConexaoDAO conexao = new ConexaoDAO();
		ContasDAO contas = new ContasDAO();
		if (conexao.PostgreSqlConectar()){
			conexao.PostgreSqlDesconectar();
			return contas.buscarConta(conta);
		}
		return false;
	}
	
	public boolean abrirConta(Contas conta, ArrayList<ContasItens> list){
		ConexaoDAO conexao = new ConexaoDAO();
		ContasDAO contas= new ContasDAO();
		if (conexao.PostgreSqlConectar()){
			conexao.PostgreSqlDesconectar();
			// Items are written only after the account itself is opened, using the id the account
			// holds at that point; a failed open skips the items and returns false.
			if (contas.abrirConta(conta)){
				ctrContasItens ctrItens = new ctrContasItens();
				return ctrItens.gravarItens(list, conta.getId());
			}
		}
		return false;
	}
	
	public boolean salvarConta(Contas conta, ArrayList<ContasItens> list){
		ConexaoDAO conexao = new ConexaoDAO();
		ContasDAO contas= new ContasDAO();
		if (conexao.PostgreSqlConectar()){
			conexao.PostgreSqlDesconectar();
			if (contas.salvarConta(conta)){
				ctrContasItens ctrItens = new ctrContasItens();
				// A null list saves only the account itself and still counts as success.
				if (list != null) {
					return ctrItens.gravarItens(list, conta.getId());
				}
				return true;
			}
		}
		return false;
	}
		
	/**
	 * Returns true only when the item lookup succeeds and finds at least one item; an empty
	 * account, a failed lookup or no connection all give false.
	 */
	public boolean checkFecharConta(int idConta){		
		ConexaoDAO conexao = new ConexaoDAO();
		ArrayList<ContasItens> saldo = new ArrayList<ContasItens>();
		ContasItensDAO contasItens= new ContasItensDAO();
		if (conexao.PostgreSqlConectar()){
			conexao.PostgreSqlDesconectar();
			if (contasItens.buscarContaItens(saldo, String.valueOf(idConta))){			
				if (saldo.size() > 0){
					return true;
				}
			}
		}
		return false;
	}
		
}
