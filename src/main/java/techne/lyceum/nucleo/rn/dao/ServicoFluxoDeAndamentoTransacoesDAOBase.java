/*
 * Validates and persists rows of the LY_FLUXO_DE_ANDAMENTO_TRANSACOES table, describing its six
 * columns and their size limits. Entity checks run in layers: validarCampos checks required fields
 * and lengths, validarPrimaryKey checks the key against the repository, and validarForeignKey
 * checks that the servico and passo pair exists in LY_FLUXO_DE_ANDAMENTO. Each failure is thrown
 * as a LyceumException whose text comes from getErrorMessage, which prefers a MensagemLyceum
 * translation and falls back to a built-in Portuguese sentence. Six stored-procedure hooks are
 * each skipped when their procedure does not exist. Three of them (PrI, PrU, PrD) copy the
 * procedure's output values back into an entity, and the other three return only an error text.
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
import techne.lyceum.nucleo.tabela.Ly_fluxo_de_andamento_transacoes;

/**
 * Table-specific rules live here, while getRepositorio and existeEP, used throughout, are
 * inherited from ServicoDAO.
 */
public abstract class ServicoFluxoDeAndamentoTransacoesDAOBase extends ServicoDAO<Ly_fluxo_de_andamento_transacoes> {      


	
    
   /**
    * The same table name is the suffix of all six stored-procedure names below, so a rename here
    * must be mirrored there.
    */
   public String getTabela() {
	        return "LY_FLUXO_DE_ANDAMENTO_TRANSACOES";
   }
   
   	/**
    * Retorna uma lista de colunas definindo os campos da tabela.
   	 *
   	 * @return List<DataMap> de nomeColuna e tipoColuna
   	 */
   	public List<DataMap> getDefinicaoColunas() {

   			// Entries are added in column order, the same order in which the procedure calls bind
   			// fields in positions 2 to 7. The tamanhoColuna values match the limits enforced by
   			// validarTamanhoCampos.
   			List<DataMap> listaColunas = new ArrayList<DataMap>();

   			DataMap servico = new DataMap();
   			servico.put("nomeColuna", "SERVICO");
   			servico.put("tipoColuna", "T_CODIGO");
			servico.put("tamanhoColuna", 20);
   			listaColunas.add(servico);
			
   			DataMap passo = new DataMap();
   			passo.put("nomeColuna", "PASSO");
   			// PASSO and ORDEM have size 3 measured in digits, because validarTamanhoCampos
   			// compares the length of their decimal text.
   			passo.put("tipoColuna", "T_NUMERO_PEQUENO");
			passo.put("tamanhoColuna", 3);
   			listaColunas.add(passo);
			
   			DataMap ordem = new DataMap();
   			ordem.put("nomeColuna", "ORDEM");
   			ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
			ordem.put("tamanhoColuna", 3);
   			listaColunas.add(ordem);
			
   			DataMap transacao = new DataMap();
   			transacao.put("nomeColuna", "TRANSACAO");
   			transacao.put("tipoColuna", "T_ALFALARGE");
			transacao.put("tamanhoColuna", 100);
   			listaColunas.add(transacao);
			
   			DataMap texto_link = new DataMap();
   			texto_link.put("nomeColuna", "TEXTO_LINK");
   			texto_link.put("tipoColuna", "T_ALFALARGE");
			texto_link.put("tamanhoColuna", 100);
   			listaColunas.add(texto_link);
			
   			DataMap instrucoes = new DataMap();
   			instrucoes.put("nomeColuna", "INSTRUCOES");
   			// INSTRUCOES gets no required-field check in validarNull, so it may be left empty;
   			// only its 255-character limit is enforced.
   			instrucoes.put("tipoColuna", "T_ALFA_HUGE");
			instrucoes.put("tamanhoColuna", 255);
   			listaColunas.add(instrucoes);
		
   			return listaColunas;
   	}
	
	
	/**
	 * Maps a message key to user text. For each known key it asks MensagemLyceum for a translation
	 * and treats a result equal to the key as no translation, returning the hard-coded Portuguese
	 * sentence instead. For example, if the lookup for the servico-missing key returns that same
	 * key, the caller gets Campo servico não informado.
	 */
	public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.campo.servico.nao.informado")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))
    			return MensagemLyceum.get(chave);
    		else
    			return "Campo servico não informado.";
        }
        if (chave.equals("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.tamanho.campo.servico.nao.permitido")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))
    			return MensagemLyceum.get(chave);
    		else
    			return "Tamanho do campo servico não permitido.";
        }

        if (chave.equals("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.campo.passo.nao.informado")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))
    			return MensagemLyceum.get(chave);
    		else
    			return "Campo passo não informado.";
        }
        if (chave.equals("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.tamanho.campo.passo.nao.permitido")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))
    			return MensagemLyceum.get(chave);
    		else
    			return "Tamanho do campo passo não permitido.";
        }

        if (chave.equals("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.campo.ordem.nao.informado")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))
    			return MensagemLyceum.get(chave);
    		else
    			return "Campo ordem não informado.";
        }
        if (chave.equals("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.tamanho.campo.ordem.nao.permitido")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))
    			return MensagemLyceum.get(chave);
    		else
    			return "Tamanho do campo ordem não permitido.";
        }

        if (chave.equals("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.campo.transacao.nao.informado")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))
    			return MensagemLyceum.get(chave);
    		else
    			return "Campo transacao não informado.";
        }
        if (chave.equals("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.tamanho.campo.transacao.nao.permitido")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))
    			return MensagemLyceum.get(chave);
    		else
    			return "Tamanho do campo transacao não permitido.";
        }

        if (chave.equals("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.campo.texto_link.nao.informado")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))
    			return MensagemLyceum.get(chave);
    		else
    			return "Campo texto_link não informado.";
        }
        if (chave.equals("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.tamanho.campo.texto_link.nao.permitido")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))
    			return MensagemLyceum.get(chave);
    		else
    			return "Tamanho do campo texto_link não permitido.";
        }


        // Instrucoes has only a size message and no not-informed key, since validarNull never
        // checks that field.
        if (chave.equals("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.tamanho.campo.instrucoes.nao.permitido")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))
    			return MensagemLyceum.get(chave);
    		else
    			return "Tamanho do campo instrucoes não permitido.";
        }

        if (chave.equals("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.fluxodeandamentotransacoes.nao.cadastrado")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))
    			return MensagemLyceum.get(chave);
    		else
    			return "FluxoDeAndamentoTransacoes não cadastrado.";
       } 
        if (chave.equals("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.fluxodeandamentotransacoes.ja.cadastrado")) {
     		if (!chave.equals(MensagemLyceum.get(chave)))
    			return MensagemLyceum.get(chave);
     		else
     			return "FluxoDeAndamentoTransacoes já cadastrado."; 
       }
        // The insertion and alteration keys are not written literally elsewhere:
        // validarForeignKeyFkFluxAndTransFluxAnd builds them at run time from the lowercased
        // operation text.
        if (chave.equals("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.insercao.nao.permitida.nao.existe.fluxodeandamento.associado.a.fluxodeandamentotransacoes")) {
     		if (!chave.equals(MensagemLyceum.get(chave)))
    			return MensagemLyceum.get(chave);
     		else
     			return "Inserção não permitida: não existe FluxoDeAndamento associado a FluxoDeAndamentoTransacoes.";
       }
        if (chave.equals("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.alteracao.nao.permitida.nao.existe.fluxodeandamento.associado.a.fluxodeandamentotransacoes")) {
     		if (!chave.equals(MensagemLyceum.get(chave)))
    			return MensagemLyceum.get(chave);
     		else
     			return "Alteração não permitida: não existe FluxoDeAndamento associado a FluxoDeAndamentoTransacoes.";
       }


		// Any key not matched above, including a run-time key built from an operation text other
		// than insercao or alteracao, is returned as the message itself.
		return chave;
   	}
	
    /**
     * Throws on the first required field found missing, checking in the order servico, passo,
     * ordem, transacao, texto_link, so each call reports at most one error.
     */
    protected void validarNull(Ly_fluxo_de_andamento_transacoes entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getServico()))
    			throw new LyceumException(getErrorMessage("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.campo.servico.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getPasso()))
    			throw new LyceumException(getErrorMessage("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.campo.passo.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getOrdem()))
    			throw new LyceumException(getErrorMessage("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.campo.ordem.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getTransacao()))
    			throw new LyceumException(getErrorMessage("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.campo.transacao.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getTexto_link()))
    			throw new LyceumException(getErrorMessage("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.campo.texto_link.nao.informado"));

	}

    /**
     * Null fields are skipped here and left to validarNull. Text fields are limited by character
     * count, while passo and ordem are limited by the length of their decimal text. So 999 passes,
     * but 1000 and -100 both give four characters and fail.
     */
    protected void validarTamanhoCampos(Ly_fluxo_de_andamento_transacoes entidade) {
        if (entidade.getServico() != null && entidade.getServico().length() > 20)
    			throw new LyceumException(getErrorMessage("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.tamanho.campo.servico.nao.permitido"));

        if (entidade.getPasso() != null && entidade.getPasso().toString().length() > 3)
    			throw new LyceumException(getErrorMessage("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.tamanho.campo.passo.nao.permitido"));

        if (entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 3)
    			throw new LyceumException(getErrorMessage("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.tamanho.campo.ordem.nao.permitido"));

        if (entidade.getTransacao() != null && entidade.getTransacao().length() > 100)
    			throw new LyceumException(getErrorMessage("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.tamanho.campo.transacao.nao.permitido"));

        if (entidade.getTexto_link() != null && entidade.getTexto_link().length() > 100)
    			throw new LyceumException(getErrorMessage("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.tamanho.campo.texto_link.nao.permitido"));

        if (entidade.getInstrucoes() != null && entidade.getInstrucoes().length() > 255)
    			throw new LyceumException(getErrorMessage("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.tamanho.campo.instrucoes.nao.permitido"));

	}


	/**
	 * Required-field checks run before size checks, so a missing field reports não informado
	 * rather than a size error. Insertion checks only the new entity and removal only the old one.
	 * Alteration checks the new entity first, so its errors are raised before any in the stored
	 * entity. Other operation values are not checked.
	 */
	protected void validarCampos(Ly_fluxo_de_andamento_transacoes entidadeVelha, Ly_fluxo_de_andamento_transacoes entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO) {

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
	     * On removal, the old key must be set and stored. On alteration, the call fails when the
	     * new key is set but not stored. On insertion, it fails when the new key is set and
	     * already stored. A null new key passes for both alteration and insertion.
	     */
	    protected void validarPrimaryKey(Ly_fluxo_de_andamento_transacoes entidadeVelha, Ly_fluxo_de_andamento_transacoes entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
		
		   if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_fluxo_de_andamento_transacoes.class))
		   			throw new LyceumException(getErrorMessage("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.fluxodeandamentotransacoes.nao.cadastrado"));

		} else if (operacao == OperacaoDAO.ALTERACAO) {
		
		   if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_fluxo_de_andamento_transacoes.class))
		   			throw new LyceumException(getErrorMessage("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.fluxodeandamentotransacoes.nao.cadastrado"));

		} else if (operacao == OperacaoDAO.INSERCAO) {
		   
		   if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_fluxo_de_andamento_transacoes.class))
		   			throw new LyceumException(getErrorMessage("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.fluxodeandamentotransacoes.ja.cadastrado"));		
		}
	}

    /**
     * Requires the new entity's servico and passo pair to exist in LY_FLUXO_DE_ANDAMENTO for
     * insertion and alteration; removal is not checked. The lookup is skipped when either value is
     * null, since validarNull reports those. It is also skipped on alteration when both values
     * equal the old ones, so an unchanged reference is not queried again.
     */
    protected void validarForeignKeyFkFluxAndTransFluxAnd(Ly_fluxo_de_andamento_transacoes entidadeVelha, Ly_fluxo_de_andamento_transacoes entidadeNova, OperacaoDAO operacao) {
			if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
				
				// FK fkFluxAndTransFluxAnd Ly_fluxo_de_andamento_transacoes -> Ly_fluxo_de_andamento 
				// refcampos [servico, passo] [servico, passo]
				
				// entidade classe deve possuir todo o PK valorada 
				if (entidadeNova.getServico() == null || entidadeNova.getPasso() == null)
						return;
				
				// FK nao alterada
				if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getServico().equals(entidadeVelha.getServico()) && entidadeNova.getPasso().equals(entidadeVelha.getPasso()))
						return;
				
                // The query only tests existence, and SELECT DISTINCT 1 yields at most one row.
                // Values go in a separate map keyed by the :servico and :passo placeholder names.
                StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_FLUXO_DE_ANDAMENTO");
                query.append(" WHERE ").append(" LY_FLUXO_DE_ANDAMENTO.SERVICO = :servico ");
                query.append(" AND ").append(" LY_FLUXO_DE_ANDAMENTO.PASSO = :passo ");
				Map<String, Object> params  = new HashMap<String, Object>();

				params.put("servico", entidadeNova.getServico());
				params.put("passo", entidadeNova.getPasso());

				// On failure the message key embeds the lowercased operation text. For example,
				// text that lowercases to alteracao yields the alteracao.nao.permitida key that
				// getErrorMessage knows.
				if (!getRepositorio().existeRegistroSql(query.toString(), params))
					throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_fluxo_de_andamento_transacoes.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.fluxodeandamento.associado.a.fluxodeandamentotransacoes").toString()));
			}
	}


	
	    /**
	     * Runs every foreign-key check of this table; there is one, so this only delegates.
	     */
	    protected void validarForeignKey(Ly_fluxo_de_andamento_transacoes entidadeVelha, Ly_fluxo_de_andamento_transacoes entidadeNova, OperacaoDAO operacao) {
		    validarForeignKeyFkFluxAndTransFluxAnd(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Calls the insertion procedure with the entity's fields and copies all six returned field
	 * values back into the entity, so changes made by the procedure reach the caller. Returns the
	 * text of parameter 1, which carries the procedure's error message.
	 */
	protected String executePrI(Ly_fluxo_de_andamento_transacoes entidade) {

	    // When existeEP reports no such procedure, no call is made and null is returned, which
	    // callers can tell apart from the error text read from parameter 1.
	    if (!existeEP("a_APrI_LY_FLUXO_DE_ANDAMENTO_TRANSACOES"))
			return null;

		// The connection comes from the repository and is not closed here; only the statement is
		// closed by the try block.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_FLUXO_DE_ANDAMENTO_TRANSACOES(?,?,?,?,?,?,?)}")) {

			// Parameter 1 is bound as null and also registered as output, so it starts empty and
			// carries back the procedure's error text.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getServico());
			// Short values are widened to BigDecimal for NUMERIC binding, so passo 5 becomes
			// BigDecimal 5; a null field is bound as SQL null.
			stmt.setBigDecimal(3, entidade.getPasso() != null ? new BigDecimal(entidade.getPasso().shortValue()) : null);
			stmt.setBigDecimal(4, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
			stmt.setString(5, entidade.getTransacao());
			stmt.setString(6, entidade.getTexto_link());
			stmt.setString(7, entidade.getInstrucoes());

			// Registering every position as output as well as input makes all seven parameters
			// INOUT.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);

	        stmt.execute();
		 	erro = stmt.getString(1);
            entidade.setServico(stmt.getString(2));
            // JDBC getShort yields 0 for an SQL null, so a null passo or ordem returned by the
            // procedure becomes 0 in the entity.
            entidade.setPasso(stmt.getShort(3));
            entidade.setOrdem(stmt.getShort(4));
            entidade.setTransacao(stmt.getString(5));
            entidade.setTexto_link(stmt.getString(6));
            entidade.setInstrucoes(stmt.getString(7));

			return erro;

        } catch (SQLException e) {
				// Any SQLException, whatever its vendor error code, is rethrown as
				// TechneApplicationException with the driver's message.
				if (e.getErrorCode() > 50000)
					throw new TechneApplicationException(e.getMessage());	
				else
					throw new TechneApplicationException(e.getMessage()); 
		}
	}
	/**
	 * Uses the same binding as executePrI, but only parameter 1 is output. The procedure can
	 * report an error text, but none of its field values reach the entity.
	 */
	protected String executePoI(Ly_fluxo_de_andamento_transacoes entidade) {

	    if (!existeEP("a_APoI_LY_FLUXO_DE_ANDAMENTO_TRANSACOES"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_FLUXO_DE_ANDAMENTO_TRANSACOES(?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getServico());
			stmt.setBigDecimal(3, entidade.getPasso() != null ? new BigDecimal(entidade.getPasso().shortValue()) : null);
			stmt.setBigDecimal(4, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
			stmt.setString(5, entidade.getTransacao());
			stmt.setString(6, entidade.getTexto_link());
			stmt.setString(7, entidade.getInstrucoes());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

	        stmt.execute();
		 	erro = stmt.getString(1);
			return erro;

        } catch (SQLException e) {
				if (e.getErrorCode() > 50000)
					throw new TechneApplicationException(e.getMessage());	
				else
					throw new TechneApplicationException(e.getMessage()); 
		}
	}
	
	/**
	 * Passes the stored entity in positions 2 to 7 and the new entity in 8 to 13. Only parameter 1
	 * and the new-entity positions are output, so returned values update entidadeNova alone and
	 * entidadeVelha is input only.
	 */
	protected String executePrU(Ly_fluxo_de_andamento_transacoes entidadeNova, Ly_fluxo_de_andamento_transacoes entidadeVelha) {

	    if (!existeEP("a_APrU_LY_FLUXO_DE_ANDAMENTO_TRANSACOES"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
        // The thirteen placeholders are the error text, six old fields and six new fields.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_FLUXO_DE_ANDAMENTO_TRANSACOES(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getServico());
			stmt.setBigDecimal(3, entidadeVelha.getPasso() != null ? new BigDecimal(entidadeVelha.getPasso().shortValue()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);
			stmt.setString(5, entidadeVelha.getTransacao());
			stmt.setString(6, entidadeVelha.getTexto_link());
			stmt.setString(7, entidadeVelha.getInstrucoes());
			stmt.setString(8, entidadeNova.getServico());
			stmt.setBigDecimal(9, entidadeNova.getPasso() != null ? new BigDecimal(entidadeNova.getPasso().shortValue()) : null);
			stmt.setBigDecimal(10, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);
			stmt.setString(11, entidadeNova.getTransacao());
			stmt.setString(12, entidadeNova.getTexto_link());
			stmt.setString(13, entidadeNova.getInstrucoes());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);

	        stmt.execute();
		 	erro = stmt.getString(1);
            entidadeNova.setServico(stmt.getString(8));
            // As in executePrI, an SQL null returned here becomes 0 in passo or ordem.
            entidadeNova.setPasso(stmt.getShort(9));
            entidadeNova.setOrdem(stmt.getShort(10));
            entidadeNova.setTransacao(stmt.getString(11));
            entidadeNova.setTexto_link(stmt.getString(12));
            entidadeNova.setInstrucoes(stmt.getString(13));

			return erro;

        } catch (SQLException e) {
				if (e.getErrorCode() > 50000)
					throw new TechneApplicationException(e.getMessage());	
				else
					throw new TechneApplicationException(e.getMessage()); 
		}
	}
	/**
	 * Makes the same thirteen-parameter call as executePrU but returns only the error text,
	 * leaving both entities unchanged.
	 */
	protected String executePoU(Ly_fluxo_de_andamento_transacoes entidadeNova, Ly_fluxo_de_andamento_transacoes entidadeVelha) {

	    if (!existeEP("a_APoU_LY_FLUXO_DE_ANDAMENTO_TRANSACOES"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_FLUXO_DE_ANDAMENTO_TRANSACOES(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getServico());
			stmt.setBigDecimal(3, entidadeVelha.getPasso() != null ? new BigDecimal(entidadeVelha.getPasso().shortValue()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);
			stmt.setString(5, entidadeVelha.getTransacao());
			stmt.setString(6, entidadeVelha.getTexto_link());
			stmt.setString(7, entidadeVelha.getInstrucoes());
			stmt.setString(8, entidadeNova.getServico());
			stmt.setBigDecimal(9, entidadeNova.getPasso() != null ? new BigDecimal(entidadeNova.getPasso().shortValue()) : null);
			stmt.setBigDecimal(10, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);
			stmt.setString(11, entidadeNova.getTransacao());
			stmt.setString(12, entidadeNova.getTexto_link());
			stmt.setString(13, entidadeNova.getInstrucoes());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

	        stmt.execute();
		 	erro = stmt.getString(1);
			return erro;

        } catch (SQLException e) {
				if (e.getErrorCode() > 50000)
					throw new TechneApplicationException(e.getMessage());	
				else
					throw new TechneApplicationException(e.getMessage()); 
		}
	}
	
	/**
	 * Mirrors executePrI for deletion: all seven positions are INOUT, and the returned values are
	 * copied back into the entity before the error text is returned.
	 */
	protected String executePrD(Ly_fluxo_de_andamento_transacoes entidade) {

	    if (!existeEP("a_APrD_LY_FLUXO_DE_ANDAMENTO_TRANSACOES"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_FLUXO_DE_ANDAMENTO_TRANSACOES(?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getServico());
			stmt.setBigDecimal(3, entidade.getPasso() != null ? new BigDecimal(entidade.getPasso().shortValue()) : null);
			stmt.setBigDecimal(4, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
			stmt.setString(5, entidade.getTransacao());
			stmt.setString(6, entidade.getTexto_link());
			stmt.setString(7, entidade.getInstrucoes());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);

	        stmt.execute();
		 	erro = stmt.getString(1);
            entidade.setServico(stmt.getString(2));
            entidade.setPasso(stmt.getShort(3));
            entidade.setOrdem(stmt.getShort(4));
            entidade.setTransacao(stmt.getString(5));
            entidade.setTexto_link(stmt.getString(6));
            entidade.setInstrucoes(stmt.getString(7));

			return erro;

        } catch (SQLException e) {
				if (e.getErrorCode() > 50000)
					throw new TechneApplicationException(e.getMessage());	
				else
					throw new TechneApplicationException(e.getMessage()); 
		}
	}
	/**
	 * Deletion counterpart of executePoI: binds the entity's fields and returns only the
	 * procedure's error text, or null when the procedure does not exist.
	 */
	protected String executePoD(Ly_fluxo_de_andamento_transacoes entidade) {

	    if (!existeEP("a_APoD_LY_FLUXO_DE_ANDAMENTO_TRANSACOES"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_FLUXO_DE_ANDAMENTO_TRANSACOES(?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getServico());
			stmt.setBigDecimal(3, entidade.getPasso() != null ? new BigDecimal(entidade.getPasso().shortValue()) : null);
			stmt.setBigDecimal(4, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
			stmt.setString(5, entidade.getTransacao());
			stmt.setString(6, entidade.getTexto_link());
			stmt.setString(7, entidade.getInstrucoes());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

	        stmt.execute();
		 	erro = stmt.getString(1);
			return erro;

        } catch (SQLException e) {
				if (e.getErrorCode() > 50000)
					throw new TechneApplicationException(e.getMessage());	
				else
					throw new TechneApplicationException(e.getMessage()); 
		}
	}

}
