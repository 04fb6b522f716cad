/*
 * Supplies the table-specific pieces that the generic ServicoDAO base needs for
 * LY_FICHA_MEDICA_DOENCA rows: column metadata, message texts, field checks, primary and foreign
 * key checks, and calls to optional stored procedures. The validation methods build a message key,
 * turn it into text through getErrorMessage, and throw LyceumException on the first rule that
 * fails. The foreign key checks run SQL existence queries through the repository. Each execute
 * method first asks existeEP whether its stored procedure exists and returns null when it does
 * not. Otherwise it binds the entity's ten columns in the same order as getDefinicaoColunas, runs
 * the call, and returns the text the procedure puts in parameter 1. Some of these methods also
 * copy the procedure's output values back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_ficha_medica_doenca;

/**
 * Abstract and typed to Ly_ficha_medica_doenca, so the repository lookups in this class always
 * pass Ly_ficha_medica_doenca.class. Every method here works only on the entities and the
 * operation it is given, and the class keeps no fields of its own.
 */
public abstract class ServicoFichaMedicaDoencaDAOBase extends ServicoDAO<Ly_ficha_medica_doenca>
{
	/**
	 * The same table name, prefixed, forms the name of every stored procedure called further down.
	 */
	public String getTabela()
    {
    	return "LY_FICHA_MEDICA_DOENCA";
    }
    
	/**
	 * Builds a new list on each call, with one map per column holding its name, type tag and
	 * width. The column order here matches the parameter order 2 to 11 used by the stored
	 * procedure calls below.
	 */
	public List<DataMap> getDefinicaoColunas()
    {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
        
        // The three numeric columns all have width 10, which is the same digit limit that
        // validarTamanhoCampos applies to them.
        DataMap doenca = new DataMap();
        doenca.put("nomeColuna","DOENCA");
        doenca.put("tipoColuna","T_NUMERO");
        doenca.put("tamanhoColuna",10);
        listaColunas.add(doenca);

        DataMap pessoa = new DataMap();
        pessoa.put("nomeColuna","PESSOA");
        pessoa.put("tipoColuna","T_NUMERO");
        pessoa.put("tamanhoColuna",10);
        listaColunas.add(pessoa);

        DataMap ficha = new DataMap();
        ficha.put("nomeColuna","FICHA");
        ficha.put("tipoColuna","T_NUMERO");
        ficha.put("tamanhoColuna",10);
        listaColunas.add(ficha);

        DataMap apresenta_doenca = new DataMap();
        apresenta_doenca.put("nomeColuna","APRESENTA_DOENCA");
        apresenta_doenca.put("tipoColuna","T_ALFASMALL");
        apresenta_doenca.put("tamanhoColuna",15);
        listaColunas.add(apresenta_doenca);

        // OBSERVACOES and the five FL_FIELD columns share width 2000, which is also the length
        // limit checked in validarTamanhoCampos.
        DataMap observacoes = new DataMap();
        observacoes.put("nomeColuna","OBSERVACOES");
        observacoes.put("tipoColuna","T_ALFAEXTRALARGE");
        observacoes.put("tamanhoColuna",2000);
        listaColunas.add(observacoes);

        DataMap fl_field_01 = new DataMap();
        fl_field_01.put("nomeColuna","FL_FIELD_01");
        fl_field_01.put("tipoColuna","T_ALFAEXTRALARGE");
        fl_field_01.put("tamanhoColuna",2000);
        listaColunas.add(fl_field_01);

        DataMap fl_field_02 = new DataMap();
        fl_field_02.put("nomeColuna","FL_FIELD_02");
        fl_field_02.put("tipoColuna","T_ALFAEXTRALARGE");
        fl_field_02.put("tamanhoColuna",2000);
        listaColunas.add(fl_field_02);

        DataMap fl_field_03 = new DataMap();
        fl_field_03.put("nomeColuna","FL_FIELD_03");
        fl_field_03.put("tipoColuna","T_ALFAEXTRALARGE");
        fl_field_03.put("tamanhoColuna",2000);
        listaColunas.add(fl_field_03);

        DataMap fl_field_04 = new DataMap();
        fl_field_04.put("nomeColuna","FL_FIELD_04");
        fl_field_04.put("tipoColuna","T_ALFAEXTRALARGE");
        fl_field_04.put("tamanhoColuna",2000);
        listaColunas.add(fl_field_04);

        DataMap fl_field_05 = new DataMap();
        fl_field_05.put("nomeColuna","FL_FIELD_05");
        fl_field_05.put("tipoColuna","T_ALFAEXTRALARGE");
        fl_field_05.put("tamanhoColuna",2000);
        listaColunas.add(fl_field_05);

        return listaColunas;
    }

    /**
     * Maps each known message key to text. It first tries MensagemLyceum, and if the lookup gives
     * back the key itself, it falls back to a built-in Portuguese sentence. OBSERVACOES and the
     * FL_FIELD columns have only a size key and no "nao.informado" key, because validarNull never
     * requires them.
     */
    public String getErrorMessage(String chave) 
	{
		// Every branch follows the same pattern. A lookup result that differs from the key counts
		// as a configured text, and an identical result counts as no entry.
		if (chave.equals("lyceum.ly_ficha_medica_doenca.cadastro.campo.doenca.nao.informado"))
        {
            // The lookup runs twice when a text is found, once to compare it with the key and once
            // to return it.
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
            	return MensagemLyceum.get(chave);
            }
            return "Campo doenca não informado.";
        } 
		else if (chave.equals("lyceum.ly_ficha_medica_doenca.cadastro.tamanho.campo.doenca.nao.permitido")) 
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
            {
            	return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo doenca não permitido.";
        }

		else if (chave.equals("lyceum.ly_ficha_medica_doenca.cadastro.campo.pessoa.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
            	return MensagemLyceum.get(chave);
            }
            return "Campo pessoa não informado.";
        } 
		else if (chave.equals("lyceum.ly_ficha_medica_doenca.cadastro.tamanho.campo.pessoa.nao.permitido")) 
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
            {
            	return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo pessoa não permitido.";
        }
		
		else if (chave.equals("lyceum.ly_ficha_medica_doenca.cadastro.campo.ficha.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
            	return MensagemLyceum.get(chave);
            }
            return "Campo ficha não informado.";
        } 
		else if (chave.equals("lyceum.ly_ficha_medica_doenca.cadastro.tamanho.campo.ficha.nao.permitido")) 
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
            {
            	return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo ficha não permitido.";
        }
		
		else if (chave.equals("lyceum.ly_ficha_medica_doenca.cadastro.campo.apresenta_doenca.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
            	return MensagemLyceum.get(chave);
            }
            return "Campo apresenta_doenca não informado.";
        } 
		else if (chave.equals("lyceum.ly_ficha_medica_doenca.cadastro.tamanho.campo.apresenta_doenca.nao.permitido")) 
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
            {
            	return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo apresenta_doenca não permitido.";
        }
		
		else if (chave.equals("lyceum.ly_ficha_medica_doenca.cadastro.tamanho.campo.observacoes.nao.permitido")) 
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
            {
            	return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo observacoes não permitido.";
        }

		else if (chave.equals("lyceum.ly_ficha_medica_doenca.cadastro.tamanho.campo.fl_field_01.nao.permitido")) 
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
            {
            	return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_01 não permitido.";
        }

		else if (chave.equals("lyceum.ly_ficha_medica_doenca.cadastro.tamanho.campo.fl_field_02.nao.permitido")) 
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
            {
            	return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_02 não permitido.";
        }

		else if (chave.equals("lyceum.ly_ficha_medica_doenca.cadastro.tamanho.campo.fl_field_03.nao.permitido")) 
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
            {
            	return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_03 não permitido.";
        }

		else if (chave.equals("lyceum.ly_ficha_medica_doenca.cadastro.tamanho.campo.fl_field_04.nao.permitido")) 
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
            {
            	return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_04 não permitido.";
        }

		else if (chave.equals("lyceum.ly_ficha_medica_doenca.cadastro.tamanho.campo.fl_field_05.nao.permitido")) 
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
            {
            	return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_05 não permitido.";
        }


		else if (chave.equals("lyceum.ly_ficha_medica_doenca.cadastro.fichamedicadoenca.nao.cadastrado"))
        {
            // Used by validarPrimaryKey when a removal or an alteration targets a primary key the
            // repository does not hold.
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
            	return MensagemLyceum.get(chave);
            }
            return "FichaMedicaDoenca não cadastrado.";
        } 
		else if (chave.equals("lyceum.ly_ficha_medica_doenca.cadastro.fichamedicadoenca.ja.cadastrado")) 
		{
			// Used by validarPrimaryKey when an insertion brings a primary key that already
			// exists.
			if (!chave.equals(MensagemLyceum.get(chave)))
            {
            	return MensagemLyceum.get(chave);
            }
            return "FichaMedicaDoenca já cadastrado.";
        }
		
		
		else if (chave.equals("lyceum.ly_ficha_medica_doenca.cadastro.insercao.nao.permitida.nao.existe.doenca.associado.a.fichamedicadoenca"))
        {
            // This key and the three after it are not written as literals anywhere. The foreign
            // key methods build them from the lowercased operation name, so the branch text must
            // keep matching that construction.
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
            	return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Doenca associado a FichaMedicaDoenca.";
        } 
		else if (chave.equals("lyceum.ly_ficha_medica_doenca.cadastro.alteracao.nao.permitida.nao.existe.doenca.associado.a.fichamedicadoenca")) 
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
            {
            	return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Doenca associado a FichaMedicaDoenca.";
        }
		else if (chave.equals("lyceum.ly_ficha_medica_doenca.cadastro.insercao.nao.permitida.nao.existe.fichamedica.associado.a.fichamedicadoenca"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
            	return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe FichaMedica associado a FichaMedicaDoenca.";
        } 
		else if (chave.equals("lyceum.ly_ficha_medica_doenca.cadastro.alteracao.nao.permitida.nao.existe.fichamedica.associado.a.fichamedicadoenca")) 
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
            {
            	return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe FichaMedica associado a FichaMedicaDoenca.";
        }        
		
		
		else
        {
            // An unknown key is returned as is, so a caller gets the raw key as its message rather
            // than null.
            return chave;
        }
    }
	
    /**
     * Rejects the four required columns (DOENCA, PESSOA, FICHA, APRESENTA_DOENCA) when Validacoes
     * reports them null or empty. The checks run in that order, and only the first failure is
     * reported.
     */
    protected void validarNull(Ly_ficha_medica_doenca entidade, boolean validaIdentity)
    { 
        if(Validacoes.ehNullOuVazio(entidade.getDoenca())) throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_doenca.cadastro.campo.doenca.nao.informado"));
        if(Validacoes.ehNullOuVazio(entidade.getPessoa())) throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_doenca.cadastro.campo.pessoa.nao.informado"));
        if(Validacoes.ehNullOuVazio(entidade.getFicha())) throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_doenca.cadastro.campo.ficha.nao.informado"));
        if(Validacoes.ehNullOuVazio(entidade.getApresenta_doenca())) throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_doenca.cadastro.campo.apresenta_doenca.nao.informado"));
    }

    /**
     * Limits the columns to the widths declared in getDefinicaoColunas. Null values are skipped
     * here, because required-field checks belong to validarNull.
     */
    protected void validarTamanhoCampos(Ly_ficha_medica_doenca entidade)
    { 
        // Numbers are measured by the length of their text form, sign included. For example,
        // 12345678901 has 11 characters and fails, and -1234567890 also fails even though it has
        // only 10 digits.
        if(entidade.getDoenca() != null && entidade.getDoenca().toString().length() > 10 ) throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_doenca.cadastro.tamanho.campo.doenca.nao.permitido"));
        if(entidade.getPessoa() != null && entidade.getPessoa().toString().length() > 10 ) throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_doenca.cadastro.tamanho.campo.pessoa.nao.permitido"));
        if(entidade.getFicha() != null && entidade.getFicha().toString().length() > 10 ) throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_doenca.cadastro.tamanho.campo.ficha.nao.permitido"));
        // Text limits count Java chars, so a value of exactly 15 or 2000 chars passes and one more
        // char fails.
        if(entidade.getApresenta_doenca() != null && entidade.getApresenta_doenca().length() > 15 ) throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_doenca.cadastro.tamanho.campo.apresenta_doenca.nao.permitido"));
        if(entidade.getObservacoes() != null && entidade.getObservacoes().length() > 2000 ) throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_doenca.cadastro.tamanho.campo.observacoes.nao.permitido"));
        if(entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000 ) throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_doenca.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
        if(entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000 ) throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_doenca.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
        if(entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000 ) throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_doenca.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
        if(entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000 ) throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_doenca.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
        if(entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000 ) throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_doenca.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
    }

	/**
	 * Chooses which entity to check from the operation. An insertion has only a new row, a removal
	 * only an old row, and an alteration has both. Any other operation value skips every check.
	 */
	@Override
    protected void validarCampos(Ly_ficha_medica_doenca entidadeVelha, Ly_ficha_medica_doenca entidadeNova, OperacaoDAO operacao) 
	{
        if (operacao == OperacaoDAO.INSERCAO)
        {
            validarNull(entidadeNova,false);
            validarTamanhoCampos(entidadeNova);
        }
        else if (operacao == OperacaoDAO.REMOCAO)
        {
            // For a removal, the row being deleted must still carry its required fields and fit
            // the widths.
            validarNull(entidadeVelha,true);
            validarTamanhoCampos(entidadeVelha);
        }
        else if (operacao == OperacaoDAO.ALTERACAO)
        {
            // For an alteration, the new values are checked first, so an error in them is reported
            // before any problem with the old row.
            validarNull(entidadeNova,true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha,true);
            validarTamanhoCampos(entidadeVelha);
        }        
    }
	
	/**
	 * Checks that the primary key exists, or does not exist, to suit the operation, using existePK
	 * on the repository. When an entity has no key (getPK() is null), the check is skipped for an
	 * insertion or an alteration, but it fails for a removal.
	 */
	@Override
    protected void validarPrimaryKey(Ly_ficha_medica_doenca entidadeVelha, Ly_ficha_medica_doenca entidadeNova, OperacaoDAO operacao) 
	{
		if (operacao == OperacaoDAO.REMOCAO)
        {
			// A removal needs a non-null key that exists. Because of the short-circuit, existePK
			// is never called with null.
			if(entidadeVelha.getPK()==null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_ficha_medica_doenca.class)) 
				throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_doenca.cadastro.fichamedicadoenca.nao.cadastrado"));
        }
        else if (operacao == OperacaoDAO.ALTERACAO)
        {
			// An alteration fails only when the new key is set and not found. A null new key
			// passes without a lookup.
			if(entidadeNova.getPK()!=null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_ficha_medica_doenca.class)) 
				throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_doenca.cadastro.fichamedicadoenca.nao.cadastrado"));
        }
        else if (operacao == OperacaoDAO.INSERCAO)
        {	
			// An insertion fails when the key is set and already stored, and this message uses the
			// "ja.cadastrado" key.
			if(entidadeNova.getPK()!=null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_ficha_medica_doenca.class)) 
				throw new LyceumException(getErrorMessage("lyceum.ly_ficha_medica_doenca.cadastro.fichamedicadoenca.ja.cadastrado"));
        }
    }
	
	
	
	/**
	 * Checks that a row with the new DOENCA value exists in LY_DOENCA. It applies only to
	 * insertions and alterations, so a removal never runs the query.
	 */
	protected void validarForeignKeyFkFichaMedDoenca(Ly_ficha_medica_doenca entidadeVelha, Ly_ficha_medica_doenca entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// A null DOENCA skips the check, which leaves the rejection of missing values to
			// validarNull.
			if(entidadeNova.getDoenca()==null) 
        	{
        		return;
        	}
        	else 
        	{
        		// When an alteration keeps the same DOENCA, the query is skipped. This comparison
        		// reads entidadeVelha, so that entity must be present for alterations.
        		if(operacao==OperacaoDAO.ALTERACAO && ( entidadeNova.getDoenca().equals(entidadeVelha.getDoenca())  ) )
        		{
        			return;
        		}
        	}
		
        	// The query uses the named parameter :doenca, which the map below fills in. Only
        	// whether a row exists matters, not the value it returns.
        	String query = " SELECT DISTINCT 1 FROM LY_DOENCA WHERE  LY_DOENCA.DOENCA = :doenca " ;
		
			Map<String, Object> params = new HashMap<String, Object>();
        	 
        	params.put("doenca", entidadeNova.getDoenca());
			
			if ( !getRepositorio().existeRegistroSql(query.toString(), params) )
	   	 	{
				// Builds the key from the operation. For example, an operation whose toString()
				// lowercases to "insercao" gives
				// "lyceum.ly_ficha_medica_doenca.cadastro.insercao.nao.permitida.nao.existe.doenca.associado.a.fichamedicadoenca",
				// which matches one of the branches in getErrorMessage.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_ficha_medica_doenca.cadastro.")
	    			.append(operacao.toString().toLowerCase())
	    			.append(".nao.permitida.nao.existe.doenca.associado.a.fichamedicadoenca")
	    			.toString())); 
			}
		}
	}
	
	
	/**
	 * Checks that the pair (FICHA, PESSOA) of the new row exists together in LY_FICHA_MEDICA. It
	 * is a composite reference, so both columns are matched in the same query.
	 */
	protected void validarForeignKeyFkFichaMedFichaMedDoen(Ly_ficha_medica_doenca entidadeVelha, Ly_ficha_medica_doenca entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// When either part of the pair is null, the check is skipped entirely, so a
			// half-filled pair is never looked up.
			if(entidadeNova.getFicha()==null || entidadeNova.getPessoa()==null) 
        	{
        		return;
        	}
        	else 
        	{
        		// The query is skipped only when an alteration keeps both FICHA and PESSOA
        		// unchanged. A change to either one triggers the lookup.
        		if(operacao==OperacaoDAO.ALTERACAO && ( entidadeNova.getFicha().equals(entidadeVelha.getFicha()) ) && ( entidadeNova.getPessoa().equals(entidadeVelha.getPessoa()) ) )
        		{
        			return;
        		}
        	}
		
        	// Both named parameters are bound from the new entity. A row counts as a match only if
        	// it has both values.
        	String query = " SELECT DISTINCT 1 FROM LY_FICHA_MEDICA WHERE  LY_FICHA_MEDICA.FICHA = :ficha  AND  LY_FICHA_MEDICA.PESSOA = :pessoa " ;
		
			Map<String, Object> params = new HashMap<String, Object>();
        	 
        	params.put("ficha", entidadeNova.getFicha());
        	 
        	params.put("pessoa", entidadeNova.getPessoa());
			
			if ( !getRepositorio().existeRegistroSql(query.toString(), params) )
	   	 	{
				// The key follows the same pattern as the DOENCA check, but with "fichamedica" in
				// its suffix, for example
				// ".alteracao.nao.permitida.nao.existe.fichamedica.associado.a.fichamedicadoenca".
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_ficha_medica_doenca.cadastro.")
	    			.append(operacao.toString().toLowerCase())
	    			.append(".nao.permitida.nao.existe.fichamedica.associado.a.fichamedicadoenca")
	    			.toString())); 
			}
		}
	}
	
	/**
	 * Runs the DOENCA reference check before the ficha/pessoa check. When both would fail, only
	 * the DOENCA message is thrown.
	 */
	@Override
    protected void validarForeignKey(Ly_ficha_medica_doenca entidadeVelha, Ly_ficha_medica_doenca entidadeNova, OperacaoDAO operacao) 
	{
		
		validarForeignKeyFkFichaMedDoenca(entidadeVelha, entidadeNova, operacao);
		
		validarForeignKeyFkFichaMedFichaMedDoen(entidadeVelha, entidadeNova, operacao);
		
	}
	
	
	/**
	 * Calls a_APrI_LY_FICHA_MEDICA_DOENCA with the entity's values. All eleven parameters are
	 * in/out, and after the call the procedure's values overwrite every field of the entity.
	 */
	@Override
   	protected String executePrI(Ly_ficha_medica_doenca entidade) 
	{
		// When existeEP reports the procedure absent, the method returns null without touching the
		// database or the entity.
		if(!existeEP("a_APrI_LY_FICHA_MEDICA_DOENCA") )
    	{
    		return null;
    	}
       	
        // The connection comes from the repository and stays open. Only the statement is closed by
        // the try-with-resources block.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
    	
        // Eleven placeholders: parameter 1 carries the returned message, and parameters 2 to 11
        // carry the columns in getDefinicaoColunas order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_FICHA_MEDICA_DOENCA(?,?,?,?,?,?,?,?,?,?,?)}"))
        {
            
            // The message parameter is sent as null, so the procedure starts with no message set.
            stmt.setString(1, null);
            
            // Numeric columns are sent as BigDecimal, and a null field stays SQL NULL instead of
            // being converted.
            stmt.setBigDecimal(2, entidade.getDoenca() !=null ? new BigDecimal(entidade.getDoenca()) : null);
        	stmt.setBigDecimal(3, entidade.getPessoa() !=null ? new BigDecimal(entidade.getPessoa()) : null);
        	stmt.setBigDecimal(4, entidade.getFicha() !=null ? new BigDecimal(entidade.getFicha()) : null);
        	stmt.setString(5, entidade.getApresenta_doenca());
        	stmt.setString(6, entidade.getObservacoes());
        	stmt.setString(7, entidade.getFl_field_01());
        	stmt.setString(8, entidade.getFl_field_02());
        	stmt.setString(9, entidade.getFl_field_03());
        	stmt.setString(10, entidade.getFl_field_04());
        	stmt.setString(11, entidade.getFl_field_05());
			
			
            // Each parameter is registered for output with the SQL type that matches how it was
            // bound, NUMERIC for the numbers and VARCHAR for the text.
            stmt.registerOutParameter(1, Types.VARCHAR);
       		stmt.registerOutParameter(2, Types.NUMERIC);
	        stmt.registerOutParameter(3, Types.NUMERIC);
	        stmt.registerOutParameter(4, Types.NUMERIC);
	        stmt.registerOutParameter(5, Types.VARCHAR);
	        stmt.registerOutParameter(6, Types.VARCHAR);
	        stmt.registerOutParameter(7, Types.VARCHAR);
	        stmt.registerOutParameter(8, Types.VARCHAR);
	        stmt.registerOutParameter(9, Types.VARCHAR);
	        stmt.registerOutParameter(10, Types.VARCHAR);
	        stmt.registerOutParameter(11, Types.VARCHAR);		
			
			
            stmt.execute();
            
            erro = stmt.getString(1);
			
            // By the JDBC contract, getLong returns 0 for SQL NULL. So if the procedure hands back
            // a null key column, the entity ends up with 0 in that field instead of null.
            entidade.setDoenca( stmt.getLong(2) );
            entidade.setPessoa( stmt.getLong(3) );
            entidade.setFicha( stmt.getLong(4) );
            entidade.setApresenta_doenca( stmt.getString(5) );
            entidade.setObservacoes( stmt.getString(6) );
            entidade.setFl_field_01( stmt.getString(7) );
            entidade.setFl_field_02( stmt.getString(8) );
            entidade.setFl_field_03( stmt.getString(9) );
            entidade.setFl_field_04( stmt.getString(10) );
            entidade.setFl_field_05( stmt.getString(11) );
            
            // Returns whatever the procedure left in parameter 1, which can be null. This method
            // does not interpret the message.
            return erro;
        }
        catch (SQLException e)
        {
            // Either branch throws TechneApplicationException with only the driver's message. The
            // vendor error code does not change the outcome, and the original SQLException is not
            // kept as the cause.
            if ( e.getErrorCode() > 50000 ) 
			{
                throw new TechneApplicationException( e.getMessage() );
            } 
            else 
            {
                throw new TechneApplicationException( e.getMessage() );
            }
        }
    }
	
	/**
	 * Calls a_APoI_LY_FICHA_MEDICA_DOENCA with the same eleven values as executePrI. Only the
	 * message parameter is read back, so the entity is never modified here.
	 */
	@Override
	protected String executePoI(Ly_ficha_medica_doenca entidade) 
	{
		if(!existeEP("a_APoI_LY_FICHA_MEDICA_DOENCA") )
    	{
    		return null;
    	}
       	
        Connection conn = getRepositorio().getConnection();
        String erro = "";
    	
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_FICHA_MEDICA_DOENCA(?,?,?,?,?,?,?,?,?,?,?)}"))
        {
            
            stmt.setString(1, null);
            
       		stmt.setBigDecimal(2, entidade.getDoenca() !=null ? new BigDecimal(entidade.getDoenca()) : null);
    		stmt.setBigDecimal(3, entidade.getPessoa() !=null ? new BigDecimal(entidade.getPessoa()) : null);
    		stmt.setBigDecimal(4, entidade.getFicha() !=null ? new BigDecimal(entidade.getFicha()) : null);
    		stmt.setString(5, entidade.getApresenta_doenca());
    		stmt.setString(6, entidade.getObservacoes());
    		stmt.setString(7, entidade.getFl_field_01());
    		stmt.setString(8, entidade.getFl_field_02());
    		stmt.setString(9, entidade.getFl_field_03());
    		stmt.setString(10, entidade.getFl_field_04());
    		stmt.setString(11, entidade.getFl_field_05());
			
			
            // Only parameter 1 is registered for output, and parameters 2 to 11 are input only.
            stmt.registerOutParameter(1, Types.VARCHAR);		
			
			
            stmt.execute();
            
            erro = stmt.getString(1);
            
            return erro;
        }
        catch (SQLException e)
        {
            if ( e.getErrorCode() > 50000 ) 
			{
                throw new TechneApplicationException( e.getMessage() );
            } 
            else 
            {
                throw new TechneApplicationException( e.getMessage() );
            }
        }
    }
	
	/**
	 * Calls a_APrU_LY_FICHA_MEDICA_DOENCA with both versions of the row. The method receives
	 * (nova, velha), but the procedure gets the old values first and the new values second.
	 */
	@Override
    protected String executePrU(Ly_ficha_medica_doenca entidadeNova, Ly_ficha_medica_doenca entidadeVelha) 
	{
		if(!existeEP("a_APrU_LY_FICHA_MEDICA_DOENCA") )
    	{
    		return null;
    	}
        
        Connection conn = getRepositorio().getConnection();
        String erro = "";
    	
        // Twenty-one placeholders: 1 is the message, 2 to 11 hold the old row, and 12 to 21 hold
        // the new row, each block in getDefinicaoColunas order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_FICHA_MEDICA_DOENCA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {
            
            stmt.setString(1, null);
            
       		// The old values are bound as input only, since they are never registered for output.
       		stmt.setBigDecimal(2, entidadeVelha.getDoenca() !=null ? new BigDecimal(entidadeVelha.getDoenca()) : null);
    		stmt.setBigDecimal(3, entidadeVelha.getPessoa() !=null ? new BigDecimal(entidadeVelha.getPessoa()) : null);
    		stmt.setBigDecimal(4, entidadeVelha.getFicha() !=null ? new BigDecimal(entidadeVelha.getFicha()) : null);
    		stmt.setString(5, entidadeVelha.getApresenta_doenca());
    		stmt.setString(6, entidadeVelha.getObservacoes());
    		stmt.setString(7, entidadeVelha.getFl_field_01());
    		stmt.setString(8, entidadeVelha.getFl_field_02());
    		stmt.setString(9, entidadeVelha.getFl_field_03());
    		stmt.setString(10, entidadeVelha.getFl_field_04());
    		stmt.setString(11, entidadeVelha.getFl_field_05());
			
			
       		// The new values occupy parameters 12 to 21, so each new column sits ten positions
       		// after its old counterpart. For example, the old PESSOA is parameter 3 and the new
       		// PESSOA is parameter 13.
       		stmt.setBigDecimal(12, entidadeNova.getDoenca() !=null ? new BigDecimal(entidadeNova.getDoenca()) : null);
    		stmt.setBigDecimal(13, entidadeNova.getPessoa() !=null ? new BigDecimal(entidadeNova.getPessoa()) : null);
    		stmt.setBigDecimal(14, entidadeNova.getFicha() !=null ? new BigDecimal(entidadeNova.getFicha()) : null);
    		stmt.setString(15, entidadeNova.getApresenta_doenca());
    		stmt.setString(16, entidadeNova.getObservacoes());
    		stmt.setString(17, entidadeNova.getFl_field_01());
    		stmt.setString(18, entidadeNova.getFl_field_02());
    		stmt.setString(19, entidadeNova.getFl_field_03());
    		stmt.setString(20, entidadeNova.getFl_field_04());
    		stmt.setString(21, entidadeNova.getFl_field_05());
			
			
            stmt.registerOutParameter(1, Types.VARCHAR);
       		// Only the new-row parameters are in/out, so the procedure can change what will be
       		// written but not the old row held in memory.
       		stmt.registerOutParameter(12, Types.NUMERIC);
	        stmt.registerOutParameter(13, Types.NUMERIC);
	        stmt.registerOutParameter(14, Types.NUMERIC);
	        stmt.registerOutParameter(15, Types.VARCHAR);
	        stmt.registerOutParameter(16, Types.VARCHAR);
	        stmt.registerOutParameter(17, Types.VARCHAR);
	        stmt.registerOutParameter(18, Types.VARCHAR);
	        stmt.registerOutParameter(19, Types.VARCHAR);
	        stmt.registerOutParameter(20, Types.VARCHAR);
	        stmt.registerOutParameter(21, Types.VARCHAR);	            
			
			
            stmt.execute();
            
            erro = stmt.getString(1);
            
	        // The procedure's output overwrites entidadeNova and leaves entidadeVelha untouched.
	        // As in executePrI, a NULL numeric output becomes 0 through getLong.
	        entidadeNova.setDoenca( stmt.getLong(12) );
	        entidadeNova.setPessoa( stmt.getLong(13) );
	        entidadeNova.setFicha( stmt.getLong(14) );
	        entidadeNova.setApresenta_doenca( stmt.getString(15) );
	        entidadeNova.setObservacoes( stmt.getString(16) );
	        entidadeNova.setFl_field_01( stmt.getString(17) );
	        entidadeNova.setFl_field_02( stmt.getString(18) );
	        entidadeNova.setFl_field_03( stmt.getString(19) );
	        entidadeNova.setFl_field_04( stmt.getString(20) );
	        entidadeNova.setFl_field_05( stmt.getString(21) );
            
            return erro;
        }
        catch (SQLException e)
        {
            if ( e.getErrorCode() > 50000 ) 
			{
                throw new TechneApplicationException( e.getMessage() );
            } 
            else 
            {
                throw new TechneApplicationException( e.getMessage() );
            }
        }
    }
	
	/**
	 * Calls a_APoU_LY_FICHA_MEDICA_DOENCA with the same 21-parameter layout as executePrU, old
	 * values first. It returns only the message and changes neither entity.
	 */
	@Override
	protected String executePoU(Ly_ficha_medica_doenca entidadeNova, Ly_ficha_medica_doenca entidadeVelha) 
	{
		if(!existeEP("a_APoU_LY_FICHA_MEDICA_DOENCA") )
    	{
    		return null;
    	}
       	
        Connection conn = getRepositorio().getConnection();
        String erro = "";
    	
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_FICHA_MEDICA_DOENCA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {
            
            stmt.setString(1, null);
            
       		stmt.setBigDecimal(2, entidadeVelha.getDoenca() !=null ? new BigDecimal(entidadeVelha.getDoenca()) : null);
    		stmt.setBigDecimal(3, entidadeVelha.getPessoa() !=null ? new BigDecimal(entidadeVelha.getPessoa()) : null);
    		stmt.setBigDecimal(4, entidadeVelha.getFicha() !=null ? new BigDecimal(entidadeVelha.getFicha()) : null);
    		stmt.setString(5, entidadeVelha.getApresenta_doenca());
    		stmt.setString(6, entidadeVelha.getObservacoes());
    		stmt.setString(7, entidadeVelha.getFl_field_01());
    		stmt.setString(8, entidadeVelha.getFl_field_02());
    		stmt.setString(9, entidadeVelha.getFl_field_03());
    		stmt.setString(10, entidadeVelha.getFl_field_04());
    		stmt.setString(11, entidadeVelha.getFl_field_05());
			
			
       		stmt.setBigDecimal(12, entidadeNova.getDoenca() !=null ? new BigDecimal(entidadeNova.getDoenca()) : null);
    		stmt.setBigDecimal(13, entidadeNova.getPessoa() !=null ? new BigDecimal(entidadeNova.getPessoa()) : null);
    		stmt.setBigDecimal(14, entidadeNova.getFicha() !=null ? new BigDecimal(entidadeNova.getFicha()) : null);
    		stmt.setString(15, entidadeNova.getApresenta_doenca());
    		stmt.setString(16, entidadeNova.getObservacoes());
    		stmt.setString(17, entidadeNova.getFl_field_01());
    		stmt.setString(18, entidadeNova.getFl_field_02());
    		stmt.setString(19, entidadeNova.getFl_field_03());
    		stmt.setString(20, entidadeNova.getFl_field_04());
    		stmt.setString(21, entidadeNova.getFl_field_05());
			
			
            // Only the message is read back, so parameters 2 to 21 are input only.
            stmt.registerOutParameter(1, Types.VARCHAR);		
			
			
            stmt.execute();
            
            erro = stmt.getString(1);
            
            return erro;
        }
        catch (SQLException e)
        {
            if ( e.getErrorCode() > 50000 ) 
			{
                throw new TechneApplicationException( e.getMessage() );
            } 
            else 
            {
                throw new TechneApplicationException( e.getMessage() );
            }
        }
    }
	
	/**
	 * Calls a_APrD_LY_FICHA_MEDICA_DOENCA with the row being removed. Like executePrI, it
	 * registers all eleven parameters for output and copies the procedure's values back into the
	 * entity.
	 */
	@Override
	protected String executePrD(Ly_ficha_medica_doenca entidade) 
	{
		if(!existeEP("a_APrD_LY_FICHA_MEDICA_DOENCA") )
    	{
    		return null;
    	}
       	
        Connection conn = getRepositorio().getConnection();
        String erro = "";
    	
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_FICHA_MEDICA_DOENCA(?,?,?,?,?,?,?,?,?,?,?)}"))
        {
            
            stmt.setString(1, null);
            
            stmt.setBigDecimal(2, entidade.getDoenca() !=null ? new BigDecimal(entidade.getDoenca()) : null);
       		stmt.setBigDecimal(3, entidade.getPessoa() !=null ? new BigDecimal(entidade.getPessoa()) : null);
       		stmt.setBigDecimal(4, entidade.getFicha() !=null ? new BigDecimal(entidade.getFicha()) : null);
       		stmt.setString(5, entidade.getApresenta_doenca());
       		stmt.setString(6, entidade.getObservacoes());
       		stmt.setString(7, entidade.getFl_field_01());
       		stmt.setString(8, entidade.getFl_field_02());
       		stmt.setString(9, entidade.getFl_field_03());
       		stmt.setString(10, entidade.getFl_field_04());
       		stmt.setString(11, entidade.getFl_field_05());			
			
			
            stmt.registerOutParameter(1, Types.VARCHAR);
       		stmt.registerOutParameter(2, Types.NUMERIC);
	        stmt.registerOutParameter(3, Types.NUMERIC);
	        stmt.registerOutParameter(4, Types.NUMERIC);
	        stmt.registerOutParameter(5, Types.VARCHAR);
	        stmt.registerOutParameter(6, Types.VARCHAR);
	        stmt.registerOutParameter(7, Types.VARCHAR);
	        stmt.registerOutParameter(8, Types.VARCHAR);
	        stmt.registerOutParameter(9, Types.VARCHAR);
	        stmt.registerOutParameter(10, Types.VARCHAR);
	        stmt.registerOutParameter(11, Types.VARCHAR);		
			
			
            stmt.execute();
            
            erro = stmt.getString(1);
			
            // The entity is overwritten after the call, so later steps that use this object see
            // the procedure's values. A NULL numeric output becomes 0 through getLong.
            entidade.setDoenca( stmt.getLong(2) );
            entidade.setPessoa( stmt.getLong(3) );
            entidade.setFicha( stmt.getLong(4) );
            entidade.setApresenta_doenca( stmt.getString(5) );
            entidade.setObservacoes( stmt.getString(6) );
            entidade.setFl_field_01( stmt.getString(7) );
            entidade.setFl_field_02( stmt.getString(8) );
            entidade.setFl_field_03( stmt.getString(9) );
            entidade.setFl_field_04( stmt.getString(10) );
            entidade.setFl_field_05( stmt.getString(11) );
            
            return erro;
        }
        catch (SQLException e)
        {
            if ( e.getErrorCode() > 50000 ) 
			{
                throw new TechneApplicationException( e.getMessage() );
            } 
            else 
            {
                throw new TechneApplicationException( e.getMessage() );
            }
        }
    }
	
	
	/**
	 * Calls a_APoD_LY_FICHA_MEDICA_DOENCA with the removed row's eleven values. It returns only
	 * the message and leaves the entity unchanged.
	 */
	@Override
	protected String executePoD(Ly_ficha_medica_doenca entidade) 
	{
		if(!existeEP("a_APoD_LY_FICHA_MEDICA_DOENCA") )
    	{
    		return null;
    	}
       	
        Connection conn = getRepositorio().getConnection();
        String erro = "";
    	
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_FICHA_MEDICA_DOENCA(?,?,?,?,?,?,?,?,?,?,?)}"))
        {
            
            stmt.setString(1, null);
            
       		stmt.setBigDecimal(2, entidade.getDoenca() !=null ? new BigDecimal(entidade.getDoenca()) : null);
       		stmt.setBigDecimal(3, entidade.getPessoa() !=null ? new BigDecimal(entidade.getPessoa()) : null);
       		stmt.setBigDecimal(4, entidade.getFicha() !=null ? new BigDecimal(entidade.getFicha()) : null);
       		stmt.setString(5, entidade.getApresenta_doenca());
       		stmt.setString(6, entidade.getObservacoes());
       		stmt.setString(7, entidade.getFl_field_01());
       		stmt.setString(8, entidade.getFl_field_02());
       		stmt.setString(9, entidade.getFl_field_03());
       		stmt.setString(10, entidade.getFl_field_04());
       		stmt.setString(11, entidade.getFl_field_05());
			
			
            // Only the message parameter is read back, just as in executePoI and executePoU.
            stmt.registerOutParameter(1, Types.VARCHAR);		
			
			
            stmt.execute();
            
            erro = stmt.getString(1);
            
            return erro;
        }
        catch (SQLException e)
        {
            if ( e.getErrorCode() > 50000 ) 
			{
                throw new TechneApplicationException( e.getMessage() );
            } 
            else 
            {
                throw new TechneApplicationException( e.getMessage() );
            }
        }
    }
}
