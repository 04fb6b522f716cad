package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.tabela.Ly_tranc_interv_data;

/**
 * DAO for course locks defined by a date interval. The valid and verifica checks report their
 * outcome as a Boolean instead of declaring a result type.
 */
public interface ServicoTrancamentoIntervDataDAO extends
		IServicoDAO<Ly_tranc_interv_data> {

	/**
	 * Lista os trancamentos por curso
	 * 
	 * @param cod_curso_tran
	 * @return
	 */
	List<Ly_tranc_interv_data> listarTrancamentosIntervData(
			String cod_curso_tran);

	/**
	 * Busca os períodos do curso referente ao intervalo de datas do
	 * trancamento.
	 * 
	 * @param cod_curso_trancamento
	 * @param dt_trancamentoA
	 * @param dt_trancamentoD
	 * @return
	 */
	List<DataMap> BuscaPeriodosTranc(String cod_curso_trancamento,
			Date dt_trancamentoA, Date dt_trancamentoD);

	/**
	 * Valida se a data de trancamento está correta
	 * 
	 * @param cod_curso_trancamento
	 * @param dt_trancamento
	 * @return
	 */
	Boolean validDataTranc(String cod_curso_trancamento, Date dt_trancamento);

	/**
	 * Verifica se o motivo do trancamento está correto
	 * 
	 * @param cod_motivo
	 * @return
	 */
	Boolean validMotivoTranc(String cod_motivo);

	/**
	 * Verifica se a causa do trancamento está correta
	 * 
	 * @param cod_causa
	 * @return
	 */
	Boolean validCausaTranc(String cod_causa);

	/**
	 * Verifica se a quantidade de dias a partir da data de inicio e fim está de
	 * acordo com padrão do curso.
	 * 
	 * @param cod_curso_trancamento
	 * @param dt_trancamento
	 * @param dt_reabertura
	 * @return
	 */
	Boolean validQtdDiasTrancamentoIntervData(String cod_curso_trancamento,
			Date dt_trancamento, Date dt_reabertura);

	/**
	 * Verifica se a data de reabertura está de acordo com a data final do
	 * trancamento
	 * 
	 * @param cod_curso_trancamento
	 * @param dt_trancamentoA
	 * @param dt_trancamentoD
	 * @param dt_reabertura
	 * @return
	 */
	Boolean validDtReabertura(String cod_curso_trancamento,
			Date dt_trancamentoA, Date dt_trancamentoD, Date dt_reabertura);

	/**
	 * Verifica se existe coincidência entre os trancamentos de datas por curso
	 * (intervalos de data coincidentes)
	 * 
	 * @param tid_old
	 * @param tid_new
	 * @param operacao
	 * @return
	 */
	Boolean verificaCoincidenciaEntreIntervalos(Ly_tranc_interv_data tid_old,
			Ly_tranc_interv_data tid_new, OperacaoDAO operacao);

	/**
	 * Verifica se a pessoa tem permissão para realizar trancamento pro motivo
	 * de primeiro período
	 * 
	 * @param cod_pessoa
	 * @param ano
	 * @param periodo
	 * @param possui_trancamento
	 * @return
	 */
	Boolean verificaPermissaoTrancPrimeiroPeriodo(String cod_pessoa, Short ano,
			Byte periodo, boolean possui_trancamento);

	/**
	 * Verifica se o período do trancamento é válido (no caso se o periodo
	 * inicial do trancamento não é maior que o período atual e se o período
	 * final do trancamento não é menor que o período atual.
	 * 
	 * @param cod_pessoa
	 * @param ano
	 * @param periodo
	 * @param periodo_atual
	 * @param data
	 * @return
	 */
	Boolean validPeriodosTranc(String cod_pessoa, Short ano, Byte periodo,
			boolean periodo_atual, Date data);

	/**
	 * Lists lock motives; validMotivoTranc checks a single motive code.
	 */
	List<DataMap> listarMotivosTranc();

	/**
	 * Lists lock causes; validCausaTranc checks a single cause code.
	 */
	List<DataMap> listarCausasTranc();

	/**
	 * Takes only the person, with no year or period, unlike verificandoMatricula below.
	 */
	Boolean verificandoPreMatricula(String pAluno);

	/**
	 * Checks enrolment for the given year and period, taken as Short and Byte like the other
	 * checks here.
	 */
	Boolean verificandoMatricula(String pAluno, Short pAnoTranc, Byte pSemTranc);

	/**
	 * Verifica se número máximo de trancamentos por intervalo de data já foi
	 * atingido.
	 * 
	 * @param cod_pessoa
	 * @param ano
	 * @param periodo
	 * @return
	 */
	Boolean validNumeroMaxTrancamentos(String cod_pessoa, Short ano,
			Byte periodo);

	/**
	 * Removes a course's locks for the interval given by the two dates, the same pair that
	 * BuscaPeriodosTranc takes.
	 */
	void removerTrancamentoCursoPorIntervaloData(String pAluno,
			Date DataIni, Date DataFim);
}
