/*
 * Contract for medical records: lookups by person with and without a student access check, a
 * guarded update, the next record number, and parent and guardian contacts.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_ficha_medica;

public interface ServicoFichaMedicaDAO extends IServicoDAO<Ly_ficha_medica> {

	public List<Ly_ficha_medica> listar(Long pessoa, String aluno);
	public void alterarFichaMedica(Ly_ficha_medica velha, Ly_ficha_medica nova);

	public List<Ly_ficha_medica> listar(Long pessoa);

	public Long geraFichaMedica(Long pessoa);
	
	public List<DataMap> listarContatosParentes(Long pessoa);
	
	


}
