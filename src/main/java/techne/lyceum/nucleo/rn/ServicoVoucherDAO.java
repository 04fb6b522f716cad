/*
 * Voucher data-access contract on top of the generic DAO. It validates or fetches an available
 * voucher for a prospect, either for a cart or for a list of course offers. It also lists vouchers
 * by batch, company and person, and generates a quantity of vouchers for a batch.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_voucher;

public interface ServicoVoucherDAO extends IServicoDAO<Ly_voucher> {

    void validarVoucherCarrinho(String voucher, Long idProspecto);

    void validarVoucherOfertas(String voucher, Long idProspecto, List<Long> ofertasCurso);

    Ly_voucher obterVoucherDisponivelCarrinho(String voucher, Long idProspecto);

    Ly_voucher obterVoucherDisponivelOfertas(String voucher, Long idProspecto, List<Long> ofertasCurso);

	List<Ly_voucher> listar(Long idLoteVoucher, String empresa, Long pessoa,
		QueryAttributes queryAttributes);

	void gerarVoucherLote(Long quantidadeVoucher, Long idLoteVoucher);
	
}
