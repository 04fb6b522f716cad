package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_prospecto_carrinho;

/**
 * A cart can be read by prospect alone or by prospect plus session.
 */
public interface ServicoProspectoCarrinhoDAO extends IServicoDAO<Ly_prospecto_carrinho> {

	List<Ly_prospecto_carrinho> listarOfertasCarrinho(Long idProspecto);

	List<Ly_prospecto_carrinho> listarOfertasCarrinho(Long idProspecto, String sessao);

	Ly_prospecto_carrinho obterOfertaCarrinho(Long idProspecto, Long idOpcaoOferta, Long idcurso);

	Ly_prospecto_carrinho obterOfertaCarrinho(Long idProspecto, String sessao, Long idOpcaoOferta, Long idcurso);

	Integer obterQuantidadeOfertasCarrinho(Long idProspecto);

	void validaInclusaoOfertaCarrinho(Ly_prospecto_carrinho prospectoCarr);
}
