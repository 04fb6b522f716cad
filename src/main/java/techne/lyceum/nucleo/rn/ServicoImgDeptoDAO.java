/*
 * Declares the department image data service, fetching one image row by faculty and department.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_img_depto;

public interface ServicoImgDeptoDAO 
extends IServicoDAO <Ly_img_depto> 
{
    public Ly_img_depto 
    obter(String faculdade, String depto);
}
