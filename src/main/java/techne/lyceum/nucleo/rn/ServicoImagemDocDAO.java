/*
 * Declares the document-image data service with only the inherited generic operations.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_imagem_doc;

public interface ServicoImagemDocDAO 
extends IServicoDAO<Ly_imagem_doc> 
{

}
