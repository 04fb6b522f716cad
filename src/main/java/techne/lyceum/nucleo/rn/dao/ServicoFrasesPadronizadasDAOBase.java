/*
 * Supplies the table-specific side of a generic DAO for LY_FRASES_PADRONIZADAS, a table of a
 * numeric key and a text phrase. Validation hooks check that fields are present, within their
 * sizes, and that the primary key exists for removal and alteration; every failure raises
 * LyceumException with text from getErrorMessage. The execute hooks run optional stored procedures
 * before and after insert, update and delete, skipping any procedure that existeEP does not
 * report. Each call returns the procedure's first output parameter as an error string, and the
 * "Pr" hooks also copy output values back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_frases_padronizadas;

public abstract class ServicoFrasesPadronizadasDAOBase extends ServicoDAO<Ly_frases_padronizadas> {

	// PROPRIEDADES

	public String getTabela() {
		return "LY_FRASES_PADRONIZADAS";
	}

	/**
	 * The sizes declared here match the limits enforced in validarTamanhoCampos: 10 for the key
	 * and 2000 for the phrase.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<>();

		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO");
		chave.put("tamanhoColuna", 10);
		listaColunas.add(chave);

		DataMap frase = new DataMap();
		frase.put("nomeColuna", "FRASE");
		frase.put("tipoColuna", "varchar");
		frase.put("tamanhoColuna", 2000);
		listaColunas.add(frase);

		return listaColunas;
	}

	// VALIDACOES

	public String getErrorMessage(String chave) {

		// When MensagemLyceum.get returns the key unchanged, the key is treated as having no
		// catalog text, and the built-in Portuguese fallback is returned instead.
		if (chave.equals("lyceum.ly_frases_padronizadas.cadastro.campo.chave.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo chave n\u00e3o informado.";
			}
		} else if (chave.equals("lyceum.ly_frases_padronizadas.cadastro.tamanho.campo.chave.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo chave n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_frases_padronizadas.cadastro.campo.frase.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo frase n\u00e3o informado.";
			}
		} else if (chave.equals("lyceum.ly_frases_padronizadas.cadastro.tamanho.campo.frase.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo frase n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_frases_padronizadas.cadastro.frasespadronizadas.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "FrasesPadronizadas n\u00e3o cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_frases_padronizadas.cadastro.frasespadronizadas.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "FrasesPadronizadas j\u00e1 cadastrado.";
			}
		} else {
			// Keys not listed above come back unchanged, so the exception message is the key
			// itself.
			return chave;
		}
	}

	protected void validarNull(Ly_frases_padronizadas entidade, boolean validaIdentity) {
		// The key is required only when validaIdentity is true. Insertion passes false, so an
		// entity with no key is accepted there.
		if (Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_frases_padronizadas.cadastro.campo.chave.nao.informado"));
		}

		// The phrase is required for every operation, whatever validaIdentity is.
		if (Validacoes.ehNullOuVazio(entidade.getFrase())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_frases_padronizadas.cadastro.campo.frase.nao.informado"));
		}

	}

	protected void validarTamanhoCampos(Ly_frases_padronizadas entidade) {
		if (entidade.getChave() != null) {
			// Length is measured on the key's decimal text. For example, 12345678901 has 11
			// characters and is rejected, while -123456789 is exactly 10 characters and passes.
			if (entidade.getChave().toString().length() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_frases_padronizadas.cadastro.tamanho.campo.chave.nao.permitido"));
			}
		}

		if (entidade.getFrase() != null) {
			// A null phrase is skipped here because validarNull reports it first when both run.
			if (entidade.getFrase().length() > 2000) {
				throw new LyceumException(getErrorMessage("lyceum.ly_frases_padronizadas.cadastro.tamanho.campo.frase.nao.permitido"));
			}
		}

	}

	@Override
	protected void validarCampos(Ly_frases_padronizadas entidadeVelha, Ly_frases_padronizadas entidadeNova, OperacaoDAO operacao) {

		// Insertion checks only the new entity, removal only the old one, and alteration both. In
		// alteration the new entity is checked first, so its error is the one reported when both
		// are invalid.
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

	@Override
	protected void validarPrimaryKey(Ly_frases_padronizadas entidadeVelha, Ly_frases_padronizadas entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// Removal fails when the old entity has no PK or the repository does not find that PK
			// for this entity class.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_frases_padronizadas.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_frases_padronizadas.cadastro.frasespadronizadas.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {

			// For alteration a null PK on the new entity raises nothing here; only a non-null PK
			// absent from the repository is rejected. Insertion is not checked in this method.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_frases_padronizadas.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_frases_padronizadas.cadastro.frasespadronizadas.nao.cadastrado"));
			}
		}
	}

	// PROCEDIMENTOS DO BANCO (SP), EXECUTADOS ANTES E DEPOIS DE CADA OPERACAO

	@Override
	protected String executePrI(Ly_frases_padronizadas entidade) {

		// When the procedure is not available, null is returned without touching the connection.
		if (!existeEP("a_APrI_LY_FRASES_PADRONIZADAS")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Parameter 1 carries the procedure's error text, sent as null. Parameters 2 and 3 carry
		// the key, converted to BigDecimal for the NUMERIC type, and the phrase.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_FRASES_PADRONIZADAS(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new java.math.BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getFrase());
			// All three parameters are registered as outputs so the procedure can rewrite the key
			// and phrase before insertion.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The returned values replace the entity's fields. A SQL NULL key is kept as null.
			entidade.setChave(stmt.getObject(2) == null ? null : stmt.getLong(2));
			// The phrase is replaced even when the procedure returns null for it.
			entidade.setFrase(stmt.getString(3));
			return erro;
		} catch (java.sql.SQLException e) {
			// Any SQLException becomes a TechneApplicationException carrying only its message,
			// whatever its error code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePoI(Ly_frases_padronizadas entidade) {

		if (!existeEP("a_APoI_LY_FRASES_PADRONIZADAS")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The post-insert procedure receives the same values, but only the error parameter is read
		// back, so the entity is left as it was.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_FRASES_PADRONIZADAS(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new java.math.BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getFrase());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePrU(Ly_frases_padronizadas entidadeNova, Ly_frases_padronizadas entidadeVelha) {

		if (!existeEP("a_APrU_LY_FRASES_PADRONIZADAS")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Old values go in parameters 2 and 3 and new values in 4 and 5. Only the new values are
		// outputs, so the procedure can change what is written but not the old record used for
		// comparison.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_FRASES_PADRONIZADAS(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new java.math.BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setString(3, entidadeVelha.getFrase());
			stmt.setBigDecimal(4, entidadeNova.getChave() != null ? new java.math.BigDecimal(entidadeNova.getChave()) : null);
			stmt.setString(5, entidadeNova.getFrase());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The returned key and phrase overwrite entidadeNova, the entity that is then used for
			// the update.
			entidadeNova.setChave(stmt.getLong(4));
			entidadeNova.setFrase(stmt.getString(5));
			return erro;
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePoU(Ly_frases_padronizadas entidadeNova, Ly_frases_padronizadas entidadeVelha) {

		if (!existeEP("a_APoU_LY_FRASES_PADRONIZADAS")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same parameter layout as the pre-update call, but only the error text is read, so
		// neither entity changes.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_FRASES_PADRONIZADAS(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new java.math.BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setString(3, entidadeVelha.getFrase());
			stmt.setBigDecimal(4, entidadeNova.getChave() != null ? new java.math.BigDecimal(entidadeNova.getChave()) : null);
			stmt.setString(5, entidadeNova.getFrase());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePrD(Ly_frases_padronizadas entidade) {

		if (!existeEP("a_APrD_LY_FRASES_PADRONIZADAS")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Before deletion the procedure may rewrite the entity's key and phrase, which are copied
		// back into it.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_FRASES_PADRONIZADAS(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new java.math.BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getFrase());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setChave(stmt.getLong(2));
			entidade.setFrase(stmt.getString(3));
			return erro;
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePoD(Ly_frases_padronizadas entidade) {

		if (!existeEP("a_APoD_LY_FRASES_PADRONIZADAS")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// After deletion only the error text is returned; the entity keeps the values it was
		// deleted with.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_FRASES_PADRONIZADAS(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new java.math.BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getFrase());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

}
