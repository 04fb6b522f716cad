/*
 * Adds to the inherited IServicoDAO operations a listing of Ly_boleto_cumul_conj rows by chave.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_boleto_cumul_conj;

public interface ServicoBoletoCumulConjDAO extends IServicoDAO<Ly_boleto_cumul_conj> {

	List<Ly_boleto_cumul_conj> listar(String chave);

}
