/*
 * Declares data access for Ly_banner_loja banners: fetching one by its id, and listing by an
 * optional date window and application with QueryAttributes passed to the query.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_banner_loja;

public interface ServicoBannerLojaDAO extends IServicoDAO<Ly_banner_loja> {
	
	public Ly_banner_loja obter(Long idBanner);

	public List<Ly_banner_loja> listar(Date dtIni, Date dtFim,
			String aplicacao, QueryAttributes queryAttributes);

}
