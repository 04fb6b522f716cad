/*
 * Guards and runs writes to the AY_ITEMESBOCO table for a generic ServicoDAO: it describes the six
 * columns, turns message keys into text, and supplies the validation and database-procedure hooks
 * the base class works through. validarCampos checks required fields and sizes, validarPrimaryKey
 * checks whether the key row exists, validarForeignKey looks up the parent rows in AY_ESBOCO,
 * AY_EVENTO and AY_UNIDGEST, and validarReferencias blocks removal while AY_ITEMESBOCOCC rows
 * point here. Every failed check throws LyceumException with text from getErrorMessage. The PrI,
 * PrU and PrD procedure calls copy output parameters back into the entity, while PoI, PoU and PoD
 * return only the error text.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.argyros.nucleo.tabela.Ay_itemesboco;

/**
 * Abstract and stateless: every method works only on the entities and operation passed in, plus
 * the repository reached through getRepositorio().
 */
public abstract class ServicoItemesbocoDAOBase extends ServicoDAO<Ay_itemesboco> {

	/**
	 * Table name handed to the base class; the same name is also part of each procedure name
	 * called below.
	 */
	public String getTabela() {
		return "AY_ITEMESBOCO";
	}

	/**
	 * Builds a fresh list on every call, one DataMap per column in a fixed order, each holding
	 * name, SQL type and size. These sizes match the limits enforced in validarTamanhoCampos: ITEM
	 * 3, ORC_ANO 4, VALOR 16 digits of precision, UG_2 6 characters.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// ESBOCO_ID and ITEM together are the fields matched against AY_ITEMESBOCOCC when a
		// removal is checked.
		DataMap esboco_id = new DataMap();
		esboco_id.put("nomeColuna", "ESBOCO_ID");
		esboco_id.put("tipoColuna", "numeric");
		esboco_id.put("tamanhoColuna", 8);
		listaColunas.add(esboco_id);

		DataMap item = new DataMap();
		item.put("nomeColuna", "ITEM");
		item.put("tipoColuna", "numeric");
		item.put("tamanhoColuna", 3);
		listaColunas.add(item);

		// ORC_ANO belongs to both the event key pair and the unidgest key pair checked in the
		// foreign-key methods.
		DataMap orc_ano = new DataMap();
		orc_ano.put("nomeColuna", "ORC_ANO");
		orc_ano.put("tipoColuna", "numeric");
		orc_ano.put("tamanhoColuna", 4);
		listaColunas.add(orc_ano);

		DataMap evento_num = new DataMap();
		evento_num.put("nomeColuna", "EVENTO_NUM");
		evento_num.put("tipoColuna", "numeric");
		evento_num.put("tamanhoColuna", 6);
		listaColunas.add(evento_num);

		// Size 16 for VALOR is read as total digits: validarTamanhoCampos rounds to two decimals
		// and then compares BigDecimal precision against 16.
		DataMap valor = new DataMap();
		valor.put("nomeColuna", "VALOR");
		valor.put("tipoColuna", "numeric");
		valor.put("tamanhoColuna", 16);
		listaColunas.add(valor);

		// UG_2 is the only text column; it is matched against AY_UNIDGEST.UG in
		// validarForeignKeyItemesbocoUgFk.
		DataMap ug_2 = new DataMap();
		ug_2.put("nomeColuna", "UG_2");
		ug_2.put("tipoColuna", "varchar");
		ug_2.put("tamanhoColuna", 6);
		listaColunas.add(ug_2);

		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For each known key it first asks MensagemLyceum; if that
	 * returns anything other than the key itself, the catalogue text wins, otherwise the built-in
	 * Portuguese text is returned. Any other key comes back unchanged. A null key throws
	 * NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave) {

		if (chave.equals("lyceum.ay_itemesboco.cadastro.campo.esboco_id.nao.informado")) {
			// Every branch uses the same test: a lookup result that differs from the key means the
			// catalogue has its own text for it.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo esboco_id não informado.";
		}else if (chave.equals("lyceum.ay_itemesboco.cadastro.tamanho.campo.esboco_id.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo esboco_id não permitido.";
		}else if (chave.equals("lyceum.ay_itemesboco.cadastro.campo.item.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo item não informado.";
		}else if (chave.equals("lyceum.ay_itemesboco.cadastro.tamanho.campo.item.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo item não permitido.";
		}else if (chave.equals("lyceum.ay_itemesboco.cadastro.campo.orc_ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo orc_ano não informado.";
		}else if (chave.equals("lyceum.ay_itemesboco.cadastro.tamanho.campo.orc_ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo orc_ano não permitido.";
		}else if (chave.equals("lyceum.ay_itemesboco.cadastro.campo.evento_num.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo evento_num não informado.";
		}else if (chave.equals("lyceum.ay_itemesboco.cadastro.tamanho.campo.evento_num.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo evento_num não permitido.";
		}else if (chave.equals("lyceum.ay_itemesboco.cadastro.tamanho.campo.valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo valor não permitido.";
		}else if (chave.equals("lyceum.ay_itemesboco.cadastro.precisao.campo.valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Precisão do campo valor não permitido.";
		}else if (chave.equals("lyceum.ay_itemesboco.cadastro.tamanho.campo.ug_2.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo ug_2 não permitido.";
		}else if (chave.equals("lyceum.ay_itemesboco.cadastro.itemesboco.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Itemesboco não cadastrado.";
		}else if (chave.equals("lyceum.ay_itemesboco.cadastro.itemesboco.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Itemesboco já cadastrado.";
		}else if (chave.equals("lyceum.ay_itemesboco.cadastro.insercao.nao.permitida.nao.existe.esboco.associado.a.itemesboco")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Esboco associado a Itemesboco.";
		}else if (chave.equals("lyceum.ay_itemesboco.cadastro.alteracao.nao.permitida.nao.existe.esboco.associado.a.itemesboco")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Esboco associado a Itemesboco.";
		}else if (chave.equals("lyceum.ay_itemesboco.cadastro.insercao.nao.permitida.nao.existe.evento.associado.a.itemesboco")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Evento associado a Itemesboco.";
		}else if (chave.equals("lyceum.ay_itemesboco.cadastro.alteracao.nao.permitida.nao.existe.evento.associado.a.itemesboco")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Evento associado a Itemesboco.";
		}else if (chave.equals("lyceum.ay_itemesboco.cadastro.insercao.nao.permitida.nao.existe.unidgest.associado.a.itemesboco")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Unidgest associado a Itemesboco.";
		}else if (chave.equals("lyceum.ay_itemesboco.cadastro.alteracao.nao.permitida.nao.existe.unidgest.associado.a.itemesboco")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Unidgest associado a Itemesboco.";
		}else if (chave.equals("lyceum.ay_itemesboco.cadastro.remocao.nao.permitida.existe.itemesboco.associado.a.itemesbococc")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe Itemesboco associado a Itemesbococc.";
		}else if (chave.equals("lyceum.ay_itemesboco.cadastro.alteracao.nao.permitida.existe.itemesboco.associado.a.itemesbococc")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe Itemesboco associado a Itemesbococc.";
		}else {
			// An unknown key is returned as its own text, so the thrown exception still carries
			// the key.
			return chave;
		}
	}

    /**
     * Stops at the first missing key field, in the order ESBOCO_ID, ITEM, ORC_ANO, EVENTO_NUM, and
     * throws with that field's message. Emptiness is decided by Validacoes.ehNullOuVazio. VALOR
     * and UG_2 are not checked here and may be null.
     */
    protected void validarNull(Ay_itemesboco entidade, boolean validaIdentity) {

		if (Validacoes.ehNullOuVazio(entidade.getEsboco_id())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itemesboco.cadastro.campo.esboco_id.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getItem())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itemesboco.cadastro.campo.item.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getOrc_ano())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itemesboco.cadastro.campo.orc_ano.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getEvento_num())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itemesboco.cadastro.campo.evento_num.nao.informado"));
		}

    }

    /**
     * Length checks go by the decimal text of each value, so a sign counts: ITEM 999 passes, 1000
     * fails, and -12 is three characters and passes. Null values are skipped here and are caught
     * only by validarNull.
     */
    protected void validarTamanhoCampos(Ay_itemesboco entidade) {

		if (entidade.getItem() != null && entidade.getItem().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itemesboco.cadastro.tamanho.campo.item.nao.permitido"));
		}

		if (entidade.getOrc_ano() != null && entidade.getOrc_ano().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itemesboco.cadastro.tamanho.campo.orc_ano.nao.permitido"));
		}

		// VALOR is rounded half-up to two decimals and trailing zeros are stripped before
		// precision is measured. Example: 1234567890123456.7 becomes 1234567890123456.70, strips
		// back to precision 17 and is rejected; 100.00 strips to 1E+2 with precision 1. Only this
		// local copy is rounded; the entity keeps its value.
		BigDecimal number = entidade.getValor();
		if(!Validacoes.ehNullOuVazio(number)){
			number = number.setScale(2, RoundingMode.HALF_UP);
			number = number.stripTrailingZeros();
			if(number != null && number.precision() > 16){
				throw new LyceumException(getErrorMessage("lyceum.ay_itemesboco.cadastro.tamanho.campo.valor.nao.permitido"));
			}
		}

		// UG_2 is limited to 6 characters, the size declared for the column.
		if (entidade.getUg_2() != null && entidade.getUg_2().length() > 6) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itemesboco.cadastro.tamanho.campo.ug_2.nao.permitido"));
		}

    }

	/**
	 * Picks the entity to check from the operation: the new one on insert, the old one on removal,
	 * both on update with the new one first, so bad new values are reported before any problem in
	 * the old row. Any other operation value passes without checks.
	 */
	@Override
	protected void validarCampos(Ay_itemesboco entidadeVelha, Ay_itemesboco entidadeNova, OperacaoDAO operacao) {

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
	 * Asks the repository whether the entity's primary key is stored. Removal needs the old key to
	 * be non-null and present. Update fails only when a non-null new key is absent, so moving a
	 * row to a key with no stored row is rejected, while a null new key passes. Insert fails only
	 * when a non-null new key already exists.
	 */
	@Override
	protected void validarPrimaryKey(Ay_itemesboco entidadeVelha, Ay_itemesboco entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ay_itemesboco.class)) {
				throw new LyceumException (getErrorMessage("lyceum.ay_itemesboco.cadastro.itemesboco.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ay_itemesboco.class)) {
				throw new LyceumException (getErrorMessage("lyceum.ay_itemesboco.cadastro.itemesboco.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if(entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ay_itemesboco.class)){
				throw new LyceumException (getErrorMessage("lyceum.ay_itemesboco.cadastro.itemesboco.ja.cadastrado"));
			}
		}
	}

	/**
	 * Checks, on insert and update only, that the new ESBOCO_ID names a row in AY_ESBOCO. Example:
	 * inserting with ESBOCO_ID 42 runs the query with esboco_id bound to 42 and throws the
	 * insertion message when no row comes back.
	 */
	protected void validarForeignKeyItemesbocoEsbocoFk(Ay_itemesboco entidadeVelha, Ay_itemesboco entidadeNova, OperacaoDAO operacao) {
		/**
		 * Verifica se existe as chaves estrangeiras para inserir ou alterar.
		 */
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			/**
			 * Não dá para validar se só tiver um null ou vazio.
			 */
			if(entidadeNova.getEsboco_id() == null){
				return;
			}
			/**
			 * Na alteração, sem mudar o campo-chave, nada é validado.
			 */
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getEsboco_id().equals(entidadeVelha.getEsboco_id())){
				// A null old ESBOCO_ID counts as changed, because equals against null is
				// false. In that case the lookup runs.
				return;
			}
			// The value is bound as a named parameter, not spliced into the SQL; existeRegistroSql
			// only needs to know whether any row exists, hence SELECT DISTINCT 1.
			String query =  " SELECT DISTINCT 1 FROM AY_ESBOCO"
					+ " WHERE "
					+ " AY_ESBOCO.ESBOCO_ID = :esboco_id ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("esboco_id", entidadeNova.getEsboco_id());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// When the operation text lowercases to alteracao, the key becomes
				// lyceum.ay_itemesboco.cadastro.alteracao.nao.permitida.nao.existe.esboco.associado.a.itemesboco,
				// which has its own branch in getErrorMessage.
				throw new LyceumException(getErrorMessage("lyceum.ay_itemesboco.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.esboco.associado.a.itemesboco"));
			}
		}
	}

	/**
	 * Same idea for the event parent: the pair ORC_ANO and EVENTO_NUM must match AY_EVENTO.ORC_ANO
	 * and AY_EVENTO.NUM. A null in either field skips the check, so a partial key is never looked
	 * up.
	 */
	protected void validarForeignKeyItemesbocoEventoFk(Ay_itemesboco entidadeVelha, Ay_itemesboco entidadeNova, OperacaoDAO operacao) {
		/**
		 * Verifica se existe as chaves estrangeiras para inserir ou alterar.
		 */
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			/**
			 * Não dá para validar se só tiver um null ou vazio.
			 */
			if(entidadeNova.getOrc_ano() == null){
				return;
			}
			if(entidadeNova.getEvento_num() == null){
				return;
			}
			/**
			 * Na alteração, sem mudar nenhum dos campos-chave, nada é validado.
			 */
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano()) && entidadeNova.getEvento_num().equals(entidadeVelha.getEvento_num())){
				// The skip needs both ORC_ANO and EVENTO_NUM to equal the old row. If either
				// of them changed, the new pair is looked up in AY_EVENTO.
				return;
			}
			// The parent column is NUM in AY_EVENTO but EVENTO_NUM in this table; the parameter
			// name follows this table.
			String query =  " SELECT DISTINCT 1 FROM AY_EVENTO"
					+ " WHERE "
					+ " AY_EVENTO.ORC_ANO = :orc_ano "
					+ " AND "
					+ " AY_EVENTO.NUM = :evento_num ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("orc_ano", entidadeNova.getOrc_ano());
			params.put("evento_num", entidadeNova.getEvento_num());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ay_itemesboco.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.evento.associado.a.itemesboco"));
			}
		}
	}

	/**
	 * Checks that the pair UG_2 and ORC_ANO names a row in AY_UNIDGEST, comparing UG_2 with column
	 * UG. An entity without UG_2 skips the lookup. Because ORC_ANO is shared with the event key,
	 * changing only the year on update runs both the event and the unidgest lookups.
	 */
	protected void validarForeignKeyItemesbocoUgFk(Ay_itemesboco entidadeVelha, Ay_itemesboco entidadeNova, OperacaoDAO operacao) {
		/**
		 * Verifica se existe as chaves estrangeiras para inserir ou alterar.
		 */
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			/**
			 * Não dá para validar se só tiver um null ou vazio.
			 */
			if(entidadeNova.getUg_2() == null){
				return;
			}
			if(entidadeNova.getOrc_ano() == null){
				return;
			}
			/**
			 * Na alteração, sem mudar nenhum dos campos-chave, nada é validado.
			 */
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getUg_2().equals(entidadeVelha.getUg_2()) && entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano())){
				// As with the event key, the check is skipped only when both UG_2 and ORC_ANO
				// are unchanged. A change to just one of them is validated against AY_UNIDGEST.
				return;
			}
			String query =  " SELECT DISTINCT 1 FROM AY_UNIDGEST"
					+ " WHERE "
					+ " AY_UNIDGEST.UG = :ug_2 "
					+ " AND "
					+ " AY_UNIDGEST.ORC_ANO = :orc_ano ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ug_2", entidadeNova.getUg_2());
			params.put("orc_ano", entidadeNova.getOrc_ano());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ay_itemesboco.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.unidgest.associado.a.itemesboco"));
			}
		}
	}

	/**
	 * Runs the three parent checks in a fixed order, esboco, evento, unidgest; the first failure
	 * throws and the later lookups do not run.
	 */
	@Override
	protected void validarForeignKey(Ay_itemesboco entidadeVelha, Ay_itemesboco entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyItemesbocoEsbocoFk(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyItemesbocoEventoFk(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyItemesbocoUgFk(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * On removal only, refuses to delete while any AY_ITEMESBOCOCC row has the same ESBOCO_ID and
	 * ITEM as the old entity; the other fields play no part. The key resolves to the removal
	 * message when the operation text lowercases to remocao.
	 */
	protected void validarReferenceItemesbococcItemesbocoFk(Ay_itemesboco entidadeVelha, Ay_itemesboco entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query =  " SELECT DISTINCT 1 FROM AY_ITEMESBOCOCC"
					+ " WHERE "
					+ " AY_ITEMESBOCOCC.ESBOCO_ID = :esboco_id "
					+ " AND "
					+ " AY_ITEMESBOCOCC.ITEM = :item ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("esboco_id", entidadeVelha.getEsboco_id());
			params.put("item", entidadeVelha.getItem());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ay_itemesboco.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.itemesboco.associado.a.itemesbococc"));
			}
		}
	}
	/**
	 * Only one dependent table is checked, so this delegates directly.
	 */
	@Override
	protected void validarReferencias(Ay_itemesboco entidadeVelha, Ay_itemesboco entidadeNova, OperacaoDAO operacao) {
		validarReferenceItemesbococcItemesbocoFk(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_AY_ITEMESBOCO for an insert and returns its error text, or null when existeEP
	 * reports the procedure absent. Parameter 1 carries the error text; parameters 2 to 7 send the
	 * six columns and are also registered as outputs, so the values the procedure leaves there are
	 * copied back into the entity.
	 */
	@Override
	protected String executePrI(Ay_itemesboco entidade) {
		if(!existeEP("a_APrI_AY_ITEMESBOCO")){
			return null;
		}
        // Only the statement is in try-with-resources; the connection comes from the repository
        // and is not closed here.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_AY_ITEMESBOCO(?,?,?,?,?,?,?)}"))
        {
			stmt.setString(1, null);
			// Numeric fields are sent as BigDecimal built from their int or short value, with SQL
			// NULL when the field is null.
			stmt.setBigDecimal(2, entidade.getEsboco_id() != null ? new BigDecimal(entidade.getEsboco_id().intValue()): null);
			stmt.setBigDecimal(3, entidade.getItem() != null ? new BigDecimal(entidade.getItem().shortValue()): null);
			stmt.setBigDecimal(4, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano().shortValue()): null);
			stmt.setBigDecimal(5, entidade.getEvento_num() != null ? new BigDecimal(entidade.getEvento_num().intValue()): null);
			stmt.setBigDecimal(6, entidade.getValor());
			stmt.setString(7, entidade.getUg_2());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Standard JDBC getInt and getShort return 0 for SQL NULL, so a numeric field the
			// procedure leaves NULL comes back as 0, not null; getBigDecimal and getString keep
			// null.
			entidade.setEsboco_id(stmt.getInt(2));
			entidade.setItem(stmt.getShort(3));
			entidade.setOrc_ano(stmt.getShort(4));
			entidade.setEvento_num(stmt.getInt(5));
			entidade.setValor(stmt.getBigDecimal(6));
			entidade.setUg_2(stmt.getString(7));
			// The error text is returned as read, null or not, with no interpretation here.
			return erro;
		} catch (SQLException e) {
			// Every SQLException is rethrown as TechneApplicationException carrying the driver's
			// message, whatever its error code, so callers see one exception type and the
			// statement is still closed.
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
            throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Same call shape as executePrI for a_APoI_AY_ITEMESBOCO, but only the error parameter is
	 * registered as output, so the entity is sent and not changed.
	 */
	@Override
	protected String executePoI(Ay_itemesboco entidade) {
		if(!existeEP("a_APoI_AY_ITEMESBOCO")){
			return null;
		}
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_AY_ITEMESBOCO(?,?,?,?,?,?,?)}"))
        {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getEsboco_id() != null ? new BigDecimal(entidade.getEsboco_id().intValue()): null);
			stmt.setBigDecimal(3, entidade.getItem() != null ? new BigDecimal(entidade.getItem().shortValue()): null);
			stmt.setBigDecimal(4, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano().shortValue()): null);
			stmt.setBigDecimal(5, entidade.getEvento_num() != null ? new BigDecimal(entidade.getEvento_num().intValue()): null);
			stmt.setBigDecimal(6, entidade.getValor());
			stmt.setString(7, entidade.getUg_2());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
            throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Update variant with 13 parameters: the error text, then the old row in positions 2 to 7 as
	 * input only, then the new row in 8 to 13 as input and output. Only the new entity is
	 * rewritten from the results; the old one is sent as it is.
	 */
	@Override
	protected String executePrU(Ay_itemesboco entidadeNova, Ay_itemesboco entidadeVelha) {
		if(!existeEP("a_APrU_AY_ITEMESBOCO")){
			return null;
		}
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_AY_ITEMESBOCO(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {
			stmt.setString(1, null);
			// The method takes the new entity first in its signature, but the old values fill the
			// lower positions.
			stmt.setBigDecimal(2, entidadeVelha.getEsboco_id() != null ? new BigDecimal(entidadeVelha.getEsboco_id().intValue()): null);
			stmt.setBigDecimal(3, entidadeVelha.getItem() != null ? new BigDecimal(entidadeVelha.getItem().shortValue()): null);
			stmt.setBigDecimal(4, entidadeVelha.getOrc_ano() != null ? new BigDecimal(entidadeVelha.getOrc_ano().shortValue()): null);
			stmt.setBigDecimal(5, entidadeVelha.getEvento_num() != null ? new BigDecimal(entidadeVelha.getEvento_num().intValue()): null);
			stmt.setBigDecimal(6, entidadeVelha.getValor());
			stmt.setString(7, entidadeVelha.getUg_2());
			stmt.setBigDecimal(8, entidadeNova.getEsboco_id() != null ? new BigDecimal(entidadeNova.getEsboco_id().intValue()): null);
			stmt.setBigDecimal(9, entidadeNova.getItem() != null ? new BigDecimal(entidadeNova.getItem().shortValue()): null);
			stmt.setBigDecimal(10, entidadeNova.getOrc_ano() != null ? new BigDecimal(entidadeNova.getOrc_ano().shortValue()): null);
			stmt.setBigDecimal(11, entidadeNova.getEvento_num() != null ? new BigDecimal(entidadeNova.getEvento_num().intValue()): null);
			stmt.setBigDecimal(12, entidadeNova.getValor());
			stmt.setString(13, entidadeNova.getUg_2());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Positions 8 to 13 map back to the fields in the order they were sent; a NULL numeric
			// result becomes 0, as in executePrI.
			entidadeNova.setEsboco_id(stmt.getInt(8));
			entidadeNova.setItem(stmt.getShort(9));
			entidadeNova.setOrc_ano(stmt.getShort(10));
			entidadeNova.setEvento_num(stmt.getInt(11));
			entidadeNova.setValor(stmt.getBigDecimal(12));
			entidadeNova.setUg_2(stmt.getString(13));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
            throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Update procedure where only the error text is registered as output, so neither entity is
	 * changed.
	 */
	@Override
	protected String executePoU(Ay_itemesboco entidadeNova, Ay_itemesboco entidadeVelha) {
		if(!existeEP("a_APoU_AY_ITEMESBOCO")){
			return null;
		}
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_AY_ITEMESBOCO(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getEsboco_id() != null ? new BigDecimal(entidadeVelha.getEsboco_id().intValue()): null);
			stmt.setBigDecimal(3, entidadeVelha.getItem() != null ? new BigDecimal(entidadeVelha.getItem().shortValue()): null);
			stmt.setBigDecimal(4, entidadeVelha.getOrc_ano() != null ? new BigDecimal(entidadeVelha.getOrc_ano().shortValue()): null);
			stmt.setBigDecimal(5, entidadeVelha.getEvento_num() != null ? new BigDecimal(entidadeVelha.getEvento_num().intValue()): null);
			stmt.setBigDecimal(6, entidadeVelha.getValor());
			stmt.setString(7, entidadeVelha.getUg_2());
			stmt.setBigDecimal(8, entidadeNova.getEsboco_id() != null ? new BigDecimal(entidadeNova.getEsboco_id().intValue()): null);
			stmt.setBigDecimal(9, entidadeNova.getItem() != null ? new BigDecimal(entidadeNova.getItem().shortValue()): null);
			stmt.setBigDecimal(10, entidadeNova.getOrc_ano() != null ? new BigDecimal(entidadeNova.getOrc_ano().shortValue()): null);
			stmt.setBigDecimal(11, entidadeNova.getEvento_num() != null ? new BigDecimal(entidadeNova.getEvento_num().intValue()): null);
			stmt.setBigDecimal(12, entidadeNova.getValor());
			stmt.setString(13, entidadeNova.getUg_2());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
            throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Delete variant with the same seven-parameter layout as executePrI; the outputs are copied
	 * back into the entity being removed.
	 */
	@Override
	protected String executePrD(Ay_itemesboco entidade) {
		if(!existeEP("a_APrD_AY_ITEMESBOCO")){
			return null;
		}
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_AY_ITEMESBOCO(?,?,?,?,?,?,?)}"))
        {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getEsboco_id() != null ? new BigDecimal(entidade.getEsboco_id().intValue()): null);
			stmt.setBigDecimal(3, entidade.getItem() != null ? new BigDecimal(entidade.getItem().shortValue()): null);
			stmt.setBigDecimal(4, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano().shortValue()): null);
			stmt.setBigDecimal(5, entidade.getEvento_num() != null ? new BigDecimal(entidade.getEvento_num().intValue()): null);
			stmt.setBigDecimal(6, entidade.getValor());
			stmt.setString(7, entidade.getUg_2());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setEsboco_id(stmt.getInt(2));
			entidade.setItem(stmt.getShort(3));
			entidade.setOrc_ano(stmt.getShort(4));
			entidade.setEvento_num(stmt.getInt(5));
			entidade.setValor(stmt.getBigDecimal(6));
			entidade.setUg_2(stmt.getString(7));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
            throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Delete procedure that returns only the error text; the entity is sent and left unchanged.
	 */
	@Override
	protected String executePoD(Ay_itemesboco entidade) {
		if(!existeEP("a_APoD_AY_ITEMESBOCO")){
			return null;
		}
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_AY_ITEMESBOCO(?,?,?,?,?,?,?)}"))
        {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getEsboco_id() != null ? new BigDecimal(entidade.getEsboco_id().intValue()): null);
			stmt.setBigDecimal(3, entidade.getItem() != null ? new BigDecimal(entidade.getItem().shortValue()): null);
			stmt.setBigDecimal(4, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano().shortValue()): null);
			stmt.setBigDecimal(5, entidade.getEvento_num() != null ? new BigDecimal(entidade.getEvento_num().intValue()): null);
			stmt.setBigDecimal(6, entidade.getValor());
			stmt.setString(7, entidade.getUg_2());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
            throw new TechneApplicationException(e.getMessage());
		}
	}


}
