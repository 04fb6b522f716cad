package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_estagio_atvs;

public interface ServicoEstagioAtvsDAO extends IServicoDAO<Ly_estagio_atvs> {
	/**
	 * Retorna uma lista de Ly_estagio_atvs.
	 * 
	 * @param aluno
	 *          Código do aluno
	 * @param disciplina
	 *          Disciplina
	 * @param turma
	 *          Turma
	 * @param ano
	 *          Ano
	 * @param periodo
	 *          Semestre
	 * @param estagio
	 *          Estágio
	 * 
	 * @return List<Ly_estagio_atvs>
	 */
	public List<Ly_estagio_atvs> listar(String aluno, String disciplina, String turma, Short ano, Byte periodo, String estagio);

	/**
	 * Inserts through explicit SQL after running the validation hooks, then sets chave to the
	 * value the database returns.
	 */
	public Ly_estagio_atvs inserirNaMao(Ly_estagio_atvs entidadeNova);
}
