/*
 * Declares the DAO contract for Ly_documentos_ingresso, adding a full listing to the generic
 * IServicoDAO operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_documentos_ingresso;

public interface ServicoDocumentosIngressoDAO extends IServicoDAO<Ly_documentos_ingresso> {
	
	/**
	 * Listar documentos de ingresso
	 */
	List<Ly_documentos_ingresso> listar();
	
}
