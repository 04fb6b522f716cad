/*
 * Data access contract for LY_DOCENTE_DISPON_IMG records: a listing by docente, ano and periodo,
 * and a search of the docentes that have such records.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_docente_dispon_img;

public interface ServicoDocenteDisponImgDAO extends IServicoDAO<Ly_docente_dispon_img> {
	List<Ly_docente_dispon_img> listarDocentesTermos(String docente, String ano, String periodo);
	List<DataMap> buscarDocentes(String codDocente,String nomeDocente);
}
