package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_regras;

/**
 * Here listar takes the option as Integer and the period as String. The other lookups take Long
 * for both.
 */
public interface ServicoOpcoesNegocRegrasDAO extends IServicoDAO<Ly_opcoes_negoc_regras>{

	/**
	 * Retorna a lista das Regras da Opcao .
	 * 
	 * */
	public List<Ly_opcoes_negoc_regras> listar(Integer opcao,String numPeriodo);

	/**
	 * Retorna a lista das Regras de um Período .
	 * 
	 * */
	public List<DataMap> listarRegrasPeriodo(Long opcao, Long periodo, Boolean supervisor, BigDecimal[] valor, Date[] dtVenc);
	/**
	 * Obter Regra da Opcao
	 */
	public Ly_opcoes_negoc_regras obter(Long opcaoNegociacao, Long numPeriodo, Long  numRegra);
}
