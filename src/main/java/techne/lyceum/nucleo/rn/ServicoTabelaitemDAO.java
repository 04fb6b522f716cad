package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.hades.nucleo.tabela.Hd_tabelaitem;

/**
 * Reads Hd_tabelaitem rows filtered by table name. One overload also takes QueryAttributes.
 */
public interface ServicoTabelaitemDAO extends IServicoDAO<Hd_tabelaitem> {
	
	/**
	 * Método responsável por listar todos os itens da TabelaItem através do
	 * parâmetro de tabela
	 * 
	 * @return item, retornando a lista de todos os itens
	 */
	public List<Hd_tabelaitem> listarItensTabela(String tabela,
			QueryAttributes queryAttributes);


	/**
	 * Método responsável por listar todos os itens da TabelaItem através do
	 * parâmetro de tabela
	 * 
	 * @return item, retornando a lista de todos os itens
	 */
	public List<Hd_tabelaitem> listarItensTabela(String tabela);

}
