package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_voucher;

/**
 * A voucher is checked either against a cart or against a person with a list of offers. Each
 * validar method has a matching obter method for the same inputs.
 */
public interface ServicoVoucherDAO extends IServicoDAO<Ly_voucher> {

    void validarVoucherCarrinho(String cVoucher, Long idCarrinho);

    void validarVoucherOfertas(String cVoucher, Long idPessoa, List<Long> idOfertas);

    Ly_voucher obterVoucherDisponivelCarrinho(String cVoucher, Long idCarrinho);

    Ly_voucher obterVoucherDisponivelOfertas(String cVoucher, Long idPessoa, List<Long> idOfertas);

	List<Ly_voucher> listar(Long idLoteVoucher, String cCodigo, Long idPessoaUtilizacao,
		QueryAttributes queryAttributes);

	void gerarVoucherLote(Long idLote, Long nQtdGerar);
	
}
