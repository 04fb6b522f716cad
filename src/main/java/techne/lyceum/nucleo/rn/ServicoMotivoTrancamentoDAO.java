/*
 * Contract for a DAO service over Ly_motivo_trancamento, with a listing of all records.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_motivo_trancamento;

public interface ServicoMotivoTrancamentoDAO extends IServicoDAO<Ly_motivo_trancamento> {

	List<Ly_motivo_trancamento> listar();
	
}
