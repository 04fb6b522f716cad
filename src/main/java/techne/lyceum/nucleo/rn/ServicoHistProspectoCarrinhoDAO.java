package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_hist_prospecto_carrinho;

public interface ServicoHistProspectoCarrinhoDAO extends IServicoDAO<Ly_hist_prospecto_carrinho> {
	/**
	 * Lista todas as ofertas de curso que fazem parte do carrinho de compras.
	 */
	List<Ly_hist_prospecto_carrinho> listarOfertasHistCarrinho(Long idProspectoCaptacao);
}
