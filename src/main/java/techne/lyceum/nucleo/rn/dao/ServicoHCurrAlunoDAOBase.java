/*
 * Validates rows of the LY_H_CURR_ALUNO table and runs optional stored procedures around their
 * insert, update and delete, on top of the generic ServicoDAO, from which it inherits the
 * repository and existeEP. Column metadata and a key-to-text message resolver support the checks.
 * validarCampos enforces required fields and length limits, validarPrimaryKey checks key existence
 * through the repository, and validarForeignKey confirms that the referenced teaching unit,
 * student and curriculum rows exist. Each of the six procedure hooks returns the procedure's error
 * text from parameter 1. The before-insert, before-update and before-delete hooks also copy the
 * procedure's output values back into the entity. Every validation failure is thrown as
 * LyceumException with text from getErrorMessage.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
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
import techne.lyceum.nucleo.tabela.Ly_h_curr_aluno;

/**
 * Abstract and typed on Ly_h_curr_aluno, so every check and procedure call here works on that
 * entity and on the thirteen columns listed in getDefinicaoColunas.
 */
public abstract class ServicoHCurrAlunoDAOBase extends
		ServicoDAO<Ly_h_curr_aluno> {

	/**
	 * Fixed physical table name; the same name, lower-cased, prefixes every message key in
	 * getErrorMessage and ends every stored-procedure name called below.
	 */
	public String getTabela() {
		return "LY_H_CURR_ALUNO";
	}

	/**
	 * Builds a fresh list on each call, one DataMap per column, each with the keys nomeColuna,
	 * tipoColuna and tamanhoColuna, in the same order the procedure hooks bind their parameters.
	 * The sizes match the limits in validarTamanhoCampos: 20 for code columns, 50 for MOTIVO, and
	 * 3, 4 and 2 characters for SERIEH, ANO and PERIODO. DT_TRANS is listed with size 23 but has
	 * no length check.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", 20);
		listaColunas.add(curso);

		DataMap turno = new DataMap();
		turno.put("nomeColuna", "TURNO");
		turno.put("tipoColuna", "T_CODIGO");
		turno.put("tamanhoColuna", 20);
		listaColunas.add(turno);

		DataMap curriculo = new DataMap();
		curriculo.put("nomeColuna", "CURRICULO");
		curriculo.put("tipoColuna", "T_CODIGO");
		curriculo.put("tamanhoColuna", 20);
		listaColunas.add(curriculo);

		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);

		DataMap dt_trans = new DataMap();
		dt_trans.put("nomeColuna", "DT_TRANS");
		dt_trans.put("tipoColuna", "T_DATA");
		dt_trans.put("tamanhoColuna", 23);
		listaColunas.add(dt_trans);

		DataMap serieh = new DataMap();
		serieh.put("nomeColuna", "SERIEH");
		serieh.put("tipoColuna", "T_NUMERO_PEQUENO");
		serieh.put("tamanhoColuna", 3);
		listaColunas.add(serieh);

		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);

		DataMap periodo = new DataMap();
		periodo.put("nomeColuna", "PERIODO");
		periodo.put("tipoColuna", "T_SEMESTRE2");
		periodo.put("tamanhoColuna", 2);
		listaColunas.add(periodo);

		DataMap turma_pref = new DataMap();
		turma_pref.put("nomeColuna", "TURMA_PREF");
		turma_pref.put("tipoColuna", "T_CODIGO");
		turma_pref.put("tamanhoColuna", 20);
		listaColunas.add(turma_pref);

		DataMap unidade_fisica = new DataMap();
		unidade_fisica.put("nomeColuna", "UNIDADE_FISICA");
		unidade_fisica.put("tipoColuna", "T_CODIGO");
		unidade_fisica.put("tamanhoColuna", 20);
		listaColunas.add(unidade_fisica);

		DataMap unidade_ensino = new DataMap();
		unidade_ensino.put("nomeColuna", "UNIDADE_ENSINO");
		unidade_ensino.put("tipoColuna", "T_CODIGO");
		unidade_ensino.put("tamanhoColuna", 20);
		listaColunas.add(unidade_ensino);

		DataMap motivo = new DataMap();
		motivo.put("nomeColuna", "MOTIVO");
		motivo.put("tipoColuna", "T_ALFAMEDIUM");
		motivo.put("tamanhoColuna", 50);
		listaColunas.add(motivo);

		DataMap usuario = new DataMap();
		usuario.put("nomeColuna", "USUARIO");
		usuario.put("tipoColuna", "T_CODIGO");
		usuario.put("tamanhoColuna", 20);
		listaColunas.add(usuario);

		return listaColunas;
	}

	/**
	 * Resolves a message key in two steps. It asks MensagemLyceum for the key and uses that text
	 * only when it differs from the key itself; otherwise it falls back to the built-in Portuguese
	 * default of the matching branch. A key matched by no branch is returned unchanged, so a
	 * mistyped key shows up as its raw text instead of failing. Every caller here passes a
	 * non-null key.
	 */
	public String getErrorMessage(String chave) {

		// Each branch repeats the same lookup-then-default shape. A new message key needs its own
		// branch here, or callers will see the key text.
		if (chave.equals("lyceum.ly_h_curr_aluno.cadastro.campo.curso.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo curso n\u00e3o informado.";
		} else if (chave
				.equals("lyceum.ly_h_curr_aluno.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo curso n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_h_curr_aluno.cadastro.campo.turno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo turno n\u00e3o informado.";
		} else if (chave
				.equals("lyceum.ly_h_curr_aluno.cadastro.tamanho.campo.turno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo turno n\u00e3o permitido.";
		} else if (chave
				.equals("lyceum.ly_h_curr_aluno.cadastro.campo.curriculo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo curriculo n\u00e3o informado.";
		} else if (chave
				.equals("lyceum.ly_h_curr_aluno.cadastro.tamanho.campo.curriculo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo curriculo n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_h_curr_aluno.cadastro.campo.aluno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo aluno n\u00e3o informado.";
		} else if (chave
				.equals("lyceum.ly_h_curr_aluno.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo aluno n\u00e3o permitido.";
		} else if (chave
				.equals("lyceum.ly_h_curr_aluno.cadastro.campo.dt_trans.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo dt_trans n\u00e3o informado.";
		} else if (chave
				.equals("lyceum.ly_h_curr_aluno.cadastro.tamanho.campo.serieh.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo serieh n\u00e3o permitido.";
		} else if (chave
				.equals("lyceum.ly_h_curr_aluno.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo ano n\u00e3o permitido.";
		} else if (chave
				.equals("lyceum.ly_h_curr_aluno.cadastro.tamanho.campo.periodo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo periodo n\u00e3o permitido.";
		} else if (chave
				.equals("lyceum.ly_h_curr_aluno.cadastro.tamanho.campo.turma_pref.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo turma_pref n\u00e3o permitido.";
		} else if (chave
				.equals("lyceum.ly_h_curr_aluno.cadastro.tamanho.campo.unidade_fisica.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo unidade_fisica n\u00e3o permitido.";
		} else if (chave
				.equals("lyceum.ly_h_curr_aluno.cadastro.tamanho.campo.unidade_ensino.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo unidade_ensino n\u00e3o permitido.";
		} else if (chave
				.equals("lyceum.ly_h_curr_aluno.cadastro.tamanho.campo.motivo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo motivo n\u00e3o permitido.";
		} else if (chave
				.equals("lyceum.ly_h_curr_aluno.cadastro.tamanho.campo.usuario.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo usuario n\u00e3o permitido.";
		} else if (chave
				.equals("lyceum.ly_h_curr_aluno.cadastro.hcurraluno.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "HCurrAluno n\u00e3o cadastrado.";
		} else if (chave.equals("lyceum.ly_h_curr_aluno.cadastro.hcurraluno.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "HCurrAluno j\u00e1 cadastrado.";
		} else if (chave
				.equals("lyceum.ly_h_curr_aluno.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.hcurraluno")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe UnidadeEnsino associado a HCurrAluno.";
		} else if (chave
				.equals("lyceum.ly_h_curr_aluno.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.hcurraluno")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe UnidadeEnsino associado a HCurrAluno.";
		} else if (chave
				.equals("lyceum.ly_h_curr_aluno.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.hcurraluno")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Aluno associado a HCurrAluno.";
		} else if (chave
				.equals("lyceum.ly_h_curr_aluno.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.hcurraluno")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Aluno associado a HCurrAluno.";
		} else if (chave
				.equals("lyceum.ly_h_curr_aluno.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.hcurraluno")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Curriculo associado a HCurrAluno.";
		} else if (chave
				.equals("lyceum.ly_h_curr_aluno.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.hcurraluno")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Curriculo associado a HCurrAluno.";
		} else {
			return chave;
		}
	}

	/**
	 * Checks the five mandatory fields in a fixed order and throws on the first one that
	 * Validacoes.ehNullOuVazio flags. For example, a row missing both turno and aluno reports only
	 * turno.
	 */
	protected void validarNull(Ly_h_curr_aluno entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_h_curr_aluno.cadastro.campo.curso.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getTurno())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_h_curr_aluno.cadastro.campo.turno.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getCurriculo())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_h_curr_aluno.cadastro.campo.curriculo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_h_curr_aluno.cadastro.campo.aluno.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDt_trans())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_h_curr_aluno.cadastro.campo.dt_trans.nao.informado"));
		}
	}

	/**
	 * Rejects over-long values. A null field passes, because whether a field is required is
	 * decided by validarNull. Text fields are measured by character count and numeric fields by
	 * the length of their decimal text. Only the first violation is reported.
	 */
	protected void validarTamanhoCampos(Ly_h_curr_aluno entidade) {
		if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_h_curr_aluno.cadastro.tamanho.campo.curso.nao.permitido"));
		}
		if (entidade.getTurno() != null && entidade.getTurno().length() > 20) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_h_curr_aluno.cadastro.tamanho.campo.turno.nao.permitido"));
		}
		if (entidade.getCurriculo() != null
				&& entidade.getCurriculo().length() > 20) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_h_curr_aluno.cadastro.tamanho.campo.curriculo.nao.permitido"));
		}
		if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_h_curr_aluno.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		// Numeric limits count the characters of toString(), so a minus sign counts too. With a
		// limit of 3, serieh 999 and -99 pass, while 1000 and -100 fail.
		if (entidade.getSerieh() != null
				&& entidade.getSerieh().toString().length() > 3) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_h_curr_aluno.cadastro.tamanho.campo.serieh.nao.permitido"));
		}
		// ANO allows four characters: 9999 and -999 pass, 10000 fails.
		if (entidade.getAno() != null
				&& entidade.getAno().toString().length() > 4) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_h_curr_aluno.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		// PERIODO allows two characters: 12 and -5 pass, while 100 and -10 fail.
		if (entidade.getPeriodo() != null
				&& entidade.getPeriodo().toString().length() > 2) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_h_curr_aluno.cadastro.tamanho.campo.periodo.nao.permitido"));
		}
		if (entidade.getTurma_pref() != null
				&& entidade.getTurma_pref().length() > 20) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_h_curr_aluno.cadastro.tamanho.campo.turma_pref.nao.permitido"));
		}
		if (entidade.getUnidade_fisica() != null
				&& entidade.getUnidade_fisica().length() > 20) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_h_curr_aluno.cadastro.tamanho.campo.unidade_fisica.nao.permitido"));
		}
		if (entidade.getUnidade_ensino() != null
				&& entidade.getUnidade_ensino().length() > 20) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_h_curr_aluno.cadastro.tamanho.campo.unidade_ensino.nao.permitido"));
		}
		// MOTIVO is the only text column allowed 50 characters, matching its T_ALFAMEDIUM size in
		// getDefinicaoColunas.
		if (entidade.getMotivo() != null && entidade.getMotivo().length() > 50) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_h_curr_aluno.cadastro.tamanho.campo.motivo.nao.permitido"));
		}
		if (entidade.getUsuario() != null && entidade.getUsuario().length() > 20) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_h_curr_aluno.cadastro.tamanho.campo.usuario.nao.permitido"));
		}
	}

	/**
	 * Chooses which image of the row to check. Insert checks only the new row and removal only the
	 * old row. Update checks the new row first and then the old one, so a problem in the incoming
	 * values is reported before any problem in the stored row. Any other operation value passes
	 * with no checks. Within each row, validarNull runs before validarTamanhoCampos, so a missing
	 * field is reported before an over-long one.
	 */
	@Override
	protected void validarCampos(Ly_h_curr_aluno entidadeVelha,
			Ly_h_curr_aluno entidadeNova, OperacaoDAO operacao) {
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
	 * Checks the primary key with the repository's existePK. Removal needs the old row's key to be
	 * non-null and stored. Update rejects a non-null new key that is not stored. Insert rejects a
	 * non-null new key that is already stored. On insert and update a null key passes without a
	 * lookup.
	 */
	@Override
	protected void validarPrimaryKey(Ly_h_curr_aluno entidadeVelha,
			Ly_h_curr_aluno entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first, so a null key throws without calling the repository.
			if (entidadeVelha.getPK() == null
					|| !getRepositorio().existePK(entidadeVelha.getPK(),
							Ly_h_curr_aluno.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_h_curr_aluno.cadastro.hcurraluno.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null
					&& !getRepositorio().existePK(entidadeNova.getPK(),
							Ly_h_curr_aluno.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_h_curr_aluno.cadastro.hcurraluno.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null
					&& getRepositorio().existePK(entidadeNova.getPK(),
							Ly_h_curr_aluno.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_h_curr_aluno.cadastro.hcurraluno.ja.cadastrado"));
			}
		}
	}

	/**
	 * Confirms that the new UNIDADE_ENSINO exists in LY_UNIDADE_ENSINO, for insert and update
	 * only; removal never checks references. The query runs only when there is a value to check
	 * and, on update, only when that value differs from the stored one, which saves a database
	 * round trip for untouched rows.
	 */
	protected void validarForeignKeyFkHCurrUnidEnsino(
			Ly_h_curr_aluno entidadeVelha, Ly_h_curr_aluno entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO
				|| operacao == OperacaoDAO.ALTERACAO) {

			// Verifica alteração entidade velha / nova
			if (entidadeNova.getUnidade_ensino() == null) {
				// A null unit means there is no reference to verify, so the row is accepted by
				// this check.
				return;
			}

			// equals is called on the new value, which is non-null at this point. A null old value
			// compares unequal, so the lookup runs.
			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getUnidade_ensino().equals(
							entidadeVelha.getUnidade_ensino())) {
				return;
			}

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 ");
			query.append(" FROM LY_UNIDADE_ENSINO ");
			// The value is bound as a named parameter from params. SELECT DISTINCT 1 returns at
			// most one row, and a false result from existeRegistroSql raises the error.
			query.append(" WHERE LY_UNIDADE_ENSINO.UNIDADE_ENS = :unidade_ensino ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ensino", entidadeNova.getUnidade_ensino());

			// The message key is built from the operation. When operacao prints as ALTERACAO, the
			// key becomes
			// lyceum.ly_h_curr_aluno.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.hcurraluno,
			// one of the keys getErrorMessage knows.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_h_curr_aluno.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.unidadeensino."
								+ "associado.a.hcurraluno"));
			}
		}
	}

	/**
	 * Same pattern as the unit check, run against LY_ALUNO.ALUNO for the new ALUNO value. It skips
	 * a null student and, on update, an unchanged one.
	 */
	protected void validarForeignKeyFkLyHCurAlHcurriLyAluno(
			Ly_h_curr_aluno entidadeVelha, Ly_h_curr_aluno entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO
				|| operacao == OperacaoDAO.ALTERACAO) {

			// Verifica alteração entidade velha / nova
			if (entidadeNova.getAluno() == null) {
				return;
			}

			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
				return;
			}

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 ");
			query.append(" FROM LY_ALUNO ");
			// The named parameter :aluno must match the key put into params below.
			query.append(" WHERE LY_ALUNO.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aluno", entidadeNova.getAluno());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_h_curr_aluno.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.aluno."
								+ "associado.a.hcurraluno"));
			}
		}
	}

	/**
	 * Composite reference: CURSO, CURRICULO and TURNO together must match one LY_CURRICULO row. If
	 * any of the three is null, the whole check is skipped. On update it is skipped only when all
	 * three equal the old values, so changing just TURNO re-runs the full three-column lookup.
	 */
	protected void validarForeignKeyFkLyHCurHcurrCurLyCurri(
			Ly_h_curr_aluno entidadeVelha, Ly_h_curr_aluno entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO
				|| operacao == OperacaoDAO.ALTERACAO) {

			// Verifica alteração entidade velha / nova
			if (entidadeNova.getCurso() == null
					|| entidadeNova.getCurriculo() == null
					|| entidadeNova.getTurno() == null) {
				return;
			}

			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getCurso().equals(entidadeVelha.getCurso())
					&& entidadeNova.getCurriculo().equals(
							entidadeVelha.getCurriculo())
					&& entidadeNova.getTurno()
							.equals(entidadeVelha.getTurno())) {
				return;
			}

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 ");
			query.append(" FROM LY_CURRICULO ");
			query.append(" WHERE LY_CURRICULO.CURSO = :curso ");
			query.append(" AND LY_CURRICULO.CURRICULO = :curriculo ");
			// Each of the three named parameters is filled from params; a missing entry would
			// leave a placeholder unbound.
			query.append(" AND LY_CURRICULO.TURNO = :turno ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", entidadeNova.getCurso());
			params.put("curriculo", entidadeNova.getCurriculo());
			params.put("turno", entidadeNova.getTurno());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_h_curr_aluno.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.curriculo."
								+ "associado.a.hcurraluno"));
			}
		}
	}

	/**
	 * Runs the three reference checks in a fixed order (unit, student, curriculum) and stops at
	 * the first failure, because each check throws. None of them does anything on removal.
	 */
	@Override
	protected void validarForeignKey(Ly_h_curr_aluno entidadeVelha,
			Ly_h_curr_aluno entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkHCurrUnidEnsino(entidadeVelha, entidadeNova,
				operacao);
		validarForeignKeyFkLyHCurAlHcurriLyAluno(entidadeVelha, entidadeNova,
				operacao);
		validarForeignKeyFkLyHCurHcurrCurLyCurri(entidadeVelha, entidadeNova,
				operacao);
	}

	/**
	 * 
	 * Execução Procedure before insert
	 * 
	 */
	@Override
	protected String executePrI(Ly_h_curr_aluno entidade) {

		// Before-insert hook. When the procedure does not exist, it returns null without touching
		// the database. Otherwise it passes the error slot in position 1 and the thirteen column
		// values in positions 2 to 14, then copies every returned value back into the entity, so
		// the procedure can rewrite fields before the insert. Any SQLException, whatever its error
		// code, is rethrown as TechneApplicationException with the driver's message.
		if (!existeEP("a_APrI_LY_H_CURR_ALUNO")) {
			return null;
		}

		//Obtem conexão com banco de dados
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		// try-with-resources closes only the statement. The connection comes from the repository
		// and is not closed here.
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_H_CURR_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			//Parâmetros de entrada
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			stmt.setString(5, entidade.getAluno());
			// dt_trans is bound as a java.sql.Timestamp built from its epoch milliseconds. The out
			// parameter is registered as TIMESTAMP and read back with getTimestamp.
			stmt.setTimestamp(
					6,
					entidade.getDt_trans() != null ? new java.sql.Timestamp(entidade
							.getDt_trans().getTime()) : null);
			// Small numeric fields are sent as BigDecimal and registered as NUMERIC. A null field
			// is sent as SQL NULL.
			stmt.setBigDecimal(7, entidade.getSerieh() != null ? new BigDecimal(
					entidade.getSerieh()) : null);
			stmt.setBigDecimal(8, entidade.getAno() != null ? new BigDecimal(
					entidade.getAno()) : null);
			stmt.setBigDecimal(9, entidade.getPeriodo() != null ? new BigDecimal(
					entidade.getPeriodo()) : null);
			stmt.setString(10, entidade.getTurma_pref());
			stmt.setString(11, entidade.getUnidade_fisica());
			stmt.setString(12, entidade.getUnidade_ensino());
			stmt.setString(13, entidade.getMotivo());
			stmt.setString(14, entidade.getUsuario());

			//Parâmetros de saída
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Positions 2 to 14 are both inputs and outputs. Each registered SQL type must match
			// the getter used after execute: VARCHAR with getString, TIMESTAMP with getTimestamp,
			// NUMERIC with getObject followed by getShort or getByte.
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.execute();

			//Valida erro de procedure
			erro = stmt.getString(1);

			//Valores de saída
			entidade.setCurso(stmt.getString(2));
			entidade.setTurno(stmt.getString(3));
			entidade.setCurriculo(stmt.getString(4));
			entidade.setAluno(stmt.getString(5));
			entidade.setDt_trans(stmt.getTimestamp(6));
			// getObject is checked first because getShort and getByte return 0 for SQL NULL;
			// without the check, an empty SERIEH would come back as 0.
			entidade.setSerieh(stmt.getObject(7) == null ? null : stmt.getShort(7));
			entidade.setAno(stmt.getObject(8) == null ? null : stmt.getShort(8));
			// PERIODO is read back as a byte, in line with its two-character limit in
			// validarTamanhoCampos.
			entidade.setPeriodo(stmt.getObject(9) == null ? null : stmt.getByte(9));
			entidade.setTurma_pref(stmt.getString(10));
			entidade.setUnidade_fisica(stmt.getString(11));
			entidade.setUnidade_ensino(stmt.getString(12));
			entidade.setMotivo(stmt.getString(13));
			entidade.setUsuario(stmt.getString(14));

			// Returns whatever text the procedure left in position 1; getString gives null when
			// that slot is SQL NULL.
			return erro;
		} catch (SQLException e) {
			//Tratamento de mensagem de negócio
			if (e.getErrorCode() > 50000) {
				//Exibe mensagem negocial 
				throw new TechneApplicationException(e.getMessage());
			}
			//Trata erro de banco de dados
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * 
	 * Execução Procedure after insert
	 * 
	 */
	@Override
	protected String executePoI(Ly_h_curr_aluno entidade) {

		// After-insert hook. It returns null when the procedure is absent and otherwise sends the
		// same thirteen inputs. Only position 1 is registered as output, so the entity is not
		// modified and only the error text comes back.
		if (!existeEP("a_APoI_LY_H_CURR_ALUNO")) {
			return null;
		}

		//Obtem conexão com banco de dados
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_H_CURR_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			//Parâmetros de entrada
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			stmt.setString(5, entidade.getAluno());
			stmt.setTimestamp(
					6,
					entidade.getDt_trans() != null ? new java.sql.Timestamp(entidade
							.getDt_trans().getTime()) : null);
			stmt.setBigDecimal(7, entidade.getSerieh() != null ? new BigDecimal(
					entidade.getSerieh()) : null);
			stmt.setBigDecimal(8, entidade.getAno() != null ? new BigDecimal(
					entidade.getAno()) : null);
			stmt.setBigDecimal(9, entidade.getPeriodo() != null ? new BigDecimal(
					entidade.getPeriodo()) : null);
			stmt.setString(10, entidade.getTurma_pref());
			stmt.setString(11, entidade.getUnidade_fisica());
			stmt.setString(12, entidade.getUnidade_ensino());
			stmt.setString(13, entidade.getMotivo());
			stmt.setString(14, entidade.getUsuario());

			//Parâmetros de saída
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Positions 2 to 14 are plain inputs here, so nothing besides the error slot is read
			// after execute.
			stmt.execute();

			//Valida erro de procedure
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			//Tratamento de mensagem de negócio
			if (e.getErrorCode() > 50000) {
				//Exibe mensagem negocial 
				throw new TechneApplicationException(e.getMessage());
			}
			//Trata erro de banco de dados
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * 
	 * Execução Procedure before update
	 * 
	 */
	@Override
	protected String executePrU(Ly_h_curr_aluno entidadeNova,
			Ly_h_curr_aluno entidadeVelha) {

		// Before-update hook with 27 positions: 1 is the error slot, 2 to 14 carry the old row and
		// 15 to 27 the new row, each block in the getDefinicaoColunas order. The method takes the
		// new row first, but the call binds the old row first. Only the new-row block is output
		// and copied back into entidadeNova, so the procedure can adjust the values about to be
		// written, while entidadeVelha stays unchanged.
		if (!existeEP("a_APrU_LY_H_CURR_ALUNO")) {
			return null;
		}

		//Obtem conexão com banco de dados
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		// The call text must list exactly 27 placeholders. A new column means one more placeholder
		// in each block and shifted positions for the new-row block.
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_H_CURR_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			//Parâmetros de entrada
			stmt.setString(1, null);
			// Old-row block, input only.
			stmt.setString(2, entidadeVelha.getCurso());
			stmt.setString(3, entidadeVelha.getTurno());
			stmt.setString(4, entidadeVelha.getCurriculo());
			stmt.setString(5, entidadeVelha.getAluno());
			stmt.setTimestamp(
					6,
					entidadeVelha.getDt_trans() != null ? new java.sql.Timestamp(
							entidadeVelha.getDt_trans().getTime()) : null);
			stmt.setBigDecimal(7,
					entidadeVelha.getSerieh() != null ? new BigDecimal(
							entidadeVelha.getSerieh()) : null);
			stmt.setBigDecimal(8,
					entidadeVelha.getAno() != null ? new BigDecimal(
							entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(9,
					entidadeVelha.getPeriodo() != null ? new BigDecimal(
							entidadeVelha.getPeriodo()) : null);
			stmt.setString(10, entidadeVelha.getTurma_pref());
			stmt.setString(11, entidadeVelha.getUnidade_fisica());
			stmt.setString(12, entidadeVelha.getUnidade_ensino());
			stmt.setString(13, entidadeVelha.getMotivo());
			stmt.setString(14, entidadeVelha.getUsuario());
			// New-row block: position n+13 holds the same column as position n of the old block.
			// For example, old CURSO is at 2 and new CURSO at 15.
			stmt.setString(15, entidadeNova.getCurso());
			stmt.setString(16, entidadeNova.getTurno());
			stmt.setString(17, entidadeNova.getCurriculo());
			stmt.setString(18, entidadeNova.getAluno());
			stmt.setTimestamp(
					19,
					entidadeNova.getDt_trans() != null ? new java.sql.Timestamp(entidadeNova
							.getDt_trans().getTime()) : null);
			stmt.setBigDecimal(20,
					entidadeNova.getSerieh() != null ? new BigDecimal(
							entidadeNova.getSerieh()) : null);
			stmt.setBigDecimal(21,
					entidadeNova.getAno() != null ? new BigDecimal(
							entidadeNova.getAno()) : null);
			stmt.setBigDecimal(22,
					entidadeNova.getPeriodo() != null ? new BigDecimal(
							entidadeNova.getPeriodo()) : null);
			stmt.setString(23, entidadeNova.getTurma_pref());
			stmt.setString(24, entidadeNova.getUnidade_fisica());
			stmt.setString(25, entidadeNova.getUnidade_ensino());
			stmt.setString(26, entidadeNova.getMotivo());
			stmt.setString(27, entidadeNova.getUsuario());

			//Parâmetros de saída
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Registering 15 to 27 makes them in/out parameters. Positions 2 to 14 are not
			// registered and are never read back.
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(20, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(21, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(22, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.execute();

			//Valida erro de procedure
			erro = stmt.getString(1);

			//Valores de saída
			entidadeNova.setCurso(stmt.getString(15));
			entidadeNova.setTurno(stmt.getString(16));
			entidadeNova.setCurriculo(stmt.getString(17));
			entidadeNova.setAluno(stmt.getString(18));
			entidadeNova.setDt_trans(stmt.getTimestamp(19));
			// Same null guard as in the insert hook; without getObject, a NULL would become 0.
			entidadeNova.setSerieh(stmt.getObject(20) == null ? null : stmt.getShort(20));
			entidadeNova.setAno(stmt.getObject(21) == null ? null : stmt.getShort(21));
			entidadeNova.setPeriodo(stmt.getObject(22) == null ? null : stmt.getByte(22));
			entidadeNova.setTurma_pref(stmt.getString(23));
			entidadeNova.setUnidade_fisica(stmt.getString(24));
			entidadeNova.setUnidade_ensino(stmt.getString(25));
			entidadeNova.setMotivo(stmt.getString(26));
			entidadeNova.setUsuario(stmt.getString(27));

			return erro;
		} catch (SQLException e) {
			//Tratamento de mensagem de negócio
			if (e.getErrorCode() > 50000) {
				//Exibe mensagem negocial 
				throw new TechneApplicationException(e.getMessage());
			}
			//Trata erro de banco de dados
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * 
	 * Execução Procedure after update
	 * 
	 */
	@Override
	protected String executePoU(Ly_h_curr_aluno entidadeNova,
			Ly_h_curr_aluno entidadeVelha) {

		// After-update hook. It binds the same 27 old and new values as the before-update hook but
		// registers only position 1, so neither entity is modified and only the error text is
		// returned.
		if (!existeEP("a_APoU_LY_H_CURR_ALUNO")) {
			return null;
		}

		//Obtem conexão com banco de dados
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_H_CURR_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			//Parâmetros de entrada
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getCurso());
			stmt.setString(3, entidadeVelha.getTurno());
			stmt.setString(4, entidadeVelha.getCurriculo());
			stmt.setString(5, entidadeVelha.getAluno());
			stmt.setTimestamp(
					6,
					entidadeVelha.getDt_trans() != null ? new java.sql.Timestamp(
							entidadeVelha.getDt_trans().getTime()) : null);
			stmt.setBigDecimal(7,
					entidadeVelha.getSerieh() != null ? new BigDecimal(
							entidadeVelha.getSerieh()) : null);
			stmt.setBigDecimal(8,
					entidadeVelha.getAno() != null ? new BigDecimal(
							entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(9,
					entidadeVelha.getPeriodo() != null ? new BigDecimal(
							entidadeVelha.getPeriodo()) : null);
			stmt.setString(10, entidadeVelha.getTurma_pref());
			stmt.setString(11, entidadeVelha.getUnidade_fisica());
			stmt.setString(12, entidadeVelha.getUnidade_ensino());
			stmt.setString(13, entidadeVelha.getMotivo());
			stmt.setString(14, entidadeVelha.getUsuario());
			stmt.setString(15, entidadeNova.getCurso());
			stmt.setString(16, entidadeNova.getTurno());
			stmt.setString(17, entidadeNova.getCurriculo());
			stmt.setString(18, entidadeNova.getAluno());
			stmt.setTimestamp(
					19,
					entidadeNova.getDt_trans() != null ? new java.sql.Timestamp(entidadeNova
							.getDt_trans().getTime()) : null);
			stmt.setBigDecimal(20,
					entidadeNova.getSerieh() != null ? new BigDecimal(
							entidadeNova.getSerieh()) : null);
			stmt.setBigDecimal(21,
					entidadeNova.getAno() != null ? new BigDecimal(
							entidadeNova.getAno()) : null);
			stmt.setBigDecimal(22,
					entidadeNova.getPeriodo() != null ? new BigDecimal(
							entidadeNova.getPeriodo()) : null);
			stmt.setString(23, entidadeNova.getTurma_pref());
			stmt.setString(24, entidadeNova.getUnidade_fisica());
			stmt.setString(25, entidadeNova.getUnidade_ensino());
			stmt.setString(26, entidadeNova.getMotivo());
			stmt.setString(27, entidadeNova.getUsuario());

			//Parâmetros de saída
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();

			//Valida erro de procedure
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			//Tratamento de mensagem de negócio
			if (e.getErrorCode() > 50000) {
				//Exibe mensagem negocial 
				throw new TechneApplicationException(e.getMessage());
			}
			//Trata erro de banco de dados
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * 
	 * Execução Procedure before delete
	 * 
	 */
	@Override
	protected String executePrD(Ly_h_curr_aluno entidade) {

		// Before-delete hook with the same layout as the before-insert hook, applied to the row
		// being removed. It returns null when the procedure is absent. Otherwise the procedure's
		// output values are copied back into that entity.
		if (!existeEP("a_APrD_LY_H_CURR_ALUNO")) {
			return null;
		}

		//Obtem conexão com banco de dados
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_H_CURR_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			//Parâmetros de entrada
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			stmt.setString(5, entidade.getAluno());
			stmt.setTimestamp(
					6,
					entidade.getDt_trans() != null ? new java.sql.Timestamp(entidade
							.getDt_trans().getTime()) : null);
			stmt.setBigDecimal(7, entidade.getSerieh() != null ? new BigDecimal(
					entidade.getSerieh()) : null);
			stmt.setBigDecimal(8, entidade.getAno() != null ? new BigDecimal(
					entidade.getAno()) : null);
			stmt.setBigDecimal(9, entidade.getPeriodo() != null ? new BigDecimal(
					entidade.getPeriodo()) : null);
			stmt.setString(10, entidade.getTurma_pref());
			stmt.setString(11, entidade.getUnidade_fisica());
			stmt.setString(12, entidade.getUnidade_ensino());
			stmt.setString(13, entidade.getMotivo());
			stmt.setString(14, entidade.getUsuario());

			//Parâmetros de saída
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.execute();

			//Valida erro de procedure
			erro = stmt.getString(1);

			//Valores de saída
			entidade.setCurso(stmt.getString(2));
			entidade.setTurno(stmt.getString(3));
			entidade.setCurriculo(stmt.getString(4));
			entidade.setAluno(stmt.getString(5));
			entidade.setDt_trans(stmt.getTimestamp(6));
			// The read-back order and types match the before-insert hook; keep both in step when a
			// column changes.
			entidade.setSerieh(stmt.getObject(7) == null ? null : stmt.getShort(7));
			entidade.setAno(stmt.getObject(8) == null ? null : stmt.getShort(8));
			entidade.setPeriodo(stmt.getObject(9) == null ? null : stmt.getByte(9));
			entidade.setTurma_pref(stmt.getString(10));
			entidade.setUnidade_fisica(stmt.getString(11));
			entidade.setUnidade_ensino(stmt.getString(12));
			entidade.setMotivo(stmt.getString(13));
			entidade.setUsuario(stmt.getString(14));

			return erro;
		} catch (SQLException e) {
			//Tratamento de mensagem de negócio
			if (e.getErrorCode() > 50000) {
				//Exibe mensagem negocial 
				throw new TechneApplicationException(e.getMessage());
			}
			//Trata erro de banco de dados
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * 
	 * Execução Procedure after delete
	 * 
	 */
	@Override
	protected String executePoD(Ly_h_curr_aluno entidade) {

		// After-delete hook. It sends the same thirteen inputs as the before-delete hook but reads
		// only the error slot, so the entity is left as it was.
		if (!existeEP("a_APoD_LY_H_CURR_ALUNO")) {
			return null;
		}

		//Obtem conexão com banco de dados
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_H_CURR_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			//Parâmetros de entrada
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			stmt.setString(5, entidade.getAluno());
			stmt.setTimestamp(
					6,
					entidade.getDt_trans() != null ? new java.sql.Timestamp(entidade
							.getDt_trans().getTime()) : null);
			stmt.setBigDecimal(7, entidade.getSerieh() != null ? new BigDecimal(
					entidade.getSerieh()) : null);
			stmt.setBigDecimal(8, entidade.getAno() != null ? new BigDecimal(
					entidade.getAno()) : null);
			stmt.setBigDecimal(9, entidade.getPeriodo() != null ? new BigDecimal(
					entidade.getPeriodo()) : null);
			stmt.setString(10, entidade.getTurma_pref());
			stmt.setString(11, entidade.getUnidade_fisica());
			stmt.setString(12, entidade.getUnidade_ensino());
			stmt.setString(13, entidade.getMotivo());
			stmt.setString(14, entidade.getUsuario());

			//Parâmetros de saída
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Only position 1 is an output; nothing else is read back.
			stmt.execute();

			//Valida erro de procedure
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			//Tratamento de mensagem de negócio
			if (e.getErrorCode() > 50000) {
				//Exibe mensagem negocial 
				throw new TechneApplicationException(e.getMessage());
			}
			//Trata erro de banco de dados
			throw new TechneApplicationException(e.getMessage());
		}
	}

}
