/*
 * Describes the AY_ALIASEVENTO table and checks rows before they are written to it. It declares
 * the table name and its three numeric columns, and turns message keys into user text. Checks run
 * in stages: required fields, size, primary key and foreign key. Each stage throws LyceumException
 * with a resolved message at the first failure. Around each operation, optional database
 * procedures are called if present, and pre-operation procedures can rewrite the key values of the
 * entity passed in. Most methods override ServicoDAO hooks and share its repository for existence
 * queries and the connection.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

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
import techne.lyceum.argyros.nucleo.tabela.Ay_aliasevento;

@SuppressWarnings("unchecked")
public abstract class ServicoAliaseventoDAOBase extends ServicoDAO<Ay_aliasevento>
{
	
	/**
	 * The physical table name that the column definitions below describe.
	 */
	public String getTabela()
	{
		return "AY_ALIASEVENTO";
	}
	
	/**
	 * Builds a new list on every call with one DataMap per column, in the order ORC_ANO,
	 * EVENTO_NUM, AEV_CODALIASEV, all typed numeric, with sizes stored as the integers 4, 6 and 6.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap orc_ano = new DataMap();
		orc_ano.put("nomeColuna","ORC_ANO");
		orc_ano.put("tipoColuna","numeric");
		orc_ano.put("tamanhoColuna",4);
		listaColunas.add(orc_ano);
		
		DataMap evento_num = new DataMap();
		evento_num.put("nomeColuna","EVENTO_NUM");
		evento_num.put("tipoColuna","numeric");
		evento_num.put("tamanhoColuna",6);
		listaColunas.add(evento_num);
		
		DataMap aev_codaliasev = new DataMap();
		aev_codaliasev.put("nomeColuna","AEV_CODALIASEV");
		aev_codaliasev.put("tipoColuna","numeric");
		aev_codaliasev.put("tamanhoColuna",6);
		listaColunas.add(aev_codaliasev);
	
		return listaColunas;
	}
	
	/**
	 * Resolves a message key in two steps. For the fourteen known keys it asks MensagemLyceum, and
	 * if the lookup comes back equal to the key itself the entry is treated as missing and a
	 * built-in Portuguese default is returned instead. Any other key, including one built with an
	 * unexpected operation name, is returned unchanged. A null key throws NullPointerException at
	 * the first equals.
	 */
	public String getErrorMessage (final String chave)
	{
		if (chave.equals("lyceum.ay_aliasevento.cadastro.campo.orc_ano.nao.informado"))
		{
			// On a hit MensagemLyceum.get is called twice, once to test and once to return; the
			// test relies on a miss echoing the key back.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo orc_ano não informado.";
			}
		}
		else if (chave.equals("lyceum.ay_aliasevento.cadastro.tamanho.campo.orc_ano.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo orc_ano não permitido.";
			}
		}
		else if (chave.equals("lyceum.ay_aliasevento.cadastro.campo.evento_num.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo evento_num não informado.";
			}
		}
		else if (chave.equals("lyceum.ay_aliasevento.cadastro.tamanho.campo.evento_num.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo evento_num não permitido.";
			}
		}
		else if (chave.equals("lyceum.ay_aliasevento.cadastro.campo.aev_codaliasev.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo aev_codaliasev não informado.";
			}
		}
		else if (chave.equals("lyceum.ay_aliasevento.cadastro.tamanho.campo.aev_codaliasev.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo aev_codaliasev não permitido.";
			}
		}
		else if (chave.equals("lyceum.ay_aliasevento.cadastro.aliasevento.nao.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Aliasevento não cadastrado.";
			}
		}
		else if (chave.equals("lyceum.ay_aliasevento.cadastro.aliasevento.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Aliasevento já cadastrado.";
			}
		}
		else if (chave.equals("lyceum.ay_aliasevento.cadastro.insercao.nao.permitida.nao.existe.aliasev.associado.a.aliasevento"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Inserção não permitida: não existe Aliasev associado a Aliasevento.";
			}
		}
		else if (chave.equals("lyceum.ay_aliasevento.cadastro.alteracao.nao.permitida.nao.existe.aliasev.associado.a.aliasevento"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: não existe Aliasev associado a Aliasevento.";
			}
		}
		else if (chave.equals("lyceum.ay_aliasevento.cadastro.insercao.nao.permitida.nao.existe.evento.associado.a.aliasevento"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Inserção não permitida: não existe Evento associado a Aliasevento.";
			}
		}
		else if (chave.equals("lyceum.ay_aliasevento.cadastro.alteracao.nao.permitida.nao.existe.evento.associado.a.aliasevento"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: não existe Evento associado a Aliasevento.";
			}
		}
		else if (chave.equals("lyceum.ay_aliasevento.cadastro.insercao.nao.permitida.nao.existe.orcamento.associado.a.aliasevento"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Inserção não permitida: não existe Orcamento associado a Aliasevento.";
			}
		}
		else if (chave.equals("lyceum.ay_aliasevento.cadastro.alteracao.nao.permitida.nao.existe.orcamento.associado.a.aliasevento"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: não existe Orcamento associado a Aliasevento.";
			}
		}

		
		// Unknown keys fall through here and become the message text themselves.
		return chave;
	}
	
	
	/**
	 * Checks the three key fields in a fixed order, ORC_ANO, then EVENTO_NUM, then AEV_CODALIASEV,
	 * and throws on the first that Validacoes.ehNullOuVazio rejects, so a call reports at most one
	 * missing field.
	 */
	protected void validarNull(Ay_aliasevento entidade, boolean validaIdentity)
	{
		//VALIDAÇÃO 1
		if ( Validacoes.ehNullOuVazio(entidade.getOrc_ano()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ay_aliasevento.cadastro.campo.orc_ano.nao.informado"));
		}
		//VALIDAÇÃO 2
		if ( Validacoes.ehNullOuVazio(entidade.getEvento_num()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ay_aliasevento.cadastro.campo.evento_num.nao.informado"));
		}
		//VALIDAÇÃO 3
		if ( Validacoes.ehNullOuVazio(entidade.getAev_codaliasev()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ay_aliasevento.cadastro.campo.aev_codaliasev.nao.informado"));
		}

	}
	
	/**
	 * Measures ORC_ANO by the length of its decimal text, so a minus sign counts. For example,
	 * 2024 passes with length 4 and 12345 fails with 5, while -999 passes and -1000 fails. A null
	 * value is skipped here and left to validarNull.
	 */
	protected void validarTamanhoCampos(Ay_aliasevento entidade)
	{
		//VALIDAÇÃO 1
		if (entidade.getOrc_ano() !=null && entidade.getOrc_ano().toString().length() > 4)
		{
			throw new LyceumException(getErrorMessage("lyceum.ay_aliasevento.cadastro.tamanho.campo.orc_ano.nao.permitido"));
		}

	}

	/**
	 * Chooses which image of the row to check. Insertion checks only the new one and removal only
	 * the old one, while alteration checks the new image before the old. Any other operation value
	 * passes with no checks.
	 */
	@Override
	protected void validarCampos(Ay_aliasevento entidadeVelha, Ay_aliasevento entidadeNova, OperacaoDAO operacao)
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
	 * Tests key existence through the repository. Removal needs a non-null key that exists.
	 * Alteration fails only when the new key is non-null and absent, and insertion fails only when
	 * the new key is non-null and already present. A null key on insertion or alteration therefore
	 * skips the lookup.
	 */
	@Override
	protected void validarPrimaryKey(Ay_aliasevento entidadeVelha, Ay_aliasevento entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			if ( entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ay_aliasevento.class) )
			{
				throw new LyceumException(getErrorMessage("lyceum.ay_aliasevento.cadastro.aliasevento.nao.cadastrado"));
			}
		}
		else
		{
			if (operacao == OperacaoDAO.ALTERACAO)
			{
				if ( entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ay_aliasevento.class) )
				{
					throw new LyceumException(getErrorMessage("lyceum.ay_aliasevento.cadastro.aliasevento.nao.cadastrado"));
				}
			}
			else if (operacao == OperacaoDAO.INSERCAO)
			{
				if ( entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ay_aliasevento.class) )
				{
					throw new LyceumException(getErrorMessage("lyceum.ay_aliasevento.cadastro.aliasevento.ja.cadastrado"));
				}
			}			
		}
	}

	
	/**
	 * Checks that the new AEV_CODALIASEV names an existing AY_ALIASEV row, for insertion and
	 * alteration only; removal returns at once.
	 */
	protected void validarForeignKeyAevaAevFk(Ay_aliasevento entidadeVelha, Ay_aliasevento entidadeNova, OperacaoDAO operacao)
	{
		//VALIDAÇÃO 1
		/* Esta validação checa a insercao ou alteração da fk para AY_ALIASEV */
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			//se o campo da fk não estiver preenchido
			if(entidadeNova.getAev_codaliasev() == null)
			{
				// A null alias leaves nothing to look up here; the required-field rule is enforced
				// by validarNull.
				return;
			}
			//se for uma alteração, e o campo não for alterado
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAev_codaliasev().equals(entidadeVelha.getAev_codaliasev()) )
			{
				// In an alteration whose alias equals the stored one, the check is skipped.
				return; // não validar, pois o campo não foi alterado
			}
			
			// SELECT DISTINCT 1 only signals presence. The value is bound by name through the
			// params map rather than concatenated into the text.
			String query = " SELECT DISTINCT 1 FROM AY_ALIASEV WHERE  AY_ALIASEV.CODALIASEV = :aev_codaliasev ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aev_codaliasev", entidadeNova.getAev_codaliasev());

			if ( !this.getRepositorio().existeRegistroSql(query.toString(), params) )
			{
				// The key is assembled from the lower-cased operation text, so the operation must
				// read insercao or alteracao to hit the matching entries in getErrorMessage;
				// otherwise the raw key is shown as the message.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_aliasevento.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.aliasev.associado.a.aliasevento").toString()));
			}
		}
	}
	
	/**
	 * Checks the composite reference (ORC_ANO, EVENTO_NUM) against AY_EVENTO.ORC_ANO and
	 * AY_EVENTO.NUM. It is skipped if either part is null, and on alteration only when both parts
	 * equal the old row, so changing just one part still triggers the lookup.
	 */
	protected void validarForeignKeyAevaEventoFk(Ay_aliasevento entidadeVelha, Ay_aliasevento entidadeNova, OperacaoDAO operacao)
	{
		//VALIDAÇÃO 1
		/* Esta validação checa a insercao ou alteração da fk para AY_EVENTO */
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			//se o campo da fk não estiver preenchido
			if(entidadeNova.getOrc_ano() == null || entidadeNova.getEvento_num() == null)
			{
				return;
			}
			//se for uma alteração, e o campo não for alterado
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano()) && entidadeNova.getEvento_num().equals(entidadeVelha.getEvento_num()) )
			{
				return; // não validar, pois o campo não foi alterado
			}
			
			String query = " SELECT DISTINCT 1 FROM AY_EVENTO WHERE  AY_EVENTO.ORC_ANO = :orc_ano  AND  AY_EVENTO.NUM = :evento_num ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("orc_ano", entidadeNova.getOrc_ano());
			params.put("evento_num", entidadeNova.getEvento_num());

			if ( !this.getRepositorio().existeRegistroSql(query.toString(), params) )
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_aliasevento.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.evento.associado.a.aliasevento").toString()));
			}
		}
	}
	
	/**
	 * Checks ORC_ANO alone against AY_ORCAMENTO.ANO. Since ORC_ANO is also part of the event
	 * reference, a bad new year can fail either here or in the event check; the event check runs
	 * first, so its message is the one seen.
	 */
	protected void validarForeignKeyAevaOrcFk(Ay_aliasevento entidadeVelha, Ay_aliasevento entidadeNova, OperacaoDAO operacao)
	{
		//VALIDAÇÃO 1
		/* Esta validação checa a insercao ou alteração da fk para AY_ORCAMENTO */
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			//se o campo da fk não estiver preenchido
			if(entidadeNova.getOrc_ano() == null)
			{
				return;
			}
			//se for uma alteração, e o campo não for alterado
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano()) )
			{
				return; // não validar, pois o campo não foi alterado
			}
			
			String query = " SELECT DISTINCT 1 FROM AY_ORCAMENTO WHERE  AY_ORCAMENTO.ANO = :orc_ano ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("orc_ano", entidadeNova.getOrc_ano());

			if ( !this.getRepositorio().existeRegistroSql(query.toString(), params) )
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_aliasevento.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.orcamento.associado.a.aliasevento").toString()));
			}
		}
	}
	
	
	/**
	 * Runs the three reference checks in the order alias, event, budget; the first failing one
	 * throws and the rest are not run.
	 */
	@Override
	protected void validarForeignKey(Ay_aliasevento entidadeVelha, Ay_aliasevento entidadeNova, OperacaoDAO operacao)
	{
		validarForeignKeyAevaAevFk(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyAevaEventoFk(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyAevaOrcFk(entidadeVelha, entidadeNova, operacao);
	}


	//STORED PROCEDURES
	@Override
	protected  String  executePrI(Ay_aliasevento entidade){
		// Calls the pre-insertion procedure, if the database has it, with one VARCHAR slot for an
		// error text followed by the three key values. A missing procedure makes the method return
		// null and leave the entity untouched.
		if (!existeEP("a_APrI_AY_ALIASEVENTO"))
		{
			return null;
		}
		// The connection belongs to the repository. The try block closes only the statement, so
		// the connection stays open for the surrounding work.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt =
				conn.prepareCall ("{call a_APrI_AY_ALIASEVENTO(?,?,?,?)}")) {
			// Slot 1 starts as SQL NULL and is read back as the procedure's error text, which is
			// the method's result.
			stmt.setString(1, null);
			// Each key goes in as a BigDecimal, or as SQL NULL when the field is null.
			stmt.setBigDecimal(2,  (entidade.getOrc_ano()!=null)?new java.math.BigDecimal(entidade.getOrc_ano()):null);
			stmt.setBigDecimal(3,  (entidade.getEvento_num()!=null)?new java.math.BigDecimal(entidade.getEvento_num()):null);
			stmt.setBigDecimal(4,  (entidade.getAev_codaliasev()!=null)?new java.math.BigDecimal(entidade.getAev_codaliasev()):null);
			
			// Slots 2 to 4 are also outputs, so the procedure can rewrite the key values before
			// the row is written.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4,java.sql.Types.NUMERIC);
			stmt.execute();
			
			erro = stmt.getString(1);
	  // JDBC getShort and getInt yield 0 for SQL NULL, so a key the procedure sets to NULL comes
	  // back as 0 rather than null. All three fields are overwritten on every successful call.
	  entidade.setOrc_ano(stmt.getShort(2));
  entidade.setEvento_num(stmt.getInt(3));
  entidade.setAev_codaliasev(stmt.getInt(4));
			return erro;
		} catch (SQLException e) {
				// Whatever the error code, the SQLException surfaces as a
				// TechneApplicationException carrying only its message text.
				if (e.getErrorCode() > 50000)
				{
					throw new TechneApplicationException(e.getMessage());
				}
				else
				{
					throw new TechneApplicationException(e.getMessage());
				}
		} 
	}
	@Override
	protected  String  executePoI(Ay_aliasevento entidade){
		// Post-insertion counterpart: same inputs and the same null return when absent, but only
		// the error text is read back, so the entity is not changed.
		if (!existeEP("a_APoI_AY_ALIASEVENTO"))
		{
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt =
				conn.prepareCall ("{call a_APoI_AY_ALIASEVENTO(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2,  (entidade.getOrc_ano()!=null)?new java.math.BigDecimal(entidade.getOrc_ano()):null);
			stmt.setBigDecimal(3,  (entidade.getEvento_num()!=null)?new java.math.BigDecimal(entidade.getEvento_num()):null);
			stmt.setBigDecimal(4,  (entidade.getAev_codaliasev()!=null)?new java.math.BigDecimal(entidade.getAev_codaliasev()):null);
			
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.execute();
			
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
				if (e.getErrorCode() > 50000)
				{
					throw new TechneApplicationException(e.getMessage());
				}
				else
				{
					throw new TechneApplicationException(e.getMessage());
				}
		} 
	}
	@Override
	protected  String  executePrU(Ay_aliasevento entidadeNova, Ay_aliasevento entidadeVelha){
		// The pre-alteration procedure takes seven slots: the error text, the old keys in slots 2
		// to 4, then the new keys in slots 5 to 7. The Java parameters come new first and old
		// second, while the procedure receives old first.
		if (!existeEP("a_APrU_AY_ALIASEVENTO"))
		{
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt =
				conn.prepareCall ("{call a_APrU_AY_ALIASEVENTO(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2,  (entidadeVelha.getOrc_ano()!=null)?new java.math.BigDecimal(entidadeVelha.getOrc_ano()):null);
			stmt.setBigDecimal(3,  (entidadeVelha.getEvento_num()!=null)?new java.math.BigDecimal(entidadeVelha.getEvento_num()):null);
			stmt.setBigDecimal(4,  (entidadeVelha.getAev_codaliasev()!=null)?new java.math.BigDecimal(entidadeVelha.getAev_codaliasev()):null);
			stmt.setBigDecimal(5,  (entidadeNova.getOrc_ano()!=null)?new java.math.BigDecimal(entidadeNova.getOrc_ano()):null);
			stmt.setBigDecimal(6,  (entidadeNova.getEvento_num()!=null)?new java.math.BigDecimal(entidadeNova.getEvento_num()):null);
			stmt.setBigDecimal(7,  (entidadeNova.getAev_codaliasev()!=null)?new java.math.BigDecimal(entidadeNova.getAev_codaliasev()):null);
			
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
	  // Only the new-key slots are registered as outputs, so the procedure can adjust the incoming
	  // values but never the old ones.
	  stmt.registerOutParameter(5,java.sql.Types.NUMERIC);
  stmt.registerOutParameter(6,java.sql.Types.NUMERIC);
  stmt.registerOutParameter(7,java.sql.Types.NUMERIC);
			stmt.execute();
			
			erro = stmt.getString(1);
	  // Values read back replace the fields of entidadeNova, and SQL NULL becomes 0 here as well.
	  entidadeNova.setOrc_ano(stmt.getShort(5));
  entidadeNova.setEvento_num(stmt.getInt(6));
  entidadeNova.setAev_codaliasev(stmt.getInt(7));
			return erro;
		} catch (SQLException e) {
				if (e.getErrorCode() > 50000)
				{
					throw new TechneApplicationException(e.getMessage());
				}
				else
				{
					throw new TechneApplicationException(e.getMessage());
				}
		} 
	}
	@Override
	protected  String  executePoU(Ay_aliasevento entidadeNova, Ay_aliasevento entidadeVelha){
		// The post-alteration call uses the same seven-slot layout but reads back only the error
		// text, leaving both entities unchanged.
		if (!existeEP("a_APoU_AY_ALIASEVENTO"))
		{
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt =
				conn.prepareCall ("{call a_APoU_AY_ALIASEVENTO(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2,  (entidadeVelha.getOrc_ano()!=null)?new java.math.BigDecimal(entidadeVelha.getOrc_ano()):null);
			stmt.setBigDecimal(3,  (entidadeVelha.getEvento_num()!=null)?new java.math.BigDecimal(entidadeVelha.getEvento_num()):null);
			stmt.setBigDecimal(4,  (entidadeVelha.getAev_codaliasev()!=null)?new java.math.BigDecimal(entidadeVelha.getAev_codaliasev()):null);
			stmt.setBigDecimal(5,  (entidadeNova.getOrc_ano()!=null)?new java.math.BigDecimal(entidadeNova.getOrc_ano()):null);
			stmt.setBigDecimal(6,  (entidadeNova.getEvento_num()!=null)?new java.math.BigDecimal(entidadeNova.getEvento_num()):null);
			stmt.setBigDecimal(7,  (entidadeNova.getAev_codaliasev()!=null)?new java.math.BigDecimal(entidadeNova.getAev_codaliasev()):null);
			
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.execute();
			
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
				if (e.getErrorCode() > 50000)
				{
					throw new TechneApplicationException(e.getMessage());
				}
				else
				{
					throw new TechneApplicationException(e.getMessage());
				}
		} 
	}
	@Override
	protected  String  executePrD(Ay_aliasevento entidade){
		// The pre-removal procedure mirrors the pre-insertion one, including writing slots 2 to 4
		// back into the entity being removed.
		if (!existeEP("a_APrD_AY_ALIASEVENTO"))
		{
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt =
				conn.prepareCall ("{call a_APrD_AY_ALIASEVENTO(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2,  (entidade.getOrc_ano()!=null)?new java.math.BigDecimal(entidade.getOrc_ano()):null);
			stmt.setBigDecimal(3,  (entidade.getEvento_num()!=null)?new java.math.BigDecimal(entidade.getEvento_num()):null);
			stmt.setBigDecimal(4,  (entidade.getAev_codaliasev()!=null)?new java.math.BigDecimal(entidade.getAev_codaliasev()):null);
			
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
	  stmt.registerOutParameter(2,java.sql.Types.NUMERIC);
  stmt.registerOutParameter(3,java.sql.Types.NUMERIC);
  stmt.registerOutParameter(4,java.sql.Types.NUMERIC);
			stmt.execute();
			
			erro = stmt.getString(1);
	  entidade.setOrc_ano(stmt.getShort(2));
  entidade.setEvento_num(stmt.getInt(3));
  entidade.setAev_codaliasev(stmt.getInt(4));
			return erro;
		} catch (SQLException e) {
				if (e.getErrorCode() > 50000)
				{
					throw new TechneApplicationException(e.getMessage());
				}
				else
				{
					throw new TechneApplicationException(e.getMessage());
				}
		} 
	}
	@Override
	protected  String  executePoD(Ay_aliasevento entidade){
		// The post-removal call passes the removed row's keys and returns only the error text, or
		// null when the procedure is absent.
		if (!existeEP("a_APoD_AY_ALIASEVENTO"))
		{
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt =
				conn.prepareCall ("{call a_APoD_AY_ALIASEVENTO(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2,  (entidade.getOrc_ano()!=null)?new java.math.BigDecimal(entidade.getOrc_ano()):null);
			stmt.setBigDecimal(3,  (entidade.getEvento_num()!=null)?new java.math.BigDecimal(entidade.getEvento_num()):null);
			stmt.setBigDecimal(4,  (entidade.getAev_codaliasev()!=null)?new java.math.BigDecimal(entidade.getAev_codaliasev()):null);
			
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.execute();
			
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
				if (e.getErrorCode() > 50000)
				{
					throw new TechneApplicationException(e.getMessage());
				}
				else
				{
					throw new TechneApplicationException(e.getMessage());
				}
		} 
	}
}
