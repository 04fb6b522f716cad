package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.util.Validacoes;

@Service("servicoCobranca")
public class ServicoCobrancaImpl implements ServicoCobranca {
	
	private Repositorio repositorio;
	
	/**
	 * Looks up the groups from the most to the least specific match: course + curriculum + shift +
	 * physical unit, then course + curriculum + shift, then course only, then the system defaults.
	 * utilizaPadrao must not be null because it is unboxed. The returned map always has both keys,
	 * and they may hold null.
	 */
	@Override
	public DataMap obterGrupoEncargoeDesconto(String codAluno, Boolean utilizaPadrao) {
		
		String grupoEncargo = null;
		String grupoDesconto = null;
		DataMap ret = new DataMap();
		
		Boolean encontrouRegistro = false;
		
		//verificando se o aluno deve utilizar o padrão do sistema
		if (!utilizaPadrao) {
			
			String codCurso = null;
			String turno = null;
			String curriculo = null;
			String unidadeFisica = null;
			
			String sqlAluno = "SELECT curso, turno, curriculo, unidade_fisica FROM LY_ALUNO WHERE aluno = :codAluno ";

			Map<String, Object> paramsAluno = new HashMap<>();
			
			paramsAluno.put("codAluno", codAluno);
			
			DataMap dmAluno = this.repositorio.buscaResultadoUnicoSql(sqlAluno, paramsAluno);
			
			// If the student is not found, codCurso stays null. "CURSO = NULL" is never true in
			// SQL, so every tier misses and the defaults apply.
			if (!Validacoes.ehNullOuVazio(dmAluno)) {
				
				codCurso = dmAluno.getString("curso");
				turno = dmAluno.getString("turno");
				curriculo = dmAluno.getString("curriculo");
				unidadeFisica = dmAluno.getString("unidade_fisica");
				
			}
			
			String sqlBase = "SELECT grupo_desconto, grupo_encargo FROM LY_GRUPOS_COBRANCA gc INNER JOIN "
					+ "     LY_CURSO c ON gc.CURSO = c.CURSO "
					+ "WHERE gc.CURSO = :codCurso ";
			
			Map<String, Object> paramsSqlBase = new HashMap<>();
			
			paramsSqlBase.put("codCurso", codCurso);
			paramsSqlBase.put("turno", turno);
			paramsSqlBase.put("curriculo", curriculo);
			paramsSqlBase.put("unidadeFisica", unidadeFisica);
			
			//verifica CURSO + CURRICULO + TURNO + UNIDADE FISICA
			
			String sqlCTCUF = sqlBase + " AND gc.TURNO = :turno " +
						  		    " AND gc.CURRICULO = :curriculo " +
						  		    " AND gc.UNIDADE_FISICA = :unidadeFisica ";
			
			DataMap dmCTCUF = this.repositorio.buscaResultadoUnicoSql(sqlCTCUF, paramsSqlBase);
			
			if (!Validacoes.ehNullOuVazio(dmCTCUF)) {
				
				encontrouRegistro = true;
				
				grupoEncargo = dmCTCUF.getString("grupo_encargo");
				grupoDesconto = dmCTCUF.getString("grupo_desconto");
				
			} else {
				
				// Keeps the parameter map limited to the names the narrower query uses.
				paramsSqlBase.remove("unidadeFisica");
				
				//verifica CURSO + CURRICULO + TURNO
				
				String sqlCTC =  sqlBase + " AND gc.TURNO = :turno " +
								   		   " AND gc.CURRICULO = :curriculo ";
				
				DataMap dmCTC = this.repositorio.buscaResultadoUnicoSql(sqlCTC, paramsSqlBase);
				
				if (!Validacoes.ehNullOuVazio(dmCTC)) {
					
					encontrouRegistro = true;
					
					grupoEncargo = dmCTC.getString("grupo_encargo");
					grupoDesconto = dmCTC.getString("grupo_desconto");
					
				} else {
					
					paramsSqlBase.remove("turno");
					paramsSqlBase.remove("curriculo");
					
					//verifica somente CURSO
					DataMap dmC = this.repositorio.buscaResultadoUnicoSql(sqlBase, paramsSqlBase);
					
					if (!Validacoes.ehNullOuVazio(dmC)) {
						
						encontrouRegistro = true;
						
						grupoEncargo = dmC.getString("grupo_encargo");
						grupoDesconto = dmC.getString("grupo_desconto");
						
					}
					
				}
				
			}
			
		}
		
		// Also reached when no course tier matched. If LY_OPCOES_COBRANCA has no row either, both
		// groups stay null.
		if (utilizaPadrao || !encontrouRegistro) {
			
			String sqlPadrao = "SELECT grupo_desconto, grupo_encargo FROM LY_OPCOES_COBRANCA ";
			
			 DataMap dmPadrao = this.repositorio.buscaResultadoUnicoSql(sqlPadrao);	
			 
			 if (!Validacoes.ehNullOuVazio(dmPadrao)) {
				 
				 grupoEncargo = dmPadrao.getString("grupo_encargo");
				 grupoDesconto = dmPadrao.getString("grupo_desconto");
				 
			 }
			
		}
		
		ret.put("grupo_encargo", grupoEncargo);
		ret.put("grupo_desconto", grupoDesconto);
		
		return ret;
	}
	
	/**
	 * Checks the debt's origin in this order: loose enrolment, enrolment, pre-enrolment, service
	 * request, agreement. Returns null when none matches.
	 */
	private String obtemOrigemDebito(Long lancDebito) {
	
		String ret = null;
		String codAluno = null;
		String codDisciplina = null;
		Boolean matriculaAvulsa = false;
		Boolean matricula = false;
		Boolean cobrancaDisciplina = false;
		Boolean cobrancaSeparada = false;
		
		Map<String, Object> paramsBase = new HashMap<>();
		
		paramsBase.put("lancDebito", lancDebito);
		
		String sqlAlunoMatr = "SELECT aluno FROM LY_ALUNO_MATRICULA WHERE lanc_deb = :lancDebito ";
		
		DataMap dmAlunoMatr = this.repositorio.buscaResultadoUnicoSql(sqlAlunoMatr, paramsBase);
		
		if (!Validacoes.ehNullOuVazio(dmAlunoMatr)) {
			
			codAluno = dmAlunoMatr.getString("aluno");
			
		}
		
		if (Validacoes.ehNullOuVazio(codAluno)) {
			
			//verifica matricula processo
			
			String sqlDiscMatr = "SELECT disciplina FROM LY_MATRICULA WHERE LANC_DEB = :lancDebito ";
			
			DataMap dmDiscMatr = this.repositorio.buscaResultadoUnicoSql(sqlDiscMatr, paramsBase);
			
			if (!Validacoes.ehNullOuVazio(dmDiscMatr)) {
				
				codDisciplina = dmDiscMatr.getString("disciplina");
				
			}
			
		} else {
			
			matriculaAvulsa = true;
			
		}
		
		// When the debt came from LY_ALUNO_MATRICULA, codDisciplina is still empty here, so the
		// pre-enrolment lookup also runs. Its result is ignored later because matriculaAvulsa
		// excludes the discipline branch.
		if (Validacoes.ehNullOuVazio(codDisciplina)) {
			
			//verifica pre matriculada
			
			String sqlDiscPreMatr = "SELECT disciplina FROM LY_PRE_MATRICULA WHERE LANC_DEB = :lancDebito ";
			
			DataMap dmDiscPreMatr = this.repositorio.buscaResultadoUnicoSql(sqlDiscPreMatr, paramsBase);
			
			if (!Validacoes.ehNullOuVazio(dmDiscPreMatr)) {
				
				codDisciplina = dmDiscPreMatr.getString("disciplina");
				
			}
			
		} else {
			
			// Reached only when the discipline came from LY_MATRICULA. A discipline found in
			// LY_PRE_MATRICULA leaves matricula false and is labelled as pre-enrolment.
			matricula = !matriculaAvulsa;
			
		}
		
		if (!Validacoes.ehNullOuVazio(codDisciplina) && !matriculaAvulsa) {
			
			//verifica se deve cobrar a matricula por disciplina em cobranca separada
			
			String sqlCobranca = null;
			
			if (matricula) {
				
				//matricula processo
				
				sqlCobranca = "SELECT c.cobran_disc, "
						+ "       p.cobranca_sep "
						+ "FROM LY_MATRICULA p INNER JOIN "
						+ "     LY_ALUNO a ON p.aluno = a.aluno INNER JOIN "
						+ "     LY_CURSO c ON a.curso = c.curso "
						+ "WHERE p.lanc_deb = :lancDebito ";
				
			} else {
				
				//pre matricula
				
				sqlCobranca = "SELECT c.cobran_disc, "
						+ "       p.cobranca_sep "
						+ "FROM LY_PRE_MATRICULA p INNER JOIN "
						+ "     LY_ALUNO a ON p.aluno = a.aluno INNER JOIN "
						+ "     LY_CURSO c ON a.curso = c.curso "
						+ "WHERE p.lanc_deb = :lancDebito ";
				
			}
			
			DataMap dmCobranca = this.repositorio.buscaResultadoUnicoSql(sqlCobranca, paramsBase);
			
			if (!Validacoes.ehNullOuVazio(dmCobranca)) {
				
				cobrancaDisciplina = dmCobranca.getBoolean("cobran_disc");
				cobrancaSeparada = dmCobranca.getBoolean("cobranca_sep");
				
			}
			
			// Neither flag set, or no row found, means the debt was charged by series.
			if (!cobrancaDisciplina && !cobrancaSeparada) {
				
				//neste caso, foi debitado por serie, buscar a serie
				
				String sqlLancDeb = "SELECT a.curso, "
						+ "       a.turno, "
						+ "       a.curriculo, "
						+ "       a.serie, "
						+ "       s.descricao "
						+ "FROM LY_LANC_DEBITO d INNER JOIN "
						+ "     LY_ALUNO a ON d.aluno = a.aluno INNER JOIN "
						+ "     LY_SERIE s ON a.curso = s.curso AND "
						+ "                   a.turno = s.turno AND "
						+ "                   a.curriculo = s.curriculo AND "
						+ "                   a.serie = s.serie "
						+ "WHERE d.lanc_deb = :lancDebito ";
				
				DataMap dmLancDeb = this.repositorio.buscaResultadoUnicoSql(sqlLancDeb, paramsBase);
				
				if (!Validacoes.ehNullOuVazio(dmLancDeb)) {
					
					ret = String.format("Série: Curso %s - %s - %s - Série %s - %s", dmLancDeb.getString("curso"),
																					 dmLancDeb.getString("turno"),
																					 dmLancDeb.getString("curriculo"),
																					 dmLancDeb.getString("serie"),
																					 dmLancDeb.getString("descricao"));
					
				}
				
			} else {
				
				//foi matricula em cobrança por disciplina ou separada. Buscar a disciplina
				
				String sqlNomeDisc = "SELECT nome_compl FROM LY_DISCIPLINA WHERE disciplina = :codDisciplina ";
				
				Map<String, Object> paramsDisc = new HashMap<>();
				
				paramsDisc.put("codDisciplina", codDisciplina);
				
				String nomeDisciplina = null;
				
				DataMap dmNomeDisc = this.repositorio.buscaResultadoUnicoSql(sqlNomeDisc, paramsDisc);
				
				if (!Validacoes.ehNullOuVazio(dmNomeDisc)) {
					
					nomeDisciplina = dmNomeDisc.getString("nome_compl");
					
				}
				
				// A missing discipline name is formatted by String.format as the text "null".
				if (matricula) {
					
					ret = String.format("Matrícula Disciplina: %s - %s", codDisciplina, nomeDisciplina);
					
				} else {
					
					ret = String.format("Pré-Matrícula Disciplina: %s - %s", codDisciplina, nomeDisciplina);
					
				}
				
			}
			
		} else if (matriculaAvulsa) {
			
			ret = "Dívida Avulsa de Matrícula";
			
		} else {
			
			//buscar SOLICITACAO DE SERVICO que gerou
			
			String sqlSolServ = "SELECT servico, solicitacao, item_solicitacao FROM LY_ITENS_SOLICIT_SERV WHERE LANC_DEB = :lancDebito ";
			
			// A service request takes precedence over an agreement for the same debt.
			DataMap dmSolServ = this.repositorio.buscaResultadoUnicoSql(sqlSolServ, paramsBase);
			
			if (!Validacoes.ehNullOuVazio(dmSolServ)) {
				
				ret = String.format("Solicitação de Serviço: Serviço %s - Solicitação %s - Item %s", dmSolServ.getString("servico"),
																									 dmSolServ.getString("solicitacao"),
																									 dmSolServ.getString("item_solicitacao"));
				
			} else {	
				
				//buscar registro do acordo
				
				String sqlAcordo = "SELECT acordo, descricao FROM LY_ACORDO WHERE lanc_deb = :lancDebito ";
				
				DataMap dmAcordo = this.repositorio.buscaResultadoUnicoSql(sqlAcordo, paramsBase);
				
				if (!Validacoes.ehNullOuVazio(dmAcordo)) {
					
					ret = String.format("Acordo: %s - %s", dmAcordo.getString("acordo"),
														   dmAcordo.getString("descricao"));
					
				}
				
			}
			
		}
		
		return ret;
		
	}
	
	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#listarParcelasDaDivida(techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD)
	 */
	@Override
	public List<DataMap> listarParcelasDaDivida(FiltroResumoFinanceiroTD filtro) {
		
		filtro.verificarSeInformouAlunoOuLancDeb();
		
		Map<String, Object> params = new HashMap<>();
		
		StringBuilder strQuery = new StringBuilder("SELECT d.ANO_REF AS ANO_DIVIDA, "
				+ "       d.PERIODO_REF AS PERIODO, "
				+ "       d.ALUNO, "
				+ "       a.NOME_COMPL AS NOME_ALUNO, "
				+ "       p.LANC_DEB, "
				+ "       p.ANO, "
				+ "       p.MES, "
				+ "       p.PARCELA, "
				+ "       p.VALOR, "
				+ "       d.LOTE "
				+ "FROM LY_LANC_DEBITO d INNER JOIN "
				+ "     LY_LANC_DEB_PARC p ON d.LANC_DEB = p.LANC_DEB INNER JOIN "
				+ "     VW_ALUNO_LOCK a ON d.ALUNO = a.ALUNO "
				+ "WHERE ");
		
		// The later filters all begin with AND, so the query is only well formed when the aluno or
		// lancDeb condition opened the WHERE clause.
		if (filtro.alunoEstaDefinido()) {
			
			strQuery.append(" d.ALUNO = :codAluno ");
			
			params.put("codAluno", filtro.getIdAluno());
			
		}
		
		if (filtro.lancDebEstaDefinido()) {
			
			// The AND is needed only when the aluno condition came first.
			if (filtro.alunoEstaDefinido()) {
				
				strQuery.append(" AND ");
				
			}
			
			strQuery.append(" d.LANC_DEB = :lancDeb ");
			
			params.put("lancDeb", filtro.getLancDeb());
			
		}
		
		if (filtro.loteEstaDefinido()) {
			
			strQuery.append(" AND d.LOTE = :lote ");
			
			params.put("lote", filtro.getLote());
			
		}
		
		if (filtro.anoEstaDefinido()) {
			
			strQuery.append(" AND d.ANO_REF = :ano ");
			
			params.put("ano", filtro.getAno());
			
		}
		
		if (filtro.periodoEstaDefinido()) {
			
			strQuery.append(" AND d.PERIODO_REF = :periodo ");
			
			params.put("periodo", filtro.getPeriodo());
			
		}
		
		strQuery.append(" ORDER BY d.ALUNO, p.LANC_DEB, p.PARCELA ");
		
		List<DataMap> listaParcelas = this.repositorio.buscarSqlMap(strQuery.toString(), params);
		
		if (!Validacoes.ehNullOuVazio(listaParcelas)) {
			
			for (DataMap parcela : listaParcelas) {
				 
				// VALOR_DESC sums discounts by LANC_DEB, ANO and MES, not by PARCELA, so two
				// installments of the same debt in the same month get the same total. Each row
				// also costs one more query.
				parcela.put("VALOR_DESC", this.calcularDescontoParcelaDivida(parcela.getLong("LANC_DEB"), parcela.getShort("ANO"), parcela.getByte("MES")));
				
			}
			
		}

		return listaParcelas;
		
	}
	
	private BigDecimal calcularDescontoParcelaDivida(Long lancDeb, Short ano, Byte mes) {
		
		BigDecimal ret = new BigDecimal("0");
		
		// SUM over no rows yields NULL, and the outer ISNULL turns it into 0. For example, values
		// 10 and NULL give 10, and no rows gives 0.
		String sql = "SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) AS VALOR FROM LY_DESC_DEB_PARC WHERE LANC_DEB = :lancDeb AND "
					+ "       ANO = :ano AND "
					+ "       MES = :mes ";
	
		Map<String, Object> params = new HashMap<>();
		
		params.put("lancDeb", lancDeb);
		params.put("ano", ano);
		params.put("mes", mes);
		
		DataMap dmValor = this.repositorio.buscaResultadoUnicoSql(sql, params);
		
		if (!Validacoes.ehNullOuVazio(dmValor)) {
			
			ret = dmValor.getBigDecimal("VALOR");
			
		}
		
		return ret;
		
	}
	
	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#listarItensLancados(techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD)
	 */
	@Override
	public List<DataMap> listarItensLancados(FiltroResumoFinanceiroTD filtro) {
		
		filtro.verificarSeInformouAlunoOuLancDeb();
		
		Map<String, Object> params = new HashMap<>();
		
		// The inner join on LY_COBRANCA drops items without a charge. The outer join keeps items
		// without a discount reason, with DESCR_DESCONTO null.
		StringBuilder strQuery = new StringBuilder("SELECT d.ANO_REF, "
				+ "       d.PERIODO_REF, "
				+ "       m.DESCRICAO AS DESCR_DESCONTO, "
				+ "       d.ALUNO, "
				+ "       a.NOME_COMPL AS NOME_ALUNO, "
				+ "       i.LANC_DEB, "
				+ "       i.CODIGO_LANC, "
				+ "       c.ANO, "
				+ "       c.MES, "
				+ "       i.PARCELA, "
				+ "       i.VALOR, "
				+ "       i.DESCRICAO, "
				+ "       i.DATA, "
				+ "       d.LOTE "
				+ "FROM LY_ITEM_LANC i INNER JOIN "
				+ "     LY_LANC_DEBITO d ON d.LANC_DEB = i.LANC_DEB INNER JOIN "
				+ "     VW_ALUNO_LOCK a ON d.ALUNO = a.ALUNO INNER JOIN "
				+ "     LY_COBRANCA c ON c.COBRANCA = i.COBRANCA LEFT OUTER JOIN "
				+ "     LY_MOTIVO_DESCONTO m ON i.MOTIVO_DESCONTO = m.MOTIVO_DESCONTO "
				+ "WHERE ");
		
		// Same clause order as listarParcelasDaDivida: the aluno or lancDeb condition must open
		// the WHERE clause.
		if (filtro.alunoEstaDefinido()) {
			
			strQuery.append(" d.ALUNO = :codAluno ");
			
			params.put("codAluno", filtro.getIdAluno());
			
		}
		
		if (filtro.lancDebEstaDefinido()) {
			
			if (filtro.alunoEstaDefinido()) {
				
				strQuery.append(" AND ");
				
			}
			
			strQuery.append(" i.LANC_DEB = :lancDeb ");
			
			params.put("lancDeb", filtro.getLancDeb());
			
		}
		
		if (filtro.loteEstaDefinido()) {
			
			strQuery.append(" AND d.LOTE = :lote ");
			
			params.put("lote", filtro.getLote());
			
		}
		
		if (filtro.anoEstaDefinido()) {
			
			strQuery.append(" AND d.ANO_REF = :ano ");
			
			params.put("ano", filtro.getAno());
			
		}
		
		if (filtro.periodoEstaDefinido()) {
			
			strQuery.append(" AND d.PERIODO_REF = :periodo ");
			
			params.put("periodo", filtro.getPeriodo());
			
		}
		
		// The date range is inclusive at both ends, and either end may be left open.
		if (!Validacoes.ehNullOuVazio(filtro.getDataInicio())) {
			
			strQuery.append(" AND i.DATA >= :dtInicio ");
			
			params.put("dtInicio", filtro.getDataInicio());
			
		}
		
		if (!Validacoes.ehNullOuVazio(filtro.getDataFim())) {
			
			strQuery.append(" AND i.DATA <= :dtFim ");
			
			params.put("dtFim", filtro.getDataFim());
			
		}
		
		strQuery.append(" ORDER BY d.ALUNO, i.LANC_DEB,  c.ANO, c.MES, i.PARCELA ");
		
		return this.repositorio.buscarSqlMap(strQuery.toString(), params);
		
	}
	
	/**
	 * LyceumException is thrown without being declared, so it is unchecked. When it is called
	 * through the Spring proxy, a failure on any code in the list rolls back the discounts and
	 * reversals already done for earlier codes.
	 */
	@Override
	@Transactional
	public void estornarCobrancasECadastrarDescontoNasDividasAssociadas(
		List<Long> listaCodigosCobranca,
		String motivoDesconto,
		String descricaoDesconto) {
		
		Validacoes.validarCampoObrigatorio(listaCodigosCobranca, "Lista de Cobranças");
		
		Validacoes.validarCampoObrigatorio(motivoDesconto, "Motivo do Desconto");
		
		for (Long codCobranca 
				: listaCodigosCobranca) {
			
			Validacoes.validarCampoObrigatorio(codCobranca, "Código da Cobrança");
			
			Ly_cobranca cobranca = (Ly_cobranca) this.repositorio.buscarPorId(codCobranca, Ly_cobranca.class);
			
			if (cobranca == null) {
				
				throw new  LyceumException(MensagemLyceum.getReplace("validacoes.cobranca.nao.existe", codCobranca));
				
			}
			
			List<DataMap> listaDividasMap = listarDividasDaCobranca(codCobranca);
			
			// A charge with no associated debt aborts the whole call, not just this item.
			if (listaDividasMap == null || listaDividasMap.isEmpty()) {
				
				throw new LyceumException(MensagemLyceum.getReplace("ServicoCobrancaImpl.cobranca.nao.possui.dividas.associadas", codCobranca));
				
			}
			
			// Flips the sign, so a result of -150.00 becomes a discount of 150.00.
			BigDecimal valorCobranca = obterValorCobrancaSinalNegativo(codCobranca).multiply(new BigDecimal("-1"));
			
			String codRespFinan = cobranca.getResp();
			
			// Every debt linked to the charge gets a discount of the whole charge amount; the
			// value is not split. For example, a 150.00 charge tied to two debts puts 150.00 on
			// each.
			for (DataMap dividaMap : listaDividasMap) {
				
				this.cadastrarDescontoDivida(dividaMap.getLong("lanc_deb"),
					     					   codRespFinan,
					     					   motivoDesconto,
					     					   valorCobranca,
					     					   new Short("1"),
					     					   descricaoDesconto,
					     					   true);
				
			}
			
			// The reversal runs only after every associated debt has received its discount.
			this.estornaCobranca(new BigDecimal(codCobranca));
			
		}
		
	}

	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#listarDividasDaCobranca(java.lang.Long)
	 */
	@Override
	public List<DataMap> listarDividasDaCobranca(Long codCobranca) {
		
		Validacoes.validarCampoObrigatorio(codCobranca, "Código da Cobrança");
		
		DataMap params = new DataMap();
		
		params.put("codCobranca", codCobranca);
		
		// DISTINCT because a charge can hold several items of the same debt. Items without a debt
		// are left out.
		String consulta = "SELECT DISTINCT il.LANC_DEB as lanc_deb FROM LY_ITEM_LANC il WHERE il.COBRANCA = :codCobranca "
						+ "AND il.LANC_DEB is not null ";
		
		return repositorio.buscarSqlMap(consulta, params);
		
	}

	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#verificarPendenciasFinanceiras(java.lang.String)
	 */
	@Override
	public Boolean verificarPendenciasFinanceiras(String codAluno) {
		
		boolean existePendenciaFinanceiras = false;
		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
	
		// True when at least one of the student's charges, due before the database clock's current
		// time, still has a positive balance.
		String consultaSQL = "SELECT LPV.COBRANCA, SUM(LPV.VALOR) SALDO "
				+ "FROM VW_LANCAMENTO_PAGTO_VERCHEQUE LPV "
				+ "JOIN LY_COBRANCA C "
				+ "ON (LPV.COBRANCA = C.COBRANCA) "
				+ "WHERE C.DATA_DE_VENCIMENTO < GETDATE() "
				+ "AND C.ALUNO = :codAluno "
				+ "GROUP BY LPV.COBRANCA "
				+ "HAVING SUM(LPV.VALOR) > 0 ";

		DataMap parametros = new DataMap();

		parametros.put("codAluno", codAluno);

		DataMap dadosPendenciasFinanceiras = repositorio.buscaResultadoUnicoSql(consultaSQL, parametros);

		if (!Validacoes.ehNullOuVazio(dadosPendenciasFinanceiras)) {

			existePendenciaFinanceiras = true;

		}
		
		return existePendenciaFinanceiras;
		
	}

	@Override
	public List<DataMap> listarAgrupamentoItensCobranca(Short banco, String agencia, String conta, String convenio, String carteira, Boolean somenteGrupoAssociado) {
		
		DataMap params = new DataMap();
		
		// "1 = 1" lets every optional filter start with "and". Each fragment ends with a space, so
		// the next one can be appended directly.
		StringBuilder consulta = new StringBuilder("select * from LY_AGREGA_ITEM_COBRANCA ai where 1 = 1 ");
		
		boolean param = false;
		
		if(!Validacoes.ehNullOuVazio(banco)) {
			
			consulta.append(" and ai.banco = :banco ");
			
			params.put("banco", banco);
			
			param = true;
			
		}
		
		if(!Validacoes.ehNullOuVazio(agencia)) {

			consulta.append(" and ai.agencia = :agencia ");
			
			params.put("agencia", agencia);
			
			param = true;
			
		}

		if(!Validacoes.ehNullOuVazio(conta)) {

			consulta.append(" and ai.conta_banco = :conta ");
			
			params.put("conta", conta);
			
			param = true;
			
		}

		if(!Validacoes.ehNullOuVazio(convenio)) {

			consulta.append(" and ai.convenio = :convenio ");
			
			params.put("convenio", convenio);
			
			param = true;
			
		}

		if(!Validacoes.ehNullOuVazio(carteira)) {

			consulta.append(" and ai.carteira = :carteira ");
			
			params.put("carteira", carteira);
			
			param = true;
			
		}
		
		// A null flag counts as false. This filter adds no parameter, so it does not set param.
		if(somenteGrupoAssociado != null && somenteGrupoAssociado) {
			
			consulta.append("and  exists (select 1 from LY_ASSOC_GRUPO_COBRANCA g where ai.GRUPO = g.GRUPO_AGREGA_ITEM) ");

		}
		
		// The parameter map is passed only when some filter put a value in it.
		if(param) {
			
			return repositorio.buscarSqlMap(consulta.toString(), params);
			
		}
		
		return repositorio.buscarSqlMap(consulta.toString());
	}
	
}
