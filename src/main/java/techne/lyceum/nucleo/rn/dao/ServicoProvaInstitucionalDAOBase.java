/*
 * Data access rules for the LY_PROVA_INSTITUCIONAL table: the code describes its five columns,
 * checks entities before insert, update or delete, and calls optional stored procedures around
 * each write. The checks cover required key fields, column lengths that match getDefinicaoColunas,
 * primary-key existence, and lookups in LY_ALUNO and LY_PERIODO_LETIVO. Each failed check throws
 * LyceumException, with text built by getErrorMessage from a message key. The six execute hooks
 * first ask existeEP whether their procedure exists and return null if it does not. Otherwise they
 * send the row to the procedure and return the error string it writes to parameter 1; the
 * pre-insert, pre-update and pre-delete hooks also copy the procedure's output values back into
 * the entity.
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
import techne.lyceum.nucleo.tabela.Ly_prova_institucional;

/**
 * The class is abstract, so a concrete subclass supplies whatever else ServicoDAO requires;
 * everything here is specific to Ly_prova_institucional.
 */
public abstract class ServicoProvaInstitucionalDAOBase extends ServicoDAO<Ly_prova_institucional> {
	public String getTabela() {
		return "LY_PROVA_INSTITUCIONAL";
	}

	/**
	 * Builds a new list on every call, one DataMap per column with its name, domain type and size.
	 * The sizes (20, 4, 2, 10, 15) are the same limits that validarTamanhoCampos enforces, so a
	 * size change must be made in both places.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);

		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);

		DataMap semestre = new DataMap();
		semestre.put("nomeColuna", "SEMESTRE");
		semestre.put("tipoColuna", "T_SEMESTRE2");
		semestre.put("tamanhoColuna", 2);
		listaColunas.add(semestre);

		DataMap prova_inst = new DataMap();
		prova_inst.put("nomeColuna", "PROVA_INST");
		prova_inst.put("tipoColuna", "T_PROVA10");
		prova_inst.put("tamanhoColuna", 10);
		listaColunas.add(prova_inst);

		DataMap conceito = new DataMap();
		conceito.put("nomeColuna", "CONCEITO");
		conceito.put("tipoColuna", "T_ALFASMALL");
		conceito.put("tamanhoColuna", 15);
		listaColunas.add(conceito);

		return listaColunas;
	}

	/**
	 * For each known key, a localized text from MensagemLyceum is used when one exists. A lookup
	 * that just returns the key unchanged means no text was found, and the built-in Portuguese
	 * fallback is returned instead. Unknown keys come back as the key itself. A null key throws
	 * NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_prova_institucional.cadastro.campo.aluno.nao.informado")) {
			// MensagemLyceum.get is called twice on success: once to test the result and once to
			// return it.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo aluno não informado.";
			}
		} else if (chave.equals("lyceum.ly_prova_institucional.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo aluno não permitido.";
			}
		} else if (chave.equals("lyceum.ly_prova_institucional.cadastro.campo.ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo ano não informado.";
			}
		} else if (chave.equals("lyceum.ly_prova_institucional.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ano não permitido.";
			}
		} else if (chave.equals("lyceum.ly_prova_institucional.cadastro.campo.semestre.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo semestre não informado.";
			}
		} else if (chave.equals("lyceum.ly_prova_institucional.cadastro.tamanho.campo.semestre.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo semestre não permitido.";
			}
		} else if (chave.equals("lyceum.ly_prova_institucional.cadastro.campo.prova_inst.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo prova_inst não informado.";
			}
		} else if (chave.equals("lyceum.ly_prova_institucional.cadastro.tamanho.campo.prova_inst.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo prova_inst não permitido.";
			}
		} else if (chave.equals("lyceum.ly_prova_institucional.cadastro.tamanho.campo.conceito.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo conceito não permitido.";
			}
		} else if (chave.equals("lyceum.ly_prova_institucional.cadastro.provainstitucional.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "ProvaInstitucional não cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_prova_institucional.cadastro.provainstitucional.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "ProvaInstitucional já cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_prova_institucional.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.provainstitucional")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Aluno associado a ProvaInstitucional.";
			}
		} else if (chave.equals("lyceum.ly_prova_institucional.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.provainstitucional")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Aluno associado a ProvaInstitucional.";
			}
		} else if (chave.equals("lyceum.ly_prova_institucional.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.provainstitucional")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe PeriodoLetivo associado a ProvaInstitucional.";
			}
		} else if (chave.equals("lyceum.ly_prova_institucional.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.provainstitucional")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe PeriodoLetivo associado a ProvaInstitucional.";
			}
		}

		// Reached for any key not listed above, including foreign-key keys built from an operation
		// name other than insercao or alteracao.
		return chave;
	}

	/**
	 * Checks only the four key columns, in the order aluno, ano, semestre, prova_inst, and throws
	 * on the first one that is null or empty; CONCEITO may be absent.
	 */
	protected void validarNull(Ly_prova_institucional entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_institucional.cadastro.campo.aluno.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_institucional.cadastro.campo.ano.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getSemestre())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_institucional.cadastro.campo.semestre.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getProva_inst())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_institucional.cadastro.campo.prova_inst.nao.informado"));
		}
	}

	/**
	 * Null fields are skipped here; whether they are allowed is decided by validarNull. The
	 * numeric fields are measured by the length of their decimal text.
	 */
	protected void validarTamanhoCampos(Ly_prova_institucional entidade) {
		if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_institucional.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		// Example: ano 2024 gives "2024", length 4, which passes; 12345 gives length 5 and fails.
		// A minus sign counts toward the length.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_institucional.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		// Example: semestre 2 or 12 passes; 100 has three characters and fails.
		if (entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_institucional.cadastro.tamanho.campo.semestre.nao.permitido"));
		}
		if (entidade.getProva_inst() != null && entidade.getProva_inst().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_institucional.cadastro.tamanho.campo.prova_inst.nao.permitido"));
		}
		if (entidade.getConceito() != null && entidade.getConceito().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_institucional.cadastro.tamanho.campo.conceito.nao.permitido"));
		}
	}

	/**
	 * On insert only the new entity exists and on delete only the old one, so each is checked
	 * alone. An update checks the new values first, then the old ones. Any other operation value
	 * runs no checks.
	 */
	protected void validarCampos(Ly_prova_institucional entidadeVelha, Ly_prova_institucional entidadeNova, OperacaoDAO operacao) {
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
	 * A delete needs an old key that is present and stored. An update or insert with a null new
	 * key passes this check. An update's non-null key must already exist, and an insert's non-null
	 * key must not.
	 */
	protected void validarPrimaryKey(Ly_prova_institucional entidadeVelha, Ly_prova_institucional entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_prova_institucional.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_prova_institucional.cadastro.provainstitucional.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_prova_institucional.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_prova_institucional.cadastro.provainstitucional.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_prova_institucional.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_prova_institucional.cadastro.provainstitucional.ja.cadastrado"));
			}
		}
	}

	/**
	 * Runs only for insert and update, and only when aluno is set. An update that keeps the same
	 * aluno skips the database query, so rows that already reference a student are not checked
	 * again.
	 */
	protected void validarForeignKeyFkProvaInstAlLyAluno(Ly_prova_institucional entidadeVelha, Ly_prova_institucional entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getAluno() == null) {
				return;
			} else {
				if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
					return;
				}
			}
		} else {
			return;
		}

		// The student code is passed as the named parameter :aluno through the params map, not
		// joined into the SQL text.
		String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = " + ":aluno ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("aluno", entidadeNova.getAluno());

		// The message key takes the lowercased operation text. For example, INSERCAO gives
		// "...cadastro.insercao.nao.permitida.nao.existe.aluno...", one of the keys
		// getErrorMessage knows.
		if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_prova_institucional.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.aluno.associado.a.provainstitucional"));
		}
	}

	/**
	 * The semester is checked against LY_PERIODO_LETIVO by semestre and ano together. The check is
	 * skipped when either value is null, and on update it is skipped only when both are unchanged;
	 * changing just one of them triggers the query.
	 */
	protected void validarForeignKeyFkProvaInstPerLyPerio(Ly_prova_institucional entidadeVelha, Ly_prova_institucional entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getSemestre() == null || entidadeNova.getAno() == null) {
				return;
			} else {
				if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getSemestre().equals(entidadeVelha.getSemestre()) && entidadeNova.getAno().equals(entidadeVelha.getAno())) {
					return;
				}
			}
		} else {
			return;
		}

		// The entity's semestre is matched against the PERIODO column of LY_PERIODO_LETIVO.
		String query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE  LY_PERIODO_LETIVO.PERIODO = " + ":semestre"
				+ " " + " AND " + " LY_PERIODO_LETIVO.ANO = " + ":ano ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("semestre", entidadeNova.getSemestre());
		params.put("ano", entidadeNova.getAno());

		if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_prova_institucional.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.periodoletivo.associado.a.provainstitucional"));
		}
	}

	/**
	 * The student reference is checked before the academic period, so when both are invalid the
	 * reported error is the missing student.
	 */
	protected void validarForeignKey(Ly_prova_institucional entidadeVelha, Ly_prova_institucional entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkProvaInstAlLyAluno(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkProvaInstPerLyPerio(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Pre-insert hook. Parameter 1 starts as null and comes back holding the procedure's error
	 * text. Parameters 2 to 6 carry the row and are registered as outputs too, so the procedure
	 * can rewrite values before the insert.
	 */
	@Override
	protected String executePrI(Ly_prova_institucional entidade) {
		if (!existeEP("a_APrI_LY_PROVA_INSTITUCIONAL")) {
			return null;
		}

		// Only the CallableStatement is closed by try-with-resources; the connection from the
		// repository is not closed here.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PROVA_INSTITUCIONAL(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			// ano and semestre are sent as NUMERIC values through BigDecimal, and a null field is
			// sent as SQL NULL.
			stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(5, entidade.getProva_inst());
			stmt.setString(6, entidade.getConceito());
			// Every parameter, including the input row, must be registered as OUT so the values
			// can be read back after execute.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setAluno(stmt.getString(2));
			// getShort and getByte return 0 for an SQL NULL, so a NULL year or semester from the
			// procedure is stored in the entity as 0, not null.
			entidade.setAno(stmt.getShort(3));
			entidade.setSemestre(stmt.getByte(4));
			entidade.setProva_inst(stmt.getString(5));
			entidade.setConceito(stmt.getString(6));

			return erro;
		} catch (SQLException e) {
			// Any SQLException is rethrown as TechneApplicationException carrying the driver's
			// message, whatever its error code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Post-insert hook. The row is sent as input and only the error string in parameter 1 is read
	 * back, so the entity is left unchanged.
	 */
	@Override
	protected String executePoI(Ly_prova_institucional entidade) {
		if (!existeEP("a_APoI_LY_PROVA_INSTITUCIONAL")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PROVA_INSTITUCIONAL(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(5, entidade.getProva_inst());
			stmt.setString(6, entidade.getConceito());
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
	 * Pre-update hook. The Java arguments are (nova, velha), but the procedure takes the old row
	 * first (2 to 6) and the new row second (7 to 11). Only the new row is registered as output
	 * and copied back.
	 */
	@Override
	protected String executePrU(Ly_prova_institucional entidadeNova, Ly_prova_institucional entidadeVelha) {
		if (!existeEP("a_APrU_LY_PROVA_INSTITUCIONAL")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PROVA_INSTITUCIONAL(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// The old row's values are inputs only, so the procedure cannot change them.
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
			stmt.setString(5, entidadeVelha.getProva_inst());
			stmt.setString(6, entidadeVelha.getConceito());
			stmt.setString(7, entidadeNova.getAluno());
			stmt.setBigDecimal(8, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(9, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
			stmt.setString(10, entidadeNova.getProva_inst());
			stmt.setString(11, entidadeNova.getConceito());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.registerOutParameter(9, Types.NUMERIC);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setAluno(stmt.getString(7));
			// As in executePrI, a NULL from the procedure becomes 0 in the new entity.
			entidadeNova.setAno(stmt.getShort(8));
			entidadeNova.setSemestre(stmt.getByte(9));
			entidadeNova.setProva_inst(stmt.getString(10));
			entidadeNova.setConceito(stmt.getString(11));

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
	 * Post-update hook with the same 11-parameter layout as executePrU: old row, then new row.
	 * Only the error string in parameter 1 is read back.
	 */
	@Override
	protected String executePoU(Ly_prova_institucional entidadeNova, Ly_prova_institucional entidadeVelha) {
		if (!existeEP("a_APoU_LY_PROVA_INSTITUCIONAL")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PROVA_INSTITUCIONAL(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
			stmt.setString(5, entidadeVelha.getProva_inst());
			stmt.setString(6, entidadeVelha.getConceito());
			stmt.setString(7, entidadeNova.getAluno());
			stmt.setBigDecimal(8, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(9, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
			stmt.setString(10, entidadeNova.getProva_inst());
			stmt.setString(11, entidadeNova.getConceito());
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
	 * Pre-delete hook. Parameters and write-back match executePrI, so the procedure may rewrite
	 * the entity before it is deleted.
	 */
	@Override
	protected String executePrD(Ly_prova_institucional entidade) {
		if (!existeEP("a_APrD_LY_PROVA_INSTITUCIONAL")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PROVA_INSTITUCIONAL(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(5, entidade.getProva_inst());
			stmt.setString(6, entidade.getConceito());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setAluno(stmt.getString(2));
			entidade.setAno(stmt.getShort(3));
			entidade.setSemestre(stmt.getByte(4));
			entidade.setProva_inst(stmt.getString(5));
			entidade.setConceito(stmt.getString(6));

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
	 * Post-delete hook. It sends the deleted row and reads only the error string from parameter 1.
	 */
	@Override
	protected String executePoD(Ly_prova_institucional entidade) {
		if (!existeEP("a_APoD_LY_PROVA_INSTITUCIONAL")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PROVA_INSTITUCIONAL(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(5, entidade.getProva_inst());
			stmt.setString(6, entidade.getConceito());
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
