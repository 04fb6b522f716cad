/*
 * Guards and queries the links between a class assistant and individual students. On insert or
 * alter, validation requires six fields and checks that the student is enrolled or pre-enrolled in
 * that class. It then rejects the link if another assistant with the same function in that class
 * is already linked to the student. The listing returns the students enrolled or pre-enrolled in
 * the class, with the link id filled in only for those already linked to the given assistant.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoAuxturmaAlunoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_auxturma_aluno;
import techne.lyceum.util.Validacoes;

@Service( "servicoAuxturmaAlunoDAO" )
public class ServicoAuxturmaAlunoDAOImpl extends ServicoAuxturmaAlunoDAOBase implements ServicoAuxturmaAlunoDAO {

	@Override
	protected void validarOperacao( Ly_auxturma_aluno entidadeVelha, Ly_auxturma_aluno entidadeNova, OperacaoDAO operacao )
	{
		// Removal adds no check here.
		if ( operacao.equals( OperacaoDAO.INSERCAO ) || operacao.equals( OperacaoDAO.ALTERACAO ) ) {
			// The six key fields are checked first because each one is bound into the queries that
			// follow.
			Validacoes.validarCampoObrigatorio( entidadeNova.getAno(), "Ano" );
			Validacoes.validarCampoObrigatorio( entidadeNova.getSemestre(), "Semestre" );
			Validacoes.validarCampoObrigatorio( entidadeNova.getTurma(), "Turma" );
			Validacoes.validarCampoObrigatorio( entidadeNova.getDisciplina(), "Disciplina" );
			Validacoes.validarCampoObrigatorio( entidadeNova.getAluno(), "Aluno" );
			Validacoes.validarCampoObrigatorio( entidadeNova.getAuxiliar(), "Auxiliar" );
			// One parameter map serves both queries, since they bind the same five names.
			DataMap param = new DataMap();
			String sqlMatricula = "SELECT 1 FROM LY_MATRICULA WHERE ANO = :ano AND SEMESTRE = :semestre AND TURMA = :turma AND DISCIPLINA = :disciplina AND ALUNO = :aluno";
			// Pre-enrolment accepts the class as the main class or as either subclass, whereas
			// LY_MATRICULA must match on TURMA itself.
			String sqlPreMatricula = "SELECT 1 FROM LY_PRE_MATRICULA WHERE ANO = :ano AND SEMESTRE = :semestre AND DISCIPLINA = :disciplina AND ALUNO = :aluno "
					+ " AND (TURMA = :turma OR SUBTURMA1 = :turma OR SUBTURMA2 = :turma)";

			param.put( "ano", entidadeNova.getAno() );
			param.put( "semestre", entidadeNova.getSemestre() );
			param.put( "turma", entidadeNova.getTurma() );
			param.put( "disciplina", entidadeNova.getDisciplina() );
			param.put( "aluno", entidadeNova.getAluno() );
			Boolean validaExisteMatricula = getRepositorio().existeRegistroSql( sqlMatricula, param );
			Boolean validaExistePreMatricula = getRepositorio().existeRegistroSql( sqlPreMatricula, param );

			// Either source is enough. A student found only in LY_PRE_MATRICULA with SUBTURMA2
			// equal to the class passes, and a student found in neither table is rejected.
			if ( !validaExisteMatricula && !validaExistePreMatricula )
				throw new LyceumException( "Aluno deve estar Matrículado ou Pré-Matrículado na Turma informada." );

			/** Validação de função repetida para o mesmo aluno */
			DataMap dadosRepetidos = existeAssistenteRepetidoAlunoFuncao( entidadeNova );

			// A null or empty result means no conflicting assistant was found.
			if ( !Validacoes.ehNullOuVazio( dadosRepetidos ) ) {
				throw new LyceumException( "O aluno " + entidadeNova.getAluno() + " - " + dadosRepetidos.getString( "nomeAluno" )
						+ " já está associado ao assistente " + dadosRepetidos.getString( "nomeAuxiliar" ) + ", que possui a mesma função." );
			}
		}
	}

	/**
	 * Looks up the function this assistant holds in the class, then looks for a different
	 * assistant with that same function who is already linked to the same student in the same
	 * class. It returns both full names as nomeAuxiliar and nomeAluno, which validarOperacao puts
	 * into its message. Example: assistants X and Y both hold function M in class T, and student S
	 * is linked to Y. Linking S to X then returns Y's name, and the save is rejected.
	 */
	public DataMap existeAssistenteRepetidoAlunoFuncao( Ly_auxturma_aluno entidadeNova )
	{
		String sqlFuncao = " select FUNCAO from LY_AUXTURMA aa where aa.DISCIPLINA = :disciplina "
				+ "                                                                            and aa.TURMA = :turma "
				+ "                                                                            and aa.ANO = :ano "
				+ "                                                                            and aa.SEMESTRE = :semestre "
				+ "                                                                            and aa.AUXILIAR = :auxiliar " + "                                                                                ";

		DataMap paramFuncao = new DataMap();
		paramFuncao.put( "auxiliar", entidadeNova.getAuxiliar() );
		paramFuncao.put( "ano", entidadeNova.getAno() );
		paramFuncao.put( "semestre", entidadeNova.getSemestre() );
		paramFuncao.put( "disciplina", entidadeNova.getDisciplina() );
		paramFuncao.put( "turma", entidadeNova.getTurma() );

		// If this assistant has no LY_AUXTURMA row for the class, funcao is null. Under standard
		// SQL null comparison, the at.FUNCAO test below then matches nothing, so no conflict is
		// reported.
		String funcao = (String)getRepositorio().buscaPrimeiroCampoSql( sqlFuncao, paramFuncao );

		// The join to LY_AUXTURMA matches on assistant plus discipline, class, year and term, so
		// at.FUNCAO is the other assistant's function in this same offering. AUXILIAR <> :auxiliar
		// leaves out the assistant being saved, so altering an existing link does not collide with
		// itself.
		String sql = "  select p.NOME_COMPL as nomeAuxiliar, alu.NOME_COMPL as nomeAluno from LY_AUXTURMA_ALUNO aa "
				+ "  inner join LY_AUXTURMA at on aa.AUXILIAR = at.AUXILIAR "
				+ "  inner join LY_AUXILIAR a on at.AUXILIAR = a.AUXILIAR "
				+ "  inner join LY_PESSOA p on p.PESSOA = a.PESSOA "
				+ "  inner join LY_ALUNO alu on alu.ALUNO = aa.ALUNO "
				+ "   and aa.DISCIPLINA = at.DISCIPLINA and aa.TURMA = at.TURMA and aa.ANO = at.ANO and aa.SEMESTRE = at.SEMESTRE where aa.aluno = :aluno "
				+ "                                                                                      and aa.DISCIPLINA = :disciplina "
				+ "                                                                              and aa.TURMA = :turma "
				+ "                                                                              and aa.ANO = :ano "
				+ "                                                                              and aa.SEMESTRE = :semestre "
				+ "                                                                              and aa.AUXILIAR <> :auxiliar "
				+ "                                                                              and at.FUNCAO = :funcao " + "                                                                                     ";
		DataMap param = new DataMap();
		param.put( "aluno", entidadeNova.getAluno() );
		param.put( "auxiliar", entidadeNova.getAuxiliar() );
		param.put( "ano", entidadeNova.getAno() );
		param.put( "semestre", entidadeNova.getSemestre() );
		param.put( "disciplina", entidadeNova.getDisciplina() );
		param.put( "turma", entidadeNova.getTurma() );
		param.put( "funcao", funcao );

		return getRepositorio().buscaResultadoUnicoSql( sql, param );
	}

	@Override
	public List<Ly_auxturma_aluno> listarAlunosAux( String auxiliar, Short ano, Byte semestre, String disciplina, String turma, QueryAttributes queryAttributes )
	{
		// All five filters are required, while QueryAttributes may be null and goes straight to
		// the repository.
		Validacoes.validarCampoObrigatorio( auxiliar, "Auxiliar" );
		Validacoes.validarCampoObrigatorio( ano, "Ano" );
		Validacoes.validarCampoObrigatorio( semestre, "Semestre" );
		Validacoes.validarCampoObrigatorio( disciplina, "Disciplina" );
		Validacoes.validarCampoObrigatorio( turma, "Turma" );

		// The LEFT JOIN keeps students not yet linked, whose ID_AUXTURMA_ALUNO comes back null.
		// The link join matches student, assistant and this class, discipline and term. UNION drops rows found in both
		// enrolment sources. The outer select exists so the combined result can be sorted by name.
		String sql = "select * from (SELECT ATA.ID_AUXTURMA_ALUNO, A.ALUNO, A.NOME_COMPL FROM LY_ALUNO A " + " LEFT JOIN LY_AUXTURMA_ALUNO ATA ON ATA.ALUNO = A.ALUNO AND ATA.AUXILIAR = :auxiliar "
				+ " AND ATA.ANO = :ano AND ATA.SEMESTRE = :semestre AND ATA.DISCIPLINA = :disciplina AND ATA.TURMA = :turma "
				+ " INNER JOIN LY_PRE_MATRICULA PM ON PM.ALUNO = A.ALUNO " + " WHERE PM.ANO = :ano AND PM.SEMESTRE = :semestre AND PM.DISCIPLINA = :disciplina " + " AND "
				+ " (PM.TURMA = :turma OR PM.SUBTURMA1 = :turma OR PM.SUBTURMA2 = :turma ) " + " UNION " + " SELECT ATA.ID_AUXTURMA_ALUNO, A.ALUNO, A.NOME_COMPL FROM LY_ALUNO A "
				+ " LEFT JOIN LY_AUXTURMA_ALUNO ATA ON ATA.ALUNO = A.ALUNO AND ATA.AUXILIAR = :auxiliar "
				+ " AND ATA.ANO = :ano AND ATA.SEMESTRE = :semestre AND ATA.DISCIPLINA = :disciplina AND ATA.TURMA = :turma " + " INNER JOIN LY_MATRICULA M ON A.ALUNO = M.ALUNO "
				+ " WHERE M.TURMA = :turma AND M.DISCIPLINA = :disciplina AND M.ANO = :ano AND M.SEMESTRE = :semestre ) as x order by x.NOME_COMPL";

		// Each named parameter is bound once but used in both halves of the UNION.
		DataMap param = new DataMap();
		param.put( "auxiliar", auxiliar );
		param.put( "ano", ano );
		param.put( "semestre", semestre );
		param.put( "disciplina", disciplina );
		param.put( "turma", turma );
		// Only three columns are selected, so the other Ly_auxturma_aluno fields, such as auxiliar
		// and turma, are not among the columns read from this query.
		return getRepositorio().buscarSQLDTO( sql, param, Ly_auxturma_aluno.class, queryAttributes );
	}

}
