/*
 * Handles account items: it lists them from the server or, when offline, from local storage; it
 * writes new items for an account, requests item printing, and copies every server item into the
 * local mov_mesas_itens table. The copy path uses the shared ConexaoDAO from ParamSingleton. Its
 * helpers connect and disconnect that same object, so within gravarContasItensLocal the connection
 * is opened, closed and reopened several times.
 */
package com.syvelia.wagerestaurante.controler;

import com.syvelia.wagerestaurante.DAO.ConexaoDAO;
import com.syvelia.wagerestaurante.DAO.ContasItensDAO;
import com.syvelia.wagerestaurante.modelo.ContasItens;
import com.syvelia.wagerestaurante.util.ParamSingleton;

import java.util.ArrayList;

public class ctrContasItens {

    /**
     * Unlike the other table helpers, this uses a fresh ConexaoDAO and opens no connection itself.
     */
    private boolean apagarTabelaLocal(){
        ConexaoDAO conexao = new ConexaoDAO();
        return conexao.apagarTabelaLocal("mov_mesas_itens");
    }

    /**
     * Reports whether mov_mesas_itens exists locally; a failed connection also reads as false,
     * which makes gravarContasItensLocal try to create the table.
     */
    private boolean verificarTabelaLocal(){
        boolean resp = false;
        ParamSingleton param = ParamSingleton.getInstance();
        ConexaoDAO conexao = param.getConexao();
        if (conexao.PostgreSqlConectar()){
            resp = conexao.verificarTabelaLocal("mov_mesas_itens");
            conexao.PostgreSqlDesconectar();
            return resp;
        }
        return false;
    }

    public boolean criarTabelaLocal(){
        boolean resp = false;
        ParamSingleton param = ParamSingleton.getInstance();
        ConexaoDAO conexao = param.getConexao();
        if (conexao.PostgreSqlConectar()){
            resp = conexao.criarTabelaLocal("mov_mesas_itens");
            conexao.PostgreSqlDesconectar();
            return resp;
        }
        return false;

    }

    /**
     * Clears the target list first so that a failed fetch leaves it empty rather than holding
     * stale rows; the DAO receives the connection that was just opened.
     */
    private boolean buscarContasItensAll(ArrayList<ContasItens> itens, ConexaoDAO conexao){
        if (itens.size() > 0){
            itens.clear();
        }
        ContasItensDAO contasItensDao = new ContasItensDAO();
        if (conexao.PostgreSqlConectar()){
            boolean resp = contasItensDao.buscarContaItensAll(itens, conexao);
            conexao.PostgreSqlDesconectar();
            return resp;
        }
        return false;
    }



    /**
     * Ensures the local table exists, fetches every item from the server and inserts them locally;
     * returns true only if both the fetch and the insert succeed.
     */
    public boolean gravarContasItensLocal() {
        boolean ok = false;
        ParamSingleton param = ParamSingleton.getInstance();
        ConexaoDAO conexao = param.getConexao();
        if (conexao.PostgreSqlConectar()) {
            if (!verificarTabelaLocal()) {
                criarTabelaLocal();
            }
            ArrayList<ContasItens> itens = new ArrayList<ContasItens>();
            if (buscarContasItensAll(itens, conexao)) {
                ContasItensDAO itensDao = new ContasItensDAO();
                ok = itensDao.inserirTabelaLocal(itens);
            }
            // Runs even when the fetch fails, so every path past the initial connect ends with the
            // shared connection closed.
            conexao.PostgreSqlDesconectar();
            return ok;
        }
        return false;
    }

	public boolean buscarContasItens(ArrayList<ContasItens> itens, String idConta){
		if (itens.size() > 0){
			itens.clear();
		}
		ConexaoDAO conexao = new ConexaoDAO();
		ContasItensDAO contasItensDao = new ContasItensDAO();

		// Offline mode reads the local copy without checking the connection.
		if (ParamSingleton.getInstance().getServidorOffline()){
			return contasItensDao.buscarContaItensLocal(itens, idConta);
		}

		if (conexao.PostgreSqlConectar()){
			conexao.PostgreSqlDesconectar();
			return contasItensDao.buscarContaItens(itens, idConta);
		}
		return false;
	}
	
	public boolean gravarItens(ArrayList<ContasItens> list, int idConta){
		ConexaoDAO conexao = new ConexaoDAO();
		ContasItensDAO itens= new ContasItensDAO();
		if (conexao.PostgreSqlConectar()){
			conexao.PostgreSqlDesconectar();
				ArrayList<ContasItens> listItens = new ArrayList<ContasItens>();
				for(ContasItens item: list){
					if (item.getOperacao().equals("I")) {
						listItens.add(item);
					}
				}
				if (listItens.size() > 0) {
					return itens.gravarContaItens(listItens, idConta);
				}
					return true;
		}
		return false;
	}
    public boolean imprimirItem(int idItem){
        // Ids of zero or below are rejected without touching the connection.
        if (idItem > 0) {
            ConexaoDAO conexao = new ConexaoDAO();
            ContasItensDAO contasItens = new ContasItensDAO();
            if (conexao.PostgreSqlConectar()) {
                conexao.PostgreSqlDesconectar();
                return contasItens.imprimirItem(idItem);
            }
        }
        return false;
    }

}
