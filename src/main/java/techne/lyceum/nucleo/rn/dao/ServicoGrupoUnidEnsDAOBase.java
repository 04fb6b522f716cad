/*
 * Data access base for the LY_GRUPO_UNID_ENS table, whose rows carry a GRUPO code of up to 20
 * characters and a DESCRICAO of up to 100. The inherited ServicoDAO calls it through overridden
 * hooks: validarCampos applies the required-field and length rules, validarPrimaryKey checks key
 * existence through the repository, validarReferencias blocks removal while LY_UNIDADE_ENSINO rows
 * use the group, and the execute hooks run optional stored procedures before and after insert,
 * update and delete. Every rule failure throws LyceumException with text from getErrorMessage, and
 * every SQL failure in a procedure call becomes a TechneApplicationException.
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
import techne.lyceum.nucleo.tabela.Ly_grupo_unid_ens;

public abstract class ServicoGrupoUnidEnsDAOBase extends ServicoDAO<Ly_grupo_unid_ens> {

	public String getTabela() {
		return "LY_GRUPO_UNID_ENS";
	}

	/**
	 * Builds a new list on each call with one DataMap per column; the sizes 20 and 100 are the
	 * same limits validarTamanhoCampos enforces.
	 */
	public List<DataMap> getDefinicaoColunas() {

		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap grupo = new DataMap();
		grupo.put("nomeColuna", "GRUPO");
		grupo.put("tipoColuna", "T_CODIGO");
		grupo.put("tamanhoColuna", 20);
		listaColunas.add(grupo);

		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);

		return listaColunas;
	}

	/**
	 * For each known key, asks MensagemLyceum for localized text; when the lookup comes back equal
	 * to the key itself, the code treats that as no entry and returns the built-in Portuguese text
	 * instead. Example: if MensagemLyceum.get returns the grupo-not-informed key unchanged, the
	 * result is "Campo grupo não informado.".
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_grupo_unid_ens.cadastro.campo.grupo.nao.informado")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo grupo não informado.";
		} else if (chave.equals("lyceum.ly_grupo_unid_ens.cadastro.tamanho.campo.grupo.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo grupo não permitido.";
		} else if (chave.equals("lyceum.ly_grupo_unid_ens.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo descricao não permitido.";
		} else if (chave.equals("lyceum.ly_grupo_unid_ens.cadastro.grupounidens.nao.cadastrado")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			}
			return "GrupoUnidEns não cadastrado.";
		} else if (chave.equals("lyceum.ly_grupo_unid_ens.cadastro.grupounidens.ja.cadastrado")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			}
			return "GrupoUnidEns já cadastrado.";
		} else if (chave.equals("lyceum.ly_grupo_unid_ens.cadastro.remocao.nao.permitida.existe.grupounidens.associado.a.unidadeensino"))  {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe GrupoUnidEns associado a UnidadeEnsino.";
		} else if (chave.equals("lyceum.ly_grupo_unid_ens.cadastro.alteracao.nao.permitida.existe.grupounidens.associado.a.unidadeensino"))  {
			if (!(chave.equals(MensagemLyceum.get(chave)))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe GrupoUnidEns associado a UnidadeEnsino.";
		}
		// An unknown key is returned as it is, so a non-null key always yields non-null text; a
		// null key throws NullPointerException at the first equals.
		return chave;
	}

	/**
	 * Only grupo is required; descricao may be null or empty. The validaIdentity argument is not
	 * read here.
	 */
	protected void validarNull(Ly_grupo_unid_ens entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getGrupo())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_unid_ens.cadastro.campo.grupo.nao.informado"));
		}
	}

	/**
	 * Null values skip the check, so a missing descricao passes. Example: a grupo of 21 characters
	 * throws, while one of exactly 20 passes.
	 */
	protected void validarTamanhoCampos(Ly_grupo_unid_ens entidade) {
		if (entidade.getGrupo() != null) {
			if (entidade.getGrupo().length() > 20) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_unid_ens.cadastro.tamanho.campo.grupo.nao.permitido"));
			}
		}
		if (entidade.getDescricao() != null) {
			if (entidade.getDescricao().length() > 100) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_unid_ens.cadastro.tamanho.campo.descricao.nao.permitido"));
			}
		}
	}

	/**
	 * Checks the entity or entities the operation uses: insertion checks only the new one, removal
	 * only the old one, and alteration checks the new one before the old one, so a bad new value
	 * is reported first. Any other operation value passes with no checks.
	 */
	@Override
	protected void validarCampos(Ly_grupo_unid_ens entidadeVelha, Ly_grupo_unid_ens entidadeNova, OperacaoDAO operacao) {		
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
	 * Removal needs a non-null key that already exists. Alteration checks existence only when the
	 * new key is non-null. Insertion fails only when a key is present and already stored, so a
	 * null key passes here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_grupo_unid_ens entidadeVelha, Ly_grupo_unid_ens entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_grupo_unid_ens.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_unid_ens.cadastro.grupounidens.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_grupo_unid_ens.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_unid_ens.cadastro.grupounidens.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_grupo_unid_ens.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_unid_ens.cadastro.grupounidens.ja.cadastrado"));
			}
		}
	}

	/**
	 * Acts only on removal; for other operations nothing is queried. The message key is built from
	 * the lowercased text of the operation, so it resolves to the removal message only when that
	 * text matches the key segment.
	 */
	protected void validarReferenceFkLyUnidEnsLyGrpUniEn(Ly_grupo_unid_ens entidadeVelha, Ly_grupo_unid_ens entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// DISTINCT 1 only tests for existence; the named parameter :grupo is filled from the
			// params map, using the grupo of the row being removed.
			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE  LY_UNIDADE_ENSINO.GRUPO = :grupo ";
			Map<String, Object> params = new HashMap<>();
			params.put("grupo", entidadeVelha.getGrupo());
			// Any matching unit of teaching blocks the removal.
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(
						"lyceum.ly_grupo_unid_ens.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.grupounidens.associado.a.unidadeensino"));
			}
		}
	}

	@Override
	protected void validarReferencias(Ly_grupo_unid_ens entidadeVelha, Ly_grupo_unid_ens entidadeNova, OperacaoDAO operacao) {		
		this.validarReferenceFkLyUnidEnsLyGrpUniEn(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Pre-insert hook. The procedure's first parameter carries back an error text, which is
	 * returned to the caller; the other two carry the row's values.
	 */
	@Override
	protected String executePrI(Ly_grupo_unid_ens entidade) {
		// When existeEP reports the procedure absent, the hook returns null, the same value a
		// procedure reporting no error gives.
		if (!(existeEP("a_APrI_LY_GRUPO_UNID_ENS"))) {
			return null;
		}
		// Only the statement is closed by the try-with-resources; the connection belongs to the
		// repository and stays open.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_GRUPO_UNID_ENS(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getGrupo());
			stmt.setString(3, entidade.getDescricao());
			// All three parameters are in/out, so the procedure can rewrite grupo and descricao
			// before the row is inserted; the entity is updated in place below.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setGrupo(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			return erro;
		} catch (SQLException sqlException) {
			if (sqlException.getErrorCode() > 50000) {
				throw new TechneApplicationException(sqlException.getMessage());
			} else {
				throw new TechneApplicationException(sqlException.getMessage());
			}
		}
	}

	@Override
	protected String executePoI(Ly_grupo_unid_ens entidade) {
		if (!(existeEP("a_APoI_LY_GRUPO_UNID_ENS"))) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_GRUPO_UNID_ENS(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getGrupo());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException sqlException) {
			if (sqlException.getErrorCode() > 50000) {
				throw new TechneApplicationException(sqlException.getMessage());
			} else {
				throw new TechneApplicationException(sqlException.getMessage());
			}
		}
	}

	@Override
	protected String executePrU(Ly_grupo_unid_ens entidadeNova, Ly_grupo_unid_ens entidadeVelha) {
		if (!(existeEP("a_APrU_LY_GRUPO_UNID_ENS"))) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_GRUPO_UNID_ENS(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getGrupo());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getGrupo());
			stmt.setString(5, entidadeNova.getDescricao());
			// Only the error text and the new pair are outputs; the old values are input only, so
			// the procedure can adjust the values about to be written but not the old ones.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setGrupo(stmt.getString(4));
			entidadeNova.setDescricao(stmt.getString(5));
			return erro;
		} catch (SQLException sqlException) {
			if (sqlException.getErrorCode() > 50000) {
				throw new TechneApplicationException(sqlException.getMessage());
			} else {
				throw new TechneApplicationException(sqlException.getMessage());
			}
		}
	}

	@Override
	protected String executePoU(Ly_grupo_unid_ens entidadeNova, Ly_grupo_unid_ens entidadeVelha) {
		if (!(existeEP("a_APoU_LY_GRUPO_UNID_ENS"))) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_GRUPO_UNID_ENS(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getGrupo());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getGrupo());
			stmt.setString(5, entidadeNova.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException sqlException) {
			if (sqlException.getErrorCode() > 50000) {
				throw new TechneApplicationException(sqlException.getMessage());
			} else {
				throw new TechneApplicationException(sqlException.getMessage());
			}
		}
	}

	@Override
	protected String executePrD(Ly_grupo_unid_ens entidade) {
		if (!(existeEP("a_APrD_LY_GRUPO_UNID_ENS"))) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_GRUPO_UNID_ENS(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getGrupo());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setGrupo(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			return erro;
		} catch (SQLException sqlException) {
			if (sqlException.getErrorCode() > 50000) {
				throw new TechneApplicationException(sqlException.getMessage());
			} else {
				throw new TechneApplicationException(sqlException.getMessage());
			}
		}
	}

	@Override
	protected String executePoD(Ly_grupo_unid_ens entidade) {
		if (!(existeEP("a_APoD_LY_GRUPO_UNID_ENS"))) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_GRUPO_UNID_ENS(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getGrupo());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException sqlException) {
			if (sqlException.getErrorCode() > 50000) {
				throw new TechneApplicationException(sqlException.getMessage());
			} else {
				throw new TechneApplicationException(sqlException.getMessage());
			}
		}
	}

}
