/*
 * Data-access contract for Ly_causa_encerr that adds an ordered listing and an insert that runs
 * only when the code is not yet stored.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_causa_encerr;

public interface ServicoCausaEncerrDAO extends IServicoDAO<Ly_causa_encerr>
{
    public void validaEInsereCausaEncerramentoSeNaoExistir(String causaEncerr);
    public List<Ly_causa_encerr> listar();
}
