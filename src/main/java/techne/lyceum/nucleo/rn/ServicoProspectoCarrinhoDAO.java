/*
 * Extends the generic DAO for cart rows with lookups by prospect, optionally narrowed by session
 * id, a count of offers and a validation hook for adding an offer.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_prospecto_carrinho;

public interface ServicoProspectoCarrinhoDAO extends IServicoDAO<Ly_prospecto_carrinho> {

	List<Ly_prospecto_carrinho> listarOfertasCarrinho(Long idProspectoCaptacao);

	/**
	 * These overloads add the session id to the prospect id as a second lookup key.
	 */
	List<Ly_prospecto_carrinho> listarOfertasCarrinho(Long idProspectoCaptacao, String idSessao);

	Ly_prospecto_carrinho obterOfertaCarrinho(Long idProspectoCaptacao, Long ofertaDeCurso, Long idOpcoesOferta);

	Ly_prospecto_carrinho obterOfertaCarrinho(Long idProspectoCaptacao, String idSessao, Long ofertaDeCurso, Long idOpcoesOferta);

	Integer obterQuantidadeOfertasCarrinho(Long idProspectoCaptacao);

	void validaInclusaoOfertaCarrinho(Ly_prospecto_carrinho prospectoCarr);
}
