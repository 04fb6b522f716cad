/*
 * Defines the LY_AVISO_ANEXO table for the generic ServicoDAO machinery: its column layout,
 * localized error messages, per-operation validation of field sizes, primary key and the link to
 * LY_AVISO, and calls to optional stored procedures around insert, update and delete. Validation
 * methods throw LyceumException with text from getErrorMessage, so a failed check stops the
 * operation before any procedure runs inside this class. Procedures whose names hold PrI, PrU and
 * PrD bind the entity's fields as in/out parameters and copy the results back, so they can rewrite
 * the row. Those holding PoI, PoU and PoD pass the same values but only read back an error string.
 * Each procedure call is skipped, returning null, when existeEP reports that the procedure is
 * absent.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_aviso_anexo;

/**
 * Abstract, so it is used through a subclass; the type argument ties every hook below to
 * Ly_aviso_anexo entities.
 */
public abstract class ServicoAvisoAnexoDAOBase extends ServicoDAO<Ly_aviso_anexo>
{
	/**
	 * The same table name is embedded in every stored procedure name called below, so renaming the
	 * table means changing those strings too.
	 */
	public String getTabela() { return "LY_AVISO_ANEXO"; }

	/**
	 * Builds a new list on each call, one DataMap per column with the keys nomeColuna, tipoColuna
	 * and tamanhoColuna. The order seq_aviso_anexo, aviso, nome_arq, tamanho, extensao, tipo,
	 * arquivo, data, titulo, anexo_id matches parameters 2 to 11 of the single-entity procedure
	 * calls below.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap seq_aviso_anexo = new DataMap();
		seq_aviso_anexo.put("nomeColuna", "SEQ_AVISO_ANEXO"); 
		seq_aviso_anexo.put("tipoColuna", "T_NUMERO_GRANDE"); 
		// The sizes declared here are the same limits validarTamanhoCampos enforces, 15 digits for
		// seq_aviso_anexo, tamanho and anexo_id and 10 for aviso, so a change to one should be
		// mirrored in the other.
		seq_aviso_anexo.put("tamanhoColuna", 15); 
		listaColunas.add(seq_aviso_anexo);
		
		DataMap aviso = new DataMap();
		aviso.put("nomeColuna", "AVISO"); 
		aviso.put("tipoColuna", "T_NUMERO"); 
		aviso.put("tamanhoColuna", 10); 
		listaColunas.add(aviso);
		
		DataMap nome_arq = new DataMap();
		nome_arq.put("nomeColuna", "NOME_ARQ"); 
		nome_arq.put("tipoColuna", "T_ALFALARGE"); 
		nome_arq.put("tamanhoColuna", 100); 
		listaColunas.add(nome_arq);
		
		DataMap tamanho = new DataMap();
		tamanho.put("nomeColuna", "TAMANHO"); 
		tamanho.put("tipoColuna", "T_NUMERO_GRANDE"); 
		tamanho.put("tamanhoColuna", 15); 
		listaColunas.add(tamanho);
		
		DataMap extensao = new DataMap();
		extensao.put("nomeColuna", "EXTENSAO"); 
		extensao.put("tipoColuna", "T_ALFAMEDIUM"); 
		extensao.put("tamanhoColuna", 50); 
		listaColunas.add(extensao);
		
		DataMap tipo = new DataMap();
		tipo.put("nomeColuna", "TIPO"); 
		tipo.put("tipoColuna", "T_ALFALARGE"); 
		tipo.put("tamanhoColuna", 100); 
		listaColunas.add(tipo);
		
		DataMap arquivo = new DataMap();
		arquivo.put("nomeColuna", "ARQUIVO"); 
		arquivo.put("tipoColuna", "image"); 
		// 2147483647 is Integer.MAX_VALUE; arquivo is bound as raw bytes and validarTamanhoCampos
		// has no length check for it.
		arquivo.put("tamanhoColuna", 2147483647); 
		listaColunas.add(arquivo);
		
		DataMap data = new DataMap();
		data.put("nomeColuna", "DATA"); 
		data.put("tipoColuna", "T_DATA"); 
		// Data is one of the two columns, with arquivo, that validarTamanhoCampos does not check.
		data.put("tamanhoColuna", 23); 
		listaColunas.add(data);
		
		DataMap titulo = new DataMap();
		titulo.put("nomeColuna", "TITULO"); 
		titulo.put("tipoColuna", "T_ALFAMEDIUM"); 
		titulo.put("tamanhoColuna", 50); 
		listaColunas.add(titulo);
		
		DataMap anexo_id = new DataMap();
		anexo_id.put("nomeColuna", "ANEXO_ID"); 
		anexo_id.put("tipoColuna", "T_NUMERO_GRANDE"); 
		anexo_id.put("tamanhoColuna", 15); 
		listaColunas.add(anexo_id);
		
		return listaColunas;
	}

	/**
	 * Maps a message key to display text: for each known key, MensagemLyceum.get is asked first
	 * and its result is used unless it comes back equal to the key itself, in which case the
	 * built-in Portuguese text is returned. Keys are compared exactly, so any change to the key
	 * strings used by the validators must be made here too.
	 */
	public String getErrorMessage(String chave)
	{
		// The lookup runs twice per matched key, once to test and once to return; a lookup that
		// returns the key unchanged is treated as having no translation.
		if (chave.equals("lyceum.ly_aviso_anexo.cadastro.campo.seq_aviso_anexo.nao.informado"))
			return (!(chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Campo seq_aviso_anexo não informado.");
		else if (chave.equals("lyceum.ly_aviso_anexo.cadastro.tamanho.campo.seq_aviso_anexo.nao.permitido"))
			return (!(chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Tamanho do campo seq_aviso_anexo não permitido.");
		else if (chave.equals("lyceum.ly_aviso_anexo.cadastro.tamanho.campo.aviso.nao.permitido"))
			return (!(chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Tamanho do campo aviso não permitido.");
		else if (chave.equals("lyceum.ly_aviso_anexo.cadastro.tamanho.campo.nome_arq.nao.permitido"))
			return (!(chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Tamanho do campo nome_arq não permitido.");
		else if (chave.equals("lyceum.ly_aviso_anexo.cadastro.tamanho.campo.tamanho.nao.permitido"))
			return (!(chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Tamanho do campo tamanho não permitido.");
		else if (chave.equals("lyceum.ly_aviso_anexo.cadastro.tamanho.campo.extensao.nao.permitido"))
			return (!(chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Tamanho do campo extensao não permitido.");
		else if (chave.equals("lyceum.ly_aviso_anexo.cadastro.tamanho.campo.tipo.nao.permitido"))
			return (!(chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Tamanho do campo tipo não permitido.");
		else if (chave.equals("lyceum.ly_aviso_anexo.cadastro.tamanho.campo.arquivo.nao.permitido"))
			return (!(chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Tamanho do campo arquivo não permitido.");
		else if (chave.equals("lyceum.ly_aviso_anexo.cadastro.tamanho.campo.titulo.nao.permitido"))
			return (!(chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Tamanho do campo titulo não permitido.");
		else if (chave.equals("lyceum.ly_aviso_anexo.cadastro.tamanho.campo.anexo_id.nao.permitido"))
			return (!(chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Tamanho do campo anexo_id não permitido.");
		else if (chave.equals("lyceum.ly_aviso_anexo.cadastro.avisoanexo.nao.cadastrado"))
			return (!(chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "AvisoAnexo não cadastrado.");
		else if (chave.equals("lyceum.ly_aviso_anexo.cadastro.avisoanexo.ja.cadastrado"))
			return (!(chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "AvisoAnexo já cadastrado.");
		else if (chave.equals("lyceum.ly_aviso_anexo.cadastro.insercao.nao.permitida.nao.existe.aviso.associado.a.avisoanexo"))
			return (!(chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Inserção não permitida: não existe Aviso associado a AvisoAnexo.");
		else if (chave.equals("lyceum.ly_aviso_anexo.cadastro.alteracao.nao.permitida.nao.existe.aviso.associado.a.avisoanexo"))
			return (!(chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Alteração não permitida: não existe Aviso associado a AvisoAnexo.");
		// An unknown key is returned as it stands, so a misspelled key shows up as the raw key in
		// the exception message rather than failing.
		return chave;
	}

	/**
	 * Only seq_aviso_anexo is checked, and only when validaIdentity is true; with false the method
	 * never throws, which lets an insert arrive without that value. Validacoes.ehNullOuVazio
	 * decides what counts as empty.
	 */
	protected void validarNull(Ly_aviso_anexo entidade, boolean validaIdentity)
	{
		if (Validacoes.ehNullOuVazio(entidade.getSeq_aviso_anexo()) && validaIdentity)
			throw new LyceumException(getErrorMessage("lyceum.ly_aviso_anexo.cadastro.campo.seq_aviso_anexo.nao.informado"));
	}
	
	/**
	 * Each non-null field is measured by the length of its text form and compared with the column
	 * size; null fields are skipped, so this method never rejects a missing value.
	 */
	protected void validarTamanhoCampos(Ly_aviso_anexo entidade)
	{
		if (entidade.getSeq_aviso_anexo() != null)
		{
			// Numbers are measured as decimal strings, so the sign counts as a character:
			// 999999999999999 has 15 characters and passes, while 1000000000000000 and
			// -100000000000000 have 16 and are rejected.
			if (entidade.getSeq_aviso_anexo().toString().length() > 15)
				throw new LyceumException(getErrorMessage("lyceum.ly_aviso_anexo.cadastro.tamanho.campo.seq_aviso_anexo.nao.permitido"));
		}

		if (entidade.getAviso() != null)
		{
			// With a limit of 10, an aviso of 9999999999 passes and 10000000000 is rejected.
			if (entidade.getAviso().toString().length() > 10)
				throw new LyceumException(getErrorMessage("lyceum.ly_aviso_anexo.cadastro.tamanho.campo.aviso.nao.permitido"));
		}

		if (entidade.getNome_arq() != null)
		{
			// String lengths are counted in Java chars, not database bytes.
			if (entidade.getNome_arq().length() > 100)
				throw new LyceumException(getErrorMessage("lyceum.ly_aviso_anexo.cadastro.tamanho.campo.nome_arq.nao.permitido"));
		}

		if (entidade.getTamanho() != null)
		{
			if (entidade.getTamanho().toString().length() > 15)
				throw new LyceumException(getErrorMessage("lyceum.ly_aviso_anexo.cadastro.tamanho.campo.tamanho.nao.permitido"));
		}

		if (entidade.getExtensao() != null)
		{
			if (entidade.getExtensao().length() > 50)
				throw new LyceumException(getErrorMessage("lyceum.ly_aviso_anexo.cadastro.tamanho.campo.extensao.nao.permitido"));
		}

		if (entidade.getTipo() != null)
		{
			if (entidade.getTipo().length() > 100)
				throw new LyceumException(getErrorMessage("lyceum.ly_aviso_anexo.cadastro.tamanho.campo.tipo.nao.permitido"));
		}

		if (entidade.getTitulo() != null)
		{
			if (entidade.getTitulo().length() > 50)
				throw new LyceumException(getErrorMessage("lyceum.ly_aviso_anexo.cadastro.tamanho.campo.titulo.nao.permitido"));
		}

		if (entidade.getAnexo_id() != null)
		{
			if (entidade.getAnexo_id().toString().length() > 15)
				throw new LyceumException(getErrorMessage("lyceum.ly_aviso_anexo.cadastro.tamanho.campo.anexo_id.nao.permitido"));
		}

	}

	/**
	 * Chooses which entity to validate by operation: insert checks the new one without requiring
	 * seq_aviso_anexo, removal checks only the old one, and update checks both with
	 * seq_aviso_anexo required. Any other operation value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_aviso_anexo entidadeVelha, Ly_aviso_anexo entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO)
		{
			// False skips the seq_aviso_anexo presence check, so a new row may omit it; sizes are
			// still checked.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO)
		{
			// On removal only entidadeVelha is read, so entidadeNova may be absent for this
			// operation.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// The new entity is validated before the old one, so when both are faulty the reported
			// error is about the new values.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);

			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks that the row exists through getRepositorio().existePK. Insert has no branch here, so
	 * no existence check runs for it in this method.
	 */
	@Override
	protected void validarPrimaryKey(Ly_aviso_anexo entidadeVelha, Ly_aviso_anexo entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			// The null test short-circuits, so existePK is never called with a null key; a null
			// key and a missing row both produce the same not-registered message.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_aviso_anexo.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_aviso_anexo.cadastro.avisoanexo.nao.cadastrado"));
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// On update a null new key skips the check entirely, unlike removal, where a null key
			// is rejected.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_aviso_anexo.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_aviso_anexo.cadastro.avisoanexo.nao.cadastrado"));
		}
	}

	/**
	 * Verifies that the aviso referenced by the new entity exists in LY_AVISO, for insert and
	 * update only. A null aviso is accepted without a query.
	 */
	protected void validarForeignKeyFkLyAvisoLyAvisoAnexo(Ly_aviso_anexo entidadeVelha, Ly_aviso_anexo entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if (entidadeNova.getAviso() == null)
				return;

			// an unchanged aviso on update needs no new check
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAviso().equals(entidadeVelha.getAviso()))
				return;

			// Named parameter :aviso is filled from the params map by the repository; DISTINCT 1
			// yields at most one row, so only existence matters.
			String query = " SELECT DISTINCT 1 FROM LY_AVISO WHERE  LY_AVISO.AVISO = :aviso ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aviso", entidadeNova.getAviso());
			// The message key is assembled from the operation name in lower case, so it reaches
			// the insercao or alteracao key in getErrorMessage when OperacaoDAO's toString returns
			// INSERCAO or ALTERACAO; any other text falls through and the raw key is shown.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_aviso_anexo.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.aviso.associado.a.avisoanexo"));
		}
	}

	/**
	 * Delegates to the only foreign key check; further references would be added as more calls
	 * here.
	 */
	@Override
	protected void validarForeignKey(Ly_aviso_anexo entidadeVelha, Ly_aviso_anexo entidadeNova, OperacaoDAO operacao)
	{
		validarForeignKeyFkLyAvisoLyAvisoAnexo(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_AVISO_ANEXO with the entity's ten fields as in/out parameters 2 to 11 and
	 * parameter 1 as an output error string. After execution every field of entidade is
	 * overwritten with what the procedure returned, so changes the procedure makes flow into the
	 * row that is then stored. Returns that error string, or null when the procedure does not
	 * exist.
	 */
	@Override
	protected String executePrI(Ly_aviso_anexo entidade)
	{
		// Without this check a missing procedure would raise an SQLException at prepareCall or
		// execute; returning null lets the operation go on without it.
		if (!existeEP("a_APrI_LY_AVISO_ANEXO"))
			return null;

     	// Only the statement is closed by the try block; the connection belongs to the repository
     	// and stays open.
     	Connection conn = getRepositorio().getConnection();
     	String erro = "";
     	
     	// Eleven placeholders: the error output followed by the ten columns in the order of
     	// getDefinicaoColunas.
     	try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AVISO_ANEXO(?,?,?,?,?,?,?,?,?,?,?)}")) {
     		// Parameter 1 is given a null input value before being registered as an output, so the
     		// procedure starts with no error text.
     		stmt.setString(1,null);
     		// Numeric fields are passed as BigDecimal built from longValue(), with null kept as
     		// SQL NULL.
     		stmt.setBigDecimal(2, (entidade.getSeq_aviso_anexo() != null ? new BigDecimal(entidade.getSeq_aviso_anexo().longValue()) : null));
     		stmt.setBigDecimal(3, (entidade.getAviso() != null ? new BigDecimal(entidade.getAviso().longValue()) : null));
     		stmt.setString(4, entidade.getNome_arq());
     		stmt.setBigDecimal(5, (entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho().longValue()) : null));
     		stmt.setString(6, entidade.getExtensao());
     		stmt.setString(7, entidade.getTipo());
     		stmt.setBytes(8, entidade.getArquivo());
     		// The date is rebuilt from its epoch milliseconds as a java.sql.Timestamp before
     		// binding.
     		stmt.setTimestamp(9, (entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null));
     		stmt.setString(10, entidade.getTitulo());
     		stmt.setBigDecimal(11, (entidade.getAnexo_id() != null ? new BigDecimal(entidade.getAnexo_id().longValue()) : null));
     		// Output registration must match the input positions and types, since every column is
     		// read back after execute.
     		stmt.registerOutParameter(1, Types.VARCHAR);
     		stmt.registerOutParameter(2, Types.NUMERIC);
     		stmt.registerOutParameter(3, Types.NUMERIC);
     		stmt.registerOutParameter(4, Types.VARCHAR);
     		stmt.registerOutParameter(5, Types.NUMERIC);
     		stmt.registerOutParameter(6, Types.VARCHAR);
     		stmt.registerOutParameter(7, Types.VARCHAR);
     		stmt.registerOutParameter(8, Types.LONGVARBINARY);
     		stmt.registerOutParameter(9, Types.TIMESTAMP);
     		stmt.registerOutParameter(10, Types.VARCHAR);
     		stmt.registerOutParameter(11, Types.NUMERIC);
     		stmt.execute();     
	   		// A null or empty string here is passed back to the caller unchanged; this method does
	   		// not interpret it.
	   		erro = stmt.getString(1);  		
     		// getObject is checked first because getLong turns SQL NULL into 0; this way a null
     		// column stays null in the entity.
     		entidade.setSeq_aviso_anexo(stmt.getObject(2) == null ? null : stmt.getLong(2));
     		entidade.setAviso(stmt.getObject(3) == null ? null : stmt.getLong(3));
     		entidade.setNome_arq(stmt.getString(4));
     		entidade.setTamanho(stmt.getObject(5) == null ? null : stmt.getLong(5));
     		entidade.setExtensao(stmt.getString(6));
     		entidade.setTipo(stmt.getString(7));
     		entidade.setArquivo(stmt.getBytes(8));
     		entidade.setData(stmt.getTimestamp(9));
     		entidade.setTitulo(stmt.getString(10));
     		entidade.setAnexo_id(stmt.getObject(11) == null ? null : stmt.getLong(11));
     		
   			return erro;
     	} catch (SQLException e) {
   			if(e.getErrorCode() > 50000 )
   				throw new TechneApplicationException(e.getMessage());	
   			else
   				throw new TechneApplicationException(e.getMessage());
     	}
	}

	/**
	 * Calls a_APoI_LY_AVISO_ANEXO with the same eleven parameters as executePrI, but only
	 * parameter 1 is registered as output; the entity is not modified and only the error string is
	 * returned, or null when the procedure is absent.
	 */
	@Override
	protected String executePoI(Ly_aviso_anexo entidade)
	{
		if (!existeEP("a_APoI_LY_AVISO_ANEXO"))
			return null;

     	Connection conn = getRepositorio().getConnection();
     	String erro = "";
     	
     	try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AVISO_ANEXO(?,?,?,?,?,?,?,?,?,?,?)}")) {
     		stmt.setString(1,null);
     		stmt.setBigDecimal(2, (entidade.getSeq_aviso_anexo() != null ? new BigDecimal(entidade.getSeq_aviso_anexo().longValue()) : null));
     		stmt.setBigDecimal(3, (entidade.getAviso() != null ? new BigDecimal(entidade.getAviso().longValue()) : null));
     		stmt.setString(4, entidade.getNome_arq());
     		stmt.setBigDecimal(5, (entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho().longValue()) : null));
     		stmt.setString(6, entidade.getExtensao());
     		stmt.setString(7, entidade.getTipo());
     		stmt.setBytes(8, entidade.getArquivo());
     		stmt.setTimestamp(9, (entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null));
     		stmt.setString(10, entidade.getTitulo());
     		stmt.setBigDecimal(11, (entidade.getAnexo_id() != null ? new BigDecimal(entidade.getAnexo_id().longValue()) : null));
     		// The ten column parameters are input only here, so changes the procedure makes to
     		// them are not seen by Java.
     		stmt.registerOutParameter(1, Types.VARCHAR);
     		stmt.execute();     
	   		erro = stmt.getString(1);  		

   			return erro;
     	} catch (SQLException e) {
   			if(e.getErrorCode() > 50000 )
   				throw new TechneApplicationException(e.getMessage());	
   			else
   				throw new TechneApplicationException(e.getMessage());
     	}
	}

	/**
	 * Calls a_APrU_LY_AVISO_ANEXO with 21 parameters: 1 is the error output, 2 to 11 carry the old
	 * row, 12 to 21 the new row. Only the new row's positions are in/out, and their results
	 * overwrite entidadeNova, so the procedure can change what the update writes. Note the
	 * argument order is new then old, while the parameter order is old then new.
	 */
	@Override
	protected String executePrU(Ly_aviso_anexo entidadeNova, Ly_aviso_anexo entidadeVelha)
	{
		if (!existeEP("a_APrU_LY_AVISO_ANEXO"))
			return null;

     	Connection conn = getRepositorio().getConnection();
     	String erro = "";
     	
     	try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AVISO_ANEXO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
     		stmt.setString(1,null);
     		// Old values in positions 2 to 11 are plain inputs and are never read back, so
     		// entidadeVelha is left as it was.
     		stmt.setBigDecimal(2, (entidadeVelha.getSeq_aviso_anexo() != null ? new BigDecimal(entidadeVelha.getSeq_aviso_anexo().longValue()) : null));
     		stmt.setBigDecimal(3, (entidadeVelha.getAviso() != null ? new BigDecimal(entidadeVelha.getAviso().longValue()) : null));
     		stmt.setString(4, entidadeVelha.getNome_arq());
     		stmt.setBigDecimal(5, (entidadeVelha.getTamanho() != null ? new BigDecimal(entidadeVelha.getTamanho().longValue()) : null));
     		stmt.setString(6, entidadeVelha.getExtensao());
     		stmt.setString(7, entidadeVelha.getTipo());
     		stmt.setBytes(8, entidadeVelha.getArquivo());
     		stmt.setTimestamp(9, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
     		stmt.setString(10, entidadeVelha.getTitulo());
     		stmt.setBigDecimal(11, (entidadeVelha.getAnexo_id() != null ? new BigDecimal(entidadeVelha.getAnexo_id().longValue()) : null));
     		// New values start at 12, ten positions after their old counterparts, so position n
     		// and n+10 refer to the same column.
     		stmt.setBigDecimal(12, (entidadeNova.getSeq_aviso_anexo() != null ? new BigDecimal(entidadeNova.getSeq_aviso_anexo().longValue()) : null));
     		stmt.setBigDecimal(13, (entidadeNova.getAviso() != null ? new BigDecimal(entidadeNova.getAviso().longValue()) : null));
     		stmt.setString(14, entidadeNova.getNome_arq());
     		stmt.setBigDecimal(15, (entidadeNova.getTamanho() != null ? new BigDecimal(entidadeNova.getTamanho().longValue()) : null));
     		stmt.setString(16, entidadeNova.getExtensao());
     		stmt.setString(17, entidadeNova.getTipo());
     		stmt.setBytes(18, entidadeNova.getArquivo());
     		stmt.setTimestamp(19, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
     		stmt.setString(20, entidadeNova.getTitulo());
     		stmt.setBigDecimal(21, (entidadeNova.getAnexo_id() != null ? new BigDecimal(entidadeNova.getAnexo_id().longValue()) : null));
     		// Only 1 and 12 to 21 are registered as outputs; reading positions 2 to 11 after
     		// execute would not be valid.
     		stmt.registerOutParameter(1, Types.VARCHAR);
     		stmt.registerOutParameter(12, Types.NUMERIC);
     		stmt.registerOutParameter(13, Types.NUMERIC);
     		stmt.registerOutParameter(14, Types.VARCHAR);
     		stmt.registerOutParameter(15, Types.NUMERIC);
     		stmt.registerOutParameter(16, Types.VARCHAR);
     		stmt.registerOutParameter(17, Types.VARCHAR);
     		stmt.registerOutParameter(18, Types.LONGVARBINARY);
     		stmt.registerOutParameter(19, Types.TIMESTAMP);
     		stmt.registerOutParameter(20, Types.VARCHAR);
     		stmt.registerOutParameter(21, Types.NUMERIC);
     		stmt.execute();     
	   		erro = stmt.getString(1);  		
     		entidadeNova.setSeq_aviso_anexo(stmt.getLong(12));
     		// The null test keeps SQL NULL as null rather than the 0 getLong would give.
     		entidadeNova.setAviso(stmt.getObject(13) == null ? null : stmt.getLong(13));
     		entidadeNova.setNome_arq(stmt.getString(14));
     		entidadeNova.setTamanho(stmt.getObject(15) == null ? null : stmt.getLong(15));
     		entidadeNova.setExtensao(stmt.getString(16));
     		entidadeNova.setTipo(stmt.getString(17));
     		entidadeNova.setArquivo(stmt.getBytes(18));
     		entidadeNova.setData(stmt.getTimestamp(19));
     		entidadeNova.setTitulo(stmt.getString(20));
     		entidadeNova.setAnexo_id(stmt.getObject(21) == null ? null : stmt.getLong(21));
     		
   			return erro;
     	} catch (SQLException e) {
   			if(e.getErrorCode() > 50000 )
   				throw new TechneApplicationException(e.getMessage());	
   			else
   				throw new TechneApplicationException(e.getMessage());
     	}
	}

	/**
	 * Calls a_APoU_LY_AVISO_ANEXO with the same 21 old-then-new parameters as executePrU but reads
	 * back only the error string; neither entity is modified. Returns null when the procedure is
	 * absent.
	 */
	@Override
	protected String executePoU(Ly_aviso_anexo entidadeNova, Ly_aviso_anexo entidadeVelha)
	{
		if (!existeEP("a_APoU_LY_AVISO_ANEXO"))
			return null;

     	Connection conn = getRepositorio().getConnection();
     	String erro = "";
     	
     	try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AVISO_ANEXO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
     		stmt.setString(1,null);
     		stmt.setBigDecimal(2, (entidadeVelha.getSeq_aviso_anexo() != null ? new BigDecimal(entidadeVelha.getSeq_aviso_anexo().longValue()) : null));
     		stmt.setBigDecimal(3, (entidadeVelha.getAviso() != null ? new BigDecimal(entidadeVelha.getAviso().longValue()) : null));
     		stmt.setString(4, entidadeVelha.getNome_arq());
     		stmt.setBigDecimal(5, (entidadeVelha.getTamanho() != null ? new BigDecimal(entidadeVelha.getTamanho().longValue()) : null));
     		stmt.setString(6, entidadeVelha.getExtensao());
     		stmt.setString(7, entidadeVelha.getTipo());
     		stmt.setBytes(8, entidadeVelha.getArquivo());
     		stmt.setTimestamp(9, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
     		stmt.setString(10, entidadeVelha.getTitulo());
     		stmt.setBigDecimal(11, (entidadeVelha.getAnexo_id() != null ? new BigDecimal(entidadeVelha.getAnexo_id().longValue()) : null));
     		stmt.setBigDecimal(12, (entidadeNova.getSeq_aviso_anexo() != null ? new BigDecimal(entidadeNova.getSeq_aviso_anexo().longValue()) : null));
     		stmt.setBigDecimal(13, (entidadeNova.getAviso() != null ? new BigDecimal(entidadeNova.getAviso().longValue()) : null));
     		stmt.setString(14, entidadeNova.getNome_arq());
     		stmt.setBigDecimal(15, (entidadeNova.getTamanho() != null ? new BigDecimal(entidadeNova.getTamanho().longValue()) : null));
     		stmt.setString(16, entidadeNova.getExtensao());
     		stmt.setString(17, entidadeNova.getTipo());
     		stmt.setBytes(18, entidadeNova.getArquivo());
     		stmt.setTimestamp(19, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
     		stmt.setString(20, entidadeNova.getTitulo());
     		stmt.setBigDecimal(21, (entidadeNova.getAnexo_id() != null ? new BigDecimal(entidadeNova.getAnexo_id().longValue()) : null));
     		// Only the error output is registered, so positions 2 to 21 act as inputs.
     		stmt.registerOutParameter(1, Types.VARCHAR);
     		stmt.execute();     
	   		erro = stmt.getString(1);  		

   			return erro;
     	} catch (SQLException e) {
   			if(e.getErrorCode() > 50000 )
   				throw new TechneApplicationException(e.getMessage());	
   			else
   				throw new TechneApplicationException(e.getMessage());
     	}
	}

	/**
	 * Calls a_APrD_LY_AVISO_ANEXO with the entity's ten fields as in/out parameters 2 to 11 and
	 * the error string in parameter 1, then copies every returned value back into entidade.
	 * Returns the error string, or null when the procedure is absent.
	 */
	@Override
	protected String executePrD(Ly_aviso_anexo entidade)
	{
		if (!existeEP("a_APrD_LY_AVISO_ANEXO"))
			return null;

     	Connection conn = getRepositorio().getConnection();
     	String erro = "";
     	
     	try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AVISO_ANEXO(?,?,?,?,?,?,?,?,?,?,?)}")) {
     		stmt.setString(1,null);
     		stmt.setBigDecimal(2, (entidade.getSeq_aviso_anexo() != null ? new BigDecimal(entidade.getSeq_aviso_anexo().longValue()) : null));
     		stmt.setBigDecimal(3, (entidade.getAviso() != null ? new BigDecimal(entidade.getAviso().longValue()) : null));
     		stmt.setString(4, entidade.getNome_arq());
     		stmt.setBigDecimal(5, (entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho().longValue()) : null));
     		stmt.setString(6, entidade.getExtensao());
     		stmt.setString(7, entidade.getTipo());
     		stmt.setBytes(8, entidade.getArquivo());
     		stmt.setTimestamp(9, (entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null));
     		stmt.setString(10, entidade.getTitulo());
     		stmt.setBigDecimal(11, (entidade.getAnexo_id() != null ? new BigDecimal(entidade.getAnexo_id().longValue()) : null));
     		stmt.registerOutParameter(1, Types.VARCHAR);
     		stmt.registerOutParameter(2, Types.NUMERIC);
     		stmt.registerOutParameter(3, Types.NUMERIC);
     		stmt.registerOutParameter(4, Types.VARCHAR);
     		stmt.registerOutParameter(5, Types.NUMERIC);
     		stmt.registerOutParameter(6, Types.VARCHAR);
     		stmt.registerOutParameter(7, Types.VARCHAR);
     		stmt.registerOutParameter(8, Types.LONGVARBINARY);
     		stmt.registerOutParameter(9, Types.TIMESTAMP);
     		stmt.registerOutParameter(10, Types.VARCHAR);
     		stmt.registerOutParameter(11, Types.NUMERIC);
     		stmt.execute();     
	   		erro = stmt.getString(1);  		
     		// Values read back here replace those of the entity passed in, so the caller sees the
     		// procedure's version of the row after this call.
     		entidade.setSeq_aviso_anexo(stmt.getLong(2));
     		entidade.setAviso(stmt.getObject(3) == null ? null : stmt.getLong(3));
     		entidade.setNome_arq(stmt.getString(4));
     		entidade.setTamanho(stmt.getObject(5) == null ? null : stmt.getLong(5));
     		entidade.setExtensao(stmt.getString(6));
     		entidade.setTipo(stmt.getString(7));
     		entidade.setArquivo(stmt.getBytes(8));
     		entidade.setData(stmt.getTimestamp(9));
     		entidade.setTitulo(stmt.getString(10));
     		entidade.setAnexo_id(stmt.getObject(11) == null ? null : stmt.getLong(11));
     		
   			return erro;
     	} catch (SQLException e) {
   			if(e.getErrorCode() > 50000 )
   				throw new TechneApplicationException(e.getMessage());	
   			else
   				throw new TechneApplicationException(e.getMessage());
     	}
	}

	/**
	 * Calls a_APoD_LY_AVISO_ANEXO with the same eleven parameters as executePrD; only parameter 1
	 * is an output, the entity is not changed, and the error string is returned, or null when the
	 * procedure is absent.
	 */
	@Override
	protected String executePoD(Ly_aviso_anexo entidade)
	{
		if (!existeEP("a_APoD_LY_AVISO_ANEXO"))
			return null;

     	Connection conn = getRepositorio().getConnection();
     	String erro = "";
     	
     	try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AVISO_ANEXO(?,?,?,?,?,?,?,?,?,?,?)}")) {
     		stmt.setString(1,null);
     		stmt.setBigDecimal(2, (entidade.getSeq_aviso_anexo() != null ? new BigDecimal(entidade.getSeq_aviso_anexo().longValue()) : null));
     		stmt.setBigDecimal(3, (entidade.getAviso() != null ? new BigDecimal(entidade.getAviso().longValue()) : null));
     		stmt.setString(4, entidade.getNome_arq());
     		stmt.setBigDecimal(5, (entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho().longValue()) : null));
     		stmt.setString(6, entidade.getExtensao());
     		stmt.setString(7, entidade.getTipo());
     		stmt.setBytes(8, entidade.getArquivo());
     		stmt.setTimestamp(9, (entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null));
     		stmt.setString(10, entidade.getTitulo());
     		stmt.setBigDecimal(11, (entidade.getAnexo_id() != null ? new BigDecimal(entidade.getAnexo_id().longValue()) : null));
     		// Like the other procedure calls, an SQLException raised here or during execute
     		// surfaces as TechneApplicationException carrying the driver message.
     		stmt.registerOutParameter(1, Types.VARCHAR);
     		stmt.execute();     
	   		erro = stmt.getString(1);  		

   			return erro;
     	} catch (SQLException e) {
   			if(e.getErrorCode() > 50000 )
   				throw new TechneApplicationException(e.getMessage());	
   			else
   				throw new TechneApplicationException(e.getMessage());
     	}
	}

}
