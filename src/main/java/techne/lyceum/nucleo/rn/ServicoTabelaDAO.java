package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.hades.nucleo.tabela.Hd_tabela;

/**
 * Interface de serviço de Tabela.
 */
public interface ServicoTabelaDAO extends IServicoDAO<Hd_tabela> {
    
    /**
     * Pesquisa as tabelas cadastradas.
     * 
     * @param pTabela Tabela.
     * @param pSistema Sistema em que a tabela está cadastrada.
     * @param pDescricao Descrição da tabela. 
     * @param queryAttributes Atributos da consulta.
     * 
     * @return Lista de tabelas.
     */
	List<Hd_tabela> listarTabela(String pTabela, String pSistema, String pDescricao, QueryAttributes queryAttributes);
	
	/**	        
     * Lista os sistemas.
     * 
     * @return Sistemas. 
     */
	List<DataMap> listarSistemasTabela();
	
	/**
     * Obtem a tabela Hd_tabela de acordo com o nome.
     * 
     * @param pTabela Tabela.
     * 
     * @return Hd_tabela.
     */
	Hd_tabela obter(String pTabela);
    
} // Fim ServicoTabelaDAO.
