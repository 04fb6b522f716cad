/*
 * Contract for LY_AJUSTE_COB_DISCIPLINA rows: the generic IServicoDAO operations plus a
 * chave-filtered listing.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_ajuste_cob_disciplina;

public abstract interface ServicoAjusteCobDisciplinaDAO  extends IServicoDAO<Ly_ajuste_cob_disciplina> {
	
	public abstract List<Ly_ajuste_cob_disciplina> listar(String chave);
	
	
}
