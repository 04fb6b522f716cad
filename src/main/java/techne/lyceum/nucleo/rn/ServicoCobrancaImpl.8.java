package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Proc_gera_cobranca_aluno;
import techne.lyceum.nucleo.ep.td.GeraCobrancaAlunoTD;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.util.Validacoes;

@Service("servicoCobranca")
public class ServicoCobrancaImpl implements ServicoCobranca {

	private Repositorio	repositorio;
	private DatabaseUtil	databaseUtil;
	private ServicoAluno	servicoAluno;

	@Override
	public void gerarProximasCobrancasPorProcesso(String codAluno, String codLanc, Short ano, Byte semestre,
			Date dataVencimento, String grupoDesconto, String grupoEncargo, Short anoInicioCobranca,
			Short anoFimCobranca, Byte mesInicio, Byte mesFim, List<Long> listaCodigosLancDeb) {
		
		// Both years are checked first because the comparison below unboxes them and would fail on
		// null.
		Validacoes.validarCampoObrigatorio(anoInicioCobranca, "Ano de Início da Cobrança");
		Validacoes.validarCampoObrigatorio(anoFimCobranca, "Ano de Fim da Cobrança");
		
		if (anoInicioCobranca > anoFimCobranca) {
			throw new LyceumException("O ano de início deve ser menor que o ano de fim.");
		}
		
		// Each year gets the same mesInicio..mesFim range. For example, start 1 and end 3 with
		// months 3..5 makes three calls, each for months 3 to 5. Equal start and end years give
		// one call.
		for (Short anoAtualCobranca = anoInicioCobranca; anoAtualCobranca <= anoFimCobranca; anoAtualCobranca++) {
			gerarProximasCobrancasDoAnoPorProcesso(codAluno, codLanc, ano, semestre, dataVencimento, grupoDesconto, grupoEncargo, anoAtualCobranca, mesInicio, mesFim, listaCodigosLancDeb);
		}
		
	}

	@Override
	public void gerarProximasCobrancasDoAnoPorProcesso(String codAluno, String codLanc, Short ano, Byte semestre,
			Date dataVencimento, String grupoDesconto, String grupoEncargo, Short anoCobranca, Byte mesInicio,
			Byte mesFim, List<Long> listaCodigosLancDeb) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codLanc, "Código de Lançamento");
		Validacoes.validarCampoObrigatorio(anoCobranca, "Ano da Cobrança");
		Validacoes.validarCampoObrigatorio(mesInicio, "Mês de Início");
		Validacoes.validarCampoObrigatorio(mesFim, "Mês de Fim");
		Validacoes.validarCampoObrigatorio(dataVencimento, "Data de Vencimento");

		// The student must exist before the responsible unit is looked up.
		Validacoes.validarObjetoNuloOuVazio(repositorio.buscarPorId(codAluno, Ly_aluno.class), "validacoes.aluno.nao.existe", new Object[]{codAluno});
		String codUnidadeEnsino = servicoAluno.obterUnidadeResponsavelAluno(codAluno);
		
		GeraCobrancaAlunoTD geraCobrancaAlunoTD = new GeraCobrancaAlunoTD();
		geraCobrancaAlunoTD.setUnidade(codUnidadeEnsino);
		
		// Start and end are the same code, which limits the procedure's range to this one student.
		geraCobrancaAlunoTD.setAlunoini(codAluno);
		geraCobrancaAlunoTD.setAlunofim(codAluno);
		
		geraCobrancaAlunoTD.setCodigo_lanc(codLanc);
		// A missing year or period is passed on as null, not as zero.
		geraCobrancaAlunoTD.setAno_letivo((ano == null) ? null : new BigDecimal(ano));
		geraCobrancaAlunoTD.setPer_letivo((semestre == null) ? null : new BigDecimal(semestre));
		geraCobrancaAlunoTD.setDtvenc(dataVencimento);
		
		geraCobrancaAlunoTD.setGrupo_desconto(grupoDesconto);
		geraCobrancaAlunoTD.setGrupo_encargo(grupoEncargo);
		
		geraCobrancaAlunoTD.setAno_cobranca((anoCobranca == null) ? null : new BigDecimal(anoCobranca));
		geraCobrancaAlunoTD.setMesini_cobranca((mesInicio == null) ? null : new BigDecimal(mesInicio));
		geraCobrancaAlunoTD.setMesfim_cobranca((mesFim == null) ? null : new BigDecimal(mesFim));
		
		
		// These values are fixed for every call made from here.
		geraCobrancaAlunoTD.setGera_arrasto("N");
		geraCobrancaAlunoTD.setRetpermatricula("Não Restringe");
		geraCobrancaAlunoTD.setTipo_arrasto("N");
		
		// The same TD is reused for each debt code, and only lanc_deb changes, so there is one
		// procedure call per code. A null element sends a null lanc_deb. A null or empty list
		// gives a single call with lanc_deb left unset.
		if (listaCodigosLancDeb != null && !listaCodigosLancDeb.isEmpty()) {
			for (Long lancDeb : listaCodigosLancDeb) {
				geraCobrancaAlunoTD.setLanc_deb((lancDeb == null) ? null : new BigDecimal(lancDeb));
				spProcGeraCobrancaAluno(geraCobrancaAlunoTD);
			}
		} else {
			spProcGeraCobrancaAluno(geraCobrancaAlunoTD);
		}
		
	}
	
	@Override
	@Transactional
	public void spProcGeraCobrancaAluno(GeraCobrancaAlunoTD geraCobrancaAlunoTD) {
		
		// The session id is read before the procedure runs because the procedure records its
		// outcome in LY_PROC_ANDAMENTO under this id, and the query below finds that row with it.
		String spid = this.databaseUtil.getCurrentSPID();
		
		Proc_gera_cobranca_aluno.Params params = new Proc_gera_cobranca_aluno.Params();

		params.setP_alunofim(geraCobrancaAlunoTD.getAlunofim());
		params.setP_alunoini(geraCobrancaAlunoTD.getAlunoini());
		params.setP_ano_cobranca(geraCobrancaAlunoTD.getAno_cobranca());
		params.setP_ano_letivo(geraCobrancaAlunoTD.getAno_letivo());
		params.setP_cod_lanc_arrasto(geraCobrancaAlunoTD.getCod_lanc_arrasto());
		params.setP_codigo_lanc(geraCobrancaAlunoTD.getCodigo_lanc());
		params.setP_conj_aluno(geraCobrancaAlunoTD.getConj_aluno());
		params.setP_conj_resp_finan(geraCobrancaAlunoTD.getConj_resp_finan());
		params.setP_curso(geraCobrancaAlunoTD.getCurso());
		params.setP_depto(geraCobrancaAlunoTD.getDepto());
		params.setP_dt_base_arrasto(geraCobrancaAlunoTD.getDt_base_arrasto());
		params.setP_dt_limite_arrasto(geraCobrancaAlunoTD.getDt_limite_arrasto());
		params.setP_dtvenc(geraCobrancaAlunoTD.getDtvenc());
		params.setP_gera_arrasto(geraCobrancaAlunoTD.getGera_arrasto());
		params.setP_grupo_desconto(geraCobrancaAlunoTD.getGrupo_desconto());
		params.setP_grupo_divida(geraCobrancaAlunoTD.getGrupo_divida());
		params.setP_grupo_encargo(geraCobrancaAlunoTD.getGrupo_encargo());
		params.setP_lanc_deb(geraCobrancaAlunoTD.getLanc_deb());
		params.setP_lanc_deb_lote(geraCobrancaAlunoTD.getLanc_deb_lote());
		params.setP_mesfim_cobranca(geraCobrancaAlunoTD.getMesfim_cobranca());
		params.setP_mesini_cobranca(geraCobrancaAlunoTD.getMesini_cobranca());
		params.setP_per_letivo(geraCobrancaAlunoTD.getPer_letivo());
		params.setP_resp_finan(geraCobrancaAlunoTD.getResp_finan());
		params.setP_retpermatricula(geraCobrancaAlunoTD.getRetpermatricula());
		params.setP_serie(geraCobrancaAlunoTD.getSerie());
		params.setP_tipo_arrasto(geraCobrancaAlunoTD.getTipo_arrasto());
		params.setP_turno(geraCobrancaAlunoTD.getTurno());
		params.setP_unidade(geraCobrancaAlunoTD.getUnidade());
		params.setP_unidade_fisica(geraCobrancaAlunoTD.getUnidade_fisica());
		params.setP_utiliza_vencimento_pref(geraCobrancaAlunoTD.getUtiliza_vencimento_pref());
		params.setP_vr_limite_arrasto(geraCobrancaAlunoTD.getVr_limite_arrasto());
		
		
		Proc_gera_cobranca_aluno.execute(this.repositorio, params);
		
		//Consulta o andamento do processo para saber se deu certo
		String sql = "SELECT ESTADO as estado, MSG as msg FROM LY_PROC_ANDAMENTO where ID_PROC = :spid " +
					 "AND NOME_PROC = 'GERA-COBRANCA-ALUNO' ";
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("spid", spid);
		DataMap andamentoProcMap = repositorio.buscaResultadoUnicoSql(sql, pars);
		if(andamentoProcMap != null && !andamentoProcMap.isEmpty()){
			String msgProcesso = andamentoProcMap.getString("msg");
			// Only a non-null message that differs from this exact, case-sensitive text counts as
			// failure. If there is no row, or the message is null, the run is treated as
			// successful.
			if(msgProcesso!=null && !msgProcesso.contentEquals("Procedure executada com sucesso")){
				throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.processoGerarCobrancasAluno.erro", msgProcesso));
			}
		}
		
	}

	private Long obterAcordoOrigemDaCobranca(Long cobranca) {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cobranca", cobranca);
		
		StringBuilder query = new StringBuilder(" select    il.acordo.acordo as acordoOrigem " +
												" from    ItemLancamento il " +
												" where    il.id.cobranca = :cobranca and " +
												"    il.acordo.acordo is not null " +
												" order by il.acordo.acordo desc ");
		
		// Descending order puts the highest agreement code first, so that is the one returned.
		return (Long) repositorio.buscarPrimeiroCampo(query.toString(), params);
	}
	

	

	private void validaDadosBancariosNaListaDeGrupos(List<DataMap> grupoCobrancasArray, Short banco, String agencia, String contaBanco, String convenio, String carteira){
		if(grupoCobrancasArray != null && !grupoCobrancasArray.isEmpty()){
			boolean ok = false;
			// Only the group of the first element is checked against the bank data.
			String currentGrupo = (String)grupoCobrancasArray.get(0).get("grupo");
			
			List<DataMap> gruposArray = this.obterAgregaItemCobrancaPorGrupo(currentGrupo, null);
			for (DataMap grupoMap : gruposArray) {
				// All five fields must match within one row. Short.equals matches only a Short, so
				// the map's "banco" value must be a Short. The arguments are dereferenced, so none
				// of them may be null.
				if(
					banco.equals(grupoMap.get("banco")) &&
					agencia.equals(grupoMap.get("agencia")) &&
					contaBanco.equals(grupoMap.get("contaBanco")) &&
					convenio.equals(grupoMap.get("convenio")) &&
					carteira.equals(grupoMap.get("carteira"))){
					
					ok = true;
					break;
				}
			}
			if(!ok){
				throw new LyceumException(MensagemLyceum.getReplace("aonline.financeiro.dados.bancarios.informados.nao.constam.para.o.grupo", currentGrupo));
			}
		}
	
	}
	
	@Override
	public String traduzirNumCobranca(Short numCobranca) {
		// Null and unknown codes both translate to an empty string.
		String traducao = "";
		if (numCobranca != null) {
			switch (numCobranca) {
				case 0:	traducao = "Diversos";break;
				case 1:	traducao = "Mensalidade";break;
				case 2:	traducao = "Serviço";break;
				case 3:	traducao = "Acordo";break;
				case 4:	traducao = "Outros";break;
				case 5:	traducao = "Cheque";break;
				default:	traducao = "";break;
			}
		}
		return traducao;
	}

	// Inicio Resumo Financeiro
	@Override
	public List<DataMap> listarDividas(FiltroResumoFinanceiroTD filtro) {
		 List<DataMap> listaDividas = null;
		 
		 filtro.verificarSeInformouAlunoOuResponsavel();
		 
		 Map<String, Object> params = new HashMap<String, Object>();
		 
		 StringBuilder aSQL = new StringBuilder(
			"SELECT DISTINCT " +
			"'N' MARCA, " +
			"A.ALUNO, " +
			"A.NOME_COMPL, " +
			"LANC_DEB, " +
			"ANO_REF, " +
			"PERIODO_REF, " +
			"D.DATA, " +
			"PE.DESCRICAO as descricaoPeriodo,  " + 
			"ID_REDUZIDA, " +
			"VALOR, " +
			"D.DESCRICAO, " +
			"'N' ESTORNADA, " +
			"'N' PLANO_ESP, " +
			"D.GRUPO, " +
			"D.CODIGO_LANC, " +
			"D.DIVIDA_ORIG " +
			"FROM  " +
			"LY_LANC_DEBITO D, " +
			"LY_ALUNO A, " +
			"VW_PERIODO_LETIVO PE ");
		 
		 // Without a student the debts are reached through the financial responsible. The view is
		 // joined per year and period, so only periods where that person is responsible are
		 // returned.
		 if(!filtro.alunoEstaDefinido()){
			 aSQL.append(", VW_ALUNO_RESP_FINAN AR ");
		 }
		 
		 aSQL.append("WHERE D.ALUNO = A.ALUNO " +
			 "AND D.ANO_REF = PE.ANO " +
			 "AND D.PERIODO_REF = PE.PERIODO ");
		 
		 if(!filtro.alunoEstaDefinido()){
			aSQL.append(" AND A.ALUNO = AR.ALUNO ");
			aSQL.append(" AND PE.ANO = AR.ANO ");
			aSQL.append(" AND PE.PERIODO = AR.PERIODO ");
			
			aSQL.append("AND AR.RESP = :codResponsavel "); 
			params.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
		 }
		 
		 if(filtro.alunoEstaDefinido()){
		 	aSQL.append("AND D.ALUNO = :codAluno  "); 
		 	params.put("codAluno", filtro.getIdAluno());
		 }
		 
		 if(filtro.lancDebEstaDefinido()){
		 	aSQL.append("AND D.LANC_DEB = :lancDeb "); 
		 	params.put("lancDeb", filtro.getLancDeb());
		 }
		 if(filtro.anoEstaDefinido()){
			aSQL.append("AND D.ANO_REF = :ano  ");
			params.put("ano", filtro.getAno());
		 }
		 if(filtro.periodoEstaDefinido()){
			aSQL.append("AND D.PERIODO_REF = :periodo  ");
			params.put("periodo", filtro.getPeriodo());
		 }
		 if(filtro.codigoLancamentoEstaDefinido()){
			aSQL.append("AND D.CODIGO_LANC = :codigoLanc  ");
			params.put("codigoLanc", filtro.getCodigoLancamento());
		 }
		 if(filtro.datasEstaoDefinidas()){
			 // This is an overlap test. A period is kept when its [DT_INICIO, DT_FIM] range
			 // intersects [dataInicio, dataFim].
			 aSQL.append("AND PE.DT_INICIO <= :dataFim  ");
			 aSQL.append("AND PE.DT_FIM >= :dataInicio  ");
			 params.put("dataInicio", filtro.getDataInicio());
			 params.put("dataFim", filtro.getDataFim());
		 }
		 // Ordena a tabela de dívidas por data
		 aSQL.append(" ORDER BY D.DATA DESC, LANC_DEB DESC");
		 
		 listaDividas = repositorio.buscarSqlMap(aSQL.toString(), params);
		 
		 // Calcular alguns campos necessários
		 calcularCamposComplementaresParaListaDeDividas(listaDividas);
		 
		 return listaDividas;
	 }

	@Override
	public DataMap obterTotalizadoresDeListaDeDividas(List<DataMap> listaDividas) {
		DataMap totais = null;
		
		BigDecimal totalCalculado = new BigDecimal("0.00");
		BigDecimal totalDesconto = new BigDecimal("0.00");
		BigDecimal totalPago = new BigDecimal("0.00");
		BigDecimal totalDevido = new BigDecimal("0.00");
		
		for (DataMap dataMap : listaDividas) {
			// Reversed debts are left out of every total. Empty strings, which the lookups return
			// when there are no rows, are skipped instead of being parsed.
			if(!dataMap.getBoolean("Estornada")){
				if(dataMap.getString("VALOR") != null && !dataMap.getString("VALOR").isEmpty()){
					totalCalculado = totalCalculado.add(dataMap.getBigDecimal("VALOR"));
				}
				if(dataMap.getString("Desconto") != null && !dataMap.getString("Desconto").isEmpty()){
					totalDesconto = totalDesconto.add(dataMap.getBigDecimal("Desconto"));
				}
				if(dataMap.getString("Valor Pago") != null && !dataMap.getString("Valor Pago").isEmpty()){
					totalPago = totalPago.add(dataMap.getBigDecimal("Valor Pago"));
				}
			}
		}
		
		// Amount owed is value minus discount and paid. For example, 100.00 - (10.00 + 50.00) =
		// 40.00.
		totalDevido = totalCalculado.subtract(totalDesconto.add(totalPago));
		
		totais = new DataMap();
		// Totals are always returned with two decimals, using half-even rounding.
		totais.put("Total Valor", totalCalculado.setScale(2, BigDecimal.ROUND_HALF_EVEN));
		totais.put("Total Desconto", totalDesconto.setScale(2, BigDecimal.ROUND_HALF_EVEN));
		totais.put("Total Pago", totalPago.setScale(2, BigDecimal.ROUND_HALF_EVEN));
		totais.put("Total Devido", totalDevido.setScale(2, BigDecimal.ROUND_HALF_EVEN));
		
		return totais;
	}
	
	private void calcularCamposComplementaresParaListaDeDividas(List<DataMap> listaDividas){
		for (DataMap dataMap : listaDividas) {
			// Rows without LANC_DEB get none of the computed fields. The others run several
			// queries each, one per field.
			if (dataMap.get("LANC_DEB") != null) {
				 String lancDeb = dataMap.getString("LANC_DEB");
				 dataMap.put("Desconto", obterValorDescontadoDaDivida(lancDeb));
				 dataMap.put("Valor Lançado", obterValorLancadoDaDivida(lancDeb));
				 dataMap.put("Valor Faturado", obterValorFaturadoDaDivida(lancDeb));
				 dataMap.put("Valor Pago", obterValorPagoDaDivida(lancDeb));
				 dataMap.put("Plano Especial", dividaTemPlanoEspecial(lancDeb));
				 dataMap.put("Cheque Devolvido", dividaEhDeChequeDevolvido(lancDeb));
				 dataMap.put("Pré-Matrícula", dividaEhDePreMatricula(lancDeb));
				 boolean dividaEstaEstornada = dividaEstaEstornada(lancDeb);
				 dataMap.put("Estornada", dividaEstaEstornada);
				 
				 if(dividaEstaEstornada){
					 dataMap.put("Data do Estorno", obterDataDoEstorno(lancDeb));
				 } else {
					 dataMap.put("Data do Estorno", "");
				 }
			}
		}
	}
	
	@Override
	public String obterValorDescontadoDaDivida(String lancDeb) {
		String LBL_VALOR = "VALOR";
		String valor = "";
		DataMap valorDescontado = null;
		 Map<String, Object> params = new HashMap<String, Object>();
		 
		 StringBuilder aSQL = new StringBuilder(
			"SELECT SUM(VALOR) AS VALOR FROM LY_DESCONTO_DEBITO WHERE LANC_DEB = :landDeb");
		 
		params.put("landDeb", lancDeb);
		 
		valorDescontado = repositorio.buscaResultadoUnicoSql(aSQL.toString(), params);
		// SUM over no rows yields NULL, and in that case an empty string is returned, not "0".
		if(valorDescontado.get(LBL_VALOR)!= null)
			valor = valorDescontado.getString(LBL_VALOR);
		return valor;
	}
	
	@Override
	public String obterValorLancadoDaDivida(String lancDeb) {
		String LBL_VALOR = "VALOR";
		String valor = "";
		DataMap valorLancado = null;
		 Map<String, Object> params = new HashMap<String, Object>();
		 
		 StringBuilder aSQL = new StringBuilder(
			"SELECT SUM(VALOR) AS VALOR FROM LY_ITEM_LANC WHERE LANC_DEB = :landDeb " +
					" AND MOTIVO_DESCONTO IS NULL AND NUM_BOLSA IS NULL");
		 
		params.put("landDeb", lancDeb);
		 
		valorLancado = repositorio.buscaResultadoUnicoSql(aSQL.toString(), params);
		if(valorLancado.get(LBL_VALOR)!= null)
			valor = valorLancado.getString(LBL_VALOR);
		return valor;
	}
	
	@Override
	public String obterValorFaturadoDaDivida(String lancDeb) {
		String LBL_VALOR = "VALOR";
		String valor = "";
		DataMap valorFaturado = null;
		 Map<String, Object> params = new HashMap<String, Object>();
		 
		 // Only items whose cobrança already has a billing date are counted.
		 StringBuilder aSQL = new StringBuilder(
			"SELECT SUM(VALOR) AS VALOR FROM LY_ITEM_LANC IC, LY_COBRANCA C WHERE IC.COBRANCA = C.COBRANCA " +
			"AND C.DATA_DE_FATURAMENTO IS NOT NULL AND LANC_DEB = :landDeb ");
		 
		params.put("landDeb", lancDeb);
		 
		valorFaturado = repositorio.buscaResultadoUnicoSql(aSQL.toString(), params);
		if(valorFaturado.get(LBL_VALOR)!= null)
			valor = valorFaturado.getString(LBL_VALOR);
		return valor;
	}
	
	@Override
	public String obterValorPagoDaDivida(String lancDeb) {
		String LBL_VALOR = "VALOR";
		String valor = "";
		DataMap valorPago = null;
		 Map<String, Object> params = new HashMap<String, Object>();
		 
		 StringBuilder aSQL = new StringBuilder(
			"SELECT SUM(VALOR) AS VALOR FROM LY_ITEM_LANC WHERE LANC_DEB  = :landDeb " +
			" AND EXISTS (SELECT 1 FROM vw_lancamentos_pagamentos " +
					" WHERE COBRANCA = LY_ITEM_LANC.COBRANCA " +
					" GROUP BY COBRANCA " +
					" HAVING SUM(VALOR) <= 0) ");
		 
		params.put("landDeb", lancDeb);
		 
		valorPago = repositorio.buscaResultadoUnicoSql(aSQL.toString(), params);
		// The view's net per cobrança is at most zero when the cobrança counts as paid, so the sum
		// can come back negative. For example, "-150.00" is returned as "150.00".
		if(valorPago.get(LBL_VALOR)!= null) {
			if (isValorNegativo(valorPago.getString(LBL_VALOR))) {
				valor = tornaValorPositivo(valorPago.getString(LBL_VALOR));
			} else {
				valor = valorPago.getString(LBL_VALOR);
			}
			
		}
		
		return valor;
	}
	// Fim Resumo Financeiro
	
	// Módulo de Cobrança
	private static boolean isValorNegativo(String valor) {
		// The value must not be empty. Only a leading minus sign marks a negative value.
		if (valor.charAt(0) == '-') {
			return true;
		}
		return false;
	}

	private static String tornaValorPositivo(String valor) {
		// Only the first character is dropped, so the value must start with '-'.
		final int posicaoDepoisSinal = 1;
		
		return valor.substring(posicaoDepoisSinal, valor.length());
	}
}
