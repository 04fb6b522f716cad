/*
 * Declares the service contract for finance work over student charges, agreements and
 * pre-agreements, slips, cheques, scholarships, payment plans, FIES contracts, cash control and
 * many configuration tables, together with a set of label constants. Values come in as table
 * entities, transfer objects, filter objects and scalar keys, and go out as the same entities,
 * DataMap rows, DataMapList or ListaTotalizadaTD. Several signatures chain by type, so one call's
 * result fits the next call's parameter: open charges, then agreement values, then payment plans,
 * then a plan's instalments; and BuscaRespFinan's list feeds each arrasto step. The many Aux
 * methods take the same leading sessaoId or usuario string across their add, list and remove
 * forms, which is the only shared key the signatures show.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.DataMapList;
import techne.hades.nucleo.tabela.Hd_banco;
import techne.lyceum.nucleo.modelo.FaturamentoCobrancaListagemEnum;
import techne.lyceum.nucleo.modelo.PagamentoCobrancaListagemEnum;
import techne.lyceum.nucleo.tabela.Ly_acordo;
import techne.lyceum.nucleo.tabela.Ly_acordo_plano_padrao;
import techne.lyceum.nucleo.tabela.Ly_ajuste_cob_aluno;
import techne.lyceum.nucleo.tabela.Ly_ajuste_cob_curso;
import techne.lyceum.nucleo.tabela.Ly_ajuste_cob_disciplina;
import techne.lyceum.nucleo.tabela.Ly_ajuste_cob_resp;
import techne.lyceum.nucleo.tabela.Ly_ajuste_cobranca;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_alunos_spc;
import techne.lyceum.nucleo.tabela.Ly_ar_planos;
import techne.lyceum.nucleo.tabela.Ly_assoc_grupo_cobranca;
import techne.lyceum.nucleo.tabela.Ly_aux_item_cred_out;
import techne.lyceum.nucleo.tabela.Ly_aviso_servico;
import techne.lyceum.nucleo.tabela.Ly_banco_prematr;
import techne.lyceum.nucleo.tabela.Ly_banco_prematr_serie;
import techne.lyceum.nucleo.tabela.Ly_boleto_cumul_conj;
import techne.lyceum.nucleo.tabela.Ly_boleto_cumul_curso;
import techne.lyceum.nucleo.tabela.Ly_boleto_cumul_resp;
import techne.lyceum.nucleo.tabela.Ly_boleto_cumul_unid;
import techne.lyceum.nucleo.tabela.Ly_bolsa;
import techne.lyceum.nucleo.tabela.Ly_bolsa_promocao;
import techne.lyceum.nucleo.tabela.Ly_carta_cobranca;
import techne.lyceum.nucleo.tabela.Ly_cartao_log;
import techne.lyceum.nucleo.tabela.Ly_cheques;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.tabela.Ly_cobranca_judicial;
import techne.lyceum.nucleo.tabela.Ly_cobranca_quitada;
import techne.lyceum.nucleo.tabela.Ly_conj_aluno;
import techne.lyceum.nucleo.tabela.Ly_conj_cobranca;
import techne.lyceum.nucleo.tabela.Ly_contrato_fies;
import techne.lyceum.nucleo.tabela.Ly_contrato_fies_periodo;
import techne.lyceum.nucleo.tabela.Ly_controle_caixa;
import techne.lyceum.nucleo.tabela.Ly_controle_cheque;
import techne.lyceum.nucleo.tabela.Ly_correcao;
import techne.lyceum.nucleo.tabela.Ly_curso;
import techne.lyceum.nucleo.tabela.Ly_def_conj_cobranca;
import techne.lyceum.nucleo.tabela.Ly_depto;
import techne.lyceum.nucleo.tabela.Ly_desconto_curriculo;
import techne.lyceum.nucleo.tabela.Ly_desconto_debito;
import techne.lyceum.nucleo.tabela.Ly_desconto_plano_pgto;
import techne.lyceum.nucleo.tabela.Ly_detalhamento_cred;
import techne.lyceum.nucleo.tabela.Ly_doc_acordo_online;
import techne.lyceum.nucleo.tabela.Ly_email_lote;
import techne.lyceum.nucleo.tabela.Ly_email_lote_anexo;
import techne.lyceum.nucleo.tabela.Ly_email_lote_dest;
import techne.lyceum.nucleo.tabela.Ly_email_lote_rel_anexos;
import techne.lyceum.nucleo.tabela.Ly_erro_mov_pagamento;
import techne.lyceum.nucleo.tabela.Ly_erro_movimento;
import techne.lyceum.nucleo.tabela.Ly_grupo_bolsa_promocao;
import techne.lyceum.nucleo.tabela.Ly_grupo_promocao;
import techne.lyceum.nucleo.tabela.Ly_imagem_cheque;
import techne.lyceum.nucleo.tabela.Ly_itens_aux;
import techne.lyceum.nucleo.tabela.Ly_layout;
import techne.lyceum.nucleo.tabela.Ly_layout_atributos_rps;
import techne.lyceum.nucleo.tabela.Ly_layout_campos;
import techne.lyceum.nucleo.tabela.Ly_layout_campos_rps;
import techne.lyceum.nucleo.tabela.Ly_layout_ch_campos;
import techne.lyceum.nucleo.tabela.Ly_layout_ch_registros;
import techne.lyceum.nucleo.tabela.Ly_layout_cheque;
import techne.lyceum.nucleo.tabela.Ly_layout_registros;
import techne.lyceum.nucleo.tabela.Ly_layout_registros_rps;
import techne.lyceum.nucleo.tabela.Ly_layout_rps;
import techne.lyceum.nucleo.tabela.Ly_motivo_cancel_cheque;
import techne.lyceum.nucleo.tabela.Ly_motivo_cancel_np;
import techne.lyceum.nucleo.tabela.Ly_motivo_desconto;
import techne.lyceum.nucleo.tabela.Ly_motivo_devol_cheque;
import techne.lyceum.nucleo.tabela.Ly_nota_fiscal_cod_lanc;
import techne.lyceum.nucleo.tabela.Ly_nota_promissoria;
import techne.lyceum.nucleo.tabela.Ly_opc_negoc_usuario;
import techne.lyceum.nucleo.tabela.Ly_opcoes_acordo;
import techne.lyceum.nucleo.tabela.Ly_opcoes_acordo_alu;
import techne.lyceum.nucleo.tabela.Ly_opcoes_acordo_curso;
import techne.lyceum.nucleo.tabela.Ly_opcoes_acordo_unid;
import techne.lyceum.nucleo.tabela.Ly_opcoes_arrasto;
import techne.lyceum.nucleo.tabela.Ly_opcoes_arrasto_curso;
import techne.lyceum.nucleo.tabela.Ly_opcoes_arrasto_unid;
import techne.lyceum.nucleo.tabela.Ly_opcoes_finan;
import techne.lyceum.nucleo.tabela.Ly_opcoes_finan_curso;
import techne.lyceum.nucleo.tabela.Ly_opcoes_finan_trava;
import techne.lyceum.nucleo.tabela.Ly_opcoes_finan_unid;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_curso;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_periodo;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_regras;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_unid;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negociacao;
import techne.lyceum.nucleo.tabela.Ly_opcoes_nota_fiscal;
import techne.lyceum.nucleo.tabela.Ly_opcoes_parcela_cobr;
import techne.lyceum.nucleo.tabela.Ly_param_boleto_cumul;
import techne.lyceum.nucleo.tabela.Ly_planopagtopadrao;
import techne.lyceum.nucleo.tabela.Ly_planopgtoespec_aux;
import techne.lyceum.nucleo.tabela.Ly_planos_ofertados_padrao;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo_notapro;
import techne.lyceum.nucleo.tabela.Ly_resp_finan;
import techne.lyceum.nucleo.tabela.Ly_valor_serv_periodo;
import techne.lyceum.nucleo.tabela.Ly_variaveis_arq_rps;
import techne.lyceum.nucleo.tabela.Ly_variaveis_cheque;
import techne.lyceum.nucleo.tabela.Ly_variaveis_deb_auto;
import techne.lyceum.nucleo.td.AcordoOnLineTD;
import techne.lyceum.nucleo.td.AcordoPreAcordoTD;
import techne.lyceum.nucleo.td.CobrancaEmAbertoTD;
import techne.lyceum.nucleo.td.DescontoEncargoTD;
import techne.lyceum.nucleo.td.FiltroChequesTD;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.nucleo.td.ListaTotalizadaTD;
import techne.lyceum.nucleo.td.OpcoesAcordoTD;
import techne.lyceum.nucleo.td.PagamentoCobrancaChequeTD;
import techne.lyceum.nucleo.td.PagamentoCobrancaMultiplaTD;
import techne.lyceum.nucleo.td.PagamentoCobrancaRespTD;
import techne.lyceum.nucleo.td.PagamentoRetornoTD;
import techne.lyceum.nucleo.td.PagamentoTD;
import techne.lyceum.nucleo.td.ParcelaPlanoDePagamentoTD;
import techne.lyceum.nucleo.td.PlanoDePagamentoTD;
import techne.lyceum.nucleo.td.ValoresDoAcordoTD;

/**
 * With no method bodies, every method here is implicitly public and abstract and each field is
 * implicitly public, static and final. No method declares a throws clause, so an implementation
 * can report failure only through unchecked exceptions, return values or side effects, never
 * through a checked exception.
 */
public interface FinanceiroON {

	/**
	 * The labels come in three shapes: spaced, capitalised phrases like this one, upper-case
	 * tokens with an underscore, and lower camel-case tokens such as "numCobranca" or "anoMes".
	 * They are compile-time constants, so their values are copied into each class that reads them,
	 * and changing one takes effect there only once that class is rebuilt.
	 */
	static final String LBL_DESCONTO = "Desconto";
	/**
	 * This identifier and several values below use accented letters, which Java allows in both
	 * names and strings. The source must be compiled with the same character encoding it was saved
	 * in; otherwise the identifier fails to compile and the strings change their bytes.
	 */
	static final String LBL_LANÇADO = "Valor Lançado";
	static final String LBL_FATURADO = "Valor Faturado";
	static final String LBL_PAGO = "Valor Pago";
	static final String LBL_ESTORNADO = "Estornada";
	static final String LBL_DATAESTORNO = "Data do Estorno";
	static final String LBL_ESPECIAL = "Plano Especial";
	static final String LBL_CHEQUEDEVOLVIDO = "Cheque Devolvido";
	static final String LBL_PREMATRICULA = "Pré-Matrícula";
	/**
	 * These two values are written in upper case with an underscore, unlike the phrases around
	 * them. String.equals is case-sensitive, so "valor" would not match LBL_VALOR.
	 */
	static final String LBL_VALOR = "VALOR";
	static final String LBL_LANC_DEB = "LANC_DEB";
	static final String LBL_TOT_VALOR = "Total Valor";
	static final String LBL_TOT_DESCONTO = "Total Desconto";
	static final String LBL_TOT_VALORPAGO = "Total Pago";
	static final String LBL_TOT_VALORDEVIDO = "Total Devido";
	/**
	 * The LBL_COB_ group mixes lower camel-case tokens (cobranca, numCobranca,
	 * codResponsavelFinanceiro, mes, ano, anoMes) with spaced display phrases. Each constant's
	 * exact text is what any comparison sees, so the two shapes cannot stand in for each other.
	 */
	static final String LBL_COB_COBRANCA = "cobranca";
	static final String LBL_COB_VALOREMABERTO = "Valor Aberto";
	static final String LBL_COB_NUMCOBRANCA = "numCobranca";
	static final String LBL_COB_TIPO = "Tipo";
	static final String LBL_COB_ENCARGOS = "Encargos";
	static final String LBL_COB_DESCONTOS = "Descontos";
	static final String LBL_COB_RESPONSAVELFINANCEIRO = "codResponsavelFinanceiro";
	static final String LBL_COB_BOLETO = "Boleto";
	static final String LBL_COB_CHEQUESEMFUNDO = "Cheques sem Fundo";
	static final String LBL_COB_VALORAPAGAR = "Valor a Pagar";
	static final String LBL_COB_MES = "mes";
	static final String LBL_COB_ANO = "ano";
	static final String LBL_COB_ANOMES = "anoMes";
	/**
	 * Each LBL_COB_TOTAL_ text is the matching per-row text above with "Total" in front; "Total
	 * Valor em Aberto", for example, pairs with "Valor Aberto".
	 */
	static final String LBL_COB_TOTAL_VALOREMABERTO = "Total Valor em Aberto";
	static final String LBL_COB_TOTAL_ENCARGOS = "Total Engargos";
	static final String LBL_COB_TOTAL_DESCONTOS = "Total Descontos";
	static final String LBL_COB_TOTAL_VALORAPAGAR = "Total Valor a Pagar";
	static final String LBL_COB_ACERTO_VALORFATURADO = "Acerto do Valor Faturado";
	static final String LBL_COB_GRUPO = "Grupo";
	/**
	 * "Acerto" is also the first word of LBL_COB_ACERTO_VALORFATURADO, so a startsWith("Acerto")
	 * test matches both constants, while equals matches only this one.
	 */
	static final String TIPO_LANCAMENTO_ACERTO = "Acerto";

	/**
	 * Every filter is a boxed or reference type, so the types admit null for the student, unit,
	 * course, year, semester, dates and responsible code; the three trailing flags are primitive
	 * booleans and always carry a value. Billing state and payment state are chosen through two
	 * enum parameters rather than flags, so each can take more than two settings.
	 */
	List<DataMap> obterListaCobrancas(Long codAluno,
			String codUnidade, String codCurso, Short ano, Byte semestre,
			Date dataInicio, Date dataFim, Long codigoResponsavel, 
			String labelDeAno, FaturamentoCobrancaListagemEnum faturadas, PagamentoCobrancaListagemEnum pagas,
			boolean canceladas, boolean unificar, boolean agrupar);

	/**
	 * Takes only a charge code, not the filter set of obterListaCobrancas, so it can be called for
	 * one row of that list.
	 */
	List<DataMap> obterListaItensDeCobranca(Long codCobranca);

	/**
	 * obterListaAcordos and obterListaAcordosConformeOpcoes have identical parameter lists (Long
	 * idPessoa, String idAluno, Short ano, Byte mes) and return types, so the arguments cannot
	 * pick between them; the caller chooses by name alone.
	 */
	List<DataMap> obterListaAcordos(Long idPessoa, String idAluno,
			Short ano, Byte mes);

	List<DataMap> obterListaAcordosConformeOpcoes(Long idPessoa,
			String idAluno, Short ano, Byte mes);

	/**
	 * Like the next lookup, this takes only the agreement code and returns one DataMap.
	 * obtemDetalhesAcordoComResponsavelEAluno, further down, takes the same code plus a student
	 * code and two flags.
	 */
	DataMap consultaDetalhesAcordo(Long codAcordo);

	DataMap consultaDetalhesResponsavelEAlunoDoAcordo(Long codAcordo);

	/**
	 * Two forms return ListaTotalizadaTD for one agreement: this one adds codigoAluno and the
	 * primitive abertas flag, and consultaCobrancasDoAcordo takes the code alone. The same
	 * long/short pairing repeats in the ...GeradasPeloAcordo pair below, where the long form adds
	 * codPessoa and the secretaria flag.
	 */
	ListaTotalizadaTD obterCobrancasDoAcordo(Long codigoAcordo,
			Long codigoAluno, boolean abertas);

	ListaTotalizadaTD consultaCobrancasDoAcordo(Long codAcordo);

	/**
	 * Both flags in these agreement lookups are primitive, so only the Long codes can be null.
	 */
	ListaTotalizadaTD obterCobrancasGeradasPeloAcordo(Long codPessoa,
			Long codAcordo, boolean secretaria);

	ListaTotalizadaTD consultaCobrancasGeradasPeloAcordo(Long codAcordo);

	/**
	 * ValoresDoAcordoTD is what iniciaCalculoAcordo and
	 * definirCobrancasQueSeraoAcordadasECalcularAcordo return, and OpcoesAcordoTD is what
	 * buscarOpcoesAcordoOnlineParaAluno and consultarOpcoesAcordoOnlineParaAluno return. Each
	 * PlanoDePagamentoTD in the result has the type that listarParcelasDoPlanoDePagamento takes as
	 * planoDePagamentoSelecionado.
	 */
	List<PlanoDePagamentoTD> listarPlanosDePagamentoAcordo(
			ValoresDoAcordoTD valoresDoAcordo, OpcoesAcordoTD opcoesDoAcordo);

	/**
	 * Takes both inputs of listarPlanosDePagamentoAcordo plus one plan, so a caller that has just
	 * listed plans already holds every argument needed to list one plan's instalments.
	 */
	List<ParcelaPlanoDePagamentoTD> listarParcelasDoPlanoDePagamento(
			ValoresDoAcordoTD valoresDoAcordo, OpcoesAcordoTD opcoesDoAcordo,
			PlanoDePagamentoTD planoDePagamentoSelecionado);

	/**
	 * Returns a DataMapList rather than a List<DataMap>. It also receives a caller-owned DataMap,
	 * totaisAPreencher, whose reference the implementation is able to write into.
	 * isExtratoFinanceiroAOL is a boxed Boolean, so null is a third value besides true and false.
	 */
	DataMapList obterExtratoFinanceiro(Long idPessoa, String idAluno,
			Short ano, Byte mes, Date dataVencimentoInicial, Date dataVencimentoFinal,
			DataMap totaisAPreencher, Boolean isExtratoFinanceiroAOL);

	/**
	 * Accepts the same AcordoOnLineTD type as definirCobrancasQueSeraoAcordadasECalcularAcordo and
	 * gerarHTMLDoAcordoRollBack, plus a String. The returned Long is the same type that
	 * gravaAceiteAcordo and gerarHtmlDoAcordo take as their agreement code.
	 */
	Long efetivarAcordo(AcordoOnLineTD acordoOnLineTD, String acordo);

	/**
	 * Here codAluno is a String, while obterListaCobrancas takes a Long codAluno, so student codes
	 * travel as both types across this interface. The returned list is exactly the parameter type
	 * of iniciaCalculoAcordo.
	 */
	List<CobrancaEmAbertoTD> obterListaDeCobrancasEmAbertoParaAcordo(
			String codAluno, Short ano,
			Byte mes, OpcoesAcordoTD opcoesDoAcordoTD);

	/**
	 * Starts from an AcordoOnLineTD instead of the List<CobrancaEmAbertoTD> that
	 * iniciaCalculoAcordo takes, yet yields the same ValoresDoAcordoTD.
	 */
	ValoresDoAcordoTD definirCobrancasQueSeraoAcordadasECalcularAcordo(
			AcordoOnLineTD acordoOnLineTD);

	/**
	 * buscarOpcoesAcordoOnlineParaAluno and consultarOpcoesAcordoOnlineParaAluno share a parameter
	 * list and return type, so only the name tells them apart.
	 */
	OpcoesAcordoTD buscarOpcoesAcordoOnlineParaAluno(Long codPessoa, String codAluno);

	OpcoesAcordoTD consultarOpcoesAcordoOnlineParaAluno(Long codPessoa, String codAluno);

	/**
	 * Returns void, so the new charge is not handed back. codLancDeb is a BigDecimal, while
	 * obterNumCobranca takes its debit code as a Long; passing one to the other needs a conversion
	 * such as longValueExact(), which throws ArithmeticException if the value has a fraction or
	 * exceeds the range of long.
	 */
	void criaCobranca(String codAluno, Date dataVencimento, Short anoPlano, Byte periodoPlano, String respFinan, 
			BigDecimal codLancDeb);

	Long obterNumCobranca(Long codLancDebito);

	/**
	 * Both codes are boxed Long and both flags are primitive, so only the codes can be null. This
	 * is the widest of the agreement-detail lookups, next to the code-only consultaDetalhesAcordo
	 * and consultaDetalhesResponsavelEAlunoDoAcordo.
	 */
	DataMap obtemDetalhesAcordoComResponsavelEAluno(Long acordo, Long codigoAluno,
			boolean trazerResponsavel,
			boolean nomeIndicacao);

	/**
	 * The key types are mixed: codPessoa, codAcordo and opcaoAcordo are Long, while codAluno and
	 * respFinanceiro are String. The two trailing flags are primitive.
	 */
	DataMap obterDadosAcordoImpressao(Long codPessoa, String codAluno, String respFinanceiro,
			Long codAcordo, Long opcaoAcordo, boolean secretaria, boolean gerarRelatorio);

	/**
	 * codModeloAcordo and codModeloDocAcordoOnline are both Long and sit next to each other, as do
	 * operador and modelo as Strings, so swapping either pair still compiles.
	 */
	String gerarHtmlDoAcordo(Long codigoAcordo, String operador, 
			String modelo, Long codModeloAcordo, Long codModeloDocAcordoOnline);

	/**
	 * The second overload puts codPessoa first, so the two calls differ in arity and resolve
	 * without ambiguity even when null is passed. The boolean flag is primitive in both.
	 */
	List<DataMap> listarBoletosDoAluno(String idAluno, boolean excluirBoletosVencidos);

	List<DataMap> listarBoletosDoAluno(String codPessoa, String idAluno, boolean excluirBoletosVencidos);

	/**
	 * dmOpcaoArrasto has the List<DataMap> type that buscarDadosOpcoesArrastoBoleto returns. As
	 * with listarBoletosDoAluno, the second overload only prepends codPessoa.
	 */
	List<DataMap> listarBoletosArrastoDoAluno(String idAluno, List<DataMap> dmOpcaoArrasto,
			String contexto);

	List<DataMap> listarBoletosArrastoDoAluno(String codPessoa, String idAluno,
			List<DataMap> dmOpcaoArrasto, String contexto);

	/**
	 * Returns void, and no checked exception is declared, so a failed check can reach the caller
	 * only as an unchecked exception. The same holds for every valida... and validacoes... method
	 * in this interface.
	 */
	void validaBoletoPessoaLogada(Long codAluno, Long pessoa);

	/**
	 * resposta is a boxed Boolean, so null is possible as well as true and false. codAcordo has
	 * the Long type that efetivarAcordo returns.
	 */
	String gravaAceiteAcordo(String html, Boolean resposta,
			Long codAcordo);

	/**
	 * Unlike gerarHtmlDoAcordo, which takes a stored agreement code, this takes the AcordoOnLineTD
	 * used by efetivarAcordo plus an origin String, so it needs no agreement code.
	 */
	String gerarHTMLDoAcordoRollBack(AcordoOnLineTD acordoOnLineTD, 
			String origemAcordo);

	/**
	 * Reading goes through a FiltroResumoFinanceiroTD, while alterarObservacoesFinanceiras takes
	 * the student code directly, so a caller updating after a filtered read must supply that code
	 * itself.
	 */
	DataMap obterObservacoesFinanceiras(FiltroResumoFinanceiroTD filtro);

	void alterarObservacoesFinanceiras(String codAluno, String observacaoFinanceira);

	/**
	 * There are two overloads: one takes a filter object, the other takes the student code, the
	 * bolsa number and type, and a start and end year-period range as Short and Byte pairs. Every
	 * bound is boxed and admits null.
	 */
	List<DataMap> listarBolsas(FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarBolsas(String codAluno, Long numBolsa,
			String tipoBolsa, Short anoIni, Byte perIni,
			Short anoFim, Byte perFim);

	/**
	 * somenteAtivas is a primitive boolean, so the caller always has to choose between active-only
	 * and all types.
	 */
	List<DataMap> listarTiposBolsa(String codTipoBolsa, String descricao, boolean somenteAtivas);

	List<DataMap> listarItensEmDisputa(FiltroResumoFinanceiroTD filtro);

	/**
	 * Takes two Ly_bolsa values and returns one. Because both have the same type, reversing
	 * dados_bolsa and alterada compiles, and the same risk applies to every two-entity alterar...
	 * method below.
	 */
	Ly_bolsa alterarBolsa(Ly_bolsa dados_bolsa, Ly_bolsa alterada);

	/**
	 * incluirBolsa and removerBolsa return void, unlike alterarBolsa, so an insert hands back no
	 * entity here.
	 */
	void incluirBolsa(Ly_bolsa dados_bolsa);

	void removerBolsa(Ly_bolsa dados_bolsa);

	/**
	 * The two overloads share no parameter shape. The first filters by student, responsible, year,
	 * period and dates; the second by code, titular, CPF, CNPJ, codPessoa and a QueryAttributes,
	 * and adds a primitive codRespComLike flag and two student codes.
	 */
	List<DataMap> listarResponsaveisFinanceiros(String codAluno, String codResponsavel, 
			Short ano, Byte periodo, Date dataInicio, Date dataFim);

	List<DataMap> listarResponsaveisFinanceiros(String codResponsavelFinanceiro, String titular,
			String cpf, String cnpj, Long codPessoa, QueryAttributes queryAttributes,
			boolean codRespComLike, String codAluno, String codAlunoDivida);

	/**
	 * The primitive boolean result can never be null, unlike the boxed Boolean results of several
	 * later checks.
	 */
	boolean aplicaEncargosParaPlanoPagto(String codPlanoPagto, Long opcaoAcordo);

	DataMap obterDadosImpressaoBoleto(Long idBoleto);

	/**
	 * buscarPlanoDePagamentoPadrao takes this exact parameter list but returns a single DataMap
	 * instead of a list. comLike is a boxed Boolean in both.
	 */
	List<DataMap> listarPlanoDePagamentoPadrao(String planoPagamento,
			Short mesInicial, Short diaVencimento, Boolean comLike);

	/**
	 * Returns table entities rather than DataMap rows, and vigentesHoje is primitive, so it is
	 * always supplied.
	 */
	List<Ly_planopagtopadrao> listarPlanoDePagamentoPadraoAluno(String aluno,
			boolean vigentesHoje);

	List<Ly_planopagtopadrao> listarAcordoPlanoPagtoPadrao(
			String opcao);

	List<DataMap> listarPlanoDePagamento(FiltroResumoFinanceiroTD filtro);

	/**
	 * Takes a sessaoId as well as the filter of listarPlanoDePagamento. The Aux methods that
	 * follow (cadastrar, listar, remover) all lead with that String.
	 */
	List<DataMap> listarPlanoDePagamentoAux(String sessaoId, FiltroResumoFinanceiroTD filtro);

	/**
	 * This method and incluirPlanoDePagamento take no arguments and return void, so nothing they
	 * act on arrives through this interface's parameters; the same holds for the Especial pair
	 * further down.
	 */
	void alterarPlanoDePagamento();

	void incluirPlanoDePagamento();

	/**
	 * Unlike most year and period parameters here, ano and semestre are primitive short and byte.
	 * A caller holding a null Short or Byte gets a NullPointerException while unboxing at the
	 * call.
	 */
	void removerPlanoDePagamento(String codigoAluno, short ano, byte semestre);

	/**
	 * Adds one DataMap row under sessaoId. Removal comes in three forms: by session alone, by
	 * session plus resp, year, period and student (this group), and the five-argument
	 * removerPlanosPagamentoPeriodoAux overload declared later.
	 */
	void cadastrarPlanoPagamentoPeriodoAux(String sessaoId, DataMap planoPagamentoPeriodoMap);

	void removerPlanosPagamentoPeriodoAux(String sessaoId);

	/**
	 * Its five-argument sibling removerPlanosPagamentoPeriodoAux takes (sessaoId, codResp,
	 * codAluno, ano, periodo), placing the student code third, whereas this one puts aluno last.
	 * The Strings and the Short/Byte pair move, so a call copied from one to the other still
	 * compiles with shifted arguments.
	 */
	void removerPlanoPagamentoPeriodoAux(String sessaoId, String resp, 
			Short ano, Byte periodo, String aluno);

	List<DataMap> listarPercentualDasParcelasPorPlanoDePagamentoAux(String sessaoId,
			FiltroResumoFinanceiroTD filtro);

	/**
	 * The Agrupadas variant takes exactly the parameters of
	 * listarPercentualDasParcelasPorPlanoDePagamentoAux, so the two differ only in the rows they
	 * return.
	 */
	List<DataMap> listarPercentualDasParcelasPorPlanoDePagamentoAuxAgrupadas(
			String sessaoId, FiltroResumoFinanceiroTD filtro);

	/**
	 * The leading String is named sessaoId here but usuario in the two remover methods below; all
	 * three are plain Strings, so the compiler cannot check that they carry the same kind of key.
	 */
	void cadastrarPlanoPercentualPagamentoAux(String sessaoId, DataMap planoPercentualPagamentoMap);

	void removerPlanosPercentuaisPagamentoAux(String usuario);

	/**
	 * The key mixes types: parcela is a Long, ano a Short and semestre a Byte, and a Byte holds at
	 * most 127.
	 */
	void removerPlanoPercentualPagamentoAux(String usuario, String codigoCurso, 
			Short ano, Byte semestre, String formaDePagamento,
			Long parcela);

	/**
	 * Takes the plans to commit as a List<DataMap>, while procEfetivarPlanosPagamentoPeriodo takes
	 * a course code in place of the list.
	 */
	void efetivarPlanosPagamentoPeriodo(String usuario, Short ano, Byte semestre,
			List<DataMap> planos);

	void procEfetivarPlanosPagamentoPeriodo(String usuario, String curso,
			Short ano, Byte semestre);

	List<DataMap> listarPercentualDasParcelasPorPlanoDePagamento(
			FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarPlanoDePagamentoEspecial(FiltroResumoFinanceiroTD filtro);

	void alterarPlanoDePagamentoEspecial();

	void incluirPlanoDePagamentoEspecial();

	/**
	 * Unlike the Aux removers, which take a course and a plan code, this takes only usuario and a
	 * Long plan code.
	 */
	void removerPlanoDePagamentoEspecial(String usuario, Long plano_pagto);

	List<DataMap> listarPercentualDasParcelasPorPlanoDePagamentoEspecial(
			FiltroResumoFinanceiroTD filtro);

	/**
	 * The returned list has exactly the parameter type of obterTotalizadoresDeListaDeDividas, so
	 * its totals can be built from the list this call returns.
	 */
	List<DataMap> listarDividas(FiltroResumoFinanceiroTD filtro);

	DataMap obterTotalizadoresDeListaDeDividas(List<DataMap> dividas);

	List<DataMap> listarBoletosRemovidos(FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarDisciplinasPagasEmConjunto(FiltroResumoFinanceiroTD filtro);

	/**
	 * Takes one Long charge code, where the surrounding list methods take the whole filter.
	 */
	DataMap obterValoresDivida(Long cobranca);

	/**
	 * This method and listarDisciplinasPagasEmConjunto take the same filter type; they differ only
	 * in name and in the rows returned.
	 */
	List<DataMap> listarDisicplinasPagasSeparadamente(FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarPagamentos(FiltroResumoFinanceiroTD filtro);

	List<DataMap> obterListaChequesDevolvidos(FiltroResumoFinanceiroTD filtro);

	/**
	 * Returns bare Long codes instead of rows; obterCodBoletoDoAcordo, further down, returns a
	 * single Long starting from a charge code.
	 */
	List<Long> listarBoletosDoAcordo(Long acordo);

	List<DataMap> listarItensDetalheBoleto(Long codigoBoleto);

	List<DataMap> listarFinanciamentos(FiltroResumoFinanceiroTD filtro);

	/**
	 * The result fits the parameter of obterTotaisParaListaDeCobrancasEmAberto.
	 * listarCobrancasEmAbertoComSomaDosTotaisDaListaDeCobranca takes the same filter and returns a
	 * ListaTotalizadaTD instead.
	 */
	List<DataMap> listarCobrancasEmAbertoComTotaisDeCadaCobranca(
			FiltroResumoFinanceiroTD filtro);

	DataMap obterTotaisParaListaDeCobrancasEmAberto(List<DataMap> cobrancas);

	List<DataMap> listarCobrancasEBoletosCompleto(FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarBoletos(FiltroResumoFinanceiroTD filtro);

	ListaTotalizadaTD listarCobrancasEmAbertoComSomaDosTotaisDaListaDeCobranca(
			FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarAndamentoDeCheques(FiltroResumoFinanceiroTD filtro);

	/**
	 * listarPeriodosDoPlanoDePagamentoPeriodoDoAluno takes the same student code plus a Short ano,
	 * so periods can be asked for one year at a time.
	 */
	List<DataMap> listarAnosDoPlanoDePagamentoPeriodoDoAluno(String codigoAluno);

	List<DataMap> listarPeriodosDoPlanoDePagamentoPeriodoDoAluno(String codigoAluno,
			Short ano);

	/**
	 * Takes the same two arguments as the two BigDecimal methods that follow, but returns both
	 * figures together in one DescontoEncargoTD; those methods return the fine and the discount as
	 * separate values.
	 */
	DescontoEncargoTD obterValorDescontoEncargoSolicitacao(String codigoAluno,
			Long codigoPagamentoSolicitacao);

	BigDecimal obterValorMultaPagamentoSolicitacao(String codigoAluno,
			Long codigoPagamentoSolicitacao);

	BigDecimal obterValorDescontoPagamentoSolicitacao(String codigoAluno,
			Long codigoPagamentoSolicitacao);

	List<DataMap> obterListaDetalhamentoCredito(String usuario);

	/**
	 * Returns a primitive boolean, so no null case reaches the caller.
	 */
	boolean existeDocumentoAcordo(Long opcaoAcordo);

	List<DataMap> listarCobrancasAluno(String codigoAluno);

	/**
	 * lancCred is a Long, the same type that atualizaAutenticacaoLancCredito and
	 * obterDataCreditoAlunoEValorDoLancCredito take for a credit entry.
	 */
	List<DataMap> listarItensPagamentoCobranca(Long lancCred);

	List<DataMap> listarCobrancasBoletos(FiltroResumoFinanceiroTD filtro);

	/**
	 * obrigacaoLegal is the only primitive parameter; every other filter, including the
	 * QueryAttributes, admits null at the type level.
	 */
	List<DataMap> buscarResponsaveisFinanceiros(String login, String cod_curso,
			String cod_unidade, String cod_turma,
			boolean obrigacaoLegal, String nomeIndicacao,
			String cpfCnpjResponsavel, QueryAttributes query);

	List<DataMap> listarAlunosViewFinanceira(String rAlunoResp, String codCurso,
			String codUnidade, String cod_turma, String tipo,
			String nomeIndicacao,
			QueryAttributes queryAttributes);

	/**
	 * Takes the charge code as a String where most charge lookups use Long, and returns a boxed
	 * Boolean.
	 */
	Boolean ehCobrancaPorDisciplina(String codigoCobranca);

	DataMap obterLancamentoDebito(Long lancDebt);

	/**
	 * Each range arrives as a start/end pair: creation dates, due dates, payment dates and
	 * BigDecimal values. All of them, like apenasAtivos, are boxed or reference types and admit
	 * null.
	 */
	List<DataMap> listarCobrancasAlunosSPC(String rAlunoResp, String codCurso,
			String codUnidade, String cod_turma,
			String carteira, Long cod_spc,
			Date dataInicial, Date dataFinal,
			Date vencimentoInical,
			Date vencimentoFinal, Date pagInicial,
			Date pagFinal, BigDecimal valorInicial,
			BigDecimal valorFinal,
			Boolean apenasAtivos,
			QueryAttributes queryAttributes);

	/**
	 * The include and exclude list methods both take a Long numero and a BigDecimal value range.
	 * They differ in the dates they take: one movement-date range when including, and both a
	 * due-date range and a payment-date range when excluding.
	 */
	List<DataMap> listarCobrancasParaIncluirAlunosSPC(String rAlunoResp,
			String codCurso, String codUnidade,
			String cod_turma, Long numero,
			Date data_mov_inicial, Date data_mov_final,
			BigDecimal valor_inicial,
			BigDecimal valor_final,
			QueryAttributes queryAttributes);

	List<DataMap> listarCobrancasParaRetirarAlunosSPC(
			String rAlunoResp, String codCurso,
			String codUnidade, String cod_turma,
			Long numero, Date data_vcto_inicial,
			Date data_vcto_final,
			Date cobr_data_pag_inicial,
			Date cobr_data_pag_final,
			BigDecimal valor_inicial,
			BigDecimal valor_final,
			QueryAttributes queryAttributes);

	/**
	 * Follows the original/changed pair form but returns void. listarAlunosSPC returns entities
	 * keyed by the same Long numero used by the two list methods above.
	 */
	void alterarAlunoSPC(Ly_alunos_spc original, Ly_alunos_spc alterado);

	void inserirAlunoSPC(Ly_alunos_spc aluno_spc);

	void removerAlunoSPC(Ly_alunos_spc aluno_spc);

	List<Ly_alunos_spc> listarAlunosSPC(Long numero);

	/**
	 * Overloaded later by listarCodigosLancamento(String), which returns a single DataMap instead
	 * of a list; the two are told apart by their argument types.
	 */
	List<DataMap> listarCodigosLancamento(boolean apenasAtivos,
			boolean contraValoresPagos);

	List<DataMap> listarLote(String codigoAluno);

	List<DataMap> listarMotivosDesconto();

	List<DataMap> listarTiposDeParcelamento();

	/**
	 * numParcelas is a Byte, so it holds at most 127. parcelas is a List<String>, codDesconto a
	 * Long, and imprimirBoleto a boxed Boolean that admits null.
	 */
	DataMap gerarDividaCalculada(String codigoAluno, String codCurso, 
			List<String> parcelas, Short semestreTerminoCurso, 
			Byte numParcelas, Date dataBase, BigDecimal valorParcela, 
			Long codDesconto, String numBanco, String numAgencia,
			Boolean imprimirBoleto);
	
	/**
	 * The returned Long has the type that removeDebitoAluno takes as codDebito and that
	 * listarDescontoDebito takes as codLancamento.
	 */
	Long geraDebitoCobranca(String codigoAluno,
			String codCurso, List<String> codDescontoInc, Short semestreTerminoCurso, 
			Byte ano, Date dataPagamento, BigDecimal valorCalculado, 
			Long lancAcr, String cpf, String rg, 
			Boolean avulso);

	void removeDebitoAluno(Long codDebito, String usuario);

	List<Ly_desconto_debito> listarDescontoDebito(Long codLancamento);

	void incluirDescontoDebito(Ly_desconto_debito ly_desconto_debito);

	/**
	 * Like alterarBolsa, this takes two same-typed entities and returns one, so their order is not
	 * checked by the compiler.
	 */
	Ly_desconto_debito alterarDescontoDebito(Ly_desconto_debito ly_desconto_debito,
			Ly_desconto_debito desconto_parc);

	void removerDescontoDebito(Ly_desconto_debito porExclusao);

	/**
	 * The Especial Aux family mirrors the period Aux family above, but every method names its
	 * leading key usuario and identifies a plan by a Long codigoPlanoPagto instead of year and
	 * semester.
	 */
	List<DataMap> listarPlanoDePagamentoEspecialAux(String usuario,
			FiltroResumoFinanceiroTD filtro);

	void cadastrarPlanoPagamentoEspecialAux(String usuario, DataMap plano);

	void removerPlanosPagamentoEspecialAux(String usuario);

	void removerPlanoPagamentoEspecialAux(String usuario, String codigoCurso,
			Long codigoPlanoPagto);
	
	List<DataMap> listarPercentualDasParcelasPorPlanoPagamentoEspecialAux(
			String usuario, FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarPercentualDasParcelasPorPlanoPagamentoEspecialAuxAgrupadas(
			String usuario,
			FiltroResumoFinanceiroTD filtro);

	void cadastrarPlanoPercentualPagamentoEspecialAux(String usuario,
			DataMap percentuais);

	void removerPlanosPercentuaisPagamentoEspecialAux(String usuario);

	/**
	 * The key combines a String course with two Long codes, plan and instalment, which can be
	 * swapped without a compile error.
	 */
	void removerPlanoPercentualPagamentoEspecialAux(String usuario,
			String codigoCurso, Long codigoPlanoPagto, Long codigoParcela);

	/**
	 * Takes the same usuario and Long plan code as the Especial Aux methods, so the rows those
	 * methods stage can be addressed by this call.
	 */
	void efetivaPlanoPagamentoEspecial(String usuario, Long codigoPlanoPagto);

	/**
	 * The signature holds twenty-three parameters, including six BigDecimal amounts and eleven
	 * Strings, many of them next to each other. An argument in the wrong position usually still
	 * compiles, so calls must be checked against the declared order.
	 */
	Long cadastrarDevolucaoAlunoIntervalo(String usuario, String codigoAluno, Short anoInicio,
			Short anoFim, Byte semestInicial, Byte semestFinal, 
			BigDecimal valorOriginal, BigDecimal valorDescontos, BigDecimal valorEncargos, 
			BigDecimal valorAtual, BigDecimal valorTotal, String codigoBanco, 
			String dadosAbones, String dadosFies, 
			Long codigoPagamento, String motivoDevol, String titularDevol, 
			String dadosDevol, String codigoCurso, 
			String tipoConta, 
			Date dataPagamento,
			String dadosNumEstabelecimento, 
			BigDecimal valorDevol);

	/**
	 * buscarDadosDevolucao takes the charge as a Long, while buscarDadosReciboExtra, next, takes
	 * it as a String.
	 */
	DataMap buscarDadosDevolucao(Long codigoCobranca);

	DataMap buscarDadosReciboExtra(String cobranca);

	List<DataMap> listarDevolucoesAluno(Long codAluno, String codUnidade, 
			String codCurso, Long codDevolucao, Date dataInicial, Date dataFinal);

	List<DataMap> listarDevolucoesCobrancas(String usuario, String tipoConsulta);

	List<DataMap> listarDevolucoesPendentes(String codigoAluno, String codigoCurso,
			Short anoInicial, Short semestInicial,
			Byte anoFinal, Byte semestFinal, Boolean buscarPendentes);

	/**
	 * The bounds come as both years and then both semesters, the same order
	 * cadastrarDevolucaoAlunoIntervalo uses, whereas listarDevolucoesPendentes alternates year and
	 * semester.
	 */
	BigDecimal buscaCobrancaNegativaDevolucao(String usuario,
			String codigoAluno, Short anoInicial,
			Short anoFinal,
			Byte semestInicial,
			Byte semestFinal);

	List<DataMap> listarParcelasDaDivida(FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarItensLancados(FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarLotes();

	List<Ly_controle_cheque> listarControleChequePorLote(String codLote);

	/**
	 * listarCheques and listarChequesDisponiveisParaPagamento take the same five Strings in the
	 * same order, so one call can be switched to the other by changing only the name.
	 */
	List<Ly_cheques> listarCheques(String usuario, String codigoBanco,
			String cpf, String rg, String cmc7);

	List<Ly_cheques> listarChequesDisponiveisParaPagamento(
			String usuario, String codigoBanco,
			String cpf, String rg, String cmc7);

	/**
	 * removerControlesCheques, incluirControlesCheques and existeControleCheque all act on a
	 * single Ly_controle_cheque. The singular incluirControleCheque, further down, returns the
	 * entity, whereas this plural form returns void.
	 */
	void removerControlesCheques(Ly_controle_cheque dadosLote);

	void incluirControlesCheques(Ly_controle_cheque l_controle);

	boolean existeControleCheque(Ly_controle_cheque dadosLote);

	/**
	 * Returns the new lote as a Long, but listarControleChequePorLote takes its lote as a String,
	 * so a caller chaining the two must convert, for example with String.valueOf.
	 */
	Long gerarLote();

	List<DataMap> listarAvisosServico(String modoTermo);

	/**
	 * Takes the date as a String rather than a Date, so the text must already be in whatever
	 * format the lookup compares against.
	 */
	List<DataMap> listarAvisosServicoPorData(String data);

	void alterarAvisoServico(Ly_aviso_servico original, Ly_aviso_servico alterado);

	void incluirAvisoServico(Ly_aviso_servico aviso);

	void removerAvisoServico(Ly_aviso_servico aviso);

	/**
	 * An overload of the five-String listarCheques; one FiltroChequesTD replaces all the separate
	 * arguments.
	 */
	List<Ly_cheques> listarCheques(FiltroChequesTD filtro);

	List<DataMap> listarPagamentosCheque(FiltroChequesTD filtro);

	List<Ly_controle_cheque> listarControleCheque(FiltroChequesTD filtro);

	Ly_controle_cheque incluirControleCheque(Ly_controle_cheque controle);

	Ly_controle_cheque alterarControleCheque(Ly_controle_cheque original, Ly_controle_cheque alterado);

	void removerControleCheque(Ly_controle_cheque controle);

	Ly_cheques incluirCheque(Ly_cheques cheque);

	Ly_cheques alterarCheque(Ly_cheques original, Ly_cheques alterado);

	void removerCheque(Ly_cheques cheque);

	List<DataMap> listarMotivosCancelamentoCheque();

	/**
	 * Returns a single DataMap for a filter, while incluirImagemCheque and alterarImagemCheque
	 * work with Ly_imagem_cheque entities.
	 */
	DataMap listarImagemCheque(FiltroChequesTD filtro);

	Ly_imagem_cheque incluirImagemCheque(Ly_imagem_cheque imagem);

	Ly_imagem_cheque alterarImagemCheque(Ly_imagem_cheque original, Ly_imagem_cheque alterado);

	void removerImagemCheque(Ly_imagem_cheque imagem);

	List<Ly_cheques> listarChequesPorSituacao(FiltroChequesTD filtro);

	List<DataMap> listarSituacoesCheque();

	List<DataMap> listarMotivosDevolucaoCheque();

	/**
	 * Takes the reason code as a String and returns a boxed Boolean, so null is a possible result
	 * beside true and false.
	 */
	Boolean verificarSeMotivoDevolucaoPermiteReapresentacao(
			String codigoMotivoDevolCheque);

	/**
	 * Returns a boxed Integer, so null is possible. Like the arrasto methods that follow, this
	 * keeps its capitalised name as declared.
	 */
	Integer AutenticaPaginaArrastoBoleto(String codigoAluno);

	List<DataMap> buscarDadosOpcoesArrastoBoleto(Long curso);

	/**
	 * The List<DataMap> returned here has exactly the type of the dmBuscaRespFinan parameter taken
	 * by validArrasto, SimulaValorArrasto, GeraArrastoBoleto and validLimiteRegistroArrasto. All
	 * of them also take a Long pBoleto, and all but the last take a String pAluno.
	 */
	List<DataMap> BuscaRespFinan(String pAluno, Long pBoleto, Long scodPessoa);

	Boolean validArrasto(String pAluno, Long pBoleto, List<DataMap> dmBuscaRespFinan);

	DataMap SimulaValorArrasto(String pAluno, Long pBoleto, List<DataMap> dmBuscaRespFinan);

	DataMap GeraArrastoBoleto(String pAluno, Long pBoleto, List<DataMap> dmBuscaRespFinan);

	/**
	 * The only arrasto step without the student code; it returns a boxed Integer.
	 */
	Integer validLimiteRegistroArrasto(Long pBoleto, List<DataMap> dmBuscaRespFinan);

	Boolean opcaoContemAluno(Long codigoCobranca, String alunoSenhaOnLine);

	/**
	 * Among the flags and keys here, semestre is a Short and anoResiliar a Byte, so a Byte value
	 * up to 127 fits in the second.
	 */
	Boolean verificaSePessoaPodeFazerAcordo(String codUnidade, Long alunoPessoa, Short semestre, Byte anoResiliar, Boolean isConcluida);

	Boolean executarEP_s_Trata_Resp_Finan(Long codigoBoleto, String curso);

	List<DataMap> listarCobrancasParaPagamento(Long codFinan, String usuario);

	List<DataMap> listarCobrancasParaPagamentoPorBoleto(Long codTipo,
			String usuario);

	/**
	 * Three variants return a BigDecimal. The first takes one charge number, the second takes its
	 * charges as a single String instead of the Long[] used elsewhere, and the third works from a
	 * boleto code plus login and course.
	 */
	BigDecimal OpcaoPagamentoCartao(Long numCobranca, String usuario);

	BigDecimal OpcaoPagamentoCartaoPorCobrancas(String codigoAluno, String cobrancas);

	BigDecimal OpcaoPagamentoCartaoPorBoleto(Long codigoBoleto, String login, 
			String codigoCurso);
	
	/**
	 * Takes the exact list type that obterListaDeCobrancasEmAbertoParaAcordo returns, plus a login
	 * String, and yields the ValoresDoAcordoTD consumed by listarPlanosDePagamentoAcordo.
	 */
	ValoresDoAcordoTD iniciaCalculoAcordo(
			List<CobrancaEmAbertoTD> listaDeCobrancasEmAbertoParaAcordo,
			String login);

	List<DataMap> obterCobrancasETotal(Long codigoAluno);

	void validaBoletoParaImpressao(String usuario, Long codTipo);

	/**
	 * The parcel number is a BigDecimal here, and the result is a primitive boolean that cannot be
	 * null.
	 */
	boolean verificaSeCobrancaEstaPaga(BigDecimal numParcela);

	Long obterCodBoletoDoAcordo(Long codCobranca);

	List<DataMap> listarTiposCobrancas();

	List<DataMap> listarTiposArrasto();

	List<DataMap> listarCodigosLanc();

	List<DataMap> listarGruposDesconto(String codUnidade, String codCurso);

	List<DataMap> listarGruposEncargo(String codCurso, String codUnidade);

	DataMap listarGruposEncargoDescontoDoAluno(String codigoAluno);

	/**
	 * valor is a Double, unlike the BigDecimal amounts elsewhere. BigDecimal.valueOf(0.1) gives
	 * 0.1, while new BigDecimal(0.1) keeps the full binary expansion, which matters when moving
	 * this value into the BigDecimal amounts. The year, semester and instalment fields are Integer
	 * here, not Short or Byte.
	 */
	void gerarCobrancas(String codAluno, String codCurso, String codUnidade,
			String cod_turma, String codTipoCobranca, Integer cob_ano, 
			Integer cob_semestre, Integer cob_parcela_num, Integer cob_parcela_de,
			String cobr_descricao, String observacao, Date cobr_data_vcto, 
			Date cobr_data_emissao, Double valor, Date valorDePagamento,
			String numBanco, String numAgencia, String cod_conta,
			String codLancamento, String usuario,
			String agencia);

	/**
	 * The parameter is a Long array, although it is named usuario; faturarCobrancas below takes a
	 * Long array under the same name.
	 */
	void removerCobrancas(Long[] usuario);

	List<DataMap> listarBancos(String codNaturezaOperacao, String codUnidade);

	List<DataMap> listarAgencias(String banco, String conta,
			String agencia);

	List<DataMap> listarContasBanco(String codNatuOperacao,
			String codUnidade,
			String codBanco,
			String codAgencia);

	/**
	 * Returns Hd_banco entities, while the other bank lookups here return DataMap rows.
	 */
	List<Hd_banco> listarBancoComBoleto();

	List<DataMap> listarAgenciaComBanco(String numBanco);

	List<DataMap> listarContaComAgencia(String codUnidade,
			String numBanco);

	List<DataMap> listarConveniosCarteira(String numeroBanco,
			String codConta,
			String codigoNatureza);

	/**
	 * Four primitive booleans come last in a row (novaVia, numeroBoleto, imprimir, observacoes),
	 * so passing them out of order still compiles. Four agency and account Strings precede them in
	 * the same way.
	 */
	List<DataMap> faturarCobrancas(Long[] usuario, String login, 
			String codConta, String codAgencia,
			String conv_cod_agencia,
			String conv_cod_conta,
			boolean novaVia, boolean numeroBoleto, 
			boolean imprimir,
			boolean observacoes);

	DataMap preencherDadosBancarios(String usuario);

	String obterCodAlunoDoBoleto(Long codCobranca);

	void validaAberturaFechamentoCaixaCorreto(String login);

	boolean existeBoletoPorBancoENossoNumero(String nomeArquivo,
			String codBanco);

	void validaExisteBoletoEDataVencimentoPorBancoENossoNumero(
			String codBanco, String nossoNumero,
			Date dataVenc);

	/**
	 * The array form of the charge checks: validaResponsavelFinanceiro returns a primitive
	 * boolean, and obterResponsavelFinanceiroDasCobrancas returns a single String for the whole
	 * array.
	 */
	boolean validaResponsavelFinanceiro(Long[] cobrancas);

	String obterResponsavelFinanceiroDasCobrancas(Long[] cobrancas);

	/**
	 * Both procedure calls return a BigDecimal and take one transfer object each, so every input
	 * travels inside PagamentoCobrancaMultiplaTD or PagamentoCobrancaRespTD.
	 */
	BigDecimal executaProcedurePagamentoMultiplo(PagamentoCobrancaMultiplaTD pct);

	BigDecimal executaProcedurePagamentoCobrancaResp(PagamentoCobrancaRespTD pct);

	/**
	 * The AuxItemCredOut reads take a Long[] of charges plus a boxed Boolean, so the flag can be
	 * null. limpaAuxItemCredOutPorSessaoID and the Tipo/Sessao remover take the same sessaoId as
	 * the total listings.
	 */
	List<DataMap> listarCobrancasComEncEDescCalculadosAuxItemCredOut(
			Long[] codCobrancas, Boolean apagarTipo, String numbanco);

	DataMap listarResumoComEncEDescCalculadosAuxItemCredOut(Long[] codCobrancas,
			Boolean regerarArquivo, String cod_resp_finan);

	List<DataMap> listarTotalEncargosAuxItemCredOutPorSessaoID(Long[] codCobrancas,
			Boolean cadastrarTotais, String sessaoId);

	List<DataMap> listarTotalDescontosAuxItemCredOutPorSessaoID(Long[] codCobrancas,
			Boolean cadastrarTotais, String sessaoId);

	List<DataMap> listarTipoEncargos();

	List<DataMap> listarTipoDesconto();

	void limpaAuxItemCredOutPorSessaoID(String sessaoId);

	Ly_aux_item_cred_out incluirAuxItemCredOut(Ly_aux_item_cred_out item_cred_out);

	Ly_aux_item_cred_out alterarAuxItemCredOut(Ly_aux_item_cred_out original, Ly_aux_item_cred_out alterado);

	void removerAuxItemCredOut(Ly_aux_item_cred_out item_cred_out);

	/**
	 * The narrowest removal: one charge, a type String, the session and the user, all as separate
	 * parameters.
	 */
	void removerAuxItemCredOutPorCobrancaTipoESessaoId(
			Long cobranca, String tipo,
			String sessaoId, String usuario);

	void validaUsuarioDescontoConcedido(String usuario, String codigoDesconto);

	/**
	 * Three BigDecimal amounts sit next to each other, so reversing the discount, the increase and
	 * the total still compiles.
	 */
	void validaValorDescontoConcedido(String usuario,
			BigDecimal valorDesconto,
			BigDecimal valor_Acrescimo,
			BigDecimal totalCobranca);

	/**
	 * quantidadeParcelas is a boxed Integer, while the three flags before usuario and the one at
	 * the end are primitive booleans.
	 */
	void parcelarCobrancas(Long[] codigosCobrancas, Integer quantidadeParcelas, 
			boolean deletar, boolean unificar, String usuario,
			String descricao, boolean dataVencimentoFixo);

	void acertarCobrancas(Long[] codCobrancas, Short ano, Byte periodo);

	/**
	 * One due date is applied across an array of charges, whereas acertarCobrancas takes the array
	 * with a year and period.
	 */
	void prorrogarCobranca(Long[] cobrancas, Date dataVencimento);

	void estornarCobrancas(Long[] cobrancas);

	DataMap obterDadosCobranca(Long cobranca);

	List<DataMap> listarDescontos(Long cobranca);

	List<DataMap> listarEncargos(Long cobranca);

	DataMap listarBoleto(Long cobranca);

	DataMap listarDadosNotaFiscalCobranca(Long cobranca);

	DataMap listarCobrancaJudicial(Long cobranca);

	void incluirCobJud(Ly_cobranca_judicial cob_jud);

	void alterarCobJud(Ly_cobranca_judicial original, Ly_cobranca_judicial alterado);

	void removerCobJud(Ly_cobranca_judicial velho);

	List<DataMap> listarTipoAcao();

	List<DataMap> listarMantenedoras(String campo, String descricao);

	/**
	 * protestarCobranca and tornarCobrancaJudicial share one shape: a Long code, two Dates, a
	 * primitive boolean and a third Date. Their three Date parameters can be swapped without a
	 * compile error.
	 */
	void protestarCobranca(Long codCobranca, Date dataProtesto,
			Date novaData, boolean protesto,
			Date dataFaturamento);

	void tornarCobrancaJudicial(Long codCobranca, Date dataCobJud,
			Date novaData, boolean cobJudicial,
			Date dataFaturamento);

	void validaPagamentoCobrancaChequeDevolvido(Long cobranca, String usuario);

	List<DataMap> listarItensPagamento(Long cobranca);

	DataMap obterTotaisCobranca(Long cobranca);

	/**
	 * Returns void even though it takes the original/changed pair, unlike the alterar methods that
	 * hand back the saved entity.
	 */
	void alterarCobranca(Ly_cobranca dados_cobranca, Ly_cobranca alterada);

	/**
	 * Returns one Ly_cobranca for a charge code, while listarCobrancas, next, filters by student,
	 * responsible, boleto, nosso número, promissory note, year and month.
	 */
	Ly_cobranca listarCobranca(Long cobranca);

	List<Ly_cobranca> listarCobrancas(String aluno,
			String resp,
			String numBoleto,
			String nossoNumero,
			String notaPromissoria,
			Short ano,
			Byte mes);

	/**
	 * The charge code is a BigDecimal here, while obterValorAPagar takes a primitive long and
	 * returns a Double. Passing a null Long to the latter throws a NullPointerException while
	 * unboxing.
	 */
	BigDecimal obterValorOriginal(BigDecimal cobranca);

	Double obterValorAPagar(long codCobranca);

	DataMap executaRegrasAcordo(String usuario);

	void validacoesCobrancasDoAcordo(Long[] cobrancas);

	String obterCodAlunoDaCobranca(Long codCobranca);

	String obterCodAlunoDasCobrancas(Long[] listaCobrancas);

	/**
	 * Mirrors the parameters of geraParcelasAcordoSecretaria, except that percentualEntrada is a
	 * Double here rather than a BigDecimal and that isSimulacao, observacoesAcordo and ano are
	 * absent. The BigDecimal value must therefore be converted, for instance with doubleValue(),
	 * to validate it.
	 */
	void validaGeracaoParcelasAcordoSecretaria(Integer qtdeParcelas, Date dataInicialVencimento,
			boolean enviarEmail, boolean calculoParcelamento, boolean percentual,
			Double valorEntrada, Double percentualEntrada, boolean isAcordoSecretaria,
			String valorJuros, Double percentualJuros, boolean isFaturarAcordo, Double percentualDesconto, String usuario);

	/**
	 * The returned List<DataMap> is the type realizaAcordoSecretaria and
	 * realizaPreAcordoSecretaria take as parcelas. Of the three numeric rates, only
	 * percentualEntrada is a BigDecimal; the others are Double.
	 */
	List<DataMap> geraParcelasAcordoSecretaria(Integer qtdeParcelas, Date dataInicialVencimento, boolean enviarEmail,
			boolean calculoParcelamento, boolean percentual, Double valorEntrada, 
			BigDecimal percentualEntrada, boolean isAcordoSecretaria, String valorJuros, Double percentualJuros,
			boolean isFaturarAcordo, Double percentualDesconto, boolean isSimulacao, boolean observacoesAcordo, String usuario, Integer ano);

	void validacoesAcordo(Double valorFinal, String infos, Short ano, Byte periodo,
			String codLanc, Date dataAcordo, String usuario);

	/**
	 * One PagamentoTD goes in, and a list of PagamentoRetornoTD comes back.
	 */
	List<PagamentoRetornoTD> efetivaPagamento(PagamentoTD pagamentoTD);

	/**
	 * An overload of the two-boolean listarCodigosLancamento that returns a single DataMap, not a
	 * list.
	 */
	DataMap listarCodigosLancamento(String preMatricula);

	BigDecimal realizaAcordoSecretaria(AcordoPreAcordoTD dadosAcordo, Long[] cobrancas,
			List<DataMap> parcelas);

	/**
	 * Has exactly the same parameters as realizaAcordoSecretaria; only the name selects
	 * pre-agreement over agreement.
	 */
	BigDecimal realizaPreAcordoSecretaria(AcordoPreAcordoTD dadosAcordo, Long[] cobrancas,
			List<DataMap> parcelas);

	/**
	 * Takes the agreement as a BigDecimal, whereas listarCobrancasAcordo and
	 * listarCobrancasAcordadas, further down, take a Long codAcordo.
	 */
	List<DataMap> listarCobrancasDoAcordo(BigDecimal acordo);

	List<DataMap> listarMovimentosContabeis(Long cobranca);

	boolean existeArgyros();

	/**
	 * The CMC7 methods all work on the line as a String: this one builds a new line from a
	 * previous line and a cheque number, and the next two validate and parse a line.
	 */
	String criarChequeCMC7APartirDoAnterior(String cmc7Anterior,
			String numCheque);

	Boolean validaChequeCMC7(String cmc7);

	DataMap obterDadosChequeDoCMC7(String cmc7);

	/**
	 * Takes the same List<PagamentoCobrancaChequeTD> type as insereChequesPreAcordo, but keys it
	 * by a responsible String and a Long agreement.
	 */
	void efetuaPagamentoAcordoComCheque(
			List<PagamentoCobrancaChequeTD> cheques,
			String resp, Long acordo);

	String obterGrupoCobranca(BigDecimal cobranca);

	Boolean existeImpressoraCheque(String maquina);

	DataMap obterConfiguracaoImpressora(String maquina);

	DataMap buscaDadosMunicipio(String codMunicipio);

	DataMap obterDadosDaPessoa(Long codPessoa);

	/**
	 * Two removals coexist: removerResponsavelFinanceiro by String code and removerRespFinan by
	 * entity. Likewise alterarResponsavelFinanceiro takes a DataMap, while alterarRespFinan takes
	 * an entity pair.
	 */
	void removerResponsavelFinanceiro(String codResponsavelFinanceiro);

	/**
	 * gerarCod is a boxed Boolean, so null is a third value besides true and false.
	 */
	void cadastrarResponsavelFinanceiro(Ly_resp_finan novoRespFinan, Boolean gerarCod);

	Ly_resp_finan incluirRespFinan(Ly_resp_finan dados_resp_finan);

	Ly_resp_finan alterarRespFinan(Ly_resp_finan original, Ly_resp_finan alterado);

	void removerRespFinan(Ly_resp_finan removeAluno);

	Ly_resp_finan obterRespFinan(String responsavel);

	void alterarResponsavelFinanceiro(DataMap respFinanNovo);

	List<DataMap> listaResponsavelFinanceiro(String codResponsavelFinanceiro, String nomeResp);

	DataMap buscarPlanoDePagamentoPadrao(String planoPagamento, Short mesInicial,
			Short diaVencimento, Boolean comLike);

	void confirmaPLanoPagamento(String sessaoId,
			DataMap dadosNovos, DataMap dadosFiltro);

	/**
	 * An overload of the single-argument removerPlanosPagamentoPeriodoAux. Its student code comes
	 * third, whereas removerPlanoPagamentoPeriodoAux puts it last.
	 */
	void removerPlanosPagamentoPeriodoAux(String sessaoId, 
			String codResp, String codAluno, Short ano, 
			Byte periodo);

	/**
	 * Returns a Long array of charges, the same type many charge methods here accept.
	 */
	Long[] obterCobrancasPorBancoENossoNumero(String codBanco,
			String nossoNumero);

	Long[] obterCobrancasDoBoleto(Long numBoleto);

	List<DataMap> listarMunicipio(String nomeMunicipio);

	List<DataMap> listarPlanoPagamentoPeriodo(String codResp, String codAluno,
			Short ano, Byte periodo);

	/**
	 * Takes (aluno, resp, ...), while listarPlanoPagamentoPeriodo takes (codResp, codAluno, ...).
	 * Both codes are Strings, so copying arguments from one call to the other swaps them without a
	 * compile error.
	 */
	void removePlanosPagamentoPeriodo(String aluno,
			String resp,
			Short ano,
			Byte periodo);

	void inserirPlanoPercentualPagamento(
			DataMap listagemPercentualNormal);

	Boolean utilizaImpressoraFiscal();

	/**
	 * Returns a primitive int, so there is no null case.
	 */
	int obterQuantidadeViasImpressoraFiscal();

	Boolean existeImpressoraFiscal(String maquina);

	DataMap obterConfiguracaoImpressoraFiscal(String maquina);

	/**
	 * The String returned here has the type atualizaAutenticacaoLancCredito takes as
	 * strAutenticacao, together with the Long credit entry.
	 */
	String montaStringAutenticacaoFiscal(String usuario,
			String codAluno, String codImpFiscal, Date dataEfetivacao,
			BigDecimal valorPagamento);

	void atualizaAutenticacaoLancCredito(Long lancCred, String strAutenticacao);

	List<DataMap> obterDataCreditoAlunoEValorDoLancCredito(Long lancCredito);

	/**
	 * simulaCobrancas, later, takes exactly these three parameters but returns a List<DataMap>
	 * instead of one BigDecimal.
	 */
	BigDecimal simulaPagamento(String codAluno, List<Long> listaCodCobrancas, String boleto);

	void inserirPlanoPercentualPagamentoEspecial(
			DataMap listagemPercentualNormal);

	DataMap obterDadosPreAcordo(Long preAcordo);

	List<DataMap> listarCobrancasPreAcordadas(Long preAcordo);

	List<DataMap> listarCobrancasGeradasPreAcordo(Long preAcordo);

	List<DataMap> obterListaAcordosOuPreAcordoAluno(Long idPessoa,
			String idAluno, Short ano, Byte mes);

	/**
	 * Both FIES period writes take the contract and the period together, not just the period.
	 */
	void alterarContratoFiesPeriodo(Ly_contrato_fies contratoFies,
			Ly_contrato_fies_periodo contratoFiesPeriodo);

	void inserirContratoFiesPeriodo(Ly_contrato_fies contratoFies,
			Ly_contrato_fies_periodo contratoFiesPeriodo);

	DataMap buscaConfiguracao(String configuracao, String unidadeEnsino, String curso);

	void inserirValorTexto(DataMap configuracao);

	DataMap buscaParamFies(String codUnidade, String nome);

	/**
	 * Returns the next number as a String, while listarBolsas takes its bolsa number as a Long, so
	 * the two need a conversion to be joined.
	 */
	String geraProximoNumBolsa(String aluno);

	List<DataMap> listarPeriodosContratosFies(
			String codAluno,
			Byte periodo, Short ano,
			String unidadeEnsino, String unidadeFisica,
			String serie, String curriculo,
			String turno, String curso);

	void removeContratoPeriodoFies(Ly_contrato_fies_periodo ly_contrato_fies_periodo);

	Boolean verificaNumeroContratosPorId(String idContrato);

	void removeContrato(Ly_contrato_fies ly_contrato_fies);

	DataMap buscaContratoPeriodoBolsa(Long idContratoPeriodo);

	void alteraContrato(Ly_contrato_fies ly_contrato_fies,
			Ly_contrato_fies alter);

	void alteraValorCobranca(Long lancDeb, BigDecimal valor_aluno);

	void alteraPlanoPagtoEspecial(Long lancDeb, Short anoInicial,
			String mesInicial, String parcelas, Long lancDebOld, String respFIES);

	void alterarContratoPeriodo(Ly_contrato_fies_periodo contrato_para_alterar,
			Ly_contrato_fies_periodo ly_contrato_fies_periodo_bd);

	List<DataMap> listarParamFies(String curso);

	/**
	 * The three FIES management queries have identical parameter types and differ only in what the
	 * last String is named (unit, physical unit, course). Java cannot overload on meaning, so the
	 * name alone selects the query.
	 */
	List<DataMap> buscarGestaoFIES(Short ano,
			Byte periodo,
			Date dataRecebimento,
			String unidadeEnsino);

	List<DataMap> buscarGestaoFIESUnidadeFisica(Short ano,
			Byte periodo,
			Date dataRecebimento,
			String unidadeFisica);

	List<DataMap> buscarGestaoFIESCurso(Short ano,
			Byte periodo,
			Date dataRecebimento,
			String curso);

	/**
	 * Takes the period id as a String, while buscaContratoFiesPeriodo takes it as a Long.
	 */
	Boolean validaExclusaoDeContratoPeriodoFies(String idContratoPeriodo);

	Ly_contrato_fies buscaContratoFies(Long contrato_fies);

	Ly_contrato_fies_periodo buscaContratoFiesPeriodo(Long contrato_periodo);

	List<Ly_controle_caixa> listarControleCaixa(String usuario,
			Date dtAberturaIni,
			Date dtAberturaFim);

	/**
	 * Returns a boxed Boolean, while obterControleCaixaEmAbertoUsuario returns the entity itself
	 * for the same user.
	 */
	Boolean verificaSeExisteControleCaixaAbertoParaUsuario(String usuario);

	Ly_controle_caixa obterControleCaixaEmAbertoUsuario(String usuario);

	Ly_controle_caixa incluirControleCaixa(Ly_controle_caixa ctrl_caixa);

	Ly_controle_caixa alterarControleCaixa(Ly_controle_caixa original,
			Ly_controle_caixa alterado);

	void removerControleCaixa(Ly_controle_caixa removerCaixa);

	/**
	 * removerDevolucao and removerRestituicao share this exact signature (usuario, Long charge,
	 * Short item), so only the name chooses the operation.
	 */
	void removerDevolucao(String usuario, Long cobranca, Short itemCobranca);

	Boolean verificaSeDevolucaoJaFoiRemovida(Long cobranca, Short itemCobranca);

	List<DataMap> listarRestituicoesAluno(String codAluno, String codResponsavel,
			Long codCobranca, Long codCobrancaOriginal, Short itemCobrancaOriginal, 
			Date dataInicio, Date dataFim);

	List<DataMap> listarCobrancasSaldoDisponivelRestituicao(String codResponsavel,
			String codAluno);

	List<DataMap> listarCobrancasEmAbertoDisponivelRestituicao(String codResponsavel,
			String codAluno);

	/**
	 * Takes two Long arrays side by side. Their lengths are not linked by the type, and neither
	 * array is checked by the compiler against the other.
	 */
	void cadastrarRestituicaoCobrancas(String usuario, String nome,
			Long[] codigosCobrancas, Long[] valorParcial);

	void removerRestituicao(String usuario, Long cobranca, Short itemCobranca);

	List<DataMap> listarPagamentosRemovidos(FiltroResumoFinanceiroTD filtro);

	void removerRecebimento(String usuario, Long cobranca, Long lancCredito);

	List<DataMap> listarNotasFiscaisEletronicas(String codAluno);

	/**
	 * listarCartasCobranca and listarEnvio take the same types in the same order; the names of the
	 * two dates differ, emission range against due-date range.
	 */
	List<Ly_carta_cobranca> listarCartasCobranca(String aluno, String faculdade,
			String unidade_fisica, Long cobranca, Date dt_emissao,
			Date dt_emissao_final, String curso);

	Ly_carta_cobranca incluirCartaCobranca(Ly_carta_cobranca cca);

	void excluirCartaCobranca(Ly_carta_cobranca cca);

	Ly_carta_cobranca alterarCartaCobranca(Ly_carta_cobranca original, Ly_carta_cobranca alterado);

	List<Ly_carta_cobranca> listarEnvio(String aluno, String faculdade,
			String unidade_fisica, Long cobranca,
			Date dtVencimentoInicial, Date dtVencimentoFinal,
			String curso);

	/**
	 * Ten array parameters plus four scalars; the type system does not tie the array lengths
	 * together, and the arrays hold six different element types.
	 */
	void enviarCartasCobranca(String[] alunos,
			String[] nomeCompl,
			Long[] cobrancas,
			String[] resp,
			String[] titular,
			Byte[] numCobranca,
			Byte[] tipo,
			Long[] codigosCarta,
			Date[] dataVencimento,
			Date dataEmissao,
			Date dataComparecimento,
			String carta,
			String localEmissao,
			Long[] lote);

	List<DataMap> buscarDetalhesCartasCobrancaArquivo(Long[] cobrancas);

	List<Ly_cobranca_quitada> listarCobrancaQuitada(String ano, String unidadeResp,
			String nivelCurso, String curso,
			String aluno, String numeroVias);

	List<DataMap> listarDadosPagamento(Long codLancCredito, Long codBoleto,
			Long nossoNumero,
			String codAluno,
			String codRespFinan);

	void cadastrarChequeDevolvido(Ly_cheques removeChequeDevolvidoCobranca,
			Long codLancCredito, Long codCobranca,
			String usuario,
			Boolean geraDividaReapresentacao);

	void removerChequeDevolvido(Ly_cheques removeChequeDevolvidoCobranca,
			Long codLancCredito);

	BigDecimal calcularValoresCreditoSemEncargosSemDescontos(Long lancCred,
			Long codCobranca);

	List<DataMap> listarMultasBiblioteca(String codAluno);

	List<DataMap> listarBoletosPendentesMultasBiblioteca(String codAluno);

	/**
	 * Returns the count as a BigDecimal instead of an integer type.
	 */
	BigDecimal qtdBoletosPendentes(String codAluno);

	List<DataMap> listarCodLancSearch(String codLanc, String descCodLanc);

	DataMap obterDadosRespAlunoAcordo(Long codAcordo);

	List<DataMap> listarCobrancasPendentes(String codAluno,
			String codResp, Date dataInicio,
			Date dataFinal,
			Boolean somenteVencidas);

	/**
	 * Turns a Short charge number into a String.
	 */
	String traduzirNumCobranca(Short numCobranca);

	BigDecimal obterValorLancado(Long codCobranca);

	/**
	 * The three keys are a Long charge code and two Strings, student and responsible, which can be
	 * swapped without a compile error.
	 */
	BigDecimal obterValorPago(Long codCobranca, String codAluno, String codResp);

	void validarClassificacaoAluno(String usuario, String classificacao, Date dataAcordo);

	void validaCaixa(String usuario);

	List<DataMap> listarSituacoesNotasPromissorias();

	List<DataMap> listarEmitentesNotasPromissorias();

	/**
	 * The dates form a due-date range, and emitenteLike is a String filter beside the situation
	 * String.
	 */
	List<Ly_nota_promissoria> listarNotasPromissoriasPorSituacao(String situacao,
			String emitenteLike,
			Date dataVencimentoInicial,
			Date dataVencimentoFinal);

	List<DataMap> listarMotivosCancelamentoNotaPromissoria();

	/**
	 * The promissory-note actions (custodiar, protestar, devolver, renegociar, submeterJuridico)
	 * all take only a Long note code and return void. cancelarNotaPromissoria alone adds a reason
	 * and an observation.
	 */
	void custodiarNotaPromissoria(Long notaPromissoria);

	void protestarNotaPromissoria(Long notaPromissoria);

	void devolverNotaPromissoria(Long notaPromissoria);

	void renegociarNotaPromissoria(Long notaPromissoria);

	void submeterJuridicoNotaPromissoria(Long notaPromissoria);

	void cancelarNotaPromissoria(Long notaPromissoria, String motivoCancelamento,
			String observacao);

	void inserirNotaPromissoria(Ly_nota_promissoria inserir);

	void alterarNotaPromissoria(Ly_nota_promissoria velho,
			Ly_nota_promissoria novo);

	void removerNotaPromissoria(Ly_nota_promissoria velho);

	List<Ly_nota_promissoria> listarNotasPromissorias(Long numNota,
			String emitente,
			String acordoJudicial,
			Boolean excluirCanceladas);

	String obterSituacaoDaNotaPromissoria(Long notaPromissoria);

	List<DataMap> listarParcelasPreAcordo(Long codPreAcordo);

	void insereChequesPreAcordo(
			List<PagamentoCobrancaChequeTD> cheques,
			Long preAcordo);

	void inserirNotaPromissoriaPreAcordo(Ly_pre_acordo_notapro acordoPreAcordoCobrancaInclusao);

	/**
	 * Shaped like listarPreAcordos: two Strings, one Long code and a boxed verCancelados flag that
	 * admits null.
	 */
	List<DataMap> listarAcordos(String resp,
			String aluno,
			Long codAcordo,
			Boolean verCancelados);

	DataMap obterDadosAcordo(Long codAcordo);

	List<DataMap> listarCobrancasAcordo(Long codAcordo);

	List<DataMap> listarChequesAcordo(Long codAcordo);

	List<DataMap> listarCobrancasAcordadas(Long codAcordo);

	DataMap obterPlanoPagamentoAcordo(Long codAcordo);

	void alterarDadosAcordo(Ly_acordo dados_acordo, Ly_acordo dadosAcordo);

	void cancelarAcordo(Long acordo);

	String obterImagemDocumentoAcordo(Long codAcordo);

	List<DataMap> listarPreAcordos(String resp, String aluno,
			Long codPreAcordo,
			Boolean verCancelados);

	/**
	 * Returns a Long, the type the agreement lookups take as codAcordo.
	 */
	Long efetivarPreAcordo(Long preAcordo, String usuario);

	void cancelarPreAcordo(Long preAcordo);

	void removerPreAcordoEReferencias(Long codPreAcordo);

	Ly_pre_acordo obterPreAcordo(Long preAcordo);

	DataMap obterChequeDoLancCred(Long codLancCredito);

	List<Ly_ar_planos> listarArPlanos(Short anoRef,
			Byte periodoRef,
			String codCurso,
			Short anoIni,
			Byte mesIni);

	Ly_ar_planos incluirArPlano(Ly_ar_planos removerPlano);

	Ly_ar_planos alterarArPlano(Ly_ar_planos removerPlano,
			Ly_ar_planos salvar);

	void removerArPlano(Ly_ar_planos removerPlano);

	List<DataMap> listarCobrancasBoletosAr(FiltroResumoFinanceiroTD resumoFinanceiro);

	void executaCalculoRecalculo(FiltroResumoFinanceiroTD filtro);

	/**
	 * removerBoletos works on an array with a primitive desfazFaturamento flag, while
	 * cancelarBoleto takes one boleto and one charge with the same kind of flag.
	 */
	void removerBoletos(Long[] boletos, boolean desfazFaturamento);

	void cancelarBoleto(Long codBoleto,
			Long codCobranca,
			boolean desfazfaturamento);

	/**
	 * Mixes a Long debit code, Strings and a Short/Byte year-period pair, and returns entities
	 * instead of rows.
	 */
	List<Ly_resp_finan> listaResponsavelFinanceiroDividaOuAssumeOutrasDividas(Long lancDebito,
			String codLanc, String aluno,
			Short ano,
			Byte periodo,
			String codResponsavelFinanceiro,
			String nomeResp);

	/**
	 * ano and periodo are Strings here rather than the Short and Byte used elsewhere, so numeric
	 * values must be turned into text before the call.
	 */
	String verificaSituacaoFinanceira(String codAluno, String resp,
			String ano, String periodo, Date dataInicio, Date dataFim);

	List<Ly_planos_ofertados_padrao> listarPlanosOfertadosPadrao();

	void incluirPlanosOfertadosPadrao(Ly_planos_ofertados_padrao incPadrao);

	/**
	 * The first entity is named incPadrao and the second removerPadrao, the same type in both
	 * positions, so the compiler does not catch a swap.
	 */
	void alterarPlanosOfertadosPadrao(Ly_planos_ofertados_padrao incPadrao,
			Ly_planos_ofertados_padrao removerPadrao);

	void removerPlanosOfertadosPadrao(Ly_planos_ofertados_padrao removerPadrao);

	boolean verificarSeCobrancaEstaNoSPC(Long cobranca);

	/**
	 * The bank arrives as a BigDecimal here, while geraBoletoAcordo takes a Short and
	 * gerarBoletoMatriculaAvulsa a String, so the same kind of value crosses these methods in
	 * three types.
	 */
	void gerarBoletoResp(String codResponsavelFinanceiro, BigDecimal banco, String agencia,
			String contaBanco, String convenio, String carteira, 
			Boolean apenasFaturar, Boolean usaPreSelecionadas, Date dtVenc);

	List<DataMap> opcoesBoletoContaConvenio();

	List<Ly_motivo_desconto> listarMotivosDescontosValidos();

	Ly_motivo_desconto obterMotivoDesconto(String motivoDesconto);

	/**
	 * listarDetalhementoCredito and listarDetalhamentoCredito() are separate no-argument
	 * declarations with the same return type, so an implementation must provide both.
	 */
	List<Ly_detalhamento_cred> listarDetalhementoCredito();

	List<DataMap> listarServicos(String codAluno, String curso,
			String turno, String curriculo, String serie);

	void inserirDefConjCobranca(Ly_def_conj_cobranca conj);

	void alterarDefConjCobranca(Ly_def_conj_cobranca exclusao,
			Ly_def_conj_cobranca cadastroOuAlterar);

	void removerDefConjCobranca(Ly_def_conj_cobranca exclusao);

	List<Ly_def_conj_cobranca> listarDefConjCobranca();

	void incluirConjCobranca(Ly_conj_cobranca conj);

	void alterarConjCobranca(Ly_conj_cobranca exc,
			Ly_conj_cobranca cadastroOuAlterar);

	void removerConjCobranca(Ly_conj_cobranca exc);

	List<Ly_conj_cobranca> listarConjuntoDeCobrancas(String codigoAluno);

	List<Ly_conj_cobranca> listarConjuntoDeCobrancas();

	List<Ly_conj_cobranca> listarConjuntoDestinoCobranca(String codigoAluno);

	/**
	 * Takes a Long array plus origin and destination set codes, the destination parameter being
	 * named Conjdestino.
	 */
	void transfereCobrancas(Long[] ids, String conjOrigem,
			String Conjdestino);

	/**
	 * Both query methods take their query as a String. verificarConsulta returns void, so a
	 * rejected query can reach the caller only as an unchecked exception.
	 */
	void verificarConsulta(String query);

	void executarConsulta(String query, String conjCob);

	List<Ly_detalhamento_cred> listarDetalhamentoCredito();

	List<Ly_detalhamento_cred> listarDetalhamentoCredito(String tipoCredito,
			String descricao, Boolean ativo);

	Ly_detalhamento_cred incluirDetalhamentoCredito(Ly_detalhamento_cred removeCad);

	Ly_detalhamento_cred alterarDetalhamentoCredito(Ly_detalhamento_cred removeCad,
			Ly_detalhamento_cred remove);

	void removerDetalhamentoCredito(Ly_detalhamento_cred removeCad);

	/**
	 * Each layout family here (plain, registros, campos, cheque, cheque registros and campos, RPS,
	 * RPS registros, campos and atributos) follows list, incluir, alterar(velho, novo) and
	 * remover; incluir and alterar return the entity and remover returns void.
	 */
	List<Ly_layout> listarLayout();

	Ly_layout incluirLayout(Ly_layout novo);

	Ly_layout alterarLayout(Ly_layout velho, Ly_layout novo);

	void removerLayout(Ly_layout velho);

	List<Ly_layout_registros> listarlayoutRegistros(String isLayoutRegistro_layout);

	Ly_layout_registros incluirLayoutRegistros(Ly_layout_registros novo);

	Ly_layout_registros alterarLayoutRegistros(Ly_layout_registros velho,
			Ly_layout_registros novo);

	void removerLayoutRegistros(Ly_layout_registros velho);

	List<Ly_layout_campos> listarLayoutCampos(String isLayoutCampos_layout, String registro);

	Ly_layout_campos incluirLayoutCampos(Ly_layout_campos novo);

	Ly_layout_campos alterarLayoutCampos(Ly_layout_campos velho,
			Ly_layout_campos novo);

	void removerLayoutCampos(Ly_layout_campos velho);

	/**
	 * Only a list method is declared for Ly_variaveis_deb_auto, as for the cheque and RPS variable
	 * tables below.
	 */
	List<Ly_variaveis_deb_auto> listarVariaveisDebAuto();

	List<Ly_layout_cheque> listarLayoutCheques();

	Ly_layout_cheque incluirLayoutCheques(Ly_layout_cheque novo);

	Ly_layout_cheque alterarLayoutCheques(Ly_layout_cheque velho,
			Ly_layout_cheque novo);

	void removerLayoutCheques(Ly_layout_cheque velho);

	List<Ly_layout_ch_registros> listarLayoutChRegistros(String isLayoutChRegistros_layoutCheque);

	Ly_layout_ch_registros incluirLayoutChRegistros(Ly_layout_ch_registros novo);

	Ly_layout_ch_registros alterarLayoutChRegistros(Ly_layout_ch_registros velho,
			Ly_layout_ch_registros novo);

	void removerLayoutChRegistros(Ly_layout_ch_registros velho);

	List<Ly_layout_ch_campos> listarLayoutChCampos(String isLayoutChCampos_layout, String registro);

	Ly_layout_ch_campos incluirLayoutChCampos(Ly_layout_ch_campos novo);

	Ly_layout_ch_campos alterarLayoutChCampos(Ly_layout_ch_campos velho,
			Ly_layout_ch_campos novo);

	void removerLayoutChCampos(Ly_layout_ch_campos velho);

	List<Ly_variaveis_cheque> listarVariaveisCheque();

	List<Ly_layout_rps> listarLayoutRps();

	Ly_layout_rps incluirLayoutRps(Ly_layout_rps novo);

	Ly_layout_rps alterarLayoutRps(Ly_layout_rps velho,
			Ly_layout_rps novo);

	void removerLayoutRps(Ly_layout_rps velho);

	/**
	 * Correction indexes and the four reason tables that follow use the same incluir,
	 * alterar(velho, novo) and remover pattern as the layouts.
	 */
	List<Ly_correcao> listarIndicesCorrecaoMonetaria();

	Ly_correcao incluirIndicesCorrecaoMonetaria(Ly_correcao novo);

	Ly_correcao alterarIndicesCorrecaoMonetaria(Ly_correcao velho,
			Ly_correcao novo);

	void removerIndicesCorrecaoMonetaria(Ly_correcao velho);

	List<Ly_motivo_cancel_cheque> listarMotivoCancelCheque();

	Ly_motivo_cancel_cheque incluirMotivoCancelCheque(Ly_motivo_cancel_cheque novo);

	Ly_motivo_cancel_cheque alterarMotivoCancelCheque(Ly_motivo_cancel_cheque velho,
			Ly_motivo_cancel_cheque novo);

	void removerMotivoCancelCheque(Ly_motivo_cancel_cheque velho);

	List<Ly_motivo_cancel_np> listarMotivoCancelNp();

	Ly_motivo_cancel_np incluirMotivoCancelNp(Ly_motivo_cancel_np novo);

	Ly_motivo_cancel_np alterarMotivoCancelNp(Ly_motivo_cancel_np velho,
			Ly_motivo_cancel_np novo);

	void removerMotivoCancelNp(Ly_motivo_cancel_np velho);

	List<Ly_motivo_desconto> listarMotivosDescontos();

	Ly_motivo_desconto incluirMotivosDescontos(Ly_motivo_desconto novo);

	Ly_motivo_desconto alterarMotivosDescontos(Ly_motivo_desconto velho,
			Ly_motivo_desconto novo);

	void removerMotivosDescontos(Ly_motivo_desconto velho);

	List<Ly_motivo_devol_cheque> listarMotivoDevolCheque();

	Ly_motivo_devol_cheque incluirMotivoDevolCheque(Ly_motivo_devol_cheque novo);

	Ly_motivo_devol_cheque alterarMotivoDevolCheque(Ly_motivo_devol_cheque velho,
			Ly_motivo_devol_cheque novo);

	void removerMotivoDevolCheque(Ly_motivo_devol_cheque velho);

	/**
	 * itemCobranca is a String here, while removerDevolucao takes its item as a Short.
	 */
	List<Ly_assoc_grupo_cobranca> listarAssocGrupoCobranca(String codLanc, String itemCobranca);

	List<DataMap> listarItensCobranca();

	List<DataMap> buscaCodigoLanc(String nomeCodigoLanc, String codCodigoLanc);

	Ly_assoc_grupo_cobranca incluirAssocGrupoCobranca(Ly_assoc_grupo_cobranca insert);

	Ly_assoc_grupo_cobranca alterarAssocGrupoCobranca(Ly_assoc_grupo_cobranca remove,
			Ly_assoc_grupo_cobranca alterar);

	void removerAssocGrupoCobranca(Ly_assoc_grupo_cobranca remove);

	List<DataMap> listarGrupoAlunos();

	/**
	 * Year and period come first as Short and Byte, followed by five Strings, so the String
	 * filters can slip out of order without a compile error.
	 */
	List<Ly_desconto_curriculo> listarDescontosCurriculo(Short ano, Byte periodo,
			String curso,
			String turno,
			String curriculo,
			String unidadefis,
			String concurso);

	Ly_desconto_curriculo incluirDescontosCurriculo(Ly_desconto_curriculo novo);

	Ly_desconto_curriculo alterarDescontosCurriculo(Ly_desconto_curriculo velho,
			Ly_desconto_curriculo novo);

	void removerDescontosCurriculo(Ly_desconto_curriculo velho);

	/**
	 * Unlike listarDescontosCurriculo, this takes no year or period, only five Strings.
	 */
	List<Ly_desconto_plano_pgto> listarDescontosPlanoPgto(String curso, String turno, String curriculo, String unidade, String concurso);

	Ly_desconto_plano_pgto incluirDescontosPlanoPgto(Ly_desconto_plano_pgto novo);

	Ly_desconto_plano_pgto alterarDescontosPlanoPgto(Ly_desconto_plano_pgto velho,
			Ly_desconto_plano_pgto novo);

	void removerDescontosPlanoPgto(Ly_desconto_plano_pgto velho);

	List<Ly_opcoes_nota_fiscal> listarOpcoesNotaFiscalEletronica(String tipo,
			String faculdade,
			String nserie);

	List<DataMap> listarUnidadeDeAcordoComTipo(String tipo,
			String codigoUnidade,
			String nome);

	Ly_opcoes_nota_fiscal incluirOpcoesNotaFiscalEletronica(Ly_opcoes_nota_fiscal novo);

	Ly_opcoes_nota_fiscal alterarOpcoesNotaFiscalEletronica(Ly_opcoes_nota_fiscal velho,
			Ly_opcoes_nota_fiscal novo);

	void removerOpcoesNotaFiscalEletronica(Ly_opcoes_nota_fiscal velho);

	/**
	 * tipo and unidade come in the same order as in listarOpcoesNotaFiscalEletronica, but the
	 * third argument is named notaFiscalSerie there rather than nserie.
	 */
	List<Ly_nota_fiscal_cod_lanc> listarNotaFiscalCodLanc(String tipo, String unidade, String notaFiscalSerie);

	List<DataMap> listarCodLanc();

	Ly_nota_fiscal_cod_lanc incluirNotaFiscalCodLanc(Ly_nota_fiscal_cod_lanc icnf);

	Ly_nota_fiscal_cod_lanc alterarNotaFiscalCodLanc(Ly_nota_fiscal_cod_lanc icnf,
			Ly_nota_fiscal_cod_lanc icnf2);

	void removerNotaFiscalCodLanc(Ly_nota_fiscal_cod_lanc icnf2);

	List<Ly_layout_registros_rps> listarLayoutRegistrosRps(String layout);

	Ly_layout_registros_rps incluirLayoutRegistrosRps(Ly_layout_registros_rps novo);

	Ly_layout_registros_rps alterarLayoutRegistrosRps(Ly_layout_registros_rps velho,
			Ly_layout_registros_rps novo);

	void removerLayoutRegistrosRps(Ly_layout_registros_rps velho);

	List<Ly_layout_campos_rps> listarLayoutCamposRps(String layout,
			String registro,
			String ordem,
			String tipo);

	Ly_layout_campos_rps incluirLayoutCamposRps(Ly_layout_campos_rps novo);

	Ly_layout_campos_rps alterarLayoutCamposRps(Ly_layout_campos_rps velho,
			Ly_layout_campos_rps novo);

	void removerLayoutCamposRps(Ly_layout_campos_rps velho);

	List<Ly_variaveis_arq_rps> listarVariaveisArqRpsTipoAmbos();

	List<Ly_variaveis_arq_rps> listarVariaveisArqRps();

	/**
	 * Seven String keys identify one attribute, so their order has to match the declaration
	 * exactly.
	 */
	List<Ly_layout_atributos_rps> listarLayoutAtributosRps(String layout,
			String registro,
			String ordem,
			String tipo,
			String campo,
			String nivel,
			String seq);

	Ly_layout_atributos_rps incluirLayoutAtributosRps(Ly_layout_atributos_rps novo);

	Ly_layout_atributos_rps alterarLayoutAtributosRps(Ly_layout_atributos_rps velho,
			Ly_layout_atributos_rps novo);

	void removerLayoutAtributosRps(Ly_layout_atributos_rps velho);

	List<Ly_param_boleto_cumul> listarParamBoletoCumul(Short ano, Byte periodo);

	Ly_param_boleto_cumul incluirParamBoletoCumul(Ly_param_boleto_cumul novo);

	Ly_param_boleto_cumul alterarParamBoletoCumul(Ly_param_boleto_cumul velho,
			Ly_param_boleto_cumul novo);

	void removerParamBoletoCumul(Ly_param_boleto_cumul velho);

	List<Ly_boleto_cumul_resp> listarBoletoCumulResp(String cod_respfinan);

	Ly_boleto_cumul_resp incluirBoletoCumulResp(Ly_boleto_cumul_resp novo);

	Ly_boleto_cumul_resp alterarBoletoCumulResp(Ly_boleto_cumul_resp velho,
			Ly_boleto_cumul_resp novo);

	void removerBoletoCumulResp(Ly_boleto_cumul_resp velho);

	List<Ly_boleto_cumul_unid> listarBoletoCumulUnid(String ref_unidade);

	Ly_boleto_cumul_unid incluirBoletoCumulUnid(Ly_boleto_cumul_unid novo);

	Ly_boleto_cumul_unid alterarBoletoCumulUnid(Ly_boleto_cumul_unid velho,
			Ly_boleto_cumul_unid novo);

	void removerBoletoCumulUnid(Ly_boleto_cumul_unid velho);

	/**
	 * An overload of listarBoletoCumulUnid(String) that returns DataMap rows instead of entities,
	 * so adding the second argument also changes the element type.
	 */
	List<DataMap> listarBoletoCumulUnid(String ref_unidade2,
			String ref_curso);

	List<Ly_boleto_cumul_curso> listarBoletoCumulCurso(String ref_curso);

	Ly_boleto_cumul_curso incluirBoletoCumulCurso(Ly_boleto_cumul_curso novo);

	Ly_boleto_cumul_curso alterarBoletoCumulCurso(Ly_boleto_cumul_curso velho,
			Ly_boleto_cumul_curso novo);

	void removerBoletoCumulCurso(Ly_boleto_cumul_curso velho);

	List<Ly_boleto_cumul_conj> listarBoletoCumulConj(String arquivo);

	Ly_boleto_cumul_conj incluirBoletoCumulConj(Ly_boleto_cumul_conj novo);

	Ly_boleto_cumul_conj alterarBoletoCumulConj(Ly_boleto_cumul_conj velho,
			Ly_boleto_cumul_conj novo);

	void removerBoletoCumulConj(Ly_boleto_cumul_conj velho);

	List<Ly_ajuste_cobranca> listarAjusteCobranca();

	Ly_ajuste_cobranca incluirAjusteCobranca(Ly_ajuste_cobranca novo);

	Ly_ajuste_cobranca alterarAjusteCobranca(Ly_ajuste_cobranca velho,
			Ly_ajuste_cobranca novo);

	void removerAjusteCobranca(Ly_ajuste_cobranca velho);

	List<Ly_ajuste_cob_curso> listarAjusteCobCurso(String cod_aluno);

	Ly_ajuste_cob_curso incluirAjusteCobCurso(Ly_ajuste_cob_curso novo);

	/**
	 * Takes the same argument as incluirAjusteCobCurso but returns void, while that method returns
	 * the entity.
	 */
	void incluirAjusteCobCursoNaMao(Ly_ajuste_cob_curso novo);

	Ly_ajuste_cob_curso alterarAjusteCobCurso(Ly_ajuste_cob_curso velho,
			Ly_ajuste_cob_curso novo);

	void removerAjusteCobCurso(Ly_ajuste_cob_curso velho);

	List<Ly_ajuste_cob_aluno> listarAjusteCobAluno(String usuario);

	Ly_ajuste_cob_aluno incluirAjusteCobAluno(Ly_ajuste_cob_aluno novo);

	Ly_ajuste_cob_aluno alterarAjusteCobAluno(Ly_ajuste_cob_aluno velho,
			Ly_ajuste_cob_aluno novo);

	void removerAjusteCobAluno(Ly_ajuste_cob_aluno velho);

	List<Ly_aluno> listarAlunoUnidadeEnsino(String codUnidade, String curso, String turmaAtual);

	List<Ly_ajuste_cob_disciplina> listarAjusteCobDisciplina(String cod_aluno);

	Ly_ajuste_cob_disciplina incluirAjusteCobDisciplina(Ly_ajuste_cob_disciplina novo);
	
	Ly_ajuste_cob_disciplina alterarAjusteCobDisciplina(Ly_ajuste_cob_disciplina velho,
			Ly_ajuste_cob_disciplina novo);

	void removerAjusteCobDisciplina(Ly_ajuste_cob_disciplina velho);

	List<Ly_ajuste_cob_resp> listarAjusteCobResp(String cod_respfinan);

	Ly_ajuste_cob_resp incluirAjusteCobResp(Ly_ajuste_cob_resp novo);

	Ly_ajuste_cob_resp alterarAjusteCobResp(Ly_ajuste_cob_resp velho,
			Ly_ajuste_cob_resp novo);

	void removerAjusteCobResp(Ly_ajuste_cob_resp velho);

	Ly_layout_rps obterLayoutRps(String layout);

	List<Ly_opcoes_finan> listarOpcoesFinanceiras(Short ano, Byte semestre,
			String codigoCurso,
			String codigoUnidade);

	Ly_opcoes_finan incluirOpcoesFinanceiras(Ly_opcoes_finan novo);

	Ly_opcoes_finan alterarOpcoesFinanceiras(Ly_opcoes_finan velho,
			Ly_opcoes_finan novo);

	void removerOpcoesFinanceiras(Ly_opcoes_finan velho);

	List<Ly_opcoes_finan_unid> listarUnidadesOpcoesFinan(String isOpcoesFinanUnid_opcao_id, String isOpcoesFinanUnid_unidade_id);

	Ly_opcoes_finan_unid incluirUnidadesOpcoesFinan(Ly_opcoes_finan_unid novo);

	Ly_opcoes_finan_unid alterarUnidadesOpcoesFinan(Ly_opcoes_finan_unid velho,
			Ly_opcoes_finan_unid novo);

	void removerUnidadesOpcoesFinan(Ly_opcoes_finan_unid velho);

	/**
	 * The first of the three String filters is named log_aluno, and all three are Strings in a
	 * row.
	 */
	List<Ly_opcoes_finan_curso> listarCursoOpcoesFinan(String log_aluno, String isOpcoesFinanCurso_curso, String isOpcoesFinanCurso_unidade);

	Ly_opcoes_finan_curso incluirCursoOpcoesFinan(Ly_opcoes_finan_curso novo);

	Ly_opcoes_finan_curso alterarCursoOpcoesFinan(Ly_opcoes_finan_curso velho,
			Ly_opcoes_finan_curso novo);

	void removerCursoOpcoesFinan(Ly_opcoes_finan_curso velho);

	List<Ly_opcoes_finan_trava> listarTravaContabilOpcoesFinan(String cod_aluno);

	Ly_opcoes_finan_trava incluirTravaContabilOpcoesFinan(Ly_opcoes_finan_trava novo);

	Ly_opcoes_finan_trava alterarTravaContabilOpcoesFinan(Ly_opcoes_finan_trava velho,
			Ly_opcoes_finan_trava novo);

	void removerTravaContabilOpcoesFinan(Ly_opcoes_finan_trava velho);

	List<Ly_opcoes_acordo> listarOpcoesAcordo(Short ano,
			Byte semestre,
			String curso,
			String unidade);

	Ly_opcoes_acordo incluirOpcoesAcordo(Ly_opcoes_acordo opcao);

	Ly_opcoes_acordo alterarOpcoesAcordo(Ly_opcoes_acordo original,
			Ly_opcoes_acordo alterado);

	void removerOpcoesAcordo(Ly_opcoes_acordo idAcordo);

	List<Ly_curso> listarCursoFaculdade(String cod_unidade, String cod_aluno);

	Ly_acordo_plano_padrao incluirAcordoPlanoPadrao(Ly_acordo_plano_padrao novo);

	Ly_acordo_plano_padrao alterarAcordoPlanoPadrao(Ly_acordo_plano_padrao velho,
			Ly_acordo_plano_padrao novo);

	void removerAcordoPlanoPadrao(Ly_acordo_plano_padrao remove);

	/**
	 * The acordo unit, course and student tables each declare only list, incluir and remover; no
	 * alterar method exists for them here.
	 */
	List<Ly_opcoes_acordo_unid> listarOpcoesAcordoUnid(String cod_unidade, String isOpcoesAcordoUnid_opcao_id,
			String isOpcoesAcordoUnid_unidade_id);

	Ly_opcoes_acordo_unid incluirOpcoesAcordoUnid(Ly_opcoes_acordo_unid novo);

	void removerOpcoesAcordoUnid(Ly_opcoes_acordo_unid remove);

	List<Ly_opcoes_acordo_curso> listarOpcoesAcordoCurso(String ref_curso, String cod_turma,
			String isOpcoesAcordoCurso_opcao_id);

	Ly_opcoes_acordo_curso incluirOpcoesAcordoCurso(Ly_opcoes_acordo_curso novo);

	void removerOpcoesAcordoCurso(Ly_opcoes_acordo_curso remove);

	List<Ly_opcoes_acordo_alu> listarOpcoesAcordoAlu(String isOpcoesAcordoAlu_id_acordo);

	Ly_opcoes_acordo_alu incluirOpcoesAcordoAlu(Ly_opcoes_acordo_alu novo);

	void removerOpcoesAcordoAlu(Ly_opcoes_acordo_alu remove);

	Ly_doc_acordo_online obterDocAcordoOnline(String codigoServico);

	Ly_doc_acordo_online incluirDocAcordoOnline(Ly_doc_acordo_online novo);

	Ly_doc_acordo_online alterarDocAcordoOnline(
			Ly_doc_acordo_online docAcordoOnline,
			Ly_doc_acordo_online docAcordoOnline2);

	void removerDocAcordoOnline(Ly_doc_acordo_online velho);

	/**
	 * listarOpcoesNegociacao and listarOpcoesNegocPeriodo take opcao as a String, while the
	 * regras, unid, curso and usuario methods take it as an Integer, so the same option id needs a
	 * conversion between them.
	 */
	List<Ly_opcoes_negociacao> listarOpcoesNegociacao(String opcao,
			Date dataInicio,
			Date dataFim);

	Ly_opcoes_negociacao incluirOpcoesNegociacao(Ly_opcoes_negociacao novo);

	Ly_opcoes_negociacao alterarOpcoesNegociacao(Ly_opcoes_negociacao velho,
			Ly_opcoes_negociacao novo);

	void removerOpcoesNegociacao(Ly_opcoes_negociacao pesquisado);

	List<Ly_opcoes_negoc_periodo> listarOpcoesNegocPeriodo(String opcao);

	Ly_opcoes_negoc_periodo incluirOpcoesNegocPeriodo(Ly_opcoes_negoc_periodo novo);

	Ly_opcoes_negoc_periodo alterarOpcoesNegocPeriodo(Ly_opcoes_negoc_periodo inc,
			Ly_opcoes_negoc_periodo removido);

	void removerOpcoesNegocPeriodo(Ly_opcoes_negoc_periodo removido);

	List<Ly_opcoes_negoc_regras> listarOpcoesNegocRegras(
			Integer opcao,
			String numPeriodo);

	Ly_opcoes_negoc_regras incluirOpcoesNegocRegras(
			Ly_opcoes_negoc_regras opcoesNegociacaoRegras);

	Ly_opcoes_negoc_regras alterarOpcoesNegocRegras(
			Ly_opcoes_negoc_regras opcoesNegociacaoRegras,
			Ly_opcoes_negoc_regras removido);

	void removerOpcoesNegocRegras(Ly_opcoes_negoc_regras opcoesNegociacaoRegras);

	List<Ly_opcoes_negoc_unid> listarOpcoesNegocUnid(Integer opcao);

	/**
	 * An overload of listarOpcoesNegocUnid(Integer) that adds two String filters; the arity keeps
	 * the two apart.
	 */
	List<Ly_opcoes_negoc_unid> listarOpcoesNegocUnid(
			Integer opcao,
			String Op_negoc_unidOpcao,
			String nomeUnidade);

	Ly_opcoes_negoc_unid incluirOpcoesNegocUnid(Ly_opcoes_negoc_unid opcoesNegoc);

	Ly_opcoes_negoc_unid alterarOpcoesNegocUnid(Ly_opcoes_negoc_unid opcoesNegoc,
			Ly_opcoes_negoc_unid removido);

	void removerOpcoesNegocUnid(Ly_opcoes_negoc_unid removido);

	List<DataMap> listarUnidadesEnsinoOpcoesNegocUnid(String codUnidadeEnsino, String nomeUnidadeEnsino, 
			Integer opcao);

	List<Ly_opcoes_negoc_curso> listarOpcoesNegocCurso(Integer opcao);

	Ly_opcoes_negoc_curso incluirOpcoesNegocCurso(Ly_opcoes_negoc_curso curso3);

	Ly_opcoes_negoc_curso alterarOpcoesNegocCurso(Ly_opcoes_negoc_curso curso3,
			Ly_opcoes_negoc_curso removido);

	void removerOpcoesNegocCurso(Ly_opcoes_negoc_curso curso3);

	List<Ly_cartao_log> listarCartaoLog(Integer curso, String descricao,
			Integer cod_turno, Date dataInicio,
			Date convenio, String status,
			QueryAttributes columnLoginAluno);

	/**
	 * Takes a Long payment code, while listarPorTId takes a single String.
	 */
	List<Ly_cartao_log> listarCartaoLogPorLancCred(Long codPag);

	List<Ly_cartao_log> listarPorTId(String num_ano);

	List<Ly_banco_prematr> listarBancoPreMatr(Long codigoBanco);

	Ly_banco_prematr incluirBancoPreMatr(Ly_banco_prematr prematrBanco);

	Ly_banco_prematr alterarBancoPreMatr(Ly_banco_prematr prematrBanco,
			Ly_banco_prematr prematrBancoAlterado);

	void removerBancoPreMatr(Ly_banco_prematr prematrBancoAlterado);

	List<Ly_banco_prematr_serie> listarBancoPreMatrSerie(Long codigoBanco);

	Ly_banco_prematr_serie incluirBancoPreMatrSerie(
			Ly_banco_prematr_serie prematrBancoSerie);

	Ly_banco_prematr_serie alterarBancoPreMatrSerie(
			Ly_banco_prematr_serie prematrBancoSerie,
			Ly_banco_prematr_serie prematrBancoSerieAlterado);

	void removerBancoPreMatrSerie(
			Ly_banco_prematr_serie prematrBancoSerieAlterado);

	/**
	 * Narrows the series list of one bank by course, shift and curriculum, where
	 * listarBancoPreMatrSerie takes only the bank code.
	 */
	List<Ly_banco_prematr_serie> listarSeriesBancoPreMatr(
			Long codigoBanco, String curso,
			String turno, String curriculo);

	List<Ly_opcoes_arrasto> listarDadosGeraisArrastoBoleto(
			String faculdade, String opcao, String curso);

	Ly_opcoes_arrasto incluirDadosGeraisArrastoBoleto(Ly_opcoes_arrasto inserir_opcoes_arrasto);

	Ly_opcoes_arrasto alterarDadosGeraisArrastoBoleto(Ly_opcoes_arrasto opcoes_arrasto,
			Ly_opcoes_arrasto alterar_opcoes_arrasto);

	void removerDadosGeraisArrastoBoleto(Ly_opcoes_arrasto alterar_opcoes_arrasto);

	List<Ly_opcoes_arrasto_unid> listarOpcoesArrastoUnidade(
			String faculdade,
			String opcao);

	Ly_opcoes_arrasto_unid incluirOpcoesArrastoUnidade(Ly_opcoes_arrasto_unid inserir_opcarr_unid);

	Ly_opcoes_arrasto_unid alterarOpcoesArrastoUnidade(Ly_opcoes_arrasto_unid inserir_opcarr_unid,
			Ly_opcoes_arrasto_unid alterar);

	void removerOpcoesArrastoUnidade(Ly_opcoes_arrasto_unid velho);

	List<DataMap> listarVwFaculdade(String faculdade, String nomeFaculdade);

	/**
	 * Takes the same faculdade and name filters as listarVwFaculdade plus an option String.
	 */
	List<DataMap> listarFaculdadesDeAcordoArrastoUnid(String faculdade,
			String nomeFaculdade,
			String opcao);

	List<Ly_opcoes_arrasto_curso> listarOpcoesArrastoCurso(
			String curso, String faculdade,
			String opcao);

	Ly_opcoes_arrasto_curso incluirOpcoesArrastoCurso(Ly_opcoes_arrasto_curso inserir_opcarr_cur);

	Ly_opcoes_arrasto_curso alterarOpcoesArrastoCurso(Ly_opcoes_arrasto_curso inserir_opcarr_cur,
			Ly_opcoes_arrasto_curso alterar);

	void removerOpcoesArrastoCurso(Ly_opcoes_arrasto_curso velho);

	List<Ly_opcoes_parcela_cobr> listarOpcoesParcelamentoCobranca(String curso, QueryAttributes queryAttributes);

	Ly_opcoes_parcela_cobr incluirOpcoesParcelamentoCobranca(Ly_opcoes_parcela_cobr inserir_opcoes_replica_cob);

	Ly_opcoes_parcela_cobr alterarOpcoesParcelamentoCobranca(Ly_opcoes_parcela_cobr inserir_opcoes_replica_cob,
			Ly_opcoes_parcela_cobr alterar_opcoes_replica_cob);

	void removerOpcoesParcelamentoCobranca(Ly_opcoes_parcela_cobr alterar_opcoes_replica_cob);

	List<DataMap> buscaGrupoDescontos(String codGrupoDesconto, String nomeGrupoDesconto);

	List<DataMap> buscaGrupoEncargos(String codGrupoEncargo, String nomeGrupoEncargo);

	List<Ly_opc_negoc_usuario> listarOpcNegocUsuario(Integer opcao);

	Ly_opc_negoc_usuario incluirOpcNegocUsuario(
			Ly_opc_negoc_usuario opc_negoc_usuario);

	Ly_opc_negoc_usuario alterarOpcNegocUsuario(
			Ly_opc_negoc_usuario opc_negoc_usuario,
			Ly_opc_negoc_usuario nova);

	void removerOpcNegocUsuario(Ly_opc_negoc_usuario nova);

	List<DataMap> listarVWCentroDeCustoNatureza(String centroCusto);

	List<DataMap> listarUsuariosOpcNegocUsuario(String usuario, String nomeUsuario,
			Integer opcao);

	/**
	 * Returns a primitive boolean for a student, year and period, so there is no null result.
	 */
	boolean verificaAlunoTemBolsaIntegralMatricula(String aluno, Short ano, Byte periodo);

	List<Ly_valor_serv_periodo> listarValorServicoPeriodo(Short ano, Byte periodo,
			String unidade,
			String curso,
			String servico,
			String grupo,
			QueryAttributes query);

	Ly_valor_serv_periodo incluirValorServicoPeriodo(Ly_valor_serv_periodo vsp);

	Ly_valor_serv_periodo alterarValorServicoPeriodo(Ly_valor_serv_periodo vsp,
			Ly_valor_serv_periodo alterar);

	void removerValorServicoPeriodo(Ly_valor_serv_periodo velho);

	List<DataMap> buscaValorServicoPeriodo(String codValorServ, String nomeValorServ, Short ano,
			Byte periodo);

	List<DataMap> buscaGrupoServico(String codGrupoServ, String descrGrupoServ, Short ano, Byte periodo);

	/**
	 * Eleven parameters mix BigDecimal, String, Short, Byte and Integer. Two pairs share a type
	 * (reajuste2 and disciplinas as BigDecimal, cob_ano and grupo as Short), so those can be
	 * swapped without a compile error.
	 */
	void reajusteServico(BigDecimal alterar,
			String arrasto_curso,
			String cod_cob_adic,
			Short cob_ano,
			Byte cob_semestre,
			Integer reajuste,
			BigDecimal reajuste2,
			BigDecimal disciplinas,
			String classe,
			Short grupo,
			Byte cod_grupo);

	/**
	 * Takes two String arrays and a Short/Byte pair; the arrays have no length link in the type.
	 */
	List<DataMap> listarValoresReajustados(String[] grupo, String[] cod_grupo, Short cod,
			Byte id);

	/**
	 * Maps one Long debt code to another Long.
	 */
	Long executaProcedureGeraDividaAR(Long dividaOriginal);

	Ly_planopgtoespec_aux incluirPlanoPgtoEspecialAuxiliar(
			Ly_planopgtoespec_aux planoAux);

	/**
	 * Thirty filter parameters, all of them boxed or reference types, so each admits null. Ranges
	 * come as start/end pairs for dates (Date), boletos (Long) and students (String), and a long
	 * run of adjacent Strings makes argument order the main thing to check.
	 */
	List<DataMap> listarBoletosImpressaoEmSerie(String conjuntoAluno,
			String faculdade,
			String unidadeFisica,
			String curso,
			String grupoAluno,
			String depto,
			String opcaoMatricula,
			Short ano,
			Byte periodo,
			String turma,
			String serie,
			String turno,
			Date dataIni,
			Date dataFim,
			Long boletoIni,
			Long boletoFim,
			String alunoIni,
			String alunoFim,
			Boolean somenteNaoImpressos,
			Long banco,
			String agencia,
			String conta,
			String convenio,
			String nomeAluno,
			String ordem,
			BigDecimal valorMinimo,
			Short anoRef,
			Byte mesRef,
			Short numCobranca,
			String codLanc);

	List<Ly_depto> listarDepartamento(QueryAttributes queryAttributes);

	List<Ly_conj_aluno> listarConjuntoAluno();

	/**
	 * Takes three BigDecimal amounts and returns one; the three are not distinguished by type.
	 */
	BigDecimal calcDiferencaEncargoExtra(BigDecimal valorAcordo, BigDecimal valorEncExtra, 
			BigDecimal valorAcresDesc);

	List<String> buscarResponsavelFinanceiroDoAcordo(Long codAcordo);

	/**
	 * The bank is a Short here; the agreement and responsible code lead the parameters, followed
	 * by five bank-detail Strings.
	 */
	void geraBoletoAcordo(String sessaoId, Long acordo, String respFinan, Short banco, String agencia, 
			 String contaBanco, String convenio, String carteira);

	List<DataMap> listarCobrancasBoletosAcordo(Long acordo);

	List<DataMap> listarAgenciasLyContaBanco(String banco, String agencia, String nome);

	void removerItensAuxSessao(String sessaoId);

	void inserirItensAuxDao(Ly_itens_aux item_aux);

	Ly_resp_finan obterRespPorCpfCnpj(String cpfCnpj);

	/**
	 * verApenasAtivas is the only primitive flag; the five unit and course filters are Strings.
	 */
	List<Ly_bolsa_promocao> listarBolsaPromocao(String aluno, boolean verApenasAtivas, String unidadeEnsino, 
			String unidadeFisica, String curso, String turno, String curriculo);

	Ly_bolsa_promocao obterBolsaPromocao(Long idBolsaPromocao);

	void inserirBolsaPromocao(Ly_bolsa_promocao ly_bolsa_promocao);

	void removerBolsaPromocao(
			Ly_bolsa_promocao bolsaPromocao);

	void alterarBolsaPromocao(
			Ly_bolsa_promocao original,
			Ly_bolsa_promocao alterada);

	List<Ly_bolsa> listarBolsasPorAluno(String codAluno);

	List<Ly_grupo_promocao> listarGrupoPromocao(String descricaoGrupo);

	void inserirGrupoPromocao(Ly_grupo_promocao grupo);

	void removerGrupoPromocao(
			Ly_grupo_promocao grupo_promocao);

	void alterarGrupoPromocao(Ly_grupo_promocao original,
			Ly_grupo_promocao alterada);

	List<Ly_grupo_bolsa_promocao> listarBolsasDoGrupo(
			String grupo);

	void inserirGrupoBolsaPromocao(
			Ly_grupo_bolsa_promocao bolsaPromocao);

	void removerGrupoBolsaPromocao(
			Ly_grupo_bolsa_promocao bolsaPromocao);

	void alterarGrupoBolsaPromocao(Ly_grupo_bolsa_promocao original,
			Ly_grupo_bolsa_promocao alterada);

	void inserirEmailLote(Ly_email_lote email_lote);

	void inserirEmailLoteAnexo(Ly_email_lote_anexo email_anexo);

	void inserirEmailLoteRelAnexo(Ly_email_lote_rel_anexos email_rel_anexo);

	/**
	 * Returns a Ly_email_lote for a lote and a BigDecimal charge, while the other e-mail methods
	 * return void.
	 */
	Ly_email_lote enviarEmailCobranca(Ly_email_lote email, BigDecimal cobranca);

	void inserirEmailDestinatario(Ly_email_lote_dest inserir_email_destinatario);

	/**
	 * Eleven filters, including a Short bank and adjacent Strings for agencia and conta;
	 * dataInicial and dataFinal are not next to each other.
	 */
	List<Ly_erro_movimento> listarErroMovimento(String nossoNumero, Date dataInicial, String motivo, 
			String origem, Date dataFinal, String situacao, Long lote, Short banco, String agencia, 
			String conta, QueryAttributes queryAttributes);

	void inserirErroMovimento(Ly_erro_movimento inserir_erro_movimento);

	void removerErroMovimento(
			Ly_erro_movimento remover_erro_movimento);

	void alterarErroMovimento(Ly_erro_movimento original,
			Ly_erro_movimento alterada);

	List<DataMap> listarMotivos(Date dataInicio, Date dataFinal);

	/**
	 * The no-argument listarBancos overloads listarBancos(String, String), and
	 * listarAgencias(Short) overloads the three-String form, each told apart by argument types.
	 */
	List<DataMap> listarBancos();

	List<DataMap> listarAgencias(Short banco);

	List<DataMap> listarContas(String agencia);

	List<Ly_resp_finan> listarResponsavelAluno(String codResp, String nomeResp);

	List<DataMap> listarAlunos(String codAluno, String nomeAluno, String resp);

	List<DataMap> listarBoletos(String resp, String aluno);

	/**
	 * The charges arrive as one String here and in preencherCobrancasPagamentoErroMov, but as a
	 * List<DataMap> in efetuarPagamentoErroMov.
	 */
	List<DataMap> listarCobrancasaSeremPagas(String cobrancas);

	void preencherCobrancasPagamentoErroMov(Long erroMov, Long boleto, BigDecimal valorTotalPgto, Date dataPagamento, String detalhePagamento, 
			String descricaoPagamento, Long banco, String agencia, String conta, String digito, String convenio,
			Date dataDeposito, String cobrancas);

	/**
	 * Seventeen parameters, with a boxed Boolean pagamentoDuplicado that admits null, and two
	 * Dates and several Strings that can be swapped without a compile error. The BigDecimal result
	 * is the only value returned.
	 */
	BigDecimal efetuarPagamentoErroMov(String sessaoId, Long erroMov, Long boleto, BigDecimal valorTotalPagamento, 
			String tipoPagamento, Date dataPagamento, Date dataDeposito, String usuario, String descricaoPagamento, String detalhePagamento, 
			List<DataMap> cobrancas, Boolean pagamentoDuplicado, Long banco, String agencia, String conta,
			String digito, String convenio);

	void verificaSeInconsistenciaJaEstAssociada(Long erroMov);

	List<Ly_erro_mov_pagamento> listarPagamentosAssociados(Long erroMov);

	/**
	 * Returns a primitive boolean for a Long boleto code.
	 */
	boolean existePagamentoBoleto(
			Long codBoleto);

	List<DataMap> opcoesBoletoBancoPreMatriculaComSerie(String codAluno);

	List<DataMap> opcoesBoletoBancoPreMatricula(String codCurso);

	/**
	 * gerarBoletoMatriculaAvulsa returns void and ends with dataVencimento, while
	 * geraBoletoMatricula returns a String and takes dataVencimento second. The five parcelamento
	 * flags are Strings in both, not booleans.
	 */
	void gerarBoletoMatriculaAvulsa(String codAluno, Short ano, Byte semestre, 
			String banco, String agencia, String conta, 
			String carteira, String convenio, Integer quantidadeParcelamento, String parcelamentoGE, 
			String parcelamentoGD, String parcelamentoConsideraPrimeira, String parcelamentoFaturaCobranca,
			String parcelamentoGeraBoleto, Date dataVencimento);

	List<DataMap> simulaCobrancas(String codAluno, List<Long> listaCodCobrancas, String boleto);

	String geraBoletoMatricula(String codAluno, Date dataVencimento, Short ano, Byte semestre, 
			 String matriculaOuPreMatricula, String banco, String agencia, String conta, 
			 String carteira, String convenio, Integer quantidadeParcelamento, String parcelamentoGE, String parcelamentoGD,
			 String parcelamentoConsideraPrimeira, String parcelamentoFaturaCobranca, String parcelamentoGeraBoleto);

	/**
	 * tipoCobranca comes first here but last in permitePagamentoCartao, and both places use
	 * BigDecimal.
	 */
	BigDecimal buscaOpcaoPgtoCartao(BigDecimal tipoCobranca, String aluno);

	boolean permitePagamentoCartao(
			Long boleto,
			String aluno,
			BigDecimal tipoCobranca);

	List<DataMap> carregarContratosFies(String codArquivo);

	/**
	 * The String codUsuario and codArquivo match the keys of listarProcessosContratoFiesLote and
	 * carregarContratosFies; idProcesso is a Long.
	 */
	void executaProcessoContratoFiesLote(String codUsuario, Long idProcesso, 
			Short ano, Byte periodo, String codArquivo);

	List<DataMap> listarProcessosContratoFiesLote(String codUsuario);

}
