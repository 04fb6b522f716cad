/*
 * Supplies the column metadata, validation and optional stored-procedure hooks for LY_NIVEL_IDIOMA
 * rows, which are keyed by NIVEL. The validation methods check that NIVEL is present, check field
 * lengths, check the key against the repository and, on removal, check for LY_PESSOA_IDIOMA rows
 * that use the level. Every failure throws LyceumException with text from getErrorMessage. The six
 * execute methods call database procedures before and after insert, update and delete, and return
 * null when existeEP reports the procedure absent. Otherwise they return the procedure's first
 * output parameter.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_nivel_idioma;

/**
 * Entidade: NivelIdioma Tabela: LY_NIVEL_IDIOMA PK: LY_NIVEL_IDIOMA(nivel)
 **/
public abstract class ServicoNivelIdiomaDAOBase extends
		ServicoDAO<Ly_nivel_idioma> {

	public String getTabela() {
		return "LY_NIVEL_IDIOMA";
	}

	/**
	 * The sizes 20 and 100 declared here match the limits that validarTamanhoCampos enforces, so
	 * if one changes the other must change with it.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap nivel = new DataMap();
		nivel.put("nomeColuna", "NIVEL");
		nivel.put("tipoColuna", "T_CODIGO");
		nivel.put("tamanhoColuna", 20);
		listaColunas.add(nivel);

		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);

		return listaColunas;
	}

	/**
	 * For each of the seven known keys, this uses the MensagemLyceum text when the lookup returns
	 * something other than the key itself. A lookup that returns the key unchanged counts as
	 * missing, and the built-in Portuguese fallback is returned instead. Unknown keys come back as
	 * they are.
	 */
	public String getErrorMessage(String chave) {
		if (chave
				.equals("lyceum.ly_nivel_idioma.cadastro.campo.nivel.nao.informado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo nivel não informado.";

		if (chave
				.equals("lyceum.ly_nivel_idioma.cadastro.tamanho.campo.nivel.nao.permitido"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo nivel não permitido.";

		if (chave
				.equals("lyceum.ly_nivel_idioma.cadastro.tamanho.campo.descricao.nao.permitido"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo descricao não permitido.";

		if (chave
				.equals("lyceum.ly_nivel_idioma.cadastro.nivelidioma.nao.cadastrado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "NivelIdioma não cadastrado.";

		if (chave
				.equals("lyceum.ly_nivel_idioma.cadastro.nivelidioma.ja.cadastrado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "NivelIdioma já cadastrado.";

		// This key and the next are the ones built by
		// validarReferenceFkLyPessoaIdiomaLyNivelIdioma. They match only when operacao.toString()
		// lowercases to remocao or alteracao.
		if (chave
				.equals("lyceum.ly_nivel_idioma.cadastro.remocao.nao.permitida.existe.nivelidioma.associado.a.pessoaidioma"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe NivelIdioma associado a PessoaIdioma.";

		if (chave
				.equals("lyceum.ly_nivel_idioma.cadastro.alteracao.nao.permitida.existe.nivelidioma.associado.a.pessoaidioma"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe NivelIdioma associado a PessoaIdioma.";

		return chave;
	}

	/**
	 * Rejects the entity when NIVEL is null or empty according to Validacoes.ehNullOuVazio.
	 * DESCRICAO may be null.
	 */
	protected void validarNull(Ly_nivel_idioma entidade, boolean validaIdentity) {
		// VALIDA CAMPO NIVEL
		if (Validacoes.ehNullOuVazio(entidade.getNivel()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_nivel_idioma.cadastro.campo.nivel.nao.informado"));
	}

	/**
	 * Null values skip these checks, so a null NIVEL passes here and is caught only by
	 * validarNull. For example, a NIVEL of 20 characters passes and one of 21 characters throws.
	 */
	protected void validarTamanhoCampos(Ly_nivel_idioma entidade) {
		// VALIDA TAMANHO CAMPO NIVEL
		if ((null != entidade.getNivel())
				&& (entidade.getNivel().length() > 20))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_nivel_idioma.cadastro.tamanho.campo.nivel.nao.permitido"));
		// VALIDA TAMANHO CAMPO DESCRICAO
		if ((null != entidade.getDescricao())
				&& (entidade.getDescricao().length() > 100))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_nivel_idioma.cadastro.tamanho.campo.descricao.nao.permitido"));
	}

	@Override
	protected void validarCampos(Ly_nivel_idioma entidadeVelha,
			Ly_nivel_idioma entidadeNova, OperacaoDAO operacao) {
		// An insert checks only the new entity and a removal checks only the old one. An
		// alteration checks both, new first, so a fault in the new entity is the one reported. Any
		// other operation is not checked.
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
	protected void validarPrimaryKey(Ly_nivel_idioma entidadeVelha,
			Ly_nivel_idioma entidadeNova, OperacaoDAO operacao) {

		// A removal needs a non-null key on the old entity that the repository reports as
		// existing.
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null)
					|| (!this.getRepositorio().existePK(entidadeVelha.getPK(),
							Ly_nivel_idioma.class))) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_nivel_idioma.cadastro.nivelidioma.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// A null key on the new entity skips this check. A non-null key must already exist, so
			// changing NIVEL to an unused value is rejected as not registered.
			if ((entidadeNova.getPK() != null)
					&& (!this.getRepositorio().existePK(entidadeNova.getPK(),
							Ly_nivel_idioma.class))) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_nivel_idioma.cadastro.nivelidioma.nao.cadastrado"));
			}
		} else if ((operacao == OperacaoDAO.INSERCAO)
				&& (entidadeNova.getPK() != null)
				&& (this.getRepositorio().existePK(entidadeNova.getPK(),
						Ly_nivel_idioma.class))) {
			// Reached only for an insert whose key is non-null and already present. An insert with
			// a null key passes this method.
			throw new LyceumException(
					getErrorMessage("lyceum.ly_nivel_idioma.cadastro.nivelidioma.ja.cadastrado"));
		}
	}

	protected void validarReferenceFkLyPessoaIdiomaLyNivelIdioma(
			Ly_nivel_idioma entidadeVelha, Ly_nivel_idioma entidadeNova, OperacaoDAO operacao) {
		// Only a removal is checked against LY_PESSOA_IDIOMA; any other operation returns without
		// a query.
		if (operacao == OperacaoDAO.REMOCAO) {
			// The named parameter :nivel takes the old entity's NIVEL from params. DISTINCT 1
			// returns at most one row.
			String query = " SELECT DISTINCT 1 FROM LY_PESSOA_IDIOMA WHERE  LY_PESSOA_IDIOMA.NIVEL = :nivel ";
			Map<String, Object> params = new HashMap();
			params.put("nivel", entidadeVelha.getNivel());
			if ((this.getRepositorio().existeRegistroSql(query.toString(),
					params))) {
				// The key is built from the operation name. For a removal it gives
				// lyceum.ly_nivel_idioma.cadastro.remocao.nao.permitida.existe.nivelidioma.associado.a.pessoaidioma,
				// which getErrorMessage knows.
				throw new LyceumException(getErrorMessage("lyceum.ly_nivel_idioma.cadastro."
						+ operacao.toString().toLowerCase()
						+ ".nao.permitida.existe.nivelidioma.associado.a.pessoaidioma"));
			}
		}
	}

	protected void validarReferencias(Ly_nivel_idioma entidadeVelha,
			Ly_nivel_idioma entidadeNova, OperacaoDAO operacao) {
		this.validarReferenceFkLyPessoaIdiomaLyNivelIdioma(entidadeVelha,
				entidadeNova, operacao);
	}

	/**
	 * Runs the pre-insert procedure. Parameter 1 is sent as null and read back as the error text,
	 * which may itself be null. Parameters 2 and 3 are in-out and are copied back into the entity,
	 * so the procedure can rewrite NIVEL and DESCRICAO before the row is saved.
	 */
	protected String executePrI(Ly_nivel_idioma entidade) {
		if (!existeEP("a_APrI_LY_NIVEL_IDIOMA")) 
			return null;
		// The try-with-resources closes only the statement, not the connection taken from the
		// repository.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_NIVEL_IDIOMA(?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getNivel());
			stmt.setString(3, entidade.getDescricao());
			// Registering these after setString turns all three parameters into in-out parameters.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			entidade.setNivel(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
		} catch (SQLException e) {
			// Both branches wrap only the driver message in TechneApplicationException, so the
			// error code does not change the outcome.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * The post-insert procedure gets the same three values, but only parameter 1 is read back, and
	 * the entity is left unchanged.
	 */
	protected String executePoI(Ly_nivel_idioma entidade) {
		if (!existeEP("a_APoI_LY_NIVEL_IDIOMA")) 
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_NIVEL_IDIOMA(?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getNivel());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * The procedure receives the old values in positions 2 and 3 and the new values in 4 and 5,
	 * which is the reverse of this method's argument order.
	 */
	protected String executePrU(Ly_nivel_idioma entidadeNova,
			Ly_nivel_idioma entidadeVelha) {
		if (!existeEP("a_APrU_LY_NIVEL_IDIOMA")) 
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_NIVEL_IDIOMA(?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getNivel());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getNivel());
			stmt.setString(5, entidadeNova.getDescricao());
			// Only positions 4 and 5 are in-out, so the procedure can rewrite the new entity while
			// the old entity is never modified.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			entidadeNova.setNivel(stmt.getString(4));
			entidadeNova.setDescricao(stmt.getString(5));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * The post-update procedure uses the same old-then-new layout, but only the error parameter is
	 * read back.
	 */
	protected String executePoU(Ly_nivel_idioma entidadeNova,
			Ly_nivel_idioma entidadeVelha) {
		if (!existeEP("a_APoU_LY_NIVEL_IDIOMA")) 
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_NIVEL_IDIOMA(?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getNivel());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getNivel());
			stmt.setString(5, entidadeNova.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * The pre-delete procedure mirrors executePrI: it reads the error from parameter 1 and copies
	 * NIVEL and DESCRICAO back into the entity.
	 */
	protected String executePrD(Ly_nivel_idioma entidade) {
		if (!existeEP("a_APrD_LY_NIVEL_IDIOMA")) 
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_NIVEL_IDIOMA(?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getNivel());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			entidade.setNivel(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * The post-delete procedure reads back only parameter 1, and the entity keeps the values it
	 * had.
	 */
	protected String executePoD(Ly_nivel_idioma entidade) {
		if (!existeEP("a_APoD_LY_NIVEL_IDIOMA")) 
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_NIVEL_IDIOMA(?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getNivel());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

}
