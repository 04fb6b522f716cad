/*
 * Supplies the LY_ALUNOS_SPC-specific layer of a generic DAO: a column catalogue, field
 * validations with their messages, and calls to optional stored procedures. validarCampos runs the
 * null and size checks on whichever entities an insert, removal or alteration involves.
 * validarPrimaryKey and validarForeignKey ask the repository about existing rows. Each failure
 * becomes a LyceumException whose text comes from getErrorMessage. Each execute method first asks
 * existeEP whether its procedure exists, then passes the entity's nine fields through a
 * CallableStatement on the repository's connection, and some copy the procedure's outputs back
 * into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_alunos_spc;

/**
 * Binds the generic ServicoDAO to Ly_alunos_spc; being abstract, it is used through a subclass,
 * which receives these validation and procedure methods as protected members.
 */
public abstract class ServicoAlunosSpcDAOBase extends ServicoDAO<Ly_alunos_spc> 
{
    /**
     * The SQL strings further down name this table's procedures and LY_COBRANCA literally, so
     * renaming the table here does not reach them.
     */
    public String getTabela() 
    {
        return "LY_ALUNOS_SPC";
    }

    /**
     * Builds a new list on every call, one DataMap per column with the keys nomeColuna, tipoColuna
     * and tamanhoColuna, added in the order below. The sizes 10, 20 and 100 are the same limits
     * validarTamanhoCampos enforces by hand, so a change to one has to be repeated in the other.
     */
    public List<DataMap> getDefinicaoColunas() 
    {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap cobranca = new DataMap();
        cobranca.put("nomeColuna", "COBRANCA");
        cobranca.put("tipoColuna", "T_NUMERO");
        cobranca.put("tamanhoColuna", 10);
        listaColunas.add(cobranca);
        
        // The size 10 here matches the precision limit checked in validarTamanhoCampos after VALOR
        // is rounded to two decimals.
        DataMap valor = new DataMap();
        valor.put("nomeColuna", "VALOR");
        valor.put("tipoColuna", "T_DECIMAL_MEDIO");
        valor.put("tamanhoColuna", 10);
        listaColunas.add(valor);
        
        DataMap usuario = new DataMap();
        usuario.put("nomeColuna", "USUARIO");
        usuario.put("tipoColuna", "varchar");
        usuario.put("tamanhoColuna", 20);
        listaColunas.add(usuario);
        
        // Both date columns carry size 23 but are neither null-checked nor size-checked in the
        // validations below; they only travel through the procedure calls.
        DataMap dt_retirada = new DataMap();
        dt_retirada.put("nomeColuna", "DT_RETIRADA");
        dt_retirada.put("tipoColuna", "T_DATA");
        dt_retirada.put("tamanhoColuna", 23);
        listaColunas.add(dt_retirada);
        
        DataMap dt_envio = new DataMap();
        dt_envio.put("nomeColuna", "DT_ENVIO");
        dt_envio.put("tipoColuna", "T_DATA");
        dt_envio.put("tamanhoColuna", 23);
        listaColunas.add(dt_envio);
        
        // USUARIO_RETIROU, ARQUIVO_ENVIO and ARQUIVO_RETIRADA are optional: validarNull ignores
        // them and validarTamanhoCampos checks their length only when they are non-null.
        DataMap usuario_retirou = new DataMap();
        usuario_retirou.put("nomeColuna", "USUARIO_RETIROU");
        usuario_retirou.put("tipoColuna", "varchar");
        usuario_retirou.put("tamanhoColuna", 20);
        listaColunas.add(usuario_retirou);
        
        DataMap arquivo_envio = new DataMap();
        arquivo_envio.put("nomeColuna", "ARQUIVO_ENVIO");
        arquivo_envio.put("tipoColuna", "T_ALFALARGE");
        arquivo_envio.put("tamanhoColuna", 100);
        listaColunas.add(arquivo_envio);
        
        DataMap arquivo_retirada = new DataMap();
        arquivo_retirada.put("nomeColuna", "ARQUIVO_RETIRADA");
        arquivo_retirada.put("tipoColuna", "T_ALFALARGE");
        arquivo_retirada.put("tamanhoColuna", 100);
        listaColunas.add(arquivo_retirada);
        
		return listaColunas;
    }

    /**
     * Maps a message key to display text by testing the key against each known key in turn. A key
     * that matches none of them is returned unchanged, so a caller that builds a key dynamically,
     * as the foreign-key check does, gets the raw key back if it is misspelled. A null key throws
     * NullPointerException at the first equals call.
     */
    public String getErrorMessage(String chave) 
	{
    	// Each branch calls MensagemLyceum.get twice with the same key. If the lookup returns
    	// anything other than the key itself, that text is used. If it echoes the key back, the
    	// Portuguese default written in the branch is returned instead.
    	if (chave.equals("lyceum.ly_alunos_spc.cadastro.campo.cobranca.nao.informado")) { if (!(chave.equals(MensagemLyceum.get(chave)))) return MensagemLyceum.get(chave); else return "Campo cobranca não informado."; } 
        else
    	if (chave.equals("lyceum.ly_alunos_spc.cadastro.tamanho.campo.cobranca.nao.permitido")) { if (!(chave.equals(MensagemLyceum.get(chave)))) return MensagemLyceum.get(chave); else return "Tamanho do campo cobranca não permitido."; } 
        else    	
    	if (chave.equals("lyceum.ly_alunos_spc.cadastro.campo.valor.nao.informado")) { if (!(chave.equals(MensagemLyceum.get(chave)))) return MensagemLyceum.get(chave); else return "Campo valor não informado."; } 
        else
    	if (chave.equals("lyceum.ly_alunos_spc.cadastro.tamanho.campo.valor.nao.permitido")) { if (!(chave.equals(MensagemLyceum.get(chave)))) return MensagemLyceum.get(chave); else return "Tamanho do campo valor não permitido."; } 
        else    	
        if (chave.equals("lyceum.ly_alunos_spc.cadastro.precisao.campo.valor.nao.permitido")) { if (!(chave.equals(MensagemLyceum.get(chave)))) return MensagemLyceum.get(chave); else return "Precisão do campo valor não permitido."; } 
        else
    	if (chave.equals("lyceum.ly_alunos_spc.cadastro.campo.usuario.nao.informado")) { if (!(chave.equals(MensagemLyceum.get(chave)))) return MensagemLyceum.get(chave); else return "Campo usuario não informado."; } 
        else
    	if (chave.equals("lyceum.ly_alunos_spc.cadastro.tamanho.campo.usuario.nao.permitido")) { if (!(chave.equals(MensagemLyceum.get(chave)))) return MensagemLyceum.get(chave); else return "Tamanho do campo usuario não permitido."; } 
        else    	
    	if (chave.equals("lyceum.ly_alunos_spc.cadastro.tamanho.campo.usuario_retirou.nao.permitido")) { if (!(chave.equals(MensagemLyceum.get(chave)))) return MensagemLyceum.get(chave); else return "Tamanho do campo usuario_retirou não permitido."; } 
        else
    	if (chave.equals("lyceum.ly_alunos_spc.cadastro.tamanho.campo.arquivo_envio.nao.permitido")) { if (!(chave.equals(MensagemLyceum.get(chave)))) return MensagemLyceum.get(chave); else return "Tamanho do campo arquivo_envio não permitido."; } 
        else    	
    	if (chave.equals("lyceum.ly_alunos_spc.cadastro.tamanho.campo.arquivo_retirada.nao.permitido")) { if (!(chave.equals(MensagemLyceum.get(chave)))) return MensagemLyceum.get(chave); else return "Tamanho do campo arquivo_retirada não permitido."; } 
        else
    	if (chave.equals("lyceum.ly_alunos_spc.cadastro.alunosspc.nao.cadastrado")) { if (!(chave.equals(MensagemLyceum.get(chave)))) return MensagemLyceum.get(chave); else return "AlunosSpc não cadastrado."; } 
        else    	
    	if (chave.equals("lyceum.ly_alunos_spc.cadastro.alunosspc.ja.cadastrado")) { if (!(chave.equals(MensagemLyceum.get(chave)))) return MensagemLyceum.get(chave); else return "AlunosSpc já cadastrado."; } 
        else
    	if (chave.equals("lyceum.ly_alunos_spc.cadastro.insercao.nao.permitida.nao.existe.cobranca.associado.a.alunosspc")) { if (!(chave.equals(MensagemLyceum.get(chave)))) return MensagemLyceum.get(chave); else return "Inserção não permitida: não existe Cobranca associado a AlunosSpc."; } 
		else    	
    	if (chave.equals("lyceum.ly_alunos_spc.cadastro.alteracao.nao.permitida.nao.existe.cobranca.associado.a.alunosspc")) { if (!(chave.equals(MensagemLyceum.get(chave)))) return MensagemLyceum.get(chave); else return "Alteração não permitida: não existe Cobranca associado a AlunosSpc."; } 
		else
		return chave;
	}
	
	/**
	 * Rejects an entity whose mandatory fields are missing, throwing at the first one found. The
	 * emptiness test is delegated to Validacoes.ehNullOuVazio for each field.
	 */
	protected void validarNull(Ly_alunos_spc entidade, boolean validaIdentity)
	{
        // The order cobranca, valor, usuario decides which message is shown when several fields
        // are missing at once; only the first one reaches the user.
        if (Validacoes.ehNullOuVazio(entidade.getCobranca())) throw new LyceumException(getErrorMessage("lyceum.ly_alunos_spc.cadastro.campo.cobranca.nao.informado")); 
        if (Validacoes.ehNullOuVazio(entidade.getValor())) throw new LyceumException(getErrorMessage("lyceum.ly_alunos_spc.cadastro.campo.valor.nao.informado")); 
        if (Validacoes.ehNullOuVazio(entidade.getUsuario())) throw new LyceumException(getErrorMessage("lyceum.ly_alunos_spc.cadastro.campo.usuario.nao.informado")); 
	}
	
	/**
	 * Compares each field against the sizes declared in getDefinicaoColunas and throws at the
	 * first field that exceeds its limit. Null optional fields pass untouched; nulls in the
	 * mandatory fields are left for validarNull to report.
	 */
	protected void validarTamanhoCampos(Ly_alunos_spc entidade)
	{
		// COBRANCA is measured as the decimal text of the number, sign included. 9999999999 has 10
		// characters and passes; 12345678901 has 11 and is rejected; -999999999 is also 10 and
		// passes.
		if (entidade.getCobranca() != null) { if (entidade.getCobranca().toString().length() > 10) throw new LyceumException(getErrorMessage("lyceum.ly_alunos_spc.cadastro.tamanho.campo.cobranca.nao.permitido")); }
		{
			// The bare block only scopes the local variable number. The entity's own value is not
			// modified, because setScale and stripTrailingZeros return new BigDecimal objects.
			BigDecimal number = entidade.getValor();
			if (!Validacoes.ehNullOuVazio(number))
			{
				// Rounds to two decimals, then drops trailing zeros before counting digits.
				// 12345678.905 becomes 12345678.91 with precision 10 and passes. 123456789.51 has
				// precision 11 and is rejected. 123456789.50 strips to 123456789.5, precision 10,
				// and passes. 1000.00 becomes 1E+3 with precision 1.
				number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();				
				if ((number != null)&&(number.precision() > 10)) throw new LyceumException(getErrorMessage("lyceum.ly_alunos_spc.cadastro.tamanho.campo.valor.nao.permitido"));
			}
		}
		// String limits count Java chars, so a 20-character USUARIO passes and 21 characters fail;
		// USUARIO_RETIROU uses the same limit of 20.
		if (entidade.getUsuario() != null) { if (entidade.getUsuario().length() > 20) throw new LyceumException(getErrorMessage("lyceum.ly_alunos_spc.cadastro.tamanho.campo.usuario.nao.permitido")); }
		if (entidade.getUsuario_retirou() != null) { if (entidade.getUsuario_retirou().length() > 20) throw new LyceumException(getErrorMessage("lyceum.ly_alunos_spc.cadastro.tamanho.campo.usuario_retirou.nao.permitido")); }
		// Both file-name columns allow up to 100 characters, matching the T_ALFALARGE size in the
		// column list.
		if (entidade.getArquivo_envio() != null) { if (entidade.getArquivo_envio().length() > 100) throw new LyceumException(getErrorMessage("lyceum.ly_alunos_spc.cadastro.tamanho.campo.arquivo_envio.nao.permitido")); }
		if (entidade.getArquivo_retirada() != null) { if (entidade.getArquivo_retirada().length() > 100) throw new LyceumException(getErrorMessage("lyceum.ly_alunos_spc.cadastro.tamanho.campo.arquivo_retirada.nao.permitido")); }
	}
    
    /**
     * Chooses which entities to check from the operation. Any operation other than the three
     * tested here runs no field checks at all.
     */
    protected void validarCampos(Ly_alunos_spc entidadeVelha, Ly_alunos_spc entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO)
        {
            // On insertion only the new entity exists, so only it is checked.
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        }
        else if (operacao == OperacaoDAO.REMOCAO)
        {        	
            // On removal the stored row is checked, which means a row that no longer satisfies
            // these rules cannot be removed through this path.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
        else if (operacao == OperacaoDAO.ALTERACAO)
        {            
         	// Alteration checks the new entity first and then the old one, so a problem in the new
         	// values is reported before any problem in the stored row.
         	validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
         	validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
	}
        
	/**
	 * Checks key existence through the repository, with a different rule per operation: removal
	 * needs an existing key, alteration needs one only when a key is present, and insertion must
	 * not reuse one.
	 */
	protected void validarPrimaryKey(Ly_alunos_spc entidadeVelha, Ly_alunos_spc entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
        {
            // A removal with no key at all gets the same not-registered message as a key that is
            // absent from the table.
            if (entidadeVelha.getPK() == null) throw new LyceumException(getErrorMessage("lyceum.ly_alunos_spc.cadastro.alunosspc.nao.cadastrado"));
			if (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_alunos_spc.class)) throw new LyceumException(getErrorMessage("lyceum.ly_alunos_spc.cadastro.alunosspc.nao.cadastrado"));
        }
        else if (operacao == OperacaoDAO.ALTERACAO)
        {
            // A null key on the new entity skips the check entirely, so alteration only fails when
            // a non-null key is missing from the table.
            if (entidadeNova.getPK() != null) if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_alunos_spc.class)) throw new LyceumException(getErrorMessage("lyceum.ly_alunos_spc.cadastro.alunosspc.nao.cadastrado"));
        }
        else if (operacao == OperacaoDAO.INSERCAO)
        {
            // Insertion with a null key passes, leaving the key to be supplied later; a non-null
            // key already in the table raises the already-registered message.
            if (entidadeNova.getPK() != null) if (getRepositorio().existePK(entidadeNova.getPK(), Ly_alunos_spc.class)) throw new LyceumException(getErrorMessage("lyceum.ly_alunos_spc.cadastro.alunosspc.ja.cadastrado"));
        }
	}
		
	/**
	 * Ensures the COBRANCA on an inserted or altered row exists in LY_COBRANCA; removals are never
	 * checked here.
	 */
	protected void validarForeignKeyFkLyAlunosSpcLyCob(Ly_alunos_spc entidadeVelha, Ly_alunos_spc entidadeNova, OperacaoDAO operacao)
    {
        if ((operacao == OperacaoDAO.INSERCAO)||(operacao == OperacaoDAO.ALTERACAO))
        {
            //nulidade: caso seja nulo, retorna imediatamente por ok
            if (entidadeNova.getCobranca() == null) return;
            //alteracao: caso nao tenha alterado, retorna imediatamente por ok
            if (operacao == OperacaoDAO.ALTERACAO) if (entidadeNova.getCobranca().equals(entidadeVelha.getCobranca())) return;
            // Only the existence of a matching row matters, so the query selects a constant; the
            // value is bound through the named parameter rather than concatenated into the SQL.
            String query = " SELECT DISTINCT 1 FROM LY_COBRANCA WHERE  LY_COBRANCA.COBRANCA = :cobranca ";
            Map<String,Object> params = new HashMap<String,Object>();
			params.put("cobranca", entidadeNova.getCobranca());

            // query is already a String; calling toString on it returns the same text.
            if (!getRepositorio().existeRegistroSql(query.toString(), params))
            {
            	// The key is built from the lowercased operation name. It matches the two keys
            	// listed in getErrorMessage only when that name reads insercao or alteracao; any
            	// other text falls through and getErrorMessage returns the built key itself.
            	throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_alunos_spc.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.cobranca.associado.a.alunosspc").toString()));
            }
        }
    }
        
    /**
     * The single foreign key of this table is delegated to its own method; another constraint
     * would add one more call here.
     */
    protected void validarForeignKey(Ly_alunos_spc entidadeVelha, Ly_alunos_spc entidadeNova, OperacaoDAO operacao)
    {
                
        validarForeignKeyFkLyAlunosSpcLyCob(entidadeVelha, entidadeNova, operacao);
   }
    
    /**
     * Calls a_APrI_LY_ALUNOS_SPC if it exists and lets the procedure rewrite all nine fields of
     * the entity in place. Returns null when the procedure is absent, otherwise whatever the
     * procedure placed in parameter 1.
     */
    protected String executePrI(Ly_alunos_spc entidade)
    {
        // The null return is the only way a caller can tell that the procedure does not exist, as
        // opposed to running and returning an empty or null message.
        if (!existeEP("a_APrI_LY_ALUNOS_SPC")) return null;
        // Only the statement is closed by the try-with-resources below; the connection belongs to
        // the repository and stays open.
        java.sql.Connection conn = getRepositorio().getConnection();        
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ALUNOS_SPC(?,?,?,?,?,?,?,?,?)}")) 
        {
            // Parameter 1 starts as null and is used purely as the procedure's message output.
            stmt.setString(1, null); 
            // COBRANCA is sent as an exact decimal built from the entity's number, and a null
            // number becomes SQL NULL.
            stmt.setBigDecimal(2, entidade.getCobranca()!=null?new BigDecimal(entidade.getCobranca()):null); 
            stmt.setBigDecimal(3, entidade.getValor()); 
            stmt.setString(4, entidade.getUsuario()); 
            // Dates are converted to Timestamp through their millisecond value, so the time of day
            // is preserved.
            stmt.setTimestamp(5, entidade.getDt_retirada()!=null?new java.sql.Timestamp(entidade.getDt_retirada().getTime()):null); 
            stmt.setTimestamp(6, entidade.getDt_envio()!=null?new java.sql.Timestamp(entidade.getDt_envio().getTime()):null); 
            stmt.setString(7, entidade.getUsuario_retirou()); 
            stmt.setString(8, entidade.getArquivo_envio()); 
            stmt.setString(9, entidade.getArquivo_retirada()); 
            // Every parameter is registered as output, which lets the procedure change any field;
            // the registered types mirror the setters above.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.DECIMAL);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.TIMESTAMP);
            stmt.registerOutParameter(6, Types.TIMESTAMP);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);                     
            // After execution all nine outputs overwrite the entity, so a procedure that leaves a
            // field unchanged must still return the input value.
            entidade.setCobranca(stmt.getLong(2));            
            entidade.setValor(stmt.getBigDecimal(3));            
            entidade.setUsuario(stmt.getString(4));            
            // The dates are registered as TIMESTAMP and read with getTimestamp, so the entity
            // receives java.sql.Timestamp values.
            entidade.setDt_retirada(stmt.getTimestamp(5));            
            entidade.setDt_envio(stmt.getTimestamp(6));            
            entidade.setUsuario_retirou(stmt.getString(7));            
            entidade.setArquivo_envio(stmt.getString(8));            
            entidade.setArquivo_retirada(stmt.getString(9));            
        } 
        catch (java.sql.SQLException e) 
        {                      
            // Every SQLException ends up as a TechneApplicationException built from its message
            // text.
            if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
            throw new TechneApplicationException(e.getMessage());
        } 
        // Stays an empty string only if the statement never assigns it; after a successful call it
        // holds the value read from parameter 1, which may be null.
        return erro;
    }
    
    /**
     * Same input binding as executePrI, but only parameter 1 is registered as output, so the
     * procedure can report a message and cannot alter the entity.
     */
    protected String executePoI(Ly_alunos_spc entidade)
    {
        if (!existeEP("a_APoI_LY_ALUNOS_SPC")) return null;
        java.sql.Connection conn = getRepositorio().getConnection();        
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ALUNOS_SPC(?,?,?,?,?,?,?,?,?)}")) 
        {
            stmt.setString(1, null); 
            stmt.setBigDecimal(2, entidade.getCobranca()!=null?new BigDecimal(entidade.getCobranca()):null); 
            stmt.setBigDecimal(3, entidade.getValor()); 
            stmt.setString(4, entidade.getUsuario()); 
            stmt.setTimestamp(5, entidade.getDt_retirada()!=null?new java.sql.Timestamp(entidade.getDt_retirada().getTime()):null); 
            stmt.setTimestamp(6, entidade.getDt_envio()!=null?new java.sql.Timestamp(entidade.getDt_envio().getTime()):null); 
            stmt.setString(7, entidade.getUsuario_retirou()); 
            stmt.setString(8, entidade.getArquivo_envio()); 
            stmt.setString(9, entidade.getArquivo_retirada()); 
            // With only parameter 1 registered, nothing is read back except the message.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);                     
        } 
        catch (java.sql.SQLException e) 
        {                      
            if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
            throw new TechneApplicationException(e.getMessage());
        } 
        return erro;
    }
    
    /**
     * Sends the stored row in parameters 2 to 9 and the changed row in parameters 10 to 17, then
     * copies the procedure's outputs back into entidadeNova only.
     */
    protected String executePrU(Ly_alunos_spc entidadeNova, Ly_alunos_spc entidadeVelha)
    {
        if (!existeEP("a_APrU_LY_ALUNOS_SPC")) return null;
        java.sql.Connection conn = getRepositorio().getConnection();        
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ALUNOS_SPC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
        {
            stmt.setString(1, null); 
            // The old values are inputs only; whatever the procedure does to them is not read
            // back, so entidadeVelha is left as it was.
            stmt.setBigDecimal(2, entidadeVelha.getCobranca()!=null?new BigDecimal(entidadeVelha.getCobranca()):null); 
            stmt.setBigDecimal(3, entidadeVelha.getValor()); 
            stmt.setString(4, entidadeVelha.getUsuario()); 
            stmt.setTimestamp(5, entidadeVelha.getDt_retirada()!=null?new java.sql.Timestamp(entidadeVelha.getDt_retirada().getTime()):null); 
            stmt.setTimestamp(6, entidadeVelha.getDt_envio()!=null?new java.sql.Timestamp(entidadeVelha.getDt_envio().getTime()):null); 
            stmt.setString(7, entidadeVelha.getUsuario_retirou()); 
            stmt.setString(8, entidadeVelha.getArquivo_envio()); 
            stmt.setString(9, entidadeVelha.getArquivo_retirada()); 
            // The new values mirror the old ones, shifted by eight positions: COBRANCA at 10,
            // VALOR at 11, and so on up to ARQUIVO_RETIRADA at 17.
            stmt.setBigDecimal(10, entidadeNova.getCobranca()!=null?new BigDecimal(entidadeNova.getCobranca()):null); 
            stmt.setBigDecimal(11, entidadeNova.getValor()); 
            stmt.setString(12, entidadeNova.getUsuario()); 
            stmt.setTimestamp(13, entidadeNova.getDt_retirada()!=null?new java.sql.Timestamp(entidadeNova.getDt_retirada().getTime()):null); 
            stmt.setTimestamp(14, entidadeNova.getDt_envio()!=null?new java.sql.Timestamp(entidadeNova.getDt_envio().getTime()):null); 
            stmt.setString(15, entidadeNova.getUsuario_retirou()); 
            stmt.setString(16, entidadeNova.getArquivo_envio()); 
            stmt.setString(17, entidadeNova.getArquivo_retirada()); 
            stmt.registerOutParameter(1, Types.VARCHAR);
            // Only parameters 10 to 17 are registered as outputs, which limits what the procedure
            // can change to the new entity.
            stmt.registerOutParameter(10, Types.NUMERIC);
            stmt.registerOutParameter(11, Types.DECIMAL);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.TIMESTAMP);
            stmt.registerOutParameter(14, Types.TIMESTAMP);
            stmt.registerOutParameter(15, Types.VARCHAR);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);                     
            // Each new-entity field is overwritten from its output, in the same order it was
            // bound.
            entidadeNova.setCobranca(stmt.getLong(10));            
            entidadeNova.setValor(stmt.getBigDecimal(11));            
            entidadeNova.setUsuario(stmt.getString(12));            
            entidadeNova.setDt_retirada(stmt.getTimestamp(13));            
            entidadeNova.setDt_envio(stmt.getTimestamp(14));            
            entidadeNova.setUsuario_retirou(stmt.getString(15));            
            entidadeNova.setArquivo_envio(stmt.getString(16));            
            entidadeNova.setArquivo_retirada(stmt.getString(17));            
        } 
        catch (java.sql.SQLException e) 
        {                      
            if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
            throw new TechneApplicationException(e.getMessage());
        } 
        return erro;
    }
    
    /**
     * Passes the old and new rows just as executePrU does, but reads back only the message from
     * parameter 1.
     */
    protected String executePoU(Ly_alunos_spc entidadeNova, Ly_alunos_spc entidadeVelha)
    {
        if (!existeEP("a_APoU_LY_ALUNOS_SPC")) return null;
        java.sql.Connection conn = getRepositorio().getConnection();        
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ALUNOS_SPC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
        {
            stmt.setString(1, null); 
            stmt.setBigDecimal(2, entidadeVelha.getCobranca()!=null?new BigDecimal(entidadeVelha.getCobranca()):null); 
            stmt.setBigDecimal(3, entidadeVelha.getValor()); 
            stmt.setString(4, entidadeVelha.getUsuario()); 
            stmt.setTimestamp(5, entidadeVelha.getDt_retirada()!=null?new java.sql.Timestamp(entidadeVelha.getDt_retirada().getTime()):null); 
            stmt.setTimestamp(6, entidadeVelha.getDt_envio()!=null?new java.sql.Timestamp(entidadeVelha.getDt_envio().getTime()):null); 
            stmt.setString(7, entidadeVelha.getUsuario_retirou()); 
            stmt.setString(8, entidadeVelha.getArquivo_envio()); 
            stmt.setString(9, entidadeVelha.getArquivo_retirada()); 
            stmt.setBigDecimal(10, entidadeNova.getCobranca()!=null?new BigDecimal(entidadeNova.getCobranca()):null); 
            stmt.setBigDecimal(11, entidadeNova.getValor()); 
            stmt.setString(12, entidadeNova.getUsuario()); 
            stmt.setTimestamp(13, entidadeNova.getDt_retirada()!=null?new java.sql.Timestamp(entidadeNova.getDt_retirada().getTime()):null); 
            stmt.setTimestamp(14, entidadeNova.getDt_envio()!=null?new java.sql.Timestamp(entidadeNova.getDt_envio().getTime()):null); 
            stmt.setString(15, entidadeNova.getUsuario_retirou()); 
            stmt.setString(16, entidadeNova.getArquivo_envio()); 
            stmt.setString(17, entidadeNova.getArquivo_retirada()); 
            // No data parameters are registered, so neither entity is changed by this call.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);                     
        } 
        catch (java.sql.SQLException e) 
        {                      
            if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
            throw new TechneApplicationException(e.getMessage());
        } 
        return erro;
    }
    
    /**
     * Takes the row being removed and, like executePrI, registers all nine parameters as outputs
     * so the procedure can rewrite the entity in place.
     */
    protected String executePrD(Ly_alunos_spc entidade)
    {
        if (!existeEP("a_APrD_LY_ALUNOS_SPC")) return null;
        java.sql.Connection conn = getRepositorio().getConnection();        
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ALUNOS_SPC(?,?,?,?,?,?,?,?,?)}")) 
        {
            stmt.setString(1, null); 
            stmt.setBigDecimal(2, entidade.getCobranca()!=null?new BigDecimal(entidade.getCobranca()):null); 
            stmt.setBigDecimal(3, entidade.getValor()); 
            stmt.setString(4, entidade.getUsuario()); 
            stmt.setTimestamp(5, entidade.getDt_retirada()!=null?new java.sql.Timestamp(entidade.getDt_retirada().getTime()):null); 
            stmt.setTimestamp(6, entidade.getDt_envio()!=null?new java.sql.Timestamp(entidade.getDt_envio().getTime()):null); 
            stmt.setString(7, entidade.getUsuario_retirou()); 
            stmt.setString(8, entidade.getArquivo_envio()); 
            stmt.setString(9, entidade.getArquivo_retirada()); 
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.DECIMAL);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.TIMESTAMP);
            stmt.registerOutParameter(6, Types.TIMESTAMP);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);                     
            // The entity is overwritten with the procedure's outputs after execution, in the same
            // parameter order it was bound.
            entidade.setCobranca(stmt.getLong(2));            
            entidade.setValor(stmt.getBigDecimal(3));            
            entidade.setUsuario(stmt.getString(4));            
            entidade.setDt_retirada(stmt.getTimestamp(5));            
            entidade.setDt_envio(stmt.getTimestamp(6));            
            entidade.setUsuario_retirou(stmt.getString(7));            
            entidade.setArquivo_envio(stmt.getString(8));            
            entidade.setArquivo_retirada(stmt.getString(9));            
        } 
        catch (java.sql.SQLException e) 
        {                      
            if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
            throw new TechneApplicationException(e.getMessage());
        } 
        return erro;
    }
    
    /**
     * Same binding as executePrD, but only the message in parameter 1 is read, so the entity
     * passed in is left unchanged.
     */
    protected String executePoD(Ly_alunos_spc entidade)
    {
        if (!existeEP("a_APoD_LY_ALUNOS_SPC")) return null;
        java.sql.Connection conn = getRepositorio().getConnection();        
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ALUNOS_SPC(?,?,?,?,?,?,?,?,?)}")) 
        {
            stmt.setString(1, null); 
            stmt.setBigDecimal(2, entidade.getCobranca()!=null?new BigDecimal(entidade.getCobranca()):null); 
            stmt.setBigDecimal(3, entidade.getValor()); 
            stmt.setString(4, entidade.getUsuario()); 
            stmt.setTimestamp(5, entidade.getDt_retirada()!=null?new java.sql.Timestamp(entidade.getDt_retirada().getTime()):null); 
            stmt.setTimestamp(6, entidade.getDt_envio()!=null?new java.sql.Timestamp(entidade.getDt_envio().getTime()):null); 
            stmt.setString(7, entidade.getUsuario_retirou()); 
            stmt.setString(8, entidade.getArquivo_envio()); 
            stmt.setString(9, entidade.getArquivo_retirada()); 
            // Registering just this parameter means the other eight are inputs only for this
            // procedure call.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);                     
        } 
        catch (java.sql.SQLException e) 
        {                      
            if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
            throw new TechneApplicationException(e.getMessage());
        } 
        return erro;
    }
}
