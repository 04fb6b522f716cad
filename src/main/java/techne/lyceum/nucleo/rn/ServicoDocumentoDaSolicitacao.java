package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;

/**
 * Servi&ccedil;o respons&aacute;vel por gerenciar os documentos entregues
 * durante a realiza&ccedil;&atilde;o de uma solicita&ccedil;&atilde;o de
 * servi&ccedil;o.
 */
public interface ServicoDocumentoDaSolicitacao {
	
	/**
	 * Lista o status definitivo de cada documento necess&aacute;rios para a
	 * realiza&ccedil;&atilde;o do servi&ccedil;o solicitado, dado o c&oacute;digo do item da solicita&ccedil;&atilde;o.
	 * 
	 * @param codSolicitacao Solicita&ccedil;&atilde;o de servi&ccedil;o
	 * @param codItemSolicitcao C&oacute;digo do item da solicita&ccedil;&atilde;o
	 * @param codServico Servi&ccedil;o solicitado
	 * @return Lista de {@link DataMap} informando o c&oacute;digo da solicita&ccedil;&atilde;o,
	 * o c&oacute;digo do item da solicita&ccedil;&atilde;o, o c&oacute;digo do servi&ccedil;o, o
	 * c&oacute;digo do documento necess&aacute;rio, o nome do documento necess&aacute;rio e a data
	 * de entrega.
	 */
	List<DataMap> listarStatusDosDocumentosDoItemDaSolicitacao(Long codSolicitacao, Long codItemSolicitcao, String codServico);

	/**
	 * Cadastra um documento entregue durante a realiza&ccedil;&atilde;o da
	 * solicita&ccedil;&atilde;o de um servi&ccedil;o.
	 * 
	 * @param documentoEntregueMap DataMap contendo a solicita&ccedil;&atilde;o, o item
	 * 		  da solicita&ccedil;&atilde;o, o servi&ccedil;o e o documento necess&aacute;rio 
	 */
	@Transactional
	void cadastrarDocumentoEntregueDaSolicitacao(DataMap documentoEntregueMap);

	/**
	 * Remove um documento entregue durante a realiza&ccedil;&atilde;o da solicita&ccedil;&atilde;o de um servi&ccedil;o.
	 * 
	 * @param documentoEntregueMap DataMap contendo a solicita&ccedil;&atilde;o, o item
	 * 		  da solicita&ccedil;&atilde;o, o servi&ccedil;o e o documento necess&aacute;rio 
	 */
	@Transactional
	void removerDocumentoEntregueDaSolicitacao(DataMap documentoEntregueMap);
	
	/**
	 * Lista os documentos pendentes do servi&ccedil;o solicitado, dado o c&oacute;digo do item da solicita&ccedil;&atilde;o.
	 * 
	 * @param codSolicitacao Solicita&ccedil;&atilde;o de servi&ccedil;o
	 * @param codItemSolicitcao C&oacute;digo do item da solicita&ccedil;&atilde;o
	 * @return retorna se existe alguma pendencia
	 */
	
	Boolean listarDocumentosPendentesDoServicoSolicitado(Long codSolicitacao, Long codItemSolicitcao);	

}
