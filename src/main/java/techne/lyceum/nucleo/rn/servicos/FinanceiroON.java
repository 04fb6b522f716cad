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
 * Financial operations contract for charges, agreements and pre-agreements, bank slips, cheques,
 * payment plans, refunds, FIES contracts and the tables that configure them. Every method here is
 * abstract, so adding one forces every implementing class to implement it or the build fails.
 */
public interface FinanceiroON {

	/**
	 * Interface fields are implicitly public, static and final. These String constants are
	 * compile-time constants, so Java copies their values into each class that reads them. After
	 * changing a value, recompile every class that uses it, or stale copies keep the old text.
	 */
	static final String LBL_DESCONTO = "Desconto";
	/**
	 * The identifier contains a non-ASCII letter, and several values below contain accented text.
	 * The compiler must read this file in the encoding it was saved in, or the identifier and the
	 * strings change.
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
	 * Values mix display text ("Valor Pago") with identifier-like text ("VALOR", "numCobranca",
	 * "anoMes"). String.equals is case-sensitive, so "VALOR" does not match "Valor".
	 */
	static final String LBL_VALOR = "VALOR";
	static final String LBL_LANC_DEB = "LANC_DEB";
	static final String LBL_TOT_VALOR = "Total Valor";
	static final String LBL_TOT_DESCONTO = "Total Desconto";
	static final String LBL_TOT_VALORPAGO = "Total Pago";
	static final String LBL_TOT_VALORDEVIDO = "Total Devido";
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
	static final String LBL_COB_TOTAL_VALOREMABERTO = "Total Valor em Aberto";
	static final String LBL_COB_TOTAL_ENCARGOS = "Total Engargos";
	static final String LBL_COB_TOTAL_DESCONTOS = "Total Descontos";
	static final String LBL_COB_TOTAL_VALORAPAGAR = "Total Valor a Pagar";
	static final String LBL_COB_ACERTO_VALORFATURADO = "Acerto do Valor Faturado";
	static final String LBL_COB_GRUPO = "Grupo";
	static final String TIPO_LANCAMENTO_ACERTO = "Acerto";

	/**
	 * Paid and billed filters are enums, but canceladas, unificar and agrupar are three positional
	 * booleans. Swapping two of them still compiles. The student code is a Long here, while most
	 * methods below take it as a String.
	 */
	List<DataMap> obterListaCobrancas(Long codAluno,
			String codUnidade, String codCurso, Short ano, Byte semestre,
			Date dataInicio, Date dataFim, Long codigoResponsavel, 
			String labelDeAno, FaturamentoCobrancaListagemEnum faturadas, PagamentoCobrancaListagemEnum pagas,
			boolean canceladas, boolean unificar, boolean agrupar);

	List<DataMap> obterListaItensDeCobranca(Long codigoCobranca);

	List<DataMap> obterListaAcordos(Long codigoCobranca, String codUnidade,
			Short ano, Byte semestre);

	List<DataMap> obterListaAcordosConformeOpcoes(Long codigoCobranca,
			String codUnidade, Short ano, Byte semestre);

	DataMap consultaDetalhesAcordo(Long codigoAcordo);

	DataMap consultaDetalhesResponsavelEAlunoDoAcordo(Long codigoAcordo);

	/**
	 * codigoAcordo and codigoAluno are both Long, so passing them in the wrong order compiles.
	 */
	ListaTotalizadaTD obterCobrancasDoAcordo(Long codigoAcordo,
			Long codigoAluno, boolean abertas);

	ListaTotalizadaTD consultaCobrancasDoAcordo(Long codigoAcordo);

	/**
	 * Same parameter shape as obterCobrancasDoAcordo, with two Longs that can be swapped without a
	 * compile error.
	 */
	ListaTotalizadaTD obterCobrancasGeradasPeloAcordo(Long codigoAcordo,
			Long codigoAluno, boolean abertas);

	ListaTotalizadaTD consultaCobrancasGeradasPeloAcordo(Long codigoAcordo);

	/**
	 * Returns PlanoDePagamentoTD elements, which listarParcelasDoPlanoDePagamento accepts as its
	 * third argument. Both methods take the same ValoresDoAcordoTD and OpcoesAcordoTD pair.
	 */
	List<PlanoDePagamentoTD> listarPlanosDePagamentoAcordo(
			ValoresDoAcordoTD valoresDoAcordoTD, OpcoesAcordoTD acordoTD);

	List<ParcelaPlanoDePagamentoTD> listarParcelasDoPlanoDePagamento(
			ValoresDoAcordoTD valores, OpcoesAcordoTD opcoes,
			PlanoDePagamentoTD plano);

	DataMapList obterExtratoFinanceiro(Long codigoAluno, String codigoCurso,
			Short ano, Byte semestre, Date dataInicial, Date dataFinal,
			DataMap dadosInstituicao, Boolean completo);

	Long efetivarAcordo(AcordoOnLineTD acordoTD, String usuario);

	/**
	 * The result type matches the list iniciaCalculoAcordo accepts, so this list can be handed
	 * over directly.
	 */
	List<CobrancaEmAbertoTD> obterListaDeCobrancasEmAbertoParaAcordo(
			String codigoAluno, Short anoDeCobrancas,
			Byte semestreDeCobrancas, OpcoesAcordoTD opcoesAcordoTD);

	/**
	 * Returns the ValoresDoAcordoTD that listarPlanosDePagamentoAcordo and
	 * listarParcelasDoPlanoDePagamento take as their first argument.
	 */
	ValoresDoAcordoTD definirCobrancasQueSeraoAcordadasECalcularAcordo(
			AcordoOnLineTD acordoTD);

	OpcoesAcordoTD buscarOpcoesAcordoOnlineParaAluno(Long codAluno, String codUnidade);

	OpcoesAcordoTD consultarOpcoesAcordoOnlineParaAluno(Long codAluno, String codUnidade);

	void criaCobranca(String usuario, Date vencimento, Short semestre, Byte ano, String descricao, 
			BigDecimal valor);

	Long obterNumCobranca(Long codigoCobranca);

	/**
	 * acordo and codigoAluno are both Long, followed by two positional booleans. Every one of
	 * these can be swapped without a compile error.
	 */
	DataMap obtemDetalhesAcordoComResponsavelEAluno(Long acordo, Long codigoAluno,
			boolean trazerResponsavel,
			boolean nomeIndicacao);

	/**
	 * Three Long parameters and two trailing booleans are all positional, so a misordered call
	 * still compiles.
	 */
	DataMap obterDadosAcordoImpressao(Long codListagem, String unidadeImpressao, String cursoImpressao,
			Long codImpressao, Long alunoAcordo, boolean mudarPag, boolean observacao);

	/**
	 * codModeloAcordo and codModeloDocAcordoOnline are both Long and can be swapped silently.
	 */
	String gerarHtmlDoAcordo(Long codigoAcordo, String operador, 
			String modelo, Long codModeloAcordo, Long codModeloDocAcordoOnline);

	List<DataMap> listarBoletosDoAluno(String usuario, boolean apenasAtivos);

	List<DataMap> listarBoletosDoAluno(String usuario, String codigoCurso, boolean apenasAtivos);

	List<DataMap> listarBoletosArrastoDoAluno(String codAluno, List<DataMap> baixados,
			String carteiraPadrao);

	List<DataMap> listarBoletosArrastoDoAluno(String codAluno, String codCurso,
			List<DataMap> baixados, String carteiraPadrao);

	/**
	 * codAluno and pessoa are both Long, so their order is not checked by the compiler.
	 */
	void validaBoletoPessoaLogada(Long codAluno, Long pessoa);

	String gravaAceiteAcordo(String usuario, Boolean prorrogarAcordo,
			Long dataNovoVenc);

	String gerarHTMLDoAcordoRollBack(AcordoOnLineTD acordoOnLineTD, 
			String codigoIDAlunoAcordo);

	DataMap obterObservacoesFinanceiras(FiltroResumoFinanceiroTD filtro);

	void alterarObservacoesFinanceiras(String codigoAluno, String observacoes);

	List<DataMap> listarBolsas(FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarBolsas(String semAnoSemestre, Long cod_cob_pred,
			String ref_curso, Short rAno, Byte semestre,
			Short anoAtual, Byte semAtual);

	List<DataMap> listarTiposBolsa(String curso, String unidade, boolean comControleRa);

	List<DataMap> listarItensEmDisputa(FiltroResumoFinanceiroTD filtro);

	/**
	 * The two arguments have the same type, so swapping them compiles. The same holds for every
	 * two-record alterar* method in this interface. Keep the argument order the declaration gives.
	 */
	Ly_bolsa alterarBolsa(Ly_bolsa dados_bolsa, Ly_bolsa alterada);

	void incluirBolsa(Ly_bolsa dados_bolsa);

	void removerBolsa(Ly_bolsa dados_bolsa);

	List<DataMap> listarResponsaveisFinanceiros(String codigoAluno, String codigoCurso, 
			Short ano, Byte semestre, Date data_matricula, Date dataInicial);

	List<DataMap> listarResponsaveisFinanceiros(String codAluno, String codCurso,
			String codUnidade, String cod_turma, Long cod_respfinan, QueryAttributes query,
			boolean obrigacaoLegal, String tipo, String nomeIndicacao);

	boolean aplicaEncargosParaPlanoPagto(String codigoAluno, Long codPlanoPagto);

	DataMap obterDadosImpressaoBoleto(Long numCobranca);

	List<DataMap> listarPlanoDePagamentoPadrao(String codigoCurso,
			Short cob_ano, Short cob_semestre, Boolean utilizaAjuste);

	List<Ly_planopagtopadrao> listarPlanoDePagamentoPadraoAluno(String codigoAluno,
			boolean comFiltro);

	List<Ly_planopagtopadrao> listarAcordoPlanoPagtoPadrao(
			String curso);

	List<DataMap> listarPlanoDePagamento(FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarPlanoDePagamentoAux(String usuario, FiltroResumoFinanceiroTD filtro);

	void alterarPlanoDePagamento();

	void incluirPlanoDePagamento();

	/**
	 * ano and semestre are primitives. Passing a null Short or Byte throws NullPointerException
	 * during unboxing, before the method runs. Passing an int variable needs an explicit cast.
	 */
	void removerPlanoDePagamento(String codigoAluno, short ano, byte semestre);

	void cadastrarPlanoPagamentoPeriodoAux(String usuario, DataMap plano);

	void removerPlanosPagamentoPeriodoAux(String usuario);

	void removerPlanoPagamentoPeriodoAux(String codigoAluno, String codigoCurso, 
			Short ano, Byte semestre, String codigoPlano);

	List<DataMap> listarPercentualDasParcelasPorPlanoDePagamentoAux(String usuario,
			FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarPercentualDasParcelasPorPlanoDePagamentoAuxAgrupadas(
			String usuario, FiltroResumoFinanceiroTD filtro);

	void cadastrarPlanoPercentualPagamentoAux(String usuario, DataMap percentuais);

	void removerPlanosPercentuaisPagamentoAux(String usuario);

	void removerPlanoPercentualPagamentoAux(String usuario, String codigoCurso, 
			Short ano, Byte semestre, String formaDePagamento,
			Long parcela);

	void efetivarPlanosPagamentoPeriodo(String usuario, Short ano, Byte semestre,
			List<DataMap> planos);

	void procEfetivarPlanosPagamentoPeriodo(String usuario, String curso,
			Short ano, Byte semestre);

	List<DataMap> listarPercentualDasParcelasPorPlanoDePagamento(
			FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarPlanoDePagamentoEspecial(FiltroResumoFinanceiroTD filtro);

	void alterarPlanoDePagamentoEspecial();

	void incluirPlanoDePagamentoEspecial();

	void removerPlanoDePagamentoEspecial(String usuario, Long plano_pagto);

	List<DataMap> listarPercentualDasParcelasPorPlanoDePagamentoEspecial(
			FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarDividas(FiltroResumoFinanceiroTD filtro);

	/**
	 * Takes List<DataMap>, the type listarDividas returns, so that list can be passed unchanged.
	 */
	DataMap obterTotalizadoresDeListaDeDividas(List<DataMap> dividas);

	List<DataMap> listarBoletosRemovidos(FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarDisciplinasPagasEmConjunto(FiltroResumoFinanceiroTD filtro);

	DataMap obterValoresDivida(Long cobranca);

	List<DataMap> listarDisicplinasPagasSeparadamente(FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarPagamentos(FiltroResumoFinanceiroTD filtro);

	List<DataMap> obterListaChequesDevolvidos(FiltroResumoFinanceiroTD filtro);

	List<Long> listarBoletosDoAcordo(Long acordo);

	List<DataMap> listarItensDetalheBoleto(Long codigoBoleto);

	List<DataMap> listarFinanciamentos(FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarCobrancasEmAbertoComTotaisDeCadaCobranca(
			FiltroResumoFinanceiroTD filtro);

	/**
	 * Takes List<DataMap>, the type listarCobrancasEmAbertoComTotaisDeCadaCobranca returns.
	 */
	DataMap obterTotaisParaListaDeCobrancasEmAberto(List<DataMap> cobrancas);

	List<DataMap> listarCobrancasEBoletosCompleto(FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarBoletos(FiltroResumoFinanceiroTD filtro);

	ListaTotalizadaTD listarCobrancasEmAbertoComSomaDosTotaisDaListaDeCobranca(
			FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarAndamentoDeCheques(FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarAnosDoPlanoDePagamentoPeriodoDoAluno(String codigoAluno);

	List<DataMap> listarPeriodosDoPlanoDePagamentoPeriodoDoAluno(String codigoAluno,
			Short ano);

	DescontoEncargoTD obterValorDescontoEncargoSolicitacao(String codigoAluno,
			Long codigoPagamentoSolicitacao);

	BigDecimal obterValorMultaPagamentoSolicitacao(String codigoAluno,
			Long codigoPagamentoSolicitacao);

	BigDecimal obterValorDescontoPagamentoSolicitacao(String codigoAluno,
			Long codigoPagamentoSolicitacao);

	List<DataMap> obterListaDetalhamentoCredito(String usuario);

	boolean existeDocumentoAcordo(Long codigoDocumento);

	List<DataMap> listarCobrancasAluno(String codigoAluno);

	List<DataMap> listarItensPagamentoCobranca(Long lancCred);

	List<DataMap> listarCobrancasBoletos(FiltroResumoFinanceiroTD filtro);

	List<DataMap> buscarResponsaveisFinanceiros(String login, String cod_curso,
			String cod_unidade, String cod_turma,
			boolean obrigacaoLegal, String nomeIndicacao,
			String cpfCnpjResponsavel, QueryAttributes query);

	List<DataMap> listarAlunosViewFinanceira(String rAlunoResp, String codCurso,
			String codUnidade, String cod_turma, String tipo,
			String nomeIndicacao,
			QueryAttributes queryAttributes);

	/**
	 * The charge code is a String here but a Long in most other methods. The Boolean result is
	 * boxed: using it directly in a condition unboxes it and throws NullPointerException if it is
	 * null.
	 */
	Boolean ehCobrancaPorDisciplina(String codigoCobranca);

	DataMap obterLancamentoDebito(Long lancDebt);

	/**
	 * Takes four Date ranges (movement, due date, payment, plus the first pair) as start/end
	 * pairs, and BigDecimal amount bounds. All of these are positional with repeated types, so a
	 * shifted argument compiles.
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
	 * The movement-date pair and the amount pair are each two same-typed arguments. Keep start
	 * before end.
	 */
	List<DataMap> listarCobrancasParaIncluirAlunosSPC(String rAlunoResp,
			String codCurso, String codUnidade,
			String cod_turma, Long numero,
			Date data_mov_inicial, Date data_mov_final,
			BigDecimal valor_inicial,
			BigDecimal valor_final,
			QueryAttributes queryAttributes);

	/**
	 * Due-date, payment-date and amount bounds come as same-typed start/end pairs. Order is not
	 * checked by the compiler.
	 */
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

	void alterarAlunoSPC(Ly_alunos_spc original, Ly_alunos_spc alterado);

	void inserirAlunoSPC(Ly_alunos_spc aluno_spc);

	void removerAlunoSPC(Ly_alunos_spc aluno_spc);

	List<Ly_alunos_spc> listarAlunosSPC(Long numero);

	/**
	 * Overloaded with listarCodigosLancamento(String), which returns a single DataMap instead of a
	 * list. The argument list alone decides which one runs.
	 */
	List<DataMap> listarCodigosLancamento(boolean apenasAtivos,
			boolean contraValoresPagos);

	List<DataMap> listarLote(String codigoAluno);

	List<DataMap> listarMotivosDesconto();

	List<DataMap> listarTiposDeParcelamento();

	/**
	 * numParcelas is a Byte, so the largest installment count it can carry is 127. parcelas is a
	 * List<String>, separate from that count.
	 */
	DataMap gerarDividaCalculada(String codigoAluno, String codCurso, 
			List<String> parcelas, Short semestreTerminoCurso, 
			Byte numParcelas, Date dataBase, BigDecimal valorParcela, 
			Long codDesconto, String numBanco, String numAgencia,
			Boolean imprimirBoleto);
	
	Long geraDebitoCobranca(String codigoAluno,
			String codCurso, List<String> codDescontoInc, Short semestreTerminoCurso, 
			Byte ano, Date dataPagamento, BigDecimal valorCalculado, 
			Long lancAcr, String cpf, String rg, 
			Boolean avulso);

	void removeDebitoAluno(Long codDebito, String usuario);

	List<Ly_desconto_debito> listarDescontoDebito(Long codLancamento);

	void incluirDescontoDebito(Ly_desconto_debito ly_desconto_debito);

	Ly_desconto_debito alterarDescontoDebito(Ly_desconto_debito ly_desconto_debito,
			Ly_desconto_debito desconto_parc);

	void removerDescontoDebito(Ly_desconto_debito porExclusao);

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

	void removerPlanoPercentualPagamentoEspecialAux(String usuario,
			String codigoCurso, Long codigoPlanoPagto, Long codigoParcela);

	void efetivaPlanoPagamentoEspecial(String usuario, Long codigoPlanoPagto);

	/**
	 * The period is given as both years first, then both semesters: anoInicio, anoFim,
	 * semestInicial, semestFinal. Five BigDecimal amounts follow one another (original, descontos,
	 * encargos, atual, total), with valorDevol last. Swapping any of them compiles.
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

	DataMap buscarDadosDevolucao(Long codigoCobranca);

	DataMap buscarDadosReciboExtra(String cobranca);

	List<DataMap> listarDevolucoesAluno(Long codAluno, String codUnidade, 
			String codCurso, Long codDevolucao, Date dataInicial, Date dataFinal);

	List<DataMap> listarDevolucoesCobrancas(String usuario, String tipoConsulta);

	List<DataMap> listarDevolucoesPendentes(String codigoAluno, String codigoCurso,
			Short anoInicial, Short semestInicial,
			Byte anoFinal, Byte semestFinal, Boolean buscarPendentes);

	/**
	 * Takes the period in the same order as cadastrarDevolucaoAlunoIntervalo: years first, then
	 * semesters.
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
	 * Takes the same five positional Strings as listarChequesDisponiveisParaPagamento. Both share
	 * the name prefix with the filter-object overload of listarCheques below.
	 */
	List<Ly_cheques> listarCheques(String usuario, String codigoBanco,
			String cpf, String rg, String cmc7);

	List<Ly_cheques> listarChequesDisponiveisParaPagamento(
			String usuario, String codigoBanco,
			String cpf, String rg, String cmc7);

	void removerControlesCheques(Ly_controle_cheque dadosLote);

	void incluirControlesCheques(Ly_controle_cheque l_controle);

	boolean existeControleCheque(Ly_controle_cheque dadosLote);

	Long gerarLote();

	List<DataMap> listarAvisosServico(String modoTermo);

	List<DataMap> listarAvisosServicoPorData(String data);

	void alterarAvisoServico(Ly_aviso_servico original, Ly_aviso_servico alterado);

	void incluirAvisoServico(Ly_aviso_servico aviso);

	void removerAvisoServico(Ly_aviso_servico aviso);

	/**
	 * Filter-object overload of listarCheques. It is chosen over the five-String form by argument
	 * count.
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

	DataMap listarImagemCheque(FiltroChequesTD filtro);

	Ly_imagem_cheque incluirImagemCheque(Ly_imagem_cheque imagem);

	Ly_imagem_cheque alterarImagemCheque(Ly_imagem_cheque original, Ly_imagem_cheque alterado);

	void removerImagemCheque(Ly_imagem_cheque imagem);

	List<Ly_cheques> listarChequesPorSituacao(FiltroChequesTD filtro);

	List<DataMap> listarSituacoesCheque();

	List<DataMap> listarMotivosDevolucaoCheque();

	Boolean verificarSeMotivoDevolucaoPermiteReapresentacao(
			String codigoMotivoDevolCheque);

	Integer AutenticaPaginaArrastoBoleto(String codigoAluno);

	List<DataMap> buscarDadosOpcoesArrastoBoleto(Long curso);

	List<DataMap> BuscaRespFinan(String cod_curso, Long semestre, Long ano);

	/**
	 * validArrasto, SimulaValorArrasto, GeraArrastoBoleto and validLimiteRegistroArrasto all take
	 * the selected rows as List<DataMap>, so one selection list fits every call.
	 */
	Boolean validArrasto(String AlunoSenhaOnLine, Long codCobranca, List<DataMap> registrosSelecionados);

	DataMap SimulaValorArrasto(String ra, Long codRespFinan, List<DataMap> registrosSelecionados);

	DataMap GeraArrastoBoleto(String AlunoSenhaOnLine, Long responsavelSelecionado, List<DataMap> registrosSelecionados);

	Integer validLimiteRegistroArrasto(Long codRespFinan, List<DataMap> registrosSelecionados);

	Boolean opcaoContemAluno(Long codigoCobranca, String alunoSenhaOnLine);

	Boolean verificaSePessoaPodeFazerAcordo(String codUnidade, Long alunoPessoa, Short semestre, Byte anoResiliar, Boolean isConcluida);

	Boolean executarEP_s_Trata_Resp_Finan(Long codigoBoleto, String curso);

	List<DataMap> listarCobrancasParaPagamento(Long codFinan, String usuario);

	List<DataMap> listarCobrancasParaPagamentoPorBoleto(Long codTipo,
			String usuario);

	BigDecimal OpcaoPagamentoCartao(Long numCobranca, String usuario);

	BigDecimal OpcaoPagamentoCartaoPorCobrancas(String codigoAluno, String cobrancas);

	BigDecimal OpcaoPagamentoCartaoPorBoleto(Long codigoBoleto, String login, 
			String codigoCurso);
	
	/**
	 * Accepts the List<CobrancaEmAbertoTD> produced by obterListaDeCobrancasEmAbertoParaAcordo.
	 * Returns the ValoresDoAcordoTD type the plan-listing methods consume.
	 */
	ValoresDoAcordoTD iniciaCalculoAcordo(
			List<CobrancaEmAbertoTD> listaDeCobrancasEmAbertoParaAcordo,
			String login);

	List<DataMap> obterCobrancasETotal(Long codigoAluno);

	void validaBoletoParaImpressao(String usuario, Long codTipo);

	boolean verificaSeCobrancaEstaPaga(BigDecimal numParcela);

	Long obterCodBoletoDoAcordo(Long codCobranca);

	List<DataMap> listarTiposCobrancas();

	List<DataMap> listarTiposArrasto();

	List<DataMap> listarCodigosLanc();

	List<DataMap> listarGruposDesconto(String codUnidade, String codCurso);

	List<DataMap> listarGruposEncargo(String codCurso, String codUnidade);

	DataMap listarGruposEncargoDescontoDoAluno(String codigoAluno);

	/**
	 * The amount is a Double, while most amounts here are BigDecimal. Convert with
	 * BigDecimal.valueOf rather than new BigDecimal(double): the constructor keeps the full binary
	 * expansion, so 0.1 becomes 0.1000000000000000055511151231257827... The four Integer period
	 * fields and the long run of Strings are positional.
	 */
	void gerarCobrancas(String codAluno, String codCurso, String codUnidade,
			String cod_turma, String codTipoCobranca, Integer cob_ano, 
			Integer cob_semestre, Integer cob_parcela_num, Integer cob_parcela_de,
			String cobr_descricao, String observacao, Date cobr_data_vcto, 
			Date cobr_data_emissao, Double valor, Date valorDePagamento,
			String numBanco, String numAgencia, String cod_conta,
			String codLancamento, String usuario,
			String agencia);

	void removerCobrancas(Long[] usuario);

	List<DataMap> listarBancos(String codNaturezaOperacao, String codUnidade);

	List<DataMap> listarAgencias(String banco, String conta,
			String agencia);

	List<DataMap> listarContasBanco(String codNatuOperacao,
			String codUnidade,
			String codBanco,
			String codAgencia);

	List<Hd_banco> listarBancoComBoleto();

	List<DataMap> listarAgenciaComBanco(String numBanco);

	List<DataMap> listarContaComAgencia(String codUnidade,
			String numBanco);

	List<DataMap> listarConveniosCarteira(String numeroBanco,
			String codConta,
			String codigoNatureza);

	/**
	 * Four positional booleans end the list: novaVia, numeroBoleto, imprimir, observacoes.
	 * Swapping two still compiles. The four code arguments before them are Strings too.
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

	/**
	 * The bank code is the second argument here. In
	 * validaExisteBoletoEDataVencimentoPorBancoENossoNumero and obterCobrancasPorBancoENossoNumero
	 * it is the first. All of them are Strings, so a wrong order is not caught.
	 */
	boolean existeBoletoPorBancoENossoNumero(String nomeArquivo,
			String codBanco);

	/**
	 * Bank code first, nosso número second, both Strings.
	 */
	void validaExisteBoletoEDataVencimentoPorBancoENossoNumero(
			String codBanco, String nossoNumero,
			Date dataVenc);

	boolean validaResponsavelFinanceiro(Long[] cobrancas);

	String obterResponsavelFinanceiroDasCobrancas(Long[] cobrancas);

	/**
	 * Compare the returned amount with compareTo, not equals. BigDecimal.equals also compares
	 * scale, so 10.0 and 10.00 are not equal under it.
	 */
	BigDecimal executaProcedurePagamentoMultiplo(PagamentoCobrancaMultiplaTD pct);

	BigDecimal executaProcedurePagamentoCobrancaResp(PagamentoCobrancaRespTD pct);

	/**
	 * The cobranca lists of the AuxItemCredOut methods go with a String session id.
	 * limpaAuxItemCredOutPorSessaoID takes that same id.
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

	void removerAuxItemCredOutPorCobrancaTipoESessaoId(
			Long cobranca, String tipo,
			String sessaoId, String usuario);

	void validaUsuarioDescontoConcedido(String usuario, String codigoDesconto);

	/**
	 * Three BigDecimal amounts in a row (desconto, acréscimo, total). Swapping them compiles.
	 */
	void validaValorDescontoConcedido(String usuario,
			BigDecimal valorDesconto,
			BigDecimal valor_Acrescimo,
			BigDecimal totalCobranca);

	/**
	 * quantidadeParcelas is boxed and can be passed as null. deletar and unificar are adjacent
	 * positional booleans, and dataVencimentoFixo is a third boolean at the end.
	 */
	void parcelarCobrancas(Long[] codigosCobrancas, Integer quantidadeParcelas, 
			boolean deletar, boolean unificar, String usuario,
			String descricao, boolean dataVencimentoFixo);

	void acertarCobrancas(Long[] usuario, Short ano, Byte semestre);

	void prorrogarCobranca(Long[] idsCobrancas, Date novaDataVencimento);

	void estornarCobrancas(Long[] idsCobrancas);

	DataMap obterDadosCobranca(Long codigoCobranca);

	List<DataMap> listarDescontos(Long codigoCobranca);

	List<DataMap> listarEncargos(Long codigoCobranca);

	DataMap listarBoleto(Long codigoCobranca);

	DataMap listarDadosNotaFiscalCobranca(Long codigoCobranca);

	DataMap listarCobrancaJudicial(Long codigoCobranca);

	void incluirCobJud(Ly_cobranca_judicial cob_jud);

	void alterarCobJud(Ly_cobranca_judicial original, Ly_cobranca_judicial alterado);

	void removerCobJud(Ly_cobranca_judicial remover);

	List<DataMap> listarTipoAcao();

	List<DataMap> listarMantenedoras(String campo, String valor);

	/**
	 * Three Dates with a boolean between them are all positional. A misplaced date compiles.
	 */
	void protestarCobranca(Long idCobranca, Date editarCartorio,
			Date dataEntrega, boolean protesto,
			Date dataCancelamento);

	void tornarCobrancaJudicial(Long idCobranca, Date editarDataOAB,
			Date dataAjuizamento, boolean corrigirJuros,
			Date editarNumCau);

	void validaPagamentoCobrancaChequeDevolvido(Long cobranca, String usuario);

	List<DataMap> listarItensPagamento(Long lancCred);

	DataMap obterTotaisCobranca(Long lancCred);

	void alterarCobranca(Ly_cobranca dados_cobranca, Ly_cobranca alterada);

	Ly_cobranca listarCobranca(Long removeCobranca);

	List<Ly_cobranca> listarCobrancas(String log_aluno,
			String ref_curso,
			String ref_unidade,
			String cod_turma,
			String situacao,
			Short cobr_ano,
			Byte cobr_semestre);

	/**
	 * The amount goes in and comes out as BigDecimal. Compare results with compareTo, since equals
	 * is sensitive to scale.
	 */
	BigDecimal obterValorOriginal(BigDecimal valor);

	/**
	 * codCobranca is a primitive long, so a null Long argument throws NullPointerException while
	 * unboxing. The result is a Double rather than a BigDecimal.
	 */
	Double obterValorAPagar(long codCobranca);

	DataMap executaRegrasAcordo(String usuario);

	void validacoesCobrancasDoAcordo(Long[] cobrancas);

	String obterCodAlunoDaCobranca(Long codCobranca);

	String obterCodAlunoDasCobrancas(Long[] cobrancas);

	/**
	 * percentualEntrada is a Double here, but geraParcelasAcordoSecretaria takes it as BigDecimal.
	 * Convert it when passing the same value to both. valorJuros is a String while percentualJuros
	 * is a Double.
	 */
	void validaGeracaoParcelasAcordoSecretaria(Integer qtdeParcelas, Date dataInicialVencimento,
			boolean enviarEmail, boolean calculoParcelamento, boolean percentual,
			Double valorEntrada, Double percentualEntrada, boolean isAcordoSecretaria,
			String valorJuros, Double percentualJuros, boolean isFaturarAcordo, Double percentualDesconto, String usuario);

	/**
	 * Takes percentualEntrada as BigDecimal and valorEntrada as Double. It adds isSimulacao,
	 * observacoesAcordo and ano to the parameters of validaGeracaoParcelasAcordoSecretaria. Many
	 * positional booleans are interleaved with numbers, so argument order is easy to shift.
	 */
	List<DataMap> geraParcelasAcordoSecretaria(Integer qtdeParcelas, Date dataInicialVencimento, boolean enviarEmail,
			boolean calculoParcelamento, boolean percentual, Double valorEntrada, 
			BigDecimal percentualEntrada, boolean isAcordoSecretaria, String valorJuros, Double percentualJuros,
			boolean isFaturarAcordo, Double percentualDesconto, boolean isSimulacao, boolean observacoesAcordo, String usuario, Integer ano);

	void validacoesAcordo(Double totalCob, String codigoAluno, Short ano, Byte semestre,
			String usuario, Date base, String dados);

	List<PagamentoRetornoTD> efetivaPagamento(PagamentoTD pagamentoTD);

	/**
	 * Shares its name with the two-boolean listarCodigosLancamento but returns one DataMap rather
	 * than a list.
	 */
	DataMap listarCodigosLancamento(String preMatricula);

	/**
	 * Returns a BigDecimal, the type listarCobrancasDoAcordo takes as its argument.
	 */
	BigDecimal realizaAcordoSecretaria(AcordoPreAcordoTD pre_acordo, Long[] cobrancas,
			List<DataMap> registrosSelecionados);

	/**
	 * Also returns a BigDecimal, matching the parameter type of listarCobrancasDoAcordo.
	 */
	BigDecimal realizaPreAcordoSecretaria(AcordoPreAcordoTD pre_acordo, Long[] cobrancas,
			List<DataMap> registrosSelecionados);

	List<DataMap> listarCobrancasDoAcordo(BigDecimal codigo_pre_acordo);

	List<DataMap> listarMovimentosContabeis(Long codigoLote);

	boolean existeArgyros();

	String criarChequeCMC7APartirDoAnterior(String informePagamento,
			String informeInputPreenchido);

	Boolean validaChequeCMC7(String dados);

	DataMap obterDadosChequeDoCMC7(String pagamentoCheque);

	void efetuaPagamentoAcordoComCheque(
			List<PagamentoCobrancaChequeTD> cheques,
			String codAluno, Long codAcordo);

	String obterGrupoCobranca(BigDecimal num_grupo);

	Boolean existeImpressoraCheque(String usuario);

	DataMap obterConfiguracaoImpressora(String numImpressora);

	DataMap buscaDadosMunicipio(String login);

	DataMap obterDadosDaPessoa(Long lancCred);

	void removerResponsavelFinanceiro(String usuario);

	void cadastrarResponsavelFinanceiro(Ly_resp_finan resp_finan, Boolean lxUsuario);

	Ly_resp_finan incluirRespFinan(Ly_resp_finan dados_resp_finan);

	Ly_resp_finan alterarRespFinan(Ly_resp_finan original, Ly_resp_finan alterado);

	void removerRespFinan(Ly_resp_finan removeAluno);

	Ly_resp_finan obterRespFinan(String codigoAluno);

	void alterarResponsavelFinanceiro(DataMap responsavel);

	List<DataMap> listaResponsavelFinanceiro(String codResponsavel, String local);

	DataMap buscarPlanoDePagamentoPadrao(String usuario, Short numParcela,
			Short acres_ano, Boolean acres_semestre);

	void confirmaPLanoPagamento(String codigoAluno,
			DataMap plano, DataMap percentuais);

	void removerPlanosPagamentoPeriodoAux(String codigoAluno, 
			String codigoCurso, String codigoPlano, Short cobr_ano, 
			Byte cobr_semestre);

	Long[] obterCobrancasPorBancoENossoNumero(String codBanco,
			String nossoNumero);

	Long[] obterCobrancasDoBoleto(Long codBoleto);

	List<DataMap> listarMunicipio(String codigoAluno);

	List<DataMap> listarPlanoPagamentoPeriodo(String codigoAluno, String codigoCurso,
			Short ano, Byte semestre);

	void removePlanosPagamentoPeriodo(String matriculas,
			String matricula,
			Short periodoLetivo,
			Byte cod_plano_pagto_periodo);

	void inserirPlanoPercentualPagamento(
			DataMap listagemPercentualNormal);

	Boolean utilizaImpressoraFiscal();

	int obterQuantidadeViasImpressoraFiscal();

	Boolean existeImpressoraFiscal(String numImpressora);

	DataMap obterConfiguracaoImpressoraFiscal(String numImpressora);

	String montaStringAutenticacaoFiscal(String AlunoSenhaOnLine,
			String cod_curso, String login, Date dataCreditoAlunoEValorDoLancCred,
			BigDecimal valorFinal);

	void atualizaAutenticacaoLancCredito(Long codigoLancamento, String autenticacao);

	List<DataMap> obterDataCreditoAlunoEValorDoLancCredito(Long codigoPagamento);

	BigDecimal simulaPagamento(String codigoAluno, List<Long> parcelas, String acordoAluno);

	void inserirPlanoPercentualPagamentoEspecial(
			DataMap listagemPercentualNormal);

	DataMap obterDadosPreAcordo(Long codigoPreAcordo);

	List<DataMap> listarCobrancasPreAcordadas(Long codAcordo);

	List<DataMap> listarCobrancasGeradasPreAcordo(Long codAcordo);

	List<DataMap> obterListaAcordosOuPreAcordoAluno(Long codigoCobranca,
			String codUnidade, Short ano, Byte semestre);

	void alterarContratoFiesPeriodo(Ly_contrato_fies alunoCobrancaAbertaAbonarCobrancaFies,
			Ly_contrato_fies_periodo ly_contrato_fies_periodo_aluno_atualiza);

	void inserirContratoFiesPeriodo(Ly_contrato_fies alunoCobrancaAbertaAbonarCobrancaFies,
			Ly_contrato_fies_periodo ly_contrato_fies_periodo_aluno_insere);

	DataMap buscaConfiguracao(String login, String cod_unidade, String ref_curso);

	void inserirValorTexto(DataMap novosPrazos);

	DataMap buscaParamFies(String codUnidade, String cursoAtual);

	String geraProximoNumBolsa(String fies);

	List<DataMap> listarPeriodosContratosFies(
			String flagVagasRemovidas,
			Byte rSemestre, Short rAno,
			String rAlunoResp, String codCurso,
			String codUnidade, String descricao,
			String tipoFies, String lbl_perido);

	void removeContratoPeriodoFies(Ly_contrato_fies_periodo ly_contrato_fies_periodo);

	Boolean verificaNumeroContratosPorId(String descricao);

	void removeContrato(Ly_contrato_fies ly_contrato_fies);

	DataMap buscaContratoPeriodoBolsa(Long contrato_periodo);

	void alteraContrato(Ly_contrato_fies ly_contrato_fies,
			Ly_contrato_fies alter);

	void alteraValorCobranca(Long cobranca_aluno, BigDecimal valor_aluno);

	void alteraPlanoPagtoEspecial(Long plano_pgto_especial_aluno, Short pagto_especial_aluno,
			String plano_pgto_especial_bd, String desconto_bd, Long cobranca, String aluno);

	void alterarContratoPeriodo(Ly_contrato_fies_periodo contrato_para_alterar,
			Ly_contrato_fies_periodo ly_contrato_fies_periodo_bd);

	List<DataMap> listarParamFies(String curso);

	List<DataMap> buscarGestaoFIES(Short cur_ano,
			Byte cur_semestre,
			Date data_inicial,
			String curso);

	List<DataMap> buscarGestaoFIESUnidadeFisica(Short cur_ano,
			Byte cur_semestre,
			Date data_inicialFies,
			String unidade_fisica);

	List<DataMap> buscarGestaoFIESCurso(Short cur_ano,
			Byte cur_semestre,
			Date data_final,
			String curso);

	Boolean validaExclusaoDeContratoPeriodoFies(String matricula_aluno);

	Ly_contrato_fies buscaContratoFies(Long contrato_fies);

	Ly_contrato_fies_periodo buscaContratoFiesPeriodo(Long contrato_periodo);

	List<Ly_controle_caixa> listarControleCaixa(String usuario,
			Date dataAbertura,
			Date dataFechamento);

	Boolean verificaSeExisteControleCaixaAbertoParaUsuario(String login);

	Ly_controle_caixa obterControleCaixaEmAbertoUsuario(String login);

	Ly_controle_caixa incluirControleCaixa(Ly_controle_caixa ctrl_caixa);

	Ly_controle_caixa alterarControleCaixa(Ly_controle_caixa original,
			Ly_controle_caixa alterado);

	void removerControleCaixa(Ly_controle_caixa removerCaixa);

	void removerDevolucao(String delDevolucao, Long usuario, Short devolucao);

	Boolean verificaSeDevolucaoJaFoiRemovida(Long codDevolucao, Short motivo);

	List<DataMap> listarRestituicoesAluno(String login, String cod_unidade,
			Long cod_curso, Long cod_respfinan, Short status, 
			Date data_inicial, Date data_final);

	List<DataMap> listarCobrancasSaldoDisponivelRestituicao(String Aluno,
			String log_aluno);

	List<DataMap> listarCobrancasEmAbertoDisponivelRestituicao(String Aluno,
			String log_aluno);

	/**
	 * codigosCobrancas and valorParcial are both Long[], so passing them in the wrong order
	 * compiles.
	 */
	void cadastrarRestituicaoCobrancas(String usuario, String nome,
			Long[] codigosCobrancas, Long[] valorParcial);

	void removerRestituicao(String delCobranca, Long usuario, Short restituicao);

	List<DataMap> listarPagamentosRemovidos(FiltroResumoFinanceiroTD filtro);

	void removerRecebimento(String codAluno, Long codTipo, Long codPag);

	List<DataMap> listarNotasFiscaisEletronicas(String usuario);

	List<Ly_carta_cobranca> listarCartasCobranca(String codAluno, String login,
			String usuario, Long codigoCarta, Date dataEnvio,
			Date data_vcto, String situacao);

	Ly_carta_cobranca incluirCartaCobranca(Ly_carta_cobranca cca);

	void excluirCartaCobranca(Ly_carta_cobranca cca);

	Ly_carta_cobranca alterarCartaCobranca(Ly_carta_cobranca original, Ly_carta_cobranca alterado);

	List<Ly_carta_cobranca> listarEnvio(String cod_aluno, String cod_carta,
			String aluno, Long cobranca,
			Date data_vcto, Date data_envio,
			String situacao);

	/**
	 * Four parameters are String[], four are Long[] and two are Byte[]. An array passed in the
	 * wrong slot of the same type still compiles. The two Dates for the due-date range come after
	 * all the arrays.
	 */
	void enviarCartasCobranca(String[] codigosAluno,
			String[] codigosDepartamento,
			Long[] codigosCobranca,
			String[] dadosDoAluno,
			String[] enderecoDestinatario,
			Byte[] numerosCobranca,
			Byte[] decimoCobr,
			Long[] codigosCarta,
			Date[] ultimasDatas,
			Date dataVctoInicial,
			Date dataVctoFinal,
			String historico,
			String observacoes,
			Long[] ids_cca);

	List<DataMap> buscarDetalhesCartasCobrancaArquivo(Long[] codigoCobranca);

	List<Ly_cobranca_quitada> listarCobrancaQuitada(String usuario, String universidade,
			String cod_turma, String descricao,
			String tipoFies, String codDepto);

	List<DataMap> listarDadosPagamento(Long cob_resp_finan, Long codigoBanco,
			Long codigoCartao,
			String codNatOp,
			String codUnidade);

	void cadastrarChequeDevolvido(Ly_cheques removeChequeDevolvidoCobranca,
			Long cobrancaAluno, Long cheque_devolvido_cobranca,
			String usuario,
			Boolean chequeCobranca);

	void removerChequeDevolvido(Ly_cheques removeChequeDevolvidoCobranca,
			Long cobrancaAluno);

	BigDecimal calcularValoresCreditoSemEncargosSemDescontos(Long codTipo,
			Long flagAtualizaValores);

	List<DataMap> listarMultasBiblioteca(String codigoRa);

	List<DataMap> listarBoletosPendentesMultasBiblioteca(String codigoRa);

	BigDecimal qtdBoletosPendentes(String codAluno);

	List<DataMap> listarCodLancSearch(String descricao, String dadosGerais_redes_unidade);

	DataMap obterDadosRespAlunoAcordo(Long codigoAcordo);

	List<DataMap> listarCobrancasPendentes(String usuario,
			String codUnidade, Date cobr_inicial,
			Date cobr_final,
			Boolean tipo_cobranca);

	String traduzirNumCobranca(Short key);

	BigDecimal obterValorLancado(Long rAlunoResp);

	BigDecimal obterValorPago(Long codTipo, String rAlunoResp, String codCurso);

	void validarClassificacaoAluno(String login, String codigoCurso, Date date);

	void validaCaixa(String usuario);

	List<DataMap> listarSituacoesNotasPromissorias();

	List<DataMap> listarEmitentesNotasPromissorias();

	List<Ly_nota_promissoria> listarNotasPromissoriasPorSituacao(String login,
			String cobranca_aluno,
			Date dataInicial,
			Date data_renego_inicial);

	List<DataMap> listarMotivosCancelamentoNotaPromissoria();

	void custodiarNotaPromissoria(Long numero);

	void protestarNotaPromissoria(Long numero);

	void devolverNotaPromissoria(Long numero);

	void renegociarNotaPromissoria(Long numerpo);

	void submeterJuridicoNotaPromissoria(Long numero);

	void cancelarNotaPromissoria(Long numero, String motivoCancelamentoNpAluno,
			String motivoCancelamento);

	void inserirNotaPromissoria(Ly_nota_promissoria inserir);

	void alterarNotaPromissoria(Ly_nota_promissoria remover,
			Ly_nota_promissoria alterar);

	void removerNotaPromissoria(Ly_nota_promissoria remover);

	List<Ly_nota_promissoria> listarNotasPromissorias(Long cod_cobranca,
			String cod_carta,
			String situacao,
			Boolean emissaoInicio);

	String obterSituacaoDaNotaPromissoria(Long codTipo);

	List<DataMap> listarParcelasPreAcordo(Long codPreAcordo);

	void insereChequesPreAcordo(
			List<PagamentoCobrancaChequeTD> pagamento_cheque,
			Long pre_acordo);

	void inserirNotaPromissoriaPreAcordo(Ly_pre_acordo_notapro acordoPreAcordoCobrancaInclusao);

	List<DataMap> listarAcordos(String cod_tipo,
			String cod_aluno,
			Long cod_tipo_doc,
			Boolean nome_base);

	DataMap obterDadosAcordo(Long codTipo);

	List<DataMap> listarCobrancasAcordo(Long rAlunoResp);

	List<DataMap> listarChequesAcordo(Long codigoPagamento);

	List<DataMap> listarCobrancasAcordadas(Long cod_acordo);

	DataMap obterPlanoPagamentoAcordo(Long rAlunoResp);

	void alterarDadosAcordo(Ly_acordo dados_acordo, Ly_acordo dadosAcordo);

	void cancelarAcordo(Long rAlunoResp);

	String obterImagemDocumentoAcordo(Long rAlunoResp);

	List<DataMap> listarPreAcordos(String aluno, String cod_unidade,
			Long cod_responsavel,
			Boolean nomesPreAcordo);

	Long efetivarPreAcordo(Long codigoPreAcordo, String usuario);

	void cancelarPreAcordo(Long codTipo);

	void removerPreAcordoEReferencias(Long codTipo);

	Ly_pre_acordo obterPreAcordo(Long cod_aluno);

	DataMap obterChequeDoLancCred(Long lancCred);

	List<Ly_ar_planos> listarArPlanos(Short ano,
			Byte semestre,
			String plano,
			Short num_parcelas,
			Byte cobrar_diferenca);

	Ly_ar_planos incluirArPlano(Ly_ar_planos removerPlano);

	Ly_ar_planos alterarArPlano(Ly_ar_planos removerPlano,
			Ly_ar_planos salvar);

	void removerArPlano(Ly_ar_planos removerPlano);

	List<DataMap> listarCobrancasBoletosAr(FiltroResumoFinanceiroTD filtro);

	void executaCalculoRecalculo(FiltroResumoFinanceiroTD filtro);

	void removerBoletos(Long[] idBoleto, boolean removerCobranca);

	void cancelarBoleto(Long rAlunoResp,
			Long codigoPessoa,
			boolean manterCob);

	List<Ly_resp_finan> listaResponsavelFinanceiroDividaOuAssumeOutrasDividas(Long rAlunoResp,
			String cod_aluno, String cod_resp,
			Short respfinan_ano,
			Byte respfinan_semestre,
			String flagExibeBoleto,
			String login);

	String verificaSituacaoFinanceira(String codigoAluno, String codigoCurso,
			String operador, String aluno, Date respFinan, Date respFinan2);

	List<Ly_planos_ofertados_padrao> listarPlanosOfertadosPadrao();

	void incluirPlanosOfertadosPadrao(Ly_planos_ofertados_padrao incPadrao);

	void alterarPlanosOfertadosPadrao(Ly_planos_ofertados_padrao incPadrao,
			Ly_planos_ofertados_padrao removerPadrao);

	void removerPlanosOfertadosPadrao(Ly_planos_ofertados_padrao removerPadrao);

	boolean verificarSeCobrancaEstaNoSPC(Long numCobranca);

	void gerarBoletoResp(String aluno, BigDecimal cobr_valor, String banco,
			String agencia, String conta, String carteira, 
			Boolean grava_imprime, Boolean novaVia, Date dataVenc);

	List<DataMap> opcoesBoletoContaConvenio();

	List<Ly_motivo_desconto> listarMotivosDescontosValidos();

	Ly_motivo_desconto obterMotivoDesconto(String codigoDesconto);

	/**
	 * Separate from listarDetalhamentoCredito() below despite the near-identical spelling. Both
	 * take no arguments and return the same type, and callers select one purely by the name they
	 * write.
	 */
	List<Ly_detalhamento_cred> listarDetalhementoCredito();

	List<DataMap> listarServicos(String xml, String complemento_endereco,
			String nome, String tipoServico, String usuario);

	void inserirDefConjCobranca(Ly_def_conj_cobranca novaDef);

	void alterarDefConjCobranca(Ly_def_conj_cobranca exclusao,
			Ly_def_conj_cobranca cadastroOuAlterar);

	void removerDefConjCobranca(Ly_def_conj_cobranca exclusao);

	List<Ly_def_conj_cobranca> listarDefConjCobranca();

	void incluirConjCobranca(Ly_conj_cobranca nova2);

	void alterarConjCobranca(Ly_conj_cobranca exc,
			Ly_conj_cobranca cadastroOuAlterar);

	void removerConjCobranca(Ly_conj_cobranca exc);

	List<Ly_conj_cobranca> listarConjuntoDeCobrancas(String codigoAluno);

	List<Ly_conj_cobranca> listarConjuntoDeCobrancas();

	List<Ly_conj_cobranca> listarConjuntoDestinoCobranca(String codigoAluno);

	void transfereCobrancas(Long[] cobrancasTransferencia, String cobrancaAluno,
			String cobr_aluno);

	void verificarConsulta(String consultaSQL);

	void executarConsulta(String defConjCobr_sql, String login);

	/**
	 * No-argument form. Overloaded with the three-argument filter below, and distinct from
	 * listarDetalhementoCredito.
	 */
	List<Ly_detalhamento_cred> listarDetalhamentoCredito();

	List<Ly_detalhamento_cred> listarDetalhamentoCredito(String remove_numero,
			String descricao, Boolean carteira);

	Ly_detalhamento_cred incluirDetalhamentoCredito(Ly_detalhamento_cred removeCad);

	Ly_detalhamento_cred alterarDetalhamentoCredito(Ly_detalhamento_cred removeCad,
			Ly_detalhamento_cred remove);

	void removerDetalhamentoCredito(Ly_detalhamento_cred removeCad);

	List<Ly_layout> listarLayout();

	Ly_layout incluirLayout(Ly_layout inc);

	Ly_layout alterarLayout(Ly_layout remover, Ly_layout alterar);

	void removerLayout(Ly_layout remover);

	List<Ly_layout_registros> listarlayoutRegistros(String isLayoutRegistro_layout);

	Ly_layout_registros incluirLayoutRegistros(Ly_layout_registros inc);

	Ly_layout_registros alterarLayoutRegistros(Ly_layout_registros remover,
			Ly_layout_registros alterar);

	void removerLayoutRegistros(Ly_layout_registros remover);

	List<Ly_layout_campos> listarLayoutCampos(String isLayoutCampos_layout, String isLayoutCampos_registro);

	Ly_layout_campos incluirLayoutCampos(Ly_layout_campos inc);

	Ly_layout_campos alterarLayoutCampos(Ly_layout_campos remover,
			Ly_layout_campos alterar);

	void removerLayoutCampos(Ly_layout_campos remover);

	List<Ly_variaveis_deb_auto> listarVariaveisDebAuto();

	List<Ly_layout_cheque> listarLayoutCheques();

	Ly_layout_cheque incluirLayoutCheques(Ly_layout_cheque inc);

	Ly_layout_cheque alterarLayoutCheques(Ly_layout_cheque remover,
			Ly_layout_cheque alterar);

	void removerLayoutCheques(Ly_layout_cheque remover);

	List<Ly_layout_ch_registros> listarLayoutChRegistros(String isLayoutChRegistros_layoutCheque);

	Ly_layout_ch_registros incluirLayoutChRegistros(Ly_layout_ch_registros inc);

	Ly_layout_ch_registros alterarLayoutChRegistros(Ly_layout_ch_registros remover,
			Ly_layout_ch_registros alterar);

	void removerLayoutChRegistros(Ly_layout_ch_registros remover);

	List<Ly_layout_ch_campos> listarLayoutChCampos(String isLayoutChCampos_layout, String isLayoutChCampos_registro);

	Ly_layout_ch_campos incluirLayoutChCampos(Ly_layout_ch_campos inc);

	Ly_layout_ch_campos alterarLayoutChCampos(Ly_layout_ch_campos remover,
			Ly_layout_ch_campos alterar);

	void removerLayoutChCampos(Ly_layout_ch_campos remover);

	List<Ly_variaveis_cheque> listarVariaveisCheque();

	List<Ly_layout_rps> listarLayoutRps();

	Ly_layout_rps incluirLayoutRps(Ly_layout_rps inc);

	Ly_layout_rps alterarLayoutRps(Ly_layout_rps remover,
			Ly_layout_rps alterar);

	void removerLayoutRps(Ly_layout_rps remover);

	List<Ly_correcao> listarIndicesCorrecaoMonetaria();

	Ly_correcao incluirIndicesCorrecaoMonetaria(Ly_correcao inc);

	Ly_correcao alterarIndicesCorrecaoMonetaria(Ly_correcao remover,
			Ly_correcao alterar);

	void removerIndicesCorrecaoMonetaria(Ly_correcao remover);

	List<Ly_motivo_cancel_cheque> listarMotivoCancelCheque();

	Ly_motivo_cancel_cheque incluirMotivoCancelCheque(Ly_motivo_cancel_cheque incluir);

	Ly_motivo_cancel_cheque alterarMotivoCancelCheque(Ly_motivo_cancel_cheque remover,
			Ly_motivo_cancel_cheque alterar);

	void removerMotivoCancelCheque(Ly_motivo_cancel_cheque remover);

	List<Ly_motivo_cancel_np> listarMotivoCancelNp();

	Ly_motivo_cancel_np incluirMotivoCancelNp(Ly_motivo_cancel_np inc);

	Ly_motivo_cancel_np alterarMotivoCancelNp(Ly_motivo_cancel_np remover,
			Ly_motivo_cancel_np alterar);

	void removerMotivoCancelNp(Ly_motivo_cancel_np remover);

	List<Ly_motivo_desconto> listarMotivosDescontos();

	Ly_motivo_desconto incluirMotivosDescontos(Ly_motivo_desconto inc);

	Ly_motivo_desconto alterarMotivosDescontos(Ly_motivo_desconto remover,
			Ly_motivo_desconto alterar);

	void removerMotivosDescontos(Ly_motivo_desconto remover);

	List<Ly_motivo_devol_cheque> listarMotivoDevolCheque();

	Ly_motivo_devol_cheque incluirMotivoDevolCheque(Ly_motivo_devol_cheque inc);

	Ly_motivo_devol_cheque alterarMotivoDevolCheque(Ly_motivo_devol_cheque remover,
			Ly_motivo_devol_cheque alterar);

	void removerMotivoDevolCheque(Ly_motivo_devol_cheque remover);

	List<Ly_assoc_grupo_cobranca> listarAssocGrupoCobranca(String isAssocGrupoCob_num_grupo, String isAssocGrupoCob_grupo_bolsa);

	List<DataMap> listarItensCobranca();

	List<DataMap> buscaCodigoLanc(String id, String codigoCodlanc);

	Ly_assoc_grupo_cobranca incluirAssocGrupoCobranca(Ly_assoc_grupo_cobranca insert);

	Ly_assoc_grupo_cobranca alterarAssocGrupoCobranca(Ly_assoc_grupo_cobranca remove,
			Ly_assoc_grupo_cobranca alterar);

	void removerAssocGrupoCobranca(Ly_assoc_grupo_cobranca remove);

	List<DataMap> listarGrupoAlunos();

	List<Ly_desconto_curriculo> listarDescontosCurriculo(Short ano, Byte ano2,
			String cod_curso,
			String cod_curriculo,
			String cod_unidade,
			String cod_turma,
			String cod_desconto);

	Ly_desconto_curriculo incluirDescontosCurriculo(Ly_desconto_curriculo inc);

	Ly_desconto_curriculo alterarDescontosCurriculo(Ly_desconto_curriculo inc,
			Ly_desconto_curriculo alterar);

	void removerDescontosCurriculo(Ly_desconto_curriculo inc);

	List<Ly_desconto_plano_pgto> listarDescontosPlanoPgto(String cod_curso, String isDescontoPlanoPgto_plano_pgto, String isDescontoPlanoPgto_unidade, String isDescontoPlanoPgto_cod_turma, String isDescontoPlanoPgto_desconto);

	Ly_desconto_plano_pgto incluirDescontosPlanoPgto(Ly_desconto_plano_pgto inc);

	Ly_desconto_plano_pgto alterarDescontosPlanoPgto(Ly_desconto_plano_pgto inc,
			Ly_desconto_plano_pgto remover);

	void removerDescontosPlanoPgto(Ly_desconto_plano_pgto remover);

	List<Ly_opcoes_nota_fiscal> listarOpcoesNotaFiscalEletronica(String ref_unidade,
			String ref_curso,
			String codigoTurma);

	List<DataMap> listarUnidadeDeAcordoComTipo(String codigoCurso,
			String codigoUnidade,
			String duasLinhas);

	Ly_opcoes_nota_fiscal incluirOpcoesNotaFiscalEletronica(Ly_opcoes_nota_fiscal inc);

	Ly_opcoes_nota_fiscal alterarOpcoesNotaFiscalEletronica(Ly_opcoes_nota_fiscal inc,
			Ly_opcoes_nota_fiscal remover);

	void removerOpcoesNotaFiscalEletronica(Ly_opcoes_nota_fiscal remover);

	List<Ly_nota_fiscal_cod_lanc> listarNotaFiscalCodLanc(String praHoje, String login, String campo);

	List<DataMap> listarCodLanc();

	Ly_nota_fiscal_cod_lanc incluirNotaFiscalCodLanc(Ly_nota_fiscal_cod_lanc icnf);

	Ly_nota_fiscal_cod_lanc alterarNotaFiscalCodLanc(Ly_nota_fiscal_cod_lanc icnf,
			Ly_nota_fiscal_cod_lanc icnf2);

	void removerNotaFiscalCodLanc(Ly_nota_fiscal_cod_lanc icnf2);

	List<Ly_layout_registros_rps> listarLayoutRegistrosRps(String usuario);

	Ly_layout_registros_rps incluirLayoutRegistrosRps(Ly_layout_registros_rps inc);

	Ly_layout_registros_rps alterarLayoutRegistrosRps(Ly_layout_registros_rps inc,
			Ly_layout_registros_rps remover);

	void removerLayoutRegistrosRps(Ly_layout_registros_rps remover);

	List<Ly_layout_campos_rps> listarLayoutCamposRps(String endereco_nota,
			String usuario,
			String numero,
			String dataEmissao);

	Ly_layout_campos_rps incluirLayoutCamposRps(Ly_layout_campos_rps inc);

	Ly_layout_campos_rps alterarLayoutCamposRps(Ly_layout_campos_rps inc,
			Ly_layout_campos_rps alterar);

	void removerLayoutCamposRps(Ly_layout_campos_rps alterar);

	List<Ly_variaveis_arq_rps> listarVariaveisArqRpsTipoAmbos();

	List<Ly_variaveis_arq_rps> listarVariaveisArqRps();

	List<Ly_layout_atributos_rps> listarLayoutAtributosRps(String alterar,
			String nome,
			String descricao,
			String idAtributo,
			String usuario,
			String email,
			String celular);

	Ly_layout_atributos_rps incluirLayoutAtributosRps(Ly_layout_atributos_rps inc);

	Ly_layout_atributos_rps alterarLayoutAtributosRps(Ly_layout_atributos_rps inc,
			Ly_layout_atributos_rps alterar);

	void removerLayoutAtributosRps(Ly_layout_atributos_rps alterar);

	List<Ly_param_boleto_cumul> listarParamBoletoCumul(Short ityId, Byte groupId);

	Ly_param_boleto_cumul incluirParamBoletoCumul(Ly_param_boleto_cumul inc);

	Ly_param_boleto_cumul alterarParamBoletoCumul(Ly_param_boleto_cumul inc,
			Ly_param_boleto_cumul alterar);

	void removerParamBoletoCumul(Ly_param_boleto_cumul alterar);

	List<Ly_boleto_cumul_resp> listarBoletoCumulResp(String cod_respfinan);

	Ly_boleto_cumul_resp incluirBoletoCumulResp(Ly_boleto_cumul_resp inc);

	Ly_boleto_cumul_resp alterarBoletoCumulResp(Ly_boleto_cumul_resp inc,
			Ly_boleto_cumul_resp alterar);

	void removerBoletoCumulResp(Ly_boleto_cumul_resp alterar);

	List<Ly_boleto_cumul_unid> listarBoletoCumulUnid(String ref_unidade);

	Ly_boleto_cumul_unid incluirBoletoCumulUnid(Ly_boleto_cumul_unid inc);

	Ly_boleto_cumul_unid alterarBoletoCumulUnid(Ly_boleto_cumul_unid inc,
			Ly_boleto_cumul_unid alterar);

	void removerBoletoCumulUnid(Ly_boleto_cumul_unid alterar);

	/**
	 * Overloads the one-argument listarBoletoCumulUnid but returns List<DataMap> instead of
	 * List<Ly_boleto_cumul_unid>. Adding or dropping the second argument changes the result type.
	 */
	List<DataMap> listarBoletoCumulUnid(String ref_unidade2,
			String ref_curso);

	List<Ly_boleto_cumul_curso> listarBoletoCumulCurso(String ref_curso);

	Ly_boleto_cumul_curso incluirBoletoCumulCurso(Ly_boleto_cumul_curso inc);

	Ly_boleto_cumul_curso alterarBoletoCumulCurso(Ly_boleto_cumul_curso inc,
			Ly_boleto_cumul_curso alterar);

	void removerBoletoCumulCurso(Ly_boleto_cumul_curso alterar);

	List<Ly_boleto_cumul_conj> listarBoletoCumulConj(String arquivo);

	Ly_boleto_cumul_conj incluirBoletoCumulConj(Ly_boleto_cumul_conj inc);

	Ly_boleto_cumul_conj alterarBoletoCumulConj(Ly_boleto_cumul_conj inc,
			Ly_boleto_cumul_conj alterar);

	void removerBoletoCumulConj(Ly_boleto_cumul_conj alterar);

	List<Ly_ajuste_cobranca> listarAjusteCobranca();

	Ly_ajuste_cobranca incluirAjusteCobranca(Ly_ajuste_cobranca inc);

	Ly_ajuste_cobranca alterarAjusteCobranca(Ly_ajuste_cobranca inc,
			Ly_ajuste_cobranca alterar);

	void removerAjusteCobranca(Ly_ajuste_cobranca alterar);

	List<Ly_ajuste_cob_curso> listarAjusteCobCurso(String cod_aluno);

	Ly_ajuste_cob_curso incluirAjusteCobCurso(Ly_ajuste_cob_curso inc);

	void incluirAjusteCobCursoNaMao(Ly_ajuste_cob_curso alterar);

	Ly_ajuste_cob_curso alterarAjusteCobCurso(Ly_ajuste_cob_curso inc,
			Ly_ajuste_cob_curso acc);

	void removerAjusteCobCurso(Ly_ajuste_cob_curso alterar);

	List<Ly_ajuste_cob_aluno> listarAjusteCobAluno(String usuario);

	Ly_ajuste_cob_aluno incluirAjusteCobAluno(Ly_ajuste_cob_aluno alterar);

	Ly_ajuste_cob_aluno alterarAjusteCobAluno(Ly_ajuste_cob_aluno inc,
			Ly_ajuste_cob_aluno acc);

	void removerAjusteCobAluno(Ly_ajuste_cob_aluno alterar);

	List<Ly_aluno> listarAlunoUnidadeEnsino(String codUnidade, String curso, String turmaAtual);

	List<Ly_ajuste_cob_disciplina> listarAjusteCobDisciplina(String cod_aluno);

	Ly_ajuste_cob_disciplina incluirAjusteCobDisciplina(Ly_ajuste_cob_disciplina inc);
	
	Ly_ajuste_cob_disciplina alterarAjusteCobDisciplina(Ly_ajuste_cob_disciplina inc,
			Ly_ajuste_cob_disciplina acc);

	void removerAjusteCobDisciplina(Ly_ajuste_cob_disciplina alterar);

	List<Ly_ajuste_cob_resp> listarAjusteCobResp(String cod_respfinan);

	Ly_ajuste_cob_resp incluirAjusteCobResp(Ly_ajuste_cob_resp inc);

	Ly_ajuste_cob_resp alterarAjusteCobResp(Ly_ajuste_cob_resp inc,
			Ly_ajuste_cob_resp acc);

	void removerAjusteCobResp(Ly_ajuste_cob_resp alterar);

	Ly_layout_rps obterLayoutRps(String cod_aluno);

	List<Ly_opcoes_finan> listarOpcoesFinanceiras(Short ano, Byte semestre,
			String codigoCurso,
			String codigoUnidade);

	Ly_opcoes_finan incluirOpcoesFinanceiras(Ly_opcoes_finan inc);

	Ly_opcoes_finan alterarOpcoesFinanceiras(Ly_opcoes_finan inc,
			Ly_opcoes_finan alterar);

	void removerOpcoesFinanceiras(Ly_opcoes_finan alterar);

	List<Ly_opcoes_finan_unid> listarUnidadesOpcoesFinan(String isOpcoesFinanUnid_opcao_id, String isOpcoesFinanUnid_unidade_id);

	Ly_opcoes_finan_unid incluirUnidadesOpcoesFinan(Ly_opcoes_finan_unid inc);

	Ly_opcoes_finan_unid alterarUnidadesOpcoesFinan(Ly_opcoes_finan_unid inc,
			Ly_opcoes_finan_unid alterar);

	void removerUnidadesOpcoesFinan(Ly_opcoes_finan_unid alterar);

	List<Ly_opcoes_finan_curso> listarCursoOpcoesFinan(String log_aluno, String isOpcoesFinanCurso_curso, String isOpcoesFinanCurso_unidade);

	Ly_opcoes_finan_curso incluirCursoOpcoesFinan(Ly_opcoes_finan_curso inc);

	Ly_opcoes_finan_curso alterarCursoOpcoesFinan(Ly_opcoes_finan_curso inc,
			Ly_opcoes_finan_curso alterar);

	void removerCursoOpcoesFinan(Ly_opcoes_finan_curso alterar);

	List<Ly_opcoes_finan_trava> listarTravaContabilOpcoesFinan(String cod_aluno);

	Ly_opcoes_finan_trava incluirTravaContabilOpcoesFinan(Ly_opcoes_finan_trava inc);

	Ly_opcoes_finan_trava alterarTravaContabilOpcoesFinan(Ly_opcoes_finan_trava inc,
			Ly_opcoes_finan_trava alterar);

	void removerTravaContabilOpcoesFinan(Ly_opcoes_finan_trava alterar);

	List<Ly_opcoes_acordo> listarOpcoesAcordo(Short ano,
			Byte semestre,
			String curso,
			String unidade);

	Ly_opcoes_acordo incluirOpcoesAcordo(Ly_opcoes_acordo opcao);

	Ly_opcoes_acordo alterarOpcoesAcordo(Ly_opcoes_acordo original,
			Ly_opcoes_acordo alterado);

	void removerOpcoesAcordo(Ly_opcoes_acordo idAcordo);

	List<Ly_curso> listarCursoFaculdade(String cod_unidade, String cod_aluno);

	Ly_acordo_plano_padrao incluirAcordoPlanoPadrao(Ly_acordo_plano_padrao inc);

	Ly_acordo_plano_padrao alterarAcordoPlanoPadrao(Ly_acordo_plano_padrao inc,
			Ly_acordo_plano_padrao alterar);

	void removerAcordoPlanoPadrao(Ly_acordo_plano_padrao remove);

	List<Ly_opcoes_acordo_unid> listarOpcoesAcordoUnid(String cod_unidade, String isOpcoesAcordoUnid_opcao_id,
			String isOpcoesAcordoUnid_unidade_id);

	Ly_opcoes_acordo_unid incluirOpcoesAcordoUnid(Ly_opcoes_acordo_unid inc);

	void removerOpcoesAcordoUnid(Ly_opcoes_acordo_unid remove);

	List<Ly_opcoes_acordo_curso> listarOpcoesAcordoCurso(String ref_curso, String cod_turma,
			String isOpcoesAcordoCurso_opcao_id);

	Ly_opcoes_acordo_curso incluirOpcoesAcordoCurso(Ly_opcoes_acordo_curso inc);

	void removerOpcoesAcordoCurso(Ly_opcoes_acordo_curso remove);

	List<Ly_opcoes_acordo_alu> listarOpcoesAcordoAlu(String isOpcoesAcordoAlu_id_acordo);

	Ly_opcoes_acordo_alu incluirOpcoesAcordoAlu(Ly_opcoes_acordo_alu inc);

	void removerOpcoesAcordoAlu(Ly_opcoes_acordo_alu remove);

	Ly_doc_acordo_online obterDocAcordoOnline(String codigoServico);

	Ly_doc_acordo_online incluirDocAcordoOnline(Ly_doc_acordo_online obter);

	Ly_doc_acordo_online alterarDocAcordoOnline(
			Ly_doc_acordo_online docAcordoOnline,
			Ly_doc_acordo_online docAcordoOnline2);

	void removerDocAcordoOnline(Ly_doc_acordo_online remover);

	List<Ly_opcoes_negociacao> listarOpcoesNegociacao(String aluno,
			Date dataInicial,
			Date dataFinal);

	Ly_opcoes_negociacao incluirOpcoesNegociacao(Ly_opcoes_negociacao incluir);

	Ly_opcoes_negociacao alterarOpcoesNegociacao(Ly_opcoes_negociacao incluir,
			Ly_opcoes_negociacao remover);

	void removerOpcoesNegociacao(Ly_opcoes_negociacao pesquisado);

	List<Ly_opcoes_negoc_periodo> listarOpcoesNegocPeriodo(String usuario);

	Ly_opcoes_negoc_periodo incluirOpcoesNegocPeriodo(Ly_opcoes_negoc_periodo inc);

	Ly_opcoes_negoc_periodo alterarOpcoesNegocPeriodo(Ly_opcoes_negoc_periodo inc,
			Ly_opcoes_negoc_periodo removido);

	void removerOpcoesNegocPeriodo(Ly_opcoes_negoc_periodo removido);

	List<Ly_opcoes_negoc_regras> listarOpcoesNegocRegras(
			Integer codOpcao,
			String compareDataTermoAcordo);

	Ly_opcoes_negoc_regras incluirOpcoesNegocRegras(
			Ly_opcoes_negoc_regras opcoesNegociacaoRegras);

	Ly_opcoes_negoc_regras alterarOpcoesNegocRegras(
			Ly_opcoes_negoc_regras opcoesNegociacaoRegras,
			Ly_opcoes_negoc_regras removido);

	void removerOpcoesNegocRegras(Ly_opcoes_negoc_regras opcoesNegociacaoRegras);

	List<Ly_opcoes_negoc_unid> listarOpcoesNegocUnid(Integer codOpcao);

	List<Ly_opcoes_negoc_unid> listarOpcoesNegocUnid(
			Integer codOpcao,
			String Op_negoc_unidOpcao,
			String OpNegocUnidUnidade);

	Ly_opcoes_negoc_unid incluirOpcoesNegocUnid(Ly_opcoes_negoc_unid opcoesNegoc);

	Ly_opcoes_negoc_unid alterarOpcoesNegocUnid(Ly_opcoes_negoc_unid opcoesNegoc,
			Ly_opcoes_negoc_unid removido);

	void removerOpcoesNegocUnid(Ly_opcoes_negoc_unid removido);

	List<DataMap> listarUnidadesEnsinoOpcoesNegocUnid(String curso, String unidade, 
			Integer complementouNomeCursoOpNegocCurso);

	List<Ly_opcoes_negoc_curso> listarOpcoesNegocCurso(Integer idOp);

	Ly_opcoes_negoc_curso incluirOpcoesNegocCurso(Ly_opcoes_negoc_curso curso3);

	Ly_opcoes_negoc_curso alterarOpcoesNegocCurso(Ly_opcoes_negoc_curso curso3,
			Ly_opcoes_negoc_curso removido);

	void removerOpcoesNegocCurso(Ly_opcoes_negoc_curso curso3);

	List<Ly_cartao_log> listarCartaoLog(Integer curso, String descricao,
			Integer cod_turno, Date dataInicio,
			Date convenio, String status,
			QueryAttributes columnLoginAluno);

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

	List<Ly_banco_prematr_serie> listarSeriesBancoPreMatr(
			Long codigoBanco, String prematrBancoSer_curso,
			String cod_turma, String prematrBancoSer_unidade2);

	List<Ly_opcoes_arrasto> listarDadosGeraisArrastoBoleto(
			String prematrBancoSer_curso, String prematrBancoSer_unidade, String duasLinhas);

	Ly_opcoes_arrasto incluirDadosGeraisArrastoBoleto(Ly_opcoes_arrasto inserir_opcoes_arrasto);

	Ly_opcoes_arrasto alterarDadosGeraisArrastoBoleto(Ly_opcoes_arrasto opcoes_arrasto,
			Ly_opcoes_arrasto alterar_opcoes_arrasto);

	void removerDadosGeraisArrastoBoleto(Ly_opcoes_arrasto alterar_opcoes_arrasto);

	List<Ly_opcoes_arrasto_unid> listarOpcoesArrastoUnidade(
			String id_opcoes_arrasto,
			String unidadeOpcArrUnid);

	Ly_opcoes_arrasto_unid incluirOpcoesArrastoUnidade(Ly_opcoes_arrasto_unid inserir_opcarr_unid);

	Ly_opcoes_arrasto_unid alterarOpcoesArrastoUnidade(Ly_opcoes_arrasto_unid inserir_opcarr_unid,
			Ly_opcoes_arrasto_unid alterar);

	void removerOpcoesArrastoUnidade(Ly_opcoes_arrasto_unid alterar);

	List<DataMap> listarVwFaculdade(String cod_curso, String curso);

	List<DataMap> listarFaculdadesDeAcordoArrastoUnid(String unidadeOpcArrUnid,
			String uni_curso,
			String selectAllFaculdades);

	List<Ly_opcoes_arrasto_curso> listarOpcoesArrastoCurso(
			String selectAllFaculdades, String cod_unidades,
			String id_opcoes_arrasto);

	Ly_opcoes_arrasto_curso incluirOpcoesArrastoCurso(Ly_opcoes_arrasto_curso inserir_opcarr_cur);

	Ly_opcoes_arrasto_curso alterarOpcoesArrastoCurso(Ly_opcoes_arrasto_curso inserir_opcarr_cur,
			Ly_opcoes_arrasto_curso alterar);

	void removerOpcoesArrastoCurso(Ly_opcoes_arrasto_curso alterar);

	List<Ly_opcoes_parcela_cobr> listarOpcoesParcelamentoCobranca(String cobr_num_cobranca, QueryAttributes atributos_replica_cob);

	Ly_opcoes_parcela_cobr incluirOpcoesParcelamentoCobranca(Ly_opcoes_parcela_cobr inserir_opcoes_replica_cob);

	Ly_opcoes_parcela_cobr alterarOpcoesParcelamentoCobranca(Ly_opcoes_parcela_cobr inserir_opcoes_replica_cob,
			Ly_opcoes_parcela_cobr alterar_opcoes_replica_cob);

	void removerOpcoesParcelamentoCobranca(Ly_opcoes_parcela_cobr alterar_opcoes_replica_cob);

	List<DataMap> buscaGrupoDescontos(String selectAllFaculdades, String cod_unidades);

	List<DataMap> buscaGrupoEncargos(String selectAllFaculdades, String cod_unidades);

	List<Ly_opc_negoc_usuario> listarOpcNegocUsuario(Integer cod_opcao);

	Ly_opc_negoc_usuario incluirOpcNegocUsuario(
			Ly_opc_negoc_usuario opc_negoc_usuario);

	Ly_opc_negoc_usuario alterarOpcNegocUsuario(
			Ly_opc_negoc_usuario opc_negoc_usuario,
			Ly_opc_negoc_usuario nova);

	void removerOpcNegocUsuario(Ly_opc_negoc_usuario nova);

	List<DataMap> listarVWCentroDeCustoNatureza(String usuario);

	List<DataMap> listarUsuariosOpcNegocUsuario(String login, String usuario,
			Integer cod_opcao);

	boolean verificaAlunoTemBolsaIntegralMatricula(String aluno, Short ano, Byte semestre);

	List<Ly_valor_serv_periodo> listarValorServicoPeriodo(Short ano, Byte semestre,
			String aluno,
			String cod_curso,
			String cod_unidade,
			String cod_turma,
			QueryAttributes queryAttributes);

	Ly_valor_serv_periodo incluirValorServicoPeriodo(Ly_valor_serv_periodo vsp);

	Ly_valor_serv_periodo alterarValorServicoPeriodo(Ly_valor_serv_periodo vsp,
			Ly_valor_serv_periodo alterar);

	void removerValorServicoPeriodo(Ly_valor_serv_periodo alterar);

	List<DataMap> buscaValorServicoPeriodo(String arrasto_curso, String arrasto_cod_cob_adic, Short cob_ano,
			Byte cob_semestre);

	List<DataMap> buscaGrupoServico(String cod_curso, String cod_grupo, Short ano, Byte semestre);

	/**
	 * Three BigDecimal parameters (alterar, reajuste2, disciplinas) and several Strings are
	 * positional. reajuste is an Integer while reajuste2 is a BigDecimal.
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
	 * grupo and cod_grupo are both String[], so swapping them compiles.
	 */
	List<DataMap> listarValoresReajustados(String[] grupo, String[] cod_grupo, Short cod,
			Byte id);

	Long executaProcedureGeraDividaAR(Long codigoCobranca);

	Ly_planopgtoespec_aux incluirPlanoPgtoEspecialAuxiliar(
			Ly_planopgtoespec_aux ultimoRegistroInserido);

	/**
	 * Thirty positional parameters, most of them Strings. The two vencimento Dates, the two Long
	 * code bounds and the year/semester pairs are each same-typed neighbours, so a shifted
	 * argument compiles and filters on the wrong field.
	 */
	List<DataMap> listarBoletosImpressaoEmSerie(String codigoResponsavel,
			String ref_curso,
			String curso3,
			String codUnidade,
			String alunoLogado,
			String descricao,
			String obsCobrancas,
			Short ano,
			Byte semestre,
			String novaVia,
			String codigoUnidade,
			String unidade,
			Date vencimentoInicial,
			Date vencimentoFinal,
			Long codInicial,
			Long codFinal,
			String enderecoDestinoNossoNumeroDe_inicio,
			String titulo,
			Boolean digitoBoleto,
			Long tipoRemessaBeneficiario,
			String postoCodigoRemessaBeneficiario,
			String agenciaBeneficiario,
			String agenciaDigitoBeneficiario,
			String contaComDigitoBeneficiario,
			String carteiraEnderecoRespFinan,
			BigDecimal valorMinimo,
			Short anoFinal,
			Byte semestreFinal,
			Short anoReferencia,
			String topoImpressao);

	List<Ly_depto> listarDepartamento(QueryAttributes atributos_depto);

	List<Ly_conj_aluno> listarConjuntoAluno();

	/**
	 * Three BigDecimal arguments, so their order is not checked by the compiler.
	 */
	BigDecimal calcDiferencaEncargoExtra(BigDecimal encargoPessoa, BigDecimal enc_pessoa_curso, 
			BigDecimal enc_pessoa_curso2);

	List<String> buscarResponsavelFinanceiroDoAcordo(Long rAlunoResp);

	void geraBoletoAcordo(String login, Long codigoAcordoGLW, String codigoBanco, Short ano, String codigoNatOperAgencia, 
			 String codigoNatOperConta, String nomeCarteira, String usuario);

	List<DataMap> listarCobrancasBoletosAcordo(Long codigoServico);

	List<DataMap> listarAgenciasLyContaBanco(String codigoBanco, String numBanco, String agencia);

	void removerItensAuxSessao(String aux);

	void inserirItensAuxDao(Ly_itens_aux item_aux);

	Ly_resp_finan obterRespPorCpfCnpj(String cpf_resp);

	List<Ly_bolsa_promocao> listarBolsaPromocao(String login, boolean qtd, String cod_unidade, 
			String rAluno, String lbl_turma_fies, String codCurso, String nomeCurso);

	Ly_bolsa_promocao obterBolsaPromocao(Long codBolsaAtiva);

	void inserirBolsaPromocao(Ly_bolsa_promocao ly_bolsa_promocao);

	void removerBolsaPromocao(
			Ly_bolsa_promocao bolsaPromocao);

	void alterarBolsaPromocao(
			Ly_bolsa_promocao original,
			Ly_bolsa_promocao alterada);

	List<Ly_bolsa> listarBolsasPorAluno(String aluno);

	List<Ly_grupo_promocao> listarGrupoPromocao(String login);

	void inserirGrupoPromocao(Ly_grupo_promocao grupo);

	void removerGrupoPromocao(
			Ly_grupo_promocao grupo_promocao);

	void alterarGrupoPromocao(Ly_grupo_promocao original,
			Ly_grupo_promocao alterada);

	List<Ly_grupo_bolsa_promocao> listarBolsasDoGrupo(
			String curso);

	void inserirGrupoBolsaPromocao(
			Ly_grupo_bolsa_promocao bolsaPromocao);

	void removerGrupoBolsaPromocao(
			Ly_grupo_bolsa_promocao bolsaPromocao);

	void alterarGrupoBolsaPromocao(Ly_grupo_bolsa_promocao original,
			Ly_grupo_bolsa_promocao alterada);

	void inserirEmailLote(Ly_email_lote email_lote);

	void inserirEmailLoteAnexo(Ly_email_lote_anexo email_anexo);

	void inserirEmailLoteRelAnexo(Ly_email_lote_rel_anexos email_rel_anexo);

	Ly_email_lote enviarEmailCobranca(Ly_email_lote email_lote, BigDecimal cob_valor_pagar);

	void inserirEmailDestinatario(Ly_email_lote_dest inserir_email_destinatario);

	List<Ly_erro_movimento> listarErroMovimento(String login, Date inicial, String curso3, 
			String descricao, Date ano, String situacao, Long numAneAtual, Short rAno, String aluno, 
			String usuario, QueryAttributes atributos_erro_movimento_pesquisa);

	void inserirErroMovimento(Ly_erro_movimento inserir_erro_movimento);

	void removerErroMovimento(
			Ly_erro_movimento remover_erro_movimento);

	void alterarErroMovimento(Ly_erro_movimento original,
			Ly_erro_movimento alterada);

	List<DataMap> listarMotivos(Date inicial, Date comRegistro);

	List<DataMap> listarBancos();

	List<DataMap> listarAgencias(Short banco);

	List<DataMap> listarContas(String agencia);

	List<Ly_resp_finan> listarResponsavelAluno(String aluno, String matricula);

	List<DataMap> listarAlunos(String curso, String habilitaBoletoPagtoVer, String turma);

	List<DataMap> listarBoletos(String descricao, String unidadeMatricula);

	List<DataMap> listarCobrancasaSeremPagas(String aluno);

	void preencherCobrancasPagamentoErroMov(Long login, Long erroMovimento, BigDecimal numParcela, Date data_pagamento, String cod_tipo_doc, 
			String cod_agencia, Long cod_cart_bol, String endCarteira, String descricao, String complementoCarteira, String carteiraBoleto,
			Date data_pagamento2, String cobr_atual_tipo);

	/**
	 * Long parameters and two Date parameters sit among many adjacent Strings, so a swapped
	 * argument compiles.
	 */
	BigDecimal efetuarPagamentoErroMov(String matricula, Long login, Long cobrancaLetraPlanEspec, BigDecimal cobDescontoDevido, 
			String tipoEncargoTransfAluno, Date dataMax, Date dataMaxMes, String arquivo, String descricao, String isDebitoAutomatico, 
			List<DataMap> selected, Boolean cobr_resp_finan, Long cod_tipo_doc, String lbl_cob_bolsa, String cobr_atual_tipo,
			String nome, String numPreMatr);

	void verificaSeInconsistenciaJaEstAssociada(Long cod_cob_erro);

	List<Ly_erro_mov_pagamento> listarPagamentosAssociados(Long deletar);

	boolean existePagamentoBoleto(
			Long boleto);

	List<DataMap> opcoesBoletoBancoPreMatriculaComSerie(String prematrBancoSer_unidade);

	List<DataMap> opcoesBoletoBancoPreMatricula(String email_cobr_operador);

	void gerarBoletoMatriculaAvulsa(String descricao, Short cod_unidade, Byte login, 
			String dadosGerais_email_unidade, String dadosGerais_email_unidade2, String dadosGerais_email_unidade3, 
			String curso_titulacao, String conta, Integer email_lote, String cidades_estado, 
			String schemaArq, String dadosGerais_email_unidade4, String dadosGerais_email_unidade5,
			String dadosGerais_email_unidade6, Date val_cob_esp);

	List<DataMap> simulaCobrancas(String descricao, List<Long> cobrancas, String situacao);

	String geraBoletoMatricula(String aluno, Date data_inicial, Short ano, Byte semestre, 
			 String descricao, String agencia, String dadosGerais_email_unidade, String email_banco, 
			 String endBairro, String compl_endereco, Integer numero, String endereco, String estadoCivil,
			 String conta, String carteira, String usuario);

	BigDecimal buscaOpcaoPgtoCartao(BigDecimal email_cobr_cod_agencia, String email_cobr_cod_conta);

	/**
	 * Returns a primitive boolean, so there is no null result to handle, unlike the
	 * Boolean-returning checks above.
	 */
	boolean permitePagamentoCartao(
			Long pessoa,
			String motivoExcecaoPreMatr,
			BigDecimal valor);

	List<DataMap> carregarContratosFies(String codigoUnidadeOrigem);

	void executaProcessoContratoFiesLote(String aluno, Long email_lote, 
			Short param_fies_num_parcelas, Byte bolsa_plano_cod, String schemaArq);

	List<DataMap> listarProcessosContratoFiesLote(String singular);

}
