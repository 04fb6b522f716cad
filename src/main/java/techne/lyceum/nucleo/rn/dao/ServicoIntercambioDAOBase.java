/*
 * Supplies the table name, column metadata, message texts and validation rules for LY_INTERCAMBIO
 * rows, plus calls to optional stored procedures around insert, update and delete. validarCampos
 * checks required fields and lengths. validarPrimaryKey checks whether the key exists through the
 * repository. validarForeignKey runs existence queries against LY_INSTITUICAO, LY_ALUNO and
 * LY_PERIODO_LETIVO, and every failure throws LyceumException with text from getErrorMessage. Each
 * execute method calls its procedure only when existeEP finds it, binds the row's seven columns
 * after a leading error slot, and returns that slot's text; three of them also copy the
 * procedure's outputs back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_intercambio;

/**
 * Classe de serviços de IntercambioBase
 */
public abstract class ServicoIntercambioDAOBase extends ServicoDAO<Ly_intercambio> 
{

	/**
	 * Retorna o nome da tabela que representa essa entidade
	 */
	public String getTabela() 
	{
		// The validation queries further down write the related table names directly in their SQL
		// instead of deriving them from this value.
		return "LY_INTERCAMBIO";

	}


	/**
	 * Retorna a definição das colunas dessa entidade
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		// Each column is one DataMap holding name, type and size. They are added in the same order
		// the stored procedure calls below bind parameters 2 to 8: ANO, PERIODO, ALUNO, DATA,
		// DATA_FINAL, TIPO, OUTRA_FACULDADE.
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		// These sizes match the limits enforced in validarTamanhoCampos: 4 for ANO, 2 for PERIODO,
		// 20 for ALUNO, 40 for TIPO and 20 for OUTRA_FACULDADE, so a change here needs the same
		// change there.
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);


		DataMap periodo = new DataMap();
		periodo.put("nomeColuna", "PERIODO");
		periodo.put("tipoColuna", "T_SEMESTRE2");
		periodo.put("tamanhoColuna", 2);
		listaColunas.add(periodo);


		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);


		DataMap data = new DataMap();
		data.put("nomeColuna", "DATA");
		data.put("tipoColuna", "T_DATA");
		// Both date columns declare size 23. validarTamanhoCampos does not check dates, so within
		// this class this number is only metadata.
		data.put("tamanhoColuna", 23);
		listaColunas.add(data);


		DataMap data_final = new DataMap();
		data_final.put("nomeColuna", "DATA_FINAL");
		data_final.put("tipoColuna", "T_DATA");
		data_final.put("tamanhoColuna", 23);
		listaColunas.add(data_final);


		DataMap tipo = new DataMap();
		tipo.put("nomeColuna", "TIPO");
		// TIPO is the only column given a plain SQL type name rather than a T_ prefixed type.
		tipo.put("tipoColuna", "varchar");
		tipo.put("tamanhoColuna", 40);
		listaColunas.add(tipo);


		DataMap outra_faculdade = new DataMap();
		outra_faculdade.put("nomeColuna", "OUTRA_FACULDADE");
		outra_faculdade.put("tipoColuna", "T_CODIGO");
		outra_faculdade.put("tamanhoColuna", 20);
		listaColunas.add(outra_faculdade);


		return listaColunas;
	}

	/**
	 * Retorna o texto referente a uma mensagem de erro
	 * Caso a mensagem não esteja cadastrada, retornará a própria chave
	 */
	public String getErrorMessage(String chave)
	{
		// For every known key, MensagemLyceum is consulted first, and a lookup that returns the
		// key itself counts as not registered. In that case the built-in Portuguese text is used.
		// For example, an unregistered key for a missing ano yields "Campo ano não informado." The
		// keys are tested one by one in this order.
		if (chave.equals("lyceum.ly_intercambio.cadastro.campo.ano.nao.informado"))
		{
			// A registered message costs two MensagemLyceum.get calls: one to compare against the
			// key and one to return it.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo ano não informado.";
		}

		if (chave.equals("lyceum.ly_intercambio.cadastro.tamanho.campo.ano.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo ano não permitido.";
		}

		if (chave.equals("lyceum.ly_intercambio.cadastro.campo.periodo.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo periodo não informado.";
		}

		if (chave.equals("lyceum.ly_intercambio.cadastro.tamanho.campo.periodo.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo periodo não permitido.";
		}

		if (chave.equals("lyceum.ly_intercambio.cadastro.campo.aluno.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo aluno não informado.";
		}

		if (chave.equals("lyceum.ly_intercambio.cadastro.tamanho.campo.aluno.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo aluno não permitido.";
		}

		if (chave.equals("lyceum.ly_intercambio.cadastro.campo.data.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo data não informado.";
		}

		if (chave.equals("lyceum.ly_intercambio.cadastro.tamanho.campo.tipo.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo tipo não permitido.";
		}

		if (chave.equals("lyceum.ly_intercambio.cadastro.tamanho.campo.outra_faculdade.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo outra_faculdade não permitido.";
		}

		if (chave.equals("lyceum.ly_intercambio.cadastro.intercambio.nao.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Intercambio não cadastrado.";
		}

		if (chave.equals("lyceum.ly_intercambio.cadastro.intercambio.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Intercambio já cadastrado.";
		}
		// The insercao and alteracao pairs below are reached through keys assembled at runtime in
		// the foreign key validators. Their spelling must stay in step with those concatenations,
		// or the raw key is shown instead.
		if (chave.equals("lyceum.ly_intercambio.cadastro.insercao.nao.permitida.nao.existe.instituicao.associado.a.intercambio"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Instituicao associado a Intercambio.";
		}
		if (chave.equals("lyceum.ly_intercambio.cadastro.alteracao.nao.permitida.nao.existe.instituicao.associado.a.intercambio"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Instituicao associado a Intercambio.";
		}
		if (chave.equals("lyceum.ly_intercambio.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.intercambio"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Aluno associado a Intercambio.";
		}
		if (chave.equals("lyceum.ly_intercambio.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.intercambio"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Aluno associado a Intercambio.";
		}
		if (chave.equals("lyceum.ly_intercambio.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.intercambio"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe PeriodoLetivo associado a Intercambio.";
		}
		if (chave.equals("lyceum.ly_intercambio.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.intercambio"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe PeriodoLetivo associado a Intercambio.";
		}

		// Any key not matched above, including a composed key with a misspelled segment, comes
		// back unchanged as the message text.
		return chave;
	}



	/*VALIDACOES DE INTEGRIDADE DA CLASSE INTERCAMBIO */
	protected void validarNull(Ly_intercambio entidade, boolean validaIdentity)
	{
		// Checks run in column order and stop at the first failure, so a record missing both ano
		// and aluno reports only the ano message. What counts as empty is decided by
		// Validacoes.ehNullOuVazio. DATA_FINAL, TIPO and OUTRA_FACULDADE are not required here.
		if (Validacoes.ehNullOuVazio(entidade.getAno()))
			throw new LyceumException(getErrorMessage("lyceum.ly_intercambio.cadastro.campo.ano.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getPeriodo()))
			throw new LyceumException(getErrorMessage("lyceum.ly_intercambio.cadastro.campo.periodo.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getAluno()))
			throw new LyceumException(getErrorMessage("lyceum.ly_intercambio.cadastro.campo.aluno.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getData()))
			throw new LyceumException(getErrorMessage("lyceum.ly_intercambio.cadastro.campo.data.nao.informado"));

	}
	protected void validarTamanhoCampos(Ly_intercambio entidade)
	{
		// ANO and PERIODO are numbers, so their length is measured on toString(). An ano of 12345
		// becomes "12345", five characters, and is rejected, while 9999 passes. Null values skip
		// every check here, leaving missing required fields to validarNull.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4)
			throw new LyceumException(getErrorMessage("lyceum.ly_intercambio.cadastro.tamanho.campo.ano.nao.permitido"));

		// A minus sign counts toward the limit: a periodo of -5 gives "-5" and passes, while 100
		// gives "100" and fails.
		if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2)
			throw new LyceumException(getErrorMessage("lyceum.ly_intercambio.cadastro.tamanho.campo.periodo.nao.permitido"));

		// String limits are compared against Java char counts, matching the sizes declared in
		// getDefinicaoColunas.
		if (entidade.getAluno() != null && entidade.getAluno().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_intercambio.cadastro.tamanho.campo.aluno.nao.permitido"));

		if (entidade.getTipo() != null && entidade.getTipo().length() > 40)
			throw new LyceumException(getErrorMessage("lyceum.ly_intercambio.cadastro.tamanho.campo.tipo.nao.permitido"));

		if (entidade.getOutra_faculdade() != null && entidade.getOutra_faculdade().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_intercambio.cadastro.tamanho.campo.outra_faculdade.nao.permitido"));

	}

	@Override
	protected void validarCampos(Ly_intercambio entidadeVelha, Ly_intercambio entidadeNova, OperacaoDAO operacao)
	{
		// An insertion has only the new record to check and a removal only the old one. An
		// alteration validates both, new first, so a bad new value is reported before any problem
		// in the stored old values. Any other operacao value passes without checks.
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





	@Override
	protected void validarPrimaryKey(Ly_intercambio entidadeVelha, Ly_intercambio entidadeNova, OperacaoDAO operacao)
	{
		// A removal requires the old record to have a key that exists in the repository.
		if (operacao == OperacaoDAO.REMOCAO)
		{
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_intercambio.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_intercambio.cadastro.intercambio.nao.cadastrado"));
		}
		else if (operacao == OperacaoDAO.ALTERACAO){
			// For an alteration a null key skips the lookup, and only the new record's key is
			// looked up.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_intercambio.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_intercambio.cadastro.intercambio.nao.cadastrado"));
		}
		else if (operacao == OperacaoDAO.INSERCAO)
		{
			// An insertion fails when the new key is already present; a null key skips the lookup.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_intercambio.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_intercambio.cadastro.intercambio.ja.cadastrado"));
		}
	}

	protected void validarForeignKeyFkLyIntercambioLyInstituicao(Ly_intercambio entidadeVelha, Ly_intercambio entidadeNova, OperacaoDAO operacao)
	{
		// Removals are not checked. A null outra_faculdade is accepted because the column is
		// optional, and on alteration an unchanged value returns early. The query therefore runs
		// only for a new or changed institution.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if(entidadeNova.getOutra_faculdade() == null)
			{
				return;
			}
			
			// equals is called on the new value, which is known to be non-null here. A null old
			// value simply compares unequal and leads to the lookup.
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOutra_faculdade().equals(entidadeVelha.getOutra_faculdade()))
				return;
			
			String query;
			query = " SELECT DISTINCT 1 FROM LY_INSTITUICAO WHERE ";
			query += " LY_INSTITUICAO.OUTRA_FACULDADE = :outra_faculdade ";
			// The value is bound through the named-parameter map rather than spliced into the SQL
			// text. The map key must match the :outra_faculdade placeholder.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("outra_faculdade", entidadeNova.getOutra_faculdade());
			// The message key embeds operacao.toString() in lower case. It must produce the
			// insercao or alteracao segment present in getErrorMessage, or the raw key becomes the
			// message.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_intercambio.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.instituicao.associado.a.intercambio"));
		}
	}

	protected void validarForeignKeyFkLyInterAlunoIntLyAluno(Ly_intercambio entidadeVelha, Ly_intercambio entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// Same pattern as the institution check: a null aluno is not checked here, since
			// validarNull rejects it first when validarCampos runs.
			if(entidadeNova.getAluno() == null)
			{
				return;
			}
			
			// On alteration an unchanged aluno skips the LY_ALUNO query; any other new value must
			// exist there.
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno()))
				return;
			
			String query;
			query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE ";
			query += " LY_ALUNO.ALUNO = :aluno ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aluno", entidadeNova.getAluno());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_intercambio.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.aluno.associado.a.intercambio"));
		}
	}

	protected void validarForeignKeyFkLyInterPerLetILyPerio(Ly_intercambio entidadeVelha, Ly_intercambio entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// The period reference is composite, so both periodo and ano must be present for the
			// check to run. On alteration it is skipped only when both are unchanged: going from
			// periodo 2, ano 1998 to periodo 2, ano 1999 still queries LY_PERIODO_LETIVO with the
			// new pair.
			if(entidadeNova.getPeriodo() == null || entidadeNova.getAno() == null)
			{
				return;
			}
			
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo()) && entidadeNova.getAno().equals(entidadeVelha.getAno()))
				return;
			
			String query;
			query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE ";
			query += " LY_PERIODO_LETIVO.PERIODO = :periodo ";
			query += " AND  LY_PERIODO_LETIVO.ANO = :ano ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeNova.getPeriodo());
			params.put("ano", entidadeNova.getAno());
			// Both placeholders, :periodo and :ano, are filled from the same params map, and a
			// match on both columns is needed for the row to count as existing.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_intercambio.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.periodoletivo.associado.a.intercambio"));
		}
	}

	@Override
	protected void validarForeignKey(Ly_intercambio entidadeVelha, Ly_intercambio entidadeNova, OperacaoDAO operacao)
	{
		// The three checks run in this fixed order and each throws on failure, so only the first
		// missing reference is reported.
		validarForeignKeyFkLyIntercambioLyInstituicao(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyInterAlunoIntLyAluno(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyInterPerLetILyPerio(entidadeVelha, entidadeNova, operacao);
	}





	@Override
	protected String executePrI(Ly_intercambio entidade)
	{
		// When existeEP returns false for the procedure name, the method returns null before any
		// statement is prepared, which callers can tell apart from an error string.
		if (!existeEP("a_APrI_LY_INTERCAMBIO"))
		{
			return null;
		}
		// The connection comes from the repository and is not closed here. Only the
		// CallableStatement is released, by try-with-resources.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_INTERCAMBIO(?,?,?,?,?,?,?,?)}"))
		{

			// Parameter 1 carries the procedure's error text out: it is sent as null and read back
			// after execution. Parameters 2 to 8 follow the column order of getDefinicaoColunas.
			stmt.setString(1, null);
			// ANO and PERIODO are sent as BigDecimal built from their short and byte values,
			// matching the NUMERIC output registration below. Dates become java.sql.Timestamp
			// through their epoch milliseconds.
			stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(3, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setString(4, entidade.getAluno());
			stmt.setTimestamp(5, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setTimestamp(6, entidade.getData_final() != null ? new java.sql.Timestamp(entidade.getData_final().getTime()) : null);
			stmt.setString(7, entidade.getTipo());
			stmt.setString(8, entidade.getOutra_faculdade());
			// Every position is also registered as output, so the procedure may change any column
			// value before the insert.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			// Outputs overwrite the entity in place. Under JDBC, getShort and getByte return 0 for
			// SQL NULL, so a null ANO or PERIODO comes back as 0, while strings and timestamps
			// stay null.
			entidade.setAno(stmt.getShort(2));
			entidade.setPeriodo(stmt.getByte(3));
			entidade.setAluno(stmt.getString(4));
			entidade.setData(stmt.getTimestamp(5));
			entidade.setData_final(stmt.getTimestamp(6));
			entidade.setTipo(stmt.getString(7));
			entidade.setOutra_faculdade(stmt.getString(8));
			

			// The error text is returned as read, null or empty included; deciding whether it
			// means failure is left to the caller.
			return erro;
		}
		catch(SQLException e)
		{
			// Every SQLException is rethrown as TechneApplicationException carrying only its
			// message, whatever the error code.
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}






	@Override
	protected String executePoI(Ly_intercambio entidade)
	{
		// Uses the same eight-parameter layout as executePrI, but only the error slot is
		// registered as output. Values the procedure produces are therefore not copied into the
		// entity.
		if (!existeEP("a_APoI_LY_INTERCAMBIO"))
		{
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_INTERCAMBIO(?,?,?,?,?,?,?,?)}"))
		{

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(3, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setString(4, entidade.getAluno());
			stmt.setTimestamp(5, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setTimestamp(6, entidade.getData_final() != null ? new java.sql.Timestamp(entidade.getData_final().getTime()) : null);
			stmt.setString(7, entidade.getTipo());
			stmt.setString(8, entidade.getOutra_faculdade());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			// Only position 1 is read back; the entity is left exactly as passed in.
			erro = stmt.getString(1);
			

			return erro;
		}
		catch(SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}






	@Override
	protected String executePrU(Ly_intercambio entidadeNova, Ly_intercambio entidadeVelha)
	{
		if (!existeEP("a_APrU_LY_INTERCAMBIO"))
		{
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Takes fifteen parameters: the error slot, then the old record's seven columns in
		// positions 2 to 8, then the new record's seven columns in 9 to 15. The method receives
		// entidadeNova first but binds entidadeVelha first.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_INTERCAMBIO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);
			stmt.setString(4, entidadeVelha.getAluno());
			stmt.setTimestamp(5, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			stmt.setTimestamp(6, entidadeVelha.getData_final() != null ? new java.sql.Timestamp(entidadeVelha.getData_final().getTime()) : null);
			stmt.setString(7, entidadeVelha.getTipo());
			stmt.setString(8, entidadeVelha.getOutra_faculdade());
			stmt.setBigDecimal(9, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(10, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
			stmt.setString(11, entidadeNova.getAluno());
			stmt.setTimestamp(12, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			stmt.setTimestamp(13, entidadeNova.getData_final() != null ? new java.sql.Timestamp(entidadeNova.getData_final().getTime()) : null);
			stmt.setString(14, entidadeNova.getTipo());
			stmt.setString(15, entidadeNova.getOutra_faculdade());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Only the new-value positions 9 to 15 are outputs, so the procedure can adjust the
			// new record but never the old one.
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(13, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			// The same null-to-zero rule for ANO and PERIODO described for executePrI applies here
			// to the new record.
			entidadeNova.setAno(stmt.getShort(9));
			entidadeNova.setPeriodo(stmt.getByte(10));
			entidadeNova.setAluno(stmt.getString(11));
			entidadeNova.setData(stmt.getTimestamp(12));
			entidadeNova.setData_final(stmt.getTimestamp(13));
			entidadeNova.setTipo(stmt.getString(14));
			entidadeNova.setOutra_faculdade(stmt.getString(15));

			return erro;
		}
		catch(SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}


	@Override
	protected String executePoU(Ly_intercambio entidadeNova, Ly_intercambio entidadeVelha)
	{
		if (!existeEP("a_APoU_LY_INTERCAMBIO"))
		{
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Binds the same fifteen values in the same order as executePrU, but registers and reads
		// back only the error text.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_INTERCAMBIO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);
			stmt.setString(4, entidadeVelha.getAluno());
			stmt.setTimestamp(5, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			stmt.setTimestamp(6, entidadeVelha.getData_final() != null ? new java.sql.Timestamp(entidadeVelha.getData_final().getTime()) : null);
			stmt.setString(7, entidadeVelha.getTipo());
			stmt.setString(8, entidadeVelha.getOutra_faculdade());
			stmt.setBigDecimal(9, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(10, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
			stmt.setString(11, entidadeNova.getAluno());
			stmt.setTimestamp(12, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			stmt.setTimestamp(13, entidadeNova.getData_final() != null ? new java.sql.Timestamp(entidadeNova.getData_final().getTime()) : null);
			stmt.setString(14, entidadeNova.getTipo());
			stmt.setString(15, entidadeNova.getOutra_faculdade());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			

			return erro;
		}
		catch(SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}






	@Override
	protected String executePrD(Ly_intercambio entidade)
	{
		if (!existeEP("a_APrD_LY_INTERCAMBIO"))
		{
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Mirrors executePrI for a removal: all eight positions are input and output, and the
		// outputs are copied into the entity being deleted.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_INTERCAMBIO(?,?,?,?,?,?,?,?)}"))
		{

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(3, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setString(4, entidade.getAluno());
			stmt.setTimestamp(5, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setTimestamp(6, entidade.getData_final() != null ? new java.sql.Timestamp(entidade.getData_final().getTime()) : null);
			stmt.setString(7, entidade.getTipo());
			stmt.setString(8, entidade.getOutra_faculdade());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			// As in executePrI, a SQL NULL for ANO or PERIODO is stored back as 0 by getShort and
			// getByte.
			entidade.setAno(stmt.getShort(2));
			entidade.setPeriodo(stmt.getByte(3));
			entidade.setAluno(stmt.getString(4));
			entidade.setData(stmt.getTimestamp(5));
			entidade.setData_final(stmt.getTimestamp(6));
			entidade.setTipo(stmt.getString(7));
			entidade.setOutra_faculdade(stmt.getString(8));

			return erro;
		}
		catch(SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}





	@Override
	protected String executePoD(Ly_intercambio entidade)
	{
		// Works like executePoI: it binds the removed row's seven columns after the error slot and
		// returns only the procedure's error text.
		if (!existeEP("a_APoD_LY_INTERCAMBIO"))
		{
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_INTERCAMBIO(?,?,?,?,?,?,?,?)}"))
		{

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(3, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setString(4, entidade.getAluno());
			stmt.setTimestamp(5, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setTimestamp(6, entidade.getData_final() != null ? new java.sql.Timestamp(entidade.getData_final().getTime()) : null);
			stmt.setString(7, entidade.getTipo());
			stmt.setString(8, entidade.getOutra_faculdade());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			

			return erro;
		}
		catch(SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}






}
