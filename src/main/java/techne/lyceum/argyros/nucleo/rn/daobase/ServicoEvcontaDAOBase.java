/*
 * Checks and persists rows of the AY_EVCONTA table for the Ay_evconta entity, through hooks it
 * overrides from ServicoDAO. The validation hooks check required fields, digit lengths and
 * primary-key presence in the repository. They also check five references into AY_EVENTO and
 * AY_PLANOCONTAS, and every failure is raised as a LyceumException whose text comes from
 * getErrorMessage. Each of the six execute hooks calls a stored procedure named after the table,
 * but only when existeEP returns true for that name. It passes the entity's columns as numeric
 * parameters after a VARCHAR slot and returns that slot as error text. executePrI, executePrU and
 * executePrD also copy the procedure's numeric outputs back into an entity.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.argyros.nucleo.tabela.Ay_evconta;

/**
 * Declared abstract, so it is used only through a subclass; every hook here is typed to
 * Ay_evconta.
 */
public abstract class ServicoEvcontaDAOBase extends ServicoDAO<Ay_evconta> {

	/**
	 * The same table name is spelled out again inside every stored procedure name below, so a
	 * rename has to touch those literals too.
	 */
	public String getTabela() {
		return "AY_EVCONTA";
	}

	/**
	 * Builds a fresh list on each call with one DataMap per column, in table order, each holding
	 * nomeColuna, tipoColuna and tamanhoColuna. All seven columns are numeric, with sizes 6, 4 and
	 * 2 for the three required fields and 17 for each account. The execute hooks pass the columns
	 * as procedure parameters 2 to 8 in this same order.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap evento_num = new DataMap();
		evento_num.put("nomeColuna", "EVENTO_NUM");
		evento_num.put("tipoColuna", "numeric");
		evento_num.put("tamanhoColuna", 6);
		listaColunas.add(evento_num);
		DataMap orc_ano = new DataMap();
		orc_ano.put("nomeColuna", "ORC_ANO");
		orc_ano.put("tipoColuna", "numeric");
		orc_ano.put("tamanhoColuna", 4);
		listaColunas.add(orc_ano);
		DataMap linha = new DataMap();
		linha.put("nomeColuna", "LINHA");
		linha.put("tipoColuna", "numeric");
		linha.put("tamanhoColuna", 2);
		listaColunas.add(linha);
		// The four account columns share size 17, which validarTamanhoCampos applies as a
		// character count; a 17-digit value still fits in a Java long, the type the execute hooks
		// read these columns back as.
		DataMap plc_conta_creditada_na_ug1 = new DataMap();
		plc_conta_creditada_na_ug1.put("nomeColuna", "PLC_CONTA_CREDITADA_NA_UG1");
		plc_conta_creditada_na_ug1.put("tipoColuna", "numeric");
		plc_conta_creditada_na_ug1.put("tamanhoColuna", 17);
		listaColunas.add(plc_conta_creditada_na_ug1);
		DataMap plc_conta_debitada_na_ug1 = new DataMap();
		plc_conta_debitada_na_ug1.put("nomeColuna", "PLC_CONTA_DEBITADA_NA_UG1");
		plc_conta_debitada_na_ug1.put("tipoColuna", "numeric");
		plc_conta_debitada_na_ug1.put("tamanhoColuna", 17);
		listaColunas.add(plc_conta_debitada_na_ug1);
		DataMap plc_conta_creditada_na_ug2 = new DataMap();
		plc_conta_creditada_na_ug2.put("nomeColuna", "PLC_CONTA_CREDITADA_NA_UG2");
		plc_conta_creditada_na_ug2.put("tipoColuna", "numeric");
		plc_conta_creditada_na_ug2.put("tamanhoColuna", 17);
		listaColunas.add(plc_conta_creditada_na_ug2);
		DataMap plc_conta_debitada_na_ug2 = new DataMap();
		plc_conta_debitada_na_ug2.put("nomeColuna", "PLC_CONTA_DEBITADA_NA_UG2");
		plc_conta_debitada_na_ug2.put("tipoColuna", "numeric");
		plc_conta_debitada_na_ug2.put("tamanhoColuna", 17);
		listaColunas.add(plc_conta_debitada_na_ug2);

		return listaColunas;
	}

	/**
	 * Turns a message key into user text. A branch that recognises the key first asks
	 * MensagemLyceum for it and returns that text when it differs from the key, treating an echo
	 * of the key as "not found". Only then does it fall back to the built-in Portuguese string. A
	 * key with no branch is returned unchanged, and a null key throws NullPointerException at the
	 * first equals call.
	 */
	public String getErrorMessage(String chave) {
		String mensagem = "";
		if (chave.equals("lyceum.ay_evconta.cadastro.campo.evento_num.nao.informado")) {
			// MensagemLyceum.get is called twice on a hit, once to compare with the key and once
			// to return; every branch below repeats this pattern.
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			mensagem = "Campo evento_num não informado.";
		} else if (chave.equals("lyceum.ay_evconta.cadastro.tamanho.campo.evento_num.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			mensagem = "Tamanho do campo evento_num não permitido.";
		} else if (chave.equals("lyceum.ay_evconta.cadastro.campo.orc_ano.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			mensagem = "Campo orc_ano não informado.";
		} else if (chave.equals("lyceum.ay_evconta.cadastro.tamanho.campo.orc_ano.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			mensagem = "Tamanho do campo orc_ano não permitido.";
		} else if (chave.equals("lyceum.ay_evconta.cadastro.campo.linha.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			mensagem = "Campo linha não informado.";
		} else if (chave.equals("lyceum.ay_evconta.cadastro.tamanho.campo.linha.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			mensagem = "Tamanho do campo linha não permitido.";
		} else if (chave.equals("lyceum.ay_evconta.cadastro.tamanho.campo.plc_conta_creditada_na_ug1.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			mensagem = "Tamanho do campo plc_conta_creditada_na_ug1 não permitido.";
		} else if (chave.equals("lyceum.ay_evconta.cadastro.tamanho.campo.plc_conta_debitada_na_ug1.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			mensagem = "Tamanho do campo plc_conta_debitada_na_ug1 não permitido.";
		} else if (chave.equals("lyceum.ay_evconta.cadastro.tamanho.campo.plc_conta_creditada_na_ug2.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			mensagem = "Tamanho do campo plc_conta_creditada_na_ug2 não permitido.";
		} else if (chave.equals("lyceum.ay_evconta.cadastro.tamanho.campo.plc_conta_debitada_na_ug2.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			mensagem = "Tamanho do campo plc_conta_debitada_na_ug2 não permitido.";
		} else if (chave.equals("lyceum.ay_evconta.cadastro.evconta.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			mensagem = "Evconta não cadastrado.";
		} else if (chave.equals("lyceum.ay_evconta.cadastro.evconta.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			mensagem = "Evconta já cadastrado.";
		} else if (chave.equals("lyceum.ay_evconta.cadastro.insercao.nao.permitida.nao.existe.evento.associado.a.evconta")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			mensagem = "Inserção não permitida: não existe Evento associado a Evconta.";
		} else if (chave.equals("lyceum.ay_evconta.cadastro.alteracao.nao.permitida.nao.existe.evento.associado.a.evconta")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			mensagem = "Alteração não permitida: não existe Evento associado a Evconta.";
		} else if (chave.equals("lyceum.ay_evconta.cadastro.insercao.nao.permitida.nao.existe.planocontas.associado.a.evconta")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			mensagem = "Inserção não permitida: não existe Planocontas associado a Evconta.";
		} else if (chave.equals("lyceum.ay_evconta.cadastro.alteracao.nao.permitida.nao.existe.planocontas.associado.a.evconta")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			mensagem = "Alteração não permitida: não existe Planocontas associado a Evconta.";
		} else if (chave.equals("lyceum.ay_evconta.cadastro.insercao.nao.permitida.nao.existe.planocontas.associado.a.evconta")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			mensagem = "Inserção não permitida: não existe Planocontas associado a Evconta.";
		} else if (chave.equals("lyceum.ay_evconta.cadastro.alteracao.nao.permitida.nao.existe.planocontas.associado.a.evconta")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			mensagem = "Alteração não permitida: não existe Planocontas associado a Evconta.";
		} else if (chave.equals("lyceum.ay_evconta.cadastro.insercao.nao.permitida.nao.existe.planocontas.associado.a.evconta")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			mensagem = "Inserção não permitida: não existe Planocontas associado a Evconta.";
		} else if (chave.equals("lyceum.ay_evconta.cadastro.alteracao.nao.permitida.nao.existe.planocontas.associado.a.evconta")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			mensagem = "Alteração não permitida: não existe Planocontas associado a Evconta.";
		} else if (chave.equals("lyceum.ay_evconta.cadastro.insercao.nao.permitida.nao.existe.planocontas.associado.a.evconta")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			mensagem = "Inserção não permitida: não existe Planocontas associado a Evconta.";
		} else if (chave.equals("lyceum.ay_evconta.cadastro.alteracao.nao.permitida.nao.existe.planocontas.associado.a.evconta")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			mensagem = "Alteração não permitida: não existe Planocontas associado a Evconta.";
		} else {
			// Unrecognised keys come back as they are, so callers still get a non-null message,
			// just not a translated one.
			return chave;
		}
		// Reached only when a branch matched and MensagemLyceum had no distinct text, so the
		// result is that branch's fallback string.
		return mensagem;
	}

	/**
	 * Rejects an entity whose evento_num, orc_ano or linha is flagged by Validacoes.ehNullOuVazio,
	 * checking them in that order so the first missing field is the one reported; the four account
	 * columns may stay null.
	 */
	protected void validarNull(Ay_evconta entidade, boolean validaIdentity) {
		if ((Validacoes.ehNullOuVazio(entidade.getEvento_num()))) {
			throw new LyceumException(getErrorMessage("lyceum.ay_evconta.cadastro.campo.evento_num.nao.informado"));
		}
		if ((Validacoes.ehNullOuVazio(entidade.getOrc_ano()))) {
			throw new LyceumException(getErrorMessage("lyceum.ay_evconta.cadastro.campo.orc_ano.nao.informado"));
		}
		if ((Validacoes.ehNullOuVazio(entidade.getLinha()))) {
			throw new LyceumException(getErrorMessage("lyceum.ay_evconta.cadastro.campo.linha.nao.informado"));
		}
	}

	/**
	 * Compares the decimal string of each value with its column size, so a minus sign counts as a
	 * character: orc_ano 12345 gives "12345", whose length 5 exceeds 4, and throws, while -123 has
	 * length 4 and passes. Null values skip their check and are left to validarNull.
	 */
	protected void validarTamanhoCampos(Ay_evconta entidade) {

		if (entidade.getOrc_ano() != null && entidade.getOrc_ano().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ay_evconta.cadastro.tamanho.campo.orc_ano.nao.permitido"));
		}
		// 99 is the largest non-negative linha that passes; 100 has three characters and throws,
		// and -9 is the lowest value that fits in two characters.
		if (entidade.getLinha() != null && entidade.getLinha().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ay_evconta.cadastro.tamanho.campo.linha.nao.permitido"));
		}
		// With 17 as the limit, 12345678901234567 passes and any 18-digit account throws.
		if (entidade.getPlc_conta_creditada_na_ug1() != null && entidade.getPlc_conta_creditada_na_ug1().toString().length() > 17) {
			throw new LyceumException(getErrorMessage("lyceum.ay_evconta.cadastro.tamanho.campo.plc_conta_creditada_na_ug1.nao.permitido"));
		}
		if (entidade.getPlc_conta_debitada_na_ug1() != null && entidade.getPlc_conta_debitada_na_ug1().toString().length() > 17) {
			throw new LyceumException(getErrorMessage("lyceum.ay_evconta.cadastro.tamanho.campo.plc_conta_debitada_na_ug1.nao.permitido"));
		}
		if (entidade.getPlc_conta_creditada_na_ug2() != null && entidade.getPlc_conta_creditada_na_ug2().toString().length() > 17) {
			throw new LyceumException(getErrorMessage("lyceum.ay_evconta.cadastro.tamanho.campo.plc_conta_creditada_na_ug2.nao.permitido"));
		}
		if (entidade.getPlc_conta_debitada_na_ug2() != null && entidade.getPlc_conta_debitada_na_ug2().toString().length() > 17) {
			throw new LyceumException(getErrorMessage("lyceum.ay_evconta.cadastro.tamanho.campo.plc_conta_debitada_na_ug2.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity to check by operation: insert checks only the new entity and removal
	 * only the old one. Update checks the new entity before the old, so a bad incoming value is
	 * reported ahead of a problem in the old entity. Any other OperacaoDAO value is not checked
	 * here.
	 */
	@Override
	protected void validarCampos(Ay_evconta entidadeVelha, Ay_evconta entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Uses getRepositorio().existePK so that a removal targets an existing row, an update's new
	 * key exists and an insert's key is not already taken; any other operation passes.
	 */
	@Override
	protected void validarPrimaryKey(Ay_evconta entidadeVelha, Ay_evconta entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// For removal a null key is itself an error and is reported as not registered.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ay_evconta.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ay_evconta.cadastro.evconta.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// For update a null key skips the lookup, so only a non-null key that is missing
			// throws.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ay_evconta.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ay_evconta.cadastro.evconta.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// For insert a null key also skips the lookup; only a non-null key already present
			// throws the ja.cadastrado message.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ay_evconta.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ay_evconta.cadastro.evconta.ja.cadastrado"));
			}
		}
	}

	/**
	 * On insert or update, requires that a non-null evento_num and orc_ano pair names an existing
	 * AY_EVENTO row; removal and any other operation do nothing here.
	 */
	protected void validarForeignKeyEvcEventoFk(Ay_evconta entidadeVelha, Ay_evconta entidadeNova,
			OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
		// If either half of the pair is null, the reference is not checked at all.
		if (entidadeNova.getEvento_num() != null && entidadeNova.getOrc_ano() != null) {
			// On update an unchanged pair skips the query. New (12, 3) against old (12, 3) returns
			// here even when other columns changed, while old (12, 4) forces the lookup. A null in
			// the old pair makes equals false, so the query runs.
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getEvento_num().equals(entidadeVelha.getEvento_num()) && entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano()))) {
				return;
			}
			// The placeholders :evento_num and :orc_ano are filled from the params map by key, so
			// the map keys must match them exactly. SELECT DISTINCT 1 yields at most one row,
			// which is all existeRegistroSql needs to report presence.
			String query = " SELECT DISTINCT 1 FROM AY_EVENTO WHERE  AY_EVENTO.NUM = :evento_num  AND  AY_EVENTO.ORC_ANO = :orc_ano ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("evento_num", entidadeNova.getEvento_num());
			params.put("orc_ano", entidadeNova.getOrc_ano());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the operation. When operacao.toString() lowercases to
				// insercao or alteracao, it matches a branch of getErrorMessage; otherwise the raw
				// key becomes the exception text.
				throw new LyceumException(getErrorMessage(
						"lyceum.ay_evconta.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.evento.associado.a.evconta"));
			}
		}
		}
	}

	/**
	 * Same pattern as the event check, but against AY_PLANOCONTAS for plc_conta_creditada_na_ug1
	 * together with the row's orc_ano; a null account is not looked up.
	 */
	protected void validarForeignKeyEvcPlcCreditadaNaUg1Fk(Ay_evconta entidadeVelha, Ay_evconta entidadeNova,
			OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
		if (entidadeNova.getPlc_conta_creditada_na_ug1() != null && entidadeNova.getOrc_ano() != null) {
			// On update the lookup is skipped only when both the account and orc_ano are
			// unchanged, so changing orc_ano alone re-checks every non-null account against the
			// new orc_ano.
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getPlc_conta_creditada_na_ug1().equals(entidadeVelha.getPlc_conta_creditada_na_ug1()) && entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano()))) {
				return;
			}
			// All four account checks share the planocontas message key, so the text does not say
			// which account column failed.
			String query = " SELECT DISTINCT 1 FROM AY_PLANOCONTAS WHERE  AY_PLANOCONTAS.CONTA = :plc_conta_creditada_na_ug1  AND  AY_PLANOCONTAS.ORC_ANO = :orc_ano ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("plc_conta_creditada_na_ug1", entidadeNova.getPlc_conta_creditada_na_ug1());
			params.put("orc_ano", entidadeNova.getOrc_ano());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
						"lyceum.ay_evconta.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.planocontas.associado.a.evconta"));
			}
		}
		}
	}

	/**
	 * Same check as for plc_conta_creditada_na_ug1, applied to plc_conta_creditada_na_ug2 and
	 * bound under its own placeholder name.
	 */
	protected void validarForeignKeyEvcPlcCreditadaNaUg2Fk(Ay_evconta entidadeVelha, Ay_evconta entidadeNova,
			OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
		if (entidadeNova.getPlc_conta_creditada_na_ug2() != null && entidadeNova.getOrc_ano() != null) {
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getPlc_conta_creditada_na_ug2().equals(entidadeVelha.getPlc_conta_creditada_na_ug2()) && entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano()))) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM AY_PLANOCONTAS WHERE  AY_PLANOCONTAS.CONTA = :plc_conta_creditada_na_ug2  AND  AY_PLANOCONTAS.ORC_ANO = :orc_ano ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("plc_conta_creditada_na_ug2", entidadeNova.getPlc_conta_creditada_na_ug2());
			params.put("orc_ano", entidadeNova.getOrc_ano());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
						"lyceum.ay_evconta.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.planocontas.associado.a.evconta"));
			}
		}
		}
	}

	/**
	 * Same check again for plc_conta_debitada_na_ug1, with its own placeholder and the shared
	 * planocontas message.
	 */
	protected void validarForeignKeyEvcPlcDebitadaNaUg1Fk(Ay_evconta entidadeVelha, Ay_evconta entidadeNova,
			OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
		if (entidadeNova.getPlc_conta_debitada_na_ug1() != null && entidadeNova.getOrc_ano() != null) {
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getPlc_conta_debitada_na_ug1().equals(entidadeVelha.getPlc_conta_debitada_na_ug1()) && entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano()))) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM AY_PLANOCONTAS WHERE  AY_PLANOCONTAS.CONTA = :plc_conta_debitada_na_ug1  AND  AY_PLANOCONTAS.ORC_ANO = :orc_ano ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("plc_conta_debitada_na_ug1", entidadeNova.getPlc_conta_debitada_na_ug1());
			params.put("orc_ano", entidadeNova.getOrc_ano());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
						"lyceum.ay_evconta.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.planocontas.associado.a.evconta"));
			}
		}
		}
	}

	/**
	 * Same check again for plc_conta_debitada_na_ug2, the last of the four account references.
	 */
	protected void validarForeignKeyEvcPlcDebitadaNaUg2Fk(Ay_evconta entidadeVelha, Ay_evconta entidadeNova,
			OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
		if (entidadeNova.getPlc_conta_debitada_na_ug2() != null && entidadeNova.getOrc_ano() != null) {
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getPlc_conta_debitada_na_ug2().equals(entidadeVelha.getPlc_conta_debitada_na_ug2()) && entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano()))) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM AY_PLANOCONTAS WHERE  AY_PLANOCONTAS.CONTA = :plc_conta_debitada_na_ug2  AND  AY_PLANOCONTAS.ORC_ANO = :orc_ano ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("plc_conta_debitada_na_ug2", entidadeNova.getPlc_conta_debitada_na_ug2());
			params.put("orc_ano", entidadeNova.getOrc_ano());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
						"lyceum.ay_evconta.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.planocontas.associado.a.evconta"));
			}
		}
		}
	}

	/**
	 * Runs the five reference checks in a fixed order: the event, then creditada ug1, creditada
	 * ug2, debitada ug1 and debitada ug2. The first failure throws and the remaining checks do not
	 * run.
	 */
	@Override
	protected void validarForeignKey(Ay_evconta entidadeVelha, Ay_evconta entidadeNova,
			OperacaoDAO operacao) {
		validarForeignKeyEvcEventoFk(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyEvcPlcCreditadaNaUg1Fk(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyEvcPlcCreditadaNaUg2Fk(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyEvcPlcDebitadaNaUg1Fk(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyEvcPlcDebitadaNaUg2Fk(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_AY_EVCONTA with an error slot plus the seven columns, then overwrites every
	 * field of entidade with the procedure's outputs and returns the error text, which may be
	 * null. When existeEP returns false, it returns null without touching the connection.
	 */
	@Override
	protected String executePrI(Ay_evconta entidade) {
		if (!existeEP("a_APrI_AY_EVCONTA")) {
			return null;
		}
		// The connection comes from the repository and is not closed here; only the
		// CallableStatement is released by the try-with-resources block.
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		// The eight placeholders are one error slot plus the seven columns, and this count must
		// match the procedure's parameter list.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_AY_EVCONTA(?,?,?,?,?,?,?,?)}")) {

			// Parameter 1 goes in as a SQL NULL string and is registered below as a VARCHAR out
			// parameter; whatever the procedure puts there becomes this method's return value.
			stmt.setString(1, null);
			// Each column is passed as a BigDecimal, with a null field sent as SQL NULL instead of
			// being unboxed, which would throw NullPointerException; parameters 2 to 8 follow the
			// column order of getDefinicaoColunas.
			stmt.setBigDecimal(2, entidade.getEvento_num()  != null ? new BigDecimal(entidade.getEvento_num())  : null);
			stmt.setBigDecimal(3, entidade.getOrc_ano()  != null ? new BigDecimal(entidade.getOrc_ano())  : null);
			stmt.setBigDecimal(4, entidade.getLinha()  != null ? new BigDecimal(entidade.getLinha())  : null);
			stmt.setBigDecimal(5, entidade.getPlc_conta_creditada_na_ug1()  != null ? new BigDecimal(entidade.getPlc_conta_creditada_na_ug1())  : null);
			stmt.setBigDecimal(6, entidade.getPlc_conta_debitada_na_ug1()  != null ? new BigDecimal(entidade.getPlc_conta_debitada_na_ug1())  : null);
			stmt.setBigDecimal(7, entidade.getPlc_conta_creditada_na_ug2()  != null ? new BigDecimal(entidade.getPlc_conta_creditada_na_ug2())  : null);
			stmt.setBigDecimal(8, entidade.getPlc_conta_debitada_na_ug2()  != null ? new BigDecimal(entidade.getPlc_conta_debitada_na_ug2())  : null);
			// Registering parameters 2 to 8 as NUMERIC makes them in/out, which is what lets the
			// reads after execute pick up values the procedure changed.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.execute();
			// The error text is returned rather than thrown, and the entity is updated whether or
			// not it is set, so the caller decides what a non-null value means.
			erro = stmt.getString(1);

			// A SQL NULL in an out parameter comes back from getInt, getShort and getByte as 0.
			// The account columns are checked with getObject first, so a NULL account stays null.
			entidade.setEvento_num(stmt.getInt(2));

			// orc_ano is read as a short: any value within the four-character limit, at most 9999,
			// fits below the short maximum of 32767.
			entidade.setOrc_ano(stmt.getShort(3));

			// linha is read as a byte: values within the two-character limit, -9 to 99, fit the
			// byte range of -128 to 127.
			entidade.setLinha(stmt.getByte(4));

			// Account values are read as long; a 17-digit number such as 99999999999999999 is far
			// below Long.MAX_VALUE, which has 19 digits.
			entidade.setPlc_conta_creditada_na_ug1(stmt.getObject(5) == null ? null : stmt.getLong(5));

			entidade.setPlc_conta_debitada_na_ug1(stmt.getObject(6) == null ? null : stmt.getLong(6));

			entidade.setPlc_conta_creditada_na_ug2(stmt.getObject(7) == null ? null : stmt.getLong(7));

			entidade.setPlc_conta_debitada_na_ug2(stmt.getObject(8) == null ? null : stmt.getLong(8));
			return erro;
		} catch (SQLException e) {
			// Both branches wrap only the driver's message in a TechneApplicationException, so the
			// error code does not change what the caller sees. That exception must be unchecked,
			// since this method declares no throws clause.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Same call shape as executePrI but for a_APoI_AY_EVCONTA. Only parameter 1 is registered as
	 * out, so the entity is sent in and left unchanged.
	 */
	@Override
	protected String executePoI(Ay_evconta entidade) {
		if (!existeEP("a_APoI_AY_EVCONTA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_AY_EVCONTA(?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getEvento_num()  != null ? new BigDecimal(entidade.getEvento_num())  : null);
			stmt.setBigDecimal(3, entidade.getOrc_ano()  != null ? new BigDecimal(entidade.getOrc_ano())  : null);
			stmt.setBigDecimal(4, entidade.getLinha()  != null ? new BigDecimal(entidade.getLinha())  : null);
			stmt.setBigDecimal(5, entidade.getPlc_conta_creditada_na_ug1()  != null ? new BigDecimal(entidade.getPlc_conta_creditada_na_ug1())  : null);
			stmt.setBigDecimal(6, entidade.getPlc_conta_debitada_na_ug1()  != null ? new BigDecimal(entidade.getPlc_conta_debitada_na_ug1())  : null);
			stmt.setBigDecimal(7, entidade.getPlc_conta_creditada_na_ug2()  != null ? new BigDecimal(entidade.getPlc_conta_creditada_na_ug2())  : null);
			stmt.setBigDecimal(8, entidade.getPlc_conta_debitada_na_ug2()  != null ? new BigDecimal(entidade.getPlc_conta_debitada_na_ug2())  : null);
			// Parameters 2 to 8 are plain inputs here, so nothing but the error text is read back
			// after execute.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Sends both versions of the row to a_APrU_AY_EVCONTA. Parameter 1 is the error slot, 2 to 8
	 * carry entidadeVelha and 9 to 15 carry entidadeNova, each block in getDefinicaoColunas order.
	 * The method takes the new entity first, while the procedure receives the old values first.
	 */
	@Override
	protected String executePrU(Ay_evconta entidadeNova, Ay_evconta entidadeVelha) {
		if (!existeEP("a_APrU_AY_EVCONTA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		// Fifteen placeholders: one error slot and two blocks of seven columns.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_AY_EVCONTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			// The old values are inputs only, so the procedure cannot change entidadeVelha through
			// them.
			stmt.setBigDecimal(2, entidadeVelha.getEvento_num()  != null ? new BigDecimal(entidadeVelha.getEvento_num())  : null);
			stmt.setBigDecimal(3, entidadeVelha.getOrc_ano()  != null ? new BigDecimal(entidadeVelha.getOrc_ano())  : null);
			stmt.setBigDecimal(4, entidadeVelha.getLinha()  != null ? new BigDecimal(entidadeVelha.getLinha())  : null);
			stmt.setBigDecimal(5, entidadeVelha.getPlc_conta_creditada_na_ug1()  != null ? new BigDecimal(entidadeVelha.getPlc_conta_creditada_na_ug1())  : null);
			stmt.setBigDecimal(6, entidadeVelha.getPlc_conta_debitada_na_ug1()  != null ? new BigDecimal(entidadeVelha.getPlc_conta_debitada_na_ug1())  : null);
			stmt.setBigDecimal(7, entidadeVelha.getPlc_conta_creditada_na_ug2()  != null ? new BigDecimal(entidadeVelha.getPlc_conta_creditada_na_ug2())  : null);
			stmt.setBigDecimal(8, entidadeVelha.getPlc_conta_debitada_na_ug2()  != null ? new BigDecimal(entidadeVelha.getPlc_conta_debitada_na_ug2())  : null);
			// The new values start at position 9, seven places after the old ones; for example,
			// linha is parameter 4 for the old row and 11 for the new.
			stmt.setBigDecimal(9, entidadeNova.getEvento_num()  != null ? new BigDecimal(entidadeNova.getEvento_num())  : null);
			stmt.setBigDecimal(10, entidadeNova.getOrc_ano()  != null ? new BigDecimal(entidadeNova.getOrc_ano())  : null);
			stmt.setBigDecimal(11, entidadeNova.getLinha()  != null ? new BigDecimal(entidadeNova.getLinha())  : null);
			stmt.setBigDecimal(12, entidadeNova.getPlc_conta_creditada_na_ug1()  != null ? new BigDecimal(entidadeNova.getPlc_conta_creditada_na_ug1())  : null);
			stmt.setBigDecimal(13, entidadeNova.getPlc_conta_debitada_na_ug1()  != null ? new BigDecimal(entidadeNova.getPlc_conta_debitada_na_ug1())  : null);
			stmt.setBigDecimal(14, entidadeNova.getPlc_conta_creditada_na_ug2()  != null ? new BigDecimal(entidadeNova.getPlc_conta_creditada_na_ug2())  : null);
			stmt.setBigDecimal(15, entidadeNova.getPlc_conta_debitada_na_ug2()  != null ? new BigDecimal(entidadeNova.getPlc_conta_debitada_na_ug2())  : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Only parameters 9 to 15 are in/out, so only the new values can come back changed
			// from the procedure.
			stmt.registerOutParameter(9, Types.NUMERIC);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.NUMERIC);
			stmt.registerOutParameter(12, Types.NUMERIC);
			stmt.registerOutParameter(13, Types.NUMERIC);
			stmt.registerOutParameter(14, Types.NUMERIC);
			stmt.registerOutParameter(15, Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);

			// Only entidadeNova is refreshed, reading NULLs as the insert hook does.
			entidadeNova.setEvento_num(stmt.getInt(9));

			entidadeNova.setOrc_ano(stmt.getShort(10));

			entidadeNova.setLinha(stmt.getByte(11));

			entidadeNova.setPlc_conta_creditada_na_ug1(stmt.getObject(12) == null ? null : stmt.getLong(12));

			entidadeNova.setPlc_conta_debitada_na_ug1(stmt.getObject(13) == null ? null : stmt.getLong(13));

			entidadeNova.setPlc_conta_creditada_na_ug2(stmt.getObject(14) == null ? null : stmt.getLong(14));

			entidadeNova.setPlc_conta_debitada_na_ug2(stmt.getObject(15) == null ? null : stmt.getLong(15));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Passes the same fifteen parameters as executePrU to a_APoU_AY_EVCONTA but registers only the
	 * error slot, so neither entity is modified.
	 */
	@Override
	protected String executePoU(Ay_evconta entidadeNova, Ay_evconta entidadeVelha) {
		if (!existeEP("a_APoU_AY_EVCONTA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		// The parameter layout must stay identical to executePrU's: old row in 2 to 8, new row in
		// 9 to 15.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_AY_EVCONTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getEvento_num()  != null ? new BigDecimal(entidadeVelha.getEvento_num())  : null);
			stmt.setBigDecimal(3, entidadeVelha.getOrc_ano()  != null ? new BigDecimal(entidadeVelha.getOrc_ano())  : null);
			stmt.setBigDecimal(4, entidadeVelha.getLinha()  != null ? new BigDecimal(entidadeVelha.getLinha())  : null);
			stmt.setBigDecimal(5, entidadeVelha.getPlc_conta_creditada_na_ug1()  != null ? new BigDecimal(entidadeVelha.getPlc_conta_creditada_na_ug1())  : null);
			stmt.setBigDecimal(6, entidadeVelha.getPlc_conta_debitada_na_ug1()  != null ? new BigDecimal(entidadeVelha.getPlc_conta_debitada_na_ug1())  : null);
			stmt.setBigDecimal(7, entidadeVelha.getPlc_conta_creditada_na_ug2()  != null ? new BigDecimal(entidadeVelha.getPlc_conta_creditada_na_ug2())  : null);
			stmt.setBigDecimal(8, entidadeVelha.getPlc_conta_debitada_na_ug2()  != null ? new BigDecimal(entidadeVelha.getPlc_conta_debitada_na_ug2())  : null);
			stmt.setBigDecimal(9, entidadeNova.getEvento_num()  != null ? new BigDecimal(entidadeNova.getEvento_num())  : null);
			stmt.setBigDecimal(10, entidadeNova.getOrc_ano()  != null ? new BigDecimal(entidadeNova.getOrc_ano())  : null);
			stmt.setBigDecimal(11, entidadeNova.getLinha()  != null ? new BigDecimal(entidadeNova.getLinha())  : null);
			stmt.setBigDecimal(12, entidadeNova.getPlc_conta_creditada_na_ug1()  != null ? new BigDecimal(entidadeNova.getPlc_conta_creditada_na_ug1())  : null);
			stmt.setBigDecimal(13, entidadeNova.getPlc_conta_debitada_na_ug1()  != null ? new BigDecimal(entidadeNova.getPlc_conta_debitada_na_ug1())  : null);
			stmt.setBigDecimal(14, entidadeNova.getPlc_conta_creditada_na_ug2()  != null ? new BigDecimal(entidadeNova.getPlc_conta_creditada_na_ug2())  : null);
			stmt.setBigDecimal(15, entidadeNova.getPlc_conta_debitada_na_ug2()  != null ? new BigDecimal(entidadeNova.getPlc_conta_debitada_na_ug2())  : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Mirrors executePrI for a_APrD_AY_EVCONTA. The row being removed is sent as in/out
	 * parameters, and every field of entidade is overwritten from the outputs.
	 */
	@Override
	protected String executePrD(Ay_evconta entidade) {
		if (!existeEP("a_APrD_AY_EVCONTA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		// Eight placeholders, laid out exactly as in the insert hooks.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_AY_EVCONTA(?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getEvento_num()  != null ? new BigDecimal(entidade.getEvento_num())  : null);
			stmt.setBigDecimal(3, entidade.getOrc_ano()  != null ? new BigDecimal(entidade.getOrc_ano())  : null);
			stmt.setBigDecimal(4, entidade.getLinha()  != null ? new BigDecimal(entidade.getLinha())  : null);
			stmt.setBigDecimal(5, entidade.getPlc_conta_creditada_na_ug1()  != null ? new BigDecimal(entidade.getPlc_conta_creditada_na_ug1())  : null);
			stmt.setBigDecimal(6, entidade.getPlc_conta_debitada_na_ug1()  != null ? new BigDecimal(entidade.getPlc_conta_debitada_na_ug1())  : null);
			stmt.setBigDecimal(7, entidade.getPlc_conta_creditada_na_ug2()  != null ? new BigDecimal(entidade.getPlc_conta_creditada_na_ug2())  : null);
			stmt.setBigDecimal(8, entidade.getPlc_conta_debitada_na_ug2()  != null ? new BigDecimal(entidade.getPlc_conta_debitada_na_ug2())  : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);

			// The reads below take positions 2 to 8 in the same order the values were set above,
			// so adding a column means shifting both lists together.
			entidade.setEvento_num(stmt.getInt(2));

			entidade.setOrc_ano(stmt.getShort(3));

			entidade.setLinha(stmt.getByte(4));

			entidade.setPlc_conta_creditada_na_ug1(stmt.getObject(5) == null ? null : stmt.getLong(5));

			entidade.setPlc_conta_debitada_na_ug1(stmt.getObject(6) == null ? null : stmt.getLong(6));

			entidade.setPlc_conta_creditada_na_ug2(stmt.getObject(7) == null ? null : stmt.getLong(7));

			entidade.setPlc_conta_debitada_na_ug2(stmt.getObject(8) == null ? null : stmt.getLong(8));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Companion of executePrD for a_APoD_AY_EVCONTA: the removed row's values go in as inputs
	 * only, and the method returns just the procedure's error text.
	 */
	@Override
	protected String executePoD(Ay_evconta entidade) {
		if (!existeEP("a_APoD_AY_EVCONTA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_AY_EVCONTA(?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getEvento_num()  != null ? new BigDecimal(entidade.getEvento_num())  : null);
			stmt.setBigDecimal(3, entidade.getOrc_ano()  != null ? new BigDecimal(entidade.getOrc_ano())  : null);
			stmt.setBigDecimal(4, entidade.getLinha()  != null ? new BigDecimal(entidade.getLinha())  : null);
			stmt.setBigDecimal(5, entidade.getPlc_conta_creditada_na_ug1()  != null ? new BigDecimal(entidade.getPlc_conta_creditada_na_ug1())  : null);
			stmt.setBigDecimal(6, entidade.getPlc_conta_debitada_na_ug1()  != null ? new BigDecimal(entidade.getPlc_conta_debitada_na_ug1())  : null);
			stmt.setBigDecimal(7, entidade.getPlc_conta_creditada_na_ug2()  != null ? new BigDecimal(entidade.getPlc_conta_creditada_na_ug2())  : null);
			stmt.setBigDecimal(8, entidade.getPlc_conta_debitada_na_ug2()  != null ? new BigDecimal(entidade.getPlc_conta_debitada_na_ug2())  : null);
			// Only the error slot is registered and read back, so the entity passed in is left as
			// it was.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

}
