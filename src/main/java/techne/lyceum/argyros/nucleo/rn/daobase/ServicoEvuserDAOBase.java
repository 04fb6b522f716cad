/*
 * Data-access service for AY_EVUSER rows, each keyed by evento_num and orc_ano and carrying
 * usu_usuario. It describes the table's columns and resolves message keys to text, falling back to
 * built-in Portuguese strings. It validates entities per operation by checking nulls, field
 * lengths, whether the primary key exists and whether the matching AY_EVENTO row exists. It also
 * calls optional stored procedures around inserts, updates and deletes. Primary-key checks, the
 * foreign-key query and the JDBC connection all come from the inherited getRepositorio().
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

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
import techne.lyceum.argyros.nucleo.tabela.Ay_evuser;

/**
 * Abstract, so a concrete subclass is needed; the validation and stored-procedure hooks below
 * override members of ServicoDAO for the Ay_evuser entity.
 */
public abstract class ServicoEvuserDAOBase extends ServicoDAO<Ay_evuser>{


	/**
	 * The same table name is also hardcoded inside every stored-procedure name and the foreign-key
	 * query below, so a rename must touch those too.
	 */
	public String getTabela(){
		return "AY_EVUSER";
	}

	
	/**
	 * Builds a fresh list on each call with one DataMap per column, in the order EVENTO_NUM,
	 * ORC_ANO, USU_USUARIO. Each map holds the keys nomeColuna, tipoColuna and tamanhoColuna.
	 */
	public List<DataMap> getDefinicaoColunas(){
	
		List<DataMap> listaColunas = new ArrayList<DataMap>();

			
		// Definição da coluna EVENTO_NUM
		DataMap evento_num = new DataMap(); 
		evento_num.put("nomeColuna", "EVENTO_NUM");
		evento_num.put("tipoColuna", "numeric");
		evento_num.put("tamanhoColuna", 6);
		listaColunas.add(evento_num);
			
		// Definição da coluna ORC_ANO
		DataMap orc_ano = new DataMap(); 
		orc_ano.put("nomeColuna", "ORC_ANO");
		orc_ano.put("tipoColuna", "numeric");
		orc_ano.put("tamanhoColuna", 4);
		listaColunas.add(orc_ano);
			
		// Definição da coluna USU_USUARIO
		DataMap usu_usuario = new DataMap(); 
		usu_usuario.put("nomeColuna", "USU_USUARIO");
		usu_usuario.put("tipoColuna", "varchar");
		usu_usuario.put("tamanhoColuna", 15);
		listaColunas.add(usu_usuario);
						
		return listaColunas;
	}

	

	/**
	 * Maps a known key to display text, and a null chave throws NullPointerException at the first
	 * equals call. For a known key it asks MensagemLyceum, and if the lookup returns the key
	 * itself it treats the message as missing and returns the built-in text. Any key not listed
	 * here is returned unchanged.
	 */
	public String getErrorMessage(String chave) {
		
		/* Início das referências aos recursos de mensagens. */
		if (chave.equals("lyceum.ay_evuser.cadastro.campo.evento_num.nao.informado")){
			// Comparing the lookup with the key is how a missing resource is detected. For
			// example, if get returns "lyceum.ay_evuser.cadastro.campo.evento_num.nao.informado"
			// unchanged, the fallback sentence below is used instead.
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Campo evento_num não informado.";
			}
			
		} else 
		
		if (chave.equals("lyceum.ay_evuser.cadastro.tamanho.campo.evento_num.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Tamanho do campo evento_num não permitido.";
			}
			
		} else 
		
		if (chave.equals("lyceum.ay_evuser.cadastro.campo.orc_ano.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Campo orc_ano não informado.";
			}
			
		} else 
		
		if (chave.equals("lyceum.ay_evuser.cadastro.tamanho.campo.orc_ano.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Tamanho do campo orc_ano não permitido.";
			}
			
		} else 
		
		if (chave.equals("lyceum.ay_evuser.cadastro.campo.usu_usuario.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Campo usu_usuario não informado.";
			}
			
		} else 
		
		if (chave.equals("lyceum.ay_evuser.cadastro.tamanho.campo.usu_usuario.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Tamanho do campo usu_usuario não permitido.";
			}
			
		} else 
		
		if (chave.equals("lyceum.ay_evuser.cadastro.evuser.nao.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Evuser não cadastrado.";
			}
			
		} else 
		
		if (chave.equals("lyceum.ay_evuser.cadastro.evuser.ja.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
			    return "Evuser já cadastrado.";
			}
			
		} else 
		/* Fim das referências aos recursos de mensagens. */

		
		/* Início dos erros de FK conhecida. */
		
if (chave.equals("lyceum.ay_evuser.cadastro.insercao.nao.permitida.nao.existe.evento.associado.a.evuser")){
	if(!chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
	}else{
	    return "Inserção não permitida: não existe Evento associado a Evuser.";
	}

} else 

if (chave.equals("lyceum.ay_evuser.cadastro.alteracao.nao.permitida.nao.existe.evento.associado.a.evuser")){
	if(!chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
	}else{
	    return "Alteração não permitida: não existe Evento associado a Evuser.";
	}

} else 


		/* Fim das referências aos erros de integridade referencial conhecidos. */
		
		return chave;
	}


	/**
	 * Checks the three fields in a fixed order and throws on the first one that
	 * Validacoes.ehNullOuVazio reports. Only one message is raised per call, even if several
	 * fields are missing.
	 */
	protected void validarNull(Ay_evuser entidade, boolean validaIdentity){

		if (Validacoes.ehNullOuVazio(entidade.getEvento_num())){
			throw new LyceumException(getErrorMessage("lyceum.ay_evuser.cadastro.campo.evento_num.nao.informado"));
		}				
		if (Validacoes.ehNullOuVazio(entidade.getOrc_ano())){
			throw new LyceumException(getErrorMessage("lyceum.ay_evuser.cadastro.campo.orc_ano.nao.informado"));
		}				
		if (Validacoes.ehNullOuVazio(entidade.getUsu_usuario())){
			throw new LyceumException(getErrorMessage("lyceum.ay_evuser.cadastro.campo.usu_usuario.nao.informado"));
		}				
	
}


	/**
	 * Nulls are skipped here and left to validarNull. orc_ano is measured by the length of its
	 * string form: 2024 gives "2024" (4 chars) and passes, while 20245 or -2024 give 5 chars and
	 * throw. usu_usuario fails above 15 characters.
	 */
	protected void validarTamanhoCampos(Ay_evuser entidade){			if((entidade.getOrc_ano() != null) && (entidade.getOrc_ano().toString().length() > 4)){
				throw new LyceumException(getErrorMessage("lyceum.ay_evuser.cadastro.tamanho.campo.orc_ano.nao.permitido"));}
			
				if((entidade.getUsu_usuario() != null) && (entidade.getUsu_usuario().length() > 15)){
			throw new LyceumException(getErrorMessage("lyceum.ay_evuser.cadastro.tamanho.campo.usu_usuario.nao.permitido"));}
	
}


    /**
     * Insert validates only the new entity, delete only the old one, and update validates both,
     * new first. A problem in the new entity is therefore reported before one in the old. Any
     * other operation value passes without checks.
     */
    @Override
    protected void validarCampos(Ay_evuser entidadeVelha, Ay_evuser entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {  // Operacao de inclusao
            this.validarNull(entidadeNova, false);
            this.validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {  // Operacao de remocao
            this.validarNull(entidadeVelha, true);
            this.validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) { // Operacao de alteracao
            this.validarNull(entidadeNova, true);
            this.validarTamanhoCampos(entidadeNova);

            this.validarNull(entidadeVelha, true);
            this.validarTamanhoCampos(entidadeVelha);
        }
    }


/**
 * The three cases are not symmetric. A delete with a null PK throws "not registered", while an
 * update or insert with a null PK skips the repository lookup and passes.
 */
@Override
    protected void validarPrimaryKey(Ay_evuser entidadeVelha, Ay_evuser entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {
            //Impedindo que se remova um registro não existente
            if ((entidadeVelha.getPK() == null) || (!this.getRepositorio().existePK(entidadeVelha.getPK(), Ay_evuser.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ay_evuser.cadastro.evuser.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            //Impedindo que se altere um registro não existente
            if ((entidadeNova.getPK() != null) && (!this.getRepositorio().existePK(entidadeNova.getPK(), Ay_evuser.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ay_evuser.cadastro.evuser.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            //Impedindo que se insira um registro já existente
            if ((entidadeNova.getPK() != null) && (this.getRepositorio().existePK(entidadeNova.getPK(), Ay_evuser.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ay_evuser.cadastro.evuser.ja.cadastrado"));
            }
        }
    }

	
	/**
	 * Confirms that the referenced AY_EVENTO row exists, but only on insert or update; a delete
	 * never queries. If either key part of the new entity is null, the check is skipped entirely.
	 */
	protected void validarForeignKeyEvuserEventoFk(Ay_evuser entidadeVelha, Ay_evuser entidadeNova, OperacaoDAO operacao) {

    if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))  {
        //se sendo inserido ou alterado valores, apenas executar a verificacao se 
        //todos os campos da chave estiverem preenchidos.
        if ( (entidadeNova.getEvento_num() == null) ||  
                (entidadeNova.getOrc_ano() == null) )  {
            return;
        } 
        else if (operacao == OperacaoDAO.ALTERACAO) {
            /* Se os campos com valores forem todos valores iguais aos que existem
            *  na base, nao eh necessario realizar a verificacao, pois nao foram
            *  modificados.
            */
            if (entidadeNova.getEvento_num().equals(entidadeVelha.getEvento_num()) &&
                    entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano()))  {   //inibindo a consulta em tabela.
                return;          
            }
        }

    //tratase da operação de insercao ou alteracao.
    //entao realizar a consulta no banco para verificar se ha associacao...
    String query = " SELECT DISTINCT 1 FROM AY_EVENTO WHERE  AY_EVENTO.NUM = :evento_num  AND  AY_EVENTO.ORC_ANO = :orc_ano ";
    Map<String, Object> params    = new HashMap<String, Object>();
        
        params.put("evento_num", entidadeNova.getEvento_num());
        params.put("orc_ano", entidadeNova.getOrc_ano());
        
        // When no row is found, the message key is assembled from the operation text. For example,
        // an update that changes orc_ano from 2023 to 2024 with evento_num 10 queries for (10,
        // 2024), and if none exists it throws with the "...cadastro.alteracao.nao.permitida..."
        // key, provided the operation text lowercases to alteracao.
        if(!this.getRepositorio().existeRegistroSql(query.toString(), params)){
            //se o retorno for falso -  nao existe relacionamento entre os valores.

        //"Inserção não permitida: não existe Evento associado a Evuser."
        //"Alteração não permitida: não existe Evento associado a Evuser."
        throw new LyceumException(getErrorMessage(
                new StringBuilder("lyceum.ay_evuser.cadastro.").append(operacao.toString().toLowerCase())
                .append(".nao.permitida.nao.existe.evento.associado.a.evuser").toString()));}
    
    //aqui existe associacao, entao esta valida

    }}

    /**
     * Delegates to the single foreign-key check this table has; another reference would need its
     * own call added here.
     */
    @Override
    protected void validarForeignKey(Ay_evuser entidadeVelha, Ay_evuser entidadeNova, OperacaoDAO operacao){
        
		validarForeignKeyEvuserEventoFk(entidadeVelha, entidadeNova, operacao);

    }

    /**
     * Executa a SP de PrI na tabela AY_EVUSER.
     *
     * @param entidade
     * @return String
     */
    @Override
    protected String executePrI(Ay_evuser entidade) {
        if (!this.existeEP("a_APrI_AY_EVUSER")) {
            return null;
        }

        Connection conn = this.getRepositorio().getConnection();
        String erro = "";

        // Try-with-resources closes only the statement. The connection belongs to the repository
        // and is left open.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_AY_EVUSER(?,?,?,?)}")) {
            stmt.setString(1, null); //Erro inicializado com null...
            // Numbers are sent as BigDecimal, and a null field is sent as SQL NULL rather than
            // zero.
            stmt.setBigDecimal(2, (entidade.getEvento_num() != null) ? new BigDecimal(entidade.getEvento_num()) : null);
            stmt.setBigDecimal(3, (entidade.getOrc_ano() != null) ? new BigDecimal(entidade.getOrc_ano()) : null);
            stmt.setString(4, entidade.getUsu_usuario());

            // Registering parameters that were already set makes them INOUT, which is what lets
            // the procedure change the entity before the insert.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);
            // JDBC getInt and getShort return 0 for SQL NULL, so a procedure that returns null
            // here leaves 0 in the entity rather than null.
            entidade.setEvento_num(stmt.getInt(2));
            entidade.setOrc_ano(stmt.getShort(3));
            entidade.setUsu_usuario(stmt.getString(4));

        } catch (SQLException e) {

            // Every SQLException is rethrown as TechneApplicationException carrying only its
            // message, whatever its error code.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }

        }
        return erro;
    }

    /**
     * Executa a SP de PoI na tabela AY_EVUSER.
     *
     * @param entidade
     * @return String
     */
    @Override
    protected String executePoI(Ay_evuser entidade) {
        if (!this.existeEP("a_APoI_AY_EVUSER")) {
            return null;
        }

        Connection conn = this.getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_AY_EVUSER(?,?,?,?)}")) {
            stmt.setString(1, null); //Erro inicializado com null...
            stmt.setBigDecimal(2, (entidade.getEvento_num() != null) ? new BigDecimal(entidade.getEvento_num()) : null);
            stmt.setBigDecimal(3, (entidade.getOrc_ano() != null) ? new BigDecimal(entidade.getOrc_ano()) : null);
            stmt.setString(4, entidade.getUsu_usuario());

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);

        } catch (SQLException e) {

            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }

        }
        return erro;
    }

    /**
     * Executa a SP de PrU na tabela AY_EVUSER.
     *
     * @param entidadeNova
     * @param entidadeVelha
     * @return String
     */
    @Override
    protected String executePrU(Ay_evuser entidadeNova, Ay_evuser entidadeVelha) {
        if (!this.existeEP("a_APrU_AY_EVUSER")) {
            return null;
        }

        Connection conn = this.getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_AY_EVUSER(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null); //Erro inicializado com null...
            stmt.setBigDecimal(2, (entidadeVelha.getEvento_num() != null) ? new BigDecimal(entidadeVelha.getEvento_num()) : null);
            stmt.setBigDecimal(3, (entidadeVelha.getOrc_ano() != null) ? new BigDecimal(entidadeVelha.getOrc_ano()) : null);
            stmt.setString(4, entidadeVelha.getUsu_usuario());
            stmt.setBigDecimal(5, (entidadeNova.getEvento_num() != null) ? new BigDecimal(entidadeNova.getEvento_num()) : null);
            stmt.setBigDecimal(6, (entidadeNova.getOrc_ano() != null) ? new BigDecimal(entidadeNova.getOrc_ano()) : null);
            stmt.setString(7, entidadeNova.getUsu_usuario());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The getInt and getShort calls turn a SQL NULL returned by the procedure into 0 in
            // entidadeNova.
            entidadeNova.setEvento_num(stmt.getInt(5));
            entidadeNova.setOrc_ano(stmt.getShort(6));
            entidadeNova.setUsu_usuario(stmt.getString(7));

        } catch (SQLException e) {

            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }

        }
        return erro;
    }

    /**
     * Executa a SP de PoU na tabela AY_EVUSER.
     *
     * @param entidadeNova
     * @param entidadeVelha
     * @return String
     */
    @Override
    protected String executePoU(Ay_evuser entidadeNova, Ay_evuser entidadeVelha) {
        if (!this.existeEP("a_APoU_AY_EVUSER")) {
            return null;
        }

        Connection conn = this.getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_AY_EVUSER(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null); //Erro inicializado com null...
            stmt.setBigDecimal(2, (entidadeVelha.getEvento_num() != null) ? new BigDecimal(entidadeVelha.getEvento_num()) : null);
            stmt.setBigDecimal(3, (entidadeVelha.getOrc_ano() != null) ? new BigDecimal(entidadeVelha.getOrc_ano()) : null);
            stmt.setString(4, entidadeVelha.getUsu_usuario());
            stmt.setBigDecimal(5, (entidadeNova.getEvento_num() != null) ? new BigDecimal(entidadeNova.getEvento_num()) : null);
            stmt.setBigDecimal(6, (entidadeNova.getOrc_ano() != null) ? new BigDecimal(entidadeNova.getOrc_ano()) : null);
            stmt.setString(7, entidadeNova.getUsu_usuario());

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);

        } catch (SQLException e) {

            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Executa a SP de PrD na tabela AY_EVUSER.
     *
     * @param entidade
     * @return String
     */
    @Override
    protected String executePrD(Ay_evuser entidade) {
        if (!this.existeEP("a_APrD_AY_EVUSER")) {
            return null;
        }

        Connection conn = this.getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_AY_EVUSER(?,?,?,?)}")) {
            stmt.setString(1, null); //Erro inicializado com null...
            stmt.setBigDecimal(2, (entidade.getEvento_num() != null) ? new BigDecimal(entidade.getEvento_num()) : null);
            stmt.setBigDecimal(3, (entidade.getOrc_ano() != null) ? new BigDecimal(entidade.getOrc_ano()) : null);
            stmt.setString(4, entidade.getUsu_usuario());

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);
            // Any SQL NULL returned for the numeric fields becomes 0 in the entity because of
            // getInt and getShort.
            entidade.setEvento_num(stmt.getInt(2));
            entidade.setOrc_ano(stmt.getShort(3));
            entidade.setUsu_usuario(stmt.getString(4));

        } catch (SQLException e) {

            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }

        }
        return erro;
    }

    /**
     * Executa a SP de PoD na tabela AY_EVUSER.
     *
     * @param entidade
     * @return String
     */
    @Override
    protected String executePoD(Ay_evuser entidade) {
        if (!this.existeEP("a_APoD_AY_EVUSER")) {
            return null;
        }

        Connection conn = this.getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_AY_EVUSER(?,?,?,?)}")) {
            stmt.setString(1, null); //Erro inicializado com null...
            stmt.setBigDecimal(2, (entidade.getEvento_num() != null) ? new BigDecimal(entidade.getEvento_num()) : null);
            stmt.setBigDecimal(3, (entidade.getOrc_ano() != null) ? new BigDecimal(entidade.getOrc_ano()) : null);
            stmt.setString(4, entidade.getUsu_usuario());

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);

        } catch (SQLException e) {

            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // The result is null when the procedure is absent, otherwise whatever the procedure placed
        // in parameter 1, which may itself be null.
        return erro;
    }
}
