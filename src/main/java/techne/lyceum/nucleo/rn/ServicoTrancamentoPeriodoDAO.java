package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_trancamento;

/**
 * DAO for locks by period, each identified by person, year (Short) and period (Byte).
 */
public interface ServicoTrancamentoPeriodoDAO extends IServicoDAO<Ly_trancamento>  {

	/**
	 * Lists the period locks of one person.
	 */
	List<Ly_trancamento> listarTrancamentosPeriodo(String aluno);
	
	/**
	 * Returns no result, unlike the Boolean checks below, so a rejection can only surface as an
	 * exception.
	 */
	void validarTrancamento(String aluno, Short ano, Byte periodo, Boolean intervData);

	/**
	 * Verifica matricula do aluno tem opção de trancamento(situação)
	 */
    Boolean validTrancamentoPeriodo( String pAluno, Short pAnoTranc, Byte pSemTranc);
    
	/**
	 * Verifica se existe no período atual alguma disciplina com período finalizado e as trancadas dos períodos passados.
	 */
    Boolean validTrancamentoDisciplinas( String pAluno, Short pAnoTranc, Byte pSemTranc);
	/**
	 * Verifica se já foi atingindo o número máximo de trancamentos de período.
	 * 
	 * @param cod_pessoa
	 * @return boolean 
	 */
	public Boolean verificaMaximoTrancamentos(String cod_pessoa, Short ano, Byte periodo);
	
	/**
	 * Verifica se a matrícula do aluno não é de intercâmbio.
	 * 
	 * @param cod_pessoa
	 * @return boolean
	 */
	public Boolean validIntercambio(String cod_pessoa, Short ano, Byte periodo);
	
    /**
     * Verifica se exite pre-matricula no dado periodo
     * 
     */
    Boolean existePreMatricula( String cod_pessoa, Short ano, Byte periodo);
    
    /**
     * Verifica se exite matricula no dado periodo
     * 
     */
    Boolean existeMatricula( String cod_pessoa, Short ano, Byte periodo);
    
    /**
     * Verifica se existe alguma disciplina matriculada no período. Caso
     * existam, o trancamento de período não será possível.
     * 
     * @param cod_pessoa
     * @param ano
     * @param periodo
     * @return
     */
    Boolean existeDisciplinaMatriculada(String cod_pessoa, Short ano, Byte periodo);
    
    /**
     * Verifica se existe alguma disciplina finalizada no período. Caso
     * existam, o trancamento de período não será possível.
     * 
     * @param cod_pessoa
     * @param ano
     * @param periodo
     * @return
     */
    Boolean existeDisciplinaFinalizada(String cod_pessoa, Short ano, Byte periodo);
    
    /**
     * Verifica se já existe histórico da Matricula para o período. Caso existam
     * disciplinas com histórico e essas disciplinas não estão finalizadas, a
     * matrícula deve ser trancada e não excluída.
     * 
     * @param cod_pessoa
     * @param ano
     * @param periodo
     * @return
     */
    Boolean validHistMatr(String cod_pessoa, Short ano, Byte periodo);

    /**
     * Verifica se os limites da matrícula na disciplina/turma, estão de acordo
     * com o período de trancamento.
     * 
     * @param cod_pessoa
     * @param cod_disciplina
     * @param cod_turma
     * @param ano
     * @param periodo
     * @param data_inicio_tran
     * @param data_fim_tran
     * @return
     */
    Boolean validTrancMatrDiscipTurma( String cod_pessoa, String cod_disciplina, String cod_turma, Short ano, Byte periodo,
                                       Date data_inicio_tran, Date data_fim_tran);
    
    /**
	 * Verifica se já existe alguma exceção de trancamento para o curso na
	 * unidade emissora do mesmo.
	 * 
	 * @param cod_curso
	 * @param cod_unidade
	 * @param cod_pessoa
	 * @return
	 */
    Boolean verificaExcecaoTrancamento(String cod_curso, String cod_unidade, String cod_pessoa);

	/**
	 * Verifica se o aluno é recém ingressado.
	 * 
	 * @param cod_pessoa
	 * @return
	 */
	Boolean verificaPermissaoTrancPrimeiroPeriodo(String cod_pessoa, Short ano, Byte periodo, boolean primeiro_período);
	
	/**
	 * Verifica se o periodo de ingresso é menor ou igual que o período atual. 
	 * Para casos de confirmação de preadmissão de ano anterior.
	 * @return 
	 */
	Boolean verificaPeriodoIngressoAnteriorAluno(String pAluno, Short pAnoTranc, Byte pSemTranc);

	/**
     * Verificar se a situação do aluno é diferente de Ativo, Formando, Estagio, Defendendo ou Concluido.
     * @param cod_pessoa
     * @return Boolean.
     */
    Boolean verificaSituacaoAluno(String cod_pessoa);
    
    /**
     * Verifica a situação financeira do aluno.
     * @param cod_pessoa
     * @return Boolean.
     */
    Boolean verificaSituacaoFinanceiraAluno(String cod_pessoa);
	
	/** 
	 * Verifica se o período não foi pago pelo prouni.
	 * @param cod_pessoa
	 * @param ano
	 * @param periodo
	 * @return boolean
	 */
	Boolean verificaProuniPeriodo(String cod_pessoa, Short ano, Byte periodo);

	/**
	 * Same parameters as atualizaSituacaoMatriculaTranc in ServicoTrancamento, with the date named
	 * data_transacao.
	 */
	void atualizaSituacaoMatriculaTranc(String cod_pessoa, Short ano,
			Byte periodo, Date data_transacao, Boolean removerDepDisc);
	
	/**
	 * Takes no arguments, so its result does not depend on a person or period.
	 */
	DataMap verificaTransacaoTrancamento();
	
	/**
	 * Checks one event code against the person's year and period.
	 */
	Boolean verificaEventoInclusao(String aluno, Short ano, Byte periodo, String dt_tranc);
	
	/**
	 * Looks up student data by person code and returns it as a single map.
	 */
	DataMap buscarDadosAluno(String aluno);
	
	/**
	 * Reports its outcome as a Boolean rather than throwing.
	 */
	Boolean removerPreMatriculasFormados(String pAluno, Short pAno, Byte pPeriodo);
	
	/**
	 * Checks only the person code, with no year or period.
	 */
	Boolean temEnade(String pAluno);
	
	/**
	 * Same parameters as reabrirMatriculasTrancadas in ServicoTrancamento.
	 */
	void reabrirMatriculasTrancadasParaRemocao(String pAluno, Short pAno,
			Byte pPeriodo);
}
