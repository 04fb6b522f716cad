package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_patrocinadores;

/**
 * Sponsor records by student; listar requires the student code and orders the rows by CHAVE.
 */
public interface ServicoPatrocinadoresDAO extends IServicoDAO<Ly_patrocinadores>
{
	/**
	 * Método que obtem a lista de patrocinadores do aluno
	 * 
	 * @return List<Ly_patrocinadores>
	 */
	public List<Ly_patrocinadores> listar(String p_aluno);
	
}
