/*
 * Contract for a DAO service over Ly_matricula_provao. It adds three operations: a listing
 * filtered by prova, area, curso and tipo, a method that runs the MatriculaEnade process for an
 * institution, year, period and course list, and a listing of those process runs as DataMap rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_matricula_provao;

public interface ServicoMatriculaProvaoDAO extends IServicoDAO<Ly_matricula_provao>
{
	List<Ly_matricula_provao> listarMatriculasProvao(String prova, String area
											 , String curso, String tipo);
	
	void executarProcessoMatriculaEnade(String instituicao,
										String ano, 
										String periodo,
										String cursos,
										boolean imprimirMsg,
										boolean desconsiderarFixas,
										String apiURL,	
									    Long processoId);
	
	List<DataMap> listarProcessosMatriculaEnade(String codUsuario, 
												String prova,
												String area,
												String curso);
}
