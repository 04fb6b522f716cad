package techne.lyceum.nucleo.rn.servicos;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.argyros.nucleo.tabela.Ay_cc;
import techne.lyceum.argyros.nucleo.tabela.Ay_evconta;
import techne.lyceum.argyros.nucleo.tabela.Ay_orcamento;

/**
 * Operations over the Argyros accounting tables. Most reads return untyped DataMap rows and most
 * writes take a DataMap. That makes the key names the real contract between caller and
 * implementation, and the compiler checks none of them. Year parameters are not uniform: most are
 * Integer, some are Short.
 */
public interface ArgyrosON {
	
	List<DataMap> obterOrcamentos();
	
	List<DataMap> filtrarOrcamentos(Integer ano, QueryAttributes attributes);
	
	List<DataMap> obterOrcamentoPorAno(Integer ano, QueryAttributes queryAttributes);
	
	void inserirOrcamento(DataMap mapa);
	
	void alterarOrcamento(DataMap mapa);
	
	void removerOrcamento(DataMap mapa);
	
	/**
	 * The id is a Short here, while obterOrcamentoPorAno takes an Integer year. Callers must
	 * narrow values themselves, and anything outside the Short range cannot be passed.
	 */
	Ay_orcamento obterAyOrcamentoPorId(Short id);
	
	List<DataMap> filtrarUgs(Integer ano, String descricao, QueryAttributes attributes);
	
	List<DataMap> obterUgPorAnoUg(Integer ano, String ug, QueryAttributes queryAttributes);
	
	void inserirUnidadeGestora(DataMap mapa);
	
	void alterarUnidadeGestora(DataMap mapa);
	
	void removerUnidadeGestora(DataMap mapa);
	
	List<DataMap> buscarUnidGestPorDescricao(String descricao, Integer ano, QueryAttributes queryAttributes);
	
	List<DataMap> buscarUnidGestPorValor(String valor, Integer ano);
	
	List<DataMap> obterEventoPorAno(Integer ano, QueryAttributes queryAttributes);
	
	DataMap obterEventoPorAnoNumero(Integer ano, Integer numero);
	
	List<DataMap> obterEventoPorAnoNumeroAbreviatura(Integer ano, Integer numero, String abreviatura, QueryAttributes queryAttributes);
	
	List<DataMap> obterSituacaoEvento();
	
	List<DataMap> filtrarEvento(Integer ano, Integer numero, String descricao, QueryAttributes queryAttributes);
	
	List<DataMap> obterEventoPorId(Integer ano, Integer numero);
	
	void inserirEvento(DataMap evento);
	
	void alterarEvento(DataMap evento);
	
	void removerEvento(DataMap evento);
	
	/**
	 * The parameter names mark anoAntigo as the year copied from and anoNovo as the year copied
	 * to. The same pair appears on copiarPlanoContas and copiarRoteiroContabil.
	 */
	void copiarEventos(Integer anoAntigo, Integer anoNovo);
	
	List<DataMap> obterTiposDoc(QueryAttributes queryAttributes);
	
	List<DataMap> obterTipoDocParaRazao(Integer ano, String ug, Long conta, QueryAttributes queryAttributes);
	
	List<DataMap> obterTipoDocPorId(String codigo);
	
	List<DataMap> filtrarTipoDoc(String codigo, String descricao, QueryAttributes queryAttributes);
	
	void inserirTipoDoc(DataMap mapa);
	
	void alterarTipoDoc(DataMap mapa);
	
	void removerTipoDoc(DataMap mapa);
	
	List<DataMap> obterAlias();
	
	List<DataMap> filtrarCilc(Integer ano, String descricao, QueryAttributes queryAttributes);
	
	List<DataMap> obterCilcPorId(Integer id);
	
	void inserirCilc(DataMap mapa);
	
	void alterarCilc(DataMap mapa);
	
	void removerCilc(DataMap mapa);
	
	List<DataMap> obterRoteiroContabil(Integer ano, Integer evento, QueryAttributes queryAttributes);
	
	/**
	 * Overloaded. With ordem, this returns a single DataMap. The three-argument form without ordem
	 * returns a List instead.
	 */
	DataMap obterRoteiroContabilPorId(Integer ano, Integer evento, Integer linha, Integer ordem);
	
	List<DataMap> obterSubstituicoesPorIdSubst(Integer idSubst);
	
	List<DataMap> obterSubstituicoesPorAnoEventoLinha(Integer ano, Integer evento, Integer linha);
	
	void inserirSubstituicao(DataMap mapa);
	
	void removerSubstituicao(DataMap mapa);
	
	List<DataMap> obterSubstituicoesPorAnoConta(Integer anoOrcamentario, Long conta, QueryAttributes queryAttributes);
	
	List<DataMap> listarRoteirosContabeis(Integer ano, Long conta, Long detentora, Integer evento, String ug);
	
	List<DataMap> listarOrdensItensSubstituicaoCadastro(Integer ano, Integer idSubst, Integer evento);
	
	List<DataMap> filtrarRoteiroContabil(Integer ano, Integer evento, QueryAttributes queryAttributes);
	
	List<DataMap> obterRoteiroContabilPorId(Integer ano, Integer evento, Integer linha);
	
	void inserirRoteiroContabil(DataMap roteiroContabil);
	
	void alterarRoteiroContabil(DataMap roteiroContabil);
	
	void removerRoteiroContabil(DataMap roteiroContabil);
	
	/**
	 * ano is a Short here, unlike the Integer year most other methods take.
	 */
	DataMap contarLancamentosPorAnoEvento(Short ano, Integer evento);
	
	List<DataMap> listarLinhasRoteiro(Integer ano, Integer evento);
	
	List<DataMap> obterEventoPorAnoConta(Integer ano, Long conta, QueryAttributes queryAttributes);
	
	List<DataMap> obterItemCc(QueryAttributes queryAttributes);
	
	List<DataMap> filtrarItensCompl(String ID, Integer tipoCc, String der, String descricao, QueryAttributes queryAttributes);
	
	List<DataMap> obterItemCcPorId(String id);
	
	void inserirItemCc(DataMap itemCc);
	
	void alterarItemCc(DataMap itemCc);
	
	void removerItemCc(DataMap itemCc);
	
	List<DataMap> obterContasPorAno(Integer ano, QueryAttributes queryAttributes);
	
	List<DataMap> obterContaPorId(Integer ano, Long conta);
	
	List<DataMap> filtrarContas(Integer ano, Long conta, QueryAttributes queryAttributes);
	
	List<DataMap> popularTipoSaldo();
	
	void inserirPlanoContas(DataMap planoContas);
	
	void alterarPlanoContas(DataMap planoContas);
	
	void removerPlanoContas(DataMap planoContas);
	
	List<DataMap> buscarPlanoContasPorDescricao(String descricao, Integer ano, QueryAttributes queryAttributes);
	
	List<DataMap> buscarPlanoContasPorValor(Long conta, Integer ano);

	List<DataMap> buscarEscrituraveisPorDescricao(String descricao, Integer ano, QueryAttributes queryAttributes);
	
	List<DataMap> buscarEscrituraveisPorValor(Long conta, Integer ano);
	
	void copiarPlanoContas(Integer anoAntigo, Integer anoNovo);
	
	List<DataMap> obterTipoCc(QueryAttributes queryAttributes);
	
	/**
	 * The id is a Byte, while obterCcPorId takes an Integer. An id above 127 cannot be passed to
	 * this method.
	 */
	Ay_cc obterAyCcPorId(Byte id);
	
	List<DataMap> filtrarCc(Integer ano, String descricao, QueryAttributes queryAttributes);
	
	List<DataMap> obterCcPorId(Integer id);
	
	void inserirCc(DataMap mapa);
	
	void alterarCc(DataMap mapa);
	
	void removerCc(DataMap mapa);
	
	List<DataMap> obterItensComplPorAnoUgConta(Integer ano, String ug, Long conta, QueryAttributes queryAttributes);
	
	List<DataMap> obterItensComplPorAnoConta(Integer ano, Long conta, QueryAttributes queryAttributes);
	
	List<DataMap> obterItensComplPorRazao(Integer ano, QueryAttributes queryAttributes);
	
	List<DataMap> obterItensPorTipoCc(Integer tipoCc, QueryAttributes queryAttributes);
	
	List<DataMap> filtrarItensComplemento(Integer ano, Integer tipoCC, String descCentroItem, QueryAttributes queryAttributes);
	
	List<DataMap> obterCcItemCcPorId(Integer tipoCC, Integer idCollection);
	
	void inserirCcItemCc(DataMap mapa);
	
	void alterarCcItemCc(DataMap mapa);
	
	void removerCcItemCc(DataMap mapa);
	
	List<DataMap> buscaItensCcPorConta(Integer tipoCc, Long conta);
	
	Ay_evconta buscarEvContaPorAnoEvento(Integer ano, Integer evento);
	
	void incluirMovimentoPadrao(Ay_evconta evconta);
	
	void removerMovimentoPadrao(Ay_evconta evconta);
	
	List<DataMap> listarMovimentosContabeis(Integer ano, Integer evento, QueryAttributes queryAttributes);
	
	void incluirRegrasMovimentoEspecificos(DataMap map);
	
	/**
	 * Unlike the other alterar methods, which take one map, this one receives the existing record
	 * and its new values as two separate maps.
	 */
	void alterarRegrasMovimentoEspecificos(DataMap map, DataMap novosDados);
	
	void removerRegrasMovimentoEspecificos(DataMap map);
	
	void copiarRoteiroContabil(Integer anoAntigo, Integer anoNovo);
	
	/**
	 * codAntigo is an Integer but codNovo is a String, so callers must convert the new code to a
	 * String.
	 */
	void copiarRoteiroContabilOutroEvento(Integer ano, Integer evento, Integer codAntigo, String codNovo);
	
	void trocarIdSubst(Integer ano, Integer evento, Integer idAntigo, Integer idNovo);
	
	/**
	 * ano is a Short here as well, matching the other ledger listings that take Short.
	 */
	List<DataMap> listarSearchPlanoContas(String filtro, Long conta, Short ano);
	
	List<DataMap> listarTotaisMovimentadosPorConta(Short ano, Long conta, Date periodoInicial, Date periodoFinal, QueryAttributes order);
	
	List<DataMap> listarMovimentacaoConta(Short ano, Long conta, Date periodoInicial, Date periodoFinal, QueryAttributes orders);
	
	List<DataMap> listarItensFaltando(Date corte, QueryAttributes order);
	
	List<DataMap> listarItensSobrando(QueryAttributes orders);
	
	List<DataMap> listarItensDuplicados(QueryAttributes orders);
	
	List<DataMap> listarControleDeSaldosCentrosDeCustos(Date corte, QueryAttributes orders);
	
	List<DataMap> listarCalculoDataContabil(Date corte, QueryAttributes orders);
	
	List<DataMap> listarItensApropriadosComDataContabilCalculada(Date corte, QueryAttributes orders);
	
	void removerMovimentoPadraoEspecificos(Short ano, Integer evento, Long contaD, Long contaC);

	List<DataMap> listarCobrancasComItensFaltando(QueryAttributes orders);

	List<DataMap> listarDetalhesItensFaltandoPorEntidade(Date pDataLimite, String ugs, QueryAttributes orders);
	
	List<DataMap> listarInconsistenciasMovTemporal(QueryAttributes order);
	
	/**
	 * Overload of the method above. It adds a ug filter and a date passed as a String rather than
	 * a Date, so the expected text format is fixed by the implementation, not by this signature.
	 */
	List<DataMap> listarInconsistenciasMovTemporal(String ug, String dataMais, QueryAttributes orders);
}
