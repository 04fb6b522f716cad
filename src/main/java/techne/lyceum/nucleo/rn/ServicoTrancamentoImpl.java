package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;
import techne.lyceum.nucleo.tabela.Ly_tranc_interv_data;
import techne.lyceum.nucleo.tabela.Ly_tranc_interv_dataId;
import techne.lyceum.nucleo.tabela.Ly_trancamento;
import techne.lyceum.nucleo.tabela.Ly_trancamentoId;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

/**
 * Servico de Trancamento de Aluno
 *
 */
@Service("servicoTrancamento")
public class ServicoTrancamentoImpl implements ServicoTrancamento {

	/**
	 * Two kinds of trancamento are handled: per period in LY_TRANCAMENTO, keyed by aluno, ano and
	 * semestre, and per date interval in LY_TRANC_INTERV_DATA, keyed by aluno and dt_ini.
	 */
	private Repositorio repositorio;
	private ServicoTrancamentoPeriodoDAO servicoTrancamentoPeriodoDAO;
	private ServicoTrancamentoIntervDataDAO servicoTrancamentoIntervDataDAO;
	private ServicoData servicoData;
	private ServicoMatricula servicoMatricula;
	private ServicoPreMatricula servicoPreMatricula;
	private ServicoAluno servicoAluno;

	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Autowired
	public void setServicoTrancamentoPeriodoDAO(ServicoTrancamentoPeriodoDAO servicoTrancamentoPeriodoDAO) {
		this.servicoTrancamentoPeriodoDAO = servicoTrancamentoPeriodoDAO;
	}

	@Autowired
	public void setServicoTrancamentoIntervDataDAO(ServicoTrancamentoIntervDataDAO servicoTrancamentoIntervDataDAO) {
		this.servicoTrancamentoIntervDataDAO = servicoTrancamentoIntervDataDAO;
	}

	@Autowired
	public void setServicoData(ServicoData servicoData) {
		this.servicoData = servicoData;
	}

	@Autowired
	public void setServicoPreMatricula(ServicoPreMatricula servicoPreMatricula) {
		this.servicoPreMatricula = servicoPreMatricula;
	}

	@Autowired
	public void setServicoMatricula(ServicoMatricula servicoMatricula) {
		this.servicoMatricula = servicoMatricula;
	}

	@Autowired
	public void setServicoAluno(ServicoAluno servicoAluno) {
		this.servicoAluno = servicoAluno;
	}

	/**
	 * Lista Todos os Trancamentos de um Aluno, por Periodo ou por Intervalo de Data
	 * 
	 * @param codAluno: Codigo do Aluno
	 */
	@Override
	public List<DataMap> listarTrancamentos(String codAluno) {
		List<DataMap> listaTrancamentos = new ArrayList<DataMap>();

		// Only null is rejected here; an empty code still runs the query.
		if (codAluno == null)
			throw new LyceumException(Mensagem.getCampoObrigatorio("Código do Aluno")); // Codigo do Aluno e Obrigatorio

		// Verifica se o curriculo do aluno usa trancamento por intervalo de data
		boolean trancinterdata = existeTrancamentoIntervaloData(codAluno);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);

		// Sql para retorno de trancamento por Intervalo de Data ou por Periodo
		StringBuilder consultaSQL = new StringBuilder();
		// The two branches return different column sets. Interval rows have no ano, periodo or
		// dataTrancamento, and period rows have no dataReabertura, so callers must know which
		// shape they get.
		if (trancinterdata) { // TRANCINTERVDATA
			consultaSQL.append(" SELECT tic.ALUNO AS aluno, ");
			consultaSQL.append("    tic.DT_INI AS dataInicio, ");
			consultaSQL.append("    tic.DT_FIM AS dataTermino, ");
			consultaSQL.append("    tic.DT_REABERTURA AS dataReabertura, ");
			consultaSQL.append("    tic.obs AS observacao, ");
			consultaSQL.append("    tic.DT_INSERCAO AS dataInsercao, ");
			consultaSQL.append("    tic.DT_ULTALT AS dataUltimaAlteracao, ");
			consultaSQL.append("    tic.MOTIVO_TRANC AS motivo, ");
			consultaSQL.append("    tic.CAUSA_TRANC AS causa ");
			consultaSQL.append(" FROM LY_TRANC_INTERV_DATA tic ");
			consultaSQL.append(" WHERE tic.ALUNO = :codAluno ");
		} else {
			consultaSQL.append(" SELECT tranc.ALUNO AS aluno, ");
			consultaSQL.append("    tranc.ANO_TRANC AS ano, ");
			consultaSQL.append("    tranc.SEM_TRANC AS periodo, ");
			consultaSQL.append("    pl.ID_REDUZIDA AS id_reduzida, ");
			consultaSQL.append("    pl.DESCRICAO AS descricaoPeriodo, ");
			consultaSQL.append("    tranc.DT_TRANC AS dataTrancamento, ");
			consultaSQL.append("    pl.DT_INICIO AS dataInicio, ");
			consultaSQL.append("    pl.DT_FIM AS dataTermino, ");
			consultaSQL.append("    tranc.OBS AS observacao, ");
			consultaSQL.append("    tranc.DT_INSERCAO AS dataInsercao, ");
			consultaSQL.append("    tranc.DT_ULTALT AS dataUltimaAlteracao, ");
			consultaSQL.append("    tranc.MOTIVO_TRANC AS motivo, ");
			consultaSQL.append("    tranc.CAUSA_TRANC AS causa ");
			consultaSQL.append(" FROM LY_TRANCAMENTO tranc ");
			// The inner join drops any trancamento whose ano and semestre have no matching
			// LY_PERIODO_LETIVO row.
			consultaSQL.append(" INNER JOIN LY_PERIODO_LETIVO pl ON tranc.ANO_TRANC = pl.ANO ");
			consultaSQL.append("    AND tranc.SEM_TRANC = pl.PERIODO ");
			consultaSQL.append(" WHERE tranc.ALUNO = :codAluno ");
		}

		// Executa a consulta SQL
		listaTrancamentos = repositorio.buscarSqlMap(consultaSQL.toString(), params);

		return listaTrancamentos;
	}

	/**
	 * Verificar se O curriculo do aluno usa Trancamento com intervalo de data
	 * 
	 * @param codAluno: Codigo do Aluno
	 */
	@Override
	public Boolean existeTrancamentoIntervaloData(String codAluno) {

		Boolean trancamentoPorIntervaloData = false;

		// Parametro Codigo do Aluno
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);

		// Sql para retorno especifico do Codigo
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT 1 AS existe ");
		consultaSQL.append(" FROM LY_ALUNO a ");
		consultaSQL.append(" INNER JOIN LY_CURRICULO cur ON a.CURSO = cur.CURSO ");
		consultaSQL.append("    AND a.TURNO = cur.TURNO ");
		consultaSQL.append("    AND a.CURRICULO = cur.CURRICULO ");
		consultaSQL.append(" WHERE cur.TRANC_INTERV_DATA = 'S' ");
		consultaSQL.append("    AND a.ALUNO = :codAluno ");

		// Null means no row matched. This happens both when the curriculum flag is not 'S' and
		// when the student does not exist, and both give false.
		Integer existe = (Integer) repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), params);

		if (existe != null) { // Caso encontrou um registro sinaliza retorno para True
			trancamentoPorIntervaloData = true;
		}

		return trancamentoPorIntervaloData;
	}

	/**
	 * Trancar Matricula do Aluno Por Periodo uma Matricula por vez.
	 * 
	 * @param ly_trancamento: Registro de Trancamento do Aluno
	 */
	@Transactional
	@Override
	public void trancarMatriculaAlunoPorPeriodo(Ly_trancamento ly_trancamento) {

		// Os campos utilizados para a validação de campo Obrigatorio sao PK.
		String aluno = ly_trancamento.getAluno();
		Short anoTranc = ly_trancamento.getAno_tranc();
		Byte periodoTranc = ly_trancamento.getSem_tranc();

		// Validacoes de Campo Obrigatorio.
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(anoTranc, "Ano de Trancamento");
		Validacoes.validarCampoObrigatorio(periodoTranc, "Período de Trancamento");

		// Fetched by the full key (aluno, ano, semestre). A null result decides inclusion;
		// otherwise the existing row is altered.
		Ly_trancamento ly_trancamento_velho = repositorio
				.buscarPorId(new Ly_trancamentoId(aluno, anoTranc, periodoTranc), Ly_trancamento.class);

		// Validacoes do trancamento Verificando a possibilidade do trancamento.
		servicoTrancamentoPeriodoDAO.validarTrancamento(aluno, anoTranc, periodoTranc, false);

		// Incluindo ou Alterando o trancamento por Periodo
		if (ly_trancamento_velho == null) {
			String dtTrancFormatada = DataUtil.dataHorarioFormatada(ly_trancamento.getDt_tranc());
			servicoTrancamentoPeriodoDAO.verificaEventoInclusao(aluno, anoTranc, periodoTranc, dtTrancFormatada); // Verifica
																													// a
																													// possibilidade
																													// da
																													// inclusao
																													// do
																													// Trancamento
			servicoTrancamentoPeriodoDAO.incluir(ly_trancamento);
		} else {
			// The fallback date is used only for the event check. The record passed to alterar
			// keeps whatever dt_tranc it came with, including null.
			Date dtTranc = ly_trancamento.getDt_tranc() == null ? ly_trancamento_velho.getDt_tranc() // Se este campo
																										// for nulo sera
																										// usada a
																										// data do
																										// registro
																										// existente.
					: ly_trancamento.getDt_tranc();
			String dtTrancFormatada = DataUtil.dataHorarioFormatada(dtTranc);
			servicoTrancamentoPeriodoDAO.verificaEventoInclusao(aluno, anoTranc, periodoTranc, dtTrancFormatada); // Verifica
																													// a
																													// possibilidade
																													// da
																													// alteracao
																													// do
																													// Trancamento
			servicoTrancamentoPeriodoDAO.alterar(ly_trancamento_velho, ly_trancamento);
		}
	}
    /**
	 * Trancar Matricula do Aluno Por Intervalo de Data realizando um trancamento por vez.
	 * @param ly_tranc_interv_data: Registro de Trancamento do Aluno
	 * 
	 */
	@Transactional
	@Override
	public void trancarMatriculaAlunoPorIntervalo(Ly_tranc_interv_data ly_tranc_interv_data,
			Boolean desconsideraHistoricoMatricula,
			Boolean desconsideraNumMaxTrancamento, Boolean desconsideraMatriculas,
			Boolean trancaDisciplinas, Boolean efetuaCalculoRecalculo) {
		
		/*
			Um trancamento por intervalo de data pode abranger mais de um periodo letivo; 
			cada periodo abrangido e validado como um trancamento por periodo.
		*/
				
		// Garantindo valor false caso nao informado.
		if (efetuaCalculoRecalculo == null)
		{
			// Only this flag and the three below get a false default.
			efetuaCalculoRecalculo = false;
		}

		// Os campos utilizados para a validação de campo Obrigatorio sao PK.
		String aluno = ly_tranc_interv_data.getAluno();
		Date dtIni = ly_tranc_interv_data.getDt_ini();
		Date dtFim = ly_tranc_interv_data.getDt_fim();

		// Validacoes de Campo Obrigatorio.
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(dtIni, "Data de Início do Trancamento");		

		// Garantindo valores false no padrao do sistema nas variaves de validacoes a serem analisadas.
		if (desconsideraHistoricoMatricula == null) {
			desconsideraHistoricoMatricula = false;
		}
		if (desconsideraNumMaxTrancamento == null) {
			desconsideraNumMaxTrancamento = false;
		}
		if (desconsideraMatriculas == null) {
			desconsideraMatriculas = false;
		}
		
		// Buscando o periodo do aluno de acordo com o intervalo de data do trancamento.
		List<DataMap> dmIntervalosData = servicoTrancamentoIntervDataDAO.BuscaPeriodosTranc(aluno, dtIni, dtFim);
		
		// Caso encontre mais de um registro nesta pesquisa significa que o trancamento por um intervalo de data abrange mais de um periodo de trancamento.
		// servicoTrancamentoPeriodoDAO.verificaMaximoTrancamentos - Verifica no curriculo a variavel norm_num_max_tranc se o numero de vezes que o aluno trancou a matricula e valido.
		// servicoTrancamentoIntervDataDAO.verificandoMatricula - Verifica se existe matricula deste aluno nas disciplinas oferecidas.
		for (DataMap Linha : dmIntervalosData) {
			
			// Validacoes do trancamento Verificando a possibilidade do trancamento.
			servicoTrancamentoPeriodoDAO.validarTrancamento(aluno, Linha.getShort("ano"), Linha.getByte("periodo"), true);
						
			// Validacao para verificar se o aluno possui disciplinas que foram dispensadas e caso possua nao podera ser trancado.
			if (!desconsideraHistoricoMatricula && servicoTrancamentoPeriodoDAO.validHistMatr(aluno, Linha.getShort("ano"), Linha.getByte("periodo"))) 
			{
				throw new LyceumException(Mensagem.get("secretaria.trancamento.disciplinas.historico.nao.dispensadas"));
			}
			
			// verifica no curriculo a variavel norm_num_max_tranc se o numero de vezes que o aluno trancou a matricula e valido.
			if (!desconsideraNumMaxTrancamento && !servicoTrancamentoPeriodoDAO.verificaMaximoTrancamentos(aluno, Linha.getShort("ano"), Linha.getByte("periodo"))) 
			{
				throw new LyceumException(Mensagem.get("secretaria.trancamento.numero.maximo.trancamentos.excedido"));
			}
			
			// Verifica se existe matricula deste aluno nas disciplinas oferecidas.
			if (!desconsideraMatriculas && servicoTrancamentoIntervDataDAO.verificandoMatricula(aluno, Linha.getShort("ano"), Linha.getByte("periodo")))
			{
				throw new LyceumException(Mensagem.get("secretaria.trancamento.existem.matriculas"));
			}	
			
			// trancaDisciplinas has no null default, unlike the other flags, and is unboxed here.
			// Callers must pass a non-null value.
			if(trancaDisciplinas)
			{
				// Trancar Disciplinas vinculadas ao aluno.
				// Fazendo as alteracoes das disciplinas do aluno de acordo com o periodo da lista Linha retornada do banco.				
				servicoTrancamentoPeriodoDAO.atualizaSituacaoMatriculaTranc(aluno, Linha.getShort("ano"), Linha.getByte("periodo"), servicoData.getDataHoraCorrenteDate(), false);
			}
			
			// Efetuar recalculo de disciplinas vinculadas ao aluno.
			if(efetuaCalculoRecalculo)
			{
				servicoAluno.executaProcedureCalculoERecalculoAluno(aluno, Linha.getShort("ano"), Linha.getByte("periodo"));				
			}			
		}

		// The key is (aluno, dt_ini), so a record with the same start date is found even when
		// dt_fim differs.
		Ly_tranc_interv_data ly_tranc_interv_data_velho = repositorio.buscarPorId(
				new Ly_tranc_interv_dataId(aluno, dtIni), Ly_tranc_interv_data.class);

		// Incluindo ou Alterando o trancamento por Intervalo de Data
		if (ly_tranc_interv_data_velho == null) {
			repositorio.inserir(ly_tranc_interv_data); // Insere Intervalo de Data de Trancamento
		} else if (ly_tranc_interv_data_velho.getDt_ini().equals(ly_tranc_interv_data.getDt_ini())
				&& (ly_tranc_interv_data_velho.getDt_fim() == null ? ly_tranc_interv_data.getDt_fim() == null
						: ly_tranc_interv_data_velho.getDt_fim().equals(ly_tranc_interv_data.getDt_fim()))) {
			repositorio.alterar(ly_tranc_interv_data_velho, ly_tranc_interv_data); // Altera intervalo de Data de
																					// Trancamento
		} else {
			// The row found has the same key (aluno, dt_ini) as the new record, so it must be
			// removed before the insert.
			repositorio.remover(ly_tranc_interv_data_velho);
			repositorio.inserir(ly_tranc_interv_data);
		}
	}
	
    /**
     * Called through this from incluirTrancamentoPeriodo, so it runs in that method's transaction.
     * It removes pre-matriculas of a single period, matched on the semestre column.
     */
    @Transactional
    private void removerPreMatriculas(String pAluno, Short pAno, Byte pPeriodo) 
    {
    	// Remove as pre-matriculas do aluno no periodo informado.
		Validacoes.validarCampoObrigatorio(pAluno, "aluno");
		Validacoes.validarCampoObrigatorio(pAno, "Ano");
		Validacoes.validarCampoObrigatorio(pPeriodo, "Período");

		// Montando o Sql para Buscar as Prematriculas a seram excluidas.
    	Map<String, Object> params = new HashMap<String, Object>();
    	params.put("pAluno", pAluno);
    	params.put("pAno", pAno);
    	params.put("pPeriodo", pPeriodo);

    	StringBuilder consultaSQL = new StringBuilder();		
		consultaSQL.append(" select * ");
		consultaSQL.append(" from ly_pre_matricula p ");
		consultaSQL.append(" where p.aluno = :pAluno ");
		consultaSQL.append("   and p.ano = :pAno ");
		consultaSQL.append("   and p.semestre = :pPeriodo ");

		List<Ly_pre_matricula> lista = repositorio.buscarSQLDTO(consultaSQL.toString(), params, Ly_pre_matricula.class);
		for(Ly_pre_matricula p : lista)
		{
			// Exclusao das prematriculas e das disciplinas/turmas via rn.
			servicoPreMatricula.preMatriculaExclusao(p);
		}
    }
    
	/**
	 * Tranca ou exclui as matriculas do aluno no periodo de trancamento.
	 * 
	 * @param pAluno:    Código do Aluno
	 * @param pAnoTranc: Ano de Trancamento
	 * @param pPerTranc: Período de Trancamento
	 * @param pDtTranc:  Data do Trancamento
	 * @param excluir: Se for verdadeiro vai excluir as matriculas existentes para a matricula do aluno e caso contrario ira trancar as matriculas.
	 */
	@Transactional
	@Override
	public void atualizaSituacaoMatriculaTranc(String pAluno, Short pAnoTranc, Byte pPerTranc, Date pDtTranc, Boolean excluir) 
	{
		Validacoes.validarCampoObrigatorio(pAluno, "aluno");
		Validacoes.validarCampoObrigatorio(pAnoTranc, "Ano Trancamento");
		Validacoes.validarCampoObrigatorio(pPerTranc, "Período Trancamento");

		// Declared outside the loop, so the value read for one matricula carries into the next.
		// The curriculum lookup below depends only on pAluno, so it gives the same answer on every
		// pass.
		String interv = "N";

    	// Montando o Sql que será utilizado para fazer o trancamento ou a exclusao da matricula de acordo com os parametros.
    	Map<String, Object> params = new HashMap<String, Object>();
    	params.put("pAluno", pAluno);
    	params.put("pAnoTranc", pAnoTranc);
    	params.put("pPerTranc", pPerTranc);

    	StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT * FROM LY_MATRICULA ");
		consultaSQL.append(" WHERE aluno = :pAluno ");
		consultaSQL.append("     and ano = :pAnoTranc ");
		consultaSQL.append("     and semestre = :pPerTranc ");
		// Only rows still 'Matriculado' are touched, so rows already locked or in another
		// situation are left as they are.
		consultaSQL.append("     and sit_matricula = 'Matriculado' ");

		// Buscando as matriculas para este aluno no periodo que foi realizado o trancamento da matricula.
		List<Ly_matricula> lista = repositorio.buscarSQLDTO(consultaSQL.toString(), params, Ly_matricula.class);
		for (Ly_matricula m : lista) 
		{
			// excluir is unboxed, so null is not accepted.
			if (excluir)
			{
				// Excluir as matriculas dos alunos.
				servicoMatricula.matriculaExclusao(pAluno, pAnoTranc, pPerTranc, m.getDisciplina(), m.getTurma(), false, true, true, true);
				
			}else {
				
				// Verifica se o curriculo do aluno trancado possuiu trancamento por intervalo de data.
				// Selecionar os dados do aluno.
				DataMap dados = servicoTrancamentoPeriodoDAO.buscarDadosAluno(pAluno);

				params = new HashMap<String, Object>();
		    	params.put("pCurso", dados.getString("curso"));
		    	params.put("pTurno", dados.getString("turno"));
		    	params.put("pCurriculo", dados.getString("curriculo"));

				consultaSQL = new StringBuilder();					
				consultaSQL.append(" select tranc_interv_data from ly_curriculo ");
				consultaSQL.append("  where curso = :pCurso ");
				consultaSQL.append("    and turno = :pTurno ");
				consultaSQL.append("    and curriculo = :pCurriculo ");
				DataMap ResultInterv = repositorio.buscaResultadoUnicoSql(consultaSQL.toString(), params);
				if (ResultInterv != null)
				{
					// Caso encontre registro retorna o status do conteudo buscado.
					interv = ResultInterv.getString("tranc_interv_data");
					// A null column is treated the same as 'N'.
					if (interv == null) {
						interv = "N";
					}
				}

				// Verificando se e possivel o trancamento da matricula na disciplina/turma.
				Boolean valida = servicoTrancamentoPeriodoDAO.validTrancMatrDiscipTurma(pAluno, m.getDisciplina(), m.getTurma(), pAnoTranc, pPerTranc, pDtTranc, null);
				// When the curriculum does not lock by date interval ('N', or a null column),
				// every 'Matriculado' row is locked whatever valida says. For any other value,
				// only rows that pass validTrancMatrDiscipTurma are locked. valida is computed in
				// both cases.
				if (interv.equals("N") || valida) {
					// m is kept unchanged as the before-image for alterarSituacaoMatricula, and
					// the copy carries the new situation.
					Ly_matricula nova = new Ly_matricula();
					nova.putAll(m);
					nova.setSit_matricula("Trancado"); // Alterando a situacao da matricula aluno para Trancado.
					// pDtTranc may be null here, as the callers pass the record's dt_tranc as
					// given.
					nova.setDt_ultalt(pDtTranc);
					servicoMatricula.alterarSituacaoMatricula(nova, m);
				}
			}
		}
	}	
	
    /**
     * Reabrir Matriculas Trancadas
     * 
     * @param pAluno: Codigo do Aluno
     * @param pAno: Ano do Trancamento
     * @param pPeriodo: Periodo do Trancamento
     */
    @Transactional
    @Override
    public void reabrirMatriculasTrancadas(String pAluno, Short pAno, Byte pPeriodo) 
    {
		Validacoes.validarCampoObrigatorio(pAluno, "aluno");
		Validacoes.validarCampoObrigatorio(pAno, "Ano Trancamento");
		Validacoes.validarCampoObrigatorio(pPeriodo, "Período Trancamento");

		// Montando o Sql que será utilizado para fazer o destrancamento das matriculas do aluno.
    	Map<String, Object> params = new HashMap<String, Object>();
    	params.put("pAluno", pAluno);
    	params.put("pAnoTranc", pAno);
    	params.put("pSemTranc", pPeriodo);

  		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT * ");
		consultaSQL.append(" FROM LY_MATRICULA ");
		consultaSQL.append(" WHERE aluno = :pAluno ");
		consultaSQL.append("     and ano = :pAnoTranc ");
		consultaSQL.append("     and semestre = :pSemTranc ");
		// Only 'Trancado' rows are reopened, whatever locked them. That includes rows locked by
		// another trancamento in the same period.
		consultaSQL.append("     and sit_matricula = 'Trancado' ");

		// Buscando as matriculas trancadas deste aluno no periodo informado.
		List<Ly_matricula> lista = repositorio.buscarSQLDTO(consultaSQL.toString(), params, Ly_matricula.class);
		for (Ly_matricula m : lista) 
		{
			// Preencher matriculas para destrancamento.
			Ly_matricula novo = new Ly_matricula();
			novo.putAll(m);
			novo.setSit_matricula("Matriculado");
			// The reopening time comes from the JVM clock, not from servicoData as on the locking
			// path.
			novo.setDt_ultalt(new Date());
			servicoMatricula.matriculaUpdate(novo, m);
		}
    }	

    /**
     * Incluir trancamento por periodo para aluno.
     * 
     * @param trancPeriodoMapNew: Registro Inserido por tela.
     */
    @Transactional
	@Override
	public void incluirTrancamentoPeriodo(Ly_trancamento trancPeriodoMapNew) 
    {
    	// Excluir as pre-matriculas do aluno no periodo do trancamento.
    	this.removerPreMatriculas(trancPeriodoMapNew.getAluno(), trancPeriodoMapNew.getAno_tranc(), trancPeriodoMapNew.getSem_tranc());
    	
    	// Tranca as matriculas do aluno no periodo com a data de trancamento preenchida.
    	this.atualizaSituacaoMatriculaTranc(trancPeriodoMapNew.getAluno(), trancPeriodoMapNew.getAno_tranc(), trancPeriodoMapNew.getSem_tranc(), trancPeriodoMapNew.getDt_tranc(), false);
    	
    	// Incluindo o trancamento por periodo.
		servicoTrancamentoPeriodoDAO.incluir(trancPeriodoMapNew);
	}

    /**
     * Alterar trancamento por periodo para aluno.
     * 
     * @param trancPeriodoMapOld: Registro anterior ao Registro Alterado Por Tela.
     * @param trancPeriodoMapNew: Registro Alterado Por Tela.
     */
    @Transactional
	@Override
	public void alterarTrancamentoPeriodo(Ly_trancamento trancPeriodoMapOld, Ly_trancamento trancPeriodoMapNew) 
    {
    	// Tranca as matriculas do aluno no periodo com a data de trancamento preenchida.
    	this.atualizaSituacaoMatriculaTranc(trancPeriodoMapNew.getAluno(), trancPeriodoMapNew.getAno_tranc(), trancPeriodoMapNew.getSem_tranc(), trancPeriodoMapNew.getDt_tranc(), false);
    	
    	if (trancPeriodoMapNew.getAluno().equals(trancPeriodoMapOld.getAluno())
    			&& trancPeriodoMapNew.getAno_tranc().equals(trancPeriodoMapOld.getAno_tranc())
    			&& trancPeriodoMapNew.getSem_tranc().equals(trancPeriodoMapOld.getSem_tranc())
    			) {
    		// Atualiza o trancamento por periodo.
        	servicoTrancamentoPeriodoDAO.alterar(trancPeriodoMapOld,trancPeriodoMapNew);
    	}else {
      		// Aluno, ano ou semestre alterados: remove o trancamento anterior e inclui o novo.
        	
        	// Reabre as matriculas trancadas do periodo anterior.
        	this.reabrirMatriculasTrancadas(trancPeriodoMapOld.getAluno(), trancPeriodoMapOld.getAno_tranc(), trancPeriodoMapOld.getSem_tranc());

        	// Remove o trancamento por periodo anterior.
        	servicoTrancamentoPeriodoDAO.remover(trancPeriodoMapOld);
    		
    		// Depois de fazer o delete inclui o novo registro por tela
        	servicoTrancamentoPeriodoDAO.incluir(trancPeriodoMapNew);
     	}
    }

    /**
     * Remover trancamento por periodo para aluno.
     * 
     * @param trancPeriodoMapOld: Registro Selecionado Por Tela.
     */
	@Transactional
	@Override
	public void removerTrancamentoPeriodo(Ly_trancamento trancPeriodoMapOld) 
	{	
		// Efetuar o destrancamento das matriculas do aluno no periodo.
		this.reabrirMatriculasTrancadas(trancPeriodoMapOld.getAluno(), trancPeriodoMapOld.getAno_tranc(), trancPeriodoMapOld.getSem_tranc());

		// Removendo o trancamento do aluno
		servicoTrancamentoPeriodoDAO.remover(trancPeriodoMapOld);
	}

    /**
     * Remover trancamento por intervalo de data para aluno.
     * 
     * @param trancPeriodoMapOld: Registro Selecionado Por Tela.
     */
    @Transactional
	@Override
	public void removerTrancamentoIntervData(Ly_tranc_interv_data trancPeriodoMapOld) 
    {
		// Os campos utilizados para a validação de campo Obrigatorio sao PK.
		String aluno = trancPeriodoMapOld.getAluno();
		Date dtIni = trancPeriodoMapOld.getDt_ini();
		Date dtFim = trancPeriodoMapOld.getDt_fim();

		// Validacoes de Campo Obrigatorio.
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(dtIni, "Data de Início do Trancamento");		

		// Buscando o periodo do aluno de acordo com o intervalo de data do trancamento.
		List<DataMap> dmIntervalosData = servicoTrancamentoIntervDataDAO.BuscaPeriodosTranc(aluno, dtIni, dtFim);

		// Caso encontre mais de um registro nesta pesquisa significa que o trancamento por um intervalo de data abrange mais de um periodo de trancamento.
		for (DataMap Linha : dmIntervalosData) {
			// Reabrir as matriculas de acordo com o destrancamento realizado por tela para o aluno, sem entrar em verificacoes.
			this.reabrirMatriculasTrancadas(aluno, Linha.getShort("ano"), Linha.getByte("periodo"));
		}
		
       	// Removendo Registro de tranc_interv_data aberto por tela.
		servicoTrancamentoIntervDataDAO.remover(trancPeriodoMapOld);
    }    
    
    /**
     * Incluir ou alterar trancamento por intervalo de data para aluno.
     * 
     * @param ly_tranc_interv_dataNew: Registro Inserido por tela.
     * @param ly_tranc_interv_dataOld: Registro anterior, ou nulo em caso de inclusao.
     */
    @Transactional
	@Override
	public void InsUpdTrancamentoIntervData(Ly_tranc_interv_data ly_tranc_interv_dataNew, Ly_tranc_interv_data ly_tranc_interv_dataOld) 
    {	
		String aluno = ly_tranc_interv_dataNew.getAluno();
		Date dtIni = ly_tranc_interv_dataNew.getDt_ini();
		Date dtFim = ly_tranc_interv_dataNew.getDt_fim();
		// Only the exact string "Sim" deletes matriculas. Null or any other value locks them
		// instead.
		String sRemoveMatricula = ly_tranc_interv_dataNew.getString("remove_matricula");

		// Validacoes de Campo Obrigatorio.
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(dtIni, "Data de Início do Trancamento");
		
		// Tranca ou remove as matriculas do aluno em cada periodo abrangido.
		// Buscando o periodo do aluno de acordo com o intervalo de data do trancamento.
		List<DataMap> dmIntervalosData = servicoTrancamentoIntervDataDAO.BuscaPeriodosTranc(aluno, dtIni, dtFim);

		// Fazendo as alteracoes das disciplinas do aluno de acordo com o periodo da lista Linha retornada do banco.
		for (DataMap Linha : dmIntervalosData) 
		{
			// The lock date is the current server date and time, not any date taken from the
			// record.
			this.atualizaSituacaoMatriculaTranc(aluno, Linha.getShort("ano"), Linha.getByte("periodo"), servicoData.getDataHoraCorrenteDate(), (sRemoveMatricula != null) && (sRemoveMatricula.equals("Sim")));
		}		

		// Verifica se e uma inclusao ou alteracao 
		if (ly_tranc_interv_dataOld == null) {
    		// Pre-matriculas are removed only on inclusion, and for every period of the student,
    		// not just the periods the interval covers.
    		this.removerPreMatriculasIntervData(ly_tranc_interv_dataNew.getAluno());
			servicoTrancamentoIntervDataDAO.incluir(ly_tranc_interv_dataNew);
		} else if (ly_tranc_interv_dataOld.getDt_ini().equals(ly_tranc_interv_dataNew.getDt_ini()) 
				&& ly_tranc_interv_dataOld.getDt_fim().equals(ly_tranc_interv_dataNew.getDt_fim())) {
			servicoTrancamentoIntervDataDAO.alterar(ly_tranc_interv_dataOld, ly_tranc_interv_dataNew);
		} else {
			// Remove comes before incluir because a new record with the same dt_ini shares the old
			// key.
			servicoTrancamentoIntervDataDAO.remover(ly_tranc_interv_dataOld);
			servicoTrancamentoIntervDataDAO.incluir(ly_tranc_interv_dataNew);
		}
	}	
	
    /**
     * Called through this from InsUpdTrancamentoIntervData and runs in its transaction. Unlike
     * removerPreMatriculas, it removes pre-matriculas of every period of the student.
     */
    @Transactional
    private void removerPreMatriculasIntervData(String pAluno) {

		Validacoes.validarCampoObrigatorio(pAluno, "Aluno");

    	// Remove todas as pre-matriculas do aluno.
    	Map<String, Object> params = new HashMap<String, Object>();
    	params.put("pAluno", pAluno);
    	
    	StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" select * ");
		consultaSQL.append(" from ly_pre_matricula p ");
		consultaSQL.append(" where p.aluno = :pAluno ");
		List<Ly_pre_matricula> lista = repositorio.buscarSQLDTO(consultaSQL.toString(), params, Ly_pre_matricula.class);

		for(Ly_pre_matricula p : lista)
		{
			// Exclusao das prematriculas e das disciplinas/turmas via rn.
			servicoPreMatricula.preMatriculaExclusao(p);
		}
    }	
    
    /**
	 * Trancar Matricula do Aluno Por Intervalo de Data.
	 * 
	 * @param ly_tranc_interv_data: Registro de Trancamento do Aluno
	 * 
	 */
	@Transactional
	@Override
	public void trancarMatriculaAlunoPorIntervaloFGV(Ly_tranc_interv_data ly_tranc_interv_data,
			Boolean desconsideraHistoricoMatricula,
			Boolean desconsideraNumMaxTrancamento, Boolean desconsideraMatriculas,
			Boolean trancaDisciplinas, Boolean removeMatricula) 
			{
		
		/*
			Um trancamento por intervalo de data pode abranger mais de um periodo letivo; 
			cada periodo abrangido e validado como um trancamento por periodo.
		*/
				
		// Os campos utilizados para a validação de campo Obrigatorio sao PK.
		String aluno = ly_tranc_interv_data.getAluno();
		Date dtIni = ly_tranc_interv_data.getDt_ini();
		Date dtFim = ly_tranc_interv_data.getDt_fim();
		
		// Validacoes de Campo Obrigatorio.
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(dtIni, "Data de Início do Trancamento");		
		
		// Garantindo valores false no padrao do sistema nas variaves de validacoes a serem analisadas.
		if (desconsideraHistoricoMatricula == null) {
			desconsideraHistoricoMatricula = false;
		}
		if (desconsideraNumMaxTrancamento == null) {
			desconsideraNumMaxTrancamento = false;
		}
		if (desconsideraMatriculas == null) {
			desconsideraMatriculas = false;
		}
	
		// Buscando o periodo do aluno de acordo com o intervalo de data do trancamento.
		List<DataMap> dmIntervalosData = servicoTrancamentoIntervDataDAO.BuscaPeriodosTranc(aluno, dtIni, dtFim);
		
		// Caso encontre mais de um registro nesta pesquisa significa que o trancamento por um intervalo de data abrange mais de um periodo de trancamento.
		// servicoTrancamentoPeriodoDAO.verificaMaximoTrancamentos - Verifica no curriculo a variavel norm_num_max_tranc se o numero de vezes que o aluno trancou a matricula e valido.
		// servicoTrancamentoIntervDataDAO.verificandoMatricula - Verifica se existe matricula deste aluno nas disciplinas oferecidas.
		for (DataMap Linha : dmIntervalosData) {
			
			// Validacoes do trancamento Verificando a possibilidade do trancamento.
			servicoTrancamentoPeriodoDAO.validarTrancamento(aluno, Linha.getShort("ano"), Linha.getByte("periodo"), true);
			
			// Validacao para verificar se o aluno possui disciplinas que foram dispensadas e caso possua nao podera ser trancado.
			if (!desconsideraHistoricoMatricula && servicoTrancamentoPeriodoDAO.validHistMatr(aluno, Linha.getShort("ano"), Linha.getByte("periodo"))) 
			{
				throw new LyceumException(Mensagem.get("secretaria.trancamento.disciplinas.historico.nao.dispensadas"));
			}
			
			// verifica no curriculo a variavel norm_num_max_tranc se o numero de vezes que o aluno trancou a matricula e valido.
			if (!desconsideraNumMaxTrancamento && !servicoTrancamentoPeriodoDAO.verificaMaximoTrancamentos(aluno, Linha.getShort("ano"), Linha.getByte("periodo"))) 
			{
				throw new LyceumException(Mensagem.get("secretaria.trancamento.numero.maximo.trancamentos.excedido"));
			}
			
			// Verifica se existe matricula deste aluno nas disciplinas oferecidas.
			if (!desconsideraMatriculas && servicoTrancamentoIntervDataDAO.verificandoMatricula(aluno, Linha.getShort("ano"), Linha.getByte("periodo")))
			{
				throw new LyceumException(Mensagem.get("secretaria.trancamento.existem.matriculas"));
			}			

			// Se o parametro de remocao de matricula nao foi informado, assume false.
			if (Validacoes.ehNullOuVazio(removeMatricula)) {
				removeMatricula = false;
			}
			
			// trancaDisciplinas takes precedence. When both flags are true, matriculas are locked,
			// not removed.
			if(trancaDisciplinas)
			{
				// Trancar Disciplinas vinculadas ao aluno.
				// Fazendo as alteracoes das disciplinas do aluno de acordo com o periodo da lista Linha retornada do banco.				
				servicoTrancamentoPeriodoDAO.atualizaSituacaoMatriculaTranc(aluno, Linha.getShort("ano"), Linha.getByte("periodo"), servicoData.getDataHoraCorrenteDate(), false);
			}else if (removeMatricula) {
				servicoTrancamentoPeriodoDAO.atualizaSituacaoMatriculaTranc(aluno, Linha.getShort("ano"), Linha.getByte("periodo"), servicoData.getDataHoraCorrenteDate(), true);
			}			
			
			// Efetuar recalculo de disciplinas vinculadas ao aluno quando houver matricula no periodo.
			boolean efetuaCalculoRecalculo = this.existeMatriculaNoPeriodo(aluno, Linha.getShort("ano").shortValue(), Linha.getByte("periodo").byteValue());

			if(efetuaCalculoRecalculo)
			{
				servicoAluno.executaProcedureCalculoERecalculoAluno(aluno, Linha.getShort("ano"), Linha.getByte("periodo"));				
			}
		}
		
		Ly_tranc_interv_data ly_tranc_interv_data_velho = repositorio
				.buscarPorId(new Ly_tranc_interv_dataId(aluno, dtIni), Ly_tranc_interv_data.class);


		// Incluindo ou Alterando o trancamento por Intervalo de Data
		Ly_tranc_interv_data ly_tranc_interv_data_novo = new Ly_tranc_interv_data();
		ly_tranc_interv_data_novo.setAluno(aluno);
		ly_tranc_interv_data_novo.setDt_ini(dtIni);
		ly_tranc_interv_data_novo.setDt_fim(dtFim);
		ly_tranc_interv_data_novo.setObs(ly_tranc_interv_data.getObs());
		ly_tranc_interv_data_novo.setDt_insercao(servicoData.getDataCorrenteSemHoraDate());
		ly_tranc_interv_data_novo.setDt_ultalt(servicoData.getDataCorrenteSemHoraDate());
		ly_tranc_interv_data_novo.setMotivo_tranc(ly_tranc_interv_data.getMotivo_tranc());
		ly_tranc_interv_data_novo.setCausa_tranc(ly_tranc_interv_data.getCausa_tranc());

		if (ly_tranc_interv_data_velho == null) {
			repositorio.inserir(ly_tranc_interv_data_novo); // Insere Intervalo de Data de Trancamento
		} else if (DataUtil.dataFormatadaParaAnoMesDia(ly_tranc_interv_data_velho.getDt_ini()).equals((DataUtil.dataFormatadaParaAnoMesDia(ly_tranc_interv_data.getDt_ini())))
				&& (DataUtil.dataFormatadaParaAnoMesDia(ly_tranc_interv_data_velho.getDt_fim()).equals(DataUtil.dataFormatadaParaAnoMesDia(ly_tranc_interv_data.getDt_fim())))) {
			repositorio.alterar(ly_tranc_interv_data_velho, ly_tranc_interv_data_novo); // Altera intervalo de Data de
																					// Trancamento
		} else {
			repositorio.remover(ly_tranc_interv_data_velho);
			repositorio.inserir(ly_tranc_interv_data_novo);
		}		
    }
	/**
	 * Verificar se existe matricula para o aluno no período informado
	 * 
	 * @param codAluno  - Código do aluno
	 * @param ano       - Ano da matrícula
	 * @param semestre  - Semestre da matrícula
	 * @return - retorna o resultado da consulta
	 */
	@Override
	public boolean existeMatriculaNoPeriodo(String codAluno, long ano, long semestre) {

		// Validar parametros obrigatorios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		// ano and semestre are primitives, so the boxed values are never null.
		Validacoes.validarCampoObrigatorio(Long.valueOf(ano), "Ano da Matrícula");
		Validacoes.validarCampoObrigatorio(Long.valueOf(semestre), "Semestre da Matrícula");

		// Montando a consulta SQL
		String querySql = "SELECT 1 FROM LY_MATRICULA WHERE ALUNO =:codAluno AND ANO =:ano and SEMESTRE =:semestre";

		DataMap param = new DataMap();
		param.put("codAluno", codAluno);
		param.put("ano", Long.valueOf(ano));
		param.put("semestre", Long.valueOf(semestre));

		return repositorio.existeRegistroSql(querySql, param); // Retorna true se existe um registro na tabela

	}	
}
