/*
 * Declares ten listing operations, each returning rows as a list of DataMap and taking
 * QueryAttributes. Some also take a date bound, an entity key, or a timestamp and problem filter.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

public interface ServicoAcompanhamentoArgyros {

	List<DataMap> listarItensFaltando(Date dtInicio, QueryAttributes queryAttributes);
	
	List<DataMap> listarItensSobrando(QueryAttributes queryAttributes);
	
	List<DataMap> listarItensDuplicados(QueryAttributes queryAttributes);
	
	List<DataMap> listarControleDeSaldosCentrosDeCustos(Date dtLimite,
			QueryAttributes queryAttributes);
	
	List<DataMap> listarCalculoDataContabil(Date dtLimite,
			QueryAttributes queryAttributes);
	
	List<DataMap> listarItensApropriadosComDataContabilCalculada(Date dtLimite,
			QueryAttributes queryAttributes);
	
	List<DataMap> listarCobrancasComItensFaltando(
			QueryAttributes queryAttributes);
	
	List<DataMap> listarDetalhesItensFaltandoPorEntidade(Date dtInicio, String entidade,
			QueryAttributes queryAttributes);
	
	List<DataMap> listarInconsistenciasMovTemporal(
			QueryAttributes queryAttributes);
	
	/**
	 * Overloads the previous listing, adding a reference timestamp passed as a String and a
	 * problem string.
	 */
	List<DataMap> listarInconsistenciasMovTemporal(String timestampIniRef, String problema,
			QueryAttributes queryAttributes);
	
}
