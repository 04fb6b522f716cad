/*
 * Data access contract for curriculum-contract records, adding lookups by contract code and by key
 * to the generic DAO operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_curriculo_contrato;

public interface ServicoCurriculoContratoDAO extends IServicoDAO<Ly_curriculo_contrato>
{
	List<Ly_curriculo_contrato> listar(String pContrato);
	
	List<Ly_curriculo_contrato> listarPorID(String pChave);
	
}
