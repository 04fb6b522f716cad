/*
 * Supplies the table-specific parts of a ServicoDAO for AY_PLANOCONTAS: column metadata, message
 * lookup, field checks and calls to optional stored procedures. The validar methods each throw a
 * LyceumException whose text comes from getErrorMessage, so the first rule that fails stops the
 * operation. Field checks run on the entity the operation acts on: the new one for insertion and
 * alteration, the old one for removal. The reference and foreign-key checks query AY_CC,
 * AY_ORCAMENTO, AY_CONTASUBST, AY_EVCONTA and AY_RAZAO through the repository, matching rows by
 * orc_ano and conta. The six execute methods pass the entity's columns to a database procedure and
 * return that procedure's message, or return null when the procedure does not exist.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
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
import techne.lyceum.argyros.nucleo.tabela.Ay_planocontas;

/**
 * Declared abstract, so callers use a concrete subclass; the type argument ties every inherited
 * operation and every hook below to Ay_planocontas entities.
 */
public abstract class ServicoPlanocontasDAOBase extends ServicoDAO<Ay_planocontas> {

	/**
	 * The upper-case name matches the table part of the six procedure names used by the execute
	 * methods below.
	 */
	public String getTabela() {
		return "AY_PLANOCONTAS";
	}

	/**
	 * Builds a new list on every call, so callers may change it without affecting later calls.
	 * Each of the nineteen entries is a DataMap with the keys nomeColuna, tipoColuna and
	 * tamanhoColuna.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// The size 4 here matches the four-character limit that validarTamanhoCampos enforces on
		// orc_ano.
		DataMap orc_ano = new DataMap();
		orc_ano.put("nomeColuna", "ORC_ANO");
		orc_ano.put("tipoColuna", "numeric");
		orc_ano.put("tamanhoColuna", 4);
		listaColunas.add(orc_ano);

		// Size 17 matches the seventeen-character limit applied to conta's string form in
		// validarTamanhoCampos.
		DataMap conta = new DataMap();
		conta.put("nomeColuna", "CONTA");
		conta.put("tipoColuna", "numeric");
		conta.put("tamanhoColuna", 17);
		listaColunas.add(conta);

		// One-character columns (ESCRITURA, INVERSALDO, TIPOSALDO, INTEGRBALAN) are typed char
		// here and bound with setString and read back as CHAR by the procedure calls.
		DataMap escritura = new DataMap();
		escritura.put("nomeColuna", "ESCRITURA");
		escritura.put("tipoColuna", "char");
		escritura.put("tamanhoColuna", 1);
		listaColunas.add(escritura);

		DataMap inversaldo = new DataMap();
		inversaldo.put("nomeColuna", "INVERSALDO");
		inversaldo.put("tipoColuna", "char");
		inversaldo.put("tamanhoColuna", 1);
		listaColunas.add(inversaldo);

		// DESCR and MENS allow 200 characters, the same bound checked in validarTamanhoCampos, and
		// neither is required by validarNull.
		DataMap descr = new DataMap();
		descr.put("nomeColuna", "DESCR");
		descr.put("tipoColuna", "varchar");
		descr.put("tamanhoColuna", 200);
		listaColunas.add(descr);

		DataMap mens = new DataMap();
		mens.put("nomeColuna", "MENS");
		mens.put("tipoColuna", "varchar");
		mens.put("tamanhoColuna", 200);
		listaColunas.add(mens);

		DataMap tiposaldo = new DataMap();
		tiposaldo.put("nomeColuna", "TIPOSALDO");
		tiposaldo.put("tipoColuna", "char");
		tiposaldo.put("tamanhoColuna", 1);
		listaColunas.add(tiposaldo);

		DataMap integrbalan = new DataMap();
		integrbalan.put("nomeColuna", "INTEGRBALAN");
		integrbalan.put("tipoColuna", "char");
		integrbalan.put("tamanhoColuna", 1);
		listaColunas.add(integrbalan);

		// Size 2 matches the two-character limit on cc_tipocc, a numeric column that is also
		// checked against AY_CC.TIPOCC.
		DataMap cc_tipocc = new DataMap();
		cc_tipocc.put("nomeColuna", "CC_TIPOCC");
		cc_tipocc.put("tipoColuna", "numeric");
		cc_tipocc.put("tamanhoColuna", 2);
		listaColunas.add(cc_tipocc);

		// FLEX_CAMPO_01 to FLEX_CAMPO_10 share one shape: optional varchar of up to 2000
		// characters, with no null check and only a length check.
		DataMap flex_campo_01 = new DataMap();
		flex_campo_01.put("nomeColuna", "FLEX_CAMPO_01");
		flex_campo_01.put("tipoColuna", "varchar");
		flex_campo_01.put("tamanhoColuna", 2000);
		listaColunas.add(flex_campo_01);

		DataMap flex_campo_02 = new DataMap();
		flex_campo_02.put("nomeColuna", "FLEX_CAMPO_02");
		flex_campo_02.put("tipoColuna", "varchar");
		flex_campo_02.put("tamanhoColuna", 2000);
		listaColunas.add(flex_campo_02);

		DataMap flex_campo_03 = new DataMap();
		flex_campo_03.put("nomeColuna", "FLEX_CAMPO_03");
		flex_campo_03.put("tipoColuna", "varchar");
		flex_campo_03.put("tamanhoColuna", 2000);
		listaColunas.add(flex_campo_03);

		DataMap flex_campo_04 = new DataMap();
		flex_campo_04.put("nomeColuna", "FLEX_CAMPO_04");
		flex_campo_04.put("tipoColuna", "varchar");
		flex_campo_04.put("tamanhoColuna", 2000);
		listaColunas.add(flex_campo_04);

		DataMap flex_campo_05 = new DataMap();
		flex_campo_05.put("nomeColuna", "FLEX_CAMPO_05");
		flex_campo_05.put("tipoColuna", "varchar");
		flex_campo_05.put("tamanhoColuna", 2000);
		listaColunas.add(flex_campo_05);

		DataMap flex_campo_06 = new DataMap();
		flex_campo_06.put("nomeColuna", "FLEX_CAMPO_06");
		flex_campo_06.put("tipoColuna", "varchar");
		flex_campo_06.put("tamanhoColuna", 2000);
		listaColunas.add(flex_campo_06);

		DataMap flex_campo_07 = new DataMap();
		flex_campo_07.put("nomeColuna", "FLEX_CAMPO_07");
		flex_campo_07.put("tipoColuna", "varchar");
		flex_campo_07.put("tamanhoColuna", 2000);
		listaColunas.add(flex_campo_07);

		DataMap flex_campo_08 = new DataMap();
		flex_campo_08.put("nomeColuna", "FLEX_CAMPO_08");
		flex_campo_08.put("tipoColuna", "varchar");
		flex_campo_08.put("tamanhoColuna", 2000);
		listaColunas.add(flex_campo_08);

		DataMap flex_campo_09 = new DataMap();
		flex_campo_09.put("nomeColuna", "FLEX_CAMPO_09");
		flex_campo_09.put("tipoColuna", "varchar");
		flex_campo_09.put("tamanhoColuna", 2000);
		listaColunas.add(flex_campo_09);

		DataMap flex_campo_10 = new DataMap();
		flex_campo_10.put("nomeColuna", "FLEX_CAMPO_10");
		flex_campo_10.put("tipoColuna", "varchar");
		flex_campo_10.put("tamanhoColuna", 2000);
		listaColunas.add(flex_campo_10);

		// The list order is the column order the procedure calls use for parameters 2 to 20, so
		// adding or moving an entry here must match those calls.
		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For a known key it asks MensagemLyceum for the text.
	 * When the lookup returns the key itself, the code treats the key as missing and returns a
	 * built-in Portuguese default instead. A key not listed here is returned unchanged.
	 */
	public String getErrorMessage(String chave) {

		// Example of the shared pattern: if MensagemLyceum.get returns the same string as the key,
		// the caller gets "Campo orc_ano não informado."; otherwise it gets the looked-up text.
		// The lookup runs a second time in the else branch.
		if (chave.equals("lyceum.ay_planocontas.cadastro.campo.orc_ano.nao.informado")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Campo orc_ano não informado.";
			else
				return MensagemLyceum.get(chave);
		}
		// The "tamanho" keys pair with validarTamanhoCampos and the "campo ... nao.informado" keys
		// pair with validarNull, one of each per checked column.
		if (chave.equals("lyceum.ay_planocontas.cadastro.tamanho.campo.orc_ano.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo orc_ano não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.campo.conta.nao.informado")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Campo conta não informado.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.tamanho.campo.conta.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo conta não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.campo.escritura.nao.informado")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Campo escritura não informado.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.tamanho.campo.escritura.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo escritura não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.campo.inversaldo.nao.informado")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Campo inversaldo não informado.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.tamanho.campo.inversaldo.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo inversaldo não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		// DESCR, MENS and the flex columns have only a "tamanho" key, because validarNull does not
		// require them.
		if (chave.equals("lyceum.ay_planocontas.cadastro.tamanho.campo.descr.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo descr não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.tamanho.campo.mens.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo mens não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.campo.tiposaldo.nao.informado")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Campo tiposaldo não informado.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.tamanho.campo.tiposaldo.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo tiposaldo não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.campo.integrbalan.nao.informado")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Campo integrbalan não informado.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.tamanho.campo.integrbalan.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo integrbalan não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.campo.cc_tipocc.nao.informado")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Campo cc_tipocc não informado.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.tamanho.campo.cc_tipocc.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo cc_tipocc não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.tamanho.campo.flex_campo_01.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo flex_campo_01 não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.tamanho.campo.flex_campo_02.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo flex_campo_02 não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.tamanho.campo.flex_campo_03.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo flex_campo_03 não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.tamanho.campo.flex_campo_04.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo flex_campo_04 não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.tamanho.campo.flex_campo_05.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo flex_campo_05 não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.tamanho.campo.flex_campo_06.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo flex_campo_06 não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.tamanho.campo.flex_campo_07.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo flex_campo_07 não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.tamanho.campo.flex_campo_08.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo flex_campo_08 não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.tamanho.campo.flex_campo_09.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo flex_campo_09 não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.tamanho.campo.flex_campo_10.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo flex_campo_10 não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		// Raised by validarPrimaryKey for removal or alteration when the repository finds no row
		// with the given PK.
		if (chave.equals("lyceum.ay_planocontas.cadastro.planocontas.nao.cadastrado")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Planocontas não cadastrado.";
			else
				return MensagemLyceum.get(chave);
		}
		// Raised by validarPrimaryKey on insertion when the new entity's PK is already present.
		if (chave.equals("lyceum.ay_planocontas.cadastro.planocontas.ja.cadastrado")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Planocontas já cadastrado.";
			else
				return MensagemLyceum.get(chave);
		}
		// No call in this class passes this literal. The foreign-key checks build the key at run
		// time by putting the operation's lower-cased toString between "cadastro." and
		// ".nao.permitida". If that toString is the constant name, INSERCAO yields this key and
		// ALTERACAO yields the next one.
		if (chave.equals("lyceum.ay_planocontas.cadastro.insercao.nao.permitida.nao.existe.cc.associado.a.planocontas")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Inserção não permitida: não existe Cc associado a Planocontas.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.alteracao.nao.permitida.nao.existe.cc.associado.a.planocontas")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Alteração não permitida: não existe Cc associado a Planocontas.";
			else
				return MensagemLyceum.get(chave);
		}
		// Same scheme as the AY_CC keys, built by validarForeignKeyPlcOrcFk when orc_ano has no
		// matching AY_ORCAMENTO.ANO.
		if (chave.equals("lyceum.ay_planocontas.cadastro.insercao.nao.permitida.nao.existe.orcamento.associado.a.planocontas")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Inserção não permitida: não existe Orcamento associado a Planocontas.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.alteracao.nao.permitida.nao.existe.orcamento.associado.a.planocontas")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Alteração não permitida: não existe Orcamento associado a Planocontas.";
			else
				return MensagemLyceum.get(chave);
		}
		// Both AY_CONTASUBST reference checks, for CONTA_BASE and for CONTA_FINAL, resolve to this
		// one key, so the message does not say which column held the reference.
		if (chave.equals("lyceum.ay_planocontas.cadastro.remocao.nao.permitida.existe.planocontas.associado.a.contasubst")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Remoção não permitida: existe Planocontas associado a Contasubst.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.alteracao.nao.permitida.existe.planocontas.associado.a.contasubst")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Alteração não permitida: existe Planocontas associado a Contasubst.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.remocao.nao.permitida.existe.planocontas.associado.a.contasubst")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Remoção não permitida: existe Planocontas associado a Contasubst.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.alteracao.nao.permitida.existe.planocontas.associado.a.contasubst")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Alteração não permitida: existe Planocontas associado a Contasubst.";
			else
				return MensagemLyceum.get(chave);
		}
		// All four AY_EVCONTA reference checks (credited and debited, UG1 and UG2) resolve to this
		// key, so the text is the same whichever column matched.
		if (chave.equals("lyceum.ay_planocontas.cadastro.remocao.nao.permitida.existe.planocontas.associado.a.evconta")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Remoção não permitida: existe Planocontas associado a Evconta.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.alteracao.nao.permitida.existe.planocontas.associado.a.evconta")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Alteração não permitida: existe Planocontas associado a Evconta.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.remocao.nao.permitida.existe.planocontas.associado.a.evconta")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Remoção não permitida: existe Planocontas associado a Evconta.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.alteracao.nao.permitida.existe.planocontas.associado.a.evconta")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Alteração não permitida: existe Planocontas associado a Evconta.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.remocao.nao.permitida.existe.planocontas.associado.a.evconta")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Remoção não permitida: existe Planocontas associado a Evconta.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.alteracao.nao.permitida.existe.planocontas.associado.a.evconta")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Alteração não permitida: existe Planocontas associado a Evconta.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.remocao.nao.permitida.existe.planocontas.associado.a.evconta")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Remoção não permitida: existe Planocontas associado a Evconta.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.alteracao.nao.permitida.existe.planocontas.associado.a.evconta")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Alteração não permitida: existe Planocontas associado a Evconta.";
			else
				return MensagemLyceum.get(chave);
		}
		// Built by validarReferenceRazaoPlanocontasFk when AY_RAZAO still has a row for the same
		// conta and orc_ano.
		if (chave.equals("lyceum.ay_planocontas.cadastro.remocao.nao.permitida.existe.planocontas.associado.a.razao")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Remoção não permitida: existe Planocontas associado a Razao.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_planocontas.cadastro.alteracao.nao.permitida.existe.planocontas.associado.a.razao")) {
			if (chave.equals(MensagemLyceum.get(chave)))
				return "Alteração não permitida: existe Planocontas associado a Razao.";
			else
				return MensagemLyceum.get(chave);
		}
		// Fallback for any key not matched above: the caller gets the raw key string as the
		// message.
		return chave;
	}

	/**
	 * Runs the required-field rules in a fixed order and throws on the first failure. A record
	 * missing both orc_ano and conta therefore reports only orc_ano. Seven columns are required:
	 * orc_ano, conta, escritura, inversaldo, tiposaldo, integrbalan and cc_tipocc.
	 */
	protected void validarNull(Ay_planocontas entidade, boolean validaIdentity) {
		// Each test throws when Validacoes.ehNullOuVazio accepts the value; the numeric and the
		// string getters go through the same helper.
		if (Validacoes.ehNullOuVazio(entidade.getOrc_ano())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.campo.orc_ano.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getConta())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.campo.conta.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getEscritura())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.campo.escritura.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getInversaldo())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.campo.inversaldo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getTiposaldo())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.campo.tiposaldo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getIntegrbalan())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.campo.integrbalan.nao.informado"));
		}
		// Because cc_tipocc is required here, the null branch in validarForeignKeyPlcCcFk matters
		// only when that check runs without this one.
		if (Validacoes.ehNullOuVazio(entidade.getCc_tipocc())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.campo.cc_tipocc.nao.informado"));
		}
	}

	/**
	 * Rejects values longer than the sizes declared in getDefinicaoColunas. Null values pass every
	 * test, so this method does not duplicate validarNull. Like that method, it throws on the
	 * first oversized field in declaration order.
	 */
	protected void validarTamanhoCampos(Ay_planocontas entidade) {

		// For a number, the length is taken from its decimal string, sign included. For example,
		// 2024 has four characters and passes, 12345 has five and fails, and -2024 also fails
		// because "-2024" has five characters.
		if (entidade.getOrc_ano() != null && entidade.getOrc_ano().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.tamanho.campo.orc_ano.nao.permitido"));
		}

		// A conta of 12345678901234567 has seventeen characters and passes. Adding one more digit
		// gives eighteen and throws. A negative value loses one digit of room to its sign.
		if (entidade.getConta() != null && entidade.getConta().toString().length() > 17) {
			throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.tamanho.campo.conta.nao.permitido"));
		}

		// The char(1) columns accept an empty string or a single character, so "S" passes while
		// "SN" has length 2 and throws.
		if (entidade.getEscritura() != null && entidade.getEscritura().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.tamanho.campo.escritura.nao.permitido"));
		}

		if (entidade.getInversaldo() != null && entidade.getInversaldo().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.tamanho.campo.inversaldo.nao.permitido"));
		}

		if (entidade.getDescr() != null && entidade.getDescr().length() > 200) {
			throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.tamanho.campo.descr.nao.permitido"));
		}

		if (entidade.getMens() != null && entidade.getMens().length() > 200) {
			throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.tamanho.campo.mens.nao.permitido"));
		}

		if (entidade.getTiposaldo() != null && entidade.getTiposaldo().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.tamanho.campo.tiposaldo.nao.permitido"));
		}

		if (entidade.getIntegrbalan() != null && entidade.getIntegrbalan().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.tamanho.campo.integrbalan.nao.permitido"));
		}

		// The limit is counted on the decimal string: 99 passes, while 100 has three characters
		// and throws, as does -10.
		if (entidade.getCc_tipocc() != null && entidade.getCc_tipocc().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.tamanho.campo.cc_tipocc.nao.permitido"));
		}

		// Measured with String.length, which counts UTF-16 code units, so a character outside the
		// basic plane counts as two toward the 2000 limit.
		if (entidade.getFlex_campo_01() != null && entidade.getFlex_campo_01().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.tamanho.campo.flex_campo_01.nao.permitido"));
		}

		if (entidade.getFlex_campo_02() != null && entidade.getFlex_campo_02().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.tamanho.campo.flex_campo_02.nao.permitido"));
		}

		if (entidade.getFlex_campo_03() != null && entidade.getFlex_campo_03().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.tamanho.campo.flex_campo_03.nao.permitido"));
		}

		if (entidade.getFlex_campo_04() != null && entidade.getFlex_campo_04().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.tamanho.campo.flex_campo_04.nao.permitido"));
		}

		if (entidade.getFlex_campo_05() != null && entidade.getFlex_campo_05().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.tamanho.campo.flex_campo_05.nao.permitido"));
		}

		if (entidade.getFlex_campo_06() != null && entidade.getFlex_campo_06().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.tamanho.campo.flex_campo_06.nao.permitido"));
		}

		if (entidade.getFlex_campo_07() != null && entidade.getFlex_campo_07().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.tamanho.campo.flex_campo_07.nao.permitido"));
		}

		if (entidade.getFlex_campo_08() != null && entidade.getFlex_campo_08().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.tamanho.campo.flex_campo_08.nao.permitido"));
		}

		if (entidade.getFlex_campo_09() != null && entidade.getFlex_campo_09().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.tamanho.campo.flex_campo_09.nao.permitido"));
		}

		if (entidade.getFlex_campo_10() != null && entidade.getFlex_campo_10().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.tamanho.campo.flex_campo_10.nao.permitido"));
		}

	}

	/**
	 * Chooses which entity to check from the operation. Insertion checks only the new entity,
	 * removal only the old one, and alteration checks both. Any other operation value skips all
	 * field checks.
	 */
	protected void validarCampos(Ay_planocontas entidadeVelha, Ay_planocontas entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// The new entity is checked before the old one, so when both are invalid the error
			// reported is the new entity's.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks the record's existence through the repository's existePK on the Ay_planocontas class.
	 * The rule depends on the operation. Any other operation value passes without a check.
	 */
	protected void validarPrimaryKey(Ay_planocontas entidadeVelha, Ay_planocontas entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// Removal requires a PK: a null PK fails at once without a query, and so does a PK the
			// repository cannot find.
			if ((entidadeVelha.getPK() == null) || (!this.getRepositorio().existePK(entidadeVelha.getPK(), Ay_planocontas.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.planocontas.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// For alteration, a null PK on the new entity passes with no query; only a non-null PK
			// that cannot be found fails.
			if ((entidadeNova.getPK() != null) && (!this.getRepositorio().existePK(entidadeNova.getPK(), Ay_planocontas.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.planocontas.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// Insertion fails only when a non-null PK is already stored; a null PK skips the
			// check, leaving key assignment to the later insert.
			if ((entidadeNova.getPK() != null) && (this.getRepositorio().existePK(entidadeNova.getPK(), Ay_planocontas.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro.planocontas.ja.cadastrado"));
			}
		}
	}

	/**
	 * For insertion and alteration, requires that the new cc_tipocc value exists as AY_CC.TIPOCC.
	 * Removal never reaches the query, because removing this row cannot break that reference.
	 */
	protected void validarForeignKeyPlcCcFk(Ay_planocontas entidadeVelha, Ay_planocontas entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			// A null cc_tipocc is not looked up, so a missing value is left for validarNull to
			// report.
			if (entidadeNova.getCc_tipocc() != null) {
				// an unchanged value needs no new check
				if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCc_tipocc().equals(entidadeVelha.getCc_tipocc())) {
					return;
				}

				// The value is bound as the named parameter :cc_tipocc rather than pasted into the
				// SQL. SELECT DISTINCT 1 only asks whether a matching row exists. The
				// query.toString call on the next lines returns the same string.
				String query = " SELECT DISTINCT 1 FROM AY_CC WHERE  AY_CC.TIPOCC = :cc_tipocc ";
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("cc_tipocc", entidadeNova.getCc_tipocc());

				// Example: inserting with cc_tipocc 7 when AY_CC has no TIPOCC 7 builds a key from
				// "lyceum.ay_planocontas.cadastro.", the lower-cased operation and
				// ".nao.permitida.nao.existe.cc.associado.a.planocontas", then throws with that
				// key's message.
				if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
					throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.cc.associado.a.planocontas"));
				}
			}
		}
	}

	/**
	 * Same rule as the AY_CC check, applied to orc_ano against AY_ORCAMENTO.ANO. It applies to
	 * insertion and alteration, skips nulls, and skips an alteration that leaves the year
	 * unchanged.
	 */
	protected void validarForeignKeyPlcOrcFk(Ay_planocontas entidadeVelha, Ay_planocontas entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			if (entidadeNova.getOrc_ano() != null) {
				// an unchanged value needs no new check
				if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano())) {
					return;
				}

				// Only the year is matched, so any AY_ORCAMENTO row with that ANO satisfies the
				// check.
				String query = " SELECT DISTINCT 1 FROM AY_ORCAMENTO WHERE  AY_ORCAMENTO.ANO = :orc_ano ";
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("orc_ano", entidadeNova.getOrc_ano());

				if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
					throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.orcamento.associado.a.planocontas"));
				}
			}
		}
	}

	/**
	 * Runs the AY_CC check before the AY_ORCAMENTO check. When both would fail, only the cc
	 * message reaches the caller.
	 */
	protected void validarForeignKey(Ay_planocontas entidadeVelha, Ay_planocontas entidadeNova, OperacaoDAO operacao) {

		this.validarForeignKeyPlcCcFk(entidadeVelha, entidadeNova, operacao);
		this.validarForeignKeyPlcOrcFk(entidadeVelha, entidadeNova, operacao);

	}

	/**
	 * Runs only for removal. It blocks deleting the row while an AY_CONTASUBST row still uses it
	 * as CONTA_BASE for the same ORC_ANO. Both values come from entidadeVelha, the row being
	 * removed.
	 */
	protected void validarReferenceContasubstContabaseFk(Ay_planocontas entidadeVelha, Ay_planocontas entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// Both columns must match, so a substitution with the same conta in a different year
			// does not block the removal.
			String query = " SELECT DISTINCT 1 FROM AY_CONTASUBST WHERE  AY_CONTASUBST.ORC_ANO = :orc_ano  AND  AY_CONTASUBST.CONTA_BASE = :conta ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("orc_ano", entidadeVelha.getOrc_ano());
			params.put("conta", entidadeVelha.getConta());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.planocontas.associado.a.contasubst"));
			}
		}
	}

	/**
	 * Same guard as the CONTA_BASE check, applied to AY_CONTASUBST.CONTA_FINAL. It reports the
	 * same message key, so the two cases read the same to the user.
	 */
	protected void validarReferenceContasubstContafinalFk(Ay_planocontas entidadeVelha, Ay_planocontas entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM AY_CONTASUBST WHERE  AY_CONTASUBST.CONTA_FINAL = :conta  AND  AY_CONTASUBST.ORC_ANO = :orc_ano ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("conta", entidadeVelha.getConta());
			params.put("orc_ano", entidadeVelha.getOrc_ano());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.planocontas.associado.a.contasubst"));
			}
		}
	}

	/**
	 * For removal, this check and the three after it each look for an AY_EVCONTA row in the same
	 * ORC_ANO whose PLC_CONTA_* column holds this conta.
	 */
	protected void validarReferenceEvcPlcCreditadaNaUg1Fk(Ay_planocontas entidadeVelha, Ay_planocontas entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM AY_EVCONTA WHERE  AY_EVCONTA.ORC_ANO = :orc_ano  AND  AY_EVCONTA.PLC_CONTA_CREDITADA_NA_UG1 = :conta ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("orc_ano", entidadeVelha.getOrc_ano());
			params.put("conta", entidadeVelha.getConta());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.planocontas.associado.a.evconta"));
			}
		}
	}

	/**
	 * Covers the credited UG2 column; the parameters bind by name, so putting conta before orc_ano
	 * in the map does not matter.
	 */
	protected void validarReferenceEvcPlcCreditadaNaUg2Fk(Ay_planocontas entidadeVelha, Ay_planocontas entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM AY_EVCONTA WHERE  AY_EVCONTA.PLC_CONTA_CREDITADA_NA_UG2 = :conta  AND  AY_EVCONTA.ORC_ANO = :orc_ano ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("conta", entidadeVelha.getConta());
			params.put("orc_ano", entidadeVelha.getOrc_ano());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.planocontas.associado.a.evconta"));
			}
		}
	}

	/**
	 * Covers the debited UG1 column, with the same removal-only guard and the same shared evconta
	 * message.
	 */
	protected void validarReferenceEvcPlcDebitadaNaUg1Fk(Ay_planocontas entidadeVelha, Ay_planocontas entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM AY_EVCONTA WHERE  AY_EVCONTA.PLC_CONTA_DEBITADA_NA_UG1 = :conta  AND  AY_EVCONTA.ORC_ANO = :orc_ano ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("conta", entidadeVelha.getConta());
			params.put("orc_ano", entidadeVelha.getOrc_ano());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.planocontas.associado.a.evconta"));
			}
		}
	}

	/**
	 * Covers the debited UG2 column, the last of the four AY_EVCONTA references.
	 */
	protected void validarReferenceEvcPlcDebitadaNaUg2Fk(Ay_planocontas entidadeVelha, Ay_planocontas entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM AY_EVCONTA WHERE  AY_EVCONTA.PLC_CONTA_DEBITADA_NA_UG2 = :conta  AND  AY_EVCONTA.ORC_ANO = :orc_ano ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("conta", entidadeVelha.getConta());
			params.put("orc_ano", entidadeVelha.getOrc_ano());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.planocontas.associado.a.evconta"));
			}
		}
	}

	/**
	 * For removal, this blocks deleting the row while AY_RAZAO holds an entry with the same CONTA
	 * and ORC_ANO.
	 */
	protected void validarReferenceRazaoPlanocontasFk(Ay_planocontas entidadeVelha, Ay_planocontas entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM AY_RAZAO WHERE  AY_RAZAO.CONTA = :conta  AND  AY_RAZAO.ORC_ANO = :orc_ano ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("conta", entidadeVelha.getConta());
			params.put("orc_ano", entidadeVelha.getOrc_ano());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ay_planocontas.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.planocontas.associado.a.razao"));
			}
		}
	}

	/**
	 * Runs the seven removal guards in a fixed order: both AY_CONTASUBST columns, the four
	 * AY_EVCONTA columns, then AY_RAZAO. The first match throws, so later queries are not run. For
	 * insertion and alteration, each method returns without querying.
	 */
	protected void validarReferencias(Ay_planocontas entidadeVelha, Ay_planocontas entidadeNova, OperacaoDAO operacao) {

		this.validarReferenceContasubstContabaseFk(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceContasubstContafinalFk(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceEvcPlcCreditadaNaUg1Fk(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceEvcPlcCreditadaNaUg2Fk(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceEvcPlcDebitadaNaUg1Fk(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceEvcPlcDebitadaNaUg2Fk(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceRazaoPlanocontasFk(entidadeVelha, entidadeNova, operacao);

	}

	/**
	 * Calls the procedure a_APrI_AY_PLANOCONTAS with the entity's nineteen columns as in-out
	 * parameters. It copies whatever the procedure leaves in them back into the same entity, then
	 * returns the message from slot 1.
	 */
	@Override
	protected String executePrI(Ay_planocontas entidade) {
		// When existeEP returns false for this procedure name, the method returns null without
		// opening a statement, so the entity is left untouched.
		if (!this.existeEP("a_APrI_AY_PLANOCONTAS")) {
			return null;
		}

		// Only the statement is closed by the try-with-resources below; this connection is not
		// closed here.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_AY_PLANOCONTAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Twenty parameters: 1 is the message out slot, and 2 to 20 are the columns in
			// getDefinicaoColunas order.
			// Parameter 1 goes in as null and is only read back after execution.
			stmt.setString(1, null);

			// Numeric columns are bound as BigDecimal to fit the NUMERIC out type registered
			// later. A null getter result is sent as SQL NULL, and the null test is needed because
			// new BigDecimal cannot take a null.
			stmt.setBigDecimal(2, (entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano()) : null));
			stmt.setBigDecimal(3, (entidade.getConta() != null ? new BigDecimal(entidade.getConta()) : null));
			// String columns pass straight through; a null String is bound as SQL NULL.
			stmt.setString(4, entidade.getEscritura());
			stmt.setString(5, entidade.getInversaldo());
			stmt.setString(6, entidade.getDescr());
			stmt.setString(7, entidade.getMens());
			stmt.setString(8, entidade.getTiposaldo());
			stmt.setString(9, entidade.getIntegrbalan());
			stmt.setBigDecimal(10, (entidade.getCc_tipocc() != null ? new BigDecimal(entidade.getCc_tipocc()) : null));
			stmt.setString(11, entidade.getFlex_campo_01());
			stmt.setString(12, entidade.getFlex_campo_02());
			stmt.setString(13, entidade.getFlex_campo_03());
			stmt.setString(14, entidade.getFlex_campo_04());
			stmt.setString(15, entidade.getFlex_campo_05());
			stmt.setString(16, entidade.getFlex_campo_06());
			stmt.setString(17, entidade.getFlex_campo_07());
			stmt.setString(18, entidade.getFlex_campo_08());
			stmt.setString(19, entidade.getFlex_campo_09());
			stmt.setString(20, entidade.getFlex_campo_10());
			// Registering an index that already has an input value makes it in-out under JDBC.
			// Slots 2 to 20 therefore carry the values in and bring back whatever the procedure
			// leaves there. The registered types follow the char, varchar and numeric types in
			// getDefinicaoColunas.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.CHAR);
			stmt.registerOutParameter(5, java.sql.Types.CHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.CHAR);
			stmt.registerOutParameter(9, java.sql.Types.CHAR);
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.execute();

			// erro holds whatever the procedure wrote to slot 1, which may be null. The initial
			// empty string is always replaced before use.
			erro = stmt.getString(1);

			// Under JDBC, getShort returns 0 for SQL NULL, so a procedure that leaves orc_ano null
			// sets the entity's year to 0, not null.
			entidade.setOrc_ano(stmt.getShort(2));

			// Likewise, getLong turns a SQL NULL conta into 0.
			entidade.setConta(stmt.getLong(3));

			entidade.setEscritura(stmt.getString(4));

			entidade.setInversaldo(stmt.getString(5));

			entidade.setDescr(stmt.getString(6));

			entidade.setMens(stmt.getString(7));

			entidade.setTiposaldo(stmt.getString(8));

			entidade.setIntegrbalan(stmt.getString(9));

			// getByte returns 0 for SQL NULL, so cc_tipocc becomes 0 when the procedure leaves it
			// empty.
			entidade.setCc_tipocc(stmt.getByte(10));

			// String out values are copied as returned, so a procedure that clears a flex column
			// makes it null on the entity too.
			entidade.setFlex_campo_01(stmt.getString(11));

			entidade.setFlex_campo_02(stmt.getString(12));

			entidade.setFlex_campo_03(stmt.getString(13));

			entidade.setFlex_campo_04(stmt.getString(14));

			entidade.setFlex_campo_05(stmt.getString(15));

			entidade.setFlex_campo_06(stmt.getString(16));

			entidade.setFlex_campo_07(stmt.getString(17));

			entidade.setFlex_campo_08(stmt.getString(18));

			entidade.setFlex_campo_09(stmt.getString(19));

			entidade.setFlex_campo_10(stmt.getString(20));

			// Returns the procedure's message unchanged; this method does not inspect or throw on
			// it.
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Sends the same nineteen column values as executePrI to a_APoI_AY_PLANOCONTAS, but as input
	 * only. The entity is not modified; only the slot-1 message comes back.
	 */
	@Override
	protected String executePoI(Ay_planocontas entidade) {
		if (!this.existeEP("a_APoI_AY_PLANOCONTAS")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_AY_PLANOCONTAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setBigDecimal(2, (entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano()) : null));
			stmt.setBigDecimal(3, (entidade.getConta() != null ? new BigDecimal(entidade.getConta()) : null));
			stmt.setString(4, entidade.getEscritura());
			stmt.setString(5, entidade.getInversaldo());
			stmt.setString(6, entidade.getDescr());
			stmt.setString(7, entidade.getMens());
			stmt.setString(8, entidade.getTiposaldo());
			stmt.setString(9, entidade.getIntegrbalan());
			stmt.setBigDecimal(10, (entidade.getCc_tipocc() != null ? new BigDecimal(entidade.getCc_tipocc()) : null));
			stmt.setString(11, entidade.getFlex_campo_01());
			stmt.setString(12, entidade.getFlex_campo_02());
			stmt.setString(13, entidade.getFlex_campo_03());
			stmt.setString(14, entidade.getFlex_campo_04());
			stmt.setString(15, entidade.getFlex_campo_05());
			stmt.setString(16, entidade.getFlex_campo_06());
			stmt.setString(17, entidade.getFlex_campo_07());
			stmt.setString(18, entidade.getFlex_campo_08());
			stmt.setString(19, entidade.getFlex_campo_09());
			stmt.setString(20, entidade.getFlex_campo_10());
			// Only slot 1 is registered as output, so parameters 2 to 20 are input only and
			// nothing is read back from them.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);

			// A null here means the procedure left its message slot empty, which differs from the
			// null returned when the procedure is absent only in that the call did run.
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Calls a_APrU_AY_PLANOCONTAS with both versions of the record. Slots 2 to 20 hold the old
	 * values and slots 21 to 39 the new ones, each in getDefinicaoColunas order: 1 + 19 + 19 = 39
	 * placeholders. Values the procedure writes to the new-value slots are copied back into
	 * entidadeNova.
	 */
	@Override
	protected String executePrU(Ay_planocontas entidadeNova, Ay_planocontas entidadeVelha) {
		if (!this.existeEP("a_APrU_AY_PLANOCONTAS")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_AY_PLANOCONTAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Slot 1 starts as SQL NULL and is read back as the procedure's message after
			// execution, as in executePrI.
			stmt.setString(1, null);

			// The old values in slots 2 to 20 are never registered as outputs, so the procedure
			// can read them but cannot change entidadeVelha.
			stmt.setBigDecimal(2, (entidadeVelha.getOrc_ano() != null ? new BigDecimal(entidadeVelha.getOrc_ano()) : null));
			stmt.setBigDecimal(3, (entidadeVelha.getConta() != null ? new BigDecimal(entidadeVelha.getConta()) : null));
			stmt.setString(4, entidadeVelha.getEscritura());
			stmt.setString(5, entidadeVelha.getInversaldo());
			stmt.setString(6, entidadeVelha.getDescr());
			stmt.setString(7, entidadeVelha.getMens());
			stmt.setString(8, entidadeVelha.getTiposaldo());
			stmt.setString(9, entidadeVelha.getIntegrbalan());
			stmt.setBigDecimal(10, (entidadeVelha.getCc_tipocc() != null ? new BigDecimal(entidadeVelha.getCc_tipocc()) : null));
			stmt.setString(11, entidadeVelha.getFlex_campo_01());
			stmt.setString(12, entidadeVelha.getFlex_campo_02());
			stmt.setString(13, entidadeVelha.getFlex_campo_03());
			stmt.setString(14, entidadeVelha.getFlex_campo_04());
			stmt.setString(15, entidadeVelha.getFlex_campo_05());
			stmt.setString(16, entidadeVelha.getFlex_campo_06());
			stmt.setString(17, entidadeVelha.getFlex_campo_07());
			stmt.setString(18, entidadeVelha.getFlex_campo_08());
			stmt.setString(19, entidadeVelha.getFlex_campo_09());
			stmt.setString(20, entidadeVelha.getFlex_campo_10());
			// The new values start at slot 21, so the offset between a column's old and new slot
			// is always 19; conta, for example, is 3 old and 22 new.
			stmt.setBigDecimal(21, (entidadeNova.getOrc_ano() != null ? new BigDecimal(entidadeNova.getOrc_ano()) : null));
			stmt.setBigDecimal(22, (entidadeNova.getConta() != null ? new BigDecimal(entidadeNova.getConta()) : null));
			stmt.setString(23, entidadeNova.getEscritura());
			stmt.setString(24, entidadeNova.getInversaldo());
			stmt.setString(25, entidadeNova.getDescr());
			stmt.setString(26, entidadeNova.getMens());
			stmt.setString(27, entidadeNova.getTiposaldo());
			stmt.setString(28, entidadeNova.getIntegrbalan());
			stmt.setBigDecimal(29, (entidadeNova.getCc_tipocc() != null ? new BigDecimal(entidadeNova.getCc_tipocc()) : null));
			stmt.setString(30, entidadeNova.getFlex_campo_01());
			stmt.setString(31, entidadeNova.getFlex_campo_02());
			stmt.setString(32, entidadeNova.getFlex_campo_03());
			stmt.setString(33, entidadeNova.getFlex_campo_04());
			stmt.setString(34, entidadeNova.getFlex_campo_05());
			stmt.setString(35, entidadeNova.getFlex_campo_06());
			stmt.setString(36, entidadeNova.getFlex_campo_07());
			stmt.setString(37, entidadeNova.getFlex_campo_08());
			stmt.setString(38, entidadeNova.getFlex_campo_09());
			stmt.setString(39, entidadeNova.getFlex_campo_10());
			// Only slot 1 and slots 21 to 39 are registered as outputs, which makes the new-value
			// slots in-out and leaves the old-value slots input only.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(22, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(23, java.sql.Types.CHAR);
			stmt.registerOutParameter(24, java.sql.Types.CHAR);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27, java.sql.Types.CHAR);
			stmt.registerOutParameter(28, java.sql.Types.CHAR);
			stmt.registerOutParameter(29, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(38, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);

			// As in executePrI, getShort, getLong and getByte turn a SQL NULL into 0, so a null
			// written back to orc_ano, conta or cc_tipocc becomes 0 on entidadeNova.
			entidadeNova.setOrc_ano(stmt.getShort(21));

			entidadeNova.setConta(stmt.getLong(22));

			entidadeNova.setEscritura(stmt.getString(23));

			entidadeNova.setInversaldo(stmt.getString(24));

			entidadeNova.setDescr(stmt.getString(25));

			entidadeNova.setMens(stmt.getString(26));

			entidadeNova.setTiposaldo(stmt.getString(27));

			entidadeNova.setIntegrbalan(stmt.getString(28));

			entidadeNova.setCc_tipocc(stmt.getByte(29));

			entidadeNova.setFlex_campo_01(stmt.getString(30));

			entidadeNova.setFlex_campo_02(stmt.getString(31));

			entidadeNova.setFlex_campo_03(stmt.getString(32));

			entidadeNova.setFlex_campo_04(stmt.getString(33));

			entidadeNova.setFlex_campo_05(stmt.getString(34));

			entidadeNova.setFlex_campo_06(stmt.getString(35));

			entidadeNova.setFlex_campo_07(stmt.getString(36));

			entidadeNova.setFlex_campo_08(stmt.getString(37));

			entidadeNova.setFlex_campo_09(stmt.getString(38));

			entidadeNova.setFlex_campo_10(stmt.getString(39));

			// Only entidadeNova may have changed; the returned string is the procedure's slot-1
			// message.
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Passes the same 39 values as executePrU to a_APoU_AY_PLANOCONTAS. Only slot 1 is registered
	 * as output, so neither entity is updated from the call.
	 */
	@Override
	protected String executePoU(Ay_planocontas entidadeNova, Ay_planocontas entidadeVelha) {
		if (!this.existeEP("a_APoU_AY_PLANOCONTAS")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_AY_PLANOCONTAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setBigDecimal(2, (entidadeVelha.getOrc_ano() != null ? new BigDecimal(entidadeVelha.getOrc_ano()) : null));
			stmt.setBigDecimal(3, (entidadeVelha.getConta() != null ? new BigDecimal(entidadeVelha.getConta()) : null));
			stmt.setString(4, entidadeVelha.getEscritura());
			stmt.setString(5, entidadeVelha.getInversaldo());
			stmt.setString(6, entidadeVelha.getDescr());
			stmt.setString(7, entidadeVelha.getMens());
			stmt.setString(8, entidadeVelha.getTiposaldo());
			stmt.setString(9, entidadeVelha.getIntegrbalan());
			stmt.setBigDecimal(10, (entidadeVelha.getCc_tipocc() != null ? new BigDecimal(entidadeVelha.getCc_tipocc()) : null));
			stmt.setString(11, entidadeVelha.getFlex_campo_01());
			stmt.setString(12, entidadeVelha.getFlex_campo_02());
			stmt.setString(13, entidadeVelha.getFlex_campo_03());
			stmt.setString(14, entidadeVelha.getFlex_campo_04());
			stmt.setString(15, entidadeVelha.getFlex_campo_05());
			stmt.setString(16, entidadeVelha.getFlex_campo_06());
			stmt.setString(17, entidadeVelha.getFlex_campo_07());
			stmt.setString(18, entidadeVelha.getFlex_campo_08());
			stmt.setString(19, entidadeVelha.getFlex_campo_09());
			stmt.setString(20, entidadeVelha.getFlex_campo_10());
			stmt.setBigDecimal(21, (entidadeNova.getOrc_ano() != null ? new BigDecimal(entidadeNova.getOrc_ano()) : null));
			stmt.setBigDecimal(22, (entidadeNova.getConta() != null ? new BigDecimal(entidadeNova.getConta()) : null));
			stmt.setString(23, entidadeNova.getEscritura());
			stmt.setString(24, entidadeNova.getInversaldo());
			stmt.setString(25, entidadeNova.getDescr());
			stmt.setString(26, entidadeNova.getMens());
			stmt.setString(27, entidadeNova.getTiposaldo());
			stmt.setString(28, entidadeNova.getIntegrbalan());
			stmt.setBigDecimal(29, (entidadeNova.getCc_tipocc() != null ? new BigDecimal(entidadeNova.getCc_tipocc()) : null));
			stmt.setString(30, entidadeNova.getFlex_campo_01());
			stmt.setString(31, entidadeNova.getFlex_campo_02());
			stmt.setString(32, entidadeNova.getFlex_campo_03());
			stmt.setString(33, entidadeNova.getFlex_campo_04());
			stmt.setString(34, entidadeNova.getFlex_campo_05());
			stmt.setString(35, entidadeNova.getFlex_campo_06());
			stmt.setString(36, entidadeNova.getFlex_campo_07());
			stmt.setString(37, entidadeNova.getFlex_campo_08());
			stmt.setString(38, entidadeNova.getFlex_campo_09());
			stmt.setString(39, entidadeNova.getFlex_campo_10());
			// With slot 1 as the only output, the old and new values in slots 2 to 39 are input
			// only.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Mirrors executePrI for a_APrD_AY_PLANOCONTAS. It sends one entity's nineteen columns as
	 * in-out parameters and writes what the procedure returns back into that entity, with the same
	 * 0-for-null effect on the three numeric columns.
	 */
	@Override
	protected String executePrD(Ay_planocontas entidade) {
		if (!this.existeEP("a_APrD_AY_PLANOCONTAS")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_AY_PLANOCONTAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setBigDecimal(2, (entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano()) : null));
			stmt.setBigDecimal(3, (entidade.getConta() != null ? new BigDecimal(entidade.getConta()) : null));
			stmt.setString(4, entidade.getEscritura());
			stmt.setString(5, entidade.getInversaldo());
			stmt.setString(6, entidade.getDescr());
			stmt.setString(7, entidade.getMens());
			stmt.setString(8, entidade.getTiposaldo());
			stmt.setString(9, entidade.getIntegrbalan());
			stmt.setBigDecimal(10, (entidade.getCc_tipocc() != null ? new BigDecimal(entidade.getCc_tipocc()) : null));
			stmt.setString(11, entidade.getFlex_campo_01());
			stmt.setString(12, entidade.getFlex_campo_02());
			stmt.setString(13, entidade.getFlex_campo_03());
			stmt.setString(14, entidade.getFlex_campo_04());
			stmt.setString(15, entidade.getFlex_campo_05());
			stmt.setString(16, entidade.getFlex_campo_06());
			stmt.setString(17, entidade.getFlex_campo_07());
			stmt.setString(18, entidade.getFlex_campo_08());
			stmt.setString(19, entidade.getFlex_campo_09());
			stmt.setString(20, entidade.getFlex_campo_10());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Slots 2 to 20 are registered with the same types as in executePrI, so the procedure
			// can change any column of the entity before it is read back.
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.CHAR);
			stmt.registerOutParameter(5, java.sql.Types.CHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.CHAR);
			stmt.registerOutParameter(9, java.sql.Types.CHAR);
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);

			// The entity is updated in place from the procedure's outputs, so callers holding this
			// object see any values it changed.
			entidade.setOrc_ano(stmt.getShort(2));

			entidade.setConta(stmt.getLong(3));

			entidade.setEscritura(stmt.getString(4));

			entidade.setInversaldo(stmt.getString(5));

			entidade.setDescr(stmt.getString(6));

			entidade.setMens(stmt.getString(7));

			entidade.setTiposaldo(stmt.getString(8));

			entidade.setIntegrbalan(stmt.getString(9));

			entidade.setCc_tipocc(stmt.getByte(10));

			entidade.setFlex_campo_01(stmt.getString(11));

			entidade.setFlex_campo_02(stmt.getString(12));

			entidade.setFlex_campo_03(stmt.getString(13));

			entidade.setFlex_campo_04(stmt.getString(14));

			entidade.setFlex_campo_05(stmt.getString(15));

			entidade.setFlex_campo_06(stmt.getString(16));

			entidade.setFlex_campo_07(stmt.getString(17));

			entidade.setFlex_campo_08(stmt.getString(18));

			entidade.setFlex_campo_09(stmt.getString(19));

			entidade.setFlex_campo_10(stmt.getString(20));

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Mirrors executePoI for a_APoD_AY_PLANOCONTAS: the nineteen columns go in as input only, the
	 * entity is left unchanged, and only the slot-1 message is returned.
	 */
	@Override
	protected String executePoD(Ay_planocontas entidade) {
		if (!this.existeEP("a_APoD_AY_PLANOCONTAS")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_AY_PLANOCONTAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setBigDecimal(2, (entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano()) : null));
			stmt.setBigDecimal(3, (entidade.getConta() != null ? new BigDecimal(entidade.getConta()) : null));
			stmt.setString(4, entidade.getEscritura());
			stmt.setString(5, entidade.getInversaldo());
			stmt.setString(6, entidade.getDescr());
			stmt.setString(7, entidade.getMens());
			stmt.setString(8, entidade.getTiposaldo());
			stmt.setString(9, entidade.getIntegrbalan());
			stmt.setBigDecimal(10, (entidade.getCc_tipocc() != null ? new BigDecimal(entidade.getCc_tipocc()) : null));
			stmt.setString(11, entidade.getFlex_campo_01());
			stmt.setString(12, entidade.getFlex_campo_02());
			stmt.setString(13, entidade.getFlex_campo_03());
			stmt.setString(14, entidade.getFlex_campo_04());
			stmt.setString(15, entidade.getFlex_campo_05());
			stmt.setString(16, entidade.getFlex_campo_06());
			stmt.setString(17, entidade.getFlex_campo_07());
			stmt.setString(18, entidade.getFlex_campo_08());
			stmt.setString(19, entidade.getFlex_campo_09());
			stmt.setString(20, entidade.getFlex_campo_10());
			// As in the other input-only calls, slot 1 is the sole output parameter.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			// As in the other execute methods, any SQLException ends up as a
			// TechneApplicationException carrying the driver's message.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}

	}
}
