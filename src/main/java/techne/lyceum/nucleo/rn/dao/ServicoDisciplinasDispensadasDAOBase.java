/*
 * Defines the persistence rules for the LY_DISCIPLINAS_DISPENSADAS table: column metadata, error
 * texts with built-in Portuguese fallbacks, per-operation validation, and optional
 * stored-procedure hooks around insert, update and delete. The validation methods take the old and
 * new entity plus an OperacaoDAO, and they signal failure by throwing LyceumException with text
 * from getErrorMessage. Each hook first asks existeEP whether its procedure exists and returns
 * null when it does not; otherwise it returns the procedure's first out parameter. The pre-insert,
 * pre-update and pre-delete hooks copy out parameters back into the entity, so the procedure can
 * rewrite field values. The post hooks only read the error string.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_disciplinas_dispensadas;

/**
 * Abstract base bound to the Ly_disciplinas_dispensadas entity; it supplies table metadata,
 * validations and procedure hooks to the generic ServicoDAO machinery.
 */
public abstract class ServicoDisciplinasDispensadasDAOBase extends ServicoDAO<Ly_disciplinas_dispensadas> {

	public ServicoDisciplinasDispensadasDAOBase() {
	}

	public String getTabela() {
		return "LY_DISCIPLINAS_DISPENSADAS";
	}

	/**
	 * Builds one DataMap per column with name, domain type and size, in the table's column order;
	 * the sizes 20, 4, 2, 20, 15, 5 and 20 are the same limits that validarTamanhoCampos enforces.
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
		DataMap periodo = new DataMap();
		periodo.put("nomeColuna", "PERIODO");
		periodo.put("tipoColuna", "T_SEMESTRE2");
		periodo.put("tamanhoColuna", 2);
		listaColunas.add(periodo);
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		disciplina.put("tamanhoColuna", 20);
		listaColunas.add(disciplina);
		DataMap nota_final = new DataMap();
		nota_final.put("nomeColuna", "NOTA_FINAL");
		nota_final.put("tipoColuna", "T_ALFASMALL");
		nota_final.put("tamanhoColuna", 15);
		listaColunas.add(nota_final);
		DataMap perc_presenca = new DataMap();
		perc_presenca.put("nomeColuna", "PERC_PRESENCA");
		perc_presenca.put("tipoColuna", "T_PERCENTUAL54");
		perc_presenca.put("tamanhoColuna", 5);
		listaColunas.add(perc_presenca);
		DataMap instituicao = new DataMap();
		instituicao.put("nomeColuna", "INSTITUICAO");
		instituicao.put("tipoColuna", "T_CODIGO");
		instituicao.put("tamanhoColuna", 20);
		listaColunas.add(instituicao);
		return listaColunas;
	}

	/**
	 * Resolves a message key. For each key it knows, it asks MensagemLyceum and treats a result
	 * equal to the key itself as "not found", in which case it returns the hard-coded Portuguese
	 * text. Any other key is returned unchanged, so callers always get a non-null string for a
	 * non-null key.
	 */
	public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_disciplinas_dispensadas.cadastro.campo.aluno.nao.informado")) {
            // A lookup that echoes the key back means no localized entry exists; for example, if
            // MensagemLyceum.get returns the same key string, the fallback "Campo aluno não
            // informado." is used.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum
                        .get(chave);
            } else {
                return "Campo aluno n\u00e3o informado.";
            }
        } else if (chave.equals("lyceum.ly_disciplinas_dispensadas.cadastro.tamanho.campo.aluno.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum
                        .get(chave);
            } else {
                return "Tamanho do campo aluno n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_disciplinas_dispensadas.cadastro.campo.ano.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum
                        .get(chave);
            } else {
                return "Campo ano n\u00e3o informado.";
            }
        } else if (chave.equals("lyceum.ly_disciplinas_dispensadas.cadastro.tamanho.campo.ano.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum
                        .get(chave);
            } else {
                return "Tamanho do campo ano n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_disciplinas_dispensadas.cadastro.campo.periodo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum
                        .get(chave);
            } else {
                return "Campo periodo n\u00e3o informado.";
            }
        } else if (chave.equals("lyceum.ly_disciplinas_dispensadas.cadastro.tamanho.campo.periodo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum
                        .get(chave);
            } else {
                return "Tamanho do campo periodo n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_disciplinas_dispensadas.cadastro.campo.disciplina.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum
                        .get(chave);
            } else {
                return "Campo disciplina n\u00e3o informado.";
            }
        } else if (chave.equals("lyceum.ly_disciplinas_dispensadas.cadastro.tamanho.campo.disciplina.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum
                        .get(chave);
            } else {
                return "Tamanho do campo disciplina n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_disciplinas_dispensadas.cadastro.campo.nota_final.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum
                        .get(chave);
            } else {
                return "Campo nota_final n\u00e3o informado.";
            }
        } else if (chave.equals("lyceum.ly_disciplinas_dispensadas.cadastro.tamanho.campo.nota_final.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum
                        .get(chave);
            } else {
                return "Tamanho do campo nota_final n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_disciplinas_dispensadas.cadastro.campo.perc_presenca.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum
                        .get(chave);
            } else {
                return "Campo perc_presenca n\u00e3o informado.";
            }
        } else if (chave.equals("lyceum.ly_disciplinas_dispensadas.cadastro.tamanho.campo.perc_presenca.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum
                        .get(chave);
            } else {
                return "Tamanho do campo perc_presenca n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_disciplinas_dispensadas.cadastro.precisao.campo.perc_presenca.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum
                        .get(chave);
            } else {
                return "Precis\u00e3o do campo perc_presenca n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_disciplinas_dispensadas.cadastro.campo.instituicao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum
                        .get(chave);
            } else {
                return "Campo instituicao n\u00e3o informado.";
            }
        } else if (chave.equals("lyceum.ly_disciplinas_dispensadas.cadastro.tamanho.campo.instituicao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum
                        .get(chave);
            } else {
                return "Tamanho do campo instituicao n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_disciplinas_dispensadas.cadastro.disciplinasdispensadas.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum
                        .get(chave);
            } else {
                return "DisciplinasDispensadas n\u00e3o cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_disciplinas_dispensadas.cadastro.disciplinasdispensadas.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum
                        .get(chave);
            } else {
                return "DisciplinasDispensadas j\u00e1 cadastrado.";
            }
        } else if (chave
                .equals("lyceum.ly_disciplinas_dispensadas.cadastro.insercao.nao.permitida.nao.existe.instituicao.associado.a.disciplinasdispensadas")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum
                        .get(chave);
            } else {
                return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Instituicao associado a DisciplinasDispensadas.";
            }
        } else if (chave
                .equals("lyceum.ly_disciplinas_dispensadas.cadastro.alteracao.nao.permitida.nao.existe.instituicao.associado.a.disciplinasdispensadas")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum
                        .get(chave);
            } else {
                return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Instituicao associado a DisciplinasDispensadas.";
            }
        } else if (chave
                .equals("lyceum.ly_disciplinas_dispensadas.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.disciplinasdispensadas")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum
                        .get(chave);
            } else {
                return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe PeriodoLetivo associado a DisciplinasDispensadas.";
            }
        } else if (chave
                .equals("lyceum.ly_disciplinas_dispensadas.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.disciplinasdispensadas")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum
                        .get(chave);
            } else {
                return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe PeriodoLetivo associado a DisciplinasDispensadas.";
            }
        } else {
            // Unknown keys, including dynamically built ones with no branch above, come back
            // verbatim as the message text.
            return chave;
        }
    }

	/**
	 * Checks the seven columns in table order and throws on the first one that
	 * Validacoes.ehNullOuVazio reports as missing, so only one error is reported per call even
	 * when several fields are empty.
	 */
	protected void validarNull(Ly_disciplinas_dispensadas entidade,
			boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_disciplinas_dispensadas.cadastro.campo.aluno.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_disciplinas_dispensadas.cadastro.campo.ano.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_disciplinas_dispensadas.cadastro.campo.periodo.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_disciplinas_dispensadas.cadastro.campo.disciplina.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getNota_final())) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_disciplinas_dispensadas.cadastro.campo.nota_final.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getPerc_presenca())) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_disciplinas_dispensadas.cadastro.campo.perc_presenca.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getInstituicao())) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_disciplinas_dispensadas.cadastro.campo.instituicao.nao.informado"));
		}
	}

	/**
	 * Enforces the column sizes from getDefinicaoColunas. Strings are measured by length, and the
	 * numeric ano and periodo are measured by the length of their decimal text. Null values are
	 * skipped here because validarNull handles missing fields.
	 */
	protected void validarTamanhoCampos(Ly_disciplinas_dispensadas entidade) {
		if ((entidade.getAluno() != null) && (entidade.getAluno().length() > 20)) {
			throw new LyceumException(this
					.getErrorMessage("lyceum.ly_disciplinas_dispensadas.cadastro.tamanho.campo.aluno.nao.permitido"));
		}

		// Measures the year as text, so 2024 ("2024", length 4) passes, while 20241 fails; a
		// negative value counts its minus sign.
		if ((entidade.getAno() != null) && (entidade.getAno().toString().length() > 4)) {
			throw new LyceumException(this
					.getErrorMessage("lyceum.ly_disciplinas_dispensadas.cadastro.tamanho.campo.ano.nao.permitido"));
		}

		// Also measured as text: 12 passes, 100 ("100", length 3) fails, and -5 ("-5", length 2)
		// passes.
		if ((entidade.getPeriodo() != null) && (entidade.getPeriodo().toString().length() > 2)) {
			throw new LyceumException(this
					.getErrorMessage("lyceum.ly_disciplinas_dispensadas.cadastro.tamanho.campo.periodo.nao.permitido"));
		}

		if ((entidade.getDisciplina() != null) && (entidade.getDisciplina().length() > 20)) {
			throw new LyceumException(this
					.getErrorMessage("lyceum.ly_disciplinas_dispensadas.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}

		if ((entidade.getNota_final() != null) && (entidade.getNota_final().length() > 15)) {
			throw new LyceumException(this
					.getErrorMessage("lyceum.ly_disciplinas_dispensadas.cadastro.tamanho.campo.nota_final.nao.permitido"));
		}

		// Percentage check: the value is first rounded to 4 decimal places with HALF_UP, then
		// trailing zeros are stripped, and the remaining significant digits must not exceed 5.
		BigDecimal number = entidade.getPerc_presenca();

		if (!Validacoes.ehNullOuVazio(number)) {
			// Rounding happens before counting, so 95.12345 becomes 95.1235, which has precision 6
			// and is rejected; 12.345 stays at precision 5 and is accepted.
			number = number.setScale(4, RoundingMode.HALF_UP);
			// Stripping trailing zeros lets 100.5000 count as 100.5 (precision 4). It also turns
			// 1000 into 1E+3, whose precision is 1.
			number = number.stripTrailingZeros();

			if ((number != null) && (number.precision() > 5)) {
				throw new LyceumException(this
						.getErrorMessage("lyceum.ly_disciplinas_dispensadas.cadastro.tamanho.campo.perc_presenca.nao.permitido"));
			}
		}

		if ((entidade.getInstituicao() != null) && (entidade.getInstituicao().length() > 20)) {
			throw new LyceumException(this
					.getErrorMessage("lyceum.ly_disciplinas_dispensadas.cadastro.tamanho.campo.instituicao.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity states to validate from the operation: insert checks only the new row,
	 * removal only the old row, and update checks the new row and then the old one. Any other
	 * operation value performs no checks.
	 */
	protected void validarCampos(Ly_disciplinas_dispensadas entityOld, Ly_disciplinas_dispensadas entityNew,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entityNew, false);
			validarTamanhoCampos(entityNew);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entityOld, true);
			validarTamanhoCampos(entityOld);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entityNew, true);
			validarTamanhoCampos(entityNew);
			validarNull(entityOld, true);
			validarTamanhoCampos(entityOld);
		}
	}

	/**
	 * Key checks depend on the operation and the repository's existePK lookup. Removal requires
	 * the old key to be present and stored. Update rejects only a non-null new key that is not
	 * stored. Insert rejects a non-null new key that already exists. A null key passes on update
	 * and insert.
	 */
	protected void validarPrimaryKey(Ly_disciplinas_dispensadas entityOld, Ly_disciplinas_dispensadas entityNew,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entityOld.getPK() == null)
					|| (!getRepositorio().existePK(entityOld.getPK(), Ly_disciplinas_dispensadas.class))) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_disciplinas_dispensadas.cadastro.disciplinasdispensadas.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if ((entityNew.getPK() != null)
					&& (!getRepositorio().existePK(entityNew.getPK(), Ly_disciplinas_dispensadas.class))) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_disciplinas_dispensadas.cadastro.disciplinasdispensadas.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if ((entityNew.getPK() != null)
					&& (getRepositorio().existePK(entityNew.getPK(), Ly_disciplinas_dispensadas.class))) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_disciplinas_dispensadas.cadastro.disciplinasdispensadas.ja.cadastrado"));
			}
		}
	}

	/**
	 * Ensures that an inserted or updated row points at an existing institution. The check returns
	 * early when the institution is null, or when an update leaves it equal to the old value, so
	 * no query runs in those cases. Removals are not checked.
	 */
	protected void validarForeignKeyFkLyDisciplinasDispensadasLyInstituicao(Ly_disciplinas_dispensadas entityOld,
			Ly_disciplinas_dispensadas entityNew, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if (entityNew.getInstituicao() == null) {
				return;
			}

			if ((operacao == OperacaoDAO.ALTERACAO)
					&& (entityNew.getInstituicao().equals(entityOld.getInstituicao()))) {
				return;
			}

			// The institution code is matched against the LY_INSTITUICAO.OUTRA_FACULDADE column,
			// bound through the named parameter :instituicao.
			String query = " SELECT DISTINCT 1 FROM LY_INSTITUICAO WHERE " + " LY_INSTITUICAO.OUTRA_FACULDADE = :instituicao ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("instituicao", entityNew.getInstituicao());

			// The error key embeds the lowercased operation name, which lets one template serve
			// insert and update messages in getErrorMessage.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this
						.getErrorMessage("lyceum.ly_disciplinas_dispensadas.cadastro." + operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.instituicao.associado.a.disciplinasdispensadas"));
			}
		}
	}

	/**
	 * Ensures that the (ano, periodo) pair exists in LY_PERIODO_LETIVO for inserts and updates.
	 * The check is skipped if either part is null. On update it is skipped only when both parts
	 * match the old row, so changing just the period still triggers the query.
	 */
	protected void validarForeignKeyFkLyDiscipDispLyPer(Ly_disciplinas_dispensadas entityOld,
			Ly_disciplinas_dispensadas entityNew, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if ((entityNew.getAno() == null) || (entityNew.getPeriodo() == null)) {
				return;
			}

			if ((operacao == OperacaoDAO.ALTERACAO) && (entityNew.getAno().equals(entityOld.getAno()))
					&& (entityNew.getPeriodo().equals(entityOld.getPeriodo()))) {
				return;
			}

			// Both columns are bound as named parameters, so a row must match year and period
			// together; for example, 2024/1 passes only if that exact pair is stored.
			String query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE " + " LY_PERIODO_LETIVO.ANO = :ano " + " AND " + " LY_PERIODO_LETIVO.PERIODO = :periodo ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ano", entityNew.getAno());
			params.put("periodo", entityNew.getPeriodo());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this
						.getErrorMessage("lyceum.ly_disciplinas_dispensadas.cadastro." + operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.periodoletivo.associado.a.disciplinasdispensadas"));
			}
		}
	}

	/**
	 * Runs the institution check before the period check; because each one throws, a row with both
	 * references invalid reports only the institution error.
	 */
	@Override
	protected void validarForeignKey(Ly_disciplinas_dispensadas entityOld, Ly_disciplinas_dispensadas entityNew,
			OperacaoDAO operacao) {
		validarForeignKeyFkLyDisciplinasDispensadasLyInstituicao(entityOld, entityNew, operacao);
		validarForeignKeyFkLyDiscipDispLyPer(entityOld, entityNew, operacao);
	}

	/**
	 * Pre-insert hook. It calls a_APrI_LY_DISCIPLINAS_DISPENSADAS with eight parameters: position
	 * 1 carries the error text out, and positions 2 to 8 pass the entity's fields in and read them
	 * back out. The entity is then overwritten with whatever the procedure returned. It returns
	 * the error text, or null when the procedure is absent.
	 */
	protected String executePrI(Ly_disciplinas_dispensadas entity) {
		if (!existeEP("a_APrI_LY_DISCIPLINAS_DISPENSADAS")) {
			return null;
		}

		// The connection is obtained from the repository and is not closed here; only the
		// statement is closed, by try-with-resources.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DISCIPLINAS_DISPENSADAS(?,?,?,?,?,?,?,?)}")) {
			// Position 1 is sent as null and later registered as VARCHAR output, so the procedure
			// can report an error message through it.
			stmt.setString(1, null);

			stmt.setString(2, entity.getAluno());

			// The Short year is widened to int and then wrapped in a BigDecimal to match the
			// NUMERIC parameter; a null year is sent as SQL NULL.
			stmt.setBigDecimal(3, (entity.getAno() != null) ? new BigDecimal((int) entity.getAno()) : null);

			stmt.setBigDecimal(4, (entity.getPeriodo() != null) ? new BigDecimal((int) entity.getPeriodo()) : null);

			stmt.setString(5, entity.getDisciplina());

			stmt.setString(6, entity.getNota_final());

			stmt.setBigDecimal(7, entity.getPerc_presenca());

			stmt.setString(8, entity.getInstituicao());

			// Out-parameter types mirror the input binding: VARCHAR for codes and the grade,
			// NUMERIC for year and period, and DECIMAL for the percentage.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

			entity.setAluno(stmt.getString(2));

			// JDBC getShort and getByte return 0 when the out value is SQL NULL, so a null year or
			// period coming back from the procedure is stored as 0, not null.
			entity.setAno(stmt.getShort(3));

			entity.setPeriodo(stmt.getByte(4));

			entity.setDisciplina(stmt.getString(5));

			entity.setNota_final(stmt.getString(6));

			entity.setPerc_presenca(stmt.getBigDecimal(7));

			entity.setInstituicao(stmt.getString(8));
		} catch (SQLException e) {
			// Both branches rethrow the driver message as TechneApplicationException, whatever the
			// vendor error code is.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Post-insert hook. It sends the same eight values as the pre-insert hook, but registers only
	 * position 1 as output, so the entity is not modified. It returns the procedure's error text,
	 * or null when the procedure does not exist.
	 */
	protected String executePoI(Ly_disciplinas_dispensadas entity) {
		if (!existeEP("a_APoI_LY_DISCIPLINAS_DISPENSADAS")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DISCIPLINAS_DISPENSADAS(?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setString(2, entity.getAluno());

			stmt.setBigDecimal(3, (entity.getAno() != null) ? new BigDecimal((int) entity.getAno()) : null);

			stmt.setBigDecimal(4, (entity.getPeriodo() != null) ? new BigDecimal((int) entity.getPeriodo()) : null);

			stmt.setString(5, entity.getDisciplina());

			stmt.setString(6, entity.getNota_final());

			stmt.setBigDecimal(7, entity.getPerc_presenca());

			stmt.setString(8, entity.getInstituicao());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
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
	 * Pre-update hook with fifteen parameters. Position 1 is the error out, positions 2 to 8 hold
	 * the old row as inputs only, and positions 9 to 15 hold the new row as in/out. After the
	 * call, only the new entity is rewritten from the outputs; the old entity is untouched.
	 */
	protected String executePrU(Ly_disciplinas_dispensadas newEntity, Ly_disciplinas_dispensadas oldEntity) {
		if (!existeEP("a_APrU_LY_DISCIPLINAS_DISPENSADAS")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DISCIPLINAS_DISPENSADAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setString(2, oldEntity.getAluno());

			stmt.setBigDecimal(3, (oldEntity.getAno() != null) ? new BigDecimal((int) oldEntity.getAno()) : null);

			stmt.setBigDecimal(4, (oldEntity.getPeriodo() != null) ? new BigDecimal((int) oldEntity.getPeriodo()) : null);

			stmt.setString(5, oldEntity.getDisciplina());

			stmt.setString(6, oldEntity.getNota_final());

			stmt.setBigDecimal(7, oldEntity.getPerc_presenca());

			stmt.setString(8, oldEntity.getInstituicao());

			stmt.setString(9, newEntity.getAluno());

			stmt.setBigDecimal(10, (newEntity.getAno() != null) ? new BigDecimal((int) newEntity.getAno()) : null);

			stmt.setBigDecimal(11, (newEntity.getPeriodo() != null) ? new BigDecimal((int) newEntity.getPeriodo()) : null);

			stmt.setString(12, newEntity.getDisciplina());

			stmt.setString(13, newEntity.getNota_final());

			stmt.setBigDecimal(14, newEntity.getPerc_presenca());

			stmt.setString(15, newEntity.getInstituicao());

			// Only the error slot and the new-row slots 9 to 15 are outputs, which is why the old
			// values in 2 to 8 cannot be changed by the procedure.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

			newEntity.setAluno(stmt.getString(9));

			// As in the insert hook, a SQL NULL year or period returned here becomes 0 through
			// getShort or getByte.
			newEntity.setAno(stmt.getShort(10));

			newEntity.setPeriodo(stmt.getByte(11));

			newEntity.setDisciplina(stmt.getString(12));

			newEntity.setNota_final(stmt.getString(13));

			newEntity.setPerc_presenca(stmt.getBigDecimal(14));

			newEntity.setInstituicao(stmt.getString(15));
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
	 * Post-update hook. It passes the old row in positions 2 to 8 and the new row in positions 9
	 * to 15, and reads back only the error text from position 1; neither entity is modified.
	 */
	protected String executePoU(Ly_disciplinas_dispensadas newEntity, Ly_disciplinas_dispensadas oldEntity) {
		if (!existeEP("a_APoU_LY_DISCIPLINAS_DISPENSADAS")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DISCIPLINAS_DISPENSADAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setString(2, oldEntity.getAluno());

			stmt.setBigDecimal(3, (oldEntity.getAno() != null) ? new BigDecimal((int) oldEntity.getAno()) : null);

			stmt.setBigDecimal(4, (oldEntity.getPeriodo() != null) ? new BigDecimal((int) oldEntity.getPeriodo()) : null);

			stmt.setString(5, oldEntity.getDisciplina());

			stmt.setString(6, oldEntity.getNota_final());

			stmt.setBigDecimal(7, oldEntity.getPerc_presenca());

			stmt.setString(8, oldEntity.getInstituicao());

			stmt.setString(9, newEntity.getAluno());

			stmt.setBigDecimal(10, (newEntity.getAno() != null) ? new BigDecimal((int) newEntity.getAno()) : null);

			stmt.setBigDecimal(11, (newEntity.getPeriodo() != null) ? new BigDecimal((int) newEntity.getPeriodo()) : null);

			stmt.setString(12, newEntity.getDisciplina());

			stmt.setString(13, newEntity.getNota_final());

			stmt.setBigDecimal(14, newEntity.getPerc_presenca());

			stmt.setString(15, newEntity.getInstituicao());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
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
	 * Pre-delete hook. It uses the same eight-parameter layout and write-back as the pre-insert
	 * hook, so the procedure can alter the entity's fields before the removal proceeds. It returns
	 * the error text, or null when the procedure is absent.
	 */
	protected String executePrD(Ly_disciplinas_dispensadas entity) {
		if (!existeEP("a_APrD_LY_DISCIPLINAS_DISPENSADAS")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DISCIPLINAS_DISPENSADAS(?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setString(2, entity.getAluno());

			stmt.setBigDecimal(3, (entity.getAno() != null) ? new BigDecimal((int) entity.getAno()) : null);

			stmt.setBigDecimal(4, (entity.getPeriodo() != null) ? new BigDecimal((int) entity.getPeriodo()) : null);

			stmt.setString(5, entity.getDisciplina());

			stmt.setString(6, entity.getNota_final());

			stmt.setBigDecimal(7, entity.getPerc_presenca());

			stmt.setString(8, entity.getInstituicao());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

			entity.setAluno(stmt.getString(2));

			entity.setAno(stmt.getShort(3));

			entity.setPeriodo(stmt.getByte(4));

			entity.setDisciplina(stmt.getString(5));

			entity.setNota_final(stmt.getString(6));

			entity.setPerc_presenca(stmt.getBigDecimal(7));

			entity.setInstituicao(stmt.getString(8));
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
	 * Post-delete hook. It sends the deleted row's eight values and reads only position 1 back as
	 * the error text, leaving the entity unchanged.
	 */
	protected String executePoD(Ly_disciplinas_dispensadas entity) {
		if (!existeEP("a_APoD_LY_DISCIPLINAS_DISPENSADAS")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DISCIPLINAS_DISPENSADAS(?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setString(2, entity.getAluno());

			stmt.setBigDecimal(3, (entity.getAno() != null) ? new BigDecimal((int) entity.getAno()) : null);

			stmt.setBigDecimal(4, (entity.getPeriodo() != null) ? new BigDecimal((int) entity.getPeriodo()) : null);

			stmt.setString(5, entity.getDisciplina());

			stmt.setString(6, entity.getNota_final());

			stmt.setBigDecimal(7, entity.getPerc_presenca());

			stmt.setString(8, entity.getInstituicao());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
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
