/*
 * Supplies the persistence rules for rows of LY_HOR_PADRAO, keyed by HOR_PADRAO, DIA_SEMANA and
 * AULA. The ServicoDAO base drives the steps, and this class fills in column metadata, localized
 * error texts, field checks, key-existence checks and a reference check against
 * LY_HOR_PADRAO_EXTRAS. It also supplies six hooks that call optional pre- and post-insert, update
 * and delete stored procedures. Each check throws LyceumException with a text from
 * getErrorMessage. The pre-procedures may rewrite the entity in place, so later steps see whatever
 * values the database returned.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_hor_padrao;

/**
 * Stays abstract, so a concrete subclass must be supplied to obtain an instance.
 */
public abstract class ServicoHorPadraoDAOBase extends ServicoDAO<Ly_hor_padrao> {

	/**
	 * Physical table name used by the base DAO when it builds its own SQL for this entity.
	 */
	public String getTabela() {
		return "LY_HOR_PADRAO";
	}

	/**
	 * Returns one map per column in table order, each with name, domain type and size. The sizes
	 * 20, 1, 3, 20, 20 and 10 match the limits enforced in validarTamanhoCampos. Keep the two in
	 * step when a column changes.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<>();
		DataMap hor_padrao = new DataMap();
		hor_padrao.put("nomeColuna", "HOR_PADRAO");
		hor_padrao.put("tipoColuna", "T_CODIGO");
		hor_padrao.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(hor_padrao);
		DataMap dia_semana = new DataMap();
		dia_semana.put("nomeColuna", "DIA_SEMANA");
		// DIA_SEMANA is the only column declared with the plain "numeric" type instead of a T_
		// domain.
		dia_semana.put("tipoColuna", "numeric");
		dia_semana.put("tamanhoColuna", Integer.valueOf(1));
		listaColunas.add(dia_semana);
		DataMap aula = new DataMap();
		aula.put("nomeColuna", "AULA");
		aula.put("tipoColuna", "T_NUMERO_PEQUENO");
		aula.put("tamanhoColuna", Integer.valueOf(3));
		listaColunas.add(aula);
		DataMap tipo = new DataMap();
		tipo.put("nomeColuna", "TIPO");
		tipo.put("tipoColuna", "T_CODIGO");
		tipo.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(tipo);
		DataMap frequencia = new DataMap();
		frequencia.put("nomeColuna", "FREQUENCIA");
		frequencia.put("tipoColuna", "T_CODIGO");
		frequencia.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(frequencia);
		// The two hour columns have size 23, but validarTamanhoCampos does not check either of
		// them.
		DataMap horaini_aula = new DataMap();
		horaini_aula.put("nomeColuna", "HORAINI_AULA");
		horaini_aula.put("tipoColuna", "T_HORA");
		horaini_aula.put("tamanhoColuna", Integer.valueOf(23));
		listaColunas.add(horaini_aula);
		DataMap horafim_aula = new DataMap();
		horafim_aula.put("nomeColuna", "HORAFIM_AULA");
		horafim_aula.put("tipoColuna", "T_HORA");
		horafim_aula.put("tamanhoColuna", Integer.valueOf(23));
		listaColunas.add(horafim_aula);
		DataMap qtde_aula = new DataMap();
		qtde_aula.put("nomeColuna", "QTDE_AULA");
		qtde_aula.put("tipoColuna", "T_DECIMAL_MEDIO");
		qtde_aula.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(qtde_aula);
		return listaColunas;
	}

	/**
	 * Resolves a message key in two tiers. MensagemLyceum.get is taken to have no catalog entry
	 * when it hands back the key unchanged, and the built-in Portuguese text is then used. A key
	 * matching none of the branches is returned as-is, so callers always get a non-null string for
	 * a non-null key. A null key throws NullPointerException on the first equals.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_hor_padrao.cadastro.campo.hor_padrao.nao.informado")) {
			// The lookup runs twice in each branch: once to compare it with the key and once to
			// return it.
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo hor_padrao não informado.";
			}
		} else if (chave.equals("lyceum.ly_hor_padrao.cadastro.tamanho.campo.hor_padrao.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo hor_padrao não permitido.";
			}
		} else if (chave.equals("lyceum.ly_hor_padrao.cadastro.campo.dia_semana.nao.informado")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo dia_semana não informado.";
			}
		} else if (chave.equals("lyceum.ly_hor_padrao.cadastro.tamanho.campo.dia_semana.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo dia_semana não permitido.";
			}
		} else if (chave.equals("lyceum.ly_hor_padrao.cadastro.campo.aula.nao.informado")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo aula não informado.";
			}
		} else if (chave.equals("lyceum.ly_hor_padrao.cadastro.tamanho.campo.aula.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo aula não permitido.";
			}
		} else if (chave.equals("lyceum.ly_hor_padrao.cadastro.tamanho.campo.tipo.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo tipo não permitido.";
			}
		} else if (chave.equals("lyceum.ly_hor_padrao.cadastro.tamanho.campo.frequencia.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo frequencia não permitido.";
			}
		} else if (chave.equals("lyceum.ly_hor_padrao.cadastro.tamanho.campo.qtde_aula.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo qtde_aula não permitido.";
			}
		} else if (chave.equals("lyceum.ly_hor_padrao.cadastro.precisao.campo.qtde_aula.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Precisão do campo qtde_aula não permitido.";
			}
		} else if (chave.equals("lyceum.ly_hor_padrao.cadastro.horpadrao.nao.cadastrado")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "HorPadrao não cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_hor_padrao.cadastro.horpadrao.ja.cadastrado")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "HorPadrao já cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_hor_padrao.cadastro.remocao.nao.permitida.existe.horpadrao.associado.a.horpadraoextras")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe HorPadrao associado a HorPadraoExtras.";
			}
		} else if (chave.equals("lyceum.ly_hor_padrao.cadastro.alteracao.nao.permitida.existe.horpadrao.associado.a.horpadraoextras")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe HorPadrao associado a HorPadraoExtras.";
			}
		}

		// Unknown keys fall through here and appear as the raw key in the thrown message.
		return chave;
	}

	/**
	 * Checks the three key columns in order and stops at the first one that is empty. For example,
	 * a row missing both DIA_SEMANA and AULA reports only DIA_SEMANA.
	 */
	protected void validarNull(Ly_hor_padrao entidade, boolean validaIdentity) {
		// Validacoes.ehNullOuVazio is applied to a String here and to the numeric key fields
		// below.
		if (Validacoes.ehNullOuVazio((entidade.getHor_padrao()))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_padrao.cadastro.campo.hor_padrao.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio((entidade.getDia_semana()))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_padrao.cadastro.campo.dia_semana.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio((entidade.getAula()))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_padrao.cadastro.campo.aula.nao.informado"));
		}
	}

	/**
	 * Limits are measured on the Java value. Strings are checked by character count and the key
	 * numbers by the length of their decimal text.
	 */
	protected void validarTamanhoCampos(Ly_hor_padrao entidade) {
		if (entidade.getHor_padrao() != null && entidade.getHor_padrao().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_padrao.cadastro.tamanho.campo.hor_padrao.nao.permitido"));
		}
		// Counting toString characters means 0 to 9 pass, while 10 ("10") and -1 ("-1") both fail
		// the one-character limit.
		if (entidade.getDia_semana() != null && entidade.getDia_semana().toString().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_padrao.cadastro.tamanho.campo.dia_semana.nao.permitido"));
		}
		// AULA accepts up to three characters: 999 and -99 pass, while 1000 fails.
		if (entidade.getAula() != null && entidade.getAula().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_padrao.cadastro.tamanho.campo.aula.nao.permitido"));
		}
		if (entidade.getTipo() != null && entidade.getTipo().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_padrao.cadastro.tamanho.campo.tipo.nao.permitido"));
		}
		if (entidade.getFrequencia() != null && entidade.getFrequencia().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_padrao.cadastro.tamanho.campo.frequencia.nao.permitido"));
		}
		// Only QTDE_AULA is checked by numeric precision rather than text length. An empty value
		// skips the check.
		BigDecimal number = entidade.getQtde_aula();
		if (!Validacoes.ehNullOuVazio(number)) {
			// Rounds to two decimals with HALF_UP, then drops trailing zeros before counting
			// digits. For example, 12.345 becomes 12.35 (precision 4) and passes. 123456789.125
			// becomes 123456789.13 (precision 11) and fails. 100000000000 strips to 1E+11
			// (precision 1) and passes.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null) {
				// The entity's own QTDE_AULA is not changed; the rounding applies only to the
				// local copy used for counting.
				if (number.precision() > 10) {
					throw new LyceumException(getErrorMessage("lyceum.ly_hor_padrao.cadastro.tamanho.campo.qtde_aula.nao.permitido"));
				}
			}
		}
	}

	@Override
	protected void validarCampos(Ly_hor_padrao entidadeVelha, Ly_hor_padrao entidadeNova, OperacaoDAO operacao) {
		// Insert checks only the new row. Any operation other than the three handled here gets no
		// field validation.
		if (operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}else if(operacao == OperacaoDAO.REMOCAO){
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}else if(operacao == OperacaoDAO.ALTERACAO){
			// An update checks the new values first, so a bad new row is reported before any
			// problem in the old one.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	@Override
	protected void validarPrimaryKey(Ly_hor_padrao entidadeVelha, Ly_hor_padrao entidadeNova, OperacaoDAO operacao) {
		// For a delete, a missing key counts as not registered, the same as a key absent from the
		// table.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_hor_padrao.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_hor_padrao.cadastro.horpadrao.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// For an update, only the new key must already exist. A null key skips the check.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_hor_padrao.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_hor_padrao.cadastro.horpadrao.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// An insert is rejected only when a non-null key is already present in the table.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_hor_padrao.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_hor_padrao.cadastro.horpadrao.ja.cadastrado"));
			}
		}
	}

	/**
	 * Blocks deleting a standard hour while any LY_HOR_PADRAO_EXTRAS row shares its HOR_PADRAO,
	 * AULA and DIA_SEMANA. Other operations pass without a query.
	 */
	protected void validarReferenceFkHorPadHorPadEx(Ly_hor_padrao entidadeVelha, Ly_hor_padrao entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The query uses named parameters bound from the map below, so no key value is
			// concatenated into the SQL text.
			String query = " SELECT DISTINCT 1 FROM LY_HOR_PADRAO_EXTRAS" + " WHERE " + " LY_HOR_PADRAO_EXTRAS.HOR_PADRAO = " + ":hor_padrao "
					+ " AND " + " LY_HOR_PADRAO_EXTRAS.AULA = " + ":aula " + " AND " + " LY_HOR_PADRAO_EXTRAS.DIA_SEMANA = "
					+ ":dia_semana ";
			Map<String, Object> params = new HashMap<>();
			params.put("hor_padrao", entidadeVelha.getHor_padrao());
			params.put("aula", entidadeVelha.getAula());
			params.put("dia_semana", entidadeVelha.getDia_semana());
			// Only the existence of a matching row matters. DISTINCT 1 returns at most one row.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the operation's text in lower case. An operation named
				// REMOCAO gives the ...remocao.nao.permitida... key that getErrorMessage knows.
				throw new LyceumException(
						getErrorMessage("lyceum.ly_hor_padrao.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.horpadrao.associado.a.horpadraoextras"));
			}
		}
	}

	@Override
	protected void validarReferencias(Ly_hor_padrao entidadeVelha, Ly_hor_padrao entidadeNova, OperacaoDAO operacao) {
		// The only reference check for this table: extras rows that point at the standard hour.
		this.validarReferenceFkHorPadHorPadEx(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls the optional pre-insert procedure when existeEP finds it, and otherwise returns null
	 * without touching the database. Parameter 1 is an output-only error text. Parameters 2 to 9
	 * are in/out, and the returned values overwrite the entity, so the procedure can adjust the
	 * row before it is stored. The result is the procedure's error text.
	 */
	@Override
	protected String executePrI(Ly_hor_padrao entidade) {
		if (!existeEP("a_APrI_LY_HOR_PADRAO")) {
			return null;
		}
		// Only the statement is closed by try-with-resources. The connection belongs to the
		// repository and is left open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// The nine placeholders are the error slot followed by the eight columns, in the order
		// given by getDefinicaoColunas.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_HOR_PADRAO(?,?,?,?,?,?,?,?,?)}")) {
			// The error slot starts as SQL NULL, so a null erro after the call means the procedure
			// set no error.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getHor_padrao());
			// Key numbers are sent as BigDecimal to match the NUMERIC out registration. A null
			// field is sent as SQL NULL.
			stmt.setBigDecimal(3, entidade.getDia_semana() != null ? new BigDecimal(entidade.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(4, entidade.getAula() != null ? new BigDecimal(entidade.getAula().shortValue()) : null);
			stmt.setString(5, entidade.getTipo());
			stmt.setString(6, entidade.getFrequencia());
			// Hours are sent as java.sql.Timestamp built from the epoch milliseconds and read back
			// with getTimestamp, as the out parameter is registered as TIMESTAMP.
			stmt.setTimestamp(7, entidade.getHoraini_aula() != null ? new java.sql.Timestamp(entidade.getHoraini_aula().getTime()) : null);
			stmt.setTimestamp(8, entidade.getHorafim_aula() != null ? new java.sql.Timestamp(entidade.getHorafim_aula().getTime()) : null);
			stmt.setBigDecimal(9, entidade.getQtde_aula());
			// Every in/out slot must be registered before execute, or its value cannot be read
			// back.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.TIMESTAMP);
			stmt.registerOutParameter(8, Types.TIMESTAMP);
			stmt.registerOutParameter(9, Types.DECIMAL);
			stmt.execute();
			// Read before the entity setters, but all nine outputs are read whatever the error
			// text says.
			erro = stmt.getString(1);
			entidade.setHor_padrao(stmt.getString(2));
			// JDBC getByte and getShort return 0 for SQL NULL, so a null returned by the procedure
			// becomes 0 in DIA_SEMANA or AULA.
			entidade.setDia_semana(stmt.getByte(3));
			entidade.setAula(stmt.getShort(4));
			entidade.setTipo(stmt.getString(5));
			entidade.setFrequencia(stmt.getString(6));
			entidade.setHoraini_aula(stmt.getTimestamp(7));
			entidade.setHorafim_aula(stmt.getTimestamp(8));
			entidade.setQtde_aula(stmt.getBigDecimal(9));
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
	 * Calls the optional post-insert procedure with the stored values. Only the error slot is an
	 * output, so the entity is left as it is.
	 */
	@Override
	protected String executePoI(Ly_hor_padrao entidade) {
		if (!existeEP("a_APoI_LY_HOR_PADRAO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Parameter layout matches executePrI: the error slot followed by the eight columns.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_HOR_PADRAO(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getHor_padrao());
			stmt.setBigDecimal(3, entidade.getDia_semana() != null ? new BigDecimal(entidade.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(4, entidade.getAula() != null ? new BigDecimal(entidade.getAula().shortValue()) : null);
			stmt.setString(5, entidade.getTipo());
			stmt.setString(6, entidade.getFrequencia());
			stmt.setTimestamp(7, entidade.getHoraini_aula() != null ? new java.sql.Timestamp(entidade.getHoraini_aula().getTime()) : null);
			stmt.setTimestamp(8, entidade.getHorafim_aula() != null ? new java.sql.Timestamp(entidade.getHorafim_aula().getTime()) : null);
			stmt.setBigDecimal(9, entidade.getQtde_aula());
			// Without in/out registrations for 2 to 9, the procedure's changes to those values are
			// not read back.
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
	 * Calls the optional pre-update procedure. Slots 2 to 9 carry the old row as input only, and
	 * slots 10 to 17 carry the new row as in/out. The new entity is overwritten with what comes
	 * back, so the procedure can change the values about to be written.
	 */
	@Override
	protected String executePrU(Ly_hor_padrao entidadeNova, Ly_hor_padrao entidadeVelha) {
		if (!existeEP("a_APrU_LY_HOR_PADRAO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_HOR_PADRAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// The old row's key and values come first; the procedure can use them to find the
			// stored row.
			stmt.setString(2, entidadeVelha.getHor_padrao());
			stmt.setBigDecimal(3, entidadeVelha.getDia_semana() != null ? new BigDecimal(entidadeVelha.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getAula() != null ? new BigDecimal(entidadeVelha.getAula().shortValue()) : null);
			stmt.setString(5, entidadeVelha.getTipo());
			stmt.setString(6, entidadeVelha.getFrequencia());
			stmt.setTimestamp(7, entidadeVelha.getHoraini_aula() != null ? new java.sql.Timestamp(entidadeVelha.getHoraini_aula().getTime()) : null);
			stmt.setTimestamp(8, entidadeVelha.getHorafim_aula() != null ? new java.sql.Timestamp(entidadeVelha.getHorafim_aula().getTime()) : null);
			stmt.setBigDecimal(9, entidadeVelha.getQtde_aula());
			// Offset of 8 from the old block: slot n+8 holds the new value of the column in slot
			// n.
			stmt.setString(10, entidadeNova.getHor_padrao());
			stmt.setBigDecimal(11, entidadeNova.getDia_semana() != null ? new BigDecimal(entidadeNova.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(12, entidadeNova.getAula() != null ? new BigDecimal(entidadeNova.getAula().shortValue()) : null);
			stmt.setString(13, entidadeNova.getTipo());
			stmt.setString(14, entidadeNova.getFrequencia());
			stmt.setTimestamp(15, entidadeNova.getHoraini_aula() != null ? new java.sql.Timestamp(entidadeNova.getHoraini_aula().getTime()) : null);
			stmt.setTimestamp(16, entidadeNova.getHorafim_aula() != null ? new java.sql.Timestamp(entidadeNova.getHorafim_aula().getTime()) : null);
			stmt.setBigDecimal(17, entidadeNova.getQtde_aula());
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Slots 2 to 9 are not registered as outputs, so the old entity is never modified.
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.NUMERIC);
			stmt.registerOutParameter(12, Types.NUMERIC);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.TIMESTAMP);
			stmt.registerOutParameter(16, Types.TIMESTAMP);
			stmt.registerOutParameter(17, Types.DECIMAL);
			stmt.execute();
			erro = stmt.getString(1);
			// Same NULL-to-zero effect as in executePrI for slots 11 and 12 via getByte and
			// getShort.
			entidadeNova.setHor_padrao(stmt.getString(10));
			entidadeNova.setDia_semana(stmt.getByte(11));
			entidadeNova.setAula(stmt.getShort(12));
			entidadeNova.setTipo(stmt.getString(13));
			entidadeNova.setFrequencia(stmt.getString(14));
			entidadeNova.setHoraini_aula(stmt.getTimestamp(15));
			entidadeNova.setHorafim_aula(stmt.getTimestamp(16));
			entidadeNova.setQtde_aula(stmt.getBigDecimal(17));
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
	 * Calls the optional post-update procedure with the same 17-slot layout as executePrU. Only
	 * the error text is read back, and neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_hor_padrao entidadeNova, Ly_hor_padrao entidadeVelha) {
		if (!existeEP("a_APoU_LY_HOR_PADRAO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// The old values are in slots 2 to 9 and the new values in slots 10 to 17, exactly as for
		// the pre-update call.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_HOR_PADRAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getHor_padrao());
			stmt.setBigDecimal(3, entidadeVelha.getDia_semana() != null ? new BigDecimal(entidadeVelha.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getAula() != null ? new BigDecimal(entidadeVelha.getAula().shortValue()) : null);
			stmt.setString(5, entidadeVelha.getTipo());
			stmt.setString(6, entidadeVelha.getFrequencia());
			stmt.setTimestamp(7, entidadeVelha.getHoraini_aula() != null ? new java.sql.Timestamp(entidadeVelha.getHoraini_aula().getTime()) : null);
			stmt.setTimestamp(8, entidadeVelha.getHorafim_aula() != null ? new java.sql.Timestamp(entidadeVelha.getHorafim_aula().getTime()) : null);
			stmt.setBigDecimal(9, entidadeVelha.getQtde_aula());
			stmt.setString(10, entidadeNova.getHor_padrao());
			stmt.setBigDecimal(11, entidadeNova.getDia_semana() != null ? new BigDecimal(entidadeNova.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(12, entidadeNova.getAula() != null ? new BigDecimal(entidadeNova.getAula().shortValue()) : null);
			stmt.setString(13, entidadeNova.getTipo());
			stmt.setString(14, entidadeNova.getFrequencia());
			stmt.setTimestamp(15, entidadeNova.getHoraini_aula() != null ? new java.sql.Timestamp(entidadeNova.getHoraini_aula().getTime()) : null);
			stmt.setTimestamp(16, entidadeNova.getHorafim_aula() != null ? new java.sql.Timestamp(entidadeNova.getHorafim_aula().getTime()) : null);
			stmt.setBigDecimal(17, entidadeNova.getQtde_aula());
			// Only slot 1 is an output; the row values are inputs for the procedure to act on.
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
	 * Calls the optional pre-delete procedure with the row being removed. All eight columns are
	 * in/out, and the entity is rewritten from the outputs, matching executePrI.
	 */
	@Override
	protected String executePrD(Ly_hor_padrao entidade) {
		if (!existeEP("a_APrD_LY_HOR_PADRAO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Same nine-slot layout as the insert procedures: the error text first, then the columns
		// in table order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_HOR_PADRAO(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getHor_padrao());
			stmt.setBigDecimal(3, entidade.getDia_semana() != null ? new BigDecimal(entidade.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(4, entidade.getAula() != null ? new BigDecimal(entidade.getAula().shortValue()) : null);
			stmt.setString(5, entidade.getTipo());
			stmt.setString(6, entidade.getFrequencia());
			stmt.setTimestamp(7, entidade.getHoraini_aula() != null ? new java.sql.Timestamp(entidade.getHoraini_aula().getTime()) : null);
			stmt.setTimestamp(8, entidade.getHorafim_aula() != null ? new java.sql.Timestamp(entidade.getHorafim_aula().getTime()) : null);
			stmt.setBigDecimal(9, entidade.getQtde_aula());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.TIMESTAMP);
			stmt.registerOutParameter(8, Types.TIMESTAMP);
			stmt.registerOutParameter(9, Types.DECIMAL);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setHor_padrao(stmt.getString(2));
			entidade.setDia_semana(stmt.getByte(3));
			entidade.setAula(stmt.getShort(4));
			entidade.setTipo(stmt.getString(5));
			entidade.setFrequencia(stmt.getString(6));
			entidade.setHoraini_aula(stmt.getTimestamp(7));
			entidade.setHorafim_aula(stmt.getTimestamp(8));
			entidade.setQtde_aula(stmt.getBigDecimal(9));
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
	 * Calls the optional post-delete procedure with the removed row's values. It returns only the
	 * error text and leaves the entity unchanged.
	 */
	@Override
	protected String executePoD(Ly_hor_padrao entidade) {
		if (!existeEP("a_APoD_LY_HOR_PADRAO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Uses the nine-slot layout again; the procedure receives the removed row's values.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_HOR_PADRAO(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getHor_padrao());
			stmt.setBigDecimal(3, entidade.getDia_semana() != null ? new BigDecimal(entidade.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(4, entidade.getAula() != null ? new BigDecimal(entidade.getAula().shortValue()) : null);
			stmt.setString(5, entidade.getTipo());
			stmt.setString(6, entidade.getFrequencia());
			stmt.setTimestamp(7, entidade.getHoraini_aula() != null ? new java.sql.Timestamp(entidade.getHoraini_aula().getTime()) : null);
			stmt.setTimestamp(8, entidade.getHorafim_aula() != null ? new java.sql.Timestamp(entidade.getHorafim_aula().getTime()) : null);
			stmt.setBigDecimal(9, entidade.getQtde_aula());
			// Only the error slot is registered, so the values passed in are not read back after
			// the call.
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
