package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

/**
 * Servi&ccedil;o respons&aacute;vel por gerenciar os Documentos do Ingresso no
 * Lyceum.
 */
public interface ServicoDocumentoIngresso {

	/**
	 * Lista os documentos do ingresso dentro do Lyceum.
	 *
	 * @param codDocumento
	 *            Filtro referente ao c&oacute;digo do Documento.
	 * @param nome
	 *            Filtro referente ao nome do Documento.
	 * @param bloqueiaPreMatr
	 *            Filtro referente ao bloqueio de Pr&eacute;-Matr&iacute;cula.
	 */
	List<DataMap> listarDocumentosIngresso(String codDocumento, String nome, Boolean bloqueiaPreMatr);

}
