package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_tp_pagamento_detalhe;

/**
 * Interface de serviço de Ly_Tp_Pagamento_Detalhe.
 */
public interface ServicoTPPagamentoDetalheDAO extends IServicoDAO<Ly_tp_pagamento_detalhe> {
    /**
     * Lista os itens de Ly_Tp_Pagamento_Detalhe.
     * 
     * @return Itens de Ly_Tp_Pagamento_Detalhe.
     */
	List<Ly_tp_pagamento_detalhe> listar();
	/**
	 * Lista os tipos de pagamento.
	 * 
	 * @return Tipos de Pagamento.
	 */
	List<DataMap> listarTiposPagamento();
	/**
	 * Lista os detalhamento de créditos.
	 * 
	 * @return Detalhamento de créditos.
	 */
	List<DataMap> listarDetalhamentoCredito();
	/**
	 * Lista os detalhamentos de crédito com filtro.
	 * 
	 * @param cod Codigo.
	 * @param nomeCompleto Nome completo.
	 * 
	 * @return Detalhamento de créditos.
	 */
	List<DataMap> listarDetalhamentoCredito(String cod, String nomeCompleto);
	
}
