package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_tranc_interv_data;
import techne.lyceum.nucleo.tabela.Ly_trancamento;

/**
 * Covers two kinds of enrolment lock: by period (Ly_trancamento) and by date interval
 * (Ly_tranc_interv_data). Each kind has its own lock, include, change and remove methods. Year and
 * period are Short and Byte here, but long in existeMatriculaNoPeriodo.
 */
public interface ServicoTrancamento {

	/**
	 * Lista todos os trancamentos de um dado curso e pessoa
	 * @param cod_curso_trancamento
	 * @return
	 */
	List<DataMap> listarTrancamentos(String cod_curso_trancamento);

	/**
	 * Verifica se o curso possui trancamento por intervalo de data
	 * 
	 * @param cod_curso_trancamento
	 * @return
	 */
	Boolean existeTrancamentoIntervaloData(String cod_curso_trancamento);

	/**
	 * Tranca a matricula do aluno
	 * 
	 * @param trancamento
	 */
	void trancarMatriculaAlunoPorPeriodo(Ly_trancamento trancamento);

	/**
	 * Tranca a matricula do aluno
	 * 
	 */
	void trancarMatriculaAlunoPorIntervalo(Ly_tranc_interv_data ly_tranc_interv_data, Boolean desconsideraHistoricoMatricula, Boolean desconsideraNumMaxTrancamento, Boolean desconsideraMatriculas, Boolean trancaDisciplinas, Boolean efetuaCalculoRecalculo);

	/**
	 * Tranca a matricula do aluno
	 * 
	 */
	void trancarMatriculaAlunoPorIntervaloFGV(Ly_tranc_interv_data ly_tranc_interv_data, Boolean desconsideraHistoricoMatricula, Boolean desconsideraNumMaxTrancamento, Boolean desconsideraMatriculas, Boolean trancaDisciplinas, Boolean removeMatricula);
	
	/**
	 * Atualiza a situcao da matricula do aluno
	 * 
	 */
	void atualizaSituacaoMatriculaTranc(String pAluno, Short pAnoTranc,
			Byte pPerTranc, Date pDtTranc, Boolean excluir);

	/**
	 * Reabre a matricula do aluno após solicitação do mesmo
	 * 
	 * @param codAluno
	 * @param ano
	 * @param periodoSemestre
	 */
	void reabrirMatriculasTrancadas(String codAluno, Short ano,
			Byte periodoSemestre);

	/**
	 * Inclui Trancamento por período
	 * 
	 * @param trancamento
	 */
	void incluirTrancamentoPeriodo(Ly_trancamento trancamento);

	/**
	 * Altera Trancamento por período
	 * 
	 * @param tranc_old
	 * @param tranc_new
	 */
	void alterarTrancamentoPeriodo(Ly_trancamento tranc_old,
			Ly_trancamento tranc_new);

	/**
	 * Remove Trancamento por período
	 * 
	 * @param trancamento
	 */
	void removerTrancamentoPeriodo(Ly_trancamento trancamento);

	/**
	 * Insere ou altera Trancamento por Intervalo de Data
	 * 
	 * @param tranc_old
	 * @param tranc_new
	 */
	void InsUpdTrancamentoIntervData(
			Ly_tranc_interv_data tranc_old, Ly_tranc_interv_data tranc_new);

	/**
	 * Remove trancamento por Intevalo de Data
	 * 
	 * @param trancamento
	 */
	void removerTrancamentoIntervData(Ly_tranc_interv_data trancamento);

	/**
	 * Verifica se existe matrícula no período informado ou cenários anteriores.
	 * 
	 * @param codAluno
	 * @param ano
	 * @param periodo
	 * @return
	 */
	boolean existeMatriculaNoPeriodo(String codAluno, long ano, long periodo);
}
