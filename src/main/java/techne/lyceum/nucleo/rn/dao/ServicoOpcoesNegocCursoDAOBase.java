/*
 * Provides the validation and stored-procedure hooks for rows of LY_OPCOES_NEGOC_CURSO, which hold
 * three columns: a numeric opcao_negociacao and the text codes unidade_ens and curso. Error keys
 * go through getErrorMessage, which prefers a MensagemLyceum translation and falls back to
 * built-in Portuguese text. Validation runs in three layers: required fields and sizes,
 * primary-key existence, and foreign keys to LY_CURSO and LY_OPCOES_NEGOC_UNID. Each check throws
 * LyceumException on the first failure. The execute* overrides call an optional before or after
 * procedure for insert, update and delete, and skip it when existeEP reports that it is absent.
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
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_curso;

/**
 * Abstract, so a concrete subclass supplies whatever ServicoDAO still needs. This class fixes the
 * table, the column metadata, the validation rules and the stored-procedure calls.
 */
public abstract class ServicoOpcoesNegocCursoDAOBase extends
		ServicoDAO<Ly_opcoes_negoc_curso> {

	//
	// UTILS
	//
	public String getTabela() {
		return "LY_OPCOES_NEGOC_CURSO";
	}

	//
	// DEFINICAO COLUNAS
	//
	public List<DataMap> getDefinicaoColunas() {
		// Each column is described by name, domain type and size. The sizes 10, 20 and 20 match
		// the length limits enforced in validarTamanhoCampos.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap opcao_negociacao = new DataMap();
		opcao_negociacao.put("nomeColuna", "OPCAO_NEGOCIACAO");
		opcao_negociacao.put("tipoColuna", "T_NUMERO");
		opcao_negociacao.put("tamanhoColuna", 10);
		listaColunas.add(opcao_negociacao);
		DataMap unidade_ens = new DataMap();
		unidade_ens.put("nomeColuna", "UNIDADE_ENS");
		unidade_ens.put("tipoColuna", "T_CODIGO");
		unidade_ens.put("tamanhoColuna", 20);
		listaColunas.add(unidade_ens);
		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", 20);
		listaColunas.add(curso);
		return listaColunas;
	}

	//
	// VALIDACOES
	//
	public String getErrorMessage(String chave) {
		// Each known key is looked up in MensagemLyceum. If the lookup returns the key itself,
		// that is treated as "no translation", and the hard-coded default is returned instead. For
		// example, if the catalogue has no entry for the curso-missing key, the result is "Campo
		// curso não informado.".
		if (chave.equals("lyceum.ly_opcoes_negoc_curso.cadastro.campo.opcao_negociacao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo opcao_negociacao não informado.";
			}
		} else if (chave.equals("lyceum.ly_opcoes_negoc_curso.cadastro.tamanho.campo.opcao_negociacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo opcao_negociacao não permitido.";
			}
		} else if (chave.equals("lyceum.ly_opcoes_negoc_curso.cadastro.campo.unidade_ens.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo unidade_ens não informado.";
			}
		} else if (chave.equals("lyceum.ly_opcoes_negoc_curso.cadastro.tamanho.campo.unidade_ens.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo unidade_ens não permitido.";
			}
		} else if (chave.equals("lyceum.ly_opcoes_negoc_curso.cadastro.campo.curso.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo curso não informado.";
			}
		} else if (chave.equals("lyceum.ly_opcoes_negoc_curso.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo curso não permitido.";
			}
		} else if (chave.equals("lyceum.ly_opcoes_negoc_curso.cadastro.opcoesnegoccurso.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "OpcoesNegocCurso não cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_opcoes_negoc_curso.cadastro.opcoesnegoccurso.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "OpcoesNegocCurso já cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_opcoes_negoc_curso.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.opcoesnegoccurso")) {
			// This key and the alteration variant below are never passed literally. The
			// foreign-key checks build them from operacao.toString().toLowerCase(), so they match
			// only when that text is "insercao" or "alteracao".
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Curso associado a OpcoesNegocCurso.";
			}
		} else if (chave.equals("lyceum.ly_opcoes_negoc_curso.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.opcoesnegoccurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Curso associado a OpcoesNegocCurso.";
			}
		} else if (chave.equals("lyceum.ly_opcoes_negoc_curso.cadastro.insercao.nao.permitida.nao.existe.opcoesnegocunid.associado.a.opcoesnegoccurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe OpcoesNegocUnid associado a OpcoesNegocCurso.";
			}
		} else if (chave.equals("lyceum.ly_opcoes_negoc_curso.cadastro.alteracao.nao.permitida.nao.existe.opcoesnegocunid.associado.a.opcoesnegoccurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe OpcoesNegocUnid associado a OpcoesNegocCurso.";
			}
		} else {
			// Any unrecognised key, including a dynamically built one that does not match, is
			// returned unchanged as the message.
			return chave;
		}
	}

	protected void validarNull(Ly_opcoes_negoc_curso entidade, boolean validaIdentity) {
		// Fields are checked in the order opcao_negociacao, unidade_ens, curso, and only the first
		// missing one is reported.
		if (Validacoes.ehNullOuVazio(entidade.getOpcao_negociacao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_curso.cadastro.campo.opcao_negociacao.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getUnidade_ens())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_curso.cadastro.campo.unidade_ens.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_curso.cadastro.campo.curso.nao.informado"));
		}
	}

	protected void validarTamanhoCampos(Ly_opcoes_negoc_curso entidade) {
		// The limit is applied to the decimal text of the number. For example, 12345678901 has 11
		// characters and is rejected. The minus sign of a negative value also counts toward the
		// 10.
		if ((entidade.getOpcao_negociacao() != null)
				&& (entidade.getOpcao_negociacao().toString().length() > 10)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_curso.cadastro.tamanho.campo.opcao_negociacao.nao.permitido"));
		}
		// Null values are skipped here because validarNull rejects them first when validarCampos
		// runs both checks.
		if ((entidade.getUnidade_ens() != null)
				&& (entidade.getUnidade_ens().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_curso.cadastro.tamanho.campo.unidade_ens.nao.permitido"));
		}
		if ((entidade.getCurso() != null)
				&& (entidade.getCurso().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_curso.cadastro.tamanho.campo.curso.nao.permitido"));
		}
	}

	@Override
	protected void validarCampos(Ly_opcoes_negoc_curso entidadeVelha,
			Ly_opcoes_negoc_curso entidadeNova, OperacaoDAO operacao) {
		// Insertion checks only the new entity and removal only the old one. Alteration checks
		// both, new first, so a fault in the new values is reported before one in the old. Any
		// other operation passes unchecked.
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
	protected void validarPrimaryKey(Ly_opcoes_negoc_curso entidadeVelha,
			Ly_opcoes_negoc_curso entidadeNova, OperacaoDAO operacao) {
		// Removal requires a non-null key that exists. Alteration rejects a non-null new key that
		// is not yet stored, so an update cannot point at a missing row. Insertion rejects a
		// non-null key that already exists.
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null)
					|| !getRepositorio().existePK(entidadeVelha.getPK(), Ly_opcoes_negoc_curso.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_curso.cadastro.opcoesnegoccurso.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if ((entidadeNova.getPK() != null)
					&& !getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_negoc_curso.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_curso.cadastro.opcoesnegoccurso.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if ((entidadeNova.getPK() != null)
					&& getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_negoc_curso.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_curso.cadastro.opcoesnegoccurso.ja.cadastrado"));
			}
		}
	}

	protected void validarForeignKeyFkLyOpcNgCursoLyCurso(
			Ly_opcoes_negoc_curso entidadeVelha,
			Ly_opcoes_negoc_curso entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO)
				|| (operacao == OperacaoDAO.ALTERACAO)) {
			// A null curso is left to the required-field check and produces no lookup.
			if (entidadeNova.getCurso() == null) {
				return;
			}
			// On alteration an unchanged curso is not re-queried. If the old curso was null,
			// equals returns false and the lookup still runs.
			if ((operacao == OperacaoDAO.ALTERACAO)
					&& (entidadeNova.getCurso().equals(
							entidadeVelha.getCurso()))) {
				return;
			}
			// The named parameter :curso is bound from the params map by
			// getRepositorio().existeRegistroSql. Any matching LY_CURSO row counts as existing.
			String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.CURSO = :curso ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", entidadeNova.getCurso());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key is assembled from the operation. For example, INSERCAO yields
				// the "insercao.nao.permitida.nao.existe.curso..." key that getErrorMessage
				// recognises.
				throw new LyceumException(getErrorMessage(new StringBuilder()
						.append("lyceum.ly_opcoes_negoc_curso.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.curso.associado.a.opcoesnegoccurso").toString()));
			}
		}
	}

	protected void validarForeignKeyFkLyOpNgCurLyOpNgUn(
			Ly_opcoes_negoc_curso entidadeVelha,
			Ly_opcoes_negoc_curso entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO)
				|| (operacao == OperacaoDAO.ALTERACAO)) {
			// The reference to LY_OPCOES_NEGOC_UNID is a composite of unidade_ens and
			// opcao_negociacao. If either part is null, the check is skipped.
			if ((entidadeNova.getUnidade_ens() == null)
					|| (entidadeNova.getOpcao_negociacao() == null)) {
				return;
			}
			// The lookup is skipped only when both parts are unchanged. Changing either one, for
			// example only opcao_negociacao, triggers a new existence query.
			if ((operacao == OperacaoDAO.ALTERACAO)
					&& (entidadeNova.getUnidade_ens().equals(
							entidadeVelha.getUnidade_ens()) && entidadeNova
							.getOpcao_negociacao().equals(
									entidadeVelha.getOpcao_negociacao()))) {
				return;
			}
			// Both columns must match the same LY_OPCOES_NEGOC_UNID row for the reference to
			// exist.
			String query = " SELECT DISTINCT 1 FROM LY_OPCOES_NEGOC_UNID WHERE  LY_OPCOES_NEGOC_UNID.UNIDADE_ENS = :unidade_ens "
					+ " AND  LY_OPCOES_NEGOC_UNID.OPCAO_NEGOCIACAO = :opcao_negociacao ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeNova.getUnidade_ens());
			params.put("opcao_negociacao", entidadeNova.getOpcao_negociacao());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder()
						.append("lyceum.ly_opcoes_negoc_curso.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.opcoesnegocunid.associado.a.opcoesnegoccurso").toString()));
			}
		}
	}

	@Override
	protected void validarForeignKey(Ly_opcoes_negoc_curso entidadeVelha,
			Ly_opcoes_negoc_curso entidadeNova, OperacaoDAO operacao) {
		// The curso reference is checked first. When both references are broken, only the curso
		// error is thrown.
		validarForeignKeyFkLyOpcNgCursoLyCurso(entidadeVelha, entidadeNova,
				operacao);
		validarForeignKeyFkLyOpNgCurLyOpNgUn(entidadeVelha, entidadeNova,
				operacao);
	}

	//
	// EXECUTA PROCEDURES E FUNCTIONS
	//
	@Override
	protected String executePrI(Ly_opcoes_negoc_curso entidade) {
		// If the pre-insert procedure is not installed, null is returned and the procedure step is
		// skipped. Parameter 1 is an output-only error text. Parameters 2 to 4 are in/out, so the
		// procedure can rewrite the row before it is inserted.
		if (!existeEP("a_APrI_LY_OPCOES_NEGOC_CURSO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_OPCOES_NEGOC_CURSO(?,?,?,?)}")) {
			stmt.setString(1, null);
			// The numeric key is sent as a BigDecimal built from its long value, and a null key is
			// sent as SQL NULL.
			stmt.setBigDecimal(2, (entidade.getOpcao_negociacao() != null) ? new BigDecimal(
					entidade.getOpcao_negociacao().longValue()) : null);
			stmt.setString(3, entidade.getUnidade_ens());
			stmt.setString(4, entidade.getCurso());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The procedure's output values overwrite the entity's fields. By JDBC rules, getLong
			// turns an SQL NULL into 0, so a NULL returned in parameter 2 becomes 0.
			entidade.setOpcao_negociacao(stmt.getLong(2));
			entidade.setUnidade_ens(stmt.getString(3));
			entidade.setCurso(stmt.getString(4));
			return erro;
		} catch (SQLException e) {
			// Any SQLException from the call is rethrown as TechneApplicationException carrying
			// the driver's message. The statement is closed by try-with-resources.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException((e.getMessage()));
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePoI(Ly_opcoes_negoc_curso entidade) {
		// The post-insert procedure receives the same four parameters. Only the error text is read
		// back; the entity is not modified.
		if (!existeEP("a_APoI_LY_OPCOES_NEGOC_CURSO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_OPCOES_NEGOC_CURSO(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getOpcao_negociacao() != null) ? new BigDecimal(
					entidade.getOpcao_negociacao().longValue()) : null);
			stmt.setString(3, entidade.getUnidade_ens());
			stmt.setString(4, entidade.getCurso());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException((e.getMessage()));
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePrU(Ly_opcoes_negoc_curso entidadeNova,
			Ly_opcoes_negoc_curso entidadeVelha) {
		// Parameters 2 to 4 carry the old values as input only. Parameters 5 to 7 carry the new
		// values and are registered as outputs, so the procedure can adjust the values being
		// written.
		if (!existeEP("a_APrU_LY_OPCOES_NEGOC_CURSO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_OPCOES_NEGOC_CURSO(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidadeVelha.getOpcao_negociacao() != null) ? new BigDecimal(
					entidadeVelha.getOpcao_negociacao().longValue()) : null);
			stmt.setString(3, entidadeVelha.getUnidade_ens());
			stmt.setString(4, entidadeVelha.getCurso());
			stmt.setBigDecimal(5, (entidadeNova.getOpcao_negociacao() != null) ? new BigDecimal(
					entidadeNova.getOpcao_negociacao().longValue()) : null);
			stmt.setString(6, entidadeNova.getUnidade_ens());
			stmt.setString(7, entidadeNova.getCurso());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Only entidadeNova is updated from the outputs. entidadeVelha keeps the values it was
			// called with.
			entidadeNova.setOpcao_negociacao(stmt.getLong(5));
			entidadeNova.setUnidade_ens(stmt.getString(6));
			entidadeNova.setCurso(stmt.getString(7));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException((e.getMessage()));
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePoU(Ly_opcoes_negoc_curso entidadeNova,
			Ly_opcoes_negoc_curso entidadeVelha) {
		// After an update, both old and new values are passed as inputs only. Only the error text
		// in parameter 1 comes back.
		if (!existeEP("a_APoU_LY_OPCOES_NEGOC_CURSO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_OPCOES_NEGOC_CURSO(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidadeVelha.getOpcao_negociacao() != null) ? new BigDecimal(
					entidadeVelha.getOpcao_negociacao().longValue()) : null);
			stmt.setString(3, entidadeVelha.getUnidade_ens());
			stmt.setString(4, entidadeVelha.getCurso());
			stmt.setBigDecimal(5, (entidadeNova.getOpcao_negociacao() != null) ? new BigDecimal(
					entidadeNova.getOpcao_negociacao().longValue()) : null);
			stmt.setString(6, entidadeNova.getUnidade_ens());
			stmt.setString(7, entidadeNova.getCurso());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException((e.getMessage()));
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePrD(Ly_opcoes_negoc_curso entidade) {
		// The pre-delete procedure mirrors the pre-insert one: parameters 2 to 4 are in/out and
		// their results are written back into the entity before removal proceeds.
		if (!existeEP("a_APrD_LY_OPCOES_NEGOC_CURSO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_OPCOES_NEGOC_CURSO(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getOpcao_negociacao() != null) ? new BigDecimal(
					entidade.getOpcao_negociacao().longValue()) : null);
			stmt.setString(3, entidade.getUnidade_ens());
			stmt.setString(4, entidade.getCurso());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setOpcao_negociacao(stmt.getLong(2));
			entidade.setUnidade_ens(stmt.getString(3));
			entidade.setCurso(stmt.getString(4));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException((e.getMessage()));
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePoD(Ly_opcoes_negoc_curso entidade) {
		// The post-delete procedure reads back only the error text. A null return means the
		// procedure does not exist.
		if (!existeEP("a_APoD_LY_OPCOES_NEGOC_CURSO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_OPCOES_NEGOC_CURSO(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getOpcao_negociacao() != null) ? new BigDecimal(
					entidade.getOpcao_negociacao().longValue()) : null);
			stmt.setString(3, entidade.getUnidade_ens());
			stmt.setString(4, entidade.getCurso());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException((e.getMessage()));
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
}
