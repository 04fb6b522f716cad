/*
 * Declares the coordination service: a DataMap listing by staff code, name or course, an entity
 * listing by course, physical unit or coordinator, and a distinct coordinator search by code or
 * name.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_coordenacao;

/**
 * Interface de Serviços para a entidade {@link Ly_coordenacao}.
 */
public interface ServicoCoordenacaoDAO
    extends IServicoDAO<Ly_coordenacao>
{
	public List<DataMap> listar(Long codigo, String nomeCoordenador, String curso);
	
	public List<Ly_coordenacao> listarCursosCoordenacao(String curso, String unidfisica, String coordenador);	
	
	public List<DataMap> buscaCoordenadores (String codCoordenador, String nomeCoordenador);
}
