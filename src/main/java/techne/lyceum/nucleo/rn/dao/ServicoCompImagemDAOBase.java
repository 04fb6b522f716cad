/*
 * Validates and persists rows of the LY_COMP_IMAGEM table on top of the generic ServicoDAO, which
 * supplies the repository, the stored-procedure lookup and the OperacaoDAO value that steers each
 * check. validarCampos runs the required-field and length checks, validarPrimaryKey tests key
 * existence through the repository, and validarForeignKey runs existence queries against LY_ALUNO
 * and LY_IMAGEM. Every failure is a LyceumException whose text comes from getErrorMessage. The
 * execute methods call optional stored procedures with the row's seven columns and skip the call
 * when the procedure is absent. The insert, update and delete variants whose names contain Pr copy
 * the procedure's returned values back onto the entity, while the Po variants read only the error
 * text.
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
import techne.lyceum.nucleo.tabela.Ly_comp_imagem;

/**
 * Declared abstract, so it is used through a subclass; the table-specific rules for the hooks
 * inherited from ServicoDAO are kept here.
 */
public abstract class ServicoCompImagemDAOBase extends ServicoDAO<Ly_comp_imagem>
{
	/**
	 * Table name as stored in the database; each procedure name called below ends with this same
	 * name.
	 */
	public String getTabela()
	{
		return "LY_COMP_IMAGEM";
	}

	/**
	 * Builds a new list on each call that describes the seven columns in table order, each as a
	 * DataMap with name, domain type and size. The sizes match the limits that
	 * validarTamanhoCampos enforces, e.g. 20 for DISCIPLINA and 4 for ANO.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		disciplina.put("tamanhoColuna", 20);
		listaColunas.add(disciplina);

		DataMap turma = new DataMap();
		turma.put("nomeColuna", "TURMA");
		turma.put("tipoColuna", "T_CODIGO");
		turma.put("tamanhoColuna", 20);
		listaColunas.add(turma);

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

		DataMap imagem = new DataMap();
		imagem.put("nomeColuna", "IMAGEM");
		imagem.put("tipoColuna", "T_NUMERO");
		imagem.put("tamanhoColuna", 10);
		listaColunas.add(imagem);

		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);

		// ORDEM is described here and length-checked, but validarNull never requires it.
		DataMap ordem = new DataMap();
		ordem.put("nomeColuna", "ORDEM");
		ordem.put("tipoColuna", "T_NUMERO");
		ordem.put("tamanhoColuna", 10);
		listaColunas.add(ordem);

		return listaColunas;
	}

	/**
	 * Maps a message key to its text. A key recognised below is first looked up in MensagemLyceum,
	 * and when that lookup hands back the key unchanged, the built-in Portuguese default is used
	 * instead. Any other key is returned as is. chave must not be null, since every branch calls
	 * chave.equals on it.
	 */
	public String getErrorMessage(String chave)
	{
		if (chave.equals("lyceum.ly_comp_imagem.cadastro.campo.disciplina.nao.informado"))
		{
			// A lookup that returns the key itself is read as no configured translation. When a
			// translation exists, the lookup runs twice, once to test and once to return.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}

			return "Campo disciplina não informado.";
		}
		else if (chave.equals("lyceum.ly_comp_imagem.cadastro.tamanho.campo.disciplina.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo disciplina não permitido.";
		}
		else if (chave.equals("lyceum.ly_comp_imagem.cadastro.campo.turma.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}

			return "Campo turma não informado.";
		}
		else if (chave.equals("lyceum.ly_comp_imagem.cadastro.tamanho.campo.turma.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo turma não permitido.";
		}
		else if (chave.equals("lyceum.ly_comp_imagem.cadastro.campo.ano.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}

			return "Campo ano não informado.";
		}
		else if (chave.equals("lyceum.ly_comp_imagem.cadastro.tamanho.campo.ano.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo ano não permitido.";
		}
		else if (chave.equals("lyceum.ly_comp_imagem.cadastro.campo.semestre.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}

			return "Campo semestre não informado.";
		}
		else if (chave.equals("lyceum.ly_comp_imagem.cadastro.tamanho.campo.semestre.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo semestre não permitido.";
		}
		else if (chave.equals("lyceum.ly_comp_imagem.cadastro.campo.imagem.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}

			return "Campo imagem não informado.";
		}
		else if (chave.equals("lyceum.ly_comp_imagem.cadastro.tamanho.campo.imagem.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo imagem não permitido.";
		}
		else if (chave.equals("lyceum.ly_comp_imagem.cadastro.campo.aluno.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}

			return "Campo aluno não informado.";
		}
		else if (chave.equals("lyceum.ly_comp_imagem.cadastro.tamanho.campo.aluno.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo aluno não permitido.";
		}
		else if (chave.equals("lyceum.ly_comp_imagem.cadastro.tamanho.campo.ordem.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo ordem não permitido.";
		}
		else if (chave.equals("lyceum.ly_comp_imagem.cadastro.compimagem.nao.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}

			return "CompImagem não cadastrado.";
		}
		else if (chave.equals("lyceum.ly_comp_imagem.cadastro.compimagem.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}

			return "CompImagem já cadastrado.";
		}
		else if (chave.equals("lyceum.ly_comp_imagem.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.compimagem"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}

			return "Inserção não permitida: não existe Aluno associado a CompImagem.";
		}
		else if (chave.equals("lyceum.ly_comp_imagem.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.compimagem"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}

			return "Alteração não permitida: não existe Aluno associado a CompImagem.";
		}
		else if (chave.equals("lyceum.ly_comp_imagem.cadastro.insercao.nao.permitida.nao.existe.imagem.associado.a.compimagem"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}

			return "Inserção não permitida: não existe Imagem associado a CompImagem.";
		}
		else if (chave.equals("lyceum.ly_comp_imagem.cadastro.alteracao.nao.permitida.nao.existe.imagem.associado.a.compimagem"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}

			return "Alteração não permitida: não existe Imagem associado a CompImagem.";
		}

		// Unrecognised keys come back verbatim, so a caller still receives a non-null string to
		// show.
		return chave;
	}

	/**
	 * Throws on the first of the six required fields that Validacoes.ehNullOuVazio flags, checking
	 * in the order disciplina, turma, ano, semestre, imagem, aluno. ordem is never checked here.
	 */
	protected void validarNull(Ly_comp_imagem entidade, boolean validaIdentity)
	{
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_comp_imagem.cadastro.campo.disciplina.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getTurma()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_comp_imagem.cadastro.campo.turma.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getAno()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_comp_imagem.cadastro.campo.ano.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getSemestre()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_comp_imagem.cadastro.campo.semestre.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getImagem()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_comp_imagem.cadastro.campo.imagem.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getAluno()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_comp_imagem.cadastro.campo.aluno.nao.informado"));
		}
	}

	/**
	 * Rejects any non-null field longer than its column size from getDefinicaoColunas; null fields
	 * pass here and are left to validarNull. Numeric fields are measured by their decimal string,
	 * so ano 20245 gives "20245", five characters, and fails the limit of 4. A minus sign also
	 * counts as one character.
	 */
	protected void validarTamanhoCampos(Ly_comp_imagem entidade)
	{
		if ((entidade.getDisciplina() != null) && (entidade.getDisciplina().length() > 20))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_comp_imagem.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}

		if ((entidade.getTurma() != null) && (entidade.getTurma().length() > 20))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_comp_imagem.cadastro.tamanho.campo.turma.nao.permitido"));
		}

		if ((entidade.getAno() != null) && (entidade.getAno().toString().length() > 4))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_comp_imagem.cadastro.tamanho.campo.ano.nao.permitido"));
		}

		if ((entidade.getSemestre() != null) && (entidade.getSemestre().toString().length() > 2))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_comp_imagem.cadastro.tamanho.campo.semestre.nao.permitido"));
		}

		if ((entidade.getImagem() != null) && (entidade.getImagem().toString().length() > 10))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_comp_imagem.cadastro.tamanho.campo.imagem.nao.permitido"));
		}

		if ((entidade.getAluno() != null) && (entidade.getAluno().length() > 20))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_comp_imagem.cadastro.tamanho.campo.aluno.nao.permitido"));
		}

		// ordem allows up to ten characters, so 9999999999 passes and 10000000000 is rejected.
		if ((entidade.getOrdem() != null) && (entidade.getOrdem().toString().length() > 10))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_comp_imagem.cadastro.tamanho.campo.ordem.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity to check by operation: the new one on insert, the old one on delete,
	 * and both on update. On update the new one is checked first, so its error is the one
	 * reported. Any other operation value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_comp_imagem entidadeVelha, Ly_comp_imagem entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO)
		{
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO)
		{
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Key existence rules by operation. On delete, the old entity must have a key that the
	 * repository finds. On update, a non-null key of the new entity must already exist. On insert,
	 * a non-null key of the new entity must not exist yet. A null key on update or insert skips
	 * the lookup.
	 */
	@Override
	protected void validarPrimaryKey(Ly_comp_imagem entidadeVelha, Ly_comp_imagem entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			if ((entidadeVelha.getPK() == null) || !(getRepositorio().existePK(entidadeVelha.getPK(), Ly_comp_imagem.class)))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_comp_imagem.cadastro.compimagem.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			if ((entidadeNova.getPK() != null) && !(getRepositorio().existePK(entidadeNova.getPK(), Ly_comp_imagem.class)))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_comp_imagem.cadastro.compimagem.nao.cadastrado"));
			}
		}
		else if ((operacao == OperacaoDAO.INSERCAO) && (entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_comp_imagem.class)))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_comp_imagem.cadastro.compimagem.ja.cadastrado"));
		}
	}


	/**
	 * Confirms that the aluno code refers to an LY_ALUNO row. Only insert and update are checked,
	 * and a null aluno is skipped. On update, an unchanged aluno skips the query.
	 */
	protected void validarForeignKeyFkLyCompAlCompimLyAluno(Ly_comp_imagem entidadeVelha, Ly_comp_imagem entidadeNova, OperacaoDAO operacao)
	{
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
		{
			if (entidadeNova.getAluno() == null)
			{
				return;
			}

			if (operacao == OperacaoDAO.ALTERACAO)
			{
				if ((entidadeNova.getAluno().equals(entidadeVelha.getAluno())))
				{
					return;
				}
			}

			// The value is bound as the named parameter :aluno rather than concatenated into the
			// SQL text.
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO WHERE ");

			query.append(" LY_ALUNO.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();

			params.put("aluno", entidadeNova.getAluno());
			if (!(getRepositorio().existeRegistroSql(query.toString(), params)))
			{
				// The key is built from the operation. When operacao.toString() is ALTERACAO,
				// lowercasing gives lyceum.ly_comp_imagem.cadastro.alteracao.nao.permitida...,
				// which getErrorMessage recognises. A spelling it lacks comes back as the raw key.
				throw new LyceumException(getErrorMessage(new StringBuilder()
						.append("lyceum.ly_comp_imagem.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.aluno.associado.a.compimagem")
						.toString()));
			}
		}
	}

	/**
	 * Confirms that the five-part reference ano, disciplina, turma, imagem and semestre matches an
	 * LY_IMAGEM row. Any null part skips the check. On update, the query runs only when at least
	 * one of the five parts differs from the old entity.
	 */
	protected void validarForeignKeyFkLyCompImagemCoLyImage(Ly_comp_imagem entidadeVelha, Ly_comp_imagem entidadeNova, OperacaoDAO operacao)
	{
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
		{
			if ((entidadeNova.getAno() == null) || (entidadeNova.getDisciplina() == null) || (entidadeNova.getTurma() == null) || (entidadeNova.getImagem() == null) || (entidadeNova.getSemestre() == null))
			{
				return;
			}

			if (operacao == OperacaoDAO.ALTERACAO)
			{
				if ((entidadeNova.getAno().equals(entidadeVelha.getAno())) && (entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())) && (entidadeNova.getTurma().equals(entidadeVelha.getTurma())) && (entidadeNova.getImagem().equals(entidadeVelha.getImagem())) && (entidadeNova.getSemestre().equals(entidadeVelha.getSemestre())))
				{
					return;
				}
			}

			// Each part is an AND-ed equality on a named parameter, so all five must match within
			// the same LY_IMAGEM row.
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_IMAGEM WHERE ");

			query.append(" LY_IMAGEM.ANO = :ano ");

			query.append(" AND ");

			query.append(" LY_IMAGEM.DISCIPLINA = :disciplina ");

			query.append(" AND ");

			query.append(" LY_IMAGEM.TURMA = :turma ");

			query.append(" AND ");

			query.append(" LY_IMAGEM.IMAGEM = :imagem ");

			query.append(" AND ");

			query.append(" LY_IMAGEM.SEMESTRE = :semestre ");

			Map<String, Object> params = new HashMap<>();

			params.put("ano", entidadeNova.getAno());

			params.put("disciplina", entidadeNova.getDisciplina());

			params.put("turma", entidadeNova.getTurma());

			params.put("imagem", entidadeNova.getImagem());

			params.put("semestre", entidadeNova.getSemestre());
			if (!(getRepositorio().existeRegistroSql(query.toString(), params)))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder()
						.append("lyceum.ly_comp_imagem.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.imagem.associado.a.compimagem")
						.toString()));
			}
		}
	}

	/**
	 * The aluno reference is checked before the image reference, so when both are missing, the
	 * aluno error is the one thrown.
	 */
	@Override
	protected void validarForeignKey(Ly_comp_imagem entidadeVelha, Ly_comp_imagem entidadeNova, OperacaoDAO operacao)
	{
		validarForeignKeyFkLyCompAlCompimLyAluno(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyCompImagemCoLyImage(entidadeVelha, entidadeNova, operacao);
	}


	/**
	 * Calls the insert procedure a_APrI_LY_COMP_IMAGEM and returns its first parameter as the
	 * error text. It returns null without any call when existeEP reports the procedure absent.
	 * Positions 2 to 8 are registered as in/out, so the procedure may rewrite the row, and the
	 * entity is updated from them after execution.
	 */
	@Override
	protected String executePrI(Ly_comp_imagem entidade)
	{
		if (!existeEP("a_APrI_LY_COMP_IMAGEM"))
			return null;

		// The connection comes from the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_COMP_IMAGEM(?,?,?,?,?,?,?,?)}"))
		{

		// Position 1 is sent as SQL NULL and registered below as the VARCHAR output that carries
		// the procedure's error text.
		stmt.setString(1, null);
		stmt.setString(2, entidade.getDisciplina());
		stmt.setString(3, entidade.getTurma());
		// Numeric fields are sent as BigDecimal to match the NUMERIC registrations below, e.g. ano
		// 2024 is sent as 2024. A null field is bound as SQL NULL.
		stmt.setBigDecimal(4, (entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null));
		stmt.setBigDecimal(5, (entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null));
		stmt.setBigDecimal(6, (entidade.getImagem() != null ? new BigDecimal(entidade.getImagem()) : null));
		stmt.setString(7, entidade.getAluno());
		stmt.setBigDecimal(8, (entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null));


		stmt.registerOutParameter(1, Types.VARCHAR);
		stmt.registerOutParameter(2, Types.VARCHAR);
		stmt.registerOutParameter(3, Types.VARCHAR);
		stmt.registerOutParameter(4, Types.NUMERIC);
		stmt.registerOutParameter(5, Types.NUMERIC);
		stmt.registerOutParameter(6, Types.NUMERIC);
		stmt.registerOutParameter(7, Types.VARCHAR);
		stmt.registerOutParameter(8, Types.NUMERIC);

			stmt.execute();

			erro = stmt.getString(1);

			entidade.setDisciplina(stmt.getString(2));
			entidade.setTurma(stmt.getString(3));
			// A SQL NULL read back through getShort, getByte or getLong arrives as 0 for the key
			// columns ano, semestre and imagem. ordem is checked with getObject first, so an ordem
			// returned NULL stays null.
			entidade.setAno(stmt.getShort(4));
			entidade.setSemestre(stmt.getByte(5));
			entidade.setImagem(stmt.getLong(6));
			entidade.setAluno(stmt.getString(7));
			entidade.setOrdem(stmt.getObject(8) == null ? null : stmt.getLong(8));

			return erro;
		}
		catch (SQLException e)
		{
			// Both branches wrap the SQLException's message in a TechneApplicationException, so
			// the caller receives the database's text.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APoI_LY_COMP_IMAGEM with the same eight positions as executePrI. Only position 1 is
	 * an output here, so the entity is left as it was and only the error text is returned.
	 */
	@Override
	protected String executePoI(Ly_comp_imagem entidade)
	{
		if (!existeEP("a_APoI_LY_COMP_IMAGEM"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_COMP_IMAGEM(?,?,?,?,?,?,?,?)}"))
		{

		stmt.setString(1, null);
		stmt.setString(2, entidade.getDisciplina());
		stmt.setString(3, entidade.getTurma());
		stmt.setBigDecimal(4, (entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null));
		stmt.setBigDecimal(5, (entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null));
		stmt.setBigDecimal(6, (entidade.getImagem() != null ? new BigDecimal(entidade.getImagem()) : null));
		stmt.setString(7, entidade.getAluno());
		stmt.setBigDecimal(8, (entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null));

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APrU_LY_COMP_IMAGEM with fifteen positions: 1 is the error output, 2 to 8 carry the
	 * old row as inputs only, and 9 to 15 carry the new row as in/out. After execution only
	 * entidadeNova is overwritten from positions 9 to 15, and entidadeVelha is not changed. The
	 * method takes the new entity first, while the call sends the old row first.
	 */
	@Override
	protected String executePrU(Ly_comp_imagem entidadeNova, Ly_comp_imagem entidadeVelha)
	{
		if (!existeEP("a_APrU_LY_COMP_IMAGEM"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_COMP_IMAGEM(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{

			stmt.setString(1, null);
		stmt.setString(2, entidadeVelha.getDisciplina());
		stmt.setString(3, entidadeVelha.getTurma());
		stmt.setBigDecimal(4, (entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null));
		stmt.setBigDecimal(5, (entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null));
		stmt.setBigDecimal(6, (entidadeVelha.getImagem() != null ? new BigDecimal(entidadeVelha.getImagem()) : null));
		stmt.setString(7, entidadeVelha.getAluno());
		stmt.setBigDecimal(8, (entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem()) : null));
		stmt.setString(9, entidadeNova.getDisciplina());
		stmt.setString(10, entidadeNova.getTurma());
		stmt.setBigDecimal(11, (entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null));
		stmt.setBigDecimal(12, (entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null));
		stmt.setBigDecimal(13, (entidadeNova.getImagem() != null ? new BigDecimal(entidadeNova.getImagem()) : null));
		stmt.setString(14, entidadeNova.getAluno());
		stmt.setBigDecimal(15, (entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem()) : null));


		stmt.registerOutParameter(1, Types.VARCHAR);
		stmt.registerOutParameter(9, Types.VARCHAR);
		stmt.registerOutParameter(10, Types.VARCHAR);
		stmt.registerOutParameter(11, Types.NUMERIC);
		stmt.registerOutParameter(12, Types.NUMERIC);
		stmt.registerOutParameter(13, Types.NUMERIC);
		stmt.registerOutParameter(14, Types.VARCHAR);
		stmt.registerOutParameter(15, Types.NUMERIC);

			stmt.execute();

			erro = stmt.getString(1);
			entidadeNova.setDisciplina(stmt.getString(9));
			entidadeNova.setTurma(stmt.getString(10));
			entidadeNova.setAno(stmt.getShort(11));
			entidadeNova.setSemestre(stmt.getByte(12));
			entidadeNova.setImagem(stmt.getLong(13));
			entidadeNova.setAluno(stmt.getString(14));
			entidadeNova.setOrdem(stmt.getObject(15) == null ? null : stmt.getLong(15));

			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APoU_LY_COMP_IMAGEM with the same fifteen positions as executePrU but registers only
	 * the error output, so neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_comp_imagem entidadeNova, Ly_comp_imagem entidadeVelha)
	{
		if (!existeEP("a_APoU_LY_COMP_IMAGEM"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_COMP_IMAGEM(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getDisciplina());
			stmt.setString(3, entidadeVelha.getTurma());
			stmt.setBigDecimal(4, (entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null));
			stmt.setBigDecimal(5, (entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null));
			stmt.setBigDecimal(6, (entidadeVelha.getImagem() != null ? new BigDecimal(entidadeVelha.getImagem()) : null));
			stmt.setString(7, entidadeVelha.getAluno());
			stmt.setBigDecimal(8, (entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem()) : null));
			stmt.setString(9, entidadeNova.getDisciplina());
			stmt.setString(10, entidadeNova.getTurma());
			stmt.setBigDecimal(11, (entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null));
			stmt.setBigDecimal(12, (entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null));
			stmt.setBigDecimal(13, (entidadeNova.getImagem() != null ? new BigDecimal(entidadeNova.getImagem()) : null));
			stmt.setString(14, entidadeNova.getAluno());
			stmt.setBigDecimal(15, (entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem()) : null));

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}


	/**
	 * Calls the delete procedure a_APrD_LY_COMP_IMAGEM with the same in/out layout as executePrI.
	 * The entity being removed is overwritten with whatever the procedure returns in positions 2
	 * to 8.
	 */
	@Override
	protected String executePrD(Ly_comp_imagem entidade)
	{
		if (!existeEP("a_APrD_LY_COMP_IMAGEM"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_COMP_IMAGEM(?,?,?,?,?,?,?,?)}"))
		{

		stmt.setString(1, null);
		stmt.setString(2, entidade.getDisciplina());
		stmt.setString(3, entidade.getTurma());
		stmt.setBigDecimal(4, (entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null));
		stmt.setBigDecimal(5, (entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null));
		stmt.setBigDecimal(6, (entidade.getImagem() != null ? new BigDecimal(entidade.getImagem()) : null));
		stmt.setString(7, entidade.getAluno());
		stmt.setBigDecimal(8, (entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null));


		stmt.registerOutParameter(1, Types.VARCHAR);
		stmt.registerOutParameter(2, Types.VARCHAR);
		stmt.registerOutParameter(3, Types.VARCHAR);
		stmt.registerOutParameter(4, Types.NUMERIC);
		stmt.registerOutParameter(5, Types.NUMERIC);
		stmt.registerOutParameter(6, Types.NUMERIC);
		stmt.registerOutParameter(7, Types.VARCHAR);
		stmt.registerOutParameter(8, Types.NUMERIC);

			stmt.execute();

			erro = stmt.getString(1);

			entidade.setDisciplina(stmt.getString(2));
			entidade.setTurma(stmt.getString(3));
			entidade.setAno(stmt.getShort(4));
			entidade.setSemestre(stmt.getByte(5));
			entidade.setImagem(stmt.getLong(6));
			entidade.setAluno(stmt.getString(7));
			entidade.setOrdem(stmt.getObject(8) == null ? null : stmt.getLong(8));

			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APoD_LY_COMP_IMAGEM with the entity's values and reads back only the error text; the
	 * entity is not modified.
	 */
	@Override
	protected String executePoD(Ly_comp_imagem entidade)
	{
		if (!existeEP("a_APoD_LY_COMP_IMAGEM"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_COMP_IMAGEM(?,?,?,?,?,?,?,?)}"))
		{

		stmt.setString(1, null);
		stmt.setString(2, entidade.getDisciplina());
		stmt.setString(3, entidade.getTurma());
		stmt.setBigDecimal(4, (entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null));
		stmt.setBigDecimal(5, (entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null));
		stmt.setBigDecimal(6, (entidade.getImagem() != null ? new BigDecimal(entidade.getImagem()) : null));
		stmt.setString(7, entidade.getAluno());
		stmt.setBigDecimal(8, (entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null));

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();

			// SQL NULL left in position 1 reaches the caller as null, the same value returned when
			// the procedure does not exist.
			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

}
