/*
 * Contract for master class associations. It covers listings of master records, of principal and
 * associated classes and disciplines filtered by year, period, course, shift, curriculum and unit,
 * and two processes, verification and replication, that are started per user with a process id and
 * whose runs are listed per user.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_associacao_turma_mestre;

public interface ServicoAssociacaoTurmaMestreDAO extends IServicoDAO<Ly_associacao_turma_mestre>{

	/**
	 * Returns entity objects, whereas the principal and associated listings below return column
	 * maps.
	 */
	List<Ly_associacao_turma_mestre> listarMestrasTurma(final Short ano, final Byte periodo,
			final String curso, final String turno, final String curriculo, final String turma, 
			final String unidadeFisica);

	List<DataMap> listarTurmasPrincipais(final Short ano, final Byte periodo, final String curso,
			String turno, String curriculo, String unidadeFisica);

	List<DataMap> listarTurmasAssociadas(Short ano, Byte periodo, String curso,String turno, 
			String curriculo, String unidadeFisica);

	/**
	 * Like listarMestrasTurma, but also filters by discipline and teaching unit.
	 */
	List<Ly_associacao_turma_mestre> listaMestrasDisciplina(Short ano, Byte periodo, 
			String curso, String turno, String curriculo, String turma, 
			String disciplina, final String unidadeFisica, final String unidadeEnsino);

	List<DataMap> listarTurmasDisciplinasPrincipais(Short ano, Byte periodo,
			String curso, String turno, String curriculo, String unidadeFisica, 
			String unidadeEnsino, String disciplina);

	List<DataMap> listarTurmasDisciplinasAssociadas(Short ano, Byte periodo,
			String curso, String turno, String curriculo, String unidadeFisica, 
			String unidadeEnsino, String disciplina);

	List<DataMap> listarDisciplinasPrincipais(Short ano, Byte periodo, String curso,
			String turno, String curriculo, String unidadeFisica, String unidadeEnsino);

	List<DataMap> listarDisciplinasAssociadas(Short ano, Byte periodo,
			String curso, String turno, String curriculo,
			String unidadeFisica, String unidadeEnsino);

	/**
	 * Starts verification for a course, unit, year, period and principal class under the given
	 * user and process id; no result is returned.
	 */
	void executaProcessoVerificaAssocTurma(String codUsuario, 
			Long idProcesso, String curso, String unidadeFisica,
			Short ano, Byte periodo, String turmaPrincipal);

	/**
	 * Replication additionally takes a child class, a shift, and two text flags: one about
	 * removing the child class and one about updating teachers.
	 */
	void executaProcessoReplicaAssocTurma(String codUsuario,
			Long idProcesso, String curso, String turno,
			String unidadeFisica, Short ano, Byte periodo,
			String turmaPrincipal, String turmaFilha, String removeFilha, String atualizaDocente);

	/**
	 * The listings from here on supply the choices and process histories for the verification and
	 * replication screens.
	 */
	List<DataMap> listarCursosVerificacao();

	List<DataMap> listarUnidadesVerificacao();

	List<DataMap> listarTurmasVerificacao(Short ano, Byte periodo, String curso, String unidade);

	List<DataMap> listarTurmasReplicacao(Short ano, Byte periodo, String curso,
			String turno, String unidade);

	List<DataMap> listarTurmasFilhasReplicacao(Short ano, Byte periodo,
			String turno, String unidade, String turmaPrincipal);

	List<DataMap> listarProcessosVerificacao(String codUsuario);

	List<DataMap> listarProcessosReplicacao(String codUsuario);
}
