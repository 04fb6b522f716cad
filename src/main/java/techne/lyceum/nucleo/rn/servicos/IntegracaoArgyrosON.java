/*
 * Declares the contract for closing periods, process progress tracking and the
 * Ay_exporta_recebimentos, Ay_exporta_devolucoes and Ay_exporta_mov_contab export tables. Each
 * export table has an unfiltered listar method, a ComFiltros variant with paired Date bounds and a
 * Boolean exportados flag, and an executaProcCarrega method taking no arguments and returning
 * nothing. Progress is exposed for both Ly_proc_andamento and Ly_proc_integracao_andamento, each
 * with a list by process name, a log list by Long id and a Boolean running check.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.argyros.nucleo.tabela.Ay_exporta_devolucoes;
import techne.lyceum.argyros.nucleo.tabela.Ay_exporta_mov_contab;
import techne.lyceum.argyros.nucleo.tabela.Ay_exporta_recebimentos;
import techne.lyceum.nucleo.tabela.Ly_periodo_fechamento;
import techne.lyceum.nucleo.tabela.Ly_proc_andamento;
import techne.lyceum.nucleo.tabela.Ly_proc_andamento_log;
import techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento;
import techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento_log;

public interface IntegracaoArgyrosON
{

	public List<Ly_periodo_fechamento> listarPeriodoFechamento(String unidade);

	public List<Ly_periodo_fechamento> listarPeriodoFechamentoPorAnoMes(String unidade, Short ano, Byte mes);

	public void incluirPeriodoFechamento(Ly_periodo_fechamento periodo);

	/**
	 * Returns the updated Ly_periodo_fechamento with the new period first, while
	 * incluirPeriodoFechamento returns nothing.
	 */
	public Ly_periodo_fechamento alterarPeriodoFechamento(
	        Ly_periodo_fechamento periodo,
	        Ly_periodo_fechamento periodoAtual);

	public void removerPeriodoFechamento(Ly_periodo_fechamento periodo);

	public List<Ly_proc_andamento> listarAndamentosProcesso(String nomeProcesso, QueryAttributes queryAttributes);

	/**
	 * Logs are keyed by a Long process id rather than the name. Only this version and the name
	 * list above take QueryAttributes, unlike the integration versions.
	 */
	public List<Ly_proc_andamento_log> listarAndamentosLogProcesso(Long idProcesso, QueryAttributes queryAttributes);

	/**
	 * Returns a boxed Boolean, so a null result used directly in a condition would throw
	 * NullPointerException on unboxing.
	 */
	public Boolean verificaSeProcessoEstaEmExecucao(String nomeProcesso);

	public List<Ly_proc_integracao_andamento> listarAndamentosProcessoIntegracao(String nomeProcesso);

	public List<Ly_proc_integracao_andamento_log> listarAndamentosLogProcessoIntegracao(Long idProcesso);

	public Boolean verificaSeProcessoIntegracaoEstaEmExecucao(String nomeProcesso);

	public List<Ay_exporta_recebimentos> listarExportaRecebimentos();

	/**
	 * Each range is passed as a numbered pair, for example vencimento1 and vencimento2. The
	 * student code is a Long here but a String codAluno in listarConsultaContabilCobrancas.
	 */
	public List<Ay_exporta_recebimentos> listarExportaRecebimentosComFiltros(
	        Date data1,
	        Date data2,
	        Date vencimento1,
	        Date vencimento2,
	        Long codigoAluno,
	        String tipo,
	        Date pgto1,
	        Date pgto2,
	        Date credito1,
	        Date credito2,
	        Date regBaixa1,
	        Date regBaixa2,
	        Boolean exportados);

	public List<DataMap> listaTiposPagamento();

	public List<Ay_exporta_devolucoes> listarExportaDevolucoes();

	/**
	 * Has the same Date pairs as the receipts filter, but a String cartao replaces codigoAluno and
	 * tipo.
	 */
	public List<Ay_exporta_devolucoes> listarExportaDevolucoesComFiltros(
	        Date data1,
	        Date data2,
	        Date vencimento1,
	        Date vencimento2,
	        String cartao,
	        Date pgto1,
	        Date pgto2,
	        Date credito1,
	        Date credito2,
	        Date regBaixa1,
	        Date regBaixa2,
	        Boolean exportados);

	public List<Ay_exporta_mov_contab> listarExportaMovContab();

	public List<Ay_exporta_mov_contab> listarExportaMovContabComFiltros(
	        Date data1,
	        Date data2,
	        String tipo,
	        String operacao,
	        Integer conta,
	        Long codigoPessoa,
	        Long codigoCCusto,
	        Long codigoDepto,
	        Date vencimento1,
	        Date vencimento2,
	        Date pgto1,
	        Date pgto2,
	        Date credito1,
	        Date credito2,
	        Boolean exportados);

	public List<DataMap> listarEventosArgyros();

	/**
	 * The only executaProc method with a parameter: a Date limit.
	 */
	public void executaProcGeraMovContab(Date dtLimite);

	public void executaProcCarregaAyExportaDevolucoes();

	public void executaProcCarregaAyExportaRecebimentos();

	public void executaProcCarregaAyExportaMovContab();

	/**
	 * The bounds are split into a Short year and a Byte month at each end.
	 */
	public List<DataMap> listarStatusMovTemporal(
	        Short anoInicial,
	        Byte mesInicial,
	        Short anoFinal,
	        Byte mesFinal,
	        String situacao,
	        QueryAttributes queryAttributes);

	public List<DataMap> listarEntidadesMovTemporal();

	public List<DataMap> listarConsultaContabilCobrancas(
	        String codAluno,
	        String cpfTitular,
	        String cnpjTitular,
	        String nomeTitular,
	        Long cobranca,
	        Date dtIni,
	        Date dtFim,
	        Integer eventoNum,
	        QueryAttributes queryAttributes);

	/**
	 * The cobranca filter is a String here, matching the String array taken by removeAtosCobranca,
	 * while listarConsultaContabilCobrancas uses a Long.
	 */
	public List<DataMap> listarCobrancasRemoveAtos(
	        String cobranca,
	        String codAluno,
	        String cpfTitular,
	        String cnpjTitular,
	        String nomeTitular);

	public void removeAtosCobranca(String[] cobrancas);
}
