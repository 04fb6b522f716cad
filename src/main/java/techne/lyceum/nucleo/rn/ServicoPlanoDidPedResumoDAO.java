/*
 * Declares lookups of a discipline's summary plan and of whether its class-level copies may be
 * changed.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_plano_did_ped_resumo;

public interface ServicoPlanoDidPedResumoDAO extends IServicoDAO<Ly_plano_did_ped_resumo> {

	public Ly_plano_did_ped_resumo buscaPlanoDidPedResumoDisc(String codDisciplina);
	
	public Boolean planoDididaticoPodeAlterarNaTurma(String codDisciplina);

}
