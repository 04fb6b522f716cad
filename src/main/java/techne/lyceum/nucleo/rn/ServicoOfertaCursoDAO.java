/*
 * Data access contract for course offers. It adds to the generic IServicoDAO operations for
 * Ly_oferta_curso a set of filtered queries, single lookups, validity checks, and inserts of grid
 * and discipline-group options for an offer. Some queries return entities and others return
 * DataMap rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso;

public interface ServicoOfertaCursoDAO extends IServicoDAO<Ly_oferta_curso> {
	List<Ly_oferta_curso> listarOfertaCurso(Long oferta, String curso, String turno, Short ano, Byte periodo, QueryAttributes qa);

	/**
	 * There are three listar overloads, told apart only by their parameter lists. This one takes
	 * ano and periodo as Short and Byte, while the fifteen-argument form takes them as String, so
	 * the argument types choose the overload.
	 */
	List<Ly_oferta_curso> listar(Long oferta, Long subGrupo, String curso, String turno, String curriculo, Short ano, Byte periodo, String descricao);
	
	
	List<Ly_oferta_curso> listar(String curso, String descricao, Long oferta, String ano, String periodo,
			String turno, String tipoCurso, String abertura, String nivel, Long subGrupo, Long unidade, Short anoIngresso, Byte perIngresso, Boolean porVendas, Boolean destaque);

	Ly_oferta_curso buscar(Long oferta);

	List<DataMap> listarOfertaCursoSrc(Long oferta, String descricao, String concurso);

	List<DataMap> listarOfertasDoCursoLov(String grupo, Long oferta, Long subGrupo, String concurso, Short ano, Byte periodo);

	List<DataMap> listarOfertaCursoPorConcurso(Long oferta, String descricao, String concurso);

	void insereGradeOpcoesOferta(Long oferta);

	void insereGruposDisciplinaOpcoesOferta(Long oferta);

	/**
	 * Takes a concurso, an area and ten string filters, ff01 to ff10, all passed by position, so
	 * their order matters.
	 */
	List<Ly_oferta_curso> listarOfertaCursoDoConcurso(String concurso, String area, String ff01, String ff02,
			String ff03, String ff04, String ff05, String ff06, String ff07, String ff08,
			String ff09, String ff10);

	List<DataMap> listarOfertasDoCursoLovVendas(Long oferta, String descricao, String curso, String unidadeFisica, Short ano, Byte periodo);

	List<Ly_oferta_curso> listarOutrasOfertas(Long oferta, boolean comConcurso, QueryAttributes qa);

	List<DataMap> listarProximasOfertas(Short ano, Boolean porVendas, Boolean comConcurso);

	List<Ly_oferta_curso> listarOfertaProcessoSeletivo(Long oferta);
	
	List<Ly_oferta_curso> listar(String descricao, Boolean porVendas, Boolean comConcurso);
	
	Ly_oferta_curso obter(String disciplina, String curso, String turno, String curriculo);

	/**
	 * Returns the Boolean wrapper, so the signature allows null as well as true or false.
	 */
	Boolean verificaSeOfertaOfertaCursoEhValida(Long oferta);
	
	Boolean verificaSeOfertaCursoPermiteCompra(Long oferta);

	List<Ly_oferta_curso> listarOfertasCursoProcSeletivo(String oferta, String descricao);
	
	List<Ly_oferta_curso> listarOfertasCursoDestaque(String ano, String periodo, String concurso); 

	Ly_oferta_curso obterOfertaCurso(Long oferta);

	/**
	 * Takes two date pairs, inicio/fim and inicioInteresse/fimInteresse, plus QueryAttributes for
	 * the query settings.
	 */
	List<Ly_oferta_curso> listarGestaoOfertas(String concurso, String grupo, Long subGrupo, Boolean apenasAtivos, String comOuSemConcurso, Date inicio,
			Date fim, Date inicioInteresse, Date fimInteresse, Short ano, Byte periodo, QueryAttributes qa);

	List<DataMap> listarOfertasCurso(String curso, String ano);

	List<DataMap> listarOfertaCursoSrc(String descricao, String concurso, String ano, String periodo);
	
}
