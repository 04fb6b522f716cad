/*
 * Contract for descriptive-evaluation records, adding a lookup of one student's evaluations as
 * entity objects.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_aval_descritiva;

public interface ServicoAvalDescritivaDAO extends IServicoDAO<Ly_aval_descritiva> {
    List<Ly_aval_descritiva> listar(String aluno);
}
