package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_historico_docente;

/**
 * Entidade Historico Docente
 */
public interface ServicoHistoricoDocenteDAO extends IServicoDAO<Ly_historico_docente> {
	
	/**
	 * Lista os dados do Docente no historico
	 * 
	 * - Necessario informar aluno, disciplina, ordem, ano, periodo
	 * 
	 * @param aluno
	 * @param disciplina
	 * @param ordem
	 * @param ano
	 * @param periodo
	 * @return List<Ly_historico_docente>
	 */
	public List<Ly_historico_docente> listarHistoricoDocente(String aluno, String disciplina, String ordem, Short ano, Byte periodo);

	/**
	 * Lista todas as notas do historico docente para o aluno informado
	 *
	 * @param aluno do historico docente a ser listado
	 * @return {@link List<Ly_historico_docente> } quando houver ao menos um historico docente para o aluno
	 */
	public List<Ly_historico_docente> listar(String aluno);

}
