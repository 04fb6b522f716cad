package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_associacao_turma_mestre;

/**
 * Listing methods take the same year and period pair as the first filter, followed by course, unit
 * and turn filters.
 */
public interface ServicoAssociacaoTurmaMestreDAO extends IServicoDAO<Ly_associacao_turma_mestre>{

	List<Ly_associacao_turma_mestre> listarMestrasTurma(final Short ano, final Byte periodo,
			final String disciplina, final String turma, final String curso, final String curriculo, 
			final String unidadeEnsino);

	List<DataMap> listarTurmasPrincipais(final Short ano, final Byte periodo, final String curso,
			String unidadeEnsino, String unidadeFisica, String turno);

	List<DataMap> listarTurmasAssociadas(Short ano, Byte periodo, String curso,String unidadeEnsino, 
			String unidadeFisica, String turno);

	List<Ly_associacao_turma_mestre> listaMestrasDisciplina(Short ano, Byte periodo, 
			String disciplina, String turma, String curso, String curriculo, 
			String unidadeEnsino, final String unidadeFisica, final String turno);

	List<DataMap> listarTurmasDisciplinasPrincipais(Short ano, Byte periodo,
			String disciplina, String turma, String curso, String curriculo, 
			String unidadeEnsino, String unidadeFisica);

	List<DataMap> listarTurmasDisciplinasAssociadas(Short ano, Byte periodo,
			String disciplina, String turma, String curso, String curriculo, 
			String unidadeEnsino, String unidadeFisica);

	List<DataMap> listarDisciplinasPrincipais(Short ano, Byte periodo, String curso,
			String curriculo, String unidadeEnsino, String unidadeFisica, String turno);

	List<DataMap> listarDisciplinasAssociadas(Short ano, Byte periodo,
			String curso, String curriculo, String unidadeEnsino,
			String unidadeFisica, String turno);

	/**
	 * Runs the verification process on behalf of the given coordinator login, tied to a change
	 * package code.
	 */
	void executaProcessoVerificaAssocTurma(String loginUsuarioCoord, 
			Long codPacoteAlteracao, String curso, String unidadeEnsino,
			Short ano, Byte periodo, String turno);

	/**
	 * Runs the replication process for the given coordinator login and change package. It takes a
	 * class and its master class in addition to the verification filters.
	 */
	void executaProcessoReplicaAssocTurma(String loginUsuarioCoord,
			Long codPacoteAlteracao, String curso, String curriculo,
			String unidadeEnsino, Short ano, Byte periodo,
			String disciplina, String turma, String turmaMestre, String turno);

	List<DataMap> listarCursosVerificacao();

	List<DataMap> listarUnidadesVerificacao();

	List<DataMap> listarTurmasVerificacao(Short ano, Byte periodo, String curso, String unidadeEnsino);

	List<DataMap> listarTurmasReplicacao(Short ano, Byte periodo, String curso,
			String unidadeEnsino, String turno);

	List<DataMap> listarTurmasFilhasReplicacao(Short ano, Byte periodo,
			String curso, String unidadeEnsino, String turno);

	/**
	 * Lists processes by user. Verification and replication each have their own listing.
	 */
	List<DataMap> listarProcessosVerificacao(String usuario);

	List<DataMap> listarProcessosReplicacao(String usuario);
}
