/*
 * Reads, validates and replicates discipline-group offers stored in LY_OFERTA_DISC_GRUPO. The
 * validation override checks the injected series service so that, on insert or update, an offer's
 * series belongs to its curriculum, and it requires either a discipline group or a discipline.
 * Each list method builds SQL by appending one "AND" clause and its named parameter per non-empty
 * filter, then runs it through the inherited repository. Replication chains two of those queries:
 * it reads the source curriculum's offers, skips disciplines already offered in each destination,
 * and inserts the rest under the destination's course, shift and curriculum inside one
 * transaction.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoOfertaDiscGrupoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_oferta_disc_grupo;
import techne.lyceum.nucleo.tabela.Ly_serie;
import techne.lyceum.util.Validacoes;

/**
 * Implementação do serviço da tabela oferta_disc_grupo: LY_OFERTA_DISC_GRUPO
 */
@Service("servicoOfertaDiscGrupoDAO")
public class ServicoOfertaDiscGrupoDAOImpl extends ServicoOfertaDiscGrupoDAOBase implements ServicoOfertaDiscGrupoDAO
{
	/**
	 * Injected by Spring and read only in validarOperacao, to list the series defined for a
	 * course, shift and curriculum.
	 */
	@Autowired
	private ServicoSerieDAO servicoSerieDAO;

	/**
	 * Checks run only for INSERCAO and ALTERACAO, so any other operation passes through with no
	 * check; each failure is reported as a LyceumException.
	 */
	@Override
	protected void validarOperacao(Ly_oferta_disc_grupo entidadeVelha, Ly_oferta_disc_grupo entidadeNova,
			OperacaoDAO operacao)
	{
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO))
		{
			// Verifica se o curriculo da oferta possui a serie cadastrada, caso ela exista
			if (!Validacoes.ehNullOuVazio(entidadeNova.getCurso())
					&& !Validacoes.ehNullOuVazio(entidadeNova.getTurno())
					&& !Validacoes.ehNullOuVazio(entidadeNova.getCurriculo())
					&& !Validacoes.ehNullOuVazio(entidadeNova.getSerie()))
			{
				// Stays false unless some series of the curriculum matches, which then triggers
				// the error below.
				boolean possuiSerie = false;
				// The query is keyed by the offer's own course, shift and curriculum, so a series
				// is accepted only when it exists in that exact combination.
				List<Ly_serie> series = servicoSerieDAO.listarSerie(entidadeNova.getCurso(), entidadeNova.getTurno(),
						entidadeNova.getCurriculo());
				for (Ly_serie ly_serie : series)
				{
					// The series column comes back as a BigDecimal, so the entity's number is
					// converted before comparing; for example series 3 becomes BigDecimal 3 and
					// matches a row whose serie is 3. The scan stops at the first match.
					if (ly_serie.get("serie").equals(new BigDecimal(entidadeNova.getSerie().shortValue())))
					{
						possuiSerie = true;
						break;
					}
				}

				// The message key is filled with the curriculum and the series that were not
				// found.
				if (!possuiSerie) { throw new LyceumException(MensagemLyceum.getReplace(
						"ServicoOfertaDiscGrupoDAO.validarOperacao.curriculo.nao.possui.serie", entidadeNova.getCurriculo(),
						entidadeNova.getSerie())); }
			}
			// This rule runs even when the series check was skipped because one of the four fields
			// was empty; an offer with neither a discipline group nor a discipline is rejected.
			if (Validacoes.ehNullOuVazio(entidadeNova.getGrupo_disc())
					&& Validacoes.ehNullOuVazio(entidadeNova.getDisciplina()))
				throw new LyceumException("Quando a oferta não possui grupo da disciplina, é obrigatório escolher uma disciplina.");
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see techne.lyceum.nucleo.rn.ServicoOfertaDiscGrupoDAO#
	 * listarOfertasGrupoDisc(java.lang.Short, java.lang.Byte, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public List<Ly_oferta_disc_grupo> listarOfertasGrupoDisc(Short ano, Byte semestre, String curso, String turno,
			String curriculo, String grupo)
	{
		// LEFT JOINs keep offers that have no discipline, group or series and add their names when
		// present. The INNER JOIN drops offers with no LY_PERIODO_LETIVO row for the same period
		// and year. "WHERE 1=1" lets every filter below be appended as "AND ...".
		String sql = " SELECT DISTINCT ODG.*,D.NOME AS NOME_DISC, s.DESCRICAO as descricaoSerie, \n "
				+ "D.DISCIPLINA + ' - ' + D.NOME AS discNome, \n "
				+ "GD.GRUPO + ' - ' + GD.DESCRICAO AS grupoDesc \n "
				+ "FROM LY_OFERTA_DISC_GRUPO ODG \n "
				+ "LEFT JOIN LY_GRUPO_ALUNO GA ON ODG.GRUPO = GA.GRUPO \n "
				+ "LEFT JOIN LY_DISCIPLINA D ON D.DISCIPLINA = ODG.DISCIPLINA \n "
				+ "INNER JOIN LY_PERIODO_LETIVO PL ON PL.PERIODO = ODG.PERIODO AND PL.ANO = ODG.ANO \n "
				+ "LEFT JOIN LY_GRUPO_DISCIPLINA_ESC GD ON ODG.GRUPO_DISC = GD.GRUPO \n "
				+ "LEFT JOIN LY_SERIE S ON ODG.CURSO = S.CURSO AND ODG.TURNO = S.TURNO AND ODG.CURRICULO = S.CURRICULO AND ODG.SERIE = S.SERIE \n "
				+ "WHERE 1=1 \n";
		// Each filter adds its clause and its named parameter together, so the SQL and the
		// parameter map stay in step.
		DataMap params = new DataMap();

		// Null or empty filters add nothing; with every argument empty, all offers that have a
		// matching period are returned.
		if (!Validacoes.ehNullOuVazio(ano))
		{
			sql += "AND ODG.ANO = :ano ";
			params.put("ano", ano);
		}
		if (!Validacoes.ehNullOuVazio(semestre))
		{
			sql += "AND ODG.PERIODO = :semestre ";
			params.put("semestre", semestre);
		}
		if (!Validacoes.ehNullOuVazio(curso))
		{
			sql += "AND ODG.CURSO = :curso ";
			params.put("curso", curso);
		}
		if (!Validacoes.ehNullOuVazio(turno))
		{
			sql += "AND ODG.TURNO = :turno ";
			params.put("turno", turno);
		}
		if (!Validacoes.ehNullOuVazio(curriculo))
		{
			sql += "AND ODG.CURRICULO = :curriculo ";
			params.put("curriculo", curriculo);
		}
		if (!Validacoes.ehNullOuVazio(grupo))
		{
			sql += "AND ODG.GRUPO = :grupo ";
			params.put("grupo", grupo);
		}

		sql += " ORDER BY ODG.DISCIPLINA ";

		// Columns are mapped onto the entity, including the aliased NOME_DISC, descricaoSerie,
		// discNome and grupoDesc values.
		return getRepositorio().buscarSQLDTO(sql, params, Ly_oferta_disc_grupo.class);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see techne.lyceum.nucleo.rn.ServicoOfertaDiscGrupoDAO#
	 * listarDisciplinasPorCurriculo(java.lang.Short, java.lang.Byte, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public List<Ly_oferta_disc_grupo> listarDisciplinasPorCurriculo(Short ano, Byte semestre, String curso, String turno,
			String curriculo, String disciplina)
	{
		// The INNER JOIN with LY_DISCIPLINA returns only offers that have a discipline.
		// Replication uses this query to find out whether a destination curriculum already offers
		// a discipline.
		String sql = " SELECT * FROM LY_OFERTA_DISC_GRUPO ODG "
				+ "LEFT JOIN LY_GRUPO_ALUNO GA ON ODG.GRUPO = GA.GRUPO  "
				+ "INNER JOIN LY_DISCIPLINA D ON D.DISCIPLINA = ODG.DISCIPLINA  "
				+ "INNER JOIN LY_PERIODO_LETIVO PL ON PL.PERIODO = ODG.PERIODO AND PL.ANO = ODG.ANO "
				+ "WHERE 1=1 ";
		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(ano))
		{
			sql += "AND ODG.ANO = :ano ";
			params.put("ano", ano);
		}
		if (!Validacoes.ehNullOuVazio(semestre))
		{
			sql += "AND ODG.PERIODO = :semestre ";
			params.put("semestre", semestre);
		}
		if (!Validacoes.ehNullOuVazio(curso))
		{
			sql += "AND ODG.CURSO = :curso ";
			params.put("curso", curso);
		}
		if (!Validacoes.ehNullOuVazio(turno))
		{
			sql += "AND ODG.TURNO = :turno ";
			params.put("turno", turno);
		}
		if (!Validacoes.ehNullOuVazio(curriculo))
		{
			sql += "AND ODG.CURRICULO = :curriculo ";
			params.put("curriculo", curriculo);
		}
		if (!Validacoes.ehNullOuVazio(disciplina))
		{
			// Filters on D.DISCIPLINA, which the join makes equal to ODG.DISCIPLINA.
			sql += "AND D.DISCIPLINA = :disciplina ";
			params.put("disciplina", disciplina);
		}

		return getRepositorio().buscarSQLDTO(sql, params, Ly_oferta_disc_grupo.class);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see techne.lyceum.nucleo.rn.ServicoOfertaDiscGrupoDAO#
	 * listarTurma(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public List<DataMap> listarTurma(String ano, String periodo, String curso, String disciplina)
	{
		// Returns distinct class codes from LY_TURMA. The "periodo" argument is matched against
		// the SEMESTRE column.
		String sql = " SELECT DISTINCT TURMA " + "FROM LY_TURMA WHERE 1=1 ";
		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(ano))
		{
			sql += " AND ANO = :ano ";
			params.put("ano", ano);
		}

		if (!Validacoes.ehNullOuVazio(periodo))
		{
			sql += " AND SEMESTRE = :periodo ";
			params.put("periodo", periodo);
		}

		if (!Validacoes.ehNullOuVazio(curso))
		{
			// Classes with no course are kept alongside those of the given course.
			sql += " AND (CURSO = :curso or curso is null)";
			params.put("curso", curso);
		}

		if (!Validacoes.ehNullOuVazio(disciplina))
		{
			sql += " AND DISCIPLINA = :disciplina ";
			params.put("disciplina", disciplina);
		}
		sql += " ORDER BY TURMA ";
		return getRepositorio().buscarSqlMap(sql, params);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see techne.lyceum.nucleo.rn.ServicoOfertaDiscGrupoDAO#
	 * listarCurriculosParaCopia(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public List<DataMap> listarCurriculosParaCopia(String curso, String turno, String curriculo)
	{
		// Excludes by curriculum code alone, so a curriculum with the same code under another
		// course or shift is left out as well. The curriculum is always bound, unlike the optional
		// course and shift filters.
		String sql = " SELECT C.CURSO as CURSOC, C.TURNO as TURNOC, C.CURRICULO,CS.NOME,T.DESCRICAO as TURNO_DESC "
				+ "FROM LY_CURRICULO C "
				+ " INNER JOIN LY_CURSO CS ON CS.CURSO = C.CURSO "
				+ "INNER JOIN LY_TURNO T ON T.TURNO = C.TURNO "
				+ "WHERE C.CURRICULO <> :curriculo ";
		DataMap params = new DataMap();
		params.put("curriculo", curriculo);
		if (!Validacoes.ehNullOuVazio(curso))
		{
			sql += " AND C.CURSO = :curso ";
			params.put("curso", curso);
		}
		if (!Validacoes.ehNullOuVazio(turno))
		{
			sql += " AND C.TURNO = :turno ";
			params.put("turno", turno);
		}

		sql += " ORDER BY CURRICULO,TURNOC,CURSOC ";
		return getRepositorio().buscarSqlMap(sql, params);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see techne.lyceum.nucleo.rn.ServicoOfertaDiscGrupoDAO#listarGrupos()
	 */
	@Override
	public List<DataMap> listarGrupos()
	{
		// Distinct group codes from LY_GRUPO_ALUNO, with no filter.
		String sql = " SELECT DISTINCT GRUPO FROM LY_GRUPO_ALUNO ORDER BY GRUPO ";
		return getRepositorio().buscarSqlMap(sql);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see techne.lyceum.nucleo.rn.ServicoOfertaDiscGrupoDAO#
	 * replicarOfertasGrupoDisc(java.util.List, java.lang.Short, java.lang.Byte, java.lang.String, java.lang.String,
	 * java.lang.String, java.lang.String)
	 */
	@Override
	@Transactional
	public void replicarOfertasGrupoDisc(List<DataMap> curriculosDestino, Short ano, Byte semestre,
			String grupo, String cursoOrigem, String turnoOrigem, String curriculoOrigem)
	{
		// Set once any offer is inserted for any destination. It decides the final error below.
		Boolean houveReplicacao = false;
		// Each destination map supplies its keys "curso", "turno" and "curriculo".
		for (DataMap currDestino : curriculosDestino)
		{
			List<Ly_oferta_disc_grupo> novaOferta;
			// Verifica se existe oferta no curso
			boolean existeOferta = this.listarOfertasGrupoDisc(ano, semestre, cursoOrigem,
					turnoOrigem, curriculoOrigem, grupo) != null;

			if (!existeOferta) { throw new LyceumException("Não existe(m) oferta(s) para realizar a replicação."); }

			// Lista oferta do curso
			novaOferta = this.listarOfertasGrupoDisc(ano, semestre, cursoOrigem, turnoOrigem,
					curriculoOrigem, grupo);

			// Inclui ofertas para cada disciplina no curso novo
			for (Ly_oferta_disc_grupo ly_oferta_disc_grupo : novaOferta)
			{
				// Looks for an offer of the same discipline in this destination for the same year
				// and term. For example, if the source offers disciplines A and B and the
				// destination already has A, only B is inserted.
				List<Ly_oferta_disc_grupo> existeDado = this.listarDisciplinasPorCurriculo(ano, semestre,
						currDestino.getString("curso"), currDestino.getString("turno"),
						currDestino.getString("curriculo"), ly_oferta_disc_grupo.getDisciplina());

				if (Validacoes.ehNullOuVazio(existeDado))
				{
					// The entity read from the source list is itself rewritten with the
					// destination's course, shift and curriculum, while its other fields keep
					// their values, and then it is inserted.
					ly_oferta_disc_grupo.setAno(ly_oferta_disc_grupo.getAno());
					ly_oferta_disc_grupo.setPeriodo(ly_oferta_disc_grupo.getPeriodo());
					ly_oferta_disc_grupo.setCurso(currDestino.getString("curso"));
					ly_oferta_disc_grupo.setTurno(currDestino.getString("turno"));
					ly_oferta_disc_grupo.setCurriculo(currDestino.getString("curriculo"));
					ly_oferta_disc_grupo.setDisciplina(ly_oferta_disc_grupo.getDisciplina());
					ly_oferta_disc_grupo.setTurma(ly_oferta_disc_grupo.getTurma());
					ly_oferta_disc_grupo.setSerie(ly_oferta_disc_grupo.getSerie());
					ly_oferta_disc_grupo.setGrupo(ly_oferta_disc_grupo.getGrupo());

					// The insert goes through the inherited incluir method within this
					// transaction.
					this.incluir(ly_oferta_disc_grupo);
					houveReplicacao = true;
				}
			}
		}
		// Raised when no offer has been inserted for any destination. LyceumException is unchecked, so
		// under @Transactional the inserts already made are rolled back when the call goes
		// through the Spring proxy.
		if (!houveReplicacao) { throw new LyceumException("Não havia(m) oferta(s) para replicação"); }
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see techne.lyceum.nucleo.rn.ServicoOfertaDiscGrupoDAO#
	 * listarDisciplinas(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
	 * java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public List<DataMap> listarDisciplinas(String codDisciplina, String nomeDisciplina, String ano, String periodo,
			String codCurso, String codTurno, String codCurriculo, String codSerie, String grupoDisciplina)
	{
		// Returns active disciplines (ATIVA = 's') that belong to the given elective group in the
		// given course, shift and curriculum and have a class in that year and term. DISTINCT
		// removes the repeats caused by a discipline having several classes.
		String sql = "SELECT DISTINCT(DISC.DISCIPLINA) AS disciplina, DISC.NOME AS nome_compl \n"
				+ " FROM LY_GRUPO_ELETIVAS GRUE \n"
				+ " INNER JOIN LY_GRADE_ELETIVAS GRAE ON GRUE.CURSO = GRAE.CURSO AND GRUE.TURNO = GRAE.TURNO AND GRUE.CURRICULO = GRAE.CURRICULO AND GRUE.GRUPO_DISC = GRAE.GRUPO_DISC \n"
				+ " INNER JOIN LY_DISCIPLINA DISC ON GRAE.DISCIPLINA = DISC.DISCIPLINA \n"
				+ " INNER JOIN LY_TURMA TURM ON DISC.DISCIPLINA = TURM.DISCIPLINA  \n"
				+ " WHERE DISC.ATIVA = 's' \n"
				+ " AND GRUE.GRUPO_DISC = :grupoDisciplina \n"
				+ " AND GRUE.CURSO = :codCurso \n"
				+ " AND GRUE.TURNO = :codTurno \n"
				+ " AND GRUE.CURRICULO = :codCurriculo \n"
				+ " AND TURM.ANO = :ano \n"
				+ " AND TURM.SEMESTRE = :periodo \n";

		// These six parameters are always bound, whether or not they are empty. Only the
		// discipline code and the name filter below are optional.
		DataMap params = new DataMap();
		params.put("grupoDisciplina", grupoDisciplina);
		params.put("codCurso", codCurso);
		params.put("codTurno", codTurno);
		params.put("codCurriculo", codCurriculo);
		params.put("ano", ano);
		params.put("periodo", periodo);

		if (!Validacoes.ehNullOuVazio(codDisciplina))
		{
			sql += " AND DISC.DISCIPLINA = :codDisciplina \n";
			params.put("codDisciplina", codDisciplina);
		}
		if (!Validacoes.ehNullOuVazio(nomeDisciplina))
		{
			sql += " AND DISC.NOME LIKE :nomeDisciplina \n";
			// The name is wrapped in wildcards on both sides, so "Mat" becomes "%Mat%" and matches
			// any name containing it.
			params.put("nomeDisciplina", "%" + nomeDisciplina + "%");
		}

		sql += " ORDER BY DISC.DISCIPLINA";

		return getRepositorio().buscarSqlMap(sql, params);
	}
}
