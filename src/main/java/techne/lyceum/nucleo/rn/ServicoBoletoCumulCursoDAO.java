/*
 * Adds to the inherited IServicoDAO operations a listing of Ly_boleto_cumul_curso rows by chave.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_boleto_cumul_curso;

public interface ServicoBoletoCumulCursoDAO extends IServicoDAO<Ly_boleto_cumul_curso> {

	List<Ly_boleto_cumul_curso> listar(String chave);

}
