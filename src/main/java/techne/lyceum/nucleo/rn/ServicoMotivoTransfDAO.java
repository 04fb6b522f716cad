/*
 * Contract for a DAO service over Ly_motivo_transf, with a listing of records.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_motivo_transf;

public interface ServicoMotivoTransfDAO extends IServicoDAO<Ly_motivo_transf>{

	List<Ly_motivo_transf> listar();
}
