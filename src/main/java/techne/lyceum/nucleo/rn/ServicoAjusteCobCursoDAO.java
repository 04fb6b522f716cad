/*
 * Contract for LY_AJUSTE_COB_CURSO rows: the generic IServicoDAO operations, a chave-filtered
 * listing, and an insert that assigns ordem itself.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_ajuste_cob_curso;

public abstract interface ServicoAjusteCobCursoDAO  extends IServicoDAO<Ly_ajuste_cob_curso> {
	
	public abstract List<Ly_ajuste_cob_curso> listar(String chave);
	
	public abstract void incluirNaMao(Ly_ajuste_cob_curso novo);
}
