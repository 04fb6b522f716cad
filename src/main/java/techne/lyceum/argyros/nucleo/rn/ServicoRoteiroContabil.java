package techne.lyceum.argyros.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

/**
 * Operations on accounting route entries, keyed by budget year and event number.
 */
public interface ServicoRoteiroContabil {

	List<DataMap> listarMovimentosContabeis( Integer ano, Integer evento, QueryAttributes queryAttributes );

	void incluirRegrasMovimentoEspecificos( DataMap dataMap );

	void alterarRegrasMovimentoEspecificos( DataMap dadosPrincipais, DataMap dadosSecundarios );

	void removerRegrasMovimentoEspecificos( DataMap mv );

	void copiarRoteiroContabil( Integer origem, Integer destino );

	void copiarRoteiroContabilOutroEvento( Integer ano, Integer eventoOrigem, Integer eventoDestino, String nova );

	void trocarIdSubst( Integer orcAno, Integer evento, Integer idAntigo, Integer idNovo );

	/**
	 * Identifies one entry by year, event, linha and lancamento, the keys the route queries
	 * return.
	 */
	void removerMovimentoPadraoEspecificos( Short orcAno, Integer evento, Long linha, Long lancamento );

}
