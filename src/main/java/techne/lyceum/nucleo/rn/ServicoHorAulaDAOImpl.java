/*
 * Reads class-schedule slots from LY_HOR_AULA for two uses: a lookup of one slot by shift, unit,
 * weekday and aula, limited to open sections, and a filtered schedule listing per docente. The
 * listing builds its SQL by appending one clause and its named parameter together for each filled
 * filter, then runs it through the inherited repository. It then marks every returned row with
 * three flags. Two of those flags come from the private helpers, and each helper runs one extra
 * query per row.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoHorAulaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

@Service("ServicoHorAulaDAO")
public class ServicoHorAulaDAOImpl extends ServicoHorAulaDAOBase implements ServicoHorAulaDAO {

	/**
	 * Left empty, so no operation-specific rule is applied to schedule slots here.
	 */
	@Override
	protected void validarOperacao(Ly_hor_aula entidadeVelha, Ly_hor_aula entidadeNova, OperacaoDAO operacao) {}

	@Override
	public List<Ly_hor_aula> listarHorarioAulas(String turno, String faculdade, String diaSemana, String aula) {

		// Matches all four slot keys exactly and keeps a row only if its section (turma,
		// disciplina, ano, semestre) exists in LY_TURMA with SIT_TURMA 'Aberta'. Rows of closed or
		// missing sections drop out.
		String sql = " SELECT * FROM LY_HOR_AULA " +
					 " WHERE TURNO = :turno " +
					 " AND FACULDADE = :faculdade " +
					 " AND DIA_SEMANA = :diaSemana " +
					 " AND AULA = :aula " +
					 " AND " +
					 " EXISTS (SELECT 1 FROM LY_TURMA T WHERE T.TURMA = LY_HOR_AULA.TURMA AND T.DISCIPLINA = LY_HOR_AULA.DISCIPLINA AND " +
					 " T.ANO = LY_HOR_AULA.ANO AND T.SEMESTRE = LY_HOR_AULA.SEMESTRE AND T.SIT_TURMA = 'Aberta') ";

		DataMap params = new DataMap();
		params.put("turno", turno);
		params.put("faculdade", faculdade);
		params.put("diaSemana", diaSemana);
		params.put("aula", aula);

		return getRepositorio().buscarSQLDTO(sql, params, Ly_hor_aula.class);
	}

	@Override
	public List<Ly_hor_aula> listarHorariosAulaDocente(
			Short ano,
			Byte periodo,
			String disciplina,
			String turma,
			String unidadeFisica,
			String unidadeEnsino,
			Long docente,
			String tipoAula,
			String catergoriaDocente,
			String curso,
			boolean somenteSemAgenda,
			QueryAttributes queryAttributes) {

		// The inner joins require a physical unit (FISICA 'S'), a docente assignment, the docente,
		// the discipline and the section, so a slot with no assigned docente never appears. The
		// left joins only add descriptive names, which may come back null. One row is returned per
		// slot and assigned docente.
		String sql =
				"SELECT ha.*, d.NOME, ad.NUM_FUNC, doc.NOME_COMPL, ad.DATA_INICIO, ad.DATA_FIM, " +
				"dep.DESCRICAO as DESCR_DEPEND, tur.DESCRICAO as DESCR_TURNO, " +
				"doc.CATEGORIA, T.CURSO, T.CURRICULO, T.UNIDADE_RESPONSAVEL, " +
				"f.NOME_COMP as NOME_UF, ue.NOME_COMP as NOME_UE, cur.NOME as NOME_CURSO " +
				
				"FROM LY_HOR_AULA ha " +
				
				"inner join VW_FACULDADE F " + 
				" on ha.FACULDADE = F.FACULDADE and F.FISICA = 'S' " + 
				
				"inner join LY_AULA_DOCENTE ad " +
				" on ha.TURNO = ad.TURNO and " + 
				" ha.FACULDADE = ad.FACULDADE and " + 
				" ha.DIA_SEMANA = ad.DIA_SEMANA and " + 
				" ha.AULA = ad.AULA and " + 
				" ha.DISCIPLINA = ad.DISCIPLINA and " + 
				" ha.TURMA = ad.TURMA and " + 
				" ha.ANO = ad.ANO and " + 
				" ha.SEMESTRE = ad.SEMESTRE " + 
				
				"inner join LY_DOCENTE doc on doc.NUM_FUNC = ad.NUM_FUNC " +
				"inner join LY_DISCIPLINA d on ha.DISCIPLINA = d.DISCIPLINA " +
				"inner join LY_TURMA T on ha.DISCIPLINA = T.DISCIPLINA and " + 
				" ha.TURMA = T.TURMA and " + 
				" ha.ANO = T.ANO and " + 
				" ha.SEMESTRE = T.SEMESTRE " +
				
				"left join ly_unidade_ensino ue " +
				" on T.UNIDADE_RESPONSAVEL = ue.UNIDADE_ENS " + 
				
				"left join ly_curso cur " + 
				" on T.CURSO = cur.CURSO " + 
				
				"left join ly_dependencia dep " +
				" on dep.FACULDADE = ha.FACULDADE and dep.DEPENDENCIA = ha.DEPENDENCIA " +
			
				"left join ly_turno tur " +
				" on tur.TURNO = ha.TURNO " +
				
				"where ha.ano = :ano and ha.semestre = :periodo " +
				"";
		
		// Only ano and periodo are always bound. Each optional filter below adds its clause and
		// its parameter together, so the SQL text and the map stay in step.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("periodo", periodo);

		// Null or empty filters are skipped rather than matched; for example, turma given as an
		// empty string leaves every section in.
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql += " AND ha.DISCIPLINA = :disciplina ";
			params.put("disciplina", disciplina);
		}

		if (!Validacoes.ehNullOuVazio(turma)) {
			sql += " AND ha.TURMA = :turma ";
			params.put("turma", turma);
		}

		if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
			sql += " AND ha.FACULDADE = :unidadeFisica ";
			params.put("unidadeFisica", unidadeFisica);
		}

		if (!Validacoes.ehNullOuVazio(unidadeEnsino)) {
			sql += " AND t.UNIDADE_RESPONSAVEL = :unidadeEnsino ";
			params.put("unidadeEnsino", unidadeEnsino);
		}

		if (!Validacoes.ehNullOuVazio(docente)) {
			sql += " AND ad.NUM_FUNC = :docente ";
			params.put("docente", docente);
		}

		if (!Validacoes.ehNullOuVazio(tipoAula)) {
			sql += " AND ha.TIPO = :tipoAula ";
			params.put("tipoAula", tipoAula);
		}

		if (!Validacoes.ehNullOuVazio(catergoriaDocente)) {
			sql += " AND doc.CATEGORIA = :catergoriaDocente ";
			params.put("catergoriaDocente", catergoriaDocente);
		}

		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " AND t.CURSO = :curso ";
			params.put("curso", curso);
		}

		// Drops slots whose docente already has an LY_AGENDA row on the same nine key columns that
		// verificarTemAgenda checks.
		if (somenteSemAgenda) {
			sql += " and not exists ( " +
				   " select 1 from LY_AGENDA G where ad.TURNO = g.TURNO and ad.FACULDADE = g.FACULDADE and " +
				   " ad.DIA_SEMANA = g.DIA_SEMANA and ad.AULA = g.AULA and ad.DISCIPLINA = g.DISCIPLINA and ad.TURMA = g.TURMA and " +
				   " ad.ANO = g.ANO and ad.SEMESTRE = g.SEMESTRE and   ad.NUM_FUNC = g.NUM_FUNC ) ";
		}

		// ORDER BY is appended last because the optional conditions above are all added to the
		// WHERE clause.
		sql += " ORDER BY ha.DIA_SEMANA, ad.DATA_INICIO, ha.AULA ";

		List<Ly_hor_aula> retorno = getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_hor_aula.class, queryAttributes);

		for (Ly_hor_aula ha : retorno) {
			// NUM_FUNC is read from the ad.NUM_FUNC column in the select list. Each row costs one
			// query here and one more in verificarTemAssociacao.
			if (verificarTemAgenda(ha, ha.getLong("NUM_FUNC"))) {
				ha.put("temAgenda", true);
			} else {
				ha.put("temAgenda", false);
			}
			if (verificarTemAssociacao(ha)) {
				ha.put("temAssociacao", true);
			} else {
				ha.put("temAssociacao", false);
			}

			// A slot counts as closed from its end date on: the date from
			// DataUtil.dataFormatadaSemHoraParaDate is compared to DATA_FIM, and compareTo >= 0
			// means DATA_FIM equal to or before that date gives encerrado true, while a later
			// DATA_FIM gives false. A missing DATA_FIM also gives false.
			if (ha.getDate("DATA_FIM") != null && DataUtil.dataFormatadaSemHoraParaDate(new Date()).compareTo(ha.getDate("DATA_FIM")) >= 0) {
				ha.put("encerrado", true);
			} else {
				ha.put("encerrado", false);
			}

		}

		return retorno;
	}

	/**
	 * True when LY_AGENDA has a row matching this slot's shift, unit, weekday, aula, discipline,
	 * section, year and period, plus the given docente.
	 */
	private boolean verificarTemAgenda(Ly_hor_aula aula, Long numFunc) {

		String sql = "select 1 from LY_AGENDA " + 
					 "where turno = :turno and faculdade = :unidade and dia_semana = :diaSemana and aula = :aula " + 
					 " and disciplina = :disciplina and turma = :turma and num_func = :docente and ano = :ano " + 
					 "and semestre = :periodo ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("turno", aula.getTurno());
		params.put("unidade", aula.getFaculdade());
		params.put("diaSemana", aula.getDia_semana());
		params.put("aula", aula.getAula());
		params.put("disciplina", aula.getDisciplina());
		params.put("turma", aula.getTurma());
		params.put("docente", numFunc);
		params.put("ano", aula.getAno());
		params.put("periodo", aula.getSemestre());

		return getRepositorio().existeRegistroSql(sql, params);
	}

	/**
	 * True when VW_ASSOCIACAO_TURMAS lists this section as a child (filha) section for the same
	 * shift, unit, discipline, year and period. Weekday and aula are not part of the match.
	 */
	private boolean verificarTemAssociacao(Ly_hor_aula aula) {

		String sql = "select turma_mae from VW_ASSOCIACAO_TURMAS " + 
					 "where turno_filha = :turno and unidfis_filha = :unidade and disc_filha = :disciplina and turma_filha = :turma " + 
					 "and ano = :ano and periodo = :periodo ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("turno", aula.getTurno());
		params.put("unidade", aula.getFaculdade());
		params.put("disciplina", aula.getDisciplina());
		params.put("turma", aula.getTurma());
		params.put("ano", aula.getAno());
		params.put("periodo", aula.getSemestre());

		return getRepositorio().existeRegistroSql(sql, params);

	}

}
