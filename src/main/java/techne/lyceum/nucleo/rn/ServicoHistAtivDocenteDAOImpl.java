/*
 * Lists and maintains teacher activity history rows. The two history listings build their SQL by
 * appending an AND clause and a matching named parameter for each non-empty filter, then run it
 * through the repository. The class-lesson listing re-reads each returned row by its sequence
 * number to add HTML-colored copies of its display columns. The lookup methods feed lists of
 * classes, activity types and groups. Agenda generation refuses a closed payroll month, converts
 * its numeric inputs to BigDecimal and calls a stored procedure wrapper, raising an exception when
 * that procedure reports an invalid result.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.data.storedprocedures.A_gera_agenda_grupo_ativ;
import techne.lyceum.nucleo.rn.dao.ServicoHistAtivDocenteDAOBase;
import techne.lyceum.nucleo.tabela.Ly_hist_ativ_docente;
import techne.lyceum.util.Validacoes;

@Service("ServicoHistAtivDocenteDAO")
public class ServicoHistAtivDocenteDAOImpl extends ServicoHistAtivDocenteDAOBase implements ServicoHistAtivDocenteDAO {

	/**
	 * Used only by gerarAgendaAtividades to run the stored procedure; every query here goes
	 * through the inherited getRepositorio() instead.
	 */
	@Autowired
	private Repositorio repositorio; 
		
	/**
	 * Applies no checks, so every operation is accepted whatever its before and after states.
	 */
	@Override
	protected void validarOperacao(Ly_hist_ativ_docente antes, Ly_hist_ativ_docente apos, OperacaoDAO operacao) {
		
	}
	
	@Override
	public List<Ly_hist_ativ_docente> listarHistoricoAtivDocentes(String ano, String periodo, String mes, String docente,
			String unidFisica, String disciplina, String turma, String operacao, Date dataini, Date datafim, QueryAttributes queryAttributes) {
		
		// Only rows with TIPO_ATIV 'AULA' are selected. The inner joins drop history rows whose
		// teacher or discipline has no match, while the left join on the substitute keeps rows
		// without one, leaving NOME_FUNC_SUBST null. The aliases TIPO, DISCIPLINA, TURMA,
		// UNIDADE_FIS and FUNCIONARIO are the keys colorir reads later.
		String sql =  "  SELECT h.SEQ_HIST, h.TIPO_ATIV as TIPO, h.DATA, h.ANO, h.PERIODO, h.TURNO, h.UNIDADE_FIS as UNIDADE_FIS, \n" +
				       " h.DIA_SEMANA,h.AULA, h.DISCIPLINA as DISCIPLINA, h.TURMA as TURMA, h.UNIDADE_ENS as UNIDADE_ENS, h.CURSO, \n" +
				       " h.NUM_FUNC as FUNCIONARIO, h.CODATIV_DOCEN, h.HORA_INICIO, \n" +
				       " h.HORA_FIM, h.QTDE, h.TIPO_AULA, h.DESCRICAO, h.CANCELADA, h.EVENTO_CUMP, h.NUM_FUNC_SUBST, \n" +
				       " h.MOTIVO_SUBST, h.OCORRENCIA, h.OPERACAO, h.USUARIO, h.STAMP_ATUALIZACAO, h.FECHADA, \n" +
				       " h.DT_FECHAMENTO, h.ENVIO_FOLHA, h.DT_FOLHA, f.nome_compl nome_docen, d.nome NOME_DISC, \n" +
				       " fs.nome_compl NOME_FUNC_SUBST,H.MOTIVO, H.REPOSICAO \n" +
				       " FROM LY_HIST_ATIV_DOCENTE H \n" + 
				       "  INNER JOIN LY_DOCENTE F ON F.NUM_FUNC = H.NUM_FUNC \n" +
				       " INNER JOIN LY_DISCIPLINA D ON D.DISCIPLINA = H.DISCIPLINA \n" +
				       " LEFT JOIN LY_DOCENTE_TIPOS_ATIVIDADES T ON T.CODATIV_DOCEN = H.CODATIV_DOCEN \n" +
				       " LEFT JOIN LY_DOCENTE FS ON FS.NUM_FUNC = H.NUM_FUNC_SUBST \n" +
				       " WHERE h.TIPO_ATIV = 'AULA' \n";

		DataMap params = new DataMap();

		// Each filter is added only when its value is non-null and non-empty, with the clause's
		// placeholder matching the params key; with no filters every AULA row is returned.
		if (!Validacoes.ehNullOuVazio(ano)) {
			sql += " AND h.ANO = :ano ";
			params.put("ano", ano);
		}
		
		if (!Validacoes.ehNullOuVazio(periodo)) {
			sql += " AND h.PERIODO = :periodo ";
			params.put("periodo", periodo);
		}
		
		// The month is taken from h.DATA while ano filters the separate ANO column. For example,
		// mes "3" with ano empty matches March rows of every year.
		if (!Validacoes.ehNullOuVazio(mes)) {
			sql += " AND month(h.DATA) = :mes ";
			params.put("mes", mes);
		}
		
		if (!Validacoes.ehNullOuVazio(docente)) {
			sql += " AND h.num_func = :docente ";
			params.put("docente", docente);
		}

		if (!Validacoes.ehNullOuVazio(unidFisica)) {
			sql += " AND h.UNIDADE_FIS = :unidFisica ";
			params.put("unidFisica", unidFisica);
		}
		
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql += " AND h.DISCIPLINA = :disciplina ";
			params.put("disciplina", disciplina);
		}
		
		if (!Validacoes.ehNullOuVazio(turma)) {
			sql += " AND h.turma = :turma ";
			params.put("turma", turma);
		}
		
		if (!Validacoes.ehNullOuVazio(operacao)) {
			sql += " AND h.operacao = :operacao ";
			params.put("operacao", operacao);
		}
		
		// The range applies to the update stamp, not the lesson date: dataini is inclusive and
		// datafim is exclusive, and either bound may be left open.
		if (!Validacoes.ehNullOuVazio(dataini)) {
			sql += " AND h.STAMP_ATUALIZACAO >= :dataini ";
			params.put("dataini", dataini);
		}
		
		if (!Validacoes.ehNullOuVazio(datafim)) {
			sql += " AND h.STAMP_ATUALIZACAO < :datafim ";
			params.put("datafim", datafim);
		}
		
		sql += " ORDER BY h.ANO, h.PERIODO, f.nome_compl, h.DISCIPLINA, h.DIA_SEMANA, h.DATA,  h.TIPO_ATIV, h.TURMA, h.AULA, h.STAMP_ATUALIZACAO ";
				
		// queryAttributes is passed through unchanged to the repository.
		List<Ly_hist_ativ_docente> retorno = getRepositorio().buscarSQLDTO(sql, params, Ly_hist_ativ_docente.class, queryAttributes);
		
		// Each row triggers one more query inside colorir, so N rows cost N+1 queries.
		for (Ly_hist_ativ_docente ly_hist_ativ_docente : retorno) {
			colorir(ly_hist_ativ_docente, "tipo", "DISCIPLINA", "TURMA", "UNIDADE_FIS", "nome_docen", "NOME_DISC", "NOME_FUNC_SUBST", "FUNCIONARIO");
		}
		return retorno;
	}

	/**
	 * The string arguments are column keys to read from the row, not values, and the eight output
	 * keys are fixed. The color comes from the freshly loaded stored row: ENVIO_FOLHA 'S' gives
	 * green, otherwise OPERACAO 'ALTERACAO' gives blue and 'DELECAO' gives red, all compared
	 * case-insensitively. A row with ENVIO_FOLHA 'S' and OPERACAO 'DELECAO' therefore turns green.
	 */
	private void colorir(Ly_hist_ativ_docente historico, String tipoColorido, String disciplinaColorida,  String turmaColorida,  
			String uniFisColorida, String nomeDocenteCor, String nomeDisciplinaCor, String NomeFuncSubsCor, String NumFuncColorido) {
		Ly_hist_ativ_docente seqhist = obterHistóricoPorSeqHist(historico.getSeq_hist());
		
		// The payroll flag is tested first, so it takes priority over the operation type.
		if (seqhist.getEnvio_folha().equalsIgnoreCase("S")) {
			historico.put("tipo_colorido", "<font color = 'green'><b><b>" + historico.getString(tipoColorido) + "</b></font>");
			historico.put("disciplina_colorida", "<font color = 'green'><b>" + historico.getString(disciplinaColorida) + "</b></font>");
			historico.put("turma_colorida", "<font color = 'green'><b>" + historico.getString(turmaColorida) + "</b></font>");
			historico.put("unidadefisica_colorida", "<font color = 'green'><b>" + historico.getString(uniFisColorida) + "</b></font>");
			historico.put("nome_docente_colorido", "<font color = 'green'><b>" + historico.getString(nomeDocenteCor) + "</b></font>");
			historico.put("nome_disciplina_colorido", "<font color = 'green'><b>" + historico.getString(nomeDisciplinaCor) + "</b></font>");
			historico.put("nome_func_subs_colorido", "<font color = 'green'><b>" + historico.getString(NomeFuncSubsCor) + "</b></font>");
			historico.put("num_func_colorido", "<font color = 'green'><b>" + historico.getString(NumFuncColorido) + "</b></font>");
		}
		else if (seqhist.getOperacao().equalsIgnoreCase("ALTERACAO")) {
			historico.put("tipo_colorido", "<font color = 'blue'><b>" + historico.getString(tipoColorido) + "</b></font>");
			historico.put("disciplina_colorida", "<font color = 'blue'><b>" + historico.getString(disciplinaColorida) + "</b></font>");
			historico.put("turma_colorida", "<font color = 'blue'><b>" + historico.getString(turmaColorida) + "</b></font>");
			historico.put("unidadefisica_colorida", "<font color = 'blue'><b>" + historico.getString(uniFisColorida) + "</b></font>");
			historico.put("nome_docente_colorido", "<font color = 'blue'><b>" + historico.getString(nomeDocenteCor) + "</b></font>");
			historico.put("nome_disciplina_colorido", "<font color = 'blue'><b>" + historico.getString(nomeDisciplinaCor) + "</b></font>");
			historico.put("nome_func_subs_colorido", "<font color = 'blue'><b>" + historico.getString(NomeFuncSubsCor) + "</b></font>");
			historico.put("num_func_colorido", "<font color = 'blue'><b>" + historico.getString(NumFuncColorido) + "</b></font>");
		}
		else if (seqhist.getOperacao().equalsIgnoreCase("DELECAO")) {
			historico.put("tipo_colorido", "<font color = 'red'><b>" + historico.getString(tipoColorido) + "</b></font>");
			historico.put("disciplina_colorida", "<font color = 'red'><b>" + historico.getString(disciplinaColorida) + "</b></font>");
			historico.put("turma_colorida", "<font color = 'red'><b>" + historico.getString(turmaColorida) + "</b></font>");
			historico.put("unidadefisica_colorida", "<font color = 'red'><b>" + historico.getString(uniFisColorida) + "</b></font>");
			historico.put("nome_docente_colorido", "<font color = 'red'><b>" + historico.getString(nomeDocenteCor) + "</b></font>");
			historico.put("nome_disciplina_colorido", "<font color = 'red'><b>" + historico.getString(nomeDisciplinaCor) + "</b></font>");
			historico.put("nome_func_subs_colorido", "<font color = 'red'><b>" + historico.getString(NomeFuncSubsCor) + "</b></font>");
			historico.put("num_func_colorido", "<font color = 'red'><b>" + historico.getString(NumFuncColorido) + "</b></font>");
		}
		else {
			historico.put("tipo_colorido", historico.getString(tipoColorido));
			historico.put("disciplina_colorida", historico.getString(disciplinaColorida));
			historico.put("turma_colorida", historico.getString(turmaColorida));
			historico.put("unidadefisica_colorida", historico.getString(uniFisColorida));
			historico.put("nome_docente_colorido", historico.getString(nomeDocenteCor));
			historico.put("nome_disciplina_colorido", historico.getString(nomeDisciplinaCor));
			historico.put("nome_func_subs_colorido", historico.getString(NomeFuncSubsCor));
			historico.put("num_func_colorido", historico.getString(NumFuncColorido));
		}
	
	 }

	@Override
	public List<DataMap> listarTurmas(Short ano, String periodo, String disciplina) {
		
		// DISTINCT covers both TURMA and SIT_TURMA, so a class appears once for each status,
		// labelled "TURMA - SIT_TURMA". WHERE 1 = 1 lets every optional filter start with AND. The
		// periodo argument is matched against the SEMESTRE column.
		String sql = " SELECT DISTINCT TURMA, SIT_TURMA, TURMA +' - '+ SIT_TURMA AS DESCRICAO FROM VW_TURMA WHERE 1 = 1 ";

		DataMap params = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(ano)) {
			sql += " AND ANO = :ano ";
			params.put("ano", ano);
		}
		 
		if (!Validacoes.ehNullOuVazio(periodo)) {
			sql += " AND SEMESTRE = :periodo ";
			params.put("periodo", periodo);
		}

		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql += " AND DISCIPLINA = :disciplina ";
			params.put("disciplina", disciplina);
		}
		
		sql += " ORDER BY TURMA ";
		
		return getRepositorio().buscarSqlMap(sql, params);
	}

	@Override
	public Ly_hist_ativ_docente obterHistóricoPorSeqHist(Long seqhist) {
		
		// This is the per-row lookup colorir uses; it selects all columns so the envio_folha and
		// operacao getters are populated.
		String sql = " select * from LY_HIST_ATIV_DOCENTE where SEQ_HIST = :seqhist ";
		
		DataMap params = new DataMap();
		params.put("seqhist",seqhist);
		
		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_hist_ativ_docente.class);
	}

	@Override
	public List<Ly_hist_ativ_docente> listarAgendaAtividades(String ano, String periodo, String mes, String docente, String grupo,
			String unidFisica, String codAtivDocente, Date dataini, Date datafim, QueryAttributes queryAttributes) {
		
		// This is the complement of the class listing: only rows whose TIPO_ATIV is not 'AULA'.
		// NOME_ATIV comes from the left-joined activity type table, so it is null when
		// CODATIV_DOCEN has no match.
		String sql =   " SELECT H.SEQ_HIST, H.TIPO_ATIV, H.DATA, H.ANO, H.PERIODO, H.UNIDADE_FIS, H.DIA_SEMANA, H.AULA, " +
					   " H.UNIDADE_ENS, H.CURSO, H.NUM_FUNC,H.CODATIV_DOCEN, H.HORA_INICIO, H.HORA_FIM, H.QTDE, H.TIPO_AULA, " +
					   " H.DESCRICAO, H.motivo, H.OPERACAO, H.USUARIO, H.STAMP_ATUALIZACAO, H.FECHADA, H.DT_FECHAMENTO, H.ENVIO_FOLHA, " +
					   " H.DT_FOLHA,f.nome_compl nome_docen, t.descricao as NOME_ATIV " +
					   "FROM LY_HIST_ATIV_DOCENTE H INNER JOIN " +
					   " LY_DOCENTE F ON F.NUM_FUNC = H.NUM_FUNC LEFT OUTER JOIN LY_DOCENTE_TIPOS_ATIVIDADES T ON T.CODATIV_DOCEN = " +
					   " H.CODATIV_DOCEN LEFT JOIN LY_HOR_OPER OP ON OP.TURNO = H.TURNO AND H.UNIDADE_FIS = OP.FACULDADE AND H.DIA_SEMANA " +
					   " = OP.DIA_SEMANA AND OP.AULA = H.AULA WHERE H.TIPO_ATIV <> 'AULA' ";
		
		DataMap params = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(ano)) {
			sql += " AND h.ANO = :ano ";
			params.put("ano", ano);
		}
		
		if (!Validacoes.ehNullOuVazio(periodo)) {
			sql += " AND h.PERIODO = :periodo ";
			params.put("periodo", periodo);
		}
		
		if (!Validacoes.ehNullOuVazio(mes)) {
			sql += " AND month(h.DATA) = :mes ";
			params.put("mes", mes);
		}
		
		if (!Validacoes.ehNullOuVazio(docente)) {
			sql += " AND h.num_func = :docente ";
			params.put("docente", docente);
		}

		// Because t.grupo comes from a left join, setting grupo also drops rows that have no
		// matching activity type.
		if (!Validacoes.ehNullOuVazio(grupo)) {
			sql += " AND t.grupo = :grupo ";
			params.put("grupo", grupo);
		}
		
		if (!Validacoes.ehNullOuVazio(unidFisica)) {
			sql += " AND h.UNIDADE_FIS = :unidFisica ";
			params.put("unidFisica", unidFisica);
		}
	
		if (!Validacoes.ehNullOuVazio(codAtivDocente)) {
			sql += " AND h.CODATIV_DOCEN = :codAtivDocente ";
			params.put("codAtivDocente", codAtivDocente);
		}
		
		if (!Validacoes.ehNullOuVazio(dataini)) {
			sql += " AND h.STAMP_ATUALIZACAO >= :dataini ";
			params.put("dataini", dataini);
		}
		
		if (!Validacoes.ehNullOuVazio(datafim)) {
			sql += " AND h.STAMP_ATUALIZACAO < :datafim ";
			params.put("datafim", datafim);
		}
		
		sql += " ORDER BY h.ANO, h.PERIODO, f.nome_compl, h.TIPO_ATIV, t.descricao, h.DIA_SEMANA, h.DATA, h.AULA ";
	
		// Unlike listarHistoricoAtivDocentes, these rows get no colored keys.
		return getRepositorio().buscarSQLDTO(sql, params, Ly_hist_ativ_docente.class, queryAttributes);		
	}

	@Override
	public List<DataMap> listarAtividades(String grupo) {
		
		// Lists activity types by description, optionally limited to one group; a null or empty
		// grupo returns all of them.
		String sql = " SELECT DESCRICAO, CODATIV_DOCEN, GRUPO FROM LY_DOCENTE_TIPOS_ATIVIDADES WHERE 1=1 ";
		
		DataMap params = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(grupo)) {
			sql += " AND GRUPO = :grupo ";
			params.put("grupo", grupo);
		}
		
		sql += " ORDER BY DESCRICAO ";
		
		return getRepositorio().buscarSqlMap(sql, params);	
	}

	@Override
	public List<DataMap> listarGrupos() {
	
		// Group codes come from ITEMTABELA under 'GrupoAtivDocente', excluding 'AULA' just as the
		// agenda listing does. No ORDER BY is applied.
		String sql = " SELECT ITEM, Descr FROM ITEMTABELA WHERE TAB = 'GrupoAtivDocente' AND ITEM <> 'AULA' ";
		
		return getRepositorio().buscarSqlMap(sql);
		
	}

	@Override
	public void gerarAgendaAtividades(Long ano, Long periodo, Long mes, String grupo, String unidade, String unidfis,
			String numfunc, Long codativ, String curso, String usuario) {
		
		// mes is the only input checked here. ano and periodo must also be non-null, because they
		// are unboxed by BigDecimal.valueOf below.
		if (Validacoes.ehNullOuVazio(mes)) {
			throw new LyceumException("Informar o mês!");
		}
				
		// Generation is blocked only when a FOLHA processing record exists for that ano and mes
		// with fechada 'S' in any case. A missing record or an empty flag lets it proceed.
		String sql = " select fechada from ly_data_processamento where tipo_evento = 'FOLHA' and ano = :ano and mes = :mes ";
					
		DataMap param = new DataMap();
		param.put("ano", ano);
		param.put("mes", mes);
		
		DataMap retorno = getRepositorio().buscaResultadoUnicoSql(sql, param);
		
		if (!Validacoes.ehNullOuVazio(retorno) && !Validacoes.ehNullOuVazio(retorno.getString("fechada")) && "S".equalsIgnoreCase(retorno.getString("fechada"))) {
			throw new LyceumException("Não é possível a geração das agendas de atividades do docente para mês já finalizado.");
		}
						
		A_gera_agenda_grupo_ativ.Params pars = new A_gera_agenda_grupo_ativ.Params();
		
		BigDecimal ano2 = BigDecimal.valueOf(ano);
		BigDecimal periodo2 = BigDecimal.valueOf(periodo);
		BigDecimal mes2 = BigDecimal.valueOf(mes);
		// codativ is optional; when null, the procedure receives null for that parameter.
		BigDecimal codativ2 = null; 
		
		if (!Validacoes.ehNullOuVazio(codativ)) {
			codativ2 = BigDecimal.valueOf(codativ);
		}
		
		pars.setP_ano(ano2);
		pars.setP_semestre(periodo2);
		pars.setP_mes(mes2);
		pars.setP_grupo(grupo);
		pars.setP_unidade(unidade);
		pars.setP_unidfis(unidfis);
		pars.setP_numfunc(numfunc);
		pars.setP_codativ(codativ2);
		pars.setP_curso(curso);
		pars.setP_usuario(usuario);
		
		// p_valido is read from the params object after execution. Only 'N', in any case, is
		// treated as failure; null, empty or any other value counts as success.
		A_gera_agenda_grupo_ativ.execute(repositorio, pars);		
		String valido = pars.getP_valido();
			
		if (!Validacoes.ehNullOuVazio(valido) && valido.equalsIgnoreCase("N")) {
			throw new LyceumException(" Entry-point não implementado (A_GERA_AGENDA_GRUPO_ATIV). ");
		}
		
	}
	
}
