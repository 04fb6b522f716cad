/*
 * Contract for the course-offer purchase service over Ly_compra_oferta. It lists a prospect's
 * purchases, checks whether an offer was already bought, lists the most-bought offers, lists
 * students tied to a company's purchases, and produces order numbers.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_compra_oferta;

public interface ServicoCompraOfertaDAO extends IServicoDAO<Ly_compra_oferta> {
	public List<Ly_compra_oferta> listarOfertasCompradas(Long idProspectoCaptacao, QueryAttributes queryAttributes);

	public Boolean verificaSeOfertaJahFoiComprada(Long idProspectoCaptacao, Long ofertaDeCurso, Long idOpcoesOferta);
	
	public List<DataMap> listarOfertasMaisCompradas(Long qtsOferta);
	
	public List<DataMap> listarAlunosDasComprasDaEmpresa(Long idProspectoCaptacao,Long ofertaDeCurso,Long idOpcoesOferta,Date data,Long boleto);
	
	public Long geraNumPedido();
}
