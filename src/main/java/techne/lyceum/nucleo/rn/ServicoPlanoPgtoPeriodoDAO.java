/*
 * DAO contract for Ly_plano_pgto_periodo records, adding a lookup of one student's rows for a
 * given year and period.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_plano_pgto_periodo;

public interface ServicoPlanoPgtoPeriodoDAO extends IServicoDAO<Ly_plano_pgto_periodo> {

	public List<Ly_plano_pgto_periodo> listarPlanosPorAlunoAnoPerido(String codAluno, Short ano, Byte periodo);

}
