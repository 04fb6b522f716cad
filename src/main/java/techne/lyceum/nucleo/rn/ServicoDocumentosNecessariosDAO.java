/*
 * Declares the DAO contract for Ly_documentos_necessarios, adding a lookup of the documents
 * required by one service code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_documentos_necessarios;

public interface ServicoDocumentosNecessariosDAO extends IServicoDAO<Ly_documentos_necessarios> {
	
	/**
	 * Listar documentos necessarios a um servico
	 */
	List<Ly_documentos_necessarios> listarDocumentosNecessarios(String codServico);
}
