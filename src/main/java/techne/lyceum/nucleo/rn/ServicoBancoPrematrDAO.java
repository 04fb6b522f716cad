/*
 * Contract for pre-enrolment bank entries (Ly_banco_prematr): generic DAO operations plus listing
 * the entries of one key.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_banco_prematr;

public interface ServicoBancoPrematrDAO extends IServicoDAO<Ly_banco_prematr> {

	List<Ly_banco_prematr> listar(Long chave);
}
