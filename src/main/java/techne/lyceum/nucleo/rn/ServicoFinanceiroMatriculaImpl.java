/*
 * Builds and looks up the bank slips (boletos) for a student's enrollment or pre-enrollment. It
 * picks the slip account options, works out a due date from the payment plan or the slip options,
 * and chooses default discount and charge groups. It then drives database stored procedures that
 * create charges, split them into installments and issue the slips. geracaoBoleto is the main
 * entry: it sends pre-enrollment to geraBoleto and every other case to geraBoletoMatricula, which
 * branches on whether the course's financial option is a stand-alone enrollment. The procedures
 * get their data partly through parameters and partly through AuxLancDebBoleto and ItensAuxiliar
 * rows keyed by the current database session id, so those rows must be inserted and flushed before
 * a procedure call, and they are deleted by session id.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.configuracoes.ServicoConfiguracao;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Gera_boleto_matr_avulsa;
import techne.lyceum.data.storedprocedures.Gera_boleto_pre_matr;
import techne.lyceum.data.storedprocedures.Gera_boleto_resp;
import techne.lyceum.data.storedprocedures.Gera_proxima_cobranca;
import techne.lyceum.data.storedprocedures.Parcelamento_cobranca;
import techne.lyceum.data.storedprocedures.Prorroga_dt_venc_cobranca;
import techne.lyceum.data.storedprocedures.Vb_opcoes_ingresso;
import techne.lyceum.nucleo.modelo.AuxLancDebBoleto;
import techne.lyceum.nucleo.modelo.AuxLancDebBoletoId;
import techne.lyceum.nucleo.modelo.ItensAuxiliar;
import techne.lyceum.nucleo.modelo.ItensAuxiliarId;
import techne.lyceum.nucleo.modelo.OpcaoFinanceira;
import techne.lyceum.nucleo.td.OpcoesParcelaCobrancaTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.SortCriteria;
import techne.lyceum.util.Validacoes;

/**
 * Spring service bean registered as servicoFinanceiroMatricula. Its only fields are injected
 * collaborators, so each call rebuilds its data from the database, the current date and the
 * current session id.
 */
@Service("servicoFinanceiroMatricula")
public class ServicoFinanceiroMatriculaImpl implements ServicoFinanceiroMatricula{

	/**
	 * Runs every HQL, JPQL and native SQL query here, inserts and flushes entities, and is passed
	 * to each stored-procedure wrapper's execute call.
	 */
	@Autowired
	private Repositorio repositorio;
	/**
	 * Source of the current date and time, as Date or as Calendar, and of the dateAdd and dateDiff
	 * helpers used for installment dates and for the installment limit.
	 */
	@Autowired
	private ServicoData servicoData;
	/**
	 * Supplies student data, the student's current period, the count of included disciplines and
	 * the stand-alone enrollment check.
	 */
	@Autowired
	private ServicoMatricula servicoMatricula;
	/**
	 * Resolves the course's financial option; its option code feeds
	 * servicoMatricula.verificarMatriculaAvulsa.
	 */
	@Autowired
	private ServicoOpcoesFinanceiras servicoOpcoesFinanceiras;
	/**
	 * Provides getCurrentSPID, the database session id that keys the auxiliary rows and is passed
	 * to the slip procedures.
	 */
	@Autowired
	private DatabaseUtil databaseUtil;
	/**
	 * Used only by obterCobranca, to find the student's course.
	 */
	@Autowired
	private ServicoCurso servicoCurso;
	/**
	 * Passed only to Gera_boleto_pre_matr.execute; the other procedures run through repositorio
	 * alone.
	 */
	@Autowired
	private HibernateTransactionManager hibernateTransactionManager;
	/**
	 * Gives the enrollment configuration, either for a student or for a course; the course's
	 * configured year and period decide whether installment options apply.
	 */
	@Autowired
	private ServicoConfiguracao servicoConfiguracao;
	
	/**
	 * Carrega as opções de parcelamento da cobrança.
	 * @param curso
	 * @param ano
	 * @param periodo
	 * @return Objeto com as opções de parcelamento.
	 */
	@Override
	public OpcoesParcelaCobrancaTD carregarOpcoesParcelaCobranca(String curso, Short ano, Byte periodo) {
		// Starts empty. When no installment option is valid today for the course, year and period,
		// this object is returned with none of the setters below applied.
		OpcoesParcelaCobrancaTD opcoesParcelaCobrancaTD = new OpcoesParcelaCobrancaTD();
		// The current date is the deadline, so only options whose prazo is today or later are
		// considered.
		DataMap opcoesParcelaCobranca = obterOpcoesParcelaCobranca(curso, ano, periodo, servicoData.getDataHoraCorrenteDate());
		if (opcoesParcelaCobranca == null || opcoesParcelaCobranca.isEmpty()) {
			return opcoesParcelaCobrancaTD;
		}
		// Both bounds fall back to 0, the default passed to convertTo, when the column is missing.
		Integer minimoParcela = DataUtil.convertTo(opcoesParcelaCobranca.get("minimoParcelas"), 0, Integer.class);
		Integer maximoParcela = DataUtil.convertTo(opcoesParcelaCobranca.get("maximoParcelas"), 0, Integer.class);
		// Stays null unless the loop below runs at least once.
		Integer quantidadeParcelamento = null;

		// The loop only keeps its last value. With minimoParcelas 2 and maximoParcelas 6 the
		// quantity is 6; with 0 and 0 it is 0; when the minimum exceeds the maximum the loop never
		// runs and the quantity stays null.
		for (int i = minimoParcela; i <= maximoParcela; i++) {
			quantidadeParcelamento = i;
		}

		opcoesParcelaCobrancaTD.setQuantidadeParcelamento(quantidadeParcelamento);
		opcoesParcelaCobrancaTD.setParcelamentoGE(DataUtil.convertTo(opcoesParcelaCobranca.get("grupoEncargo"), null, String.class));
		opcoesParcelaCobrancaTD.setParcelamentoGD(DataUtil.convertTo(opcoesParcelaCobranca.get("grupoDesconto"), null, String.class));
		// The flag columns are copied with toString and left null when absent. The generation
		// methods later turn a null or empty flag into 'N', except the slip flag in geraBoleto,
		// which becomes 'S'.
		opcoesParcelaCobrancaTD.setParcelamentoConsidedaPrimeira((opcoesParcelaCobranca.get("consideraPrimeira") != null) ? opcoesParcelaCobranca.get("consideraPrimeira").toString() : null);
		opcoesParcelaCobrancaTD.setParcelamentoFaturaCobranca((opcoesParcelaCobranca.get("faturaCobranca") != null) ? opcoesParcelaCobranca.get("faturaCobranca").toString() : null);
		opcoesParcelaCobrancaTD.setParcelamentoGeraBoleto((opcoesParcelaCobranca.get("geraBoleto") != null) ? opcoesParcelaCobranca.get("geraBoleto").toString() : null);
		opcoesParcelaCobrancaTD.setParcelamentoLimitaParcela((opcoesParcelaCobranca.get("limitaNumMaxParcela") != null) ? opcoesParcelaCobranca.get("limitaNumMaxParcela").toString() : null);
		return opcoesParcelaCobrancaTD;
	}

	/**
	 * Checa se existe opções de boleto para pré-matrícula.
	 * @param curso
	 * @param turno
	 * @param curriculo
	 * @param serie
	 */
	@Override
	public String checarOpcoesBoletoPreMatricula(String curso, String turno, String curriculo, Short serie) {
		
		// Returns null when some pre-enrollment slip option exists for the course, and the message
		// text when none does. The caller must test for a non-null result, since nothing is
		// thrown. Three queries are tried, each more general than the one before.
		DataMap ret = null;
		
		// Most specific match: an option marked for pre-enrollment whose bank, branch, account and
		// wallet have an active convention, and which has a series row for exactly this course,
		// shift, curriculum and series.
		StringBuilder sql = new StringBuilder("SELECT OB.CHAVE, OB.BANCO,OB.AGENCIA,OB.CONTA_BANCO,OB.CARTEIRA,BP.CURSO, BP.CONVENIO ") 
				  .append("FROM LY_OPCOES_BOLETO OB, ")
				  .append("LY_BANCO_PREMATR BP, ")
				  .append("LY_BANCO_PREMATR_SERIE BS, ") 
				  .append("LY_ALUNO ALU, ") 
				  .append("LY_CONTA_CONVENIO CC ")
                  .append("WHERE OB.BancoPreMatricula = 'S' AND ") 
                  .append("OB.BANCO = CC.BANCO AND ") 
                  .append("OB.AGENCIA = CC.AGENCIA AND ") 
                  .append("OB.CONTA_BANCO = CC.CONTA_BANCO AND ") 
                  .append("OB.CARTEIRA = CC.CARTEIRA AND  ")
                  .append("CC.ATIVO = 'S' AND ") 
                  .append("OB.CHAVE = BS.CHAVE AND  ") 
                  .append("OB.CHAVE = BP.CHAVE AND ") 
                  .append("BP.CURSO = BS.CURSO AND ") 
                  .append("BS.CURSO = :curso AND ") 
                  .append("BS.TURNO = :turno AND  ") 
                  .append("BS.CURRICULO = :curriculo AND ") 
                  .append("BS.SERIE = :serie ");

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("turno", turno);
		parametros.put("curso", curso);
		parametros.put("curriculo", curriculo);
		parametros.put("serie", serie);
		ret = repositorio.buscaResultadoUnicoSql(sql.toString(), parametros);

		// Second attempt: options linked to the course while no series row exists for this course,
		// curriculum, shift and series at all. The select is an aggregate wrapped in isnull(...,
		// 0), and in SQL such an aggregate without GROUP BY returns one row even when nothing
		// matches.
		if (ret == null) {
			sql = new StringBuilder("SELECT isnull(max(OB.CHAVE), 0) ")
					.append("FROM LY_OPCOES_BOLETO OB, ")
					.append("LY_BANCO_PREMATR BP, ")
					.append("LY_ALUNO ALU, ")
					.append("LY_CONTA_CONVENIO CC ")
					.append("WHERE OB.BancoPreMatricula = 'S' AND ")
					.append("OB.BANCO = CC.BANCO AND ")
					.append("OB.AGENCIA = CC.AGENCIA AND ")
					.append("OB.CONTA_BANCO = CC.CONTA_BANCO AND ")
					.append("OB.CARTEIRA = CC.CARTEIRA AND ")
					.append("CC.ATIVO = 'S' AND ")
					.append("OB.CHAVE = BP.CHAVE AND ")
					.append("BP.CURSO = :curso AND ")
					.append(" not exists ( select 1 " + "from LY_BANCO_PREMATR_SERIE " 
													  + "WHERE CURSO = :curso " 
													  + "AND CURRICULO = :curriculo " 
													  + "AND TURNO = :turno "
													  + "AND SERIE = :serie ) ");

			parametros = new HashMap<String, Object>();
			parametros.put("turno", turno);
			parametros.put("curso", curso);
			parametros.put("curriculo", curriculo);
			parametros.put("serie", serie);
			
			ret = repositorio.buscaResultadoUnicoSql(sql.toString(), parametros);

		}
		if (ret == null) {
			
			// Broadest fallback: any pre-enrollment option tied to the course through
			// LY_BANCO_PREMATR whose account has an active convention, ignoring the series rows.
			sql = new StringBuilder("SELECT OB.CHAVE, OB.BANCO,OB.AGENCIA,OB.CONTA_BANCO,OB.CARTEIRA,CC.CONVENIO ")
			.append("FROM LY_OPCOES_BOLETO OB, ")
			.append("LY_CONTA_CONVENIO CC ")
			.append("WHERE OB.BancoPreMatricula = 'S' AND ") 
			.append("OB.BANCO = CC.BANCO AND ")
			.append("OB.AGENCIA = CC.AGENCIA AND ")
			.append("OB.CONTA_BANCO = CC.CONTA_BANCO AND ")
			.append("OB.CHAVE IN (SELECT CHAVE FROM LY_BANCO_PREMATR WHERE CURSO = :curso) AND ")
			.append("OB.CARTEIRA = CC.CARTEIRA AND ")
			.append("CC.ATIVO = 'S'");	
			
			// Only :curso appears in this last query, so the new map holds that single parameter.
			parametros = new HashMap<String, Object>();
			parametros.put("curso", curso);
			
			ret = repositorio.buscaResultadoUnicoSql(sql.toString(), parametros);
		}
		// A null result after all three queries means no usable option was found.
		if(ret == null){
			return MensagemLyceum.get("ServicoFinanceiroMatricula.checarOpcoesBoletoPreMatricula.sem.opcoes.boleto");
		}
		else{
			return null;
		}
	}

	/**
	 * Reads the single installment option row for the course and year that is flagged for
	 * enrollment use and whose deadline is on or after prazo. The result's keys are the SQL
	 * aliases, such as minimoParcelas and grupoEncargo, which carregarOpcoesParcelaCobranca reads
	 * by name.
	 */
	@Override
	public DataMap obterOpcoesParcelaCobranca(String codCurso, Short ano, Byte semestre, Date prazo) {
		DataMap opcoesParcelamentoCobranca = new DataMap();

		Map<String, Object> parametros = new HashMap<String, Object>();
		// Bound as the character 'S' to match the UTILIZA_MATRICULA flag.
		parametros.put("utilizaMatricula", 'S');
		parametros.put("codCurso", codCurso);
		parametros.put("ano", ano);
		parametros.put("prazo", prazo);

		StringBuilder consulta = new StringBuilder(" SELECT opc.CURSO AS codCurso, "
                + "opc.ANO AS ano, "
                + "   opc.PERIODO AS semestre, "
                + "   opc.prazo AS prazo, "
                + "   opc.MIN_PARCELAS AS minimoParcelas, "
                + "   opc.MAX_PARCELAS AS maximoParcelas, "
                + "   opc.GRUPO_ENCARGO AS grupoEncargo, "
                + "   opc.GRUPO_DESC AS grupoDesconto, "
                + "   opc.CONSIDERA_PRIMEIRA AS consideraPrimeira, "
                + "   opc.FATURA_COBRANCA AS faturaCobranca, "
                + "   opc.GERA_BOLETO AS geraBoleto, "
                + " opc.mensagem AS mensagem, "
                + "  opc.UTILIZA_MATRICULA AS utilizaMatricula, "
                + "   opc.UTILIZA_INGRESSO AS utilizaIngresso, "
                + "  opc.LIMITA_NUM_MAX_PARCELA AS limitaNumMaxParcela "
                + "  FROM LY_OPCOES_PARCELA_COBR opc "
                + "   WHERE opc.UTILIZA_MATRICULA = :utilizaMatricula "
                + "   AND opc.CURSO = :codCurso "
                + "    AND opc.ANO = :ano ");
		
		// With a null semestre the PERIODO condition is left out, so options of every period of
		// that year are candidates.
		if (semestre != null) {
			parametros.put("semestre", semestre);
			consulta.append(" AND opc.PERIODO = :semestre ");
		}
		consulta
				.append(" AND opc.prazo >= :prazo ");

		opcoesParcelamentoCobranca = repositorio.buscaResultadoUnicoSql(
				consulta.toString(), parametros);
		
		return opcoesParcelamentoCobranca;
	}

	/**
	 * Lists the slip numbers on the items of the student's first charge (num_cobranca = 1), joined
	 * to the payment-plan period of the given year and period and to the debits of that period.
	 */
	@Override
	public List<DataMap> obterBoletoAlunoPrimeiraCobranca(String codAluno, Short ano,
			Byte periodo, String curso, boolean bExigeImprimeWeb) {
		List<DataMap> boletoAlunoPrimeiraCobranca = new ArrayList<DataMap>();
		// Code, year and period are required. curso may be null, and the ':curso is null' test
		// then drops the course filter.
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período letivo");
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("ano", ano);
		parametros.put("periodo", periodo);
		parametros.put("curso", curso);
		
		// Items without a slip come back as 0 through isnull. The descending order puts them after
		// any slip number above 0, so the first row holds the highest slip.
		String sql = "select distinct isnull(i.boleto,0) boleto, p.ano, p.periodo, a.aluno " 
				   + " from ly_aluno a "
				   + " inner join ly_cobranca c on c.aluno = a.aluno "
				   + " inner join ly_item_lanc i on c.cobranca = i.cobranca "
				   + " inner join ly_lanc_debito d on "
				   + " i.lanc_deb = d.lanc_deb and c.aluno = d.aluno "
				   + " join ly_plano_pgto_periodo p "
				   + " on p.resp =  c.resp "
				   + " and p.aluno = c.aluno " 
				   + " and p.ano = d.ano_ref "
				   + " and p.periodo = d.periodo_ref " 
				   + " and p.aluno = a.aluno  "
				   + " and p.ANO = c.ANO "
				   + " left join ly_boleto b on i.boleto = b.boleto and p.resp = b.resp "
				   + " where a.aluno = :codAluno and (:curso is null or a.curso=:curso) "
				   + " and p.ANO = :ano "
				   + " and p.PERIODO = :periodo "
				   + " and c.num_cobranca = 1 ";
		
		// When required, only plan periods whose impr_bol_matr_web column is 'S' are kept.
		if(bExigeImprimeWeb){
			sql += " and p.impr_bol_matr_web = 'S' ";			
		}
		
		sql += " order by boleto desc ";

		boletoAlunoPrimeiraCobranca = repositorio.buscarSqlMap(sql, parametros);
		
		return boletoAlunoPrimeiraCobranca;
	}

	/**
	 * Blocks installment splitting once a first-charge slip exists. It throws only when a positive
	 * installment quantity was chosen and the slip list is non-empty; a null or zero quantity, or
	 * a null or empty list, returns without effect.
	 */
	@Override
	public void verificaGeracaoParcelamentoCobranca(
			OpcoesParcelaCobrancaTD opcoesParcelaCobrancaTD,
			List<DataMap> boletoAlunoPrimeiraCobranca) {
		if (opcoesParcelaCobrancaTD.getQuantidadeParcelamento() != null && boletoAlunoPrimeiraCobranca != null
				&& !boletoAlunoPrimeiraCobranca.isEmpty() && opcoesParcelaCobrancaTD.getQuantidadeParcelamento() > 0 ) {
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.sem.parcelamento.cobranca.boleto.ja.gerado"));
		}
	}
	/**
	 * Verifica se o curso possui opção de parcelamento de cobrança.
	 * @param codCurso Código do curso.
	 * @param anoOpcaoMatricula Ano letivo.
	 * @param semestreOpcaoMatricula Período letivo.
	 * @return boolean
	 */
	private boolean verificarExistenciaOpcoesParcelamentoCurso(String codCurso,
			Short anoOpcaoMatricula, Byte semestreOpcaoMatricula) {
		// True when obterOpcoesParcelaCobranca finds a row valid today. Callers pass the
		// configured enrollment year and period rather than the slip's own, and a false result
		// makes them replace the installment groups with the course defaults.
		boolean existeOpcoesParcelamento = false;
		DataMap opcoesParcelamentoCobranca = obterOpcoesParcelaCobranca(codCurso,
				anoOpcaoMatricula, semestreOpcaoMatricula, servicoData.getDataHoraCorrenteDate());
		if (opcoesParcelamentoCobranca != null && !opcoesParcelamentoCobranca.isEmpty()) {
			existeOpcoesParcelamento = true;
		}
		return existeOpcoesParcelamento;
	}
	
	/**
	 * Picks the slip account, derives the due date, checks the account data and the discipline
	 * count, then delegates: the exact text 'Pré-Matrícula' goes to geraBoleto and any other value
	 * to geraBoletoMatricula. The result map holds the slip number under boleto and the
	 * responsible count under numeroResponsaveisFinanceiros. Every failure is raised as a
	 * LyceumException inside the transaction.
	 */
	@Override
	@Transactional
	public DataMap geracaoBoleto(String codAluno, String matriculaOuPreMatricula,
			String codCurso, Short ano, Byte periodo,
			Integer quantidadeParcelamento, String parcelamentoGE,
			String parcelamentoGD, String parcelamentoConsidedaPrimeira,
			String parcelamentoFaturaCobranca,
			String parcelamentoGeraBoleto,
			String parcelamentoLimitaParcela,
			boolean progressaoJaRealizada,
			boolean ehMatriculaOnline,
			String grupoDesconto,
			Date dataVencimentoPriorizar) {

		DataMap geracaoBoletoDataMap = new DataMap();
		
		// Per-student configuration. A non-empty due day in it later replaces the day taken from
		// the plan or from the slip options.
		ConfigMatricula configMatricula = obterConfigMatricula(codAluno);
		String banco = null;
		String agencia = null;
		String contaBanco = null;
		String carteira = null;
		String convenio = null;
		String boleto = null;
		boolean diaVencimentoOpcoesBoleto = false;
		Date dataVencimento = null;
		// Later code moves this Calendar through the aliases novaData and dataAux, which are the
		// same object. On each path those set calls come after the reads of the current day, month
		// and year that the path needs.
		Calendar dataCorrente = servicoData.getDataHoraCorrenteCalendar();
		Integer numeroResponsaveisFinanceiros = 0;
				
		// Year and period default to 0. They are replaced by the ano and periodo arguments when
		// those are non-null, and possibly by the output of the online admission procedure.
		Short anoLetivo = (short) 0;
		Short diaVencimento = null;
		Byte semestreLetivo = (byte) 0;

		// Course-specific pre-enrollment slip options are tried first. Only when none exist are
		// the generic active-convention options used.
		List<DataMap> opcoesBoleto = preencheOpcoesBoleto(true, codCurso);
		if (opcoesBoleto == null || opcoesBoleto.isEmpty()) {
			 opcoesBoleto = preencheOpcoesBoleto(false, codCurso);				
		}
		
		// No option from either source is an error, so the non-empty test that follows always
		// holds.
		if(opcoesBoleto == null || opcoesBoleto.isEmpty()){
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.opcao.boleto.sem.dados.conta"));
		}
		
		if (opcoesBoleto != null && !opcoesBoleto.isEmpty()) {
			// Only the first option row supplies bank, branch, account, wallet and convention; a
			// null column leaves that field null.
			banco = (opcoesBoleto.get(0).get("banco") != null) ? opcoesBoleto.get(0).get("banco").toString() : banco;
			agencia = (opcoesBoleto.get(0).get("agencia") != null) ? opcoesBoleto.get(0).get("agencia").toString() : agencia;
			contaBanco = (opcoesBoleto.get(0).get("contaBanco") != null) ? opcoesBoleto.get(0).get("contaBanco").toString() : contaBanco;
			carteira = (opcoesBoleto.get(0).get("carteira") != null) ? opcoesBoleto.get(0).get("carteira").toString() : carteira;
			convenio = (opcoesBoleto.get(0).get("convenio") != null) ? opcoesBoleto.get(0).get("convenio").toString() : convenio;
			// The plan lookup uses the student's current period from buscaPeriodoLetivoAluno, not
			// the ano and periodo arguments.
			DataMap periodoLetivoAluno = servicoMatricula.buscaPeriodoLetivoAluno(codAluno);
			Short anoPlano = null;
			Byte periodoPlano = null;
			if (periodoLetivoAluno != null && !periodoLetivoAluno.isEmpty()) {
				anoPlano = ((periodoLetivoAluno.get("ano") != null) ? Short.parseShort(periodoLetivoAluno.get("ano").toString()) : null);
				periodoPlano = ((periodoLetivoAluno.get("semestre") != null) ? Byte.parseByte(periodoLetivoAluno.get("semestre").toString()) : null);
			}
			
			// An empty map means no plan row was found, and the due day then comes from the slip
			// options.
			DataMap dataPlanoPagamentoPeriodo = buscaDataPlanoPagamentoPeriodo(codAluno, anoPlano, periodoPlano);
			if (dataPlanoPagamentoPeriodo != null && !dataPlanoPagamentoPeriodo.isEmpty()) {
				// A null DIA_VENCIMENTO gives null here, and the '!= 0' test below unboxes it,
				// which throws NullPointerException. A zero day sends the flow to the slip options
				// instead.
				diaVencimento = ((dataPlanoPagamentoPeriodo.get("diaVencimento") != null) ? Short.parseShort(dataPlanoPagamentoPeriodo.get("diaVencimento").toString()) : null);
				if (diaVencimento != 0) {
					Short diaAtual = Short.parseShort(Integer.toString(dataCorrente.get(Calendar.DAY_OF_MONTH)));
					// The plan's due day is compared with today's day of the month. If it has not
					// passed yet, the due date falls in the plan's initial month; otherwise it
					// falls in the month after that.
					if (diaVencimento >= diaAtual) {
						// A missing anoInicial or mesInicial makes the conditional yield null, and
						// unboxing that into int throws NullPointerException.
						int anoAux = ((dataPlanoPagamentoPeriodo.get("anoInicial") != null) ? Integer.parseInt(dataPlanoPagamentoPeriodo.get("anoInicial").toString()) : null);
						int mesAux = ((dataPlanoPagamentoPeriodo.get("mesInicial") != null) ? Integer.parseInt(dataPlanoPagamentoPeriodo.get("mesInicial").toString()) : null);
						Calendar novaData = dataCorrente;
						// mesInicial is taken as 1-based, so subtracting 1 gives the Calendar
						// month index. For example, mesInicial 3 and due day 10 on the 5th gives
						// day 10 of the third month of anoInicial.
						novaData.set(anoAux, mesAux - 1, 1);
						dataVencimento = dataVencimento(novaData, diaVencimento);
					} else {
						int anoAux = ((dataPlanoPagamentoPeriodo.get("anoInicial") != null) ? Integer.parseInt(dataPlanoPagamentoPeriodo.get("anoInicial").toString()) : null);
						int mesAux = ((dataPlanoPagamentoPeriodo.get("mesInicial") != null) ? Integer.parseInt(dataPlanoPagamentoPeriodo.get("mesInicial").toString()) : null);
						Calendar novaData = dataCorrente;
						// Without the subtraction the index points one month later: mesInicial 3
						// and due day 10 on the 20th gives day 10 of the fourth month. A
						// mesInicial of 12 rolls into January of the following year, because the
						// Calendar treats month index 12 leniently.
						novaData.set(anoAux, mesAux, 1);
						dataVencimento = dataVencimento(novaData, diaVencimento);
					}
				} else {
					// A zero plan day falls back to the first slip option's due day. The flag
					// tells the block below to build the date from the current month.
					diaVencimento = (opcoesBoleto.get(0).get("diaVencimento") != null) ? Short.parseShort(opcoesBoleto.get(0).get("diaVencimento").toString()) : null;
					diaVencimentoOpcoesBoleto = true;
				}
			} else {
				diaVencimento = (opcoesBoleto.get(0).get("diaVencimento") != null) ? Short.parseShort(opcoesBoleto.get(0).get("diaVencimento").toString()) : null;
				diaVencimentoOpcoesBoleto = true;
			}
			
			// The configured day replaces diaVencimento. When the plan has already produced
			// dataVencimento, that date is kept, and the override then only affects the
			// null-or-zero check below.
			if(!Validacoes.ehNullOuVazio(configMatricula))
			{
				if(!Validacoes.ehNullOuVazio(configMatricula.getDiaVencimentoBoleto()))
				{
					diaVencimento = configMatricula.getDiaVencimentoBoleto();
				}			
			}
			
			// A null or zero day after all fallbacks ends in the missing-due-date exception at the
			// end of this block.
			if ((diaVencimento != null) && (diaVencimento != 0)) {
				// Only a day taken from the slip options is turned into a date here; a plan day
				// was already converted above.
				if (diaVencimentoOpcoesBoleto) {
					Short anoAtual = Short.parseShort(Integer.toString(dataCorrente.get(Calendar.YEAR)));
					Short mesAtual = Short.parseShort(Integer.toString(dataCorrente.get(Calendar.MONTH)+1));
					Calendar dataAux = dataCorrente;
					// With vctoNoMesAtual true, a day that has not passed gives that day in the
					// current month, clamped to the month's length by dataVencimento. A day that
					// has passed gives today's date with the current time.
					if ((opcoesBoleto.get(0).get("vctoNoMesAtual") != null)
							&& opcoesBoleto.get(0).get("vctoNoMesAtual").equals(true)) {
						Short diaAtual = Short.parseShort(Integer.toString(dataCorrente.get(Calendar.DAY_OF_MONTH)));
						if (diaVencimento >= diaAtual) {
							dataAux.set(anoAtual, mesAtual - 1, 1);
							dataVencimento = dataVencimento(dataAux, diaVencimento);							
						} else {
							dataAux.set(anoAtual, mesAtual - 1, diaAtual);
							dataVencimento = dataAux.getTime();
						}
					} else {
						// Otherwise the date lands in the next month. mesAtual is 1-based, so
						// using it unchanged as the Calendar index moves one month ahead, and in
						// December index 12 rolls into January of the next year.
						dataAux.set(anoAtual, mesAtual, 1);
						dataVencimento = dataVencimento(dataAux, diaVencimento);
					}
				}
				
				// A date supplied by the caller overrides the computed one, but only after the day
				// checks above have passed.
				if(dataVencimentoPriorizar != null)
				{
					dataVencimento = dataVencimentoPriorizar;
				}
				
				anoLetivo = (ano != null) ? ano : anoLetivo;
				semestreLetivo = (periodo != null) ? periodo : semestreLetivo;
				
				// For online enrollment the admission procedure may report another year and
				// period. They are used only when the procedure also returns a non-empty message.
				if (ehMatriculaOnline) {
					// The outputs p_msg, p_ano and p_semestre are read from this same Params
					// object after execute, so a new object is built for each call.
					Vb_opcoes_ingresso.Params parametros = new Vb_opcoes_ingresso.Params();
					parametros.setP_aluno(codAluno);
					parametros.setP_ano(null);
					parametros.setP_semestre(null);
					parametros.setP_boleto_sem_aceite("");
					parametros.setP_contrato_sem_boleto("");
					parametros.setP_imprime_contrato("");
					parametros.setP_progressaojarealizada(null);
					parametros.setP_ver_curriculo(null);
					parametros.setP_ver_curso(null);
					parametros.setP_ver_turno(null);
					parametros.setP_ver_unidade_fisica(null);
					parametros.setP_msg("");
					Vb_opcoes_ingresso.execute(repositorio, parametros);					
					String msg = parametros.getP_msg();

					if (!Validacoes.ehNullOuVazio(msg)) {
						if (parametros.getP_ano() != null) {
							anoLetivo = (parametros.getP_ano() != null) ? parametros
									.getP_ano().shortValue() : null;
						}

						if (parametros.getP_semestre() != null) {
							semestreLetivo = (parametros.getP_semestre() != null) ? parametros
									.getP_semestre().byteValue() : null;
						}
					}
				}


				// Bank, branch and account must all be non-empty; wallet and convention are passed
				// on without this check.
				if ((banco != null) && (!banco.isEmpty())
						&& (agencia != null) && (!agencia.isEmpty())
						&& (contaBanco != null) && (!contaBanco.isEmpty())) {
										
					// A null or empty result skips the check. Only an explicit total of 0 included
					// disciplines blocks generation.
					DataMap totalDisciplinaIncluidas = servicoMatricula.obterTotalDisciplinasIncluidas(matriculaOuPreMatricula,
							codAluno, anoLetivo, semestreLetivo);
					if(totalDisciplinaIncluidas != null && !totalDisciplinaIncluidas.isEmpty()){
						int totalDisciplinas = (totalDisciplinaIncluidas != null) ? Integer.parseInt(totalDisciplinaIncluidas.get("totalDisciplina").toString()) : 0;					
						if(totalDisciplinas == 0){
							throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.sem.disciplinas.incluidas"));
						}
					}
					// The exact text 'Pré-Matrícula' selects the pre-enrollment procedure, which
					// takes no bank data. Any other text goes to the enrollment path, with the
					// account from the first slip option.
					if (matriculaOuPreMatricula.equals("Pré-Matrícula")) {
						// parcelas, vendas and ingresso are passed as null, so geraBoleto turns
						// them into 1, 'N' and 'N'.
						boleto = geraBoleto(codAluno,
								dataVencimento, anoLetivo, semestreLetivo,
								matriculaOuPreMatricula, null, null, null,
								quantidadeParcelamento, parcelamentoGE,
								parcelamentoGD, parcelamentoConsidedaPrimeira,
								parcelamentoFaturaCobranca,
								parcelamentoGeraBoleto,
								parcelamentoLimitaParcela,
								progressaoJaRealizada, grupoDesconto);
					} else {
						boleto = geraBoletoMatricula(codAluno,
								dataVencimento, anoLetivo, semestreLetivo,
								matriculaOuPreMatricula, banco, agencia,
								contaBanco, carteira, convenio,
								quantidadeParcelamento, parcelamentoGE,
								parcelamentoGD, parcelamentoConsidedaPrimeira,
								parcelamentoFaturaCobranca,
								parcelamentoGeraBoleto);
					}					
					// The responsible count is queried again after generation, using the possibly
					// replaced year and period, and is returned alongside the slip.
					DataMap numeroResponsaveisFinanceirosDataMap = obtemNumeroResponsaveisFinanceiros(codAluno, anoLetivo, semestreLetivo);
					if (numeroResponsaveisFinanceirosDataMap != null && !numeroResponsaveisFinanceirosDataMap.isEmpty()) {
						numeroResponsaveisFinanceiros = (numeroResponsaveisFinanceirosDataMap.get("numeroResponsaveisFinanceiros") != null) ? Integer.parseInt(numeroResponsaveisFinanceirosDataMap.get("numeroResponsaveisFinanceiros").toString()) : numeroResponsaveisFinanceiros;
					}
					geracaoBoletoDataMap.put("boleto", boleto);
					geracaoBoletoDataMap.put("numeroResponsaveisFinanceiros", numeroResponsaveisFinanceiros);
				}else{
					throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.opcao.boleto.sem.dados.conta.prematricula"));
				}
			}else{
				throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.nao.possui.data.vencimento.boleto"));
			}
		}

		return geracaoBoletoDataMap;
	}

		/**
		 * Per-student configuration lookup, separate from the per-course lookups that call
		 * obterConfigMatricula(null, curso).
		 */
		public ConfigMatricula obterConfigMatricula(String codaluno){
		return servicoConfiguracao.obterConfigMatricula(codaluno);
	}

	/**
	 * Issues the pre-enrollment slip. It writes AuxLancDebBoleto rows under the session id, one
	 * per installment or one per responsible, and settles the installment and series options. It
	 * then runs Gera_boleto_pre_matr and reads back the highest slip number linked to the
	 * student's enrollment records. Throws when the student has no financial responsible for the
	 * year and period.
	 */
	@Override
	@Transactional
	public String geraBoleto(String codAluno, Date dataVencimento,
			Short ano, Byte semestre, String matriculaOuPreMatricula,
			Integer parcelas, String vendas, String ingresso,
			Integer quantidadeParcelamento, String parcelamentoGE,
			String parcelamentoGD, String parcelamentoConsideraPrimeira,
			String parcelamentoFaturaCobranca,
			String parcelamentoGeraBoleto, String parcelamentoLimitaParcela,
			boolean progressaoJaRealizada, String grupoDesconto) {
		
		String boleto = null;
		// A null parcelas means one installment, and an empty vendas or ingresso means 'N', so
		// only an explicit 'S' turns those modes on.
		parcelas = (parcelas == null) ? 1 : parcelas;
		vendas = (vendas != null && !vendas.isEmpty()) ? vendas : "N";
		ingresso = (ingresso != null && !ingresso.isEmpty()) ? ingresso : "N";		
		String responsaveisFinanceiros = null;
		String curso = null;
		String turno = null;
		String curriculo = null;
		String unidadeFisica = null;
		String grupoDescontoPadrao = null;
		String grupoEncargoPadrao = null;
		int numeroResponsaveisFinanceiros = 0;
		// A null due date is replaced by the current date only for the vendas installment rows.
		// The per-responsible rows below still receive the original argument, which may be null.
		Date dataVencimentoBoleto = (dataVencimento == null) ? new Date(): dataVencimento;
		boolean matriculaAvulsa = false;
		boolean podeUsarParcelamentoCobranca = false;
		boolean proximaSerie = false;
		
		OpcaoFinanceira opcaoFinanceira = new OpcaoFinanceira();		
		
		DataMap numeroResponsaveisFinanceirosDataMap = obtemNumeroResponsaveisFinanceiros(codAluno, ano, semestre);
		if (numeroResponsaveisFinanceirosDataMap != null && !numeroResponsaveisFinanceirosDataMap.isEmpty()) {
			responsaveisFinanceiros = (numeroResponsaveisFinanceirosDataMap.get("responsaveisFinanceiros") != null) ? numeroResponsaveisFinanceirosDataMap.get("responsaveisFinanceiros").toString() : responsaveisFinanceiros;
			numeroResponsaveisFinanceiros = (numeroResponsaveisFinanceirosDataMap.get("numeroResponsaveisFinanceiros") != null ) ? Integer.parseInt(numeroResponsaveisFinanceirosDataMap.get("numeroResponsaveisFinanceiros").toString()) : numeroResponsaveisFinanceiros;
		}
		
		// obtemNumeroResponsaveisFinanceiros always fills this key, with an empty string when
		// nobody is found. This test is therefore what sends a student without responsibles to the
		// exception at the end.
		if(responsaveisFinanceiros != null && !responsaveisFinanceiros.isEmpty()){
			DataMap dadosAluno = servicoMatricula.obterDadosAluno(codAluno);
			if(dadosAluno != null && !dadosAluno.isEmpty()){
				curso = (dadosAluno.get("curso") != null) ? dadosAluno.get("curso").toString() : curso;
				turno = (dadosAluno.get("turno") != null) ? dadosAluno.get("turno").toString() : turno;
				curriculo = (dadosAluno.get("curriculo") != null) ? dadosAluno.get("curriculo").toString() :  curriculo;
				unidadeFisica = (dadosAluno.get("unidadeFisica") != null) ? dadosAluno.get("unidadeFisica").toString() : unidadeFisica;
			}

			// Course-level configuration. Its year and period decide installment eligibility,
			// independently of the ano and semestre arguments.
			ConfigMatricula configMatricula = servicoConfiguracao.obterConfigMatricula(null, curso);
			Short anoConfigMatricula = configMatricula.getAnoShort();
			Byte semestreConfigMatricula = configMatricula.getPeriodoByte(); 
						
			// For admission (ingresso 'S') an existing slip is looked up before generation. The
			// lookup after the procedure replaces this value whenever it finds a slip.
			if(ingresso.equals("S"))
			{
				opcaoFinanceira = servicoOpcoesFinanceiras.obtemOpcaoFinanceira(curso, ano, semestre);	
				DataMap matriculaAvulsaDataMap = servicoMatricula.verificarMatriculaAvulsa(opcaoFinanceira.getOpcao(), null, null);
				if (matriculaAvulsaDataMap != null && !matriculaAvulsaDataMap.isEmpty()) {
					matriculaAvulsa = (matriculaAvulsaDataMap.get("matriculaAvulsaDataMap") != null) ? true : matriculaAvulsa;
				}
				if(!matriculaAvulsa)
				{				
					// Students who are not stand-alone first try slips linked to their Matricula
					// or PreMatricula debits, then any slip on a debit of the period.
					DataMap boletoItemLancamentoAluno = obterBoletoItemLancamentoAluno(codAluno, ano, semestre, matriculaOuPreMatricula);				
					if (boletoItemLancamentoAluno != null && !boletoItemLancamentoAluno.isEmpty()) {
						if(boletoItemLancamentoAluno.get("boleto") != null && !boletoItemLancamentoAluno.get("boleto").toString().isEmpty()){
							boleto = boletoItemLancamentoAluno.get("boleto").toString();
						}															
					}else{
						DataMap boletoDividaAvulsa = obterBoletoDividaAvulsa(codAluno, ano, semestre);
						if(boletoDividaAvulsa != null && !boletoDividaAvulsa.isEmpty()){
							if(boletoDividaAvulsa.get("boleto") != null && !boletoDividaAvulsa.get("boleto").toString().isEmpty()){
								boleto = boletoDividaAvulsa.get("boleto").toString();
							}
						}					
					}				
				}	
				else
				{
					DataMap boletoAlunoMatricula = obterBoletoAlunoMatricula(codAluno, ano, semestre);
					if(boletoAlunoMatricula != null && !boletoAlunoMatricula.isEmpty()){
						if(boletoAlunoMatricula.get("boleto") != null && !boletoAlunoMatricula.get("boleto").toString().isEmpty()){
							boleto = boletoAlunoMatricula.get("boleto").toString();
						}
					}				
				}
			}
					
			podeUsarParcelamentoCobranca = verificarExistenciaOpcoesParcelamentoCurso(curso, anoConfigMatricula,
					semestreConfigMatricula);		
			
			// Default groups cascade from the most specific match to the most general: course,
			// shift, curriculum and unit; then without the unit; then the course alone; then the
			// first OpcoesCobranca row. Each level reads only its first row, and a column missing
			// there leaves that default null.
			List<DataMap> gruposCobranca = new ArrayList<DataMap>();
			gruposCobranca = obterGruposCobranca(curso, turno, curriculo, unidadeFisica);
			
			if (gruposCobranca != null && !gruposCobranca.isEmpty()) {						
				grupoDescontoPadrao = (gruposCobranca.get(0).get("grupoDesconto") != null) ? gruposCobranca.get(0).get("grupoDesconto").toString() : grupoDescontoPadrao;
				grupoEncargoPadrao = (gruposCobranca.get(0).get("grupoEncargo") != null) ? gruposCobranca.get(0).get("grupoEncargo").toString() : grupoEncargoPadrao;
			}else{
				gruposCobranca = obterGruposCobranca(curso, turno, curriculo, null);
				if(gruposCobranca != null && !gruposCobranca.isEmpty()){
					grupoDescontoPadrao = (gruposCobranca.get(0).get("grupoDesconto") != null) ? gruposCobranca.get(0).get("grupoDesconto").toString() : grupoDescontoPadrao;
					grupoEncargoPadrao = (gruposCobranca.get(0).get("grupoEncargo") != null) ? gruposCobranca.get(0).get("grupoEncargo").toString() : grupoEncargoPadrao;
				}else{
					gruposCobranca = obterGruposCobranca(curso, null, null, null);
					if(gruposCobranca != null && !gruposCobranca.isEmpty()){
						grupoDescontoPadrao = (gruposCobranca.get(0).get("grupoDesconto") != null) ? gruposCobranca.get(0).get("grupoDesconto").toString() : grupoDescontoPadrao;
						grupoEncargoPadrao = (gruposCobranca.get(0).get("grupoEncargo") != null) ? gruposCobranca.get(0).get("grupoEncargo").toString() : grupoEncargoPadrao;
					}else{
						List<DataMap> opcoesCobranca = obterOpcoesCobranca();
						if(opcoesCobranca != null && !opcoesCobranca.isEmpty()){
							grupoDescontoPadrao = (opcoesCobranca.get(0).get("grupoDesconto") != null) ? opcoesCobranca.get(0).get("grupoDesconto").toString() : grupoDescontoPadrao;
							grupoEncargoPadrao = (opcoesCobranca.get(0).get("grupoEncargo") != null) ? opcoesCobranca.get(0).get("grupoEncargo").toString() : grupoEncargoPadrao;
						}
					}
				}
			}	
			
			// The session id keys the staged rows, and the same id is passed to the procedure so
			// that it works on this session's rows.
			String sessaoId = databaseUtil.getCurrentSPID();	
					
			// Sales mode writes one row per installment, all for the whole joined responsible
			// string. Installment 1 uses the base date, and installment n+1 uses
			// servicoData.dateAdd(base, n, 2), always counted from the base rather than from the
			// previous date.
			if(vendas.equals("S")){
				Date dataVencimentoBoletoAux = dataVencimentoBoleto;		
				for (Short parcela = 1; parcela <= parcelas; parcela++) {
					inserirAuxLancDebBoleto(sessaoId, codAluno, ano, dataVencimentoBoletoAux, parcela, semestre, responsaveisFinanceiros, grupoEncargoPadrao, grupoDescontoPadrao);
					dataVencimentoBoletoAux = servicoData.dateAdd(dataVencimentoBoleto, parcela.intValue(), 2);									
				}
			}else{
					// Otherwise each responsible gets its own installment-1 row with the caller's
					// due date. The split relies on the ';' separator built by
					// obtemNumeroResponsaveisFinanceiros.
					String[] responsaveis = responsaveisFinanceiros.split(";");			
					for (int i = 0; i < responsaveis.length; i++) {
						inserirAuxLancDebBoleto(sessaoId, codAluno, ano, dataVencimento, new Short("1"), semestre, responsaveis[i], grupoEncargoPadrao, grupoDescontoPadrao);				
					}								
			}
			
			// Admission never advances the series. Otherwise the series advances unless
			// progression was already done, and the procedure's answer below may override both
			// cases.
			if(ingresso.equals("S"))
			{
				proximaSerie = false;
			}
			else
			{
				if (!progressaoJaRealizada){
					proximaSerie = true;
				}				
			}
			
			// Called here to learn whether progression was already done. A p_progressaojarealizada
			// of 'S' clears proximaSerie and any other non-null value sets it, but only when a
			// message also came back.
			Vb_opcoes_ingresso.Params parametros = new Vb_opcoes_ingresso.Params();
			parametros.setP_aluno(codAluno);
			parametros.setP_ano(null);
			parametros.setP_boleto_sem_aceite(null);
			parametros.setP_contrato_sem_boleto(null);
			parametros.setP_imprime_contrato(null);
			parametros.setP_msg(null);
			parametros.setP_progressaojarealizada("");
			parametros.setP_semestre(null);
			parametros.setP_ver_curriculo(null);
			parametros.setP_ver_curso(null);
			parametros.setP_ver_turno(null);
			parametros.setP_ver_unidade_fisica(null);
			Vb_opcoes_ingresso.execute(repositorio, parametros);
			String msg = parametros.getP_msg();
			
			if (msg != null && !msg.isEmpty() && parametros.getP_progressaojarealizada() != null) {
				proximaSerie = (parametros.getP_progressaojarealizada().equals("S")) ? false : true;											
			}
			
			// Without a valid installment option the chosen groups are dropped in favour of the
			// course defaults. An explicit grupoDesconto argument still wins for the discount
			// group.
			if (!podeUsarParcelamentoCobranca) {
				parcelamentoGE = grupoEncargoPadrao;
				parcelamentoGD = grupoDescontoPadrao;
			}
			
			if(grupoDesconto != null){
				parcelamentoGD = grupoDesconto;
			}
			
			// The installment limit applies only when the option limits the count and installment
			// options are valid. The limit is the dateDiff result between the due date and the
			// plan start, raised to at least 1.
			if (parcelamentoLimitaParcela != null && parcelamentoLimitaParcela.equals("S") && podeUsarParcelamentoCobranca) {
				// Uses the student's current period, as geracaoBoleto does, to find the plan
				// start.
				DataMap periodoLetivoAluno = servicoMatricula.buscaPeriodoLetivoAluno(codAluno);
				Short anoPlano = null;
				Byte semestrePlano = null;
				if (periodoLetivoAluno != null && !periodoLetivoAluno.isEmpty()) {
					anoPlano = (periodoLetivoAluno.get("ano") != null) ? Short.parseShort(periodoLetivoAluno.get("ano").toString()) : null;
					semestrePlano = (periodoLetivoAluno.get("semestre") != null) ? Byte.parseByte(periodoLetivoAluno.get("semestre").toString()) : null;
				}
				Short mesInicial = null;
				Short anoInicial = null;
				
				DataMap dataPlanoPagamentoPeriodo = buscaDataPlanoPagamentoPeriodo(codAluno, anoPlano, semestrePlano);
				if (dataPlanoPagamentoPeriodo != null && !dataPlanoPagamentoPeriodo.isEmpty()) {
					mesInicial = (dataPlanoPagamentoPeriodo.get("mesInicial") != null) ? Short.parseShort(dataPlanoPagamentoPeriodo.get("mesInicial").toString()) : null;
					anoInicial = (dataPlanoPagamentoPeriodo.get("anoInicial") != null) ? Short.parseShort(dataPlanoPagamentoPeriodo.get("anoInicial").toString()) : null;					
				}
				
				Calendar dataCobranca = Calendar.getInstance();
				// mesInicial is used as the month index without subtracting 1. A null anoInicial
				// or mesInicial throws NullPointerException on unboxing.
				dataCobranca.set(anoInicial, mesInicial, 1);
				
				// Interval code 2 is passed to dateDiff. A result of 0 or below counts as 1, so
				// for example a result of -2 allows one installment and any larger quantity is
				// rejected.
				Long quantidadeMeses = servicoData.dateDiff(2, dataVencimento, dataCobranca.getTime());
				quantidadeMeses = (quantidadeMeses <= 0) ? 1 : quantidadeMeses;
				
				// quantidadeParcelamento is unboxed here and must be non-null on this path. The
				// message carries the allowed count.
				if (quantidadeParcelamento > quantidadeMeses) {
					throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.quantidade.parcelas"), quantidadeMeses.toString());
				}
			}
					
			// Builds the procedure input. Considera-primeira and fatura are forwarded as 'S' only
			// when they are 'S'; the slip flag defaults to 'S' and is forwarded as 'N' only when
			// it is 'N'; empty group codes are sent as null.
			Gera_boleto_pre_matr.Params parametrosGeraBoletoPreMatr = new Gera_boleto_pre_matr.Params();
			parametrosGeraBoletoPreMatr.setP_sessao_id(sessaoId);
			parametrosGeraBoletoPreMatr.setP_aluno(codAluno);
			parametrosGeraBoletoPreMatr.setP_ano_letivo((ano != null) ? new BigDecimal(ano) : null);
			parametrosGeraBoletoPreMatr.setP_periodo_letivo((semestre != null) ? new BigDecimal(semestre) : null);
			parametrosGeraBoletoPreMatr.setP_regerar_ano(null);
			parametrosGeraBoletoPreMatr.setP_regerar_mes(null);
			parametrosGeraBoletoPreMatr.setP_ingresso(ingresso);
			parametrosGeraBoletoPreMatr.setP_proxima_serie((proximaSerie) ? "S" : "N");
			parametrosGeraBoletoPreMatr.setPqtdparcelamento(((quantidadeParcelamento != null) ? new BigDecimal(quantidadeParcelamento) : null));
			parametrosGeraBoletoPreMatr.setPparcelamentogd(((parcelamentoGD != null && !parcelamentoGD.isEmpty()) ? parcelamentoGD : null));
			parametrosGeraBoletoPreMatr.setPparcelamentoge(((parcelamentoGE != null && !parcelamentoGE.isEmpty()) ? parcelamentoGE : null));
			parametrosGeraBoletoPreMatr.setPparcconsidedaprimeira((parcelamentoConsideraPrimeira != null && parcelamentoConsideraPrimeira.equals("S")) ? parcelamentoConsideraPrimeira : "N");
			parametrosGeraBoletoPreMatr.setPparcelamentofaturacobranca((parcelamentoFaturaCobranca != null && parcelamentoFaturaCobranca.equals("S")) ? parcelamentoFaturaCobranca : "N" );
			parametrosGeraBoletoPreMatr.setPparcelamentogeraboleto((parcelamentoGeraBoleto != null && parcelamentoGeraBoleto.equals("N")) ? parcelamentoGeraBoleto : "S");

			// Unlike the other procedures here, this one is executed with the transaction manager
			// as well.
			Gera_boleto_pre_matr.execute(repositorio, parametrosGeraBoletoPreMatr, hibernateTransactionManager);
						
			// The stand-alone check is redone after generation, read from the matriculaAvulsa key,
			// to decide which table links the new slip to the student.
			opcaoFinanceira = servicoOpcoesFinanceiras.obtemOpcaoFinanceira(curso, ano, semestre);
			DataMap matriculaAvulsaDataMap = servicoMatricula.verificarMatriculaAvulsa(opcaoFinanceira.getOpcao(), null, null);
			if(matriculaAvulsaDataMap != null && !matriculaAvulsaDataMap.isEmpty()){
				matriculaAvulsa = (matriculaAvulsaDataMap.get("matriculaAvulsa") != null) ? matriculaAvulsaDataMap.getBoolean("matriculaAvulsa") : false;
			}					
			
			// The slip returned is the highest slip number found. When none of the queries finds
			// one, the earlier admission lookup, or null, is returned.
			if(!matriculaAvulsa){
				DataMap boletoItemLancamentoAluno = obterBoletoItemLancamentoAluno(codAluno, ano, semestre, matriculaOuPreMatricula);
				if(boletoItemLancamentoAluno != null && !boletoItemLancamentoAluno.isEmpty()){
					if(boletoItemLancamentoAluno.get("boleto") != null && !boletoItemLancamentoAluno.get("boleto").toString().isEmpty()){
						boleto = boletoItemLancamentoAluno.get("boleto").toString();
					}								
				}else{
					DataMap boletoDividaAvulsa = obterBoletoDividaAvulsa(codAluno, ano, semestre);
					if(boletoDividaAvulsa != null && !boletoDividaAvulsa.isEmpty()){
						if(boletoDividaAvulsa.get("boleto") != null && !boletoDividaAvulsa.get("boleto").toString().isEmpty()){
							boleto = boletoDividaAvulsa.get("boleto").toString();
						}
					}			 
				}
			}else{
				DataMap boletoAlunoMatricula = obterBoletoAlunoMatricula(codAluno, ano, semestre);
				if(boletoAlunoMatricula != null && !boletoAlunoMatricula.isEmpty()){
					if(boletoAlunoMatricula.get("boleto") != null && !boletoAlunoMatricula.get("boleto").toString().isEmpty()){
						boleto = boletoAlunoMatricula.get("boleto").toString();
					}				
				}								
			}			
		}else{
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.obter.responsavel.financeiro"));
		}		
				
		return boleto;
	}
	
	/**
	 * Issues enrollment slips on the account chosen by the caller. Ordinary enrollments get their
	 * next charge generated, optionally split into installments; the charges without a slip are
	 * selected, staged in ItensAuxiliar and passed to Gera_boleto_resp. Stand-alone enrollments
	 * instead stage AuxLancDebBoleto rows and call Gera_boleto_matr_avulsa. The slip number read
	 * back last is returned.
	 */
	@Override
	public String geraBoletoMatricula(String codAluno, Date dataVencimento,
			Short ano, Byte semestre, String matriculaOuPreMatricula, String banco,
			String agencia, String conta, String carteira, String convenio,
			Integer quantidadeParcelamento, String parcelamentoGE,
			String parcelamentoGD, String parcelamentoConsideraPrimeira,
			String parcelamentoFaturaCobranca,
			String parcelamentoGeraBoleto) {
		String boleto = null;
		String responsaveisFinanceiros = null;
		String curso = null;
		String turno = null;
		String curriculo = null;
		String unidadeFisica = null;
		String grupoDescontoPadrao = null;
		String grupoEncargoPadrao = null;
		String sessaoId = databaseUtil.getCurrentSPID();
		String responsavelFinanceiro = null;
		String cobrancaPaga = null;
		String apenasFaturar = null;
		String geraBoletoNegativo = null;
		String geraBoletoZerado = null;
		String boletoOnline = null;
		String faculdade = null;
		
		Short anoAux = null;
		Byte mesAux = null;
		Integer cobranca = null;
		int numeroResponsaveisFinanceiros = 0;
		int quantidadeCobrancas = 0;
		int numeroCobrancasSelecionadas = 0;
		int numeroCobrancasNaoPagas = 0;
		int numeroCobrancasNegativas = 0;
		int numeroBoletoZerado = 0;
		int quantidadeParcelas = 0;
		int totalBoletosCobrancas = 0;
		int valorFinalCobranca = 0;
		
		boolean parcelamentoCobrancas = false;
		boolean podeUsarParcelamentoCobranca = false;
		boolean matriculaAvulsa = false;
		
		OpcaoFinanceira opcaoFinanceira = new OpcaoFinanceira();
		DataMap dadosCobranca = new DataMap();
		List<DataMap> cobrancas = new ArrayList<DataMap>();
		List<DataMap> cobrancasSelecionadasAux = new ArrayList<DataMap>();
		List<DataMap> cobrancasSelecionadasAux2 = new ArrayList<DataMap>();
		List<DataMap> cobrancasSelecionadasGerarBoletos = new ArrayList<DataMap>();
		List<DataMap> cobrancasSelecionadasApenasFaturar = new ArrayList<DataMap>();
		List<DataMap> cobrancasSelecionadas = new ArrayList<DataMap>();

		// Installment splitting runs only for more than one installment; a quantity of 1 or null
		// takes the single-charge path.
		if (quantidadeParcelamento != null && quantidadeParcelamento > 1) {
			parcelamentoCobrancas = true;
		}
		
		// Null or empty flags become 'N', including the slip flag, which geraBoleto instead turns
		// into 'S'.
		if (parcelamentoConsideraPrimeira == null || parcelamentoConsideraPrimeira.isEmpty()) {
			parcelamentoConsideraPrimeira = "N";
		}
		if (parcelamentoFaturaCobranca == null || parcelamentoFaturaCobranca.isEmpty()) {
			parcelamentoFaturaCobranca = "N";
		}		
		if (parcelamentoGeraBoleto == null || parcelamentoGeraBoleto.isEmpty()) {
			parcelamentoGeraBoleto = "N";
		}
		
		// Unlike geraBoleto, this method makes no check that a responsible exists.
		DataMap numeroResponsaveisFinanceirosDataMap = obtemNumeroResponsaveisFinanceiros(codAluno, ano, semestre);
		if (numeroResponsaveisFinanceirosDataMap != null && !numeroResponsaveisFinanceirosDataMap.isEmpty()) {
			responsaveisFinanceiros = (numeroResponsaveisFinanceirosDataMap.get("responsaveisFinanceiros") != null) ? numeroResponsaveisFinanceirosDataMap.get("responsaveisFinanceiros").toString() : responsaveisFinanceiros;
			numeroResponsaveisFinanceiros = (numeroResponsaveisFinanceirosDataMap.get("numeroResponsaveisFinanceiros") != null ) ? Integer.parseInt(numeroResponsaveisFinanceirosDataMap.get("numeroResponsaveisFinanceiros").toString()) : numeroResponsaveisFinanceiros;
		}

		DataMap dadosAluno = servicoMatricula.obterDadosAluno(codAluno);
		if(dadosAluno != null && !dadosAluno.isEmpty()){
			curso = (dadosAluno.get("curso") != null) ? dadosAluno.get("curso").toString() : curso;
			turno = (dadosAluno.get("turno") != null) ? dadosAluno.get("turno").toString() : turno;
			curriculo = (dadosAluno.get("curriculo") != null) ? dadosAluno.get("curriculo").toString() :  curriculo;
			unidadeFisica = (dadosAluno.get("unidadeFisica") != null) ? dadosAluno.get("unidadeFisica").toString() : unidadeFisica;				
		}

		// As in geraBoleto, the course configuration's year and period decide installment
		// eligibility and, below, which charges are split.
		ConfigMatricula configMatricula = servicoConfiguracao.obterConfigMatricula(null, curso);
		Short anoConfigMatricula = configMatricula.getAnoShort();
		Byte semestreConfigMatricula = configMatricula.getPeriodoByte(); 
		
		podeUsarParcelamentoCobranca = verificarExistenciaOpcoesParcelamentoCurso(curso, anoConfigMatricula,
				semestreConfigMatricula);
		
		List<DataMap> gruposCobranca = new ArrayList<DataMap>();
		// Same four-level default group cascade as in geraBoleto.
		gruposCobranca = obterGruposCobranca(curso, turno, curriculo, unidadeFisica);
		
		if (gruposCobranca != null && !gruposCobranca.isEmpty()) {						
			grupoDescontoPadrao = (gruposCobranca.get(0).get("grupoDesconto") != null) ? gruposCobranca.get(0).get("grupoDesconto").toString() : grupoDescontoPadrao;
			grupoEncargoPadrao = (gruposCobranca.get(0).get("grupoEncargo") != null) ? gruposCobranca.get(0).get("grupoEncargo").toString() : grupoEncargoPadrao;
		}else{
			gruposCobranca = obterGruposCobranca(curso, turno, curriculo, null);
			if(gruposCobranca != null && !gruposCobranca.isEmpty()){
				grupoDescontoPadrao = (gruposCobranca.get(0).get("grupoDesconto") != null) ? gruposCobranca.get(0).get("grupoDesconto").toString() : grupoDescontoPadrao;
				grupoEncargoPadrao = (gruposCobranca.get(0).get("grupoEncargo") != null) ? gruposCobranca.get(0).get("grupoEncargo").toString() : grupoEncargoPadrao;
			}else{
				gruposCobranca = obterGruposCobranca(curso, null, null, null);
				if(gruposCobranca != null && !gruposCobranca.isEmpty()){
					grupoDescontoPadrao = (gruposCobranca.get(0).get("grupoDesconto") != null) ? gruposCobranca.get(0).get("grupoDesconto").toString() : grupoDescontoPadrao;
					grupoEncargoPadrao = (gruposCobranca.get(0).get("grupoEncargo") != null) ? gruposCobranca.get(0).get("grupoEncargo").toString() : grupoEncargoPadrao;
				}else{
					List<DataMap> opcoesCobranca = obterOpcoesCobranca();
					if(opcoesCobranca != null && !opcoesCobranca.isEmpty()){
						grupoDescontoPadrao = (opcoesCobranca.get(0).get("grupoDesconto") != null) ? opcoesCobranca.get(0).get("grupoDesconto").toString() : grupoDescontoPadrao;
						grupoEncargoPadrao = (opcoesCobranca.get(0).get("grupoEncargo") != null) ? opcoesCobranca.get(0).get("grupoEncargo").toString() : grupoEncargoPadrao;
					}							
				}
			}
		}
		
		opcaoFinanceira = servicoOpcoesFinanceiras.obtemOpcaoFinanceira(curso, ano, semestre);
		// Here the stand-alone check receives the year and period, whereas geraBoleto passes null
		// for both.
		DataMap matriculaAvulsaDataMap = servicoMatricula.verificarMatriculaAvulsa(opcaoFinanceira.getOpcao(), ano, semestre);
		if(matriculaAvulsaDataMap != null && !matriculaAvulsaDataMap.isEmpty()){
			matriculaAvulsa = (matriculaAvulsaDataMap.get("matriculaAvulsa") != null) ? matriculaAvulsaDataMap.getBoolean("matriculaAvulsa") : matriculaAvulsa;
		}		
		
		if (!podeUsarParcelamentoCobranca) {
			parcelamentoGE = grupoEncargoPadrao;
			parcelamentoGD = grupoDescontoPadrao;
		}
		
		// Ordinary enrollment. Gera_proxima_cobranca creates the next charge with the default
		// groups and the caller's due date, with the preferred due day, series advance and
		// carry-over options all set to 'N'.
		if(!matriculaAvulsa){
			// Gera a próxima cobrança do aluno para o período letivo
			Gera_proxima_cobranca.Params parametrosGeraProximaCobranca = new Gera_proxima_cobranca.Params();
			// ano and semestre are unboxed into BigDecimal and must be non-null.
			parametrosGeraProximaCobranca.setP_ano(new BigDecimal(ano));
			parametrosGeraProximaCobranca.setP_periodo(new BigDecimal(semestre));
			parametrosGeraProximaCobranca.setP_grupo_desconto(grupoDescontoPadrao);
			parametrosGeraProximaCobranca.setP_grupo_encargo(grupoEncargoPadrao);
			parametrosGeraProximaCobranca.setP_aluno(codAluno);
			parametrosGeraProximaCobranca.setP_resp(null);
			parametrosGeraProximaCobranca.setP_dtvenc(dataVencimento);
			parametrosGeraProximaCobranca.setP_utiliza_vencimento_pref("N");
			parametrosGeraProximaCobranca.setP_gera_proxima_cobranca("S");
			parametrosGeraProximaCobranca.setP_ano_ini(null);
			parametrosGeraProximaCobranca.setP_mes_ini(null);
			parametrosGeraProximaCobranca.setP_ano_fim(null);
			parametrosGeraProximaCobranca.setP_mes_fim(null);
			parametrosGeraProximaCobranca.setP_num_cobranca("1");
			parametrosGeraProximaCobranca.setP_proxima_serie("N");   
			parametrosGeraProximaCobranca.setP_nverif_valor_a_lanc("N"); 
			parametrosGeraProximaCobranca.setP_gera_arrasto("N"); 
			parametrosGeraProximaCobranca.setP_dtbasearrasto(null); 
			parametrosGeraProximaCobranca.setP_dtlimitearrasto(null);
			parametrosGeraProximaCobranca.setP_tipo_arrasto(null);
			parametrosGeraProximaCobranca.setP_cod_lanc_arrasto(null);
			parametrosGeraProximaCobranca.setP_vr_limite_arrasto(null);
			
			Gera_proxima_cobranca.execute(repositorio, parametrosGeraProximaCobranca);
			
			if(parcelamentoCobrancas){
				// The charges to split are read for the configured enrollment year and period. The
				// charges reloaded after splitting use the ano and semestre arguments.
				cobrancas = obterCobrancas(codAluno, anoConfigMatricula, semestreConfigMatricula, null);
				quantidadeCobrancas = (cobrancas != null && !cobrancas.isEmpty()) ? cobrancas.size() : quantidadeCobrancas;

				// With several charges each one is split on its own, and the charges of its
				// responsible are then collected. When two original charges share a responsible,
				// that responsible's charges are added to the list twice.
				if (quantidadeCobrancas > 1) {
					cobrancasSelecionadasAux2 = cobrancas;
					cobrancas = new ArrayList<DataMap>();
					for (DataMap cobrancaSelecionadaAux : cobrancasSelecionadasAux2) {
						cobranca = (cobrancaSelecionadaAux
								.get("cobranca") != null) ? Integer
								.parseInt(cobrancaSelecionadaAux.get("cobranca")
										.toString()) : null;
						
						// Responsible, due date, year and month keep their previous values when
						// the charge row is missing. The outer dataVencimento ends up as the last
						// charge's due date, and that date is later passed to slip generation.
						dadosCobranca = obterDadosCobranca(cobranca);
						if(dadosCobranca != null && !dadosCobranca.isEmpty()){
							responsavelFinanceiro = (dadosCobranca.get("responsavelFinanceiro") != null) ? dadosCobranca.get("responsavelFinanceiro").toString() : responsavelFinanceiro;
							dataVencimento = (dadosCobranca.get("dataVencimento") != null) ? (Date) dadosCobranca.get("dataVencimento") : dataVencimento;
							anoAux = (dadosCobranca.get("ano") != null) ? Short.parseShort(dadosCobranca.get("ano").toString()) : null;
							mesAux = (dadosCobranca.get("mes") != null) ? Byte.parseByte(dadosCobranca.get("mes").toString()) : null;																			
						}
						
						// The split uses the installment groups, which were replaced by the
						// defaults above when installment options are not valid.
						Parcelamento_cobranca.Params parametrosParcelamentoCobranca = new Parcelamento_cobranca.Params();
						parametrosParcelamentoCobranca.setP_sessao_id(sessaoId);
						parametrosParcelamentoCobranca.setP_resp(responsavelFinanceiro);
						// anoAux and mesAux are unboxed into BigDecimal, so a charge row without a
						// year or month throws NullPointerException.
						parametrosParcelamentoCobranca.setP_ano(new BigDecimal(anoAux));
						parametrosParcelamentoCobranca.setP_mes(new BigDecimal(mesAux));
						parametrosParcelamentoCobranca.setP_cobranca(new BigDecimal(cobranca));
						parametrosParcelamentoCobranca.setP_numparcelas(new BigDecimal(quantidadeParcelamento));
						parametrosParcelamentoCobranca.setP_grupo_desconto(parcelamentoGD);
						parametrosParcelamentoCobranca.setP_grupo_encargo(parcelamentoGE);
						parametrosParcelamentoCobranca.setP_primeira_parcela(("S".equals(parcelamentoConsideraPrimeira)) ? "S" : "N");
						parametrosParcelamentoCobranca.setP_fatura(("S".equals(parcelamentoFaturaCobranca)) ? "S" : "N");						
						
						Parcelamento_cobranca.execute(repositorio, parametrosParcelamentoCobranca);
						
						List<DataMap> cobrancaAux = obterCobrancas(codAluno, ano, semestre, responsavelFinanceiro);
						cobrancas.addAll(cobrancaAux);
					}					
				} else {
					// With one charge only the first is split; an empty list makes get(0) throw
					// IndexOutOfBoundsException.
					cobrancasSelecionadasAux2 = cobrancas;
					cobranca = (cobrancas.get(0).get("cobranca") != null) ? Integer.parseInt(cobrancas.get(0).get("cobranca").toString()) : null;
					
					dadosCobranca = obterDadosCobranca(cobranca);
					if(dadosCobranca != null && !dadosCobranca.isEmpty()){
						responsavelFinanceiro = (dadosCobranca.get("responsavelFinanceiro") != null) ? dadosCobranca.get("responsavelFinanceiro").toString() : responsavelFinanceiro;
						dataVencimento = (dadosCobranca.get("dataVencimento") != null) ? (Date) dadosCobranca.get("dataVencimento") : dataVencimento;
						anoAux = (dadosCobranca.get("ano") != null) ? Short.parseShort(dadosCobranca.get("ano").toString()) : null;
						mesAux = (dadosCobranca.get("mes") != null) ? Byte.parseByte(dadosCobranca.get("mes").toString()) : null;
					}
					
					Parcelamento_cobranca.Params parametrosParcelamentoCobranca = new Parcelamento_cobranca.Params();
					parametrosParcelamentoCobranca.setP_sessao_id(sessaoId);
					parametrosParcelamentoCobranca.setP_resp(responsavelFinanceiro);
					parametrosParcelamentoCobranca.setP_ano(new BigDecimal(anoAux));
					parametrosParcelamentoCobranca.setP_mes(new BigDecimal(mesAux));
					parametrosParcelamentoCobranca.setP_cobranca(new BigDecimal(cobranca));
					parametrosParcelamentoCobranca.setP_numparcelas(new BigDecimal(quantidadeParcelamento));
					parametrosParcelamentoCobranca.setP_grupo_desconto(parcelamentoGD);
					parametrosParcelamentoCobranca.setP_grupo_encargo(parcelamentoGE);
					parametrosParcelamentoCobranca.setP_primeira_parcela(("S".equals(parcelamentoConsideraPrimeira)) ? "S" : "N");
					parametrosParcelamentoCobranca.setP_fatura(("S".equals(parcelamentoFaturaCobranca)) ? "S" : "N");						
					
					Parcelamento_cobranca.execute(repositorio, parametrosParcelamentoCobranca);
					// After the split every charge of the period is reloaded without a responsible
					// filter.
					cobrancas = obterCobrancas(codAluno, ano, semestre, null);
				}			
			}else{
				cobrancas = obterCobrancas(codAluno, ano, semestre, null);			
			}
			
			// Walks the charges to choose which need a slip. A charge with exactly one slip
			// records that slip number, a charge with none is classified below, and a charge with
			// two or more is passed over.
			for (DataMap cobrancaAux : cobrancas) {
				cobranca = (cobrancaAux.get("cobranca") != null) ? Integer.parseInt(cobrancaAux.get("cobranca").toString()) : cobranca;
				// totalBoletosCobrancas keeps the previous iteration's value when the count row is
				// missing.
				DataMap totalBoletosCobrancasDataMap = obterQuantidadeTotalBoletosCobranca(cobranca);
				if (totalBoletosCobrancasDataMap != null && !totalBoletosCobrancasDataMap.isEmpty()) {
					totalBoletosCobrancas = (totalBoletosCobrancasDataMap.get("totalBoletos") != null) ? Integer.parseInt(totalBoletosCobrancasDataMap.get("totalBoletos").toString()) : totalBoletosCobrancas;
				}
				
				if(totalBoletosCobrancas == 1){
					DataMap boletoCobranca = obterBoletoCobranca(cobranca);
					if(boletoCobranca != null && !boletoCobranca.isEmpty()){
						boleto = (boletoCobranca.get("boleto") != null) ? boletoCobranca.get("boleto").toString() : boleto;
					}
				}
				
				if(totalBoletosCobrancas == 0){
					
					cobrancaPaga = null;
					// A charge counts as paid when it is invoiced and its payment entries sum to
					// zero. Paid charges still advance the installment counter but are never
					// selected.
					DataMap cobrancaLancamentoPagamento = obterCobrancaLancamentoPagamento(cobranca);
					if (cobrancaLancamentoPagamento != null && !cobrancaLancamentoPagamento.isEmpty()) {
						cobrancaPaga = (cobrancaLancamentoPagamento.get("cobranca") != null) ?  cobrancaLancamentoPagamento.get("cobranca").toString() : cobrancaPaga;
					}
					
					if(cobrancaPaga != null && !cobrancaPaga.isEmpty()){					
						if(parcelamentoCobrancas){
							// quantidadeParcelas cycles through installment positions. With
							// considera-primeira 'S' it runs from 0 to quantidadeParcelamento-1,
							// otherwise from 0 to quantidadeParcelamento; with 3 installments that
							// is 0,1,2,0,… or 0,1,2,3,0,….
							if(parcelamentoConsideraPrimeira.equals("S")){
								if(quantidadeParcelas == (quantidadeParcelamento - 1)){
									quantidadeParcelas = 0;
								}else{
									quantidadeParcelas = quantidadeParcelas + 1;
								}
							}else{
								if(quantidadeParcelas == quantidadeParcelamento){
									quantidadeParcelas = 0;
								}else{
									quantidadeParcelas = quantidadeParcelas + 1;
								}
							}					
						}
					}else{//Se a cobrança não possuir pagamento gera boleto!					
						// Counted as unpaid before it is classified; at least one unpaid charge is
						// required after the loop.
						numeroCobrancasNaoPagas++;
						if(parcelamentoCobrancas){
							// With considera-primeira 'S' and slip flag 'N', only position 0 gets
							// a slip, and the other positions are listed for invoicing only when
							// fatura is 'S'. With slip flag 'S' every unpaid charge gets a slip.
							// For example, with 3 installments and flag 'N', only the charge at
							// position 0 of each cycle gets a slip.
							if(parcelamentoConsideraPrimeira.equals("S")){
								if(parcelamentoGeraBoleto.equals("N")){
									if(quantidadeParcelas == 0){
										cobrancasSelecionadasGerarBoletos.add(cobrancaAux);
									}else{
										if(parcelamentoFaturaCobranca.equals("S")){
											cobrancasSelecionadasApenasFaturar.add(cobrancaAux);
										}									
									}
								}else{
									cobrancasSelecionadasGerarBoletos.add(cobrancaAux);
								}
								if(quantidadeParcelas == (quantidadeParcelamento - 1)){
									quantidadeParcelas = 0;
								}else{
									quantidadeParcelas = quantidadeParcelas + 1;
								}
							}else{
								// With considera-primeira 'N', slip flag 'N' selects every unpaid
								// charge for a slip. Slip flag 'S' selects none for a slip:
								// position 0 is left out, and the other positions are listed for
								// invoicing only when fatura is 'S'.
								if(parcelamentoGeraBoleto.equals("N")){
									cobrancasSelecionadasGerarBoletos.add(cobrancaAux);
								}else{
									if(quantidadeParcelas == 0){
										//A primeira cobrança não é apenas faturada
									}else if(parcelamentoFaturaCobranca.equals("S")){
										cobrancasSelecionadasApenasFaturar.add(cobrancaAux);
									}
								}
								if(quantidadeParcelas == quantidadeParcelamento){
									quantidadeParcelas = 0;
								}else{
									quantidadeParcelas = quantidadeParcelas + 1;
								}
							}						
						}else{
							// Without installments every unpaid charge that has no slip is
							// selected.
							cobrancasSelecionadas.add(cobrancaAux);
						}				
					}
			   
					// Computed for every charge without a slip, paid or not. BigDecimal.intValue
					// truncates, so a total of 0.75 is counted as zero.
					valorFinalCobranca = obterValorFinalCobranca(cobranca);					
					if(valorFinalCobranca == 0){
						numeroBoletoZerado++;
					}

					if (valorFinalCobranca < 0){
						numeroCobrancasNegativas++;
					}		    
					
					// Counts every charge without a slip, paid or unpaid; a count of zero raises
					// the first error below.
					numeroCobrancasSelecionadas++;
				}					
			}			
			
			if(numeroCobrancasSelecionadas <= 0){
				throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.numero.cobrancas.selecionadas.menor.igual.zero"));
			}
			
			if(numeroCobrancasNaoPagas == 0){
				throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.numero.cobrancas.nao.pagas.igual.zero"));
			}		 
			
			// Clears any ItensAuxiliar rows of this session before new ones are staged.
			removerItensAuxiliar();
			// Defaults for slip generation: normal slips rather than invoice-only, zero-value
			// slips allowed and negative ones not.
			apenasFaturar = "N";
			geraBoletoNegativo = "N";
			geraBoletoZerado = "S";
					
			if(parcelamentoCobrancas){
				if(cobrancasSelecionadasGerarBoletos != null && !cobrancasSelecionadasGerarBoletos.isEmpty()){
					// In installment mode the responsible passed is the one read from the last
					// charge processed, not the joined list. The empty list argument is only
					// reassigned inside the callee, so it stays empty here.
					gerarBoletosResponsaveis(cobrancasSelecionadasGerarBoletos, cobrancasSelecionadasAux, cobranca,
							boletoOnline, dadosCobranca, sessaoId, banco,
							agencia, conta, convenio, carteira,
							responsavelFinanceiro, apenasFaturar,
							dataVencimento, geraBoletoZerado,
							geraBoletoNegativo);
				}
				// The invoice-only charges go through the same procedure with apenasFaturar set to
				// 'S'.
				apenasFaturar = "S";
				if(cobrancasSelecionadasApenasFaturar != null && !cobrancasSelecionadasApenasFaturar.isEmpty()){
					gerarBoletosResponsaveis(cobrancasSelecionadasApenasFaturar, cobrancasSelecionadasAux, cobranca,
							boletoOnline, dadosCobranca, sessaoId, banco,
							agencia, conta, convenio, carteira,
							responsavelFinanceiro, apenasFaturar,
							dataVencimento, geraBoletoZerado,
							geraBoletoNegativo);
				}
			}else{		
				// Without installments the joined responsible string, for example 'A;B', is passed
				// as the procedure's responsible, and apenasFaturar stays 'N'.
				gerarBoletosResponsaveis(cobrancasSelecionadas, cobrancasSelecionadasAux, cobranca,
						boletoOnline, dadosCobranca, sessaoId, banco, agencia,
						conta, convenio, carteira, responsaveisFinanceiros,
						apenasFaturar, dataVencimento, geraBoletoZerado,
						geraBoletoNegativo);
			}
					
			// Only the charges meant to get a slip are checked afterwards; invoice-only charges
			// are not.
			if(parcelamentoCobrancas)	{
				cobrancasSelecionadasAux = cobrancasSelecionadasGerarBoletos;
			}else{
				cobrancasSelecionadasAux = cobrancasSelecionadas;
			}
					
			for (DataMap cobrancaSelecionadaAux : cobrancasSelecionadasAux) {
				cobranca = (cobrancaSelecionadaAux.get("cobranca") != null) ? Integer.parseInt(cobrancaSelecionadaAux.get("cobranca").toString()) : cobranca;
				// Each such charge must now have a slip. The slip returned is that of the last
				// charge in the list, and a missing slip throws with the charge number.
				DataMap dadosBoleto = obterDadosBoletoCobranca(cobranca);
				
				if(dadosBoleto != null && !dadosBoleto.isEmpty()){
					boleto = (dadosBoleto.get("boleto") != null) ? dadosBoleto.get("boleto").toString() : boleto;					
				}else{
					throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.obter.dados.boleto"), cobranca.toString());
				}
			}
			
		}else{			
			
			// Stand-alone enrollment: the course's faculty is looked up for the procedure.
			DataMap dadosCurso = obterDadosCurso(curso);
			if(dadosCurso != null && !dadosCurso.isEmpty()){
				faculdade = (dadosCurso.get("faculdade") != null) ? dadosCurso.get("faculdade").toString() : faculdade;
			}
			
			// Earlier AuxLancDebBoleto rows of this session are deleted first, so only the rows
			// inserted next reach the procedure.
			removerAuxLancDebBoleto();
			
			// The string comes from obtemNumeroResponsaveisFinanceiros, and each ';'-separated
			// code gets an installment-1 row with the caller's due date.
			String[] responsaveis = responsaveisFinanceiros.split(";");			
			for (int i = 0; i < responsaveis.length; i++) {
				inserirAuxLancDebBoleto(sessaoId, codAluno, ano, dataVencimento, new Short("1"), semestre, responsaveis[i], grupoEncargoPadrao, grupoDescontoPadrao);				
			}
		    
			Gera_boleto_matr_avulsa.Params parametrosBoletoMatriculaAvulsa = new Gera_boleto_matr_avulsa.Params();
			parametrosBoletoMatriculaAvulsa.setP_sessao_id(sessaoId);
			// The student code is trimmed for this procedure only.
			parametrosBoletoMatriculaAvulsa.setP_aluno(codAluno.trim());
			parametrosBoletoMatriculaAvulsa.setP_ano_letivo(new BigDecimal(ano));
			parametrosBoletoMatriculaAvulsa.setP_periodo_letivo(new BigDecimal(semestre));
			// banco is parsed by new BigDecimal, so it must be a numeric string; a null or
			// non-numeric value throws.
			parametrosBoletoMatriculaAvulsa.setP_banco_pre(new BigDecimal(banco));
			parametrosBoletoMatriculaAvulsa.setP_agencia_pre(agencia);
			parametrosBoletoMatriculaAvulsa.setP_conta_pre(conta);
			parametrosBoletoMatriculaAvulsa.setP_carteira_pre(carteira);
			parametrosBoletoMatriculaAvulsa.setP_convenio_pre(convenio);
			parametrosBoletoMatriculaAvulsa.setP_curso(curso);
			parametrosBoletoMatriculaAvulsa.setP_faculdade(faculdade);
			parametrosBoletoMatriculaAvulsa.setP_ingresso("N");
			parametrosBoletoMatriculaAvulsa.setPqtdparcelamento(((quantidadeParcelamento != null) ? new BigDecimal(quantidadeParcelamento) : null));
			parametrosBoletoMatriculaAvulsa.setPparcelamentogd(((parcelamentoGD != null && !parcelamentoGD.isEmpty()) ? parcelamentoGD : null));
			parametrosBoletoMatriculaAvulsa.setPparcelamentoge(((parcelamentoGE != null && !parcelamentoGE.isEmpty()) ? parcelamentoGE : null));
			// Flags fall back to 'N' when null or empty, although they were already set at the
			// start of the method.
			parametrosBoletoMatriculaAvulsa.setPparcconsidedaprimeira(((parcelamentoConsideraPrimeira != null && !parcelamentoConsideraPrimeira.isEmpty()) ? parcelamentoConsideraPrimeira : "N"));
			parametrosBoletoMatriculaAvulsa.setPparcelamentofaturacobranca(((parcelamentoFaturaCobranca != null && !parcelamentoFaturaCobranca.isEmpty()) ? parcelamentoFaturaCobranca : "N"));
			parametrosBoletoMatriculaAvulsa.setPparcelamentogeraboleto(((parcelamentoGeraBoleto != null && !parcelamentoGeraBoleto.isEmpty()) ? parcelamentoGeraBoleto : "N"));
			
			Gera_boleto_matr_avulsa.execute(repositorio, parametrosBoletoMatriculaAvulsa);						
			
			// Reads back the highest slip linked to the student's AlunoMatricula debits for the
			// period.
			DataMap dadosBoletoMatriculaAvulsa = obterDadosBoletoMatriculaAvulsa(codAluno, ano, semestre);
			if(dadosBoletoMatriculaAvulsa != null && !dadosBoletoMatriculaAvulsa.isEmpty()){
				boleto = (dadosBoletoMatriculaAvulsa.get("boleto") != null) ? dadosBoletoMatriculaAvulsa.get("boleto").toString() : boleto;					
			}else{
				// cobranca is never assigned on this branch, so the message receives the default
				// passed to convertTo.
				throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.obter.dados.boleto"), DataUtil.convertTo(cobranca, "", String.class));
			}
		}

		return boleto;
	}

	/**
	 * Returns the start year, start month and due day of one payment-plan row as Shorts, or an
	 * empty map when no row exists.
	 */
	@Override
	public DataMap buscaDataPlanoPagamentoPeriodo(String codAluno, Short ano,
			Byte semestre) {
		DataMap dataPlanoPagamentoPeriodo = new DataMap();		
		List<DataMap> periodoLetivoPlanoPagamentoPeriodo = obterPeriodoLetivoPlanoPagamentoPeriodo(codAluno, ano, semestre);
		if (periodoLetivoPlanoPagamentoPeriodo != null && !periodoLetivoPlanoPagamentoPeriodo.isEmpty()) {
			// The rows come sorted by year and period descending, so the last row has the lowest
			// year and period. For example, of rows for periods 2 and 1 of the same year, period 1
			// is used.
			int ultimoRegistro = periodoLetivoPlanoPagamentoPeriodo.size() - 1;
			dataPlanoPagamentoPeriodo.put("anoInicial", (periodoLetivoPlanoPagamentoPeriodo.get(ultimoRegistro).get("anoInicial") != null) ? Short.parseShort(periodoLetivoPlanoPagamentoPeriodo.get(ultimoRegistro).get("anoInicial").toString()) : null);
			dataPlanoPagamentoPeriodo.put("mesInicial", (periodoLetivoPlanoPagamentoPeriodo.get(ultimoRegistro).get("mesInicial") != null) ? Short.parseShort(periodoLetivoPlanoPagamentoPeriodo.get(ultimoRegistro).get("mesInicial").toString()) : null);
			dataPlanoPagamentoPeriodo.put("diaVencimento", (periodoLetivoPlanoPagamentoPeriodo.get(ultimoRegistro).get("diaVencimento") != null) ? Short.parseShort(periodoLetivoPlanoPagamentoPeriodo.get(ultimoRegistro).get("diaVencimento").toString()) : null);
		}
		
		return dataPlanoPagamentoPeriodo;
	}

	/**
	 * Obtém a data de vencimento no mês da data informada, limitando o dia ao último dia do mês.
	 * @param data
	 * @param dia
	 * @return Data de vencimento.
	 */
	private Date dataVencimento(Calendar data, Short dia) {
		// Places day dia in the month of data, clamped to that month's length; only the year and
		// month of data are read. The last day is found as the first of the next month minus one
		// day, so in a non-leap February a day of 30 becomes 28. For December the next month is
		// set as January of the same year, and one day back is the previous year's December, whose
		// 31 days still match.
		Date dataVencimento = new Date();
		Calendar dataCorrente = servicoData.getDataHoraCorrenteCalendar();
		// Calendar months are 0-based, so mesAux is the 1-based month and each set call subtracts
		// 1 again.
		int mesAux = data.get(Calendar.MONTH)+1;
		int anoAux = data.get(Calendar.YEAR);
		int mesSeguinte = (mesAux == 12) ? 1 : mesAux + 1;
		Calendar dataAux = dataCorrente;
		dataAux.set(anoAux, mesSeguinte - 1, 1);
		Calendar dataUltimoDiaMesSeguinte = DataUtil.subtraiDias(dataAux, 1);
		int ultimoDiaMes = dataUltimoDiaMesSeguinte.get(Calendar.DAY_OF_MONTH);
		int diaAux = (dia > ultimoDiaMes) ? ultimoDiaMes : dia;
		Calendar cDataVencimento = dataCorrente;
		cDataVencimento.set(anoAux, mesAux - 1, diaAux);
		dataVencimento = cDataVencimento.getTime();
		return dataVencimento;
	}
	
	/**
	 * Obtém o número de responsáveis financeiros e seus códigos separados por ";".
	 * @param codAluno Código do aluno.
	 * @param anoLetivo Ano letivo.
	 * @param semestreLetivo Período letivo.
	 * @return número e lista de responsáveis.
	 */
	private DataMap obtemNumeroResponsaveisFinanceiros(String codAluno, Short anoLetivo, Byte semestreLetivo) {
		// Builds the responsible count and a ';'-joined list of responsible codes for the year and
		// period. The count comes from COUNT queries over plan rows while the list comes from
		// DISTINCT queries, so the two can differ.
		DataMap responsaveisFinanceirosDataMap = new DataMap();		
		int numeroResponsaveisFinanceiros = 0;
		String responsaveisFinanceiros = "";			
		numeroResponsaveisFinanceiros = obterTotalResponsaveisFinanceiros(codAluno, anoLetivo, semestreLetivo);					
		List<DataMap> listaResponsaveisFinanceiros = obterResponsaveisFinanceiros(codAluno, anoLetivo, semestreLetivo);				
		// The first non-null code starts the string and later rows append ';' plus the code, so
		// rows A and B give 'A;B'. A null code before any other is skipped, while a null code
		// after that adds an empty segment.
		for (DataMap responsavelFinanceiro : listaResponsaveisFinanceiros) {			
			if (responsaveisFinanceiros.isEmpty()) {
				responsaveisFinanceiros = (responsavelFinanceiro.get("responsavel") != null) ? responsavelFinanceiro.get("responsavel").toString() : responsaveisFinanceiros;
			} else {
				responsaveisFinanceiros += ";" + ((responsavelFinanceiro.get("responsavel") != null) ? responsavelFinanceiro.get("responsavel").toString() : "");
			}
		}		
		responsaveisFinanceirosDataMap.put("numeroResponsaveisFinanceiros", numeroResponsaveisFinanceiros);
		responsaveisFinanceirosDataMap.put("responsaveisFinanceiros", responsaveisFinanceiros);
		return responsaveisFinanceirosDataMap;
	}
	
	/**
	 * Returns the highest slip number on items of the debits referenced by the student's Matricula
	 * or PreMatricula rows for the year and semester.
	 */
	@Override
	public DataMap obterBoletoItemLancamentoAluno(String codAluno, Short ano, Byte semestre, String matriculaOuPreMatricula) {		
		
		DataMap boletoItemLancamentoAluno = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		String fromMatriculaOuPreMatricula = null;		
		// Only the exact texts 'Matrícula' and 'Pré-Matrícula' choose an entity. Any other text
		// leaves the name null, which string concatenation writes into the query as null, and a
		// null argument throws NullPointerException.
		if (matriculaOuPreMatricula.equals("Matrícula")) {
			fromMatriculaOuPreMatricula = "Matricula";
		}
		if (matriculaOuPreMatricula.equals("Pré-Matrícula")) {
			fromMatriculaOuPreMatricula = "PreMatricula";
		}

		StringBuilder consultaHQL = new StringBuilder(" SELECT DISTINCT MAX(il.boleto.boleto) AS boleto "
				+ " FROM ItemLancamento il, "
				+ fromMatriculaOuPreMatricula + " m "
				+ " JOIN il.boleto b "
				+ " WHERE il.lancDebito.lancDeb = m.lancDebito.lancDeb "
				+ "   AND il.boleto.boleto IS NOT NULL "
				+ "   AND m.lancDebito.lancDeb IS NOT NULL "
				+ "   AND m.id.aluno = :codAluno "
				+ "   AND m.id.ano = :ano "
				+ "   AND m.id.semestre = :semestre ");

		boletoItemLancamentoAluno = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);
		
		return boletoItemLancamentoAluno;
	}
	
	/**
	 * Fallback slip lookup over every debit the student has in the period, regardless of
	 * enrollment records. The joins require each item to have both a charge and a slip.
	 */
	@Override
	public DataMap obterBoletoDividaAvulsa(String codAluno, Short ano, Byte semestre) {
		DataMap boletoDividaAvulsa = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);		
		StringBuilder consultaHQL = new StringBuilder(" SELECT DISTINCT MAX(il.boleto.boleto) AS boleto "
				+ " FROM LancamentoDebito ld "
				+ " JOIN ld.itemLancamentos il "
				+ " JOIN il.cobranca cob "
				+ " JOIN il.boleto b "
				+ " WHERE il.boleto.boleto IS NOT NULL "
				+ "   AND ld.aluno.codAluno = :codAluno "
				+ "   AND ld.periodoLetivo.id.ano = :ano "
				+ "   AND ld.periodoLetivo.id.periodo = :semestre ");
		
		boletoDividaAvulsa = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);
		return boletoDividaAvulsa;
	}
	
	/**
	 * Slip lookup for stand-alone enrollments through AlunoMatricula. The outer select returns the
	 * Boleto whose number is the highest linked to the student's debits in the period.
	 */
	@Override
	public DataMap obterBoletoAlunoMatricula(String codAluno, Short ano, Byte semestre) {
		
		DataMap boletoAlunoMatricula = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		StringBuilder consultaHQL = new StringBuilder(" SELECT bol.boleto AS boleto "
				+ " FROM Boleto bol "
				+ " WHERE bol.boleto IN "
				+ " ( "
				+ "   SELECT DISTINCT MAX(il.boleto.boleto) AS boleto "
				+ "   FROM ItemLancamento il, AlunoMatricula am "
				+ "   JOIN il.boleto b "
				+ "   WHERE il.lancDebito.lancDeb = am.lancDeb "
				+ "     AND il.boleto.boleto IS NOT NULL "
				+ "     AND am.aluno.codAluno = :codAluno "
				+ "     AND am.id.ano = :ano "
				+ "     AND am.id.periodo = :semestre "
				+ " ) ");
		
		boletoAlunoMatricula = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);
				
		return boletoAlunoMatricula;
	}

	/**
	 * Returns the discount and charge group codes configured for the course, narrowed by shift and
	 * curriculum, and also by unit when all three are given.
	 */
	@Override
	public List<DataMap> obterGruposCobranca(String codCurso, String codTurno, String codCurriculo, String unidadeFisica) {
		
		List<DataMap> gruposCobranca = new ArrayList<DataMap>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codCurso", codCurso);
		
		String where = "";
		
		// The unit filter needs shift and curriculum as well. With shift and curriculum present
		// but the unit null, only those two narrow the search; with shift or curriculum null, only
		// the course does.
		if (codTurno != null && codCurriculo != null && unidadeFisica != null) {
			parametros.put("codTurno", codTurno);
			parametros.put("codCurriculo", codCurriculo);
			parametros.put("unidadeFisica", unidadeFisica);
			where = "   AND gc.curriculo.id.turno = :codTurno "
				  + "   AND gc.curriculo.id.curriculo = :codCurriculo "
				  + "   AND gc.unidadeFisica.codUnidadeFisica = :unidadeFisica ";
		} else {
			if (codTurno != null && codCurriculo != null) {
				parametros.put("codTurno", codTurno);
				parametros.put("codCurriculo", codCurriculo);
				where = "   AND gc.curriculo.id.turno = :codTurno "
					  + "   AND gc.curriculo.id.curriculo = :codCurriculo ";
			}
		}
		
		StringBuilder consultaHQL = new StringBuilder(" SELECT gc.grupoDescontos.grupoDesconto AS grupoDesconto, "
				+ "   gc.grupoEncargos.grupoEncargo AS grupoEncargo "
				+ " FROM GruposCobranca gc "
				+ " JOIN gc.curso c "
				+ " WHERE gc.id.curso = :codCurso ");
		consultaHQL.append(where);
		
		gruposCobranca = repositorio.buscarJPQLMap(consultaHQL.toString(), parametros);
		
		return gruposCobranca;
	}
	
	/**
	 * Global fallback: every OpcoesCobranca row, of which callers use only the first.
	 */
	@Override
	public List<DataMap> obterOpcoesCobranca() {
		
		List<DataMap> gruposCobranca = new ArrayList<DataMap>();		
		StringBuilder consultaHQL = new StringBuilder(" SELECT oc.grupoEncargos.grupoEncargo AS grupoEncargo, "
				+ "   oc.grupoDescontos.grupoDesconto AS grupoDesconto "
				+ " FROM OpcoesCobranca oc ");
		gruposCobranca = repositorio.buscarJPQLMap(consultaHQL.toString());
		
		return gruposCobranca;
	}

	/**
	 * Stages one AuxLancDebBoleto row whose composite id is session, student, year, period, due
	 * date, installment and responsible, with the two groups as plain fields.
	 */
	@Override
	public void inserirAuxLancDebBoleto(String sessaoId, String codAluno, Short ano, Date dataVencimento, Short parcela, Byte semestre, String responsavel, String grupoEncargos, String grupoDescontos) {	
		
		Validacoes.ehNullOuVazio(codAluno);
		Validacoes.ehNullOuVazio(ano);
		Validacoes.ehNullOuVazio(dataVencimento);
		Validacoes.ehNullOuVazio(parcela);
		Validacoes.ehNullOuVazio(semestre);
		Validacoes.ehNullOuVazio(responsavel);
		
		AuxLancDebBoleto auxLancDebBoleto = new AuxLancDebBoleto();
		AuxLancDebBoletoId auxLancDebBoletoId = new AuxLancDebBoletoId();
		auxLancDebBoletoId.setAluno(codAluno);
		auxLancDebBoletoId.setAno(ano);
		auxLancDebBoletoId.setDtVenc(dataVencimento);
		auxLancDebBoletoId.setParcela(parcela);
		auxLancDebBoletoId.setPeriodo(semestre);
		auxLancDebBoletoId.setResp(responsavel);
		auxLancDebBoletoId.setSessaoId(sessaoId);
		auxLancDebBoleto.setId(auxLancDebBoletoId);
		auxLancDebBoleto.setGrupoDesconto(grupoDescontos);
		auxLancDebBoleto.setGrupoEncargo(grupoEncargos);
		// Flushed at once so that the pending insert reaches the database before the next stored
		// procedure call works on that table.
		repositorio.inserir(auxLancDebBoleto);
		repositorio.flush();

	}
	
	/**
	 * Returns the distinct charge numbers of items on the student's Matricula debits for the year
	 * and semester. A non-empty responsible limits them to that responsible's charges.
	 */
	@Override
	public List<DataMap> obterCobrancas(String codAluno, Short ano, Byte semestre, String responsavelFinanceiro) {
		
		List<DataMap> cobrancas = new ArrayList<DataMap>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);

		StringBuilder consultaHQL = new StringBuilder();
		if (responsavelFinanceiro != null && !responsavelFinanceiro.isEmpty()) {
			parametros.put("responsavelFinanceiro", responsavelFinanceiro);
			consultaHQL = new StringBuilder(" SELECT DISTINCT il.cobranca.cobranca AS cobranca "
					+ " FROM ItemLancamento il "
					+ " JOIN il.cobranca c "
					+ " WHERE c.responsavelFinanceiro.codResponsavelFinanceiro = :responsavelFinanceiro " 
					+ "   AND EXISTS "
					+ "   ( "
					+ "     SELECT DISTINCT m.lancDebito.lancDeb AS lancamentoDebito "
					+ "     FROM Matricula m "
					+ "     WHERE m.id.aluno = :codAluno "
					+ "       AND m.id.ano = :ano "
					+ "       AND m.id.semestre = :semestre "
					+ "       AND m.lancDebito.lancDeb = il.lancDebito.lancDeb "
					+ "   ) ");
		} else {
			consultaHQL = new StringBuilder(" SELECT DISTINCT il.cobranca.cobranca AS cobranca "
					+ " FROM ItemLancamento il "
					+ " WHERE EXISTS "
					+ " ( "
					+ "   SELECT DISTINCT m.lancDebito.lancDeb AS lancamentoDebito "
					+ "   FROM Matricula m "
					+ "   WHERE m.id.aluno = :codAluno "
					+ "     AND m.id.ano = :ano "
					+ "     AND m.id.semestre = :semestre "
					+ "   AND m.lancDebito.lancDeb = il.lancDebito.lancDeb "
					+ " ) ");
		}
		
		cobrancas = repositorio.buscarJPQLMap(consultaHQL.toString(), parametros);
		
		return cobrancas;
	}
	
	/**
	 * Reads the responsible, due date, year and month of one charge. The number is bound as a
	 * Long, and a null argument throws NullPointerException in toString.
	 */
	@Override
	public DataMap obterDadosCobranca(Integer cobranca) {
		
		DataMap dadosCobranca = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("cobranca", new Long(cobranca.toString()));		
		StringBuilder consultaHQL = new StringBuilder(" SELECT cob.responsavelFinanceiro.codResponsavelFinanceiro AS responsavelFinanceiro, "
				+ "   cob.dataDeVencimento AS dataVencimento, "
				+ "   cob.ano AS ano, "
				+ "   cob.mes AS mes "
				+ " FROM Cobranca cob "
				+ " WHERE cob.cobranca = :cobranca ");
		
		dadosCobranca = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);
		return dadosCobranca;
	}
	
	/**
	 * Counts the distinct slips on the charge's items; a count of 0 marks a charge that still
	 * needs a slip in geraBoletoMatricula.
	 */
	@Override
	public DataMap obterQuantidadeTotalBoletosCobranca(Integer cobranca) {
		DataMap totalBoletosCobranca = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("cobranca", new Long(cobranca.toString()));
		StringBuilder consultaHQL = new StringBuilder(" SELECT COUNT(DISTINCT il.boleto.boleto) AS totalBoletos "
				+ " FROM ItemLancamento il "
				+ " WHERE il.cobranca.cobranca = :cobranca "
				+ "   AND il.boleto.boleto IS NOT NULL ");
		
		totalBoletosCobranca = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);
		return totalBoletosCobranca;
	}
	
	
	/**
	 * Returns the distinct slip of the charge's items. It is called only when the count above is
	 * exactly 1, so a single row is expected.
	 */
	@Override
	public DataMap obterBoletoCobranca(Integer cobranca) {
		DataMap boletoCobranca = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("cobranca", new Long(cobranca.toString()));
		StringBuilder consultaHQL = new StringBuilder(" SELECT DISTINCT il.boleto.boleto AS boleto "
				+ " FROM ItemLancamento il "
				+ " WHERE il.cobranca.cobranca = :cobranca "
				+ "   AND il.boleto.boleto IS NOT NULL ");
		
		boletoCobranca = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);
		return boletoCobranca;
	}
	
	/**
	 * Returns the charge number only when the charge has been invoiced and its
	 * VwLancamentosPagamentos values sum to exactly zero. Any other outcome is treated as unpaid
	 * by geraBoletoMatricula.
	 */
	@Override
	public DataMap obterCobrancaLancamentoPagamento(Integer cobranca) {
		DataMap cobrancaLancamentoPagamento = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("cobranca", new Long(cobranca.toString()));		
		StringBuilder consultaHQL = new StringBuilder(" SELECT cob.cobranca "
				+ " FROM Cobranca cob, VwLancamentosPagamentos lp "
				+ " WHERE cob.cobranca = lp.id.cobranca "
				+ "   AND cob.cobranca = :cobranca "
				+ "   AND cob.dataDeFaturamento IS NOT NULL "	 
				+ " GROUP BY cob.cobranca "
				+ " HAVING SUM(lp.id.valor) = 0 ");
		
		cobrancaLancamentoPagamento = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);
		return cobrancaLancamentoPagamento;
	}
	
	/**
	 * Wraps the value query and returns 0 when no row or no sum is found. intValue truncates
	 * toward zero, so -0.40 gives 0 and 125.90 gives 125.
	 */
	private Integer obterValorFinalCobranca(Integer cobranca) {
		
		Integer valorFinalCobranca = 0;
		DataMap valorFinalCobrancaConsulta = obterValorFinalCobrancaConsulta(cobranca);
		if(valorFinalCobrancaConsulta != null && !valorFinalCobrancaConsulta.isEmpty()){
			valorFinalCobranca = (valorFinalCobrancaConsulta.get("valorCobranca") != null) ? valorFinalCobrancaConsulta.getBigDecimal("valorCobranca").intValue() : valorFinalCobranca;
		}
		return valorFinalCobranca;
	}
	
	/**
	 * Deletes every ItensAuxiliar row keyed by the current session id. It runs before charges are
	 * staged and again after the slip procedure.
	 */
	@Override
	public void removerItensAuxiliar() {
		String sessaoId = databaseUtil.getCurrentSPID();
		
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("sessaoId", sessaoId);
		
		String delete = "DELETE FROM ItensAuxiliar il WHERE il.id.sessaoId = :sessaoId";
		repositorio.executeJPQL(delete, parametros);
	}
	
	/**
	 * Stages the given charges in ItensAuxiliar, calls Gera_boleto_resp once per charge, then
	 * clears the staged rows. Parameters such as cobranca, boletoOnline, dadosCobranca and
	 * cobrancasSelecionadasAux are local copies, so reassigning them here is not seen by the
	 * caller.
	 */
	private void gerarBoletosResponsaveis(List<DataMap> cobrancaSelecionada,
			List<DataMap> cobrancasSelecionadasAux, Integer cobranca,
			String boletoOnline, DataMap dadosCobranca, String sessaoId,
			String banco, String agencia, String conta, String convenio,
			String carteira, String responsavelFinanceiro,
			String apenasFaturar, Date dataVencimento, String geraBoletoZerado,
			String geraBoletoNegativo) {
		
		// All charges are staged before the first call, so each call finds the whole set under the
		// session id.
		inserirLinhaItensAuxiliar(cobrancaSelecionada);
		cobrancasSelecionadasAux = new ArrayList<DataMap>();
		cobrancasSelecionadasAux = cobrancaSelecionada;		
		for (DataMap cobrancaSelecionadaAux : cobrancasSelecionadasAux) {
			cobranca = (cobrancaSelecionadaAux.get("cobranca") != null) ? Integer.parseInt(cobrancaSelecionadaAux.get("cobranca").toString()) : cobranca;
			
			boletoOnline = "S";
			dadosCobranca = obterDadosCobranca(cobranca);
			
			// The call's parameters do not depend on the loop's charge. Per-charge input reaches
			// the procedure only through the staged rows, with the pre-selected-charges flag set
			// to 'S'.
			Gera_boleto_resp.Params parametrosBoleroResp = new Gera_boleto_resp.Params();
			parametrosBoleroResp.setP_sessao_id(sessaoId);
			// banco is parsed by new BigDecimal and must be a numeric string.
			parametrosBoleroResp.setP_banco(new BigDecimal(banco));
			parametrosBoleroResp.setP_agencia(agencia);
			parametrosBoleroResp.setP_conta(conta);
			parametrosBoleroResp.setP_convenio(convenio);
			parametrosBoleroResp.setP_carteira(carteira);
			parametrosBoleroResp.setP_resp(responsavelFinanceiro);
			parametrosBoleroResp.setP_apenasfaturar(apenasFaturar);
			parametrosBoleroResp.setP_dtvenc(dataVencimento);
			parametrosBoleroResp.setP_usa_cobr_pre_selecionadas("S");
			parametrosBoleroResp.setP_lote(null);
			parametrosBoleroResp.setP_boleto_zerado(geraBoletoZerado);
			parametrosBoleroResp.setP_boleto_negativo(geraBoletoNegativo);
			parametrosBoleroResp.setP_cobranca_com_nota("S");
			parametrosBoleroResp.setP_apartir_valor(null);
			parametrosBoleroResp.setP_tipo_cobranca(null);
			parametrosBoleroResp.setP_online(boletoOnline);
			
			Gera_boleto_resp.execute(repositorio, parametrosBoleroResp);
		}
		// Removal runs once, after all the calls have finished.
		removerItensAuxiliar();
	}
	
	/**
	 * Returns the Boleto with the highest number linked to the charge, together with its
	 * responsible, bank, branch, account, wallet and convention.
	 */
	@Override
	public DataMap obterDadosBoletoCobranca(Integer cobranca) {
		
		DataMap dadosBoleto = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("cobranca", new Long(cobranca.toString()));
		StringBuilder consultaHQL = new StringBuilder(" SELECT bol.boleto AS boleto, "
				+ "   bol.responsavelFinanceiro.codResponsavelFinanceiro AS responsavelFinanceiro, "
				+ "   bol.contaBanco.id.banco AS banco, "
				+ "   bol.contaBanco.id.agencia AS agencia, "
				+ "   bol.contaBanco.id.contaBanco AS contaBanco, "
				+ "   bol.carteira AS carteira, "
				+ "   bol.convenio AS convenio "
				+ " FROM Boleto bol "
				+ " WHERE bol.boleto IN "
				+ " ( "
				+ "   SELECT DISTINCT MAX(il.boleto.boleto) as maxBoleto "
				+ "   FROM ItemLancamento il "
				+ "   WHERE il.boleto.boleto IS NOT NULL "
				+ "     AND il.cobranca.cobranca = :cobranca "
				+ " ) ");
		
		dadosBoleto = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);
		return dadosBoleto;
	}
	
	/**
	 * Reads the faculty code from the course's department; the stand-alone slip procedure needs
	 * it.
	 */
	@Override
	public DataMap obterDadosCurso(String codCurso) {
		
		DataMap dadosCurso = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codCurso", codCurso);
		
		StringBuilder consultaHQL = new StringBuilder(" SELECT c.depto.id.faculdade AS faculdade ")
				.append(" FROM Curso c ")
				.append(" WHERE c.curso = :codCurso ");
		
		dadosCurso = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);
		
		return dadosCurso;
	}
	
	/**
	 * Deletes every AuxLancDebBoleto row of the current session. The pre-enrollment path in
	 * geraBoleto inserts its rows without this step.
	 */
	@Override
	public void removerAuxLancDebBoleto() {
		String sessaoId = databaseUtil.getCurrentSPID();		
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("sessaoId", sessaoId);
		
		String delete = "DELETE FROM AuxLancDebBoleto il WHERE il.id.sessaoId = :sessaoId";
		repositorio.executeJPQL(delete, parametros);
	}

	/**
	 * Like obterBoletoAlunoMatricula, but also returns the slip's account data. It is used to read
	 * back the slip after Gera_boleto_matr_avulsa.
	 */
	@Override
	public DataMap obterDadosBoletoMatriculaAvulsa(String codAluno, Short ano,
			Byte semestre) {
		
		DataMap dadosBoleto = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		StringBuilder consultaHQL = new StringBuilder(" SELECT bol.boleto AS boleto, "
				+ "   bol.responsavelFinanceiro.codResponsavelFinanceiro AS responsavelFinanceiro, "
				+ "   bol.contaBanco.id.banco AS banco, "
				+ "   bol.contaBanco.id.agencia AS agencia, "
				+ "   bol.contaBanco.id.contaBanco AS contaBanco, "
				+ "   bol.carteira AS carteira, "
				+ "   bol.convenio AS convenio "
				+ " FROM Boleto bol "
				+ " WHERE bol.boleto IN "
				+ " ( "
				+ "   SELECT DISTINCT MAX(il.boleto.boleto) AS maxBoleto "
				+ "   FROM ItemLancamento il, AlunoMatricula am "
				+ "   JOIN il.boleto bol2 "
				+ "   WHERE il.lancDebito.lancDeb = am.lancDeb "
				+ "     AND il.boleto.boleto IS NOT NULL "
				+ "     AND am.id.aluno = :codAluno "
				+ "     AND am.id.ano = :ano "
				+ "     AND am.id.periodo = :semestre "
				+ " ) ");
		
		dadosBoleto = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);
		return dadosBoleto;
	}
	
	/**
	 * Lists the student's payment-plan rows, newest year and period first. With a year and a
	 * period it keeps that exact period, and only rows with a due day set; with only a year it
	 * keeps plans starting in or before that year; with no year it keeps every row.
	 */
	@Override
	public List<DataMap> obterPeriodoLetivoPlanoPagamentoPeriodo(String codAluno, Short ano, Byte semestre) {
		
		List<DataMap> periodoLetivoPlanoPagamentoPeriodo = new ArrayList<DataMap>();		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");		
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		
		StringBuilder consulta = new StringBuilder(" SELECT ppp.ANO AS ano, "
                + " ppp.PERIODO AS semestre, "
                + " ppp.ANO_INICIAL AS anoInicial, "
                + " ppp.MES_INICIAL AS mesInicial, "
                + " ppp.NUM_PARCELAS AS numeroParcelas, "
                + " ppp.DIA_VENCIMENTO AS diaVencimento "
                + " FROM LY_PLANO_PGTO_PERIODO ppp "
                + "  WHERE ppp.ALUNO = :codAluno ");
        
		// A semestre given without ano adds no filter.
		if (ano != null) {
			if(semestre != null){
				parametros.put("ano", ano);
				parametros.put("semestre", semestre);
				consulta.append("   AND ppp.ANO = :ano "
		                + "   AND ppp.PERIODO = :semestre "
		                + "   AND ppp.DIA_VENCIMENTO is not null");
			}else{
				parametros.put("ano", ano);
				consulta.append("   AND ppp.ANO_INICIAL <= :ano ");
			}
		}
		consulta.append(" ORDER BY ppp.ANO DESC, ppp.PERIODO DESC ");
		
		periodoLetivoPlanoPagamentoPeriodo = repositorio.buscarSqlMap(consulta.toString(), parametros);
		
		return periodoLetivoPlanoPagamentoPeriodo;
	}
	
	/**
	 * Adds the special-plan count to the period-plan count, with a missing value counting as 0.
	 * The period-plan query leaves out responsibles who already have a special plan on the same
	 * pre-enrollment, so no responsible is counted in both sources.
	 */
	private int obterTotalResponsaveisFinanceiros(String codAluno, Short ano, Byte semestre) {
		int totalResponsaveis = 0;
		DataMap totalResponsaveisPPEAux = obterTotalResponsaveisPlanoPagamentoEspecial(codAluno, ano, semestre);
		DataMap totalResponsaveisPPPAux = obterTotalResponsaveisPlanoPagamentoPeriodo(codAluno, ano, semestre);		
		Short totalResponsaveisPPE = 0;		
		if (totalResponsaveisPPEAux != null && !totalResponsaveisPPEAux.isEmpty()) {
			totalResponsaveisPPE = (totalResponsaveisPPEAux.get("totalResponsaveis") != null) ? Short.parseShort(totalResponsaveisPPEAux.get("totalResponsaveis").toString()) : totalResponsaveisPPE;
		}		
		Short totalResponsaveisPPP = 0;
		if (totalResponsaveisPPPAux != null && !totalResponsaveisPPPAux.isEmpty()) {
			totalResponsaveisPPP = (totalResponsaveisPPPAux.get("totalResponsaveis") != null) ? Short.parseShort(totalResponsaveisPPPAux.get("totalResponsaveis").toString()) : totalResponsaveisPPP;
		}		
		totalResponsaveis = totalResponsaveisPPE + totalResponsaveisPPP;
		return totalResponsaveis;
	}
	
	/**
	 * Merges the two responsible lists and orders them by responsible code ascending through
	 * Formatador.SQLUnionWithOrderBy.
	 */
	private List<DataMap> obterResponsaveisFinanceiros(String codAluno,Short ano, Byte semestre) {
		
		List<DataMap> responsaveisFinanceiros = new ArrayList<DataMap>();
		List<DataMap> responsaveisPPE = obterResponsaveisPlanoPagamentoEspecial(codAluno, ano, semestre);
		List<DataMap> responsaveisPPP = obterResponsaveisPlanoPagamentoPeriodo(codAluno, ano, semestre);
		SortCriteria criterios = new SortCriteria();
		criterios.add("responsavel", "ASC");		
		responsaveisFinanceiros = Formatador.SQLUnionWithOrderBy(responsaveisPPE, responsaveisPPP, criterios);
		return responsaveisFinanceiros;
	}
	
	/**
	 * Sums the charge's item values, leaving out Acerto entries except negative ones. For example,
	 * items of 500, Acerto 20 and Acerto -30 sum to 470. With no items SUM gives null, which
	 * obterValorFinalCobranca turns into 0.
	 */
	@Override
	public DataMap obterValorFinalCobrancaConsulta(Integer cobranca) {
		DataMap cobrancaLancamentoPagamento = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("cobranca", new Long(cobranca.toString()));
		parametros.put("tipoLancamentoAcerto", "Acerto");
		StringBuilder consultaHQL = new StringBuilder(" SELECT SUM(il.valor) AS valorCobranca "
				+ " FROM ItemLancamento il "
				+ " WHERE il.cobranca.cobranca = :cobranca "
				+ "   AND (il.codLanc.codigoLanc <> :tipoLancamentoAcerto OR il.valor < 0) ");
		
		cobrancaLancamentoPagamento = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);
		return cobrancaLancamentoPagamento;
	}
	
	/**
	 * Inserts one ItensAuxiliar row per charge under the session id, with keys 1, 2, 3 and so on,
	 * the charge's invoiced value and a fixed description. A null charge number throws in
	 * toString.
	 */
	@Override
	public void inserirLinhaItensAuxiliar(List<DataMap> cobrancasSelecionadasGerarBoletos){
    int chave = 0;	
	for (DataMap cobrancaSelecionada : cobrancasSelecionadasGerarBoletos) {
		
		chave++;
		String sessaoId = databaseUtil.getCurrentSPID();
		ItensAuxiliarId itensAuxiliarId = new ItensAuxiliarId();
		itensAuxiliarId.setSessaoId(sessaoId);
		itensAuxiliarId.setChave(chave);
		
		Long cobranca = (cobrancaSelecionada.get("cobranca") != null) ? Long.parseLong(cobrancaSelecionada.get("cobranca").toString()) : null;
		String descricao = "Inserção da cobranca " + cobranca.toString() + " para Matrícula";
		BigDecimal valor = obterValorFaturado(cobranca);
		
		ItensAuxiliar itensAuxiliar = new ItensAuxiliar();
		itensAuxiliar.setId(itensAuxiliarId);
		itensAuxiliar.setParcela(null);
		itensAuxiliar.setValor(valor);
		itensAuxiliar.setDtVenc(null);
		itensAuxiliar.setCobranca(cobranca);
		itensAuxiliar.setDescricao(descricao);
		itensAuxiliar.setAcordo(null);
		itensAuxiliar.setItemcobranca(null);
		
		repositorio.inserir(itensAuxiliar);
	}
	
	// A single flush after the loop writes all the rows before Gera_boleto_resp runs.
	repositorio.flush();
	
	}
	
	/**
	 * Counts special-plan rows whose debit belongs to the student's pre-enrollment in the year and
	 * semester. The count is per row, so a responsible on two rows counts twice.
	 */
	@Override
	public DataMap obterTotalResponsaveisPlanoPagamentoEspecial(String codAluno, Short ano, Byte semestre) {
		DataMap totalResponsaveis = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);	
		
		StringBuilder consultaHQL = new StringBuilder(" SELECT ISNULL(COUNT(ppe.id.resp), 0) AS totalResponsaveis "
				+ " FROM PlanoPgtoEspecial ppe "
				+ " WHERE EXISTS "
				+ " ( "
				+ "   SELECT DISTINCT pm.lancDebito.lancDeb AS lancamentoDebito "
				+ "   FROM PreMatricula pm "
				+ "   WHERE pm.lancDebito.lancDeb = ppe.lancDebito.lancDeb "
				+ "     AND pm.aluno = :codAluno "
				+ "     AND pm.ano = :ano "
				+ "     AND pm.semestre = :semestre "
				+ " ) ");
		
		totalResponsaveis = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);
		return totalResponsaveis;
	}	
	
	/**
	 * Counts the student's period-plan rows for the year and semester, leaving out responsibles
	 * who have a special plan on a pre-enrollment debit of the same student, year and period.
	 */
	@Override
	public DataMap obterTotalResponsaveisPlanoPagamentoPeriodo(String codAluno, Short ano, Byte semestre) {
		DataMap totalResponsaveis = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);	
		
		StringBuilder consultaHQL = new StringBuilder(" SELECT ISNULL(COUNT(ppp.id.resp), 0) AS totalResponsaveis "
				+ " FROM PlanoPgtoPeriodo ppp "
				+ " WHERE ppp.id.aluno = :codAluno "
				+ " AND ppp.id.ano = :ano "
				+ " AND ppp.id.periodo = :semestre "
				+ " AND NOT EXISTS "
				+ " ( "
				+ "   SELECT ppe.id.resp "
				+ "   FROM PlanoPgtoEspecial ppe "
				+ "   WHERE ppe.id.resp = ppp.id.resp "
				+ "     AND EXISTS "
				+ "     ( "
				+ "       SELECT pm.lancDebito.lancDeb "
				+ "       FROM PreMatricula pm "
				+ "       WHERE pm.lancDebito.lancDeb = ppe.lancDebito.lancDeb "
				+ "         AND pm.aluno = ppp.id.aluno "
				+ "         AND pm.ano = ppp.id.ano "
				+ "         AND pm.semestre = ppp.id.periodo "
				+ "     ) "
				+ " ) ");
		
		totalResponsaveis = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);
		return totalResponsaveis;						
	}
	
	/**
	 * Distinct responsible codes from special plans tied to the student's pre-enrollment debits.
	 */
	@Override
	public List<DataMap> obterResponsaveisPlanoPagamentoEspecial(String codAluno, Short ano, Byte semestre) {
		List<DataMap> totalResponsaveis = new ArrayList<DataMap>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		StringBuilder consultaHQL = new StringBuilder(" SELECT DISTINCT ppe.id.resp AS responsavel "
				+ " FROM PlanoPgtoEspecial ppe "
				+ " WHERE EXISTS "
				+ " ( "
				+ "   SELECT DISTINCT pm.lancDebito.lancDeb AS lancamentoDebito "
				+ "   FROM PreMatricula pm "
				+ "   WHERE pm.lancDebito.lancDeb = ppe.lancDebito.lancDeb "
				+ "     AND pm.aluno = :codAluno "
				+ "     AND pm.ano = :ano "
				+ "     AND pm.semestre = :semestre "
				+ " ) ");
		
		totalResponsaveis = repositorio.buscarJPQLMap(consultaHQL.toString(), parametros);
		return totalResponsaveis;
		
	}
	
	/**
	 * Distinct responsible codes from period plans, with the same exclusion as the count above, so
	 * this list and the special-plan list share no code.
	 */
	@Override
	public List<DataMap> obterResponsaveisPlanoPagamentoPeriodo(String codAluno, Short ano, Byte semestre) {
		List<DataMap> totalResponsaveis = new ArrayList<DataMap>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		StringBuilder consultaHQL = new StringBuilder(" SELECT DISTINCT ppp.id.resp AS responsavel "
				+ " FROM PlanoPgtoPeriodo ppp "
				+ " WHERE ppp.id.aluno = :codAluno "
				+ "   AND ppp.id.ano = :ano "
				+ "   AND ppp.id.periodo = :semestre "
				+ "   AND NOT EXISTS "
				+ "   ( "
				+ "     SELECT ppe.id.resp "
				+ "     FROM PlanoPgtoEspecial ppe "
				+ "     WHERE ppe.id.resp = ppp.id.resp "
				+ "       AND EXISTS "
				+ "       ( "
				+ "         SELECT pm.lancDebito.lancDeb "
				+ "         FROM PreMatricula pm "
				+ "         WHERE pm.lancDebito.lancDeb = ppe.lancDebito.lancDeb "
				+ "           AND pm.aluno = ppp.id.aluno "
				+ "           AND pm.ano = ppp.id.ano "
				+ "           AND pm.semestre = ppp.id.periodo "
				+ "       ) "
				+ "   ) ");
		
		totalResponsaveis = repositorio.buscarJPQLMap(consultaHQL.toString(), parametros);
		return totalResponsaveis;
		
	}
	
	/**
	 * Obtém o valor faturado de uma cobrança.
	 * @param cobranca
	 * @return Valor faturado.
	 */
	private BigDecimal obterValorFaturado(Long cobranca) {
		// Returns the invoiced value as a BigDecimal, or 0 when the row or the value is missing or
		// empty.
		BigDecimal valorFaturado = new BigDecimal(0);
		
		DataMap valorFaturadoDataMap = obterValorFaturadoConsulta(cobranca);
		if(valorFaturadoDataMap != null && !valorFaturadoDataMap.isEmpty() && valorFaturadoDataMap.get("valorFaturado") != null && !valorFaturadoDataMap.get("valorFaturado").toString().isEmpty()){
			valorFaturado = new BigDecimal(valorFaturadoDataMap.get("valorFaturado").toString());							
		}
		
		return valorFaturado;
		
	}
	
	/**
	 * Same Acerto rule as obterValorFinalCobrancaConsulta, but only for an invoiced charge; ISNULL
	 * turns a charge with no items into 0.
	 */
	@Override
	public DataMap obterValorFaturadoConsulta(Long cobranca) {
		DataMap valorFaturado = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("cobranca", cobranca);
		parametros.put("tipoLancamentoAcerto", "Acerto");
		StringBuilder consultaHQL = new StringBuilder(" SELECT ISNULL(SUM(il.valor), 0) AS valorFaturado "
				+ " FROM ItemLancamento il "
				+ " JOIN il.cobranca c "
				+ " WHERE c.cobranca = :cobranca "
				+ "   AND c.dataDeFaturamento IS NOT NULL "
				+ "   AND (il.codLanc.codigoLanc <> :tipoLancamentoAcerto OR il.valor < 0) ");
		
		valorFaturado = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);
		return valorFaturado;
	}
	
	/**
	 * Finds the student's current charge that has a slip, with its due date, and for ingresso 'N'
	 * also computes a new due date. The three values are returned under cobranca,
	 * dataVencimentoCobranca and dataVencimentoNova, matching the arguments of prorrogaCobranca.
	 */
	@Override
	public DataMap obterCobranca(String codAluno, Short ano, Byte semestre, String tipoMatricula, String ingresso) {

		DataMap dadosCobranca = new DataMap();
		// A null ingresso counts as 'S', which skips the new due date and leaves
		// dataVencimentoNova null.
		ingresso = (ingresso != null) ? ingresso : "S";

		String curso = null;
		Integer cobranca = null;
		Integer diaVencimento = null;
		Integer anoInicial = null;
		Integer mesInicial = null;
		Short anoPlano = null;
		Byte semestrePlano = null;		
		Boolean matriculaAvulsa = false;
		Boolean vencimentoNoMesAtual = false;
		
		// A new GregorianCalendar carries the current time; only its year, month and day are set
		// below.
		Calendar dataAux = new GregorianCalendar();
		
		Date dataAtual = servicoData.getDataHoraCorrenteDate();
		Date dataVencimentoCobranca = null;
		Date dataVencimentoNova = null;
		Date dataVencimento = null;
		
		OpcaoFinanceira opcaoFinanceira = null;
		DataMap cursoAluno = null;
		DataMap periodoLetivo = null;
		DataMap planoPagamento = null;
		List<DataMap> opcoesBoleto = null;
		List<DataMap> cobrancaComBoletoELancamentoDebito = null;
		List<DataMap> cobrancaDividaAvulsa = null;
		List<DataMap> cobrancaAlunoMatricula = null;
				
		cursoAluno = servicoCurso.obterCursoAluno(codAluno);
		if (cursoAluno != null && !cursoAluno.isEmpty()) {
			curso = DataUtil.convertTo(cursoAluno.get("codCurso"), curso, String.class);
		}
		
		// When there is no financial option, the stand-alone flag stays false.
		opcaoFinanceira = servicoOpcoesFinanceiras.obtemOpcaoFinanceira(curso, ano, semestre);
		if (opcaoFinanceira != null) {
			DataMap matriculaAvulsaDataMap = servicoMatricula.verificarMatriculaAvulsa(opcaoFinanceira.getOpcao(),
					ano, semestre);
			if (matriculaAvulsaDataMap != null && !matriculaAvulsaDataMap.isEmpty()) {
				matriculaAvulsa = DataUtil.convertTo(matriculaAvulsaDataMap.get("matriculaAvulsa"), matriculaAvulsa, Boolean.class);
			}
		}
		
		if (ingresso.equals("N")) {			
			opcoesBoleto = preencheOpcoesBoleto(true, curso);
			if (opcoesBoleto == null || opcoesBoleto.isEmpty()) {
				opcoesBoleto = preencheOpcoesBoleto(false, curso);
			}
			
			if (opcoesBoleto != null && !opcoesBoleto.isEmpty()) {
				// A due day on the first slip option fixes the date from the current month;
				// without that day the payment plan is used.
				diaVencimento = (opcoesBoleto.get(0).get("diaVencimento") != null) ? Integer.parseInt(opcoesBoleto.get(0).get("diaVencimento").toString()) : null;							
				
				if (diaVencimento != null) {
					vencimentoNoMesAtual = DataUtil.convertTo(opcoesBoleto.get(0).get("vctoNoMesAtual"), vencimentoNoMesAtual, Boolean.class);
					
					if (vencimentoNoMesAtual) {						
						// Month numbers come from DataUtil.getMes and are passed straight to
						// Calendar.set, with 1 added in the next-month case.
						if (diaVencimento >= DataUtil.getDia(dataAtual)) {
							dataAux.set(DataUtil.getAno(dataAtual), DataUtil.getMes(dataAtual), 1);
							dataVencimento = dataVencimento(dataAux, Short.parseShort(diaVencimento.toString()));
						} else {
							dataVencimento = dataAtual;
						}
					} else {
						dataAux.set(DataUtil.getAno(dataAtual), DataUtil.getMes(dataAtual) + 1, 1);
						dataVencimento = dataVencimento(dataAux, Short.parseShort(diaVencimento.toString()));
					}
				} else {
					// Plan path: an empty plan throws. Otherwise a due day that has not passed
					// lands in the plan's start month index, and a passed one in the current month
					// index plus 1.
					periodoLetivo = servicoMatricula.buscaPeriodoLetivoAluno(codAluno);
					
					if (periodoLetivo != null && !periodoLetivo.isEmpty()) {
						anoPlano = DataUtil.convertTo(periodoLetivo.get("ano"), anoPlano, Short.class);
						semestrePlano = DataUtil.convertTo(periodoLetivo.get("semestre"),semestrePlano, Byte.class);
					}
					
					planoPagamento = buscaDataPlanoPagamentoPeriodo(codAluno, anoPlano, semestrePlano);

					if (planoPagamento == null || planoPagamento.isEmpty()) {
						throw new LyceumException(
								MensagemLyceum
										.get("aonline.aplicacao.secretariaVirtual.matricula.erro.contrato.sem.dia.vencimento.plano.pagamento"));
					}

					anoInicial = DataUtil.convertTo(planoPagamento.get("anoInicial"), anoInicial, Integer.class);
					mesInicial = DataUtil.convertTo(planoPagamento.get("mesInicial"), mesInicial, Integer.class);
					diaVencimento = DataUtil.convertTo(planoPagamento.get("diaVencimento"), diaVencimento, Integer.class);

					if (diaVencimento >= DataUtil.getDia(dataAtual)) {
						dataAux.set(anoInicial, mesInicial, 1);
						dataVencimento = dataVencimento(dataAux, DataUtil.convertTo(diaVencimento, null, Short.class));
					} else {
						dataAux.set(DataUtil.getAno(dataAtual), DataUtil.getMes(dataAtual) + 1, 1);
						dataVencimento = dataVencimento(dataAux, DataUtil.convertTo(diaVencimento, null, Short.class));
					}
				}
			}
			// Stays null when no slip option exists.
			dataVencimentoNova = dataVencimento;
		}
		
		// The charge search mirrors geraBoleto's slip search: stand-alone enrollments use
		// AlunoMatricula, and others try the enrollment records and then any debit of the period.
		// Only the first row of each result is used.
		if (!matriculaAvulsa) {
			cobrancaComBoletoELancamentoDebito = obterCobrancaComBoletoELancamentoDebito(tipoMatricula, codAluno, ano,
					semestre);
			
			if (cobrancaComBoletoELancamentoDebito != null && !cobrancaComBoletoELancamentoDebito.isEmpty()) {
				cobranca = (cobrancaComBoletoELancamentoDebito.get(0).get("cobranca") != null) ? Integer.parseInt(cobrancaComBoletoELancamentoDebito.get(0).get("cobranca").toString()) : null;							
					dataVencimentoCobranca = DataUtil.convertTo(cobrancaComBoletoELancamentoDebito.get(0).get("dataVencimento"), dataVencimentoCobranca, Date.class);									
			} else {
				cobrancaDividaAvulsa = obterCobrancaDividaAvulsa(codAluno, ano, semestre);				
				if (cobrancaDividaAvulsa != null && !cobrancaDividaAvulsa.isEmpty()) {
					cobranca = (cobrancaDividaAvulsa.get(0).get("cobranca") != null) ? Integer
							.parseInt(cobrancaDividaAvulsa.get(0).get("cobranca").toString()) : null;
					dataVencimentoCobranca = DataUtil.convertTo(cobrancaDividaAvulsa.get(0).get("dataVencimento"), dataVencimentoCobranca, Date.class);
				}
			}

		} else {
			cobrancaAlunoMatricula = obterCobrancaAlunoMatricula(codAluno, ano, semestre);

			if (cobrancaAlunoMatricula != null && !cobrancaAlunoMatricula.isEmpty()) {
				cobranca = DataUtil.convertTo(cobrancaAlunoMatricula.get(0).get("cobranca"), cobranca, Integer.class);
				dataVencimentoCobranca = DataUtil.convertTo(cobrancaAlunoMatricula.get(0).get("dataVencimento"), dataVencimentoCobranca, Date.class);
			}
		}

		dadosCobranca.put("cobranca", cobranca);
		dadosCobranca.put("dataVencimentoCobranca", dataVencimentoCobranca);
		dadosCobranca.put("dataVencimentoNova", dataVencimentoNova);
		
		return dadosCobranca;
	}
	
	/**
	 * true selects the course's pre-enrollment bank options and false the generic
	 * active-convention options; callers try true first.
	 */
	@Override
	public List<DataMap> preencheOpcoesBoleto(boolean checaTipoCurso, String codCurso) {
		
		List<DataMap> opcoesBoleto = new ArrayList<DataMap>();		
	
		if (checaTipoCurso) {
			opcoesBoleto = opcoesBoletoBancoPreMatricula(codCurso);			
		} else {
			opcoesBoleto = opcoesBoletoContaConvenio();
		}
	
		return opcoesBoleto;
	}
	
	/**
	 * Distinct charges with a slip on the debits of the student's Matricula or PreMatricula rows,
	 * using the same entity-name rule as obterBoletoItemLancamentoAluno. Student code, year and
	 * semester are required.
	 */
	@Override
	public List<DataMap> obterCobrancaComBoletoELancamentoDebito(String matriculaOuPreMatricula, String codAluno, Short ano, Byte semestre) {
		
		List<DataMap> cobranca = new ArrayList<DataMap>();
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
	
		String fromMatriculaOuPreMatricula = null;
		if (matriculaOuPreMatricula.equals("Matrícula")) {
			fromMatriculaOuPreMatricula = "Matricula";
		}
		if (matriculaOuPreMatricula.equals("Pré-Matrícula")) {
			fromMatriculaOuPreMatricula = "PreMatricula";
		}
	
		StringBuilder consultaHQL = new StringBuilder(" SELECT DISTINCT cob.cobranca AS cobranca, "
				+ "   cob.dataDeVencimento AS dataVencimento "
				+ " FROM ItemLancamento il, "
				+ fromMatriculaOuPreMatricula + " m "
				+ " JOIN il.cobranca cob "
				+ " JOIN il.boleto b "
				+ " WHERE il.lancDebito.lancDeb = m.lancDebito.lancDeb "
				+ "   AND il.boleto.boleto IS NOT NULL "
				+ "   AND m.lancDebito.lancDeb IS NOT NULL "
				+ "   AND m.id.aluno = :codAluno "
				+ "   AND m.id.ano = :ano "
				+ "   AND m.id.semestre = :semestre ");
		
		cobranca = repositorio.buscarJPQLMap(consultaHQL.toString(),	parametros);
				
		return cobranca;	
	}
	
	/**
	 * Distinct charges with a slip on any debit of the student in the period.
	 */
	@Override
	public List<DataMap> obterCobrancaDividaAvulsa(String codAluno, Short ano, Byte semestre) {
	
		List<DataMap> cobrancaDividaAvulsa = new ArrayList<DataMap>();
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		StringBuilder consultaHQL = new StringBuilder(" SELECT DISTINCT cob.cobranca AS cobranca, "
				+ "   cob.dataDeVencimento AS dataVencimento "
				+ " FROM LancamentoDebito ld "
				+ " JOIN ld.itemLancamentos il "
				+ " JOIN il.cobranca cob "
				+ " JOIN il.boleto b "
				+ " WHERE il.boleto.boleto IS NOT NULL "
				+ "   AND ld.aluno.codAluno = :codAluno "
				+ "   AND ld.periodoLetivo.id.ano = :ano "
				+ "   AND ld.periodoLetivo.id.periodo = :semestre ");
		
		cobrancaDividaAvulsa = repositorio.buscarJPQLMap(consultaHQL.toString(), parametros);
	
		return cobrancaDividaAvulsa;
	}

	/**
	 * Charges with a slip reached through AlunoMatricula debits.
	 */
	@Override
	public List<DataMap> obterCobrancaAlunoMatricula(String codAluno, Short ano, Byte semestre) {
	
		List<DataMap> cobrancaAlunoMatricula = new ArrayList<DataMap>();
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		StringBuilder consultaHQL = new StringBuilder(" SELECT DISTINCT cob.cobranca AS cobranca, "
				+ "   cob.dataDeVencimento AS dataVencimento "
				+ " FROM ItemLancamento il, AlunoMatricula am "
				+ " JOIN il.boleto b "
				+ " JOIN il.cobranca cob "
				+ " WHERE il.lancDebito.lancDeb = am.lancDeb "
				+ "   AND il.boleto.boleto IS NOT NULL "
				+ "   AND am.id.aluno = :codAluno "
				+ "   AND am.id.ano = :ano "
				+ "   AND am.id.periodo = :semestre ");
		
		cobrancaAlunoMatricula = repositorio.buscarJPQLMap(consultaHQL.toString(),parametros);
	
		return cobrancaAlunoMatricula;
	}
	
	/**
	 * Every slip option linked to the course through BancoPrematr, with the convention taken from
	 * that link; codCurso is required.
	 */
	@Override
	public List<DataMap> opcoesBoletoBancoPreMatricula(String codCurso) {
	
		List<DataMap> opcoesBoletoBancoPreMatricula = new ArrayList<DataMap>();
		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso");
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codCurso", codCurso);
		
		StringBuilder consultaHQL = new StringBuilder(" SELECT ob.chave AS chave, "
				+ "   ob.contaBanco.id.banco AS banco, "
				+ "   ob.contaBanco.id.agencia AS agencia, "
				+ "   ob.contaBanco.id.contaBanco AS contaBanco, "
				+ "   ob.imprimeFxPgto AS imprimeFxPgto, "
				+ "   ob.vctoNoMesAtual AS vctoNoMesAtual, "
				+ "   ob.posCodBarras AS posCodBarras, "
				+ "   ob.modelo AS modelo, "
				+ "   ob.imprimeObsBolsa AS imprimeObsBolsa, "
				+ "   ob.instrucoes AS instrucoes, "
				+ "   ob.diaVencimento AS diaVencimento, "
				+ "   ob.carteira AS carteira, "
				+ "   ob.especieDoc AS especie, "
				+ "   ob.aceite AS aceite, "
				+ "   ob.frenteverso AS frenteverso, "
				+ "   ob.automatico AS automatico, "
				+ "   ob.prazoProtesto AS prazoProtesto, "
				+ "   ob.segundaInstrucao AS segundaInstrucao, "
				+ "   ob.primeiraInstrucao AS primeiraInstrucao, "
				+ "   ob.bancoprematricula AS bancoprematricula, "
				+ "   ob.acertaMulta AS acertaMulta, "
				+ "   ob.arquivoCobranca AS arquivoCobranca, "
				+ "   ob.codigoProtesto AS codigoProtesto, "
				+ "   ob.tipoCurso.tipo AS tipoCurso, "
				+ "   ob.adicionaObsMulta AS adicionaObsMulta, "
				+ "   ob.adicionaObsJuros AS adicionaObsJuros, "
				+ "   ob.imprimeValor AS imprimeValor, "
				+ "   ob.bancoServico AS bancoServico, "
				+ "   ob.instrucoesServico AS instrucoesServico, "
				+ "   ob.instrucoesAcordo AS instrucoesAcordo, "
				+ "   ob.usoBanco AS usoBanco, "
				+ "   ob.cip AS cip, "
				+ "   ob.codBaixa AS codBaixa, "
				+ "   ob.localPagam AS localPagam, "
				+ "   ob.prorrogaCancelBoleto AS prorrogaCancelBoleto, "
				+ "   ob.percValor AS percValor, "
				+ "   ob.valor AS valor, "
				+ "   ob.codigoFlash AS codigoFlash, "
				+ "   ob.mensFimCorpo1 AS mensFimCorpo1, "
				+ "   ob.mensFimCorpo2 AS mensFimCorpo2, "
				+ "   ob.mensFimCorpo3 AS mensFimCorpo3, "
				+ "   ob.mensFinal1 AS mensFinal1, "
				+ "   ob.mensFinal2 AS mensFinal2, "
				+ "   ob.mensFinal3 AS mensFinal3, "
				+ "   ob.acertaDesconto AS acertaDesconto, "
				+ "   ob.imprimeValorDoc AS imprimeValorDoc, "
				+ "   ob.mensCabec AS mensCabec, "
				+ "   ob.tipo21 AS tipo21, "
				+ "   ob.ipteSemVencimentoSemValor AS ipteSemVencimentoSemValor, "
				+ "   bpm.convenio AS convenio "
				+ " FROM OpcoesBoleto ob "
				+ " JOIN ob.bancoPrematrs bpm "
				+ " WHERE bpm.curso.curso = :codCurso ");
		
		opcoesBoletoBancoPreMatricula = repositorio.buscarJPQLMap(consultaHQL.toString(), parametros);
	
		return opcoesBoletoBancoPreMatricula;
	}
	
	/**
	 * Options flagged for pre-enrollment whose account has an active convention and which are not
	 * linked to any course, with the convention code from ContaConvenio.
	 */
	@Override
	public List<DataMap> opcoesBoletoContaConvenio() {
		
		List<DataMap> opcoesBoletoContaConvenio = new ArrayList<DataMap>();
	
		StringBuilder consultaHQL = new StringBuilder(" SELECT ob.chave AS chave, "
				+ "   ob.contaBanco.id.banco AS banco, "
				+ "   ob.contaBanco.id.agencia AS agencia, "
				+ "   ob.contaBanco.id.contaBanco AS contaBanco, "
				+ "   ob.imprimeFxPgto AS imprimeFxPgto, "
				+ "   ob.vctoNoMesAtual AS vctoNoMesAtual, "
				+ "   ob.posCodBarras AS posCodBarras, "
				+ "   ob.modelo AS modelo, "
				+ "   ob.imprimeObsBolsa AS imprimeObsBolsa, "
				+ "   ob.instrucoes AS instrucoes, "
				+ "   ob.diaVencimento AS diaVencimento, "
				+ "   ob.carteira AS carteira, "
				+ "   ob.especieDoc AS especie, "
				+ "   ob.aceite AS aceite, "
				+ "   ob.frenteverso AS frenteverso, "
				+ "   ob.automatico AS automatico, "
				+ "   ob.prazoProtesto AS prazoProtesto, "
				+ "   ob.segundaInstrucao AS segundaInstrucao, "
				+ "   ob.primeiraInstrucao AS primeiraInstrucao, "
				+ "   ob.bancoprematricula AS bancoprematricula, "
				+ "   ob.acertaMulta AS acertaMulta, "
				+ "   ob.arquivoCobranca AS arquivoCobranca, "
				+ "   ob.codigoProtesto AS codigoProtesto, "
				+ "   ob.tipoCurso.tipo AS tipoCurso, "
				+ "   ob.adicionaObsMulta AS adicionaObsMulta, "
				+ "   ob.adicionaObsJuros AS adicionaObsJuros, "
				+ "   ob.imprimeValor AS imprimeValor, "
				+ "   ob.bancoServico AS bancoServico, "
				+ "   ob.instrucoesServico AS instrucoesServico, "
				+ "   ob.instrucoesAcordo AS instrucoesAcordo, "
				+ "   ob.usoBanco AS usoBanco, "
				+ "   ob.cip AS cip, "
				+ "   ob.codBaixa AS codBaixa, "
				+ "   ob.localPagam AS localPagam, "
				+ "   ob.prorrogaCancelBoleto AS prorrogaCancelBoleto, "
				+ "   ob.percValor AS percValor, "
				+ "   ob.valor AS valor, "
				+ "   ob.codigoFlash AS codigoFlash, "
				+ "   ob.mensFimCorpo1 AS mensFimCorpo1, "
				+ "   ob.mensFimCorpo2 AS mensFimCorpo2, "
				+ "   ob.mensFimCorpo3 AS mensFimCorpo3, "
				+ "   ob.mensFinal1 AS mensFinal1, "
				+ "   ob.mensFinal2 AS mensFinal2, "
				+ "   ob.mensFinal3 AS mensFinal3, "
				+ "   ob.acertaDesconto AS acertaDesconto, "
				+ "   ob.imprimeValorDoc AS imprimeValorDoc, "
				+ "   ob.mensCabec AS mensCabec, "
				+ "   ob.tipo21 AS tipo21, "
				+ "   ob.ipteSemVencimentoSemValor AS ipteSemVencimentoSemValor, "
				+ "   cc.id.convenio AS convenio "
				+ " FROM OpcoesBoleto ob, ContaConvenio cc "
				+ " WHERE ob.contaBanco.id.banco = cc.id.banco "
				+ "   AND ob.contaBanco.id.agencia = cc.id.agencia "
				+ "   AND ob.contaBanco.id.contaBanco = cc.id.contaBanco "
				+ "   AND ob.bancoprematricula = 'S' "
				+ "   AND cc.ativo = 'S' "
				+ "   AND NOT EXISTS (SELECT bpm.id.chave FROM BancoPrematr bpm WHERE bpm.id.chave = ob.chave) ");
	
		opcoesBoletoContaConvenio = repositorio.buscarJPQLMap(consultaHQL.toString());
		
		return opcoesBoletoContaConvenio;
	}
	
	/**
	 * Returns false without changes when the new date is before today, ignoring the time.
	 * Otherwise it returns true and moves the charge's due date only if the current one is already
	 * before today. For example, a due date of yesterday and a new date next week runs the
	 * procedure; a due date next month changes nothing but still returns true.
	 */
	@Override
	public Boolean prorrogaCobranca(Integer cobranca, Date dataVencimentoNova, Date dataVencimentoCobranca) {
		
		Boolean prorrogaCobranca = true;
		
		Date dataAtual = servicoData.getDataHoraCorrenteDate();
		
		if (DataUtil.beforeSemHora(dataVencimentoNova, dataAtual)) {
			prorrogaCobranca = false;
			return prorrogaCobranca;
		}
		
		if (DataUtil.beforeSemHora(dataVencimentoCobranca, dataAtual)) {
			Prorroga_dt_venc_cobranca.Params parametros = new Prorroga_dt_venc_cobranca.Params();
			parametros.setP_cobranca(DataUtil.convertTo(cobranca, null, BigDecimal.class));
			parametros.setP_nova_data(dataVencimentoNova);
			Prorroga_dt_venc_cobranca.execute(repositorio, parametros);
		}
	
		return prorrogaCobranca;
	}
	
	/**
	 * Returns normally when at least one first-charge slip row exists and throws otherwise.
	 */
	@Override
	public void verificarBoletoAlunoPrimeiraCobranca(List<DataMap> boletoAlunoPrimeiraCobranca) {
		if (boletoAlunoPrimeiraCobranca != null && !boletoAlunoPrimeiraCobranca.isEmpty()) {
			return;
		} else {
			throw new LyceumException(
					MensagemLyceum
							.get("aonline.aplicacao.secretariaVirtual.matricula.erro.nao.gerou.contrato.verificar.boleto"));
		}
	}
	
	/**
	 * Lists the discounts of the charges on the slip's items, both percentage and fixed-value
	 * ones, sorted by discount due date ascending.
	 */
	@Override
	public List<DataMap> obterDescontoCobranca(String valorBoleto, Long boleto) {
		List<DataMap> descontoCobranca = new ArrayList<DataMap>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("boleto", boleto);
		
		// Valor inserido na consulta apenas como número
		String valorBoletoNumerico = (valorBoleto != null) ? new BigDecimal(valorBoleto.trim()).toPlainString() : null;
		
		// valorDesconto is the slip value minus the slip value times dc.valor; for example, 150.00
		// with a rate of 0.1 gives 135. The number is written into the query as text, so a null
		// valorBoleto puts null into the arithmetic.
		StringBuilder consultaHQLPercentual = new StringBuilder(" SELECT DISTINCT dc.id.descontoCobranca AS cobranca, "
				+ "   dc.id.descontoCobranca AS descontoCobranca, "
				+ "   dc.tipoDesconto.tipodesconto AS tipoDesconto, "
				+ "   dc.dtVencDesc AS dataVencimentoDesconto, "
				+ "   dc.tipoDesc AS tipoDesc, "
				+ "   dc.valor AS valor, "
				+ "   (" + valorBoletoNumerico + " - (" + valorBoletoNumerico + " * dc.valor)) AS valorDesconto "
				+ " FROM DescontoCobranca dc "
				+ " JOIN dc.cobranca cob "
				+ " JOIN cob.itemLancamentos il "
				+ " WHERE dc.tipoDesc = 'Percentual' "
				+ "   AND il.boleto.boleto = :boleto ");
		List<DataMap> descontoPercentual = repositorio.buscarJPQLMap(consultaHQLPercentual.toString(), parametros);
		
		
		// For fixed discounts valorDesconto is the slip value minus dc.valor; for example, 150.00
		// minus 20 gives 130.00.
		StringBuilder consultaHQLValor = new StringBuilder(" SELECT DISTINCT dc.id.descontoCobranca AS cobranca, "
				+ "   dc.id.descontoCobranca AS descontoCobranca, "
				+ "   dc.tipoDesconto.tipodesconto AS tipoDesconto, "
				+ "   dc.dtVencDesc AS dataVencimentoDesconto, "
				+ "   dc.tipoDesc AS tipoDesc, "
				+ "   dc.valor AS valor, "
				+ "   (" + valorBoletoNumerico + " - ("
				+ "  dc.valor)) AS valorDesconto "
				+ " FROM DescontoCobranca dc "
				+ " JOIN dc.cobranca cob "
				+ " JOIN cob.itemLancamentos il "
				+ " WHERE dc.tipoDesc = 'Valor' "
				+ "   AND il.boleto.boleto = :boleto ");
		List<DataMap> descontoValor = repositorio.buscarJPQLMap(consultaHQLValor.toString(), parametros);
		
		// Percentage rows come first; the sort by dataVencimentoDesconto then reorders the
		// combined list.
		descontoCobranca.addAll(descontoPercentual);
		descontoCobranca.addAll(descontoValor);
		
		SortCriteria criteriosOrdenacao =  new SortCriteria();
		criteriosOrdenacao.add("dataVencimentoDesconto", "ASC");
		Formatador.sortDataMapList(descontoCobranca, criteriosOrdenacao);
		return descontoCobranca;
	}
	
	/**
	 * For each item of the slip linked to a student's scholarship row, returns the special-plan
	 * discount, with 0 when it is null, and its percentage-or-value indicator.
	 */
	@Override
	public List<DataMap> obterDescontoPlanoPagamentoEspecial(Long boleto) {
		List<DataMap> descontoPlanoPagamentoEspecial = new ArrayList<DataMap>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("boleto", boleto);
		StringBuilder consultaHQLPercentual = new StringBuilder(" SELECT ISNULL(ppe.desconto, 0) AS descontoPlanoEspecial, "
				+ "   ppe.descPercValor AS descontoPercentualValor "
				+ " FROM Aluno a, ItemLancamento il, PlanoPgtoEspecial ppe "
				+ " WHERE a.codAluno = il.bolsa.id.aluno "
				+ "   AND il.lancDebito.lancDeb = ppe.id.lancDeb "
				+ "   AND il.boleto.boleto = :boleto ");
		descontoPlanoPagamentoEspecial = repositorio.buscarJPQLMap(consultaHQLPercentual.toString(), parametros);
		return descontoPlanoPagamentoEspecial;
	}
	
	/**
	 * valorDivida sums the items of the student's debits in the period that have no scholarship
	 * number. valorDividaTotal sums ld.valor over the same joined rows, so a debit with two
	 * matching items adds its value twice.
	 */
	@Override
	public DataMap obterValorDivida(String codAluno, Short ano,	Byte semestre) {
		DataMap valorDivida = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);	
		
		StringBuilder consultaHQLPercentual = new StringBuilder(" SELECT SUM(il.valor) AS valorDivida, "
				+ "   SUM(ld.valor) AS valorDividaTotal "
				+ " FROM ItemLancamento il "
				+ " JOIN il.lancDebito ld "
				+ " WHERE ld.periodoLetivo.id.ano = :ano "
				+ "   AND ld.periodoLetivo.id.periodo = :semestre "
				+ "   AND il.bolsa.id.aluno = :codAluno "
				+ "   AND il.bolsa.id.numBolsa IS NULL ");
		
		valorDivida = repositorio.buscarResultadoUnicoMap(consultaHQLPercentual.toString(), parametros);
		
		return valorDivida;
	}
	
	/**
	 * Sums the items that carry a scholarship number, the counterpart of valorDivida.
	 */
	@Override
	public DataMap obterValorBolsa(String codAluno, Short ano,	Byte semestre) {
		DataMap valorBolsa = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);	
		
		StringBuilder consultaHQLPercentual = new StringBuilder(" SELECT SUM(il.valor) AS valorBolsa "
				+ " FROM ItemLancamento il "
				+ " JOIN il.lancDebito ld "
				+ " WHERE ld.periodoLetivo.id.ano = :ano "
				+ "   AND ld.periodoLetivo.id.periodo = :semestre "
				+ "   AND il.bolsa.id.aluno = :codAluno "
				+ "   AND il.bolsa.id.numBolsa IS NOT NULL ");
		
		valorBolsa = repositorio.buscarResultadoUnicoMap(consultaHQLPercentual.toString(), parametros);
		
		return valorBolsa;
	}
	
	/**
	 * Native SQL variant that matches the slip option to the student's own course, shift,
	 * curriculum and series through LY_ALUNO; codAluno is required.
	 */
	@Override
	public List<DataMap> opcoesBoletoBancoPreMatriculaComSerie(String codAluno) {
	
		List<DataMap> opcoesBoletoBancoPreMatriculaCommSerie = new ArrayList<DataMap>();
		Validacoes.validarCampoObrigatorio(codAluno, "Código Aluno");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		
		StringBuilder consultaOpcoesBoletoBancoPreMatriculaComSerie = new StringBuilder("SELECT OB.chave AS chave, "
				+ "OB.BANCO AS banco,  "
				+ "OB.AGENCIA AS agencia,  "
				+ "OB.CONTA_BANCO AS contaBanco,  "
				+ "OB.IMPRIME_FX_PGTO AS imprimeFxPgto,  "
				+ "OB.VCTO_NO_MES_ATUAL AS vctoNoMesAtual,  "
				+ "OB.POS_COD_BARRAS AS posCodBarras,   "
				+ "OB.MODELO AS modelo,  "
				+ "OB.IMPRIME_OBS_BOLSA AS imprimeObsBolsa,   "
				+ "OB.INSTRUCOES AS instrucoes,  "
				+ "OB.DIA_VENCIMENTO AS diaVencimento,  "
				+ "OB.CARTEIRA AS carteira,   "
				+ "OB.ESPECIE_DOC AS especie,   "
				+ "OB.ACEITE AS aceite,   "
				+ "OB.FRENTEVERSO AS frenteverso,   "
				+ "OB.AUTOMATICO AS automatico,   "
				+ "OB.PRAZO_PROTESTO AS prazoProtesto,  "
				+ "OB.SEGUNDA_INSTRUCAO AS segundaInstrucao,  "
				+ "OB.PRIMEIRA_INSTRUCAO AS primeiraInstrucao,   "
				
				+ "OB.BANCOPREMATRICULA AS bancoprematricula,  "
				+ "OB.ACERTA_MULTA AS acertaMulta,  "
				+ "OB.ARQUIVO_COBRANCA AS arquivoCobranca,  "
				+ "OB.CODIGO_PROTESTO AS codigoProtesto,  "
				+ "OB.TIPO_CURSO AS tipoCurso,  "
				+ "OB.ADICIONA_OBS_MULTA AS adicionaObsMulta,  "
				+ "OB.ADICIONA_OBS_JUROS AS adicionaObsJuros,  "
				+ "OB.IMPRIME_VALOR AS imprimeValor,  "
				+ "OB.BANCO_SERVICO AS bancoServico,  "
				+ "OB.INSTRUCOES_SERVICO AS instrucoesServico,  "
				+ "OB.INSTRUCOES_ACORDO AS instrucoesAcordo,  "
 
				+ "OB.USO_BANCO AS usoBanco,  "
				+ "OB.CIP AS cip,  "
				+ "OB.COD_BAIXA AS codBaixa,  "
				+ "OB.LOCAL_PAGAM AS localPagam,  "
				+ "OB.PRORROGA_CANCEL_BOLETO AS prorrogaCancelBoleto,  "
				+ "OB.PERC_VALOR AS percValor,  "
				+ "OB.VALOR AS valor,  "
				+ "OB.CODIGO_FLASH AS codigoFlash,  "
				+ "OB.MENS_FIM_CORPO1 AS mensFimCorpo1,  "
				+ "OB.MENS_FIM_CORPO2 AS mensFimCorpo2,  "
				+ "OB.MENS_FIM_CORPO3 AS mensFimCorpo3,  "
				+ "OB.MENS_FINAL1 AS mensFinal1,  "
				+ "OB.MENS_FINAL2 AS mensFinal2,  "
				+ "OB.MENS_FIM_CORPO3 AS mensFinal3,  "
				+ "OB.ACERTA_DESCONTO AS acertaDesconto,  "
				+ "OB.IMPRIME_VALOR_DOC AS imprimeValorDoc,  "
				+ "OB.MENS_CABEC AS mensCabec,  "
				
				+ "OB.TIPO_21 AS tipo21,  "
				+ "OB.IPTE_SEM_VENCIMENTO_SEM_VALOR AS ipteSemVencimentoSemValor,  "
				+ "BP.CONVENIO AS convenio "
				+ "FROM LY_OPCOES_BOLETO OB, LY_BANCO_PREMATR BP, LY_BANCO_PREMATR_SERIE BS, LY_ALUNO ALU, LY_CONTA_CONVENIO CC    "
				+ "WHERE OB.BancoPreMatricula = 'S' AND    "
				+ "OB.BANCO = CC.BANCO AND      "
                + "OB.AGENCIA = CC.AGENCIA AND      "
                + "OB.CONTA_BANCO = CC.CONTA_BANCO AND    "
                + "OB.CARTEIRA = CC.CARTEIRA AND    "
                + "CC.ATIVO = 'S' AND     "
                + "OB.CHAVE = BS.CHAVE AND    "
                + "OB.CHAVE = BP.CHAVE AND    "
                + "BP.CURSO = BS.CURSO AND    "
                + "BS.CURSO = ALU.CURSO AND   "
                + "BS.TURNO = ALU.TURNO AND   "
                + "BS.CURRICULO = ALU.CURRICULO AND   "
                + "BS.SERIE = ALU.SERIE AND ALU.ALUNO = :codAluno  ");

		opcoesBoletoBancoPreMatriculaCommSerie = repositorio.buscarSqlMap(consultaOpcoesBoletoBancoPreMatriculaComSerie.toString(), params);
		
		return opcoesBoletoBancoPreMatriculaCommSerie;
	}

	/**
	 * Runs the same steps as the stand-alone branch of geraBoletoMatricula. It resolves course,
	 * faculty, default groups and responsibles, restages this session's AuxLancDebBoleto rows and
	 * runs Gera_boleto_matr_avulsa. It returns nothing and does not read the slip back.
	 */
	@Override
	public void geraBoletoMatriculaAvulsa(String codAluno, Short ano, Byte semestre, String banco, String agencia,
			String conta, String carteira, String convenio, Integer quantidadeParcelamento, String parcelamentoGE,
			String parcelamentoGD, String parcelamentoConsideraPrimeira, String parcelamentoFaturaCobranca,
			String parcelamentoGeraBoleto, Date dataVencimento) {
		
		String sessaoId = databaseUtil.getCurrentSPID();
		String curso = null;
		String faculdade = null;
		String turno = null;
		String curriculo = null;
		String unidadeFisica = null;
		String grupoDescontoPadrao = null;
		String grupoEncargoPadrao = null;
		String responsaveisFinanceiros = null;
		
		DataMap dadosAluno = servicoMatricula.obterDadosAluno(codAluno);
		if(dadosAluno != null && !dadosAluno.isEmpty()){
			curso = (dadosAluno.get("curso") != null) ? dadosAluno.get("curso").toString() : curso;
			turno = (dadosAluno.get("turno") != null) ? dadosAluno.get("turno").toString() : turno;
			curriculo = (dadosAluno.get("curriculo") != null) ? dadosAluno.get("curriculo").toString() :  curriculo;
			unidadeFisica = (dadosAluno.get("unidadeFisica") != null) ? dadosAluno.get("unidadeFisica").toString() : unidadeFisica;				
		}
		
		DataMap dadosCurso = obterDadosCurso(curso);
		if(dadosCurso != null && !dadosCurso.isEmpty()){
			faculdade = (dadosCurso.get("faculdade") != null) ? dadosCurso.get("faculdade").toString() : faculdade;
		}
		
		ConfigMatricula configMatricula = servicoConfiguracao.obterConfigMatricula(null, curso);
		Short anoConfigMatricula = configMatricula.getAnoShort();
		Byte semestreConfigMatricula = configMatricula.getPeriodoByte(); 
		boolean podeUsarParcelamentoCobranca = verificarExistenciaOpcoesParcelamentoCurso(curso, anoConfigMatricula,
				semestreConfigMatricula);
		
		List<DataMap> gruposCobranca = new ArrayList<DataMap>();
		gruposCobranca = obterGruposCobranca(curso, turno, curriculo, unidadeFisica);
		
		if (gruposCobranca != null && !gruposCobranca.isEmpty()) {						
			grupoDescontoPadrao = (gruposCobranca.get(0).get("grupoDesconto") != null) ? gruposCobranca.get(0).get("grupoDesconto").toString() : grupoDescontoPadrao;
			grupoEncargoPadrao = (gruposCobranca.get(0).get("grupoEncargo") != null) ? gruposCobranca.get(0).get("grupoEncargo").toString() : grupoEncargoPadrao;
		}else{
			gruposCobranca = obterGruposCobranca(curso, turno, curriculo, null);
			if(gruposCobranca != null && !gruposCobranca.isEmpty()){
				grupoDescontoPadrao = (gruposCobranca.get(0).get("grupoDesconto") != null) ? gruposCobranca.get(0).get("grupoDesconto").toString() : grupoDescontoPadrao;
				grupoEncargoPadrao = (gruposCobranca.get(0).get("grupoEncargo") != null) ? gruposCobranca.get(0).get("grupoEncargo").toString() : grupoEncargoPadrao;
			}else{
				gruposCobranca = obterGruposCobranca(curso, null, null, null);
				if(gruposCobranca != null && !gruposCobranca.isEmpty()){
					grupoDescontoPadrao = (gruposCobranca.get(0).get("grupoDesconto") != null) ? gruposCobranca.get(0).get("grupoDesconto").toString() : grupoDescontoPadrao;
					grupoEncargoPadrao = (gruposCobranca.get(0).get("grupoEncargo") != null) ? gruposCobranca.get(0).get("grupoEncargo").toString() : grupoEncargoPadrao;
				}else{
					List<DataMap> opcoesCobranca = obterOpcoesCobranca();
					if(opcoesCobranca != null && !opcoesCobranca.isEmpty()){
						grupoDescontoPadrao = (opcoesCobranca.get(0).get("grupoDesconto") != null) ? opcoesCobranca.get(0).get("grupoDesconto").toString() : grupoDescontoPadrao;
						grupoEncargoPadrao = (opcoesCobranca.get(0).get("grupoEncargo") != null) ? opcoesCobranca.get(0).get("grupoEncargo").toString() : grupoEncargoPadrao;
					}							
				}
			}
		}

		// As in the other methods, without valid installment options the installment groups are
		// replaced by the defaults.
		if (!podeUsarParcelamentoCobranca) {
			parcelamentoGE = grupoEncargoPadrao;
			parcelamentoGD = grupoDescontoPadrao;
		}
		
		DataMap numeroResponsaveisFinanceirosDataMap = obtemNumeroResponsaveisFinanceiros(codAluno, ano, semestre);
		if (numeroResponsaveisFinanceirosDataMap != null && !numeroResponsaveisFinanceirosDataMap.isEmpty()) {
			responsaveisFinanceiros = (numeroResponsaveisFinanceirosDataMap.get("responsaveisFinanceiros") != null) ? numeroResponsaveisFinanceirosDataMap.get("responsaveisFinanceiros").toString() : responsaveisFinanceiros;
		}
		
		removerAuxLancDebBoleto();
		
		// Each ';'-separated responsible code gets an installment-1 row with the given due date.
		String[] responsaveis = responsaveisFinanceiros.split(";");			
		for (int i = 0; i < responsaveis.length; i++) {
			inserirAuxLancDebBoleto(sessaoId, codAluno, ano, dataVencimento, new Short("1"), semestre, responsaveis[i], grupoEncargoPadrao, grupoDescontoPadrao);				
		}
		
		Gera_boleto_matr_avulsa.Params parametrosBoletoMatriculaAvulsa = new Gera_boleto_matr_avulsa.Params();
		parametrosBoletoMatriculaAvulsa.setP_sessao_id(sessaoId);
		parametrosBoletoMatriculaAvulsa.setP_aluno(codAluno.trim());
		parametrosBoletoMatriculaAvulsa.setP_ano_letivo(new BigDecimal(ano));
		parametrosBoletoMatriculaAvulsa.setP_periodo_letivo(new BigDecimal(semestre));
		// banco must be a numeric string for new BigDecimal.
		parametrosBoletoMatriculaAvulsa.setP_banco_pre(new BigDecimal(banco));
		parametrosBoletoMatriculaAvulsa.setP_agencia_pre(agencia);
		parametrosBoletoMatriculaAvulsa.setP_conta_pre(conta);
		parametrosBoletoMatriculaAvulsa.setP_carteira_pre(carteira);
		parametrosBoletoMatriculaAvulsa.setP_convenio_pre(convenio);
		parametrosBoletoMatriculaAvulsa.setP_curso(curso);
		parametrosBoletoMatriculaAvulsa.setP_faculdade(faculdade);
		parametrosBoletoMatriculaAvulsa.setP_ingresso("N");
		parametrosBoletoMatriculaAvulsa.setPqtdparcelamento(((quantidadeParcelamento != null) ? new BigDecimal(quantidadeParcelamento) : null));
		parametrosBoletoMatriculaAvulsa.setPparcelamentogd(((parcelamentoGD != null && !parcelamentoGD.isEmpty()) ? parcelamentoGD : null));
		parametrosBoletoMatriculaAvulsa.setPparcelamentoge(((parcelamentoGE != null && !parcelamentoGE.isEmpty()) ? parcelamentoGE : null));
		parametrosBoletoMatriculaAvulsa.setPparcconsidedaprimeira(((parcelamentoConsideraPrimeira != null && !parcelamentoConsideraPrimeira.isEmpty()) ? parcelamentoConsideraPrimeira : "N"));
		parametrosBoletoMatriculaAvulsa.setPparcelamentofaturacobranca(((parcelamentoFaturaCobranca != null && !parcelamentoFaturaCobranca.isEmpty()) ? parcelamentoFaturaCobranca : "N"));
		parametrosBoletoMatriculaAvulsa.setPparcelamentogeraboleto(((parcelamentoGeraBoleto != null && !parcelamentoGeraBoleto.isEmpty()) ? parcelamentoGeraBoleto : "N"));
		
		Gera_boleto_matr_avulsa.execute(repositorio, parametrosBoletoMatriculaAvulsa);
	}

}
