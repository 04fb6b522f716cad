/*
 * Contract for personal leave services: the generic DAO operations plus listing a person's leaves.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_licenca_pessoa;

public interface ServicoLicencaPessoaDAO extends IServicoDAO<Ly_licenca_pessoa> {
    public List<Ly_licenca_pessoa> listar(Long pessoa);
}
