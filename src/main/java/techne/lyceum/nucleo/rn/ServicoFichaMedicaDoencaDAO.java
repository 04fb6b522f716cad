/*
 * Contract for a medical record's disease rows: full and simple listings by person and record
 * number, and a per-disease existence check.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_ficha_medica_doenca;

public interface ServicoFichaMedicaDoencaDAO extends IServicoDAO<Ly_ficha_medica_doenca> {
	
	public List<Ly_ficha_medica_doenca> listar(Long pessoa, Long ficha) ;
	
	public boolean existeDoenca(Long doenca, Long pessoa, Long ficha);
	
	public List<Ly_ficha_medica_doenca> listarSimples(Long pessoa, Long ficha);

}
