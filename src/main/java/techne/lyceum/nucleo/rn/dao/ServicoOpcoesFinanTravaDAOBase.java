/*
 * Maps the LY_OPCOES_FINAN_TRAVA table for the generic ServicoDAO layer by supplying the table
 * name, its column metadata, field and primary-key validation, and calls to optional stored
 * procedures run before and after insert, update and delete. Validation failures raise
 * LyceumException with text resolved through getErrorMessage, which prefers MensagemLyceum and
 * falls back to built-in Portuguese text. Every procedure call takes its connection from
 * getRepositorio() and first checks existeEP, so a table without a given procedure skips that step
 * and returns null. The "Pr" procedures may rewrite the entity through OUT parameters; the "Po"
 * procedures only return error text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_opcoes_finan_trava;

/**
 * Classe correspondente à tabela LY_OPCOES_FINAN_TRAVA.<br><br>
 * <b>Colunas:</b>
 * <table style="padding:10px">
 * <tr><th>NOME COLUNA</th><th>TIPO COLUNA</th><th>TAMANHO COLUNA</th></tr>
 * <tr><td>OPCAO</td><td>T_NUMERO</td><td>10</td></tr>
 * <tr><td>TIPO_PAGAMENTO</td><td>T_ALFASMALL</td><td>15</td></tr>
 * <tr><td>DIA_LIMITE_CRED</td><td>T_NUMERO_PEQUENO</td><td>3</td></tr>
 * <tr><td>DATA_LIMITE_CRED</td><td>T_DATA</td><td>23</td></tr>
 * </table>
 *
 */
public abstract class ServicoOpcoesFinanTravaDAOBase extends ServicoDAO<Ly_opcoes_finan_trava> {
	/**
	 * Nome da tabela da classe.
	 */
	public String getTabela() {
		// The same table name is embedded in each procedure name called below, for example
		// a_APrI_LY_OPCOES_FINAN_TRAVA.
		return "LY_OPCOES_FINAN_TRAVA";
	}

	/**
	 * Definição das colunas da tabela da classe.
	 */
	public List<DataMap> getDefinicaoColunas() {
		// Columns are listed in the same order the procedures bind them (positions 2 to 5). The
		// sizes 10, 15 and 3 for the first three columns are the limits that validarTamanhoCampos
		// enforces.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap opcao = new DataMap();
		opcao.put("nomeColuna", "OPCAO");
		opcao.put("tipoColuna", "T_NUMERO");
		opcao.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(opcao);
		DataMap tipo_pagamento = new DataMap();
		tipo_pagamento.put("nomeColuna", "TIPO_PAGAMENTO");
		tipo_pagamento.put("tipoColuna", "T_ALFASMALL");
		tipo_pagamento.put("tamanhoColuna", Integer.valueOf(15));
		listaColunas.add(tipo_pagamento);
		DataMap dia_limite_cred = new DataMap();
		dia_limite_cred.put("nomeColuna", "DIA_LIMITE_CRED");
		dia_limite_cred.put("tipoColuna", "T_NUMERO_PEQUENO");
		dia_limite_cred.put("tamanhoColuna", Integer.valueOf(3));
		listaColunas.add(dia_limite_cred);
		DataMap data_limite_cred = new DataMap();
		data_limite_cred.put("nomeColuna", "DATA_LIMITE_CRED");
		data_limite_cred.put("tipoColuna", "T_DATA");
		data_limite_cred.put("tamanhoColuna", Integer.valueOf(23));
		listaColunas.add(data_limite_cred);
		return listaColunas;
	}

	/**
	 * Retorna a mensagem de erro da chave informada, ou a própria chave quando não é conhecida.
	 * @param chave
	 */
	public String getErrorMessage(String chave) {
		// Each known key is looked up in MensagemLyceum. A lookup that returns the key itself
		// means no text is registered, so the built-in fallback is used. For example, if the
		// opcao-missing key comes back unchanged, the result is "Campo opcao não informado.". A
		// null chave throws NullPointerException here, because equals is called on it.
		if (chave.equals("lyceum.ly_opcoes_finan_trava.cadastro.campo.opcao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo opcao não informado.";
			}
		} else if (chave.equals("lyceum.ly_opcoes_finan_trava.cadastro.tamanho.campo.opcao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo opcao não permitido.";
			}
		} else if (chave.equals("lyceum.ly_opcoes_finan_trava.cadastro.campo.tipo_pagamento.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo tipo_pagamento não informado.";
			}
		} else if (chave.equals("lyceum.ly_opcoes_finan_trava.cadastro.tamanho.campo.tipo_pagamento.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo tipo_pagamento não permitido.";
			}
		} else if (chave.equals("lyceum.ly_opcoes_finan_trava.cadastro.tamanho.campo.dia_limite_cred.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo dia_limite_cred não permitido.";
			}
		} else if (chave.equals("lyceum.ly_opcoes_finan_trava.cadastro.opcoesfinantrava.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "OpcoesFinanTrava não cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_opcoes_finan_trava.cadastro.opcoesfinantrava.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "OpcoesFinanTrava já cadastrado.";
			}
		} else {
			// Unknown keys are returned as given, so the caller gets the raw key rather than null.
			return chave;
		}
	}

	/**
	 * Método para validar campos não informados (não <i>null</i>) da classe.
	 * 
	 * @param <code>entidade</code>
	 */
	protected void validarNull(Ly_opcoes_finan_trava entidade, boolean validaIdentity) {
		// Only OPCAO and TIPO_PAGAMENTO are required, and they are checked in that order. If both
		// are missing, only the opcao message is raised. DIA_LIMITE_CRED and DATA_LIMITE_CRED may
		// be null.
		if (Validacoes.ehNullOuVazio(entidade.getOpcao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_finan_trava.cadastro.campo.opcao.nao.informado"));
		} else if (Validacoes.ehNullOuVazio(entidade.getTipo_pagamento())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_finan_trava.cadastro.campo.tipo_pagamento.nao.informado"));
		}
	}

	/**
	 * Método para validar tamanhos de campos não permitidos da classe.
	 * 
	 * @param <code>entidade</code>
	 */
	protected void validarTamanhoCampos(Ly_opcoes_finan_trava entidade) {
		// Sizes are measured on the decimal string, so a minus sign counts. OPCAO 1234567890 (10
		// chars) passes, while 12345678901 or -1234567890 (11 chars) fails. DIA_LIMITE_CRED
		// accepts 999 and -10 but rejects 1000 and -100. Null fields are skipped, and the first
		// oversized field wins.
		if (entidade.getOpcao() != null && entidade.getOpcao().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_finan_trava.cadastro.tamanho.campo.opcao.nao.permitido"));
		} else if (entidade.getTipo_pagamento() != null && entidade.getTipo_pagamento().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_finan_trava.cadastro.tamanho.campo.tipo_pagamento.nao.permitido"));
		} else if (entidade.getDia_limite_cred() != null && entidade.getDia_limite_cred().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_finan_trava.cadastro.tamanho.campo.dia_limite_cred.nao.permitido"));
		}
	}

	/**
	 * Método para validar a tabela após receber uma <code>OperacaoDAO</code>.
	 * 
	 * @param <code>entidadeVelha</code>
	 * @param <code>entidadeNova</code>
	 * @param <code>operacao</code>
	 */
	@Override
	protected void validarCampos(Ly_opcoes_finan_trava entidadeVelha, Ly_opcoes_finan_trava entidadeNova, OperacaoDAO operacao) {
		// Insert checks only the new row and delete only the old one. Update checks the new row
		// before the old, so a problem in the new values is reported first. Any other operation
		// passes without checks.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false); //$NON-NLS-1$
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true); //$NON-NLS-1$
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true); //$NON-NLS-1$
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true); //$NON-NLS-1$
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Método para validar a chave primária da tabela após receber uma <code>OperacaoDAO</code>.
	 * 
	 * @param <code>entidadeVelha</code>
	 * @param <code>entidadeNova</code>
	 * @param <code>operacao</code>
	 */
	@Override
	protected void validarPrimaryKey(Ly_opcoes_finan_trava entidadeVelha, Ly_opcoes_finan_trava entidadeNova, OperacaoDAO operacao) {
		// Delete requires a non-null key that exists in the repository. Update and insert skip the
		// lookup when the new key is null. Update fails when a given key is absent, and insert
		// fails when it is already present.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_opcoes_finan_trava.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_finan_trava.cadastro.opcoesfinantrava.nao.cadastrado")); //$NON-NLS-1$
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_finan_trava.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_finan_trava.cadastro.opcoesfinantrava.nao.cadastrado")); //$NON-NLS-1$
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_finan_trava.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_finan_trava.cadastro.opcoesfinantrava.ja.cadastrado")); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Método para validar dados do PrI da tabela.
	 * 
	 * @param <code>entidade</code>
	 */
	@Override
	protected String executePrI(Ly_opcoes_finan_trava entidade) {
		// When the procedure does not exist, null is returned before any connection is fetched. A
		// string result always comes from the procedure's first parameter.
		if (!existeEP("a_APrI_LY_OPCOES_FINAN_TRAVA")) return null;//$NON-NLS-1$
		// Only the statement is closed by the try-with-resources below; this connection belongs to
		// the repository and is left open.
		Connection conn = getRepositorio().getConnection();
		String erro = ""; //$NON-NLS-1$
		// Five INOUT parameters: 1 carries error text back, and 2 to 5 carry OPCAO,
		// TIPO_PAGAMENTO, DIA_LIMITE_CRED and DATA_LIMITE_CRED in column order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OPCOES_FINAN_TRAVA(?,?,?,?,?)}")) { //$NON-NLS-1$
			// Sent as null so that any text found afterwards was written by the procedure.
			stmt.setString(1, null);
			// Numeric columns go to the driver as BigDecimal, an exact conversion from the integer
			// value, matching the NUMERIC OUT registration below.
			stmt.setBigDecimal(2, entidade.getOpcao() != null ? new BigDecimal(entidade.getOpcao()) : null);
			stmt.setString(3, entidade.getTipo_pagamento());
			stmt.setBigDecimal(4, entidade.getDia_limite_cred() != null ? new BigDecimal(entidade.getDia_limite_cred()) : null);
			// The date is rebuilt as a Timestamp from its millisecond value, so the time of day is
			// kept.
			stmt.setTimestamp(5, entidade.getData_limite_cred() != null ? new java.sql.Timestamp(entidade.getData_limite_cred().getTime()) : null);
			// The OUT registrations below turn positions 1 to 5 into INOUT, which lets the
			// procedure adjust the row before it is inserted.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);

			// JDBC getLong maps a SQL NULL to 0, so a NULL written back by the procedure arrives
			// here as 0.
			entidade.setOpcao(stmt.getLong(2));

			entidade.setTipo_pagamento(stmt.getString(3));

			// Checking getObject first keeps a SQL NULL as null instead of turning it into 0
			// through getShort.
			entidade.setDia_limite_cred(stmt.getObject(4) == null ? null : stmt.getShort(4));

			// getTimestamp returns null for SQL NULL, so a cleared date is copied back as null.
			entidade.setData_limite_cred(stmt.getTimestamp(5));

			// The entity now holds whatever the procedure wrote back, and the error text is
			// returned as the procedure left it, possibly null.
			return erro;
		} catch (SQLException e) {
			// The method declares no checked exceptions, so each SQLException is rethrown as an
			// unchecked TechneApplicationException carrying the driver's message. The statement is
			// still closed by try-with-resources.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Método para validar dados do PoI da tabela.
	 * 
	 * @param <code>entidade</code>
	 */
	@Override
	protected String executePoI(Ly_opcoes_finan_trava entidade) {
		// Runs after insert with the same five inputs, but only position 1 is registered as OUT,
		// so the entity is never changed here.
		if (!existeEP("a_APoI_LY_OPCOES_FINAN_TRAVA")) return null;//$NON-NLS-1$
		Connection conn = getRepositorio().getConnection();
		String erro = ""; //$NON-NLS-1$
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OPCOES_FINAN_TRAVA(?,?,?,?,?)}")) { //$NON-NLS-1$
			// Position 1 starts as null and becomes the returned error text.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getOpcao() != null ? new BigDecimal(entidade.getOpcao()) : null);
			stmt.setString(3, entidade.getTipo_pagamento());
			stmt.setBigDecimal(4, entidade.getDia_limite_cred() != null ? new BigDecimal(entidade.getDia_limite_cred()) : null);
			stmt.setTimestamp(5, entidade.getData_limite_cred() != null ? new java.sql.Timestamp(entidade.getData_limite_cred().getTime()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Positions 2 to 5 are input only, so nothing is copied back after execution.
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
	 * Método para validar dados do PrU da tabela.
	 * 
	 * @param <code>entidadeNova</code>
	 * @param <code>entidadeVelha</code>
	 */
	@Override
	protected String executePrU(Ly_opcoes_finan_trava entidadeNova, Ly_opcoes_finan_trava entidadeVelha) {
		// The method takes (nova, velha), but the procedure receives the old row first. Position 1
		// is error text, 2 to 5 are the old values (input only), and 6 to 9 are the new values
		// (INOUT).
		if (!existeEP("a_APrU_LY_OPCOES_FINAN_TRAVA")) return null;//$NON-NLS-1$
		Connection conn = getRepositorio().getConnection();
		String erro = ""; //$NON-NLS-1$
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OPCOES_FINAN_TRAVA(?,?,?,?,?,?,?,?,?)}")) { //$NON-NLS-1$
			stmt.setString(1, null);
			// The old row's values are sent only so the procedure can compare; they are not
			// registered as OUT and are never read back.
			stmt.setBigDecimal(2, entidadeVelha.getOpcao() != null ? new BigDecimal(entidadeVelha.getOpcao()) : null);
			stmt.setString(3, entidadeVelha.getTipo_pagamento());
			stmt.setBigDecimal(4, entidadeVelha.getDia_limite_cred() != null ? new BigDecimal(entidadeVelha.getDia_limite_cred()) : null);
			stmt.setTimestamp(5, entidadeVelha.getData_limite_cred() != null ? new java.sql.Timestamp(entidadeVelha.getData_limite_cred().getTime()) : null);
			stmt.setBigDecimal(6, entidadeNova.getOpcao() != null ? new BigDecimal(entidadeNova.getOpcao()) : null);
			stmt.setString(7, entidadeNova.getTipo_pagamento());
			stmt.setBigDecimal(8, entidadeNova.getDia_limite_cred() != null ? new BigDecimal(entidadeNova.getDia_limite_cred()) : null);
			stmt.setTimestamp(9, entidadeNova.getData_limite_cred() != null ? new java.sql.Timestamp(entidadeNova.getData_limite_cred().getTime()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Only the new-value positions are registered as OUT, so the procedure may adjust the
			// row that is about to be written.
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.registerOutParameter(9, Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);

			// As in executePrI, a NULL OPCAO comes back as 0 through getLong. The results are
			// written into entidadeNova, never entidadeVelha.
			entidadeNova.setOpcao(stmt.getLong(6));

			entidadeNova.setTipo_pagamento(stmt.getString(7));

			// The getObject check keeps a NULL day as null rather than 0.
			entidadeNova.setDia_limite_cred(stmt.getObject(8) == null ? null : stmt.getShort(8));

			entidadeNova.setData_limite_cred(stmt.getTimestamp(9));

			// The error text is returned as the procedure left it, possibly null.
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Método para validar dados do PoU da tabela.
	 * 
	 * @param <code>entidadeNova</code>
	 * @param <code>entidadeVelha</code>
	 */
	@Override
	protected String executePoU(Ly_opcoes_finan_trava entidadeNova, Ly_opcoes_finan_trava entidadeVelha) {
		// Runs after update with the same nine inputs as executePrU, but only position 1 is an OUT
		// parameter, so neither entity is modified.
		if (!existeEP("a_APoU_LY_OPCOES_FINAN_TRAVA")) return null;//$NON-NLS-1$
		Connection conn = getRepositorio().getConnection();
		String erro = ""; //$NON-NLS-1$
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OPCOES_FINAN_TRAVA(?,?,?,?,?,?,?,?,?)}")) { //$NON-NLS-1$
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getOpcao() != null ? new BigDecimal(entidadeVelha.getOpcao()) : null);
			stmt.setString(3, entidadeVelha.getTipo_pagamento());
			stmt.setBigDecimal(4, entidadeVelha.getDia_limite_cred() != null ? new BigDecimal(entidadeVelha.getDia_limite_cred()) : null);
			stmt.setTimestamp(5, entidadeVelha.getData_limite_cred() != null ? new java.sql.Timestamp(entidadeVelha.getData_limite_cred().getTime()) : null);
			stmt.setBigDecimal(6, entidadeNova.getOpcao() != null ? new BigDecimal(entidadeNova.getOpcao()) : null);
			stmt.setString(7, entidadeNova.getTipo_pagamento());
			stmt.setBigDecimal(8, entidadeNova.getDia_limite_cred() != null ? new BigDecimal(entidadeNova.getDia_limite_cred()) : null);
			stmt.setTimestamp(9, entidadeNova.getData_limite_cred() != null ? new java.sql.Timestamp(entidadeNova.getData_limite_cred().getTime()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Positions 2 to 9 are input only, so only the error text is read back.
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
	 * Método para validar dados do PrD da tabela.
	 * 
	 * @param <code>entidade</code>
	 */
	@Override
	protected String executePrD(Ly_opcoes_finan_trava entidade) {
		// Runs before delete on the row being removed. Positions 2 to 5 are INOUT, so the
		// procedure's values are copied back into entidade.
		if (!existeEP("a_APrD_LY_OPCOES_FINAN_TRAVA")) return null;//$NON-NLS-1$
		Connection conn = getRepositorio().getConnection();
		String erro = ""; //$NON-NLS-1$
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OPCOES_FINAN_TRAVA(?,?,?,?,?)}")) { //$NON-NLS-1$
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getOpcao() != null ? new BigDecimal(entidade.getOpcao()) : null);
			stmt.setString(3, entidade.getTipo_pagamento());
			stmt.setBigDecimal(4, entidade.getDia_limite_cred() != null ? new BigDecimal(entidade.getDia_limite_cred()) : null);
			stmt.setTimestamp(5, entidade.getData_limite_cred() != null ? new java.sql.Timestamp(entidade.getData_limite_cred().getTime()) : null);
			// Registering positions 2 to 5 as OUT is what allows the copies back into entidade
			// below.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);

			// A NULL OPCAO from the procedure becomes 0 here, because getLong maps SQL NULL to 0.
			entidade.setOpcao(stmt.getLong(2));

			entidade.setTipo_pagamento(stmt.getString(3));

			// The getObject check keeps a NULL day as null instead of 0.
			entidade.setDia_limite_cred(stmt.getObject(4) == null ? null : stmt.getShort(4));

			entidade.setData_limite_cred(stmt.getTimestamp(5));

			// The error text is returned as the procedure left it, possibly null.
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Método para validar dados do PoD da tabela.
	 * 
	 * @param <code>entidade</code>
	 */
	@Override
	protected String executePoD(Ly_opcoes_finan_trava entidade) {
		// Runs after delete with the deleted row's values as inputs. Only the error text in
		// position 1 is read back.
		if (!existeEP("a_APoD_LY_OPCOES_FINAN_TRAVA")) return null;//$NON-NLS-1$
		Connection conn = getRepositorio().getConnection();
		String erro = ""; //$NON-NLS-1$
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OPCOES_FINAN_TRAVA(?,?,?,?,?)}")) { //$NON-NLS-1$
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getOpcao() != null ? new BigDecimal(entidade.getOpcao()) : null);
			stmt.setString(3, entidade.getTipo_pagamento());
			stmt.setBigDecimal(4, entidade.getDia_limite_cred() != null ? new BigDecimal(entidade.getDia_limite_cred()) : null);
			stmt.setTimestamp(5, entidade.getData_limite_cred() != null ? new java.sql.Timestamp(entidade.getData_limite_cred().getTime()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Positions 2 to 5 are input only, so entidade keeps the values it was given.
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
}
