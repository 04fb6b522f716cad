/*
 * DAO contract for payment-movement error records, with a lookup of associated payments.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_erro_mov_pagamento;

public interface ServicoErroMovPagamentoDAO extends IServicoDAO<Ly_erro_mov_pagamento>
{
	List<Ly_erro_mov_pagamento> listarPagamentosAssociados(Long erroMov);
}
