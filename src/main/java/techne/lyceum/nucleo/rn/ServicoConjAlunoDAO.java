package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_conj_aluno;

/**
 * Interface para os todos os serviços relacionados à tabela {@link Ly_conj_aluno}.
 */
public interface ServicoConjAlunoDAO extends IServicoDAO<Ly_conj_aluno>{

	/**
	 * Lista os alunos atribuídos a um conjunto.
	 * @param conj_aluno O conjunto de alunos.
	 * @param queryAttributes Atributos de consulta de {@link QueryAttributes}.
	 * @return Lista com os alunos do conjunto informado.
	 */
	public List<Ly_conj_aluno> listar(String conj_aluno, QueryAttributes queryAttributes);

	/**
	 * Visualiza o conjunto aluno.
	 * @return Conjunto aluno visualizado.
	 */
	public List<Ly_conj_aluno> listarConjuntoDeAlunos();
	
	/**
	 * Visualiza o conjunto aluno de destino.
	 * @param conj_aluno O Conjunto de Aluno.
	 * @return o conjunto aluno destino.
	 */
	public List<Ly_conj_aluno> listarConjDestino(String conj_aluno);
	
	/**
	 * Verifica se uma consulta SQL é válida.
	 * @param consulta A consulta SQL a ser verificada.
	 */
	public void verificarQuery(String consulta);

	/**
	 * Executa uma consulta SQL.
	 * @param consulta A consulta SQL a ser executada.
	 * @param conjunto O conjunto aluno para aplicar a consulta.
	 */
	public void executarQuery(String consulta, String conjunto);
	
	/**
	 * Transfere alunos para o conjunto aluno destino.
	 * @param transferencia O Array de alunos.
	 * @param conj_antigo O Conjunto de Alunos Origem.
	 * @param conj_novo O Conjunto de Alunos Destino.
	 */
	public void transfAlunos(String[] transferencia, String conj_antigo, String conj_novo);	
}
