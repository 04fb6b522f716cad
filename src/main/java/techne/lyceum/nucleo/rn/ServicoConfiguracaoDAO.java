/*
 * Declares Ly_configuracao persistence, adding a lookup by configuration name and numeric id.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_configuracao;

public interface ServicoConfiguracaoDAO extends IServicoDAO<Ly_configuracao> {
	public Ly_configuracao obter(String config, Long id);

}
