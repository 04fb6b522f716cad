/*
 * Spring service bean for discipline associations under a master key: one method returns
 * association entities with display names, the other returns raw schedule rows as maps. Both add a
 * condition and a named parameter only for each filter that is not null or empty, and both send
 * the SQL through the shared repository.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoAssociacaoTurmaDiscDAOBase;
import techne.lyceum.nucleo.tabela.Ly_associacao_turma_disc;
import techne.lyceum.util.Validacoes;

@Service( value = "ServicoAssociacaoTurmaDiscDAO")
public class ServicoAssociacaoTurmaDiscDAOImpl extends ServicoAssociacaoTurmaDiscDAOBase implements ServicoAssociacaoTurmaDiscDAO {

	@Override
	protected void validarOperacao(Ly_associacao_turma_disc entidadeVelha,
			Ly_associacao_turma_disc entidadeNova, OperacaoDAO operacao) {

		if (operacao.equals(OperacaoDAO.ALTERACAO)) {
		} else if (operacao.equals(OperacaoDAO.INSERCAO)) {
		}
	}
	
	/**
	 * The INNER JOIN to LY_DISCIPLINA drops associations whose DISCIP_ASSOC has no discipline row,
	 * while the LEFT JOINs keep rows without a shift, course or physical unit. A null key lists
	 * associations for every master, sorted by CHAVE_ASSOC.
	 */
	@Override
	public List<Ly_associacao_turma_disc> listar(final Long chaveMestreDisciplina){
		String sql = "SELECT t.*, C.NOME AS NOME_CURSO, UF.NOME_COMP AS NOME_UF, N.DESCRICAO AS NOME_TURNO, D.NOME AS NOME_DISC "+
			    " FROM LY_ASSOCIACAO_TURMA_DISC t "+
				" inner join LY_DISCIPLINA D ON D.DISCIPLINA = t.DISCIP_ASSOC "+ 
				" left join LY_TURNO N on T.TURNO = N.TURNO "+
				" left JOIN LY_CURSO C ON T.CURSO = C.CURSO "+  
				" left JOIN ly_unidade_fisica uf ON T.unidade_fis = UF.unidade_fis "+
				" where 1 = 1 ";
		
				DataMap params = new DataMap();
				if(!Validacoes.ehNullOuVazio(chaveMestreDisciplina)){
					sql = sql+ " and CHAVE_MESTRE = :chaveMestreDisciplina ";
					params.put("chaveMestreDisciplina", chaveMestreDisciplina);
				}
				sql = sql+ "ORDER BY CHAVE_ASSOC ";
		
		return getRepositorio().buscarSQLDTO(sql, params, Ly_associacao_turma_disc.class);
	}

	/**
	 * Joins class-hour slots to the teacher assignments that match on every slot field, then to
	 * the teacher, the discipline, the class and the class's master association. Because every
	 * join is INNER, only slots that have a teacher and a master association appear.
	 */
	@Override
	public List<DataMap> listarHorariosTurmaDisciplinaPrincipal(
			Long chaveMestreDisciplina, String disciplinaOriginal, String turmaOriginal) {
		String sql = "SELECT hor.*, d.NOME, ad.NUM_FUNC, D1.NOME_COMPL,ad.DATA_INICIO, ad.DATA_FIM, ad.TIPO TIPOAULADOCE, D1.CATEGORIA, T.CURSO, T.CURRICULO, S.CHAVE_MESTRE "+ 
				" FROM LY_HOR_AULA hor "+
				" inner join VW_FACULDADE F  "+
				" on hor.FACULDADE = F.FACULDADE  "+
				" inner join LY_AULA_DOCENTE ad "+ 
				" on hor.TURNO = ad.TURNO and hor.FACULDADE = ad.FACULDADE and hor.DIA_SEMANA = ad.DIA_SEMANA "+ 
				" and hor.AULA = ad.AULA and hor.DISCIPLINA = ad.DISCIPLINA and hor.TURMA = ad.TURMA and hor.ANO = ad.ANO "+ 
				" and hor.SEMESTRE = ad.SEMESTRE "+ 
				" inner join LY_DOCENTE D1 on D1.NUM_FUNC = ad.NUM_FUNC "+
				" inner join LY_DISCIPLINA d on hor.DISCIPLINA = d.DISCIPLINA "+
				" inner join LY_TURMA T on hor.DISCIPLINA = T.DISCIPLINA and hor.TURMA = T.TURMA "+
				" and hor.ANO = T.ANO and hor.SEMESTRE = T.SEMESTRE "+
				" inner join LY_ASSOCIACAO_TURMA_MESTRE S on s.ano = t.ano and s.periodo = t.semestre "+
				" and s.turma_mestre = t.turma and s.discip_mestre = t.disciplina ";
		
		// The query has no WHERE clause, so each appended "and" extends the ON clause of the last
		// inner join; for an inner join this filters the result just as a WHERE would.
		DataMap params = new DataMap();
		if(!Validacoes.ehNullOuVazio(chaveMestreDisciplina)){
			sql = sql+ " and CHAVE_MESTRE = :chaveMestreDisciplina ";
			params.put("chaveMestreDisciplina", chaveMestreDisciplina);
		}
		if(!Validacoes.ehNullOuVazio(disciplinaOriginal)){
			sql = sql+ " and hor.DISCIPLINA = :disciplinaOriginal ";
			params.put("disciplinaOriginal", disciplinaOriginal);
		}
		if(!Validacoes.ehNullOuVazio(turmaOriginal)){
			sql = sql+ " and hor.TURMA = :turmaOriginal ";
			params.put("turmaOriginal", turmaOriginal);
		}
		// Rows are sorted by weekday, then by lesson slot.
		sql = sql+ "ORDER BY hor.DIA_SEMANA, hor.AULA ";
		
		return getRepositorio().buscarSqlMap(sql, params);
	}
}
