/*
 * Contract for a DAO service over Ly_motivo_evento_relac, with a listing of all records.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_motivo_evento_relac;

public interface ServicoMotivoEventoRelacDAO extends IServicoDAO<Ly_motivo_evento_relac> {

	List<Ly_motivo_evento_relac> listar();

}
