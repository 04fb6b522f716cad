/*
 * Declares the DAO contract for Ly_cartao_log_retorno and adds a lookup of rows by document
 * number.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_cartao_log_retorno;

public interface ServicoCartaoLogRetornoDAO extends IServicoDAO<Ly_cartao_log_retorno> {

    List<Ly_cartao_log_retorno> listar(String num_doc);

}
