package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_ficha_medica_alergia;

/**
 * DAO for allergies linked to a medical record. The lookups take fichaMedica and alergia as Long
 * keys.
 */
public interface ServicoFichaMedicaAlergiaDAO extends IServicoDAO<Ly_ficha_medica_alergia>{

	boolean existeAlergia(Long fichaMedica, Long alergia, Long alergiaId);

	List<Ly_ficha_medica_alergia> listarSimples(Long fichaMedica, Long alergia);

	List<Ly_ficha_medica_alergia> listar(Long fichaMedica, Long alergia);

}
