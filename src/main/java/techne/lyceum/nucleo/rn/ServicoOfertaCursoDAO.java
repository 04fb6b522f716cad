package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso;

/**
 * Data access for Ly_oferta_curso. It adds offering-specific queries to the generic IServicoDAO
 * operations.
 */
public interface ServicoOfertaCursoDAO extends IServicoDAO<Ly_oferta_curso> {
	List<Ly_oferta_curso> listarOfertaCurso(Long curso, String unidade, String ano, Short ano_ingresso, Byte per_ingresso_id, QueryAttributes queryAttributes);

	/**
	 * The unit is a Long here but a String in listarOfertaCurso and obter, so callers convert it
	 * to match the overload.
	 */
	List<Ly_oferta_curso> listar(Long curso, Long unidade, String ano, String per_ingresso, String turno, Short ano_ingresso, Byte per_ingresso_id, String abertura);
	
	
	/**
	 * Fifteen positional filters, mostly Strings. Several neighbouring ones share a type, so a
	 * swapped argument still compiles.
	 */
	List<Ly_oferta_curso> listar(String nomecompleto, String descricao, Long reduzido, String ano_ingresso, String per_ingresso,
			String turno, String tipo_curso, String abertura, String nivel, Long cursoId, Long unidadeId, Short anoIngresso, Byte perIngressoId, Boolean ofertaPorVendas, Boolean destaque);

	Ly_oferta_curso buscar(Long ofertaDeCurso);

	List<DataMap> listarOfertaCursoSrc(Long curso, String unidade, String turno);

	List<DataMap> listarOfertasDoCursoLov(String id_curso, Long curso, Long unidade, String anoIngresso, Short ano_ingresso, Byte per_ingresso_id);

	List<DataMap> listarOfertaCursoPorConcurso(Long idConcurso, String ano, String periodo);

	void insereGradeOpcoesOferta(Long oferta);

	void insereGruposDisciplinaOpcoesOferta(Long oferta);

	List<Ly_oferta_curso> listarOfertaCursoDoConcurso(String cpf, String nomecompleto, String descricao, String reduzido,
			String ano_ingresso, String per_ingresso, String turno, String tipo_curso, String abertura, String nivel,
			String situacao_interesse, String id_concurso);

	List<DataMap> listarOfertasDoCursoLovVendas(Long curso, String unidade, String turno, String anoIngresso, Short ano_ingresso, Byte per_ingresso_id);

	List<Ly_oferta_curso> listarOutrasOfertas(Long ofertaCurso, boolean ofertaPorVendas, QueryAttributes queryAttributes);

	List<DataMap> listarProximasOfertas(Short ano_ingresso, Boolean porVendas, Boolean fixarCursos);

	List<Ly_oferta_curso> listarOfertaProcessoSeletivo(Long idProcessoSeletivo);
	
	/**
	 * The three listar overloads are told apart by parameter count and types alone.
	 */
	List<Ly_oferta_curso> listar(String nivel, Boolean ofertaPorVendas, Boolean fixarCursos);
	
	Ly_oferta_curso obter(String curso, String unidade, String ano, String periodo);

	Boolean verificaSeOfertaOfertaCursoEhValida(Long ofertaDeCurso);
	
	Boolean verificaSeOfertaCursoPermiteCompra(Long ofertaDeCurso);

	List<Ly_oferta_curso> listarOfertasCursoProcSeletivo(String nivel, String unidade);
	
	List<Ly_oferta_curso> listarOfertasCursoDestaque(String ano_ingresso, String per_ingresso, String abertura); 

	Ly_oferta_curso obterOfertaCurso(Long idOfertaCurso);

	/**
	 * Ingress year and period are typed Short and Byte here, as in listarOfertaCurso. The String
	 * variants take them as text.
	 */
	List<Ly_oferta_curso> listarGestaoOfertas(String nivel, String curso, Long unidade_id, Boolean pc, String turno, Date inicioAbertura,
			Date fimAbertura, Date inicioOferta, Date fimOferta, Short anoIngresso, Byte perIngresso, QueryAttributes queryAttributes);

	List<DataMap> listarOfertasCurso(String curso, String ano);

	List<DataMap> listarOfertaCursoSrc(String curso, String unidade, String turno, String ano_ingresso);
	
}
