/*
 * Keeps the accounting routing rules for a budget year and event. Each rule pairs a credit and a
 * debit substitution account: two AY_CONTASUBST rows that share ID_SUBST and differ in CD 'C'/'D'.
 * Each of the two accounts stores up to ten complement/value items in AY_CONTASUBST_ITEMCC. The
 * insert, alter and remove methods read a flat DataMap keyed COMPL1..COMPL10, VALOR1..VALOR10,
 * ID_CONTA_SUBST_C, ID_CONTA_SUBST_D and ID_SUBST, which are the same columns
 * listarMovimentosContabeis returns, so a listed row can be passed back as the old data. Copy and
 * reorder operations hand their work to stored procedures through the shared Repositorio, and
 * every public method runs in one Spring transaction, so the unchecked LyceumException rolls back
 * rows already written in that call.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.argyros.nucleo.rn.dao.ServicoContasubstDAO;
import techne.lyceum.argyros.nucleo.rn.dao.ServicoContasubstItemccDAO;
import techne.lyceum.argyros.nucleo.rn.dao.ServicoEvcontaDAO;
import techne.lyceum.argyros.nucleo.tabela.Ay_contasubst;
import techne.lyceum.argyros.nucleo.tabela.Ay_contasubst_itemcc;
import techne.lyceum.argyros.nucleo.tabela.Ay_evconta;
import techne.lyceum.data.storedprocedures.Ay_copia_roteiro_contabil;
import techne.lyceum.data.storedprocedures.Ay_copia_roteiro_outro_evento;
import techne.lyceum.data.storedprocedures.Ay_troca_ordem_regra_subst;

@Service("servicoRoteiroContabil")
public class ServicoRoteiroContabilImpl implements ServicoRoteiroContabil {

	/**
	 * Used both for raw SQL queries and as the handle passed to each stored-procedure wrapper's
	 * execute.
	 */
	@Autowired
	private Repositorio repositorio;

	@Autowired
	private ServicoContasubstDAO servicoContasubstDAO;

	@Autowired
	private ServicoContasubstItemccDAO servicoContasubstItemccDAO;

	@Autowired
	private ServicoEvcontaDAO servicoEvcontaDAO;


	@Override
	@Transactional
	public void incluirRegrasMovimentoEspecificos(final DataMap dados) {
		// The DAO writes the credit/debit substitution pair and returns it; the loop below reads
		// elements 0 and 1, so a list with fewer than two rows fails with
		// IndexOutOfBoundsException at the first filled complement.
		final List<Ay_contasubst> idSubst = servicoContasubstDAO
				.inseriContaSubstCredDeb(dados);
		// Slots 1 to 10 match the ten COMPLn/VALORn keys; a slot whose complement is empty is
		// skipped even when its value is filled.
		for (int i = 1; i <= 10; i++) {
			if (!Validacoes.ehNullOuVazio(dados.getString("COMPL" + i))) {
				// A complement without a value aborts the whole call, and the transaction undoes
				// the substitution rows and any items already inserted; for example COMPL3 = "X"
				// with VALOR3 empty fails with the message naming Complemento 3.
				if (Validacoes.ehNullOuVazio(dados.getString("VALOR" + i))) {
					throw new LyceumException(
							"O valor do Complemento " + i + " deve ser preenchido.");
				}
				// one item for each of the two substitution accounts returned (indices 0 and 1)
				for (int credDeb = 0; credDeb <= 1; credDeb++) {
					final Ay_contasubst_itemcc umItem = new Ay_contasubst_itemcc();
					umItem.setId_contasubst(idSubst.get(credDeb).getId());
					umItem.setId_subst(idSubst.get(credDeb).getId_subst());
					umItem.setItemcc(dados.getString("COMPL" + i));
					umItem.setValor(dados.getString("VALOR" + i));
					servicoContasubstItemccDAO.incluir(umItem);
				}
			}
		}
	}


	@Override
	@Transactional
	public void alterarRegrasMovimentoEspecificos(final DataMap dadosVelho, final DataMap dadosNovo) {
		// Substitution rows are updated first and the returned pair carries the new items, while
		// the old items are found through the ids in dadosVelho, not through this result.
		final List<Ay_contasubst> idSubst = servicoContasubstDAO
				.alterarContaSubstCredDeb(dadosVelho, dadosNovo);

		for (int i = 1; i <= 10; i++) {
			// For each filled old slot, the stored item matching account id, complement, value and
			// ID_SUBST is looked up and deleted twice: once under the credit account id and once
			// under the debit one.
			if (!Validacoes.ehNullOuVazio(dadosVelho.getString("COMPL" + i))) {

				Ay_contasubst_itemcc itemExcluidoCredito = new Ay_contasubst_itemcc();
				itemExcluidoCredito.setItemcc(dadosVelho.getString("COMPL" + i));
				itemExcluidoCredito.setValor(dadosVelho.getString("VALOR" + i));
				itemExcluidoCredito.setId_contasubst(dadosVelho
						.getLong("ID_CONTA_SUBST_C"));
				itemExcluidoCredito.setId_subst(dadosVelho.getLong("ID_SUBST"));

				// The lookup result replaces the probe object, so remover receives the row
				// returned by the DAO rather than the hand-built instance.
				itemExcluidoCredito = servicoContasubstItemccDAO.buscaContaSubstItemCc(
								null,
								itemExcluidoCredito.getId_contasubst(),
								itemExcluidoCredito.getItemcc(),
								itemExcluidoCredito.getValor(),
								itemExcluidoCredito.getId_subst());
				servicoContasubstItemccDAO.remover(itemExcluidoCredito);

				Ay_contasubst_itemcc itemExcluidoDebito = new Ay_contasubst_itemcc();
				itemExcluidoDebito.setItemcc(dadosVelho.getString("COMPL" + i));
				itemExcluidoDebito.setValor(dadosVelho.getString("VALOR" + i));
				itemExcluidoDebito.setId_contasubst(dadosVelho.getLong("ID_CONTA_SUBST_D"));
				itemExcluidoDebito.setId_subst(dadosVelho.getLong("ID_SUBST"));

				itemExcluidoDebito = servicoContasubstItemccDAO.buscaContaSubstItemCc(
								null,
								itemExcluidoDebito.getId_contasubst(),
								itemExcluidoDebito.getItemcc(),
								itemExcluidoDebito.getValor(),
								itemExcluidoDebito.getId_subst());
				servicoContasubstItemccDAO.remover(itemExcluidoDebito);
			}
		}

		// All old items are deleted before any new one is inserted, so an unchanged complement is
		// removed and re-added rather than updated; new slots follow the same value check as on
		// insert.
		for (int i = 1; i <= 10; i++) {
			if (!Validacoes.ehNullOuVazio(dadosNovo.getString("COMPL" + i))) {
				if (Validacoes.ehNullOuVazio(dadosNovo.getString("VALOR" + i))) {
					throw new LyceumException(
							"O valor do Complemento " + i + " deve ser preenchido.");
				}
				for (int credDeb = 0; credDeb <= 1; credDeb++) {
					final Ay_contasubst_itemcc umItem = new Ay_contasubst_itemcc();
					umItem.setId_contasubst(idSubst.get(credDeb).getId());
					umItem.setId_subst(idSubst.get(credDeb).getId_subst());
					umItem.setItemcc(dadosNovo.getString("COMPL" + i));
					umItem.setValor(dadosNovo.getString("VALOR" + i));
					servicoContasubstItemccDAO.incluir(umItem);
				}
			}
		}
	}


	@Override
	@Transactional
    public void removerRegrasMovimentoEspecificos(final DataMap dadosVelho) {

		// Items are deleted debit first, then credit, and only after the loop are the substitution
		// rows removed, so the child rows that reference ID_CONTASUBST are gone before their
		// parents.
		for (int i = 1; i <= 10; i++) {
			if (!Validacoes.ehNullOuVazio(dadosVelho.getString("COMPL" + i))) {

				Ay_contasubst_itemcc itemExcluidoDebito = new Ay_contasubst_itemcc();
				itemExcluidoDebito.setId_contasubst(dadosVelho.getLong("ID_CONTA_SUBST_D"));
				itemExcluidoDebito.setId_subst(dadosVelho.getLong("ID_SUBST"));
				itemExcluidoDebito.setItemcc(dadosVelho.getString("COMPL" + i));
				itemExcluidoDebito.setValor(dadosVelho.getString("VALOR" + i));

				itemExcluidoDebito = servicoContasubstItemccDAO.buscaContaSubstItemCc(
						null,
						itemExcluidoDebito.getId_contasubst(),
						itemExcluidoDebito.getItemcc(),
						itemExcluidoDebito.getValor(),
						itemExcluidoDebito.getId_subst());
				servicoContasubstItemccDAO.remover(itemExcluidoDebito);

				Ay_contasubst_itemcc itemExcluidoCredito = new Ay_contasubst_itemcc();
				itemExcluidoCredito.setId_contasubst(dadosVelho.getLong("ID_CONTA_SUBST_C"));
				itemExcluidoCredito.setId_subst(dadosVelho.getLong("ID_SUBST"));
				itemExcluidoCredito.setItemcc(dadosVelho.getString("COMPL" + i));
				itemExcluidoCredito.setValor(dadosVelho.getString("VALOR" + i));

				itemExcluidoCredito = servicoContasubstItemccDAO.buscaContaSubstItemCc(
						null,
						itemExcluidoCredito.getId_contasubst(),
						itemExcluidoCredito.getItemcc(),
						itemExcluidoCredito.getValor(),
						itemExcluidoCredito.getId_subst());
				servicoContasubstItemccDAO.remover(itemExcluidoCredito);
			}

		}
		servicoContasubstDAO.removerContaSubstCredDeb(dadosVelho);

	}


	@Override
	@Transactional
	public List<DataMap> listarMovimentosContabeis(final Integer ano,
			final Integer evento, final QueryAttributes queryAttributes) {

		// Evento is checked before Ano, so when both are missing the Evento message is the one
		// reported.
		Validacoes.validarCampoObrigatorio(evento, "Evento");
		Validacoes.validarCampoObrigatorio(ano, "Ano");

		final StringBuilder sql = new StringBuilder();
		sql.append("SELECT X.LINHA,  ROW_NUMBER() over (PARTITION BY X.LINHA ORDER BY X.ID_SUBST) ORDEM, ");
		sql.append(" X.CONTA_CREDITO, X.CONTA_DEBITO, ");
		sql.append(" R1.ITEMCC COMPL1, R1.VALOR VALOR1, ");
		sql.append(" R2.ITEMCC COMPL2, R2.VALOR VALOR2, ");
		sql.append(" R3.ITEMCC COMPL3, R3.VALOR VALOR3, ");
		sql.append(" R4.ITEMCC COMPL4, R4.VALOR VALOR4, ");
		sql.append(" R5.ITEMCC COMPL5, R5.VALOR VALOR5, ");
		sql.append(" R6.ITEMCC COMPL6, R6.VALOR VALOR6, ");
		sql.append(" R7.ITEMCC COMPL7, R7.VALOR VALOR7, ");
		sql.append(" R8.ITEMCC COMPL8, R8.VALOR VALOR8, ");
		sql.append(" R9.ITEMCC COMPL9, R9.VALOR VALOR9, ");
		sql.append(" R10.ITEMCC COMPL10, R10.VALOR VALOR10, ");
		sql.append(" X.ID_CONTA_SUBST_D, ");
		sql.append(" X.ID_CONTA_SUBST_C, ");
		sql.append(" X.ID_SUBST ");
		sql.append(" FROM ( ");
		// Each credit row (CD 'C') is paired with the debit row of the same year, event, line and
		// ID_SUBST; because this is an inner join, a credit row with no matching debit row is left
		// out of the result.
		sql.append(" SELECT SC.LINHA, SC.CONTA_FINAL CONTA_CREDITO, SD.CONTA_FINAL CONTA_DEBITO, SC.ID ID_CONTA_SUBST_C, SD.ID ID_CONTA_SUBST_D, SC.ID_SUBST ");
		sql.append(" FROM AY_CONTASUBST SC ");
		sql.append(" JOIN AY_CONTASUBST SD ON (SD.CD = 'D' AND SC.ORC_ANO = SD.ORC_ANO AND SC.NUM_EVENTO = SD.NUM_EVENTO AND SC.LINHA = SD.LINHA AND  SC.ID_SUBST = SD.ID_SUBST) ");
		sql.append(" WHERE SC.CD = 'C' ");
		sql.append(" AND SC.ORC_ANO = :ano  ");
		sql.append(" AND SC.NUM_EVENTO = :evento ");
		sql.append(" ) X ");

		// Each of the ten LEFT JOINs numbers the items of an account by ID and keeps the n-th one,
		// pivoting items into COMPLn/VALORn; only items of the credit account are read, an 11th
		// item never appears, and absent items give null columns.
		sql.append(" LEFT JOIN (SELECT ID_CONTASUBST, ID_SUBST, ROW_NUMBER() OVER" +
								" (PARTITION BY ID_CONTASUBST ORDER BY ID) ORDEM, ITEMCC, VALOR" +
								" FROM AY_CONTASUBST_ITEMCC) R1 ON (R1.ORDEM = 1 AND X.ID_CONTA_SUBST_C = R1.ID_CONTASUBST AND X.ID_SUBST = R1.ID_SUBST) ");
		sql.append(" LEFT JOIN (SELECT ID_CONTASUBST, ID_SUBST, ROW_NUMBER() OVER" +
								" (PARTITION BY ID_CONTASUBST ORDER BY ID) ORDEM, ITEMCC, VALOR" +
								" FROM AY_CONTASUBST_ITEMCC) R2 ON (R2.ORDEM = 2 AND X.ID_CONTA_SUBST_C = R2.ID_CONTASUBST AND X.ID_SUBST = R2.ID_SUBST) ");
		sql.append(" LEFT JOIN (SELECT ID_CONTASUBST, ID_SUBST, ROW_NUMBER() OVER" +
								" (PARTITION BY ID_CONTASUBST ORDER BY ID) ORDEM, ITEMCC, VALOR" +
								" FROM AY_CONTASUBST_ITEMCC) R3 ON (R3.ORDEM = 3 AND X.ID_CONTA_SUBST_C = R3.ID_CONTASUBST AND X.ID_SUBST = R3.ID_SUBST) ");
		sql.append(" LEFT JOIN (SELECT ID_CONTASUBST, ID_SUBST, ROW_NUMBER() OVER" +
								" (PARTITION BY ID_CONTASUBST ORDER BY ID) ORDEM, ITEMCC, VALOR" +
								" FROM AY_CONTASUBST_ITEMCC) R4 ON (R4.ORDEM = 4 AND X.ID_CONTA_SUBST_C = R4.ID_CONTASUBST AND X.ID_SUBST = R4.ID_SUBST) ");
		sql.append(" LEFT JOIN (SELECT ID_CONTASUBST, ID_SUBST, ROW_NUMBER() OVER" +
								" (PARTITION BY ID_CONTASUBST ORDER BY ID) ORDEM, ITEMCC, VALOR" +
								" FROM AY_CONTASUBST_ITEMCC) R5 ON (R5.ORDEM = 5 AND X.ID_CONTA_SUBST_C = R5.ID_CONTASUBST AND X.ID_SUBST = R5.ID_SUBST) ");
		sql.append(" LEFT JOIN (SELECT ID_CONTASUBST, ID_SUBST, ROW_NUMBER() OVER" +
								" (PARTITION BY ID_CONTASUBST ORDER BY ID) ORDEM, ITEMCC, VALOR" +
								" FROM AY_CONTASUBST_ITEMCC) R6 ON (R6.ORDEM = 6 AND X.ID_CONTA_SUBST_C = R6.ID_CONTASUBST AND X.ID_SUBST = R6.ID_SUBST) ");
		sql.append(" LEFT JOIN (SELECT ID_CONTASUBST, ID_SUBST, ROW_NUMBER() OVER" +
								" (PARTITION BY ID_CONTASUBST ORDER BY ID) ORDEM, ITEMCC, VALOR" +
								" FROM AY_CONTASUBST_ITEMCC) R7 ON (R7.ORDEM = 7 AND X.ID_CONTA_SUBST_C = R7.ID_CONTASUBST AND X.ID_SUBST = R7.ID_SUBST) ");
		sql.append(" LEFT JOIN (SELECT ID_CONTASUBST, ID_SUBST, ROW_NUMBER() OVER" +
								" (PARTITION BY ID_CONTASUBST ORDER BY ID) ORDEM, ITEMCC, VALOR" +
								" FROM AY_CONTASUBST_ITEMCC) R8 ON (R8.ORDEM = 8 AND X.ID_CONTA_SUBST_C = R8.ID_CONTASUBST AND X.ID_SUBST = R8.ID_SUBST) ");
		sql.append(" LEFT JOIN (SELECT ID_CONTASUBST, ID_SUBST, ROW_NUMBER() OVER" +
								" (PARTITION BY ID_CONTASUBST ORDER BY ID) ORDEM, ITEMCC, VALOR" +
								" FROM AY_CONTASUBST_ITEMCC) R9 ON (R9.ORDEM = 9 AND X.ID_CONTA_SUBST_C = R9.ID_CONTASUBST AND X.ID_SUBST = R9.ID_SUBST) ");
		sql.append(" LEFT JOIN (SELECT ID_CONTASUBST, ID_SUBST, ROW_NUMBER() OVER" +
								" (PARTITION BY ID_CONTASUBST ORDER BY ID) ORDEM, ITEMCC, VALOR" +
								" FROM AY_CONTASUBST_ITEMCC) R10 ON (R10.ORDEM = 10 AND X.ID_CONTA_SUBST_C = R10.ID_CONTASUBST AND X.ID_SUBST = R10.ID_SUBST) ");
		// Rows come out by line, then by ID_SUBST, which is the same order ORDEM was numbered in.
		sql.append(" ORDER BY X.LINHA, X.ID_SUBST");

		final DataMap param = new DataMap();
		param.put("ano", ano);
		param.put("evento", evento);

		// The :ano and :evento placeholders are bound from the DataMap, and queryAttributes is
		// handed to the repository unchanged.
		return repositorio.buscarSqlMap(sql.toString(), param, queryAttributes);
	}


	@Override
	@Transactional
	public void copiarRoteiroContabil(final Integer anoOrigem, final Integer anoDestino) {

		Validacoes.validarCampoObrigatorio(anoOrigem, "Ano de Origem");
		Validacoes.validarCampoObrigatorio(anoDestino, "Ano de Destino");

		// The wrapper's parameters take BigDecimal, so each Integer year is converted, for example
		// 2023 becomes BigDecimal 2023.
		final Ay_copia_roteiro_contabil.Params params = new Ay_copia_roteiro_contabil.Params();
		params.setP_ano_origem(new BigDecimal(anoOrigem));
		params.setP_ano_destino(new BigDecimal(anoDestino));

		// All copying happens inside the procedure; this method only checks for required values
		// and forwards them.
		Ay_copia_roteiro_contabil.execute(repositorio, params);

	}


	@Override
	@Transactional
	public void copiarRoteiroContabilOutroEvento(final Integer ano,
			final Integer eventoOrigem, final Integer eventoDestino,
			final String inverter) {

		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(eventoOrigem, "Evento de Origem");
		Validacoes.validarCampoObrigatorio(eventoDestino, "Evento de Destino");
		// inverter is only checked for presence and is then passed through as given, with no
		// mapping of its value.
		Validacoes.validarCampoObrigatorio(inverter, "Inverter");

		final Ay_copia_roteiro_outro_evento.Params params = new Ay_copia_roteiro_outro_evento.Params();
		params.setP_ano(new BigDecimal(ano));
		params.setP_evento_destino(new BigDecimal(eventoDestino));
		params.setP_evento_origem(new BigDecimal(eventoOrigem));
		params.setP_inverter(inverter);

		Ay_copia_roteiro_outro_evento.execute(repositorio, params);
	}


	@Override
	@Transactional
	public void trocarIdSubst(final Integer ano, final Integer evento,
			final Integer idSubst, final Integer idSubst2) {

		// Year, event and both ID_SUBST values must be present; the labels Ordem 1 and Ordem 2 are
		// what appear in the validation messages.
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(evento, "Número do Evento");
		Validacoes.validarCampoObrigatorio(idSubst, "Ordem 1");
		Validacoes.validarCampoObrigatorio(idSubst2, "Ordem 2");

		final Ay_troca_ordem_regra_subst.Params params = new Ay_troca_ordem_regra_subst.Params();
		params.setP_orc_ano(new BigDecimal(ano));
		params.setP_num_evento(new BigDecimal(evento));
		params.setP_id_subst_1(new BigDecimal(idSubst));
		params.setP_id_subst_2(new BigDecimal(idSubst2));

		// The exchange itself happens in the procedure, which receives the two ID_SUBST values for
		// the given year and event.
		Ay_troca_ordem_regra_subst.execute(repositorio, params);
	}


	@Override
	@Transactional
	public void removerMovimentoPadraoEspecificos(final Short ano, final Integer evento,
			final Long contaCredito, final Long contaDebito) {

		Validacoes.validarCampoObrigatorio(contaCredito, "Conta Crédito");
		Validacoes.validarCampoObrigatorio(contaDebito, "Conta Débito");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(evento, "Evento");

		// Matches every substitution row of the year and event whose CONTA_BASE equals either
		// account, whatever its CD, so both sides of the rule are picked up.
		final String sql = "select * from AY_CONTASUBST"
				+ "  WHERE ORC_ANO = :ano"
				+ "  AND (CONTA_BASE = :credito"
				+ "  OR CONTA_BASE = :debito)"
				+ "  AND NUM_EVENTO = :evento ";

		final DataMap paramDataMap = new DataMap();
		paramDataMap.put("credito", contaCredito);
		paramDataMap.put("debito", contaDebito);
		paramDataMap.put("ano", ano);
		paramDataMap.put("evento", evento);

		final List<Ay_contasubst> movimentosEspecificos = repositorio
				.buscarSQLDTO(sql, paramDataMap, Ay_contasubst.class);

		// Each row's items are cleared through removerContaSubstItemCC before the row itself is
		// removed, children first.
		for (final Ay_contasubst velho : movimentosEspecificos) {
			removerContaSubstItemCC(velho.getId());
			servicoContasubstDAO.remover(velho);
		}

		// The event-account entry to delete is built from year, event, both accounts and a fixed
		// line of 1, so entries on other lines are not targeted here.
		final Ay_evconta velho = new Ay_evconta();
		velho.setPlc_conta_creditada_na_ug1(contaCredito);
		velho.setPlc_conta_debitada_na_ug1(contaDebito);
		velho.setOrc_ano(ano);
		velho.setEvento_num(evento);
		velho.setLinha(Byte.parseByte("1"));

		servicoEvcontaDAO.remover(velho);
	}


	/**
	 * Deletes every item stored under one substitution account id, across all ID_SUBST values; the
	 * account id must be present.
	 */
	private void removerContaSubstItemCC(final Long idContaSubst) {

		Validacoes.validarCampoObrigatorio(idContaSubst, "Conta Subst");

		final String sql = "SELECT * FROM AY_CONTASUBST_ITEMCC WHERE ID_CONTASUBST = :id ";
		final DataMap param = new DataMap();
		param.put("id", idContaSubst);
		final List<Ay_contasubst_itemcc> itensCc = repositorio.buscarSQLDTO(sql, param,
				Ay_contasubst_itemcc.class);
		for (final Ay_contasubst_itemcc velho : itensCc) {
			servicoContasubstItemccDAO.remover(velho);
		}
	}

}
