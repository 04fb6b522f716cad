/*
 * Validates and persists LY_CONTRATO rows for the generic ServicoDAO base by supplying the table
 * name, column metadata, error texts and per-operation hooks. The validar* overrides check
 * required fields, length limits and primary key existence through the repository. On removal they
 * also look for LY_CURRICULO_CONTRATO rows that still point at the contract. Every failed check
 * throws LyceumException with a text resolved by getErrorMessage. The execute* overrides call
 * optional stored procedures named per operation with the entity's four fields, and some of them
 * copy the procedure's outputs back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_contrato;

/**
 * Typed on Ly_contrato, so every hook below receives contract entities and each repository
 * existence check is made against Ly_contrato.class.
 */
public abstract class ServicoContratoDAOBase extends ServicoDAO<Ly_contrato>
{
    public String getTabela()
    {
        return "LY_CONTRATO";
    }
    
    /**
     * Builds a fresh list on each call, one DataMap per column in table order, each holding
     * nomeColuna, tipoColuna and tamanhoColuna. The sizes 20, 100 and 10 for CONTRATO, DESCRICAO
     * and EXTENSAO are the same limits validarTamanhoCampos enforces, so changing one side means
     * changing the other.
     */
    public List<DataMap> getDefinicaoColunas()
    {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap c_contrato = new DataMap();
        c_contrato.put("nomeColuna", "CONTRATO");
        c_contrato.put("tipoColuna", "T_CODIGO");
        c_contrato.put("tamanhoColuna", 20);
        listaColunas.add(c_contrato);
        DataMap c_descricao = new DataMap();
        c_descricao.put("nomeColuna", "DESCRICAO");
        c_descricao.put("tipoColuna", "T_ALFALARGE");
        c_descricao.put("tamanhoColuna", 100);
        listaColunas.add(c_descricao);
        DataMap c_documento = new DataMap();
        c_documento.put("nomeColuna", "DOCUMENTO");
        c_documento.put("tipoColuna", "T_IMAGEM");
        // DOCUMENTO is declared with Integer.MAX_VALUE as its size and has no matching length
        // check in validarTamanhoCampos.
        c_documento.put("tamanhoColuna", Integer.MAX_VALUE);
        listaColunas.add(c_documento);
        DataMap c_extensao = new DataMap();
        c_extensao.put("nomeColuna", "EXTENSAO");
        c_extensao.put("tipoColuna", "T_ALFASMALL_10");
        c_extensao.put("tamanhoColuna", 10);
        listaColunas.add(c_extensao);
        return listaColunas;
    }
        
    /**
     * Resolves a key in two steps: the text from MensagemLyceum.get(key) wins when it differs from
     * the key itself, otherwise the built-in Portuguese text for that key is used. The lookup is
     * made twice per hit, once to compare and once to return.
     */
    public String getErrorMessage(String key)
    {
        if (key.equals("lyceum.ly_contrato.cadastro.campo.contrato.nao.informado"))
        { if (!key.equals(MensagemLyceum.get(key)))
        { return MensagemLyceum.get(key); }
        else
        { return "Campo contrato não informado."; }
        }
        else if (key.equals("lyceum.ly_contrato.cadastro.tamanho.campo.contrato.nao.permitido"))
        { if (!key.equals(MensagemLyceum.get(key)))
        { return MensagemLyceum.get(key); }
        else
        { return "Tamanho do campo contrato não permitido."; }
        }
        else if (key.equals("lyceum.ly_contrato.cadastro.tamanho.campo.descricao.nao.permitido"))
        { if (!key.equals(MensagemLyceum.get(key)))
        { return MensagemLyceum.get(key); }
        else
        { return "Tamanho do campo descricao não permitido."; }
        }
        else if (key.equals("lyceum.ly_contrato.cadastro.campo.documento.nao.informado"))
        { if (!key.equals(MensagemLyceum.get(key)))
        { return MensagemLyceum.get(key); }
        else
        { return "Campo documento não informado."; }
        }
        else if (key.equals("lyceum.ly_contrato.cadastro.tamanho.campo.documento.nao.permitido"))
        { if (!key.equals(MensagemLyceum.get(key)))
        { return MensagemLyceum.get(key); }
        else
        { return "Tamanho do campo documento não permitido."; }
        }
        else if (key.equals("lyceum.ly_contrato.cadastro.tamanho.campo.extensao.nao.permitido"))
        { if (!key.equals(MensagemLyceum.get(key)))
        { return MensagemLyceum.get(key); }
        else
        { return "Tamanho do campo extensao não permitido."; }
        }
        else if (key.equals("lyceum.ly_contrato.cadastro.contrato.nao.cadastrado"))
        { if (!key.equals(MensagemLyceum.get(key)))
        { return MensagemLyceum.get(key); }
        else
        { return "Contrato não cadastrado."; }
        }
        else if (key.equals("lyceum.ly_contrato.cadastro.contrato.ja.cadastrado"))
        { if (!key.equals(MensagemLyceum.get(key)))
        { return MensagemLyceum.get(key); }
        else
        { return "Contrato já cadastrado."; }
        }
        else if (key.equals("lyceum.ly_contrato.cadastro.remocao.nao.permitida.existe.contrato.associado.a.curriculocontrato"))
        { if (!key.equals(MensagemLyceum.get(key)))
        { return MensagemLyceum.get(key); }
        else
        { return "Remoção não permitida: existe Contrato associado a CurriculoContrato."; }
        }
        else if (key.equals("lyceum.ly_contrato.cadastro.alteracao.nao.permitida.existe.contrato.associado.a.curriculocontrato"))
        { if (!key.equals(MensagemLyceum.get(key)))
        { return MensagemLyceum.get(key); }
        else
        { return "Alteração não permitida: existe Contrato associado a CurriculoContrato."; }
        }
        // Keys not listed above fall through and come back unchanged, so a mistyped or unlisted
        // key appears as the raw key in the exception message.
        return key;
    }
    
    /**
     * Only CONTRATO and DOCUMENTO are required; DESCRICAO and EXTENSAO may be null and still pass.
     */
    protected void validarNull(Ly_contrato entidade, boolean validaIdentity)
    { 
        if (Validacoes.ehNullOuVazio(entidade.getContrato()))
        { throw new LyceumException(getErrorMessage("lyceum.ly_contrato.cadastro.campo.contrato.nao.informado")); }
        // Runs after the contrato check, so an entity missing both fields reports only the
        // contrato message.
        if (Validacoes.ehNullOuVazio(entidade.getDocumento()))
        { throw new LyceumException(getErrorMessage("lyceum.ly_contrato.cadastro.campo.documento.nao.informado")); }
    }

    /**
     * Null fields pass; only non-null strings longer than their column size throw. Example: a
     * 21-character contrato fails and a 20-character one passes. Checks run in column order, so
     * the first oversized field is the one reported.
     */
    protected void validarTamanhoCampos(Ly_contrato entidade)
    {
        if (((entidade.getContrato() != null) && (entidade.getContrato().length() > 20)))
        { throw new LyceumException(getErrorMessage("lyceum.ly_contrato.cadastro.tamanho.campo.contrato.nao.permitido")); }
        if (((entidade.getDescricao() != null) && (entidade.getDescricao().length() > 100)))
        { throw new LyceumException(getErrorMessage("lyceum.ly_contrato.cadastro.tamanho.campo.descricao.nao.permitido")); }
        if (((entidade.getExtensao() != null) && (entidade.getExtensao().length() > 10)))
        { throw new LyceumException(getErrorMessage("lyceum.ly_contrato.cadastro.tamanho.campo.extensao.nao.permitido")); }
    }
    
    
    /**
     * Chooses which entity to check by operation: insertion checks the new entity, removal the old
     * one, and alteration both. Any other operation value passes without checks.
     */
    @Override
    protected void validarCampos(Ly_contrato entidadeVelha, Ly_contrato entidadeNova, OperacaoDAO operacao)
    { if (operacao==OperacaoDAO.INSERCAO)
        { validarNull(entidadeNova, false);
          validarTamanhoCampos(entidadeNova); 
        }
        else if (operacao==OperacaoDAO.REMOCAO)
        { validarNull(entidadeVelha, true);
          validarTamanhoCampos(entidadeVelha); 
        }
        else if (operacao==OperacaoDAO.ALTERACAO)
        { validarNull(entidadeNova, true);
          validarTamanhoCampos(entidadeNova); 
          // The new entity is checked first, so a bad new value is reported before any problem
          // with the old one.
          validarNull(entidadeVelha, true);
          validarTamanhoCampos(entidadeVelha); 
        }
    }
    
    /**
     * Removal fails when the old key is null or not found. Alteration fails only when a non-null
     * new key is missing from the repository, and insertion only when a non-null new key already
     * exists. A null key on alteration or insertion passes this check.
     */
    @Override
    protected void validarPrimaryKey(Ly_contrato entidadeVelha, Ly_contrato entidadeNova, OperacaoDAO operacao)
    { if (operacao==OperacaoDAO.REMOCAO)
        { if (((entidadeVelha.getPK()==null)||((entidadeVelha.getPK()!=null)&&(!getRepositorio().existePK(entidadeVelha.getPK(), Ly_contrato.class)))))
            { throw new LyceumException(getErrorMessage("lyceum.ly_contrato.cadastro.contrato.nao.cadastrado")); }
        }
        else if (operacao==OperacaoDAO.ALTERACAO)
        { if ((entidadeNova.getPK()!=null)&&(!getRepositorio().existePK(entidadeNova.getPK(), Ly_contrato.class)))
            { throw new LyceumException(getErrorMessage("lyceum.ly_contrato.cadastro.contrato.nao.cadastrado")); }
        }
        else if (operacao==OperacaoDAO.INSERCAO)
        { if ((entidadeNova.getPK()!=null)&&(getRepositorio().existePK(entidadeNova.getPK(), Ly_contrato.class)))
            { throw new LyceumException(getErrorMessage("lyceum.ly_contrato.cadastro.contrato.ja.cadastrado")); }
        }
    }
        
    /**
     * Only acts on removal. The query yields a row when any LY_CURRICULO_CONTRATO row carries the
     * old entity's contract code, and then the removal is refused.
     */
    protected void validarReferenceFkLyCurriContratoLyContr(Ly_contrato entidadeVelha, Ly_contrato entidadeNova, OperacaoDAO operacao)
    { if ((operacao==OperacaoDAO.REMOCAO))
        { String query=" SELECT DISTINCT 1 FROM LY_CURRICULO_CONTRATO"+
                       " WHERE "+
                       " LY_CURRICULO_CONTRATO.CONTRATO = :contrato ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("contrato", entidadeVelha.getContrato());
            // The message key is built from the operation. Example: if operacao.toString() returns
            // REMOCAO, the key becomes
            // lyceum.ly_contrato.cadastro.remocao.nao.permitida.existe.contrato.associado.a.curriculocontrato,
            // which matches a branch of getErrorMessage. Any other text falls through and is
            // returned as the raw key.
            if (getRepositorio().existeRegistroSql(query.toString(),params))
            { throw new LyceumException(getErrorMessage("lyceum.ly_contrato.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.contrato.associado.a.curriculocontrato")); }
        }
    }    
    
    
    /**
     * Delegates to the single LY_CURRICULO_CONTRATO check, passing every operation through; that
     * method decides when to act.
     */
    @Override
    protected void validarReferencias(Ly_contrato entidadeVelha, Ly_contrato entidadeNova, OperacaoDAO operacao)
    { validarReferenceFkLyCurriContratoLyContr(entidadeVelha, entidadeNova, operacao);
    }
    
    /**
     * Returns null without touching the database when the procedure does not exist; otherwise it
     * returns whatever the procedure writes to parameter 1.
     */
    @Override
    protected String executePrI(Ly_contrato entidade)
    { if (!existeEP("a_APrI_LY_CONTRATO"))
        { return null; }
        // The connection belongs to the repository and is not closed here; only the statement is
        // released by try-with-resources.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Parameter 1 carries the error text, and parameters 2 to 5 carry contrato, descricao,
        // documento and extensao in that order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONTRATO(?,?,?,?,?)}")) 
		   {
	   	     // Parameter 1 is sent as null and is then registered as output, so it only carries a
	   	     // value back from the procedure.
	   	     stmt.setString(1, null);
               { stmt.setString(2, entidade.getContrato()); }
               { stmt.setString(3, entidade.getDescricao()); }
               { stmt.setBytes(4, entidade.getDocumento()); }
               { stmt.setString(5, entidade.getExtensao()); }
             // Registering 2 to 5 as outputs makes them in/out, letting the procedure rewrite the
             // fields; documento uses LONGVARBINARY because it is sent as bytes.
             stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
             stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
             stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
             stmt.registerOutParameter(4, java.sql.Types.LONGVARBINARY);
             stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
	   	   	 // Any SQLException from prepare or execute is rethrown as TechneApplicationException
	   	   	 // carrying the driver's message, whatever its error code.
	   	   	 stmt.execute();
	   	   	 erro = stmt.getString(1);
             // Overwrites all four fields with the procedure's outputs, so the values the
             // procedure returns are the ones the entity holds afterwards; an output of null
             // clears the field.
             entidade.setContrato(stmt.getString(2));
             entidade.setDescricao(stmt.getString(3));
             entidade.setDocumento(stmt.getBytes(4));
             entidade.setExtensao(stmt.getString(5));
		   	} 
		   	catch (java.sql.SQLException e)
		   	{ if (e.getErrorCode()>50000)
		   	   {  throw new techne.TechneApplicationException(e.getMessage());  }
		   	  else
		   	   {  throw new techne.TechneApplicationException(e.getMessage());  }
		   	}
	     // Returns the error text from parameter 1, which may be null when the procedure leaves it
	     // unset.
	     return erro;
	   }
         
    /**
     * Same parameter layout as executePrI, but only parameter 1 is registered as output, so the
     * entity is sent to the procedure and never changed by it.
     */
    @Override
    protected String executePoI(Ly_contrato entidade)
    { if (!existeEP("a_APoI_LY_CONTRATO"))
        { return null; }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONTRATO(?,?,?,?,?)}")) 
		   {
	   	     stmt.setString(1, null);
               { stmt.setString(2, entidade.getContrato()); }
               { stmt.setString(3, entidade.getDescricao()); }
               { stmt.setBytes(4, entidade.getDocumento()); }
               { stmt.setString(5, entidade.getExtensao()); }
             stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	   	   	 // Any SQLException is rethrown as TechneApplicationException with its message, as in
	   	   	 // executePrI.
	   	   	 stmt.execute();
	   	   	 erro = stmt.getString(1);
		   	} 
		   	catch (java.sql.SQLException e)
		   	{ if (e.getErrorCode()>50000)
		   	   {  throw new techne.TechneApplicationException(e.getMessage());  }
		   	  else
		   	   {  throw new techne.TechneApplicationException(e.getMessage());  }
		   	}
	     return erro;
	   }
       
    /**
     * The method takes the new entity first, but the procedure receives the old values in
     * parameters 2 to 5 and the new values in 6 to 9.
     */
    @Override
    protected String executePrU(Ly_contrato entidadeNova, Ly_contrato entidadeVelha)
    { if (!existeEP("a_APrU_LY_CONTRATO"))
        { return null; }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Nine parameters: the error text, the four old fields, then the four new fields.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONTRATO(?,?,?,?,?,?,?,?,?)}")) 
		   {
	   	     stmt.setString(1, null);
               { stmt.setString(2, entidadeVelha.getContrato()); }
               { stmt.setString(3, entidadeVelha.getDescricao()); }
               { stmt.setBytes(4, entidadeVelha.getDocumento()); }
               { stmt.setString(5, entidadeVelha.getExtensao()); }
               { stmt.setString(6, entidadeNova.getContrato()); }
               { stmt.setString(7, entidadeNova.getDescricao()); }
               { stmt.setBytes(8, entidadeNova.getDocumento()); }
               { stmt.setString(9, entidadeNova.getExtensao()); }
             // The old values stay input-only; only parameter 1 and the new values in 6 to 9 are
             // registered as outputs.
             stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
             stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
             stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
             stmt.registerOutParameter(8, java.sql.Types.LONGVARBINARY);
             stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
	   	   	 stmt.execute();
	   	   	 erro = stmt.getString(1);
             // Only entidadeNova is updated from the outputs, so the procedure can rewrite the
             // values about to be stored, while entidadeVelha is left as it was.
             entidadeNova.setContrato(stmt.getString(6));
             entidadeNova.setDescricao(stmt.getString(7));
             entidadeNova.setDocumento(stmt.getBytes(8));
             entidadeNova.setExtensao(stmt.getString(9));
		   	} 
		   	catch (java.sql.SQLException e)
		   	{ if (e.getErrorCode()>50000)
		   	   {  throw new techne.TechneApplicationException(e.getMessage());  }
		   	  else
		   	   {  throw new techne.TechneApplicationException(e.getMessage());  }
		   	}
	     // Returns null when the procedure does not exist, otherwise the text from parameter 1.
	     return erro;
	   }
    
    /**
     * Sends the same nine parameters as executePrU, but only the error text comes back; neither
     * entity is changed.
     */
    @Override
    protected String executePoU(Ly_contrato entidadeNova, Ly_contrato entidadeVelha)
    { if (!existeEP("a_APoU_LY_CONTRATO"))
        { return null; }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONTRATO(?,?,?,?,?,?,?,?,?)}")) 
		   {
	   	     stmt.setString(1, null);
               { stmt.setString(2, entidadeVelha.getContrato()); }
               { stmt.setString(3, entidadeVelha.getDescricao()); }
               { stmt.setBytes(4, entidadeVelha.getDocumento()); }
               { stmt.setString(5, entidadeVelha.getExtensao()); }
               { stmt.setString(6, entidadeNova.getContrato()); }
               { stmt.setString(7, entidadeNova.getDescricao()); }
               { stmt.setBytes(8, entidadeNova.getDocumento()); }
               { stmt.setString(9, entidadeNova.getExtensao()); }
             stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	   	   	 stmt.execute();
	   	   	 // Any SQLException is rethrown as TechneApplicationException with its message, as in
	   	   	 // the other procedure calls.
	   	   	 erro = stmt.getString(1);
		   	} 
		   	catch (java.sql.SQLException e)
		   	{ if (e.getErrorCode()>50000)
		   	   {  throw new techne.TechneApplicationException(e.getMessage());  }
		   	  else
		   	   {  throw new techne.TechneApplicationException(e.getMessage());  }
		   	}
	     return erro;
	   }
         
    /**
     * Same shape as executePrI, applied to the entity being removed: fields 2 to 5 are in/out and
     * copied back into it after the call.
     */
    @Override
    protected String executePrD(Ly_contrato entidade)
    { if (!existeEP("a_APrD_LY_CONTRATO"))
        { return null; }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONTRATO(?,?,?,?,?)}")) 
		   {
	   	     stmt.setString(1, null);
               { stmt.setString(2, entidade.getContrato()); }
               { stmt.setString(3, entidade.getDescricao()); }
               { stmt.setBytes(4, entidade.getDocumento()); }
               { stmt.setString(5, entidade.getExtensao()); }
             stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
             stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
             stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
             stmt.registerOutParameter(4, java.sql.Types.LONGVARBINARY);
             stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
	   	   	 stmt.execute();
	   	   	 erro = stmt.getString(1);
             // Overwrites the entity's fields with the procedure's outputs, so the caller sees any
             // values the procedure returned.
             entidade.setContrato(stmt.getString(2));
             entidade.setDescricao(stmt.getString(3));
             entidade.setDocumento(stmt.getBytes(4));
             entidade.setExtensao(stmt.getString(5));
		   	} 
		   	catch (java.sql.SQLException e)
		   	{ if (e.getErrorCode()>50000)
		   	   {  throw new techne.TechneApplicationException(e.getMessage());  }
		   	  else
		   	   {  throw new techne.TechneApplicationException(e.getMessage());  }
		   	}
	     return erro;
	   }
         
    /**
     * Same five parameters as executePrD, but only parameter 1 is registered as output, so the
     * entity is left unchanged.
     */
    @Override
    protected String executePoD(Ly_contrato entidade)
    { if (!existeEP("a_APoD_LY_CONTRATO"))
        { return null; }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONTRATO(?,?,?,?,?)}")) 
		   {
	   	     stmt.setString(1, null);
               { stmt.setString(2, entidade.getContrato()); }
               { stmt.setString(3, entidade.getDescricao()); }
               { stmt.setBytes(4, entidade.getDocumento()); }
               { stmt.setString(5, entidade.getExtensao()); }
             stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	   	   	 stmt.execute();
	   	   	 erro = stmt.getString(1);
		   	} 
		   	catch (java.sql.SQLException e)
		   	{ if (e.getErrorCode()>50000)
		   	   {  throw new techne.TechneApplicationException(e.getMessage());  }
		   	  else
		   	   {  throw new techne.TechneApplicationException(e.getMessage());  }
		   	}
	     // Returns null when the procedure does not exist, otherwise the text the procedure wrote
	     // to parameter 1.
	     return erro;
	   }
         
        
}
