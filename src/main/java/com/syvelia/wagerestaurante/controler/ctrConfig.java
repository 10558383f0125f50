/*
 * Manages the stored connection configuration through ConfigDAO. It reads the configuration and
 * writes it by insert or update, depending on whether a usable one already exists. It also tests a
 * PostgreSQL connection with given settings and forwards the server-time and SQLite mode calls.
 */
package com.syvelia.wagerestaurante.controler;

import com.syvelia.wagerestaurante.DAO.ConexaoDAO;
import com.syvelia.wagerestaurante.DAO.ConfigDAO;
import com.syvelia.wagerestaurante.modelo.Config;

public class ctrConfig {

	/**
	 * A stored record with a blank server is treated as absent and yields null, and upInsertConfig
	 * relies on that null to choose insert over edit.
	 */
	public Config buscarConfig(){
		ConfigDAO configDao = new ConfigDAO();
		Config config = configDao.buscarConfig();
		if ((config != null) && !config.getServer().trim().equals("")){
			return config;
		}
		return null;
	}
	
	public boolean inserirConfig(Config config){
		return upInsertConfig(config);
	}
	
	public boolean editarConfig(Config config){
		return upInsertConfig(config);
	}
	
	/**
	 * Both public writers land here, and a blank port or server rejects the write. Example: a
	 * stored server of "   " makes buscarConfig return null, so the new config is inserted rather
	 * than edited.
	 */
	private boolean upInsertConfig(Config config){
		if (config.getPorta().trim().equals("") || config.getServer().trim().equals("")){
			return false;
		}
		ConfigDAO configDao= new ConfigDAO();
		Config atual = buscarConfig();
		boolean resp = false;
		if (atual == null){
			resp = configDao.inserirConfig(config);
		}else{
			resp = configDao.editarConfig(config);
		}
		return resp;
	}
	
	/**
	 * Static, so settings can be checked before they are saved; the connection is closed as soon
	 * as it opens.
	 */
	public static boolean testarConexaoPostgresql(Config config){
		ConexaoDAO conexao = new ConexaoDAO();
		if (conexao.PostgreSqlConectar(config)){
			conexao.PostgreSqlDesconectar();
			return true;
		}
		return false;
	}


	/**
	 * Busca a data e hora do servidor
	 */
	public String buscarHoraServidor(){
		ConexaoDAO conexao = new ConexaoDAO();
		return conexao.buscarHoraServidor();
	}

	public String buscarDiffAtuServidor(String dataServer){
		ConexaoDAO conexao = new ConexaoDAO();
		return conexao.buscarDiffAtuServidor(dataServer);
	}

	/**
	 * Success depends only on the ConfigDAO(true) constructor not throwing; on failure its
	 * exception message is appended to msg and false is returned.
	 */
	public boolean resetConfig(StringBuilder msg){
		try {
			ConfigDAO configDao = new ConfigDAO(true);
			return true;
		} catch (Exception e){
			msg.append(e.getMessage());
		}
		return false;
	}

	public boolean SqliteWalMode(){
		ConfigDAO configDao = new ConfigDAO();
		return configDao.SqliteWalMode();
	}
	
}
