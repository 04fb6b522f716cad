/*
 * Extends the generic IServicoDAO contract for Ly_opcoes_negociacao with lookups by option id,
 * date range or validity. It also declares queries that return loosely typed DataMap rows about
 * agreements and their documents, with most filters passed as nullable boxed values.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.ep.td.NegociacaoOnlineUsuarioTD;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negociacao;

public interface ServicoOpcoesNegociacaoDAO extends IServicoDAO<Ly_opcoes_negociacao> {

	List<Ly_opcoes_negociacao> listar(String opcao, Date dataInicio, Date dataFim);

	NegociacaoOnlineUsuarioTD obtemOpcaoNegociacaoUsuarioLogado();

	Ly_opcoes_negociacao obter(Long opcaoNegociacao);

	List<Ly_opcoes_negociacao> listar(Boolean apenasValidas);

	List<DataMap> listarAcordosNaoEnviadosPorOpcao(Long codigo, String unidadeEnsino, String curso, String turma,
			String situacao, Date dataInicio, Date dataFim, BigDecimal valorInicial,
			BigDecimal valorFinal, Integer qtdParcelas, Short incluir, String incluirA, QueryAttributes attr);

	DataMap obterDocumentoOpcaoNegociacaoPorAcordo(Long codAcordo, Long opcaoNegociacao, Short numPeriodo,
			Short numRegra, Boolean secretaria);

}
