/*
 * Applies the persistence rules for rows of the LY_SUBDISCIPLINA_TURMA table on top of ServicoDAO:
 * column metadata, translatable error messages, checks on insert, update and delete, and optional
 * stored-procedure hooks. The validarCampos, validarPrimaryKey and validarForeignKey overrides
 * branch on OperacaoDAO. Each throws a LyceumException, with text from getErrorMessage, at the
 * first rule that fails. The pre-operation hooks (PrI, PrU, PrD) send the row to a procedure and
 * copy its output values back into the entity. The post-operation hooks only read back an error
 * string, and every hook returns null when existeEP reports its procedure missing.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_subdisciplina_turma;

/**
 * Abstract, so a concrete subclass supplies whatever ServicoDAO still needs; everything here is
 * keyed to the entity type Ly_subdisciplina_turma.
 */
abstract public class ServicoSubdisciplinaTurmaDAOBase extends ServicoDAO<Ly_subdisciplina_turma>
{
	public ServicoSubdisciplinaTurmaDAOBase()
	{
	}

	public String getTabela()
	{
		return "LY_SUBDISCIPLINA_TURMA";
	}

	/**
	 * Builds a new list on each call, one DataMap per column in table order, with the keys
	 * nomeColuna, tipoColuna and tamanhoColuna. The sizes 20, 4, 2 and 2000 are the same limits
	 * that validarTamanhoCampos enforces, so a width changed here must also change there.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap coluna;

		coluna = new DataMap();
		coluna.put("nomeColuna", "DISCIPLINA");
		coluna.put("tipoColuna", "T_CODIGO");
		coluna.put("tamanhoColuna", 20);
		listaColunas.add(coluna);

		coluna = new DataMap();
		coluna.put("nomeColuna", "TURMA");
		coluna.put("tipoColuna", "T_CODIGO");
		coluna.put("tamanhoColuna", 20);
		listaColunas.add(coluna);

		coluna = new DataMap();
		coluna.put("nomeColuna", "ANO");
		coluna.put("tipoColuna", "T_ANO");
		coluna.put("tamanhoColuna", 4);
		listaColunas.add(coluna);

		coluna = new DataMap();
		coluna.put("nomeColuna", "PERIODO");
		coluna.put("tipoColuna", "T_SEMESTRE2");
		coluna.put("tamanhoColuna", 2);
		listaColunas.add(coluna);

		coluna = new DataMap();
		coluna.put("nomeColuna", "SUBDISCIPLINA");
		coluna.put("tipoColuna", "T_CODIGO");
		coluna.put("tamanhoColuna", 20);
		listaColunas.add(coluna);

		coluna = new DataMap();
		coluna.put("nomeColuna", "DESCRICAO");
		coluna.put("tipoColuna", "T_ALFAEXTRALARGE");
		coluna.put("tamanhoColuna", 2000);
		listaColunas.add(coluna);

		return listaColunas;
	}

	/**
	 * Maps a message key to display text. A key found in MensagemLyceum gives the catalogue text.
	 * If the lookup gives back the key itself, the code treats it as untranslated and returns the
	 * built-in Portuguese default. An unknown key is returned unchanged, so a caller always gets a
	 * non-null string for a non-null key. A null key throws NullPointerException at the first
	 * equals.
	 */
	public String getErrorMessage(String chave)
	{
		if (chave.equals("lyceum.ly_subdisciplina_turma.cadastro.campo.disciplina.nao.informado"))
		{
			// The pattern in each branch: MensagemLyceum.get is called up to twice, once to
			// compare with the key and once to return the text.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo disciplina não informado.";
		} else
		if (chave.equals("lyceum.ly_subdisciplina_turma.cadastro.tamanho.campo.disciplina.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo disciplina não permitido.";
		} else
		if (chave.equals("lyceum.ly_subdisciplina_turma.cadastro.campo.turma.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo turma não informado.";
		} else
		if (chave.equals("lyceum.ly_subdisciplina_turma.cadastro.tamanho.campo.turma.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo turma não permitido.";
		} else
		if (chave.equals("lyceum.ly_subdisciplina_turma.cadastro.campo.ano.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo ano não informado.";
		} else
		if (chave.equals("lyceum.ly_subdisciplina_turma.cadastro.tamanho.campo.ano.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo ano não permitido.";
		} else
		if (chave.equals("lyceum.ly_subdisciplina_turma.cadastro.campo.periodo.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo periodo não informado.";
		} else
		if (chave.equals("lyceum.ly_subdisciplina_turma.cadastro.tamanho.campo.periodo.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo periodo não permitido.";
		} else
		if (chave.equals("lyceum.ly_subdisciplina_turma.cadastro.campo.subdisciplina.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo subdisciplina não informado.";
		} else
		if (chave.equals("lyceum.ly_subdisciplina_turma.cadastro.tamanho.campo.subdisciplina.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo subdisciplina não permitido.";
		} else
		if (chave.equals("lyceum.ly_subdisciplina_turma.cadastro.campo.descricao.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo descricao não informado.";
		} else
		if (chave.equals("lyceum.ly_subdisciplina_turma.cadastro.tamanho.campo.descricao.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo descricao não permitido.";
		} else
		if (chave.equals("lyceum.ly_subdisciplina_turma.cadastro.subdisciplinaturma.nao.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "SubdisciplinaTurma não cadastrado.";
		} else
		if (chave.equals("lyceum.ly_subdisciplina_turma.cadastro.subdisciplinaturma.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "SubdisciplinaTurma já cadastrado.";
		} else
		if (chave.equals("lyceum.ly_subdisciplina_turma.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.subdisciplinaturma"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Turma associado a SubdisciplinaTurma.";
		} else
		if (chave.equals("lyceum.ly_subdisciplina_turma.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.subdisciplinaturma"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Turma associado a SubdisciplinaTurma.";
		} else
		return chave;
	}

	/**
	 * Checks the six fields in column order and stops at the first one Validacoes.ehNullOuVazio
	 * flags, so the reported message always names the earliest missing field.
	 */
	protected void validarNull(Ly_subdisciplina_turma entidade, boolean validaIdentity)
	{
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina_turma.cadastro.campo.disciplina.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getTurma()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina_turma.cadastro.campo.turma.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAno()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina_turma.cadastro.campo.ano.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getPeriodo()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina_turma.cadastro.campo.periodo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getSubdisciplina()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina_turma.cadastro.campo.subdisciplina.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDescricao()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina_turma.cadastro.campo.descricao.nao.informado"));
		}
	}

	/**
	 * Length limits match getDefinicaoColunas. Null fields are skipped here because validarNull
	 * reports them, and validarCampos always runs validarNull first.
	 */
	protected void validarTamanhoCampos(Ly_subdisciplina_turma entidade)
	{
		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina_turma.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}

		if (entidade.getTurma() != null && entidade.getTurma().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina_turma.cadastro.tamanho.campo.turma.nao.permitido"));
		}

		// Ano is measured by its decimal text, so the sign counts: 2024 gives "2024" (4,
		// accepted), 10000 gives "10000" (5, rejected), and -123 gives "-123" (4, accepted).
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina_turma.cadastro.tamanho.campo.ano.nao.permitido"));
		}

		// Periodo follows the same rule with a limit of 2: 12 passes, 100 fails with three
		// characters, and -1 passes as "-1".
		if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina_turma.cadastro.tamanho.campo.periodo.nao.permitido"));
		}

		if (entidade.getSubdisciplina() != null && entidade.getSubdisciplina().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina_turma.cadastro.tamanho.campo.subdisciplina.nao.permitido"));
		}

		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina_turma.cadastro.tamanho.campo.descricao.nao.permitido"));
		}

	}

	/**
	 * Insertion validates only the new row, removal only the old row, and alteration validates the
	 * new row and then the old one. Any other OperacaoDAO value performs no check.
	 */
	@Override
	protected void validarCampos(Ly_subdisciplina_turma entidadeVelha, Ly_subdisciplina_turma entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO)
		{
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO)
		{
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO)
		{
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}

	}

	/**
	 * Checks that the primary key is present or absent in the repository, as the operation
	 * requires, through getRepositorio().existePK.
	 */
	@Override
	protected void validarPrimaryKey(Ly_subdisciplina_turma entidadeVelha, Ly_subdisciplina_turma entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			// Removal needs a non-null key that already exists, so a row without a key cannot be
			// deleted.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_subdisciplina_turma.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina_turma.cadastro.subdisciplinaturma.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// On alteration, a null new key is let through, but a non-null key must already exist.
			// An update that moves the row to an unknown key is rejected with the "not registered"
			// message.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_subdisciplina_turma.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina_turma.cadastro.subdisciplinaturma.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO)
		{
			// On insertion, a null key passes, and only a key that already exists is rejected as a
			// duplicate.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_subdisciplina_turma.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina_turma.cadastro.subdisciplinaturma.ja.cadastrado"));
			}
		}
	}

	/**
	 * Checks that the referenced LY_TURMA row exists for inserts and updates. Removal never
	 * reaches the query.
	 */
	protected void validarForeignKeyFkSubdisciplinaTurmaTurma(Ly_subdisciplina_turma entidadeVelha, Ly_subdisciplina_turma entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// If any of the four referencing fields is null, nothing is checked; validarCampos has
			// already required them all.
			if (entidadeNova.getDisciplina() == null || entidadeNova.getAno() == null || entidadeNova.getTurma() == null || entidadeNova.getPeriodo() == null)
				return;
			if (operacao == OperacaoDAO.ALTERACAO)
			{
				// An update that leaves disciplina, ano, turma and periodo all as they were skips
				// the query, because the reference was checked when those values were stored.
				if (entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()) && entidadeNova.getAno().equals(entidadeVelha.getAno()) && entidadeNova.getTurma().equals(entidadeVelha.getTurma()) && entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo()))
				{
					return;
				}
			}
			// Periodo is compared with the SEMESTRE column of LY_TURMA. Binding uses named
			// parameters through existeRegistroSql, not concatenation.
			String query = " SELECT DISTINCT 1 FROM LY_TURMA WHERE  LY_TURMA.DISCIPLINA = :disciplina  AND  LY_TURMA.ANO = :ano  AND  LY_TURMA.TURMA = :turma  AND  LY_TURMA.SEMESTRE = :periodo ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("ano", entidadeNova.getAno());
			params.put("turma", entidadeNova.getTurma());
			params.put("periodo", entidadeNova.getPeriodo());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// The key is built from the operation name: INSERCAO and ALTERACAO match the two
				// keys in getErrorMessage only if operacao.toString() lowercases to "insercao" or
				// "alteracao". Otherwise getErrorMessage returns the raw key as the message.
				throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina_turma.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.turma.associado.a.subdisciplinaturma"));
			}
		}
	}

	/**
	 * Delegates to the single reference check, so any further references would be added as more
	 * calls here.
	 */
	@Override
	protected void validarForeignKey(Ly_subdisciplina_turma entidadeVelha, Ly_subdisciplina_turma entidadeNova, OperacaoDAO operacao)
	{
		validarForeignKeyFkSubdisciplinaTurmaTurma(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Runs the pre-insert procedure, which can rewrite the row before it is stored, and returns
	 * the procedure's error string, or null when the procedure does not exist.
	 */
	@Override
	protected String executePrI(Ly_subdisciplina_turma entidade)
	{
		// The existence check comes before getConnection, so when the procedure is missing no
		// connection is requested.
		if (!existeEP("a_APrI_LY_SUBDISCIPLINA_TURMA"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Only the statement is closed by try-with-resources; the connection is obtained from the
		// repository and not closed here.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_SUBDISCIPLINA_TURMA(?,?,?,?,?,?,?)}"))
		{
			// Parameter 1 is the error output and is sent as null. Parameters 2 to 7 carry the row
			// in column order, and each is also registered below as an output.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getTurma());
			// Ano goes in as a NUMERIC through shortValue and periodo through byteValue, so a null
			// field is sent as SQL NULL rather than zero.
			stmt.setBigDecimal(4, (entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null));
			stmt.setBigDecimal(5, (entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null));
			stmt.setString(6, entidade.getSubdisciplina());
			stmt.setString(7, entidade.getDescricao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.execute();
			// Every field of the entity is replaced by the procedure's outputs. Under JDBC,
			// getShort and getByte return 0 for an SQL NULL, so a null ano or periodo output
			// arrives in the entity as 0.
			erro = stmt.getString(1);
			entidade.setDisciplina(stmt.getString(2));
			entidade.setTurma(stmt.getString(3));
			entidade.setAno(stmt.getShort(4));
			entidade.setPeriodo(stmt.getByte(5));
			entidade.setSubdisciplina(stmt.getString(6));
			entidade.setDescricao(stmt.getString(7));
		} catch (SQLException e)
		{
			// Whatever the error code, any SQLException is rethrown as a
			// TechneApplicationException carrying only the driver's message; it must be unchecked,
			// since the method declares no throws.
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			} else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Runs the post-insert procedure with the same seven parameters, but only the error output is
	 * registered and read back. The entity is never changed here.
	 */
	@Override
	protected String executePoI(Ly_subdisciplina_turma entidade)
	{
		if (!existeEP("a_APoI_LY_SUBDISCIPLINA_TURMA"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_SUBDISCIPLINA_TURMA(?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getTurma());
			stmt.setBigDecimal(4, (entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null));
			stmt.setBigDecimal(5, (entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null));
			stmt.setString(6, entidade.getSubdisciplina());
			stmt.setString(7, entidade.getDescricao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			} else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Pre-update hook. The method takes (nova, velha), but the procedure receives the old row in
	 * positions 2 to 7 before the new row in positions 8 to 13, so the two orders must not be
	 * mixed up when editing.
	 */
	@Override
	protected String executePrU(Ly_subdisciplina_turma entidadeNova, Ly_subdisciplina_turma entidadeVelha)
	{
		if (!existeEP("a_APrU_LY_SUBDISCIPLINA_TURMA"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Thirteen placeholders: one error output plus two copies of the six columns.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_SUBDISCIPLINA_TURMA(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			// The old values are bound as inputs only, so the procedure can read the row as it was
			// but cannot change entidadeVelha.
			stmt.setString(2, entidadeVelha.getDisciplina());
			stmt.setString(3, entidadeVelha.getTurma());
			stmt.setBigDecimal(4, (entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null));
			stmt.setBigDecimal(5, (entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null));
			stmt.setString(6, entidadeVelha.getSubdisciplina());
			stmt.setString(7, entidadeVelha.getDescricao());
			stmt.setString(8, entidadeNova.getDisciplina());
			stmt.setString(9, entidadeNova.getTurma());
			stmt.setBigDecimal(10, (entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null));
			stmt.setBigDecimal(11, (entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null));
			stmt.setString(12, entidadeNova.getSubdisciplina());
			stmt.setString(13, entidadeNova.getDescricao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Only the new-row positions 8 to 13 are registered as outputs. These are the values
			// the procedure may rewrite before the update is applied.
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The outputs are copied into entidadeNova, with the same rule that an SQL NULL ano or
			// periodo comes back as 0.
			entidadeNova.setDisciplina(stmt.getString(8));
			entidadeNova.setTurma(stmt.getString(9));
			entidadeNova.setAno(stmt.getShort(10));
			entidadeNova.setPeriodo(stmt.getByte(11));
			entidadeNova.setSubdisciplina(stmt.getString(12));
			entidadeNova.setDescricao(stmt.getString(13));
		} catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			} else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Post-update hook: binds the old and new rows exactly as executePrU does but reads back only
	 * the error string, leaving both entities as they were.
	 */
	@Override
	protected String executePoU(Ly_subdisciplina_turma entidadeNova, Ly_subdisciplina_turma entidadeVelha)
	{
		if (!existeEP("a_APoU_LY_SUBDISCIPLINA_TURMA"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_SUBDISCIPLINA_TURMA(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getDisciplina());
			stmt.setString(3, entidadeVelha.getTurma());
			stmt.setBigDecimal(4, (entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null));
			stmt.setBigDecimal(5, (entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null));
			stmt.setString(6, entidadeVelha.getSubdisciplina());
			stmt.setString(7, entidadeVelha.getDescricao());
			stmt.setString(8, entidadeNova.getDisciplina());
			stmt.setString(9, entidadeNova.getTurma());
			stmt.setBigDecimal(10, (entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null));
			stmt.setBigDecimal(11, (entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null));
			stmt.setString(12, entidadeNova.getSubdisciplina());
			stmt.setString(13, entidadeNova.getDescricao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			} else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Pre-delete hook, shaped like executePrI: the row goes in positions 2 to 7 and any values the
	 * procedure returns overwrite the entity before it is removed.
	 */
	@Override
	protected String executePrD(Ly_subdisciplina_turma entidade)
	{
		if (!existeEP("a_APrD_LY_SUBDISCIPLINA_TURMA"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_SUBDISCIPLINA_TURMA(?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getTurma());
			stmt.setBigDecimal(4, (entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null));
			stmt.setBigDecimal(5, (entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null));
			stmt.setString(6, entidade.getSubdisciplina());
			stmt.setString(7, entidade.getDescricao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setDisciplina(stmt.getString(2));
			entidade.setTurma(stmt.getString(3));
			entidade.setAno(stmt.getShort(4));
			entidade.setPeriodo(stmt.getByte(5));
			entidade.setSubdisciplina(stmt.getString(6));
			entidade.setDescricao(stmt.getString(7));
		} catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			} else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Post-delete hook: sends the deleted row and returns only the procedure's error output, or
	 * null when a_APoD_LY_SUBDISCIPLINA_TURMA is not present.
	 */
	@Override
	protected String executePoD(Ly_subdisciplina_turma entidade)
	{
		if (!existeEP("a_APoD_LY_SUBDISCIPLINA_TURMA"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_SUBDISCIPLINA_TURMA(?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getTurma());
			stmt.setBigDecimal(4, (entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null));
			stmt.setBigDecimal(5, (entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null));
			stmt.setString(6, entidade.getSubdisciplina());
			stmt.setString(7, entidade.getDescricao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			} else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

}
