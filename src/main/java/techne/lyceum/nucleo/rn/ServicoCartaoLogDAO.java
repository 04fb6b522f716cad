/*
 * Declares data access for Ly_cartao_log rows: lookups by tid, by document number, by filters or
 * by lancCred, plus gerarLogsCartao, which records logs from a list of ItemCobrancaTD.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.ep.td.ItemCobrancaTD;
import techne.lyceum.nucleo.tabela.Ly_cartao_log;

/** Serviço implementado por ServicoCartaoLogDAOImpl. */
public interface ServicoCartaoLogDAO extends IServicoDAO<Ly_cartao_log> {

	Ly_cartao_log obterPrimeiroLogPorTid(String tid);
	List<Long> obterListaCodCobrancaPorTid(String tid);
	/**
	 * After the list and the total come twenty-five positional String parameters; the compiler
	 * cannot catch two swapped values, so callers must follow this exact order.
	 */
	void gerarLogsCartao(String codResponsavel, String codAluno, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal, String nomePortadorCartao, String logStatus, String operacao, String bandeira, String operadora, String numParcelas, String numCartao, String codAutenticacao, String codAutorizacao, String codResposta, String codSqn, String msgResposta, String retornoXml, String tid, String formaIntegracao, String tecnologia, String usuario, String numDocumento, String numToken, String parcelamentoAdministradora, String visaElectron, String avs, String preAutorizacao);
	boolean verificaExistenciaNumeroDocumento(String numeroDocumento);
	/**
	 * Here tid is an Integer, while the other lookups take it as a String.
	 */
	List<Ly_cartao_log> listarCartaoLog(Integer tid, String aluno, Integer cobranca, Date dataInicial, Date dataFinal, String status, QueryAttributes queryAttributes);
	List<Ly_cartao_log> listarPorLancCred(Long lancCred);
	List<Ly_cartao_log> listarPorTId(String tid);
}
