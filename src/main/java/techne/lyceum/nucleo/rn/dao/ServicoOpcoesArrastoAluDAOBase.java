package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_opcoes_arrasto_alu;

/**
 * Service DAO da tabela Ly_opcoes_arrasto_alu.
 */

@SuppressWarnings("unused")
public abstract class ServicoOpcoesArrastoAluDAOBase extends ServicoDAO<Ly_opcoes_arrasto_alu>
{


    /**
     * Table name that this DAO maps; the stored procedure names below use the same name as their
     * suffix.
     */
    public String getTabela(){
        return "LY_OPCOES_ARRASTO_ALU";
    }


    /**
     * Builds a fresh list on each call, with one map per column giving its name, type code and
     * size; the sizes 10 and 20 are the same limits that validarTamanhoCampos enforces.
     */
    public List<DataMap> getDefinicaoColunas(){

       List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap opcao_arrasto = new DataMap();
		opcao_arrasto.put("nomeColuna", "OPCAO_ARRASTO");
		opcao_arrasto.put("tipoColuna", "T_NUMERO");
		opcao_arrasto.put("tamanhoColuna", 10);
		listaColunas.add(opcao_arrasto);

		DataMap grupo = new DataMap();
		grupo.put("nomeColuna", "GRUPO");
		grupo.put("tipoColuna", "T_CODIGO");
		grupo.put("tamanhoColuna", 20);
		listaColunas.add(grupo);

      return listaColunas;

    }

    /**
     * Uses MensagemLyceum's text for a known key only when the lookup returns something other than
     * the key itself; otherwise it falls back to the built-in Portuguese text. Any key not listed
     * here is returned unchanged as the message.
     */
    public String getErrorMessage(String chave){
	    if (chave.equals("lyceum.ly_opcoes_arrasto_alu.cadastro.campo.opcao_arrasto.nao.informado")) {
	      	// The lookup result equal to the key is taken as meaning no configured text, so the
	      	// hard-coded default is used.
	      	if (!chave.equals(MensagemLyceum.get(chave))) {
	             return MensagemLyceum.get(chave);
	        }
	        else{
	    	    return "Campo opcao_arrasto não informado.";	    
	         }	    
		}
            
	    if (chave.equals("lyceum.ly_opcoes_arrasto_alu.cadastro.tamanho.campo.opcao_arrasto.nao.permitido")) {
	      	if (!chave.equals(MensagemLyceum.get(chave))) {
	             return MensagemLyceum.get(chave);
	        }
	        else{
	    	    return "Tamanho do campo opcao_arrasto não permitido.";	    
	         }	    
		}
            
	    if (chave.equals("lyceum.ly_opcoes_arrasto_alu.cadastro.campo.grupo.nao.informado")) {
	      	if (!chave.equals(MensagemLyceum.get(chave))) {
	             return MensagemLyceum.get(chave);
	        }
	        else{
	    	    return "Campo grupo não informado.";	    
	         }	    
		}
            
	    if (chave.equals("lyceum.ly_opcoes_arrasto_alu.cadastro.tamanho.campo.grupo.nao.permitido")) {
	      	if (!chave.equals(MensagemLyceum.get(chave))) {
	             return MensagemLyceum.get(chave);
	        }
	        else{
	    	    return "Tamanho do campo grupo não permitido.";	    
	         }	    
		}
            
	    if (chave.equals("lyceum.ly_opcoes_arrasto_alu.cadastro.opcoesarrastoalu.nao.cadastrado")) {
	      	if (!chave.equals(MensagemLyceum.get(chave))) {
	             return MensagemLyceum.get(chave);
	        }
	        else{
	    	    return "OpcoesArrastoAlu não cadastrado.";	    
	         }	    
		}
            
	    if (chave.equals("lyceum.ly_opcoes_arrasto_alu.cadastro.opcoesarrastoalu.ja.cadastrado")) {
	      	if (!chave.equals(MensagemLyceum.get(chave))) {
	             return MensagemLyceum.get(chave);
	        }
	        else{
	    	    return "OpcoesArrastoAlu já cadastrado.";	    
	         }	    
		}
            
	    if (chave.equals("lyceum.ly_opcoes_arrasto_alu.cadastro.insercao.nao.permitida.nao.existe.opcoesarrasto.associado.a.opcoesarrastoalu")) {
	      	if (!chave.equals(MensagemLyceum.get(chave))) {
	             return MensagemLyceum.get(chave);
	        }
	        else{
	    	    return "Inserção não permitida: não existe OpcoesArrasto associado a OpcoesArrastoAlu.";	    
	         }	    
		}
            
	    if (chave.equals("lyceum.ly_opcoes_arrasto_alu.cadastro.alteracao.nao.permitida.nao.existe.opcoesarrasto.associado.a.opcoesarrastoalu")) {
	      	if (!chave.equals(MensagemLyceum.get(chave))) {
	             return MensagemLyceum.get(chave);
	        }
	        else{
	    	    return "Alteração não permitida: não existe OpcoesArrasto associado a OpcoesArrastoAlu.";	    
	         }	    
		}
            
	    if (chave.equals("lyceum.ly_opcoes_arrasto_alu.cadastro.insercao.nao.permitida.nao.existe.defconjaluno.associado.a.opcoesarrastoalu")) {
	      	if (!chave.equals(MensagemLyceum.get(chave))) {
	             return MensagemLyceum.get(chave);
	        }
	        else{
	    	    return "Inserção não permitida: não existe DefConjAluno associado a OpcoesArrastoAlu.";	    
	         }	    
		}
            
	    if (chave.equals("lyceum.ly_opcoes_arrasto_alu.cadastro.alteracao.nao.permitida.nao.existe.defconjaluno.associado.a.opcoesarrastoalu")) {
	      	if (!chave.equals(MensagemLyceum.get(chave))) {
	             return MensagemLyceum.get(chave);
	        }
	        else{
	    	    return "Alteração não permitida: não existe DefConjAluno associado a OpcoesArrastoAlu.";	    
	         }	    
		}
            
      // Unknown keys, such as a foreign-key key built from an operation name that matches none of
      // the keys above, end up as the message text itself.
      return chave;
    };

	/**
	 * Checks the two key fields in order and throws on the first that Validacoes.ehNullOuVazio
	 * flags, so a row missing both reports only opcao_arrasto.
	 */
	protected void validarNull(Ly_opcoes_arrasto_alu entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getOpcao_arrasto())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_arrasto_alu.cadastro.campo.opcao_arrasto.nao.informado")); 
		}

		if (Validacoes.ehNullOuVazio(entidade.getGrupo())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_arrasto_alu.cadastro.campo.grupo.nao.informado")); 
		}

     }

     /*validacoes de tamanho dos campos*/
     protected void validarTamanhoCampos(Ly_opcoes_arrasto_alu entidade) {
		// The limit counts characters of the number's decimal text, so 12345678901 (11 digits)
		// fails, while -123456789 passes because the minus sign makes it exactly 10 characters.
		if (entidade.getOpcao_arrasto() != null && entidade.getOpcao_arrasto().toString().length() > 10) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_arrasto_alu.cadastro.tamanho.campo.opcao_arrasto.nao.permitido")); 
		}

		// A null grupo passes here; it is left to validarNull to reject.
		if (entidade.getGrupo() != null && entidade.getGrupo().length() > 20) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_arrasto_alu.cadastro.tamanho.campo.grupo.nao.permitido")); 
		}

     }



	/**
	 * Chooses which entity to check by operation: the new one on insert, the old one on delete,
	 * and both on update, new first, so a fault in the new entity is the one reported.
	 */
	@Override
	protected void validarCampos(Ly_opcoes_arrasto_alu entidadeVelha, Ly_opcoes_arrasto_alu entidadeNova, OperacaoDAO operacao){
			
			if (operacao == OperacaoDAO.INSERCAO) {
				this.validarNull(entidadeNova, false);
				this.validarTamanhoCampos(entidadeNova);					 
 				
			}
			else if (operacao == OperacaoDAO.REMOCAO) {  
				// On delete only the old entity is examined; entidadeNova is not touched.
				this.validarNull(entidadeVelha, true);
				this.validarTamanhoCampos(entidadeVelha);					 
 				
			}
			else if (operacao == OperacaoDAO.ALTERACAO) {  
				this.validarNull(entidadeNova, true);
				this.validarTamanhoCampos(entidadeNova);					 
				this.validarNull(entidadeVelha, true);
				this.validarTamanhoCampos(entidadeVelha);					 
 				
			} 	
			
	} 
			

	/**
	 * A delete needs an existing key, and a null key also counts as not registered. An update
	 * fails only when the new key is non-null and absent. An insert fails only when the new key is
	 * non-null and already present, so a null key skips the repository lookup on insert and
	 * update.
	 */
	@Override
	protected void validarPrimaryKey(Ly_opcoes_arrasto_alu entidadeVelha, Ly_opcoes_arrasto_alu entidadeNova, OperacaoDAO operacao){			
	
			if (operacao == OperacaoDAO.REMOCAO) {  

				// The null test comes first, so existePK is never called with a null key.
				if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_opcoes_arrasto_alu.class))) {
					throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_arrasto_alu.cadastro.opcoesarrastoalu.nao.cadastrado")); 

				}
			} 
			else if (operacao == OperacaoDAO.ALTERACAO) {

				if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_arrasto_alu.class))) {
					throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_arrasto_alu.cadastro.opcoesarrastoalu.nao.cadastrado")); 

				}
			}	
			else if (operacao == OperacaoDAO.INSERCAO) {   

				// An existing key is an error on insert, which reports "já cadastrado" rather than
				// "não cadastrado".
				if ((entidadeNova.getPK() != null) && getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_arrasto_alu.class)) {
					throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_arrasto_alu.cadastro.opcoesarrastoalu.ja.cadastrado")); 
				
				}
			 }
	}	


	/*Método utilizado para validar a Fk: Ly_opcoes_arrasto*/
	@SuppressWarnings("unused")
	protected void validarForeignKeyFkLyOpcaoArrastoOpc(Ly_opcoes_arrasto_alu entidadeVelha, Ly_opcoes_arrasto_alu entidadeNova, OperacaoDAO operacao) {
		// Runs only for insert and update. A null opcao_arrasto skips the check, and so does an
		// update that leaves it equal to the old value, so unchanged references are not queried
		// again.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {	
			if (entidadeNova.getOpcao_arrasto() == null) {
				return;
			}
			else if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOpcao_arrasto().equals(entidadeVelha.getOpcao_arrasto())) {
				return;
			}

			// Existence query against the parent table; the value is bound through the named
			// parameter map rather than placed in the SQL text.
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_OPCOES_ARRASTO WHERE "); 
			query.append(" LY_OPCOES_ARRASTO.OPCAO_ARRASTO = :opcao_arrasto "); 
			Map<String, Object> params = new HashMap<String,Object>();
			params.put("opcao_arrasto", entidadeNova.getOpcao_arrasto());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the operation's lower-cased text; if toString gives the
				// constant names INSERCAO or ALTERACAO, this yields the insercao/alteracao keys
				// handled in getErrorMessage.
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto_alu.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.opcoesarrasto.associado.a.opcoesarrastoalu"));				
			}
		}
	} 

	/*Método utilizado para validar a Fk: Ly_def_conj_aluno*/
	@SuppressWarnings("unused")
	protected void validarForeignKeyFkLyOpcArGrupo(Ly_opcoes_arrasto_alu entidadeVelha, Ly_opcoes_arrasto_alu entidadeNova, OperacaoDAO operacao) {
		// Same skip rules as the previous check, applied to grupo.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {	
			if (entidadeNova.getGrupo() == null) {
				return;
			}
			else if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getGrupo().equals(entidadeVelha.getGrupo())) {
				return;
			}

			StringBuilder query = new StringBuilder();
			// grupo is matched against the CONJ_ALUNO column of LY_DEF_CONJ_ALUNO, not a column
			// named GRUPO.
			query.append(" SELECT DISTINCT 1 FROM LY_DEF_CONJ_ALUNO WHERE "); 
			query.append(" LY_DEF_CONJ_ALUNO.CONJ_ALUNO = :grupo "); 
			Map<String, Object> params = new HashMap<String,Object>();
			params.put("grupo", entidadeNova.getGrupo());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// Builds the key the same way as the opcao_arrasto check, but with the
				// defconjaluno key family.
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto_alu.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.defconjaluno.associado.a.opcoesarrastoalu"));				
			}
		}
	} 

	/**
	 * Runs both reference checks in turn, opcao_arrasto first, so when both are invalid only the
	 * LY_OPCOES_ARRASTO failure is reported.
	 */
	@Override
	protected void validarForeignKey(Ly_opcoes_arrasto_alu entidadeVelha, Ly_opcoes_arrasto_alu entidadeNova, OperacaoDAO operacao) {
		this.validarForeignKeyFkLyOpcaoArrastoOpc(entidadeVelha, entidadeNova, operacao);
		this.validarForeignKeyFkLyOpcArGrupo(entidadeVelha, entidadeNova, operacao);
	} 


	/*Métodos para execução de Procedure*/

	@Override
	protected String executePrI(Ly_opcoes_arrasto_alu entidade) {
		// When existeEP reports false for the procedure name, returns null without opening a
		// statement; otherwise the result is whatever text the procedure puts in parameter 1.
		if (!this.existeEP("a_APrI_LY_OPCOES_ARRASTO_ALU"))
			return null;
		// The statement is closed by the try-with-resources block; the connection is not closed
		// here.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// Parameter 1 is an out-only error text, pre-set to null. Parameters 2 and 3 carry
		// opcao_arrasto and grupo both in and out.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OPCOES_ARRASTO_ALU(?,?,?)}")) {        
			stmt.setString(1,null);
			// A null opcao_arrasto is sent as SQL NULL; otherwise the number is wrapped in a
			// BigDecimal to match the NUMERIC out type.
			stmt.setBigDecimal(2, entidade.getOpcao_arrasto() != null ? new BigDecimal(entidade.getOpcao_arrasto()) : null);
			stmt.setString(3, entidade.getGrupo());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.execute();        
			erro = stmt.getString(1);
			// Overwrites the entity with the procedure's values; getLong returns 0 for a SQL NULL,
			// so a null returned for parameter 2 comes back as 0.
			entidade.setOpcao_arrasto(stmt.getLong(2));
			entidade.setGrupo(stmt.getString(3));
		}
		catch (SQLException e) {
			// Both branches wrap the SQLException message in a TechneApplicationException,
			// whatever the error code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		// Returns the procedure's error text, which may be null if the procedure leaves parameter
		// 1 unset.
		return erro;
	}

	/**
	 * Post-insert call with the same three parameters as the pre-insert one, but only the error
	 * text is read back, so the entity is not changed.
	 */
	@Override
	protected String executePoI(Ly_opcoes_arrasto_alu entidade) {
		if (!this.existeEP("a_APoI_LY_OPCOES_ARRASTO_ALU"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OPCOES_ARRASTO_ALU(?,?,?)}")) {        
			stmt.setString(1,null);
			stmt.setBigDecimal(2, entidade.getOpcao_arrasto() != null ? new BigDecimal(entidade.getOpcao_arrasto()) : null);
			stmt.setString(3, entidade.getGrupo());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();        
			erro = stmt.getString(1);
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Pre-update call. The Java signature takes the new entity first, but the procedure receives
	 * the old values in parameters 2 and 3 and the new ones in 4 and 5.
	 */
	@Override
	protected String executePrU(Ly_opcoes_arrasto_alu entidadeNova, Ly_opcoes_arrasto_alu entidadeVelha) {
		if (!this.existeEP("a_APrU_LY_OPCOES_ARRASTO_ALU"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OPCOES_ARRASTO_ALU(?,?,?,?,?)}")) {        
			stmt.setString(1,null);
			stmt.setBigDecimal(2, entidadeVelha.getOpcao_arrasto() != null ? new BigDecimal(entidadeVelha.getOpcao_arrasto()) : null);
			stmt.setString(3, entidadeVelha.getGrupo());
			stmt.setBigDecimal(4, entidadeNova.getOpcao_arrasto() != null ? new BigDecimal(entidadeNova.getOpcao_arrasto()) : null);
			stmt.setString(5, entidadeNova.getGrupo());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Only the new-value positions 4 and 5 are registered as out, so only entidadeNova is
			// updated from the procedure; the old entity is sent as input only.
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.execute();        
			erro = stmt.getString(1);
			// As in the insert case, a SQL NULL in parameter 4 becomes 0 through getLong.
			entidadeNova.setOpcao_arrasto(stmt.getLong(4));
			entidadeNova.setGrupo(stmt.getString(5));
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Post-update call that sends the old and new values in the same order as executePrU and reads
	 * back only the error text.
	 */
	@Override
	protected String executePoU(Ly_opcoes_arrasto_alu entidadeNova, Ly_opcoes_arrasto_alu entidadeVelha) {
		if (!this.existeEP("a_APoU_LY_OPCOES_ARRASTO_ALU"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OPCOES_ARRASTO_ALU(?,?,?,?,?)}")) {        
			stmt.setString(1,null);
			stmt.setBigDecimal(2, entidadeVelha.getOpcao_arrasto() != null ? new BigDecimal(entidadeVelha.getOpcao_arrasto()) : null);
			stmt.setString(3, entidadeVelha.getGrupo());
			stmt.setBigDecimal(4, entidadeNova.getOpcao_arrasto() != null ? new BigDecimal(entidadeNova.getOpcao_arrasto()) : null);
			stmt.setString(5, entidadeNova.getGrupo());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();        
			erro = stmt.getString(1);
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Pre-delete call. It has the same shape as executePrI, so the procedure may rewrite both
	 * fields of the entity through parameters 2 and 3.
	 */
	@Override
	protected String executePrD(Ly_opcoes_arrasto_alu entidade) {
		if (!this.existeEP("a_APrD_LY_OPCOES_ARRASTO_ALU"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OPCOES_ARRASTO_ALU(?,?,?)}")) {        
			stmt.setString(1,null);
			stmt.setBigDecimal(2, entidade.getOpcao_arrasto() != null ? new BigDecimal(entidade.getOpcao_arrasto()) : null);
			stmt.setString(3, entidade.getGrupo());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.execute();        
			erro = stmt.getString(1);
			entidade.setOpcao_arrasto(stmt.getLong(2));
			entidade.setGrupo(stmt.getString(3));
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Post-delete call that passes the entity's two fields as input and returns only the
	 * procedure's error text, or null when existeEP reports false for the name.
	 */
	@Override
	protected String executePoD(Ly_opcoes_arrasto_alu entidade) {
		if (!this.existeEP("a_APoD_LY_OPCOES_ARRASTO_ALU"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OPCOES_ARRASTO_ALU(?,?,?)}")) {        
			stmt.setString(1,null);
			stmt.setBigDecimal(2, entidade.getOpcao_arrasto() != null ? new BigDecimal(entidade.getOpcao_arrasto()) : null);
			stmt.setString(3, entidade.getGrupo());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();        
			erro = stmt.getString(1);
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

}
