/*
 * Data-access contract for course-voucher links. It adds a listing filtered by course and voucher
 * batch to the generic DAO.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_voucher_curso;

public interface ServicoVoucherCursoDAO extends IServicoDAO<Ly_voucher_curso> {

	public List<Ly_voucher_curso> listar(String curso, Long idLoteVoucher, QueryAttributes queryAttributes);

}
