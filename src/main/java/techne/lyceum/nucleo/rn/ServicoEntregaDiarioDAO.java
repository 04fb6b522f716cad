/*
 * Contract for diary deliveries: the generic DAO operations from IServicoDAO, plus filtered
 * listings of deliveries and of turmas.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_entrega_diario;

public interface ServicoEntregaDiarioDAO extends IServicoDAO<Ly_entrega_diario> {

	public List<Ly_entrega_diario> listarEntregas(String ano, String semetre, String disciplina, String turma, String curso);

	public List<DataMap> listarTurma(String ano, String periodo, String curso, String disciplina);
}
