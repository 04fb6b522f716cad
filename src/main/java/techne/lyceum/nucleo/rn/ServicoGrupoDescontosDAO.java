/*
 * Service contract for discount groups: a code-and-description list for drop-downs, a labelled
 * listing, and the discounts defined under one group.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_grupo_descontos;

public interface ServicoGrupoDescontosDAO extends IServicoDAO<Ly_grupo_descontos> {

	public List<DataMap> listarDescontoPadraoDropDown();
	
	public List<Ly_grupo_descontos> listarGrupoDescontos();
	
	public List<DataMap> listarDefinicaoGrupoDescontos(String grupodesconto);

}
