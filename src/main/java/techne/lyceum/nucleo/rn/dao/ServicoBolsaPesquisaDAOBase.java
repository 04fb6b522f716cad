/*
 * Validation and stored-procedure plumbing for rows of LY_BOLSA_PESQUISA, kept in an abstract
 * subclass of ServicoDAO. The validarCampos, validarPrimaryKey and validarForeignKey overrides
 * check an entity before it is written: required fields, field lengths, primary-key existence, and
 * that the referenced LY_ALUNO and LY_TIPO_BOLSA rows exist. Each failed check throws
 * LyceumException with text from getErrorMessage. The execute* overrides call an optional database
 * procedure before or after an insert (I), update (U) or delete (D), and return its error string.
 * The "Pr" hooks can also write changed values back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_bolsa_pesquisa;

/**
 * Serviço de acesso a dados do objeto Ly_bolsa_pesquisa do banco de dados.
 */
public abstract class ServicoBolsaPesquisaDAOBase extends ServicoDAO<Ly_bolsa_pesquisa> {



	/**
	 * Fixed table name. The six procedure names called below also end in this name.
	 */
	public String getTabela() {
		return "LY_BOLSA_PESQUISA";
	}

	
	/**
	 * Builds a new list on each call: seven DataMaps in table column order, each with the keys
	 * nomeColuna, tipoColuna and tamanhoColuna. The text widths match the limits in
	 * validarTamanhoCampos: 20 for ALUNO, TIPO_BOLSA and ENTIDADE, 50 for MOTIVO, and 10
	 * characters for NUM_BOLSA.
	 */
	public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        
        DataMap aluno = new DataMap();
        aluno.put("nomeColuna","ALUNO");
        aluno.put("tipoColuna","T_CODIGO");
        aluno.put("tamanhoColuna",20);
        listaColunas.add(aluno);
        
        DataMap num_bolsa = new DataMap();
        num_bolsa.put("nomeColuna","NUM_BOLSA");
        num_bolsa.put("tipoColuna","T_NUMERO");
        num_bolsa.put("tamanhoColuna",10);
        listaColunas.add(num_bolsa);
        
        DataMap tipo_bolsa = new DataMap();
        tipo_bolsa.put("nomeColuna","TIPO_BOLSA");
        tipo_bolsa.put("tipoColuna","T_CODIGO");
        tipo_bolsa.put("tamanhoColuna",20);
        listaColunas.add(tipo_bolsa);
        
        DataMap motivo = new DataMap();
        motivo.put("nomeColuna","MOTIVO");
        motivo.put("tipoColuna","T_ALFAMEDIUM");
        motivo.put("tamanhoColuna",50);
        listaColunas.add(motivo);
        
        // Neither date column is length-checked in validarTamanhoCampos, so the width given here
        // is only descriptive. DTINI is required by validarNull and DTFIM is not.
        DataMap dtini = new DataMap();
        dtini.put("nomeColuna","DTINI");
        dtini.put("tipoColuna","T_DATA");
        dtini.put("tamanhoColuna",23);
        listaColunas.add(dtini);
        
        DataMap dtfim = new DataMap();
        dtfim.put("nomeColuna","DTFIM");
        dtfim.put("tipoColuna","T_DATA");
        dtfim.put("tamanhoColuna",23);
        listaColunas.add(dtfim);
        
        DataMap entidade = new DataMap();
        entidade.put("nomeColuna","ENTIDADE");
        entidade.put("tipoColuna","T_CODIGO");
        entidade.put("tamanhoColuna",20);
        listaColunas.add(entidade);
        
        return listaColunas;
    }    
	
	/**
	 * Maps a message key to display text in three tiers. If MensagemLyceum returns something other
	 * than the key, that text wins. Otherwise a built-in Portuguese default is used. A key not
	 * listed here is returned unchanged. A null key throws NullPointerException at the first
	 * equals call.
	 */
	public String getErrorMessage(String chave){		
        if (chave.equals("lyceum.ly_bolsa_pesquisa.cadastro.campo.aluno.nao.informado")){
        	// A lookup result equal to the key itself is taken as "no entry in MensagemLyceum",
        	// and the code falls through to the literal below. The same test-then-return pattern
        	// repeats for every key.
        	if (!chave.equals(MensagemLyceum.get(chave))){
        		return MensagemLyceum.get(chave);
        	}
        	return "Campo aluno não informado.";
        }        
        if (chave.equals("lyceum.ly_bolsa_pesquisa.cadastro.tamanho.campo.aluno.nao.permitido")){
        	if (!chave.equals(MensagemLyceum.get(chave))){
        		return MensagemLyceum.get(chave);
        	}
        	return "Tamanho do campo aluno não permitido.";
        }        
        if (chave.equals("lyceum.ly_bolsa_pesquisa.cadastro.campo.num_bolsa.nao.informado")){
        	if (!chave.equals(MensagemLyceum.get(chave))){
        		return MensagemLyceum.get(chave);
        	}
        	return "Campo num_bolsa não informado.";
        }        
        if (chave.equals("lyceum.ly_bolsa_pesquisa.cadastro.tamanho.campo.num_bolsa.nao.permitido")){
        	if (!chave.equals(MensagemLyceum.get(chave))){
        		return MensagemLyceum.get(chave);
        	}
        	return "Tamanho do campo num_bolsa não permitido.";
        }        
        if (chave.equals("lyceum.ly_bolsa_pesquisa.cadastro.campo.tipo_bolsa.nao.informado")){
        	if (!chave.equals(MensagemLyceum.get(chave))){
        		return MensagemLyceum.get(chave);
        	}
        	return "Campo tipo_bolsa não informado.";
        }        
        if (chave.equals("lyceum.ly_bolsa_pesquisa.cadastro.tamanho.campo.tipo_bolsa.nao.permitido")){
        	if (!chave.equals(MensagemLyceum.get(chave))){
        		return MensagemLyceum.get(chave);
        	}
        	return "Tamanho do campo tipo_bolsa não permitido.";
        }        
        // Motivo has only a length key and no "não informado" key, because validarNull does not
        // require motivo. Dtini likewise has only a required key, since dates are not
        // length-checked.
        if (chave.equals("lyceum.ly_bolsa_pesquisa.cadastro.tamanho.campo.motivo.nao.permitido")){
        	if (!chave.equals(MensagemLyceum.get(chave))){
        		return MensagemLyceum.get(chave);
        	}
        	return "Tamanho do campo motivo não permitido.";
        }        
        if (chave.equals("lyceum.ly_bolsa_pesquisa.cadastro.campo.dtini.nao.informado")){
        	if (!chave.equals(MensagemLyceum.get(chave))){
        		return MensagemLyceum.get(chave);
        	}
        	return "Campo dtini não informado.";
        }        
        if (chave.equals("lyceum.ly_bolsa_pesquisa.cadastro.campo.entidade.nao.informado")){
        	if (!chave.equals(MensagemLyceum.get(chave))){
        		return MensagemLyceum.get(chave);
        	}
        	return "Campo entidade não informado.";
        }        
        if (chave.equals("lyceum.ly_bolsa_pesquisa.cadastro.tamanho.campo.entidade.nao.permitido")){
        	if (!chave.equals(MensagemLyceum.get(chave))){
        		return MensagemLyceum.get(chave);
        	}
        	return "Tamanho do campo entidade não permitido.";
        }        
        // The next two keys are used by validarPrimaryKey. "não cadastrado" serves both removal
        // and alteration, and "já cadastrado" serves insertion.
        if (chave.equals("lyceum.ly_bolsa_pesquisa.cadastro.bolsapesquisa.nao.cadastrado")){
        	if (!chave.equals(MensagemLyceum.get(chave))){
        		return MensagemLyceum.get(chave);
        	}
        	return "BolsaPesquisa não cadastrado.";
        }
        if (chave.equals("lyceum.ly_bolsa_pesquisa.cadastro.bolsapesquisa.ja.cadastrado")){
        	if (!chave.equals(MensagemLyceum.get(chave))){
        		return MensagemLyceum.get(chave);
        	}
        	return "BolsaPesquisa já cadastrado.";
        }
        // The four "nao.permitida" keys are not written literally anywhere else. The foreign-key
        // validators build them from operacao.toString().toLowerCase(), so they match only when
        // that yields "insercao" or "alteracao".
        if (chave.equals("lyceum.ly_bolsa_pesquisa.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.bolsapesquisa")){
        	if (!chave.equals(MensagemLyceum.get(chave))){
        		return MensagemLyceum.get(chave);
        	}
        	return "Inserção não permitida: não existe Aluno associado a BolsaPesquisa.";
        }
        if (chave.equals("lyceum.ly_bolsa_pesquisa.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.bolsapesquisa")){
        	if (!chave.equals(MensagemLyceum.get(chave))){
        		return MensagemLyceum.get(chave);
        	}
        	return "Alteração não permitida: não existe Aluno associado a BolsaPesquisa.";
        }
        if (chave.equals("lyceum.ly_bolsa_pesquisa.cadastro.insercao.nao.permitida.nao.existe.tipobolsa.associado.a.bolsapesquisa")){
        	if (!chave.equals(MensagemLyceum.get(chave))){
        		return MensagemLyceum.get(chave);
        	}
        	return "Inserção não permitida: não existe TipoBolsa associado a BolsaPesquisa.";
        }
        if (chave.equals("lyceum.ly_bolsa_pesquisa.cadastro.alteracao.nao.permitida.nao.existe.tipobolsa.associado.a.bolsapesquisa")){
        	if (!chave.equals(MensagemLyceum.get(chave))){
        		return MensagemLyceum.get(chave);
        	}
        	return "Alteração não permitida: não existe TipoBolsa associado a BolsaPesquisa.";
        }        
        // An unrecognised key is returned as is, so the resulting exception message is the raw
        // dotted key.
        return chave;
    }

    
	/* campo validaIdentity sem função */
	/* ------------------------------------------------------------------------------------------------------- *
	 * validarNull: verifica se há campo(s) not null e null informado(s)
	 *              identity: validaIdentity se os campos identity são obrigatórios
	 *						
	 * ------------------------------------------------------------------------------------------------------- */		  
	protected void validarNull(Ly_bolsa_pesquisa entidade, final boolean validaIdentity) {
	    // Checks run in a fixed order: aluno, num_bolsa, tipo_bolsa, dtini, entidade. Only the
	    // first missing field is reported. Motivo and dtfim may be null or empty.
	    if (Validacoes.ehNullOuVazio(entidade.getAluno())){
			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_pesquisa.cadastro.campo.aluno.nao.informado"));
	    }
	    if (Validacoes.ehNullOuVazio(entidade.getNum_bolsa())){
			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_pesquisa.cadastro.campo.num_bolsa.nao.informado"));
	    }
	    if (Validacoes.ehNullOuVazio(entidade.getTipo_bolsa())){
			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_pesquisa.cadastro.campo.tipo_bolsa.nao.informado"));
	    }	  	    
	    if (Validacoes.ehNullOuVazio(entidade.getDtini())){
			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_pesquisa.cadastro.campo.dtini.nao.informado"));
	    }
	    if (Validacoes.ehNullOuVazio(entidade.getEntidade())){
			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_pesquisa.cadastro.campo.entidade.nao.informado"));
	    }
	}


	/* ------------------------------------------------------------------------------------------------------- *
	 * validarTamanhoCampos: verifica se campos string não ultrapassaram o limite de caracteres 
	 *							
	 * ------------------------------------------------------------------------------------------------------- */		
	protected void validarTamanhoCampos(Ly_bolsa_pesquisa entidade) {
	    // Each check skips a null value, leaving presence to validarNull. The optional motivo can
	    // therefore be null and still pass.
	    if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
	    	throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_pesquisa.cadastro.tamanho.campo.aluno.nao.permitido"));
	    }
	    // The number is measured by its decimal text, so the minus sign counts. For example,
	    // 9999999999 (10 characters) passes, 10000000000 (11) is rejected, and -999999999 (10
	    // characters) passes.
	    if (entidade.getNum_bolsa() != null && entidade.getNum_bolsa().toString().length() > 10) {
	    	throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_pesquisa.cadastro.tamanho.campo.num_bolsa.nao.permitido"));
	    }
	    if (entidade.getTipo_bolsa() != null && entidade.getTipo_bolsa().length() > 20) {
	    	throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_pesquisa.cadastro.tamanho.campo.tipo_bolsa.nao.permitido"));
	    }	    
	    if (entidade.getMotivo() != null && entidade.getMotivo().length() > 50) {
	    	throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_pesquisa.cadastro.tamanho.campo.motivo.nao.permitido"));
	    }
	    if (entidade.getEntidade() != null && entidade.getEntidade().length() > 20) {
	    	throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_pesquisa.cadastro.tamanho.campo.entidade.nao.permitido"));
	    }	    
	    	
	}
	

	/* (non-Javadoc)
	 * @see techne.data.ServicoDAO#validarCampos
     * Valida campos nulos, not null e tamanho dos campos.
	 * @param entidadeVelha valor atual do objeto no banco.
	 * @param entidadeNova valor novo do objeto.
	 * @param operacao operacao em questao.
	 */	
	@Override
	protected void validarCampos(Ly_bolsa_pesquisa entidadeVelha, Ly_bolsa_pesquisa entidadeNova,
			OperacaoDAO operacao) {
       	
        // Insertion checks only the incoming entity and removal only the stored one. Alteration
        // checks both, new values first, so a bad new value is reported before any problem in the
        // stored row. Any other operation is not validated here.
        if (operacao == OperacaoDAO.INSERCAO) {
        	validarNull(entidadeNova,false);
        	validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
        	validarNull(entidadeVelha,true);
        	validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO){
        	validarNull(entidadeNova,true);
        	validarTamanhoCampos(entidadeNova);
        	validarNull(entidadeVelha,true);
        	validarTamanhoCampos(entidadeVelha);
        }
	}
	
	/* (non-Javadoc)
	 * @see techne.data.ServicoDAO#validarPrimaryKey
     * Valida existencia da chave primária no banco.
     * @param entidadeVelha valor atual do objeto no banco.
	 * @param entidadeNova valor novo do objeto.
	 * @param operacao operacao em questao.
	 */
	@Override
	protected void validarPrimaryKey(Ly_bolsa_pesquisa entidadeVelha,Ly_bolsa_pesquisa entidadeNova, OperacaoDAO operacao) {
	
		// Removal needs a non-null key that exists in the repository. A null key fails with the
		// same "não cadastrado" message as a missing row.
		if(operacao == OperacaoDAO.REMOCAO) {		
	    	if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_bolsa_pesquisa.class)) {
	    		throw new LyceumException (getErrorMessage("lyceum.ly_bolsa_pesquisa.cadastro.bolsapesquisa.nao.cadastrado"));
	        }
	    }
	    
	    else if(operacao == OperacaoDAO.ALTERACAO) {
 	    	// Unlike removal, alteration passes silently when the new entity's key is null. Only a
 	    	// non-null key that is absent from the table fails.
 	    	if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_bolsa_pesquisa.class)) {
 	  	    	throw new LyceumException (getErrorMessage("lyceum.ly_bolsa_pesquisa.cadastro.bolsapesquisa.nao.cadastrado"));
 	        }
	    }
	    
	    else if(operacao == OperacaoDAO.INSERCAO) {
 	        // Insertion is rejected only when a non-null key already exists. A null key passes
 	        // this check.
 	        if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_bolsa_pesquisa.class)) {
 	  	    	throw new LyceumException (getErrorMessage("lyceum.ly_bolsa_pesquisa.cadastro.bolsapesquisa.ja.cadastrado"));
		    } 
	    }
	}

	
	/* ------------------------------------------------------------------------------------------------------- *
	 * validarForeignKeyFkLyBolsaPesquisaLyAluno: verifica se existe referencia a tabela pai.
	 * 
	 * @param entidadeVelha entidade em seu estado atual no banco.
	 * @param entidadeNova entidade em seu estado atual apos alteracao.
	 * @param operacao operacao executada.
	 * ------------------------------------------------------------------------------------------------------- */	       
	protected void validarForeignKeyFkLyBolsaPesquisaLyAluno(Ly_bolsa_pesquisa entidadeVelha,Ly_bolsa_pesquisa entidadeNova, OperacaoDAO operacao) {   
	    // Runs only for insertion and alteration, since removing a child row cannot break this
	    // reference. A null aluno skips the check. An alteration that keeps the same aluno also
	    // skips it, which avoids a query per update.
	    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
	        if(entidadeNova.getAluno()==null) {
	            return;
	        } else if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno())){       	    
	        	return;
	        } else {	            
	        	// The value is bound through the named parameter :aluno in the map, not joined
	        	// into the SQL text. The query only needs to return some row for existeRegistroSql
	        	// to report true.
	        	String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = :aluno ";

		        java.util.Map<String, Object> params = new java.util.HashMap<String, Object>();
		        params.put("aluno", entidadeNova.getAluno());

	            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
	            	// For ALTERACAO the key becomes
	            	// "lyceum.ly_bolsa_pesquisa.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.bolsapesquisa",
	            	// one of the keys getErrorMessage recognises.
	            	throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_bolsa_pesquisa.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.aluno.associado.a.bolsapesquisa").toString()));
			    }
	        }
        }
	}    

	/* ------------------------------------------------------------------------------------------------------- *
	 * validarForeignKeyFkLyBolsaPesquisaLyTipo: verifica se existe referencia a tabela pai.
	 * 
	 * @param entidadeVelha entidade em seu estado atual no banco.
	 * @param entidadeNova entidade em seu estado atual apos alteracao.
	 * @param operacao operacao executada.
	 * ------------------------------------------------------------------------------------------------------- */	       
	protected void validarForeignKeyFkLyBolsaPesquisaLyTipo(Ly_bolsa_pesquisa entidadeVelha,Ly_bolsa_pesquisa entidadeNova, OperacaoDAO operacao) {   
	    // Same pattern as the aluno check, against LY_TIPO_BOLSA. A null tipo_bolsa, or an
	    // unchanged one on alteration, skips the query.
	    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
	        if(entidadeNova.getTipo_bolsa()==null) {
	            return;
	        } else if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getTipo_bolsa().equals(entidadeVelha.getTipo_bolsa())){       	    
	        	return;
	        } else {	            
	        	String query = " SELECT DISTINCT 1 FROM LY_TIPO_BOLSA WHERE  LY_TIPO_BOLSA.TIPO_BOLSA = :tipo_bolsa ";

		        java.util.Map<String, Object> params = new java.util.HashMap<String, Object>();
		        params.put("tipo_bolsa", entidadeNova.getTipo_bolsa());

	            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
	            	// Builds the "tipobolsa" variant of the key from the lowercased operation
	            	// name, like the aluno check does.
	            	throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_bolsa_pesquisa.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.tipobolsa.associado.a.bolsapesquisa").toString()));
			    }
	        }
        }
	}    	
			
	/* (non-Javadoc)
	 * @see techne.data.ServicoDAO#validarForeignKey
     * Valida todas chaves estrangeiras do objeto.
     * @param entidadeVelha valor atual do objeto no banco.
	 * @param entidadeNova valor novo do objeto.
	 * @param operacao operacao em questao.
	 */
	@Override
	protected void validarForeignKey(Ly_bolsa_pesquisa entidadeVelha, Ly_bolsa_pesquisa entidadeNova,
			OperacaoDAO operacao) {
		// Aluno is checked before tipo_bolsa. When both references are missing, only the aluno
		// message is raised.
		validarForeignKeyFkLyBolsaPesquisaLyAluno(entidadeVelha,entidadeNova,operacao);
		validarForeignKeyFkLyBolsaPesquisaLyTipo(entidadeVelha,entidadeNova,operacao);

	}


	/**
	 * Pre-insert hook. When the procedure a_APrI_LY_BOLSA_PESQUISA does not exist, it returns null
	 * and does nothing. Otherwise it passes all seven columns as in/out parameters 2–8 and copies
	 * every returned value back into the entity, so the procedure can change what gets inserted.
	 * The try-with-resources closes only the statement. The connection belongs to the repository
	 * and stays open.
	 */
	@Override
	protected String executePrI(Ly_bolsa_pesquisa entidade) {
        if (!existeEP("a_APrI_LY_BOLSA_PESQUISA")){
    		return null;
    	}
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_BOLSA_PESQUISA(?,?,?,?,?,?,?,?)}")) {
            // Parameter 1 is the error channel. It goes in as null, is registered as VARCHAR
            // output, and its value is what this method returns.
            stmt.setString(1,null);
            stmt.setString(2, entidade.getAluno());
            // The ternary keeps a null num_bolsa as SQL NULL. Without it, building the BigDecimal
            // would fail on a null value.
            stmt.setBigDecimal(3, entidade.getNum_bolsa()!=null?new BigDecimal(entidade.getNum_bolsa()):null);
            stmt.setString(4,entidade.getTipo_bolsa());
            stmt.setString(5,entidade.getMotivo());
            // Dates go through epoch milliseconds into java.sql.Timestamp. A null date stays null.
            stmt.setTimestamp(6, entidade.getDtini()!=null?new java.sql.Timestamp(entidade.getDtini().getTime()):null);
            stmt.setTimestamp(7, entidade.getDtfim()!=null?new java.sql.Timestamp(entidade.getDtfim().getTime()):null);
            stmt.setString(8,entidade.getEntidade());
            stmt.registerOutParameter(1,Types.VARCHAR);
            stmt.registerOutParameter(2,Types.VARCHAR);
            stmt.registerOutParameter(3,Types.NUMERIC);
            stmt.registerOutParameter(4,Types.VARCHAR);
            stmt.registerOutParameter(5,Types.VARCHAR);
            stmt.registerOutParameter(6,Types.TIMESTAMP);
            stmt.registerOutParameter(7,Types.TIMESTAMP);
            stmt.registerOutParameter(8,Types.VARCHAR);
            stmt.execute();
            
            erro = stmt.getString(1);
            entidade.setAluno(stmt.getString(2));
            // getLong returns 0 for SQL NULL, so a procedure that outputs a null number leaves
            // num_bolsa as 0, not null.
            entidade.setNum_bolsa(stmt.getLong(3));
            entidade.setTipo_bolsa(stmt.getString(4));
            entidade.setMotivo(stmt.getString(5));
            entidade.setDtini(stmt.getTimestamp(6));
            entidade.setDtfim(stmt.getTimestamp(7));
            entidade.setEntidade(stmt.getString(8));


            return erro;
            
        }catch ( SQLException e) {
            // The method declares no checked exceptions, so any SQLException is rethrown as
            // TechneApplicationException built from the driver's message. Both branches of the
            // error-code test throw the same way.
            if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
            
        }

	}


	/**
	 * Post-insert hook. Parameters 2–8 are input only and just parameter 1, the error string, is
	 * read back, so the entity is not changed. A missing procedure makes the method return null.
	 */
	@Override
	protected String executePoI(Ly_bolsa_pesquisa entidade) {
        if (!existeEP("a_APoI_LY_BOLSA_PESQUISA")){
    		return null;
    	}
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_BOLSA_PESQUISA(?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1,null);
            stmt.setString(2, entidade.getAluno());
            stmt.setBigDecimal(3, entidade.getNum_bolsa()!=null?new BigDecimal(entidade.getNum_bolsa()):null);
            stmt.setString(4,entidade.getTipo_bolsa());
            stmt.setString(5,entidade.getMotivo());
            stmt.setTimestamp(6, entidade.getDtini()!=null?new java.sql.Timestamp(entidade.getDtini().getTime()):null);
            stmt.setTimestamp(7, entidade.getDtfim()!=null?new java.sql.Timestamp(entidade.getDtfim().getTime()):null);
            stmt.setString(8,entidade.getEntidade());
            stmt.registerOutParameter(1,Types.VARCHAR);
            stmt.execute();
            
            erro = stmt.getString(1);


            return erro;
            
        }catch ( SQLException e) {
            // Any SQLException is rethrown as TechneApplicationException with the driver's
            // message.
            if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
            
        }

	}


	/**
	 * Pre-update hook taking 15 parameters: error string at 1, stored values at 2–8 (input only),
	 * new values at 9–15 (in/out). The method receives new before old, but the procedure gets old
	 * first. Only the new entity is refreshed from the outputs.
	 */
	@Override
	protected String executePrU(Ly_bolsa_pesquisa entidadeNova, Ly_bolsa_pesquisa entidadeVelha) {
        if (!existeEP("a_APrU_LY_BOLSA_PESQUISA")){
    		return null;
    	}
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_BOLSA_PESQUISA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1,null);
            stmt.setString(2, entidadeVelha.getAluno());
            // Old values are bound with the same null-safe conversions as the insert hooks: Long
            // to BigDecimal, and Date to Timestamp via milliseconds.
            stmt.setBigDecimal(3, entidadeVelha.getNum_bolsa()!=null?new BigDecimal(entidadeVelha.getNum_bolsa()):null);
            stmt.setString(4,entidadeVelha.getTipo_bolsa());
            stmt.setString(5,entidadeVelha.getMotivo());
            stmt.setTimestamp(6, entidadeVelha.getDtini()!=null?new java.sql.Timestamp(entidadeVelha.getDtini().getTime()):null);
            stmt.setTimestamp(7, entidadeVelha.getDtfim()!=null?new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()):null);
            stmt.setString(8,entidadeVelha.getEntidade());
            stmt.setString(9, entidadeNova.getAluno());
            stmt.setBigDecimal(10, entidadeNova.getNum_bolsa()!=null?new BigDecimal(entidadeNova.getNum_bolsa()):null);
            stmt.setString(11,entidadeNova.getTipo_bolsa());
            stmt.setString(12,entidadeNova.getMotivo());
            stmt.setTimestamp(13, entidadeNova.getDtini()!=null?new java.sql.Timestamp(entidadeNova.getDtini().getTime()):null);
            stmt.setTimestamp(14, entidadeNova.getDtfim()!=null?new java.sql.Timestamp(entidadeNova.getDtfim().getTime()):null);
            stmt.setString(15,entidadeNova.getEntidade());
            stmt.registerOutParameter(1,Types.VARCHAR);
            stmt.registerOutParameter(9,Types.VARCHAR);
            stmt.registerOutParameter(10,Types.NUMERIC);
            stmt.registerOutParameter(11,Types.VARCHAR);
            stmt.registerOutParameter(12,Types.VARCHAR);
            stmt.registerOutParameter(13,Types.TIMESTAMP);
            stmt.registerOutParameter(14,Types.TIMESTAMP);
            stmt.registerOutParameter(15,Types.VARCHAR);
            stmt.execute();
            
            erro = stmt.getString(1);
            entidadeNova.setAluno(stmt.getString(9));
            // As in the insert hook, a NULL numeric output becomes 0 in entidadeNova.
            entidadeNova.setNum_bolsa(stmt.getLong(10));
            entidadeNova.setTipo_bolsa(stmt.getString(11));
            entidadeNova.setMotivo(stmt.getString(12));
            entidadeNova.setDtini(stmt.getTimestamp(13));
            entidadeNova.setDtfim(stmt.getTimestamp(14));
            entidadeNova.setEntidade(stmt.getString(15));


            return erro;
            
        }catch ( SQLException e) {
            // Any SQLException becomes TechneApplicationException with the driver's message.
            if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
            
        }

	}


	/**
	 * Post-update hook with the same 15-parameter layout as the pre-update call. Only the error
	 * string is registered as output, so neither entity is modified.
	 */
	@Override
	protected String executePoU(Ly_bolsa_pesquisa entidadeNova, Ly_bolsa_pesquisa entidadeVelha) {
        if (!existeEP("a_APoU_LY_BOLSA_PESQUISA")){
    		return null;
    	}
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_BOLSA_PESQUISA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1,null);
            stmt.setString(2, entidadeVelha.getAluno());
            stmt.setBigDecimal(3, entidadeVelha.getNum_bolsa()!=null?new BigDecimal(entidadeVelha.getNum_bolsa()):null);
            stmt.setString(4,entidadeVelha.getTipo_bolsa());
            stmt.setString(5,entidadeVelha.getMotivo());
            stmt.setTimestamp(6, entidadeVelha.getDtini()!=null?new java.sql.Timestamp(entidadeVelha.getDtini().getTime()):null);
            stmt.setTimestamp(7, entidadeVelha.getDtfim()!=null?new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()):null);
            stmt.setString(8,entidadeVelha.getEntidade());
            stmt.setString(9, entidadeNova.getAluno());
            stmt.setBigDecimal(10, entidadeNova.getNum_bolsa()!=null?new BigDecimal(entidadeNova.getNum_bolsa()):null);
            stmt.setString(11,entidadeNova.getTipo_bolsa());
            stmt.setString(12,entidadeNova.getMotivo());
            stmt.setTimestamp(13, entidadeNova.getDtini()!=null?new java.sql.Timestamp(entidadeNova.getDtini().getTime()):null);
            stmt.setTimestamp(14, entidadeNova.getDtfim()!=null?new java.sql.Timestamp(entidadeNova.getDtfim().getTime()):null);
            stmt.setString(15,entidadeNova.getEntidade());
            stmt.registerOutParameter(1,Types.VARCHAR);
            stmt.execute();
            
            erro = stmt.getString(1);


            return erro;
            
        }catch ( SQLException e) {
            // Any SQLException becomes TechneApplicationException with the driver's message.
            if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
            
        }

	}


	/**
	 * Pre-delete hook with the same eight in/out parameters as the pre-insert call. The procedure
	 * may rewrite the entity's values, which are copied back into it before it is returned to the
	 * caller.
	 */
	@Override
	protected String executePrD(Ly_bolsa_pesquisa entidade) {
        if (!existeEP("a_APrD_LY_BOLSA_PESQUISA")){
    		return null;
    	}
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_BOLSA_PESQUISA(?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1,null);
            stmt.setString(2, entidade.getAluno());
            stmt.setBigDecimal(3, entidade.getNum_bolsa()!=null?new BigDecimal(entidade.getNum_bolsa()):null);
            stmt.setString(4,entidade.getTipo_bolsa());
            stmt.setString(5,entidade.getMotivo());
            stmt.setTimestamp(6, entidade.getDtini()!=null?new java.sql.Timestamp(entidade.getDtini().getTime()):null);
            stmt.setTimestamp(7, entidade.getDtfim()!=null?new java.sql.Timestamp(entidade.getDtfim().getTime()):null);
            stmt.setString(8,entidade.getEntidade());
            stmt.registerOutParameter(1,Types.VARCHAR);
            stmt.registerOutParameter(2,Types.VARCHAR);
            stmt.registerOutParameter(3,Types.NUMERIC);
            stmt.registerOutParameter(4,Types.VARCHAR);
            stmt.registerOutParameter(5,Types.VARCHAR);
            stmt.registerOutParameter(6,Types.TIMESTAMP);
            stmt.registerOutParameter(7,Types.TIMESTAMP);
            stmt.registerOutParameter(8,Types.VARCHAR);
            stmt.execute();
            
            erro = stmt.getString(1);
            entidade.setAluno(stmt.getString(2));
            // A NULL numeric output leaves num_bolsa as 0 here as well.
            entidade.setNum_bolsa(stmt.getLong(3));
            entidade.setTipo_bolsa(stmt.getString(4));
            entidade.setMotivo(stmt.getString(5));
            entidade.setDtini(stmt.getTimestamp(6));
            entidade.setDtfim(stmt.getTimestamp(7));
            entidade.setEntidade(stmt.getString(8));


            return erro;
            
        }catch ( SQLException e) {
            // Any SQLException becomes TechneApplicationException with the driver's message.
            if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
            
        }

	}


	/**
	 * Post-delete hook. The seven column values are input only and only the error string in
	 * parameter 1 is read back, so the entity is not changed. A missing procedure makes the method
	 * return null.
	 */
	@Override
	protected String executePoD(Ly_bolsa_pesquisa entidade) {
        if (!existeEP("a_APoD_LY_BOLSA_PESQUISA")){
    		return null;
    	}
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_BOLSA_PESQUISA(?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1,null);
            stmt.setString(2, entidade.getAluno());
            stmt.setBigDecimal(3, entidade.getNum_bolsa()!=null?new BigDecimal(entidade.getNum_bolsa()):null);
            stmt.setString(4,entidade.getTipo_bolsa());
            stmt.setString(5,entidade.getMotivo());
            stmt.setTimestamp(6, entidade.getDtini()!=null?new java.sql.Timestamp(entidade.getDtini().getTime()):null);
            stmt.setTimestamp(7, entidade.getDtfim()!=null?new java.sql.Timestamp(entidade.getDtfim().getTime()):null);
            stmt.setString(8,entidade.getEntidade());
            stmt.registerOutParameter(1,Types.VARCHAR);
            stmt.execute();
            
            erro = stmt.getString(1);


            return erro;
            
        }catch ( SQLException e) {
            // Any SQLException is rethrown as TechneApplicationException built from the driver's
            // message.
            if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
            
        }
        
	}

}
