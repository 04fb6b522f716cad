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
import techne.lyceum.nucleo.tabela.Ly_foto_docente;

/**
 * 
 * Classe de servico da tabela <b>LY_FOTO_DOCENTE</b> a nivel de DAO.
 *
 */
public abstract class ServicoFotoDocenteDAOBase extends ServicoDAO<Ly_foto_docente> {

	/**
	 * 
	 * Retorna o nome da tabela.
	 *
	 * @return
	 * Tabela.
	 */
	public String getTabela() {
		
		return "LY_FOTO_DOCENTE";
	}	
	
	/**
     * 
     * Retorna a definicao de cada uma das colunas existentes na tabela <b>LY_FOTO_DOCENTE</b>.
     *
     * @return
     * Definicao de cada uma das colunas.
     */	
	public List<DataMap> getDefinicaoColunas() {
		
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
			DataMap num_func = new DataMap();
		
				num_func.put("nomeColuna", "NUM_FUNC");
				num_func.put("tipoColuna", "T_NUMFUNC");
				// The size 15 is the same limit enforced in validarTamanhoCampos.
				num_func.put("tamanhoColuna", 15);
			listaColunas.add(num_func);
			
			DataMap foto = new DataMap();
		
				foto.put("nomeColuna", "FOTO");
				foto.put("tipoColuna", "image");
				// Integer.MAX_VALUE here marks foto as unbounded. No length check is made on it.
				foto.put("tamanhoColuna", Integer.MAX_VALUE);
			listaColunas.add(foto);
			
    	return listaColunas;
    }
	
	/**
	 * 
	 * Mensagens de erro do Negocio.
	 *
	 * @param msg
	 * Mensagem padrao para alguns erros.
	 * 
	 * @return
	 * Mensagem de acordo com o tipo de erro.
	 */
	public String getErrorMessage(String msg) {
		
		// MensagemLyceum.get returning the key itself is treated as having no text for it, and the
		// built-in Portuguese text is used instead.
		if (msg.equals("lyceum.ly_foto_docente.cadastro.campo.num_func.nao.informado"))
			return !msg.equals(MensagemLyceum.get(msg))?MensagemLyceum.get(msg):"Campo num_func não informado.";
		if (msg.equals("lyceum.ly_foto_docente.cadastro.tamanho.campo.num_func.nao.permitido"))
			return !msg.equals(MensagemLyceum.get(msg))?MensagemLyceum.get(msg):"Tamanho do campo num_func não permitido.";
		if (msg.equals("lyceum.ly_foto_docente.cadastro.campo.foto.nao.informado"))
			return !msg.equals(MensagemLyceum.get(msg))?MensagemLyceum.get(msg):"Campo foto não informado.";
		if (msg.equals("lyceum.ly_foto_docente.cadastro.tamanho.campo.foto.nao.permitido"))
			return !msg.equals(MensagemLyceum.get(msg))?MensagemLyceum.get(msg):"Tamanho do campo foto não permitido.";
		if (msg.equals("lyceum.ly_foto_docente.cadastro.fotodocente.nao.cadastrado"))
			return !msg.equals(MensagemLyceum.get(msg))?MensagemLyceum.get(msg):"FotoDocente não cadastrado.";
		if (msg.equals("lyceum.ly_foto_docente.cadastro.fotodocente.ja.cadastrado"))
			return !msg.equals(MensagemLyceum.get(msg))?MensagemLyceum.get(msg):"FotoDocente já cadastrado.";
		if (msg.equals("lyceum.ly_foto_docente.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.fotodocente"))
			return !msg.equals(MensagemLyceum.get(msg))?MensagemLyceum.get(msg):"Inserção não permitida: não existe Docente associado a FotoDocente.";
		if (msg.equals("lyceum.ly_foto_docente.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.fotodocente"))
			return !msg.equals(MensagemLyceum.get(msg))?MensagemLyceum.get(msg):"Alteração não permitida: não existe Docente associado a FotoDocente.";
		
		// Keys not listed above are returned unchanged, so callers may receive a raw key as the
		// message.
		return msg;
	}
	
	protected void validarNull(Ly_foto_docente entidade, boolean validaIdentity) {
		
		// num_func is checked before foto, so when both are missing only the num_func message is
		// raised.
		if (Validacoes.ehNullOuVazio(entidade.getNum_func())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_foto_docente.cadastro.campo.num_func.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getFoto())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_foto_docente.cadastro.campo.foto.nao.informado"));
		}
	}
	
	/**
	 * foto gets no length check, matching its declared size of Integer.MAX_VALUE.
	 */
	protected void validarTamanhoCampos(Ly_foto_docente entidade) {
		
		// Counts the characters of num_func's string form against the 15 declared in
		// getDefinicaoColunas. For example, 123456789012345 (15 characters) passes, while
		// 1234567890123456 (16) is rejected.
		if ((entidade.getNum_func() != null) && (entidade.getNum_func().toString().length() > 15)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_foto_docente.cadastro.tamanho.campo.num_func.nao.permitido"));
		}
	}	
	
	
	/**
     * 
     * Validacao dos campos.
     * 
     * @param entidadeVelha
     * Entidade a ser alterada ou removida.
     * @param entidadeNova
     * Entidade a ser inserida ou com os dados alterados.
     * @param operacao
     * Tipo da operacao sobre a entidade.
     */
	@Override
	protected void validarCampos(Ly_foto_docente entidadeVelha, Ly_foto_docente entidadeNova, OperacaoDAO operacao) {
	
		// An insertion checks only the new entity and a removal only the old one. An update checks
		// both, new first, so errors in the new entity are reported ahead of those in the old.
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
     * 
     * Validacao do primary key.
     * 
     * @param entidadeVelha
     * Entidade a ser alterada ou removida.
     * @param entidadeNova
     * Entidade a ser inserida ou com os dados alterados.
     * @param operacao
     * Tipo da operacao sobre a entidade.
     */
	@Override
	protected void validarPrimaryKey(Ly_foto_docente entidadeVelha, Ly_foto_docente entidadeNova, 
		OperacaoDAO operacao) {

		// A removal needs a non-null primary key that exists in the repository.
		if (operacao == OperacaoDAO.REMOCAO) {
			
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_foto_docente.class) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_foto_docente.cadastro.fotodocente.nao.cadastrado"));
			}

		} else if (operacao == OperacaoDAO.ALTERACAO) {
			
			// A null primary key skips this check for updates and insertions. An insertion is
			// rejected only when the key is already present.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_foto_docente.class) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_foto_docente.cadastro.fotodocente.nao.cadastrado"));
			}
			
		} else if (operacao == OperacaoDAO.INSERCAO) {
			
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_foto_docente.class) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_foto_docente.cadastro.fotodocente.ja.cadastrado"));
			}		
		}
	}
	
	protected void validarForeignKeyFkLyFotoFotoDoceLyDocen(Ly_foto_docente entidadeVelha, Ly_foto_docente entidadeNova, 
		OperacaoDAO operacao) {
		
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {

			// A null num_func skips the docente lookup. Removals never reach this lookup.
			if (entidadeNova.getNum_func() == null) return;

			if ((operacao == OperacaoDAO.ALTERACAO) && ((entidadeNova.getNum_func().equals(entidadeVelha.getNum_func()))))return;
			
			// The named parameter :num_func must match the "num_func" key put in params below.
			String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.NUM_FUNC = :num_func ";
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("num_func",entidadeNova.getNum_func());
			
			// The message key is built from operacao.toString() in lower case. It matches one of
			// the two keys in getErrorMessage only when that yields insercao or alteracao. Any
			// other value returns the raw key unchanged.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_foto_docente.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.docente.associado.a.fotodocente").toString()));
			
		}
		
	}
	
	/**
	 * 
	 * Validacao das foreign key.
	 *
	 * @param entidadeVelha
	 * Entidade a ser alterada ou removida.
	 * @param entidadeNova
	 * Entidade a ser inserida ou com os dados alterados.
	 * @param operacao
	 * Tipo da operacao a ser realizada.
	 */
	@Override
	protected void validarForeignKey(Ly_foto_docente entidadeVelha, Ly_foto_docente entidadeNova, 
		OperacaoDAO operacao) {
			
		// LY_DOCENTE through num_func is the only foreign key checked for this table.
		validarForeignKeyFkLyFotoFotoDoceLyDocen(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * 
	 * Executa a procedure a_APrI_LY_FOTO_DOCENTE de acordo com a operacao Insert.
	 * 
	 * @param entidade
	 * Nova entidade da operacao insert.
	 * @return
	 * Message.
	 */
	@Override
	protected String executePrI(Ly_foto_docente entidade) {
		
		// When the procedure does not exist the method returns null, not the empty string set
		// below. Callers can therefore tell a skipped call from a call that ran.
		if (	!existeEP("a_APrI_LY_FOTO_DOCENTE") ) {
			return null;
		}
		
		final Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_FOTO_DOCENTE(?,?,?)}")) {
			
			// Parameter 1 carries only the procedure's message. It is sent as null and read back
			// after execute as the returned error text.
			stmt.setString(1, null);
			
				stmt.setBigDecimal(2, (entidade.getNum_func() !=null)? new BigDecimal(entidade.getNum_func()) : null);
			
				stmt.setBytes(3, entidade.getFoto());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
				stmt.registerOutParameter(2, Types.NUMERIC);
			
				stmt.registerOutParameter(3, Types.LONGVARBINARY);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
				// Parameters 2 and 3 are in-out, so the procedure's values overwrite the entity.
				// getLong returns 0 for SQL NULL, so a null num_func comes back as 0, not null.
				entidade.setNum_func(stmt.getLong(2));
			
				entidade.setFoto(stmt.getBytes(3));
			
		} catch (SQLException e) {
			
			// Every SQLException is rethrown as TechneApplicationException carrying only its
			// message.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
				else
					throw new TechneApplicationException(e.getMessage());
		}
		
		return erro;
	}
	
	/**
	 * 
	 * Executa a procedure a_APoI_LY_FOTO_DOCENTE de acordo com a operacao Insert.
	 * 
     * @param entidade
     * Nova entidade da operacao insert.
	 * @return
	 * Message.
	 */
	@Override
	protected String executePoI(Ly_foto_docente entidade) {
		
		if (	!existeEP("a_APoI_LY_FOTO_DOCENTE") ) {
			return null;
		}
		
		final Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_FOTO_DOCENTE(?,?,?)}")) {
			
			stmt.setString(1, null);
			
				stmt.setBigDecimal(2, (entidade.getNum_func() !=null)? new BigDecimal(entidade.getNum_func()) : null);
			
				stmt.setBytes(3, entidade.getFoto());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			// Only the message is registered as output. The entity keeps the values it had before
			// the call.
			stmt.execute();
			
			erro = stmt.getString(1);
			
					
		} catch (SQLException e) {
			
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
				else
					throw new TechneApplicationException(e.getMessage());
		}
		
		return erro;
	}

    /**
     * 
     * Executa a procedure a_APrU_LY_FOTO_DOCENTE de acordo com a operacao Update.
     * 
     * @param entidadeNova
     * Nova entidade da operacao Update.
     * @param entidadeVelha
     * Entidade antiga da operacao Update.
     * @return
     * Message.
     */
	@Override
	protected String executePrU( Ly_foto_docente entidadeNova, Ly_foto_docente entidadeVelha) {

		if (	!existeEP("a_APrU_LY_FOTO_DOCENTE") ) {
			return null;
		}
		
		final Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_FOTO_DOCENTE(?,?,?,?,?)}")) {
			// Parameter order is message, old num_func, old foto, new num_func, new foto. The
			// positions below must stay in that order.
					
			stmt.setString(1, null);
			
				stmt.setBigDecimal(2, (entidadeVelha.getNum_func() !=null)? new BigDecimal(entidadeVelha.getNum_func()) : null);
			
				stmt.setBytes(3, entidadeVelha.getFoto());
			
				stmt.setBigDecimal(4, (entidadeNova.getNum_func() !=null)? new BigDecimal(entidadeNova.getNum_func()) : null);
			
				stmt.setBytes(5, entidadeNova.getFoto());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
				stmt.registerOutParameter(4, Types.NUMERIC);
			
				stmt.registerOutParameter(5, Types.LONGVARBINARY);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
				// Only the new values (parameters 4 and 5) are in-out. The old values in 2 and 3
				// are input only, so entidadeVelha is never changed here.
				entidadeNova.setNum_func(stmt.getLong(4));
			
				entidadeNova.setFoto(stmt.getBytes(5));
			
					
		} catch (SQLException e) {
			
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
				else
					throw new TechneApplicationException(e.getMessage());
		}
		
		return erro;
	}
	
	/**
	 * 
	 * Executa a procedure a_APoU_LY_FOTO_DOCENTE de acordo com a operacao Update.
	 * 
     * @param entidadeNova
     * Nova entidade da operacao Update.
     * @param entidadeVelha
     * Entidade antiga da operacao Update.
	 * @return
	 * Message.
	 */
	@Override
	protected String executePoU( Ly_foto_docente entidadeNova, Ly_foto_docente entidadeVelha) {

		if (	!existeEP("a_APoU_LY_FOTO_DOCENTE") ) {
			return null;
		}
		
		final Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_FOTO_DOCENTE(?,?,?,?,?)}")) {
			// Same parameter order as executePrU. No outputs besides the message are read back.
					
			stmt.setString(1, null);
			
				stmt.setBigDecimal(2, (entidadeVelha.getNum_func() !=null)? new BigDecimal(entidadeVelha.getNum_func()) : null);
			
				stmt.setBytes(3, entidadeVelha.getFoto());
			
				stmt.setBigDecimal(4, (entidadeNova.getNum_func() !=null)? new BigDecimal(entidadeNova.getNum_func()) : null);
			
				stmt.setBytes(5, entidadeNova.getFoto());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
					
		} catch (SQLException e) {
			
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
				else
					throw new TechneApplicationException(e.getMessage());
		}
		
		return erro;
	}
	
	/**
	 * 
	 * Executa a procedure a_APrD_LY_FOTO_DOCENTE de acordo com a operacao Delete.
	 * 
	 * @param entidade
	 * Entidade antiga da operacao delete.
	 * @return
	 * Message.
	 */
	@Override
	protected String executePrD( Ly_foto_docente entidade) {

		if (	!existeEP("a_APrD_LY_FOTO_DOCENTE") ) {
			return null;
		}

		final Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_FOTO_DOCENTE(?,?,?)}")) {
			
			stmt.setString(1, null);
			
				stmt.setBigDecimal(2, (entidade.getNum_func() !=null)? new BigDecimal(entidade.getNum_func()) : null);
			
				stmt.setBytes(3, entidade.getFoto());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
				stmt.registerOutParameter(2, Types.NUMERIC);
			
				stmt.registerOutParameter(3, Types.LONGVARBINARY);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
				// As in executePrI, the delete procedure may rewrite num_func and foto on the
				// entity. A SQL NULL num_func becomes 0 through getLong.
				entidade.setNum_func(stmt.getLong(2));
			
				entidade.setFoto(stmt.getBytes(3));
			
		} catch (SQLException e) {
			
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
				else
					throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}
	
	/**
	 * 
	 * Executa a procedure a_APoD_LY_FOTO_DOCENTE de acordo com a operacao Delete.
	 * 
     * @param entidade
     * Entidade antiga da operacao delete.
     * @return
     * Message.
	 */
	@Override
	protected String executePoD( Ly_foto_docente entidade) {

		if (	!existeEP("a_APoD_LY_FOTO_DOCENTE") ) {
			return null;
		}

		final Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_FOTO_DOCENTE(?,?,?)}")) {
			
			stmt.setString(1, null);
			
				stmt.setBigDecimal(2, (entidade.getNum_func() !=null)? new BigDecimal(entidade.getNum_func()) : null);
			
				stmt.setBytes(3, entidade.getFoto());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
		} catch (SQLException e) {
			
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
				else
					throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}
}
