/*
 * Adds to the inherited IServicoDAO operations a listing of Ly_boleto_cumul_resp rows by chave.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_boleto_cumul_resp;

public interface ServicoBoletoCumulRespDAO extends IServicoDAO<Ly_boleto_cumul_resp> {

	List<Ly_boleto_cumul_resp> listar(String chave);

}
