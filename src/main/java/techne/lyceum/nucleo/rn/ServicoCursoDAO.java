package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_curso;

/**
 * Entity DAO for Ly_curso. Besides the inherited IServicoDAO operations, it adds the course
 * listings below. Some of them return entities and others return raw DataMap rows.
 */
public interface ServicoCursoDAO extends IServicoDAO<Ly_curso> 
{	
	/**
	 * Filters arrive as strings, and QueryAttributes travels with them to the query.
	 */
	List<Ly_curso> listar(String codigo, String nome, String tipo,  String situacao, String unidadeFisica,
							 String codGrupo, String turno, String curriculo,  techne.control.description.QueryAttributes queryAttributes);
	List<Ly_curso> listarCursosCobradosPorCurso(String codCurso, QueryAttributes queryAttributes);	
	List<Ly_curso> listarCursosCobradosPorSerie(String codSerie, QueryAttributes queryAttributes);	
	List<Ly_curso> listarCobranDiscNao(String disciplina, QueryAttributes queryAttributes);
	List<Ly_curso> listarCobrancDiscNao(String disciplina, String codCurso);
	List<Ly_curso> listarCursoCobradoPorSerieOuDisciplina(String serie, String disciplina);
	List<Ly_curso> listarCursoCobradoPorCursoOuDisciplina(String listaCursos, String disciplina);	
	DataMap buscar (String CursoConcluido);

	/**
	 * The Search pair returns a list for a lookup and a single row for the chosen value.
	 */
	List<DataMap> listarCursoVinculadoSearch(String cursoVinculado);
	DataMap getCursoVinculadoSearch(String unidadeConcedente);
	
	List<DataMap> listarCursoVinculado(String faculdade, String usuario);	
	List<DataMap> listarUnidadeVinculada(String curso);
	Ly_curso obterCurso(String curso);
	List<DataMap> buscarCursoAssociado(String curso, String faculdade);
	
	List<Ly_curso> listarGrupoCurso (String faculdade);
	List<Ly_curso> listarCursosSemGrupo(String curso, String faculdade);
	List<Ly_curso> listarCursoFaculdade(String curso, String faculdade);

	List<DataMap> listarVwCursoNivel(String codCurso, String nivel, String tipoTurma);
	List<DataMap> listarCursosCoordenacaoAtivo(String codTurma, String novaTurma, Boolean tipoTurma, String listTurma);
}
