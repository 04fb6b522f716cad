/*
 * Declares operations on the accounting route for a budget year and event: listing movements, and
 * adding, changing or removing specific movement rules held in DataMap records. It also covers
 * copying the route to another year or event, exchanging idSubst values, and removing default
 * movements identified by year, event, linha and lancamento.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

public interface ServicoRoteiroContabil {

	List<DataMap> listarMovimentosContabeis( Integer ano, Integer evento, QueryAttributes queryAttributes );

	void incluirRegrasMovimentoEspecificos( DataMap dataMap );

	void alterarRegrasMovimentoEspecificos( DataMap dadosVelho, DataMap dadosNovo );

	void removerRegrasMovimentoEspecificos( DataMap dadosVelho );

	void copiarRoteiroContabil( Integer anoOrigem, Integer anoDestino );

	void copiarRoteiroContabilOutroEvento( Integer ano, Integer eventoOrigem, Integer eventoDestino, String inverter );

	void trocarIdSubst( Integer ano, Integer evento, Integer idSubst, Integer idSubst2 );

	void removerMovimentoPadraoEspecificos( Short orcAno, Integer evento, Long linha, Long lancamento );

}
