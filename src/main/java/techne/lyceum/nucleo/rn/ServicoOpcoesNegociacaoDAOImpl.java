/*
 * Reads and maintains negotiation options (LY_OPCOES_NEGOCIACAO) and builds the data that depends
 * on them. The class lists and loads options, validates them before insert or update, and numbers
 * new ones through the base class's validation and pre-operation overrides.
 * listarAcordosNaoEnviadosPorOpcao loads an option through obter, then uses the option's charge
 * query, its linked units and courses, and its charge-type flags to filter overdue charges. Each
 * resulting row is then enriched with values from the item, credit, billing and financial
 * services. obterDocumentoOpcaoNegociacaoPorAcordo fills an option's stored document template with
 * agreement data.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.Globals;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.hades.security.HadesPrincipal;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DB;
import techne.lyceum.nucleo.ep.td.NegociacaoOnlineUsuarioTD;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesNegociacaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_curso;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_unid;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negociacao;
import techne.lyceum.nucleo.td.DescontoEncargoTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.HtmlParser;

/**
 * Registered under the explicit bean name "servicoOpcoesNegociacaoDAO", so lookups by that name
 * resolve to this implementation.
 */
@Service("servicoOpcoesNegociacaoDAO")
public class ServicoOpcoesNegociacaoDAOImpl extends ServicoOpcoesNegociacaoDAOBase implements ServicoOpcoesNegociacaoDAO {

	@Autowired(required = true)
	private HtmlParser htmlParser;
	@Autowired(required = true)
	private DB db;
	@Autowired(required = true)
	private ServicoFlexFields servicoFlexFields;
	@Autowired(required = true)
	private ServicoItemLancamento servicoItemLancamento;
	@Autowired(required = true)
	private ServicoItemCredito servicoItemCredito;
	@Autowired(required = true)
	private ServicoCobranca servicoCobranca;
	@Autowired(required = true)
	private ServicoFinanceiro servicoFinanceiro;
	/**
	 * The unit and course DAOs supply the default unit and course restrictions when the charge
	 * listing receives no explicit unit or course.
	 */
	@Autowired(required = true)
	private ServicoOpcoesNegocUnidDAO servicoOpcoesNegocUnidDAO;
	@Autowired(required = true)
	private ServicoOpcoesNegocCursoDAO servicoOpcoesNegocCursoDAO;
	@Autowired(required = true)
	private ServicoAcordo servicoAcordo;
	@Autowired(required = true)
	private ServicoAcordoDAO servicoAcordoDAO;
	@Autowired
	private ServicoAlunoDAO servicoAlunoDAO;

	/**
	 * Inner joins drop options whose launch code or company is missing; the left joins keep
	 * options with no bank, agency, account or agreement data and return null descriptions for
	 * them. "where 1=1" lets each optional filter start with "and".
	 */
	@Override
	public List<Ly_opcoes_negociacao> listar(String opcao, Date dataInicio,
			Date dataFim) {
		String sql = "SELECT op.*,cl.DESCRICAO as descricaoCodLanc, e.NOME as nomeEmpresa, b.NOME as nomeBanco, a.NOME as nomeAgencia, cb.TITULAR as titularContaBanco, cc.DESCRICAO as descricaoConvenio "
				+ "\nFROM LY_OPCOES_NEGOCIACAO op "
				+ "\njoin LY_COD_LANC cl on op.CODIGO_LANC=cl.CODIGO_LANC "
				+ "\njoin LY_EMPRESA e on op.EMPRESA=e.EMPRESA "
				+ "\nleft join BANCOS b on op.BANCO=b.BANCO "
				+ "\nleft join AGENCIAS a on op.AGENCIA=a.AGENCIA and op.BANCO=a.BANCO "
				+ "\nleft join LY_CONTA_BANCO cb on op.BANCO=cb.BANCO and op.AGENCIA=cb.AGENCIA and op.CONTA_BANCO=cb.CONTA_BANCO "
				+ "\nleft join LY_CONTA_CONVENIO cc on op.BANCO=cc.BANCO and op.AGENCIA=cc.AGENCIA and op.CONTA_BANCO=cc.CONTA_BANCO and op.CONVENIO=cc.CONVENIO and op.CARTEIRA=cc.CARTEIRA "
				+ "\nwhere 1=1 ";
		DataMap param = new DataMap();

		if (!Validacoes.ehNullOuVazio(opcao)) {
			sql += "and op.OPCAO_NEGOCIACAO = :opcao ";

			param.put("opcao", opcao);
		}

		// Applied only when both dates are given; it keeps options whose period overlaps the
		// range. Example: an option valid 01/03–31/03 against 15/03–15/04 passes, because 01/03 <=
		// 15/04 and 31/03 >= 15/03. A single date on its own is ignored.
		if (!Validacoes.ehNullOuVazio(dataInicio)
				&& !Validacoes.ehNullOuVazio(dataFim)) {
			sql += "and op.DT_INICIO <= :dataFim and op.DT_FIM >= :dataInicio ";

			param.put("dataInicio", dataInicio);
			param.put("dataFim", dataFim);
		}

		sql += "\nORDER BY op.OPCAO_NEGOCIACAO";

		return this.getRepositorio().buscarSQLDTO(sql, param,
				Ly_opcoes_negociacao.class);
	}

	/**
	 * Runs checks only for insert and update; a delete passes without any validation here.
	 */
	@Override
	protected void validarOperacao(Ly_opcoes_negociacao entidadeVelha,
			Ly_opcoes_negociacao entidadeNova, OperacaoDAO operacao) {

		if (operacao.equals(OperacaoDAO.INSERCAO)
				|| operacao.equals(OperacaoDAO.ALTERACAO)) {

			// The query and overlap checks sit inside this block, so they run only when both dates
			// are filled in.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_inicio())
					&& !Validacoes.ehNullOuVazio(entidadeNova.getDt_fim())) {
				// A start date after the end date is rejected; equal dates are accepted as a
				// one-day period.
				if (entidadeNova.getDt_inicio().compareTo(
						entidadeNova.getDt_fim()) > 0) {
					throw new LyceumException(
							MensagemLyceum
									.get("ServicoOpcoesNegociacaoDAO.validarOperacao.data.ini.maior.fim"));
				}

				// Runs the option's charge query as given. It must return at least one row, and
				// every row needs a column named cobranca or COBRANCA. Any other outcome raises an
				// error.
				if (!Validacoes.ehNullOuVazio(entidadeNova.getQuery_cobranca())) {
					try {
						List<DataMap> listaCobrancas = getRepositorio()
								.buscarSqlMap(entidadeNova.getQuery_cobranca());

						if (Validacoes.ehNullOuVazio(listaCobrancas)) {
							throw new LyceumException("sem cobranca");
						}

						for (DataMap cobranca : listaCobrancas) {
							if (!cobranca.containsKey("cobranca")
									&& !cobranca.containsKey("COBRANCA"))
								throw new LyceumException("sem cobranca");
						}
					} catch (Exception e) {
						// Both the internal "sem cobranca" marker and any database error from
						// running the query land here; the marker becomes the no-charge message,
						// and anything else becomes the invalid-command message.
						if ("sem cobranca".equals(e.getMessage()))
							throw new LyceumException(
									MensagemLyceum
											.get("ServicoOpcoesNegociacaoDAO.validarOperacao.comando.sql.sem.cobranca"));

						else
							throw new LyceumException(
									MensagemLyceum
											.get("ServicoOpcoesNegociacaoDAO.validarOperacao.comando.sql.invalido"));
					}
				}

				// Checks for conflicts with other options whose validity period overlaps this one;
				// it needs the query, both dates and the option code.
				if (!Validacoes.ehNullOuVazio(entidadeNova.getQuery_cobranca())
						&& !Validacoes.ehNullOuVazio(entidadeNova
								.getDt_inicio())
						&& !Validacoes.ehNullOuVazio(entidadeNova.getDt_fim())
						&& !Validacoes.ehNullOuVazio(entidadeNova
								.getOpcao_negociacao())) {

					// The four OR-ed conditions catch a period that contains, is contained in, or
					// has either end inside the new one. "<> :opcao" keeps an updated option from
					// matching itself.
					String sql = ""
							+ "SELECT * FROM LY_OPCOES_NEGOCIACAO "
							+ "\nWHERE (( DT_INICIO <= :dataIni and DT_FIM >= :dataFim ) "
							+ "\nOR (DT_INICIO >= :dataIni and DT_FIM <= :dataFim ) "
							+ "\nOR (DT_FIM >= :dataIni and DT_FIM <= :dataFim ) "
							+ "\nOR (DT_INICIO >= :dataIni and DT_INICIO <= :dataFim )) "
							+ "\nAND OPCAO_NEGOCIACAO <> :opcao "
							+ "\nORDER BY OPCAO_NEGOCIACAO";

					DataMap param = new DataMap();
					param.put("dataIni", entidadeNova.getDt_inicio());
					param.put("dataFim", entidadeNova.getDt_fim());
					param.put("opcao", entidadeNova.getOpcao_negociacao());

					List<Ly_opcoes_negociacao> opcoes = this.getRepositorio()
							.buscarSQLDTO(sql, param,
									Ly_opcoes_negociacao.class);

					// For each overlapping option, the two charge queries are intersected; any
					// common row means one charge could fall under two options at the same time,
					// and the error names the other option. param2 stays empty because both
					// queries are embedded as literal SQL.
					for (Ly_opcoes_negociacao ly_opcoes_negociacao : opcoes) {
						String comandosql = ""
								+ "SELECT 1 "
								+ "\nFROM "
								+ "\n( "
								+ "\n" + ly_opcoes_negociacao.getQuery_cobranca() + " "
								+ "\nINTERSECT "
								+ "\n" + entidadeNova.getQuery_cobranca() + " " + "\n) total";

						DataMap param2 = new DataMap();

						// Options without a stored charge query are skipped, since there is
						// nothing to intersect.
						if (!Validacoes.ehNullOuVazio(ly_opcoes_negociacao
								.getQuery_cobranca())
								&& !Validacoes.ehNullOuVazio(entidadeNova
										.getQuery_cobranca())) {
							if (this.getRepositorio().existeRegistroSql(
									comandosql, param2)) {
								throw new LyceumException(
										MensagemLyceum
												.getReplace(
														"ServicoOpcoesNegociacaoDAO.validarOperacao.existe.interseccao",
														ly_opcoes_negociacao
																.getOpcao_negociacao()));
							}

						}

					}

				}

			}

			// When regras_supervisor is "N", the company must not be used by any other option; the
			// check compares by EMPRESA only and ignores dates.
			if ("N".equals(entidadeNova.getRegras_supervisor())
					&& !Validacoes.ehNullOuVazio(entidadeNova.getEmpresa())
					&& !Validacoes.ehNullOuVazio(entidadeNova
							.getOpcao_negociacao())) {
				String sql = ""
						+ "select 1 from LY_OPCOES_NEGOCIACAO where EMPRESA = :empresa and OPCAO_NEGOCIACAO <> :opcao";

				DataMap param = new DataMap();
				param.put("empresa", entidadeNova.getEmpresa());
				param.put("opcao", entidadeNova.getOpcao_negociacao());

				if (this.getRepositorio().existeRegistroSql(sql, param)) {
					throw new LyceumException(
							MensagemLyceum
									.get("ServicoOpcoesNegociacaoDAO.validarOperacao.repete.empresa"));
				}

			}
		}
	}

	/**
	 * On insert without a code, assigns the next number as the highest numeric code plus one.
	 * Example: with existing codes 3 and 7, the new option gets 8; in an empty table, coalesce
	 * gives 0, so the first option gets 1. Codes must be convertible to numeric for the cast to
	 * work.
	 */
	@Override
	protected void preOperacao(Ly_opcoes_negociacao entidadeVelha,
			Ly_opcoes_negociacao entidadeNova, OperacaoDAO operacao) {

		if (operacao.equals(OperacaoDAO.INSERCAO)
				&& Validacoes
						.ehNullOuVazio(entidadeNova.getOpcao_negociacao())) {

			String sql = "select 1 + coalesce(max(cast(OPCAO_NEGOCIACAO as numeric)),0) as opcao from Ly_opcoes_negociacao";

			DataMap numeroOpcao = this.getRepositorio().buscaResultadoUnicoSql(
					sql);

			if (!Validacoes.ehNullOuVazio(numeroOpcao)
					&& !Validacoes.ehNullOuVazio(numeroOpcao.get("opcao"))) {
				// The value goes through toString before Long, so the conversion does not depend
				// on the numeric type the driver returns.
				entidadeNova.setOpcao_negociacao(new Long(numeroOpcao
						.get("opcao").toString()));
			}

		}

	}

	/**
	 * Finds the option linked to the current request's user through LY_OPC_NEGOC_USUARIO, and only
	 * if the user is enabled. The request principal must be a HadesPrincipal for the cast to
	 * succeed. The option's dates are also aliased as DT_INICIO_NEGOC and DT_FIM_NEGOC.
	 */
	@Override
	@Transactional
	public NegociacaoOnlineUsuarioTD obtemOpcaoNegociacaoUsuarioLogado() {
		HadesPrincipal p = (HadesPrincipal) Globals.getRequestPrincipal();

		DataMap param = new DataMap();
		param.put("usuario", p.getUsuario());

		String sql = "SELECT ONEG.DT_INICIO DT_INICIO_NEGOC,\r\n"
				+ "  ONEG.DT_FIM DT_FIM_NEGOC,\r\n"
				+ "  ONEG.*, \r\n"
				+ "   USU.SENHA SENHA, ONU.SUPERVISOR,\r\n"
				+ "  USU.USUARIO USUARIO,\r\n"
				+ "  USU.NOMEUSUARIO NOMEUSUARIO\r\n"
				+ "  From LY_OPCOES_NEGOCIACAO ONEG join LY_OPC_NEGOC_USUARIO ONU\r\n"
				+ "  ON\r\n"
				+ "  ONEG.OPCAO_NEGOCIACAO = ONU.OPCAO_NEGOCIACAO\r\n"
				+ "  join usuario USU\r\n"
				+ "  ON\r\n"
				+ "  ONU.usuario = USU.usuario\r\n"
				+ "  Where USU.usuario = :usuario \r\n"
				+ "  and USU.habilitado = 'S'";

		DataMap retorno = this.getRepositorio()
				.buscaResultadoUnicoSql(sql, param);

		// With no linked option, an empty transfer object is returned rather than null, so callers
		// always get an instance.
		if (Validacoes.ehNullOuVazio(retorno)) {
			return new NegociacaoOnlineUsuarioTD();
		}

		return new NegociacaoOnlineUsuarioTD(retorno);
	}

	/**
	 * Rejects a missing code before querying; the lookup is by primary code and maps the row to
	 * the table DTO.
	 */
	@Override
	@Transactional
	public Ly_opcoes_negociacao obter(Long opcaoNegociacao) {
		Validacoes.validarCampoObrigatorio(opcaoNegociacao, "Opção de Negociação");

		DataMap param = new DataMap();
		param.put("opcaoNegociacao", opcaoNegociacao);

		return (Ly_opcoes_negociacao) this.getRepositorio()
				.buscarResultadoUnicoSQLDTO(
						"SELECT * FROM LY_OPCOES_NEGOCIACAO  WHERE OPCAO_NEGOCIACAO = :opcaoNegociacao",
						param, Ly_opcoes_negociacao.class);

	}

	/**
	 * apenasValidas is unboxed, so callers must pass a non-null value. When true, it keeps options
	 * whose period contains today.
	 */
	@Override
	@Transactional
	public List<Ly_opcoes_negociacao> listar(Boolean apenasValidas) {
		String sql = "SELECT * "
				+ "FROM LY_OPCOES_NEGOCIACAO O \r\n"
				+ " JOIN LY_EMPRESA E ON E.EMPRESA = O.EMPRESA \r\n";
		if (apenasValidas) {
			// CONVERT(DATE, ...) on both sides drops the time part, so an option ending today
			// stays valid for the whole day; GETDATE and CONVERT are SQL Server syntax.
			sql += " WHERE \r\n"
					+ "CONVERT(DATE,O.DT_INICIO) <=  CONVERT(DATE,GETDATE()) \r\n"
					+ "AND  CONVERT(DATE, O.DT_FIM) >= CONVERT(DATE,GETDATE()) ";
		}

		return this.getRepositorio()
				.buscarSQLDTO(sql, Ly_opcoes_negociacao.class);
	}

	@Override
	@Transactional
	public List<DataMap> listarAcordosNaoEnviadosPorOpcao(Long opcaoNegociacao,
			String unidadeResp, String unidadeFisica, String curso,
			String conjAluno, Date dtIni, Date dtFim, BigDecimal valorMin,
			BigDecimal valorMax, Integer numDiasAtraso, Short tipoCobranca,
			String aluno, QueryAttributes queryAttributes) {

		// The option code is mandatory; every other filter is optional.
		Validacoes.validarCampoObrigatorio(opcaoNegociacao, "Opção de Negociação");

		// A minimum above the maximum is rejected, while either bound alone is allowed; the same
		// rule holds for the due-date range below.
		if (!Validacoes.ehNullOuVazio(valorMin)
				&& !Validacoes.ehNullOuVazio(valorMax)
				&& (valorMin.compareTo(valorMax) > 0)) {
			throw new LyceumException("O Valor mínimo não pode ser maior que o valor máximo.");
		}

		if (!Validacoes.ehNullOuVazio(dtIni)
				&& !Validacoes.ehNullOuVazio(dtFim)
				&& (dtIni.compareTo(dtFim) > 0)) {
			throw new LyceumException("A Data de Início não pode ser maior que a Data de Fim do Vencimento.");
		}

		// The option is loaded first because its charge query and charge-type flags shape the
		// filters appended later.
		Ly_opcoes_negociacao opcoesNeg = obter(opcaoNegociacao);

		DataMap param = new DataMap();
		// The option code is bound as a string here and reused by every :opcaoNegociacao
		// placeholder in the base query.
		param.put("opcaoNegociacao", opcaoNegociacao.toString());

		// The base query keeps invoiced charges and drops charges that are protested, in judicial
		// collection or tied to an active promissory note. It also drops charges that have a
		// non-cancelled pre-agreement, meet the cumulative boleto conditions, or are already in an
		// open negotiation history (no cancellation or return date). A charge must also fall
		// inside an active period of the option, and its balance is summed from
		// VW_LANCAMENTOS_PAGAMENTOS.
		String sql = "SELECT \r\n"
				+ "  CUR.CURSO, CUR.NOME NOME_CURSO, C.ALUNO, A.NOME_COMPL, A.SIT_ALUNO, V.COBRANCA,\r\n"
				+ "  C.NUM_COBRANCA TIPO, SUM(V.VALOR) AS VALOR_DIFERENCA,\r\n"
				+ "  MIN(C.ANO) AS ANO, MIN(C.MES) AS MES,\r\n"
				+ "  CASE C.NUM_COBRANCA WHEN 1 THEN 'Mensalidade' WHEN 2 THEN 'Serviço' WHEN 3 THEN 'Acordo' WHEN 4 THEN 'Outros' WHEN 5 THEN 'Cheque' ELSE 'Outros' END AS TIPO_DESCRICAO, \r\n"
				+ "  R.TITULAR, CPF_TITULAR, CGC_TITULAR, R.ENDERECO, R.END_NUM, R.END_COMPL, R.BAIRRO, R.END_MUNICIPIO, R.CEP,\r\n"
				+ "  R.PESSOA, R.EMPRESA, R.RESP,\r\n"
				+ "  CONVERT(VARCHAR,C.DATA_DE_VENCIMENTO,103) DATA_DE_VENCIMENTO,\r\n"
				+ "  CONVERT(VARCHAR,P.INICIO_VENCIMENTO,103) INICIO_VENCIMENTO, CONVERT(VARCHAR,P.FIM_VENCIMENTO,103) FIM_VENCIMENTO,\r\n"
				+ "  P.DIAS_ATRASO, P.NUM_PERIODO, PESSOA_RESP.RESP_FONE, PESSOA_RESP.E_MAIL, PESSOA_RESP.CELULAR\r\n"
				+ "FROM \r\n"
				+ "  VW_LANCAMENTOS_PAGAMENTOS V, \r\n"
				+ "  LY_OPCOES_NEGOC_PERIODO P, \r\n"
				+ "  LY_COBRANCA C, \r\n"
				+ "  LY_ALUNO A, \r\n"
				+ "  LY_RESP_FINAN R \r\n"
				+ "LEFT JOIN LY_PESSOA PESSOA_RESP \r\n"
				+ "  ON R.PESSOA = PESSOA_RESP.PESSOA, LY_CURSO CUR \r\n"
				+ "LEFT JOIN LY_OPCOES_NEGOC_CURSO ONC \r\n"
				+ "  ON ONC.UNIDADE_ENS = CUR.FACULDADE AND \r\n"
				+ "     ONC.CURSO = CUR.CURSO AND \r\n"
				+ "     ONC.OPCAO_NEGOCIACAO = :opcaoNegociacao\r\n"
				+ "WHERE \r\n"
				+ "  V.COBRANCA = C.COBRANCA \r\n"
				+ "  AND A.CURSO = CUR.CURSO \r\n"
				+ "  AND A.ALUNO = C.ALUNO \r\n"
				+ "  AND R.RESP = C.RESP \r\n"
				+ "  AND C.DATA_DE_FATURAMENTO IS NOT NULL \r\n"
				+ "  AND (C.PROTESTO IS NULL OR C.PROTESTO = 'N') \r\n"
				+ "  AND (C.COBR_JUDICIAL IS NULL OR C.COBR_JUDICIAL = 'N') \r\n"
				+ "  AND R.VER_INADIMPLENCIA='S' \r\n"
				+ "  AND NOT EXISTS (\r\n"
				+ "    SELECT 1 FROM LY_NOTA_PROMISSORIA WHERE COBRANCA = C.COBRANCA AND DT_CANC IS NULL \r\n"
				+ "    AND (DATA_CUSTODIA IS NULL OR  DATA_RENEGOCIACAO IS NULL)\r\n"
				+ "  )\r\n"
				+ "  AND NOT EXISTS (\r\n"
				+ "    SELECT 1 FROM LY_PRE_ACORDO_ITEM PAI, LY_PRE_ACORDO PA WHERE PAI.PRE_ACORDO = PA.PRE_ACORDO \r\n"
				+ "    AND PAI.COBRANCA = C.COBRANCA AND PA.CANCELADO = 'N'\r\n"
				+ "  )\r\n"
				+ "  AND NOT EXISTS (\r\n"
				+ "    SELECT 1 FROM LY_COBRANCA COB, LY_ALUNO_MATRICULA A WHERE COB.ALUNO = C.ALUNO \r\n"
				+ "    AND A.ALUNO = COB.ALUNO AND A.ANO = COB.ANO AND BOLETO_CUMULATIVO = 'S' \r\n"
				+ "    AND COB.COBRANCA = C.COBRANCA \r\n"
				+ "    AND NOT EXISTS (\r\n"
				+ "      SELECT 1 FROM LY_ITEM_LANC IL WHERE IL.COBRANCA = COB.COBRANCA \r\n"
				+ "      AND (PARCELA IS NOT NULL AND PARCELA <> 1)\r\n"
				+ "    )\r\n"
				+ "    AND EXISTS (SELECT 1 FROM LY_OPCOES_NEGOC_UNID ONU WHERE ONU.UNIDADE_ENS = CUR.FACULDADE AND OPCAO_NEGOCIACAO = :opcaoNegociacao) \r\n"
				+ "    AND EXISTS (\r\n"
				+ "      SELECT 1 FROM LY_ITEM_LANC IL2 WHERE IL2.LANC_DEB = A.LANC_DEB AND IL2.COBRANCA = COB.COBRANCA AND (PARCELA IS NOT NULL AND PARCELA = 1) \r\n"
				+ "      AND NOT EXISTS (SELECT 1 FROM LY_ITEM_LANC IL3 WHERE IL3.COBRANCA = COB.COBRANCA AND (PARCELA IS NOT NULL AND PARCELA <> 1))\r\n"
				+ "    ) \r\n" + "  )\r\n" + ""
				+ "  AND P.OPCAO_NEGOCIACAO = :opcaoNegociacao AND P.ATIVO = 'S' \r\n"
				+ "  AND P.INICIO_VENCIMENTO <= C.DATA_DE_VENCIMENTO AND P.FIM_VENCIMENTO >= C.DATA_DE_VENCIMENTO\r\n"
				+ "  AND NOT EXISTS  "
				+ "(SELECT DISTINCT 1 FROM LY_NEGOCIACAO_HIST_COBRANCA NHC WHERE NHC.DATA_CANCELAMENTO IS NULL AND NHC.DATA_RETORNO IS NULL "
				+ "AND C.COBRANCA = NHC.COBRANCA)\r\n";
		// The option's charge query is embedded as an IN subquery, so its first column must yield
		// charge codes.
		if (!Validacoes.ehNullOuVazio(opcoesNeg.getQuery_cobranca())) {
			sql += " AND  C.COBRANCA in ("
					+ opcoesNeg.getQuery_cobranca() + ")\n\r";
		}

		// An explicit unit replaces the option's unit list. Otherwise the listing is limited to
		// the units configured for the option, and no unit filter is added when none are
		// configured.
		if (!Validacoes.ehNullOuVazio(unidadeResp)) {
			sql += "and cur.faculdade = :unidadeResp" + "\n\r";

			param.put("unidadeResp", unidadeResp);
		} else {
			List<Ly_opcoes_negoc_unid> opcoesUnidade = servicoOpcoesNegocUnidDAO
					.listarUnidadesOpcao(opcaoNegociacao);

			if (!Validacoes.ehNullOuVazio(opcoesUnidade)) {
				Boolean primeiraVez = true;
				String unidades = null;

				for (Ly_opcoes_negoc_unid i : opcoesUnidade) {
					if (primeiraVez) {
						// Single quotes are doubled so each value stays inside its SQL literal.
						// Example: units A and O'B become 'A','O''B'.
						unidades = "'" + i.getUnidade_ens().replace("'", "''") + "'";
						primeiraVez = false;
					} else {
						unidades += ",'" + i.getUnidade_ens().replace("'", "''") + "'";
					}
				}

				sql += "and cur.faculdade in (" + unidades + ")" + "\n\r";
			}
		}

		if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
			sql += "and a.unidade_fisica = :unidadeFisica" + "\n\r";

			param.put("unidadeFisica", unidadeFisica);
		}

		// Same rule as for units: an explicit course wins; otherwise the option's configured
		// courses apply, and no course filter is added when the list is empty.
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += "and cur.curso = :curso" + "\n\r";

			param.put("curso", curso);
		} else {
			List<Ly_opcoes_negoc_curso> opcoesCurso = this.servicoOpcoesNegocCursoDAO
					.listarCursosOpcao(opcaoNegociacao);

			if (!Validacoes.ehNullOuVazio(opcoesCurso)) {
				Boolean primeiraVez = true;
				String cursos = null;

				for (Ly_opcoes_negoc_curso i : opcoesCurso) {
					if (primeiraVez) {
						cursos = "'" + i.getCurso().replace("'", "''") + "'";
						primeiraVez = false;
					} else {
						cursos += ",'" + i.getCurso().replace("'", "''") + "'";
					}
				}

				sql += "and cur.curso in (" + cursos + ")" + "\n\r";
			}
		}

		// Counts whole days from due date to today. Example: a charge due 01/03 checked on 11/03
		// gives 10, which passes when numDiasAtraso is 10.
		if (!Validacoes.ehNullOuVazio(numDiasAtraso)) {
			sql += "  AND  DATEDIFF(DAY, CONVERT(DATE, DATA_DE_VENCIMENTO), CONVERT(DATE,GETDATE()))  >=  :numDiasAtraso \n\r";

			param.put("numDiasAtraso", numDiasAtraso);
		}

		// The charge-type filter is added only if the option enables at least one type; all five
		// flags must be non-null here because equalsIgnoreCase is called on them directly.
		if (opcoesNeg.getCob_mensalidade().equalsIgnoreCase("S")
				|| opcoesNeg.getCob_servico().equalsIgnoreCase("S")
				|| opcoesNeg.getCob_acordo().equalsIgnoreCase("S")
				|| opcoesNeg.getCob_cheque().equalsIgnoreCase("S")
				|| opcoesNeg.getCob_outros().equalsIgnoreCase("S")) {

			// A requested type is used alone only when the option enables it. A null, unknown or
			// disabled type falls back to all enabled types. Example: an option enabling 1 and 3,
			// asked for 2, filters num_cobranca in (1, 3).
			boolean informouUnicoTipo = false;
			if (!Validacoes.ehNullOuVazio(tipoCobranca)) {
				switch (tipoCobranca) {
				case 1:
					informouUnicoTipo = opcoesNeg.getCob_mensalidade()
							.equalsIgnoreCase("S");
					break;
				case 2:
					informouUnicoTipo = opcoesNeg.getCob_servico()
							.equalsIgnoreCase("S");
					break;
				case 3:
					informouUnicoTipo = opcoesNeg.getCob_acordo()
							.equalsIgnoreCase("S");
					break;
				case 4:
					informouUnicoTipo = opcoesNeg.getCob_outros()
							.equalsIgnoreCase("S");
					break;
				case 5:
					informouUnicoTipo = opcoesNeg.getCob_cheque()
							.equalsIgnoreCase("S");
					break;
				default:
					break;
				}
			}

			if (informouUnicoTipo) {
				sql += " and c.num_cobranca = :tipoCobranca ";
				param.put("tipoCobranca", tipoCobranca);
			} else {

				// Builds the comma list of enabled type numbers; jaPossuiDados decides whether a
				// comma is needed before each one. Because the list is used with IN, the 1, 2, 3,
				// 5, 4 order has no effect.
				sql += " and c.num_cobranca in (" + "\n\r";

				Boolean jaPossuiDados = false;

				if (!Validacoes.ehNullOuVazio(opcoesNeg.getCob_mensalidade())
						&& opcoesNeg.getCob_mensalidade()
								.equalsIgnoreCase("S")) {
					if (jaPossuiDados)
						sql += ", 1";
					else
						sql += "1";
					jaPossuiDados = true;
				}

				if (!Validacoes.ehNullOuVazio(opcoesNeg.getCob_servico())
						&& opcoesNeg.getCob_servico().equalsIgnoreCase("S")) {
					if (jaPossuiDados)
						sql += ", 2";
					else
						sql += "2";
					jaPossuiDados = true;
				}

				if (!Validacoes.ehNullOuVazio(opcoesNeg.getCob_acordo())
						&& opcoesNeg.getCob_acordo().equalsIgnoreCase("S")) {
					if (jaPossuiDados)
						sql += ", 3";
					else
						sql += "3";
					jaPossuiDados = true;
				}

				if (!Validacoes.ehNullOuVazio(opcoesNeg.getCob_cheque())
						&& opcoesNeg.getCob_cheque().equalsIgnoreCase("S")) {
					if (jaPossuiDados)
						sql += ", 5";
					else
						sql += "5";
					jaPossuiDados = true;
				}

				if (!Validacoes.ehNullOuVazio(opcoesNeg.getCob_outros())
						&& opcoesNeg.getCob_outros().equalsIgnoreCase("S")) {
					if (jaPossuiDados)
						sql += ", 4";
					else
						sql += "4";
					jaPossuiDados = true;
				}

				sql += " )" + "\n\r";
			}

		}

		// Excludes the students who belong to the given student set, rather than selecting them.
		if (!Validacoes.ehNullOuVazio(conjAluno)) {
			sql += " AND NOT EXISTS (SELECT 1 FROM LY_CONJ_ALUNO CA WHERE CA.CONJ_ALUNO = :conjAluno AND A.ALUNO = CA.ALUNO)"
					+ "\n\r";

			param.put("conjAluno", conjAluno);
		}

		// The due-date range applies only when both bounds are given, and both ends are inclusive.
		if (!Validacoes.ehNullOuVazio(dtIni)
				&& !Validacoes.ehNullOuVazio(dtFim)) {
			sql += " and (c.data_de_vencimento >= :dtIni and c.data_de_vencimento <= :dtFim)"
					+ "\n\r";
			param.put("dtIni", dtIni);
			param.put("dtFim", dtFim);
		}

		if (!Validacoes.ehNullOuVazio(aluno)) {
			sql += " AND A.ALUNO = :aluno" + "\n\r";
			param.put("aluno", aluno);
		}

		// HAVING keeps only charges with a positive summed balance. The optional minimum and
		// maximum are appended to the same HAVING, so they compare that sum and not individual
		// items.
		sql += "GROUP BY \r\n"
				+ "  CUR.CURSO, CUR.NOME , C.ALUNO, A.NOME_COMPL, A.SIT_ALUNO, V.COBRANCA, C.DATA_DE_VENCIMENTO, C.NUM_COBRANCA,  \r\n"
				+ "  R.TITULAR, CPF_TITULAR, CGC_TITULAR, R.ENDERECO, R.END_NUM, R.END_COMPL, R.BAIRRO, R.END_MUNICIPIO, R.CEP, \r\n"
				+ "  R.PESSOA, R.EMPRESA, R.RESP, C.COBRANCA, P.INICIO_VENCIMENTO, P.FIM_VENCIMENTO, P.DIAS_ATRASO, P.NUM_PERIODO,  \r\n"
				+ "  PESSOA_RESP.RESP_FONE, PESSOA_RESP.E_MAIL,  PESSOA_RESP.CELULAR  \r\n"
				+ "HAVING SUM(V.VALOR) > 0   \r\n";

		if (!Validacoes.ehNullOuVazio(valorMin)) {
			sql += " AND SUM(V.VALOR) >= :valorMin " + "\n\r";
			param.put("valorMin", valorMin);
		}
		if (!Validacoes.ehNullOuVazio(valorMax)) {
			sql += " AND SUM(V.VALOR) <= :valorMax " + "\n\r";
			param.put("valorMax", valorMax);
		}

		sql += "ORDER BY A.NOME_COMPL, C.ALUNO, C.DATA_DE_VENCIMENTO ASC, C.COBRANCA DESC ";

		// queryAttributes is passed unchanged to the repository together with the built SQL and
		// parameters.
		List<DataMap> result = this.getRepositorio().buscarSqlMap(sql, param,
				queryAttributes);

		// Every returned row triggers several service calls to compute final and outstanding
		// values, so cost grows with the number of charges listed.
		if (result != null && result.size() > 0) {
			for (DataMap dataMap : result) {
				Long cobranca = dataMap.getLong("COBRANCA");
				String responsavel = dataMap.getString("RESP");

				BigDecimal valorFinalDaCobranca = this.servicoItemLancamento
						.obterValorFinalDaCobranca(cobranca);
				dataMap.put("valorFinalDaCobranca", valorFinalDaCobranca);

				BigDecimal valorItensAPagar = this.servicoItemLancamento
						.obterValorItensAPagar(cobranca);

				BigDecimal valorTotalDescontoPagamento = this.servicoItemCredito
						.obterValorTotalDescontoPagamento(cobranca);
				BigDecimal valorTotalEncargoPagamento = this.servicoItemCredito
						.obterValorTotalEncargoPagamento(cobranca);

				BigDecimal valorEncargoOriginal = valorTotalEncargoPagamento;

				// Current discount and charges are computed only when something is still unpaid,
				// using the charge's boleto code. The outstanding value then becomes items plus
				// discount plus charges. Example: items 100, discount 0, charges 2 give 102.
				if (valorItensAPagar.compareTo(BigDecimal.ZERO) > 0) {
					Long codigoBoleto = this.servicoFinanceiro
							.obterCodigoBoleto(cobranca);
					// Obtem os descontos e encargos atuais.
					DescontoEncargoTD de = this.servicoCobranca
							.calculaEncargosDescontosCobranca(responsavel,
									cobranca, valorItensAPagar, codigoBoleto,
									true);

					BigDecimal descontoAtualSemFundo = de.getDesconto();
					BigDecimal encargoAtualSemFundo = de.getEncargo();

					if (valorTotalDescontoPagamento.compareTo(BigDecimal.ZERO) == 0) {
						// Usa os descontos atuais.
						valorTotalDescontoPagamento = descontoAtualSemFundo;
					}

					if (valorTotalEncargoPagamento.compareTo(BigDecimal.ZERO) == 0) {
						valorEncargoOriginal = BigDecimal.ZERO;

						// Usa os encargos atuais.
						valorTotalEncargoPagamento = encargoAtualSemFundo;
					}

					// Calcula o valor com desconto e encargo se houver
					valorItensAPagar = valorItensAPagar
							.add(descontoAtualSemFundo)
							.add(encargoAtualSemFundo);
				}

				// Stores the adjusted outstanding value and a formatted version built by
				// Formatador from that same map entry.
				dataMap.put("valorItensAPagar", valorItensAPagar);

				dataMap.put("valorAPagarVisual", Formatador.colorVermelhoOuVerde(dataMap.getBigDecimal("valorItensAPagar"), true));
			}

			// The same list object is returned in both branches; a null or empty result passes
			// through untouched.
			return result;
		}

		return result;
	}

	/**
	 * Finds the document of an option whose company appears in a negotiation history row for the
	 * agreement, optionally narrowed to one option. It fills that document with the agreement's
	 * print data and returns the row with the rendered text. If no row or document is found, it
	 * throws.
	 */
	@Override
	@Transactional
	public DataMap obterDocumentoOpcaoNegociacaoPorAcordo(Long codAcordo, Long opcaoNegociacao,
			Short numPeriodo, Short numRegra, Boolean secretaria) {

		Validacoes.validarCampoObrigatorio(codAcordo, "Acordo");

		DataMap param = new DataMap();
		param.put("acordo", codAcordo);

		// The EXISTS clause ties the option to the agreement through the company recorded in
		// LY_NEGOCIACAO_HIST_COBRANCA, not through a direct agreement link.
		String sql = "SELECT DOC.* FROM LY_DOC_NEGOC_ONLINE DOC" + "  "
				+ "JOIN LY_OPCOES_NEGOCIACAO OP ON DOC.OPCAO_NEGOCIACAO = OP.OPCAO_NEGOCIACAO" + "  "
				+ "WHERE  EXISTS (SELECT 1 FROM LY_NEGOCIACAO_HIST_COBRANCA N WHERE N.ACORDO = :acordo AND N.EMPRESA = OP.EMPRESA) ";

		if (!Validacoes.ehNullOuVazio(opcaoNegociacao)) {
			sql += "AND DOC.OPCAO_NEGOCIACAO = :opcaoNegociacao ";
			param.put("opcaoNegociacao", opcaoNegociacao);
		}

		DataMap retorno = this.getRepositorio().buscaResultadoUnicoSql(sql,
				param);

		if (!Validacoes.ehNullOuVazio(retorno) && !Validacoes.ehNullOuVazio(retorno.get("DOCUMENTO"))) {

			// Agreement data supplies the person, student and financial responsible needed both
			// for the print data and for the custom tag lookup.
			DataMap dadosAcordo = this.servicoAcordo.obterDadosAcordo(codAcordo);

			Long codPessoa = dadosAcordo.getLong("PESSOA");
			String codAluno = dadosAcordo.getString("ALUNO");
			String respFinanceiro = dadosAcordo.getString("RESP");

			DataMap dadosImpressaoAcordo = this.servicoAcordo
					.obterDadosAcordoImpressao(codPessoa, codAluno, respFinanceiro, codAcordo, opcaoNegociacao,
							secretaria, false, true, numPeriodo, numRegra);

			// Custom tags are merged after the standard print data, so on equal keys the custom
			// values replace the standard ones.
			dadosImpressaoAcordo.putAll(this.db.busca("a_TAGS_CUSTOM_ACORDO",
					codPessoa, codAluno, respFinanceiro, codAcordo, opcaoNegociacao));

			// DOCUMENTO is read as raw bytes and replaced under the same key by the rendered HTML
			// string, so callers receive a String there.
			byte[] array = (byte[]) retorno.get("DOCUMENTO");

			String html = this.htmlParser.trocaTagsHtml(dadosImpressaoAcordo, array);

			retorno.put("DOCUMENTO", html);

			return retorno;
		}

		throw new LyceumException("Documento de acordo não configurado.");
	}

}
