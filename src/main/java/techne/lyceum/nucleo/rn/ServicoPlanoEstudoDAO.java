/*
 * DAO contract for Ly_plano_estudo records, adding a listing of all rows for one student.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_plano_estudo;

public interface ServicoPlanoEstudoDAO extends IServicoDAO<Ly_plano_estudo> {
    public List<Ly_plano_estudo> listar(String aluno);
}
