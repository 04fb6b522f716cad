package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_concurso_etapa;

/**
 * Classe DAO para a Entidade ConcursoEtapa.
 */
public abstract class ServicoConcursoEtapaDAOBase extends ServicoDAO<Ly_concurso_etapa> {

	/**
	 * The table name used by ServicoDAO; the same name ends every stored procedure name called
	 * below.
	 */
	public String getTabela() {
		return "LY_CONCURSO_ETAPA";
	}

	/**
	 * Builds a new list of column descriptors in the order CONCURSO, ETAPA, DT_ETAPA, CHAVE, each
	 * a DataMap with nomeColuna, tipoColuna and tamanhoColuna. The sizes 20, 20 and 10 are the
	 * same limits that validarTamanhoCampos enforces.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap concurso = new DataMap();
		concurso.put("nomeColuna", "CONCURSO");
		concurso.put("tipoColuna", "T_CODIGO");
		concurso.put("tamanhoColuna", 20);
		listaColunas.add(concurso);
		DataMap etapa = new DataMap();
		etapa.put("nomeColuna", "ETAPA");
		etapa.put("tipoColuna", "T_CODIGO");
		etapa.put("tamanhoColuna", 20);
		listaColunas.add(etapa);
		// DT_ETAPA is the only column with no matching check in validarNull or
		// validarTamanhoCampos.
		DataMap dt_etapa = new DataMap();
		dt_etapa.put("nomeColuna", "DT_ETAPA");
		dt_etapa.put("tipoColuna", "T_DATA");
		dt_etapa.put("tamanhoColuna", 23);
		listaColunas.add(dt_etapa);
		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO");
		chave.put("tamanhoColuna", 10);
		listaColunas.add(chave);

		return listaColunas;
	}

	/**
	 * Maps a message key to text for each of the sixteen known keys. It asks MensagemLyceum first,
	 * and if the lookup returns the key unchanged, it treats that as no translation and returns
	 * the built-in Portuguese default. A null key throws NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_concurso_etapa.cadastro.campo.concurso.nao.informado")) {
			// Comparing the lookup result with the key is how a missing MensagemLyceum entry is
			// detected; when an entry exists, get is called a second time to return it.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo concurso n\u00e3o informado.";
			}
		} else if (chave.equals("lyceum.ly_concurso_etapa.cadastro.tamanho.campo.concurso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo concurso n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_concurso_etapa.cadastro.campo.etapa.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo etapa n\u00e3o informado.";
			}
		} else if (chave.equals("lyceum.ly_concurso_etapa.cadastro.tamanho.campo.etapa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo etapa n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_concurso_etapa.cadastro.campo.chave.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo chave n\u00e3o informado.";
			}
		} else if (chave.equals("lyceum.ly_concurso_etapa.cadastro.tamanho.campo.chave.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo chave n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_concurso_etapa.cadastro.concursoetapa.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "ConcursoEtapa n\u00e3o cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_concurso_etapa.cadastro.concursoetapa.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "ConcursoEtapa j\u00e1 cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_concurso_etapa.cadastro.insercao.nao.permitida.nao.existe.concurso.associado.a.concursoetapa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Concurso associado a ConcursoEtapa.";
			}
		} else if (chave.equals("lyceum.ly_concurso_etapa.cadastro.alteracao.nao.permitida.nao.existe.concurso.associado.a.concursoetapa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Concurso associado a ConcursoEtapa.";
			}
		} else if (chave.equals("lyceum.ly_concurso_etapa.cadastro.remocao.nao.permitida.existe.concursoetapa.associado.a.classifetapacand")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remo\u00e7\u00e3o n\u00e3o permitida: existe ConcursoEtapa associado a ClassifEtapaCand.";
			}
		} else if (chave.equals("lyceum.ly_concurso_etapa.cadastro.alteracao.nao.permitida.existe.concursoetapa.associado.a.classifetapacand")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Altera\u00e7\u00e3o n\u00e3o permitida: existe ConcursoEtapa associado a ClassifEtapaCand.";
			}
		} else if (chave.equals("lyceum.ly_concurso_etapa.cadastro.remocao.nao.permitida.existe.concursoetapa.associado.a.etapaprovas")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remo\u00e7\u00e3o n\u00e3o permitida: existe ConcursoEtapa associado a EtapaProvas.";
			}
		} else if (chave.equals("lyceum.ly_concurso_etapa.cadastro.alteracao.nao.permitida.existe.concursoetapa.associado.a.etapaprovas")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Altera\u00e7\u00e3o n\u00e3o permitida: existe ConcursoEtapa associado a EtapaProvas.";
			}
		} else if (chave.equals("lyceum.ly_concurso_etapa.cadastro.remocao.nao.permitida.existe.concursoetapa.associado.a.salaetapacand")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remo\u00e7\u00e3o n\u00e3o permitida: existe ConcursoEtapa associado a SalaEtapaCand.";
			}
		} else if (chave.equals("lyceum.ly_concurso_etapa.cadastro.alteracao.nao.permitida.existe.concursoetapa.associado.a.salaetapacand")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Altera\u00e7\u00e3o n\u00e3o permitida: existe ConcursoEtapa associado a SalaEtapaCand.";
			}
		} else {
			// Any other key is returned as it is, so the exception then shows the raw key. This
			// includes keys built at runtime that fall outside the list above.
			return chave;
		}
	}

	/**
	 * Rejects the entity when concurso, etapa or chave is null or empty according to
	 * Validacoes.ehNullOuVazio. The fields are checked in that order, so only the first missing
	 * one is reported.
	 */
	protected void validarNull(Ly_concurso_etapa entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getConcurso())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_concurso_etapa.cadastro.campo.concurso.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getEtapa())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_concurso_etapa.cadastro.campo.etapa.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getChave())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_concurso_etapa.cadastro.campo.chave.nao.informado"));
		}
	}

	/**
	 * Enforces at most 20 characters for concurso and etapa, and at most 10 characters for the
	 * string form of chave. Null values pass here because validarNull handles them. Example: chave
	 * 12345678901 has 11 digits and is rejected, while -123456789 is 10 characters with the sign
	 * and passes.
	 */
	protected void validarTamanhoCampos(Ly_concurso_etapa entidade) {

		if (entidade.getConcurso() != null && entidade.getConcurso().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_concurso_etapa.cadastro.tamanho.campo.concurso.nao.permitido"));
		}
		if (entidade.getEtapa() != null && entidade.getEtapa().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_concurso_etapa.cadastro.tamanho.campo.etapa.nao.permitido"));
		}
		if (entidade.getChave() != null && entidade.getChave().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_concurso_etapa.cadastro.tamanho.campo.chave.nao.permitido"));
		}
	}

	/**
	 * Picks the entity to check by operation: the new one on insert, the old one on remove, and
	 * both on update. On update the new one is checked first, so a bad new value is reported
	 * before any problem with the stored one. Any other operation value passes unchecked.
	 */
	@Override
	protected void validarCampos(Ly_concurso_etapa entidadeVelha, Ly_concurso_etapa entidadeNova, OperacaoDAO operacao) {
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
	 * Checks the primary key against the repository. Remove needs a non-null key that exists.
	 * Update fails only when the new key is non-null and missing, so a null new key passes. Insert
	 * fails only when a non-null new key already exists; for example, inserting with a stored key
	 * yields the ja.cadastrado message.
	 */
	@Override
	protected void validarPrimaryKey(Ly_concurso_etapa entidadeVelha, Ly_concurso_etapa entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (((entidadeVelha.getPK() == null) || !(this.getRepositorio().existePK((entidadeVelha.getPK()), (Ly_concurso_etapa.class))))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_concurso_etapa.cadastro.concursoetapa.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (((entidadeNova.getPK() != null) && !(this.getRepositorio().existePK((entidadeNova.getPK()), (Ly_concurso_etapa.class))))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_concurso_etapa.cadastro.concursoetapa.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// The double negation reads as "key is present and already stored".
			if (!(((entidadeNova.getPK() == null) || !(this.getRepositorio().existePK((entidadeNova.getPK()), (Ly_concurso_etapa.class)))))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_concurso_etapa.cadastro.concursoetapa.ja.cadastrado"));
			}
		}
	}

	/**
	 * Requires the new concurso to exist in LY_CONCURSO on insert and update; remove is never
	 * checked. A null concurso returns early and is left to validarNull.
	 */
	protected void validarForeignKeyFkLyConcuConcursoLyConcu(Ly_concurso_etapa entidadeVelha, Ly_concurso_etapa entidadeNova,
			OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getConcurso() == null) {
				return;
			}
			// During an update this check is skipped when concurso equals the old value. It
			// runs only when concurso changed.
			if ((operacao == OperacaoDAO.ALTERACAO) && ((entidadeNova.getConcurso().equals(entidadeVelha.getConcurso())))) {
				return;
			}
			// DISTINCT 1 only tests whether a row exists. The value is bound as the named
			// parameter :concurso through the params map rather than joined into the SQL text.
			String query = " SELECT DISTINCT 1 FROM LY_CONCURSO WHERE " + " LY_CONCURSO.CONCURSO = :concurso ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("concurso", entidadeNova.getConcurso());
			// The message key includes the lowercased operation name. It matches the insercao and
			// alteracao keys in getErrorMessage only when OperacaoDAO.toString yields INSERCAO or
			// ALTERACAO; otherwise getErrorMessage returns the raw key.
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_concurso_etapa.cadastro."
						+ operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.concurso.associado.a.concursoetapa"));
			}
		}
	}

	/**
	 * Delegates to the single parent check, so the concurso rule applies only on insert and
	 * update.
	 */
	@Override
	protected void validarForeignKey(Ly_concurso_etapa entidadeVelha, Ly_concurso_etapa entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyConcuConcursoLyConcu(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * On remove, refuses to delete a stage that is still referenced by LY_CLASSIF_ETAPA_CAND rows
	 * with the same etapa and concurso. Insert and update pass through untouched.
	 */
	protected void validarReferenceFkLyClassEtapaLyConcu(Ly_concurso_etapa entidadeVelha, Ly_concurso_etapa entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_CLASSIF_ETAPA_CAND WHERE " + " LY_CLASSIF_ETAPA_CAND.ETAPA = :etapa "
					+ " AND  LY_CLASSIF_ETAPA_CAND.CONCURSO = :concurso ";
			Map<String, Object> params = new HashMap<String, Object>();
			// The values come from entidadeVelha because on remove the old entity is the row being
			// deleted; entidadeNova is not read here.
			params.put("etapa", entidadeVelha.getEtapa());
			params.put("concurso", entidadeVelha.getConcurso());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_concurso_etapa.cadastro." + operacao.toString().toLowerCase()
						+ ".nao.permitida.existe.concursoetapa.associado.a.classifetapacand"));
			}
		}
	}

	/**
	 * Same remove-only guard against LY_ETAPA_PROVAS, matching the concurso and etapa of the old
	 * entity.
	 */
	protected void validarReferenceFkLyEtapaProLyConcu(Ly_concurso_etapa entidadeVelha, Ly_concurso_etapa entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_ETAPA_PROVAS WHERE " + " LY_ETAPA_PROVAS.CONCURSO = :concurso "
					+ " AND  LY_ETAPA_PROVAS.ETAPA = :etapa ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("concurso", entidadeVelha.getConcurso());
			params.put("etapa", entidadeVelha.getEtapa());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_concurso_etapa.cadastro." + operacao.toString().toLowerCase()
						+ ".nao.permitida.existe.concursoetapa.associado.a.etapaprovas"));
			}
		}
	}

	/**
	 * Same remove-only guard against LY_SALA_ETAPA_CAND, again matching the concurso and etapa of
	 * the old entity.
	 */
	protected void validarReferenceFkLySalaEtapcandLyConcu(Ly_concurso_etapa entidadeVelha, Ly_concurso_etapa entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_SALA_ETAPA_CAND WHERE " + " LY_SALA_ETAPA_CAND.CONCURSO = :concurso "
					+ " AND  LY_SALA_ETAPA_CAND.ETAPA = :etapa ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("concurso", entidadeVelha.getConcurso());
			params.put("etapa", entidadeVelha.getEtapa());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_concurso_etapa.cadastro." + operacao.toString().toLowerCase()
						+ ".nao.permitida.existe.concursoetapa.associado.a.salaetapacand"));
			}
		}
	}

	/**
	 * Runs the three child-table checks in a fixed order, and the first table with matching rows
	 * decides the message. For example, a stage referenced by both LY_CLASSIF_ETAPA_CAND and
	 * LY_ETAPA_PROVAS reports the former.
	 */
	@Override
	protected void validarReferencias(Ly_concurso_etapa entidadeVelha, Ly_concurso_etapa entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyClassEtapaLyConcu(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyEtapaProLyConcu(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLySalaEtapcandLyConcu(entidadeVelha, entidadeNova, operacao);

	}

	/**
	 * Calls a_APrI_LY_CONCURSO_ETAPA with the entity's four fields and returns the text the
	 * procedure puts in parameter 1. Null means either that existeEP found no procedure or that
	 * the procedure left that parameter null. All five parameters are in/out, and the procedure's
	 * values replace the entity's fields.
	 */
	@Override
	protected String executePrI(Ly_concurso_etapa entidade) {
		if (!(existeEP("a_APrI_LY_CONCURSO_ETAPA"))) {
			return null;
		}
		// Only the statement is closed by try-with-resources; the connection comes from the
		// repository and stays open.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONCURSO_ETAPA(?,?,?,?,?)}")) {
			// Parameter 1 starts as null and is registered as VARCHAR output so it can carry the
			// error text back.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getEtapa());
			// getTime turns any java.util.Date value into milliseconds for a Timestamp; a null
			// date is sent as SQL NULL.
			stmt.setTimestamp(4, (entidade.getDt_etapa() != null ? new java.sql.Timestamp(entidade.getDt_etapa().getTime()) : null));
			// chave is sent as NUMERIC through a BigDecimal; a null chave stays SQL NULL.
			stmt.setBigDecimal(5, (entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null));
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.TIMESTAMP);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setConcurso(stmt.getString(2));
			entidade.setEtapa(stmt.getString(3));
			// The date goes out with setTimestamp and comes back through getTimestamp, so dt_etapa
			// ends up holding a java.sql.Timestamp.
			entidade.setDt_etapa(stmt.getTimestamp(4));
			// getLong returns 0 when the procedure leaves parameter 5 as SQL NULL, so in that case
			// chave becomes 0 rather than null.
			entidade.setChave(stmt.getLong(5));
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
	 * Uses the same call shape as executePrI for a_APoI_LY_CONCURSO_ETAPA, but registers only
	 * parameter 1 as output. The entity is sent and never modified, and the method returns the
	 * error text or null.
	 */
	@Override
	protected String executePoI(Ly_concurso_etapa entidade) {
		if (!(existeEP("a_APoI_LY_CONCURSO_ETAPA"))) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONCURSO_ETAPA(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getEtapa());
			stmt.setTimestamp(4, (entidade.getDt_etapa() != null ? new java.sql.Timestamp(entidade.getDt_etapa().getTime()) : null));
			stmt.setBigDecimal(5, (entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null));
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
	 * Sends the old values in parameters 2 to 5 and the new values in 6 to 9, even though the
	 * method receives the new entity first. Parameters 6 to 9 are also outputs and overwrite
	 * entidadeNova, while entidadeVelha is only read. Returns the error text from parameter 1, or
	 * null when the procedure does not exist.
	 */
	@Override
	protected String executePrU(Ly_concurso_etapa entidadeNova, Ly_concurso_etapa entidadeVelha) {
		if (!(existeEP("a_APrU_LY_CONCURSO_ETAPA"))) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONCURSO_ETAPA(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getConcurso());
			stmt.setString(3, entidadeVelha.getEtapa());
			stmt.setTimestamp(4, (entidadeVelha.getDt_etapa() != null ? new java.sql.Timestamp(entidadeVelha.getDt_etapa().getTime()) : null));
			stmt.setBigDecimal(5, (entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null));
			stmt.setString(6, entidadeNova.getConcurso());
			stmt.setString(7, entidadeNova.getEtapa());
			stmt.setTimestamp(8, (entidadeNova.getDt_etapa() != null ? new java.sql.Timestamp(entidadeNova.getDt_etapa().getTime()) : null));
			stmt.setBigDecimal(9, (entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null));
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.TIMESTAMP);
			stmt.registerOutParameter(9, Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setConcurso(stmt.getString(6));
			entidadeNova.setEtapa(stmt.getString(7));
			entidadeNova.setDt_etapa(stmt.getTimestamp(8));
			// As in executePrI, a NULL chave coming back from the procedure becomes 0 in
			// entidadeNova.
			entidadeNova.setChave(stmt.getLong(9));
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
	 * The update counterpart of executePoI: both entities go into the same nine positions as in
	 * executePrU. Only the error text in parameter 1 is read back, so neither entity changes.
	 */
	@Override
	protected String executePoU(Ly_concurso_etapa entidadeNova, Ly_concurso_etapa entidadeVelha) {
		if (!(existeEP("a_APoU_LY_CONCURSO_ETAPA"))) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONCURSO_ETAPA(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getConcurso());
			stmt.setString(3, entidadeVelha.getEtapa());
			stmt.setTimestamp(4, (entidadeVelha.getDt_etapa() != null ? new java.sql.Timestamp(entidadeVelha.getDt_etapa().getTime()) : null));
			stmt.setBigDecimal(5, (entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null));
			stmt.setString(6, entidadeNova.getConcurso());
			stmt.setString(7, entidadeNova.getEtapa());
			stmt.setTimestamp(8, (entidadeNova.getDt_etapa() != null ? new java.sql.Timestamp(entidadeNova.getDt_etapa().getTime()) : null));
			stmt.setBigDecimal(9, (entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null));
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
	 * The delete counterpart of executePrI: the row being removed is passed in parameters 2 to 5.
	 * The procedure's output in those positions is written back into the entity, including 0 for a
	 * NULL chave.
	 */
	@Override
	protected String executePrD(Ly_concurso_etapa entidade) {
		if (!(existeEP("a_APrD_LY_CONCURSO_ETAPA"))) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONCURSO_ETAPA(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getEtapa());
			stmt.setTimestamp(4, (entidade.getDt_etapa() != null ? new java.sql.Timestamp(entidade.getDt_etapa().getTime()) : null));
			stmt.setBigDecimal(5, (entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null));
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.TIMESTAMP);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setConcurso(stmt.getString(2));
			entidade.setEtapa(stmt.getString(3));
			entidade.setDt_etapa(stmt.getTimestamp(4));
			entidade.setChave(stmt.getLong(5));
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
	 * The delete counterpart of executePoI: the entity is only sent, and the method returns the
	 * error text from parameter 1, or null.
	 */
	@Override
	protected String executePoD(Ly_concurso_etapa entidade) {
		if (!(existeEP("a_APoD_LY_CONCURSO_ETAPA"))) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONCURSO_ETAPA(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getEtapa());
			stmt.setTimestamp(4, (entidade.getDt_etapa() != null ? new java.sql.Timestamp(entidade.getDt_etapa().getTime()) : null));
			stmt.setBigDecimal(5, (entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null));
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
