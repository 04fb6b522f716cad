/*
 * Contract for dated extras of standard timetables: a filtered listing, and a direct insert that
 * returns the entity with its key set.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_hor_padrao_extras;

public interface ServicoHorPadraoExtrasDAO extends IServicoDAO<Ly_hor_padrao_extras>{

	public List<Ly_hor_padrao_extras> listarHorariosExtras(String hor_padrao, String dia_semana, String aula);

	public Ly_hor_padrao_extras incluirNaMao(Ly_hor_padrao_extras entidadeNova);
	
}
