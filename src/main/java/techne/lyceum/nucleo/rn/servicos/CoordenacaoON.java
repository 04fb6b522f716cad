/*
 * Contract for coordinator work: listing a coordinator's students, listing and changing a
 * student's dispensed disciplines, and coordinator checks and lookups.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.List;

import techne.data.DataMap;

public interface CoordenacaoON {

	public List<DataMap> listarAlunosDoCoordenador(Long codDocente, String codAluno, String nomeAluno, String codCurso,
			String nomeCurso);

	public List<DataMap> listarDisciplinasDispensadasDoAluno(String codAluno);

	public List<DataMap> listarDisciplinasDispensaveisDoAluno(String codAluno);

	public void removerDisciplinaDispensadaDoAluno(String codAluno, String codDisciplina);

	public void inserirDisciplinaDispensadaDoAluno(String codAluno, String codDisciplina, Short ano,
			Byte periodo, String notaFinal, BigDecimal percPresenca, String codInstituicao);

	/**
	 * Returns boxed Boolean, so callers that unbox it must handle null if an implementation
	 * returns one.
	 */
	public Boolean ehCoordenadorCurso(Long codDocente, String curso);

	public List<DataMap> listarCoordenador(Long codigoPessoa, String sequencial, String orderByString);

}
