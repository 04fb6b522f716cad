/*
 * Adds table-specific rules for LY_LOG_PROCESSOS rows to the generic ServicoDAO. It supplies the
 * table name and column metadata, plus validation that throws LyceumException with text from
 * getErrorMessage. It also has six hooks around insert, update and delete that each call an
 * optional stored procedure, but only when existeEP finds that procedure by name. The executePrI,
 * executePrU and executePrD hooks copy the procedure's output parameters back into an entity. The
 * three Po hooks only read back the status string in parameter 1. Every hook turns a SQLException
 * into a TechneApplicationException.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_log_processos;

/**
 * Abstract, so a concrete subclass is needed. Everything here is stateless apart from the
 * repository and connection it gets from the base class.
 */
public abstract class ServicoLogProcessosDAOBase extends ServicoDAO<Ly_log_processos>
{
    public String getTabela() {
    	return "LY_LOG_PROCESSOS";
    }
	
	/**
	 * Builds a new list on each call, with one map per column in table order, using the keys
	 * nomeColuna, tipoColuna and tamanhoColuna. The sizes 15, 50, 20 and 2000 match the limits in
	 * validarTamanhoCampos. DATA's size of 23 has no length check there.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap id_log_processos = new DataMap();
		id_log_processos.put("nomeColuna","ID_LOG_PROCESSOS");
		id_log_processos.put("tipoColuna","T_NUMERO_GRANDE");
		id_log_processos.put("tamanhoColuna", 15);
		listaColunas.add(id_log_processos);
		DataMap processo = new DataMap();
		processo.put("nomeColuna","PROCESSO");
		processo.put("tipoColuna","T_ALFAMEDIUM");
		processo.put("tamanhoColuna", 50);
		listaColunas.add(processo);
		DataMap data = new DataMap();
		data.put("nomeColuna","DATA");
		data.put("tipoColuna","T_DATA");
		data.put("tamanhoColuna", 23);
		listaColunas.add(data);
		DataMap usuario = new DataMap();
		usuario.put("nomeColuna","USUARIO");
		usuario.put("tipoColuna","T_CODIGO");
		usuario.put("tamanhoColuna", 20);
		listaColunas.add(usuario);
		DataMap mensagem = new DataMap();
		mensagem.put("nomeColuna","MENSAGEM");
		mensagem.put("tipoColuna","T_ALFAEXTRALARGE");
		mensagem.put("tamanhoColuna", 2000);
		listaColunas.add(mensagem);		
		return listaColunas;
	}
	
    /**
     * Maps a message key to display text. For each of the ten known keys it asks MensagemLyceum
     * first and uses the built-in Portuguese text only when the lookup gives back the key itself.
     * Any other key is returned unchanged. For example, the processo "nao.informado" key with no
     * catalog entry yields "Campo processo não informado.". chave must not be null, because
     * chave.equals is called on it.
     */
    public String getErrorMessage(String chave)
    {        
        if (chave.equals("lyceum.ly_log_processos.cadastro.campo.id_log_processos.nao.informado")) {
        	// A lookup result equal to the key counts as having no catalog entry. On a hit the
        	// catalog is queried a second time to get the returned value.
        	if(!chave.equals(MensagemLyceum.get(chave))) {
        		return MensagemLyceum.get(chave);
        	}        	
            return "Campo id_log_processos n\u00e3o informado.";
        } 
        else if (chave.equals("lyceum.ly_log_processos.cadastro.tamanho.campo.id_log_processos.nao.permitido")) {
        	if(!chave.equals(MensagemLyceum.get(chave))) {
        		return MensagemLyceum.get(chave);
        	}        	
            return "Tamanho do campo id_log_processos n\u00e3o permitido.";
        }
        else if (chave.equals("lyceum.ly_log_processos.cadastro.campo.processo.nao.informado")) {
        	if(!chave.equals(MensagemLyceum.get(chave))) {
        		return MensagemLyceum.get(chave);
        	}        	
            return "Campo processo n\u00e3o informado.";
        } 
        else if (chave.equals("lyceum.ly_log_processos.cadastro.tamanho.campo.processo.nao.permitido")) {
        	if(!chave.equals(MensagemLyceum.get(chave))) {
        		return MensagemLyceum.get(chave);
        	}        	
            return "Tamanho do campo processo n\u00e3o permitido.";
        }
        else if (chave.equals("lyceum.ly_log_processos.cadastro.campo.data.nao.informado")) {
        	if(!chave.equals(MensagemLyceum.get(chave))) {
        		return MensagemLyceum.get(chave);
        	}        	
            return "Campo data n\u00e3o informado.";
        } 
        else if (chave.equals("lyceum.ly_log_processos.cadastro.campo.usuario.nao.informado")) {
        	if(!chave.equals(MensagemLyceum.get(chave))) {
        		return MensagemLyceum.get(chave);
        	}        	
            return "Campo usuario n\u00e3o informado.";
        } 
        else if (chave.equals("lyceum.ly_log_processos.cadastro.tamanho.campo.usuario.nao.permitido")) {
        	if(!chave.equals(MensagemLyceum.get(chave))) {
        		return MensagemLyceum.get(chave);
        	}        	
            return "Tamanho do campo usuario n\u00e3o permitido.";
        } 
        else if (chave.equals("lyceum.ly_log_processos.cadastro.tamanho.campo.mensagem.nao.permitido")) {
        	if(!chave.equals(MensagemLyceum.get(chave))) {
        		return MensagemLyceum.get(chave);
        	}        	
            return "Tamanho do campo mensagem n\u00e3o permitido.";
        }
        else if (chave.equals("lyceum.ly_log_processos.cadastro.logprocessos.nao.cadastrado")) {
        	if(!chave.equals(MensagemLyceum.get(chave))) {
        		return MensagemLyceum.get(chave);
        	}        	
            return "LogProcessos n\u00e3o cadastrado.";
        } 
        else if (chave.equals("lyceum.ly_log_processos.cadastro.logprocessos.ja.cadastrado")) {
        	if(!chave.equals(MensagemLyceum.get(chave))) {
        		return MensagemLyceum.get(chave);
        	}        	
            return "LogProcessos já cadastrado.";
        } 
        else {
        	return chave;
        }
    }
    
    /**
     * Checks the required fields in a fixed order: id (only when validaIdentity is true), then
     * processo, data and usuario. It throws on the first one that ehNullOuVazio flags, so at most
     * one error is reported per call. mensagem is optional and never checked here.
     */
    protected void validarNull(Ly_log_processos entidade, boolean validaIdentity) {
    
		// Insertion passes false here, so a new row may arrive without an id. executePrI can then
		// fill the id from the procedure's output parameter 2.
		if (Validacoes.ehNullOuVazio(entidade.getId_log_processos()) && validaIdentity) {
		    throw new LyceumException(getErrorMessage("lyceum.ly_log_processos.cadastro.campo.id_log_processos.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getProcesso())) {
		    throw new LyceumException(getErrorMessage("lyceum.ly_log_processos.cadastro.campo.processo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getData())) {
		    throw new LyceumException(getErrorMessage("lyceum.ly_log_processos.cadastro.campo.data.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getUsuario())) {
		    throw new LyceumException(getErrorMessage("lyceum.ly_log_processos.cadastro.campo.usuario.nao.informado"));
		}
    }

    /**
     * Rejects values longer than the column sizes. Null fields are skipped, and DATA is not
     * checked.
     */
    protected void validarTamanhoCampos(Ly_log_processos entidade) {

		// The id is measured by its decimal text, so 16 digits (e.g. 1234567890123456) throws,
		// while 15 digits passes. A minus sign would count as one character.
		if (entidade.getId_log_processos() != null && entidade.getId_log_processos().toString().length() > 15) {
		    throw new LyceumException(getErrorMessage("lyceum.ly_log_processos.cadastro.tamanho.campo.id_log_processos.nao.permitido"));
		}
		if (entidade.getProcesso() != null && entidade.getProcesso().length() > 50) {
		    throw new LyceumException(getErrorMessage("lyceum.ly_log_processos.cadastro.tamanho.campo.processo.nao.permitido"));
		}
		if (entidade.getUsuario() != null && entidade.getUsuario().length() > 20) {
		    throw new LyceumException(getErrorMessage("lyceum.ly_log_processos.cadastro.tamanho.campo.usuario.nao.permitido"));
		}
		if (entidade.getMensagem() != null && entidade.getMensagem().length() > 2000) {
		    throw new LyceumException(getErrorMessage("lyceum.ly_log_processos.cadastro.tamanho.campo.mensagem.nao.permitido"));
		}
    }
    
    /**
     * Chooses what to validate from the operation. Insertion checks only the new entity, without
     * requiring an id. Removal checks only the old entity, with the id required. Alteration checks
     * the new entity and then the old one, so errors in the new values are reported first. Any
     * other operation value validates nothing.
     */
    @Override
    protected void validarCampos(Ly_log_processos entidadeVelha, Ly_log_processos entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        }
        else if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
        else if (operacao == OperacaoDAO.ALTERACAO) {
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }    
    
    
    /**
     * Removal requires the old entity's PK to be non-null and present in the repository.
     * Alteration checks the new PK only when it is non-null, so a null new PK passes. Insertion
     * has no check here.
     */
    @Override
    protected void validarPrimaryKey(Ly_log_processos entidadeVelha, Ly_log_processos entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
	        if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_log_processos.class)) {
	            throw new LyceumException(getErrorMessage("lyceum.ly_log_processos.cadastro.logprocessos.nao.cadastrado"));
	        }
        }
        else if (operacao == OperacaoDAO.ALTERACAO) {
	        if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(),Ly_log_processos.class)) {
	            throw new LyceumException(getErrorMessage("lyceum.ly_log_processos.cadastro.logprocessos.nao.cadastrado"));
	        }
        }
    }

	/**
	 * Returns null without touching the database when a_APrI_LY_LOG_PROCESSOS does not exist.
	 * Otherwise the return value is whatever the procedure leaves in parameter 1, which may itself
	 * be null.
	 */
	@Override
	protected String executePrI(Ly_log_processos entidade) {
		if (!this.existeEP("a_APrI_LY_LOG_PROCESSOS")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// try-with-resources closes the statement on every path. The connection belongs to the
		// repository and stays open.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_LOG_PROCESSOS(?,?,?,?,?,?)}")) {

			// Parameter 1 is sent as null and later read back as the procedure's status text.
			// Parameters 2 to 6 carry the entity's fields in column order.
			stmt.setString( 1, null);
			// A null id is sent as SQL NULL. Otherwise the id goes as a BigDecimal, to match the
			// NUMERIC registration.
			stmt.setBigDecimal( 2, (entidade.getId_log_processos() != null) ? new BigDecimal(entidade.getId_log_processos()) : null);
			stmt.setString( 3, entidade.getProcesso() );
			// The date is converted through getTime so that the time of day is kept, not just the
			// date.
			stmt.setTimestamp( 4, (entidade.getData() != null) ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString( 5, entidade.getUsuario() );
			stmt.setString( 6, entidade.getMensagem() );

			// Registering all six parameters as OUT makes 2 to 6 in-out, so the procedure can
			// replace any field value it was given.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6,java.sql.Types.VARCHAR);

			stmt.execute( );

			// Each field of the entity is overwritten with the procedure's output, so the caller
			// continues with the values the procedure chose.
			erro = stmt.getString(1);
			entidade.setId_log_processos(stmt.getLong(2));
			entidade.setProcesso(stmt.getString(3));
			// DATA is registered as TIMESTAMP and read back with getTimestamp.
			entidade.setData(stmt.getTimestamp(4));
			entidade.setUsuario(stmt.getString(5));
			entidade.setMensagem(stmt.getString(6));

			return erro;
		} catch (SQLException e) {
			// Both branches throw the same exception type carrying only the driver's message,
			// whatever the error code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());	
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Sends the same six parameters as executePrI, but only the status in parameter 1 comes back.
	 * The entity is left unchanged.
	 */
	@Override
	protected String executePoI(Ly_log_processos entidade) {
		if (!this.existeEP("a_APoI_LY_LOG_PROCESSOS")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_LOG_PROCESSOS(?,?,?,?,?,?)}")) {

			stmt.setString( 1, null);
			stmt.setBigDecimal( 2, (entidade.getId_log_processos() != null) ? new BigDecimal(entidade.getId_log_processos()) : null);
			stmt.setString( 3, entidade.getProcesso() );
			stmt.setTimestamp( 4, (entidade.getData() != null) ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString( 5, entidade.getUsuario() );
			stmt.setString( 6, entidade.getMensagem() );

			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);

			stmt.execute( );

			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());	
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Uses eleven parameters: 1 is the status, 2 to 6 are the old row's values as inputs only, and
	 * 7 to 11 are the new row's values as in-out.
	 */
	@Override
	protected String executePrU(Ly_log_processos entidadeNova, Ly_log_processos entidadeVelha) {
		if (!this.existeEP("a_APrU_LY_LOG_PROCESSOS")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_LOG_PROCESSOS(?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString( 1, null);
			stmt.setBigDecimal( 2, (entidadeVelha.getId_log_processos() != null) ? new BigDecimal( entidadeVelha.getId_log_processos()) : null);
			stmt.setString( 3, entidadeVelha.getProcesso() );
			stmt.setTimestamp( 4, (entidadeVelha.getData() != null) ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			stmt.setString( 5, entidadeVelha.getUsuario() );
			stmt.setString( 6, entidadeVelha.getMensagem() );
			stmt.setBigDecimal( 7,(entidadeNova.getId_log_processos() != null) ? new BigDecimal( entidadeNova.getId_log_processos()) :  null);
			stmt.setString( 8, entidadeNova.getProcesso());
			stmt.setTimestamp( 9, (entidadeNova.getData() != null) ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			stmt.setString( 10, entidadeNova.getUsuario());
			stmt.setString( 11, entidadeNova.getMensagem());

			// Parameters 2 to 6 are not registered, so the old entity is never read back or
			// changed.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(8,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(10,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11,java.sql.Types.VARCHAR);

			stmt.execute( );

			erro = stmt.getString(1);

			// Only the new entity receives the procedure's outputs, taken from positions 7 to 11.
			entidadeNova.setId_log_processos(stmt.getLong(7));
			entidadeNova.setProcesso(stmt.getString(8));
			entidadeNova.setData(stmt.getTimestamp(9));
			entidadeNova.setUsuario(stmt.getString(10));
			entidadeNova.setMensagem(stmt.getString(11));

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());	
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Uses the same eleven-parameter layout as executePrU but returns only the status in parameter
	 * 1. Neither entity is modified.
	 */
	@Override
	protected String executePoU(Ly_log_processos entidadeNova, Ly_log_processos entidadeVelha) {
		if (!this.existeEP("a_APoU_LY_LOG_PROCESSOS")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_LOG_PROCESSOS(?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString( 1, null);
			stmt.setBigDecimal( 2, (entidadeVelha.getId_log_processos() != null) ? new BigDecimal(entidadeVelha.getId_log_processos()) : null);
			stmt.setString( 3, entidadeVelha.getProcesso() );
			stmt.setTimestamp( 4, (entidadeVelha.getData() != null) ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			stmt.setString( 5, entidadeVelha.getUsuario() );
			stmt.setString( 6, entidadeVelha.getMensagem() );
			stmt.setBigDecimal( 7,(entidadeNova.getId_log_processos() != null) ? new BigDecimal(entidadeNova.getId_log_processos()) :  null);
			stmt.setString( 8, entidadeNova.getProcesso() );
			stmt.setTimestamp( 9, (entidadeNova.getData() != null) ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			stmt.setString( 10, entidadeNova.getUsuario() );
			stmt.setString( 11, entidadeNova.getMensagem() );

			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);

			stmt.execute( );

			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());	
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Mirrors executePrI for removal. The procedure's outputs in parameters 2 to 6 replace the
	 * fields of the entity being removed.
	 */
	@Override
	protected String executePrD(Ly_log_processos entidade) {
		if (!this.existeEP("a_APrD_LY_LOG_PROCESSOS")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_LOG_PROCESSOS(?,?,?,?,?,?)}")) {

			stmt.setString( 1, null);
			stmt.setBigDecimal( 2, (entidade.getId_log_processos() != null) ? new BigDecimal(entidade.getId_log_processos()) : null);
			stmt.setString( 3, entidade.getProcesso() );
			stmt.setTimestamp( 4, (entidade.getData() != null) ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString( 5, entidade.getUsuario() );
			stmt.setString( 6, entidade.getMensagem() );

			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6,java.sql.Types.VARCHAR);

			stmt.execute( );

			erro = stmt.getString(1);
			entidade.setId_log_processos(stmt.getLong(2));
			entidade.setProcesso(stmt.getString(3));
			entidade.setData(stmt.getTimestamp(4));
			entidade.setUsuario(stmt.getString(5));
			entidade.setMensagem(stmt.getString(6));

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());	
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Mirrors executePoI for removal. Only the status string comes back, and the entity is left
	 * unchanged.
	 */
	@Override
	protected String executePoD(Ly_log_processos entidade) {
		if (!this.existeEP("a_APoD_LY_LOG_PROCESSOS")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_LOG_PROCESSOS(?,?,?,?,?,?)}")) {

			stmt.setString( 1, null);
			stmt.setBigDecimal( 2, (entidade.getId_log_processos() != null) ? new BigDecimal(entidade.getId_log_processos()) : null);
			stmt.setString( 3, entidade.getProcesso() );
			stmt.setTimestamp( 4, (entidade.getData() != null) ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString( 5, entidade.getUsuario() );
			stmt.setString( 6, entidade.getMensagem() );

			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);

			stmt.execute( );

			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());	
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

}
