package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_desconto_debito;

/**
 * Servico de negocio para a entidade Ly Desconto Debito.
 */
public interface ServicoDescontoDebitoDAO extends IServicoDAO<Ly_desconto_debito> {
	
	/**
	 * Lists the discounts of one debit entry; lancDebito is required.
	 */
	List<Ly_desconto_debito> listar(Long lancDebito);
}
