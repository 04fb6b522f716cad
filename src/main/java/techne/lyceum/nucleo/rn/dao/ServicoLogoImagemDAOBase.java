/*
 * Adapts a generic entity DAO to the LY_LOGO_IMAGEM table: it names the table, describes its four
 * columns, supplies error texts, validates records and calls optional database procedures around
 * each write. validarCampos sends each operation to validarNull and validarTamanhoCampos.
 * validarPrimaryKey checks through the repository that the key exists. validarReferencias blocks a
 * removal while LY_DOC_LOGO or LY_MARCA rows carry the same CHAVE. The six execute methods run a
 * procedure only when existeEP reports it and return its first output parameter as an error
 * string; the PrI, PrU and PrD variants also copy the procedure's outputs back into the entity.
 * Every message goes through getErrorMessage.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_logo_imagem;

/**
 * Abstract base bound to Ly_logo_imagem; the table name in getTabela is also the suffix of every
 * procedure name called below.
 */
public abstract class ServicoLogoImagemDAOBase extends ServicoDAO<Ly_logo_imagem> {
	public ServicoLogoImagemDAOBase() {
	}

	public String getTabela() {
		return "LY_LOGO_IMAGEM";
	}

	/**
	 * Builds a new list on each call, in the order CHAVE, IMAGEM_LOGO, LINK_LOGO, NOME. Each entry
	 * carries the keys nomeColuna, tipoColuna and tamanhoColuna.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<>();

		// DataMap chave
		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO");
		// Matches the 10-character limit enforced on the key in validarTamanhoCampos.
		chave.put("tamanhoColuna", 10);
		listaColunas.add(chave);
		// FIM DataMap chave

		// DataMap imagem_logo
		DataMap imagem_logo = new DataMap();
		imagem_logo.put("nomeColuna", "IMAGEM_LOGO");
		imagem_logo.put("tipoColuna", "image");
		// The image column has no practical size bound, and validarTamanhoCampos has no check for
		// it.
		imagem_logo.put("tamanhoColuna", Integer.MAX_VALUE);
		listaColunas.add(imagem_logo);
		// FIM DataMap imagem_logo

		// DataMap link_logo
		DataMap link_logo = new DataMap();
		link_logo.put("nomeColuna", "LINK_LOGO");
		link_logo.put("tipoColuna", "T_ALFALARGE");
		// Matches the 100-character limit checked for LINK_LOGO and NOME.
		link_logo.put("tamanhoColuna", 100);
		listaColunas.add(link_logo);
		// FIM DataMap link_logo

		// DataMap nome
		DataMap nome = new DataMap();
		nome.put("nomeColuna", "NOME");
		nome.put("tipoColuna", "T_ALFALARGE");
		nome.put("tamanhoColuna", 100);
		listaColunas.add(nome);
		// FIM DataMap nome

		return listaColunas;
	}

	/**
	 * Maps a message key to text. For each known key it asks MensagemLyceum first and treats a
	 * result equal to the key itself as "no entry", falling back to a built-in Portuguese text.
	 * For example, with no catalog entry, the key ending in logoimagem.nao.cadastrado yields
	 * "LogoImagem não cadastrado." chave must not be null, because chave.equals is called on it.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_logo_imagem.cadastro.campo.chave.nao.informado")) {
			// The catalog is queried twice when an entry exists: once to compare and once to
			// return.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo chave n\u00e3o informado.";
			}
		} else if (chave.equals("lyceum.ly_logo_imagem.cadastro.tamanho.campo.chave.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo chave n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_logo_imagem.cadastro.tamanho.campo.imagem_logo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo imagem_logo n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_logo_imagem.cadastro.tamanho.campo.link_logo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo link_logo n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_logo_imagem.cadastro.tamanho.campo.nome.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo nome n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_logo_imagem.cadastro.logoimagem.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "LogoImagem n\u00e3o cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_logo_imagem.cadastro.logoimagem.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "LogoImagem j\u00e1 cadastrado.";
			}
		} else if (chave
				.equals("lyceum.ly_logo_imagem.cadastro.remocao.nao.permitida.existe.logoimagem.associado.a.doclogo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remo\u00e7\u00e3o n\u00e3o permitida: existe LogoImagem associado a DocLogo.";
			}
		} else if (chave
				.equals("lyceum.ly_logo_imagem.cadastro.alteracao.nao.permitida.existe.logoimagem.associado.a.doclogo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Altera\u00e7\u00e3o n\u00e3o permitida: existe LogoImagem associado a DocLogo.";
			}
		} else if (chave
				.equals("lyceum.ly_logo_imagem.cadastro.remocao.nao.permitida.existe.logoimagem.associado.a.marca")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remo\u00e7\u00e3o n\u00e3o permitida: existe LogoImagem associado a Marca.";
			}
		} else if (chave
				.equals("lyceum.ly_logo_imagem.cadastro.alteracao.nao.permitida.existe.logoimagem.associado.a.marca")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Altera\u00e7\u00e3o n\u00e3o permitida: existe LogoImagem associado a Marca.";
			}
		} else {
			// Unknown keys come back unchanged, so the caller's exception shows the raw key.
			return chave;
		}
	}

	/**
	 * Only the primary key is checked, and only when validaIdentity is true. With false, a missing
	 * key never throws.
	 */
	protected void validarNull(Ly_logo_imagem entidade, boolean validaIdentity) {
		// PK
		if (Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_logo_imagem.cadastro.campo.chave.nao.informado"));
		}
	}

	protected void validarTamanhoCampos(Ly_logo_imagem entidade) {
		// Length is measured on the key's string form, so 12345678901 (11 characters) is rejected,
		// while 1234567890 passes. The checks run in order, and the first failure throws.
		if ((entidade.getChave() != null) && (entidade.getChave().toString().length() > 10)) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_logo_imagem.cadastro.tamanho.campo.chave.nao.permitido"));
		}
		// A 101-character link is rejected; null values skip both text checks.
		if ((entidade.getLink_logo() != null) && (entidade.getLink_logo().length() > 100)) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_logo_imagem.cadastro.tamanho.campo.link_logo.nao.permitido"));
		}
		if ((entidade.getNome() != null) && (entidade.getNome().length() > 100)) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_logo_imagem.cadastro.tamanho.campo.nome.nao.permitido"));
		}
	}

	@Override
	protected void validarCampos(Ly_logo_imagem entidadeVelha, Ly_logo_imagem entidadeNova, OperacaoDAO operacao) {
		// An insertion does not require the key, so a new entity with an empty key passes. A
		// removal checks only the old record. An update checks the new record before the old one,
		// so a problem in the new record is reported first.
		if (operacao == OperacaoDAO.INSERCAO) {
			// Validar Null sem exigir a chave
			this.validarNull(entidadeNova, false);

			// Validar Tamanho de Campos
			this.validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// Validar Null exigindo a chave
			this.validarNull(entidadeVelha, true);

			// Validar Tamanho de Campos
			this.validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Validar Null no registro Novo exigindo a chave
			this.validarNull(entidadeNova, true);
			this.validarTamanhoCampos(entidadeNova);

			// Validar Null no registro Velho exigindo a chave
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
	} // FIM METODO

	/**
	 * 
	 * Valida a exist\u00eancia da chave prim\u00e1ria na altera\u00e7\u00e3o e na remo\u00e7\u00e3o.
	 */
	@Override
	protected void validarPrimaryKey(Ly_logo_imagem entidadeVelha, Ly_logo_imagem entidadeNova, OperacaoDAO operacao) {
		// A removal needs a non-null key that already exists in the repository; otherwise it fails
		// with the "not registered" message.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(),
					Ly_logo_imagem.class)) {
				throw new LyceumException(
						this.getErrorMessage("lyceum.ly_logo_imagem.cadastro.logoimagem.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update, a null new key passes this check. A non-null new key must already exist,
			// so changing the key to an unused value fails.
			if (entidadeNova.getPK() != null) {
				if (!this.getRepositorio().existePK(entidadeNova.getPK(),
						Ly_logo_imagem.class)) {
					throw new LyceumException(this.getErrorMessage("lyceum.ly_logo_imagem.cadastro.logoimagem.nao.cadastrado"));
				}
			}
		}
	}

	/**
	 * Runs only on removal. The query yields a row when any LY_DOC_LOGO row has CHAVE equal to the
	 * old record's key, bound through the named parameter :chave. Updates are not checked here.
	 */
	protected void validarReferenceFkLyDocLogoLyLogoImagem(Ly_logo_imagem entidadeVelha,
			Ly_logo_imagem entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_DOC_LOGO" + " WHERE  LY_DOC_LOGO.CHAVE = :chave ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("chave", entidadeVelha.getChave());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key is assembled from the operation's lowercased text, so it reaches
				// the remocao branch of getErrorMessage when that text is "remocao".
				throw new LyceumException(this.getErrorMessage("lyceum.ly_logo_imagem.cadastro." + operacao.toString().toLowerCase()
						+ ".nao.permitida.existe.logoimagem.associado.a.doclogo"));
			}
		}
	}

	/**
	 * Same check as the LY_DOC_LOGO one, against LY_MARCA.CHAVE, and likewise only on removal.
	 */
	protected void validarReferenceFkLyMarcaLyLogoImagem(Ly_logo_imagem entidadeVelha,
			Ly_logo_imagem entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_MARCA" + " WHERE  LY_MARCA.CHAVE = :chave ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("chave", entidadeVelha.getChave());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_logo_imagem.cadastro." + operacao.toString().toLowerCase()
						+ ".nao.permitida.existe.logoimagem.associado.a.marca"));
			}
		}
	}

	/**
	 * Checks LY_DOC_LOGO first and LY_MARCA second; the first match throws, so the second query
	 * does not run.
	 */
	@Override
	protected void validarReferencias(Ly_logo_imagem entidadeVelha, Ly_logo_imagem entidadeNova,
			OperacaoDAO operacao) {

		// validarReference LY_DOC_LOGO_LY_LOGO_IMAGEM
		this.validarReferenceFkLyDocLogoLyLogoImagem(entidadeVelha, entidadeNova, operacao);
		// Fim validarReference LY_DOC_LOGO_LY_LOGO_IMAGEM

		// validarReference LY_MARCA_LY_LOGO_IMAGEM
		this.validarReferenceFkLyMarcaLyLogoImagem(entidadeVelha, entidadeNova, operacao);
		// Fim validarReference LY_MARCA_LY_LOGO_IMAGEM

	} // FIM validarReferences

	/**
	 * Returns null without touching the database when the procedure is absent. Otherwise it
	 * returns output parameter 1, which the procedure may leave null.
	 */
	@SuppressWarnings("resource")
	@Override
	protected String executePrI(Ly_logo_imagem entidade) {
		String erro;

		if (!existeEP("a_APrI_LY_LOGO_IMAGEM")) {
			return null;
		}

		// The connection comes from the repository and is not closed here; only the statement is
		// closed by try-with-resources, hence the suppressed resource warning.
		Connection conn = this.getRepositorio().getConnection();
		erro = "";
		// Parameter 1 is sent as null and registered as output to carry back an error text.
		// Parameters 2 to 5 are both input and output, so the procedure can rewrite the record
		// before it is inserted.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_LOGO_IMAGEM(?,?,?,?,?)}")) {
			stmt.setString(1, null);

			// The key goes out as NUMERIC; a null key stays SQL NULL instead of throwing in the
			// BigDecimal constructor.
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setBytes(3, entidade.getImagem_logo());
			stmt.setString(4, entidade.getLink_logo());
			stmt.setString(5, entidade.getNome());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.LONGVARBINARY);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);
			// Outputs overwrite the entity's fields. A NULL key from the procedure becomes 0
			// through getLong.
			entidade.setChave(stmt.getLong(2));
			entidade.setImagem_logo(stmt.getBytes(3));
			entidade.setLink_logo(stmt.getString(4));
			entidade.setNome(stmt.getString(5));

			return erro;
		} catch (SQLException e1) {
			// Any SQLException is rethrown as TechneApplicationException with the driver's
			// message, so no checked exception leaves the method.
			if (e1.getErrorCode() > 50000) {
				throw new TechneApplicationException(e1.getMessage());
			} else {
				throw new TechneApplicationException(e1.getMessage());
			}
		}
	}

	@SuppressWarnings("resource")
	@Override
	protected String executePoI(Ly_logo_imagem entidade) {
		String erro;

		if (!existeEP("a_APoI_LY_LOGO_IMAGEM")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();
		erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_LOGO_IMAGEM(?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setBytes(3, entidade.getImagem_logo());
			stmt.setString(4, entidade.getLink_logo());
			stmt.setString(5, entidade.getNome());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e1) {
			if (e1.getErrorCode() > 50000) {
				throw new TechneApplicationException(e1.getMessage());
			} else {
				throw new TechneApplicationException(e1.getMessage());
			}
		}
	}

	@Override
	protected String executePrU(Ly_logo_imagem entidadeNova, Ly_logo_imagem entidadeVelha) {
		String erro;

		if (!existeEP("a_APrU_LY_LOGO_IMAGEM")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();
		erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_LOGO_IMAGEM(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setBytes(3, entidadeVelha.getImagem_logo());
			stmt.setString(4, entidadeVelha.getLink_logo());
			stmt.setString(5, entidadeVelha.getNome());
			// Only positions 6 to 9 are registered as outputs, so the procedure can alter the new
			// record but not the old one.
			stmt.setBigDecimal(6, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
			stmt.setBytes(7, entidadeNova.getImagem_logo());
			stmt.setString(8, entidadeNova.getLink_logo());
			stmt.setString(9, entidadeNova.getNome());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.LONGVARBINARY);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);
			// Copies the procedure's new-record outputs back into entidadeNova; entidadeVelha is
			// untouched.
			entidadeNova.setChave(stmt.getLong(6));
			entidadeNova.setImagem_logo(stmt.getBytes(7));
			entidadeNova.setLink_logo(stmt.getString(8));
			entidadeNova.setNome(stmt.getString(9));

			return erro;
		} catch (SQLException e1) {
			if (e1.getErrorCode() > 50000) {
				throw new TechneApplicationException(e1.getMessage());
			} else {
				throw new TechneApplicationException(e1.getMessage());
			}
		}
	}

	@Override
	protected String executePoU(Ly_logo_imagem entidadeNova, Ly_logo_imagem entidadeVelha) {
		String erro;

		if (!existeEP("a_APoU_LY_LOGO_IMAGEM")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();
		erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_LOGO_IMAGEM(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setBytes(3, entidadeVelha.getImagem_logo());
			stmt.setString(4, entidadeVelha.getLink_logo());
			stmt.setString(5, entidadeVelha.getNome());
			stmt.setBigDecimal(6, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
			stmt.setBytes(7, entidadeNova.getImagem_logo());
			stmt.setString(8, entidadeNova.getLink_logo());
			stmt.setString(9, entidadeNova.getNome());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e1) {
			if (e1.getErrorCode() > 50000) {
				throw new TechneApplicationException(e1.getMessage());
			} else {
				throw new TechneApplicationException(e1.getMessage());
			}
		}
	}

	@Override
	protected String executePrD(Ly_logo_imagem entidade) {
		String erro;

		if (!existeEP("a_APrD_LY_LOGO_IMAGEM")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();
		erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_LOGO_IMAGEM(?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setBytes(3, entidade.getImagem_logo());
			stmt.setString(4, entidade.getLink_logo());
			stmt.setString(5, entidade.getNome());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.LONGVARBINARY);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);
			entidade.setChave(stmt.getLong(2));
			entidade.setImagem_logo(stmt.getBytes(3));
			entidade.setLink_logo(stmt.getString(4));
			entidade.setNome(stmt.getString(5));

			return erro;
		} catch (SQLException e1) {
			if (e1.getErrorCode() > 50000) {
				throw new TechneApplicationException(e1.getMessage());
			} else {
				throw new TechneApplicationException(e1.getMessage());
			}
		}
	}

	@Override
	protected String executePoD(Ly_logo_imagem entidade) {
		String erro;

		if (!existeEP("a_APoD_LY_LOGO_IMAGEM")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();
		erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_LOGO_IMAGEM(?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setBytes(3, entidade.getImagem_logo());
			stmt.setString(4, entidade.getLink_logo());
			stmt.setString(5, entidade.getNome());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e1) {
			if (e1.getErrorCode() > 50000) {
				throw new TechneApplicationException(e1.getMessage());
			} else {
				throw new TechneApplicationException(e1.getMessage());
			}
		}
	}
}
