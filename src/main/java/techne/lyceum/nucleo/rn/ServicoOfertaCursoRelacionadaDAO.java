/*
 * Contract for relating course offerings to one another, both as a flagged list of candidates and
 * as full details of the linked offerings.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso_relacionada;

public interface ServicoOfertaCursoRelacionadaDAO extends IServicoDAO<Ly_oferta_curso_relacionada> {
	
	/**
	 * ofertaComCocurso is passed unchanged to the candidate lookup.
	 */
	public List<DataMap> listarOfertasCursoRelacionadas(Long ofertaCurso, boolean ofertaComCocurso, QueryAttributes queryAttributes);
	
	public List<Ly_oferta_curso> listarDadosOfertaCursoRelacionada(Long ofertaCurso);
}
