/*
 * Declares the Ly_docen_disp_img_remov service: a DataMap search by code and name, and a listing
 * filtered by docente, ano and periodo.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_docen_disp_img_remov;

public interface ServicoDocenDispImgRemovDAO extends IServicoDAO<Ly_docen_disp_img_remov> {

	public List<DataMap> buscarDocentes(String codDocente, String nomeDocente);
	public List<Ly_docen_disp_img_remov> listarDocentesDispImgRemov(String docente, String ano, String periodo);
	
}
