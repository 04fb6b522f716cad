package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_lote_voucher;

/**
 * DAO for voucher batches that adds listing filtered by issuer and batch fields, and lookup of a
 * single batch by id or voucher code.
 */
public interface ServicoLoteVoucherDAO extends IServicoDAO<Ly_lote_voucher> {

	/**
	 * Lista os lotes de voucher existente.
	 * 
	 * @param pessoa
	 *            De quem gerou o voucher
	 * @param empresa
	 *            De quem gerou o voucher
	 * @param email
	 *            De quem gerou o voucher
	 * @param codigo
	 *            Filtra pelo codigo do lote
	 * @param descricao
	 *            Filtra pela descricao
	 * @param valor
	 *            Filtra pelo valor
	 * @param queryAttributes
	 *            Define a paginacao
	 */
	List<Ly_lote_voucher> listar(Long pessoa, String empresa, String email, String codigo, String descricao, BigDecimal valor, QueryAttributes queryAttributes);

	/**
	 * Obter o lote de um voucher
	 * 
	 * @param idLoteVoucher
	 *            Id do lote
	 * @param voucher
	 *            Voucher do lote
	 */
	Ly_lote_voucher obter(Long idLoteVoucher, String voucher);

}
