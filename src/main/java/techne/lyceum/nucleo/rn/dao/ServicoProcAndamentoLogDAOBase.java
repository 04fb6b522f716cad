/*
 * Base data-access service for the LY_PROC_ANDAMENTO_LOG table, built on the generic ServicoDAO
 * with column metadata, validation and hooks that call stored procedures. The inherited entry
 * points validarCampos, validarPrimaryKey and validarForeignKey branch on the OperacaoDAO value
 * and run null, length, primary-key and LY_PROC_ANDAMENTO reference checks. Each failing check
 * throws LyceumException with text chosen by getErrorMessage. The six execute methods each call an
 * optional database procedure named after the table, and each returns null when existeEP reports
 * that procedure absent. The Pr variants copy the procedure's output values back into the entity
 * they received, while the Po variants read back only the error text in parameter 1.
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
import techne.lyceum.nucleo.tabela.Ly_proc_andamento_log;

public abstract class ServicoProcAndamentoLogDAOBase extends ServicoDAO<Ly_proc_andamento_log>
{
	/**
	 * Table name that the inherited ServicoDAO logic works against; it matches the table named in
	 * the procedure names below.
	 */
	public String getTabela()
	{
		return "LY_PROC_ANDAMENTO_LOG";
	}

	/**
	 * Builds a fresh list on every call, describing each column by name, type name and size. The
	 * sizes agree with the limits that validarTamanhoCampos enforces: 10 for the two numeric
	 * columns, 20 for each CHAVE, 255 for MSG and 50 for CAMPO.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap id_proc = new DataMap();
		id_proc.put("nomeColuna", "ID_PROC");
		id_proc.put("tipoColuna", "T_NUMERO");
		id_proc.put("tamanhoColuna", 10);
		listaColunas.add(id_proc);
		
		// MSGID is declared as an identity column, which is why validarNull does not require msgid
		// on insertion.
		DataMap msgid = new DataMap();
		msgid.put("nomeColuna", "MSGID");
		msgid.put("tipoColuna", "numeric() identity");
		msgid.put("tamanhoColuna", 10);
		listaColunas.add(msgid);
		
		DataMap chave1 = new DataMap();
		chave1.put("nomeColuna", "CHAVE1");
		chave1.put("tipoColuna", "T_CODIGO");
		chave1.put("tamanhoColuna", 20);
		listaColunas.add(chave1);
		
		DataMap chave2 = new DataMap();
		chave2.put("nomeColuna", "CHAVE2");
		chave2.put("tipoColuna", "T_CODIGO");
		chave2.put("tamanhoColuna", 20);
		listaColunas.add(chave2);
		
		DataMap chave3 = new DataMap();
		chave3.put("nomeColuna", "CHAVE3");
		chave3.put("tipoColuna", "T_CODIGO");
		chave3.put("tamanhoColuna", 20);
		listaColunas.add(chave3);
		
		DataMap chave4 = new DataMap();
		chave4.put("nomeColuna", "CHAVE4");
		chave4.put("tipoColuna", "T_CODIGO");
		chave4.put("tamanhoColuna", 20);
		listaColunas.add(chave4);
		
		DataMap chave5 = new DataMap();
		chave5.put("nomeColuna", "CHAVE5");
		chave5.put("tipoColuna", "T_CODIGO");
		chave5.put("tamanhoColuna", 20);
		listaColunas.add(chave5);
		
		DataMap chave6 = new DataMap();
		chave6.put("nomeColuna", "CHAVE6");
		chave6.put("tipoColuna", "T_CODIGO");
		chave6.put("tamanhoColuna", 20);
		listaColunas.add(chave6);
		
		DataMap chave7 = new DataMap();
		chave7.put("nomeColuna", "CHAVE7");
		chave7.put("tipoColuna", "T_CODIGO");
		chave7.put("tamanhoColuna", 20);
		listaColunas.add(chave7);
		
		DataMap chave8 = new DataMap();
		chave8.put("nomeColuna", "CHAVE8");
		chave8.put("tipoColuna", "T_CODIGO");
		chave8.put("tamanhoColuna", 20);
		listaColunas.add(chave8);
		
		DataMap chave9 = new DataMap();
		chave9.put("nomeColuna", "CHAVE9");
		chave9.put("tipoColuna", "T_CODIGO");
		chave9.put("tamanhoColuna", 20);
		listaColunas.add(chave9);
		
		DataMap chave10 = new DataMap();
		chave10.put("nomeColuna", "CHAVE10");
		chave10.put("tipoColuna", "T_CODIGO");
		chave10.put("tamanhoColuna", 20);
		listaColunas.add(chave10);
		
		DataMap msg = new DataMap();
		msg.put("nomeColuna", "MSG");
		msg.put("tipoColuna", "T_ALFA_HUGE");
		msg.put("tamanhoColuna", 255);
		listaColunas.add(msg);
		
		DataMap campo = new DataMap();
		campo.put("nomeColuna", "CAMPO");
		campo.put("tipoColuna", "T_ALFAMEDIUM");
		campo.put("tamanhoColuna", 50);
		listaColunas.add(campo);
		
		// Column order here (ID_PROC, MSGID, CHAVE1..CHAVE10, MSG, CAMPO) is the same order used
		// for procedure parameters 2 to 15 in the execute methods.
		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For each known key, the text from MensagemLyceum is used
	 * when the lookup returns something other than the key itself; otherwise a built-in Portuguese
	 * fallback is returned. Any key not listed falls through and is returned unchanged.
	 */
	public String getErrorMessage(String chave)
	{
		// A null chave would throw NullPointerException here, because equals is called on it
		// directly.
		if (chave.equals("lyceum.ly_proc_andamento_log.cadastro.campo.id_proc.nao.informado")) { if (!chave.equals(MensagemLyceum.get(chave)))
		{
			return MensagemLyceum.get(chave);
		}
		return "Campo id_proc não informado.";
}	else if (chave.equals("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.id_proc.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave)))
		{
			return MensagemLyceum.get(chave);
		}
		return "Tamanho do campo id_proc não permitido.";
}	else if (chave.equals("lyceum.ly_proc_andamento_log.cadastro.campo.msgid.nao.informado")) { if (!chave.equals(MensagemLyceum.get(chave)))
		{
			return MensagemLyceum.get(chave);
		}
		return "Campo msgid não informado.";
}	else if (chave.equals("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.msgid.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave)))
		{
			return MensagemLyceum.get(chave);
		}
		return "Tamanho do campo msgid não permitido.";
}	else if (chave.equals("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.chave1.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave)))
		{
			return MensagemLyceum.get(chave);
		}
		return "Tamanho do campo chave1 não permitido.";
}	else if (chave.equals("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.chave2.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave)))
		{
			return MensagemLyceum.get(chave);
		}
		return "Tamanho do campo chave2 não permitido.";
}	else if (chave.equals("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.chave3.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave)))
		{
			return MensagemLyceum.get(chave);
		}
		return "Tamanho do campo chave3 não permitido.";
}	else if (chave.equals("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.chave4.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave)))
		{
			return MensagemLyceum.get(chave);
		}
		return "Tamanho do campo chave4 não permitido.";
}	else if (chave.equals("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.chave5.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave)))
		{
			return MensagemLyceum.get(chave);
		}
		return "Tamanho do campo chave5 não permitido.";
}	else if (chave.equals("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.chave6.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave)))
		{
			return MensagemLyceum.get(chave);
		}
		return "Tamanho do campo chave6 não permitido.";
}	else if (chave.equals("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.chave7.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave)))
		{
			return MensagemLyceum.get(chave);
		}
		return "Tamanho do campo chave7 não permitido.";
}	else if (chave.equals("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.chave8.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave)))
		{
			return MensagemLyceum.get(chave);
		}
		return "Tamanho do campo chave8 não permitido.";
}	else if (chave.equals("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.chave9.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave)))
		{
			return MensagemLyceum.get(chave);
		}
		return "Tamanho do campo chave9 não permitido.";
}	else if (chave.equals("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.chave10.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave)))
		{
			return MensagemLyceum.get(chave);
		}
		return "Tamanho do campo chave10 não permitido.";
}	else if (chave.equals("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.msg.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave)))
		{
			return MensagemLyceum.get(chave);
		}
		return "Tamanho do campo msg não permitido.";
}	else if (chave.equals("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.campo.nao.permitido")) { if (!chave.equals(MensagemLyceum.get(chave)))
		{
			return MensagemLyceum.get(chave);
		}
		return "Tamanho do campo campo não permitido.";
}	else if (chave.equals("lyceum.ly_proc_andamento_log.cadastro.procandamentolog.nao.cadastrado")) { if (!chave.equals(MensagemLyceum.get(chave)))
		{
			return MensagemLyceum.get(chave);
		}
		return "ProcAndamentoLog não cadastrado.";
}	else if (chave.equals("lyceum.ly_proc_andamento_log.cadastro.procandamentolog.ja.cadastrado")) { if (!chave.equals(MensagemLyceum.get(chave)))
		{
			return MensagemLyceum.get(chave);
		}
		return "ProcAndamentoLog já cadastrado.";
}	else if (chave.equals("lyceum.ly_proc_andamento_log.cadastro.insercao.nao.permitida.nao.existe.procandamento.associado.a.procandamentolog")) { if (!chave.equals(MensagemLyceum.get(chave)))
		{
			return MensagemLyceum.get(chave);
		}
		return "Inserção não permitida: não existe ProcAndamento associado a ProcAndamentoLog.";
}	else if (chave.equals("lyceum.ly_proc_andamento_log.cadastro.alteracao.nao.permitida.nao.existe.procandamento.associado.a.procandamentolog")) { if (!chave.equals(MensagemLyceum.get(chave)))
		{
			return MensagemLyceum.get(chave);
		}
		return "Alteração não permitida: não existe ProcAndamento associado a ProcAndamentoLog.";
}
		
		// Unknown keys come back as the key itself, so a caller always gets a non-null string for
		// a non-null key.
		return chave;
	}
	
	/**
	 * Throws on the first required field that Validacoes.ehNullOuVazio flags. id_proc is always
	 * required. msgid is required only when validaIdentity is true, which validarCampos passes for
	 * removal and alteration but not for insertion.
	 */
	protected void validarNull(Ly_proc_andamento_log entidade, boolean validaIdentity)
	{
		if(Validacoes.ehNullOuVazio(entidade.getId_proc()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento_log.cadastro.campo.id_proc.nao.informado"));
		}
		// ehNullOuVazio is evaluated before the flag, so it runs even when validaIdentity is
		// false; only the flag decides whether a flagged msgid throws.
		if(Validacoes.ehNullOuVazio(entidade.getMsgid()) && validaIdentity)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento_log.cadastro.campo.msgid.nao.informado"));
		}
	}	
	
	/**
	 * Checks each field against its column size in the same order as getDefinicaoColunas and
	 * throws on the first field that exceeds it. Null fields are skipped, so this never rejects a
	 * missing value; validarNull covers that.
	 */
	protected void validarTamanhoCampos(Ly_proc_andamento_log entidade)
	{
		// Numeric size is measured on the decimal text. For example, 9999999999 has 10 characters
		// and passes, while 10000000000 has 11 and fails. A minus sign counts as one of the
		// characters.
		if(entidade.getId_proc() != null && entidade.getId_proc().toString().length() > 10)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.id_proc.nao.permitido"));
		}
		if(entidade.getMsgid() != null && entidade.getMsgid().toString().length() > 10)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.msgid.nao.permitido"));
		}
		// String lengths count Java chars, so a value of exactly 20 characters passes and 21
		// fails.
		if(entidade.getChave1() != null && entidade.getChave1().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.chave1.nao.permitido"));
		}
		if(entidade.getChave2() != null && entidade.getChave2().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.chave2.nao.permitido"));
		}
		if(entidade.getChave3() != null && entidade.getChave3().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.chave3.nao.permitido"));
		}
		if(entidade.getChave4() != null && entidade.getChave4().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.chave4.nao.permitido"));
		}
		if(entidade.getChave5() != null && entidade.getChave5().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.chave5.nao.permitido"));
		}
		if(entidade.getChave6() != null && entidade.getChave6().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.chave6.nao.permitido"));
		}
		if(entidade.getChave7() != null && entidade.getChave7().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.chave7.nao.permitido"));
		}
		if(entidade.getChave8() != null && entidade.getChave8().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.chave8.nao.permitido"));
		}
		if(entidade.getChave9() != null && entidade.getChave9().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.chave9.nao.permitido"));
		}
		if(entidade.getChave10() != null && entidade.getChave10().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.chave10.nao.permitido"));
		}
		// MSG allows up to 255 characters and CAMPO, below, up to 50, matching tamanhoColuna in
		// the column list.
		if(entidade.getMsg() != null && entidade.getMsg().length() > 255)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.msg.nao.permitido"));
		}
		if(entidade.getCampo() != null && entidade.getCampo().length() > 50)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento_log.cadastro.tamanho.campo.campo.nao.permitido"));
		}
	}
	
	/**
	 * Chooses which entity to check by operation. Insertion checks only the new entity and lets
	 * msgid be absent. Removal checks only the old entity. Alteration checks both, new first, with
	 * msgid required. Any other operation value performs no checks.
	 */
	@Override
	protected void validarCampos(Ly_proc_andamento_log entidadeVelha, Ly_proc_andamento_log entidadeNova, OperacaoDAO operacao)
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

			// The old entity is validated after the new one, so when both are invalid the reported
			// message refers to the new values.
			validarNull(entidadeVelha, true); 
			
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Insertion is not checked here. Removal fails when the old entity has no PK or the repository
	 * cannot find it. Alteration fails only when the new PK is non-null and not found; a null new
	 * PK passes silently.
	 */
	@Override
	protected void validarPrimaryKey(Ly_proc_andamento_log entidadeVelha, Ly_proc_andamento_log entidadeNova, OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO)
		{
			// The null test comes first, so existePK is never called with a null key on removal.
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_proc_andamento_log.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento_log.cadastro.procandamentolog.nao.cadastrado"));
			}
		}
		else if(operacao == OperacaoDAO.ALTERACAO)
		{
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_proc_andamento_log.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_proc_andamento_log.cadastro.procandamentolog.nao.cadastrado"));
			}
		}
	}
	
	/**
	 * Ensures that a non-null id_proc on the new entity refers to an existing LY_PROC_ANDAMENTO
	 * row, for insertion and alteration only. Removal and any other operation skip the check
	 * entirely.
	 */
	protected void validarForeignKeyFkLyProcAndLogLyProcAnd(Ly_proc_andamento_log entidadeVelha, Ly_proc_andamento_log entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO ||	operacao == OperacaoDAO.ALTERACAO)
		{
			// A null id_proc is accepted here; validarNull is where a missing id_proc is rejected.
			if(entidadeNova.getId_proc() == null)
			{
				return;
			}
			// On alteration an unchanged id_proc is not re-checked, which saves a query when the
			// reference was already accepted. Equality uses equals, so the new value must be
			// non-null, which the previous check guarantees.
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getId_proc().equals(entidadeVelha.getId_proc()))
			{
				return;
			}
			// DISTINCT 1 only tests for existence; the value is bound through the named :id_proc
			// parameter instead of being concatenated into the SQL.
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_PROC_ANDAMENTO WHERE ");
			query.append(" LY_PROC_ANDAMENTO.ID_PROC = :id_proc ");
			Map<String, Object> params = new HashMap<String, Object>();

			params.put("id_proc", entidadeNova.getId_proc());

			if(!getRepositorio().existeRegistroSql(query.toString(),params))
			{
				// The message key is built from the lowercased operation name. It matches a
				// getErrorMessage branch only when that name is insercao or alteracao; otherwise
				// getErrorMessage returns the built key itself as the message.
				throw new LyceumException(
						getErrorMessage(
								new StringBuilder("lyceum.ly_proc_andamento_log.cadastro.")
								.append(operacao.toString().toLowerCase())
								.append(".nao.permitida.nao.existe.procandamento.associado.a.procandamentolog")
								.toString()
								)
						);
			}
		}
	}		
	
	/**
	 * Runs the single reference check this table has; it does nothing for removal.
	 */
	@Override
	protected void validarForeignKey(Ly_proc_andamento_log entidadeVelha, Ly_proc_andamento_log entidadeNova, OperacaoDAO operacao)
	{
		validarForeignKeyFkLyProcAndLogLyProcAnd(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_PROC_ANDAMENTO_LOG with the entity's fourteen column values and returns the
	 * procedure's text from parameter 1, or null when the procedure does not exist.
	 */
	@Override
	protected String executePrI(techne.lyceum.nucleo.tabela.Ly_proc_andamento_log entidade)
	{
		if (!existeEP("a_APrI_LY_PROC_ANDAMENTO_LOG"))
		{
			return null;
		}

		// Only the CallableStatement is closed by the try-with-resources block; the connection
		// obtained from the repository is left open here.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Fifteen placeholders: one for the error text plus one for each of the fourteen columns,
		// in column-list order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PROC_ANDAMENTO_LOG(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))  
		{
			// Parameter 1 is sent as null and registered below as an output, so the procedure can
			// report an error message through it.
			stmt.setString(1, null);
			// Numeric columns are passed as BigDecimal to match the NUMERIC registration; a null
			// value is sent as SQL NULL rather than converted.
			stmt.setBigDecimal(2, entidade.getId_proc() != null ? new BigDecimal(entidade.getId_proc()) : null);
			stmt.setBigDecimal(3, entidade.getMsgid() != null ? new BigDecimal(entidade.getMsgid()) : null);
			stmt.setString(4, entidade.getChave1());
			stmt.setString(5, entidade.getChave2());
			stmt.setString(6, entidade.getChave3());
			stmt.setString(7, entidade.getChave4());
			stmt.setString(8, entidade.getChave5());
			stmt.setString(9, entidade.getChave6());
			stmt.setString(10, entidade.getChave7());
			stmt.setString(11, entidade.getChave8());
			stmt.setString(12, entidade.getChave9());
			stmt.setString(13, entidade.getChave10());
			stmt.setString(14, entidade.getMsg());
			stmt.setString(15, entidade.getCampo());
			
			// Every parameter is registered as output as well as input, so each can be read back
			// after execution.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			
			stmt.execute();

			// The returned error text is passed to the caller as is; a null result from the
			// procedure is also returned unchanged.
			erro = stmt.getString(1);
			// The procedure may rewrite any of the values it received, so they are copied back
			// into the entity before the row is written. getLong yields 0 when the procedure
			// returns SQL NULL, so a null id_proc comes back as 0 here; msgid keeps null.
			entidade.setId_proc(stmt.getLong(2));
			entidade.setMsgid(stmt.getObject(3) == null ? null : stmt.getLong(3));
			entidade.setChave1(stmt.getString(4));
			entidade.setChave2(stmt.getString(5));
			entidade.setChave3(stmt.getString(6));
			entidade.setChave4(stmt.getString(7));
			entidade.setChave5(stmt.getString(8));
			entidade.setChave6(stmt.getString(9));
			entidade.setChave7(stmt.getString(10));
			entidade.setChave8(stmt.getString(11));
			entidade.setChave9(stmt.getString(12));
			entidade.setChave10(stmt.getString(13));
			entidade.setMsg(stmt.getString(14));
			entidade.setCampo(stmt.getString(15));

			return erro;
		}
		catch (SQLException e)
		{
			// Either branch wraps only the SQLException message in a TechneApplicationException,
			// so the outcome is the same whatever the error code.
			if(e.getErrorCode() > 50000)
			{

				throw new TechneApplicationException(e.getMessage()); 
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APoI_LY_PROC_ANDAMENTO_LOG with the same fifteen-parameter layout as executePrI, but
	 * reads back only the error text; the entity is not changed.
	 */
	@Override
	protected String executePoI(techne.lyceum.nucleo.tabela.Ly_proc_andamento_log entidade)
	{
		if (!existeEP("a_APoI_LY_PROC_ANDAMENTO_LOG"))
		{
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PROC_ANDAMENTO_LOG(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))  
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_proc() != null ? new BigDecimal(entidade.getId_proc()) : null);
			stmt.setBigDecimal(3, entidade.getMsgid() != null ? new BigDecimal(entidade.getMsgid()) : null);
			stmt.setString(4, entidade.getChave1());
			stmt.setString(5, entidade.getChave2());
			stmt.setString(6, entidade.getChave3());
			stmt.setString(7, entidade.getChave4());
			stmt.setString(8, entidade.getChave5());
			stmt.setString(9, entidade.getChave6());
			stmt.setString(10, entidade.getChave7());
			stmt.setString(11, entidade.getChave8());
			stmt.setString(12, entidade.getChave9());
			stmt.setString(13, entidade.getChave10());
			stmt.setString(14, entidade.getMsg());
			stmt.setString(15, entidade.getCampo());

			// Only parameter 1 is registered as output here, so the column parameters are input
			// only.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			// Returns the procedure's error text, which may be null.
			erro = stmt.getString(1);

			return erro;
		}
		catch (SQLException e)
		{
			if(e.getErrorCode() > 50000)
			{

				throw new TechneApplicationException(e.getMessage()); 
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APrU_LY_PROC_ANDAMENTO_LOG with the old row and the new row and returns the error
	 * text from parameter 1, or null when the procedure does not exist. Note the parameter order:
	 * the new entity comes first in the Java signature but second in the procedure call.
	 */
	@Override
	protected String executePrU(techne.lyceum.nucleo.tabela.Ly_proc_andamento_log entidadeNova, techne.lyceum.nucleo.tabela.Ly_proc_andamento_log entidadeVelha)
	{
		if (!existeEP("a_APrU_LY_PROC_ANDAMENTO_LOG"))
		{
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Twenty-nine placeholders: the error text, then fourteen old column values (2 to 15),
		// then fourteen new column values (16 to 29).
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PROC_ANDAMENTO_LOG(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))  
		{
			// Parameter 1 is output only; the caller receives whatever text the procedure writes
			// there.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getId_proc() != null ? new BigDecimal(entidadeVelha.getId_proc()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getMsgid() != null ? new BigDecimal(entidadeVelha.getMsgid()) : null);
			stmt.setString(4, entidadeVelha.getChave1());
			stmt.setString(5, entidadeVelha.getChave2());
			stmt.setString(6, entidadeVelha.getChave3());
			stmt.setString(7, entidadeVelha.getChave4());
			stmt.setString(8, entidadeVelha.getChave5());
			stmt.setString(9, entidadeVelha.getChave6());
			stmt.setString(10, entidadeVelha.getChave7());
			stmt.setString(11, entidadeVelha.getChave8());
			stmt.setString(12, entidadeVelha.getChave9());
			stmt.setString(13, entidadeVelha.getChave10());
			stmt.setString(14, entidadeVelha.getMsg());
			stmt.setString(15, entidadeVelha.getCampo());
			// New values start at 16. Keep this offset in step with the registrations and reads
			// below if a column is ever added.
			stmt.setBigDecimal(16, entidadeNova.getId_proc() != null ? new BigDecimal(entidadeNova.getId_proc()) : null);
			stmt.setBigDecimal(17, entidadeNova.getMsgid() != null ? new BigDecimal(entidadeNova.getMsgid()) : null);
			stmt.setString(18, entidadeNova.getChave1());
			stmt.setString(19, entidadeNova.getChave2());
			stmt.setString(20, entidadeNova.getChave3());
			stmt.setString(21, entidadeNova.getChave4());
			stmt.setString(22, entidadeNova.getChave5());
			stmt.setString(23, entidadeNova.getChave6());
			stmt.setString(24, entidadeNova.getChave7());
			stmt.setString(25, entidadeNova.getChave8());
			stmt.setString(26, entidadeNova.getChave9());
			stmt.setString(27, entidadeNova.getChave10());
			stmt.setString(28, entidadeNova.getMsg());
			stmt.setString(29, entidadeNova.getCampo());

			// Only the error slot and the new-value slots 16 to 29 are registered as outputs, so
			// the procedure can adjust the new values but not the old ones.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.NUMERIC);
			stmt.registerOutParameter(17, Types.NUMERIC);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.VARCHAR);
			stmt.registerOutParameter(27, Types.VARCHAR);
			stmt.registerOutParameter(28, Types.VARCHAR);
			stmt.registerOutParameter(29, Types.VARCHAR);
			
			stmt.execute();

			erro = stmt.getString(1);
			// Values are copied back into entidadeNova only. getLong returns 0 for SQL NULL, so a
			// NULL id_proc comes back as 0.
			entidadeNova.setId_proc(stmt.getLong(16));
			// getLong is used directly here as well, so a NULL msgid from the procedure becomes 0
			// in entidadeNova.
			entidadeNova.setMsgid(stmt.getLong(17));
			entidadeNova.setChave1(stmt.getString(18));
			entidadeNova.setChave2(stmt.getString(19));
			entidadeNova.setChave3(stmt.getString(20));
			entidadeNova.setChave4(stmt.getString(21));
			entidadeNova.setChave5(stmt.getString(22));
			entidadeNova.setChave6(stmt.getString(23));
			entidadeNova.setChave7(stmt.getString(24));
			entidadeNova.setChave8(stmt.getString(25));
			entidadeNova.setChave9(stmt.getString(26));
			entidadeNova.setChave10(stmt.getString(27));
			entidadeNova.setMsg(stmt.getString(28));
			entidadeNova.setCampo(stmt.getString(29));

			return erro;
		}
		catch (SQLException e)
		{
			if(e.getErrorCode() > 50000)
			{

				throw new TechneApplicationException(e.getMessage()); 
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APoU_LY_PROC_ANDAMENTO_LOG with the same twenty-nine-parameter old/new layout as
	 * executePrU and returns only the error text; neither entity is changed.
	 */
	@Override
	protected String executePoU(techne.lyceum.nucleo.tabela.Ly_proc_andamento_log entidadeNova, techne.lyceum.nucleo.tabela.Ly_proc_andamento_log entidadeVelha)
	{
		if (!existeEP("a_APoU_LY_PROC_ANDAMENTO_LOG"))
		{
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Same placeholder count and order as the Pr update call: error slot, old values 2 to 15,
		// new values 16 to 29.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PROC_ANDAMENTO_LOG(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))  
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getId_proc() != null ? new BigDecimal(entidadeVelha.getId_proc()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getMsgid() != null ? new BigDecimal(entidadeVelha.getMsgid()) : null);
			stmt.setString(4, entidadeVelha.getChave1());
			stmt.setString(5, entidadeVelha.getChave2());
			stmt.setString(6, entidadeVelha.getChave3());
			stmt.setString(7, entidadeVelha.getChave4());
			stmt.setString(8, entidadeVelha.getChave5());
			stmt.setString(9, entidadeVelha.getChave6());
			stmt.setString(10, entidadeVelha.getChave7());
			stmt.setString(11, entidadeVelha.getChave8());
			stmt.setString(12, entidadeVelha.getChave9());
			stmt.setString(13, entidadeVelha.getChave10());
			stmt.setString(14, entidadeVelha.getMsg());
			stmt.setString(15, entidadeVelha.getCampo());
			stmt.setBigDecimal(16, entidadeNova.getId_proc() != null ? new BigDecimal(entidadeNova.getId_proc()) : null);
			stmt.setBigDecimal(17, entidadeNova.getMsgid() != null ? new BigDecimal(entidadeNova.getMsgid()) : null);
			stmt.setString(18, entidadeNova.getChave1());
			stmt.setString(19, entidadeNova.getChave2());
			stmt.setString(20, entidadeNova.getChave3());
			stmt.setString(21, entidadeNova.getChave4());
			stmt.setString(22, entidadeNova.getChave5());
			stmt.setString(23, entidadeNova.getChave6());
			stmt.setString(24, entidadeNova.getChave7());
			stmt.setString(25, entidadeNova.getChave8());
			stmt.setString(26, entidadeNova.getChave9());
			stmt.setString(27, entidadeNova.getChave10());
			stmt.setString(28, entidadeNova.getMsg());
			stmt.setString(29, entidadeNova.getCampo());

			// Only the error slot is an output; all column values are input only.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		}
		catch (SQLException e)
		{
			if(e.getErrorCode() > 50000)
			{

				throw new TechneApplicationException(e.getMessage()); 
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APrD_LY_PROC_ANDAMENTO_LOG with the row's values and returns the error text from
	 * parameter 1, or null when the procedure does not exist.
	 */
	@Override
	protected String executePrD(techne.lyceum.nucleo.tabela.Ly_proc_andamento_log entidade)
	{
		if (!existeEP("a_APrD_LY_PROC_ANDAMENTO_LOG"))
		{
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Fifteen placeholders in the same layout as the insertion calls: the error slot followed
		// by the fourteen columns.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PROC_ANDAMENTO_LOG(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))  
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_proc() != null ? new BigDecimal(entidade.getId_proc()) : null);
			stmt.setBigDecimal(3, entidade.getMsgid() != null ? new BigDecimal(entidade.getMsgid()) : null);
			stmt.setString(4, entidade.getChave1());
			stmt.setString(5, entidade.getChave2());
			stmt.setString(6, entidade.getChave3());
			stmt.setString(7, entidade.getChave4());
			stmt.setString(8, entidade.getChave5());
			stmt.setString(9, entidade.getChave6());
			stmt.setString(10, entidade.getChave7());
			stmt.setString(11, entidade.getChave8());
			stmt.setString(12, entidade.getChave9());
			stmt.setString(13, entidade.getChave10());
			stmt.setString(14, entidade.getMsg());
			stmt.setString(15, entidade.getCampo());
			
			// All fifteen parameters are registered as outputs, so the procedure's values are read
			// back into the entity after execution.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			
			stmt.execute();

			erro = stmt.getString(1);
			// getLong turns a NULL id_proc into 0 when it is copied back into the entity.
			entidade.setId_proc(stmt.getLong(2));
			// msgid is read with getLong too, so a NULL here becomes 0 rather than staying null as
			// it does in executePrI.
			entidade.setMsgid(stmt.getLong(3));
			entidade.setChave1(stmt.getString(4));
			entidade.setChave2(stmt.getString(5));
			entidade.setChave3(stmt.getString(6));
			entidade.setChave4(stmt.getString(7));
			entidade.setChave5(stmt.getString(8));
			entidade.setChave6(stmt.getString(9));
			entidade.setChave7(stmt.getString(10));
			entidade.setChave8(stmt.getString(11));
			entidade.setChave9(stmt.getString(12));
			entidade.setChave10(stmt.getString(13));
			entidade.setMsg(stmt.getString(14));
			entidade.setCampo(stmt.getString(15));

			return erro;
		}
		catch (SQLException e)
		{
			if(e.getErrorCode() > 50000)
			{

				throw new TechneApplicationException(e.getMessage()); 
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APoD_LY_PROC_ANDAMENTO_LOG with the row's fourteen column values and returns only
	 * the error text; the entity is not modified.
	 */
	@Override
	protected String executePoD(techne.lyceum.nucleo.tabela.Ly_proc_andamento_log entidade)
	{
		if (!existeEP("a_APoD_LY_PROC_ANDAMENTO_LOG"))
		{
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PROC_ANDAMENTO_LOG(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))  
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_proc() != null ? new BigDecimal(entidade.getId_proc()) : null);
			stmt.setBigDecimal(3, entidade.getMsgid() != null ? new BigDecimal(entidade.getMsgid()) : null);
			stmt.setString(4, entidade.getChave1());
			stmt.setString(5, entidade.getChave2());
			stmt.setString(6, entidade.getChave3());
			stmt.setString(7, entidade.getChave4());
			stmt.setString(8, entidade.getChave5());
			stmt.setString(9, entidade.getChave6());
			stmt.setString(10, entidade.getChave7());
			stmt.setString(11, entidade.getChave8());
			stmt.setString(12, entidade.getChave9());
			stmt.setString(13, entidade.getChave10());
			stmt.setString(14, entidade.getMsg());
			stmt.setString(15, entidade.getCampo());

			// Parameter 1 is the only output, so the column values flow one way, into the
			// procedure.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		}
		catch (SQLException e)
		{
			// As in the other execute methods, both branches rethrow the driver message as a
			// TechneApplicationException.
			if(e.getErrorCode() > 50000)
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
