package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_orientadores;

public interface ServicoOrientadoresDAO extends IServicoDAO<Ly_orientadores> {
	
	/**
	 * Listar os orientadores de um aluno pelo código
	 * @param aluno código do aluno
	 * @return List<ly_orientadores> Lista de objetos ly_orientadores
	 */
	public List<Ly_orientadores> listar(String aluno);
	
	/**
	 * A null pValor lists every TipoOrientador item; otherwise only the matching one.
	 */
	public List<DataMap> listarTiposOrientador(String pValor);

	/**
	 * Exibe os orientadores cadastrados para o aluno
	 * @param codAluno código do aluno
	 * @param codDocenteOrientador código do docente orientador
	 * @return List<DataMap> - Campos: aluno, data, dt_fim, num_func, obs, orientador, tipo, nome_compl_docente, descricao_tipo
	 */
	public List<DataMap> listarOrientadoresDoAluno(String codAluno, Long codDocenteOrientador);
}
