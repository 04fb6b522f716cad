/*
 * DAO contract for Ly_curso entities. It extends the generic IServicoDAO operations with course
 * lookups that return either typed Ly_curso lists or DataMap rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_curso;

public interface ServicoCursoDAO extends IServicoDAO<Ly_curso> 
{	
	/**
	 * The fully qualified QueryAttributes here is the same type as the imported one.
	 */
	List<Ly_curso> listar(String curso, String tipo, String grupoCurso,  String modalidade, String ativo,
							 String nome, String faculdade, String departamento,  techne.control.description.QueryAttributes queryAttributes);
	List<Ly_curso> listarCursosCobradosPorCurso(String curso, QueryAttributes qa);	
	List<Ly_curso> listarCursosCobradosPorSerie(String curso, QueryAttributes qa);	
	/**
	 * Spelled differently from listarCobrancDiscNao below, and the parameters differ: this one
	 * takes QueryAttributes, the other a name.
	 */
	List<Ly_curso> listarCobranDiscNao(String curso, QueryAttributes qa);
	List<Ly_curso> listarCobrancDiscNao(String curso, String nome);
	List<Ly_curso> listarCursoCobradoPorSerieOuDisciplina(String curso, String nome);
	List<Ly_curso> listarCursoCobradoPorCursoOuDisciplina(String curso, String nome);	
	/**
	 * Returns the course as a DataMap; obterCurso below returns the same kind of key as a typed
	 * entity.
	 */
	DataMap buscar (String curso);

	/**
	 * The "Search" pair splits a name-based list from a single-code lookup.
	 */
	List<DataMap> listarCursoVinculadoSearch(String nome);
	DataMap getCursoVinculadoSearch(String curso);
	
	List<DataMap> listarCursoVinculado(String curso, String nome);	
	List<DataMap> listarUnidadeVinculada(String curso);
	Ly_curso obterCurso(String curso);
	List<DataMap> buscarCursoAssociado(String nome, String curso);
	
	List<Ly_curso> listarGrupoCurso (String grupoCurso);
	List<Ly_curso> listarCursosSemGrupo(String curso, String nomeCurso);
	List<Ly_curso> listarCursoFaculdade(String faculdade, String nomeFaculdade);

	List<DataMap> listarVwCursoNivel(String tipo, String codCurso, String nomeCurso);
	/**
	 * The Boolean limits results to active entries when set; numFunc identifies the staff member.
	 */
	List<DataMap> listarCursosCoordenacaoAtivo(String codCurso, String nomeCurso, Boolean somenteAtivo, String numFunc);
}
