/*
 * Data-access base for the AY_COMPLESBOCO table: it describes the table's three columns, turns
 * message keys into text, validates entities before insert, update and delete, and calls optional
 * stored procedures around each of those operations. The validar* overrides of ServicoDAO hooks
 * take the old entity, the new entity and the operation. validarCampos and validarForeignKey pass
 * these to per-field and per-reference helpers, which throw LyceumException with text from
 * getErrorMessage. Each execute* method first asks existeEP whether its procedure exists and
 * returns null if not. Otherwise it binds the entity's fields and returns the procedure's first
 * output parameter as an error string.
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
import techne.lyceum.argyros.nucleo.tabela.Ay_complesboco;

/**
 * Abstract and typed on Ay_complesboco, so every entity parameter below is that table's row
 * object.
 */
public abstract class ServicoComplesbocoDAOBase extends ServicoDAO<Ay_complesboco> {
	
	/**
	 * The same AY_COMPLESBOCO name appears in the message keys and in the names of the stored
	 * procedures called below.
	 */
	public String getTabela() {
		return "AY_COMPLESBOCO";
	}
	
	/**
	 * Each column is a DataMap with nomeColuna, tipoColuna and tamanhoColuna, listed in the order
	 * ESBOCO_ID, ITEMCC, CONTEUDO. The varchar sizes 15 and 20 match the limits enforced in
	 * validarTamanhoCampos; the numeric size 8 is not checked there.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap esboco_id = new DataMap();
			esboco_id.put("nomeColuna", "ESBOCO_ID");
			esboco_id.put("tipoColuna", "numeric");
			esboco_id.put("tamanhoColuna", Integer.valueOf(8));
		listaColunas.add(esboco_id);
		DataMap itemcc = new DataMap();
			itemcc.put("nomeColuna", "ITEMCC");
			itemcc.put("tipoColuna", "varchar");
			itemcc.put("tamanhoColuna", Integer.valueOf(15));
		listaColunas.add(itemcc);
		DataMap conteudo = new DataMap();
			conteudo.put("nomeColuna", "CONTEUDO");
			conteudo.put("tipoColuna", "varchar");
			conteudo.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(conteudo);
		return listaColunas;
	}
	
	/**
	 * For each known key, a MensagemLyceum result different from the key counts as configured text
	 * and is returned. A result equal to the key counts as missing, and the built-in Portuguese
	 * text is used instead. chave must be non-null, since equals is called on it.
	 */
	public String getErrorMessage(String chave) {
		if ( chave.equals("lyceum.ay_complesboco.cadastro.campo.esboco_id.nao.informado") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Campo esboco_id não informado.";
		} else if ( chave.equals("lyceum.ay_complesboco.cadastro.tamanho.campo.esboco_id.nao.permitido") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Tamanho do campo esboco_id não permitido.";
		} else if ( chave.equals("lyceum.ay_complesboco.cadastro.campo.itemcc.nao.informado") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Campo itemcc não informado.";
		} else if ( chave.equals("lyceum.ay_complesboco.cadastro.tamanho.campo.itemcc.nao.permitido") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Tamanho do campo itemcc não permitido.";
		} else if ( chave.equals("lyceum.ay_complesboco.cadastro.tamanho.campo.conteudo.nao.permitido") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Tamanho do campo conteudo não permitido.";
		} else if ( chave.equals("lyceum.ay_complesboco.cadastro.complesboco.nao.cadastrado") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Complesboco não cadastrado.";
		} else if ( chave.equals("lyceum.ay_complesboco.cadastro.complesboco.ja.cadastrado") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Complesboco já cadastrado.";
		} else if ( chave.equals("lyceum.ay_complesboco.cadastro.insercao.nao.permitida.nao.existe.esboco.associado.a.complesboco") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Esboco associado a Complesboco.";
		} else if ( chave.equals("lyceum.ay_complesboco.cadastro.alteracao.nao.permitida.nao.existe.esboco.associado.a.complesboco") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Esboco associado a Complesboco.";
		} else if ( chave.equals("lyceum.ay_complesboco.cadastro.insercao.nao.permitida.nao.existe.itemcc.associado.a.complesboco") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Itemcc associado a Complesboco.";
		} else if ( chave.equals("lyceum.ay_complesboco.cadastro.alteracao.nao.permitida.nao.existe.itemcc.associado.a.complesboco") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Itemcc associado a Complesboco.";
		}
		// Keys that match no branch come back unchanged, so the caller shows the raw key rather
		// than failing.
		return chave;
	}
	
	
	//Insercao, Alteracao e Remocao
	protected void validarNull(Ay_complesboco entidade, boolean validaIdentity) {
		// esboco_id is checked before itemcc, so an entity missing both fields reports only the
		// esboco_id message.
		if ( Validacoes.ehNullOuVazio(entidade.getEsboco_id()) )
			throw new LyceumException(getErrorMessage("lyceum.ay_complesboco.cadastro.campo.esboco_id.nao.informado"));
		if ( Validacoes.ehNullOuVazio(entidade.getItemcc()) )
			throw new LyceumException(getErrorMessage("lyceum.ay_complesboco.cadastro.campo.itemcc.nao.informado"));
	}
	
	//Insercao, Alteracao e Remocao
	protected void validarTamanhoCampos(Ay_complesboco entidade) {
		// A null value passes here; validarNull reports a missing value. Example: a 16-character
		// itemcc exceeds 15 and throws, while exactly 15 passes.
		if ( entidade.getItemcc() != null && entidade.getItemcc().length() > 15 )
			throw new LyceumException(getErrorMessage("lyceum.ay_complesboco.cadastro.tamanho.campo.itemcc.nao.permitido"));
		if ( entidade.getConteudo() != null && entidade.getConteudo().length() > 20 )
			throw new LyceumException(getErrorMessage("lyceum.ay_complesboco.cadastro.tamanho.campo.conteudo.nao.permitido"));
	}
	
	//Insercao, Alteracao e Remocao
	@Override
	protected void validarCampos(Ay_complesboco entidadeVelha, Ay_complesboco entidadeNova,  OperacaoDAO operacao) {
		// Insertion checks only the new entity and removal only the old one. An update checks the
		// new entity first, so its errors win over errors in the old one. Any other operation
		// value validates nothing.
		if ( operacao == OperacaoDAO.INSERCAO ) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if ( operacao == OperacaoDAO.REMOCAO ) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if ( operacao == OperacaoDAO.ALTERACAO ) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	//Insercao, Alteracao e Remocao
	@Override
	protected void validarPrimaryKey(Ay_complesboco entidadeVelha, Ay_complesboco entidadeNova,  OperacaoDAO operacao) {
		// For removal, a null primary key counts as "not registered" in the same way as a key
		// absent from the repository.
		if ( operacao == OperacaoDAO.REMOCAO ) {
			if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ay_complesboco.class))
				throw new LyceumException(getErrorMessage("lyceum.ay_complesboco.cadastro.complesboco.nao.cadastrado"));
		} else if ( operacao == OperacaoDAO.ALTERACAO ) {
			// For an update, a null new key skips the lookup, so only a non-null key that does not
			// exist is rejected.
			if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ay_complesboco.class))
				throw new LyceumException(getErrorMessage("lyceum.ay_complesboco.cadastro.complesboco.nao.cadastrado"));
		} else if ( operacao == OperacaoDAO.INSERCAO ) {
			// For an insertion, a null key is allowed, and only a key that already exists raises
			// "already registered".
			if ( entidadeNova.getPK() != null
					&& this.getRepositorio().existePK(entidadeNova.getPK(), Ay_complesboco.class) )
				throw new LyceumException(getErrorMessage("lyceum.ay_complesboco.cadastro.complesboco.ja.cadastrado"));
		}
	}
	
	//Insercao e Alteracao
	protected void validarForeignKeyComplesbocoEsbocoFk(Ay_complesboco entidadeVelha, Ay_complesboco entidadeNova,  OperacaoDAO operacao) {
		// Checks that the new esboco_id exists in AY_ESBOCO; removal performs no check.
		if ( operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO ) {
			// A null reference is not checked here; validarNull rejects it.
			if ( entidadeNova.getEsboco_id() == null) return;
			// On update, an unchanged esboco_id skips the query. equals is called on the new
			// value, so a null old value is fine.
			if ( operacao == OperacaoDAO.ALTERACAO 
					&& entidadeNova.getEsboco_id().equals( entidadeVelha.getEsboco_id() ) ) return;

			String query = " SELECT DISTINCT 1 FROM AY_ESBOCO WHERE  AY_ESBOCO.ESBOCO_ID = :esboco_id ";
			Map<String, Object> params = new HashMap<String, Object>();
				params.put("esboco_id", entidadeNova.getEsboco_id());
			// The error key is built from operacao.toString() in lower case. It resolves to a
			// message only if that gives the insercao or alteracao segment used by the keys in
			// getErrorMessage; otherwise the raw key is shown.
			if ( !this.getRepositorio().existeRegistroSql(query.toString(), params) )
				throw new LyceumException(getErrorMessage("lyceum.ay_complesboco.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.esboco.associado.a.complesboco" ));
		}
	}
	
	//Insercao e Alteracao
	protected void validarForeignKeyComplesbocoItemccFk(Ay_complesboco entidadeVelha, Ay_complesboco entidadeNova,  OperacaoDAO operacao) {
		// Same pattern as the esboco check, applied to itemcc against AY_ITEMCC.ITEMCC. It skips a
		// null value and, on update, an unchanged value.
		if ( operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO ) {
			if ( entidadeNova.getItemcc() == null) return;
			if ( operacao == OperacaoDAO.ALTERACAO 
					&& entidadeNova.getItemcc().equals( entidadeVelha.getItemcc() ) ) return;

			String query = " SELECT DISTINCT 1 FROM AY_ITEMCC WHERE  AY_ITEMCC.ITEMCC = :itemcc ";
			Map<String, Object> params = new HashMap<String, Object>();
				params.put("itemcc", entidadeNova.getItemcc());
			if ( !this.getRepositorio().existeRegistroSql(query.toString(), params) )
				throw new LyceumException(getErrorMessage("lyceum.ay_complesboco.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.itemcc.associado.a.complesboco" ));
		}
	}
	
	//Insercao e Alteracao
	@Override
	protected void validarForeignKey(Ay_complesboco entidadeVelha, Ay_complesboco entidadeNova,  OperacaoDAO operacao) {
		// The esboco check runs first, so when both references are missing, only the esboco error
		// surfaces.
		validarForeignKeyComplesbocoEsbocoFk(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyComplesbocoItemccFk(entidadeVelha, entidadeNova, operacao);
	}
	
	@Override
	protected String executePrI(Ay_complesboco entidade) {
		// Pre-insert hook. Without an a_APrI_AY_COMPLESBOCO procedure it returns null and does
		// nothing else.
		if (!this.existeEP("a_APrI_AY_COMPLESBOCO") )
			return null;
		
		// Only the statement is closed by the try-with-resources block; the connection is not
		// closed here.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// Parameter 1 is an output error text, and parameters 2–4 carry the entity's fields in and
		// back out.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_AY_COMPLESBOCO(?,?,?,?)}")) {
			stmt.setString(1, null);
			// A null esboco_id is sent as SQL NULL; otherwise it is passed as a BigDecimal for the
			// numeric column.
			stmt.setBigDecimal(2, entidade.getEsboco_id() != null ? new BigDecimal(entidade.getEsboco_id()) : null);
			stmt.setString(3, entidade.getItemcc());
			stmt.setString(4, entidade.getConteudo());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			
			stmt.execute();
			erro = stmt.getString(1);
			
			// The procedure's outputs overwrite the entity, so it can rewrite the row before
			// insertion. JDBC getInt returns 0 for SQL NULL, so a null esboco_id comes back as 0.
			entidade.setEsboco_id(stmt.getInt(2));
			entidade.setItemcc(stmt.getString(3));
			entidade.setConteudo(stmt.getString(4));
			
			return erro;
		} catch (SQLException e) {
			// Every SQLException, whatever its error code, becomes a TechneApplicationException
			// with the driver's message.
			if ( e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	@Override
	protected String executePoI(Ay_complesboco entidade) {
		// Post-insert hook. Only the error text is read back; the entity's fields are sent but not
		// updated.
		if (!this.existeEP("a_APoI_AY_COMPLESBOCO") )
			return null;
		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_AY_COMPLESBOCO(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getEsboco_id() != null ? new BigDecimal(entidade.getEsboco_id()) : null);
			stmt.setString(3, entidade.getItemcc());
			stmt.setString(4, entidade.getConteudo());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();
			erro = stmt.getString(1);
			
			return erro;
		} catch (SQLException e) {
			if ( e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	@Override
	protected String executePrU(Ay_complesboco entidadeNova, Ay_complesboco entidadeVelha) {
		// Pre-update hook. Parameters 2–4 send the old values as input only. Parameters 5–7 send
		// the new values and are registered as outputs, so the procedure can rewrite them.
		if (!this.existeEP("a_APrU_AY_COMPLESBOCO") )
			return null;
		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_AY_COMPLESBOCO(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getEsboco_id() != null ? new BigDecimal(entidadeVelha.getEsboco_id()) : null);
			stmt.setString(3, entidadeVelha.getItemcc());
			stmt.setString(4, entidadeVelha.getConteudo());
			stmt.setBigDecimal(5, entidadeNova.getEsboco_id() != null ? new BigDecimal(entidadeNova.getEsboco_id()) : null);
			stmt.setString(6, entidadeNova.getItemcc());
			stmt.setString(7, entidadeNova.getConteudo());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			
			stmt.execute();
			erro = stmt.getString(1);
			
			// Only entidadeNova is updated from outputs 5–7. As with insertion, a NULL numeric
			// output becomes 0 through getInt.
			entidadeNova.setEsboco_id(stmt.getInt(5));
			entidadeNova.setItemcc(stmt.getString(6));
			entidadeNova.setConteudo(stmt.getString(7));
			
			return erro;
		} catch (SQLException e) {
			if ( e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	@Override
	protected String executePoU(Ay_complesboco entidadeNova, Ay_complesboco entidadeVelha) {
		// Post-update hook with the same seven-parameter layout, but only parameter 1 is an
		// output, so neither entity changes.
		if (!this.existeEP("a_APoU_AY_COMPLESBOCO") )
			return null;
		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_AY_COMPLESBOCO(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getEsboco_id() != null ? new BigDecimal(entidadeVelha.getEsboco_id()) : null);
			stmt.setString(3, entidadeVelha.getItemcc());
			stmt.setString(4, entidadeVelha.getConteudo());
			stmt.setBigDecimal(5, entidadeNova.getEsboco_id() != null ? new BigDecimal(entidadeNova.getEsboco_id()) : null);
			stmt.setString(6, entidadeNova.getItemcc());
			stmt.setString(7, entidadeNova.getConteudo());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();
			erro = stmt.getString(1);
			
			return erro;
		} catch (SQLException e) {
			if ( e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	@Override
	protected String executePrD(Ay_complesboco entidade) {
		// Pre-delete hook. Like the pre-insert call, it copies outputs 2–4 back into entidade, a
		// NULL esboco_id becoming 0.
		if (!this.existeEP("a_APrD_AY_COMPLESBOCO") )
			return null;
		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_AY_COMPLESBOCO(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getEsboco_id() != null ? new BigDecimal(entidade.getEsboco_id()) : null);
			stmt.setString(3, entidade.getItemcc());
			stmt.setString(4, entidade.getConteudo());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			
			stmt.execute();
			erro = stmt.getString(1);
			
			entidade.setEsboco_id(stmt.getInt(2));
			entidade.setItemcc(stmt.getString(3));
			entidade.setConteudo(stmt.getString(4));
			
			return erro;
		} catch (SQLException e) {
			if ( e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	@Override
	protected String executePoD(Ay_complesboco entidade) {
		// Post-delete hook. Only the error text from parameter 1 is returned; entidade is left
		// untouched.
		if (!this.existeEP("a_APoD_AY_COMPLESBOCO") )
			return null;
		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_AY_COMPLESBOCO(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getEsboco_id() != null ? new BigDecimal(entidade.getEsboco_id()) : null);
			stmt.setString(3, entidade.getItemcc());
			stmt.setString(4, entidade.getConteudo());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();
			erro = stmt.getString(1);
			
			return erro;
		} catch (SQLException e) {
			if ( e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
}
