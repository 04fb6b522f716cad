/*
 * Contract for a DAO service over Ly_motivo_desconto: a full listing, a listing that excludes some
 * codes, and a lookup by code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_motivo_desconto;

public interface ServicoMotivoDescontoDAO extends IServicoDAO<Ly_motivo_desconto> {

	List<Ly_motivo_desconto> listarMotivosDescontosValidos();
	
	Ly_motivo_desconto obter(String motivoDesconto);
	
	List<Ly_motivo_desconto> listarMotivosDescontos();
}
