/*
 * Service contract for Ly_padaces_tipo_evento rows: the generic IServicoDAO operations plus a
 * listing filtered by padaces and event type.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_padaces_tipo_evento;

public interface ServicoPadacesTipoEventoDAO extends IServicoDAO<Ly_padaces_tipo_evento>{

	List<Ly_padaces_tipo_evento> listar(String padaces, String tipoEvento);
}
