/*
 * Manages FIES financing contract periods for students. It validates period rows, runs search and
 * report queries, and creates or updates a period together with the debit, special payment plan
 * and scholarship behind it. Single inserts and updates go through
 * inserirContratoEContratoAnoPeriodo and alterarContratoEContratoAnoPeriodo, which call the
 * charge, payment-plan, scholarship and contract services in a fixed order and save the period row
 * last. Batch import reads a semicolon-separated CSV upload, turns each line into a contract and
 * period, sends it through the same insert method and builds a text log.
 * executaProcessoContratoFiesLote runs that import and writes the outcome onto an
 * integration-process record, and listarProcessosContratoFiesLote lists those records.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.hades.nucleo.rn.ServicoUsuarioHD;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ConfigFies;
import techne.lyceum.configuracoes.ServicoConfiguracao;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.nucleo.rn.dao.ServicoContratoFiesPeriodoDAOBase;
import techne.lyceum.nucleo.rn.servicos.PessoaON;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_bolsa;
import techne.lyceum.nucleo.tabela.Ly_contrato_fies;
import techne.lyceum.nucleo.tabela.Ly_contrato_fies_periodo;
import techne.lyceum.nucleo.td.ArquivoUploadTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Spring service bean whose collaborators are field-injected; the queries here run through the
 * repository returned by getRepositorio().
 */
@Service("servicoContratoFiesPeriodoDAO")
public class ServicoContratoFiesPeriodoDAOImpl extends ServicoContratoFiesPeriodoDAOBase implements ServicoContratoFiesPeriodoDAO{

	@Autowired
	private ServicoConfiguracao servicoConfiguracao;

	@Autowired
	private ServicoAlunoDAO servicoAlunoDAO;

	@Autowired
	private ServicoContratoFiesDAO servicoContratoFiesDAO;

	@Autowired
	private ServicoCobranca servicoCobranca;

	@Autowired
	private ServicoBolsaDAO servicoBolsaDAO;

	/**
	 * Clears and writes the session-keyed helper rows from which a special payment plan is built
	 * before it takes effect.
	 */
	@Autowired
	private ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar;

	@Autowired
	private ServicoPlanoDePagamento servicoPlanoPagamento;

	/**
	 * Supplies the current database session id, which keys the payment-plan helper rows.
	 */
	@Autowired
	private DatabaseUtil databaseUtil;
	
	@Autowired
	private ServicoFlexFields servicoFlexFields;
	
	@Autowired
	private ServicoUpload servicoUpload;
	
	@Autowired
	private ServicoData servicoData;
	
	@Autowired
	private ServicoProcessoIntegracaoDAO servicoProcessoIntegracaoDAO;
	
	@Autowired
	private PessoaON pessoaON;
	
	@Autowired
	private ServicoUsuarioHD servicoUsuarioHD;
	
	@Autowired
	private ServicoAluno servicoAluno;
	

	/**
	 * Hook that receives the old and new entity and the kind of operation. On insertion it rejects
	 * a second row for the same contract, year and period: a contract that already has 2024/1
	 * cannot get another 2024/1 but can get 2024/2. On insertion or update it runs the flex-field
	 * checks, which may rewrite those fields on entidadeNova before it is saved.
	 */
	@Override
	protected void validarOperacao(Ly_contrato_fies_periodo entidadeVelha,
			Ly_contrato_fies_periodo entidadeNova, OperacaoDAO operacao) {

		if(operacao.equals(OperacaoDAO.INSERCAO)) {
			String sql  = "Select 1 from Ly_Contrato_fies_periodo where id_contrato = :idContrato and ano = :ano and periodo = :periodo";
			DataMap paramDataMap = new DataMap();
			paramDataMap.put("idContrato", entidadeNova.getId_contrato());
			paramDataMap.put("ano", entidadeNova.getAno());
			paramDataMap.put("periodo", entidadeNova.getPeriodo());

			if(getRepositorio().existeRegistroSql(sql, paramDataMap)) {
				throw new LyceumException("Ano/Período já cadastrado para este contrato.");
			}
		}

		if(operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			validarFlexFields(entidadeNova);
		}
	}

	/**
	 * Sends each non-empty FL_FIELD_01 to FL_FIELD_10 to the flex-field service, with this table's
	 * name and the column name. It stores the value the service returns back on the entity, so the
	 * service's result replaces what was entered. Empty fields are skipped and a null entity
	 * changes nothing.
	 */
	private void validarFlexFields(Ly_contrato_fies_periodo tabela) {
		if(tabela == null)
			return;

		if(!Validacoes.ehNullOuVazio(tabela.getFl_field_01())) {
			tabela.setFl_field_01(
					servicoFlexFields.validarFlexField("Ly_contrato_fies_periodo", "FL_FIELD_01",
							tabela.getFl_field_01()));
		}

		if(!Validacoes.ehNullOuVazio(tabela.getFl_field_02())) {
			tabela.setFl_field_02(
					servicoFlexFields.validarFlexField("Ly_contrato_fies_periodo", "FL_FIELD_02",
							tabela.getFl_field_02()));
		}

		if(!Validacoes.ehNullOuVazio(tabela.getFl_field_03())) {
			tabela.setFl_field_03(
					servicoFlexFields.validarFlexField("Ly_contrato_fies_periodo", "FL_FIELD_03",
							tabela.getFl_field_03()));
		}

		if(!Validacoes.ehNullOuVazio(tabela.getFl_field_04())) {
			tabela.setFl_field_04(
					servicoFlexFields.validarFlexField("Ly_contrato_fies_periodo", "FL_FIELD_04",
							tabela.getFl_field_04()));
		}

		if(!Validacoes.ehNullOuVazio(tabela.getFl_field_05())) {
			tabela.setFl_field_05(
					servicoFlexFields.validarFlexField("Ly_contrato_fies_periodo", "FL_FIELD_05",
							tabela.getFl_field_05()));
		}

		if(!Validacoes.ehNullOuVazio(tabela.getFl_field_06())) {
			tabela.setFl_field_06(
					servicoFlexFields.validarFlexField("Ly_contrato_fies_periodo", "FL_FIELD_06",
							tabela.getFl_field_06()));
		}

		if(!Validacoes.ehNullOuVazio(tabela.getFl_field_07())) {
			tabela.setFl_field_07(
					servicoFlexFields.validarFlexField("Ly_contrato_fies_periodo", "FL_FIELD_07",
							tabela.getFl_field_07()));
		}

		if(!Validacoes.ehNullOuVazio(tabela.getFl_field_08())) {
			tabela.setFl_field_08(
					servicoFlexFields.validarFlexField("Ly_contrato_fies_periodo", "FL_FIELD_08",
							tabela.getFl_field_08()));
		}

		if(!Validacoes.ehNullOuVazio(tabela.getFl_field_09())) {
			tabela.setFl_field_09(
					servicoFlexFields.validarFlexField("Ly_contrato_fies_periodo", "FL_FIELD_09",
							tabela.getFl_field_09()));
		}

		if(!Validacoes.ehNullOuVazio(tabela.getFl_field_10())) {
			tabela.setFl_field_10(
					servicoFlexFields.validarFlexField("Ly_contrato_fies_periodo", "FL_FIELD_10",
							tabela.getFl_field_10()));
		}
	}

	/**
	 * Builds the query by appending one AND clause and one named parameter for each non-empty
	 * filter. It starts from WHERE 1 = 1 so every appended clause can begin with AND. Unit,
	 * series, curriculum, shift and course filter the joined student row directly.
	 */
	@Override
	@Transactional
	public List<DataMap> listarPeriodosContratosFies(String codAluno, Byte periodo, Short ano,String unidadeEnsino,String unidadeFisica,
			String serie,String curriculo,String turno,String curso) {
		DataMap param = new DataMap();
		String sql = "SELECT cont.*, "
				+ "per.FL_FIELD_01 as FL_FIELD_01_PER, per.FL_FIELD_02 as FL_FIELD_02_PER, per.FL_FIELD_03 as FL_FIELD_03_PER, per.FL_FIELD_04 as FL_FIELD_04_PER, per.FL_FIELD_05 as FL_FIELD_05_PER, per.FL_FIELD_06 as FL_FIELD_06_PER, per.FL_FIELD_07 as FL_FIELD_07_PER, per.FL_FIELD_08 as FL_FIELD_08_PER, "
				+ " per.FL_FIELD_09 as FL_FIELD_09_PER, per.FL_FIELD_10  as FL_FIELD_10_PER, "
				+ " PER.ANO, PER.PERIODO, PER.ID_CONTRATO_PERIODO, PER.ANO_INICIO, PER.MES_INICIO, PER.PARCELAS, PER.VALOR_MENSAL, "
				+ " PER.LANC_DEB, PER.NUM_BOLSA, PER.OBSERVACAO, PER.PERCENTUAL_CONC, "
				+ " ALU.NOME_COMPL, ALU.ALUNO, ALU.UNIDADE_ENSINO, ALU.UNIDADE_FISICA, ALU.CURSO, ALU.TURNO, ALU.CURRICULO, ALU.SERIE "
				+ " FROM LY_CONTRATO_FIES CONT "
				+ " INNER JOIN LY_CONTRATO_FIES_PERIODO PER "
				+ " ON CONT.ID_CONTRATO = PER.ID_CONTRATO "
				+ " INNER JOIN LY_ALUNO ALU "
				+ " ON CONT.ALUNO = ALU.ALUNO "
				+ " WHERE 1 = 1 ";

		if(!Validacoes.ehNullOuVazio(codAluno)) {
			sql +=  " AND CONT.ALUNO = :codAluno";
			param.put("codAluno", codAluno);
		}

		// Student, period and year do not filter period rows directly. They select contracts that
		// have at least one matching period, and the outer query then returns every period of
		// those contracts. Example: contract 10 has periods 2023/1 and 2023/2; filtering by ano
		// 2023 and periodo 2 returns both rows.
		if(!Validacoes.ehNullOuVazio(codAluno)
				|| !Validacoes.ehNullOuVazio(periodo)
				|| !Validacoes.ehNullOuVazio(ano)) {
			sql += " AND PER.ID_CONTRATO IN( "
					+ " SELECT PER2.ID_CONTRATO "
					+ " FROM LY_CONTRATO_FIES CONT2 "
					+ " INNER JOIN LY_CONTRATO_FIES_PERIODO PER2 ON CONT2.ID_CONTRATO = PER2.ID_CONTRATO "
					+ " WHERE  1 = 1";
			if(!Validacoes.ehNullOuVazio(codAluno)) {
				sql += " AND CONT2.ALUNO = :codAluno ";
				// Same key and value as the outer student filter, so both placeholders bind to one
				// parameter entry.
				param.put("codAluno", codAluno);
			}

			if(!Validacoes.ehNullOuVazio(periodo)) {
				sql += " AND PER2.PERIODO = :periodo ";
				param.put("periodo", periodo);
			}

			if(!Validacoes.ehNullOuVazio(ano)) {
				sql += " AND PER2.ANO = :ano ";
				param.put("ano", ano);
			}

			sql += ")";
		}
		
		if(!Validacoes.ehNullOuVazio(unidadeEnsino)) {
			sql +=  " AND ALU.UNIDADE_ENSINO = :unidadeEnsino ";
			param.put("unidadeEnsino", unidadeEnsino);
		}
		
		if(!Validacoes.ehNullOuVazio(unidadeFisica)) {
			sql +=  " AND ALU.UNIDADE_FISICA = :unidadeFisica";
			param.put("unidadeFisica", unidadeFisica);
		}
		
		if (!Validacoes.ehNullOuVazio(serie)) {
			sql += " AND ALU.SERIE = :serie";
			param.put("serie", serie);
		}
		
		if(!Validacoes.ehNullOuVazio(curriculo)) {
			sql +=  " AND ALU.CURRICULO = :curriculo";
			param.put("curriculo", curriculo);
		}
		
		if(!Validacoes.ehNullOuVazio(turno)) {
			sql +=  " AND ALU.TURNO = :turno";
			param.put("turno", turno);
		}
		
		if(!Validacoes.ehNullOuVazio(curso)) {
			sql +=  " AND ALU.CURSO = :curso";
			param.put("curso", curso);
		}
		
		return getRepositorio().buscarSqlMap(sql, param);
	}

	/**
	 * Tells whether the contract already has a period starting in the given year and month; the
	 * result is true when at least one row matches.
	 */
	@Transactional
	private Boolean exiteContratoPeriodo(String idContrato, String anoInicial, String mesInicial){
		String sq = "SELECT * FROM LY_CONTRATO_FIES_PERIODO PER "
				+ " WHERE PER.ID_CONTRATO = :idContrato AND PER.ANO_INICIO = :anoInicial AND PER.MES_INICIO = :mesInicial";
		DataMap param = new DataMap();
		param.put("idContrato", idContrato);
		param.put("anoInicial", anoInicial);
		param.put("mesInicial", mesInicial);

		return getRepositorio().existeRegistroSql(sq, param);
	}

	/**
	 * Returns true only when the contract has no period rows, that is, when the count is 0. A
	 * count of one or more, or an empty result, gives false. A null or empty id throws through the
	 * mandatory-field check.
	 */
	@Override
	@Transactional
	public Boolean verificaNumeroContratosPorId(String idContrato) {

		Validacoes.validarCampoObrigatorio(idContrato, "Período do contrato");

		String sql = "select "
				+ " count(id_contrato_periodo) as num_contratos "
				+ "from ly_contrato_fies_periodo "
				+ "WHERE ID_CONTRATO = :idContrato";
		DataMap param = new DataMap();
		param.put("idContrato", idContrato);

		DataMap retorno = getRepositorio().buscaResultadoUnicoSql(sql, param);
		if(!Validacoes.ehNullOuVazio(retorno)) {
			Integer numContratos = retorno.getInteger("num_contratos");
			if(numContratos == 0)
				return true;
		}

		return false;
	}


	/**
	 * Loads one period joined with its contract, student, scholarship and debit. Because these are
	 * inner joins, no row comes back unless the period's NUM_BOLSA matches a scholarship of the
	 * same student and its LANC_DEB exists. The percentage is stored as a fraction and returned
	 * multiplied by 100, so 0.75 reads as 75. Period flex fields get the _PER suffix so they don't
	 * clash with the contract's own FL_FIELD columns in cont.*.
	 */
	@Override
	@Transactional
	public DataMap buscaContratoPeriodoBolsa (Long idContratoPeriodo) {

		Validacoes.validarCampoObrigatorio(idContratoPeriodo, "Código do Contrato por Período");

		String sql = "SELECT  "
				+ "cont.*, "
				+ "per.FL_FIELD_01 as FL_FIELD_01_PER, per.FL_FIELD_02 as FL_FIELD_02_PER, per.FL_FIELD_03 as FL_FIELD_03_PER, per.FL_FIELD_04 as FL_FIELD_04_PER, per.FL_FIELD_05 as FL_FIELD_05_PER, per.FL_FIELD_06 as FL_FIELD_06_PER, per.FL_FIELD_07 as FL_FIELD_07_PER, per.FL_FIELD_08 as FL_FIELD_08_PER, "
				+ "per.FL_FIELD_09 as FL_FIELD_09_PER, per.FL_FIELD_10  as FL_FIELD_10_PER, "
				+ "PER.ANO, PER.PERIODO, PER.ID_CONTRATO_PERIODO, PER.ANO_INICIO, PER.MES_INICIO, PER.PARCELAS, "
				+ "PER.LANC_DEB, PER.OBSERVACAO, (PER.PERCENTUAL_CONC * 100) AS PERCENTUAL_CONC, "
				+ "ALU.NOME_COMPL, ALU.ALUNO, ALU.UNIDADE_ENSINO, ALU.UNIDADE_FISICA, "
				+ "ALU.CURSO, ALU.TURNO, ALU.CURRICULO, ALU.SERIE, DEB.DESCRICAO, "
				+ "BOL.NUM_BOLSA, BOL.TIPO_BOLSA, BOL.PERC_VALOR, BOL.VALOR,BOL.MOTIVO, BOL.DTINI, BOL.DTFIM, "
				+ "BOL.MESINI, BOL.MESFIM, BOL.ANOFIM, BOL.ANOINI, BOL.DATA_ALT, BOL.DATA_BOLSA, per.VALOR_MENSAL  "
				+ "FROM LY_CONTRATO_FIES CONT "
				+ "INNER JOIN LY_CONTRATO_FIES_PERIODO PER ON CONT.ID_CONTRATO = PER.ID_CONTRATO "
				+ "INNER JOIN LY_ALUNO ALU ON CONT.ALUNO = ALU.ALUNO "
				+ " iNNER JOIN LY_BOLSA BOL ON ALU.ALUNO = BOL.ALUNO and per.NUM_BOLSA = bol.NUM_BOLSA "
				+ "INNER JOIN LY_LANC_DEBITO DEB ON PER.LANC_DEB = DEB.LANC_DEB "
				+ " WHERE  PER.ID_CONTRATO_PERIODO = :idContratoPeriodo ";

		DataMap param = new DataMap();

		param.put("idContratoPeriodo", idContratoPeriodo);

		return getRepositorio().buscaResultadoUnicoSql(sql, param);
	}

	/**
	 * Loads the period row as an entity by its id; the update path uses it to get the stored state
	 * before it writes changes.
	 */
	@Override
	@Transactional
	public Ly_contrato_fies_periodo buscaContrato(Long id) {

		Validacoes.validarCampoObrigatorio(id, "Código do Contrato por Período");

		String sql =  "Select * from LY_CONTRATO_FIES_PERIODO WHERE  ID_CONTRATO_PERIODO = :id ";
		DataMap param = new DataMap();

		param.put("id", id);

		return (Ly_contrato_fies_periodo) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_contrato_fies_periodo.class);
	}

	/**
	 * Builds a summary per teaching unit for one year and period. VALOR_FIES is the monthly value
	 * times the installments, e.g. 500 × 6 = 3000 per period. For each period, the X subquery adds
	 * the generated debit items and the credits on their charges, split into charge (TIPO_ENCARGO
	 * set), discount (TIPODESCONTO set) and received (neither set). Only credits of payment type
	 * ESPECIAL and of the configured FIES special receipt type count, and only those dated on or
	 * before dataRecebimento. The LEFT JOIN keeps periods with no debit items, and ISNULL turns
	 * their sums into 0.
	 */
	@Override
	@Transactional
	public List<DataMap> buscarGestaoFIES(Short ano, Byte periodo, Date dataRecebimento, String unidadeEnsino){

		DataMap param = new DataMap();	

		// The received sum is negated in the outer query, so credit items totalling -1200 are
		// reported as 1200.
		String sql = "SELECT C.FACULDADE, UE.NOME_COMP, COUNT(DISTINCT  A.ALUNO) NUM_ALUNO, "
				+ "ISNULL(SUM(CFP.VALOR_MENSAL * CFP.PARCELAS),0) AS VALOR_FIES, "
				+ "ISNULL(SUM(X.VALOR_GERADO),0) AS VALOR_GERADO, "
				+ "ISNULL(SUM(X.VALOR_COB_ENCARGO),0) AS  VALOR_COB_ENCARGO, "
				+ "ISNULL(SUM(X.VALOR_DESCONTO),0) AS  VALOR_DESCONTO, "
				+ "ISNULL(SUM(X.VALOR_RECEBIDO*-1),0) AS  VALOR_RECEBIDO ";
		// When a unit is given, per-student columns are selected here and added to GROUP BY
		// further down. The result then has one row per student and period inside that unit
		// instead of one row per unit. Both appended column lists must stay identical for the
		// query to be valid.
		if(!Validacoes.ehNullOuVazio(unidadeEnsino)) {
			sql += ", A.ALUNO, A.NOME_COMPL, CFP.PARCELAS, CFP.ANO, CFP.PERIODO, CF.CONTRATO, CFP.VALOR_MENSAL, C.CURSO, C.FACULDADE, A.UNIDADE_FISICA ";
		}
		sql += "FROM LY_CONTRATO_FIES CF "

				+ "JOIN LY_CONTRATO_FIES_PERIODO CFP ON (CF.ID_CONTRATO = CFP.ID_CONTRATO) "
				+ "JOIN LY_ALUNO A ON (CF.ALUNO = A.ALUNO) "
				+ "JOIN LY_CURSO C ON (C.CURSO = A.CURSO) "
				+ "JOIN LY_UNIDADE_ENSINO UE ON (C.FACULDADE = UE.UNIDADE_ENS)  "
				
				+ "LEFT JOIN ( "
				+ "SELECT CFP.ID_CONTRATO_PERIODO, "
				+ "SUM(IL.VALOR) VALOR_GERADO, "
				+ "ISNULL(SUM(R.VALOR_COB_ENCARGO),0) VALOR_COB_ENCARGO, "
				+ "ISNULL(SUM(R.VALOR_DESCONTO),0) VALOR_DESCONTO, "
				+ "ISNULL(SUM(R.VALOR_RECEBIDO),0) VALOR_RECEBIDO "
				+ "FROM LY_CONTRATO_FIES_PERIODO CFP "
				+ "JOIN LY_ITEM_LANC IL ON (CFP.LANC_DEB = IL.LANC_DEB) "
				+ "LEFT JOIN ( "
				+ "SELECT IC.COBRANCA, "
				+ "ISNULL(SUM(CASE WHEN IC.TIPO_ENCARGO IS NOT NULL THEN IC.VALOR ELSE 0 END),0) VALOR_COB_ENCARGO, "
				+ "ISNULL(SUM(CASE WHEN IC.TIPODESCONTO IS NOT NULL THEN IC.VALOR ELSE 0 END),0) VALOR_DESCONTO, "
				+ "ISNULL(SUM(CASE WHEN IC.TIPO_ENCARGO IS NULL AND IC.TIPODESCONTO IS NULL THEN IC.VALOR ELSE 0 END),0) VALOR_RECEBIDO "
				+ "FROM LY_LANC_CREDITO LC "
				+ "JOIN LY_ITEM_CRED IC ON (LC.LANC_CRED = IC.LANC_CRED) "
				+ "WHERE 1 = 1 "
				+ "AND LC.TIPO_PAGAMENTO = :tipoPagamento "
				+ "AND LC.TIPO_CRED = :tipoCredito "
				+ "AND LC.DT_CREDITO <= :dataRecebimento "
				+ "GROUP BY IC.COBRANCA "
				+ ") R ON (IL.COBRANCA = R.COBRANCA) "
				+ "GROUP BY CFP.ID_CONTRATO_PERIODO "
				+ ") X ON (CFP.ID_CONTRATO_PERIODO = X.ID_CONTRATO_PERIODO) "
				
				+ "WHERE CFP.ANO = :ano "
				+ "AND CFP.PERIODO = :periodo ";	
		
		if(!Validacoes.ehNullOuVazio(unidadeEnsino)) {
			sql += " AND C.FACULDADE = :unidadeEnsino ";
			param.put("unidadeEnsino", unidadeEnsino);
		}
				
		sql += "GROUP BY C.FACULDADE, UE.NOME_COMP";

		if(!Validacoes.ehNullOuVazio(unidadeEnsino)) {
			sql += ", A.ALUNO, A.NOME_COMPL, CFP.PARCELAS, CFP.ANO, CFP.PERIODO, CF.CONTRATO, CFP.VALOR_MENSAL, C.CURSO, C.FACULDADE, A.UNIDADE_FISICA ";
		}

		// The configuration supplies the credit type. The other parameters are bound after the SQL
		// is built because every variant of the query uses them.
		ConfigFies configFies = servicoConfiguracao.obterConfigFies();

		param.put("ano", ano);
		param.put("periodo", periodo);
		param.put("dataRecebimento", dataRecebimento);
		param.put("tipoPagamento", "ESPECIAL");
		param.put("tipoCredito", configFies.getTipoRecebimentoEspecialFies());

		List<DataMap> retorno = getRepositorio().buscarSqlMap(sql, param);

		return retorno;
	}
	
	/**
	 * Same report as buscarGestaoFIES, but grouped by the student's physical unit and joined to
	 * LY_UNIDADE_FISICA for its name. A non-empty unidadeFisica restricts the report to that unit
	 * and switches it to one row per student and period.
	 */
	@Override
	@Transactional
	public List<DataMap> buscarGestaoFIESUnidadeFisica(Short ano, Byte periodo, Date dataRecebimento, String unidadeFisica){

		DataMap param = new DataMap();	

		String sql = "SELECT A.UNIDADE_FISICA,  UF.NOME_COMP, COUNT(DISTINCT  A.ALUNO) NUM_ALUNO, "
				+ "ISNULL(SUM(CFP.VALOR_MENSAL * CFP.PARCELAS),0) AS VALOR_FIES, "
				+ "ISNULL(SUM(X.VALOR_GERADO),0) AS VALOR_GERADO, "
				+ "ISNULL(SUM(X.VALOR_COB_ENCARGO),0) AS  VALOR_COB_ENCARGO, "
				+ "ISNULL(SUM(X.VALOR_DESCONTO),0) AS  VALOR_DESCONTO, "
				+ "ISNULL(SUM(X.VALOR_RECEBIDO*-1),0) AS  VALOR_RECEBIDO ";
		if(!Validacoes.ehNullOuVazio(unidadeFisica)) {
			sql += ", A.ALUNO, A.NOME_COMPL, CFP.PARCELAS, CFP.ANO, CFP.PERIODO, CF.CONTRATO, CFP.VALOR_MENSAL, C.CURSO, C.FACULDADE, A.UNIDADE_FISICA ";
		}
		sql += "FROM LY_CONTRATO_FIES CF "

				+ "JOIN LY_CONTRATO_FIES_PERIODO CFP ON (CF.ID_CONTRATO = CFP.ID_CONTRATO) "
				+ "JOIN LY_ALUNO A ON (CF.ALUNO = A.ALUNO) "
				+ "JOIN LY_CURSO C ON (C.CURSO = A.CURSO) "
				+ "JOIN LY_UNIDADE_FISICA UF ON (A.UNIDADE_FISICA = UF.UNIDADE_FIS) "
				
				+ "LEFT JOIN ( "
				+ "SELECT CFP.ID_CONTRATO_PERIODO, "
				+ "SUM(IL.VALOR) VALOR_GERADO, "
				+ "ISNULL(SUM(R.VALOR_COB_ENCARGO),0) VALOR_COB_ENCARGO, "
				+ "ISNULL(SUM(R.VALOR_DESCONTO),0) VALOR_DESCONTO, "
				+ "ISNULL(SUM(R.VALOR_RECEBIDO),0) VALOR_RECEBIDO "
				+ "FROM LY_CONTRATO_FIES_PERIODO CFP "
				+ "JOIN LY_ITEM_LANC IL ON (CFP.LANC_DEB = IL.LANC_DEB) "
				+ "LEFT JOIN ( "
				+ "SELECT IC.COBRANCA, "
				+ "ISNULL(SUM(CASE WHEN IC.TIPO_ENCARGO IS NOT NULL THEN IC.VALOR ELSE 0 END),0) VALOR_COB_ENCARGO, "
				+ "ISNULL(SUM(CASE WHEN IC.TIPODESCONTO IS NOT NULL THEN IC.VALOR ELSE 0 END),0) VALOR_DESCONTO, "
				+ "ISNULL(SUM(CASE WHEN IC.TIPO_ENCARGO IS NULL AND IC.TIPODESCONTO IS NULL THEN IC.VALOR ELSE 0 END),0) VALOR_RECEBIDO "
				+ "FROM LY_LANC_CREDITO LC "
				+ "JOIN LY_ITEM_CRED IC ON (LC.LANC_CRED = IC.LANC_CRED) "
				+ "WHERE 1 = 1 "
				+ "AND LC.TIPO_PAGAMENTO = :tipoPagamento "
				+ "AND LC.TIPO_CRED = :tipoCredito "
				+ "AND LC.DT_CREDITO <= :dataRecebimento "
				+ "GROUP BY IC.COBRANCA "
				+ ") R ON (IL.COBRANCA = R.COBRANCA) "
				+ "GROUP BY CFP.ID_CONTRATO_PERIODO "
				+ ") X ON (CFP.ID_CONTRATO_PERIODO = X.ID_CONTRATO_PERIODO) "
				
				+ "WHERE CFP.ANO = :ano "
				+ "AND CFP.PERIODO = :periodo ";	
		
		if(!Validacoes.ehNullOuVazio(unidadeFisica)) {
			sql += " AND A.UNIDADE_FISICA = :unidadeFisica ";
			param.put("unidadeFisica", unidadeFisica);
		}
				
		sql += "GROUP BY A.UNIDADE_FISICA, UF.NOME_COMP";

		if(!Validacoes.ehNullOuVazio(unidadeFisica)) {
			sql += ", A.ALUNO, A.NOME_COMPL, CFP.PARCELAS, CFP.ANO, CFP.PERIODO, CF.CONTRATO, CFP.VALOR_MENSAL, C.CURSO, C.FACULDADE, A.UNIDADE_FISICA ";
		}

		ConfigFies configFies = servicoConfiguracao.obterConfigFies();

		param.put("ano", ano);
		param.put("periodo", periodo);
		param.put("dataRecebimento", dataRecebimento);
		param.put("tipoPagamento", "ESPECIAL");
		param.put("tipoCredito", configFies.getTipoRecebimentoEspecialFies());

		List<DataMap> retorno = getRepositorio().buscarSqlMap(sql, param);

		return retorno;
	}
	
	/**
	 * Same report grouped by course and course name. A non-empty curso restricts the report to
	 * that course and switches to per-student rows. The physical-unit inner join stays in this
	 * query, so students whose unit has no LY_UNIDADE_FISICA row are left out.
	 */
	@Override
	@Transactional
	public List<DataMap> buscarGestaoFIESCurso(Short ano, Byte periodo, Date dataRecebimento, String curso){
		DataMap param = new DataMap();	

		String sql = "SELECT A.CURSO,  C.NOME, COUNT(DISTINCT  A.ALUNO) NUM_ALUNO, "
				+ "ISNULL(SUM(CFP.VALOR_MENSAL * CFP.PARCELAS),0) AS VALOR_FIES, "
				+ "ISNULL(SUM(X.VALOR_GERADO),0) AS VALOR_GERADO, "
				+ "ISNULL(SUM(X.VALOR_COB_ENCARGO),0) AS  VALOR_COB_ENCARGO, "
				+ "ISNULL(SUM(X.VALOR_DESCONTO),0) AS  VALOR_DESCONTO, "
				+ "ISNULL(SUM(X.VALOR_RECEBIDO*-1),0) AS  VALOR_RECEBIDO ";
		if(!Validacoes.ehNullOuVazio(curso)) {
			sql += ", A.ALUNO, A.NOME_COMPL, CFP.PARCELAS, CFP.ANO, CFP.PERIODO, CF.CONTRATO, CFP.VALOR_MENSAL, C.CURSO, C.FACULDADE, A.UNIDADE_FISICA ";
		}
		sql += "FROM LY_CONTRATO_FIES CF "

				+ "JOIN LY_CONTRATO_FIES_PERIODO CFP ON (CF.ID_CONTRATO = CFP.ID_CONTRATO) "
				+ "JOIN LY_ALUNO A ON (CF.ALUNO = A.ALUNO) "
				+ "JOIN LY_CURSO C ON (C.CURSO = A.CURSO) "
				+ "JOIN LY_UNIDADE_FISICA UF ON (A.UNIDADE_FISICA = UF.UNIDADE_FIS) "
				
				+ "LEFT JOIN ( "
				+ "SELECT CFP.ID_CONTRATO_PERIODO, "
				+ "SUM(IL.VALOR) VALOR_GERADO, "
				+ "ISNULL(SUM(R.VALOR_COB_ENCARGO),0) VALOR_COB_ENCARGO, "
				+ "ISNULL(SUM(R.VALOR_DESCONTO),0) VALOR_DESCONTO, "
				+ "ISNULL(SUM(R.VALOR_RECEBIDO),0) VALOR_RECEBIDO "
				+ "FROM LY_CONTRATO_FIES_PERIODO CFP "
				+ "JOIN LY_ITEM_LANC IL ON (CFP.LANC_DEB = IL.LANC_DEB) "
				+ "LEFT JOIN ( "
				+ "SELECT IC.COBRANCA, "
				+ "ISNULL(SUM(CASE WHEN IC.TIPO_ENCARGO IS NOT NULL THEN IC.VALOR ELSE 0 END),0) VALOR_COB_ENCARGO, "
				+ "ISNULL(SUM(CASE WHEN IC.TIPODESCONTO IS NOT NULL THEN IC.VALOR ELSE 0 END),0) VALOR_DESCONTO, "
				+ "ISNULL(SUM(CASE WHEN IC.TIPO_ENCARGO IS NULL AND IC.TIPODESCONTO IS NULL THEN IC.VALOR ELSE 0 END),0) VALOR_RECEBIDO "
				+ "FROM LY_LANC_CREDITO LC "
				+ "JOIN LY_ITEM_CRED IC ON (LC.LANC_CRED = IC.LANC_CRED) "
				+ "WHERE 1 = 1 "
				+ "AND LC.TIPO_PAGAMENTO = :tipoPagamento "
				+ "AND LC.TIPO_CRED = :tipoCredito "
				+ "AND LC.DT_CREDITO <= :dataRecebimento "
				+ "GROUP BY IC.COBRANCA "
				+ ") R ON (IL.COBRANCA = R.COBRANCA) "
				+ "GROUP BY CFP.ID_CONTRATO_PERIODO "
				+ ") X ON (CFP.ID_CONTRATO_PERIODO = X.ID_CONTRATO_PERIODO) "
				
				+ "WHERE CFP.ANO = :ano "
				+ "AND CFP.PERIODO = :periodo ";	
		
		if(!Validacoes.ehNullOuVazio(curso)) {
			sql += " AND A.CURSO = :curso ";
			param.put("curso", curso);
		}
				
		sql += "GROUP BY A.CURSO, C.NOME";

		if(!Validacoes.ehNullOuVazio(curso)) {
			sql += ", A.ALUNO, A.NOME_COMPL, CFP.PARCELAS, CFP.ANO, CFP.PERIODO, CF.CONTRATO, CFP.VALOR_MENSAL, C.CURSO, C.FACULDADE, A.UNIDADE_FISICA ";
		}

		ConfigFies configFies = servicoConfiguracao.obterConfigFies();

		param.put("ano", ano);
		param.put("periodo", periodo);
		param.put("dataRecebimento", dataRecebimento);
		param.put("tipoPagamento", "ESPECIAL");
		param.put("tipoCredito", configFies.getTipoRecebimentoEspecialFies());

		List<DataMap> retorno = getRepositorio().buscarSqlMap(sql, param);

		return retorno;
	}
	
	/**
	 * Counts the credit items on this period's debit charges that are neither discount nor charge,
	 * which are plain payments. Deletion is allowed (true) only when that count is 0; credits that
	 * are only discounts or charges do not block it.
	 */
	@Override
	@Transactional
	public Boolean validaExclusaoDeContratoPeriodoFies(String idContratoPeriodo){
		
		String sql = "SELECT COUNT(*) AS NUM FROM LY_CONTRATO_FIES_PERIODO CFP3 JOIN LY_ITEM_LANC IL ON (CFP3.LANC_DEB = IL.LANC_DEB) JOIN LY_ITEM_CRED IC ON (IL.COBRANCA = IC.COBRANCA) WHERE CFP3.ID_CONTRATO_PERIODO = :idContratoPeriodo AND IC.TIPODESCONTO IS NULL AND IC.TIPO_ENCARGO IS NULL";
		
		DataMap param = new DataMap();
		param.put("idContratoPeriodo", idContratoPeriodo);
		
		DataMap numRetorno = getRepositorio().buscaResultadoUnicoSql(sql, param);
		
		Integer num = numRetorno.getInteger("NUM");
		
		if(num == 0)
			return true;
		
		return false;
	}

	/**
	 * Creates a contract period with its financial records, in this order: mandatory fields,
	 * active student, FIES configuration, contract row if it has no id yet, debit, special payment
	 * plan, scholarship, and finally the period row. The period row is saved last because it
	 * stores the ids of the contract, debit and scholarship created before it.
	 */
	@Override
	@Transactional
	public void inserirContratoEContratoAnoPeriodo(Ly_contrato_fies contratoNovo, Ly_contrato_fies_periodo contratoPeriodoNovo) {

		Validacoes.validarCampoObrigatorio(contratoNovo.getAluno(), "Aluno");
		Validacoes.validarCampoObrigatorio(contratoNovo.getContrato(), "Contrato");
		Validacoes.validarCampoObrigatorio(contratoPeriodoNovo.getAno(), "Ano");
		Validacoes.validarCampoObrigatorio(contratoPeriodoNovo.getPeriodo(), "Período");
		Validacoes.validarCampoObrigatorio(contratoPeriodoNovo.getAno_inicio(), "Ano Inicial");
		Validacoes.validarCampoObrigatorio(contratoPeriodoNovo.getMes_inicio(), "Mês Inicial");
		Validacoes.validarCampoObrigatorio(contratoPeriodoNovo.getParcelas(), "Parcelas");
		Validacoes.validarCampoObrigatorio(contratoPeriodoNovo.getValor_mensal(), "Valor Mensal");

		Ly_aluno aluno = servicoAlunoDAO.obterAluno(contratoNovo.getAluno());
		// The situation is compared ignoring case, so "ATIVO" and "ativo" both pass.
		if(!aluno.getSit_aluno().equalsIgnoreCase("Ativo"))
			throw new LyceumException(MensagemLyceum.get("secretaria.financeiro.fies.aluno.nao.esta.ativo"));

		// Each required configuration item is checked before anything is written; an empty
		// configuration name means no FIES configuration exists.
		ConfigFies configFies = servicoConfiguracao.obterConfigFies();

		if(Validacoes.ehNullOuVazio(configFies.getNomeConfiguracao()))
			throw new LyceumException(MensagemLyceum.get("secretaria.financeiro.fies.configuracao.nao.cadastrada"));

		if(configFies.getResponsalFinanFies().isEmpty())
			throw new LyceumException(MensagemLyceum.get("secretaria.financeiro.fies.parametro.responsavel.financeiro.nao.cadastrado"));

		if(configFies.getTipoBolsaFies().isEmpty())
			throw new LyceumException(MensagemLyceum.get("secretaria.financeiro.fies.parametro.tipo.bolsa.nao.cadastrado"));

		if(configFies.getTipoLancamentoDividaFies().isEmpty())
			throw new LyceumException(MensagemLyceum.get("secretaria.financeiro.fies.parametro.tipo.lanc.divida.nao.cadastrado"));

		if(configFies.getTipoRecebimentoEspecialFies().isEmpty())
			throw new LyceumException(MensagemLyceum.get("secretaria.financeiro.fies.parametro.tipo.recebimento.especial.nao.cadastrado"));

		// A contract without an id is inserted first, and the returned entity carries the
		// generated id used below. A contract that already has an id is reused as it is.
		if(Validacoes.ehNullOuVazio(contratoNovo.getId_contrato()))
			contratoNovo = (Ly_contrato_fies) servicoContratoFiesDAO.incluir(contratoNovo);

		List<String> resp = new ArrayList<String>();
		resp.add(configFies.getResponsalFinanFies());

		BigDecimal valorMensal = contratoPeriodoNovo.getValor_mensal();
		Short parcelas = contratoPeriodoNovo.getParcelas();
		
		
		// Zero or negative installments are rejected here; they would also make the end-month
		// calculation for the scholarship meaningless.
		if(parcelas < 1)
			throw new LyceumException("Número de parcelas deve ser maior ou igual a 1.");
		
		if(valorMensal.compareTo(BigDecimal.ONE) <= 0)
			throw new LyceumException("Valor mensal deve ser maior que 0.");
		
		// The debit total is the monthly value times the installments, rounded to cents with
		// half-even rounding. For example, 100.125 × 3 = 300.375 becomes 300.38, while 100.125 × 2
		// = 200.250 stays 200.25.
		BigDecimal valorTotal = valorMensal;

		valorTotal = valorTotal.multiply(new BigDecimal(parcelas));

		BigDecimal valor = valorTotal;

		valor = valor.setScale(2, RoundingMode.HALF_EVEN);

		String descricao = "Contrato FIES: " + contratoNovo.getContrato();

		// The debit goes to the configured financial responsible as the only entry in resp, for
		// the period's year and period, with the contract number in its description.
		Long lancDebito = servicoCobranca.geraDebitoCobranca(configFies.getTipoLancamentoDividaFies(), contratoNovo.getAluno(), resp,
				contratoPeriodoNovo.getAno(), contratoPeriodoNovo.getPeriodo(), null, valor, null, descricao, null, false);

		// The payment-plan helper tables are keyed by the current database session id. First,
		// leftover helper rows for this debit in this session are removed. Then one plan row is
		// written, and efetivaPlanoPagamentoEspecial turns it into the real plan. All three calls
		// must share sessaoID and run in this order.
		String sessaoID = databaseUtil.getCurrentSPID_v2();

		servicoFinanceiroAuxiliar.removerPlanoPagamentoEspecialAux(sessaoID, null, lancDebito);

		DataMap planoPgtoEspecial = new DataMap();

		// The whole debit goes to the configured responsible as principal, at 100 percent. It is
		// split into the period's installments, starting at its start month and year.
		planoPgtoEspecial.put("aluno", aluno);
		planoPgtoEspecial.put("lancDeb", lancDebito);
		planoPgtoEspecial.put("resp", configFies.getResponsalFinanFies());
		planoPgtoEspecial.put("anoInicial", contratoPeriodoNovo.getAno_inicio());
		planoPgtoEspecial.put("mesInicial", contratoPeriodoNovo.getMes_inicio());
		planoPgtoEspecial.put("numParcelas", parcelas);
		planoPgtoEspecial.put("dtUltAlt", new Date());
		planoPgtoEspecial.put("rfPrincipal",true);
		planoPgtoEspecial.put("percentDividaAluno",100);

		servicoFinanceiroAuxiliar.cadastrarPlanoPagamentoEspecialAux(sessaoID, planoPgtoEspecial);

		servicoPlanoPagamento.efetivaPlanoPagamentoEspecial(sessaoID, lancDebito);

		// The scholarship is a fixed value equal to the monthly FIES amount, under the next free
		// number for the student. That number is parsed to a Long and also stored on the period,
		// so it must be numeric.
		Ly_bolsa bolsa = new Ly_bolsa();

		String numBolsa = servicoBolsaDAO.geraProximoNumBolsa(contratoNovo.getAluno());

		bolsa.setAluno(contratoNovo.getAluno());
		bolsa.setNum_bolsa(Long.parseLong(numBolsa));
		bolsa.setTipo_bolsa(configFies.getTipoBolsaFies());
		bolsa.setAnoini(contratoPeriodoNovo.getAno_inicio());
		bolsa.setMesini(contratoPeriodoNovo.getMes_inicio());
		bolsa.setPerc_valor("Valor");
		bolsa.setValor(contratoPeriodoNovo.getValor_mensal());
		bolsa.setMotivo("Contrato FIES: " + numBolsa);
		
		Byte mesInicial = contratoPeriodoNovo.getMes_inicio();
		Short anoInicial = contratoPeriodoNovo.getAno_inicio();
		Short parcela = contratoPeriodoNovo.getParcelas();

		// The end month is the start month plus the installments minus 1, carried into years.
		// Start 8/2024 with 6 installments gives 13, which becomes 1/2025. Start 11/2024 with 26
		// installments gives 36, which is reduced twice to 12/2026.
		Integer somaMesParcela = mesInicial + parcela - 1;
		Integer mesFinal = somaMesParcela;
		Short anoFinal = anoInicial;
		
		while(mesFinal > 12){
			anoFinal = (short)(anoFinal + 1);
			mesFinal = mesFinal - 12;
		}
		
		bolsa.setMesfim(Byte.parseByte(mesFinal.toString()));
		bolsa.setAnofim(anoFinal);
		
		servicoBolsaDAO.incluir(bolsa);

		// The period gets its links to the contract, debit and scholarship only now, right before
		// it is saved through the base class.
		contratoPeriodoNovo.setId_contrato(contratoNovo.getId_contrato());
		contratoPeriodoNovo.setLanc_deb(lancDebito);
		contratoPeriodoNovo.setNum_bolsa(Long.parseLong(numBolsa));
		incluir(contratoPeriodoNovo);

	}

	/**
	 * Updates a period and its contract. It recomputes the total debt and writes it to the
	 * existing charge, rebuilds the special plan from the new start and installments, and cancels
	 * the current scholarship before creating a new one. It then updates the period and contract
	 * rows against their stored state.
	 */
	@Override
	@Transactional
	public void alterarContratoEContratoAnoPeriodo(Ly_contrato_fies contratoFies, Ly_contrato_fies_periodo contratoPeriodo) {

		Validacoes.validarCampoObrigatorio(contratoFies.getAluno(), "Aluno");
		Validacoes.validarCampoObrigatorio(contratoFies.getContrato(), "Contrato");
		Validacoes.validarCampoObrigatorio(contratoFies.getId_contrato(), "Id do Contrato");
		Validacoes.validarCampoObrigatorio(contratoPeriodo.getId_contrato_periodo(), "Id do Contrato Período");
		Validacoes.validarCampoObrigatorio(contratoPeriodo.getAno(), "Ano");
		Validacoes.validarCampoObrigatorio(contratoPeriodo.getPeriodo(), "Período");
		Validacoes.validarCampoObrigatorio(contratoPeriodo.getAno_inicio(), "Ano Inicial");
		Validacoes.validarCampoObrigatorio(contratoPeriodo.getMes_inicio(), "Mês Inicial");
		Validacoes.validarCampoObrigatorio(contratoPeriodo.getParcelas(), "Parcelas");
		Validacoes.validarCampoObrigatorio(contratoPeriodo.getValor_mensal(), "Valor Mensal");

		Ly_aluno aluno = servicoAlunoDAO.obterAluno(contratoFies.getAluno());
		if(!aluno.getSit_aluno().equalsIgnoreCase("Ativo"))
			throw new LyceumException(MensagemLyceum.get("secretaria.financeiro.fies.aluno.nao.esta.ativo"));

		// Example: a monthly value of 450.50 with 10 installments gives 4505.00 as the new value
		// of the existing debit.
		BigDecimal valorTotalDivida = contratoPeriodo.getValor_mensal().multiply(new BigDecimal(contratoPeriodo.getParcelas()));

		servicoCobranca.alteraValorCobranca(contratoPeriodo.getLanc_deb(), valorTotalDivida);

		ConfigFies configFies = servicoConfiguracao.obterConfigFies();

		// The plan is changed on the period's existing debit, using the configured responsible and
		// the new start year, month and installment count.
		servicoPlanoPagamento.alteraPlanoPagtoEspecial(contratoPeriodo.getLanc_deb(), contratoPeriodo.getAno_inicio(),
				contratoPeriodo.getMes_inicio().toString(), contratoPeriodo.getParcelas().toString(), contratoPeriodo.getLanc_deb(), configFies.getResponsalFinanFies());

		// Reads the scholarship currently linked to the period. The joins in
		// buscaContratoPeriodoBolsa must find a row, so this must run before the period is saved
		// with the new scholarship number.
		DataMap dadosPeriodo = buscaContratoPeriodoBolsa(contratoPeriodo.getId_contrato_periodo());

		// velho rebuilds the stored scholarship from the query columns. nova is a copy with a
		// cancellation date and reason, so this update cancels the old scholarship rather than
		// deleting it.
		Ly_bolsa velho = new Ly_bolsa();
		Ly_bolsa nova = new Ly_bolsa();

		velho.setAluno(dadosPeriodo.getString("ALUNO"));
		velho.setAnofim(dadosPeriodo.getShort("ANOFIM"));
		velho.setAnoini(dadosPeriodo.getShort("ANOINI"));
		velho.setData_alt(dadosPeriodo.getDate("DATA_ALT"));
		velho.setData_bolsa(dadosPeriodo.getDate("DATA_BOLSA"));
		velho.setDtfim(dadosPeriodo.getDate("DTFIM"));
		velho.setDtini(dadosPeriodo.getDate("DTINI"));
		velho.setMesfim(dadosPeriodo.getByte("MESFIM"));
		velho.setMesini(dadosPeriodo.getByte("MESINI"));
		velho.setNum_bolsa(dadosPeriodo.getLong("NUM_BOLSA"));
		velho.setPerc_valor(dadosPeriodo.getString("PERC_VALOR"));
		velho.setTipo_bolsa(dadosPeriodo.getString("TIPO_BOLSA"));
		velho.setValor(dadosPeriodo.getBigDecimal("VALOR"));
		velho.setMotivo(dadosPeriodo.getString("MOTIVO"));

		nova.putAll(velho);
		
		nova.setData_cancel(new Date());
		nova.setMotivo_cancel("Cancelamento Bolsa FIES");
		
		servicoBolsaDAO.alterar(velho, nova);

		// The new scholarship is built as in the insert path, with the new start month, the new
		// monthly value and a new number.
		Ly_bolsa bolsa = new Ly_bolsa();

		String numBolsa = servicoBolsaDAO.geraProximoNumBolsa(contratoFies.getAluno());

		bolsa.setAluno(contratoFies.getAluno());
		bolsa.setNum_bolsa(Long.parseLong(numBolsa));
		bolsa.setTipo_bolsa(configFies.getTipoBolsaFies());
		bolsa.setAnoini(contratoPeriodo.getAno_inicio());
		bolsa.setMesini(contratoPeriodo.getMes_inicio());
		bolsa.setPerc_valor("Valor");
		bolsa.setValor(contratoPeriodo.getValor_mensal());
		bolsa.setMotivo("Contrato FIES: " + numBolsa);
		
		Integer mesInicial = contratoPeriodo.getMes_inicio().intValue();
		Integer anoInicial = contratoPeriodo.getAno_inicio().intValue();
		Integer parcela = contratoPeriodo.getParcelas().intValue();

		// Same year carry as on insertion, using Integer arithmetic: start 10 with 4 installments
		// gives 13, which becomes month 1 of the next year.
		Integer somaMesParcela = mesInicial + parcela - 1;
		Integer mesFinal = somaMesParcela;
		Integer anoFinal = anoInicial;
		
		while(mesFinal > 12){
			anoFinal = anoFinal + 1;
			mesFinal = mesFinal - 12;
		}
		
		bolsa.setMesfim(mesFinal.byteValue());
		bolsa.setAnofim(anoFinal.shortValue());

		servicoBolsaDAO.incluir(bolsa);

		// The stored period and contract are read before the updates so that alterar receives both
		// the old and the new state.
		Ly_contrato_fies_periodo velhoContratoPeriodo = new Ly_contrato_fies_periodo();
		velhoContratoPeriodo = buscaContrato(contratoPeriodo.getId_contrato_periodo());

		contratoPeriodo.setId_contrato(contratoFies.getId_contrato());
		contratoPeriodo.setLanc_deb(contratoPeriodo.getLanc_deb());
		// The period now points to the new scholarship, while its debit stays the same.
		contratoPeriodo.setNum_bolsa(bolsa.getNum_bolsa());

		this.alterar(velhoContratoPeriodo, contratoPeriodo);

		Ly_contrato_fies velhoContrato = new Ly_contrato_fies();
		velhoContrato = servicoContratoFiesDAO.buscaContrato(contratoFies.getId_contrato());

		servicoContratoFiesDAO.alterar(velhoContrato, contratoFies);

	}
	
	/**
	 * Parses an uploaded CSV into one map per line, for preview, without writing anything. The
	 * file is decoded as Windows-1252, split into lines on CRLF and into fields on ';'. Columns
	 * are contract, student, start year, start month, installments, monthly value, percentage and
	 * an optional note. The first bad line stops parsing with an exception that cites its 1-based
	 * line number.
	 */
	@Override
	public List<DataMap> carregarContratosFies(String codArquivo) {
		List<DataMap> retorno = new ArrayList<DataMap>();
		ArquivoUploadTD arquivo = servicoUpload.obterArquivoTemporario(codArquivo);
		Validacoes.validarObjetoNuloOuVazio(arquivo, "Arquivo não encontrado.");
		if (arquivo.getExtensaoArquivo() != null
				&& arquivo.getExtensaoArquivo().equalsIgnoreCase("CSV")) {
			byte[] texto = arquivo.getArquivo();
			String csv = null;
			csv = new String(texto, Charset.forName("windows-1252"));

			// Lines must end with CRLF; a file that uses LF alone comes through as one single
			// line.
			String pulaLinha = "\r\n";
			String csvDivisor = ";";
			String[] linhas = csv.split(pulaLinha);

			int qtde = linhas.length;
			int contador = 1;
			boolean erro = false;
			String dado = "";
			for (String linha : linhas) {
				DataMap contrato = new DataMap();
				// split drops trailing empty fields, so a space is appended to keep the last
				// column. "C1;A1;2024;3;6;500;0,5;" gives 7 parts without it and 8 with it, the
				// last being " ".
				linha += " ";
				String[] dadosContrato = linha.split(csvDivisor);
				int validaDadoExistente = dadosContrato.length;
				
				
				if(!Validacoes.ehNullOuVazio(dadosContrato[0])) {
					if (0 < validaDadoExistente) {
						contrato.put("contrato", dadosContrato[0]);
					}
				} else {
					erro = true;
					dado = "Contrato";
				}
				
				if(!Validacoes.ehNullOuVazio(dadosContrato[1])) {
					if (1 < validaDadoExistente) {
						contrato.put("aluno", dadosContrato[1]);
					}
				} else {
					erro = true;
					dado = "Aluno";
				}
				
				if(!Validacoes.ehNullOuVazio(dadosContrato[2])) {
					if (2 < validaDadoExistente) {
						contrato.put("anoInicial", dadosContrato[2]);
					}
				} else {
					erro = true;
					dado = "Ano Inicial";
				}
				
				if(!Validacoes.ehNullOuVazio(dadosContrato[3])) {
					if (3 < validaDadoExistente) {
						contrato.put("mesInicial", dadosContrato[3]);
					}
				} else {
					erro = true;
					dado = "Mês Inicial";
				}
				
				if(!Validacoes.ehNullOuVazio(dadosContrato[4])) {
					if (4 < validaDadoExistente) {
						contrato.put("parcelas", dadosContrato[4]);
					}
				} else {
					erro = true;
					dado = "Parcelas";
				}
				
				if(!Validacoes.ehNullOuVazio(dadosContrato[5])) {
					if (5 < validaDadoExistente) {
						contrato.put("valor", dadosContrato[5]);
					}
				} else {
					erro = true;
					dado = "Valor Mensal do Financiamento";
				}

				if(!Validacoes.ehNullOuVazio(dadosContrato[6])) {
					if (6 < validaDadoExistente) {
						// A comma is accepted as the decimal separator, so "0,75" becomes 0.75.
						// Values below 0 or above 1 stop parsing at once, naming the line.
						BigDecimal aux = new BigDecimal(dadosContrato[6].trim().replace(",", "."));
						if(aux.doubleValue() < 0 || aux.doubleValue() > 1)
							throw new LyceumException("Na "+contador+"ª linha do arquivo csv o valor referente ao Percentual no arquivo deve ser entre 0 e 1.");
						contrato.put("percentual", aux);
					}
				} else {
					erro = true;
					dado = "Percentual Concedido";
				}

				// observação é opcional: a coluna pode não existir na linha
				if (7 < validaDadoExistente) {
					if(!Validacoes.ehNullOuVazio(dadosContrato[7])) {
						contrato.put("observacao", dadosContrato[7]);
					}
				}

				// All mandatory columns are checked before this throw, and each missing one
				// overwrites dado, so only the last one is named. A line missing both contract and
				// student reports "Aluno".
				if(erro){
					throw new LyceumException("Na " + contador + "ª linha do arquivo csv não se encontra o dado obrigatório de " + dado + ".");
				}
				retorno.add(contrato);
				contador++;
			}
		}else{
			throw new LyceumException("Tipo de arquivo inválido. Só é possível importar arquivos com extensão csv.");
		}
		return retorno;
	}

	/**
	 * Runs the batch import and records its end time, success flag, log text and log file on
	 * integration process idProcesso. Exceptions from the import, such as a non-CSV file, are
	 * caught and stored as a failed run instead of being passed to the caller.
	 */
	@Override
	@Transactional
	public void executaProcessoContratoFiesLote(String codUsuario, Long idProcesso, Short ano, Byte periodo, String codArquivo) {

		try {
			DataMap resultado = incluirContratoFiesLote(ano, periodo, codArquivo);

			// A null or empty result counts as a failure with no log and no file. The log text is
			// stored only when the run failed, while the file is stored whenever a result exists.
			boolean sucesso = Validacoes.ehNullOuVazio(resultado) ? false : resultado.getBoolean("sucesso");
			String logErro = (!sucesso && !Validacoes.ehNullOuVazio(resultado)) ? resultado.getString("log") : null;
			byte[] arquivoSaida = Validacoes.ehNullOuVazio(resultado) ? null : (byte[])resultado.get("arquivo");

			servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(
					idProcesso, 															//id
					servicoData.getDataHoraCorrenteDate(),									//dtFim
					sucesso,																//sucesso
					logErro, 																//log
					arquivoSaida,															//arquivo
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null);
		}
		catch(Exception e) {
			// An empty exception message is replaced by the cause, prefixed with "Erro crítico: ",
			// so the failed record still carries some text.
			String msgErro = Validacoes.ehNullOuVazio(e.getMessage()) ?
					"Erro crítico: " + e.getCause() :
					e.getMessage();

					servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(
							idProcesso, 															//id
							servicoData.getDataHoraCorrenteDate(),									//dtFim
							false,																	//sucesso
							msgErro, 																//log
							null,																	//arquivo
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null);
		}

	}

	/**
	 * Imports each CSV line as a contract and period for the given year and period, and returns
	 * sucesso, the log text and the log as bytes. Each line runs inside its own try block. A
	 * failing line is logged and counted, marks the whole run unsuccessful, and the loop moves on
	 * to the next line.
	 */
	@Transactional
	private DataMap incluirContratoFiesLote(Short ano, Byte periodo, String codArquivo) {
		ArquivoUploadTD arquivo = servicoUpload.obterArquivoTemporario(codArquivo);
		Validacoes.validarObjetoNuloOuVazio(arquivo, "Arquivo não encontrado.");

		if (arquivo.getExtensaoArquivo() != null
				&& arquivo.getExtensaoArquivo().equalsIgnoreCase("CSV")) {
			byte[] texto = arquivo.getArquivo();
			String csv = null;
			csv = new String(texto, Charset.forName("windows-1252"));

			String pulaLinha = "\r\n";
			String csvDivisor = ";";
			String[] linhas = csv.split(pulaLinha);

			boolean sucesso = true;
			int qtde = linhas.length;
			Integer contadorErros = 0;
			Integer contador = 0;

			String log = "";
			log += "***********************************************************************************" + Formatador.LINE_BREAK;
			log += "**      ARQUIVO DE LOG DO PROCESSO DE CADASTRO DE CONTRATOS FIES EM LOTE         **" + Formatador.LINE_BREAK;
			log += "***********************************************************************************" + Formatador.LINE_BREAK;
			log += Formatador.LINE_BREAK;
			log += "ATENÇÃO: O processamento é realizado de forma independente. Caso ocorram erros no processamento de um aluno os outros alunos serão inseridos normalmente." + Formatador.LINE_BREAK;
			log += Formatador.LINE_BREAK;
			log += "--------------------------" + Formatador.LINE_BREAK;
			log += "-- PARÂMETROS OBTIDOS : --" + Formatador.LINE_BREAK;
			log += "--------------------------" + Formatador.LINE_BREAK;
			log += Formatador.LINE_BREAK;
			log += "Nome do Arquivo importado:     " + arquivo.getNomeArquivo() + Formatador.LINE_BREAK;
			log += "Ano:                           " + ano + Formatador.LINE_BREAK;
			log += "Periodo:                       " + periodo + Formatador.LINE_BREAK;
			log += "--------------------------------" + Formatador.LINE_BREAK;
			log += "-- DETALHES DO PROCESSAMENTO: --" + Formatador.LINE_BREAK;
			log += "--------------------------------" + Formatador.LINE_BREAK;
			log += Formatador.LINE_BREAK;
			// The processed count is the number of lines in the file, blank or not. The error
			// count isn't known yet, so a placeholder is written now and replaced after the loop.
			log += "Número de Contratos Processados: " + qtde + " contrato(s)." + Formatador.LINE_BREAK;
			log += "Número de Contratos com Erro: #NUM_ERROS# contrato(s)." + Formatador.LINE_BREAK;
			log += Formatador.LINE_BREAK;
		
			for (String linha : linhas) {
				contador++;
				boolean erro = false;
				try {
					linha += " ";
					log += "Processando linha " + contador.toString() + ": " + linha;
					log += Formatador.LINE_BREAK;
					String[] dadosContrato = linha.split(csvDivisor);
					int validaDadoExistente = dadosContrato.length;
					
					DataMap contrato = new DataMap();
					if(0 < validaDadoExistente)
						contrato.put("contrato", dadosContrato[0]);
					
					if(1 < validaDadoExistente)
						contrato.put("aluno", dadosContrato[1]);
					
					// Student data is loaded only to put the name in the log. A line with fewer
					// than two columns throws here, and the per-line catch records it as that
					// line's error.
					DataMap aluno = servicoAluno.obterDadosAluno(dadosContrato[1]);
					log += "Nome do aluno: " + aluno.getString("nomeCompleto");
					log += Formatador.LINE_BREAK;
					
					if(2 < validaDadoExistente)
						contrato.put("anoInicial", dadosContrato[2]);
					
					if(3 < validaDadoExistente)
						contrato.put("mesInicial", dadosContrato[3]);
					
					if(4 < validaDadoExistente)
						contrato.put("parcelas", dadosContrato[4]);
					
					if (5 < validaDadoExistente)
						contrato.put("valor", dadosContrato[5]);
					
					if(6 < validaDadoExistente) {
						BigDecimal aux = new BigDecimal(dadosContrato[6].trim().replace(",", "."));
						// An out-of-range percentage is counted and logged. continue then skips
						// the insert and the blank separator line at the end of the loop body.
						if(aux.doubleValue() < 0 || aux.doubleValue() > 1) {
							erro = true;
							sucesso = false;
							contadorErros++;
							log += "ERRO: Nesta linha do arquivo csv o valor referente ao Percentual("+aux+") deve ser entre 0 e 1.";
							log += Formatador.LINE_BREAK;
							log += Formatador.LINE_BREAK;
							continue;
						}
						contrato.put("percentual", aux);
					}
					
					if (7 < validaDadoExistente)
						if(!Validacoes.ehNullOuVazio(dadosContrato[7]))
							contrato.put("observacao", dadosContrato[7]);
					
					// Upper-cased copy of the line's keys. The flex fields below are looked up
					// there as FL_FIELD_01..10 for the contract and FL_FIELD_01_PER..10_PER for
					// the period, and each value goes through pessoaON's conversion for its table
					// and column.
					DataMap flexFields = new DataMap();
					Set<String> chaves = contrato.keySet();
					for (String chave : chaves)
						flexFields.put(chave.toUpperCase(), contrato.get(chave));
					
					// Each check throws on a missing value, and the per-line catch records it as
					// that line's error.
					Validacoes.validarCampoObrigatorio(contrato.get("aluno"), "Aluno");
					Validacoes.validarCampoObrigatorio(contrato.get("contrato"), "Contrato");
					Validacoes.validarCampoObrigatorio(ano, "Ano");
					Validacoes.validarCampoObrigatorio(periodo, "Período");
					Validacoes.validarCampoObrigatorio(contrato.get("anoInicial"), "Ano Inicial");
					Validacoes.validarCampoObrigatorio(contrato.get("mesInicial"), "Mês Inicial");
					Validacoes.validarCampoObrigatorio(contrato.get("parcelas"), "Parcelas");
					Validacoes.validarCampoObrigatorio(contrato.get("valor"), "Valor Mensal");
					
					Ly_contrato_fies novo = new Ly_contrato_fies();
					novo.setAluno(contrato.getString("aluno"));
					novo.setContrato(contrato.getString("contrato"));
					novo.setFl_field_01(pessoaON.verificaEConverteDataCronosParaPadrao("fl_field_01","Ly_contrato_fies", flexFields.getString("FL_FIELD_01")));
					novo.setFl_field_02(pessoaON.verificaEConverteDataCronosParaPadrao("fl_field_02","Ly_contrato_fies", flexFields.getString("FL_FIELD_02")));
					novo.setFl_field_03(pessoaON.verificaEConverteDataCronosParaPadrao("fl_field_03","Ly_contrato_fies", flexFields.getString("FL_FIELD_03")));
					novo.setFl_field_04(pessoaON.verificaEConverteDataCronosParaPadrao("fl_field_04","Ly_contrato_fies", flexFields.getString("FL_FIELD_04")));
					novo.setFl_field_05(pessoaON.verificaEConverteDataCronosParaPadrao("fl_field_05","Ly_contrato_fies", flexFields.getString("FL_FIELD_05")));
					novo.setFl_field_06(pessoaON.verificaEConverteDataCronosParaPadrao("fl_field_06","Ly_contrato_fies", flexFields.getString("FL_FIELD_06")));
					novo.setFl_field_07(pessoaON.verificaEConverteDataCronosParaPadrao("fl_field_07","Ly_contrato_fies", flexFields.getString("FL_FIELD_07")));
					novo.setFl_field_08(pessoaON.verificaEConverteDataCronosParaPadrao("fl_field_08","Ly_contrato_fies", flexFields.getString("FL_FIELD_08")));
					novo.setFl_field_09(pessoaON.verificaEConverteDataCronosParaPadrao("fl_field_09","Ly_contrato_fies", flexFields.getString("FL_FIELD_09")));
					novo.setFl_field_10(pessoaON.verificaEConverteDataCronosParaPadrao("fl_field_10","Ly_contrato_fies", flexFields.getString("FL_FIELD_10")));
					
					Ly_contrato_fies_periodo lyPeriodo = new Ly_contrato_fies_periodo();
					lyPeriodo.setAno(ano);
					lyPeriodo.setPeriodo(periodo);
					lyPeriodo.setAno_inicio(contrato.getShort("anoInicial"));
					lyPeriodo.setMes_inicio(contrato.getByte("mesInicial"));
					lyPeriodo.setParcelas(contrato.getShort("parcelas"));
					lyPeriodo.setValor_mensal(contrato.getBigDecimal("valor"));
					// The percentage is stored as the 0–1 fraction read from the file;
					// buscaContratoPeriodoBolsa later reports it multiplied by 100.
					lyPeriodo.setPercentual_conc(contrato.getBigDecimal("percentual"));
					lyPeriodo.setObservacao(contrato.getString("observacao"));
					lyPeriodo.setFl_field_01(pessoaON.verificaEConverteDataCronosParaPadrao("fl_field_01","Ly_contrato_fies_periodo", flexFields.getString("FL_FIELD_01_PER")));
					lyPeriodo.setFl_field_02(pessoaON.verificaEConverteDataCronosParaPadrao("fl_field_02","Ly_contrato_fies_periodo", flexFields.getString("FL_FIELD_02_PER")));
					lyPeriodo.setFl_field_03(pessoaON.verificaEConverteDataCronosParaPadrao("fl_field_03","Ly_contrato_fies_periodo", flexFields.getString("FL_FIELD_03_PER")));
					lyPeriodo.setFl_field_04(pessoaON.verificaEConverteDataCronosParaPadrao("fl_field_04","Ly_contrato_fies_periodo", flexFields.getString("FL_FIELD_04_PER")));
					lyPeriodo.setFl_field_05(pessoaON.verificaEConverteDataCronosParaPadrao("fl_field_05","Ly_contrato_fies_periodo", flexFields.getString("FL_FIELD_05_PER")));
					lyPeriodo.setFl_field_06(pessoaON.verificaEConverteDataCronosParaPadrao("fl_field_06","Ly_contrato_fies_periodo", flexFields.getString("FL_FIELD_06_PER")));
					lyPeriodo.setFl_field_07(pessoaON.verificaEConverteDataCronosParaPadrao("fl_field_07","Ly_contrato_fies_periodo", flexFields.getString("FL_FIELD_07_PER")));
					lyPeriodo.setFl_field_08(pessoaON.verificaEConverteDataCronosParaPadrao("fl_field_08","Ly_contrato_fies_periodo", flexFields.getString("FL_FIELD_08_PER")));
					lyPeriodo.setFl_field_09(pessoaON.verificaEConverteDataCronosParaPadrao("fl_field_09","Ly_contrato_fies_periodo", flexFields.getString("FL_FIELD_09_PER")));
					lyPeriodo.setFl_field_10(pessoaON.verificaEConverteDataCronosParaPadrao("fl_field_10","Ly_contrato_fies_periodo", flexFields.getString("FL_FIELD_10_PER")));

					// Follows the same path as a single insert, with its checks, debit, payment
					// plan and scholarship.
					inserirContratoEContratoAnoPeriodo(novo, lyPeriodo);
					
					if(!erro) {
						log += "Contrato importado com sucesso.";	
						log += Formatador.LINE_BREAK;
					}
				}catch(Exception e) {
					log += "ERRO: " + e.getMessage();
					log += Formatador.LINE_BREAK;
					sucesso = false;
					contadorErros++;
				}
				// A blank line separates the entries in the log, except after the last line.
				if(contador != linhas.length)
					log += Formatador.LINE_BREAK;
			}
			
			// The placeholder written in the header now gets the final count of failed lines.
			log = log.replace("#NUM_ERROS#", contadorErros.toString());
			
			DataMap resultadoMap = new DataMap();
			resultadoMap.put("sucesso", sucesso);
			resultadoMap.put("log", log);
			
			// The log is also returned as bytes so it can be stored as the process's output file.
			resultadoMap.put("arquivo", Formatador.converterStringParaArrayBytes(log));
			
			return resultadoMap;
		}else{
			throw new LyceumException("Tipo de arquivo inválido. Só é possível importar arquivos com extensão csv.");
		}
	}
	
	/**
	 * Lists up to 30 processes of type CONTRATO_FIES_LOTE, newest start first. Privileged users,
	 * and calls with an empty user code, see every process of that type. Other users see only the
	 * processes whose INFO_01 equals their user code, and a null privilege answer counts as not
	 * privileged.
	 */
	@Override
	public List<DataMap> listarProcessosContratoFiesLote(String codUsuario){
		String consulta = "SELECT * FROM (SELECT TOP 30 * FROM LY_PROCESSO_INTEGRACAO WHERE TIPO = :tipo ";
		DataMap params = new DataMap();
		params.put("tipo", "CONTRATO_FIES_LOTE");
		
		if(!Validacoes.ehNullOuVazio(codUsuario)) {
			Boolean usuarioPrivilegiado = servicoUsuarioHD.ehPrivilegiado(codUsuario);
			
			if(Validacoes.ehNullOuVazio(usuarioPrivilegiado) || !usuarioPrivilegiado) {
				consulta += "AND INFO_01 = :codUsuario ";
				params.put("codUsuario", codUsuario);
			}
		}
		
		consulta += "ORDER BY DATA_INICIO DESC) X ";
		
		return getRepositorio().buscarSqlMap(consulta, params);
	}
}
