/*
 * DAO contract for Ly_titulacao entities that adds a listing of every row.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_titulacao;

public interface ServicoTitulacaoDAO extends IServicoDAO<Ly_titulacao> {

	List<Ly_titulacao> listar();
}
