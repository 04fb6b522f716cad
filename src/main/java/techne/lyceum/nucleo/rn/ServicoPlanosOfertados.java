package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

/**
 * Objetivo: Serviço de negócios para implementar lógica de negócio (RN)
 */
public interface ServicoPlanosOfertados {

    /**
     * Lists the payment plans for the carrinho identified by this numeric id.
     */
    List<DataMap> listarPlanosPagamentoCarrinho(Long carrinho);
}
