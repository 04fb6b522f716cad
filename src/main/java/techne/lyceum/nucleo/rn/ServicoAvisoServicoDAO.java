/*
 * Contract for per-student service notices (Ly_aviso_servico): generic DAO operations, plus
 * listing a student's notices, the ones active today, filtered notices, and user lookups.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_aviso_servico;

public interface ServicoAvisoServicoDAO extends IServicoDAO<Ly_aviso_servico>{

	List<DataMap> listarAvisosServico(String aluno);

	List<DataMap> listarAvisosServicoPorData(String aluno);

	List<Ly_aviso_servico> listarAvisos(String aluno, String aviso,
			Date dtIni, Date dtFim, String usuario);

	List<DataMap> buscaUsuario(String nomeUsuario, String codUsuario);
}
