/*
 * Reads tasks from LY_TAREFA for a single student or for a batch (LOTE). listar returns a
 * student's tasks with the discipline name, newest due date first. listarTarefasPorData folds the
 * per-student rows into one row per batch within a date range. listarTarefasPorLote and
 * obterQuantidadeAlunosPorLote expand or count one batch. New batch numbers come from
 * getNumeroLoteTarefa via the Get_numero stored procedure, and validarOperacao adds no rules of
 * its own.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.data.storedprocedures.Get_numero;
import techne.lyceum.nucleo.rn.dao.ServicoTarefaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_tarefa;

/**
 * Serviço de Tarefa.
 * 
 *
 */
@Service("servicoTarefaDAO")
public class ServicoTarefaDAOImpl extends ServicoTarefaDAOBase implements ServicoTarefaDAO {


	@Override
	public List<Ly_tarefa> listar(String aluno, String disciplina, QueryAttributes queryAttributes) {
		
		// campos oblogatórios
		Validacoes.validarCampoObrigatorio(aluno, "Aluno");
				
		// The inner join with LY_MATRICULA keeps only tasks whose student is enrolled in that
		// task's discipline. The disciplina clause makes a null value mean "all disciplines".
		String sql = " SELECT T.*, D.NOME AS nome_disciplina FROM LY_TAREFA T "
				+ " INNER JOIN LY_MATRICULA M "
				+ " ON M.ALUNO = T.ALUNO "
				+ " AND M.DISCIPLINA = T.DISCIPLINA "
				+ " INNER JOIN LY_DISCIPLINA D "
				+ " ON D.DISCIPLINA = T.DISCIPLINA "				
				+ " WHERE T.ALUNO = :aluno "
				+ " AND ((:disciplina IS NOT NULL AND T.DISCIPLINA = :disciplina) OR (:disciplina IS NULL)) "
				+ " ORDER BY T.DT_ENTREGA DESC";
		                  

		GregorianCalendar cal = new GregorianCalendar();
		GregorianCalendar agora = new GregorianCalendar();
		cal.set(Calendar.DATE, agora.get(Calendar.DATE));
		cal.set(Calendar.MONTH, agora.get(Calendar.MONTH));
		cal.set(Calendar.YEAR, agora.get(Calendar.YEAR));
		cal.set(Calendar.HOUR, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		cal.add(Calendar.HOUR, -12);

		// disciplina is put even when null, so the :disciplina placeholders are always bound and
		// the IS NULL branch can match.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("aluno", aluno);
		param.put("disciplina", disciplina);
			
		
		List<Ly_tarefa> lista = getRepositorio().buscarSQLDTO(sql, param, Ly_tarefa.class, queryAttributes);
		
		return lista;
	}


	/**
	 * No business rule is added for insert, update or delete of tasks.
	 */
	@Override
	protected void validarOperacao(Ly_tarefa entidadeVelha,
			Ly_tarefa entidadeNova, OperacaoDAO operacao){
	}

	
	@Override
	public BigDecimal getNumeroLoteTarefa() {
		
		// Requests the "LoteTarefa" counter with base "0". The procedure writes its result into
		// the same Params object, which is why p_lastnum is read from pars after execute.
		Get_numero.Params pars = new Get_numero.Params();
		pars.setP_tipo("LoteTarefa");
		pars.setP_base("0");
		
		Get_numero.execute(getRepositorio(), pars);
		
		BigDecimal numeroLote = pars.getP_lastnum();
		
		return numeroLote;
		
	}
	
	
	/**
	 * Lista tarefa de todas as disciplinas por data e separado por tarefa repetidas.
	 */
	@Override
	public List<Ly_tarefa> listarTarefasPorData(Date dataInicioMes, Date dataFimMes){
		// DISTINCT covers only batch-level columns and leaves out the student. Tasks created
		// together for many students therefore collapse to one row per batch, provided those
		// columns match. Both date bounds are inclusive, and the newest batch comes first.
		String sql = " SELECT DISTINCT T.LOTE, T.DATA, T.DISCIPLINA, T.TITULO, T.DESCRICAO, T.DT_ENTREGA, D.NOME AS nome_disciplina FROM LY_TAREFA T "
				+ " INNER JOIN LY_DISCIPLINA D "
				+ " ON D.DISCIPLINA = T.DISCIPLINA "
				+ " WHERE T.DATA >= :dataInicio AND T.DATA <= :dataFim "
				+ " ORDER BY T.LOTE DESC ";
		
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("dataInicio", dataInicioMes);
		param.put("dataFim", dataFimMes);
		
		List<Ly_tarefa> lista = getRepositorio().buscarSQLDTO(sql, param, Ly_tarefa.class);
		
		return lista;
		
	}
	
	/**
	 * método que obtem tarefas de acordo com o lote
	 */
	@Override
	public List<Ly_tarefa> listarTarefasPorLote(Long lote){
		// Returns every row of the batch, each with its own student, with no ordering.
		String sql = " SELECT T.* FROM LY_TAREFA T"
				+ " WHERE T.LOTE = :lote ";
		
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("lote", lote);
		
		List<Ly_tarefa> lista = getRepositorio().buscarSQLDTO(sql, param, Ly_tarefa.class);
		
		return lista;
	}


	@Override
	public Long obterQuantidadeAlunosPorLote(String lote) {
		
		// Counts LY_TAREFA rows carrying the given batch; with one task row per student, this is
		// the number of students in the batch.
		String sql = " SELECT COUNT(1) AS QTDE_TAREFAS FROM LY_TAREFA T with (nolock)"
				+ " WHERE T.LOTE = :lote ";
		
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("lote", lote);
		
		DataMap itemMap = getRepositorio().buscaResultadoUnicoSql(sql, param);
		
		// Returns 0 when the repository yields no row; otherwise the count is read from the
		// QTDE_TAREFAS alias.
		return itemMap == null ? 0L : itemMap.getLong("QTDE_TAREFAS");
	}



}
