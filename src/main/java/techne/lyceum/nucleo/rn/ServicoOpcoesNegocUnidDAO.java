package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_unid;

/**
 * Both listar overloads take the option as Integer, while listarUnidOpcao and listarUnidadesOpcao
 * take it as Long.
 */
public interface ServicoOpcoesNegocUnidDAO extends IServicoDAO<Ly_opcoes_negoc_unid>{

	/**
	 * Retorna a lista das Unidades da Opcao .
	 * 
	 * */
	public List<Ly_opcoes_negoc_unid> listar(Integer opcao);
	
	/**
	 * Retorna a lista de unidades da opção, com descrições da unidade
	 * */
	public List<DataMap> listarUnidOpcao(Long opcao, String codUnidadeEnsino, String nomeUnidadeEnsino);
	/**
	 * Retorna a lista das Unidades da Opcao para o modelo web .
	 * 
	 * */
	public List<Ly_opcoes_negoc_unid>  listarUnidadesOpcao(Long opcao);
	
	/**
	 * Retorna a lista das Opcoes da Unidade .
	 * 
	 * */
	public List<Ly_opcoes_negoc_unid> listar(Integer opcao, String unidade, String nomeUnidade);
	
	public List<DataMap> listarUnidadesEnsino(String codUnidadeEnsino, String nomeUnidadeEnsino, Integer opcao);
	
}
