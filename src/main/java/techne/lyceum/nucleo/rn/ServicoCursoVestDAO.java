/*
 * DAO contract for Ly_curso_vest. It adds searches by concurso and candidate, drop-down lists of
 * shifts and curricula, remaining-vacancy insertion, course replication between two concursos, and
 * lookups for manual calls inside or outside the selection process.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_curso_vest;

public interface ServicoCursoVestDAO extends IServicoDAO<Ly_curso_vest>
{	
	
	
	/**
	 * The list and get "Search" pair split a description search from a single-code lookup, both
	 * within one concurso.
	 */
	List<Ly_curso_vest> listaCursoVestSearch(String descricao, String concurso);
	DataMap getCursoVestSearch(String codCurso, String concurso);
	List<DataMap> listarTurnoCursoVestDropDown(String curso);
	List<DataMap> listarCurriculoCursoVestDropDown(String concurso);
	
	/**
	 * The vacancy total is a Long and the remaining vacancies a Short. The row is identified by
	 * concurso, curso, turno, curriculo and serie.
	 */
	void inserirVagasRemanecentes(Long vagas, Short vagasRemanesc, String concurso, String curso, String turno, String curriculo, Short serie);
	
	/**
	 * Takes a source and a second concurso by code.
	 */
	void replicarCurso(String concurso, String concursoParcial);
	/**
	 * Overloads with and without a course code; the "DentroSelecao" variants also take a
	 * candidate, while the "ForaSelecao" variants do not.
	 */
	List<Ly_curso_vest> listarCursoConvocaoManualDentroSelecao(String codigoCurso, String descricao, String concurso, String candidato);
	List<Ly_curso_vest> listarCursoConvocaoManualDentroSelecao(String descricao, String concurso, String candidato);
	DataMap getCursoConvocaoManualDentroSelecao(String codigoCurso, String concurso, String candidato);
	List<Ly_curso_vest> listarCursoConvocaoManualForaSelecao(String codigoCursoVestivular, String descricao, String concurso);
	List<Ly_curso_vest> listarCursoConvocaoManualForaSelecao(String descricao, String concurso);
	DataMap getCursoConvocaoManualForaSelecao(String codigoCurso, String concurso);
	List<Ly_curso_vest> listaCursoVest(String codCurso, String descricao, String concurso);

	/**
	 * Overload of listaCursoVest that filters by candidate, course, shift and physical unit
	 * instead of a description.
	 */
	List<Ly_curso_vest> listaCursoVest(String concurso, String candidato, String curso, String turno, String unidadeFisica);
	
	/**
	 * Looks up one entity by candidate, concurso and vestibular course code.
	 */
	Ly_curso_vest obter(String candidato, String concurso, String cursovest);

}
