/*
 * Contract for course queries and updates, implemented elsewhere. Most lookups return generic
 * DataMap rows rather than typed entities. Several methods are overloads that add one trailing
 * argument, such as ativos or tipoCurso, to an otherwise identical parameter list.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

public interface ServicoCurso 
{	
	/**
	 * Filters by responsible unit, course code and name, active flag, course group and user.
	 * Paging and sorting options travel in QueryAttributes.
	 */
	List<DataMap> listarCursos(String codUnidadeResponsavel, String codCurso, String nomeCurso, Boolean ativo, String codGrupoCurso, String codUsuario, QueryAttributes queryAttributes);
	
	/**
	 * Keyed by a student code and returns a single map rather than a list.
	 */
	DataMap obterCursoAluno(String codAluno);
	
	/**
	 * The insert and the change of a completed course both take the record as a DataMap instead of
	 * a typed entity.
	 */
	void cadastrarCursoConcluido(DataMap cursoConcluidoMap);
	
	void alterarCursoConcluido(DataMap cursoConcluidoMap);

	void cadastrarCausaEncerramento(DataMap causaEncerramentoMap);
	
	Boolean verificarExisteCurso(String codCurso);
	
	/**
	 * Overload that filters by teaching unit only.
	 */
	List<DataMap> listarCursos(String codUnidadeDeEnsino);
	
	List<DataMap> buscaCursosSecretaria (String codCurso, String nomeCurso, String codFaculdade);
	
	List<DataMap> buscaCursosSecretaria (String codCurso, String nomeCurso, String codFaculdade, String ativos);
	
	List<DataMap> listarCursosSubsequentes (String curso, String turno, String curriculo);
	
	String obterInstituicaoCurso (String curso);
	
	List<DataMap> listarGruposCurso (String codGrupoCurso, String nomeGrupoCursoLike);
	
	String obterNomeDoCurso(String codCurso);
	
	String obterMnemonicoDoCurso(String codCurso);
	
	/**
	 * The Boolean chooses whether results are ordered by type; the overload below takes no
	 * argument.
	 */
	List<DataMap> listarTiposCursos(Boolean orderByTipo);
	
	List<DataMap> listarTiposCursos();
	
	List<DataMap> listarCursosCoordenador (String codDocente);
	
	List<DataMap> buscaCursos(String codCurso, String nomeCurso, String codFaculdade);
	
	List<DataMap> buscaCursos(String codCurso, String nomeCurso, String codFaculdade, String ativos);
	
	DataMap buscaTipoCurso(String tipoCurso);
	
	/**
	 * Same filters as the first listarCursos, plus a course type.
	 */
	List<DataMap> listarCursos(String codUnidadeResponsavel, String codCurso, String nomeCurso, Boolean ativo, String codGrupoCurso, String codUsuario, QueryAttributes queryAttributes, String tipoCurso);
	
	List<DataMap> listarCursosChrDol(String codUnidadeResponsavel, String codCurso, String nomeCurso, Boolean ativo, String codGrupoCurso, String codUsuario, QueryAttributes queryAttributes, String tipoCurso);

	/**
	 * The "VW" methods take QueryAttributes for paging and sorting. Series and class lookups are
	 * keyed by course code, and class lookups also by year and period.
	 */
	List<DataMap> listarCursoAtivoVW(String curso, QueryAttributes queryAttributes);
	
	List<DataMap> listarSerieCursoAtivoVW(String codCurso, QueryAttributes queryAttributes);
	
	List<DataMap> listarTurmaCursoAtivoVW(String codCurso, String ano, String periodo, QueryAttributes queryAttributes);
	
	/**
	 * Subjects are looked up by a grade identifier, not by course code.
	 */
	List<DataMap> listarMateriasTurma(String gradeID, QueryAttributes queryAttributes);
	
	
}
