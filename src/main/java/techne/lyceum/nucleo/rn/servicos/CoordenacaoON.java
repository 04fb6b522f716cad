package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.List;

import techne.data.DataMap;

public interface CoordenacaoON {

	public List<DataMap> listarAlunosDoCoordenador(Long idCoordenador, String unidadeEnsino, String curso, String turno,
			String curriculo);

	public List<DataMap> listarDisciplinasDispensadasDoAluno(String aluno);

	public List<DataMap> listarDisciplinasDispensaveisDoAluno(String aluno);

	public void removerDisciplinaDispensadaDoAluno(String sequencial, String disciplina);

	public void inserirDisciplinaDispensadaDoAluno(String sequencial, String disciplina, Short anoIngresso,
			Byte periodoIngresso, String justificativa, BigDecimal nota, String usuario);

	/**
	 * Boxed Boolean: unboxing a null result would throw NullPointerException.
	 */
	public Boolean ehCoordenadorCurso(Long codigoPessoa, String sequencial);

	/**
	 * orderByString is plain text supplied by the caller to set the ordering of the result.
	 */
	public List<DataMap> listarCoordenador(Long codigoPessoa, String sequencial, String orderByString);

}
