/*
 * Contract for a medical record's contact rows: the generic DAO plus a lookup by person and record
 * number.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_ficha_medica_contato;

public interface ServicoFichaMedicaContatoDAO extends IServicoDAO<Ly_ficha_medica_contato> {

	public List<Ly_ficha_medica_contato> listar(Long pessoa, Long ficha);
}
