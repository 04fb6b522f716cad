/*
 * Supplies the AY_EVENTOS_FATURAMENTO table's name, column metadata, error messages, validation
 * and stored-procedure hooks to the generic ServicoDAO. validarCampos sends each operation to the
 * null and length checks, and validarPrimaryKey checks key existence through the repository. Each
 * execute hook first asks existeEP whether its procedure exists; if not, it returns null. The
 * pre-operation hooks (PrI, PrU, PrD) copy the procedure's OUT values back into the entity, while
 * the post-operation hooks only return the error string. All hooks run on the repository's
 * connection and close their statement through try-with-resources.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.argyros.nucleo.tabela.Ay_eventos_faturamento;

public abstract class ServicoEventosFaturamentoDAOBase extends ServicoDAO<Ay_eventos_faturamento> 
{
	public String getTabela() 
	{
		return "AY_EVENTOS_FATURAMENTO";
	}
	
	/**
	 * Builds a new list on every call, one map per column with the keys nomeColuna, tipoColuna and
	 * tamanhoColuna; the 30 given for COLUNA_FATURAMENTO is the same limit validarTamanhoCampos
	 * enforces.
	 */
	public List<DataMap> getDefinicaoColunas() 
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap evento_num = new DataMap();
		evento_num.put("nomeColuna","EVENTO_NUM");
		evento_num.put("tipoColuna","numeric");
		evento_num.put("tamanhoColuna",6);
		listaColunas.add(evento_num);
		DataMap coluna_faturamento = new DataMap();
		coluna_faturamento.put("nomeColuna","COLUNA_FATURAMENTO");
		coluna_faturamento.put("tipoColuna","varchar");
		coluna_faturamento.put("tamanhoColuna",30);
		listaColunas.add(coluna_faturamento);
		return listaColunas;
	}
	
	/**
	 * For a known key, the catalogue text from MensagemLyceum is used when it differs from the
	 * key, meaning a translation was found. Otherwise the built-in Portuguese default is returned.
	 * Any unknown key is returned unchanged, so callers always get a non-null string for a
	 * non-null key.
	 */
	public String getErrorMessage(String chave) 
	{
		if (chave.equals("lyceum.ay_eventos_faturamento.cadastro.campo.evento_num.nao.informado")) 
		{
			// Comparing the lookup result with the key is how a missing catalogue entry is
			// detected; e.g. if get returns the key itself, the text "Campo evento_num não
			// informado." is used instead.
			if (! chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			return "Campo evento_num não informado.";
		}
		if (chave.equals("lyceum.ay_eventos_faturamento.cadastro.tamanho.campo.evento_num.nao.permitido")) 
		{
			if (! chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			return "Tamanho do campo evento_num não permitido.";
		}
		if (chave.equals("lyceum.ay_eventos_faturamento.cadastro.campo.coluna_faturamento.nao.informado")) 
		{
			if (! chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			return "Campo coluna_faturamento não informado.";
		}
		if (chave.equals("lyceum.ay_eventos_faturamento.cadastro.tamanho.campo.coluna_faturamento.nao.permitido")) 
		{
			if (! chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			return "Tamanho do campo coluna_faturamento não permitido.";
		}
		if (chave.equals("lyceum.ay_eventos_faturamento.cadastro.eventosfaturamento.nao.cadastrado")) 
		{
			if (! chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			return "EventosFaturamento não cadastrado.";
		}
		if (chave.equals("lyceum.ay_eventos_faturamento.cadastro.eventosfaturamento.ja.cadastrado")) 
		{
			if (! chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			return "EventosFaturamento já cadastrado.";
		}
		return chave;
	}
	
	protected void validarNull(Ay_eventos_faturamento entidade, boolean validaIdentity) 
	{
		// evento_num is checked before coluna_faturamento, so when both are empty the exception
		// names evento_num.
		if (Validacoes.ehNullOuVazio(entidade.getEvento_num())) 
			throw new LyceumException(getErrorMessage("lyceum.ay_eventos_faturamento.cadastro.campo.evento_num.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getColuna_faturamento())) 
			throw new LyceumException(getErrorMessage("lyceum.ay_eventos_faturamento.cadastro.campo.coluna_faturamento.nao.informado"));
	}
	
	protected void validarTamanhoCampos(Ay_eventos_faturamento entidade) 
	{
		// The null guard leaves missing values to validarNull; a 31-character value throws here,
		// while exactly 30 passes.
		if ((entidade.getColuna_faturamento() != null) && (entidade.getColuna_faturamento().length() > 30)) 
			throw new LyceumException(getErrorMessage("lyceum.ay_eventos_faturamento.cadastro.tamanho.campo.coluna_faturamento.nao.permitido")); 
	}
	
	@Override
	protected void validarCampos(Ay_eventos_faturamento entidadeVelha, Ay_eventos_faturamento entidadeNova, OperacaoDAO operacao) 
	{
		// Insertion validates only the new entity and removal only the old one. Alteration checks
		// the new entity first, so its errors are reported before any in the old entity. Any other
		// operation value skips validation entirely.
		if (operacao == OperacaoDAO.INSERCAO) 
		{
			this.validarNull(entidadeNova,false); 
			this.validarTamanhoCampos(entidadeNova); 
		} else if (operacao == OperacaoDAO.REMOCAO) 
		{
			this.validarNull(entidadeVelha,true); 
			this.validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) 
		{
			this.validarNull(entidadeNova,true); 
			this.validarTamanhoCampos(entidadeNova); 
			this.validarNull(entidadeVelha,true); 
			this.validarTamanhoCampos(entidadeVelha); 
		}
	}
	
	@Override
	protected void validarPrimaryKey(Ay_eventos_faturamento entidadeVelha, Ay_eventos_faturamento entidadeNova, OperacaoDAO operacao) 
	{
		if (operacao == OperacaoDAO.REMOCAO) 
		{
			// Removal requires a non-null key that exists in the repository; a null key is
			// reported as "não cadastrado" without querying.
			if (entidadeVelha.getPK() == null || (! getRepositorio().existePK(entidadeVelha.getPK(), Ay_eventos_faturamento.class))) 
				throw new LyceumException(getErrorMessage("lyceum.ay_eventos_faturamento.cadastro.eventosfaturamento.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) 
		{
			// On alteration a null key on the new entity passes; only a non-null key that is
			// absent fails.
			if (entidadeNova.getPK() != null && (! getRepositorio().existePK(entidadeNova.getPK(), Ay_eventos_faturamento.class))) 
				throw new LyceumException(getErrorMessage("lyceum.ay_eventos_faturamento.cadastro.eventosfaturamento.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.INSERCAO) 
		{
			// Insertion fails only when the key is non-null and already present, so a null key
			// passes and is left for the procedures or database to supply.
			if (entidadeNova.getPK() != null && (getRepositorio().existePK(entidadeNova.getPK(), Ay_eventos_faturamento.class))) 
				throw new LyceumException(getErrorMessage("lyceum.ay_eventos_faturamento.cadastro.eventosfaturamento.ja.cadastrado"));
		}
	}
	
	@Override
	protected String executePrI(Ay_eventos_faturamento entidade) 
	{
		// With no such procedure in the database the hook is skipped and null is returned, the
		// same result as a procedure that reports no error.
		if(!existeEP("a_APrI_AY_EVENTOS_FATURAMENTO")) return null;

		Connection conn = getRepositorio().getConnection();
		@SuppressWarnings("unused")
		String erro = "";

		// Parameter 1 carries the error text and is sent as null. Parameters 2 and 3 send the
		// entity's fields but are also registered as OUT, so the procedure may rewrite them before
		// the insert. evento_num goes as a BigDecimal to match the NUMERIC type.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_AY_EVENTOS_FATURAMENTO(?,?,?)}")) 
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2,entidade.getEvento_num()!=null?new BigDecimal(entidade.getEvento_num()):null);
			stmt.setString(3, entidade.getColuna_faturamento());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();		
			erro = stmt.getString(1);
			// The procedure's values replace the entity's own. Per JDBC, getInt returns 0 for SQL
			// NULL, so a null evento_num coming back becomes 0.
			entidade.setEvento_num(stmt.getInt(2));
			entidade.setColuna_faturamento(stmt.getString(3));
			return erro;
		} 
		catch (SQLException e) 
		{
			// Both branches wrap the driver message in TechneApplicationException, so callers get
			// the same exception whatever the error code.
			if (e.getErrorCode()>50000) 
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}	 

	@Override
	protected String executePoI(Ay_eventos_faturamento entidade) 
	{
		if(!existeEP("a_APoI_AY_EVENTOS_FATURAMENTO")) return null;

		Connection conn = getRepositorio().getConnection();
		@SuppressWarnings("unused")
		String erro = "";
		
		// Only parameter 1 is registered as OUT here, so the entity is not modified after the
		// insert; the hook only reports an error string.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_AY_EVENTOS_FATURAMENTO(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2,entidade.getEvento_num()!=null?new BigDecimal(entidade.getEvento_num()):null);
			stmt.setString(3, entidade.getColuna_faturamento());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();		
			erro = stmt.getString(1);
			return erro;
		} 
		catch (SQLException e) 
		{
			if (e.getErrorCode()>50000) 
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	 
	@Override
	protected String executePrU(Ay_eventos_faturamento entidadeNova, Ay_eventos_faturamento entidadeVelha) 
	{
		if(!existeEP("a_APrU_AY_EVENTOS_FATURAMENTO")) return null;

		Connection conn = getRepositorio().getConnection();
		@SuppressWarnings("unused")
		String erro = "";

		// The call sends the old values first (2 and 3) and the new ones after (4 and 5), although
		// the method takes the new entity first. Only 4 and 5 are OUT, so only entidadeNova is
		// rewritten from the procedure.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_AY_EVENTOS_FATURAMENTO(?,?,?,?,?)}")) 
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2,entidadeVelha.getEvento_num()!=null?new BigDecimal(entidadeVelha.getEvento_num()):null);
			stmt.setString(3, entidadeVelha.getColuna_faturamento());
			stmt.setBigDecimal(4,entidadeNova.getEvento_num()!=null?new BigDecimal(entidadeNova.getEvento_num()):null);
			stmt.setString(5, entidadeNova.getColuna_faturamento());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.execute();		
			erro = stmt.getString(1);
			// As in executePrI, a NULL returned for the new evento_num is stored as 0 by getInt.
			entidadeNova.setEvento_num(stmt.getInt(4));
			entidadeNova.setColuna_faturamento(stmt.getString(5));
			return erro;
		} 
		catch (SQLException e) 
		{
			if (e.getErrorCode()>50000) 
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}	 

	@Override
	protected String executePoU(Ay_eventos_faturamento entidadeNova, Ay_eventos_faturamento entidadeVelha) 
	{
		if(!existeEP("a_APoU_AY_EVENTOS_FATURAMENTO")) return null;

		Connection conn = getRepositorio().getConnection();
		@SuppressWarnings("unused")
		String erro = "";
		
		// Both old and new values are passed, but only the error text is read back; neither entity
		// changes.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_AY_EVENTOS_FATURAMENTO(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2,entidadeVelha.getEvento_num()!=null?new BigDecimal(entidadeVelha.getEvento_num()):null);
			stmt.setString(3, entidadeVelha.getColuna_faturamento());
			stmt.setBigDecimal(4,entidadeNova.getEvento_num()!=null?new BigDecimal(entidadeNova.getEvento_num()):null);
			stmt.setString(5, entidadeNova.getColuna_faturamento());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();		
			erro = stmt.getString(1);
			return erro;
		} 
		catch (SQLException e) 
		{
			if (e.getErrorCode()>50000) 
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	 
	@Override
	protected String executePrD(Ay_eventos_faturamento entidade) 
	{
		if(!existeEP("a_APrD_AY_EVENTOS_FATURAMENTO")) return null;

		Connection conn = getRepositorio().getConnection();
		@SuppressWarnings("unused")
		String erro = "";

		// Same parameter layout as executePrI. The values read back are written into the entity
		// about to be removed, so the deletion may use the key the procedure returns.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_AY_EVENTOS_FATURAMENTO(?,?,?)}")) 
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2,entidade.getEvento_num()!=null?new BigDecimal(entidade.getEvento_num()):null);
			stmt.setString(3, entidade.getColuna_faturamento());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();		
			erro = stmt.getString(1);
			// A NULL returned for evento_num becomes 0 here too, through getInt.
			entidade.setEvento_num(stmt.getInt(2));
			entidade.setColuna_faturamento(stmt.getString(3));
			return erro;
		} 
		catch (SQLException e) 
		{
			if (e.getErrorCode()>50000) 
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}	 

	@Override
	protected String executePoD(Ay_eventos_faturamento entidade) 
	{
		if(!existeEP("a_APoD_AY_EVENTOS_FATURAMENTO")) return null;

		Connection conn = getRepositorio().getConnection();
		@SuppressWarnings("unused")
		String erro = "";
		
		// Runs after the removal with the entity's current values; only the error text in
		// parameter 1 is returned.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_AY_EVENTOS_FATURAMENTO(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2,entidade.getEvento_num()!=null?new BigDecimal(entidade.getEvento_num()):null);
			stmt.setString(3, entidade.getColuna_faturamento());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();		
			erro = stmt.getString(1);
			return erro;
		} 
		catch (SQLException e) 
		{
			if (e.getErrorCode()>50000) 
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
}
