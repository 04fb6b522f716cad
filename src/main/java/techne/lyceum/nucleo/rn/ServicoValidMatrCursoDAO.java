/*
 * Declares listing of Ly_valid_matr_curso rows by curso, ano and periodo, a search by validation
 * code or name, and replicaValidacoes, besides the generic DAO operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_valid_matr_curso;

public interface ServicoValidMatrCursoDAO extends IServicoDAO<Ly_valid_matr_curso> {
	public List<Ly_valid_matr_curso> listar(String curso, Short ano, Byte periodo);
	
	public List<DataMap> listarValidMatrCurso(String codValidacao, String nomeValidacao);
	
	public void replicaValidacoes(String curso, Short ano, Byte periodo);
}
