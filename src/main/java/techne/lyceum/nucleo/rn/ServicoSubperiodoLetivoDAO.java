/*
 * Contract for academic sub-periods: IServicoDAO operations, listing by year and period, and a
 * lookup returning a sub-period entity.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_subperiodo_letivo;

public interface ServicoSubperiodoLetivoDAO extends IServicoDAO<Ly_subperiodo_letivo>
{

    public List<Ly_subperiodo_letivo> listar(Short ano, Short periodo);

    public Ly_subperiodo_letivo existeSubPeriodo(Byte subPeriodo);

}
