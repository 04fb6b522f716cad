/*
 * Declares the Ly_sit_detalhe_matricula DAO contract, adding a plain listar to the inherited
 * operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_sit_detalhe_matricula;

public interface ServicoSitDetalheMatriculaDAO extends IServicoDAO<Ly_sit_detalhe_matricula> {

    List<Ly_sit_detalhe_matricula> listar();

}
