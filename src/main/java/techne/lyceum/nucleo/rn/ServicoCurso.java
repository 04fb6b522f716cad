package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

/**
 * Course queries and updates that work on DataMap rows instead of mapped entities.
 */
public interface ServicoCurso 
{	
	/**
	 * The overload that also takes ordenacao accepts the sort order from the caller; this one
	 * takes none.
	 */
	List<DataMap> listarCursos(String codigo, String nome, String tipo, Boolean ativo, String situacao, String unidade, QueryAttributes queryAttributes);
	
	DataMap obterCursoAluno(String matricula);
	
	void cadastrarCursoConcluido(DataMap curso);
	
	void alterarCursoConcluido(DataMap curso);

	void cadastrarCausaEncerramento(DataMap modalidadeEnsino);
	
	Boolean verificarExisteCurso(String codCurso);
	
	List<DataMap> listarCursos(String diretoria);
	
	/**
	 * The overload with an extra situacao argument runs the same search with one more criterion.
	 */
	List<DataMap> buscaCursosSecretaria (String unidade, String tipoCurso, String tipoAtendimento);
	
	List<DataMap> buscaCursosSecretaria (String unidade, String tipoCurso, String tipoAtendimento, String situacao);
	
	List<DataMap> listarCursosSubsequentes (String curso, String tipoCurso, String curriculo);
	
	String obterInstituicaoCurso (String curso);
	
	List<DataMap> listarGruposCurso (String nome, String grupo);
	
	String obterNomeDoCurso(String curso);
	
	String obterMnemonicoDoCurso(String curso);
	
	List<DataMap> listarTiposCursos(Boolean ativo);
	
	List<DataMap> listarTiposCursos();
	
	List<DataMap> listarCursosCoordenador (String coordenador);
	
	/**
	 * As with buscaCursosSecretaria, the longer overload adds a situacao argument.
	 */
	List<DataMap> buscaCursos(String diretoria, String tipoCurso, String turnoCurso);
	
	List<DataMap> buscaCursos(String diretoria, String tipoCurso, String turnoCurso, String situacao);
	
	DataMap buscaTipoCurso(String turnoCurso);
	
	List<DataMap> listarCursos(String codigo, String nome, String tipo, Boolean ativo, String situacao, String unidade, QueryAttributes queryAttributes, String ordenacao);
	
	/**
	 * Takes the same arguments as the ordered listarCursos, but as a separate query variant.
	 */
	List<DataMap> listarCursosChrDol(String codigo, String nome, String tipo, Boolean ativo, String situacao, String unidade, QueryAttributes queryAttributes, String ordenacao);

	List<DataMap> listarCursoAtivoVW(String curso, QueryAttributes queryAttributes);
	
	List<DataMap> listarSerieCursoAtivoVW(String codCurso, QueryAttributes queryAttributes);
	
	List<DataMap> listarTurmaCursoAtivoVW(String codCurso, String codSerie, String curriculo, QueryAttributes queryAttributes);
	
	List<DataMap> listarMateriasTurma(String codTurma, QueryAttributes queryAttributes);
	
	
}
