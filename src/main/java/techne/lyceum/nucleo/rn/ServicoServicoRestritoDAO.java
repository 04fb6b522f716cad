/*
 * Declares the data operations for Ly_servico_restrito records on top of the generic IServicoDAO
 * ones. It covers listing by service, and three listings filtered by service, course, active flag,
 * course type and unit with QueryAttributes. It also covers a check that a service is restricted
 * to a course and batch removal of course restrictions for a service.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_servico_restrito;

public interface ServicoServicoRestritoDAO  extends IServicoDAO<Ly_servico_restrito>{
	
	public List<Ly_servico_restrito> listar(String servico);
	public List<DataMap> listarServicosRestritos(String servico, String curso,String ativo, String tipoCurso, String codUnidade,QueryAttributes queryAttributes);
	public List<DataMap> listarServicosCursoRestritos(String servico, String curso,String ativo, String tipoCurso, String codUnidade,QueryAttributes queryAttributes);
	public List<DataMap> listarServicosCursoNaoRestritos(String servico, String curso,String ativo, String tipoCurso, String codUnidade,QueryAttributes queryAttributes);
	public Boolean existeServicoRetritoCurso(String servico, String curso);
	public void removerCursosRestritosEmLote(String servico);
	
}
