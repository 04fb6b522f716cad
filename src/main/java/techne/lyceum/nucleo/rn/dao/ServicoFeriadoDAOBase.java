/*
 * Describes the LY_FERIADO table to the ServicoDAO base and checks holiday entities before they
 * are inserted, changed or removed. The overridden validation hooks each receive the old entity,
 * the new entity and the operation, and the operation decides which entity is checked. Failures
 * throw LyceumException with text from getErrorMessage. The checks cover required fields, string
 * lengths, key existence, a turno that must exist in LY_TURNO, and rows in LY_FERIADO_FACULDADE or
 * LY_FERIADO_UNID_FIS that block removal. The executeP methods call optional stored procedures and
 * return the text left in each procedure's first parameter.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_feriado;

/**
 * <b>Service</b> para tabela LY_FERIADO<br/>
 * <br/>
 * Classe de serviço de acesso ao banco.
 */
public abstract class ServicoFeriadoDAOBase extends ServicoDAO<Ly_feriado>
{
	/**
	 * Retorna nome da tabela vinculada ao serviço.
	 */
	 
	public String getTabela()
	{
		return "LY_FERIADO";
	}
	
	/**
	 * Retorna um <code>List</code> com a definição das colunas da tabela vinculada.
	 */
	
	public List<DataMap> getDefinicaoColunas()
	{
		// Builds a new list on each call, ordered TURNO, DATA, TIPO, where each entry is a DataMap
		// with the keys nomeColuna, tipoColuna and tamanhoColuna.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap turno = new DataMap();
		turno.put("nomeColuna",		"TURNO");
		turno.put("tipoColuna",		"T_CODIGO");
		// The size 20 is the same limit validarTamanhoCampos enforces on turno.
		turno.put("tamanhoColuna",		20);
		listaColunas.add(turno);
		
		DataMap data = new DataMap();
		data.put("nomeColuna",		"DATA");
		data.put("tipoColuna",		"T_DATA");
		// DATA has no length check in validarTamanhoCampos, because the entity holds it as a date
		// value rather than a string.
		data.put("tamanhoColuna",		23);
		listaColunas.add(data);
		
		DataMap tipo = new DataMap();
		tipo.put("nomeColuna",		"TIPO");
		tipo.put("tipoColuna",		"varchar");
		// The size 20 is the same limit validarTamanhoCampos enforces on tipo.
		tipo.put("tamanhoColuna",		20);
		listaColunas.add(tipo);
		
		return listaColunas;
	}
	
	// Mensagens //---------------------------------------------------------------------------
	
	public String getErrorMessage(String chave)
	{
		// Each known key is passed to MensagemLyceum.get. If the lookup returns text that differs
		// from the key, that text is used; if it returns the key itself, the built-in Portuguese
		// text is used. For example, when the lookup echoes
		// "lyceum.ly_feriado.cadastro.campo.data.nao.informado", the result is "Campo data não
		// informado.". chave must not be null, because chave.equals is called on it first.
		if (chave.equals("lyceum.ly_feriado.cadastro.campo.turno.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo turno não informado.";
		}
		if (chave.equals("lyceum.ly_feriado.cadastro.tamanho.campo.turno.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo turno não permitido.";
		}
		if (chave.equals("lyceum.ly_feriado.cadastro.campo.data.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo data não informado.";
		}
		if (chave.equals("lyceum.ly_feriado.cadastro.campo.tipo.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo tipo não informado.";
		}
		if (chave.equals("lyceum.ly_feriado.cadastro.tamanho.campo.tipo.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo tipo não permitido.";
		}
		if (chave.equals("lyceum.ly_feriado.cadastro.feriado.nao.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Feriado não cadastrado.";
		}
		if (chave.equals("lyceum.ly_feriado.cadastro.feriado.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Feriado já cadastrado.";
		}
		
		// These two turno keys are built at run time by validarForeignKeyFkLyFeriaTurnoCalLyTurno
		// from the operation name, so they must keep this exact spelling.
		if (chave.equals("lyceum.ly_feriado.cadastro.insercao.nao.permitida.nao.existe.turno.associado.a.feriado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Turno associado a Feriado.";
		}
		if (chave.equals("lyceum.ly_feriado.cadastro.alteracao.nao.permitida.nao.existe.turno.associado.a.feriado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Turno associado a Feriado.";
		}
		// The removal keys for both reference tables are built the same way by the
		// validarReference methods.
		if (chave.equals("lyceum.ly_feriado.cadastro.remocao.nao.permitida.existe.feriado.associado.a.feriadofaculdade"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe Feriado associado a FeriadoFaculdade.";
		}
		if (chave.equals("lyceum.ly_feriado.cadastro.alteracao.nao.permitida.existe.feriado.associado.a.feriadofaculdade"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe Feriado associado a FeriadoFaculdade.";
		}
		if (chave.equals("lyceum.ly_feriado.cadastro.remocao.nao.permitida.existe.feriado.associado.a.feriadounidfis"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe Feriado associado a FeriadoUnidFis.";
		}
		if (chave.equals("lyceum.ly_feriado.cadastro.alteracao.nao.permitida.existe.feriado.associado.a.feriadounidfis"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe Feriado associado a FeriadoUnidFis.";
		}
		
		// A key that matches none of the cases above is returned as is, so the exception message
		// is then the raw key.
		return chave;
	}
	
	// Validações de null //---------------------------------------------------------------------------
	
	protected void validarNull(Ly_feriado entidade, boolean validaIdentity)
	{
		// The fields are checked in the order turno, data, tipo, so only the first missing field
		// is reported.
		if (Validacoes.ehNullOuVazio(entidade.getTurno()))
			throw new LyceumException(getErrorMessage("lyceum.ly_feriado.cadastro.campo.turno.nao.informado"));
		
		if (Validacoes.ehNullOuVazio(entidade.getData()))
			throw new LyceumException(getErrorMessage("lyceum.ly_feriado.cadastro.campo.data.nao.informado"));
		
		if (Validacoes.ehNullOuVazio(entidade.getTipo()))
			throw new LyceumException(getErrorMessage("lyceum.ly_feriado.cadastro.campo.tipo.nao.informado"));
		
	}
	
	// Validações de tamanho dos campos //---------------------------------------------------------------------------
	
	protected void validarTamanhoCampos(Ly_feriado entidade)
	{
		// A null field passes this check, because validarNull rejects nulls. The limit is compared
		// with String.length, so a 20-character turno passes and a 21-character one throws.
		if (entidade.getTurno() != null && entidade.getTurno().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_feriado.cadastro.tamanho.campo.turno.nao.permitido"));
		
		if (entidade.getTipo() != null && entidade.getTipo().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_feriado.cadastro.tamanho.campo.tipo.nao.permitido"));
	}
	
	// Validações //---------------------------------------------------------------------------
	
	@Override
	protected void validarCampos(Ly_feriado entidadeVelha, Ly_feriado entidadeNova, OperacaoDAO operacao)
	{
		// An insertion checks only the new entity and a removal only the old one. An alteration
		// checks both, new first, so a problem in the new entity is reported before one in the
		// old. Any other operation value passes without checks.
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
	protected void validarPrimaryKey(Ly_feriado entidadeVelha, Ly_feriado entidadeNova, OperacaoDAO operacao)
	{
		// A removal needs a non-null key that the repository reports as existing. An alteration
		// rejects only a non-null key that does not exist. An insertion rejects only a non-null
		// key that already exists, so a null key passes both of these.
		if (operacao == OperacaoDAO.REMOCAO)
		{
			if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_feriado.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_feriado.cadastro.feriado.nao.cadastrado"));
			
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_feriado.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_feriado.cadastro.feriado.nao.cadastrado"));
			
		}
		else if (operacao == OperacaoDAO.INSERCAO)
		{
			if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_feriado.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_feriado.cadastro.feriado.ja.cadastrado"));
			
		}
	}
	
	// Validações de FK's //---------------------------------------------------------------------------
	
	protected void validarForeignKeyFkLyFeriaTurnoCalLyTurno(Ly_feriado entidadeVelha, Ly_feriado entidadeNova, OperacaoDAO operacao)
	{
		// A removal skips this check; only the new entity's turno is looked up.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// A null turno is not looked up in LY_TURNO.
			if (entidadeNova.getTurno() == null)
				return;
			// On an alteration that leaves turno unchanged (compared with equals), no query is
			// run.
			if (operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getTurno().equals(entidadeVelha.getTurno())))
				return;
			
			// SELECT DISTINCT 1 only tests whether a row exists; :turno is bound by name from
			// params.
			String query =
				" SELECT DISTINCT 1 FROM LY_TURNO WHERE  LY_TURNO.TURNO = :turno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("turno",		entidadeNova.getTurno());
			
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_feriado.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.turno.associado.a.feriado"));
			
		}
		
	}
	
	@Override
	protected void validarForeignKey(Ly_feriado entidadeVelha, Ly_feriado entidadeNova, OperacaoDAO operacao)
	{
		// turno against LY_TURNO is the only foreign key checked for this table.
		validarForeignKeyFkLyFeriaTurnoCalLyTurno(entidadeVelha, entidadeNova, operacao);
		
	}
	
	// Validações de References //---------------------------------------------------------------------------
	
	protected void validarReferenceFkLyFeriadoFacFeriado(Ly_feriado entidadeVelha, Ly_feriado entidadeNova, OperacaoDAO operacao)
	{
		/* REMOCAO NÃO PERMITIDA */
		if (operacao == OperacaoDAO.REMOCAO)
		{
			// On removal, the old entity is the row being deleted, so its turno, tipo and data are
			// all bound. A row in LY_FERIADO_FACULDADE that matches all three blocks the removal.
			String query =
				" SELECT DISTINCT 1 FROM LY_FERIADO_FACULDADE WHERE  LY_FERIADO_FACULDADE.TURNO = :turno  AND  LY_FERIADO_FACULDADE.TIPO = :tipo  AND  LY_FERIADO_FACULDADE.DATA = :data ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("turno",	entidadeVelha.getTurno());
			params.put("tipo",		entidadeVelha.getTipo());
			params.put("data",		entidadeVelha.getData());
			
			// If operacao.toString() gives "REMOCAO", the lower-cased key becomes
			// "...remocao.nao.permitida.existe.feriado.associado.a.feriadofaculdade", which is one
			// of the keys getErrorMessage handles.
			if (this.getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_feriado.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.feriado.associado.a.feriadofaculdade"));
			
		}
		
	}
	
	protected void validarReferenceFkLyFeriadoUfFeriado(Ly_feriado entidadeVelha, Ly_feriado entidadeNova, OperacaoDAO operacao)
	{
		/* REMOCAO NÃO PERMITIDA */
		if (operacao == OperacaoDAO.REMOCAO)
		{
			// This is the same three-column match as the LY_FERIADO_FACULDADE check, run against
			// LY_FERIADO_UNID_FIS.
			String query =
				" SELECT DISTINCT 1 FROM LY_FERIADO_UNID_FIS WHERE  LY_FERIADO_UNID_FIS.TURNO = :turno  AND  LY_FERIADO_UNID_FIS.TIPO = :tipo  AND  LY_FERIADO_UNID_FIS.DATA = :data ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("turno",	entidadeVelha.getTurno());
			params.put("tipo",		entidadeVelha.getTipo());
			params.put("data",		entidadeVelha.getData());
			
			if (this.getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_feriado.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.feriado.associado.a.feriadounidfis"));
			
		}
		
	}
	
	@Override
	protected void validarReferencias(Ly_feriado entidadeVelha, Ly_feriado entidadeNova, OperacaoDAO operacao)
	{
		// LY_FERIADO_FACULDADE is checked first, so when both tables hold matching rows, the
		// FeriadoFaculdade message is the one thrown.
		validarReferenceFkLyFeriadoFacFeriado(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyFeriadoUfFeriado(entidadeVelha, entidadeNova, operacao);
		
	}
	
	// Procedures Store //---------------------------------------------------------------------------
	
	@Override
	protected String executePrI(Ly_feriado entidade)
	{
		// If existeEP reports no procedure with this name, null is returned and nothing runs.
		// Otherwise the result is the text of parameter 1, which may be null if the procedure
		// leaves it unset.
		if (!existeEP("a_APrI_LY_FERIADO"))
			return null;
		
		// The connection comes from the repository and is not closed here; try-with-resources
		// closes only the CallableStatement.
		java.sql.Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_FERIADO(?,?,?,?)}"))
		{
			
			// Parameter 1 is sent as null and later registered as a VARCHAR out parameter;
			// whatever the procedure writes there becomes erro.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTurno()); //TURNO
			// The date is sent as a java.sql.Timestamp built from the same millisecond value, and a
			// null date is sent as SQL NULL.
			stmt.setTimestamp(3, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null); //DATA
			stmt.setString(4, entidade.getTipo()); //TIPO
			
			// Parameters 2 to 4 are registered as outputs as well, making them in-out, so the
			// procedure can rewrite turno, data and tipo.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR); //TURNO
			stmt.registerOutParameter(3, java.sql.Types.TIMESTAMP); //DATA
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR); //TIPO
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
			// The entity is overwritten with the values the procedure returned, so after this call
			// its fields can differ from those passed in. A SQL NULL date output sets data to
			// null.
			entidade.setTurno(stmt.getString(2));
			entidade.setData(stmt.getTimestamp(3));
			entidade.setTipo(stmt.getString(4));
			
		}
		catch (java.sql.SQLException e)
		{
			// Every SQLException is rethrown as TechneApplicationException, carrying only the
			// driver's message.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		
		return erro;
	}
	
	@Override
	protected String executePoI(Ly_feriado entidade)
	{
		// Unlike executePrI, only parameter 1 is an output here, so the entity is left unchanged.
		if (!existeEP("a_APoI_LY_FERIADO"))
			return null;
		
		java.sql.Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_FERIADO(?,?,?,?)}"))
		{
			
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTurno()); //TURNO
			stmt.setTimestamp(3, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null); //DATA
			stmt.setString(4, entidade.getTipo()); //TIPO

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
		}
		catch (java.sql.SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		
		return erro;
	}
	
	@Override
	protected String executePrU(Ly_feriado entidadeNova, Ly_feriado entidadeVelha)
	{
		if (!existeEP("a_APrU_LY_FERIADO"))
			return null;
		
		java.sql.Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// The call has seven parameters: 1 returns the text, 2 to 4 carry the old entity's values,
		// and 5 to 7 carry the new entity's values.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_FERIADO(?,?,?,?,?,?,?)}"))
		{
			
			stmt.setString(1, null);
			
			/* Especiais (somente Valor da entidade velha) */
			
			stmt.setString(2, entidadeVelha.getTurno()); //TURNO
			stmt.setTimestamp(3, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null); //DATA
			stmt.setString(4, entidadeVelha.getTipo()); //TIPO
			
			/* Demais (valor da entidade nova) */
			
			stmt.setString(5, entidadeNova.getTurno()); //TURNO
			stmt.setTimestamp(6, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null); //DATA
			stmt.setString(7, entidadeNova.getTipo()); //TIPO
			
			/* Outs */
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			
			// Only the new-entity slots 5 to 7 are in-out. The old entity's values in 2 to 4 are
			// sent in only and never read back.
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR); //TURNO
			stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP); //DATA
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR); //TIPO

			stmt.execute();
			
			erro = stmt.getString(1);
			
			/* Demais (valor da entidade nova) */
			
			entidadeNova.setTurno(stmt.getString(5));
			// The new entity takes turno, data and tipo back from the procedure, replacing the
			// values it sent.
			entidadeNova.setData(stmt.getTimestamp(6));
			entidadeNova.setTipo(stmt.getString(7));
			
		}
		catch (java.sql.SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		
		return erro;
	}
	
	@Override
	protected String executePoU(Ly_feriado entidadeNova, Ly_feriado entidadeVelha)
	{
		if (!existeEP("a_APoU_LY_FERIADO"))
			return null;
		
		java.sql.Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// This uses the same parameter layout as executePrU, but only parameter 1 is read back, so
		// neither entity changes.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_FERIADO(?,?,?,?,?,?,?)}"))
		{
			
			stmt.setString(1, null);
			
			/* Especiais (somente Valor da entidade velha) */
			
			stmt.setString(2, entidadeVelha.getTurno()); //TURNO
			stmt.setTimestamp(3, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null); //DATA
			stmt.setString(4, entidadeVelha.getTipo()); //TIPO
			
			/* Demais (valor da entidade nova) */
			
			stmt.setString(5, entidadeNova.getTurno()); //TURNO
			stmt.setTimestamp(6, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null); //DATA
			stmt.setString(7, entidadeNova.getTipo()); //TIPO

			/* Outs */
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
		}
		catch (java.sql.SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		
		return erro;
	}
	
	@Override
	protected String executePrD(Ly_feriado entidade)
	{
		if (!existeEP("a_APrD_LY_FERIADO"))
			return null;
		
		java.sql.Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// As in executePrI, all three fields are in-out and are copied back into the entity after
		// the call.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_FERIADO(?,?,?,?)}"))
		{
			
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTurno()); //TURNO
			stmt.setTimestamp(3, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null); //DATA
			stmt.setString(4, entidade.getTipo()); //TIPO

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR); //TURNO
			stmt.registerOutParameter(3, java.sql.Types.TIMESTAMP); //DATA
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR); //TIPO
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
			entidade.setTurno(stmt.getString(2));
			entidade.setData(stmt.getTimestamp(3));
			entidade.setTipo(stmt.getString(4));
			
		}
		catch (java.sql.SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		
		return erro;
	}
	
	@Override
	protected String executePoD(Ly_feriado entidade)
	{
		// Only the text in parameter 1 is read back; the entity's fields are sent in and not
		// changed.
		if (!existeEP("a_APoD_LY_FERIADO"))
			return null;
		
		java.sql.Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_FERIADO(?,?,?,?)}"))
		{
			
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTurno()); //TURNO
			stmt.setTimestamp(3, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null); //DATA
			stmt.setString(4, entidade.getTipo()); //TIPO
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
		}
		catch (java.sql.SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		
		return erro;
	}

}
