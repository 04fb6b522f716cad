/*
 * Contract for data access to Ly_evento_curso records, adding per-course listing, event and
 * filter-value lookups, and a manual insert to the generic IServicoDAO operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_evento_curso;

public interface ServicoEventoCursoDAO extends
		IServicoDAO<Ly_evento_curso> {

	List<Ly_evento_curso> listarEventoCurso(String curso,
			String ano, String periodo);

	List<DataMap> listarEventos(String codEvento, String nomeEvento);

	List<DataMap> listarValoresFiltro(String tipoFiltro);

	Ly_evento_curso inserirNaMao(Ly_evento_curso novaEntidade);


}
