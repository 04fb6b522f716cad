/*
 * Checks LY_CONVENIADA_CONTATOS records before they are written, and calls optional database
 * procedures around inserts, updates and deletes of Ly_conveniada_contatos. validarCampos picks,
 * by operation, which of the old and new records to check for required fields and column lengths.
 * validarPrimaryKey and validarForeignKey look rows up through getRepositorio(), and every failure
 * is raised as a LyceumException whose text comes from getErrorMessage. Each executePr/executePo
 * method runs its procedure only when existeEP reports it, passes the record's five columns and
 * returns the procedure's first output parameter. The pre-insert, pre-update and pre-delete calls
 * also copy the procedure's output values back into the record.
 */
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
import techne.lyceum.nucleo.tabela.Ly_conveniada_contatos;

/**
 * Classe que define validações, chaves primárias e estrangeiras da Entidade Ly_conveniada_contatos.
**/

public abstract class ServicoConveniadaContatosDAOBase extends ServicoDAO<Ly_conveniada_contatos> {

	/**
	 * Returns the table name as a fixed string, spelled as in the procedure names called below.
	 */
	public String getTabela() {
		return "LY_CONVENIADA_CONTATOS";
	}
	
    /**
     * Builds a new list on every call, with one DataMap per column holding nomeColuna, tipoColuna
     * and tamanhoColuna. The sizes 10, 20, 10, 20 and 2000 are the same limits
     * validarTamanhoCampos enforces, so changing one side means changing the other.
     */
    public List<DataMap> getDefinicaoColunas() {
	    List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap id_conv_contatos = new DataMap();
        id_conv_contatos.put("nomeColuna", "ID_CONV_CONTATOS");
        id_conv_contatos.put("tipoColuna", "T_NUMERO");
        id_conv_contatos.put("tamanhoColuna", 10);
        listaColunas.add(id_conv_contatos);
      
        DataMap faculdade = new DataMap();
        faculdade.put("nomeColuna", "FACULDADE");
        faculdade.put("tipoColuna", "T_CODIGO");
        faculdade.put("tamanhoColuna", 20);
        listaColunas.add(faculdade);
      
        DataMap pessoa = new DataMap();
        pessoa.put("nomeColuna", "PESSOA");
        pessoa.put("tipoColuna", "T_NUMERO");
        pessoa.put("tamanhoColuna", 10);
        listaColunas.add(pessoa);
      
        DataMap funcao = new DataMap();
        funcao.put("nomeColuna", "FUNCAO");
        funcao.put("tipoColuna", "T_CODIGO");
        funcao.put("tamanhoColuna", 20);
        listaColunas.add(funcao);
      
        // OBSERVACAO is the only column with no required-field check in validarNull; only its
        // length is limited.
        DataMap observacao = new DataMap();
        observacao.put("nomeColuna", "OBSERVACAO");
        observacao.put("tipoColuna", "T_ALFAEXTRALARGE");
        observacao.put("tamanhoColuna", 2000);
        listaColunas.add(observacao);
      
        return listaColunas;
    }
	
	/**
	 * Each known key is first looked up in MensagemLyceum. When the lookup gives back the key
	 * itself, meaning no text is configured for it, the built-in Portuguese default is returned
	 * instead.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_conveniada_contatos.cadastro.campo.id_conv_contatos.nao.informado")) {
			// MensagemLyceum.get runs twice on a hit; the first call only tests whether it yields
			// something other than the key.
			if (!chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			else 
				return "Campo id_conv_contatos não informado.";
		}
		if (chave.equals("lyceum.ly_conveniada_contatos.cadastro.tamanho.campo.id_conv_contatos.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			else 
				return "Tamanho do campo id_conv_contatos não permitido.";
		}
		if (chave.equals("lyceum.ly_conveniada_contatos.cadastro.campo.faculdade.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			else 
				return "Campo faculdade não informado.";
		}
		if (chave.equals("lyceum.ly_conveniada_contatos.cadastro.tamanho.campo.faculdade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			else 
				return "Tamanho do campo faculdade não permitido.";
		}
		if (chave.equals("lyceum.ly_conveniada_contatos.cadastro.campo.pessoa.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			else 
				return "Campo pessoa não informado.";
		}
		if (chave.equals("lyceum.ly_conveniada_contatos.cadastro.tamanho.campo.pessoa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			else 
				return "Tamanho do campo pessoa não permitido.";
		}
		if (chave.equals("lyceum.ly_conveniada_contatos.cadastro.campo.funcao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			else 
				return "Campo funcao não informado.";
		}
		if (chave.equals("lyceum.ly_conveniada_contatos.cadastro.tamanho.campo.funcao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			else 
				return "Tamanho do campo funcao não permitido.";
		}
		if (chave.equals("lyceum.ly_conveniada_contatos.cadastro.tamanho.campo.observacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			else 
				return "Tamanho do campo observacao não permitido.";
		}
		
		if (chave.equals("lyceum.ly_conveniada_contatos.cadastro.conveniadacontatos.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			else 
				return "ConveniadaContatos não cadastrado.";
		}
	
	
		if (chave.equals("lyceum.ly_conveniada_contatos.cadastro.conveniadacontatos.ja.cadastrado")) {
 			if (!chave.equals(MensagemLyceum.get(chave))) 
 				return MensagemLyceum.get(chave);
 			else 
 				return "ConveniadaContatos já cadastrado.";
		}
	
	
		
		// The insercao and alteracao pairs below are reached through keys that the three
		// foreign-key checks assemble from the operation; they are not written out at the call
		// sites.
		if (chave.equals("lyceum.ly_conveniada_contatos.cadastro.insercao.nao.permitida.nao.existe.conveniada.associado.a.conveniadacontatos")) {
 			if (!chave.equals(MensagemLyceum.get(chave))) 
 				return MensagemLyceum.get(chave);
 			else 
 				return "Inserção não permitida: não existe Conveniada associado a ConveniadaContatos.";
		}
		if (chave.equals("lyceum.ly_conveniada_contatos.cadastro.alteracao.nao.permitida.nao.existe.conveniada.associado.a.conveniadacontatos")) {
 			if (!chave.equals(MensagemLyceum.get(chave))) 
 				return MensagemLyceum.get(chave);
 			else 
 				return "Alteração não permitida: não existe Conveniada associado a ConveniadaContatos.";
		}
	
		if (chave.equals("lyceum.ly_conveniada_contatos.cadastro.insercao.nao.permitida.nao.existe.funcao.associado.a.conveniadacontatos")) {
 			if (!chave.equals(MensagemLyceum.get(chave))) 
 				return MensagemLyceum.get(chave);
 			else 
 				return "Inserção não permitida: não existe Funcao associado a ConveniadaContatos.";
		}
		if (chave.equals("lyceum.ly_conveniada_contatos.cadastro.alteracao.nao.permitida.nao.existe.funcao.associado.a.conveniadacontatos")) {
 			if (!chave.equals(MensagemLyceum.get(chave))) 
 				return MensagemLyceum.get(chave);
 			else 
 				return "Alteração não permitida: não existe Funcao associado a ConveniadaContatos.";
		}
	
		if (chave.equals("lyceum.ly_conveniada_contatos.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.conveniadacontatos")) {
 			if (!chave.equals(MensagemLyceum.get(chave))) 
 				return MensagemLyceum.get(chave);
 			else 
 				return "Inserção não permitida: não existe Pessoa associado a ConveniadaContatos.";
		}
		if (chave.equals("lyceum.ly_conveniada_contatos.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.conveniadacontatos")) {
 			if (!chave.equals(MensagemLyceum.get(chave))) 
 				return MensagemLyceum.get(chave);
 			else 
 				return "Alteração não permitida: não existe Pessoa associado a ConveniadaContatos.";
		}
	
		// A key that matches none of the branches comes back unchanged, so the caller still gets
		// the key text as its message.
		return chave;
	}
	
	/**
	 * Stops at the first empty required field, so only one message is raised; the order id,
	 * faculdade, pessoa, funcao decides which. The id is demanded only when validaIdentity is
	 * true, and validarCampos passes false for inserts.
	 */
	protected void validarNull(Ly_conveniada_contatos entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getId_conv_contatos()) && validaIdentity)
			throw new LyceumException(
				getErrorMessage("lyceum.ly_conveniada_contatos.cadastro.campo.id_conv_contatos.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getFaculdade()))
			throw new LyceumException(
				getErrorMessage("lyceum.ly_conveniada_contatos.cadastro.campo.faculdade.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getPessoa()))
			throw new LyceumException(
				getErrorMessage("lyceum.ly_conveniada_contatos.cadastro.campo.pessoa.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getFuncao()))
			throw new LyceumException(
				getErrorMessage("lyceum.ly_conveniada_contatos.cadastro.campo.funcao.nao.informado"));
	}
	
	
	protected void validarTamanhoCampos(Ly_conveniada_contatos entidade) {
		// Numeric fields are measured by the length of their decimal text, so a sign counts. For
		// example, 12345678901 (11 characters) is rejected and -123456789 (10 characters) passes.
		// Null values skip every check here; missing values are handled by validarNull.
		if (((entidade.getId_conv_contatos()) != null && 
			((entidade.getId_conv_contatos()).toString()).length() > 10))
				throw new LyceumException(
						getErrorMessage("lyceum.ly_conveniada_contatos.cadastro.tamanho.campo.id_conv_contatos.nao.permitido"));
		if ((entidade.getFaculdade() != null && 
			(entidade.getFaculdade()).length() > 20))
				throw new LyceumException(
						getErrorMessage("lyceum.ly_conveniada_contatos.cadastro.tamanho.campo.faculdade.nao.permitido"));
		if (((entidade.getPessoa()) != null && 
			((entidade.getPessoa()).toString()).length() > 10))
				throw new LyceumException(
						getErrorMessage("lyceum.ly_conveniada_contatos.cadastro.tamanho.campo.pessoa.nao.permitido"));
		if ((entidade.getFuncao() != null && 
			(entidade.getFuncao()).length() > 20))
				throw new LyceumException(
						getErrorMessage("lyceum.ly_conveniada_contatos.cadastro.tamanho.campo.funcao.nao.permitido"));
		// observacao may hold up to 2000 characters, the same size given for T_ALFAEXTRALARGE in
		// getDefinicaoColunas.
		if ((entidade.getObservacao() != null && 
			(entidade.getObservacao()).length() > 2000))
				throw new LyceumException(
						getErrorMessage("lyceum.ly_conveniada_contatos.cadastro.tamanho.campo.observacao.nao.permitido"));
	}
	
	
	/**
	 * Checks the record each operation works on: only the new one on insert, only the old one on
	 * removal, and both on update. On update the new record is checked first, so bad new values
	 * are reported before the old ones are looked at. Any other operation value checks nothing.
	 */
	protected void validarCampos(Ly_conveniada_contatos entidadeVelha, Ly_conveniada_contatos entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			// false, so an insert is accepted without an id; faculdade, pessoa and funcao are
			// still required.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Removal needs the old record's key to be non-null and found in the repository. An update
	 * looks up the new key only when it is non-null, so a null new key passes. Inserts are not
	 * checked here.
	 */
	protected void validarPrimaryKey(Ly_conveniada_contatos entidadeVelha, Ly_conveniada_contatos entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_conveniada_contatos.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_conveniada_contatos.cadastro.conveniadacontatos.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // existePK is given the entity class so the repository knows which table the key
            // belongs to.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_conveniada_contatos.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_conveniada_contatos.cadastro.conveniadacontatos.nao.cadastrado"));
            }	
        }
	}
	
	
	/**
	 * Skips the lookup when the new faculdade is null, or on update when it equals the old value,
	 * so an unchanged reference costs no query. Otherwise a matching LY_CONVENIADA row must exist.
	 * Example: an update from 'A' to 'A' returns at once, while 'A' to 'B' queries with :faculdade
	 * bound to 'B'. On update entidadeVelha must be non-null.
	 */
	protected void validarForeignKeyFkLyConvContatLyConv(Ly_conveniada_contatos entidadeVelha, Ly_conveniada_contatos entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getFaculdade() == null) return; 
			if (operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getFaculdade()).equals(entidadeVelha.getFaculdade())) return; 
			// SELECT DISTINCT 1 only tests whether a row exists; the value is bound through the
			// named parameter in the map, not concatenated into the text.
			String query = " SELECT DISTINCT 1 FROM LY_CONVENIADA WHERE " +  " LY_CONVENIADA.FACULDADE = :faculdade ";
			Map<String,Object> params = new HashMap<String, Object>();
			params.put("faculdade", entidadeNova.getFaculdade());
			// The message key is built from the lower-cased operation text, which must read
			// insercao or alteracao to hit a specific message in getErrorMessage; any other text
			// makes the raw key the message.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_conveniada_contatos.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.conveniada.associado.a.conveniadacontatos"));
		}
	}
	
	/**
	 * Same pattern as the faculdade check, against LY_FUNCAO.FUNCAO: a null or unchanged funcao
	 * skips the query.
	 */
	protected void validarForeignKeyFkLyConvContatLyFuncao(Ly_conveniada_contatos entidadeVelha, Ly_conveniada_contatos entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getFuncao() == null) return; 
			if (operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getFuncao()).equals(entidadeVelha.getFuncao())) return; 
			String query = " SELECT DISTINCT 1 FROM LY_FUNCAO WHERE " +  " LY_FUNCAO.FUNCAO = :funcao ";
			Map<String,Object> params = new HashMap<String, Object>();
			params.put("funcao", entidadeNova.getFuncao());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_conveniada_contatos.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.funcao.associado.a.conveniadacontatos"));
		}
	}
	
	/**
	 * Same pattern against LY_PESSOA.PESSOA. pessoa is numeric, so the unchanged test compares the
	 * boxed values with equals rather than by reference.
	 */
	protected void validarForeignKeyFkLyConvContatLyPess(Ly_conveniada_contatos entidadeVelha, Ly_conveniada_contatos entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPessoa() == null) return; 
			if (operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getPessoa()).equals(entidadeVelha.getPessoa())) return; 
			String query = " SELECT DISTINCT 1 FROM LY_PESSOA WHERE " +  " LY_PESSOA.PESSOA = :pessoa ";
			Map<String,Object> params = new HashMap<String, Object>();
			params.put("pessoa", entidadeNova.getPessoa());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_conveniada_contatos.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.pessoa.associado.a.conveniadacontatos"));
		}
	}
	
	
	/**
	 * Runs the three lookups in a fixed order: conveniada, then funcao, then pessoa. The first
	 * missing reference throws, so the later ones are not checked.
	 */
	protected void validarForeignKey(Ly_conveniada_contatos entidadeVelha, Ly_conveniada_contatos entidadeNova, OperacaoDAO operacao) {
	
		validarForeignKeyFkLyConvContatLyConv(entidadeVelha, entidadeNova, operacao);
	
		validarForeignKeyFkLyConvContatLyFuncao(entidadeVelha, entidadeNova, operacao);
	
		validarForeignKeyFkLyConvContatLyPess(entidadeVelha, entidadeNova, operacao);
	
	}
	
	/**
	 * Runs the pre-insert procedure if it exists; otherwise returns null and leaves the record
	 * untouched. Parameter 1 is an output slot for error text. Parameters 2 to 6 carry id,
	 * faculdade, pessoa, funcao and observacao both in and out, and after the call the record is
	 * overwritten with what the procedure returned, so the procedure can rewrite any of the five
	 * fields.
	 */
	@Override
	protected String executePrI(Ly_conveniada_contatos entidade) {
    	if (!existeEP("a_APrI_LY_CONVENIADA_CONTATOS")) return null;
    	// try-with-resources closes only the statement; the connection comes from the repository
    	// and is left open.
    	Connection conn = getRepositorio().getConnection();
    	// erro starts empty, but every successful path replaces it with slot 1 and every failure
    	// throws, so the empty value is never returned.
    	String erro = "";
	    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONVENIADA_CONTATOS(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// Numeric fields go to the NUMERIC parameters as BigDecimal built from the long value;
			// a null field is sent as SQL NULL.
			stmt.setBigDecimal(2, ((entidade.getId_conv_contatos() != null) ? new BigDecimal(entidade.getId_conv_contatos().longValue()) : null));
			stmt.setString(3, entidade.getFaculdade());
			stmt.setBigDecimal(4, ((entidade.getPessoa() != null) ? new BigDecimal(entidade.getPessoa().longValue()) : null));
			stmt.setString(5, entidade.getFuncao());
			stmt.setString(6, entidade.getObservacao());
			// Registering slots 2 to 6 as output as well as setting them makes them in/out
			// parameters, which is what allows the values to be read back after execute.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.execute();
			// The procedure's error text is returned to the caller, not thrown here.
			erro = stmt.getString(1);					
			// getLong returns 0 when the procedure hands back NULL, so a person that comes back
			// NULL is written to the entity as 0. A NULL id stays null.
			entidade.setId_conv_contatos(stmt.getObject(2) == null ? null : stmt.getLong(2));
			entidade.setFaculdade(stmt.getString(3));
			entidade.setPessoa(stmt.getLong(4));
			entidade.setFuncao(stmt.getString(5));
			entidade.setObservacao(stmt.getString(6));
			return erro;							
		} catch (SQLException e) {
			// Any SQLException, whatever its error code, is rethrown as a
			// TechneApplicationException carrying the driver's message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());	
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Post-insert procedure: the same five values go in, but only the error slot is registered as
	 * output. The record is therefore left unchanged and only the error text, or null when the
	 * procedure is absent, comes back.
	 */
	@Override
	protected String executePoI(Ly_conveniada_contatos entidade) {
    	if (!existeEP("a_APoI_LY_CONVENIADA_CONTATOS")) return null;
    	Connection conn = getRepositorio().getConnection();
    	String erro = "";
	    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONVENIADA_CONTATOS(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, ((entidade.getId_conv_contatos() != null) ? new BigDecimal(entidade.getId_conv_contatos().longValue()) : null));
			stmt.setString(3, entidade.getFaculdade());
			stmt.setBigDecimal(4, ((entidade.getPessoa() != null) ? new BigDecimal(entidade.getPessoa().longValue()) : null));
			stmt.setString(5, entidade.getFuncao());
			stmt.setString(6, entidade.getObservacao());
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
	    // Reached only when execute succeeds, since the catch block always throws.
	    return erro;							

	}

	/**
	 * Pre-update procedure with eleven parameters. Slot 1 is the error output, 2 to 6 are the old
	 * values (input only), and 7 to 11 are the new values, which are in/out and copied back into
	 * entidadeNova. The method takes the new record first, but the call passes the old values
	 * first.
	 */
	@Override
	protected String executePrU(Ly_conveniada_contatos entidadeNova, Ly_conveniada_contatos entidadeVelha) {
    	if (!existeEP("a_APrU_LY_CONVENIADA_CONTATOS")) return null;
    	Connection conn = getRepositorio().getConnection();
    	String erro = "";
	    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONVENIADA_CONTATOS(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// The old values in slots 2 to 6 are never registered as output and never read back.
			stmt.setBigDecimal(2, ((entidadeVelha.getId_conv_contatos() != null) ? new BigDecimal(entidadeVelha.getId_conv_contatos().longValue()) : null));
			stmt.setString(3, entidadeVelha.getFaculdade());
			stmt.setBigDecimal(4, ((entidadeVelha.getPessoa() != null) ? new BigDecimal(entidadeVelha.getPessoa().longValue()) : null));
			stmt.setString(5, entidadeVelha.getFuncao());
			stmt.setString(6, entidadeVelha.getObservacao());
			stmt.setBigDecimal(7, ((entidadeNova.getId_conv_contatos() != null) ? new BigDecimal(entidadeNova.getId_conv_contatos().longValue()) : null));
			stmt.setString(8, entidadeNova.getFaculdade());
			stmt.setBigDecimal(9, ((entidadeNova.getPessoa() != null) ? new BigDecimal(entidadeNova.getPessoa().longValue()) : null));
			stmt.setString(10, entidadeNova.getFuncao());
			stmt.setString(11, entidadeNova.getObservacao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);					
			// A NULL id or person from the procedure becomes 0 here.
			entidadeNova.setId_conv_contatos(stmt.getLong(7));
			entidadeNova.setFaculdade(stmt.getString(8));
			entidadeNova.setPessoa(stmt.getLong(9));
			entidadeNova.setFuncao(stmt.getString(10));
			entidadeNova.setObservacao(stmt.getString(11));
			return erro;							
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());	
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	/**
	 * Post-update procedure: the same old-then-new layout of eleven parameters as the pre-update
	 * call, but only the error slot is read back, so neither record changes.
	 */
	@Override
	protected String executePoU(Ly_conveniada_contatos entidadeNova, Ly_conveniada_contatos entidadeVelha) {
    	if (!existeEP("a_APoU_LY_CONVENIADA_CONTATOS")) return null;
    	Connection conn = getRepositorio().getConnection();
    	String erro = "";
	    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONVENIADA_CONTATOS(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, ((entidadeVelha.getId_conv_contatos() != null) ? new BigDecimal(entidadeVelha.getId_conv_contatos().longValue()) : null));
			stmt.setString(3, entidadeVelha.getFaculdade());
			stmt.setBigDecimal(4, ((entidadeVelha.getPessoa() != null) ? new BigDecimal(entidadeVelha.getPessoa().longValue()) : null));
			stmt.setString(5, entidadeVelha.getFuncao());
			stmt.setString(6, entidadeVelha.getObservacao());
			stmt.setBigDecimal(7, ((entidadeNova.getId_conv_contatos() != null) ? new BigDecimal(entidadeNova.getId_conv_contatos().longValue()) : null));
			stmt.setString(8, entidadeNova.getFaculdade());
			stmt.setBigDecimal(9, ((entidadeNova.getPessoa() != null) ? new BigDecimal(entidadeNova.getPessoa().longValue()) : null));
			stmt.setString(10, entidadeNova.getFuncao());
			stmt.setString(11, entidadeNova.getObservacao());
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
	 * Pre-delete procedure: the same in/out layout as the pre-insert call, and the record is
	 * overwritten with the values the procedure returns.
	 */
	@Override
	protected String executePrD(Ly_conveniada_contatos entidade) {
    	if (!existeEP("a_APrD_LY_CONVENIADA_CONTATOS")) return null;
    	Connection conn = getRepositorio().getConnection();
    	String erro = "";
	    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONVENIADA_CONTATOS(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, ((entidade.getId_conv_contatos() != null) ? new BigDecimal(entidade.getId_conv_contatos().longValue()) : null));
			stmt.setString(3, entidade.getFaculdade());
			stmt.setBigDecimal(4, ((entidade.getPessoa() != null) ? new BigDecimal(entidade.getPessoa().longValue()) : null));
			stmt.setString(5, entidade.getFuncao());
			stmt.setString(6, entidade.getObservacao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);					
			// getLong turns a NULL id or pessoa into 0 here, as in the update path; the pre-insert
			// read keeps a NULL id as null.
			entidade.setId_conv_contatos(stmt.getLong(2));
			entidade.setFaculdade(stmt.getString(3));
			entidade.setPessoa(stmt.getLong(4));
			entidade.setFuncao(stmt.getString(5));
			entidade.setObservacao(stmt.getString(6));
			return erro;							
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());	
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Post-delete procedure: only the error text comes back and the record is not changed. Returns
	 * null when the procedure is absent.
	 */
	@Override
	protected String executePoD(Ly_conveniada_contatos entidade) {
    	if (!existeEP("a_APoD_LY_CONVENIADA_CONTATOS")) return null;
    	Connection conn = getRepositorio().getConnection();
    	String erro = "";
	    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONVENIADA_CONTATOS(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, ((entidade.getId_conv_contatos() != null) ? new BigDecimal(entidade.getId_conv_contatos().longValue()) : null));
			stmt.setString(3, entidade.getFaculdade());
			stmt.setBigDecimal(4, ((entidade.getPessoa() != null) ? new BigDecimal(entidade.getPessoa().longValue()) : null));
			stmt.setString(5, entidade.getFuncao());
			stmt.setString(6, entidade.getObservacao());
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
	
	
}
