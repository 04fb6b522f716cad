package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_area;

/**
 * Classe base responsável pelos serviços ligados a tabela de area. <p>
 * 
 * @see techne.lyceum.nucleo.tabela.Ly_area
 * 
 */
public abstract class ServicoAreaDAOBase extends ServicoDAO<Ly_area>
{
	/**
	 * The stored-procedure names and the SQL in this class embed the same table name, so a rename
	 * must update all of them together.
	 */
	public String getTabela()
	{
		return "LY_AREA";
	}
	
	/**
	 * Retorna a definição das colunas da tabela de area.
	 * 
	 * @return {@link java.util.List} de {@link techne.data.DataMap}, coleção com definição das colunas.
	 */	
	public List<DataMap> getDefinicaoColunas()
	{
		// The order of this list is the same as the order of parameters in every stored-procedure
		// call below. Each declared size is enforced again in validarTamanhoCampos.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap area = new DataMap();
		
		area.put("nomeColuna", "AREA");
		area.put("tipoColuna", "T_CODIGO"); 
		area.put("tamanhoColuna", 20);
		
		listaColunas.add(area);
		DataMap descricao = new DataMap();
		
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE"); 
		descricao.put("tamanhoColuna", 100);
		
		listaColunas.add(descricao);
		DataMap ocde = new DataMap();
		
		ocde.put("nomeColuna", "OCDE");
		ocde.put("tipoColuna", "varchar"); 
		ocde.put("tamanhoColuna", 5);
		
		listaColunas.add(ocde);
		DataMap fl_field_01 = new DataMap();
		
		fl_field_01.put("nomeColuna", "FL_FIELD_01");
		fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE"); 
		fl_field_01.put("tamanhoColuna", 2000);
		
		listaColunas.add(fl_field_01);
		DataMap fl_field_02 = new DataMap();
		
		fl_field_02.put("nomeColuna", "FL_FIELD_02");
		fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE"); 
		fl_field_02.put("tamanhoColuna", 2000);
		
		listaColunas.add(fl_field_02);
		DataMap fl_field_03 = new DataMap();
		
		fl_field_03.put("nomeColuna", "FL_FIELD_03");
		fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE"); 
		fl_field_03.put("tamanhoColuna", 2000);
		
		listaColunas.add(fl_field_03);
		DataMap fl_field_04 = new DataMap();
		
		fl_field_04.put("nomeColuna", "FL_FIELD_04");
		fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE"); 
		fl_field_04.put("tamanhoColuna", 2000);
		
		listaColunas.add(fl_field_04);
		DataMap fl_field_05 = new DataMap();
		
		fl_field_05.put("nomeColuna", "FL_FIELD_05");
		fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE"); 
		fl_field_05.put("tamanhoColuna", 2000);
		
		listaColunas.add(fl_field_05);
		DataMap fl_field_06 = new DataMap();
		
		fl_field_06.put("nomeColuna", "FL_FIELD_06");
		fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE"); 
		fl_field_06.put("tamanhoColuna", 2000);
		
		listaColunas.add(fl_field_06);
		DataMap fl_field_07 = new DataMap();
		
		fl_field_07.put("nomeColuna", "FL_FIELD_07");
		fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE"); 
		fl_field_07.put("tamanhoColuna", 2000);
		
		listaColunas.add(fl_field_07);
		DataMap fl_field_08 = new DataMap();
		
		fl_field_08.put("nomeColuna", "FL_FIELD_08");
		fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE"); 
		fl_field_08.put("tamanhoColuna", 2000);
		
		listaColunas.add(fl_field_08);
		DataMap fl_field_09 = new DataMap();
		
		fl_field_09.put("nomeColuna", "FL_FIELD_09");
		fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE"); 
		fl_field_09.put("tamanhoColuna", 2000);
		
		listaColunas.add(fl_field_09);
		DataMap fl_field_10 = new DataMap();
		
		fl_field_10.put("nomeColuna", "FL_FIELD_10");
		fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE"); 
		fl_field_10.put("tamanhoColuna", 2000);
		
		listaColunas.add(fl_field_10);
		return listaColunas;
	}
	
	/**
	 * Retorna a mensagem de erro associada a uma determinada chave. <p>
	 * 
	 * A mensagem cadastrada em {@link MensagemLyceum} tem prioridade; caso não exista,
	 * é usado o texto padrão da chave. Chaves desconhecidas são devolvidas sem alteração.
	 * <p>
	 * 
	 * @param chave {@code String} com a chave da mensagem.
	 * 
	 */
	public String getErrorMessage(String chave)
	{  
		// Calling this with a null key throws NullPointerException, because equals is invoked on
		// the key.
		if (chave.equals("lyceum.ly_area.cadastro.campo.area.nao.informado")) 
        {
        	// A lookup result equal to the key is treated as "no registered text" and falls back
        	// to the default message written here.
        	if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);	
        	else
        		return "Campo area não informado.";
        }
        else if (chave.equals("lyceum.ly_area.cadastro.tamanho.campo.area.nao.permitido")) 
        {
        	if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);	
        	else
        		return "Tamanho do campo area não permitido.";
        }
        else if (chave.equals("lyceum.ly_area.cadastro.campo.descricao.nao.informado")) 
        {
        	if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);	
        	else
        		return "Campo descricao não informado.";
        }
        else if (chave.equals("lyceum.ly_area.cadastro.tamanho.campo.descricao.nao.permitido")) 
        {
        	if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);	
        	else
        		return "Tamanho do campo descricao não permitido.";
        }
        else if (chave.equals("lyceum.ly_area.cadastro.tamanho.campo.ocde.nao.permitido")) 
        {
        	if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);	
        	else
        		return "Tamanho do campo ocde não permitido.";
        }
        else if (chave.equals("lyceum.ly_area.cadastro.tamanho.campo.fl_field_01.nao.permitido")) 
        {
        	if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);	
        	else
        		return "Tamanho do campo fl_field_01 não permitido.";
        }
        else if (chave.equals("lyceum.ly_area.cadastro.tamanho.campo.fl_field_02.nao.permitido")) 
        {
        	if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);	
        	else
        		return "Tamanho do campo fl_field_02 não permitido.";
        }
        else if (chave.equals("lyceum.ly_area.cadastro.tamanho.campo.fl_field_03.nao.permitido")) 
        {
        	if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);	
        	else
        		return "Tamanho do campo fl_field_03 não permitido.";
        }
        else if (chave.equals("lyceum.ly_area.cadastro.tamanho.campo.fl_field_04.nao.permitido")) 
        {
        	if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);	
        	else
        		return "Tamanho do campo fl_field_04 não permitido.";
        }
        else if (chave.equals("lyceum.ly_area.cadastro.tamanho.campo.fl_field_05.nao.permitido")) 
        {
        	if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);	
        	else
        		return "Tamanho do campo fl_field_05 não permitido.";
        }
        else if (chave.equals("lyceum.ly_area.cadastro.tamanho.campo.fl_field_06.nao.permitido")) 
        {
        	if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);	
        	else
        		return "Tamanho do campo fl_field_06 não permitido.";
        }
        else if (chave.equals("lyceum.ly_area.cadastro.tamanho.campo.fl_field_07.nao.permitido")) 
        {
        	if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);	
        	else
        		return "Tamanho do campo fl_field_07 não permitido.";
        }
        else if (chave.equals("lyceum.ly_area.cadastro.tamanho.campo.fl_field_08.nao.permitido")) 
        {
        	if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);	
        	else
        		return "Tamanho do campo fl_field_08 não permitido.";
        }
        else if (chave.equals("lyceum.ly_area.cadastro.tamanho.campo.fl_field_09.nao.permitido")) 
        {
        	if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);	
        	else
        		return "Tamanho do campo fl_field_09 não permitido.";
        }
        else if (chave.equals("lyceum.ly_area.cadastro.tamanho.campo.fl_field_10.nao.permitido")) 
        {
        	if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);	
        	else
        		return "Tamanho do campo fl_field_10 não permitido.";
        }
        else if (chave.equals("lyceum.ly_area.cadastro.area.nao.cadastrado")) 
        {
        	if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);	
        	else
        		return "Area não cadastrado.";
        }
        else if (chave.equals("lyceum.ly_area.cadastro.area.ja.cadastrado")) 
        {
        	if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);	
        	else
        		return "Area já cadastrado.";
        }
        else if (chave.equals("lyceum.ly_area.cadastro.remocao.nao.permitida.existe.area.associado.a.areaconcurso")) 
        {
        	if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);	
        	else
        		return "Remoção não permitida: existe Area associado a AreaConcurso.";
        }
        else if (chave.equals("lyceum.ly_area.cadastro.alteracao.nao.permitida.existe.area.associado.a.areaconcurso")) 
        {
        	if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);	
        	else
        		return "Alteração não permitida: existe Area associado a AreaConcurso.";
        }
		// Unknown keys are returned unchanged, so a key with no entry here appears to the user as
		// the key text itself.
		return chave;
	}
	
	/**
	 * Realiza a validação necessária para evitar campos {@code null} no banco de dados de area.
	 * 
	 * @param entidade entidade {@link techne.lyceum.nucleo.tabela.Ly_area} com os dados a serem validados.
	 * @param validaIdentity valor {@code true} se a validação de identidade deve ser considerada ou {@code false} caso contrário.
	 * @throws LyceumException com mensagens de erro de campos nulos, caso seja encontrada alguma incongruência.
	 */
  	protected void validarNull(Ly_area entidade, boolean validaIdentity)
	{
		
		// Only AREA and DESCRICAO are required. An empty value counts as missing, just like null.
		// The first failure throws, so the caller sees a single message.
		if(Validacoes.ehNullOuVazio(entidade.getArea()))
			throw new LyceumException(getErrorMessage("lyceum.ly_area.cadastro.campo.area.nao.informado"));
		
		if(Validacoes.ehNullOuVazio(entidade.getDescricao()))
			throw new LyceumException(getErrorMessage("lyceum.ly_area.cadastro.campo.descricao.nao.informado"));
	}
	
	
	/**
	 *Realiza a validação dos tamanhos campos da entidades Ly_area.
	 *
	 * @param entidade entidade {@link techne.lyceum.nucleo.tabela.Ly_area} com os dados a serem validados.
	 * @throws LyceumException com mensagens de erro dos tamanhos dos campos de Ly_area, se houver incongruência.
	 */
	protected void validarTamanhoCampos(Ly_area entidade)
	{
		// Null values skip the length check, since whether a field is required is decided in
		// validarNull.
		if(entidade.getArea() != null)
		{		
			// These limits must stay equal to the tamanhoColuna values in getDefinicaoColunas: 20,
			// 100, 5 and 2000. String.length() counts UTF-16 code units, not bytes.
			if(entidade.getArea().length() > 20)  
 				throw new LyceumException(getErrorMessage("lyceum.ly_area.cadastro.tamanho.campo.area.nao.permitido"));
		}			
		if(entidade.getDescricao() != null)
		{		
			if(entidade.getDescricao().length() > 100)  
 				throw new LyceumException(getErrorMessage("lyceum.ly_area.cadastro.tamanho.campo.descricao.nao.permitido"));
		}			
		if(entidade.getOcde() != null)
		{		
			if(entidade.getOcde().length() > 5)  
 				throw new LyceumException(getErrorMessage("lyceum.ly_area.cadastro.tamanho.campo.ocde.nao.permitido"));
		}			
		if(entidade.getFl_field_01() != null)
		{		
			if(entidade.getFl_field_01().length() > 2000)  
 				throw new LyceumException(getErrorMessage("lyceum.ly_area.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}			
		if(entidade.getFl_field_02() != null)
		{		
			if(entidade.getFl_field_02().length() > 2000)  
 				throw new LyceumException(getErrorMessage("lyceum.ly_area.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}			
		if(entidade.getFl_field_03() != null)
		{		
			if(entidade.getFl_field_03().length() > 2000)  
 				throw new LyceumException(getErrorMessage("lyceum.ly_area.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}			
		if(entidade.getFl_field_04() != null)
		{		
			if(entidade.getFl_field_04().length() > 2000)  
 				throw new LyceumException(getErrorMessage("lyceum.ly_area.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}			
		if(entidade.getFl_field_05() != null)
		{		
			if(entidade.getFl_field_05().length() > 2000)  
 				throw new LyceumException(getErrorMessage("lyceum.ly_area.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}			
		if(entidade.getFl_field_06() != null)
		{		
			if(entidade.getFl_field_06().length() > 2000)  
 				throw new LyceumException(getErrorMessage("lyceum.ly_area.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}			
		if(entidade.getFl_field_07() != null)
		{		
			if(entidade.getFl_field_07().length() > 2000)  
 				throw new LyceumException(getErrorMessage("lyceum.ly_area.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}			
		if(entidade.getFl_field_08() != null)
		{		
			if(entidade.getFl_field_08().length() > 2000)  
 				throw new LyceumException(getErrorMessage("lyceum.ly_area.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}			
		if(entidade.getFl_field_09() != null)
		{		
			if(entidade.getFl_field_09().length() > 2000)  
 				throw new LyceumException(getErrorMessage("lyceum.ly_area.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}			
		if(entidade.getFl_field_10() != null)
		{		
			if(entidade.getFl_field_10().length() > 2000)  
 				throw new LyceumException(getErrorMessage("lyceum.ly_area.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}		
	}
	
	 /**
	  * Realiza a validação dos campos de Ly_area. <p>
	  * Esse método chama os métodos internos de modo a realizar todas as validações.
	  * 
	  * @param entidadeVelha entidade com os dados já presentes no banco.
	  * @param entidadeNova entidade com os dados novos a serem persistidos na base de dados.
	  * @param operacao operação que está sendo realizada no servidor.
	  */
	 @Override
	 protected void validarCampos(Ly_area entidadeVelha, Ly_area entidadeNova, OperacaoDAO operacao)
	  {
		  // Operations other than the three listed here get no field validation at all.
		  if(operacao == OperacaoDAO.INSERCAO)
		  {
			validarNull(entidadeNova, false);
  			validarTamanhoCampos(entidadeNova);
		  }
		  
		  // Removal validates entidadeVelha, the stored row, and does not read entidadeNova.
		  if(operacao == OperacaoDAO.REMOCAO)
		  {
			validarNull(entidadeVelha, true);
    		validarTamanhoCampos(entidadeVelha);
		  }
		  
		  if(operacao == OperacaoDAO.ALTERACAO)
		  {
			// In an alteration both states are validated with the new one first. Because each
			// check throws on its first failure, a problem in the new data is reported before any
			// problem in the stored data.
			validarNull(entidadeNova, true);
    		validarTamanhoCampos(entidadeNova);
			
			validarNull(entidadeVelha, true);
    		validarTamanhoCampos(entidadeVelha);
		  }
	 }
	 
	 /**
	  * Realiza a validação da chave primária de Ly_area. <p>
	  * Um exemplo do objeto da classe OperacaoDAO é:
	  * {@code OperacaoDAO.ALTERACAO}
	  * <p>
	  * 
	  * @param entidadeVelha entidade com os dados já presentes no banco.
	  * @param entidadeNova entidade com os dados novos a serem persistidos na base de dados.
	  * @param operacao operação que está sendo realizada no servidor.
	  * @throws LyceumException caso haja inconsistência na chave primária.
	  */
	 @Override
	 protected void validarPrimaryKey(Ly_area entidadeVelha, Ly_area entidadeNova, OperacaoDAO operacao)
	  {
		  if(operacao == OperacaoDAO.REMOCAO)
		  {
  			// On removal, a null primary key is reported as "not registered" in the same way as a
  			// key missing from the repository.
  			if(!(entidadeVelha.getPK() != null 
  				&& getRepositorio().existePK(entidadeVelha.getPK(), Ly_area.class)))
  				throw new LyceumException(getErrorMessage("lyceum.ly_area.cadastro.area.nao.cadastrado"));
		  }
		  else if(operacao == OperacaoDAO.ALTERACAO)
		  {
			  // On alteration the new entity's key must already exist. A null key skips the check
			  // and does not throw.
			  if(entidadeNova.getPK() != null
				&& !getRepositorio().existePK(entidadeNova.getPK(), Ly_area.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_area.cadastro.area.nao.cadastrado"));
		  }
		  else if(operacao == OperacaoDAO.INSERCAO)
		  {
			  // On insertion an existing key is rejected as a duplicate. A null key skips the
			  // check, so it is not caught here.
			  if(entidadeNova.getPK() != null
				&& getRepositorio().existePK(entidadeNova.getPK(), Ly_area.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_area.cadastro.area.ja.cadastrado"));
		  }
	 }
	
		
    /**
     * Rejects removing an area while any LY_AREA_CONCURSO row still has the same AREA value.
     */
    protected void validarReferenceFkLyAreaAreaAreaLyArea(Ly_area entidadeVelha, Ly_area entidadeNova, OperacaoDAO operacao) 
    {
        
        // Only removal is checked here; insertion and alteration pass this check unconditionally.
        if (operacao == OperacaoDAO.REMOCAO) 
        {
            // DISTINCT 1 is used because only the existence of a matching row matters, not the
            // count. The value is bound through the named parameter :area.
            String query = " SELECT DISTINCT 1 FROM LY_AREA_CONCURSO WHERE " + " LY_AREA_CONCURSO.AREA = :area ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("area", entidadeVelha.getArea());   
            if (getRepositorio().existeRegistroSql(query.toString(), params))
            {
                // The key is built from the lower-cased operation name. It matches the removal
                // entry in getErrorMessage only when that name lower-cases to "remocao". Any other
                // result makes getErrorMessage return the raw key.
                throw new LyceumException(getErrorMessage((new StringBuilder()).append("lyceum.ly_area.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.area.associado.a.areaconcurso").toString()));
            }
        } 
    }
	 
    
    /**
	 * Realiza a validação das referências da classe de entidade Ly_area. <p>
	 * Este método chama todos métodos de validação das referências de Ly_area.
	 * 
	 * @param entidadeVelha implementação de {@link techne.lyceum.nucleo.tabela.Ly_area} com o estado antigo da entidade (se aplicável).
	 * @param entidadeNova implementação de {@link techne.lyceum.nucleo.tabela.Ly_area} com o estado atual da entidade.
     * @param operacao operação que está sendo realizada no servidor.
     * @throws {@link LyceumException} caso haja qualquer inconsistência entre as referências de Ly_area. 
	 */
	@Override
	protected void validarReferencias(Ly_area entidadeVelha, Ly_area entidadeNova, OperacaoDAO operacao)
	{ 
		// This is the only reference check for the area table, so a new foreign-key check has to
		// be called from here to take effect.
		validarReferenceFkLyAreaAreaAreaLyArea(entidadeVelha, entidadeNova, operacao);
    }
	
	/**
	 * Executa a procedure before insert de Ly_area,
	 * atualizando a entidade com os valores devolvidos pela procedure.
	 * 
	 * @param entidade entidade com os dados do registro para serem inseridos.
	 * @return mensagem de erro devolvida pela procedure, ou {@code null} caso a procedure não exista.
	 * @throws TechneApplicationException caso ocorra erro na execução da procedure.
	 */
	@Override
	protected String executePrI(Ly_area entidade) 
	{
		// When the procedure does not exist the method returns null, which lets the caller tell
		// "not run" apart from the procedure's own result.
		if (!existeEP("a_APrI_LY_AREA"))
    		return null;
	    String erro = "";
		Connection conn = getRepositorio().getConnection();
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AREA(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
		{
	    	// The 14 placeholders are one error slot plus the 13 columns of getDefinicaoColunas,
	    	// in that order. For example, slot 2 is AREA, slot 4 is OCDE and slot 14 is
	    	// FL_FIELD_10. Adding a column means shifting every index here and in the other
	    	// procedure calls.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getArea());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getOcde());
			stmt.setString(5, entidade.getFl_field_01());
			stmt.setString(6, entidade.getFl_field_02());
			stmt.setString(7, entidade.getFl_field_03());
			stmt.setString(8, entidade.getFl_field_04());
			stmt.setString(9, entidade.getFl_field_05());
			stmt.setString(10, entidade.getFl_field_06());
			stmt.setString(11, entidade.getFl_field_07());
			stmt.setString(12, entidade.getFl_field_08());
			stmt.setString(13, entidade.getFl_field_09());
			stmt.setString(14, entidade.getFl_field_10());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.execute();
			// Slot 1 is passed as SQL NULL and read back after execution. Whatever the procedure
			// leaves there, including null, is returned to the caller.
			erro = stmt.getString(1);
			// Each column slot is both input and output, so the before-insert procedure can change
			// any value about to be inserted. A NULL it returns becomes null on the entity.
			entidade.setArea(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setOcde(stmt.getString(4));
			entidade.setFl_field_01(stmt.getString(5));
			entidade.setFl_field_02(stmt.getString(6));
			entidade.setFl_field_03(stmt.getString(7));
			entidade.setFl_field_04(stmt.getString(8));
			entidade.setFl_field_05(stmt.getString(9));
			entidade.setFl_field_06(stmt.getString(10));
			entidade.setFl_field_07(stmt.getString(11));
			entidade.setFl_field_08(stmt.getString(12));
			entidade.setFl_field_09(stmt.getString(13));
			entidade.setFl_field_10(stmt.getString(14));
			return erro;
		}
		catch (SQLException e) 
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
    			throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Executa a procedure after insert de Ly_area.
	 * 
	 * @param entidade entidade com os dados do registro inserido.
	 * @return mensagem de erro devolvida pela procedure, ou {@code null} caso a procedure não exista.
	 * @throws TechneApplicationException caso ocorra erro na execução da procedure.
	 */
	@Override
	protected String executePoI(Ly_area entidade) 
	{		
		if (!existeEP("a_APoI_LY_AREA"))
    		return null;
	  
	    String erro = "";
		Connection conn = getRepositorio().getConnection();
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AREA(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
		{
			// Only slot 1 is an output in the after-insert call, so this procedure can report an
			// error but cannot change the entity.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getArea());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getOcde());
			stmt.setString(5, entidade.getFl_field_01());
			stmt.setString(6, entidade.getFl_field_02());
			stmt.setString(7, entidade.getFl_field_03());
			stmt.setString(8, entidade.getFl_field_04());
			stmt.setString(9, entidade.getFl_field_05());
			stmt.setString(10, entidade.getFl_field_06());
			stmt.setString(11, entidade.getFl_field_07());
			stmt.setString(12, entidade.getFl_field_08());
			stmt.setString(13, entidade.getFl_field_09());
			stmt.setString(14, entidade.getFl_field_10());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}catch (SQLException e) 
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
    			throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Executa a procedure before update de Ly_area,
	 * atualizando a entidade nova com os valores devolvidos pela procedure.
	 * 
	 * @param entidadeNova entidade com os dados novos do registro.
	 * @param entidadeVelha entidade com os dados atuais do registro.
	 * @return mensagem de erro devolvida pela procedure, ou {@code null} caso a procedure não exista.
	 * @throws TechneApplicationException caso ocorra erro na execução da procedure.
	 */
	@Override
	protected String executePrU(Ly_area entidadeNova, Ly_area entidadeVelha) 
	{
		if (!existeEP("a_APrU_LY_AREA"))
    		return null;
	    String erro = "";
		Connection conn = getRepositorio().getConnection();
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AREA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
		{
	    	// Old values go in slots 2 to 14 and new values in slots 15 to 27, both in column
	    	// order; slot 1 carries the error text. The count is 1 + 13 + 13 = 27. Only slot 1 and
	    	// the new-value slots are registered as outputs, so the procedure can rewrite the new
	    	// values but never the old ones.
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getArea());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeVelha.getOcde());
			stmt.setString(5, entidadeVelha.getFl_field_01());
			stmt.setString(6, entidadeVelha.getFl_field_02());
			stmt.setString(7, entidadeVelha.getFl_field_03());
			stmt.setString(8, entidadeVelha.getFl_field_04());
			stmt.setString(9, entidadeVelha.getFl_field_05());
			stmt.setString(10, entidadeVelha.getFl_field_06());
			stmt.setString(11, entidadeVelha.getFl_field_07());
			stmt.setString(12, entidadeVelha.getFl_field_08());
			stmt.setString(13, entidadeVelha.getFl_field_09());
			stmt.setString(14, entidadeVelha.getFl_field_10());
			stmt.setString(15, entidadeNova.getArea());
			stmt.setString(16, entidadeNova.getDescricao());
			stmt.setString(17, entidadeNova.getOcde());
			stmt.setString(18, entidadeNova.getFl_field_01());
			stmt.setString(19, entidadeNova.getFl_field_02());
			stmt.setString(20, entidadeNova.getFl_field_03());
			stmt.setString(21, entidadeNova.getFl_field_04());
			stmt.setString(22, entidadeNova.getFl_field_05());
			stmt.setString(23, entidadeNova.getFl_field_06());
			stmt.setString(24, entidadeNova.getFl_field_07());
			stmt.setString(25, entidadeNova.getFl_field_08());
			stmt.setString(26, entidadeNova.getFl_field_09());
			stmt.setString(27, entidadeNova.getFl_field_10());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The procedure's outputs replace the values in entidadeNova. JDBC getString returns
			// null for SQL NULL, so a slot the procedure leaves NULL clears the matching field.
			entidadeNova.setArea(stmt.getString(15));
			entidadeNova.setDescricao(stmt.getString(16));
			entidadeNova.setOcde(stmt.getString(17));
			entidadeNova.setFl_field_01(stmt.getString(18));
			entidadeNova.setFl_field_02(stmt.getString(19));
			entidadeNova.setFl_field_03(stmt.getString(20));
			entidadeNova.setFl_field_04(stmt.getString(21));
			entidadeNova.setFl_field_05(stmt.getString(22));
			entidadeNova.setFl_field_06(stmt.getString(23));
			entidadeNova.setFl_field_07(stmt.getString(24));
			entidadeNova.setFl_field_08(stmt.getString(25));
			entidadeNova.setFl_field_09(stmt.getString(26));
			entidadeNova.setFl_field_10(stmt.getString(27));
			return erro;
		}
		catch (SQLException e) 
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
    			throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Executa a procedure after update de Ly_area.
	 * 
	 * @param entidadeNova entidade com os dados novos do registro.
	 * @param entidadeVelha entidade com os dados anteriores do registro.
	 * @return mensagem de erro devolvida pela procedure, ou {@code null} caso a procedure não exista.
	 * @throws TechneApplicationException caso ocorra erro na execução da procedure.
	 */
	@Override
	protected String executePoU(Ly_area entidadeNova, Ly_area entidadeVelha) 
	{		
		if (!existeEP("a_APoU_LY_AREA"))
    		return null;
	  
	    String erro = "";
		Connection conn = getRepositorio().getConnection();
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AREA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
		{
	    	// The parameter layout is the same as the before-update call, old values in slots 2 to
	    	// 14 and new values in slots 15 to 27. Only slot 1 is an output, so neither entity is
	    	// modified.
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getArea());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeVelha.getOcde());
			stmt.setString(5, entidadeVelha.getFl_field_01());
			stmt.setString(6, entidadeVelha.getFl_field_02());
			stmt.setString(7, entidadeVelha.getFl_field_03());
			stmt.setString(8, entidadeVelha.getFl_field_04());
			stmt.setString(9, entidadeVelha.getFl_field_05());
			stmt.setString(10, entidadeVelha.getFl_field_06());
			stmt.setString(11, entidadeVelha.getFl_field_07());
			stmt.setString(12, entidadeVelha.getFl_field_08());
			stmt.setString(13, entidadeVelha.getFl_field_09());
			stmt.setString(14, entidadeVelha.getFl_field_10());
			stmt.setString(15, entidadeNova.getArea());
			stmt.setString(16, entidadeNova.getDescricao());
			stmt.setString(17, entidadeNova.getOcde());
			stmt.setString(18, entidadeNova.getFl_field_01());
			stmt.setString(19, entidadeNova.getFl_field_02());
			stmt.setString(20, entidadeNova.getFl_field_03());
			stmt.setString(21, entidadeNova.getFl_field_04());
			stmt.setString(22, entidadeNova.getFl_field_05());
			stmt.setString(23, entidadeNova.getFl_field_06());
			stmt.setString(24, entidadeNova.getFl_field_07());
			stmt.setString(25, entidadeNova.getFl_field_08());
			stmt.setString(26, entidadeNova.getFl_field_09());
			stmt.setString(27, entidadeNova.getFl_field_10());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}catch (SQLException e) 
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
    			throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Executa a procedure before delete de Ly_area,
	 * atualizando a entidade com os valores devolvidos pela procedure.
	 * 
	 * @param entidade entidade com os dados do registro a ser removido.
	 * @return mensagem de erro devolvida pela procedure, ou {@code null} caso a procedure não exista.
	 * @throws TechneApplicationException caso ocorra erro na execução da procedure.
	 */
	@Override
	protected String executePrD(Ly_area entidade) 
	{
		if (!existeEP("a_APrD_LY_AREA"))
    		return null;
	    String erro = "";
		Connection conn = getRepositorio().getConnection();
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AREA(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
		{
	    	// The layout matches the before-insert call, and every column slot is also an output.
	    	// The procedure can therefore rewrite the entity that is about to be removed.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getArea());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getOcde());
			stmt.setString(5, entidade.getFl_field_01());
			stmt.setString(6, entidade.getFl_field_02());
			stmt.setString(7, entidade.getFl_field_03());
			stmt.setString(8, entidade.getFl_field_04());
			stmt.setString(9, entidade.getFl_field_05());
			stmt.setString(10, entidade.getFl_field_06());
			stmt.setString(11, entidade.getFl_field_07());
			stmt.setString(12, entidade.getFl_field_08());
			stmt.setString(13, entidade.getFl_field_09());
			stmt.setString(14, entidade.getFl_field_10());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Values returned by the before-delete procedure replace those on the entity, and a
			// NULL output clears the field.
			entidade.setArea(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setOcde(stmt.getString(4));
			entidade.setFl_field_01(stmt.getString(5));
			entidade.setFl_field_02(stmt.getString(6));
			entidade.setFl_field_03(stmt.getString(7));
			entidade.setFl_field_04(stmt.getString(8));
			entidade.setFl_field_05(stmt.getString(9));
			entidade.setFl_field_06(stmt.getString(10));
			entidade.setFl_field_07(stmt.getString(11));
			entidade.setFl_field_08(stmt.getString(12));
			entidade.setFl_field_09(stmt.getString(13));
			entidade.setFl_field_10(stmt.getString(14));
			return erro;
		}
		catch (SQLException e) 
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
    			throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Executa a procedure after delete de Ly_area.
	 * 
	 * @param entidade entidade com os dados do registro removido.
	 * @return mensagem de erro devolvida pela procedure, ou {@code null} caso a procedure não exista.
	 * @throws TechneApplicationException caso ocorra erro na execução da procedure.
	 */
	@Override
	protected String executePoD(Ly_area entidade) 
	{		
		if (!existeEP("a_APoD_LY_AREA"))
    		return null;
	  
	    String erro = "";
		Connection conn = getRepositorio().getConnection();
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AREA(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
		{
	    	// Only slot 1 is an output in the after-delete call, so the entity passed in stays
	    	// unchanged.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getArea());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getOcde());
			stmt.setString(5, entidade.getFl_field_01());
			stmt.setString(6, entidade.getFl_field_02());
			stmt.setString(7, entidade.getFl_field_03());
			stmt.setString(8, entidade.getFl_field_04());
			stmt.setString(9, entidade.getFl_field_05());
			stmt.setString(10, entidade.getFl_field_06());
			stmt.setString(11, entidade.getFl_field_07());
			stmt.setString(12, entidade.getFl_field_08());
			stmt.setString(13, entidade.getFl_field_09());
			stmt.setString(14, entidade.getFl_field_10());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}catch (SQLException e) 
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
    			throw new TechneApplicationException(e.getMessage());
		}
	}
}
