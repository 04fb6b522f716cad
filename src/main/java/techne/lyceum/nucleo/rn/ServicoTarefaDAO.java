package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_tarefa;

/**
 * Service over LY_TAREFA. Repeated tasks share a batch number (LOTE). Batch numbers are taken as
 * Long by listarTarefasPorLote but as String by obterQuantidadeAlunosPorLote.
 */
public interface ServicoTarefaDAO extends IServicoDAO<Ly_tarefa> {

	
	
	/**
	 * Lista tarefas de um aluno em uma disciplina, ou todas as disciplinas
	 * 
	 * @param aluno
	 *            <Campo Obrigatorio> - código do aluno
	 * @param disciplina
	 *            - código da disciplina
	 * @param queryAttributes
	 *            <Elemento Opcional> - Caso optado utilizar, inlicar apenas o
	 *            pageSize e passar o elemento para a construção dos atributos.
	 * @return lista de tarefas
	 */
	public List<Ly_tarefa> listar(String aluno, String disciplina, QueryAttributes queryAttributes);

	/**
	 * Método que retorna o número do lote de tarefas
	 * 
	 * @return BigDecimal
	 */
	public BigDecimal getNumeroLoteTarefa();

	/**
	 * Lista tarefa de todas as disciplinas por data e separado por tarefa
	 * repetidas.
	 * 
	 * @param dataInicioMes
	 *            <Campo Obrigatorio> - data inicial
	 * @param dataFimMes
	 *            <Campo Obrigatorio> - data fímal
	 * @return lista de todas tarefas registrada no mês separado por tarefas
	 *         repetidas
	 */
	public List<Ly_tarefa> listarTarefasPorData(Date dataInicioMes, Date dataFimMes);

	/**
	 * método que obtem tarefas de acordo com o lote
	 * 
	 * @param lote
	 *            lote da tarefa repetida
	 * @return lista de tarefas repetidas.
	 */
	public List<Ly_tarefa> listarTarefasPorLote(Long lote);

	/**
	 * Método que obtem a quantidade de alunos em um lote de tarefas repetidas.
	 * 
	 * @param lote
	 * @return quantidade de alunos no lote.
	 */
	public Long obterQuantidadeAlunosPorLote(String lote);

}
