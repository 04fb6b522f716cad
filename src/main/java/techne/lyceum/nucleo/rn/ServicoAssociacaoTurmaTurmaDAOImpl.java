/*
 * Spring service that validates and queries links between a main class (turma) and associated
 * classes. validarOperacao runs on insert or update and checks that five fields of the new record
 * are filled. The listing methods start from a fixed query and add an optional filter for each
 * non-empty argument, putting a matching named parameter in a DataMap. They then add an ORDER BY
 * and pass the SQL and parameters to the repository inherited from
 * ServicoAssociacaoTurmaTurmaDAOBase. verificaSeEstaAssociadaDisciplina instead binds every
 * parameter and only asks whether a matching row exists.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoAssociacaoTurmaTurmaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_associacao_turma_turma;
import techne.lyceum.util.Validacoes;

@Service("ServicoAssociacaoTurmaTurmaDAO")
public class ServicoAssociacaoTurmaTurmaDAOImpl extends ServicoAssociacaoTurmaTurmaDAOBase implements ServicoAssociacaoTurmaTurmaDAO {

	/**
	 * Deletions skip validation entirely; for insert and update only the new entity is checked,
	 * and entidadeVelha is not read.
	 */
	@Override
	protected void validarOperacao (Ly_associacao_turma_turma entidadeVelha, Ly_associacao_turma_turma entidadeNova, OperacaoDAO operacao) {

		if (operacao.equals (OperacaoDAO.ALTERACAO) || operacao.equals (OperacaoDAO.INSERCAO)) {

			// One exception object is shared by all five checks, and lancarLyceumException is
			// called only after every field has been examined, so the outcome of each check is
			// already in it at that point.
			LyceumException lex = new LyceumException ();
			Validacoes.validarCampoObrigatorio (entidadeNova.getCurso (), "Curso", lex);
			Validacoes.validarCampoObrigatorio (entidadeNova.getTurno (), "Turno", lex);
			Validacoes.validarCampoObrigatorio (entidadeNova.getCurriculo (), "Currículo", lex);
			Validacoes.validarCampoObrigatorio (entidadeNova.getChave_mestre (), "Turma Principal", lex);
			Validacoes.validarCampoObrigatorio (entidadeNova.getTurma_assoc (), "Turma Associada", lex);

			Validacoes.lancarLyceumException (lex);
		}
	}

	@Override
	public List<Ly_associacao_turma_turma> listar (Long chaveMestre) {

		// The 1 = 1 predicate lets each optional filter be added with a leading and, whether or
		// not another filter came first. The physical-unit join is a left join, so rows without a
		// unit are still listed with NOME_UF null; rows whose turno or curso has no match in
		// LY_TURNO or LY_CURSO are dropped by the inner joins.
		String sql = "SELECT t.*, C.NOME AS NOME_CURSO, UF.NOME_COMP AS NOME_UF, N.DESCRICAO AS NOME_TURNO "
				+ " FROM LY_ASSOCIACAO_TURMA_TURMA t "
				+ " inner join LY_TURNO N on T.TURNO = N.TURNO "
				+ " INNER JOIN LY_CURSO C ON T.CURSO = C.CURSO "
				+ " left JOIN ly_unidade_fisica uf ON T.unidade_fis = UF.unidade_fis "
				+ " where 1 = 1 ";

		DataMap params = new DataMap ();
		// A null or empty chaveMestre adds no filter, so every association in the table is
		// returned.
		if (!Validacoes.ehNullOuVazio (chaveMestre)) {

			sql += " and CHAVE_MESTRE = :chaveMestre ";
			params.put ("chaveMestre", chaveMestre);
		}

		// This fragment has no leading space, so the fragment before it must keep its trailing
		// space for the SQL to stay valid.
		sql += "ORDER BY CHAVE_ASSOC ";

		return getRepositorio ().buscarSQLDTO (sql, params, Ly_associacao_turma_turma.class);
	}

	@Override
	public List<DataMap> listarDisciplinas (Short ano, Byte periodo, String turmaAssociada) {

		// The left join to LY_AULA_DOCENTE yields one row per matching allocation row, and
		// DISTINCT collapses rows identical in all selected columns. A class with no allocation
		// still appears once, with NUM_FUNC and NOME_DOCENTE null.
		String sql = "SELECT distinct  "
				+ " T.DISCIPLINA, LY_DISCIPLINA.NOME NOME_DISC, T.TURMA, T.TURNO, N.DESCRICAO NOME_TURNO, T.FACULDADE, ad.NUM_FUNC, LY_DOCENTE.NOME_COMPL NOME_DOCENTE, T.TEM_HORARIO "
				+ " FROM LY_TURMA T "
				+ " LEFT OUTER JOIN LY_AULA_DOCENTE AD on T.TURNO = AD.TURNO and T.FACULDADE = AD.FACULDADE and T.DISCIPLINA = AD.DISCIPLINA and T.TURMA = AD.TURMA and T.ANO = AD.ANO and T.SEMESTRE = AD.SEMESTRE "
				+ " inner join LY_DISCIPLINA on T.DISCIPLINA = LY_DISCIPLINA.DISCIPLINA "
				+ " inner join LY_TURNO N on T.TURNO = N.TURNO "
				+ " LEFT OUTER join LY_DOCENTE on ad.NUM_FUNC = LY_DOCENTE.NUM_FUNC "
				+ " inner join VW_ASSOCIACAO_TURMAS S on s.ano = t.ano and s.periodo = t.semestre and s.disc_filha = t.disciplina "
				+ " where 1 = 1 ";

		DataMap params = new DataMap ();
		if (!Validacoes.ehNullOuVazio (ano)) {

			sql += " and T.ANO = :ano";
			params.put ("ano", ano);
		}

		if (!Validacoes.ehNullOuVazio (periodo)) {

			sql += " and T.SEMESTRE = :periodo";
			params.put ("periodo", periodo);
		}

		// The same turmaAssociada value is bound twice: it must equal both the class code in
		// LY_TURMA and TURMA_FILHA in VW_ASSOCIACAO_TURMAS. For example, passing A1 keeps only
		// rows for class A1 that the view also lists as child class A1 for the same year, period
		// and discipline.
		if (!Validacoes.ehNullOuVazio (turmaAssociada)) {

			sql += " and T.TURMA = :turmaAssociada";
			sql += " and s.TURMA_FILHA = :turmaAssociada";
			params.put ("turmaAssociada", turmaAssociada);
		}

		sql += " ORDER BY T.DISCIPLINA ";
		return getRepositorio ().buscarSqlMap (sql, params);
	}

	@Override
	public List<DataMap> listarHorariosTurmaPrincipal (Long chaveMestre) {

		// The first half of the UNION lists each scheduled lesson of classes joined to a master
		// association, together with its teacher allocation. Its inner joins drop lessons with no
		// LY_AULA_DOCENTE row.
		String sql = "SELECT hor.ANO, hor.SEMESTRE, hor.TURNO, hor.FACULDADE, hor.DIA_SEMANA, hor.AULA, hor.DISCIPLINA, d.NOME, " +
				"hor.TURMA, hor.DEPENDENCIA, hor.TIPO, hor.FREQUENCIA, hor.HORAINI_AULA, hor.HORAFIM_AULA, QTDE_AULA,  " +
				"ad.NUM_FUNC, D1.NOME_COMPL,ad.DATA_INICIO, ad.DATA_FIM, ad.TIPO TIPOAULADOCE, D1.CATEGORIA," +
				"T.CURSO, T.CURRICULO, S.CHAVE_MESTRE, N.DESCRICAO NOME_TURNO " +
				"FROM LY_HOR_AULA hor " +
				"inner join VW_FACULDADE F  on hor.FACULDADE = F.FACULDADE " +
				"inner join LY_AULA_DOCENTE ad on hor.TURNO = ad.TURNO and hor.FACULDADE = ad.FACULDADE and " +
				"hor.DIA_SEMANA = ad.DIA_SEMANA and hor.AULA = ad.AULA and hor.DISCIPLINA = ad.DISCIPLINA and " +
				"hor.TURMA = ad.TURMA and hor.ANO = ad.ANO and hor.SEMESTRE = ad.SEMESTRE " +
				"inner join LY_DOCENTE D1 on D1.NUM_FUNC = ad.NUM_FUNC " +
				"inner join LY_DISCIPLINA d on hor.DISCIPLINA = d.DISCIPLINA " +
				"inner join LY_TURMA T on hor.DISCIPLINA = T.DISCIPLINA and hor.TURMA = T.TURMA and hor.ANO = T.ANO " +
				"and hor.SEMESTRE = T.SEMESTRE " +
				"inner join LY_ASSOCIACAO_TURMA_MESTRE S on s.ano = t.ano and s.periodo = t.semestre and s.turma_mestre = t.turma and s.turno = t.turno and s.unidade_fis = t.faculdade and s.curso = t.curso " +
				"inner join  ly_turno N on n.turno = hor.TURNO ";


		DataMap params = new DataMap ();
		// This half has no WHERE yet, so the filter opens one; without a chaveMestre, both halves
		// cover every association.
		if (!Validacoes.ehNullOuVazio (chaveMestre)) {

			sql += " where S.CHAVE_MESTRE = :chaveMestre ";
			params.put ("chaveMestre", chaveMestre);
		}

		// The second half adds classes flagged TEM_HORARIO = 'S' that have no LY_AULA_DOCENTE row
		// at all. It fills the lesson columns with NULL and NOME_TURNO with an empty string so its
		// column list lines up with the first half.
		sql += " UNION " +
				"select t.ANO, t.SEMESTRE, t.TURNO, t.FACULDADE, " +
				"Null DIA_SEMANA, Null AULA, t.DISCIPLINA, d.NOME, t.TURMA, t.DEPENDENCIA, " +
				"Null TIPO, Null FREQUENCIA, Null HORAINI_AULA, Null HORAFIM_AULA, Null QTDE_AULA, " +
				" t.NUM_FUNC, D1.NOME_COMPL, Null DATA_INICIO, Null DATA_FIM, Null TIPOAULADOCE, " +
				"D1.CATEGORIA ," +
				"T.Curso, T.Curriculo, s.CHAVE_MESTRE, '' NOME_TURNO " +
				" from LY_TURMA T " +
				"inner join LY_ASSOCIACAO_TURMA_MESTRE S on s.ano = t.ano and s.periodo = t.semestre and " +
				" s.turma_mestre = t.turma and s.Turno = T.Turno " +
				" And s.unidade_fis = T.faculdade And s.Curso = T.Curso " +
				"inner join LY_DISCIPLINA D on t.DISCIPLINA = D.DISCIPLINA " +
				"inner join LY_DOCENTE D1  " +
				" on D1.NUM_FUNC = t.NUM_FUNC " +
				" where t.TEM_HORARIO = 'S' " +
				" and not exists (select 1 from LY_AULA_DOCENTE AD where " +
				"AD.DISCIPLINA = T.DISCIPLINA and AD.TURMA = T.TURMA and AD.ANO = T.ANO and " +
				"AD.SEMESTRE = T.SEMESTRE)";


		// Here the query already has a WHERE, so the same filter is added with and; putting the
		// key again just rebinds the same value.
		if (!Validacoes.ehNullOuVazio (chaveMestre)) {

			sql += " and S.CHAVE_MESTRE = :chaveMestre ";
			params.put ("chaveMestre", chaveMestre);
		}

		// In SQL this ORDER BY applies to the whole UNION result, not only to the second half.
		sql += "order by NOME_TURNO desc, hor.DIA_SEMANA  ";

		return getRepositorio ().buscarSqlMap (sql, params);
	}

	@Override
	public boolean verificaSeEstaAssociadaDisciplina (Short ano, Byte periodo, String turmaAssociada, String disciplinaAssociada, String unidadeFisica, String turno) {

		// All six values are bound unconditionally. The result is true when at least one
		// discipline-association row, joined to its master for that year and period, matches the
		// class, discipline, physical unit and turno.
		String sql = " select discip_assoc "
				+ " from ly_associacao_turma_disc u "
				+ " inner join LY_ASSOCIACAO_TURMA_MESTRE e on e.chave_mestre = u.chave_mestre "
				+ " where e.ano = :ano and  e.periodo = :periodo and  u.turma_assoc = :turma  and u.discip_assoc = :disciplina "
				+ " and  u.unidade_fis = :unidadeFisica and  u.turno = :turno ";
		DataMap params = new DataMap ();
		params.put ("ano", ano);
		params.put ("periodo", periodo);
		params.put ("turma", turmaAssociada);
		params.put ("disciplina", disciplinaAssociada);
		params.put ("unidadeFisica", unidadeFisica);
		params.put ("turno", turno);
		return getRepositorio ().existeRegistroSql (sql, params);
	}

}
