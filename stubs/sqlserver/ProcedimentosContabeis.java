// Stand-in for stored procedures of the product's SQL Server database (H2 aliases): the accounting (Argyros)
// movement and its export, that IntegracaoArgyrosON runs (threads ThreadProcGeraMovContab and
// ThreadProcCarregaAyExporta*). Registered in src/main/resources/import.sql.
// PROC_GERA_MOV_CONTAB posts the billed items to the ledger; PROC_CARREGA_AY_EXPORTA_MOV_CONTAB loads the posted
// entries into AY_EXPORTA_MOV_CONTAB, read back by listarExportaMovContab. PROC_CARREGA_AY_EXPORTA_RECEBIMENTOS and
// PROC_CARREGA_AY_EXPORTA_DEVOLUCOES are plain stand-ins (no error, nothing loaded; see README).
// The year's copies ArgyrosON runs: AY_COPIA_PLANO_CONTAS (chart of accounts), AY_COPIA_EVENTOS (events and their
// links), AY_COPIA_ROTEIRO_CONTABIL (the events' routes and substitution rules), AY_COPIA_ROTEIRO_OUTRO_EVENTO, and
// AY_TROCA_ORDEM_REGRA_SUBST (two substitution rules swap their order). AY_CONSOL_ESBOCO consolidates the draft that
// ServicoContabiliza.inserir writes into an act and its ledger entries. OrcamentoDoProprioAno is AY_ORCAMENTO's trigger.
package sqlserver;

import static sqlserver.ProcedimentosBanco.consultaColunas;
import static sqlserver.ProcedimentosBanco.executa;
import static sqlserver.ProcedimentosBanco.insere;
import static sqlserver.ProcedimentosBanco.linha;
import static sqlserver.ProcedimentosBanco.linhas;
import static sqlserver.ProcedimentosBanco.primeiro;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

import org.h2.tools.TriggerAdapter;

public final class ProcedimentosContabeis {

	private ProcedimentosContabeis() {
	}

	/** PROC_GERA_MOV_CONTAB(tipo, continua_com_erro, log_detalhado, data_limite): posts to the ledger the debit items
	 *  (LY_ITEM_LANC) of billed charges (DATA_DE_FATURAMENTO set) not yet sent to accounting, dated (DATA_CONTABIL, else
	 *  DATA) up to the limit (now when none). Each item is an act (AY_ATOADM, numbered as the run's batch); each billing
	 *  event of its year (AY_EVENTOS_FATURAMENTO whose COLUNA_FATURAMENTO is VALOR, the item's value) an act item
	 *  (AY_ITEMATO), its summary linking it to the charge (AY_RESUMO_ATO) and, per line of the event's route (AY_EVCONTA),
	 *  a ledger entry (AY_RAZAO) for each account the line debits or credits, UG 1 and 2. The item and its queue row
	 *  (LY_MOVIMENTO_TEMPORAL) are stamped sent with the batch (LOTE_CONTABIL); an item whose year has no billing event
	 *  is left for a later run. tipo, continua_com_erro and log_detalhado are not applied. */
	public static void procGeraMovContab(Connection con, String tipo, String continuaComErro, String logDetalhado,
			Timestamp limite) throws SQLException {
		Timestamp agora = new Timestamp(System.currentTimeMillis());
		long lote = ((Number) primeiro(con, "SELECT ISNULL(MAX(LOTE_CONTABIL), 0) + 1 FROM LY_ITEM_LANC")).longValue();
		for (Object[] i : linhas(con, "SELECT I.COBRANCA, I.ITEMCOBRANCA, I.VALOR, ISNULL(I.DATA_CONTABIL, I.DATA), C.ALUNO, C.RESP, "
				+ "R.CPF_TITULAR, R.CGC_TITULAR, I.CENTRO_DE_CUSTO, I.NATUREZA, ISNULL(C.UNID_FISICA, A.UNIDADE_FISICA), I.CODIGO_LANC, "
				+ "C.DATA_DE_VENCIMENTO, C.DATA_DE_FATURAMENTO, I.DATA, YEAR(ISNULL(I.DATA_CONTABIL, I.DATA)) FROM LY_ITEM_LANC I JOIN LY_COBRANCA C ON C.COBRANCA = I.COBRANCA "
				+ "JOIN LY_ALUNO A ON A.ALUNO = C.ALUNO JOIN LY_RESP_FINAN R ON R.RESP = C.RESP WHERE C.DATA_DE_FATURAMENTO IS NOT NULL "
				+ "AND I.DT_ENVIO_CONTAB IS NULL AND ISNULL(I.DATA_CONTABIL, I.DATA) <= ? ORDER BY I.COBRANCA, I.ITEMCOBRANCA",
				limite != null ? limite : agora)) {
			Object ano = i[15], ug = i[10] == null ? "" : i[10].toString();
			List<Object[]> eventos = linhas(con, "SELECT F.EVENTO_NUM, E.DESCR FROM AY_EVENTOS_FATURAMENTO F JOIN AY_EVENTO E "
					+ "ON E.NUM = F.EVENTO_NUM AND E.ORC_ANO = ? WHERE UPPER(F.COLUNA_FATURAMENTO) = 'VALOR' ORDER BY F.EVENTO_NUM", ano);
			if (eventos.isEmpty()) {
				continue;
			}
			Object ato = insere(con, "INSERT INTO AY_ATOADM (ORC_ANO, UG, TIPODOC, NUM, DATA, DATACONTAB, ESTORNO, NUMPROC, DESCR, "
					+ "USU_USUARIO) VALUES (?, LEFT(?, 6), 'LY', ?, ?, ?, 'N', ?, ?, 'LYCEUM')", ano, ug, lote, agora, i[3], lote,
					"Cobrança " + i[0] + " item " + i[1]);
			int n = 0;
			for (Object[] e : eventos) {
				Object itemAto = insere(con, "INSERT INTO AY_ITEMATO (ATO_ID, ITEMATO, ORC_ANO, EVENTO_NUM, VALOR, AEV_CODALIASEV) VALUES "
						+ "(?, ?, ?, ?, ?, (SELECT ISNULL(MIN(AEV_CODALIASEV), 0) FROM AY_ALIASEVENTO WHERE ORC_ANO = ? AND EVENTO_NUM = ?))",
						ato, ++n, ano, e[0], i[2], ano, e[0]);
				executa(con, "INSERT INTO AY_RESUMO_ATO (ATO_ID, ITEMATO_ID, DT_PROCESSAMENTO, NUMPROC, DATACONTAB, EVENTO_NUM, EVENTO_DESCR, "
						+ "VALOR, VALOR_SINAL, COBRANCA, ITEMCOBRANCA, ALUNO, RESP, CPF_RESP, CNPJ_RESP, CENTRO_DE_CUSTO, NATUREZA, UNIDADE, "
						+ "UNIDADE_FISICA, CODIGO_LANC, DT_VENC, DT_FATURAMENTO_COB, DT_REGISTRO_ITEM) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
						+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", ato, itemAto, agora, lote, i[3], e[0], e[1], i[2], i[2], i[0], i[1], i[4],
						i[5], i[6], i[7], i[8], i[9], ug, i[10], i[11], i[12], i[13], i[14]);
				razao(con, itemAto, ano, e[0], ug, ug, i[3], i[2], i[8], false);
			}
			executa(con, "UPDATE LY_ITEM_LANC SET DT_ENVIO_CONTAB = ?, LOTE_CONTABIL = ? WHERE COBRANCA = ? AND ITEMCOBRANCA = ?",
					agora, lote, i[0], i[1]);
			executa(con, "UPDATE LY_MOVIMENTO_TEMPORAL SET DT_ENVIO_CONTAB = ?, LOTE_CONTABIL = ?, DT_CONTABIL = ? WHERE ENTIDADE = "
					+ "'Ly_Item_Lanc' AND ID1 = ? AND ID2 = ?", agora, lote, i[3], i[0].toString(), i[1].toString());
		}
	}

	/** PROC_CARREGA_AY_EXPORTA_MOV_CONTAB: loads each ledger entry not yet exported (AY_RAZAO, by its NUM) into
	 *  AY_EXPORTA_MOV_CONTAB with its event, charge and payer (AY_RESUMO_ATO), the unit's CNPJ and the inclusion date;
	 *  the document is the charge and item. */
	public static void procCarregaAyExportaMovContab(Connection con) throws SQLException {
		executa(con, "INSERT INTO AY_EXPORTA_MOV_CONTAB (NUM, DATACONTAB, CD, CONTA, VALOR, UNIDADE, CNPJ_UNIDADE, CENTRO_DE_CUSTO, "
				+ "DOCUMENTO, EVENTO_NUM, EVENTO_DESCR, COBRANCA, LOTE_RECEBIMENTO, NUM_ACORDO, CPF_RESP, CNPJ_RESP, NOME_RESP, DATA_INCLUSAO) "
				+ "SELECT R.NUM, R.DATACONTAB, R.CD, CAST(R.CONTA AS VARCHAR), R.VALOR, ISNULL(RA.UNIDADE_FISICA, R.UG), U.CGC, "
				+ "RA.CENTRO_DE_CUSTO, CONCAT(RA.COBRANCA, '-', RA.ITEMCOBRANCA), RA.EVENTO_NUM, RA.EVENTO_DESCR, RA.COBRANCA, "
				+ "RA.LOTE_CREDITO, RA.ACORDO, RA.CPF_RESP, RA.CNPJ_RESP, F.TITULAR, CURRENT_TIMESTAMP FROM AY_RAZAO R "
				+ "JOIN AY_RESUMO_ATO RA ON RA.ITEMATO_ID = R.ITEMATO_ID LEFT JOIN LY_RESP_FINAN F ON F.RESP = RA.RESP "
				+ "LEFT JOIN LY_UNIDADE_FISICA U ON U.UNIDADE_FIS = RA.UNIDADE_FISICA "
				+ "WHERE NOT EXISTS (SELECT 1 FROM AY_EXPORTA_MOV_CONTAB X WHERE X.NUM = R.NUM) ORDER BY R.NUM");
	}

	/** PROC_CARREGA_AY_EXPORTA_RECEBIMENTOS and PROC_CARREGA_AY_EXPORTA_DEVOLUCOES: plain stand-ins, no error; they load
	 *  no receipts nor refunds (see README). */
	public static void semCarga(Connection con) {
	}

	/** AY_CONSOL_ESBOCO(OUT ato_id, esboco_id, OUT mensagem): consolidates the draft (AY_ESBOCO) into an act (AY_ATOADM) of
	 *  its year, UG, document type, dates, reversal flag, process, description and user (else the database's), numbered the
	 *  next of its year, UG and type. Each draft item (AY_ITEMESBOCO) is an act item (AY_ITEMATO, the event's first alias)
	 *  with its complements (AY_ITEMATOCC: the item's own, AY_ITEMESBOCOCC, and in UG 1 the draft's, AY_COMPLESBOCO, the
	 *  item does not give) and, per line of the event's route (AY_EVCONTA), a ledger entry (AY_RAZAO) for each account the
	 *  line debits or credits, UG 1 the draft's and UG 2 the item's (UG_2, else the draft's); a reversal (ESTORNO 'S')
	 *  swaps debit and credit. The message is empty when consolidated; otherwise it tells what is missing (the draft, its
	 *  items, an item's value, the event or its route in the year) and nothing is written. The substitution rules
	 *  (AY_CONTASUBST), the complements' validation and the entries' cost-centre content are not applied. */
	public static ResultSet ayConsolEsboco(Connection con, BigDecimal atoId, BigDecimal esboco, String mensagem) throws SQLException {
		if (consultaColunas(con)) {
			return linha("NNV");
		}
		List<Object[]> rascunho = linhas(con, "SELECT ORC_ANO, UG, TIPODOC, DATA, DATACONTAB, ESTORNO, NUMPROC, DESCR, "
				+ "ISNULL(USUARIO, USER()) FROM AY_ESBOCO WHERE ESBOCO_ID = ?", esboco);
		if (rascunho.isEmpty()) {
			return linha("NNV", null, esboco, "Esboço " + esboco + " não encontrado.");
		}
		Object[] e = rascunho.get(0);
		List<Object[]> itens = linhas(con, "SELECT ITEM, EVENTO_NUM, VALOR, ISNULL(UG_2, ?) FROM AY_ITEMESBOCO WHERE ESBOCO_ID = ? "
				+ "ORDER BY ITEM", e[1], esboco);
		String falta = itens.isEmpty() ? "Esboço " + esboco + " sem itens." : null;
		for (int n = 0; falta == null && n < itens.size(); n++) {
			Object[] i = itens.get(n);
			if (i[2] == null) {
				falta = "Item " + i[0] + " do esboço sem valor.";
			} else if (primeiro(con, "SELECT 1 FROM AY_EVENTO WHERE NUM = ? AND ORC_ANO = ?", i[1], e[0]) == null) {
				falta = "Evento " + i[1] + " não cadastrado em " + e[0] + ".";
			} else if (primeiro(con, "SELECT 1 FROM AY_EVCONTA WHERE EVENTO_NUM = ? AND ORC_ANO = ?", i[1], e[0]) == null) {
				falta = "Evento " + i[1] + " sem roteiro contábil em " + e[0] + ".";
			}
		}
		if (falta != null) {
			return linha("NNV", null, esboco, falta);
		}
		Object ato = insere(con, "INSERT INTO AY_ATOADM (ORC_ANO, UG, TIPODOC, NUM, DATA, DATACONTAB, ESTORNO, NUMPROC, DESCR, "
				+ "USU_USUARIO) VALUES (?, ?, ?, (SELECT ISNULL(MAX(NUM), 0) + 1 FROM AY_ATOADM WHERE ORC_ANO = ? AND UG = ? AND "
				+ "TIPODOC = ?), ?, ?, ?, ?, ?, ?)", e[0], e[1], e[2], e[0], e[1], e[2], e[3], e[4], e[5], e[6], e[7], e[8]);
		for (Object[] i : itens) {
			Object itemAto = insere(con, "INSERT INTO AY_ITEMATO (ATO_ID, ITEMATO, ORC_ANO, EVENTO_NUM, VALOR, AEV_CODALIASEV, UG_2) "
					+ "VALUES (?, ?, ?, ?, ?, (SELECT ISNULL(MIN(AEV_CODALIASEV), 0) FROM AY_ALIASEVENTO WHERE ORC_ANO = ? AND "
					+ "EVENTO_NUM = ?), ?)", ato, i[0], e[0], i[1], i[2], e[0], i[1], i[3]);
			executa(con, "INSERT INTO AY_ITEMATOCC (ITEMATO_ID, NUMUG, ITEMCC_ITEMCC, CONTEUDO) SELECT ?, NUMUG, ITEMCC, CONTEUDO "
					+ "FROM AY_ITEMESBOCOCC WHERE ESBOCO_ID = ? AND ITEM = ?", itemAto, esboco, i[0]);
			executa(con, "INSERT INTO AY_ITEMATOCC (ITEMATO_ID, NUMUG, ITEMCC_ITEMCC, CONTEUDO) SELECT ?, 1, ITEMCC, CONTEUDO FROM "
					+ "AY_COMPLESBOCO C WHERE ESBOCO_ID = ? AND NOT EXISTS (SELECT 1 FROM AY_ITEMESBOCOCC X WHERE X.ESBOCO_ID = ? "
					+ "AND X.ITEM = ? AND X.NUMUG = 1 AND X.ITEMCC = C.ITEMCC)", itemAto, esboco, esboco, i[0]);
			razao(con, itemAto, e[0], i[1], e[1], i[3], e[4], i[2], null, "S".equals(e[5]));
		}
		return linha("NNV", new BigDecimal(ato.toString()), esboco, "");
	}

	/** Per line of the event's route of the year (AY_EVCONTA), a ledger entry (AY_RAZAO) of the act item for each account
	 *  the line debits or credits, in UG 1 (ug) and UG 2 (ug2), its cost-centre type the account's; inverte swaps debit
	 *  and credit. */
	private static void razao(Connection con, Object itemAto, Object ano, Object evento, Object ug, Object ug2, Object data,
			Object valor, Object conteudoCc, boolean inverte) throws SQLException {
		for (Object[] linha : linhas(con, "SELECT PLC_CONTA_DEBITADA_NA_UG1, PLC_CONTA_CREDITADA_NA_UG1, PLC_CONTA_DEBITADA_NA_UG2, "
				+ "PLC_CONTA_CREDITADA_NA_UG2 FROM AY_EVCONTA WHERE EVENTO_NUM = ? AND ORC_ANO = ? ORDER BY LINHA", evento, ano)) {
			for (int k = 0; k < 4; k++) {
				if (linha[k] != null) {
					boolean debito = (k % 2 == 0) != inverte;
					executa(con, "INSERT INTO AY_RAZAO (ITEMATO_ID, ORC_ANO, UG, NUMUG, CONTA, DATACONTAB, CREDITO, DEBITO, CD, VALOR, "
							+ "TIPOCC, CONTEUDOCC) VALUES (?, ?, LEFT(?, 6), ?, ?, ?, ?, ?, ?, ?, (SELECT ISNULL(MIN(CC_TIPOCC), 0) "
							+ "FROM AY_PLANOCONTAS WHERE ORC_ANO = ? AND CONTA = ?), ?)", itemAto, ano, k < 2 ? ug : ug2, k / 2 + 1,
							linha[k], data, debito ? BigDecimal.ZERO : valor, debito ? valor : BigDecimal.ZERO, debito ? "D" : "C", valor,
							ano, linha[k], conteudoCc);
				}
			}
		}
	}

	/** AY_COPIA_PLANO_CONTAS(ano_origem, ano_destino): copies the chart of accounts (AY_PLANOCONTAS) of one budget year to
	 *  another, which must have none yet. */
	public static void ayCopiaPlanoContas(Connection con, BigDecimal origem, BigDecimal destino) throws SQLException {
		copiaAno(con, "o plano de contas", origem, destino, "AY_PLANOCONTAS");
	}

	/** AY_COPIA_EVENTOS(ano_origem, ano_destino): copies the events of one budget year (AY_EVENTO) to another, which must
	 *  have none yet, with their aliases, documents, users, cancelling and unblocking events. */
	public static void ayCopiaEventos(Connection con, BigDecimal origem, BigDecimal destino) throws SQLException {
		copiaAno(con, "eventos", origem, destino, "AY_EVENTO", "AY_ALIASEVENTO", "AY_EVDOC", "AY_EVUSER", "AY_EVANULEV",
				"AY_EVDESBLOQ");
	}

	/** AY_COPIA_ROTEIRO_CONTABIL(ano_origem, ano_destino): copies the accounting route of one budget year to another, which
	 *  must have none yet: the events' lines (AY_EVCONTA) and their substitution rules (AY_CONTASUBST, with their
	 *  complement items AY_CONTASUBST_ITEMCC). */
	public static void ayCopiaRoteiroContabil(Connection con, BigDecimal origem, BigDecimal destino) throws SQLException {
		copiaAno(con, "roteiro contábil", origem, destino, "AY_EVCONTA");
		copiaRegras(con, linhas(con, "SELECT ID FROM AY_CONTASUBST WHERE ORC_ANO = ? ORDER BY ID", origem), "ORC_ANO", destino, false);
	}

	/** AY_COPIA_ROTEIRO_OUTRO_EVENTO(ano, evento_origem, evento_destino, inverter): copies one event's route lines
	 *  (AY_EVCONTA) and substitution rules to another event of the year, which must have none yet; inverter 'S' swaps
	 *  debit and credit. */
	public static void ayCopiaRoteiroOutroEvento(Connection con, BigDecimal ano, BigDecimal origem, BigDecimal destino,
			String inverter) throws SQLException {
		if (primeiro(con, "SELECT 1 FROM AY_EVCONTA WHERE ORC_ANO = ? AND EVENTO_NUM = ?", ano, destino) != null) {
			throw new SQLException("O evento " + destino + " já possui roteiro contábil em " + ano + ".");
		}
		boolean inv = "S".equals(inverter);
		executa(con, "INSERT INTO AY_EVCONTA (EVENTO_NUM, ORC_ANO, LINHA, PLC_CONTA_CREDITADA_NA_UG1, PLC_CONTA_DEBITADA_NA_UG1, "
				+ "PLC_CONTA_CREDITADA_NA_UG2, PLC_CONTA_DEBITADA_NA_UG2) SELECT ?, ORC_ANO, LINHA, " + (inv
				? "PLC_CONTA_DEBITADA_NA_UG1, PLC_CONTA_CREDITADA_NA_UG1, PLC_CONTA_DEBITADA_NA_UG2, PLC_CONTA_CREDITADA_NA_UG2"
				: "PLC_CONTA_CREDITADA_NA_UG1, PLC_CONTA_DEBITADA_NA_UG1, PLC_CONTA_CREDITADA_NA_UG2, PLC_CONTA_DEBITADA_NA_UG2")
				+ " FROM AY_EVCONTA WHERE ORC_ANO = ? AND EVENTO_NUM = ?", destino, ano, origem);
		copiaRegras(con, linhas(con, "SELECT ID FROM AY_CONTASUBST WHERE ORC_ANO = ? AND NUM_EVENTO = ? ORDER BY ID", ano, origem),
				"NUM_EVENTO", destino, inv);
	}

	/** AY_TROCA_ORDEM_REGRA_SUBST(orc_ano, num_evento, id_subst_1, id_subst_2): the event's two substitution rules
	 *  (AY_CONTASUBST and its items, by ID_SUBST) swap their order. */
	public static void ayTrocaOrdemRegraSubst(Connection con, BigDecimal ano, BigDecimal evento, BigDecimal id1, BigDecimal id2)
			throws SQLException {
		executa(con, "UPDATE AY_CONTASUBST_ITEMCC SET ID_SUBST = CASE WHEN ID_SUBST = ? THEN ? ELSE ? END WHERE ID_SUBST IN (?, ?) "
				+ "AND ID_CONTASUBST IN (SELECT ID FROM AY_CONTASUBST WHERE ORC_ANO = ? AND NUM_EVENTO = ?)", id1, id2, id1, id1, id2,
				ano, evento);
		executa(con, "UPDATE AY_CONTASUBST SET ID_SUBST = CASE WHEN ID_SUBST = ? THEN ? ELSE ? END WHERE ORC_ANO = ? AND NUM_EVENTO = ? "
				+ "AND ID_SUBST IN (?, ?)", id1, id2, id1, ano, evento, id1, id2);
	}

	/** Copies each table's rows of year origem (column ORC_ANO) to year destino; an error when the first table already
	 *  has rows in destino. */
	private static void copiaAno(Connection con, String nome, BigDecimal origem, BigDecimal destino, String... tabelas)
			throws SQLException {
		if (primeiro(con, "SELECT 1 FROM " + tabelas[0] + " WHERE ORC_ANO = ?", destino) != null) {
			throw new SQLException("O ano " + destino + " já possui " + nome + ".");
		}
		for (String t : tabelas) {
			StringBuilder colunas = new StringBuilder(), valores = new StringBuilder();
			for (Object[] c : linhas(con, "SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA = SCHEMA() "
					+ "AND TABLE_NAME = ? ORDER BY ORDINAL_POSITION", t)) {
				colunas.append(colunas.length() == 0 ? "" : ", ").append(c[0]);
				valores.append(valores.length() == 0 ? "" : ", ").append("ORC_ANO".equals(c[0]) ? "?" : c[0]);
			}
			executa(con, "INSERT INTO " + t + " (" + colunas + ") SELECT " + valores + " FROM " + t + " WHERE ORC_ANO = ?",
					destino, origem);
		}
	}

	/** Copies the substitution rules (AY_CONTASUBST) of the ids given, with their items, setting coluna (the year or the
	 *  event) to valor; inverter swaps their debit/credit side (CD). */
	private static void copiaRegras(Connection con, List<Object[]> regras, String coluna, BigDecimal valor, boolean inverter)
			throws SQLException {
		String cd = inverter ? "CASE CD WHEN 'D' THEN 'C' WHEN 'C' THEN 'D' ELSE CD END" : "CD";
		for (Object[] r : regras) {
			Object id = insere(con, "INSERT INTO AY_CONTASUBST (ORC_ANO, NUM_EVENTO, CONTA_BASE, CONTA_FINAL, LINHA, UG, CD, ID_SUBST) "
					+ "SELECT " + ("ORC_ANO".equals(coluna) ? "?, NUM_EVENTO" : "ORC_ANO, ?") + ", CONTA_BASE, CONTA_FINAL, LINHA, UG, " + cd
					+ ", ID_SUBST FROM AY_CONTASUBST WHERE ID = ?", valor, r[0]);
			executa(con, "INSERT INTO AY_CONTASUBST_ITEMCC (ID_CONTASUBST, ITEMCC, VALOR, OBS, ID_SUBST) SELECT ?, ITEMCC, VALOR, OBS, "
					+ "ID_SUBST FROM AY_CONTASUBST_ITEMCC WHERE ID_CONTASUBST = ?", id, r[0]);
		}
	}

	/**
	 * AY_ORCAMENTO's insert trigger: a budget stored without ORC_ANO gets its own year (ANO) there, the column the
	 * route, substitution and ledger listings join on (the program never writes it).
	 */
	public static final class OrcamentoDoProprioAno extends TriggerAdapter {
		@Override
		public void fire(Connection con, ResultSet antes, ResultSet depois) throws SQLException {
			if (depois.getObject("ORC_ANO") == null)
				depois.updateObject("ORC_ANO", depois.getObject("ANO"));
		}
	}

}
