/*
 * Base data-access service for the LY_DEF_CONJ_ALUNO table, whose rows are Ly_def_conj_aluno
 * entities holding a CONJ_ALUNO code of up to 20 characters and a DESCRICAO of up to 100. Its
 * overridden hooks check an operation in stages: required and length checks on the old and/or new
 * entity, primary-key existence through the repository and, on removal, four SQL lookups that
 * block deletion while other tables still hold the code. Each failed check throws LyceumException
 * with text resolved by getErrorMessage. The execute methods call optional stored procedures over
 * the repository's connection, passing the row's columns and reading back an error string. Some of
 * them also copy values returned by the procedure into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_def_conj_aluno;

public abstract class ServicoDefConjAlunoDAOBase extends ServicoDAO<Ly_def_conj_aluno> {

	/** Retorna o nome da tabela a qual está associada a entidade. */
	public String getTabela() {
		return "LY_DEF_CONJ_ALUNO";
	}

	/**
	 * Describes the two columns as maps with nomeColuna, tipoColuna and tamanhoColuna keys, in
	 * table order. The sizes 20 and 100 are the same limits validarTamanhoCampos enforces, so a
	 * change to one must be mirrored in the other. A new list is built on each call.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap conj_aluno = new DataMap();
		conj_aluno.put("nomeColuna", "CONJ_ALUNO");
		conj_aluno.put("tipoColuna", "T_CODIGO");
		conj_aluno.put("tamanhoColuna", 20);
		listaColunas.add(conj_aluno);
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);
		return listaColunas;
	}

	/**
	 * Maps a message key to text. For each known key, the text from MensagemLyceum wins when it
	 * differs from the key itself; otherwise a fixed Portuguese fallback is returned. Comparing
	 * the lookup result to the key treats a lookup that echoes the key as having no translation.
	 * MensagemLyceum.get is called twice on a hit.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_def_conj_aluno.cadastro.campo.conj_aluno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo conj_aluno não informado.";
		} else if (chave.equals("lyceum.ly_def_conj_aluno.cadastro.tamanho.campo.conj_aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo conj_aluno não permitido.";
		} else if (chave.equals("lyceum.ly_def_conj_aluno.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo descricao não permitido.";
		} else if (chave.equals("lyceum.ly_def_conj_aluno.cadastro.defconjaluno.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "DefConjAluno não cadastrado.";
		} else if (chave.equals("lyceum.ly_def_conj_aluno.cadastro.defconjaluno.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "DefConjAluno já cadastrado.";
		} else if (chave.equals("lyceum.ly_def_conj_aluno.cadastro.remocao.nao.permitida.existe.defconjaluno.associado.a.boletocumulconj")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe DefConjAluno associado a BoletoCumulConj.";
		} else if (chave.equals("lyceum.ly_def_conj_aluno.cadastro.alteracao.nao.permitida.existe.defconjaluno.associado.a.boletocumulconj")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe DefConjAluno associado a BoletoCumulConj.";
		} else if (chave.equals("lyceum.ly_def_conj_aluno.cadastro.remocao.nao.permitida.existe.defconjaluno.associado.a.conjaluno")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe DefConjAluno associado a ConjAluno.";
		} else if (chave.equals("lyceum.ly_def_conj_aluno.cadastro.alteracao.nao.permitida.existe.defconjaluno.associado.a.conjaluno")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe DefConjAluno associado a ConjAluno.";
		} else if (chave.equals("lyceum.ly_def_conj_aluno.cadastro.remocao.nao.permitida.existe.defconjaluno.associado.a.opcoesacordoalu")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe DefConjAluno associado a OpcoesAcordoAlu.";
		} else if (chave.equals("lyceum.ly_def_conj_aluno.cadastro.alteracao.nao.permitida.existe.defconjaluno.associado.a.opcoesacordoalu")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe DefConjAluno associado a OpcoesAcordoAlu.";
		} else if (chave.equals("lyceum.ly_def_conj_aluno.cadastro.remocao.nao.permitida.existe.defconjaluno.associado.a.opcoesarrastoalu")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe DefConjAluno associado a OpcoesArrastoAlu.";
		} else if (chave.equals("lyceum.ly_def_conj_aluno.cadastro.alteracao.nao.permitida.existe.defconjaluno.associado.a.opcoesarrastoalu")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe DefConjAluno associado a OpcoesArrastoAlu.";
		}
		// Any other key, including one built by the foreign-key checks for an operation name that
		// has no branch above, is returned as its own message.
		return chave;
	}

	/** Validação de NOT NULL */
	protected void validarNull(Ly_def_conj_aluno entidade, boolean validaIdentity) {
		// Only CONJ_ALUNO is required here; DESCRICAO may be null or empty.
		if (Validacoes.ehNullOuVazio(entidade.getConj_aluno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_def_conj_aluno.cadastro.campo.conj_aluno.nao.informado"));
		}
	}

	/** Validação de tamanho máximo de caracteres dos campos String */
	protected void validarTamanhoCampos(Ly_def_conj_aluno entidade) {
		// Null values pass this check. Length counts Java chars, so a 21-character code fails
		// while a 20-character one passes.
		if ((entidade.getConj_aluno() != null) && (entidade.getConj_aluno().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_def_conj_aluno.cadastro.tamanho.campo.conj_aluno.nao.permitido"));
		}
		if ((entidade.getDescricao() != null) && (entidade.getDescricao().length() > 100)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_def_conj_aluno.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
	}

	@Override
	protected void validarCampos(Ly_def_conj_aluno entidadeVelha, Ly_def_conj_aluno entidadeNova, OperacaoDAO operacao) {
		// Insertion checks only the new entity, removal only the old one, and alteration checks
		// both, new first, so a bad new value is reported before a bad stored one. Any other
		// operation passes unchecked.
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
	protected void validarPrimaryKey(Ly_def_conj_aluno entidadeVelha, Ly_def_conj_aluno entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// On removal a null key is rejected before any repository call, since there is nothing
			// to look up.
			if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_def_conj_aluno.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_def_conj_aluno.cadastro.defconjaluno.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration a null new key skips the lookup and passes; only a non-null new key
			// missing from the repository fails.
			if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_def_conj_aluno.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_def_conj_aluno.cadastro.defconjaluno.nao.cadastrado"));
			}
		} else if ((operacao == OperacaoDAO.INSERCAO)) {
			// On insertion the test is reversed: a key already present is rejected as a duplicate,
			// and a null key passes.
			if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_def_conj_aluno.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_def_conj_aluno.cadastro.defconjaluno.ja.cadastrado"));
			}
		}
	}

	/** Validação de chave estrangeira ao excluir uma entidade. */
	protected void validarReferenceFkConjDefConjAluno(Ly_def_conj_aluno entidadeVelha, Ly_def_conj_aluno entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// Removal only: the old entity's CONJ_ALUNO is bound to :conj_aluno, and the
			// repository is asked whether any referencing row exists. The same pattern repeats in
			// the three methods below.
			String query = " SELECT DISTINCT 1 FROM LY_BOLETO_CUMUL_CONJ WHERE " + " LY_BOLETO_CUMUL_CONJ.CONJ_ALUNO = :conj_aluno ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("conj_aluno", entidadeVelha.getConj_aluno());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the operation name in lower case. Because this runs only
				// for REMOCAO, it matches the remocao branch in getErrorMessage as long as
				// operacao.toString() lower-cased gives remocao.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_def_conj_aluno.cadastro.").append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.defconjaluno.associado.a.boletocumulconj").toString()));
			}
		}
	}

	/** Validação de chave estrangeira ao excluir uma entidade. */
	protected void validarReferenceFkLyConjConjAlunLyDefC(Ly_def_conj_aluno entidadeVelha, Ly_def_conj_aluno entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_CONJ_ALUNO WHERE " + " LY_CONJ_ALUNO.CONJ_ALUNO = :conj_aluno ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("conj_aluno", entidadeVelha.getConj_aluno());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_def_conj_aluno.cadastro.").append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.defconjaluno.associado.a.conjaluno").toString()));
			}
		}
	}

	/** Validação de chave estrangeira ao excluir uma entidade. */
	protected void validarReferenceFkLyOpcAcoGrupo(Ly_def_conj_aluno entidadeVelha, Ly_def_conj_aluno entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// In LY_OPCOES_ACORDO_ALU the reference is held in the GRUPO column, not in a
			// CONJ_ALUNO column.
			String query = " SELECT DISTINCT 1 FROM LY_OPCOES_ACORDO_ALU WHERE " + " LY_OPCOES_ACORDO_ALU.GRUPO = :conj_aluno ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("conj_aluno", entidadeVelha.getConj_aluno());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_def_conj_aluno.cadastro.").append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.defconjaluno.associado.a.opcoesacordoalu").toString()));
			}
		}
	}

	/** Validação de chave estrangeira ao excluir uma entidade. */
	protected void validarReferenceFkLyOpcArGrupo(Ly_def_conj_aluno entidadeVelha, Ly_def_conj_aluno entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// As with the acordo table, LY_OPCOES_ARRASTO_ALU stores the code in GRUPO.
			String query = " SELECT DISTINCT 1 FROM LY_OPCOES_ARRASTO_ALU WHERE " + " LY_OPCOES_ARRASTO_ALU.GRUPO = :conj_aluno ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("conj_aluno", entidadeVelha.getConj_aluno());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_def_conj_aluno.cadastro.").append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.defconjaluno.associado.a.opcoesarrastoalu").toString()));
			}
		}
	}

	@Override
	protected void validarReferencias(Ly_def_conj_aluno entidadeVelha, Ly_def_conj_aluno entidadeNova, OperacaoDAO operacao) {
		// The four checks run in this fixed order and the first match throws. When several tables
		// reference the code, the message names LY_BOLETO_CUMUL_CONJ first, then LY_CONJ_ALUNO,
		// then the two options tables. For operations other than removal, all four return without
		// querying.
		validarReferenceFkConjDefConjAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyConjConjAlunLyDefC(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyOpcAcoGrupo(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyOpcArGrupo(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI(Ly_def_conj_aluno entidade) {
		// When existeEP reports no procedure of this name, null is returned and no call is made.
		// This is distinct from the empty-string initial value below and from whatever the
		// procedure reports.
		if (!existeEP("a_APrI_LY_DEF_CONJ_ALUNO")) {
			return null;
		}
		// The connection comes from the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Parameter 1 starts as null and comes back as the procedure's error text. Parameters 2
		// and 3 carry CONJ_ALUNO and DESCRICAO in and, because they are also registered as
		// outputs, come back possibly changed.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DEF_CONJ_ALUNO(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConj_aluno());
			stmt.setString(3, entidade.getDescricao());

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// Copying the outputs back lets the procedure rewrite the entity's fields before the
			// caller continues with it. If the procedure returns SQL NULL for a column, getString
			// yields null and the field becomes null.
			entidade.setConj_aluno(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));

		} catch (SQLException e) {
			// Every SQLException ends as a TechneApplicationException carrying only its message;
			// the SQL error code is not passed into it.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// Returns the procedure's error string, which is null when the procedure leaves parameter
		// 1 unset.
		return erro;
	}

	@Override
	protected String executePoI(Ly_def_conj_aluno entidade) {
		if (!existeEP("a_APoI_LY_DEF_CONJ_ALUNO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Uses the same three parameters as executePrI, but only parameter 1 is registered as an
		// output, so the entity is left unchanged.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DEF_CONJ_ALUNO(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConj_aluno());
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

	@Override
	protected String executePrU(Ly_def_conj_aluno entidadeNova, Ly_def_conj_aluno entidadeVelha) {
		if (!existeEP("a_APrU_LY_DEF_CONJ_ALUNO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Old values go in as parameters 2 and 3 and new values as 4 and 5, so the procedure sees
		// both rows. Only parameters 1, 4 and 5 are outputs.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DEF_CONJ_ALUNO(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getConj_aluno());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getConj_aluno());
			stmt.setString(5, entidadeNova.getDescricao());

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// Only the new entity receives returned values; the old entity keeps what it had.
			entidadeNova.setConj_aluno(stmt.getString(4));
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

	@Override
	protected String executePoU(Ly_def_conj_aluno entidadeNova, Ly_def_conj_aluno entidadeVelha) {
		if (!existeEP("a_APoU_LY_DEF_CONJ_ALUNO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Uses the same five-parameter layout as executePrU, but only parameter 1 is read back, so
		// neither entity changes.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DEF_CONJ_ALUNO(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getConj_aluno());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getConj_aluno());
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

	@Override
	protected String executePrD(Ly_def_conj_aluno entidade) {
		if (!existeEP("a_APrD_LY_DEF_CONJ_ALUNO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// As in executePrI, both columns are in/out and are copied back into the entity after the
		// call.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DEF_CONJ_ALUNO(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConj_aluno());
			stmt.setString(3, entidade.getDescricao());

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			entidade.setConj_aluno(stmt.getString(2));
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

	@Override
	protected String executePoD(Ly_def_conj_aluno entidade) {
		if (!existeEP("a_APoD_LY_DEF_CONJ_ALUNO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Only the error text is read back; the entity passed in keeps its values.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DEF_CONJ_ALUNO(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConj_aluno());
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
