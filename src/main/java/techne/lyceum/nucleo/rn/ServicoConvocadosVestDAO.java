/*
 * Contract for the regular convocation service over Ly_convocados_vest, extending IServicoDAO with
 * queries by concurso, course, candidate and call.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_convocados_vest;

public interface ServicoConvocadosVestDAO extends IServicoDAO<Ly_convocados_vest> {

	/**
	 * Returns entities filtered by concurso, course and candidate.
	 */
	public List<Ly_convocados_vest> listarConvocadosVestibular(String concurso, String curso, String candidato);

	/**
	 * Returns untyped DataMap rows rather than entities.
	 */
	public List<DataMap> listarConvocadosVestibularComExtra(String concurso, String candidato);

	/**
	 * Yields a single Long for the candidate's convocation in a concurso.
	 */
	public Long obterOfertaDeCursoDaConvocacao(String concurso, String candidato);

	/**
	 * Looks up one convocation identified by all four values.
	 */
	public Ly_convocados_vest obterConvocadoVest(String concurso, String curso, String candidato, String chamada);

	/**
	 * @param matriculado S, N or null
	 */
	public List<DataMap> listarCandidatosPorConcurso(String concurso, String curso_vest, String matriculado, String chamada,
			QueryAttributes attributes);
}
