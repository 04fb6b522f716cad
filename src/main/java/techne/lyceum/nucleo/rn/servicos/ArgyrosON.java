/*
 * Declares the contract for a budget-accounting service covering budgets, management units,
 * events, document types, aliases, accounting scripts with substitutions, complementary items, the
 * chart of accounts, cost centers, copies between years and consistency listings. Most reads
 * return DataMap rows or lists of them, and list queries take a QueryAttributes as their last
 * argument. Most insert, alter and remove methods take one DataMap, while a few use table types
 * such as Ay_evconta or identify rows by scalar keys. The interface holds no state and fixes no
 * call order.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.argyros.nucleo.tabela.Ay_cc;
import techne.lyceum.argyros.nucleo.tabela.Ay_evconta;
import techne.lyceum.argyros.nucleo.tabela.Ay_orcamento;

public interface ArgyrosON {
	
	List<DataMap> obterOrcamentos();
	
	List<DataMap> filtrarOrcamentos(Integer ano, QueryAttributes queryAttributes);
	
	List<DataMap> obterOrcamentoPorAno(Integer ano, QueryAttributes queryAttributes);
	
	void inserirOrcamento(DataMap mapa);
	
	void alterarOrcamento(DataMap mapa);
	
	void removerOrcamento(DataMap mapa);
	
	/**
	 * Unlike the DataMap-based budget methods, this returns the Ay_orcamento table type and is
	 * keyed by a Short id, so callers holding an Integer must narrow it.
	 */
	Ay_orcamento obterAyOrcamentoPorId(Short id);
	
	List<DataMap> filtrarUgs(Integer ano, String ug, QueryAttributes queryAttributes);
	
	List<DataMap> obterUgPorAnoUg(Integer ano, String ug, QueryAttributes queryAttributes);
	
	void inserirUnidadeGestora(DataMap mapa);
	
	void alterarUnidadeGestora(DataMap mapa);
	
	void removerUnidadeGestora(DataMap mapa);
	
	List<DataMap> buscarUnidGestPorDescricao(String descricao, Integer ano, QueryAttributes queryAttributes);
	
	List<DataMap> buscarUnidGestPorValor(String valor, Integer ano);
	
	List<DataMap> obterEventoPorAno(Integer ano, QueryAttributes queryAttributes);
	
	/**
	 * Returns one DataMap for a year and number, while obterEventoPorId with the same two
	 * arguments returns a list. Callers pick the method whose result shape they need.
	 */
	DataMap obterEventoPorAnoNumero(Integer ano, Integer numero);
	
	List<DataMap> obterEventoPorAnoNumeroAbreviatura(Integer ano, Integer numero, String abreviatura, QueryAttributes queryAttributes);
	
	List<DataMap> obterSituacaoEvento();
	
	List<DataMap> filtrarEvento(Integer ano, Integer eventoNum, String tipoDoc, QueryAttributes queryAttributes);
	
	List<DataMap> obterEventoPorId(Integer ano, Integer numero);
	
	void inserirEvento(DataMap evento);
	
	void alterarEvento(DataMap evento);
	
	void removerEvento(DataMap evento);
	
	/**
	 * The first year argument is the old year and the second the new one. The same
	 * source-then-target order holds in copiarPlanoContas and copiarRoteiroContabil.
	 */
	void copiarEventos(Integer anoAntigo, Integer anoNovo);
	
	List<DataMap> obterTiposDoc(QueryAttributes queryAttributes);
	
	List<DataMap> obterTipoDocParaRazao(Integer ano, String ug, Long conta, QueryAttributes queryAttributes);
	
	List<DataMap> obterTipoDocPorId(String tipoDoc);
	
	List<DataMap> filtrarTipoDoc(String tipoDoc, String nomeDoc, QueryAttributes queryAttributes);
	
	void inserirTipoDoc(DataMap mapa);
	
	void alterarTipoDoc(DataMap mapa);
	
	void removerTipoDoc(DataMap mapa);
	
	List<DataMap> obterAlias();
	
	List<DataMap> filtrarCilc(Integer codAlias, String alias, QueryAttributes queryAttributes);
	
	List<DataMap> obterCilcPorId(Integer codAlias);
	
	void inserirCilc(DataMap mapa);
	
	void alterarCilc(DataMap mapa);
	
	void removerCilc(DataMap mapa);
	
	List<DataMap> obterRoteiroContabil(Integer ano, Integer eventoNum, QueryAttributes queryAttributes);
	
	/**
	 * Overloaded by arity: with ordem this form returns a single DataMap, and the three-argument
	 * form without ordem returns a list.
	 */
	DataMap obterRoteiroContabilPorId(Integer ano, Integer evento, Integer linha, Integer ordem);
	
	List<DataMap> obterSubstituicoesPorIdSubst(Integer idSubst);
	
	List<DataMap> obterSubstituicoesPorAnoEventoLinha(Integer ano, Integer eventoNum, Integer linha);
	
	void inserirSubstituicao(DataMap mapa);
	
	void removerSubstituicao(DataMap mapa);
	
	List<DataMap> obterSubstituicoesPorAnoConta(Integer ano, Long conta, QueryAttributes queryAttributes);
	
	/**
	 * agrupaEventosEstorno is a String, not a Boolean, and both account codes are Long while the
	 * year and event number are Integer.
	 */
	List<DataMap> listarRoteirosContabeis(Integer orcAno, Long codContaDebito, Long codContaCredito, Integer numEvento, String agrupaEventosEstorno);
	
	List<DataMap> listarOrdensItensSubstituicaoCadastro(Integer ano, Integer numEvento, Integer codLinha);
	
	List<DataMap> filtrarRoteiroContabil(Integer ano, Integer eventoNum, QueryAttributes queryAttributes);
	
	List<DataMap> obterRoteiroContabilPorId(Integer ano, Integer eventoNum, Integer linha);
	
	void inserirRoteiroContabil(DataMap roteiroContabil);
	
	void alterarRoteiroContabil(DataMap roteiroContabil);
	
	void removerRoteiroContabil(DataMap roteiroContabil);
	
	/**
	 * The year here is a Short, while most year parameters in this interface are Integer. Short
	 * years also appear in listarSearchPlanoContas, the totals and movement listings and
	 * removerMovimentoPadraoEspecificos.
	 */
	DataMap contarLancamentosPorAnoEvento(Short ano, Integer eventoNum);
	
	List<DataMap> listarLinhasRoteiro(Integer ano, Integer eventoNum);
	
	List<DataMap> obterEventoPorAnoConta(Integer ano, Long conta, QueryAttributes queryAttributes);
	
	List<DataMap> obterItemCc(QueryAttributes queryAttributes);
	
	List<DataMap> filtrarItensCompl(String itemCc, Integer sizeCampo, String procValid, String tipoDoc, QueryAttributes queryAttributes);
	
	List<DataMap> obterItemCcPorId(String itemCc);
	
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
	
	void copiarPlanoContas(Integer anoOrigem, Integer anoDestino);
	
	List<DataMap> obterTipoCc(QueryAttributes queryAttributes);
	
	/**
	 * Keyed by Byte, the narrowest id type in the interface. The list-returning obterCcPorId takes
	 * an Integer tipoCc instead.
	 */
	Ay_cc obterAyCcPorId(Byte id);
	
	List<DataMap> filtrarCc(Integer tipoCc, String nome, QueryAttributes queryAttributes);
	
	List<DataMap> obterCcPorId(Integer tipoCc);
	
	void inserirCc(DataMap mapa);
	
	void alterarCc(DataMap mapa);
	
	void removerCc(DataMap mapa);
	
	List<DataMap> obterItensComplPorAnoUgConta(Integer ano, String ug, Long conta, QueryAttributes queryAttributes);
	
	List<DataMap> obterItensComplPorAnoConta(Integer ano, Long conta, QueryAttributes queryAttributes);
	
	List<DataMap> obterItensComplPorRazao(Integer razao, QueryAttributes queryAttributes);
	
	List<DataMap> obterItensPorTipoCc(Integer tipoCc, QueryAttributes queryAttributes);
	
	List<DataMap> filtrarItensComplemento(Integer tipoCc, Integer ordem, String itemCc, QueryAttributes queryAttributes);
	
	List<DataMap> obterCcItemCcPorId(Integer tipoCc, Integer ordem);
	
	void inserirCcItemCc(DataMap mapa);
	
	void alterarCcItemCc(DataMap mapa);
	
	void removerCcItemCc(DataMap mapa);
	
	List<DataMap> buscaItensCcPorConta(Integer ano, Long conta);
	
	/**
	 * The default-movement methods use the Ay_evconta table type rather than DataMap.
	 * removerMovimentoPadraoEspecificos instead names its rows by year, event, credit account and
	 * debit account.
	 */
	Ay_evconta buscarEvContaPorAnoEvento(Integer ano, Integer evento);
	
	void incluirMovimentoPadrao(Ay_evconta evconta);
	
	void removerMovimentoPadrao(Ay_evconta evconta);
	
	List<DataMap> listarMovimentosContabeis(Integer ano, Integer evento, QueryAttributes queryAttributes);
	
	void incluirRegrasMovimentoEspecificos(DataMap map);
	
	/**
	 * This is the only update that takes two maps, the current data and the new data; every other
	 * alterar method receives a single map.
	 */
	void alterarRegrasMovimentoEspecificos(DataMap map, DataMap novosDados);
	
	void removerRegrasMovimentoEspecificos(DataMap dadosVelho);
	
	void copiarRoteiroContabil(Integer anoOrigem, Integer anoDestino);
	
	/**
	 * codAntigo is an Integer while codNovo is a String, so the two codes arrive in different
	 * types.
	 */
	void copiarRoteiroContabilOutroEvento(Integer ano, Integer evento, Integer codAntigo, String codNovo);
	
	void trocarIdSubst(Integer ano, Integer evento, Integer idSubst, Integer idSubst2);
	
	List<DataMap> listarSearchPlanoContas(String filtro, Long conta, Short ano);
	
	/**
	 * This listing and listarMovimentacaoConta share one signature: a Short year, a Long account,
	 * a start and end date, and QueryAttributes.
	 */
	List<DataMap> listarTotaisMovimentadosPorConta(Short ano, Long conta, Date dtInicio, Date dtFim, QueryAttributes queryAttributes);
	
	List<DataMap> listarMovimentacaoConta(Short ano, Long conta, Date dtInicio, Date dtFim, QueryAttributes queryAttributes);
	
	List<DataMap> listarItensFaltando(Date dtInicio, QueryAttributes queryAttributes);
	
	List<DataMap> listarItensSobrando(QueryAttributes queryAttributes);
	
	List<DataMap> listarItensDuplicados(QueryAttributes queryAttributes);
	
	List<DataMap> listarControleDeSaldosCentrosDeCustos(Date dtLimite, QueryAttributes queryAttributes);
	
	List<DataMap> listarCalculoDataContabil(Date dtLimite, QueryAttributes queryAttributes);
	
	List<DataMap> listarItensApropriadosComDataContabilCalculada(Date dtLimite, QueryAttributes queryAttributes);
	
	void removerMovimentoPadraoEspecificos(Short ano, Integer evento, Long contaCredito, Long contaDebito);

	List<DataMap> listarCobrancasComItensFaltando(QueryAttributes queryAttributes);

	List<DataMap> listarDetalhesItensFaltandoPorEntidade(Date dtInicio, String ugs, QueryAttributes queryAttributes);
	
	/**
	 * Overloaded: one form takes only QueryAttributes, and the other also narrows by ug and
	 * problema as Strings.
	 */
	List<DataMap> listarInconsistenciasMovTemporal(QueryAttributes queryAttributes);
	
	List<DataMap> listarInconsistenciasMovTemporal(String ug, String problema, QueryAttributes queryAttributes);
}
