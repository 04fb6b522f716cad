/*
 * Manages associations between principal (mãe) classes and associated (filha) classes and runs two
 * batch jobs over their timetables. The listing methods serve filter screens: each requires or
 * accepts year and period, adds only the optional filters that are set as named parameters, and
 * sorts the result. executaProcessoVerificaAssocTurma runs verifica, a read-only comparison that
 * logs which child slots would be changed, inserted or deleted. executaProcessoReplicaAssocTurma
 * runs replica, which copies mãe slots to the filha through servicoHorario, updates end dates and
 * deletes extra filha slots. Both jobs store their success flag and log file in the
 * integration-process record; replication builds its log in shared fields, so replica is
 * synchronized.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.hades.nucleo.rn.ServicoUsuarioHD;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoAssociacaoTurmaMestreDAOBase;
import techne.lyceum.nucleo.tabela.Ly_associacao_turma_mestre;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_grade_turma;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Registered under the bean name ServicoAssociacaoTurmaMestreDAO. The base class supplies
 * getRepositorio(), which runs every SQL statement in this class, and the validarOperacao hook
 * overridden below.
 */
@Service("ServicoAssociacaoTurmaMestreDAO")
public class ServicoAssociacaoTurmaMestreDAOImpl extends ServicoAssociacaoTurmaMestreDAOBase implements ServicoAssociacaoTurmaMestreDAO {

	/**
	 * Options source. Its restringe_discip flag chooses which discipline view the listings join,
	 * and its turma_horario flag changes how apagarHorario removes a slot.
	 */
	@Autowired
	public ServicoOpcoes servicoOpcoes;
	
	/**
	 * Receives the final state of each verification or replication run, keyed by the process id
	 * the caller passes in.
	 */
	@Autowired
	public ServicoProcessoIntegracaoDAO servicoProcessoIntegracaoDAO;
	
	/**
	 * Supplies the finishing timestamp written to a process record, and the start of the current
	 * day used to filter listarProcessos*.
	 */
	@Autowired
	public ServicoData servicoData;
	
	/**
	 * Decides through ehPrivilegiado whether a user may see every user's processes or only their
	 * own.
	 */
	@Autowired
	public ServicoUsuarioHD servicoUsuarioHD;
	
	/**
	 * Performs the real writes for replication: inserting and removing LY_HOR_AULA and
	 * LY_AULA_DOCENTE rows, validating rooms and recording agenda entries.
	 */
	@Autowired
	public ServicoHorarios servicoHorario;
	
	/**
	 * Used only when a slot is fully removed, to delete the matching grade-turma row.
	 */
	@Autowired
	public ServicoGradeTurmaDAO servicoGradeTurmaDAO;
	
	/**
	 * Removes the attendance list linked to an agenda entry when a slot is fully removed.
	 */
	@Autowired
	public ServicoFrequencia servicoFrequencia;
	
	/**
	 * Supplies the turma's own docente when a copied teacher assignment has no num_func.
	 */
	@Autowired
	public ServicoTurmaDAO servicoTurmaDAO;
	
	/**
	 * Regenerates the agenda for a filha slot when the filha starts earlier than the mãe slot it
	 * copies.
	 */
	@Autowired
	public ServicoAgenda servicoAgenda;
	
	/**
	 * Replication log text. replica reassigns it at the start of each run, and apagarHorarioFilha
	 * and inserirHorario append to it during the run. verifica builds its own local log and never
	 * touches this field.
	 */
	private String log;
	/**
	 * Number of associations in the current replica run that ended with turmaDeuErro set. It feeds
	 * the "Turmas com Erro" and "Turmas com Sucesso" summary lines.
	 */
	private int erros;
	/**
	 * Set to true by any failed delete, update, insert or curriculum check during replication.
	 * replica clears it at the start of the run and at the start of each association.
	 */
	boolean turmaDeuErro;
	
	/**
	 * Insertions and alterations must carry year, period, course, shift, curriculum, physical unit
	 * and principal class. Each check receives the same LyceumException, and lancarLyceumException
	 * is then given that shared container, so every missing field is collected in one pass.
	 */
	@Override
	protected void validarOperacao(Ly_associacao_turma_mestre entidadeVelha, Ly_associacao_turma_mestre entidadeNova, OperacaoDAO operacao) {
		
		// Only ALTERACAO and INSERCAO are checked. Any other operation reaches the base class with
		// no field validation.
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) {
			LyceumException lex = new LyceumException();
			Validacoes.validarCampoObrigatorio(entidadeNova.getAno(),"Ano", lex);
			Validacoes.validarCampoObrigatorio(entidadeNova.getPeriodo(),"Período", lex);
			Validacoes.validarCampoObrigatorio(entidadeNova.getCurso(),"Curso", lex);
			Validacoes.validarCampoObrigatorio(entidadeNova.getTurno(),"Turno", lex);
			Validacoes.validarCampoObrigatorio(entidadeNova.getCurriculo(),"Currículo", lex);
			Validacoes.validarCampoObrigatorio(entidadeNova.getUnidade_fis(),"Unidade Física", lex);
			Validacoes.validarCampoObrigatorio(entidadeNova.getTurma_mestre(),"Turma Principal", lex);
		    Validacoes.lancarLyceumException(lex);		
		}
	}

	/**
	 * Returns class-level associations for a year and period. Every other filter narrows the query
	 * only when it is non-null and non-empty, so leaving a filter out means "any".
	 */
	@Override
	public List<Ly_associacao_turma_mestre> listarMestrasTurma(Short ano, Byte periodo, String curso, String turno, String curriculo, String turma, String unidadeFisica) {
		
		// Year and period are the only mandatory filters here. The others are optional.
		Validacoes.validarCampoObrigatorio(ano,"Ano");
		Validacoes.validarCampoObrigatorio(periodo,"Período");
		
		// DISCIP_MESTRE IS NULL keeps whole-class associations, the complement of
		// listaMestrasDisciplina, which requires a discipline. FISICA = 'S' sits inside the
		// outer-join condition, so an association whose unit is not physical still appears, with
		// NOME_UF null.
		String sql = "SELECT T.*, "
				+ " F.NOME_COMP NOME_UF, C.NOME AS NOME_CURSO, TUR.DESCRICAO AS NOME_TURNO"
				+ " FROM LY_ASSOCIACAO_TURMA_MESTRE T"
				+ " LEFT JOIN LY_CURSO C ON T.CURSO = C.CURSO"
				+ " LEFT JOIN LY_TURNO TUR ON T.TURNO = TUR.TURNO"
				+ " LEFT OUTER JOIN VW_FACULDADE F ON F.FACULDADE = T.UNIDADE_FIS AND FISICA = 'S'"
				+ " where T.DISCIP_MESTRE IS NULL and T.ANO = :ano and T.PERIODO = :periodo ";
		
		// The parameter map only ever holds names that the finished SQL uses, because each
		// optional filter adds its text and its parameter together.
		DataMap params = new DataMap();
		params.put("ano", ano);
		params.put("periodo", periodo);
		
		// Pattern repeated across the listings: a filter value is bound as a named parameter and
		// never spliced into the SQL. For example, curso "ADM" with every other filter empty
		// appends only " and T.CURSO = :curso ".
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " and T.CURSO = :curso ";
			params.put("curso", curso);
		}
		
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += " and T.TURNO = :turno ";
			params.put("turno", turno);
		}
		
		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql += " and T.curriculo = :curriculo ";
			params.put("curriculo", curriculo);
		}
		
		if (!Validacoes.ehNullOuVazio(turma)) {
			sql += " and T.TURMA_MESTRE = :turma ";
			params.put("turma", turma);
		}	
		
		if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
			sql += " and T.UNIDADE_FIS = :unidadeFisica ";
			params.put("unidadeFisica", unidadeFisica);
		}
		
		// Sorting by principal class groups each class's associations together for display.
		sql += " ORDER BY T.TURMA_MESTRE ";
		
		// buscarSQLDTO maps each row onto Ly_associacao_turma_mestre, including the aliased name
		// columns NOME_UF, NOME_CURSO and NOME_TURNO.
		return getRepositorio().buscarSQLDTO(sql, params, Ly_associacao_turma_mestre.class);
	}

	/**
	 * Lists the classes that can be chosen as principal, read from VW_ASSOCTURMA_MESTRE_INS. Each
	 * row carries TURMA, CURSO, TURNO, CURRICULO and UNIDADE_FIS. Year and period are required.
	 */
	@Override
	public List<DataMap> listarTurmasPrincipais(Short ano, Byte periodo, String curso, String turno, String curriculo, String unidadeFisica) {
		
		Validacoes.validarCampoObrigatorio(ano,"Ano");
		Validacoes.validarCampoObrigatorio(periodo,"Período");
		
		// DISTINCT collapses view rows that repeat the same class, course, shift, curriculum and
		// unit combination into one option.
		String sql = "SELECT DISTINCT TURMA, CURSO, TURNO, CURRICULO, UNIDADE_FIS FROM VW_ASSOCTURMA_MESTRE_INS where ANO = :ano and PERIODO = :periodo";
		
		DataMap params = new DataMap();
		params.put("ano", ano);
		params.put("periodo", periodo);
		
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " and CURSO = :curso ";
			params.put("curso", curso);
		}
		
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += " and TURNO = :turno ";
			params.put("turno", turno);
		}
		
		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql += " and curriculo = :curriculo ";
			params.put("curriculo", curriculo);
		}
		
		if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
			sql += " and UNIDADE_FIS = :unidadeFisica ";
			params.put("unidadeFisica", unidadeFisica);
		}
		// A single ORDER BY comes after all optional filters, so it is always the last clause.
		sql += " ORDER BY TURMA ";
		return getRepositorio().buscarSqlMap(sql, params);
	}
	
	/**
	 * Same filter set as listarTurmasPrincipais, but over the view of classes that can be
	 * associated. It returns only TURMA and CURRICULO.
	 */
	@Override
	public List<DataMap> listarTurmasAssociadas(Short ano, Byte periodo, String curso, String turno, String curriculo, String unidadeFisica) {
		
		Validacoes.validarCampoObrigatorio(ano,"Ano");
		Validacoes.validarCampoObrigatorio(periodo,"Período");
		
		String sql = "SELECT DISTINCT TURMA, CURRICULO FROM VW_ASSOCTURMA_TURMA_ASSOC_INS where ANO = :ano and PERIODO = :periodo";
		
		DataMap params = new DataMap();
		params.put("ano", ano);
		params.put("periodo", periodo);
		
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " and CURSO = :curso ";
			params.put("curso", curso);
		}
		
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += " and TURNO = :turno ";
			params.put("turno", turno);
		}
		
		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql += " and curriculo = :curriculo ";
			params.put("curriculo", curriculo);
		}
		
		if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
			sql += " and UNIDADE_FIS = :unidadeFisica ";
			params.put("unidadeFisica", unidadeFisica);
		}
		sql += " ORDER BY TURMA ";
		return getRepositorio().buscarSqlMap(sql, params);
	}
	
	/**
	 * Returns discipline-level associations, those with DISCIP_MESTRE set, with unit, course,
	 * discipline, responsible unit and shift names. The options record decides which discipline
	 * view supplies the name; a missing options record counts as unrestricted.
	 */
	@Override
	public List<Ly_associacao_turma_mestre> listaMestrasDisciplina(Short ano, Byte periodo, String curso, String turno, String curriculo, String turma, String disciplina, String unidadeFisica, String unidadeEnsino) {
			
		Validacoes.validarCampoObrigatorio(ano,"Ano");
		Validacoes.validarCampoObrigatorio(periodo,"Período");
		Ly_opcoes op = servicoOpcoes.obterOpcoes();
		// Formatador.stringToBoolean turns the option text into the flag. When obterOpcoes returns
		// null, the restriction is off.
		boolean restringeDisciplina = op != null ? Formatador.stringToBoolean(op.getRestringe_discip()): false;
		String sql = "";

		// With the restriction on, the discipline name comes from VW_DISCIP_ESPEC, so only
		// disciplines in that view are listed. The unit-name alias differs between the branches:
		// NOME_UF here, NOME_UNIDFIS in the else branch. Every join except the unit join is inner,
		// so an association whose principal class is missing from LY_TURMA is dropped.
		if (restringeDisciplina) {
			sql += " SELECT distinct T.*, F.NOME_COMP NOME_UF, C.NOME NOME_CURSO, VW.NOME NOME_DISC, M.UNIDADE_RESPONSAVEL UNIDADE_RESP , tur.DESCRICAO as NOME_TURNO"
					+ "         FROM LY_ASSOCIACAO_TURMA_MESTRE T "
					+ "                                                                                                                    INNER JOIN VW_DISCIP_ESPEC VW ON T.DISCIP_MESTRE = VW.DISCIPLINA "
					+ "                                                                                    INNER JOIN ly_turno tur ON tur.TURNO = t.TURNO "
					+ "                                                                                                      INNER JOIN VW_CURSO C ON C.CURSO = T.CURSO "
					+ "                                                                                                          INNER JOIN LY_TURMA M ON  M.DISCIPLINA  = T.DISCIP_MESTRE and M.TURMA  = T.TURMA_MESTRE AND M.ANO = T.ANO AND M.SEMESTRE = T.PERIODO "
					+ "                LEFT OUTER JOIN VW_FACULDADE F ON F.FACULDADE = T.UNIDADE_FIS AND FISICA = 'S' ";
		} else {
			// Unrestricted branch: the discipline name comes from VW_DISCIPLINA, and the unit name
			// is returned under the alias NOME_UNIDFIS.
			sql += "SELECT distinct T.*, F.NOME_COMP NOME_UNIDFIS, C.NOME NOME_CURSO, VW.NOME NOME_DISC, M.UNIDADE_RESPONSAVEL UNIDADE_RESP , tur.DESCRICAO as NOME_TURNO "
					+ "          FROM LY_ASSOCIACAO_TURMA_MESTRE T "
					+ "                                                                                                                         INNER JOIN ly_turno tur ON tur.TURNO = t.TURNO "
					+ " INNER JOIN VW_CURSO C ON C.CURSO = T.CURSO "
					+ "                                                               LEFT OUTER JOIN VW_FACULDADE F ON F.FACULDADE = T.UNIDADE_FIS AND FISICA = 'S' "
					+ "                                                                            INNER JOIN VW_DISCIPLINA VW ON VW.DISCIPLINA  = T.DISCIP_MESTRE "
					+ "                                                                                          INNER JOIN LY_TURMA M ON  M.DISCIPLINA  = T.DISCIP_MESTRE and M.TURMA = T.TURMA_MESTRE AND M.ANO = T.ANO AND M.SEMESTRE = T.PERIODO ";
		}
		
		// The WHERE clause is shared by both branches and is appended after whichever FROM part
		// was chosen. It keeps only discipline-level rows for the given year and period.
		sql += " where T.DISCIP_MESTRE is not null and t.ano = :ano and t.periodo = :periodo  ";		
		
		DataMap params = new DataMap();
		params.put("ano", ano);
		params.put("periodo", periodo);
		
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " and T.CURSO = :curso";
			params.put("curso", curso);
		}
		
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += " and T.TURNO = :turno";
			params.put("turno", turno);
		}
		
		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql += " and T.curriculo = :curriculo";
			params.put("curriculo", curriculo);
		}
		
		if (!Validacoes.ehNullOuVazio(turma)) {
			sql += " and T.TURMA_MESTRE = :turma";
			params.put("turma", turma);
		}	
		
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql += " and T.DISCIP_MESTRE = :disciplina";
			params.put("disciplina", disciplina);
		}	
		
		if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
			sql += " and T.UNIDADE_FIS = :unidadeFisica";
			params.put("unidadeFisica", unidadeFisica);
		}
		
		// The teaching-unit filter applies to M.UNIDADE_RESPONSAVEL, the responsible unit of the
		// principal turma in LY_TURMA, not to a column of the association row.
		if (!Validacoes.ehNullOuVazio(unidadeEnsino)) {
			sql += " and M.UNIDADE_RESPONSAVEL = :unidadeEnsino";
			params.put("unidadeEnsino", unidadeEnsino);
		}
		
		// The responsible unit is the first sort key, so results are grouped by unit, then by
		// principal class and discipline.
		sql += " ORDER BY M.UNIDADE_RESPONSAVEL, T.TURMA_MESTRE, T.DISCIP_MESTRE ";
		
		return getRepositorio().buscarSQLDTO(sql, params, Ly_associacao_turma_mestre.class);
	}
	
	/**
	 * Lists the principal turmas available for discipline-level associations from
	 * VW_ASSOCTURMA_DISC_MESTRE_INS. Besides the usual filters, it can narrow by teaching unit
	 * (UNIDADE_ENS) and discipline.
	 */
	@Override
	public List<DataMap> listarTurmasDisciplinasPrincipais(Short ano, Byte periodo, String curso, String turno,
			String curriculo, String unidadeFisica, String unidadeEnsino, String disciplina) {

		Validacoes.validarCampoObrigatorio(ano,"Ano");
		Validacoes.validarCampoObrigatorio(periodo,"Período");
		String sql = "SELECT DISTINCT TURMA FROM VW_ASSOCTURMA_DISC_MESTRE_INS where ANO = :ano and PERIODO = :periodo ";
		DataMap params = new DataMap();
		params.put("ano", ano);
		params.put("periodo", periodo);
		
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " and CURSO = :curso ";
			params.put("curso", curso);
		}
		
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += " and TURNO = :turno ";
			params.put("turno", turno);
		}
		
		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql += " and curriculo = :curriculo ";
			params.put("curriculo", curriculo);
		}
		
		if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
			sql += " and UNIDADE_FIS = :unidadeFisica ";
			params.put("unidadeFisica", unidadeFisica);
		}
		
		if (!Validacoes.ehNullOuVazio(unidadeEnsino)) {
			sql += " and UNIDADE_ENS = :unidadeEnsino ";
			params.put("unidadeEnsino", unidadeEnsino);
		}
		
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql += " and DISCIPLINA = :disciplina ";
			params.put("disciplina", disciplina);
		}
		sql += " ORDER BY TURMA ";
		// Returns one row per distinct TURMA, sorted, for a selection list.
		return getRepositorio().buscarSqlMap(sql, params);
	}
	
	/**
	 * Lists the disciplines that can be principal in discipline-level associations. When
	 * restringe_discip is on, the inner join to VW_DISCIP_ESPEC limits the list to disciplines in
	 * that view.
	 */
	@Override
	public List<DataMap> listarDisciplinasPrincipais(Short ano, Byte periodo, String curso, String turno,
			String curriculo, String unidadeFisica, String unidadeEnsino) {

		Validacoes.validarCampoObrigatorio(ano,"Ano");
		Validacoes.validarCampoObrigatorio(periodo,"Período");
		Ly_opcoes op = servicoOpcoes.obterOpcoes();
		boolean restringeDisciplina = op != null ? Formatador.stringToBoolean(op.getRestringe_discip()): false;
		
		String sql = "";
		if (restringeDisciplina) {
			// In this branch the + operator concatenates strings in SQL, building DESCRICAO as
			// "code - name". For example, DISCIPLINA "MAT01" with NOME_DISCIP "Cálculo" gives
			// "MAT01 - Cálculo". The else branch returns no DESCRICAO column.
			sql = "SELECT DISTINCT VW.DISCIPLINA, VW.NOME_DISCIP, VW.DISCIPLINA + ' - ' + VW.NOME_DISCIP AS DESCRICAO "
				+ " FROM  VW_ASSOCTURMA_DISC_MESTRE_INS vw inner join VW_DISCIP_ESPEC d on vw.DISCIPLINA = d.DISCIPLINA "
				+ " where vw.ANO = :ano and vw.PERIODO = :periodo ";
		} else {
		// Unrestricted branch: joining LY_DISCIPLINA keeps only view rows whose discipline exists
		// in the discipline table.
		sql = "SELECT DISTINCT VW.DISCIPLINA, VW.NOME_DISCIP FROM  VW_ASSOCTURMA_DISC_MESTRE_INS vw inner join LY_DISCIPLINA d on vw.DISCIPLINA = d.DISCIPLINA"
				+ " where vw.ANO = :ano and vw.PERIODO = :periodo ";
		}
		
		DataMap params = new DataMap();
		params.put("ano", ano);
		params.put("periodo", periodo);
		
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " and vw.CURSO = :curso ";
			params.put("curso", curso);
		}
		
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += " and vw.TURNO = :turno ";
			params.put("turno", turno);
		}
		
		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql += " and vw.curriculo = :curriculo ";
			params.put("curriculo", curriculo);
		}
		
		if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
			sql += " and vw.UNIDADE_FIS = :unidadeFisica ";
			params.put("unidadeFisica", unidadeFisica);
		}
		
		if (!Validacoes.ehNullOuVazio(unidadeEnsino)) {
			sql += " and vw.UNIDADE_ENS = :unidadeEnsino ";
			params.put("unidadeEnsino", unidadeEnsino);
		}
		sql += " ORDER BY vw.DISCIPLINA ";
		return getRepositorio().buscarSqlMap(sql, params);
	}
		
	/**
	 * Lists the associated turmas for discipline-level associations. Unlike the principal-side
	 * listing, every filter is optional here, year and period included.
	 */
	@Override
	public List<DataMap> listarTurmasDisciplinasAssociadas(Short ano, Byte periodo, String curso, String turno,
			String curriculo, String unidadeFisica, String unidadeEnsino, String disciplina) {
		
		// "where 1 = 1" lets every optional filter begin with " and " whether or not a filter came
		// before it.
		String sql = "SELECT DISTINCT TURMA FROM VW_ASSOCTURMA_DISC_ASSOC_INS where 1 = 1 ";
		DataMap params = new DataMap();
		// temParam records whether any filter was added, which decides which buscarSqlMap overload
		// runs at the end.
		boolean temParam = false;
		if (!Validacoes.ehNullOuVazio(ano)) {
			sql += " and ANO = :ano ";
			params.put("ano", ano);
			temParam = true;
		}
		
		if (!Validacoes.ehNullOuVazio(periodo)) {
			sql += " and PERIODO = :periodo ";
			params.put("periodo", periodo);
			temParam = true;
		}
		
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " and CURSO = :curso ";
			params.put("curso", curso);
			temParam = true;
		}
		
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += " and TURNO = :turno ";
			params.put("turno", turno);
			temParam = true;
		}
		
		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql += " and curriculo = :curriculo ";
			params.put("curriculo", curriculo);
			temParam = true;
		}
		
		if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
			sql += " and UNIDADE_FIS = :unidadeFisica ";
			params.put("unidadeFisica", unidadeFisica);
			temParam = true;
		}
		
		if (!Validacoes.ehNullOuVazio(unidadeEnsino)) {
			sql += " and UNIDADE_ENS = :unidadeEnsino ";
			params.put("unidadeEnsino", unidadeEnsino);
			temParam = true;
		}
		
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql += " and DISCIPLINA = :disciplina ";
			params.put("disciplina", disciplina);
			temParam = true;
		}
		
		sql += " ORDER BY TURMA ";
		// With no filter at all, the query runs without a parameter map and returns every distinct
		// turma in the view, across all years.
		if (temParam) {
			return getRepositorio().buscarSqlMap(sql, params);
		} else {
			return getRepositorio().buscarSqlMap(sql);
		}
	}
	
	/**
	 * Associated-side counterpart of listarDisciplinasPrincipais. All filters are optional and
	 * there is no discipline filter. The restriction option switches the joined table the same
	 * way.
	 */
	@Override
	public List<DataMap> listarDisciplinasAssociadas(Short ano, Byte periodo, String curso, String turno,
			String curriculo, String unidadeFisica, String unidadeEnsino) {
		
		Ly_opcoes op = servicoOpcoes.obterOpcoes();
		boolean restringeDisciplina = op != null ? Formatador.stringToBoolean(op.getRestringe_discip()): false;
		
		String sql = "";
		if (restringeDisciplina) {
			sql = "SELECT DISTINCT VW.DISCIPLINA, VW.NOME_DISCIP, VW.DISCIPLINA + ' - ' + VW.NOME_DISCIP AS DESCRICAO "
				+ " FROM  VW_ASSOCTURMA_DISC_ASSOC_INS vw inner join VW_DISCIP_ESPEC d on vw.DISCIPLINA = d.DISCIPLINA "
				+ " where 1 = 1 ";
		} else {
		sql = "SELECT DISTINCT VW.DISCIPLINA, VW.NOME_DISCIP FROM  VW_ASSOCTURMA_DISC_ASSOC_INS vw inner join LY_DISCIPLINA d on vw.DISCIPLINA = d.DISCIPLINA"
				+ " where 1 = 1 ";
		}
		
		DataMap params = new DataMap();
		boolean temParam = false;
		if (!Validacoes.ehNullOuVazio(ano)) {
			sql += " and vw.ANO = :ano ";
			params.put("ano", ano);
			temParam = true;
		}
		
		if (!Validacoes.ehNullOuVazio(periodo)) {
			sql += " and vw.PERIODO = :periodo ";
			params.put("periodo", periodo);
			temParam = true;
		}
		
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " and vw.CURSO = :curso ";
			params.put("curso", curso);
			temParam = true;
		}
		
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += " and vw.TURNO = :turno ";
			params.put("turno", turno);
			temParam = true;
		}
		
		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql += " and vw.curriculo = :curriculo ";
			params.put("curriculo", curriculo);
			temParam = true;
		}
		
		if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
			sql += " and vw.UNIDADE_FIS = :unidadeFisica ";
			params.put("unidadeFisica", unidadeFisica);
			temParam = true;
		}
		
		if (!Validacoes.ehNullOuVazio(unidadeEnsino)) {
			sql += " and vw.UNIDADE_ENS = :unidadeEnsino ";
			params.put("unidadeEnsino", unidadeEnsino);
			temParam = true;
		}
		
		sql += " ORDER BY vw.DISCIPLINA ";		
		// Chooses between the parameterised and parameterless query in the same way as
		// listarTurmasDisciplinasAssociadas.
		if (temParam) {
			return getRepositorio().buscarSqlMap(sql, params);
		} else {
			return getRepositorio().buscarSqlMap(sql);
		}
		
	}
	
	/**
	 * Runs the verification and records its outcome on process idProcesso. On success the log is
	 * stored only as the output file. On failure it is also passed as error text. The trailing
	 * nulls fill the remaining arguments of alterarProcessoIntegracaoSql.
	 */
	@Override
	@Transactional
	public void executaProcessoVerificaAssocTurma(String codUsuario, Long idProcesso, String curso, String unidadeFisica, Short ano, Byte periodo, String turmaPrincipal) {
		
		try {
			//executa o processo.
			DataMap resultadoMap = verifica(curso, unidadeFisica, ano, periodo, turmaPrincipal);
			// A null result map counts as failure, with no log and no file.
			boolean sucesso = resultadoMap == null ? false : resultadoMap.getBoolean("sucesso");
			// The log text is passed as the error message only when the run failed. A successful
			// run keeps its log only in the file.
			String logErro = (!sucesso && resultadoMap != null) ? resultadoMap.getString("log") : null;
			// The file bytes are the "arquivo" entry that verifica builds from the log text.
			byte[] arquivoSaida = resultadoMap == null ? null : (byte[])resultadoMap.get("arquivo");
			
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(
					idProcesso, servicoData.getDataHoraCorrenteDate(), sucesso, logErro, arquivoSaida, 
					null, null, null, null, null, 
					null, null, null, null, null, 
					null, null, null, null, null);
			
		} catch (Exception e) {
			
			// trata as exceções
			String msgErro = Validacoes.ehNullOuVazio(e.getMessage()) ? "Erro crítico: "+e.getCause() : e.getMessage();
			// Exceptions end here: validation errors from verifica, "no turmas found", and any
			// query failure. The process is closed as failed with no file. An empty exception
			// message is replaced by "Erro crítico:" followed by the cause.
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(
					idProcesso,servicoData.getDataHoraCorrenteDate(), false, msgErro, null, 
					null, null, null, null, null, 
					null, null, null, null, null, 
					null, null, null, null, null);	
		}
	}
	
	/**
	 * Compares the timetables of each principal/associated pair and only reports. No statement
	 * here writes to the database. For each association, three queries find filha slots that
	 * differ from a mãe slot ("alterar"), mãe slots missing from the filha ("inserir"), and filha
	 * slots with no mãe counterpart ("deletar filha"). It returns a map with sucesso, log and
	 * arquivo.
	 */
	@Transactional
	private DataMap verifica(String curso, String unidadeFisica, Short ano, 
			                 Byte periodo, String turmaPrincipal) {
				
		// Validation messages are collected in one exception and raised together by
		// lancarLyceumException.
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lyceumException);
		
		// deve ser informado a unidade física ou curso. 
		if (Validacoes.ehNullOuVazio(curso) &&
		    Validacoes.ehNullOuVazio(unidadeFisica))
			lyceumException.addMessage("Selecione um Curso ou uma Unidade Física.");
		
		// Anything collected above is raised before any query runs, so the caller records a failed
		// process with those messages.
		Validacoes.lancarLyceumException(lyceumException);
		
		// obtem as turmas associadas
		List<DataMap> turmasMap = obtemTurmas(curso, unidadeFisica, ano, 
				                              periodo, turmaPrincipal, null, null);
			
		// An empty selection is an error, not an empty report, so the process is recorded as
		// failed.
		if (Validacoes.ehNullOuVazio(turmasMap)) 
			throw new LyceumException("Não foram encontradas turmas para os parâmetros informados.");
		
		boolean sucesso = true;
		// The number of associations is captured before the loop, so the summary reports it even
		// when the loop aborts part-way.
		int qtdeTurmas = turmasMap.size();
		
		// cria a variável log.
		String log = "**********************************************************************************" + Formatador.LINE_BREAK;
		log += "********* LYCEUM - LOG DE VERIFICAÇÃO DE HORÁRIOS NAS TURMAS ASSOCIADAS *********" + Formatador.LINE_BREAK;
		log += "**********************************************************************************" + Formatador.LINE_BREAK;
		
		log += Formatador.LINE_BREAK;
		log += "Data do Processamento no Lyceum:  " + DataUtil.dataHorarioFormatadaSeparacaoComDoisPontos(new Date()) + Formatador.LINE_BREAK;
		log += tracinho160();
		log += "Parâmetros Informados:" + Formatador.LINE_BREAK;
		log += tracinho160();
		log += "Ano.................: " + (ano != null ? ano.toString() : "") + Formatador.LINE_BREAK;
		log += "Período.............: " + (periodo != null ? periodo.toString() : "") + Formatador.LINE_BREAK;
		log += "Curso...............: " + (curso != null ? curso : "") + Formatador.LINE_BREAK;
		log += "Unidade Física......: " + (unidadeFisica != null ? unidadeFisica : "") + Formatador.LINE_BREAK;
		
		log += Formatador.LINE_BREAK;
		log += tracinho160();
		log += " ** INICIO DO PROCESSO ** " + Formatador.LINE_BREAK;
		log += tracinho160();
		log += Formatador.LINE_BREAK;
		
		// Column header for the detail lines: the left half describes the mãe side and the right
		// half, after the dash, the filha side with weekday and aula.
		log += "UnidFisica    Curso    Turno    Turma    Disciplina    Dt.Inicio    Dt.Final    -    UnidFisica    Curso    Turno    Turma    Disciplina    Semana   Aula" + Formatador.LINE_BREAK + Formatador.LINE_BREAK;

		// Counts reported schedule rows across all three checks, not associations. Each line
		// logged below adds one, and the total is printed as "Turmas a serem alteradas".
		Integer alteradasInseridasERemovidas = 0;
				
		try {
						
			for(DataMap turma: turmasMap) {										
				
				// The mãe discipline is DISC_MAE when present. Otherwise the filha discipline is
				// used, so an association without a mãe discipline compares the same discipline
				// code on both sides.
				String disciplina = null;
				String disciplinaFilha = null;
				if (!Validacoes.ehNullOuVazio(turma.get("DISC_MAE"))) {
					disciplina = turma.getString("DISC_MAE");
				} else disciplina = turma.getString("DISC_FILHA");
				
				// The filha discipline is always DISC_FILHA, even when disciplina fell back to it.
				disciplinaFilha = turma.getString("DISC_FILHA");

				// *Início das verificações
				String sql = null;
				DataMap params = new DataMap();

				// First check ("alterar"): filha slots for which the mãe has at least one slot by
				// the same docente (NUM_FUNC) that differs in room, aula, end date or type. Day of
				// week is not matched between the two sides here.
				sql =  "SELECT H.DIA_SEMANA, H.AULA, H.TIPO, "
					+ " CONVERT(VARCHAR,AD.DATA_INICIO,103) DT_INICIO, "
					+ " CONVERT(VARCHAR,AD.DATA_FIM,103) DT_FINAL, "
					+ " H.DEPENDENCIA, AD.NUM_FUNC, H.HORAINI_AULA, H.HORAFIM_AULA, D.NOME_COMPL "
					+ " FROM LY_HOR_AULA H "
					+ " INNER JOIN LY_AULA_DOCENTE AD "
					+ " ON H.TURNO = AD.TURNO "
					+ " AND H.FACULDADE  = AD.FACULDADE "
					+ " AND H.DIA_SEMANA = AD.DIA_SEMANA "
					+ " AND H.AULA = AD.AULA "
					+ " AND H.DISCIPLINA = AD.DISCIPLINA "
					+ " AND H.TURMA = AD.TURMA "
					+ " AND H.ANO = AD.ANO "
					+ " AND H.SEMESTRE = AD.SEMESTRE "
					+ " INNER JOIN LY_DOCENTE D on D.NUM_FUNC = AD.NUM_FUNC "
					+ " WHERE H.ANO = :ano "
					+ " AND H.SEMESTRE = :periodo "
					+ " AND H.TURMA =  :turmaFilha "
					+ " AND H.DISCIPLINA = :discFilha "					
					+ " AND H.FACULDADE = :unidadeFilha "
					+ " AND H.TURNO = :turnoFilha ";
				
				// The outer query binds the filha side of the association: class, discipline, unit
				// and shift come from the view's *_FILHA columns, with the year and period of that
				// row.
				params.put("ano", turma.get("ANO"));
				params.put("periodo", turma.get("PERIODO"));
				params.put("turmaFilha", turma.get("TURMA_FILHA"));
				params.put("discFilha", turma.get("DISC_FILHA"));
				params.put("unidadeFilha", turma.get("UNIDFIS_FILHA"));
				params.put("turnoFilha", turma.get("TURNO_FILHA"));	
				
				// The correlated subquery repeats the LY_HOR_AULA/LY_AULA_DOCENTE join for the mãe
				// rows H2/AD2 and is tied to the outer row by year, semester and docente.
				sql += " and exists " + 
					   " ( Select 1 "+
					   " FROM LY_HOR_AULA H2 "+
					   " INNER JOIN LY_AULA_DOCENTE AD2 ON H2.TURNO = AD2.TURNO AND "+
					   " H2.FACULDADE = AD2.FACULDADE  AND "+
					   " H2.DIA_SEMANA = AD2.DIA_SEMANA AND "+
					   " H2.AULA = AD2.AULA AND "+
					   " H2.DISCIPLINA = AD2.DISCIPLINA AND "+
					   " H2.TURMA = AD2.TURMA AND "+
					   " H2.ANO = AD2.ANO AND "+
					   " H2.Semestre = AD2.Semestre ";
				
				sql += " WHERE H2.ANO = H.ANO "+
				   " AND H2.SEMESTRE = H.SEMESTRE "+
				   " AND H2.TURMA = :turmaMae "+ 
				   " AND H2.DISCIPLINA = :disciplinaMae "+
				   " AND H2.FACULDADE  = :unidadeMae "+
				   " AND H2.TURNO = :turnoMae "+
				   " AND AD2.NUM_FUNC = AD.NUM_FUNC " ;
				
				// The mãe parameters use disciplina, which may already hold the filha discipline
				// when DISC_MAE was empty.
				params.put("turmaMae", turma.get("TURMA_MAE"));
				params.put("disciplinaMae", disciplina);
				params.put("unidadeMae", turma.get("UNIDFIS_MAE"));
				params.put("turnoMae", turma.get("TURNO_MAE"));	
				
				//inclui os critérios
				sql += " AND ("+
					   "(H2.DEPENDENCIA <> H.DEPENDENCIA) OR (H2.AULA <> H.AULA) "+
					   " OR (AD2.DATA_FIM <> AD.DATA_FIM )"+ 
					   " OR "+					 
					   "( not H.TIPO is NULL and not H2.TIPO is NULL and H2.TIPO <>  H.TIPO )  or " +
					   "( H2.TIPO is NULL and not H.TIPO is NULL and H.TIPO <> '') or " +
					   "( H.TIPO is NULL  and not H2.TIPO is NULL and H2.TIPO<>'' )  " +
					   ") ";
				
				// Closes the EXISTS subquery opened above.
				sql += ") ";			 
				List<DataMap> horarios = getRepositorio().buscarSqlMap(sql, params);
					
				// The separator inside the quotes is a literal tab character, used between columns
				// of the verification log.
				String tab = "	";				
				// Each returned row becomes one "alterar" line. Dates come pre-formatted as
				// dd/mm/yyyy by CONVERT style 103.
				for(DataMap horario : horarios) {
					alteradasInseridasERemovidas++;
					log += turma.get("UNIDFIS_MAE") + tab +
						   turma.get("CURSO_MAE") + tab +
						   turma.get("TURNO_MAE") + tab +
						   turma.get("TURMA_MAE") + tab +
						   disciplina + tab +
						   horario.get("DT_INICIO") + tab + 
						   horario.get("DT_FINAL") + "  -  " +
						   turma.get("UNIDFIS_FILHA") + tab +
						   turma.get("CURSO_FILHA") + tab +
						   turma.get("TURNO_FILHA") + tab +
						    
						   turma.get("TURMA_FILHA") + tab +
						   turma.get("DISC_FILHA") + tab +
						    
						   Formatador.converterDiaSemanaParaDescricao(horario.getByte("DIA_SEMANA")) + tab +
						   horario.get("AULA") + " - alterar " +
						   Formatador.LINE_BREAK;
				}
				
				// The map is cleared so it carries only the names the next statement binds. The
				// second query uses discMae rather than disciplinaMae.
				params.clear();
				
				// Second check ("inserir"): mãe slots for which the filha has no slot on the same
				// weekday and aula with the same docente. Differences in room or dates are left to
				// the first check.
				sql = "SELECT H.DIA_SEMANA, H.AULA, H.TIPO, AD.DATA_INICIO, AD.DATA_FIM, "+
					  " CONVERT(VARCHAR,AD.DATA_INICIO,103) DT_INICIO, "+
					  " CONVERT(VARCHAR,AD.DATA_FIM,103) DT_FINAL, "+
					  " H.DEPENDENCIA, AD.NUM_FUNC, H.HORAINI_AULA, H.HORAFIM_AULA, D.NOME_COMPL "+
					  " FROM LY_HOR_AULA H "+
					  " INNER JOIN LY_AULA_DOCENTE AD "+
					  " ON H.TURNO = AD.TURNO "+
					  " AND H.FACULDADE  = AD.FACULDADE "+
					  " AND H.DIA_SEMANA = AD.DIA_SEMANA "+
					  " AND H.AULA = AD.AULA "+
					  " AND H.DISCIPLINA = AD.DISCIPLINA "+
					  " AND H.TURMA = AD.TURMA "+
					  " AND H.ANO = AD.ANO "+
					  " AND H.SEMESTRE = AD.SEMESTRE "+
					  " INNER JOIN LY_DOCENTE D on D.NUM_FUNC = AD.NUM_FUNC "+
					  " WHERE H.ANO = :ano "+
					  " AND H.SEMESTRE = :periodo "+
					  " AND H.TURMA = :turmaMae "+
					  " AND H.DISCIPLINA = :discMae " +
					  " AND H.FACULDADE = :unidadeMae "+
					  " AND H.TURNO = :turnoMae ";
				
				params.put("ano", turma.get("ANO"));
				params.put("periodo", turma.get("PERIODO"));
				params.put("turmaMae", turma.get("TURMA_MAE"));
				params.put("discMae", disciplina);
				params.put("unidadeMae", turma.get("UNIDFIS_MAE"));
				params.put("turnoMae", turma.get("TURNO_MAE"));	
				
				// NOT EXISTS matches only weekday, aula and docente, so any filha slot with that
				// key, whatever its dates, counts as present.
				sql += " and not exists "+
					   " ( Select 1 "+
					   " FROM LY_HOR_AULA H2 "+
					   " INNER JOIN LY_AULA_DOCENTE AD2 ON H2.TURNO = AD2.TURNO AND "+
					   " H2.FACULDADE = AD2.FACULDADE  AND "+
					   " H2.DIA_SEMANA = AD2.DIA_SEMANA AND "+
					   " H2.AULA = AD2.AULA AND "+
					   " H2.DISCIPLINA = AD2.DISCIPLINA AND "+
					   " H2.TURMA = AD2.TURMA AND "+
					   " H2.ANO = AD2.ANO AND "+
					   " H2.Semestre = AD2.Semestre ";
				
				sql += " WHERE H2.ANO = H.ANO "+
					   " AND H2.SEMESTRE = H.SEMESTRE "+
					   " AND H2.TURMA = :turmaFilha "+ 
					   " AND H2.DISCIPLINA = :discFilha "+
					   " AND H2.FACULDADE  = :unidadeFilha "+
					   " AND H2.TURNO = :turnoFilha " +
					   " " ;
				
				params.put("turmaFilha", turma.get("TURMA_FILHA"));
				params.put("discFilha", disciplinaFilha);
				params.put("unidadeFilha", turma.get("UNIDFIS_FILHA"));
				params.put("turnoFilha", turma.get("TURNO_FILHA"));
				
				sql += " AND H2.DIA_SEMANA = H.DIA_SEMANA AND H2.AULA = H.AULA AND AD2.NUM_FUNC = AD.NUM_FUNC ) ";
					
				List<DataMap> horariosInsercao = getRepositorio().buscarSqlMap(sql, params);
				
				// Every missing slot becomes an "inserir" line. It still prints the filha's own
				// columns on the right so the target is visible.
				for(DataMap horario : horariosInsercao) {
					alteradasInseridasERemovidas++;
					log += turma.get("UNIDFIS_MAE") + tab +
						   turma.get("CURSO_MAE") + tab +
						   turma.get("TURNO_MAE") + tab +
						   turma.get("TURMA_MAE") + tab +
						   disciplina + tab +
						   horario.get("DT_INICIO") + tab + 
						   horario.get("DT_FINAL") + "  -  " +
						   turma.get("UNIDFIS_FILHA") + tab +
						   turma.get("CURSO_FILHA") + tab +
						   turma.get("TURNO_FILHA") + tab +
						   turma.get("TURMA_FILHA") + tab +
						   turma.get("DISC_FILHA") + tab +
						   Formatador.converterDiaSemanaParaDescricao(horario.getByte("DIA_SEMANA")) + tab +
						   horario.get("AULA") + " - inserir " +
						   Formatador.LINE_BREAK;
				}
						
				
				// Cleared again before the third statement, which rebinds both sides under the
				// same names as the first check.
				params.clear();
				
				// Third check ("deletar filha"): the reverse of the second. It finds filha slots
				// with no mãe slot on the same weekday, aula and docente.
				sql = "SELECT H.DIA_SEMANA, H.AULA, H.TIPO, "+
                      " CONVERT(VARCHAR,AD.DATA_INICIO,103) DT_INICIO, "+
					  " CONVERT(VARCHAR,AD.DATA_FIM,103) DT_FINAL, "+
					  " H.DEPENDENCIA, AD.NUM_FUNC, H.HORAINI_AULA, H.HORAFIM_AULA, D.NOME_COMPL ";
					  
				sql += " FROM LY_HOR_AULA H "+
					   " INNER JOIN LY_AULA_DOCENTE AD "+
					   " ON H.TURNO = AD.TURNO "+
					   " AND H.FACULDADE  = AD.FACULDADE "+
					   " AND H.DIA_SEMANA = AD.DIA_SEMANA "+
					   " AND H.AULA = AD.AULA "+
					   " AND H.DISCIPLINA = AD.DISCIPLINA "+
					   " AND H.TURMA = AD.TURMA "+
					   " AND H.ANO = AD.ANO "+
					   " AND H.SEMESTRE = AD.SEMESTRE "+
					   " INNER JOIN LY_DOCENTE D on D.NUM_FUNC = AD.NUM_FUNC "+
					   " WHERE H.ANO = :ano "+
					   " AND H.SEMESTRE = :periodo "+
					   " AND H.TURMA = :turmaFilha "+
					   " AND H.DISCIPLINA = :discFilha "+
					   " AND H.FACULDADE = :unidadeFilha "+
					   " AND H.TURNO = :turnoFilha " ;
				
				params.put("ano", turma.get("ANO"));
				params.put("periodo", turma.get("PERIODO"));
				params.put("turmaFilha", turma.get("TURMA_FILHA"));
				params.put("discFilha", disciplinaFilha);
				params.put("unidadeFilha", turma.get("UNIDFIS_FILHA"));
				params.put("turnoFilha", turma.get("TURNO_FILHA"));
				
				sql += " and not exists "+
					   " ( Select 1 "+
					   " FROM LY_HOR_AULA H2 "+
					   " INNER JOIN LY_AULA_DOCENTE AD2 ON H2.TURNO = AD2.TURNO AND "+
					   " H2.FACULDADE = AD2.FACULDADE  AND "+
					   " H2.DIA_SEMANA = AD2.DIA_SEMANA AND "+
					   " H2.AULA = AD2.AULA AND "+
					   " H2.DISCIPLINA = AD2.DISCIPLINA AND "+
					   " H2.TURMA = AD2.TURMA AND "+
					   " H2.ANO = AD2.ANO AND "+
					   " H2.Semestre = AD2.Semestre ";
				
				sql += " WHERE H2.ANO = H.ANO "+
					   " AND H2.SEMESTRE = H.SEMESTRE "+
					   " AND H2.TURMA = :turmaMae "+
					   " AND H2.DISCIPLINA = :disciplinaMae "+
					   " AND H2.FACULDADE  = :unidadeMae "+
					   " AND H2.TURNO = :turnoMae " +
					   " " ;
				
				params.put("turmaMae", turma.get("TURMA_MAE"));
				params.put("disciplinaMae", disciplina);
				params.put("unidadeMae", turma.get("UNIDFIS_MAE"));
				params.put("turnoMae", turma.get("TURNO_MAE"));
				sql += " AND H2.DIA_SEMANA = H.DIA_SEMANA AND H2.AULA = H.AULA AND AD2.NUM_FUNC = AD.NUM_FUNC )";
			
				// Each row here is a slot that replication would delete from the filha.
				List<DataMap> horariosDelecao = getRepositorio().buscarSqlMap(sql, params);
				
				for(DataMap horario : horariosDelecao) {
					alteradasInseridasERemovidas++;
					log += turma.get("UNIDFIS_MAE") + tab +
						   turma.get("CURSO_MAE") + tab +
						   turma.get("TURNO_MAE") + tab +
						   turma.get("TURMA_MAE") + tab +
						   disciplina + tab +
						   horario.get("DT_INICIO") + tab + 
						   horario.get("DT_FINAL") + "  -  " +
						   turma.get("UNIDFIS_FILHA") + tab +
						   turma.get("CURSO_FILHA") + tab +
						   turma.get("TURNO_FILHA") + tab +
						   turma.get("TURMA_FILHA") + tab +
						   turma.get("DISC_FILHA") + tab +
						   Formatador.converterDiaSemanaParaDescricao(horario.getByte("DIA_SEMANA")) + tab +
						   horario.get("AULA") + " - deletar filha " +
						   Formatador.LINE_BREAK;
				}				
			}
		} catch (Exception e) {
			// A failure in any query stops the loop. Associations not yet reached are not checked,
			// the partial log is kept, and sucesso becomes false.
			log += "ERRO: " + e.getMessage();
			log += Formatador.LINE_BREAK;
			log += Formatador.LINE_BREAK;
			sucesso = false;
		}
		finally {
			log += tracinho160();
			log += "Turmas Verificadas        : " + qtdeTurmas + Formatador.LINE_BREAK;
			log += "Turmas a serem alteradas  : " + alteradasInseridasERemovidas + Formatador.LINE_BREAK;			
			log += Formatador.LINE_BREAK;
			log += "Verificação executada com sucesso!" + Formatador.LINE_BREAK;
			log += tracinho160();
			log += "Fim do processamento: " + DataUtil.dataHorarioFormatadaSeparacaoComDoisPontos(new Date()) + Formatador.LINE_BREAK;
			log += tracinho160();
		}
						
		// The keys "sucesso", "log" and "arquivo" are exactly what
		// executaProcessoVerificaAssocTurma reads back.
		DataMap resultadoMap = new DataMap();
		resultadoMap.put("sucesso", sucesso);
		resultadoMap.put("log", log);
		// The same text is stored twice, as a String and converted to bytes by Formatador for the
		// process file.
		resultadoMap.put("arquivo", Formatador.converterStringParaArrayBytes(log));
		return resultadoMap;
		
	}
	
	/**
	 * Courses that appear as the mãe course in any association, with a "code - name" description.
	 * There is no year or period filter, so courses from every period are listed.
	 */
	@Override
	public List<DataMap> listarCursosVerificacao() {
		
		String sql = "select distinct vw.curso_mae, c.nome, vw.curso_mae + ' - ' + c.nome as descricao "
			       + "from VW_ASSOCIACAO_TURMAS vw "
			       + "inner join LY_CURSO c on vw.curso_mae = c.curso ORDER BY vw.curso_mae";		
				
		// The overload without parameters is used because the statement has no placeholders.
		return getRepositorio().buscarSqlMap(sql);		
	}

	/**
	 * Physical units that appear on the mãe side of any association, described as "code - name"
	 * and sorted by code. Like the course list, it spans all periods.
	 */
	@Override
	public List<DataMap> listarUnidadesVerificacao() {

		String sql = "select distinct vw.unidfis_mae, f.nome_comp, "
			       + " vw.unidfis_mae + ' - ' + f.nome_comp as descricao "
			       + " from VW_ASSOCIACAO_TURMAS vw "
			       + " inner join LY_FACULDADE f  on f.faculdade = vw.unidfis_mae order by vw.unidfis_mae ";
				
		return getRepositorio().buscarSqlMap(sql);		
	}
	
	/**
	 * Principal turmas available to the verification screen for a year and period, optionally
	 * narrowed by mãe course and mãe unit.
	 */
	@Override
	public List<DataMap> listarTurmasVerificacao(Short ano, Byte periodo, String curso, String unidade) {

		Validacoes.validarCampoObrigatorio(ano,"Ano");
		Validacoes.validarCampoObrigatorio(periodo,"Período");
		
		String sql = "SELECT DISTINCT TURMA_MAE FROM VW_ASSOCIACAO_TURMAS WHERE ANO = :ano and PERIODO = :periodo ";
		
		DataMap params = new DataMap();
		params.put("ano", ano);
		params.put("periodo", periodo);
				
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " and curso_mae = :curso ";
			params.put("curso", curso);
		}
			
		if (!Validacoes.ehNullOuVazio(unidade)) {
			sql += " and UNIDFIS_MAE = :unidadeFisica ";
			params.put("unidadeFisica", unidade);
		}
		
		sql += " ORDER BY TURMA_MAE ";
		
		return getRepositorio().buscarSqlMap(sql, params);
	}

	/**
	 * Builds a separator of 160 hyphens followed by Formatador.LINE_BREAK. Used to frame sections
	 * of both logs.
	 */
	private String tracinho160() {
			
		String retorno = "";
		for(int i=0; i<160; i++) {
			retorno += "-";
		}
		
		retorno += Formatador.LINE_BREAK;
		return retorno;
	}
	
	/**
	 * Same construction with 180 hyphens.
	 */
	private String tracinho180() {
		
		String retorno = "";
		for(int i=0; i<180; i++) {
			retorno += "-";
		}
		
		retorno += Formatador.LINE_BREAK;
		return retorno;
	}
	
	/**
	 * Same construction with 150 hyphens. Replication uses this shorter rule around per-slot
	 * messages.
	 */
	private String tracinho150() {
		
		String retorno = "";
		for(int i=0; i<150; i++) {
			retorno += "-";
		}
		
		retorno += Formatador.LINE_BREAK;
		return retorno;
	}
	
	/**
	 * Runs replica and records its outcome. Unlike the verification job, the error-text argument
	 * stays null after a normal return, even when sucesso is false, so the details are only in the
	 * log file.
	 */
	@Override
	@Transactional
	public void executaProcessoReplicaAssocTurma(String codUsuario, Long idProcesso, String curso, 
			                          String turno, String unidadeFisica, Short ano, Byte periodo, 
			                          String turmaPrincipal, String turmaFilha, String removeFilha,
			                          String atualizaDocente) {
		
		try {
			//executa o processo.
			DataMap resultadoMap = replica(curso, turno, unidadeFisica, ano, periodo, 
					                       turmaPrincipal, turmaFilha, removeFilha, atualizaDocente,
					                       codUsuario);
			// A null result map counts as failure with no file, mirroring the verification job.
			boolean sucesso = resultadoMap == null ? false : resultadoMap.getBoolean("sucesso");
			byte[] arquivoSaida = resultadoMap == null ? null : (byte[])resultadoMap.get("arquivo");
			
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(
					idProcesso, servicoData.getDataHoraCorrenteDate(), sucesso, 
					null, arquivoSaida, null, null, null, null, 
					null, null, null, null, null, 
					null, null, null, null, null, null);

		} catch (Exception e) {
			
			// trata as exceções
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(
					idProcesso,servicoData.getDataHoraCorrenteDate(), 
					false, e.getMessage(), null, 
					null, null, null, null, null, 
				    null, null, null, null, null, 
				    null, null, null, null, null);	
		}

	}
	
	/**
	 * Turns null into an empty string so later equalsIgnoreCase calls and log concatenation never
	 * meet null. For example, cNull(null) gives "" and cNull("A") gives "A".
	 */
	private String cNull(String valor) {
		if (valor == null) valor = "";
		return valor;
	}
	
	/**
	 * Replicates mãe timetables into each selected filha class. For every mãe slot it finds the
	 * matching filha slot and deletes, updates or inserts as needed, checks the filha curriculum,
	 * may regenerate the agenda, then deletes filha slots with no mãe counterpart. synchronized
	 * serialises calls on this instance, which matters because log, erros and turmaDeuErro are
	 * fields shared with the helper methods.
	 */
	@Transactional
	private synchronized DataMap replica(String curso, String turno, String unidadeFisica, Short ano, 
			Byte periodo, String turmaPrincipal, String turmaFilha, String removeFilha,
			String atualizaDocente, String usuario) {				
		
		// Replication requires the physical unit as well as year and period, whereas verifica
		// accepts either course or unit.
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lyceumException);
		Validacoes.validarCampoObrigatorio(unidadeFisica, "Unidade Física", lyceumException);

		Validacoes.lancarLyceumException(lyceumException);
			
		// obtem a lista de turmas associadas
		List<DataMap> turmasMap = obtemTurmas(curso, unidadeFisica, ano, periodo, turmaPrincipal, turmaFilha, turno);
			
		if (Validacoes.ehNullOuVazio(turmasMap)) 
			throw new LyceumException("Não foram encontradas turmas para os parâmetros informados.");
		
		boolean retSucesso = true;
		int qtdeTurmas = turmasMap.size();
		// The counters are fields, so they must be reset at the start of each run. Otherwise a
		// previous run's totals would leak into this summary.
		erros = 0;
		turmaDeuErro = false;
		// These decision flags are declared once but reset for every mãe slot before use.
		boolean bAlteradoDtFimMae = false;
		boolean bDeletaHorFilha = false;
		boolean bAlterado = false;
		
		// cria a variável log.
		log = "*********************************************************************************" + Formatador.LINE_BREAK;
		log += "********* LYCEUM - LOG DE REPLICAÇÃO DE HORÁRIOS NAS TURMAS ASSOCIADAS *********" + Formatador.LINE_BREAK;
		log += "*********************************************************************************" + Formatador.LINE_BREAK;
				
		log += Formatador.LINE_BREAK;
		log += "Data do Processamento no Lyceum:  " + DataUtil.dataHorarioFormatadaSeparacaoComDoisPontos(new Date()) + Formatador.LINE_BREAK;
		log += tracinho160();
		
		log += "Parâmetros Informados:" + Formatador.LINE_BREAK;
		log += tracinho160();
		log += "Ano.................: " + ano.toString() + Formatador.LINE_BREAK;
		log += "Período.............: " + periodo.toString() + Formatador.LINE_BREAK;
		log += "Curso...............: " + (curso != null ? curso : "") + Formatador.LINE_BREAK;
		log += "Turno...............: " + (turno != null ? turno : "") + Formatador.LINE_BREAK;
		log += "Unidade Física......: " + unidadeFisica + Formatador.LINE_BREAK;
		log += "Turma Principal.....: " + (turmaPrincipal != null ? turmaPrincipal : "") + Formatador.LINE_BREAK;
		log += "Turma Associada.....: " + (turmaFilha != null ? turmaFilha : "") + Formatador.LINE_BREAK;
		// Both flags are "S"/other strings compared case-insensitively, so any value other than
		// "s" or "S" means no.
		log += "Remove os horários da turma Associada (filha) .....: " + ("S".equalsIgnoreCase(removeFilha) ? "Sim" : "Não") + Formatador.LINE_BREAK;
		log += "Atualiza Docente Responsável da Turma........ .....: " + ("S".equalsIgnoreCase(atualizaDocente) ? "Sim" : "Não") + Formatador.LINE_BREAK;

		log += Formatador.LINE_BREAK;
		log += tracinho160();
		
		log += " ** INICIO DO PROCESSO ** " + Formatador.LINE_BREAK;
		log += tracinho160();
		
		log += Formatador.LINE_BREAK;
		
		// In the replication log the column separator is two spaces, unlike the tab used by
		// verifica and inserirHorario.
		String tab = "  ";
		
		try {

			// inicio da replicação de horários de uma mãe para uma turma filha.
			for (DataMap turma: turmasMap) {			 
				
				// Resetting per association makes erros count failing associations rather than
				// failing slots.
				turmaDeuErro = false;
				log += "Turma Principal: " + cNull(turma.getString("TURMA_MAE")) + tab + tab +
					   "Discip. Mãe: " + cNull(turma.getString("DISC_MAE")) + tab + tab +
					   "Turma Associada: " + cNull(turma.getString("TURMA_FILHA")) + tab + tab +
					   "Discip Filha: " + cNull(turma.getString("DISC_FILHA")) + tab + tab +
					   Formatador.LINE_BREAK + Formatador.LINE_BREAK;

				// As in verifica, the mãe discipline falls back to the filha discipline when
				// DISC_MAE is empty.
				String disciplina = null;
				if (!Validacoes.ehNullOuVazio(turma.get("DISC_MAE"))) {
					disciplina = cNull(turma.getString("DISC_MAE"));
				} else disciplina = cNull(turma.getString("DISC_FILHA"));
				
				// The two curricula are compared later. The grade lookup runs only when they
				// differ.
				String sCurrMae = cNull(turma.getString("CURR_MAE"));
				
				String sCurrFilha = cNull(turma.getString("CURR_FILHA"));
				String sTurmaFilha = cNull(turma.getString("TURMA_FILHA"));
				String sDisciplinaFilha = cNull(turma.getString("DISC_FILHA"));
				String sTurnoFilha = cNull(turma.getString("TURNO_FILHA"));
				String sUnidFisFilha = cNull(turma.getString("UNIDFIS_FILHA"));				
				// The filha start date from the view may be null. A null date disables both the
				// start-date comparison and the agenda regeneration below.
				Date dtInicioTurmaFilha = turma.getDate("DT_INICIO_FILHA");
				String msgErro = null;
				// 1 - Lista de horários da turma principal (mãe)
				List<DataMap> horariosMae = listarHorarios(disciplina, turma.getString("TURMA_MAE"), turma.getShort("ANO"), turma.getByte("PERIODO"), turma.getString("TURNO_MAE"), turma.getString("UNIDFIS_MAE"));
				// With no mãe slots, the filha's slots are either all deleted (when removeFilha is
				// "S") or left alone with a note, and the loop moves to the next association. An
				// exception from the deletion is only logged; it changes neither retSucesso nor
				// turmaDeuErro.
				if (Validacoes.ehNullOuVazio(horariosMae)) {
					// verifica se é para remover os horários da turma filha.
					if ("S".equalsIgnoreCase(removeFilha)) {
						try {						
							apagarHorarioFilha(sDisciplinaFilha, sTurmaFilha, ano, periodo, sTurnoFilha, sUnidFisFilha, usuario);
						} catch (Exception e) {
							log += "Erro ao apagar horários das turmas associadas (filhas): " + e.getMessage() + Formatador.LINE_BREAK;
						}
					} else {
						log += "Não há horário cadastrado para turma principal (mãe)." + Formatador.LINE_BREAK;					
					}					
					log += tracinho150();
					log += Formatador.LINE_BREAK;
					continue;
				}
				
				// 2 - percorre a lista de horários da mãe para replicar
				for (DataMap horarioMae : horariosMae) {
					
					Date dtInicioAulaMae  = horarioMae.getDate("DATA_INICIO");
					Date dtFimAulaMae = horarioMae.getDate("DATA_FIM");				
					Byte diaSemanaMae = horarioMae.getByte("DIA_SEMANA");
					Short aulaMae = horarioMae.getShort("AULA");
					String sTipo = cNull(horarioMae.getString("TIPO"));
					String sDependencia = cNull(horarioMae.getString("DEPENDENCIA"));
					// The mãe docente is part of the lookup key. A filha slot on the same day and
					// aula but with another docente is treated as missing, and inserirHorario
					// copies only this docente's slots.
					Long docenteMae = horarioMae.getLong("NUM_FUNC");
					
					String sql = null;
					DataMap params = new DataMap();
					
					// procura por um horário associado na turma filha
					sql = "SELECT distinct H.DIA_SEMANA, H.AULA, H.TIPO, AD.DATA_INICIO, AD.DATA_FIM, "+
						  " CONVERT(VARCHAR,AD.DATA_INICIO,103) DT_INICIO, "+
						  " CONVERT(VARCHAR,AD.DATA_FIM,103) DT_FINAL, "+
						  " H.DEPENDENCIA, AD.NUM_FUNC, H.HORAINI_AULA, H.HORAFIM_AULA, D.NOME_COMPL "+
						  " FROM LY_HOR_AULA H "+
						  " INNER JOIN LY_AULA_DOCENTE AD "+
						  " ON H.TURNO = AD.TURNO "+
						  " AND H.FACULDADE  = AD.FACULDADE "+
						  " AND H.DIA_SEMANA = AD.DIA_SEMANA "+
						  " AND H.AULA = AD.AULA "+
						  " AND H.DISCIPLINA = AD.DISCIPLINA "+
						  " AND H.TURMA = AD.TURMA "+
						  " AND H.ANO = AD.ANO "+
						  " AND H.SEMESTRE = AD.SEMESTRE "+
						  " INNER JOIN LY_DOCENTE D on D.NUM_FUNC = AD.NUM_FUNC "+
						  " WHERE H.ANO = :ano "+
						  " AND H.SEMESTRE = :periodo "+
						  " AND H.TURMA = :turma "+
						  " AND H.DISCIPLINA= :disciplina "+
						  " AND H.FACULDADE = :unidade "+
					      " AND H.TURNO = :turno "+
						  " AND AD.NUM_FUNC= :docente "+
					      " AND H.AULA = :aula "+						  
					      " AND H.DIA_SEMANA = :diaSemana "+
					      "";
					
					params.put("ano", turma.get("ANO"));
					params.put("periodo", turma.get("PERIODO"));
					params.put("turma", sTurmaFilha);
					params.put("disciplina", sDisciplinaFilha);
					params.put("unidade", sUnidFisFilha);
					params.put("turno", sTurnoFilha);
					params.put("docente", docenteMae);
					params.put("aula", aulaMae);
					params.put("diaSemana", diaSemanaMae);
					
					// buscaResultadoUnicoSql expects at most one row. An empty result means the
					// filha lacks this slot.
					DataMap horarioFilha = getRepositorio().buscaResultadoUnicoSql(sql, params);										
					
					// Reset for every mãe slot so a previous slot's decision cannot carry over.
					bAlteradoDtFimMae = false;
					bDeletaHorFilha = false;
					// The checks are tried in order and the first match wins. No filha slot:
					// insert. Different type, different room, or a filha slot start that differs
					// from the association's start date: delete, then insert. Only the end date
					// differs: update the end date without inserting. For example, the same Monday
					// aula 2 in room A ending 30/06 on the mãe and 15/06 on the filha sets
					// bAlteradoDtFimMae only.
					if (Validacoes.ehNullOuVazio(horarioFilha)) {
						bAlterado = true;
					} else {
						// verificar as premissas de alteração
						bDeletaHorFilha = false;	
						// When a filha slot exists, nothing is inserted unless the delete path
						// below sets bAlterado again.
						bAlterado = false;
						// verifica se o tipo é diferente
						if (!sTipo.equalsIgnoreCase(cNull(horarioFilha.getString("TIPO")))) {
							bDeletaHorFilha = true;
						} else if (!sDependencia.equalsIgnoreCase(cNull(horarioFilha.getString("DEPENDENCIA")))) {
							// verifica se a dependencia é diferente
							bDeletaHorFilha = true;
						} else if ((dtInicioTurmaFilha != null) && 
								   (dtInicioTurmaFilha.compareTo(horarioFilha.getDate("DATA_INICIO")) != 0)) {
							// verifica se a data de inicio é diferente
							bDeletaHorFilha = true;
						} else if (dtFimAulaMae.compareTo(horarioFilha.getDate("DATA_FIM")) != 0) {
							// verifica se a data final é diferente
							bAlteradoDtFimMae = true;
						}						
					}
					
					// msgErro is reused by each step of this slot, so it is cleared before the
					// delete attempt.
					msgErro = null;
					// bDeletaHorFilha can only be true when horarioFilha was found, so
					// horarioFilha is non-null here. The delete uses the filha slot's own start
					// date but the mãe's end date.
					if (bDeletaHorFilha && horarioFilha.get("NUM_FUNC") != null) {
						try {
							msgErro = apagarHorario(sDisciplinaFilha, sTurmaFilha, 
									horarioFilha.getLong("NUM_FUNC"), ano, 
									periodo, horarioFilha.getDate("DATA_INICIO"), dtFimAulaMae, 
									aulaMae, diaSemanaMae, sTurnoFilha, sUnidFisFilha, horarioFilha.getString("DEPENDENCIA"),
									usuario);
						} catch (Exception e) {
							// An exception is turned into a message, so the association continues
							// with insertion instead of aborting.
							msgErro = "Erro ao apagar horários: " + e.getMessage();
						}
						// A non-empty message logs the filha slot's time, weekday and docente, and
						// marks both the run and the association as failed.
						if (!Validacoes.ehNullOuVazio(msgErro))	{
							retSucesso = false;
							log += "Aula: " + aulaMae + Formatador.LINE_BREAK;
							log += "Hora Inicial: " + horarioFilha.getString("HORAINI_AULA") + Formatador.LINE_BREAK;
							log += "Hora Final: " + horarioFilha.getString("HORAFIM_AULA") + Formatador.LINE_BREAK;
							log += "Dia da Semana: " + Formatador.converterDiaSemanaParaDescricao(diaSemanaMae) + Formatador.LINE_BREAK;
							log += "Docente: " + horarioFilha.getString("NUM_FUNC") + "- " + horarioFilha.getString("NOME_COMPL") + Formatador.LINE_BREAK;
							log += tracinho150();
							log += msgErro + Formatador.LINE_BREAK;
							log += tracinho150();
							turmaDeuErro = true;
						}
						
						// bAlterado is set even when the delete failed, so the mãe slot is still
						// copied afterwards.
						bAlterado = true;
					}
					
					// verifica se a disciplina atual faz parte do currículo da turma filha.
					if (!sCurrMae.equalsIgnoreCase(sCurrFilha)) {
						sql = "select disciplina from ly_grade where curriculo = :currFilha and disciplina = :discFilha and turno = :turnoFilha ";							
						params.clear();
						params.put("currFilha", sCurrFilha);
						params.put("discFilha", sDisciplinaFilha);
						params.put("turnoFilha", sTurnoFilha);							
						// buscaPrimeiroCampoSql returns the first column of the first row. An
						// empty or null result means the discipline is not in that grade.
						String aux = (String)getRepositorio().buscaPrimeiroCampoSql(sql, params);
						if (Validacoes.ehNullOuVazio(aux)) {
							retSucesso = false;
							log += "Aula: " + aulaMae + Formatador.LINE_BREAK;
							log += "Hora Inicial: " + horarioMae.getString("HORAINI_AULA") + Formatador.LINE_BREAK;
							log += "Hora Final: " + horarioMae.getString("HORAFIM_AULA") + Formatador.LINE_BREAK;
							log += "Dia da Semana: " + Formatador.converterDiaSemanaParaDescricao(diaSemanaMae) + Formatador.LINE_BREAK;
							log += "Docente: " + horarioMae.getString("NUM_FUNC") + "- " + horarioMae.getString("NOME_COMPL") + Formatador.LINE_BREAK;							
							log += tracinho150();
							log += "Disciplina da mãe não faz parte do currículo da filha." + Formatador.LINE_BREAK;
							log += tracinho150();
							turmaDeuErro = true;
						}
					}
													
					// This flag is only set when a filha slot was found, so horarioFilha is
					// non-null here. Only the filha assignment's end date is changed, to the mãe's
					// end date.
					if (bAlteradoDtFimMae) {
						msgErro = null;
						try {
							atualizaDataFimFilha(sDisciplinaFilha, sTurmaFilha, 
									horarioFilha.getLong("NUM_FUNC"), ano, 
									periodo, horarioFilha.getDate("DATA_INICIO"), dtFimAulaMae, 
									aulaMae, diaSemanaMae, sTurnoFilha, sUnidFisFilha, horarioFilha.getString("DEPENDENCIA"));
						} catch (Exception e) {
							// retSucesso is cleared here and again in the finally block, when the
							// message is inspected.
							retSucesso = false;
							msgErro = "Erro ao atualizar data fim da turma aassociada (filha): " + e.getMessage();						
						} finally {
							log += "Aula: " + aulaMae + tab;
							log += "Hora Inicial: " + DataUtil.horarioFormatadoData(horarioFilha.getDate("HORAINI_AULA")) + tab;
							log += "Hora Final: " + DataUtil.horarioFormatadoData(horarioFilha.getDate("HORAFIM_AULA")) + tab;
							log += "Dia da Semana: " + Formatador.converterDiaSemanaParaDescricao(diaSemanaMae) + tab;
							log += "Docente: " + horarioFilha.getString("NUM_FUNC") + "- " + horarioFilha.getString("NOME_COMPL") + Formatador.LINE_BREAK;	
							log += tracinho150();
							if (msgErro == null) {
								log += "Atualizada a data final da turma filha." + Formatador.LINE_BREAK;
							} else {
								retSucesso = false;
								log += msgErro + Formatador.LINE_BREAK;
								turmaDeuErro = true;
							}
							log += tracinho150();
						}
					}
					
					msgErro = null;
					// inserirHorario copies every mãe slot of this docente, not just the current
					// one. Slots already present with identical dates are skipped there by
					// existeHorario. The filha start date passed in can move the copy's start
					// earlier.
					if (bAlterado) {
						try {
							// retSucesso becomes false when inserirHorario returns false. Exceptions
							// are logged and mark the association as failed.
							retSucesso =  inserirHorario(turma.getString("CURSO_MAE"), turma.getString("TURNO_MAE"), 
									turma.getString("CURR_MAE"), turma.getString("UNIDFIS_MAE"), 
									turma.getString("DISC_MAE"), turma.getString("TURMA_MAE"), ano, periodo, 
									turma.getString("DISC_FILHA"), turma.getString("TURMA_FILHA"), sUnidFisFilha, 
									sTurnoFilha, turma.getDate("DT_INICIO_FILHA"), docenteMae, usuario, atualizaDocente) && retSucesso;
						} catch (Exception e) {
							// An exception from inserirHorario marks the association as failed,
							// with its message logged when there is one.
							retSucesso = false;
							msgErro = e.getMessage();
							if (msgErro != null) {
								log += "Erro ao inserir horário: " + msgErro + Formatador.LINE_BREAK;
							}
							turmaDeuErro = true;
						}
					} else {
						// não houve alteração nos horários.
						if (!bAlteradoDtFimMae) retSucesso = false;
						log += "Não houve alteração no horário desta aula: Dia da Semana = " + diaSemanaMae.toString() + 
							   ", Aula = " + aulaMae + Formatador.LINE_BREAK;
					}
					
					// Verifica se é necessário refazer a agenda.
					if (dtInicioTurmaFilha != null && dtInicioTurmaFilha.compareTo(dtInicioAulaMae) < 0) {
						try {
							servicoAgenda.gerarAgendaAulaDocenteEP(sDisciplinaFilha, sTurmaFilha, sUnidFisFilha, 
									sTurnoFilha, ano, periodo, 
									aulaMae, diaSemanaMae, docenteMae, dtInicioTurmaFilha, dtInicioAulaMae, usuario);							
						} catch (Exception e) {
							retSucesso = false;
							log += "Erro ao gerar agenda: " + e.getMessage() + Formatador.LINE_BREAK;
						}
					}
					
					// 3 - procura por horários excedentes na filha
					sql = "SELECT distinct H.DIA_SEMANA, H.AULA, H.TIPO, AD.DATA_INICIO, AD.DATA_FIM, "+
						  " CONVERT(VARCHAR,AD.DATA_INICIO,103) DT_INICIO, "+
						  " CONVERT(VARCHAR,AD.DATA_FIM,103) DT_FINAL, "+
						  " H.DEPENDENCIA, AD.NUM_FUNC, H.HORAINI_AULA, H.HORAFIM_AULA, D.NOME_COMPL "+
						  " FROM LY_HOR_AULA H "+
						  " INNER JOIN LY_AULA_DOCENTE AD "+
						  " ON H.TURNO = AD.TURNO "+
						  " AND H.FACULDADE  = AD.FACULDADE "+
						  " AND H.DIA_SEMANA = AD.DIA_SEMANA "+
						  " AND H.AULA = AD.AULA "+
						  " AND H.DISCIPLINA = AD.DISCIPLINA "+
						  " AND H.TURMA = AD.TURMA "+
						  " AND H.ANO = AD.ANO "+
						  " AND H.SEMESTRE = AD.SEMESTRE "+
						  " INNER JOIN LY_DOCENTE D on D.NUM_FUNC = AD.NUM_FUNC "+
						  " WHERE H.ANO = :ano "+
						  " AND H.SEMESTRE = :periodo "+
						  " AND H.TURMA = :turma "+
						  " AND H.DISCIPLINA= :disciplina "+
						  " AND H.FACULDADE = :unidade "+
					      " AND H.TURNO = :turno ";					  
					
					// Year and period here come from the method arguments rather than from the
					// association row.
					params.clear();
					params.put("ano", ano);
					params.put("periodo", periodo);
					params.put("turma", sTurmaFilha);
					params.put("disciplina", sDisciplinaFilha);
					params.put("unidade", sUnidFisFilha);
					params.put("turno", sTurnoFilha);
					
					// Each current filha slot is checked for a mãe slot with the same docente,
					// aula and weekday.
					List<DataMap> horariosFilha = getRepositorio().buscarSqlMap(sql, params);					
					for (DataMap filha : horariosFilha) {
						// The mãe discipline is read from the view column DISC_PRINC, not from the
						// disciplina chosen above. Dates, room and type are not compared here.
						sql = "SELECT 1 FROM LY_HOR_AULA H "+
							  " INNER JOIN LY_AULA_DOCENTE AD "+
							  " ON H.TURNO = AD.TURNO "+
							  " AND H.FACULDADE  = AD.FACULDADE "+
							  " AND H.DIA_SEMANA = AD.DIA_SEMANA "+
							  " AND H.AULA = AD.AULA "+
							  " AND H.DISCIPLINA = AD.DISCIPLINA "+
							  " AND H.TURMA = AD.TURMA "+
							  " AND H.ANO = AD.ANO "+
							  " AND H.SEMESTRE = AD.SEMESTRE "+
							  " WHERE H.ANO = :ano "+
							  " AND H.SEMESTRE = :periodo "+
							  " AND H.TURMA = :turma "+
							  " AND H.DISCIPLINA= :disciplina "+
							  " AND H.FACULDADE = :unidade "+
						      " AND H.TURNO = :turno "+
							  " AND AD.NUM_FUNC= :docente "+
						      " AND H.AULA = :aula "+
						      " AND H.DIA_SEMANA = :diaSemana "+
						      "";
						
						params.clear();
						params.put("ano", ano);
						params.put("periodo", periodo);
						params.put("turma", turma.get("TURMA_MAE"));
						params.put("disciplina", turma.get("DISC_PRINC"));
						params.put("unidade", turma.get("UNIDFIS_MAE"));
						params.put("turno", turma.get("TURNO_MAE"));
						params.put("docente", filha.get("NUM_FUNC"));
						params.put("aula", filha.get("AULA"));
						params.put("diaSemana", filha.get("DIA_SEMANA"));
						
						// With no mãe counterpart, the filha slot is deleted using its own start
						// and end dates.
						if (!getRepositorio().existeRegistroSql(sql,  params)) {
							// tem horario na filha que não  existe na mãe, deleta este horário da filha.
							msgErro = null;
							try {
								msgErro = apagarHorario(sDisciplinaFilha, sTurmaFilha, 
										filha.getLong("NUM_FUNC"), ano, periodo, 
										filha.getDate("DATA_INICIO"), filha.getDate("DATA_FIM"), 
										filha.getShort("AULA"), filha.getByte("DIA_SEMANA"), 
										sTurnoFilha, sUnidFisFilha, filha.getString("DEPENDENCIA"),
										usuario);
							} catch (Exception e) {
								msgErro = e.getMessage();
							}
							
							// A failed deletion is logged with the filha slot's details and marks
							// the association as failed.
							if (!Validacoes.ehNullOuVazio(msgErro)) {
								retSucesso = false;
								log += "Aula: " + filha.getString("AULA") + tab;
								log += "Hora Inicial: " + DataUtil.horarioFormatadoData(filha.getDate("HORAINI_AULA")) + tab;
								log += "Hora Final: " + DataUtil.horarioFormatadoData(filha.getDate("HORAFIM_AULA")) + tab;
								log += "Dia da Semana: " + Formatador.converterDiaSemanaParaDescricao(filha.getByte("DIA_SEMANA")) + tab;
								log += "Docente: " + filha.getString("NUM_FUNC") + "- " + filha.getString("NOME_COMPL") + Formatador.LINE_BREAK;	
								log += tracinho150();
								log += "Erro ao deletar este horário: " + msgErro + Formatador.LINE_BREAK;
								log += tracinho150();
								turmaDeuErro = true;
							}
						}
					}
				}				
				
				// Each association adds at most one to erros, however many of its slots failed.
				if (turmaDeuErro) erros++;
				
				log += tracinho150();
				log += Formatador.LINE_BREAK;
			}
		} catch (Exception e) {
			// An error outside the per-step handlers stops the loop. Associations not reached are
			// not processed but still count as successes in the summary, which is computed as the
			// total minus erros.
			log += "Erro: " + e.getMessage();
			log += tracinho160();
			log += Formatador.LINE_BREAK;
			retSucesso = false;
		}
		
		log += "Total de Turmas:    " + qtdeTurmas + Formatador.LINE_BREAK;
		// For example, 10 associations with 2 that set turmaDeuErro print 10 in total, 8 with
		// success and 2 with error.
		log += "Turmas com Sucesso: " + (qtdeTurmas - erros) + Formatador.LINE_BREAK;
		log += "Turmas com Erro:    " + erros + Formatador.LINE_BREAK;
		
		log += tracinho160();
		log += "Fim do processamento: " + DataUtil.dataHorarioFormatadaSeparacaoComDoisPontos(new Date()) + Formatador.LINE_BREAK;
		log += tracinho160();
		
		// Same result keys as verifica. executaProcessoReplicaAssocTurma reads sucesso and
		// arquivo.
		DataMap resultadoMap = new DataMap();
		resultadoMap.put("sucesso", retSucesso);
		resultadoMap.put("log", log);
		resultadoMap.put("arquivo", Formatador.converterStringParaArrayBytes(log));
		return resultadoMap;				
	} 
	
	/**
	 * Selects the association rows both jobs iterate over. Only rows flagged ATUALIZA_HOR = 'S'
	 * and TEM_HORARIO = 'S' qualify. All filters apply to the mãe side except turmaFilha. Callers
	 * read columns such as TURMA_MAE, DISC_MAE, TURMA_FILHA and DT_INICIO_FILHA from the rows.
	 */
	private List<DataMap> obtemTurmas(String curso, 
			                          String unidadeFisica, 
			                          Short ano, 
			                          Byte periodo, 
			                          String turmaPrincipal,
			                          String turmaFilha,
			                          String turno) {
		
		String sql = "SELECT * FROM VW_ASSOCIACAO_TURMAS WHERE ANO = :ano AND PERIODO = :periodo "+
			         "   AND ATUALIZA_HOR = 'S' "+
					 " AND TEM_HORARIO  = 'S' ";					 
		DataMap params = new DataMap();
		params.put("ano", ano);
		params.put("periodo", periodo);
		
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " and CURSO_MAE = :curso ";
			params.put("curso", curso);
		}
		
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += " and TURNO_MAE = :turno ";
			params.put("turno", turno);
		}
			
		if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
			sql += " and UNIDFIS_MAE = :unidadeFisica ";
			params.put("unidadeFisica", unidadeFisica);
		}
				
			
		if (!Validacoes.ehNullOuVazio(turmaPrincipal)) {
			sql += " and TURMA_MAE = :turmaPrincipal ";
			params.put("turmaPrincipal", turmaPrincipal);
		}
		
		if (!Validacoes.ehNullOuVazio(turmaFilha)) {
			sql += " and TURMA_FILHA = :turmaFilha ";
			params.put("turmaFilha", turmaFilha);
		}
		
		// The ordering groups rows by mãe unit and course, then by filha class and discipline,
		// which is the order the log lines appear in.
		sql += " order by UNIDFIS_MAE, CURSO_MAE, turma_filha, disc_filha";
		
		return getRepositorio().buscarSqlMap(sql, params);
	}

	/**
	 * Principal turmas offered on the replication screen for a year and period, optionally
	 * narrowed by mãe shift, course and unit. Unlike obtemTurmas, it does not require the
	 * ATUALIZA_HOR or TEM_HORARIO flags.
	 */
	@Override
	public List<DataMap> listarTurmasReplicacao(Short ano, Byte periodo, String curso, String turno, String unidade) {
		
		Validacoes.validarCampoObrigatorio(ano,"Ano");
		Validacoes.validarCampoObrigatorio(periodo,"Período");
		
		String sql = "SELECT DISTINCT TURMA_MAE FROM VW_ASSOCIACAO_TURMAS WHERE ANO = :ano and PERIODO = :periodo ";
		
		DataMap params = new DataMap();
		params.put("ano", ano);
		params.put("periodo", periodo);
		
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += " and TURNO_MAE = :turno ";
			params.put("turno", turno);
		}
		
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " and CURSO_MAE = :curso ";
			params.put("curso", curso);
		}
		
		if (!Validacoes.ehNullOuVazio(unidade)) {
			sql += " and UNIDFIS_MAE = :unidadeFisica ";
			params.put("unidadeFisica", unidade);
		}
		
		sql += " ORDER BY TURMA_MAE ";

		return getRepositorio().buscarSqlMap(sql, params);
	}
	
	/**
	 * Associated turmas of one principal turma, for choosing a single filha to replicate. The
	 * principal turma, year and period are required.
	 */
	@Override
	public List<DataMap> listarTurmasFilhasReplicacao(Short ano, Byte periodo, String turno, String unidade, String turmaPrincipal) {
		
		Validacoes.validarCampoObrigatorio(ano,"Ano");
		Validacoes.validarCampoObrigatorio(periodo,"Período");
		Validacoes.validarCampoObrigatorio(turmaPrincipal,"Turma Principal");
		
		String sql = "SELECT DISTINCT TURMA_FILHA FROM VW_ASSOCIACAO_TURMAS WHERE TURMA_MAE = :turmaPrincipal and ano = :ano and periodo = :periodo ";
		
		DataMap params = new DataMap();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("turmaPrincipal", turmaPrincipal);
		
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += " and TURNO_MAE = :turno ";
			params.put("turno", turno);
		}
		
		if (!Validacoes.ehNullOuVazio(unidade)) {
			sql += " and UNIDFIS_MAE = :unidadeFisica ";
			params.put("unidadeFisica", unidade);
		}
		
		sql += " ORDER BY TURMA_FILHA ";
				
		return getRepositorio().buscarSqlMap(sql, params);
	}
	
	/**
	 * Verification processes started at or after midnight today, newest first. For a given user
	 * who is not privileged, including when ehPrivilegiado returns null, only processes whose
	 * INFO_01 holds that user are listed. A null codUsuario lists everyone's.
	 */
	@Override
	public List<DataMap> listarProcessosVerificacao(String codUsuario) {
		
		String consulta = "SELECT * FROM LY_PROCESSO_INTEGRACAO WHERE TIPO = :tipo AND DATA_INICIO >= :dataInicio ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tipo", "VERIFICA_ASSOC_TURMA");
		params.put("dataInicio", servicoData.getDataCorrenteSemHoraDate());
		
		if (codUsuario != null) {
			Boolean usuarioPrivilegiado = servicoUsuarioHD.ehPrivilegiado(codUsuario);
			if (usuarioPrivilegiado == null || usuarioPrivilegiado == false) {
				// Starts without a leading space and relies on the trailing space already present
				// in the previous fragment.
				consulta += "AND INFO_01 = :codUsuario ";
				params.put("codUsuario", codUsuario);
			} 
		}
		
		consulta += "ORDER BY DATA_INICIO DESC ";		
		return getRepositorio().buscarSqlMap(consulta, params); 
	}
	
	/**
	 * Same rules as listarProcessosVerificacao, for processes of type REPLICA_ASSOC_TURMA.
	 */
	@Override
	public List<DataMap> listarProcessosReplicacao(String codUsuario) {
		
		String consulta = "SELECT * FROM LY_PROCESSO_INTEGRACAO WHERE TIPO = :tipo AND DATA_INICIO >= :dataInicio ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tipo", "REPLICA_ASSOC_TURMA");
		params.put("dataInicio", servicoData.getDataCorrenteSemHoraDate());
		
		if (codUsuario != null) {
			Boolean usuarioPrivilegiado = servicoUsuarioHD.ehPrivilegiado(codUsuario);
			if (usuarioPrivilegiado == null || usuarioPrivilegiado == false) {
				consulta += "AND INFO_01 = :codUsuario ";
				params.put("codUsuario", codUsuario);
			} 
		}
		
		consulta += "ORDER BY DATA_INICIO DESC ";				
		return getRepositorio().buscarSqlMap(consulta, params); 
	}
	
	/**
	 * Método que retorna a lista de horários de uma determinada disciplina e turma filtrada por ano, semestre, turno e faculdade.
	 * 
	 * @param disciplina
	 * @param turma
	 * @param ano
	 * @param periodo
	 * @param turno
	 * @param unidadeFisica
	 */
	private List<DataMap> listarHorarios(String disciplina, String turma, Short ano, Byte periodo, String turno, String unidadeFisica) {
		
		// Rows join LY_HOR_AULA with each LY_AULA_DOCENTE assignment and the docente's full name.
		// A slot with two docentes yields two rows. DATA_INICIO and DATA_FIM are returned as dates
		// for comparisons and also as dd/mm/yyyy text.
		String sql = "SELECT distinct H.DIA_SEMANA, H.AULA, H.TIPO, AD.DATA_INICIO, AD.DATA_FIM, "+
			  " CONVERT(VARCHAR,AD.DATA_INICIO,103) DT_INICIO, "+
			  " CONVERT(VARCHAR,AD.DATA_FIM,103) DT_FINAL, "+
			  " H.DEPENDENCIA, AD.NUM_FUNC, H.HORAINI_AULA, H.HORAFIM_AULA, D.NOME_COMPL "+
			  "FROM LY_HOR_AULA H "+
			  "INNER JOIN LY_AULA_DOCENTE AD "+
			  "ON H.TURNO = AD.TURNO "+
			  "AND H.FACULDADE  = AD.FACULDADE "+
			  "AND H.DIA_SEMANA = AD.DIA_SEMANA "+
			  "AND H.AULA = AD.AULA "+
			  "AND H.DISCIPLINA = AD.DISCIPLINA "+
			  "AND H.TURMA = AD.TURMA "+
			  "AND H.ANO = AD.ANO "+
			  "AND H.SEMESTRE = AD.SEMESTRE "+
			  "INNER JOIN LY_DOCENTE D on D.NUM_FUNC = AD.NUM_FUNC "+
			  "WHERE H.ANO = :ano "+
			  "AND H.SEMESTRE = :periodo "+
			  "AND H.TURMA = :turma "+
			  "AND H.DISCIPLINA= :disciplina "+
			  "AND H.FACULDADE = :unidade "+
		      "AND H.TURNO = :turno "+
			  ""; 
		
		DataMap params = new DataMap();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("turma", turma);
		params.put("disciplina", disciplina);
		params.put("unidade", unidadeFisica);
		params.put("turno", turno);
		
		// An empty list is how callers learn that the class has no timetable for this discipline.
		return getRepositorio().buscarSqlMap(sql, params);
	}
	
	/**
	 * Apaga todos os horários da turma associada 
	 * @param turma
	 * @param ano
	 * @param periodo
	 */
	@Transactional
	private void apagarHorarioFilha(String disciplina, String turma, Short ano, Byte periodo, String turno, 
			                        String unidadeFisica, String usuario) {
		
		// Deletes each slot of the filha with that slot's own docente and dates, and writes the
		// outcome to the shared log and turmaDeuErro. This only makes sense while replica is
		// running.
		String msgErro = null;		
		List<DataMap> horarios = listarHorarios(disciplina, turma, ano, periodo, turno, unidadeFisica);
		
		for (DataMap dataMap : horarios) {
			msgErro = apagarHorario(disciplina, turma, 
					                dataMap.getLong("NUM_FUNC"), ano, periodo, 
					                dataMap.getDate("DATA_INICIO"), dataMap.getDate("DATA_FIM"), 
					                dataMap.getShort("AULA"), dataMap.getByte("DIA_SEMANA"), turno, 
					                unidadeFisica, dataMap.getString("DEPENDENCIA"), usuario);			
			// A non-empty message records the failing slot and marks the association. Otherwise a
			// single line confirms the removal.
			if (!Validacoes.ehNullOuVazio(msgErro)) {
				log += "Aula: " + dataMap.getString("AULA") + Formatador.LINE_BREAK;
				log += "Hora Inicial: " + dataMap.getString("HORAINI_AULA") + Formatador.LINE_BREAK;
				log += "Hora Final: " + dataMap.getString("HORAFIM_AULA") + Formatador.LINE_BREAK;
				log += "Dia da Semana: " + Formatador.converterDiaSemanaParaDescricao(dataMap.getByte("DIA_SEMANA")) + Formatador.LINE_BREAK;
				log += "Docente: " + dataMap.getString("NUM_FUNC") + " - " + dataMap.getString("NOME_COMPL") + Formatador.LINE_BREAK;
				log += tracinho150();
				log += "Erro ao deletar este horário: " + msgErro + Formatador.LINE_BREAK;
				log += tracinho150();
				turmaDeuErro = true;
			} else {
				log += "Removido o horário da turma Associada (filha) desta disciplina, pois não há horário cadastrado para turma principal (mãe)." + Formatador.LINE_BREAK;						
			}
		}
		
	}
	
	@SuppressWarnings("unused")
	@Transactional
	private boolean inserirHorario(String curso, String turno, String curriculo, String unidadeFisica, String disciplinaMae, 
			                       String turmaMae, Short ano, Byte periodo, String disciplinaFilha, String turmaFilha, String unidadeFilha, String turnoFilha, 
			                       Date pDataInicioFilha, Long numFunc, String usuario, String atualizaDocente) {
		                         
		// sucesso becomes true after the first slot is copied and is not reset for the rest of the
		// loop. The return value therefore means at least one slot reached the end of the copy
		// steps.
		boolean sucesso = false;
		
		// Lista de horários da turma principal (mãe).
		List<DataMap> horariosMae = obterHorarioTurmaPrincipal(Validacoes.ehNullOuVazio(disciplinaMae) ? disciplinaFilha : disciplinaMae, 
				                                               turmaMae, ano, periodo, curso, turno, 
				                                               unidadeFisica, numFunc);
		
		// With no mãe slots only a note is logged. The loop then does nothing and false is
		// returned, which clears retSucesso in replica.
		if (Validacoes.ehNullOuVazio(horariosMae)) {
			log += " (não há horário cadastrado na turma principal)";
		}
		
		// percorre cada aula na lista da turma principal, copiando para a turma filha.
		
		for(DataMap horarioMae : horariosMae) {
			String detalhe = "";
			String sql = "";	
			DataMap params = null;
			Date dDtIniTurma = null;
			// The mãe end date is the end passed to the agenda and to most of the registration
			// calls below.
			Date dDtFimTurma = horarioMae.getDate("DATA_FIM"); 
			Date dDtIniTurmaFilha = null;
			Date dDtFimTurmaFilha = null;
			String sDependencia = "";
			
			try {
				
				// Rows without a discipline are skipped before any logging.
				if (Validacoes.ehNullOuVazio(horarioMae.getString("DISCIPLINA"))) continue;
				
				String tab = "\t";
				detalhe += "Aula: " + horarioMae.getString("AULA") + tab; 
				detalhe += "Hora Inicial: " + DataUtil.horarioFormatadoData(horarioMae.getDate("HORAINI_AULA")) + tab; 
				detalhe += "Hora Final: " + DataUtil.horarioFormatadoData(horarioMae.getDate("HORAFIM_AULA")) + tab;
				detalhe += "Dia da Semana: " + Formatador.converterDiaSemanaParaDescricao(horarioMae.getByte("DIA_SEMANA")) + tab;
				detalhe += "Docente: " + horarioMae.getString("NUM_FUNC") + " - " + horarioMae.getString("NOME_DOCENTE");
				
				String sFaculdade = horarioMae.getString("FACULDADE");
				String sDisciplina = horarioMae.getString("DISCIPLINA");
				Byte sDiaSemana = horarioMae.getByte("DIA_SEMANA");
				String sTipoAula = horarioMae.getString("TIPO");
				Short sAula = horarioMae.getShort("AULA");
				Long sDocente = horarioMae.getLong("NUM_FUNC");
				dDtIniTurma = horarioMae.getDate("DATA_INICIO");
				// The filha's dates start as copies of the mãe slot's dates and are adjusted only
				// by the start-date rule below.
				dDtIniTurmaFilha = horarioMae.getDate("DATA_INICIO");
				dDtFimTurmaFilha = horarioMae.getDate("DATA_FIM");
				sDependencia = horarioMae.getString("DEPENDENCIA");
				
				// verifica se a data informada difere da data do horário da filha.
				if ((pDataInicioFilha != null) && (dDtIniTurmaFilha.compareTo(pDataInicioFilha) != 0)) {
					sql = "SELECT 1 FROM LY_HOR_AULA H "+
							  " INNER JOIN LY_AULA_DOCENTE AD "+
							  " ON H.TURNO = AD.TURNO "+
							  " AND H.FACULDADE  = AD.FACULDADE "+
							  " AND H.DIA_SEMANA = AD.DIA_SEMANA "+
							  " AND H.AULA = AD.AULA "+
							  " AND H.DISCIPLINA = AD.DISCIPLINA "+
							  " AND H.TURMA = AD.TURMA "+
							  " AND H.ANO = AD.ANO "+
							  " AND H.SEMESTRE = AD.SEMESTRE "+
							  " WHERE H.ANO = :ano "+
							  " AND H.SEMESTRE = :periodo "+
							  " AND H.TURMA = :turma "+
							  " AND H.DISCIPLINA= :disciplina "+
							  " AND H.FACULDADE = :unidade "+
						      " AND AD.DATA_FIM <= :dataFim "+
						      ""; 
					
					params = new DataMap();
					params.put("ano", ano);
					params.put("periodo", periodo);
					params.put("turma", turmaMae);
					params.put("disciplina", sDisciplina);
					params.put("unidade", sFaculdade);
					params.put("dataFim", dDtIniTurma);
					if (!getRepositorio().existeRegistroSql(sql, params)) {
						dDtIniTurmaFilha = pDataInicioFilha;
					}
				}
								
				// An identical filha slot (same docente, aula, weekday and both dates) means there
				// is nothing to copy. The optional docente update still runs, and continue skips
				// the success line.
				if (existeHorario(sDocente , (!Validacoes.ehNullOuVazio(disciplinaFilha) ? disciplinaFilha : sDisciplina), 
						          turmaFilha, turnoFilha, sAula, 
						          sDiaSemana , ano, periodo, unidadeFilha, 
						          dDtIniTurmaFilha ,dDtFimTurmaFilha)) {
					
					log += detalhe;					
					log += "Não houve alteração no horário para esta aula - Dia da Semana = " +
							Formatador.converterDiaSemanaParaDescricao(sDiaSemana) + ", Aula = " +  sAula;
					
					// atualizar o docente da turma associada (se for igual a sim)
					if ("S".equalsIgnoreCase(atualizaDocente)) {
						// The message from atualizaDocenteTurmaAssociada is appended to the log on
						// its own line.
						String erro = atualizaDocenteTurmaAssociada(disciplinaMae, turmaMae, ano, periodo, disciplinaFilha, turmaFilha);
						log += erro + Formatador.LINE_BREAK;
					}
					
					continue;
				}
								
				// The new LY_HOR_AULA row takes the filha's shift, unit, discipline and class, and
				// everything else from the mãe slot: day, aula, year, semester, room, type,
				// frequency, times and quantity.
				Ly_hor_aula novoHoraAula = new Ly_hor_aula();				
				novoHoraAula.setTurno(turnoFilha);
				novoHoraAula.setFaculdade(unidadeFilha);
				novoHoraAula.setDia_semana(horarioMae.getByte("DIA_SEMANA"));
				novoHoraAula.setAula(horarioMae.getShort("AULA"));
				novoHoraAula.setDisciplina(disciplinaFilha);
				novoHoraAula.setTurma(turmaFilha);
				novoHoraAula.setAno(horarioMae.getShort("ANO"));
				novoHoraAula.setSemestre(horarioMae.getByte("SEMESTRE"));
				novoHoraAula.setDependencia(sDependencia);
				novoHoraAula.setTipo(sTipoAula);
				novoHoraAula.setFrequencia(horarioMae.getString("FREQUENCIA"));
				novoHoraAula.setHoraini_aula(horarioMae.getDate("HORAINI_AULA"));
				novoHoraAula.setHorafim_aula(horarioMae.getDate("HORAFIM_AULA"));
				novoHoraAula.setQtde_aula(horarioMae.getBigDecimal("QTDE_AULA"));
				novoHoraAula.setStamp_atualizacao(new Date());
				
				// The matching teacher assignment uses the same filha keys with the mãe docente
				// and the mãe dates.
				Ly_aula_docente novoAulaDocente = new Ly_aula_docente();
				novoAulaDocente.setTurno(turnoFilha);
				novoAulaDocente.setFaculdade(unidadeFilha);
				novoAulaDocente.setDia_semana(horarioMae.getByte("DIA_SEMANA"));
				novoAulaDocente.setAula(horarioMae.getShort("AULA"));
				novoAulaDocente.setDisciplina(disciplinaFilha);
				novoAulaDocente.setTurma(turmaFilha);
				novoAulaDocente.setAno(horarioMae.getShort("ANO"));
				novoAulaDocente.setSemestre(horarioMae.getByte("SEMESTRE"));
				novoAulaDocente.setTipo(sTipoAula);
				novoAulaDocente.setStamp_atualizacao(new Date());
				novoAulaDocente.setNum_func(horarioMae.getLong("NUM_FUNC"));
				novoAulaDocente.setData_inicio(horarioMae.getDate("DATA_INICIO"));
				novoAulaDocente.setData_fim(horarioMae.getDate("DATA_FIM"));
				
				// The default dates are overridden only when the computed filha date differs from
				// the mãe date.
				if (dDtIniTurmaFilha.compareTo(dDtIniTurma) != 0) { 
					novoAulaDocente.setData_inicio(dDtIniTurmaFilha);
				}
				if (dDtFimTurmaFilha.compareTo(dDtFimTurma) != 0) {
					novoAulaDocente.setData_fim(dDtFimTurmaFilha);
				}															
				
				// If the filha already has the LY_HOR_AULA row for this day and aula, only the
				// teacher assignment is registered. Otherwise the slot and the assignment are
				// inserted together.
				if (existeHorAula(disciplinaFilha, turmaFilha, turnoFilha, 
						          horarioMae.getShort("AULA"), horarioMae.getByte("DIA_SEMANA"),
						          ano, periodo, unidadeFilha)) {
					
					// When the copied assignment has no docente, the filha turma's own docente is
					// used, unless that docente is already assigned to the slot with the same
					// start date.
					if (novoAulaDocente.getNum_func() == null) {
						Ly_turma lyTurma = servicoTurmaDAO.obterTurma(ano, periodo, novoAulaDocente.getDisciplina(), novoAulaDocente.getTurma());
						if (!existeAulaDocente(lyTurma.getNum_func(), novoAulaDocente.getDisciplina(), novoAulaDocente.getTurma(), 
								novoAulaDocente.getTurno(), novoAulaDocente.getAula(), novoAulaDocente.getDia_semana(), 
								novoAulaDocente.getAno(), novoAulaDocente.getSemestre(), novoAulaDocente.getFaculdade(), 
								novoAulaDocente.getData_inicio())) {
							novoAulaDocente.setNum_func(lyTurma.getNum_func());
							servicoHorario.cadastrarAulaDocente(novoAulaDocente, dDtIniTurmaFilha, dDtFimTurma, false, true, false);

						}
					}
					
					servicoHorario.cadastrarAulaDocente(novoAulaDocente, dDtIniTurmaFilha, dDtFimTurma, false, true, false);
					
				} else {
				
				
					// Verifica se há conflito de dependência antes de comandar a inserção.
					String validDepend = servicoHorario.validaDependencia(novoHoraAula);
					if (Validacoes.ehNullOuVazio(validDepend)) {
						
						// Tentando a cópia de dados considerando as datas vindas na Ly_hor_aula.
						servicoHorario.cadastrarHoraAula(novoHoraAula, novoAulaDocente, 
								((dDtIniTurmaFilha.compareTo(dDtIniTurma) != 0) ? dDtIniTurmaFilha : dDtIniTurma), 
								((dDtFimTurmaFilha.compareTo(dDtFimTurma) != 0) ? dDtFimTurmaFilha : dDtFimTurma), 
								true, false, false);
						
					} else {
						servicoHorario.cadastrarHoraAula(novoHoraAula, novoAulaDocente, dDtIniTurmaFilha, 
								                         dDtFimTurma, true, false, false);
					}

				}
				
				// Each copied slot gets an agenda entry tagged "ReplHor-AssocTurma-Ins", covering
				// the filha start date to the mãe end date.
				servicoHorario.insereAgendaData(disciplinaFilha, turmaFilha, 
												ano, periodo, sDocente != null ? sDocente.toString() : null,
												sDiaSemana, sAula, dDtIniTurmaFilha, dDtFimTurma, usuario, "ReplHor-AssocTurma-Ins");
				sucesso = true;
				
			} catch (Exception e) {
				// A failure in one slot is logged with that slot's details, and the loop continues
				// with the next mãe slot.
				log += detalhe + "  -  " + e.getMessage() + Formatador.LINE_BREAK;
			}

			if (sucesso) log += detalhe + "  -  " +  "Replicação executada com sucesso! -  Data Fim: " + DataUtil.dataFormatada(dDtFimTurma) + Formatador.LINE_BREAK;
						
		}
		
		return sucesso;
	}

    /** 
     *  Atualiza a data fim da turma filha, pois houve alteração na data fim da mãe.
     *  
     * @param disciplina
     * @param turma
     * @param docente
     * @param ano
     * @param periodo
     * @param dataInicio
     * @param dataFim
     * @param aula
     * @param diaSemana
     * @param turno
     * @param unidadeFisica
     * @param dependencia
     */
	@Transactional
	private void atualizaDataFimFilha(String disciplina, String turma, Long docente, Short ano, 
											 Byte periodo, Date dataInicio, Date dataFim, Short aula, 
											 Byte diaSemana, String turno, String unidadeFisica,
											 String dependencia) {
		
		// Finds the filha's teacher assignment by its full key, including start date. If it
		// exists, a modified copy with the new end date is passed to alterarAulaDocente together
		// with the unchanged original. If no row matches, nothing happens.
		String sql = "Select * FROM LY_AULA_DOCENTE "+
					  "  WHERE DISCIPLINA = :disciplina "+
					  "  AND TURMA = :turma "+
					  "  AND NUM_FUNC = :docente "+
					  " AND ANO = :ano "+
					  " AND SEMESTRE = :periodo "+
					  "  AND TURNO = :turno "+
					  "  AND FACULDADE = :unidade "+
					  "  AND DIA_SEMANA = :diaSemana "+
					  "  AND AULA = :aula "+
					  "  AND DATA_INICIO = :dataInicio "+
					  ""; 
		
		DataMap params = new DataMap();

		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("docente", docente);		
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("turno", turno);
		params.put("unidade", unidadeFisica);
		params.put("diaSemana", diaSemana);
		params.put("aula", aula);
		params.put("dataInicio", dataInicio);
		// buscarResultadoUnicoSQLDTO maps the single row onto Ly_aula_docente.
		Ly_aula_docente aulaDocente = (Ly_aula_docente)getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_aula_docente.class);
		
		// registro para alteração
		if (!Validacoes.ehNullOuVazio(aulaDocente)) {
			
			// copyFrom fills a new object, so aulaDocente stays the unchanged before-image while
			// only the copy gets the new end date.
			Ly_aula_docente aulaDocenteNovo = new Ly_aula_docente();
			aulaDocenteNovo.copyFrom(aulaDocente);
			aulaDocenteNovo.setData_fim(dataFim);
			servicoHorario.alterarAulaDocente(aulaDocenteNovo, aulaDocente, true);
		}
		
		
	}
	
	@Transactional
	private String apagarHorario(String disciplina, String turma, Long docente, Short ano, 
								 Byte periodo, Date dataInicio, Date dataFim, Short aula, 
								 Byte diaSemana, String turno, String unidadeFisica,
								 String dependencia, String usuario) {
		
		// Removes one filha slot for one docente. If other docentes share the slot and the
		// turma_horario option is not "S", only this docente's assignment is removed. Otherwise
		// the whole slot is removed, with its grade-turma row, agenda data and attendance list.
		String msgErro = null;
		String horarioUnico = "N";
		// When turma_horario is "S", horarioUnico forces full removal even if other docentes share
		// the slot.
		Ly_opcoes op = servicoOpcoes.obterOpcoes(null,  null);
		if ((op != null) && ("S".equalsIgnoreCase(op.getTurma_horario()))) horarioUnico = "S";
		String sql = "Select * FROM LY_AULA_DOCENTE "+
					  "  WHERE DISCIPLINA = :disciplina "+
					  "  AND TURMA = :turma "+
					  "  AND NUM_FUNC = :docente "+
					  " AND ANO = :ano "+
					  " AND SEMESTRE = :periodo "+
					  "  AND TURNO = :turno "+
					  "  AND FACULDADE = :unidade "+
					  "  AND DIA_SEMANA = :diaSemana "+
					  "  AND AULA = :aula "+
					  "  AND DATA_INICIO = :dataInicio "+
					  ""; 
		
		DataMap params = new DataMap();

		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("docente", docente);		
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("turno", turno);
		params.put("unidade", unidadeFisica);
		params.put("diaSemana", diaSemana);
		params.put("aula", aula);
		params.put("dataInicio", dataInicio);
		// The assignment of this docente starting on dataInicio. It may be null, and it is passed
		// on to both removal paths.
		Ly_aula_docente aulaDocente = (Ly_aula_docente)getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_aula_docente.class);
		
		sql = "Select * FROM LY_AULA_DOCENTE "+
			  "  WHERE DISCIPLINA = :disciplina "+
			  "  AND TURMA = :turma "+
			  "  AND NUM_FUNC <> :docente "+
			  " AND ANO = :ano "+
			  " AND SEMESTRE = :periodo "+
			  "  AND TURNO = :turno "+
			  "  AND FACULDADE = :unidade "+
			  "  AND DIA_SEMANA = :diaSemana "+
			  "  AND AULA = :aula "+
			  ""; 
		
		params.clear();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("docente", docente);		
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("turno", turno);
		params.put("unidade", unidadeFisica);
		params.put("diaSemana", diaSemana);
		params.put("aula", aula);
		// Other docentes on the same slot are found regardless of their dates.
		List<Ly_aula_docente>aulasOutrosDocentes = getRepositorio().buscarSQLDTO(sql, params, Ly_aula_docente.class);
		
		// Verifica se existe horario para docente diff de numfunc, neste caso vai apenas remover as
		// informações deste aulaDocente.
		if (!Validacoes.ehNullOuVazio(aulasOutrosDocentes) && (horarioUnico.equalsIgnoreCase("N"))) {
			servicoHorario.insereAgendaData(disciplina, turma, 
					ano, periodo, docente != null ? docente.toString() : null,
					diaSemana,  aula, dataInicio, dataFim, usuario, "ReplHor-AssocTurma-Del");
			servicoHorario.removerAulaDocente(aulaDocente, dataInicio, dataFim, null);

		} else {
						
			// Full removal begins with the grade-turma row for this discipline, class, year and
			// semester, found through its LY_GRADE_SERIE grade.
			sql = "SELECT gs.CURSO, gs.TURNO, gs.CURRICULO, gt.* FROM LY_GRADE_SERIE gs "+
				  "inner join LY_GRADE_TURMA gt on gs.GRADE_ID = gt.GRADE_ID "+
				  "WHERE gt.DISCIPLINA = :disciplina "+
				  " AND gt.TURMA = :turma "+
				  " AND gt.ANO = :ano "+
				  " AND gt.SEMESTRE = :periodo "+
				  ""; 
			
			params.clear();
			params.put("disciplina", disciplina);
			params.put("turma", turma);
			params.put("ano", ano);
			params.put("periodo", periodo);
			
			// At most one row is expected. Nothing is removed when none exists.
			Ly_grade_turma gt = (Ly_grade_turma)getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_grade_turma.class);
			
			if (gt != null) {
				servicoGradeTurmaDAO.remover(gt);
			}
			
			// insere o registro na agenda
			servicoHorario.insereAgendaData(disciplina, turma, 
											ano, periodo, docente != null ? docente.toString() : null,
											diaSemana,  aula, dataInicio, dataFim, usuario, "ReplHor-AssocTurma-Del"); 
				
			// tratar a LISTA
			sql = "SELECT LISTA FROM LY_AGENDA "+
				  " WHERE DISCIPLINA = :disciplina "+
				  " AND TURMA = :turma "+
				  " AND DEPENDENCIA = :dependencia "+
				  " AND ANO = :ano "+
				  " AND SEMESTRE = :periodo "+
				  " AND TURNO = :turno "+
				  " AND FACULDADE = :unidade "+
				  " AND DIA_SEMANA = :diaSemana "+
				  " AND AULA = :aula "+
				  " AND LISTA IS NOT NULL "+
				  ""; 
			
			params.clear();
			params.put("disciplina", disciplina);
			params.put("turma", turma);
			params.put("dependencia", dependencia);
			params.put("ano", ano);
			params.put("periodo", periodo);
			params.put("turno", turno);
			params.put("unidade", unidadeFisica);
			params.put("diaSemana", diaSemana);
			params.put("aula", aula);
			
			// The attendance list is matched by room as well as slot key. Its value is cast to
			// Long for removerListaDeFrequencia.
			Object lista = getRepositorio().buscaPrimeiroCampoSql(sql, params);
			if (lista != null) servicoFrequencia.removerListaDeFrequencia(disciplina, turma, ano, periodo, (Long)lista, false);
			
			// removendo o horário
			sql = "Select * FROM LY_HOR_AULA "+
				  "  WHERE DISCIPLINA = :disciplina "+
				  "  AND TURMA = :turma "+
				  " AND ANO = :ano "+
				  " AND SEMESTRE = :periodo "+
				  "  AND TURNO = :turno "+
				  "  AND FACULDADE = :unidade "+
				  "  AND DIA_SEMANA = :diaSemana "+
				  "  AND AULA = :aula "+
				  ""; 
			
			params.clear();			
			params.put("disciplina", disciplina);
			params.put("turma", turma);
			params.put("ano", ano);
			params.put("periodo", periodo);
			params.put("turno", turno);
			params.put("unidade", unidadeFisica);
			params.put("diaSemana", diaSemana);
			params.put("aula", aula);
			// The slot row is removed last, together with the docente assignment and the dates
			// passed in.
			Ly_hor_aula horaAula = (Ly_hor_aula)getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_hor_aula.class);
			if (horaAula != null) servicoHorario.removerHorarioAula(horaAula, aulaDocente, dataInicio, dataFim, true);
		}
				
		return msgErro;
	}
	
	@Transactional 
	private boolean existeAulaDocente(Long docente, String disciplina, String turma, String turno, Short aula, Byte diaSemana, Short ano,
			           Byte periodo, String unidadeFisica, Date dataIni) {
				
		// Checks whether the docente is already on the slot with this start date. Unlike
		// existeHorario, the end date is ignored.
		String sql = "SELECT 1 FROM LY_HOR_AULA H "+
			  " INNER JOIN LY_AULA_DOCENTE AD "+
			  " ON H.TURNO = AD.TURNO "+
			  " AND H.FACULDADE  = AD.FACULDADE "+
			  " AND H.DIA_SEMANA = AD.DIA_SEMANA "+
			  " AND H.AULA = AD.AULA "+
			  " AND H.DISCIPLINA = AD.DISCIPLINA "+
			  " AND H.TURMA = AD.TURMA "+
			  " AND H.ANO = AD.ANO "+
			  " AND H.SEMESTRE = AD.SEMESTRE "+
			  " WHERE H.ANO = :ano "+
			  " AND H.SEMESTRE = :periodo "+
			  " AND H.TURMA = :turma "+
			  " AND H.DISCIPLINA= :disciplina "+
			  " AND H.FACULDADE = :unidade "+
		      " AND H.TURNO = :turno "+
			  " AND AD.NUM_FUNC= :docente "+
		      " AND AD.DATA_INICIO = :dataIni "+
		      " AND H.AULA = :aula "+						  
		      " AND H.DIA_SEMANA = :diaSemana "+
		      ""; 
		
		DataMap params = new DataMap();

		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("turma", turma);
		params.put("disciplina", disciplina);
		params.put("unidade", unidadeFisica);		
		params.put("turno", turno);
		params.put("docente", docente);
		params.put("aula", aula);						  
		params.put("diaSemana", diaSemana);
		params.put("dataIni", dataIni);
		
		// Returns exactly what existeRegistroSql reports for the query.
		if (!getRepositorio().existeRegistroSql(sql,  params))
			return false;
		else
			return true;
		
		
	}
	
	@Transactional 
	private boolean existeHorario(Long docente, String disciplina, String turma, String turno, Short aula, Byte diaSemana, Short ano,
	           Byte periodo, String unidadeFisica, Date dataIni, Date dataFim) {
	
		// Exact-match check used to skip copies: slot, docente, start date and end date must all
		// match.
		String sql = "SELECT 1 FROM LY_HOR_AULA H "+
		  " INNER JOIN LY_AULA_DOCENTE AD "+
		  " ON H.TURNO = AD.TURNO "+
		  " AND H.FACULDADE  = AD.FACULDADE "+
		  " AND H.DIA_SEMANA = AD.DIA_SEMANA "+
		  " AND H.AULA = AD.AULA "+
		  " AND H.DISCIPLINA = AD.DISCIPLINA "+
		  " AND H.TURMA = AD.TURMA "+
		  " AND H.ANO = AD.ANO "+
		  " AND H.SEMESTRE = AD.SEMESTRE "+
		  " WHERE H.ANO = :ano "+
		  " AND H.SEMESTRE = :periodo "+
		  " AND H.TURMA = :turma "+
		  " AND H.DISCIPLINA= :disciplina "+
		  " AND H.FACULDADE = :unidade "+
	      " AND H.TURNO = :turno "+
		  " AND AD.NUM_FUNC= :docente "+
	      " AND AD.DATA_INICIO = :dataIni "+	  
		  " AND AD.DATA_FIM = :dataFim "+
	      " AND H.AULA = :aula "+						  
	      " AND H.DIA_SEMANA = :diaSemana "+
	      ""; 
	
		DataMap params = new DataMap();

		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("turma", turma);
		params.put("disciplina", disciplina);
		params.put("unidade", unidadeFisica);		
		params.put("turno", turno);
		params.put("docente", docente);
		params.put("aula", aula);						  
		params.put("diaSemana", diaSemana);
		params.put("dataIni", dataIni);
		params.put("dataFim", dataFim);
		
		if (!getRepositorio().existeRegistroSql(sql,  params))
			return false;
		else
			return true;	
	}
	
	@Transactional 
	private boolean existeHorAula(String disciplina, String turma, String turno, Short aula, Byte diaSemana, Short ano,
	           Byte periodo, String unidadeFisica) {
		
		// Checks only whether the slot row itself exists, whatever docente or dates are assigned
		// to it.
		String sql = "SELECT 1 FROM LY_HOR_AULA H "+
				" WHERE H.ANO = :ano "+
				" AND H.SEMESTRE = :periodo "+
				" AND H.TURMA = :turma "+
				" AND H.DISCIPLINA= :disciplina "+
				" AND H.FACULDADE = :unidade "+
				" AND H.TURNO = :turno "+
				" AND H.AULA = :aula "+
				" AND H.DIA_SEMANA = :diaSemana ";
		
		DataMap params = new DataMap();

		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("turma", turma);
		params.put("disciplina", disciplina);
		params.put("unidade", unidadeFisica);		
		params.put("turno", turno);
		params.put("aula", aula);						  
		params.put("diaSemana", diaSemana);
			
		if (!getRepositorio().existeRegistroSql(sql,  params))
			return false;
		else
			return true;		
		
		
	}
	
	
	@Transactional 
	private List<DataMap> obterHorarioTurmaPrincipal(String disciplinaMae, String turmaMae, Short ano, 
			Byte periodo, String curso, String turno, String unidadeFisica, Long docente) {

		// Reads the mãe slots of one docente for a turma that appears as TURMA_MESTRE in
		// LY_ASSOCIACAO_TURMA_MESTRE, filtered by the turma's course and shift. The inner joins to
		// LY_FACULDADE, LY_DOCENTE and LY_DISCIPLINA drop slots lacking those rows. DISTINCT
		// collapses repeats that the association join can produce.
		String sql = "SELECT distinct ad.DATA_INICIO ,ad.DATA_FIM, "+
		             " ha.ANO, ha.SEMESTRE, ha.TURNO, ha.FACULDADE, "+
				     " ha.DIA_SEMANA, ha.AULA, ha.DISCIPLINA, ad.NUM_FUNC, "+ 
				     " ha.TURMA, ha.DEPENDENCIA, ha.TIPO, ha.FREQUENCIA, "+ 
				     " ha.HORAINI_AULA, ha.HORAFIM_AULA, ha.QTDE_AULA, "+
				     " ha.STAMP_ATUALIZACAO, D.NOME_COMPL NOME_DOCENTE "+
				     " FROM LY_HOR_AULA ha "+
				     " INNER JOIN LY_FACULDADE F "+
				     " ON ha.FACULDADE = F.FACULDADE "+
				     " INNER JOIN LY_AULA_DOCENTE  ad "+
				     " ON ha.TURNO = ad.TURNO "+
				     " AND ha.FACULDADE = ad.FACULDADE "+
				     " AND ha.DIA_SEMANA = ad.DIA_SEMANA "+
				     " AND ha.AULA = ad.AULA "+	
				     " AND ha.DISCIPLINA = ad.DISCIPLINA "+
				     " AND ha.TURMA = ad.TURMA "+
				     " AND ha.ANO = ad.ANO "+
				     " AND ha.SEMESTRE = ad.SEMESTRE "+
				     " INNER JOIN LY_DOCENTE D "+
				     " ON ad.NUM_FUNC = D.NUM_FUNC "+
				     " INNER JOIN LY_DOCENTE D1 "+
				     " ON D1.NUM_FUNC = ad.NUM_FUNC "+
				     " INNER JOIN LY_DISCIPLINA "+
				     " ON ha.DISCIPLINA = LY_DISCIPLINA.DISCIPLINA "+
				     " INNER JOIN LY_TURMA T "+
				     " ON ha.DISCIPLINA = T.DISCIPLINA "+
				     " AND ha.TURMA = T.TURMA "+
				     " AND ha.ANO = T.ANO "+
				     " AND ha.SEMESTRE = T.SEMESTRE "+
				     " INNER JOIN LY_ASSOCIACAO_TURMA_MESTRE S "+
				     " ON S.ANO = T.ANO "+
				     " AND S.PERIODO = T.SEMESTRE "+
				     " AND S.TURMA_MESTRE = T.TURMA "+
				     " WHERE T.ANO = :ano AND T.SEMESTRE = :periodo AND T.CURSO = :curso "+ 
				     " AND T.TURNO = :turno AND UNIDADE_FIS = :unidade AND TURMA_MESTRE = :turmaMae "+
				     " AND ad.NUM_FUNC  = :docente ";
				     
				     DataMap params = new DataMap();
				     
				     // Without a mãe discipline, the slots of every discipline of that turma
				     // taught by this docente are returned.
				     if (!Validacoes.ehNullOuVazio(disciplinaMae)) {
				    	 sql += " and  ha.disciplina = :disciplinaMae "; 
				    	 params.put("disciplinaMae", disciplinaMae);
				     }
				     				     
				     // Sorted by weekday and aula so slots are copied in week order. The
				     // parameters are added afterwards, and their order in the map does not
				     // matter.
				     sql += " ORDER BY ha.DIA_SEMANA, ha.AULA";
				     
				     params.put("ano", ano);
				     params.put("periodo", periodo);
				     params.put("curso", curso);
				     params.put("turno", turno);
				     params.put("unidade", unidadeFisica);
				     params.put("turmaMae", turmaMae);
				     params.put("docente", docente);
				     
				     List<DataMap> horarios = getRepositorio().buscarSqlMap(sql, params); 
					
				     return horarios;			
	}



	@Transactional
	private String atualizaDocenteTurmaAssociada(String disciplinaMae, String turmaMae, Short ano, 
			Byte periodo, String disciplinaFilha, String turmaFilha) {

		try {

			// obtem o docente.
			String sql = "select t.num_func " + 
					" FROM ly_turma t " + 
					" Where exists " + 
					"                                                                         ( select 1 from ly_turma t2 where t.ano = t2.ano and t.semestre = t2.semestre " + 
					"                                                 and t2.disciplina = :disciplinaFilha and t2.turma = :turmaFilha and t.num_func <> t2.num_func ) " + 
					"                             and t.ano = :ano " + 
					"                                                                                            and t.semestre = :periodo " + 
					"                                                                                    and t.turma = :turmaMae " + 
					"                                                                                      and t.disciplina = :disciplinaMae ";
			DataMap params = new DataMap();
			params.put("ano", ano);
			params.put("periodo", periodo);
			params.put("disciplinaFilha", disciplinaFilha);
			params.put("turmaFilha", turmaFilha);
			params.put("turmaMae", turmaMae);
			params.put("disciplinaMae", disciplinaMae);
			Object docente = getRepositorio().buscaPrimeiroCampoSql(sql, params);
			// No differing docente means there is nothing to update. Null is returned and no
			// message is produced.
			if (docente == null) return null;
			
			// atualiza
			sql = "UPDATE ly_turma SET num_func = :docente WHERE and ano = :ano and semestre = :periodo and turma = :turma and disciplina = :disciplina ";
			params.put("docente", (String)docente);
			params.put("ano", ano);
			params.put("periodo", periodo);
			params.put("disciplina", disciplinaFilha);
			params.put("turma", turmaFilha);
			
			// The message names the filha turma and discipline.
			return "Atualizado o Docente da turma/disciplina associada: " + turmaFilha + "/" + disciplinaFilha;
		
		} catch (Exception e) {
			// Exceptions are turned into a message, so this method never throws to inserirHorario.
			return "Erro ao atualizar o docente da turma associada: " + turmaFilha + " - " + e.getLocalizedMessage(); 
		}
	}
}
