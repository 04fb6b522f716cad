/*
 * Checks rows of the AY_AUX_CONSOL_ESBOCO table before they are written, and runs optional
 * database procedures around insert, update and delete. validarCampos picks the row to check from
 * the operation and runs validarNull, which rejects missing required fields, and then
 * validarTamanhoCampos, which rejects values too long for their columns. validarPrimaryKey asks
 * the repository whether the row's key exists. Each execute method first asks existeEP whether its
 * procedure is present and returns null if not; otherwise it calls the procedure with the row
 * values and returns the error text it hands back. Validation failures raise LyceumException with
 * text from getErrorMessage.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.argyros.nucleo.tabela.Ay_aux_consol_esboco;

/**
 * Declared abstract, so only a subclass is instantiated. getRepositorio and existeEP, used below,
 * are inherited rather than defined here.
 */
public abstract class ServicoAuxConsolEsbocoDAOBase extends ServicoDAO<Ay_aux_consol_esboco> {

	/**
	 * The same name is the suffix of every procedure name called below and the middle part of
	 * every message key in getErrorMessage.
	 */
	public String getTabela() {
		return "AY_AUX_CONSOL_ESBOCO";
	}

	/**
	 * Builds a new list on every call, with one DataMap per column holding nomeColuna, tipoColuna
	 * and tamanhoColuna. The sizes of all columns except ESBOCO_ID are repeated as literals in
	 * validarTamanhoCampos, so a size changed here has to be changed there as well.
	 */
	public List<DataMap> getDefinicaoColunas() { 		
		List<DataMap> listaColunas = new ArrayList<>();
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
		DataMap orc_ano = new DataMap();
		orc_ano.put("nomeColuna", "ORC_ANO");
		orc_ano.put("tipoColuna", "numeric");
		orc_ano.put("tamanhoColuna", 4);
		listaColunas.add(orc_ano);
		DataMap ug = new DataMap();
		ug.put("nomeColuna", "UG");
		ug.put("tipoColuna", "varchar");
		ug.put("tamanhoColuna", 6);
		listaColunas.add(ug);
		DataMap numug = new DataMap();
		numug.put("nomeColuna", "NUMUG");
		numug.put("tipoColuna", "numeric");
		numug.put("tamanhoColuna", 1);
		listaColunas.add(numug);
		DataMap linha = new DataMap();
		linha.put("nomeColuna", "LINHA");
		linha.put("tipoColuna", "numeric");
		linha.put("tamanhoColuna", 2);
		listaColunas.add(linha);
		// For this numeric column, 16 is the total digit count. validarTamanhoCampos compares it
		// with the precision of the value after rounding to two decimal places.
		DataMap valor = new DataMap();
		valor.put("nomeColuna", "VALOR");
		valor.put("tipoColuna", "numeric");
		valor.put("tamanhoColuna", 16);
		listaColunas.add(valor);
		DataMap cd = new DataMap();
		cd.put("nomeColuna", "CD");
		cd.put("tipoColuna", "char");
		cd.put("tamanhoColuna", 1);
		listaColunas.add(cd);
		DataMap conta = new DataMap();
		conta.put("nomeColuna", "CONTA");
		conta.put("tipoColuna", "numeric");
		conta.put("tamanhoColuna", 17);
		listaColunas.add(conta);
		DataMap tipocc = new DataMap();
		tipocc.put("nomeColuna", "TIPOCC");
		tipocc.put("tipoColuna", "numeric");
		tipocc.put("tamanhoColuna", 2);
		listaColunas.add(tipocc);
		DataMap conteudocc = new DataMap();
		conteudocc.put("nomeColuna", "CONTEUDOCC");
		conteudocc.put("tipoColuna", "varchar");
		conteudocc.put("tamanhoColuna", 400);
		listaColunas.add(conteudocc);
		// Nineteen digits is compared with the BigDecimal's precision as given, with no rounding
		// first.
		DataMap itemato_id = new DataMap();
		itemato_id.put("nomeColuna", "ITEMATO_ID");
		itemato_id.put("tipoColuna", "numeric");
		itemato_id.put("tamanhoColuna", 19);
		listaColunas.add(itemato_id);
		return listaColunas;
	} 	 	

	/**
	 * The annotation applies to getErrorMessage below. Each branch asks MensagemLyceum for the
	 * key. A result that differs from the key is returned, fetched a second time for the return;
	 * otherwise the built-in Portuguese text of that branch is returned. A null key throws
	 * NullPointerException at the first equals.
	 */
	@SuppressWarnings("deprecation")

	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ay_aux_consol_esboco.cadastro.campo.esboco_id.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Campo esboco_id não informado.";
		}
		else if (chave.equals("lyceum.ay_aux_consol_esboco.cadastro.tamanho.campo.esboco_id.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Tamanho do campo esboco_id não permitido.";
		}
		else if (chave.equals("lyceum.ay_aux_consol_esboco.cadastro.campo.item.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Campo item não informado.";
		}
		else if (chave.equals("lyceum.ay_aux_consol_esboco.cadastro.tamanho.campo.item.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Tamanho do campo item não permitido.";
		}
		else if (chave.equals("lyceum.ay_aux_consol_esboco.cadastro.campo.orc_ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Campo orc_ano não informado.";
		}
		else if (chave.equals("lyceum.ay_aux_consol_esboco.cadastro.tamanho.campo.orc_ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Tamanho do campo orc_ano não permitido.";
		}
		else if (chave.equals("lyceum.ay_aux_consol_esboco.cadastro.campo.ug.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Campo ug não informado.";
		}
		else if (chave.equals("lyceum.ay_aux_consol_esboco.cadastro.tamanho.campo.ug.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Tamanho do campo ug não permitido.";
		}
		else if (chave.equals("lyceum.ay_aux_consol_esboco.cadastro.campo.numug.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Campo numug não informado.";
		}
		else if (chave.equals("lyceum.ay_aux_consol_esboco.cadastro.tamanho.campo.numug.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Tamanho do campo numug não permitido.";
		}
		else if (chave.equals("lyceum.ay_aux_consol_esboco.cadastro.tamanho.campo.linha.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Tamanho do campo linha não permitido.";
		}
		else if (chave.equals("lyceum.ay_aux_consol_esboco.cadastro.campo.valor.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Campo valor não informado.";
		}
		else if (chave.equals("lyceum.ay_aux_consol_esboco.cadastro.tamanho.campo.valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Tamanho do campo valor não permitido.";
		}
		else if (chave.equals("lyceum.ay_aux_consol_esboco.cadastro.precisao.campo.valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Precisão do campo valor não permitido.";
		}
		else if (chave.equals("lyceum.ay_aux_consol_esboco.cadastro.campo.cd.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Campo cd não informado.";
		}
		else if (chave.equals("lyceum.ay_aux_consol_esboco.cadastro.tamanho.campo.cd.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Tamanho do campo cd não permitido.";
		}
		else if (chave.equals("lyceum.ay_aux_consol_esboco.cadastro.campo.conta.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Campo conta não informado.";
		}
		else if (chave.equals("lyceum.ay_aux_consol_esboco.cadastro.tamanho.campo.conta.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Tamanho do campo conta não permitido.";
		}
		else if (chave.equals("lyceum.ay_aux_consol_esboco.cadastro.tamanho.campo.tipocc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Tamanho do campo tipocc não permitido.";
		}
		else if (chave.equals("lyceum.ay_aux_consol_esboco.cadastro.tamanho.campo.conteudocc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Tamanho do campo conteudocc não permitido.";
		}
		else if (chave.equals("lyceum.ay_aux_consol_esboco.cadastro.tamanho.campo.itemato_id.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Tamanho do campo itemato_id não permitido.";
		}
		else if (chave.equals("lyceum.ay_aux_consol_esboco.cadastro.auxconsolesboco.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "AuxConsolEsboco não cadastrado.";
		}
		else if (chave.equals("lyceum.ay_aux_consol_esboco.cadastro.auxconsolesboco.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "AuxConsolEsboco já cadastrado.";
		}
		// A key that matches no branch comes back unchanged, without a MensagemLyceum lookup, so a
		// mistyped key appears to the user as the raw key text.
		return chave;
	}

	/**
	 * Checks the eight required fields in column order and throws on the first one that
	 * Validacoes.ehNullOuVazio reports as null or empty, so one call reports at most one missing
	 * field. LINHA, TIPOCC, CONTEUDOCC and ITEMATO_ID may be null.
	 */
	protected void validarNull(Ay_aux_consol_esboco entidade, boolean validaIdentity) { 
		if (Validacoes.ehNullOuVazio(entidade.getEsboco_id())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_aux_consol_esboco.cadastro.campo.esboco_id.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getItem())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_aux_consol_esboco.cadastro.campo.item.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getOrc_ano())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_aux_consol_esboco.cadastro.campo.orc_ano.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getUg())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_aux_consol_esboco.cadastro.campo.ug.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getNumug())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_aux_consol_esboco.cadastro.campo.numug.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getValor())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_aux_consol_esboco.cadastro.campo.valor.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getCd())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_aux_consol_esboco.cadastro.campo.cd.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getConta())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_aux_consol_esboco.cadastro.campo.conta.nao.informado"));
		}

	} 

	/**
	 * Each check skips a null value and throws on the first field whose size exceeds the literal
	 * limit. For numeric fields the limit is the number of characters in toString, not a range of
	 * values.
	 */
	protected void validarTamanhoCampos(Ay_aux_consol_esboco entidade) { 
		// A minus sign counts as a character. With the limit of 3, -99 gives "-99" and passes,
		// while -100 gives "-100", length 4, and is rejected.
		if (entidade.getItem() != null && entidade.getItem().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ay_aux_consol_esboco.cadastro.tamanho.campo.item.nao.permitido"));
		}

		if (entidade.getOrc_ano() != null && entidade.getOrc_ano().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ay_aux_consol_esboco.cadastro.tamanho.campo.orc_ano.nao.permitido"));
		}

		// UG is a String, so its own length is compared with no conversion.
		if (entidade.getUg() != null && entidade.getUg().length() > 6) {
			throw new LyceumException(getErrorMessage("lyceum.ay_aux_consol_esboco.cadastro.tamanho.campo.ug.nao.permitido"));
		}

		// The limit of 1 lets 0 to 9 pass, and every negative value fails because of its minus
		// sign.
		if (entidade.getNumug() != null && entidade.getNumug().toString().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ay_aux_consol_esboco.cadastro.tamanho.campo.numug.nao.permitido"));
		}

		// With the limit of 2, -9 passes and -10 fails.
		if (entidade.getLinha() != null && entidade.getLinha().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ay_aux_consol_esboco.cadastro.tamanho.campo.linha.nao.permitido"));
		}

		// VALOR is rounded half up to two decimals and has its trailing zeros stripped before its
		// digits are counted. For example, 12345678901234.565 becomes 12345678901234.57 with
		// precision 16 and passes. 1234567890123456.78 has precision 18 and is rejected. 1500.00
		// becomes 1.5E+3 with precision 2.
		java.math.BigDecimal number = entidade.getValor();
		if (!Validacoes.ehNullOuVazio(number)) {
			number = number.setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 16) {
				throw new LyceumException(getErrorMessage("lyceum.ay_aux_consol_esboco.cadastro.tamanho.campo.valor.nao.permitido"));
			}
		}

		if (entidade.getCd() != null && entidade.getCd().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ay_aux_consol_esboco.cadastro.tamanho.campo.cd.nao.permitido"));
		}

		// CONTA allows 17 characters, so 12345678901234567 passes and any 18-digit value fails.
		if (entidade.getConta() != null && entidade.getConta().toString().length() > 17) {
			throw new LyceumException(getErrorMessage("lyceum.ay_aux_consol_esboco.cadastro.tamanho.campo.conta.nao.permitido"));
		}

		if (entidade.getTipocc() != null && entidade.getTipocc().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ay_aux_consol_esboco.cadastro.tamanho.campo.tipocc.nao.permitido"));
		}

		if (entidade.getConteudocc() != null && entidade.getConteudocc().length() > 400) {
			throw new LyceumException(getErrorMessage("lyceum.ay_aux_consol_esboco.cadastro.tamanho.campo.conteudocc.nao.permitido"));
		}

		// The local variable is reused for ITEMATO_ID without rescaling. 12345678901234567890,
		// with 20 digits, is rejected, while 1.5 has precision 2 and passes.
		number = entidade.getItemato_id();
		if (!Validacoes.ehNullOuVazio(number)) {
			if (number != null && number.precision() > 19) {
				throw new LyceumException(getErrorMessage("lyceum.ay_aux_consol_esboco.cadastro.tamanho.campo.itemato_id.nao.permitido"));
			}
		}

	} 

	/**
	 * Chooses the row to check from the operation: the new row on insert, the old row on delete,
	 * and both rows on update. Any other OperacaoDAO value runs no checks at all.
	 */
	@Override 
	protected void validarCampos(Ay_aux_consol_esboco entidadeVelha, Ay_aux_consol_esboco entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update the new row is checked first, so when both rows are faulty the error
			// reported belongs to the new row.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}

	}

	/**
	 * Each branch relies on existePK, a repository lookup of the key for this entity class. The
	 * conditions short-circuit, so a null key decides the outcome without a lookup.
	 */
	@Override 
	protected void validarPrimaryKey(Ay_aux_consol_esboco entidadeVelha, Ay_aux_consol_esboco entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// On delete, a null key is rejected as not registered, the same as a key the
			// repository does not find.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ay_aux_consol_esboco.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ay_aux_consol_esboco.cadastro.auxconsolesboco.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update, only the new row's key is looked up. A null key passes, and a non-null
			// key must already exist.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ay_aux_consol_esboco.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ay_aux_consol_esboco.cadastro.auxconsolesboco.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.INSERCAO) {
			// On insert, a null key passes, and a non-null key is rejected only if the repository
			// already has it.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ay_aux_consol_esboco.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ay_aux_consol_esboco.cadastro.auxconsolesboco.ja.cadastrado"));
			}
		}

	}

	@Override
	protected String executePrI(Ay_aux_consol_esboco entidade) {
		// An absent procedure returns null before any connection or statement is touched. The
		// caller gets null both here and when the procedure runs and reports no error.
		if (!existeEP("a_APrI_AY_AUX_CONSOL_ESBOCO")) { return null; }
		// The try block closes only the statement. The connection taken from the repository is not
		// closed by this method.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_AY_AUX_CONSOL_ESBOCO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Thirteen parameters: 1 is the error text, and 2 to 13 follow the column order of
			// getDefinicaoColunas. Adding or reordering a column means changing this call, the
			// registrations and the copy-back together.
			// Parameter 1 goes in as null and is read back after execute. A non-null value is the
			// procedure's error text and becomes the return value.
			stmt.setString(1, null);
			// Key fields are converted to BigDecimal for NUMERIC parameters. A null field is
			// passed as null rather than converted, because the constructor cannot take null.
			stmt.setBigDecimal(2, entidade.getEsboco_id() != null ? new java.math.BigDecimal(entidade.getEsboco_id()) : null);
			stmt.setBigDecimal(3, entidade.getItem() != null ? new java.math.BigDecimal(entidade.getItem()) : null);
			stmt.setBigDecimal(4, entidade.getOrc_ano() != null ? new java.math.BigDecimal(entidade.getOrc_ano()) : null);
			stmt.setString(5, entidade.getUg());
			stmt.setBigDecimal(6, entidade.getNumug() != null ? new java.math.BigDecimal(entidade.getNumug()) : null);
			stmt.setBigDecimal(7, entidade.getLinha() != null ? new java.math.BigDecimal(entidade.getLinha()) : null);
			// VALOR and ITEMATO_ID are already BigDecimal and go in unchanged.
			stmt.setBigDecimal(8, entidade.getValor());
			stmt.setString(9, entidade.getCd());
			stmt.setBigDecimal(10, entidade.getConta() != null ? new java.math.BigDecimal(entidade.getConta()) : null);
			stmt.setBigDecimal(11, entidade.getTipocc() != null ? new java.math.BigDecimal(entidade.getTipocc()) : null);
			stmt.setString(12, entidade.getConteudocc());
			stmt.setBigDecimal(13, entidade.getItemato_id());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.registerOutParameter(9, Types.CHAR);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.NUMERIC);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// Every column is copied back from the in/out parameters, so changes the procedure
			// makes reach the entity. A null key column read with getInt, getShort, getByte or
			// getLong becomes 0 here, while LINHA, TIPOCC, UG, VALOR, CD, CONTEUDOCC and ITEMATO_ID
			// can stay null.
			entidade.setEsboco_id(stmt.getInt(2));
			entidade.setItem(stmt.getShort(3));
			entidade.setOrc_ano(stmt.getShort(4));
			entidade.setUg(stmt.getString(5));
			entidade.setNumug(stmt.getByte(6));
			entidade.setLinha(stmt.getObject(7) == null ? null : stmt.getByte(7));
			entidade.setValor(stmt.getBigDecimal(8));
			entidade.setCd(stmt.getString(9));
			entidade.setConta(stmt.getLong(10));
			entidade.setTipocc(stmt.getObject(11) == null ? null : stmt.getByte(11));
			entidade.setConteudocc(stmt.getString(12));
			entidade.setItemato_id(stmt.getBigDecimal(13));
			return erro;
		} catch (SQLException e) { 
			// Both branches wrap the driver's message in TechneApplicationException, so the error
			// code does not change what the caller receives. Only the message text is passed on.
			if (e.getErrorCode() > 50000) {throw new TechneApplicationException(e.getMessage());} 
			else {throw new TechneApplicationException(e.getMessage());}
		}
	}

	/**
	 * Binds the same thirteen parameters as executePrI, but only parameter 1 is registered for
	 * output. The entity is never updated here; the procedure can only report an error text.
	 */
	@Override
	protected String executePoI(Ay_aux_consol_esboco entidade) {
		if (!existeEP("a_APoI_AY_AUX_CONSOL_ESBOCO")) { return null; }
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_AY_AUX_CONSOL_ESBOCO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getEsboco_id() != null ? new java.math.BigDecimal(entidade.getEsboco_id()) : null);
			stmt.setBigDecimal(3, entidade.getItem() != null ? new java.math.BigDecimal(entidade.getItem()) : null);
			stmt.setBigDecimal(4, entidade.getOrc_ano() != null ? new java.math.BigDecimal(entidade.getOrc_ano()) : null);
			stmt.setString(5, entidade.getUg());
			stmt.setBigDecimal(6, entidade.getNumug() != null ? new java.math.BigDecimal(entidade.getNumug()) : null);
			stmt.setBigDecimal(7, entidade.getLinha() != null ? new java.math.BigDecimal(entidade.getLinha()) : null);
			stmt.setBigDecimal(8, entidade.getValor());
			stmt.setString(9, entidade.getCd());
			stmt.setBigDecimal(10, entidade.getConta() != null ? new java.math.BigDecimal(entidade.getConta()) : null);
			stmt.setBigDecimal(11, entidade.getTipocc() != null ? new java.math.BigDecimal(entidade.getTipocc()) : null);
			stmt.setString(12, entidade.getConteudocc());
			stmt.setBigDecimal(13, entidade.getItemato_id());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			// A null here and the early return for a missing procedure both produce null for the
			// caller.
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) { 
			if (e.getErrorCode() > 50000) {throw new TechneApplicationException(e.getMessage());} 
			else {throw new TechneApplicationException(e.getMessage());}
		}
	}

	/**
	 * Calls a_APrU_AY_AUX_CONSOL_ESBOCO with 25 parameters: 1 is the error text, 2 to 13 carry the
	 * old row and 14 to 25 the new row, each block in getDefinicaoColunas order. The method takes
	 * the new row first but binds the old row first.
	 */
	@Override
	protected String executePrU(Ay_aux_consol_esboco entidadeNova, Ay_aux_consol_esboco entidadeVelha) {
		if (!existeEP("a_APrU_AY_AUX_CONSOL_ESBOCO")) { return null; }
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_AY_AUX_CONSOL_ESBOCO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// Old-row values use the same null-to-null BigDecimal conversion as the new row, so
			// the procedure can compare both blocks column by column.
			stmt.setBigDecimal(2, entidadeVelha.getEsboco_id() != null ? new java.math.BigDecimal(entidadeVelha.getEsboco_id()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getItem() != null ? new java.math.BigDecimal(entidadeVelha.getItem()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getOrc_ano() != null ? new java.math.BigDecimal(entidadeVelha.getOrc_ano()) : null);
			stmt.setString(5, entidadeVelha.getUg());
			stmt.setBigDecimal(6, entidadeVelha.getNumug() != null ? new java.math.BigDecimal(entidadeVelha.getNumug()) : null);
			stmt.setBigDecimal(7, entidadeVelha.getLinha() != null ? new java.math.BigDecimal(entidadeVelha.getLinha()) : null);
			stmt.setBigDecimal(8, entidadeVelha.getValor());
			stmt.setString(9, entidadeVelha.getCd());
			stmt.setBigDecimal(10, entidadeVelha.getConta() != null ? new java.math.BigDecimal(entidadeVelha.getConta()) : null);
			stmt.setBigDecimal(11, entidadeVelha.getTipocc() != null ? new java.math.BigDecimal(entidadeVelha.getTipocc()) : null);
			stmt.setString(12, entidadeVelha.getConteudocc());
			stmt.setBigDecimal(13, entidadeVelha.getItemato_id());
			stmt.setBigDecimal(14, entidadeNova.getEsboco_id() != null ? new java.math.BigDecimal(entidadeNova.getEsboco_id()) : null);
			stmt.setBigDecimal(15, entidadeNova.getItem() != null ? new java.math.BigDecimal(entidadeNova.getItem()) : null);
			stmt.setBigDecimal(16, entidadeNova.getOrc_ano() != null ? new java.math.BigDecimal(entidadeNova.getOrc_ano()) : null);
			stmt.setString(17, entidadeNova.getUg());
			stmt.setBigDecimal(18, entidadeNova.getNumug() != null ? new java.math.BigDecimal(entidadeNova.getNumug()) : null);
			stmt.setBigDecimal(19, entidadeNova.getLinha() != null ? new java.math.BigDecimal(entidadeNova.getLinha()) : null);
			stmt.setBigDecimal(20, entidadeNova.getValor());
			stmt.setString(21, entidadeNova.getCd());
			stmt.setBigDecimal(22, entidadeNova.getConta() != null ? new java.math.BigDecimal(entidadeNova.getConta()) : null);
			stmt.setBigDecimal(23, entidadeNova.getTipocc() != null ? new java.math.BigDecimal(entidadeNova.getTipocc()) : null);
			stmt.setString(24, entidadeNova.getConteudocc());
			stmt.setBigDecimal(25, entidadeNova.getItemato_id());
			// Only parameter 1 and parameters 14 to 25 are registered for output, so the old row
			// is passed in only and this call never changes entidadeVelha.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.NUMERIC);
			stmt.registerOutParameter(15, Types.NUMERIC);
			stmt.registerOutParameter(16, Types.NUMERIC);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.NUMERIC);
			stmt.registerOutParameter(19, Types.NUMERIC);
			stmt.registerOutParameter(20, Types.NUMERIC);
			stmt.registerOutParameter(21, Types.CHAR);
			stmt.registerOutParameter(22, Types.NUMERIC);
			stmt.registerOutParameter(23, Types.NUMERIC);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// The procedure's values for 14 to 25 overwrite entidadeNova, so whatever it changes
			// becomes the row the caller goes on with. A null LINHA or TIPOCC is checked with
			// getObject first and stays null.
			entidadeNova.setEsboco_id(stmt.getInt(14));
			entidadeNova.setItem(stmt.getShort(15));
			entidadeNova.setOrc_ano(stmt.getShort(16));
			entidadeNova.setUg(stmt.getString(17));
			entidadeNova.setNumug(stmt.getByte(18));
			entidadeNova.setLinha(stmt.getObject(19) == null ? null : stmt.getByte(19));
			entidadeNova.setValor(stmt.getBigDecimal(20));
			entidadeNova.setCd(stmt.getString(21));
			entidadeNova.setConta(stmt.getLong(22));
			entidadeNova.setTipocc(stmt.getObject(23) == null ? null : stmt.getByte(23));
			entidadeNova.setConteudocc(stmt.getString(24));
			entidadeNova.setItemato_id(stmt.getBigDecimal(25));
			return erro;
		} catch (SQLException e) { 
			if (e.getErrorCode() > 50000) {throw new TechneApplicationException(e.getMessage());} 
			else {throw new TechneApplicationException(e.getMessage());}
		}
	}

	/**
	 * Binds the same 25 parameters as executePrU, old row then new row. Only the error text is
	 * read back, so neither entity is modified.
	 */
	@Override
	protected String executePoU(Ay_aux_consol_esboco entidadeNova, Ay_aux_consol_esboco entidadeVelha) {
		if (!existeEP("a_APoU_AY_AUX_CONSOL_ESBOCO")) { return null; }
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_AY_AUX_CONSOL_ESBOCO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getEsboco_id() != null ? new java.math.BigDecimal(entidadeVelha.getEsboco_id()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getItem() != null ? new java.math.BigDecimal(entidadeVelha.getItem()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getOrc_ano() != null ? new java.math.BigDecimal(entidadeVelha.getOrc_ano()) : null);
			stmt.setString(5, entidadeVelha.getUg());
			stmt.setBigDecimal(6, entidadeVelha.getNumug() != null ? new java.math.BigDecimal(entidadeVelha.getNumug()) : null);
			stmt.setBigDecimal(7, entidadeVelha.getLinha() != null ? new java.math.BigDecimal(entidadeVelha.getLinha()) : null);
			stmt.setBigDecimal(8, entidadeVelha.getValor());
			stmt.setString(9, entidadeVelha.getCd());
			stmt.setBigDecimal(10, entidadeVelha.getConta() != null ? new java.math.BigDecimal(entidadeVelha.getConta()) : null);
			stmt.setBigDecimal(11, entidadeVelha.getTipocc() != null ? new java.math.BigDecimal(entidadeVelha.getTipocc()) : null);
			stmt.setString(12, entidadeVelha.getConteudocc());
			stmt.setBigDecimal(13, entidadeVelha.getItemato_id());
			stmt.setBigDecimal(14, entidadeNova.getEsboco_id() != null ? new java.math.BigDecimal(entidadeNova.getEsboco_id()) : null);
			stmt.setBigDecimal(15, entidadeNova.getItem() != null ? new java.math.BigDecimal(entidadeNova.getItem()) : null);
			stmt.setBigDecimal(16, entidadeNova.getOrc_ano() != null ? new java.math.BigDecimal(entidadeNova.getOrc_ano()) : null);
			stmt.setString(17, entidadeNova.getUg());
			stmt.setBigDecimal(18, entidadeNova.getNumug() != null ? new java.math.BigDecimal(entidadeNova.getNumug()) : null);
			stmt.setBigDecimal(19, entidadeNova.getLinha() != null ? new java.math.BigDecimal(entidadeNova.getLinha()) : null);
			stmt.setBigDecimal(20, entidadeNova.getValor());
			stmt.setString(21, entidadeNova.getCd());
			stmt.setBigDecimal(22, entidadeNova.getConta() != null ? new java.math.BigDecimal(entidadeNova.getConta()) : null);
			stmt.setBigDecimal(23, entidadeNova.getTipocc() != null ? new java.math.BigDecimal(entidadeNova.getTipocc()) : null);
			stmt.setString(24, entidadeNova.getConteudocc());
			stmt.setBigDecimal(25, entidadeNova.getItemato_id());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) { 
			if (e.getErrorCode() > 50000) {throw new TechneApplicationException(e.getMessage());} 
			else {throw new TechneApplicationException(e.getMessage());}
		}
	}

	/**
	 * Mirrors executePrI for a_APrD_AY_AUX_CONSOL_ESBOCO. All thirteen parameters are registered
	 * as in/out, and every column is copied back into entidade after execute.
	 */
	@Override
	protected String executePrD(Ay_aux_consol_esboco entidade) {
		if (!existeEP("a_APrD_AY_AUX_CONSOL_ESBOCO")) { return null; }
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_AY_AUX_CONSOL_ESBOCO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getEsboco_id() != null ? new java.math.BigDecimal(entidade.getEsboco_id()) : null);
			stmt.setBigDecimal(3, entidade.getItem() != null ? new java.math.BigDecimal(entidade.getItem()) : null);
			stmt.setBigDecimal(4, entidade.getOrc_ano() != null ? new java.math.BigDecimal(entidade.getOrc_ano()) : null);
			stmt.setString(5, entidade.getUg());
			stmt.setBigDecimal(6, entidade.getNumug() != null ? new java.math.BigDecimal(entidade.getNumug()) : null);
			stmt.setBigDecimal(7, entidade.getLinha() != null ? new java.math.BigDecimal(entidade.getLinha()) : null);
			stmt.setBigDecimal(8, entidade.getValor());
			stmt.setString(9, entidade.getCd());
			stmt.setBigDecimal(10, entidade.getConta() != null ? new java.math.BigDecimal(entidade.getConta()) : null);
			stmt.setBigDecimal(11, entidade.getTipocc() != null ? new java.math.BigDecimal(entidade.getTipocc()) : null);
			stmt.setString(12, entidade.getConteudocc());
			stmt.setBigDecimal(13, entidade.getItemato_id());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.registerOutParameter(9, Types.CHAR);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.NUMERIC);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// As in executePrI, getInt, getShort, getByte and getLong turn a NULL returned for
			// ESBOCO_ID, ITEM, ORC_ANO, NUMUG or CONTA into 0. LINHA and TIPOCC are checked with
			// getObject first and stay null.
			entidade.setEsboco_id(stmt.getInt(2));
			entidade.setItem(stmt.getShort(3));
			entidade.setOrc_ano(stmt.getShort(4));
			entidade.setUg(stmt.getString(5));
			entidade.setNumug(stmt.getByte(6));
			entidade.setLinha(stmt.getObject(7) == null ? null : stmt.getByte(7));
			entidade.setValor(stmt.getBigDecimal(8));
			entidade.setCd(stmt.getString(9));
			entidade.setConta(stmt.getLong(10));
			entidade.setTipocc(stmt.getObject(11) == null ? null : stmt.getByte(11));
			entidade.setConteudocc(stmt.getString(12));
			entidade.setItemato_id(stmt.getBigDecimal(13));
			return erro;
		} catch (SQLException e) { 
			if (e.getErrorCode() > 50000) {throw new TechneApplicationException(e.getMessage());} 
			else {throw new TechneApplicationException(e.getMessage());}
		}
	}

	/**
	 * Same layout as executePoI, for a_APoD_AY_AUX_CONSOL_ESBOCO. It binds the twelve columns,
	 * reads back only the error text and leaves entidade unchanged.
	 */
	@Override
	protected String executePoD(Ay_aux_consol_esboco entidade) {
		if (!existeEP("a_APoD_AY_AUX_CONSOL_ESBOCO")) { return null; }
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_AY_AUX_CONSOL_ESBOCO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getEsboco_id() != null ? new java.math.BigDecimal(entidade.getEsboco_id()) : null);
			stmt.setBigDecimal(3, entidade.getItem() != null ? new java.math.BigDecimal(entidade.getItem()) : null);
			stmt.setBigDecimal(4, entidade.getOrc_ano() != null ? new java.math.BigDecimal(entidade.getOrc_ano()) : null);
			stmt.setString(5, entidade.getUg());
			stmt.setBigDecimal(6, entidade.getNumug() != null ? new java.math.BigDecimal(entidade.getNumug()) : null);
			stmt.setBigDecimal(7, entidade.getLinha() != null ? new java.math.BigDecimal(entidade.getLinha()) : null);
			stmt.setBigDecimal(8, entidade.getValor());
			stmt.setString(9, entidade.getCd());
			stmt.setBigDecimal(10, entidade.getConta() != null ? new java.math.BigDecimal(entidade.getConta()) : null);
			stmt.setBigDecimal(11, entidade.getTipocc() != null ? new java.math.BigDecimal(entidade.getTipocc()) : null);
			stmt.setString(12, entidade.getConteudocc());
			stmt.setBigDecimal(13, entidade.getItemato_id());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) { 
			if (e.getErrorCode() > 50000) {throw new TechneApplicationException(e.getMessage());} 
			else {throw new TechneApplicationException(e.getMessage());}
		}
	}

}
