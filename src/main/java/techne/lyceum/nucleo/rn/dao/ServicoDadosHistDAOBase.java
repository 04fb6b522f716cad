/*
 * Validates rows of table LY_DADOS_HIST (ALUNO, INFORMACAO, OBS_ALUNO) and runs optional stored
 * procedures around their insertion, update and removal. validarCampos checks required fields and
 * maximum lengths, validarPrimaryKey checks whether the key exists through the repository, and
 * validarForeignKey checks that the student code exists in LY_ALUNO. Each failure raises a
 * LyceumException whose text comes from getErrorMessage. The execute* overrides call a procedure
 * named after the table only when existeEP reports it. They return the error text the procedure
 * puts in its first parameter, and some copy rewritten column values back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_dados_hist;

public abstract class ServicoDadosHistDAOBase extends ServicoDAO<Ly_dados_hist> {

	public String getTabela() {
		return "LY_DADOS_HIST";
	}

	/**
	 * Builds a new list on every call with one descriptor per column, keyed by nomeColuna,
	 * tipoColuna and tamanhoColuna. The sizes 20, 4000 and 3000 repeat the limits hard-coded in
	 * validarTamanhoCampos, so a change to one must be made in the other.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);

		DataMap informacao = new DataMap();
		informacao.put("nomeColuna", "INFORMACAO");
		informacao.put("tipoColuna", "varchar");
		informacao.put("tamanhoColuna", 4000);
		listaColunas.add(informacao);

		DataMap obs_aluno = new DataMap();
		obs_aluno.put("nomeColuna", "OBS_ALUNO");
		obs_aluno.put("tipoColuna", "varchar");
		obs_aluno.put("tamanhoColuna", 3000);
		listaColunas.add(obs_aluno);

		return listaColunas;
	}

	/**
	 * For each known key it asks MensagemLyceum for a text and treats a result equal to the key as
	 * meaning there is no translation, so it falls back to the Portuguese default. Any other key
	 * is returned unchanged, which means a misspelled key appears to the user as the raw key. A
	 * null chave throws NullPointerException at the first equals.
	 */
	public String getErrorMessage(final String chave) {
		if (chave.equals("lyceum.ly_dados_hist.cadastro.campo.aluno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo aluno não informado.";
			}
		} else if (chave.equals("lyceum.ly_dados_hist.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo aluno não permitido.";
			}
		} else if (chave.equals("lyceum.ly_dados_hist.cadastro.campo.informacao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo informacao não informado.";
			}
		} else if (chave.equals("lyceum.ly_dados_hist.cadastro.tamanho.campo.informacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo informacao não permitido.";
			}
		} else if (chave.equals("lyceum.ly_dados_hist.cadastro.tamanho.campo.obs_aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo obs_aluno não permitido.";
			}
		} else if (chave.equals("lyceum.ly_dados_hist.cadastro.dadoshist.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "DadosHist não cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_dados_hist.cadastro.dadoshist.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "DadosHist já cadastrado.";
			}
		} else if (chave
				.equals("lyceum.ly_dados_hist.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.dadoshist")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Aluno associado a DadosHist.";
			}
		} else if (chave
				.equals("lyceum.ly_dados_hist.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.dadoshist")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Aluno associado a DadosHist.";
			}
		} else {
			return chave;
		}
	}

	/**
	 * Only ALUNO and INFORMACAO are mandatory; OBS_ALUNO may be null or empty. The checks run in
	 * order and throw on the first failure, so an entity missing both fields reports only the
	 * ALUNO message.
	 */
	protected void validarNull(final Ly_dados_hist entidade, final boolean validaIdentity) {

		// campo aluno não pode ser null;
		if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_dados_hist.cadastro.campo.aluno.nao.informado"));
		}
		// campo informacao não pode ser null;
		if (Validacoes.ehNullOuVazio(entidade.getInformacao())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_dados_hist.cadastro.campo.informacao.nao.informado"));
		}

	}

	/**
	 * A null field passes here, because presence is enforced separately in validarNull. Length is
	 * counted with String.length, so a 20-character ALUNO passes and a 21-character one throws.
	 */
	protected void validarTamanhoCampos(final Ly_dados_hist entidade) {

		// campo aluno não pode ultrapassar o tamanho de 20 caracteres;
		if ((entidade.getAluno() != null) && (entidade.getAluno().length() > 20)) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_dados_hist.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		// campo informacao não pode ultrapassar o tamanho de 4000 caracteres;
		if ((entidade.getInformacao() != null) && (entidade.getInformacao().length() > 4000)) {
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_dados_hist.cadastro.tamanho.campo.informacao.nao.permitido"));
		}
		// campo obs_aluno não pode ultrapassar o tamanho de 3000 caracteres;
		if ((entidade.getObs_aluno() != null) && (entidade.getObs_aluno().length() > 3000)) {
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_dados_hist.cadastro.tamanho.campo.obs_aluno.nao.permitido"));
		}

	}

	/**
	 * INSERCAO checks only the new entity and REMOCAO checks only the old one. ALTERACAO checks
	 * both, new first, so errors in the new values are reported before errors in the old ones. Any
	 * other operation passes without checks.
	 */
	@Override
	protected void validarCampos(final Ly_dados_hist entidadeVelha, final Ly_dados_hist entidadeNova,
			final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			// não permite valores null nos campos;
			validarNull(entidadeNova, false);
			// não permite tamanho maior que o especificado;
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// não permite valores null nos campos;
			validarNull(entidadeVelha, true);
			// não permite tamanho maior que o especificado;
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// não permite valores null nos campos;
			validarNull(entidadeNova, true);
			// não permite tamanho maior que o especificado;
			validarTamanhoCampos(entidadeNova);
			// não permite valores null nos campos;
			validarNull(entidadeVelha, true);
			// não permite tamanho maior que o especificado;
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Removal requires the old key to be non-null and present in the repository. An update is
	 * rejected only when the new key is non-null and absent. An insert is rejected when a non-null
	 * key already exists, so an insert with a null key passes this check.
	 */
	@Override
	protected void validarPrimaryKey(final Ly_dados_hist entidadeVelha, final Ly_dados_hist entidadeNova,
			final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null)
					|| !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_dados_hist.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_dados_hist.cadastro.dadoshist.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if ((entidadeNova.getPK() != null)
					&& !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_dados_hist.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_dados_hist.cadastro.dadoshist.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if ((entidadeNova.getPK() != null)
					&& this.getRepositorio().existePK(entidadeNova.getPK(), Ly_dados_hist.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_dados_hist.cadastro.dadoshist.ja.cadastrado"));
			}
		}

	}

	/**
	 * Runs only for INSERCAO and ALTERACAO, and a null ALUNO skips the lookup. On an update that
	 * keeps the same ALUNO it returns early, so unchanged rows cost no query.
	 */
	protected void validarForeignKeyFkLyDadosDadosHisLyAluno(final Ly_dados_hist entidadeVelha, final Ly_dados_hist entidadeNova,
			final OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			// verifica se o aluno informado existe em LY_ALUNO; aluno null
			// não é verificado;
			if (entidadeNova.getAluno() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
					return;
				}
			}
			StringBuilder query = new StringBuilder();
			// The student code is bound through the named parameter :aluno from the params map and
			// is not concatenated into the SQL text. existeRegistroSql is expected to report
			// whether the query returns a row.
			query.append(" SELECT DISTINCT 1 FROM ").append("LY_ALUNO WHERE ").append("  LY_ALUNO.ALUNO ")
					.append(" = :aluno ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aluno", entidadeNova.getAluno());
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the lowercased operacao.toString(). It matches the
				// insercao and alteracao entries in getErrorMessage only if toString yields those
				// words; otherwise the user sees the raw key.
				throw new LyceumException(getErrorMessage(new StringBuilder()
						.append("lyceum.ly_dados_hist.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.aluno.associado.a.dadoshist").toString()));
			}
		}
	}

	@Override
	protected void validarForeignKey(final Ly_dados_hist entidadeVelha, final Ly_dados_hist entidadeNova,
			final OperacaoDAO operacao) {
		this.validarForeignKeyFkLyDadosDadosHisLyAluno(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Returns null when the procedure is absent; otherwise it returns whatever the procedure
	 * leaves in parameter 1, which may itself be null. Parameter 1 is sent as null and registered
	 * as output so it can carry the error text. Parameters 2 to 4 are in/out, so the procedure can
	 * rewrite the row values, and those results replace the entity's fields.
	 */
	@Override
	protected String executePrI(final Ly_dados_hist entidade) {
		if (!existeEP("a_APrI_LY_DADOS_HIST")) {
			return null;
		}
		// The connection comes from the repository and is not closed here; only the statement is
		// released by try-with-resources.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DADOS_HIST(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getInformacao());
			stmt.setString(4, entidade.getObs_aluno());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setAluno(stmt.getString(2));
			entidade.setInformacao(stmt.getString(3));
			entidade.setObs_aluno(stmt.getString(4));
		} catch (SQLException e) {
			// Every SQLException is rethrown as TechneApplicationException carrying only its
			// message. Because no throws clause is declared, that exception type must be
			// unchecked.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Only parameter 1 is registered as output, so the entity's values are passed in but never
	 * changed by this call.
	 */
	@Override
	protected String executePoI(final Ly_dados_hist entidade) {
		if (!existeEP("a_APoI_LY_DADOS_HIST")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DADOS_HIST(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getInformacao());
			stmt.setString(4, entidade.getObs_aluno());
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
	 * The signature takes the new entity first, but the procedure receives the old values in
	 * parameters 2 to 4 and the new ones in 5 to 7. Only the new values are in/out, and their
	 * results are written back into entidadeNova, while entidadeVelha stays untouched.
	 */
	@Override
	protected String executePrU(final Ly_dados_hist entidadeNova, final Ly_dados_hist entidadeVelha) {
		if (!existeEP("a_APrU_LY_DADOS_HIST")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DADOS_HIST(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setString(3, entidadeVelha.getInformacao());
			stmt.setString(4, entidadeVelha.getObs_aluno());
			stmt.setString(5, entidadeNova.getAluno());
			stmt.setString(6, entidadeNova.getInformacao());
			stmt.setString(7, entidadeNova.getObs_aluno());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setAluno(stmt.getString(5));
			entidadeNova.setInformacao(stmt.getString(6));
			entidadeNova.setObs_aluno(stmt.getString(7));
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
	 * Passes old and new values in the same order as executePrU, but only the error text in
	 * parameter 1 is read back, so neither entity is modified.
	 */
	@Override
	protected String executePoU(final Ly_dados_hist entidadeNova, final Ly_dados_hist entidadeVelha) {
		if (!existeEP("a_APoU_LY_DADOS_HIST")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DADOS_HIST(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setString(3, entidadeVelha.getInformacao());
			stmt.setString(4, entidadeVelha.getObs_aluno());
			stmt.setString(5, entidadeNova.getAluno());
			stmt.setString(6, entidadeNova.getInformacao());
			stmt.setString(7, entidadeNova.getObs_aluno());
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
	 * Mirrors executePrI for removal: the same four parameters are in/out, and the entity's fields
	 * are replaced by whatever the procedure returns.
	 */
	@Override
	protected String executePrD(final Ly_dados_hist entidade) {
		if (!existeEP("a_APrD_LY_DADOS_HIST")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DADOS_HIST(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getInformacao());
			stmt.setString(4, entidade.getObs_aluno());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setAluno(stmt.getString(2));
			entidade.setInformacao(stmt.getString(3));
			entidade.setObs_aluno(stmt.getString(4));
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
	 * Only parameter 1 is read after execution, so the removed entity's values stay as they were.
	 */
	@Override
	protected String executePoD(final Ly_dados_hist entidade) {
		if (!existeEP("a_APoD_LY_DADOS_HIST")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DADOS_HIST(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getInformacao());
			stmt.setString(4, entidade.getObs_aluno());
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
