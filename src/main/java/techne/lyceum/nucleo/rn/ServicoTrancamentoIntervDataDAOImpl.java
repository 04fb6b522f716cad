/*
 * Validates and maintains a student's enrollment locks that span a date interval (rows of
 * ly_tranc_interv_data), and offers the lookup queries that screens and other services use. The
 * validarOperacao override gets the old and new entity and the operation. It maps the interval to
 * academic periods through BuscaPeriodosTranc, runs a chain of per-period and per-interval checks,
 * and throws LyceumException at the first failure. Helper checks pass detail back through the
 * shared fields pMsg and pAuxObs: the caller clears them, calls the helper, then reads them. That
 * is why the methods that write them are synchronized on this bean. Removal reopens the locked
 * enrollments of each covered period before deleting the row.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.rn.dao.ServicoTrancIntervDataDAOBase;
import techne.lyceum.nucleo.tabela.Ly_tranc_interv_data;
import techne.lyceum.nucleo.tabela.Ly_tranc_interv_dataId;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Registered as a Spring bean under this explicit name, so it can be looked up by that string as
 * well as by type.
 */
@Service("ServicoTrancamentoIntervDataDAO")
public class ServicoTrancamentoIntervDataDAOImpl extends ServicoTrancIntervDataDAOBase implements ServicoTrancamentoIntervDataDAO {
	
	/**
	 * Repository passed to the constructor; some methods use this field directly, others go
	 * through getRepositorio() from the base class.
	 */
	private Repositorio repositorio;
	private ServicoTrancamentoPeriodoDAO servicoTrancamentoPeriodoDAO;
	private ServicoMatricula servicoMatricula;
	private ServicoPreMatricula servicoPreMatricula;
	/**
	 * Supplies the current date-time for the reopening-date check and the day difference used for
	 * the maximum-days rule.
	 */
	private ServicoData servicoData;
	/**
	 * Shared by every call on this bean. pMsg carries a detail message from a helper back to its
	 * caller, and an empty string means no detail. pAuxObs carries a note that validarOperacao
	 * copies into the entity's obs field. Both must be reset before each helper call, or a message
	 * left over from an earlier check would be reported again.
	 */
	private String pMsg,pAuxObs;	
	

	@Autowired
	public void setServicoMatricula(ServicoMatricula servicoMatricula) {
		this.servicoMatricula = servicoMatricula;
	}

	@Autowired
	public void setServicoPreMatricula(ServicoPreMatricula servicoPreMatricula) {
		this.servicoPreMatricula = servicoPreMatricula;
	}

	/**
	 * Per-period rules (lock validation, Prouni, exchange, student status, existing enrollment,
	 * transaction permission, curriculum exceptions) are delegated to this service.
	 */
	@Autowired
	public void setServicoTrancamentoPeriodoDAO(ServicoTrancamentoPeriodoDAO servicoTrancamentoPeriodoDAO) {
		this.servicoTrancamentoPeriodoDAO = servicoTrancamentoPeriodoDAO;
	}

	@Autowired
	public ServicoTrancamentoIntervDataDAOImpl(Repositorio repositorio) {
		this.repositorio = repositorio;
	}
	
	@Autowired
	public void setServicoData(ServicoData servicoData){
		this.servicoData = servicoData;
	}
	
	/**
	 * Synchronized because the helpers it calls write pMsg and pAuxObs, and this method reads them
	 * right after each call; a concurrent validation on the same bean could otherwise swap
	 * messages. Insert and update validate the new entity; removal only checks that periods exist
	 * and that the user has permission.
	 */
	@Override
	protected synchronized void validarOperacao(Ly_tranc_interv_data entidadeVelha, Ly_tranc_interv_data entidadeNova, OperacaoDAO operacao) {
		// Declaração de variáveis.
		String                 aluno;
		java.util.Date         DataIni, DataFim, DataReabertura;
		List<DataMap>          dmIntervalosData;
		
		// Declaração de variáveis e setando valores iniciais.
		aluno     = null;
		DataIni   = null;
		DataFim   = null;
		DataReabertura = null;
		Boolean prouni = false;

		// Update uses the new values, so the checks below judge the interval as it will be saved,
		// not as it was.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			aluno       = entidadeNova.getAluno();
			DataIni     = entidadeNova.getDt_ini();
			DataFim     = entidadeNova.getDt_fim();
			DataReabertura = entidadeNova.getDt_reabertura();
		}

		// Removal has no new entity, so the key fields come from the stored one.
		if (operacao.equals(OperacaoDAO.REMOCAO)) {
			aluno     = entidadeVelha.getAluno();
			DataIni   = entidadeVelha.getDt_ini();
			DataFim   = entidadeVelha.getDt_fim();
			DataReabertura = entidadeVelha.getDt_reabertura();
		}
		
		//Validações obrigatórias.
		Validacoes.validarCampoObrigatorio(aluno,   "aluno");
		// Start and end dates are required for every operation, including removal, because the
		// period lookup below needs both.
		Validacoes.validarCampoObrigatorio(DataIni, "data_ini");
		Validacoes.validarCampoObrigatorio(DataFim, "data_fim");

		// Para as operações de Inclusão e Alteração
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {	
					
			//Verifica Alunos que devem ter trancamento
			pMsg = "";
			// pMsg is cleared just before the call because BuscaPeriodosTranc only writes it when
			// no academic period matches; on success it leaves whatever value was there.
			dmIntervalosData = BuscaPeriodosTranc(aluno, DataIni, DataFim);
			if (pMsg != "") {
				throw new LyceumException(Mensagem.get("ServicoTrancamentoIntervDataDAO.validando.busca.periodo.trancados",pMsg));
			}
			
			// Each academic period covered by the interval is checked by the period service. The
			// loop stops at the first period where the student has Prouni, so periods listed after
			// that one skip validarTrancamento here. The prouni flag it leaves is later passed to
			// validPeriodosTranc for every period.
			for (DataMap Linha: dmIntervalosData){

				servicoTrancamentoPeriodoDAO.validarTrancamento(entidadeNova.getAluno(),Linha.getShort("ano"), Linha.getByte("periodo"), true);

				//Valida a Quantidade de Dias para Trancamento de Data
				
				pMsg = "";
				// The arguments do not depend on the current period, so this check yields the same
				// result in every pass; a false result with pMsg set means the curriculum limit
				// was exceeded or the curriculum was not found.
				Boolean bVlidQtdDiasTrancamentoIntervData = validQtdDiasTrancamentoIntervData(aluno,DataIni,DataFim);
			
				if (!bVlidQtdDiasTrancamentoIntervData){
					if (pMsg != ""){
						throw new LyceumException(Mensagem.get("ServicoTrancamentoIntervDataDAO.valida.quantidade.dias.trancamento.interv.data",pMsg));
					} else {
						throw new LyceumException(Mensagem.get("ServicoTrancamentoIntervDataDAO.quantidade.dias.trancamento.intervdata.invalido"));
					}
				}
				
				prouni = servicoTrancamentoPeriodoDAO.verificaProuniPeriodo(aluno,Linha.getShort("ano"), Linha.getByte("periodo"));
				if (prouni){
					break;
				}
			}

			//Verifica se Data de Inicio é posterior ou igual a Data Final
			if (DataIni.compareTo(DataFim) >= 0){
				// Equal start and end dates are rejected too, so a valid interval covers at least
				// two distinct instants. This test runs only after the per-period loop, so errors
				// from that loop take precedence.
				throw new LyceumException(Mensagem.get("ServicoTrancamentoIntervDataDAO.data.termino.trancamento.invalido"));
			}

			//Verifica se a DataReabertura é anterior a hoje
			 if(!Validacoes.ehNullOuVazio(DataReabertura)){
				 // A reopening date must be strictly before the current date-time and strictly
				 // after the start date; for example, reopening on the same instant as the start
				 // fails the second test.
				 Date dataCorrente = servicoData.getDataHoraCorrenteDate();
				 if (DataReabertura.compareTo(dataCorrente) >= 0){
					throw new LyceumException(Mensagem.get("ServicoTrancamentoIntervDataDAO.data.reabertura.anterior.hoje"));
				 }
				//Verifica se a DataReabertura é posterior a Data Inicial
				 if (DataIni.compareTo(DataReabertura) >= 0){
					 throw new LyceumException(Mensagem.get("ServicoTrancamentoIntervDataDAO.data.reabertura.posterior.datainicial"));
				 }
			}	
			
			//Verifica se Existe uma coincidência entre os intervalos
			pMsg = "";
			// Checks the student's other stored intervals for overlap; the entity's own stored
			// interval is skipped inside the helper so that an update does not clash with itself.
			Boolean bVerificaIntervData =  verificaCoincidenciaEntreIntervalos(entidadeVelha, entidadeNova, operacao);

			if (!bVerificaIntervData) {
				if (pMsg != ""){
					throw new LyceumException(Mensagem.get("ServicoTrancamentoIntervDataDAO.verifica.coincidencia.entre.intervalos",pMsg));
				}else{
					throw new LyceumException(Mensagem.get("ServicoTrancamentoIntervDataDAO.nao.possivel.efetuar.trancamento.coincidencia"));
				}
			}
			
			//selecionando os intervalos para validando.
			if (Validacoes.ehNullOuVazio(entidadeNova.getDt_reabertura())){

				// The detailed per-period checks run only when no reopening date is set. A lock
				// that is being reopened skips the entry-period, exchange, history, status, limit
				// and enrollment checks.
				Boolean bvalidDataTranc = validDataTranc(aluno,DataIni);
				if (!bvalidDataTranc){
					throw new LyceumException(Mensagem.get("ServicoTrancamentoIntervDataDAO.ano.e.periodo.inferior.ingresso.aluno"));
				}

				for (DataMap Linha: dmIntervalosData){

					// A period already used for an exchange program cannot also be locked.
					if (servicoTrancamentoPeriodoDAO.validIntercambio(aluno, Linha.getShort("ano"), Linha.getByte("periodo"))){
						throw new LyceumException(Mensagem.get("ServicoTrancamentoIntervDataDAO.aluno.ja.possui.intercambio.periodo"));
					}

					// Both shared fields are cleared so that the note and message read after
					// validPeriodosTranc belong to this period only.
					pAuxObs = "";
			        pMsg = "";
				
					// The Prouni flag from the first loop is reused here, so the first-period
					// exception applies to every period when any earlier-checked period had
					// Prouni.
					Boolean bValiaPeriodoTrancado = validPeriodosTranc(aluno,Linha.getShort("ano"), Linha.getByte("periodo"), prouni, DataIni);
					if (!bValiaPeriodoTrancado){
						if (pMsg != ""){
							throw new LyceumException(Mensagem.get("ServicoTrancamentoIntervDataDAO.validando.periodo.trancados",pMsg));
						}
						else{
							throw new LyceumException(Mensagem.get("ServicoTrancamentoIntervDataDAO.periodo.trancamento.invalido"));
						}
					}

					// When several periods produce a note, each one overwrites obs, so the entity
					// keeps the note from the last period that set one.
					if (pAuxObs != ""){
						entidadeNova.setObs(pAuxObs);
					}

					//verificar se a situação do aluno permite o trancamento.

					Boolean ValidaSituacaoAluno = servicoTrancamentoPeriodoDAO.verificaSituacaoAluno(aluno);
			
					// Student status is queried by student only, so this result is the same for
					// every period in the loop.
					if (!ValidaSituacaoAluno){ 
						throw new LyceumException(Mensagem.get("ServicoTrancamentoIntervDataDAO.situacao.aluno.nao.permite.trancamento"));
					}

					// A true result means the lock limit has been reached and is not waived by a
					// curriculum exception.
					if (validNumeroMaxTrancamentos(aluno, Linha.getShort("ano"), Linha.getByte("periodo"))){
					   throw new LyceumException(Mensagem.get("ServicoTrancamentoIntervDataDAO.numero.maximo.trancamentos.permitidos.ja.realizados"));
					}

					// Blocks the lock while the student still has enrollments in the period, as
					// the message key describes.
					if (servicoTrancamentoPeriodoDAO.existeMatricula(aluno, Linha.getShort("ano"), Linha.getByte("periodo"))){
					   throw new LyceumException(Mensagem.get("ServicoTrancamentoIntervDataDAO.existem.disciplinas.matriculadas.com.situacao.diferente.dispensado"));
					}
						
				}

			}
			//Obs são campos opcionais.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getMotivo_tranc())){
				//Verificar se motivo_tranc existe na tabela de motivo de trancamento.
				Boolean  bvalidMotivoTranc = validMotivoTranc(entidadeNova.getMotivo_tranc());

				// Motive and cause are optional, but when given they must exist in their lookup
				// tables.
				if(!bvalidMotivoTranc){
					throw new LyceumException(Mensagem.get("ServicoTrancamentoIntervDataDAO.motivo.trancamento.invalido"));
				}
			}

			if (!Validacoes.ehNullOuVazio(entidadeNova.getCausa_tranc())){
				//Verificar se causa_tranc existe na tabela de causa de trancamento.
				Boolean bvalidCausaTranc = validCausaTranc(entidadeNova.getCausa_tranc());

				if(!bvalidCausaTranc){

					throw new LyceumException(Mensagem.get("ServicoTrancamentoIntervDataDAO.causa.trancamento.invalido"));
				}
			}
		}

		// Para a operação de remoção.
		if (operacao.equals(OperacaoDAO.REMOCAO)) {

				//Verifica Alunos trancados para excluir matriculas.
				pMsg = "";
				// Removal is refused when no academic period can be matched to the stored
				// interval.
				dmIntervalosData = BuscaPeriodosTranc(aluno, DataIni, DataFim);
				if (pMsg != "") {
					throw new LyceumException(Mensagem.get("ServicoTrancamentoIntervDataDAO.busca.periodo.trancamento",pMsg));
				}
						
				// A null result from the transaction lookup means the current user lacks the
				// permission to remove locks.
				DataMap transacao = servicoTrancamentoPeriodoDAO.verificaTransacaoTrancamento();
				if (transacao == null){
						throw new LyceumException(Mensagem.get("ServicoTrancamentoIntervDataDAO.usuario.sem.permissao.remocao"));
				}			

		}
	}

	@Override
	@Transactional
	public Boolean verificandoPreMatricula(String pAluno){
		Boolean valid = false;
		
		Validacoes.validarCampoObrigatorio(pAluno, "Aluno");

		Map<String,Object> params = new HashMap<String, Object>();
	
		params.put("pAluno",pAluno);

		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT 1 existe "); 
		consultaSQL.append(" FROM ly_pre_matricula "); 
		consultaSQL.append(" WHERE aluno = :pAluno "); 

		// The constant selected is cast to Integer; a null result is read as no matching row.
		Integer existe = (Integer) getRepositorio().buscaPrimeiroCampoSql(consultaSQL.toString(), params);
	    
		if (existe != null){
			valid = true;
		}
		
		return valid;

	}

	@Override
	@Transactional
	public Boolean verificandoMatricula(String pAluno, Short pAnoTranc, Byte pSemTranc){
		
		Boolean valid = false;

		Validacoes.validarCampoObrigatorio(pAluno, "Aluno");
		Validacoes.validarCampoObrigatorio(pAnoTranc, "Ano");
		Validacoes.validarCampoObrigatorio(pSemTranc, "Periodo");

		Map<String,Object> params = new HashMap<String, Object>();
	
		params.put("pAluno",pAluno);
		params.put("pAnoTranc", pAnoTranc);
		params.put("pSemTranc", pSemTranc);

		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT 1 existe ");
		consultaSQL.append(" FROM ly_matricula "); 
		consultaSQL.append(" WHERE aluno = :pAluno "); 
		consultaSQL.append(" 		and ano = :pAnoTranc ");
		consultaSQL.append(" 		and semestre = :pSemTranc ");
		consultaSQL.append("    	and sit_matricula in ('Matriculado') ");

		Integer existe = (Integer) getRepositorio().buscaPrimeiroCampoSql(consultaSQL.toString(), params);
    	
		if (existe != null){
			valid = true;
		}
		
		return valid;
	}
	
	@Override
	public List<Ly_tranc_interv_data> listarTrancamentosIntervData(String aluno){
		
		Validacoes.validarCampoObrigatorio(aluno, "Aluno");
	
		List<Ly_tranc_interv_data> listar = new ArrayList<Ly_tranc_interv_data>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		
		parametros.put("aluno", aluno);
		
		String consultaSQL = " SELECT	O.*, mt.descricao motivo_tranc_descr, ct.descricao causa_tranc_descr " +
				" FROM LY_TRANC_INTERV_DATA O " + 
				"	left join LY_MOTIVO_TRANCAMENTO MT " + 
				"								on " +
				"								o.motivo_tranc = mt.motivo_tranc " +
				"				left join LY_CAUSA_TRANCAMENTO CT " +
				"								on " +
				"								o.causa_tranc = ct.causa_tranc " +
				" Where O.ALUNO = :aluno ";
		
		listar = getRepositorio().buscarSQLDTO(consultaSQL, parametros, Ly_tranc_interv_data.class);
		return listar;
	}
	
	@Override
	public List<DataMap> listarMotivosTranc(){

		StringBuilder consultaSQL = new StringBuilder(" SELECT MOTIVO_TRANC as valor, DESCRICAO as descricao from LY_MOTIVO_TRANCAMENTO ");
		
		List<DataMap> Opcoes = new ArrayList<DataMap>();		
		Opcoes = getRepositorio().buscarSqlMap(consultaSQL.toString());
		
		return Opcoes;
	}	
	
	@Override
	public List<DataMap> listarCausasTranc(){

		StringBuilder consultaSQL = new StringBuilder(" SELECT CAUSA_TRANC as valor, DESCRICAO as descricao from LY_CAUSA_TRANCAMENTO ");
		
		List<DataMap> Opcoes = new ArrayList<DataMap>();		
		Opcoes = getRepositorio().buscarSqlMap(consultaSQL.toString());
		
		return Opcoes;
	}	
	
	@Override
	@Transactional
	public synchronized List<DataMap> BuscaPeriodosTranc(String pAluno, Date pDataIni, Date pDataFim){
		
		List<DataMap> alunosDaTurmaHistoricoMatricula = new ArrayList<>();
		
		Validacoes.validarCampoObrigatorio(pAluno, "Aluno");
		Validacoes.validarCampoObrigatorio(pDataIni, "Data Inicial");
		Validacoes.validarCampoObrigatorio(pDataFim,"Data Final");

		Map<String,Object> params = new HashMap<String, Object>();
	
		params.put("pAluno", pAluno);
		params.put("pDataIni", pDataIni);
		params.put("pDataFim", pDataFim);

		String consultaSQL = 
				" SELECT m.ano ano, m.semestre periodo " 
			+ " FROM ly_matricula m, ly_periodo_letivo p "
			+ " WHERE m.ano = p.ano "
			+ " 	   and m.semestre = p.periodo "
			+ " 	   and m.aluno = :pAluno "
			+ "        and p.dt_inicio <= :pDataIni "
			+ "        and p.dt_fim >= :pDataFim ";
		
		// Without DISTINCT, this first query yields one row per enrollment row, so a period with
		// several disciplines appears several times and callers loop over it once per row.
		alunosDaTurmaHistoricoMatricula = repositorio.buscarSqlMap(consultaSQL, params);	

		//Validando se encontrou algum resultado, caso contrario busca os períodos letivos que cruzam o intervalo de datas.
		if (!Validacoes.ehNullOuVazio(alunosDaTurmaHistoricoMatricula)){

			return alunosDaTurmaHistoricoMatricula;
		}
		
		Map<String,Object> params2 = new HashMap<String, Object>();
		
		params2.put("pDataIni", pDataIni);
		params2.put("pDataFim", pDataFim);

		// Overlap test: the interval starts on or before the period's end and ends on or after its
		// start. For example, an interval that begins in the last week of one period and ends in
		// the first week of the next returns both periods, the later one first.
		String consultaSQL2 = 
				" SELECT ano, periodo "  
			+ " FROM ly_periodo_letivo "
			+ " WHERE :pDataIni <= dt_fim "
			+ "        and :pDataFim >= dt_inicio "
			+ " Order by ano desc, periodo desc ";
		
		alunosDaTurmaHistoricoMatricula = repositorio.buscarSqlMap(consultaSQL2, params2);	
				
		if (Validacoes.ehNullOuVazio(alunosDaTurmaHistoricoMatricula)){
			pMsg = "Ano/Período não encontrado na tabela de Período Letivo para esse intervalo de datas.";
		}
			
		return alunosDaTurmaHistoricoMatricula;

	}	

	@Override
	public Boolean validDataTranc(String pAluno, Date pDataIni){
		
		Validacoes.validarCampoObrigatorio(pAluno, "Aluno");
		Validacoes.validarCampoObrigatorio(pDataIni, "Data Inicial");

		Map<String,Object> params = new HashMap<String, Object>();
	
		params.put("pAluno", pAluno);
		// The time of day is stripped, so a start date on the first day of the entry period passes
		// even if it carries a time.
		params.put("pDataIni", DataUtil.removeHorario(pDataIni));

		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT 1 existe "); 
		consultaSQL.append(" FROM ly_aluno a, ly_periodo_letivo p "); 
		consultaSQL.append(" WHERE a.ano_ingresso = p.ano "); 
		consultaSQL.append(" 	   and a.sem_ingresso = p.periodo "); 
		consultaSQL.append(" 	   and a.aluno = :pAluno "); 
		consultaSQL.append("       and p.dt_inicio <= :pDataIni ");

		Integer existe = (Integer) getRepositorio().buscaPrimeiroCampoSql(consultaSQL.toString(), params);
	    
		if (existe != null){
			return true;
		}
		return false;
	}

	@Override
	public Boolean validMotivoTranc(String pMOTIVO_TRANC){
		Validacoes.validarCampoObrigatorio(pMOTIVO_TRANC, "motivo trancamento");

		Map<String,Object> params = new HashMap<String, Object>();
	
		params.put("pMOTIVO_TRANC", pMOTIVO_TRANC);

		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT  1 existe ");
		consultaSQL.append(" FROM LY_MOTIVO_TRANCAMENTO "); 
		consultaSQL.append(" WHERE MOTIVO_TRANC = :pMOTIVO_TRANC "); 

		Integer existe = (Integer) getRepositorio().buscaPrimeiroCampoSql(consultaSQL.toString(), params);
	    
		if (existe != null){
			return true;
		}
		return false;
	}

	@Override
	public Boolean validCausaTranc(String pCAUSA_TRANC){
		Validacoes.validarCampoObrigatorio(pCAUSA_TRANC, "causa trancamento");

		Map<String,Object> params = new HashMap<String, Object>();
	
		params.put("pCAUSA_TRANC", pCAUSA_TRANC);

		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT  1 existe ");
		consultaSQL.append(" FROM LY_CAUSA_TRANCAMENTO "); 
		consultaSQL.append(" WHERE CAUSA_TRANC = :pCAUSA_TRANC "); 

		Integer existe = (Integer) getRepositorio().buscaPrimeiroCampoSql(consultaSQL.toString(), params);
	    
		if (existe != null){
			return true;
		}
		return false;
	}

	@Override
	@Transactional
	public synchronized Boolean validQtdDiasTrancamentoIntervData(String pAluno, Date pDataIni, Date pDataFim){

		Validacoes.validarCampoObrigatorio(pAluno, "Aluno");
		Validacoes.validarCampoObrigatorio(pDataIni, "Data Inicial");
		Validacoes.validarCampoObrigatorio(pDataFim, "Data Final");

		DataMap dmAluno = null;
		String sCurso = null;
		String sTurno = null;
		String sCurriculo = null;

		Map<String,Object> paramsAluno = new HashMap<String, Object>();

		paramsAluno.put("pAluno", pAluno);

		StringBuilder consultaSQLCurric = new StringBuilder();
		consultaSQLCurric.append(" SELECT CURSO, TURNO, CURRICULO "); 
		consultaSQLCurric.append(" From LY_ALUNO "); 
		consultaSQLCurric.append(" WHERE aluno = :pAluno "); 

		dmAluno = repositorio.buscaResultadoUnicoSql(consultaSQLCurric.toString(), paramsAluno);

		// A missing student row and an incomplete curriculum key give the same message and return
		// false; validarOperacao then reports the text placed in pMsg.
		if ((dmAluno == null) || dmAluno.isEmpty()){

			pMsg = new StringBuilder("Currículo do aluno ").append(pAluno.toString()).append(" não encontrado!").toString();
			return  false;
		}

		sCurso = dmAluno.getString("CURSO");
		sTurno = dmAluno.getString("TURNO");
		sCurriculo = dmAluno.getString("CURRICULO");

		if    (Validacoes.ehNullOuVazio(sCurso) 
				|| Validacoes.ehNullOuVazio(sTurno) 
				|| Validacoes.ehNullOuVazio(sCurriculo)){
			pMsg = new StringBuilder("Currículo do aluno ").append(pAluno.toString()).append(" não encontrado!").toString();
			return  false;	
		}

		Map<String,Object> params = new HashMap<String, Object>();

		params.put("pCurso", sCurso);
		params.put("pTurno", sTurno);
		params.put("pCurriculo", sCurriculo);

		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT N_MAX_DIAS_TRANC "); 
		consultaSQL.append(" FROM LY_CURRICULO "); 
		consultaSQL.append(" WHERE curso = :pCurso "); 
		consultaSQL.append(" 	   and turno = :pTurno "); 
		consultaSQL.append(" 	   and curriculo = :pCurriculo "); 

		Integer iQtdMaxDias = null;
		
		DataMap dmAux = repositorio.buscaResultadoUnicoSql(consultaSQL.toString(), params);
		if ((dmAux != null) && !dmAux.isEmpty()){
			iQtdMaxDias = dmAux.getInteger("N_MAX_DIAS_TRANC");
		}

		// Se não encontrar nenhuma configuração de trancamento, setar como 0 (sem limite de dias)
		if (iQtdMaxDias == null){
			iQtdMaxDias = 0;
		}
		
		Long iQtdIntDias = servicoData.dateDiff(6, pDataIni, pDataFim);

		if ((iQtdMaxDias > 0) && (iQtdIntDias > iQtdMaxDias)){			
			String sAux = (iQtdMaxDias > 1) ? iQtdMaxDias + " dias" : iQtdMaxDias + " dia";
			
			pMsg = new StringBuilder("O aluno exedeu o prazo máximo (").append(sAux).append(") para trancamento!").toString();
			return false;
		}
		
		return true;
	}

	@Override
	@Transactional
	public Boolean validDtReabertura(String pAluno, Date pDataIni, Date pDataFim, Date pDtReabrir){
		
		Boolean valid    = true;
		DataMap dmTranc = null;
		
		Validacoes.validarCampoObrigatorio(pAluno, "Aluno");
		Validacoes.validarCampoObrigatorio(pDataIni, "Data Inicial");
		Validacoes.validarCampoObrigatorio(pDataFim, "Data Final");
		Validacoes.validarCampoObrigatorio(pDtReabrir,"Data Reabertura");
	
		List<DataMap> dmAux = new ArrayList<>();

		Map<String,Object> params = new HashMap<String, Object>();
	
		params.put("pAluno"  ,pAluno);
		params.put("pDataIni",pDataIni);
		params.put("pDataFim",pDataFim);

		String consultaSQL =   
				   " Select distinct m.ANO ano, m.SEMESTRE semestre "
				+  " From ly_matricula m, ly_periodo_letivo p "
				+  " Where m.ano = p.ano"
				+  "		and m.semestre = p.periodo "
				+  "		and m.aluno = :pAluno "

				+  " 	and :pDataIni <= p.dt_fim "
				+  " 	and :pDataFim >= p.dt_inicio";

		dmAux = repositorio.buscarSqlMap(consultaSQL, params);

	    for (DataMap linha : dmAux) {

	    	String sAno =  Formatador.obterDataFormatada(linha.getDate("ano"), Formatador.FormatDateEnum.DATA_SQL);
	    	String sSem = Formatador.obterDataFormatada(linha.getDate("semestre"), Formatador.FormatDateEnum.DATA_SQL);

    		Map<String,Object> params1 = new HashMap<String, Object>();
    		
    		params1.put("sAno",sAno);
    		params1.put("sSem",sSem);
    		params1.put("pDtReabrir",pDtReabrir);

    		StringBuilder consultaSQL1 = new StringBuilder();
    		consultaSQL1.append(" SELECT 1 existe "); 
    		consultaSQL1.append(" FROM ly_periodo_letivo "); 
    		consultaSQL1.append(" WHERE ano = :sAno "); 
    		consultaSQL1.append(" 	   	and periodo = :sSem "); 
    		consultaSQL1.append(" 	   	and :pDtReabrir > DT_INICIO "); 
    		consultaSQL1.append("       and :pDtReabrir < DT_FIM "); 
    		Integer existe = (Integer) getRepositorio().buscaPrimeiroCampoSql(consultaSQL1.toString(), params1);
    	    
    		if (existe != null){
    			return true;
    		}
    		return false;

	    }
	    return false;
	}	

	@Override
	@Transactional
	public synchronized Boolean verificaCoincidenciaEntreIntervalos(Ly_tranc_interv_data entidadeVelha, Ly_tranc_interv_data entidadeNova, OperacaoDAO operacao){
		
		DataMap dmTranc = null;

		List<DataMap> dmAux = new ArrayList<>();

		Map<String,Object> params = new HashMap<String, Object>();
	
		params.put("pAluno",entidadeNova.getAluno());
		params.put("pDataIni",entidadeNova.getDt_ini());
		params.put("pDataFim",entidadeNova.getDt_fim());

		String consultaSQL =
		  		    " Select DT_INI, DT_FIM, DT_REABERTURA " 
				 +  " From ly_tranc_interv_data " 
				 +  " Where "
				 +  "	aluno = :pAluno "
				 +  "	 	and :pDataIni <= dt_fim "
				 +  "			and :pDataFim >= dt_ini "
				 +  " union "
				 +  " Select DT_INI, DT_FIM, DT_REABERTURA " 
				 +  " From ly_tranc_interv_data " 
				 +  " Where "
				 +  "	aluno = :pAluno "
				 +  "	 	and :pDataIni <= dt_reabertura "
				 +  "			and :pDataFim >= dt_ini ";

		dmAux = repositorio.buscarSqlMap(consultaSQL, params);

	    for (DataMap linha : dmAux) {
	    	
	    	Date sDT_INI = linha.getDate("DT_INI");
	    	Date sDT_FIM = linha.getDate("DT_FIM");
	    	Date sDT_REABERTURA = linha.getDate("DT_REABERTURA");
	    	
	    	// Stored rows without a start or end date cannot be compared and are ignored.
	    	if    (Validacoes.ehNullOuVazio(sDT_INI) 
	    			|| Validacoes.ehNullOuVazio(sDT_FIM)){
	    		continue;
	    	}
	    	
	    	if (operacao.equals(OperacaoDAO.INSERCAO)){
	    		
	    		if (   (sDT_INI.equals(entidadeNova.getDt_ini()))
	    			&& (sDT_FIM.equals(entidadeNova.getDt_fim()))){ 
	    			continue;
	    		}
	    		
				pMsg = new StringBuilder("Está havendo coincidência de intervalo das datas com o trancamento anterior.\nVerifique o período de : ").append(sDT_INI.toString()).append(" à ").append(sDT_FIM.toString()).toString();
				if(!Validacoes.ehNullOuVazio(sDT_REABERTURA)){
					pMsg += " e Reabertura em "+sDT_REABERTURA.toString()+".";
				}
				return false;

	    	}else{
	    		if (   (sDT_INI.equals(entidadeVelha.getDt_ini()))
	    			&& (sDT_FIM.equals(entidadeVelha.getDt_fim()))){  
	    			continue;
	    		}
				pMsg = new StringBuilder("Está havendo coincidência de intervalo das datas com o trancamento anterior.\nVerifique o período de : ").append(sDT_INI.toString()).append(" à ").append(sDT_FIM.toString()).toString();
				if(!Validacoes.ehNullOuVazio(sDT_REABERTURA)){
					pMsg += " e Reabertura em "+sDT_REABERTURA.toString()+".";
				}
				return false;
	    	}

	    }
		
		return true;
	}
	
	@Override
	@Transactional
	public synchronized Boolean verificaPermissaoTrancPrimeiroPeriodo(String pAluno, Short pAnoTranc, Byte pSemTranc, boolean bProuni){
			
		Validacoes.validarCampoObrigatorio(pAluno, "Aluno");
		Validacoes.validarCampoObrigatorio(pAnoTranc, "Ano");
		Validacoes.validarCampoObrigatorio(pSemTranc, "Periodo");
		
		Boolean valid = false;
		DataMap dmAluno = null;

		Map<String,Object> paramsAluno = new HashMap<String, Object>();
	
		paramsAluno.put("pAluno",pAluno);

		String consultaSQL =
				     " SELECT CURSO, TURNO, CURRICULO, ANO_INGRESSO, SEM_INGRESSO "
				+    " From LY_ALUNO "
				+    " WHERE aluno = :pAluno ";
		dmAluno =  getRepositorio().buscaResultadoUnicoSql(consultaSQL.toString(), paramsAluno);
	
		String sCurso = null;
		String sTurno = null;
		String sCurriculo = null;
		Short iAnoIngresso = null;
		Byte iSemIngresso = null;

		// A missing student or incomplete curriculum key returns false without setting pMsg, so
		// the caller falls back to its generic invalid-period message.
		if ((dmAluno == null) || dmAluno.isEmpty()){
			return valid;	
		}		
				
		sCurso = dmAluno.getString("CURSO");
		sTurno = dmAluno.getString("TURNO");
		sCurriculo = dmAluno.getString("CURRICULO");
		iAnoIngresso = dmAluno.getShort("ANO_INGRESSO");
		iSemIngresso = dmAluno.getByte("SEM_INGRESSO");
				
		if  (Validacoes.ehNullOuVazio(sCurso) 
				|| Validacoes.ehNullOuVazio(sTurno) 
				|| Validacoes.ehNullOuVazio(sCurriculo)){
			return valid;
		}
				
		if ((iAnoIngresso.equals(pAnoTranc))
			&& (iSemIngresso.equals(pSemTranc))){
			if (bProuni){
				pAuxObs = "Trancamento de 1º período permitido pois aluno tem bolsa PROUNI nesse período.";
				valid = true;
			}else{
				Map<String,Object> params = new HashMap<String, Object>();
	
				params.put("sCurso",sCurso);
				params.put("sTurno",sTurno);
				params.put("sCurriculo",sCurriculo);
				
				StringBuilder consultaSQL1 = new StringBuilder();
				consultaSQL1.append(" SELECT TRANCA_PRIMEIRO_PERIODO "); 
				consultaSQL1.append(" FROM LY_CURRICULO "); 
				consultaSQL1.append(" Where curso = :sCurso "); 
				consultaSQL1.append(" 		and turno = :sTurno "); 
				consultaSQL1.append(" 		and curriculo = :sCurriculo "); 
	
				String existe = null;
				
				DataMap dmAluno2 =  getRepositorio().buscaResultadoUnicoSql(consultaSQL1.toString(), params);

				if ((dmAluno2 != null) && !dmAluno2.isEmpty()){				
					existe = dmAluno2.getString("TRANCA_PRIMEIRO_PERIODO");
				}

				if (existe == null){
					existe = "N";
				}
				
				if (!existe.equals("S")){
					valid = false;
					pMsg = "Não é possível efetuar trancamento no 1º período";
				}else{
					valid = true;
				}
			}
		}
		else{
			valid = true;
		}
		
		return valid;
	}	

	/**
	 * Returns the curriculum's lock limits: tranc_max for total locks, tranc_cons_max for
	 * consecutive locks and tranc_max_discip for discipline repeats. The join only succeeds when
	 * the student's course, shift and curriculum all match a curriculum row; otherwise the result
	 * is null.
	 */
	private DataMap buscarDadosAluno(String aluno) {
		
		Map<String,Object> params = new HashMap<String, Object>();
		
		params.put("aluno", aluno);
		
		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" select tranc_max, tranc_cons_max, tranc_max_discip "); 
		consultaSQL.append(" from ly_curriculo c, ly_aluno a "); 
		consultaSQL.append(" where  c.curriculo = a.curriculo "); 
		consultaSQL.append("   		and c.curso = a.curso "); 
		consultaSQL.append("   		and c.turno = a.turno "); 
		consultaSQL.append("   		and a.aluno = :aluno "); 

		return getRepositorio().buscaResultadoUnicoSql(consultaSQL.toString(), params);
	}
	
	@Transactional
	private boolean ValidaTrancamentoDisciplinas(String pAluno, Short pMaxTranc, Short pAnoTRANC, Byte pSemTRANC){

		List<DataMap> dmAluno = new ArrayList<>();
		
		Map<String,Object> paramsAluno = new HashMap<String, Object>();
		
		paramsAluno.put("pAluno",pAluno);
		paramsAluno.put("pAnoTRANC", pAnoTRANC);
		paramsAluno.put("pSemTRANC", pSemTRANC);
		paramsAluno.put("SIT_MATRICULA", "Matriculado");
		paramsAluno.put("pMaxTranc", pMaxTranc);

		String consultaSQL =
		 		       " SELECT DISCIPLINA, count(DISCIPLINA) as DISC "
		 			+  " FROM LY_MATRICULA "
		 			+  " Where ALUNO = :pAluno "
		 			+  "		 and SIT_MATRICULA = :SIT_MATRICULA "
		 			+  "		 and DISCIPLINA in ( "
		 			+  "								Select DISCIPLINA "
		 			+  "								From LY_MATRICULA "
		 			+  "								Where  ALUNO = :pAluno "
		 			+  "										and ano = :pAnoTRANC "
		 			+  "										and semestre = :pSemTRANC) "
		 			+  " group by DISCIPLINA Having Count(Disciplina) >= :pMaxTranc ";
		
		dmAluno = repositorio.buscarSqlMap(consultaSQL, paramsAluno);

	    for (DataMap linha : dmAluno) {
	    	
	    	Short qtdDisciplinas = linha.getShort("DISC");

	    	if (qtdDisciplinas == 0){
	    		continue;
	    	}

			Map<String,Object> paramsAluno2 = new HashMap<String, Object>();
			List<DataMap> dmAluno2 = new ArrayList<>();
			
	    	paramsAluno2.put("pAluno",pAluno);
			
			consultaSQL = " SELECT CURSO, TURNO, CURRICULO "
	 			+ " From LY_ALUNO "
	 			+ " WHERE aluno = :pAluno ";
	 
			dmAluno2 =  getRepositorio().buscarSqlMap(consultaSQL, paramsAluno2);
			
			String sCurso = null;
			String sTurno = null;
			String sCurriculo = null;

			if ((dmAluno2 != null) && !dmAluno2.isEmpty()){				
			    // The student key is unique, so the query is expected to return one row; only its
			    // values are used.
			    for (DataMap linha2 : dmAluno2) {
					sCurso = linha2.getString("CURSO");
					sTurno = linha2.getString("TURNO");
					sCurriculo = linha2.getString("CURRICULO");
					// considera apenas o primeiro registro
					break;
			    }
			    
			    if (servicoTrancamentoPeriodoDAO.verificaExcecaoTrancamento(sCurso,sTurno,sCurriculo)){
			    	return true;
			    }
			}
			
			return false;
	    }
		
	    return false;
	}

	@Override
	@Transactional
	public Boolean validNumeroMaxTrancamentos(String pAluno, Short pAno, Byte pPeriodo){	
		
		DataMap dmResult = new DataMap();

		Validacoes.validarCampoObrigatorio(pAluno, "Aluno");
		Validacoes.validarCampoObrigatorio(pAno, "Ano");
		Validacoes.validarCampoObrigatorio(pPeriodo, "Periodo");
		
		dmResult = buscarDadosAluno(pAluno);

		if (dmResult == null){
			return true;
		}
		
		Short iMaxTranc = dmResult.getShort("tranc_max");
		Short iMaxTrancCons = dmResult.getShort("tranc_cons_max");
		Short iMaxTrancDiscip = dmResult.getShort("tranc_max_discip");

		if (ValidaTrancamentoDisciplinas(pAluno,iMaxTrancDiscip,pAno,pPeriodo))	
	    {
	    	return false;
	    }

		if ((iMaxTranc > 0)
			|| (iMaxTrancCons > 0)){
			
			Map<String,Object> paramsAluno2 = new HashMap<String, Object>();
			List<DataMap> dmAluno2 = new ArrayList<>();
			
			paramsAluno2.put("pAluno",pAluno);
			
			String consultaSQL = " SELECT CURSO, TURNO, CURRICULO "
									+ " From LY_ALUNO "
				    				     + " WHERE aluno = :pAluno ";

			dmAluno2 =  getRepositorio().buscarSqlMap(consultaSQL, paramsAluno2);

			String sCurso = null;
			String sTurno = null;
			String sCurriculo = null;
			boolean bPermiteExcecao = false;
			
			if ((dmAluno2 != null) && !dmAluno2.isEmpty()){				
				for (DataMap linha2 : dmAluno2) {
					sCurso = linha2.getString("CURSO");
					sTurno = linha2.getString("TURNO");
					sCurriculo = linha2.getString("CURRICULO");
					// considera apenas o primeiro registro
					break;
			    }
			}

			// The exception is looked up with the student's curriculum key; if the student row was
			// not found, all three arguments stay null.
			bPermiteExcecao = servicoTrancamentoPeriodoDAO.verificaExcecaoTrancamento(sCurso,sTurno,sCurriculo);

			Map<String,Object> params = new HashMap<String, Object>();
			
			params.put("pAluno",pAluno);

			StringBuilder consultaSQL2 = new StringBuilder();
			consultaSQL2.append(" SELECT count(*) existe "); 
			consultaSQL2.append(" FROM LY_TRANC_INTERV_DATA "); 
			consultaSQL2.append(" WHERE ALUNO = :pAluno "); 

			Integer qtdLinhas = (Integer) getRepositorio().buscaPrimeiroCampoSql(consultaSQL2.toString(), params);
		    
			if (qtdLinhas != null){
				// The count covers every interval lock the student has, with no filter on period.
				// The method returns false (not over the limit) when the count is below
				// tranc_max or the curriculum allows an exception. Every other path that gets
				// here ends in true. A tranc_max_discip of 0 makes the HAVING clause in
				// ValidaTrancamentoDisciplinas match every discipline.
				if (qtdLinhas < iMaxTranc || bPermiteExcecao){
					return false;
				}		
			}
			
		}
		return true;
	}

	@Override
	@Transactional
	public synchronized Boolean validPeriodosTranc(String pAluno, Short pAnoTranc, Byte pSemTranc, boolean bProuni, Date pDatainiTranc){
		// Verifica se o trancamento é no primeiro periodo.
		if (!verificaPermissaoTrancPrimeiroPeriodo(pAluno, pAnoTranc, pSemTranc, bProuni)){
			return false;
		}

		Calendar calendar = Calendar.getInstance();
		int ano = calendar.get(Calendar.YEAR);

		if (pAnoTranc < ano){
			
			List<DataMap> dmAluno = new ArrayList<>();
			
			Map<String,Object> paramsAluno = new HashMap<String, Object>();
		
			paramsAluno.put("pAluno",pAluno);
			paramsAluno.put("pAnoTranc",pAnoTranc);
			paramsAluno.put("pSemTranc",pSemTranc);

			String consultaSQL =
   				           " SELECT DISCIPLINA, TURMA, ANO, SEMESTRE, SIT_MATRICULA "
   					+  " From LY_MATRICULA "
   					+  " WHERE "
   					+  "	aluno = :pAluno "
				    +  " 	   and ano = :pAnoTranc "
	 	   			+  " 	   and semestre = :pSemTranc ";
			
			dmAluno = repositorio.buscarSqlMap(consultaSQL, paramsAluno);

			String sDisciplina = null;
			String sTurma = null;
			Short iAno = null;
			Byte iSemestre = null;
			String sSitMatricula = null;
			DataMap dmTurma = null;

		    // For current enrollments, the end date comes from LY_TURMA, keyed by discipline,
		    // class, year and semester. A missing end date, an end on or before the lock start, or
		    // a status that is neither approved nor contains "Rep" lets the row pass.
		    for (DataMap linha : dmAluno) {
		    	
		    	sDisciplina = linha.getString("disciplina");
		    	sTurma =  linha.getString("turma");
		    	iAno = linha.getShort("ano");
		    	iSemestre = linha.getByte("semestre");
		    	sSitMatricula = linha.getString("sit_matricula");

				Map<String,Object> params = new HashMap<String, Object>();
				
				params.put("pDisciplina",sDisciplina);
				params.put("pTurma",sTurma);
				params.put("pAno",iAno);
				params.put("pSem",iSemestre);
				
				StringBuilder consultaSQL1 = new StringBuilder();
				
				consultaSQL1.append(" Select DT_FIM ");
				consultaSQL1.append(" from LY_TURMA ");
				consultaSQL1.append(" WHERE disciplina = :pDisciplina ");
				consultaSQL1.append("       AND turma = :pTurma ");
				consultaSQL1.append("       AND ano = :pAno ");
				consultaSQL1.append("       AND semestre = :pSem ");
				
				Date dtDT_FIM = (Date) getRepositorio().buscaPrimeiroCampoSql(consultaSQL1.toString(), params);

				if    (Validacoes.ehNullOuVazio(dtDT_FIM) 
						|| (dtDT_FIM.compareTo(pDatainiTranc) <= 0)
						|| ((!"Aprovado".equals(sSitMatricula)) && (!sSitMatricula.contains("Rep")))){
					continue;
				}
				
				pMsg = new StringBuilder("O aluno tem disciplina "
							).append(sDisciplina.toString()).append(" no estado '"
							).append(sSitMatricula.toString()).append("' neste período").toString();				
				return false;	    	
		    }
			
			List<DataMap> dmAluno1 = new ArrayList<>();
			
			Map<String,Object> paramsAluno1 = new HashMap<String, Object>();
		
			paramsAluno1.put("pAluno",pAluno);
			paramsAluno1.put("pAnoTranc",pAnoTranc);
			paramsAluno1.put("pSemTranc",pSemTranc);
			
			// History rows carry their own end date, which is used when present; the class end
			// date is used only as a fallback.
			consultaSQL =   " Select DT_FIM, TURMA, DISCIPLINA, SITUACAO_HIST "
 					+ " From LY_HISTMATRICULA "
 					+ " Where "
 					+ "	aluno = :pAluno "
		    		+ " 	   and ano = :pAnoTranc "
		    		+ " 	   and semestre = :pSemTranc ";
			
			dmAluno1 = repositorio.buscarSqlMap(consultaSQL, paramsAluno1);

			sDisciplina = null;
			sTurma = null;
			String sSitHist = null;
			Date dtDtFim = null;
			dmTurma = null;
			
		    for (DataMap linha : dmAluno1) {
		    	
		    	sDisciplina = linha.getString("disciplina");
		    	sTurma =  linha.getString("turma");
		    	sSitHist = linha.getString("SITUACAO_HIST");
		    	dtDtFim =  linha.getDate("DT_FIM");
		    	dmTurma = null;

		    	// When the history row has no end date but names a class, the class's end date is
		    	// used instead, with the same approval and "Rep" rule as above.
		    	if    ((Validacoes.ehNullOuVazio(dtDtFim)) && (sTurma != "")){
		    		
					Map<String,Object> params = new HashMap<String, Object>();
								
					params.put("pDisciplina",sDisciplina);
					params.put("pTurma",sTurma);
					params.put("pAno",pAnoTranc);
					params.put("pSem",pSemTranc);
					
					StringBuilder consultaSQL1 = new StringBuilder();
					
					consultaSQL1.append(" Select DT_FIM ");
					consultaSQL1.append(" from LY_TURMA ");
					consultaSQL1.append(" WHERE disciplina = :pDisciplina ");
					consultaSQL1.append("       AND turma = :pTurma ");
					consultaSQL1.append("       AND ano = :pAno ");
					consultaSQL1.append("       AND semestre = :pSem ");
					
					Date dtDT_FIM = (Date) getRepositorio().buscaPrimeiroCampoSql(consultaSQL1.toString(), params);

					if    (Validacoes.ehNullOuVazio(dtDT_FIM) 
							|| (dtDT_FIM.compareTo(pDatainiTranc) <= 0)
							|| ((!"Aprovado".equals(sSitHist)) && (!sSitHist.contains("Rep")))){
						continue;
					}

					pMsg = new StringBuilder("O aluno tem disciplina "
						).append(sDisciplina.toString()).append(" no estado '"
						).append(sSitHist.toString()).append("' neste período").toString();
					
					return false;	 		    		
		    	}
		    	
		    	// Rows that reach here with no end date have no date to compare and are skipped.
		    	if    (Validacoes.ehNullOuVazio(dtDtFim)){
		    		continue;
		    	}		    	
		    	
		    	if    ((dtDtFim.compareTo(pDatainiTranc) <= 0)
		    			|| ((!"Aprovado".equals(sSitHist)) && (!sSitHist.contains("Rep")))){
		    		continue;
		    	}
		    	
				pMsg = new StringBuilder("O aluno tem disciplina "
						).append(sDisciplina.toString()).append(" no estado '"
						).append(sSitHist.toString()).append("' neste período").toString();
				return false;
		    }
		}
		return true;
	}	

	@Override
	@Transactional
	public synchronized void removerTrancamentoCursoPorIntervaloData(String pAluno, Date DataIni, Date DataFim) 
	{

		pMsg = "";
		List<DataMap> dmIntervalosData = BuscaPeriodosTranc(pAluno, DataIni, DataFim);
		
		if (pMsg != "") {
			throw new LyceumException(Mensagem.get("ServicoTrancamentoIntervDataDAO.busca.periodo.trancamento",pMsg));
		}
		
		for (DataMap Linha: dmIntervalosData){
			servicoTrancamentoPeriodoDAO.reabrirMatriculasTrancadasParaRemocao(pAluno, Linha.getShort("ano"), Linha.getByte("periodo"));
		}


		// The row key is the student plus the start date; the end date takes part only in the
		// period lookup above.
		Ly_tranc_interv_data ly_tranc_interv_data = repositorio.buscarPorId(new Ly_tranc_interv_dataId(pAluno,DataIni),Ly_tranc_interv_data.class);

		if (ly_tranc_interv_data == null)
		{	
			throw new LyceumException(Mensagem.get("Remoção não realizada! O trancamento por intervalo de data não foi encontrado."));
		}

		repositorio.remover(ly_tranc_interv_data);
		
	}


}
