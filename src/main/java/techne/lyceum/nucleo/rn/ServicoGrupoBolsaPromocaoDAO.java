/*
 * Service contract for links between promotion groups and promotional bolsas; it adds a lookup of
 * the bolsas linked to one group.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_grupo_bolsa_promocao;

public interface ServicoGrupoBolsaPromocaoDAO extends IServicoDAO<Ly_grupo_bolsa_promocao>{

	List<Ly_grupo_bolsa_promocao> listarBolsasDoGrupo(String grupo);
	
}
