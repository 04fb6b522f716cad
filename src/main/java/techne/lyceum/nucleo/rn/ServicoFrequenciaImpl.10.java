package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Bloqueia_lanc_frequencia;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.tabela.Ly_valida_frequencia;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia  {
	private Repositorio repositorio;
	private DatabaseUtil databaseUtil; 
	private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO; 

	@Override
	@Transactional
	public BigDecimal obterTotalFaltasAluno(
			String codAluno,
			String codDisciplina,
			String codTurma, 
			Short ano, 
			Byte semestre, 
			Byte mes,
			Date dataInicio, 
			Date dataFim) {
		
		BigDecimal retorno = BigDecimal.ZERO;
		
		Validacoes.validarCampoObrigatorio(codAluno, "C\u00f3digo do Aluno");
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma,"C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		StringBuilder consultaSql = new StringBuilder();
		// A list with no matching LY_HOR_AULA row (LEFT JOIN) counts as one class. For example,
		// two absence lists with QTDE_AULA 2 and null give 2 + 1 = 3.
		consultaSql.append("SELECT SUM(ISNULL(FALTAS.QTDE_AULA, 1)) as totalFaltas ");

		// DISTINCT collapses the rows the agenda and timetable joins repeat for one list, so each
		// list is summed once for each distinct QTDE_AULA.
		consultaSql.append(" FROM (   SELECT DISTINCT HA.QTDE_AULA, F.DISCIPLINA, F.TURMA, F.ANO, F.SEMESTRE, F.LISTA "); 
		consultaSql.append("          FROM LY_COMP_LISTA C ");
		consultaSql.append("                 JOIN LY_LISTA_FREQ F ");
		consultaSql.append("                   ON C.LISTA = F.LISTA ");
		consultaSql.append("                       AND C.DISCIPLINA = F.DISCIPLINA ");
		consultaSql.append("                       AND C.TURMA = F.TURMA ");
		consultaSql.append("                       AND C.ANO = F.ANO ");
		consultaSql.append("                       AND C.SEMESTRE = F.SEMESTRE ");
		consultaSql.append("                 JOIN LY_AGENDA AG ");
		consultaSql.append("                   ON F.DISCIPLINA = AG.DISCIPLINA ");
		consultaSql.append("                     AND F.TURMA = AG.TURMA ");
		consultaSql.append("                     AND F.ANO = AG.ANO ");
		consultaSql.append("                     AND F.SEMESTRE = AG.SEMESTRE ");
		consultaSql.append("                     AND F.AULA = AG.AULA ");
		consultaSql.append("                     AND F.DIA_SEMANA = AG.DIA_SEMANA ");
		consultaSql.append("                     AND F.LISTA = AG.LISTA ");

		consultaSql.append("                 LEFT JOIN LY_HOR_AULA HA ");
		consultaSql.append("                   ON AG.disciplina = HA.disciplina AND AG.turma = HA.turma "
				+" AND AG.ano = HA.ano ");
		consultaSql.append("                      AND AG.semestre = HA.semestre "
				+" AND AG.AULA = HA.AULA "
				+" AND AG.DIA_SEMANA = HA.DIA_SEMANA ");
		consultaSql.append("          WHERE ");
		consultaSql.append("                  C.ALUNO = ? ");
		consultaSql.append("                  AND C.DISCIPLINA = ? ");
		consultaSql.append("                  AND C.TURMA = ? ");
		consultaSql.append("                  AND C.SEMESTRE = ' "+semestre+"' ");
		consultaSql.append("                  AND C.ANO = '"+ano+"' ");
		// Only 'Falta' and 'Cancelamento' occurrences count towards the total.
		consultaSql.append("                  AND (C.OCORRENCIA = 'Falta' OR C.OCORRENCIA = 'Cancelamento') ");
		// The date range is applied only when both dates are given; one date alone is ignored.
		// Both bounds are inclusive.
		if(!Validacoes.ehNullOuVazio(dataInicio) && !Validacoes.ehNullOuVazio(dataFim)) {
			consultaSql.append("             AND F.DT_AULA >= '"+Formatador.obterDataFormatada(dataInicio, Formatador.FormatDateEnum.DATA_SQL) + "' " +
					" AND F.DT_AULA <= '"+Formatador.obterDataFormatada(dataFim, Formatador.FormatDateEnum.DATA_SQL) + "' ");
		}

		consultaSql.append(") FALTAS ");

		
		Connection conn = repositorio.getConnection();
		PreparedStatement st;
		try {
			st = conn.prepareStatement(consultaSql.toString());
			// Indexes 1 to 3 match the three placeholders in order. Ano and semestre are written
			// into the SQL text, so a new placeholder before them would shift these indexes.
			st.setString(1, codAluno);
			st.setString(2, codDisciplina);
			st.setString(3, codTurma);
			ResultSet rs = st.executeQuery();
			while(rs.next()) {
				// SUM over no rows yields NULL, so the total stays zero when the student has no
				// matching absences.
				if(!Validacoes.ehNullOuVazio(rs.getBigDecimal("totalFaltas"))) {
					retorno = rs.getBigDecimal("totalFaltas");
				}
			}
		} catch (SQLException e) {
			throw new LyceumException(e);
		}

		
		// mes is not used in the query above; it only reaches epTotalFaltas, together with the
		// summed total.
		retorno = epTotalFaltas(codAluno, ano, semestre, codDisciplina, mes, codTurma, retorno);
		return retorno;
	}
	

	private List<DataMap> listarFaltasAlunosPorLista(Long codLista) {
		//Considerando que o aluno esta no comp_imagem, mas não esteja oficial na lista de frequencia
		StringBuilder consulta = new StringBuilder("select f.lista, i.aluno as codAluno, l.ocorrencia, l.observacao  "
				+ " FROM  "
				+ " (ly_lista_freq f inner join ly_comp_imagem i "
				+ "	on f.disciplina = i.disciplina "
				+ "	and f.turma = i.turma "
				+ "	and f.ano = i.ano "
				+ "	and f.semestre = i.semestre "
				+ "	and f.imagem = i.imagem) left join ly_comp_lista l "
				+ "	on f.lista = l.lista "
				+ "	and i.aluno = l.aluno "
				+ "WHERE  f.lista = :codLista ");
		DataMap params = new DataMap();
		params.put("codLista", codLista);
		
		return repositorio.buscarSqlMap(consulta.toString(),params);
	}

	/**
	 * Returns the acceptance date as dd/mm/yyyy text (CONVERT style 103), or null when no matching
	 * contract exists. Only contracts with a null oferta_de_curso are considered.
	 */
	private String obterDataAceiteContrato(String codAluno, Short ano, Byte semestre) {
		StringBuilder consulta = new StringBuilder("select "
				+ "	Convert(varchar,data_aceite,103) dataAceite "
				+ "	from ly_contrato_aluno "
				+ "	where aluno = :codAluno "
				+ "	and ano = :ano "
				+ "	and periodo = :semestre "
				+ "	and oferta_de_curso is null ");
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		params.put("ano", ano);
		params.put("semestre", semestre);
		
		DataMap mapDataAceite = repositorio.buscaResultadoUnicoSql(consulta.toString(),params);
		
		if(mapDataAceite == null || mapDataAceite.isEmpty()) { 
			return null;
		}else { 
			return (String) mapDataAceite.get("dataAceite");
		} 
	}

	@Override
	public List<DataMap> listarDiasExibicao() {
		// If the options table is empty this stays 0 and an empty list is returned. With several
		// rows, the last one read wins.
		Short diasExibicaoOpcoes = 0;
        List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
        for (Ly_opcoes_online opcoes : opcoesOnline) {
            diasExibicaoOpcoes = opcoes.getDol_num_dias_faltas_diarias();
            // A null setting is treated as one day.
            if(diasExibicaoOpcoes == null){ 
            	diasExibicaoOpcoes = 1;
            }
        }
		
		List<DataMap> listaQtdDias = new ArrayList<>();  
		// For a value of 3 this yields entries 1, 2 and 3. Zero or negative values yield an empty
		// list.
		if(diasExibicaoOpcoes != 1) {
			for(int i = 1; i <= diasExibicaoOpcoes; i++) {
				DataMap m = new DataMap();
				m.put("qtdDiasExibicao", i);
				listaQtdDias.add(m);
			} 
			return listaQtdDias;
		}else {
			//Caso seja 1, devemos ter apenas uma data atual para mostrar frequencia
			DataMap m = new DataMap();
			m.put("qtdDiasExibicao", 1);
			listaQtdDias.add(m);
			return listaQtdDias;
		} 
	}

	@Override
	public Boolean verificaBloqueioDataBaixa(PapelUsuario papelUsuario) {
			Validacoes.validarCampoObrigatorio(papelUsuario, "Papel do Usu\u00e1rio");
			Boolean colBloqDtBaixa = false;
			Boolean dolBloqDtBaixa = false;
	        
	        // With several option rows the last one wins. With none, both flags stay false. Only
	        // an exact "S" enables a block.
	        List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
	        
	        for (Ly_opcoes_online opcoes : opcoesOnline) {
	            colBloqDtBaixa = opcoes.getCol_bloq_dt_baixa().equals("S");
	            dolBloqDtBaixa = opcoes.getDol_bloq_dt_baixa().equals("S");
	        }
	        
	        // Only coordinators and teachers can be blocked by the write-off date; every other
	        // role gets false.
	        if(PapelUsuario.COORDENADOR.equals(papelUsuario)){
	        	return colBloqDtBaixa;
	        }else if(PapelUsuario.DOCENTE.equals(papelUsuario)){
		        return dolBloqDtBaixa;
	        } else {
	        	return false;
	        }
	        
	        
	}

	@Transactional
	@Override
	public List<DataMap> listarAulasCalendarioLancamentoFaltasPorAula(Long codDocente, Short mes, Short ano, Date dataInicio, Date dataFim, boolean historico, String disciplina, String turma) {
		Validacoes.validarCampoObrigatorio(codDocente, "C\u00f3digo do Docente");

		String sSQL = ""; 
		
		//Apagamento dos registros da sessão
		DataMap paramsRemove = new DataMap(); 
		// The session id is the database connection's SPID, so LY_VALIDA_FREQUENCIA rows are
		// scoped to this connection. The delete, inserts, procedure call and final query must all
		// run on that same connection, which the method-level @Transactional provides.
		String sessaoId = databaseUtil.getCurrentSPID();
		paramsRemove.put("sessionID",sessaoId);
		repositorio.executaSQL(" DELETE FROM LY_VALIDA_FREQUENCIA "
				             +" WHERE SESSAO_ID = :sessionID ", paramsRemove);
		
		// Flushed so the delete reaches the database before the new rows for the same SESSAO_ID
		// are saved.
		repositorio.flush();
		
		
		//Listagem de itens a serem inseridos na Tabela de Provas (Ly_valida_frequencia)
		StringBuilder consultaProvasSimplificada = new StringBuilder(
				"SELECT DISTINCT  A.DT_AULA as dataAulaDate, "
				+" A.TURMA as codTurma, A.DISCIPLINA as codDisciplina, "
				+" A.LISTA as codLista, B.HORA_INICIO as horaInicio, B.HORA_FIM as horaFim, "
				+" A.ANO as ano, A.SEMESTRE as semestre, DT_BAIXA as dataBaixa, "
				+" B.AGENDA as codAgenda "
				+"           FROM LY_LISTA_FREQ A, "
				+"            LY_AGENDA B "
				+"            LEFT JOIN LY_DEPENDENCIA dep ON dep.DEPENDENCIA = B.DEPENDENCIA AND dep.FACULDADE = B.FACULDADE, "
				+"            LY_DISCIPLINA D, LY_TURMA T, LY_PERIODO_LETIVO PL "
				+"            WHERE A.LISTA = B.LISTA "
				+"                  AND A.DISCIPLINA = D.DISCIPLINA "
				+"                  AND T.DISCIPLINA = B.DISCIPLINA "
				+"                  AND T.TURMA = B.TURMA "
				+"                  AND T.ANO = B.ANO "
				+"                  AND T.SEMESTRE = B.SEMESTRE "
				+"                  AND PL.ANO = T.ANO "
				+"                  AND PL.PERIODO = T.SEMESTRE "
				+"                  AND (:mes is null OR (:mes is not null AND MONTH(A.DT_AULA) = :mes))"
				+"                  AND (:ano is null OR (:ano is not null AND YEAR(A.DT_AULA) = :ano))"
				+"                  AND (:dataInicio is null OR (:dataInicio is not null AND A.DT_AULA >= :dataInicio))"
				+"                  AND (:dataFim is null OR (:dataFim is not null AND A.DT_AULA <= :dataFim))"
				+"                  AND (:disciplina is null OR (:disciplina is not null AND A.disciplina = :disciplina))"
				+"                  AND (:turma is null OR (:turma is not null AND A.turma = :turma))"
				+"                  AND (B.NUM_FUNC = :codDocente OR B.NUM_FUNC_SUBST = :codDocente) "
				+"                  AND B.CANCELADA <> 'S' ");
		// historico selects only deactivated classes; otherwise deactivated classes are excluded.
		// The same rule is appended to every branch of both queries.
		if (historico) {
			consultaProvasSimplificada.append(" AND T.SIT_TURMA = 'Desativada' ");
		} else {
			consultaProvasSimplificada.append(" AND T.SIT_TURMA <> 'Desativada' ");
		}
		
		// Second branch: lessons of classes associated with a group the teacher orients
		// (ly_turmas_orientadores/ly_turmas_associadas), not only those the teacher is scheduled
		// for. UNION also drops rows that both branches return.
		consultaProvasSimplificada.append("UNION SELECT DISTINCT  A.DT_AULA as dataAulaDate, "
				+" A.TURMA as codTurma, A.DISCIPLINA as codDisciplina, "
				+" A.LISTA as codLista, B.HORA_INICIO as horaInicio, B.HORA_FIM as horaFim, "
				+" A.ANO as ano, A.SEMESTRE as semestre, DT_BAIXA as dataBaixa, "
				+" B.AGENDA as codAgenda "
				+"            FROM LY_LISTA_FREQ A, "
				+"            LY_AGENDA B  "
				+"              LEFT JOIN LY_DEPENDENCIA dep ON dep.DEPENDENCIA = B.DEPENDENCIA AND dep.FACULDADE = B.FACULDADE, "
				+"            LY_DISCIPLINA D, LY_TURMA T, LY_PERIODO_LETIVO PL, "
				+"            ly_turmas_associadas tAss, ly_turmas_orientadores tOrient "
				+"            WHERE A.LISTA = B.LISTA "
				+"                  AND A.DISCIPLINA = D.DISCIPLINA "
				+"                  AND T.DISCIPLINA = B.DISCIPLINA "
				+"                  AND T.TURMA = B.TURMA "
				+"                  AND T.ANO = B.ANO "
				+"                  AND T.SEMESTRE = B.SEMESTRE "
				+"                  AND PL.ANO = T.ANO "
				+"                  AND PL.PERIODO = T.SEMESTRE "
				+"                  AND (:mes is null OR (:mes is not null AND MONTH(A.DT_AULA) = :mes))"
				+"                  AND (:ano is null OR (:ano is not null AND YEAR(A.DT_AULA) = :ano))"
				+"                  AND (:dataInicio is null OR (:dataInicio is not null AND A.DT_AULA >= :dataInicio))"
				+"                  AND (:dataFim is null OR (:dataFim is not null AND A.DT_AULA <= :dataFim))"
				+"                  AND (:disciplina is null OR (:disciplina is not null AND A.disciplina = :disciplina))"
				+"                  AND (:turma is null OR (:turma is not null AND A.turma = :turma))"
				+"                  AND tOrient.num_func = :codDocente "
				+"                  AND tAss.chave =  tOrient.chave "
				+"                  AND t.turma = tAss.turma_associada "
				+"                  AND t.curso = tAss.curso "
				+"                  AND t.turno = tAss.turno "
				+"                  AND t.curriculo = tAss.curriculo  "
				+"                  AND B.CANCELADA <> 'S' ");
		if (historico) {
			consultaProvasSimplificada.append(" AND T.SIT_TURMA = 'Desativada' ");
		} else {
			consultaProvasSimplificada.append(" AND T.SIT_TURMA <> 'Desativada' ");
		}
		

		
		DataMap paramsProvasSimplif = new DataMap();
		paramsProvasSimplif.put("codDocente", codDocente);  
		// ano and mes are sent as strings and compared with YEAR()/MONTH() of DT_AULA. A null
		// value turns off its filter, as do null dates, disciplina or turma.
		paramsProvasSimplif.put("ano", ano==null?null:ano.toString());
		paramsProvasSimplif.put("mes", mes==null?null:mes.toString());
		paramsProvasSimplif.put("dataInicio", dataInicio);
		paramsProvasSimplif.put("dataFim", dataFim);
		paramsProvasSimplif.put("disciplina", disciplina);
		paramsProvasSimplif.put("turma", turma);
		
		List<DataMap> listaProvasAux = repositorio.buscarSqlMap(consultaProvasSimplificada.toString(), paramsProvasSimplif);

		 
		if(listaProvasAux != null && !listaProvasAux.isEmpty()) {
			for(DataMap mX:listaProvasAux) {
				// Every candidate lesson starts with BLOQUEAR 'N'. The final query only returns
				// rows that are still 'N' after Bloqueia_lanc_frequencia has run for this session.
				Ly_valida_frequencia auxInsercao = new Ly_valida_frequencia();
				auxInsercao.setCodigo(null);
				auxInsercao.setSessao_id(sessaoId);
				auxInsercao.setDt_aula(mX.getDate("dataAulaDate"));
				auxInsercao.setTurma(mX.getString("codTurma"));
				auxInsercao.setDisciplina(mX.getString("codDisciplina"));
				auxInsercao.setLista(mX.getLong("codLista"));
				auxInsercao.setHora_inicio(mX.getDate("horaInicio"));
				auxInsercao.setHora_fim(mX.getDate("horaFim"));
				auxInsercao.setAno(mX.getShort("ano"));
				auxInsercao.setSemestre(mX.getByte("semestre"));
				auxInsercao.setDt_baixa(mX.getDate("dataBaixa"));
				auxInsercao.setAgenda(mX.getLong("codAgenda"));
				auxInsercao.setBloquear("N");
				repositorio.save(auxInsercao);
			}
		}
		// Flushed before the stored procedure runs, because it reads LY_VALIDA_FREQUENCIA through
		// SQL and would not see entities still pending in the session.
		repositorio.flush();
		
		Bloqueia_lanc_frequencia.Params pars = new Bloqueia_lanc_frequencia.Params();
		pars.setP_sessao_id(sessaoId);
		Bloqueia_lanc_frequencia.execute(repositorio, pars);

		
		// Same two-branch shape as the candidate query, but joined to this session's
		// LY_VALIDA_FREQUENCIA rows with BLOQUEAR = 'N'. Filters and parameters must be kept in
		// step with the candidate query.
		StringBuilder consulta = new StringBuilder(
				"SELECT DISTINCT  CONVERT(VARCHAR,A.DT_AULA,103) dataAula, A.DT_AULA as dataAulaDate, "
				+" A.TURMA as codTurma, A.DISCIPLINA as codDisciplina, "
				+" A.LISTA as codLista, B.HORA_INICIO as horaInicio, B.HORA_FIM as horaFim, "
				+" dep.DESCRICAO as descricao_dependencia, "
				+" A.ANO as ano, A.SEMESTRE as semestre, a.DT_BAIXA as dataBaixa, "
				+" A.TURNO as turno, D.NOME as nome, B.AGENDA as codAgenda, "
				+"  PL.ID_REDUZIDA as idReduzida, "
				+" ISNULL(T.UNIDADE_RESPONSAVEL, ' ') as unidadeResponsavel "
				+"            FROM LY_LISTA_FREQ A "
				+"                 join LY_VALIDA_FREQUENCIA vf "
				+"                                             ON "
				+"                                               vf.lista = a.lista "
				+"                                               and vf.disciplina = a.disciplina "
				+"                                               and vf.turma = a.turma "
				+"                                               and vf.ano = a.ano "
				+"                                               and vf.semestre = a.semestre "
				+"                                               and vf.SESSAO_ID = :sessionID "
				+"                                               and vf.BLOQUEAR = 'N', "
				+"            LY_AGENDA B "
				+"            LEFT JOIN LY_DEPENDENCIA dep ON dep.DEPENDENCIA = B.DEPENDENCIA AND dep.FACULDADE = B.FACULDADE, "
				+"            LY_DISCIPLINA D, LY_TURMA T, LY_PERIODO_LETIVO PL "
				+"            WHERE A.LISTA = B.LISTA "
				+"                  AND A.DISCIPLINA = D.DISCIPLINA "
				+"                  AND T.DISCIPLINA = B.DISCIPLINA "
				+"                  AND T.TURMA = B.TURMA "
				+"                  AND T.ANO = B.ANO "
				+"                  AND T.SEMESTRE = B.SEMESTRE "
				+"                  AND PL.ANO = T.ANO "
				+"                  AND PL.PERIODO = T.SEMESTRE "
				+"                  AND (:mes is null OR (:mes is not null AND MONTH(A.DT_AULA) = :mes))"
				+"                  AND (:ano is null OR (:ano is not null AND YEAR(A.DT_AULA) = :ano))"
				+"                  AND (:dataInicio is null OR (:dataInicio is not null AND A.DT_AULA >= :dataInicio))"
				+"                  AND (:dataFim is null OR (:dataFim is not null AND A.DT_AULA <= :dataFim))"
				+"                  AND (:disciplina is null OR (:disciplina is not null AND A.disciplina = :disciplina))"
				+"                  AND (:turma is null OR (:turma is not null AND A.turma = :turma))"
				+"                  AND (B.NUM_FUNC = :codDocente OR B.NUM_FUNC_SUBST = :codDocente) ");
		if (historico) {
			consulta.append(" AND T.SIT_TURMA = 'Desativada' ");
		} else {
			consulta.append(" AND T.SIT_TURMA <> 'Desativada' ");
		}
		consulta.append("UNION SELECT DISTINCT  CONVERT(VARCHAR,A.DT_AULA,103) dataAula, A.DT_AULA as dataAulaDate, "
				+" A.TURMA as codTurma, A.DISCIPLINA as codDisciplina, "
				+" A.LISTA as codLista, B.HORA_INICIO as horaInicio, B.HORA_FIM as horaFim, "
				+" dep.DESCRICAO as descricao_dependencia, "
				+" A.ANO as ano, A.SEMESTRE as semestre, a.DT_BAIXA as dataBaixa, "
				+" A.TURNO as turno, D.NOME as nome, B.AGENDA as codAgenda, "
				+" PL.ID_REDUZIDA as idReduzida, "
				+" ISNULL(T.UNIDADE_RESPONSAVEL, ' ') as unidadeResponsavel "
				+"            FROM LY_LISTA_FREQ A "
				+"                 join LY_VALIDA_FREQUENCIA vf "
				+"                                             ON "
				+"                                               vf.lista = a.lista "
				+"                                               and vf.disciplina = a.disciplina "
				+"                                               and vf.turma = a.turma "
				+"                                               and vf.ano = a.ano "
				+"                                               and vf.semestre = a.semestre "
				+"                                               and vf.SESSAO_ID = :sessionID "
				+"                                               and vf.BLOQUEAR = 'N', "
				+"            LY_AGENDA B  "
				+"               LEFT JOIN LY_DEPENDENCIA dep ON dep.DEPENDENCIA = B.DEPENDENCIA AND dep.FACULDADE = B.FACULDADE, "
				+"            LY_DISCIPLINA D, LY_TURMA T, LY_PERIODO_LETIVO PL, "
				+"            ly_turmas_associadas tAss, ly_turmas_orientadores tOrient "
				+"            WHERE A.LISTA = B.LISTA "
				+"                  AND A.DISCIPLINA = D.DISCIPLINA "
				+"                  AND T.DISCIPLINA = B.DISCIPLINA "
				+"                  AND T.TURMA = B.TURMA "
				+"                  AND T.ANO = B.ANO "
				+"                  AND T.SEMESTRE = B.SEMESTRE "
				+"                  AND PL.ANO = T.ANO "
				+"                  AND PL.PERIODO = T.SEMESTRE "
				+"                  AND (:mes is null OR (:mes is not null AND MONTH(A.DT_AULA) = :mes))"
				+"                  AND (:ano is null OR (:ano is not null AND YEAR(A.DT_AULA) = :ano))"
				+"                  AND (:dataInicio is null OR (:dataInicio is not null AND A.DT_AULA >= :dataInicio))"
				+"                  AND (:dataFim is null OR (:dataFim is not null AND A.DT_AULA <= :dataFim))"
				+"                  AND (:disciplina is null OR (:disciplina is not null AND A.disciplina = :disciplina))"
				+"                  AND (:turma is null OR (:turma is not null AND A.turma = :turma))"
				+"                  AND tOrient.num_func = :codDocente "
				+"                  AND tAss.chave =  tOrient.chave "
				+"                  AND t.turma = tAss.turma_associada "
				+"                  AND t.curso = tAss.curso "
				+"                  AND t.turno = tAss.turno "
				+"                  AND t.curriculo = tAss.curriculo ");
		if (historico) {
			consulta.append(" AND T.SIT_TURMA = 'Desativada' ");
		} else {
			consulta.append(" AND T.SIT_TURMA <> 'Desativada' ");
		}

		// Positional ordering by dataAula (the dd/mm/yyyy text from style 103), then horaInicio,
		// then codDisciplina. Reordering the select list changes the sort.
		consulta.append(" ORDER BY 1, 5, 3 ");

		DataMap params = new DataMap();
		params.put("codDocente", codDocente); 
		params.put("ano", ano==null?null:ano.toString());
		params.put("mes", mes==null?null:mes.toString());
		params.put("dataInicio", dataInicio);
		params.put("dataFim", dataFim);
		params.put("sessionID",sessaoId);
		params.put("disciplina", disciplina);
		params.put("turma", turma);


		return repositorio.buscarSqlMap(consulta.toString(),params);
	}

}
